/*
 * A bottom sheet with take-photo, pick-from-album, save-photo and cancel rows. Every constructor
 * runs init, which builds an inner Dialog styled with LogoutDialogStyle and shows it at once. The
 * three action rows report to OnHeadItemClickListener and leave the sheet open, while cancel
 * dismisses it. The getters expose the row views so callers can relabel or hide them.
 */
package com.pelsafen.zbj.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelsafen.zbj.R;

public class HeadSettingDialog extends Dialog {
    private Dialog myDialog;
    private TextView tvTakePhoto;
    private TextView tvPickFromAlbum;
    private TextView tvSavePhoto;
    private TextView tvCancel;
    private OnHeadItemClickListener onHeadItemClickListener;

    public HeadSettingDialog(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * The theme reaches only the outer Dialog; the shown inner dialog always uses
     * LogoutDialogStyle. The same holds for the cancelable flag and cancel listener of the
     * protected constructor.
     */
    public HeadSettingDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init();
    }

    protected HeadSettingDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        myDialog = new Dialog(getContext(), R.style.LogoutDialogStyle);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_head_setting, null);

        tvTakePhoto = (TextView) view.findViewById(R.id.tv_take_photo);
        tvPickFromAlbum = (TextView) view.findViewById(R.id.tv_pick_from_album);
        tvSavePhoto = (TextView) view.findViewById(R.id.tv_save_photo);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);

        tvTakePhoto.setOnClickListener(new ItemClickListener());
        tvPickFromAlbum.setOnClickListener(new ItemClickListener());
        tvSavePhoto.setOnClickListener(new ItemClickListener());
        tvCancel.setOnClickListener(new ItemClickListener());

        myDialog.setContentView(view);
        Window dialogWindow = myDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 95% of the display width, truncated to int, so 1080 px gives 1026. y lifts the
        // sheet 10 px above the bottom edge.
        lp.width = (int) (dialogWindow.getWindowManager().getDefaultDisplay().getWidth() * 0.95);
        lp.y = 10;
        dialogWindow.setAttributes(lp);
        myDialog.show();
    }

    /**
     * These getters return the views of the already-shown inner dialog, so changes made through
     * them apply to the visible sheet.
     */
    public TextView getTvTakePhoto() {
        return tvTakePhoto;
    }

    public TextView getTvPickFromAlbum() {
        return tvPickFromAlbum;
    }

    public TextView getTvSavePhoto() {
        return tvSavePhoto;
    }

    public TextView getTvCancel() {
        return tvCancel;
    }

    /**
     * Must be set before any of the three action rows is tapped, because ItemClickListener calls
     * it without a null check.
     */
    public void setClickListener(OnHeadItemClickListener onHeadItemClickListener) {
        this.onHeadItemClickListener = onHeadItemClickListener;
    }

    public interface OnHeadItemClickListener {
        void onTakePhotoClick();

        void onPickFromAlbumClick();

        void onSavePhotoClick();
    }

    /**
     * One instance is created per row, and all of them dispatch on the view id. An id not listed
     * here is ignored.
     */
    private class ItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_take_photo:
                    onHeadItemClickListener.onTakePhotoClick();
                    break;

                case R.id.tv_pick_from_album:
                    onHeadItemClickListener.onPickFromAlbumClick();
                    break;

                case R.id.tv_save_photo:
                    onHeadItemClickListener.onSavePhotoClick();
                    break;

                case R.id.tv_cancel:
                    myDialog.dismiss();
                    break;
            }
        }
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
}
