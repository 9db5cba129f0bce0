package com.privivio.cura.kotlin.dataservice.depotdataservice

import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider
import com.privivio.cura.kotlin.depot.model.DepotMapperMaps
import com.privivio.cura.kotlin.depot.model.DepotProfileMap

/**
 * Uses the cached or offline path (alwaysOnline = false), unlike
 * DepotAlwaysOnlineEntityServiceImpl.
 */
class DepotEntityServiceImpl(moduleContextProvider: ModuleContextProvider, curaProfileMap: DepotProfileMap, curaMapperMaps: DepotMapperMaps) :
    DepotAbstractEntityServiceImpl(moduleContextProvider, curaProfileMap, curaMapperMaps, alwaysOnline = false), IDepotEntityService
