package com.privivio.cura.client.core.util.unsaved;

/**
 * Implementors of this interface have a model which contains an unsaved final and/or preliminary version that needs to be handled
 */
public interface FinalAndPreliminaryModel extends UnsavedChangesModel {

    /**
     * @return <code>true</code> if save-buttons should be active in the unsaved changes dialog, else <code>false</code>
     */
    boolean isFinalPreliminaryEnabled();

    /**
     * Called when the "save as preliminary version"-button is clicked
     */
    void saveAsPreliminaryVersion();

    /**
     * Called when the "save as final version"-button is clicked
     */
    void saveAsFinalVersion();

}
