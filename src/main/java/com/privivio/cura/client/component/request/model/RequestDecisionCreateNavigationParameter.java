/*
 * Carries the case for a navigation that creates a new decision: the target goes to the parent
 * parameter, and getCase returns the case unchanged.
 */
package com.privivio.cura.client.component.request.model;

import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;

public class RequestDecisionCreateNavigationParameter extends CreateNavigationParameter {

	private final CuraCase curaCase;

	public RequestDecisionCreateNavigationParameter(CuraCase curaCase, NavigationTarget target) {
		super(target);
		this.curaCase = curaCase;
	}

	public CuraCase getCase() {
		return curaCase;
	}

}
