/*
 * A serializable data class holds one aid device record for the depot: its kind, current state,
 * identifiers, ownership, dates and optional links to a citizen and a supplier. The companion
 * supplies the entity's profile, name and id strings, together with ready-made search conditions
 * and include clauses for queries on these records. The patient link is read and written as a bare
 * id through two methods, so code that works with PatientAware entities can treat this record like
 * any other patient-bound entity.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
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
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.UriCondition
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Properties are all var, so a record can be changed in place after it is built; the eight
 * non-null ones without defaults (id and meta aside) must be given when constructing it.
 */
@Serializable
data class AidEntity(
    override var id: Id = Id.create(fhirName),
    var aidKind: Reference<AidKind>,

    var currentState: CurrentState,
    var identifier: List<Identifier>,
    var shouldReturnToOwnerAfterUse: Boolean,
    var type: CodeableConcept,

    var adjustmentDescription: String? = null,
    var comment: String? = null,
    var expiry: LocalDateTime? = null,
    var isReserved: Boolean? = null,

    var manufactureDate: LocalDateTime? = null,

    var ownership: Coding? = null,
    var patient: Reference<AidCitizen>? = null,

    var purchaseDate: LocalDate? = null,
    var purchaseRequest: Identifier? = null,
    var serviceInspectionDeadline: LocalDate? = null,
    var supplier: Reference<AidSupplier>? = null,
    var warrantyExpirationDate: LocalDate? = null,

    override var meta: MetaInformation? = null,

) : PatientAware, DepotEntity {
    /**
     * Each search constant is a property with a custom getter, so every read builds a new
     * condition object; setting criteria on one read never affects another read or another caller.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/p/AidEntity"
        override val fhirName: String = "Device"
        override val fhirId: String = "AidEntity"

        /**
         * The string given to each condition is the searchable field path, with dots for nested
         * fields such as currentState.depotState.
         */
        val SP_AIDKIND: ReferenceCondition get() = ReferenceCondition("aidKind")
        val SP_CURRENTSTATE_DEPOTSTATE: TokenCondition get() = TokenCondition("currentState.depotState")
        val SP_CURRENTSTATE_AIDLOCATION: TokenCondition get() = TokenCondition("currentState.aidLocation")
        val SP_OWNERSHIP: TokenCondition get() = TokenCondition("ownership")
        val SP_SERVICEINSPECTIONDEADLINE: DateTimeCondition get() = DateTimeCondition("serviceInspectionDeadline")
        val SP_TYPE: StringCondition get() = StringCondition("type")
        val SP2_PURCHASEDATE: DateTimeCondition get() = DateTimeCondition("purchaseDate")
        val SP2_COMMENT: StringCondition get() = StringCondition("comment")
        val SP2_SHOULDRETURNTOOWNERAFTERUSE: BooleanCondition get() = BooleanCondition("shouldReturnToOwnerAfterUse")
        val SP2_WARRANTYEXPIRATIONDATE: DateTimeCondition get() = DateTimeCondition("warrantyExpirationDate")
        val SP2_CURRENTSTATE: TokenCondition get() = TokenCondition("currentState")
        val SP2_ADJUSTMENTDESCRIPTION: StringCondition get() = StringCondition("adjustmentDescription")
        val SP2_SUPPLIER: ReferenceCondition get() = ReferenceCondition("supplier")
        val SP2_PURCHASEREQUEST: TokenCondition get() = TokenCondition("purchaseRequest")
        val SP2_ISRESERVED: BooleanCondition get() = BooleanCondition("isReserved")
        val SP2_IDENTIFIER: TokenCondition get() = TokenCondition("identifier")
        val SP2_MANUFACTUREDATE: DateTimeCondition get() = DateTimeCondition("manufactureDate")
        val SP2_EXPIRY: DateTimeCondition get() = DateTimeCondition("expiry")
        val SP2_PATIENT: ReferenceCondition get() = ReferenceCondition("patient")
        val SP2_NOTE: TokenCondition get() = TokenCondition("note")
        val SP2_STATUS: TokenCondition get() = TokenCondition("status")
        val SP2_MANUFACTURER: StringCondition get() = StringCondition("manufacturer")
        val SP2_MODEL: StringCondition get() = StringCondition("model")
        val SP2_VERSION: StringCondition get() = StringCondition("version")
        val SP2_UDI: StringCondition get() = StringCondition("udi")
        val SP2_LOTNUMBER: StringCondition get() = StringCondition("lotNumber")
        val SP2_OWNER: ReferenceCondition get() = ReferenceCondition("owner")
        val SP2_LOCATION: ReferenceCondition get() = ReferenceCondition("location")
        val SP2_CONTACT: TokenCondition get() = TokenCondition("contact")

        val SP2_URL: UriCondition get() = UriCondition("url")

        val SP_IDENTIFIER: TokenCondition get() = TokenCondition("identifier")

        /**
         * Include strings put the name "Device" before the colon, matching fhirName, followed by
         * the reference field to pull in with the results.
         */
        val INCLUDE_AIDKIND: SearchInclude get() = SearchInclude("Device:aidKind")
        val INCLUDE_CURRENTSTATE_ASSIGNER: SearchInclude get() = SearchInclude("Device:currentState.assigner")
        val INCLUDE_SUPPLIER: SearchInclude get() = SearchInclude("Device:supplier")
        val INCLUDE_PATIENT: SearchInclude get() = SearchInclude("Device:patient")

    }

    /**
     * The reference wraps whatever id holds at the moment of the call, so a reference taken before
     * id is reassigned keeps the old id.
     */
    fun getReference() = Reference<AidEntity>(id)

    /**
     * The result is null either when there is no patient or when the patient reference has no id;
     * otherwise the id is turned into an IdReference through the idReference extension.
     */
    override fun getPatientIdReference(): IdReference? {
        return patient?.id?.idReference
    }

    /**
     * Passing null clears the link; any other id replaces the previous reference with a new
     * Reference built from the id alone.
     */
    override fun setPatientIdReference(id: Id?) {
        patient = if (id != null) Reference(id) else null
    }
}
