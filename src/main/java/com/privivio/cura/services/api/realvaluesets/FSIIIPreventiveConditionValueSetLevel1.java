/*
 * ValueSetDeclaration subclass whose constructor hands the base class the fixed id
 * "fsiii-preventive-condition-value-set-level1" and nothing else.
 */
package com.privivio.cura.services.api.realvaluesets;

public class FSIIIPreventiveConditionValueSetLevel1 extends ValueSetDeclaration {

    public FSIIIPreventiveConditionValueSetLevel1() {
        super("fsiii-preventive-condition-value-set-level1");
    }
}
