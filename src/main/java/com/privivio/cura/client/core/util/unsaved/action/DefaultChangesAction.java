/*
 * Base for the dialog actions: holds the label text and the result callback, and fixes the order
 * in which a chosen action first reports and then acts.
 */
package com.privivio.cura.client.core.util.unsaved.action;

public abstract class DefaultChangesAction implements UnsavedChangesAction {
    protected final UnsavedChangesActionSelectedCallback selectedCallback;
    private final String displayText;

    public DefaultChangesAction(String displayText, UnsavedChangesActionSelectedCallback selectedCallback) {
        this.selectedCallback = selectedCallback;
        this.displayText = displayText;
    }

    @Override
    public String getDisplayText() {
        return displayText;
    }

    @Override
    public void execute() {
        // The type is reported before executeAction runs, so any follow-up result that a subclass
        // sends from executeAction, such as DONT_KNOW, arrives second.
        selectedCallback.unsavedChangesResult(getActionType());
        executeAction();
    }

    protected abstract void executeAction();
}
