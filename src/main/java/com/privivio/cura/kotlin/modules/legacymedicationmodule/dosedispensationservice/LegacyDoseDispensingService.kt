/*
 * Synchronises dose-dispensing periods fetched from the server's doseDispensation endpoint with
 * the citizen's medication records, and renders the result as an HTML page.
 * fetchDoseDispensationUpdatesFromFMK gets and decodes the period data.
 * updateDoseDispensedMedication then loads the citizen's active medication orders,
 * dosage-dispensed prescriptions, in-progress bag dispenses and effectuations. It drops drugs
 * whose periods overlap and passes each drug of each "Ekspederet" period through
 * handlePeriodsForDrugMedication. Outcomes are sorted into the manual, created-or-updated and
 * up-to-date lists of one shared result DTO, and all new or changed entities collect in one
 * EntityTransaction that is saved once at the end. generateDispensationUpdatesHtml turns that
 * result DTO into a styled page with one section per non-empty list.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice

import com.privivio.cura.kotlin.basictypes.logger.CuraLoggerFactory
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.cura.model.CuraMedicationDosageBagDispense
import com.privivio.cura.kotlin.cura.model.CuraMedicationEffectuation
import com.privivio.cura.kotlin.cura.model.CuraMedicationOrder
import com.privivio.cura.kotlin.cura.model.CuraMedicationPrescription
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityTransaction
import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.http.CuraHttpRequest
import com.privivio.cura.kotlin.dataservice.coredataservice.http.HttpClient
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.coredataservice.usercontext.IMultiplatformUserContext
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraAlwaysOnlineEntityService
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.extensions.addDays
import com.privivio.cura.kotlin.libraries.extensions.asAlignedDate
import com.privivio.cura.kotlin.libraries.extensions.asAlignedDateToLastMomentOfDay
import com.privivio.cura.kotlin.libraries.extensions.isAfter
import com.privivio.cura.kotlin.libraries.extensions.isAfterOrEqual
import com.privivio.cura.kotlin.libraries.extensions.isBefore
import com.privivio.cura.kotlin.libraries.extensions.periodsOverlap
import com.privivio.cura.kotlin.libraries.extensions.toDateDisplayString
import com.privivio.cura.kotlin.libraries.extensions.toFullDateDisplayString
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyDoseDispensingServiceAPI
import com.privivio.cura.kotlin.modules.legacymedicationmodule.LegacyMedicationResourceManager
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto.LegacyDoseDispensingDataDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto.LegacyDoseDispensingDrugMedicationDataDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto.LegacyDoseDispensingInstructionsDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto.LegacyDoseDispensingMedicationOrdinationDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto.LegacyDoseDispensingMedicationSyncResultDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto.LegacyDoseDispensingPeriodDataDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto.LegacyDoseDispensingUpdateDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.mapper.DoseDispensingMedicationMapper
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.util.DoseDispensingUtil
import com.privivio.cura.kotlin.modules.legacymedicationmodule.effectuation.MedicationEffectuationUtil
import com.privivio.cura.kotlin.modules.legacymedicationmodule.utils.MedicationHelper
import com.privivio.cura.kotlin.valuesets.dstu2.MedicationDispenseStatusEnum
import com.privivio.cura.kotlin.valuesets.dstu2.MedicationOrderStatusEnum

import io.github.oshai.kotlinlogging.KLogger

import kotlin.time.Clock

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.html.FlowContent
import kotlinx.html.UL
import kotlinx.html.body
import kotlinx.html.div
import kotlinx.html.h1
import kotlinx.html.h2
import kotlinx.html.head
import kotlinx.html.html
import kotlinx.html.i
import kotlinx.html.li
import kotlinx.html.ol
import kotlinx.html.p
import kotlinx.html.stream.appendHTML
import kotlinx.html.style
import kotlinx.html.ul
import kotlinx.html.unsafe
import kotlinx.serialization.json.Json

/**
 * A service for handling the dose dispensing feature for citizens.
 *
 * @param moduleContextProvider Provides context for the module, including access to the server base and logging.
 * @param httpClient An HTTP client used for fetching dose dispensing data from the server.
 * @param multiplatform Provides access to the current user's context, used to resolve the current practitioner.
 */
