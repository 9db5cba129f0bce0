/*
 * Models one tracking event for a depot aid as a serializable entity: an event type, a depot state
 * and a timestamp, plus optional references to the aid entity, a service inspection report and a
 * worksheet. The companion object supplies the resource name, profile and id that the entity is
 * stored under, and builds the search include arguments that pull the referenced resources into
 * search results. getReference wraps the current id in a typed reference.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.valuesets.TrackingEventType

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class DepotAidTrackingEvent(override var id: Id = Id.create(fhirName),
                                 val code: CodeableConcept = CodeableConcept(null, coding = listOf(Coding(null, code = "AidTrackingEvent", system= Uri("http://curafhir.dk/p")))),
                                 var eventType: TrackingEventType,
                                 var state: DepotState,
                                 var timestamp: LocalDateTime,

                                 var aidEntity: Reference<DepotAidEntity>? = null,
                                 var serviceInspectionReport: Reference<DepotAidServiceInspectionReport>? = null,
                                 var worksheet: Reference<DepotAidWorksheet>? = null,
                                 override var meta: MetaInformation? = null) : CuraEntity {

    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/DepotAidTrackingEvent"
        /**
         * The entity is stored as a generic Basic resource. The default code and fhirProfile set
         * it apart from other Basic entities.
         */
        override val fhirName: String = "Basic"
        override val fhirId: String = "DepotAidTrackingEvent"

        /**
         * Include statement
         * Retrieves the depot state's assigner in search result
         *
         */
        val INCLUDE_DEPOTSTATE_ASSIGNER: SearchInclude
            get() {
                // Each getter builds a new SearchInclude on every access. The string pairs the
                // resource type "Basic" with a search parameter, as FHIR _include values do.
                return SearchInclude("Basic:depotState.assigner")
            }

        /**
         * Include statement
         * Retrieves TrackingEvent's aidEntity in search result
         *
         */
        val INCLUDE_AIDENTITY: SearchInclude
            get() {
                return SearchInclude("Basic:aidEntity")
            }

        /**
         * Include statement
         * Retrieves TrackingEvent's serviceInspectionReport in search result
         *
         */
        val INCLUDE_SERVICEINSPECTIONREPORT: SearchInclude
            get() {
                return SearchInclude("Basic:serviceInspectionReport")
            }

        /**
         * Include statement
         * Retrieves TrackingEvent's worksheet in search result
         *
         */
        val INCLUDE_WORKSHEET: SearchInclude
            get() {
                return SearchInclude("Basic:worksheet")
            }
    }

    /**
     * The reference uses the id held at call time.
     */
    fun getReference(): Reference<DepotAidTrackingEvent> {
        return Reference(id)
    }

}
