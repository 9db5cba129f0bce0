/*
 * Backs a dialog for editing the SKS codes chosen for a group session appointment, either for one
 * citizen participant or for the whole session. loadDataForEdit builds the model from the
 * navigation parameter, modelToViewModel loads its picker model into SksPickerViewModel, and
 * viewModelToModel copies the picker state back into that same model object.
 * askForSaveConfirmation asks the user only in the session-wide case. saveModel then sends the
 * model's selected codes to GroupSessionDeliveryService, picking the citizen or appointment call
 * from the model's SKS type, so the picker state has to be copied into the model before saving for
 * edits to reach the service.
 */
package com.privivio.cura.client.component.delivery;

import com.privivio.cura.client.component.activities.skspicker.SksPickerItemViewModel;
import com.privivio.cura.client.component.activities.skspicker.SksPickerViewModel;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.GroupSessionDeliveryService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.NeedsSaveConfirmation;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;

import javax.inject.Inject;

/**
 * Only two SKSType variants are handled, CitizenSKSType and GroupSessionSKSType; any other variant
 * makes both askForSaveConfirmation and saveModel throw IllegalStateException.
 */
public class GroupSessionDeliveryOverviewSKSCodesViewModel extends DialogViewModel2<GroupSessionDeliveryOverviewSKSCodesModel>
        implements NeedsSaveConfirmation {

    /**
     * Holds the editable picker state; loading, copying back and the unsaved-change check all go
     * through this one object.
     */
    private final SksPickerViewModel sksPickerViewModel;
    private final GroupSessionDeliveryService groupSessionDeliveryService;
    private final UserContext userContext;
    /**
     * Used here only for the session-wide save confirmation; the base class gets its own
     * DialogService through member injection.
     */
    private final DialogService dialogService;

    @Inject
    public GroupSessionDeliveryOverviewSKSCodesViewModel(SksPickerViewModel sksPickerViewModel,
                                                         GroupSessionDeliveryService groupSessionDeliveryService,
                                                         UserContext userContext,
                                                         DialogService dialogService) {
        this.sksPickerViewModel = sksPickerViewModel;
        this.groupSessionDeliveryService = groupSessionDeliveryService;
        this.userContext = userContext;
        this.dialogService = dialogService;
    }

    @Override
    protected GroupSessionDeliveryOverviewSKSCodesModel loadDataForEdit(EditNavigationParameter param) throws ServiceException {
        // The cast requires the caller to have navigated with a
        // GroupSessionDeliveryOverviewSKSCodesNavigationParameter; any other
        // EditNavigationParameter throws ClassCastException here.
        GroupSessionDeliveryOverviewSKSCodesNavigationParameter navigationParameter = (GroupSessionDeliveryOverviewSKSCodesNavigationParameter) param;
        return new GroupSessionDeliveryOverviewSKSCodesModel(navigationParameter.getId(), navigationParameter.getSksPickerModel(), navigationParameter.getSksType());
    }

    @Override
    protected void modelToViewModel(GroupSessionDeliveryOverviewSKSCodesModel model) {
        sksPickerViewModel.modelToViewModel(model.getSksPickerModel());
    }

    @Override
    protected GroupSessionDeliveryOverviewSKSCodesModel viewModelToModel(GroupSessionDeliveryOverviewSKSCodesModel oldModel) {
        // Mutates and returns the passed model rather than building a new one, so anyone still
        // holding oldModel sees the updated picker model as well.
        oldModel.setSksPickerModel(sksPickerViewModel.viewModelToModel(oldModel.getSksPickerModel()));
        return oldModel;
    }

    /**
     * Returns the picker's observable item list so the view can bind to the rows directly.
     */
    public ObservableItems<SksPickerItemViewModel> getSksPickerViewModel() {
        return sksPickerViewModel.getItems();
    }

    @Override
    public void askForSaveConfirmation(PositiveAction action) {
        // Reads the model field held by the base class, so this must only be called after a model
        // has been loaded.
        if (model.getType() instanceof SKSType.GroupSessionSKSType) {
            // For a session-wide change the action is handed to the confirmation dialog rather
            // than run here; the four strings are resource keys for message, title and the two
            // button labels.
            dialogService.showConfirmation(
                    "group_session_select_sks_for_all_confirmation_message",
                    "group_session_select_sks_for_all_confirmation_title",
                    "update_imperative",
                    "cancel_meaning_do_nothing",
                    action
            );
        } else if (model.getType() instanceof SKSType.CitizenSKSType) {
            // Changing one participant's codes saves straight away without a prompt.
            action.execute();
        } else {
            throw new IllegalStateException("Unsupported SKS type: " + model.getType());
        }
    }

    @Override
    protected void saveModel(GroupSessionDeliveryOverviewSKSCodesModel model) throws PlatformServiceException {
        SKSType sksType = model.getType();
        if (sksType instanceof SKSType.CitizenSKSType) {
            // The citizen id comes from the SKSType variant itself, while the appointment id and
            // the selected codes come from the model.
            groupSessionDeliveryService.registerSksCodesForGroupSessionCitizenParticipant(
                    userContext.getPractitionerReference(),
                    ((SKSType.CitizenSKSType) sksType).citizenId,
                    model.getAppointmentId(),
                    model.getSksPickerModel().getSelected()
            );
        } else if (sksType instanceof SKSType.GroupSessionSKSType) {
            // Registers the selected codes on the appointment as a whole rather than on one
            // participant.
            groupSessionDeliveryService.registerSksCodesForGroupSessionAppointment(
                    userContext.getPractitionerReference(),
                    model.getAppointmentId(),
                    model.getSksPickerModel().getSelected()
            );
        } else {
            throw new IllegalStateException("Unknown SKS type: " + sksType);
        }
    }

    @Override
    protected boolean hasUnsavedChanges(GroupSessionDeliveryOverviewSKSCodesModel originalModel) {
        // Compares the picker's current state with the picker model kept in the original model, so
        // unsaved changes are judged only by the SKS selection.
        return sksPickerViewModel.hasUnsavedChanges(originalModel.getSksPickerModel());
    }
}
