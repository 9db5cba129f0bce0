/*
 * Edits an activity amount that is entered either as a day/evening/night split, handled by an
 * ActivityAmountMultipleViewModel, or as one twenty-four-hour amount, handled by a second
 * ActivityAmountTypeItemViewModel. Two radio buttons in a mutually exclusive group pick the mode,
 * and a change listener switches the view switcher between the main and the alternative view. One
 * label validation model checks only the child that is selected. It is re-checked when either
 * radio button changes or when the twenty-four-hour value changes. Saving saves both children and
 * then clears the one not selected. The initial radio selection is kept to detect unsaved changes
 * and is carried through getExtraViewState and setExtraViewState.
 */
package com.privivio.cura.client.component.activities.amounts;

import com.privivio.cura.client.core.domain.activity.DurationDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.viewmodel.MutuallyExclusiveBooleanViewModels;
import com.privivio.cura.client.core.util.viewmodel.MutuallyExclusiveChangeListener;
import com.privivio.cura.client.core.util.viewmodel.ValidationViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.ViewSwitcherViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.RadioButtonValueWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivityAmountDayEveningNight24HoursItemViewModel extends ActivityAmountTypeItemViewModel {

    private final RadioButtonValueWidgetViewModel dayEveningNightRadioButtonModel = new RadioButtonValueWidgetViewModel();

    private final RadioButtonValueWidgetViewModel twentyFourHoursRadioButtonModel = new RadioButtonValueWidgetViewModel();

    // Switches between the day/evening/night view and the twenty four hours view
    private final ViewSwitcherViewModel dayEveningNight24HoursViewSwitcher = new ViewSwitcherViewModel();

    /**
     * Holds the day/evening/night amounts; it is shown as the main view.
     */
    private final ActivityAmountMultipleViewModel multipleViewModel;
    /**
     * Holds the single twenty-four-hour amount; it is shown as the alternative view.
     */
    private final ActivityAmountTypeItemViewModel twentyFourHoursViewModel;

    private VisibilityAndEnablementViewModel amountTypeRadiobuttonsVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);

    private LabelWidgetViewModel validationViewModel = new LabelWidgetViewModel();

    /**
     * Record the radio state right after preselection, or the state restored from a saved view
     * state, and serve as the baseline for hasUnsavedChanges.
     */
    private boolean dayEveningNightInitialySelected;
    private boolean twentyFourHoursInitialySelected;

    protected ActivityAmountDayEveningNight24HoursItemViewModel(ResourceManager resourceManager, ActivityAmountMultipleViewModel multipleViewModel, ActivityAmountTypeItemViewModel twentyFourHoursViewModel, Boolean isNew) {
        super(resourceManager);
        this.multipleViewModel = multipleViewModel;
        this.twentyFourHoursViewModel = twentyFourHoursViewModel;
        // Listeners are added before the radio preselection, so the preselection itself fires the
        // view switcher listener and the validation checker.
        setupValidationCheckers();
        setAmountTypeRadiobuttonsSelection(isNew);
        // Read after preselection, so these flags hold the preselected mode rather than the
        // buttons' default values.
        dayEveningNightInitialySelected = dayEveningNightRadioButtonModel.getValue();
        twentyFourHoursInitialySelected = twentyFourHoursRadioButtonModel.getValue();
        validationViewModel.setViewModelCallbacks(getMultipleAmountValidator(resourceManager));
    }

    /**
     * Both children get the same valid durations; the day/evening/night child is built from
     * amountTypes with the simple item creator, and the twenty-four-hour child from the single
     * amountTypeROT.
     */
    public static ActivityAmountDayEveningNight24HoursItemViewModel createWithSimpleRateItems(ResourceManager resourceManager,
                                                                                             List<CuraAmountType> amountTypes, List<DurationDTO> validDurations, CuraAmountType amountTypeROT, Boolean isNew) {
        ActivityAmountMultipleViewModel multipleViewModel = new ActivityAmountMultipleViewModel(resourceManager, amountTypes, validDurations,
                MultipleAmountsViewModelUtil.viewModelCreatorForSimpleItems(resourceManager), isNew);
        ActivityAmountTypeItemViewModel createdActivityAmountViewModel = new ActivityAmountTypeItemViewModel(resourceManager, amountTypeROT, validDurations);
        return new ActivityAmountDayEveningNight24HoursItemViewModel(resourceManager, multipleViewModel, createdActivityAmountViewModel, isNew);
    }

    /**
     * Each call creates a separate listener instance, and all three re-run the same validation.
     */
    private void setupValidationCheckers() {
        dayEveningNightRadioButtonModel.getValueViewModel().addPropertyChangeListener(getDayEveningNightValidationChecker());
        twentyFourHoursRadioButtonModel.getValueViewModel().addPropertyChangeListener(getDayEveningNightValidationChecker());
        twentyFourHoursViewModel.getActivityAmountValueViewModel().getValueViewModel().addPropertyChangeListener(getDayEveningNightValidationChecker());
    }

    private PropertyChangeListener getDayEveningNightValidationChecker() {
        return new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                validationViewModel.ensureValid();
            }
        };
    }

    private ValueViewModelValidator getMultipleAmountValidator(ResourceManager resourceManager) {
        // Valid exactly when the selected child's single validation model is valid; if neither
        // radio button is selected it throws IllegalStateException.
        return new ValueViewModelMandatoryNotNull<String>(resourceManager, "create_activity_incorrect_amount") {
            @Override
            public boolean isValid(String value) {
                if (dayEveningNightRadioButtonModel.getValue()) {
                    return Iterables.getOnlyElement(multipleViewModel.getAmountTypeFieldsValidationViewModels()).isValid();
                } else if (twentyFourHoursRadioButtonModel.getValue()) {
                    return Iterables.getOnlyElement(twentyFourHoursViewModel.getAmountTypeFieldsValidationViewModels()).isValid();
                } else {
                    throw new IllegalStateException("No day/evening/night or twenty four hours amount have been selected.");
                }
            }
        };
    }

    private void setAmountTypeRadiobuttonsSelection(Boolean isNew) {
        amountTypeRadiobuttonsVisibilityModel.setVisibleAndEnabled();
        addSelectionListeners();
        setRadioButtonPreselection(isNew);
    }

    private void addSelectionListeners() {
        MutuallyExclusiveBooleanViewModels.group(dayEveningNightRadioButtonModel,twentyFourHoursRadioButtonModel)
                .addMutuallyExclusiveChangeListener(new AmountTypesMutuallyExclusiveChangeListener());
    }

    private void setRadioButtonPreselection(Boolean isNew) {
        // Checking for null before the comparison with zero avoids unboxing a null value. For
        // example, with isNew false, a twenty-four-hour value of 8 and a day/evening/night sum of
        // 0, twenty-four hours is chosen. With a sum of 3, or when isNew is true,
        // day/evening/night is chosen.
        if (isNew || twentyFourHoursViewModel.getActivityAmountValueViewModel().getValue() == null || twentyFourHoursViewModel.getActivityAmountValueViewModel().getValue() <= 0 || multipleViewModel.getAmountSum() > 0) {
            dayEveningNightRadioButtonModel.setValue(true);
        } else {
            twentyFourHoursRadioButtonModel.setValue(true);
        }
    }

    @Override
    public List<CuraAmountType> viewModelToModel() {
        // Combines both children's amounts whatever the radio selection is, with the
        // day/evening/night amounts first.
        List<CuraAmountType> amountTypes = new ArrayList<>();
        amountTypes.addAll(multipleViewModel.viewModelToModel());
        amountTypes.addAll(twentyFourHoursViewModel.viewModelToModel());
        return amountTypes;
    }

    @Override
    public List<CuraAmountType> saveAmounts() {
        // Both children save first. Then the result of the unselected child is replaced by what
        // its clearAmount returns, so with day/evening/night selected the twenty-four-hour part of
        // the result comes from clearAmount.
        List<CuraAmountType> twentyFourHoursValues = twentyFourHoursViewModel.saveAmounts();
        List<CuraAmountType> multipleValues = multipleViewModel.saveAmounts();

        List<CuraAmountType> result = new ArrayList<>();
        if (dayEveningNightRadioButtonModel.getValue()) {
            twentyFourHoursValues = twentyFourHoursViewModel.clearAmount();
        } else {
            multipleValues = multipleViewModel.clearAmount();
        }
        // Result order is day/evening/night amounts followed by the twenty-four-hour amounts.
        result.addAll(multipleValues);
        result.addAll(twentyFourHoursValues);
        return result;
    }

    @Override
    public boolean hasUnsavedChanges() {
        // True when either radio button differs from its recorded initial state.
        boolean changedRadiobutton =dayEveningNightInitialySelected != dayEveningNightRadioButtonModel.getValue()
                | twentyFourHoursInitialySelected != twentyFourHoursRadioButtonModel.getValue();

        // The baseline string comes from the original amounts of whichever child is selected now.
        String loadedOriginalValue = getOriginalAmountString(twentyFourHoursRadioButtonModel.getValue() ? twentyFourHoursViewModel.getOriginalAmountTypes() : multipleViewModel.getOriginalAmountTypes());

        int amount = 0;
        // A null or non-positive twenty-four-hour value, or day/evening/night being selected,
        // falls back to the day/evening/night sum string. For example, with twenty-four hours
        // selected, a value of 5 and an original of "5", the value counts as unchanged.
        if (twentyFourHoursRadioButtonModel.getValue() && twentyFourHoursViewModel.getActivityAmountValueViewModel().getValue() != null) {
            amount = twentyFourHoursViewModel.getActivityAmountValueViewModel().getValue();
        }
        String enteredValue = amount > 0 ? String.valueOf(amount) : multipleViewModel.getAmountSumString();

        boolean changedValue = !loadedOriginalValue.equals(enteredValue);

        return changedRadiobutton | changedValue;
    }

    public VisibilityAndEnablementViewModel getAmountTypeRadiobuttonsVisibilityModel() {
        return amountTypeRadiobuttonsVisibilityModel;
    }

    public RadioButtonValueWidgetViewModel getDayEveningNightRadioButtonModel() {
        return dayEveningNightRadioButtonModel;
    }

    public RadioButtonValueWidgetViewModel getTwentyFourHoursRadioButtonModel() {
        return twentyFourHoursRadioButtonModel;
    }

    public ViewSwitcherViewModel getDayEveningNight24HoursViewSwitcher() {
        return dayEveningNight24HoursViewSwitcher;
    }

    public ActivityAmountMultipleViewModel getMultipleViewModel() {
        return multipleViewModel;
    }

    public ActivityAmountTypeItemViewModel getTwentyFourHoursViewModel() {
        return twentyFourHoursViewModel;
    }

    /**
     * Day/evening/night selected maps to MAIN_VIEW; any other state maps to ALTERNATIVE_VIEW.
     */
    private class AmountTypesMutuallyExclusiveChangeListener implements MutuallyExclusiveChangeListener {
        @Override
        public void selectionChanged() {
            if (dayEveningNightRadioButtonModel.getValue()) {
                dayEveningNight24HoursViewSwitcher.setValue(ViewSwitcherViewModel.ViewType.MAIN_VIEW);
            } else {
                dayEveningNight24HoursViewSwitcher.setValue(ViewSwitcherViewModel.ViewType.ALTERNATIVE_VIEW);
            }
        }
    }

    @Override
    public List<ValidationViewModel> getAmountTypeFieldsValidationViewModels() {
        // Always exposes exactly one entry, which covers whichever mode is selected.
        return Collections.singletonList((ValidationViewModel) validationViewModel);
    }

    /**
     * Serializable snapshot of the radio state plus the day/evening/night child's own view state;
     * the current-selection flags must be non-null because setExtraViewState unboxes them.
     */
    public static final class AmountDayEveningNight24HoursRadioButtonsState implements Serializable {

        private final Boolean dayEveningNightInitialySelected;
        private final Boolean twentyFourHoursInitialySelected;
        private final Boolean dayEveningNightCurrentlySelected;
        private final Boolean twentyFourHoursCurrentlySelected;
        private final Serializable dayEveningNightExtraViewState;

        public AmountDayEveningNight24HoursRadioButtonsState(Boolean dayEveningNightInitialySelected, Boolean twentyFourHoursInitialySelected, Boolean dayEveningNightCurrentlySelected, Boolean twentyFourHoursCurrentlySelected, Serializable dayEveningNightExtraViewState) {
            this.dayEveningNightInitialySelected = dayEveningNightInitialySelected;
            this.twentyFourHoursInitialySelected = twentyFourHoursInitialySelected;
            this.dayEveningNightCurrentlySelected = dayEveningNightCurrentlySelected;
            this.twentyFourHoursCurrentlySelected = twentyFourHoursCurrentlySelected;
            this.dayEveningNightExtraViewState = dayEveningNightExtraViewState;
        }
    }

    @Override
    public Serializable getExtraViewState() {
        // Only the day/evening/night child's extra view state is nested in the snapshot.
        return new AmountDayEveningNight24HoursRadioButtonsState(dayEveningNightInitialySelected, twentyFourHoursInitialySelected, dayEveningNightRadioButtonModel.getValue(), twentyFourHoursRadioButtonModel.getValue(), multipleViewModel.getExtraViewState());
    }

    @Override
    public void setExtraViewState(Serializable viewState) {
        // Throws ClassCastException for any other state type.
        AmountDayEveningNight24HoursRadioButtonsState extraViewState = (AmountDayEveningNight24HoursRadioButtonsState)viewState;

        dayEveningNightInitialySelected = extraViewState.dayEveningNightInitialySelected;
        twentyFourHoursInitialySelected = extraViewState.twentyFourHoursInitialySelected;

        // If both current flags are false, neither button is set, and the selection made in the
        // constructor stays.
        if (extraViewState.dayEveningNightCurrentlySelected) {
            dayEveningNightRadioButtonModel.setValue(true);
        } else if (extraViewState.twentyFourHoursCurrentlySelected) {
            twentyFourHoursRadioButtonModel.setValue(true);
        }

        // The nested child state is restored after the radio buttons have been set.
        multipleViewModel.setExtraViewState(extraViewState.dayEveningNightExtraViewState);
    }
}
