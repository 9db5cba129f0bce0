/*
 * Models one medication dispensing record as a mutable, serializable entity. Five fields are
 * required: the bag flag, the external flag, the medication, the status and the hand-over time.
 * The companion supplies the entity's names, plus factories for search conditions and includes
 * keyed by parameter name. The receiver reference doubles as the patient link that PatientAware
 * reads and writes.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.Quantity
import com.privivio.cura.kotlin.core.model.SimpleQuantity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.PatientAware
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.BooleanCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.dstu2.MedicationDispenseStatusEnum

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The default id is created from the companion's fhirName, "MedicationDispense". Every optional
 * field defaults to null, so a record built with only the required arguments has no receiver and
 * therefore no patient.
 */
@Serializable
data class CuraMedicationEffectuation(
    override var id: Id = Id.create(fhirName),
    var dosageBagDispensed: Boolean,
    var externalEffectuationFlag: Boolean,
    var medication: Reference<CuraMedication>,
    var status: MedicationDispenseStatusEnum,
    var whenHandedOver: LocalDateTime,
    var authorizingPrescription: List<Reference<CuraMedicationOrder>>? = null,
    var externalEffectuationIdentifier: Identifier? = null,
    var manualConversionFactor: ManualConversionFactor? = null,
    var medicationStockItem: Reference<MedicationStockItem>? = null,
    var packageQuantity: Int? = null,
    var packageSize: Quantity? = null,
    var packageSizeText: String? = null,
    var quantity: SimpleQuantity? = null,
    var receiver: Reference<CuraCitizen>? = null,
    var substitutionFlag: Boolean? = null,
    override var meta: MetaInformation? = null
) : PatientAware, CuraEntity {
    /**
     * Search names are exposed as getters rather than stored values, so each access builds a new
     * condition or include object. The string each one carries is the parameter name it targets,
     * typed by the kind of condition used.
     */
    companion object : EntityCompanion {
        override val fhirName: String = "MedicationDispense"
        override val fhirId: String = "CuraMedicationEffectuation"
        override val fhirProfile: String = "http://curafhir.dk/p/CuraMedicationEffectuation"
        /**
         * The receiver condition searches the same field that getPatientIdReference reports as the
         * patient.
         */
        val SP_RECEIVER get() = ReferenceCondition("receiver")
        val SP_STATUS get() = TokenCondition("status")
        val SP_MEDICATIONSTOCKITEM get() = ReferenceCondition("medicationStockItem")
        val SP_EXTERNALEFFECTUATIONIDENTIFIER get() = TokenCondition("externalEffectuationIdentifier")
        val SP2_SUBSTITUTIONFLAG get() = BooleanCondition("substitutionFlag")
        val SP2_PACKAGEQUANTITY get() = TokenCondition("packageQuantity")
        val SP2_PACKAGESIZE get() = TokenCondition("packageSize")
        val SP2_PACKAGESIZETEXT get() = StringCondition("packageSizeText")
        val SP2_EXTERNALEFFECTUATIONFLAG get() = BooleanCondition("externalEffectuationFlag")
        val SP2_DOSAGEBAGDISPENSED get() = BooleanCondition("dosageBagDispensed")
        val SP2_MANUALCONVERSIONFACTOR get() = TokenCondition("manualConversionFactor")
        val SP2_AUTHORIZINGPRESCRIPTION get() = ReferenceCondition("authorizingPrescription")
        val SP2_QUANTITY get() = TokenCondition("quantity")
        val SP2_MEDICATION get() = ReferenceCondition("medication")
        val SP2_WHENHANDEDOVER get() = DateTimeCondition("whenHandedOver")
        val SP2_IDENTIFIER get() = TokenCondition("identifier")
        val SP2_PATIENT get() = ReferenceCondition("patient")
        val SP2_DISPENSER get() = ReferenceCondition("dispenser")
        val SP2_TYPE get() = StringCondition("type")
        val SP2_DAYSSUPPLY get() = TokenCondition("daysSupply")
        val SP2_WHENPREPARED get() = DateTimeCondition("whenPrepared")
        val SP2_DESTINATION get() = ReferenceCondition("destination")
        val SP2_NOTE get() = StringCondition("note")
        val SP2_DOSAGEINSTRUCTION get() = TokenCondition("dosageInstruction")
        val SP2_SUBSTITUTION get() = TokenCondition("substitution")
        /**
         * The include paths repeat "MedicationDispense" literally instead of reading fhirName.
         * Changing fhirName therefore leaves these prefixes unchanged.
         */
        val INCLUDE_MEDICATIONSTOCKITEM get() = SearchInclude("MedicationDispense:medicationStockItem")
        val INCLUDE_AUTHORIZINGPRESCRIPTION get() = SearchInclude("MedicationDispense:authorizingPrescription")
        val INCLUDE_MEDICATION get() = SearchInclude("MedicationDispense:medication")
        val INCLUDE_RECEIVER get() = SearchInclude("MedicationDispense:receiver")
    }

    /**
     * The reference is rebuilt from the current id on each read. After id is reassigned, new
     * references point to the new id, while ones taken earlier keep the old id.
     */
    val reference: Reference<CuraMedicationEffectuation>
        get() = Reference(id)

    /**
     * The patient comes only from receiver. The result is null when receiver is null or its id
     * gives no reference.
     */
    override fun getPatientIdReference(): IdReference? = receiver?.id?.idReference

    /**
     * A null id clears receiver entirely. A non-null id replaces receiver with a new Reference
     * built from that id alone.
     */
    override fun setPatientIdReference(id: Id?) {
        receiver = if (id != null) Reference(id) else null
    }
}
