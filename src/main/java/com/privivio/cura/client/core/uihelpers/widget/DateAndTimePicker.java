/*
 * Provides a form field for choosing a date, a time, or both through material picker dialogs, and
 * writes the choice into a bound DateViewModel. The constructor inflates one of two layouts,
 * depending on the floating-label setting, and wires the click, text-change and set-to-now
 * listeners. install must run before any click, because every handler reads dateViewModel. A click
 * opens the date dialog, or the time dialog directly in time mode; outside date mode a picked date
 * is followed by the time dialog. The value held before a dialog opens is kept in tempDate so that
 * cancelling restores it, and the model's date validators narrow the selectable range.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.calendar.HolidayProvider;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.DefaultTextWatcher;
import com.privivio.cura.client.core.uihelpers.InputUtility;
import com.privivio.cura.client.core.uihelpers.widget.base.WidgetViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.client.core.util.viewmodel.DateViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.WidgetViewModel;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;

public class DateAndTimePicker extends FrameLayout implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, DialogInterface.OnCancelListener {

    /**
     * Tags under which the dialogs are shown on the current activity's support fragment manager.
     */
    public static final String DIALOG_DATE_TAG = "datePickerDialog";
    public static final String DIALOG_TIME_TAG = "timePickerDialog";

    private FloatingLabelView dateEditTextLabel;
    private ClearableEditText dateEditText;
    /**
     * Looked up on this view after the inflated layout has been added, so both layouts must
     * contain the set-to-now icon id.
     */
    private final IconicsImageView setToNowIcon;

    /**
     * Set through setFragmentManager and read only by getFragmentManager, which falls back to the
     * context's manager when this is null.
     */
    private FragmentManager fragmentManager;
    /**
     * Stays null until install is called; the click, text-watcher and set-to-now handlers all
     * dereference it.
     */
    private DateViewModel dateViewModel;
    /**
     * Snapshot of the model value taken before a dialog opens; onCancel writes it back, which also
     * undoes the "now" default set by a time-mode click.
     */
    private Date tempDate;


    /**
     * Decides which dialog a click opens and how onDateSet stores the picked date; setMode can
     * change it after construction.
     */
    private DateAndTimePickerMode mode;
    private final boolean showSetToNow;
    private final boolean alwaysShowClear;
    private final boolean floatingLabel;


    public DateAndTimePicker(Context context) {
        this(context, null);
    }

    public DateAndTimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateAndTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        // Delegates with a configuration read from the XML attributes.
        this(context, attrs, defStyleAttr, DateAndTimePickerConfiguration.parse(context, attrs));
    }

    public DateAndTimePicker(Context context, AttributeSet attrs, int defStyleAttr, DateAndTimePickerConfiguration configuration) {
        super(context, attrs, defStyleAttr);

        String hint = configuration.hint;

        floatingLabel = configuration.useFloatingLabel;
        if (floatingLabel) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The layout is inflated without attaching it, then added explicitly below with -1
            // (MATCH_PARENT) for both width and height.
            View view = inflater.inflate(R.layout.date_and_time_picker_component, this, false);
            dateEditTextLabel = view.findViewById(R.id.date_and_time_picker_textinputlayout);
            dateEditText = view.findViewById(R.id.date_and_time_picker_edittext);

            dateEditTextLabel.setHint(hint);
            // In floating-label mode a click on the label also opens the pickers, not only a click
            // on the edit text.
            dateEditTextLabel.setOnClickListener(getDateAndTimeClickListener());

            addView(view, -1, -1);

        } else {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.date_and_time_picker_component_no_floating_label, this, false);
            dateEditText = view.findViewById(R.id.date_and_time_picker_edittext);
            dateEditText.setHint(hint);
            addView(view, -1, -1);
        }

        dateEditText.setStartIcon(CommunityMaterial.Icon.cmd_calendar);

        // When the user empties the text, for example with the clear icon, the watcher clears the
        // model value.
        dateEditText.addTextChangedListener(new DateEditTextWatcher());

        this.mode = configuration.mode;

        setToNowIcon = (IconicsImageView) findViewById(R.id.date_and_time_picker_set_to_now_icon);
        setToNowIcon.getIcon().setIcon(CuraFont.Icon.Cura_font_SetToNow);
        setToNowIcon.setOnClickListener(new SetToNowClickListener());

        showSetToNow = configuration.showSetToNow;
        alwaysShowClear = configuration.alwaysShowClear;
        // The icon shows only when both showSetToNow and the current enabled state are true;
        // setEnabled re-evaluates this.
        setSetToNowVisibility(isEnabled());

        dateEditText.setOnClickListener(getDateAndTimeClickListener());

    }

    /**
     * Defaults apply when a configuration is built in code; parse overwrites every field from the
     * XML attributes.
     */
    public static class DateAndTimePickerConfiguration {

        public DateAndTimePickerMode mode = DateAndTimePickerMode.DATE_AND_TIME_MODE;
        public boolean showSetToNow = false;
        public boolean alwaysShowClear = false;
        public String hint = null;


        public boolean useFloatingLabel = true;


        /**
         * Mode, set-to-now, hint and floating label come from the LabelAttribute styleable,
         * alwaysShowClear from the DateAndTimePicker styleable; a missing mode attribute reads 0,
         * which maps to DATE_AND_TIME_MODE, and an unmapped value makes fromModeInt throw.
         */
        static DateAndTimePickerConfiguration parse(Context context, AttributeSet attrs) {
            DateAndTimePickerConfiguration configuration = new DateAndTimePickerConfiguration();

            TypedArray labelAttribute = context.obtainStyledAttributes(attrs, R.styleable.LabelAttribute);
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DateAndTimePicker);
            try {
                configuration.mode = DateAndTimePickerMode.fromModeInt(labelAttribute.getInt(R.styleable.LabelAttribute_mode, 0));
                configuration.showSetToNow = labelAttribute.getBoolean(R.styleable.LabelAttribute_showSetToNow, false);
                configuration.hint = labelAttribute.getString(R.styleable.LabelAttribute_label);
                configuration.useFloatingLabel = labelAttribute.getBoolean(R.styleable.LabelAttribute_floatingLabel, true);

                configuration.alwaysShowClear = typedArray.getBoolean(R.styleable.DateAndTimePicker_alwaysShowClear, false);


            } finally {
                // Recycling in finally returns both arrays even if reading an attribute throws.
                labelAttribute.recycle();
                typedArray.recycle();
            }

            return configuration;
        }
    }

    public void setHint(CharSequence hint) {
        // dateEditTextLabel is assigned only in floating-label mode.
        dateEditTextLabel.setHint(hint);
    }

    /**
     * The start icon follows the mode: a clock for TIME_MODE, a calendar for the other two modes.
     */
    public void setMode(DateAndTimePickerMode mode) {
        this.mode = mode;

        if (mode == DateAndTimePickerMode.TIME_MODE) {
            dateEditText.setStartIcon(CommunityMaterial.Icon.cmd_clock);
        } else {
            dateEditText.setStartIcon(CommunityMaterial.Icon.cmd_calendar);
        }
    }

    public ClearableEditText getDateEditText() {
        return dateEditText;
    }

    private OnClickListener getDateAndTimeClickListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View view) {

                // Time mode skips the date dialog entirely; the other modes go through
                // showDatePicker, which performs its own enabled check.
                if (mode == DateAndTimePickerMode.TIME_MODE) {
                    if (!dateEditText.isEnabled()) {
                        return; // Disabled (or readonly) so ignore any click
                    }

                    // The snapshot is taken before the value may be defaulted below, so cancelling
                    // restores the earlier value, possibly null.
                    setTempDate();

                    // showTimePicker passes the value to Calendar.setTime, so it must be non-null
                    // here.
                    if (dateViewModel.getValue() == null) {
                        dateViewModel.setValue(new Date());
                    }

                    showTimePicker();

                } else {
                    showDatePicker();
                }
            }
        };
    }


    private void showDatePicker() {
        if (!dateEditText.isEnabled()) {
            return; // Disabled (or readonly) so ignore any click
        }
        // Hides the soft keyboard so that it does not stay open over the dialog.
        InputUtility.hideKeyboardAndRequestFocusOnRoot(DateAndTimePicker.this);

        Calendar calendar = Calendar.getInstance();
        // The dialog opens on the current value, else on the model's prefill date, else on today.
        calendar.setTime(dateViewModel.getValue() != null ? dateViewModel.getValue() : getPrefillDate());

        setTempDate();

        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based and is passed to the dialog unchanged.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, year, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.dismissOnPause(true);

        List<ValueViewModelDateValidation> dateValidators = dateViewModel.getDateValidators();
        // With no common range, the helper returns start maxDate() and end minDate(), and those
        // are passed on as the minimum and maximum.
        if (!dateValidators.isEmpty()) {
            TimeInterval allowedInterval = getRestrictedIntervalIntersection(dateValidators);
            if (allowedInterval.getStart() != null) {
                datePickerDialog.setMinDate(getCalendar(allowedInterval.getStart()));
            }
            if (allowedInterval.getEnd() != null) {
                datePickerDialog.setMaxDate(getCalendar(allowedInterval.getEnd()));
            }
        }

        HolidayProvider holidayProvider = new HolidayProvider();
        List<Calendar> dates = new ArrayList<>();

        // Collects holidays for the ten years from Y-5 through Y+4 around the shown year Y; dates
        // in other years are not highlighted.
        for (int i = year - 5; i < year + 5; i++) {
            Collection<Pair<HolidayProvider.HolidayType, Date>> results = holidayProvider.getHolidays(i, true);
            for (Pair<HolidayProvider.HolidayType, Date> p : results) {
                Calendar dateToHighlight = Calendar.getInstance();
                dateToHighlight.setTime(p.getValue());
                dates.add(dateToHighlight);
            }
        }
        datePickerDialog.setHighlightedDays((Calendar[]) dates.toArray(new Calendar[dates.size()]));

        // Cancelling this dialog restores tempDate through onCancel.
        datePickerDialog.setOnCancelListener(this);
        datePickerDialog.show(ActivityBase.getCurrentActivity().getSupportFragmentManager(), DIALOG_DATE_TAG);
    }

    /**
     * Starts from the first validator's interval and intersects it with every validator's
     * interval, the first included, stopping as soon as the intersection becomes null. The list
     * must be non-empty, since get(0) throws otherwise; both callers check this first. A null
     * intersection is turned into an inverted interval from maxDate() to minDate() rather than
     * returned as null.
     */
    private TimeInterval getRestrictedIntervalIntersection(List<ValueViewModelDateValidation> dateValidators) {
        TimeInterval allowedInterval = dateValidators.get(0).getRestrictedInterval();

        for (ValueViewModelDateValidation validator : dateValidators) {
            allowedInterval = allowedInterval.intersection(validator.getRestrictedInterval());
            if (allowedInterval == null) {
                break;
            }
        }

        if (allowedInterval == null) {
            return TimeInterval.withStartAndEnd(DateUtil.maxDate(), DateUtil.minDate());
        }

        return allowedInterval;
    }

    /**
     * The prefill date applies only when the model has no value; otherwise today is used.
     */
    private Date getPrefillDate() {
        if (dateViewModel.getPrefillDate() != null) {
            return dateViewModel.getPrefillDate();
        } else {
            return new Date();
        }
    }

    /**
     * Returns null for a null date; otherwise returns a Calendar in the default time zone for the
     * same instant.
     */
    private Calendar getCalendar(Date date) {
        if (date == null) {
            return null;
        }
        Calendar minDate = Calendar.getInstance();
        minDate.setTimeInMillis(date.getTime());
        return minDate;
    }

    /**
     * Called by the date dialog; TIME_MODE stores nothing, because a time-mode click never opens
     * the date dialog.
     */
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        if (mode == DateAndTimePickerMode.DATE_MODE) {
            dateViewModel.setAlignedDate(year, monthOfYear, dayOfMonth);
        } else if (mode == DateAndTimePickerMode.DATE_AND_TIME_MODE) {
            dateViewModel.setDateAndTimeDate(year, monthOfYear, dayOfMonth);
        } else if (mode == DateAndTimePickerMode.TIME_MODE) {
        }

        // tempDate is not refreshed between the two dialogs, so cancelling the following time
        // dialog also reverts the date that was just picked.
        if (this.mode != DateAndTimePickerMode.DATE_MODE) {
            showTimePicker();
        }
    }

    /**
     * Requires a non-null model value; both callers guarantee one, the time-mode click by
     * defaulting it to now and onDateSet by having just stored a date.
     */
    private void showTimePicker() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateViewModel.getValue());

        // The true flag selects a 24-hour dialog, and it opens on the value's hour and minute.
        TimePickerDialog dialog = TimePickerDialog.newInstance(this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        dialog.dismissOnPause(true);
        dialog.setOnCancelListener(this);

        // Handle restrictions/validations
        List<ValueViewModelDateValidation> dateValidators = dateViewModel.getDateValidators();
        if (!dateValidators.isEmpty()) {
            TimeInterval allowedInterval = getRestrictedIntervalIntersection(dateValidators);

            Date minDate = allowedInterval.getStart();
            Date maxDate = allowedInterval.getEnd();

            if (minDate != null) {
                Calendar minCalendar = getCalendar(minDate);
                // A bound restricts times only on its own day; for example, a minimum of 14:30 on
                // the value's day makes 14:30 the earliest choice, while a value one day later
                // gets no minimum time.
                if (DateUtil.isSameDay(dateViewModel.getValue(), minDate)) {
                    dialog.setMinTime(minCalendar.get(Calendar.HOUR_OF_DAY), minCalendar.get(Calendar.MINUTE), minCalendar.get(Calendar.SECOND));
                }
            }

            if (maxDate != null) {
                Calendar maxCalendar = getCalendar(maxDate);
                if (DateUtil.isSameDay(dateViewModel.getValue(), maxDate)) {
                    dialog.setMaxTime(maxCalendar.get(Calendar.HOUR_OF_DAY), maxCalendar.get(Calendar.MINUTE), maxCalendar.get(Calendar.SECOND));
                }
            }
        }

        dialog.show(ActivityBase.getCurrentActivity().getSupportFragmentManager(), DIALOG_TIME_TAG);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    private FragmentManager getFragmentManager() {
        if (fragmentManager != null) {
            return fragmentManager;
        } else {
            // The fallback casts the context, so it throws ClassCastException when the context is
            // not a FragmentActivity.
            return ((FragmentActivity) getContext()).getFragmentManager();
        }
    }

    /**
     * Shared by both dialogs; it writes back the snapshot taken before the first dialog opened.
     */
    public void onCancel(DialogInterface dialog) {
        dateViewModel.setValue(tempDate);
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // Only the hour and minute are stored; the picked second is dropped.
        dateViewModel.setDateAndTimeTime(hourOfDay, minute);
    }

    public FloatingLabelView getDateEditTextLabel() {
        return dateEditTextLabel;
    }

    /**
     * Binds the model and builds a property listener that mirrors its text, error and mandatory
     * state. That listener is handed to an AdapterViewAttachStateListener registered on the edit
     * text, and the returned Uninstaller receives that attach listener together with the edit
     * text.
     */
    Uninstaller install(DateViewModel dateViewModel, DatePickerWidgetViewModel datePickerWidgetViewModel) {
        this.dateViewModel = dateViewModel;
        // The TextInputLayout is looked up only without a floating label; the property listener
        // uses it for errors.
        TextInputLayout dateEditTextLayout = floatingLabel ? null : findViewById(R.id.date_and_time_picker_layout);
        DateViewModelPropertyChangeListener dateViewModelChangeListener = new DateViewModelPropertyChangeListener(dateEditText, dateEditTextLabel, dateEditTextLayout, dateViewModel, alwaysShowClear);
        AdapterViewAttachStateListener attachStateListener = new AdapterViewAttachStateListener(dateViewModel, dateViewModelChangeListener);

        dateEditText.addOnAttachStateChangeListener(attachStateListener);

        if (datePickerWidgetViewModel != null) {
            // The widget view model is installed on both the edit text and this view.
            WidgetViewAdapter.installWidgetViewModel(dateEditText, datePickerWidgetViewModel);
            WidgetViewAdapter.installWidgetViewModel((View) this, (WidgetViewModel) datePickerWidgetViewModel);
        }

        return new Uninstaller(attachStateListener, dateEditText);
    }

    private static class DateViewModelPropertyChangeListener implements PropertyChangeListener {

        private final EditText dateEditText;
        private final TextInputLayout dateInputLayout;
        private final DateViewModel viewModel;
        private FloatingLabelView dateEditTextLabel;

        /**
         * Pushes the model's display text, mandatory flag and error into the views at once. The
         * clear icon is hidden for mandatory values unless alwaysShowClear is set.
         */
        private DateViewModelPropertyChangeListener(ClearableEditText dateEditText, FloatingLabelView dateEditTextLabel, TextInputLayout dateInputLayout, DateViewModel dateViewModel, boolean alwaysShowClear) {
            this.dateEditText = dateEditText;
            this.dateEditTextLabel = dateEditTextLabel;
            this.dateInputLayout = dateInputLayout;
            this.viewModel = dateViewModel;

            // Setting the text fires DateEditTextWatcher, which clears the model only when the
            // text is empty while a value is still held.
            dateEditText.setText(viewModel.getDisplayText());

            if (dateEditTextLabel != null) {
                dateEditTextLabel.setMandatory(dateViewModel.isValueMandatory());
            }
            updateError();

            if (dateViewModel.isValueMandatory() && !alwaysShowClear) {
                dateEditText.hideClearTextIcon();
            }

        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            if ("VALUE_CHANGED".equals(evt.getPropertyName())) {
                dateEditText.setText(viewModel.getDisplayText());
            } else if ("ERROR_CHANGED".equals(evt.getPropertyName())) {
                updateError();
            } else if ("MANDATORY_CHANGED".equals(evt.getPropertyName()) && dateEditText.getParent() instanceof FloatingLabelView) {
                dateEditTextLabel = (FloatingLabelView) dateEditText.getParent();
                dateEditTextLabel.setMandatory(viewModel.isValueMandatory());
            }
        }

        private void updateError() {
            // Blank error text is trimmed to null, which clears the error. Errors go to the label
            // when one exists, otherwise to the TextInputLayout, whose error display is enabled
            // only for non-null text.
            String errorText = StringUtils.trimToNull(viewModel.getErrorText());
            if (dateEditTextLabel != null) {
                dateEditTextLabel.setError(errorText);
            } else {
                dateInputLayout.setErrorEnabled(errorText != null);
                dateInputLayout.setError(errorText);
            }
        }

    }

    private class DateEditTextWatcher extends DefaultTextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
            // The null check keeps an empty text from clearing an already empty model again, for
            // example when the listener shows the empty display text of a null value.
            if (s.toString().equals("") && dateViewModel.getValue() != null) {
                dateViewModel.clear();
            }
        }
    }

    private class SetToNowClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {

            // Date mode stores DateUtil.createAlignedDate of now; the other modes store
            // DateUtil.createMinuteAlignedDate of now.
            if (mode == DateAndTimePickerMode.DATE_MODE) {
                Date alignedDate = DateUtil.createAlignedDate(new Date());
                dateViewModel.setValue(alignedDate);
            } else {
                Date date = DateUtil.createMinuteAlignedDate(new Date());
                dateViewModel.setValue(date);
            }
        }
    }

    /**
     * Copies the current value reference into tempDate, or null when there is no value.
     */
    private void setTempDate() {
        if (dateViewModel.getValue() != null) {
            tempDate = dateViewModel.getValue();
        } else {
            tempDate = null;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setSetToNowVisibility(enabled);
    }

    private void setSetToNowVisibility(boolean enabled) {
        if (showSetToNow && enabled) {
            setToNowIcon.setEnabled(true);
            setToNowIcon.setVisibility(VISIBLE);
        } else {
            setToNowIcon.setEnabled(false);
            setToNowIcon.setVisibility(GONE);
        }
    }

    /**
     * The int codes are the values of the mode XML attribute read in parse.
     */
    public enum DateAndTimePickerMode {
        DATE_AND_TIME_MODE(0),
        DATE_MODE(1),
        TIME_MODE(2);

        final int mode;

        DateAndTimePickerMode(int i) {
            this.mode = i;
        }

        /**
         * Linear lookup by code; an unmapped code such as 3 throws IllegalArgumentException
         * listing the enum names.
         */
        static DateAndTimePickerMode fromModeInt(int i) {
            for (DateAndTimePickerMode mode : DateAndTimePickerMode.values()) {
                if (mode.mode == i) {
                    return mode;
                }
            }
            throw new IllegalArgumentException("Supplied intMode is not mapped to enum. Possible values: " + Arrays.toString(DateAndTimePickerMode.values()));
        }
    }

}
