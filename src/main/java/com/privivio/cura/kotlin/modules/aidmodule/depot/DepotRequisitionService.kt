/*
 * Wraps the depot entity service with the three reads that the print flow uses: one requisition
 * with its tasks and complaint, and batches of aid kinds and aid entities by id.
 */
package com.privivio.cura.kotlin.modules.aidmodule.depot

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.depotdataservice.IDepotEntityService
import com.privivio.cura.kotlin.depot.model.AidEntity
import com.privivio.cura.kotlin.depot.model.AidKind
import com.privivio.cura.kotlin.depot.model.AidRequisition

class DepotRequisitionService(
    private val entityService: IDepotEntityService
) {
    @Throws(PlatformServiceException::class)
    fun getRequisition(requisitionId: Id): AidRequisition {
        // Of these includes, the print service walks the delivery, pickup, repair and
        // service-inspection tasks; the adhoc tasks and the complaint are requested but not used
        // there.
        val includes = listOf(
            AidRequisition.INCLUDE_ADHOCTASK,
            AidRequisition.INCLUDE_DELIVERYTASK,
            AidRequisition.INCLUDE_PICKUPTASK,
            AidRequisition.INCLUDE_SERVICEINSPECTIONTASK,
            AidRequisition.INCLUDE_REPAIRTASK,
            AidRequisition.INCLUDE_COMPLAINT
        )
        return entityService.read(AidRequisition::class, requisitionId, includes)
    }

    @Throws(PlatformServiceException::class)
    fun getAidKinds(aidKindsToRead: List<Id>): List<AidKind> {
        return entityService.read(AidKind::class, aidKindsToRead)
    }

    @Throws(PlatformServiceException::class)
    fun getAidEntities(aidEntitiesToRead: List<Id>): List<AidEntity> {
        // Each entity is requested with its aid kind included, unlike getAidKinds, which reads
        // kinds with no includes.
        val includes: List<SearchInclude> = listOf(AidEntity.INCLUDE_AIDKIND)
        return entityService.read(AidEntity::class, aidEntitiesToRead, includes)
    }
}
