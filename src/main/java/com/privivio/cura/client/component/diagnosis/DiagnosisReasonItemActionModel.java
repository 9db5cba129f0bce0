/*
 * Builds the button callbacks for the rows of a diagnosis reason list: one adds a row, one deletes
 * a row and one closes a row with a date. Each callback is an inner class, so it reads this
 * object's dialog service, resource manager and enablement models, and the list view model given
 * through setListViewModel. DiagnosisReasonItemViewModel creates a delete or a close callback on
 * this object, depending on whether the row is deletable. The add callback builds such rows and
 * hands them to the list view model. setListViewModel must be called before any callback runs,
 * because every callback dereferences that field.
 */
package com.privivio.cura.client.component.diagnosis;

import com.privivio.cura.client.core.domain.diagnosis.DiagnosisReasonModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.DateViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * Contains the behavior for adding, closing and deleting diagnosis reasons.
 */
public class DiagnosisReasonItemActionModel {

    /**
     * Not final and not set by the constructor, so it stays null until setListViewModel is called;
     * all three callbacks read it only when they run.
     */
    private DiagnosisReasonsListViewModel diagnosisReasonsListViewModel;
    private final ResourceManager resourceManager;
    private final DialogService dialogService;
    /**
     * Passed to each new row as the parent of its combobox enablement model.
     */
    private final VisibilityAndEnablementViewModel enablementViewModel;
    /**
     * Passed to each new row as the parent of its close button's visibility and enablement model.
     */
    private final VisibilityAndEnablementViewModel buttonEnablementViewModel;

    DiagnosisReasonItemActionModel(ResourceManager resourceManager, DialogService dialogService, VisibilityAndEnablementViewModel enablementViewModel, VisibilityAndEnablementViewModel buttonEnablementViewModel) {
        this.resourceManager = resourceManager;
        this.dialogService = dialogService;
        this.enablementViewModel = enablementViewModel;
        this.buttonEnablementViewModel = buttonEnablementViewModel;
    }

    public void setListViewModel(DiagnosisReasonsListViewModel diagnosisReasonsListViewModel) {
        this.diagnosisReasonsListViewModel = diagnosisReasonsListViewModel;
    }

    /**
     * Deletes a diagnosis reason
     * Will also control whether or not to display a warning dialog if the diagnosis combo box or responsible field are not empty
     */
    public class DeleteDiagnosisCallback implements ButtonViewModelCallback {
        private final DiagnosisReasonItemViewModel item;

        public DeleteDiagnosisCallback(DiagnosisReasonItemViewModel item) {
            this.item = item;
        }

        @Override
        public void onClick() {
            // Built up front so that the same instance can either run at once or be handed to the
            // confirmation dialog as its positive action.
            final DeleteDiagnosisAction askDeleteDiagnosis = new DeleteDiagnosisAction(item);
            // A row counts as empty when no diagnosis is selected and the responsible text is null
            // or "", since StringUtils.isEmpty treats both alike. Only an empty row is removed
            // without a confirmation dialog.
            if (item.getDiagnosisComboboxViewModel().getSelectedValue() == null && StringUtils.isEmpty(item.getResponsibleViewModel().getValue())) {
                askDeleteDiagnosis.execute(); // Delete without asking any questions
            } else {
                // The four strings are resource keys for the message, the title, the confirm label
                // and the cancel label. The delete action is passed as the dialog's positive
                // action.
                dialogService.showConfirmation("delete_diagnosis_message", "delete_diagnosis_title", "delete_diagnosis_button_yes", "cancel_meaning_do_nothing", askDeleteDiagnosis);
            }
        }

        class DeleteDiagnosisAction implements PositiveAction {
            private final DiagnosisReasonItemViewModel item;

            public DeleteDiagnosisAction(DiagnosisReasonItemViewModel item) {
                this.item = item;
            }

            @Override
            public void execute() {
                // The selected reason, which is null for an empty row, is reported to the list
                // view model before the row itself is removed.
                diagnosisReasonsListViewModel.onRowDeleted(item.getDiagnosisComboboxViewModel().getSelectedValue());
                diagnosisReasonsListViewModel.deleteDiagnosisReason(item);
            }
        }
    }

    /**
     * Closes a diagnosis reason
     * Will open a dialog in which a closing date must be selected.
     */
    public class CloseDiagnosisCallback implements ButtonViewModelCallback {
        private final DiagnosisReasonItemViewModel viewModel;

        public CloseDiagnosisCallback(DiagnosisReasonItemViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void onClick() {
            // The row's own closing-date picker view model backs the dialog, and a confirmed date
            // comes back through CloseDiagnosisCallbackAction.execute.
            dialogService.showDatePickerWithConfirmation("diagnosis_close_title", "close_imperative", "cancel_meaning_do_nothing", viewModel.getDateClosedPickerViewModel(), new CloseDiagnosisCallbackAction());
        }

        class CloseDiagnosisCallbackAction implements ConfirmActionWithValue<Date> {

            @Override
            public void execute(Date date) {
                // The row is closed only for a non-null date that passes every validator of the
                // picker's value view model; otherwise nothing happens here and no message is
                // shown. The cast requires that value view model to be a DateViewModel.
                if (date != null && ((DateViewModel) viewModel.getDateClosedPickerViewModel().getValueViewModel()).getDateValidators().stream().allMatch(validation -> validation.isValid(date))) {
                    diagnosisReasonsListViewModel.closeDiagnosisReason(viewModel, date);
                }
            }
        }
    }

    /**
     * Adds a new Diagnosis reason.
     * Will handle the editability of the adding if multiple diagnosis is allowed
     */
    public class AddDiagnosisCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            // With cardinality ONE the new row is always deletable, and its combobox offers all of
            // the list's reason models.
            if (diagnosisReasonsListViewModel.getCardinality() == DiagnosisReasonsListViewModel.Cardinality.ONE) {
                diagnosisReasonsListViewModel.addDiagnosisReasonViewModel(DiagnosisReasonItemViewModel.createAsDeleteable(DiagnosisReasonModel.createDiagnosisReason(), DiagnosisReasonItemActionModel.this, resourceManager, enablementViewModel, buttonEnablementViewModel, diagnosisReasonsListViewModel.getDiagnosisReasonModels()));
            } else if (diagnosisReasonsListViewModel.isAllowMultipleDiagnosisAndHandleList()) {
                diagnosisReasonsListViewModel.addDiagnosisReasonViewModel(DiagnosisReasonItemViewModel.createAsDeleteableIfNewOrClosable(DiagnosisReasonModel.createDiagnosisReason(), DiagnosisReasonItemActionModel.this, resourceManager, enablementViewModel, buttonEnablementViewModel, diagnosisReasonsListViewModel.getRemainingDiagnosis(), diagnosisReasonsListViewModel));
            } else {
                // Same factory as the previous branch, but the row offers all reason models and
                // has no component interface, so its selection changes are not forwarded.
                diagnosisReasonsListViewModel.addDiagnosisReasonViewModel(DiagnosisReasonItemViewModel.createAsDeleteableIfNewOrClosable(DiagnosisReasonModel.createDiagnosisReason(), DiagnosisReasonItemActionModel.this, resourceManager, enablementViewModel, buttonEnablementViewModel, diagnosisReasonsListViewModel.getDiagnosisReasonModels()));
            }
        }
    }
}
