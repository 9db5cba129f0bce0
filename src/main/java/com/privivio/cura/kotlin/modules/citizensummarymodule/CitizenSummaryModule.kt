/*
 * Wires together the services that produce citizen briefs and AI summaries, and exposes only the
 * brief generator. It builds its own CuraDI, observation, configuration, activity and appointment
 * modules from the injected context and services. It then feeds their services into SummaryService
 * and BriefGeneratorService. All of this happens in property initializers, which run top to
 * bottom, so each instance must be declared after everything it uses. Every collaborator is
 * created once per module instance and shared from then on.
 */
package com.privivio.cura.kotlin.modules.citizensummarymodule

import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.usercontext.IMultiplatformUserContext
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraDI
import com.privivio.cura.kotlin.libraries.configuration.ConfigurationLibrary
import com.privivio.cura.kotlin.libraries.configuration.featureconfiguration.IFeatureConfigurationService
import com.privivio.cura.kotlin.modules.activitymodule.ActivityModule
import com.privivio.cura.kotlin.modules.appointmentmodule.AppointmentModule
import com.privivio.cura.kotlin.modules.assessmentmoduleapi.IGeneralInformationServiceAPI
import com.privivio.cura.kotlin.modules.citizensummarymodule.brief.generator.BriefGeneratorService
import com.privivio.cura.kotlin.modules.citizensummarymodule.brief.summary.SummaryService
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICitizenServiceAPI
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IDelegatedPersonServiceAPI
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IRelatedPersonServiceAPI
import com.privivio.cura.kotlin.modules.medcommoduleapi.IAdmissionServiceAPI
import com.privivio.cura.kotlin.modules.observationmodule.ObservationModule
import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationCache

/**
 * generalInformationServiceProvider is passed on as a function, not a resolved service, to both
 * the activity and appointment modules.
 */
internal class CitizenSummaryModule(
    moduleContextProvider: ModuleContextProvider,
    organizationCache: OrganizationCache,
    multiplatformUserContext: IMultiplatformUserContext,
    admissionService: IAdmissionServiceAPI,
    timestampService: ITimestampServiceAPI,
    citizenService: ICitizenServiceAPI,
    relatedPersonService: IRelatedPersonServiceAPI,
    delegatedPersonService: IDelegatedPersonServiceAPI,
    generalInformationServiceProvider: () -> IGeneralInformationServiceAPI
) {
    private val citizenSummaryResourceManager: CitizenSummaryResourceManager = CitizenSummaryResourceManager(moduleContextProvider.localeResolver)
    private val curaDIInstance: CuraDI = CuraDI(moduleContextProvider)
    private val observationModuleInstance: ObservationModule = ObservationModule(moduleContextProvider, timestampService)
    private val configurationLibraryInstance: ConfigurationLibrary = ConfigurationLibrary(moduleContextProvider)
    /**
     * The activity module takes multiplatformUserContext, while the appointment module below is
     * built without it.
     */
    private val activityModuleInstance: ActivityModule = ActivityModule(
        moduleContextProvider,
        organizationCache,
        multiplatformUserContext,
        citizenService,
        relatedPersonService,
        delegatedPersonService,
        generalInformationServiceProvider
    )
    private val appointmentModuleInstance: AppointmentModule = AppointmentModule(
        moduleContextProvider,
        organizationCache,
        citizenService,
        relatedPersonService,
        delegatedPersonService,
        generalInformationServiceProvider
    )
    /**
     * getResourceManager() and getFeatureConfigurationService() read properties declared above. If
     * this initializer moved above them, it would see those properties uninitialized during
     * construction.
     */
    private val summaryService: SummaryService = SummaryService(
        moduleContextProvider,
        this.getResourceManager(),
        this.getFeatureConfigurationService()
    )

    /**
     * This must come last because it takes services from every instance created above, including
     * summaryService.
     */
    private val briefGeneratorServiceInstance: BriefGeneratorService = BriefGeneratorService(
        curaDIInstance.curaEntityService,
        curaDIInstance.curaAlwaysOnlineEntityService,
        this.getFeatureConfigurationService(),
        this.getResourceManager(),
        admissionService,
        observationModuleInstance.observationService,
        observationModuleInstance.earlyIdentificationService,
        activityModuleInstance.activityService,
        appointmentModuleInstance.getAppointmentService(),
        multiplatformUserContext,
        summaryService
    )

    /**
     * Returns the same instance on every call, typed as the API interface so callers cannot reach
     * the concrete class.
     */
    fun getBriefGeneratorService(): IBriefGeneratorServiceAPI {
        return briefGeneratorServiceInstance
    }

    // Getters used internally in the module
    private fun getResourceManager(): CitizenSummaryResourceManager {
        return citizenSummaryResourceManager
    }

    /**
     * Delegates on each call instead of caching, so it returns whatever the configuration library
     * hands back at that moment.
     */
    private fun getFeatureConfigurationService(): IFeatureConfigurationService {
        return configurationLibraryInstance.getFeatureConfigurationService()
    }
}
