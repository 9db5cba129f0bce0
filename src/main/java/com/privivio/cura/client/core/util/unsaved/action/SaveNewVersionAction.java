/*
 * Dialog action for models that keep versions: it reports SAVE_AS_NEW_VERSION through the
 * inherited execute, then stores the pending changes as a new version.
 */
package com.privivio.cura.client.core.util.unsaved.action;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.unsaved.SaveAsNewVersionModel;

public class SaveNewVersionAction extends DefaultChangesAction {
    private final SaveAsNewVersionModel model;

    public SaveNewVersionAction(ResourceManager resourceManager, SaveAsNewVersionModel model, UnsavedChangesActionSelectedCallback selectedCallback) {
        super(resourceManager.getResource("unsaved_changes_save_changes_as_new_version"), selectedCallback);
        this.model = model;
    }

    @Override
    protected void executeAction() {
        model.saveAsNewVersion();
        // If changes remain after the new version is saved, a DONT_KNOW result follows the
        // SAVE_AS_NEW_VERSION one.
        if(model.hasUnsavedChanges()){
            selectedCallback.unsavedChangesResult(UnsavedChangesActionType.DONT_KNOW);
        }
    }

    @Override
    public UnsavedChangesActionType getActionType() {
        return UnsavedChangesActionType.SAVE_AS_NEW_VERSION;
    }
}
