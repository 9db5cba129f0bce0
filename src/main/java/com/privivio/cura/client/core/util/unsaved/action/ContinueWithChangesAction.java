/*
 * Dialog action that saves the model's pending changes and then goes on; it reports
 * CONTINUE_WITH_CHANGES through the inherited execute before the save runs.
 */
package com.privivio.cura.client.core.util.unsaved.action;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;

public class ContinueWithChangesAction extends DefaultChangesAction {
    private final UnsavedChangesModel model;

    public ContinueWithChangesAction(ResourceManager resourceManager, UnsavedChangesModel model, UnsavedChangesActionSelectedCallback callback) {
        super(resourceManager.getResource("unsaved_changes_continue_with_changes"), callback);
        this.model = model;
    }

    @Override
    public UnsavedChangesActionType getActionType() {
        return UnsavedChangesActionType.CONTINUE_WITH_CHANGES;
    }

    @Override
    protected void executeAction() {
        model.saveChanges();
        // If the save left changes pending, the callback gets a second result, DONT_KNOW, after
        // CONTINUE_WITH_CHANGES, so listeners must handle two calls.
        if(model.hasUnsavedChanges()){
            selectedCallback.unsavedChangesResult(UnsavedChangesActionType.DONT_KNOW);
        }
    }
}
