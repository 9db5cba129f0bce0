// Stand-in for MPAndroidChart v2 (com.github.PhilJay:MPAndroidChart), not served by any registry:
// a view that draws its data sets as shapes at (x index, value), with the x labels below, the left
// axis's value labels, grid and limit lines, and tells its listener which entry a tap selects.
// It does not drag or zoom.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;
import java.util.Locale;

public class ScatterChart extends View {

    public enum ScatterShape {
        CIRCLE
    }

    private static final int Y_LABEL_COUNT = 6;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final float density;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ScatterData data;
    private OnChartValueSelectedListener selectionListener;
    private String description = "";
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private float yMin;
    private float yMax;

    public ScatterChart(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(10 * density);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(density);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(ScatterData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public ScatterData getScatterData() {
        return data;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    /** Takes in changed data: recalculates the value range and redraws. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minimum = Math.round(50 * density);
        setMeasuredDimension(resolveSize(Math.max(getSuggestedMinimumWidth(), minimum), widthMeasureSpec),
                resolveSize(Math.max(getSuggestedMinimumHeight(), minimum), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data or no x values nothing is drawn at all, whereas MPAndroidChart shows a
        // no-data message.
        if (data == null || data.getXVals().isEmpty()) {
            return;
        }
        calculateRange();
        RectF content = layoutContent();

        // Only the left axis and its limit lines are drawn; the right axis is kept for callers to
        // configure but never rendered, while MPAndroidChart also draws an enabled right axis.
        drawYAxis(canvas, content, axisLeft);
        drawXAxis(canvas, content);
        if (axisLeft.isDrawLimitLinesBehindDataEnabled()) {
            drawLimitLines(canvas, content);
        }
        drawData(canvas);
        if (!axisLeft.isDrawLimitLinesBehindDataEnabled()) {
            drawLimitLines(canvas, content);
        }
        if (description != null && !description.isEmpty()) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - getPaddingRight(), getHeight() - getPaddingBottom(), textPaint);
        }
    }

    private void calculateRange() {
        // No space is added above or below the data, unlike MPAndroidChart, whose y axis by
        // default widens its range by a tenth at each end.
        yMin = axisLeft.getAxisMinValue() != null ? axisLeft.getAxisMinValue() : data.getYMin();
        yMax = axisLeft.getAxisMaxValue() != null ? axisLeft.getAxisMaxValue() : data.getYMax();
        if (yMax <= yMin) {
            yMax = yMin + 1f;
            yMin = yMin - 1f;
        }
    }

    private RectF layoutContent() {
        float textHeight = textPaint.getTextSize();
        float left = getPaddingLeft();
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            left += Math.max(textPaint.measureText(formatValue(yMin)), textPaint.measureText(formatValue(yMax))) + 4 * density;
        }
        float bottom = getHeight() - getPaddingBottom();
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            bottom -= textHeight * 1.5f;
        }
        RectF content = viewPortHandler.getContentRect();
        content.set(left, getPaddingTop() + textHeight, getWidth() - getPaddingRight() - textHeight, bottom);
        return content;
    }

    /** Where the entry's shape is drawn, in the view's pixels (the data sets use the left axis). */
    public PointF getPosition(Entry entry, YAxis.AxisDependency axis) {
        calculateRange();
        layoutContent();
        // The axis argument is ignored and the left axis range is always used, where
        // MPAndroidChart maps the entry through the given axis.
        return new PointF(xPixel(entry.getXIndex()), yPixel(entry.getVal()));
    }

    private float xPixel(int xIndex) {
        RectF content = viewPortHandler.getContentRect();
        return content.left + (xIndex + 0.5f) * content.width() / data.getXVals().size();
    }

    private float yPixel(float value) {
        RectF content = viewPortHandler.getContentRect();
        return content.bottom - (value - yMin) / (yMax - yMin) * content.height();
    }

    private void drawYAxis(Canvas canvas, RectF content, YAxis axis) {
        if (!axis.isEnabled()) {
            return;
        }
        linePaint.setColor(Color.LTGRAY);
        linePaint.setPathEffect(null);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            // Five equal steps between the ends, e.g. 0 to 10 gives 0, 2, 4, 6, 8, 10;
            // MPAndroidChart instead rounds the interval to a readable number.
            float value = yMin + (yMax - yMin) * i / (Y_LABEL_COUNT - 1);
            float y = yPixel(value);
            if (axis.isDrawGridLinesEnabled()) {
                canvas.drawLine(content.left, y, content.right, y, linePaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                canvas.drawText(formatValue(value), content.left - 2 * density, y + textPaint.getTextSize() / 3, textPaint);
            }
        }
    }

    private void drawXAxis(Canvas canvas, RectF content) {
        if (!xAxis.isEnabled()) {
            return;
        }
        List<String> xVals = data.getXVals();
        float slot = content.width() / xVals.size();
        // label every n-th index so that the labels do not overlap
        float widest = 0f;
        String[] labels = new String[xVals.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = xAxis.getValueFormatter().getXValue(xVals.get(i), i, viewPortHandler);
            widest = Math.max(widest, textPaint.measureText(labels[i]));
        }
        int step = Math.max(1, (int) Math.ceil(widest * 1.2f / slot));
        linePaint.setColor(Color.LTGRAY);
        linePaint.setPathEffect(null);
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(content.left, content.bottom, content.right, content.bottom, linePaint);
        for (int i = 0; i < labels.length; i += step) {
            float x = xPixel(i);
            if (xAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(x, content.top, x, content.bottom, linePaint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                // Labels always go below the content, whereas MPAndroidChart puts x labels on top
                // unless the axis position is changed.
                canvas.drawText(labels[i], x, content.bottom + textPaint.getTextSize() * 1.2f, textPaint);
            }
        }
    }

    private void drawLimitLines(Canvas canvas, RectF content) {
        for (LimitLine limitLine : axisLeft.getLimitLines()) {
            float y = yPixel(limitLine.getLimit());
            // Every limit line is red with a one dp stroke, whatever colour or width it was given,
            // unlike MPAndroidChart, which uses each line's own.
            linePaint.setColor(Color.RED);
            linePaint.setPathEffect(limitLine.getDashPathEffect());
            canvas.drawLine(content.left, y, content.right, y, linePaint);
            Paint labelPaint = new Paint(textPaint);
            labelPaint.setTextSize(limitLine.getTextSize() * density);
            labelPaint.setTextAlign(Paint.Align.RIGHT);
            float labelY = limitLine.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_BOTTOM
                    ? y + labelPaint.getTextSize() : y - 2 * density;
            canvas.drawText(limitLine.getLabel(), content.right, labelY, labelPaint);
        }
        linePaint.setPathEffect(null);
    }

    private void drawData(Canvas canvas) {
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (ScatterDataSet dataSet : data.getDataSets()) {
            float radius = dataSet.getScatterShapeSize() * density / 2;
            shapePaint.setColor(dataSet.getColor());
            for (Entry entry : dataSet.getEntries()) {
                if (entry.getXIndex() < 0 || entry.getXIndex() >= data.getXVals().size()) {
                    continue;
                }
                float x = xPixel(entry.getXIndex());
                float y = yPixel(entry.getVal());
                // Each entry is a filled circle whatever shape its set was given, whereas
                // MPAndroidChart draws the set's chosen scatter shape.
                canvas.drawCircle(x, y, radius, shapePaint);
                if (dataSet.isDrawValuesEnabled()) {
                    canvas.drawText(formatValue(entry.getVal()), x, y - radius - 2 * density, textPaint);
                }
            }
        }
    }

    private static String formatValue(float value) {
        return String.format(Locale.getDefault(), "%.1f", value);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (selectionListener == null || data == null || data.getXVals().isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            select(event.getX(), event.getY());
            performClick();
        }
        return true;
    }

    /** Tells the listener about the entry whose shape is nearest to the tap, if the tap hits one. */
    private void select(float touchX, float touchY) {
        calculateRange();
        layoutContent();
        Entry nearest = null;
        int nearestSet = -1;
        float nearestDistance = Float.MAX_VALUE;
        List<ScatterDataSet> dataSets = data.getDataSets();
        for (int set = 0; set < dataSets.size(); set++) {
            float reach = dataSets.get(set).getScatterShapeSize() * density;
            for (Entry entry : dataSets.get(set).getEntries()) {
                if (entry.getXIndex() < 0 || entry.getXIndex() >= data.getXVals().size()) {
                    continue;
                }
                float distance = (float) Math.hypot(xPixel(entry.getXIndex()) - touchX, yPixel(entry.getVal()) - touchY);
                if (distance <= reach && distance < nearestDistance) {
                    nearest = entry;
                    nearestSet = set;
                    nearestDistance = distance;
                }
            }
        }
        if (nearest == null) {
            selectionListener.onNothingSelected();
        } else {
            // The entry is only reported, not highlighted on screen as MPAndroidChart does.
            selectionListener.onValueSelected(nearest, nearestSet, new Highlight(nearest.getXIndex(), nearestSet));
        }
    }
}
