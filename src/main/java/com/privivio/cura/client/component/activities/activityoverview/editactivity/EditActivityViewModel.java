package com.privivio.cura.client.component.activities.activityoverview.editactivity;
import ca.uhn.fhir.model.primitive.IdDt;
import com.privivio.cura.client.component.activities.activityoverview.ActivityHelper;
import com.privivio.cura.client.component.activities.activityoverview.activityadditionalsupplier.EditActivityAdditionalSupplierModel;
import com.privivio.cura.client.component.activities.amounts.ActivityAmountTypeItemViewModel;
import com.privivio.cura.client.component.followup.UpcomingFollowupViewModel;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel;
import com.privivio.cura.client.component.specializeddialog.SplitAbsoluteAmountSpecializedDialogService;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.activity.EditActivityDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ActivityAmountService;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.ActivityCoordinatorService;
import com.privivio.cura.client.core.service.fhir.ActivityDeliveryInstructionsService;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.FollowupOutputService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.model.activity.DelayedReasonValue;
import com.privivio.cura.client.core.service.fhir.model.activity.DelayedReasonValueSet;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationProvider;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationDefinition;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.viewmodel.CollapseExpandIconViewModel;
import com.privivio.cura.client.core.util.viewmodel.CollapseExpandViewModel;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.DateViewModel;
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
import com.privivio.cura.kotlin.modules.activitymodule.IActivityServiceAPI;
import com.privivio.cura.services.api.configuration.followup.ActivityFollowupType;
import com.privivio.cura.services.api.realvaluesets.ActivitiesClosedReasonType;
import com.privivio.cura.services.api.realvaluesets.ActivityDecisiveFactor;
import com.privivio.cura.services.api.realvaluesets.ActivityRateLevel;
import com.privivio.cura.services.api.realvaluesets.ActivityTargetGroup;
import com.privivio.cura.services.api.realvaluesets.DebtorDefinition;
import com.privivio.cura.services.api.realvaluesets.GroupSessionDSTReporting;
import com.privivio.cura.services.api.realvaluesets.Municipalities;
import com.privivio.cura.services.api.realvaluesets.SSECuraInformationAboutTransportation;
import com.privivio.cura.services.api.realvaluesets.SSECuraPickup;
import com.privivio.cura.services.api.realvaluesets.SSECuraTransportationProvider;
import com.privivio.cura.services.api.realvaluesets.TransportationArrangementDirections;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ActivityCompetenceLevelValueSet;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Responsible for providing dialog for editing activities
 */
public class EditActivityViewModel extends DialogViewModel2<EditActivityDTO> implements CuraBusUser
{

	/**
	 * Result code for the add-additional-supplier dialog; the number has to stay unique among the
	 * dialog result codes this view model handles.
	 */
	public static final int ADD_ADDITIONAL_SUPPLIER_SUCCESS = 71639;
	/**
	 * Result code for the edit-additional-supplier dialog; it has to differ from the add result
	 * code so the two results can be told apart.
	 */
	public static final int EDIT_ADDITIONAL_SUPPLIER_SUCCESS = 74470;

	/**
	 * Set when the dialog is opened from the multiplatform UI.
	 */
	private boolean fromMultiplatformUI;
	private boolean shouldHideMunicipalityBlock;
	/**
	 * Guards against registering the debtor callbacks more than once.
	 */
	private boolean debtorCallbacksRegistered;
	private boolean isDebtorProvided;
	private ActivityFollowupType followupType;
	private Serializable amountExtraState;
	/**
	 * The id of the activity that was opened for editing, kept separate from any id created on
	 * save.
	 */
	private IdDt originalActivityId;
	private IdDt createdActivityId;
	private IdDt mappedResourceId;
	/**
	 * Predecessor reference with its amounts and period, held so the new activity can be compared
	 * with the one it replaces.
	 */
	private Reference<CuraGrantedProcedureRequest> predecessorActivity;
	private List<CuraAmountType> predecessorAmounts;
	private Date predecessorEndDate;
	private Date predecessorStartDate;

	/**************************************************************************************************************
	 * VALUE SETS
	 **************************************************************************************************************/

