/*
 * Models a request decision as a serializable data class that is stored under the generic "Basic"
 * resource name and carries a fixed code to tell it apart from other Basic-based entities. Its
 * companion object supplies the resource name, profile and id that the default id and code are
 * built from. It also holds getter-built search conditions and include directives for querying
 * these records. The patient link is read and written only through the citizen reference, so
 * PatientAware callers see and change that field alone.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestamp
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
import com.privivio.cura.kotlin.valuesets.RequestDecisionStatusValueSet
import com.privivio.cura.kotlin.valuesets.RequestDecisionTypeValueSet
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Every field except code is mutable and nullable with a null default, so a bare constructor call
 * yields an entity holding only an id from Id.create on the resource name and the fixed code.
 */
@Serializable
data class CuraRequestDecision(
    override var id: Id = Id.create(CuraRequestDecision.fhirName),
    // Identifies the resource kind by a single coding in the profile system
    val `code`: CodeableConcept = CodeableConcept(
        null,
        coding = listOf(Coding(null, code = CuraRequestDecision.fhirId, system = Uri("http://curafhir.dk/p")))),
    var caseType: CodeableConcept? = null,
    var citizen: Reference<CuraCitizen>? = null,
    var created: LocalDate? = null,
    var dateChanged: LocalDateTime? = null,
    var decisionTimestamp: CuraTimestamp? = null,
    var notGrantedService: List<CodeableConcept>? = null,
    var reason: String? = null,
    var service: List<Reference<CuraGrantedProcedureRequest>>? = null,
    var status: RequestDecisionStatusValueSet? = null,
    var subject: Reference<out Entity>? = null,
    var type: RequestDecisionTypeValueSet? = null,
    var unfinished: Unfinished? = null,
    override var meta: MetaInformation? = null
) : PatientAware, CuraEntity {
    /**
     * Returns null when citizen or its id is null; subject is not consulted here, even if it
     * points at the same patient.
     */
    override fun getPatientIdReference(): IdReference? =
        this.citizen?.id?.idReference

    /**
     * A null id clears citizen rather than keeping the old link, while a non-null id replaces it
     * with a new Reference that the getter above reads back.
     */
    override fun setPatientIdReference(id: Id?) {
        this.citizen = id?.let { Reference(it) }
    }

    /**
     * Builds a new reference from the current id on each call, so reassigning id later affects
     * only references made afterwards.
     */
    fun getReference() =
        Reference<CuraRequestDecision>(this.id)

    companion object: EntityCompanion {
        // Because the name is the shared "Basic", the code's fhirId coding, not this name,
        // identifies the entity kind, and changing fhirId changes the code of every newly built
        // entity.
        override val fhirName = "Basic"
        override val fhirProfile = "http://curafhir.dk/p/CuraRequestDecision"
        override val fhirId = "CuraRequestDecision"

        // Each search member is a getter, so every access constructs a new condition object and no
        // instance is shared between callers.
        val SP_UNFINISHED_PRACTITIONER get() = ReferenceCondition(
            "unfinished.practitioner",
        )

        val SP_SUBJECT get() = ReferenceCondition(
            "subject",
        )

        val SP_CASETYPE_CODING get() = TokenCondition(
            "caseType.coding",
        )

        val SP2_DATECHANGED get() = DateTimeCondition(
            "dateChanged",
        )

        val SP2_DECISIONTIMESTAMP get() = TokenCondition(
            "decisionTimestamp",
        )

        val SP2_UNFINISHED get() = TokenCondition(
            "unfinished",
        )

        val SP2_TYPE get() = TokenCondition(
            "type",
        )

        val SP2_REASON get() = StringCondition(
            "reason",
        )

        // Builds the same "service" reference condition as SP_SERVICE below.
        val SP2_SERVICE get() = ReferenceCondition(
            "service",
        )

        val SP2_NOTGRANTEDSERVICE get() = TokenCondition(
            "notGrantedService",
        )

        val SP2_CASETYPE get() = TokenCondition(
            "caseType",
        )

        val SP2_CITIZEN get() = ReferenceCondition(
            "citizen",
        )

        val SP2_STATUS get() = TokenCondition(
            "status",
        )

        val SP2_CODE get() = StringCondition(
            "code",
        )

        val SP2_CREATED get() = DateTimeCondition(
            "created",
        )

        val SP2_IDENTIFIER get() = TokenCondition(
            "identifier",
        )

        val SP2_AUTHOR get() = ReferenceCondition(
            "author",
        )

        val SP_SERVICE get() = ReferenceCondition(
            "service",
        )

        // Include paths are prefixed with "Basic:", matching fhirName, so renaming the resource
        // also means updating these strings.
        val INCLUDE_CURATIMESTAMP_PRACTITIONER get() = SearchInclude(
            "Basic:CuraTimestamp.practitioner",
        )

        val INCLUDE_CURATIMESTAMP_USER get() = SearchInclude(
            "Basic:CuraTimestamp.user",
        )

        val INCLUDE_CURATIMESTAMP_ORGANIZATION get() = SearchInclude(
            "Basic:CuraTimestamp.organization",
        )

        val INCLUDE_UNFINISHED_PRACTITIONER get() = SearchInclude(
            "Basic:unfinished.practitioner",
        )

        val INCLUDE_SERVICE get() = SearchInclude(
            "Basic:service",
        )

        val INCLUDE_CITIZEN get() = SearchInclude(
            "Basic:citizen",
        )

        // Pulls in whatever entity subject refers to, which may be of any Entity type.
        val INCLUDE_SUBJECT get() = SearchInclude(
            "Basic:subject",
        )

    }
}
