/*
 * Binds the id "fsiii-training-condition" to a ValueSetDeclaration through its no-argument
 * constructor.
 */
package com.privivio.cura.services.api.realvaluesets;

public class FSIIITrainingConditionValueSet extends ValueSetDeclaration {

    public FSIIITrainingConditionValueSet() {
        super("fsiii-training-condition");
    }
}
