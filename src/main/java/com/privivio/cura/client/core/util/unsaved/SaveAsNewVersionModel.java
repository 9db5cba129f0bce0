package com.privivio.cura.client.core.util.unsaved;

/**
 * Implementors of this interface implements a model that are able to save it's root entity, that is in a saved state
 * but may have unsaved changes to child-entities (in it's ViewModel), as a new version.
 */
public interface SaveAsNewVersionModel extends UnsavedChangesModel {

    /**
     * Saves the root entity as a new version, including unsaved child changes.
     */
    void saveAsNewVersion();

}
