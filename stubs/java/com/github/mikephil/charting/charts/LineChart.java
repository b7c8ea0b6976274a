// Stand-in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart, served on JitPack only, not on
// Maven Central): the chart view that layout/tides_chart_layout inflates (TidesChartLayoutBinding.tideChart).
// The app calls no member of it (TidesFragment draws the day's curve itself), so it is the plain view alone.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LineChart extends View {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