	private ValueSet<ActivityDecisiveFactor> activityDecisiveFactorValueSet;
	private ValueSet<ActivityRateLevel> activityRateLevelValueSet;
	private ValueSet<ActivityTargetGroup> activityTargetGroupValueSet;
	private ValueSet<ActivitiesClosedReasonType> closeReasonsValueSet;
	private DelayedReasonValueSet delayedReasonValueSet;
	private ValueSet<GroupSessionDSTReporting> groupSessionDSTReportingValueSet;
	private ValueSet<SSECuraInformationAboutTransportation> sseCuraInformationAboutTransportationValueSet;
	private ValueSet<SSECuraPickup> sseCuraPickupValueSet;
	private ValueSet<SSECuraTransportationProvider> sseCuraTransportationProviderValueSet;
	private ValueSet<TransportationArrangementDirections> transportationArrangementDirectionsValueSet;

	/**************************************************************************************************************
	 * MODELS
	 **************************************************************************************************************/

	private DstReportingModel dstReportingModel;

	/**
	 * Built by a method call in a field initializer, so setupSaveButtonViewModel runs before the
	 * constructor body and can only rely on fields declared above this line or on state that needs
	 * no constructor.
	 */
	private final ButtonViewModel saveButtonViewModel = setupSaveButtonViewModel();
	private final TextValueWidgetViewModel activityNameViewModel = new TextValueWidgetViewModel();
	private final LabelWidgetViewModel paragraphViewModel = new LabelWidgetViewModel();
	/**
	 *          Visibility of the icon under delivery instruction which, when clicked,
	 *          brings up the delivery instructions.
	 **/
	private final VisibilityAndEnablementViewModel deliveryInstuctionIconActionVisibleVM = new VisibilityAndEnablementViewModel();
	/**
	 * The callback object is obtained during field initialization, before the constructor has
	 * assigned the final service fields; anything it reads from those services must be read when
	 * the button is pressed, not when the callback is created.
	 */
	private final ButtonViewModel readDeliveryInstructionButtonViewModel = new ButtonViewModel(readDeliveryInstructionCallback());

	private final VisibilityAndEnablementViewModel relatedConditionsIconActionVisibleVM = new VisibilityAndEnablementViewModel();

	/*
	 * TARGET GROUPS
	 */
	private final StringViewModel targetGroupsFloatingLabelViewModel = new StringViewModel();
	/**
	 * The button's enablement follows the common enablement model, so it is disabled whenever the
	 * rest of the dialog is disabled.
	 */
	private final ButtonViewModel targetGroupSelectionButtonViewModel = new ButtonViewModel(new ChooseTargetGroupsButtonCallback(),
			new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
	/**
	 * Starts GONE and stays hidden until target groups are selected; it shares the common
	 * enablement model with the selection button.
	 */
	private final LabelWidgetViewModel selectedTargetGroupsViewModel = new LabelWidgetViewModel(
			new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE, getCommonEnablementViewModel()));
	private CodeDTO<ActivityTargetGroup> selectedPrimaryTargetGroup;
	private final StringViewModel primaryTargetGroupFloatingLabelViewModel = new StringViewModel();
	private final ButtonViewModel primaryTargetGroupSelectionButtonViewModel = new ButtonViewModel(new ChoosePrimaryTargetGroupButtonCallback(),
			new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
	private final LabelWidgetViewModel selectedPrimaryTargetGroupViewModel = new LabelWidgetViewModel(
			new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE, getCommonEnablementViewModel()));
	/**
	 * Starts GONE and has no link to the common enablement model, so the validation message can be
	 * shown whatever the dialog's enablement is.
	 */
	private final LabelWidgetViewModel allTargetGroupsValidationErrorModel = new LabelWidgetViewModel(
			new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
	private final VisibilityAndEnablementViewModel targetGroupsVisibility = new VisibilityAndEnablementViewModel();
	private List<CodeDTO<ActivityTargetGroup>> selectedTargetGroups;

	/*
	 * DECISIVE FACTOR
	 */
	private final StringViewModel decisiveFactorsFloatingLabelViewModel = new StringViewModel();
	private final ButtonViewModel decisiveFactorsSelectionButtonViewModel = new ButtonViewModel(new ChooseDecisiveFactorsButtonCallback(),
			new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
	private final LabelWidgetViewModel selectedDecisiveFactorsViewModel = new LabelWidgetViewModel(
			new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE, getCommonEnablementViewModel()));
	private final VisibilityAndEnablementViewModel decisiveFactorsVisibility = new VisibilityAndEnablementViewModel();
	private List<CodeDTO<ActivityDecisiveFactor>> selectedDecisiveFactors;

	private final TextValueWidgetViewModel planningSystemViewModel = new TextValueWidgetViewModel(
			new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE, getCommonEnablementViewModel()));

