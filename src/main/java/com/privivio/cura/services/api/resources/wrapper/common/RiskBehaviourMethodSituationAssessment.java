/*
 * Wraps a RiskBehaviourMethodSituationAssessmentDt, pairing a coded situation, exposed as a
 * Coding, with a colour assessment from RiskBehaviourColorValueSet and a primary flag. The
 * assessment is held as a BoundCodeDt built with the value set's binder and is read back as the
 * enum. The situation moves in and out as a DSTU2 CodingDt. Setters pass null straight through and
 * return this for chaining.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.RiskBehaviourMethodSituationAssessmentDt;
import com.privivio.cura.services.api.valuesets.RiskBehaviourColorValueSet;

import java.util.List;

public class RiskBehaviourMethodSituationAssessment extends DtWrapper<RiskBehaviourMethodSituationAssessmentDt> {
    public static final String FIELD_SITUATION = "situation";
    public static final String FIELD_ASSESSMENT = "assessment";
    public static final String FIELD_PRIMARY = "primary";
    public static final String VS_ASSESSMENT = "http://curafhir.dk/vs/riskBehaviourColor-valueSet";

    public RiskBehaviourMethodSituationAssessment() { this(null); }

    public RiskBehaviourMethodSituationAssessment (RiskBehaviourMethodSituationAssessmentDt fhir) {
        super(fhir == null ? new RiskBehaviourMethodSituationAssessmentDt(): fhir);
    }

    /**
     * Wraps the dt's situation anew on each call. The cast requires the stored value to be a
     * CodingDt.
     */
    public Coding getSituation() {
        return new Coding((ca.uhn.fhir.model.dstu2.composite.CodingDt) (((RiskBehaviourMethodSituationAssessmentDt)fhir)._getSituation()));
    }

    public RiskBehaviourMethodSituationAssessment setSituation(Coding theValue) {
        ((RiskBehaviourMethodSituationAssessmentDt)fhir)._setSituation(theValue == null ? null : ((ca.uhn.fhir.model.dstu2.composite.CodingDt) theValue.getBaseDt()));
        return this;
    }

    public RiskBehaviourColorValueSet getAssessment() {
        // Checks isEmpty first so an unset code returns null, and only then asks for the enum,
        // narrowing it with Class.cast.
        if(((RiskBehaviourMethodSituationAssessmentDt)fhir)._getAssessment().isEmpty()) { return null; }
        return RiskBehaviourColorValueSet.class.cast(((RiskBehaviourMethodSituationAssessmentDt)fhir)._getAssessment().getValueAsEnum());
    }

    public RiskBehaviourMethodSituationAssessment setAssessment(RiskBehaviourColorValueSet theValue) {
        ((RiskBehaviourMethodSituationAssessmentDt)fhir)._setAssessment(theValue == null ? null : new BoundCodeDt(RiskBehaviourColorValueSet.VALUESET_BINDER, theValue));
        return this;
    }

    /**
     * Boxed Boolean: an unset flag reads as null, not false, so callers should check before
     * unboxing.
     */
    public Boolean getPrimary() {
        return ((RiskBehaviourMethodSituationAssessmentDt)fhir)._getPrimary().getValue();
    }

    public RiskBehaviourMethodSituationAssessment setPrimary(Boolean theValue) {
        ((RiskBehaviourMethodSituationAssessmentDt)fhir)._setPrimary(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String fieldName) {
        return ((RiskBehaviourMethodSituationAssessmentDt) fhir).getFieldValuesForSearchParam(fieldName);
    }
}
