package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "ffb-condition-level3".
 */
public class FFBConditionLevel3 extends ValueSetDeclaration {

    public FFBConditionLevel3() {
        super("ffb-condition-level3");
    }
}
