package com.pelsafen.zbj.view.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid layout manager that never scrolls vertically, for grids placed inside a scrolling page.
 */
public class CannotScrollGridLayoutManager extends GridLayoutManager {

    public CannotScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * Returning false keeps the grid from handling vertical drags, so the page around it scrolls
     * instead.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
