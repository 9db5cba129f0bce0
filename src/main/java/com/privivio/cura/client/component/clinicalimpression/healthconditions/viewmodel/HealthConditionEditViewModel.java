/*
 * Backs the dialog that creates, edits or shows one health condition of the current citizen, with
 * its goal, follow-up and the conditions recorded as its causes. Each load path gets the model,
 * mostly from view-model storage through the navigation parameter's pointer, then fills the pool
 * of selectable cause conditions and sets the citizen's diagnoses on the reasons list.
 * modelToViewModel copies the model into the widget view models; viewModelToModel copies them
 * back, and saveModel writes the condition and goal, first marking the matching problem area
 * relevant when it is not. Causes live in two observable lists: allConditionsViewModels holds the
 * pool and conditionViewModels holds the chosen causes. The add-cause button hides once both lists
 * are the same size.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.clinicalimpression.ConditionCauseComboboxViewModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.HealthConditionActivitiesMappingNeverEditableNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.HealthConditionNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.HealthConditionShowForEarlyIdentificationNavigationParameter;
import com.privivio.cura.client.component.diagnosis.DiagnosisReasonsListViewModel;
import com.privivio.cura.client.component.followup.UpcomingFollowupViewModel;
import com.privivio.cura.client.component.multipicker.MultiPickerViewModel;
import com.privivio.cura.client.component.organizations.AllOrganizationSearchViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.diagnosis.DiagnosisReasonModel;
import com.privivio.cura.client.core.domain.healthconditions.HealthConditionModel;
import com.privivio.cura.client.core.domain.healthconditions.HealthConditionToProblemAreaMap;
import com.privivio.cura.client.core.domain.healthconditions.HealthProblemArea;
import com.privivio.cura.client.core.domain.healthconditions.HealthProblemAreaModel;
import com.privivio.cura.client.core.domain.healthconditions.HealthProblemAreaToValueSetMap;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentation;
import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.ConditionService;
import com.privivio.cura.client.core.service.fhir.DiagnosisService;
import com.privivio.cura.client.core.service.fhir.HealthConditionService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.model.ConditionActivitiesMappingModel;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.unsaved.PinnableUnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.SingleVersionedDialogViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.UnfinishedDocumentationViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.NonDisablingNotInThePastValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.NotFutureValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryString;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.client.curacore.logging.perf.CuraPerfKey;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthGoal;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.valuesets.CuraInlineValueSet;
import com.privivio.cura.services.api.valuesets.FunctionalAbilityConditionValueSet;
import com.privivio.cura.services.api.valuesets.HealthConditionGroupValueSet;
import com.privivio.cura.services.api.valuesets.HealthConditionValueSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * HealthConditionModel is the unit that is loaded, compared for unsaved changes and saved, and the
 * pinnable interface adds pinChanges for storing unfinished work.
 */
public class HealthConditionEditViewModel extends SingleVersionedDialogViewModel<HealthConditionModel> implements PinnableUnsavedChangesModel {

    private final UserContext userContext;
    private final HealthConditionService healthConditionService;

    private final ConditionService conditionService;
    private final DiagnosisService diagnosisService;
    private final ResourceManager resourceManager;
    private final CitizenContext citizenContext;
    private final NavigationService navigationService;
    private final DialogService dialogService;
    private final ViewModelStorage viewModelStorage;

    private final DiagnosisReasonsListViewModel diagnosisReasonsListViewModel;
    private final UpcomingFollowupViewModel upcomingFollowupViewModel;

    private final LabelWidgetViewModel healthConditionStringModel;
    private final LabelWidgetViewModel problemAreaNameStringModel;
    private final TextValueWidgetViewModel professionalAssessmentStringModel;
    private final TextValueWidgetViewModel severityStringModel;
    private final TextValueWidgetViewModel causeStringModel;
    private final TextValueWidgetViewModel expectedConditionStringModel;

    private final TextValueWidgetViewModel citizenWishGoalStringModel;
    private final DatePickerWidgetViewModel recordedDateViewModel;

    private final ConditionCauseComboboxViewModel conditionCauseComboboxViewModel;

