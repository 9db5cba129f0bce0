/*
 * Dialog action for backing out: it reports CANCEL through the inherited execute and neither saves
 * nor discards anything in the model.
 */
package com.privivio.cura.client.core.util.unsaved.action;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;

public class UnsavedChangesCancelAction extends DefaultChangesAction {
    private final UnsavedChangesModel model;

    public UnsavedChangesCancelAction(ResourceManager resourceManager, UnsavedChangesModel model, UnsavedChangesActionSelectedCallback callback) {
        super(resourceManager.getResource("unsaved_changes_cancel"), callback);
        this.model = model;
    }

    @Override
    public UnsavedChangesActionType getActionType() {
        return UnsavedChangesActionType.CANCEL;
    }

    @Override
    protected void executeAction() {
        // Because nothing is saved or discarded, a model that had changes when cancel was chosen
        // still has them, and the callback then gets DONT_KNOW right after CANCEL.
        if(model.hasUnsavedChanges()) {
            selectedCallback.unsavedChangesResult(UnsavedChangesActionType.DONT_KNOW);
        }
    }
}
