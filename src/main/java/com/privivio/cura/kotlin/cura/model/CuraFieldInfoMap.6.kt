package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider.FieldInfo

/**
 * Each private function builds the map for one profile, keyed by field name. Each key matches the
 * first argument of its FieldInfo, so renaming a field means changing both.
 */
class CuraFieldInfoMap : FieldInfoMapProvider {

    /**
     * Returns the field information map for CuraBodySocialCondition.
     */
    private fun curaBodySocialConditionMap(): MutableMap<String, FieldInfo> {
        // A dotted key such as "unfinished.practitioner" sits beside a plain parent key
        // ("unfinished"). The parent has an empty type list and its own extension URL, and each
        // child's URL extends the parent's path. The children are inserted before the parent.
        // mutableMapOf keeps insertion order, so code that walks this map sees the children first;
        // moving the parent above them changes that order. In the previousAssessment group the
        // child URLs extend "severityWithDate", not the key name, so the URL and the key do not
        // always share a stem. Only "patient" passes the trailing ninth argument, set to true. The
        // other entries here pass eight arguments.
        return mutableMapOf(
            "patient" to FieldInfo(
                "patient",
                listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                1,
                1,
                1,
                1,
                false,
                null,
                true
            ),
            "code" to FieldInfo(
                "code",
                listOf("CodeableConcept"),
                1,
                1,
                1,
                1,
                false,
                null
            ),
            "verificationStatus" to FieldInfo(
                "verificationStatus",
                listOf("code"),
                1,
               1,
                1,
                1,
                false,
                null
            ),
            "severity" to FieldInfo(
                "severity",
                listOf("CodeableConcept"),
                1,
                1,
                0,
                1,
                false,
                null
            ),
            "unfinished.practitioner" to FieldInfo(
                "unfinished.practitioner",
                listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/unfinished/practitioner"
            ),
            "unfinished.date" to FieldInfo(
                "unfinished.date",
                listOf("dateTime"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/unfinished/date"
            ),
            "unfinished" to FieldInfo(
                "unfinished",
                emptyList(),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/unfinished"
            ),
            "assertedDate" to FieldInfo(
                "assertedDate",
                listOf("dateTime"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraBodySocialCondition/assertedDate"
            ),
            "previousAssessment.severity" to FieldInfo(
                "previousAssessment.severity",
                listOf("CodeableConcept"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/severityWithDate/severity"
            ),
            "previousAssessment.assertedDate" to FieldInfo(
                "previousAssessment.assertedDate",
                listOf("dateTime"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/severityWithDate/assertedDate"
            ),
            "previousAssessment" to FieldInfo(
                "previousAssessment",
                emptyList(),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/severityWithDate"
            ),
            "noteFromProfessional" to FieldInfo(
                "noteFromProfessional",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraBodySocialCondition/noteFromProfessional"
            ),
            "noteFromCitizen" to FieldInfo(
                "noteFromCitizen",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraBodySocialCondition/noteFromCitizen"
            ),
            "noteFromOthers" to FieldInfo(
                "noteFromOthers",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraBodySocialCondition/noteFromOthers"
            ),
            "targetSeverity" to FieldInfo(
                "targetSeverity",
                listOf("CodeableConcept"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraBodySocialCondition/targetSeverity"
            ),
            "assessmentCategory" to FieldInfo(
                "assessmentCategory",
                listOf("CodeableConcept"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraBodySocialCondition/assessmentCategory"
            ),
            "subThemes" to FieldInfo(
                "subThemes",
                listOf("CodeableConcept"),
                0,
                -1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraBodySocialCondition/subThemes"
            )
        )
    }

    /**
     * Returns the field information map for CuraBusySchedule.
     */
    private fun curaBusyScheduleMap(): MutableMap<String, FieldInfo> {
        // This is a fresh map on every call. A caller that mutates the result does not affect
        // later calls or other profiles. Both entries pass null as the URL argument, so neither
        // carries an extension URL.
        return mutableMapOf(
            "actor" to FieldInfo(
                "actor",
                listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
                1,
                1,
                1,
                1,
                false,
                null
            ),
            "comment" to FieldInfo(
                "comment",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                null
            )
        )
    }

    /**
     * Returns the field information map for CuraBusySlot.
     */
    private fun curaBusySlotMap(): MutableMap<String, FieldInfo> {
        // Four of these entries pass 1 in all four numeric positions, and "comment" is the only
        // one with 0 in the first and third. As in the schedule map, every URL argument is null
        // here.
        return mutableMapOf(
            "schedule" to FieldInfo(
                "schedule",
                listOf("Reference(http://curafhir.dk/p/CuraBusySchedule)"),
                1,
                1,
                1,
                1,
                false,
                null
            ),
            "freeBusyType" to FieldInfo(
                "freeBusyType",
                listOf("code"),
                1,
                1,
                1,
                1,
                false,
                null
            ),
            "start" to FieldInfo(
                "start",
                listOf("instant"),
                1,
                1,
                1,
                1,
                false,
                null
            ),
            "end" to FieldInfo(
                "end",
                listOf("instant"),
                1,
                1,
                1,
                1,
                false,
                null
            ),
            "comment" to FieldInfo(
                "comment",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                null
            )
        )
    }

    /**
     * Returns the field information map for CuraCareHomeTask.
     */
    private fun curaCareHomeTaskMap(): MutableMap<String, FieldInfo> {
        // This is the only map where -1 appears in the fourth numeric position, and only for
        // "identifier". "activities" and "owner" pass -1 only in the second position. Keep this
        // difference if entries are copied between the two forms. "subject" is the one entry here
        // with the trailing true, and its URL argument is null.
        return mutableMapOf(
            "identifier" to FieldInfo(
                "identifier",
                listOf("Identifier"),
                0,
                -1,
                0,
                -1,
                false,
                null
            ),
            "code" to FieldInfo(
                "code",
                listOf("CodeableConcept"),
                1,
                1,
                1,
                1,
                false,
                null
            ),
            "subject" to FieldInfo(
                "subject",
                listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                0,
                1,
                0,
                1,
                false,
                null,
                true
            ),
            "actualStartDate" to FieldInfo(
                "actualStartDate",
                listOf("dateTime"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/actualStartDate"
            ),
            "actualEndDate" to FieldInfo(
                "actualEndDate",
                listOf("dateTime"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/actualEndDate"
            ),
            "taskStatus" to FieldInfo(
                "taskStatus",
                listOf("code"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/taskStatus"
            ),
            "comment" to FieldInfo(
                "comment",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/comment"
            ),
            "originalStartDate" to FieldInfo(
                "originalStartDate",
                listOf("dateTime"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/originalStartDate"
            ),
            "originalEndDate" to FieldInfo(
                "originalEndDate",
                listOf("dateTime"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/originalEndDate"
            ),
            "procedureRequest" to FieldInfo(
                "procedureRequest",
                listOf("Reference(http://curafhir.dk/p/CuraPlannedProcedureRequest)"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/procedureRequest"
            ),
            "delegated" to FieldInfo(
                "delegated",
                listOf("boolean"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/delegated"
            ),
            "minimumCompetency" to FieldInfo(
                "minimumCompetency",
                listOf("code"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/minimumCompetency"
            ),
            "competency" to FieldInfo(
                "competency",
                listOf("code"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/competency"
            ),
            "performer" to FieldInfo(
                "performer",
                listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/performer"
            ),
            "performedDate" to FieldInfo(
                "performedDate",
                listOf("dateTime"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/performedDate"
            ),
            "everyDayTask" to FieldInfo(
                "everyDayTask",
                listOf("boolean"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/everyDayTask"
            ),
            "supplier" to FieldInfo(
                "supplier",
                listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/supplier"
            ),
            "reasonNotPerformed" to FieldInfo(
                "reasonNotPerformed",
                listOf("Coding"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/reasonNotPerformed"
            ),
            "kind" to FieldInfo(
                "kind",
                listOf("code"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/kind"
            ),
            "activities" to FieldInfo(
                "activities",
                listOf("Coding"),
                0,
                -1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/activities"
            ),
            "duration" to FieldInfo(
                "duration",
                listOf("integer"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/duration"
            ),
            "owner" to FieldInfo(
                "owner",
                listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
                0,
                -1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/owner"
            ),
            "previousOwner" to FieldInfo(
                "previousOwner",
                listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/previousOwner"
            ),
            "meetingForm" to FieldInfo(
                "meetingForm",
                listOf("code"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/meetingForm"
            ),
            "videoMeetingLink" to FieldInfo(
                "videoMeetingLink",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/videoMeetingLink"
            )
        )
    }

    /**
     * Returns the field information map for CuraCarePlan.
     */
    private fun curaCarePlanMap(): MutableMap<String, FieldInfo> {
        // Two dotted groups live in this map. In the first, "delayedStart.earliestStartDate" and
        // "delayedStart.delayedReason" precede "delayedStart", and all their URLs use the
        // "CuraDelayedReason" stem rather than the key name. In the second,
        // "activityConfigurations.activityType" and "activityConfigurations.variant" precede
        // "activityConfigurations", and those URLs use "CuraPathwayActivityConfiguration". The
        // parent "activityConfigurations" passes -1 in the second numeric position, while its
        // children pass 1. "subject" carries the trailing true, with 1, 1, 0, 1 as its numbers;
        // the other profiles' citizen references have different numbers. Entries from "status"
        // through "description" pass null as the URL argument. Every entry after them passes a URL
        // under this profile's own path or a shared stem.
        return mutableMapOf(
            "subject" to FieldInfo(
                "subject",
                listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                1,
                1,
                0,
                1,
                false,
                null,
                true
            ),
            "status" to FieldInfo(
                "status",
                listOf("code"),
                1,
                1,
                1,
                1,
                false,
                null
            ),
            "period" to FieldInfo(
                "period",
                listOf("Period"),
                1,
                1,
                0,
                1,
                false,
                null
            ),
            "description" to FieldInfo(
                "description",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                null
            ),
            "name" to FieldInfo(
                "name",
                listOf("string"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCarePlan/name"
            ),
            "paragraph" to FieldInfo(
                "paragraph",
                listOf("string"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCarePlan/paragraph"
            ),
            "referredFrom" to FieldInfo(
                "referredFrom",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCarePlan/referredFrom"
            ),
            "delayedStart.earliestStartDate" to FieldInfo(
                "delayedStart.earliestStartDate",
                listOf("date"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDelayedReason/earliestStartDate"
            ),
            "delayedStart.delayedReason" to FieldInfo(
                "delayedStart.delayedReason",
                listOf("Coding"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDelayedReason/delayedReason"
            ),
            "delayedStart" to FieldInfo(
                "delayedStart",
                emptyList(),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDelayedReason"
            ),
            "supplier" to FieldInfo(
                "supplier",
                listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCarePlan/supplier"
            ),
            "remark" to FieldInfo(
                "remark",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCarePlan/remark"
            ),
            "reasonCompleted" to FieldInfo(
                "reasonCompleted",
                listOf("CodeableConcept"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCarePlan/reasonCompleted"
            ),
            "activityConfigurations.activityType" to FieldInfo(
                "activityConfigurations.activityType",
                listOf("Coding"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraPathwayActivityConfiguration/activityType"
            ),
            "activityConfigurations.variant" to FieldInfo(
                "activityConfigurations.variant",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraPathwayActivityConfiguration/variant"
            ),
            "activityConfigurations" to FieldInfo(
                "activityConfigurations",
                emptyList(),
                0,
                -1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraPathwayActivityConfiguration"
            ),
            "caseType" to FieldInfo(
                "caseType",
                listOf("string"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCarePlan/caseType"
            ),
            "transportationRightAllowed" to FieldInfo(
                "transportationRightAllowed",
                listOf("boolean"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCarePlan/transportationRightAllowed"
            ),
            "transportationRight" to FieldInfo(
                "transportationRight",
                listOf("boolean"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCarePlan/transportationRight"
            ),
            "transportationPickup" to FieldInfo(
                "transportationPickup",
                listOf("Coding"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCarePlan/transportationPickup"
            ),
            "transportationProvider" to FieldInfo(
                "transportationProvider",
                listOf("Coding"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCarePlan/transportationProvider"
            ),
            "transportationArrangementDirections" to FieldInfo(
                "transportationArrangementDirections",
                listOf("Coding"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCarePlan/transportationArrangementDirections"
            ),
            "informationAboutTransportation" to FieldInfo(
                "informationAboutTransportation",
                listOf("Coding"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCarePlan/informationAboutTransportation"
            ),
            "transportationComment" to FieldInfo(
                "transportationComment",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCarePlan/transportationComment"
            ),
            "followUpDate" to FieldInfo(
                "followUpDate",
                listOf("dateTime"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCarePlan/followUpDate"
            ),
            "responsibleFollowupOrganization" to FieldInfo(
                "responsibleFollowupOrganization",
                listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCarePlan/responsibleFollowupOrganization"
            ),
            "deliveryInstructions2" to FieldInfo(
                "deliveryInstructions2",
                listOf("Reference(http://curafhir.dk/p/DeliveryInstructions2)"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCarePlan/deliveryInstructions2"
            ),
            "citizenFacedName" to FieldInfo(
                "citizenFacedName",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCarePlan/citizenFacedName"
            )
        )
    }
}
