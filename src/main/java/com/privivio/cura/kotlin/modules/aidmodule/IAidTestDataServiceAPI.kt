/*
 * Declares the lookups the aid module's test-data service offers: value sets, organizations,
 * module settings, test data and aid kinds. AidModule.getTestDataService returns the
 * implementation. Each method carries @Throws, so Java callers see PlatformServiceException as a
 * checked exception and must handle or declare it.
 */
package com.privivio.cura.kotlin.modules.aidmodule

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetDTO
import com.privivio.cura.kotlin.modules.aidmodule.coding.valueset.DepotCarValueSet
import com.privivio.cura.kotlin.modules.aidmodule.configuration.AidModuleConfiguration
import com.privivio.cura.kotlin.modules.aidmodule.testdata.dto.AidKindDTO
import com.privivio.cura.kotlin.modules.aidmodule.testdata.dto.AidTestDataDTO
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.OrganizationDTO

interface IAidTestDataServiceAPI {
    @Throws(PlatformServiceException::class)
    fun getDepotCarValueSet(): ValueSetDTO<DepotCarValueSet>
    /**
     * Takes the organization id as a plain String, not the Id type used for requisitions.
     */
    @Throws(PlatformServiceException::class)
    fun getOrganization(organizationId: String): OrganizationDTO
    @Throws(PlatformServiceException::class)
    fun getAidModuleSystemSetting(): AidModuleConfiguration
    @Throws(PlatformServiceException::class)
    fun getAidTestDataDTO(): AidTestDataDTO
    /**
     * Looks up one aid kind by the given hmiNumber.
     */
    @Throws(PlatformServiceException::class)
    fun getAidKindDTO(hmiNumber: String): AidKindDTO
}
