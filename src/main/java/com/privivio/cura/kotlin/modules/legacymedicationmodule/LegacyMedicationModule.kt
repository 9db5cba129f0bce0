/*
 * Builds the legacy medication services once per module instance. One resource manager and one
 * CuraDI are created from the context provider and used by all five services. The organization
 * module supplies the practitioner and organization services, while the citizen service and user
 * context are passed through. The services are built eagerly in the property initialisers and are
 * exposed only through their interfaces.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule

import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.usercontext.IMultiplatformUserContext
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraDI
import com.privivio.cura.kotlin.libraries.configuration.ConfigurationLibrary
import com.privivio.cura.kotlin.modules.legacymedicationmodule.catalogue.LegacyMedicationCatalogueService
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.LegacyDoseDispensingService
import com.privivio.cura.kotlin.modules.legacymedicationmodule.medicationprint.LegacyMedicationPrintService
import com.privivio.cura.kotlin.modules.legacymedicationmodule.medicationservice.LegacyMedicationService
import com.privivio.cura.kotlin.modules.legacymedicationmodule.transition.LegacyMedicationTransitionService
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICitizenServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationModule

/**
 * One instance of each legacy medication service, sharing one resource manager; a null user
 * context is passed on unchanged to the dose dispensing service.
 */
class LegacyMedicationModule(
    moduleContextProvider: ModuleContextProvider,
    organizationModule: OrganizationModule,
    multiplatformUserContext: IMultiplatformUserContext?,
    citizenService: ICitizenServiceAPI
) {
    /**
     * Declared above the services because Kotlin runs property initialisers from top to bottom,
     * and every service initialiser reads it.
     */
    private val resourceManager: LegacyMedicationResourceManager =
        LegacyMedicationResourceManager(moduleContextProvider.localeResolver)
    private val curaDI: CuraDI = CuraDI(moduleContextProvider)

    /**
     * Feature configuration comes from a ConfigurationLibrary that is created here for this
     * service alone.
     */
    val medicationService: ILegacyMedicationServiceAPI = LegacyMedicationService(
        curaDI.curaEntityService,
        resourceManager,
        organizationModule.practitionerService,
        organizationModule.organizationService,
        citizenService,
        ConfigurationLibrary(moduleContextProvider).getFeatureConfigurationService()
    )

    /**
     * Gets both the regular and the always-online entity service, plus the context provider's HTTP
     * client.
     */
    val doseDispensingService: ILegacyDoseDispensingServiceAPI = LegacyDoseDispensingService(
        moduleContextProvider,
        moduleContextProvider.httpClient,
        resourceManager,
        curaDI.curaEntityService,
        curaDI.curaAlwaysOnlineEntityService,
        multiplatformUserContext
    )

    /**
     * Backed by curaTaldaVanService instead of an entity service.
     */
    val medicationCatalogueService: ILegacyMedicationCatalogueServiceAPI =
        LegacyMedicationCatalogueService(curaDI.curaTaldaVanService, resourceManager)

    /**
     * Reads only through the always-online entity service.
     */
    val medicationPrintService: ILegacyMedicationPrintServiceAPI = LegacyMedicationPrintService(
        curaDI.curaAlwaysOnlineEntityService,
        organizationModule.organizationService,
        citizenService,
        resourceManager
    )

    /**
     * Gets only the regular entity service and the resources.
     */
    val transitionService: ILegacyMedicationTransitionServiceAPI =
        LegacyMedicationTransitionService(curaDI.curaEntityService, resourceManager)
}
