package com.privivio.cura.kotlin.dataservice.depotdataservice

import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider
import com.privivio.cura.kotlin.depot.model.DepotMapperMaps
import com.privivio.cura.kotlin.depot.model.DepotProfileMap

/**
 * Same as the regular depot service except alwaysOnline = true, so fetches go to the data
 * source even in offline mode.
 */
class DepotAlwaysOnlineEntityServiceImpl(val moduleContextProvider: ModuleContextProvider, depotProfileMap: DepotProfileMap, depotMapperMaps: DepotMapperMaps) :
    DepotAbstractEntityServiceImpl(moduleContextProvider, depotProfileMap, depotMapperMaps, alwaysOnline = true), IDepotAlwaysOnlineEntityService
