package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "sse-cura-transportation-provider".
 */
public class SSECuraTransportationProvider extends ValueSetDeclaration {

    /**
     * This constant is the code system string for this value set, held apart from the id below.
     * Changing it does not change the registered id.
     */
    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/SSECuraTransportationProvider";

    public SSECuraTransportationProvider() {
        super("sse-cura-transportation-provider");
    }
}
