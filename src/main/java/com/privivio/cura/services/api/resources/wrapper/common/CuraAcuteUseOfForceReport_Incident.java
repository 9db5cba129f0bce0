/*
 * Wraps a CuraAcuteUseOfForceReport_IncidentDt element that describes one incident by a start and
 * end time, a practitioner reference and a free-text comment. Dates and text become DateTimeDt and
 * StringDt on the way in and are unwrapped on the way out. The practitioner goes through a
 * Reference wrapper typed to CuraPractitioner. Every setter returns this for chaining and passes a
 * null argument on as null.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraAcuteUseOfForceReport_IncidentDt;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;

import java.util.Date;
import java.util.List;

public class CuraAcuteUseOfForceReport_Incident extends DtWrapper<CuraAcuteUseOfForceReport_IncidentDt> {

    public static final String FIELD_START = "start";
    public static final String FIELD_END = "end";
    public static final String FIELD_PRACTITIONER = "practitioner";
    public static final String FIELD_COMMENT = "comment";

    public CuraAcuteUseOfForceReport_Incident() {
        this(null); // no null-pointer-exception
    }

    public CuraAcuteUseOfForceReport_Incident(CuraAcuteUseOfForceReport_IncidentDt fhir) {
        super(fhir == null ? new CuraAcuteUseOfForceReport_IncidentDt() : fhir);
    }

    public Date getStart() {
        return fhir._getStart().getValue();
    }

    public CuraAcuteUseOfForceReport_Incident setStart(Date value) {
        // Start and end both use DateTimeDt, so the time of day is kept. Nothing here checks their
        // order: a start of 14:00 with an end of 13:00 is stored as given.
        fhir._setStart(value == null ? null : new DateTimeDt(value));
        return this;
    }

    public Date getEnd() {
        return fhir._getEnd().getValue();
    }

    public CuraAcuteUseOfForceReport_Incident setEnd(Date value) {
        fhir._setEnd(value == null ? null : new DateTimeDt(value));
        return this;
    }

    public Reference<CuraPractitioner> getPractitioner() {
        // Each call wraps the element's practitioner reference in a new Reference; setPractitioner
        // stores only that reference's underlying element.
        return new Reference<CuraPractitioner>(fhir._getPractitioner());
    }

    public CuraAcuteUseOfForceReport_Incident setPractitioner(Reference<CuraPractitioner> obj) {
        fhir._setPractitioner(obj == null ? null : obj.getBaseDt());
        return this;
    }

    public String getComment() {
        return fhir._getComment().getValue();
    }

    public CuraAcuteUseOfForceReport_Incident setComment(String value) {
        fhir._setComment(value == null ? null : new StringDt(value));
        return this;
    }

    /**
     * Search-parameter values come straight from the element, as in the other wrappers.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParamName) {
        return fhir.getFieldValuesForSearchParam(searchParamName);
    }
}
