/*
 * Builds TimestampDTOs from either a timestamp request or a CuraTimestamp, together with the
 * entities resolved for it. Each mapToDTO overload sets id, type and time. It then hands the new
 * DTO to applyUser, which fills its user fields from whichever entity is present. The DTO's var
 * fields hold that fill-in and are read later by display.
 */
package com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto

import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.core.model.CuraTimestamp
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.citizen.dto.KMPCitizenDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.TimestampEntities
import com.privivio.cura.kotlin.modules.organizationmodule.user.UserTypeEnum
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class TimestampMapper {

    companion object {
        fun mapToDTO(timestampRequest: TimestampRequestDTO, timestampEntities: TimestampEntities): TimestampDTO {
            val timestampDTO = TimestampDTO(
                id = timestampRequest.id,
                timestampType = timestampRequest.timestampType,
                time = timestampRequest.time
            )
            // The request's practitioner role goes to applyUser as is; it is stored only if a
            // practitioner is found.
            applyUser(timestampDTO, timestampEntities, timestampRequest.practitionerRole)
            return timestampDTO
        }

        fun mapToDTO(
            id: String,
            clientTimestampType: ClientTimestampType,
            curaTimestamp: CuraTimestamp,
            timestampEntities: TimestampEntities
        ): TimestampDTO {
            val timestampDTO = TimestampDTO(
                id = id,
                timestampType = clientTimestampType,
                time = curaTimestamp.instant.toLocalDateTime(TimeZone.currentSystemDefault()),
            )
            // Only the role's display text is kept; a null role gives a null practitionerRole.
            applyUser(timestampDTO, timestampEntities, curaTimestamp.practitionerRole?.display)
            return timestampDTO
        }

        private fun applyUser(
            timestampDTO: TimestampDTO,
            timestampEntities: TimestampEntities,
            practitionerRole: String?
        ) {
            // Branches are checked in order and only the first non-null entity is applied, so a
            // service account wins over a practitioner, and so on down to organization.
            timestampEntities.apply {
                if (serviceAccount != null) {
                    timestampDTO.userName = serviceAccount.name
                    // Service account and practitioner ids are resolved through .idReference
                    // before taking idPart; the other ids take idPart directly.
                    timestampDTO.userId = serviceAccount.id.idReference.idPart
                    timestampDTO.userType = UserTypeEnum.SERVICE_ACCOUNT
                } else if (practitioner != null) {
                    timestampDTO.userName = practitioner.name
                    timestampDTO.userId = practitioner.id.idReference.idPart
                    timestampDTO.practitionerRole = practitionerRole
                    timestampDTO.isUserActive = practitioner.active
                    timestampDTO.userType = UserTypeEnum.PRACTITIONER
                    // A null organization leaves organizationName null, which makes display fall
                    // back to the format without roles and organizations.
                    timestampDTO.organizationName = organization?.name
                } else if (citizen != null) {
                    timestampDTO.userName = mapCitizenName(citizen)
                    timestampDTO.userId = citizen.id.idPart
                    timestampDTO.userType = UserTypeEnum.CITIZEN
                } else if (relatedPerson != null) {
                    timestampDTO.userName = relatedPerson.name
                    timestampDTO.userId = relatedPerson.id.idPart
                    timestampDTO.userType = UserTypeEnum.RELATED_PERSON
                } else if (delegatedPerson != null) {
                    timestampDTO.userName = delegatedPerson.name
                    timestampDTO.userId = delegatedPerson.id.idPart
                    timestampDTO.userType = UserTypeEnum.DELEGATED_PERSON
                } else if (organization != null) {
                    timestampDTO.organizationName = organization.name
                }
            }
        }

        /* Joins first and last name, skipping blank parts */
        internal fun mapCitizenName(citizenDTO: KMPCitizenDTO): String {
            // For example, first "Anna" and last "Berg" give "Anna Berg"; a blank last name drops
            // the space too, so "Anna" and " " give "Anna".
            val space = if (!citizenDTO.lastName.isNullOrBlank()) " " else ""
            return (if (!citizenDTO.firstName.isNullOrBlank()) citizenDTO.firstName else "") +
                    space +
                    if (!citizenDTO.lastName.isNullOrBlank()) citizenDTO.lastName else ""
        }
    }
}
