/*
 * Runs the request dialog on top of the DialogViewModel2 cycle. One of the loadDataFor… methods
 * builds or fetches the RequestModel, loadData fills the lookup fields, and modelToViewModel
 * pushes model and lookups into the widget models. On save, viewModelToModel copies the widgets
 * back into the same model, and saveModel hands the request and all its cases to RequestService in
 * one call. Case rows live in selectedCaseTypeModels: they are added from bus events, checked by a
 * validator that reads them, and closing the last active one can lead to closing the whole
 * request. The constructor registers with the CuraBus, so unregister has to be called when the
 * dialog is done.
 */
package com.privivio.cura.client.component.request.model;

import ca.uhn.fhir.model.dstu2.valueset.EpisodeOfCareStatusEnum;

import com.privivio.cura.client.component.consent.ConsentNavigationParameterFactory;
import com.privivio.cura.client.component.correspondence.ShowIncomingCommunicationAsHTMLNavigationParameter;
import com.privivio.cura.client.component.diagnosis.DiagnosisReasonsListViewModel;
import com.privivio.cura.client.component.diagnosis.read.DiagnosisReasonsReadListViewModel;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel;
import com.privivio.cura.client.component.organizations.AllOrganizationSearchViewModel;
import com.privivio.cura.client.component.practitioner.PractitionerSearchViewModel;
import com.privivio.cura.client.component.request.casetypeselector.RequestCaseTypeDialogDataModel;
import com.privivio.cura.client.component.request.casetypeselector.RequestCaseTypesSelectedEvent;
import com.privivio.cura.client.component.request.casetypeselector.SelectRequestCaseTypesNavigationParameter;
import com.privivio.cura.client.component.request.waits.WaitPeriodOverviewItemUIModel;
import com.privivio.cura.client.component.request.waits.WaitPeriodOverviewUIModel;
import com.privivio.cura.client.component.request.waits.RequestWaitingOverviewReadNavigationParameter;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.casemanagement.dto.CaseService;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.communication.IncomingCommunicationModel;
import com.privivio.cura.client.core.domain.diagnosis.DiagnosisReasonModel;
import com.privivio.cura.client.core.domain.request.CaseModel;
import com.privivio.cura.client.core.domain.request.CaseTypeModel;
import com.privivio.cura.client.core.domain.request.ReasonCompletedDisplayString;
import com.privivio.cura.client.core.domain.request.RequestModel;
import com.privivio.cura.client.core.domain.request.WaitingPeriodHelper;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.MergeNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.CaseTypeConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.ConceptMapService;
import com.privivio.cura.client.core.service.fhir.DiagnosisService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.RequestService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.communication.CommunicationService;
import com.privivio.cura.client.core.service.fhir.consent.ConsentService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.observation.ObservationCategory;
import com.privivio.cura.client.core.service.fhir.observation.model.ResourceContext;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueSetComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.ViewSwitcherViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.merge.MergeConflictWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.configuration.housing.HousingCasesConfiguration;
import com.privivio.cura.services.api.configuration.requestdecision.RequestDecisionsConfiguration;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIReferredFrom;
import com.privivio.cura.services.api.realvaluesets.RequestTaskCaseCustomerStatus;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ConsentTypeValueSet;
import com.privivio.cura.services.api.valuesets.ReasonCompleted;
import com.privivio.cura.services.api.valuesets.RequestType;
import com.privivio.cura.services.api.valuesets.TaskStatus;

import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Dialog view model for creating, viewing and editing a request: who it comes from, when and why,
 * the diagnoses, activities and conditions given as its reason, and the cases it opens for the
 * citizen. A request created from an incoming communication shows that communication and is saved
 * with it as its subject.
 */
public class RequestDialogViewModel extends DialogViewModel2<RequestModel> implements CuraBusUser {

	/**
	 * Request code under which the request's waiting periods come back to the request activity.
	 */
	static final int REQUEST_WAITING_PERIODS_RESULT = 103;
	/**
	 * Request code under which a consent made from the request comes back to the request activity.
	 */
	static final int REQUEST_CONSENT_RESULT = 105;

	/**
	 * Collaborators taken in by the constructor; none of these final fields is reassigned
	 * afterwards.
	 */
	private final CuraBus curaBus;
	private final RequestService requestService;
	private final PractitionerService practitionerService;
	private final OrganizationService organizationService;
	private final UserAuthorizer userAuthorizer;
	private final UserContext userContext;
	private final CommunicationService communicationService;
	private final DiagnosisService diagnosisService;
	/**
	 * One observation selector shared by the request's observation button and by every case row
	 * built below.
	 */
	private final DynamicObservationSelectObservationViewModel selectObservationViewModel;
	private final ValueSetService valueSetService;
	private final CitizenService citizenService;
	private final ActivityConfigurationService activityConfigurationService;
	private final CaseTypeConfigurationService caseTypeConfigurationService;
	private final ResourceManager resourceManager;
	private final CitizenContext citizenContext;
	private final NavigationService navigationService;
	private final DialogService dialogService;
	private final AsyncExecutor asyncExecutor;
	private final CaseService caseService;
	/**
	 * Read in loadData for the first consent icon value, and again by updateConsentStatusIcon
	 * after a consent screen returns.
	 */
	private final ConsentService consentService;

	/**
	 * Its choices are referredFromValues, which loadData fetches for the request's type, so they
	 * differ from one request type to the next.
	 */
	private final ValueSetComboboxViewModel<FSIIIReferredFrom> referredFrom;
	/**
	 * Starts gone; modelToViewModel shows it when there are referrer choices or the request
	 * already holds a referrer.
	 */
	private final VisibilityAndEnablementViewModel showReferredFromLayoutVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
	private final PractitionerSearchViewModel practitionerSearchViewModel;
	private final AllOrganizationSearchViewModel organizationSearchViewModel;
	private final TextValueWidgetViewModel reason;
	private final DatePickerWidgetViewModel requestDate;
	private final DatePickerWidgetViewModel requestEndDate;
	private final CheckBoxValueWidgetViewModel citizenComplies;
	private final CheckBoxValueWidgetViewModel citizenInformed;
	private final TextValueWidgetViewModel comment;
	private final TextValueWidgetViewModel contactInformation;

	/**
	 * Unlike the field widgets, the add buttons are tied to the no-read-mode common enablement
	 * rather than the plain common enablement.
	 */
	private final ButtonViewModel addCaseTypeButton;
	/**
	 * The button is given the icon's visibility model itself, so hiding the observation icon also
	 * hides this button.
	 */
	private final ButtonViewModel observationButtonViewModel;
	private final VisibilityAndEnablementViewModel observationIconVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
	private final VisibilityAndEnablementViewModel attachmentIconVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
	/**
	 * Shares its visibility model with the waiting period icon in the same way, so both are hidden
	 * together for a new request.
	 */
	private final ButtonViewModel waitingPeriodButtonViewModel;
	private final VisibilityAndEnablementViewModel waitingPeriodIconVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
	/**
	 * Holds no consent type until loadData or updateConsentStatusIcon sets one; a request that has
	 * not been saved keeps null.
	 */
	private final IconViewModel<ConsentTypeValueSet> consentStatusIconViewModel = new IconViewModel<>(null);