    /**
     * Passed as the fragment key to storeWithFragmentOverwrite in readActivitiesMappingCallback,
     * so the name of the stored type serves as the key.
     */
    private final static String FRAGMENT_KEY_LIST_ITEM = ConditionActivitiesMappingModel.class.getName();

    /**
     * Value set of the shown condition, resolved from the model in modelToViewModel. Unlike the
     * other fields it is package-private.
     */
    HealthConditionValueSet healthCondition;
    /**
     * Derived from healthCondition through HealthConditionToProblemAreaMap. saveModel reads it to
     * find the area's group, so modelToViewModel must have run before a save.
     */
    private HealthProblemArea healthcareProblemArea;

    private final StringViewModel titleViewModel = new StringViewModel();

    private final UnfinishedDocumentationViewModel unfinishedDocumentationViewModel;

    /**
     * The callback's lambda reads model only when clicked, so building it at field initialization,
     * before any model is loaded, does not touch model.
     */
    private final ButtonViewModel readActivitiesMappingViewModel = new ButtonViewModel(readActivitiesMappingCallback());
    /**
     * Set in modelToViewModel and visible only when the model has an activities mapping with
     * matched activities.
     */
    private final VisibilityAndEnablementViewModel readActivitiesMappingIconActionVisibleVM = new VisibilityAndEnablementViewModel();

    /**
     * Pool of every condition that can be picked as a cause. loadConditions appends to it without
     * clearing, and the add-cause callback reloads it only when it is empty.
     */
    private final ObservableArrayList<MultiPickerViewModel> allConditionsViewModels = new ObservableArrayList<>();
    /**
     * Causes chosen for this health condition, each created checked. convertConditions turns the
     * checked ones back into value sets, both for saving and for the unsaved-changes check.
     */
    private final ObservableArrayList<MultiPickerViewModel> conditionViewModels = new ObservableArrayList<>();
    /**
     * The button's enablement builds on the common enablement model, so it follows the dialog's
     * mode like the other editable widgets.
     */
    private final ButtonViewModel addConditionsCauseButtonViewModel = new ButtonViewModel(new AddConditionsCauseButtonViewModelCallback(),
            new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
    /**
     * ensureValid is called each time causes are added, whether from the model or from the
     * selection dialog.
     */
    private final StringViewModel conditionsListValidationModel = new StringViewModel();

    /**
     * Values for the cause combobox. The list is empty until setViewState restores it, and
     * getViewState carries it across view-state saves.
     */
    private List<CuraInlineValueSet> conditionCauses = new ArrayList<>();

    /**
     * Builds every widget view model and wires validation. The three mandatory text fields, the
     * recorded date and the diagnosis reasons are registered on actionButtonModel, and the
     * follow-up view model registers its own widgets there.
     */
    @Inject
    public HealthConditionEditViewModel(UserContext userContext, HealthConditionService healthConditionService,
                                        CuraBus bus, OrganizationService organizationService, ConditionService conditionService,
                                        CitizenService citizenService, DiagnosisService diagnosisService, ResourceManager resourceManager,
                                        CitizenContext citizenContext, NavigationService navigationService, DialogService dialogService,
                                        ViewModelStorage viewModelStorage) {
        super(CuraPerfKey.EVALUATION_EDIT, healthConditionService);
        this.userContext = userContext;
        this.healthConditionService = healthConditionService;
        this.conditionService = conditionService;
        this.diagnosisService = diagnosisService;
        this.resourceManager = resourceManager;
        this.citizenContext = citizenContext;
        this.navigationService = navigationService;
        this.dialogService = dialogService;
        this.viewModelStorage = viewModelStorage;

        diagnosisReasonsListViewModel = new DiagnosisReasonsListViewModel(dialogService, resourceManager, getCommonEnablementViewModel());
        // Configured here, before any load method sets diagnosis reason models on the list.
        diagnosisReasonsListViewModel.setAllowMultipleDiagnosisAndHandleList();

        upcomingFollowupViewModel = new UpcomingFollowupViewModel(resourceManager, organizationService, citizenContext, citizenService);

        healthConditionStringModel = new LabelWidgetViewModel();
        problemAreaNameStringModel = new LabelWidgetViewModel();

        professionalAssessmentStringModel = new TextValueWidgetViewModel();
        professionalAssessmentStringModel.setViewModelCallbacks(new ValueViewModelMandatoryString(resourceManager, "professional_assessment_mandatory"));

        severityStringModel = new TextValueWidgetViewModel();
        severityStringModel.setViewModelCallbacks(new ValueViewModelMandatoryString(resourceManager, "severity_mandatory"));

        causeStringModel = new TextValueWidgetViewModel();

        expectedConditionStringModel = new TextValueWidgetViewModel();
        expectedConditionStringModel.setViewModelCallbacks(new ValueViewModelMandatoryString(resourceManager, "expected_condition_mandatory"));

        citizenWishGoalStringModel = new TextValueWidgetViewModel();

        // The recorded date's visibility and enablement model is built on the follow-up date
        // picker's, so the recorded date is tied to that picker's state.
        recordedDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY, new VisibilityAndEnablementViewModel(
                upcomingFollowupViewModel.getFollowupDatePickerViewModel().getVisibilityAndEnablementViewModel()));

        // The recorded date must be set and must not be in the future. modelToViewModel defaults a
        // missing date to today, which passes both checks.
        recordedDateViewModel.setViewModelValidators(new NotFutureValueViewModelDateValidation(resourceManager),
                new ValueViewModelMandatoryNotNull(resourceManager, "condition_recorded_date_mandatory"));

        // The follow-up date gets its own not-in-the-past check, reported under the follow-up
        // message key.
        upcomingFollowupViewModel.getFollowupDatePickerViewModel().setViewModelValidators(new NonDisablingNotInThePastValueViewModelDateValidation(resourceManager,
                "followup_date_mandatory"));

        upcomingFollowupViewModel.addValidationViewModels(actionButtonModel);

        // These five models are checked only when actionButtonModel's validation is on.
        // saveChanges switches it on and pinChanges switches it off, so pinned work may be
        // incomplete.
        actionButtonModel.addModelsToValidate(professionalAssessmentStringModel, severityStringModel, expectedConditionStringModel,
                recordedDateViewModel, diagnosisReasonsListViewModel);

        conditionCauseComboboxViewModel = new ConditionCauseComboboxViewModel(resourceManager);

        // Starts empty. modelToViewModel sets it up from the model's pinned flag.
        unfinishedDocumentationViewModel = UnfinishedDocumentationViewModel.createEmpty();
    }