class LegacyDoseDispensingService(
    private val moduleContextProvider: ModuleContextProvider,
    private val httpClient: HttpClient,
    private val resourceManager: LegacyMedicationResourceManager,
    private val entityService: ICuraEntityService,
    private val iCuraEntityOnlineService: ICuraAlwaysOnlineEntityService,
    private val multiplatform: IMultiplatformUserContext?
) : ILegacyDoseDispensingServiceAPI {

    /**
     * Built from the module's custom logger. Every debug call below passes a lambda, so its
     * message, including the joined period dumps, is only built when debug logging is enabled.
     */
    private val logger: KLogger =
        CuraLoggerFactory.curaLogger(LegacyDoseDispensingService::class, moduleContextProvider.customLogger) { }

    // --------------------------------------------------------------------------------------------------------------
    // Public interface implementation
    // --------------------------------------------------------------------------------------------------------------

    @Throws(PlatformServiceException::class)
    override fun fetchDoseDispensationUpdatesFromFMK(
        citizenCpr: String,
        practitionerId: String,
        onBelfOf: String?
    ): LegacyDoseDispensingDataDTO {
        // Query parameters for the sync request. onBehalfOf is added only when a value is given,
        // so a null argument leaves the parameter out rather than sending an empty value.
        val params = mutableMapOf<String, String>().apply {
            put("cpr", citizenCpr)
            put("practitionerId", practitionerId)
            onBelfOf?.let { put("onBehalfOf", it) }
        }

        // The path is appended to the module's server base, and no body is set because the request
        // is sent with httpGet.
        val request =
            getRequestBuilderWithHeaders(
                url = "fhir-fmk-server/doseDispensation/syncResult",
                body = null,
                queryParams = params
            )
        // Errors raised by httpGet are not caught here and reach the caller unchanged; only the
        // decoding below is wrapped.
        val responseString = httpClient.httpGet(request)

        // The default Json instance is strict: unknown fields, a missing required field or invalid
        // JSON all make decoding fail. Any such failure is rethrown as a PlatformServiceException
        // that keeps the original exception as its cause.
        return try {
            val json = Json
            json.decodeFromString<LegacyDoseDispensingDataDTO>(responseString)
        } catch (e: Exception) {
            throw PlatformServiceException("Failed to parse server response into DoseDispensingDataDTO", e)
        }
    }

    /**
     * Reconciles the fetched periods with the citizen's records and returns what happened to each
     * processed drug. The order of calls matters. The effectuation map and the
     * missing-prescription check use the periods as received. Only afterwards does
     * filterOverlappingDrugMedications rewrite the periods' drug lists in place. All creates and
     * updates are only queued in the transaction, which is saved at the very end, so an exception
     * thrown before that point leaves nothing written.
     */
    @Throws(PlatformServiceException::class)
    override fun updateDoseDispensedMedication(
        citizen: Id,
        dosisDispensation: LegacyDoseDispensingDataDTO
    ): LegacyDoseDispensingMedicationSyncResultDTO {
        // Starts with four empty mutable lists that the helpers below fill. The same instance is
        // passed into every helper and is what this method returns.
        val resultDTO = LegacyDoseDispensingMedicationSyncResultDTO(
            mutableListOf(),
            mutableListOf(),
            mutableListOf(),
            mutableListOf()
        )
        logger.debug { "Beginning sync of dose dispensing periods for citizen with id: ${citizen.idPart}" }
        // Dumps every period with its drug identifiers and names before overlap filtering; the
        // AFTER dump further down shows what survived.
        logger.debug {
            "Dose dispensing periods BEFORE filtering: " + dosisDispensation.doseDispensingPeriods.joinToString("; ") { it ->
                "periodId=${it.identifier}, start=${it.startDate}, end=${it.endDate}, drugs=[${
                    it.drugMedication.joinToString {
                        "id=${it.identifier}, name=${it.drug.name}"
                    }
                }]"
            }
        }
        // Active orders are this citizen's orders whose end date lies after the current moment in
        // the system default time zone, or that have no end date at all. Their ids restrict every
        // later search.
        val medicationOrders =
            iCuraEntityOnlineService.search(
                CuraMedicationOrder::class,
                SearchArgument()
                    .addCondition(CuraMedicationOrder.SP2_DATEENDED.after(Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())).orIsMissing())
                    .addCondition(CuraMedicationOrder.SP_PATIENT.hasId(citizen))
            )
        // With no active order nothing can be linked. Each drug of each period with status
        // "Ekspederet" becomes a manual ordination with the not-transferred reason, nothing is
        // created or saved, and periods with any other status are ignored.
        if (medicationOrders.isEmpty()) {
            dosisDispensation.doseDispensingPeriods.filter { it.status == "Ekspederet" }.forEach {
                it.drugMedication.forEach { medication ->
                    resultDTO.manualOrdinations.add(
                        DoseDispensingMedicationMapper.mapToMedicationOrdinationDto(
                            medication,
                            it,
                            resourceManager.getString(
                                "dosage_dispensation_medication_order_not_transfered_reason"
                            )
                        )
                    )
                }
            }
        } else {
            // Create update DTOs for each medication order
            val activeMedicationOrderReferences = medicationOrders.map { it.id }
            // Keeps only this citizen's prescriptions that are flagged as dosage dispensed, are
            // active and belong to one of the active orders. The include loads the linked order,
            // so medicationOrder's first entry has a resolvedResource for the checks in
            // checkForMissingMedicationInPeriods.
            val prescriptionsForMedicationOrders =
                iCuraEntityOnlineService.search(
                    CuraMedicationPrescription::class,
                    SearchArgument()
                        .addCondition(CuraMedicationPrescription.SP2_PATIENT.hasId(citizen))
                        .addCondition(CuraMedicationPrescription.SP2_ISDOSAGEDISPENSEDPRESCRIPTION.isTrue())
                        .addCondition(
                            CuraMedicationPrescription.SP2_MEDICATIONORDER.hasAnyOfIds(
                                activeMedicationOrderReferences
                            )
                        )
                        .addCondition(
                            CuraMedicationPrescription.SP2_STATUS.hasCode(MedicationOrderStatusEnum.ACTIVE.code)
                        )
                        .addInclude(CuraMedicationPrescription.INCLUDE_MEDICATIONORDER)
                )
            // Runs on the unfiltered periods, so prescriptions are compared against every period,
            // including periods later removed as overlapping.
            if (prescriptionsForMedicationOrders.isNotEmpty()) {
                checkForMissingMedicationInPeriods(
                    dosisDispensation,
                    prescriptionsForMedicationOrders,
                    resultDTO
                )
            }
            // Existing bag dispenses still in progress for the active orders. These are the
            // candidates that the reconciling createDoseDispensePeriods finds as up to date,
            // extends, or closes when a new period is created.
            val periods =
                iCuraEntityOnlineService.search(
                    CuraMedicationDosageBagDispense::class,
                    SearchArgument()
                        .addCondition(
                            CuraMedicationDosageBagDispense.SP_AUTHORIZINGPRESCRIPTION.hasAnyOfIds(
                                activeMedicationOrderReferences
                            )
                        )
                        .addCondition(CuraMedicationDosageBagDispense.SP_PATIENT.hasId(citizen))
                        .addCondition(
                            CuraMedicationDosageBagDispense.SP2_STATUS.hasCode(
                                MedicationDispenseStatusEnum.IN_PROGRESS.code
                            )
                        )
                )

            // All effectuations of the active orders for this citizen, with no status condition;
            // createUpdateDtoForMedicationOrder splits them per order below.
            val allEffectuations =
                iCuraEntityOnlineService.search(
                    CuraMedicationEffectuation::class,
                    SearchArgument()
                        .addCondition(
                            CuraMedicationEffectuation.SP2_AUTHORIZINGPRESCRIPTION.hasAnyOfIds(
                                activeMedicationOrderReferences
                            )
                        )
                        .addCondition(CuraMedicationEffectuation.SP_RECEIVER.hasId(citizen))
                )
            // Step 1: Group effectuation identifiers by drugMedication.identifier
            val effectuationsInActivePeriods = groupEffectuationIdentifiersByDrugMedication(
                dosisDispensation
            )


            // One update DTO per active order, holding only that order's effectuations and
            // in-progress dispenses. Drugs are paired with these DTOs later by the order's
            // external reference id.
            val dtoList = medicationOrders.map { medicationOrder ->
                createUpdateDtoForMedicationOrder(medicationOrder, allEffectuations, periods)
            }

            // Step 1: Open a transaction
            val transaction = EntityTransaction()

            // Removes every drug entry whose period overlaps another period of the same drug
            // identifier and records those entries as manual. Periods left with no drugs are
            // dropped. The period objects inside dosisDispensation are modified, not copied.
            val filteredPeriods = filterOverlappingDrugMedications(
                dosisDispensation.doseDispensingPeriods,
                resultDTO
            )
            // Same dump as before filtering, now listing only the surviving periods and drugs.
            logger.debug {
                "Dose dispensing periods AFTER filtering: " + filteredPeriods.joinToString("; ") { it ->
                    "periodId=${it.identifier}, start=${it.startDate}, end=${it.endDate}, drugs=[${
                        it.drugMedication.joinToString {
                            "id=${it.identifier}, name=${it.drug.name}"
                        }
                    }]"
                }
            }

            // Only "Ekspederet" periods are processed. For each drug the order DTO is looked up by
            // identifier and may be null, which handlePeriodsForDrugMedication treats as a missing
            // order.
            if (filteredPeriods.isNotEmpty()) {
                filteredPeriods.filter { it.status == "Ekspederet" }.forEach {
                    it.drugMedication.forEach { medication ->
                        logger.debug { "Processing period for drugMedication identifier=${medication.identifier}, periodId=${it.identifier}, start=${it.startDate}, end=${it.endDate}" }
                        handlePeriodsForDrugMedication(
                            medication,
                            it,
                            getDoseDispensingUpdateDTO(medication, dtoList),
                            effectuationsInActivePeriods,
                            resultDTO,
                            transaction
                        )
                    }
                }
            }

            // Step 2: Save all entities at once
            if (transaction.entities.isNotEmpty()) {
                // Skipped only when no helper queued a create or update. handleEffectuations can
                // queue status updates even for drugs that end up in the manual list, so a sync
                // with no created periods may still save.
                entityService.save(transaction)
            }
        }

        return resultDTO
    }

    /**
     * Entries are grouped by drug identifier and sorted by start date, and every pair inside a
     * group is compared. Each entry in any overlapping pair goes to the manual list with the
     * overlap reason. Example: one drug with periods day 1–10, day 10–20 and day 21–30. The first
     * two share day 10, so both become manual and only the third remains. The drug lists of the
     * input period objects are replaced in place.
     */
    fun filterOverlappingDrugMedications(
        periods: List<LegacyDoseDispensingPeriodDataDTO>,
        resultDTO: LegacyDoseDispensingMedicationSyncResultDTO
    ): List<LegacyDoseDispensingPeriodDataDTO> {
        // 1. Flatten all drugMedications with their period info
        data class DrugWithPeriod(
            val drug: LegacyDoseDispensingDrugMedicationDataDTO,
            val period: LegacyDoseDispensingPeriodDataDTO
        )

        // Pairs each drug with its own period, so the period dates travel with the drug through
        // grouping and sorting.
        val allDrugs = periods.flatMap { period ->
            period.drugMedication.map { DrugWithPeriod(it, period) }
        }

        // 2. Group by drug internal identifier
        val drugGroups = allDrugs.groupBy { it.drug.identifier }

        // 3. For each group, filter overlapping periods
        val filteredDrugs = drugGroups.flatMap { (_, drugWithPeriods) ->
            val sorted = drugWithPeriods.sortedBy { it.period.startDate }
            // Indices into sorted of entries that overlap at least one other entry. It is a set,
            // so an entry overlapping several others is reported once.
            val overlapping = mutableSetOf<Int>()
            // Compares every pair, so the work grows with the square of the periods per drug. The
            // test is inclusive at both ends, which means periods that only touch on a boundary
            // date count as overlapping.
            for (i in sorted.indices) {
                for (j in i + 1 until sorted.size) {
                    val a = sorted[i]
                    val b = sorted[j]
                    if (a.period.startDate <= b.period.endDate && a.period.endDate >= b.period.startDate) {
                        overlapping.add(i)
                        overlapping.add(j)
                    }
                }
            }
            // Each overlapping entry gets its own manual ordination, so a drug in three mutually
            // overlapping periods yields three entries.
            overlapping.forEach { index ->
                resultDTO.manualOrdinations.add(
                    DoseDispensingMedicationMapper.mapToMedicationOrdinationDto(
                        sorted[index].drug, // LegacyDoseDispensingDrugMedicationDataDTO
                        sorted[index].period, // LegacyDoseDispensingPeriodDataDTO
                        resourceManager.getString("dosage_dispensation_overlapping_period_reason")
                    )
                )
            }
            // Non-overlapping entries of this group survive. A drug that appears in only one
            // period always survives.
            sorted.filterIndexed { index, _ -> index !in overlapping }
        }

        // 4. Rebuild periods with filtered drugMedications
        val periodMap = periods.associateBy { it.identifier }.toMutableMap()
        // The map is keyed by period identifier, so when two input periods share an identifier
        // only the last one is kept and returned. Each kept period's drug list is replaced with
        // its surviving drugs, in the grouped and date-sorted order built above rather than the
        // original order.
        periodMap.values.forEach { period ->
            val medications = filteredDrugs.filter { it.period.identifier == period.identifier }
            period.drugMedication = medications.map { it.drug }
        }
        // Remove periods that have no drug medications
        return periodMap.values.filter { it.drugMedication.isNotEmpty() }
    }


    // --------------------------------------------------------------------------------------------------------------
    // Private helper methods
    // --------------------------------------------------------------------------------------------------------------
    private fun checkForMissingMedicationInPeriods(
        dosisDispensation: LegacyDoseDispensingDataDTO,
        prescriptionsForMedicationOrders: List<CuraMedicationPrescription>,
        resultDTO: LegacyDoseDispensingMedicationSyncResultDTO
    ) {
        // Crosses every "Ekspederet" period with every active dosage-dispensed prescription. A
        // prescription whose order's external reference id matches no drug identifier in that
        // period yields a manual ordination built from the order, with the period's dates in the
        // reason text. A prescription missing from two such periods therefore gives two entries.
        dosisDispensation.doseDispensingPeriods.filter { it.status == "Ekspederet" }.flatMap { period ->
            prescriptionsForMedicationOrders.map { prescription ->
                // Prescriptions without a matching period should be added manually
                if (!isDoseDispensedPrescriptionInPeriod(prescription, period.drugMedication)) {
                    // Only the first linked order is used. If that order was not resolved, the
                    // lambda yields null and the forEach below drops it.
                    prescription.medicationOrder?.firstOrNull()?.resolvedResource?.let { medicationOrder ->
                        val reason =
                            resourceManager.getString(
                                "dosage_dispensation_missing_in_period_reason",
                                toFullDateDisplayString(period.startDate),
                                toFullDateDisplayString(period.endDate)
                            )
                        // The form display text comes from getFromResourceManager, using the
                        // prescription's contained medication form code. It is empty when there is
                        // no code.
                        DoseDispensingMedicationMapper.mapToMedicationOrdinationDto(
                            medicationOrder,
                            period,
                            reason,
                            getFromResourceManager(prescription.medication.containedResource?.product?.form?.code)
                        )
                    }
                } else {
                    // Prescriptions that have a matching period should be skipped
                    null
                }
            }
        }.forEach {
            it?.let { prescription ->
                resultDTO.manualOrdinations.add(prescription)
            }
        }
    }

    /**
     * Matches on identity only: true when some drug identifier equals the external reference id of
     * the prescription's first resolved order. Dates and versions are not compared here.
     */
    private fun isDoseDispensedPrescriptionInPeriod(
        prescription: CuraMedicationPrescription,
        drugMedications: List<LegacyDoseDispensingDrugMedicationDataDTO>
    ): Boolean {
        // A period with no drugs cannot contain the prescription, so it counts as missing there.
        if (drugMedications.isEmpty()) {
            return false
        }
        // Check if any drug medication matches the medication order external reference id of the prescription
        return drugMedications.any { it.identifier == prescription.medicationOrder?.firstOrNull()?.resolvedResource?.externalReference?.referenceId }
    }

    /**
     * Decides the outcome for one drug in one period by checking, in this order: citizen-chosen
     * type, any as-needed dosage time, missing order DTO, version mismatch, missing effectuation,
     * missing form, missing conversion factor. The first check that applies records one manual
     * ordination and stops. Otherwise periods are created or reconciled. Status updates queued by
     * handleEffectuations stay in the transaction even when a later check makes the drug manual.
     */
    @Throws(PlatformServiceException::class)
    private fun handlePeriodsForDrugMedication(
        drugMedication: LegacyDoseDispensingDrugMedicationDataDTO,
        period: LegacyDoseDispensingPeriodDataDTO,
        dto: LegacyDoseDispensingUpdateDTO?,
        effectuationsInActivePeriods: Map<String, List<String>>,
        resultDTO: LegacyDoseDispensingMedicationSyncResultDTO,
        transaction: EntityTransaction
    ) {
        // A drug of type "Borgervalgt" is always handled manually, before any other check runs.
        if (drugMedication.type == "Borgervalgt") {
            resultDTO.manualOrdinations.add(
                DoseDispensingMedicationMapper.mapToMedicationOrdinationDto(
                    drugMedication,
                    period,
                    resourceManager.getString("dosage_dispensation_citizen_chosen_medication_reason")
                )
            )
            return
        }
        // Check for PN (as needed) flag
        drugMedication.dosageInstructions.structuredDosageDataDTO
            ?.structuredDosageInstructionDataDTO
            ?.forEach { instruction ->
                if (instruction.dosageDayTimes.any { it.asNeeded == true }) {
                    // One as-needed day time in any structured instruction is enough. The return
                    // inside this inline forEach leaves handlePeriodsForDrugMedication itself, so
                    // only one manual entry is added however many instructions are as needed.
                    resultDTO.manualOrdinations.add(
                        DoseDispensingMedicationMapper.mapToMedicationOrdinationDto(
                            drugMedication = drugMedication,
                            period = period,
                            reason = resourceManager.getString(
                                "dosage_dispensation_as_needed_medication_reason"
                            )
                        )
                    )
                    return
                }
            }
        // No active order has an external reference id equal to this drug's identifier.
        // handleMissingMedicationorderDto then picks between the disposed reason and the missing
        // reason.
        if (dto == null) {
            logger.debug {
                "No DTO found for drugMedication identifier=${drugMedication.identifier}, name=${drugMedication.drug.name}, periodId=${period.identifier} - period will not be created"
            }
            handleMissingMedicationorderDto(drugMedication, resultDTO, period)
            return
        }
        val medicationOrder = dto.medicationOrder

        // The order's external reference version must equal the drug's version. An order without
        // an external reference gives null here, which differs from any non-null drug version.
        if (medicationOrder.externalReference?.version != drugMedication.version) {
            // Version mismatch - add to manual handling list
            resultDTO.manualOrdinations.add(
                DoseDispensingMedicationMapper.mapToMedicationOrdinationDto(
                    drugMedication = drugMedication,
                    period = period,
                    reason = resourceManager.getString("dosage_dispensation_ordination_not_updated_reason")
                )
            )
            return
        }
        // Returns the order effectuation matching this drug's first effectuation identifier. As a
        // side effect it may queue COMPLETED status updates for the order's other effectuations.
        val effectuation =
            handleEffectuations(drugMedication, dto, effectuationsInActivePeriods, transaction)

        if (effectuation != null) {
            // The form check and the conversion-factor check below are the same ones
            // handleEffectuations applies before completing an effectuation.
            if (!isFormSpecified(effectuation)) {
                resultDTO.manualOrdinations.add(
                    DoseDispensingMedicationMapper.mapToMedicationOrdinationDto(
                        drugMedication = drugMedication,
                        period = period,
                        reason = resourceManager.getString("dosage_dispensation_effectuation_missing_form")
                    )
                )
                return
            }

            // Handle manual conversion factor requirement
            if (!isManualConversionFactorSpecifiedIfNeeded(effectuation, medicationOrder)) {
                resultDTO.manualOrdinations.add(
                    DoseDispensingMedicationMapper.mapToMedicationOrdinationDto(
                        drugMedication = drugMedication,
                        period = period,
                        reason = resourceManager.getString(
                            "dosage_dispensation_effectuation_missing_manual_conversion_factor"
                        )
                    )
                )
                return
            }

            // With no in-progress bag dispenses for this order there is nothing to match or close,
            // so new periods are created directly. Otherwise the reconciling overload first looks
            // for an existing dispense.
            if (dto.periods.isEmpty()) {
                createDoseDispensePeriods(dto, effectuation, period, resultDTO, drugMedication, transaction)

            } else {
                createDoseDispensePeriods(
                    drugMedication,
                    effectuation,
                    period,
                    dto,
                    resultDTO,
                    transaction
                )
            }
        } else {
            logger.debug {
                "No effectuation found for drugMedication identifier=${drugMedication.identifier}, name=${drugMedication.drug.name}, periodId=${period.identifier} - period will not be created"
            }
            // Distinguishes a paused order from one that just has no matching effectuation. In
            // both cases no entity is created.
            val isPaused = MedicationHelper.isMedicationOrderPaused(medicationOrder)
            resultDTO.manualOrdinations.add(
                DoseDispensingMedicationMapper.mapToMedicationOrdinationDto(
                    drugMedication = drugMedication,
                    period = period,
                    reason = resourceManager.getString(
                        if (isPaused) "dosage_dispensation_medication_order_paused" else "dosage_dispensation_missing_effectuation_reason",
                    )
                )
            )
        }
    }

    /**
     * Reconciles one period with the order's in-progress bag dispenses in three tiers. A match
     * from findMatchingDrugMedicationPeriod with default arguments means up to date. A match found
     * with the last argument false gets its end moved to this period's end. Otherwise new
     * dispenses are created and older in-progress dispenses that reach past the new start are
     * closed.
     */
    @Throws(PlatformServiceException::class)
    private fun createDoseDispensePeriods(
        drugMedication: LegacyDoseDispensingDrugMedicationDataDTO,
        effectuation: CuraMedicationEffectuation,
        period: LegacyDoseDispensingPeriodDataDTO,
        dto: LegacyDoseDispensingUpdateDTO,
        resultDTO: LegacyDoseDispensingMedicationSyncResultDTO,
        transaction: EntityTransaction
    ) {
        val matchingDrugMedicationPeriod =
            DoseDispensingUtil.findMatchingDrugMedicationPeriod(
                drugMedication,
                effectuation,
                period,
                dto
            )
        if (matchingDrugMedicationPeriod != null) {
            logger.debug {
                "Period already created (up-to-date) for drugMedication identifier=${drugMedication.identifier}, name=${drugMedication.drug.name}, periodId=${period.identifier}, start=${period.startDate}, end=${period.endDate}"
            }
            // Nothing is written for an up-to-date period; it only appears in the result list.
            resultDTO.upToDateOrdinations.add(
                DoseDispensingMedicationMapper.mapToMedicationOrdinationDto(
                    drugMedication = drugMedication,
                    period = period
                )
            )
            return
        } else {
            // The second lookup passes false as its last argument. A dispense it returns has its
            // end set to the last moment of this period's end day and is queued as an update, and
            // the drug is reported as created or updated.
            val matchingDispense =
                DoseDispensingUtil.findMatchingDrugMedicationPeriod(
                    drugMedication,
                    effectuation,
                    period,
                    dto,
                    false
                )
            if (matchingDispense != null) {
                logger.debug {
                    "Period already created but endDate needs update for drugMedication identifier=${drugMedication.identifier}, name=${drugMedication.drug.name}, periodId=${period.identifier}, start=${period.startDate}, end=${period.endDate}"
                }
                resultDTO.createdOrUpdatedOrdinations.add(
                    DoseDispensingMedicationMapper.mapToMedicationOrdinationDto(
                        drugMedication = drugMedication,
                        period = period
                    )
                )
                matchingDispense.period.end = period.endDate.asAlignedDateToLastMomentOfDay()
                transaction.update(matchingDispense)
                return
            } else {
                // Transaction size before creating, compared below to tell whether the inner call
                // queued anything. The transaction is shared across all drugs, so only growth is
                // meaningful, not the absolute size.
                val previousEntityCount = transaction.entities.size
                logger.debug {
                    "Creating new period for drugMedication identifier=${drugMedication.identifier}, name=${drugMedication.drug.name}, periodId=${period.identifier}, start=${period.startDate}, end=${period.endDate}"
                }
                createDoseDispensePeriods(
                    dto,
                    effectuation,
                    period,
                    resultDTO,
                    drugMedication,
                    transaction
                )

                // The order's existing in-progress dispenses are closed only when something was
                // created. currentEndDate is the day before the new period starts: for a new
                // period starting on day 15 it is day 14. A dispense ending on day 20, or with no
                // end, is closed; one ending on day 12 is left alone.
                if (transaction.entities.size > previousEntityCount) {
                    val currentEndDate = period.startDate.asAlignedDate().addDays(-1)
                    dto.periods.forEach { p ->
                        val prescriptionEndDate = p.period.end?.asAlignedDateToLastMomentOfDay()
                        if (prescriptionEndDate == null || prescriptionEndDate.isAfterOrEqual(currentEndDate)) {
                            // Adjust requested end date if it is before the start date of the period
                            val periodStart = p.period.start
                            // If the dispense being closed itself starts after currentEndDate, for
                            // instance on day 15, ending it on day 14 would put its end before its
                            // start. It is therefore ended at the last moment of the new period's
                            // start day instead.
                            if (periodStart != null && currentEndDate.isBefore(periodStart)) {
                                p.period.end = period.startDate.asAlignedDateToLastMomentOfDay()
                            } else {
                                p.period.end = currentEndDate.asAlignedDateToLastMomentOfDay()
                            }
                            logger.debug {
                                "Closing overlapping period: periodId=${p.id}, start=${p.period.start}, end=${p.period.end} for drugMedication identifier=${drugMedication.identifier}, name=${drugMedication.drug.name}"
                            }
                            transaction.update(p)
                        }
                    }
                }
            }
        }
    }

    /**
     * The search has no patient condition. It matches on the external reference id equal to the
     * drug identifier and an end date before now or missing. A hit gives the disposed reason, no
     * hit gives the missing reason, and either way the drug becomes one manual ordination with
     * nothing written.
     */
    @Throws(PlatformServiceException::class)
    private fun handleMissingMedicationorderDto(
        drugMedication: LegacyDoseDispensingDrugMedicationDataDTO,
        resultDTO: LegacyDoseDispensingMedicationSyncResultDTO,
        period: LegacyDoseDispensingPeriodDataDTO
    ) {
        val matchingOrder =
            iCuraEntityOnlineService.search(
                CuraMedicationOrder::class,
                SearchArgument()
                    .addCondition(CuraMedicationOrder.SP2_DATEENDED.before(Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())).orIsMissing())
                    .addCondition(
                        CuraMedicationOrder.SP_EXTERNALREFERENCE_REFERENCEID.hasValue(
                            drugMedication.identifier
                        )
                    )
            )

        if (matchingOrder.isNotEmpty()) {
            // Medication has been disposed - it exists in medicine next but with an enddate
            resultDTO.manualOrdinations.add(
                DoseDispensingMedicationMapper.mapToMedicationOrdinationDto(
                    drugMedication = drugMedication,
                    period = period,
                    reason = resourceManager.getString(
                        "dosage_dispensation_ordination_has_been_disposed_reason"
                    )
                )
            )
        } else {
            // Medication does not exist in medicine next
            resultDTO.manualOrdinations.add(
                DoseDispensingMedicationMapper.mapToMedicationOrdinationDto(
                    drugMedication = drugMedication,
                    period = period,
                    reason = resourceManager.getString(
                        "dosage_dispensation_missing_in_cura_reason"
                    )
                )
            )
        }
    }

    /**
     * Creates bag dispenses for one drug from its dosage instructions without looking at existing
     * dispenses. Structured instructions are handled first, then the simple instruction. Both
     * parts run when both are present, so one drug can land in the result lists more than once. A
     * missing practitioner reference throws PlatformServiceException, which propagates out of
     * updateDoseDispensedMedication before anything is saved.
     */
    @Throws(PlatformServiceException::class)
    private fun createDoseDispensePeriods(
        dto: LegacyDoseDispensingUpdateDTO,
        effectuation: CuraMedicationEffectuation,
        period: LegacyDoseDispensingPeriodDataDTO,
        syncResultDTO: LegacyDoseDispensingMedicationSyncResultDTO,
        drugMedication: LegacyDoseDispensingDrugMedicationDataDTO,
        transaction: EntityTransaction
    ) {
        // First we try to see if we can find a structured dosage
        val structuredDosage =
            drugMedication.dosageInstructions.structuredDosageDataDTO?.structuredDosageInstructionDataDTO
        // An absent or empty structured list falls straight through to the simple instruction
        // below.
        if (structuredDosage.isNullOrEmpty()) {
            // Continue and try to find a simple dosage
        } else {
            // Becomes true once any structured instruction has produced a dispense. This flag
            // alone decides between one created entry and one manual entry for the structured
            // part.
            var hasCreatedPeriods = false

            structuredDosage.forEach { dosage ->
                val dosageEnd = dosage.dosageEndDate
                val dosageStart = dosage.dosageStartDate

                // An instruction is out of range when it ends before the period's first day or
                // starts after the period's last moment. An instruction without an end date can
                // only be out of range by its start. For a period from day 10 to day 20, one
                // ending on day 8 or starting on day 21 is skipped, and one starting on day 5 with
                // no end is kept.
                val isDosagePeriodNotInRange =
                    (dosageEnd != null && dosageEnd.asAlignedDateToLastMomentOfDay()
                        .isBefore(period.startDate.asAlignedDate())) ||
                            dosageStart.asAlignedDate().isAfter(period.endDate.asAlignedDateToLastMomentOfDay())
                if (isDosagePeriodNotInRange) {
                    // The dosage period does not overlap with the selected period - skip it
                    logger.debug {
                        "Dosage instruction outside period for drugMedication identifier=${drugMedication.identifier}, name=${drugMedication.drug.name}, periodId=${period.identifier}, dosageStart=${dosage.dosageStartDate}, dosageEnd=${dosage.dosageEndDate}, periodStart=${period.startDate}, periodEnd=${period.endDate} - period will not be created"
                    }
                    // return@forEach only skips this instruction; the loop continues with the next
                    // one.
                    return@forEach
                }
                // Find matching dosage instruction in order
                val matchingInstruction =
                    DoseDispensingMedicationMapper.getMatchingDosageInstruction(
                        dto.medicationOrder.dosageInstruction,
                        dosageStart,
                        dosage.dosageEndDate
                    )

                // Each dispense references the order's dosage instruction matched by the same
                // start and end dates. Instructions without a match are skipped silently and only
                // matter when none matches at all.
                if (matchingInstruction != null) {
                    // Create bag dispense with matching instruction
                    val bagDispense =
                        DoseDispensingMedicationMapper.mapToCuraMedicationDosageBagDispense(
                            dto = dto,
                            effectuation = effectuation,
                            period = period,
                            dosageInstructions = dosage,
                            referencedDosageInstruction = matchingInstruction,
                            practitioner = Reference(
                                (multiplatform?.kotlinCurrentPractitionerIdReference
                                    ?: throw PlatformServiceException("Required value of type: ${IdReference::class.simpleName}"))
                                    .asVersionlessId()
                            )
                        )
                    logger.debug {
                        "Created structured period for drugMedication identifier=${drugMedication.identifier}, name=${drugMedication.drug.name}, periodId=${period.identifier}, start=${period.startDate}, end=${period.endDate}, dosageStart=${dosage.dosageStartDate}, dosageEnd=${dosage.dosageEndDate}"
                    }
                    // Each matching structured instruction adds its own dispense. Several
                    // instructions overlapping one period give several dispenses but only one
                    // created entry in the result.
                    transaction.create(bagDispense)
                    hasCreatedPeriods = true
                }
            }

            if (hasCreatedPeriods) {
                // Add to created list
                syncResultDTO.createdOrUpdatedOrdinations.add(
                    DoseDispensingMedicationMapper.mapToMedicationOrdinationDto(
                        drugMedication = drugMedication,
                        period = period
                    )
                )
            } else {
                logger.debug {
                    "No matching dosage instruction found for drugMedication identifier=${drugMedication.identifier}, name=${drugMedication.drug.name}, periodId=${period.identifier}, - period will not be created"
                }
                // Add to manual handling list
                syncResultDTO.manualOrdinations.add(
                    DoseDispensingMedicationMapper.mapToMedicationOrdinationDto(
                        drugMedication = drugMedication,
                        period = period,
                        reason = resourceManager.getString(
                            "dosage_dispensation_no_dosage_instruction_match"
                        )
                    )
                )
            }
        }

        // Get all dosage instructions from the dose dispensing service drug medication
        val simpleDosageDataDTO = drugMedication.dosageInstructions.simpleDosageInstructionDataDTO
        if (simpleDosageDataDTO == null) {
            // There are no simple dosage instructions to handle
        } else {
            // Find the first prescription period dosage instruction that matches any of the order instructions
            if (simpleDosageDataDTO.dosageStartDate == null) {
                // Without a start date no order instruction can be matched, so the drug is manual.
                // The return ends the method; any structured results above have already been
                // recorded.
                syncResultDTO.manualOrdinations.add(
                    DoseDispensingMedicationMapper.mapToMedicationOrdinationDto(
                        drugMedication = drugMedication,
                        period = period,
                        reason = resourceManager.getString("dosage_dispensation_no_dosage_start_date")
                    )
                )
                return
            }
            // Matched the same way as a structured instruction: the simple instruction's start and
            // end dates are compared against the order's dosage instructions.
            val matchingInstruction =
                DoseDispensingMedicationMapper.getMatchingDosageInstruction(
                    dto.medicationOrder.dosageInstruction,
                    simpleDosageDataDTO.dosageStartDate,
                    simpleDosageDataDTO.dosageEndDate
                )
            if (matchingInstruction != null) {
                // Create bag dispense with matching instruction
                val bagDispense =
                    DoseDispensingMedicationMapper.mapToCuraMedicationDosageBagDispense(
                        dto = dto,
                        effectuation = effectuation,
                        period = period,
                        dosageInstructions = simpleDosageDataDTO,
                        referencedDosageInstruction = matchingInstruction,
                        practitioner = Reference(
                            (multiplatform?.kotlinCurrentPractitionerIdReference
                                ?: throw PlatformServiceException("Required value of type: ${IdReference::class.simpleName}"))
                                .asVersionlessId()
                        )
                    )

                logger.debug {
                    "Created simple period for drugMedication identifier=${drugMedication.identifier}, name=${drugMedication.drug.name}, periodId=${period.identifier}, start=${period.startDate}, end=${period.endDate}, dosageStart=${simpleDosageDataDTO.dosageStartDate}, dosageEnd=${simpleDosageDataDTO.dosageEndDate}"
                }
                // Add to created list
                syncResultDTO.createdOrUpdatedOrdinations.add(
                    DoseDispensingMedicationMapper.mapToMedicationOrdinationDto(
                        drugMedication = drugMedication,
                        period = period
                    )
                )
                // Unlike the structured path, the simple instruction yields at most one dispense.
                transaction.create(bagDispense)
            } else {
                logger.debug {
                    "No matching simple dosage instruction found for drugMedication identifier=${drugMedication.identifier}, name=${drugMedication.drug.name}, periodId=${period.identifier}, dosageStart=${simpleDosageDataDTO.dosageStartDate}, dosageEnd=${simpleDosageDataDTO.dosageEndDate} - period will not be created"
                }
                // Add to manual handling list if no match is found
                syncResultDTO.manualOrdinations.add(
                    DoseDispensingMedicationMapper.mapToMedicationOrdinationDto(
                        drugMedication = drugMedication,
                        period = period,
                        reason = resourceManager.getString(
                            "dosage_dispensation_no_dosage_instruction_match"
                        )
                    )
                )
            }
        }
    }

    /**
     * Returns null when the drug lists no effectuations, the order has none, or none matches.
     * Otherwise it returns the order effectuation whose external identifier equals the drug's
     * first listed effectuation; if several match, the last one wins. Other order effectuations
     * absent from the drug's identifiers may be completed. Example: the drug lists e1 in this
     * period and e2 in another, and the order has e1, e2 and e3. The method returns e1, and only
     * e3 can be completed.
     */
    private fun handleEffectuations(
        drugMedication: LegacyDoseDispensingDrugMedicationDataDTO,
        dto: LegacyDoseDispensingUpdateDTO,
        effectuationsInActivePeriods: Map<String, List<String>?>,
        transaction: EntityTransaction
    ): CuraMedicationEffectuation? {
        if (drugMedication.effectuations.isEmpty()) {
            return null
        }
        // Identifiers for this drug gathered across all fetched periods, not just the current one.
        val identifiersOfEffectuationsInActivePeriods =
            effectuationsInActivePeriods[drugMedication.identifier]
        return if (dto.effectuation.isNotEmpty()) {
            var mostRecentEffectuation: CuraMedicationEffectuation? = null
            dto.effectuation.forEach {
                if (it.externalEffectuationIdentifier?.value == drugMedication.effectuations[0].identifier) {
                    mostRecentEffectuation = it
                } else {
                    // An absent or empty identifier list for this drug disables completion, so
                    // none of the order's effectuations is completed on its behalf.
                    if (!identifiersOfEffectuationsInActivePeriods.isNullOrEmpty()
                        && !identifiersOfEffectuationsInActivePeriods.contains(it.externalEffectuationIdentifier?.value)
                    ) {
                        // This effectuation is not in any active periods - check if we can update the status
                        if (it.status != MedicationDispenseStatusEnum.COMPLETED && isFormSpecified(it) && isManualConversionFactorSpecifiedIfNeeded(
                                it,
                                dto.medicationOrder
                            )
                        ) {
                            // Only the in-memory entity changes here; it is written when the
                            // shared transaction is saved at the end of the sync.
                            it.status = MedicationDispenseStatusEnum.COMPLETED
                            transaction.update(it)
                        }
                    }
                }
            }
            mostRecentEffectuation
        } else {
            // No effectuation at all
            null
        }
    }

    /**
     * Checks only that the contained medication's product has a form; the form's content is not
     * inspected.
     */
    private fun isFormSpecified(effectuation: CuraMedicationEffectuation): Boolean {
        return effectuation.medication.containedResource?.product?.form != null
    }

    private fun isManualConversionFactorSpecifiedIfNeeded(
        effectuation: CuraMedicationEffectuation,
        order: CuraMedicationOrder
    ): Boolean {
        // True when MedicationEffectuationUtil accepts this effectuation and order pair as having
        // an automatic or manual conversion factor.
        return MedicationEffectuationUtil.hasAutomaticOrManualConversionFactor(effectuation, order)
    }

    /**
     * Uses the form code itself as a resource key and returns the second '#'-separated segment of
     * that resource, so a resource text a#b#c yields b. A null form gives an empty string.
     */
    private fun getFromResourceManager(form: String?): String {
        val resourceString = if (form != null) resourceManager.getString(form) else null
        // The display value is the part after the first '#'
        val value = if (resourceString != null) {
            val parts = resourceString.split("#")
            parts[1]
        } else null
        return value ?: ""
    }

    private fun groupEffectuationIdentifiersByDrugMedication(
        data: LegacyDoseDispensingDataDTO
    ): Map<String, List<String>> {
        // Maps each drug identifier to the effectuation identifiers listed for it across all
        // periods, with duplicates kept. Drug A with e1 in one period and e2 in another gives A
        // mapped to [e1, e2]. The map is built from the periods as received, before overlap
        // filtering.
        val effectuationsGroupedByDrugMedication =
            data.doseDispensingPeriods
                .flatMap { it.drugMedication }
                .groupBy { it.identifier }
                .mapValues { entry ->
                    entry.value.flatMap { drugMedication ->
                        drugMedication.effectuations.map { effectuation -> effectuation.identifier }
                    }
                }
        return effectuationsGroupedByDrugMedication
    }

    private fun createUpdateDtoForMedicationOrder(
        medicationOrder: CuraMedicationOrder,
        effectuations: List<CuraMedicationEffectuation>,
        periods: List<CuraMedicationDosageBagDispense>
    ): LegacyDoseDispensingUpdateDTO {
        // Ids are compared by idPart only. Effectuations are matched on their first authorizing
        // prescription; dispenses on their single authorizing prescription.
        val filteredEffectuations =
            effectuations.filter { it.authorizingPrescription!![0].id.idPart == medicationOrder.id.idPart }
        val filteredPeriods =
            periods.filter { it.authorizingPrescription.id.idPart == medicationOrder.id.idPart }

        return LegacyDoseDispensingUpdateDTO(
            medicationOrder = medicationOrder,
            effectuation = filteredEffectuations,
            periods = filteredPeriods
        )
    }

    private fun getDoseDispensingUpdateDTO(
        drugMedication: LegacyDoseDispensingDrugMedicationDataDTO,
        dtoList: List<LegacyDoseDispensingUpdateDTO>
    ): LegacyDoseDispensingUpdateDTO? {
        // Returns the first DTO whose order's external reference id equals the drug identifier.
        // Orders without an external reference id never match, and null means no active order
        // corresponds.
        val dto = dtoList.find { it ->
            it.medicationOrder.externalReference?.referenceId?.let { return@find it == drugMedication.identifier }
            false
        }

        return dto
    }

    override fun generateDispensationUpdatesHtml(doseDispensingMedicationSyncResultDTO: LegacyDoseDispensingMedicationSyncResultDTO): String {

        // The no-data page is chosen only when all four result lists are empty; otherwise each
        // non-empty list gets its own section.
        return if (
            doseDispensingMedicationSyncResultDTO.createdOrUpdatedOrdinations.isEmpty() &&
            doseDispensingMedicationSyncResultDTO.manualOrdinations.isEmpty() &&
            doseDispensingMedicationSyncResultDTO.upToDateOrdinations.isEmpty() &&
            doseDispensingMedicationSyncResultDTO.locallyCreatedOrdinations.isEmpty()
        ) {
            generateNoDataHtml()
        } else {
            generateHtmlBody(doseDispensingMedicationSyncResultDTO)
        }
    }

    /**
     * A minimal page with only the no_data text in italics, styled by NoDataHtmlStyle applied to
     * the style element's unsafe block.
     */
    private fun generateNoDataHtml(): String {
        val primaryColor = "#376472"

        return buildString {
            appendHTML().html {
                head {
                    style {
                        unsafe {
                            NoDataHtmlStyle(primaryColor)(this)
                        }
                    }
                }
                body {
                    p {
                        i {
                            +resourceManager.getString("no_data")
                        }
                    }
                }
            }
        }
    }

    @Throws(PlatformServiceException::class)
    private fun getRequestBuilderWithHeaders(
        url: String,
        body: String?,
        queryParams: Map<String, String>? = null
    ): CuraHttpRequest {
        // The path is concatenated to serverBase with no separator added, and the content type is
        // always JSON in UTF-8.
        val request = CuraHttpRequest(
            url = moduleContextProvider.serverBase + url,
            contentType = "application/json; charset=utf-8",
            queryParams = queryParams
        )

        // Set after construction, so a null body leaves the request without one.
        request.body = body

        return request
    }

    /**
     * Builds the full result page. Sections come in a fixed order: manual items first with warning
     * styling, then created or updated, then locally created, then up to date inside a wrapper
     * with its own class. Empty lists produce no section. The size and colour values are passed to
     * HtmlBodyStyle to produce the stylesheet.
     */
    private fun generateHtmlBody(doseDispensingMedicationSyncResultDTO: LegacyDoseDispensingMedicationSyncResultDTO): String {
        val commonRadius = "0.75rem"
        val newSize = "1.25rem" // Title size
        val newSizeSub = "1rem" // Medication item size

        val spacing = "0.625rem"
        val primaryColor = "#376472"

        val warningFontSize = "0.875rem" // Medication item size

        val borderWidth = "0.3rem"
        val listBorderColor = "#44C8F5"
        val badgeColor = "#d2d2d2"

        val backgroundColor = "#eeeeee"
        val textColorDosage = "#6C6C6C"

        return buildString {
            appendHTML().html {
                head {
                    style {
                        unsafe {
                            HtmlBodyStyle(
                                commonRadius,
                                newSize,
                                newSizeSub,
                                spacing,
                                primaryColor,
                                warningFontSize,
                                borderWidth,
                                listBorderColor,
                                badgeColor,
                                backgroundColor,
                                textColorDosage
                            )(this)
                        }
                    }
                }

                body {
                    renderMedicationOrdinations(
                        this,
                        resourceManager.getString("prescription_header_manual_creation"),
                        doseDispensingMedicationSyncResultDTO.manualOrdinations,
                        isWarning = true
                    )
                    renderMedicationOrdinations(
                        this,
                        resourceManager.getString("prescription_header_created_updated"),
                        doseDispensingMedicationSyncResultDTO.createdOrUpdatedOrdinations
                    )
                    renderMedicationOrdinations(
                        this,
                        resourceManager.getString("prescription_header_manual_handled"),
                        doseDispensingMedicationSyncResultDTO.locallyCreatedOrdinations
                    )
                    renderMedicationOrdinations(
                        this,
                        resourceManager.getString("prescription_header_up_to_date"),
                        doseDispensingMedicationSyncResultDTO.upToDateOrdinations,
                        customClass = "up-to-date-section"
                    )
                }
            }
        }
    }

    /**
     * Renders a section for a list of medication ordinations.
     *
     * Nothing is rendered when the list is empty.
     *
     * @param contentFlow The parent HTML element to receive the medication orders.
     * @param sectionTitle The title of the medication ordinations to be displayed.
     * @param medicationOrdinations The list of medication ordinations to display.
     * @param isWarning A boolean to apply special styling for warning messages.
     * @param customClass An optional custom CSS class to wrap the content.
     */
    private fun renderMedicationOrdinations(
        contentFlow: FlowContent,
        sectionTitle: String,
        medicationOrdinations: List<LegacyDoseDispensingMedicationOrdinationDTO>,
        isWarning: Boolean = false,
        customClass: String? = null
    ) {
        if (medicationOrdinations.isEmpty()) {
            return
        }

        // With a custom class the title and list are nested in a div carrying that class;
        // otherwise they go straight into contentFlow.
        if (customClass != null) {
            contentFlow.div(classes = customClass) {
                renderOrdinationContent(this, sectionTitle, medicationOrdinations, isWarning)
            }
            return
        }

        renderOrdinationContent(contentFlow, sectionTitle, medicationOrdinations, isWarning)
    }

    /**
     * Renders the core content of the medication ordinations section.
     *
     * Creates the title and the list of medication orders with their periods and dosage instructions.
     */
    private fun renderOrdinationContent(
        contentFlow: FlowContent,
        sectionTitle: String,
        medicationOrdinations: List<LegacyDoseDispensingMedicationOrdinationDTO>,
        isWarning: Boolean = false
    ) {
        contentFlow.h1(classes = "section-title part-title") {
            +sectionTitle
        }

        // Warning sections get an extra class on the list, so the manual section can be styled
        // differently from the others.
        val listClasses = if (isWarning) "medication-list warning" else "medication-list"

        contentFlow.ol(classes = listClasses) {
            // Each ordination becomes one list item with drug information, period start and end,
            // an optional effectuation, the dosage instructions overlapping the period, and an
            // optional reason.
            medicationOrdinations.forEach { ordination ->
                li(classes = "section") {
                    h2(classes = "section-title medication-item") {
                        +ordination.getDrugInformation()
                    }
                    p(classes = "medication-item") {
                        +"${resourceManager.getString("dosage_dispensation_period_start")}: ${
                            toDateDisplayString(
                                ordination.period.startDate
                            )
                        }"
                    }
                    p(classes = "medication-item") {
                        +"${resourceManager.getString("dosage_dispensation_period_end")}: ${
                            toDateDisplayString(
                                ordination.period.endDate
                            )
                        }"
                    }
                    // The effectuation line appears only when the period carries an effectuation
                    // value.
                    if (ordination.period.effectuation != null) {
                        p(classes = "medication-item") {
                            +"${resourceManager.getString("effectuation")}: ${ordination.period.effectuation}"
                        }
                    }

                    p(classes = "section-title periods-title") {
                        +resourceManager.getString("dosage_instructions")
                    }

                    ul {
                        // Dosage instructions whose dates do not overlap the ordination's period
                        // are left out of the list.
                        ordination.dosage
                            .filter {
                                periodsOverlap(
                                    ordination.period.startDate,
                                    ordination.period.endDate,
                                    it.startDate,
                                    it.endDate
                                )
                            }
                            .forEach { dosagePeriod ->
                                renderDosagePeriod(this, dosagePeriod)
                            }
                    }
                    // The reason line appears only for ordinations that carry a reason, which the
                    // mapper calls above set for manual entries.
                    if (ordination.reason != null) {
                        p(classes = "medication-item") {
                            +"${resourceManager.getString("dosage_dispensation_reason")}: ${ordination.reason}"
                        }
                    }
                }
            }
        }
    }

    /**
     * Renders the details of a single dosage period.
     *
     * This is a private helper function to encapsulate the logic for creating
     * the HTML elements for a dosage instruction.
     *
     * @param ulElement The parent `ul` element to add the dosage period.
     * @param dosagePeriod The dosage instructions to be rendered.
     */
    private fun renderDosagePeriod(
        ulElement: UL,
        dosagePeriod: LegacyDoseDispensingInstructionsDTO
    ) {
        // Start and end lines are omitted when absent, while the text line always appears and uses
        // the not-provided resource when the text is null.
        ulElement.li(classes = "dosis-period") {
            div {
                if (dosagePeriod.startDate != null) {
                    p {
                        +"${resourceManager.getString("dosage_instructions_start")}: ${
                            toDateDisplayString(
                                dosagePeriod.startDate
                            )
                        }"
                    }
                }
                if (dosagePeriod.endDate != null) {
                    p {
                        +"${resourceManager.getString("dosage_instructions_end")}: ${
                            toDateDisplayString(
                                dosagePeriod.endDate
                            )
                        }"
                    }
                }
                if (dosagePeriod.text != null) {
                    p {
                        +"${resourceManager.getString("dosage_instructions_text")}: ${dosagePeriod.text}"
                    }
                } else {
                    p {
                        +"${resourceManager.getString("dosage_instructions_text")}: ${
                            resourceManager.getString(
                                "dosage_dispensation_not_provided"
                            )
                        }"
                    }
                }
            }
        }
    }
}
