package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "fsiii-functioning-condition-value-set-level1".
 */
public class FSIIIFunctioningConditionValueSetLevel1 extends ValueSetDeclaration {

    public FSIIIFunctioningConditionValueSetLevel1() {
        super("fsiii-functioning-condition-value-set-level1");
    }
}
