/*
 * Builds the case management module from a context provider. It creates one CuraDI and one
 * resource manager, and both services below share the same curaEntityService and the same resource
 * manager.
 */
package com.privivio.cura.kotlin.modules.casemanagementmodule

import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraDI
import com.privivio.cura.kotlin.modules.casemanagementmodule.caseservice.CaseService
import com.privivio.cura.kotlin.modules.casemanagementmodule.requestdecisionservice.RequestDecisionService

class CaseManagementModule(
    moduleContextProvider: ModuleContextProvider
) {

    /**
     * This must stay above the services. Kotlin runs property initializers from top to bottom, and
     * the services read curaDI while they initialize.
     */
    private val curaDI = CuraDI(
        moduleContextProvider = moduleContextProvider,
    )

    private val caseManagementResourceManager = CaseManagementResourceManager(
        localeResolver = moduleContextProvider.localeResolver,
    )

    val requestDecisionService: IRequestDecisionServiceAPI = RequestDecisionService(
        curaEntityService = curaDI.curaEntityService,
        resourceManager = caseManagementResourceManager
    )

    val caseService: ICaseServiceAPI = CaseService(
        curaEntityService = curaDI.curaEntityService,
        resourceManager = caseManagementResourceManager
    )

}
