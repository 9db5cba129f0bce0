/*
 * Serves case lookups for tasks. It reads the cases by id through the entity service, fetches the
 * localized expired-case title once, and maps each case with CaseMapper.
 */
package com.privivio.cura.kotlin.modules.casemanagementmodule.caseservice

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.CuraCase
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.modules.casemanagementmodule.CaseManagementResourceManager
import com.privivio.cura.kotlin.modules.casemanagementmodule.ICaseServiceAPI
import com.privivio.cura.kotlin.modules.casemanagementmodule.caseservice.dto.CaseForTaskDTO

internal class CaseService(
    private val curaEntityService: ICuraEntityService,
    private val resourceManager: CaseManagementResourceManager,
) : ICaseServiceAPI {
    @Throws(PlatformServiceException::class)
    override fun findCasesForTasksByIds(caseIds: List<Id>): List<CaseForTaskDTO> {
        // Empty input returns at once, with no entity read and no resource lookup.
        if (caseIds.isEmpty()) return emptyList()
        val cases = curaEntityService.read(
            clazz = CuraCase::class,
            ids = caseIds
        )
        // Looked up only after the read and once per call, then shared by every case as the
        // fallback title.
        val expiredTitle = resourceManager.getStringOrThrow("case_expired_level1_display")
        // The output has one DTO per case that read returns, in the order read returns them.
        return cases.map {
            CaseMapper.mapToTaskDTO(
                case = it,
                expiredCaseTitle = expiredTitle,
            )
        }
    }
}
