/*
 * Builds this module's service graph once per instance and exposes the services through the
 * IMasterDataModule properties. A CuraDI created from the context provider supplies the shared
 * curaEntityService to each of the six services built here, and CitizenService also receives the
 * always-online entity service. Properties initialize in declaration order, so curaDIInstance,
 * requestCaseModuleInstance and guardianServiceInstance must stay above the services that use
 * them. Each getter returns the same stored instance on every call.
 */
package com.privivio.cura.kotlin.modules.masterdatamodule

import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraDI
import com.privivio.cura.kotlin.modules.activitymodule.IActivityServiceAPI
import com.privivio.cura.kotlin.modules.masterdatamodule.careprovider.CareProviderService
import com.privivio.cura.kotlin.modules.masterdatamodule.citizen.CitizenService
import com.privivio.cura.kotlin.modules.masterdatamodule.delegatedperson.DelegatedPersonService
import com.privivio.cura.kotlin.modules.masterdatamodule.emergencyreport.EmergencyRecordCitizenService
import com.privivio.cura.kotlin.modules.masterdatamodule.guardian.GuardianService
import com.privivio.cura.kotlin.modules.masterdatamodule.relatedperson.RelatedPersonService
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICareProviderServiceAPI
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICitizenServiceAPI
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IDelegatedPersonServiceAPI
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IEmergencyRecordCitizenServiceAPI
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IMasterDataModule
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IRelatedPersonServiceAPI
import com.privivio.cura.kotlin.modules.medcommoduleapi.IAdmissionServiceAPI
import com.privivio.cura.kotlin.modules.requestcasemodule.RequestCaseModule

/**
 * admissionService is handed to both citizen services, while activityServiceProvider is passed to
 * CitizenService as a function and is not called here.
 */
class MasterDataModule(moduleContextProvider: ModuleContextProvider, admissionService: IAdmissionServiceAPI, activityServiceProvider: () -> IActivityServiceAPI ): IMasterDataModule {
    private val curaDIInstance: CuraDI = CuraDI(moduleContextProvider)
    private val requestCaseModuleInstance: RequestCaseModule = RequestCaseModule(moduleContextProvider)
    /**
     * One GuardianService instance is shared by CitizenService and EmergencyRecordCitizenService,
     * so both work with the same guardian service object.
     */
    private val guardianServiceInstance: GuardianService = GuardianService(curaDIInstance.curaEntityService)
    private val relatedPersonServiceInstance: RelatedPersonService = RelatedPersonService(curaDIInstance.curaEntityService)
    private val delegatedPersonServiceInstance: DelegatedPersonService = DelegatedPersonService(curaDIInstance.curaEntityService)
    private val careProviderServiceInstance: CareProviderService = CareProviderService(curaDIInstance.curaEntityService)
    /**
     * Its request service comes from this module's own RequestCaseModule, which is built from the
     * same context provider.
     */
    private val citizenServiceInstance: CitizenService = CitizenService(
        curaDIInstance.curaEntityService,
        curaDIInstance.curaAlwaysOnlineEntityService,
        admissionService,
        guardianServiceInstance,
        requestCaseModuleInstance.getRequestService(),
        activityServiceProvider
    )
    private val emergencyRecordCitizenServiceInstance: EmergencyRecordCitizenService = EmergencyRecordCitizenService(curaDIInstance.curaEntityService, admissionService, guardianServiceInstance)

    /** The instance of service api implementation. */
    override val citizenService: ICitizenServiceAPI
        get() = citizenServiceInstance
/** The instance of service api implementation. */
    override val emergencyRecordCitizenService: IEmergencyRecordCitizenServiceAPI
        get() = emergencyRecordCitizenServiceInstance
    /**  The CuraDI instance. */
    private fun getCuraDI(): CuraDI {
        // Returns the same CuraDI whose entity services were passed to the services above.
        return curaDIInstance
    }

    /** The instance of service api implementation.*/
    private fun getGuardianService(): IGuardianServiceAPI {
        // Hands out the shared GuardianService, typed as IGuardianServiceAPI.
        return guardianServiceInstance
    }

    /**
     * The property is typed as the interface, so callers see only ICareProviderServiceAPI members
     * of the stored instance.
     */
    override val careProviderService: ICareProviderServiceAPI
        get() = careProviderServiceInstance

    /** The instance of the request case module implementation. */
    private fun getRequestCaseModule(): RequestCaseModule {
        // Returns the RequestCaseModule that supplied CitizenService's request service.
        return requestCaseModuleInstance
    }

    override val relatedPersonService: IRelatedPersonServiceAPI
        get() = relatedPersonServiceInstance

    override val delegatedPersonService: IDelegatedPersonServiceAPI
        get() = delegatedPersonServiceInstance
}
