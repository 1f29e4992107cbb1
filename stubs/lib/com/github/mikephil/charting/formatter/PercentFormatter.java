// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.PercentFormatter (not
// served by any registry): writes a slice value as a percentage, e.g. 12.5 -> "12.5 %".
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter {

    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }
}
