/*
 * Declares the operations on a rehabilitation plan's mappings for a citizen: adding one, updating
 * a list, reading an overview, and reading or setting a reason code. Each may throw
 * PlatformServiceException.
 */
package com.privivio.cura.kotlin.modules.medcommodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.medcommodule.rehabilitationplanservice.dto.RehabilitationPlanMappingItemDTO
import com.privivio.cura.kotlin.modules.medcommodule.rehabilitationplanservice.dto.RehabilitationPlanMappingOverviewDTO

interface IRehabilitationPlanServiceAPI {
    /**
     * Adds a single mapping that links the plan to the item identified by relatesToId.
     */
    @Throws(PlatformServiceException::class)
    fun createRehabilitationPlanMappingItem(
        rehabilitationPlanId: Id,
        relatesToId: Id,
        citizenId: Id
    )

    @Throws(PlatformServiceException::class)
    fun updateRehabilitationPlanMappings(
        rehabilitationPlanId: Id,
        citizenId: Id,
        mappings: List<RehabilitationPlanMappingItemDTO>
    )

    /**
     * Unlike the other methods, this one takes citizenId before rehabilitationPlanId. Both are of
     * type Id, so swapped arguments still compile.
     */
    @Throws(PlatformServiceException::class)
    fun getRehabilitationPlanMappingOverview(
        citizenId: Id,
        rehabilitationPlanId: Id,
        includeClosed: Boolean
    ): RehabilitationPlanMappingOverviewDTO

    /**
     * The reason is a nullable Coding, so a plan may have none, and the update method accepts
     * null.
     */
    @Throws(PlatformServiceException::class)
    fun getRehabilitationPlanMappingReason(rehabilitationPlanId: Id): Coding?

    @Throws(PlatformServiceException::class)
    fun updateRehabilitationPlanMappingReason(rehabilitationPlanId: Id, reasonForMissingAction: Coding?)
}
