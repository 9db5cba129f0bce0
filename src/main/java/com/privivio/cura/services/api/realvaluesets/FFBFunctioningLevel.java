package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "ffb-functioning-level".
 */
public class FFBFunctioningLevel extends ValueSetDeclaration {

    public FFBFunctioningLevel() {
        super("ffb-functioning-level");
    }
}
