/*
 * Carries the choices from a dialog for fetching external appointments: a date range, whether
 * cancelled appointments are included, a consent string and override info. Each setter assigns its
 * field and returns the same instance, so calls can be chained. The fields are also public and can
 * be set directly.
 */
package com.privivio.cura.client.core.domain.appointment;

import com.privivio.cura.client.core.domain.citizenmasterdata.OverrideInfoDTO;

import java.util.Date;

public class ExternalAppointmentDialogResult {

    public Date startDate;
    public Date endDate;
    /**
     * Defaults to false when its setter is never called.
     */
    public boolean includeCancelledAppointments;
    public String consent;
    public OverrideInfoDTO overrideInfo;

    public ExternalAppointmentDialogResult setStartDate(Date startDate) {
        this.startDate = startDate;
        return this;
    }

    public ExternalAppointmentDialogResult setEndDate(Date endDate) {
        this.endDate = endDate;
        return this;
    }

    public ExternalAppointmentDialogResult setIncludeCancelledAppointments(boolean includeCancelledAppointments) {
        this.includeCancelledAppointments = includeCancelledAppointments;
        return this;
    }

    public ExternalAppointmentDialogResult setConsent(String consent) {
        this.consent = consent;
        return this;
    }

    public ExternalAppointmentDialogResult setOverrideInfo(OverrideInfoDTO overrideInfo) {
        this.overrideInfo = overrideInfo;
        return this;
    }
}
