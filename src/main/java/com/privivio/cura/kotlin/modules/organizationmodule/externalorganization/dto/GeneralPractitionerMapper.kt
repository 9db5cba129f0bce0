/*
 * Builds a GeneralPractitionerDTO from the same CuraExternalOrganization entity type used for
 * external organizations, keeping one address and one phone number. Choosing the address is left
 * to findAddress, whose result goes through AddressMapper. findContactPointOfType takes the wanted
 * contact system as a parameter, and map passes PHONE.
 */
package com.privivio.cura.kotlin.modules.organizationmodule.externalorganization.dto

import com.privivio.cura.kotlin.core.model.CuraAddress
import com.privivio.cura.kotlin.core.model.CuraContactPoint
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.modules.organizationmodule.address.dto.AddressMapper
import com.privivio.cura.kotlin.valuesets.dstu2.AddressTypeEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ContactPointSystemEnum

class GeneralPractitionerMapper {
    companion object {
        fun map(organizationEntity: CuraExternalOrganization) = GeneralPractitionerDTO(
                id = organizationEntity.id,
                name = organizationEntity.name,
                address = AddressMapper.map(findAddress(organizationEntity)),
                telephone = findContactPointOfType(organizationEntity.telecom, ContactPointSystemEnum.PHONE)
        )

        // Prefers the physical address and falls back to the postal one.
        private fun findAddress(organizationEntity: CuraExternalOrganization): CuraAddress? {
            // For example, the list [POSTAL A, PHYSICAL B, PHYSICAL C] yields B, a list with only
            // POSTAL entries yields the first of them, and a null list or one with neither type
            // yields null.
            return organizationEntity.address?.firstOrNull { it.type == AddressTypeEnum.PHYSICAL }
                    ?: organizationEntity.address?.firstOrNull { it.type == AddressTypeEnum.POSTAL }
        }

        /**
         * Matches on the contact point system only and returns the first match's value; a null
         * list or no match yields null.
         */
        private fun findContactPointOfType(telecoms: List<CuraContactPoint>?, contactType: ContactPointSystemEnum): String? = telecoms?.firstOrNull { it.system == contactType }?.value
    }
}
