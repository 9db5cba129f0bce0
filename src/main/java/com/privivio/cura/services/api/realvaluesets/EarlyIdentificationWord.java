package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "cura-early-identification-word".
 */
public class EarlyIdentificationWord extends ValueSetDeclaration {

    public EarlyIdentificationWord() {
        // The id has a "cura-" prefix that the class name does not have. When tracing usages,
        // search by the id rather than the class name.
        super("cura-early-identification-word");
    }
}
