/*
 * Receives the result types an action reports, which can be two calls for one execution.
 */
package com.privivio.cura.client.core.util.unsaved.action;

public interface UnsavedChangesActionSelectedCallback {
    public void unsavedChangesResult(UnsavedChangesAction.UnsavedChangesActionType actionType);
}
