/*
 * A mutable pause window plus the granted procedure requests it covers; every field has a default,
 * so ActivityPauseMapper can create it empty and then fill it.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto

import com.privivio.cura.kotlin.cura.model.CuraGrantedProcedureRequest
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.datetime.LocalDateTime

data class ActivityPauseDTO(
    var start: LocalDateTime? = null,
    var end: LocalDateTime? = null,
    var activities: MutableList<Reference<CuraGrantedProcedureRequest>> = mutableListOf()
)
