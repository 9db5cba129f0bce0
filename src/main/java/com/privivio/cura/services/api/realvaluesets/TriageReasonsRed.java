package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "triage-reasons-red".
 */
public class TriageReasonsRed extends ValueSetDeclaration {

    public TriageReasonsRed() {
        // getURL returns the shared prefix followed by exactly this id.
        super("triage-reasons-red");
    }
}
