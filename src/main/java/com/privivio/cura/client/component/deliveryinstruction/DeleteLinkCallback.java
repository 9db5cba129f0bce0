/*
 * Button callback for deleting a link. setViewModel picks which link a later click targets by
 * building a DeleteLinkAction over the shared link list. onClick then asks the dialog service for
 * a yes/no confirmation and hands it that action. The click itself never touches the list; removal
 * happens only through the action.
 */
package com.privivio.cura.client.component.deliveryinstruction;

import com.privivio.cura.client.component.activities.activityoverview.editactivity.ActivityLinkItemViewModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;

public final class DeleteLinkCallback implements ButtonViewModelCallback {
    private final DialogService dialogService;
    private final ResourceManager resourceManager;
    private final ObservableArrayList<ActivityLinkItemViewModel> links;

    /**
     * Null until setViewModel is called, and onClick passes whatever is held here. setViewModel
     * must therefore run before the first click, and calling it again points the callback at the
     * newer link.
     */
    protected PositiveAction action;

    public DeleteLinkCallback(DialogService dialogService, ResourceManager resourceManager,
                              ObservableArrayList<ActivityLinkItemViewModel> links) {
        this.dialogService = dialogService;
        this.resourceManager = resourceManager;
        this.links = links;
    }

    public void setViewModel(ActivityLinkItemViewModel viewModel) {
        this.action = new DeleteLinkAction(viewModel, this.links);
    }

    @Override
    public final void onClick() {
        // The message and title keys, the two button labels and the prepared delete action all go
        // to the dialog service in one call.
        dialogService.showConfirmation(
                "delivery_instruction_link_delete_message",
                "delivery_instruction_link_delete_title",
                "yes",
                "no",
                this.action);
    }
}
