/*
 * Wraps a RiskBehaviourRedDt so its signs and actions text can be handled as Java strings. Values
 * are wrapped in StringDt on write and unwrapped on read. Setters return this for chaining, and
 * search lookups go straight to the dt.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.RiskBehaviourRedDt;

import java.util.List;

public class RiskBehaviourRed extends DtWrapper<RiskBehaviourRedDt> {
    public static final String FIELD_SIGNS = "signs";
    public static final String FIELD_ACTIONS = "actions";

    public RiskBehaviourRed() { this(null); }

    /**
     * Substitutes a new empty dt for null, so every later cast and delegation has a target.
     */
    public RiskBehaviourRed (RiskBehaviourRedDt fhir) {
        super(fhir == null ? new RiskBehaviourRedDt(): fhir);
    }

    public String getSigns() {
        return ((RiskBehaviourRedDt)fhir)._getSigns().getValue();
    }

    /**
     * A null value is handed to the dt as null rather than as an empty StringDt.
     */
    public RiskBehaviourRed setSigns(String theValue) {
        ((RiskBehaviourRedDt)fhir)._setSigns(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public String getActions() {
        return ((RiskBehaviourRedDt)fhir)._getActions().getValue();
    }

    public RiskBehaviourRed setActions(String theValue) {
        ((RiskBehaviourRedDt)fhir)._setActions(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String fieldName) {
        return ((RiskBehaviourRedDt) fhir).getFieldValuesForSearchParam(fieldName);
    }
}
