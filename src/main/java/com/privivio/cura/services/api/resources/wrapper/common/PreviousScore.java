/*
 * Wraps a PreviousScoreDt and exposes a severity enum and an asserted date as ordinary Java types,
 * in the same way as the assessment wrapper. Getters read the stored elements, and setters replace
 * them and return this for chaining. Search-parameter values come straight from the wrapped data
 * type.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.PreviousScoreDt;
import com.privivio.cura.services.api.valuesets.SocialAssessmentTotalScoreValueSet;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class PreviousScore extends DtWrapper<PreviousScoreDt> {

    final public static String VS_SEVERITY = "http://curafhir.dk/vs/social-assessment-total-score";
    final public static String FIELD_SEVERITY = "severity";
    final public static String FIELD_ASSERTEDDATE = "assertedDate";
    
    public PreviousScore() {
        this(null);
    }

    /**
     * Falling back to a new empty data type keeps fhir non-null for every accessor below.
     */
    public PreviousScore(PreviousScoreDt dt) {
        super(dt == null ? new PreviousScoreDt() : dt);
    }

     public SocialAssessmentTotalScoreValueSet getSeverity() {
         // Reading gives null when the bound concept has no enum values, and otherwise gives the
         // first one the set's iterator yields. For example, a concept holding a single value
         // returns exactly that value.
         if (fhir._getSeverity().getValueAsEnum().isEmpty()) return null;
         return fhir._getSeverity().getValueAsEnum().iterator().next();
    }

    public PreviousScore setSeverity(SocialAssessmentTotalScoreValueSet severity) {
        // The new concept always carries a one-element set, so a later getSeverity returns the
        // same value. Null is handed on as null.
        fhir._setSeverity(severity == null ? null : new BoundCodeableConceptDt<SocialAssessmentTotalScoreValueSet>(
                SocialAssessmentTotalScoreValueSet.VALUESET_BINDER, Collections.singleton(severity)));
        return this;
    }
    public Date getAssertedDate() {
        return fhir._getAssertedDate().getValue();
    }

    public PreviousScore setAssertedDate(Date date) {
        // Null is passed through as null. Any other date is stored as a DateTimeDt.
        fhir._setAssertedDate(date == null ? null : new DateTimeDt(date));
        return this;
    }
    
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParamName) {
        return fhir.getFieldValuesForSearchParam(searchParamName);
    }
   
}
