package com.privivio.cura.client.component.activities.activityoverview.editactivity;
import com.privivio.cura.client.component.followup.UpcomingFollowupViewModel;
import com.privivio.cura.client.core.domain.activity.EditActivityDTO;
import com.privivio.cura.client.core.domain.activity.PlanningSystemResources;
import com.privivio.cura.client.core.domain.activityrate.SearchRateParameters;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.DateViewModel;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueSetComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.NotEarlierThanDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.NotLaterThanDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryDate;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.EditTextValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.realvaluesets.ActivitiesClosedReasonType;
import com.privivio.cura.services.api.realvaluesets.ActivityTargetGroup;
import com.privivio.cura.services.api.realvaluesets.GroupSessionDSTReporting;
import com.privivio.cura.services.api.realvaluesets.SSECuraInformationAboutTransportation;
import com.privivio.cura.services.api.realvaluesets.SSECuraPickup;
import com.privivio.cura.services.api.realvaluesets.SSECuraTransportationProvider;
import com.privivio.cura.services.api.realvaluesets.TransportationArrangementDirections;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.valuesets.ActivityCompetenceLevelValueSet;
import java.util.Date;
import java.util.List;

public class EditActivityViewModel extends DialogViewModel2<EditActivityDTO> implements CuraBusUser {

