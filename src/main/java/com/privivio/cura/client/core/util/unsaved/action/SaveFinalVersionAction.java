/*
 * Dialog action for models with final and preliminary versions: it reports SAVE_AS_FINAL through
 * the inherited execute, then saves the pending changes as the final version.
 */
package com.privivio.cura.client.core.util.unsaved.action;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.unsaved.FinalAndPreliminaryModel;

public class SaveFinalVersionAction extends DefaultChangesAction {
    private final FinalAndPreliminaryModel model;

    public SaveFinalVersionAction(ResourceManager resourceManager, FinalAndPreliminaryModel model, UnsavedChangesActionSelectedCallback selectedCallback) {
        super(resourceManager.getResource("unsaved_changes_save_changes_as_final"), selectedCallback);
        this.model = model;
    }

    @Override
    protected void executeAction() {
        model.saveAsFinalVersion();
        // If changes are still pending after the final save, the callback also receives DONT_KNOW,
        // right after SAVE_AS_FINAL.
        if(model.hasUnsavedChanges()){
            selectedCallback.unsavedChangesResult(UnsavedChangesActionType.DONT_KNOW);
        }
    }

    @Override
    public UnsavedChangesActionType getActionType() {
        return UnsavedChangesActionType.SAVE_AS_FINAL;
    }
}
