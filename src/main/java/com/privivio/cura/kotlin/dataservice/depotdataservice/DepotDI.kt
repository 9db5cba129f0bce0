/*
 * Creates the depot module's services once per instance from one ModuleContextProvider and exposes
 * them only through getters typed as interfaces. The cached and always-online entity services get
 * the same profile and mapper singletons. A CoreDI and a CoreEntityService are also built, and the
 * CoreEntityService takes its provider back out of the CoreDI.
 */
package com.privivio.cura.kotlin.dataservice.depotdataservice

import com.privivio.cura.kotlin.dataservice.coredataservice.CoreDI
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreEntityService
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider
import com.privivio.cura.kotlin.depot.model.DepotMapperMaps
import com.privivio.cura.kotlin.depot.model.DepotProfileMap
import taldavan.ITaldaVanService

class DepotDI(moduleContextProvider: ModuleContextProvider) {

    /**
     * Reads depotProfileMap and depotMapperMaps before they are declared. This works because both
     * are getters without backing fields that return singleton objects.
     */
    private val entityServiceInstance: DepotEntityServiceImpl = DepotEntityServiceImpl(moduleContextProvider, depotProfileMap, depotMapperMaps)
    private val alwaysOnlineEntityServiceInstance: DepotAlwaysOnlineEntityServiceImpl = DepotAlwaysOnlineEntityServiceImpl(moduleContextProvider, depotProfileMap, depotMapperMaps)
    private val taldaVanService: DepotTaldaVanService = DepotTaldaVanService(moduleContextProvider)

    private val coreDIInstance: CoreDI = CoreDI(moduleContextProvider)
    private val coreEntityServiceInstance: CoreEntityService<Entity> = CoreEntityService(coreDIInstance.moduleContextProvider)

    /**
     * Returns the same instance built at construction on every read.
     */
    val depotEntityService: IDepotEntityService get() = entityServiceInstance
    val depotAlwaysOnlineEntityService: IDepotAlwaysOnlineEntityService get() = alwaysOnlineEntityServiceInstance
    val depotTaldaVanService: ITaldaVanService get() = taldaVanService

    private val depotProfileMap: DepotProfileMap get() = DepotProfileMap
    private val depotMapperMaps: DepotMapperMaps get() = DepotMapperMaps

    private val coreEntityService: CoreEntityService<Entity> get() = coreEntityServiceInstance
    private val coreDI: CoreDI get() = coreDIInstance
}
