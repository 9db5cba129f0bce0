/*
 * Wraps a list of schedule days and returns a read-only view of it, so callers cannot add or
 * remove days through the getter.
 */
package com.privivio.cura.client.core.service.fhir.model.medicationorder;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class StructuredSchedule implements Serializable {

    private final List<StructuredScheduleDay> days;


    public StructuredSchedule(List<StructuredScheduleDay> days) {
        this.days = days;
    }

    public List<StructuredScheduleDay> getDays() {
        return Collections.unmodifiableList(this.days);
    }

}
