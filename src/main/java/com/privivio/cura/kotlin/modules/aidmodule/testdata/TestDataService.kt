/*
 * Implements the aid module's test-data API by handing each call to one injected collaborator:
 * organizations, system settings, value sets, module resources or the depot entity search. The
 * methods share no mutable state and can be called in any order. Each returns the collaborator's
 * result directly or wrapped in a small DTO. The aid kind lookup searches by identifier code,
 * keeps the first match and builds its DTO from that record's identifier and its first supplier
 * entry.
 */
package com.privivio.cura.kotlin.modules.aidmodule.testdata

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.depotdataservice.IDepotAlwaysOnlineEntityService
import com.privivio.cura.kotlin.dataservice.depotdataservice.IDepotEntityService
import com.privivio.cura.kotlin.depot.model.AidKind
import com.privivio.cura.kotlin.depot.model.AidSupplierData
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.IValueSetService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetDTO
import com.privivio.cura.kotlin.libraries.configuration.systemsettings.ISystemSettingsService
import com.privivio.cura.kotlin.libraries.configuration.systemsettings.SystemSettingType
import com.privivio.cura.kotlin.modules.aidmodule.AidResourceManager
import com.privivio.cura.kotlin.modules.aidmodule.IAidTestDataServiceAPI
import com.privivio.cura.kotlin.modules.aidmodule.coding.valueset.DepotCarValueSet
import com.privivio.cura.kotlin.modules.aidmodule.configuration.AidModuleConfiguration
import com.privivio.cura.kotlin.modules.aidmodule.testdata.dto.AidKindDTO
import com.privivio.cura.kotlin.modules.aidmodule.testdata.dto.AidTestDataDTO
import com.privivio.cura.kotlin.modules.organizationmodule.IOrganizationServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.OrganizationDTO

internal class TestDataService(
    private val entityService: IDepotEntityService,
    private val alwaysOnlineEntityService: IDepotAlwaysOnlineEntityService,
    private val valueSetService: IValueSetService,
    private val systemSettingsService: ISystemSettingsService,
    private val organizationService: IOrganizationServiceAPI,
    private val resourceManager: AidResourceManager
) : IAidTestDataServiceAPI {

    @Throws(PlatformServiceException::class)
    override fun getOrganization(organizationId: String): OrganizationDTO {
        // Wraps the raw string as an Id of type "Organization" with no version before asking the
        // organization service.
        return organizationService.getOrganization(Id(idPart = organizationId, type = "Organization", version = null))
    }
    /**
     * Fetches the AidModuleConfiguration system setting.
     *
     * @return The AidModuleConfiguration currently set in the system.
     */
    @Throws(PlatformServiceException::class)
    override fun getAidModuleSystemSetting(): AidModuleConfiguration {
       // Reads the setting stored under the key "AidModuleConfiguration" at system scope and
       // decodes it with the class's kotlinx serializer.
       return systemSettingsService.getSettings(
           key = "AidModuleConfiguration",
           type = SystemSettingType.SYSTEM,
           serializer = AidModuleConfiguration.Companion.serializer()
       )
    }

    override fun getDepotCarValueSet(): ValueSetDTO<DepotCarValueSet> {
        // Resolves the value set from a new DepotCarValueSet declaration instance on every call.
        return valueSetService.getValueSetByDeclaration(DepotCarValueSet())
    }

    /**
     * Builds test data with the dummy value read from the module's resources.
     * @return A DTO document containing the fetched test data.
     */
    override fun getAidTestDataDTO(): AidTestDataDTO {
        val aidTestDataDTO = AidTestDataDTO();
        // Replaces the DTO's default value with the resource string for the key "dummy_value".
        aidTestDataDTO.dummyValue = resourceManager.getString("dummy_value");
        return aidTestDataDTO;
    }

    @Throws(PlatformServiceException::class)
    override fun getAidKindDTO(hmiNumber: String): AidKindDTO {
       // Finds AidKind records whose identifier carries the given code; the result may hold zero,
       // one or several records.
       val aidKinds = entityService.search(
            AidKind::class, SearchArgument().addCondition(
                AidKind.SP_IDENTIFIER.hasCode(hmiNumber)))

        // Only the first record in search order is used, and any further matches are ignored.
        val aidKind = aidKinds.firstOrNull();
        if(aidKind == null) {
            // When nothing matches, a plain Exception is thrown whose message names the requested
            // number.
            throw Exception("AidKind with identifier $hmiNumber not found");
        }else{
            // A record without supplier data fails here with a PlatformServiceException.
            val aidSupplierData: List<AidSupplierData> = aidKind.aidSupplierData
                ?: throw PlatformServiceException("Required value for field: supplier of type: ${List::class.simpleName} not found for resource: null")
            // The number comes from the stored identifier rather than the argument, and the
            // product name comes from supplier entry 0, so an empty supplier list throws
            // IndexOutOfBoundsException.
            return AidKindDTO(
                hmiNumber = aidKind.identifier.value,
                productName = aidSupplierData.get(index = 0).productName);
        }
    }
}
