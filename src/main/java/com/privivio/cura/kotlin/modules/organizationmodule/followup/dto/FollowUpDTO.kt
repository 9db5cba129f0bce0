package com.privivio.cura.kotlin.modules.organizationmodule.followup.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.OrganizationDTO
import kotlinx.datetime.LocalDate
import java.io.Serializable

/**
 * A follow-up with its organization resolved; id is the id of the condition, goal or area that
 * holds it.
 */
data class FollowUpDTO(
    val id: Id?,
    var date: LocalDate?,
    var organization: OrganizationDTO?
) : Serializable
