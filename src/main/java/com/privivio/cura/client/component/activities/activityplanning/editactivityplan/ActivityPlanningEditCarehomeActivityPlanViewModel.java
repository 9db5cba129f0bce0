/*
 * Backs the screen for editing a care-home activity plan. On top of the inherited edit flow it
 * adds a first-delivery start date and an optional user-specified time of day. When a feature
 * setting and the plan allow it, it also adds a performer chosen from a list of organizations.
 * Loading runs loadDataForEdit, which decides whether performer selection applies and gathers the
 * candidates, and then modelToViewModel, which fills the widgets, attaches change listeners and
 * runs them once. viewModelToModel writes the widgets back to the plan, and the extra view state
 * carries the performer data when the view is recreated.
 */
package com.privivio.cura.client.component.activities.activityplanning.editactivityplan;

import ca.uhn.fhir.model.dstu2.valueset.UnitsOfTimeEnum;

import com.privivio.cura.client.component.organizations.OrganizationSearchViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityAmountService;
import com.privivio.cura.client.core.service.fhir.ActivityPlanningService;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity.ActivityPlan;
import com.privivio.cura.client.core.service.fhir.model.activity.InternalPlanningValidator;
import com.privivio.cura.client.core.util.ActivityPlanningDialogService;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.valuesets.TimeSpecificationSource;
import com.privivio.cura.services.shared.configuration.featureconfiguration.FeatureConfiguration;
import com.privivio.cura.services.shared.configuration.featureconfiguration.SettingPerformerForInternalPlanningConfiguration;
import com.privivio.cura.services.shared.shielding.providers.FeatureConfigurationProviderException;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.text.ParseException;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Adds care-home rules to the generic plan editor; the start-date and performer widgets are
 * validated together with the weekday text through actionButtonModel.
 */
public class ActivityPlanningEditCarehomeActivityPlanViewModel extends ActivityPlanningEditActivityPlanViewModel {

