/*
 * Wraps a RiskBehaviourMethodSituationDt whose situation is a coded value, exposed as a Coding
 * wrapper, and whose behaviours are exposed as a RiskBehaviourSet. Each getter wraps the dt's
 * current child object, and each setter stores the child's base dt or null, returning this for
 * chaining.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.RiskBehaviourMethodSituationDt;

import java.util.List;

public class RiskBehaviourMethodSituation extends DtWrapper<RiskBehaviourMethodSituationDt> {
    public static final String FIELD_SITUATION = "situation";
    public static final String FIELD_BEHAVIOURS = "behaviours";

    public RiskBehaviourMethodSituation() { this(null); }

    public RiskBehaviourMethodSituation (RiskBehaviourMethodSituationDt fhir) {
        super(fhir == null ? new RiskBehaviourMethodSituationDt(): fhir);
    }

    /**
     * The cast to the DSTU2 CodingDt gives the Coding constructor the type it takes. A situation
     * stored as any other type fails here with ClassCastException.
     */
    public Coding getSituation() {
        return new Coding((ca.uhn.fhir.model.dstu2.composite.CodingDt) (((RiskBehaviourMethodSituationDt)fhir)._getSituation()));
    }

    public RiskBehaviourMethodSituation setSituation(Coding theValue) {
        ((RiskBehaviourMethodSituationDt)fhir)._setSituation(theValue == null ? null : ((ca.uhn.fhir.model.dstu2.composite.CodingDt) theValue.getBaseDt()));
        return this;
    }

    public RiskBehaviourSet getBehaviours() {
        return new RiskBehaviourSet(((RiskBehaviourMethodSituationDt)fhir)._getBehaviours());
    }

    public RiskBehaviourMethodSituation setBehaviours(RiskBehaviourSet theValue) {
        ((RiskBehaviourMethodSituationDt)fhir)._setBehaviours(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String fieldName) {
        return ((RiskBehaviourMethodSituationDt) fhir).getFieldValuesForSearchParam(fieldName);
    }
}
