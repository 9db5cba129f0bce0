/*
 * Models a depot tracking event as a serializable record stored under the generic resource name
 * "Basic". A fixed coding whose code is the companion's fhirId sets it apart from other records of
 * that name. The companion supplies the profile, resource name and id that the constructor
 * defaults use. It also builds the search conditions and includes used to query these events, and
 * the reference property wraps the current id so other entities can point to an event.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.types.Uri

import com.privivio.cura.kotlin.core.model.Coding

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.depot.valuesets.TrackingEventType
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The id default is created from fhirName, so a new event gets an id based on "Basic". The code
 * default puts the fhirId "AidTrackingEvent" under a fixed system. Only eventType, state and
 * timestamp have to be supplied.
 */
@Serializable
data class AidTrackingEvent(
    override var id: Id = Id.create(fhirName),
    val code: CodeableConcept = CodeableConcept(coding = listOf(Coding(system = Uri(value = "http://curafhir.dk/p"), code = fhirId))),
    var eventType: TrackingEventType,
    var state: State,
    var timestamp: LocalDateTime,
    var aidEntity: Reference<AidEntity>? = null,
    var serviceInspectionReport: Reference<AidServiceInspectionReport>? = null,
    var worksheet: Reference<AidWorksheet>? = null,
    override var meta: MetaInformation? = null
) : DepotEntity {

    /**
     * The constructor defaults read fhirName and fhirId from this companion, so changing them
     * changes every newly built event.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/AidTrackingEvent"
        override val fhirName = "Basic"
        override val fhirId = "AidTrackingEvent"

        // Basic
        val SP2_SUBJECT: ReferenceCondition get() = ReferenceCondition("subject")
        /**
         * Each of these getters builds a new condition on each access, so conditions filled in for
         * one query are not shared with the next.
         */
        val SP2_AUTHOR: ReferenceCondition get() = ReferenceCondition("author")
        val SP2_CREATED: DateTimeCondition get() = DateTimeCondition("created")
        val SP2_CODE: StringCondition get() = StringCondition("code")

        // AidTracking
        val SP2_EVENTTYPE: TokenCondition get() = TokenCondition("eventType")

        val SP2_IDENTIFIER: TokenCondition get() = TokenCondition("identifier")

        val SP_AIDENTITY: ReferenceCondition get() = ReferenceCondition("aidEntity")

        val SP2_STATE: TokenCondition get() = TokenCondition("state")
        val SP2_TIMESTAMP: DateTimeCondition get() = DateTimeCondition("timestamp")
        val SP2_SERVICEINSPECTIONREPORT: ReferenceCondition get() = ReferenceCondition("serviceInspectionReport")
        val SP2_WORKSHEET: ReferenceCondition get() = ReferenceCondition("worksheet")

        // Include
        val INCLUDE_STATE_ASSIGNER get() = SearchInclude("Basic:state.assigner")

        /**
         * Include paths name the resource "Basic" and the field to follow, in the form
         * "Basic:field".
         */
        val INCLUDE_AIDENTITY get() = SearchInclude("Basic:aidEntity")

        val INCLUDE_SERVICEINSPECTIONREPORT get() = SearchInclude("Basic:serviceInspectionReport")

        val INCLUDE_WORKSHEET get() = SearchInclude("Basic:worksheet")

    }

    /**
     * This is computed on each read from the current id, so reassigning id changes the reference
     * returned afterwards.
     */
    val reference get() = Reference<AidTrackingEvent>(id)
}
