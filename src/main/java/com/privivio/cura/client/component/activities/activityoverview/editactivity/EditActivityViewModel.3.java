package com.privivio.cura.client.component.activities.activityoverview.editactivity;
import ca.uhn.fhir.model.primitive.IdDt;
import com.privivio.cura.client.component.activities.activityoverview.ActivityHelper;
import com.privivio.cura.client.component.activities.amounts.ActivityAmountTypeItemViewModel;
import com.privivio.cura.client.component.followup.UpcomingFollowupViewModel;
import com.privivio.cura.client.component.specializeddialog.SplitAbsoluteAmountSpecializedDialogService;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.activity.DurationDTO;
import com.privivio.cura.client.core.domain.activity.EditActivityDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.FollowupOutputService;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationDefinition;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.ConfirmAction;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ConditionallyMandatoryValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.PlaceholderWidgetViewModel;
import com.privivio.cura.kotlin.basictypes.DateConversion;
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.MunicipalityBlockDTO;
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.TransportationDTO;
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes.OrderPathwayActivityInputDTO;
import com.privivio.cura.services.api.configuration.followup.ActivityFollowupType;
import com.privivio.cura.services.api.realvaluesets.ActivitiesClosedReasonType;
import com.privivio.cura.services.api.realvaluesets.ActivityDecisiveFactor;
import com.privivio.cura.services.api.realvaluesets.ActivityRateLevel;
import com.privivio.cura.services.api.realvaluesets.ActivityTargetGroup;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

