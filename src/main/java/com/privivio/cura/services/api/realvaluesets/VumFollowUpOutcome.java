package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "vum-follow-up-outcome".
 */
public class VumFollowUpOutcome extends ValueSetDeclaration {

    public VumFollowUpOutcome() {
        // Changing this id changes the URL that getURL returns.
        super("vum-follow-up-outcome");
    }
}
