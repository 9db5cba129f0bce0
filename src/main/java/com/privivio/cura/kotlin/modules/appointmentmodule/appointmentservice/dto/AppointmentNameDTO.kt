/*
 * Serializable holder for an appointment's name and its citizen-facing name; both may be null.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.dto

import java.io.Serializable

data class AppointmentNameDTO(val name: String? = null, val citizenFacedName: String? = null) : Serializable
