/*
 * Navigation parameter for opening one existing consent read-only; it keeps the consent's
 * reference for the page to read and always returns to the target given by
 * ConsentNavigationParameterFactory.getReturnNavigation.
 */
package com.privivio.cura.client.component.consent;

import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.services.api.resources.wrapper.CuraConsent;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

public final class ConsentReadOnlyNavigationParameter extends ReadOnlyNavigationParameter
{
    private final Reference<CuraConsent> consentReference;

    public ConsentReadOnlyNavigationParameter(Reference<CuraConsent> consentReference)
    {
        super(null, ConsentNavigationParameterFactory.getReturnNavigation());
        this.consentReference = consentReference;
    }

    public Reference<CuraConsent> getConsentReference()
    {
        return consentReference;
    }
}
