package com.pelsafen.zbj.view.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The installed version name, and the download of a new apk whose progress goes to a Handler as
 * message 1 with the percent (Integer) in obj.
 */
public class LoadApkUtil {
    public static final int MSG_PROGRESS = 1;

    /** Version name of this app, "" when it cannot be read. */
    public static String getVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Compares two dotted version names part by part, numerically where both parts are digits, so
     * "1.10" is newer than "1.9"; a missing part counts as "0".
     */
    public static int compareVersion(String a, String b) {
        String[] va = a.split("\\.");
        String[] vb = b.split("\\.");
        for (int i = 0; i < Math.max(va.length, vb.length); i++) {
            // A missing part counts as "0", so "1.0" and "1" compare equal.
            String x = i < va.length ? va[i] : "0";
            String y = i < vb.length ? vb[i] : "0";
            int c;
            // Up to 18 digits always fits in a long, so parseLong cannot overflow; other parts
            // compare as strings, where "10" sorts before "9".
            if (x.matches("\\d{1,18}") && y.matches("\\d{1,18}")) {
                c = Long.compare(Long.parseLong(x), Long.parseLong(y));
            } else {
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * Downloads url into the public download folder on the calling (background) thread; null on
     * any failure.
     */
    public static File getApkFile(String url, Handler handler) {
        // An empty or null url returns null before any connection is opened.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            // Any status other than 200, including a redirect, gives null, and no file is created.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (!dir.exists() && !dir.mkdirs()) {
                return null;
            }
            String name = Uri.parse(url).getLastPathSegment();
            // The file takes the url's last path segment when that ends in ".apk", otherwise
            // "update.apk"; an existing file of that name is overwritten.
            File file = new File(dir, TextUtils.isEmpty(name) || !name.endsWith(".apk") ? "update.apk" : name);
            // This is -1 when the server sends no length; percent then stays 0 until the final
            // 100.
            long total = conn.getContentLength();
            long done = 0;
            int lastPercent = -1;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    done += len;
                    // The product is taken in long so done * 100 cannot overflow; e.g. 4096 of
                    // 8192 bytes gives 50.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // A message is sent only when the percent changes, so there are at most about
                    // 101 per download.
                    if (percent != lastPercent && handler != null) {
                        lastPercent = percent;
                        handler.sendMessage(Message.obtain(handler, MSG_PROGRESS, percent));
                    }
                }
            }
            // This makes sure 100 is always sent last, even when the length was unknown.
            if (handler != null && lastPercent != 100) {
                handler.sendMessage(Message.obtain(handler, MSG_PROGRESS, 100));
            }
            return file;
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
