/*
 * Wraps a PrivateOrdersRequestToSeeReason as a navigation parameter. The constructor stores it
 * unchanged and getConsent returns it, with no check, so a null value passes straight through.
 */
package com.privivio.cura.client.component.medication.fmkoverview;

import com.privivio.cura.client.core.domain.medication.PrivateOrdersRequestToSeeReason;
import com.privivio.cura.client.core.navigation.NavigationParameter;

public class DoseDispenseCardNavigationParameter implements NavigationParameter {
	
	private PrivateOrdersRequestToSeeReason consent;
	
	public DoseDispenseCardNavigationParameter(PrivateOrdersRequestToSeeReason consent) {
		this.consent = consent;
	}
	
	public PrivateOrdersRequestToSeeReason getConsent() {
		return consent;
	}
}
