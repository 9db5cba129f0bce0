/*
 * Dialog action that saves the model's pending changes; choosing it reports SAVE through the
 * inherited execute before the save call runs, so SAVE is sent even if the changes are not all
 * cleared.
 */
package com.privivio.cura.client.core.util.unsaved.action;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;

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
     * After saving, remaining unsaved changes add a DONT_KNOW result after SAVE.
     */
    @Override
    protected void executeAction() {
        // hasUnsavedChanges is read only after saveChanges returns, so it reflects the model's
        // state once the save attempt has finished.
        model.saveChanges();
        if(model.hasUnsavedChanges()){
            selectedCallback.unsavedChangesResult(UnsavedChangesActionType.DONT_KNOW);
        }
    }
}
