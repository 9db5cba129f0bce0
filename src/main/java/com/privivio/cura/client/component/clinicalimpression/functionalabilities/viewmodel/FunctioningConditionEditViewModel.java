/*
 * Drives the dialog for one functioning condition evaluation of the current citizen. Each
 * navigation mode gets its model from view-model storage, or, for early identification, from the
 * service by goal id. loadFunctioningConditionData then loads the citizen's evaluated conditions,
 * the self-reliance and impact code lists and the citizen's diagnoses, and prepares or re-marks
 * the model. modelToViewModel spreads the model over child widget view models, and
 * viewModelToModel collects it back before saveModel writes it, updating the parent area group
 * when needed. The condition causes and both code lists are cached in fields and carried through
 * ExtraViewState so a restored view does not reload them.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.clinicalimpression.ConditionCauseComboboxViewModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.FunctioningConditionActivitiesMappingNeverEditableNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.FunctioningConditionNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.FunctioningConditionShowForEarlyIdentificationNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.evaluation.ImpactEvaluationViewModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.evaluation.SelfEvaluationViewModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.evaluation.SeverityEvaluationViewModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.HealthConditionEditViewModel;
import com.privivio.cura.client.component.diagnosis.DiagnosisReasonsListViewModel;
import com.privivio.cura.client.component.followup.UpcomingFollowupViewModel;
import com.privivio.cura.client.component.multipicker.MultiPickerViewModel;
import com.privivio.cura.client.component.organizations.AllOrganizationSearchViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.diagnosis.DiagnosisReasonModel;
import com.privivio.cura.client.core.domain.functionalabilities.FunctionalAbilityArea;
import com.privivio.cura.client.core.domain.functionalabilities.FunctionalGroupToValueSetMap;
import com.privivio.cura.client.core.domain.functionalabilities.FunctioningConditionAreaModel;
import com.privivio.cura.client.core.domain.functionalabilities.FunctioningConditionModel;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentation;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.ConditionService;
import com.privivio.cura.client.core.service.fhir.DiagnosisService;
import com.privivio.cura.client.core.service.fhir.FunctionalAbilityService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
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
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.client.curacore.logging.perf.CuraPerfKey;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningImpact;
import com.privivio.cura.services.api.realvaluesets.FSIIISelfRelianceLevel;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.valuesets.CuraInlineValueSet;
import com.privivio.cura.services.api.valuesets.FunctionalAbilityConditionValueSet;
import com.privivio.cura.services.api.valuesets.FunctioningConditionGroupValueSet;
import com.privivio.cura.services.api.valuesets.HealthConditionValueSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Pins are supported through PinnableUnsavedChangesModel: pinChanges stores the evaluation as
 * unfinished without validation, while saveChanges clears that marker and validates.
 */
public class FunctioningConditionEditViewModel extends SingleVersionedDialogViewModel<FunctioningConditionModel> implements PinnableUnsavedChangesModel {
    /**
     * Fixed storage key, the mapping model's class name, used with storeWithFragmentOverwrite each
     * time the activities mapping view is opened.
     */
    private static final String FRAGMENT_KEY_LIST_ITEM = ConditionActivitiesMappingModel.class.getName();

