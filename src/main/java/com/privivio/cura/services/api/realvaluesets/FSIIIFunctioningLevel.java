package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "fsiii-functioning-level".
 */
public class FSIIIFunctioningLevel extends ValueSetDeclaration {

    public FSIIIFunctioningLevel() {
        super("fsiii-functioning-level");
    }
}
