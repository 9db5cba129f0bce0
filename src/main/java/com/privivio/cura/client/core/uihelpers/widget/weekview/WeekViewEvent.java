/*
 * A week view event keyed by a numeric id, with start and end times, name, location, colors and an
 * all-day flag. Equality and hash use only the id, so every piece produced by splitWeekViewEvents
 * compares equal to the event it came from. Splitting breaks an event that crosses midnight into
 * one event per calendar day, and copies the colors and the all-day flag onto each piece.
 */
package com.privivio.cura.client.core.uihelpers.widget.weekview;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WeekViewEvent {
    private long mId;
    private Calendar mStartTime;
    private Calendar mEndTime;
    private String mName;
    private String mLocation;
    /**
     * Both colors stay 0 unless set, and splitting copies them onto every piece.
     */
    private int mColor;
    private int mTextColor;
    private boolean mAllDay;

    public WeekViewEvent() {

    }

    /**
     * Months are 1-based here and converted to Calendar's 0-based months, so 3 means March. Only
     * the listed fields are set, so seconds and milliseconds keep the values from the moment of
     * construction.
     */
    public WeekViewEvent(long id, String name,
                         int startYear, int startMonth, int startDay, int startHour, int startMinute,
                         int endYear, int endMonth, int endDay, int endHour, int endMinute) {
        this.mId = id;
        this.mStartTime = Calendar.getInstance();
        this.mStartTime.set(Calendar.YEAR, startYear);
        this.mStartTime.set(Calendar.MONTH, startMonth - 1);
        this.mStartTime.set(Calendar.DAY_OF_MONTH, startDay);
        this.mStartTime.set(Calendar.HOUR_OF_DAY, startHour);
        this.mStartTime.set(Calendar.MINUTE, startMinute);
        this.mEndTime = Calendar.getInstance();
        this.mEndTime.set(Calendar.YEAR, endYear);
        this.mEndTime.set(Calendar.MONTH, endMonth - 1);
        this.mEndTime.set(Calendar.DAY_OF_MONTH, endDay);
        this.mEndTime.set(Calendar.HOUR_OF_DAY, endHour);
        this.mEndTime.set(Calendar.MINUTE, endMinute);
        this.mName = name;
    }

    /**
     * The given Calendar objects are stored as they are, so if the caller later changes them, the
     * event changes too.
     */
    public WeekViewEvent(long id, String name, String location, Calendar startTime, Calendar endTime, boolean isAllDay) {
        this.mId = id;
        this.mName = name;
        this.mLocation = location;
        this.mStartTime = startTime;
        this.mEndTime = endTime;
        this.mAllDay = isAllDay;
    }

    public WeekViewEvent(long id, String name, String location, Calendar startTime, Calendar endTime) {
        this(id, name, location, startTime, endTime, false);
    }

    /**
     * Location is null and the event is not all day.
     */
    public WeekViewEvent(long id, String name, Calendar startTime, Calendar endTime) {
        this(id, name, null, startTime, endTime);
    }

    public Calendar getStartTime() {
        return mStartTime;
    }

    public void setStartTime(Calendar startTime) {
        this.mStartTime = startTime;
    }

    public Calendar getEndTime() {
        return mEndTime;
    }

    public void setEndTime(Calendar endTime) {
        this.mEndTime = endTime;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getLocation() {
        return mLocation;
    }

    public void setLocation(String location) {
        this.mLocation = location;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        this.mColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int textColor) {
        this.mTextColor = textColor;
    }

    public boolean isAllDay() {
        return mAllDay;
    }

    public void setAllDay(boolean mAllDay) {
        this.mAllDay = mAllDay;
    }

    public long getId() {
        return mId;
    }

    public void setId(long mId) {
        this.mId = mId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WeekViewEvent that = (WeekViewEvent) o;

        return mId == that.mId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XORing its high and low halves, the same result as
        // Long.hashCode.
        return (int) (mId ^ (mId >>> 32));
    }

    public List<WeekViewEvent> splitWeekViewEvents() {
        //This method splits events that span multiple days
        List<WeekViewEvent> events = new ArrayList<>();
        //The first millisecond of the next day does not count
        Calendar endTime = (Calendar) getEndTime().clone();
        // Taking off one millisecond makes an event that ends at 00:00 count as ending on the
        // previous day. For example, Monday 22:00 to Tuesday 00:00 stays a single piece.
        endTime.add(Calendar.MILLISECOND, -1);
        if (!WeekViewUtil.isSameDay(getStartTime(), endTime)) {
            //Add first day
            Calendar endTime1 = (Calendar) getStartTime().clone();
            // The first piece ends at 23:59 on the start day. Its seconds and milliseconds come
            // from the start time.
            endTime1.set(Calendar.HOUR_OF_DAY, 23);
            endTime1.set(Calendar.MINUTE, 59);
            // The first piece shares the original start Calendar object rather than a copy.
            WeekViewEvent event = new WeekViewEvent(this.getId(), this.getName(), this.getLocation(), this.getStartTime(), endTime1, this.isAllDay());
            event.setColor(this.getColor());
            event.setTextColor(this.getTextColor());
            events.add(event);
            //Add other days
            Calendar otherDay = (Calendar) this.getStartTime().clone();
            otherDay.add(Calendar.DATE, 1);
            // The loop compares against the real end, not the shifted one, so it stops on the end
            // day. Middle days run from 00:00 to 23:59, keep the start's seconds, and get a null
            // location. For example, Monday 22:00 to Wednesday 10:00 gives Monday 22:00 to 23:59,
            // Tuesday 00:00 to 23:59, and Wednesday 00:00 to 10:00.
            while (!WeekViewUtil.isSameDay(otherDay, this.getEndTime())) {
                Calendar overDay = (Calendar) otherDay.clone();
                overDay.set(Calendar.HOUR_OF_DAY, 0);
                overDay.set(Calendar.MINUTE, 0);
                Calendar endTime2 = (Calendar) overDay.clone();
                endTime2.set(Calendar.HOUR_OF_DAY, 23);
                endTime2.set(Calendar.MINUTE, 59);
                WeekViewEvent event2 = new WeekViewEvent(this.getId(), this.getName(), null, overDay, endTime2, this.isAllDay());
                event2.setColor(this.getColor());
                event2.setTextColor(this.getTextColor());
                events.add(event2);
                //Add next day
                otherDay.add(Calendar.DATE, 1);
            }
            //Add last day, unless the event ends exactly at midnight of that day
            if (WeekViewUtil.isSameDay(endTime, this.getEndTime())) {
                // The last piece runs from 00:00 on the end day to the original end, and shares
                // the end Calendar object. For Monday 22:00 to Wednesday 00:00 this step is
                // skipped, leaving two pieces.
                Calendar startTime3 = (Calendar) this.getEndTime().clone();
                startTime3.set(Calendar.HOUR_OF_DAY, 0);
                startTime3.set(Calendar.MINUTE, 0);
                WeekViewEvent event1 = new WeekViewEvent(this.getId(), this.getName(), this.getLocation(), startTime3, this.getEndTime(), this.isAllDay());
                event1.setColor(this.getColor());
                event1.setTextColor(this.getTextColor());
                events.add(event1);
            }
        } else {
            // A single-day event is returned itself, not a copy, so changing the list entry
            // changes this event.
            events.add(this);
        }

        return events;
    }
}
