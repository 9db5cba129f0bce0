/*
 * Binds the shared legacy HTML-conditions fragment to the functioning service type and its view
 * model, and gets that view model from the global ServiceLocator instead of constructing it.
 */
package com.privivio.cura.client.component.assessmentconditions.legacy.functioning;

import com.privivio.cura.client.component.assessmentconditions.legacy.LegacyConditionsAsHtmlFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.kotlin.modules.assessmentmodule.ILegacyFunctioningConditionServiceAPI;

public class LegacyFunctioningConditionsAsHtmlFragment extends LegacyConditionsAsHtmlFragment<ILegacyFunctioningConditionServiceAPI, LegacyFunctioningConditionsAsHtmlViewModel> {

	@Override
	protected LegacyFunctioningConditionsAsHtmlViewModel getViewModel() {
		// The locator supplies the view model, so the fragment never wires the view model's
		// dependencies itself; the generic parameters above must match the type returned here.
		return ServiceLocator.get().getLegacyFunctioningConditionsAsHtmlViewModel();
	}

}
