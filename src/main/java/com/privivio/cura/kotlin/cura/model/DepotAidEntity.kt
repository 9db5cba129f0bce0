/*
 * Models an aid kept in a depot as a serializable FHIR-style entity whose resource name is Device.
 * The companion supplies the name, profile and id, and this name also seeds new ids and every
 * search include path. Through the PatientAware overrides, the optional patient reference can be
 * read and replaced as a bare id.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.PatientAware
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * An aid held in a depot, described by its aidKind and its currentState, optionally linked to a citizen
 * (patient) and a supplier.
 */
@Serializable
data class DepotAidEntity(
    override var id: Id = Id.create(fhirName),
    var aidKind: Reference<DepotAidKind>,
    var currentState: DepotCurrentState,
    var identifier: List<Identifier>,
    var shouldReturnToOwnerAfterUse: Boolean,
    var type: CodeableConcept,
    var adjustmentDescription: String? = null,
    var comment: String? = null,
    var expiry: LocalDateTime? = null,
    var isReserved: Boolean? = null,
    var manufactureDate: LocalDateTime? = null,
    var ownership: Coding? = null,
    var patient: Reference<DepotAidCitizen>? = null,
    var purchaseDate: LocalDate? = null,
    var serviceInspectionDeadline: LocalDate? = null,
    var supplier: Reference<DepotAidSupplier>? = null,
    var warrantyExpirationDate: LocalDate? = null,
    override var meta: MetaInformation? = null
) : PatientAware, CuraEntity {
    /**
     * The companion's fhirName is read when the default id is created, so each new entity's id is
     * made from Device.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/p/DepotAidEntity"
        override val fhirName = "Device"
        override val fhirId = "DepotAidEntity"

        /**
         * Each include is a getter, so a new SearchInclude is built on every access; this one
         * resolves to the path Device:aidKind.
         */
        val INCLUDE_AIDKIND get() = SearchInclude("$fhirName:aidKind")
        val INCLUDE_DEPOTCURRENTSTATE_ASSIGNER get() = SearchInclude("$fhirName:depotCurrentState.assigner")
        val INCLUDE_SUPPLIER get() = SearchInclude("${fhirName}:supplier")
        val INCLUDE_PATIENT get() = SearchInclude("${fhirName}:patient")
    }

    /**
     * Built from the current id on each read, so if id is changed later, later reads follow it.
     */
    val reference
        get() = Reference<DepotAidEntity>(id)

    /**
     * Safe calls give null when there is no patient or its id is null.
     */
    override fun getPatientIdReference(): IdReference? = patient?.id?.idReference

    /**
     * Passing null clears the patient link, and any id replaces it with a new Reference.
     */
    override fun setPatientIdReference(id: Id?) {
        patient = id?.let { Reference(it) }
    }

}
