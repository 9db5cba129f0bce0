/*
 * Builds an OrganizationModule from the injected context provider, cache and optional master-data
 * services. It then builds the unfinished-documentation service on that module's practitioner
 * service. Callers reach that service only through its API interface.
 */
package com.privivio.cura.kotlin.modules.curautilitiesmodule

import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider
import com.privivio.cura.kotlin.modules.curautilitiesmodule.unfinisheddocumentation.UnfinishedDocumentationService
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICitizenServiceAPI
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IDelegatedPersonServiceAPI
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IRelatedPersonServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationCache
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationModule

class CuraUtilitiesModule(
    moduleContextProvider: ModuleContextProvider,
    organizationCache: OrganizationCache,
    citizenService: ICitizenServiceAPI?,
    relatedPersonService: IRelatedPersonServiceAPI?,
    delegatePersonService: IDelegatedPersonServiceAPI?
) {
    private val organizationModuleInstance = OrganizationModule(
        moduleContextProvider,
        organizationCache,
        citizenService,
        relatedPersonService,
        delegatePersonService
    )

    /**
     * Reads organizationModuleInstance.practitionerService, so it must stay declared after
     * organizationModuleInstance. Kotlin runs property initializers in declaration order.
     */
    private val unfinishedDocumentationServiceInstance = UnfinishedDocumentationService(
        practitionerService = organizationModuleInstance.practitionerService
    )

    /**
     * The getter returns the concrete service typed as the interface, so callers see only the two
     * lookup methods.
     */
    val unfinishedDocumentationService: IUnfinishedDocumentationServiceAPI
        get() = unfinishedDocumentationServiceInstance

    private val organizationModule: OrganizationModule
        get() = organizationModuleInstance
}
