/*
 * Binds the TaldaVanService base to the given module context provider plus the fixed
 * CuraProfileMap and CuraMapperMaps, adding no members.
 */
package unnamed

import com.privivio.cura.kotlin.cura.model.CuraMapperMaps
import com.privivio.cura.kotlin.cura.model.CuraProfileMap
import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.taldavan.TaldaVanService

class CuraTaldaVanService(moduleContextProvider: ModuleContextProvider) :
    TaldaVanService(moduleContextProvider, CuraProfileMap, CuraMapperMaps)
