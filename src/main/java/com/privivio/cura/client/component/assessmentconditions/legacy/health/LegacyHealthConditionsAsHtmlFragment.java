/*
 * Binds the shared legacy HTML-conditions fragment to the health service type and its view model,
 * and gets that view model from the global ServiceLocator instead of constructing it.
 */
package com.privivio.cura.client.component.assessmentconditions.legacy.health;

import com.privivio.cura.client.component.assessmentconditions.legacy.LegacyConditionsAsHtmlFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.kotlin.modules.assessmentmodule.ILegacyHealthConditionServiceAPI;

public class LegacyHealthConditionsAsHtmlFragment extends LegacyConditionsAsHtmlFragment<ILegacyHealthConditionServiceAPI, LegacyHealthConditionsAsHtmlViewModel> {

	@Override
	protected LegacyHealthConditionsAsHtmlViewModel getViewModel() {
		// The view model and its dependencies come from the locator; the fragment's generic
		// parameters must match the type returned here.
		return ServiceLocator.get().getLegacyHealthConditionsAsHtmlViewModel();
	}

}
