/*
 * Dialog action for models with final and preliminary versions: it reports SAVE_AS_PRELIMINARY
 * through the inherited execute, then saves the pending changes as a preliminary version.
 */
package com.privivio.cura.client.core.util.unsaved.action;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.unsaved.FinalAndPreliminaryModel;

public class SavePreliminaryVersionAction extends DefaultChangesAction {
    private final FinalAndPreliminaryModel model;

    public SavePreliminaryVersionAction(ResourceManager resourceManager, FinalAndPreliminaryModel model, UnsavedChangesActionSelectedCallback selectedCallback) {
        super(resourceManager.getResource("unsaved_changes_save_changes_as_preliminary"), selectedCallback);
        this.model = model;
    }

    @Override
    protected void executeAction() {
        model.saveAsPreliminaryVersion();
        // If changes are still pending after the preliminary save, the callback gets DONT_KNOW as
        // a second result after SAVE_AS_PRELIMINARY.
        if(model.hasUnsavedChanges()){
            selectedCallback.unsavedChangesResult(UnsavedChangesActionType.DONT_KNOW);
        }
    }

    @Override
    public UnsavedChangesActionType getActionType() {
        return UnsavedChangesActionType.SAVE_AS_PRELIMINARY;
    }
}
