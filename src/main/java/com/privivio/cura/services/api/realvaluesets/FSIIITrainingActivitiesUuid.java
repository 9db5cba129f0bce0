/*
 * ValueSetDeclaration subclass with the fixed id "fsiii-training-activities-uuid" that also
 * exposes its code system URI as CODE_SYSTEM.
 */
package com.privivio.cura.services.api.realvaluesets;

public class FSIIITrainingActivitiesUuid extends ValueSetDeclaration {

    public static final String CODE_SYSTEM = "http://kl.dk/cs/FSIIITrainingActivities-uuid";
    public FSIIITrainingActivitiesUuid() {
        super("fsiii-training-activities-uuid");
    }
}
