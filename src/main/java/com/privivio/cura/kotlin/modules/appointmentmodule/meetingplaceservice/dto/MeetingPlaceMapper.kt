/*
 * Builds MeetingPlaceDTO values from organizations, external organizations, locations and
 * CuraLocation through overloads of map on the companion object, so no instance is needed. Each
 * overload copies what its source offers and leaves the other fields at their null defaults. The
 * organization overloads fix isOwnHome to false, while the location overloads take it from the
 * source.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.meetingplaceservice.dto

import com.privivio.cura.kotlin.core.model.CuraContactPoint
import com.privivio.cura.kotlin.core.model.CuraLocation
import com.privivio.cura.kotlin.modules.organizationmodule.address.dto.AddressMapper
import com.privivio.cura.kotlin.modules.organizationmodule.externalorganization.dto.ExternalOrganizationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.location.dto.CombinedLocationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.CombinedOrganizationDTO
import com.privivio.cura.kotlin.valuesets.GenericLocationValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.ContactPointSystemEnum

class MeetingPlaceMapper {
  companion object {
    /**
     * Only the name and flag are set; sorId, address, telephone, coordinates and parking
     * instructions stay null.
     */
    fun map(meetingPlaceName: String?, isOwnHome: Boolean) = MeetingPlaceDTO(name = meetingPlaceName, isOwnHome = isOwnHome)

    /**
     * A null organization yields a DTO with all fields null except isOwnHome, which is false.
     */
    fun map(combinedOrganizationDTO: CombinedOrganizationDTO?) = MeetingPlaceDTO(
      sorId = combinedOrganizationDTO?.sorId,
      name = combinedOrganizationDTO?.name,
      address = combinedOrganizationDTO?.address,
      telephone = combinedOrganizationDTO?.telephone,
      latitude = combinedOrganizationDTO?.latitude,
      longitude = combinedOrganizationDTO?.longitude,
      parkingInstructions = combinedOrganizationDTO?.parkingInstructions,
      isOwnHome = false)

    /**
     * Identity, address and telephone come from the external organization; coordinates and parking
     * instructions come from the optional combined organization and are null without it.
     */
    fun map(externalOrganizationDTO: ExternalOrganizationDTO, combinedOrganizationDTO: CombinedOrganizationDTO?) = MeetingPlaceDTO(
      sorId = externalOrganizationDTO.id.idPart,
      name = externalOrganizationDTO.name,
      address = externalOrganizationDTO.address,
      telephone = externalOrganizationDTO.telephone,
      latitude = combinedOrganizationDTO?.latitude,
      longitude = combinedOrganizationDTO?.longitude,
      parkingInstructions = combinedOrganizationDTO?.parkingInstructions,
      isOwnHome = false)

    /**
     * Copies every field one to one, including isOwnHome, from the location.
     */
    fun map(combinedLocationDTO: CombinedLocationDTO) = MeetingPlaceDTO(
      sorId = combinedLocationDTO.sorId,
      name = combinedLocationDTO.name,
      address = combinedLocationDTO.address,
      telephone = combinedLocationDTO.telephone,
      latitude = combinedLocationDTO.latitude,
      longitude = combinedLocationDTO.longitude,
      parkingInstructions = combinedLocationDTO.parkingInstructions,
      isOwnHome = combinedLocationDTO.isOwnHome)

    /**
     * sorId is not set here and stays null.
     */
    fun map(curaLocation: CuraLocation) = MeetingPlaceDTO(
      name = curaLocation.name,
      address = AddressMapper.map(curaLocation.address),
      telephone = curaLocation.telecom.getFirstPhoneNumber(),
      latitude = curaLocation.setLatitude(),
      longitude = curaLocation.setLongitude(),
      parkingInstructions = curaLocation.parkingInstructions,
      // The generic citizen-home location marks the meeting place as the citizen's own home
      isOwnHome = GenericLocationValueSet.CITIZEN_HOME.code == curaLocation.id.idPart)

    /**
     * Picks the value of the first PHONE contact point; a null list or one without a PHONE entry
     * gives null.
     */
    private fun List<CuraContactPoint>?.getFirstPhoneNumber() =
      this?.firstOrNull { it.system == ContactPointSystemEnum.PHONE }?.value

    /**
     * Yields null when the location has no position, as does the longitude helper below.
     */
    private fun CuraLocation.setLatitude() =
      this.position?.latitude

    private fun CuraLocation.setLongitude() =
      this.position?.longitude
  }
}
