/*
 * Holds the state of one diagnosis reason row: a combobox of selectable reasons, a read-only
 * responsible label, a closing-date picker and a button that either deletes or closes the row. The
 * constructor fills the combobox from the row's own model plus the other reasons. It wires a
 * change listener that copies the selected reason's responsible into the label, and it takes the
 * button callback from DiagnosisReasonItemActionModel. getDiagnosisReasonModel writes the current
 * selection back into the wrapped model, and both hasUnsavedChanges and compareTo read the model
 * through it. Closing sets the model's status, and updateViewModelValues then hides the close
 * button.
 */
package com.privivio.cura.client.component.diagnosis;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;

import com.privivio.cura.client.core.domain.diagnosis.DiagnosisReasonModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.HasValidator;
import com.privivio.cura.client.core.util.viewmodel.ValidationViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.EndDateNotBeforeStartDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.NotFutureValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryDate;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.valuesets.DiagnosisReasonStatusValueSet;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * A single row representative of a diagnosis reason.
 * Contains all the sub viewmodels.
 */
public class DiagnosisReasonItemViewModel implements Comparable<DiagnosisReasonItemViewModel>, HasValidator {
    /**
     * Validates the combobox and the date picker together; the end of the constructor registers
     * both with it.
     */
    private final ValidationViewModelValidator validator = new ValidationViewModelValidator();
    private final DiagnosisReasonModel diagnosisReasonModel;
    private final ResourceManager resourceManager;
    /**
     * May be null. When it is set, the combobox listener forwards each selection change to it, and
     * setDiagnosisComponentInterface can replace it later.
     */
    private DiagnosisComponentInterface diagnosisComponentInterface;
    /**
     * Child of the shared button enablement model; it is made invisible whenever the row is
     * inactive.
     */
    private final VisibilityAndEnablementViewModel closeButtonVisibilityModel;
    /**
     * True when the wrapped model's status is neither null nor ACTIVE.
     */
    public final BooleanViewModel isInactiveViewModel;
    private final DiagnosesComboboxViewModel diagnosesComboboxViewModel;
    private final LabelWidgetViewModel responsibleViewModel;
    private final DatePickerWidgetViewModel dateClosedPickerViewModel;
    private final ButtonViewModel closeViewModel;

