package com.privivio.cura.client.component.activities.activityoverview.editactivity;
import com.privivio.cura.client.component.activities.activityoverview.activityadditionalsupplier.EditActivityAdditionalSupplierModel;
import com.privivio.cura.client.component.activities.amounts.ActivityAmountTypeItemViewModel;
import com.privivio.cura.client.component.followup.UpcomingFollowupViewModel;
import com.privivio.cura.client.component.observations.MergeObservationsUtil;
import com.privivio.cura.client.component.observations.ObservationToDisplay;
import com.privivio.cura.client.component.observations.observationbrowser.OpenObservationBrowserNavigationParameter;
import com.privivio.cura.client.component.organizations.AllOrganizationSearchViewModel;
import com.privivio.cura.client.core.domain.activity.EditActivityDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.model.activity.DelayedReasonValue;
import com.privivio.cura.client.core.service.fhir.observation.ObservationCategory;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationDefinition;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.unsaved.action.UnsavedChangesActionSelectedCallback;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.DateViewModel;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueSetComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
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
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSupplierDistribution;
import com.privivio.cura.services.api.valuesets.ActivityCompetenceLevelValueSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Dialog view model for editing an activity. It holds one widget view model per editable field and
 * compares their values with the loaded activity to decide whether there are unsaved changes.
 */
public class EditActivityViewModel extends DialogViewModel2<EditActivityDTO> implements CuraBusUser {

    private final RateEditorViewModel rateEditorViewModel;

    private final DstReportingViewModel dstReportingViewModel;

    private final RateLevelViewModel rateLevelViewModel;

    private final SupplierTypeViewModel supplierTypeViewModel;

    private final ComboboxViewModel<ActivityCompetenceLevelValueSet> competenceViewModel;

    private final TextValueWidgetViewModel activityNameViewModel = new TextValueWidgetViewModel();

    private final LabelWidgetViewModel paragraphViewModel = new LabelWidgetViewModel();

