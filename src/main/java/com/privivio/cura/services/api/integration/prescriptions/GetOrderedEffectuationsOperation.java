/*
 * Holder of the role, on-behalf-of value and user info for a request to fetch ordered
 * effectuations. It has no citizen or version fields of its own. Values are set once in the
 * constructor and there are no setters.
 */
package com.privivio.cura.services.api.integration.prescriptions;

import com.privivio.cura.services.api.integration.RequestedRole;
import com.privivio.cura.services.api.integration.fmk.OnBehalfOf;
import com.privivio.cura.services.api.sosi.CuraUserInfo;

public class GetOrderedEffectuationsOperation {

	private RequestedRole requestedRole;

	private OnBehalfOf onBehalfOf;
	
	private CuraUserInfo curaUserInfo;
	
	public GetOrderedEffectuationsOperation(RequestedRole requestedRole, OnBehalfOf onBehalfOf, CuraUserInfo curaUserInfo) {
		this.requestedRole = requestedRole;
		this.onBehalfOf = onBehalfOf;
		this.curaUserInfo = curaUserInfo;
	}

	public RequestedRole getRequestedRole() {
		return requestedRole;
	}

	public OnBehalfOf getOnBehalfOf() {
		return onBehalfOf;
	}

	public CuraUserInfo getCuraUserInfo() {
		return curaUserInfo;
	}
}
