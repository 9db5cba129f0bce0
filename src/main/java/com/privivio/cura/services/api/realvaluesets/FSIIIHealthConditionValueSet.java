package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "fsiii-health-condition-value-set".
 */
public class FSIIIHealthConditionValueSet extends ValueSetDeclaration {

    public FSIIIHealthConditionValueSet() {
        // This is a separate id from "fsiii-health-condition", and the level1 and level2 variants
        // are separate again.
        super("fsiii-health-condition-value-set");
    }
}
