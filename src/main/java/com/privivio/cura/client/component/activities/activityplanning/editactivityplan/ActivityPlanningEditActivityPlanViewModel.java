/*
 * Holds the state of the edit-activity-plan screen and converts between a saved
 * Activity.ActivityPlan and the widget view models through the load, map, save and unsaved-change
 * hooks of DialogViewModel2. loadDataForEdit fetches the plan together with its granted activity
 * and band, and it snapshots the plan's schedule as a picker model. modelToViewModel fills the
 * labels, the schedule picker, the weekdays and the comment. viewModelToModel writes the editable
 * values back into the plan, and saveModel sends a plan to the ActivityPlanningService. The
 * summary text combines the picker values with the selected weekdays, and the weekday picker is
 * visible only while the chosen unit is weeks.
 */
package com.privivio.cura.client.component.activities.activityplanning.editactivityplan;

import ca.uhn.fhir.model.dstu2.valueset.UnitsOfTimeEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.activities.activityplanning.ScheduleCalculator;
import com.privivio.cura.client.component.activities.healthcarerelatedpicker.HealthcareRelatedPickerViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityAmountService;
import com.privivio.cura.client.core.service.fhir.ActivityPlanningService;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPlanningBandModel;
import com.privivio.cura.client.core.service.fhir.model.activity.HealthcareRelatedPickerModel;
import com.privivio.cura.client.core.service.fhir.model.activity.PerDurationToUnitsOfTimeConverter;
import com.privivio.cura.client.core.util.ActivityPlanningDialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.WeekDayPickerViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSupplierDistribution;
import com.privivio.cura.services.api.valuesets.PerDurationUnitEnum;
import com.privivio.cura.services.api.valuesets.TimePreferenceValueSet;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * User pressed on a activity inside a service in a band to edit it.
 */
public class ActivityPlanningEditActivityPlanViewModel extends DialogViewModel2<Activity.ActivityPlan>
{
    //Model
    protected ActivityPlanningBandModel bandModel;
    /**
     * Granted activity the plan refers to; it supplies the subactivities, amounts and supplier
     * distributions shown as read-only labels.
     */
    protected Activity grantedActivity;

    /**
     * Schedule as it was loaded; hasUnsavedChanges compares the picker against it, so it must not
     * change after loading.
     */
    private HealthcareRelatedPickerModel originalPickerModel;

    //View model
    private final LabelWidgetViewModel activityName = new LabelWidgetViewModel();
    private final LabelWidgetViewModel subactivities = new LabelWidgetViewModel();

    private final LabelWidgetViewModel supplier = new LabelWidgetViewModel();

    private final LabelWidgetViewModel amount = new LabelWidgetViewModel();
    /**
     * Delegated amount and remark start gone; modelToViewModel sets them only when a distribution
     * matches the plan's supplier and delegation flag.
     */
    private final LabelWidgetViewModel delegatedAmount = LabelWidgetViewModel.createGone("");
    private final LabelWidgetViewModel delegatedRemark = LabelWidgetViewModel.createGone("");

    private HealthcareRelatedPickerViewModel healthcareRelatedPickerViewModel;
    private WeekDayPickerViewModel weekDayPickerViewModel;

