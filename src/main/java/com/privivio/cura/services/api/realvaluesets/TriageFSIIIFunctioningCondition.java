package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "triage-fsiii-functioning-condition".
 */
public class TriageFSIIIFunctioningCondition extends ValueSetDeclaration {

    public TriageFSIIIFunctioningCondition() {
        // getURL appends this id unchanged to the shared prefix, so spelling matters.
        super("triage-fsiii-functioning-condition");
    }
}
