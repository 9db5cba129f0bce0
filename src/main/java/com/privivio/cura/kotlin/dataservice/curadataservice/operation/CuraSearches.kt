/*
 * Defines string constants that name the medication catalogue search queries.
 */
package com.privivio.cura.kotlin.dataservice.curadataservice.operation

class CuraSearches {

    /**
     * Because the companion is named, the constants read as CuraSearches.NAME or
     * CuraSearches.QueryName.NAME.
     */
    companion object QueryName {

        const val SEARCH_MEDICATIONS_CATALOG_BY_DRUG_IDS = "searchMedicationsCatalogueByDrugIds"

        const val SEARCH_MEDICATION_CATALOG = "searchMedicationCatalog"
    }
}