    private final TextValueWidgetViewModel activityNameViewModel = new TextValueWidgetViewModel();
    private final LabelWidgetViewModel paragraphViewModel = new LabelWidgetViewModel();
    private final TextValueWidgetViewModel planningSystemViewModel = new TextValueWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE, getCommonEnablementViewModel()));
    private final DatePickerWidgetViewModel periodStartDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY, getCommonEnablementViewModel());
    private final CheckBoxValueWidgetViewModel isDelayedStartViewModel = new CheckBoxValueWidgetViewModel(new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
    private final DateViewModel earliestStartDateViewModel = new DateViewModel(DateUtil.DATE_ONLY);
    private final DelayedReasonComboboxViewModel delayedReasonComboboxViewModel;
    private final TextValueWidgetViewModel referredFromModel;
    private final DatePickerWidgetViewModel periodEndDateViewModel;
    private final ValueSetComboboxViewModel<ActivitiesClosedReasonType> closedReasonViewModel;

    private final CheckBoxValueWidgetViewModel householdViewModel;
    private final CheckBoxValueWidgetViewModel transportationRightsViewModel;
    private final EditTextValueWidgetViewModel excludeMainSupplierFromDistributionsFloatingLabelViewModel;

    private final ValueSetComboboxViewModel<SSECuraTransportationProvider> sseCuraTransportationProviderComboboxViewModel;
    private final ValueSetComboboxViewModel<SSECuraPickup> sseCuraPickupComboboxViewModel;
    private final ValueSetComboboxViewModel<SSECuraInformationAboutTransportation> sseCuraInformationAboutTransportationComboboxViewModel;
    private final ValueSetComboboxViewModel<TransportationArrangementDirections> transportationArrangementDirectionsComboboxViewModel;
    private final TextValueWidgetViewModel transportationCommentViewModel;

    private final TextValueWidgetViewModel remarkViewModel;
    private final LabelWidgetViewModel descriptionViewModel;
    private final DatePickerWidgetViewModel lastAssessmentDateViewModel;

    private ValueSet<ActivitiesClosedReasonType> closeReasonsValueSet;
    private List<CodeDTO<ActivityTargetGroup>> selectedTargetGroups;
    private CodeDTO<ActivityTargetGroup> selectedPrimaryTargetGroup;
    private final ResourceManager resourceManager;

    private DstReportingModel dstReportingModel;
    private ValueSet<GroupSessionDSTReporting> groupSessionDSTReportingValueSet;

    private List<Coding<SSECuraTransportationProvider>> transportationcodings;
    private ValueSet<SSECuraTransportationProvider> sseCuraTransportationProviderValueSet;
    private ValueSet<SSECuraPickup> sseCuraPickupValueSet;
    private ValueSet<SSECuraInformationAboutTransportation> sseCuraInformationAboutTransportationValueSet;
    private ValueSet<TransportationArrangementDirections> transportationArrangementDirectionsValueSet;

    private final ComboboxViewModel<ActivityCompetenceLevelValueSet> competenceViewModel;

    private RateEditorModel rateEditorModel;
    private final RateEditorViewModel rateEditorViewModel;
    private final DstReportingViewModel dstReportingViewModel;
    private final UpcomingFollowupViewModel upcomingFollowupViewModel;
    private final SupplierInfixSearchViewModel supplierViewModel;
    private List<CuraOrganization> suppliers;
    private SupplierTypeModel supplierTypeModel;
    private final SupplierTypeViewModel supplierTypeViewModel;
    private final StringViewModel additionalSupplierForValidation;

    private Date predecessorStartDate;
    private boolean isDebtorProvided;


    @Override
    protected void modelToViewModel(EditActivityDTO model) {
        Activity activity = model.activity;

        activityNameViewModel.setValue(activity.getActivityNameAndVariant());
        paragraphViewModel.setValue(activity.getLegalParagraph());
        // Runs before the initial supplier is set below, and isDebtorProvided and
        // supplierTypeViewModel must already be assigned at this point.
        supplierViewModel.initialize(suppliers, isDebtorProvided, supplierTypeViewModel);

        if (activity.getPlanningSystem() != null) {
            planningSystemViewModel.setValue(PlanningSystemResources.getResource(activity.getPlanningSystem(), resourceManager));
        }
        competenceViewModel.setSelectedValue(activity.getCompetence());

        // Picks the initial start date for a future change. A stored start of today or later, or
        // no stored start at all, is used as is. An earlier start is replaced by today, or by
        // tomorrow when there is a predecessor. Example: stored start two weeks ago, today the
        // 10th, with a predecessor, gives the 11th; without one, the 10th.
        Date startDate = DateUtil.createDateAlignedToToday();
        if (activity.getPeriodStart() == null || !activity.getPeriodStart().before(startDate)) {
            startDate = activity.getPeriodStart();
        } else if (predecessorStartDate != null) {
            startDate = DateUtil.addDays(startDate, 1);
        }
        // Only a future change gets the adjusted date; otherwise the stored start is shown
        // unchanged, even when it lies in the past.
        periodStartDateViewModel.setInitialValue(isUserCreatingAFutureChange() ? startDate : activity.getPeriodStart());
        // Both start-date bounds are added only when the pathway start is known, so the upper
        // bound may be given a null pathway end date here.
        if (model.enclosingPathwayStartDate != null) {

            periodStartDateViewModel.addViewModelValidators(
                    new NotEarlierThanDateValidation(resourceManager, model.enclosingPathwayStartDate, "activity_cannot_start_earlier_than_pathway_starts"));
            periodStartDateViewModel.addViewModelValidators(
                    new NotLaterThanDateValidation(resourceManager, model.enclosingPathwayEndDate, "activity_cannot_start_later_than_pathway_ends"));
        }
        // A known pathway end makes the activity end date mandatory and caps it at the pathway
        // end; with no pathway end, neither rule is added.
        if (model.enclosingPathwayEndDate != null) {
            periodEndDateViewModel.addViewModelValidators(
                    new ValueViewModelMandatoryDate(resourceManager, "activity_end_date_mandatory"),
                    new NotLaterThanDateValidation(resourceManager, model.enclosingPathwayEndDate, "activity_cannot_end_later_than_pathway_ends")
            );
        }
        lastAssessmentDateViewModel.setInitialValue(activity.getLastAssessmentDate());
        upcomingFollowupViewModel.initialize(activity.getFollowup(), activity.getFollowUpOrg());
        // Amount types, distributions, referral, household, transportation rights and supplier are
        // initialised only when providers are shown; otherwise those view models keep their
        // defaults.
        if (!activity.shouldHideProviders()) {
            setupAmountTypes(activity, model.amountTypesFromConfig);
            setupDistributions(activity, model.amountTypesFromConfig);
            referredFromModel.setInitialValue(activity.getReferredFrom());
            // The checkbox is set when the service is allowed, or when it is already on even
            // though it is no longer allowed, so a stored true value still shows.
            if (activity.isHouseholdServiceAllowed() || activity.isHouseholdService()) householdViewModel.setInitialValue(activity.isHouseholdService());
            if (activity.isTransportationRightAllowed() || activity.isTransportationRight()) transportationRightsViewModel.setInitialValue(activity.isTransportationRight());
            if (activity.getSupplier() != null) supplierViewModel.setInitialInfixResult(activity.getSupplier());
        }
        descriptionViewModel.setValue(activity.getDescription());
        mergeSubactivities(activity, activity.getConfiguredSubactivities());
        mergeObservations();
        initSKSCodes(activity.getSksConfigs(), true);
        remarkViewModel.setInitialValue(activity.getRemark());
        earliestStartDateViewModel.setInitialValue(activity.getEarliestStartDate());
        isDelayedStartViewModel.setInitialValue(activity.isDelayedStart());
        initDelayedReasonComboboxFromModel();
        delayedReasonComboboxViewModel.setSelectedValue(activity.getDelayedReason());
        periodEndDateViewModel.setValue(activity.getPeriodEnd());
        // The callback is attached after setValue, so loading the stored end date does not fire
        // it.
        periodEndDateViewModel.setViewModelCallback(new EndDateValueViewModelChangeListener());
        Coding alreadySet = activity.getReasonCompleted();
        List<Coding<ActivitiesClosedReasonType>> closeReasons = closeReasonsValueSet.getCodings();
        List<Coding<ActivitiesClosedReasonType>> closeReasonsToChooseFrom = getCloseReasonsForCombo(closeReasons, alreadySet);
        closedReasonViewModel.setComboboxValues(closeReasonsToChooseFrom);
        // Cleared so that a stored reason not offered in the filtered list stays unselected; the
        // loop below reselects it only when it is offered.
        closedReasonViewModel.setSelectedValue(null); //the one in model on server that is not applicable to choose will not be selected

        transportationcodings = sseCuraTransportationProviderValueSet.getCodings();
        sseCuraTransportationProviderComboboxViewModel.setComboboxValues(transportationcodings);
        // Inserts a null entry at index 0 so the combobox can show "no selection"; this must run
        // after setComboboxValues, which replaces the list, and it relies on getComboboxValues
        // returning that same list rather than a copy. The same order applies to the three
        // transportation comboboxes below.
        sseCuraTransportationProviderComboboxViewModel.getComboboxValues().add(0, null);
        sseCuraTransportationProviderComboboxViewModel.setSelectedValue(activity.getTransportationProvider());
        sseCuraPickupComboboxViewModel.setComboboxValues(sseCuraPickupValueSet.getCodings());
        sseCuraPickupComboboxViewModel.getComboboxValues().add(0, null);
        sseCuraPickupComboboxViewModel.setSelectedValue(activity.getTransportationPickup());
        sseCuraInformationAboutTransportationComboboxViewModel.setComboboxValues(sseCuraInformationAboutTransportationValueSet.getCodings());
        sseCuraInformationAboutTransportationComboboxViewModel.getComboboxValues().add(0, null);
        sseCuraInformationAboutTransportationComboboxViewModel.setSelectedValue(activity.getInformationAboutTransportation());
        transportationArrangementDirectionsComboboxViewModel.setComboboxValues(transportationArrangementDirectionsValueSet.getCodings());
        transportationArrangementDirectionsComboboxViewModel.getComboboxValues().add(0, null);
        transportationArrangementDirectionsComboboxViewModel.setSelectedValue(activity.getTransportationArrangementDirections());
        transportationCommentViewModel.setValue(activity.getTransportationComment());
        // Has to find the coding since different closedReasonList may be in the model
        for (Coding<ActivitiesClosedReasonType> codeInList : closedReasonViewModel.getComboboxValues()) {
            if (codeInList != null && codeInList.getCode().equals(alreadySet.getCode())) {
                closedReasonViewModel.setSelectedValue(codeInList);
            }
        }

        if (activity.getUsePrices()) {
            // The supplier that provides supplierId is read when the supplier is called, not now,
            // so each rate search uses the current supplier. activeOnDate is the moment of the
            // call.
            rateEditorViewModel.init(rateEditorModel, () -> {
                SearchRateParameters parameters = new SearchRateParameters();
                String idOfCurrentActivityRate = activity.getActivityRateDTO() != null && activity.getActivityRateDTO().activityRateId != null
                        ? activity.getActivityRateDTO().activityRateId.getIdPart()
                        : null;
                parameters.activeOnDate = new Date();
                parameters.activityCode = activity.getActivityCode();
                parameters.activityVariant = activity.getVariant();
                parameters.savedRateId = idOfCurrentActivityRate;
                CuraOrganization infixResult = supplierViewModel.getInfixSearchViewModel().getInfixResult();
                parameters.supplierId = infixResult != null ? infixResult.getId().getIdPart() : null;
                return parameters;
            }, isDebtorProvided);
            // setViewModelCallback is used here and addViewModelCallback below, so the validity
            // check on the exclude-main-supplier field is added alongside this callback and does
            // not replace it. A supplier change drops the chosen rate, because rates are searched
            // per supplier.
            supplierViewModel.getInfixSearchViewModel().setViewModelCallback((oldSupplier, newSupplier) -> {
                rateEditorViewModel.clearSelectedRate();
            });
        }
        supplierViewModel.getInfixSearchViewModel().addViewModelCallback((oldSupplier, newSupplier) -> {
            excludeMainSupplierFromDistributionsFloatingLabelViewModel.ensureValid();
        });
        selectedPrimaryTargetGroup = CodeDTO.mapDTO(activity.getPrimaryTargetGroup());

        // The list is refilled in place instead of being reassigned, so any holder of the same
        // list instance sees the new groups.
        selectedTargetGroups.clear();
        selectedTargetGroups.addAll(CodeDTO.mapCodings(activity.getTargetGroups()));
        updateTargetGroupsViewModel(CodeDTO.mapCodings(activity.getTargetGroups()));
        updatePrimaryTargetGroupViewModel(CodeDTO.mapDTO(activity.getPrimaryTargetGroup()));
        updateDecisiveFactorsViewModel(CodeDTO.mapCodings(activity.getDecisiveFactors()));

        // A DST reporting model that already exists is reused; only when there is none is one
        // built from the activity and the value set.
        if (dstReportingModel != null) {
            dstReportingViewModel.init(dstReportingModel);
        } else {
            dstReportingViewModel.init(DstReportingModel.createForInitialLoad(activity.getGroupSessionDSTReportingValue(), activity.getActivityCategory(), groupSessionDSTReportingValueSet.getCodings()));
        }
        setupRateLevelViewModel();
        setupSupplierTypeViewModel();
        // The supplier-type check is wired up only when the supplier-type field is visible, and it
        // joins the action button's validation only in that case. Changing the type reruns the
        // check, so its error clears or appears at once.
        if (supplierTypeModel.isViewModelVisible()) {
            supplierTypeViewModel.getSupplierTypeCombo().ensureValid();
            additionalSupplierForValidation.addViewModelValidators(new SupplierTypeValidator(resourceManager, "edit_activity_no_matching_supplier_type"));
            additionalSupplierForValidation.ensureValid();
            actionButtonModel.addModelToValidate(additionalSupplierForValidation);
            supplierTypeViewModel.getSupplierTypeCombo().addViewModelCallback((oldType, newType) -> {
                additionalSupplierForValidation.ensureValid();
            });
        }
        mergeGroupSessionActivities(activity, this.model.configuredGroupSessionActivities);
        setupDebtorView(model.activity);
    }
}
