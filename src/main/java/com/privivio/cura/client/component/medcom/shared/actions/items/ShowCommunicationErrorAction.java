/*
 * Shows the failure details given at construction in an information dialog, with a localized
 * "failure_details" title and an OK button.
 */
package com.privivio.cura.client.component.medcom.shared.actions.items;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;

public class ShowCommunicationErrorAction extends CommunicationPopupAction {
    private final String failureDetails;
    private final DialogService dialogService;
    private final ResourceManager resourceManager;

    public ShowCommunicationErrorAction(String title, String failureDetails, DialogService dialogService, ResourceManager resourceManager) {
        super(title);
        this.failureDetails = failureDetails;
        this.dialogService = dialogService;
        this.resourceManager = resourceManager;
    }

    @Override
    public void execute() {
        // failureDetails is shown as passed in. The title and button text are looked up each time
        // execute runs, not at construction.
        dialogService.showInformation(
                failureDetails,
                resourceManager.getResource("failure_details"),
                resourceManager.getResource("ok_button")
        );
    }
}
