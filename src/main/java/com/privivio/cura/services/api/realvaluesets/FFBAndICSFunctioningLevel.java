package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "ffb-and-ics-functioning-level".
 */
public class FFBAndICSFunctioningLevel extends ValueSetDeclaration {

    public FFBAndICSFunctioningLevel() {
        super("ffb-and-ics-functioning-level");
    }
}
