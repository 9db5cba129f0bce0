/*
 * Builds the risk behaviour services once per module instance and exposes them only through their
 * API interfaces. Its inputs are the context provider, an organization cache, the user context and
 * the master data module. Construction order matters: the CuraDI and the organization module come
 * first, and the coding library uses the CuraDI services. The assessment service is handed the
 * profile service instance, so it must be created after it. Both services share the same entity
 * services, organization service and timestamp service.
 */
package com.privivio.cura.kotlin.modules.riskbehaviourmodule

import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.usercontext.IMultiplatformUserContext
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraDI
import com.privivio.cura.kotlin.libraries.coding.codingmodule.CodingLibrary
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IMasterDataModule
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationCache
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationModule
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.RiskBehaviourAssessmentService
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.RiskBehaviourProfileService

class RiskBehaviourModule(
    moduleContextProvider: ModuleContextProvider,
    organizationCache: OrganizationCache,
    multiplatformUserContext: IMultiplatformUserContext,
    masterDataModule: IMasterDataModule,
) {
    /**
     * Supplies the ordinary and always-online entity services given to both services below, plus
     * the services the coding library needs.
     */
    private val curaDI = CuraDI(moduleContextProvider)
    /**
     * A private OrganizationModule built from the shared cache and the master data module's
     * citizen, related person and delegated person services. Only its organization and timestamp
     * services are used here.
     */
    private val organizationModule =
        OrganizationModule(
            moduleContextProvider = moduleContextProvider,
            organizationCache = organizationCache,
            citizenService = masterDataModule.citizenService,
            relatedPersonService = masterDataModule.relatedPersonService,
            delegatedPersonServiceAPI = masterDataModule.delegatedPersonService,
        )
    /**
     * Provides the value set and concept map services that only the profile service receives.
     */
    private val codingLibraryInstance =
        CodingLibrary(
            moduleContextProvider = moduleContextProvider,
            curaEntityService = curaDI.curaEntityService,
            taldaVanService = curaDI.curaTaldaVanService,
        )

    /**
     * Only the assessment service receives this resource manager.
     */
    private val resourceManagerInstance = RiskBehaviourResourceManager(moduleContextProvider.localeResolver)

    private val riskBehaviourProfileServiceInstance =
        RiskBehaviourProfileService(
            entityService = curaDI.curaEntityService,
            onlineEntityService = curaDI.curaAlwaysOnlineEntityService,
            organizationService = organizationModule.organizationService,
            userContext = multiplatformUserContext,
            valueSetService = codingLibraryInstance.getValueSetService(),
            conceptMapService = codingLibraryInstance.getConceptMapService(),
            timestampService = organizationModule.timestampService,
        )
    /**
     * Receives the concrete profile service instance, so the assessment service and
     * getRiskBehaviourProfileService share one profile service.
     */
    private val riskBehaviourAssessmentServiceInstance =
        RiskBehaviourAssessmentService(
            entityService = curaDI.curaEntityService,
            onlineEntityService = curaDI.curaAlwaysOnlineEntityService,
            organizationService = organizationModule.organizationService,
            citizenService = masterDataModule.citizenService,
            riskBehaviourProfileService = riskBehaviourProfileServiceInstance,
            timestampService = organizationModule.timestampService,
            resourceManager = resourceManagerInstance,
        )

    /**
     * Each getter returns the same instance on every call, typed as its interface.
     */
    fun getRiskBehaviourProfileService(): IRiskBehaviourProfileServiceAPI = riskBehaviourProfileServiceInstance
    fun getRiskBehaviourAssessmentService(): IRiskBehaviourAssessmentServiceAPI = riskBehaviourAssessmentServiceInstance
}
