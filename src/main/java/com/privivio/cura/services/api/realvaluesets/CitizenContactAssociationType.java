package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "citizen-contact-association-type".
 */
public class CitizenContactAssociationType extends ValueSetDeclaration {

    public CitizenContactAssociationType() {
        super("citizen-contact-association-type");
    }
}
