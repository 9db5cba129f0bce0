package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "encounter-deviation-reason".
 */
public class EncounterDeviationReason extends ValueSetDeclaration {

    public EncounterDeviationReason() {
        super("encounter-deviation-reason");
    }
}
