/*
 * Holds one duty roster slot as a fixed value. The constructor unpacks the interval's start and
 * end and its organization's name and id, and stores the availability and the practitioner beside
 * them. No field can be reassigned after construction, and the getters only return the stored
 * fields.
 */
package com.privivio.cura.client.core.domain.dutyroster;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.valuesets.DutyRosterSlotAvailabilityTypeValueSet;

import java.io.Serializable;
import java.util.Date;

/**
 * One netto duty roster slot of a practitioner, as DutyRosterNettoSlotsCalculator computes it: the
 * interval (with its organization), whether the practitioner is present or absent in it, and the
 * practitioner.
 */
public class DutyRosterSlotDTO implements Serializable {

    private final Date start;
    private final Date end;
    private final String organizationName;
    private final String organizationId;
    private final DutyRosterSlotAvailabilityTypeValueSet availability;
    private final FHIRId practitionerId;

    /**
     * The interval and its time interval must be non-null, since both are read here. The Date
     * objects are kept as received and returned as they are by the getters, so changing one of
     * them changes the slot.
     */
    public DutyRosterSlotDTO(DutyRosterTimeInterval interval, DutyRosterSlotAvailabilityTypeValueSet availability, FHIRId practitionerId) {
        this.start = interval.getTimeInterval().getStart();
        this.end = interval.getTimeInterval().getEnd();
        this.organizationName = interval.getOrganizationName();
        this.organizationId = interval.getOrganizationId();
        this.availability = availability;
        this.practitionerId = practitionerId;
    }

    public Date getStart() {
        return start;
    }

    public Date getEnd() {
        return end;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public DutyRosterSlotAvailabilityTypeValueSet getAvailability() {
        return availability;
    }

    public FHIRId getPractitionerId() {
        return practitionerId;
    }
}
