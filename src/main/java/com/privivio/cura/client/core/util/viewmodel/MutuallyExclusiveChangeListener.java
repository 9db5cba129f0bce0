package com.privivio.cura.client.core.util.viewmodel;

/**
 * Callback for MutuallyExclusiveBooleanViewModels when the user has selected a different RadioButton.
 *
 * Notice that this callback is called also if the same RadioButton is selected!
 */
public interface MutuallyExclusiveChangeListener {
    /**
     * Called after any member becomes true, even when it was already the selected one.
     */
    public void selectionChanged();
}
