// Stand-in for the chart library, which is not served: only what Result_Test calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * Draws one slice an entry, sized by its share of the total, with its x label and its value (as a
 * percentage when percent values are on), a hole in the middle and the description below.
 */
public class PieChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The legend is kept but never drawn in this stub, unlike the chart library, which draws it
     * beside the pie.
     */
    private final Legend legend = new Legend();
    private PieData data;
    private String description = "";
    /**
     * rotationEnabled is stored but has no effect here; the library lets the user spin the pie by
     * dragging when it is on.
     */
    private boolean usePercentValues, drawHole = true, rotationEnabled = true;
    private float holeRadius = 50f, transparentCircleRadius = 55f, rotationAngle = 270f, phase = 1f;
    /**
     * The listener is only stored: this stub handles no touches and never calls it, while the
     * library reports a tapped slice to it.
     */
    private OnChartValueSelectedListener listener;
    /**
     * Highlights are kept but onDraw does not use them, whereas the library draws a highlighted
     * slice pushed out from the centre.
     */
    private Highlight[] highlights;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /** Percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setRotationAngle(float degrees) {
        rotationAngle = degrees;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void highlightValues(Highlight[] highlights) {
        this.highlights = highlights;
        invalidate();
    }

    /** Grows the slices from nothing to their full size. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            phase = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * density);
        paint.setColor(Color.DKGRAY);
        canvas.drawText(description, cx, getHeight() - 4 * density, paint);
        if (data == null) {
            return;
        }
        PieDataSet dataSet = data.getDataSet();
        List<Entry> entries = dataSet.getYVals();
        float total = 0;
        for (Entry entry : entries) {
            total += entry.getVal();
        }
        float radius = Math.min(cx, cy) - dataSet.getSelectionShift() * density - 16 * density;
        RectF box = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = rotationAngle;
        for (int i = 0; i < entries.size() && total > 0; i++) {
            float value = entries.get(i).getVal();
            float sweep = 360f * value / total * phase;
            paint.setColor(dataSet.getColor(i));
            canvas.drawArc(box, angle + dataSet.getSliceSpace() / 2,
                    Math.max(0f, sweep - dataSet.getSliceSpace()), true, paint);
            double middle = Math.toRadians(angle + sweep / 2);
            float x = cx + (float) Math.cos(middle) * radius * 0.7f;
            float y = cy + (float) Math.sin(middle) * radius * 0.7f;
            float shown = usePercentValues ? value / total * 100f : value;
            paint.setColor(data.getValueTextColor());
            paint.setTextSize(data.getValueTextSize() * density);
            canvas.drawText(data.getValueFormatter() == null ? String.valueOf(shown)
                    : data.getValueFormatter().getFormattedValue(shown), x, y, paint);
            if (i < data.getXVals().size()) {
                canvas.drawText(data.getXVals().get(i), x, y + paint.getTextSize(), paint);
            }
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(0x60FFFFFF);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }
    }
}
