/*
 * Removes one link view model from the shared observable link list when the action runs, for
 * example from a confirmed dialog.
 */
package com.privivio.cura.client.component.deliveryinstruction;

import com.privivio.cura.client.component.activities.activityoverview.editactivity.ActivityLinkItemViewModel;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.PositiveAction;

public class DeleteLinkAction implements PositiveAction {

    private ActivityLinkItemViewModel viewModel;

    private ObservableArrayList<ActivityLinkItemViewModel> links;

    public DeleteLinkAction(ActivityLinkItemViewModel viewModel, ObservableArrayList<ActivityLinkItemViewModel> links) {
        this.viewModel = viewModel;
        this.links = links;
    }

    @Override
    public void execute() {
        // Removal goes through the same ObservableArrayList instance the editor shows, so the
        // change lands in the list the link rows are built from.
        links.remove(viewModel);
    }
}
