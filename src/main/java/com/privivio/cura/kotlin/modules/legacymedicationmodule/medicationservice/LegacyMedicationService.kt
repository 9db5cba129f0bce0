/*
 * Reads a citizen's medication data from the entity service and shapes it into DTOs: general
 * medicine notes, administrations, administration history for a stock item, emergency-record
 * orders, dispense periods and dosage bag dispenses, dosage units, and drug and other allergies.
 * Nearly every public method builds a SearchArgument, runs it through iCuraEntityService.search,
 * then filters and maps the entities, sometimes adding citizen, practitioner, organization or
 * feature-configuration data. Batch variants take lists of citizen or order ids, and most skip the
 * search and return an empty result when the list is empty. The single-citizen allergy lookups
 * allow at most one matching record and throw PlatformServiceException otherwise. The class keeps
 * no mutable state beyond its injected services, so its methods can be called independently and in
 * any order.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.medicationservice

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.cura.model.CuraDrugAllergyFlag
import com.privivio.cura.kotlin.cura.model.CuraDrugAllergyIntolerance
import com.privivio.cura.kotlin.cura.model.CuraGeneralMedicine
import com.privivio.cura.kotlin.cura.model.CuraMedication
import com.privivio.cura.kotlin.cura.model.CuraMedicationAdministration
import com.privivio.cura.kotlin.cura.model.CuraMedicationDispense
import com.privivio.cura.kotlin.cura.model.CuraMedicationDispensePeriodList
import com.privivio.cura.kotlin.cura.model.CuraMedicationDosageBagDispense
import com.privivio.cura.kotlin.cura.model.CuraMedicationEffectuation
import com.privivio.cura.kotlin.cura.model.CuraMedicationOrder
import com.privivio.cura.kotlin.cura.model.CuraOtherAllergyFlag
import com.privivio.cura.kotlin.cura.model.CuraOtherAllergyIntolerance
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ChainedCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ExistCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.configuration.featureconfiguration.IFeatureConfigurationService
import com.privivio.cura.kotlin.libraries.extensions.asAlignedDate
import com.privivio.cura.kotlin.libraries.extensions.asAlignedDateToLastMomentOfDay
import com.privivio.cura.kotlin.libraries.extensions.toLocalDateTime
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationServiceAPI
import com.privivio.cura.kotlin.modules.legacymedicationmodule.LegacyMedicationResourceManager
import com.privivio.cura.kotlin.modules.legacymedicationmodule.coding.valueset.StockDosageUnitValueSet
import com.privivio.cura.kotlin.modules.legacymedicationmodule.emergencyrecord.dto.EmergencyRecordMedicationDispensePeriodDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.emergencyrecord.dto.EmergencyRecordMedicationDosageBagDispenseDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.emergencyrecord.dto.EmergencyRecordMedicationOrderDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.emergencyrecord.mapper.EmergencyRecordMedicationDispensePeriodMapper
import com.privivio.cura.kotlin.modules.legacymedicationmodule.emergencyrecord.mapper.EmergencyRecordMedicationDosageBagDispenseMapper
import com.privivio.cura.kotlin.modules.legacymedicationmodule.emergencyrecord.mapper.EmergencyRecordMedicationOrderMapper
import com.privivio.cura.kotlin.modules.legacymedicationmodule.featureconfiguration.MedicineConfiguration
import com.privivio.cura.kotlin.modules.legacymedicationmodule.featureconfiguration.VKAConfiguration
import com.privivio.cura.kotlin.modules.legacymedicationmodule.medicationservice.dto.AllergiesDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.medicationservice.dto.AllergyDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.medicationservice.dto.FmkSorType
import com.privivio.cura.kotlin.modules.legacymedicationmodule.medicationservice.dto.GeneralMedicineItemDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.medicationservice.dto.LegacyAdministrationHistoryFilterDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.medicationservice.dto.LegacyAdministrationHistoryItemDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.medicationservice.dto.LegacyMedicationAdministrationDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.medicationservice.mapper.MedicationAdministrationMapper
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICitizenServiceAPI
import com.privivio.cura.kotlin.modules.medicationmodule.medicationservice.mapper.AllergyDTOMapper
import com.privivio.cura.kotlin.modules.organizationmodule.IOrganizationServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.IPractitionerServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.CombinedOrganizationDTO
import com.privivio.cura.kotlin.valuesets.MedicationOrderAdministratedByValueSet
import com.privivio.cura.kotlin.valuesets.MedicationOrderDosageUnitValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.AllergyIntoleranceStatusEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ListStatusEnum
import com.privivio.cura.kotlin.valuesets.dstu2.MedicationDispenseStatusEnum
import com.privivio.cura.kotlin.valuesets.dstu2.MedicationOrderStatusEnum

import kotlinx.datetime.LocalDateTime

/**
 * Implements ILegacyMedicationServiceAPI; all reads go through iCuraEntityService, with the other
 * services used only to add citizen, practitioner, organization and configuration data.
 */
