/*
 * Feeds a WeekView calendar widget from an observable list of CalendarEvent models plus cached
 * holidays, and refreshes it when that list changes. The constructor sets up the view and installs
 * a month loader. For each month the view asks for, the loader turns the models and holidays that
 * fall in that month into WeekViewEventWithId objects, which keep their source model and type and
 * are coloured by type or by cancellation. Clicks on those events go back to the CalendarCallback.
 * A property change or a window re-attach calls refreshEvents, which reloads the data and scrolls
 * to a scroll target, to a one-time selected day, or to the current time.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.calendar.CalendarCallback;
import com.privivio.cura.client.core.calendar.CalendarEvent;
import com.privivio.cura.client.core.calendar.CalendarEventType;
import com.privivio.cura.client.core.calendar.HolidayProvider;
import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.uihelpers.responsive.ResponsiveUtil;
import com.privivio.cura.client.core.uihelpers.widget.weekview.DateTimeInterpreter;
import com.privivio.cura.client.core.uihelpers.widget.weekview.MonthLoader;
import com.privivio.cura.client.core.uihelpers.widget.weekview.WeekView;
import com.privivio.cura.client.core.uihelpers.widget.weekview.WeekViewEvent;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.ObservableItems;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class WeekViewAdapter implements PropertyChangeListener {

    private final WeekView weekView;
    /**
     * Read again on every month request, so edits to the list appear once refreshEvents asks the
     * view to reload.
     */
    private final ObservableItems<CalendarEvent> models;

    WeekViewAdapter(ObservableItems<CalendarEvent> model, final WeekView weekView, final CalendarCallback eventListener) {
        this.weekView = weekView;
        // A selected date is stored on the view as well as scrolled to; refreshEvents later uses
        // it once as its scroll target and then clears it.
        if (eventListener.getSelectedEventDate() != null) {
            final Calendar calendar = Calendar.getInstance();
            calendar.setTime(eventListener.getSelectedEventDate());
            weekView.setSelectedEventDay(calendar);
            weekView.goToDate(calendar);
        }

        models = model;

        final ResourceManager resourceManager = CoreServiceLocator.get().getResourceManager();

        weekView.setShowDistinctWeekendColor(true);
        // Fits about one day per 80dp after reserving 100dp: 420dp gives (420-100)/80 = 4 days,
        // and 1000dp gives 11.25, rounded to 11 and capped to 7 below. Widths under 100dp give
        // zero or a negative count: 40dp gives -0.75, which rounds to -1.
        int visibleDays = Math.round((ResponsiveUtil.getWindowDimensions(weekView.getContext()).getWidthDp() - 100f) / 80f);

        visibleDays = Math.min(visibleDays, 7);

        // Math.abs turns a negative count positive, so 40dp shows 1 day.
        weekView.setNumberOfVisibleDays(Math.abs(visibleDays));


        // One provider serves every month request, and its getCachedHolidays lookup is called with
        // the requested year.
        final HolidayProvider holidayProvider = new HolidayProvider();
        weekView.setMonthChangeListener(new MonthLoader.MonthChangeListener() {
            @Override
            public List<WeekViewEvent> onMonthChange(final int newYear, final int newMonth) {

                // Called by the view for each month it needs. User models and that year's holidays
                // go through the same window test, so only holidays inside this month are
                // returned.
                List<CalendarEvent> holidayEvents = holidayProvider.getCachedHolidays(resourceManager, newYear);

                // The window runs from the first day of newMonth at 00:00 up to, but not
                // including, the first day of the next month; clear() drops the current time so
                // both bounds fall on midnight. newMonth is used as a Calendar month field, and
                // the lenient default Calendar rolls newMonth + 1 past December, so month 11 gives
                // an end of January 1 in newYear + 1.
                final Calendar monthStart = Calendar.getInstance();
                monthStart.clear();
                monthStart.set(newYear, newMonth, 1);

                final Calendar monthEnd = Calendar.getInstance();
                monthEnd.clear();
                monthEnd.set(newYear, newMonth + 1, 1);

                final List<WeekViewEvent> returnEvents = new ArrayList<>();
                for (CalendarEvent event : WeekViewAdapter.this.models) {
                    addEventConditionally(returnEvents, monthStart, monthEnd, event);
                }

                for (CalendarEvent event : holidayEvents) {
                    addEventConditionally(returnEvents, monthStart, monthEnd, event);
                }
                return returnEvents;
            }

            private void addEventConditionally(List<WeekViewEvent> returnEvents, Calendar monthStart, Calendar monthEnd, CalendarEvent event) {
                // An event with no start date falls back to its end date, so it is placed at its
                // end time; an event with neither date is skipped.
                final Date startDate = event.getStartDate() != null ? event.getStartDate() : event.getEndDate();
                if (startDate != null && displayConditionsMet(startDate, event.getEndDate(), monthStart, monthEnd)) {
                    WeekViewEventWithId weekEvent = new WeekViewEventWithId();
                    weekEvent.setEventType(event.getEventType());
                    weekEvent.setModel(event);
                    weekEvent.setName(event.getHeader());
                    weekEvent.setLocation(event.getLocation());
                    setEventColor(weekEvent, weekView.getContext());
                    // All-day is copied from the model before fixEventStartEnd runs, because that
                    // step may override it for care home tasks.
                    weekEvent.setAllDay(event.isAllDayEvent());
                    Calendar startCal = Calendar.getInstance();
                    startCal.setTime(startDate);
                    weekEvent.setStartTime(startCal);
                    Calendar endCal = Calendar.getInstance();
                    endCal.setTime(event.getEndDate());
                    weekEvent.setEndTime(endCal);

                    // Adjusts startCal and endCal in place after they were given to weekEvent, and
                    // may clear its all-day flag.
                    fixEventStartEnd(event, weekEvent, startCal, endCal);

                    returnEvents.add(weekEvent);
                }
            }

            private void fixEventStartEnd(CalendarEvent event, WeekViewEventWithId weekEvent, Calendar startCal, Calendar endCal) {
                //Care home tasks without time should not show as an all day event
                if (weekEvent.getEventType() == CalendarEventType.CARE_HOME_TASK && event.getStartDate() != null &&
                        Objects.equals(event.getStartDate(), event.getEndDate())) {
                    // A timed task whose start equals its end gets a 30 minute block instead of
                    // zero length, so 10:00-10:00 becomes 10:00-10:30.
                    endCal.add(Calendar.MINUTE, 30);
                    weekEvent.setAllDay(false);
                } else if (weekEvent.getEventType() == CalendarEventType.CARE_HOME_TASK && (event.isAllDayEvent() || event.getStartDate() == null)) {
                    // All-day tasks and tasks without their own start date are pinned to 00:00
                    // through 01:00. Each Calendar keeps its own date, so the start stays on the
                    // start day and the end on the end day.
                    startCal.set(Calendar.MILLISECOND, 0);
                    startCal.set(Calendar.SECOND, 0);
                    startCal.set(Calendar.MINUTE, 0);
                    startCal.set(Calendar.HOUR_OF_DAY, 0);
                    endCal.set(Calendar.MILLISECOND, 0);
                    endCal.set(Calendar.SECOND, 0);
                    endCal.set(Calendar.MINUTE, 0);
                    endCal.set(Calendar.HOUR_OF_DAY, 1);
                }
            }
        });

        weekView.setDateTimeInterpreter(new DateTimeInterpreter() {
            @Override
            public String interpretDate(Calendar date) {
                return DateUtil.DAY_OF_MONTH_AND_MONTH.format(date.getTime());
            }

            @Override
            public String interpretTime(int hour) {
                // Hour labels use Locale.US digits without padding, so hour 9 gives 9:00.
                return String.format(Locale.US, "%d:00", hour);
            }
        });

        weekView.setHorizontalFlingEnabled(false);
        weekView.setVerticalFlingEnabled(false);

        weekView.setOnEventClickListener(new WeekView.EventClickListener() {
            @Override
            public void onEventClick(WeekViewEvent event, RectF eventRect) {
                // Events built by the month listener above are WeekViewEventWithId, so the cast
                // holds for them.
                WeekViewEventWithId weekViewEvent = (WeekViewEventWithId) event;
                if (weekViewEvent.getModel() != null) {
                    eventListener.onEventClick(weekViewEvent.getModel(), weekViewEvent.getEventType());
                }
            }
        });

        // Attach re-registers the listener only after removing any earlier registration; detach
        // removes it.
        model.addPropertyChangeListener(this);
        weekView.addOnAttachStateChangeListener(new WeekViewAttachStateChangeListener());
    }


    /**
     * True when the start lies from lastVisibleMonthStart up to, but not including,
     * firstInvisibleMonthStart, or when the event starts earlier and ends after
     * lastVisibleMonthStart. For a March window, an event from February 28 to March 2 qualifies
     * through the second clause. One that ends exactly at March 1 00:00 does not, because after()
     * is strict.
     */
    public static boolean displayConditionsMet(Date eventStartDate, Date eventEndDate, Calendar lastVisibleMonthStart, Calendar firstInvisibleMonthStart) {

        return ((eventStartDate.after(lastVisibleMonthStart.getTime()) || eventStartDate.equals(lastVisibleMonthStart.getTime())) &&
                eventStartDate.before(firstInvisibleMonthStart.getTime())) || //Starts before the range start, but ends after it
                (eventStartDate.before(lastVisibleMonthStart.getTime()) && eventEndDate.after(lastVisibleMonthStart.getTime()));
    }

    /**
     * Ties the model subscription to the view's window attachment; attaching also refreshes, so
     * changes missed while detached are picked up.
     */
    private class WeekViewAttachStateChangeListener implements View.OnAttachStateChangeListener {

        @Override
        public void onViewAttachedToWindow(View view) {
            // The constructor has already registered once, so without this removal the first
            // attach could add a second registration.
            WeekViewAdapter.this.models.removePropertyChangeListener(WeekViewAdapter.this);
            WeekViewAdapter.this.models.addPropertyChangeListener(WeekViewAdapter.this);
            refreshEvents();
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            WeekViewAdapter.this.models.removePropertyChangeListener(WeekViewAdapter.this);
        }
    }

    /**
     * Holiday, overlay and tentative types are checked before cancellation, so their colours apply
     * even when the model is cancelled. Any other cancelled event gets the cancelled colour
     * whatever its type, and only the rest reach getEventResourceColor. Only tentative
     * appointments get a text colour here.
     */
    private void setEventColor(WeekViewEventWithId weekEvent, Context context) {
        if (CalendarEventType.HOLIDAY == weekEvent.getEventType()) {
            weekEvent.setColor(ContextCompat.getColor(context, R.color.mdtp_date_picker_text_highlighted));
        } else if (CalendarEventType.OVERLAY == weekEvent.getEventType()) {
            weekEvent.setColor(ContextCompat.getColor(context, R.color.calendarOverlayColor));
        } else if (CalendarEventType.TENTATIVE_APPOINTMENT == weekEvent.getEventType()) {
            weekEvent.setColor(ContextCompat.getColor(context, R.color.curaCalendarEventType_TentativeAppointment));
            weekEvent.setTextColor(ContextCompat.getColor(context, R.color.curaCalendarEventType_TentativeAppointment_textColor));
        } else if (weekEvent.getModel().isCancelled()) {
            weekEvent.setColor(ContextCompat.getColor(context, R.color.curaCalendarEventType_Cancelled));
        } else {
            int colorRes = getEventResourceColor(weekEvent);
            weekEvent.setColor(ContextCompat.getColor(context, colorRes));
        }
    }

    /**
     * Maps the remaining types to colour resources, and GROUP_SESSION shares the booking colour.
     * An unlisted type that reaches here throws IllegalArgumentException, which propagates out of
     * the month load.
     */
    private int getEventResourceColor(WeekViewEventWithId weekEvent) {
        int colorRes;
        switch (weekEvent.getEventType()) {
            case SINGLE_APPOINTMENT:
                colorRes = R.color.curaCalendarEventType_SingleAppointment;
                break;
            case CITIZEN_PRIVATE_APPOINTMENT:
                colorRes = R.color.curaCalendarEventType_CitizenPrivateAppointment;
                break;
            case GROUP_SESSION:
            case BOOKING_APPOINTMENT:
                colorRes = R.color.curaCalendarEventType_Booking;
                break;
            case PLANNED_APPOINTMENT:
                colorRes = R.color.curaCalendarEventType_Planned;
                break;
            case USER_APPOINTMENT:
                colorRes = R.color.curaCalendarEventType_UserAppointment;
                break;
            case EXTERNAL_APPOINTMENT:
                colorRes = R.color.curaCalendarEventType_External;
                break;
            case CARE_HOME_TASK:
                colorRes = R.color.curaCalendarEventType_CareHomeTask;
                break;
            case ACUTE_VISIT:
                colorRes = R.color.curaCalendarEventType_AcuteVisit;
                break;
            case EXTRA_VISIT:
                colorRes = R.color.curaCalendarEventType_ExtraVisit;
                break;
            default:
                throw new IllegalArgumentException("Invalid event type=" + weekEvent.getEventType());
        }
        return colorRes;
    }

    /**
     * Looks up the WeekView by id inside view and builds an adapter for it. The instance is not
     * kept, because the constructor has already wired it into the view and the model.
     */
    public static void installAdapter(View view, int weekViewResId, final ObservableItems<CalendarEvent> itemViewModels, final CalendarCallback eventListener) {

        final WeekView weekView = view.findViewById(weekViewResId);
        //noinspection UnusedDeclaration
        WeekViewAdapter adapter = new WeekViewAdapter(itemViewModels, weekView, eventListener);
    }

    @Override
    public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        refreshEvents();
    }

    /**
     * Picks the day to show in this order: the view's scroll target, then a one-time selected day
     * that is cleared after use, then now.
     */
    private void refreshEvents() {
        Calendar newDay = Calendar.getInstance();
        if (weekView.getScrollToDay() != null) {
            newDay.setTime(weekView.getScrollToDay().getTime());
        } else if (weekView.getSelectedEventDay() != null) {
            newDay.setTime(weekView.getSelectedEventDay().getTime());
            weekView.setSelectedEventDay(null);
        } else {
            newDay.setTime(new Date());
        }
        // The hour is read before the date moves, so Wednesday 14:30 gives pos 14. Setting
        // DAY_OF_WEEK to MONDAY then moves the date within that week as the Calendar's locale
        // defines it, keeping the time.
        double pos = newDay.get(Calendar.HOUR_OF_DAY);
        newDay.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        // Data is invalidated first; then the view moves to that Monday and scrolls to the
        // captured hour.
        weekView.notifyDatasetChanged();
        weekView.goToDate(newDay);
        weekView.goToHour(pos);
    }


    /**
     * Carries the source CalendarEvent and its type alongside the display fields, so click
     * handling and colouring can read them back. As an inner class, each instance also holds a
     * reference to its adapter.
     */
    public class WeekViewEventWithId extends WeekViewEvent {
        private CalendarEvent model;
        private CalendarEventType eventType;

        public CalendarEvent getModel() {
            return model;
        }

        public void setModel(CalendarEvent model) {
            this.model = model;
        }

        public CalendarEventType getEventType() {
            return eventType;
        }

        public void setEventType(CalendarEventType eventType) {
            this.eventType = eventType;
        }
    }
}
