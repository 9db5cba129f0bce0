package com.privivio.cura.client.core.util.unsaved;

import com.privivio.cura.client.core.util.unsaved.action.UnsavedChangesActionSelectedCallback;

/**
 * Model behind a page that can hold unsaved edits and resolve them when the user leaves.
 */
public interface UnsavedChangesModel {

    /**
     * When true, leaving the page is expected to go through handleUnsavedChanges.
     */
    boolean hasUnsavedChanges();

    /**
     * The model should save its changes.
     * Note that clients are not required to call this method.
     */
    void saveChanges();

    /**
     * The model should leave its changes and revert to a unchanged state, i.e discard unsaved changes (this is used when moving between pages and handling unsaved changes).
     * Implementation should notify subscribers (by setting something on a viewmodel) to indicate that the model has no unsaved changes.
     * Note that clients are not required to call this method.
     */
    void leaveChanges();

    /**
     * Called when the user is leaving/exiting the unsavedchanges-enabled-page and shall either save (client will dismiss the dialog), discard changes or
     * continue editing the data (the wizard layout provides dialog-buttons for this choice (dialog itself can't be dismissed by the user)
     */
    void handleUnsavedChanges(UnsavedChangesActionSelectedCallback selectedCallback);

}
