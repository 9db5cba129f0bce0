package com.privivio.cura.kotlin.libraries.coding.codingmodule

import com.privivio.cura.kotlin.dataservice.coredataservice.IAbstractEntityService
import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider
import com.privivio.cura.kotlin.libraries.coding.codingmodule.conceptmap.ConceptMapService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.conceptmap.IConceptMapService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.IValueSetService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetService
import taldavan.ITaldaVanService

/**
 * Library containing services around VALUE SET's and CONCEPT MAPS in the cura database.
 *
 * Internally, the VALUE SET service builds on named searches.
 *
 * [moduleContextProvider] and [taldaVanService] are used by the ValueSetService,
 * [curaEntityService] is used by the ConceptMapService.
 */

class CodingLibrary(
    moduleContextProvider: ModuleContextProvider,
    curaEntityService: IAbstractEntityService,
    taldaVanService: ITaldaVanService,
) {

    /**
     * Both services are created once in the constructor and shared by every caller.
     */
    private val valueSetServiceInstance = ValueSetService(taldaVanService, moduleContextProvider)
    private val conceptMapServiceInstance = ConceptMapService(curaEntityService)

    /**
     * Returns the same instance on every call, so any state it holds is shared across callers.
     */
    fun getValueSetService(): IValueSetService {
        return valueSetServiceInstance
    }

    /**
     * Returns the same instance on every call.
     */
    fun getConceptMapService(): IConceptMapService {
        return conceptMapServiceInstance
    }
}