    private DiagnosisReasonItemViewModel(DiagnosisReasonModel diagnosisReasonModel, final DiagnosisReasonItemActionModel diagnosisReasonItemActionModel, ResourceManager resourceManager, boolean deletable, VisibilityAndEnablementViewModel enablementViewModel, VisibilityAndEnablementViewModel buttonEnablementViewModel, List<DiagnosisReasonModel> diagnosisReasonModels, DiagnosisComponentInterface diagnosisComponentInterface) {
        this.diagnosisReasonModel = diagnosisReasonModel;
        this.resourceManager = resourceManager;
        this.diagnosisComponentInterface = diagnosisComponentInterface;
        this.closeButtonVisibilityModel = new VisibilityAndEnablementViewModel(buttonEnablementViewModel);
        this.isInactiveViewModel = new BooleanViewModel();

        List<DiagnosisReasonModel> diagnosisReasonsForCombobox = getDiagnosisReasonsForCombobox(diagnosisReasonModel, diagnosisReasonModels);
        // The combobox gets its own enablement model, which takes the shared enablementViewModel
        // as its parent.
        this.diagnosesComboboxViewModel = new DiagnosesComboboxViewModel(diagnosisReasonsForCombobox, new VisibilityAndEnablementViewModel(enablementViewModel));
        // Makes a selection mandatory; the check is created with the "diagnosis_no_name" resource
        // key.
        this.diagnosesComboboxViewModel.setViewModelCallbacks(new ValueViewModelMandatoryNotNull<>(resourceManager, "diagnosis_no_name"));
        this.diagnosesComboboxViewModel.setViewModelCallback(new ValueViewModelChangeListener<DiagnosisReasonModel>() {
            @Override
            public void valueChanged(DiagnosisReasonModel oldValue, DiagnosisReasonModel newValue) {
                // The interface is read from the field when a change happens, so an interface set
                // later through setDiagnosisComponentInterface is also notified.
                if (DiagnosisReasonItemViewModel.this.diagnosisComponentInterface != null) {
                    DiagnosisReasonItemViewModel.this.diagnosisComponentInterface.onDiagnosisSelected(oldValue, newValue, DiagnosisReasonItemViewModel.this);
                }
                // Clearing the selection also clears the responsible label, which keeps the label
                // in step with the combobox.
                if (newValue != null) {
                    responsibleViewModel.setValue(newValue.getResponsible());
                } else {
                    responsibleViewModel.setValue(null);
                }
            }
        });

        // The listener above writes to this label, so the label must exist before any selection is
        // set; updateViewModelValues, which sets the first selection, runs after it. The label is
        // visible but disabled, so the responsible value comes only from the chosen reason.
        this.responsibleViewModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_DISABLED));
        // Date-only picker whose initial value is the current date and time.
        this.dateClosedPickerViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY, new Date());
        // The end-date check receives this reason's recorded date.
        this.dateClosedPickerViewModel.setViewModelCallbacks(new NotFutureValueViewModelDateValidation(resourceManager), new ValueViewModelMandatoryDate(resourceManager), new EndDateNotBeforeStartDateValidation(resourceManager, diagnosisReasonModel.getDateRecorded()));

        // Called only after every sub view model exists, because it sets the combobox selection
        // and the close button's visibility.
        updateViewModelValues();

        // The callback is created as an inner class of the given action model, so it uses that
        // action model's list view model and dialog service.
        ButtonViewModelCallback deleteCallback = deletable ? diagnosisReasonItemActionModel.new DeleteDiagnosisCallback(this) : diagnosisReasonItemActionModel.new CloseDiagnosisCallback(this);
        this.closeViewModel = new ButtonViewModel(deleteCallback, closeButtonVisibilityModel);
        this.validator.setValidationModels(diagnosesComboboxViewModel, dateClosedPickerViewModel);
    }

    private List<DiagnosisReasonModel> getDiagnosisReasonsForCombobox(DiagnosisReasonModel diagnosisReasonModel, List<DiagnosisReasonModel> diagnosisReasonModels) {
        // The first entry is the row's own reason, or null when the model's code text is null.
        List<DiagnosisReasonModel> result = new ArrayList<DiagnosisReasonModel>();
        if (diagnosisReasonModel.getCode().getText() != null) {
            result.add(diagnosisReasonModel);
        } else { // Empty model
            result.add(0, null);
        }
        // The rest of the diagnosis reasons
        for (DiagnosisReasonModel otherReason : diagnosisReasonModels) {
            if (otherReason.getResponsible() == null) {
                otherReason.setResponsible("-");
            }
            // A reason is offered unless both its code text and its responsible match this row's;
            // only the row's own entry is left out. A reason with null code
            // text throws here.
            if (!otherReason.getCode().getText().equals(diagnosisReasonModel.getCode().getText()) || !otherReason.getResponsible().equals(diagnosisReasonModel.getResponsible())) {
                // Example: for a row "Asthma"/"-", an entry "Asthma"/"-" is skipped and an entry
                // "Asthma"/"Ward 2" is offered. For an empty row the null code text never matches,
                // so every reason follows the leading null entry.
                result.add(otherReason);
            }
        }
        return result;
    }

    /**
     * Always deletable, with no component interface, so selection changes are not forwarded.
     */
    public static DiagnosisReasonItemViewModel createAsDeleteable(DiagnosisReasonModel diagnosisReasonModel, final DiagnosisReasonItemActionModel diagnosisReasonItemActionModel, ResourceManager resourceManager, VisibilityAndEnablementViewModel enablementViewModel, VisibilityAndEnablementViewModel buttonEnablementViewModel, List<DiagnosisReasonModel> diagnosisReasonModels) {
        return new DiagnosisReasonItemViewModel(diagnosisReasonModel, diagnosisReasonItemActionModel, resourceManager, true, enablementViewModel, buttonEnablementViewModel, diagnosisReasonModels, null);
    }

    /**
     * Always deletable, and selection changes are forwarded to the given interface.
     */
    public static DiagnosisReasonItemViewModel createAsDeleteable(DiagnosisReasonModel diagnosisReasonModel, final DiagnosisReasonItemActionModel diagnosisReasonItemActionModel, ResourceManager resourceManager, VisibilityAndEnablementViewModel enablementViewModel, VisibilityAndEnablementViewModel buttonEnablementViewModel, List<DiagnosisReasonModel> diagnosisReasonModels, DiagnosisComponentInterface diagnosisComponentInterface) {
        return new DiagnosisReasonItemViewModel(diagnosisReasonModel, diagnosisReasonItemActionModel, resourceManager, true, enablementViewModel, buttonEnablementViewModel, diagnosisReasonModels, diagnosisComponentInterface);
    }

    /**
     * Deletable only when the model's isNew returns true; otherwise the row gets a close button.
     */
    public static DiagnosisReasonItemViewModel createAsDeleteableIfNewOrClosable(DiagnosisReasonModel diagnosisReasonModel, final DiagnosisReasonItemActionModel diagnosisReasonItemActionModel, ResourceManager resourceManager, VisibilityAndEnablementViewModel enablementViewModel, VisibilityAndEnablementViewModel buttonEnablementViewModel, List<DiagnosisReasonModel> diagnosisReasonModels) {
        return new DiagnosisReasonItemViewModel(diagnosisReasonModel, diagnosisReasonItemActionModel, resourceManager, diagnosisReasonModel.isNew(), enablementViewModel, buttonEnablementViewModel, diagnosisReasonModels, null);
    }

    /**
     * Same as the previous factory, but selection changes are forwarded to the given interface.
     */
    public static DiagnosisReasonItemViewModel createAsDeleteableIfNewOrClosable(DiagnosisReasonModel diagnosisReasonModel, final DiagnosisReasonItemActionModel diagnosisReasonItemActionModel, ResourceManager resourceManager, VisibilityAndEnablementViewModel enablementViewModel, VisibilityAndEnablementViewModel buttonEnablementViewModel, List<DiagnosisReasonModel> diagnosisReasonModels, DiagnosisComponentInterface diagnosisComponentInterface) {
        return new DiagnosisReasonItemViewModel(diagnosisReasonModel, diagnosisReasonItemActionModel, resourceManager, diagnosisReasonModel.isNew(), enablementViewModel, buttonEnablementViewModel, diagnosisReasonModels, diagnosisComponentInterface);
    }

    /**
     * Updates the view models with data from the diagnosis reason model.
     */
    public void updateViewModelValues() {
        // For a model with null code text the combobox selection is left unchanged.
        if (diagnosisReasonModel.getCode().getText() != null) {
            this.diagnosesComboboxViewModel.setSelectedValue(diagnosisReasonModel);
        }
        this.isInactiveViewModel.setValue(!isActive());
        // Hides the close button whenever the row is inactive, for example after it is set to
        // RESOLVED.
        updateVisibilityAndEnablement(isInactiveViewModel.getValue());
    }

    /**
     * A null status counts as active, so a model that has no status yet is treated as open.
     */
    public boolean isActive() {
        DiagnosisReasonStatusValueSet status = diagnosisReasonModel.getStatus();
        if (status == null || status == DiagnosisReasonStatusValueSet.ACTIVE) {
            return true;
        }
        return false;
    }

    private void updateVisibilityAndEnablement(boolean inactive) {
        closeButtonVisibilityModel.setInvisible(inactive);
    }

    /**
     * Returns a diagnosisReasonModel with the values from the diagnosisReasonViewModel.
     */
    public DiagnosisReasonModel getDiagnosisReasonModel() {
        // With no selection the model is returned unchanged, so an empty row keeps its original
        // code and responsible.
        if (diagnosesComboboxViewModel.getSelectedValue() != null) {
            // Keeps the wrapped model's existing codings and replaces only the text, taking it
            // from the selected reason. The responsible value comes from the label, which the
            // listener filled from that reason. The method returns the same instance, now updated.
            CodeableConceptDt codeableConcept = new CodeableConceptDt().setCoding(this.diagnosisReasonModel.getCode().getCoding());
            codeableConcept.setText(diagnosesComboboxViewModel.getSelectedValue().getCode().getText());
            this.diagnosisReasonModel.setCode(codeableConcept);
            this.diagnosisReasonModel.setResponsible(responsibleViewModel.getValue());
        }
        return diagnosisReasonModel;
    }

    public void setDiagnosisReasonStatusClosed(Date closedDate) {
        // RESOLVED makes isActive false, so the refresh below marks the row inactive and hides its
        // close button.
        diagnosisReasonModel.setStatus(DiagnosisReasonStatusValueSet.RESOLVED);
        diagnosisReasonModel.setDateClosed(closedDate);
        updateViewModelValues();
    }

    public ButtonViewModel getCloseViewModel() {
        return closeViewModel;
    }

    public ComboboxViewModel<DiagnosisReasonModel> getDiagnosisComboboxViewModel() {
        return diagnosesComboboxViewModel;
    }

    public LabelWidgetViewModel getResponsibleViewModel() {
        return responsibleViewModel;
    }

    public DatePickerWidgetViewModel getDateClosedPickerViewModel() {
        return dateClosedPickerViewModel;
    }

    public BooleanViewModel getIsInactiveViewModel() {
        return isInactiveViewModel;
    }


    /**
     * Check if this DiagnosisReasonItemViewModel has changes compared to {@code diagnosisReasonModel}
     *
     * @param diagnosisReasonModel the representation of this instance when it was last updated
     * @return true if there are changes, false otherwise.
     */
    public boolean hasUnsavedChanges(DiagnosisReasonModel diagnosisReasonModel) {
        // getDiagnosisReasonModel runs first, so the comparison sees the current combobox and
        // label values, and the wrapped model is updated along the way.
        return getDiagnosisReasonModel().hasChangesWith(diagnosisReasonModel);
    }

    public void setDiagnosisComponentInterface(DiagnosisComponentInterface diagnosisComponentInterface) {
        this.diagnosisComponentInterface = diagnosisComponentInterface;
    }

    /**
     * Sort the diagnosis viewModel's by DateRecorded
     *
     * @param other - The other DiagnosisReasonItemViewModel
     * @return int - The compare value
     */
    @Override
    public int compareTo(DiagnosisReasonItemViewModel other) {
        // Both sides go through getDiagnosisReasonModel, which writes each row's current selection
        // into its model before the dates are read.
        Date dateRecorded = this.getDiagnosisReasonModel().getDateRecorded();
        Date otherDateRecorded = other.getDiagnosisReasonModel().getDateRecorded();

        if (dateRecorded == null && otherDateRecorded == null) {
            return 0;
        } else if (dateRecorded == null) {
            return 1;
        } else if (otherDateRecorded == null) {
            return -1;
        }

        return dateRecorded.compareTo(otherDateRecorded);
    }

    /**
     * The hash follows the current selection and the label value, so it changes whenever the user
     * edits the row.
     */
    @Override
    public int hashCode() {
        // Calculating hashcode based on our diagnosis value, not the data in the reason model's data.
        return Objects.hash(diagnosesComboboxViewModel.getSelectedValue(), responsibleViewModel.getValue());
    }

    @Override
    public String toString() {
        return "DiagnosisReason{[" + diagnosesComboboxViewModel + "]-[" + responsibleViewModel + "]}";
    }

    @Override
    public ValidationViewModelValidator getValidator() {
        return validator;
    }

    // Actual combobox subclasses
    final class DiagnosesComboboxViewModel extends ComboboxViewModel<DiagnosisReasonModel> {
        public DiagnosesComboboxViewModel(List<DiagnosisReasonModel> possibleDiagnosisReasons, VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
            super(possibleDiagnosisReasons, visibilityAndEnablementViewModel);
        }

        /**
         * Each option in the combobox is labelled with its model's code text.
         */
        public String translateComboboxValueToDisplayText(DiagnosisReasonModel entity) {
            return entity.getCode().getText(); // Diagnosis name.
        }
    }

}
