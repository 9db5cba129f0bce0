/*
 * Wraps a RiskBehaviourGreenDt so callers read and write its two text fields, signs and actions,
 * as plain Java strings. Each access converts to or from StringDt. Every setter returns this so
 * calls can be chained, and search-parameter lookups go straight to the wrapped dt.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.RiskBehaviourGreenDt;

import java.util.List;

public class RiskBehaviourGreen extends DtWrapper<RiskBehaviourGreenDt> {
    public static final String FIELD_SIGNS = "signs";
    public static final String FIELD_ACTIONS = "actions";

    public RiskBehaviourGreen() { this(null); }

    /**
     * A null argument is replaced by a fresh empty dt, so the wrapper always has an object to cast
     * and delegate to.
     */
    public RiskBehaviourGreen (RiskBehaviourGreenDt fhir) {
        super(fhir == null ? new RiskBehaviourGreenDt(): fhir);
    }

    public String getSigns() {
        return ((RiskBehaviourGreenDt)fhir)._getSigns().getValue();
    }

    public RiskBehaviourGreen setSigns(String theValue) {
        ((RiskBehaviourGreenDt)fhir)._setSigns(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public String getActions() {
        return ((RiskBehaviourGreenDt)fhir)._getActions().getValue();
    }

    public RiskBehaviourGreen setActions(String theValue) {
        ((RiskBehaviourGreenDt)fhir)._setActions(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String fieldName) {
        return ((RiskBehaviourGreenDt) fhir).getFieldValuesForSearchParam(fieldName);
    }
}