    @Override
    protected HealthConditionModel loadDataForCreate(CreateNavigationParameter parameter) throws ServiceException {
        // Create, edit and read-only share one loader, and each needs a
        // HealthConditionNavigationParameter or the cast throws ClassCastException.
        return loadHealthConditionData((HealthConditionNavigationParameter) parameter);
    }

    @Override
    protected HealthConditionModel loadDataForEdit(EditNavigationParameter parameter) throws ServiceException {
        return loadHealthConditionData((HealthConditionNavigationParameter) parameter);
    }

    @Override
    protected HealthConditionModel loadDataForReadOnly(ReadOnlyNavigationParameter parameter) throws ServiceException {
        return loadHealthConditionData((HealthConditionNavigationParameter) parameter);
    }

    @Override
    protected HealthConditionModel loadDataForNeverEditable(NeverEditableNavigationParameter parameter) throws ServiceException {
        // Early identification loads the model from the service by goal id instead of from
        // view-model storage. The cause pool and the diagnoses are then loaded in the same way as
        // in loadHealthConditionData.
        if (parameter instanceof HealthConditionShowForEarlyIdentificationNavigationParameter) {
            HealthConditionModel healthConditionModel = healthConditionService.getHealthConditionModel(
                    ((HealthConditionShowForEarlyIdentificationNavigationParameter) parameter).getGoalId());
            loadConditions();
            diagnosisReasonsListViewModel.setDiagnosisReasonModels(
                    diagnosisService.getCitizenDiagnoses(citizenContext.getCurrentCitizenReference(), true));
            return healthConditionModel;
        }

        // Any other never-editable parameter must be a HealthConditionNavigationParameter.
        return loadHealthConditionData((HealthConditionNavigationParameter) parameter);
    }

