package com.privivio.cura.client.component.activities.activityoverview.editactivity;
import ca.uhn.fhir.model.primitive.IdDt;
import com.privivio.cura.client.component.activities.activityoverview.ActivityHelper;
import com.privivio.cura.client.component.activities.activityoverview.activityadditionalsupplier.EditActivityAdditionalSupplierModel;
import com.privivio.cura.client.component.activities.amounts.ActivityAmountTypeItemViewModel;
import com.privivio.cura.client.component.followup.UpcomingFollowupViewModel;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel;
import com.privivio.cura.client.component.specializeddialog.SelectActivitiesSpecializedDialogService;
import com.privivio.cura.client.component.specializeddialog.SplitAbsoluteAmountSpecializedDialogService;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.activity.EditActivityDTO;
import com.privivio.cura.client.core.domain.activityrate.ActivityRateService;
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
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationProvider;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationDefinition;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.viewmodel.DateViewModel;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValidationViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueSetComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.EndDateNotBeforeStartDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.StartDateNotAfterEndDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.EditTextValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.PlaceholderWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.kotlin.modules.activitymodule.IActivityServiceAPI;
import com.privivio.cura.services.api.realvaluesets.ActivitiesClosedReasonType;
import com.privivio.cura.services.api.realvaluesets.ActivityDecisiveFactor;
import com.privivio.cura.services.api.realvaluesets.ActivityTargetGroup;
import com.privivio.cura.services.api.realvaluesets.SSECuraInformationAboutTransportation;
import com.privivio.cura.services.api.realvaluesets.SSECuraPickup;
import com.privivio.cura.services.api.realvaluesets.SSECuraTransportationProvider;
import com.privivio.cura.services.api.realvaluesets.TransportationArrangementDirections;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Dialog view model for editing an activity, bound to an EditActivityDTO. Nearly every editable
 * widget shares the common enablement model, so switching the dialog to read-only disables them
 * together. It also registers itself on the CuraBus as a receiver.
 */
public class EditActivityViewModel extends DialogViewModel2<EditActivityDTO> implements CuraBusUser {