    /**
     * Cached code lists; modelToViewModel pushes them into the evaluation view models again, and
     * they are part of the saved view state.
     */
    private List<CodeDTO<FSIIIFunctioningImpact>> impactEvaluationCodes;
    private List<CodeDTO<FSIIISelfRelianceLevel>> selfEvaluationCodes;
    /**
     * The callback is a lambda that reads model only when clicked, so building it in a field
     * initializer before any model is loaded is fine.
     */
    private final ButtonViewModel readActivitiesMappingViewModel = new ButtonViewModel(readActivitiesMappingCallback());
    /**
     * Set in modelToViewModel: visible and enabled only when the model has a mapping with at least
     * one matched activity, otherwise invisible.
     */
    private final VisibilityAndEnablementViewModel readActivitiesMappingIconActionVisibleVM = new VisibilityAndEnablementViewModel();
    /**
     * Shown only in read-only mode; saveChanges hides it again.
     */
    private final VisibilityAndEnablementViewModel loadHistoryVisibility = new VisibilityAndEnablementViewModel();
    private final StringViewModel titleViewModel = new StringViewModel();
    /**
     * Every cause the user may pick, filled by loadConditions; conditionViewModels below holds the
     * causes currently selected, and the add button disappears when both lists have the same size.
     */
    private final ObservableArrayList<MultiPickerViewModel> allConditionsViewModels = new ObservableArrayList<>();
    private final ObservableArrayList<MultiPickerViewModel> conditionViewModels = new ObservableArrayList<>();
    /**
     * Its enablement is derived from the common enablement view model, so the add button follows
     * the dialog's editable state.
     */
    private final ButtonViewModel addConditionsCauseButtonViewModel = new ButtonViewModel(new AddConditionsCauseButtonViewModelCallback(),
            new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
    /**
     * Marked valid via ensureValid whenever selected causes are shown or added.
     */
    private final StringViewModel conditionsListValidationModel = new StringViewModel();
    /**
     * Evaluated functional conditions followed by evaluated health conditions; feeds the cause
     * combobox and is always replaced as a whole by setConditionCauses.
     */
    private final List<CuraInlineValueSet> conditionCauses = new ArrayList<>();
    private final UserContext userContext;
    private final FunctionalAbilityService functionalAbilityService;
    private final ConditionService conditionService;
    private final DiagnosisService diagnosisService;
    private final ResourceManager resourceManager;
    private final CitizenContext citizenContext;
    private final NavigationService navigationService;
    private final DialogService dialogService;
    private final ValueSetService valueSetService;
    private final ViewModelStorage viewModelStorage;
    private final FunctioningConditionTitleViewModel functioningConditionTitleViewModel;
    private final DiagnosisReasonsListViewModel diagnosisReasonsListViewModel;
    private final SelfEvaluationViewModel selfEvaluationViewModel;
    private final ImpactEvaluationViewModel impactEvaluationViewModel;
    private final SeverityEvaluationViewModel severityEvaluationViewModel;
    private final SeverityEvaluationViewModel targetSeverityEvaluationViewModel;
    private final TextValueWidgetViewModel noteViewModel;
    private final TextValueWidgetViewModel citizenWishGoalStringModel;
    private final TextValueWidgetViewModel causeOfConditionStringModel;
    private final UpcomingFollowupViewModel upcomingFollowupViewModel;
    private final DatePickerWidgetViewModel assessedDateViewModel;
    private final ConditionCauseComboboxViewModel conditionCauseComboboxViewModel;
    private final UnfinishedDocumentationViewModel unfinishedDocumentationViewModel;

    /**
     * Builds the child view models and links their validation into actionButtonModel. The
     * follow-up view model must exist before assessedDateViewModel, because the assessed date's
     * visibility wraps the follow-up date picker's visibility view model.
     */
    @Inject
    public FunctioningConditionEditViewModel(UserContext userContext, FunctionalAbilityService functionalAbilityService, CuraBus eventBus, OrganizationService organizationService, ConditionService conditionService, CitizenService citizenService, DiagnosisService diagnosisService, ResourceManager resourceManager, CitizenContext citizenContext, NavigationService navigationService, DialogService dialogService, ValueSetService valueSetService, ViewModelStorage viewModelStorage) {
        super(CuraPerfKey.EVALUATION_EDIT, functionalAbilityService);
        this.userContext = userContext;
        this.functionalAbilityService = functionalAbilityService;
        this.conditionService = conditionService;
        this.diagnosisService = diagnosisService;
        this.resourceManager = resourceManager;
        this.citizenContext = citizenContext;
        this.navigationService = navigationService;
        this.dialogService = dialogService;
        this.valueSetService = valueSetService;
        this.viewModelStorage = viewModelStorage;
        functioningConditionTitleViewModel = new FunctioningConditionTitleViewModel();
        diagnosisReasonsListViewModel = new DiagnosisReasonsListViewModel(dialogService, resourceManager, getCommonEnablementViewModel());
        // The diagnosis list accepts several diagnoses for one evaluation.
        diagnosisReasonsListViewModel.setAllowMultipleDiagnosisAndHandleList();
        selfEvaluationViewModel = new SelfEvaluationViewModel();
        impactEvaluationViewModel = new ImpactEvaluationViewModel();
        severityEvaluationViewModel = new SeverityEvaluationViewModel(resourceManager);
        targetSeverityEvaluationViewModel = new SeverityEvaluationViewModel(resourceManager);
        noteViewModel = new TextValueWidgetViewModel();
        citizenWishGoalStringModel = new TextValueWidgetViewModel();
        causeOfConditionStringModel = new TextValueWidgetViewModel();
        upcomingFollowupViewModel = new UpcomingFollowupViewModel(resourceManager, organizationService, citizenContext, citizenService);
        // A follow-up date in the past is reported with the "followup_date_mandatory" message,
        // through a validator whose name marks it as non-disabling.
        upcomingFollowupViewModel.getFollowupDatePickerViewModel().setViewModelValidators(new NonDisablingNotInThePastValueViewModelDateValidation(resourceManager, "followup_date_mandatory"));
        assessedDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY, new VisibilityAndEnablementViewModel(upcomingFollowupViewModel.getFollowupDatePickerViewModel().getVisibilityAndEnablementViewModel()));
        // The assessed date is mandatory and may not lie in the future.
        assessedDateViewModel.setViewModelValidators(new NotFutureValueViewModelDateValidation(resourceManager), new ValueViewModelMandatoryNotNull(resourceManager, "condition_recorded_date_mandatory"));
        // The follow-up widgets register their own checks on the action button; the line after
        // adds the remaining fields that take part when validation is on.
        upcomingFollowupViewModel.addValidationViewModels(actionButtonModel);
        actionButtonModel.addModelsToValidate(assessedDateViewModel, citizenWishGoalStringModel, severityEvaluationViewModel, targetSeverityEvaluationViewModel, diagnosisReasonsListViewModel, titleViewModel);
        conditionCauseComboboxViewModel = new ConditionCauseComboboxViewModel(resourceManager);
        unfinishedDocumentationViewModel = UnfinishedDocumentationViewModel.createEmpty();
    }