	/*
	 * PERIOD
	 */
	private final DatePickerWidgetViewModel periodStartDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY,
			getCommonEnablementViewModel());
	/**
	 * Defaults to false until the start date has been evaluated.
	 */
	private boolean isActivityStartDateTodayOrFuture = false;
	private final CheckBoxValueWidgetViewModel isDelayedStartViewModel = new CheckBoxValueWidgetViewModel(
			new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
	/**
	 * The delayed start date and reason are grouped under one visibility model, so they are shown
	 * or hidden together.
	 */
	private final VisibilityAndEnablementViewModel delayedStartDateAndReasonVisibilityViewModel = new VisibilityAndEnablementViewModel(getCommonEnablementViewModel());
	private final DateViewModel earliestStartDateViewModel = new DateViewModel(DateUtil.DATE_ONLY);
	private final DelayedReasonComboboxViewModel delayedReasonComboboxViewModel;
	private final TextValueWidgetViewModel referredFromModel;
	private final DatePickerWidgetViewModel periodEndDateViewModel;
	private final ValueSetComboboxViewModel<ActivitiesClosedReasonType> closedReasonViewModel;

	    private final CheckBoxValueWidgetViewModel householdViewModel;
    private final CheckBoxValueWidgetViewModel transportationRightsViewModel;
    private final VisibilityAndEnablementViewModel transportationRightEnabledVisibilityViewModel;

    /**
	 ** SUPPLIER
	 **/
	private final VisibilityAndEnablementViewModel supplierDistributionLayoutVisibilityViewModel;
	private final CheckBoxValueWidgetViewModel excludeMainSupplierFromDistributionsViewModel;
	/**
	 * Holds the checkbox value as first loaded, so it can later be compared with the current
	 * value.
	 */
	private boolean excludeMainSupplierFromDistributionsOrigValue;
	private final EditTextValueWidgetViewModel excludeMainSupplierFromDistributionsFloatingLabelViewModel;

	/*
	 * TRANSPORTATION
	 */
	private final ValueSetComboboxViewModel<SSECuraTransportationProvider> sseCuraTransportationProviderComboboxViewModel;
	private final ValueSetComboboxViewModel<SSECuraPickup> sseCuraPickupComboboxViewModel;
	private final ValueSetComboboxViewModel<SSECuraInformationAboutTransportation> sseCuraInformationAboutTransportationComboboxViewModel;
	private final ValueSetComboboxViewModel<TransportationArrangementDirections> transportationArrangementDirectionsComboboxViewModel;

	private final TextValueWidgetViewModel transportationCommentViewModel;
	private final TextValueWidgetViewModel remarkViewModel;
	private final LabelWidgetViewModel descriptionViewModel;

	/**
	 ** SUBSERVICES
	 **/
	private final ObservableArrayList<SubactivitiesViewModel> subactivities;
	private final VisibilityAndEnablementViewModel subservicesListVisibilityModel;
	private List<CuraOrganization> suppliers;

	/**
	 ** Dynamic Observations
	 **/
	private final ObservableArrayList<EditActivityObservationViewModel> observationViewModels;
	private final VisibilityAndEnablementViewModel observationsListVisibilityViewModel;
	private final VisibilityAndEnablementViewModel observationsListLabelVisibilityViewModel;

	/**
	 * SKS CODE ITEM VIEWMODEL
	 **/
	private final ObservableArrayList<SksCodeItemViewModel> sksCodeItemViewModels;
	private final VisibilityAndEnablementViewModel sksCodeVisibilityViewModel;
	private final CollapseExpandSKSCodesViewModel sksCodesCollapseExpandIconStateModel;

	/**
	 * Fixed code string for a closed pathway; code that checks for it must match it exactly,
	 * including case.
	 */
	private static final String DEFAULT_PATHWAY_CLOSED_CODE = "DEFAULT_PATHWAY_CLOSED";

    private final PlaceholderWidgetViewModel<ActivityAmountTypeItemViewModel> amountType;
    private final ReadOnlyViewModel amountTypeReadOnlyViewModel;
    private final DatePickerWidgetViewModel lastAssessmentDateViewModel;

    /**
     * Target group codes checked during validation.
     */
    private static final List<String> TARGET_GROUP_CODES_FOR_VALIDATION_NOT_ENOUGH = Arrays.asList(
            "f1c7ee41_21b4_4dba_9424_c874bf72b5e7",
            "1f23325e_c9c9_455b_bfe7_b4dcd1bb63e5");

    /**
     * A second, separate list of target group codes used during validation; a code may be in this
     * list, the list above, or the list below.
     */
    private static final List<String> TARGET_GROUP_CODES_FOR_VALIDATION_NOT_REPORTABLE = Arrays.asList(
            "f3ec0ccd_2b0c_4a60_85fc_3cdd0ca73cef",
            "112cc0ba_9953_476c_a971_2671697d7639",
            "9ed67228_b934_4677_9f7e_ebb0d80de44b");

    /**
     * Single-entry list, kept as a List so it can be checked the same way as the other target
     * group code lists.
     */
    private static final List<String> TARGET_GROUP_CODES_FOR_VALIDATION_WARNING = Arrays.asList("152a3d6b_8be9_4dae_8ba5_e796a51369e9");

    private final StringViewModel additionalSupplierForValidation;
    private final StringViewModel mainSupplierForValidation;
    private List<EditActivityAdditionalSupplierModel> additionalSupplierModelList;
    private List<DynamicObservationDefinition> selectedObservations;
    private List<DynamicObservationDefinition> activityDesiredObservations;
    private List<DynamicObservationDefinition> configurationDesiredObservations;
    private List<DynamicObservationDefinition> visibleObservations;
    private RateLevelModel rateLevelModel;
	private RateEditorModel rateEditorModel;
	private SupplierTypeModel supplierTypeModel;
	private List<Coding<SSECuraTransportationProvider>> transportationcodings;
	private List<CodeDTO<DebtorDefinition>> loadedDebtors;
	private List<CodeDTO<Municipalities>> loadedMunicipalities;

	/**
	 * The chosen action decides whether saving also starts an order.
	 */
	public enum SAVE_ACTIONS
	{
		SAVE, SAVE_AND_ORDER
	}

	/**
	 * Holds the action the dialog was saved with; it is unset until a save button sets it.
	 */
	private SAVE_ACTIONS action;

	private final VisibilityAndEnablementViewModel rateEditorVisibility;
	private final ObservableArrayList<ActivityAdditionalSupplierItemViewModel> activityDistributionItems;
	private final LabelWidgetViewModel targetGroupWarningModel;

	private final ButtonViewModel saveAndOrderButtonModel;
	private final VisibilityAndEnablementViewModel saveAndOrderMenuVisibilityModel;
	/**
	 * When set, the dialog is limited to saving and ordering together.
	 */
	private boolean allowSaveAndOrderOnly;
	/**
	 * Kept as a field so the same listener object can be removed later; removing a listener needs
	 * the instance that was added.
	 */
	private final PropertyChangeListener saveAndOrderButtonValidationListener;

	private final ObservableArrayList<GroupSessionActivitiesViewModel> groupSessionActivities;
	private final VisibilityAndEnablementViewModel groupSessionActivitiesListVisibilityModel;

	/**************************************************************************************************************
	 * SERVICES AND NESTED VIEWMODELS
	 **************************************************************************************************************/

	private final ActivityService activityService;
	private final ActivityDeliveryInstructionsService deliveryInstructionsService;
	private final CuraBus curaBus;
	private final CitizenService citizenService;
	private final ActivityConfigurationService activityConfigurationService;
	private final ActivityCoordinatorService coordinatorService;
	private final ActivityHelper activityHelper;
	private final ActivityAmountService activityAmountService;
	private final ValueSetService valueSetService;
	private final SplitAbsoluteAmountSpecializedDialogService splitAbsoluteAmountSpecializedDialogService;
	private final DynamicObservationProvider dynamicObservationProvider;
	private final DynamicObservationService dynamicObservationService;
	private final FollowupOutputService followupOutputService;
	private final ResourceManager resourceManager;
	private final CitizenContext citizenContext;
	private final NavigationService navigationService;
	private final DialogService dialogService;
	private final AsyncExecutor asyncExecutor;
	private final OrganizationService organizationService;
	private final UpcomingFollowupViewModel upcomingFollowupViewModel;
	private final SupplierInfixSearchViewModel supplierViewModel;
	private final DynamicObservationSelectObservationViewModel selectObservationViewModel;
	private final VisibilityAndEnablementViewModel addObservationVisibility;
	private final ButtonViewModel delegateActivityButtonViewModel;
	private final UserContext userContext;
	private final RateEditorViewModel rateEditorViewModel;
	private final DstReportingViewModel dstReportingViewModel;
	private final RateLevelViewModel rateLevelViewModel;
	private final SupplierTypeViewModel supplierTypeViewModel;
	private final DebtorEditorViewModel debtorViewModel;
	private IActivityServiceAPI activityServiceAPI;
	private final UserAuthorizer userAuthorizer;
	private final ComboboxViewModel<ActivityCompetenceLevelValueSet> competenceViewModel;

	/**
	 * Not static, so each instance holds a reference to its enclosing EditActivityViewModel.
	 */
	final class DelayedReasonComboboxViewModel extends ComboboxViewModel<DelayedReasonValue>
	{

		public DelayedReasonComboboxViewModel(List<DelayedReasonValue> values, VisibilityAndEnablementViewModel visibilityAndEnablementViewModel)
		{
			super(values, visibilityAndEnablementViewModel);
		}

		@Override
		public String translateComboboxValueToDisplayText(DelayedReasonValue value)
		{
			// A null value shows as an empty string, so an unset delayed reason leaves the
			// combobox blank instead of failing on getDisplayText.
			if (value == null)
			{
				return "";
			}

			return value.getDisplayText();
		}
	}

	public static class SksCodeItemViewModel
	{

		private LabelWidgetViewModel displayLabelVM;

		public SksCodeItemViewModel(String displayName)
		{
			// Each SKS code row is created visible and enabled with its text fixed; the label is
			// not tied to the common enablement model, so a read-only dialog does not grey it out.
			displayLabelVM = new LabelWidgetViewModel(displayName, new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));
		}

		public LabelWidgetViewModel getDisplayLabelVM()
		{
			return displayLabelVM;
		}

	}

	/**
	 * Not static, because the collapse handler uses the enclosing view model's model and
	 * initSKSCodes.
	 */
	public class CollapseExpandSKSCodesViewModel extends CollapseExpandViewModel
	{
		public CollapseExpandSKSCodesViewModel()
		{
			// The toggle starts in the collapsed-icon state but is INVISIBLE, so it shows nothing
			// until something else changes its visibility.
			super(CollapseExpandIconViewModel.CollapseExpandIconState.SHOW_COLLAPSED_ICON, new VisibilityAndEnablementViewModel(VisibilityAndEnablement.INVISIBLE));
		}

		@Override
		protected void collapsedStateChanged(boolean collapsed)
		{
			// Passes the new collapsed state straight to initSKSCodes, so every toggle rebuilds
			// the SKS code rows from the activity's current SKS configurations rather than hiding
			// or showing rows that already exist.
			initSKSCodes(model.activity.getSksConfigs(), collapsed);
		}
	}

}
