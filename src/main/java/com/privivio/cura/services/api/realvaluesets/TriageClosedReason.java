package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "triage-closed-reason".
 */
public class TriageClosedReason extends ValueSetDeclaration {

    public TriageClosedReason() {
        super("triage-closed-reason");
    }
}