    /**
     * Reads the model stored under the parameter's pointer, fills the cause pool and sets the
     * citizen's diagnoses as the choices for the reasons list. A ServiceException from any of
     * these calls aborts the load.
     */
    private HealthConditionModel loadHealthConditionData(HealthConditionNavigationParameter gadResultNavigationParameter) throws ServiceException {
        HealthConditionModel model = (HealthConditionModel) viewModelStorage.retrieve(gadResultNavigationParameter.getStoragePointer());
        loadConditions();

        diagnosisReasonsListViewModel.setDiagnosisReasonModels(
                diagnosisService.getCitizenDiagnoses(citizenContext.getCurrentCitizenReference(), true));
        return model;
    }

    /**
     * Adds one picker for each evaluated functional-ability condition, then one for each evaluated
     * health condition, in that order. The pool is not cleared first, so each call appends a full
     * set.
     */
    private void loadConditions() throws ServiceException {
        Collection<FunctionalAbilityConditionValueSet> evaluatedFunctionalCondition = conditionService.getEvaluatedFunctionalCondition(citizenContext.getCurrentCitizen());
        Collection<HealthConditionValueSet> evaluatedHealthCondition = conditionService.getEvaluatedHealthCondition(citizenContext.getCurrentCitizen());

        for (FunctionalAbilityConditionValueSet functionalAbilityConditionValueSet : evaluatedFunctionalCondition) {
            allConditionsViewModels.add(new MultiPickerViewModel(functionalAbilityConditionValueSet, getCommonEnablementViewModel()));
        }

        for (HealthConditionValueSet healthConditionValueSet : evaluatedHealthCondition) {
            // Code I12.5 is never offered as a cause
            if (!healthConditionValueSet.getCode().equals("I12.5")) {
                allConditionsViewModels.add(new MultiPickerViewModel(healthConditionValueSet, getCommonEnablementViewModel()));
            }
        }
    }

    /**
     * The dialog title is the localized name of the condition's value set.
     */
    private void setTitle(HealthConditionModel model) {
        titleViewModel.setValue(HealthConditionValueSet.getFromHealthCondition(model.getCuraHealthCondition()).getConditionForLocale());
    }

    public AllOrganizationSearchViewModel getFollowupOrgViewModel() {
        return upcomingFollowupViewModel.getFollowUpInfixSearchViewModel();
    }

    /**
     * model can be null before loading, which is why setEnablementFromMode checks for it. Getters
     * that read it therefore assume loading has finished.
     */
    public CuraHealthCondition getHealthConditionModel() {
        return model.getCuraHealthCondition();
    }

    public Practitioner getUnfinishedByPractitioner() {
        return model.getUnfinishedBy();
    }

    public UnfinishedDocumentationViewModel getUnfinishedDocumentationViewModel() {
        return unfinishedDocumentationViewModel;
    }

    public LabelWidgetViewModel getHealthConditionStringModel() {
        return healthConditionStringModel;
    }

    public TextValueWidgetViewModel getProfessionalAssessmentStringModel() {
        return professionalAssessmentStringModel;
    }

    public DiagnosisReasonsListViewModel getDiagnosisReasonsListViewModel() {
        return diagnosisReasonsListViewModel;
    }

    public HealthProblemArea getHealthcareProblemAreaClassification() {
        return healthcareProblemArea;
    }

    public LabelWidgetViewModel getProblemAreaNameStringModel() {
        return problemAreaNameStringModel;
    }

    public TextValueWidgetViewModel getCauseStringModel() {
        return causeStringModel;
    }

    public TextValueWidgetViewModel getCitizenWishGoalStringModel() {
        return citizenWishGoalStringModel;
    }

    public TextValueWidgetViewModel getExpectedConditionStringModel() {
        return expectedConditionStringModel;
    }

    public DatePickerWidgetViewModel getGoalFollowUpDateViewModel() {
        return upcomingFollowupViewModel.getFollowupDatePickerViewModel();
    }

    public ButtonViewModel getReadActivitiesMappingViewModel() {
        return readActivitiesMappingViewModel;
    }

