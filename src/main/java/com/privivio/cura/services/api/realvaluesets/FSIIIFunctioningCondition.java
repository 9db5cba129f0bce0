package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "fsiii-functioning-condition".
 */
public class FSIIIFunctioningCondition extends ValueSetDeclaration {

    public FSIIIFunctioningCondition() {
        super("fsiii-functioning-condition");
    }
}
