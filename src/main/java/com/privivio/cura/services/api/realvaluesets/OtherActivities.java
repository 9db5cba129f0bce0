/*
 * ValueSetDeclaration subclass with the fixed id "other-activities" plus a public CODE_SYSTEM URI
 * constant for callers.
 */
package com.privivio.cura.services.api.realvaluesets;

public class OtherActivities extends ValueSetDeclaration {

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/OtherActivities";

    public OtherActivities() {
        super("other-activities");
    }
}
