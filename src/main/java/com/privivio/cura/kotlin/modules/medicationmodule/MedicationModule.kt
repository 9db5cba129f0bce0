/*
 * Builds the medication stock service from shared module dependencies and exposes it only through
 * its interface. Construction creates a resource manager from the context's locale resolver and a
 * CuraDI from the same context provider. It then passes the entity service, the organization
 * module's practitioner and timestamp services, the user context, the resource manager and the
 * transition service to one MedicationStockService.
 */
package com.privivio.cura.kotlin.modules.medicationmodule

import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.usercontext.IMultiplatformUserContext
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraDI
import com.privivio.cura.kotlin.libraries.configuration.ConfigurationLibrary
import com.privivio.cura.kotlin.libraries.configuration.featureconfiguration.IFeatureConfigurationService
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationTransitionServiceAPI
import com.privivio.cura.kotlin.modules.medicationmodule.stock.MedicationStockService
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationModule

/**
 * multiplatformUserContext may be null and is handed unchanged to the stock service.
 */
class MedicationModule(
    moduleContextProvider: ModuleContextProvider,
    organizationModule: OrganizationModule,
    transitionService: ILegacyMedicationTransitionServiceAPI,
    multiplatformUserContext: IMultiplatformUserContext?
) {
    private val featureConfigurationService: IFeatureConfigurationService =
        ConfigurationLibrary(moduleContextProvider).getFeatureConfigurationService()
    private val resourceManager: MedicationResourceManager =
        MedicationResourceManager(moduleContextProvider.localeResolver)
    private val curaDI: CuraDI = CuraDI(moduleContextProvider)
    /**
     * Created once per module, so every read of medicationStockService shares this instance.
     */
    private val medicationStockServiceInstance: MedicationStockService = MedicationStockService(
        curaDI.curaEntityService,
        organizationModule.practitionerService,
        multiplatformUserContext,
        resourceManager,
        organizationModule.timestampService,
        transitionService
    )

    /**
     * Typed as the interface, so callers reach only the IMedicationStockServiceAPI methods and not
     * the concrete class.
     */
    val medicationStockService: IMedicationStockServiceAPI
        get() = medicationStockServiceInstance
}
