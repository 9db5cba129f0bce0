/*
 * Wraps a RiskBehaviourManualSituationAssessmentDt, presenting a free-text situation, a colour
 * assessment drawn from RiskBehaviourColorValueSet and a primary flag. The assessment is stored as
 * a BoundCodeDt tied to that value set's binder, and the getter maps it back to the enum. Setters
 * pass null through unwrapped and return this for chaining.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.RiskBehaviourManualSituationAssessmentDt;
import com.privivio.cura.services.api.valuesets.RiskBehaviourColorValueSet;

import java.util.List;

public class RiskBehaviourManualSituationAssessment extends DtWrapper<RiskBehaviourManualSituationAssessmentDt> {
    public static final String FIELD_SITUATION = "situation";
    public static final String FIELD_ASSESSMENT = "assessment";
    public static final String FIELD_PRIMARY = "primary";
    /**
     * Value-set URI associated with the assessment field, kept alongside the FIELD_ name
     * constants.
     */
    public static final String VS_ASSESSMENT = "http://curafhir.dk/vs/riskBehaviourColor-valueSet";

    public RiskBehaviourManualSituationAssessment() { this(null); }

    public RiskBehaviourManualSituationAssessment (RiskBehaviourManualSituationAssessmentDt fhir) {
        super(fhir == null ? new RiskBehaviourManualSituationAssessmentDt(): fhir);
    }

    public String getSituation() {
        return ((RiskBehaviourManualSituationAssessmentDt)fhir)._getSituation().getValue();
    }

    public RiskBehaviourManualSituationAssessment setSituation(String theValue) {
        ((RiskBehaviourManualSituationAssessmentDt)fhir)._setSituation(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public RiskBehaviourColorValueSet getAssessment() {
        // An empty code yields null instead of asking for the enum. Otherwise Class.cast narrows
        // the result and throws ClassCastException if the stored enum is of another type.
        if(((RiskBehaviourManualSituationAssessmentDt)fhir)._getAssessment().isEmpty()) { return null; }
        return RiskBehaviourColorValueSet.class.cast(((RiskBehaviourManualSituationAssessmentDt)fhir)._getAssessment().getValueAsEnum());
    }

    /**
     * The binder lets BoundCodeDt turn the enum constant into its code when it is stored.
     */
    public RiskBehaviourManualSituationAssessment setAssessment(RiskBehaviourColorValueSet theValue) {
        ((RiskBehaviourManualSituationAssessmentDt)fhir)._setAssessment(theValue == null ? null : new BoundCodeDt(RiskBehaviourColorValueSet.VALUESET_BINDER, theValue));
        return this;
    }

    /**
     * Returns the boxed value, so an unset flag comes back as null rather than false.
     */
    public Boolean getPrimary() {
        return ((RiskBehaviourManualSituationAssessmentDt)fhir)._getPrimary().getValue();
    }

    public RiskBehaviourManualSituationAssessment setPrimary(Boolean theValue) {
        ((RiskBehaviourManualSituationAssessmentDt)fhir)._setPrimary(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String fieldName) {
        return ((RiskBehaviourManualSituationAssessmentDt) fhir).getFieldValuesForSearchParam(fieldName);
    }
}
