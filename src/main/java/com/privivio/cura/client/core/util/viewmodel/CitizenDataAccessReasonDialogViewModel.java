/*
 * Backs a dialog where the user picks one access reason from a value set, may add a comment, and
 * sees a validation message when no reason is chosen. setValueSet must run before selection means
 * anything: it builds one radio-button item per coding, replaces the observable list, and groups
 * those radio buttons as mutually exclusive. getSelectedAccessReason scans the items for the
 * selected one, and clear resets selection, comment and error together. The error label starts
 * hidden, and any change of selection in the group hides it again.
 */
package com.privivio.cura.client.core.util.viewmodel;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.RadioButtonValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.realvaluesets.AccessReason;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CitizenDataAccessReasonDialogViewModel {
    private final TextValueWidgetViewModel accessReasonCommentsViewModel;
    private final ObservableArrayList<CitizenDataAccessReasonListItemViewModel> accessReasonObservableItems;
    private final LabelWidgetViewModel validationErrorModel;
    private final StringViewModel messageViewModel;

    @Inject
    public CitizenDataAccessReasonDialogViewModel(ResourceManager resourceManager) {
        accessReasonObservableItems = new ObservableArrayList<>();
        accessReasonCommentsViewModel = new TextValueWidgetViewModel();
        // The error label is created hidden; this class itself only hides it again and never shows
        // it.
        validationErrorModel = new LabelWidgetViewModel(resourceManager.getResource("citizen_data_access_reason_dialog_no_selected_reason_validation_error"), new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
        this.messageViewModel = new StringViewModel(resourceManager.getResource("citizen_data_access_reason_dialog_message"));
    }

    public TextValueWidgetViewModel getAccessReasonCommentsViewModel() {
        return accessReasonCommentsViewModel;
    }

    public LabelWidgetViewModel getValidationErrorModel() {
        return validationErrorModel;
    }

    public ObservableItems<CitizenDataAccessReasonListItemViewModel> getAccessReasonObservableItems() {
        return accessReasonObservableItems.getObservableItems();
    }

    public Coding<AccessReason> getSelectedAccessReason() {
        // Returns the coding of the first item whose radio button is on, or null when none is on
        // or the list is still empty, as it is before setValueSet.
        for (CitizenDataAccessReasonListItemViewModel accessReasonListItemViewModel : accessReasonObservableItems) {
            if (accessReasonListItemViewModel.getRadioButtonValueWidgetViewModel().getValue()) {
                return accessReasonListItemViewModel.getReason();
            }
        }
        return null;
    }

    public void clear() {
        clearReasonSelection();
        clearComment();
        clearValidationError();
    }

    private void clearReasonSelection() {
        for (CitizenDataAccessReasonListItemViewModel accessReasonListItemViewModel : accessReasonObservableItems) {
            // Only buttons that are currently on are written, so items already off get no setValue
            // call.
            if(accessReasonListItemViewModel.getRadioButtonValueWidgetViewModel().getValue()){
                accessReasonListItemViewModel.getRadioButtonValueWidgetViewModel().setValue(false);
            }
        }
    }

    private void clearComment() {
        // A null value clears the comment text.
        accessReasonCommentsViewModel.setValue(null);
    }

    private void clearValidationError() {
        validationErrorModel.setGone();
    }

    public void setValueSet(ValueSet<AccessReason> valueSet){
        List<RadioButtonValueWidgetViewModel> selectableReasons = new ArrayList<>();
        List<CitizenDataAccessReasonListItemViewModel> accessReasonViewModels = new ArrayList<>();
        for (Coding<AccessReason> coding : valueSet.getCodings()) {
            CitizenDataAccessReasonListItemViewModel listItemViewModel = new CitizenDataAccessReasonListItemViewModel(coding);
            accessReasonViewModels.add(listItemViewModel);
            selectableReasons.add(listItemViewModel.getRadioButtonValueWidgetViewModel());
        }
        // replaceAll swaps in the whole new list in one step, dropping any earlier items and their
        // selections.
        accessReasonObservableItems.replaceAll(accessReasonViewModels);

        // A fresh group is built on every call, covering only the radio buttons of the new items.
        MutuallyExclusiveBooleanViewModels mutuallyExclusiveBooleanViewModels = MutuallyExclusiveBooleanViewModels.groupWidgetViewModels(selectableReasons);
        mutuallyExclusiveBooleanViewModels.addMutuallyExclusiveChangeListener(new MutuallyExclusiveChangeListener() {
            @Override
            public void selectionChanged() {
                // Picking any reason hides a shown "no reason selected" error straight away.
                clearValidationError();
            }
        });
    }

    public StringViewModel getMessageViewModel() {
        return messageViewModel;
    }

    /**
     * Pairs one access reason coding with its own radio button, which starts unselected.
     */
    public static class CitizenDataAccessReasonListItemViewModel{
        private final RadioButtonValueWidgetViewModel radioButtonValueWidgetViewModel;
        private final Coding<AccessReason> reason;

        public CitizenDataAccessReasonListItemViewModel(Coding<AccessReason> reason) {
            this.reason = reason;
            this.radioButtonValueWidgetViewModel = new RadioButtonValueWidgetViewModel(false);
        }

        public RadioButtonValueWidgetViewModel getRadioButtonValueWidgetViewModel() {
            return radioButtonValueWidgetViewModel;
        }

        public Coding<AccessReason> getReason() {
            return reason;
        }
    }

}
