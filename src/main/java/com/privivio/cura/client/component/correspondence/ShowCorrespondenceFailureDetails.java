/*
 * A popup action that shows a correspondence item's failure text in an information dialog. It is
 * enabled only when there is failure text to show.
 */
package com.privivio.cura.client.component.correspondence;

import com.privivio.cura.client.component.correspondence.cards.citizen.CorrespondenceItemActionsSortOrder;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.OrderedPopupAction;

import org.apache.commons.lang3.StringUtils;

public class ShowCorrespondenceFailureDetails implements OrderedPopupAction {
    private final ResourceManager resourceManager;
    private final String failureDetails;
    private final DialogService dialogService;

    public ShowCorrespondenceFailureDetails(ResourceManager resourceManager, String failureDetails, DialogService dialogService) {
        this.resourceManager = resourceManager;
        this.failureDetails = failureDetails;
        this.dialogService = dialogService;
    }

    @Override
    public void execute() {
        // The failure text is the dialog body; the title and the button label come from resources.
        dialogService.showInformation(failureDetails, resourceManager.getResource("failure_details"), resourceManager.getResource("ok_button"));
    }

    @Override
    public String getTitle() {
        return resourceManager.getResource("show_failure_details");
    }

    @Override
    public boolean isEnable() {
        // StringUtils.isEmpty treats both null and "" as empty, so either one disables the action,
        // while text made only of spaces still enables it.
        return !StringUtils.isEmpty(failureDetails);
    }

    @Override
    public Integer sortNumber() {
        // The position comes from the enum constant's ordinal, so reordering
        // CorrespondenceItemActionsSortOrder changes this action's sort number.
        return CorrespondenceItemActionsSortOrder.SHOW_ERROR.ordinal();
    }
}
