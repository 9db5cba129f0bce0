/*
 * Searches the medication catalogue through the TaldaVan query service and turns the returned
 * bundle entries into catalogue DTOs that are ready to show. Each method builds its query
 * parameters and runs one named query. It then keeps the entries with a non-null resource, maps
 * each one through CatalogueMedicationMapper with the shared resource manager, and sorts by
 * display text. A free-text search applies only the filters it is given and may be cut to a limit,
 * while a lookup by drug ids needs every id to match.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.catalogue

import com.privivio.cura.kotlin.cura.model.Bundle
import com.privivio.cura.kotlin.cura.model.CuraIntCatalogueMedication
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformNotFoundServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ComparisonStrategy
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationCatalogueServiceAPI
import com.privivio.cura.kotlin.modules.legacymedicationmodule.LegacyMedicationResourceManager
import com.privivio.cura.kotlin.modules.legacymedicationmodule.catalogue.dto.LegacyCatalogueMedicationDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.catalogue.mapper.CatalogueMedicationMapper

import taldavan.ITaldaVanService
import taldavan.QueryParameter
import taldavan.StringConditionParameter
import taldavan.StringParameter

class LegacyMedicationCatalogueService(
    private val taldaVanService: ITaldaVanService,
    private val resourceManager: LegacyMedicationResourceManager
): ILegacyMedicationCatalogueServiceAPI {

    @Throws(PlatformServiceException::class)
    override fun searchMedications(drugName: String?, ingredient: String?, atc: String?, limit: Int?): List<LegacyCatalogueMedicationDTO> {
        // Each non-blank argument adds one prefix-match condition, so null or blank arguments add
        // no filter; if all three are absent, the query runs with no conditions.
        val queryParams = mutableListOf<QueryParameter>()
        if (!drugName.isNullOrBlank()) queryParams += StringConditionParameter(
            StringCondition(
                path = "drugName",
                comparisonStrategy = ComparisonStrategy.STARTS_LIKE,
                searchString = drugName
            )
        )
        if (!ingredient.isNullOrBlank()) queryParams += StringConditionParameter(
            StringCondition(
                path = "substance",
                comparisonStrategy = ComparisonStrategy.STARTS_LIKE,
                searchString = ingredient
            )
        )
        if (!atc.isNullOrBlank()) queryParams += StringConditionParameter(
            StringCondition(
                path = "atc",
                comparisonStrategy = ComparisonStrategy.STARTS_LIKE,
                searchString = atc
            )
        )

        val bundle = taldaVanService.performQuerySearch(
            queryName = "searchMedicationCatalog",
            searchClass = CuraIntCatalogueMedication::class,
            returnClass = Bundle::class,
            *queryParams.toTypedArray()
        )

        // A bundle with no entry list gives an empty result, and entries whose resource is null
        // are dropped.
        val catalogueMedications = bundle.entry
            ?.mapNotNull { it.resource as CuraIntCatalogueMedication? }
            ?: emptyList()

        // Sorting comes after mapping because the sort key is the display string the mapper
        // formats, not a raw catalogue field.
        val sortedDTOs = catalogueMedications
            .map { CatalogueMedicationMapper.toCatalogueMedicationDTO(it, resourceManager) }
            .sortedBy { it.medicationDisplay }

        // The limit is applied after sorting, so it keeps the first matches in display order; take
        // returns the whole list when the limit exceeds its size and throws
        // IllegalArgumentException on a negative limit.
        return if (limit != null) sortedDTOs.take(limit) else sortedDTOs
    }

    @Throws(PlatformServiceException::class)
    override fun getCatalogueMedicationsByDrugIds(drugIds: List<String>): List<LegacyCatalogueMedicationDTO> {
        // An empty id list returns at once without running a query.
        if (drugIds.isEmpty()) {
            return emptyList()
        }

        // The ids are sent as one comma-joined string, so ["A","B"] becomes "A,B".
        val bundle = taldaVanService.performQuerySearch(
            queryName = "searchMedicationsCatalogueByDrugIds",
            searchClass = CuraIntCatalogueMedication::class,
            returnClass = Bundle::class,
            StringParameter("drugIds", drugIds.joinToString(","))
        )

        val catalogueMedications = bundle.entry
            ?.mapNotNull { it.resource as CuraIntCatalogueMedication? }
            ?: emptyList()

        // Only the counts are compared: two ids with one returned medication raises not-found, and
        // the message lists the requested ids.
        if (catalogueMedications.size != drugIds.size) {
            throw PlatformNotFoundServiceException("Not all medications found in catalogue for ids: $drugIds")
        }

        // The result is ordered by display text, not by the order of drugIds.
        return catalogueMedications
            .map { CatalogueMedicationMapper.toCatalogueMedicationDTO(it, resourceManager) }
            .sortedBy { it.medicationDisplay }
    }
}