    public LabelWidgetViewModel getConditionTitleModel() {
        return functioningConditionTitleViewModel.getConditionTitleModel();
    }

    public SelfEvaluationViewModel getSelfEvaluationViewModel() {
        return selfEvaluationViewModel;
    }

    public ImpactEvaluationViewModel getImpactEvaluationViewModel() {
        return impactEvaluationViewModel;
    }

    public SeverityEvaluationViewModel getSeverityEvaluationViewModel() {
        return severityEvaluationViewModel;
    }

    public SeverityEvaluationViewModel getTargetSeverityEvaluationViewModel() {
        return targetSeverityEvaluationViewModel;
    }

    public TextValueWidgetViewModel getNoteStringModel() {
        return noteViewModel;
    }

    public TextValueWidgetViewModel getCitizenWishGoalStringModel() {
        return citizenWishGoalStringModel;
    }

    public TextValueWidgetViewModel getCauseOfConditionStringModel() {
        return causeOfConditionStringModel;
    }

    public DatePickerWidgetViewModel getGoalFollowUpDateViewModel() {
        return upcomingFollowupViewModel.getFollowupDatePickerViewModel();
    }

    public DatePickerWidgetViewModel getAssessedDateViewModel() {
        return assessedDateViewModel;
    }

    public DiagnosisReasonsListViewModel getDiagnosisReasonsListViewModel() {
        return diagnosisReasonsListViewModel;
    }

    public ButtonViewModel getReadActivitiesMappingViewModel() {
        return readActivitiesMappingViewModel;
    }

    public ConditionCauseComboboxViewModel getConditionCauseComboboxViewModel() {
        return conditionCauseComboboxViewModel;
    }

    public VisibilityAndEnablementViewModel getReadActivitiesMappingIconActionVisibleVM() {
        return readActivitiesMappingIconActionVisibleVM;
    }

    public VisibilityAndEnablementViewModel getLoadHistoryVisibility() {
        return loadHistoryVisibility;
    }

    @Override
    public StringViewModel getTitleViewModel() {
        return titleViewModel;
    }

    /**
     * Create, edit and read-only modes share one path: take the stored model from the pointer in
     * the parameter, then load its supporting data.
     */
    @Override
    protected FunctioningConditionModel loadDataForCreate(CreateNavigationParameter parameter) throws ServiceException {
        FunctioningConditionModel model = getModelFromNavigationParameter(parameter);
        return loadFunctioningConditionData(model);
    }

    @Override
    protected FunctioningConditionModel loadDataForEdit(EditNavigationParameter parameter) throws ServiceException {
        FunctioningConditionModel model = getModelFromNavigationParameter(parameter);
        return loadFunctioningConditionData(model);
    }

    @Override
    protected FunctioningConditionModel loadDataForReadOnly(ReadOnlyNavigationParameter parameter) throws ServiceException {
        FunctioningConditionModel model = getModelFromNavigationParameter(parameter);
        return loadFunctioningConditionData(model);
    }

