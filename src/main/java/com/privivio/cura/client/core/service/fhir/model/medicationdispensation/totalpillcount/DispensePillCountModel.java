/*
 * Wraps the per-day pill counts of a dispense as a list that Jackson builds through the
 * @JsonCreator constructor; the list is stored and returned as given.
 */
package com.privivio.cura.client.core.service.fhir.model.medicationdispensation.totalpillcount;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;
import java.util.List;

public class DispensePillCountModel implements Serializable {
    private final List<DispensationPillCountDayModel> days;

    @JsonCreator
    public DispensePillCountModel(List<DispensationPillCountDayModel> days){
        this.days = days;
    }

    public List<DispensationPillCountDayModel> getDays() {
        return days;
    }
}
