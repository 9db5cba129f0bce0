/*
 * Defines a serializable inspection report for a depot aid, stored as a FHIR Observation. The
 * report links the device, the performing practitioner and the inspection task through typed
 * references, and it can carry a comment and result components. The companion supplies the
 * resource name, profile and id for the data service, along with include arguments that let a
 * search fetch the referenced records. A new report gets a fresh id and a fixed code coding unless
 * the caller passes them.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.valuesets.dstu2.ObservationStatusEnum
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Represents the report from the service inspection. This is basically an FHIR Observation.
 */
@Serializable
data class DepotAidServiceInspectionReport(
    override var id: Id = Id.create(fhirName),
    val code: CodeableConcept = CodeableConcept(null, coding = listOf(Coding(null, code = "AidServiceInspectionReport", system = Uri("http://curafhir.dk/p")))),
    var device: Reference<DepotAidEntity>,
    var issued: Instant,
    var performer: Reference<CuraPractitioner>,
    var serviceInspectionTask: Reference<DepotAidServiceInspectionTask>,
    var status: ObservationStatusEnum,
    var comment: String? = null,
    var component: List<Component>? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {
    /**
     * The default id in the constructor reads fhirName from here, so new reports get ids created
     * for the Observation resource type.
     */
    companion object: EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/DepotAidServiceInspectionReport"
        override val fhirName = "Observation"
        override val fhirId = "DepotAidServiceInspectionReport"
        /**
         * Each getter builds a new SearchInclude on every access, pairing the resource name with a
         * reference search parameter.
         */
        val INCLUDE_SERVICEINSPECTIONTASK: SearchInclude get() = SearchInclude("Observation:serviceInspectionTask")
        val INCLUDE_PERFORMER: SearchInclude get() = SearchInclude("Observation:performer")
        val INCLUDE_DEVICE: SearchInclude get() = SearchInclude("Observation:device")
    }

    /**
     * The id is read when this is accessed, so a reassigned id changes later references.
     */
    val reference get() = Reference<DepotAidServiceInspectionReport>(this.id)

    /**
     * One result line of a report, in which only category and code are required.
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
