package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "ffb-condition-level2".
 */
public class FFBConditionLevel2 extends ValueSetDeclaration {

    public FFBConditionLevel2() {
        super("ffb-condition-level2");
    }
}
