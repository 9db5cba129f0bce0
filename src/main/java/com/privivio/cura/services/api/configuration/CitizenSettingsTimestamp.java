package com.privivio.cura.services.api.configuration;

import java.util.Date;

/**
 * Who changed a citizen's settings and when, stored with the settings.
 */
public class CitizenSettingsTimestamp {
    /**
     * Public fields with no defaults, so all are null until assigned; the Date is shared with
     * whoever assigned it, not copied.
     */
    public Date time;
    public String modifiedBy;
    public String loginOrganization;
    public String practitionerId;
    public String practitionerRole;
    public String userType;
}
