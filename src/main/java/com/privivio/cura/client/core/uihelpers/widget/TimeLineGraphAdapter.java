/*
 * Renders a list of graph view models as stacked scatter charts over a time axis inside a
 * LinearLayout. installViewModels builds one title TextView and one ScatterChart per graph, and
 * rebuilds the whole layout when the observable list reports an item change. Each constructor call
 * configures the chart, scales the left axis around the line values and adds min and max limit
 * lines. It then maps every point to an x index among timestamp labels. The instance keeps a flag,
 * chosen while the axis is built, that the date formatter reads when labels are drawn, so the
 * label format is decided per chart.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.XAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.privivio.cura.client.core.graph.Graph;
import com.privivio.cura.client.core.graph.GraphHelper;
import com.privivio.cura.client.core.graph.GraphLine;
import com.privivio.cura.client.core.graph.GraphLinePoint;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.GraphValueViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.tuple.Pair;

public class TimeLineGraphAdapter {

    private static final int CHARTVIEW_MINUMUM_HEIGHT = 400;
    private static final float SCATTER_SHAPE_SIZE = 12f;
    private static final float DASHLINE_WIDTH = 10f;
    private static final float AXIS_BUFFER_PERCENT = 15.00f;
    private static final int LIMITLINE_TEXT_SIZE = 10;
    /**
     * Set by configureTimeLineAxis and read by DateAxisValueFormatter on each label draw; true
     * shows date and time, false shows the date only.
     */
    private boolean showHoritontalDatesWithHoursAndMinutes = true;

    public static void installViewModels(View parentView, int subViewId, ObservableItems<GraphValueViewModel> graphsViewModel) {
        LinearLayout linearLayout = (LinearLayout) parentView.findViewById(subViewId);

        // On "ItemsChangedEvent" the event source is cast to ObservableArrayList and the layout is
        // rebuilt from its items; a source of any other type fails that cast.
        PropertyChangeListener listener = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                if (evt.getPropertyName().equals("ItemsChangedEvent")) {
                    installModels(((ObservableArrayList) evt.getSource()).getObservableItems(), linearLayout);
                }
            }
        };

        // The initial build runs right away; the listener is only handed to
        // AdapterViewAttachStateListener, so later rebuilds depend on that class.
        installModels(graphsViewModel, linearLayout);

        linearLayout.addOnAttachStateChangeListener(new AdapterViewAttachStateListener(graphsViewModel, listener));
    }

    private static void installModels(ObservableItems<GraphValueViewModel> graphsViewModel, LinearLayout linearLayout) {
        // Each rebuild removes all children first, so charts from the previous list do not remain
        // beside the new ones.
        linearLayout.removeAllViews();

        for (GraphValueViewModel graphValueViewModel : graphsViewModel) {
            // The instance is not kept by the caller: the constructor does its work by adding
            // views, and the chart's date formatter keeps it reachable for its flag.
            new TimeLineGraphAdapter(linearLayout, graphValueViewModel);
        }
    }

    TimeLineGraphAdapter(LinearLayout linearLayout, GraphValueViewModel graphValueViewModel) {
        ScatterChart scatterChart = new ScatterChart(linearLayout.getContext());

        linearLayout.addView(createHeaderView(linearLayout, graphValueViewModel));
        linearLayout.addView(scatterChart);

        setChartViewAppearance(scatterChart);

        setChartViewInteractions(scatterChart);

        XAxis xAxis = scatterChart.getXAxis();
        setAxisApperance(xAxis);


        YAxis yAxisRight = scatterChart.getAxisRight();
        setAxisRightAppearance(yAxisRight);


        YAxis yAxisLeft = scatterChart.getAxisLeft();
        setLeftAxisAppearance(yAxisLeft);

        // When no range comes back (null), the left axis keeps the chart library's automatic
        // range.
        Pair<Float, Float> graphLineMinmumAndMaximumValues = GraphHelper.calculateMinimumAndMaximumValues(graphValueViewModel.getValue().getLines());

        if (graphLineMinmumAndMaximumValues != null) {

            Pair<Float, Float> graphSecondAxisMinimumAndMaximumValuesForLines = GraphHelper.findSecondAxisScaleValues(graphLineMinmumAndMaximumValues.getLeft(), graphLineMinmumAndMaximumValues.getRight(), graphValueViewModel.getValue());

            // Set the left axis range with a buffer around the scale values
            setSecondAxisScale(yAxisLeft, graphSecondAxisMinimumAndMaximumValuesForLines.getLeft(), graphSecondAxisMinimumAndMaximumValuesForLines.getRight(), AXIS_BUFFER_PERCENT);
        }

        addLimitLines(graphValueViewModel, yAxisLeft);

        ScatterData scatterData = new ScatterData();
        // An empty ScatterData is attached first because refreshPoints reads it back through
        // getScatterData and fills it.
        scatterChart.setData(scatterData);

        // The selection listener is only installed when the graph has a point click handler at
        // build time.
        if (graphValueViewModel.getValue().getGraphLinePointClickHandler() != null) {
            scatterChart.setOnChartValueSelectedListener(new LineChartValueSelectedListener(graphValueViewModel)) ;
        }

        refreshPoints(scatterChart, graphValueViewModel);
    }


    private void addLimitLines(GraphValueViewModel graphValueViewModel, YAxis yAxisLeft) {
        if (graphValueViewModel.getValue().getMinLimit() != null) {
            // Limits are truncated to whole numbers by longValue, so a min limit of 7.9 draws at
            // 7.
            LimitLine limitLine = new LimitLine(graphValueViewModel.getValue().getMinLimit().longValue());
            limitLine.setLabel("Min");
            limitLine.setTextSize(LIMITLINE_TEXT_SIZE);
            limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            // Min is dashed, with dash and gap both DASHLINE_WIDTH and phase 0, and its label is
            // placed at the bottom right; max keeps the default solid style and label position.
            limitLine.enableDashedLine(DASHLINE_WIDTH, DASHLINE_WIDTH, 0);
            yAxisLeft.addLimitLine(limitLine);
        }

        if (graphValueViewModel.getValue().getMaxLimit() != null) {
            LimitLine limitLine = new LimitLine(graphValueViewModel.getValue().getMaxLimit().longValue());
            limitLine.setLabel("Max");
            limitLine.setTextSize(LIMITLINE_TEXT_SIZE);
            yAxisLeft.addLimitLine(limitLine);
        }
    }


    private void setSecondAxisScale(YAxis yAxis, float minValue, float maxValue, float maxChartViewPercent) {
        // The spread is used when the ends differ and the absolute value otherwise, so a flat
        // series still gets a margin. Min 10, max 50, percent 15: spread 40, buffer 6, axis 4 to
        // 56. Min = max = 20: buffer 3, axis 17 to 23. Both 0 gives a buffer of 0 and an axis of 0
        // to 0.
        float yvalVariance = minValue != maxValue ? Math.abs(maxValue - minValue) : Math.abs(maxValue);
        float chartViewBuffer = yvalVariance * (maxChartViewPercent / 100f);

        yAxis.setAxisMinValue(minValue - chartViewBuffer);
        yAxis.setAxisMaxValue(maxValue + chartViewBuffer);
    }

    private void setLeftAxisAppearance(YAxis yAxis) {
        yAxis.setDrawLimitLinesBehindData(true);
        yAxis.setEnabled(true);
    }

    private void setAxisRightAppearance(YAxis yAxisRight) {
        yAxisRight.setDrawGridLines(true);
        // The right axis is disabled, leaving the left axis as the one drawn, scaled and holding
        // the limit lines.
        yAxisRight.setEnabled(false);
    }

    private void setAxisApperance(XAxis xAxis) {

        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // X labels are epoch-millisecond strings, so a formatter is needed to show them as dates.
        xAxis.setValueFormatter(new DateAxisValueFormatter());
    }

    private TextView createHeaderView(LinearLayout linearLayout, GraphValueViewModel graphValueViewModel) {
        TextView textView = new AppCompatTextView(linearLayout.getContext());
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setText(graphValueViewModel.getTitle());
        return textView;
    }


    private void setChartViewAppearance(ScatterChart chart) {
        chart.setMinimumHeight(CHARTVIEW_MINUMUM_HEIGHT);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDescription("");
    }

    private void setChartViewInteractions(ScatterChart chart) {
        // Dragging, scaling and pinch zoom are turned off, so the user cannot pan or zoom away
        // from the configured view.
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
    }

    private void refreshPoints(ScatterChart chart, GraphValueViewModel graphValueViewModel) {
        ScatterData data = chart.getScatterData();

        data.setDrawValues(true);
        // Clearing the x values lets configureTimeLineAxis rebuild the label list that
        // getIndexForDate searches.
        data.getXVals().clear();


        Graph graph = graphValueViewModel.getValue();
        List<GraphLine> graphLines = graph.getLines();

        List<Date> allUniqueDates = new ArrayList<>();

        for (GraphLine graphLine : graphLines) {

            List<GraphLinePoint> graphPoints = graphLine.getPointList();

            for (GraphLinePoint graphPoint : graphPoints) {
                // Each point date goes through createHourAlignedDate, the same step
                // getIndexForDate applies, so the axis is built from the values the lookup later
                // searches for.
                Date alignedDate = DateUtil.createHourAlignedDate(graphPoint.getDate());
                allUniqueDates.add(alignedDate);
            }
        }

        List<Date> sortedUniqueDates = new ArrayList<>(allUniqueDates);
        Collections.sort(sortedUniqueDates);

        // The axis labels must exist before the entries are built, since each entry's x index is
        // looked up among them.
        configureTimeLineAxis(data, sortedUniqueDates);

        for (GraphLine graphLine : graphLines) {

            List<Entry> scatterPoints = new ArrayList<>();

            for (GraphLinePoint graphPoint : graphLine.getPointList()) {
                // indexOf returns -1 when the aligned timestamp is not among the generated labels.
                int index = getIndexForDate(data, graphPoint.getDate());
                // The GraphLinePoint is stored as entry data so the selection listener can hand
                // the original point back to the click handler.
                scatterPoints.add(new Entry(graphPoint.getValue(), index, graphPoint));
            }

            ScatterDataSet set = new ScatterDataSet(scatterPoints, graphLine.getLabel());
            set.setScatterShapeSize(SCATTER_SHAPE_SIZE);
            set.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
            // Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
            set.setColor(Color.parseColor(graphLine.getColorHex()));
            set.setDrawValues(false);

            data.addDataSet(set);
        }

        //Refresh
        data.notifyDataChanged();
        // The data recomputes its bounds, the chart then updates its own state from it, and
        // invalidate schedules the redraw.
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    private int getIndexForDate(ScatterData data, Date date) {
        // Labels are compared as strings of epoch milliseconds, so a point is only placed when its
        // aligned time equals a generated marker exactly.
        return data.getXVals().indexOf(String.valueOf(DateUtil.createHourAlignedDate(date).getTime()));
    }


    private void configureTimeLineAxis(ScatterData data, List<Date> sortedDateList) {
        List<Long> horizontalMarkerDates = GraphHelper.generateDatesWithPaddingForHorizontalLine(sortedDateList, 60, 2.0f, 10.0f);

        //add a horizontal marker for every generated date
        for (Long horizontalMarkerDate : horizontalMarkerDates) {
            // Each generated marker becomes one x label, stored as its epoch-millisecond string.
            data.addXValue(String.valueOf(horizontalMarkerDate));
        }

        // Receives the same sorted dates and arguments as the marker generation, and fixes the
        // label format used by DateAxisValueFormatter.
        showHoritontalDatesWithHoursAndMinutes = GraphHelper.isDifferenceBetweenDatesLessThanOneDay(sortedDateList, 60, 2.0f, 10.0f);
    }



    /**
     * A non-static inner class, so it reads the flag of the chart instance that created it.
     */
    private class DateAxisValueFormatter implements XAxisValueFormatter {


        @Override
        public String getXValue(String original, int index, ViewPortHandler viewPortHandler) {

            if (showHoritontalDatesWithHoursAndMinutes) {
                // Long.valueOf parses the label back to milliseconds; a label that is not a number
                // throws NumberFormatException.
                return DateUtil.DATE_AND_TIME.format(new Date(Long.valueOf(original)));
            } else {
                return DateUtil.DATE_ONLY.format(new Date(Long.valueOf(original)));
            }
        }
    }

    /**
     * Forwards a tapped point to the graph's click handler, read from the model again at click
     * time rather than captured at build time.
     */
    private static class LineChartValueSelectedListener implements OnChartValueSelectedListener {

        private final GraphValueViewModel graphValueViewModel;

        public LineChartValueSelectedListener(GraphValueViewModel graphValueViewModel) {
            this.graphValueViewModel = graphValueViewModel;
        }

        @Override
        public void onValueSelected(Entry entry, int i, Highlight highlight) {
            GraphLinePoint graphPoint = (GraphLinePoint) entry.getData();
            graphValueViewModel.getValue().getGraphLinePointClickHandler().onClicked(graphPoint);
        }

        @Override
        public void onNothingSelected() {

        }
    }
}