    /**
     * An early identification parameter carries a goal id instead of a storage pointer, so the
     * model is fetched from the service by that goal; every other never-editable parameter uses
     * storage like the other modes.
     */
    @Override
    protected FunctioningConditionModel loadDataForNeverEditable(NeverEditableNavigationParameter parameter) throws ServiceException {
        if (parameter instanceof FunctioningConditionShowForEarlyIdentificationNavigationParameter) {
            IdDt goalId = ((FunctioningConditionShowForEarlyIdentificationNavigationParameter) parameter).getGoalId();
            return loadFunctioningConditionData(functionalAbilityService.getFunctioningConditionModelByGoal(goalId));
        }
        FunctioningConditionModel model = getModelFromNavigationParameter(parameter);
        return loadFunctioningConditionData(model);
    }

    /**
     * Follow-up visibility depends on the mode and the stored follow-up date, so it is refreshed
     * after the base enablement; skipped while no model is loaded yet.
     */
    @Override
    protected void setEnablementFromMode() {
        super.setEnablementFromMode();
        if (model != null) {
            upcomingFollowupViewModel.updateVisibility(mode, false, model.getFollowupDate());
        }
    }

    /**
     * The cast requires every parameter arriving here to be a
     * FunctioningConditionNavigationParameter; any other type throws ClassCastException.
     */
    private FunctioningConditionModel getModelFromNavigationParameter(NavigationParameter parameter) {
        FunctioningConditionNavigationParameter functioningConditionParameter = (FunctioningConditionNavigationParameter) parameter;
        return (FunctioningConditionModel) viewModelStorage.retrieve(functioningConditionParameter.getStoragePointer());
    }

    /**
     * Conditions and code lists load first so they are cached before the model is shown. A model
     * without a condition is prepared for a first evaluation; an existing one flagged not relevant
     * is marked relevant again, since opening it means evaluating it. The same model instance is
     * returned after the citizen's diagnoses are handed to the diagnosis list.
     */
    private FunctioningConditionModel loadFunctioningConditionData(FunctioningConditionModel model) throws ServiceException {
        loadConditions();
        loadSelfEvaluationCodes();
        loadImpactEvaluationCodes();
        if (!model.isConditionNotNull()) {
            model.prepareForEvaluation(citizenContext.getCurrentCitizen());
        } else if (model.isNotRelevant()) {
            model.markAsRelevant(citizenContext.getCurrentCitizen());
        }

        this.diagnosisReasonsListViewModel.setDiagnosisReasonModels(diagnosisService.getCitizenDiagnoses(citizenContext.getCurrentCitizenReference(), true));
        return model;
    }

    /**
     * Example: 3 evaluated functional conditions and 2 health conditions, one with code "I12.5",
     * give conditionCauses 5 entries but add only 4 pickers to allConditionsViewModels; that code
     * is left out of the pickable list only.
     */
    private void loadConditions() throws ServiceException {
        Collection<FunctionalAbilityConditionValueSet> evaluatedFunctionalCondition = conditionService.getEvaluatedFunctionalCondition(citizenContext.getCurrentCitizen());
        Collection<HealthConditionValueSet> evaluatedHealthCondition = conditionService.getEvaluatedHealthCondition(citizenContext.getCurrentCitizen());
        List<CuraInlineValueSet> newConditionCauses = new ArrayList<>(evaluatedFunctionalCondition);
        newConditionCauses.addAll(evaluatedHealthCondition);
        setConditionCauses(newConditionCauses);
        for (FunctionalAbilityConditionValueSet functionalAbilityConditionValueSet : evaluatedFunctionalCondition) {
            allConditionsViewModels.add(new MultiPickerViewModel(functionalAbilityConditionValueSet, getCommonEnablementViewModel()));
        }

        for (HealthConditionValueSet healthConditionValueSet : evaluatedHealthCondition) {
            // The comparison is on the code string; a health condition with a null code would
            // throw here.
            if (!healthConditionValueSet.getCode().equals("I12.5")) {
                allConditionsViewModels.add(new MultiPickerViewModel(healthConditionValueSet, getCommonEnablementViewModel()));
            }
        }
    }

    /**
     * Value set codings are mapped to typed CodeDTOs, given to the self evaluation view model and
     * cached for modelToViewModel and the view state.
     */
    private void loadSelfEvaluationCodes() throws ServiceException {
        List<CodeDTO<FSIIISelfRelianceLevel>> newSelfEvaluationCodes = CodeDTO.mapDTOs(valueSetService.getValueSetByDefinition(FSIIISelfRelianceLevel.class).getCodings());
        selfEvaluationViewModel.setSelfEvaluationCodes(newSelfEvaluationCodes);
        this.selfEvaluationCodes = newSelfEvaluationCodes;
    }

