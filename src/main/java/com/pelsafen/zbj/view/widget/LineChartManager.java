/*
 * Drives one MPAndroidChart LineChart. The constructor puts the x axis at the bottom with a step
 * of one and hides the right y axis. Each showLineChart pairs x and y values by index into Entry
 * lists, wraps them in coloured LineDataSets through createDataSet, and hands them to show. show
 * replaces the chart data, highlights the point at showInX in the first data set when that x is in
 * range, and redraws.
 */
package com.pelsafen.zbj.view.widget;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a LineChart with one or more series over integer x values and marks the point at showInX.
 */
public class LineChartManager {
    private final LineChart lineChart;

    public LineChartManager(LineChart lineChart) {
        this.lineChart = lineChart;
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps axis labels on whole steps when zoomed in, so integer x values
        // are not labelled as fractions.
        xAxis.setGranularity(1f);
        lineChart.getAxisRight().setEnabled(false);
    }

    /**
     * One series per entry of yValues, named and coloured by the same index of names and colors.
     */
    public void showLineChart(List<Integer> xValues, List<List<Float>> yValues, List<String> names,
                              List<Integer> colors, int showInX) {
        List<ILineDataSet> dataSets = new ArrayList<>();
        for (int i = 0; i < yValues.size(); i++) {
            List<Float> values = yValues.get(i);
            List<Entry> entries = new ArrayList<>();
            // Pairing stops at the shorter list; 7 x values with 5 y values give 5 entries, and
            // the last two x values are not plotted.
            for (int j = 0; j < values.size() && j < xValues.size(); j++) {
                entries.add(new Entry(xValues.get(j), values.get(j)));
            }
            // A missing name becomes an empty label; colours repeat by index modulo their count,
            // so with 3 series and 2 colours the third series uses the first colour. colors must
            // hold at least one value.
            String name = i < names.size() ? names.get(i) : "";
            dataSets.add(createDataSet(entries, name, colors.get(i % colors.size())));
        }
        show(dataSets, xValues.size(), showInX);
    }

    public void showLineChart(List<Integer> xValues, List<Integer> yValue, String name, int color, int showInX) {
        List<Entry> entries = new ArrayList<>();
        for (int j = 0; j < yValue.size() && j < xValues.size(); j++) {
            entries.add(new Entry(xValues.get(j), yValue.get(j)));
        }
        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(createDataSet(entries, name, color));
        show(dataSets, xValues.size(), showInX);
    }

    public void setDescription(String str) {
        lineChart.getDescription().setText(str);
        lineChart.invalidate();
    }

    private LineDataSet createDataSet(List<Entry> entries, String name, int color) {
        LineDataSet dataSet = new LineDataSet(entries, name);
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        return dataSet;
    }

    private void show(List<ILineDataSet> dataSets, int xCount, int showInX) {
        lineChart.setData(new LineData(dataSets));
        // showInX is checked against 1 to the number of x values, so it matches an x value only
        // when x runs 1, 2, …, n; with 7 x values, 3 highlights x = 3 and 0 or 8 highlight
        // nothing.
        if (!dataSets.isEmpty() && showInX >= 1 && showInX <= xCount) {
            lineChart.highlightValue(showInX, 0);
        }
        lineChart.invalidate();
    }
}