    public DatePickerWidgetViewModel getRecordedDateViewModel() {
        return recordedDateViewModel;
    }

    public TextValueWidgetViewModel getSeverityStringModel() {
        return severityStringModel;
    }

    public VisibilityAndEnablementViewModel getReadActivitiesMappingIconActionVisibleVM() {
        return readActivitiesMappingIconActionVisibleVM;
    }

    public ConditionCauseComboboxViewModel getConditionCauseComboboxViewModel() {
        return conditionCauseComboboxViewModel;
    }

    @Override
    public StringViewModel getTitleViewModel() {
        return titleViewModel;
    }

    /**
     * Looks up the citizen's existing group for the area's value set. When none exists, the model
     * is built from the bare area, and saveModel then checks it for relevance.
     */
    private HealthProblemAreaModel getProblemAreaModel(final HealthProblemArea area) throws ServiceException {
        IdDt id = citizenContext.getCurrentCitizenReference().getId();
        HealthConditionGroupValueSet areaValueSetFromClassifiation = HealthProblemAreaToValueSetMap.getAreaValueSetFromClassifiation(area);
        CuraHealthConditionGroup healthConditionGroup = healthConditionService.getHealthConditionGroup(id, areaValueSetFromClassifiation);
        if (healthConditionGroup != null) {
            return new HealthProblemAreaModel(healthConditionGroup);
        } else {
            return new HealthProblemAreaModel(area);
        }
    }

    @Override
    public FhirWrapper getTimestampFhirWrapper(HealthConditionModel model) {
        return model.getCuraHealthCondition();
    }

    @Override
    protected void modelToViewModel(HealthConditionModel model) {
        setTitle(model);

        // The combobox gets conditionCauses as restored by setViewState, or the empty initial
        // list.
        conditionCauseComboboxViewModel.setComboboxValues(conditionCauses);

        // Each saved cause is rebuilt from its code and added checked. It uses the
        // functional-ability value set when the saved entry is of that type and the health
        // condition value set otherwise. conditionViewModels is appended to, not cleared.
        if (model.getConditionCauses() != null && model.getConditionCauses().size() > 0) {
            for (CuraInlineValueSet condition : model.getConditionCauses()) {
                MultiPickerViewModel conditionCause;
                String code = condition.getCode();

                if (condition instanceof FunctionalAbilityConditionValueSet) {
                    FunctionalAbilityConditionValueSet conditionValueSet = FunctionalAbilityConditionValueSet.getFromValueSetCode(code);
                    conditionCause = new MultiPickerViewModel(conditionValueSet, getCommonEnablementViewModel());
                } else {
                    HealthConditionValueSet conditionValueSet = HealthConditionValueSet.getFromValueSetCode(code);
                    conditionCause = new MultiPickerViewModel(conditionValueSet, getCommonEnablementViewModel());
                }

                conditionCause.getIsCheckedViewModel().setValue(true);
                conditionViewModels.add(conditionCause);
            }
            conditionsListValidationModel.ensureValid();
        }

        // Only the sizes are compared. With three conditions in the pool and three saved causes
        // the add button hides, and with an empty pool and no saved causes 0 equals 0, so it hides
        // too.
        if (conditionViewModels.size() == allConditionsViewModels.size()) {
            this.addConditionsCauseButtonViewModel.setGone(true);
        }

        // healthCondition and healthcareProblemArea must be set here because saveModel reads the
        // problem area.
        healthCondition = HealthConditionValueSet.getFromHealthCondition(model.getCuraHealthCondition());
        healthcareProblemArea = HealthConditionToProblemAreaMap.getAreaForCondition(healthCondition);
        healthConditionStringModel.setValue(healthCondition.getConditionForLocale());
        problemAreaNameStringModel.setValue(healthcareProblemArea.getProblemAreaForLocale());
        professionalAssessmentStringModel.setValue(model.getProfessionalAssessment());
        severityStringModel.setValue(model.getSeverity());
        causeStringModel.setValue(model.getCause());
        // A null reason list from the model becomes an empty selection.
        diagnosisReasonsListViewModel.setSelectedDiagnosisReasons(
                model.getDiagnosisReasons() != null ? model.getDiagnosisReasons() : Collections.emptyList());

        // The goal is read without a null check, so the model must carry a goal.
        expectedConditionStringModel.setValue(model.getCuraHealthGoal().getDescription());
        citizenWishGoalStringModel.setValue(model.getCuraHealthGoal().getCitizenWish());
        // A missing recorded date defaults to today.
        recordedDateViewModel.setValue(model.getDateRecorded() == null ? new Date() : model.getDateRecorded());

        upcomingFollowupViewModel.initialize(model.getCuraHealthGoal().getFollowupDate(), model.getFollowUpOrganization());

        ConditionActivitiesMappingModel activitiesMappingModel = model.getActivitiesMappingModel();
        // The icon shows only for a mapping with at least one matched activity.
        // readActivitiesMappingCallback dereferences the mapping, so it relies on this rule.
        readActivitiesMappingIconActionVisibleVM.setValue(activitiesMappingModel != null && !activitiesMappingModel.getMatchedActivities().isEmpty() ?
                VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.INVISIBLE);

        // When the model has no follow-up organization resource, the login organization is offered
        // as the default.
        if (model.getFollowUpOrganizationResource() == null) {
            upcomingFollowupViewModel.setFollowupOrganization(userContext.getLoginOrganization());
        }
        // Follow-up visibility is refreshed from the mode and the loaded model's follow-up date.
        // setEnablementFromMode repeats the same call.
        upcomingFollowupViewModel.updateVisibility(mode, false, this.model.getFollowupDate());

        unfinishedDocumentationViewModel.setupUnfinished(model.pinned, resourceManager);
    }

