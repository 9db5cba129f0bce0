package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "early-identification-reflection".
 */
public class EarlyIdentificationReflection extends ValueSetDeclaration {

    public EarlyIdentificationReflection() {
        super("early-identification-reflection");
    }
}
