/*
 * Builds the activity module's object graph once, at construction, and exposes five services
 * through interface-typed properties. The constructor arguments feed shared dependencies: CuraDI
 * supplies the entity service to most of the services, OrganizationModule supplies organization
 * and timestamp services, and CodingLibrary supplies value-set and concept-map services. Property
 * initializers run in declaration order, so each service must be declared after the ones it takes.
 * Public properties return the field instances on every read, so callers use the same objects the
 * module's services hold.
 */
package com.privivio.cura.kotlin.modules.activitymodule

import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.usercontext.IMultiplatformUserContext
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraDI
import com.privivio.cura.kotlin.libraries.coding.codingmodule.CodingLibrary
import com.privivio.cura.kotlin.libraries.configuration.ConfigurationLibrary
import com.privivio.cura.kotlin.modules.activitymodule.activityamountservice.ActivityAmountService
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.ActivityService
import com.privivio.cura.kotlin.modules.activitymodule.configuration.ActivityConfigurationService
import com.privivio.cura.kotlin.modules.activitymodule.emergencyrecord.EmergencyRecordActivityService
import com.privivio.cura.kotlin.modules.activitymodule.pathwayservice.PathwayService
import com.privivio.cura.kotlin.modules.activitymodule.procedureservice.ProcedureEntityService
import com.privivio.cura.kotlin.modules.activitymodule.visitplan.VisitPlanService
import com.privivio.cura.kotlin.modules.assessmentmoduleapi.IGeneralInformationServiceAPI
import com.privivio.cura.kotlin.modules.inferencemodule.InferenceModule
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICitizenServiceAPI
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IDelegatedPersonServiceAPI
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IRelatedPersonServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationCache
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationModule

class ActivityModule(
    moduleContextProvider: ModuleContextProvider,
    organizationCache: OrganizationCache,
    multiplatformUserContext: IMultiplatformUserContext?,
    citizenService: ICitizenServiceAPI,
    relatedPersonService: IRelatedPersonServiceAPI,
    delegatedPersonServiceAPI: IDelegatedPersonServiceAPI,
    generalInformationServiceProvider: () -> IGeneralInformationServiceAPI,
) {
    /**
     * Declared first because initializers below read it through the getter-only resourceManager
     * property, which has no backing field and reads this field at call time; if this field were
     * declared lower, those reads would happen before it is set.
     */
    private val activityResourceManager = ActivityResourceManager(moduleContextProvider.localeResolver)

    /**
     * Its curaEntityService is passed to the coding library and to the procedure, activity,
     * emergency-record, pathway and visit plan services.
     */
    private val curaDIInstance = CuraDI(moduleContextProvider)

    private val procedureEntityServiceInstance = ProcedureEntityService(
        curaEntityService = curaDIInstance.curaEntityService,
    )

    /**
     * Reads resourceManager, so it depends on activityResourceManager being initialized above.
     */
    private val activityAmountServiceInstance = ActivityAmountService(
        resourceManager = resourceManager,
    )

    private val codingLibraryInstance = CodingLibrary(
        moduleContextProvider = moduleContextProvider,
        curaEntityService = curaDIInstance.curaEntityService,
        taldaVanService = curaDIInstance.curaTaldaVanService,
    )

    /**
     * Supplies organizationService to the activity and pathway services, and timestampService to
     * the activity and emergency-record services.
     */
    private val organizationModuleInstance = OrganizationModule(
        moduleContextProvider = moduleContextProvider,
        organizationCache = organizationCache,
        citizenService = citizenService,
        relatedPersonService = relatedPersonService,
        delegatedPersonServiceAPI = delegatedPersonServiceAPI
    )

    private val configurationLibraryInstance = ConfigurationLibrary(
        moduleContextProvider = moduleContextProvider,
    )

    /**
     * Must stay after the amount service, organization module and coding library it takes; the
     * same value-set service also goes to the configuration service below.
     */
    private val activityServiceInstance = ActivityService(
        curaEntityService = curaDIInstance.curaEntityService,
        organizationService = organizationModuleInstance.organizationService,
        valueSetService = codingLibraryInstance.getValueSetService(),
        conceptMapService = codingLibraryInstance.getConceptMapService(),
        activityAmountService = activityAmountServiceInstance,
        resourceManager = resourceManager,
        timestampService = organizationModuleInstance.timestampService
    )

    private val emergencyRecordActivityServiceInstance = EmergencyRecordActivityService(
        curaEntityService = curaDIInstance.curaEntityService,
        timestampService = organizationModuleInstance.timestampService,
        resourceManager = resourceManager
    )


    /**
     * Combines system settings with the coding library's value sets; the pathway service reads
     * activity configuration through it.
     */
    private val activityConfigurationService = ActivityConfigurationService(
        systemSettingsService = configurationLibraryInstance.getSystemSettingsService(),
        valueSetService = codingLibraryInstance.getValueSetService()
    )

    /**
     * Takes the concrete activity service instance rather than the interface-typed public
     * property.
     */
    private val pathwayServiceInstance = PathwayService(
        activityService = activityServiceInstance,
        activityConfigurationService = activityConfigurationService,
        curaEntityService = curaDIInstance.curaEntityService,
        organizationService = organizationModuleInstance.organizationService
    )

    /**
     * Its visit-plan, annotation and audio-relay services are all passed to the visit plan
     * service.
     */
    private val inferenceModule = InferenceModule(moduleContextProvider)

    /**
     * Passes activityService, the public getter, which reads activityServiceInstance at call time;
     * this works only because that instance is initialized above. multiplatformUserContext may be
     * null, and the general information service is passed on as an uncalled provider function.
     */
    private val visitPlanServiceInstance = VisitPlanService(
        curaEntityService = curaDIInstance.curaEntityService,
        generalInformationServiceProvider = generalInformationServiceProvider,
        activityService = activityService,
        multiplatformUserContext = multiplatformUserContext,
        inferenceVisitPlanService = inferenceModule.visitplanService,
        annotationService = inferenceModule.annotationService,
        audioRelayService = inferenceModule.audioRelayService
    )

    /**
     * Typed as the interface, so callers see only the interface members of the concrete service.
     */
    val activityService: IActivityServiceAPI
        get() = _activityService

    val emergencyRecordActivityService: IEmergencyRecordActivityServiceAPI
        get() = emergencyRecordActivityServiceInstance

    val pathwayService: IPathwayServiceAPI
        get() = pathwayServiceInstance

    val procedureEntityService: IProcedureServiceAPI
        get() = procedureEntityServiceInstance

    val visitPlanService: IVisitPlanServiceAPI
        get() = visitPlanServiceInstance

    private val curaDI: CuraDI
        get() = curaDIInstance

    private val organizationModule: OrganizationModule
        get() = organizationModuleInstance

    private val codingLibrary: CodingLibrary
        get() = codingLibraryInstance

    private val resourceManager: ActivityResourceManager
        get() = activityResourceManager

    private val activityAmountService: ActivityAmountService
        get() = activityAmountServiceInstance

    private val _activityService: ActivityService
        get() = activityServiceInstance
}
