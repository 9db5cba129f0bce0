/*
 * Singleton ReferenceMapper wired to the depot profile and mapper maps. The depot singletons are
 * cast to the Entity-typed forms that the base constructor takes.
 */
package com.privivio.cura.kotlin.dataservice.depotdataservice

import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.MapperMaps
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.ProfileMap
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.ReferenceMapper
import com.privivio.cura.kotlin.depot.model.DepotMapperMaps
import com.privivio.cura.kotlin.depot.model.DepotProfileMap

object DepotReferenceMapper : ReferenceMapper<Entity>(profileMap = DepotProfileMap as ProfileMap<Entity>, mapperMaps = DepotMapperMaps as MapperMaps<Entity>)
