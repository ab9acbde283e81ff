package com.pelsafen.library.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Information about the installed app.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * The version name of the app, or "" when it cannot be read.
     */
    public static String getVersion(Context context) {
        try {
            // Flag 0 asks for no extra package details.
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName is null when the manifest sets none; it is mapped to "" so callers never
            // get null.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            // Not expected for the app's own package, but the exception is checked.
            return "";
        }
    }
}
