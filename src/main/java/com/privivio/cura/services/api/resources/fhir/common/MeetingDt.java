/*
 * Models a meeting record with a date, a free-text list of participant names and a coded meeting
 * type, each serialized by HAPI FHIR as its own extension. Values arrive either through the raw
 * _get/_set accessors or from a parsed map in setValuesFromMap. That method sets the element id,
 * then for each field checks the entry count in the "extension" multimap and reads the first value
 * under the field's URL key, and finally passes the map on for unknown extensions.
 * getFieldValuesForSearchParam renders fields as search strings; the type is expanded into one or
 * two "system|code" tokens per coding.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.Meeting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()
public class MeetingDt extends BaseIdentifiableElement implements CuraFhirDataType{


    /**
     * Search field names understood by getFieldValuesForSearchParam; an unknown name gives an
     * empty list.
     */
    public static final String FIELD_DATE = "date";

    public static final String FIELD_PARTICIPANTNAMES = "participantNames";

    public static final String FIELD_TYPE = "type";

    /**
     * Each URL is both the extension identity of a child and the key setValuesFromMap reads from
     * the value map.
     */
    public static final String EXTURL_DATE = "http://curafhir.dk/x/FollowUpNote/meeting/date";

    public static final String EXTURL_PARTICIPANTNAMES = "http://curafhir.dk/x/FollowUpNote/meeting/participantNames";

    public static final String EXTURL_TYPE = "http://curafhir.dk/x/FollowUpNote/meeting/type";

    /**
     * Exactly one date per meeting, held in the extension named by EXTURL_DATE.
     */
    @Child(name = "date", min = 1, max = 1, type = {
            DateDt.class
    })
    @Description(shortDefinition = "", value = "When did the meeting take place?")
    @Extension(url = EXTURL_DATE, definedLocally = false, isModifier = false)
    protected DateDt ourDate;

    @Child(name = "participantNames", min = 1, max = 1, type = {
            StringDt.class
    })
    @Description(shortDefinition = "", value = "Text describing who was at the meeting")
    @Extension(url = EXTURL_PARTICIPANTNAMES, definedLocally = false, isModifier = false)
    protected StringDt ourParticipantNames;

    /**
     * The meeting type is coded, so searches match on its codings rather than on display text.
     */
    @Child(name = "type", min = 1, max = 1, type = {
            CodeableConceptDt.class
    })
    @Description(shortDefinition = "", value = "Which type of meeting was held? physical, phone, other?")
    @Extension(url = EXTURL_TYPE, definedLocally = false, isModifier = false)
    protected CodeableConceptDt ourType;

    public MeetingDt() {
        // A random UUID is assigned only when no element id exists yet.
        if (this.getElementSpecificId() == null) {

            this.setElementSpecificId(UUID.randomUUID().toString());

        }
    }

    /**
     * Uses the supplied id directly, with no UUID fallback.
     */
    public MeetingDt(String elementId) {
        this.setElementSpecificId(elementId);
    }

    @Override
    public boolean isEmpty() {

        // All three children must be null or empty, alongside empty base parts, for the meeting to
        // count as empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(new IElement[] {ourDate, ourType, ourParticipantNames});
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourDate, ourType, ourParticipantNames);
    }

    /**
     * Allows getting the raw HAPI DT type {@link MeetingDt#ourDate}, creating it if absent.
     */
    public DateDt _getDate() {
        // Creating the field here makes it non-null from then on, even if no date is ever set.
        if (ourDate == null) {
            ourDate = new DateDt();
        }
        return ourDate;
    }

    /**
     * Allows setting of the raw HAPI type {@link MeetingDt#ourDate}.
     */
    public MeetingDt _setDate(DateDt theValue) {
        this.ourDate = theValue;
        return this;
    }

    /**
     * Allows getting the raw HAPI DT type {@link MeetingDt#ourType}, creating it if absent.
     */
    public CodeableConceptDt _getType() {
        // Lazily created; later calls return the same CodeableConceptDt, so codings added to it
        // stay on this meeting.
        if (ourType == null) {
            ourType = new CodeableConceptDt();
        }
        return ourType;
    }

    /**
     * Allows setting of the raw HAPI type {@link MeetingDt#ourType}.
     */
    public MeetingDt _setType(CodeableConceptDt theValue) {
        this.ourType = theValue;
        return this;
    }

    /**
     * Allows getting the raw HAPI DT type {@link MeetingDt#ourParticipantNames}, creating it if absent.
     */
    public StringDt _getParticipantNames() {
        if (ourParticipantNames == null) {
            ourParticipantNames = new StringDt();
        }
        return ourParticipantNames;
    }

    /**
     * Allows setting of the raw HAPI type {@link MeetingDt#ourParticipantNames}.
     */
    public MeetingDt _setParticipantNames(StringDt theValue) {
        this.ourParticipantNames = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
        // The element id comes from the map first, before the three fields are read.
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
        boolean hasExtension = (valueMap.get("extension") != null);
        // Passes the date entries from the "extension" multimap, or null when there is no
        // "extension" entry, with a limit of 1.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DATE) : null, EXTURL_DATE, 1);
        // Reads the first item of the list under the URL key, so a present key needs a non-empty
        // list; an absent key passes null as the object to convert.
        this.ourDate = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_DATE) ? ((List) valueMap.get(EXTURL_DATE)).iterator().next() : null, DateDt.class, parentResource);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_TYPE) : null, EXTURL_TYPE, 1);
        this.ourType = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_TYPE) ? ((List) valueMap.get(EXTURL_TYPE)).iterator().next() : null, CodeableConceptDt.class, parentResource);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PARTICIPANTNAMES) : null, EXTURL_PARTICIPANTNAMES, 1);
        this.ourParticipantNames = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_PARTICIPANTNAMES) ? ((List) valueMap.get(EXTURL_PARTICIPANTNAMES)).iterator().next() : null, StringDt.class, parentResource);
        // All three known URLs are passed with the map so any other extensions can be handled
        // separately.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(new String [] {EXTURL_DATE,EXTURL_TYPE,EXTURL_PARTICIPANTNAMES}), valueMap);
    }

    public List<String> getFieldValuesForSearchParam(String field) {
        List<String> values = new ArrayList<>();
        switch (field) {
            case FIELD_DATE:
                if (ourDate != null) {
                    // DateDt gives its value in string form here, and gives null when no date is
                    // set, which the final removeAll discards.
                    values.add(ourDate.getValueAsString());
                }
                break;
            case FIELD_PARTICIPANTNAMES:
                if (ourParticipantNames != null) {
                    values.add(ourParticipantNames.toString());
                }
                break;
            case FIELD_TYPE:
                if (ourType != null) {
                    // Each coding adds "system|code"; for system "S" and code "P" that is "S|P".
                    for (CodingDt coding : ourType.getCoding()) {
                        String system = coding.getSystem();
                        values.add(system + "|" + coding.getCode());
                        // With no system the first token becomes "null|P" for code "P", so a bare
                        // "|P" is added as well; "null|P" itself is not removed by the filter
                        // below, which only matches whole strings.
                        if(system == null){
                            values.add("|" + coding.getCode());
                        }
                    }
                }
                break;
        }
        // Removes entries that are exactly null, "null" or empty, such as a date field created by
        // _getDate but never given a value.
        values.removeAll(Arrays.asList(null, "null", ""));
        return values;
    }

    /**
     * Each call creates a new wrapper for this meeting.
     */
    public Meeting wrap() {
        return new Meeting(this);
    }
}
