/*
 * Declares timestamp reads: client timestamps for one Entity or for a list of entities, and
 * timestamps for a batch of TimestampRequestDTO values.
 */
package com.privivio.cura.kotlin.modules.organizationmodule

import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.TimestampDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.TimestampRequestDTO

interface ITimestampServiceAPI {
    /**
     * The single form is nullable, while the list overload returns a Map keyed by Entity, so
     * callers must handle an entity without an entry in either case.
     */
    @Throws(PlatformServiceException::class)
    fun getClientTimestamps(entity: Entity): ClientTimestampsDTO?
    @Throws(PlatformServiceException::class)
    fun getClientTimestamps(entities: List<Entity>): Map<Entity, ClientTimestampsDTO>
    @Throws(PlatformServiceException::class)
    fun getTimestamps(timestampRequests: List<TimestampRequestDTO>): List<TimestampDTO>
}
