package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "quarter".
 */
public class Quarter extends ValueSetDeclaration {

    public Quarter() {
        super("quarter");
    }
}
