/*
 * Builds a plain-text medication label for one medication administration, for printing on behalf
 * of an organization. getLabelForPrint loads the administration, its medication, prescription,
 * citizen, stock effectuation, stock item and organization, throwing PlatformServiceException when
 * a required piece is missing. It then joins text sections in a fixed order: patient line, drug
 * strength and form, optional reason, dosage, expiry and batch, and organization contact details.
 * A scheduled dose (one with a planned time) is rendered from the day's dosage schedules. A dose
 * given when needed is rendered from the order's free-text dosage.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.medicationprint

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.cura.model.CuraMedication
import com.privivio.cura.kotlin.cura.model.CuraMedicationAdministration
import com.privivio.cura.kotlin.cura.model.CuraMedicationEffectuation
import com.privivio.cura.kotlin.cura.model.CuraMedicationOrder
import com.privivio.cura.kotlin.cura.model.DosageSchedule
import com.privivio.cura.kotlin.cura.model.MedicationStockItem
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraAlwaysOnlineEntityService
import com.privivio.cura.kotlin.libraries.extensions.toDateDisplayString
import com.privivio.cura.kotlin.libraries.extensions.toDateTimeDisplayString
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationPrintServiceAPI
import com.privivio.cura.kotlin.modules.legacymedicationmodule.LegacyMedicationResourceManager
import com.privivio.cura.kotlin.modules.legacymedicationmodule.mapper.MedicationFormatter
import com.privivio.cura.kotlin.modules.legacymedicationmodule.mapper.MedicationMapper
import com.privivio.cura.kotlin.modules.legacymedicationmodule.utils.MedicationHelper
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICitizenServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.IOrganizationServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.OrganizationDTO
import com.privivio.cura.kotlin.valuesets.MedicationOrderDosageUnitValueSet
import kotlinx.datetime.LocalDateTime

/**
 * Stateless apart from its injected services; each label call reads fresh data through the
 * always-online entity service and the citizen and organization services.
 */
