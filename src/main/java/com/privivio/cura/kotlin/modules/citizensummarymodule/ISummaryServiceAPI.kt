/*
 * Contract for turning an AiSummaryDTO into a response string, declared to throw
 * PlatformServiceException on failure.
 */
package com.privivio.cura.kotlin.modules.citizensummarymodule

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.citizensummarymodule.brief.summary.dtos.AiSummaryDTO

interface ISummaryServiceAPI {
    @Throws(PlatformServiceException::class)
    fun getAiResponse(summary: AiSummaryDTO): String
}
