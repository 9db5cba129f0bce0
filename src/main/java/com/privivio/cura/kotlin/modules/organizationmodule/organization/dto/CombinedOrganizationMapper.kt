/*
 * Builds a CombinedOrganizationDTO for one organization, optionally merged with its external
 * record. Parking instructions, coordinates and office hours always come from the
 * CuraOrganization. When a CuraExternalOrganization is passed, name, address, telephone and email
 * come from it and the sor fields are set. Otherwise name, address and telephone come from the
 * organization, and email and the sor fields are not set.
 */
package com.privivio.cura.kotlin.modules.organizationmodule.organization.dto

import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.modules.organizationmodule.address.dto.AddressMapper
import com.privivio.cura.kotlin.valuesets.dstu2.AddressTypeEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ContactPointSystemEnum

class CombinedOrganizationMapper(){
    companion object {
        fun map(organizationEntity:CuraOrganization, externalOrganizationEntity:CuraExternalOrganization? = null):CombinedOrganizationDTO{
            // Both branches return from inside let, so the DTO created here is the result of map.
            CombinedOrganizationDTO(organizationEntity.id).let {
                it.parkingInstructions = organizationEntity.parkingInstructions
                it.latitude = organizationEntity.geolocation?.latitude
                it.longitude = organizationEntity.geolocation?.longitude
                it.officeHours = organizationEntity.externalContactPoint?.officeHours

                if(externalOrganizationEntity != null){
                    it.sorId = externalOrganizationEntity.id.idPart
                    it.sorType = externalOrganizationEntity.sorType
                    it.name = externalOrganizationEntity.name
                    // Prefer the physical address, fall back to the postal one
                    val physicalAddress = externalOrganizationEntity.address?.firstOrNull { it.type == AddressTypeEnum.PHYSICAL }
                    // Only the first address of each type is considered; with neither type
                    // present, AddressMapper.map receives null.
                    it.address = AddressMapper.map(physicalAddress ?: externalOrganizationEntity.address?.firstOrNull { it.type == AddressTypeEnum.POSTAL })
                    // Takes the first PHONE entry's value, or null when telecom is null or holds
                    // no PHONE entry; email below works the same way with EMAIL.
                    it.telephone = externalOrganizationEntity.telecom?.filter { it.system == ContactPointSystemEnum.PHONE }?.map { it.value }?.firstOrNull()
                    it.email = externalOrganizationEntity.telecom?.filter { it.system == ContactPointSystemEnum.EMAIL }?.map { it.value }?.firstOrNull()
                    return it
                }else{
                    it.name = organizationEntity.name

                    // Unlike the external branch, AddressMapper.map is called here only for a
                    // non-null address.
                    if(organizationEntity.address != null)
                        it.address = AddressMapper.map(organizationEntity.address)

                    it.telephone = organizationEntity.externalContactPoint?.telephoneNumber?.value
                    return it
                }
            }
        }

    }
}
