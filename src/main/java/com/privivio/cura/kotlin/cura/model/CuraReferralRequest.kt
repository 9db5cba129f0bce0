/*
 * A serializable referral-request record whose only required field is status, with a companion
 * that supplies search conditions, include directives and the resource's FHIR names. The id
 * defaults to Id.create(fhirName), so a new instance gets an id from the companion's
 * "ReferralRequest" name unless one is passed in. The patient link is stored as a Reference, and
 * the PatientAware methods read and write it through its id. Callers can therefore work with plain
 * ids while the field keeps the Reference form. Both timestamp properties come from CuraEntity.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestamp
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.PatientAware
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.dstu2.ReferralStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class CuraReferralRequest
(

    override var id: Id = Id.create(fhirName),
    var status: ReferralStatusEnum, //Required (enum)
    var date: LocalDateTime? = null,
    var dateSent: LocalDateTime? = null,
    var description: String? = null,
    var fulfillmentTime: Period? = null,
    var identifier: List<Identifier>? = null,
    var patient: Reference<CuraCitizen>? = null,
    var priority: CodeableConcept? = null,
    var reason: CodeableConcept? = null,
    /**
     * List of Reference
     */
    var recipient: List<Reference<out Entity>>? = null,
    var requester: Reference<out Entity>? = null,
    var serviceRequested: List<CodeableConcept>? = null,
    var specialty: CodeableConcept? = null,
    var type: CodeableConcept? = null,
    override var meta: MetaInformation? = null


)
    : PatientAware, CuraEntity
{
    // Supplies the FHIR profile, name and id for this type, plus the search parameters and include
    // directives used when querying it.
    companion object : EntityCompanion
    {

        // Each property is a getter, so every access builds a new condition object instead of
        // sharing one instance. The string is the search parameter name the condition is built
        // with.
        val SP2_STATUS get() = TokenCondition("status")
        val SP2_IDENTIFIER get() = TokenCondition("identifier")
        val SP2_DATE get() = DateTimeCondition("date")
        val SP2_TYPE get() = StringCondition("type")
        val SP2_SPECIALTY get() = StringCondition("specialty")
        val SP2_PRIORITY get() = StringCondition("priority")
        val SP2_PATIENT get() = ReferenceCondition("patient")
        val SP2_REQUESTER get() = ReferenceCondition("requester")
        val SP2_RECIPIENT get() = ReferenceCondition("recipient")
        val SP2_DATESENT get() = DateTimeCondition("dateSent")
        val SP2_REASON get() = StringCondition("reason")
        val SP2_DESCRIPTION get() = StringCondition("description")
        val SP2_SERVICEREQUESTED get() = StringCondition("serviceRequested")
        val SP2_FULFILLMENTTIME get() = TokenCondition("fulfillmentTime")
        val SP2_ENCOUNTER get() = ReferenceCondition("encounter")
        val SP2_SUPPORTINGINFORMATION get() = ReferenceCondition("supportingInformation")
        // Include targets are written as "ReferralRequest:<field>", with the prefix matching
        // fhirName below.
        val INCLUDE_PATIENT get() = SearchInclude("ReferralRequest:patient")
        val INCLUDE_REQUESTER get() = SearchInclude("ReferralRequest:requester")
        val INCLUDE_RECIPIENT get() = SearchInclude("ReferralRequest:recipient")

        override val fhirProfile = "http://curafhir.dk/p/CuraReferralRequest"
        override val fhirName = "ReferralRequest"
        override val fhirId = "CuraReferralRequest"

    }

    // Picks CuraEntity's implementation of this timestamp explicitly by calling super<CuraEntity>;
    // the updated timestamp below is handled the same way.
    override val clientCreateOrServerCreateTimestamp: CuraTimestamp?
        get() = super<CuraEntity>.clientCreateOrServerCreateTimestamp
    override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp?
        get() = super<CuraEntity>.clientUpdateOrServerUpdatedTimestamp

    /**
     * Get the Reference for this resource
     */
    fun getReference() : Reference<CuraReferralRequest>
    {
        // Builds a new Reference from whatever id the instance holds at the time of the call.
        return Reference<CuraReferralRequest>(this.id)
    }

    override fun getPatientIdReference() : IdReference?
    {
        // The safe-call chain yields null when there is no patient or the patient reference has no
        // id.
        return patient?.id?.idReference
    }

    override fun setPatientIdReference(value : Id?)
    {
        // A null id clears the patient link entirely. Any other id replaces patient with a new
        // Reference built from that id.
        if (value != null)
            patient = Reference(value)
        else
            patient = null;
    }


}
