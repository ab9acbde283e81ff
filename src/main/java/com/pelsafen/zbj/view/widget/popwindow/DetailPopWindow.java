/*
 * Inflates pop_window_detail once and keeps its four entries and three divider lines in final
 * fields. The stop, pause and delete entries are handed out by getters so callers can attach click
 * listeners. The setters change visibility only. The popup sizes to its content and closes on an
 * outside touch.
 */
package com.pelsafen.zbj.view.widget.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelsafen.zbj.R;

/**
 * Top-right menu of the detail screens: edit, stop, pause and delete entries with a divider line
 * before each of the last three; callers hide what does not apply and listen on the entries.
 */
public class DetailPopWindow extends PopupWindow {
    private final TextView tvEdit;
    private final TextView tvStop;
    private final TextView tvPause;
    private final TextView tvDelete;
    private final View lineEdit;
    private final View lineStop;
    private final View lineDelete;

    public DetailPopWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_window_detail, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null background is what makes the outside-touch dismissal work on older Android
        // versions; being fully transparent, it leaves the layout's own look unchanged.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        tvEdit = (TextView) view.findViewById(R.id.tv_edit);
        tvStop = (TextView) view.findViewById(R.id.tv_stop);
        tvPause = (TextView) view.findViewById(R.id.tv_pause);
        tvDelete = (TextView) view.findViewById(R.id.tv_delete);
        lineEdit = view.findViewById(R.id.line_edit);
        lineStop = view.findViewById(R.id.line_stop);
        lineDelete = view.findViewById(R.id.line_delete);
    }

    public TextView getStop() {
        return tvStop;
    }

    public TextView getPause() {
        return tvPause;
    }

    public TextView getDelete() {
        return tvDelete;
    }

    /**
     * These setters take View.VISIBLE, INVISIBLE or GONE; an entry and its divider line are set
     * separately, so the caller must hide both to avoid a stray line.
     */
    public void setEditVisibility(int visibility) {
        tvEdit.setVisibility(visibility);
    }

    public void setLineEditVisibility(int visibility) {
        lineEdit.setVisibility(visibility);
    }

    public void setStopVisibility(int visibility) {
        tvStop.setVisibility(visibility);
    }

    public void setLineStopVisibility(int visibility) {
        lineStop.setVisibility(visibility);
    }

    public void setPauseVisibility(int visibility) {
        tvPause.setVisibility(visibility);
    }

    /**
     * The delete entry has no visibility setter; it is reached through getDelete.
     */
    public void setLineDeleteVisibility(int visibility) {
        lineDelete.setVisibility(visibility);
    }
}
