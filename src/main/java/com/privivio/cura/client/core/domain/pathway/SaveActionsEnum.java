/*
 * Declares two save choices, SAVE and SAVE_AND_ORDER, with no fields or behavior.
 */
package com.privivio.cura.client.core.domain.pathway;

public enum SaveActionsEnum {
	
	SAVE, SAVE_AND_ORDER;

}
