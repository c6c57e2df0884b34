// Stand-in for the chart library, which is not served: only what Result_Test calls.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The slices' values with their colours, used in turn. */
public class PieDataSet {

    private final List<Entry> yVals;
    private final String label;
    private List<Integer> colors = new ArrayList<Integer>();
    private float sliceSpace, selectionShift;

    public PieDataSet(List<Entry> yVals, String label) {
        this.yVals = yVals;
        this.label = label;
    }

    public List<Entry> getYVals() {
        return yVals;
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setSliceSpace(float degrees) {
        sliceSpace = degrees;
    }

    public float getSelectionShift() {
        return selectionShift;
    }

    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }
}
