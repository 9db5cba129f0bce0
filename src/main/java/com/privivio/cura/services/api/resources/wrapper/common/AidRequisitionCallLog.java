package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.DateTimeDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.AidRequisitionCallLogDt;

import java.util.Date;
import java.util.List;

/**
 * Resource wrapper for the AidRequisitionCallLogDt Datatype
 */
public class AidRequisitionCallLog extends DtWrapper<AidRequisitionCallLogDt>

{

    public static final String FIELD_CALLTIME = "callTime";
    public static final String FIELD_TELECOM = "telecom";

    public AidRequisitionCallLog()
    {
        // A null base makes the other constructor create an empty datatype, so the wrapper never
        // holds a null.
        this(null);
    }

    public AidRequisitionCallLog(AidRequisitionCallLogDt baseDt)
    {
        super(baseDt != null ? baseDt : new AidRequisitionCallLogDt());
    }

    /**
     * Call time
     * <p>
     * <b>Definition:</b>
     * Call time
     * </p>
     */
    public Date getCallTime()
    {
        return fhir._getCallTime().getValue();
    }

    public AidRequisitionCallLog setCallTime(Date theValue)
    {
        // DateTimeDt keeps the time of day, unlike the date-only fields of Aid.
        fhir._setCallTime(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * Telecom data
     * <p>
     * <b>Definition:</b>
     * Telecom data
     * </p>
     */
    public CuraContactPoint getTelecom()
    {
        // Each call builds a new wrapper over the same underlying telecom datatype, so edits
        // through it reach this log entry.
        return new CuraContactPoint(fhir._getTelecom());
    }

    public AidRequisitionCallLog setTelecom(CuraContactPoint theValue)
    {
        // A null value clears the telecom; otherwise the wrapped base is stored without a copy.
        fhir._setTelecom((theValue == null ? null : theValue.getBaseDt()));
        return this;
    }

    /**
     * Returns the field values of the wrapped datatype for the given search param.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParamName)
    {
        return fhir.getFieldValuesForSearchParam(searchParamName);
    }

}
