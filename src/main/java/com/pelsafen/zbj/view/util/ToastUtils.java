package com.pelsafen.zbj.view.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short and long toasts from a string or a string resource; a null context shows nothing.
 */
public class ToastUtils {

    /**
     * Shows nothing when context is null; resId is looked up as a string resource.
     */
    public static void showShortToast(Context context, int resId) {
        if (context != null) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showShortToast(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Long toasts are available only for a String.
     */
    public static void showLongToast(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        }
    }
}