    /**
     * Built in a field initializer, so it exists before the constructor body runs. The constructor
     * relies on this when it adds the transport provider combobox as an always-validated model.
     */
    private final ButtonViewModel saveButtonViewModel = setupSaveButtonViewModel();
    private final StringViewModel targetGroupsFloatingLabelViewModel = new StringViewModel();
    private final StringViewModel primaryTargetGroupFloatingLabelViewModel = new StringViewModel();
    private final StringViewModel decisiveFactorsFloatingLabelViewModel = new StringViewModel();
    /**
     * Uses the common enablement model directly rather than wrapping it in a new
     * VisibilityAndEnablementViewModel as the other widgets do. Its enablement still follows the
     * dialog's read-only state.
     */
    private final DatePickerWidgetViewModel periodStartDateViewModel = new DatePickerWidgetViewModel(
            DateUtil.DATE_ONLY,
            getCommonEnablementViewModel()
    );
    private final CheckBoxValueWidgetViewModel isDelayedStartViewModel = new CheckBoxValueWidgetViewModel(new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
    /**
     * Has no visibility model of its own. It is validated for being mandatory only while a delayed
     * start is chosen, through DelayedStartDateMandatoryValidator.
     */
    private final DateViewModel earliestStartDateViewModel = new DateViewModel(DateUtil.DATE_ONLY);
    private final DelayedReasonComboboxViewModel delayedReasonComboboxViewModel;
    private final TextValueWidgetViewModel referredFromModel;
    private final DatePickerWidgetViewModel periodEndDateViewModel;
    private final ValueSetComboboxViewModel<ActivitiesClosedReasonType> closedReasonViewModel;
    private final CheckBoxValueWidgetViewModel householdViewModel;
    private final CheckBoxValueWidgetViewModel transportationRightsViewModel;
    private final VisibilityAndEnablementViewModel transportationRightEnabledVisibilityViewModel;
    private final VisibilityAndEnablementViewModel supplierDistributionLayoutVisibilityViewModel;
    private final CheckBoxValueWidgetViewModel excludeMainSupplierFromDistributionsViewModel;
    /**
     * The value the checkbox held when the dialog was loaded. It starts as false and lets a later
     * step tell whether the user changed the setting.
     */
    private boolean excludeMainSupplierFromDistributionsOrigValue;
    private final EditTextValueWidgetViewModel excludeMainSupplierFromDistributionsFloatingLabelViewModel;
    private final ValueSetComboboxViewModel<SSECuraTransportationProvider> sseCuraTransportationProviderComboboxViewModel;
    private final ValueSetComboboxViewModel<SSECuraPickup> sseCuraPickupComboboxViewModel;
    private final ValueSetComboboxViewModel<SSECuraInformationAboutTransportation> sseCuraInformationAboutTransportationComboboxViewModel;
    private final ValueSetComboboxViewModel<TransportationArrangementDirections> transportationArrangementDirectionsComboboxViewModel;
    private final TextValueWidgetViewModel transportationCommentViewModel;
    private final TextValueWidgetViewModel remarkViewModel;
    private final LabelWidgetViewModel descriptionViewModel;
    private final ObservableArrayList<SubactivitiesViewModel> subactivities;
    private final VisibilityAndEnablementViewModel subservicesListVisibilityModel;
    private final ObservableArrayList<EditActivityObservationViewModel> observationViewModels;
    private final VisibilityAndEnablementViewModel observationsListVisibilityViewModel;
    private final VisibilityAndEnablementViewModel observationsListLabelVisibilityViewModel;
    private final ObservableArrayList<SksCodeItemViewModel> sksCodeItemViewModels;
    private final VisibilityAndEnablementViewModel sksCodeVisibilityViewModel;
    private final CollapseExpandSKSCodesViewModel sksCodesCollapseExpandIconStateModel;
    private final PlaceholderWidgetViewModel<ActivityAmountTypeItemViewModel> amountType;
    private final ReadOnlyViewModel amountTypeReadOnlyViewModel;
    private final DatePickerWidgetViewModel lastAssessmentDateViewModel;
    private final ObservableArrayList<ActivityAdditionalSupplierItemViewModel> activityDistributionItems;
    private List<EditActivityAdditionalSupplierModel> additionalSupplierModelList;
    private List<DynamicObservationDefinition> selectedObservations;
    private List<DynamicObservationDefinition> activityDesiredObservations;
    private List<DynamicObservationDefinition> configurationDesiredObservations;
    private List<DynamicObservationDefinition> visibleObservations;
    private List<CodeDTO<ActivityTargetGroup>> selectedTargetGroups;
    private List<CodeDTO<ActivityDecisiveFactor>> selectedDecisiveFactors;
    private final VisibilityAndEnablementViewModel rateEditorVisibility;
    private final StringViewModel additionalSupplierForValidation;
    private final StringViewModel mainSupplierForValidation;
    private final LabelWidgetViewModel targetGroupWarningModel;
    private final VisibilityAndEnablementViewModel saveAndOrderMenuVisibilityModel;
    private final ButtonViewModel saveAndOrderButtonModel;
    private final ObservableArrayList<GroupSessionActivitiesViewModel> groupSessionActivities;
    private final VisibilityAndEnablementViewModel groupSessionActivitiesListVisibilityModel;
    private IdDt createdActivityId;
    private IdDt mappedResourceId;
    private final ActivityService activityService;
    private final ActivityDeliveryInstructionsService deliveryInstructionsService;
    private final CuraBus curaBus;
    private final CitizenService citizenService;
    private final ActivityHelper activityHelper;

    @Inject
    public EditActivityViewModel(ActivityService activityService,
            ActivityDeliveryInstructionsService deliveryInstructionsService, CuraBus curaBus,
            CitizenService citizenService, ActivityConfigurationService activityConfigurationService,
            ActivityCoordinatorService coordinatorService,
            SelectActivitiesSpecializedDialogService selectActivitiesSpecializedDialogService,
            ValueSetService valueSetService, FollowupOutputService followupOutputService, ActivityHelper activityHelper,
            ActivityAmountService activityAmountService, ActivityRateService activityRateService,
            OrganizationService organizationService, UserContext userContext,
            SplitAbsoluteAmountSpecializedDialogService splitAbsoluteAmountSpecializedDialogService,
            DynamicObservationProvider dynamicObservationProvider, DynamicObservationService dynamicObservationService,
            DynamicObservationSelectObservationViewModel selectObservationViewModel, ResourceManager resourceManager,
            CitizenContext citizenContext, NavigationService navigationService, DialogService dialogService,
            AsyncExecutor asyncExecutor, DebtorEditorViewModel debtorViewModel,
            DstReportingViewModel dstReportingViewModel, UserAuthorizer userAuthorizer,
            IActivityServiceAPI activityServiceAPI) {
        delayedReasonComboboxViewModel = new DelayedReasonComboboxViewModel(new ArrayList<>(),
                new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
        referredFromModel = new TextValueWidgetViewModel(new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
        periodEndDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY,
                new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
        closedReasonViewModel = new ValueSetComboboxViewModel<>(new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
        // Household, transportation rights and the exclude-main-supplier checkbox start as GONE.
        // They stay hidden until something else makes them visible.
        householdViewModel = new CheckBoxValueWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE,
                getCommonEnablementViewModel()));
        transportationRightsViewModel = new CheckBoxValueWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE,
                getCommonEnablementViewModel()));
        transportationRightEnabledVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE,
                getCommonEnablementViewModel());
        supplierDistributionLayoutVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
        excludeMainSupplierFromDistributionsViewModel = new CheckBoxValueWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE,
                getCommonEnablementViewModel()));
        excludeMainSupplierFromDistributionsOrigValue = false;
        // Unlike its checkbox, this field starts VISIBLE_AND_ENABLED. It carries the validator for
        // the exclude-main-supplier rule, so it must be part of validation even while the checkbox
        // is hidden.
        excludeMainSupplierFromDistributionsFloatingLabelViewModel = new EditTextValueWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED,
                getCommonEnablementViewModel()));
        sseCuraTransportationProviderComboboxViewModel = new ValueSetComboboxViewModel<>(new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
        sseCuraPickupComboboxViewModel = new ValueSetComboboxViewModel<>(new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
        sseCuraInformationAboutTransportationComboboxViewModel = new ValueSetComboboxViewModel<>(new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
        transportationArrangementDirectionsComboboxViewModel = new ValueSetComboboxViewModel<>(new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
        transportationCommentViewModel = new TextValueWidgetViewModel(new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
        remarkViewModel = new TextValueWidgetViewModel(new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
        descriptionViewModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
        subactivities = new ObservableArrayList<>();
        subservicesListVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
        observationViewModels = new ObservableArrayList<>();
        observationsListVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
        observationsListLabelVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
        sksCodeItemViewModels = new ObservableArrayList<>();
        sksCodeVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
        sksCodesCollapseExpandIconStateModel = new CollapseExpandSKSCodesViewModel();
        amountType = new PlaceholderWidgetViewModel<>();
        // Starts writeable, independent of the dialog's own read-only model.
        amountTypeReadOnlyViewModel = new ReadOnlyViewModel(ReadOnlyViewModel.ReadOnlyState.WRITEABLE);
        lastAssessmentDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY,
                new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
        activityDistributionItems = new ObservableArrayList<>();
        // These lists start empty rather than null, so code that reads them before any data is
        // loaded sees an empty selection instead of failing.
        additionalSupplierModelList = new ArrayList<>();
        selectedObservations = new ArrayList<>();
        activityDesiredObservations = new ArrayList<>();
        configurationDesiredObservations = new ArrayList<>();
        visibleObservations = new ArrayList<>();
        selectedTargetGroups = new ArrayList<>();
        selectedDecisiveFactors = new ArrayList<>();
        rateEditorVisibility = new VisibilityAndEnablementViewModel();
        additionalSupplierForValidation = new StringViewModel();
        mainSupplierForValidation = new StringViewModel();
        targetGroupWarningModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
        saveAndOrderMenuVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
        saveAndOrderButtonModel = setupSaveAndOrderButtonViewModel();
        groupSessionActivities = new ObservableArrayList<>();
        groupSessionActivitiesListVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
        // Both ids stay null until an activity is created or a resource is mapped. A null value
        // means that step has not happened yet.
        createdActivityId = null;
        mappedResourceId = null;
        this.activityService = activityService;
        this.deliveryInstructionsService = deliveryInstructionsService;
        this.curaBus = curaBus;
        this.citizenService = citizenService;
        this.activityConfigurationService = activityConfigurationService;
        this.coordinatorService = coordinatorService;
        this.activityHelper = activityHelper;
        this.activityAmountService = activityAmountService;
        this.valueSetService = valueSetService;
        this.splitAbsoluteAmountSpecializedDialogService = splitAbsoluteAmountSpecializedDialogService;
        this.dynamicObservationProvider = dynamicObservationProvider;
        this.dynamicObservationService = dynamicObservationService;
        this.followupOutputService = followupOutputService;
        this.resourceManager = resourceManager;
        this.citizenContext = citizenContext;
        this.navigationService = navigationService;
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.organizationService = organizationService;
        // Registered before the listeners and validators below are attached. An event that arrives
        // during construction could therefore reach a partly set-up instance.
        curaBus.registerReceiver(this);
        // The delayed-start checkbox and the transport-rights checkbox drive other fields through
        // these callbacks, which show, hide or revalidate the dependent widgets.
        isDelayedStartViewModel.setViewModelCallback(new IsDelayedStartChangeListener());
        transportationRightsViewModel.setViewModelCallback(new TransportGrantedChangeListener());
        // The start date is checked against the end date, must not be empty, and is checked
        // against the predecessor's dates. The end date gets the mirror check on line 240, so the
        // two comparisons must stay consistent.
        periodStartDateViewModel.setViewModelValidators(new StartDateNotAfterEndDateValidation(resourceManager,
                periodEndDateViewModel.getDateViewModel()),
                new ValueViewModelMandatoryNotNull(resourceManager, "create_activity_no_start_error"),
                new PredecessorStartAndEndDateValidator());
        sseCuraTransportationProviderComboboxViewModel.setViewModelValidators(new ValidateTransportProviderCodeSystem(resourceManager));
        // Always-validated models are checked even when the button's normal validation is off. The
        // transport provider code-system check therefore also applies while the dialog is
        // read-only.
        saveButtonViewModel.addModelToAlwaysValidate(sseCuraTransportationProviderComboboxViewModel);
        upcomingFollowupViewModel = new UpcomingFollowupViewModel(resourceManager, organizationService, citizenContext,
                citizenService);
        lastAssessmentDateViewModel.setViewModelValidators(new LastAssessmentDateValidator());
        // Both validators run together: the earliest start date is mandatory for a delayed start,
        // and it must not lie in the past.
        earliestStartDateViewModel.setViewModelValidators(new DelayedStartDateMandatoryValidator(resourceManager,
                "create_activity_empty_earliest_start"), new DelayedReasonDateNotInPast());
        delayedReasonComboboxViewModel.setViewModelValidators(new DelayedReasonValidator(resourceManager,
                "create_activity_empty_delayed_reason"));
        periodEndDateViewModel.setViewModelValidators(new EndDateNotBeforeStartDateValidation(resourceManager,
                periodStartDateViewModel.getDateViewModel()));
        // The closed reason is required only once an end date is set.
        closedReasonViewModel.setViewModelValidators(new IsSetWhenEndDateIsSetValidator());
        // Mutual dependencies: changing one date revalidates the other, and the end date and the
        // closed reason revalidate each other. For example, clearing the end date should clear a
        // "closed reason required" error. Remove these and errors would stay stale until the user
        // touches the other field.
        periodEndDateViewModel.addDependingViewModel(closedReasonViewModel);
        periodEndDateViewModel.addDependingViewModel(periodStartDateViewModel);
        periodStartDateViewModel.addDependingViewModel(periodEndDateViewModel);
        closedReasonViewModel.addDependingViewModel(periodEndDateViewModel);
        supplierViewModel = new SupplierInfixSearchViewModel(resourceManager, activityService, citizenContext,
                dialogService, asyncExecutor, selectActivitiesSpecializedDialogService, curaBus);
        this.selectObservationViewModel = selectObservationViewModel;
        addObservationVisibility = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
        delegateActivityButtonViewModel = new ButtonViewModel(new DelegateActivityButtonCallback());
        this.userContext = userContext;
        rateEditorViewModel = new RateEditorViewModel(resourceManager, activityHelper, asyncExecutor, dialogService,
                activityRateService, getCommonEnablementViewModel());
        this.dstReportingViewModel = dstReportingViewModel;
        rateLevelViewModel = new RateLevelViewModel(resourceManager, getCommonEnablementViewModel());
        supplierTypeViewModel = new SupplierTypeViewModel(resourceManager, getCommonEnablementViewModel());
        this.debtorViewModel = debtorViewModel;
        debtorViewModel.setup(getCommonEnablementViewModel());
        this.activityServiceAPI = activityServiceAPI;
        // One validator instance is shared by the primary and the secondary target-group fields.
        // Both fields then judge the target groups by the same rule. The primary field also has a
        // separate check that a target group is required.
        AllTargetGroupsValidator validator = new AllTargetGroupsValidator();
        primaryTargetGroupFloatingLabelViewModel.addViewModelValidators(new TargetGroupsRequiredValidator(resourceManager,
                "validation_error_mandatory_field"), validator);
        targetGroupsFloatingLabelViewModel.addViewModelValidators(validator);
        decisiveFactorsFloatingLabelViewModel.addViewModelValidators(new DecisiveFactorsValidators());
        excludeMainSupplierFromDistributionsFloatingLabelViewModel.setViewModelValidators(new ExcludeMainSupplierFromDistributionsValidator());
        // This list is built once, here. Validation models created later, such as those of rate
        // editor rows added after construction, are not in it unless they are added separately.
        // The rate editor's current models are appended on the next line.
        List<ValidationViewModel> validationViewModels = new ArrayList<>(Arrays.asList(new ValidationViewModel[]{periodStartDateViewModel,
                lastAssessmentDateViewModel, earliestStartDateViewModel, delayedReasonComboboxViewModel,
                supplierViewModel.getInfixSearchViewModel(), periodEndDateViewModel, closedReasonViewModel,
                primaryTargetGroupFloatingLabelViewModel, targetGroupsFloatingLabelViewModel,
                decisiveFactorsFloatingLabelViewModel, rateLevelViewModel.getRateLevelCombo(),
                excludeMainSupplierFromDistributionsFloatingLabelViewModel,
                supplierTypeViewModel.getSupplierTypeCombo()}));
        validationViewModels.addAll(rateEditorViewModel.getValidationViewModels());
        // The normal action button and save-and-order validate the same set of models.
        // Save-and-order additionally always validates the transport provider, the same as the
        // save button.
        actionButtonModel.addModelsToValidate(validationViewModels);
        saveAndOrderButtonModel.addModelToAlwaysValidate(sseCuraTransportationProviderComboboxViewModel);
        saveAndOrderButtonModel.addModelsToValidate(validationViewModels);
        // Save-and-order only validates while the dialog is writeable
        saveAndOrderButtonValidationListener = event -> saveAndOrderButtonModel.setDoValidation(event.getNewValue()
                == ReadOnlyViewModel.ReadOnlyState.WRITEABLE);
        // Keeps save-and-order validation in step with read-only changes. Without this, switching
        // to read-only would leave save-and-order validating fields the user cannot edit. The
        // listener is kept in a field so it can be removed again later.
        getReadOnlyViewModel().addPropertyChangeListener(saveAndOrderButtonValidationListener);
        this.userAuthorizer = userAuthorizer;
        competenceViewModel = new CompetenceComboboxViewModel(resourceManager);
        // Plain save is the default action until something selects another.
        action = SAVE_ACTIONS.SAVE;
        // Called last, after every other validator is in place.
        setFollowupViewModelValidator(resourceManager);
    }
}
