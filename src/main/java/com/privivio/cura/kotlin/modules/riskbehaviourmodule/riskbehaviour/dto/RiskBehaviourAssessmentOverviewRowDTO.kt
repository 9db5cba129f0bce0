/*
 * Holds one row of a risk behaviour assessment overview: the citizen's details, the primary
 * situation and its color, when and by whom it was assessed, and the follow-up date.
 */
package com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.citizen.dto.CitizenAddressDTO
import com.privivio.cura.kotlin.valuesets.RiskBehaviourColorValueSet
import java.io.Serializable
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

/**
 * Only citizenId, citizenName and organizationName are required; every other field may be null.
 */
data class RiskBehaviourAssessmentOverviewRowDTO(
    val id: Id?,
    val citizenId: Id,
    val citizenName: String,
    val citizenCpr: String?,
    val citizenAddress: CitizenAddressDTO?,
    val primaryColor: RiskBehaviourColorValueSet?,
    val primarySituation: String?,
    val assessmentDateTime: LocalDateTime?,
    val organizationName: String,
    val userName: String?,
    val followupDate: LocalDate?
) : Serializable
