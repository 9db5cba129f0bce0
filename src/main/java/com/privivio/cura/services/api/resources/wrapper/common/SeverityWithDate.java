/*
 * Wraps a severity-with-date datatype so callers read and write its severity as a single value-set
 * enum and its asserted date as a plain Date, not as HAPI FHIR datatypes. Each getter unwraps a
 * field of the backing object, and each setter builds a new HAPI datatype (null stays null) and
 * returns the wrapper so calls can be chained.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.SeverityWithDateDt;
import com.privivio.cura.services.api.valuesets.SocialAssessmentEvaluationValueSet;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/*
 * Data structure for storing a severity value and the time where it was assessed or identified 
 * 
 */

public class SeverityWithDate extends DtWrapper<SeverityWithDateDt> {

    public final static String FIELD_SEVERITY = "severity";
    public final static String FIELD_ASSERTEDDATE = "assertedDate";

    /**
     * Identifies the value set that the severity codes are bound to, next to the field-name
     * constants above.
     */
    public final static String VS_SEVERITY = "http://curafhir.dk/vs/social-assessment-severity";

    public SeverityWithDate() {
        this(null);
    }

    public SeverityWithDate(SeverityWithDateDt fhir) {
        // An empty backing object replaces null, so the getters below can dereference fhir without
        // checking for null.
        super(fhir != null ? fhir : new SeverityWithDateDt());
    }

    public SocialAssessmentEvaluationValueSet getSeverity() {
        // The bound concept yields a set of enums, and only the first one the iterator returns is
        // given back; an empty set gives null.
        return fhir._getSeverity().getValueAsEnum().isEmpty() ? null : fhir._getSeverity().getValueAsEnum().iterator().next();
    }

    public SeverityWithDate setSeverity(SocialAssessmentEvaluationValueSet theValue) {
        // One value becomes a one-element set tied to the value set's binder, while null clears
        // the field.
        fhir._setSeverity(theValue == null ? null
                : new BoundCodeableConceptDt<SocialAssessmentEvaluationValueSet>(
                        SocialAssessmentEvaluationValueSet.VALUESET_BINDER,
                        Collections.singleton(theValue)));
        return this;
    }

    public Date getAssertedDate() {
        return fhir._getAssertedDate().getValue();
    }

    public SeverityWithDate setAssertedDate(Date theValue) {
        fhir._setAssertedDate(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * Returns a list of the values of the specified field.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return ((SeverityWithDateDt) fhir).getFieldValuesForSearchParam(searchParam);
    }
}
