/*
 * Groups the green, yellow and red behaviour entries of one risk behaviour set, each exposed
 * through its own wrapper over the matching dt. Getters build a new wrapper around the dt's child
 * on each call. Setters store the given wrapper's base dt or null and return this for chaining.
 * RiskBehaviourManualSituation and RiskBehaviourMethodSituation reach this type through their
 * behaviours field.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.RiskBehaviourSetDt;

import java.util.List;

public class RiskBehaviourSet extends DtWrapper<RiskBehaviourSetDt> {
    public static final String FIELD_GREENBEHAVIOUR = "greenBehaviour";
    public static final String FIELD_YELLOWBEHAVIOUR = "yellowBehaviour";
    public static final String FIELD_REDBEHAVIOUR = "redBehaviour";

    public RiskBehaviourSet() { this(null); }

    public RiskBehaviourSet (RiskBehaviourSetDt fhir) {
        super(fhir == null ? new RiskBehaviourSetDt(): fhir);
    }

    /**
     * Because the wrapper is rebuilt on each call, two returned wrappers are distinct objects even
     * when they wrap the same dt, so comparing them by identity tells nothing.
     */
    public RiskBehaviourGreen getGreenBehaviour() {
        return new RiskBehaviourGreen(((RiskBehaviourSetDt)fhir)._getGreenBehaviour());
    }

    public RiskBehaviourSet setGreenBehaviour(RiskBehaviourGreen theValue) {
        ((RiskBehaviourSetDt)fhir)._setGreenBehaviour(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public RiskBehaviourYellow getYellowBehaviour() {
        return new RiskBehaviourYellow(((RiskBehaviourSetDt)fhir)._getYellowBehaviour());
    }

    public RiskBehaviourSet setYellowBehaviour(RiskBehaviourYellow theValue) {
        ((RiskBehaviourSetDt)fhir)._setYellowBehaviour(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public RiskBehaviourRed getRedBehaviour() {
        return new RiskBehaviourRed(((RiskBehaviourSetDt)fhir)._getRedBehaviour());
    }

    public RiskBehaviourSet setRedBehaviour(RiskBehaviourRed theValue) {
        ((RiskBehaviourSetDt)fhir)._setRedBehaviour(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String fieldName) {
        return ((RiskBehaviourSetDt) fhir).getFieldValuesForSearchParam(fieldName);
    }
}
