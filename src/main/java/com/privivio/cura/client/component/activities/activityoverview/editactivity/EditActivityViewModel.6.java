package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import com.privivio.cura.client.component.activities.DistributionSupplierFieldsMode;
import com.privivio.cura.client.component.activities.amounts.ActivityAmountTypeItemViewModel;
import com.privivio.cura.client.component.followup.UpcomingFollowupViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.activity.EditActivityDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTOHelper;
import com.privivio.cura.client.core.service.exceptions.PlatformServiceExceptionTranslater;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationDefinition;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueSetComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.EditTextValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.PlaceholderWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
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
import com.privivio.cura.services.api.util.CollectionUtils;
import java.util.List;
import java.util.stream.Collectors;

public class EditActivityViewModel extends DialogViewModel2<EditActivityDTO> implements CuraBusUser {

    private final UserAuthorizer userAuthorizer;

	private final VisibilityAndEnablementViewModel deliveryInstuctionIconActionVisibleVM = new VisibilityAndEnablementViewModel();
	private final VisibilityAndEnablementViewModel relatedConditionsIconActionVisibleVM = new VisibilityAndEnablementViewModel();

	private ActivityFollowupType followupType;

	private final StringViewModel targetGroupsFloatingLabelViewModel = new StringViewModel();
	private final ButtonViewModel targetGroupSelectionButtonViewModel = new ButtonViewModel(new ChooseTargetGroupsButtonCallback(), new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
	private final LabelWidgetViewModel selectedTargetGroupsViewModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE, getCommonEnablementViewModel()));

	private final VisibilityAndEnablementViewModel targetGroupsVisibility = new VisibilityAndEnablementViewModel();

	private final StringViewModel primaryTargetGroupFloatingLabelViewModel = new StringViewModel();
	private final ButtonViewModel primaryTargetGroupSelectionButtonViewModel = new ButtonViewModel(new ChoosePrimaryTargetGroupButtonCallback(), new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
	private final LabelWidgetViewModel selectedPrimaryTargetGroupViewModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE, getCommonEnablementViewModel()));


	private final ButtonViewModel decisiveFactorsSelectionButtonViewModel = new ButtonViewModel(new ChooseDecisiveFactorsButtonCallback(), new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));

	private final VisibilityAndEnablementViewModel decisiveFactorsVisibility = new VisibilityAndEnablementViewModel();

	private final TextValueWidgetViewModel referredFromModel;
	private final TextValueWidgetViewModel planningSystemViewModel = new TextValueWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE, getCommonEnablementViewModel()));
	private final DatePickerWidgetViewModel periodEndDateViewModel;
	private final ValueSetComboboxViewModel<ActivitiesClosedReasonType> closedReasonViewModel;
	private final CheckBoxValueWidgetViewModel isDelayedStartViewModel = new CheckBoxValueWidgetViewModel(new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));

	private final CheckBoxValueWidgetViewModel householdViewModel;
	private final CheckBoxValueWidgetViewModel transportationRightsViewModel;
	private final VisibilityAndEnablementViewModel supplierDistributionLayoutVisibilityViewModel;
	private final CheckBoxValueWidgetViewModel excludeMainSupplierFromDistributionsViewModel;
	private final EditTextValueWidgetViewModel excludeMainSupplierFromDistributionsFloatingLabelViewModel;
	private final ValueSetComboboxViewModel<SSECuraTransportationProvider> sseCuraTransportationProviderComboboxViewModel;
	private final ValueSetComboboxViewModel<SSECuraPickup> sseCuraPickupComboboxViewModel;
	private final ValueSetComboboxViewModel<SSECuraInformationAboutTransportation> sseCuraInformationAboutTransportationComboboxViewModel;
	private final ValueSetComboboxViewModel<TransportationArrangementDirections> transportationArrangementDirectionsComboboxViewModel;
	private final TextValueWidgetViewModel transportationCommentViewModel;
	private final TextValueWidgetViewModel remarkViewModel;
	private final LabelWidgetViewModel descriptionViewModel;
	private final VisibilityAndEnablementViewModel subservicesListVisibilityModel;
	private final VisibilityAndEnablementViewModel observationsListVisibilityViewModel;
	private final VisibilityAndEnablementViewModel observationsListLabelVisibilityViewModel;
	private final PlaceholderWidgetViewModel<ActivityAmountTypeItemViewModel> amountType;
	private final ReadOnlyViewModel amountTypeReadOnlyViewModel;
	private final DatePickerWidgetViewModel lastAssessmentDateViewModel;

	private final ObservableArrayList<ActivityAdditionalSupplierItemViewModel> activityDistributionItems;

	private List<DynamicObservationDefinition> configurationDesiredObservations = null;

	private List<CodeDTO<ActivityTargetGroup>> selectedTargetGroups;

	private final VisibilityAndEnablementViewModel rateEditorVisibility;

	private final VisibilityAndEnablementViewModel saveAndOrderMenuVisibilityModel;
	private final VisibilityAndEnablementViewModel groupSessionActivitiesListVisibilityModel;
	private final UpcomingFollowupViewModel upcomingFollowupViewModel;
	private final SupplierInfixSearchViewModel supplierViewModel;
    @Override
	protected void updateVisibility(EditActivityDTO model) {

		// Save-without-order is hidden when the user may not save that way, or when editing an
		// already ordered activity whose providers are shown; once ordered, only the
		// save-and-order path remains for such activities.
		saveEditMenuVisibility.setGone(!isSaveWithoutOrderVisible(model) || (model.activity.isOrdered() && mode == DialogMode.EDIT && !model.activity.shouldHideProviders()));

		// Operator precedence matters: && binds tighter than ||, so this reads (no GrantActivities
		// permission and not in a pathway) or providers hidden or read-only. Any one of the three
		// hides the save-and-order menu.
		saveAndOrderMenuVisibilityModel.setGone(!userAuthorizer.hasPermission(CuraPermissions.GrantActivities) && !model.isInPathway() || model.activity.shouldHideProviders() || isReadOnly());

		// This uses invisible rather than gone, so the icon keeps its space in the layout even
		// when there are no delivery instructions.
		deliveryInstuctionIconActionVisibleVM.setInvisible(model.activity.shouldHideProviders() || !model.activity.hasDeliveryInstuctions());
		relatedConditionsIconActionVisibleVM.setGone(!model.activity.hasRelatedConditions());
		boolean shouldShowTargetGroups = model.activity.getShowTargetGroups();

		// In read-only mode an empty selection is hidden instead of shown blank; in edit mode the
		// field stays so the user can fill it.
		selectedPrimaryTargetGroupViewModel.setGone(!shouldShowTargetGroups || (isReadOnly() && selectedPrimaryTargetGroupViewModel.isEmpty()));
		// selectedTargetGroups must be non-null here once target groups are shown in read-only
		// mode, otherwise isEmpty() throws.
		selectedTargetGroupsViewModel.setGone(!shouldShowTargetGroups || (isReadOnly() && selectedTargetGroups.isEmpty()));
		// Validation of the target group labels only applies while the groups are shown and
		// editable; a fresh BooleanViewModel is built on every visibility update.
		primaryTargetGroupFloatingLabelViewModel.setValidationEnablementModel(new BooleanViewModel(shouldShowTargetGroups && !isReadOnly()));
		targetGroupsFloatingLabelViewModel.setValidationEnablementModel(new BooleanViewModel(shouldShowTargetGroups && !isReadOnly()));
		targetGroupsVisibility.setGone(!shouldShowTargetGroups);
		targetGroupSelectionButtonViewModel.setGone(isReadOnly());
		primaryTargetGroupSelectionButtonViewModel.setGone(isReadOnly());

		updateSelectedDecisiveFactorsViewModelVisibility();

		decisiveFactorsVisibility.setGone(!model.activity.getShowDecisiveFactors());
		decisiveFactorsSelectionButtonViewModel.setGone(isReadOnly());

		planningSystemViewModel.setGone(model.activity.shouldHideProviders());
		competenceViewModel.setGone(model.activity.shouldHideCompetence());
		// Competence is shown but locked for activities that cannot be deleted; this check must
		// follow setGone so a hidden field is not made visible again.
		if (!competenceViewModel.isGone() && !model.activity.canBeDeleted()) {
			competenceViewModel.setVisibleAndDisabled();
		}


		isDelayedStartViewModel.setGone(!model.activity.isBookingSchedulingType() || (isReadOnly() && isDelayedStartViewModel.isEmpty()));

		referredFromModel.setGone(model.activity.shouldHideProviders() || (isReadOnly() && referredFromModel.isEmpty()));

		periodEndDateViewModel.setGone(isReadOnly() && periodEndDateViewModel.isEmpty());
		closedReasonViewModel.setGone(isReadOnly() && closedReasonViewModel.isEmpty());

		// Enablement depends on assistive aid only when both period end date and closed reason are
		// visible, so it has to run after both setGone calls above.
		if (!periodEndDateViewModel.isGone() && !closedReasonViewModel.isGone()) {
			setEnablementForActivity(model.activity.hasAssistiveAidEntity());
		}

		supplierViewModel.getInfixSearchViewModel().setGone(model.activity.shouldHideProviders());


		// Read-only mode locks the amount type, supplier search and competence. Each visible-check
		// prevents enabling or disabling a field that is already gone.
		if (mode.isReadOnly()) {
			amountTypeReadOnlyViewModel.setValue(ReadOnlyViewModel.ReadOnlyState.READ_ONLY);

			if (!supplierViewModel.getInfixSearchViewModel().isGone()) {
				supplierViewModel.getInfixSearchViewModel().setEnablement(false);
			}
			if (!competenceViewModel.isGone()) {
				competenceViewModel.getVisibilityAndEnablementViewModel().setEnablement(false);
			}
		}
		// In edit mode the supplier and amount stay editable until the activity is ordered. After
		// ordering they are editable only when the activity allows editing of amount and supplier
		// alone; amount is also kept writeable for booking-scheduled activities.
		if (DialogViewModel2.DialogMode.EDIT.equals(mode)) {
			if (!supplierViewModel.getInfixSearchViewModel().isGone()) {
				supplierViewModel.getInfixSearchViewModel().setEnablement(canOnlyAmountAndSupplierBeEdited(model.activity) || !isActivityAlreadyOrdered(model.activity));
			}

			amountTypeReadOnlyViewModel.setValue(canOnlyAmountAndSupplierBeEdited(model.activity) || model.activity.isBookingSchedulingType() || !isActivityAlreadyOrdered(model.activity) ? ReadOnlyViewModel.ReadOnlyState.WRITEABLE : ReadOnlyViewModel.ReadOnlyState.READ_ONLY);
			if (!model.activity.shouldHideCompetence()) {
				competenceViewModel.getVisibilityAndEnablementViewModel().setEnablement(!isActivityAlreadyOrdered(model.activity));
			}
			for (ActivityAdditionalSupplierItemViewModel activityDistributionItem : activityDistributionItems) {
				// Distribution rows created in this dialog keep all fields editable; only rows
				// that already existed are recalculated from the activity state.
				if (activityDistributionItem.getDitributionFieldsModel() != DistributionSupplierFieldsMode.ALL_FIELDS_EDITABLE_CREATED_NEW) {
					activityDistributionItem.setAmountEditableAndRefreshActions(calculateDistributionSupplierFieldsMode(model.activity));
				}
			}
		}

		// The distribution layout stays visible whenever there are distribution items. Without
		// items it is hidden for booking-scheduled activities, when the amount type is gone, or
		// when read-only.
		supplierDistributionLayoutVisibilityViewModel.setGone(CollectionUtils.isEmpty(activityDistributionItems) && (model.activity.isBookingSchedulingType() || amountType.isGone() || isReadOnly()));

		// The exclude-main-supplier option only makes sense once there are additional distribution
		// suppliers.
		excludeMainSupplierFromDistributionsViewModel.setGone(CollectionUtils.isEmpty(activityDistributionItems) || (isReadOnly() && excludeMainSupplierFromDistributionsViewModel.isEmpty()));
		excludeMainSupplierFromDistributionsFloatingLabelViewModel.setGone(CollectionUtils.isEmpty(activityDistributionItems));

		rateEditorVisibility.setGone(!model.activity.getUsePrices());
		// The rate editor recomputes its own parts from the dialog mode, separately from the
		// overall rate visibility set just above.
		rateEditorViewModel.updateVisibility(mode);


		// A household flag already set on the activity stays visible even when household service
		// is no longer allowed, so existing data is not silently hidden.
		householdViewModel.setGone(model.activity.shouldHideProviders() || (!model.activity.isHouseholdServiceAllowed() && !model.activity.isHouseholdService()) || (isReadOnly() && householdViewModel.isEmpty()));
		transportationRightsViewModel.setGone(model.activity.shouldHideProviders() || (!model.activity.isTransportationRightAllowed()) || (isReadOnly() && transportationRightsViewModel.isEmpty()));

		sseCuraTransportationProviderComboboxViewModel.setGone(isReadOnly() && sseCuraTransportationProviderComboboxViewModel.isEmpty());
		sseCuraPickupComboboxViewModel.setGone(isReadOnly() && sseCuraPickupComboboxViewModel.isEmpty());
		sseCuraInformationAboutTransportationComboboxViewModel.setGone(isReadOnly() && sseCuraInformationAboutTransportationComboboxViewModel.isEmpty());
		transportationArrangementDirectionsComboboxViewModel.setGone(isReadOnly() && transportationArrangementDirectionsComboboxViewModel.isEmpty());
		transportationCommentViewModel.setGone(isReadOnly() && transportationCommentViewModel.isEmpty());
		// The description is read-only text, so it is hidden whenever it is empty, regardless of
		// mode.
		descriptionViewModel.setGone(descriptionViewModel.isEmpty());

		subservicesListVisibilityModel.setGone(CollectionUtils.isEmpty(model.activity.getConfiguredSubactivities()));
		// The group session list is shown if either the configuration or the activity itself has
		// group session activities.
		groupSessionActivitiesListVisibilityModel.setGone(CollectionUtils.isEmpty(model.configuredGroupSessionActivities) && CollectionUtils.isEmpty(model.activity.getGroupSessionActivities()));
		// Observations are shown if any of the three sources has entries: selected, desired on the
		// activity, or desired by configuration. A null configuration list counts as empty.
		observationsListVisibilityViewModel.setGone(CollectionUtils.isEmpty(model.activity.getSelectedObservationURIs()) && CollectionUtils.isEmpty(model.activity.getDesiredObservationURIs()) && CollectionUtils.isEmpty(configurationDesiredObservations));

		addObservationVisibility.setGone(!mode.isWritable());

		// This reads the visibility values set on the two lines above, so it must stay after them.
		observationsListLabelVisibilityViewModel.setGone(observationsListVisibilityViewModel.isGone() && addObservationVisibility.isGone());
		initSKSCodesVisibility(model.activity.getSksConfigs());
		remarkViewModel.setGone(isReadOnly() && remarkViewModel.isEmpty());
		// The follow-up reads this.model, not the model parameter; both are expected to be the
		// same DTO at this point.
		upcomingFollowupViewModel.updateVisibility(mode, followupType == ActivityFollowupType.STRUCTURED, DialogViewModel2.DialogMode.CREATE.equals(mode), this.model.activity.getFollowup(), true);

		//Last assessment date
		boolean lastAssessmentDateIsGone = false;
		// A last assessment date is only hidden when it is read-only and empty.
		if (isReadOnly() && lastAssessmentDateViewModel.isEmpty()) {
			lastAssessmentDateIsGone = true;
		}
		lastAssessmentDateViewModel.setGone(lastAssessmentDateIsGone);
		// The last assessment date follows the enablement of the follow-up date picker, so it must
		// be set after upcomingFollowupViewModel.updateVisibility.
		if (!lastAssessmentDateViewModel.isGone()) {
			boolean isUpcomingFollowupEnabled = upcomingFollowupViewModel.getFollowupDatePickerViewModel().isEnabled();
			lastAssessmentDateViewModel.setEnablement(isUpcomingFollowupEnabled);
		}

		// The third argument is the hide flag, so it is passed negated.
		debtorViewModel.updateVisibility(isReadOnly(), isActivityAlreadyOrdered(model.activity), !shouldShowMunicipalityBlock(model.activity), model.activity.getUsePrices());
	}


	/**
	 * The municipality block is never shown when providers are hidden. Otherwise it is shown
	 * whenever it holds data, even if configuration asks to hide it.
	 */
	private boolean shouldShowMunicipalityBlock(final Activity activity) {
		return !activity.shouldHideProviders() &&
				(municipalityBlockHasData(activity) || !shouldHideMunicipalityBlock);
	}
	private boolean municipalityBlockHasData(final Activity activity) {
		return !activity.getPaymentMunicipality().isEmpty() ||
				!activity.getDebtor().isEmpty() ||
				!activity.getExecutiveMunicipality().isEmpty();
	}
	private boolean isSaveWithoutOrderVisible(final EditActivityDTO model) {
		// allowSaveAndOrderOnly overrides the permission, so that saving is then possible only
		// together with ordering.
		return (userAuthorizer.hasPermission(CuraPermissions.GrantActivities) || model.isInPathway()) && !allowSaveAndOrderOnly;
	}

	/**
	 * Does nothing when the municipality block is hidden. The combobox callbacks are registered
	 * once only; repeated setup calls would otherwise add duplicate listeners and fire each change
	 * several times.
	 */
	private void setupDebtorView(final Activity activity) {
		if (!shouldShowMunicipalityBlock(activity)) {
			return;
		}
		if (!debtorCallbacksRegistered) {
			debtorViewModel.getPaymentMunicipalityCombobox().addViewModelCallback((oldValue, newValue) -> onPaymentMunicipalityChanged(newValue));
			debtorViewModel.getDebtorCombobox().addViewModelCallback((oldValue, newValue) -> onDebtorChanged(newValue));
			debtorCallbacksRegistered = true;
		}
		debtorViewModel.update(activity, loadedMunicipalities, loadedDebtors);
	}
	/**
	 * A missing payment municipality is passed to the service as a null code. A
	 * PlatformServiceException is rethrown as a ServiceException.
	 */
	private void reloadDebtors(final Activity activity) throws ServiceException {
		if (!shouldShowMunicipalityBlock(activity)) {
			return;
		}
		CodeDTO<Municipalities> municipalityCode = CodeDTO.mapDTOOrNull(activity.getPaymentMunicipality());
		String municipalityCodeValue = municipalityCode != null ? municipalityCode.code : null;
		try {
			loadedDebtors = activityServiceAPI.getDebtorsByPaymentMunicipalityCode(municipalityCodeValue).stream().map(coding -> CodeDTO.mapDTO(KotlinHelper.convertCodeDTOToJavaCoding(coding))).collect(Collectors.toList());
		} catch (PlatformServiceException e) {
			throw PlatformServiceExceptionTranslater.translateException(e);
		}
	}

	/**
	 * The debtor is cleared first because a debtor chosen for the old municipality may not belong
	 * to the new one. Clearing fires onDebtorChanged with null before the new list arrives.
	 */
	private void onPaymentMunicipalityChanged(final CodeDTO<Municipalities> municipality) {
		debtorViewModel.getDebtorCombobox().setSelectedValue(null);
		// Debtors are loaded in the background under the dialog busy lock, so the user cannot act
		// on the dialog while the list is stale.
		asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<CodeDTO<DebtorDefinition>>>(dialogService.busyLock()) {
			@Override
			public List<CodeDTO<DebtorDefinition>> runBackground() throws ServiceException, PlatformServiceException {
				CodeDTO<Municipalities> municipalityCode = municipality;
				String municipalityCodeValue = municipalityCode != null ? municipalityCode.code : null;
				return activityServiceAPI.getDebtorsByPaymentMunicipalityCode(municipalityCodeValue).stream()
						.map(coding -> CodeDTO.mapDTO(KotlinHelper.convertCodeDTOToJavaCoding(coding))).collect(Collectors.toList());
			}

			@Override
			public void onSuccess(final List<CodeDTO<DebtorDefinition>> loadedDebtors) {
				// The cached list is updated too, so a later setupDebtorView uses debtors from the
				// current municipality.
				EditActivityViewModel.this.loadedDebtors = loadedDebtors;
				debtorViewModel.setDebtorValues(loadedDebtors);
			}
		});
	}

	private void onDebtorChanged(final CodeDTO<DebtorDefinition> debtor) {
		// Both the supplier search and the rate editor get the same flag, so they stay consistent
		// when a debtor is cleared.
		isDebtorProvided = (debtor != null);
		supplierViewModel.updateDebtorProvided(isDebtorProvided);
		rateEditorViewModel.setDebtorProvided(isDebtorProvided);
	}

	private void setupRateLevelViewModel() {
		// An existing rateLevelModel is reused. Otherwise one is built from the activity and the
		// value set.
		if (rateLevelModel != null) {
			rateLevelViewModel.init(rateLevelModel);
		} else {
			rateLevelViewModel.init(RateLevelModel.createForInitialLoad(model.activity.getRateLevelValue(), model.activity.getShowRateLevel(), activityRateLevelValueSet.getCodings()));
		}
	}

	private void setupSupplierTypeViewModel() {
		supplierTypeViewModel.init(supplierTypeModel, supplierViewModel, activityDistributionItems, model.activity, suppliers, isReadOnly());
	}

	private void updatePrimaryTargetGroupViewModel(final CodeDTO<ActivityTargetGroup> primaryTargetGroup) {
		// primaryTargetGroup must not be null; its value is read directly.
		selectedPrimaryTargetGroupViewModel.setValue(primaryTargetGroup.value);
		updateWarningVisibility();
	}

	private void updateTargetGroupsViewModel(final List<CodeDTO<ActivityTargetGroup>> targetGroups) {
		selectedTargetGroupsViewModel.setValue(CodeDTOHelper.getJoinedDisplayValues(targetGroups));
		updateWarningVisibility();
	}

	private void updateDecisiveFactorsViewModel(final List<CodeDTO<ActivityDecisiveFactor>> decisiveFactors) {
		selectedDecisiveFactorsViewModel.setValue(CodeDTOHelper.getJoinedDisplayValues(decisiveFactors));
	}
}
