package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "fsiii-all-conditions".
 */
public class FSIIIAllConditions extends ValueSetDeclaration {

    public FSIIIAllConditions() {
        // This class and FSIIIAllConditions2024 and FSIIIAllLegacyConditions each declare a
        // distinct id. Picking the class picks which value set is meant.
        super("fsiii-all-conditions");
    }
}
