package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import ca.uhn.fhir.model.dstu2.valueset.ProcedureRequestStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;
import com.privivio.cura.client.component.activities.activityoverview.activityadditionalsupplier.EditActivityAdditionalSupplierModel;
import com.privivio.cura.client.component.activities.amounts.ActivityAmountTypeItemViewModel;
import com.privivio.cura.client.component.deliveryinstruction.NeverEditableActivityDeliveryInstructionFromConfigurationNavigationParameter;
import com.privivio.cura.client.component.observations.ObservationOriginalStatus;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.activity.EditActivityDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityDeliveryInstructionsService;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationProvider;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationDefinition;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ConditionallyMandatoryValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.PlaceholderWidgetViewModel;
import com.privivio.cura.services.api.realvaluesets.ActivityTargetGroup;
import com.privivio.cura.services.api.realvaluesets.SSECuraTransportationProvider;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSupplierDistribution;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class EditActivityViewModel extends DialogViewModel2<EditActivityDTO> implements CuraBusUser {

    public enum SAVE_ACTIONS {
        SAVE,
        SAVE_AND_ORDER
    }

    private final ActivityService activityService;
    private final ActivityDeliveryInstructionsService deliveryInstructionsService;
    private final CuraBus curaBus;
    private final DynamicObservationProvider dynamicObservationProvider;
    private final ResourceManager resourceManager;
    private final CitizenContext citizenContext;
    private final UserContext userContext;
    private final OrganizationService organizationService;
    private final NavigationService navigationService;
    private final SupplierInfixSearchViewModel supplierViewModel;
    private final RateEditorViewModel rateEditorViewModel;
    private final DstReportingViewModel dstReportingViewModel;
    private final RateLevelViewModel rateLevelViewModel;
    private final SupplierTypeViewModel supplierTypeViewModel;
    private final DebtorEditorViewModel debtorViewModel;
    private final PropertyChangeListener saveAndOrderButtonValidationListener;
    private IdDt originalActivityId;
    private boolean isActivityStartDateTodayOrFuture = false;
    private final CheckBoxValueWidgetViewModel isDelayedStartViewModel = new CheckBoxValueWidgetViewModel(
            new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
    private final CheckBoxValueWidgetViewModel transportationRightsViewModel;
    private final VisibilityAndEnablementViewModel transportationRightEnabledVisibilityViewModel;
    private final ObservableArrayList<SubactivitiesViewModel> subactivities;
    private SAVE_ACTIONS action;

    /**
     * When delayed start is unticked, both delayed-start fields are cleared, so stale values are
     * not saved.
     */
    private void removeDelayedStartIfNotEnabled(Activity activity) {
        if (!isDelayedStartViewModel.getValue()) {
            activity.setDelayedReason(null);
            activity.setEarliestStartDate(null);
        }
    }

    /**
     * When transportation rights are off, the transport fields are cleared. The comment is set to
     * an empty string while the others become null.
     */
    private void removeTransportationRelatedValuesIfNotEnabled(Activity activity) {
        if (!transportationRightsViewModel.getValue()) {
            activity.setTransportationProvider(null);
            activity.setTransportationPickup(null);
            activity.setInformationAboutTransportation(null);
            activity.setTransportationArrangementDirections(null);
            activity.setTransportationComment("");
        }
    }

    private void transferSubservicesToDataModel(Activity model) {
        List<String> subservices = new ArrayList<>();

        for (SubactivitiesViewModel subactivitiesViewModel : subactivities) {
            if (subactivitiesViewModel.getCheckBoxViewModel().getValue()) {
                subservices.add(subactivitiesViewModel.getName().getValue());
            }
        }
        model.setSubActivities(subservices);
    }

    private void transferGroupSessionActivitiesToDataModel(Activity model) {
        List<CodeDTO> groupSessionActivitiesList = new ArrayList<>();
        for (GroupSessionActivitiesViewModel groupSessionActivitiesViewModel : groupSessionActivities) {
            if (groupSessionActivitiesViewModel.getCheckBoxViewModel().getValue()) {
                groupSessionActivitiesList.add(groupSessionActivitiesViewModel.getActivityCode());
            }
        }
        model.setGroupSessionActivities(groupSessionActivitiesList);
    }

    private void transferObservationsToDataModel(Activity model) {
        // Presented observations that are not among the configuration's desired ones
        List<DynamicObservationDefinition> selectedProposedDefinitions = new ArrayList<>();

        // The loop below removes entries from this list, so it has to be a fresh copy. List.remove
        // drops only the first match, so a duplicated profile in the configuration leaves one copy
        // behind.
        List<String> desiredProfileUris = configurationDesiredObservations.stream().
                map(dynamicObservationDefinition -> dynamicObservationDefinition.getProfileWithoutVersion())
                .collect(Collectors.toList());

        // Example: configuration desires [A, B] and the list presents A and C. C is not desired,
        // so it becomes a selected proposed definition. A is removed, so the desired list ends as
        // [B]. Profiles are compared without their version, so two versions of one profile count
        // as the same entry.
        for (EditActivityObservationViewModel observationViewModelItem : observationViewModels) {
            DynamicObservationDefinition definition = observationViewModelItem.getObservation();
            if (observationViewModelItem.isPresentedOnTheList()) {
                if (!desiredProfileUris.contains(definition.getProfileWithoutVersion())) {
                    selectedProposedDefinitions.add(definition);
                }

                desiredProfileUris.remove(definition.getProfileWithoutVersion());
            }
        }

        // This keeps every presented observation, desired or proposed, in list order. It replaces
        // the contents of visibleObservations rather than the list itself, so other holders of
        // that list see the update.
        List<DynamicObservationDefinition> visibleObservationsDefinitions = observationViewModels.stream()
                .filter(observationViewModelItem -> observationViewModelItem.isPresentedOnTheList())
                .map(observationViewModelItem -> observationViewModelItem.getObservation())
                .collect(Collectors.toList());

        visibleObservations.clear();
        visibleObservations.addAll(visibleObservationsDefinitions);

        // Proposed definitions are stored as unversioned profile URIs, like the desired ones.
        model.setSelectedObservationDefinitions(dynamicObservationProvider.getProfilesWithoutVersionFor(selectedProposedDefinitions));
        model.setDesiredObservationDefinitions(desiredProfileUris);
    }

    private void transferAmountsToDataModel(Activity model) {
        // With no amount type chosen, the model keeps whatever amounts it already had.
        if (amountType.getValue() != null) {
            model.setAmounts(amountType.getValue().viewModelToModel());
        }
    }

    private void transferDistributionsToDataModel(Activity model) {
        List<CuraSupplierDistribution> curaSupplierDistributions = new ArrayList<>();
        for (ActivityAdditionalSupplierItemViewModel viewModel : activityDistributionItems) {
            EditActivityAdditionalSupplierModel additionalSupplierModel = viewModel.getAdditionalSupplierModel();

            CuraSupplierDistribution curaSupplierDistribution = new CuraSupplierDistribution();
            curaSupplierDistribution.setAmountTypes(additionalSupplierModel.getAmounts());

            // The supplier's resource is attached to its reference, so the distribution carries
            // the organization itself, not just its id.
            Reference<CuraOrganization> supplierReference = additionalSupplierModel.getSupplier().getReference();
            supplierReference.getBaseDt().setResource(additionalSupplierModel.getSupplier().getFhirResource());
            curaSupplierDistribution.setSupplier(supplierReference);

            curaSupplierDistribution.setRemark(additionalSupplierModel.getRemark());
            curaSupplierDistribution.setDelegated(additionalSupplierModel.isDelegated());
            curaSupplierDistribution.setCompetence(additionalSupplierModel.getMinimumCompetence());
            // The existing distribution id is kept, so the entry is matched to the stored
            // distribution instead of being treated as new.
            curaSupplierDistribution.setDistributionId(additionalSupplierModel.getAdditionalSupplierModelId());

            curaSupplierDistributions.add(curaSupplierDistribution);
        }

        // The main supplier entry is added only when the exclude checkbox is shown, ticked, and a
        // supplier is chosen. It goes after all additional suppliers and has an empty amount list.
        if (!excludeMainSupplierFromDistributionsViewModel.isGone()) {
            // Main supplier excluded: add a distribution for it with no amounts.
            if (excludeMainSupplierFromDistributionsViewModel.isSelected() && supplierViewModel.getInfixSearchViewModel().getInfixResult() != null) {
                curaSupplierDistributions.add(getMainSupplierDistributionWithEmptyAmounts(supplierViewModel.getInfixSearchViewModel().getInfixResult().getReference()));
            }
        }
        model.setDistributions(curaSupplierDistributions);
    }

    /**
     * The distribution id, remark, delegation and competence are left unset, so this entry carries
     * only the supplier.
     */
    private CuraSupplierDistribution getMainSupplierDistributionWithEmptyAmounts(Reference<CuraOrganization> supplierId) {
        CuraSupplierDistribution distribution = new CuraSupplierDistribution();
        distribution.setAmountTypes(Collections.emptyList());
        distribution.setSupplier(supplierId);
        return distribution;
    }

    /**
     * Configurations without a delivery instruction configuration add nothing. Otherwise the
     * instruction is attached to the procedure request with the logged-in practitioner, role and
     * organization.
     */
    private void initDeliveryInstruction(ActivityConfiguration config, Activity activity) throws ServiceException {
        if (config.getDeliveryInstructionConfiguration() == null) {
            return;
        }
        deliveryInstructionsService.addNewDeliveryInstructionToActivityWithDeliveryInstructionConfiguration(
                activity.getCuraProcedureRequest(),
                config,
                userContext.getPractitionerReference(),
                userContext.getLoginRole().getRole(),
                userContext.getLoginOrganization());
    }

    private void initTargetGroups(ActivityConfiguration config, Activity activity) {
        activity.setShowTargetGroups(config.shouldShowTargetGroups());
    }

    private void initDecisiveFactors(ActivityConfiguration config, Activity activity) {
        activity.setShowDecisiveFactors(config.shouldShowDecisiveFactors());
    }

    /**
     * This counts checked subactivities that were already in the original, and returns false at
     * the first checked one that was not. The final size check catches originals that are now
     * unchecked. Example: original [a, b] with only a checked gives 1, which is not 2, so the
     * result is false. It assumes names are unique in both lists.
     */
    private boolean isNoChangesInSubactivitiesSelection() {
        int size = 0;
        for (SubactivitiesViewModel subactivitiesViewModel : subactivities) {
            if (subactivitiesViewModel.getCheckBoxViewModel().getValue()) {
                if (originalModel.activity.getSubactivities().contains(subactivitiesViewModel.getName().getValue())) {
                    size++;
                } else {
                    return false;
                }
            }
        }
        return originalModel.activity.getSubactivities().size() == size;
    }

    /**
     * Any observation no longer presented counts as a change. A presented one counts as a change
     * if it was desired but not selected, or if it was selected without being desired or
     * configured and its unversioned profile is not among the original activity's selected URIs.
     */
    private boolean isNoChangeInObservationsSelection() {

        for (EditActivityObservationViewModel observationViewModel : observationViewModels) {
            if (observationViewModel.isPresentedOnTheList()) {
                if (!observationViewModel.getObservationOriginalStatus().isSelected() && observationViewModel.getObservationOriginalStatus().isDesired()) {
                    return false;
                }
                if (observationViewModel.getObservationOriginalStatus().isSelected() && !observationViewModel.getObservationOriginalStatus().isDesired() &&
                        !observationViewModel.getObservationOriginalStatus().isConfigurated() && !originalModel.activity.getSelectedObservationURIs().contains(observationViewModel.getObservation().getProfileWithoutVersion())) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    /**
     * This uses the same counting rule as the subactivity check, comparing activity codes. CodeDTO
     * equality decides whether a code counts as original.
     */
    private boolean hasNoChangesInGroupSessionActivitiesSelection() {
        int size = 0;
        for (GroupSessionActivitiesViewModel groupSessionActivitiesViewModel : groupSessionActivities) {
            if (groupSessionActivitiesViewModel.getCheckBoxViewModel().getValue()) {
                if (originalModel.activity.getGroupSessionActivities().contains(groupSessionActivitiesViewModel.getActivityCode())) {
                    size++;
                } else {
                    return false;
                }
            }
        }
        return originalModel.activity.getGroupSessionActivities().size() == size;
    }

    private void updateActivityDataWithDefaultProvider(ActivityConfiguration config, Activity activity) throws ServiceException {
        activity.setSupplier(getDefaultProvider(config));
    }

    /**
     * A default is returned only when exactly one distinct provider serves this provider group
     * across the citizen's unfinished activities. With zero or several, the result is null and the
     * supplier is cleared.
     */
    private CuraOrganization getDefaultProvider(ActivityConfiguration config) throws ServiceException {
        List<Activity> allNotFinishedActivities = activityService.getAllNotFinishedActivities(citizenContext.getCurrentCitizen().getId());

        Collection<CuraOrganization> filteredProviders = filterUniqueActivityProvidersForCurrentGroup(allNotFinishedActivities, config.getProviderGroupName());

        if (filteredProviders.size() == 1) {
            CuraOrganization organization = filteredProviders.iterator().next();
            // The parent organization is looked up and attached to the partOf reference, so the
            // returned organization carries the resolved resource instead of a bare id.
            if (organization != null && organization.getPartOf() != null && !organization.getPartOf().isEmpty()) {
                CuraOrganization partOfOrganization = organizationService.findOrganizationById(organization.getPartOf().getId());
                organization.getPartOf().getBaseDt().setResource(partOfOrganization.getFhirResource());
            }
            return organization;
        }
        return null;
    }

    /**
     * Providers are keyed by name, so different organizations that share a name collapse into one,
     * and the last one seen wins. Activities with no provider group name never match, even when
     * the configured name is null.
     */
    private Collection<CuraOrganization> filterUniqueActivityProvidersForCurrentGroup(List<Activity> allNotFinishedActivities, String providerGroupName) throws ServiceException {
        Map<String, CuraOrganization> map = new HashMap<>();
        String providerGroupNameString = providerGroupName;
        for (Activity activity : allNotFinishedActivities) {
            if (activity.getProviderGroupName() != null && activity.getProviderGroupName().equals(providerGroupNameString)) {
                CuraOrganization organization = activity.getSupplier();

                if (organization != null) {
                    map.put(organization.getName(), organization);
                }
            }
        }
        return map.values();
    }

    /**
     * This releases the bus registration, the amount type's registration if one is set, the
     * supplier type, and the read-only listener that drives save-and-order validation.
     */
    @Override
    public void unregister() {
        curaBus.unregisterReceiver(this);
        if (amountType.getValue() != null) {
            amountType.getValue().unregister();
        }
        supplierTypeViewModel.unregister();
        getReadOnlyViewModel().removePropertyChangeListener(saveAndOrderButtonValidationListener);
    }

    private final VisibilityAndEnablementViewModel deliveryInstuctionIconActionVisibleVM = new VisibilityAndEnablementViewModel();
    private final VisibilityAndEnablementViewModel relatedConditionsIconActionVisibleVM = new VisibilityAndEnablementViewModel();

    public VisibilityAndEnablementViewModel getDeliveryInstuctionIconActionVisibleVM() {
        return deliveryInstuctionIconActionVisibleVM;
    }

    public VisibilityAndEnablementViewModel getRelatedConditionsIconActionVisibleVM() {
        return relatedConditionsIconActionVisibleVM;
    }

    /**
     * In create mode, the parameter is built from the unsaved procedure request. For a future
     * change, it points at the original activity's id. Otherwise it uses the current request's id.
     */
    private ButtonViewModelCallback readDeliveryInstructionCallback() {
        return () -> {
            NeverEditableNavigationParameter parameter = mode == DialogMode.CREATE ?
                    new NeverEditableActivityDeliveryInstructionFromConfigurationNavigationParameter(model.activity.getCuraProcedureRequest(), NavigationNameValue.CREATE_SERVICE) :
                    isUserCreatingAFutureChange() ?
                            new NeverEditableNavigationParameter(originalActivityId, NavigationNameValue.CREATE_SERVICE) :
                            new NeverEditableNavigationParameter(model.activity.getCuraProcedureRequest().getId(), NavigationNameValue.CREATE_SERVICE);
            navigationService.navigateTo(NavigationNameValue.ACTIVITY_DELIVERY_INSTRUCTION_EDIT, parameter);
        };
    }

    public RateEditorViewModel getRateEditorViewModel() {
        return rateEditorViewModel;
    }

    public DebtorEditorViewModel getDebtorViewModel() {
        return debtorViewModel;
    }

    public DstReportingViewModel getDstReportingViewModel() {
        return dstReportingViewModel;
    }

    public RateLevelViewModel getRateLevelViewModel() {
        return rateLevelViewModel;
    }

    public SupplierTypeViewModel getSupplierTypeViewModel() {
        return supplierTypeViewModel;
    }

    private final StringViewModel additionalSupplierForValidation;
    private final ObservableArrayList<ActivityAdditionalSupplierItemViewModel> activityDistributionItems;
    private final PlaceholderWidgetViewModel<ActivityAmountTypeItemViewModel> amountType;
    private final CheckBoxValueWidgetViewModel excludeMainSupplierFromDistributionsViewModel;
    private final ObservableArrayList<EditActivityObservationViewModel> observationViewModels;
    private final VisibilityAndEnablementViewModel observationsListVisibilityViewModel;
    private List<DynamicObservationDefinition> selectedObservations;
    private List<DynamicObservationDefinition> configurationDesiredObservations;
    private List<DynamicObservationDefinition> visibleObservations;
    private final ObservableArrayList<GroupSessionActivitiesViewModel> groupSessionActivities;

    protected void addSelectedObservation(DynamicObservationDefinition definition) {
        EditActivityObservationViewModel viewModel = new EditActivityObservationViewModel(new ObservationOriginalStatus(false, false, true), definition);
        observationViewModels.add(viewModel);
        selectedObservations.add(viewModel.getObservation());

        // The list is made visible only from the gone state, so a disabled list stays as it is.
        if (observationsListVisibilityViewModel.isGone()) {
            observationsListVisibilityViewModel.setValue(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
        }
    }

    // --- Supplier Validation
    public StringViewModel getAdditionalSupplierForValidation() {
        return additionalSupplierForValidation;
    }

    // ---- TARGET GROUPS
    private ValueSet<ActivityTargetGroup> activityTargetGroupValueSet;

    private CodeDTO<ActivityTargetGroup> selectedPrimaryTargetGroup;

    /**
     * This returns the entries in the map whose code is a parent in the target group value set,
     * matched by code string.
     */
    private Set<CodeDTO<ActivityTargetGroup>> getNonSelectableParentTargetGroups(
            LinkedHashMap<String, CodeDTO<ActivityTargetGroup>> codeToCodeDto) {

        Set<String> codesOfParentCodes = activityTargetGroupValueSet.getParents().stream().map(x -> x.getCode())
                .collect(Collectors.toSet());

        Set<CodeDTO<ActivityTargetGroup>> codeDtosOfParentCodes = new HashSet<>();
        for (CodeDTO<ActivityTargetGroup> codeDTO : codeToCodeDto.values()) {
            if (codesOfParentCodes.contains(codeDTO.code)) {
                codeDtosOfParentCodes.add(codeDTO);
            }
        }

        return codeDtosOfParentCodes;
    }

    // ---- Decisive Factors
    private final LabelWidgetViewModel selectedDecisiveFactorsViewModel = new LabelWidgetViewModel(
            new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE, getCommonEnablementViewModel()));

    private void updateSelectedDecisiveFactorsViewModelVisibility() {
        // The label is hidden whenever it is empty, so this must run after each change to the
        // selected factors.
        selectedDecisiveFactorsViewModel.setGone(selectedDecisiveFactorsViewModel.isEmpty());
    }

    // ------------------ Save and Order
    private final VisibilityAndEnablementViewModel saveAndOrderMenuVisibilityModel;
    private final ButtonViewModel saveAndOrderButtonModel;

    public VisibilityAndEnablementViewModel getSaveAndOrderMenuVisibilityModel() {
        return saveAndOrderMenuVisibilityModel;
    }

    private ButtonViewModel setupSaveAndOrderButtonViewModel() {
        ButtonViewModelCallback viewModelCallback = new ButtonViewModelCallback() {

            /**
             * Adds the main supplier validator before validating, then saves or reports the validation error.
             */
            @Override
            public void onClick() {
                // The validator is added before ensureValid so the supplier check is part of this
                // validation.
                setMainSupplierViewModelValidator();
                if (saveAndOrderButtonModel.ensureValid()) {
                    saveHandling();
                } else {
                    saveAndOrderButtonModel.fireValidationError();
                }
            }
        };
        return new ButtonViewModel(viewModelCallback);
    }

    /**
     * The validator reads the action at validation time, so the supplier is mandatory only when
     * the action is SAVE_AND_ORDER. setSaveAction must run before the click for this to apply.
     */
    private void setMainSupplierViewModelValidator() {
        this.supplierViewModel.getInfixSearchViewModel()
                .addViewModelValidators(
                        new ConditionallyMandatoryValueViewModelValidator<CuraOrganization>(
                                resourceManager, "grant_activities_supplier_infix_search_no_value_set") {

                            @Override
                            public boolean isMandatory() {
                                return EditActivityViewModel.this.action == SAVE_ACTIONS.SAVE_AND_ORDER;
                            }
                        });
        this.saveAndOrderButtonModel.addModelToValidate(this.supplierViewModel.getInfixSearchViewModel());
    }

    /**
     * Any status other than DRAFT counts as ordered, including a null status.
     */
    private boolean isActivityAlreadyOrdered(Activity model) {
        return !ProcedureRequestStatusEnum.DRAFT.equals(model.getStatus());
    }

    /**
     * This is true only for an ordered activity whose start date is today or later.
     */
    private boolean canOnlyAmountAndSupplierBeEdited(Activity model) {
        return isActivityAlreadyOrdered(model) && this.isActivityStartDateTodayOrFuture;
    }

    public void setSaveAction(SAVE_ACTIONS action) {
        this.action = action;
    }

    public ButtonViewModel getSaveAndOrderButtonModel() {
        return this.saveAndOrderButtonModel;
    }

    private class ValidateTransportProviderCodeSystem
            implements ValueViewModelValidator<Coding<SSECuraTransportationProvider>> {

        private ResourceManager resourceManager;

        public ValidateTransportProviderCodeSystem(ResourceManager resourceManager) {
            this.resourceManager = resourceManager;
        }

        @Override
        public String getErrorText() {
            return resourceManager.getResource("transportation_provider_code_system_error");
        }

        @Override
        public boolean isValid(Coding<SSECuraTransportationProvider> value) {
            // Read-only dialogs and empty values always pass. Otherwise the coding must come from
            // the transportation provider code system.
            return isReadOnly() || value == null
                    || Objects.equals(value.getSystem(), SSECuraTransportationProvider.CODE_SYSTEM);
        }
    }

    // Shows the transportation fields only while transportation is granted
    final class TransportGrantedChangeListener implements ValueViewModelChangeListener<Boolean> {

        @Override
        public void valueChanged(Boolean oldValue, Boolean newValue) {
            // newValue is unboxed here, so a null value would throw.
            transportationRightEnabledVisibilityViewModel
                    .setValue(newValue ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.GONE);
        }
    }


    /**
     * The value argument is ignored, and validity depends only on the selected primary target
     * group being present and non-empty.
     */
    protected class TargetGroupsRequiredValidator extends ValueViewModelMandatoryNotNull<String> {
        public TargetGroupsRequiredValidator(ResourceManager resourceManager, String string) {
            super(resourceManager, string);
        }

        @Override
        public boolean isValid(String value) {
            return selectedPrimaryTargetGroup != null && !selectedPrimaryTargetGroup.isEmpty();
        }
    }
}
