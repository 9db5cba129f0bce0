package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "communication-request-consent-type".
 */
public class CommunicationRequestConsentType extends ValueSetDeclaration {

    public CommunicationRequestConsentType() {
        super("communication-request-consent-type");
    }
}
