/*
 * Passes both type parameters unchanged and in the same order to AbstractStandardFragment, whose
 * reflective inference reads the arguments that subclasses declare on this class.
 */
package com.privivio.cura.client.component.general;

import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.util.viewmodel.CanInitFromNavigationParameter;
import com.privivio.cura.client.core.util.viewmodel.SurvivesRotation;

public abstract class StandardFragment<TViewModel extends SurvivesRotation & CanInitFromNavigationParameter<? super TNavigationParameter>, TNavigationParameter extends NavigationParameter> extends AbstractStandardFragment<TViewModel, TNavigationParameter> {

	public StandardFragment(int layoutId) {
		super(layoutId);
	}
}
