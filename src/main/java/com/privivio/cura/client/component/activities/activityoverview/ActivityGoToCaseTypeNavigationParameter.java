/*
 * Carries a case-type Coding to a navigation target. The value is fixed at construction, and the
 * getter returns it unchanged.
 */
package com.privivio.cura.client.component.activities.activityoverview;

import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

public class ActivityGoToCaseTypeNavigationParameter implements NavigationParameter {

	private final Coding<CuraCaseTypes> caseType;

	public ActivityGoToCaseTypeNavigationParameter(Coding<CuraCaseTypes> caseType) {
		this.caseType = caseType;
	}

	public Coding<CuraCaseTypes> getCaseType() {
		return caseType;
	}

}
