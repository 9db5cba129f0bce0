/*
 * Builds one set of Cura data services per instance from a single ModuleContextProvider and hands
 * them out through interface-typed getters. Both entity services receive the same profile and
 * mapper singletons, and a CoreDI and a CoreEntityService are built from the same provider. Two
 * CuraDI objects yield two independent sets of services.
 */
package com.privivio.cura.kotlin.dataservice.curadataservice

import com.privivio.cura.kotlin.cura.model.CuraMapperMaps
import com.privivio.cura.kotlin.cura.model.CuraProfileMap
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreDI
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreEntityService
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider
import taldavan.ITaldaVanService
import unnamed.CuraTaldaVanService

class CuraDI(moduleContextProvider: ModuleContextProvider) {

    val curaEntityService: ICuraEntityService
        get() = entityServiceInstance

    val curaAlwaysOnlineEntityService: ICuraAlwaysOnlineEntityService
        get() = alwaysOnlineEntityServiceInstance

    /**
     * Created eagerly at construction. It can read curaProfileMap and curaMapperMaps, which are
     * declared below, because those are getters without backing fields.
     */
    private val entityServiceInstance: CuraEntityServiceImpl =
        CuraEntityServiceImpl(moduleContextProvider, curaProfileMap, curaMapperMaps)
    private val alwaysOnlineEntityServiceInstance: CuraAlwaysOnlineEntityServiceImpl =
        CuraAlwaysOnlineEntityServiceImpl(moduleContextProvider, curaProfileMap, curaMapperMaps)
    private val curaProfileMap: CuraProfileMap
        get() = CuraProfileMap
    private val curaMapperMaps: CuraMapperMaps
        get() = CuraMapperMaps
    private val coreEntityService: CoreEntityService<Entity>
        get() = coreEntityServiceInstance
    private val coreDI: CoreDI
        get() = coreDIInstance
    val curaTaldaVanService: ITaldaVanService
        get() = taldaVanService

    private val coreDIInstance: CoreDI =
        CoreDI(moduleContextProvider)
    /**
     * Must stay below coreDIInstance. Property initializers run in declaration order, so reading
     * coreDIInstance earlier would find it still null.
     */
    private val coreEntityServiceInstance: CoreEntityService<Entity> =
        CoreEntityService<Entity>(coreDIInstance.moduleContextProvider)
    /**
     * Exposed only through curaTaldaVanService, as its interface type.
     */
    private val taldaVanService: CuraTaldaVanService =
        CuraTaldaVanService(moduleContextProvider)
}
