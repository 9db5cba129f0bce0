/*
 * Builds and wires the MedCom services and exposes them through IMedComModuleAPI and getter
 * methods. Everything is built eagerly, in the order the properties are declared. A CuraDI built
 * from the module context supplies the entity services that most components share. Each service is
 * declared after the ones it takes. This chain runs from the admission service to
 * MasterDataModule, then to OrganizationModule, then to the test data and correspondence letter
 * services. Task, activity and pathway services arrive as functions, not instances, and are passed
 * on unchanged to the services that need them.
 */
package com.privivio.cura.kotlin.modules.medcommodule

import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.usercontext.IMultiplatformUserContext
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraDI
import com.privivio.cura.kotlin.libraries.coding.codingmodule.CodingLibrary
import com.privivio.cura.kotlin.libraries.configuration.ConfigurationLibrary
import com.privivio.cura.kotlin.modules.activitymodule.IActivityServiceAPI
import com.privivio.cura.kotlin.modules.activitymodule.IPathwayServiceAPI
import com.privivio.cura.kotlin.modules.masterdatamodule.MasterDataModule
import com.privivio.cura.kotlin.modules.medcommodule.admissionservice.AdmissionService
import com.privivio.cura.kotlin.modules.medcommodule.admissionservice.dto.AdmissionStatusDisplayDTOGenerator
import com.privivio.cura.kotlin.modules.medcommodule.communicationrequestservice.CommunicationRequestService
import com.privivio.cura.kotlin.modules.medcommodule.correspondenceletterservice.CorrespondenceLetterService
import com.privivio.cura.kotlin.modules.medcommodule.hospitalencounterservice.HospitalEncounterService
import com.privivio.cura.kotlin.modules.medcommodule.incomingcommunicationservice.IncomingCommunicationService
import com.privivio.cura.kotlin.modules.medcommodule.rehabilitationplanservice.RehabilitationPlanService
import com.privivio.cura.kotlin.modules.medcommodule.testdata.TestDataService
import com.privivio.cura.kotlin.modules.medcommoduleapi.IAdmissionServiceAPI
import com.privivio.cura.kotlin.modules.medcommoduleapi.IMedComModuleAPI
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationCache
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationModule
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI

/**
 * multiplatformUserContext may be null and is passed on as it is to the test data and
 * correspondence letter services.
 */
class MedComModule(
    moduleContextProvider: ModuleContextProvider,
    organizationCache: OrganizationCache,
    multiplatformUserContext: IMultiplatformUserContext?,
    taskServiceProvider: () -> ISimpleTaskServiceAPI,
    activityService: () -> IActivityServiceAPI,
    pathwayService: () -> IPathwayServiceAPI,
) : IMedComModuleAPI {
    /**
     * This one instance is shared by the admission status display generator and the correspondence
     * letter service.
     */
    private val medComResourceManager = MedComResourceManager(moduleContextProvider.localeResolver)
    /**
     * This supplies curaEntityService to most services. The incoming communication and
     * communication request services also receive curaAlwaysOnlineEntityService from it.
     */
    private val curaDI = CuraDI(moduleContextProvider)
    /**
     * Of this library, only its value set service is used here, and only by the correspondence
     * letter service.
     */
    private val codingLibrary = CodingLibrary(
        moduleContextProvider,
        curaDI.curaEntityService,
        curaDI.curaTaldaVanService
    )
    /**
     * Only its feature configuration service is taken here, for the correspondence letter service.
     */
    private val configurationLibrary: ConfigurationLibrary = ConfigurationLibrary(moduleContextProvider)

    private val hospitalEncounterService = HospitalEncounterService(
        curaDI.curaEntityService
    )
    private val incomingCommunicationService = IncomingCommunicationService(
        curaDI.curaEntityService,
        curaDI.curaAlwaysOnlineEntityService,
        taskServiceProvider
    )
    private val admissionStatusDisplayDTOGenerator = AdmissionStatusDisplayDTOGenerator(medComResourceManager)
    private val communicationRequestService = CommunicationRequestService(
        curaDI.curaEntityService,
        curaDI.curaAlwaysOnlineEntityService
    )
    /**
     * This is public through IMedComModuleAPI. It must stay declared above masterDataModule, which
     * receives it, because properties initialise in declaration order.
     */
    override val admissionService: IAdmissionServiceAPI = AdmissionService(
        curaDI.curaEntityService,
        hospitalEncounterService,
        incomingCommunicationService,
        admissionStatusDisplayDTOGenerator
    )
    /**
     * Its citizen, related person and delegated person services feed the organization module, and
     * its citizen service also feeds the test data service.
     */
    private val masterDataModule: MasterDataModule = MasterDataModule(
        moduleContextProvider,
        admissionService,
        activityService
    )
    /**
     * This module depends on masterDataModule being built first. Its externalOrganizationService
     * is shared by the test data and correspondence letter services.
     */
    private val organizationModule: OrganizationModule = OrganizationModule(
        moduleContextProvider,
        organizationCache,
        masterDataModule.citizenService,
        masterDataModule.relatedPersonService,
        masterDataModule.delegatedPersonService
    )
    private val rehabilitationPlanService = RehabilitationPlanService(
        curaDI.curaEntityService,
        pathwayService,
        activityService
    )
    private val testDataService = TestDataService(
        curaDI.curaEntityService,
        masterDataModule.citizenService,
        organizationModule.externalOrganizationService,
        multiplatformUserContext,
    )
    /**
     * It is declared last because it takes components from nearly every earlier property. These
     * include the resource manager, coding, configuration, organization, both communication
     * services, entity and task services.
     */
    private val correspondenceLetterService = CorrespondenceLetterService(
        medComResourceManager,
        multiplatformUserContext,
        codingLibrary.getValueSetService(),
        configurationLibrary.getFeatureConfigurationService(),
        organizationModule.externalOrganizationService,
        communicationRequestService,
        incomingCommunicationService,
        curaDI.curaEntityService,
        taskServiceProvider
    )

    /**
     * Each public getter returns the concrete service typed as its API interface, so callers reach
     * only the interface methods.
     */
    fun getCorrespondenceLetterService(): ICorrespondenceLetterServiceAPI {
        return correspondenceLetterService
    }

    fun getRehabilitationPlanService(): IRehabilitationPlanServiceAPI {
        return rehabilitationPlanService
    }

    private fun getHospitalEncounterService(): HospitalEncounterService {
        return hospitalEncounterService
    }

    fun getTestDataService(): IMedComTestDataServiceAPI {
        return testDataService
    }

    private fun getCuraDI(): CuraDI {
        return curaDI
    }
}