    @Override
    protected void setEnablementFromMode() {
        super.setEnablementFromMode();
        if (model != null) {
            upcomingFollowupViewModel.updateVisibility(mode, false, model.getFollowupDate());
        }
    }

    @Override
    protected HealthConditionModel viewModelToModel(HealthConditionModel model) {
        model.setProfessionalAssessment(professionalAssessmentStringModel.getValue());
        model.setSeverity(severityStringModel.getValue());
        model.setCause(causeStringModel.getValue());
        model.setDiagnosisReasons(diagnosisReasonsListViewModel.getModelState());
        model.getCuraHealthGoal().setCitizenWish(citizenWishGoalStringModel.getValue());
        model.getCuraHealthGoal().setDescription(expectedConditionStringModel.getValue());
        // The follow-up date and organization come from the follow-up view model's own
        // conversions.
        model.getCuraHealthGoal().setFollowupDate(upcomingFollowupViewModel.viewModelToModelFollowUpDate());
        model.setDateRecorded(recordedDateViewModel.getValue());
        model.setFollowupOrganization(upcomingFollowupViewModel.viewModelToModelFollowUpOrganization());
        model.setConditionCauses(convertConditions(conditionViewModels));
        return model;
    }

    @Override
    protected void saveModel(HealthConditionModel model) throws ServiceException {
        CuraHealthCondition curaHealthCondition = model.getCuraHealthCondition();
        CuraHealthGoal curaHealthGoal = model.getCuraHealthGoal();

        // Without a follow-up date no organization is kept, even if one was chosen in the view.
        if (curaHealthGoal.getFollowupDate() == null) {
            model.setFollowupOrganization(null);
        }

        // When the area group reports not relevant, it is marked relevant for the condition's
        // citizen and saved together with the condition and goal in one call. Otherwise only the
        // condition and goal are saved.
        HealthProblemAreaModel problemAreaModel = getProblemAreaModel(getHealthcareProblemAreaClassification());
        if (problemAreaModel.isNotRelevant()) {
            problemAreaModel.markAsRelevant(model.getCuraHealthCondition().getCitizen());
            healthConditionService.saveHealthConditionAndUpdateParent(curaHealthCondition, problemAreaModel.getResource(), curaHealthGoal);
        } else {
            healthConditionService.saveHealthCondition(curaHealthCondition, curaHealthGoal);
        }
    }

