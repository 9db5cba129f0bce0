/*
 * Read-only navigation parameter that also carries a reference to a NegativeConsentAgainstUser.
 */
package com.privivio.cura.client.component.negativeconsentagainstuser;

import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.services.api.resources.wrapper.NegativeConsentAgainstUser;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

public final class NegativeConsentAgainstUserReadOnlyNavigationParameter extends ReadOnlyNavigationParameter {

    private final Reference<NegativeConsentAgainstUser> consentReference;

    public NegativeConsentAgainstUserReadOnlyNavigationParameter(Reference<NegativeConsentAgainstUser> consentReference) {
        // Passes null as the base's first argument and the shared return target from
        // NegativeConsentAgainstUserNavigationParameterFactory as its second.
        super(null, NegativeConsentAgainstUserNavigationParameterFactory.getReturnNavigation());
        this.consentReference = consentReference;
    }

    /**
     * Returns the reference exactly as it was given to the constructor, so it is null if the
     * caller passed null.
     */
    public Reference<NegativeConsentAgainstUser> getConsentReference() {
        return consentReference;
    }
}
