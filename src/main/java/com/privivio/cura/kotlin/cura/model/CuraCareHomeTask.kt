/*
 * Describes a care home task as a serializable data class, stored under the FHIR resource name
 * "Basic" with its own profile. The constructor needs code, everyDayTask, kind, supplier and
 * taskStatus, and defaults every other field to null. The companion object gives the FHIR
 * identifiers through EntityCompanion and builds search conditions and include arguments from
 * parameter-name strings. The citizen the task concerns is held in subject, which the PatientAware
 * methods read and replace.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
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
import com.privivio.cura.kotlin.valuesets.ActivityCompetenceLevelValueSet
import com.privivio.cura.kotlin.valuesets.AppointmentMeetingForm
import com.privivio.cura.kotlin.valuesets.CareHomeTaskKind
import com.privivio.cura.kotlin.valuesets.CareHomeTaskStatus
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.serialization.Serializable

private const val fhirProfile="http://curafhir.dk/p/CuraCareHomeTask"

/**
 * Id.create receives this as the argument for each new task's default id, and the include strings
 * below start with the same resource name.
 */
private const val fhirName="Basic"

private const val fhirId="CuraCareHomeTask"

/**
 * The start and end dates keep original and actual values separately, so a schedule change leaves
 * the planned times visible. Date-time fields use LocalDateTimeIso8601Serializer, which means they carry
 * no time zone.
 */
