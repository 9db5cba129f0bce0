package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "risk-behaviour-method".
 */
public class RiskBehaviourMethodValueSet extends ValueSetDeclaration {

    public RiskBehaviourMethodValueSet() {
        // The class name ends in "ValueSet" but the id does not.
        super("risk-behaviour-method");
    }
}
