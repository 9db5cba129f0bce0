/*
 * Plugs the Cura profile and mapper maps into the shared abstract entity service with false as its
 * final flag, and exposes it as ICuraEntityService.
 */
package com.privivio.cura.kotlin.dataservice.curadataservice

import com.privivio.cura.kotlin.cura.model.CuraMapperMaps
import com.privivio.cura.kotlin.cura.model.CuraProfileMap
import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider

class CuraEntityServiceImpl(moduleContextProvider: ModuleContextProvider, curaProfileMap: CuraProfileMap, curaMapperMaps: CuraMapperMaps) : CuraAbstractEntityServiceImpl(moduleContextProvider, curaProfileMap, curaMapperMaps,false), ICuraEntityService {
}
