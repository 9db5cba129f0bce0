package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "ffb-condition-level1".
 */
public class FFBConditionLevel1 extends ValueSetDeclaration {

    public FFBConditionLevel1() {
        super("ffb-condition-level1");
    }
}
