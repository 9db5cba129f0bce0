package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "triage-fsiii-legacy-condition".
 */
public class TriageFSIIILegacyCondition extends ValueSetDeclaration {

    public TriageFSIIILegacyCondition() {
        // Changing this id changes the URL that getURL builds.
        super("triage-fsiii-legacy-condition");
    }
}
