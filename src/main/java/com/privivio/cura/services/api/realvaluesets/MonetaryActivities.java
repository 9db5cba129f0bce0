/*
 * ValueSetDeclaration subclass with the fixed id "monetary-activities" plus a public CODE_SYSTEM
 * URI constant for callers.
 */
package com.privivio.cura.services.api.realvaluesets;

public class MonetaryActivities extends ValueSetDeclaration {

    public static final String CODE_SYSTEM = "http://kl.dk/cs/MonetaryActivities";
    public MonetaryActivities() {
        super("monetary-activities");
    }
}
