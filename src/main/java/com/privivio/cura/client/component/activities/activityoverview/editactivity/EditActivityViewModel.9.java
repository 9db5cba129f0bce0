package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import com.privivio.cura.client.component.activities.DistributionSupplierFieldsMode;
import com.privivio.cura.client.component.activities.activityoverview.ActivitiesSelectedEvent;
import com.privivio.cura.client.component.activities.activityoverview.ActivityHelper;
import com.privivio.cura.client.component.activities.activityoverview.AmountSplitEvent;
import com.privivio.cura.client.component.activities.activityoverview.activityadditionalsupplier.EditActivityAdditionalSupplierEvent;
import com.privivio.cura.client.component.activities.activityoverview.activityadditionalsupplier.EditActivityAdditionalSupplierModel;
import com.privivio.cura.client.component.activities.activityoverview.activityadditionalsupplier.RemoveActivityAdditionalSupplierEvent;
import com.privivio.cura.client.component.activities.amounts.ActivityAmountTypeItemViewModel;
import com.privivio.cura.client.component.followup.UpcomingFollowupViewModel;
import com.privivio.cura.client.component.observations.MergeObservationsUtil;
import com.privivio.cura.client.core.domain.activity.DurationDTO;
import com.privivio.cura.client.core.domain.activity.EditActivityDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityAmountService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.model.activity.DelayedReasonValue;
import com.privivio.cura.client.core.service.fhir.model.activity.DelayedReasonValueSet;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationDefinition;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.DateViewModel;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValidationViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueSetComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.EditTextValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.PlaceholderWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.realvaluesets.ActivitiesClosedReasonType;
import com.privivio.cura.services.api.realvaluesets.ActivityDecisiveFactor;
import com.privivio.cura.services.api.realvaluesets.ActivityTargetGroup;
import com.privivio.cura.services.api.realvaluesets.SSECuraInformationAboutTransportation;
import com.privivio.cura.services.api.realvaluesets.SSECuraPickup;
import com.privivio.cura.services.api.realvaluesets.SSECuraTransportationProvider;
import com.privivio.cura.services.api.realvaluesets.TransportationArrangementDirections;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSupplierDistribution;
import com.privivio.cura.services.api.util.CollectionUtils;
import com.privivio.cura.services.api.valuesets.ActivityCompetenceLevelValueSet;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.Subscribe;

public class EditActivityViewModel extends DialogViewModel2<EditActivityDTO> implements CuraBusUser
{
    private final ButtonViewModel saveButtonViewModel = setupSaveButtonViewModel();
    private final ButtonViewModel readDeliveryInstructionButtonViewModel = new ButtonViewModel(readDeliveryInstructionCallback());