    @Override
    protected boolean hasUnsavedChanges(HealthConditionModel model) {
        // Compares the fields that viewModelToModel writes and stops at the first difference. The
        // view's recorded date passes through DateUtil.createAlignedDate before comparison. Causes
        // compare as value-set lists from convertConditions, so unchecking a saved cause counts as
        // a change.
        return UnsavedChangesFinder.hasModelChanged(model.getProfessionalAssessment(), professionalAssessmentStringModel)
                || UnsavedChangesFinder.hasModelChanged(model.getSeverity(), severityStringModel)
                || UnsavedChangesFinder.hasModelChanged(model.getCause(), causeStringModel)
                || diagnosisReasonsListViewModel.hasUnsavedChanges(model.getDiagnosisReasons())
                || UnsavedChangesFinder.hasModelChanged(model.getCuraHealthGoal().getDescription(), expectedConditionStringModel)
                || UnsavedChangesFinder.hasModelChanged(model.getCuraHealthGoal().getCitizenWish(), citizenWishGoalStringModel)
                || upcomingFollowupViewModel.hasUnsavedChanges(model.getFollowUpOrganization(), model.getCuraHealthGoal().getFollowupDate())
                || !Objects.equals(model.getDateRecorded(), recordedDateViewModel.getValue() != null
                ? DateUtil.createAlignedDate(recordedDateViewModel.getValue())
                : null)
                || !Objects.equals(model.getConditionCauses(), convertConditions(conditionViewModels));

    }

    @Override
    public void saveChanges() {
        // A full save drops any unfinished mark, turns validation on and stamps new diagnosis
        // reasons. In read-only mode it only calls the base save.
        if (!isReadOnly()) {
            UnfinishedDocumentation.clearUnfinished(model);
            actionButtonModel.setDoValidation(true);
            // New diagnosis reasons get today's date just before saving. They are read from the
            // view, so reasons added there since loading are stamped too.
            setDiagnosisReasonDateRecordedIfNew();
        }
        super.saveChanges();
    }

    @Override
    public void pinChanges() {
        // Pinning marks the model unfinished by the logged-in practitioner and saves with
        // validation off, so incomplete fields are stored. It calls super.saveChanges directly,
        // skipping this class's saveChanges steps, so new diagnosis reasons get no recorded date.
        UnfinishedDocumentation.markAsUnfinished(userContext.getPractitioner(), model);
        actionButtonModel.setDoValidation(false);
        super.saveChanges();
    }

    @Override
    protected Serializable getViewState() {
        // The view state carries the combobox values and the follow-up view model's own extra
        // state, and setViewState reads the same pair back.
        return new ExtraViewState(conditionCauses, upcomingFollowupViewModel.getExtraViewState());
    }

    @Override
    protected void setViewState(Serializable serializable) {
        // Any Serializable other than an ExtraViewState fails this cast.
        ExtraViewState state = (ExtraViewState) serializable;
        conditionCauses = state.conditionCauses;
        upcomingFollowupViewModel.setExtraViewState(state.followupExtraViewState);
    }

    /**
     * Null entries in the reason list are skipped. The list comes from the view and is never null.
     */
    private void setDiagnosisReasonDateRecordedIfNew() {
        for (DiagnosisReasonModel diagnosisReasonModel : diagnosisReasonsListViewModel.getModelState()) {
            if (diagnosisReasonModel != null && diagnosisReasonModel.isNew()) {
                diagnosisReasonModel.setDateRecorded(new Date());
            }
        }
    }

    /**
     * Exposes the chosen causes to the view as observable items.
     */
    public ObservableItems<MultiPickerViewModel> getConditionCauseViewModels() {
        return conditionViewModels.getObservableItems();
    }

    public ButtonViewModel getAddConditionsCauseButtonViewModel() {
        return addConditionsCauseButtonViewModel;
    }