public class EditActivityViewModel extends DialogViewModel2<EditActivityDTO> implements CuraBusUser {
	private ValueSet<TransportationArrangementDirections> transportationArrangementDirectionsValueSet;
	private ValueSet<SSECuraInformationAboutTransportation> sseCuraInformationAboutTransportationValueSet;
	private ValueSet<SSECuraPickup> sseCuraPickupValueSet;
	private ValueSet<SSECuraTransportationProvider> sseCuraTransportationProviderValueSet;
	private ValueSet<ActivityDecisiveFactor> activityDecisiveFactorValueSet;
	private ValueSet<ActivityRateLevel> activityRateLevelValueSet;
	private ValueSet<ActivityTargetGroup> activityTargetGroupValueSet;
	private ValueSet<ActivitiesClosedReasonType> closeReasonsValueSet;
	private List<CuraOrganization> suppliers;
	private final DatePickerWidgetViewModel periodStartDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY,
			getCommonEnablementViewModel());

	private final DatePickerWidgetViewModel periodEndDateViewModel;
	private final CheckBoxValueWidgetViewModel excludeMainSupplierFromDistributionsViewModel;

	private final PlaceholderWidgetViewModel<ActivityAmountTypeItemViewModel> amountType;
	private List<DynamicObservationDefinition> selectedObservations;
	private List<DynamicObservationDefinition> activityDesiredObservations;
	private List<DynamicObservationDefinition> configurationDesiredObservations;
	private ActivityFollowupType followupType;
	private SupplierTypeModel supplierTypeModel;

	private final ButtonViewModel saveAndOrderButtonModel;
	private Reference<CuraGrantedProcedureRequest> predecessorActivity;
	private List<CuraAmountType> predecessorAmounts;
	private Date predecessorStartDate;
	private IdDt mappedResourceId;

	private final ActivityConfigurationService activityConfigurationService;
	private final ValueSetService valueSetService;
	private final SplitAbsoluteAmountSpecializedDialogService splitAbsoluteAmountSpecializedDialogService;
	private final DynamicObservationService dynamicObservationService;
	private final FollowupOutputService followupOutputService;
	private final CitizenContext citizenContext;
	private final DialogService dialogService;
	private final UpcomingFollowupViewModel upcomingFollowupViewModel;
	private final SupplierInfixSearchViewModel supplierViewModel;
	private final UserContext userContext;

	private SAVE_ACTIONS action;

	private ButtonViewModel setupSaveButtonViewModel() {
		ButtonViewModelCallback buttonViewModelCallback = new ButtonViewModelCallback() {

			@Override
			public void onClick() {

				// An invalid form only shows validation errors. saveHandling and its confirmation
				// dialog run only on a valid form.
				if (!actionButtonModel.ensureValid()) {
					actionButtonModel.fireValidationError();
				} else {
					saveHandling();
				}

			}
		};
		return new ButtonViewModel(buttonViewModelCallback);
	}

	// Has impact on showing change amount of old and new activity
	// If we need to show the split activities dialog
	boolean isUserCreatingAFutureChange() {
		// The specialized dialog mode is what marks a future change of an existing activity.
		return mode == DialogMode.SPECIALIZED;
	}

	private void saveHandling() {

		// When the main supplier is neither excluded nor part of the distributions, the user must
		// confirm before saving. Confirming forces the exclude flag on and continues the save.
		// Cancelling aborts it, and the early return keeps the save from running twice.
		if (isMissingExcludeMainSupplierValidationDialogShouldShow()) {
			dialogService.showConfirmation("exclude_main_supplier_from_distributions_validation_dialog_message",
					"exclude_main_supplier_from_distributions_validation_dialog_title",
					"exclude_main_supplier_from_distributions_validation_dialog_title", "back_from_imperative",
					new ConfirmAction() {
						@Override
						public void execute(boolean confirmed) {
							if (confirmed) {
								excludeMainSupplierFromDistributionsViewModel.setValue(true);
								validateAndDoClickAction();
							}

						}

					});
			return;
		}

		validateAndDoClickAction();
	}

	private boolean isMissingExcludeMainSupplierValidationDialogShouldShow() {

		// The check only applies when the checkbox is visible and unchecked and no distribution
		// uses the main supplier.
		boolean missingExclude = excludeMainSupplierFromDistributionsViewModel.isGone() == false
				&& excludeMainSupplierFromDistributionsViewModel.isSelected() == false
				&& isDistributionsContainMainSupplier() == false;

		// It is limited to writable or future-change dialogs that have a supplier selected in the
		// infix search.
		return (mode.isWritable() || mode == DialogMode.SPECIALIZED)
				&& supplierViewModel.getInfixSearchViewModel().getInfixResult() != null && missingExclude;
	}

	private void validateAndDoClickAction() {

		// A future change with an absolute amount must split the amount between the predecessor
		// and the new activity in a separate dialog, so the normal click is skipped here. Other
		// future changes save directly without the supplier propagation step.
		if (isUserCreatingAFutureChange()) {
			if (ActivityHelper.isAbsoluteAmount(model.activity.getAmounts())) {
				showChangeAmountOfOldAndNewActivityDialog();
				return;
			}

			doClick();
			return;
		}

		// When supplier selection is visible, changeSupplierOnRelatedActivities takes over the
		// save with the chosen action, so doClick is not called here.
		if (!supplierViewModel.getInfixSearchViewModel().isGone()) {
			supplierViewModel.changeSupplierOnRelatedActivities(originalModel.activity.getSupplier(),
					model.activity, action);
			return;
		}

		doClick();

	}

	private void doClick() {
		actionButtonModel.click();

	}

	private void showChangeAmountOfOldAndNewActivityDialog() {
		// The rate level display is passed only when a rate level is set, otherwise null. The
		// predecessor activity must be set in this mode because its id is read unconditionally.
		splitAbsoluteAmountSpecializedDialogService.showDialog(
				new SplitAbsoluteAmountsNavigationParameter(amountType.getValue().getAmountType(),
						amountType.getValue().viewModelToModel(), predecessorAmounts,
						predecessorStartDate, periodStartDateViewModel.getValue(), periodStartDateViewModel.getValue(),
						periodEndDateViewModel.getValue(), predecessorActivity.getId(),
						citizenContext.getCurrentCitizenReference(), model.activity.getRateLevelValue() != null
								? model.activity.getRateLevelValue().getDisplay()
								: null));

	}

	private void setFollowupViewModelValidator(ResourceManager resourceManager) {
		// Both the save button and the save-and-order button are registered, so an invalid
		// followup blocks either way of saving.
		upcomingFollowupViewModel.addValidationViewModels(actionButtonModel);
		upcomingFollowupViewModel.addValidationViewModels(saveAndOrderButtonModel);
		upcomingFollowupViewModel.getFollowupDatePickerViewModel()
				.setViewModelValidators(new ConditionallyMandatoryValueViewModelValidator(resourceManager,
						"create_activity_followup_date_required") {

					@Override
					public boolean isMandatory() {
						// A followup date is required for every followup type except NONE. The
						// type is read at validation time, so a later change of followupType takes
						// effect without re-registering the validator.
						return followupType != ActivityFollowupType.NONE;
					}
				});

	}

	private boolean allowSaveAndOrderOnly;
	private boolean fromMultiplatformUI;
	private boolean shouldHideMunicipalityBlock;

	@Override
	protected EditActivityDTO loadDataForCreate(CreateNavigationParameter parameters) throws ServiceException {

		CreateActivityNavigationParameter navigationParameter = (CreateActivityNavigationParameter) parameters;

		allowSaveAndOrderOnly = navigationParameter.isAllowSaveAndOrderOnly();
		fromMultiplatformUI = navigationParameter.isFromMultiplatformUI();

		ActivityConfiguration activityConfiguration = activityConfigurationService
				.getActivityConfiguration(navigationParameter.getActivityType(), navigationParameter.getVariant());

		List<DurationDTO> amountDTOs = activityConfiguration.getAmounts().stream()
				.map(durationType -> DurationDTO.mapDTO(durationType)).collect(Collectors.toList());

		List<CodeDTO<VUMSocialActivitiesOfferType>> supplierTypes = activityConfiguration.getSupplierTypes();

		Activity activity = new Activity(navigationParameter.getActivityType(),
				citizenContext.getCurrentCitizenReference(), activityConfiguration);
		activity.setVariant(navigationParameter.getVariant());

		initObservationsFromConfiguration(activityConfiguration, activity);

		initActivityPackagesFromConfiguration(activityConfiguration, activity);

		initDeliveryInstruction(activityConfiguration, activity);

		initTargetGroups(activityConfiguration, activity);

		initDecisiveFactors(activityConfiguration, activity);

		activity.setUsePrices(activityConfiguration.isUsingPrices());
		activity.setShowRateLevel(activityConfiguration.shouldShowRateLevel());

		// The mapped resource id must be stored before loadActivityData runs, which may depend on
		// it.
		mappedResourceId = navigationParameter.getMappedResourceId();
		loadActivityData(activity);
		OrderPathwayActivityInputDTO inputDto = navigationParameter.getOrderPathwayActivityInputDTO();
		Date minDate = null;
		Date maxDate = null;

		// Without pathway input the default provider is applied and no supplier type is
		// predefined. With pathway input the provider comes from the input instead, and the
		// min/max dates that bound the period are only set in that case.
		if (inputDto == null) {
			updateActivityDataWithDefaultProvider(activityConfiguration, activity);
			loadSupplierTypeData(activity, supplierTypes, null);
		} else {
			loadActivityDataFromPathwayInput(activity, inputDto, supplierTypes);
			// minDate and maxDate stay null for a plain create, leaving the period unbounded by a
			// pathway.
			minDate = DateConversion.Companion.convertToDate(inputDto.getMetadata().getMinDate());
			maxDate = DateConversion.Companion.convertToDate(inputDto.getMetadata().getMaxDate());
		}
		List<CodeDTO> groupSessionActivityValues = activityConfiguration.getGroupSessionActivityValues();

		return new EditActivityDTO(activity, minDate, maxDate, amountDTOs, supplierTypes, groupSessionActivityValues);
	}

	private void loadActivityDataFromPathwayInput(Activity activity, OrderPathwayActivityInputDTO inputDto,
			List<CodeDTO<VUMSocialActivitiesOfferType>> supplierTypes) throws ServiceException {

		activity.setPathway(new Reference<>(
				KotlinHelper.convertToIdDt(inputDto.getMetadata().getPathwayId())));

		activity.setPeriodStart(DateConversion.Companion.convertToDate(inputDto.getStartDate()));

		// Each block of pathway input is applied only when its metadata flag allows it, so
		// disallowed fields keep whatever loadActivityData and the configuration set.
		if (inputDto.getMetadata().getProviderAllowed()) {
			String supplierId = inputDto.getSupplierId() == null ? null : inputDto.getSupplierId().getIdPart();

			// Matching is by id part only, so a supplier reference from the pathway resolves
			// against the loaded supplier list. A null or unknown id leaves the activity without a
			// supplier.
			CuraOrganization selectedSupplier = this.suppliers.stream()
					.filter(s -> s.getId().getIdPart().equals(supplierId)).findFirst().orElse(null);

			activity.setSupplier(selectedSupplier);
		}

		if (inputDto.getMetadata().getTransportationAllowed() && inputDto.getTransportation() != null) {
			TransportationDTO transportation = inputDto.getTransportation();

			// Boolean.TRUE.equals treats a missing transportation right as false instead of
			// failing on unboxing.
			activity.setIsTransportationRight(Boolean.TRUE.equals(transportation.isTransportationRight()));

			activity.setTransportationProvider(
					KotlinHelper.convertCodeDTOToJavaCoding(transportation.getTransportationProvider()));
			activity.setTransportationPickup(
					KotlinHelper.convertCodeDTOToJavaCoding(transportation.getTransportationPickup()));
			activity.setInformationAboutTransportation(
					KotlinHelper.convertCodeDTOToJavaCoding(transportation.getInformationAboutTransportation()));
			activity.setTransportationArrangementDirections(KotlinHelper
					.convertCodeDTOToJavaCoding(transportation.getTransportationArrangementDirections()));
			activity.setTransportationComment(transportation.getTransportationComment());
		}

		// Followup date and organization are always overwritten from the pathway input, including
		// with null when it supplies none.
		activity.setFollowup(inputDto.getFollowupDate() != null
				? DateConversion.Companion.convertToDate(inputDto.getFollowupDate())
				: null);

		activity.setFolloupOrg(inputDto.getFollowupOrganizationId() != null
				? new Reference<>(KotlinHelper.convertToIdDt(inputDto.getFollowupOrganizationId()))
				: null);

		if (inputDto.getMetadata().getMunicipalityBlockAllowed() && inputDto.getMunicipalityBlock() != null) {
			MunicipalityBlockDTO municipalityBlockDTO = inputDto.getMunicipalityBlock();

			activity.setPaymentMuncipality(
					KotlinHelper.convertCodeDTOToJavaCoding(municipalityBlockDTO.getPaymentMunicipality()));
			activity.setExecutiveMuncipality(
					KotlinHelper.convertCodeDTOToJavaCoding(municipalityBlockDTO.getExecutiveMunicipality()));

			// Debtors are reloaded right after the debtor is set, so the debtor choices match the
			// municipality values taken from the same block.
			if (inputDto.getMetadata().getDebtorAllowed()) {
				activity.setDebtor(KotlinHelper.convertCodeDTOToJavaCoding(municipalityBlockDTO.getDebtor()));
				reloadDebtors(activity);
			}
		}

		if (inputDto.getMetadata().getTargetGroupsAllowed()) {
			activity.setPrimaryTargetGroup(
					KotlinHelper.convertCodeDTOToJavaCoding(inputDto.getPrimaryTargetGroup()));

			// When the pathway gives no other target groups, the list is set to empty rather than
			// left as configured. This happens whenever target groups are allowed.
			activity.setTargetGroups(inputDto.getOtherTargetGroups() == null ? Collections.emptyList()
					: inputDto.getOtherTargetGroups().stream()
							.map(otherTargetGroupDTO -> KotlinHelper.convertCodeDTOToJavaCoding(otherTargetGroupDTO))
							.collect(Collectors.toList()));
		}

		String supplierType = null;

		if (inputDto.getMetadata().getSupplierTypeAllowed() && inputDto.getSupplierType() != null) {
			supplierType = inputDto.getSupplierType().getCode();
		}

		loadSupplierTypeData(activity, supplierTypes, supplierType);
	}

	private void loadSupplierTypeData(Activity activity, List<CodeDTO<VUMSocialActivitiesOfferType>> supplierTypes,
			String predefinedSupplierTypeValue) throws ServiceException {
		List<String> supplierTypeCodes = supplierTypes.stream().map(c -> c.code).collect(Collectors.toList());

		List<CodeDTO<VUMSocialActivitiesOfferType>> recursiveSupplierTypes = getSupplierTypesFromParentCodesByDefinition(
				supplierTypeCodes);

		// Is restore state
		if (activity.getSupplierType() != null && activity.getSupplierType().getCoding().getCode() != null) {

			CodeDTO<VUMSocialActivitiesOfferType> activitySupplierType = activity.getSupplierType();
			// The availability flag reflects whether the configuration lists any supplier types at
			// all, not how many leaves they expand to.
			supplierTypeModel = SupplierTypeModel.createForRestore(activitySupplierType, !supplierTypes.isEmpty(),
					recursiveSupplierTypes, activitySupplierType);
			return;
		}

		CodeDTO<VUMSocialActivitiesOfferType> initialSupplierType = null;
		// A predefined code from the pathway input is looked up among the leaf types only. If it
		// is not among them, no initial type is selected rather than falling back to the
		// single-option default.
		if (predefinedSupplierTypeValue != null) {
			initialSupplierType = recursiveSupplierTypes.stream()
					.filter(st -> predefinedSupplierTypeValue.equals(st.code)).findFirst().orElse(null);
		} else if (recursiveSupplierTypes.size() == 1) {
			initialSupplierType = recursiveSupplierTypes.get(0);
		}

		// Is loading a new supplier type value
		supplierTypeModel = SupplierTypeModel.createForInitialLoad(initialSupplierType,
				!supplierTypes.isEmpty(), recursiveSupplierTypes);
	}

	private void loadClosingReasonValues() throws ServiceException {
		closeReasonsValueSet = valueSetService.getValueSetByDefinition(ActivitiesClosedReasonType.class);
	}

	private void loadSseCuraTransportationProviderValues() throws ServiceException {
		sseCuraTransportationProviderValueSet = valueSetService
				.getValueSetByDefinition(SSECuraTransportationProvider.class);
	}

	private void loadSseCuraPickupValues() throws ServiceException {
		sseCuraPickupValueSet = valueSetService.getValueSetByDefinition(SSECuraPickup.class);
	}

	private void loadSseCuraInformationAboutTransportationValues() throws ServiceException {
		sseCuraInformationAboutTransportationValueSet = valueSetService
				.getValueSetByDefinition(SSECuraInformationAboutTransportation.class);
	}

	private void loadTransportationArrangementDirectionsValues() throws ServiceException {
		transportationArrangementDirectionsValueSet = valueSetService
				.getValueSetByDefinition(TransportationArrangementDirections.class);
	}

	private void loadTargetGroupValues() throws ServiceException {
		activityTargetGroupValueSet = valueSetService.getValueSetByDefinition(ActivityTargetGroup.class);
	}

	private void loadDecisiveFactorsValues() throws ServiceException {
		activityDecisiveFactorValueSet = valueSetService.getValueSetByDefinition(ActivityDecisiveFactor.class);
	}

	private void loadRateLevelValues() throws ServiceException {
		activityRateLevelValueSet = valueSetService.getValueSetByDefinition(ActivityRateLevel.class);
	}

	private void loadSelectedObservations(Activity activity) throws ServiceException {
		selectedObservations = dynamicObservationService
				.getDynamicObservationDefinitionsForVersionless(activity.getSelectedObservationURIs());
	}

	private void loadActivityDesiredObservations(Activity activity) throws ServiceException {
		activityDesiredObservations = dynamicObservationService
				.getDynamicObservationDefinitionsForVersionless(activity.getDesiredObservationURIs());
	}

	private void loadConfigurationDesiredObservations(ActivityConfiguration configuration) throws ServiceException {
		// A missing configuration or a missing list of desired codes yields an empty URI list
		// instead of a null access.
		List<String> uris = Optional.ofNullable(configuration).map(c -> c.getDesiredObservationCodes())
				.orElse(Collections.emptyList()).stream().map(coding -> coding.getCode()).collect(Collectors.toList());

		configurationDesiredObservations = dynamicObservationService.getDynamicObservationDefinitionsForVersionless(uris);
	}

	private void loadConfigurationHideMunicipalityBlock(ActivityConfiguration configuration) {
		// Without a configuration, the municipality block is shown.
		shouldHideMunicipalityBlock = Optional.ofNullable(configuration).map(c -> c.shouldHideMunicipalityBlock())
				.orElse(false);
	}

	private void loadActivityFollowupConfiguration(Activity activity) throws ServiceException {

		// The followup type depends on the activity, so it must be loaded after the activity is
		// built. The date validator reads this field.
		followupType = followupOutputService.getActivityFollowupTypes().getFollowupType(activity);

	}

	private List<CodeDTO<VUMSocialActivitiesOfferType>> getSupplierTypesFromParentCodesByDefinition(
			List<String> parentCodes) throws ServiceException {

		Map<String, CodeDTO<VUMSocialActivitiesOfferType>> supplierTypeResultMap = new HashMap<>();
		ValueSet<VUMSocialActivitiesOfferType> supplierTypeValueSet = valueSetService
				.getValueSetByDefinition(VUMSocialActivitiesOfferType.class);
		for (String parentCode : parentCodes) {
			// A configured code with no children is itself selectable and is kept as is. A code
			// with children is replaced by all leaves beneath it, so only leaf supplier types are
			// ever offered.
			if (supplierTypeValueSet.getChildCodingsFromParentCoding(parentCode).isEmpty()) {
				Coding coding = supplierTypeValueSet.getCodings().stream()
						.filter(c -> c.getCode().equals(parentCode)).findFirst().orElse(null);
				Objects.nonNull(coding);
				// A configured code that is not present in the value set is dropped silently
				// instead of producing an empty entry.
				if (coding != null) {
					supplierTypeResultMap.put(parentCode, CodeDTO.mapDTO(coding));
				}
				continue;
			}

			getChildrenValuesFromParent(supplierTypeValueSet, parentCode, supplierTypeResultMap);
		}

		// Results are keyed by code, so a leaf reached through more than one configured parent
		// appears only once. The sort by display value gives a stable order regardless of map
		// iteration or configuration order.
		return supplierTypeResultMap.values().stream().sorted(Comparator.comparing(v -> v.value))
				.collect(Collectors.toList());
	}

	// Collects the leaf codings below the given parent code, recursing through intermediate levels
	private void getChildrenValuesFromParent(ValueSet<VUMSocialActivitiesOfferType> supplierTypeValueSet,
			String parentCode, Map<String, CodeDTO<VUMSocialActivitiesOfferType>> supplierTypeResultMap) {

		// Recursion ends at codings without children. Only those leaves are put into the map;
		// intermediate levels are walked through but never offered.
		for (Coding child : supplierTypeValueSet.getChildCodingsFromParentCoding(parentCode)) {
			if (supplierTypeValueSet.getChildCodingsFromParentCoding(child.getCode()).isEmpty()) {
				supplierTypeResultMap.put(child.getCode(), CodeDTO.mapDTO(child));
				continue;
			}
			getChildrenValuesFromParent(supplierTypeValueSet, child.getCode(), supplierTypeResultMap);
		}
	}

	@Override
	protected void initializeForCreate(EditActivityDTO dto) {
		super.initializeForCreate(dto);
		// The login organization becomes the default followup organization only once a followup
		// date is first entered, and only when creating.
		upcomingFollowupViewModel.setDefaultOrganizationWhenDateIsFirstEntered(userContext.getLoginOrganization());
	}

}
