package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider

// Builds the field info maps for the admission report, the appointment and the appointment rota.
class CuraFieldInfoMap : FieldInfoMapProvider {

    /**
     * The key passed to set and the name field are written the same in every entry. A lookup by
     * key and a read of name agree only while both are changed together.
     */
    private fun curaAdmissionReportMap() : Map<String, FieldInfoMapProvider.FieldInfo> {
        // mutableMapOf keeps insertion order, so anything iterating this map sees entries in the
        // order they are set here. A repeated key silently replaces the earlier entry and keeps
        // its original position.
        return mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
            .apply {
                set("identifier", FieldInfoMapProvider.FieldInfo(
                    name = "identifier",
                    vkTypes = listOf("Identifier"),
                    minVk = 0,
                    maxVk = -1,
                    minRm = 0,
                    maxRm = -1,
                    isChoiceTypeElement = false,
                    urlExtension = null
                ))
                set("sender", FieldInfoMapProvider.FieldInfo(
                    name = "sender",
                    vkTypes = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
                    minVk = 0,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = null
                ))
                set("recipient", FieldInfoMapProvider.FieldInfo(
                    name = "recipient",
                    vkTypes = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
                    minVk = 0,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = -1,
                    isChoiceTypeElement = false,
                    urlExtension = null
                ))
                set("payload.content", FieldInfoMapProvider.FieldInfo(
                    name = "payload.content",
                    vkTypes = listOf("string"),
                    minVk = 1,
                    maxVk = 1,
                    minRm = 1,
                    maxRm = 1,
                    isChoiceTypeElement = true,
                    urlExtension = null
                ))
                set("payload", FieldInfoMapProvider.FieldInfo(
                    name = "payload",
                    vkTypes = listOf("Payload"),
                    minVk = 1,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = -1,
                    isChoiceTypeElement = false,
                    urlExtension = null
                ))
                set("sent", FieldInfoMapProvider.FieldInfo(
                    name = "sent",
                    vkTypes = listOf("dateTime"),
                    minVk = 1,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = null
                ))
                set("received", FieldInfoMapProvider.FieldInfo(
                    name = "received",
                    vkTypes = listOf("dateTime"),
                    minVk = 0,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = null
                ))
                set("subject", FieldInfoMapProvider.FieldInfo(
                    name = "subject",
                    vkTypes = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                    minVk = 1,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = null,
                    isRequiredRmSubjectField = true
                ))
                set("type", FieldInfoMapProvider.FieldInfo(
                    name = "type",
                    vkTypes = listOf("code"),
                    minVk = 1,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/CuraAdmissionReport/type"
                ))
                set("topicID", FieldInfoMapProvider.FieldInfo(
                    name = "topicID",
                    vkTypes = listOf("string"),
                    minVk = 0,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/topicID"
                ))
                set("outgoingMessageStatus", FieldInfoMapProvider.FieldInfo(
                    name = "outgoingMessageStatus",
                    vkTypes = listOf("code"),
                    minVk = 0,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/CuraAdmissionReport/outgoingMessageStatus"
                ))
            }
    }

