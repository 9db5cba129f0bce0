/*
 * Serializable pair of a citizen private appointment and its client timestamps. Both fields are
 * package-private with no accessors. Serializing it also requires both field types to be
 * serializable.
 */
package com.privivio.cura.client.component.singlevisit;

import com.privivio.cura.client.core.domain.appointment.CitizenPrivateAppointment;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;

import java.io.Serializable;

public class PrivateAppointmentModel implements Serializable {

    CitizenPrivateAppointment citizenPrivateAppointment;

    ClientTimestampsDTO clientTimestampsDTO;

}
