package com.privivio.cura.kotlin.modules.organizationmodule.followup.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import kotlinx.datetime.LocalDate
import java.io.Serializable

/**
 * The follow-up stored on one condition, goal or area: the entity's id, the follow-up date and the
 * responsible organization, either of which may be missing.
 */
data class FollowUpRequestDTO(
    val conditionIdToUpdate: Id,
    val followUpDate: LocalDate?,
    val responsibleFollowupOrganizationId: Id?
) : Serializable
