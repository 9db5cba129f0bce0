package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "fsiii-health-condition-value-set-level2".
 */
public class FSIIIHealthConditionValueSetLevel2 extends ValueSetDeclaration {

    public FSIIIHealthConditionValueSetLevel2() {
        super("fsiii-health-condition-value-set-level2");
    }
}
