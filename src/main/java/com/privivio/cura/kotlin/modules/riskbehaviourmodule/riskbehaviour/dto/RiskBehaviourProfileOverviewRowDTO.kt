/*
 * Serializable immutable record holding a row's identifier, organization name and start date-time;
 * its end date-time, method name and follow-up date may be null.
 */
package com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import java.io.Serializable
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

data class RiskBehaviourProfileOverviewRowDTO(
    val id: Id,
    val organizationName: String,
    val validFrom: LocalDateTime,
    val endDate: LocalDateTime?,
    val methodName: String?,
    val followUpDate: LocalDate?
) : Serializable
