/*
 * Inflates the caller's layout and shows it full width at its wrapped height. The window is
 * focusable and closes on a touch outside, and getRootView hands back the inflated view so callers
 * can find and wire its children.
 */
package com.pelsafen.zbj.view.widget.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Full-width drop-down window around a caller's layout; a touch outside dismisses it.
 */
public class SimplePopWindow extends PopupWindow {
    private final View rootView;

    public SimplePopWindow(Context context, int layoutId) {
        super(context);
        // With no parent given, the layout root's own size parameters are dropped; the width and
        // height set below decide the size.
        rootView = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * Callers look up child views in this view to set their listeners.
     */
    public View getRootView() {
        return rootView;
    }
}
