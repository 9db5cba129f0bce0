/*
 * Builds the assessment module's whole object graph once, during construction, and hands the
 * pieces out to callers. Kotlin runs property initializers from top to bottom, so each service is
 * created from the shared entity services, coding library, configuration library, organization
 * module and utilities module declared above it. Several later services are then given earlier
 * ones: the referenced conditions service, the mapping service, the HTML generators, and the
 * health and functioning services that the report of admission service combines. No field is
 * reassigned afterwards, so every getter returns the same instance on each call, typed as its API
 * interface.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule

import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.usercontext.IMultiplatformUserContext
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraDI
import com.privivio.cura.kotlin.libraries.coding.codingmodule.CodingLibrary
import com.privivio.cura.kotlin.libraries.configuration.ConfigurationLibrary
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.AssessmentConditionsMappingService
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.FFBConditionsAreaService
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.FFBConditionsService
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.FSIIIFunctioningConditionsAreaService
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.FSIIIFunctioningConditionsService
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.FSIIIHealthConditionsAreaService
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.FSIIIHealthConditionsService
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.FSIIIPreventiveConditionsAreaService
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.FSIIIPreventiveConditionsService
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.FSIIITrainingConditionsAreaService
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.FSIIITrainingConditionsService
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.ICSConditionsAreaService
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.ICSConditionsService
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.closed.FSIIIFunctioningClosedAssessmentConditionsService
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.closed.FSIIIHealthClosedAssessmentConditionsService
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.closed.FSIIIPreventiveClosedAssessmentConditionsService
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.closed.FSIIITrainingClosedAssessmentConditionsService
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.html.FFBConditionsHTMLGenerator
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.html.FSIIIFunctioningConditionsHTMLGenerator
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.html.FSIIIHealthConditionsHTMLGenerator
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.html.FSIIIPreventiveConditionsHTMLGenerator
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.html.FSIIITrainingConditionsHTMLGenerator
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.html.ICSConditionsHTMLGenerator
import com.privivio.cura.kotlin.modules.assessmentmodule.generalinformation.GeneralInformationService
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.LegacyFunctioningConditionService
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.LegacyHealthConditionService
import com.privivio.cura.kotlin.modules.assessmentmodule.permission.AssessmentPermissionService
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.ReferencedConditionsService
import com.privivio.cura.kotlin.modules.assessmentmodule.reportofadmission.ReportOfAdmissionConditionsService
import com.privivio.cura.kotlin.modules.assessmentmoduleapi.IAssessmentModuleAPI
import com.privivio.cura.kotlin.modules.assessmentmoduleapi.IGeneralInformationServiceAPI
import com.privivio.cura.kotlin.modules.curautilitiesmodule.CuraUtilitiesModule
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICitizenServiceAPI
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IDelegatedPersonServiceAPI
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IRelatedPersonServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationCache
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationModule

/**
 * The constructor parameters are not stored as properties; only the initializers below read them.
 * organizationCache, citizenService, relatedPersonService and delegatedPersonService go to both
 * OrganizationModule and CuraUtilitiesModule. multiplatformUserContext may be null and is
 * forwarded unchanged to the permission service, the six full conditions services and the general
 * information service. A null value therefore reaches all of them alike.
 */