    /**
     * Same steps as the self evaluation codes, for the impact value set.
     */
    private void loadImpactEvaluationCodes() throws ServiceException {
        List<CodeDTO<FSIIIFunctioningImpact>> newImpactEvaluationCodes = CodeDTO.mapDTOs(valueSetService.getValueSetByDefinition(FSIIIFunctioningImpact.class).getCodings());
        impactEvaluationViewModel.setImpactEvaluationCodes(newImpactEvaluationCodes);
        this.impactEvaluationCodes = newImpactEvaluationCodes;
    }

    /**
     * A null list is treated as empty, so after this call conditionCauses holds exactly the given
     * entries and never the previous ones.
     */
    private void setConditionCauses(List<CuraInlineValueSet> newConditionCauses) {
        conditionCauses.clear();
        if (newConditionCauses == null) {
            newConditionCauses = new ArrayList<>();
        }
        conditionCauses.addAll(newConditionCauses);
    }

    /**
     * A closed condition can only be viewed here, so the edit/save control is removed entirely
     * rather than disabled.
     */
    @Override
    protected void initializeForNeverEditable(FunctioningConditionModel model) {
        super.initializeForNeverEditable(model);
        if (getModel().isClosed()) {
            getEditSaveVisibility().setGone();
        }
    }

    /**
     * The dialog title is the localized text of the model's condition classification.
     */
    private void setTitle(FunctioningConditionModel model) {
        titleViewModel.setValue(model.getConditionClassification().getConditionForLocale());
    }

    /**
     * Maps the condition classification to its functional ability area and that area's group value
     * set, then looks for the citizen's existing group resource. When one exists the area model
     * wraps it; otherwise a new area model is built from the classification alone, with no stored
     * resource behind it.
     */
    private FunctioningConditionAreaModel getAreaModel() throws ServiceException {
        FunctionalAbilityArea classification = FunctionalAbilityArea.getAreaForCondition(model.getConditionClassification());
        CuraCitizen currentCitizen = citizenContext.getCurrentCitizen();
        FunctioningConditionGroupValueSet groupValueSetFromClassifiation = FunctionalGroupToValueSetMap.getGroupValueSetFromClassifiation(classification);
        CuraFunctioningConditionGroup parentResource = functionalAbilityService.getFunctioningConditionGroup(currentCitizen, groupValueSetFromClassifiation);
        if (parentResource != null) {
            return new FunctioningConditionAreaModel(parentResource);
        }
        return new FunctioningConditionAreaModel(classification);
    }

    @Override
    public FhirWrapper getTimestampFhirWrapper(FunctioningConditionModel model) {
        // The functioning condition resource is the one whose timestamp the versioned dialog
        // checks.
        return model.getFunctioningCondition();
    }

