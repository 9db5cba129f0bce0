package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider

// Private builder functions that each create a map from field paths to their field
// information for one Cura resource type.
class CuraFieldInfoMap : FieldInfoMapProvider {
    /**
     * Builds a fresh map on every call, keyed by field path, and every key must equal the
     * fieldName of its FieldInfo. mapOf keeps insertion order, and a repeated key keeps only the
     * last pair without any error, so a copied entry with a stale key would silently replace
     * another field. Dotted keys such as "senderDetails.name" sit beside their parent
     * "senderDetails". The parent has an empty dataTypes list and its own extensionUri, while each
     * child carries its own type and a separate extension URI. "for" sets isMandatory = true even
     * though its min and minSize are 0, so that flag is independent of the numeric bounds. The
     * other entries here leave isMandatory at the FieldInfo default. "practitionerRoles" and
     * "senderDetails.identifier" pair maxSize = -1 with max = 1, so maxSize and max are separate
     * bounds and must not be copied from one another. Fields with a non-null extensionUri are
     * carried as extensions. "code" and "subject" have a null extensionUri and are therefore plain
     * fields.
     */
    private fun curaSimpleTaskMap(): Map<String, FieldInfoMapProvider.FieldInfo> =
        mapOf(
            "code" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "code",
                    dataTypes = listOf("CodeableConcept"),
                    minSize = 1,
                    maxSize = 1,
                    min = 1,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = null,
                ),
            "subject" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "subject",
                    dataTypes = listOf("Reference(Resource)"),
                    minSize = 0,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = null,
                ),
            "type" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "type",
                    dataTypes = listOf("code"),
                    minSize = 1,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = "http://curafhir.dk/x/CuraSimpleTask/type",
                ),
            "description" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "description",
                    dataTypes = listOf("string"),
                    minSize = 0,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = "http://curafhir.dk/x/CuraSimpleTask/description",
                ),
            "status" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "status",
                    dataTypes = listOf("code"),
                    minSize = 1,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = "http://curafhir.dk/x/task/status",
                ),
            "requester" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "requester",
                    dataTypes =
                        listOf(
                            "Reference(http://curafhir.dk/p/CuraPractitioner)",
                            "Reference(http://curafhir.dk/p/CuraOrganization)",
                            "Reference(http://curafhir.dk/p/CuraCitizen)",
                            "Reference(http://curafhir.dk/p/CuraExternalOrganization)",
                            "Reference(http://curafhir.dk/p/ServiceAccount)",
                        ),
                    minSize = 1,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = "http://curafhir.dk/x/CuraSimpleTask/requester",
                ),
            "owner" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "owner",
                    dataTypes = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
                    minSize = 0,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = "http://curafhir.dk/x/CuraSimpleTask/owner",
                ),
            "for" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "for",
                    dataTypes = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                    minSize = 0,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = "http://curafhir.dk/x/CuraSimpleTask/for",
                    isMandatory = true,
                ),
            "userRole" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "userRole",
                    dataTypes = listOf("CodeableConcept"),
                    minSize = 0,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = "http://curafhir.dk/x/CuraSimpleTask/userRole",
                ),
            "practitionerRoles" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "practitionerRoles",
                    dataTypes = listOf("Coding"),
                    minSize = 0,
                    maxSize = -1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = "http://curafhir.dk/x/CuraSimpleTask/practitionerRoles",
                ),
            "senderDetails.name" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "senderDetails.name",
                    dataTypes = listOf("string"),
                    minSize = 0,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = "http://curafhir.dk/x/senderDetails/name",
                ),
            "senderDetails.identifier" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "senderDetails.identifier",
                    dataTypes = listOf("Identifier"),
                    minSize = 0,
                    maxSize = -1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = "http://curafhir.dk/x/senderDetails/identifier",
                ),
            "senderDetails" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "senderDetails",
                    dataTypes = listOf(),
                    minSize = 0,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = "http://curafhir.dk/x/senderDetails",
                ),
            "appointment" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "appointment",
                    dataTypes = listOf("Reference(http://curafhir.dk/p/CuraAppointment)"),
                    minSize = 0,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = "http://curafhir.dk/x/CuraSimpleTask/appointment",
                ),
            "managingOrganization" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "managingOrganization",
                    dataTypes = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
                    minSize = 0,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = "http://curafhir.dk/x/CuraSimpleTask/managingOrganization",
                ),
            "priority" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "priority",
                    dataTypes = listOf("code"),
                    minSize = 0,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = "http://curafhir.dk/x/CuraSimpleTask/priority",
                ),
            "depotSubject" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "depotSubject",
                    dataTypes = listOf("string"),
                    minSize = 0,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = "http://curafhir.dk/x/CuraSimpleTask/depotSubject",
                ),
            "deadline" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "deadline",
                    dataTypes = listOf("date"),
                    minSize = 0,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = "http://curafhir.dk/x/CuraSimpleTask/deadline",
                ),
            "warningOffset" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "warningOffset",
                    dataTypes = listOf("integer"),
                    minSize = 0,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = "http://curafhir.dk/x/CuraSimpleTask/warningOffset",
                ),
        )

    /**
     * Here "recipient" and "payload" pair min = 0 with max = -1 and minSize = maxSize = 1.
     * "recipient" is also flagged isMandatory = true. "payload.content" is marked isChoiceType =
     * true although it lists only "string", so the choice flag does not depend on how many types
     * are listed. The "payload" entry has the type name "Payload" rather than an empty list,
     * unlike the extension-backed parents in other maps. No entry in this map has an extensionUri.
     */
    private fun curaSimpleTextCommunicationMap(): Map<String, FieldInfoMapProvider.FieldInfo> =
        mapOf(
            "recipient" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "recipient",
                    dataTypes = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                    minSize = 1,
                    maxSize = 1,
                    min = 0,
                    max = -1,
                    isChoiceType = false,
                    extensionUri = null,
                    isMandatory = true,
                ),
            "payload.content" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "payload.content",
                    dataTypes = listOf("string"),
                    minSize = 1,
                    maxSize = 1,
                    min = 1,
                    max = 1,
                    isChoiceType = true,
                    extensionUri = null,
                ),
            "payload" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "payload",
                    dataTypes = listOf("Payload"),
                    minSize = 1,
                    maxSize = 1,
                    min = 0,
                    max = -1,
                    isChoiceType = false,
                    extensionUri = null,
                ),
            "sent" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "sent",
                    dataTypes = listOf("dateTime"),
                    minSize = 1,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = null,
                ),
            "requestDetail" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "requestDetail",
                    dataTypes = listOf("Reference(http://curafhir.dk/p/CuraSimpleTextCommunicationRequest)"),
                    minSize = 1,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = null,
                ),
        )

    /**
     * This map shares "recipient", "payload" and "payload.content" with
     * curaSimpleTextCommunicationMap, but here "payload" has minSize = 0 instead of 1. The two
     * copies must therefore be edited separately. "scheduled" is a choice field with one listed
     * type, "dateTime". The last four entries are extension-backed, with URIs under the
     * CuraSimpleTextCommunicationRequest path. "appointment" and "appointmentVersion" both have
     * minSize = 1.
     */
    private fun curaSimpleTextCommunicationRequestMap(): Map<String, FieldInfoMapProvider.FieldInfo> =
        mapOf(
            "identifier" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "identifier",
                    dataTypes = listOf("Identifier"),
                    minSize = 1,
                    maxSize = 1,
                    min = 0,
                    max = -1,
                    isChoiceType = false,
                    extensionUri = null,
                ),
            "recipient" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "recipient",
                    dataTypes = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                    minSize = 1,
                    maxSize = 1,
                    min = 0,
                    max = -1,
                    isChoiceType = false,
                    extensionUri = null,
                    isMandatory = true,
                ),
            "payload.content" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "payload.content",
                    dataTypes = listOf("string"),
                    minSize = 1,
                    maxSize = 1,
                    min = 1,
                    max = 1,
                    isChoiceType = true,
                    extensionUri = null,
                ),
            "payload" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "payload",
                    dataTypes = listOf("Payload"),
                    minSize = 0,
                    maxSize = 1,
                    min = 0,
                    max = -1,
                    isChoiceType = false,
                    extensionUri = null,
                ),
            "status" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "status",
                    dataTypes = listOf("code"),
                    minSize = 0,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = null,
                ),
            "scheduled" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "scheduled",
                    dataTypes = listOf("dateTime"),
                    minSize = 0,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = true,
                    extensionUri = null,
                ),
            "appointment" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "appointment",
                    dataTypes = listOf("Reference(http://curafhir.dk/p/CuraAppointment)"),
                    minSize = 1,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = "http://curafhir.dk/x/CuraSimpleTextCommunicationRequest/appointment",
                ),
            "appointmentVersion" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "appointmentVersion",
                    dataTypes = listOf("integer"),
                    minSize = 1,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = "http://curafhir.dk/x/CuraSimpleTextCommunicationRequest/appointmentVersion",
                ),
            "type" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "type",
                    dataTypes = listOf("code"),
                    minSize = 1,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = "http://curafhir.dk/x/CuraSimpleTextCommunicationRequest/type",
                ),
            "executed" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "executed",
                    dataTypes = listOf("dateTime"),
                    minSize = 0,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = "http://curafhir.dk/x/CuraSimpleTextCommunicationRequest/executed",
                ),
        )

    /**
     * Every entry in this map is a plain field with a null extensionUri, and none sets
     * isMandatory. "schedule", "freeBusyType", "start" and "end" are the only entries with 1 for
     * all four bounds. "start" and "end" use the type "instant".
     */
    private fun curaSlotMap(): Map<String, FieldInfoMapProvider.FieldInfo> =
        mapOf(
            "type" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "type",
                    dataTypes = listOf("CodeableConcept"),
                    minSize = 0,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = null,
                ),
            "schedule" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "schedule",
                    dataTypes = listOf("Reference(http://curafhir.dk/p/CuraSchedule)"),
                    minSize = 1,
                    maxSize = 1,
                    min = 1,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = null,
                ),
            "freeBusyType" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "freeBusyType",
                    dataTypes = listOf("code"),
                    minSize = 1,
                    maxSize = 1,
                    min = 1,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = null,
                ),
            "start" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "start",
                    dataTypes = listOf("instant"),
                    minSize = 1,
                    maxSize = 1,
                    min = 1,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = null,
                ),
            "end" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "end",
                    dataTypes = listOf("instant"),
                    minSize = 1,
                    maxSize = 1,
                    min = 1,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = null,
                ),
            "overbooked" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "overbooked",
                    dataTypes = listOf("boolean"),
                    minSize = 0,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = null,
                ),
            "comment" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "comment",
                    dataTypes = listOf("string"),
                    minSize = 0,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = null,
                ),
        )

    /**
     * "unfinished" and "previousScore" are parent entries with empty dataTypes and an
     * extensionUri, and each of their dotted children has its own nested extension URI. For
     * example, "previousScore.severity" maps to ".../previousScore/severity". The children are
     * 1..1 in minSize/maxSize, while each parent is 0..1, so a child's bounds matter only when the
     * parent is present. "subject" is flagged isMandatory = true.
     */
    private fun curaSocialAssessmentTotalScoreMap(): Map<String, FieldInfoMapProvider.FieldInfo> =
        mapOf(
            "status" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "status",
                    dataTypes = listOf("code"),
                    minSize = 1,
                    maxSize = 1,
                    min = 1,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = null,
                ),
            "code" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "code",
                    dataTypes = listOf("CodeableConcept"),
                    minSize = 1,
                    maxSize = 1,
                    min = 1,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = null,
                ),
            "subject" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "subject",
                    dataTypes = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                    minSize = 1,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = null,
                    isMandatory = true,
                ),
            "unfinished.practitioner" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "unfinished.practitioner",
                    dataTypes = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
                    minSize = 1,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = "http://curafhir.dk/x/unfinished/practitioner",
                ),
            "unfinished.date" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "unfinished.date",
                    dataTypes = listOf("dateTime"),
                    minSize = 1,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = "http://curafhir.dk/x/unfinished/date",
                ),
            "unfinished" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "unfinished",
                    dataTypes = listOf(),
                    minSize = 0,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = "http://curafhir.dk/x/unfinished",
                ),
            "assertedDate" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "assertedDate",
                    dataTypes = listOf("dateTime"),
                    minSize = 1,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = "http://curafhir.dk/x/CuraSocialAssessmentTotalScore/assertedDate",
                ),
            "previousScore.severity" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "previousScore.severity",
                    dataTypes = listOf("CodeableConcept"),
                    minSize = 1,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = "http://curafhir.dk/x/CuraSocialAssessmentTotalScore/previousScore/severity",
                ),
            "previousScore.assertedDate" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "previousScore.assertedDate",
                    dataTypes = listOf("dateTime"),
                    minSize = 1,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = "http://curafhir.dk/x/CuraSocialAssessmentTotalScore/previousScore/assertedDate",
                ),
            "previousScore" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "previousScore",
                    dataTypes = listOf(),
                    minSize = 0,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = "http://curafhir.dk/x/CuraSocialAssessmentTotalScore/previousScore",
                ),
            "score" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "score",
                    dataTypes = listOf("CodeableConcept"),
                    minSize = 1,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = "http://curafhir.dk/x/CuraSocialAssessmentTotalScore/score",
                ),
        )

    /**
     * The key "houseNumberDistrubution" must stay spelled exactly as it is, because it matches
     * both its fieldName and the last segment of its extension URI. "houseNumber" allows maxSize =
     * -1 while max stays 1. "address" is the only entry in this map without an extensionUri.
     */
    private fun curaStreetSegmentMap(): Map<String, FieldInfoMapProvider.FieldInfo> =
        mapOf(
            "address" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "address",
                    dataTypes = listOf("Address"),
                    minSize = 1,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = null,
                ),
            "houseNumber" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "houseNumber",
                    dataTypes = listOf("string"),
                    minSize = 0,
                    maxSize = -1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = "http://curafhir.dk/x/CuraStreetSegment/houseNumber",
                ),
            "partOfMunicipality" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "partOfMunicipality",
                    dataTypes = listOf("Coding"),
                    minSize = 0,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = "http://curafhir.dk/x/CuraStreetSegment/partOfMunicipality",
                ),
            "quarter" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "quarter",
                    dataTypes = listOf("Coding"),
                    minSize = 0,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = "http://curafhir.dk/x/CuraStreetSegment/quarter",
                ),
            "houseNumberDistrubution" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "houseNumberDistrubution",
                    dataTypes = listOf("code"),
                    minSize = 1,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = "http://curafhir.dk/x/CuraStreetSegment/houseNumberDistrubution",
                ),
        )

    /**
     * "effective" and "component.value" are choice fields, each listing a single type. "component"
     * is 0..-1 on both pairs of bounds, while its child "component.code" is 1..1. "performer"
     * pairs max = -1 with minSize = maxSize = 1. Only the last three entries carry extension URIs.
     */
    private fun curaTriagePlanMap(): Map<String, FieldInfoMapProvider.FieldInfo> =
        mapOf(
            "status" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "status",
                    dataTypes = listOf("code"),
                    minSize = 1,
                    maxSize = 1,
                    min = 1,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = null,
                ),
            "code" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "code",
                    dataTypes = listOf("CodeableConcept"),
                    minSize = 1,
                    maxSize = 1,
                    min = 1,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = null,
                ),
            "subject" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "subject",
                    dataTypes = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                    minSize = 1,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = null,
                    isMandatory = true,
                ),
            "effective" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "effective",
                    dataTypes = listOf("Period"),
                    minSize = 1,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = true,
                    extensionUri = null,
                ),
            "performer" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "performer",
                    dataTypes = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
                    minSize = 1,
                    maxSize = 1,
                    min = 0,
                    max = -1,
                    isChoiceType = false,
                    extensionUri = null,
                ),
            "comments" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "comments",
                    dataTypes = listOf("string"),
                    minSize = 0,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = null,
                ),
            "component.code" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "component.code",
                    dataTypes = listOf("CodeableConcept"),
                    minSize = 1,
                    maxSize = 1,
                    min = 1,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = null,
                ),
            "component.value" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "component.value",
                    dataTypes = listOf("string"),
                    minSize = 0,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = true,
                    extensionUri = null,
                ),
            "component" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "component",
                    dataTypes = listOf("Component"),
                    minSize = 0,
                    maxSize = -1,
                    min = 0,
                    max = -1,
                    isChoiceType = false,
                    extensionUri = null,
                ),
            "generalRemarks" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "generalRemarks",
                    dataTypes = listOf("string"),
                    minSize = 0,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = "http://curafhir.dk/x/CuraTriagePlan/generalRemarks",
                ),
            "followupDate" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "followupDate",
                    dataTypes = listOf("date"),
                    minSize = 0,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = "http://curafhir.dk/x/CuraTriagePlan/followupDate",
                ),
            "closeReason" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "closeReason",
                    dataTypes = listOf("Coding"),
                    minSize = 0,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = "http://curafhir.dk/x/CuraTriagePlan/closeReason",
                ),
        )

    private fun curaUnplannedSupplierListMap(): Map<String, FieldInfoMapProvider.FieldInfo> =
        mapOf(
            "subject" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "subject",
                    dataTypes = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                    minSize = 1,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = null,
                    isMandatory = true,
                ),
            "status" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "status",
                    dataTypes = listOf("code"),
                    minSize = 1,
                    maxSize = 1,
                    min = 1,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = null,
                ),
            "mode" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "mode",
                    dataTypes = listOf("code"),
                    minSize = 1,
                    maxSize = 1,
                    min = 1,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = null,
                ),
            "entry.item" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "entry.item",
                    dataTypes = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
                    minSize = 1,
                    maxSize = 1,
                    min = 1,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = null,
                ),
            "entry" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "entry",
                    dataTypes = listOf("Entry"),
                    minSize = 0,
                    maxSize = -1,
                    min = 0,
                    max = -1,
                    isChoiceType = false,
                    extensionUri = null,
                ),
            "grant" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "grant",
                    dataTypes = listOf("Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"),
                    minSize = 1,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = "http://curafhir.dk/x/CuraUnplannedSupplierList/grant",
                ),
            "planningSystem" to
                FieldInfoMapProvider.FieldInfo(
                    fieldName = "planningSystem",
                    dataTypes = listOf("code"),
                    minSize = 0,
                    maxSize = 1,
                    min = 0,
                    max = 1,
                    isChoiceType = false,
                    extensionUri = "http://curafhir.dk/x/CuraUnplannedSupplierList/planningSystem",
                ),
        )
}
