/*
 * Turns a reorder status into display text through ResourceManager keys; null gives an empty
 * string, and any status without its own case also gives an empty string rather than a fallback
 * message.
 */
package com.privivio.cura.client.component.medication.prescription;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.valuesets.MedicationReorderStatusValueSet;

public class MedicationReorderStatusTranslator {

	public static String generateOrderStatusText(MedicationReorderStatusValueSet medicationReorderStatusValueSet, ResourceManager resourceManager) {
		// A null status is handled first, because a switch on null would throw.
		if (medicationReorderStatusValueSet == null) {
			return "";
		} else {
			switch (medicationReorderStatusValueSet) {
			case NEW:
				return resourceManager.getResource("prescription_cart_status_new");
			case IN_PROGRESS:
				return resourceManager.getResource("prescription_cart_status_in_progress");
			case READY:
				return resourceManager.getResource("prescription_cart_status_ready");
			case COMPLETED:
				return resourceManager.getResource("prescription_cart_status_completed");
			case FAILED:
				return resourceManager.getResource("prescription_cart_status_failed");
			default:
				return "";
			}
		}
	}
	
}
