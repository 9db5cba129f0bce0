package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "procedure-deviation-reason".
 */
public class ProcedureDeviationReason extends ValueSetDeclaration {

    public ProcedureDeviationReason() {
        super("procedure-deviation-reason");
    }
}
