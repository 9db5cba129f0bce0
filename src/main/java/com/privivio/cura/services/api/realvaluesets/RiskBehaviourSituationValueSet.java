package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "risk-behaviour-situation".
 */
public class RiskBehaviourSituationValueSet extends ValueSetDeclaration {

    public RiskBehaviourSituationValueSet() {
        // As with the method value set, the "ValueSet" in the class name is not part of the id.
        super("risk-behaviour-situation");
    }
}
