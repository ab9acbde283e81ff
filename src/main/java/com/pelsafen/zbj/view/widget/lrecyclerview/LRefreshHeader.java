package com.pelsafen.zbj.view.widget.lrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Pull-to-refresh header of the app's LRecyclerViews: a small spinner centred in a row.
 */
public class LRefreshHeader extends LinearLayout {

    public LRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Padding is 12 dp above and below; e.g. density 2 gives 24 px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
    }
}