    /**
     * Starts invisible; showOrHideWeekDayPicker switches it on only for the week unit.
     */
    private final VisibilityAndEnablementViewModel weekDayPickerVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.INVISIBLE);

    private final TextValueWidgetViewModel commentTextVWVM = new TextValueWidgetViewModel();

    private final ActivityPlanningService activityPlanningService;
    private final CuraBus curaBus;
    private final CitizenContext citizenContext;
    protected ResourceManager resourceManager;

    private final ActivityService activityService;

    private final ActivityAmountService activityAmountService;

    @Inject
    public ActivityPlanningEditActivityPlanViewModel(final ActivityPlanningService activityPlanningService, CuraBus curaBus, ActivityPlanningDialogService dialogService,
                                                     final ActivityService activityService, final ResourceManager resourceManager, CitizenContext citizenContext,
                                                     final ActivityAmountService activityAmountService)
    {
        this.activityPlanningService = activityPlanningService;
        this.activityService = activityService;
        this.curaBus = curaBus;
        this.resourceManager = resourceManager;
        this.activityAmountService = activityAmountService;
        // The summary combines number of times, frequency, unit and selected weekdays. It reads
        // weekDayPickerViewModel, which is assigned further down, so that field must be set before
        // any summary is calculated. Number of times and frequency must be non-null, because they
        // are unboxed with intValue().
        healthcareRelatedPickerViewModel = new HealthcareRelatedPickerViewModel(resourceManager)
        {
            @Override
            public String calculateSummaryText()
            {
                return ScheduleCalculator.calculateScheduleDisplayTextWithWeek(
                   healthcareRelatedPickerViewModel.getNumberOfTimesViewModel().getValue().intValue(),
                   healthcareRelatedPickerViewModel.getFrequencyViewModel().getValue().intValue(),
                   (HealthcareRelatedPickerModel.PerUnit) healthcareRelatedPickerViewModel.getUnitComboboxViewModel().getSelectedValue(),
                   weekDayPickerViewModel.getWeekDaySelection().getSelectedWeekdays(),
                   resourceManager);
            }
        };
        this.citizenContext = citizenContext;

        weekDayPickerViewModel = new WeekDayPickerViewModel(dialogService, resourceManager);

        // Observe changes by the combo box
        healthcareRelatedPickerViewModel.getUnitComboboxViewModel().getValueViewModel().addPropertyChangeListener(new PropertyChangeListener()
        {
            @Override
            public void propertyChange(PropertyChangeEvent evt)
            {
                // Any change of the unit value re-evaluates the weekday picker: a unit whose enum
                // is WK shows it, and any other unit hides it.
                showOrHideWeekDayPicker();
            }
        });

        // Adds the picker's validation models to the save button model, so the schedule inputs are
        // part of the validation when saving.
        actionButtonModel.addModelsToValidate(healthcareRelatedPickerViewModel.getValidationModels());
    }

    @Override
    protected Activity.ActivityPlan loadDataForEdit(EditNavigationParameter navigationParameter) throws ServiceException
    {
        // Only EditActivityPlanNavigationParameter carries the band id read below, and any other
        // type fails with IllegalArgumentException; a null parameter throws NullPointerException
        // at getClass, because instanceof is false for null.
        if (!(navigationParameter instanceof EditActivityPlanNavigationParameter))
        {
            throw new IllegalArgumentException("Illegal NavigationParamter type: " + navigationParameter.getClass());
        }
        IdDt activityPlanId = navigationParameter.getId();
        IdDt bandId = ((EditActivityPlanNavigationParameter) navigationParameter).getCuraBandId();

        //Load model

        Activity.ActivityPlan savedActivityPlan = activityPlanningService.getActivityPlan(activityPlanId);
        // The granted activity is looked up by the id stored on the plan, and the band is loaded
        // for the citizen currently in context.
        grantedActivity = activityService.getServiceById(savedActivityPlan.getGrantedActivityId());
        bandModel = activityPlanningService.getBand(bandId, citizenContext.getCurrentCitizen());
        // The snapshot is taken from the freshly loaded plan, before any edit, so later change
        // detection has a fixed baseline.
        originalPickerModel = activityPlanToPickerModel(savedActivityPlan);

        return savedActivityPlan;
    }

    private HealthcareRelatedPickerModel activityPlanToPickerModel(Activity.ActivityPlan activityPlan)
    {
        // The plan stores its unit as a per-duration value, which is turned into UnitsOfTimeEnum
        // and then into a picker PerUnit; viewModelToModel performs the reverse conversion.
        final UnitsOfTimeEnum accountingUnitEnum = PerDurationToUnitsOfTimeConverter.convertToUnitsOfTime(activityPlan.getUnit());

        return new HealthcareRelatedPickerModel(
           activityPlan.getNumberOfTimes(),
           activityPlan.getFrequency(),
           HealthcareRelatedPickerModel.PerUnit.getByPerDurationUnit(accountingUnitEnum)
        );
    }

    /**
     * Fills a fresh WeekDaySelection with the plan's weekdays, so the picker edits its own
     * collection rather than the list returned by the plan.
     */
    private void setupWeekdayPickerAndComment(Activity.ActivityPlan activityPlan)
    {
        //Comment
        commentTextVWVM.setValue(activityPlan.getComment());

        //Weekdays
        WeekDayPickerViewModel.WeekDaySelection weekDaySelection = new WeekDayPickerViewModel.WeekDaySelection();
        //Copy selected
        for (TimePreferenceValueSet timePreferenceValueSet : activityPlan.getPreferredWeekdays())
        {
            weekDaySelection.getSelectedWeekdays().add(timePreferenceValueSet);
        }

        weekDayPickerViewModel.setWeekDaySelection(weekDaySelection);

        // The summary includes the weekdays, so it is recomputed once the selection has been
        // replaced.
        healthcareRelatedPickerViewModel.updateSummaryText();
    }

    @Override
    protected void modelToViewModel(Activity.ActivityPlan savedActivityPlan)
    {
        activityName.setValue(savedActivityPlan.getDisplayText());

        //Show service subactivities
        StringBuilder subactivitiesStringBuilder = new StringBuilder();
        // Each subactivity gets a newline-dash prefix and trim drops the leading newline: ["Bath",
        // "Dress"] becomes "- Bath\n- Dress", and an empty list gives "".
        for (String subactivity : grantedActivity.getSubactivities())
        {
            subactivitiesStringBuilder.append("\n- ").append(subactivity);
        }
        subactivities.setValue(subactivitiesStringBuilder.toString().trim());

        // Delegated plans append the indicator text after a space, so the label reads as the
        // organization name, a space, and then the delegated indicator; otherwise it shows the
        // bare name.
        CuraOrganization organization = (CuraOrganization) savedActivityPlan.getTopSupplier().getResource(CuraOrganization.class);
        final boolean showDelegatedHint = savedActivityPlan.isDelegated();
        String activityPlanSupplierLabelValue = showDelegatedHint
           ? organization.getName() + " " + resourceManager.getResource("plan_activity_delegated_supplier_indicator")
           : organization.getName();
        supplier.setValue(activityPlanSupplierLabelValue);

        amount.setValue(activityAmountService.getAmountTypesString(grantedActivity.getAmounts(), grantedActivity.getRateLevelValue()));

        List<CuraSupplierDistribution> distributions = grantedActivity.getDistributions();
        // Objects.equals makes a null delegated flag never match. If several distributions match,
        // the last one's values remain, and if none match the two labels stay gone.
        for (CuraSupplierDistribution delegatedWork : distributions)
        {
            // Skal tilknyttes samme valgte supplier som aktiviteten på u-bladet.
            if (delegatedWork.getSupplier().equalIdParts(savedActivityPlan.getTopSupplier())
               && Objects.equals(delegatedWork.getDelegated(), Boolean.valueOf(savedActivityPlan.isDelegated())))
            {
                // This uses the amount-types overload on the distribution alone, unlike the
                // granted-activity amount above, which also passes the rate level.
                String amountString = activityAmountService.getAmountTypesString(delegatedWork.getAmountTypes());
                delegatedAmount.setValueAndChangeVisibility(amountString);
                delegatedRemark.setValueAndChangeVisibility(delegatedWork.getRemark());
            }
        }

        // The picker is filled before the weekdays, so the summary computed in
        // setupWeekdayPickerAndComment already sees this plan's number of times, frequency and
        // unit.
        healthcareRelatedPickerViewModel.modelToViewModel(activityPlanToPickerModel(savedActivityPlan));
        setupWeekdayPickerAndComment(savedActivityPlan);

        // The weekday callback is attached last, after the initial values are in place.
        setupChangeListeners();

    }

    private void setupChangeListeners()
    {
        // Weekday text changes refresh the summary through the callback built by
        // onWeekdaysChanged.
        weekDayPickerViewModel.getEditTextVWVM().setViewModelCallback(onWeekdaysChanged());
    }

    @Override
    protected Activity.ActivityPlan viewModelToModel(Activity.ActivityPlan savedActivityPlan)
    {
        //Input from hcrpvm
        HealthcareRelatedPickerModel hcrpModel = healthcareRelatedPickerViewModel.viewModelToModel();

        // Reverses activityPlanToPickerModel by turning the picker's UnitsOfTimeEnum back into the
        // plan's per-duration unit; the passed plan is changed in place and returned.
        PerDurationUnitEnum accountingEnum = PerDurationToUnitsOfTimeConverter.convertToPerDuration(hcrpModel.getUnit().getUnitEnum());

        //Apply changes to saved activity plan
        savedActivityPlan.setNumberOfTimes(hcrpModel.getNumberOfTimes());
        savedActivityPlan.setFrequency(hcrpModel.getFrequency());
        savedActivityPlan.setUnit(accountingEnum);

        savedActivityPlan.setPreferredWeekdays(weekDayPickerViewModel.getWeekDaySelection().getSelectedWeekdays());

        savedActivityPlan.setComment(commentTextVWVM.getValue());

        return savedActivityPlan;
    }

    @Override
    protected void saveModel(Activity.ActivityPlan activityPlan) throws ServiceException
    {
        // Persists the plan handed in, which the schedule, weekday and comment values from
        // viewModelToModel have updated.
        activityPlanningService.saveActivityPlan(activityPlan);
    }

    @Override
    public boolean hasUnsavedChanges(Activity.ActivityPlan savedModel)
    {
        // The checks short-circuit. The schedule is compared with the loaded snapshot and the
        // comment with the saved model. The weekdays are compared with the base class's
        // originalModel using equals on the two collections.
        return healthcareRelatedPickerViewModel.hasUnsavedChanges(originalPickerModel)
           || UnsavedChangesFinder.hasModelChanged(savedModel.getComment(), commentTextVWVM)
           || !originalModel.getPreferredWeekdays().equals(weekDayPickerViewModel.getWeekDaySelection().getSelectedWeekdays());
    }

    private void showOrHideWeekDayPicker()
    {
        // The selected combo box value is cast to PerUnit; only WK makes the picker visible and
        // enabled.
        UnitsOfTimeEnum unitEnum = ((HealthcareRelatedPickerModel.PerUnit) healthcareRelatedPickerViewModel.getUnitComboboxViewModel().getSelectedValue()).getUnitEnum();
        if (unitEnum == UnitsOfTimeEnum.WK)
        {
            weekDayPickerVisibilityViewModel.setVisibleAndEnabled();
        }
        else
        {
            weekDayPickerVisibilityViewModel.setInvisible();
        }
    }

    public TextValueWidgetViewModel getCommentTextVWVM()
    {
        return commentTextVWVM;
    }

    public HealthcareRelatedPickerViewModel getHealthcareRelatedPickerViewModel()
    {
        return healthcareRelatedPickerViewModel;
    }

    public WeekDayPickerViewModel getWeekDayPickerViewModel()
    {
        return weekDayPickerViewModel;
    }


    public VisibilityAndEnablementViewModel getWeekDayPickerVisibilityViewModel()
    {
        return weekDayPickerVisibilityViewModel;
    }

    @Override
    protected Serializable getExtraViewState()
    {
        // Packs the three fields set by loadDataForEdit so that setExtraViewState can put them
        // back after a restore; all of them must be Serializable.
        return new ExtraViewState(bandModel, grantedActivity, originalPickerModel);
    }

    @Override
    protected void setExtraViewState(Serializable extraViewState)
    {
        // A null extra state also fails instanceof, so it throws IllegalStateException just like
        // an unknown type.
        if (extraViewState instanceof ExtraViewState)
        {
            ExtraViewState savedState = (ExtraViewState) extraViewState;
            this.bandModel = savedState.bandModel;
            this.grantedActivity = savedState.grantedActivity;
            this.originalPickerModel = savedState.originalPickerModel;
        }
        else
        {
            throw new IllegalStateException("Unknown extraViewState type: " + extraViewState);
        }
    }

    // Getters

    public LabelWidgetViewModel getActivityName()
    {
        return activityName;
    }

    public LabelWidgetViewModel getSubactivities()
    {
        return subactivities;
    }

    public LabelWidgetViewModel getSupplier()
    {
        return supplier;
    }

    public LabelWidgetViewModel getAmount()
    {
        return amount;
    }

    /**
     * Exposes delegatedAmount, which the fragment binds to the distributed amount widget and to
     * its label's visibility.
     */
    public LabelWidgetViewModel getDistributedAmount()
    {
        return delegatedAmount;
    }

    /**
     * Exposes delegatedRemark, bound to the distributed remark widget and its label's visibility.
     */
    public LabelWidgetViewModel getDistributedRemark()
    {
        return delegatedRemark;
    }

    /**
     * The callback ignores old and new values and only recomputes the summary, since the summary
     * text lists the selected weekdays.
     */
    private ValueViewModelChangeListener<String> onWeekdaysChanged()
    {

        return new ValueViewModelChangeListener<String>()
        {
            @Override
            public void valueChanged(String oldValue, String newValue)
            {
                healthcareRelatedPickerViewModel.updateSummaryText();
            }
        };
    }

    /**
     * Serializable carrier for the band, granted activity and picker snapshot; setExtraViewState
     * reads only these three constructor fields.
     */
    @SuppressWarnings("unused")
    public static class ExtraViewState implements Serializable
    {
        ActivityPlanningBandModel bandModel;
        Activity grantedActivity;
        HealthcareRelatedPickerModel originalPickerModel;

        public ExtraViewState(ActivityPlanningBandModel bandModel, Activity grantedActivity, HealthcareRelatedPickerModel originalPickerModel)
        {
            this.bandModel = bandModel;
            this.grantedActivity = grantedActivity;
            this.originalPickerModel = originalPickerModel;
        }

        List<CuraOrganization> possiblePerformerOrganizations = new ArrayList<>();
        CuraOrganization selectedPerformer;

        boolean isPerformerForInternalPlanningEnabled;

        public List<CuraOrganization> getPossiblePerformerOrganizations()
        {
            return possiblePerformerOrganizations;
        }

        public void setPossiblePerformerOrganizations(List<CuraOrganization> possiblePerformerOrganizations)
        {
            this.possiblePerformerOrganizations = possiblePerformerOrganizations;
        }

        public CuraOrganization getSelectedPerformer()
        {
            return selectedPerformer;
        }

        public void setSelectedPerformer(CuraOrganization savedPerformer)
        {
            this.selectedPerformer = savedPerformer;
        }

        public boolean isPerformerForInternalPlanningEnabled()
        {
            return isPerformerForInternalPlanningEnabled;
        }

        public void setPerformerForInternalPlanningEnabled(boolean performerForInternalPlanningEnabled)
        {
            isPerformerForInternalPlanningEnabled = performerForInternalPlanningEnabled;
        }
    }
}
