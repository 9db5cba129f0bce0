/*
 * Ties the shared legacy conditions view model to the health condition service; its only addition
 * is the injectable constructor that passes that service to the base class.
 */
package com.privivio.cura.client.component.assessmentconditions.legacy.health;

import com.privivio.cura.client.component.assessmentconditions.legacy.LegacyConditionsAsHtmlViewModel;
import com.privivio.cura.kotlin.modules.assessmentmodule.ILegacyHealthConditionServiceAPI;

import javax.inject.Inject;

public class LegacyHealthConditionsAsHtmlViewModel extends LegacyConditionsAsHtmlViewModel<ILegacyHealthConditionServiceAPI> {

	@Inject
	public LegacyHealthConditionsAsHtmlViewModel(ILegacyHealthConditionServiceAPI legacyHealthConditionService) {
		super(legacyHealthConditionService);
	}

}
