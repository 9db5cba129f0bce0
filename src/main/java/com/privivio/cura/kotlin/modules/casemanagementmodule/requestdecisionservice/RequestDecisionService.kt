/*
 * Loads request decisions by id and turns each into a RequestDecisionForTaskDTO that carries one
 * localized reminder title. It reads the entities through ICuraEntityService and takes the title
 * from CaseManagementResourceManager.
 */
package com.privivio.cura.kotlin.modules.casemanagementmodule.requestdecisionservice

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.CuraRequestDecision
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.modules.casemanagementmodule.CaseManagementResourceManager
import com.privivio.cura.kotlin.modules.casemanagementmodule.IRequestDecisionServiceAPI
import com.privivio.cura.kotlin.modules.casemanagementmodule.requestdecisionservice.dto.RequestDecisionForTaskDTO

class RequestDecisionService (
    private val curaEntityService: ICuraEntityService,
    private val resourceManager: CaseManagementResourceManager,
) : IRequestDecisionServiceAPI {

    @Throws(PlatformServiceException::class)
    override fun findDecisionRequestsForTasksByIds(decisionRequestIds: List<Id>): List<RequestDecisionForTaskDTO> =

        if(decisionRequestIds.isNotEmpty()) {
            // All ids are read in a single batch call. The result is mapped as returned, so its
            // order and count come from the entity service.
            val requestDecisions =
                curaEntityService.read(CuraRequestDecision::class, decisionRequestIds)
            // The title is looked up once per call and shared by every DTO in the result.
            val requestDecisionReminderTitle = resourceManager.getStringOrThrow("request_decision_reminder")

            // The first decision without a usable date or subject makes the whole call throw, so
            // no partial list is returned.
            requestDecisions.map {
                RequestDecisionMapper.mapToTaskDTO(
                    it, requestDecisionReminderTitle
                )
            }
        } else {
            // Empty input returns at once, skipping both the read and the resource lookup.
            emptyList()
        }
}
