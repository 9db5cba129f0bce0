/*
 * Builds the task-facing view of a request decision, picking a decision date and a case id from
 * the decision and throwing PlatformServiceException when either required value is missing.
 */
package com.privivio.cura.kotlin.modules.casemanagementmodule.requestdecisionservice

import com.privivio.cura.kotlin.cura.model.CuraRequestDecision
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.extensions.toLocalDateTime
import com.privivio.cura.kotlin.modules.casemanagementmodule.requestdecisionservice.dto.RequestDecisionForTaskDTO
import kotlinx.datetime.LocalDateTime

class RequestDecisionMapper {

    companion object {

        // Uses the decision timestamp when present, otherwise falls back to the date the decision was last changed
        @Throws(PlatformServiceException::class)
        fun mapToTaskDTO(requestDecision: CuraRequestDecision, reminderTitle: String) : RequestDecisionForTaskDTO {
            // If decisionTimestamp or its instant is null and dateChanged is also null, this
            // throws. The message names dateChanged even though decisionTimestamp was tried first.
            val decisionDate = requestDecision.decisionTimestamp?.instant?.run {
                this.toLocalDateTime()
            } ?: requestDecision.dateChanged ?: throw PlatformServiceException(
                "Required value for field: dateChanged of type: ${LocalDateTime::class.simpleName} not found for resource: ${requestDecision.id}")

            // The subject reference's id becomes caseId. A null subject makes the whole mapping
            // fail, even when a date was found.
            return RequestDecisionForTaskDTO(requestDecision.id, decisionDate, reminderTitle,
                requestDecision.subject?.id ?: throw PlatformServiceException(
                    "Required value for field: subject of type: ${Reference::class.simpleName} not found for resource: ${requestDecision.id}"))
        }
    }
}
