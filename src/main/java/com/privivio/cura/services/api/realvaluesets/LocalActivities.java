/*
 * Binds the id "local-activities" to a ValueSetDeclaration through its no-argument constructor.
 */
package com.privivio.cura.services.api.realvaluesets;

public class LocalActivities extends ValueSetDeclaration {

    public LocalActivities() {
        super("local-activities");
    }
}
