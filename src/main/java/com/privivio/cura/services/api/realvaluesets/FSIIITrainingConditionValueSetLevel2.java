/*
 * ValueSetDeclaration subclass whose constructor hands the base class the fixed id
 * "fsiii-training-condition-value-set-level2" and nothing else.
 */
package com.privivio.cura.services.api.realvaluesets;

public class FSIIITrainingConditionValueSetLevel2 extends ValueSetDeclaration {

    public FSIIITrainingConditionValueSetLevel2() {
        super("fsiii-training-condition-value-set-level2");
    }
}
