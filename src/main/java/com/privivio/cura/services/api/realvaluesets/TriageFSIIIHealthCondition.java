package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "triage-fsiii-health-condition".
 */
public class TriageFSIIIHealthCondition extends ValueSetDeclaration {

    public TriageFSIIIHealthCondition() {
        // The id becomes the last URL segment exactly as written here.
        super("triage-fsiii-health-condition");
    }
}
