/*
 * Holds one use-of-force incident as a HAPI FHIR block element whose start, end, practitioner
 * reference and optional comment are carried as extensions under fixed URLs. A map of parsed
 * values is loaded through setValuesFromMap, which sets the element id, checks the extension count
 * for each URL and reads each field from the first entry listed under that URL, then passes any
 * other URLs to handleUnknownExtensions. Lazy getters and fluent setters give direct access to the
 * children, getFieldValuesForSearchParam renders one field as strings for search, and wrap hands
 * this element to its wrapper class.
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
import com.privivio.cura.services.api.resources.wrapper.common.CuraUseOfForceReport_UseOfForceIncident;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class CuraUseOfForceReport_UseOfForceIncidentDt extends BaseIdentifiableElement implements CuraFhirDataType {

    /**
     * Each field pairs an extension URL with a short field name; the URL is the key read from the
     * value map, and the short name is the child name and the key for search parameter lookups.
     */
    public static final String EXTURL_START = "http://curafhir.dk/x/CuraUseOfForceReport/incident/start";
    public static final String FIELD_START = "start";

    public static final String EXTURL_END = "http://curafhir.dk/x/CuraUseOfForceReport/incident/end";
    public static final String FIELD_END = "end";

    public static final String EXTURL_COMMENT = "http://curafhir.dk/x/CuraUseOfForceReport/incident/comment";
    public static final String FIELD_COMMENT = "comment";

    public static final String EXTURL_PRACTITIONER = "http://curafhir.dk/x/CuraUseOfForceReport/incident/practitioner";
    public static final String FIELD_PRACTITIONER = "practitioner";


    @Child(name = FIELD_START, type = DateTimeDt.class, min = 1, max = 1)
    @Extension(url = EXTURL_START, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Start time when this incident happened.")
    protected DateTimeDt ourStart;

    @Child(name = FIELD_END, type = DateTimeDt.class, min = 1, max = 1)
    @Extension(url = EXTURL_END, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "End time when this incident happened.")
    protected DateTimeDt ourEnd;

    /**
     * The child is declared with the practitioner resource type but held as a reference, so search
     * values come from the reference string, not from a loaded practitioner.
     */
    @Child(name = FIELD_PRACTITIONER, type = CuraPractitionerFHIR.class, min = 1, max = 1)
    @Extension(url = EXTURL_PRACTITIONER, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Reference to the practitioner participating in this incident.")
    protected ResourceReferenceDt ourPractitioner;

    @Child(name = FIELD_COMMENT, type = StringDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_COMMENT, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Comment of the incident.")
    protected StringDt ourComment;


    /**
     * A new element gets a random UUID as its element-specific id unless one is already set;
     * setValuesFromMap later overwrites it with the id from the input map.
     */
    public CuraUseOfForceReport_UseOfForceIncidentDt() {
        if (getElementSpecificId() == null)
            setElementSpecificId(UUID.randomUUID().toString());
    }

    /**
     * Uses the given id as is, with no generated fallback when it is null.
     */
    public CuraUseOfForceReport_UseOfForceIncidentDt(String theId) {
        setElementSpecificId(theId);
    }

    @Override
    public boolean isEmpty() {
        // Counts as empty only when the base part and all four children are empty; a child created
        // by a lazy getter but never given a value still counts as empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourStart, ourEnd, ourPractitioner, ourComment);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourStart, ourEnd, ourPractitioner, ourComment);
    }

    /**
     * Each getter creates an empty child on first call and stores it, so callers can fill it in
     * place, but after that call the field is no longer null.
     */
    public DateTimeDt _getStart() {
        if (ourStart == null)
            ourStart = new DateTimeDt();
        return ourStart;
    }

    /**
     * Setters accept null, which clears the child, and return this so calls can be chained.
     */
    public CuraUseOfForceReport_UseOfForceIncidentDt _setStart(DateTimeDt theStart) {
        this.ourStart = theStart;
        return this;
    }

    public DateTimeDt _getEnd() {
        if (ourEnd == null)
            ourEnd = new DateTimeDt();
        return ourEnd;
    }

    public CuraUseOfForceReport_UseOfForceIncidentDt _setEnd(DateTimeDt theEnd) {
        this.ourEnd = theEnd;
        return this;
    }

    public ResourceReferenceDt _getPractitioner() {
        if (ourPractitioner == null)
            ourPractitioner = new ResourceReferenceDt();
        return ourPractitioner;
    }

    public CuraUseOfForceReport_UseOfForceIncidentDt _setPractitioner(ResourceReferenceDt thePractitioner) {
        this.ourPractitioner = thePractitioner;
        return this;
    }

    public StringDt _getComment() {
        if (ourComment == null)
            ourComment = new StringDt();
        return ourComment;
    }

    public CuraUseOfForceReport_UseOfForceIncidentDt _setComment(StringDt theComment) {
        this.ourComment = theComment;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> theValues, BaseResource theResource) {
        // The id is taken from the input map before any field is read, replacing the UUID set by
        // the constructor.
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theValues).getIdPart());

        boolean hasExtensions = theValues.get("extension") != null;

        // When the map has no "extension" entry this stays null, and each size check below then
        // receives null instead of a collection.
        MultiValuedMap<String, Object> extensions = hasExtensions ? (MultiValuedMap<String, Object>) theValues.get("extension") : null;

        String field = EXTURL_START;
        // The count check looks at the extension entries under the URL, while the value is read
        // from the top-level map entry keyed by the same URL; only the first element of that list
        // is used, and an empty list there makes next() throw NoSuchElementException.
        ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(field) : null, field, 1);
        ourStart = ValueFromObjectUtil.getValueFromObject(theValues, theValues.containsKey(field) ? ((List<Object>) theValues.get(field)).iterator().next() : null, DateTimeDt.class, theResource);

        field = EXTURL_END;
        ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(field) : null, field, 1);
        ourEnd = ValueFromObjectUtil.getValueFromObject(theValues, theValues.containsKey(field) ? ((List<Object>) theValues.get(field)).iterator().next() : null, DateTimeDt.class, theResource);

        field = EXTURL_PRACTITIONER;
        ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(field) : null, field, 1);
        ourPractitioner = ValueFromObjectUtil.getValueFromObject(theValues, theValues.containsKey(field) ? ((List<Object>) theValues.get(field)).iterator().next() : null, ResourceReferenceDt.class, theResource);

        field = EXTURL_COMMENT;
        ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(field) : null, field, 1);
        ourComment = ValueFromObjectUtil.getValueFromObject(theValues, theValues.containsKey(field) ? ((List<Object>) theValues.get(field)).iterator().next() : null, StringDt.class, theResource);

        // Only URLs outside these four are treated as unknown, so a new field needs its URL added
        // here as well as its own read step above.
        ValueFromObjectUtil.handleUnknownExtensions(this, theResource, Arrays.asList(EXTURL_START, EXTURL_END, EXTURL_PRACTITIONER, EXTURL_COMMENT), theValues);
    }

    /**
     * Returns an empty list for a field name not handled below, and a null name makes the String
     * switch throw NullPointerException.
     */
    public List<String> getFieldValuesForSearchParam(String theFieldname) {
        List<String> theFieldValues = new ArrayList<>();
        switch (theFieldname) {
            case FIELD_START:
                if (ourStart != null)
                    theFieldValues.add(ourStart.getValueAsString());
                break;
            case FIELD_END:
                if (ourEnd != null)
                    theFieldValues.add(ourEnd.getValueAsString());
                break;
            case FIELD_COMMENT:
                if (ourComment != null)
                    theFieldValues.add(ourComment.toString());
                break;
            case FIELD_PRACTITIONER:
                // Returns the reference text as stored, for example "Practitioner/123"; a
                // reference with no value gives null, which is removed below.
                if (ourPractitioner != null)
                    theFieldValues.add(ourPractitioner.getReference().getValue());
                break;
        }
        // Strips null, the literal text "null" and empty strings, so a child created by a lazy
        // getter but never set yields an empty list rather than a blank entry.
        theFieldValues.removeAll(Arrays.asList(null, "null", ""));
        return theFieldValues;
    }

    /**
     * Builds a new wrapper object on each call, passing this element to it.
     */
    public CuraUseOfForceReport_UseOfForceIncident wrap() {
        return new CuraUseOfForceReport_UseOfForceIncident(this);
    }

}
