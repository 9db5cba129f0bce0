package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import ca.uhn.fhir.model.primitive.IdDt;
import com.privivio.cura.client.component.activities.activityoverview.activityadditionalsupplier.EditActivityAdditionalSupplierModel;
import com.privivio.cura.client.core.domain.activity.EditActivityDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.model.activity.DelayedReasonValueSet;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationDefinition;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.configuration.followup.ActivityFollowupType;
import com.privivio.cura.services.api.realvaluesets.ActivitiesClosedReasonType;
import com.privivio.cura.services.api.realvaluesets.ActivityDecisiveFactor;
import com.privivio.cura.services.api.realvaluesets.ActivityTargetGroup;
import com.privivio.cura.services.api.realvaluesets.DebtorDefinition;
import com.privivio.cura.services.api.realvaluesets.Municipalities;
import com.privivio.cura.services.api.realvaluesets.SSECuraInformationAboutTransportation;
import com.privivio.cura.services.api.realvaluesets.SSECuraPickup;
import com.privivio.cura.services.api.realvaluesets.SSECuraTransportationProvider;
import com.privivio.cura.services.api.realvaluesets.TransportationArrangementDirections;
import com.privivio.cura.services.api.realvaluesets.VUMSocialActivitiesOfferType;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class EditActivityViewModel extends DialogViewModel2<EditActivityDTO> implements CuraBusUser {
    private final SupplierTypeViewModel supplierTypeViewModel;
    private final CheckBoxValueWidgetViewModel excludeMainSupplierFromDistributionsViewModel;
    private final ObservableArrayList<ActivityAdditionalSupplierItemViewModel> activityDistributionItems;
    private boolean shouldHideMunicipalityBlock;
    private List<CuraOrganization> suppliers;
    private ActivityFollowupType followupType;
    private List<DynamicObservationDefinition> selectedObservations;
    private List<DynamicObservationDefinition> configurationDesiredObservations;
    private List<DynamicObservationDefinition> visibleObservations;
    private final DatePickerWidgetViewModel periodEndDateViewModel;
    private boolean isActivityStartDateTodayOrFuture = false;
    private boolean isDebtorProvided;
    private ValueSet<ActivitiesClosedReasonType> closeReasonsValueSet;
    private CodeDTO<ActivityTargetGroup> selectedPrimaryTargetGroup;
    private List<CodeDTO<ActivityTargetGroup>> selectedTargetGroups;
    private List<CodeDTO<ActivityDecisiveFactor>> selectedDecisiveFactors;
    private IdDt mappedResourceId;
    private boolean fromMultiplatformUI;
    private List<CodeDTO<Municipalities>> loadedMunicipalities;
    private List<CodeDTO<DebtorDefinition>> loadedDebtors;

    /**
     * Distinguishes a plain save from a save that also places an order.
     */
    public enum SAVE_ACTIONS {
        SAVE,
        SAVE_AND_ORDER;
    }

    private final ResourceManager resourceManager;

    private boolean allowSaveAndOrderOnly;

    /**
     * Shows the delayed start date and reason while the flag is set and hides them with GONE
     * otherwise. The new value is unboxed, so it must not be null.
     */
    final class IsDelayedStartChangeListener implements ValueViewModelChangeListener<Boolean> {

        @Override
        public void valueChanged(Boolean oldValue, Boolean newValue) {
            delayedStartDateAndReasonVisibilityViewModel.setValue(newValue ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.GONE);
        }
    }

    /**
     * Accepts an empty date; any set date must not be later than the moment of validation.
     */
    private class LastAssessmentDateValidator  extends ValueViewModelDateValidation {

        @Override
        public boolean isValid(Date date) {
            // Read as "(set and not after the end) or empty". A null date passes, so the field is
            // optional and only a date in the future is rejected.
            return date != null && !date.after(getRestrictedInterval().getEnd())  || date == null;
        }

        @Override
        public TimeInterval getRestrictedInterval() {
            // The end is taken from a fresh Date on every call, so the limit moves with the clock
            // rather than being fixed when the dialog opened.
            return TimeInterval.withEnd(new Date());
        }

        @Override
        public String getErrorText() {
            return resourceManager.getResource("create_activity_last_assessment_in_the_future");
        }
    }

    /**
     * A closing reason is required only while an end date is set. With no end date, any value
     * passes, including null.
     */
    private class IsSetWhenEndDateIsSetValidator implements ValueViewModelValidator<Coding<ActivitiesClosedReasonType>> {

        @Override
        public boolean isValid(Coding<ActivitiesClosedReasonType> value) {
            // Reads the end date picker's current value at validation time. Changing the end date
            // does not re-run this check by itself; it is re-evaluated whenever the closing reason
            // field is validated.
            return (periodEndDateViewModel.getValue() == null)|| value!=null;
        }

        @Override
        public String getErrorText() {
            return resourceManager.getResource("create_activity_closing_reason_must_be_set_when_end_date_is_set");
        }
    }

    /**
     * Restricts the new activity's start date relative to the predecessor's period. An empty date
     * always passes. Example: with today as day 10, a predecessor starting on day 15 and ending on
     * day 20 gives an interval from day 16 to day 21.
     */
    private class PredecessorStartAndEndDateValidator extends ValueViewModelDateValidation {

        @Override
        public boolean isValid(Date date) {
            return date==null || getRestrictedInterval().contains(date);
        }

        @Override
        public TimeInterval getRestrictedInterval() {
            // Today aligned to the start of the day, so comparisons against the predecessor start
            // ignore the time of day.
            Date today  = TimeInterval.withStart(DateUtil.createDateAlignedToToday()).getStart();
            Date start;
            // With no predecessor start date the lower bound falls back to the minimum date, so no
            // lower limit applies.
            if(predecessorStartDate!=null) {
                // A predecessor starting in the future pushes the earliest start to the day after
                // it. Otherwise the earliest start is today. Example: predecessor start on day 5
                // with today on day 10 gives a lower bound of day 10.
                if(predecessorStartDate.after(today)) {
                    start = DateUtil.addDays(predecessorStartDate, 1);
                } else {
                    start = today;
                }
            } else {
                start = DateUtil.minDate();
            }
            // The upper bound is one day after the predecessor's end, or the maximum date when the
            // predecessor has no end. Whether the bounds themselves are accepted depends on
            // TimeInterval.contains.
            return TimeInterval.withStartAndEnd(start,predecessorEndDate==null?DateUtil.maxDate(): DateUtil.addDays(predecessorEndDate, 1));
        }

        @Override
        public String getErrorText() {
            return resourceManager.getResource( "create_activity_start_date_before_predecessor_end_date");
        }
    }

    private Reference<CuraGrantedProcedureRequest> predecessorActivity;
    private Date predecessorStartDate;
    private Date predecessorEndDate;
    private List<CuraAmountType> predecessorAmounts;

    /**
     * Checks that every distribution supplier offers the selected supplier type. The check passes
     * when there is nothing to choose between, when nothing is selected, or when there are no
     * distribution items.
     */
    private class SupplierTypeValidator extends ValueViewModelMandatoryNotNull<String> {

        public SupplierTypeValidator(ResourceManager resourceManager, String errorTextResourceKey) {
            super(resourceManager, errorTextResourceKey);
        }

        @Override
        public boolean isValid(String value) {
            // With one option or none the user cannot pick a conflicting type, so the check is
            // skipped.
            if (supplierTypeViewModel.getSupplierTypeCombo().getComboboxValues().size() <= 1) {
                return true;
            }
            if (supplierTypeViewModel.getSupplierTypeCombo().getSelectedValue() == null) {
                return true;
            }
            // Only reached with a selected value, so getCoding on the selection is called on a
            // non-null value.
            if (activityDistributionItems != null && activityDistributionItems.size() > 0) {
                return validateDistributions(supplierTypeViewModel.getSupplierTypeCombo().getSelectedValue().getCoding());
            }
            return true;
        }

        /**
         * Compares by code string only. The selected coding's code must equal one of each
         * supplier's supplier type codes.
         */
        private boolean validateDistributions(Coding<VUMSocialActivitiesOfferType> vumtype) {
            if (activityDistributionItems != null && activityDistributionItems.size() > 0) {
                return areAllDistributionsCompliant(activityDistributionItems.stream()
                        .map(i -> i.getAdditionalSupplierModel()
                                .getSupplier())
                        .collect(Collectors.toList()), vumtype.getCode());
            }
            return true;
        }

        /**
         * Stops at the first non-compliant supplier. An empty supplier list counts as compliant.
         */
        private boolean areAllDistributionsCompliant(List<CuraOrganization> suppliers, String selectedType) {
            for (CuraOrganization supplierOrder : suppliers) {
                if (! isOrganizationCompliant(supplierOrder, selectedType)) {
                    return false;
                }
            }
            return true;
        }

        private boolean isOrganizationCompliant(CuraOrganization supplier, String supplierType) {
            Objects.isNull(supplier);
            // A distribution item without a supplier counts as compliant, so unfinished rows do
            // not block validation of the type.
            if (supplier == null) {
                return true;
            }
            // Collects the supplier's type codes and tests membership. A supplier whose type list
            // is empty fails whenever a type is selected.
            return supplier.getSupplierTypes()
                    .stream()
                    .map(s -> s.getCode())
                    .collect(Collectors.toList())
                    .contains(supplierType);
        }
    }

    /**
     * Read-only row for one code, shown as a label that is always visible and enabled.
     */
    public static class SksCodeItemViewModel {
        private LabelWidgetViewModel displayLabelVM;

        public SksCodeItemViewModel(String sksCode) {
            this.displayLabelVM = new LabelWidgetViewModel(sksCode,new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));
        }

        public LabelWidgetViewModel getDisplayLabelVM() {
            return displayLabelVM;
        }
    }

    /**
     * Derived from the common enablement view model. The delayed start listener switches it
     * between visible and gone.
     */
    private final VisibilityAndEnablementViewModel delayedStartDateAndReasonVisibilityViewModel = new VisibilityAndEnablementViewModel(getCommonEnablementViewModel());

    private DelayedReasonValueSet delayedReasonValueSet;

    private ValueSet<SSECuraTransportationProvider> sseCuraTransportationProviderValueSet;

    private ValueSet<SSECuraPickup> sseCuraPickupValueSet;

    private ValueSet<SSECuraInformationAboutTransportation> sseCuraInformationAboutTransportationValueSet;

    private ValueSet<TransportationArrangementDirections> transportationArrangementDirectionsValueSet;

    private ValueSet<ActivityTargetGroup> activityTargetGroupValueSet;

    private ValueSet<ActivityDecisiveFactor> activityDecisiveFactorValueSet;

    private RateEditorModel rateEditorModel;

    private DstReportingModel dstReportingModel;

    private RateLevelModel rateLevelModel;

    private SupplierTypeModel supplierTypeModel;

    /**
     * Serializable snapshot of the dialog state that is kept outside the edited DTO.
     */
    public static class ExtraViewState implements Serializable {
        private final boolean isActivityStartDateTodayOrFuture;
        private final boolean isDebtorProvided;
        private final boolean shouldHideMunicipalityBlock;
        private final DelayedReasonValueSet delayedReasonValueSet;
        private final ValueSet<ActivitiesClosedReasonType> closeReasonsValueSet;
        private final ValueSet<SSECuraTransportationProvider> sseCuraTransportationProviderValueSet;
        private final ValueSet<SSECuraPickup> sseCuraPickupValueSet;
        private final ValueSet<SSECuraInformationAboutTransportation> sseCuraInformationAboutTransportationValueSet;
        private final ValueSet<TransportationArrangementDirections> transportationArrangementDirectionsValueSet;
        private final ValueSet<ActivityTargetGroup> activityTargetGroupValueSet;
        private final ValueSet<ActivityDecisiveFactor> activityDecisiveFactorValueSet;
        private final Serializable amountExtraViewState;
        private final List<CuraOrganization> suppliers;
        private final Serializable supplierViewModelExtraViewState;
        private final Serializable followupViewModelExtraViewState;
        private final Reference<CuraGrantedProcedureRequest> predecessorActivity;
        private final Date predecessorStartDate;
        private final Date predecessorEndDate;
        private final List<CuraAmountType> predecessorAmounts;
        private final ActivityFollowupType followupType;
        private final List<DynamicObservationDefinition> desiredObservations;
        private final List<DynamicObservationDefinition> selectedObservations;
        private final List<DynamicObservationDefinition> configurationDesiredObservations;
        private final List<DynamicObservationDefinition> visibleObservations;
        private final CodeDTO<ActivityTargetGroup> selectedPrimaryTargetGroup;
        private final List<CodeDTO<ActivityTargetGroup>> selectedTargetGroups;
        private final List<CodeDTO<ActivityDecisiveFactor>> selectedDecisiveFactors;
        private final RateEditorModel rateEditorModel;
        private final DstReportingModel dstReportingModel;
        private final RateLevelModel rateLevelModel;
        private final SupplierTypeModel supplierTypeModel;
        private final List<EditActivityAdditionalSupplierModel> additionalSupplierModelItems;
        private final IdDt mappedResourceId;
        private final boolean allowSaveAndOrderOnly;
        private final boolean fromMultiplatformUI;
        private final boolean excludeMainSupplierFromDistributions;
        private final List<CodeDTO<Municipalities>> loadedMunicipalities;
        private final List<CodeDTO<DebtorDefinition>> loadedDebtors;

        /**
         * Arguments are positional, and several neighbours share a type: the leading booleans, the
         * four observation lists and the trailing booleans. Swapping two of them still compiles,
         * so callers must keep this exact order.
         */
        public ExtraViewState(boolean isActivityStartDateTodayOrFuture,
                              boolean isDebtorProvided,
                              boolean shouldHideMunicipalityBlock,
                              DelayedReasonValueSet delayedReasonValueSet,
                              ValueSet<ActivitiesClosedReasonType> closeReasonsValueSet,
                              ValueSet<SSECuraTransportationProvider> sseCuraTransportationProviderValueSet,
                              ValueSet<SSECuraPickup> sseCuraPickupValueSet,
                              ValueSet<SSECuraInformationAboutTransportation> sseCuraInformationAboutTransportationValueSet,
                              ValueSet<TransportationArrangementDirections> transportationArrangementDirectionsValueSet,
                              ValueSet<ActivityTargetGroup> activityTargetGroupValueSet,
                              ValueSet<ActivityDecisiveFactor> activityDecisiveFactorValueSet,
                              Serializable amountExtraViewState,
                              List<CuraOrganization> suppliers,
                              Serializable supplierViewModelExtraViewState,
                              Serializable followupViewModelExtraViewState,
                              Reference<CuraGrantedProcedureRequest> predecessorActivity,
                              Date predecessorStartDate,
                              Date predecessorEndDate,
                              List<CuraAmountType> predecessorAmounts,
                              ActivityFollowupType followupType,
                              List<DynamicObservationDefinition> desiredObservations,
                              List<DynamicObservationDefinition> selectedObservations,
                              List<DynamicObservationDefinition> configurationDesiredObservations,
                              List<DynamicObservationDefinition> visibleObservations,
                              CodeDTO<ActivityTargetGroup> selectedPrimaryTargetGroup,
                              List<CodeDTO<ActivityTargetGroup>> selectedTargetGroups,
                              List<CodeDTO<ActivityDecisiveFactor>> selectedDecisiveFactors,
                              RateEditorModel rateEditorModel,
                              DstReportingModel dstReportingModel,
                              RateLevelModel rateLevelModel,
                              SupplierTypeModel supplierTypeModel,
                              List<EditActivityAdditionalSupplierModel> additionalSupplierModelItems,
                              IdDt mappedResourceId,
                              boolean allowSaveAndOrderOnly,
                              boolean fromMultiplatformUI,
                              boolean excludeMainSupplierFromDistributions,
                              List<CodeDTO<Municipalities>> loadedMunicipalities,
                              List<CodeDTO<DebtorDefinition>> loadedDebtors) {
            this.isActivityStartDateTodayOrFuture=isActivityStartDateTodayOrFuture;
            this.isDebtorProvided=isDebtorProvided;
            this.shouldHideMunicipalityBlock = shouldHideMunicipalityBlock;
            this.delayedReasonValueSet=delayedReasonValueSet;
            this.closeReasonsValueSet=closeReasonsValueSet;
            this.sseCuraTransportationProviderValueSet=sseCuraTransportationProviderValueSet;
            this.sseCuraPickupValueSet=sseCuraPickupValueSet;
            this.sseCuraInformationAboutTransportationValueSet=sseCuraInformationAboutTransportationValueSet;
            this.transportationArrangementDirectionsValueSet=transportationArrangementDirectionsValueSet;
            this.activityTargetGroupValueSet=activityTargetGroupValueSet;
            this.activityDecisiveFactorValueSet=activityDecisiveFactorValueSet;

            // Kept as an opaque Serializable that belongs to the amount part of the dialog. It is
            // returned by getEnablements.
            this.amountExtraViewState=amountExtraViewState;
            this.suppliers=suppliers;
            this.supplierViewModelExtraViewState=supplierViewModelExtraViewState;
            this.followupViewModelExtraViewState=followupViewModelExtraViewState;
            this.predecessorActivity = predecessorActivity;
            this.predecessorStartDate = predecessorStartDate;
            this.predecessorEndDate = predecessorEndDate;
            this.predecessorAmounts = predecessorAmounts;
            this.followupType = followupType;
            this.desiredObservations=desiredObservations;
            this.selectedObservations = selectedObservations;
            this.configurationDesiredObservations = configurationDesiredObservations;
            this.visibleObservations = visibleObservations;
            this.selectedPrimaryTargetGroup = selectedPrimaryTargetGroup;
            this.selectedTargetGroups = selectedTargetGroups;
            this.selectedDecisiveFactors = selectedDecisiveFactors;
            this.rateEditorModel = rateEditorModel;
            this.dstReportingModel = dstReportingModel;
            this.rateLevelModel = rateLevelModel;
            this.supplierTypeModel = supplierTypeModel;
            // The additional supplier models are stored rather than the item view models, so the
            // items can be rebuilt from them when the state is restored.
            this.additionalSupplierModelItems = additionalSupplierModelItems;
            this.mappedResourceId = mappedResourceId;
            this.allowSaveAndOrderOnly = allowSaveAndOrderOnly;
            this.fromMultiplatformUI = fromMultiplatformUI;
            this.excludeMainSupplierFromDistributions = excludeMainSupplierFromDistributions;
            this.loadedMunicipalities = loadedMunicipalities;
            this.loadedDebtors = loadedDebtors;
        }

        public boolean isActivityStartDateTodayOrFuture() {
            return isActivityStartDateTodayOrFuture;
        }


        public boolean isDebtorProvided() {
            return isDebtorProvided;
        }

        public boolean shouldHideMunicipalityBlock() {
            return shouldHideMunicipalityBlock;
        }

        public DelayedReasonValueSet getDelayedReasonValueSet() {
            return delayedReasonValueSet;
        }

        public ValueSet<ActivitiesClosedReasonType> getCloseReasonsValueSet() {
            return closeReasonsValueSet;
        }

        private ValueSet<SSECuraTransportationProvider> getSseCuraTransportationProviderValueSet() {
            return sseCuraTransportationProviderValueSet;
        }

        private ValueSet<SSECuraPickup> getSseCuraPickupValueSet() {
            return sseCuraPickupValueSet;
        }

        private ValueSet<SSECuraInformationAboutTransportation> getSseCuraInformationAboutTransportationValueSet() {
            return sseCuraInformationAboutTransportationValueSet;
        }



        private ValueSet<TransportationArrangementDirections> getTransportationArrangementDirectionsValueSet() {
            return transportationArrangementDirectionsValueSet;
        }

        /**
         * Returns the amount extra view state stored by the constructor.
         */
        public Serializable getEnablements() {
            return amountExtraViewState;
        }

        public List<CuraOrganization> getSuppliers() {
            return suppliers;
        }

        public Serializable getSupplierViewModelExtraViewState() {
            return supplierViewModelExtraViewState;
        }

        public Serializable getFollowupViewModelExtraViewState() {
            return followupViewModelExtraViewState;
        }

        public Reference<CuraGrantedProcedureRequest> getPredecessorActivity() {
            return predecessorActivity;
        }

        public Date getPredecessorStartDate() {
            return predecessorStartDate;
        }

        public Date getPredecessorEndDate() {
            return predecessorEndDate;
        }

        public List<CuraAmountType> getPredecessorAmounts() {
            return predecessorAmounts;
        }

        public ActivityFollowupType getFollowupType() {
            return followupType;
        }

        public List<DynamicObservationDefinition> getDesiredObservations() {
            return desiredObservations;
        }

        public List<DynamicObservationDefinition> getSelectedObservations() {
            return selectedObservations;
        }

        public List<DynamicObservationDefinition> getVisibleObservations() {
            return visibleObservations;
        }

        public CodeDTO<ActivityTargetGroup> getSelectedPrimaryTargetGroup() {
            return selectedPrimaryTargetGroup;
        }

        public List<CodeDTO<ActivityTargetGroup>> getSelectedTargetGroups() {
            return selectedTargetGroups;
        }

        public List<DynamicObservationDefinition> getConfigurationDesiredObservations() {
            return configurationDesiredObservations;
        }

        public List<CodeDTO<ActivityDecisiveFactor>> getSelectedDecisiveFactors() {
            return selectedDecisiveFactors;
        }

        public ValueSet<ActivityTargetGroup> getActivityTargetGroupValueSet() {
            return activityTargetGroupValueSet;
        }

        public ValueSet<ActivityDecisiveFactor> getActivityDecisiveFactorValueSet() {
            return activityDecisiveFactorValueSet;
        }

        public RateEditorModel getRateEditorModel() {
            return rateEditorModel;
        }

        public DstReportingModel getDstReportingModel() {
            return dstReportingModel;
        }

        public RateLevelModel getRateLevelModel() {
            return rateLevelModel;
        }

        public SupplierTypeModel getSupplierTypeModel() {
            return supplierTypeModel;
        }

        public List<EditActivityAdditionalSupplierModel> getAdditionalSupplierModelItems() {
            return additionalSupplierModelItems;
        }

        public IdDt getMappedResourceId() { return mappedResourceId; }

        public boolean isAllowSaveAndOrderOnly() {
            return allowSaveAndOrderOnly;
        }

        public boolean isFromMultiplatformUI() {
            return fromMultiplatformUI;
        }

        public boolean getExcludeMainSupplierFromDistributions() {
            return excludeMainSupplierFromDistributions;
        }

        public List<CodeDTO<Municipalities>> getLoadedMunicipalities() {
            return loadedMunicipalities;
        }

        public List<CodeDTO<DebtorDefinition>> getLoadedDebtors() {
            return loadedDebtors;
        }
    }

    /**
     * Flags a conflict only when the main supplier appears among the distributions while the
     * exclude option is ticked. Either condition on its own passes.
     */
    private class ExcludeMainSupplierFromDistributionsValidator implements ValueViewModelValidator<String> {

        @Override
        public String getErrorText() {
            return resourceManager.getResource("exclude_main_supplier_from_distributions_validation_error");
        }

        @Override
        public boolean isValid(String value) {
            // The value argument is ignored. The result depends only on the distributions and the
            // checkbox state at validation time.
            return !isDistributionsContainMainSupplier() || !excludeMainSupplierFromDistributionsViewModel.isSelected();
        }
    }
}
