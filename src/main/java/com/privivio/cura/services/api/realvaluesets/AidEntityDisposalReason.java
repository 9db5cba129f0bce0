package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "aid-entity-disposal-reason".
 */
public class AidEntityDisposalReason extends ValueSetDeclaration {

    public AidEntityDisposalReason() {
        super("aid-entity-disposal-reason");
    }
}
