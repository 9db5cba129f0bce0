package com.privivio.cura.client.core.util.unsaved;

/**
 * Added to UnsavedChangesModel where it is possible to pin unsaved changes during pager actions.
 * Changes will be discarded if the pages are going to be disposed/cleared
 */
public interface PinnableUnsavedChangesModel extends UnsavedChangesModel {

    /**
     * Keeps the current unsaved changes across pager actions instead of discarding them.
     */
    void pinChanges();

    /**
     * Should only return true if option to pin is allowed
     * if isPinnedUnsavedChangesEnabled returns true save button is always enabled
     * otherwise save button is enabled when there are unsaved changes
     */
    default boolean isPinUsavedChangesEnabled() {
        // Pinning is allowed unless an implementor overrides this.
        return true;
    }

}