    /**
     * Dotted keys such as participant.status address elements nested under participant. The nested
     * entries are set before their parent, so iteration yields children first; reordering them
     * changes what a consumer walking the map sees first.
     */
    private fun curaAppointmentMap() : Map<String, FieldInfoMapProvider.FieldInfo> {
        // The declared return type is read-only, but the object is still the mutable map built
        // here. A caller that casts it back can change it, and each call builds a fresh map.
        return mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
            .apply {
                set("identifier", FieldInfoMapProvider.FieldInfo(
                    name = "identifier",
                    vkTypes = listOf("Identifier"),
                    minVk = 0,
                    maxVk = -1,
                    minRm = 0,
                    maxRm = -1,
                    isChoiceTypeElement = false,
                    urlExtension = null
                ))
                set("status", FieldInfoMapProvider.FieldInfo(
                    name = "status",
                    vkTypes = listOf("code"),
                    minVk = 1,
                    maxVk = 1,
                    minRm = 1,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = null
                ))
                set("description", FieldInfoMapProvider.FieldInfo(
                    name = "description",
                    vkTypes = listOf("string"),
                    minVk = 0,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = null
                ))
                set("start", FieldInfoMapProvider.FieldInfo(
                    name = "start",
                    vkTypes = listOf("instant"),
                    minVk = 1,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = null
                ))
                set("end", FieldInfoMapProvider.FieldInfo(
                    name = "end",
                    vkTypes = listOf("instant"),
                    minVk = 1,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = null
                ))
                set("comment", FieldInfoMapProvider.FieldInfo(
                    name = "comment",
                    vkTypes = listOf("string"),
                    minVk = 0,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = null
                ))
                set("participant.actor", FieldInfoMapProvider.FieldInfo(
                    name = "participant.actor",
                    vkTypes = listOf(
                        "Reference(http://curafhir.dk/p/CuraCitizen)",
                        "Reference(http://curafhir.dk/p/CuraPractitioner)",
                        "Reference(http://curafhir.dk/p/CuraDevice)",
                        "Reference(http://curafhir.dk/p/CuraLocation)",
                        "Reference(http://curafhir.dk/p/CuraGroupSession)"
                    ),
                    minVk = 0,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = null
                ))
                set("participant.status", FieldInfoMapProvider.FieldInfo(
                    name = "participant.status",
                    vkTypes = listOf("code"),
                    minVk = 1,
                    maxVk = 1,
                    minRm = 1,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = null
                ))
                set("participant.otherPlace", FieldInfoMapProvider.FieldInfo(
                    name = "participant.otherPlace",
                    vkTypes = listOf("string"),
                    minVk = 0,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/Participant/otherPlace",
                ))
                set("participant.reasonCancelled", FieldInfoMapProvider.FieldInfo(
                    name = "participant.reasonCancelled",
                    vkTypes = listOf("Coding"),
                    minVk = 0,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/Participant/reasonCancelled",
                ))
                set("participant.subReasonCancelled", FieldInfoMapProvider.FieldInfo(
                    name = "participant.subReasonCancelled",
                    vkTypes = listOf("Coding"),
                    minVk = 0,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/Participant/subReasonCancelled",
                ))
                set("participant.rebookedTo", FieldInfoMapProvider.FieldInfo(
                    name = "participant.rebookedTo",
                    vkTypes = listOf("Reference(http://curafhir.dk/p/CuraAppointment)"),
                    minVk = 0,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/Participant/rebookedTo",
                ))
                set("participant.grant", FieldInfoMapProvider.FieldInfo(
                    name = "participant.grant",
                    vkTypes = listOf("Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"),
                    minVk = 0,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/Participant/grant",
                ))
                set("participant.start", FieldInfoMapProvider.FieldInfo(
                    name = "participant.start",
                    vkTypes = listOf("instant"),
                    minVk = 0,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/Participant/start",
                ))
                set("participant.end", FieldInfoMapProvider.FieldInfo(
                    name = "participant.end",
                    vkTypes = listOf("instant"),
                    minVk = 0,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/Participant/end",
                ))
                set("participant.comment", FieldInfoMapProvider.FieldInfo(
                    name = "participant.comment",
                    vkTypes = listOf("string"),
                    minVk = 0,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/Participant/comment",
                ))
                set("participant.translation.translationLanguage", FieldInfoMapProvider.FieldInfo(
                    name = "participant.translation.translationLanguage",
                    vkTypes = listOf("string"),
                    minVk = 1,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/translation/translationLanguage"
                ))
                set("participant.translation.translationApproved", FieldInfoMapProvider.FieldInfo(
                    name = "participant.translation.translationApproved",
                    vkTypes = listOf("boolean"),
                    minVk = 1,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/translation/translationApproved"
                ))
                set("participant.translation.translationArranged", FieldInfoMapProvider.FieldInfo(
                    name = "participant.translation.translationArranged",
                    vkTypes = listOf("boolean"),
                    minVk = 1,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/translation/translationArranged"
                ))
                set("participant.translation", FieldInfoMapProvider.FieldInfo(
                    name = "participant.translation",
                    vkTypes = listOf(),
                    minVk = 0,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/translation"
                ))
                set("participant", FieldInfoMapProvider.FieldInfo(
                    name = "participant",
                    vkTypes = listOf("Participant"),
                    minVk = 1,
                    maxVk = -1,
                    minRm = 1,
                    maxRm = -1,
                    isChoiceTypeElement = false,
                    urlExtension = null
                ))
                set("appointmentRepetition", FieldInfoMapProvider.FieldInfo(
                    name = "appointmentRepetition",
                    vkTypes = listOf("Reference(http://curafhir.dk/p/CuraAppointmentSeries)"),
                    minVk = 0,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/CuraAppointment/appointmentRepetition",
                ))
                set("reasonCancelled", FieldInfoMapProvider.FieldInfo(
                    name = "reasonCancelled",
                    vkTypes = listOf("Coding"),
                    minVk = 0,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/CuraAppointment/reasonCancelled",
                ))
                set("subReasonCancelled", FieldInfoMapProvider.FieldInfo(
                    name = "subReasonCancelled",
                    vkTypes = listOf("Coding"),
                    minVk = 0,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/CuraAppointment/subReasonCancelled",
                ))
                set("rebookedTo", FieldInfoMapProvider.FieldInfo(
                    name = "rebookedTo",
                    vkTypes = listOf("Reference(http://curafhir.dk/p/CuraAppointment)"),
                    minVk = 0,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/CuraAppointment/rebookedTo",
                ))
                set("statusChangeDate", FieldInfoMapProvider.FieldInfo(
                    name = "statusChangeDate",
                    vkTypes = listOf("dateTime"),
                    minVk = 0,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/CuraAppointment/statusChangeDate",
                ))
                set("singleVisitType", FieldInfoMapProvider.FieldInfo(
                    name = "singleVisitType",
                    vkTypes = listOf("Coding"),
                    minVk = 0,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/CuraAppointment/singleVisitType",
                ))
                set("order", FieldInfoMapProvider.FieldInfo(
                    name = "order",
                    vkTypes = listOf("Reference(http://curafhir.dk/p/CuraPlannedProcedureRequest)"),
                    minVk = 0,
                    maxVk = -1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/CuraAppointment/order"
                ))
                set("orderWithDuration.plannedActivity", FieldInfoMapProvider.FieldInfo(
                    name = "orderWithDuration.plannedActivity",
                    vkTypes = listOf("Reference(http://curafhir.dk/p/CuraPlannedProcedureRequest)"),
                    minVk = 1,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/CuraAppointment/orderWithDuration/plannedActivity",
                ))
                set("orderWithDuration.plannedActivityDuration", FieldInfoMapProvider.FieldInfo(
                    name = "orderWithDuration.plannedActivityDuration",
                    vkTypes = listOf("integer"),
                    minVk = 1,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/CuraAppointment/orderWithDuration/plannedActivityDuration",
                ))
                set("orderWithDuration", FieldInfoMapProvider.FieldInfo(
                    name = "orderWithDuration",
                    vkTypes = listOf(),
                    minVk = 0,
                    maxVk = -1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/CuraAppointment/orderWithDuration",
                ))
                set("appointmentType", FieldInfoMapProvider.FieldInfo(
                    name = "appointmentType",
                    vkTypes = listOf("code"),
                    minVk = 0,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/CuraAppointment/appointmentType",
                ))
                set("deliveryStatus", FieldInfoMapProvider.FieldInfo(
                    name = "deliveryStatus",
                    vkTypes = listOf("CodeableConcept"),
                    minVk = 0,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/CuraAppointment/deliveryStatus",
                ))
                set("activities", FieldInfoMapProvider.FieldInfo(
                    name = "activities",
                    vkTypes = listOf("Coding"),
                    minVk = 0,
                    maxVk = -1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/CuraAppointment/activities",
                ))
                set("markedAsDeleted", FieldInfoMapProvider.FieldInfo(
                    name = "markedAsDeleted",
                    vkTypes = listOf("instant"),
                    minVk = 0,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/CuraAppointment/markedAsDeleted",
                ))
                set("meetingForm", FieldInfoMapProvider.FieldInfo(
                    name = "meetingForm",
                    vkTypes = listOf("code"),
                    minVk = 0,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/CuraAppointment/meetingForm",
                ))
                set("videoMeetingLink", FieldInfoMapProvider.FieldInfo(
                    name = "videoMeetingLink",
                    vkTypes = listOf("string"),
                    minVk = 0,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/CuraAppointment/videoMeetingLink",
                ))
                set("videoMeetingLinkGuest", FieldInfoMapProvider.FieldInfo(
                    name = "videoMeetingLinkGuest",
                    vkTypes = listOf("string"),
                    minVk = 0,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/CuraAppointment/videoMeetingLinkGuest",
                ))
                set("responsibleOrganisation", FieldInfoMapProvider.FieldInfo(
                    name = "responsibleOrganisation",
                    vkTypes = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
                    minVk = 0,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/CuraAppointment/responsibleOrganisation",
                ))
            }
    }

