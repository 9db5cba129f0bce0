/*
 * Delete button callback for contact point rows. Every click opens a confirmation with fixed
 * resource keys and passes along the action that subclasses supply; subclasses also receive the
 * owning edit item through setViewModel.
 */
package com.privivio.cura.client.component.citizeninfo.model.ContactPoint;

import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;

public abstract class DeleteContactPointCallback implements ButtonViewModelCallback {

    /**
     * Read at click time, not at construction, so subclasses may assign it later; whatever it
     * holds at that moment goes to the dialog.
     */
    protected PositiveAction action;

    private final DialogService dialogService;

    protected DeleteContactPointCallback(DialogService dialogService) {
        this.dialogService = dialogService;
    }

    @Override
    public final void onClick() {

        dialogService.showConfirmation("delete_contact_point_confirmation_message", "delete_contact_point_header", "yes", "no", action);
    }

    public abstract void setViewModel(ContactPointEditItemViewModel viewModel);
}
