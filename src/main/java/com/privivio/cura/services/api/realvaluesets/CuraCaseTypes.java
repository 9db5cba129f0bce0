package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "cura-case-types".
 */
public class CuraCaseTypes extends ValueSetDeclaration {

    public CuraCaseTypes() {
        super("cura-case-types");
    }
}
