/*
 * Dialog action for models that support pinning: it reports PIN through the inherited execute,
 * then asks the pinnable model to pin its pending changes.
 */
package com.privivio.cura.client.core.util.unsaved.action;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.unsaved.PinnableUnsavedChangesModel;

public class PinChangesAction extends DefaultChangesAction {
    private final PinnableUnsavedChangesModel model;

    public PinChangesAction(ResourceManager resourceManager, PinnableUnsavedChangesModel model, UnsavedChangesActionSelectedCallback callback) {
        super(resourceManager.getResource("unsaved_changes_pin_changes"), callback);
        this.model = model;
    }

    @Override
    public UnsavedChangesActionType getActionType() {
        return UnsavedChangesActionType.PIN;
    }

    @Override
    protected void executeAction() {
        model.pinChanges();
        // A pin that still leaves changes pending adds a DONT_KNOW result after PIN, so the
        // listener can treat the outcome as unresolved.
        if(model.hasUnsavedChanges()){
            selectedCallback.unsavedChangesResult(UnsavedChangesActionType.DONT_KNOW);
        }
    }
}
