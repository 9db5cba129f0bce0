/*
 * Reads a citizen's medication, administration and allergy data by building a SearchArgument for
 * each query, running it through the entity service and mapping the matching records into DTOs.
 * The methods do not depend on each other's results or call order and keep no state beyond the
 * injected services. Stock-item history searches in stages: it finds the single effectuation, then
 * the administrations filtered by practitioner, CPR and date range, then fetches citizens and
 * practitioners in batch before mapping and sorting. Allergies pair an intolerance record with a
 * flag record whose period start gives the date. Several lookups throw PlatformServiceException
 * when more than one record matches.
 */
package com.privivio.cura.kotlin.modules.medicationmodule.medicationservice

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.CuraDrugAllergyFlag
import com.privivio.cura.kotlin.cura.model.CuraDrugAllergyIntolerance
import com.privivio.cura.kotlin.cura.model.CuraGeneralMedicine
import com.privivio.cura.kotlin.cura.model.CuraMedicationAdministration
import com.privivio.cura.kotlin.cura.model.CuraMedicationEffectuation
import com.privivio.cura.kotlin.cura.model.CuraOtherAllergyFlag
import com.privivio.cura.kotlin.cura.model.CuraOtherAllergyIntolerance
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ChainedCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.extensions.asAlignedDate
import com.privivio.cura.kotlin.libraries.extensions.asAlignedDateToLastMomentOfDay
import com.privivio.cura.kotlin.libraries.extensions.toLocalDateTime
import com.privivio.cura.kotlin.modules.masterdatamodule.ICitizenServiceAPI
import com.privivio.cura.kotlin.modules.medicationmodule.IMedicationServiceAPI
import com.privivio.cura.kotlin.modules.medicationmodule.MedicationResourceManager
import com.privivio.cura.kotlin.modules.medicationmodule.medicationservice.dto.AdministrationHistoryFilterDTO
import com.privivio.cura.kotlin.modules.medicationmodule.medicationservice.dto.AdministrationHistoryItemDTO
import com.privivio.cura.kotlin.modules.medicationmodule.medicationservice.dto.AllergiesDTO
import com.privivio.cura.kotlin.modules.medicationmodule.medicationservice.dto.AllergyDTO
import com.privivio.cura.kotlin.modules.medicationmodule.medicationservice.dto.FmkSorType
import com.privivio.cura.kotlin.modules.medicationmodule.medicationservice.dto.GeneralMedicineItemDTO
import com.privivio.cura.kotlin.modules.medicationmodule.medicationservice.dto.MedicationAdministrationDTO
import com.privivio.cura.kotlin.modules.medicationmodule.medicationservice.dto.StockDosageUnitValueSet
import com.privivio.cura.kotlin.modules.medicationmodule.medicationservice.mapper.MedicationAdministrationMapper
import com.privivio.cura.kotlin.modules.organizationmodule.IOrganizationServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.IPractitionerServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.CombinedOrganizationDTO
import com.privivio.cura.kotlin.valuesets.MedicationOrderDosageUnitValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.AllergyIntoleranceStatusEnum
import kotlinx.datetime.LocalDateTime

/**
 * Holds no mutable state; every call goes back to the injected services, so repeated calls search
 * again.
 */
