package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "fsiii-functioning-condition-value-set".
 */
public class FSIIIFunctioningConditionValueSet extends ValueSetDeclaration {

    public FSIIIFunctioningConditionValueSet() {
        // The ids "fsiii-functioning-condition" and "fsiii-functioning-condition-value-set" both
        // exist as separate declarations. Keep them distinct when choosing a class.
        super("fsiii-functioning-condition-value-set");
    }
}