    private final DatePickerWidgetViewModel periodStartDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY, getCommonEnablementViewModel());
    private final DateViewModel earliestStartDateViewModel = new DateViewModel(DateUtil.DATE_ONLY);

    private final DatePickerWidgetViewModel lastAssessmentDateViewModel;
    private final DelayedReasonComboboxViewModel delayedReasonComboboxViewModel;
    private final TextValueWidgetViewModel referredFromModel;

    private final DatePickerWidgetViewModel periodEndDateViewModel;
    private final ValueSetComboboxViewModel<ActivitiesClosedReasonType> closedReasonViewModel;

    private final CheckBoxValueWidgetViewModel householdViewModel;
    private final CheckBoxValueWidgetViewModel transportationRightsViewModel;
    private final CheckBoxValueWidgetViewModel excludeMainSupplierFromDistributionsViewModel;
    private boolean excludeMainSupplierFromDistributionsOrigValue;
    private final EditTextValueWidgetViewModel excludeMainSupplierFromDistributionsFloatingLabelViewModel;
    private final ValueSetComboboxViewModel<SSECuraTransportationProvider> sseCuraTransportationProviderComboboxViewModel;
    private final ValueSetComboboxViewModel<SSECuraPickup> sseCuraPickupComboboxViewModel;
    private final ValueSetComboboxViewModel<SSECuraInformationAboutTransportation> sseCuraInformationAboutTransportationComboboxViewModel;
    private final ValueSetComboboxViewModel<TransportationArrangementDirections> transportationArrangementDirectionsComboboxViewModel;
    private final TextValueWidgetViewModel remarkViewModel;
    private final LabelWidgetViewModel descriptionViewModel;

    private final ObservableArrayList<SubactivitiesViewModel> subactivities;

    private final ObservableArrayList<EditActivityObservationViewModel> observationViewModels;
    private final PlaceholderWidgetViewModel<ActivityAmountTypeItemViewModel> amountType;

    private final ObservableArrayList<ActivityAdditionalSupplierItemViewModel> activityDistributionItems;
    private List<EditActivityAdditionalSupplierModel> additionalSupplierModelList;
    private List<DynamicObservationDefinition> selectedObservations;
    private List<DynamicObservationDefinition> activityDesiredObservations;
    private List<DynamicObservationDefinition> configurationDesiredObservations;
    private List<DynamicObservationDefinition> visibleObservations;
    private List<CodeDTO<ActivityTargetGroup>> selectedTargetGroups;
    private List<CodeDTO<ActivityDecisiveFactor>> selectedDecisiveFactors;
    private List<CuraAmountType> predecessorAmounts;
    private Serializable amountExtraState;

    private CodeDTO<ActivityTargetGroup> selectedPrimaryTargetGroup;

    private final StringViewModel additionalSupplierForValidation;

    private final ObservableArrayList<GroupSessionActivitiesViewModel> groupSessionActivities;

    private final CuraBus curaBus;
    private final ActivityHelper activityHelper;
    private final ActivityAmountService activityAmountService;
    private final ValueSetService valueSetService;
    private final ResourceManager resourceManager;
    private final NavigationService navigationService;
    private final UpcomingFollowupViewModel upcomingFollowupViewModel;
    private final SupplierInfixSearchViewModel supplierViewModel;
    private final ButtonViewModel delegateActivityButtonViewModel;
    private final DstReportingViewModel dstReportingViewModel;
    private final RateLevelViewModel rateLevelViewModel;
    private final SupplierTypeViewModel supplierTypeViewModel;
    private final DebtorEditorViewModel debtorViewModel;
    private final ComboboxViewModel<ActivityCompetenceLevelValueSet> competenceViewModel;

    private DelayedReasonValueSet delayedReasonValueSet;

    public ButtonViewModel getDistributionButtonViewModel()
    {
        return delegateActivityButtonViewModel;
    }

    @Subscribe
    public void onAmountSplit(AmountSplitEvent event)
    {
        // A split only makes sense for an absolute amount; receiving the event with any other
        // amount type means the dialog state is inconsistent, so fail loudly rather than write
        // amounts into the wrong fields.
        if (!ActivityHelper.isAbsoluteAmount(amountType))
        {
            throw new IllegalStateException("Amount split event received on edit activity view model with wrong kind of amount type");
        }

        Integer newActivityAmount = event.getNewActivityAmount();
        amountType.getValue().getActivityAmountValueViewModel().setValue(newActivityAmount);

        Integer predecessorActivityAmount = event.getPredecessorActivityAmount();
        // getOnlyElement requires predecessorAmounts to hold exactly one amount; the predecessor
        // receives the part of the split that is not kept on this activity.
        Iterables.getOnlyElement(predecessorAmounts).setAmount(predecessorActivityAmount);

        // Re-runs the save action now that the split amounts are in place.
        doClick();
    }

    @Subscribe
    public void onActivitiesWithProviderSelected(ActivitiesSelectedEvent event)
    {
        // Stores the user's choice of activities sharing the same provider, then repeats the save
        // action that was waiting on this selection.
        model.activity.setSelectedActivitiesWithSameProvider(event.getSelectedActivities());
        doClick();
    }

    @Subscribe
    public void onRemoveAdditionalSupplier(RemoveActivityAdditionalSupplierEvent event)
    {
        int indexOfViewModelToRemove = getMatchedAdditionalSupplierItemIndex(event.getAdditionalSupplierItemId());
        // An unknown id leaves the list unchanged, but validation below still runs.
        if (indexOfViewModelToRemove != -1)
        {
            activityDistributionItems.remove(indexOfViewModelToRemove);
            // With no distributions left, the exclude-main-supplier option has no meaning, so it
            // is hidden and reset to false so no stale true value is saved.
            if (activityDistributionItems.size() == 0)
            {
                excludeMainSupplierFromDistributionsViewModel.setGone();
                excludeMainSupplierFromDistributionsViewModel.setValue(false);
            }
        }
        // Both validations depend on the distribution list, so they are re-evaluated after any
        // removal.
        excludeMainSupplierFromDistributionsFloatingLabelViewModel.ensureValid();
        additionalSupplierForValidation.ensureValid();
    }

    @Subscribe
    public void onEditAdditionalSuppliers(EditActivityAdditionalSupplierEvent event)
    {
        editAdditionalSuppliers(event.getActivityAdditionalSupplierModel());
    }

    public void editAdditionalSuppliers(EditActivityAdditionalSupplierModel model) {
        int indexOfFormToReplace = getMatchedAdditionalSupplierItemIndex(model.getAdditionalSupplierModelId());
        // An existing item is replaced at its own index so the list order stays stable; a new item
        // goes at the end.
        if (indexOfFormToReplace != -1)
        {
            activityDistributionItems.remove(indexOfFormToReplace);
        }
        else
        {
            indexOfFormToReplace = activityDistributionItems.size();
        }
        activityDistributionItems.add(indexOfFormToReplace, new ActivityAdditionalSupplierItemViewModel(activityAmountService, resourceManager, model, getReadOnlyViewModel(), navigationService, curaBus, this));
        // A size of one here means the first distribution was just added, so the exclude option is
        // shown and starts unchecked.
        if (activityDistributionItems.size() == 1)
        {
            excludeMainSupplierFromDistributionsViewModel.setVisibleAndEnabled();
            excludeMainSupplierFromDistributionsFloatingLabelViewModel.setVisibleAndEnabled();
            excludeMainSupplierFromDistributionsViewModel.setValue(false);
        }
        additionalSupplierForValidation.ensureValid();
    }

    /**
     * Returns the index of the first item whose model id equals the given id, or -1 if none
     * matches. The id must not be null, because equals is called on it.
     */
    private int getMatchedAdditionalSupplierItemIndex(String additionalSupplierModelId)
    {
        for (ActivityAdditionalSupplierItemViewModel viewModel : activityDistributionItems) {
            if (additionalSupplierModelId.equals(viewModel.getAdditionalSupplierModel().getAdditionalSupplierModelId())) {
                return activityDistributionItems.indexOf(viewModel);
            }
        }
        return -1;
    }

    /**
     * True if any distribution points to the supplier currently chosen in the supplier search,
     * compared by id.
     */
    private boolean isDistributionsContainMainSupplier() {
        return activityDistributionItems.stream().filter(viewModel -> {
            return viewModel.getAdditionalSupplierModel().getSupplier().equalsById((FhirWrapper) supplierViewModel.getInfixSearchViewModel().getInfixResult());
        }).findFirst().isPresent();
    }

    private DelayedReasonValueSet readDelayedReasonValueSet(DelayedReasonValue currentDelayedReason) throws ServiceException
    {
        // The current delayed reason is appended when the value set no longer contains it, so an
        // activity that already has that reason can still show it as selected.
        DelayedReasonValueSet delayedReasonSet = new DelayedReasonValueSet(valueSetService.getCuraValueSetByReference(DelayedReasonValueSet.url));

        if (currentDelayedReason != null && !delayedReasonSet.getValues().contains(currentDelayedReason))
        {
            delayedReasonSet.getValues().add(currentDelayedReason);
        }

        return delayedReasonSet;
    }

    private List<DelayedReasonValue> makeRelationshipComboboxValues()
    {
        List<DelayedReasonValue> delayedReasonList = new ArrayList<>();
        // The leading null entry lets the user choose no delayed reason.
        delayedReasonList.add(null);
        delayedReasonList.addAll(delayedReasonValueSet.getValues());

        return delayedReasonList;
    }

    private void initDelayedReasonComboboxFromModel()
    {
        List<DelayedReasonValue> delayedReasonValues = makeRelationshipComboboxValues();

        // The selection is cleared before the values are replaced, so it never refers to a value
        // missing from the new list.
        delayedReasonComboboxViewModel.setSelectedValue(null);
        delayedReasonComboboxViewModel.setComboboxValues(delayedReasonValues);
    }

    public ButtonViewModel getReadDeliveryInstructionButtonViewModel()
    {
        return readDeliveryInstructionButtonViewModel;
    }

    public ButtonViewModel getSaveButtonViewModel()
    {
        return saveButtonViewModel;
    }

    /**
     * Builds one row per configured subactivity, checked if the activity has it. Selected values
     * that are not in the configured list are added after them as checked rows, so manually
     * entered values are kept.
     */
    private void mergeSubactivities(Activity activity, List<String> availableSubactivities)
    {
        subactivities.clear();

        List<String> selectedSubactivities = activity.getSubactivities();

        for (String availableSubactivity : availableSubactivities)
        {
            boolean selected = selectedSubactivities.contains(availableSubactivity);
            if (selected)
            {
                subactivities.add(new SubactivitiesViewModel(true, availableSubactivity));
            }
            else
            {
                subactivities.add(new SubactivitiesViewModel(false, availableSubactivity));
            }
        }

        // After this removal only the selected values outside the configured list remain.
        selectedSubactivities.removeAll(availableSubactivities);

        for (String manualValue : selectedSubactivities)
        {
            subactivities.add(new SubactivitiesViewModel(true, manualValue));
        }
    }

    private void mergeObservations()
    {
        // Combines configuration-desired, selected and activity-desired observations. Each keeps
        // its original status so the view can tell where it came from.
        List<EditActivityObservationViewModel> observationDisplays = MergeObservationsUtil.mergeObservations(
                        configurationDesiredObservations, selectedObservations, activityDesiredObservations)
                .stream()
                .map(item -> new EditActivityObservationViewModel(item.getObservationOriginalStatus(), item.getObservation()))
                .collect(Collectors.toList());

        // Only observations whose profile (ignoring version) matches a visible observation are
        // shown. Matching without the version means a newer profile version still matches.
        List<EditActivityObservationViewModel> filteredEditActivityObservationViewModels = observationDisplays.stream()
                .filter(observation -> visibleObservations.stream().anyMatch(element -> element.getProfileWithoutVersion()
                        .equals(observation.getObservation().getProfileWithoutVersion()))).collect(Collectors.toList());

        observationViewModels.replaceAll(filteredEditActivityObservationViewModels);
    }

    private void initializeListOfVisibleObservations()
    {
        // Appends without clearing; calling this more than once adds the same observations again.
        visibleObservations.addAll(MergeObservationsUtil.mergeObservations(configurationDesiredObservations, selectedObservations, activityDesiredObservations).stream()
                .map(display -> display.getObservation()).collect(Collectors.toList()));
    }

    /**
     * Same pattern as subactivities: configured activities first, checked when selected, then
     * selected ones outside the configured list as checked rows. A null selection list means
     * nothing is selected.
     */
    private void mergeGroupSessionActivities(Activity activity, List<CodeDTO> availableActivites)
    {
        groupSessionActivities.clear();

        List<CodeDTO> selectedActivities = activity.getGroupSessionActivities();
        for (CodeDTO availableActivity : availableActivites)
        {
            boolean active = false;
            if (selectedActivities != null)
            {
                active = selectedActivities.contains(availableActivity);
            }

            groupSessionActivities.add(new GroupSessionActivitiesViewModel(active, availableActivity));
        }

        if (selectedActivities != null)
        {
            groupSessionActivities.addAll(selectedActivities.stream()
                                                  .filter(selectedActivity -> !availableActivites.contains(selectedActivity))
                                                  .map(selectedActivity -> new GroupSessionActivitiesViewModel(true, selectedActivity))
                                                  .collect(Collectors.toList()));
        }
    }

    private void setupAmountTypes(Activity activity, List<DurationDTO> availableDurations)
    {
        // CREATE mode is passed on as the shortcut dialog flag, which changes how the amount item
        // is mapped.
        boolean isShortcutDialog = DialogMode.CREATE.equals(mode);

        ActivityAmountTypeItemViewModel amountTypeItemViewModel = activityHelper.mapCuraAmountAndTypeToAmountItemViewModel(activity, availableDurations, getClass(), isShortcutDialog);
        // A null result means no amount type applies, so no amount fields are shown or validated.
        if (amountTypeItemViewModel != null)
        {
            amountType.setValue(amountTypeItemViewModel);

            // Restores saved view state, such as after recreation, onto the freshly built amount
            // item.
            if (amountExtraState != null)
            {
                amountType.getValue().setExtraViewState(amountExtraState);
            }

            // Amount fields must pass validation before the action button can proceed.
            for (ValidationViewModel validationViewModel : amountType.getValue().getAmountTypeFieldsValidationViewModels())
            {
                actionButtonModel.addModelToValidate(validationViewModel);
            }
        }
    }

    private void setupDistributions(Activity activity, List<DurationDTO> availableDurations)
    {
        // Works on a copy, so the filtering below does not change the list held by the activity.
        List<CuraSupplierDistribution> distributions = new ArrayList<>(activity.getDistributions());
        Iterator<CuraSupplierDistribution> dit = distributions.iterator();
        // Drop distributions to the main supplier that carry no amounts
        while (dit.hasNext()) {
            CuraSupplierDistribution distribution = dit.next();
            if (distribution.getSupplier().equalIdParts(activity.getSupplierReference()) && distribution.getAmountTypes().isEmpty())
                dit.remove();
        }
        activityDistributionItems.replaceAll(translateDelegationWrappersToViewItems(activity, distributions, availableDurations));

        if (activityDistributionItems.size() > 0) {
            // The option starts as true only when a main-supplier distribution without amounts was
            // dropped. That empty distribution is how exclusion is represented.
            excludeMainSupplierFromDistributionsOrigValue = (distributions.size() != activity.getDistributions().size());
            if (excludeMainSupplierFromDistributionsOrigValue)
                excludeMainSupplierFromDistributionsViewModel.setValue(excludeMainSupplierFromDistributionsOrigValue);
        }

        // The callback is added after the initial value is set, so loading the stored value does
        // not trigger selectionChanged.
        excludeMainSupplierFromDistributionsViewModel.addViewModelCallback(this::selectionChanged);
    }

    private List<ActivityAdditionalSupplierItemViewModel> translateDelegationWrappersToViewItems(Activity activity, List<CuraSupplierDistribution> delegations, List<DurationDTO> availableDurations)
    {
        List<ActivityAdditionalSupplierItemViewModel> viewModels = new ArrayList<>();
        // A non-empty list of prepared supplier models takes precedence; in that case the
        // delegations argument is ignored. Each prepared model gets its fields mode recalculated
        // for the current state.
        if (CollectionUtils.isNotEmpty(additionalSupplierModelList))
        {
            for (EditActivityAdditionalSupplierModel additionalSupplierModel : additionalSupplierModelList)
            {
                additionalSupplierModel.setFieldsMode(calculateDistributionSupplierFieldsMode(activity));
                viewModels.add(new ActivityAdditionalSupplierItemViewModel(activityAmountService, resourceManager, additionalSupplierModel, getReadOnlyViewModel(), navigationService, curaBus, this));
            }
        }
        else
        {
            for (CuraSupplierDistribution delegationWrapper : delegations)
            {
                viewModels.add(new ActivityAdditionalSupplierItemViewModel(activityAmountService, resourceManager, new EditActivityAdditionalSupplierModel(activity, delegationWrapper, calculateDistributionSupplierFieldsMode(activity)), getReadOnlyViewModel(), navigationService, curaBus, this));
            }
        }

        return viewModels;
    }

    private DistributionSupplierFieldsMode calculateDistributionSupplierFieldsMode(Activity activity)
    {
        // The checks run in order of precedence: a future change beats draft, and draft beats an
        // ordered activity with amount-only editing. Anything else is read only.
        if (isUserCreatingAFutureChange())
        {
            return DistributionSupplierFieldsMode.ALL_FIELDS_EDITABLE_CREATED_NEW;
        }
        else if (!isActivityAlreadyOrdered(activity))
        {
            return DistributionSupplierFieldsMode.ALL_FIELDS_EDITABLE_DRAFT;
        }
        else if (canOnlyAmountAndSupplierBeEdited(activity))
        {
            return DistributionSupplierFieldsMode.AMOUNT_ONLY_EDITABLE;
        }
        else
        {
            return DistributionSupplierFieldsMode.NONE;
        }
    }

    /**
     * Copies every edited field back onto the activity. Fields behind a condition below keep their
     * existing activity value when the condition fails.
     */
    private void transferViewModelToDataModel(Activity activity)
    {
        activity.setPeriodStart(periodStartDateViewModel.getValue());
        activity.setFollowup(upcomingFollowupViewModel.viewModelToModelFollowUpDate());
        activity.setLastAssessmentDate(lastAssessmentDateViewModel.getValue());
        activity.setSupplier(supplierViewModel.getInfixSearchViewModel().getInfixResult());

        activity.setReferredFrom(referredFromModel.getValue());
        activity.setHouseholdService(householdViewModel.getValue());
        activity.setIsTransportationRight(transportationRightsViewModel.getValue());
        activity.setTransportationPickup(sseCuraPickupComboboxViewModel.getSelectedValue());
        activity.setTransportationProvider(sseCuraTransportationProviderComboboxViewModel.getSelectedValue());
        activity.setInformationAboutTransportation(sseCuraInformationAboutTransportationComboboxViewModel.getSelectedValue());
        activity.setTransportationArrangementDirections(transportationArrangementDirectionsComboboxViewModel.getSelectedValue());
        activity.setTransportationComment(getTransportationCommentViewModel().getValue());

        activity.setDescription(descriptionViewModel.getValue());
        activity.setRemark(remarkViewModel.getValue());

        activity.setEarliestStartDate(earliestStartDateViewModel.getValue());
        activity.setDelayedReason(delayedReasonComboboxViewModel.getSelectedValue());
        activity.setPeriodEnd(periodEndDateViewModel.getValue());
        activity.setReasonCompleted(closedReasonViewModel.getSelectedValue());

        activity.setFolloupOrg(upcomingFollowupViewModel.viewModelToModelFollowUpOrganization());

        activity.setPrimaryTargetGroup(CodeDTO.mapCoding(selectedPrimaryTargetGroup));
        activity.setTargetGroups(CodeDTO.mapCodeDTOS(selectedTargetGroups));
        activity.setDecisiveFactors(CodeDTO.mapCodeDTOS(selectedDecisiveFactors));
        activity.setCompetence(competenceViewModel.getSelectedValue());

        transferSubservicesToDataModel(activity);
        transferObservationsToDataModel(activity);
        transferAmountsToDataModel(activity);
        transferDistributionsToDataModel(activity);

        // Municipality fields are written only when their block applies. Mapping a missing
        // selection gives null, which clears the value.
        if (shouldShowMunicipalityBlock(activity))
        {
            activity.setPaymentMuncipality(CodeDTO.mapCodingOrNull(debtorViewModel.getPaymentMunicipalityCombobox().getSelectedValue()));
            activity.setExecutiveMuncipality(CodeDTO.mapCodingOrNull(debtorViewModel.getExecutiveMunicipalityCombobox().getSelectedValue()));

            // Only set debtor if there exists prices on the activity.
            if (activity.getUsePrices())
            {
                activity.setDebtor(CodeDTO.mapCodingOrNull(debtorViewModel.getDebtorCombobox().getSelectedValue()));
            }
        }

        // A hidden DST combobox leaves the activity's reporting value unchanged.
        if (!dstReportingViewModel.getComboboxViewModel().isGone()) {
            activity.setGroupSessionDSTReportingValue(dstReportingViewModel.getComboboxViewModel().getSelectedValue());
        }

        // The rate level is written only for activities that show it.
        if (activity.getShowRateLevel()) {
            activity.setRateLevelValue(rateLevelViewModel.getSelectedRateLevel());
        }
        // The supplier type is written only when its combobox is visible and has a selection.
        // Otherwise the existing value is kept rather than cleared.
        if (!supplierTypeViewModel.getSupplierTypeCombo().isGone()) {
            if (supplierTypeViewModel.getSupplierTypeCombo().getSelectedValue() != null) {
                activity.setSupplierType(supplierTypeViewModel.getSupplierTypeCombo().getSelectedValue().getCoding());
            }
        }

        transferGroupSessionActivitiesToDataModel(activity);
    }

}
