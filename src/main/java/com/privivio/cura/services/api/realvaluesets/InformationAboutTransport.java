/*
 * Binds the id "cura-information-about-transport" to a ValueSetDeclaration through its no-argument
 * constructor.
 */
package com.privivio.cura.services.api.realvaluesets;

public class InformationAboutTransport extends ValueSetDeclaration {

    public InformationAboutTransport() {
        super("cura-information-about-transport");
    }
}
