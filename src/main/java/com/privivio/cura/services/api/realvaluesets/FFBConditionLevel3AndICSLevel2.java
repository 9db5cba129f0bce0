package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "ffb-condition-level3-and-ics-level2".
 */
public class FFBConditionLevel3AndICSLevel2 extends ValueSetDeclaration {

    public FFBConditionLevel3AndICSLevel2() {
        super("ffb-condition-level3-and-ics-level2");
    }
}
