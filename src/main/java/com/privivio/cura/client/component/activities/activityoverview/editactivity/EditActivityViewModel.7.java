package com.privivio.cura.client.component.activities.activityoverview.editactivity;
import ca.uhn.fhir.model.primitive.IdDt;
import com.privivio.cura.client.component.activities.activityoverview.activityadditionalsupplier.EditActivityAdditionalSupplierModel;
import com.privivio.cura.client.component.activities.amounts.ActivityAmountTypeItemViewModel;
import com.privivio.cura.client.component.followup.UpcomingFollowupViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.activity.EditActivityDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityCoordinatorService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.model.activity.DelayedReasonValueSet;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationDefinition;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.viewmodel.CollapseExpandIconViewModel;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.EditTextValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.PlaceholderWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;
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
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

public class EditActivityViewModel extends DialogViewModel2<EditActivityDTO> implements CuraBusUser {

	private final static List<String> TARGET_GROUP_CODES_FOR_VALIDATION_WARNING = List
			.of("152a3d6b_8be9_4dae_8ba5_e796a51369e9");

	private boolean isActivityStartDateTodayOrFuture = false;
	private boolean isDebtorProvided;
	private boolean shouldHideMunicipalityBlock;

	private ValueSet<ActivityDecisiveFactor> activityDecisiveFactorValueSet;
	private ValueSet<ActivityTargetGroup> activityTargetGroupValueSet;
	private Serializable amountExtraState;
	private ActivityFollowupType followupType;
	private List<CodeDTO<DebtorDefinition>> loadedDebtors;
	private List<CodeDTO<Municipalities>> loadedMunicipalities;
	private Reference<CuraGrantedProcedureRequest> predecessorActivity;
	private List<CuraAmountType> predecessorAmounts;
	private Date predecessorEndDate;
	private Date predecessorStartDate;

