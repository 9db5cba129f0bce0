/*
 * A popup action that shows, in an information dialog, the remark recorded when a correspondence
 * item was handled. It has the same structure as the failure-details action but uses different
 * resource keys and a different sort position.
 */
package com.privivio.cura.client.component.correspondence;

import com.privivio.cura.client.component.correspondence.cards.citizen.CorrespondenceItemActionsSortOrder;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.OrderedPopupAction;

import org.apache.commons.lang3.StringUtils;

public class ShowHandledRemark implements OrderedPopupAction {
    private final ResourceManager resourceManager;
    private final String handledRemark;
    private final DialogService dialogService;

    public ShowHandledRemark(ResourceManager resourceManager, String handledRemark, DialogService dialogService) {
        this.resourceManager = resourceManager;
        this.handledRemark = handledRemark;
        this.dialogService = dialogService;
    }

    @Override
    public void execute() {
        dialogService.showInformation(handledRemark, resourceManager.getResource("handled_remark"), resourceManager.getResource("ok_button"));
    }

    @Override
    public String getTitle() {
        return resourceManager.getResource("handled_remark_title");
    }

    @Override
    public boolean isEnable() {
        // The action is disabled when the remark is null or empty; a remark made only of spaces
        // still counts as present.
        return !StringUtils.isEmpty(handledRemark);
    }

    @Override
    public Integer sortNumber() {
        // Uses the ordinal of SHOW_HANDLED_REMARKS, so the enum's declaration order decides where
        // this action sorts.
        return CorrespondenceItemActionsSortOrder.SHOW_HANDLED_REMARKS.ordinal();
    }
}
