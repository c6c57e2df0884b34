// Stand-in for the chart library, which is not served: only what Result_Test calls.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    /** Green, red, yellow, blue, orange. */
    public static final int[] VORDIPLOM_COLORS = {
            0xFF81C784, 0xFFE57373, 0xFFFFF176, 0xFF64B5F6, 0xFFFFB74D
    };

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