    /**
     * Date-only picker for the first delivery date; its value is aligned with
     * DateUtil.createAlignedDate before it is validated or saved.
     */
    private final DatePickerWidgetViewModel startDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY);
    /**
     * Time-only picker; a non-null value makes the saved plan USER_SPECIFIED, with equal start and
     * end times.
     */
    private final DatePickerWidgetViewModel specificTimeViewModel = new DatePickerWidgetViewModel(DateUtil.TIME_ONLY);
    /**
     * Starts invisible and is switched by OnStartDateEnableListener; viewModelToModel reads it to
     * decide whether the start date is kept or cleared.
     */
    private final VisibilityAndEnablementViewModel startDateVisibility = new VisibilityAndEnablementViewModel(
            VisibilityAndEnablement.INVISIBLE);
    private final OrganizationSearchViewModel performerViewModel;
    /**
     * Candidate performers; stays empty until loadDataForEdit or setExtraViewState fills it.
     */
    private List<CuraOrganization> childOrganizations = Collections.emptyList();
    /**
     * Initial selection for the performer widget; it is set from the plan's supplier on load and
     * from the widget on save.
     */
    private CuraOrganization selectedPerformer;

    /**
     * True only when the feature setting is on and the plan is for internal planning; it gates the
     * performer widget, its mandatory validation and its change check.
     */
    private boolean isPerformerForInternalPlanningEnabled = false;

    private OrganizationService organizationService;
    private FeatureConfigurationService featureConfigurationService;

    @Inject
    public ActivityPlanningEditCarehomeActivityPlanViewModel(ActivityPlanningService planningService,
            CuraBus bus,
            ActivityPlanningDialogService dialogService,
            ActivityService activityService,
            CitizenContext citizenContext,
            ResourceManager resourceManager,
            ActivityAmountService amountService,
            OrganizationService organizationService,
            FeatureConfigurationService featureConfigurationService) {
        super(planningService,
                bus,
                dialogService,
                activityService,
                resourceManager,
                citizenContext,
                amountService);

        this.organizationService = organizationService;
        this.featureConfigurationService = featureConfigurationService;

        // The performer search starts hidden; updateVisibility shows it when performer selection
        // applies.
        this.performerViewModel = OrganizationSearchViewModel.createWithRegularDisplay(false);
        performerViewModel.getVisibilityAndEnablementViewModel().setGone();

        // The weekday text is checked against the chosen unit and number of times, not only
        // against its own content.
        getWeekDayPickerViewModel().getEditTextVWVM()
                .setViewModelCallbacks(getWeekdayValidator());
        startDateViewModel.setViewModelValidators(getStartDateValidator());

        // Registering these three models makes the action button take their validation into
        // account.
        actionButtonModel.addModelsToValidate(getWeekDayPickerViewModel().getEditTextVWVM(), startDateViewModel,
                performerViewModel);
    }

    @Override
    protected Activity.ActivityPlan loadDataForEdit(EditNavigationParameter parameter) throws ServiceException {
        // The base load runs first because the feature check below needs the loaded plan.
        ActivityPlan plan = super.loadDataForEdit(parameter);

        try {
            // requireNonNull turns a missing configuration item into a NullPointerException rather
            // than treating the feature as disabled.
            isPerformerForInternalPlanningEnabled = Objects.requireNonNull(
                    featureConfigurationService
                    .getFeatureConfigurationItem(
                            FeatureConfiguration.Feature.SETTING_PERFORMER_FOR_INTERNAL_PLANNING.getKey(),
                            SettingPerformerForInternalPlanningConfiguration.class))
                    .isFeatureEnabled()
                    && plan.isForInternalPlanning();
        } catch (FeatureConfigurationProviderException e) {
            // A configuration parse failure is rethrown as a ServiceException, so the load fails
            // as a service error.
            throw new ServiceException("Could not parse feature configuration: SETTING_PERFORMER_FOR_INTERNAL_PLANNING",
                    e);
        }

        // Candidates are loaded only when the top supplier is non-empty. They are its active
        // first-level children that are not suppliers, with the top supplier itself appended at
        // the end of the list.
        if (isPerformerForInternalPlanningEnabled && !plan.getTopSupplier().isEmpty()) {
            childOrganizations = organizationService.findFirstLevelChildrenThatAreActiveAndNotSuppliers(
                    plan.getTopSupplier().getId());
            childOrganizations.add(plan.getTopSupplier().getResource(CuraOrganization.class));
        }

        // Set whether or not the feature applies; it is only used when modelToViewModel
        // initializes the performer widget.
        selectedPerformer = plan.getSupplier().getResource(CuraOrganization.class);

        return plan;
    }

    private ValueViewModelValidator<String> getWeekdayValidator() {
        return new ValueViewModelValidator<String>() {
            @Override
            public String getErrorText() {
                return resourceManager
                        .getResource("activity_planning_edit_carehome_activity_plan_weekdays_must_match_with_times");
            }

            @Override
            public boolean isValid(String weekdays) {
                return InternalPlanningValidator.hasValidWeekdayCombination(getHealthcareRelatedPickerViewModel()
                        .getUnitComboboxViewModel().getSelectedValue().getUnitEnum(),
                        getHealthcareRelatedPickerViewModel().getNumberOfTimesViewModel().getValue(),
                        getWeekDayPickerViewModel().getWeekDaySelection().getSelectedWeekdays());
            }
        };
    }

    private ValueViewModelDateValidation getStartDateValidator() {
        return new ValueViewModelDateValidation() {
            @Override
            public TimeInterval getRestrictedInterval() {
                Integer frequency = getHealthcareRelatedPickerViewModel().getFrequencyViewModel().getValue();
                UnitsOfTimeEnum unitsOfTime = getHealthcareRelatedPickerViewModel().getUnitComboboxViewModel()
                        .getSelectedValue().getUnitEnum();

                return InternalPlanningValidator.getValidFirstDeliveryDatePeriod(frequency, unitsOfTime,
                        grantedActivity.getPeriodStart());
            }

            @Override
            public String getErrorText() {
                return resourceManager.getResource("activity_planning_edit_carehome_activity_plan_no_valid_start_date");
            }

            @Override
            public boolean isValid(Date date) {
                Integer frequency = getHealthcareRelatedPickerViewModel().getFrequencyViewModel().getValue();
                UnitsOfTimeEnum unitsOfTime = getHealthcareRelatedPickerViewModel().getUnitComboboxViewModel()
                        .getSelectedValue().getUnitEnum();

                return !InternalPlanningValidator.isStartDateRequired(frequency, unitsOfTime)
                        || date != null && InternalPlanningValidator.hasPlanValidStartDate(
                                DateUtil.createAlignedDate(startDateViewModel.getValue()), frequency, unitsOfTime,
                                grantedActivity.getPeriodStart());
            }
        };
    }

    @Override
    protected void modelToViewModel(ActivityPlan model) {
        super.modelToViewModel(model);
        // Replaces the name set by the base mapping with the display text that includes the
        // alternative name.
        super.getActivityName().setValue(model.getDisplayTextWithAlternativeName());

        startDateViewModel.setValue(model.getInternalPlanningStart());

        // One instance of each listener is shared by several widgets. The start-date listener
        // reacts to number of times, frequency and unit; the weekday listener reacts to number of
        // times, weekday text and unit.
        OnStartDateEnableListener onStartDateEnableListener = new OnStartDateEnableListener();
        OnWeekdaysChangedListener onWeekdaysChangedListener = new OnWeekdaysChangedListener();
        getHealthcareRelatedPickerViewModel().getNumberOfTimesViewModel().getValueViewModel()
                .addPropertyChangeListener(onStartDateEnableListener);
        getHealthcareRelatedPickerViewModel().getNumberOfTimesViewModel().getValueViewModel()
                .addPropertyChangeListener(onWeekdaysChangedListener);
        getHealthcareRelatedPickerViewModel().getFrequencyViewModel().getValueViewModel()
                .addPropertyChangeListener(onStartDateEnableListener);
        getHealthcareRelatedPickerViewModel().getUnitComboboxViewModel().getValueViewModel()
                .addPropertyChangeListener(onStartDateEnableListener);
        getWeekDayPickerViewModel().getEditTextVWVM().getValueViewModel()
                .addPropertyChangeListener(onWeekdaysChangedListener);
        getHealthcareRelatedPickerViewModel().getUnitComboboxViewModel().getValueViewModel()
                .addPropertyChangeListener(onWeekdaysChangedListener);

        // Only a user-specified source carries a concrete time to show; otherwise the time picker
        // is not set here.
        if (model.getTimeSpecificationSource() == TimeSpecificationSource.USER_SPECIFIED) {
            String timeSpecification = model.getTimeSlotIntervalStartHourMinute();

            Date date;
            try {
                // The stored hour-minute text must match DateUtil.TIME_ONLY; a mismatch is treated
                // as bad data and fails with an IllegalStateException.
                date = DateUtil.TIME_ONLY.parse(timeSpecification);
            } catch (ParseException ex) {
                throw new IllegalStateException("Unparsable time slot: " + timeSpecification);
            }

            specificTimeViewModel.setValue(date);
        }

        // The mandatory validator is added only when the feature applies, so a hidden performer
        // widget does not block saving. ensureValid reports the state of the initial selection at
        // once.
        if (isPerformerForInternalPlanningEnabled) {
            performerViewModel.initialize(childOrganizations);
            performerViewModel.setInitialInfixResult(selectedPerformer);
            performerViewModel.addViewModelValidators(new ValueViewModelMandatoryNotNull<>(resourceManager,
                    "activity_planning_performer_validation_error_message"));
            performerViewModel.getValueViewModel().notifyMandatoryChange();
            performerViewModel.getValidator().ensureValid();
        }

        // Runs both listeners once with a null event, which they ignore, so visibility and
        // validation match the loaded values before the user edits anything.
        onStartDateEnableListener.propertyChange(null);
        onWeekdaysChangedListener.propertyChange(null);
    }

    @Override
    protected ActivityPlan viewModelToModel(ActivityPlan model) {
        ActivityPlan plan = super.viewModelToModel(model);

        // A hidden start date means none is required for the current frequency and unit, so any
        // stored date is cleared.
        if (startDateVisibility.isInvisible()) {
            model.setInternalPlanningStart(null);
        } else {
            plan.setInternalPlanningStart(
                    startDateViewModel.getValue() != null ? DateUtil.createAlignedDate(startDateViewModel.getValue())
                            : null);
        }

        // Example: a picked time of 08:30 is stored as both interval start and end, marked
        // USER_SPECIFIED. With no time picked, the band model's from and to values are stored as
        // strings and marked INHERITED.
        Date time = specificTimeViewModel.getValue();
        if (time != null) {
            String timeSlotValue = DateUtil.TIME_ONLY.format(time);
            model.setTimeSlotIntervalStart(timeSlotValue);
            model.setTimeSlotIntervalEnd(timeSlotValue);
            model.setTimeSpecificationSource(TimeSpecificationSource.USER_SPECIFIED);
        } else {
            model.setTimeSlotIntervalStart(Integer.toString(bandModel.getIntervalFrom()));
            model.setTimeSlotIntervalEnd(Integer.toString(bandModel.getIntervalTo()));
            model.setTimeSpecificationSource(TimeSpecificationSource.INHERITED);
        }

        // Without a selection, the performer is left as the base mapping set it.
        if (performerViewModel.hasValue()) {
            selectedPerformer = performerViewModel.getInfixResult();
            model.setPerformer(performerViewModel.getInfixResult().getReference());
        }

        return plan;
    }

    @Override
    protected void updateVisibility(ActivityPlan model) {
        // The performer widget is shown or hidden before the base call updates the remaining
        // widgets.
        performerViewModel.getVisibilityAndEnablementViewModel().setGone(!isPerformerForInternalPlanningEnabled);

        super.updateVisibility(model);
    }

    @Override
    public boolean hasUnsavedChanges(ActivityPlan editModel) {
        // Reports unsaved changes when the base fields differ, when the performer differs (checked
        // only if the feature applies), or when the start-date widget differs from the stored
        // internal planning start.
        return super.hasUnsavedChanges(editModel)
                || (isPerformerForInternalPlanningEnabled && isPerformerChanged(editModel))
                || UnsavedChangesFinder.hasModelChanged(editModel.getInternalPlanningStart(), startDateViewModel);
    }

    private boolean isPerformerChanged(ActivityPlan editModel) {
        // Null cases traced: no selection with a supplier gives true; a selection with no
        // supplier, or neither, gives false. Otherwise the ID parts of the supplier and of the
        // selected organization's reference are compared.
        if (performerViewModel.getInfixResult() == null || editModel.getSupplier() == null) {
            return editModel.getSupplier() != null;
        }

        return !editModel.getSupplier().getId().getIdPart()
                .equals(performerViewModel.getInfixResult().getReference().getId().getIdPart());
    }

    @Override
    protected void setExtraViewState(Serializable extraViewState) {
        // Only this screen's ExtraViewState is accepted; anything else, including null, raises an
        // IllegalStateException.
        if (!(extraViewState instanceof ExtraViewState)) {
            throw new IllegalStateException("Unknown extraViewState type: " + extraViewState);
        }

        ExtraViewState castedViewState = (ExtraViewState) extraViewState;

        // Restores what loadDataForEdit would otherwise compute, so the performer widget can be
        // initialized from the saved state.
        childOrganizations = castedViewState.getPossiblePerformerOrganizations();
        selectedPerformer = castedViewState.getSelectedPerformer();
        isPerformerForInternalPlanningEnabled = castedViewState.isPerformerForInternalPlanningEnabled();

        super.setExtraViewState(extraViewState);
    }

    @Override
    protected Serializable getExtraViewState() {
        Serializable viewState = super.getExtraViewState();
        // The cast requires the base class to produce an ExtraViewState; the performer fields are
        // added to that same object.
        ExtraViewState castedViewState = (ExtraViewState) viewState;

        castedViewState.setPossiblePerformerOrganizations(childOrganizations);
        // Saves the current widget selection rather than selectedPerformer, so a choice that has
        // not been saved yet survives recreation.
        castedViewState.setSelectedPerformer(performerViewModel.getInfixResult());
        castedViewState.setPerformerForInternalPlanningEnabled(isPerformerForInternalPlanningEnabled);

        return viewState;
    }

    /**
     * Shows the start date only when InternalPlanningValidator requires one for the current
     * frequency and unit. It then revalidates the date, so an error appears or clears immediately.
     */
    private final class OnStartDateEnableListener implements PropertyChangeListener {
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            Integer frequency = getHealthcareRelatedPickerViewModel().getFrequencyViewModel().getValue();
            UnitsOfTimeEnum unitsOfTime = getHealthcareRelatedPickerViewModel().getUnitComboboxViewModel()
                    .getSelectedValue().getUnitEnum();

            if (InternalPlanningValidator.isStartDateRequired(frequency, unitsOfTime)) {
                startDateVisibility.setValue(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
            } else {
                startDateVisibility.setValue(VisibilityAndEnablement.INVISIBLE);
            }

            startDateViewModel.ensureValid();
        }
    }

    /**
     * Revalidates the weekday text whenever one of the values it depends on changes.
     */
    private final class OnWeekdaysChangedListener implements PropertyChangeListener {
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            getWeekDayPickerViewModel().getEditTextVWVM().ensureValid();
        }
    }

    /**
     * The getters expose the widgets and the start-date visibility for binding by the view.
     */
    public DatePickerWidgetViewModel getStartDateViewModel() {
        return startDateViewModel;
    }

    public VisibilityAndEnablementViewModel getStartDateVisibility() {
        return startDateVisibility;
    }

    public DatePickerWidgetViewModel getSpecificTimeViewModel() {
        return specificTimeViewModel;
    }

    public OrganizationSearchViewModel getPerformerViewModel() {
        return performerViewModel;
    }
}
