/*
 * Flattens a CuraExternalOrganization entity into an ExternalOrganizationDTO. Its list of
 * addresses is reduced to one, which is converted by AddressMapper, and its telecom list is
 * reduced to a single phone number string. The mapping keeps no state and is called through the
 * companion object, so no instance is needed.
 */
package com.privivio.cura.kotlin.modules.organizationmodule.externalorganization.dto

import com.privivio.cura.kotlin.core.model.CuraContactPoint
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.modules.organizationmodule.address.dto.AddressMapper
import com.privivio.cura.kotlin.valuesets.dstu2.AddressTypeEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ContactPointSystemEnum

class ExternalOrganizationMapper {
    companion object {
        // Prefers the physical address and falls back to the postal one.
        fun map(organizationEntity: CuraExternalOrganization) = ExternalOrganizationDTO(
                id = organizationEntity.id,
                name = organizationEntity.name,
                address = AddressMapper.map(organizationEntity.address?.firstOrNull { it.type == AddressTypeEnum.PHYSICAL } ?: organizationEntity.address?.firstOrNull { it.type == AddressTypeEnum.POSTAL }),
                telephone = getFirstPhoneNumber(organizationEntity.telecom)
        )

        /**
         * Takes the value of the first contact point whose system is PHONE; a null list or a list
         * with no phone entry yields null.
         */
        private fun getFirstPhoneNumber(telecoms: List<CuraContactPoint>?): String? = telecoms?.firstOrNull { it.system == ContactPointSystemEnum.PHONE }?.value
    }
}
