/*
 * Holds one incident of an acute use-of-force report as a HAPI FHIR DSTU2 block: start and end
 * date-times, a practitioner reference and a free-text comment, each carried as an extension under
 * its own URL. setValuesFromMap fills the four fields from a parsed map keyed by those URLs,
 * checking that each URL occurs at most once, and passes any other extensions to
 * ValueFromObjectUtil. getFieldValuesForSearchParam turns one field into search strings, and wrap
 * hands this element to the CuraAcuteUseOfForceReport_Incident wrapper. The _get accessors create
 * empty values on first use, so a field read through them is no longer null afterwards.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.fhir.CuraPractitionerFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAcuteUseOfForceReport_Incident;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Block element with its own element-specific id from BaseIdentifiableElement, nested inside a
 * larger report.
 */
@Block
public class CuraAcuteUseOfForceReport_IncidentDt extends BaseIdentifiableElement implements CuraFhirDataType {

    public static final String EXTURL_COMMENT = "http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/comment";
    public static final String EXTURL_END = "http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/end";
    public static final String EXTURL_PRACTITIONER = "http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/practitioner";
    public static final String EXTURL_START = "http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/start";
    public static final String FIELD_COMMENT = "comment";
    public static final String FIELD_END = "end";
    public static final String FIELD_PRACTITIONER = "practitioner";
    public static final String FIELD_START = "start";
    /**
     * Optional, at most one comment.
     */
    @Child(name = FIELD_COMMENT, min = 0, max = 1, type = {
            StringDt.class
    })
    @Description(
            shortDefinition = "",
            value = "Comment of the incident."
    )
    @Extension(url = EXTURL_COMMENT, definedLocally = false, isModifier = false)
    protected StringDt ourComment;
    /**
     * Declared as required (min 1, max 1).
     */
    @Child(name = FIELD_END, min = 1, max = 1, type = {
            DateTimeDt.class
    })
    @Description(
            shortDefinition = "",
            value = "End time when this incident happened."
    )
    @Extension(url = EXTURL_END, definedLocally = false, isModifier = false)
    protected DateTimeDt ourEnd;
    /**
     * The declared child type is the practitioner resource, while the field itself stores a
     * reference to it.
     */
    @Child(name = FIELD_PRACTITIONER, min = 1, max = 1, type = {
            CuraPractitionerFHIR.class
    })
    @Description(
            shortDefinition = "",
            value = "Reference to the practitioner participating in this incident."
    )
    @Extension(url = EXTURL_PRACTITIONER, definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourPractitioner;
    /**
     * Declared as required (min 1, max 1).
     */
    @Child(name = FIELD_START, min = 1, max = 1, type = {
            DateTimeDt.class
    })
    @Description(
            shortDefinition = "",
            value = "Start time when this incident happened."
    )
    @Extension(url = EXTURL_START, definedLocally = false, isModifier = false)
    protected DateTimeDt ourStart;

    /**
     * A new instance has no id yet, so it gets a random UUID, which setValuesFromMap later
     * overwrites with the id from the map.
     */
    public CuraAcuteUseOfForceReport_IncidentDt() {
        if (this.getElementSpecificId() == null) {
            this.setElementSpecificId(UUID.randomUUID().toString());
        }

    }

    /**
     * Uses the given id as is, with no UUID fallback.
     */
    public CuraAcuteUseOfForceReport_IncidentDt(String elementId) {
        this.setElementSpecificId(elementId);
    }

    /**
     * True only when the base part and all four fields are empty; null fields count as empty.
     */
    public boolean isEmpty() {
        return super.isBaseEmpty() && ElementUtil.isEmpty(new IElement[]{this.ourStart, this.ourEnd, this.ourPractitioner, this.ourComment});
    }

    @SuppressWarnings({"unchecked"})
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Searches only the four fields, in the order start, end, practitioner, comment, and
        // returns those of the given type that hold data.
        return ElementUtil.allPopulatedChildElements(theType, new IElement[]{this.ourStart, this.ourEnd, this.ourPractitioner, this.ourComment});
    }

    /**
     * Creates and keeps an empty value on first call, so the result is never null and can be
     * modified in place.
     */
    public DateTimeDt _getStart() {
        if (this.ourStart == null) {
            this.ourStart = new DateTimeDt();
        }
        return this.ourStart;
    }

