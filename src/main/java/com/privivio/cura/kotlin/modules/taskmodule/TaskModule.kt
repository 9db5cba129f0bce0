/*
 * Assembles the task feature from one module context provider and organization cache. It builds
 * private instances of the master data, organization, configuration, coding, appointment,
 * observation and case management modules, then hands their services to a SimpleTaskService and a
 * DeadlineTemplateService that ITaskModuleAPI exposes. Property initializers run top to bottom, so
 * each module must be declared after every module it reads from: moving masterDataModule below
 * organizationModule would hand it an uninitialized field. The activity and general-information
 * services arrive as functions and are only passed on here, never invoked by this class.
 */
package com.privivio.cura.kotlin.modules.taskmodule

import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.usercontext.IMultiplatformUserContext
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraDI
import com.privivio.cura.kotlin.libraries.coding.codingmodule.CodingLibrary
import com.privivio.cura.kotlin.libraries.configuration.ConfigurationLibrary
import com.privivio.cura.kotlin.modules.activitymodule.IActivityServiceAPI
import com.privivio.cura.kotlin.modules.appointmentmodule.AppointmentModule
import com.privivio.cura.kotlin.modules.assessmentmoduleapi.IGeneralInformationServiceAPI
import com.privivio.cura.kotlin.modules.casemanagementmodule.CaseManagementModule
import com.privivio.cura.kotlin.modules.masterdatamodule.MasterDataModule
import com.privivio.cura.kotlin.modules.medcommoduleapi.IAdmissionServiceAPI
import com.privivio.cura.kotlin.modules.observationmodule.ObservationModule
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationCache
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationModule
import com.privivio.cura.kotlin.modules.taskmodule.task.DeadlineTemplateService
import com.privivio.cura.kotlin.modules.taskmodule.task.SimpleTaskService
import com.privivio.cura.kotlin.modules.taskmoduleapi.IDeadlineTemplateServiceAPI
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI
import com.privivio.cura.kotlin.modules.taskmoduleapi.ITaskModuleAPI

class TaskModule(
    moduleContextProvider: ModuleContextProvider,
    organizationCache: OrganizationCache,
    multiplatformUserContext: IMultiplatformUserContext?,
    admissionService: IAdmissionServiceAPI,
    activityServiceProvider: () -> IActivityServiceAPI,
    generalInformationServiceProvider: () -> IGeneralInformationServiceAPI
) : ITaskModuleAPI {
    /**
     * Built from the context's locale resolver and used only as the task service's resource
     * manager.
     */
    private val resourceManager = TaskResourceManager(moduleContextProvider.localeResolver)

    /**
     * Supplies curaEntityService to both the coding library and the task service, and
     * curaTaldaVanService to the coding library only.
     */
    private val curaDI = CuraDI(moduleContextProvider)

    /**
     * Declared first because organizationModule and appointmentModule take its citizen,
     * related-person and delegated-person services, and the task service takes its care-provider
     * service.
     */
    private val masterDataModule =
        MasterDataModule(
            moduleContextProvider,
            admissionService,
            activityServiceProvider
        )

    private val organizationModule = OrganizationModule(
        moduleContextProvider,
        organizationCache,
        masterDataModule.citizenService,
        masterDataModule.relatedPersonService,
        masterDataModule.delegatedPersonService
    )

    private val configurationLibrary =
        ConfigurationLibrary(moduleContextProvider)

    private val codingLibrary = CodingLibrary(
        moduleContextProvider,
        curaDI.curaEntityService,
        curaDI.curaTaldaVanService
    )

    private val appointmentModule = AppointmentModule(
        moduleContextProvider,
        organizationCache,
        masterDataModule.citizenService,
        masterDataModule.relatedPersonService,
        masterDataModule.delegatedPersonService,
        generalInformationServiceProvider
    )

    /**
     * Needs organizationModule's timestamp service, so it must stay below organizationModule.
     */
    private val observationService = ObservationModule(
        moduleContextProvider,
        organizationModule.timestampService,
    )

    private val caseManagementService: CaseManagementModule = CaseManagementModule(
        moduleContextProvider,
    )

    /**
     * Created once and held in a field so that the same instance is passed into the task service
     * and returned by deadlineTemplateService.
     */
    private val deadlineTemplateServiceInstance: DeadlineTemplateService = DeadlineTemplateService(
        configurationLibrary.getSystemSettingsService(),
        codingLibrary.getValueSetService()
    )

    /**
     * Receives sixteen collaborators by position, so their order must match SimpleTaskService's
     * constructor; multiplatformUserContext is passed on even when null.
     */
    override val taskService: ISimpleTaskServiceAPI = SimpleTaskService(
        curaDI.curaEntityService,
        organizationModule.organizationService,
        organizationModule.practitionerService,
        appointmentModule.getAppointmentService(),
        multiplatformUserContext,
        resourceManager,
        masterDataModule.careProviderService,
        configurationLibrary.getFeatureConfigurationService(),
        observationService.observationService,
        caseManagementService.requestDecisionService,
        caseManagementService.caseService,
        configurationLibrary.getSystemSettingsService(),
        organizationModule.timestampService,
        codingLibrary.getConceptMapService(),
        codingLibrary.getValueSetService(),
        deadlineTemplateServiceInstance
    )

    /**
     * Returns the stored instance on every read rather than building a new service.
     */
    override val deadlineTemplateService: IDeadlineTemplateServiceAPI
        get() {
            return deadlineTemplateServiceInstance
        }
}
