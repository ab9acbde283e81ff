package com.timqi.sectorprogressview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for sectorprogressview's (com.timqi) ColorfulRingProgressView: a View holding its percent. */
public class ColorfulRingProgressView extends View {
    private float percent;

    public ColorfulRingProgressView(Context context) {
        super(context);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }

    public float getPercent() {
        return percent;
    }
}
