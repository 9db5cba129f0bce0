package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "triage-action".
 */
public class TriageAction extends ValueSetDeclaration {

    public TriageAction() {
        super("triage-action");
    }
}
