/*
 * Edits one discharge diagnosis, made up of a code chosen through the diagnosis search and a
 * main-diagnosis checkbox. For create, loadDataForCreate builds an empty model that records
 * whether the summary already has a main diagnosis, and modelToViewModel copies the model into the
 * widgets. On finish, the code must pass validation. When another main diagnosis exists and this
 * one is also ticked as main, the user must confirm first. saveAndNavigate then copies the widgets
 * back into the model and closes the screen with the model as the result.
 */
package com.privivio.cura.client.component.dischargesummary;

import com.privivio.cura.client.component.diagnosis.CreateDiagnosisForDischargeSummaryNavigationParameter;
import com.privivio.cura.client.component.diagnosis.DiagnosisDiagnosisViewModelValidator;
import com.privivio.cura.client.component.diagnosis.DiagnosisSearchViewModel;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.DiagnosisService;
import com.privivio.cura.client.core.service.fhir.model.DischargeDiagnosisModel;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryString;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;

import javax.inject.Inject;

public class DischargeDiagnosisViewModel extends DialogViewModel2<DischargeDiagnosisModel> {

    private final DiagnosisSearchViewModel diagnosisSearchViewModel;
    /**
     * Starts unchecked; modelToViewModel overwrites it with the model's flag.
     */
    private final CheckBoxValueWidgetViewModel mainDiagnosisViewModel = new CheckBoxValueWidgetViewModel(false);
   private final NavigationService navigationService;
    private final ResourceManager resourceManager;
    private final DialogService dialogService;

    @Inject
    public DischargeDiagnosisViewModel(DiagnosisService diagnosisService, ResourceManager resourceManager, NavigationService navigationService, DialogService dialogService,  AsyncExecutor asyncExecutor) {
        this.resourceManager = resourceManager;
        this.dialogService = dialogService;
        diagnosisSearchViewModel = new DiagnosisSearchViewModel(asyncExecutor, dialogService, diagnosisService);
        this.navigationService = navigationService;

        // The diagnosis field must be non-empty (message key "diagnosis_no_name") and must also
        // pass the diagnosis-specific validator, which reads the search view model.
        diagnosisSearchViewModel.getDiagnosisViewModel().setViewModelValidators(new ValueViewModelMandatoryString(resourceManager, "diagnosis_no_name"), new DiagnosisDiagnosisViewModelValidator(resourceManager, diagnosisSearchViewModel));

        // Lets the inherited action button check the diagnosis field before finishing.
        actionButtonModel.addModelsToValidate(diagnosisSearchViewModel.getDiagnosisViewModel());

        // Limits the choice to search results, because free-text entry is switched off.
        diagnosisSearchViewModel.disableFreeTextOption();
    }

    public DiagnosisSearchViewModel getDiagnosisSearchViewModel() {
        return diagnosisSearchViewModel;
    }

    public CheckBoxValueWidgetViewModel getMainDiagnosisViewModel() {
        return mainDiagnosisViewModel;
    }

    /**
     * Load anything needed before the model object is passed to the viewmodel
     *
     * @param createNavigationParameter the parameter passed to the create view
     * @return model object filled with default values needed by viewmodel
     * @throws ServiceException if the backend encountered an error
     */
    @Override
    public DischargeDiagnosisModel loadDataForCreate(CreateNavigationParameter createNavigationParameter) throws ServiceException {
        // Any other parameter type throws ClassCastException here.
        CreateDiagnosisForDischargeSummaryNavigationParameter parameter =
                (CreateDiagnosisForDischargeSummaryNavigationParameter) createNavigationParameter;

        DischargeDiagnosisModel model = new DischargeDiagnosisModel();
        // Carries the caller's knowledge of an existing main diagnosis into the model, where
        // shouldPreventMainDiagnoseCreation later reads it.
        model.setHasOtherMainDiagnose(parameter.isHasMainDiagnose());

        return model;
    }

    /**
     * Initialize the viewmodel for create
     *
     * @param model the model to show
     */
    @Override
    protected void initializeForCreate(DischargeDiagnosisModel model) {
        modelToViewModel(model);
    }

    @Override
    protected void modelToViewModel(DischargeDiagnosisModel model) {
        // Keeps the model in the inherited field, which later steps read and overwrite.
        this.model = model;
        diagnosisSearchViewModel.setInitialValue(model.getCode());
        mainDiagnosisViewModel.setInitialValue(model.isMainDiagnosis());
    }

    @Override
    protected DischargeDiagnosisModel viewModelToModel(DischargeDiagnosisModel model) {
        model.setCode(diagnosisSearchViewModel.getDiagnosis());
        model.setMainDiagnosis(mainDiagnosisViewModel.getValue());

        return model;
    }

    @Override
    protected boolean hasUnsavedChanges(DischargeDiagnosisModel model) {
        // Only the code is compared, so toggling the main-diagnosis checkbox alone is not reported
        // as a change.
        return UnsavedChangesFinder.hasModelChanged(model.getCode(), diagnosisSearchViewModel.getDiagnosis());
    }

    @Override
    protected void saveModel(DischargeDiagnosisModel model) throws ServiceException {
    }

    @Override
    public void leaveChanges() {
        // Goes back without calling viewModelToModel, so widget edits do not reach the model.
        navigationService.goBack();
    }

    @Override
    protected void doFinishNavigation() {
        // If validation fails, nothing else happens and the screen stays open.
        if (diagnosisSearchViewModel.getDiagnosisViewModel().ensureValid()) {

            if (shouldPreventMainDiagnoseCreation()) {
                saveAndNavigate();
                return;
            }

            // There is already a main diagnosis for the discharge summary - so we need to ask the user if they are sure that they want to add another one.
            dialogService.showConfirmation(resourceManager.getResource("discharge_summary_main_diagnosis_message"), resourceManager.getResource("discharge_summary_main_diagnosis_title"), resourceManager.getResource("ok_button"), resourceManager.getResource("cancel_meaning_do_nothing"), () -> this.saveAndNavigate());
        }
    }

    /**
     * True means save without asking. Example: with no other main diagnosis, !false gives true.
     * With another main diagnosis present but the box unchecked, false || true gives true. With
     * another main diagnosis present and the box checked, false || false gives false, which leads
     * to the confirmation dialog.
     */
    private boolean shouldPreventMainDiagnoseCreation() {
        return !model.isHasOtherMainDiagnose() || !mainDiagnosisViewModel.getValue();
    }

    public void saveAndNavigate() {
        model = viewModelToModel(model);

        // The same model instance, now holding the chosen code and main flag, is passed to
        // closeWithResult.
        navigationService.closeWithResult(model);
    }
}
