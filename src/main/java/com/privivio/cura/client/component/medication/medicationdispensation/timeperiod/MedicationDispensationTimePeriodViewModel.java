/*
 * Keeps a dispensing period's start date, end date and quick-period combobox in step. Picking a
 * quick period sets the end date from the start date, and editing either date recomputes which
 * quick period, if any, matches their span. Property change listeners on the three value view
 * models drive this, and the isInitializing flag mutes them while setPeriod loads a stored period.
 * A date change notifies the TimePeriodChangeListener only when the end is after the start and the
 * start is not before today.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.timeperiod;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseDateUtil;
import com.privivio.cura.client.core.service.fhir.model.PeriodModel;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModelHelper;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValidationViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.EndDateNotBeforeStartDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class MedicationDispensationTimePeriodViewModel {

    private final DatePickerWidgetViewModel startDateModel;
    private final DatePickerWidgetViewModel endDateModel;
    /**
     * Private enablement for the start date picker alone, so disableStartDateModel can lock the
     * start date while the end date and combobox keep following the shared model.
     */
    private final VisibilityAndEnablementViewModel startDateEnablementViewModel;
    private final ComboboxViewModel<MedicationDispenseQuickPeriods> dispensePeriodModel;
    private final TimePeriodChangeListener listener;
    private final ReadOnlyViewModel readOnlyModel;
    private final ResourceManager resourceManager;
    /**
     * True only while setPeriod writes loaded values; the listeners return early while it is set,
     * so loading neither rewrites the end date nor notifies the listener.
     */
    private boolean isInitializing;

    public MedicationDispensationTimePeriodViewModel(ResourceManager resourceManager, TimePeriodChangeListener listener,
            VisibilityAndEnablementViewModel visibilityAndEnablementViewModel, ReadOnlyViewModel readOnlyModel) {
        this.resourceManager = resourceManager;
        this.listener = listener;
        this.readOnlyModel = readOnlyModel;

        startDateEnablementViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
        // Chained to the caller's model, so this model is layered over the shared state rather
        // than replacing it.
        startDateEnablementViewModel.setDependentModel(visibilityAndEnablementViewModel);

        startDateModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY, startDateEnablementViewModel);
        // The start date is mandatory and, unless read-only, must not be before today.
        startDateModel.setViewModelCallbacks(
                new ValueViewModelMandatoryNotNull<>(resourceManager, "medicationdispense_missing_start_date"),
                new StartDateIsNotInPastValidator());

        endDateModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY, visibilityAndEnablementViewModel);
        // The end date is checked against the start date's view model, which is why it is
        // registered below as depending on the start date.
        endDateModel.setViewModelCallbacks(new ValueViewModelMandatoryNotNull<>(resourceManager, "medicationdispense_missing_end_date"),
                new EndDateNotBeforeStartDateValidation(resourceManager, startDateModel.getDateViewModel()));

        startDateModel.addDependingViewModel(endDateModel);
        // Set processingDependingModels=true so validation will be called on other depending view models eg. endDate
        startDateModel.getValueViewModel()
                .setTriggerProccesingDependingModels(true);

        // The values include null, so the combobox can show no selection when the dates match no
        // quick period.
        dispensePeriodModel = new MedicationDispenseQuickPeriodComboBoxViewModel(
                ComboboxViewModelHelper.getValuesIncludingNull(MedicationDispenseQuickPeriods.class), visibilityAndEnablementViewModel);

        // Both date listeners share checkAndHandleStartOrEndDateChange, while the combobox
        // listener pushes its choice into the end date, which then fires the end date listener.
        startDateModel.getValueViewModel()
                .addPropertyChangeListener(new StartDatePropertyChangeListener());
        endDateModel.getValueViewModel()
                .addPropertyChangeListener(new EndDatePropertyChangeListener());
        dispensePeriodModel.getValueViewModel()
                .addPropertyChangeListener(new DispensePeriodPropertyChangeListener());

    }

    public DatePickerWidgetViewModel getStartDateModel() {
        return startDateModel;
    }

    public DatePickerWidgetViewModel getEndDateModel() {
        return endDateModel;
    }

    /**
     * Start and end may be null, and then the combobox is cleared. Because the flag mutes the
     * listeners during the writes, the combobox is synced once by hand.
     */
    public void setPeriod(PeriodModel periodModel) {
        isInitializing = true;

        startDateModel.setValue(periodModel.getStart());
        endDateModel.setValue(periodModel.getEnd());
        updateDispensePeriodSelectionFromStartEndModels();

        isInitializing = false;
    }

    /**
     * Callers and isEndAfterStart get the date after MedicationDispenseDateUtil alignment, not the
     * raw picker value.
     */
    public Date getStartDate() {
        return MedicationDispenseDateUtil.createAlignedStartDate(startDateModel.getDate());
    }

    public Date getEndDate() {
        return MedicationDispenseDateUtil.createAlignedEndDate(endDateModel.getDate());
    }

    public ComboboxViewModel<MedicationDispenseQuickPeriods> getDispensePeriodComboBoxModel() {
        return dispensePeriodModel;
    }

    public void disableStartDateModel() {
        startDateEnablementViewModel.setEnablement(false);
    }

    /**
     * Today is aligned before comparing; isSameDay accepts any time on today's date and after
     * accepts any later instant. Expects a non-null date.
     */
    private boolean notEarlierThanToday(Date date) {
        Date toDay = DateUtil.createAlignedDate(new Date());
        return DateUtil.isSameDay(date, toDay) || date.after(toDay);
    }

    /**
     * An empty start counts as valid here, because the mandatory validator reports a missing
     * value.
     */
    private boolean isStartTodayOrLater() {
        if (startDateModel.getDate() != null) {
            return notEarlierThanToday(startDateModel.getDate());
        }

        return true;
    }

    /**
     * The comparison is strict on aligned dates, so an equal start and end count as not after. It
     * returns true when either date is missing.
     */
    private boolean isEndAfterStart() {
        Date endDate = getEndDate();
        Date startDate = getStartDate();
        if (endDate != null && startDate != null) {
            return endDate.after(startDate);
        }

        return true;
    }

    /**
     * A missing start is filled with an aligned today first, because the end date is computed from
     * it. Choosing the empty (null) entry leaves the end date unchanged.
     */
    private void updateEndDateFromPeriodSelection() {
        MedicationDispenseQuickPeriods selectedPeriod = dispensePeriodModel.getSelectedValue();
        if (startDateModel.getValueViewModel()
                .getValue() == null) {
            startDateModel.getValueViewModel()
                    .setValue(MedicationDispenseDateUtil.createAlignedStartDate(new Date()));
        }

        if (selectedPeriod != null) {
            Date endDate = MedicationDispenseDateUtil.createAlignedEndDateFromStartDate(startDateModel.getDateViewModel()
                    .getValue(), selectedPeriod
                            .getDays());

            endDateModel.getValueViewModel()
                    .setValue(endDate);
        }
    }

    /**
     * Uses the raw dates. If either is missing, the end is not after the start, or no period has
     * that many days, the selection is cleared to null.
     */
    private void updateDispensePeriodSelectionFromStartEndModels() {
        if (startDateModel.getValueViewModel()
                .getValue() != null && endDateModel.getValueViewModel()
                        .getValue() != null && isEndAfterStart()) {
            int days = MedicationDispenseDateUtil.getPeriodLength(startDateModel.getValueViewModel()
                    .getValue(), endDateModel.getValueViewModel()
                            .getValue());

            // For example, a span that getPeriodLength reports as 14 selects TWO_WEEKS, while 10
            // matches nothing and clears the selection.
            dispensePeriodModel.setSelectedValue(getPeriodQuick(days));
        } else {
            dispensePeriodModel.setSelectedValue(null);
        }
    }

    private MedicationDispenseQuickPeriods getPeriodQuick(int days) {
        for (MedicationDispenseQuickPeriods period : MedicationDispenseQuickPeriods.values()) {
            if (period.getDays() == days) {
                return period;
            }
        }

        return null;
    }

    private void checkAndHandleStartOrEndDateChange(PropertyChangeEvent evt) {
        if (isInitializing) {
            return;
        }

        // The combobox is synced before the listener is told, so a notified listener sees a
        // matching selection.
        if (hasValueChanged(evt)) {
            updateDispensePeriodSelectionFromStartEndModels();
            handleStartEndChanged();
        }
    }

    private void handleStartEndChanged() {
        if (isEndAfterStart() && isStartTodayOrLater()) {
            listener.startEndChanged();
        }
    }

    /**
     * Old and new values are compared null-safely, so re-setting an equal value, such as an
     * unchanged recomputed selection, starts no further round of updates.
     */
    private static boolean hasValueChanged(PropertyChangeEvent evt) {
        return "VALUE_CHANGED".equals(evt.getPropertyName()) && !Objects.equals(evt.getNewValue(), evt.getOldValue());
    }

    /**
     * Only the two date pickers are validated on save; the combobox has no validators.
     */
    public List<ValidationViewModel> getModelsToValidateOnSave() {
        return Arrays.asList(startDateModel, endDateModel);
    }

    /**
     * Guarded because setPeriod sets the combobox directly, and that must not overwrite the loaded
     * end date.
     */
    private class DispensePeriodPropertyChangeListener implements PropertyChangeListener {

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            if (isInitializing) {
                return;
            }

            if (hasValueChanged(evt)) {
                updateEndDateFromPeriodSelection();
            }
        }
    }

    private class EndDatePropertyChangeListener implements PropertyChangeListener {

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            checkAndHandleStartOrEndDateChange(evt);
        }

    }

    private class StartDatePropertyChangeListener implements PropertyChangeListener {

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            checkAndHandleStartOrEndDateChange(evt);
        }

    }

    private class MedicationDispenseQuickPeriodComboBoxViewModel extends ComboboxViewModel<MedicationDispenseQuickPeriods> {

        public MedicationDispenseQuickPeriodComboBoxViewModel(List<MedicationDispenseQuickPeriods> list,
                VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
            super(list, visibilityAndEnablementViewModel);
        }

        @Override
        public String translateComboboxValueToDisplayText(MedicationDispenseQuickPeriods comboboxValue) {
            return comboboxValue.getMedicationDispenseQuickPeriodPresentation(resourceManager);
        }
    }

    /**
     * Ignores the passed value and judges the start date model's current date. In read-only mode
     * it always passes, so a past start date shows no error.
     */
    private class StartDateIsNotInPastValidator implements ValueViewModelValidator<Date> {

        @Override
        public String getErrorText() {
            return resourceManager.getResource("medicationdispense_start_date_not_erlier_than_today");
        }

        @Override
        public boolean isValid(Date value) {
            return readOnlyModel.isReadOnly() || isStartTodayOrLater();
        }

    }

}
