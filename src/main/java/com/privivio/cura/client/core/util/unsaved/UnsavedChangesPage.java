package com.privivio.cura.client.core.util.unsaved;

/**
 * Pages that can have unsaved changes must implement this interface.
 */
public interface UnsavedChangesPage  {

    /**
     * @return a model which handles unsaved changes for this page.
     */
    UnsavedChangesModel getModelForHandlingUnsavedChanges();

}
