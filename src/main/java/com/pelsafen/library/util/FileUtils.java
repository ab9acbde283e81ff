package com.pelsafen.library.util;

import android.os.Environment;

import java.io.File;

/**
 * External storage helpers.
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static boolean isExternalStorageWritable() {
        // Only MEDIA_MOUNTED counts; a read-only mount gives false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The file at dir/fileName on external storage; missing parent folders are created.
     */
    public static File getExternalStorage(String dir, String fileName) {
        File file = new File(new File(Environment.getExternalStorageDirectory(), dir), fileName);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // mkdirs makes every missing level of dir. The file itself is not created.
            parent.mkdirs();
        }
        return file;
    }
}
