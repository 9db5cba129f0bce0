package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "reason-for-missing-action".
 */
public class ReasonForMissingAction extends ValueSetDeclaration {

    public ReasonForMissingAction() {
        super("reason-for-missing-action");
    }
}
