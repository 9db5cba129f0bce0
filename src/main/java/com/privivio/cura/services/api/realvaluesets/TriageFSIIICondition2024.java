package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "triage-fsiii-condition2024".
 */
public class TriageFSIIICondition2024 extends ValueSetDeclaration {

    public TriageFSIIICondition2024() {
        // The "2024" is joined straight onto "condition" in the id, matching the form of
        // "fsiii-all-conditions2024".
        super("triage-fsiii-condition2024");
    }
}
