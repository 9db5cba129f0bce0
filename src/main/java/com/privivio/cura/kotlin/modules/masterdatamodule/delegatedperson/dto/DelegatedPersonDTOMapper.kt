/*
 * Converts a CuraDelegatedPerson into a DelegatedPersonDTO, carrying over its own id and its
 * patient's id and building a display name from the person's name parts.
 */
package com.privivio.cura.kotlin.modules.masterdatamodule.delegatedperson.dto

import com.privivio.cura.kotlin.core.model.CuraDelegatedPerson
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.delegatedperson.dto.DelegatedPersonDTO

class DelegatedPersonDTOMapper {
    companion object {
        fun map(delegatedPerson: CuraDelegatedPerson): DelegatedPersonDTO {
            return DelegatedPersonDTO(
                id = delegatedPerson.id,
                citizenId = delegatedPerson.patient.id,
                name = getFullName(delegatedPerson)
            )
        }

        /**
         * Joins the trimmed given names, then the trimmed family names, with single spaces and
         * skips blank parts; returns null when no non-blank part remains. Example: given [" Ann ",
         * ""] and family ["Lee"] gives "Ann Lee", while all-blank parts give null rather than an
         * empty string.
         */
        private fun getFullName(delegatedPerson: CuraDelegatedPerson): String? {
            return delegatedPerson.name
                .let { humanName ->
                    mutableListOf<String>().apply {
                        addAll(
                            humanName.given
                                .orEmpty()
                                .map { it.trim() }
                                .filter { it.isNotBlank() }
                        )
                        addAll(
                            humanName.family
                                .orEmpty()
                                .map { it.trim() }
                                .filter { it.isNotBlank() }
                        )
                    }
                }
                .ifEmpty { null }
                ?.joinToString(" ")
        }
    }
}
