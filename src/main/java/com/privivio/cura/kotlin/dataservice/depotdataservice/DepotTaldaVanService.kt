/*
 * Adapts the core TaldaVanService to the depot module by passing the depot profile and mapper
 * singletons, cast to their Entity-typed forms, together with the caller's ModuleContextProvider.
 * DepotDI creates one per instance and exposes it as ITaldaVanService.
 */
package com.privivio.cura.kotlin.dataservice.depotdataservice

import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.MapperMaps
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.ProfileMap
import com.privivio.cura.kotlin.dataservice.coredataservice.taldavan.TaldaVanService
import com.privivio.cura.kotlin.depot.model.DepotMapperMaps
import com.privivio.cura.kotlin.depot.model.DepotProfileMap

class DepotTaldaVanService(moduleContextProvider: ModuleContextProvider) :
    TaldaVanService(moduleContextProvider, DepotProfileMap as ProfileMap<Entity>, DepotMapperMaps as MapperMaps<Entity>)
