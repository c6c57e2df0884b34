// Stand-in for the chart library, which is not served: only what Result_Test calls.
package com.github.mikephil.charting.formatter;

/** Writes a value as a percentage with one decimal. */
public class PercentFormatter {

    public String getFormattedValue(float value) {
        return String.format("%.1f %%", value);
    }
}