	private final ButtonViewModel targetGroupSelectionButtonViewModel = new ButtonViewModel(new ChooseTargetGroupsButtonCallback(),
			new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
	private final StringViewModel primaryTargetGroupFloatingLabelViewModel = new StringViewModel();
	private final ButtonViewModel primaryTargetGroupSelectionButtonViewModel = new ButtonViewModel(new ChoosePrimaryTargetGroupButtonCallback(),
			new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
	private final CheckBoxValueWidgetViewModel excludeMainSupplierFromDistributionsViewModel;

	private CodeDTO<ActivityTargetGroup> selectedPrimaryTargetGroup;
	private final ObservableArrayList<SksCodeItemViewModel> sksCodeItemViewModels;
	private final VisibilityAndEnablementViewModel sksCodeVisibilityViewModel;
	private final CollapseExpandSKSCodesViewModel sksCodesCollapseExpandIconStateModel;
	private ValueSet<SSECuraTransportationProvider> sseCuraTransportationProviderValueSet;
	private ValueSet<SSECuraPickup> sseCuraPickupValueSet;
	private ValueSet<SSECuraInformationAboutTransportation> sseCuraInformationAboutTransportationValueSet;
	private ValueSet<TransportationArrangementDirections> transportationArrangementDirectionsValueSet;
	private List<CuraOrganization> suppliers;

	private final PlaceholderWidgetViewModel<ActivityAmountTypeItemViewModel> amountType;
	private final RateEditorViewModel rateEditorViewModel;
	private RateEditorModel rateEditorModel;

	private final DstReportingViewModel dstReportingViewModel;
	private DstReportingModel dstReportingModel;

	private final RateLevelViewModel rateLevelViewModel;
	private RateLevelModel rateLevelModel;

	private final SupplierTypeViewModel supplierTypeViewModel;
	private SupplierTypeModel supplierTypeModel;

    private final ObservableArrayList<ActivityAdditionalSupplierItemViewModel> activityDistributionItems;
    private List<EditActivityAdditionalSupplierModel> additionalSupplierModelList;



	private DelayedReasonValueSet delayedReasonValueSet;
	private ValueSet<ActivitiesClosedReasonType> closeReasonsValueSet;


	private List<DynamicObservationDefinition> selectedObservations;
	private List<DynamicObservationDefinition> activityDesiredObservations;
	private List<DynamicObservationDefinition> configurationDesiredObservations;
	private List<DynamicObservationDefinition> visibleObservations;
	private List<CodeDTO<ActivityTargetGroup>> selectedTargetGroups;
	private List<CodeDTO<ActivityDecisiveFactor>> selectedDecisiveFactors;

	private IdDt createdActivityId;
	private IdDt mappedResourceId;

	private boolean fromMultiplatformUI;
	private boolean allowSaveAndOrderOnly;

	private final LabelWidgetViewModel targetGroupWarningModel;

	/**
	 * One label row in the SKS code list, always visible and enabled.
	 */
	public static class SksCodeItemViewModel {
		public SksCodeItemViewModel(String display) {
			super();
			this.displayLabelVM = new LabelWidgetViewModel(display,
					new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));
		}

		private LabelWidgetViewModel displayLabelVM;

		/**
		 * @return the displayLabelVM
		 */
		public LabelWidgetViewModel getDisplayLabelVM() {
			return displayLabelVM;
		}

	}

	/**
	 * Chooses between the save and save-and-order calls on the coordinator service for each save
	 * path.
	 */
	public static enum SAVE_ACTIONS {
		SAVE, SAVE_AND_ORDER
	}

	private SAVE_ACTIONS action;

	private final CitizenService citizenService;

	private final ActivityCoordinatorService coordinatorService;
	private final ResourceManager resourceManager;
	private final CitizenContext citizenContext;
	private final NavigationService navigationService;
	private final UpcomingFollowupViewModel upcomingFollowupViewModel;
	private final SupplierInfixSearchViewModel supplierViewModel;

	/**
	 * Shows the warning when any selected or primary target group is in
	 * TARGET_GROUP_CODES_FOR_VALIDATION_WARNING, and hides it otherwise. Expects
	 * selectedTargetGroups to be non-null.
	 */
	private void updateWarningVisibility() {
		var allTargetGroups = selectedTargetGroups.stream().map(t -> t.code)
				.collect(Collectors.toList());

		// An unset or empty primary group is ignored, so only the secondary groups decide the
		// warning.
		if (selectedPrimaryTargetGroup != null && !selectedPrimaryTargetGroup.isEmpty()) {
			allTargetGroups.add(selectedPrimaryTargetGroup.code);
		}

		boolean shouldShowWarning = new HashSet<>(TARGET_GROUP_CODES_FOR_VALIDATION_WARNING).stream().anyMatch(allTargetGroups::contains);

		if (shouldShowWarning) {
			targetGroupWarningModel.setValueAndChangeVisibility(resourceManager.getResource("target_groups_warning_group_selected"));
		}else{
			targetGroupWarningModel.setGone();
		}
	}

	/**
	 * The whole SKS block is hidden when there are no codes. The toggle is made invisible for two
	 * or fewer, since collapsing saves nothing then.
	 */
	private void initSKSCodesVisibility(List<ActivityConfiguration.SksCodeConfiguration> allActivitySKSCodes) {
		sksCodeVisibilityViewModel.setGone(allActivitySKSCodes.isEmpty());

		// Must match the threshold in initSKSCodes, otherwise the toggle could appear with no
		// effect.
		boolean hideCollapseExpandButton = allActivitySKSCodes.size() <= 2;
		this.sksCodesCollapseExpandIconStateModel.getVisibilityAndEnablementViewModel()
				.setInvisible(hideCollapseExpandButton);

	}

	private void initSKSCodes(List<ActivityConfiguration.SksCodeConfiguration> allActivitySKSCodes, boolean collapseSKS) {
		final List<SksCodeItemViewModel> sksCodeViewModels = new ArrayList<>(allActivitySKSCodes.size());

		// collapsed: only the first code followed by an ellipsis
		if (collapseSKS && allActivitySKSCodes.size() > 2) {
			ActivityConfiguration.SksCodeConfiguration sksCode = allActivitySKSCodes.get(0);
			sksCodeViewModels.add(new SksCodeItemViewModel(sksCode.getCode().getCode() + " " + sksCode.getCode().getDisplay()));
			sksCodeViewModels.add(new SksCodeItemViewModel("..."));
		} else {
			for (ActivityConfiguration.SksCodeConfiguration sksCode : allActivitySKSCodes) {
				sksCodeViewModels.add(new SksCodeItemViewModel(sksCode.getCode().getCode() + " " + sksCode.getCode().getDisplay()));
			}
		}

		// Replaces the whole list so that toggling collapse does not leave items from an earlier
		// state.
		this.sksCodeItemViewModels.replaceAll(sksCodeViewModels);
	}

	public ObservableItems<SksCodeItemViewModel> getSksCodeViewModels() {
		return this.sksCodeItemViewModels.getObservableItems();
	}

	public VisibilityAndEnablementViewModel getSksCodeVisibilityViewModel() {
		return this.sksCodeVisibilityViewModel;
	}

	public CollapseExpandIconViewModel getSksCodesCollapseExpandIconStateModel() {
		return this.sksCodesCollapseExpandIconStateModel;
	}


	private List<Coding<ActivitiesClosedReasonType>> getCloseReasonsForCombo(List<Coding<ActivitiesClosedReasonType>> closeReasons, Coding activityCloseReason) {
		List<Coding<ActivitiesClosedReasonType>> result = new ArrayList<>();
		// The leading null lets the combo show "no reason"; callers index the list with this
		// offset in mind.
		result.add(null); // first item is null.

		// Runs only for a non-empty close reason other than DEFAULT_PATHWAY_CLOSED; otherwise
		// closeReasons is appended unchanged, default pathway included. The removal mutates the
		// caller's closeReasons list.
		if (activityCloseReason != null && !activityCloseReason.getBaseDt().isEmpty() && !activityCloseReason.getCode().equals("DEFAULT_PATHWAY_CLOSED")) {
			//take default closed pathway out of list
			boolean ensureIncluded = false;
			var iterator = closeReasons.iterator();
			while (iterator.hasNext()) {
				Coding<ActivitiesClosedReasonType> coding = iterator.next();
				if (coding.getCode().equals("DEFAULT_PATHWAY_CLOSED")) {
					iterator.remove();
				}
				// Compared against every coding, including one just removed, so a removed match
				// still counts as included.
				if (coding.getCode().equals(activityCloseReason.getCode())) {
					ensureIncluded = true;
				}
			}

			// Keeps the activity's current reason selectable when the value set no longer offers
			// it, e.g. reasons [A, B] with current C give [null, C, A, B].
			if (!ensureIncluded) {
				result.add(activityCloseReason);
			}
		}

		result.addAll(closeReasons);
		return result;

	}

	@Override
	public void setOriginalModel(EditActivityDTO inputModel) {
		// Cloned so later edits to the input model do not alter the baseline used by saveActivity.
		originalModel = inputModel.clone();
	}

    @Override
    protected EditActivityDTO viewModelToModel(EditActivityDTO inputModel) {
        Activity modelActivity = inputModel.activity;
        transferViewModelToDataModel(modelActivity);
        // Runs after the transfer so that values copied from the widgets are stripped again when
        // their feature is disabled.
        removeDelayedStartIfNotEnabled(modelActivity);
        removeTransportationRelatedValuesIfNotEnabled(modelActivity);

		return inputModel;
	}

	@Override
	protected void saveModel(EditActivityDTO inputModel) throws ServiceException {
		Activity toSave = inputModel.activity;
        // Must run before the save calls so amounts, rate and cleared fields are part of what is
        // persisted.
        updateActivity(toSave);
        CuraCitizen citizen = citizenService.findCitizenByReference(citizenContext.getCurrentCitizenReference());
		if (mode == DialogMode.CREATE)
			saveNewActivity(toSave, citizen);
		else {
			// Editing with a future change saves through the predecessor-based path, which does
			// not set createdActivityId, so doFinishNavigation falls through to the other
			// branches.
			if (isUserCreatingAFutureChange()) {
				saveActivityFutureChanges(toSave, citizen, predecessorActivity, predecessorAmounts);
			} else {
				saveActivity(toSave, citizen);
			}
		}
	}

    private void saveActivity(Activity toSave, CuraCitizen citizen) throws ServiceException {
		if (action == SAVE_ACTIONS.SAVE) {
			// The original activity is passed alongside the edited one so the service can compare
			// both states.
			coordinatorService.saveActivity(toSave, originalModel.activity, citizen);
		} else {
			coordinatorService.saveAndOrderActivity(toSave, originalModel.activity, citizen);
		}
		// Setting this makes doFinishNavigation close with the id as the result instead of a plain
		// close.
		this.createdActivityId = toSave.getId();
	}

    private void saveActivityFutureChanges(Activity toSave, CuraCitizen citizen, Reference<CuraGrantedProcedureRequest> predecessorActivity, List<CuraAmountType> predecessorAmounts) throws ServiceException {
		if (action == SAVE_ACTIONS.SAVE) {
			coordinatorService.saveActivityFutureChanges(toSave, citizen, predecessorActivity, predecessorAmounts);
		} else {
			// The trailing true selects the save-and-order variant of the future change save.
			coordinatorService.saveActivityFutureChanges(toSave, citizen, predecessorActivity, predecessorAmounts,
                    true);
		}
	}

    private void saveNewActivity(Activity toSave, CuraCitizen citizen) throws ServiceException {
		if (action == SAVE_ACTIONS.SAVE) {
			coordinatorService.saveNewActivity(toSave, citizen);
		} else {
			coordinatorService.saveAndOrderNewActivity(toSave, citizen);
		}

		this.createdActivityId = toSave.getId();

	}

    private void updateActivity(Activity toSave) {
		// Amounts are overwritten only when an amount type widget exists; with none, the
		// activity's amounts stay as loaded.
		if (amountType.getValue() != null) {
			toSave.setAmounts(amountType.getValue().saveAmounts());
		}

		// An open-ended period cannot carry a completion reason. When a closed activity is
		// reopened and has an aid, the aid's display is reset to its HMI number.
		if (toSave.getPeriodEnd() == null) {
			toSave.setReasonCompleted(null);
			if (originalModel.activity.isClosed() && !toSave.getActivityAid().isEmpty()) {
				toSave.getActivityAid().setEntityIdentifierDisplay(toSave.getActivityAid().getHmiNumber());
			}
		}
		
		// A followup organisation is only meaningful alongside a followup, so it is cleared when
		// none is set.
		if (toSave.getFollowup() == null) {
			toSave.setFolloupOrg(null);
		}

        // The rate from the editor is written only when prices are used; otherwise the activity
        // keeps whatever rate it already had.
        if (toSave.getUsePrices()) {
            toSave.setActivityRate(rateEditorViewModel.saveRate());
        }

    }

	@Override
	protected void doFinishNavigation() {
		// Order matters: a created or saved activity id wins over the multiplatform close; a
		// mapped resource id is returned paired with the created id.
		if (createdActivityId != null) {
			if (mappedResourceId != null) {
				navigationService.closeWithResult(MappedResourceAndCreatedResourceResultDTO.map(mappedResourceId,
						createdActivityId));
			} else {
				navigationService.closeWithResult(createdActivityId);
			}
		} else if (fromMultiplatformUI) {
			// Closes without a save result even though a save may have run without producing an
			// id.
			navigationService.closeNoSave();
		} else {
			super.doFinishNavigation();
		}
	}

	@Override
	protected Serializable getExtraViewState() {

        // Argument order must match the ExtraViewState constructor; setExtraViewState reads back
        // each field, so a state field added here needs a matching line there.
        return new ExtraViewState(isActivityStartDateTodayOrFuture, isDebtorProvided, shouldHideMunicipalityBlock, delayedReasonValueSet,
                closeReasonsValueSet, sseCuraTransportationProviderValueSet, sseCuraPickupValueSet,
                sseCuraInformationAboutTransportationValueSet, transportationArrangementDirectionsValueSet,
                activityTargetGroupValueSet, activityDecisiveFactorValueSet,
                amountType.getValue() != null ? amountType.getValue().getExtraViewState() : null, suppliers,
                supplierViewModel.getExtraViewState(), upcomingFollowupViewModel.getExtraViewState(),
                predecessorActivity, predecessorStartDate, predecessorEndDate, predecessorAmounts, followupType,
                activityDesiredObservations, selectedObservations, configurationDesiredObservations,
                visibleObservations, selectedPrimaryTargetGroup, selectedTargetGroups, selectedDecisiveFactors,
                rateEditorViewModel.saveState(), dstReportingViewModel.saveState(), rateLevelViewModel.saveState(),
                supplierTypeViewModel.saveState(), this.getAdditionalSupplierModelList(), mappedResourceId,
				allowSaveAndOrderOnly, fromMultiplatformUI, excludeMainSupplierFromDistributionsViewModel.getValue(),
				loadedMunicipalities, loadedDebtors);
	}

	@Override
	protected void setExtraViewState(Serializable state) {
		// Assumes the state came from getExtraViewState; any other Serializable throws
		// ClassCastException.
		var viewState = (ExtraViewState) state;
		isActivityStartDateTodayOrFuture = viewState.isActivityStartDateTodayOrFuture();
		isDebtorProvided = viewState.isDebtorProvided();
		shouldHideMunicipalityBlock = viewState.shouldHideMunicipalityBlock();
		delayedReasonValueSet = viewState.getDelayedReasonValueSet();
		closeReasonsValueSet = viewState.getCloseReasonsValueSet();
		sseCuraTransportationProviderValueSet = viewState.getSseCuraTransportationProviderValueSet();
		sseCuraPickupValueSet = viewState.getSseCuraPickupValueSet();
		sseCuraInformationAboutTransportationValueSet = viewState.getSseCuraInformationAboutTransportationValueSet();
		transportationArrangementDirectionsValueSet = viewState.getTransportationArrangementDirectionsValueSet();
		activityTargetGroupValueSet = viewState.getActivityTargetGroupValueSet();
		activityDecisiveFactorValueSet = viewState.getActivityDecisiveFactorValueSet();
        this.amountExtraState = viewState.getEnablements();
		suppliers = viewState.getSuppliers();
		supplierViewModel.setExtraViewState(viewState.getSupplierViewModelExtraViewState());
        upcomingFollowupViewModel.setExtraViewState(viewState.getFollowupViewModelExtraViewState());
        predecessorActivity = viewState.getPredecessorActivity();
        predecessorStartDate = viewState.getPredecessorStartDate();
        predecessorEndDate = viewState.getPredecessorEndDate();
        predecessorAmounts = viewState.getPredecessorAmounts();
        followupType = viewState.getFollowupType();
        activityDesiredObservations = viewState.getDesiredObservations();
        selectedObservations = viewState.getSelectedObservations();
        visibleObservations = viewState.getVisibleObservations();
        this.configurationDesiredObservations = viewState.getConfigurationDesiredObservations();
        selectedPrimaryTargetGroup = viewState.getSelectedPrimaryTargetGroup();
        selectedTargetGroups = viewState.getSelectedTargetGroups();
        selectedDecisiveFactors = viewState.getSelectedDecisiveFactors();
        rateEditorModel = viewState.getRateEditorModel();
        dstReportingModel = viewState.getDstReportingModel();
        rateLevelModel = viewState.getRateLevelModel();
        supplierTypeModel = viewState.getSupplierTypeModel();
        additionalSupplierModelList = viewState.getAdditionalSupplierModelItems();
        mappedResourceId = viewState.getMappedResourceId();
		allowSaveAndOrderOnly = viewState.isAllowSaveAndOrderOnly();
		fromMultiplatformUI = viewState.isFromMultiplatformUI();
		// Restored directly into the checkbox widget, while the other view models receive their
		// saved state through their own setExtraViewState.
		excludeMainSupplierFromDistributionsViewModel.setValue(viewState.getExcludeMainSupplierFromDistributions());
		loadedMunicipalities = viewState.getLoadedMunicipalities();
		loadedDebtors = viewState.getLoadedDebtors();

	}

    public ObservableItems<ActivityAdditionalSupplierItemViewModel> getActivityDistributionItems() {
        return activityDistributionItems.getObservableItems();
    }

	public ButtonViewModel getPrimaryTargetGroupSelectionButtonViewModel() {
		return primaryTargetGroupSelectionButtonViewModel;
	}

	public ButtonViewModel getTargetGroupSelectionButtonViewModel() {
		return targetGroupSelectionButtonViewModel;
	}

	public StringViewModel getPrimaryTargetGroupFloatingLabelViewModel() {
		return primaryTargetGroupFloatingLabelViewModel;
	}

	public StringViewModel getTargetGroupsFloatingLabelViewModel() {
		return targetGroupsFloatingLabelViewModel;
	}

	public EditTextValueWidgetViewModel getExcludeMainSupplierFromDistributionsFloatingLabelViewModel() {
		return excludeMainSupplierFromDistributionsFloatingLabelViewModel;
	}

	public ValueWidgetViewModel getSelectedPrimaryTargetGroupViewModel() {
		return selectedPrimaryTargetGroupViewModel;
	}

	public ValueWidgetViewModel getSelectedTargetGroupsViewModel() {
		return selectedTargetGroupsViewModel;
	}

	public LabelWidgetViewModel getAllTargetGroupsValidationErrorModel() {
		return allTargetGroupsValidationErrorModel;
	}

	public LabelWidgetViewModel getTargetGroupWarningModel() {
		return targetGroupWarningModel;
	}

	public VisibilityAndEnablementViewModel getTargetGroupsVisibilityViewModel() {
		return targetGroupsVisibility;
	}

	public StringViewModel getDecisiveFactorsFloatingLabelViewModel() {
		return decisiveFactorsFloatingLabelViewModel;
	}

	public ButtonViewModel getDecisiveFactorsSelectionButtonViewModel() {
		return decisiveFactorsSelectionButtonViewModel;
	}

	public LabelWidgetViewModel getSelectedDecisiveFactorsViewModel() {
		return selectedDecisiveFactorsViewModel;
	}

	public VisibilityAndEnablementViewModel getDecisiveFactorsVisibility() {
		return decisiveFactorsVisibility;
	}
}
