package com.github.mikephil.charting.formatter;

/** Stand-in for MPAndroidChart's IValueFormatter: turns a value into its label. */
public interface IValueFormatter {
    String getFormattedValue(float value);
}
