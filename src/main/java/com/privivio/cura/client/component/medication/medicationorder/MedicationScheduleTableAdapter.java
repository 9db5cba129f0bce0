/*
 * Builds and keeps current a table for editing a medication dosage schedule. The table has a
 * header row of time-of-day fields, one row per schedule day with a dose field and a checkbox for
 * each time, and a final row with an add-day button. installViewModel creates the adapter, which
 * fills the table at once and subscribes to the ScheduledDosageViewModel. Each SCHEDULE_CHANGED or
 * TIME_ADDED event then discards every row and rebuilds the table from the model. VKA instructions
 * get weekday labels and no add-time button. When such an instruction was not created manually,
 * the add-day row is also dropped, and weekly schedules are listed Monday first.
 */
package com.privivio.cura.client.component.medication.medicationorder;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.medication.medicationorder.dosageinstructions.ScheduledDosageViewModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.medication.MedicationDosageUtil;
import com.privivio.cura.client.core.service.fhir.model.DosageInstructionScheduled;
import com.privivio.cura.client.core.uihelpers.DefaultTextWatcher;
import com.privivio.cura.client.core.uihelpers.EnablementAdapter;
import com.privivio.cura.client.core.uihelpers.InputUtility;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DoubleValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * Serves as the schedule model's PropertyChangeListener; callers receive only the Uninstaller,
 * never the adapter itself.
 */
@SuppressWarnings({"java:S106", "java:S5998", "JavaUtilDate"})
public class MedicationScheduleTableAdapter implements PropertyChangeListener {
    // Five characters fit HH:MM, so the length filter stops any input beyond that.
    private static final int MAX_LENGTH = 5;
    private static final String COLON = ":";
    // Both button models come from the schedule model and are bound to freshly created add buttons
    // on every rebuild.
    private final ButtonViewModel addTimesButtonViewModel;
    private final ButtonViewModel addDayButtonViewModel;
    private final ScheduledDosageViewModel timesDosageModel;
    private final VisibilityAndEnablementViewModel enablementViewModel;
    private final TableLayout tableLayout;
    private final Context context;
    private final ResourceManager resourceManager;
    private final TableRow.LayoutParams layoutParams;
    private final Uninstaller uninstaller;
    private final LinearLayoutCompat.LayoutParams checkboxLayoutParams;
    // Selects VKA handling: weekday labels, zeroed empty days and no add-time button; when the
    // instruction was not created manually, also no add-day row and Monday-first ordering for
    // weekly schedules.
    private final boolean isVkaDosageInstruction;
    private final MedicationDosageUtil medicationDosageUtil;
    // One LayoutParams instance of each kind is shared by every view that uses it, so a change to
    // one affects all of them.
    private final TableRow.LayoutParams addTimeLayoutParams;
    private final TableRow.LayoutParams addDayLayoutParams;
    private final TableRow.LayoutParams timeslotLayoutParams;
    // Next id to hand to an EditText; reset on every rebuild, so ids restart each time and grow by
    // one per field.
    private int maxViewId;

