/*
 * Converts a CuraRelatedPerson into a RelatedPersonDTO through the static map function, which
 * copies the person's and the linked patient's ids, hands address conversion to AddressMapper and
 * uses two private helpers to derive the relationship code and a display name. Phone numbers come
 * from the telecom list, filtered by system and use. The companion object holds no state, so calls
 * do not depend on each other or on their order.
 */
package com.privivio.cura.kotlin.modules.masterdatamodule.relatedperson.dto

import com.privivio.cura.kotlin.core.model.CuraRelatedPerson
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.relatedperson.dto.RelatedPersonDTO
import com.privivio.cura.kotlin.modules.organizationmodule.address.dto.AddressMapper
import com.privivio.cura.kotlin.valuesets.dstu2.ContactPointSystemEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ContactPointUseEnum

class RelatedPersonDTOMapper {
    companion object {
        fun map(relatedPerson: CuraRelatedPerson):RelatedPersonDTO{
            val id = relatedPerson.id
            val citizenId = relatedPerson.patient.id
            val name = getFullName(relatedPerson)
            val address = AddressMapper.map(relatedPerson.address)
            val relationshipCode = getRelationshipCode(relatedPerson)
            // For each of home, mobile and work, only the first PHONE entry with that use counts;
            // a null telecom list or no match gives null, and entries of any other system are
            // skipped.
            val phoneHome = relatedPerson.telecom?.firstOrNull { it.system == ContactPointSystemEnum.PHONE && it.use == ContactPointUseEnum.HOME }?.value
            val phoneMobile = relatedPerson.telecom?.firstOrNull { it.system == ContactPointSystemEnum.PHONE && it.use == ContactPointUseEnum.MOBILE }?.value
            val phoneWork = relatedPerson.telecom?.firstOrNull { it.system == ContactPointSystemEnum.PHONE && it.use == ContactPointUseEnum.WORK }?.value

            return RelatedPersonDTO(
                id = id,
                citizenId = citizenId,
                name = name,
                address = address,
                relationship = relationshipCode,
                homePhone = phoneHome,
                mobilePhone = phoneMobile,
                workPhone = phoneWork
            )
        }

        private fun getRelationshipCode(relatedPerson: CuraRelatedPerson): String? {
            // A null relationship or a null coding list returns null at once; otherwise only the
            // first coding's code is used, and an empty list also gives null.
            val relationshipCodings = relatedPerson.relationship?.coding ?: return null
            return relationshipCodings.map { it.code }.firstOrNull()
        }

        private fun getFullName(relatedPerson: CuraRelatedPerson): String? {
            val name = relatedPerson.name
            val nameParts = mutableListOf<String>()
            // Given names are placed before family names; each part is trimmed and blank parts
            // dropped, so given [" Anna ", ""] and family ["Hansen"] yield "Anna Hansen".
            nameParts.addAll((name.given ?: emptyList()).map { it.trim() }.filter { it.isNotBlank() })
            nameParts.addAll((name.family ?: emptyList()).map { it.trim() }.filter { it.isNotBlank() })
            // Returns null rather than an empty string when no usable name part remains.
            return if (nameParts.isEmpty()) {
                null
            } else {
                nameParts.joinToString(" ")
            }
        }
    }
}
