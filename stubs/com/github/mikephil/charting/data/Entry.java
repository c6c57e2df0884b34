// Stand-in for the chart library, which is not served: only what Result_Test calls.
package com.github.mikephil.charting.data;

/** One value of a data set, at the given x index. */
public class Entry {

    private final float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }
}