class LegacyMedicationService(
    private val iCuraEntityService: ICuraEntityService,
    private val resourceManager: LegacyMedicationResourceManager,
    private val practitionerService: IPractitionerServiceAPI,
    private val organizationService: IOrganizationServiceAPI,
    private val citizenService: ICitizenServiceAPI,
    private val featureConfigurationService: IFeatureConfigurationService
) : ILegacyMedicationServiceAPI {

    /**
     * Returns one DTO per CuraGeneralMedicine whose subject is the citizen, or an empty list when
     * there are none.
     */
    override fun getGeneralMedicineInformation(citizenId: Id): List<GeneralMedicineItemDTO> {
        return iCuraEntityService.search(
            CuraGeneralMedicine::class,
            SearchArgument().addCondition(CuraGeneralMedicine.SP_SUBJECT.hasId(citizenId))
        ).map {
            mapCuraGeneralMedicineToDTO(it)
        }
    }

    /**
     * Uses a single hasAnyOfIds search, then groups the results by subject id, so a citizen with
     * no records is absent from the map instead of mapping to an empty list.
     */
    override fun getGeneralMedicineInformationForCitizens(citizenIds: List<Id>): Map<Id, List<GeneralMedicineItemDTO>> {
        if (citizenIds.isEmpty()) {
            return emptyMap()
        }

        return iCuraEntityService.search(
            CuraGeneralMedicine::class,
            SearchArgument()
                .addCondition(CuraGeneralMedicine.SP_SUBJECT.hasAnyOfIds(citizenIds))
        )
            .groupBy { it.subject.id }
            .mapValues { (_, items) -> items.map { mapCuraGeneralMedicineToDTO(it) } }
    }

    /**
     * The two texts are taken from the components by code, "administration" and
     * "orderingAndDelivering"; either is null when the entity has no component list.
     */
    private fun mapCuraGeneralMedicineToDTO(gm: CuraGeneralMedicine): GeneralMedicineItemDTO {
        return GeneralMedicineItemDTO(
            gm.id,
            getComponent(gm.component, "administration"),
            getComponent(gm.component, "orderingAndDelivering")
        )
    }

    /**
     * Finds the citizen's administrations with effective time at or after date. The medication and
     * prescription includes let containedResource and resolvedResource be read below without
     * further searches.
     */
    override fun getPNAdministrations(
        citizenId: Id,
        date: LocalDateTime
    ): List<LegacyMedicationAdministrationDTO> {
        return iCuraEntityService.search(
            CuraMedicationAdministration::class,
            SearchArgument()
                .addCondition(CuraMedicationAdministration.SP_PATIENT.hasId(citizenId))
                .addCondition(CuraMedicationAdministration.SP_EFFECTIVETIME.afterOrEquals(date))
                .addInclude(
                    CuraMedicationAdministration.INCLUDE_MEDICATION,
                    CuraMedicationAdministration.INCLUDE_PRESCRIPTION
                )
        ).map {
            // Drug name, ATC and ingredient are each the display of the first coding whose system
            // equals the given marker, or "" when none matches. Strength prefers strengthText,
            // otherwise the quantity's value and unit joined by one space, otherwise "". Form and
            // route codes are turned into text through getFromResourceManager.
            LegacyMedicationAdministrationDTO(
                it.patient.id,
                it.effectiveTime,
                it.medication.containedResource?.code?.coding?.filter { coding ->
                    coding.system?.value == "LOCAL_DRUG_NAME"
                }?.map { c -> c.display }?.firstOrNull() ?: "",
                it.medication.containedResource?.code?.coding?.filter { coding ->
                    coding.system?.value == "LOCAL_DRUG_ATC"
                }?.map { c -> c.display }?.firstOrNull() ?: "",
                it.medication.containedResource?.code?.coding?.filter { coding ->
                    coding.system?.value == "LOCAL_DRUG_INGREDIENT"
                }?.map { c -> c.display }?.firstOrNull() ?: "",
                getFromResourceManager(
                    it.medication.containedResource?.product?.form?.code
                ),
                it.prescription.resolvedResource?.reason?.text ?: "",
                it.medication.containedResource?.product?.strengthText
                    ?: it.medication.containedResource?.product?.strengthQuantity?.let { quantity -> quantity.value.toString() + " " + quantity.unit.toString() }
                    ?: "",
                it.dosage,
                getFromResourceManager(
                    it.prescription.resolvedResource?.route?.code
                ),
                it.effect,
                it.reasonNotGiven?.text
            )
        }
    }

    /**
     * Resolves the stock item's single effectuation, then searches administrations taken from it,
     * always limited to a day-aligned executed-date window and optionally to one practitioner and
     * one citizen CPR. Each result is enriched with citizen and practitioner DTOs and the list is
     * sorted newest first.
     */
    override fun getMedicationAdministrationHistoryForStockItem(
        filterDTO: LegacyAdministrationHistoryFilterDTO
    ): List<LegacyAdministrationHistoryItemDTO> {
        // Searches with the versionless id, so the match does not depend on the version carried by
        // the filter's stock item id.
        val effectuations = iCuraEntityService.search(
            CuraMedicationEffectuation::class,
            SearchArgument()
                .addCondition(
                    CuraMedicationEffectuation.SP_MEDICATIONSTOCKITEM.hasId(
                        filterDTO.stockItemId.asVersionlessId()
                    )
                )
                .addInclude(CuraMedicationEffectuation.INCLUDE_MEDICATIONSTOCKITEM)
        )

        // Without an effectuation no administration can be taken from this stock item, so there is
        // nothing to search.
        if (effectuations.isEmpty()) {
            return emptyList()
        }

        // More than one effectuation for a stock item is treated as a data error, not merged.
        if (effectuations.size > 1) {
            throw PlatformServiceException("Stock item ${filterDTO.stockItemId} has multiple effectuations. Expected exactly one.")
        }

        val effectuation = effectuations.first()

        val searchArgument = SearchArgument()
            .addCondition(
                CuraMedicationAdministration.SP_TAKENFROMEFFECTUATION.hasId(effectuation.id)
            )

        // When userId is null, no practitioner condition is added and administrations by any
        // practitioner are kept.
        filterDTO.userId?.let {
            searchArgument.addCondition(CuraMedicationAdministration.SP2_PRACTITIONER.hasId(it.asVersionlessId()))
        }

        // Filters through the patient reference on the citizen's identifier token, with no system
        // given; a null or blank CPR adds no condition.
        if (!filterDTO.citizenCpr.isNullOrBlank()) {
            searchArgument.addCondition(
                ChainedCondition(
                    "patient",
                    CuraCitizen.fhirProfile,
                    TokenCondition("identifier", null, filterDTO.citizenCpr)
                )
            )
        }

        // The upper bound is aligned to the last moment of its day, so administrations executed
        // late on the final day of the window still fall inside the between range.
        val alignedEffectiveTimeFrom = asAlignedDate(filterDTO.executedTimeFrom.toLocalDateTime())
        val alignedEffectiveTimeTo = asAlignedDateToLastMomentOfDay(filterDTO.executedTimeTo.toLocalDateTime())

        searchArgument.addCondition(
            DateTimeCondition("effectiveTime").between(alignedEffectiveTimeFrom, alignedEffectiveTimeTo)
        )

        // The search argument now holds the effectuation condition, the optional practitioner and
        // CPR conditions, and the date range.
        val administrations = iCuraEntityService.search(
            CuraMedicationAdministration::class,
            searchArgument
        )

        // Contains one id per administration, so a citizen with several administrations is listed
        // several times.
        val citizensIds = administrations.map { it.patient.id }
        // Citizens and practitioners are keyed by id part, so lookups below must also use
        // idPart and not the full id.
        val citizens = citizenService.getCitizenDTOs(citizensIds).associateBy { it.id.idPart }

        // Administrations without a practitioner contribute no id; their practitionerDTO below is
        // then null.
        val executingPractitionerIds = administrations.mapNotNull { it.practitioner?.id }
        val practitioners = practitionerService.getPractitioners(executingPractitionerIds.ifEmpty { emptyList() })
            .associateBy { it.id.idPart }

        return administrations.map {
            // A citizen that cannot be found aborts the whole history with an exception, whereas a
            // missing practitioner only passes null to the mapper.
            val citizenDTO = citizens[it.patient.id.idPart]
                ?: throw PlatformServiceException("Citizen with ID ${it.patient.id} not found in the system.")

            // With no practitioner the key is null, the lookup yields null and the mapper receives
            // null.
            val practitionerDTO = practitioners[it.practitioner?.id?.idPart]
            MedicationAdministrationMapper.mapToAdministrationHistoryItem(it, citizenDTO, practitionerDTO, resourceManager)
        }.sortedByDescending { it.executedDate }
    }

    /**
     * Delegates to the organization service, restricted to the SOR types listed in
     * FmkSorType.valuesList().
     */
    override fun getAffiliatedOrganizationsWithValidFmkSorTypes(citizenId: Id): List<CombinedOrganizationDTO> {
        return organizationService.getAffiliatedOrganizationsOfSorType(
            citizenId,
            FmkSorType.valuesList()
        )
    }

    /**
     * Returns active orders for the citizens that overlap the from–to window, each flagged as risk
     * drug and VKA drug. from and to are also handed to the mapper.
     */
    override fun getMedicationOrdersForCitizens(
        citizenIds: List<Id>,
        from: LocalDateTime,
        to: LocalDateTime
    ): List<EmergencyRecordMedicationOrderDTO> {
        if (citizenIds.isEmpty()) {
            return emptyList()
        }

        // searchMedicationOrders declares to before from, and the arguments are passed in that
        // same order.
        val orders = searchMedicationOrders(citizenIds, to, from)

        // Both configurations are read once per call with a default supplied, not once per order.
        val medicineConfiguration = featureConfigurationService.getFeatureConfigurationItem<MedicineConfiguration>(
            MedicineConfiguration.key,
            MedicineConfiguration.getDefaultConfiguration()
        )
        val vkaConfiguration = featureConfigurationService.getFeatureConfigurationItem<VKAConfiguration>(
            VKAConfiguration.key,
            VKAConfiguration.defaultConfiguration
        )

        // The patient id passed with each order comes from the order itself, so one call can map
        // orders for several citizens.
        return orders.map {
            EmergencyRecordMedicationOrderMapper.mapOrder(
                it,
                it.patient.id,
                isRiskDrug(medicineConfiguration, it),
                isVKADrug(vkaConfiguration, it),
                from,
                to
            )
        }
    }

    /**
     * Keeps ACTIVE orders that overlap the window: started on or before to, and ended on or after
     * from or with no end date. Example with from 1 March and to 31 March: an order started 10
     * February with no end matches, one that ended 28 February does not. The medication include
     * supplies the codings read by getATCCode.
     */
    private fun searchMedicationOrders(
        citizenIds: List<Id>,
        to: LocalDateTime,
        from: LocalDateTime
    ) = iCuraEntityService.search(
        CuraMedicationOrder::class,
        SearchArgument()
            .addCondition(CuraMedicationOrder.SP_PATIENT.hasAnyOfIds(citizenIds))
            .addCondition(CuraMedicationOrder.SP2_STATUS.hasCode(MedicationOrderStatusEnum.ACTIVE.code))
            .addCondition(CuraMedicationOrder.SP2_STARTDATE.beforeOrEquals(to))
            .addCondition(CuraMedicationOrder.SP2_DATEENDED.afterOrEquals(from).orIsMissing())
            .addInclude(CuraMedicationOrder.INCLUDE_MEDICATION)
    )

    /**
     * The ATC code may be null; how that is judged is left to VKAConfiguration.isVKADrug.
     */
    private fun isVKADrug(
        vkaConfiguration: VKAConfiguration,
        order: CuraMedicationOrder
    ) = vkaConfiguration.isVKADrug(order.getATCCode())

    /**
     * Passes the order's own isNotRiskDrug flag together with its ATC code; MedicineConfiguration
     * makes the decision.
     */
    private fun isRiskDrug(
        medicineConfiguration: MedicineConfiguration,
        order: CuraMedicationOrder
    ) = medicineConfiguration.shouldMedicationOrderBeMarkedAsRiskDrug(
        order.getATCCode(),
        order.isNotRiskDrug
    )

    /**
     * Indexes the codings by system and reads the code of the "LOCAL_DRUG_ATC" entry. If two
     * codings share that system, associateBy keeps the last one. The result is null when there is
     * no contained medication, no coding list or no such coding.
     */
    private fun CuraMedicationOrder.getATCCode(): String? {
        return this.medication.containedResource?.code?.coding?.associateBy { it.system?.value }
            ?.get("LOCAL_DRUG_ATC")?.code
    }

    /**
     * Searches the citizens' dispense period lists that overlap the window and keeps a list only
     * if at least one in-progress entry belongs to a requested order. Inside each kept list, the
     * entry predicate given to the mapper checks only that the entry is in progress and
     * structured, not which order it belongs to.
     */
    override fun getMedicationDispensePeriodsForMedicationOrders(
        citizenIds: List<Id>,
        medicationOrderIds: List<Id>,
        from: LocalDateTime,
        to: LocalDateTime
    ): List<EmergencyRecordMedicationDispensePeriodDTO> {
        val periods = searchMedicationDispensePeriods(citizenIds, medicationOrderIds, from, to)

        // Orders are compared by idPart, so a versioned and a versionless id of the same order
        // count as equal.
        val medicationOrderIdsString = medicationOrderIds.map { it.idPart }
        return periods.filter { hasActiveEntriesReferingToMedicationOrders(it, medicationOrderIdsString) }
            .map {
                EmergencyRecordMedicationDispensePeriodMapper.mapDispensePeriod(it)
                { entry -> isPeriodEntryActive(entry) && isStructured(entry) }
            }
    }

    /**
     * A list with a null entry collection yields false and is dropped.
     */
    private fun hasActiveEntriesReferingToMedicationOrders(
        dispensePeriod: CuraMedicationDispensePeriodList,
        medicationOrderIds: List<String>
    ) =
        dispensePeriod.entry?.any { entry ->
            val medicationOrderPart =
                entry.item.resolvedResource?.authorizingPrescription?.id?.idPart
            // An entry whose dispense is unresolved or has no authorizing prescription gives a
            // null part, which is never in the list.
            medicationOrderPart in medicationOrderIds && isPeriodEntryActive(entry)
        } ?: false

    /**
     * An entry counts as structured only when its resolved dispense has a non-empty
     * structuredDispenseDays; null anywhere along the chain gives false.
     */
    private fun isStructured(it: CuraMedicationDispensePeriodList.Entry) =
        it.item.resolvedResource?.dosageInstruction?.structuredDispenseDays?.isNotEmpty()
            ?: false

    /**
     * Returns an empty list without searching if either id list is empty. Every condition accepts
     * a missing value, so lists with no start, no end or no status still match, while a present
     * status must be CURRENT. The entry item include is what makes resolvedResource available to
     * the filters above.
     */
    private fun searchMedicationDispensePeriods(
        citizenIds: List<Id>,
        medicationOrderIds: List<Id>,
        from: LocalDateTime,
        to: LocalDateTime
    ): List<CuraMedicationDispensePeriodList> {
        if (citizenIds.isEmpty() || medicationOrderIds.isEmpty()) {
            return emptyList()
        }

        return iCuraEntityService.search(
            CuraMedicationDispensePeriodList::class,
            SearchArgument()
                .addCondition(
                    CuraMedicationDispensePeriodList.SP_SUBJECT.hasAnyOfIds(
                        citizenIds
                    )
                )
                .addCondition(DateTimeCondition("period.start").beforeOrEquals(to).orIsMissing())
                .addCondition(
                    CuraMedicationDispensePeriodList.SP_PERIOD_END.afterOrEquals(from).orIsMissing()
                )
                .addCondition(
                    CuraMedicationDispensePeriodList.SP_STATUS.hasCode(ListStatusEnum.CURRENT.code).orIsMissing()
                )
                .addInclude(CuraMedicationDispensePeriodList.INCLUDE_ENTRY_ITEM)
        )
    }

    /**
     * Only IN_PROGRESS counts; an unresolved item has a null status and is treated as inactive.
     */
    private fun isPeriodEntryActive(
        e: CuraMedicationDispensePeriodList.Entry
    ): Boolean {
        return e.item.resolvedResource?.status == MedicationDispenseStatusEnum.IN_PROGRESS
    }

    /**
     * Returns dosage bag dispenses authorized by the given orders within the window, leaving out
     * those whose order is administered by the citizen, externally or by others.
     */
    override fun getMedicationDosageBagDispensesForMedicationOrders(
        medicationOrderIds: List<Id>,
        from: LocalDateTime,
        to: LocalDateTime
    ): List<EmergencyRecordMedicationDosageBagDispenseDTO> {
        if (medicationOrderIds.isEmpty()) {
            return emptyList()
        }

        // The filter reads the authorizing prescription resolved through the include in
        // searchMedicationDosageBagDispenses.
        return searchMedicationDosageBagDispenses(medicationOrderIds, from, to)
            .filter { orderNotAdministratedExternally(it.authorizingPrescription.resolvedResource) }
            .map {
                EmergencyRecordMedicationDosageBagDispenseMapper.mapDosageBagDispense(it)
            }
    }

    /**
     * An unresolved prescription gives a null administratedBy, which is not an external value, so
     * that dispense is kept.
     */
    private fun orderNotAdministratedExternally(resolvedResource: CuraMedicationOrder?) =
        !administratedByExternally(resolvedResource?.administratedBy)

    private fun administratedByExternally(administratedBy: MedicationOrderAdministratedByValueSet?) =
        administratedBy == MedicationOrderAdministratedByValueSet.CITIZEN ||
            administratedBy == MedicationOrderAdministratedByValueSet.EXTERNAL ||
            administratedBy == MedicationOrderAdministratedByValueSet.OTHER

    /**
     * Requires takenFromEffectuation to be present. Status must be IN_PROGRESS or absent, and the
     * period must overlap the window, with a missing start or end accepted. The prescription
     * include feeds the administration filter.
     */
    private fun searchMedicationDosageBagDispenses(
        medicationOrderIds: List<Id>,
        from: LocalDateTime,
        to: LocalDateTime
    ) = iCuraEntityService.search(
        CuraMedicationDosageBagDispense::class,
        SearchArgument()
            .addCondition(CuraMedicationDosageBagDispense.SP_AUTHORIZINGPRESCRIPTION.hasAnyOfIds(medicationOrderIds))
            .addCondition(DateTimeCondition("period.start").beforeOrEquals(to).orIsMissing())
            .addCondition(DateTimeCondition("period.end").afterOrEquals(from).orIsMissing())
            .addCondition(
                CuraMedicationDosageBagDispense.SP2_STATUS.hasCode(MedicationDispenseStatusEnum.IN_PROGRESS.code)
                    .orIsMissing()
            )
            .addCondition(ExistCondition(CuraMedicationDosageBagDispense.SP_TAKENFROMEFFECTUATION.path))
            .addInclude(CuraMedicationDosageBagDispense.INCLUDE_AUTHORIZINGPRESCRIPTION)
    )

    /**
     * Builds one CodeDTO per MedicationOrderDosageUnitValueSet entry, with the display text looked
     * up in resourceManager by code and used whole, without the "#" split.
     */
    override fun getDosageUnits(): List<CodeDTO<StockDosageUnitValueSet>> {
        return MedicationOrderDosageUnitValueSet.entries.map { CodeDTO(it.system, it.code, resourceManager.getString(it.code)) }
    }

    // Resource texts are "#"-separated; the second part is the one shown.
    private fun getFromResourceManager(string: String?) =
        string?.let { resourceManager.getString(it) }?.split("#")?.get(1) ?: ""

    /**
     * Matches only on the first coding of each component's code, drops null or blank values and
     * joins the rest with a blank line. Example: values "A", " ", "B" give "A\n\nB", and when
     * nothing matches the result is "".
     */
    private fun getComponent(component: List<CuraGeneralMedicine.Component>?, componentCode: String): String? {
        return component
            ?.filter { it.code.coding?.firstOrNull()?.code == componentCode }
            ?.map { it.value }
            ?.filter { !it.isNullOrBlank() }
            ?.joinToString("\n\n")
    }

    /**
     * Returns an entry only for citizens whose drug allergy flag has a period start. The
     * intolerance id and details are attached when an intolerance exists, and the details only
     * when it is active. Both early returns skip the intolerance search entirely.
     */
    override fun getDrugAllergiesForCitizens(citizenIds: List<Id>): Map<Id, AllergyDTO> {
        if (citizenIds.isEmpty()) {
            return emptyMap()
        }

        /*
        This logic differs a little from getDrugAllergy and getOtherAllergy.
        Note that we check based on the existence of a recorded drug allergy date to determine if there is a recorded allergy.
        The recorded date takes precedence over the allergy intolerance.
         */
        val recordedAllergyDates = iCuraEntityService.search(
            CuraDrugAllergyFlag::class,
            SearchArgument()
                .addCondition(CuraDrugAllergyFlag.SP_SUBJECT.hasAnyOfIds(citizenIds))
        ).takeIf { it.isNotEmpty() } ?: return emptyMap()

        // Flags without a start are dropped first. If two kept flags share a subject, toMap keeps
        // the later one.
        val citizenIdsToIntolerancesMap = recordedAllergyDates
            .filter { hasRecorderdDrugAllergyDate(it) }
            .map { recordedAllergyDate ->
                recordedAllergyDate.subject.id to (recordedAllergyDate.period?.start
                    ?: throw Exception("Required value for field AllergyRecordedDate of type: ${LocalDateTime::class.simpleName} not found."))
            }
            .toMap()
            .takeIf { it.isNotEmpty() }
            ?: return emptyMap()

        // Intolerances are searched only for citizens with a recorded date. If a citizen has
        // several, toMap keeps the last.
        val allergiesToCitizenMap =
            findDrugIntolerances(citizenIdsToIntolerancesMap.keys.toList())
                .map { it.patient.id to it }
                .toMap()

        // A null intolerance still yields a DTO with null id and details but with the recorded
        // date, so the date alone marks that an allergy was recorded.
        fun CuraDrugAllergyIntolerance?.mapToAllergyDetails(allergyRecordedDate: LocalDateTime): AllergyDTO {
            val allergyDetails = if (this.isIntolereanceActive()) this?.substance?.text else null
            return AllergyDTO(this?.id, allergyDetails, allergyRecordedDate)
        }

        // The keys come from the recorded-date map, so every citizen with a date appears, even
        // with no intolerance.
        return citizenIdsToIntolerancesMap.entries
            .associate { it.key to allergiesToCitizenMap[it.key].mapToAllergyDetails(it.value) }
    }

    /**
     * A null status counts as active, while a null intolerance is never active.
     */
    private fun CuraDrugAllergyIntolerance?.isIntolereanceActive() =
        this != null && (this.status == null || this.status == AllergyIntoleranceStatusEnum.ACTIVE)

    /**
     * Shared by the batch drug allergy path; unlike getDrugAllergy it places no limit on the
     * number of results per citizen.
     */
    private fun findDrugIntolerances(citizenIds: List<Id>): List<CuraDrugAllergyIntolerance> {
        return iCuraEntityService.search(
            CuraDrugAllergyIntolerance::class,
            SearchArgument().addCondition(CuraDrugAllergyIntolerance.SP_PATIENT.hasAnyOfIds(citizenIds))
        )
    }

    /**
     * Runs the two lookups one after the other; either part may be null, and an exception from
     * either one fails the whole call.
     */
    override fun getAllergies(citizenId: Id): AllergiesDTO {
        val drugAllergy = getDrugAllergy(citizenId)
        val otherAllergy = getOtherAllergy(citizenId)

        return AllergiesDTO(drugAllergy, otherAllergy)
    }

    /**
     * Returns a DTO only when the citizen's drug allergy flag has a start date; otherwise null,
     * even if an intolerance exists. More than one intolerance throws before the flag is looked
     * up.
     */
    fun getDrugAllergy(citizenId: Id): AllergyDTO? {
        val searchResult = iCuraEntityService.search(
            CuraDrugAllergyIntolerance::class,
            SearchArgument().addCondition(CuraDrugAllergyIntolerance.SP_PATIENT.hasId(citizenId))
        )

        if (searchResult.size > 1) {
            throw PlatformServiceException("We only support one allergy/drug allergy at a time on a citizen $citizenId")
        }

        val drugAllergyDate = findDrugAllergyFlag(citizenId)

        val drugAllergy = searchResult.firstOrNull()

        // Example: a flag with a start and an intolerance with status inactive give a DTO with the
        // intolerance id, null details and the flag's start date.
        return if (hasRecorderdDrugAllergyDate(drugAllergyDate)) {
            val allergyDetails = if (drugAllergy.isIntolereanceActive()) drugAllergy?.substance?.text else null
            val id = drugAllergy?.id

            AllergyDTO(
                id,
                allergyDetails,
                drugAllergyDate?.period?.start
                    ?: throw Exception("Required value for field AllergyRecordedDate of type: ${LocalDateTime::class.simpleName} not found.")
            )
        } else {
            null
        }
    }

    /**
     * Allows at most one drug allergy flag per citizen: none gives null, more than one throws.
     */
    private fun findDrugAllergyFlag(citizenId: Id): CuraDrugAllergyFlag? {
        val searchResult = iCuraEntityService.search(
            CuraDrugAllergyFlag::class,
            SearchArgument().addCondition(CuraDrugAllergyFlag.SP_SUBJECT.hasId(citizenId))
        )

        if (searchResult.size > 1) {
            throw PlatformServiceException("There must only be exactly one allergy date, citizen id : $citizenId, found : $searchResult")
        }

        return searchResult.firstOrNull()
    }

    /**
     * A missing flag, a missing period or a missing start all count as no recorded date.
     */
    private fun hasRecorderdDrugAllergyDate(drugAllergy: CuraDrugAllergyFlag?) =
        drugAllergy?.period?.start != null

    /**
     * The DTO depends only on whether an intolerance exists; the recorded date handed to the
     * mapper may be null.
     */
    fun getOtherAllergy(citizenId: Id): AllergyDTO? {
        val searchResult = getAllergiesDetails(listOf(citizenId))

        if (searchResult.size > 1) {
            throw PlatformServiceException("We only support one allergy/drug allergy at a time on a citizen")
        }

        val otherAllergyDate = getRecordedOtherAllergyDate(citizenId)
        val allergyIntolerance = searchResult.firstOrNull()
        return allergyIntolerance?.let { AllergyDTOMapper.mapAllergy(it, otherAllergyDate) }
    }

    /**
     * Returns the start of the citizen's other-allergy flag, or null when there is no flag or no
     * start.
     */
    private fun getRecordedOtherAllergyDate(citizenId: Id): LocalDateTime? {
        val searchResult = getAllergiesStartDates(listOf(citizenId))

        if (searchResult.size > 1) {
            throw PlatformServiceException("There must only be exactly one allergy date, citizen id : $citizenId, found : $searchResult")
        }

        return searchResult.values.firstOrNull()
    }

    /**
     * Unlike the drug variant, there is no early return on an empty list: both searches run with
     * the ids as given.
     */
    override fun getOtherAllergiesForCitizens(citizenIds: List<Id>): Map<Id, AllergyDTO> {
        val allergiesDetails = getAllergiesDetails(citizenIds)
        val startDates = getAllergiesStartDates(citizenIds) ?: emptyMap()

        // A citizen without a recorded start date gets no DTO from the mapper and, like citizens
        // without an intolerance, is absent from the map.
        return allergiesDetails.mapNotNull {
            AllergyDTOMapper.mapAllergy(it, startDates[it.patient.id])?.let { allergy -> it.patient.id to allergy }
        }.toMap()
    }

    /**
     * Returns every CuraOtherAllergyIntolerance whose patient is one of the ids, without a limit
     * per citizen.
     */
    private fun getAllergiesDetails(
        citizenIds: List<Id>
    ): List<CuraOtherAllergyIntolerance> {
        val searchResult = iCuraEntityService.search(
            CuraOtherAllergyIntolerance::class,
            SearchArgument().addCondition(CuraOtherAllergyIntolerance.SP_PATIENT.hasAnyOfIds(citizenIds))
        )
        return searchResult
    }

    /**
     * Flags without a period start are skipped. If one citizen has several flags with a start,
     * toMap keeps the last one.
     */
    private fun getAllergiesStartDates(
        citizensIds: List<Id>
    ): Map<Id, LocalDateTime> {
        return iCuraEntityService.search(
            CuraOtherAllergyFlag::class,
            SearchArgument().addCondition(CuraOtherAllergyFlag.SP_SUBJECT.hasAnyOfIds(citizensIds))
        )
            .mapNotNull { b -> b.period?.start?.let { start -> b.subject.id to start } }
            .toMap()
    }
}
