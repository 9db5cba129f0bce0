/*
 * ValueSetDeclaration subclass whose public ID constant is the same id its constructor passes
 * upward, published beside a CODE_SYSTEM URI constant.
 */
package com.privivio.cura.services.api.realvaluesets;

public class FSIIITrainingActivities extends ValueSetDeclaration {

    public static final String CODE_SYSTEM = "http://kl.dk/cs/FSIIITrainingActivities";
    public static final String ID = "fsiii-training-activities";

    public FSIIITrainingActivities() {
        super(ID);
    }
}
