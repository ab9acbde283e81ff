package com.pelsafen.zbj.view.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical linear layout manager that never scrolls, for lists placed inside a scrolling page.
 */
public class CannotScrollLinearLayoutManager extends LinearLayoutManager {

    public CannotScrollLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * Returning false keeps the list from handling vertical drags, so the page around it scrolls.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
