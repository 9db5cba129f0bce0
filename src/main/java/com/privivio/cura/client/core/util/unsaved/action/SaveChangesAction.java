package com.privivio.cura.client.core.util.unsaved.action;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;

/**
 * Action reported as SAVE.
 */
public class SaveChangesAction extends DefaultChangesAction {
    private final UnsavedChangesModel model;

    public SaveChangesAction(ResourceManager resourceManager, UnsavedChangesModel model, UnsavedChangesActionSelectedCallback callback) {
        super(resourceManager.getResource("unsaved_changes_save_changes"), callback);
        this.model = model;
    }

    @Override
    public UnsavedChangesActionType getActionType() {
        return UnsavedChangesActionType.SAVE;
    }

    /**
     * The check runs before saving, so DONT_KNOW is sent whenever there were changes to save,
     * whatever the save then does.
     */
    @Override
    protected void executeAction() {
        if(model.hasUnsavedChanges()){
            selectedCallback.unsavedChangesResult(UnsavedChangesActionType.DONT_KNOW);
        }
        model.saveChanges();
    }
}
