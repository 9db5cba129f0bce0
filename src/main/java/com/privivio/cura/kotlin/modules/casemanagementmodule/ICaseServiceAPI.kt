/*
 * Public contract for looking up, by id, the case summaries that tasks show.
 */
package com.privivio.cura.kotlin.modules.casemanagementmodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.casemanagementmodule.caseservice.dto.CaseForTaskDTO

interface ICaseServiceAPI {

    /**
     * Each returned DTO carries the case id, a display title and an optional start date.
     */
    @Throws(PlatformServiceException::class)
    fun findCasesForTasksByIds(caseIds: List<Id>): List<CaseForTaskDTO>

}
