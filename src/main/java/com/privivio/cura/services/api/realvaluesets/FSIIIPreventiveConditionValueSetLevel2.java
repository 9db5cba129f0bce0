/*
 * ValueSetDeclaration subclass whose constructor hands the base class the fixed id
 * "fsiii-preventive-condition-value-set-level2" and nothing else.
 */
package com.privivio.cura.services.api.realvaluesets;

public class FSIIIPreventiveConditionValueSetLevel2 extends ValueSetDeclaration {

    public FSIIIPreventiveConditionValueSetLevel2() {
        super("fsiii-preventive-condition-value-set-level2");
    }
}