    // Precomputes the shared layout params and builds the table once from the current model before
    // registering the attach listener, so the first build focuses nothing.
    private MedicationScheduleTableAdapter(TableLayout tableLayout, ScheduledDosageViewModel timesDosageModel, VisibilityAndEnablementViewModel enablementViewModel, ResourceManager resourceManager, boolean isVkaDosageInstruction) {
        this.addTimesButtonViewModel = timesDosageModel.getAddTimesButtonViewModel();
        this.addDayButtonViewModel = timesDosageModel.getAddDayButtonViewModel();
        this.timesDosageModel = timesDosageModel;
        this.enablementViewModel = enablementViewModel;
        this.tableLayout = tableLayout;
        this.context = tableLayout.getContext();
        this.resourceManager = resourceManager;
        this.isVkaDosageInstruction = isVkaDosageInstruction;
        this.medicationDosageUtil = new MedicationDosageUtil(resourceManager);

        // getDimension returns pixels as a float, which is truncated to int here.
        int dimensionMargin = (int) context.getResources().getDimension(R.dimen.times_table_margin);
        this.layoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, 0, dimensionMargin, 0);
        int curaAddIconSize = (int) context.getResources().getDimension(com.privivio.cura.client.androidcore.R.dimen.curaCardItemIconSize);
        this.addTimeLayoutParams = new TableRow.LayoutParams(curaAddIconSize, TableRow.LayoutParams.MATCH_PARENT);
        addTimeLayoutParams.setMargins(0, 0, dimensionMargin, 0);
        // The add-day icon is square, with margins on the top, right and bottom.
        this.addDayLayoutParams = new TableRow.LayoutParams(curaAddIconSize, curaAddIconSize);
        addDayLayoutParams.setMargins(0, dimensionMargin, dimensionMargin, dimensionMargin);
        this.timeslotLayoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);
        timeslotLayoutParams.setMargins(0, 0, 0, 0);

        this.checkboxLayoutParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT);

        updateTableLayout(false);

        // The listener's constructor subscribes this adapter to the model right away, so events
        // are received even before the table is attached to a window.
        AttachStateChangeListener attachStateChangeListener = new AttachStateChangeListener(timesDosageModel, this);
        tableLayout.addOnAttachStateChangeListener(attachStateChangeListener);
        uninstaller = new Uninstaller(attachStateChangeListener, tableLayout);
    }

    // The view must contain a TableLayout with id viewId; the adapter is created only for its side
    // effects, and just its Uninstaller is returned.
    public static Uninstaller installViewModel(View view, @IdRes int viewId, ScheduledDosageViewModel timesDosageModel, VisibilityAndEnablementViewModel enablementViewModel, ResourceManager resourceManager, boolean isVkaDosageInstruction) {
        TableLayout tableLayout = view.findViewById(viewId);
        MedicationScheduleTableAdapter timesTableAdapter = new MedicationScheduleTableAdapter(tableLayout, timesDosageModel, enablementViewModel, resourceManager, isVkaDosageInstruction);
        return timesTableAdapter.getUninstaller();
    }

    private Uninstaller getUninstaller() {
        return uninstaller;
    }

    // Rebuilds the whole table: all children are removed, ids restart, and the header, one row per
    // daily dosage model and the add-day row are recreated and bound anew.
    private void updateTableLayout(boolean setFocusOnEmptyTime) {
        tableLayout.removeAllViews();
        maxViewId = 1;  // 0 is INVALID_VIEW_ID
        TableRow headerRow = createHeaderRow(setFocusOnEmptyTime);
        List<TableRow> dayRows = new ArrayList<>();
        // Monday-first ordering applies only to VKA schedules that were not created manually and
        // repeat every week; otherwise rows follow the model's own order.
        if(isVkaDosageInstruction && !timesDosageModel.isCreatedManually() && medicationDosageUtil.isRepeatingEveryWeek(timesDosageModel.getDosageInstruction())) {
            List<ScheduledDosageViewModel.DailyDosageScheduleViewModel> reorderedDays = reorderTheDays();
            for (ScheduledDosageViewModel.DailyDosageScheduleViewModel dailyDosage : reorderedDays) {
                dayRows.add(createDoseRow(dailyDosage));
            }
        }else {
            for (ScheduledDosageViewModel.DailyDosageScheduleViewModel dailyDosage : timesDosageModel.getDailyDosageViewModels()) {
                dayRows.add(createDoseRow(dailyDosage));
            }
        }
        TableRow addDayRow = new TableRow(context);
        IconicsImageView addDayButton = createAddButton(addDayButtonViewModel);
        addDayButton.setLayoutParams(addDayLayoutParams);
        addDayRow.addView(addDayButton);

        tableLayout.addView(headerRow);
        for (TableRow row : dayRows) {
            tableLayout.addView(row);
        }
        tableLayout.addView(addDayRow);
        // For VKA schedules not created manually, the add-day row is removed right after being
        // added, so no add-day button is shown.
        if(isVkaDosageInstruction && !timesDosageModel.isCreatedManually()) {
            tableLayout.removeView(addDayRow);
        }
        tableLayout.invalidate();
    }

    // The header holds the day column label, one editable time per schedule time model and, for
    // non-VKA instructions only, a trailing add-time button.
    private TableRow createHeaderRow(boolean setFocusOnEmptyTime) {
        TableRow row = new TableRow(context);
        TextView label = createDayNumberTextView();
        label.setText(R.string.medication_order_schedule_day);
        row.addView(label);

        // One filter array is shared by all time fields; the length filter caps input at five
        // characters, and the regex filter keeps only text that is a valid 24-hour HH:MM or could
        // still become one.
        InputFilter[] filters = new InputFilter[] {
                new InputFilter.LengthFilter(MAX_LENGTH),
                new PartialRegexInputFilter("([01]?[0-9]|2[0-3]):[0-5][0-9]")
        };

        for (TextValueWidgetViewModel scheduleTimeModel : timesDosageModel.getScheduleTimeModels()) {
            EditText field = createEditableTextField(scheduleTimeModel);
            field.setFilters(filters);
            field.setHint(context.getResources().getString(R.string.medication_order_hour_hint));
            // Each field gets its own watcher, because the watcher tracks that field's previous
            // length.
            field.addTextChangedListener(new HourTextWatcher(field));
            field.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_TIME);
            row.addView(field);
            // On a TIME_ADDED rebuild, every time field whose value is empty requests focus and,
            // if applicable, the keyboard.
            if (setFocusOnEmptyTime && scheduleTimeModel.getValue().isEmpty()) {
                InputUtility.focusFieldAndShowKeyboardIfApplicable(field);
            }
        }
        if (!isVkaDosageInstruction) {
            IconicsImageView addButton = createAddButton(addTimesButtonViewModel);
            addButton.setLayoutParams(addTimeLayoutParams);
            row.addView(addButton);
        }
        return row;

    }

    // The label is a weekday name for VKA instructions that have a start date, with the date
    // appended when the instruction does not repeat weekly; otherwise it is the day number.
    private TableRow createDoseRow(ScheduledDosageViewModel.DailyDosageScheduleViewModel dailyDosageSchedule) {
        TableRow row = new TableRow(context);
        TextView dayNumber = createDayNumberTextView();
        String day;
        DosageInstructionScheduled dosageInstruction = timesDosageModel.getDosageInstruction();
        if(isVkaDosageInstruction && dosageInstruction.getDosageInstructionStartDate() != null){
            boolean isRepeatingEveryWeek = medicationDosageUtil.isRepeatingEveryWeek(timesDosageModel.getDosageInstruction());
            if(!isRepeatingEveryWeek){
                day = medicationDosageUtil.getDayName(dosageInstruction.getDosageInstructionStartDate(), dailyDosageSchedule.day);
                day += " " + medicationDosageUtil.getDateDaySchedule(dosageInstruction.getDosageInstructionStartDate(), dailyDosageSchedule.day-1);
            }else{
                day  = medicationDosageUtil.getDayName(dosageInstruction.getDosageInstructionStartDate(), dailyDosageSchedule.day);
            }
            dayNumber.setText(day);
        }else{
            dayNumber.setText(String.valueOf(dailyDosageSchedule.day));
        }
        row.addView(dayNumber);
        // One cell per dose model, in the order the day model iterates them; each cell holds a
        // dose field beside a checkbox.
        for (DoubleValueWidgetViewModel dosageViewModel : dailyDosageSchedule) {
            LinearLayout linearLayout = createLinearLayout();
            // For VKA instructions, when a day's schedule is empty, each of its doses is written
            // as 0.0 into the model before the field is bound to it.
            if(isVkaDosageInstruction && dailyDosageSchedule.isEmptyDailySchedule()){
                dosageViewModel.setValue(0.0);
            }
            EditText field = createEditableTextFieldDosageValue(dosageViewModel);
            field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

            // This cast requires every dose model to be a NotifingDoubleViewModel; any other type
            // throws ClassCastException.
            CheckBox checkBox = createCheckBox((ScheduledDosageViewModel.NotifingDoubleViewModel) dosageViewModel);

            linearLayout.addView(field);
            linearLayout.addView(checkBox);
            row.addView(linearLayout);
        }
        return row;
    }

    // Header time field using the wrap-content params shared with the labels; it is bound to its
    // value model and to the shared enablement model.
    private EditText createEditableTextField(ValueWidgetViewModel<?, ?> viewModel) {
        // Java evaluates arguments left to right, so the field gets the current id and
        // next-focus-down gets the following one, which becomes the next field's id. For example,
        // the first field gets id 1 with focus-down 2, and the second gets id 2 with focus-down 3,
        // chaining the header times and then the dose fields row by row.
        EditText editText = createEditText(maxViewId, ++maxViewId, this.layoutParams, Gravity.CENTER_HORIZONTAL);

        EditTextAdapter.installViewModel(editText, viewModel);
        EnablementAdapter.installViewModel(editText, enablementViewModel);
        return editText;
    }

    // Same as the time field, but with match-parent params so the dose field fills its cell.
    private EditText createEditableTextFieldDosageValue(ValueWidgetViewModel<?, ?> viewModel) {
        EditText editText = createEditText(maxViewId, ++maxViewId, this.timeslotLayoutParams, Gravity.CENTER_HORIZONTAL);

        EditTextAdapter.installViewModel(editText, viewModel);
        EnablementAdapter.installViewModel(editText, enablementViewModel);
        return editText;
    }

    // Saved view state is turned off, so restored instance state does not write into these rebuilt
    // fields; their text comes from the bound model.
    private EditText createEditText(int viewId, int nextFocusDownId, TableRow.LayoutParams layoutParams, int gravity) {
        ContextThemeWrapper contextWrapper = new ContextThemeWrapper(context, com.privivio.cura.client.androidcore.R.style.Style_Cura_EditText);
        EditText editText = new AppCompatEditText(contextWrapper);
        editText.setId(viewId);
        editText.setNextFocusDownId(nextFocusDownId);
        editText.setLayoutParams(layoutParams);
        editText.setGravity(gravity);
        editText.setSaveEnabled(false);
        return editText;
    }

    // Binds the checkbox to the dose model's complex-dosage checkbox model through the adapter's
    // merge-support variant.
    private CheckBox createCheckBox(ScheduledDosageViewModel.NotifingDoubleViewModel viewModel) {
        ContextThemeWrapper contextWrapper = new ContextThemeWrapper(context, com.privivio.cura.client.androidcore.R.style.Style_Cura_Checkbox);
        CheckBox checkBox = new AppCompatCheckBox(contextWrapper);
        checkBox.setLayoutParams(checkboxLayoutParams);
        checkBox.setGravity(Gravity.CENTER);
        checkBox.setSaveEnabled(false);
        CompoundButtonAdapter.installViewModelWithMergeSupport(checkBox, viewModel.getComplexDosageCheckBoxViewModel());
        return checkBox;
    }

    private LinearLayout createLinearLayout() {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(this.layoutParams);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setSaveEnabled(false);
        return linearLayout;
    }

    // Styled so the label looks like an edit text, keeping it aligned with the editable cells.
    private TextView createDayNumberTextView() {
        ContextThemeWrapper contextWrapper = new ContextThemeWrapper(context, com.privivio.cura.client.androidcore.R.style.Style_Cura_TextView_AsEditText);
        TextView dayNumber = new AppCompatTextView(contextWrapper);
        dayNumber.setLayoutParams(this.layoutParams);
        dayNumber.setGravity(Gravity.CENTER);
        dayNumber.setSaveEnabled(false);

        return dayNumber;
    }


    // A plus icon at card icon size; clicks go to the given button model, and enablement follows
    // the shared model.
    private IconicsImageView createAddButton(ButtonViewModel viewModel) {
        IconicsImageView addButton = IconicsImageViewAdapter.createIconicsImageView(context, com.privivio.cura.client.androidcore.R.dimen.curaCardItemIconSize, CommunityMaterial.Icon3.cmd_plus, com.privivio.cura.client.androidcore.R.color.curaTextColorPrimary);
        ViewClickAdapter.installViewModel(addButton, viewModel);
        EnablementAdapter.installViewModel(addButton, enablementViewModel);
        return addButton;
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        // Only these two event names trigger work, and both rebuild the whole table; TIME_ADDED
        // also focuses empty time fields.
        if (event.getPropertyName().equals("SCHEDULE_CHANGED")) {
            this.updateTableLayout(false);
        } else if (event.getPropertyName().equals("TIME_ADDED")) {
            this.updateTableLayout(true);
        }
    }

    // Subscribes the adapter when created and again on each attach, and unsubscribes on detach,
    // tying event delivery to the table's window attachment.
    private static final class AttachStateChangeListener implements View.OnAttachStateChangeListener {
        private final ScheduledDosageViewModel timesDosageModel;
        private final MedicationScheduleTableAdapter medicationScheduleTableAdapter;

        public AttachStateChangeListener(ScheduledDosageViewModel timesDosageModel, MedicationScheduleTableAdapter medicationScheduleTableAdapter) {
            super();
            this.timesDosageModel = timesDosageModel;
            this.medicationScheduleTableAdapter = medicationScheduleTableAdapter;
            timesDosageModel.addPropertyChangeListener(medicationScheduleTableAdapter);
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            timesDosageModel.addPropertyChangeListener(medicationScheduleTableAdapter);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            timesDosageModel.removePropertyChangeListener(medicationScheduleTableAdapter);
        }
    }

    // Assists typing HH:MM: beforeTextChanged stores the length, and onTextChanged acts only when
    // the text grew, so deleting a colon never re-inserts it.
    private static class HourTextWatcher extends DefaultTextWatcher {
        private final EditText editText;

        int previousLength = 0;


        public HourTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Reads the whole current text rather than the change arguments.
            String typedValue = editText.getText().toString();

            if(previousLength <  typedValue.length()) {
                // At two characters a colon is appended, so 14 becomes 14:; if those two already
                // contain a colon, as in 7:, a zero is put in front first.
                if(typedValue.length() == 2) {
                    if (typedValue.contains(MedicationScheduleTableAdapter.COLON)) {
                        editText.getEditableText().insert(0, "0");
                    }
                    editText.append(MedicationScheduleTableAdapter.COLON);
                }
                else if(typedValue.length() == 1 && StringUtils.isNumeric(typedValue) && Integer.parseInt(typedValue) > 2) {
                    editText.getEditableText().insert(0, "0");
                    editText.append(MedicationScheduleTableAdapter.COLON);
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            previousLength = editText.getText().toString().length();
        }
    }

    // Accepts an edit only when the resulting text fully matches the pattern or is still a prefix
    // of a possible match.
    private static class PartialRegexInputFilter implements InputFilter {
        private final Pattern pattern;

        public PartialRegexInputFilter(String regex) {
            pattern = Pattern.compile(regex);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Splices the proposed change into the current text: the part before dstart, the
            // inserted source range, then the part after dend.
            String result = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length()).toString();

            Matcher matcher = pattern.matcher(result);
            // hitEnd is true when matching reached the end of the input, so more characters could
            // still complete a match. For example, 7: passes while 24 fails; returning null keeps
            // the edit and returning an empty string drops it.
            return (matcher.matches() || matcher.hitEnd()) ? null : "";
        }
    }

    // Keys each daily model by the weekday it falls on, then reads Monday through Saturday and
    // adds Sunday last. Weekdays without a model are skipped, and when two models land on the same
    // weekday only the later one is kept.
    private List<ScheduledDosageViewModel.DailyDosageScheduleViewModel> reorderTheDays(){
        HashMap<Integer, ScheduledDosageViewModel.DailyDosageScheduleViewModel> weekAndDailySchedule = new HashMap<>();
        List<ScheduledDosageViewModel.DailyDosageScheduleViewModel> reorderedDailySchedules;
        reorderedDailySchedules = new ArrayList<>();
        for(ScheduledDosageViewModel.DailyDosageScheduleViewModel dailyDosageSchedule : timesDosageModel.getDailyDosageViewModels()){
            weekAndDailySchedule.put(getDayOfWeekIndex(timesDosageModel.getStartDate(), dailyDosageSchedule.day), dailyDosageSchedule);
        }

        //Orders the days so it begins with Monday
        for(int day = Calendar.MONDAY; day <= Calendar.SATURDAY; day++){
            if(weekAndDailySchedule.get(day)!=null){
                reorderedDailySchedules.add(weekAndDailySchedule.get(day));
            }
        }
        // Calendar numbers Sunday below Monday, so it is appended after the loop to end the week.
        if (weekAndDailySchedule.get(1)!=null){ //Sunday
            reorderedDailySchedules.add(weekAndDailySchedule.get(1));
        }
        return reorderedDailySchedules;
    }

    // Day numbers count from one at the start date, so day 1 is the start itself. For example,
    // with a Wednesday start, day 6 adds 5 days and yields MONDAY (2), computed in the default
    // calendar and time zone.
    private int getDayOfWeekIndex(Date startDate, int day){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        calendar.add(Calendar.DATE, day-1);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }
}
