/*
 * Wraps a RiskBehaviourManualSituationDt, exposing its situation text as a String and its
 * behaviours as a RiskBehaviourSet wrapper. Getters convert on the way out and setters convert on
 * the way in, returning this for chaining. Field search is delegated to the dt.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.RiskBehaviourManualSituationDt;

import java.util.List;

public class RiskBehaviourManualSituation extends DtWrapper<RiskBehaviourManualSituationDt> {
    public static final String FIELD_SITUATION = "situation";
    public static final String FIELD_BEHAVIOURS = "behaviours";

    public RiskBehaviourManualSituation() { this(null); }

    public RiskBehaviourManualSituation (RiskBehaviourManualSituationDt fhir) {
        super(fhir == null ? new RiskBehaviourManualSituationDt(): fhir);
    }

    public String getSituation() {
        return ((RiskBehaviourManualSituationDt)fhir)._getSituation().getValue();
    }

    public RiskBehaviourManualSituation setSituation(String theValue) {
        ((RiskBehaviourManualSituationDt)fhir)._setSituation(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Builds a new wrapper around the dt's behaviours object on each call, so edits made through
     * it land in that shared object. If the dt returned null here, the constructor would supply a
     * detached empty set instead.
     */
    public RiskBehaviourSet getBehaviours() {
        return new RiskBehaviourSet(((RiskBehaviourManualSituationDt)fhir)._getBehaviours());
    }

    public RiskBehaviourManualSituation setBehaviours(RiskBehaviourSet theValue) {
        ((RiskBehaviourManualSituationDt)fhir)._setBehaviours(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String fieldName) {
        return ((RiskBehaviourManualSituationDt) fhir).getFieldValuesForSearchParam(fieldName);
    }
}