class LegacyMedicationPrintService(
    private val iCuraEntityOnlineService: ICuraAlwaysOnlineEntityService,
    private val organizationService: IOrganizationServiceAPI,
    private val citizenService: ICitizenServiceAPI,
    private val resourceManager: LegacyMedicationResourceManager
) : ILegacyMedicationPrintServiceAPI {

    /**
     * Returns the whole label as one newline-separated string; sections after the dosage add their
     * own trailing blank lines, so callers get finished layout text.
     */
    override fun getLabelForPrint(medicationAdministrationId: Id, organizationId: Id): String {
        // The medication and prescription includes are requested here so the two references below
        // can be taken from this single read without further lookups.
        val medicationAdministration = iCuraEntityOnlineService.read(
            CuraMedicationAdministration::class, medicationAdministrationId, listOf(CuraMedicationAdministration.INCLUDE_MEDICATION, CuraMedicationAdministration.INCLUDE_PRESCRIPTION)
            )

        // The medication is expected as a contained resource, while the prescription below is
        // expected as a resolved one; either being absent aborts the label.
        val medication = (medicationAdministration.medication.containedResource
            ?: throw PlatformServiceException(
                "Required value for field: medication of type: " + CuraMedication::class.simpleName +
                        " not found for resource: " + medicationAdministrationId.toString()
            ))
        // The prescription supplies the reason, dosage instructions and unit used later in the
        // label.
        val medicationOrder = (medicationAdministration.prescription.resolvedResource
            ?: throw PlatformServiceException(
                "Required value for field: prescription of type: " + CuraMedicationOrder::class.simpleName +
                        " not found for resource: " + medicationAdministrationId.toString()
            ))

        // The patient id is taken straight from the administration reference; a missing citizen
        // record stops printing rather than producing an anonymous label.
        val citizen = citizenService.getCitizenDTO((medicationAdministration.patient.id))
            ?: throw PlatformServiceException(
                "Required value for field: patient of type: " + CuraCitizen::class.simpleName +
                        " not found for resource: " + medicationAdministrationId.toString()
            )
        // The effectuation is read in a second call, with its stock item included, because the
        // administration read did not include it; a missing takenFromEffectuation reference throws
        // before that read.
        val stockEffectuation: CuraMedicationEffectuation = iCuraEntityOnlineService.read(
            CuraMedicationEffectuation::class,
            (medicationAdministration.takenFromEffectuation
                ?: throw PlatformServiceException(
                    "Required value for field: takenFromEffectuation of type: " + Reference::class.simpleName +
                            " not found for resource: " + medicationAdministrationId.toString()
                )).id,
            listOf(CuraMedicationEffectuation.INCLUDE_MEDICATIONSTOCKITEM)
        )

        // The stock item itself may be absent; only the reference is required
        val medicationStockItem = (stockEffectuation.medicationStockItem
            ?: throw PlatformServiceException(
                "Required value for field: medicationStockItem of type: " + Reference::class.simpleName +
                        " not found for resource: " + stockEffectuation.id.toString()
            )).resolvedResource

        // Called with the organizationId parameter, not with any organization stored on the
        // administration.
        val organization = organizationService.getOrganization(organizationId)

        // Either a missing reason or a reason without text leaves null here, which drops the
        // reason line entirely.
        val reason = medicationOrder.reason?.text

        // The identification is shown in parentheses after the name, and the reason line, when
        // present, gets a single newline before the dosage section.
        return citizen.firstName + " " + citizen.lastName + " (" + citizen.identification + ")" +
                "\n\n" +
                MedicationFormatter.formatAsDrugStrengthForm(MedicationMapper.toMedicationDTO(medication), resourceManager) +
                "\n\n" +
                (reason?.let { resourceManager.getString("medication_print_reason", it).plus("\n") } ?: "") +
                getDosageAndPlannedTimeDisplayString(medicationAdministration, medicationOrder) +
                formatExpirationAndBatchDataToDisplay(medicationStockItem) +
                formatOrganizationDataToDisplayOnLabel(organization)
    }

    /**
     * Chooses the scheduled or the when-needed format by whether the administration has a planned
     * time, and adds an administered-time line only in the scheduled case.
     */
    private fun getDosageAndPlannedTimeDisplayString(medicationAdministration: CuraMedicationAdministration, medicationOrder: CuraMedicationOrder): String {
        val plannedTime = medicationAdministration.plannedTime
        val dosageInstruction = medicationOrder.dosageInstruction
            ?: throw PlatformServiceException(
                "Required value for field: dosageInstruction of type: " + List::class.simpleName +
                        " not found for resource: " + medicationOrder.id.toString()
            )

        // A scheduled dose is looked up for the planned time and can return null when the order
        // has no unit; the when-needed branch always returns text.
        val dosageInstructionString = if (plannedTime != null) {
            formatDosageInstructionForScheduledToDisplayOnLabel(
                medicationOrder.unit,
                dosageInstruction,
                plannedTime
            )
        } else {
            // With no planned time the administration's effectiveTime picks which dosage
            // instruction applies.
            formatDosageInstructionForPNToDisplayOnLabel(
                dosageInstruction,
                medicationAdministration.effectiveTime
            )
        }

        // Repeats the plannedTime test so the administered line uses that same planned time,
        // formatted as date and time.
        return if (plannedTime != null) {
            val administeredTime = plannedTime.toDateTimeDisplayString()
            resourceManager.getString(
                "medication_print_dosage",
                dosageInstructionString
                    ?: throw PlatformServiceException("Required value of type: " + String::class.simpleName)
            ) + "\n" +
            resourceManager.getString("medication_print_administered", administeredTime) + "\n\n"
        } else {
            // A when-needed label has no administered line, only the dosage followed by a blank
            // line.
            resourceManager.getString(
                "medication_print_dosage",
                dosageInstructionString
                    ?: throw PlatformServiceException("Required value of type: " + String::class.simpleName)
            ) + "\n\n"
        }
    }

    /**
     * Returns an empty string when there is no stock item or it has neither expiry nor batch, so
     * no blank lines are added for that section.
     */
    private fun formatExpirationAndBatchDataToDisplay(medicationStockItem: MedicationStockItem?): String {
        val expirationDate = medicationStockItem?.expirationDate?.toDateDisplayString()
        val batchNumber = medicationStockItem?.batchNumber

        return if (expirationDate == null && batchNumber == null) "" else {
            val expiration = expirationDate?.let { resourceManager.getString("medication_print_expiration_date", it) } ?: ""
            val batch = batchNumber?.let { resourceManager.getString("medication_print_batch_number", it) } ?: ""

            // Example: expiry and batch both set gives "expiry\nbatch\n\n"; only the batch set
            // gives "batch\n\n".
            if (expiration.isNotEmpty() && batch.isNotEmpty()) "$expiration\n$batch\n\n" else "$expiration$batch\n\n"
        }
    }

    /**
     * Always ends the label without a trailing newline; address and phone each start with their
     * own newline only when present.
     */
    private fun formatOrganizationDataToDisplayOnLabel(organization: OrganizationDTO): String {
        val name = organization.name
        // Postal code and city are passed through toString, so a null value would print as the
        // text "null".
        val address = organization.address?.let { "\n${it.street}, ${it.postalCode.toString()} ${it.city.toString()}" } ?: ""
        val phone =  organization.externalTelephone?.let { "\n" + resourceManager.getString("medication_print_phone_number", it) } ?: ""

        return "$name$address$phone"
    }

    /*
    * This function represents the business logic needed to be
    *  able to display the dosage (dosis) that should be administered.
    * The dosage for a scheduled medication can be displayed in different formats,
    * depending on variables such as the date, unit, number of dosages for each time etc.
     */
    private fun formatDosageInstructionForScheduledToDisplayOnLabel(unit: MedicationOrderDosageUnitValueSet?, dosageInstruction: List<CuraMedicationOrder.DosageInstruction>, date: LocalDateTime): String? {
        // First picks the instruction valid at the planned date, then that date's scheduled day; a
        // null day leaves dosageSchedules null.
        val dosageInstructionAtDate = MedicationHelper.getCurrentDosageInstruction(dosageInstruction, date)
        val dosageDay = MedicationHelper.getScheduledDayByGivenDate(dosageInstructionAtDate, date)
        val dosageSchedules = dosageDay?.dosageSchedule

        // Collects distinct dose quantities and skips schedules without one, e.g. 08:00 at 1.0 and
        // 20:00 at 1.0 give {1.0}.
        val uniqueDosagesPerIntakeTime = dosageSchedules?.mapNotNull { it.quantity?.value }?.toSet() ?: emptySet()

        // One distinct dose means a single-dose sentence listing all intake times; times are taken
        // from every schedule, including ones whose quantity was skipped above.
        if (uniqueDosagesPerIntakeTime.size == 1) {
            val dosageValue = uniqueDosagesPerIntakeTime.first()
            val timesList = getTimesList(dosageSchedules)

            // A null unit returns null instead of text, and the caller turns that into a
            // PlatformServiceException.
            return (MedicationHelper.getDosageInstructionForSingleDose(resourceManager, dosageValue, timesList, unit ?: return null))
        }

        // Reached with several different doses, e.g. 1.0 at 08:00 and 2.0 at 20:00, or with none;
        // a null schedule list yields an empty map.
        val dosageSchedulesTimeToDosageMap = getTimeToDosageMap(dosageSchedules)

        return (MedicationHelper.getDosageInstructionForDifferentDoses(resourceManager, dosageSchedulesTimeToDosageMap, unit ?: return null))
    }

    /*
    * This function represents the business logic needed to be
    *  able to display the dosage instruction of medicine that is given PN (when needed).
    * The long dosage text is preferred, then the short text, otherwise a notice
    * that no dosage instruction has been added.
     */
    private fun formatDosageInstructionForPNToDisplayOnLabel(dosageInstruction: List<CuraMedicationOrder.DosageInstruction>, date: LocalDateTime): String? {
        // The instruction valid at the effective time is used, and its long text wins over the
        // short text.
        val dosageInstructionAtDate = MedicationHelper.getCurrentDosageInstruction(dosageInstruction, date)

        if (dosageInstructionAtDate.longDosageText != null) {
            return dosageInstructionAtDate.longDosageText
                ?: throw PlatformServiceException(
                    "Required value for field: longDosageText of type: " + String::class.simpleName +
                            " not found for resource: " + dosageInstructionAtDate.id
                )
        }

        // The short text is used only when the long text is absent; with neither, a localized "no
        // dosage instruction added" notice is returned.
        return if (dosageInstructionAtDate.text != null) {
            dosageInstructionAtDate.text
                ?: throw PlatformServiceException(
                    "Required value for field: text of type: " + String::class.simpleName +
                            " not found for resource: " + dosageInstructionAtDate.id
                )
        } else {
            resourceManager.getString("medication_print_no_dosage_instruction_added")
        }
    }

    /**
     * Keeps schedule order and yields an empty list when there are no schedules.
     */
    private fun getTimesList(dosageSchedules: List<DosageSchedule>?): List<String> {
        return dosageSchedules?.map { it.time.toString() } ?: emptyList()
    }

    /**
     * Throws if any schedule lacks a quantity; two schedules with the same time string keep only
     * the last one's dose.
     */
    private fun getTimeToDosageMap(dosageSchedules: List<DosageSchedule>?): Map<String, Double> {
        return dosageSchedules?.associate { schedule ->
            schedule.time.toString() to (schedule.quantity?.value
                ?: throw PlatformServiceException("Required value of type: " + Double::class.simpleName))
        } ?: emptyMap()
    }

}
