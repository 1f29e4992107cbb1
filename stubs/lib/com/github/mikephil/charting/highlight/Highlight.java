// Stand-in for MPAndroidChart's com.github.mikephil.charting.highlight.Highlight (not served by
// any registry). The app only passes null (PieChart.highlightValues(null)), so it needs the type.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
