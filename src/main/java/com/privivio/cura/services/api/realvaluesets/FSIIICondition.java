package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "fsiii-condition".
 */
public class FSIIICondition extends ValueSetDeclaration {

    public FSIIICondition() {
        super("fsiii-condition");
    }
}
