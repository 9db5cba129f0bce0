package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "fsiii-all-legacy-conditions".
 */
public class FSIIIAllLegacyConditions extends ValueSetDeclaration {

    public FSIIIAllLegacyConditions() {
        // This is a separate id from "fsiii-all-conditions". Nothing here links the two sets.
        super("fsiii-all-legacy-conditions");
    }
}