    /**
     * Opens the activities mapping view for this condition.
     */
    private ButtonViewModelCallback readActivitiesMappingCallback() {
        return () -> {
            ConditionActivitiesMappingModel activitiesMappingModel = model.getActivitiesMappingModel();
            // The condition name is set before storing, so the mapping view receives it from
            // storage.
            activitiesMappingModel.setConditionName(model.getClassification().getConditionForLocale());
            StoragePointer pointer = viewModelStorage.storeWithFragmentOverwrite(FRAGMENT_KEY_LIST_ITEM, activitiesMappingModel);
            // The parameter pairs the storage pointer with EDIT_HEALTH_CONDITION, this dialog's
            // navigation value.
            HealthConditionActivitiesMappingNeverEditableNavigationParameter parameter = new HealthConditionActivitiesMappingNeverEditableNavigationParameter(
                    pointer, NavigationNameValue.EDIT_HEALTH_CONDITION);
            navigationService.navigateTo(NavigationNameValue.CONDITION_ACTIVITIES_MAPPING, parameter);
        };
    }

    /**
     * Serializable holder for getViewState. Java serialization of it also needs the cause list and
     * its entries to be serializable.
     */
    private static final class ExtraViewState implements Serializable {
        private final List<CuraInlineValueSet> conditionCauses;
        private final Serializable followupExtraViewState;

        private ExtraViewState(List<CuraInlineValueSet> conditionCauses, Serializable followupExtraViewState) {
            this.conditionCauses = conditionCauses;
            this.followupExtraViewState = followupExtraViewState;
        }

    }

    /**
     * Turns checked pickers into value sets and skips unchecked ones. The type is chosen by
     * whether FunctionalAbilityConditionValueSet.exitsWithLocale matches the picker's display
     * text, and the code is then looked up in that value set. For example, one checked
     * functional-ability picker and one unchecked picker give a one-item list.
     */
    public static List<CuraInlineValueSet> convertConditions(ObservableArrayList<MultiPickerViewModel> modelList) {
        List<CuraInlineValueSet> result = new ArrayList<>();

        for (MultiPickerViewModel viewModel : modelList) {
            if (viewModel.getIsCheckedViewModel().getValue()) {
                String code = viewModel.getCoding().getCode();

                if (FunctionalAbilityConditionValueSet.exitsWithLocale(viewModel.getNameModel().getDisplayText())) {
                    result.add(FunctionalAbilityConditionValueSet.getFromValueSetCode(code));
                } else {
                    result.add(HealthConditionValueSet.getFromValueSetCode(code));
                }
            }
        }

        return result;
    }

    /**
     * Handles the add-cause button by offering the pool conditions that are not yet chosen in a
     * multi-selection dialog.
     */
    private class AddConditionsCauseButtonViewModelCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            // The pool is loaded on demand only when empty. Otherwise the pool from the load step
            // is reused.
            if (allConditionsViewModels.size() == 0) {
                try {
                    loadConditions();
                } catch (ServiceException e) {
                    // Ignored; the dialog opens with the conditions loaded so far
                }
            }

            // Find conditions that are not yet added
            List<Coding<Object>> allConditionCodings = new ArrayList<>();

            // Copies every pool coding, then removes each chosen cause's coding. List.remove drops
            // one equal entry per call, so a pool of A, B and C with cause B offers A and C.
            for (MultiPickerViewModel viewModel : allConditionsViewModels) {
                allConditionCodings.add(viewModel.getCoding());
            }

            for (MultiPickerViewModel viewModel : conditionViewModels) {
                allConditionCodings.remove(viewModel.getCoding());
            }

            // The dialog gets a title key and the remaining codings, and its callback receives the
            // selection. A null selection changes nothing.
            dialogService.showCodeMultiSelectionDialog("select_reason_condition_dialog_title", allConditionCodings,
                    selectedCodings -> {
                        if (selectedCodings != null) {
                            for (Coding coding : selectedCodings) {
                                // New causes are built from the coding alone, without the common
                                // enablement model that loaded pickers get.
                                MultiPickerViewModel conditionCause = new MultiPickerViewModel(coding);
                                conditionCause.getIsCheckedViewModel().setValue(true);
                                conditionViewModels.add(conditionCause);
                            }
                            conditionsListValidationModel.ensureValid();

                            // Same hide rule as in modelToViewModel. With a pool of 3 and 1 cause,
                            // picking the other 2 gives sizes 3 and 3, and the button hides.
                            if (conditionViewModels.size() == allConditionsViewModels.size()) {
                                addConditionsCauseButtonViewModel.setGone(true);
                            }
                        }
                    });
        }
    }
}
