/*
 * Wraps an OrderWithDurationDt that pairs a reference to a planned procedure request with an
 * integer duration. The reference is handed out as a new Reference wrapper on each read and
 * unwrapped with getBaseDt on write. The duration converts to and from IntegerDt.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.IntegerDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.OrderWithDurationDt;
import com.privivio.cura.services.api.resources.wrapper.CuraPlannedProcedureRequest;

import java.util.List;

public class OrderWithDuration extends DtWrapper<OrderWithDurationDt> {
    public static final String FIELD_PLANNEDACTIVITY = "plannedActivity";
    public static final String FIELD_PLANNEDACTIVITYDURATION = "plannedActivityDuration";

    public OrderWithDuration() {
        this(null);
    }

    public OrderWithDuration(OrderWithDurationDt orderWithDuration) {
        super(orderWithDuration == null ? new OrderWithDurationDt() : orderWithDuration);
    }


    public Reference<CuraPlannedProcedureRequest> getPlannedActivity() {
            return new Reference<CuraPlannedProcedureRequest>(fhir._getPlannedActivity());
    }

    public OrderWithDuration setPlannedActivity(Reference<CuraPlannedProcedureRequest> theValue) {
        fhir._setPlannedActivity(theValue == null ? null : theValue.getBaseDt());
        return this;
    }


    public Integer getPlannedActivityDuration() {
            // The integer is passed through unchanged, with no unit handled here.
            return fhir._getPlannedActivityDuration().getValue();
    }

    public OrderWithDuration setPlannedActivityDuration(Integer theValue) {
        // For example, setPlannedActivityDuration(30) stores an IntegerDt holding 30, and passing
        // null clears the element.
        fhir._setPlannedActivityDuration(theValue == null ? null : new IntegerDt(theValue));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam);
    }
}
