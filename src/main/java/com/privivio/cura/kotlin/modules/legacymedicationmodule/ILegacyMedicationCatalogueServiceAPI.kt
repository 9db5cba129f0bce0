/*
 * Declares medication catalogue lookups: a search by drug name, ingredient or ATC code with an
 * optional limit, and a fetch by drug ids.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.legacymedicationmodule.catalogue.dto.LegacyCatalogueMedicationDTO

/**
 * Searches in the medication catalogue.
 */
interface ILegacyMedicationCatalogueServiceAPI {
    /**
     * Every search criterion and the limit are nullable.
     */
    @Throws(PlatformServiceException::class)
    fun searchMedications(drugName: String?, ingredient: String?, atc: String?, limit: Int?): List<LegacyCatalogueMedicationDTO>

    @Throws(PlatformServiceException::class)
    fun getCatalogueMedicationsByDrugIds(drugIds: List<String>): List<LegacyCatalogueMedicationDTO>
}
