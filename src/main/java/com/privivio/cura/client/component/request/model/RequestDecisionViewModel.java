/*
 * Backs a dialog in which a practitioner records a decision on a citizen's case: which granted
 * activities it covers, which services are not granted, a comment, and whether it is a decision or
 * a refusal. One of the three loadData methods first builds or fetches a RequestDecisionModel and
 * then calls getActivities to load the lookups that modelToViewModel needs later. modelToViewModel
 * fills the widget view models, and viewModelToModel reads them back into the model before
 * saveModel hands it to the request service. Two date layouts are switched depending on whether
 * the model has a decision timestamp extension. Loaded lookups and navigation values travel
 * through getExtraViewState and setExtraViewState, and the add-non-granted button opens a dialog
 * whose result is written straight into the model.
 */
package com.privivio.cura.client.component.request.model;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.request.RequestDecisionDialogService;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.request.CaseModel;
import com.privivio.cura.client.core.domain.request.RequestDecisionModel;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentation;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.RequestService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityValueSet;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.unsaved.PinnableUnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.DateViewModel;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.MutuallyExclusiveBooleanViewModels;
import com.privivio.cura.client.core.util.viewmodel.ViewSwitcherViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.RadioButtonValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestDecision;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimestamp;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.RequestDecisionStatusValueSet;
import com.privivio.cura.services.api.valuesets.RequestDecisionTypeValueSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

/**
 * Is a DialogViewModel2 over RequestDecisionModel and also a PinnableUnsavedChangesModel, so it
 * offers both a completing save (saveChanges) and a pin that stores the work as unfinished
 * (pinChanges).
 */
public class RequestDecisionViewModel extends DialogViewModel2<RequestDecisionModel> implements PinnableUnsavedChangesModel {

	/**
	 * Maps a parent case-type code to rows for the ordered granted activities whose case type sits
	 * under that parent; filled by addActivityToCaseTypeMap and read by
	 * sortAndFilterShownCaseTypesFromActivities to pick the list to show.
	 */
	private final Map<String, List<RequestDecisionActivityViewModel>> activityCaseTypeMap = new HashMap<>();

	private final RequestDecisionDialogService requestDecisionDialogService;
	private final RequestService requestService;
	private final UserContext userContext;
	private final ActivityService activityService;
	private final ActivityConfigurationService activityConfigurationService;
	private final CuraBus curaBus;
	private final ValueSetService valueSetService;
	private final ResourceManager resourceManager;
	private final CitizenContext citizenContext;
	private final DialogService dialogService;
	private final AsyncExecutor asyncExecutor;
	private final ButtonViewModel addNonGrantedActivitiesButtonViewModel;
	private final DateViewModel oldDateReadonlyViewModel;
	private final DatePickerWidgetViewModel decidedDatePickerViewModel;
	private final LabelWidgetViewModel caseTypeViewModel;
	private final TextValueWidgetViewModel commentViewModel;
	private final RadioButtonValueWidgetViewModel caseTypeDecisionRadioButtonViewModel;
	private final RadioButtonValueWidgetViewModel caseTypeRefusalRadioButtonViewModel;

	/**
	 * Rows shown as granted activities; a row's checked state decides whether viewModelToModel
	 * puts the activity's procedure request reference into the model's services.
	 */
	private final ObservableArrayList<RequestDecisionActivityViewModel> grantedActivitiesViewModels;
	/**
	 * Rows shown as non-granted services, built from codings; only checked rows are written back
	 * as not-granted services.
	 */
	private final ObservableArrayList<RequestDecisionActivityViewModel> nonGrantedActivitiesViewModels;

	/**
	 * Source of the codings offered by the add-non-granted dialog; set by getActivities or
	 * setExtraViewState and read in the button callback.
	 */
	private ActivityValueSet activityValueSet;
	private List<ActivityValueSet> activityValueSets;
	private ValueSet<CuraCaseTypes> caseTypesValueSet = new ValueSet<>();
	/**
	 * The current citizen's not-completed granted activities, loaded by getActivities; both the
	 * unfiltered granted list and the case-type filtering start from it.
	 */
	private List<Activity> grantedActivitiesAll = new ArrayList<>();
	private List<Coding> nonGrantedActivitiesAll = new ArrayList<>();
	/**
	 * These case fields are set only from the read-only and never-editable navigation parameters
	 * and from restored extra view state.
	 */
	private Coding<CuraCaseTypes> caseTypeLevel1;
	private Coding<CuraCaseTypes> caseTypeLevel2;
	private CodeableConceptDt caseTypeCode;
	private IdDt caseModelId;
	/**
	 * Shows the date picker (MAIN_VIEW) for decisions with a timestamp extension and the read-only
	 * date (ALTERNATIVE_VIEW) for those without.
	 */
	private final ViewSwitcherViewModel decidedDateViewSwitcher = new ViewSwitcherViewModel();
	/**
	 * Set only when the dialog is opened for create.
	 */
	private CuraCase curaCase;

