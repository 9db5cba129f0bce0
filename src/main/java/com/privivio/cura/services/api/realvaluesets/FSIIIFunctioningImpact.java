package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "fsiii-functioning-impact".
 */
public class FSIIIFunctioningImpact extends ValueSetDeclaration {

    public FSIIIFunctioningImpact() {
        super("fsiii-functioning-impact");
    }
}
