package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider.FieldInfo

/**
 * Six private builders each return a fresh map per call, keyed by field path. The condition
 * builders share a common core of entries, and the area builders swap the unfinished,
 * lastAssertedDate and area entries for isRelevant.
 */
class CuraFieldInfoMap : FieldInfoMapProvider {

    // Each builder creates the map of field descriptions for one FSIII condition type or its area type.
    private fun fSIIIFunctioningConditionMap(): Map<String, FieldInfo> {
        // mutableMapOf keeps insertion order, so callers that iterate see fields in the order
        // written here. Assigning the same key twice would silently keep only the last entry.
        val map = mutableMapOf<String, FieldInfo>()
        // Each key repeats the first FieldInfo argument. Keep the two identical when renaming,
        // since lookups go by key but the value carries its own name. Only the patient entry
        // passes the trailing ninth argument as true.
        map["patient"] = FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1, 1, false, null, true)
        map["code"] = FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
        map["verificationStatus"] = FieldInfo("verificationStatus", listOf("code"), 1, 1, 1, 1, false, null)
        // severity appears only in the functioning-condition map. It has the same integer pattern,
        // 0, 1, 0, 1, as the other optional plain fields.
        map["severity"] = FieldInfo("severity", listOf("CodeableConcept"), 0, 1, 0, 1, false, null)
        // abatement is the only entry in every map whose seventh argument is true.
        map["abatement"] = FieldInfo("abatement", listOf("dateTime"), 0, 1, 0, 1, true, null)
        map["notes"] = FieldInfo("notes", listOf("string"), 0, 1, 0, 1, false, null)
        map["targetSeverity"] = FieldInfo("targetSeverity", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/FSIIIFunctioningCondition/targetSeverity")
        // Dotted keys name a child of the entry whose key is the part before the dot. For example,
        // "unfinished.date" sits under "unfinished", and its string is the parent's string plus
        // "/date".
        map["unfinished.practitioner"] = FieldInfo("unfinished.practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner")
        map["unfinished.date"] = FieldInfo("unfinished.date", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date")
        // Parent entries such as unfinished and followUp have an empty type list and only group
        // their dotted children. Their integer pattern is 0, 1, 0, 1, while each child uses 1, 1,
        // 0, 1.
        map["unfinished"] = FieldInfo("unfinished", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished")
        map["lastAssertedDate"] = FieldInfo("lastAssertedDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/lastAssertedDate")
        map["followUp.responsibleFollowupOrganization"] = FieldInfo("followUp.responsibleFollowupOrganization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/followUp/responsibleFollowupOrganization")
        map["followUp.followupDate"] = FieldInfo("followUp.followupDate", listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/followUp/followupDate")
        map["followUp"] = FieldInfo("followUp", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/followUp")
        // The area entry's string names the owning condition type, so each builder uses a
        // different value here. The key and the remaining arguments stay the same across all four
        // condition maps.
        map["area"] = FieldInfo("area", listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/FSIIIFunctioningCondition/area")
        // The value is returned as the read-only Map type. The object is still the mutable map
        // built above.
        return map
    }

    /**
     * Area maps carry no unfinished, lastAssertedDate or area entries. They add isRelevant in
     * place of those.
     */
    private fun fSIIIFunctioningConditionAreaMap(): Map<String, FieldInfo> {
        val map = mutableMapOf<String, FieldInfo>()
        map["patient"] = FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1, 1, false, null, true)
        map["code"] = FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
        map["verificationStatus"] = FieldInfo("verificationStatus", listOf("code"), 1, 1, 1, 1, false, null)
        map["abatement"] = FieldInfo("abatement", listOf("dateTime"), 0, 1, 0, 1, true, null)
        map["notes"] = FieldInfo("notes", listOf("string"), 0, 1, 0, 1, false, null)
        // The isRelevant string includes the area type name, so it differs between the three area
        // builders.
        map["isRelevant"] = FieldInfo("isRelevant", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/FSIIIFunctioningConditionArea/isRelevant")
        // The followUp entries and their strings match the condition maps exactly. Change them in
        // all six builders together.
        map["followUp.responsibleFollowupOrganization"] = FieldInfo("followUp.responsibleFollowupOrganization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/followUp/responsibleFollowupOrganization")
        map["followUp.followupDate"] = FieldInfo("followUp.followupDate", listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/followUp/followupDate")
        map["followUp"] = FieldInfo("followUp", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/followUp")
        return map
    }

    /**
     * Same entries as the functioning-condition map minus severity and targetSeverity. Only the
     * area string differs.
     */
    private fun fSIIIHealthConditionMap(): Map<String, FieldInfo> {
        val map = mutableMapOf<String, FieldInfo>()
        map["patient"] = FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1, 1, false, null, true)
        map["code"] = FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
        map["verificationStatus"] = FieldInfo("verificationStatus", listOf("code"), 1, 1, 1, 1, false, null)
        map["abatement"] = FieldInfo("abatement", listOf("dateTime"), 0, 1, 0, 1, true, null)
        map["notes"] = FieldInfo("notes", listOf("string"), 0, 1, 0, 1, false, null)
        map["unfinished.practitioner"] = FieldInfo("unfinished.practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner")
        map["unfinished.date"] = FieldInfo("unfinished.date", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date")
        map["unfinished"] = FieldInfo("unfinished", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished")
        map["lastAssertedDate"] = FieldInfo("lastAssertedDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/lastAssertedDate")
        map["followUp.responsibleFollowupOrganization"] = FieldInfo("followUp.responsibleFollowupOrganization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/followUp/responsibleFollowupOrganization")
        map["followUp.followupDate"] = FieldInfo("followUp.followupDate", listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/followUp/followupDate")
        map["followUp"] = FieldInfo("followUp", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/followUp")
        map["area"] = FieldInfo("area", listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/FSIIIHealthCondition/area")
        return map
    }

    /**
     * Same shape as the functioning-area map. Only the isRelevant string differs.
     */
    private fun fSIIIHealthConditionAreaMap(): Map<String, FieldInfo> {
        val map = mutableMapOf<String, FieldInfo>()
        map["patient"] = FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1, 1, false, null, true)
        map["code"] = FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
        map["verificationStatus"] = FieldInfo("verificationStatus", listOf("code"), 1, 1, 1, 1, false, null)
        map["abatement"] = FieldInfo("abatement", listOf("dateTime"), 0, 1, 0, 1, true, null)
        map["notes"] = FieldInfo("notes", listOf("string"), 0, 1, 0, 1, false, null)
        map["isRelevant"] = FieldInfo("isRelevant", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/FSIIIHealthConditionArea/isRelevant")
        map["followUp.responsibleFollowupOrganization"] = FieldInfo("followUp.responsibleFollowupOrganization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/followUp/responsibleFollowupOrganization")
        map["followUp.followupDate"] = FieldInfo("followUp.followupDate", listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/followUp/followupDate")
        map["followUp"] = FieldInfo("followUp", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/followUp")
        return map
    }

    /**
     * Same entries as the health-condition map. Only the area string differs.
     */
    private fun fSIIIPreventiveConditionMap(): Map<String, FieldInfo> {
        val map = mutableMapOf<String, FieldInfo>()
        map["patient"] = FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1, 1, false, null, true)
        map["code"] = FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
        map["verificationStatus"] = FieldInfo("verificationStatus", listOf("code"), 1, 1, 1, 1, false, null)
        map["abatement"] = FieldInfo("abatement", listOf("dateTime"), 0, 1, 0, 1, true, null)
        map["notes"] = FieldInfo("notes", listOf("string"), 0, 1, 0, 1, false, null)
        map["unfinished.practitioner"] = FieldInfo("unfinished.practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner")
        map["unfinished.date"] = FieldInfo("unfinished.date", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date")
        map["unfinished"] = FieldInfo("unfinished", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished")
        map["lastAssertedDate"] = FieldInfo("lastAssertedDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/lastAssertedDate")
        map["followUp.responsibleFollowupOrganization"] = FieldInfo("followUp.responsibleFollowupOrganization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/followUp/responsibleFollowupOrganization")
        map["followUp.followupDate"] = FieldInfo("followUp.followupDate", listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/followUp/followupDate")
        map["followUp"] = FieldInfo("followUp", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/followUp")
        map["area"] = FieldInfo("area", listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/FSIIIPreventiveCondition/area")
        return map
    }

    /**
     * Same shape as the other area maps. Only the isRelevant string differs.
     */
    private fun fSIIIPreventiveConditionAreaMap(): Map<String, FieldInfo> {
        val map = mutableMapOf<String, FieldInfo>()
        map["patient"] = FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1, 1, false, null, true)
        map["code"] = FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
        map["verificationStatus"] = FieldInfo("verificationStatus", listOf("code"), 1, 1, 1, 1, false, null)
        map["abatement"] = FieldInfo("abatement", listOf("dateTime"), 0, 1, 0, 1, true, null)
        map["notes"] = FieldInfo("notes", listOf("string"), 0, 1, 0, 1, false, null)
        map["isRelevant"] = FieldInfo("isRelevant", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/FSIIIPreventiveConditionArea/isRelevant")
        map["followUp.responsibleFollowupOrganization"] = FieldInfo("followUp.responsibleFollowupOrganization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/followUp/responsibleFollowupOrganization")
        map["followUp.followupDate"] = FieldInfo("followUp.followupDate", listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/followUp/followupDate")
        map["followUp"] = FieldInfo("followUp", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/followUp")
        return map
    }

    /**
     * Same entries as the health and preventive condition maps. Only the area string differs.
     */
    private fun fSIIITrainingConditionMap(): Map<String, FieldInfo> {
        val map = mutableMapOf<String, FieldInfo>()
        map["patient"] = FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1, 1, false, null, true)
        map["code"] = FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
        map["verificationStatus"] = FieldInfo("verificationStatus", listOf("code"), 1, 1, 1, 1, false, null)
        map["abatement"] = FieldInfo("abatement", listOf("dateTime"), 0, 1, 0, 1, true, null)
        map["notes"] = FieldInfo("notes", listOf("string"), 0, 1, 0, 1, false, null)
        map["unfinished.practitioner"] = FieldInfo("unfinished.practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner")
        map["unfinished.date"] = FieldInfo("unfinished.date", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date")
        map["unfinished"] = FieldInfo("unfinished", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished")
        map["lastAssertedDate"] = FieldInfo("lastAssertedDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/lastAssertedDate")
        map["followUp.responsibleFollowupOrganization"] = FieldInfo("followUp.responsibleFollowupOrganization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/followUp/responsibleFollowupOrganization")
        map["followUp.followupDate"] = FieldInfo("followUp.followupDate", listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/followUp/followupDate")
        map["followUp"] = FieldInfo("followUp", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/followUp")
        map["area"] = FieldInfo("area", listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/FSIIITrainingCondition/area")
        return map
    }

}
