/*
 * Models an appointment as a serializable data class that needs a start, an end, a participant
 * list and a status, with optional fields for cancellation, rebooking, orders, delivery, meeting
 * form and video links. The companion object gives the entity type its profile URL, resource name
 * and id, plus a set of typed search conditions and include directives named after field paths. A
 * new instance with no id gets one from Id.create, given the companion's fhirName. The nested
 * Participant holds each participant's own status, actor, time window and cancellation or
 * rebooking data. The reference property wraps the current id so that other entities can point at
 * this one.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.AppointmentDeliveryStatus
import com.privivio.cura.kotlin.valuesets.AppointmentMeetingForm
import com.privivio.cura.kotlin.valuesets.AppointmentTypeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.AppointmentStatusEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ParticipationStatusEnum
import kotlin.time.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * A care appointment containing procedures, visit type, participants, etc.
 */

@Serializable
data class CuraAppointment(
    override var id: Id = Id.create(fhirName),
    var end: Instant,
    var participant: List<Participant>,
    var start: Instant,
    var status: AppointmentStatusEnum,
    var activities: List<Coding>? = null,
    var appointmentRepetition: Reference<CuraAppointmentSeries>? = null,
    var appointmentType: AppointmentTypeValueSet? = null,
    var comment: String? = null,
    var deliveryStatus: AppointmentDeliveryStatus? = null,
    var description: String? = null,
    var identifier: List<Identifier>? = null,
    var markedAsDeleted: Instant? = null,
    var meetingForm: AppointmentMeetingForm? = null,
    var order: List<Reference<CuraPlannedProcedureRequest>>? = null,
    var orderWithDuration: List<OrderWithDuration>? = null,
    //The reason, the appointment was cancelled
    var reasonCancelled: Coding? = null,
    var rebookedTo: Reference<CuraAppointment>? = null,
    var responsibleOrganisation: Reference<CuraOrganization>? = null,
    var singleVisitType: Coding? = null,
    var statusChangeDate: LocalDateTime? = null,
    var subReasonCancelled: Coding? = null,
    var videoMeetingLink: String? = null,
    var videoMeetingLinkGuest: String? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Computed on every read from the current id, so reassigning id changes later references,
     * while references taken earlier keep the old id.
     */
    val reference: Reference<CuraAppointment>
        get() = Reference(id)


    /**
     * Only status is required. Every other field may stay null, including start and end, which sit
     * apart from the appointment's own start and end.
     */
    @Serializable
    data class Participant (
        override var id: String? = null,
        var status: ParticipationStatusEnum,
        var actor: Reference<out Entity>? = null,
        var comment: String? = null,
        var end: Instant? = null,
        var grant: Reference<CuraGrantedProcedureRequest>? = null,
        var otherPlace: String? = null,
        var reasonCancelled: Coding? = null,
        var rebookedTo: Reference<CuraAppointment>? = null,
        var start: Instant? = null,
        var subReasonCancelled: Coding? = null,
        var translation: Translation? = null
    ):BasicElement{
        // Empty, but it gives Participant.Companion a target for extension members.
        companion object
    }

    //Profile

    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/p/CuraAppointment"
        /**
         * Passed to Id.create for the default id of each new appointment. It also matches the
         * "Appointment:" prefix written into every INCLUDE_ string below, so renaming it means
         * editing those strings as well.
         */
        override val fhirName: String = "Appointment"

        /**
         * Holds a different value from fhirName, so the two cannot stand in for each other.
         */
        override val fhirId: String = "CuraAppointment"


        //Search Parameters
        val SP_APPOINTMENTTYPE: TokenCondition
            get() = TokenCondition("appointmentType")
        /**
         * This is a computed getter, like every search and include property here, so each read
         * builds a new condition and no instance is shared between reads.
         */
        val SP_STATUS: TokenCondition
            get() = TokenCondition("status")

        /**
         * Both the start and end conditions match on the required Instant fields of the same
         * names.
         */
        val SP_END: DateTimeCondition
            get() = DateTimeCondition("end")
        val SP_START: DateTimeCondition
            get() = DateTimeCondition("start")

        /**
         * Reference conditions take the property name as the parameter. For example,
         * appointmentRepetition matches against the Reference<CuraAppointmentSeries> field.
         */
        val SP_APPOINTMENTREPETITION: ReferenceCondition
            get() = ReferenceCondition("appointmentRepetition")
        val SP_RESPONSIBLEORGANISATION: ReferenceCondition
            get() = ReferenceCondition("responsibleOrganisation")

        // Extension Search Parameters
        val SP2_REASONCANCELLED: TokenCondition
            get() = TokenCondition("reasonCancelled")
        /**
         * The SP2_ group uses the class's own property names as parameter names, so renaming a
         * property here does not rename its search parameter.
         */
        val SP2_SUBREASONCANCELLED: TokenCondition
            get() = TokenCondition("subReasonCancelled")
        val SP2_REBOOKEDTO: ReferenceCondition
            get() = ReferenceCondition("rebookedTo")
        val SP2_STATUSCHANGEDATE: DateTimeCondition
            get() = DateTimeCondition("statusChangeDate")
        val SP2_SINGLEVISITTYPE: TokenCondition
            get() = TokenCondition("singleVisitType")
        val SP2_ORDER: ReferenceCondition
            get() = ReferenceCondition("order")
        /**
         * Searches the list of OrderWithDuration entries as a token, not as a reference, unlike
         * order.
         */
        val SP2_ORDERWITHDURATION: TokenCondition
            get() = TokenCondition("orderWithDuration")
        val SP2_DELIVERYSTATUS: TokenCondition
            get() = TokenCondition("deliveryStatus")
        val SP2_ACTIVITIES: TokenCondition
            get() = TokenCondition("activities")
        /**
         * Matches the markedAsDeleted instant, which stays null unless set.
         */
        val SP2_MARKEDASDELETED: DateTimeCondition
            get() = DateTimeCondition("markedAsDeleted")
        val SP2_MEETINGFORM: TokenCondition
            get() = TokenCondition("meetingForm")
        /**
         * Plain string matches on the link texts. The guest link has its own parameter,
         * videoMeetingLinkGuest.
         */
        val SP2_VIDEOMEETINGLINK: StringCondition
            get() = StringCondition("videoMeetingLink")
        val SP2_VIDEOMEETINGLINKGUEST: StringCondition
            get() = StringCondition("videoMeetingLinkGuest")
        val SP2_IDENTIFIER: TokenCondition
            get() = TokenCondition("identifier")
        val SP2_DESCRIPTION: StringCondition
            get() = StringCondition("description")
        val SP2_COMMENT: StringCondition
            get() = StringCondition("comment")
        val SP2_PARTICIPANT: TokenCondition
            get() = TokenCondition("participant")
        /**
         * No property of this class carries the names type, reason, priority, minutesDuration or
         * slot. The parameter string is the only link to what these match.
         */
        val SP2_TYPE: StringCondition
            get() = StringCondition("type")
        val SP2_REASON: StringCondition
            get() = StringCondition("reason")
        val SP2_PRIORITY: TokenCondition
            get() = TokenCondition("priority")
        val SP2_MINUTESDURATION: TokenCondition
            get() = TokenCondition("minutesDuration")
        val SP2_SLOT: ReferenceCondition
            get() = ReferenceCondition("slot")

        /**
         * Dotted paths reach into Participant. For example, participant.actor matches the actor
         * reference of any entry in the participant list.
         */
        val SP_PARTICIPANT_ACTOR: ReferenceCondition
            get() = ReferenceCondition("participant.actor")
        val SP_PARTICIPANT_GRANT: ReferenceCondition
            get() = ReferenceCondition("participant.grant")
        val SP_ORDER: ReferenceCondition
            get() = ReferenceCondition("order")

        //Server Include parameters
        val INCLUDE_APPOINTMENTREPETITION: SearchInclude
            get() = SearchInclude("Appointment:appointmentRepetition")
        /**
         * Include strings take the form "Appointment:" plus a field path, which asks a search to
         * return the referenced entities along with the matched appointments.
         */
        val INCLUDE_REBOOKEDTO: SearchInclude
            get() = SearchInclude("Appointment:rebookedTo")
        val INCLUDE_ORDER: SearchInclude
            get() = SearchInclude("Appointment:order")
        /**
         * This path goes through the orderWithDuration list and ends at plannedActivity inside
         * each entry, not at a field of this class.
         */
        val INCLUDE_ORDERWITHDURATION_PLANNEDACTIVITY: SearchInclude
            get() = SearchInclude("Appointment:orderWithDuration.plannedActivity")
        val INCLUDE_RESPONSIBLEORGANISATION: SearchInclude
            get() = SearchInclude("Appointment:responsibleOrganisation")
        val INCLUDE_PARTICIPANT_ACTOR: SearchInclude
            get() = SearchInclude("Appointment:participant.actor")
        /**
         * Includes the targets of each participant's own rebookedTo, which is separate from the
         * appointment-level rebookedTo included above.
         */
        val INCLUDE_PARTICIPANT_REBOOKEDTO: SearchInclude
            get() = SearchInclude("Appointment:participant.rebookedTo")
        /**
         * Pulls in the granted procedure requests referenced by the grant field of each
         * participant.
         */
        val INCLUDE_PARTICIPANT_GRANT: SearchInclude
            get() = SearchInclude("Appointment:participant.grant")

    }
}
