/*
 * Declares the read side of the legacy medication module. Single-citizen calls sit beside batched
 * forms that take a list of citizen ids and return either maps keyed by Id or one combined list.
 * The emergency record calls take a from/to window, and the dispense period and dosage bag calls
 * take medication order ids, such as those of the orders returned by
 * getMedicationOrdersForCitizens. All but getDosageUnits declare PlatformServiceException, which
 * Java callers see as a checked exception.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.coding.valueset.StockDosageUnitValueSet
import com.privivio.cura.kotlin.modules.legacymedicationmodule.emergencyrecord.dto.EmergencyRecordMedicationDispensePeriodDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.emergencyrecord.dto.EmergencyRecordMedicationDosageBagDispenseDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.emergencyrecord.dto.EmergencyRecordMedicationOrderDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.medicationservice.dto.AllergiesDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.medicationservice.dto.AllergyDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.medicationservice.dto.GeneralMedicineItemDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.medicationservice.dto.LegacyAdministrationHistoryFilterDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.medicationservice.dto.LegacyAdministrationHistoryItemDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.medicationservice.dto.LegacyMedicationAdministrationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.CombinedOrganizationDTO
import kotlinx.datetime.LocalDateTime

/**
 * Medication reads of the legacy medication module: general medicine information, PN
 * administrations, administration history, FMK organizations, emergency record data, dosage units
 * and allergies.
 */
interface ILegacyMedicationServiceAPI {
    @Throws(PlatformServiceException::class)
    fun getGeneralMedicineInformation(citizenId: Id): List<GeneralMedicineItemDTO>

    /**
     * Batched form of getGeneralMedicineInformation, with the lists keyed by citizen Id.
     */
    @Throws(PlatformServiceException::class)
    fun getGeneralMedicineInformationForCitizens(citizenIds: List<Id>): Map<Id, List<GeneralMedicineItemDTO>>

    /**
     * Takes a date-time, not a plain date, for one citizen's PN administrations.
     */
    @Throws(PlatformServiceException::class)
    fun getPNAdministrations(citizenId: Id, date: LocalDateTime): List<LegacyMedicationAdministrationDTO>

    /**
     * Takes only a filter DTO; no citizen or stock item id is passed separately.
     */
    @Throws(PlatformServiceException::class)
    fun getMedicationAdministrationHistoryForStockItem(filterDTO: LegacyAdministrationHistoryFilterDTO): List<LegacyAdministrationHistoryItemDTO>

    @Throws(PlatformServiceException::class)
    fun getAffiliatedOrganizationsWithValidFmkSorTypes(citizenId: Id): List<CombinedOrganizationDTO>

    /**
     * Returns one flat list for all the given citizens rather than a map per citizen.
     */
    @Throws(PlatformServiceException::class)
    fun getMedicationOrdersForCitizens(
        citizenIds: List<Id>,
        from: LocalDateTime,
        to: LocalDateTime
    ): List<EmergencyRecordMedicationOrderDTO>

    /**
     * Needs both the citizen ids and the order ids, plus the same kind of window.
     */
    @Throws(PlatformServiceException::class)
    fun getMedicationDispensePeriodsForMedicationOrders(
        citizenIds: List<Id>,
        medicationOrderIds: List<Id>,
        from: LocalDateTime,
        to: LocalDateTime
    ): List<EmergencyRecordMedicationDispensePeriodDTO>

    /**
     * Unlike the dispense period call, this takes order ids only and no citizen ids.
     */
    @Throws(PlatformServiceException::class)
    fun getMedicationDosageBagDispensesForMedicationOrders(
        medicationOrderIds: List<Id>,
        from: LocalDateTime,
        to: LocalDateTime
    ): List<EmergencyRecordMedicationDosageBagDispenseDTO>

    /**
     * Takes no arguments and declares no exception.
     */
    fun getDosageUnits(): List<CodeDTO<StockDosageUnitValueSet>>

    /**
     * Returns one AllergyDTO per citizen Id, whereas getAllergies returns a single AllergiesDTO
     * for one citizen.
     */
    @Throws(PlatformServiceException::class)
    fun getDrugAllergiesForCitizens(citizenIds: List<Id>): Map<Id, AllergyDTO>

    @Throws(PlatformServiceException::class)
    fun getAllergies(citizenId: Id): AllergiesDTO

    /**
     * Has the same shape as getDrugAllergiesForCitizens.
     */
    @Throws(PlatformServiceException::class)
    fun getOtherAllergiesForCitizens(citizenIds: List<Id>): Map<Id, AllergyDTO>
}
