/*
 * Shows the remark stored when a message was handled, in an information dialog with a localized
 * "handled_remark" title and an OK button.
 */
package com.privivio.cura.client.component.medcom.shared.actions.items;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;

public class ShowHandledRemarkForCommunicationAction extends CommunicationPopupAction {
    private final String handledRemark;
    private final ResourceManager resourceManager;
    private final DialogService dialogService;

    public ShowHandledRemarkForCommunicationAction(String title, String handledRemark, ResourceManager resourceManager, DialogService dialogService) {
        super(title);
        this.handledRemark = handledRemark;
        this.resourceManager = resourceManager;
        this.dialogService = dialogService;
    }

    @Override
    public void execute() {
        // The remark text is shown as passed in. The title and button text are looked up each time
        // execute runs.
        dialogService.showInformation(
                handledRemark,
                resourceManager.getResource("handled_remark"),
                resourceManager.getResource("ok_button")
        );
    }
}