    private final TextValueWidgetViewModel planningSystemViewModel = new TextValueWidgetViewModel(
            new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE, getCommonEnablementViewModel()));

    private final DatePickerWidgetViewModel periodStartDateViewModel =
            new DatePickerWidgetViewModel(DateUtil.DATE_ONLY, getCommonEnablementViewModel());

    private final TextValueWidgetViewModel referredFromModel;

    private final LabelWidgetViewModel descriptionViewModel;

    private final CheckBoxValueWidgetViewModel isDelayedStartViewModel =
            new CheckBoxValueWidgetViewModel(new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));

    private final VisibilityAndEnablementViewModel delayedStartDateAndReasonVisibilityViewModel =
            new VisibilityAndEnablementViewModel(getCommonEnablementViewModel());

    private final DelayedReasonComboboxViewModel delayedReasonComboboxViewModel;

    private final CheckBoxValueWidgetViewModel householdViewModel;

    private final CheckBoxValueWidgetViewModel transportationRightsViewModel;

    private final VisibilityAndEnablementViewModel transportationRightEnabledVisibilityViewModel;

    private final VisibilityAndEnablementViewModel supplierDistributionLayoutVisibilityViewModel;

    private final CheckBoxValueWidgetViewModel excludeMainSupplierFromDistributionsViewModel;

    /**
     * Initial state of the exclude-main-supplier checkbox. hasUnsavedChanges compares against this
     * value instead of a field on the activity.
     */
    private boolean excludeMainSupplierFromDistributionsOrigValue;

    private final EditTextValueWidgetViewModel excludeMainSupplierFromDistributionsFloatingLabelViewModel;

    private final ValueSetComboboxViewModel<SSECuraTransportationProvider> sseCuraTransportationProviderComboboxViewModel;

    private final ValueSetComboboxViewModel<SSECuraPickup> sseCuraPickupComboboxViewModel;

    private final ValueSetComboboxViewModel<SSECuraInformationAboutTransportation> sseCuraInformationAboutTransportationComboboxViewModel;

    private final ValueSetComboboxViewModel<TransportationArrangementDirections> transportationArrangementDirectionsComboboxViewModel;

    private final TextValueWidgetViewModel transportationCommentViewModel;

    private final TextValueWidgetViewModel remarkViewModel;

    private final DateViewModel earliestStartDateViewModel = new DateViewModel(DateUtil.DATE_ONLY);

    private final ObservableArrayList<SubactivitiesViewModel> subactivities;

    private final VisibilityAndEnablementViewModel subservicesListVisibilityModel;

    private final ObservableArrayList<EditActivityObservationViewModel> observationViewModels;

    private final VisibilityAndEnablementViewModel observationsListVisibilityViewModel;

    private final VisibilityAndEnablementViewModel observationsListLabelVisibilityViewModel;

    private final DatePickerWidgetViewModel lastAssessmentDateViewModel;

    private final ObservableArrayList<ActivityAdditionalSupplierItemViewModel> activityDistributionItems;

    private List<DynamicObservationDefinition> selectedObservations;

    private CodeDTO<ActivityTargetGroup> selectedPrimaryTargetGroup;

    private List<CodeDTO<ActivityTargetGroup>> selectedTargetGroups;

    private List<CodeDTO<ActivityDecisiveFactor>> selectedDecisiveFactors;

    private final SupplierInfixSearchViewModel supplierViewModel;

    private final VisibilityAndEnablementViewModel addObservationVisibility;

    private final UpcomingFollowupViewModel upcomingFollowupViewModel;

    private boolean isDebtorProvided;

    private final PlaceholderWidgetViewModel<ActivityAmountTypeItemViewModel> amountType;

    private final VisibilityAndEnablementViewModel rateEditorVisibility;

    private final ResourceManager resourceManager;

    private final DialogService dialogService;

    private final ValueSetComboboxViewModel<ActivitiesClosedReasonType> closedReasonViewModel;

    private final DatePickerWidgetViewModel periodEndDateViewModel;

    public VisibilityAndEnablementViewModel getRateEditorVisibility() {
        return rateEditorVisibility;
    }

    public boolean isDebtorProvided() {
        return isDebtorProvided;
    }

    /**
     * Items without an additional-supplier model are skipped. The result holds only those that
     * have one and may be empty.
     */
    public List<EditActivityAdditionalSupplierModel> getAdditionalSupplierModelList() {
        List<EditActivityAdditionalSupplierModel> editActivityAdditionalSuppliers = new ArrayList<>();
        for (ActivityAdditionalSupplierItemViewModel activityAdditionalSupplierItem : activityDistributionItems) {
            EditActivityAdditionalSupplierModel additionalSupplierModel =
                    activityAdditionalSupplierItem.getAdditionalSupplierModel();
            if (additionalSupplierModel != null) {
                editActivityAdditionalSuppliers.add(additionalSupplierModel);
            }
        }
        return editActivityAdditionalSuppliers;
    }

    // When selected, drops the distributions that go to the activity's main supplier.
    private void selectionChanged(Boolean oldValue, Boolean newValue) {

        // Compares boxed Booleans by reference. This still works for values produced by
        // autoboxing, since Boolean.valueOf returns the shared TRUE and FALSE instances. The early
        // return skips any work when the value did not actually change.
        if (oldValue == newValue) {
            return;
        }

        // Unboxing throws a NullPointerException if newValue is null, so callers must pass a
        // non-null new value. Only the switch to true changes the list; switching back to false
        // restores no removed items.
        if (newValue) {

            Iterator<ActivityAdditionalSupplierItemViewModel> iterator = activityDistributionItems.iterator();

            while (iterator.hasNext()) {
                ActivityAdditionalSupplierItemViewModel item = iterator.next();
                if (item.getAdditionalSupplierModel().getSupplier().equalsById(model.activity.getSupplier())) {
                    iterator.remove();
                }
            }

            // Once every distribution has gone, the checkbox has nothing left to act on. It is
            // hidden and reset to false, so it does not stay checked while invisible.
            if (activityDistributionItems.size() == 0) {

                excludeMainSupplierFromDistributionsViewModel.setGone();
                excludeMainSupplierFromDistributionsViewModel.setValue(false);
            }
        }
        // Runs on every real change, both on and off, so the floating-label validation reflects
        // the new state.
        excludeMainSupplierFromDistributionsFloatingLabelViewModel.ensureValid();

    }

    /**
     * Returns true as soon as any field differs from the activity. The dialog uses it to decide
     * whether to warn before closing.
     */
    @Override
    protected boolean hasUnsavedChanges(EditActivityDTO model) {

        Activity activity = model.activity;

        // A one-element array serves as a mutable accumulator. Each step ORs its result into the
        // single slot, so any one changed field makes the whole dialog count as changed.
        boolean[] hasUnsavedChanges = new boolean[1];
        hasUnsavedChanges[0] |=
                UnsavedChangesFinder.hasModelChanged(activity.getPeriodStart(), periodStartDateViewModel);
        // The lines written with || stop evaluating once a change has been found. The later lines
        // written with |= still evaluate every check. Both give the same result, provided the
        // checks have no side effects.
        hasUnsavedChanges[0] = hasUnsavedChanges[0] || upcomingFollowupViewModel.hasUnsavedChanges(activity.getFollowUpOrg(),
                activity.getFollowup());
        hasUnsavedChanges[0] = hasUnsavedChanges[0] ||
                UnsavedChangesFinder.hasModelChanged(activity.getLastAssessmentDate(), lastAssessmentDateViewModel);
        hasUnsavedChanges[0] = hasUnsavedChanges[0] ||
                UnsavedChangesFinder.hasModelChanged(activity.getReferredFrom(), referredFromModel);
        // A null checkbox value is never reported as a change. This holds even when the activity
        // holds a value for the field, so a cleared or never-set box does not trigger the
        // unsaved-changes prompt.
        hasUnsavedChanges[0] = hasUnsavedChanges[0] || ((householdViewModel.getValueViewModel().getValue() != null) &&
                UnsavedChangesFinder.hasModelChanged(activity.isHouseholdService(), householdViewModel));
        hasUnsavedChanges[0] = hasUnsavedChanges[0] || ((transportationRightsViewModel.getValueViewModel().getValue() != null) &&
                UnsavedChangesFinder.hasModelChanged(activity.isTransportationRight(), transportationRightsViewModel));
        hasUnsavedChanges[0] = hasUnsavedChanges[0] || UnsavedChangesFinder.hasModelChanged(activity.getRemark(), remarkViewModel);
        // The earliest start date is compared only while "delayed start" is ticked. Edits to the
        // hidden date do not count once the box is unticked.
        hasUnsavedChanges[0] = hasUnsavedChanges[0] || ((isDelayedStartViewModel.getValue()) && UnsavedChangesFinder
                .hasModelChanged(activity.getEarliestStartDate(), earliestStartDateViewModel));
        // The delayed reason is compared with Objects.equals, so a null on both sides counts as
        // unchanged.
        hasUnsavedChanges[0] = hasUnsavedChanges[0] || !Objects.equals(activity.getDelayedReason(), delayedReasonComboboxViewModel.getSelectedValue());
        // Compared with the value captured in excludeMainSupplierFromDistributionsOrigValue rather
        // than with the activity. A null checkbox value counts as unchanged. Reference comparison
        // of the Boolean with the primitive unboxes it, so this is a value comparison.
        hasUnsavedChanges[0] = hasUnsavedChanges[0] || (excludeMainSupplierFromDistributionsViewModel.getValueViewModel().getValue() != null
                && excludeMainSupplierFromDistributionsViewModel.getValueViewModel().getValue() != excludeMainSupplierFromDistributionsOrigValue);
        hasUnsavedChanges[0] |= UnsavedChangesFinder.hasModelChanged(activity.getTransportationProvider(), sseCuraTransportationProviderComboboxViewModel.getSelectedValue());
        hasUnsavedChanges[0] |= UnsavedChangesFinder.hasModelChanged(activity.getTransportationPickup(), sseCuraPickupComboboxViewModel.getSelectedValue());
        hasUnsavedChanges[0] |= UnsavedChangesFinder.hasModelChanged(activity.getInformationAboutTransportation(), sseCuraInformationAboutTransportationComboboxViewModel.getSelectedValue());
        hasUnsavedChanges[0] |= UnsavedChangesFinder.hasModelChanged(activity.getTransportationArrangementDirections(), transportationArrangementDirectionsComboboxViewModel.getSelectedValue());
        hasUnsavedChanges[0] |= UnsavedChangesFinder.hasModelChanged(activity.getTransportationComment(), transportationCommentViewModel);
        // No amount-type editor means there is nothing to compare.
        hasUnsavedChanges[0] |= (amountType.getValue() != null && amountType.getValue().hasUnsavedChanges());
        hasUnsavedChanges[0] |= !isNoChangesInSubactivitiesSelection() || isDistributionsChanged(activity) || supplierViewModel.isSupplierChanged(activity.getSupplier());
        hasUnsavedChanges[0] |= !isNoChangeInObservationsSelection();
        // The selected codes are mapped to codings first, so they can be compared in the same form
        // the activity stores.
        hasUnsavedChanges[0] |= UnsavedChangesFinder.hasModelChanged(activity.getPrimaryTargetGroup(), CodeDTO.mapCoding(selectedPrimaryTargetGroup));
        hasUnsavedChanges[0] |= UnsavedChangesFinder.hasModelChangedCoding(activity.getTargetGroups(), CodeDTO.mapCodeDTOS(selectedTargetGroups));
        hasUnsavedChanges[0] |= UnsavedChangesFinder.hasModelChangedCoding(activity.getDecisiveFactors(), CodeDTO.mapCodeDTOS(selectedDecisiveFactors));
        hasUnsavedChanges[0] |= rateEditorViewModel.hasUnsavedChanges();
        hasUnsavedChanges[0] |= dstReportingViewModel.hasUnsavedChanges();
        hasUnsavedChanges[0] |= rateLevelViewModel.hasUnsavedChanges();
        hasUnsavedChanges[0] |= supplierTypeViewModel.hasUnsavedChanges();
        hasUnsavedChanges[0] |= isCompetenceChanged(activity.getCompetence());
        hasUnsavedChanges[0] |= !hasNoChangesInGroupSessionActivitiesSelection();
        hasUnsavedChanges[0] |= UnsavedChangesFinder.hasModelChanged(activity.getPeriodEnd(), periodEndDateViewModel);
        hasUnsavedChanges[0] |= UnsavedChangesFinder.hasModelChanged(activity.getReasonCompleted(), closedReasonViewModel.getSelectedValue());
        return hasUnsavedChanges[0];
    }

    @Override
    public void handleUnsavedChanges(UnsavedChangesActionSelectedCallback callback) {
        // When the save menu is hidden the dialog offers only the cancel variant, because there is
        // no save action to offer.
        if (saveEditMenuVisibility.isGone()) {
            dialogService.showUnsavedChangesDialogCancel(resourceManager, this, callback);
        } else {
            dialogService.showUnsavedChangesDialog(resourceManager, this, callback);
        }
    }

    private boolean isCompetenceChanged(ActivityCompetenceLevelValueSet activityCompetenceLevelValueSet) {
        return !Objects.equals(activityCompetenceLevelValueSet, competenceViewModel.getSelectedValue());
    }

    /**
     * Compares activity against model.activity position by position. Reordering the distributions
     * or their amount types therefore counts as a change, even when the contents are equal.
     */
    private boolean isDistributionsChanged(Activity activity) {

        // A size mismatch is a change, and it also keeps the indexed get calls below within
        // bounds.
        if (!(activity.getDistributions().size() == model.activity.getDistributions().size())) {
            return true;
        }

        for (int i = 0; i < activity.getDistributions().size(); i++) {

            CuraSupplierDistribution activityAdditionalSupplier = activity.getDistributions().get(i);
            CuraSupplierDistribution origActivityAdditionalSupplier = model.activity.getDistributions().get(i);

            // As above, equal sizes are required before indexing the amount types pairwise.
            if (!(activityAdditionalSupplier.getAmountTypes().size() == origActivityAdditionalSupplier.getAmountTypes().size())) {
                return true;
            }

            for (int j = 0; j < activityAdditionalSupplier.getAmountTypes().size(); j++) {

                CuraAmountType activityAdditionalSupplierAmountType = activityAdditionalSupplier.getAmountTypes().get(j);
                CuraAmountType origActivityAdditionalSupplierAmountType = origActivityAdditionalSupplier.getAmountTypes().get(j);

                // Type and frequency unit are compared with != as identities. Amount, duration and
                // frequency use Objects.equals, so two nulls count as equal.
                if (activityAdditionalSupplierAmountType.getType() != origActivityAdditionalSupplierAmountType.getType()
                        || !Objects.equals(activityAdditionalSupplierAmountType.getAmount(),
                        origActivityAdditionalSupplierAmountType.getAmount())
                        || !Objects.equals(activityAdditionalSupplierAmountType.getDuration(),
                        origActivityAdditionalSupplierAmountType.getDuration())
                        || !Objects.equals(activityAdditionalSupplierAmountType.getFrequency(),
                        origActivityAdditionalSupplierAmountType.getFrequency())
                        || activityAdditionalSupplierAmountType.getFrequencyUnit() != origActivityAdditionalSupplierAmountType.getFrequencyUnit()
                        ) {
                    return true;
                }
            }

            // Suppliers are compared by id part only, not by the whole resource. Every
            // distribution needs a supplier with an id here, or this throws a
            // NullPointerException.
            if (!Objects.equals(activityAdditionalSupplier.getRemark(), origActivityAdditionalSupplier.getRemark())
                    || !Objects.equals(activityAdditionalSupplier.getDelegated(), origActivityAdditionalSupplier.getDelegated())
                    || !Objects.equals(activityAdditionalSupplier.getSupplier().getId().getIdPart(),
                    origActivityAdditionalSupplier.getSupplier().getId().getIdPart())
                    || !Objects.equals(activityAdditionalSupplier.getCompetence(), origActivityAdditionalSupplier.getCompetence())
            ) {
                return true;
            }
        }

        return false;
    }

    public Activity getActivityData() {
        return model.activity;
    }

    public DatePickerWidgetViewModel getPeriodStartDateViewModel() {
        return periodStartDateViewModel;
    }

    public DatePickerWidgetViewModel getFollowUpDateViewModel() {
        return upcomingFollowupViewModel.getFollowupDatePickerViewModel();
    }

    public DatePickerWidgetViewModel getLastAssessmentDateViewModel() {
        return lastAssessmentDateViewModel;
    }

    public CheckBoxValueWidgetViewModel getTransportationRightsViewModel() {
        return transportationRightsViewModel;
    }

    public CheckBoxValueWidgetViewModel getExcludeMainSupplierFromDistributionsViewModel() {
        return excludeMainSupplierFromDistributionsViewModel;
    }

    public VisibilityAndEnablementViewModel getTransportationRightEnabledVisibilityViewModel() {
        return transportationRightEnabledVisibilityViewModel;
    }

    public VisibilityAndEnablementViewModel getSupplierDistributionLayoutVisibilityViewModel() {
        return supplierDistributionLayoutVisibilityViewModel;
    }

    public ValueSetComboboxViewModel<SSECuraTransportationProvider> getTransportationProviderViewModel() {
        return sseCuraTransportationProviderComboboxViewModel;
    }

    public ValueSetComboboxViewModel<SSECuraPickup> getTransportationPickupViewModel() {
        return sseCuraPickupComboboxViewModel;
    }

    public ValueSetComboboxViewModel<SSECuraInformationAboutTransportation> getTransportCuraCommonInformationViewModel() {
        return sseCuraInformationAboutTransportationComboboxViewModel;
    }

    public ValueSetComboboxViewModel<TransportationArrangementDirections> getTransportationArrangementDirectionsComboboxViewModel() {
        return transportationArrangementDirectionsComboboxViewModel;
    }

    public TextValueWidgetViewModel getTransportationCommentViewModel() {
        return transportationCommentViewModel;
    }

    public SupplierInfixSearchViewModel getSupplierViewModel() {
        return supplierViewModel;
    }

    public TextValueWidgetViewModel getServiceNameViewModel() {
        return activityNameViewModel;
    }

    public TextValueWidgetViewModel getPlanningSystemViewModel() {
        return planningSystemViewModel;
    }

    public ComboboxViewModel<ActivityCompetenceLevelValueSet> getCompetenceViewModel() {
        return competenceViewModel;
    }

    public LabelWidgetViewModel getParagraphViewModel() {
        return paragraphViewModel;
    }

    public TextValueWidgetViewModel getReferredFromModel() {
        return referredFromModel;
    }

    public LabelWidgetViewModel getDescriptionViewModel() {
        return descriptionViewModel;
    }

    public CheckBoxValueWidgetViewModel getHouseholdViewModel() {
        return householdViewModel;
    }

    public TextValueWidgetViewModel getRemarkViewModel() {
        return remarkViewModel;
    }

    public DateViewModel getEarliestStartDateViewModel() {
        return earliestStartDateViewModel;
    }

    public AllOrganizationSearchViewModel getFollowUpSearchViewModel() {
        return upcomingFollowupViewModel.getFollowUpInfixSearchViewModel();
    }

    public CheckBoxValueWidgetViewModel getIsDelayedStartViewModel() {
        return isDelayedStartViewModel;
    }

    public VisibilityAndEnablementViewModel getDelayedStartDateAndReasonVisibilityViewModel() {
        return delayedStartDateAndReasonVisibilityViewModel;
    }

    public DelayedReasonComboboxViewModel getDelayedReasonComboboxViewModel() {
        return delayedReasonComboboxViewModel;
    }

    public VisibilityAndEnablementViewModel getSubservicesListVisibilityModel() {
        return subservicesListVisibilityModel;
    }

    public ObservableItems<SubactivitiesViewModel> getSubactivities() {
        return subactivities.getObservableItems();
    }

    public VisibilityAndEnablementViewModel getObservationsListVisibilityViewModel() {
        return observationsListVisibilityViewModel;
    }

    public VisibilityAndEnablementViewModel getObservationsListLabelVisibilityViewModel() {
        return observationsListLabelVisibilityViewModel;
    }

    public ObservableItems<EditActivityObservationViewModel> getObservationViewModels() {
        return observationViewModels.getObservableItems();
    }

    public VisibilityAndEnablementViewModel getAddObservationVisibility() {
        return addObservationVisibility;
    }

    /**
     * Merges configured, selected and activity-desired observations. It keeps only the definitions
     * whose profile matches an observation currently presented on the list. The browser therefore
     * opens with exactly what the dialog is showing.
     */
    public OpenObservationBrowserNavigationParameter getParameterToOpenObservationsBrowser() {

        List<DynamicObservationDefinition> observationDefinitionsPublishedOnDialog = MergeObservationsUtil.mergeObservations(configurationDesiredObservations, selectedObservations, activityDesiredObservations)
                .stream().map(ObservationToDisplay::getObservation).collect(Collectors.toList())
                .stream().filter(dynamicObservationDefinition -> observationViewModels.stream()
                        .filter(EditActivityObservationViewModel::isPresentedOnTheList)
                        .map(item -> item.getObservation().getProfile())
                        .anyMatch(profile -> profile.equals(dynamicObservationDefinition.getProfile())))
                .collect(Collectors.toList());
        return OpenObservationBrowserNavigationParameter.openObservationBrowser(
                ObservationCategory.REGULAR, observationDefinitionsPublishedOnDialog);
    }

    public ObservableItems<GroupSessionActivitiesViewModel> getGroupSessionActivities() {
        return groupSessionActivities.getObservableItems();
    }

    public VisibilityAndEnablementViewModel getGroupSessionActivitiesListVisibilityModel() {
        return groupSessionActivitiesListVisibilityModel;
    }

    public PlaceholderWidgetViewModel<ActivityAmountTypeItemViewModel> getAmountType() {
        return amountType;
    }

    public ReadOnlyViewModel getAmountTypeReadOnlyViewModel() {
        return amountTypeReadOnlyViewModel;
    }

    public List<CuraAmountType> getAmountTypesFromViewModel() {

        // Without an amount-type editor an empty list is returned instead of null, so callers can
        // iterate directly.
        if (amountType.getValue() != null) return amountType.getValue().saveAmounts();

        return Collections.emptyList();
    }


    public List<CuraAmountType> getPredecessorAmounts() {
        return predecessorAmounts;
    }

    public ValueSetComboboxViewModel<ActivitiesClosedReasonType> getClosedReasonViewModel() {
        return closedReasonViewModel;
    }

    public DatePickerWidgetViewModel getPeriodEndDateViewModel() {
        return periodEndDateViewModel;
    }

    /**
     * Combobox over delayed-start reasons that renders each entry by its display text.
     */
    final class DelayedReasonComboboxViewModel extends ComboboxViewModel<DelayedReasonValue> {

        public DelayedReasonComboboxViewModel(List<DelayedReasonValue> elements,
                                              VisibilityAndEnablementViewModel commonEnablementViewModel) {
            super(elements, commonEnablementViewModel);
        }

        @Override
        public String translateComboboxValueToDisplayText(DelayedReasonValue selectedValue) {

            // A null selection shows as an empty string, so the combobox can display "nothing
            // chosen" without a NullPointerException.
            if (selectedValue == null) {
                return "";
            }
            return selectedValue.getDisplayText();
        }
    }

}
