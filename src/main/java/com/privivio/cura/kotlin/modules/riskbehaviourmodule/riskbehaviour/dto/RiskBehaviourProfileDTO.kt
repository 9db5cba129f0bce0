/*
 * Gathers one citizen's risk-behaviour profile: a general behaviour set, an optional assessment
 * method and a list of manual situations, with validity, follow-up and end dates.
 */
package com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto

import com.privivio.cura.kotlin.basictypes.VersionHistoryModel
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.OrganizationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

/**
 * id overrides VersionHistoryModel and may be null; manualSituation is a non-null list that may be
 * empty.
 */
data class RiskBehaviourProfileDTO(
    override val id: Id?,
    val citizenId: Id,
    val organization: OrganizationDTO?,
    val validFromDate: LocalDateTime?,
    val followUpDate: LocalDate?,
    val endDate: LocalDateTime?,
    val generalBehaviour: RiskBehaviourSetDTO,
    val assessmentMethod: RiskBehaviourAssessmentMethodDTO?,
    val manualSituation: List<RiskBehaviourManualSituationDTO>,
    val timestamps: ClientTimestampsDTO?
) : VersionHistoryModel
