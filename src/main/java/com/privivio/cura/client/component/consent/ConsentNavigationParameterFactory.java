/*
 * Builds the navigation parameters that open the consent page for creating a consent, viewing an
 * existing one read-only, or creating one tied to a request resource. Each parameter carries a
 * return target pointing to BasicInfoPageViewModel, under CITIZEN_CONTEXT for the plain and
 * read-only cases and under REQUEST for the request case.
 */
package com.privivio.cura.client.component.consent;

import com.privivio.cura.client.component.citizencontext.page.BasicInfoPageViewModel;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.services.api.resources.wrapper.CuraConsent;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

public class ConsentNavigationParameterFactory
{
    public static CreateNavigationParameter createCreateNavigationParameter()
    {
        return new CreateNavigationParameter(getReturnNavigation());
    }

    public static ReadOnlyNavigationParameter createReadonlyNavigationParameter(Reference<CuraConsent> consentReference)
    {
        return new ConsentReadOnlyNavigationParameter(consentReference);
    }

    public static CreateNavigationParameter createCreateRequestNavigationParameter(Reference resourceRef)
    {
        return new RequestConsentNavigationParameter(resourceRef, getReturnRequestNavigation());
    }

    /**
     * Package-visible because ConsentReadOnlyNavigationParameter uses it for its own return
     * target, keeping both on the same destination.
     */
    static NavigationTarget getReturnNavigation()
    {
        return new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, BasicInfoPageViewModel.class);
    }

    static NavigationTarget getReturnRequestNavigation()
    {
        return new NavigationTarget(NavigationNameValue.REQUEST, BasicInfoPageViewModel.class);
    }
}
