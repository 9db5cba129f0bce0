package com.privivio.cura.client.core.util.viewmodel;

import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelDateValidation;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.FastDateFormat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * View model for a date. Editor's capabilities are DateUtil.DATE_ONLY, DateUtil.TIME_ONLY or
 * DateUtil.DATE_AND_TIME. Note that the value might be null but that the editor's date might
 * have a different value.
 */
public class DateViewModel extends ValueViewModel<Date> {

    private static final Logger LOGGER = LoggerFactory.getLogger(DateViewModel.class);

    public enum PrefillStrategy {
        DAY_START,
        END_OF_DAY,
        NOW
    }

    /**
     * The date format used for this view model
     */
    private final FastDateFormat dateFormat;

    /**
     * The no value display text
     */
    private String noValueDisplayText;

    private PrefillStrategy prefillStrategy = PrefillStrategy.NOW;

    private boolean showMaxDateAsNull = false;

    /**
     * Constructor which takes both DateFormat and Date objects
     *
     * @param dateFormat      the DateFormat object
     * @param localDateTime the initial date
     */
    public DateViewModel(FastDateFormat dateFormat, Date localDateTime) {
        super(localDateTime);
        this.dateFormat = dateFormat;
    }

    /**
     * Constructor using the date and time format.
     *
     * @param localDateTime the initial date
     */
    public DateViewModel(Date localDateTime) {
        this(DateUtil.DATE_AND_TIME, localDateTime);
    }

    /**
     * Constructor which takes a DateFormat object.
     *
     * @param dateFormat the DateFormat object
     */
    public DateViewModel(FastDateFormat dateFormat) {
        this(dateFormat, null);
    }

    public DateViewModel() {
        this((Date) null);
    }

    public void showMaxDateAsNull() {
        this.showMaxDateAsNull = true;
    }


    public void setPrefillStrategy(PrefillStrategy prefillStrategy) {
        this.prefillStrategy = prefillStrategy;
    }

    public Date getPrefillDate() {
        // A null strategy falls back to the current time without minute alignment.
        if (prefillStrategy != null) {
            switch (prefillStrategy) {
                case NOW:
                    return DateUtil.createMinuteAlignedDate(new Date());
                case END_OF_DAY:
                    return DateUtil.createAlignedDateToLastMinuteOfDay(new Date());
                case DAY_START:
                    return DateUtil.createAlignedDate(new Date());
                default:
                    throw new IllegalArgumentException("Unknown prefill strategy : " + prefillStrategy);
            }
        }
        return new Date();
    }

    /**
     * Returns if we show max date as null or not
     *
     * @return {@link #showMaxDateAsNull}
     */
    public boolean isShowMaxDateAsNull() {
        return showMaxDateAsNull;
    }

    public void setNoValueDisplayText(String noValueDisplayText) {
        this.noValueDisplayText = noValueDisplayText;
    }

    private String getNoValueDisplayText() {
        if (noValueDisplayText != null) {
            return noValueDisplayText;
        } else {
            // An unset no-value text shows as an empty string rather than null.
            return "";
        }
    }

    /**
     * Returns the date validators from the super classes validation
     *
     * @return the date validators
     */
    public List<ValueViewModelDateValidation> getDateValidators() {
        return validators.stream()
                .filter(validator -> validator instanceof ValueViewModelDateValidation)
                .map(ValueViewModelDateValidation.class::cast)
                .collect(Collectors.toList());
    }

    @Override
    public String getDisplayText() {
        Date value = getValue();
        // With showMaxDateAsNull set, the maximum date is shown as the no-value text, the same as
        // null.
        if (value != null && (!showMaxDateAsNull || !DateUtil.isMaxDate(value))) {
            return dateFormat.format(value);
        } else {
            return getNoValueDisplayText();
        }
    }

