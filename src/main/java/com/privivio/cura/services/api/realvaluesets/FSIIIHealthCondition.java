package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "fsiii-health-condition".
 */
public class FSIIIHealthCondition extends ValueSetDeclaration {

    public FSIIIHealthCondition() {
        super("fsiii-health-condition");
    }
}
