// Stand-in for the chart library, which is not served: only what Result_Test calls.
package com.github.mikephil.charting.highlight;

/** A highlighted value. */
public class Highlight {
}