	@Inject
	public RequestDecisionViewModel(RequestDecisionDialogService requestDecisionDialogService, RequestService requestService, UserContext userContext,
									ActivityService activityService, ActivityConfigurationService activityConfigurationService, CuraBus curaBus,
									ValueSetService valueSetService, ResourceManager resourceManager, CitizenContext citizenContext, DialogService dialogService,
									AsyncExecutor asyncExecutor) {

		this.requestDecisionDialogService = requestDecisionDialogService;
		this.requestService = requestService;
		this.userContext = userContext;
		this.activityService = activityService;
		this.activityConfigurationService = activityConfigurationService;
		this.curaBus = curaBus;
		this.valueSetService = valueSetService;
		this.resourceManager = resourceManager;
		this.citizenContext = citizenContext;
		this.dialogService = dialogService;
		this.asyncExecutor = asyncExecutor;

		// The button and the widgets below are all bound to the same common enablement view model,
		// so they share one enablement state.
		addNonGrantedActivitiesButtonViewModel = new ButtonViewModel(new AddNonGrantedActivitiesButtonViewModelCallback(), getCommonEnablementViewModel());

		// The read-only date shows only the date, while the picker shows date and time.
		oldDateReadonlyViewModel = new DateViewModel(DateUtil.DATE_ONLY);
		decidedDatePickerViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_AND_TIME);

		caseTypeViewModel = new LabelWidgetViewModel(getCommonEnablementViewModel());
		commentViewModel = new TextValueWidgetViewModel(getCommonEnablementViewModel());

		// The two radio buttons are grouped as mutually exclusive; modelToViewModel selects one
		// from the model type and viewModelToModel requires one of them to be selected.
		caseTypeDecisionRadioButtonViewModel = new RadioButtonValueWidgetViewModel(true, getCommonEnablementViewModel());
		caseTypeRefusalRadioButtonViewModel = new RadioButtonValueWidgetViewModel(false, getCommonEnablementViewModel());
		MutuallyExclusiveBooleanViewModels.group(
				caseTypeDecisionRadioButtonViewModel.getValueViewModel(),
				caseTypeRefusalRadioButtonViewModel.getValueViewModel());

