package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "fsiii-functioning-condition-value-set-level2".
 */
public class FSIIIFunctioningConditionValueSetLevel2 extends ValueSetDeclaration {

    public FSIIIFunctioningConditionValueSetLevel2() {
        super("fsiii-functioning-condition-value-set-level2");
    }
}
