/*
 * Flat, Serializable record of a request decision as a task needs it: its id, the chosen decision
 * date, the reminder title and the owning case id.
 */
package com.privivio.cura.kotlin.modules.casemanagementmodule.requestdecisionservice.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import kotlinx.datetime.LocalDateTime
import java.io.Serializable

data class RequestDecisionForTaskDTO(
    val id: Id,
    val decisionDate: LocalDateTime,
    val reminderTitle: String,
    val caseId: Id
    ) : Serializable