    @Override
    protected void modelToViewModel(FunctioningConditionModel model) {
        setTitle(model);
        // The combobox gets the causes cached by loadConditions or restored from view state, so
        // these must be set before this method runs.
        conditionCauseComboboxViewModel.setComboboxValues(conditionCauses);
        // Each stored cause is rebuilt from its code: functional ability causes through their
        // value set, every other cause type as a health condition, and each one shown checked.
        if (model.getConditionCauses() != null && model.getConditionCauses().size() > 0) {
            for (CuraInlineValueSet causes : model.getConditionCauses()) {
                String code = causes.getCode();
                MultiPickerViewModel newViewModel;
                if (causes instanceof FunctionalAbilityConditionValueSet) {
                    FunctionalAbilityConditionValueSet functionalAbilityConditionValueSet = FunctionalAbilityConditionValueSet.getFromValueSetCode(code);
                    newViewModel = new MultiPickerViewModel(functionalAbilityConditionValueSet, getCommonEnablementViewModel());
                } else {
                    HealthConditionValueSet healthConditionValueSet = HealthConditionValueSet.getFromValueSetCode(code);
                    newViewModel = new MultiPickerViewModel(healthConditionValueSet, getCommonEnablementViewModel());
                }

                newViewModel.getIsCheckedViewModel().setValue(true);
                conditionViewModels.add(newViewModel);
            }
            // Marked valid only when the model already had at least one cause; with none the
            // validation model is left untouched.
            conditionsListValidationModel.ensureValid();
        }

        // With nothing left to pick, for example 2 selected out of 2 available, the add button is
        // hidden.
        if (conditionViewModels.size() == allConditionsViewModels.size()) {
            addConditionsCauseButtonViewModel.setGone(true);
        }
        this.functioningConditionTitleViewModel.setConditionTitle(model);
        // The cached code lists are pushed again before the states are set, so a state can be
        // matched against the same list a restored view state supplied.
        this.selfEvaluationViewModel.setSelfEvaluationCodes(selfEvaluationCodes);
        this.impactEvaluationViewModel.setImpactEvaluationCodes(impactEvaluationCodes);
        this.selfEvaluationViewModel.setState(model.getSelfAssessment());
        this.impactEvaluationViewModel.setState(model.getImpact());
        this.severityEvaluationViewModel.setState(model.getSeverity());
        this.noteViewModel.setValue(model.getNotes());
        // A model without a recorded assessment date shows today, which also satisfies the
        // mandatory validator.
        this.assessedDateViewModel.setValue(model.getAssessedRecorded() == null ? new Date() : model.getAssessedRecorded());
        this.causeOfConditionStringModel.setValue(model.getCauseOfCondition());
        // A null reason list is shown as an empty selection.
        this.diagnosisReasonsListViewModel.setSelectedDiagnosisReasons(model.getDiagnosisReasons() != null ? model.getDiagnosisReasons() : Collections.emptyList());
        this.citizenWishGoalStringModel.setValue(model.getCitizenWish());
        this.targetSeverityEvaluationViewModel.setState(model.getTargetSeverity());
        upcomingFollowupViewModel.initialize(model.getFollowupDate(), model.getFollowUpOrganization());
        ConditionActivitiesMappingModel activitiesMappingModel = model.getActivitiesMappingModel();
        // A null mapping and a mapping with no matched activities both hide the icon.
        readActivitiesMappingIconActionVisibleVM.setValue(activitiesMappingModel != null && !activitiesMappingModel.getMatchedActivities().isEmpty() ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.INVISIBLE);
        loadHistoryVisibility.setValue(isReadOnly() ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.GONE);
        // For a condition with neither follow-up organization nor follow-up date, the login
        // organization is filled in as the default.
        if (model.getFollowUpOrganizationResource() == null && model.getFollowupDate() == null) {
            upcomingFollowupViewModel.setFollowupOrganization(userContext.getLoginOrganization());
        }
        // Uses the field this.model rather than the parameter; visibility depends on the mode and
        // that stored follow-up date.
        upcomingFollowupViewModel.updateVisibility(mode, false, this.model.getFollowupDate());
        // Shows the unfinished documentation banner from the model's pinned state.
        unfinishedDocumentationViewModel.setupUnfinished(model.pinned, resourceManager);
    }

    @Override
    protected FunctioningConditionModel viewModelToModel(FunctioningConditionModel model) {
        model.setSelfAssessment(selfEvaluationViewModel.getState());
        model.setImpact(impactEvaluationViewModel.getState());
        model.setSeverity(severityEvaluationViewModel.getState());
        model.setNotes(noteViewModel.getValue());
        model.markAsRelevant(citizenContext.getCurrentCitizen());
        model.setCitizenWish(citizenWishGoalStringModel.getValue());
        model.setFollowupDate(upcomingFollowupViewModel.viewModelToModelFollowUpDate());
        model.setRecorded(assessedDateViewModel.getValue());
        model.setTargetSeverity(targetSeverityEvaluationViewModel.getState());
        model.setCauseOfCondition(causeOfConditionStringModel.getValue());
        model.setDiagnosisReasons(diagnosisReasonsListViewModel.getModelState());
        model.setFollowupOrganization(upcomingFollowupViewModel.viewModelToModelFollowUpOrganization());
        model.setConditionCauses(HealthConditionEditViewModel.convertConditions(conditionViewModels));
        if (model.getOnsetDateTime() == null) {
            model.setOnsetDateTime(new Date());
        }
        return model;
    }

    @Override
    protected void saveModel(FunctioningConditionModel model) throws ServiceException {
        FunctioningConditionAreaModel areaModel = getAreaModel();
        if (!model.isNotRelevant() && areaModel.isNotRelevant()) {
            areaModel.markAsRelevant(citizenContext.getCurrentCitizen());
            functionalAbilityService.saveEvaluationAndUpdateParent(model, areaModel.getResource());
        } else {
            functionalAbilityService.saveEvaluation(model);
        }
    }