		grantedActivitiesViewModels = new ObservableArrayList<>();
		nonGrantedActivitiesViewModels = new ObservableArrayList<>();
	}

	@Override
	protected RequestDecisionModel loadDataForCreate(CreateNavigationParameter parameter) throws ServiceException {
		// Only a RequestDecisionCreateNavigationParameter carries the case to decide, so any other
		// create parameter is rejected.
		if (!(parameter instanceof RequestDecisionCreateNavigationParameter)) {
			throw new IllegalArgumentException("Navigation param must be a RequestDecisionCreateNavigationParameter: " + parameter);
		}
		curaCase = ((RequestDecisionCreateNavigationParameter) parameter).getCase();
		caseModelId = curaCase.getId();
		// A new decision is built for the case first, because getActivities reads that model's
		// not-granted services.
		RequestDecisionModel requestDecisionModel = decideCase(curaCase);
		getActivities(requestDecisionModel);
		return requestDecisionModel;
	}

	@Override
	protected RequestDecisionModel loadDataForReadOnly(ReadOnlyNavigationParameter parameter) throws ServiceException {
		if (!(parameter instanceof RequestDecisionReadOnlyNavigationParameter)) {
			throw new IllegalArgumentException("Navigation param must be a RequestDecisionReadonlyNavigationParameter: " + parameter);
		}
		RequestDecisionReadOnlyNavigationParameter readOnlyNavigationParameter = (RequestDecisionReadOnlyNavigationParameter) parameter;

		caseTypeLevel1 = ((RequestDecisionReadOnlyNavigationParameter) parameter).getCaseTypeLevel1();
		caseTypeLevel2 = ((RequestDecisionReadOnlyNavigationParameter) parameter).getCaseTypeLevel2();
		caseModelId = ((RequestDecisionReadOnlyNavigationParameter) parameter).getCaseId();
		caseTypeCode = readOnlyNavigationParameter.getCaseTypeCode();

		// Asks for the decisions of a single case and takes the only element of the result.
		CuraRequestDecision curaRequestDecision = Iterables.getOnlyElement(requestService.getDecisionsForCases(Collections.singletonList(caseModelId), Collections.singletonList(CuraRequestDecision.INCLUDE_SUBJECT)));
		RequestDecisionModel requestDecisionModel = new RequestDecisionModel(curaRequestDecision);

		getActivities(requestDecisionModel);
		return requestDecisionModel;
	}

	@Override
	protected RequestDecisionModel loadDataForNeverEditable(NeverEditableNavigationParameter parameter) throws ServiceException {
		if (!(parameter instanceof RequestDecisionNeverEditableNavigationParameter)) {
			throw new IllegalArgumentException("Navigation param must be a RequestDecisionNeverEditableNavigationParameter: " + parameter);
		}
		RequestDecisionNeverEditableNavigationParameter neverEditableNavigationParameter = (RequestDecisionNeverEditableNavigationParameter) parameter;

		caseTypeLevel1 = ((RequestDecisionNeverEditableNavigationParameter) parameter).getCaseTypeLevel1();
		caseTypeLevel2 = ((RequestDecisionNeverEditableNavigationParameter) parameter).getCaseTypeLevel2();
		caseModelId = ((RequestDecisionNeverEditableNavigationParameter) parameter).getCaseId();
		caseTypeCode = neverEditableNavigationParameter.getCaseTypeCode();

		CuraRequestDecision curaRequestDecision = Iterables.getOnlyElement(requestService.getDecisionsForCases(Collections.singletonList(caseModelId), Collections.singletonList(CuraRequestDecision.INCLUDE_SUBJECT)));
		RequestDecisionModel requestDecisionModel = new RequestDecisionModel(curaRequestDecision);

		getActivities(requestDecisionModel);
		return requestDecisionModel;
	}

	@Override
	protected void initializeForEdit(RequestDecisionModel model) {
		setEnabled(true);

		switchViewToNewOrOldDecisionTimeModelling(model);

		super.initializeForEdit(model);
	}

	private void switchViewToNewOrOldDecisionTimeModelling(RequestDecisionModel model) {
		if (model.hasDecisionTimestampExtension()) {               // new
			decidedDateViewSwitcher.showView(ViewSwitcherViewModel.ViewType.MAIN_VIEW);
		} else {                                                   // old
			decidedDateViewSwitcher.showView(ViewSwitcherViewModel.ViewType.ALTERNATIVE_VIEW);
		}
	}

	/**
	 * Builds an unsaved decision for the current citizen with status IN_PROGRESS, a decision
	 * timestamp carrying user-context info, the case as subject with its resource attached, and
	 * the current practitioner; no reason or services are set yet.
	 */
	public RequestDecisionModel decideCase(CuraCase curaCase) {
		CuraRequestDecision requestDecision = new CuraRequestDecision();
		requestDecision.setCitizen(citizenContext.getCurrentCitizenReference());
		requestDecision.setStatus(RequestDecisionStatusValueSet.IN_PROGRESS);
		requestDecision.setDecisionTimestamp(userContext.newCuraTimestampWithUserContextInfo());
		requestDecision.setSubject(FHIRResourceHelper.getReferenceWithResource(curaCase));

		// If no type is set yet, DECISION is the default, which makes modelToViewModel select the
		// decision radio button.
		if (requestDecision.getType() == null) {
			requestDecision.setType(RequestDecisionTypeValueSet.DECISION);
		}

		return new RequestDecisionModel(requestDecision, userContext.getPractitioner(), null);
	}

	public ButtonViewModel getAddNonGrantedActivitiesButton() {
		return addNonGrantedActivitiesButtonViewModel;
	}

	public DateViewModel getOldDateReadonlyViewModel() {
		return oldDateReadonlyViewModel;
	}

	public DatePickerWidgetViewModel getDecidedDatePickerViewModel() {
		return decidedDatePickerViewModel;
	}

	public LabelWidgetViewModel getCaseTypeViewModel() {
		return caseTypeViewModel;
	}

	public TextValueWidgetViewModel getCommentViewModel() {
		return commentViewModel;
	}

	public ObservableItems<RequestDecisionActivityViewModel> getGrantedActivitiesForCitizen() {
		return grantedActivitiesViewModels.getObservableItems();
	}

	public RadioButtonValueWidgetViewModel getCaseTypeDecisionRadioButtonViewModel() {
		return caseTypeDecisionRadioButtonViewModel;
	}

	public RadioButtonValueWidgetViewModel getCaseTypeRefusalRadioButtonViewModel() {
		return caseTypeRefusalRadioButtonViewModel;
	}

	public ObservableItems<RequestDecisionActivityViewModel> getNonGrantedActivitiesViewModels() {
		return nonGrantedActivitiesViewModels.getObservableItems();
	}

	/**
	 * Loads the lookups every load path needs: the activity value set for the add dialog, the
	 * citizen's not-completed granted activities, the model's not-granted services and the
	 * case-type value set used for hierarchy lookups. It must run before modelToViewModel, which
	 * reads grantedActivitiesAll and caseTypesValueSet.
	 */
	private void getActivities(RequestDecisionModel requestDecisionModel) throws ServiceException {
		activityValueSet = activityConfigurationService.getValueSets();
		grantedActivitiesAll = activityService.getAllNotCompletedGrantedActivities(citizenContext.getCurrentCitizenReference().getId());
		nonGrantedActivitiesAll = requestDecisionModel.getNotGrantedServices();
		caseTypesValueSet = valueSetService.getValueSetByDefinition(CuraCaseTypes.class);
	}

	/**
	 * Narrows the granted list to ordered activities whose case type shares a parent with the
	 * decided case's type. The case's first coding code is looked up in the case-type value set
	 * and its parent found; without a parent, an expired parent coding with a localized display is
	 * used instead. Example: case type under parent P, ordered A under P, ordered B under Q,
	 * unordered C under P; the map gets P to [A] and Q to [B], and only A is shown.
	 */
	private void sortAndFilterShownCaseTypesFromActivities(RequestDecisionModel model) {

		String key = model.getCaseType().getCodingFirstRep().getCode();

		Coding<CuraCaseTypes> selectedLeafCoding = caseTypesValueSet.findCodingByCode(key);
		Coding<CuraCaseTypes> curaCaseArchitectureParentCoding = caseTypesValueSet.getParentCodingFromChildCoding(selectedLeafCoding);

		if (curaCaseArchitectureParentCoding == null) {
			curaCaseArchitectureParentCoding = ValueSet.createExpiredParentCoding(resourceManager.getResource("expired_case_type_coding_display"));
		}

		//Filter activities that do not belong to cases with level-1/level-2 hierarchy codes
		for (final Activity activity : grantedActivitiesAll) {
			// Only ordered activities are grouped, and those whose case type has no parent in the
			// value set are left out.
			if (activity.isOrdered()) {
				Coding<CuraCaseTypes> currentArchitectureParentCoding = caseTypesValueSet.getParentCodingFromChildCoding(activity.getCaseType());
				if (currentArchitectureParentCoding != null) {
					addActivityToCaseTypeMap(model, currentArchitectureParentCoding, activity);
				}
			}
		}

		// If nothing was grouped under the case's parent code, the list set by modelToViewModel
		// stays, so all granted activities remain shown.
		List<RequestDecisionActivityViewModel> listActivities = activityCaseTypeMap.get(curaCaseArchitectureParentCoding.getCode());
		if (listActivities != null) {
			grantedActivitiesViewModels.replaceAll(listActivities);
		}
	}

	/**
	 * Creates the list for the parent code on first use and appends a row for the activity.
	 * Outside CREATE mode the row is checked when the activity's id part equals the id part of any
	 * service reference in the model; in CREATE the checked state is not set here.
	 */
	private void addActivityToCaseTypeMap(RequestDecisionModel model, Coding<CuraCaseTypes> currentArchitectureParentCoding, Activity activity) {
		activityCaseTypeMap.computeIfAbsent(currentArchitectureParentCoding.getCode(), k -> new ArrayList<>());

		RequestDecisionActivityViewModel requestDecisionActivityViewModel = new RequestDecisionActivityViewModel(activity, getCommonEnablementViewModel());

		if (getMode() != DialogMode.CREATE) {
			for (Reference<CuraGrantedProcedureRequest> currentService : model.getServices()) {
				// Only id parts are compared, so references that differ in base, resource type or
				// version still match.
				if (currentService.getId().getIdPart().equals(activity.getId().getIdPart())) {
					requestDecisionActivityViewModel.getIsCheckedViewModel().setValue(true);
				}
			}
		}
		activityCaseTypeMap.get(currentArchitectureParentCoding.getCode()).add(requestDecisionActivityViewModel);
	}

	public ViewSwitcherViewModel getDecidedDateViewSwitcher() {
		return decidedDateViewSwitcher;
	}

	@Override
	public void saveChanges() {
		UnfinishedDocumentation.clearUnfinished(model);
		actionButtonModel.setDoValidation(true);
		model.setStatus(RequestDecisionStatusValueSet.COMPLETED);
		super.saveChanges();
	}

	@Override
	public void pinChanges() {
		UnfinishedDocumentation.markAsUnfinished(userContext.getPractitioner(), model);
		actionButtonModel.setDoValidation(false);
		super.saveChanges();
	}

	/**
	 * Shows an information dialog whose title, message and button text come from localized
	 * resources.
	 */
	public void showInfoMessage() {
		String title = resourceManager.getResource("decision_info_title");
		String message = resourceManager.getResource("decision_info_message");

		String okText = resourceManager.getResource("ok_button");
		dialogService.showInformation(message, title, okText);
	}

	@Override
	protected void saveModel(RequestDecisionModel model) throws ServiceException {
		CuraTimestamp timestamp = userContext.newCuraTimestampWithUserContextInfo();

		if (model.hasDecisionTimestampExtension()) {
			model.setDecisionTimestamp(timestamp);
		}
		CaseModel caseModel = new CaseModel(model.getCase().getResource(CuraCase.class), false);
		requestService.saveRequestDecisionAndCreateTask(model, caseModel);
	}

	/**
	 * Compares granted services as sets of id parts, so order and duplicates count as no change.
	 * Example: new [a, b, a] and old [b, a] both give {a, b}, so false is returned; a null list
	 * counts as empty.
	 */
	private boolean hasUnsavedChangesInGrantedActivities(RequestDecisionModel newModel, RequestDecisionModel oldModel) {
		List<Reference<CuraGrantedProcedureRequest>> newGrantedActivities = newModel.getServices();
		Set<String> newIds = new HashSet<>();
		if (newGrantedActivities != null) {
			for (Reference<CuraGrantedProcedureRequest> curaGrantedProcedureRequestReference : newGrantedActivities) {
				newIds.add(curaGrantedProcedureRequestReference.getId().getIdPart());
			}
		}
		List<Reference<CuraGrantedProcedureRequest>> oldGrantedActivities = oldModel.getServices();
		Set<String> oldIds = new HashSet<>();
		if (oldGrantedActivities != null) {
			for (Reference<CuraGrantedProcedureRequest> curaGrantedProcedureRequestReference : oldGrantedActivities) {
				oldIds.add(curaGrantedProcedureRequestReference.getId().getIdPart());
			}
		}

		return !(newIds.equals(oldIds));
	}

	/**
	 * Same set comparison for not-granted services using coding codes, so differences in display
	 * text are ignored.
	 */
	private boolean hasUnsavedChangesInNonGrantedActivities(RequestDecisionModel newModel, RequestDecisionModel oldModel) {
		List<Coding> newNotGrantedActivities = newModel.getNotGrantedServices();
		Set<String> newCodes = new HashSet<>();
		for (Coding newNotGrantedActivity : newNotGrantedActivities) {
			newCodes.add(newNotGrantedActivity.getCode());
		}
		List<Coding> oldNotGrantedActivities = oldModel.getNotGrantedServices();
		Set<String> oldCodes = new HashSet<>();
		for (Coding oldNotGrantedActivity : oldNotGrantedActivities) {
			oldCodes.add(oldNotGrantedActivity.getCode());
		}

		return !(newCodes.equals(oldCodes));
	}

	@Override
	public boolean hasUnsavedChanges(RequestDecisionModel viewModelContent) {
		return UnsavedChangesFinder.hasValueChanged(viewModelContent.getReason(), model.getReason()) ||
				UnsavedChangesFinder.hasModelChanged(viewModelContent.getType(), model.getType()) ||
				hasUnsavedChangesInGrantedActivities(viewModelContent, model) ||
				hasUnsavedChangesInNonGrantedActivities(viewModelContent, model);
	}

	@Override
	protected void modelToViewModel(RequestDecisionModel model) {
		Objects.requireNonNull(model, "model must not be null");
		// The case resource must be attached to the model's case reference; it supplies the
		// case-type labels.
		CuraCase resource = model.getCase().getResource(CuraCase.class);

		commentViewModel.setValue(model.getReason());

		// With supertype S and type T the label reads S, a line break, then T; without a supertype
		// only T is appended to the label's current value.
		if (!(resource.getSupertype().isEmpty())) {
			caseTypeViewModel.setValue(resource.getSupertype().getCodingFirstRep().getDisplay() + "\n");
		}
		caseTypeViewModel.setValue(caseTypeViewModel.getValue() + resource.getType().getCodingFirstRep().getDisplay());

		// The radio buttons mirror the model type; any type other than DECISION or REFUSAL aborts
		// with an IllegalArgumentException.
		if (model.getType() == RequestDecisionTypeValueSet.DECISION) {
			caseTypeDecisionRadioButtonViewModel.setValue(true);
		} else if (model.getType() == RequestDecisionTypeValueSet.REFUSAL) {
			caseTypeRefusalRadioButtonViewModel.setValue(true);
		} else {
			throw new IllegalArgumentException("Unknown decision type : " + model.getType());
		}

		// Date for old view / NEW view
		if (!model.hasDecisionTimestampExtension()) { // old data
			if (model.isUnfinished()) {
				oldDateReadonlyViewModel.setValue(model.getDateChanged());
			} else {
				oldDateReadonlyViewModel.setValue(model.getDateCreated());
			}

		} else {                                   // new data
			// New data shows the decision timestamp in the picker, visible but disabled for an
			// existing decision and hidden during create.
			if (getMode() != DialogMode.CREATE) {
				decidedDatePickerViewModel.setVisibleAndDisabled();
			} else {
				decidedDatePickerViewModel.setGone();
			}
			decidedDatePickerViewModel.setValue(model.getDecisionTimestamp().getInstant());
		}

		// Selects the layout matching the date widget just filled.
		switchViewToNewOrOldDecisionTimeModelling(model);

		// populate non-granted and granted activities
		ArrayList<RequestDecisionActivityViewModel> viewModels = new ArrayList<>();
		// Each stored not-granted coding becomes a checked row, so a saved decision reopens with
		// all its not-granted services ticked.
		for (final Coding coding : model.getNotGrantedServices()) {
			final RequestDecisionActivityViewModel requestDecisionActivityViewModel =
					new RequestDecisionActivityViewModel(coding, getCommonEnablementViewModel());
			requestDecisionActivityViewModel.getIsCheckedViewModel().setValue(true);
			viewModels.add(requestDecisionActivityViewModel);
		}
		nonGrantedActivitiesViewModels.replaceAll(viewModels);

		// All granted activities are listed first, with those referenced by the model checked; the
		// filtering call below may then replace this list with the case-type filtered one.
		List<RequestDecisionActivityViewModel> listActivities = grantedActivitiesToUserSelectorViewModels(grantedActivitiesAll, model.getServices());
		grantedActivitiesViewModels.replaceAll(listActivities);

		sortAndFilterShownCaseTypesFromActivities(model);
	}

	/**
	 * Turns activities into rows, checking a row when its id part appears among the references' id
	 * parts; a null reference list leaves every row unchecked. Example: references with id parts 7
	 * and 9 and activities 7 and 8 check only the row for 7.
	 */
	private List<RequestDecisionActivityViewModel> grantedActivitiesToUserSelectorViewModels(List<Activity> activitiesAll, List<Reference<CuraGrantedProcedureRequest>> curaGrantedProcedureRequestList) {
		List<RequestDecisionActivityViewModel> viewModels = new ArrayList<>();
		List<String> requestIds = new ArrayList<>();

		if (curaGrantedProcedureRequestList != null) {
			for (Reference<CuraGrantedProcedureRequest> curaGrantedProcedureRequest : curaGrantedProcedureRequestList) {
				requestIds.add(curaGrantedProcedureRequest.getId().getIdPart());
			}
		}

		for (Activity activity : activitiesAll) {
			boolean isChecked = requestIds.contains(activity.getId().getIdPart());
			final RequestDecisionActivityViewModel requestDecisionActivityViewModel = new RequestDecisionActivityViewModel(activity, getCommonEnablementViewModel());
			requestDecisionActivityViewModel.getIsCheckedViewModel().setValue(isChecked);
			viewModels.add(requestDecisionActivityViewModel);
		}
		return viewModels;
	}

	public ActivityValueSet getActivityValueSet() {
		return activityValueSet;
	}

	public void setActivityValueSet(ActivityValueSet activityValueSet) {
		this.activityValueSet = activityValueSet;
	}

	@Override
	protected RequestDecisionModel viewModelToModel(RequestDecisionModel model) {
		model.setDateChanged(new Date());
		model.setReason(commentViewModel.getValue());

		List<Reference<CuraGrantedProcedureRequest>> grantedServices = new ArrayList<>();
		for (final RequestDecisionActivityViewModel requestDecisionActivityViewModel : grantedActivitiesViewModels) {
			if (requestDecisionActivityViewModel.isChecked()) {
				grantedServices.add(requestDecisionActivityViewModel.getActivity().getCuraProcedureRequest().getReference());
			}
		}

		List<CodeableConceptDt> notGrantedServices = new ArrayList<>();
		for (final RequestDecisionActivityViewModel requestDecisionActivityViewModel : nonGrantedActivitiesViewModels) {
			if (requestDecisionActivityViewModel.isChecked()) {
				// A new CodeableConceptDt is built from the row coding's system and code, with the
				// display copied onto its first coding.
				CodeableConceptDt codeableConcept = new CodeableConceptDt(requestDecisionActivityViewModel.getCoding().codingDt.getSystem(), requestDecisionActivityViewModel.getCoding().codingDt.getCode());
				codeableConcept.getCodingFirstRep().setDisplay(requestDecisionActivityViewModel.getCoding().getDisplay());
				notGrantedServices.add(codeableConcept);
			}
		}

		// If neither radio button is selected an IllegalArgumentException is thrown; its message
		// shows the type the model held before this call.
		if (caseTypeDecisionRadioButtonViewModel.getValue()) {
			model.setType(RequestDecisionTypeValueSet.DECISION);

		} else if (caseTypeRefusalRadioButtonViewModel.getValue()) {
			model.setType(RequestDecisionTypeValueSet.REFUSAL);

		} else {
			throw new IllegalArgumentException("Unknown decision type : " + model.getType());

		}

		// Both lists are replaced as a whole, so unchecked rows drop out of the model.
		model.setServices(grantedServices);
		model.setNotGrantedServices(notGrantedServices);

		return model;
	}

	/**
	 * Handles the add-non-granted button: it offers the activity value set's codings minus those
	 * already listed, then appends the chosen codings as checked rows and writes the checked rows
	 * straight into the model.
	 */
	private class AddNonGrantedActivitiesButtonViewModelCallback implements ButtonViewModelCallback {
		@Override
		public void onClick() {
			// Drop codings that are already chosen as non-granted before offering the rest
			List<Coding<Object>> offeredCodings = new ArrayList<>(activityValueSet.getCodings());
			for (RequestDecisionActivityViewModel requestDecisionActivityViewModel : nonGrantedActivitiesViewModels) {
				// Codes are matched by equality against every listed row, so a coding that is
				// listed but unchecked is also withheld from the dialog.
				Iterator<Coding<Object>> iterator = offeredCodings.iterator();
				while (iterator.hasNext()) {
					Coding coding = iterator.next();
					if (coding.getCode().equals(requestDecisionActivityViewModel.getCoding().getCode())) {
						iterator.remove();
					}
				}
			}

			// The dialog gets the filtered codings, and the callback's execute receives the
			// codings the user picked.
			requestDecisionDialogService.showNonGrantedActivitiesDialog(offeredCodings, new ConfirmActionWithValue<List<Coding>>() {
				@Override
				public void execute(List<Coding> codings) {
					List<RequestDecisionActivityViewModel> viewModels = new ArrayList<>();
					// Existing rows are copied first so they keep their position and checked
					// state.
					for (RequestDecisionActivityViewModel shownViewModel : nonGrantedActivitiesViewModels) {
						viewModels.add(shownViewModel);
					}
					for (Coding coding : codings) {
						final RequestDecisionActivityViewModel requestDecisionActivityViewModel = new RequestDecisionActivityViewModel(coding, getCommonEnablementViewModel());
						requestDecisionActivityViewModel.getIsCheckedViewModel().setValue(true);
						viewModels.add(requestDecisionActivityViewModel);
					}
					// Replaces the non-granted list with the entries already shown, followed by
					// the codings the dialog returned.
					nonGrantedActivitiesViewModels.replaceAll(viewModels);

					// The model's not-granted services are rebuilt at once from the checked rows
					// with the same conversion as viewModelToModel, so the model holds the
					// additions before any save.
					List<CodeableConceptDt> notGrantedServices = new ArrayList<>();
					for (final RequestDecisionActivityViewModel requestDecisionActivityViewModel : nonGrantedActivitiesViewModels) {
						if (requestDecisionActivityViewModel.isChecked()) {
							CodeableConceptDt codeableConcept = new CodeableConceptDt(requestDecisionActivityViewModel.getCoding().codingDt.getSystem(), requestDecisionActivityViewModel.getCoding().codingDt.getCode());
							codeableConcept.getCodingFirstRep().setDisplay(requestDecisionActivityViewModel.getCoding().getDisplay());
							notGrantedServices.add(codeableConcept);
						}
					}

					model.setNotGrantedServices(notGrantedServices);
				}
			});
		}
	}

	@Override
	protected Serializable getExtraViewState() {
		return new ExtraViewState(activityValueSets, grantedActivitiesAll, caseTypesValueSet, nonGrantedActivitiesAll, activityValueSet, caseTypeLevel1, caseTypeLevel2, caseModelId, caseTypeCode);
	}

	@Override
	protected void setExtraViewState(Serializable extraViewState) {
		// Casts the incoming state to ExtraViewState and copies each field back; a state of
		// another type fails the cast.
		ExtraViewState newExtraViewState = (ExtraViewState) extraViewState;
		this.activityValueSets = newExtraViewState.activityValueSets;
		this.caseTypesValueSet = newExtraViewState.caseTypesValueSet;
		this.grantedActivitiesAll = newExtraViewState.grantedActivitiesAll;
		this.nonGrantedActivitiesAll = newExtraViewState.nonGrantedActivitiesAll;
		this.activityValueSet = newExtraViewState.activityValueSet;
		this.caseTypeLevel1 = newExtraViewState.caseTypeLevel1;
		this.caseTypeLevel2 = newExtraViewState.caseTypeLevel2;
		this.caseTypeCode = newExtraViewState.caseTypeCode;
		this.caseModelId = newExtraViewState.caseModelId;
	}

	/**
	 * Holds the view state in final fields; the constructor takes caseModelId before caseTypeCode,
	 * matching the call in getExtraViewState, so new fields must keep their positions aligned in
	 * both places.
	 */
	private static final class ExtraViewState implements Serializable {
		private final List<ActivityValueSet> activityValueSets;
		private final ValueSet<CuraCaseTypes> caseTypesValueSet;
		private final List<Activity> grantedActivitiesAll;
		private final List<Coding> nonGrantedActivitiesAll;
		private final ActivityValueSet activityValueSet;
		private final Coding<CuraCaseTypes> caseTypeLevel1;
		private final Coding<CuraCaseTypes> caseTypeLevel2;
		private final CodeableConceptDt caseTypeCode;
		private final IdDt caseModelId;

		private ExtraViewState(List<ActivityValueSet> activityValueSets, List<Activity> grantedActivitiesAll, ValueSet<CuraCaseTypes> caseTypesValueSet, List<Coding> nonGrantedActivitiesAll, ActivityValueSet activityValueSet, Coding<CuraCaseTypes> caseTypeLevel1, Coding<CuraCaseTypes> caseTypeLevel2, IdDt caseModelId, CodeableConceptDt caseTypeCode) {
			this.activityValueSets = activityValueSets;
			this.caseTypesValueSet = caseTypesValueSet;
			this.grantedActivitiesAll = grantedActivitiesAll;
			this.nonGrantedActivitiesAll = nonGrantedActivitiesAll;
			this.activityValueSet = activityValueSet;
			this.caseTypeLevel1 = caseTypeLevel1;
			this.caseTypeLevel2 = caseTypeLevel2;
			this.caseTypeCode = caseTypeCode;
			this.caseModelId = caseModelId;
		}
	}
}
