/*
 * Ties the shared legacy conditions view model to the functioning condition service; the only
 * thing it adds is the injectable constructor that hands that service to the base class.
 */
package com.privivio.cura.client.component.assessmentconditions.legacy.functioning;

import com.privivio.cura.client.component.assessmentconditions.legacy.LegacyConditionsAsHtmlViewModel;
import com.privivio.cura.kotlin.modules.assessmentmodule.ILegacyFunctioningConditionServiceAPI;

import javax.inject.Inject;

public class LegacyFunctioningConditionsAsHtmlViewModel extends LegacyConditionsAsHtmlViewModel<ILegacyFunctioningConditionServiceAPI> {

	@Inject
	public LegacyFunctioningConditionsAsHtmlViewModel(ILegacyFunctioningConditionServiceAPI legacyFunctioningConditionService) {
		super(legacyFunctioningConditionService);
	}

}
