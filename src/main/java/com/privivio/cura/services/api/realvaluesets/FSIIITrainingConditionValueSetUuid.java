/*
 * Declares a ValueSetDeclaration subclass built with the fixed id "fsiii-training-condition-uuid"
 * and publishes its code system URI as CODE_SYSTEM.
 */
package com.privivio.cura.services.api.realvaluesets;

public class FSIIITrainingConditionValueSetUuid extends ValueSetDeclaration {

    public static final String CODE_SYSTEM = "http://kl.dk/cs/FSIIITrainingCondition-uuid";
    public FSIIITrainingConditionValueSetUuid() {
        super("fsiii-training-condition-uuid");
    }
}
