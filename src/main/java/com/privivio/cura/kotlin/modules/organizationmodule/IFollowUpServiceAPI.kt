/*
 * Declares follow-up reads: a batch and a single form taking FollowUpRequestDTO, and an output
 * lookup by topic string ids.
 */
package com.privivio.cura.kotlin.modules.organizationmodule

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpDTO
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpRequestDTO
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.LoadFollowupOutputDTO

interface IFollowUpServiceAPI {
    @Throws(PlatformServiceException::class)
    fun getFollowUps(followUpRequests: List<FollowUpRequestDTO>): List<FollowUpDTO>

    @Throws(PlatformServiceException::class)
    fun getFollowUp(followUpRequest: FollowUpRequestDTO): FollowUpDTO
    /**
     * Keys are Strings like the topicStringIds input, and values are lists, so one topic can carry
     * several outputs.
     */
    @Throws(PlatformServiceException::class)
    fun getFollowUpOutputs(topicStringIds: List<String>): Map<String, List<LoadFollowupOutputDTO>>
}
