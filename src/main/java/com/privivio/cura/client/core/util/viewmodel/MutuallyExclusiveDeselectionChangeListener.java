package com.privivio.cura.client.core.util.viewmodel;

/**
 * Callback for MutuallyExclusiveBooleanViewModels when the user has deselected a RadioButton.
 */
public interface MutuallyExclusiveDeselectionChangeListener {

    /**
     * Called whenever a member of the group reports a false value.
     */
    void selectionChanged();
}
