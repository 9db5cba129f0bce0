/*
 * Keeps the editable, observable list of diagnosis reason rows for a form and controls when the
 * add button is shown, based on the cardinality and the "handle list" mode. The constructor builds
 * a DiagnosisReasonItemActionModel and hands this list back to it; that model supplies the add
 * callback, and rows call back through DiagnosisComponentInterface when a diagnosis is picked or a
 * row is removed. The pool of selectable diagnoses is set through setDiagnosisReasonModels. The
 * mode flags should be set before setSelectedDiagnosisReasons, because that method reads both when
 * it builds the rows. A merge-conflict label turns the conflicting server values into display
 * text, and the validator checks the same row list the table shows.
 */
package com.privivio.cura.client.component.diagnosis;

import ca.uhn.fhir.model.api.IElement;

import com.privivio.cura.client.core.domain.diagnosis.DiagnosisConditionModel;
import com.privivio.cura.client.core.domain.diagnosis.DiagnosisReasonModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.MergeConflicts;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.HasValidator;
import com.privivio.cura.client.core.util.viewmodel.ValidationViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.merge.MergeCallback;
import com.privivio.cura.client.core.util.viewmodel.merge.MergeConflictWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.services.api.outcome.MergeOperationOutcome;
import com.privivio.cura.services.api.resources.fhir.common.CuraDiagnosisReasonDt;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDiagnosisReason;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class DiagnosisReasonsListViewModel implements HasValidator, DiagnosisComponentInterface {

    /**
     * Rows shown in the table, in sorted order after setSelectedDiagnosisReasons; later additions
     * are appended at the end. The validator is bound to this same list in the constructor.
     */
    private final ObservableArrayList<DiagnosisReasonItemViewModel> diagnosisReasonItemViewModels = new ObservableArrayList<>();

    private final ValidationViewModelValidator validator = new ValidationViewModelValidator();
    /**
     * Pool of diagnoses a row may pick from. In handle-list mode its size caps the row count: with
     * a pool of 3, the add button disappears once 3 rows exist.
     */
    private List<DiagnosisReasonModel> diagnosisReasonModels = new ArrayList<>();
    /**
     * When true, rows get only the diagnoses not yet taken as options, and this list registers
     * itself with each row so selections and deletions can refresh every row's options.
     */
    private boolean allowMultipleDiagnosisAndHandleList = false;
    /**
     * ONE hides the add button as soon as any row exists and shows it again on delete.
     */
    private Cardinality cardinality = Cardinality.INFINITE;
    private final VisibilityAndEnablementViewModel listEnablementViewModel;
    private final VisibilityAndEnablementViewModel buttonEnablementViewModel;
    private final ResourceManager resourceManager;

    public enum Cardinality {
        ONE, INFINITE
    }

    private final DiagnosisReasonItemActionModel diagnosisActionModel;

    private final MergeConflictWidgetViewModel diagnosesLabelModel;
    private final ButtonViewModel addDiagnosisButton;

    @Inject
    public DiagnosisReasonsListViewModel(final DialogService dialogService,
                                         ResourceManager resourceManager,
                                         VisibilityAndEnablementViewModel listEnablementViewModel) {
        // The same enablement model governs both the list and its button.
        this(dialogService, resourceManager, listEnablementViewModel, listEnablementViewModel);
    }

    public DiagnosisReasonsListViewModel(final DialogService dialogService,
                                         ResourceManager resourceManager,
                                         VisibilityAndEnablementViewModel listEnablementViewModel, VisibilityAndEnablementViewModel buttonEnablementViewModel) {
        this.listEnablementViewModel = listEnablementViewModel;
        this.buttonEnablementViewModel = buttonEnablementViewModel;
        this.resourceManager = resourceManager;
        // The action model and this list refer to each other, so the back-reference is set right
        // after the action model is built.
        this.diagnosisActionModel = new DiagnosisReasonItemActionModel(resourceManager, dialogService, listEnablementViewModel, buttonEnablementViewModel);
        this.diagnosisActionModel.setListViewModel(this);

        this.diagnosesLabelModel = new MergeConflictWidgetViewModel(dialogService, resourceManager);
        // The button gets its own VisibilityAndEnablementViewModel built from the button
        // enablement model, so setGone and setVisibleAndEnabled are called on that instance.
        this.addDiagnosisButton = new ButtonViewModel(diagnosisActionModel.new AddDiagnosisCallback(), new VisibilityAndEnablementViewModel(buttonEnablementViewModel));
        setupMergeConflictWidgetViewModels();
        this.validator.setValidationModelList(diagnosisReasonItemViewModels);
    }

    public MergeConflictWidgetViewModel getDiagnosesLabelModel() {
        return diagnosesLabelModel;
    }

    public ButtonViewModel getAddDiagnosisButton() {
        return addDiagnosisButton;
    }

    public ObservableItems<DiagnosisReasonItemViewModel> getDiagnosisReasonItemViewModels() {
        return diagnosisReasonItemViewModels.getObservableItems();
    }

    public VisibilityAndEnablementViewModel getListEnablementViewModel() {
        return listEnablementViewModel;
    }

    /**
     * Returns whether or not there are unsaved diagnosis (from prePersisted)
     *
     * @param prePersistedDiagnosis for comparison, usually results from service
     * @return unsavedChanges
     */
    public boolean hasUnsavedChanges(List<DiagnosisReasonModel> prePersistedDiagnosis) {
        // If we have none persisted, any unpersisted diagnosis is unsaved changes
        if (prePersistedDiagnosis == null) {
            // A null persisted list counts as "nothing saved", so any row at all is an unsaved
            // change, and an empty row list is not.
            return !diagnosisReasonItemViewModels.isEmpty();
        }
        // If the number is different, we have unsaved changes
        boolean unsavedChanges = diagnosisReasonItemViewModels.size() != prePersistedDiagnosis.size();
        // Rows are compared by position, not by code. The rows are sorted by date recorded (see the
        // sort in setSelectedDiagnosisReasons), so the persisted list is sorted the same way first.
        List<DiagnosisReasonModel> sortedPersistedDiagnosis = new ArrayList<>(prePersistedDiagnosis);
        sortedPersistedDiagnosis.sort(Comparator.comparing(DiagnosisReasonModel::getDateRecorded, Comparator.nullsLast(Comparator.naturalOrder())));
        // The loop runs only when the sizes match, so get(i) stays in range, and it stops at the
        // first differing row. With 2 rows against 3 persisted, the result is true and no row is
        // compared.
        for (int i = 0; i < diagnosisReasonItemViewModels.size() && !unsavedChanges; i++) {
            unsavedChanges = diagnosisReasonItemViewModels.get(i).hasUnsavedChanges(sortedPersistedDiagnosis.get(i));
        }
        return unsavedChanges;
    }

    public void setupMergeConflictWidgetViewModels() {
        // Formats both sides of a conflict as text for the label. Simple conflicts use toString of
        // each value; list conflicts use the code text of the first reason on each side.
        diagnosesLabelModel.setCallback(new MergeCallback<Object>() {
            @Override
            public void setConflict(String vm, MergeOperationOutcome.SimpleMergeConflict conflict, MergeConflicts mergeConflicts) {
                String version1Text = conflict.getVersion1Value().toString();
                String version2Text = conflict.getVersion2Value().toString();
                diagnosesLabelModel.setSimpleMergeConflict(vm, conflict, version1Text, version2Text);
            }

            private String getDisplayValue(List<IElement> value) {
                // The elements are cast unchecked to diagnosis reason types; a list holding other
                // element types fails only when an element is read.
                List<CuraDiagnosisReasonDt> conceptDts = (List<CuraDiagnosisReasonDt>) (List<?>) value;
                // Only the first element of each side of a list conflict is shown. An empty value
                // list is shown as empty text.
                if (conceptDts == null || conceptDts.isEmpty()) {
                    return "";
                }
                return new CuraDiagnosisReason(conceptDts.get(0)).getCode().getText();
            }

            @Override
            public void setConflict(String vm, MergeOperationOutcome.ListMergeConflict conflict, MergeConflicts mergeConflicts) {
                String version1Text = getDisplayValue(conflict.getVersion1Values());
                String version2Text = getDisplayValue(conflict.getVersion2Values());
                diagnosesLabelModel.setListMergeConflict(vm, conflict, version1Text, version2Text);
            }

            @Override
            public void setSelectedValue(Object selectedValue) {
            }
        });
    }

    /**
     * Builds one row per model. The ONE branch and the default branch pass the whole pool as
     * options. The handle-list branch passes getRemainingDiagnosis(), which is computed from the
     * rows still in the list before this replacement, not from the new rows.
     */
    public void setSelectedDiagnosisReasons(List<DiagnosisReasonModel> diagnosisReasonModels) {
        List<DiagnosisReasonItemViewModel> itemViewModels = new ArrayList<>(diagnosisReasonModels.size());
        for (DiagnosisReasonModel diagnosisReasonModel : diagnosisReasonModels) {
            if (this.cardinality == Cardinality.ONE) {
                itemViewModels.add(DiagnosisReasonItemViewModel
                        .createAsDeleteable(diagnosisReasonModel, diagnosisActionModel,
                                resourceManager, listEnablementViewModel,
                                buttonEnablementViewModel, this.diagnosisReasonModels));
            } else if (this.allowMultipleDiagnosisAndHandleList) {
                itemViewModels.add(DiagnosisReasonItemViewModel
                        .createAsDeleteable(diagnosisReasonModel, diagnosisActionModel,
                                resourceManager, listEnablementViewModel,
                                buttonEnablementViewModel, getRemainingDiagnosis(), null));
            } else {
                itemViewModels.add(DiagnosisReasonItemViewModel
                        .createAsDeleteable(diagnosisReasonModel, diagnosisActionModel,
                                resourceManager, listEnablementViewModel,
                                buttonEnablementViewModel, this.diagnosisReasonModels));
            }
        }
        // Sorting uses the rows' natural ordering; hasUnsavedChanges relies on this order when it
        // compares rows by position.
        Collections.sort(itemViewModels);
        // The new rows replace the old ones in one step rather than being added to them.
        this.diagnosisReasonItemViewModels.replaceAll(itemViewModels);

        if (this.cardinality == Cardinality.ONE && !diagnosisReasonItemViewModels.isEmpty()) {
            this.addDiagnosisButton.setGone();
        } else {
            this.addDiagnosisButton.setVisibleAndEnabled();
        }

        // Rows report selections and deletions back here only in handle-list mode.
        if (this.allowMultipleDiagnosisAndHandleList) {
            for(DiagnosisReasonItemViewModel diagnosisReasonItemViewModel : this.diagnosisReasonItemViewModels){
                diagnosisReasonItemViewModel.setDiagnosisComponentInterface(this);
            }
        }
    }

    /**
     * Turns condition models into new reason models, copying only the code and the responsible
     * person. This replaces the pool but leaves the existing rows untouched.
     */
    public void setDiagnosisReasonModels(List<DiagnosisConditionModel> diagnosisReasonModels) {
        List<DiagnosisReasonModel> diagnosisConditions = new ArrayList<>(diagnosisReasonModels.size());
        for (DiagnosisConditionModel diagnosisReasonBo : diagnosisReasonModels) {
            DiagnosisReasonModel diagnosisConditionModel = DiagnosisReasonModel.createDiagnosisReason();
            diagnosisConditionModel.setCode(diagnosisReasonBo.getCode());
            diagnosisConditionModel.setResponsible(diagnosisReasonBo.getResponsible());
            diagnosisConditions.add(diagnosisConditionModel);
        }
        this.diagnosisReasonModels = diagnosisConditions;
    }

    public List<DiagnosisReasonModel> getDiagnosisReasonModels() {
        return this.diagnosisReasonModels;
    }

    /**
     * Returns a new list of each row's model in the current row order; closed rows are still
     * included.
     */
    public List<DiagnosisReasonModel> getModelState() {
        List<DiagnosisReasonModel> models = new ArrayList<>();
        for (DiagnosisReasonItemViewModel viewModel : diagnosisReasonItemViewModels) {
            models.add(viewModel.getDiagnosisReasonModel());
        }
        return models;
    }

    /**
     * Returns true at the first active row; an empty list gives false.
     */
    public boolean hasActiveDiagnoses() {
        for (DiagnosisReasonItemViewModel diagnosisConditionLabelViewModel : this.diagnosisReasonItemViewModels) {
            if (diagnosisConditionLabelViewModel.isActive()) {
                return true;
            }
        }
        return false;
    }

    public void addDiagnosisReasonViewModel(DiagnosisReasonItemViewModel diagnosisReasonItemViewModel) {
        // Unlike setSelectedDiagnosisReasons, the new row is appended without sorting.
        this.diagnosisReasonItemViewModels.add(diagnosisReasonItemViewModel);
        if(this.allowMultipleDiagnosisAndHandleList){
            // Uses >= so the button also hides when there are more rows than pool entries.
            if(this.diagnosisReasonItemViewModels.size() >= this.diagnosisReasonModels.size()){
                this.addDiagnosisButton.setGone();
            }
        }else if(this.cardinality == Cardinality.ONE){
            this.addDiagnosisButton.setGone();
        }
    }

    public void closeDiagnosisReason(DiagnosisReasonItemViewModel diagnosisReasonItemViewModel, Date endDate) {
        // The row stays in the list as closed; the table hides it because it is no longer active.
        diagnosisReasonItemViewModel.setDiagnosisReasonStatusClosed(endDate);
    }

    public void deleteDiagnosisReason(DiagnosisReasonItemViewModel diagnosisReasonItemViewModel) {
        this.diagnosisReasonItemViewModels.remove(diagnosisReasonItemViewModel);
        // Delete only ever shows the button again; in INFINITE mode without handle-list the button
        // is left as it was.
        if(this.allowMultipleDiagnosisAndHandleList && this.diagnosisReasonItemViewModels.size() < this.diagnosisReasonModels.size()){
            this.addDiagnosisButton.setVisibleAndEnabled();
        }

        if(this.cardinality == Cardinality.ONE){
            this.addDiagnosisButton.setVisibleAndEnabled();
        }
    }

    @Override
    public ValidationViewModelValidator getValidator() {
        return validator;
    }

    public Cardinality getCardinality() {
        return cardinality;
    }

    public void setCardinality(Cardinality cardinality) {
        this.cardinality = cardinality;
    }

    public boolean isAllowMultipleDiagnosisAndHandleList() {
        return allowMultipleDiagnosisAndHandleList;
    }

    public void setAllowMultipleDiagnosisAndHandleList() {

        // Handle-list mode always implies INFINITE cardinality, so ONE can only come back through
        // a later call to setCardinality.
        this.allowMultipleDiagnosisAndHandleList = true;
        this.setCardinality(Cardinality.INFINITE);
    }

    /**
     * Models of rows that have a non-null, non-empty code; rows with nothing picked yet are left
     * out.
     */
    public List<DiagnosisReasonModel> getAlreadySelected(){
        List<DiagnosisReasonModel> selectedDiagnosis = diagnosisReasonItemViewModels.stream()
                .map(DiagnosisReasonItemViewModel::getDiagnosisReasonModel)
                .filter(Objects::nonNull)
                .filter(diagnosisReasonModel -> diagnosisReasonModel.getCode() != null && !diagnosisReasonModel.getCode().isEmpty())
                .collect(Collectors.toList());

        return selectedDiagnosis;
    }

    /**
     * Copies the pool, then removes one entry for each selected row whose code text matches. With
     * pool A, B, C and rows A and C, the result is B. Every pool entry must have a non-null code,
     * because its text is read without a check.
     */
    public List<DiagnosisReasonModel> getRemainingDiagnosis(){
        List<DiagnosisReasonModel> remainingDiagnosis = new ArrayList<>(getDiagnosisReasonModels());

        List<DiagnosisReasonModel> selectedDiagnosis = getAlreadySelected();
        for(DiagnosisReasonModel selectedDiagnosisReason : selectedDiagnosis){
            for(DiagnosisReasonModel diagnosisReasonModel : remainingDiagnosis){
                if(selectedDiagnosisReason != null
                        && selectedDiagnosisReason.getCode() != null
                        && !selectedDiagnosisReason.getCode().isEmpty()
                        && selectedDiagnosisReason.getCode().getText().equals(diagnosisReasonModel.getCode().getText())){
                    remainingDiagnosis.remove(diagnosisReasonModel);
                    // Only the first match is removed, and the break also stops the for-each loop
                    // from continuing after the list it iterates has changed.
                    break;
                }
            }
        }
        return remainingDiagnosis;
    }

    @Override
    public void onDiagnosisSelected(DiagnosisReasonModel oldSelectedReason, DiagnosisReasonModel selectedReason, DiagnosisReasonItemViewModel selectedViewModel) {
        // Rebuilds every row's options: a leading null for an empty choice, then the diagnoses not
        // taken, then the row's own current pick, so that pick stays selectable in that row.
        for(DiagnosisReasonItemViewModel diagnosisReasonItemViewModel : diagnosisReasonItemViewModels){
            // A fresh list is built for each row because each row adds its own selection.
            List<DiagnosisReasonModel> comboBoxValues = new ArrayList<>();
            comboBoxValues.add(null);
            comboBoxValues.addAll(getRemainingDiagnosis());
            DiagnosisReasonModel alreadySelected = (DiagnosisReasonModel) diagnosisReasonItemViewModel.getDiagnosisComboboxViewModel().getSelectedValue();
            if(alreadySelected != null && !alreadySelected.getCode().isEmpty()){
                comboBoxValues.add(alreadySelected);
            }
            diagnosisReasonItemViewModel.getDiagnosisComboboxViewModel().setComboboxValues(comboBoxValues);
        }
    }

    @Override
    public void onRowDeleted(DiagnosisReasonModel removedModel) {
        // A deleted row's diagnosis becomes free again, so it is appended to each row's existing
        // option list in place; deleted rows with no code add nothing.
        if(removedModel != null && removedModel.getCode() != null && !removedModel.getCode().isEmpty()){
            for(DiagnosisReasonItemViewModel diagnosisReasonItemViewModel : diagnosisReasonItemViewModels){
                List<DiagnosisReasonModel> comboBoxValues = diagnosisReasonItemViewModel.getDiagnosisComboboxViewModel().getComboboxValues();
                comboBoxValues.add(removedModel);
            }
        }
    }

}