    @Override
    protected boolean hasUnsavedChanges(FunctioningConditionModel model) {
        return UnsavedChangesFinder.hasModelChanged(model.getNotes(), noteViewModel)
                || UnsavedChangesFinder.hasModelChanged(model.getCitizenWish(), citizenWishGoalStringModel)
                || UnsavedChangesFinder.hasModelChanged(model.getCauseOfCondition(), causeOfConditionStringModel)
                || diagnosisReasonsListViewModel.hasUnsavedChanges(model.getDiagnosisReasons())
                || upcomingFollowupViewModel.hasUnsavedChanges(model.getFollowUpOrganization(), model.getFollowupDate())
                || hasEvaluationChanged(model.getSelfAssessment(), selfEvaluationViewModel.getState())
                || UnsavedChangesFinder.hasModelChanged(model.getAssessedRecorded(), assessedDateViewModel)
                || hasEvaluationChanged(model.getImpact(), impactEvaluationViewModel.getState())
                || UnsavedChangesFinder.hasValueChanged(model.getSeverity(), severityEvaluationViewModel.getState())
                || UnsavedChangesFinder.hasValueChanged(model.getTargetSeverity(), targetSeverityEvaluationViewModel.getState())
                || !Objects.equals(model.getConditionCauses(), HealthConditionEditViewModel.convertConditions(conditionViewModels));
    }

    @Override
    public void saveChanges() {
        if (!isReadOnly()) {
            UnfinishedDocumentation.clearUnfinished(model);
            actionButtonModel.setDoValidation(true);
            setDiagnosisReasonDateRecordedIfNew();
        }
        loadHistoryVisibility.setGone();
        super.saveChanges();
    }

    @Override
    public void pinChanges() {
        UnfinishedDocumentation.markAsUnfinished(userContext.getPractitioner(), model);
        actionButtonModel.setDoValidation(false);
        super.saveChanges();
    }

    public AllOrganizationSearchViewModel getFollowupOrgViewModel() {
        return upcomingFollowupViewModel.getFollowUpInfixSearchViewModel();
    }

    @Override
    protected Serializable getViewState() {
        // Bundles the cached lists and the follow-up view model's own state so setViewState can
        // restore them without service calls.
        return new ExtraViewState(conditionCauses, upcomingFollowupViewModel.getExtraViewState(), selfEvaluationCodes, impactEvaluationCodes);
    }

    @Override
    protected void setViewState(Serializable viewState) {
        // The cast requires the object to be an ExtraViewState produced by getViewState.
        final ExtraViewState extraViewState = (ExtraViewState) viewState;
        setConditionCauses(extraViewState.conditionCauses);
        upcomingFollowupViewModel.setExtraViewState(extraViewState.followupExtraViewState);
        selfEvaluationCodes = extraViewState.selfEvaluationCodes;
        impactEvaluationCodes = extraViewState.impactEvaluationCodes;
    }

    /**
     * Each diagnosis reason that reports itself as new gets the current date as its recorded date;
     * a null list or null entries are skipped.
     */
    private void setDiagnosisReasonDateRecordedIfNew() {
        List<DiagnosisReasonModel> diagnosisReasonModelStates = diagnosisReasonsListViewModel.getModelState();
        if (diagnosisReasonModelStates == null) {
            return;
        }
        for (DiagnosisReasonModel diagnosisReasonModelState : diagnosisReasonModelStates) {
            if (diagnosisReasonModelState != null && diagnosisReasonModelState.isNew()) {
                diagnosisReasonModelState.setDateRecorded(new Date());
            }
        }
    }

    public UnfinishedDocumentationViewModel getUnfinishedDocumentationViewModel() {
        return unfinishedDocumentationViewModel;
    }

    public ObservableItems<MultiPickerViewModel> getConditionCauseViewModels() {
        return conditionViewModels.getObservableItems();
    }

    public ButtonViewModel getAddConditionsCauseButtonViewModel() {
        return addConditionsCauseButtonViewModel;
    }

    /**
     * Both sides are first reduced to null when they are null or have a blank code. Example: a
     * stored state with code "" and a view state of null both become null. When
     * hasNullValueChanged gives no answer (a null result), the wrapped values decide.
     */
    private boolean hasEvaluationChanged(CodeDTO state, CodeDTO viewState) {
        CodeDTO stripedState = stripToNullIfCodeDTOIsEmpty(state);
        CodeDTO stripedViewState = stripToNullIfCodeDTOIsEmpty(viewState);
        Boolean changed = UnsavedChangesFinder.hasNullValueChanged(stripedState, stripedViewState);
        return changed == null ? UnsavedChangesFinder.hasValueChanged(stripedState.value, stripedViewState.value) : changed;
    }

