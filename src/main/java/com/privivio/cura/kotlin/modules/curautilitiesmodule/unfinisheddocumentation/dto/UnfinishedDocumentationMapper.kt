/*
 * A stateless mapper that copies a practitioner's id part in as the login name, with its name and
 * active flag. It sets the given date as unfinishedDate on a new UnfinishedDocumentationDTO.
 */
package com.privivio.cura.kotlin.modules.curautilitiesmodule.unfinisheddocumentation.dto

import com.privivio.cura.kotlin.modules.organizationmodule.practitioner.dto.PractitionerDTO

import kotlinx.datetime.LocalDateTime

class UnfinishedDocumentationMapper {
    companion object {
        fun mapToDTO(date: LocalDateTime, practitioner: PractitionerDTO): UnfinishedDocumentationDTO {
            return UnfinishedDocumentationDTO(
                practitionerLoginName = practitioner.id.idPart,
                practitionerName = practitioner.name,
                practitionerIsActive = practitioner.active,
                unfinishedDate = date
            )
        }
    }
}
