/*
 * Builds the organization module's services once from a context provider, an OrganizationCache and
 * three nullable person-service APIs, and exposes each through an interface-typed read-only
 * property. Property initializers run top to bottom, and later services take earlier ones as
 * dependencies: OrganizationService needs ExternalOrganizationService, TimestampService needs the
 * organization, practitioner and service-account services, and FollowUpService needs the
 * organization and timestamp services. Most services read curaEntityService from the one CuraDI
 * instance.
 */
package com.privivio.cura.kotlin.modules.organizationmodule

import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraDI
import com.privivio.cura.kotlin.libraries.coding.codingmodule.CodingLibrary
import com.privivio.cura.kotlin.libraries.configuration.ConfigurationLibrary
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICitizenServiceAPI
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IDelegatedPersonServiceAPI
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IRelatedPersonServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.emergencyrecord.EmergencyRecordPractitionerService
import com.privivio.cura.kotlin.modules.organizationmodule.emergencyrecord.IEmergencyRecordPractitionerServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.externalorganization.ExternalOrganizationService
import com.privivio.cura.kotlin.modules.organizationmodule.followup.FollowUpService
import com.privivio.cura.kotlin.modules.organizationmodule.organization.OrganizationService
import com.privivio.cura.kotlin.modules.organizationmodule.permission.PermissionService
import com.privivio.cura.kotlin.modules.organizationmodule.practitioner.PractitionerService
import com.privivio.cura.kotlin.modules.organizationmodule.serviceaccount.ServiceAccountService
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.TimestampService

class OrganizationModule(
    moduleContextProvider: ModuleContextProvider,
    organizationCache: OrganizationCache,
    citizenService: ICitizenServiceAPI?,
    relatedPersonService: IRelatedPersonServiceAPI?,
    delegatedPersonServiceAPI: IDelegatedPersonServiceAPI?,
) {

    /**
     * Created first, since most later initializers read curaEntityService from it.
     */
    private val curaDIInstance: CuraDI = CuraDI(moduleContextProvider)
    private val externalOrganizationServiceInstance: ExternalOrganizationService = ExternalOrganizationService(curaDIInstance.curaEntityService)
    private val practitionerServiceInstance: PractitionerService = PractitionerService(curaDIInstance.curaEntityService)
    private val emergencyRecordPractitionerServiceInstance: EmergencyRecordPractitionerService =
        EmergencyRecordPractitionerService(curaDIInstance.curaEntityService)
    /**
     * These two libraries are private and used only to hand OrganizationService its system
     * settings service and value set service.
     */
    private val configurationLibraryInstance = ConfigurationLibrary(moduleContextProvider)
    private val codingLibraryInstance = CodingLibrary(
        moduleContextProvider,
        curaDIInstance.curaEntityService,
        curaDIInstance.curaTaldaVanService
    )
    /**
     * Gets the caller's organizationCache, so caching of SOR lookups depends on the implementation
     * passed in; NoCacheOrganizationCache, for example, runs the loader on every call.
     */
    private val organizationServiceInstance: OrganizationService = OrganizationService(
        curaDIInstance.curaEntityService,
        externalOrganizationServiceInstance,
        organizationCache,
        configurationLibraryInstance.getSystemSettingsService(),
        codingLibraryInstance.getValueSetService()
    )
    private val serviceAccountServiceInstance: ServiceAccountService = ServiceAccountService(curaDIInstance.curaEntityService)
    /**
     * Reads organizationService, practitionerService and serviceAccountService through getters
     * that have no backing fields and return the matching Instance fields, so those fields must
     * stay declared above this line or the getters yield null during construction. The three
     * person-service arguments are nullable and passed through as given.
     */
    private val timestampServiceInstance: TimestampService = TimestampService(
        organizationService,
        practitionerService,
        serviceAccountService,
        citizenService,
        relatedPersonService,
        delegatedPersonServiceAPI
    )
    /**
     * Same ordering rule: timestampService resolves to timestampServiceInstance, so this
     * initializer must stay after it.
     */
    private val followUpServiceInstance: IFollowUpServiceAPI = FollowUpService(curaDIInstance.curaEntityService, organizationService, timestampService)
    /**
     * Built with no arguments, unlike the other services.
     */
    private val permissionServiceInstance: IPermissionServiceAPI = PermissionService()

    /**
     * Each public accessor returns its concrete instance typed as the API interface; having no
     * backing field is what lets the initializers above call these getters.
     */
    val organizationService: IOrganizationServiceAPI
        get() = organizationServiceInstance

    val externalOrganizationService: IExternalOrganizationServiceAPI
        get() = externalOrganizationServiceInstance

    val practitionerService: IPractitionerServiceAPI
        get() = practitionerServiceInstance

    val emergencyRecordPractitionerService: IEmergencyRecordPractitionerServiceAPI
        get() = emergencyRecordPractitionerServiceInstance

    val serviceAccountService: IServiceAccountServiceAPI
        get() = serviceAccountServiceInstance

    val timestampService: ITimestampServiceAPI
        get() = timestampServiceInstance

    val followUpService: IFollowUpServiceAPI
        get() = followUpServiceInstance

    val permissionService: IPermissionServiceAPI
        get() = permissionServiceInstance
}
