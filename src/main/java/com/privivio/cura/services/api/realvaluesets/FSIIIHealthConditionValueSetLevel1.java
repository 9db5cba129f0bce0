package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "fsiii-health-condition-value-set-level1".
 */
public class FSIIIHealthConditionValueSetLevel1 extends ValueSetDeclaration {

    public FSIIIHealthConditionValueSetLevel1() {
        super("fsiii-health-condition-value-set-level1");
    }
}
