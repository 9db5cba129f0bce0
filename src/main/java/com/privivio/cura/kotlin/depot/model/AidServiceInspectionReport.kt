/*
 * Holds one service inspection of an aid as a serializable record shaped like a generic
 * Observation, with references to the inspected device, the performer and the inspection task. The
 * companion gives the type its resource identity, and builders for search conditions and includes
 * that queries on these reports use. The default code coding and the default id, built from the
 * companion's resource name, mark a new report without caller input. Per-item findings sit in the
 * optional component list.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.dstu2.ObservationStatusEnum
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * A report of a service inspection of a given aid object.
 */
@Serializable
data class AidServiceInspectionReport(
    override var id: Id = Id.create(fhirName),
    val code: CodeableConcept = CodeableConcept(coding = listOf(Coding(code = "AidServiceInspectionReport",
        system = Uri("http://curafhir.dk/p")))),
    var device: Reference<AidEntity>,
    var issued: Instant,
    var performer: Reference<CuraPractitioner>,
    var serviceInspectionTask: Reference<AidServiceInspectionTask>,
    var status: ObservationStatusEnum,
    var comment: String? = null,
    var component: List<Component>? = null,
    override var meta: MetaInformation? = null
    ): DepotEntity {
    /**
     * The constructor's default id reads fhirName from here, so each new report gets an id created
     * for "Observation", not for fhirId.
     */
    companion object : EntityCompanion {
        /**
         * The stored resource type is the generic Observation, so this profile and the fixed code
         * coding tell these reports apart from other Observations.
         */
        override val fhirProfile = "http://curafhir.dk/p/AidServiceInspectionReport"
        override val fhirName: String = "Observation"
        override val fhirId: String = "AidServiceInspectionReport"

        /**
         * Each access runs the getter and builds a new condition object, so no condition instance
         * is shared between queries.
         */
        val SP_DEVICE get() = ReferenceCondition("device")
        val SP_SERVICEINSPECTIONTASK get() = ReferenceCondition("serviceInspectionTask")

        /**
         * SP_ covers the two fields this type adds; SP2_ lists Observation-level parameters,
         * several of which (subject, encounter, specimen) have no matching property in this class.
         */
        val SP2_COMMENT get() = StringCondition("comment")
        val SP2_STATUS get() = TokenCondition("status")
        val SP2_CODE get() = StringCondition("code")
        val SP2_ISSUED get() = DateTimeCondition("issued")
        val SP2_PERFORMER get() = ReferenceCondition("performer")
        val SP2_COMPONENT get() = TokenCondition("component")
        val SP2_IDENTIFIER get() = TokenCondition("identifier")
        val SP2_CATEGORY get() = StringCondition("category")
        val SP2_SUBJECT get() = ReferenceCondition("subject")
        val SP2_ENCOUNTER get() = ReferenceCondition("encounter")
        val SP2_EFFECTIVE get() = DateTimeCondition("effective")
        val SP2_VALUE get() = DateTimeCondition("value")
        val SP2_DATAABSENTREASON get() = StringCondition("dataAbsentReason")
        val SP2_INTERPRETATION get() = StringCondition("interpretation")
        val SP2_COMMENTS get() = StringCondition("comments")
        val SP2_BODYSITE get() = StringCondition("bodySite")
        val SP2_METHOD get() = StringCondition("method")
        val SP2_SPECIMEN get() = ReferenceCondition("specimen")
        val SP2_REFERENCERANGE get() = TokenCondition("referenceRange")
        val SP2_RELATED get() = TokenCondition("related")

        /**
         * Include paths are prefixed with the base resource name, matching fhirName rather than
         * fhirId.
         */
        val INCLUDE_SERVICEINSPECTIONTASK get() = SearchInclude("Observation:serviceInspectionTask")
        val INCLUDE_PERFORMER get() = SearchInclude("Observation:performer")
        val INCLUDE_DEVICE get() = SearchInclude("Observation:device")
    }
    /**
     * Built from id on every read, so after id is reassigned the reference points to the new
     * value.
     */
    val reference get() = Reference<AidServiceInspectionReport>(id)

    /**
     * Its id is a nullable plain String, unlike the report's Id, and only category and code must
     * be supplied.
     */
    @Serializable
    data class Component(
        override var id: String? = null,
        var category: String,
        var code: CodeableConcept,
        var description: String? = null,
        var type: Coding? = null,
        var value: CodeableConcept? = null
    ) : BasicElement
}
