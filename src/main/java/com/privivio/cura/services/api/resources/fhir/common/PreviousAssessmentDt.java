/*
 * Holds a severity code, bound to SocialAssessmentTotalScoreValueSet, and its asserted date-time
 * as one HAPI FHIR DSTU2 resource block reached through two extension URLs. The constructor gives
 * each block a random element id, the lazy getters create empty children, and the fluent setters
 * replace them. setValuesFromMap converts the severity through the bound-concept helper with the
 * value set binder, and converts the date through the general converter.
 * getFieldValuesForSearchParam turns the severity codings into system|code tokens or the date into
 * text, and wrap hands the block to the PreviousAssessment wrapper.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.IResourceBlock;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.common.PreviousAssessment;
import com.privivio.cura.services.api.valuesets.SocialAssessmentTotalScoreValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@Block
@SuppressWarnings("serial")
public class PreviousAssessmentDt extends BaseIdentifiableElement implements IResourceBlock {
    public final static String EXTURL_ASSERTEDDATE = "http://curafhir.dk/x/CuraSocialAssessmentTotalScore/previousAssessment/assertedDate";
    public final static String EXTURL_SEVERITY = "http://curafhir.dk/x/CuraSocialAssessmentTotalScore/previousAssessment/severity";

    public final static String FIELD_ASSERTEDDATE = "assertedDate";
    public final static String FIELD_SEVERITY = "severity";

    /**
     * Declared as a required single value; setValuesFromMap still sets null when the URL key is
     * missing.
     */
    @Child(name = FIELD_ASSERTEDDATE, min = 1, max = 1, type = { DateTimeDt.class })
    @Description(shortDefinition = "", formalDefinition = "Date and time when the assessment of the severity was last made or confirmed")
    @Extension(url = EXTURL_ASSERTEDDATE, definedLocally = false, isModifier = false)
    protected DateTimeDt ourAssertedDate;

    /**
     * The declared type is CodeableConceptDt, but the field is bound to
     * SocialAssessmentTotalScoreValueSet through its binder, which both the lazy getter and
     * setValuesFromMap supply.
     */
    @Child(name = FIELD_SEVERITY, min = 1, max = 1, type = { CodeableConceptDt.class })
    @Description(shortDefinition = "", formalDefinition = "The severity or score")
    @Extension(url = EXTURL_SEVERITY, definedLocally = false, isModifier = false)
    protected BoundCodeableConceptDt<SocialAssessmentTotalScoreValueSet> ourSeverity;

    /**
     * A random UUID becomes the element id when none is set after super().
     */
    public PreviousAssessmentDt() {
        super();
        if (this.getElementSpecificId() == null) {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    @Override
    public boolean isEmpty() {
        // True only when the base element state is empty and both children are null or empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourSeverity, ourAssertedDate);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourSeverity, ourAssertedDate);
    }

    /**
     * Creates the bound concept with the value set binder on first use, so a severity made here
     * stays tied to the same value set as one parsed from a map.
     */
    public BoundCodeableConceptDt<SocialAssessmentTotalScoreValueSet> _getSeverity() {
        if (this.ourSeverity == null) {
            this.ourSeverity = new BoundCodeableConceptDt<SocialAssessmentTotalScoreValueSet>(SocialAssessmentTotalScoreValueSet.VALUESET_BINDER);
        }
        return this.ourSeverity;
    }

    public PreviousAssessmentDt _setSeverity(BoundCodeableConceptDt<SocialAssessmentTotalScoreValueSet> theValue) {
        this.ourSeverity = theValue;
        return this;
    }

    public DateTimeDt _getAssertedDate() {
        if (this.ourAssertedDate == null) {
            this.ourAssertedDate = new DateTimeDt();
        }
        return this.ourAssertedDate;
    }

    public PreviousAssessmentDt _setAssertedDate(DateTimeDt theValue) {
        this.ourAssertedDate = theValue;
        return this;
    }

    /**
     * The element id comes first. The severity converter receives only the first list entry and
     * the binder, not the map or resource, unlike the date converter. A URL key holding an empty
     * list makes iterator().next() throw.
     */
    public void setValuesFromMap(Map<String, Object> theValues, BaseResource theResource) {
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theValues).getIdPart());
        theValues.get("extension");
        ourSeverity = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept(theValues.containsKey(EXTURL_SEVERITY) ? ((List<Object>) theValues.get(EXTURL_SEVERITY)).iterator().next() : null, SocialAssessmentTotalScoreValueSet.VALUESET_BINDER);
        ourAssertedDate = ValueFromObjectUtil.getValueFromObject(theValues, theValues.containsKey(EXTURL_ASSERTEDDATE) ? ((List<Object>) theValues.get(EXTURL_ASSERTEDDATE)).iterator().next() : null, DateTimeDt.class, theResource);
    }

    /**
     * A known child gives one token per coding for severity, or one date string. Unknown names
     * give an empty list, and a null name throws NullPointerException.
     */
    public List<String> getFieldValuesForSearchParam(String theChildName) {
        List<String> resultValues = new ArrayList<String>();
        switch (theChildName) {
            case FIELD_SEVERITY: {
                if (ourSeverity != null) {
                    for (CodingDt resultCoding : ourSeverity.getCoding()) {
                        String resultSystem = resultCoding.getSystem();
                        // String concatenation turns a null system into the text "null". For
                        // example, system S with code 5 gives "S|5", while a null system with code
                        // 5 gives "null|5" and, from the next branch, "|5".
                        resultValues.add(resultSystem + "|" + resultCoding.getCode());
                        if (resultSystem == null) {
                            resultValues.add("|" + resultCoding.getCode());
                        }
                    }
                }
                break;
            }
            case FIELD_ASSERTEDDATE: {
                if (ourAssertedDate != null) {
                    resultValues.add(ourAssertedDate.getValueAsString());
                }
                break;
            }
        }
        // Only whole entries equal to null, "null" or "" are removed, so tokens such as "null|5"
        // or "|null" stay in the result.
        resultValues.removeAll(Arrays.asList(new Object[] { null, "null", "" }));
        return resultValues;
    }

    /**
     * Returns a new PreviousAssessment wrapping this instance.
     */
    public PreviousAssessment wrap() {
        return new PreviousAssessment(this);
    }
}
