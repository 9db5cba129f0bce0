/*
 * Dialog action that discards edits: it reports DISCARD through the inherited execute and then
 * tells the model to drop its pending changes.
 */
package com.privivio.cura.client.core.util.unsaved.action;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;

public class LeaveChangesAction extends DefaultChangesAction {
    private final UnsavedChangesModel model;

    public LeaveChangesAction(ResourceManager resourceManager, UnsavedChangesModel model, UnsavedChangesActionSelectedCallback callback) {
        super(resourceManager.getResource("unsaved_changes_leave_changes"), callback);
        this.model = model;
    }

    @Override
    public UnsavedChangesActionType getActionType() {
        return UnsavedChangesActionType.DISCARD;
    }

    @Override
    protected void executeAction() {
        // Unlike the save actions, no DONT_KNOW follow-up is sent here, so the callback only sees
        // DISCARD for this choice.
        model.leaveChanges();
    }

}
