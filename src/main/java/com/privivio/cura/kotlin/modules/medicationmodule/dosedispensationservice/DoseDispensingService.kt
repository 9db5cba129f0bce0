/*
 * Reconciles dose-dispensing data fetched from a remote server with the citizen's medication
 * records, and renders the outcome as an HTML report. fetchDoseDispensationUpdatesFromFMK
 * downloads and decodes the periods. updateDoseDispensedMedication then loads the citizen's active
 * medication orders, prescriptions, in-progress dosage bag dispenses and effectuations. It drops
 * drugs whose periods overlap and walks each drug of every "Ekspederet" period through a chain of
 * checks, each of which either queues entities in one EntityTransaction or records the drug for
 * manual handling. Outcomes are appended to the lists of one shared
 * DoseDispensingMedicationSyncResultDTO, the transaction is saved once at the end only when it
 * holds entities, and generateDispensationUpdatesHtml renders that result with one section per
 * non-empty list.
 */
package com.privivio.cura.kotlin.modules.medicationmodule.dosedispensationservice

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
import com.privivio.cura.kotlin.modules.medicationmodule.IDoseDispensingServiceAPI
import com.privivio.cura.kotlin.modules.medicationmodule.MedicationResourceManager
import com.privivio.cura.kotlin.modules.medicationmodule.dosedispensationservice.dto.DoseDispensingDataDTO
import com.privivio.cura.kotlin.modules.medicationmodule.dosedispensationservice.dto.DoseDispensingDrugMedicationDataDTO
import com.privivio.cura.kotlin.modules.medicationmodule.dosedispensationservice.dto.DoseDispensingInstructionsDTO
import com.privivio.cura.kotlin.modules.medicationmodule.dosedispensationservice.dto.DoseDispensingMedicationOrdinationDTO
import com.privivio.cura.kotlin.modules.medicationmodule.dosedispensationservice.dto.DoseDispensingMedicationSyncResultDTO
import com.privivio.cura.kotlin.modules.medicationmodule.dosedispensationservice.dto.DoseDispensingPeriodDataDTO
import com.privivio.cura.kotlin.modules.medicationmodule.dosedispensationservice.dto.DoseDispensingUpdateDTO
import com.privivio.cura.kotlin.modules.medicationmodule.dosedispensationservice.mapper.DoseDispensingMedicationMapper
import com.privivio.cura.kotlin.modules.medicationmodule.dosedispensationservice.util.DoseDispensingUtil
import com.privivio.cura.kotlin.modules.medicationmodule.effectuation.MedicationEffectuationUtil
import com.privivio.cura.kotlin.modules.medicationmodule.utils.MedicationHelper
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
 * Implements IDoseDispensingServiceAPI. Every search goes through iCuraEntityOnlineService, while
 * entityService is used only to save the collected EntityTransaction. multiplatform supplies the
 * current practitioner that becomes the requestor of each new dosage bag dispense; it may be null,
 * and then creating a dispense throws.
 */
