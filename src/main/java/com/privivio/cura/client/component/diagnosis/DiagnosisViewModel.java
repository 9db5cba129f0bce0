/*
 * Runs the dialog for creating, viewing, editing or merging a citizen's diagnosis condition. It
 * loads a DiagnosisConditionModel for the dialog mode, binds its code, responsible and recorded
 * date to three widget view models, and writes them back before saving. The constructor wires the
 * validators, and the action button validates all three widgets. When an existing diagnosis is
 * saved, functioning conditions, health conditions and requests whose diagnosis reasons still name
 * the previous responsible get their source rewritten and are saved with it. That previous
 * responsible is held in oldDiagnosisResponsible, which modelToViewModel captures; saveModel
 * depends on it, so modelToViewModel has to run before saving.
 */
package com.privivio.cura.client.component.diagnosis;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.diagnosis.DiagnosisConditionModel;
import com.privivio.cura.client.core.domain.functionalabilities.FunctioningConditionModel;
import com.privivio.cura.client.core.domain.healthconditions.HealthConditionModel;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.MergeNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.DiagnosisService;
import com.privivio.cura.client.core.service.fhir.FunctionalAbilityService;
import com.privivio.cura.client.core.service.fhir.HealthConditionService;
import com.privivio.cura.client.core.service.fhir.RequestService;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.MutuallyExclusiveChangeListener;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.NotFutureValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryString;
import com.privivio.cura.client.core.util.viewmodel.merge.FHIRModelName;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraDiagnosisCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDiagnosisReason;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class DiagnosisViewModel extends DialogViewModel2<DiagnosisConditionModel> {

    private final DiagnosisService diagnosisService;

    private final CitizenContext citizenContext;

    /**
     * Holds the diagnosis text and the chosen search option (free text, ICD10 or ICPC2); the
     * annotation names the FHIR field "code" it corresponds to.
     */
    @FHIRModelName("code")
    private final DiagnosisSearchViewModel diagnosisSearchViewModel;

    @FHIRModelName("source")
    private final TextValueWidgetViewModel responsibleViewModel;

    /**
     * Date picker limited to the date part through DateUtil.DATE_ONLY; its value becomes the
     * model's recorded date.
     */
    private final DatePickerWidgetViewModel startDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY);

    private final FunctionalAbilityService functionalAbilityService;

    private final HealthConditionService healthConditionService;

    private final RequestService requestService;

    /**
     * Responsible as it was when the model was bound, before any edit; isUpdatedReason matches
     * linked reasons against it, and isModelPreparedToUpdate only rewrites a reason when the new
     * source differs from it.
     */
    private String oldDiagnosisResponsible;

    @Inject
    public DiagnosisViewModel(DiagnosisService diagnosisService, DiagnosisSearchViewModel diagnosisSearchViewModel, ResourceManager resourceManager, CitizenContext citizenContext,
                                FunctionalAbilityService functionalAbilityService, HealthConditionService healthConditionService, RequestService requestService) {
        this.diagnosisService = diagnosisService;
        this.diagnosisSearchViewModel = diagnosisSearchViewModel;
        this.citizenContext = citizenContext;
        this.functionalAbilityService = functionalAbilityService;
        this.healthConditionService = healthConditionService;
        this.requestService = requestService;
        // The diagnosis text must be non-empty and must also pass two validators that read the
        // search view model, so their result depends on the selected option.
        this.diagnosisSearchViewModel.getDiagnosisViewModel().setViewModelValidators(
                new ValueViewModelMandatoryString(resourceManager, "diagnosis_no_name"),
                new DiagnosisDiagnosisViewModelValidator(resourceManager, diagnosisSearchViewModel),
                new DiagnosisRadioButtonViewModelValidator(resourceManager, diagnosisSearchViewModel));
        this.responsibleViewModel = new TextValueWidgetViewModel(new VisibilityAndEnablementViewModel());
        // Responsible is mandatory and has a validator that also consults the search view model.
        this.responsibleViewModel.setViewModelValidators(
                new ValueViewModelMandatoryString(resourceManager, "diagnosis_no_responsible_person"),
                new DiagnosisResponsibleViewModelValidator(resourceManager, diagnosisSearchViewModel));
        // Changing the search option can change whether the responsible is valid, so the
        // responsible is re-validated on every selection change.
        this.diagnosisSearchViewModel.getSearchOptionGroupViewModel().addMutuallyExclusiveChangeListener(new MutuallyExclusiveChangeListener() {
            @Override
            public void selectionChanged() {
                responsibleViewModel.ensureValid();
            }
        });
        // Defaults the start date to the current date, aligned by DateUtil; on create nothing
        // overwrites this default.
        this.startDateViewModel.getDateViewModel().setInitialValue(DateUtil.createAlignedDate(new Date()));
        this.startDateViewModel.setViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager, "medication_order_mandatory_startdate"));
        // Start date must be present and not in the future; this call sets the validators the
        // widget ends up with.
        this.startDateViewModel.setViewModelValidators(new NotFutureValueViewModelDateValidation(resourceManager), new ValueViewModelMandatoryNotNull(resourceManager, "medication_order_mandatory_startdate"));
        // The start date follows the dialog's common visibility and enablement instead of having
        // its own.
        this.startDateViewModel.setDependentVisibilityAndEnablementViewModel(getCommonEnablementViewModel());
        // Saving is gated on these three widgets validating.
        actionButtonModel.addModelsToValidate(this.diagnosisSearchViewModel.getDiagnosisViewModel(), this.responsibleViewModel, this.startDateViewModel);
    }

    public DiagnosisSearchViewModel getDiagnosisSearchViewModel() {
        return diagnosisSearchViewModel;
    }

    public DatePickerWidgetViewModel getStartViewModel() {
        return startDateViewModel;
    }

    public TextValueWidgetViewModel getResponsibleViewModel() {
        return responsibleViewModel;
    }

    @Override
    public DiagnosisConditionModel loadDataForCreate(CreateNavigationParameter parameter) throws ServiceException {
        // A new, empty diagnosis tied to the citizen currently in context; nothing is read from
        // the service.
        return DiagnosisConditionModel.createDiagnosisCondition(citizenContext.getCurrentCitizenReference());
    }

    @Override
    protected void initializeForCreate(DiagnosisConditionModel diagnosisConditionModel) {
        modelToViewModel(diagnosisConditionModel);
    }

    @Override
    protected DiagnosisConditionModel loadDataForReadOnly(ReadOnlyNavigationParameter parameter) throws ServiceException {
        return diagnosisService.getDiagnosisCondition(parameter.getId());
    }

    @Override
    protected DiagnosisConditionModel loadDataForEdit(EditNavigationParameter parameter) throws ServiceException {
        // Edit mode gets the model from the navigation parameter instead of reloading it, so the
        // parameter has to be an EditDiagnosisNavigationParameter or the cast fails.
        DiagnosisConditionModel diagnosisConditionModel = ((EditDiagnosisNavigationParameter) parameter).getDiagnosisConditionModel();

        // When editing, the diagnosis and its search options are shown but disabled; this runs in
        // the background, so only missing models are created here, and modelToViewModel disables
        // the bound ones on the main thread.
        if (diagnosisSearchViewModel.getDiagnosisViewModel().getVisibilityAndEnablementViewModel() == null) {
            diagnosisSearchViewModel.getDiagnosisViewModel().setVisibilityAndEnablementViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_DISABLED));
        }
        if (diagnosisSearchViewModel.getSearchOptionFreeTextViewModel().getVisibilityAndEnablementViewModel() == null) {
            diagnosisSearchViewModel.getSearchOptionFreeTextViewModel().setVisibilityAndEnablementViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_DISABLED));
        }
        if (diagnosisSearchViewModel.getSearchOptionICD10ViewModel().getVisibilityAndEnablementViewModel() == null) {
            diagnosisSearchViewModel.getSearchOptionICD10ViewModel().setVisibilityAndEnablementViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_DISABLED));
        }
        if (diagnosisSearchViewModel.getSearchOptionICPC2ViewModel().getVisibilityAndEnablementViewModel() == null) {
            diagnosisSearchViewModel.getSearchOptionICPC2ViewModel().setVisibilityAndEnablementViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_DISABLED));
        }
        return diagnosisConditionModel;
    }

    @Override
    protected DiagnosisConditionModel loadDataForMerge(MergeNavigationParameter parameter) throws ServiceException {
        // Merge loads the combined model for the unsynchronized record identified by the
        // parameter.
        return diagnosisService.getMergedCuraModel(parameter.getUnsynchronizedDataId());
    }

    @Override
    public FhirWrapper getTimestampFhirWrapper(DiagnosisConditionModel model) {
        return model.getResourceWrapper();
    }

    @Override
    protected void modelToViewModel(DiagnosisConditionModel model) {
        // Keeps the bound model and remembers its responsible before the user can change it, so
        // that saveModel can later find reasons that still carry the old value.
        this.model = model;
        this.oldDiagnosisResponsible = model.getResponsible();
        // In edit mode the diagnosis and its search options become visible but disabled; this
        // depends on loadDataForEdit having created any missing visibility models first.
        if (getMode() == DialogMode.EDIT) {
            diagnosisSearchViewModel.getDiagnosisViewModel().getVisibilityAndEnablementViewModel().setVisibleAndDisabled();
            diagnosisSearchViewModel.getSearchOptionFreeTextViewModel().getVisibilityAndEnablementViewModel().setVisibleAndDisabled();
            diagnosisSearchViewModel.getSearchOptionICD10ViewModel().getVisibilityAndEnablementViewModel().setVisibleAndDisabled();
            diagnosisSearchViewModel.getSearchOptionICPC2ViewModel().getVisibilityAndEnablementViewModel().setVisibleAndDisabled();
        }
        // Only an existing resource opened for editing has its values copied into the widgets; on
        // create the widgets keep their defaults.
        if (model.getResourceWrapper() != null && getMode() == DialogMode.EDIT) {
            // The option is chosen from the system of the single coding: a system containing the
            // ICD10 type name selects ICD10, one containing the ICPC2 name selects ICPC2, and an
            // empty coding list or any other system selects free text.
            if (!model.getCode().getCoding().isEmpty() && Iterables.getOnlyElement(model.getCode().getCoding()).getSystem().contains(DiagnosisSearchViewModel.DiagnosisType.ICD10.getName())) {
                diagnosisSearchViewModel.getSearchOptionICD10ViewModel().setValue(true);
            }
            else if (!model.getCode().getCoding().isEmpty() && Iterables.getOnlyElement(model.getCode().getCoding()).getSystem().contains(DiagnosisSearchViewModel.DiagnosisType.ICPC2.getName())) {
                diagnosisSearchViewModel.getSearchOptionICPC2ViewModel().setValue(true);
            }
            else {
                diagnosisSearchViewModel.getSearchOptionFreeTextViewModel().setValue(true);
            }
            // Setting these as initial values also gives hasUnsavedChanges the loaded state to
            // compare against.
            diagnosisSearchViewModel.setInitialValue(model.getCode());
            responsibleViewModel.setInitialValue(model.getResponsible());
            startDateViewModel.setInitialValue(model.getDateRecorded());
        }
        // In every mode, a code text that is present is shown and validated at once, so errors
        // appear without user input.
        if (model.getCode().getText() != null) {
            diagnosisSearchViewModel.getDiagnosisViewModel().setValue(model.getCode().getText());
            diagnosisSearchViewModel.getDiagnosisViewModel().ensureValid();
        }
    }

    @Override
    protected DiagnosisConditionModel viewModelToModel(DiagnosisConditionModel model) {
        // A model without a wrapper or without a server id is treated as new and rebuilt from the
        // view models; the start date is set on the model on both paths.
        if (model.getResourceWrapper() == null || model.getId().getIdPart() == null) {
            model = diagnosisService.newDiagnosisCondition(
                    citizenContext.getCurrentCitizenReference(),
                    diagnosisSearchViewModel.getDiagnosis(),
                    responsibleViewModel.getValue());
            model.setDateRecorded(startDateViewModel.getDate());
        } else {
            model.setCode(diagnosisSearchViewModel.getDiagnosis());
            model.setResponsible(responsibleViewModel.getValue());
            model.setDateRecorded(startDateViewModel.getDate());
        }
        return model;
    }

    @Override
    protected void saveModel(DiagnosisConditionModel model) throws ServiceException {
        // These lists stay empty for a new diagnosis, so it is saved with no linked resources.
        List<FunctioningConditionModel> functioningConditionsUpdated = new ArrayList<>();
        List<HealthConditionModel> healthConditionsUpdated = new ArrayList<>();
        List<CuraRequest> requestsUpdated = new ArrayList<>();
        // The condition behind the model's reference; its code text, source and clinical status
        // decide which linked reasons match.
        CuraDiagnosisCondition curaDiagnosisCondition = (CuraDiagnosisCondition) model.getReference().getResource();
        // Linked resources are only searched for a diagnosis that already exists on the server.
        if (model.getResourceWrapper() != null && model.getId().getIdPart() != null) {
            functioningConditionsUpdated.addAll(getFunctioningConditionsToUpdate(citizenContext.getCurrentCitizenReference(), curaDiagnosisCondition));
            healthConditionsUpdated.addAll(getHealthConditionsToUpdate(citizenContext.getCurrentCitizenReference(),  curaDiagnosisCondition));
            requestsUpdated.addAll(getRequestsToUpdate(citizenContext.getCurrentCitizenReference(),  curaDiagnosisCondition));
        }
        // The diagnosis and every linked resource whose reason source was rewritten go to the
        // service in a single call.
        diagnosisService.saveDiagnosisWithUpdatedResources(model,
                functioningConditionsUpdated,
                healthConditionsUpdated,
                requestsUpdated);
    }

    @Override
    protected boolean hasUnsavedChanges(DiagnosisConditionModel model) {
        // True when any of code, responsible or recorded date differs from the widgets; checks
        // stop at the first difference.
        return UnsavedChangesFinder.hasModelChanged(model.getCode(), diagnosisSearchViewModel.getDiagnosis())
                || UnsavedChangesFinder.hasModelChanged(model.getResponsible(), responsibleViewModel)
                || UnsavedChangesFinder.hasModelChanged(model.getDateRecorded(), startDateViewModel);
    }

    /**
     * Loads all of the citizen's functioning conditions and keeps those whose diagnosis reasons
     * were just repointed to the new responsible. When the diagnosis counts as duplicated, none
     * are returned.
     */
    private List<FunctioningConditionModel> getFunctioningConditionsToUpdate(Reference<CuraCitizen> curaCitizenReference, CuraDiagnosisCondition curaDiagnosisCondition) throws ServiceException {
        List<FunctioningConditionModel> functioningConditionsUpdated = new ArrayList<>();
        List<FunctioningConditionModel> functioningConditions = functionalAbilityService.getFunctionalConditionsAndGoalsForCitizenOverview(curaCitizenReference);
        if (!isDuplicatedDiagnosis(curaCitizenReference.getId().getIdPart(), curaDiagnosisCondition)) {
            // isModelPreparedToUpdate edits the matching reason in place, so the entries kept here
            // already carry the new source.
            functioningConditionsUpdated.addAll(functioningConditions.stream()
                    .map(fc -> isModelPreparedToUpdate(fc.getFunctioningCondition().getDiagnoses(), curaDiagnosisCondition) ? fc : null)
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList()));
        }
        return functioningConditionsUpdated;
    }

    /**
     * Same selection as for functioning conditions, applied to the citizen's health conditions and
     * their reasons.
     */
    private List<HealthConditionModel> getHealthConditionsToUpdate(Reference<CuraCitizen> curaCitizenReference, CuraDiagnosisCondition curaDiagnosisCondition) throws ServiceException {
        List<HealthConditionModel> healthConditionsUpdated = new ArrayList<>();
        List<HealthConditionModel> healthConditions = healthConditionService.getHealthConditionsAndGoalsForCitizenOverview(curaCitizenReference);
        if (!isDuplicatedDiagnosis(curaCitizenReference.getId().getIdPart(), curaDiagnosisCondition)) {
            healthConditionsUpdated.addAll(healthConditions.stream()
                    .map(hc -> isModelPreparedToUpdate(hc.getCuraHealthCondition().getDiagnoses(), curaDiagnosisCondition) ? hc : null)
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList()));
        }
        return healthConditionsUpdated;
    }

    /**
     * Same selection applied to all requests found for the citizen's id.
     */
    private List<CuraRequest> getRequestsToUpdate(Reference<CuraCitizen> curaCitizenReference, CuraDiagnosisCondition curaDiagnosisCondition) throws ServiceException {
        List<CuraRequest> curaRequestsUpdated = new ArrayList<>();
        List<CuraRequest> requests = requestService.getAllRequestsForCitizen(curaCitizenReference.getId());
        if (!isDuplicatedDiagnosis(curaCitizenReference.getId().getIdPart(), curaDiagnosisCondition)) {
            curaRequestsUpdated.addAll(requests.stream()
                    .map(curaRequest -> isModelPreparedToUpdate(curaRequest.getDiagnoses(), curaDiagnosisCondition) ? curaRequest : null)
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList()));
        }
        return curaRequestsUpdated;
    }

    /**
     * Counts the current citizen's diagnoses whose code text matches the condition's text and
     * whose responsible equals the condition's source. For example, two "Asthma" diagnoses with
     * the same responsible give a count of 2, and the result is true, which stops every linked
     * resource from being updated.
     */
    private boolean isDuplicatedDiagnosis(String curaCitizenReference, CuraDiagnosisCondition curaDiagnosisCondition) throws ServiceException {
        List<DiagnosisConditionModel> duplicatedDiagnosis = diagnosisService.getCitizenDiagnoses(citizenContext.getCurrentCitizenReference(), true).stream()
                .filter(diagnosis -> curaDiagnosisCondition.getCode().getText().equals(diagnosis.getCode().getText()) && curaDiagnosisCondition.getSource().equals(diagnosis.getResponsible()))
                .collect(Collectors.toList());
        return duplicatedDiagnosis.size() > 1;
    }

    private boolean isModelPreparedToUpdate(List<CuraDiagnosisReason> diagnoses, CuraDiagnosisCondition curaDiagnosisCondition) {
        // An empty reason list never matches.
        if (!diagnoses.isEmpty()) {
            for (CuraDiagnosisReason diagnosisReason : diagnoses) {
                // The first reason that matches, while the responsible has really changed, gets
                // the new source and ends the loop. For example, with old "A" and new "B", a
                // reason with source "A", the same text and the same status becomes "B". Matching
                // reasons later in the list are left unchanged.
                if (isUpdatedReason(diagnosisReason, curaDiagnosisCondition)
                        && !curaDiagnosisCondition.getSource().equals(oldDiagnosisResponsible)) {
                    diagnosisReason.setSource(curaDiagnosisCondition.getSource());
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isUpdatedReason(CuraDiagnosisReason diagnosisReason, CuraDiagnosisCondition curaDiagnosisCondition) {
        // A reason matches when its source is non-null and equal to the old responsible, its code
        // text equals the condition's text, and its status code equals the condition's clinical
        // status code.
        return diagnosisReason.getSource() != null && diagnosisReason.getSource().equals(oldDiagnosisResponsible)
                && diagnosisReason.getCode().getText().equals(curaDiagnosisCondition.getCode().getText())
                && diagnosisReason.getStatus().getCode().equals(curaDiagnosisCondition.getClinicalStatus().getCode());
    }
}
