package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "ffb-support-level".
 */
public class FFBSupportLevel extends ValueSetDeclaration {

    public FFBSupportLevel() {
        super("ffb-support-level");
    }
}
