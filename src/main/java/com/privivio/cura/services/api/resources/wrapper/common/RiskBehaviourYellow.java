/*
 * Wraps a RiskBehaviourYellowDt, exposing its signs and actions as plain strings and converting
 * through StringDt in each getter and setter. Setters return this so calls chain, and field search
 * is delegated to the dt.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.RiskBehaviourYellowDt;

import java.util.List;

public class RiskBehaviourYellow extends DtWrapper<RiskBehaviourYellowDt> {
    public static final String FIELD_SIGNS = "signs";
    public static final String FIELD_ACTIONS = "actions";

    public RiskBehaviourYellow() { this(null); }

    /**
     * Passing null builds a fresh empty dt, so a wrapper made with the no-argument constructor
     * starts from a new dt of its own.
     */
    public RiskBehaviourYellow (RiskBehaviourYellowDt fhir) {
        super(fhir == null ? new RiskBehaviourYellowDt(): fhir);
    }

    public String getSigns() {
        return ((RiskBehaviourYellowDt)fhir)._getSigns().getValue();
    }

    public RiskBehaviourYellow setSigns(String theValue) {
        ((RiskBehaviourYellowDt)fhir)._setSigns(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public String getActions() {
        return ((RiskBehaviourYellowDt)fhir)._getActions().getValue();
    }

    public RiskBehaviourYellow setActions(String theValue) {
        ((RiskBehaviourYellowDt)fhir)._setActions(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Field search is answered wholly by the dt; the wrapper adds nothing.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String fieldName) {
        return ((RiskBehaviourYellowDt) fhir).getFieldValuesForSearchParam(fieldName);
    }
}
