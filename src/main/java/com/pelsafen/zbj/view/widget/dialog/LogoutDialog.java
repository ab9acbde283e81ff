/*
 * The LogoutDialog object itself is never shown. Its constructor builds and shows a separate inner
 * Dialog in LogoutDialogStyle holding the dialog_logout layout, placed at the bottom of the screen
 * at 95% of its width. Confirm calls the listener passed to setClickListener; cancel and
 * dismissDialog close the inner dialog.
 */
package com.pelsafen.zbj.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelsafen.zbj.R;

/**
 * Bottom sheet asking to log out; like the other dialogs here, the inner dialog shows at once.
 */
public class LogoutDialog extends Dialog {
    private Dialog myDialog;
    private OnLogoutClickListener onLogoutClickListener;

    public LogoutDialog(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        myDialog = new Dialog(getContext(), R.style.LogoutDialogStyle);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_logout, null);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_logout_confirm);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_logout_cancel);
        // The listener is read at click time, so setting it after construction still works even
        // though the dialog is already showing; confirm does not close the dialog itself.
        tvConfirm.setOnClickListener(v -> {
            if (onLogoutClickListener != null) {
                onLogoutClickListener.onLogoutClick();
            }
        });
        tvCancel.setOnClickListener(v -> myDialog.dismiss());

        myDialog.setContentView(view);
        Window dialogWindow = myDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A display 1080 px wide gives a window 1026 px wide.
        lp.width = (int) (dialogWindow.getWindowManager().getDefaultDisplay().getWidth() * 0.95);
        // With bottom gravity, y lifts the window 10 px above the bottom edge.
        lp.y = 10;
        dialogWindow.setAttributes(lp);
        // The dialog appears as soon as it is constructed; callers never need to call show.
        myDialog.show();
    }

    public void setClickListener(OnLogoutClickListener onLogoutClickListener) {
        this.onLogoutClickListener = onLogoutClickListener;
    }

    public void dismissDialog() {
        if (myDialog != null && myDialog.isShowing()) {
            myDialog.dismiss();
        }
    }

    public interface OnLogoutClickListener {
        void onLogoutClick();
    }
}
