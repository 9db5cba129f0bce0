package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "ffb-condition-level1-and-level2".
 */
public class FFBConditionLevel1AndLevel2 extends ValueSetDeclaration {

    public FFBConditionLevel1AndLevel2() {
        // This is its own id, separate from "ffb-condition-level1" and "ffb-condition-level2". It
        // is not built by combining those two declarations.
        super("ffb-condition-level1-and-level2");
    }
}
