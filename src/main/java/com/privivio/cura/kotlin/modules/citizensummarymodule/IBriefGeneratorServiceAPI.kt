/*
 * Contract for producing a brief or an AI summary for a citizen's appointment from a start date.
 * It also reports whether AI summaries are enabled.
 */
package com.privivio.cura.kotlin.modules.citizensummarymodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import kotlinx.datetime.LocalDateTime

interface IBriefGeneratorServiceAPI {
    @Throws(PlatformServiceException::class)
    fun generateBrief(citizenId: Id, appointmentId: Id, startDate: LocalDateTime): String
    @Throws(PlatformServiceException::class)
    fun generateAiSummary(citizenId: Id, appointmentId: Id, startDate: LocalDateTime): String
    @get:Throws(PlatformServiceException::class)
    val isAiSummaryEnabled: Boolean
}
