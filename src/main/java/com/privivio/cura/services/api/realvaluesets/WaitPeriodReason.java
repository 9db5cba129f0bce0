package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "wait-period-reason".
 */
public class WaitPeriodReason extends ValueSetDeclaration {

    public WaitPeriodReason() {
        // This id becomes the URL suffix exactly as written here.
        super("wait-period-reason");
    }
}
