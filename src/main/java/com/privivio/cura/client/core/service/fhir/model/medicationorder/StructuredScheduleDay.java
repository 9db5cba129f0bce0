/*
 * Pairs a calendar date with the dose-and-time entries scheduled on it and stores both exactly as
 * given. Its toString prints both the date and the dosages.
 */
package com.privivio.cura.client.core.service.fhir.model.medicationorder;

import com.privivio.cura.client.core.domain.medication.DoseAndTimeModel;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * The {@code StructuredScheduleDay} presents a day in a prescription together with the dosages
 * scheduled on that day.
 */
public class StructuredScheduleDay implements Serializable {

    private final List<DoseAndTimeModel> scheduledDosages;
    private final Date date;
    
    public StructuredScheduleDay(Date date, List<DoseAndTimeModel> scheduledDosages) {
        this.scheduledDosages = scheduledDosages;
        this.date = date;
    }

    /**
     * Returns the list passed to the constructor itself, not a copy, so later changes made by
     * either side are visible to the other.
     */
    public List<DoseAndTimeModel> getDosages() {
        return scheduledDosages;
    }

    public Date getDate() {
        return date;
    }

    @Override
    public String toString() {
        return "StructuredScheduleDay{" + "date=" + date + ", scheduledDosages=" + scheduledDosages + '}';
    }
    
}
