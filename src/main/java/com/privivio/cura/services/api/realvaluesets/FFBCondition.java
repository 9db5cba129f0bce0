package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "ffb-condition".
 */
public class FFBCondition extends ValueSetDeclaration {

    public FFBCondition() {
        super("ffb-condition");
    }
}
