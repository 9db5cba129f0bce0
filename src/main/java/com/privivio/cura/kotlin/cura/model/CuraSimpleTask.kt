/*
 * Models a task record that is stored under the resource name "Basic" and marked as a
 * CuraSimpleTask by a fixed code coding. A task needs a requester, a status and a type; every
 * other field is optional. The patient link is held in `for`, which the PatientAware methods read
 * and write. The companion object supplies the identifiers, search conditions and include specs
 * that queries on this type use. Each of these getters builds a fresh object on every read.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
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
import com.privivio.cura.kotlin.valuesets.CuraUserRole
import com.privivio.cura.kotlin.valuesets.RequestPriorityEnum
import com.privivio.cura.kotlin.valuesets.TaskStatus
import com.privivio.cura.kotlin.valuesets.TaskType
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * If no id is given, one is created from the companion's fhirName ("Basic"). Every instance gets
 * the same default code coding, and because code is a val it cannot be reassigned after
 * construction.
 */
@Serializable
data class CuraSimpleTask (

	override var id : Id = Id.create(fhirName),

	val code : CodeableConcept = CodeableConcept (
		null,
		coding = listOf(
			Coding (
				null,
				system = Uri("http://curafhir.dk/p"),
				code = "CuraSimpleTask"
			)
		)
	),

    var requester : Reference<out Entity>,

    var status : TaskStatus,

    var type : TaskType,

    var appointment : Reference<CuraAppointment>? = null,

    var deadline : LocalDate? = null,

    var depotSubject : String? = null,

    var description : String? = null,

    var `for` : Reference<CuraCitizen>? = null,

    var managingOrganization : Reference<CuraOrganization>? = null,

    var owner : Reference<CuraPractitioner>? = null,

    var practitionerRoles : List<Coding>? = null,

    var priority : RequestPriorityEnum? = null,

    var senderDetails : SenderDetails? = null,

    var subject : Reference<out Entity>? = null,

    var userRole : CuraUserRole? = null,

    var warningOffset : Int? = null,

	override var meta: MetaInformation? = null

) : PatientAware, CuraEntity
{
    //Convenience methods
    val reference get() = Reference<CuraSimpleTask>(id)

	// The patient link is kept in `for`
	override fun getPatientIdReference(): IdReference? = `for`?.id?.idReference

	// Passing null clears `for` entirely. A non-null id is wrapped in a new citizen reference, so
	// getPatientIdReference then reads that id back through `for`.
	override fun setPatientIdReference(id: Id?) {
		`for` = id?.let { Reference<CuraCitizen>(it) }
	}

    // fhirId and fhirProfile carry the CuraSimpleTask profile name, while fhirName is the
    // underlying resource type. fhirName is what the id default and the include prefixes use.
    companion object: EntityCompanion {

        override val fhirId = "CuraSimpleTask"
        override val fhirName = "Basic"
        override val fhirProfile = "http://curafhir.dk/p/CuraSimpleTask"

        /**
         * Each getter returns a new condition bound to the quoted parameter name, so callers never
         * share a condition instance. The name sets the condition kind: reference, token, string
         * or date-time. For example, meta.lastUpdated, deadline and created take date-time
         * comparisons.
         */
        val SP_MANAGINGORGANIZATION get() = ReferenceCondition("managingOrganization")
        val SP_TYPE get() = TokenCondition("type")
        val SP_STATUS get() = TokenCondition("status")
        val SP_LAST_UPDATED get() = DateTimeCondition("meta.lastUpdated")
        val SP_OWNER get() = ReferenceCondition("owner")
        val SP_DEADLINE get() = DateTimeCondition("deadline")
        val SP_USERROLE get() = TokenCondition("userRole")
        val SP_SUBJECT get() = ReferenceCondition("subject")
        val SP_DEPOTSUBJECT get() = StringCondition("depotSubject")
        val SP_FOR get() = ReferenceCondition("for")
        val SP_REQUESTER get() = ReferenceCondition("requester")
        val SP_PRIORITY get() = TokenCondition("priority")
        /**
         * The SP2_ group follows the same pattern as the SP_ group above, keyed by the quoted
         * names.
         */
        val SP2_DESCRIPTION get() = StringCondition("description")
        val SP2_PRACTITIONERROLES get() = TokenCondition("practitionerRoles")
        val SP2_SENDERDETAILS get() = TokenCondition("senderDetails")
        val SP2_APPOINTMENT get() = ReferenceCondition("appointment")
        val SP2_WARNINGOFFSET get() = TokenCondition("warningOffset")
        val SP2_CODE get() = StringCondition("code")
        val SP2_IDENTIFIER get() = TokenCondition("identifier")
        val SP2_AUTHOR get() = ReferenceCondition("author")
        val SP2_CREATED get() = DateTimeCondition("created")

        /**
         * Include specs take the form "Basic:<path>", where the resource type comes first. The
         * senderDetails.assigner include reaches a reference nested inside senderDetails, not a
         * top-level field.
         */
        val INCLUDE_REQUESTER get() = SearchInclude("Basic:requester")
        val INCLUDE_OWNER get() = SearchInclude("Basic:owner")
        val INCLUDE_FOR get() = SearchInclude("Basic:for")
        val INCLUDE_SENDERDETAILS_ASSIGNER get() = SearchInclude("Basic:senderDetails.assigner")
        val INCLUDE_APPOINTMENT get() = SearchInclude("Basic:appointment")
		val INCLUDE_MANAGINGORGANIZATION get() = SearchInclude("Basic:managingOrganization")
		val INCLUDE_SUBJECT get() = SearchInclude("Basic:subject")
    }
}
