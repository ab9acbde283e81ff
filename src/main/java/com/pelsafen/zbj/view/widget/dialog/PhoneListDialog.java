/*
 * A centered popup holding a RecyclerView and a no-data label, shown as soon as it is constructed.
 * The dialog sets no adapter or layout manager itself. Callers get the list and the label through
 * the getters and fill or toggle them. Only the cancel button is wired, and it closes the inner
 * dialog.
 */
package com.pelsafen.zbj.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyboardShortcutGroup;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelsafen.zbj.R;

import java.util.List;

public class PhoneListDialog extends Dialog {
    private Dialog phoneDialog;
    private RecyclerView rvContent;
    private TextView tvCancel;
    private TextView tvNoData;

    public PhoneListDialog(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        phoneDialog = new Dialog(getContext(), R.style.LogoutDialogStyle);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_phone_list, null);

        rvContent = (RecyclerView) view.findViewById(R.id.rv_content);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvNoData = (TextView) view.findViewById(R.id.tv_no_data);

        tvCancel.setOnClickListener(new BtnClickListener());

        phoneDialog.setContentView(view);
        Window dialogWindow = phoneDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 75% of the display width, so 1080 px gives 810, and the window is offset 10 px
        // from center.
        lp.width = (int) (dialogWindow.getWindowManager().getDefaultDisplay().getWidth() * 0.75);
        lp.y = 10;
        dialogWindow.setAttributes(lp);
        phoneDialog.show();
    }

    /**
     * No adapter or layout manager is attached here; the caller must supply both before items can
     * appear.
     */
    public RecyclerView getRvContent() {
        return rvContent;
    }

    /**
     * Nothing in this class changes this label's visibility, so that is left to the caller.
     */
    public TextView getTvNoData() {
        return tvNoData;
    }

    /**
     * Returns early when the inner dialog is null or already hidden.
     */
    public void dismissDialog(){
        if (phoneDialog == null || !phoneDialog.isShowing()) {
            return;
        }
        phoneDialog.dismiss();
    }

    /**
     * Empty override, so no keyboard shortcut groups are added.
     */
    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, @Nullable Menu menu, int deviceId) {
    }

    private class BtnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    phoneDialog.dismiss();
                    break;
            }
        }
    }
}
