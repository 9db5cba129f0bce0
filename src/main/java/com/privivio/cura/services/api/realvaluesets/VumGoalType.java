package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "vum-goal-type".
 */
public class VumGoalType extends ValueSetDeclaration {

    public VumGoalType() {
        // The URL is the shared prefix followed directly by this id.
        super("vum-goal-type");
    }
}
