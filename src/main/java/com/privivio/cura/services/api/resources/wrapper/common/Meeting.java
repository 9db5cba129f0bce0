/*
 * Wraps a MeetingDt, exposing its date and participant names as Java types while passing the coded
 * type through as a HAPI CodeableConceptDt. Setters return the wrapper so calls can be chained.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.MeetingDt;

import java.util.Date;
import java.util.List;

public class Meeting extends DtWrapper<MeetingDt> {
    public static final String FIELD_DATE = "date";
    public static final String FIELD_PARTICIPANTNAMES = "participantNames";
    public static final String FIELD_TYPE = "type";

    public Meeting() {
        this(null);
    }

    public Meeting(MeetingDt meeting) {
        // Null input falls back to a new empty MeetingDt, which is what the no-argument
        // constructor relies on.
        super(meeting == null ? new MeetingDt() : meeting);
    }


    public Date getDate() {
            return fhir._getDate().getValue();
    }

    public Meeting setDate(Date theValue) {
        // A null date clears the element; otherwise the date is wrapped in a DateDt, a date-only
        // HAPI type.
        fhir._setDate(theValue == null ? null : new DateDt(theValue));
        return this;
    }


    public CodeableConceptDt getType() {
            // Unlike the other fields, the concept is passed through without conversion in either
            // direction.
            return fhir._getType();
    }

    public Meeting setType(CodeableConceptDt theValue) {
        fhir._setType(theValue);
        return this;
    }


    public String getParticipantNames() {
            return fhir._getParticipantNames().getValue();
    }

    public Meeting setParticipantNames(String theValue) {
        fhir._setParticipantNames(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam);
    }
}
