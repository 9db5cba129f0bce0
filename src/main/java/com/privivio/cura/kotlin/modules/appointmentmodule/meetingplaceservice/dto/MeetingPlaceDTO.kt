/*
 * Holds a meeting place's identity, address, telephone, parking notes and coordinates as a
 * serializable value; every field is optional, and isOwnHome defaults to false.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.meetingplaceservice.dto

import com.privivio.cura.kotlin.modules.organizationmoduleapi.address.dto.AddressDTO
import java.io.Serializable

data class MeetingPlaceDTO (
  val sorId : String? = null,
  val name : String? = null,
  val address: AddressDTO? = null,
  val telephone: String? = null,
  val parkingInstructions: String? = null,
  val latitude: Double? = null,
  val longitude: Double? = null,
  val isOwnHome: Boolean? = false): Serializable
