package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "triage-reasons-green".
 */
public class TriageReasonsGreen extends ValueSetDeclaration {

    public TriageReasonsGreen() {
        // The id is appended to the shared prefix with no separator added.
        super("triage-reasons-green");
    }
}