class MedicationService(
    private val iCuraEntityService: ICuraEntityService,
    private val resourceManager: MedicationResourceManager,
    private val practitionerService: IPractitionerServiceAPI,
    private val organizationService: IOrganizationServiceAPI,
    private val citizenService: ICitizenServiceAPI
) : IMedicationServiceAPI {
    /**
     * Maps each general-medicine record for the citizen to one item: usage joins the components
     * coded "administration" and note joins those coded "orderingAndDelivering".
     */
    override fun getGeneralMedicineInformation(citizenId: Id): List<GeneralMedicineItemDTO> {
        val generalMedicines: List<CuraGeneralMedicine> =
            iCuraEntityService.search(
                CuraGeneralMedicine::class,
                SearchArgument()
                    .addCondition(CuraGeneralMedicine.SP_SUBJECT.hasId(citizenId))
            )

        return generalMedicines.map { generalMedicine ->
            GeneralMedicineItemDTO(
                id = generalMedicine.id,
                usage = getComponent(generalMedicine.component, "administration"),
                note = getComponent(generalMedicine.component, "orderingAndDelivering")
            )
        }
    }

    /**
     * Returns administrations for the citizen whose effective time is at or after the given date,
     * with the medication and prescription requested as includes alongside them.
     */
    override fun getPNAdministrations(citizenId: Id, date: LocalDateTime): List<MedicationAdministrationDTO> {
        val searchArgument = SearchArgument()
            .addCondition(CuraMedicationAdministration.SP_PATIENT.hasId(citizenId))
            .addCondition(CuraMedicationAdministration.SP_EFFECTIVETIME.afterOrEquals(date))
            .addInclude(*listOf(
                CuraMedicationAdministration.INCLUDE_MEDICATION,
                CuraMedicationAdministration.INCLUDE_PRESCRIPTION
            ).toTypedArray())

        val medications: List<CuraMedicationAdministration> =
            iCuraEntityService.search(
                CuraMedicationAdministration::class,
                searchArgument
            )
        return medications.map {
            // The DTO id is the patient's id, not the administration's own id.
            val id: Id = it.patient.id
            val effectiveTime: LocalDateTime? = it.effectiveTime
            val dose: CuraMedicationAdministration.Dosage? = it.dosage
            // An administration without a contained medication leaves name, ATC, ingredient and
            // form empty instead of failing.
            val contained = it.medication.containedResource
            // ATC, name and ingredient each take the display of the first coding with the matching
            // system; with no such coding, or no contained medication, the value is "".
            val atc: String = contained?.code?.coding?.filter { coding -> coding.system?.value == "LOCAL_DRUG_ATC" }?.map { coding -> coding.display }?.firstOrNull() ?: ""
            val name: String = contained?.code?.coding?.filter { coding -> coding.system?.value == "LOCAL_DRUG_NAME" }?.map { coding -> coding.display }?.firstOrNull() ?: ""
            val ingredient: String = contained?.code?.coding?.filter { coding -> coding.system?.value == "LOCAL_DRUG_INGREDIENT" }?.map { coding -> coding.display }?.firstOrNull() ?: ""
            // The form code is turned into display text through the resource manager; a missing
            // code gives "".
            val form: String = getFromResourceManager(contained?.product?.form?.code)
            val prescription = it.prescription.resolvedResource
            val indication: String = prescription?.reason?.text ?: ""
            // Prefers the strength text; otherwise it joins value and unit, so a value of 500 with
            // unit mg gives "500 mg"; with neither, it gives "".
            val strength: String = contained?.product?.strengthText
                ?: contained?.product?.strengthQuantity?.let { quantity -> quantity.value.toString() + " " + quantity.unit.toString() }
                ?: ""
            // The route comes from the prescription, not the medication, so an administration
            // without a resolved prescription has an empty route and indication.
            val route: String = getFromResourceManager(prescription?.route?.code)
            val cureaPnMedicationAdministrationEffect = it.effect
            val cureaPnMedicationAdministrationReasonNotGiven = it.reasonNotGiven?.text
            // Arguments are positional, so their order must match the MedicationAdministrationDTO
            // constructor.
            MedicationAdministrationDTO(
                id,
                effectiveTime,
                name,
                atc,
                ingredient,
                form,
                indication,
                strength,
                dose,
                route,
                cureaPnMedicationAdministrationEffect,
                cureaPnMedicationAdministrationReasonNotGiven
            )
        }
    }

    /**
     * Builds a stock item's administration history, newest first.
     */
    override fun getMedicationAdministrationHistoryForStockItem(filterDTO: AdministrationHistoryFilterDTO): List<AdministrationHistoryItemDTO> {
        // The stock item id is matched without its version, so the search does not depend on the
        // version the filter holds.
        val medicationEffectuation = iCuraEntityService.search(
            CuraMedicationEffectuation::class,
            SearchArgument()
                .addCondition(
                    CuraMedicationEffectuation.SP_MEDICATIONSTOCKITEM.hasId(filterDTO.stockItemId.asVersionlessId())
                )
                .addInclude(CuraMedicationEffectuation.INCLUDE_MEDICATIONSTOCKITEM)
        )

        // A stock item with no effectuation has no history, so no administration search is run.
        if(medicationEffectuation.isEmpty()) {
            return emptyList()
        }

        // Exactly one effectuation is required because the administrations are found through that
        // single effectuation's id.
        if(medicationEffectuation.size > 1) {
            throw PlatformServiceException("Stock item ${filterDTO.stockItemId} has multiple effectuations. Expected exactly one.")
        }

        val effectuation = medicationEffectuation.first()

        val administrationSearchArgument = SearchArgument()
            .addCondition(
                CuraMedicationAdministration.SP_TAKENFROMEFFECTUATION.hasId(effectuation.id)
            )

        // The practitioner filter is added only when a user id is given; otherwise administrations
        // by any practitioner match.
        filterDTO.userId?.let {
            administrationSearchArgument.addCondition(
                CuraMedicationAdministration.SP2_PRACTITIONER.hasId(it.asVersionlessId())
            )
        }

        // The CPR filter is a chained search on the patient's identifier token and is skipped when
        // the CPR is null or blank.
        if (!filterDTO.citizenCpr.isNullOrBlank()) {
            administrationSearchArgument.addCondition(
                ChainedCondition(
                    fieldName = "patient",
                    resourceType = "http://curafhir.dk/p/CuraCitizen",
                    condition = TokenCondition("identifier", null, filterDTO.citizenCpr)
                )
            )
        }

        // Both ends of the effectiveTime range are inclusive, since the two true arguments below
        // mark each bound as included.
        val executedTimeFrom = filterDTO.executedTimeFrom.toLocalDateTime().asAlignedDate()
        val executedTimeTo = filterDTO.executedTimeTo.toLocalDateTime().asAlignedDateToLastMomentOfDay()

        administrationSearchArgument.addCondition(
            DateTimeCondition.createRange(
                "effectiveTime",
                executedTimeFrom,
                true,
                executedTimeTo,
                true
            )
        )

        val administrations = iCuraEntityService.search(CuraMedicationAdministration::class, administrationSearchArgument)

        // Citizens are fetched in one batch call and keyed by the id part, so each
        // administration's patient is matched by that id part.
        val patientsIds = administrations.map { it.patient.id }
        val patients = citizenService.getCitizenDTOs(patientsIds)
        val patientLookup = patients.associateBy { it.id.idPart }

        // Administrations without a practitioner add no id, and in the lookup below they find no
        // practitioner, so null is passed to the mapper.
        val practitionerIds = administrations.mapNotNull { it.practitioner?.id }
        val practitioners = practitionerService.getPractitioners(practitionerIds.takeIf { it.isNotEmpty() } ?: emptyList())
        val practitionerLookup = practitioners.associateBy { it.id.idPart }

        // Mapped items are sorted by executedDate, descending, so the most recent administration
        // comes first.
        return administrations
            .map {
                // Each administration's citizen must be among the fetched citizens; a missing one
                // fails the whole call, while a missing practitioner does not.
                val citizen = patientLookup[it.patient.id.idPart]
                    ?: throw PlatformServiceException("Citizen with ID ${it.patient.id} not found in the system.")

                val practitioner = practitionerLookup[it.practitioner?.id?.idPart]

                MedicationAdministrationMapper.mapToAdministrationHistoryItem(
                    medicationAdministration = it,
                    citizen = citizen,
                    practitioner = practitioner,
                    resourceManager = resourceManager
                )
            }
            .sortedByDescending { it.executedDate }
    }

    /**
     * Passes the full list of FmkSorType values to the organization service.
     */
    override fun getAffiliatedOrganizationsWithValidFmkSorTypes(citizenId: Id): List<CombinedOrganizationDTO> {
        return organizationService.getAffiliatedOrganizationsOfSorType(citizenId, FmkSorType.valuesList())
    }

    /**
     * Offers every MedicationOrderDosageUnitValueSet entry, with its display text looked up in the
     * resource manager by unit code.
     */
    override fun getDosageUnits(): List<CodeDTO<StockDosageUnitValueSet>> {
        return MedicationOrderDosageUnitValueSet.entries
            .map { unit ->
                CodeDTO(
                    system = unit.system,
                    code = unit.code,
                    display = resourceManager.getString(unit.code)
                )
            }
    }

    // Resource strings are "#"-separated; the second part is the display text
    private fun getFromResourceManager(string: String?): String {
        // A null code skips the lookup and returns "". For a resource string such as "x#Tablet"
        // the result is "Tablet".
        return string?.let {
            resourceManager.getString(it)
        }?.split("#")?.get(1) ?: ""
    }

    /**
     * Keeps the components whose first coding code equals s, drops null or blank values and joins
     * the rest with a blank line, so "A", null and "B" give "A\n\nB". A null list gives null; a
     * list with no match gives "".
     */
    private fun getComponent(component: List<CuraGeneralMedicine.Component>?, s: String): String? {
        if (component == null) {
            return null
        }

        return component
            .filter {
                it.code.coding?.firstOrNull()?.code == s
            }.map { it.value }
            .filter { !it.isNullOrBlank() }
            .joinToString("\n\n")
    }

    /**
     * Drug and other allergies are looked up separately, and either field may be null.
     */
    override fun getAllergies(citizenId: Id): AllergiesDTO {
        val drugAllergy = getDrugAllergy(citizenId)
        val otherAllergy = getOtherAllergy(citizenId)
        return AllergiesDTO(
            drugAllergy = drugAllergy,
            otherAllergy = otherAllergy,
        )
    }

    /**
     * Returns the citizen's drug allergy only when a recorded date exists; throws if more than one
     * drug intolerance matches.
     */
    fun getDrugAllergy(citizenId: Id): AllergyDTO? {
        val drugAllergies: List<CuraDrugAllergyIntolerance> = iCuraEntityService.search(
            CuraDrugAllergyIntolerance::class,
            SearchArgument()
                .addCondition(
                    CuraDrugAllergyIntolerance.SP_PATIENT.hasId(citizenId)
                )
        )


        if (drugAllergies.size > 1) {
            throw PlatformServiceException(
                "We only support one allergy/drug allergy at a time on a citizen " +
                    "$citizenId"
            )
        }

        // The date comes from the drug allergy flag, not from the intolerance record.
        val allergyDate = getRecordedDrugAllergyDate(citizenId)
        // With no intolerance, id and name are null but the date is still returned.
        val drugAllergyItem = drugAllergies.firstOrNull()

        // Without a flag date, null is returned even when an intolerance record exists.
        if (allergyDate != null) {
            // The substance name is shown only when the status is missing or ACTIVE; any other
            // status hides the name but keeps the id and date.
            val name = if (drugAllergyItem?.status == null || drugAllergyItem?.status == AllergyIntoleranceStatusEnum.ACTIVE){
                drugAllergyItem?.substance?.text
                } else {
                    null
                }
            return AllergyDTO(
                id = drugAllergyItem?.id,
                name = name,
                date = allergyDate
            )
        }
        return null
    }

    /**
     * Returns the start of the citizen's drug allergy flag period, or null when no flag or no
     * start exists; more than one flag throws.
     */
    private fun getRecordedDrugAllergyDate(citizenId: Id): LocalDateTime?{
        val allergyDateList: List<CuraDrugAllergyFlag> = iCuraEntityService.search(
            CuraDrugAllergyFlag::class,
            SearchArgument()
                .addCondition(
                    CuraDrugAllergyFlag.SP_SUBJECT.hasId(citizenId)
                )
        )
        if (allergyDateList.size > 1) {
            throw PlatformServiceException(
                "There must only be exactly one allergy date, citizen id : " +
                    "$citizenId, found : $allergyDateList"
            )
        }
        return allergyDateList.firstOrNull()?.period?.start
    }

    /**
     * Works like getDrugAllergy but uses the other-allergy intolerance and flag types: a result
     * comes back only when a flag date exists, and the name is shown only for a missing or ACTIVE
     * status.
     */
    fun getOtherAllergy(citizenId: Id): AllergyDTO? {
        val otherAllergies: List<CuraOtherAllergyIntolerance> = iCuraEntityService.search(
            CuraOtherAllergyIntolerance::class,
            SearchArgument()
                .addCondition(
                    CuraOtherAllergyIntolerance.SP_PATIENT.hasId(citizenId)
                )
        )


        // More than one other-allergy intolerance for the citizen fails the whole call.
        if (otherAllergies.size > 1) {
            throw PlatformServiceException(
                "We only support one allergy/drug allergy at a time on a citizen"
            )
        }

        // The date comes from the other-allergy flag, so without such a flag the method returns
        // null.
        val allergyDate = getRecordedOtherAllergyDate(citizenId)
        val otherAllergyItem = otherAllergies.firstOrNull()

        if (allergyDate != null) {
            val name = if (otherAllergyItem?.status == null || otherAllergyItem?.status == AllergyIntoleranceStatusEnum.ACTIVE){
                otherAllergyItem?.substance?.text
            } else {
                null
            }
            return AllergyDTO(
                id = otherAllergyItem?.id,
                name = name,
                date = allergyDate
            )
        }
        return null
    }

    /**
     * Returns the start of the other-allergy flag period, or null when no flag or no start exists;
     * more than one flag throws.
     */
    private fun getRecordedOtherAllergyDate(citizenId: Id): LocalDateTime?{
        val allergyDateList: List<CuraOtherAllergyFlag> = iCuraEntityService.search(
            CuraOtherAllergyFlag::class,
            SearchArgument()
                .addCondition(
                    CuraOtherAllergyFlag.SP_SUBJECT.hasId(citizenId)
                )
        )

        if (allergyDateList.size > 1) {
            throw PlatformServiceException(
                "There must only be exactly one allergy date, citizen id : " +
                    "$citizenId, found : $allergyDateList"
            )
        }
        return allergyDateList.firstOrNull()?.period?.start
    }

}
