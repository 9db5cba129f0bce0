/*
 * Reads depot aid requisitions, aid kinds, aid entities and locations by id through named searches
 * on ITaldaVanService. Every method passes the id part as the _id parameter, and the batch methods
 * put all requested ids into that single parameter so one query covers them.
 */
package com.privivio.cura.kotlin.modules.aidmodule.cura

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.Bundle
import com.privivio.cura.kotlin.cura.model.DepotAidEntity
import com.privivio.cura.kotlin.cura.model.DepotAidKind
import com.privivio.cura.kotlin.cura.model.DepotAidLocation
import com.privivio.cura.kotlin.cura.model.DepotAidRequisition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude

import taldavan.ITaldaVanService
import taldavan.StringParameter

class CuraRequisitionService (private val nameSearches: ITaldaVanService){

    fun getRequisition(requisitionId: Id): DepotAidRequisition {
        // These includes ask the search to return each task and complaint together with the
        // requisition, and the print service relies on those task resources to collect further
        // ids.
        val includes = listOf(
            DepotAidRequisition.INCLUDE_ADHOCTASK,
            DepotAidRequisition.INCLUDE_DELIVERYTASK,
            DepotAidRequisition.INCLUDE_PICKUPTASK,
            DepotAidRequisition.INCLUDE_SERVICEINSPECTIONTASK,
            DepotAidRequisition.INCLUDE_REPAIRTASK,
            DepotAidRequisition.INCLUDE_COMPLAINT
        )
        // first() throws NoSuchElementException when no requisition matches the id.
        return nameSearches.performQuerySearchWithIncludes(
            "searchAidRequisitionTaskFromDepot", DepotAidRequisition::class, includes,
            StringParameter("_id", requisitionId.idPart)
        ).first()
    }

    fun getAidKinds(aidKindsToRead: Collection<Id>): List<DepotAidKind> {
        // Kinds are read without includes, so their own references stay unresolved.
        val includes = emptyList<SearchInclude>()
        // The ids are spread into one vararg parameter, so three ids produce a single query
        // carrying all three values.
        return nameSearches.performQuerySearchWithIncludes("searchAidKindsById",
            DepotAidKind::class, includes, StringParameter("_id", *aidKindsToRead.map { it.idPart }.toTypedArray())
        )
    }

    fun getAidEntities(aidEntitiesToRead: Collection<Id>): List<DepotAidEntity> {
        // Each entity also loads its aid kind.
        val includes = listOf(DepotAidEntity.INCLUDE_AIDKIND)
        return nameSearches.performQuerySearchWithIncludes("searchAidEntitiesFromDepot",
            DepotAidEntity::class, includes, StringParameter("_id", *aidEntitiesToRead.map { it.idPart }.toTypedArray())
        )
    }

    // Locations are not part of the requisition search includes, so they are read separately.
    fun getAidLocation(aidLocation: Id): DepotAidLocation {
        // The search returns a Bundle, and the location is taken from its first entry; an empty
        // entry list makes first() throw, and a null entry makes the cast fail.
        return nameSearches.performQuerySearch("searchAidLocationsFromDepot",
            DepotAidLocation::class, Bundle::class, StringParameter("_id", aidLocation.idPart)
        ).entry?.first()?.resource as DepotAidLocation
    }
}
