// Stand-in for the chart library, which is not served: only what Result_Test calls.
package com.github.mikephil.charting.components;

/** Where the chart's legend goes; it keeps what it is given. */
public class Legend {

    public enum LegendPosition {RIGHT_OF_CHART}

    private LegendPosition position = LegendPosition.RIGHT_OF_CHART;
    private float xEntrySpace, yEntrySpace;

    public void setPosition(LegendPosition position) {
        this.position = position;
    }

    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }
}
