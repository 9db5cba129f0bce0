/*
 * Plugs the Cura profile and mapper maps into the shared abstract entity service with true as its
 * final flag, and exposes it as ICuraAlwaysOnlineEntityService.
 */
package com.privivio.cura.kotlin.dataservice.curadataservice

import com.privivio.cura.kotlin.cura.model.CuraMapperMaps
import com.privivio.cura.kotlin.cura.model.CuraProfileMap
import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider

class CuraAlwaysOnlineEntityServiceImpl(val moduleContextProvider: ModuleContextProvider, curaProfileMap: CuraProfileMap, curaMapperMaps: CuraMapperMaps) : CuraAbstractEntityServiceImpl(moduleContextProvider, curaProfileMap, curaMapperMaps,true), ICuraAlwaysOnlineEntityService {
}