	/**
	 * Filled by modelToViewModel: a fixed resource text in create mode, otherwise the request's
	 * own display text.
	 */
	private final StringViewModel titleModel = new StringViewModel();
	private final LabelWidgetViewModel senderModel = new LabelWidgetViewModel();
	private final LabelWidgetViewModel communicationType = new LabelWidgetViewModel();
	private final LabelWidgetViewModel communicationReceivedModel = new LabelWidgetViewModel();
	/**
	 * Starts gone and is switched on only in modelToViewModel, and only when an incoming
	 * communication was loaded; nothing here hides it again.
	 */
	private final VisibilityAndEnablementViewModel communicationInfoVisibility = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);

	/**
	 * The diagnosis, activity and condition reason sections flip together between their read and
	 * edit layouts.
	 */
	private final ViewSwitcherViewModel reasonListsViewSwitcher = new ViewSwitcherViewModel();
	/**
	 * Both diagnosis lists are given the same reasons in modelToViewModel, but only the edit list
	 * is read back into the model on save.
	 */
	private final DiagnosisReasonsReadListViewModel diagnosisReasonsReadListViewModel;
	private final DiagnosisReasonsListViewModel diagnosisReasonsListViewModel;
	private final VisibilityAndEnablementViewModel activitiesReasonLabelVisibility = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
	private final VisibilityAndEnablementViewModel conditionReasonLabelVisibility = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
	/**
	 * One row per coding. A row whose coding is still null is left out by getCodings, both when
	 * saving and when checking for unsaved changes.
	 */
	private final ObservableArrayList<RequestCodingViewModel> requestActivities = new ObservableArrayList<>();
	private final ObservableArrayList<RequestCodingViewModel> requestConditions = new ObservableArrayList<>();
	private final ButtonViewModel addActivityButtonViewModel;
	private final ButtonViewModel addConditionButtonViewModel;

	private final MergeConflictWidgetViewModel casesLabelModel;
	/**
	 * Row order must follow the order of model.getCaseModels(), with new rows added at the end,
	 * because haveCasesChanged compares rows with the stored cases by position.
	 */
	private final ObservableArrayList<CaseItemViewModel> selectedCaseTypeModels = new ObservableArrayList<>();
	/**
	 * Carries the "at least one case" check shown on the cases label.
	 */
	private final StringViewModel caseTypesTableValidationModel = new StringViewModel();
	/**
	 * The case rows push every change of responsible, organization or status here, so the cases
	 * validation is run again.
	 */
	private final StringViewModel casesChangedNotifier = new StringViewModel();

	/**
	 * Holds just AddConsentAction, added in the constructor.
	 */
	private final ObservableArrayList<PopupAction> menuActions = new ObservableArrayList<>();
	private final VisibilityAndEnablementViewModel showEditRequestActionVisibilityModel = new VisibilityAndEnablementViewModel();
	/**
	 * Starts gone; updateVisibility decides it on every pass.
	 */
	private final VisibilityAndEnablementViewModel closeRequestVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
	private final VisibilityAndEnablementViewModel showCorrespondenceVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);

	/**
	 * Null unless the request was created from, or is stored with, an incoming communication. Set
	 * by loadDataForCreate or loadExistingRequest, and restored by setExtraViewState.
	 */
	private IncomingCommunicationModel incomingCommunicationModel;
	/**
	 * Start as empty value sets and are replaced by loadData, so code that runs before loading
	 * finishes sees no case types or statuses.
	 */
	private ValueSet<CuraCaseTypes> caseTypesValueSet = new ValueSet<>();
	private ValueSet<RequestTaskCaseCustomerStatus> customerStatusesValueSet = new ValueSet<>();
	/**
	 * Both configurations stay null until loadData or setExtraViewState fills them; case rows are
	 * built with whatever they hold at that point.
	 */
	private HousingCasesConfiguration housingCasesConfiguration;
	private List<Coding<FSIIIReferredFrom>> referredFromValues = new ArrayList<>();
	private List<Coding> conditionsForReason = new ArrayList<>();
	private List<Coding> activitiesForReason = new ArrayList<>();
	/**
	 * Set only for a request created from a communication; otherwise it stays null and is passed
	 * to saveRequestWithCases as null.
	 */
	private String taskOrganizationId;
	/**
	 * False until loadData reads the case management feature configuration.
	 */
	private boolean isSecondaryCaseManagerEnabled;
	private RequestDecisionsConfiguration requestDecisionsConfiguration;

	/**
	 * Builds every widget model and wires the validation before any data is loaded. Each field
	 * widget gets its own VisibilityAndEnablementViewModel built on the dialog's common
	 * enablement, so all of them follow the dialog mode together.
	 */
	@Inject
	public RequestDialogViewModel(CuraBus curaBus, RequestService requestService, PractitionerService practitionerService,
								  OrganizationService organizationService, UserAuthorizer userAuthorizer, UserContext userContext,
								  CommunicationService communicationService, DiagnosisService diagnosisService,
								  DynamicObservationSelectObservationViewModel selectObservationViewModel, ValueSetService valueSetService,
								  CitizenService citizenService, ConceptMapService conceptMapService,
								  ActivityConfigurationService activityConfigurationService,
								  CaseTypeConfigurationService caseTypeConfigurationService, ResourceManager resourceManager,
								  CitizenContext citizenContext, NavigationService navigationService, DialogService dialogService,
								  AsyncExecutor asyncExecutor, CaseService caseService, ConsentService consentService) {
		this.curaBus = curaBus;
		this.requestService = requestService;
		this.practitionerService = practitionerService;
		this.organizationService = organizationService;
		this.userAuthorizer = userAuthorizer;
		this.userContext = userContext;
		this.communicationService = communicationService;
		this.diagnosisService = diagnosisService;
		this.selectObservationViewModel = selectObservationViewModel;
		this.valueSetService = valueSetService;
		this.citizenService = citizenService;
		this.activityConfigurationService = activityConfigurationService;
		this.caseTypeConfigurationService = caseTypeConfigurationService;
		this.resourceManager = resourceManager;
		this.citizenContext = citizenContext;
		this.navigationService = navigationService;
		this.dialogService = dialogService;
		this.asyncExecutor = asyncExecutor;
		this.caseService = caseService;
		this.consentService = consentService;

		referredFrom = new ValueSetComboboxViewModel<>(new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
		practitionerSearchViewModel = new PractitionerSearchViewModel(new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()), practitionerService, resourceManager);
		// The organization search gets the current citizen's reference for its suggestions, so it
		// depends on the citizen context being set before this dialog is created.
		organizationSearchViewModel = AllOrganizationSearchViewModel.createWithSuggestionsAndVisibility(
				new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()), organizationService, citizenService, false,
				citizenContext.getCurrentCitizenReference());
		reason = new TextValueWidgetViewModel(new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
		requestDate = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY, new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
		requestEndDate = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY, new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
		citizenComplies = new CheckBoxValueWidgetViewModel(new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
		citizenInformed = new CheckBoxValueWidgetViewModel(new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
		comment = new TextValueWidgetViewModel(new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
		contactInformation = new TextValueWidgetViewModel(new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));

		addCaseTypeButton = new ButtonViewModel(new AddCaseTypeCallback(), new VisibilityAndEnablementViewModel(getCommonEnablementNoReadModeViewModel()));
		observationButtonViewModel = new ButtonViewModel(new ShowObservationsCallback(), observationIconVisibilityViewModel);
		waitingPeriodButtonViewModel = new ButtonViewModel(new ShowWaitingPeriodsCallback(), waitingPeriodIconVisibilityViewModel);

		diagnosisReasonsReadListViewModel = new DiagnosisReasonsReadListViewModel(resourceManager);
		// The editable diagnosis list is set up here, before loadData gives it its choices and
		// modelToViewModel gives it its selected reasons.
		diagnosisReasonsListViewModel = new DiagnosisReasonsListViewModel(dialogService, resourceManager, getCommonEnablementViewModel());
		diagnosisReasonsListViewModel.setAllowMultipleDiagnosisAndHandleList();
		// The boolean chooses between the two reason kinds: true gives activity rows with
		// activitiesForReason as choices, false gives condition rows with conditionsForReason.
		addActivityButtonViewModel = new ButtonViewModel(new AddCodingCallback(requestActivities, true), new VisibilityAndEnablementViewModel(getCommonEnablementNoReadModeViewModel()));
		addConditionButtonViewModel = new ButtonViewModel(new AddCodingCallback(requestConditions, false), new VisibilityAndEnablementViewModel(getCommonEnablementNoReadModeViewModel()));

		casesLabelModel = new MergeConflictWidgetViewModel(dialogService, resourceManager);
		// The value of this string model carries no meaning; its validator looks at the case rows
		// instead. Any change pushed into casesChangedNotifier by a row runs that check again.
		caseTypesTableValidationModel.setViewModelValidators(new AtLeastOneActiveCaseValidator());
		casesChangedNotifier.addViewModelCallback((oldValue, newValue) -> caseTypesTableValidationModel.ensureValid());

		// Besides the mandatory request date, the action button also validates the case check and
		// the diagnosis edit list before it lets a save through.
		requestDate.setViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager, "request_date_mandatory"));
		actionButtonModel.addModelsToValidate(requestDate, caseTypesTableValidationModel, diagnosisReasonsListViewModel);

		menuActions.add(new AddConsentAction());

		// Registration makes onCaseTypesSelected and onCaseItemStateChanged receive bus events;
		// unregister undoes it.
		curaBus.registerReceiver(this);
	}

	// ---------------------------------------------------------------------------------------------
	// Loading

	@Override
	protected RequestModel loadDataForCreate(CreateNavigationParameter navigationParameter) throws ServiceException {
		// A new request starts in progress, for the citizen in context, owned by the logged-in
		// practitioner and that practitioner's login organization.
		CuraRequest curaRequest = new CuraRequest();
		curaRequest.setCitizen(citizenContext.getCurrentCitizenReference());
		curaRequest.setStatus(TaskStatus.IN_PROGRESS);
		// The request date is prefilled with today's date as DateUtil produces it, so the
		// mandatory date check already passes on a new request.
		curaRequest.setRequestDate(DateUtil.createDateAlignedToToday());
		curaRequest.setPractitionerOwner(userContext.getPractitionerReference());
		curaRequest.setOrganizationOwner(userContext.getLoginOrganization());
		RequestModel requestModel = new RequestModel(curaRequest);

		// A request made from an incoming communication takes its type from the task and the
		// communication as its subject, and its sender as the requester.
		if (navigationParameter instanceof CreateCommunicationRequestNavigationParameter) {
			CreateCommunicationRequestNavigationParameter parameter = (CreateCommunicationRequestNavigationParameter) navigationParameter;
			// The communication is fetched by the id in the parameter, and its result is used
			// below without a null check.
			incomingCommunicationModel = communicationService.getIncomingCommunicationById(parameter.getIdOfCommunication());
			taskOrganizationId = parameter.getTaskOrganizationId();
			requestModel.setType(parameter.getRequestType());
			requestModel.setSubject(incomingCommunicationModel.getResource().getReference());
			// A null or empty sender reference leaves the requester unset rather than setting an
			// empty external organization.
			if (incomingCommunicationModel.getSenderReference() != null && !incomingCommunicationModel.getSenderReference().isEmpty()) {
				requestModel.setRequesterAsExternalOrganization(incomingCommunicationModel.getSenderReference());
			}
		} else {
			// Requests that do not come from a communication are typed as telephone requests,
			// which loadData then uses to look up referrers.
			requestModel.setType(RequestType.TELEPHONE);
		}
		return requestModel;
	}

	@Override
	protected RequestModel loadDataForEdit(EditNavigationParameter navigationParameter) throws ServiceException {
		// Edit, read-only and never-editable modes all load the same way; only the dialog mode set
		// by the base class differs.
		return loadExistingRequest(navigationParameter.getId());
	}

	@Override
	protected RequestModel loadDataForReadOnly(ReadOnlyNavigationParameter navigationParameter) throws ServiceException {
		return loadExistingRequest(navigationParameter.getId());
	}

	@Override
	protected RequestModel loadDataForNeverEditable(NeverEditableNavigationParameter navigationParameter) throws ServiceException {
		return loadExistingRequest(navigationParameter.getId());
	}

	@Override
	protected RequestModel loadDataForMerge(MergeNavigationParameter navigationParameter) throws ServiceException {
		// A merge rebuilds the request from its unsynchronized data for the current citizen. It
		// does not pass through loadExistingRequest, so no incoming communication is loaded here.
		return requestService.getMergedCuraModel(navigationParameter.getUnsynchronizedDataId(), citizenContext.getCurrentCitizenId().getIdDt());
	}

	/**
	 * An existing request made from a communication shows that communication again.
	 */
	private RequestModel loadExistingRequest(ca.uhn.fhir.model.primitive.IdDt requestId) throws ServiceException {
		// The subject's id is used as the communication id. A null or empty subject leaves
		// incomingCommunicationModel as it was.
		RequestModel requestModel = requestService.getSingleRequestForEdit(requestId);
		Reference subject = requestModel.getSubject();
		if (subject != null && !subject.isEmpty()) {
			incomingCommunicationModel = communicationService.getIncomingCommunicationById(subject.getId());
		}
		return requestModel;
	}

	/**
	 * The lookup data for the dialog, fetched in the background once the request is loaded.
	 */
	@Override
	protected void loadData(RequestModel model) throws ServiceException {
		// Each call replaces the earlier values, so loading again picks up changed configuration
		// instead of keeping stale data.
		caseTypesValueSet = valueSetService.getValueSetByDefinition(CuraCaseTypes.class);
		customerStatusesValueSet = valueSetService.getValueSetByDefinition(RequestTaskCaseCustomerStatus.class);
		housingCasesConfiguration = caseTypeConfigurationService.getHousingCasesConfiguration();
		requestDecisionsConfiguration = requestService.getRequestDecisionConfiguration();
		isSecondaryCaseManagerEnabled = userContext.getFeatureConfiguration().getCaseManagementFeatureConfiguration().isSecondaryCaseManagerEnabled();
		// With no request type there are no referrer choices; modelToViewModel then hides the
		// referred-from layout unless a referrer is already stored.
		referredFromValues = model.getType() != null ? requestService.getReferrersForRequestType(model.getType()) : new ArrayList<>();
		activitiesForReason = activityConfigurationService.getAllActivitiesAsAReasonForRequest();
		// The list is rebuilt rather than added to, so loading twice does not duplicate choices.
		// Health conditions come before functioning conditions in the choice list.
		conditionsForReason = new ArrayList<>();
		conditionsForReason.addAll(valueSetService.getValueSetByDefinition(FSIIIHealthConditionValueSet.class).getCodingsWithoutChildren());
		conditionsForReason.addAll(valueSetService.getValueSetByDefinition(FSIIIFunctioningConditionValueSet.class).getCodingsWithoutChildren());
		// The citizen's diagnoses become the choices of the editable diagnosis list.
		diagnosisReasonsListViewModel.setDiagnosisReasonModels(diagnosisService.getCitizenDiagnoses(citizenContext.getCurrentCitizenReference(), true));
		// The consent lookup needs a stored request id. For a null or new id the icon keeps its
		// current value.
		if (model.getId() != null && !new FHIRId(model.getId()).isNewId()) {
			consentStatusIconViewModel.setValue(consentService.getTypeOfActiveRequestConsent(new FHIRId(model.getId())));
		}
	}

	// ---------------------------------------------------------------------------------------------
	// Model to view model and back

	@Override
	protected void modelToViewModel(RequestModel model) {
		// In create mode the model has no display text yet, so a fixed resource string is used as
		// the title instead.
		titleModel.setValue(mode == DialogMode.CREATE ? resourceManager.getResource("request_create") : model.getDisplay());

		// Worked cases: no referrer choices and no stored referrer hides the layout; no choices
		// but a stored referrer keeps it visible; one or more choices always keep it visible.
		referredFrom.setComboboxValuesWithEmptyChoice(referredFromValues);
		referredFrom.setSelectedValue(model.getReferredFrom());
		showReferredFromLayoutVisibilityModel.setGone(referredFromValues.isEmpty() && model.getReferredFrom() == null);

		// Owners are shown as the search fields' chosen results and read back from the same place
		// in viewModelToModel.
		practitionerSearchViewModel.setInfixResult(model.getPractitionerOwner());
		organizationSearchViewModel.setInfixResult(model.getOrganizationOwner());
		reason.setValue(model.getReason());
		requestDate.setValue(model.getRequestDate());
		requestEndDate.setValue(model.getEndDate());
		citizenComplies.setValue(model.getCitizenComplies());
		citizenInformed.setValue(model.getCitizenInformed());
		comment.setValue(model.getComment());
		contactInformation.setValue(model.getContactInformation());

		attachmentIconVisibilityViewModel.setGone(!model.hasAttachments());
		observationIconVisibilityViewModel.setGone(!model.hasObservations());
		// The waiting period icon and its button stay hidden until the request is saved, because
		// ShowWaitingPeriodsCallback opens the periods by the request's id.
		waitingPeriodIconVisibilityViewModel.setGone(isNewRequest(model));

		// The sender, type and received time come from the loaded communication, and only then are
		// the communication block and the correspondence action shown.
		if (incomingCommunicationModel != null) {
			senderModel.setValue(incomingCommunicationModel.getOrganizationName());
			communicationType.setValue(incomingCommunicationModel.getSubject());
			communicationReceivedModel.setValue(DateUtil.getDisplayDateString(incomingCommunicationModel.getSendReceiveDate(), DateUtil.DATE_AND_TIME));
			communicationInfoVisibility.setVisibleAndEnabled();
			showCorrespondenceVisibilityModel.setVisibleAndEnabled();
		}

		// A null list of reasons becomes an empty one, so both diagnosis lists are always given a
		// list.
		List<DiagnosisReasonModel> diagnosisReasons = model.getDiagnosisReasons() != null ? model.getDiagnosisReasons() : Collections.emptyList();
		diagnosisReasonsListViewModel.setSelectedDiagnosisReasons(diagnosisReasons);
		diagnosisReasonsReadListViewModel.setDiagnosesForRead(diagnosisReasons);
		// Each row is built with a DeleteItemCallback tied to the list it is put into, so a delete
		// removes the row from the right list.
		requestActivities.replaceAll(createCodingViewModels(model.getActivities(), requestActivities, true));
		requestConditions.replaceAll(createCodingViewModels(model.getConditions(), requestConditions, false));

		// All rows built here share one CaseItemActionModel, which is handed this dialog model,
		// the bus and the navigation service.
		List<CaseItemViewModel> caseItems = new ArrayList<>();
		CaseItemActionModel caseItemActionModel = new CaseItemActionModel(resourceManager, dialogService, this, curaBus, navigationService);
		// Rows are built in the order of the stored cases, which haveCasesChanged relies on when
		// it compares by index.
		for (CaseModel caseModel : model.getCaseModels()) {
			caseItems.add(CaseItemViewModel.createModelForEditingFromExistingCase(caseModel, resourceManager, caseItemActionModel,
					practitionerService, model, navigationParameter, navigationService, citizenContext, userAuthorizer,
					organizationService, casesChangedNotifier, selectObservationViewModel, caseTypesValueSet, citizenService,
					requestDecisionsConfiguration, dialogService, customerStatusesValueSet, housingCasesConfiguration));
		}
		selectedCaseTypeModels.replaceAll(caseItems);
	}

	/**
	 * Builds one row per coding, in order. The codings list must not be null, since the loop goes
	 * over it directly.
	 */
	private List<RequestCodingViewModel> createCodingViewModels(List<Coding> codings, ObservableArrayList<RequestCodingViewModel> list, boolean activities) {
		List<RequestCodingViewModel> viewModels = new ArrayList<>();
		for (Coding coding : codings) {
			viewModels.add(createCodingViewModel(coding, list, activities));
		}
		return viewModels;
	}

	/**
	 * Used both for stored codings and, with a null coding, for the empty row the add buttons
	 * create. The flag picks the choice list and the key of the mandatory message.
	 */
	private RequestCodingViewModel createCodingViewModel(Coding coding, ObservableArrayList<RequestCodingViewModel> list, boolean activities) {
		return new RequestCodingViewModel(coding, activities ? activitiesForReason : conditionsForReason, getCommonEnablementViewModel(),
				new DeleteItemCallback(list), new VisibilityAndEnablementViewModel(getCommonEnablementNoReadModeViewModel()),
				activities ? "request_activity_reason_mandatory" : "request_condition_reason_mandatory", resourceManager);
	}

	/**
	 * Writes the widget values into the model it is given and returns that same instance, so
	 * callers may reassign or ignore the result.
	 */
	@Override
	protected RequestModel viewModelToModel(RequestModel model) {
		model.setReferredFrom(referredFrom.getSelectedValue());
		model.setPractitionerOwner((Reference) practitionerSearchViewModel.getInfixResult());
		model.setOrganizationOwner((Reference) organizationSearchViewModel.getInfixResult());
		model.setReason(reason.getValue());
		model.setRequestDate(requestDate.getDate());
		model.setEndDate(requestEndDate.getDate());
		model.setCitizenComplies(citizenComplies.getValue());
		model.setCitizenInformed(citizenInformed.getValue());
		model.setComment(comment.getValue());
		model.setContactInformation(contactInformation.getValue());
		// Diagnosis reasons come from the edit list's state; the read list is not read back.
		model.setDiagnosisReasons(diagnosisReasonsListViewModel.getModelState());
		model.setActivities(getCodings(requestActivities));
		model.setConditions(getCodings(requestConditions));

		// Every row becomes a case in row order, closed ones included, so closing a case keeps it
		// on the request with its new status.
		List<CaseModel> caseModels = new ArrayList<>();
		for (CaseItemViewModel caseItem : selectedCaseTypeModels) {
			caseModels.add(caseItem.getCaseModelForPersistence());
		}
		model.setCaseModels(caseModels);
		return model;
	}

	/**
	 * Example: rows holding A, an empty row and B give [A, B]. An untouched added row therefore
	 * neither adds a coding nor counts as a change.
	 */
	private List<Coding> getCodings(List<RequestCodingViewModel> codingViewModels) {
		List<Coding> codings = new ArrayList<>();
		for (RequestCodingViewModel codingViewModel : codingViewModels) {
			if (codingViewModel.getCoding() != null) {
				codings.add(codingViewModel.getCoding());
			}
		}
		return codings;
	}

	/**
	 * A case that is new, closed, deleted or has another responsible, organization, status or
	 * comment than the stored one counts, as does any change of the request's own fields.
	 */
	@Override
	protected boolean hasUnsavedChanges(RequestModel originalModel) {
		// The request fields are checked first and the first difference found ends the check; the
		// cases are only compared when every field matches. Waiting periods are not among the
		// fields compared.
		if (UnsavedChangesFinder.hasModelChanged(originalModel.getReferredFrom(), referredFrom.getSelectedValue())
				|| UnsavedChangesFinder.hasValueChanged(originalModel.getPractitionerOwner(), (Reference) practitionerSearchViewModel.getInfixResult())
				|| UnsavedChangesFinder.hasValueChanged(originalModel.getOrganizationOwner(), (Reference) organizationSearchViewModel.getInfixResult())
				|| UnsavedChangesFinder.hasModelChanged(originalModel.getReason(), reason)
				|| UnsavedChangesFinder.hasModelChanged(originalModel.getRequestDate(), requestDate)
				|| UnsavedChangesFinder.hasModelChanged(originalModel.getEndDate(), requestEndDate)
				|| UnsavedChangesFinder.hasModelChanged(originalModel.getCitizenComplies(), citizenComplies)
				|| UnsavedChangesFinder.hasModelChanged(originalModel.getCitizenInformed(), citizenInformed)
				|| UnsavedChangesFinder.hasModelChanged(originalModel.getComment(), comment)
				|| UnsavedChangesFinder.hasModelChanged(originalModel.getContactInformation(), contactInformation)
				|| diagnosisReasonsListViewModel.hasUnsavedChanges(originalModel.getDiagnosisReasons())
				|| UnsavedChangesFinder.hasModelChangedCoding(originalModel.getActivities(), getCodings(requestActivities))
				|| UnsavedChangesFinder.hasModelChangedCoding(originalModel.getConditions(), getCodings(requestConditions))) {
			return true;
		}
		return haveCasesChanged(originalModel.getCaseModels());
	}

	/**
	 * A different count means a case was added or removed, so it is a change without looking
	 * further. Example: stored [X, Y] with rows [X, Y, Z] returns true at once, while rows [X, Y]
	 * go on to compare X with X and Y with Y field by field.
	 */
	private boolean haveCasesChanged(List<CaseModel> originalCases) {
		if (originalCases.size() != selectedCaseTypeModels.size()) {
			return true;
		}
		for (int i = 0; i < originalCases.size(); i++) {
			CaseModel original = originalCases.get(i);
			CaseModel current = selectedCaseTypeModels.get(i).getCaseModelForPersistence();
			// The status is compared with Objects.equals, so two null statuses count as equal; the
			// other fields go through UnsavedChangesFinder.
			if (!Objects.equals(original.getStatus(), current.getStatus())
					|| UnsavedChangesFinder.hasValueChanged(original.getCasePractitioner(), current.getCasePractitioner())
					|| UnsavedChangesFinder.hasValueChanged(original.getSecondaryCasePractitioner(), current.getSecondaryCasePractitioner())
					|| UnsavedChangesFinder.hasValueChanged(original.getCaseOrganization(), current.getCaseOrganization())
					|| UnsavedChangesFinder.hasModelChanged(original.getStatusCustom(), current.getStatusCustom())
					|| UnsavedChangesFinder.hasValueChanged(original.getComment(), current.getComment())
					|| UnsavedChangesFinder.hasModelChanged(original.getCaseTypeCoding(), current.getCaseTypeCoding())) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void saveModel(RequestModel model) throws ServiceException, com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException {
		// The request and all its cases are saved in one call, and a null task organization is
		// passed on as it stands.
		requestService.saveRequestWithCases(model, taskOrganizationId);
	}

	@Override
	protected void updateVisibility(RequestModel model) {
		// Writable modes show the alternative (edit) view of the reason sections and read modes
		// the main view.
		boolean writable = getMode().isWritable();
		reasonListsViewSwitcher.showView(writable ? ViewSwitcherViewModel.ViewType.ALTERNATIVE_VIEW : ViewSwitcherViewModel.ViewType.MAIN_VIEW);
		// The activity and condition labels hide only in a read mode with an empty list; in an
		// edit mode they stay visible so rows can be added.
		activitiesReasonLabelVisibility.setGone(!writable && requestActivities.isEmpty());
		conditionReasonLabelVisibility.setGone(!writable && requestConditions.isEmpty());
		// The edit action is hidden in never-editable mode or without WriteRequest permission,
		// whatever the other settings.
		showEditRequestActionVisibilityModel.setGone(getMode() == DialogMode.NEVER_EDITABLE
				|| !userAuthorizer.hasPermission(CuraPermissions.WriteRequest));
		// Closing needs all four of: a writable mode, a saved request, an active request and
		// WriteRequest permission. Example: a saved active request in edit mode for a user with
		// the permission shows close; the same request in read mode hides it.
		closeRequestVisibilityModel.setGone(!writable || isNewRequest(model) || !model.isActive()
				|| !userAuthorizer.hasPermission(CuraPermissions.WriteRequest));
	}

	@Override
	protected Serializable getExtraViewState() {
		// Carries everything loadData fetched, plus the communication and task organization, so a
		// restored dialog can run modelToViewModel without fetching again.
		return new RequestDialogExtraViewState(incomingCommunicationModel, caseTypesValueSet, customerStatusesValueSet,
				housingCasesConfiguration, referredFromValues, conditionsForReason, activitiesForReason,
				diagnosisReasonsListViewModel.getDiagnosisReasonModels(), taskOrganizationId, isSecondaryCaseManagerEnabled,
				requestDecisionsConfiguration);
	}

	@Override
	protected void setExtraViewState(Serializable extraViewState) {
		// The state must be the object made by getExtraViewState; any other type fails the cast.
		RequestDialogExtraViewState state = (RequestDialogExtraViewState) extraViewState;
		incomingCommunicationModel = state.incomingCommunicationModel;
		caseTypesValueSet = state.caseTypesValueSet;
		customerStatusesValueSet = state.customerStatusesValueSet;
		housingCasesConfiguration = state.housingCasesConfiguration;
		referredFromValues = state.referredFromValues;
		conditionsForReason = state.conditionsForReason;
		activitiesForReason = state.activitiesForReason;
		// The saved diagnosis choices are added to the list the edit view model returns, not
		// swapped in for it.
		diagnosisReasonsListViewModel.getDiagnosisReasonModels().addAll(state.diagnosisReasons);
		taskOrganizationId = state.taskOrganizationId;
		isSecondaryCaseManagerEnabled = state.isSecondaryCaseManagerEnabled;
		requestDecisionsConfiguration = state.requestDecisionsConfiguration;
	}

	private boolean isNewRequest(RequestModel model) {
		// A null id, an empty id, or an id that FHIRId marks as new all count as a request that
		// was never saved.
		return model.getId() == null || model.getId().isEmpty() || new FHIRId(model.getId()).isNewId();
	}

	@Override
	public void unregister() {
		// Ends the bus registration made in the constructor, so this model gets no further case
		// events.
		curaBus.unregisterReceiver(this);
	}

	// ---------------------------------------------------------------------------------------------
	// Cases

	/**
	 * Adds a case per picked case type: a level-1 type without a picked level-2 type below it
	 * gives a level-1 case, every level-2 type a level-2 case. New cases take the request's open
	 * waiting periods when the user agreed to that.
	 */
	@Subscribe
	public void onCaseTypesSelected(RequestCaseTypesSelectedEvent event) {
		SelectedCaseTypes selected = event.getSelectedCaseTypes();
		// The request's open waiting periods go to the new cases only when the event asks for
		// them; otherwise each new case gets an empty list.
		List<WaitPeriodOverviewItemUIModel> waitPeriods = event.isAddOpenWaitingPeriods() ? getOpenRequestWaitingPeriods() : Collections.emptyList();
		// The new rows share one new CaseItemActionModel, separate from the one made in
		// modelToViewModel.
		CaseItemActionModel caseItemActionModel = new CaseItemActionModel(resourceManager, dialogService, this, curaBus, navigationService);

		// A level-1 type gets its own case only when no picked level-2 type has it as parent.
		// Example: picked level-1 A and B with level-2 A1 under A gives a level-2 case for A1 and
		// a level-1 case for B, but no separate case for A.
		for (Coding<CuraCaseTypes> level1 : selected.getLevel1Types()) {
			boolean hasLevel2 = false;
			for (Coding<CuraCaseTypes> level2 : selected.getLevel2Types()) {
				hasLevel2 |= Objects.equals(level1, caseTypesValueSet.getParentCodingFromChildCoding(level2));
			}
			if (!hasLevel2) {
				// Each new case is made for the citizen in context, with a case type holding just
				// the level-1 coding.
				CaseModel caseModel = CaseModel.createNewCase(citizenContext.getCurrentCitizenReference(), new CaseTypeModel(level1));
				selectedCaseTypeModels.add(CaseItemViewModel.createModelFromNewLevel1Case(caseModel, level1, resourceManager,
						caseItemActionModel, practitionerService, navigationParameter, navigationService, citizenContext, userAuthorizer,
						organizationService, casesChangedNotifier, selectObservationViewModel, waitPeriods, citizenService,
						requestDecisionsConfiguration, dialogService, customerStatusesValueSet, housingCasesConfiguration));
			}
		}
		// The parent is looked up in the case type value set, so a level-2 type gets its case even
		// when its level-1 type was not picked.
		for (Coding<CuraCaseTypes> level2 : selected.getLevel2Types()) {
			CaseModel caseModel = CaseModel.createNewCase(citizenContext.getCurrentCitizenReference(),
					new CaseTypeModel(caseTypesValueSet.getParentCodingFromChildCoding(level2), level2));
			selectedCaseTypeModels.add(CaseItemViewModel.createModelFromNewLevel2Case(caseModel, level2, resourceManager,
					caseItemActionModel, practitionerService, navigationParameter, navigationService, citizenContext, userAuthorizer,
					organizationService, casesChangedNotifier, selectObservationViewModel, waitPeriods, caseTypesValueSet, citizenService,
					requestDecisionsConfiguration, dialogService, customerStatusesValueSet, housingCasesConfiguration));
		}
		// Run once after all rows are added, so the "at least one case" message clears as soon as
		// an active case exists.
		caseTypesTableValidationModel.ensureValid();
	}

	@Subscribe
	public void onCaseItemStateChanged(CaseItemStateChangedEvent event) {
		// A row that changed state, for example one that was closed, can change whether any active
		// case is left.
		caseTypesTableValidationModel.ensureValid();
	}

	/**
	 * Turns the request's stored waiting periods into UI items and keeps those whose FHIR form has
	 * open waits, tested one period at a time. It needs a loaded model with a resource wrapper for
	 * the request reference.
	 */
	private List<WaitPeriodOverviewItemUIModel> getOpenRequestWaitingPeriods() {
		List<WaitPeriodOverviewItemUIModel> openPeriods = new ArrayList<>();
		for (WaitPeriodOverviewItemUIModel waitPeriod : WaitPeriodOverviewUIModel.makeFromFhirWrappers(FHIRId.valueOf(model.getResourceWrapper().getReference()),
				model.getWaitingPeriods()).getWaitingPeriods()) {
			if (WaitingPeriodHelper.hasOpenWaits(Collections.singletonList(waitPeriod.makeFhirModelFromUIModel()))) {
				openPeriods.add(waitPeriod);
			}
		}
		return openPeriods;
	}

	/**
	 * Offers the level-2 case types under the case's level-1 type.
	 */
	void editCaseType(ConfirmActionWithValue<Coding<CuraCaseTypes>> callback, CaseItemViewModel caseItemViewModel) {
		// Keys are display texts in value set order, so the options keep that order; two child
		// types with the same display text leave only the later one.
		LinkedHashMap<String, Coding<CuraCaseTypes>> caseTypes = new LinkedHashMap<>();
		for (Coding<CuraCaseTypes> coding : caseTypesValueSet.getChildCodingsFromParentCoding(caseItemViewModel.getSelectedLevel1CaseType())) {
			caseTypes.put(coding.getDisplay(), coding);
		}
		dialogService.showOptionsListWithConfirmation(caseTypes, "edit_case_type", "edit_case_type_confirm", callback);
	}

	/**
	 * A new case that is taken back is dropped from the request; it was never saved.
	 */
	void removeCaseTypeModelFromSelected(CaseModel caseModel) {
		// Iterates over a copy because the observable list is changed inside the loop. Matching is
		// by identity, so only rows holding this exact CaseModel instance are removed.
		for (CaseItemViewModel caseItem : new ArrayList<>(selectedCaseTypeModels)) {
			if (caseItem.getCaseModel() == caseModel) {
				selectedCaseTypeModels.remove(caseItem);
			}
		}
	}

	void closeCase(ConfirmActionWithValue<ReasonCompleted> callback, CaseItemViewModel caseItemViewModel) {
		// Offers the same reasons as closing the whole request; the chosen reason goes to the
		// callback, which applies it.
		dialogService.showOptionsListWithConfirmation(getClosingReasons(), "close_case", "close_case_confirm", callback);
	}

	/**
	 * When the last active case of a saved request is closed or removed, the user is offered to
	 * close the request too.
	 */
	void closeRequestIfNeeded() {
		// Returns silently for an unsaved request, while any active case is left, or while the
		// request has open waiting periods. Example: a saved request whose only active case was
		// just closed, with no open waits, gets the confirmation, and confirming opens the reason
		// picker.
		if (isNewRequest(model) || hasActiveCases() || !canRequestBeClosed()) {
			return;
		}
		dialogService.showConfirmation("request_no_active_cases_close_request_title", "request_no_active_cases_close_request_message",
				"request_close", "cancel_meaning_do_nothing", this::openDialogForClosingRequest);
	}

	/**
	 * Reads each row's active flag; an empty list of rows gives false.
	 */
	private boolean hasActiveCases() {
		for (CaseItemViewModel caseItem : selectedCaseTypeModels) {
			if (caseItem.getActiveCaseModel().getValue()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Every ReasonCompleted except DECIDED, in enum order, keyed by its display string; two
	 * reasons with the same display text would leave only the later one.
	 */
	private LinkedHashMap<String, ReasonCompleted> getClosingReasons() {
		LinkedHashMap<String, ReasonCompleted> reasons = new LinkedHashMap<>();
		for (ReasonCompleted reasonCompleted : ReasonCompleted.values()) {
			if (reasonCompleted != ReasonCompleted.DECIDED) {
				reasons.put(ReasonCompletedDisplayString.getDisplayString(resourceManager, reasonCompleted), reasonCompleted);
			}
		}
		return reasons;
	}

	// ---------------------------------------------------------------------------------------------
	// Request actions

	/**
	 * A request with open waiting periods cannot be closed.
	 */
	public boolean canRequestBeClosed() {
		// Looks only at the request's own waiting periods, not at those held by its cases.
		return !WaitingPeriodHelper.hasOpenWaits(model.getWaitingPeriods());
	}

	/**
	 * Only informs the user; it changes no state.
	 */
	public void showHasOpenWaitsDialogue() {
		dialogService.showInformation(resourceManager.getResource("request_open_waits_message"),
				resourceManager.getResource("request_open_waits_title"),
				resourceManager.getResource("ok_button"));
	}

	/**
	 * Closes the request and its active cases with the picked reason, then leaves the dialog.
	 */
	public void openDialogForClosingRequest() {
		// A null reason means the picker was left without a choice, and nothing is changed. Active
		// rows are closed in the UI first, so the save in the background stores the cases as
		// closed before the request itself is closed.
		dialogService.showOptionsListWithConfirmation(getClosingReasons(), "close_request", "close_request_confirm",
				(ConfirmActionWithValue<ReasonCompleted>) reasonCompleted -> {
					if (reasonCompleted == null) {
						return;
					}
					for (CaseItemViewModel caseItem : selectedCaseTypeModels) {
						if (caseItem.getActiveCaseModel().getValue()) {
							caseItem.closeCase(reasonCompleted);
						}
					}
					// The busy lock holds the dialog while the three service calls run off the UI
					// thread.
					asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
						@Override
						public Void runBackground() throws ServiceException, com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException {
							// The model is rebuilt from the widgets so edits not yet saved,
							// including the cases just closed, go out with the save.
							model = viewModelToModel(model);
							requestService.saveRequestWithCases(model, taskOrganizationId);
							requestService.closeRequest(new FHIRId(model.getId()), CodeDTO.mapDTO(reasonCompleted));
							return null;
						}

						@Override
						public void onSuccess(Void result) {
							// The dialog is left only after the save and the close have both
							// returned.
							doFinishNavigation();
						}
					});
				});
	}

	public void saveRequest() {
		// Public entry point into the base class save path.
		saveChanges();
	}

	/**
	 * Opens the communication the request was made from.
	 */
	public void showAssociatedCorrespondence() {
		// Without a loaded communication this does nothing; the correspondence action is hidden in
		// that case anyway.
		if (incomingCommunicationModel != null) {
			navigationService.navigateTo(NavigationNameValue.INCOMING_COMMUNICATION_AS_HTML,
					new ShowIncomingCommunicationAsHTMLNavigationParameter(incomingCommunicationModel.getId()));
		}
	}

	/**
	 * The request's waiting periods were saved by the waiting period screen; the request takes
	 * them over so they are not saved back as they were.
	 */
	public void onRequestWaitingPeriodChanged(WaitPeriodOverviewUIModel waitPeriodOverviewUIModel) {
		// Both the model and the original model take the new periods, so the dialog neither saves
		// the old periods back nor marks the request as changed. The original may still be null.
		model.setWaitingPeriods(waitPeriodOverviewUIModel.getWaitingPeriodsFhir());
		if (originalModel != null) {
			originalModel.setWaitingPeriods(waitPeriodOverviewUIModel.getWaitingPeriodsFhir());
		}
	}

	/**
	 * The waiting periods edited for one case go onto that case; they are saved with the request.
	 */
	public void onCasesWaitingPeriodChanged(WaitPeriodOverviewUIModel waitPeriodOverviewUIModel) {
		// Cases are matched by the id part alone; each row with that id gets the periods, which go
		// out with the next save of the request.
		for (CaseItemViewModel caseItem : selectedCaseTypeModels) {
			CaseModel caseModel = caseItem.getCaseModel();
			if (Objects.equals(new FHIRId(caseModel.getId()).getIdPart(), waitPeriodOverviewUIModel.getPlacedOn().getIdPart())) {
				caseModel.setWaitingPeriods(waitPeriodOverviewUIModel.getWaitingPeriodsFhir());
			}
		}
	}

	public void updateConsentStatusIcon() {
		// An unsaved request has no consent to look up, so the icon keeps its current value.
		if (isNewRequest(model)) {
			return;
		}
		// The lookup runs under the busy lock, and the icon is set only when it succeeds.
		asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<ConsentTypeValueSet>(dialogService.busyLock()) {
			@Override
			public ConsentTypeValueSet runBackground() throws ServiceException {
				return consentService.getTypeOfActiveRequestConsent(new FHIRId(model.getId()));
			}

			@Override
			public void onSuccess(ConsentTypeValueSet consentType) {
				consentStatusIconViewModel.setValue(consentType);
			}
		});
	}

	// ---------------------------------------------------------------------------------------------
	// Callbacks

	private class AddCaseTypeCallback implements ButtonViewModelCallback {
		@Override
		public void onClick() {
			List<Coding<CuraCaseTypes>> addedLevel1 = new ArrayList<>();
			List<Coding<CuraCaseTypes>> addedLevel2 = new ArrayList<>();
			for (CaseItemViewModel caseItem : selectedCaseTypeModels) {
				if (caseItem.getCaseModel().isActive()) {
					CaseTypeModel caseType = caseItem.getCaseModel().createCaseTypeModel();
					addedLevel1.add(caseType.caseTypeLevel1);
					if (caseType.caseTypeLevel2 != null) {
						addedLevel2.add(caseType.caseTypeLevel2);
					}
				}
			}
			RequestCaseTypeDialogDataModel dataModel = new RequestCaseTypeDialogDataModel(new SelectedCaseTypes(),
					new SelectedCaseTypes(addedLevel1, addedLevel2));
			// Tells the picker whether the request has open waiting periods.
			dataModel.setAnyOpenWaitingPeriods(WaitingPeriodHelper.hasOpenWaits(model.getWaitingPeriods()));
			navigationService.navigateTo(NavigationNameValue.REQUEST_CASE_TYPE, new SelectRequestCaseTypesNavigationParameter(dataModel, caseTypesValueSet));
		}
	}

	private class ShowObservationsCallback implements ButtonViewModelCallback {
		@Override
		public void onClick() {
			// Shows the casework observations linked to this request's id.
			selectObservationViewModel.showSelectorForObservations(ResourceContext.create(model.getId()), ObservationCategory.CASEWORK);
		}
	}

	/**
	 * The waiting periods of a saved request; they come back under REQUEST_WAITING_PERIODS_RESULT.
	 */
	private class ShowWaitingPeriodsCallback implements ButtonViewModelCallback {
		@Override
		public void onClick() {
			// A writable dialog opens the waiting periods for editing and a read mode opens them
			// read-only; both return under the same request code.
			FHIRId requestId = new FHIRId(model.getId());
			navigationService.navigateForResult(new NavigationTarget(NavigationNameValue.REQUEST_WAITS_OVERVIEW),
					getMode().isWritable() ? new RequestWaitingOverviewEditNavigationParameter(requestId) : new RequestWaitingOverviewReadNavigationParameter(requestId),
					REQUEST_WAITING_PERIODS_RESULT);
		}
	}

	/**
	 * Adds an empty coding row to the activity or condition reasons.
	 */
	private class AddCodingCallback implements ButtonViewModelCallback {
		/**
		 * The target list and the reason kind are fixed for each button when it is built in the
		 * constructor.
		 */
		private final ObservableArrayList<RequestCodingViewModel> list;
		private final boolean activities;

		AddCodingCallback(ObservableArrayList<RequestCodingViewModel> list, boolean activities) {
			this.list = list;
			this.activities = activities;
		}

		@Override
		public void onClick() {
			// The new row has no coding yet, so getCodings skips it until one is chosen. Both
			// reason labels are made visible whichever list gets the row.
			list.add(createCodingViewModel(null, list, activities));
			activitiesReasonLabelVisibility.setVisibleAndEnabled();
			conditionReasonLabelVisibility.setVisibleAndEnabled();
		}
	}

	/**
	 * Removes the coding row it is given from the list it belongs to.
	 */
	public class DeleteItemCallback implements ButtonViewModelCallback {
		/**
		 * The row to delete starts null and is set with setViewModel after the row exists, since
		 * the callback is built before its row.
		 */
		private final ObservableArrayList<RequestCodingViewModel> list;
		private RequestCodingViewModel viewModel;

		DeleteItemCallback(ObservableArrayList<RequestCodingViewModel> list) {
			this.list = list;
		}

		public void setViewModel(RequestCodingViewModel viewModel) {
			this.viewModel = viewModel;
		}

		@Override
		public void onClick() {
			// Removes by the stored reference, so setViewModel must have been called for the click
			// to take the row away.
			list.remove(viewModel);
		}
	}

	/**
	 * Makes a consent for the request; the consent icon is refreshed under REQUEST_CONSENT_RESULT.
	 */
	private class AddConsentAction extends DefaultPopupAction {
		/**
		 * The menu label is read from resources once, when the action is built in the constructor.
		 */
		AddConsentAction() {
			super(resourceManager.getResource("request_add_consent"));
		}

		@Override
		public boolean isEnable() {
			// Disabled until a model is loaded and the request has been saved, since the consent
			// is made for the stored request's reference.
			return model != null && !isNewRequest(model);
		}

		@Override
		public void execute() {
			// The consent screen gets the request's reference; its result comes back under
			// REQUEST_CONSENT_RESULT.
			navigationService.navigateForResult(new NavigationTarget(NavigationNameValue.CONSENT),
					ConsentNavigationParameterFactory.createCreateRequestNavigationParameter(model.getResourceWrapper().getReference()),
					REQUEST_CONSENT_RESULT);
		}
	}

	/**
	 * A request needs at least one active case.
	 */
	private class AtLeastOneActiveCaseValidator implements ValueViewModelValidator<String> {
		/**
		 * The string value is ignored. The check passes when any row is active or when the request
		 * itself is no longer active. Example: an active request whose cases are all closed fails;
		 * the same request after it has been closed passes.
		 */
		@Override
		public boolean isValid(String value) {
			return hasActiveCases() || !model.isActive();
		}

		@Override
		public String getErrorText() {
			return resourceManager.getResource("request_case_mandatory");
		}
	}

	// ---------------------------------------------------------------------------------------------
	// View models

	public ValueSetComboboxViewModel<FSIIIReferredFrom> getReferredFrom() {
		return referredFrom;
	}

	public VisibilityAndEnablementViewModel getShowReferredFromLayoutVisibilityModel() {
		return showReferredFromLayoutVisibilityModel;
	}

	public PractitionerSearchViewModel getPractitionerSearchViewModel() {
		return practitionerSearchViewModel;
	}

	public AllOrganizationSearchViewModel getOrganizationSearchViewModel() {
		return organizationSearchViewModel;
	}

	public TextValueWidgetViewModel getReason() {
		return reason;
	}

	public DatePickerWidgetViewModel getRequestDate() {
		return requestDate;
	}

	public DatePickerWidgetViewModel getRequestEndDate() {
		return requestEndDate;
	}

	public CheckBoxValueWidgetViewModel getCitizenComplies() {
		return citizenComplies;
	}

	public CheckBoxValueWidgetViewModel getCitizenInformed() {
		return citizenInformed;
	}

	public ButtonViewModel getAddCaseTypeButton() {
		return addCaseTypeButton;
	}

	public ButtonViewModel getObservationButtonViewModel() {
		return observationButtonViewModel;
	}

	public VisibilityAndEnablementViewModel getAttachmentIconVisibilityViewModel() {
		return attachmentIconVisibilityViewModel;
	}

	public ButtonViewModel getWaitingPeriodButtonViewModel() {
		return waitingPeriodButtonViewModel;
	}

	public IconViewModel<ConsentTypeValueSet> getConsentStatusIconViewModel() {
		return consentStatusIconViewModel;
	}

	public VisibilityAndEnablementViewModel getObservationIconVisibilityViewModel() {
		return observationIconVisibilityViewModel;
	}

	public VisibilityAndEnablementViewModel getWaitingPeriodIconVisibilityViewModel() {
		return waitingPeriodIconVisibilityViewModel;
	}

	public TextValueWidgetViewModel getComment() {
		return comment;
	}

	public TextValueWidgetViewModel getContactInformation() {
		return contactInformation;
	}

	public StringViewModel getTitleModel() {
		return titleModel;
	}

	public LabelWidgetViewModel getSenderModel() {
		return senderModel;
	}

	public LabelWidgetViewModel getCommunicationType() {
		return communicationType;
	}

	public LabelWidgetViewModel getCommunicationReceivedModel() {
		return communicationReceivedModel;
	}

	public VisibilityAndEnablementViewModel getCommunicationInfoVisibility() {
		return communicationInfoVisibility;
	}

	public ViewSwitcherViewModel getReasonListsViewSwitcher() {
		return reasonListsViewSwitcher;
	}

	public DiagnosisReasonsReadListViewModel getDiagnosisReasonsReadListViewModel() {
		return diagnosisReasonsReadListViewModel;
	}

	public DiagnosisReasonsListViewModel getDiagnosisReasonsListViewModel() {
		return diagnosisReasonsListViewModel;
	}

	public VisibilityAndEnablementViewModel getActivitiesReasonLabelVisibility() {
		return activitiesReasonLabelVisibility;
	}

	/**
	 * The read-mode and edit-mode accessors return the items of the same list, so both layouts
	 * show the same activity rows.
	 */
	public ObservableItems<RequestCodingViewModel> getRequestActivitiesForReadMode() {
		return requestActivities.getObservableItems();
	}

	public ObservableItems<RequestCodingViewModel> getRequestActivitiesForEditMode() {
		return requestActivities.getObservableItems();
	}

	public ButtonViewModel getAddActivityButtonViewModel() {
		return addActivityButtonViewModel;
	}

	public VisibilityAndEnablementViewModel getConditionReasonLabelVisibility() {
		return conditionReasonLabelVisibility;
	}

	/**
	 * As with activities, both condition accessors expose one shared list.
	 */
	public ObservableItems<RequestCodingViewModel> getRequestConditionsForReadMode() {
		return requestConditions.getObservableItems();
	}

	public ObservableItems<RequestCodingViewModel> getRequestConditionsForEditMode() {
		return requestConditions.getObservableItems();
	}

	public ButtonViewModel getAddConditionButtonViewModel() {
		return addConditionButtonViewModel;
	}

	public MergeConflictWidgetViewModel getCasesLabelModel() {
		return casesLabelModel;
	}

	/**
	 * False until loadData or setExtraViewState sets it from the feature configuration.
	 */
	public boolean isSecondaryCaseManagerEnabled() {
		return isSecondaryCaseManagerEnabled;
	}

	/**
	 * Exposes the live rows; adding or removing through this class updates whatever view is bound
	 * here.
	 */
	public ObservableItems<CaseItemViewModel> getSelectedCaseTypeModels() {
		return selectedCaseTypeModels.getObservableItems();
	}

	/**
	 * Bound to the cases label, so the "at least one case" message shows there after each new
	 * check.
	 */
	public StringViewModel getCaseTypesTableValidationModel() {
		return caseTypesTableValidationModel;
	}

	/**
	 * The popup menu entries; AddConsentAction decides for itself whether it is enabled.
	 */
	public ObservableItems<PopupAction> getMenuActions() {
		return menuActions.getObservableItems();
	}

	public VisibilityAndEnablementViewModel getShowEditRequestActionVisibilityModel() {
		return showEditRequestActionVisibilityModel;
	}

	public VisibilityAndEnablementViewModel getCloseRequestVisibilityModel() {
		return closeRequestVisibilityModel;
	}

	public VisibilityAndEnablementViewModel getShowCorrespondenceVisibilityModel() {
		return showCorrespondenceVisibilityModel;
	}
}
