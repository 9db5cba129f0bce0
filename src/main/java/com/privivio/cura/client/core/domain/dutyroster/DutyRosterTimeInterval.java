/*
 * Holds one duty roster time span together with the name and id of the organization it belongs to.
 * It is built either from a CuraDutyRosterSlot, taking the span from the slot's period, or
 * directly from dates and strings. After construction it is only read.
 */
package com.privivio.cura.client.core.domain.dutyroster;

import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.services.api.resources.wrapper.CuraDutyRosterSlot;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;

import java.util.Date;

public class DutyRosterTimeInterval {
    private TimeInterval timeInterval;
    private String organizationName;
    private String organizationId;

    /**
     * Both organization fields are set only when the referenced organization resolves to a
     * CuraOrganization; otherwise both stay null, so callers must expect null name and id
     * together. The id is the resource id's id part, not the full reference.
     */
    public DutyRosterTimeInterval(CuraDutyRosterSlot curaDutyRosterSlot) {
        timeInterval = new TimeInterval(curaDutyRosterSlot.getPeriod().getStart(), curaDutyRosterSlot.getPeriod().getEnd());
        organizationName = curaDutyRosterSlot.getOrganization().getResource(CuraOrganization.class) != null ?
                curaDutyRosterSlot.getOrganization().getResource(CuraOrganization.class).getName() : null;
        organizationId = curaDutyRosterSlot.getOrganization().getResource(CuraOrganization.class) != null ?
                curaDutyRosterSlot.getOrganization().getResource(CuraOrganization.class).getId().getIdPart() : null;
    }

    /**
     * The values are stored as given, without checks, so nulls or an end before the start pass
     * straight into TimeInterval.
     */
    public DutyRosterTimeInterval(Date startTime, Date endTime, String organizationName, String organizationId) {
        timeInterval = new TimeInterval(startTime,endTime);
        this.organizationName = organizationName;
        this.organizationId = organizationId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public TimeInterval getTimeInterval() {
        return timeInterval;
    }

    public String getOrganizationId() {
        return organizationId;
    }
}
