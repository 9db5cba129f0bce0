/*
 * ValueSetDeclaration subclass whose constructor hands the base class the fixed id
 * "fsiii-training-condition-value-set-level1" and nothing else.
 */
package com.privivio.cura.services.api.realvaluesets;

public class FSIIITrainingConditionValueSetLevel1 extends ValueSetDeclaration {

    public FSIIITrainingConditionValueSetLevel1() {
        super("fsiii-training-condition-value-set-level1");
    }
}