    @Override
    public void setDisplayText(String displayText) {
        throw new UnsupportedOperationException("This model does not support setting a date using a string. Use the date and time methods : " + displayText);
    }

    /**
     * @param hourOfDay The selected hour
     * @param minute    The selected minute
     */
    public void setDateAndTimeTime(int hourOfDay, int minute) {
        // The date part comes from the current value, or today when it is null; seconds and
        // milliseconds are zeroed.
        setValue(convertTimeToDate(getValue(), hourOfDay, minute));
    }

    /**
     * @param year       The selected year
     * @param monthOfYear The selected month (0-11 for compatibility
     *                   with {@link Calendar#MONTH})
     * @param dayOfMonth The selected day of the month (1-31, depending
     *                   on month)
     */
    public void setDateAndTimeDate(int year, int monthOfYear, int dayOfMonth) {
        // With no current value, the time part comes from the prefill date; for example, with
        // END_OF_DAY, picking a day gives that day at the last minute.
        setValue(convertDateToDate(getValue(), year, monthOfYear, dayOfMonth));
    }

    /**
     * Sets date to using {@link DateUtil#createAlignedDate(Date)}
     *
     * @param year       The selected year
     * @param monthOfYear The selected month (0-11 for compatibility
     *                   with {@link Calendar#MONTH})
     * @param dayOfMonth The selected day of the month (1-31, depending
     *                   on month)
     */
    public void setAlignedDate(int year, int monthOfYear, int dayOfMonth){
        // Alignment is applied after the date fields are set, so the result depends on
        // createAlignedDate and not on the prefill time.
        setValue(DateUtil.createAlignedDate(convertDateToDate(getValue(), year, monthOfYear, dayOfMonth)));
    }

    /**
     * Converts a time to a date object.
     *
     * @param date      the date
     * @param hourOfDay the current hour
     * @param minute    the current minute
     * @return the resulting date
     */
    private Date convertTimeToDate(Date date, int hourOfDay, int minute) {
        Calendar cal = Calendar.getInstance();
        if (date != null) {
            cal.setTime(date);
        } else {
            cal.setTime(new Date());
        }
        cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
        cal.set(Calendar.MINUTE, minute);
        round(cal);
        return cal.getTime();
    }

    /**
     * Converts a date to a date.
     *
     * @param startDate the start date
     * @param year      the year
     * @param month     the moonth
     * @param day       the day
     * @return the newly created date object
     */
    private Date convertDateToDate(Date startDate, int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        if (startDate != null) {
            cal.setTime(startDate);
        } else {
            cal.setTime(getPrefillDate());
        }
        cal.set(Calendar.YEAR, year);
        // Month is zero-based as in Calendar, so 0 is January and 11 is December.
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DATE, day);

        round(cal);

        return cal.getTime();
    }

    /**
     * Truncates the time to the minute
     *
     * @param cal the current calendar
     */
    private void round(Calendar cal) {
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Sets the date to null
     */
    public void clear() {
        setValue(null);
    }


    @Override
    public String toString() {
        Date date = getValue();
        // Uses the invariant format rather than the display format, so the output does not depend
        // on the configured dateFormat.
        return date == null ? "null" : DateUtil.invariantDateFormat.format(date);
    }

    /**
     * Sets the appropriate value based on the internal dateFormat. Returns true if it could be
     * parsed correcly and false otherwise.
     *
     * @param parsedValue the value to parse
     * @return true if the value could be parsed correctly. False otherwise
     */
    public boolean setValueBasedOnStringFormat(String parsedValue) {
        try {
            // Blank input clears the value and still counts as a successful parse.
            if (StringUtils.isBlank(parsedValue)) {
                setValue(null);
            } else {
                setValue(dateFormat.parse(parsedValue));
            }
            return true;
        } catch (ParseException e) {
            // On failure the current value is left unchanged and false is returned.
            LOGGER.error("Could not parse date " + parsedValue, e);
        }
        return false;
    }
}
