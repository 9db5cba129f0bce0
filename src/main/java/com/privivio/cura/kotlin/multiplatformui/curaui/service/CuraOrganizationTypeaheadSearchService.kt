/*
 * Passes organization typeahead lookups through to the organization service, either as a free-text
 * infix match on a name or as suggestions seeded from the organizations of a citizen's care
 * providers. Neither method filters or sorts the results itself. The property filter and
 * hidden-organization flag go straight through, defaulting to an empty list and false.
 */
package com.privivio.cura.kotlin.multiplatformui.curaui.service

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICareProviderServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.IOrganizationServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.OrganizationDTO
import com.privivio.cura.kotlin.valuesets.OrganizationPropertyValueSet

class CuraOrganizationTypeaheadSearchService(
        private val organizationService: IOrganizationServiceAPI,
        private val careProviderService: ICareProviderServiceAPI){

    fun searchOrganizationsInfixByName(name:String,organizationProperties: List<OrganizationPropertyValueSet> = listOf(),showHiddenOrganizations:Boolean = false): List<OrganizationDTO> {
        // The service takes the hidden flag before the property list, so the argument order here
        // differs from this method's own signature.
        return organizationService.searchOrganizationsInfixByName(name,showHiddenOrganizations,organizationProperties)
    }

    fun getOrganizationsInfixSuggestions(citizenId: Id, organizationProperties: List<OrganizationPropertyValueSet> = listOf(), showHiddenOrganizations: Boolean = false): List<OrganizationDTO> {
        // Each care provider contributes its organizationId in the order returned, and duplicates
        // are kept.
        val searchSuggestions = careProviderService.getCareProviders(citizenId).map { it.organizationId }
        return organizationService.getOrganizationsInfixSuggestions(searchSuggestions,showHiddenOrganizations,organizationProperties)
    }
}
