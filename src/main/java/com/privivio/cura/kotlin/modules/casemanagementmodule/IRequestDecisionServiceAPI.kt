/*
 * Public contract for looking up, by id, the decision request summaries that tasks show.
 */
package com.privivio.cura.kotlin.modules.casemanagementmodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.casemanagementmodule.requestdecisionservice.dto.RequestDecisionForTaskDTO

interface IRequestDecisionServiceAPI {

    /**
     * Declared to throw PlatformServiceException, so Java callers must catch or declare it.
     */
    @Throws(PlatformServiceException::class)
    fun findDecisionRequestsForTasksByIds(decisionRequestIds: List<Id>): List<RequestDecisionForTaskDTO>

}
