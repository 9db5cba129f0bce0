/*
 * Contract for one choice in the unsaved-changes dialog: its result type, its label, and the work
 * done when it is picked.
 */
package com.privivio.cura.client.core.util.unsaved.action;

public interface UnsavedChangesAction {

    enum UnsavedChangesActionType{
        SAVE,
        CONTINUE_WITH_CHANGES,
        DISCARD,
        PIN,
        /**
         * No shown action returns DONT_KNOW from getActionType; it is sent only as a follow-up
         * result when changes remain.
         */
        DONT_KNOW,
        SAVE_AS_NEW_VERSION,
        SAVE_AS_FINAL,
        SAVE_AS_PRELIMINARY,
        CANCEL
    }

    public UnsavedChangesActionType getActionType();

    public String getDisplayText();

    public void execute();

}
