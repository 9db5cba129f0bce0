package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "sse-cura-pickup".
 */
public class SSECuraPickup extends ValueSetDeclaration {

    public SSECuraPickup() {
        super("sse-cura-pickup");
    }
}
