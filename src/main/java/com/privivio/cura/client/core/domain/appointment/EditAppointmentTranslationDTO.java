/*
 * Carries an appointment id, a citizen id and a nullable flag for whether translation is arranged
 * for that citizen.
 */
package com.privivio.cura.client.core.domain.appointment;

import com.privivio.cura.client.core.domain.common.FHIRId;

import java.io.Serializable;

public class EditAppointmentTranslationDTO implements Serializable {
    public FHIRId appointmentId;
    public FHIRId citizenId;
    public Boolean isTranslationArranged;
}
