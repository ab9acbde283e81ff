/*
 * Shows a one-button message alert built on the shared confirm layout.
 */
package com.pelsafen.zbj.view.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsafen.zbj.R;

/**
 * 某些情况的提示弹窗
 *
 */

public class TipDialog {
    /**
     * Returns without showing anything when context is null or tip is empty. After show(), the
     * alert's window content is swapped for dialog_common_confirm, and the empty ColorDrawable
     * replaces the default window background. Tapping the sure row dismisses the alert.
     */
    public static void tipDialog(Context context, String tip) {
        if (context == null || TextUtils.isEmpty(tip)) {
            return;
        }

        final AlertDialog mDialog = new AlertDialog.Builder(context).create();
        mDialog.show();
        mDialog.setCancelable(true);
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable());
        window.setContentView(R.layout.dialog_common_confirm);
        TextView tvContent = (TextView) window.findViewById(R.id.tv_content);
        tvContent.setText(tip);

        TextView tvSure = (TextView) window.findViewById(R.id.tv_sure);
        tvSure.setText(R.string.sure);

        RelativeLayout rlSure = (RelativeLayout) window.findViewById(R.id.rl_sure);
        rlSure.setOnClickListener(v -> mDialog.dismiss());
    }
}