@Serializable
data class CuraCareHomeTask(
    override var id: Id = Id.create(fhirName),
    var code: CodeableConcept,
    var everyDayTask: Boolean,
    var kind: CareHomeTaskKind,
    var supplier: Reference<CuraOrganization>,
    var taskStatus: CareHomeTaskStatus,
    var activities: List<Coding>?=null,
    @Serializable(with = LocalDateTimeIso8601Serializer::class)
    var actualEndDate: LocalDateTime? = null,
    @Serializable(with = LocalDateTimeIso8601Serializer::class)
    var actualStartDate: LocalDateTime? = null,
    var comment: String? = null,
    var competency: ActivityCompetenceLevelValueSet? = null,
    var delegated: Boolean? = null,
    var duration: Int? = null,
    var identifier: List<Identifier>?=null,
    var meetingForm: AppointmentMeetingForm? = null,
    var minimumCompetency: ActivityCompetenceLevelValueSet? = null,
    @Serializable(with = LocalDateTimeIso8601Serializer::class)
    var originalEndDate: LocalDateTime? = null,
    @Serializable(with = LocalDateTimeIso8601Serializer::class)
    var originalStartDate: LocalDateTime? = null,
    var owner: List<Reference<CuraPractitioner>>?=null,
    @Serializable(with = LocalDateTimeIso8601Serializer::class)
    var performedDate: LocalDateTime? = null,
    var performer: Reference<CuraPractitioner>? = null,
    var previousOwner: Reference<CuraPractitioner>?=null,
    var procedureRequest: Reference<CuraPlannedProcedureRequest>?= null,
    var reasonNotPerformed: Coding? = null,
    var subject: Reference<CuraCitizen>?= null,
    var videoMeetingLink: String? = null,
    override var meta: MetaInformation? = null

        ): PatientAware, CuraEntity
{
    // The companion object carries the FHIR metadata and search helpers, so callers use them
    // without an instance, for example CuraCareHomeTask.SP_SUBJECT.
    companion object: EntityCompanion
    {
        // The fully qualified name is required here. Inside this getter a bare fhirProfile would
        // resolve to this overriding property and call itself without end, instead of reaching the
        // private top-level constant.
        override val fhirProfile: String
            get() = com.privivio.cura.kotlin.cura.model.fhirProfile

        override val fhirName : String
            get() = com.privivio.cura.kotlin.cura.model.fhirName

        override val fhirId : String
            get() = com.privivio.cura.kotlin.cura.model.fhirId

        // Each helper is a getter, so every access builds a new condition object and no query
        // shares state with another. The string is the search parameter name, and most of them
        // match a property of the class.
        val SP_SUBJECT get() = ReferenceCondition("subject")
        val SP_KIND get() = TokenCondition("kind")
        val SP_TASKSTATUS get() = TokenCondition("taskStatus")
        val SP_PERFORMEDDATE get() = DateTimeCondition("performedDate")
        val SP_SUPPLIER get() = ReferenceCondition("supplier")
        val SP_ACTUALSTARTDATE get() = DateTimeCondition("actualStartDate")
        val SP_ACTUALENDDATE get() = DateTimeCondition("actualEndDate")
        val SP_PERFORMER get() = ReferenceCondition("performer")

        val SP_PROCEDUREREQUEST get() = ReferenceCondition("procedureRequest")
        val SP_ORIGINALSTARTDATE get() = DateTimeCondition("originalStartDate")

        // These helpers follow the same pattern as the SP_ group: the type of each condition sets
        // which kind of comparison the parameter gets.
        val SP2_COMMENT get() = StringCondition("comment")
        val SP2_ORIGINALENDDATE get() = DateTimeCondition("originalEndDate")
        val SP2_DELEGATED get() = BooleanCondition("delegated")
        val SP2_MINIMUMCOMPETENCY get() = TokenCondition("minimumCompetency")
        val SP2_COMPETENCY get() = TokenCondition("competency")
        val SP2_EVERYDAYTASK get() = BooleanCondition("everyDayTask")
        val SP2_REASONNOTPERFORMED get() = TokenCondition("reasonNotPerformed")
        val SP2_ACTIVITIES get() = TokenCondition("activities")
        val SP2_DURATION get() = TokenCondition("duration")
        val SP2_OWNER get() = ReferenceCondition("owner")
        val SP2_PREVIOUSOWNER get() = ReferenceCondition("previousOwner")
        val SP2_MEETINGFORM get() = TokenCondition("meetingForm")
        val SP2_VIDEOMEETINGLINK get() = StringCondition("videoMeetingLink")
        val SP2_IDENTIFIER get() = TokenCondition("identifier")
        val SP2_CODE get() = StringCondition("code")
        // author and created are parameter names with no field of the same name in this class.
        val SP2_AUTHOR get() = ReferenceCondition("author")
        val SP2_CREATED get() = DateTimeCondition("created")

        // SP_OWNER and SP2_OWNER build conditions of the same type for the same "owner" parameter,
        // and so do SP_EVERYDAYTASK and SP2_EVERYDAYTASK for "everyDayTask".
        val SP_OWNER get() = ReferenceCondition("owner")
        val SP_EVERYDAYTASK get() = BooleanCondition("everyDayTask")


        // Each include string joins the resource name "Basic" and a Reference-typed field,
        // separated by a colon, for example "Basic:performer".
        val INCLUDE_PROCEDUREREQUEST get() = SearchInclude("Basic:procedureRequest")
        val INCLUDE_PERFORMER get() = SearchInclude("Basic:performer")
        val INCLUDE_SUPPLIER get() = SearchInclude("Basic:supplier")
        val INCLUDE_OWNER get() = SearchInclude("Basic:owner")
        val INCLUDE_PREVIOUSOWNER get() = SearchInclude("Basic:previousOwner")
        val INCLUDE_SUBJECT get() = SearchInclude("Basic:subject")

    }
    // Both timestamp properties forward to CuraEntity's own implementations, chosen explicitly
    // through the super<CuraEntity> qualifier.
    override val clientCreateOrServerCreateTimestamp get() = super<CuraEntity>.clientCreateOrServerCreateTimestamp
    override val clientUpdateOrServerUpdatedTimestamp get() = super<CuraEntity>.clientUpdateOrServerUpdatedTimestamp
    // A new Reference is built from the current id on each read, so it follows any later change to
    // id.
    val reference get()=Reference<CuraCareHomeTask>(id)

    // Returns null when subject is null or its id is null. Otherwise the subject's id is converted
    // through the idReference extension.
    override fun getPatientIdReference(): IdReference? = this.subject?.id?.idReference

    // A null id clears subject. Any other id replaces subject with a new Reference built from that
    // id alone.
    override fun setPatientIdReference(id: Id?) {
        this.subject=when (id){
            null->null
            else ->Reference(id)
        }
    }
}
