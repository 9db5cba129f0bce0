/*
 * Declares a ValueSetDeclaration subclass built with the fixed id
 * "fsiii-preventive-activities-uuid" and publishes its code system URI as CODE_SYSTEM.
 */
package com.privivio.cura.services.api.realvaluesets;

public class FSIIIPreventiveActivitiesUuid extends ValueSetDeclaration {

    public static final String CODE_SYSTEM = "http://kl.dk/cs/FSIIIPreventiveActivities-uuid";
    public FSIIIPreventiveActivitiesUuid() {
        super("fsiii-preventive-activities-uuid");
    }
}
