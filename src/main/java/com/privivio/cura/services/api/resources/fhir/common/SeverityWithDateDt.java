/*
 * Pairs a coded severity, bound to SocialAssessmentEvaluationValueSet, with the date and time it
 * was asserted, as a HAPI FHIR block element with its own element id. setValuesFromMap loads the
 * severity through ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept with the value
 * set's binder, and the date through the generic getValueFromObject. getFieldValuesForSearchParam
 * renders the severity codings as system|code tokens and the date as its string form. wrap hands
 * this instance to the SeverityWithDate wrapper.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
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
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.SeverityWithDate;
import com.privivio.cura.services.api.valuesets.SocialAssessmentEvaluationValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class SeverityWithDateDt extends BaseIdentifiableElement implements CuraFhirDataType {

    public static final String EXTURL_SEVERITY = "http://curafhir.dk/x/severityWithDate/severity";
    public static final String EXTURL_ASSERTEDDATE = "http://curafhir.dk/x/severityWithDate/assertedDate";

    public static final String FIELD_SEVERITY = "severity";
    public static final String FIELD_ASSERTEDDATE = "assertedDate";

    /**
     * HAPI sees this child as a plain CodeableConceptDt, while the field keeps the bound type so
     * its codes stay tied to the value set binder.
     */
    @Child(name = FIELD_SEVERITY, type = CodeableConceptDt.class, min = 1, max = 1)
    @Description(shortDefinition = "", value = "The severity or score")
    @Extension(url = EXTURL_SEVERITY, definedLocally = false, isModifier = false)
    protected BoundCodeableConceptDt<SocialAssessmentEvaluationValueSet> ourSeverity;

    @Child(name = FIELD_ASSERTEDDATE, type = DateTimeDt.class, min = 1, max = 1)
    @Description(shortDefinition = "", value = "Date and time when the assessment of the severity was last made or confirmed")
    @Extension(url = EXTURL_ASSERTEDDATE, definedLocally = false, isModifier = false)
    protected DateTimeDt ourAssertedDate;


    /**
     * A new element gets a random UUID as its element id unless the base constructor already set
     * one.
     */
    public SeverityWithDateDt() {
        super();

        if (getElementSpecificId() == null) {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Uses the given id as it is, with no UUID fallback.
     */
    public SeverityWithDateDt(String elementId) {
        super();
        setElementSpecificId(elementId);
    }

    /**
     * Counts as empty only when the base element and both values are empty, so values that the
     * lazy getters created but never filled still count as empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourSeverity, ourAssertedDate);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourSeverity, ourAssertedDate);
    }

    /**
     * Creates the severity with the value set's binder, so a severity built here has the same
     * binding as one loaded by setValuesFromMap.
     */
    public BoundCodeableConceptDt<SocialAssessmentEvaluationValueSet> _getSeverity() {
        if (ourSeverity == null) {
            ourSeverity = new BoundCodeableConceptDt<SocialAssessmentEvaluationValueSet>(SocialAssessmentEvaluationValueSet.VALUESET_BINDER);
        }
        return ourSeverity;
    }

    public SeverityWithDateDt _setSeverity(BoundCodeableConceptDt<SocialAssessmentEvaluationValueSet> theValue) {
        ourSeverity = theValue;
        return this;
    }

    /**
     * Creates and stores an empty DateTimeDt on the first call, so the result is never null.
     */
    public DateTimeDt _getAssertedDate() {
        if (ourAssertedDate == null) {
            ourAssertedDate = new DateTimeDt();
        }
        return ourAssertedDate;
    }

    /**
     * Returns this for chaining; null is stored as given.
     */
    public SeverityWithDateDt _setAssertedDate(DateTimeDt theValue) {
        ourAssertedDate = theValue;
        return this;
    }

    /**
     * Each URL's entry count in the nested extension map is checked against a limit of 1. The
     * value is then read from the first item of the top-level list under that URL, and an absent
     * key gives null. Unlike the date, the severity is built without the value map or the parent
     * resource, from only that first item and the binder.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
        String id = ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart();
        setElementSpecificId(id);

        @SuppressWarnings({"unchecked", "rawtypes"})
        boolean hasExtension = (((MultiValuedMap) valueMap.get("extension")) != null);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_SEVERITY) : null, EXTURL_SEVERITY, 1);
        // When the key is present, its list must hold at least one item, because iterator().next()
        // takes the first.
        this.ourSeverity = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept(
                valueMap.containsKey(EXTURL_SEVERITY) ? ((List) valueMap.get(EXTURL_SEVERITY)).iterator().next() : null,
                SocialAssessmentEvaluationValueSet.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ASSERTEDDATE) : null, EXTURL_ASSERTEDDATE, 1);
        this.ourAssertedDate = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_ASSERTEDDATE) ? ((List) valueMap.get(EXTURL_ASSERTEDDATE)).iterator().next() : null, DateTimeDt.class, parentResource);
        // Extensions other than the two listed URLs are handed on together with this element and
        // its parent resource.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_SEVERITY,
                EXTURL_ASSERTEDDATE), valueMap);
    }

    /**
     * An unknown field name gives an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String fieldName) {
        List<String> returnList = new ArrayList<String>();

        switch (fieldName) {
            case FIELD_SEVERITY: {
                if (ourSeverity != null) {
                    // Each coding yields one system|code token; system "S" with code "3" gives
                    // "S|3". A coding with no system also adds the code-only form "|3".
                    for (CodingDt coding : ourSeverity.getCoding()) {
                        String system = coding.getSystem();
                        returnList.add(system + "|" + coding.getCode());

                        if (system == null) {
                            returnList.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            }
            case FIELD_ASSERTEDDATE: {
                if (ourAssertedDate != null) {
                    // The date is rendered as its FHIR text form, and the filter below drops it if
                    // it comes back null or empty.
                    returnList.add(ourAssertedDate.getValueAsString());
                }
                break;
            }
        }

        // Removes null, the literal "null" and empty strings from every branch's output.
        returnList.removeAll(Arrays.asList(null, "null", ""));
        return returnList;
    }

    /**
     * Each call builds a new SeverityWithDate around this same element.
     */
    public SeverityWithDate wrap() {
        return new SeverityWithDate(this);
    }
}
