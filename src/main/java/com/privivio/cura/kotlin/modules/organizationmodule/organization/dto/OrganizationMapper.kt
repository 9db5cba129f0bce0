/*
 * Converts a CuraOrganization into an OrganizationDTO, optionally recording the parent
 * organization passed as partOf.
 */
package com.privivio.cura.kotlin.modules.organizationmodule.organization.dto

import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.modules.organizationmodule.address.dto.AddressMapper

class OrganizationMapper(){
    companion object {
        fun map(organizationEntity:CuraOrganization, partOf:CuraOrganization? = null):OrganizationDTO{
            return OrganizationDTO(organizationEntity.id, organizationEntity.name,
                            partOfOrganizationId = partOf?.id,
                            nameWithPartOf = if(partOf != null){ organizationEntity.name + " (" + partOf.name + ")"}else{null},
                            address = if(organizationEntity.address !=null) AddressMapper.map(organizationEntity.address) else null,
                            externalTelephone = organizationEntity.externalContactPoint?.telephoneNumber?.value)
        }
    }
}
