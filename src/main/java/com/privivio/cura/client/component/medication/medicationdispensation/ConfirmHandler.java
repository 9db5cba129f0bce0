/*
 * One confirmation step: shouldUserConfirm decides whether userConfirm is called with the
 * continuation.
 */
package com.privivio.cura.client.component.medication.medicationdispensation;

import com.privivio.cura.client.core.util.ConfirmAction;

public interface ConfirmHandler {
    boolean shouldUserConfirm();

    void userConfirm(ConfirmAction confirmAction);
}
