/*
 * Lets a view model ask for save confirmation, receiving a PositiveAction.
 */
package com.privivio.cura.client.core.util.viewmodel;

import com.privivio.cura.client.core.util.PositiveAction;

public interface NeedsSaveConfirmation {

    void askForSaveConfirmation(PositiveAction positiveAction);
	
}
