package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "practitioner-role".
 */
public class PractitionerRole extends ValueSetDeclaration {

    public PractitionerRole() {
        super("practitioner-role");
    }
}
