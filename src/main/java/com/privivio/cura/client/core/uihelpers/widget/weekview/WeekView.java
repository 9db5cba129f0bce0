/*
 * Keeps two independent scroll states. firstVisibleDay plus dragX set the horizontal offset, and
 * scrollY sets how far the hours are scrolled. Each onDraw walks the visible days. For each day it
 * asks eventsOfDay for that day's pieces, which loads periods from the loader on demand. It splits
 * the pieces into all-day and timed events, lays out overlapping timed ones in columns, and draws
 * them. Every drawn event is recorded in drawnEvents, which the tap handler later hit-tests.
 * goToDate and goToHour can be called before layout; a pending hour is applied in onSizeChanged
 * once the size is known.
 */
package com.privivio.cura.client.core.uihelpers.widget.weekview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A calendar view of a few days side by side: a header row with the dates, a row of all-day events,
 * and below it the hours of the day with the timed events placed by their start and end. It scrolls
 * vertically through the hours and horizontally by whole days (a drag snaps to the nearest day;
 * fling can be turned off per direction). Events come from a {@link MonthLoader}, a month at a
 * time; {@link #notifyDatasetChanged()} loads them again. A tap on an event reports the event as
 * the loader gave it.
 */
public class WeekView extends View {

    /**
     * The grid is HOURS × hourHeight tall, and goToHour clamps its argument to 0..HOURS.
     */
    private static final int HOURS = 24;

    private final Paint gridPaint = new Paint();
    private final Paint headerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint timeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint eventTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One paint is shared by all backgrounds and event boxes, so its colour is set again before
     * every rectangle drawn with it.
     */
    private final Paint fillPaint = new Paint();

    private final float hourHeight;
    private final float headerHeight;
    private final float allDayRowHeight;
    private final float timeColumnWidth;
    private final float eventPadding;

    /**
     * Never below 1, because the setter clamps it; dayWidth divides by this value.
     */
    private int numberOfVisibleDays = 3;
    private boolean showDistinctWeekendColor;
    private boolean horizontalFlingEnabled = true;
    private boolean verticalFlingEnabled = true;

    /** The first visible day, at 00:00. */
    private Calendar firstVisibleDay = WeekViewUtil.today();
    /** A day to show once the view has its size, or null. */
    private Calendar scrollToDay;
    /**
     * A negative value means no hour is pending; onSizeChanged applies the hour only when it is >=
     * 0.
     */
    private double scrollToHour = -1;
    /**
     * Only stored and returned; nothing in this view reads it.
     */
    private Calendar selectedEventDay;

    /** How far the hours are scrolled up, in px (0 = midnight at the top). */
    private float scrollY;
    /** The horizontal drag in progress, in px. */
    private float dragX;

    /**
     * While this is null, ensureLoaded does nothing, so no events are shown.
     */
    private WeekViewLoader weekViewLoader;
    private DateTimeInterpreter dateTimeInterpreter;
    private EventClickListener eventClickListener;

    /**
     * Period indices already passed to the loader. contains is a linear search, which stays cheap
     * because only a few neighbouring periods are loaded.
     */
    private final List<Integer> loadedPeriods = new ArrayList<>();
    private final List<WeekViewEvent> loadedEvents = new ArrayList<>();
    /**
     * Rebuilt on every onDraw in drawing order. Tap handling scans it from the end, so the event
     * drawn last, which is on top, wins.
     */
    private final List<DrawnEvent> drawnEvents = new ArrayList<>();

    private final GestureDetector gestureDetector;

    public interface EventClickListener {
        void onEventClick(WeekViewEvent event, RectF eventRect);
    }

    public WeekView(Context context) {
        this(context, null);
    }

    public WeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All sizes are converted once from dp or sp using the display metrics of the resources at
     * construction time.
     */
    public WeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hourHeight = dp(50);
        headerHeight = dp(32);
        allDayRowHeight = dp(24);
        timeColumnWidth = dp(48);
        eventPadding = dp(2);

        gridPaint.setColor(Color.rgb(0xE0, 0xE0, 0xE0));
        gridPaint.setStrokeWidth(1);
        headerTextPaint.setColor(Color.rgb(0x21, 0x21, 0x21));
        headerTextPaint.setTextSize(sp(13));
        headerTextPaint.setTextAlign(Paint.Align.CENTER);
        timeTextPaint.setColor(Color.rgb(0x75, 0x75, 0x75));
        timeTextPaint.setTextSize(sp(11));
        timeTextPaint.setTextAlign(Paint.Align.RIGHT);
        eventTextPaint.setTextSize(sp(11));

        // GestureListener is an inner class, so it reads and changes this view's dragX, scrollY
        // and firstVisibleDay directly.
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    // ----- configuration

    public void setNumberOfVisibleDays(int numberOfVisibleDays) {
        // Zero or negative counts become 1; for example, 0 gives a single-day view.
        this.numberOfVisibleDays = Math.max(1, numberOfVisibleDays);
        invalidate();
    }

    public int getNumberOfVisibleDays() {
        return numberOfVisibleDays;
    }

    public void setShowDistinctWeekendColor(boolean showDistinctWeekendColor) {
        this.showDistinctWeekendColor = showDistinctWeekendColor;
        invalidate();
    }

    public void setHorizontalFlingEnabled(boolean enabled) {
        // The fling flags only affect onFling. Drags still move the view, and a horizontal drag
        // still snaps on release.
        this.horizontalFlingEnabled = enabled;
    }

    public void setVerticalFlingEnabled(boolean enabled) {
        this.verticalFlingEnabled = enabled;
    }

    public void setMonthChangeListener(MonthLoader.MonthChangeListener monthChangeListener) {
        // The listener is wrapped in a new MonthLoader, and notifyDatasetChanged then drops every
        // event loaded from the previous loader.
        this.weekViewLoader = new MonthLoader(monthChangeListener);
        notifyDatasetChanged();
    }

    public void setWeekViewLoader(WeekViewLoader weekViewLoader) {
        this.weekViewLoader = weekViewLoader;
        notifyDatasetChanged();
    }

    public void setDateTimeInterpreter(DateTimeInterpreter dateTimeInterpreter) {
        this.dateTimeInterpreter = dateTimeInterpreter;
        invalidate();
    }

    public void setOnEventClickListener(EventClickListener listener) {
        this.eventClickListener = listener;
    }

    public void setSelectedEventDay(Calendar selectedEventDay) {
        this.selectedEventDay = selectedEventDay;
    }

    public Calendar getSelectedEventDay() {
        return selectedEventDay;
    }

    /** The day that goToDate asked for and that is not shown yet (the view had no size), or null. */
    public Calendar getScrollToDay() {
        return scrollToDay;
    }

    public Calendar getFirstVisibleDay() {
        // A clone is returned, so a caller that changes it cannot move the view.
        return (Calendar) firstVisibleDay.clone();
    }

    public Calendar getLastVisibleDay() {
        Calendar last = (Calendar) firstVisibleDay.clone();
        // Last = first + n − 1; for example, with 3 visible days starting on a Monday, this is the
        // Wednesday.
        last.add(Calendar.DATE, numberOfVisibleDays - 1);
        return last;
    }

    // ----- navigation

    /** Shows the given day as the first visible day. */
    public void goToDate(Calendar date) {
        // The date is cut to the start of its day, matching firstVisibleDay, which is always kept
        // at 00:00.
        Calendar day = WeekViewUtil.startOfDay(date);
        // A width of 0 means the view has not been laid out yet. The day is then reported through
        // getScrollToDay until onSizeChanged clears it, but firstVisibleDay is set either way.
        if (getWidth() == 0) {
            scrollToDay = day;
        } else {
            scrollToDay = null;
        }
        firstVisibleDay = day;
        // Any drag in progress is discarded so the new day lines up exactly.
        dragX = 0;
        invalidate();
    }

    /** Scrolls the hours so the given hour (0-24, may be fractional) is at the top. */
    public void goToHour(double hour) {
        // Clamping needs the height, so before layout the hour is only stored, and onSizeChanged
        // calls this method again.
        if (getHeight() == 0) {
            scrollToHour = hour;
            return;
        }
        scrollToHour = -1;
        // The hour is clamped to 0..24 and multiplied by hourHeight. For example, 8.5 h × 50 dp
        // gives 425 dp, which clampScrollY then caps so the grid's end never scrolls above the
        // view's bottom.
        scrollY = clampScrollY((float) (Math.max(0, Math.min(HOURS, hour)) * hourHeight));
        invalidate();
    }

    /** Forgets the loaded events; they are loaded again from the loader on the next draw. */
    public void notifyDatasetChanged() {
        // Both lists are cleared together. Otherwise ensureLoaded would skip the periods and their
        // events would never come back.
        loadedPeriods.clear();
        loadedEvents.clear();
        invalidate();
    }

    // ----- measuring and drawing

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The full height: header, all-day row, and all 24 hours.
        int wanted = (int) (headerHeight + allDayRowHeight + HOURS * hourHeight);
        int height;
        // EXACTLY and AT_MOST take the given size, and UNSPECIFIED defaults to 12 hours of grid.
        // The min below applies in every mode, so even an exact height taller than the full grid
        // is reduced to it.
        switch (MeasureSpec.getMode(heightMeasureSpec)) {
            case MeasureSpec.EXACTLY:
            case MeasureSpec.AT_MOST:
                height = MeasureSpec.getSize(heightMeasureSpec);
                break;
            default:
                height = (int) (headerHeight + allDayRowHeight + 12 * hourHeight);
        }
        setMeasuredDimension(width, Math.min(height, wanted));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A pending goToDate is fulfilled by this first draw with a size, since firstVisibleDay
        // already holds that day.
        scrollToDay = null;
        // goToHour sees the new non-zero height, applies the hour and resets scrollToHour to -1.
        // Without a pending hour, the old scroll is re-clamped because the new height changes the
        // maximum.
        if (scrollToHour >= 0) {
            goToHour(scrollToHour);
        } else {
            scrollY = clampScrollY(scrollY);
        }
    }

    private float dayWidth() {
        // For example, 1080 px wide with a 144 px time column and 3 days gives 312 px per day.
        return (getWidth() - timeColumnWidth) / numberOfVisibleDays;
    }

    private float gridTop() {
        return headerHeight + allDayRowHeight;
    }

    private float clampScrollY(float y) {
        // Maximum scroll = grid height − visible grid area. For example, 3600 − (2000 − 168) =
        // 1768 px. If the whole grid fits, the maximum is 0.
        float max = Math.max(0, HOURS * hourHeight - (getHeight() - gridTop()));
        return Math.max(0, Math.min(max, y));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before layout, so no tap targets exist yet.
        if (getWidth() == 0) {
            return;
        }
        float dayWidth = dayWidth();
        float top = gridTop();
        Calendar today = WeekViewUtil.today();
        // Cleared first, so tap targets match only what this frame draws.
        drawnEvents.clear();

        // One day more on each side so a drag shows the neighbours.
        for (int i = -1; i <= numberOfVisibleDays; i++) {
            // A clone is used so that adding days does not move firstVisibleDay itself.
            Calendar day = (Calendar) firstVisibleDay.clone();
            day.add(Calendar.DATE, i);
            // For example, with i = −1, dayWidth 312, time column 144 and dragX 100, left is −68.
            // That column still ends at 244, past the time column, so it is drawn.
            float left = timeColumnWidth + i * dayWidth + dragX;
            if (left + dayWidth < timeColumnWidth || left > getWidth()) {
                continue;
            }
            canvas.save();
            // The clip keeps day columns that slide under the time column from painting over the
            // hour labels.
            canvas.clipRect(timeColumnWidth, 0, getWidth(), getHeight());
            drawDay(canvas, day, left, dayWidth, top, today);
            canvas.restore();
        }

        // Hours column and horizontal lines.
        for (int hour = 0; hour <= HOURS; hour++) {
            // Lines scrolled above the grid top (under the header rows) or below the view are
            // skipped.
            float y = top + hour * hourHeight - scrollY;
            if (y < top || y > getHeight()) {
                continue;
            }
            canvas.drawLine(timeColumnWidth, y, getWidth(), y, gridPaint);
            // There are 25 lines, for hours 0 through 24, but labels only for hours 0 through 23.
            if (hour < HOURS) {
                // Without an interpreter, the label is two-digit hours such as 07:00. Locale.US
                // keeps the digits ASCII.
                String text = dateTimeInterpreter != null ? dateTimeInterpreter.interpretTime(hour) : String.format(Locale.US, "%02d:00", hour);
                canvas.drawText(text, timeColumnWidth - eventPadding * 2, y + timeTextPaint.getTextSize(), timeTextPaint);
            }
        }
        // The header and all-day separators are drawn after the days so they lie on top of the day
        // columns.
        canvas.drawLine(0, headerHeight, getWidth(), headerHeight, gridPaint);
        canvas.drawLine(0, top, getWidth(), top, gridPaint);
    }

    private void drawDay(Canvas canvas, Calendar day, float left, float dayWidth, float top, Calendar today) {
        int dayOfWeek = day.get(Calendar.DAY_OF_WEEK);
        // The weekend shade covers the all-day row and the hours, but not the date header.
        if (showDistinctWeekendColor && (dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY)) {
            fillPaint.setColor(Color.rgb(0xF3, 0xF3, 0xF3));
            canvas.drawRect(left, top, left + dayWidth, getHeight(), fillPaint);
        }
        if (WeekViewUtil.isSameDay(day, today)) {
            fillPaint.setColor(Color.rgb(0xE8, 0xF1, 0xFB));
            canvas.drawRect(left, 0, left + dayWidth, headerHeight, fillPaint);
        }
        canvas.drawLine(left, 0, left, getHeight(), gridPaint);
        // Without an interpreter, the text is the zero-padded day and month joined by a dot, so it
        // is always five characters.
        String dateText = dateTimeInterpreter != null ? dateTimeInterpreter.interpretDate(day) : String.format(Locale.getDefault(), "%1$td.%1$tm", day);
        canvas.drawText(dateText, left + dayWidth / 2, (headerHeight + headerTextPaint.getTextSize()) / 2, headerTextPaint);

        // eventsOfDay triggers loading of this day's period and its neighbours if needed.
        List<EventPart> parts = eventsOfDay(day);
        List<EventPart> allDay = new ArrayList<>();
        List<EventPart> timed = new ArrayList<>();
        for (EventPart part : parts) {
            (part.piece.isAllDay() ? allDay : timed).add(part);
        }

        // All-day events share the all-day row side by side.
        for (int i = 0; i < allDay.size(); i++) {
            // All-day events split the width equally with no wrapping; with many of them,
            // drawEvent skips boxes whose width falls to 0 or below.
            float width = dayWidth / allDay.size();
            RectF rect = new RectF(left + i * width + eventPadding, headerHeight + eventPadding,
                    left + (i + 1) * width - eventPadding, headerHeight + allDayRowHeight - eventPadding);
            drawEvent(canvas, allDay.get(i), rect, headerHeight, headerHeight + allDayRowHeight);
        }

        // Timed events: overlapping ones get columns of their own.
        layoutColumns(timed);
        canvas.save();
        // The clip keeps tall or long-titled events inside this day's column and below the all-day
        // row.
        canvas.clipRect(left, top, left + dayWidth, getHeight());
        for (EventPart part : timed) {
            float columnWidth = dayWidth / part.columnCount;
            // Minutes of the day divided by 60 give hours; for example, 09:30 is 570 min, so the
            // event starts 9.5 × hourHeight below the grid top.
            float startY = top + minutesOfDay(part.piece.getStartTime()) / 60f * hourHeight - scrollY;
            // The end is taken as at least 15 minutes after the start. An event from 10:00 to
            // 10:00 is therefore drawn 15 minutes tall instead of vanishing.
            float endY = top + Math.max(minutesOfDay(part.piece.getEndTime()), minutesOfDay(part.piece.getStartTime()) + 15) / 60f * hourHeight - scrollY;
            RectF rect = new RectF(left + part.column * columnWidth + eventPadding, startY + eventPadding,
                    left + (part.column + 1) * columnWidth - eventPadding, endY - eventPadding);
            drawEvent(canvas, part, rect, top, getHeight());
        }
        canvas.restore();
    }

    private void drawEvent(Canvas canvas, EventPart part, RectF rect, float visibleTop, float visibleBottom) {
        // Boxes entirely outside the visible band, or with no width, are neither drawn nor
        // registered for taps.
        if (rect.bottom < visibleTop || rect.top > visibleBottom || rect.width() <= 0) {
            return;
        }
        // A colour value of 0 counts as unset, and a default fill is used instead; the same rule
        // applies to the text colour below.
        fillPaint.setColor(part.piece.getColor() != 0 ? part.piece.getColor() : Color.rgb(0x59, 0xDB, 0xE0));
        canvas.drawRect(rect, fillPaint);
        eventTextPaint.setColor(part.piece.getTextColor() != 0 ? part.piece.getTextColor() : Color.BLACK);
        String text = part.piece.getName() != null ? part.piece.getName() : "";
        if (!TextUtils.isEmpty(part.piece.getLocation())) {
            text = text + ", " + part.piece.getLocation();
        }
        float lineHeight = eventTextPaint.getTextSize() * 1.2f;
        float y = rect.top + lineHeight;
        String remaining = text;
        // Text wraps by character count, not at word boundaries. breakText gives how many
        // characters fit in the inner width, and lines stop once the baseline passes the box
        // bottom.
        while (!remaining.isEmpty() && y <= rect.bottom) {
            int count = eventTextPaint.breakText(remaining, true, rect.width() - 2 * eventPadding, null);
            // If not even one character fits, the loop ends here instead of repeating forever.
            if (count <= 0) {
                break;
            }
            canvas.drawText(remaining, 0, count, rect.left + eventPadding, y - eventPadding, eventTextPaint);
            remaining = remaining.substring(count);
            y += lineHeight;
        }
        // The tap area is clipped to the visible band, so a tap on the header cannot hit an event
        // scrolled under it. It stores the event as loaded, not the day piece.
        drawnEvents.add(new DrawnEvent(part.original, new RectF(rect.left, Math.max(rect.top, visibleTop), rect.right, Math.min(rect.bottom, visibleBottom))));
    }

    private static int minutesOfDay(Calendar time) {
        // Seconds are ignored; for example, 14:45:59 gives 885.
        return time.get(Calendar.HOUR_OF_DAY) * 60 + time.get(Calendar.MINUTE);
    }

    /** Gives each part a column so parts that overlap in time sit side by side. */
    private static void layoutColumns(List<EventPart> parts) {
        // Sorting by start makes overlapping events adjacent, so one pass can group them. drawDay
        // then also draws them in this order.
        Collections.sort(parts, (a, b) -> a.piece.getStartTime().compareTo(b.piece.getStartTime()));
        List<EventPart> cluster = new ArrayList<>();
        long clusterEnd = Long.MIN_VALUE;
        for (EventPart part : parts) {
            long start = part.piece.getStartTime().getTimeInMillis();
            // A cluster closes when the next start is at or after the latest end so far. For 9–10,
            // 9:30–11 and 11–12, the first two cluster, and 11–12 starts a new one because
            // touching times do not overlap.
            if (!cluster.isEmpty() && start >= clusterEnd) {
                assignColumns(cluster);
                cluster.clear();
            }
            cluster.add(part);
            clusterEnd = Math.max(clusterEnd, part.piece.getEndTime().getTimeInMillis());
        }
        // The last cluster is closed here; with no timed parts it is empty, and assignColumns does
        // nothing.
        assignColumns(cluster);
    }

    /**
     * Greedy assignment: each part takes the lowest column whose last end is at or before its
     * start. For 9–10, 9:30–11 and 10–10:30, the columns are 0, 1 and 0 again, so the count is 2.
     */
    private static void assignColumns(List<EventPart> cluster) {
        List<Long> columnEnds = new ArrayList<>();
        for (EventPart part : cluster) {
            long start = part.piece.getStartTime().getTimeInMillis();
            int column = 0;
            while (column < columnEnds.size() && columnEnds.get(column) > start) {
                column++;
            }
            if (column == columnEnds.size()) {
                columnEnds.add(0L);
            }
            columnEnds.set(column, part.piece.getEndTime().getTimeInMillis());
            part.column = column;
        }
        for (EventPart part : cluster) {
            // Every part of a cluster shares the same width, even one that overlaps only some of
            // the others.
            part.columnCount = columnEnds.size();
        }
    }

    private List<EventPart> eventsOfDay(Calendar day) {
        ensureLoaded(day);
        List<EventPart> parts = new ArrayList<>();
        for (WeekViewEvent event : loadedEvents) {
            // Events with no start or end are ignored for drawing, though they stay loaded.
            if (event.getStartTime() == null || event.getEndTime() == null) {
                continue;
            }
            // Only pieces that start on this day are kept. Each part also keeps the event as
            // loaded, which is what the tap reports.
            for (WeekViewEvent piece : event.splitWeekViewEvents()) {
                if (WeekViewUtil.isSameDay(piece.getStartTime(), day)) {
                    parts.add(new EventPart(event, piece));
                }
            }
        }
        return parts;
    }

    /** Loads the day's period and its neighbours once each. */
    private void ensureLoaded(Calendar day) {
        if (weekViewLoader == null) {
            return;
        }
        // The period index is floored so that a fractional position maps to its period. The
        // neighbours on both sides are loaded too, because onDraw also draws the days next to the
        // visible ones.
        int period = (int) Math.floor(weekViewLoader.toWeekViewPeriodIndex(day));
        for (int p = period - 1; p <= period + 1; p++) {
            if (!loadedPeriods.contains(p)) {
                // The period is recorded before loading, so an empty, null or throwing load is not
                // retried until notifyDatasetChanged.
                loadedPeriods.add(p);
                List<? extends WeekViewEvent> events = weekViewLoader.onLoad(p);
                if (events != null) {
                    // An event that spans a month's end comes with both months; it is kept once.
                    // (Not by equals alone: events compare by id, and ids may all be 0.)
                    for (WeekViewEvent event : events) {
                        if (!containsSame(event)) {
                            loadedEvents.add(event);
                        }
                    }
                }
            }
        }
    }

    private boolean containsSame(WeekViewEvent event) {
        for (WeekViewEvent loaded : loadedEvents) {
            // Two entries count as the same event if they are the same object, or if they are
            // equal and also have the same name and the same start and end instants.
            if (loaded == event || (loaded.equals(event) && TextUtils.equals(loaded.getName(), event.getName())
                    && sameTime(loaded.getStartTime(), event.getStartTime()) && sameTime(loaded.getEndTime(), event.getEndTime()))) {
                return true;
            }
        }
        return false;
    }

    private static boolean sameTime(Calendar a, Calendar b) {
        // Two nulls count as the same time; a null and a value do not.
        return a == null ? b == null : b != null && a.getTimeInMillis() == b.getTimeInMillis();
    }

    // ----- touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        // On lift or cancel, a horizontal drag snaps to round(−dragX / dayWidth) days. For
        // example, −200 px at 312 px per day is 0.64, which rounds to 1 day forward. A fling has
        // already reset dragX to 0 before this check, so it never snaps twice.
        if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && dragX != 0) {
            snapToDay(Math.round(-dragX / dayWidth()));
        }
        return handled || super.onTouchEvent(event);
    }

    private void snapToDay(int days) {
        // This mutates firstVisibleDay in place, which is safe for callers because every getter
        // returns a clone.
        firstVisibleDay.add(Calendar.DATE, days);
        dragX = 0;
        invalidate();
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Locks each gesture to one direction, decided by its first scroll; it is null until then.
         */
        private Boolean horizontal;

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true from onDown is needed for the detector to deliver the scroll, fling
            // and tap callbacks that follow.
            horizontal = null;
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (horizontal == null) {
                // The larger first delta decides the direction, and a tie counts as vertical.
                horizontal = Math.abs(distanceX) > Math.abs(distanceY);
            }
            if (horizontal) {
                // The distance is the previous position minus the current one, so subtracting it
                // moves the days along with the finger.
                dragX -= distanceX;
                getParent().requestDisallowInterceptTouchEvent(true);
            } else {
                float newScrollY = clampScrollY(scrollY + distanceY);
                // The parent is asked not to intercept only when the hours actually moved. At the
                // top or bottom limit, a scrolling parent can still take the gesture.
                if (newScrollY != scrollY) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                scrollY = newScrollY;
            }
            invalidate();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (Boolean.TRUE.equals(horizontal) && horizontalFlingEnabled) {
                // A fling moves a whole page at once: a negative velocity (finger moving left)
                // goes forward numberOfVisibleDays days, and any partial drag is discarded.
                int days = velocityX < 0 ? numberOfVisibleDays : -numberOfVisibleDays;
                snapToDay(days);
                return true;
            }
            if (Boolean.FALSE.equals(horizontal) && verticalFlingEnabled) {
                // The fling jumps at once, without animation, by a quarter of the velocity in
                // px/s. For example, −2000 scrolls 500 px further down.
                scrollY = clampScrollY(scrollY - velocityY / 4);
                invalidate();
                return true;
            }
            // When fling is off, the drag is left as it is; for a horizontal gesture, onTouchEvent
            // then snaps it on lift.
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (eventClickListener != null) {
                // Scanning from the end makes the event drawn last, which is on top, take the tap.
                for (int i = drawnEvents.size() - 1; i >= 0; i--) {
                    DrawnEvent drawn = drawnEvents.get(i);
                    if (drawn.rect.contains(e.getX(), e.getY())) {
                        // The listener receives the event as loaded and its visible, clipped
                        // rectangle.
                        eventClickListener.onEventClick(drawn.event, drawn.rect);
                        playSoundEffect(android.view.SoundEffectConstants.CLICK);
                        return true;
                    }
                }
            }
            return false;
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /** One day's piece of an event, with the event the loader gave. */
    private static final class EventPart {
        /**
         * original is reported on tap, while piece is the one-day slice whose times place the box.
         */
        final WeekViewEvent original;
        final WeekViewEvent piece;
        int column;
        /**
         * Stays 1 for all-day parts, which never go through column layout.
         */
        int columnCount = 1;

        EventPart(WeekViewEvent original, WeekViewEvent piece) {
            this.original = original;
            this.piece = piece;
        }
    }

    private static final class DrawnEvent {
        final WeekViewEvent event;
        final RectF rect;

        DrawnEvent(WeekViewEvent event, RectF rect) {
            this.event = event;
            this.rect = rect;
        }
    }
}