    /**
     * On click, the mapping model gets the localized condition name, is stored under the fixed
     * fragment key, and the mapping view is opened with a never-editable parameter naming
     * EDIT_FUNCTIONING_CONDITION. The icon is only visible when a mapping with matched activities
     * exists.
     */
    private ButtonViewModelCallback readActivitiesMappingCallback() {
        return () -> {
            ConditionActivitiesMappingModel activitiesMappingModel =
                    model.getActivitiesMappingModel();
            activitiesMappingModel.setConditionName(model.getConditionClassification().getConditionForLocale());
            StoragePointer pointer = viewModelStorage
                    .storeWithFragmentOverwrite(FRAGMENT_KEY_LIST_ITEM, activitiesMappingModel);
            FunctioningConditionActivitiesMappingNeverEditableNavigationParameter parameter =
                    new FunctioningConditionActivitiesMappingNeverEditableNavigationParameter(pointer, NavigationNameValue.EDIT_FUNCTIONING_CONDITION);
            navigationService.navigateTo(NavigationNameValue.CONDITION_ACTIVITIES_MAPPING, parameter);
        };
    }

    /**
     * Treats a null state and a state whose code is null, empty or whitespace the same, returning
     * null for both.
     */
    private static CodeDTO stripToNullIfCodeDTOIsEmpty(CodeDTO state) {
        if (state == null || StringUtils.isBlank(state.code)) {
            return null;
        }
        return state;
    }

    /**
     * Offers every pickable cause not yet selected and not equal to the condition being evaluated,
     * and adds the chosen ones as checked pickers. Example: 5 pickable, 2 selected and 1 matching
     * the current classification code leaves 2 to offer.
     */
    private class AddConditionsCauseButtonViewModelCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            // When the list is still empty it is loaded on first click; on a ServiceException it
            // keeps whatever it held.
            if (allConditionsViewModels.size() == 0) {
                try {
                    loadConditions();
                } catch (ServiceException e) {
                }
            }
            List<Coding<Object>> allConditionsList = new ArrayList<>();
            for (MultiPickerViewModel viewModel : allConditionsViewModels) {
                allConditionsList.add(viewModel.getCoding());
            }
            for (MultiPickerViewModel viewModel : conditionViewModels) {
                // remove deletes only the first equal coding, matching Coding equality, so a
                // selected cause drops out of the offer once.
                allConditionsList.remove(viewModel.getCoding());
            }
            // Filter out current classification
            allConditionsList.removeIf((coding) -> model.getConditionClassification().getCode().equals(coding.getCode()));
            // A null result from the dialog adds nothing; otherwise each chosen coding becomes a
            // checked picker, and the button hides when the selection count reaches the pickable
            // count.
            dialogService.showCodeMultiSelectionDialog("select_reason_condition_dialog_title", allConditionsList, codes -> {
                if (codes != null) {
                    for (Coding coding : codes) {
                        MultiPickerViewModel multiPickerViewModel = new MultiPickerViewModel(coding);
                        multiPickerViewModel.getIsCheckedViewModel().setValue(true);
                        conditionViewModels.add(multiPickerViewModel);
                    }
                    conditionsListValidationModel.ensureValid();
                    if (conditionViewModels.size() == allConditionsViewModels.size()) {
                        addConditionsCauseButtonViewModel.setGone(true);
                    }
                }
            });
        }
    }

    /**
     * Serializable holder for the state getViewState returns; it keeps the list references it is
     * given.
     */
    private static final class ExtraViewState implements Serializable {
        private final List<CuraInlineValueSet> conditionCauses;
        private final Serializable followupExtraViewState;
        private final List<CodeDTO<FSIIISelfRelianceLevel>> selfEvaluationCodes;
        private final List<CodeDTO<FSIIIFunctioningImpact>> impactEvaluationCodes;

        private ExtraViewState(List<CuraInlineValueSet> conditionCauses, Serializable followupExtraViewState, List<CodeDTO<FSIIISelfRelianceLevel>> selfEvaluationCodes, List<CodeDTO<FSIIIFunctioningImpact>> impactEvaluationCodes) {
            this.conditionCauses = conditionCauses;
            this.followupExtraViewState = followupExtraViewState;
            this.selfEvaluationCodes = selfEvaluationCodes;
            this.impactEvaluationCodes = impactEvaluationCodes;
        }
    }
}
