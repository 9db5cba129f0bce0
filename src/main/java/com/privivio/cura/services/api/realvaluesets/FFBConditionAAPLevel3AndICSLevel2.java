package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "ffb-condition-aap-level3-and-ics-level2".
 */
public class FFBConditionAAPLevel3AndICSLevel2 extends ValueSetDeclaration {

    public FFBConditionAAPLevel3AndICSLevel2() {
        // This id differs from "ffb-condition-level3-and-ics-level2" only by the "aap-" part. The
        // two declarations name different value sets.
        super("ffb-condition-aap-level3-and-ics-level2");
    }
}