    /**
     * The children of tentativeAppointment are set before tentativeAppointment itself, matching
     * the child-before-parent order used for participant and orderWithDuration in the appointment
     * map.
     */
    private fun curaAppointmentRotaMap() : Map<String, FieldInfoMapProvider.FieldInfo>{
        // Every call builds a new map, so changes made by one caller are not seen by another.
        return mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
            .apply {
                // Here maxVk is 1 while maxRm is -1. In the admission report and appointment maps,
                // identifier has -1 for both. The two bounds are kept separately per field, so a
                // change to one does not carry over to the other.
                this.set("identifier", FieldInfoMapProvider.FieldInfo(
                    name = "identifier",
                    vkTypes = listOf("Identifier"),
                    minVk = 0,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = -1,
                    isChoiceTypeElement = false,
                    urlExtension = null
                ))
                // This is the only rota field with a minimum of 1 on both the Vk and Rm sides. The
                // other required rota fields have minRm 0.
                this.set("code", FieldInfoMapProvider.FieldInfo(
                    name = "code",
                    vkTypes = listOf("CodeableConcept"),
                    minVk = 1,
                    maxVk = 1,
                    minRm = 1,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = null
                ))
                // As in the admission report map, subject has minVk 1 but minRm 0 and carries
                // isRequiredRmSubjectField = true. That flag appears only on subject entries, so
                // whatever requiredness it adds is not expressed by minRm.
                this.set("subject", FieldInfoMapProvider.FieldInfo(
                    name = "subject",
                    vkTypes = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                    minVk = 1,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = null,
                    isRequiredRmSubjectField = true
                ))
                // The extension URL ends in the field name under the rota's extension base, e.g.
                // .../CuraAppointmentRota/firstStartDate. A renamed field needs its key, its name
                // and this URL changed together.
                this.set("firstStartDate", FieldInfoMapProvider.FieldInfo(
                    name = "firstStartDate",
                    vkTypes = listOf("date"),
                    minVk = 1,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/CuraAppointmentRota/firstStartDate"
                ))
                // The type is date, not the instant used for the tentative start and end below.
                // Both dates are required on the Vk side (minVk 1) but optional on the Rm side
                // (minRm 0).
                this.set("lastEndDate", FieldInfoMapProvider.FieldInfo(
                    name = "lastEndDate",
                    vkTypes = listOf("date"),
                    minVk = 1,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/CuraAppointmentRota/lastEndDate"
                ))
                // maxVk is -1 but maxRm is 1, the same split as order in the appointment map, so
                // the two bounds differ for this field.
                this.set("plannedProcedureRequest", FieldInfoMapProvider.FieldInfo(
                    name = "plannedProcedureRequest",
                    vkTypes = listOf("Reference(http://curafhir.dk/p/CuraPlannedProcedureRequest)"),
                    minVk = 0,
                    maxVk = -1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/CuraAppointmentRota/plannedProcedureRequest",
                ))
                // minVk 1 applies inside a tentativeAppointment, and tentativeAppointment itself
                // has minVk 0. A rota without any tentative appointment therefore does not need
                // this id.
                this.set("tentativeAppointment.tentativeAppointmentId", FieldInfoMapProvider.FieldInfo(
                    name = "tentativeAppointment.tentativeAppointmentId",
                    vkTypes = listOf("string"),
                    minVk = 1,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/tentativeAppointmentId",
                ))
                // Nested URLs repeat the parent path, e.g. .../tentativeAppointment/start. If the
                // parent is renamed, every child URL has to follow.
                this.set("tentativeAppointment.start", FieldInfoMapProvider.FieldInfo(
                    name = "tentativeAppointment.start",
                    vkTypes = listOf("instant"),
                    minVk = 1,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/start",
                ))
                // The type is instant, like start above, so both ends of a tentative appointment
                // share one type.
                this.set("tentativeAppointment.end", FieldInfoMapProvider.FieldInfo(
                    name = "tentativeAppointment.end",
                    vkTypes = listOf("instant"),
                    minVk = 1,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/end",
                ))
                // Unlike the other children, this one has minVk 0 and maxVk -1, with maxRm 1.
                this.set("tentativeAppointment.orderDuration", FieldInfoMapProvider.FieldInfo(
                    name = "tentativeAppointment.orderDuration",
                    vkTypes = listOf("integer"),
                    minVk = 0,
                    maxVk = -1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/orderDuration",
                ))
                // The reference is restricted to CuraLocation only. The appointment map's
                // participant.actor lists several target types for a single field instead.
                this.set("tentativeAppointment.location", FieldInfoMapProvider.FieldInfo(
                    name = "tentativeAppointment.location",
                    vkTypes = listOf("Reference(http://curafhir.dk/p/CuraLocation)"),
                    minVk = 0,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/location",
                ))
                // The target type is the same as the appointment map's responsibleOrganisation,
                // but this URL sits under the tentativeAppointment path.
                this.set("tentativeAppointment.responsibleOrganisation", FieldInfoMapProvider.FieldInfo(
                    name = "tentativeAppointment.responsibleOrganisation",
                    vkTypes = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
                    minVk = 0,
                    maxVk = 1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/responsibleOrganisation",
                ))
                // vkTypes is empty because this entry is a grouping for the dotted children above
                // and only carries the extension URL. participant.translation and
                // orderWithDuration follow the same pattern. Its minVk 0 is what makes the
                // children's minVk 1 apply only when the group is present.
                this.set("tentativeAppointment", FieldInfoMapProvider.FieldInfo(
                    name = "tentativeAppointment",
                    vkTypes = listOf(),
                    minVk = 0,
                    maxVk = -1,
                    minRm = 0,
                    maxRm = 1,
                    isChoiceTypeElement = false,
                    urlExtension = "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment",
                ))
            }
    }

}
