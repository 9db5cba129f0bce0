package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "fsiii-all-conditions2024".
 */
public class FSIIIAllConditions2024 extends ValueSetDeclaration {

    public FSIIIAllConditions2024() {
        // The "2024" is part of the id string with no separator, so it reads "conditions2024", not
        // "conditions-2024".
        super("fsiii-all-conditions2024");
    }
}
