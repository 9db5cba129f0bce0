/*
 * Builds the aid module's services from one ModuleContextProvider and an OrganizationCache. The
 * constructor creates the depot and cura DI containers, a resource manager, the coding,
 * configuration and organization helpers and two requisition services once. These private fields
 * are then shared by every object the getters return. Each getter constructs a new service on
 * every call, so callers get fresh wrappers around the same shared dependencies. Depot and cura
 * printing differ only in the requisition service and mapper passed in.
 */
package com.privivio.cura.kotlin.modules.aidmodule

import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraDI
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotDI
import com.privivio.cura.kotlin.libraries.coding.codingmodule.CodingLibrary
import com.privivio.cura.kotlin.libraries.configuration.ConfigurationLibrary
import com.privivio.cura.kotlin.modules.aidmodule.cura.CuraRequisitionPrintDTOMapper
import com.privivio.cura.kotlin.modules.aidmodule.cura.CuraRequisitionPrintService
import com.privivio.cura.kotlin.modules.aidmodule.cura.CuraRequisitionService
import com.privivio.cura.kotlin.modules.aidmodule.depot.DepotRequisitionPrintDTOMapper
import com.privivio.cura.kotlin.modules.aidmodule.depot.DepotRequisitionPrintService
import com.privivio.cura.kotlin.modules.aidmodule.depot.DepotRequisitionService
import com.privivio.cura.kotlin.modules.aidmodule.testdata.TestDataService
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationCache
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationModule

class AidModule(moduleContextProvider: ModuleContextProvider, organizationCache: OrganizationCache) {

    /**
     * The depot container feeds the coding library, the depot requisition service and the
     * test-data service.
     */
    private val depotDIInstance: DepotDI = DepotDI(moduleContextProvider)
    /**
     * The cura container is read only for its name-search service, used by the cura requisition
     * service.
     */
    private val curaDIInstance: CuraDI = CuraDI(moduleContextProvider)

    /**
     * One instance, resolving locale through the provider, is shared by both print services and
     * the test-data service.
     */
    private val resourceManager: AidResourceManager = AidResourceManager(moduleContextProvider.localeResolver)

    /**
     * Must stay below depotDIInstance, because property initializers run top to bottom and this
     * one reads that container.
     */
    private val codingLibraryInstance: CodingLibrary = CodingLibrary(
        moduleContextProvider = moduleContextProvider,
        curaEntityService = depotDIInstance.depotEntityService,
        taldaVanService = depotDIInstance.depotTaldaVanService)

    private val configurationLibraryInstance: ConfigurationLibrary = ConfigurationLibrary(moduleContextProvider)

    /**
     * The three trailing nulls leave those parameters unset; only organizationService is read from
     * this instance, by the test-data service.
     */
    private val organizationModuleInstance: OrganizationModule = OrganizationModule(moduleContextProvider, organizationCache, null, null, null)

    /**
     * Created once, so every depot print service from the getter reuses the same requisition
     * service.
     */
    private val depotRequisitionService: DepotRequisitionService = DepotRequisitionService(
        entityService = depotDIInstance.depotEntityService
    )

    private val curaRequisitionService: CuraRequisitionService = CuraRequisitionService(
        nameSearches = curaDIInstance.curaTaldaVanService
    )

    /**
     * Returns a new print service on each call; the mapper is passed as a singleton object rather
     * than built per call.
     */
    fun getDepotRequisitionPrintService(): IRequisitionPrintServiceAPI {
        return DepotRequisitionPrintService(
            resourceManager = resourceManager,
            requisitionService = depotRequisitionService,
            printMapper = DepotRequisitionPrintDTOMapper
        )
    }

    /**
     * Mirrors the depot getter but wires the cura requisition service and mapper behind the same
     * interface.
     */
    fun getCuraRequisitionPrintService(): IRequisitionPrintServiceAPI {
        return CuraRequisitionPrintService(
            resourceManager = resourceManager,
            requisitionService = curaRequisitionService,
            printMapper = CuraRequisitionPrintDTOMapper
        )
    }

    /**
     * A new TestDataService per call, drawing its entity services from the depot container and the
     * rest from the shared helpers.
     */
    fun getTestDataService(): IAidTestDataServiceAPI {
        return TestDataService(
            entityService = depotDIInstance.depotEntityService,
            alwaysOnlineEntityService = depotDIInstance.depotAlwaysOnlineEntityService,
            valueSetService = codingLibraryInstance.getValueSetService(),
            systemSettingsService = configurationLibraryInstance.getSystemSettingsService(),
            organizationService = organizationModuleInstance.organizationService,
            resourceManager = resourceManager
        )
    }
}
