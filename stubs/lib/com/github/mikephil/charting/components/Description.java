// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (not served
// by any registry): whether the chart shows a description. The stand-in PieChart draws none.
package com.github.mikephil.charting.components;

public class Description {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