    /**
     * Returns this so setters can be chained; passing null clears the field.
     */
    public CuraAcuteUseOfForceReport_IncidentDt _setStart(DateTimeDt theValue) {
        this.ourStart = theValue;
        return this;
    }

    public DateTimeDt _getEnd() {
        if (this.ourEnd == null) {
            this.ourEnd = new DateTimeDt();
        }
        return this.ourEnd;
    }

    public CuraAcuteUseOfForceReport_IncidentDt _setEnd(DateTimeDt theValue) {
        this.ourEnd = theValue;
        return this;
    }

    public ResourceReferenceDt _getPractitioner() {
        if (this.ourPractitioner == null) {
            this.ourPractitioner = new ResourceReferenceDt();
        }
        return this.ourPractitioner;
    }

    public CuraAcuteUseOfForceReport_IncidentDt _setPractitioner(ResourceReferenceDt theValue) {
        this.ourPractitioner = theValue;
        return this;
    }

    public StringDt _getComment() {
        if (this.ourComment == null) {
            this.ourComment = new StringDt();
        }
        return this.ourComment;
    }

    public CuraAcuteUseOfForceReport_IncidentDt _setComment(StringDt theValue) {
        this.ourComment = theValue;
        return this;
    }

    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
        // Takes the id from the map, replacing the id set by the constructor.
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
        // When the map has no "extension" entry, each size check below receives null instead of a
        // list.
        boolean hasExtension = valueMap.get("extension") != null;
        // Each URL is checked for at most one occurrence before its value is read; for example,
        // two start extensions are expected to fail here rather than one being silently chosen.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/start") : null, "http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/start", 1);
        // The value is looked up directly under the URL key and only the first list item is used;
        // when the key is absent, null is converted and the field ends up as whatever
        // getValueFromObject returns for null.
        this.ourStart = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey("http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/start") ? ((List) valueMap.get("http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/start")).iterator().next() : null, DateTimeDt.class, parentResource);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/end") : null, "http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/end", 1);
        this.ourEnd = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey("http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/end") ? ((List) valueMap.get("http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/end")).iterator().next() : null, DateTimeDt.class, parentResource);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/practitioner") : null, "http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/practitioner", 1);
        // Converted to ResourceReferenceDt with the parent resource passed along for resolving the
        // reference.
        this.ourPractitioner = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey("http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/practitioner") ? ((List) valueMap.get("http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/practitioner")).iterator().next() : null, ResourceReferenceDt.class, parentResource);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/comment") : null, "http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/comment", 1);
        this.ourComment = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey("http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/comment") ? ((List) valueMap.get("http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/comment")).iterator().next() : null, StringDt.class, parentResource);
        // The four known URLs are listed so only the remaining extensions are treated as unknown.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList("http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/start", "http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/end", "http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/practitioner", "http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/comment"), valueMap);
    }

    /**
     * An unrecognized parameter name matches no case and yields an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        ArrayList result = new ArrayList();
        switch (searchParam) {
            case FIELD_COMMENT:
                if (this.ourComment != null) {
                    // The comment uses toString while the date fields use getValueAsString.
                    result.add(this.ourComment.toString());
                }
                break;
            case FIELD_END:
                if (this.ourEnd != null) {
                    result.add(this.ourEnd.getValueAsString());
                }
                break;
            case FIELD_PRACTITIONER:
                if (this.ourPractitioner != null) {
                    // Adds the raw reference string; a reference with no value adds null, which is
                    // removed below.
                    result.add(this.ourPractitioner.getReference().getValue());
                }
                break;
            case FIELD_START:
                if (this.ourStart != null) {
                    result.add(this.ourStart.getValueAsString());
                }
                break;
        }

        // Removes every null, literal "null" and empty string, so a field that exists but holds no
        // value, such as a DateTimeDt created by _getStart, yields an empty list.
        result.removeAll(Arrays.asList(null, "null", ""));
        return result;
    }

    /**
     * Builds a new wrapper on each call around this same element.
     */
    public CuraAcuteUseOfForceReport_Incident wrap() {
        return new CuraAcuteUseOfForceReport_Incident(this);
    }
}
