/*
 * Builds create and read-only navigation parameters for a negative consent against a user. Both
 * kinds carry the return target produced by getReturnNavigation.
 */
package com.privivio.cura.client.component.negativeconsentagainstuser;

import com.privivio.cura.client.component.citizencontext.page.BasicInfoPageViewModel;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.services.api.resources.wrapper.NegativeConsentAgainstUser;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

public class NegativeConsentAgainstUserNavigationParameterFactory {

    public static CreateNavigationParameter createCreateNavigationParameter() {
        return new CreateNavigationParameter(getReturnNavigation());
    }

    public static ReadOnlyNavigationParameter createReadonlyNavigationParameter(Reference<NegativeConsentAgainstUser> consentReference) {
        // Wraps the reference in the dedicated subclass, whose constructor sets its own return
        // target from getReturnNavigation.
        return new NegativeConsentAgainstUserReadOnlyNavigationParameter(consentReference);
    }

    /**
     * Package-private so the read-only parameter's constructor can reuse it. Each call returns a
     * new target pointing at the citizen context with BasicInfoPageViewModel.
     */
    static NavigationTarget getReturnNavigation() {
        return new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, BasicInfoPageViewModel.class);
    }
}
