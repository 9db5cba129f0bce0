package com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel;

/**
 * This is the model state of a view model. This may be either readonly or edit for an existing model and create for creating a new model.
 */
public enum CreateEditReadonlyState {
    CREATE, EDIT, MERGE,

    /**
     * When we already are in the readonly mode so no edit option is allowed.
     */
    READONLY,

    /**
     * The form is never editable.
     */
    NEVER_EDITABLE;

    /**
     * Only CREATE, EDIT and MERGE are writable. Any new constant counts as not writable unless it
     * is added here.
     */
    public boolean isWritable() {
       return this == CREATE || this == EDIT || this == MERGE;
    }
}
