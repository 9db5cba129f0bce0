/*
 * ValueSetDeclaration subclass with the fixed id "monetary-activities-uuid" plus a public
 * CODE_SYSTEM URI constant for callers.
 */
package com.privivio.cura.services.api.realvaluesets;

public class MonetaryActivitiesUuid extends ValueSetDeclaration {

    public static final String CODE_SYSTEM = "http://kl.dk/cs/MonetaryActivities-uuid";
    public MonetaryActivitiesUuid() {
        super("monetary-activities-uuid");
    }
}
