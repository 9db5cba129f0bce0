package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "triage-fsiii-condition".
 */
public class TriageFSIIICondition extends ValueSetDeclaration {

    public TriageFSIIICondition() {
        // This is distinct from "fsiii-condition" and from "triage-fsiii-condition2024". The
        // "triage-" prefix is part of the id.
        super("triage-fsiii-condition");
    }
}
