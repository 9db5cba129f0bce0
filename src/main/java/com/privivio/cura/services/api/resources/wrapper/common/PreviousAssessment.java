/*
 * Wraps a PreviousAssessmentDt so callers can read and write a severity code and an asserted date
 * as plain Java values. Each getter unwraps the stored element. Each setter either builds a new
 * data type or passes null through, then returns this so calls can be chained. Search-parameter
 * lookups go unchanged to the wrapped value held in fhir.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.PreviousAssessmentDt;
import com.privivio.cura.services.api.valuesets.SocialAssessmentTotalScoreValueSet;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class PreviousAssessment extends DtWrapper<PreviousAssessmentDt> {

    final public static String VS_SEVERITY = "http://curafhir.dk/vs/social-assessment-total-score";
    final public static String FIELD_SEVERITY = "severity";
    final public static String FIELD_ASSERTEDDATE = "assertedDate";
    
    public PreviousAssessment() {
        this(null);
    }

    /**
     * A null argument is swapped for a fresh empty PreviousAssessmentDt, so fhir is never null and
     * the getters can dereference it without checks.
     */
    public PreviousAssessment(PreviousAssessmentDt dt) {
        super(dt == null ? new PreviousAssessmentDt() : dt);
    }

     public SocialAssessmentTotalScoreValueSet getSeverity() {
         // The bound concept holds a set of enum values. An empty set maps to null. Otherwise only
         // the first value from the iterator is returned, so with several values the result
         // follows the set's iteration order.
         if (fhir._getSeverity().getValueAsEnum().isEmpty()) return null;
         return fhir._getSeverity().getValueAsEnum().iterator().next();
    }

    public PreviousAssessment setSeverity(SocialAssessmentTotalScoreValueSet severity) {
        // Null is forwarded as null. Any other value becomes a concept holding exactly one enum
        // value, bound through the value set binder so it can be turned back into the enum when
        // read.
        fhir._setSeverity(severity == null ? null : new BoundCodeableConceptDt<SocialAssessmentTotalScoreValueSet>(
                SocialAssessmentTotalScoreValueSet.VALUESET_BINDER, Collections.singleton(severity)));
        return this;
    }
    public Date getAssertedDate() {
        return fhir._getAssertedDate().getValue();
    }

    public PreviousAssessment setAssertedDate(Date date) {
        // A non-null date is wrapped in a DateTimeDt, and null is passed through unwrapped.
        fhir._setAssertedDate(date == null ? null : new DateTimeDt(date));
        return this;
    }
    
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParamName) {
        return fhir.getFieldValuesForSearchParam(searchParamName);
    }
   
}