class DoseDispensingService(
    private val moduleContextProvider: ModuleContextProvider,
    private val httpClient: HttpClient,
    private val resourceManager: MedicationResourceManager,
    private val entityService: ICuraEntityService,
    private val iCuraEntityOnlineService: ICuraAlwaysOnlineEntityService,
    private val multiplatform: IMultiplatformUserContext?,
) : IDoseDispensingServiceAPI {
    /**
     * Debug messages throughout are passed as lambdas, which kotlin-logging evaluates only when
     * debug is enabled, so the long joinToString dumps below are built only then.
     */
    private val logger: KLogger = CuraLoggerFactory.curaLogger(DoseDispensingService::class, moduleContextProvider.customLogger) {}

    /**
     * Sends a GET to serverBase plus "fhir-fmk-server/doseDispensation/syncResult" with the
     * citizen and practitioner as query parameters, and decodes the JSON body into
     * DoseDispensingDataDTO. Failures of httpGet itself propagate unchanged, because only the
     * decoding sits inside the try.
     */
    override fun fetchDoseDispensationUpdatesFromFMK(
        citizenCpr: String,
        practitionerId: String,
        onBelfOf: String?,
    ): DoseDispensingDataDTO {
        val params =
            mutableMapOf<String, String>().apply {
                put("cpr", citizenCpr)
                put("practitionerId", practitionerId)
                onBelfOf?.let { put("onBehalfOf", it) } // Only includes key if not null
            }
        // No body is sent; getRequestBuilderWithHeaders prefixes the path with serverBase.
        val httpRequest = getRequestBuilderWithHeaders("fhir-fmk-server/doseDispensation/syncResult", null, params)
        val response = httpClient.httpGet(httpRequest)
        try {
            // The default Json instance rejects keys the DTO does not declare, so a field added by
            // the server makes decoding fail. Any such exception is rethrown as
            // PlatformServiceException with the cause kept.
            return Json.decodeFromString(DoseDispensingDataDTO.serializer(), response)
        } catch (e: Exception) {
            throw PlatformServiceException("Failed to parse server response into DoseDispensingDataDTO", e)
        }
    }

    /**
     * Returns what happened to each fetched drug. The steps run in a fixed order. The prescription
     * check and the effectuation grouping read dosisDispensation before
     * filterOverlappingDrugMedications replaces the drug lists of its periods, so both still see
     * drugs that are later dropped as overlapping. dosisDispensation is itself changed by that
     * call. Entities are only queued while the periods are walked and are saved together at the
     * end, so an exception thrown part-way means the final save is never reached.
     */
    override fun updateDoseDispensedMedication(
        citizen: Id,
        dosisDispensation: DoseDispensingDataDTO,
    ): DoseDispensingMedicationSyncResultDTO {
        // The four lists start empty and are shared by reference with the helpers below, which
        // append to them instead of returning values.
        val resultDTO =
            DoseDispensingMedicationSyncResultDTO(
                createdOrUpdatedOrdinations = mutableListOf(),
                locallyCreatedOrdinations = mutableListOf(),
                upToDateOrdinations = mutableListOf(),
                manualOrdinations = mutableListOf(),
            )
        logger.debug { "Beginning sync of dose dispensing periods for citizen with id: ${citizen.idPart}" }
        // Dumps every period with its drugs before filtering, for comparison with the dump taken
        // after filterOverlappingDrugMedications.
        logger.debug { "Dose dispensing periods BEFORE filtering: ${dosisDispensation.doseDispensingPeriods.joinToString("; ") { p -> "periodId=${p.identifier}, start=${p.startDate}, end=${p.endDate}, drugs=[${p.drugMedication.joinToString { d -> "id=${d.identifier}, name=${d.drug.name}" }}]" }}" }
        // An order counts as active when its end date lies after the current time in the system
        // default time zone or it has no end date at all; the search is limited to the citizen.
        val activeMedicationOrders =
            iCuraEntityOnlineService.search(
                CuraMedicationOrder::class,
                SearchArgument()
                    .addCondition(
                        CuraMedicationOrder.SP2_DATEENDED.after(Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()))
                            .orIsMissing(),
                    )
                    .addCondition(CuraMedicationOrder.SP_PATIENT.hasId(citizen)),
            )

        // With no active order nothing can be matched. Every drug of each "Ekspederet" period
        // therefore goes to manualOrdinations with the not-transferred reason, and the method
        // returns before filtering, so no overlap check runs and nothing is saved. Example: two
        // such periods with three drugs each give six manual entries.
        if (activeMedicationOrders.isEmpty()) {
            val periodsExpedited = dosisDispensation.doseDispensingPeriods.filter { it.status == "Ekspederet" }
            for (period in periodsExpedited) {
                for (drug in period.drugMedication) {
                    resultDTO.manualOrdinations.add(
                        DoseDispensingMedicationMapper.mapToMedicationOrdinationDto(
                            drug,
                            period,
                            reason = resourceManager.getString("dosage_dispensation_medication_order_not_transfered_reason"),
                        ),
                    )
                }
            }
            return resultDTO
        }

        // These order ids scope the three searches below.
        val activeMedicationOrderIds = activeMedicationOrders.map { it.id }

        // Loads only active, dose-dispensed prescriptions of the citizen that point at one of the
        // active orders. The include also requests the linked orders, which the missing-medication
        // check reads through resolvedResource.
        val activePrescriptionsForActiveMedicationOrders =
            iCuraEntityOnlineService.search(
                CuraMedicationPrescription::class,
                SearchArgument()
                    .addCondition(CuraMedicationPrescription.SP2_PATIENT.hasId(citizen))
                    .addCondition(CuraMedicationPrescription.SP2_ISDOSAGEDISPENSEDPRESCRIPTION.isTrue())
                    .addCondition(CuraMedicationPrescription.SP2_MEDICATIONORDER.hasAnyOfIds(activeMedicationOrderIds))
                    .addCondition(CuraMedicationPrescription.SP2_STATUS.hasCode(MedicationOrderStatusEnum.ACTIVE.code))
                    .addInclude(CuraMedicationPrescription.INCLUDE_MEDICATIONORDER),
            )
        // Runs on the unfiltered periods, so a prescription counts as present in a period even if
        // its drug is later removed for overlapping.
        if (activePrescriptionsForActiveMedicationOrders.isNotEmpty()) {
            checkForMissingMedicationInPeriods(
                dosisDispensation = dosisDispensation,
                prescriptionsForMedicationOrders = activePrescriptionsForActiveMedicationOrders,
                resultDTO = resultDTO,
            )
        }

        // Loads only IN_PROGRESS dosage bag dispenses, with their authorizing prescription matched
        // against the medication order ids. These become the existing periods that
        // createDoseDispensePeriods may extend or close.
        val medicationDispenseForActiveMedicationOrders =
            iCuraEntityOnlineService.search(
                CuraMedicationDosageBagDispense::class,
                SearchArgument()
                    .addCondition(CuraMedicationDosageBagDispense.SP_AUTHORIZINGPRESCRIPTION.hasAnyOfIds(activeMedicationOrderIds))
                    .addCondition(CuraMedicationDosageBagDispense.SP_PATIENT.hasId(citizen))
                    .addCondition(
                        CuraMedicationDosageBagDispense.SP2_STATUS.hasCode(MedicationDispenseStatusEnum.IN_PROGRESS.code),
                    ),
            )

        // Effectuations are loaded in any status; handleEffectuations only marks as completed
        // those that are not COMPLETED yet.
        val effectuationsForActiveMedicationOrders =
            iCuraEntityOnlineService.search(
                CuraMedicationEffectuation::class,
                SearchArgument()
                    .addCondition(CuraMedicationEffectuation.SP2_AUTHORIZINGPRESCRIPTION.hasAnyOfIds(activeMedicationOrderIds))
                    .addCondition(CuraMedicationEffectuation.SP_RECEIVER.hasId(citizen)),
            )

        // Builds one update DTO per active order, bundling the order with its own effectuations
        // and in-progress dispenses, so later steps work on a single order's data.
        val listOfUpdateDtos =
            activeMedicationOrders.map {
                createUpdateDtoForMedicationOrder(
                    medicationOrder = it,
                    effectuations = effectuationsForActiveMedicationOrders,
                    periods = medicationDispenseForActiveMedicationOrders,
                )
            }
        // Built before filtering, which replaces each period's drug list, so the map holds
        // effectuation identifiers from every fetched period of a drug.
        val effectuationsInPreviouslyFetchedActivePeriods = groupEffectuationIdentifiersByDrugMedication(dosisDispensation)

        // Collects every create and update made by the helpers; nothing is written until the save
        // below.
        val entityTransaction = EntityTransaction()

        // Moves drugs with overlapping periods to manualOrdinations, removes them from their
        // periods and drops periods left without drugs. Overlaps are checked across all statuses,
        // before the "Ekspederet" filter below.
        val filteredPeriods =
            filterOverlappingDrugMedications(dosisDispensation.doseDispensingPeriods, resultDTO)

        logger.debug { "Dose dispensing periods AFTER filtering: ${filteredPeriods.joinToString("; ") { p -> "periodId=${p.identifier}, start=${p.startDate}, end=${p.endDate}, drugs=[${p.drugMedication.joinToString { d -> "id=${d.identifier}, name=${d.drug.name}" }}]" }}" }

        // If every drug overlapped, the result already holds the manual entries and there is
        // nothing to save.
        if (filteredPeriods.isEmpty()) {
            return resultDTO
        }

        // Only periods with status "Ekspederet" are acted on; the others took part in the overlap
        // check but create nothing. Each drug is matched to an update DTO by its identifier
        // against the order's external reference id, and handlePeriodsForDrugMedication deals with
        // a null match.
        filteredPeriods
            .filter { it.status == "Ekspederet" }
            .forEach { period ->
                period.drugMedication.forEach { drugMedication ->
                    logger.debug { "Processing period for drugMedication identifier=${drugMedication.identifier}, periodId=${period.identifier}, start=${period.startDate}, end=${period.endDate}" }
                    handlePeriodsForDrugMedication(
                        drugMedication = drugMedication,
                        period = period,
                        dto = getDoseDispensingUpdateDTO(drugMedication, listOfUpdateDtos),
                        effectuationsInActivePeriods = effectuationsInPreviouslyFetchedActivePeriods,
                        resultDTO = resultDTO,
                        transaction = entityTransaction,
                    )
                }
            }

        // An empty transaction, which happens when every drug went to manual handling or was
        // already up to date, leads to no save call.
        if (entityTransaction.entities.isNotEmpty()) {
            entityService.save(entityTransaction)
        }
        return resultDTO
    }

    /**
     * Removes every drug whose period overlaps another period of the same drug identifier, and
     * returns the periods that still hold drugs. Within one identifier, sorted by start date,
     * every pair is compared. Both members of an overlapping pair go to manualOrdinations with the
     * overlapping-period reason, once per period rather than once per pair. The bounds are
     * inclusive. Example: periods 1–14 and 14–28 overlap because 1 ≤ 28 and 14 ≥ 14, while 1–14
     * and 15–28 do not.
     */
    @Suppress("LongMethod")
    fun filterOverlappingDrugMedications(
        periods: List<DoseDispensingPeriodDataDTO>,
        resultDTO: DoseDispensingMedicationSyncResultDTO,
    ): List<DoseDispensingPeriodDataDTO> {
        // A drug together with the period it was delivered in
        data class DrugWithPeriod(
            val drug: DoseDispensingDrugMedicationDataDTO,
            val period: DoseDispensingPeriodDataDTO,
        )

        // Build a list of DrugWithPeriod
        val allDrugs =
            periods.flatMap { period ->
                period.drugMedication.map { drug ->
                    DrugWithPeriod(drug, period)
                }
            }

        // Group by drug.identifier
        val groupedByDrugIdentifier = allDrugs.groupBy { it.drug.identifier }

        // Prepare the filtered drug list
        val filteredDrugs = mutableListOf<DrugWithPeriod>()

        // Process each group of drugs with the same identifier
        groupedByDrugIdentifier.forEach { (_, drugsWithPeriods) ->
            // Sort by period start date
            val sortedDrugs = drugsWithPeriods.sortedBy { it.period.startDate }

            // Find overlapping pairs, including all overlapping pairs
            val toRemoveIndices = mutableSetOf<Int>()
            // The work is quadratic in the number of periods of one drug; the inner loop starts at
            // i + 1, so each unordered pair is tested once.
            for (i in sortedDrugs.indices) {
                for (j in i + 1 until sortedDrugs.size) {
                    val current = sortedDrugs[i]
                    val next = sortedDrugs[j]
                    // Compare period.startDate and period.endDate directly
                    val currentStartDate = current.period.startDate
                    val currentEndDate = current.period.endDate
                    val nextStartDate = next.period.startDate
                    val nextEndDate = next.period.endDate
                    // Check for overlap
                    if (currentStartDate <= nextEndDate && currentEndDate >= nextStartDate) {
                        // Both indices go into a set, so a period that overlaps several others is
                        // still reported only once.
                        toRemoveIndices.add(i)
                        toRemoveIndices.add(j)
                    }
                }
            }

            // Add overlapping drugs to resultDTO.manualOrdinations
            toRemoveIndices.forEach { index ->
                val overlappingDrug = sortedDrugs[index]
                resultDTO.manualOrdinations.add(
                    DoseDispensingMedicationMapper.mapToMedicationOrdinationDto(
                        overlappingDrug.drug,
                        overlappingDrug.period,
                        resourceManager.getString("dosage_dispensation_overlapping_period_reason"),
                    ),
                )
            }

            // Add non-overlapping drugs to filteredDrugs
            val nonOverlappingDrugs = sortedDrugs.filterIndexed { index, _ -> index !in toRemoveIndices }
            // Surviving drugs from all groups are collected together and regrouped by period
            // identifier below.
            filteredDrugs.addAll(nonOverlappingDrugs)
        }

        // Reconstruct the periods with filtered drugs
        val periodsMap = periods.associateBy { it.identifier }.toMutableMap()
        // associateBy keeps insertion order, so the result lists periods in their input order. For
        // a repeated period identifier only the last such period is kept, and it receives the
        // surviving drugs of every period with that identifier.
        periodsMap.forEach { (periodId, period) ->
            val drugs =
                filteredDrugs
                    .filter { it.period.identifier == periodId }
                    .map { it.drug }
            // Writes the filtered list into the passed period object itself, so the caller's
            // DoseDispensingDataDTO holds the reduced drug lists after this call.
            period.drugMedication = drugs
        }

        // Return only periods with non-empty drugMedication
        return periodsMap.values
            .filter { it.drugMedication.isNotEmpty() }
            .toList()
    }

    /**
     * For each "Ekspederet" period, adds a manual entry for every prescription whose order's
     * external reference id matches no drug identifier in that period. The reason carries the
     * period dates, and the entry carries the dosage form text. Example: a prescription absent
     * from two such periods yields two entries, one per period.
     */
    private fun checkForMissingMedicationInPeriods(
        dosisDispensation: DoseDispensingDataDTO,
        prescriptionsForMedicationOrders: List<CuraMedicationPrescription>,
        resultDTO: DoseDispensingMedicationSyncResultDTO,
    ) {
        // Uses the same status filter as the main loop, applied here to the unfiltered periods.
        val periodsExpedited = dosisDispensation.doseDispensingPeriods.filter { it.status == "Ekspederet" }
        val manualOrdinationDtos =
            periodsExpedited
                .flatMap { period ->
                    val dtos =
                        prescriptionsForMedicationOrders
                            .mapNotNull { prescription ->
                                if (!isDoseDispensedPrescriptionInPeriod(prescription, period.drugMedication)) {
                                    // Prescriptions whose first medication order is not resolved
                                    // give null here, and mapNotNull drops them, so they are
                                    // neither flagged nor reported.
                                    prescription.medicationOrder?.firstOrNull()?.resolvedResource?.let { medicationOrder ->
                                        val reason =
                                            resourceManager.getString(
                                                "dosage_dispensation_missing_in_period_reason",
                                                period.startDate.toFullDateDisplayString(),
                                                period.endDate.toFullDateDisplayString(),
                                            )
                                        // Looks up the product form code in the resource manager
                                        // and keeps the part after "#". The result is empty when
                                        // the medication has no contained product form.
                                        val form = prescription.medication.containedResource?.product?.form?.code.getFromResourceManager()
                                        DoseDispensingMedicationMapper.mapToMedicationOrdinationDto(
                                            medicationOrder = medicationOrder,
                                            period = period,
                                            reason = reason,
                                            form = form,
                                        )
                                    }
                                } else {
                                    null
                                }
                            }
                    dtos
                }
        resultDTO.manualOrdinations.addAll(manualOrdinationDtos)
    }

    /**
     * True when any drug in the list has an identifier equal to the external reference id of the
     * prescription's first resolved medication order. An empty list gives false.
     */
    private fun isDoseDispensedPrescriptionInPeriod(
        prescription: CuraMedicationPrescription,
        drugMedications: List<DoseDispensingDrugMedicationDataDTO>,
    ): Boolean {
        if (drugMedications.isEmpty()) {
            return false
        }

        return drugMedications.any { med ->
            val medId = med.identifier

            // This id does not depend on med, so it is read again for each drug but has the same
            // value every time.
            val referenceId = prescription.medicationOrder?.firstOrNull()?.resolvedResource?.externalReference?.referenceId

            return@any medId == referenceId
        }
    }

    /**
     * Decides for one drug in one period whether to create entities or hand the drug over for
     * manual work. Checks run in this order: "Borgervalgt" type, any as-needed dosage time, no
     * matching order, order version differing from the drug version, no selectable effectuation,
     * effectuation without form, missing conversion factor. The first failing check adds one
     * manual entry and ends handling. Passing all of them leads to one of the two
     * createDoseDispensePeriods overloads, chosen by whether the order already has in-progress
     * dispenses.
     */
    @Suppress("LongParameterList")
    private fun handlePeriodsForDrugMedication(
        drugMedication: DoseDispensingDrugMedicationDataDTO,
        period: DoseDispensingPeriodDataDTO,
        dto: DoseDispensingUpdateDTO?,
        effectuationsInActivePeriods: Map<String, List<String>>,
        resultDTO: DoseDispensingMedicationSyncResultDTO,
        transaction: EntityTransaction,
    ) {
        if (drugMedication.type == "Borgervalgt") {
            // Citizen chosen medication, should not be included in dispensing
            resultDTO.manualOrdinations.add(
                DoseDispensingMedicationMapper.mapToMedicationOrdinationDto(
                    drugMedication = drugMedication,
                    period = period,
                    reason = resourceManager.getString("dosage_dispensation_citizen_chosen_medication_reason"),
                ),
            )
            return
        }

        val structuredDosageData = drugMedication.dosageInstructions.structuredDosageDataDTO
        // The return inside these inline forEach lambdas leaves handlePeriodsForDrugMedication
        // itself. One as-needed time in any structured instruction therefore gives a single manual
        // entry and stops all further checks.
        structuredDosageData?.structuredDosageInstructionDataDTO?.forEach { structuredDosageInstruction ->
            structuredDosageInstruction.dosageDayTimes.forEach { dosageDayTimes ->
                if (dosageDayTimes.asNeeded == true) {
                    resultDTO.manualOrdinations.add(
                        DoseDispensingMedicationMapper.mapToMedicationOrdinationDto(
                            drugMedication = drugMedication,
                            period = period,
                            reason = resourceManager.getString("dosage_dispensation_as_needed_medication_reason"),
                        ),
                    )
                    return
                }
            }
        }

        // No active order references this drug, so handleMissingMedicationorderDto runs a further
        // search to choose the reason.
        if (dto == null) {
            logger.debug {
                "No DTO found for drugMedication identifier=${drugMedication.identifier}, " +
                    "name=${drugMedication.drug.name}, periodId=${period.identifier} - period will not be created"
            }
            handleMissingMedicationorderDto(
                drugMedication = drugMedication,
                resultDTO = resultDTO,
                period = period,
            )
            return
        }

        // Compares the version stored on the order's external reference with the version sent for
        // the drug. A null on one side against a value on the other counts as a mismatch.
        val version = dto.medicationOrder.externalReference?.version
        if (version != drugMedication.version) {
            resultDTO.manualOrdinations.add(
                DoseDispensingMedicationMapper.mapToMedicationOrdinationDto(
                    drugMedication = drugMedication,
                    period = period,
                    reason = resourceManager.getString("dosage_dispensation_ordination_not_updated_reason"),
                ),
            )
            return
        }

        // handleEffectuations may already queue COMPLETED updates for other effectuations of the
        // order here, even when a later check below sends this drug to manual handling.
        val effectuation =
            handleEffectuations(
                drugMedication = drugMedication,
                dto = dto,
                effectuationsInActivePeriods = effectuationsInActivePeriods,
                transaction = transaction,
            )
        if (effectuation != null) {
            // These two checks use the same helpers that handleEffectuations applies before it
            // completes other effectuations.
            if (!isFormSpecified(effectuation)) {
                resultDTO.manualOrdinations.add(
                    DoseDispensingMedicationMapper.mapToMedicationOrdinationDto(
                        drugMedication = drugMedication,
                        period = period,
                        reason = resourceManager.getString("dosage_dispensation_effectuation_missing_form"),
                    ),
                )
                return
            }
            if (!isManualConversionFactorSpecifiedIfNeeded(effectuation, dto.medicationOrder)) {
                resultDTO.manualOrdinations.add(
                    DoseDispensingMedicationMapper.mapToMedicationOrdinationDto(
                        drugMedication = drugMedication,
                        period = period,
                        reason = resourceManager.getString("dosage_dispensation_effectuation_missing_manual_conversion_factor"),
                    ),
                )
                return
            }
            // With no in-progress dispense for the order there is nothing to match or close, so
            // the creating overload is called directly. Otherwise the matching overload chooses
            // between up to date, updating the end date, and close-then-create.
            if (dto.periods.isEmpty()) {
                createDoseDispensePeriods(dto, effectuation, period, resultDTO, drugMedication, transaction)
            } else {
                createDoseDispensePeriods(drugMedication, effectuation, period, dto, resultDTO, transaction)
            }
        } else {
            logger.debug {
                "No effectuation found for drugMedication identifier=${drugMedication.identifier}, " +
                    "name=${drugMedication.drug.name}, periodId=${period.identifier} - period will not be created"
            }

            // With no effectuation selected, the reason tells a paused order apart from one
            // without a matching effectuation.
            val isPaused = MedicationHelper.isMedicationOrderPaused(dto.medicationOrder)
            resultDTO.manualOrdinations.add(
                DoseDispensingMedicationMapper.mapToMedicationOrdinationDto(
                    drugMedication = drugMedication,
                    period = period,
                    reason =
                        if (isPaused) {
                            resourceManager.getString("dosage_dispensation_medication_order_paused")
                        } else {
                            resourceManager.getString("dosage_dispensation_missing_effectuation_reason")
                        },
                ),
            )
        }
    }

    /**
     * Handles a drug whose order already has in-progress dispenses, and runs exactly one of three
     * paths. A strict match from DoseDispensingUtil.findMatchingDrugMedicationPeriod is reported
     * as up to date and changes nothing. A non-strict match has its end set to the last moment of
     * the fetched period's end day and is queued as an update. Otherwise, existing dispenses
     * reaching into the new period are closed, and new ones are created by the other overload.
     */
    private fun createDoseDispensePeriods(
        drugMedication: DoseDispensingDrugMedicationDataDTO,
        effectuation: CuraMedicationEffectuation,
        period: DoseDispensingPeriodDataDTO,
        dto: DoseDispensingUpdateDTO,
        resultDTO: DoseDispensingMedicationSyncResultDTO,
        transaction: EntityTransaction,
    ) {
        if (DoseDispensingUtil.findMatchingDrugMedicationPeriod(drugMedication, effectuation, period, dto) != null) {
            logger.debug {
                "Period already created (up-to-date) for drugMedication identifier=${drugMedication.identifier}, " +
                    "name=${drugMedication.drug.name}, periodId=${period.identifier}, " +
                    "start=${period.startDate}, end=${period.endDate}"
            }
            resultDTO.upToDateOrdinations.add(
                DoseDispensingMedicationMapper.mapToMedicationOrdinationDto(drugMedication = drugMedication, period = period),
            )
            return
        }

        val existingDispenseWithoutEnd =
            DoseDispensingUtil.findMatchingDrugMedicationPeriod(
                drugMedication,
                effectuation,
                period,
                dto,
                strict = false,
            )
        if (existingDispenseWithoutEnd != null) {
            logger.debug {
                "Period already created but endDate needs update for drugMedication identifier=${drugMedication.identifier}, " +
                    "name=${drugMedication.drug.name}, periodId=${period.identifier}, " +
                    "start=${period.startDate}, end=${period.endDate}"
            }
            // This is reported as created or updated even though only the end date of the existing
            // dispense changes.
            resultDTO.createdOrUpdatedOrdinations.add(
                DoseDispensingMedicationMapper.mapToMedicationOrdinationDto(drugMedication = drugMedication, period = period),
            )
            existingDispenseWithoutEnd.period.end = period.endDate.asAlignedDateToLastMomentOfDay()
            transaction.update(existingDispenseWithoutEnd)
            return
        }

        // Considers every in-progress dispense of the order, not only those tied to this drug's
        // effectuation. newEnd is the day before the fetched period starts. A dispense is closed
        // when it has no end, or when its end, taken to the last moment of its day, is not before
        // newEnd. Example: for a new period starting on the 10th, newEnd is the 9th, so an open
        // dispense that began on the 1st is ended at the last moment of the 9th.
        dto.periods.forEach { periodFromDb ->
            val existingEnd = periodFromDb.period.end?.asAlignedDateToLastMomentOfDay()
            val newEnd = period.startDate.asAlignedDate().addDays(-1)
            if (existingEnd == null || existingEnd.isAfterOrEqual(newEnd)) {
                val existingStart = periodFromDb.period.start
                // A dispense starting after newEnd is not ended on the day before the new period.
                // Its end is instead set to the last moment of the new period's start day.
                // Example: with a new period starting on the 10th, a dispense that began on the
                // 10th is ended at the end of the 10th.
                if (existingStart != null && newEnd.isBefore(existingStart)) {
                    periodFromDb.period.end = period.startDate.asAlignedDateToLastMomentOfDay()
                } else {
                    periodFromDb.period.end = newEnd.asAlignedDateToLastMomentOfDay()
                }
                logger.debug {
                    "Closing overlapping period: periodId=${periodFromDb.id}, " +
                        "start=${periodFromDb.period.start}, end=${periodFromDb.period.end} " +
                        "for drugMedication identifier=${drugMedication.identifier}, " +
                        "name=${drugMedication.drug.name}"
                }
                transaction.update(periodFromDb)
            }
        }

        logger.debug {
            "Creating new period for drugMedication identifier=${drugMedication.identifier}, " +
                "name=${drugMedication.drug.name}, periodId=${period.identifier}, " +
                "start=${period.startDate}, end=${period.endDate}"
        }
        // After closing, the new dispenses are built by the overload that takes dto first, which
        // also records the result entry.
        createDoseDispensePeriods(dto, effectuation, period, resultDTO, drugMedication, transaction)
    }

    /**
     * Called when no active order matches the drug. It searches orders whose external reference id
     * equals the drug identifier and whose end date is before now or missing. Any hit gives the
     * has-been-disposed reason and no hit gives the missing reason; either way exactly one manual
     * entry is added.
     */
    private fun handleMissingMedicationorderDto(
        drugMedication: DoseDispensingDrugMedicationDataDTO,
        resultDTO: DoseDispensingMedicationSyncResultDTO,
        period: DoseDispensingPeriodDataDTO,
    ) {
        val prescription =
            iCuraEntityOnlineService.search(
                CuraMedicationOrder::class,
                SearchArgument()
                    .addCondition(
                        CuraMedicationOrder.SP2_DATEENDED.before(Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()))
                            .orIsMissing(),
                    )
                    .addCondition(CuraMedicationOrder.SP_EXTERNALREFERENCE_REFERENCEID.hasValue(drugMedication.identifier)),
            )
        if (prescription.isNotEmpty()) {
            resultDTO.manualOrdinations.add(
                DoseDispensingMedicationMapper.mapToMedicationOrdinationDto(
                    drugMedication = drugMedication,
                    period = period,
                    reason = resourceManager.getString("dosage_dispensation_ordination_has_been_disposed_reason"),
                ),
            )
        } else {
            resultDTO.manualOrdinations.add(
                DoseDispensingMedicationMapper.mapToMedicationOrdinationDto(
                    drugMedication = drugMedication,
                    period = period,
                    reason = resourceManager.getString("dosage_dispensation_missing_in_cura_reason"),
                ),
            )
        }
    }

    /**
     * Creates dosage bag dispenses for one drug in one period, first from its structured
     * instructions and then, independently, from its simple instruction, so a drug carrying both
     * can get entries from each. Each instruction is paired with the order dosage instruction that
     * getMatchingDosageInstruction picks for its start and end. A null multiplatform or
     * practitioner reference throws PlatformServiceException, which ends the whole sync. A drug
     * with neither kind of instruction creates nothing and adds no result entry.
     */
    @Suppress("LongParameterList")
    private fun createDoseDispensePeriods(
        dto: DoseDispensingUpdateDTO,
        effectuation: CuraMedicationEffectuation,
        period: DoseDispensingPeriodDataDTO,
        resultDTO: DoseDispensingMedicationSyncResultDTO,
        drugMedication: DoseDispensingDrugMedicationDataDTO,
        transaction: EntityTransaction,
    ) {
        val structuredDosageData = drugMedication.dosageInstructions.structuredDosageDataDTO
        // The structured path runs only for a non-empty instruction list. The flag turns any
        // number of created dispenses into one created-or-updated entry, and no creation at all
        // gives one manual no-match entry.
        if (!structuredDosageData?.structuredDosageInstructionDataDTO.isNullOrEmpty()) {
            var hasCreatedDosageBagDispense = false
            // An instruction is skipped when it ended before the period's first day or starts
            // after the period's last moment; an instruction without an end date is never skipped
            // for its end. Example: for a period from the 10th to the 23rd, instructions ending on
            // the 9th or starting on the 24th are skipped, while one running from the 5th to the
            // 12th is kept.
            structuredDosageData?.structuredDosageInstructionDataDTO?.forEach { dosageInstruction ->
                if (dosageInstruction.dosageEndDate?.asAlignedDateToLastMomentOfDay()?.isBefore(period.startDate.asAlignedDate()) == true ||
                    dosageInstruction.dosageStartDate.asAlignedDate().isAfter(period.endDate.asAlignedDateToLastMomentOfDay())
                ) {
                    logger.debug {
                        "Dosage instruction outside period for drugMedication identifier=${drugMedication.identifier}, " +
                            "name=${drugMedication.drug.name}, periodId=${period.identifier}, " +
                            "dosageStart=${dosageInstruction.dosageStartDate}, dosageEnd=${dosageInstruction.dosageEndDate}, " +
                            "periodStart=${period.startDate}, periodEnd=${period.endDate} - period will not be created"
                    }
                    // return@forEach skips only this instruction, and the loop goes on with the
                    // next one.
                    return@forEach
                }
                val matchingMedicationOrderInstructions =
                    DoseDispensingMedicationMapper.getMatchingDosageInstruction(
                        dosageInstructionList = dto.medicationOrder.dosageInstruction,
                        startTime = dosageInstruction.dosageStartDate,
                        endTime = dosageInstruction.dosageEndDate,
                    )
                // A structured instruction without a matching order dosage instruction creates
                // nothing; if none matched, the manual entry after the loop reports it.
                if (matchingMedicationOrderInstructions != null) {
                    val newDoseDispensePeriod =
                        DoseDispensingMedicationMapper.mapToCuraMedicationDosageBagDispense(
                            dosisDispensation = dto,
                            curaEffectuation = effectuation,
                            period = period,
                            doseDispensingDosageStructuredInstructionDataDTO = dosageInstruction,
                            curaDosageInstruction = matchingMedicationOrderInstructions,
                            requestor =
                                Reference.from(
                                    multiplatform?.kotlinCurrentPractitionerIdReference?.asVersionlessId()
                                        ?: throw PlatformServiceException("Required value of type: ${IdReference::class.simpleName}"),
                                ),
                        )
                    logger.debug {
                        "Created structured period for drugMedication identifier=${drugMedication.identifier}, " +
                            "name=${drugMedication.drug.name}, periodId=${period.identifier}, " +
                            "start=${period.startDate}, end=${period.endDate}, " +
                            "dosageStart=${dosageInstruction.dosageStartDate}, dosageEnd=${dosageInstruction.dosageEndDate}"
                    }
                    // The dispense is only queued here; it is written when the caller saves the
                    // transaction.
                    transaction.create(newDoseDispensePeriod)
                    hasCreatedDosageBagDispense = true
                }
            }
            if (hasCreatedDosageBagDispense) {
                resultDTO.createdOrUpdatedOrdinations.add(
                    DoseDispensingMedicationMapper.mapToMedicationOrdinationDto(drugMedication = drugMedication, period = period),
                )
            } else {
                logger.debug {
                    "No matching dosage instruction found for drugMedication identifier=${drugMedication.identifier}, " +
                        "name=${drugMedication.drug.name}, periodId=${period.identifier}, " +
                        "- period will not be created"
                }
                resultDTO.manualOrdinations.add(
                    DoseDispensingMedicationMapper.mapToMedicationOrdinationDto(
                        drugMedication = drugMedication,
                        period = period,
                        reason = resourceManager.getString("dosage_dispensation_no_dosage_instruction_match"),
                    ),
                )
            }
        }

        // The simple instruction is handled after the structured ones, whatever their outcome. A
        // missing start date returns at once with a manual entry, while the end date is passed on
        // as it is, null included.
        drugMedication.dosageInstructions.simpleDosageInstructionDataDTO?.let { simpleInstruction ->
            if (simpleInstruction.dosageStartDate == null) {
                resultDTO.manualOrdinations.add(
                    DoseDispensingMedicationMapper.mapToMedicationOrdinationDto(
                        drugMedication = drugMedication,
                        period = period,
                        reason = resourceManager.getString("dosage_dispensation_no_dosage_start_date"),
                    ),
                )
                return
            }
            val matchingMedicationOrderInstructions =
                DoseDispensingMedicationMapper.getMatchingDosageInstruction(
                    dosageInstructionList = dto.medicationOrder.dosageInstruction,
                    startTime = simpleInstruction.dosageStartDate,
                    endTime = simpleInstruction.dosageEndDate,
                )
            // On a match, this path adds one dispense and one created-or-updated entry; otherwise
            // it adds one manual no-match entry.
            if (matchingMedicationOrderInstructions != null) {
                val newDoseDispensePeriod =
                    DoseDispensingMedicationMapper.mapToCuraMedicationDosageBagDispense(
                        dosisDispensation = dto,
                        curaEffectuation = effectuation,
                        period = period,
                        doseDispensingDosageInstructionDataDTO = simpleInstruction,
                        curaDosageInstruction = matchingMedicationOrderInstructions,
                        requestor =
                            Reference.from(
                                multiplatform?.kotlinCurrentPractitionerIdReference?.asVersionlessId()
                                    ?: throw PlatformServiceException("Required value of type: ${IdReference::class.simpleName}"),
                            ),
                    )
                logger.debug {
                    "Created simple period for drugMedication identifier=${drugMedication.identifier}, " +
                        "name=${drugMedication.drug.name}, periodId=${period.identifier}, " +
                        "start=${period.startDate}, end=${period.endDate}, " +
                        "dosageStart=${simpleInstruction.dosageStartDate}, dosageEnd=${simpleInstruction.dosageEndDate}"
                }
                resultDTO.createdOrUpdatedOrdinations.add(
                    DoseDispensingMedicationMapper.mapToMedicationOrdinationDto(drugMedication = drugMedication, period = period),
                )
                transaction.create(newDoseDispensePeriod)
            } else {
                logger.debug {
                    "No matching simple dosage instruction found for drugMedication identifier=${drugMedication.identifier}, " +
                        "name=${drugMedication.drug.name}, periodId=${period.identifier}, " +
                        "dosageStart=${simpleInstruction.dosageStartDate}, dosageEnd=${simpleInstruction.dosageEndDate} " +
                        "- period will not be created"
                }
                resultDTO.manualOrdinations.add(
                    DoseDispensingMedicationMapper.mapToMedicationOrdinationDto(
                        drugMedication = drugMedication,
                        period = period,
                        reason = resourceManager.getString("dosage_dispensation_no_dosage_instruction_match"),
                    ),
                )
            }
        }
    }

    /**
     * Returns the order effectuation whose external identifier equals the identifier of the drug's
     * first fetched effectuation, or null when the drug or the order has no effectuations. Other
     * order effectuations are set to COMPLETED and queued when all of these hold: the drug's
     * fetched identifiers across all periods are non-empty and lack the effectuation's identifier,
     * it is not COMPLETED yet, and it has a form and a conversion factor. Example: fetched
     * identifiers [E1, E2] with order effectuations E1 and E3 select E1 and complete E3.
     */
    private fun handleEffectuations(
        drugMedication: DoseDispensingDrugMedicationDataDTO,
        dto: DoseDispensingUpdateDTO,
        effectuationsInActivePeriods: Map<String, List<String>>,
        transaction: EntityTransaction,
    ): CuraMedicationEffectuation? {
        if (drugMedication.effectuations.isEmpty()) return null

        // Identifiers come from the unfiltered fetched data grouped by drug identifier. A drug
        // missing from the map gives null here, and then no effectuation is completed.
        val previouslyCreated = effectuationsInActivePeriods[drugMedication.identifier]
        return if (dto.effectuation.isNotEmpty()) {
            var selectedEffectuation: CuraMedicationEffectuation? = null
            // The loop does not stop at a match: effectuations after the selected one are still
            // checked for completion, and if several match, the last one is returned.
            dto.effectuation.forEach { effectuation ->
                val currentEffectuationId = effectuation.externalEffectuationIdentifier?.value
                val fetchedEffectuationId = drugMedication.effectuations[0].identifier
                if (currentEffectuationId == fetchedEffectuationId) {
                    selectedEffectuation = effectuation
                } else if (
                    !previouslyCreated.isNullOrEmpty() &&
                    !previouslyCreated.any { it == effectuation.externalEffectuationIdentifier?.value } &&
                    effectuation.status != MedicationDispenseStatusEnum.COMPLETED &&
                    isFormSpecified(effectuation) &&
                    isManualConversionFactorSpecifiedIfNeeded(effectuation, dto.medicationOrder)
                ) {
                    // The status change is made on the loaded entity and queued in the shared
                    // transaction, to be saved with everything else at the end of
                    // updateDoseDispensedMedication.
                    effectuation.status = MedicationDispenseStatusEnum.COMPLETED
                    transaction.update(effectuation)
                }
            }
            selectedEffectuation
        } else {
            null
        }
    }

    /**
     * Checks only that the contained medication product has a form object, not what the form
     * holds.
     */
    private fun isFormSpecified(effectuation: CuraMedicationEffectuation): Boolean {
        val form = effectuation.medication.containedResource?.product?.form
        return form != null
    }

    private fun isManualConversionFactorSpecifiedIfNeeded(
        effectuation: CuraMedicationEffectuation,
        order: CuraMedicationOrder,
    ) = MedicationEffectuationUtil.hasAutomaticOrManualConversionFactor(effectuation, order)

    /**
     * Uses the receiver as a resource key and returns the part of the value after the first "#"
     * and before any next one. It returns an empty string when the key or the looked-up value is
     * null. The value is expected to contain "#". Example: a value "a#b#c" gives "b".
     */
    private fun String?.getFromResourceManager(): String =
        this?.let { resourceManager.getString(it)?.split("#")?.get(1) }
            .orEmpty()

    /**
     * Maps each drug identifier to the identifiers of its effectuations from every period, in
     * period order and with duplicates kept. Example: drug D with E1 in one period and E1, E2 in
     * another maps to [E1, E1, E2].
     */
    private fun groupEffectuationIdentifiersByDrugMedication(data: DoseDispensingDataDTO): Map<String, List<String>> {
        val allDrugsWithPeriods =
            data.doseDispensingPeriods.flatMap { period ->
                period.drugMedication
            }
        val drugMedicationGroups = allDrugsWithPeriods.groupBy { it.identifier }
        return drugMedicationGroups.mapValues { (_, drugList) ->
            drugList.flatMap { drug ->
                drug.effectuations.map { it.identifier }
            }
        }
    }

    /**
     * Bundles an order with the effectuations whose first authorizing prescription, and the
     * dispenses whose authorizing prescription, have the same id part as the order's reference.
     */
    private fun createUpdateDtoForMedicationOrder(
        medicationOrder: CuraMedicationOrder,
        effectuations: List<CuraMedicationEffectuation>,
        periods: List<CuraMedicationDosageBagDispense>,
    ) = DoseDispensingUpdateDTO(
        medicationOrder = medicationOrder,
        effectuation = effectuations.filter { it.authorizingPrescription!![0].id.idPart == medicationOrder.reference.id.idPart },
        periods = periods.filter { it.authorizingPrescription.id.idPart == medicationOrder.reference.id.idPart },
    )

    /**
     * Returns the first update DTO whose order's external reference id equals the drug identifier,
     * or null when none does. If several orders share a reference id, the first in search order is
     * used.
     */
    private fun getDoseDispensingUpdateDTO(
        drugMedication: DoseDispensingDrugMedicationDataDTO,
        dtoList: List<DoseDispensingUpdateDTO>,
    ): DoseDispensingUpdateDTO? {
        return dtoList.find { curaOrderDto ->
            curaOrderDto.medicationOrder.externalReference?.referenceId == drugMedication.identifier
        }
    }

    /**
     * Builds the report page; when all four lists are empty, a short no-data page is returned
     * instead of a page with an empty body.
     */
    override fun generateDispensationUpdatesHtml(doseDispensingMedicationSyncResultDTO: DoseDispensingMedicationSyncResultDTO): String {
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
     * The page holds only an italic no-data text, under a style block produced by
     * noDataStyleBlock.
     */
    private fun generateNoDataHtml(): String {
        return buildString {
            appendHTML().html {
                head {
                    style {
                        unsafe {
                            +noDataStyleBlock("#376472")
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

    /**
     * Builds the request URL as serverBase followed by url, by plain string concatenation, so any
     * separating slash has to come from one of the two. The content type is JSON in UTF-8, and the
     * body may be null, as in the GET above.
     */
    private fun getRequestBuilderWithHeaders(
        url: String,
        body: String?,
        queryParams: Map<String, String>? = null,
    ): CuraHttpRequest {
        val request = CuraHttpRequest(url = moduleContextProvider.serverBase + url, contentType = "application/json; charset=utf-8", queryParameters = queryParams)
        request.setBody(body)
        return request
    }

    /**
     * Sections follow a fixed order. Manual ordinations come first and are marked as a warning
     * list. Then come created or updated ordinations, then locallyCreatedOrdinations under the
     * manual-handled header, and the up-to-date ones last inside a div with class
     * up-to-date-section. An empty list renders no section.
     */
    private fun generateHtmlBody(doseDispensingMedicationSyncResultDTO: DoseDispensingMedicationSyncResultDTO): String {
        return buildString {
            appendHTML().html {
                head {
                    style {
                        // unsafe writes the CSS raw, whereas text added with + elsewhere is
                        // escaped by kotlinx.html.
                        unsafe {
                            +htmlBodyStyleBlock(
                                padding = "0.75rem",
                                marginBottom = "1.25rem",
                                marginTop = "1rem",
                                paddingLeft = "0.625rem",
                                backgroundColor = "#376472",
                                fontSize = "0.875rem",
                                borderBottom = "0.3rem",
                                borderBottomColor = "#44C8F5",
                                borderColor = "#d2d2d2",
                                backgroundColor2 = "#eeeeee",
                                color = "#6C6C6C",
                            )
                        }
                    }
                }
                body {
                    // Manual Ordination
                    renderMedicationOrdinations(
                        content = this,
                        header = resourceManager.getString("prescription_header_manual_creation"),
                        ordinations = doseDispensingMedicationSyncResultDTO.manualOrdinations,
                        warning = true,
                    )

                    // Created or Updated Ordination
                    renderMedicationOrdinations(
                        content = this,
                        header = resourceManager.getString("prescription_header_created_updated"),
                        ordinations = doseDispensingMedicationSyncResultDTO.createdOrUpdatedOrdinations,
                    )

                    // Manual Handled Ordinations
                    renderMedicationOrdinations(
                        content = this,
                        header = resourceManager.getString("prescription_header_manual_handled"),
                        ordinations = doseDispensingMedicationSyncResultDTO.locallyCreatedOrdinations,
                    )

                    // Up to Date Ordinations
                    renderMedicationOrdinations(
                        content = this,
                        header = resourceManager.getString("prescription_header_up_to_date"),
                        ordinations = doseDispensingMedicationSyncResultDTO.upToDateOrdinations,
                        extraSectionClass = "up-to-date-section",
                    )
                }
            }
        }
    }

    /**
     * Writes nothing for an empty list, so no header appears for it. With extraSectionClass, the
     * section is wrapped in a div carrying that class; otherwise it goes straight into content.
     */
    private fun renderMedicationOrdinations(
        content: FlowContent,
        header: String,
        ordinations: List<DoseDispensingMedicationOrdinationDTO>,
        warning: Boolean = false,
        extraSectionClass: String? = null,
    ) {
        if (ordinations.isEmpty()) {
            return
        }

        if (extraSectionClass != null) {
            content.div(classes = extraSectionClass) {
                renderOrdinationContent(this, header, ordinations, warning)
            }
        } else {
            renderOrdinationContent(content, header, ordinations, warning)
        }
    }

    /**
     * Writes a header and an ordered list with one item per ordination. Each item shows the drug
     * information, the period start and end, the effectuation and reason only when non-null, and
     * the dosage instructions. The warning flag only adds the warning class to the list.
     */
    private fun renderOrdinationContent(
        content: FlowContent,
        header: String,
        ordinations: List<DoseDispensingMedicationOrdinationDTO>,
        warning: Boolean = false,
    ) {
        content.h1(classes = "section-title part-title") { +header }
        content.ol(classes = if (warning) "medication-list warning" else "medication-list") {
            ordinations.forEach { ordination ->
                li(classes = "section") {
                    h2(classes = "section-title medication-item") { +ordination.drugInformation }
                    p(classes = "medication-item") {
                        +"${resourceManager.getString("dosage_dispensation_period_start")}: ${ordination.period.startDate.toDateDisplayString()}"
                    }
                    p(classes = "medication-item") {
                        +"${resourceManager.getString("dosage_dispensation_period_end")}: ${ordination.period.endDate.toDateDisplayString()}"
                    }
                    if (ordination.period.effectuation != null) {
                        p(classes = "medication-item") {
                            +"${resourceManager.getString("effectuation")}: ${ordination.period.effectuation}"
                        }
                    }
                    p(classes = "section-title periods-title") { +resourceManager.getString("dosage_instructions") }
                    ul {
                        // Lists only instructions whose dates overlap the ordination period, so an
                        // instruction ending before the period starts is left out; periodsOverlap
                        // receives the nullable dates unchanged.
                        ordination.dosage
                            .filter { dosage ->
                                periodsOverlap(ordination.period.startDate, ordination.period.endDate, dosage.startDate, dosage.endDate)
                            }
                            .forEach { dosage ->
                                renderDosagePeriod(this, dosage)
                            }
                    }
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
     * Renders one dosage instruction as a list item. Start and end lines are left out when null,
     * while the text line is always present, showing the not-provided string when the instruction
     * has no text.
     */
    private fun renderDosagePeriod(
        ul: UL,
        dosage: DoseDispensingInstructionsDTO,
    ) {
        ul.li(classes = "dosis-period") {
            div {
                dosage.startDate?.let { startDate ->
                    p {
                        +"${resourceManager.getString("dosage_instructions_start")}: ${startDate.toDateDisplayString()}"
                    }
                }
                dosage.endDate?.let { endDate ->
                    p {
                        +"${resourceManager.getString("dosage_instructions_end")}: ${endDate.toDateDisplayString()}"
                    }
                }
                if (dosage.text != null) {
                    p {
                        +"${resourceManager.getString("dosage_instructions_text")}: ${dosage.text}"
                    }
                } else {
                    p {
                        +"${resourceManager.getString("dosage_instructions_text")}: ${resourceManager.getString("dosage_dispensation_not_provided")}"
                    }
                }
            }
        }
    }
}
