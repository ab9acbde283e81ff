package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's XAxis; its position and label step are styling, not kept. */
public class XAxis extends ComponentBase {
    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
    }

    public void setGranularity(float granularity) {
    }
}
