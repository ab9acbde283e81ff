package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for circleprogress's DonutProgress (the served 1.1.0 has no setDonut_progress(String)):
 * a View holding its progress text.
 */
public class DonutProgress extends View {
    private String progress = "0";

    public DonutProgress(Context context) {
        super(context);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DonutProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDonut_progress(String progress) {
        this.progress = progress;
        invalidate();
    }

    public String getDonut_progress() {
        return progress;
    }
}
