package com.privivio.cura.client.component.activities.activityoverview.editactivity;
import ca.uhn.fhir.model.primitive.IdDt;
import com.privivio.cura.client.component.followup.UpcomingFollowupViewModel;
import com.privivio.cura.client.core.domain.activity.EditActivityDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.service.exceptions.PlatformServiceExceptionTranslater;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPackageValue;
import com.privivio.cura.client.core.service.fhir.model.activity.DelayedReasonValueSet;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueSetComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.activitymodule.IActivityServiceAPI;
import com.privivio.cura.services.api.realvaluesets.ActivitiesClosedReasonType;
import com.privivio.cura.services.api.realvaluesets.ActivityDecisiveFactor;
import com.privivio.cura.services.api.realvaluesets.ActivityTargetGroup;
import com.privivio.cura.services.api.realvaluesets.DebtorDefinition;
import com.privivio.cura.services.api.realvaluesets.GroupSessionDSTReporting;
import com.privivio.cura.services.api.realvaluesets.Municipalities;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.CuraActivityPackageContents;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSupplierDistribution;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class EditActivityViewModel extends DialogViewModel2<EditActivityDTO> implements CuraBusUser {

	private DelayedReasonValueSet delayedReasonValueSet;
	private ValueSet<GroupSessionDSTReporting> groupSessionDSTReportingValueSet;
	private boolean isDebtorProvided;
	private List<CodeDTO<DebtorDefinition>> loadedDebtors;
	private List<CodeDTO<Municipalities>> loadedMunicipalities;
	private IdDt originalActivityId;
	private Reference<CuraGrantedProcedureRequest> predecessorActivity;
	private List<CuraAmountType> predecessorAmounts;
	private Date predecessorEndDate;
	private Date predecessorStartDate;
	private List<CuraOrganization> suppliers;
	private boolean isActivityStartDateTodayOrFuture = false;
	private final DatePickerWidgetViewModel periodEndDateViewModel;
	private final ValueSetComboboxViewModel<ActivitiesClosedReasonType> closedReasonViewModel;
	private List<CodeDTO<ActivityTargetGroup>> selectedTargetGroups;
	private List<CodeDTO<ActivityDecisiveFactor>> selectedDecisiveFactors;
	private final ActivityService activityService;
	private final ActivityConfigurationService activityConfigurationService;
	private final ValueSetService valueSetService;
	private final UpcomingFollowupViewModel upcomingFollowupViewModel;
	private final VisibilityAndEnablementViewModel addObservationVisibility;
	private final UserContext userContext;
	private RateEditorModel rateEditorModel;
	private IActivityServiceAPI activityServiceAPI;
	
	
	@Override
	public FhirWrapper getTimestampFhirWrapper(EditActivityDTO data) {
		return data.activity.getCuraProcedureRequest();
	}
	@Override
	protected void initializeForEdit(EditActivityDTO data) {
		super.initializeForEdit(data);
		// When the activity has no follow-up organization, it defaults to the user's login
		// organization.
		if (data.activity.getFollowUpOrg().isEmpty())
			upcomingFollowupViewModel.setFollowupOrganization(userContext.getLoginOrganization());
	}

	@Override
	protected void setMode(DialogMode mode) {
		super.setMode(mode);
		if (mode == DialogMode.EDIT) {
			// The same default is applied on switching to edit mode. The model may still be null
			// at that point, so it is checked first.
			if (model != null && model.activity.getFollowUpOrg().isEmpty()) {
				upcomingFollowupViewModel.setFollowupOrganization(userContext.getLoginOrganization());
			}
			addObservationVisibility.setGone(false);
		}
	}

	private void initObservationsFromConfiguration(ActivityConfiguration config, Activity activity) {
		for (CodeDTO desired : config.getDesiredObservationCodes()) {
			activity.addObservation(desired.code);
		}
	}
	private void initActivityPackagesFromConfiguration(ActivityConfiguration config, Activity activity) {
		List<CuraActivityPackageContents> packageContents = new ArrayList<CuraActivityPackageContents>();
		for (ActivityPackageValue av : config.getActivityPackageServices()) {
			CuraActivityPackageContents content = new CuraActivityPackageContents();
			content.setCode(av.getCoding());
			content.setPercentage(av.getPercentage());
			packageContents .add(content);
		}
		activity.setActivityPackageServices(packageContents);
	}

	@Override
	protected EditActivityDTO loadDataForReadOnly(ReadOnlyNavigationParameter navigation) throws ServiceException {
		return loadActivityAndData(navigation.getId());
	}

	@Override
	protected EditActivityDTO loadDataForNeverEditable(NeverEditableNavigationParameter navigation) throws ServiceException {
		return loadActivityAndData(navigation.getId());
	}

	@Override
	protected EditActivityDTO loadDataForEdit(EditNavigationParameter navigation) throws ServiceException {
		return loadActivityAndData(navigation.getId());
	}

	@Override
	protected EditActivityDTO loadDataForSpecialized(NavigationParameter navigation) throws ServiceException {
		return loadForMakingFutureChange((ActivityFutureChangeNavigationParameter) navigation);
	}

	/**
	 * Builds the dialog model for a future change: the loaded activity becomes the predecessor and
	 * a successor copy is what the user edits. Also sets the suppliers, selected target groups and
	 * other state that loadActivityAndData fills in.
	 */
	private EditActivityDTO loadForMakingFutureChange(ActivityFutureChangeNavigationParameter navigation) throws ServiceException {
		EditActivityDTO editDTO = loadActivityAndData(navigation.getId());
		Activity originalActivity = editDTO.activity;
		originalActivityId = navigation.getId();
		// Use the successor activity as a copy.
		Activity successor = originalActivity.makeSuccessor();

		// Relies on the suppliers list filled by loadActivityAndData above, so this check must
		// stay after that call. A supplier that is no longer among the active providers is
		// dropped, not carried over to the successor.
		if(successor.getSupplier() != null && !isActiveSupplierForActivity(successor.getSupplier().getReference(), suppliers)) {
			successor.setSupplier(null);
		}

		// Clear expired target groups if any
		if(navigation.hasExpiredTargetGroupCodes()) {
			// The successor's target groups and the dialog's selection are both emptied, so the
			// user has to choose them again.
			successor.setTargetGroups(Collections.emptyList());
			selectedTargetGroups.clear();
		}

		// Remove distributions for providers that are no longer active
		updateAditionalSuppliersDistributionsForInactiveProvider(successor, suppliers);

		// These predecessor values come from the original activity, not the successor, so they
		// keep the dates and amounts as they were before the change.
		predecessorActivity = originalActivity.getResourceReference();
		predecessorStartDate = originalActivity.getPeriodStart();
		predecessorAmounts = originalActivity.getAmounts();
		predecessorEndDate = originalActivity.getPeriodEnd();
		EditActivityDTO result = new EditActivityDTO(successor, editDTO.enclosingPathwayStartDate, editDTO.enclosingPathwayEndDate, editDTO.amountTypesFromConfig, editDTO.configuredSupplierTypes
				, editDTO.configuredGroupSessionActivities);
		Activity successorActivity = result.activity;
		// The configuration map is looked up by the successor's type and variant. A null result
		// means no configuration exists, and then the municipality and debtor fields are kept.
		ActivityConfiguration config = ActivityConfiguration.findConfigurationForActivity(activityConfigurationService.getActivityConfigurationMap(true),
				successorActivity.getActivityType(), successorActivity.getVariant());

		// When the configuration hides the municipality block, these fields are cleared on the
		// successor so that hidden values are not carried into it.
		if (config != null && config.shouldHideMunicipalityBlock()) {
			successorActivity.setPaymentMuncipality(null);
			successorActivity.setDebtor(null);
			successorActivity.setExecutiveMuncipality(null);
		}
		return result;

	}

	/**
	 * Does nothing when the successor has no distributions. Otherwise it filters a copy and sets
	 * it back, so the successor's own list is never modified in place.
	 */
	private void updateAditionalSuppliersDistributionsForInactiveProvider(Activity successor, List<CuraOrganization> suppliers){
		if (successor.getDistributions() != null && !successor.getDistributions().isEmpty()) {
			List<CuraSupplierDistribution> distributions = new ArrayList<>(successor.getDistributions());
			distributions.removeIf(distribution -> !isActiveSupplierForActivity(distribution.getSupplier(), suppliers));
			successor.setDistributions(distributions);
		}
	}

	/**
	 * Compares the supplier reference with each active organization's reference using equals. An
	 * empty suppliers list therefore always returns false.
	 */
	private boolean isActiveSupplierForActivity(Reference<CuraOrganization> supplier, List<CuraOrganization> suppliers){
		for(CuraOrganization activeSupplier : suppliers){
			if(supplier.equals(activeSupplier.getReference())){
				return true;
			}
		}
		return false;
	}

	private EditActivityDTO loadActivityAndData(IdDt id) throws ServiceException {		
			EditActivityDTO result = activityService.getEditActivityDTO(new FHIRId(id));
			Activity activity = result.activity;
			// Records whether the start date is today or later, compared by day and not by time.
			this.isActivityStartDateTodayOrFuture = DateUtil.isAfterOrEqualDay(activity.getPeriodStart(), new Date());
			this.isDebtorProvided = activity.isDebtorProvided();
			loadActivityData(activity);
			// Null is passed as the third argument.
			loadSupplierTypeData(activity, result.configuredSupplierTypes, null);
			return result;
	}

	@Override
	protected void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		setEnablementForAmountTypes(enabled);
	}

	/**
	 * A future change is always fully enabled, whatever the dialog mode. Observations are merged
	 * only for the other modes.
	 */
	@Override
	protected void setEnablementFromMode() {
		if(isUserCreatingAFutureChange()) {
			setEnabled(true);
		} else {
			super.setEnablementFromMode();
			mergeObservations();
		}
		// Before any data is loaded, model is null and the visibility update is skipped.
		if(model != null)
			updateVisibility(model);
	}

	private void setEnablementForAmountTypes(boolean enabled) {
		getAmountTypeReadOnlyViewModel().setValue(enabled ? ReadOnlyViewModel.ReadOnlyState.WRITEABLE : ReadOnlyViewModel.ReadOnlyState.READ_ONLY);
	}

	/**
	 * Works inversely: enabling the activity disables the closed-reason and end-date pickers, and
	 * disabling it enables them.
	 */
	private void setEnablementForActivity(boolean enabled) {
		closedReasonViewModel.setEnablement(!enabled);
		periodEndDateViewModel.setEnablement(!enabled);
	}

	/**
	 * Loads the value sets and configuration-derived state for one activity. It also refreshes the
	 * supplier list and the selected decisive factors used by the future-change flow.
	 */
	private void loadActivityData(Activity activity) throws ServiceException {
		ActivityConfiguration config = activityConfigurationService.getActivityConfiguration(activity.getActivityType(), activity.getVariant());
		loadClosingReasonValues();
		loadSseCuraInformationAboutTransportationValues();
		loadSseCuraPickupValues();
		loadSseCuraTransportationProviderValues();
		loadTransportationArrangementDirectionsValues();
		loadTargetGroupValues();
		loadDecisiveFactorsValues();
		loadRateLevelValues();
		loadActivityDesiredObservations(activity);
		loadSelectedObservations(activity);
		loadConfigurationDesiredObservations(config);
		loadConfigurationHideMunicipalityBlock(config);
		// Runs after the activity, selected and configuration observations have been loaded.
		initializeListOfVisibleObservations();
		delayedReasonValueSet = readDelayedReasonValueSet(activity.getDelayedReason());
		suppliers = activityService.getProvidersForService();
		loadActivityFollowupConfiguration(activity);
		  
		// Cleared before refilling, so loading an activity more than once does not pile up stale
		// selections.
		selectedDecisiveFactors.clear();
		selectedDecisiveFactors.addAll(CodeDTO.mapCodings(activity.getDecisiveFactors()));
		// Both arguments are the activity's current rate DTO, so the editor starts with identical
		// values on both sides.
		rateEditorModel = new RateEditorModel(activity.getActivityRateDTO(), activity.getActivityRateDTO());
		groupSessionDSTReportingValueSet = valueSetService.getValueSetByDefinition(GroupSessionDSTReporting.class);
		// Municipalities are fetched only once per view model and then reused on later loads.
		if(shouldShowMunicipalityBlock(activity) && loadedMunicipalities == null) {
			try {
				// Platform exceptions are translated into a ServiceException for callers of this
				// method.
				loadedMunicipalities = activityServiceAPI.getMunicipalities().stream().map(CuraCodeDTO -> CodeDTO.mapDTO(KotlinHelper.convertCodeDTOToJavaCoding(CuraCodeDTO))).collect(Collectors.toList());
			} catch (PlatformServiceException e) {
				throw PlatformServiceExceptionTranslater.translateException(e);
			}
		}
		// Debtors are likewise loaded only while loadedDebtors is still null.
		if(shouldShowMunicipalityBlock(activity) && loadedDebtors == null) {
			this.reloadDebtors(activity);
		}
	 }


}
