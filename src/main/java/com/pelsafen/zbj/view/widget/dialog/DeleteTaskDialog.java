/*
 * A bottom-anchored confirmation sheet for deleting a task, shown as soon as it is constructed.
 * The inner Dialog holds a title, a confirm button and a cancel button. Cancel closes the sheet.
 * Confirm only forwards to OnDeleteClickListener and leaves closing to the caller through
 * dismissDialog. The title and confirm text can be replaced after construction.
 */
package com.pelsafen.zbj.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public class DeleteTaskDialog extends Dialog {
    private Dialog myDialog;
    private TextView tvTitle;
    private TextView tvConfirm;
    private TextView tvCancel;
    private OnDeleteClickListener onDeleteClickListener;

    public DeleteTaskDialog(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        myDialog = new Dialog(getContext(), R.style.LogoutDialogStyle);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_delete_task, null);

        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvConfirm = (TextView) view.findViewById(R.id.tv_confirm_delete);
        tvCancel = (TextView) view.findViewById(R.id.tv_task_cancel);

        tvConfirm.setOnClickListener(new ItemClickListener());
        tvCancel.setOnClickListener(new ItemClickListener());

        myDialog.setContentView(view);
        Window dialogWindow = myDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The sheet is 95% of the display width, so 1080 px gives 1026, and it sits 10 px above
        // the bottom edge.
        lp.width = (int) (dialogWindow.getWindowManager().getDefaultDisplay().getWidth() * 0.95);
        lp.y = 10;
        dialogWindow.setAttributes(lp);
        myDialog.show();
    }

    /**
     * Must be set before the user taps confirm, because the click handler calls the listener
     * without a null check.
     */
    public void setClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public void setTvTitle(String title){
        this.tvTitle.setText(title);
    }

    public void setConfirmTitle(String confirm){
        this.tvConfirm.setText(confirm);
    }

    /**
     * Returns early when the inner dialog is missing or not showing.
     */
    public void dismissDialog(){
        if (myDialog == null || !myDialog.isShowing()) {
            return;
        }
        myDialog.dismiss();
    }

    /**
     * Empty override, so this dialog adds no keyboard shortcut groups.
     */
    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, @Nullable Menu menu, int deviceId) {
    }


    public interface OnDeleteClickListener {
        void onDeleteClick();
    }

    private class ItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_confirm_delete:
                    // Does not dismiss; the listener decides when to close through dismissDialog.
                    onDeleteClickListener.onDeleteClick();
                    break;

                case R.id.tv_task_cancel:
                    myDialog.dismiss();
                    break;
            }
        }
    }

}
