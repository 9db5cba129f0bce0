package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider

/*
 * Private builders, each of which returns the field descriptions for one
 * Cura resource type, keyed by field name.
 */
class CuraFieldInfoMap : FieldInfoMapProvider {

    // *****
    // Methods - Private
    // *****
    // MedicationStockItemReconciliation
    private fun medicationStockItemReconciliationMap(): Map<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
                // The key passed to put and the first FieldInfo argument are the same string in
                // every entry. A lookup by key then returns an entry whose own name matches. A
                // repeated key would silently replace the earlier entry, because put overwrites.
                put("code", FieldInfoMapProvider.FieldInfo(
            "code",
            listOf("CodeableConcept"),
            1,
            1,
            1,
            1,
            false,
            null,
        ))
        put("medicationStockItem", FieldInfoMapProvider.FieldInfo(
            "medicationStockItem",
            listOf("Reference(http://curafhir.dk/p/MedicationStockItem)"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/MedicationStockItemReconciliation/medicationStockItem",
        ))
        put("reconciliationDate", FieldInfoMapProvider.FieldInfo(
            "reconciliationDate",
            listOf("dateTime"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/MedicationStockItemReconciliation/reconciliationDate",
        ))
        put("practitioner", FieldInfoMapProvider.FieldInfo(
            "practitioner",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/MedicationStockItemReconciliation/practitioner",
        ))
        put("oldStockLevel", FieldInfoMapProvider.FieldInfo(
            "oldStockLevel",
            listOf("Quantity"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/MedicationStockItemReconciliation/oldStockLevel",
        ))
        put("newStockLevel", FieldInfoMapProvider.FieldInfo(
            "newStockLevel",
            listOf("Quantity"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/MedicationStockItemReconciliation/newStockLevel",
        ))
        put("remark", FieldInfoMapProvider.FieldInfo(
            "remark",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/MedicationStockItemReconciliation/remark",
        ))
    }

    // MedicineCardTrust
    private fun medicineCardTrustMap(): Map<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
                // mutableMapOf builds an insertion-ordered map, so iteration follows the order of
                // these put calls. Reordering them changes iteration order but not lookups.
                put("code", FieldInfoMapProvider.FieldInfo(
            "code",
            listOf("CodeableConcept"),
            1,
            1,
            1,
            1,
            false,
            null,
        ))
        // This entry has a null URL, unlike authorizationReceiver below, although both reference
        // CuraPractitioner. The difference rests only on the last argument, not on the reference
        // type.
        put("subject", FieldInfoMapProvider.FieldInfo(
            "subject",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            1,
            1,
            0,
            1,
            false,
            null,
        ))
        put("authorizationReceiver", FieldInfoMapProvider.FieldInfo(
            "authorizationReceiver",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/MedicineCardTrust/authorizationReceiver",
        ))
        put("start", FieldInfoMapProvider.FieldInfo(
            "start",
            listOf("dateTime"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/MedicineCardTrust/start",
        ))
        put("end", FieldInfoMapProvider.FieldInfo(
            "end",
            listOf("dateTime"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/MedicineCardTrust/end",
        ))
    }

    // NabCommunication
    private fun nabCommunicationMap(): Map<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
                // Every entry in this map except statusReason has a null URL. Only statusReason
                // follows the /x/NabCommunication/ pattern.
                put("status", FieldInfoMapProvider.FieldInfo(
            "status",
            listOf("code"),
            0,
            1,
            0,
            1,
            false,
            null,
        ))
        put("sent", FieldInfoMapProvider.FieldInfo(
            "sent",
            listOf("dateTime"),
            1,
            1,
            0,
            1,
            false,
            null,
        ))
        put("requestDetail", FieldInfoMapProvider.FieldInfo(
            "requestDetail",
            listOf("Reference(http://curafhir.dk/p/GenericCommunicationRequest)"),
            0,
            1,
            0,
            1,
            false,
            null,
        ))
        put("statusReason", FieldInfoMapProvider.FieldInfo(
            "statusReason",
            listOf("CodeableConcept"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/NabCommunication/statusReason",
        ))
    }

    // NegativeConsentAgainstUser
    private fun negativeConsentAgainstUserMap(): Map<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
                put("code", FieldInfoMapProvider.FieldInfo(
            "code",
            listOf("CodeableConcept"),
            1,
            1,
            1,
            1,
            false,
            null,
        ))
        put("status", FieldInfoMapProvider.FieldInfo(
            "status",
            listOf("code"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/NegativeConsentAgainstUser/status",
        ))
        put("practitioner", FieldInfoMapProvider.FieldInfo(
            "practitioner",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/NegativeConsentAgainstUser/practitioner",
        ))
        put("negativeConsentReason", FieldInfoMapProvider.FieldInfo(
            "negativeConsentReason",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentReason",
        ))
        put("negativeConsentPurpose", FieldInfoMapProvider.FieldInfo(
            "negativeConsentPurpose",
            listOf("string"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentPurpose",
        ))
        // This entry passes a ninth argument, true. In this file that argument appears only on
        // references to CuraCitizen: here, and on subject in PotentialProblems and RecordAccess.
        // All other entries rely on the constructor's default.
        put("patient", FieldInfoMapProvider.FieldInfo(
            "patient",
            listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/NegativeConsentAgainstUser/patient",
            true,
        ))
        // The fourth argument is -1 here, while most entries use 1. The same value appears on
        // attachment, attachmentData and attachments in other maps.
        put("sourceAttachment", FieldInfoMapProvider.FieldInfo(
            "sourceAttachment",
            listOf("Attachment"),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/NegativeConsentAgainstUser/sourceAttachment",
        ))
        // Dotted keys name a field inside a group. Each dot becomes a slash in the URL, so
        // "negativeConsentVerification.verified" ends in
        // ".../negativeConsentVerification/verified".
        put("negativeConsentVerification.verified", FieldInfoMapProvider.FieldInfo(
            "negativeConsentVerification.verified",
            listOf("boolean"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentVerification/verified",
        ))
        put("negativeConsentVerification.verificationDate", FieldInfoMapProvider.FieldInfo(
            "negativeConsentVerification.verificationDate",
            listOf("dateTime"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentVerification/verificationDate",
        ))
        // The group entry has an empty type list, and its key is the prefix of the dotted keys
        // above. Because its children are put first, they come before it when the map is iterated.
        put("negativeConsentVerification", FieldInfoMapProvider.FieldInfo(
            "negativeConsentVerification",
            listOf(),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentVerification",
        ))
        put("startDate", FieldInfoMapProvider.FieldInfo(
            "startDate",
            listOf("date"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/NegativeConsentAgainstUser/startDate",
        ))
        put("endDate", FieldInfoMapProvider.FieldInfo(
            "endDate",
            listOf("date"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/NegativeConsentAgainstUser/endDate",
        ))
        put("givenByGuardian", FieldInfoMapProvider.FieldInfo(
            "givenByGuardian",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/NegativeConsentAgainstUser/givenByGuardian",
        ))
        put("negativeConsentGuardianRef", FieldInfoMapProvider.FieldInfo(
            "negativeConsentGuardianRef",
            listOf("Reference(http://curafhir.dk/p/Guardian)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentGuardianRef",
        ))
        put("givenBySurrogate", FieldInfoMapProvider.FieldInfo(
            "givenBySurrogate",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/NegativeConsentAgainstUser/givenBySurrogate",
        ))
        // These child entries carry the same third and fourth arguments (1, 1) as required fields
        // elsewhere. Their group, negativeConsentSurrogate, is put with 0 as its third argument,
        // unlike negativeConsentVerification, which uses 1.
        put("negativeConsentSurrogate.title", FieldInfoMapProvider.FieldInfo(
            "negativeConsentSurrogate.title",
            listOf("string"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentSurrogate/title",
        ))
        put("negativeConsentSurrogate.name", FieldInfoMapProvider.FieldInfo(
            "negativeConsentSurrogate.name",
            listOf("string"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentSurrogate/name",
        ))
        put("negativeConsentSurrogate", FieldInfoMapProvider.FieldInfo(
            "negativeConsentSurrogate",
            listOf(),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentSurrogate",
        ))
        put("negativeConsentWithdrawComment", FieldInfoMapProvider.FieldInfo(
            "negativeConsentWithdrawComment",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentWithdrawComment",
        ))
        put("citizenInformedOfConsequences", FieldInfoMapProvider.FieldInfo(
            "citizenInformedOfConsequences",
            listOf("boolean"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/NegativeConsentAgainstUser/citizenInformedOfConsequences",
        ))
    }

    // OrganizationalDocumentReference
    private fun organizationalDocumentReferenceMap(): Map<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
                put("code", FieldInfoMapProvider.FieldInfo(
            "code",
            listOf("CodeableConcept"),
            1,
            1,
            1,
            1,
            false,
            null,
        ))
        put("subject", FieldInfoMapProvider.FieldInfo(
            "subject",
            listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            1,
            1,
            0,
            1,
            false,
            null,
        ))
        put("attachment", FieldInfoMapProvider.FieldInfo(
            "attachment",
            listOf("Attachment"),
            1,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/OrganizationalDocumentReference/attachment",
        ))
        // The attachmentData.* children use the same dotted-key and slash-path convention. Their
        // parent entry below has an empty type list and -1 as its fourth argument.
        put("attachmentData.url", FieldInfoMapProvider.FieldInfo(
            "attachmentData.url",
            listOf("uri"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/OrganizationalDocumentReference/attachmentData/url",
        ))
        put("attachmentData.categoryCode", FieldInfoMapProvider.FieldInfo(
            "attachmentData.categoryCode",
            listOf("Coding"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/OrganizationalDocumentReference/attachmentData/categoryCode",
        ))
        put("attachmentData", FieldInfoMapProvider.FieldInfo(
            "attachmentData",
            listOf(),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/OrganizationalDocumentReference/attachmentData",
        ))
    }

    // OrganizationalTaskTemplate
    private fun organizationalTaskTemplateMap(): Map<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
                put("code", FieldInfoMapProvider.FieldInfo(
            "code",
            listOf("CodeableConcept"),
            1,
            1,
            1,
            1,
            false,
            null,
        ))
        put("title", FieldInfoMapProvider.FieldInfo(
            "title",
            listOf("string"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/OrganizationalTaskTemplate/title",
        ))
        put("description", FieldInfoMapProvider.FieldInfo(
            "description",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/OrganizationalTaskTemplate/description",
        ))
        put("startDate", FieldInfoMapProvider.FieldInfo(
            "startDate",
            listOf("date"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/OrganizationalTaskTemplate/startDate",
        ))
        put("endDate", FieldInfoMapProvider.FieldInfo(
            "endDate",
            listOf("date"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/OrganizationalTaskTemplate/endDate",
        ))
        put("requester", FieldInfoMapProvider.FieldInfo(
            "requester",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/OrganizationalTaskTemplate/requester",
        ))
        put("for", FieldInfoMapProvider.FieldInfo(
            "for",
            listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/OrganizationalTaskTemplate/for",
        ))
        put("taskTiming.startTime", FieldInfoMapProvider.FieldInfo(
            "taskTiming.startTime",
            listOf("time"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming/startTime",
        ))
        put("taskTiming.endTime", FieldInfoMapProvider.FieldInfo(
            "taskTiming.endTime",
            listOf("time"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming/endTime",
        ))
        put("taskTiming.repeat", FieldInfoMapProvider.FieldInfo(
            "taskTiming.repeat",
            listOf("integer"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming/repeat",
        ))
        put("taskTiming.repeatUnit", FieldInfoMapProvider.FieldInfo(
            "taskTiming.repeatUnit",
            listOf("code"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming/repeatUnit",
        ))
        // weekDays is the only entry in this file whose fourth argument is 7. Every other entry
        // uses 1 or -1 there.
        put("taskTiming.weekDays", FieldInfoMapProvider.FieldInfo(
            "taskTiming.weekDays",
            listOf("code"),
            0,
            7,
            0,
            1,
            false,
            "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming/weekDays",
        ))
        // taskTiming groups the five taskTiming.* entries above. It has an empty type list and is
        // put after them, like the other group entries.
        put("taskTiming", FieldInfoMapProvider.FieldInfo(
            "taskTiming",
            listOf(),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming",
        ))
    }

    // PotentialProblems
    private fun potentialProblemsMap(): Map<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
                put("code", FieldInfoMapProvider.FieldInfo(
            "code",
            listOf("CodeableConcept"),
            1,
            1,
            1,
            1,
            false,
            null,
        ))
        // Same CuraCitizen reference shape as subject in RecordAccess: a null URL and a trailing
        // true.
        put("subject", FieldInfoMapProvider.FieldInfo(
            "subject",
            listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            1,
            1,
            0,
            1,
            false,
            null,
            true,
        ))
        put("description", FieldInfoMapProvider.FieldInfo(
            "description",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/PotentialProblems/description",
        ))
        put("isActive", FieldInfoMapProvider.FieldInfo(
            "isActive",
            listOf("boolean"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/PotentialProblems/isActive",
        ))
        put("area", FieldInfoMapProvider.FieldInfo(
            "area",
            listOf("Reference(http://curafhir.dk/p/CuraHealthConditionGroup)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/PotentialProblems/area",
        ))
    }

    // RecordAccess
    private fun recordAccessMap(): Map<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
                put("code", FieldInfoMapProvider.FieldInfo(
            "code",
            listOf("CodeableConcept"),
            1,
            1,
            1,
            1,
            false,
            null,
        ))
        // Matches subject in PotentialProblems: a CuraCitizen reference with a null URL and the
        // extra true argument.
        put("subject", FieldInfoMapProvider.FieldInfo(
            "subject",
            listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            1,
            1,
            0,
            1,
            false,
            null,
            true,
        ))
        // The key here is plural, "attachments", while OrganizationalDocumentReference uses
        // "attachment". Lookups must use the exact key of each map.
        put("attachments", FieldInfoMapProvider.FieldInfo(
            "attachments",
            listOf("Attachment"),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/RecordAccess/attachments",
        ))
    }

}