class AssessmentModule(moduleContextProvider: ModuleContextProvider,
                       organizationCache: OrganizationCache,
                       multiplatformUserContext: IMultiplatformUserContext?,
                       citizenService: ICitizenServiceAPI,
                       relatedPersonService: IRelatedPersonServiceAPI,
                       delegatedPersonService: IDelegatedPersonServiceAPI
) : IAssessmentModuleAPI {
    /**
     * This one resource manager, built from the context provider's locale resolver, is shared by
     * all six HTML generators, the referenced conditions service, both legacy services and the
     * general information service, so they all resolve text through the same locale resolver. It
     * has to stay above those initializers because they read it while the object is being built.
     */
    private val assessmentResourceManager: AssessmentResourceManager = AssessmentResourceManager(moduleContextProvider.localeResolver)


    // Internal libraries and modules
    private val curaDIInstance = CuraDI(moduleContextProvider)
    /**
     * The coding library is built from two services of curaDIInstance, so it must be declared
     * after it. Its getValueSetService() is called anew in each service initializer below. Its
     * concept map service is read only by the referenced conditions service.
     */
    private val codingLibraryInstance =  CodingLibrary(moduleContextProvider,curaDIInstance.curaEntityService,curaDIInstance.curaTaldaVanService)
    /**
     * Only its feature configuration service is used here. That service is passed to the
     * referenced conditions service and to the six full conditions services.
     */
    private val configurationLibraryInstance = ConfigurationLibrary(moduleContextProvider)
    /**
     * Supplies the permission, timestamp, follow-up, organization, practitioner and service
     * account services read below. The timestamp service goes to the referenced, conditions, area,
     * closed, legacy and general information services alike.
     */
    private val organizationModuleInstance = OrganizationModule(moduleContextProvider,
                                                                organizationCache,
                                                                citizenService,
                                                                relatedPersonService,
                                                                delegatedPersonService
    )
    /**
     * Built with the same five arguments as the organization module, but as a separate instance.
     * Only its unfinished documentation service is used, by the referenced conditions service, the
     * six full conditions services and both legacy services.
     */
    private val curaUtilitiesModuleInstance = CuraUtilitiesModule(moduleContextProvider,
                                                                  organizationCache,
                                                                  citizenService,
                                                                  relatedPersonService,
                                                                  delegatedPersonService
    )

    // Permission service for assessment module
    private val assessmentPermissionServiceInstance = AssessmentPermissionService(multiplatformUserContext, organizationModuleInstance.permissionService)
    /**
     * Must be initialized before the six full conditions services, because each of them receives
     * this one instance. Declared lower, it would still be null when their initializers read it.
     * It also takes the permission service created just above, which wraps the nullable user
     * context and the organization module's permission service.
     */
    private val referencedConditionsServiceInstance = ReferencedConditionsService(curaDIInstance.curaEntityService, codingLibraryInstance.getValueSetService(), codingLibraryInstance.getConceptMapService(),organizationModuleInstance.timestampService, curaUtilitiesModuleInstance.unfinishedDocumentationService,organizationModuleInstance.followUpService,configurationLibraryInstance.getFeatureConfigurationService(),assessmentResourceManager,assessmentPermissionServiceInstance)

    /**
     * getInternalAssessmentConditionsMappingService() only returns this field and is called from
     * initializers further down. This declaration therefore has to stay above every service that
     * calls it. If it were moved below them, the call would run before the field is assigned and
     * pass null despite the non-null type. One instance is shared by the six full conditions
     * services and the four closed services.
     */
    private val assessmentConditionsMappingServiceInstance: AssessmentConditionsMappingService = AssessmentConditionsMappingService(curaDIInstance.curaEntityService)

    // HTML
    private val fsiiiHealthConditionsHtmlGenerator = FSIIIHealthConditionsHTMLGenerator(assessmentResourceManager)
    /**
     * Each full conditions service gets its own HTML generator of the matching kind, and each
     * generator's only constructor argument is the shared resource manager.
     */
    private val fsiiiFunctioningConditionsHtmlGenerator = FSIIIFunctioningConditionsHTMLGenerator(assessmentResourceManager)
    private val fsiiiPreventiveConditionsHtmlGenerator = FSIIIPreventiveConditionsHTMLGenerator(assessmentResourceManager)
    private val fsiiiTrainingConditionsHtmlGenerator = FSIIITrainingConditionsHTMLGenerator(assessmentResourceManager)
    /**
     * The ICS and FFB generators are built the same way as the four FSIII ones and are passed only
     * to the ICS and FFB conditions services.
     */
    private val icsConditionsHtmlGenerator = ICSConditionsHTMLGenerator(assessmentResourceManager)
    private val ffbConditionsHtmlGenerator = FFBConditionsHTMLGenerator(assessmentResourceManager)

    // Assessment services
    private val fsiiiHealthConditionsServiceInstance = FSIIIHealthConditionsService(
        curaDIInstance.curaEntityService,
        curaDIInstance.curaAlwaysOnlineEntityService,
        codingLibraryInstance.getValueSetService(),
        organizationModuleInstance.timestampService,
        curaUtilitiesModuleInstance.unfinishedDocumentationService,
        organizationModuleInstance.followUpService,
        getInternalAssessmentConditionsMappingService(),
        referencedConditionsServiceInstance,
        multiplatformUserContext,
        configurationLibraryInstance.getFeatureConfigurationService(),
        fsiiiHealthConditionsHtmlGenerator,
        citizenService
    )
    /**
     * An area service takes five arguments: the two entity services, the value set service, the
     * timestamp service and the follow-up service. Unlike the matching conditions service, it gets
     * no unfinished documentation, mapping, referenced conditions, user context, feature
     * configuration, HTML generator or citizen service.
     */
    private val fsiiiHealthConditionsAreaServiceInstance = FSIIIHealthConditionsAreaService(
        curaDIInstance.curaEntityService,
        curaDIInstance.curaAlwaysOnlineEntityService,
        codingLibraryInstance.getValueSetService(),
        organizationModuleInstance.timestampService,
        organizationModuleInstance.followUpService
    )
    /**
     * Receives the same twelve arguments in the same order as the health conditions service above
     * and differs only in its HTML generator. The preventive, training, ICS and FFB services
     * follow the same pattern.
     */
    private val fsiiiFunctioningConditionsServiceInstance = FSIIIFunctioningConditionsService(
        curaDIInstance.curaEntityService,
        curaDIInstance.curaAlwaysOnlineEntityService,
        codingLibraryInstance.getValueSetService(),
        organizationModuleInstance.timestampService,
        curaUtilitiesModuleInstance.unfinishedDocumentationService,
        organizationModuleInstance.followUpService,
        getInternalAssessmentConditionsMappingService(),
        referencedConditionsServiceInstance,
        multiplatformUserContext,
        configurationLibraryInstance.getFeatureConfigurationService(),
        fsiiiFunctioningConditionsHtmlGenerator,
        citizenService
    )
    /**
     * Built exactly like the health area service, with the same five shared dependencies.
     */
    private val fsiiiFunctioningConditionsAreaServiceInstance = FSIIIFunctioningConditionsAreaService(
        curaDIInstance.curaEntityService,
        curaDIInstance.curaAlwaysOnlineEntityService,
        codingLibraryInstance.getValueSetService(),
        organizationModuleInstance.timestampService,
        organizationModuleInstance.followUpService
    )
    /**
     * Like its siblings, it shares the single mapping and referenced conditions instances, so any
     * state those hold is visible across all six conditions kinds.
     */
    private val fsiiiPreventiveConditionsServiceInstance = FSIIIPreventiveConditionsService(
        curaDIInstance.curaEntityService,
        curaDIInstance.curaAlwaysOnlineEntityService,
        codingLibraryInstance.getValueSetService(),
        organizationModuleInstance.timestampService,
        curaUtilitiesModuleInstance.unfinishedDocumentationService,
        organizationModuleInstance.followUpService,
        getInternalAssessmentConditionsMappingService(),
        referencedConditionsServiceInstance,
        multiplatformUserContext,
        configurationLibraryInstance.getFeatureConfigurationService(),
        fsiiiPreventiveConditionsHtmlGenerator,
        citizenService
    )
    /**
     * Same five-argument wiring as the other area services.
     */
    private val fsiiiPreventiveConditionsAreaServiceInstance = FSIIIPreventiveConditionsAreaService(
        curaDIInstance.curaEntityService,
        curaDIInstance.curaAlwaysOnlineEntityService,
        codingLibraryInstance.getValueSetService(),
        organizationModuleInstance.timestampService,
        organizationModuleInstance.followUpService
    )
    /**
     * The last of the four FSIII conditions services, wired like the other three, with its own
     * training HTML generator in the eleventh position.
     */
    private val fsiiiTrainingConditionsServiceInstance = FSIIITrainingConditionsService(
        curaDIInstance.curaEntityService,
        curaDIInstance.curaAlwaysOnlineEntityService,
        codingLibraryInstance.getValueSetService(),
        organizationModuleInstance.timestampService,
        curaUtilitiesModuleInstance.unfinishedDocumentationService,
        organizationModuleInstance.followUpService,
        getInternalAssessmentConditionsMappingService(),
        referencedConditionsServiceInstance,
        multiplatformUserContext,
        configurationLibraryInstance.getFeatureConfigurationService(),
        fsiiiTrainingConditionsHtmlGenerator,
        citizenService
    )
    /**
     * Same five-argument wiring as the other area services.
     */
    private val fsiiiTrainingConditionsAreaServiceInstance = FSIIITrainingConditionsAreaService(
        curaDIInstance.curaEntityService,
        curaDIInstance.curaAlwaysOnlineEntityService,
        codingLibraryInstance.getValueSetService(),
        organizationModuleInstance.timestampService,
        organizationModuleInstance.followUpService
    )
    /**
     * Wired like the four FSIII conditions services, with the ICS HTML generator in the eleventh
     * position.
     */
    private val icsConditionsServiceInstance = ICSConditionsService(
        curaDIInstance.curaEntityService,
        curaDIInstance.curaAlwaysOnlineEntityService,
        codingLibraryInstance.getValueSetService(),
        organizationModuleInstance.timestampService,
        curaUtilitiesModuleInstance.unfinishedDocumentationService,
        organizationModuleInstance.followUpService,
        getInternalAssessmentConditionsMappingService(),
        referencedConditionsServiceInstance,
        multiplatformUserContext,
        configurationLibraryInstance.getFeatureConfigurationService(),
        icsConditionsHtmlGenerator,
        citizenService
    )
    /**
     * Same five-argument wiring as the other area services.
     */
    private val icsConditionsAreaServiceInstance = ICSConditionsAreaService(
        curaDIInstance.curaEntityService,
        curaDIInstance.curaAlwaysOnlineEntityService,
        codingLibraryInstance.getValueSetService(),
        organizationModuleInstance.timestampService,
        organizationModuleInstance.followUpService
    )
    /**
     * The last of the six full conditions services; it also takes the single referenced conditions
     * and mapping service instances.
     */
    private val ffbConditionsServiceInstance = FFBConditionsService(
        curaDIInstance.curaEntityService,
        curaDIInstance.curaAlwaysOnlineEntityService,
        codingLibraryInstance.getValueSetService(),
        organizationModuleInstance.timestampService,
        curaUtilitiesModuleInstance.unfinishedDocumentationService,
        organizationModuleInstance.followUpService,
        getInternalAssessmentConditionsMappingService(),
        referencedConditionsServiceInstance,
        multiplatformUserContext,
        configurationLibraryInstance.getFeatureConfigurationService(),
        ffbConditionsHtmlGenerator,
        citizenService
    )
    /**
     * The last of the six area services, built like the others.
     */
    private val ffbConditionsAreaServiceInstance = FFBConditionsAreaService(
        curaDIInstance.curaEntityService,
        curaDIInstance.curaAlwaysOnlineEntityService,
        codingLibraryInstance.getValueSetService(),
        organizationModuleInstance.timestampService,
        organizationModuleInstance.followUpService
    )
    // Legacy api
    private val legacyHealthConditionServiceInstance = LegacyHealthConditionService(
        curaDIInstance.curaEntityService,
        curaDIInstance.curaAlwaysOnlineEntityService,
        organizationModuleInstance.timestampService,
        organizationModuleInstance.followUpService,
        curaUtilitiesModuleInstance.unfinishedDocumentationService,
        assessmentResourceManager
    )
    /**
     * The two legacy services take neither the coding library nor the mapping service, and they
     * receive the resource manager directly instead of an HTML generator. Both share the same
     * entity, timestamp, follow-up and unfinished documentation services as the newer services.
     */
    private val legacyFunctioningConditionServiceInstance = LegacyFunctioningConditionService(
        curaDIInstance.curaEntityService,
        curaDIInstance.curaAlwaysOnlineEntityService,
        organizationModuleInstance.timestampService,
        organizationModuleInstance.followUpService,
        curaUtilitiesModuleInstance.unfinishedDocumentationService,
        assessmentResourceManager
    )
    /**
     * Built from the organization module's organization, practitioner, service account and
     * timestamp services plus the nullable user context. It is the only service here reachable
     * through the IAssessmentModuleAPI contract, via generalInformationService.
     */
    private val generalInformationServiceInstance = GeneralInformationService(
        curaDIInstance.curaEntityService,
        assessmentResourceManager,
        organizationModuleInstance.organizationService,
        organizationModuleInstance.practitionerService,
        organizationModuleInstance.serviceAccountService,
        organizationModuleInstance.timestampService,
        multiplatformUserContext
    )
    /**
     * Combines only the FSIII health and functioning services and their area services. Because it
     * receives those exact instances, it works on the same objects that callers get from the
     * matching getters. All four must be declared above it.
     */
    private val reportOfAdmissionConditionsServiceInstance = ReportOfAdmissionConditionsService(
        fsiiiHealthConditionsServiceInstance,
        fsiiiHealthConditionsAreaServiceInstance,
        fsiiiFunctioningConditionsServiceInstance,
        fsiiiFunctioningConditionsAreaServiceInstance
    )
    /**
     * A closed-assessment service takes four arguments. Unlike the open conditions services, it
     * gets no always-online entity service, follow-up service, user context or HTML generator.
     */
    private val closedHealthConditionsServiceInstance = FSIIIHealthClosedAssessmentConditionsService(
        curaDIInstance.curaEntityService,
        codingLibraryInstance.getValueSetService(),
        getInternalAssessmentConditionsMappingService(),
        organizationModuleInstance.timestampService
    )
    /**
     * Same four-argument wiring as the closed health service.
     */
    private val closedFunctioningConditionsServiceInstance = FSIIIFunctioningClosedAssessmentConditionsService(
        curaDIInstance.curaEntityService,
        codingLibraryInstance.getValueSetService(),
        getInternalAssessmentConditionsMappingService(),
        organizationModuleInstance.timestampService
    )
    /**
     * Same four-argument wiring as the closed health service.
     */
    private val closedPreventiveConditionsServiceInstance = FSIIIPreventiveClosedAssessmentConditionsService(
        curaDIInstance.curaEntityService,
        codingLibraryInstance.getValueSetService(),
        getInternalAssessmentConditionsMappingService(),
        organizationModuleInstance.timestampService
    )
    /**
     * The last of the four closed services, wired the same way as the other three.
     */
    private val closedTrainingConditionsServiceInstance = FSIIITrainingClosedAssessmentConditionsService(
        curaDIInstance.curaEntityService,
        codingLibraryInstance.getValueSetService(),
        getInternalAssessmentConditionsMappingService(),
        organizationModuleInstance.timestampService
    )

    /**
     * Declared without override, so this getter and the other plain getters are public members of
     * this class rather than part of IAssessmentModuleAPI. Each one returns the instance created
     * during construction.
     */
    fun getFsiiiHealthConditionsService(): IFSIIIHealthConditionsServiceAPI {
        return fsiiiHealthConditionsServiceInstance
    }

    /**
     * Returns the same area instance that the report of admission service also holds.
     */
    fun getFsiiiHealthConditionsAreaService(): IFSIIIHealthConditionsAreaServiceAPI {
        return fsiiiHealthConditionsAreaServiceInstance
    }

    /**
     * Returns the functioning instance that is also wired into the report of admission service.
     */
    fun getFsiiiFunctioningConditionsService(): IFSIIIFunctioningConditionsServiceAPI {
        return fsiiiFunctioningConditionsServiceInstance
    }

    fun getFsiiiFunctioningConditionsAreaService(): IFSIIIFunctioningConditionsAreaServiceAPI {
        return fsiiiFunctioningConditionsAreaServiceInstance
    }

    fun getFsiiiPreventiveConditionsService(): IFSIIIPreventiveConditionsServiceAPI {
        return fsiiiPreventiveConditionsServiceInstance
    }

    fun getFsiiiPreventiveConditionsAreaService(): IFSIIIPreventiveConditionsAreaServiceAPI {
        return fsiiiPreventiveConditionsAreaServiceInstance
    }

    fun getFsiiiTrainingConditionsService(): IFSIIITrainingConditionsServiceAPI {
        return fsiiiTrainingConditionsServiceInstance
    }

    fun getFsiiiTrainingConditionsAreaService(): IFSIIITrainingConditionsAreaServiceAPI {
        return fsiiiTrainingConditionsAreaServiceInstance
    }

    /**
     * Repeated calls return one shared object, never a new one.
     */
    fun getIcsConditionsService(): IICSConditionsServiceAPI {
        return icsConditionsServiceInstance
    }

    fun getIcsConditionsAreaService(): IICSConditionsAreaServiceAPI {
        return icsConditionsAreaServiceInstance
    }

    fun getFfbConditionsService(): IFFBConditionsServiceAPI {
        return ffbConditionsServiceInstance
    }

    fun getFfbConditionsAreaService(): IFFBConditionsAreaServiceAPI {
        return ffbConditionsAreaServiceInstance
    }

    /**
     * Private, so the mapping service stays off the public surface while initializers still pass
     * it on. It must not be called from an initializer declared above the mapping service field.
     */
    private fun getInternalAssessmentConditionsMappingService(): AssessmentConditionsMappingService {
        return assessmentConditionsMappingServiceInstance
    }

    /**
     * The four closed getters each return an instance that shares the mapping service with the
     * open conditions services.
     */
    fun getClosedHealthConditionsService(): IFSIIIHealthClosedAssessmentConditionsServiceAPI {
        return closedHealthConditionsServiceInstance
    }

    fun getClosedFunctioningConditionsService(): IFSIIIFunctioningClosedAssessmentConditionsServiceAPI {
        return closedFunctioningConditionsServiceInstance
    }

    fun getClosedPreventiveConditionsService(): IFSIIIPreventiveClosedAssessmentConditionsServiceAPI {
        return closedPreventiveConditionsServiceInstance
    }

    fun getClosedTrainingConditionsService(): IFSIIITrainingClosedAssessmentConditionsServiceAPI {
        return closedTrainingConditionsServiceInstance
    }

    /**
     * Returns the same instance that the six full conditions services hold.
     */
    fun getReferencedConditionsService(): IReferencedConditionsServiceAPI {
        return referencedConditionsServiceInstance
    }

    /**
     * Legacy services are exposed through their own API types and share entity and timestamp
     * services with the newer ones.
     */
    fun getLegacyHealthConditionService(): ILegacyHealthConditionServiceAPI {
        return legacyHealthConditionServiceInstance
    }

    fun getLegacyFunctioningConditionService(): ILegacyFunctioningConditionServiceAPI {
        return legacyFunctioningConditionServiceInstance
    }

    /**
     * A custom getter with no backing field that returns the same instance on every read. It is
     * the one member here that overrides IAssessmentModuleAPI.
     */
    override val generalInformationService: IGeneralInformationServiceAPI get() {
        return generalInformationServiceInstance
    }

    /**
     * Returns the report service that wraps the health and functioning instances also handed out
     * by the getters above.
     */
    fun getReportOfAdmissionConditionsService(): IReportOfAdmissionConditionsServiceAPI {
        return reportOfAdmissionConditionsServiceInstance
    }

}
