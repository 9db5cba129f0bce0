package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "sse-cura-information-about-transportation".
 */
public class SSECuraInformationAboutTransportation extends ValueSetDeclaration {

    public SSECuraInformationAboutTransportation() {
        super("sse-cura-information-about-transportation");
    }
}
