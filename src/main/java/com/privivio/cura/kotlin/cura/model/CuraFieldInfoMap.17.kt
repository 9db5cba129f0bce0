package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider

/**
 * Each private builder returns a fresh map on every call, so a caller can never change an entry
 * seen by a later caller. Every key must equal the first constructor argument of its entry,
 * because both name the same field.
 */
class CuraFieldInfoMap: FieldInfoMapProvider {
    
    /**
     * Dotted keys such as "timeScheduleDef.timeFrequencyDef.startTime" name fields nested under
     * the part before the last dot. Each nested group also has its own entry without the dot
     * suffix. mutableMapOf keeps insertion order, so iteration yields children before their parent
     * here; keep that order when adding fields.
     */
    private fun curaGroupSessionMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        // The last argument is null for fields with no extension URL. Fields from maxParticipants
        // onward carry a "/x/" URL instead, built from the owner path and the field name.
        map["providedBy"] = FieldInfoMapProvider.FieldInfo("providedBy", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0,1,false,null)
        map["serviceCategory"] = FieldInfoMapProvider.FieldInfo("serviceCategory", listOf("CodeableConcept"), 0, 1, 0,1,false,null)
        map["serviceType.type"] = FieldInfoMapProvider.FieldInfo("serviceType.type", listOf("CodeableConcept"), 1, 1, 1,1,false,null)
        // The fourth and sixth arguments use -1 where other entries use 1. Here both are -1,
        // unlike practitioners and devices, which pair -1 in the fourth position with 1 in the
        // sixth.
        map["serviceType.specialty"] = FieldInfoMapProvider.FieldInfo("serviceType.specialty", listOf("CodeableConcept"), 0, -1, 0,-1,false,null)
        map["serviceType"] = FieldInfoMapProvider.FieldInfo("serviceType", listOf("ServiceType"), 1, 1, 0,-1,false,null)
        map["location"] = FieldInfoMapProvider.FieldInfo("location", listOf("Reference(http://curafhir.dk/p/CuraLocation)"), 1, 1, 1,1,false,null)
        map["serviceName"] = FieldInfoMapProvider.FieldInfo("serviceName", listOf("string"), 0, 1, 0,1,false,null)
        map["comment"] = FieldInfoMapProvider.FieldInfo("comment", listOf("string"), 0, 1, 0,1,false,null)
        map["extraDetails"] = FieldInfoMapProvider.FieldInfo("extraDetails", listOf("string"), 0, 1, 0,1,false,null)
        map["characteristic"] = FieldInfoMapProvider.FieldInfo("characteristic", listOf("CodeableConcept"), 0, -1, 0,-1,false,null)
        map["availableTime.daysOfWeek"] = FieldInfoMapProvider.FieldInfo("availableTime.daysOfWeek", listOf("code"), 0, -1, 0,-1,false,null)
        map["availableTime.allDay"] = FieldInfoMapProvider.FieldInfo("availableTime.allDay", listOf("boolean"), 0, 1, 0,1,false,null)
        map["availableTime.availableStartTime"] = FieldInfoMapProvider.FieldInfo("availableTime.availableStartTime", listOf("time"), 0, 1, 0,1,false,null)
        map["availableTime.availableEndTime"] = FieldInfoMapProvider.FieldInfo("availableTime.availableEndTime", listOf("time"), 0, 1, 0,1,false,null)
        map["availableTime"] = FieldInfoMapProvider.FieldInfo("availableTime", listOf("AvailableTime"), 0, -1, 0,-1,false,null)
        map["availabilityExceptions"] = FieldInfoMapProvider.FieldInfo("availabilityExceptions", listOf("string"), 0, 1, 0,1,false,null)
        map["maxParticipants"] = FieldInfoMapProvider.FieldInfo("maxParticipants", listOf("integer"), 0, 1, 0,1,false, "http://curafhir.dk/x/CuraGroupSession/maxParticipants")
        map["noFixedTime"] = FieldInfoMapProvider.FieldInfo("noFixedTime", listOf("boolean"), 1, 1, 0,1,false, "http://curafhir.dk/x/CuraGroupSession/noFixedTime")
        map["prolongPossibility"] = FieldInfoMapProvider.FieldInfo("prolongPossibility", listOf("boolean"), 1, 1, 0,1,false, "http://curafhir.dk/x/CuraGroupSession/prolongPossibility")
        map["reasonCancelled"] = FieldInfoMapProvider.FieldInfo("reasonCancelled", listOf("Coding"), 0, 1, 0,1,false, "http://curafhir.dk/x/CuraGroupSession/reasonCancelled")
        map["variant"] = FieldInfoMapProvider.FieldInfo("variant", listOf("string"), 0, 1, 0,1,false, "http://curafhir.dk/x/CuraGroupSession/variant")
        map["practitioners"] = FieldInfoMapProvider.FieldInfo("practitioners", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 0, -1, 0,1,false, "http://curafhir.dk/x/CuraGroupSession/practitioners")
        map["devices"] = FieldInfoMapProvider.FieldInfo("devices", listOf("Reference(http://curafhir.dk/p/CuraDevice)"), 0, -1, 0,1,false, "http://curafhir.dk/x/CuraGroupSession/devices")
        map["meetingForm"] = FieldInfoMapProvider.FieldInfo("meetingForm", listOf("code"), 0, 1, 0,1,false, "http://curafhir.dk/x/CuraGroupSession/meetingForm")
        map["videoMeetingLink"] = FieldInfoMapProvider.FieldInfo("videoMeetingLink", listOf("string"), 0, 1, 0,1,false, "http://curafhir.dk/x/CuraGroupSession/videoMeetingLink")
        // The timeScheduleDef URLs mirror the dotted key path, with each dot replaced by a slash.
        // For example, "timeScheduleDef.timeFrequencyDef.frequency" maps to
        // ".../x/timeScheduleDef/timeFrequencyDef/frequency". Renaming a key without renaming its
        // URL breaks that pattern.
        map["timeScheduleDef.startDate"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef.startDate", listOf("dateTime"), 0, 1, 0,1,false, "http://curafhir.dk/x/timeScheduleDef/startDate")
        map["timeScheduleDef.endDate"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef.endDate", listOf("dateTime"), 0, 1, 0,1,false, "http://curafhir.dk/x/timeScheduleDef/endDate")
        map["timeScheduleDef.useHolidays"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef.useHolidays", listOf("boolean"), 1, 1, 0,1,false, "http://curafhir.dk/x/timeScheduleDef/useHolidays")
        map["timeScheduleDef.timeFrequencyDef.initialOffset"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef.timeFrequencyDef.initialOffset", listOf("integer"), 1, 1, 0,1,false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/initialOffset")
        map["timeScheduleDef.timeFrequencyDef.frequency"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef.timeFrequencyDef.frequency", listOf("integer"), 1, 1, 0,1,false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/frequency")
        map["timeScheduleDef.timeFrequencyDef.timeBlockDef.startTime"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef.startTime", listOf("time"), 1, 1, 0,1,false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/startTime")
        map["timeScheduleDef.timeFrequencyDef.timeBlockDef.endTime"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef.endTime", listOf("time"), 1, 1, 0,1,false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/endTime")
        map["timeScheduleDef.timeFrequencyDef.timeBlockDef.dayOfWeek"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef.dayOfWeek", listOf("code"), 1, 1, 0,1,false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/dayOfWeek")
        // Group entries pass an empty type list, because their content is described by the dotted
        // child entries above them rather than by a type of their own.
        map["timeScheduleDef.timeFrequencyDef.timeBlockDef"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef", listOf(), 1, -1, 0,1,false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef")
        map["timeScheduleDef.timeFrequencyDef"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef.timeFrequencyDef", listOf(), 1, -1, 0,1,false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef")
        map["timeScheduleDef"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef", listOf(), 1, 1, 0,1,false, "http://curafhir.dk/x/timeScheduleDef")
        return map
    }
    
    private fun curaHealthConditionMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        // A ninth argument of true is passed only for the citizen reference field, which is
        // patient in this map and the group map and subject in the goal map. Every other entry
        // relies on the constructor's default.
        map["patient"] = FieldInfoMapProvider.FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1,1,false,null, true)
        map["dateRecorded"] = FieldInfoMapProvider.FieldInfo("dateRecorded", listOf("date"), 1, 1, 0,1,false,null)
        map["code"] = FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1,1,false,null)
        map["verificationStatus"] = FieldInfoMapProvider.FieldInfo("verificationStatus", listOf("code"), 1, 1, 1,1,false,null)
        map["severity"] = FieldInfoMapProvider.FieldInfo("severity", listOf("CodeableConcept"), 1, 1, 0,1,false,null)
        // onset and abatement are the only entries in this map with true as the seventh argument.
        // In the goal map, the same holds for start and target.
        map["onset"] = FieldInfoMapProvider.FieldInfo("onset", listOf("dateTime"), 0, 1, 0,1,true,null)
        map["abatement"] = FieldInfoMapProvider.FieldInfo("abatement", listOf("dateTime"), 0, 1, 0,1,true,null)
        map["notes"] = FieldInfoMapProvider.FieldInfo("notes", listOf("string"), 1, 1, 0,1,false,null)
        map["cause"] = FieldInfoMapProvider.FieldInfo("cause", listOf("CodeableConcept"), 0, 1, 0,1,false, "http://curafhir.dk/x/cause")
        map["unfinished.practitioner"] = FieldInfoMapProvider.FieldInfo("unfinished.practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0,1,false, "http://curafhir.dk/x/unfinished/practitioner")
        map["unfinished.date"] = FieldInfoMapProvider.FieldInfo("unfinished.date", listOf("dateTime"), 1, 1, 0,1,false, "http://curafhir.dk/x/unfinished/date")
        // The unfinished group and its two children are repeated identically in the health
        // condition, condition group and goal maps, with shared URLs. A change to one copy should
        // be made to all three.
        map["unfinished"] = FieldInfoMapProvider.FieldInfo("unfinished", listOf(), 0, 1, 0,1,false, "http://curafhir.dk/x/unfinished")
        // The diagnoses children use URLs under "CuraDiagnosisReason", not under "diagnoses", so
        // here the URL path does not follow the key path.
        map["diagnoses.code"] = FieldInfoMapProvider.FieldInfo("diagnoses.code", listOf("CodeableConcept"), 0, 1, 0,1,false, "http://curafhir.dk/x/CuraDiagnosisReason/code")
        map["diagnoses.source"] = FieldInfoMapProvider.FieldInfo("diagnoses.source", listOf("string"), 0, 1, 0,1,false, "http://curafhir.dk/x/CuraDiagnosisReason/source")
        map["diagnoses.status"] = FieldInfoMapProvider.FieldInfo("diagnoses.status", listOf("code"), 0, 1, 0,1,false, "http://curafhir.dk/x/CuraDiagnosisReason/status")
        map["diagnoses.dateRecorded"] = FieldInfoMapProvider.FieldInfo("diagnoses.dateRecorded", listOf("dateTime"), 0, 1, 0,1,false, "http://curafhir.dk/x/CuraDiagnosisReason/dateRecorded")
        map["diagnoses.endDate"] = FieldInfoMapProvider.FieldInfo("diagnoses.endDate", listOf("dateTime"), 0, 1, 0,1,false, "http://curafhir.dk/x/CuraDiagnosisReason/endDate")
        map["diagnoses"] = FieldInfoMapProvider.FieldInfo("diagnoses", listOf(), 0, -1, 0,1,false, "http://curafhir.dk/x/CuraDiagnosisReason")
        map["causedByFunctioningCondition"] = FieldInfoMapProvider.FieldInfo("causedByFunctioningCondition", listOf("code"), 0, -1, 0,1,false, "http://curafhir.dk/x/CuraHealthCondition/causedByFunctioningCondition")
        map["causedByHealthCondition"] = FieldInfoMapProvider.FieldInfo("causedByHealthCondition", listOf("code"), 0, -1, 0,1,false, "http://curafhir.dk/x/CuraHealthCondition/causedByHealthCondition")
        return map
    }
    
    private fun curaHealthConditionGroupMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        map["patient"] = FieldInfoMapProvider.FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1,1,false,null, true)
        // Unlike curaHealthConditionMap, dateRecorded here has 0 as its third argument, while
        // patient, code and verificationStatus keep the same values as there.
        map["dateRecorded"] = FieldInfoMapProvider.FieldInfo("dateRecorded", listOf("date"), 0, 1, 0,1,false,null)
        map["code"] = FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1,1,false,null)
        map["verificationStatus"] = FieldInfoMapProvider.FieldInfo("verificationStatus", listOf("code"), 1, 1, 1,1,false,null)
        map["isRelevant"] = FieldInfoMapProvider.FieldInfo("isRelevant", listOf("boolean"), 1, 1, 0,1,false, "http://curafhir.dk/x/isRelevant")
        map["statusReasonText"] = FieldInfoMapProvider.FieldInfo("statusReasonText", listOf("string"), 0, 1, 0,1,false, "http://curafhir.dk/x/CuraHealthConditionGroup/statusReasonText")
        map["followUp.responsibleFollowupOrganization"] = FieldInfoMapProvider.FieldInfo("followUp.responsibleFollowupOrganization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0,1,false, "http://curafhir.dk/x/followUp/responsibleFollowupOrganization")
        map["followUp.followupDate"] = FieldInfoMapProvider.FieldInfo("followUp.followupDate", listOf("date"), 1, 1, 0,1,false, "http://curafhir.dk/x/followUp/followupDate")
        map["followUp"] = FieldInfoMapProvider.FieldInfo("followUp", listOf(), 0, 1, 0,1,false, "http://curafhir.dk/x/followUp")
        map["citizenWish"] = FieldInfoMapProvider.FieldInfo("citizenWish", listOf("string"), 0, 1, 0,1,false, "http://curafhir.dk/x/citizenWish")
        map["unfinished.practitioner"] = FieldInfoMapProvider.FieldInfo("unfinished.practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0,1,false, "http://curafhir.dk/x/unfinished/practitioner")
        map["unfinished.date"] = FieldInfoMapProvider.FieldInfo("unfinished.date", listOf("dateTime"), 1, 1, 0,1,false, "http://curafhir.dk/x/unfinished/date")
        map["unfinished"] = FieldInfoMapProvider.FieldInfo("unfinished", listOf(), 0, 1, 0,1,false, "http://curafhir.dk/x/unfinished")
        map["isActive"] = FieldInfoMapProvider.FieldInfo("isActive", listOf("boolean"), 0, 1, 0,1,false, "http://curafhir.dk/x/CuraHealthConditionGroup/isActive")
        return map
    }
    
    private fun curaHealthGoalMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        map["subject"] = FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0,1,false,null, true)
        map["start"] = FieldInfoMapProvider.FieldInfo("start", listOf("date"), 0, 1, 0,1,true,null)
        map["target"] = FieldInfoMapProvider.FieldInfo("target", listOf("date"), 0, 1, 0,1,true,null)
        map["description"] = FieldInfoMapProvider.FieldInfo("description", listOf("string"), 1, 1, 1,1,false,null)
        map["status"] = FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 1,1,false,null)
        // addresses has 1, 1 in the third and fourth positions but -1 in the sixth, the reverse of
        // the practitioners pattern.
        map["addresses"] = FieldInfoMapProvider.FieldInfo("addresses", listOf("Reference(http://curafhir.dk/p/CuraHealthCondition)"), 1, 1, 0,-1,false,null)
        map["citizenWish"] = FieldInfoMapProvider.FieldInfo("citizenWish", listOf("string"), 0, 1, 0,1,false, "http://curafhir.dk/x/citizenWish")
        // followupDate and responsibleFollowupOrganization sit at the top level in this map. In
        // curaHealthConditionGroupMap the same names are nested under followUp with different
        // URLs, so the two maps are not interchangeable.
        map["followupDate"] = FieldInfoMapProvider.FieldInfo("followupDate", listOf("date"), 0, 1, 0,1,false, "http://curafhir.dk/x/followupDate")
        map["responsibleFollowupOrganization"] = FieldInfoMapProvider.FieldInfo("responsibleFollowupOrganization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 0, 1, 0,1,false, "http://curafhir.dk/x/CuraHealthGoal/responsibleFollowupOrganization")
        map["unfinished.practitioner"] = FieldInfoMapProvider.FieldInfo("unfinished.practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0,1,false, "http://curafhir.dk/x/unfinished/practitioner")
        map["unfinished.date"] = FieldInfoMapProvider.FieldInfo("unfinished.date", listOf("dateTime"), 1, 1, 0,1,false, "http://curafhir.dk/x/unfinished/date")
        map["unfinished"] = FieldInfoMapProvider.FieldInfo("unfinished", listOf(), 0, 1, 0,1,false, "http://curafhir.dk/x/unfinished")
        return map
    }
    
}
