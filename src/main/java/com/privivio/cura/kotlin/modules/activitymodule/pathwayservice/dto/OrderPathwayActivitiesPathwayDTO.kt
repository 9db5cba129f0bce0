package com.privivio.cura.kotlin.modules.activitymodule.pathwayservice.dto

import com.privivio.cura.kotlin.basictypes.types.Id

import java.io.Serializable

/**
 * A DTO class which represents what information needs to be retrieved from a CarePlan in
 * order to represent a CarePlan as a `Pathway` that can be ordered.
 *
 * @property id - the id of the CarePlan to order Activities for
 * @property name - the name of the Pathway
 *
 */
data class OrderPathwayActivitiesPathwayDTO(
    val id : Id,
    var name : PathwayNameDTO
) : Serializable
