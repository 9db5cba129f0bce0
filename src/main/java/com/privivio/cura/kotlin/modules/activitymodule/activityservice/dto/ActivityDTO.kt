/*
 * Serializable snapshot of one activity: its identity, name, timing and optional pause, supplier
 * and aid details.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import kotlinx.datetime.LocalDateTime
import java.io.Serializable

/**
 * end, pauseStart, pauseEnd and supplierName are var, so they can be reassigned after
 * construction; the other fields are val.
 */
data class ActivityDTO(
        val id: Id,
        val name: ActivityNameDTO,
        val paragraph: String?,
        val orderDate: LocalDateTime?,
        val start: LocalDateTime,
        var end: LocalDateTime? = null,
        val caseType: String,
        val subServices: List<String> = emptyList(),
        val selectableSubServices: List<String> = emptyList(),
        var pauseStart: LocalDateTime? = null,
        var pauseEnd: LocalDateTime? = null,
        var supplierName: String? = null,
        val aid: ActivityAidDTO? = null
) : Serializable
