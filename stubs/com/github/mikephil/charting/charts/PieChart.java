// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.PieChart (the library is not
// served): a ring of slices, each as wide as its share of the data's sum, drawn from the top
// clockwise. Without data, or with a sum of 0, it draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public class PieChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private PieData data;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setData(PieData data) {
        this.data = data;
    }

    public PieData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without data this stub draws nothing, while MPAndroidChart's charts show their no-data
        // text instead.
        if (data == null || data.getYValueSum() <= 0f) {
            return;
        }
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // the ring is a quarter of the chart's radius wide
        float ring = size / 8;
        paint.setStrokeWidth(ring);
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        bounds.set(left + ring / 2, top + ring / 2, left + size - ring / 2, top + size - ring / 2);
        PieDataSet dataSet = data.getDataSet();
        float sum = data.getYValueSum();
        float angle = -90f;
        for (int i = 0; i < dataSet.getEntries().size(); i++) {
            float sweep = 360f * dataSet.getEntries().get(i).getValue() / sum;
            paint.setColor(dataSet.getColor(i));
            canvas.drawArc(bounds, angle, sweep, false, paint);
            angle += sweep;
        }
    }
}
