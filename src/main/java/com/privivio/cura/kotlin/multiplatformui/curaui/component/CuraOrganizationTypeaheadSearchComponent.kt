/*
 * Lets the user pick an organization by wrapping the generic typeahead search component. It builds
 * one search service from the two passed service APIs and wraps that service's name search and
 * citizen-based suggestions in remembered suspend lambdas, which CuraTypeaheadSearchComponent
 * calls. The selected value lives with the caller through selectedValue and onValueSelected, and
 * the validation and error callbacks pass through unchanged.
 */
package com.privivio.cura.kotlin.multiplatformui.curaui.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICareProviderServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.IOrganizationServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.OrganizationDTO
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraTypeaheadSearchComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.extensions.localized
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.Res
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.organization
import com.privivio.cura.kotlin.multiplatformui.coreui.validation.ValidationError
import com.privivio.cura.kotlin.multiplatformui.curaui.service.CuraOrganizationTypeaheadSearchService
import com.privivio.cura.kotlin.valuesets.OrganizationPropertyValueSet

/**
 * The organizationProperties and showHiddenOrganizations filters apply to both searching and
 * suggestions, and only suggestions use citizenId; an empty organizationProperties list is the
 * default.
 */
@Composable
fun CuraOrganizationTypeaheadSearchComponent(
    label: String = Res.string.organization.localized(),
    selectedValue: OrganizationDTO?,
    onValueSelected: (OrganizationDTO?) -> Unit,
    citizenId: Id,
    organizationService: IOrganizationServiceAPI,
    careProviderService: ICareProviderServiceAPI,
    required: Boolean = false,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    hideIfEmptyInReadOnlyMode: Boolean = false,
    organizationProperties: List<OrganizationPropertyValueSet> = emptyList(),
    showHiddenOrganizations: Boolean = false,
    onError: ((Throwable) -> Unit)? = null,
    validate: (suspend (OrganizationDTO?) -> ValidationError?)? = null,
    validationTrigger: Any? = null
) {
    // With no keys, the service is built on first composition and the same instance is reused on
    // every recomposition.
    val organizationSearchService = remember { CuraOrganizationTypeaheadSearchService(organizationService, careProviderService) }

    // The keys are the values the lambda captures, so changing a filter creates a new lambda;
    // citizenId is left out because the name search never reads it.
    val organizationSearch: suspend (String) -> List<OrganizationDTO> = remember(organizationSearchService, organizationProperties, showHiddenOrganizations) {
        { query: String ->
            organizationSearchService.searchOrganizationsInfixByName(
                name = query,
                organizationProperties = organizationProperties,
                showHiddenOrganizations = showHiddenOrganizations
            )
        }
    }

    // citizenId is a key here because the suggestions are requested for that citizen and must be
    // fetched again when it changes.
    val organizationSuggestions: suspend () -> List<OrganizationDTO> = remember(organizationSearchService, citizenId, organizationProperties, showHiddenOrganizations) {
        { organizationSearchService.getOrganizationsInfixSuggestions(citizenId, organizationProperties, showHiddenOrganizations) }
    }

    // Shown text prefers the name including the parent organization
    val displayText = remember { { dto: OrganizationDTO -> dto.nameWithPartOf ?: dto.name } }
    // Unlike displayText, this always yields the plain name, with no parent part; it goes to
    // searchQueryFormatter, while displayText goes to textFormatter.
    val searchText = remember { { dto: OrganizationDTO -> dto.name } }

    // The suggestion icon has a null contentDescription, so accessibility services treat it as
    // decorative.
    CuraTypeaheadSearchComponent(
        label = label,
        searchService = organizationSearch,
        suggestionService = organizationSuggestions,
        textFormatter = displayText,
        searchQueryFormatter = searchText,
        suggestionIcon = { Icon(Icons.Default.Search, contentDescription = null) },
        selectedValue = selectedValue,
        onValueSelected = onValueSelected,
        required = required,
        readOnly = readOnly,
        enabled = enabled,
        hideIfEmptyInReadOnlyMode = hideIfEmptyInReadOnlyMode,
        onError = onError,
        validate = validate,
        validationTrigger = validationTrigger
    )
}
