/*
 * Binds the id "ics-functioning-level" to a ValueSetDeclaration through its no-argument
 * constructor.
 */
package com.privivio.cura.services.api.realvaluesets;

public class ICSFunctioningLevel extends ValueSetDeclaration {

    public ICSFunctioningLevel() {
        super("ics-functioning-level");
    }
}
