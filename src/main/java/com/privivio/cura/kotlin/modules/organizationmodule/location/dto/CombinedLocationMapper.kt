/*
 * Builds a CombinedLocationDTO from a location and an optional external organization. When the
 * organization is given, it supplies the name, address and telephone. The coordinates, parking
 * instructions and own-home flag always come from the location. The private helpers read the
 * location's position and its first phone contact point.
 */
package com.privivio.cura.kotlin.modules.organizationmodule.location.dto

import com.privivio.cura.kotlin.core.model.CuraContactPoint
import com.privivio.cura.kotlin.core.model.CuraLocation
import com.privivio.cura.kotlin.modules.organizationmodule.address.dto.AddressMapper
import com.privivio.cura.kotlin.modules.organizationmodule.externalorganization.dto.ExternalOrganizationDTO
import com.privivio.cura.kotlin.valuesets.GenericLocationValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.ContactPointSystemEnum

class CombinedLocationMapper {

    companion object {
        /**
         * sorId is null when no organization is given. Name, address and telephone are taken from
         * the organization as a whole even if its own fields are null, with no fallback field by
         * field. isOwnHome is true only when the location's id part equals the CITIZEN_HOME code.
         */
        fun map(location: CuraLocation, externalOrganization: ExternalOrganizationDTO?): CombinedLocationDTO {
            return CombinedLocationDTO(
                externalOrganization?.id?.idPart,
                if (externalOrganization != null) externalOrganization.name else location.name,
                if (externalOrganization != null) externalOrganization.address else AddressMapper.map(location.address),
                if (externalOrganization != null) externalOrganization.telephone else getFirstPhoneNumber(location.telecom),
                latitude = setLatitude(location),
                longitude = setLongitude(location),
                parkingInstructions = location.parkingInstructions,
                isOwnHome = GenericLocationValueSet.CITIZEN_HOME.code == location.id.idPart
            )
        }

        private fun getFirstPhoneNumber(telecoms: List<CuraContactPoint>?): String? {
            // Null when the list is null, empty or has no PHONE entry; the earliest matching entry
            // wins.
            return telecoms?.firstOrNull { it.system == ContactPointSystemEnum.PHONE }?.value
        }

        private fun setLatitude(curaLocation: CuraLocation): Double? {
            return curaLocation.position?.latitude
        }

        private fun setLongitude(curaLocation: CuraLocation): Double? {
            return curaLocation.position?.longitude
        }
    }
}
