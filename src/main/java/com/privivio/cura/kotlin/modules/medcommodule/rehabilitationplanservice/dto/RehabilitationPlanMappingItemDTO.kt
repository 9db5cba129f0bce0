package com.privivio.cura.kotlin.modules.medcommodule.rehabilitationplanservice.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.LocalDateSerializer
import kotlinx.serialization.Serializable

/**
 * This DTO is intended for fetching activities for mapping from the medcom interface
 *
 * @param itemId: will be the activity id or pathway id, depending on the item type
 * @param itemName: will be the activity name or pathway name, depending on the item type
 */
@Serializable
data class RehabilitationPlanMappingItemDTO (
    var id: Id? = null,
    var itemId: Id,
    var itemName: String,
    var providerName: String? = null,
    var isMapped: Boolean = false,
    @Serializable(with = LocalDateSerializer::class)
    var startDate: LocalDate? = null,
    @Serializable(with = LocalDateSerializer::class)
    var endDate: LocalDate? = null
): java.io.Serializable
