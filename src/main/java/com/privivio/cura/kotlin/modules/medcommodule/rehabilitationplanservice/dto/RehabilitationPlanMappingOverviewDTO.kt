/*
 * Holds one rehabilitation plan's mapping state (an unmapped-items flag plus activity and pathway
 * item lists), serializable by both kotlinx.serialization and Java serialization.
 */
package com.privivio.cura.kotlin.modules.medcommodule.rehabilitationplanservice.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import kotlinx.serialization.Serializable

/**
 * Both lists default to empty, so kotlinx decoding accepts input that omits them.
 */
@Serializable
data class RehabilitationPlanMappingOverviewDTO(
    var rehabilitationPlanId: Id,
    var hasUnmappedItems: Boolean,
    var activityItems: List<RehabilitationPlanMappingItemDTO> = listOf(),
    var pathwayItems: List<RehabilitationPlanMappingItemDTO> = listOf(),
) : java.io.Serializable
