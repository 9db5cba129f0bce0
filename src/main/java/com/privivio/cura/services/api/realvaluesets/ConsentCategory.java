package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "consent-category".
 */
public class ConsentCategory extends ValueSetDeclaration {

    public ConsentCategory() {
        super("consent-category");
    }
}
