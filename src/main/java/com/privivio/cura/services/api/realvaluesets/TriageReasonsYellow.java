package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "triage-reasons-yellow".
 */
public class TriageReasonsYellow extends ValueSetDeclaration {

    public TriageReasonsYellow() {
        // The id must match the server's value set id character for character.
        super("triage-reasons-yellow");
    }
}
