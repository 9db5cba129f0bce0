/*
 * Edits a scheduled dosage instruction as a grid of time-of-day slots (scheduleTimeModels) by days
 * (dailyDosageViewModels), where each day holds one dose cell per slot at the same index.
 * initialViewModelSetup fills the grid from the loaded instruction. getDayScheduleModels reads the
 * grid back into day models, and updateDosageInstruction writes those and the repetition settings
 * into the instruction. Dose and time edits fire VALUE_UPDATED through one shared
 * PropertyChangeSupport, and propertyChange reacts by rerunning the timing check; SCHEDULE_CHANGED
 * and TIME_ADDED tell registered listeners the grid shape changed. In complex mode the numeric
 * cells are hidden, and per-slot checkboxes store a marker value instead.
 */
package com.privivio.cura.client.component.medication.medicationorder.dosageinstructions;

import com.privivio.cura.client.core.domain.medication.DayScheduleModel;
import com.privivio.cura.client.core.domain.medication.DoseAndTimeModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.medication.MedicationDosageUtil;
import com.privivio.cura.client.core.service.fhir.model.DosageInstructionScheduled;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DoubleValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IntegerValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ScheduledDosageViewModel extends AbstractDosageInstructionViewModel<DosageInstructionScheduled> implements PropertyChangeListener {

    /**
     * Fired by every dose cell's and time field's change callback; propertyChange reacts to it,
     * and outside listeners registered through addPropertyChangeListener receive it too.
     */
    private static final String VALUE_UPDATED = "VALUE_UPDATED";
    public static final String SCHEDULE_CHANGED = "SCHEDULE_CHANGED";
    public static final String TIME_ADDED = "TIME_ADDED";

    /**
     * Matches H:MM or HH:MM with hours 0 to 23. isTimeSetAndValid also requires a trimmed length
     * of 5, so "8:00" matches the pattern but is rejected, while "08:00" passes.
     */
    public static final String DOSAGE_TIME_HOUR_PATTERN = "([01]?[0-9]|2[0-3]):[0-5][0-9]";
    public static final int VALID_TIME_LENGTH = 5;
    /**
     * Stored as a cell's dose when its complex checkbox is ticked. getDayScheduleModels accepts
     * any non-null value in complex mode, so this negative marker still becomes a scheduled
     * dosage.
     */
    private static final double COMPLEX_DOSAGE_VALUE = -1;
    private static final Pattern pattern = Pattern.compile(DOSAGE_TIME_HOUR_PATTERN);

    private final ResourceManager resourceManager;
    private final BooleanViewModel isScheduleModel;
    private final boolean isAKTreatment;
    private final List<TimesStringViewModel> scheduleTimeModels;
    private final List<DailyDosageScheduleViewModel> dailyDosageViewModels;
    private final PropertyChangeSupport propertyChangeSupport;
    private final LabelWidgetViewModel dosageScheduleErrorModel;
    private final LabelWidgetViewModel repetitionErrorModel;
    private final IntegerValueWidgetViewModel repetitionLengthModel;
    private final CheckBoxValueWidgetViewModel notRepeatingCheckBoxModel;
    private final LabelWidgetViewModel VkaDosageInstructionRepetitionLabelModel;
    private final boolean isVkaDosageInstruction;
    private final boolean isCreatedManually;
    private final MedicationDosageUtil medicationDosageUtil;
    private final ButtonViewModel addTimesButtonModel;
    private final ButtonViewModel addDayButtonModel;
    private final ComplexDosageCheckboxChangeListener complexDosageCheckboxChangeListener;
    /**
     * Number of the last day in dailyDosageViewModels. addEmptyScheduledDay pre-increments it, so
     * days are numbered from 1 in steps of one.
     */
    private int maxDayNumber;

    /**
     * Placeholder slots for a new instruction; initialViewModelSetup replaces them only when the
     * loaded instruction has timings of its own.
     */
    private static final String[] DEFAULT_TIMINGS = {"08:00", "12:00", "17:00", "22:00"};

    public ScheduledDosageViewModel(ResourceManager resourceManager,
                                    DialogService dialogService,
                                    BooleanViewModel isScheduleModel,
                                    VisibilityAndEnablementViewModel visibilityAndEnablementViewModel,
                                    DeleteDosageInstructionAction<ScheduledDosageViewModel> deleteDosageInstructionAction,
                                    boolean isComplexDosageInstruction,
                                    boolean isAKTreatment,
                                    boolean isVkaDosageInstruction,
                                    boolean isCreatedManually) {
        super(resourceManager, dialogService, visibilityAndEnablementViewModel, deleteDosageInstructionAction, isVkaDosageInstruction && !isCreatedManually);
        this.maxDayNumber = 0;
        this.scheduleTimeModels = new ArrayList<>();
        this.dailyDosageViewModels = new ArrayList<>();
        this.resourceManager = resourceManager;
        this.isScheduleModel = isScheduleModel;
        this.isAKTreatment = isAKTreatment;
        this.complexDosageCheckboxChangeListener = new ComplexDosageCheckboxChangeListener();
        // Complex mode must be set before addInitialTimings below, because every placeholder cell
        // gets its visibility from isComplexDosageInstruction when it is created.
        this.setComplexDosageInstruction(isComplexDosageInstruction);
        propertyChangeSupport = new PropertyChangeSupport(this);
        this.isVkaDosageInstruction = isVkaDosageInstruction;
        this.isCreatedManually = isCreatedManually;

        // Both error labels start hidden; only ensureValid fills and shows them.
        this.dosageScheduleErrorModel = new LabelWidgetViewModel("", new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
        this.repetitionErrorModel = new LabelWidgetViewModel("", new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
        this.addInitialTimings();
        this.medicationDosageUtil = new MedicationDosageUtil(resourceManager);

        this.addTimesButtonModel = new ButtonViewModel(new AddTimesButtonCallback(), new VisibilityAndEnablementViewModel(visibilityAndEnablementViewModel));
        this.addDayButtonModel = new ButtonViewModel(new AddDayButtonCallback(), new VisibilityAndEnablementViewModel(visibilityAndEnablementViewModel));

        this.dosageScheduleErrorModel.setDependentVisibilityAndEnablementViewModel(visibilityAndEnablementViewModel);
        this.repetitionErrorModel.setDependentVisibilityAndEnablementViewModel(visibilityAndEnablementViewModel);

        // The length field starts visible but disabled. RepetitionStateChangedListener enables it
        // once the not-repeating box is unticked.
        this.repetitionLengthModel = new IntegerValueWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_DISABLED));
        this.repetitionLengthModel.setDependentVisibilityAndEnablementViewModel(visibilityAndEnablementViewModel);

        this.notRepeatingCheckBoxModel = new CheckBoxValueWidgetViewModel();
        this.notRepeatingCheckBoxModel.setDependentVisibilityAndEnablementViewModel(visibilityAndEnablementViewModel);

        this.VkaDosageInstructionRepetitionLabelModel = new LabelWidgetViewModel("", new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));

        // Installed after repetitionLengthModel exists, because the callback writes to that field.
        this.notRepeatingCheckBoxModel.setViewModelCallback(new RepetitionStateChangedListener());
    }

    /**
     * Produces a starting grid of four slots by one empty day numbered 1.
     */
    private void addInitialTimings() {
        for (String timing : DEFAULT_TIMINGS) {
            // Create model with initial values
            scheduleTimeModels.add(new TimesStringViewModel(timing));
        }

        addEmptyScheduledDay();
    }

    /**
     * Day numbers come from list position (index + 1). In non-AK treatments, days with no positive
     * or ticked cell are skipped. A cell becomes a dose when it is non-null and positive, when it
     * is non-null in AK treatment, or when it is non-null in complex mode. Example, non-complex
     * and non-AK: day 2 holding [null, 1.5, 0, null] against the default times gives day 2 with
     * one dose of 1.5 at 12:00. A day left with no doses is dropped.
     */
    public List<DayScheduleModel> getDayScheduleModels() {
        List<DayScheduleModel> dayScheduleModels = new ArrayList<>();

        for (int day = 1; day <= dailyDosageViewModels.size(); day++) {
            DailyDosageScheduleViewModel dailyModel = dailyDosageViewModels.get(day - 1);

            if (dailyModel.isEmptyDailySchedule()&& !isAKTreatment)
                continue;

            DayScheduleModel dayModel = new DayScheduleModel(day);
            for (int timeIndex = 0; timeIndex < scheduleTimeModels.size(); timeIndex++) {
                Double doubleValue = dailyModel.get(timeIndex).getValue();
                boolean hasScheduledDosage = (!isComplexDosageInstruction() && doubleValue != null && (doubleValue > 0 || isAKTreatment))
                        || (isComplexDosageInstruction() && doubleValue != null);
                if (hasScheduledDosage) {
                    String time = scheduleTimeModels.get(timeIndex).getValue();
                    DoseAndTimeModel scheduledDosage = new DoseAndTimeModel(time, doubleValue);
                    dayModel.addScheduledDosage(scheduledDosage);
                }
            }
            // AK treatment lets empty days pass the check above, but they are still dropped here
            // unless some cell, such as an entered 0, produced a dose.
            if (dayModel.hasScheduledDosages())
                dayScheduleModels.add(dayModel);
        }
        return dayScheduleModels;
    }

    /**
     * PropertyChangeSupport alone would register the same listener twice and notify it twice. The
     * equals scan here keeps each listener registered only once.
     */
    public void addPropertyChangeListener(PropertyChangeListener propertyChangeListener) {
        boolean foundListener = false;

        for (PropertyChangeListener listener : propertyChangeSupport.getPropertyChangeListeners()) {
            if (listener.equals(propertyChangeListener)) {
                foundListener = true;
                break;
            }
        }
        if (!foundListener)
            propertyChangeSupport.addPropertyChangeListener(propertyChangeListener);
    }

    public void removePropertyChangeListener(PropertyChangeListener propertyChangeListener) {
        propertyChangeSupport.removePropertyChangeListener(propertyChangeListener);
    }

    public ButtonViewModel getAddTimesButtonViewModel() {
        return addTimesButtonModel;
    }

    public ButtonViewModel getAddDayButtonViewModel() {
        return addDayButtonModel;
    }

    public LabelWidgetViewModel getDosageScheduleErrorModel() {
        return dosageScheduleErrorModel;
    }

    public LabelWidgetViewModel getRepetitionErrorModel() {
        return repetitionErrorModel;
    }

    /**
     * Exposes the base class's commonEnablementViewModel, which every complex checkbox also
     * depends on.
     */
    public VisibilityAndEnablementViewModel getScheduleEnablementViewModel() {
        return commonEnablementViewModel;
    }

    public LabelWidgetViewModel getVkaDosageInstructionRepetitionLabelModel() {
        return VkaDosageInstructionRepetitionLabelModel;
    }

    /**
     * Switching complex mode clears every entered dose; see updateComplexValues.
     */
    public void updateComplexDosageCheckboxes(boolean isComplexDosageInstruction) {
        complexDosageCheckboxChangeListener.updateComplexValues(isComplexDosageInstruction);
    }

    @Override
    public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        // Only VALUE_UPDATED is handled. SCHEDULE_CHANGED and TIME_ADDED from the same support
        // pass through untouched.
        if (propertyChangeEvent.getPropertyName().equals(VALUE_UPDATED)) {
            validateTimingHasDose();
        }
    }

    @Override
    protected void initialViewModelSetup() {
        // Setting the not-repeating box runs RepetitionStateChangedListener, which clears and
        // disables the length field when the box is ticked.
        if (dosageInstruction.isRepeating()) {
            repetitionLengthModel.setValue(dosageInstruction.getRepetitionLength());
            notRepeatingCheckBoxModel.setValue(false);
        } else {
            notRepeatingCheckBoxModel.setValue(true);
        }

        // VKA instructions not created manually get a read-only repetition text. The "_repeat" key
        // is used only when the instruction repeats and its end date is outside the current week;
        // otherwise "_no_repeat" is used. Start and end dates become visible but disabled.
        if (isVkaDosageInstruction && !isCreatedManually) {
            final String resourcePrefix = "medication_order_vka_dosage_instruction";
            final String resourceKey = resourcePrefix +
                    ((dosageInstruction.isRepeating() &&
                            !medicationDosageUtil.isDateInCurrentWeek(dosageInstruction.getDosageInstructionEndDate())) ?
                            "_repeat" :
                            "_no_repeat");
            VkaDosageInstructionRepetitionLabelModel.setValueAndChangeVisibility(resourceManager.getResource(resourceKey));

            getStartDateViewModel().setVisibleAndDisabled();
            if (dosageInstruction.getPeriod().getEnd() != null) {
                getEndDateViewModel().setVisibleAndDisabled();
            }
        }

        // When the instruction has no timings, the placeholder grid from the constructor stays in
        // place.
        List<String> timings = dosageInstruction.getAllScheduledTimes();
        // Only update values if there are any timings described by the dosage instruction
        if (timings != null && !timings.isEmpty()) {
            // Clear placeholder values..
            scheduleTimeModels.clear();
            dailyDosageViewModels.clear();
            // Reset so that addEmptyDays counts gaps from day 0 again.
            maxDayNumber = 0;

            // Add the timing slots of the dosage instruction
            for (String time : timings) {
                // dailyDosageViewModels is empty at this point, so this only adds time models; the
                // loop below builds the cells.
                addDosageTimeSlot(time);
            }

            for (DayScheduleModel dayScheduleModel : dosageInstruction.getScheduledDays()) {
                // Gaps are filled with empty days so that list index stays day minus 1. Example:
                // days 1 and 4 are scheduled. After day 1, maxDayNumber is 1, so addEmptyDays(4)
                // adds 4 - 1 - 1 = 2 empty days (2 and 3) before day 4. A day number not above
                // maxDayNumber adds no padding and is still appended.
                int i = dayScheduleModel.getDay();
                addEmptyDays(i);

                DailyDosageScheduleViewModel dailyModel = new DailyDosageScheduleViewModel(i);
                // One cell per timing keeps each day aligned with scheduleTimeModels; times the
                // day does not dose at leave their cell null.
                for (String time : timings) {
                    NotifingDoubleViewModel doubleModel = new NotifingDoubleViewModel();
                    doubleModel.setVisibilityAndEnablementViewModel(VisibilityAndEnablementViewModel.createBasedOnBoolean(true));
                    DoseAndTimeModel doseModelForTime = dayScheduleModel.getDosageForTime(time);
                    if (doseModelForTime != null) {
                        doubleModel.setInitialValue(doseModelForTime.getQuantity());
                    }
                    // In complex mode the checkbox is ticked for each time that has a dose, and
                    // the loaded quantity is kept as the cell value.
                    if (isComplexDosageInstruction() && doseModelForTime != null) {
                        doubleModel.getComplexDosageCheckBoxViewModel().setInitialValue(true);
                    }
                    if (isComplexDosageInstruction()) {
                        updateDosageViewVisibility(true, doubleModel);
                    }
                    dailyModel.add(doubleModel);
                }
                dailyDosageViewModels.add(dailyModel);
                // Tracks the last appended day, for the next padding step and for later
                // addEmptyScheduledDay calls.
                maxDayNumber = dailyModel.day;
            }
            // Pads AK repeating schedules up to a full cycle. Example: with a repetition length of
            // 7 and last day 3, addEmptyDays(8) adds 8 - 3 - 1 = 4 days, numbered 4 to 7.
            if (isAKTreatment && dosageInstruction.isRepeating()) {
                addEmptyDays(dosageInstruction.getRepetitionLength() + 1);
            }

            // Fired only when the grid was rebuilt from timings, so views can redraw it.
            propertyChangeSupport.firePropertyChange(SCHEDULE_CHANGED, null, null);
        }
    }

    /**
     * Adds empty days so that the next appended day gets number currentDayNumber. A zero or
     * negative difference adds nothing.
     */
    private void addEmptyDays(int currentDayNumber) {
        int amountOfDaysToAdd = currentDayNumber - maxDayNumber - 1;
        for (int i = 0; i < amountOfDaysToAdd; i++) {
            addEmptyScheduledDay();
        }
    }

    /**
     * Day schedules are written first, then the repetition. A ticked box means not repeating;
     * otherwise a positive length sets the repetition, a zero or negative length means not
     * repeating, and a null length leaves the instruction's repetition as it was.
     */
    @Override
    protected void updateDosageInstruction() {
        ((DosageInstructionScheduled) dosageInstruction).setDaySchedules(getDayScheduleModels());
        if (notRepeatingCheckBoxModel.isSelected()) {
            dosageInstruction.setIsNotRepeating();
        } else {
            if (repetitionLengthModel.getValue() != null) {
                Integer repeatValue = repetitionLengthModel.getValue();
                if (repeatValue > 0) {
                    dosageInstruction.setRepetitionLength(repeatValue);
                } else {
                    dosageInstruction.setIsNotRepeating();
                }
            }
        }
    }

    @Override
    public boolean ensureValid() {
        if(!isValidationEnabled())
            return true;

        // Every check runs even after one fails, so all error labels are updated in one pass,
        // unlike isValid.
        boolean valid = super.ensureValid();

        boolean timingValid = validateTimingHasDose();
        if (!timingValid) {
            DosageValidationStatus validationStatus = getValidationStatus();
            // The message key comes from the first failing status found by getValidationStatus.
            dosageScheduleErrorModel.setValue(resourceManager.getResource(validationStatus.key));
            dosageScheduleErrorModel.setVisibleAndEnabled();
        } else {
            dosageScheduleErrorModel.setValue(null);
            dosageScheduleErrorModel.setInvisible();
        }
        valid &= timingValid;

        boolean repetitionValid = validateScheduleRepetitionIsSet();
        boolean correctRepetitionValue = validateScheduleRepetitionLength();
        // A missing length is reported before a too-short one, so only one repetition message
        // shows at a time.
        if (!repetitionValid) {
            repetitionErrorModel.setValue(resourceManager.getResource("medication_order_schedule_repetition_length_not_set"));
            repetitionErrorModel.setVisibleAndEnabled();
        } else if (!correctRepetitionValue) {
            repetitionErrorModel.setValue(resourceManager.getResource("medication_order_schedule_repetition_length_too_short"));
            repetitionErrorModel.setVisibleAndEnabled();
        } else {
            repetitionErrorModel.setValue(null);
            repetitionErrorModel.setInvisible();
        }
        valid &= repetitionValid && correctRepetitionValue;
        return valid;
    }

    @Override
    public boolean isValid() {
        // Short-circuits and touches no labels, so it is usable for silent checks.
        return super.isValid() && validateTimingHasDose() && validateScheduleRepetitionIsSet() && validateScheduleRepetitionLength();
    }

    @Override
    protected boolean isSelected() {
        return this.isScheduleModel.getValue();
    }

    @Override
    protected boolean hasConcreteInstructionChanged(DosageInstructionScheduled concreteDosageInstruction) {
        // Repetition state is compared first. Only if it matches are the produced day lists
        // compared position by position.
        boolean hasChanged;
        if (concreteDosageInstruction.isRepeating()) {
            hasChanged = UnsavedChangesFinder.hasModelChanged(false, notRepeatingCheckBoxModel) ||
                    UnsavedChangesFinder.hasModelChanged(concreteDosageInstruction.getRepetitionLength(), repetitionLengthModel);
        } else {
            hasChanged = UnsavedChangesFinder.hasModelChanged(true, notRepeatingCheckBoxModel);
        }
        if (hasChanged)
            return true;

        // getDayScheduleModels drops empty days, so empty days added with the add-day button alone
        // do not count as a change.
        List<DayScheduleModel> currentDaySchedules = getDayScheduleModels();
        List<DayScheduleModel> originalDaySchedules = concreteDosageInstruction.getScheduledDays();

        // Equal sizes are also what keeps originalDaySchedules.get(i) in range in the loop below.
        if (UnsavedChangesFinder.hasValueChanged(originalDaySchedules.size(), currentDaySchedules.size()))
            return true;

        for (int i = 0; i < currentDaySchedules.size(); i++) {
            DayScheduleModel currentDayScheduleModel = currentDaySchedules.get(i);
            DayScheduleModel originalDayScheduleModel = originalDaySchedules.get(i);
            if (currentDayScheduleModel.hasScheduleChanged(originalDayScheduleModel))
                return true;
        }

        return false;
    }

    /**
     * Read-only views. Growth must go through addDosageTimeSlot and addEmptyScheduledDay so that
     * every day keeps one cell per slot.
     */
    public List<TimesStringViewModel> getScheduleTimeModels() {
        return Collections.unmodifiableList(scheduleTimeModels);
    }

    public List<DailyDosageScheduleViewModel> getDailyDosageViewModels() {
        return Collections.unmodifiableList(dailyDosageViewModels);
    }

    public boolean isCreatedManually() {
        return isCreatedManually;
    }

    /**
     * Checks run in order: any days, at least one valid slot time, a valid time for every produced
     * dose, then at least one dose that counts. Example: times "08:00" and "" with a dose of 2
     * only at the blank slot gives one valid time, but that dose's time "" fails the time check,
     * so the result is MISSING_TIME.
     */
    DosageValidationStatus getValidationStatus() {
        if (dailyDosageViewModels.isEmpty())
            return DosageValidationStatus.NO_DAYS;

        if (getValidTimes() < 1)
            return DosageValidationStatus.MISSING_TIMES;

        // At least one dosage should have value
        boolean dosageFound = false;

        List<DayScheduleModel> scheduleModels = getDayScheduleModels();
        for (DayScheduleModel dayScheduleModel : scheduleModels) {
            for (DoseAndTimeModel dosageAtTime : dayScheduleModel.getListOfScheduledDosages()) {
                if (!isTimeSetAndValid(dosageAtTime.getTime()))
                    return DosageValidationStatus.MISSING_TIME;

                // In non-complex AK treatment, zero doses pass getDayScheduleModels but do not
                // count here, so a schedule of only zeros gives NO_VALID_DOSE_FOUND.
                dosageFound |= isComplexDosageInstruction() || dosageAtTime.getQuantity() > 0;
            }
        }

        return dosageFound ? DosageValidationStatus.VALID :
                isComplexDosageInstruction() ?
                        DosageValidationStatus.NO_VALID_COMPLEX_DOSE :
                        DosageValidationStatus.NO_VALID_DOSE_FOUND;
    }

    private int getValidTimes() {
        int validTimes = 0;
        for (TimesStringViewModel time : getScheduleTimeModels()) {
            if (isTimeSetAndValid(time.getValue()))
                validTimes++;
        }
        return validTimes;
    }

    /**
     * A null value would throw here, because both matcher and trim dereference it.
     */
    private boolean isTimeSetAndValid(String value) {
        Matcher matcher = pattern.matcher(value);
        return (value.trim().length() == VALID_TIME_LENGTH && matcher.matches());
    }

    private boolean validateTimingHasDose() {
        // When the schedule option is not selected, this check always passes.
        return isScheduleModel.getValue() ?
                getValidationStatus().isValid() :
                true;
    }

    /**
     * The length must reach at least the last non-empty day. Example: the last filled day is 5 and
     * the length is 3, which is too short. A null length passes here because
     * validateScheduleRepetitionIsSet reports that case.
     */
    private boolean validateScheduleRepetitionLength() {
        return getNotRepeatingCheckBoxModel().isSelected() ||
                repetitionLengthModel.getValue() == null ||
                repetitionLengthModel.getValue() >= getTrimmedNumberOfScheduledDays();
    }

    /**
     * Walks the days from last to first and returns the day field of the first one with a dose;
     * returns 0 when every day is empty.
     */
    private int getTrimmedNumberOfScheduledDays() {
        List<DailyDosageScheduleViewModel> list = new ArrayList(dailyDosageViewModels);
        Collections.reverse(list);
        for (DailyDosageScheduleViewModel model : list) {
            if (!model.isEmptyDailySchedule())
                return model.day;
        }
        return 0;
    }

    private boolean validateScheduleRepetitionIsSet() {
        // Passes when not repeating, or when a positive length has been entered.
        return getNotRepeatingCheckBoxModel().isSelected() ||
                repetitionLengthModel.getValue() != null && repetitionLengthModel.getValue() > 0;
    }

    public IntegerValueWidgetViewModel getRepetitionLengthModel() {
        return repetitionLengthModel;
    }

    public CheckBoxValueWidgetViewModel getNotRepeatingCheckBoxModel() {
        return notRepeatingCheckBoxModel;
    }

    /**
     * Each failing constant carries the resource key for its error message. ensureValid reads the
     * key only on failure, so VALID's empty key is never looked up.
     */
    private enum DosageValidationStatus {
        VALID(""),
        NO_DAYS("medication_order_scheduled_no_days"),
        MISSING_TIME("medication_order_scheduled_missing_time"),
        NO_VALID_DOSE_FOUND("medication_order_scheduled_no_valid_dose_found"),
        NO_VALID_COMPLEX_DOSE("medication_order_scheduled_no_valid_complex_dose_found"),
        MISSING_TIMES("medication_order_scheduled_no_valid_time_found");

        public final String key;

        DosageValidationStatus(String key) {
            this.key = key;
        }

        boolean isValid() {
            return this == VALID;
        }
    }

    private final class AddTimesButtonCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            // Adds a blank slot plus one cell on every existing day, then tells listeners a column
            // was added.
            addDosageTimeSlot("");
            propertyChangeSupport.firePropertyChange(TIME_ADDED, null, null);
        }
    }

    private final class AddDayButtonCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            // Appends day maxDayNumber + 1 with one cell per slot.
            addEmptyScheduledDay();
            propertyChangeSupport.firePropertyChange(SCHEDULE_CHANGED, null, null);
        }
    }

    private final class RepetitionStateChangedListener implements ValueViewModelChangeListener<Boolean> {
        @Override
        public void valueChanged(Boolean oldValue, Boolean newValue) {
            // Ticking clears and disables the length. Unticking only re-enables the field and
            // leaves it null until a value is entered.
            if (notRepeatingCheckBoxModel.isSelected()) {
                repetitionLengthModel.setValue(null);
                repetitionLengthModel.setVisibleAndDisabled();
            } else {
                repetitionLengthModel.setVisibleAndEnabled();
            }
        }
    }

    /**
     * Keeps the grid aligned: each existing day gets one new cell at the new slot's index, shown
     * to match the current mode.
     */
    void addDosageTimeSlot(String timeString) {
        scheduleTimeModels.add(new TimesStringViewModel(timeString));
        for (DailyDosageScheduleViewModel dailyModel : dailyDosageViewModels) {
            NotifingDoubleViewModel doubleModel = new NotifingDoubleViewModel();
            doubleModel.setVisibilityAndEnablementViewModel(VisibilityAndEnablementViewModel.createBasedOnBoolean(true));
            dailyModel.add(doubleModel);
            updateDosageViewVisibility(isComplexDosageInstruction(), doubleModel);
        }
    }

    void addEmptyScheduledDay() {
        // The pre-increment claims the next day number before the day is built.
        DailyDosageScheduleViewModel dailyViewModels = new DailyDosageScheduleViewModel(++maxDayNumber);
        for (int i = 0; i < scheduleTimeModels.size(); ++i) {
            NotifingDoubleViewModel doubleModel = new NotifingDoubleViewModel();
            doubleModel.setVisibilityAndEnablementViewModel(VisibilityAndEnablementViewModel.createBasedOnBoolean(true));
            dailyViewModels.add(doubleModel);
            updateDosageViewVisibility(isComplexDosageInstruction(), doubleModel);
        }
        dailyDosageViewModels.add(dailyViewModels);
    }

    /**
     * Complex mode hides the number and shows the checkbox; normal mode does the reverse.
     */
    private void updateDosageViewVisibility(boolean isComplex, NotifingDoubleViewModel doubleModel) {
        if (isComplex) {
            doubleModel.setGone();
            doubleModel.complexDosageCheckBoxViewModel.setVisibleAndEnabled();
        } else {
            doubleModel.setVisibleAndEnabled();
            doubleModel.complexDosageCheckBoxViewModel.setGone();
        }
    }

    /**
     * Dose cell that forwards every value change as VALUE_UPDATED and owns its own complex
     * checkbox, whose enablement follows commonEnablementViewModel.
     */
    public final class NotifingDoubleViewModel extends DoubleValueWidgetViewModel {

        private final CheckBoxValueWidgetViewModel complexDosageCheckBoxViewModel;

        public NotifingDoubleViewModel() {
            super();
            this.complexDosageCheckBoxViewModel = new CheckBoxValueWidgetViewModel(VisibilityAndEnablementViewModel.createBasedOnBoolean(false));
            this.setViewModelCallback(new ValueViewModelChangeListener<Double>(){
                @Override
                public void valueChanged(Double oldValue, Double newValue) {
                    propertyChangeSupport.firePropertyChange(VALUE_UPDATED, oldValue, newValue);
                }
            });
            this.complexDosageCheckBoxViewModel.setViewModelCallback(new ComplexTimeslotDosageCheckboxChangeListener(this));
            this.complexDosageCheckBoxViewModel.setDependentVisibilityAndEnablementViewModel(commonEnablementViewModel);
        }

        public CheckBoxValueWidgetViewModel getComplexDosageCheckBoxViewModel() {
            return this.complexDosageCheckBoxViewModel;
        }

    }

    /**
     * Ticking a slot's checkbox sets its cell to the marker; unticking sets it to null.
     */
    private final class ComplexTimeslotDosageCheckboxChangeListener implements ValueViewModelChangeListener<Boolean> {

        private NotifingDoubleViewModel doubleViewModel;

        public ComplexTimeslotDosageCheckboxChangeListener(NotifingDoubleViewModel doubleViewModel) {
            this.doubleViewModel = doubleViewModel;
        }

        @Override
        public void valueChanged(Boolean oldValue, Boolean newValue) {
            boolean isSelected = newValue;
            this.doubleViewModel.setValue(isSelected ? COMPLEX_DOSAGE_VALUE : null);
        }
    }

    /**
     * Mode switch: every cell value is cleared. Checkboxes are unticked only when leaving complex
     * mode; entering it keeps their state while their values become null.
     */
    public final class ComplexDosageCheckboxChangeListener implements ValueViewModelChangeListener<Boolean> {

        @Override
        public void valueChanged(Boolean oldValue, Boolean newValue) {
            boolean isSelected = newValue;
            updateComplexValues(isSelected);
        }

        public void updateComplexValues(boolean isSelected) {
            setComplexDosageInstruction(isSelected);
            for (DailyDosageScheduleViewModel dailyModel : dailyDosageViewModels) {
                for (NotifingDoubleViewModel doubleModel : dailyModel) {
                    doubleModel.setValue(null);
                    if (!isSelected)
                        doubleModel.getComplexDosageCheckBoxViewModel().setValue(false);

                    updateDosageViewVisibility(isSelected, doubleModel);
                }
            }
        }
    }

    /**
     * One day of the grid: a list of dose cells indexed like scheduleTimeModels, plus a fixed day
     * number.
     */
    public static final class DailyDosageScheduleViewModel extends ArrayList<NotifingDoubleViewModel> {
        public final int day;

        public DailyDosageScheduleViewModel(int day) {
            super();
            this.day = day;
        }

        public boolean isEmptyDailySchedule() {
            for (NotifingDoubleViewModel doubleModel : this) {

                // A cell counts when its box is unticked and its value is positive, or when its
                // box is ticked and it has any value. So a ticked -1 counts, and an unticked 0
                // does not.
                boolean valueFound = (
                        !doubleModel.getComplexDosageCheckBoxViewModel().getValue() &&
                                doubleModel.hasValue() &&
                                doubleModel.getValue() > 0)
                        ||
                        (doubleModel.getComplexDosageCheckBoxViewModel().getValue() &&
                                doubleModel.hasValue());

                if (valueFound)
                    return false;
            }
            return true;
        }
    }

    /**
     * Time field whose edit callback re-enables the add-times button, then disables it again if
     * any slot is blank, so only one blank slot can be pending.
     */
    public final class TimesStringViewModel extends TextValueWidgetViewModel {
        public TimesStringViewModel(String timeString) {
            super(timeString);
            this.setViewModelCallback(new ValueViewModelChangeListener<String>() {
                @Override
                public void valueChanged(String oldValue, String newValue) {
                    addTimesButtonModel.setVisibleAndEnabled();
                    for (TextValueWidgetViewModel timeModel : scheduleTimeModels) {
                        if (timeModel.getValue().equals("")) {
                            addTimesButtonModel.setVisibleAndDisabled();
                        }
                        // A time equal to another slot's non-blank value is reverted to oldValue.
                        // Otherwise VALUE_UPDATED fires inside the loop, once for each slot
                        // checked that is not a duplicate match.
                        if (timeModel.getValue().equals(newValue) && !TimesStringViewModel.this.equals(timeModel) && !newValue.equals("")) {
                            TimesStringViewModel.this.setValue(oldValue);
                        } else {
                            propertyChangeSupport.firePropertyChange(VALUE_UPDATED, oldValue, newValue);
                        }
                    }
                }
            });
        }
    }
}
