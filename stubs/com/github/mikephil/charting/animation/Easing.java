package com.github.mikephil.charting.animation;

/** Stand-in for MPAndroidChart's Easing: names the animation curves a chart is given. */
public class Easing {
    public enum EasingOption {
        EaseInOutQuad
    }
}
