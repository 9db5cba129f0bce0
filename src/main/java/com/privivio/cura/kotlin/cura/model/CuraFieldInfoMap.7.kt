package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider

// Builds the field information maps for the Cura resource types, one map per resource.
object CuraFieldInfoMap: FieldInfoMapProvider {


    /**
     * Builds a new map on every call, so a caller may change the result without touching any other
     * caller's copy.
     */
    private fun curaCaseMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map: MutableMap<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf()
        // The key of every entry equals its fhirPathValue, so a lookup by path and the entry's own
        // path always agree. Keep them in step when renaming a field. Entries with a null profile
        // are plain resource fields. Entries with a profile URL are extension fields addressed by
        // that URL.
        map["status"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "status", targetResource = listOf("code"), min = 1, max = 1, defaultType = 1, maxSize = 1, isText = false, profile = null)
        map["type"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "type", targetResource = listOf("CodeableConcept"), min = 0, max = 1, defaultType = 0, maxSize = -1, isText = false, profile = null)
        // This is the only field in this map flagged isSubject. Other resources here mark
        // "subject" instead, so code that looks for the subject must go by the flag, not by the
        // key name.
        map["patient"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "patient", targetResource = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), min = 1, max = 1, defaultType = 1, maxSize = 1, isText = false, profile = null, isSubject = true)
        map["managingOrganization"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "managingOrganization", targetResource = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), min = 0, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = null)
        map["period"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "period", targetResource = listOf("Period"), min = 0, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = null)
        map["careManager"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "careManager", targetResource = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), min = 0, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = null)
        map["supertype"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "supertype", targetResource = listOf("CodeableConcept"), min = 0, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraCase/supertype")
        map["secondaryCareManager"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "secondaryCareManager", targetResource = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), min = 0, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraCase/secondaryCareManager")
        map["reasonCompleted"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "reasonCompleted", targetResource = listOf("code"), min = 0, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraCase/reasonCompleted")
        map["statusCustom"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "statusCustom", targetResource = listOf("CodeableConcept"), min = 0, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraCase/statusCustom")
        // Dotted keys name the children of the "waitingPeriod" entry further down. mutableMapOf
        // keeps insertion order, so iteration yields both children before their parent. Reordering
        // these lines changes that order for any caller that walks the map.
        map["waitingPeriod.period"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "waitingPeriod.period", targetResource = listOf("Period"), min = 1, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraRequestTask/waitingPeriod/period")
        map["waitingPeriod.reason"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "waitingPeriod.reason", targetResource = listOf("Coding"), min = 1, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraRequestTask/waitingPeriod/reason")
        // A container entry has an empty targetResource list because its type lies in the child
        // entries. It has min = 0 and max = -1, and -1 is used for the repeating entries here.
        // Each element, when present, must hold both children, since both children have min = 1.
        map["waitingPeriod"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "waitingPeriod", targetResource = listOf(), min = 0, max = -1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraRequest/waitingPeriod")
        map["comment"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "comment", targetResource = listOf("string"), min = 0, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraCase/comment")
        map["waitingListInformation.deadline"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "waitingListInformation.deadline", targetResource = listOf("date"), min = 0, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/deadline")
        map["waitingListInformation.priority"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "waitingListInformation.priority", targetResource = listOf("integer"), min = 0, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/priority")
        map["waitingListInformation.endDate"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "waitingListInformation.endDate", targetResource = listOf("date"), min = 0, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/endDate")
        map["waitingListInformation.startDate"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "waitingListInformation.startDate", targetResource = listOf("date"), min = 0, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/startDate")
        map["waitingListInformation.waitingFromDate"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "waitingListInformation.waitingFromDate", targetResource = listOf("date"), min = 0, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/waitingFromDate")
        map["waitingListInformation.approvalDate"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "waitingListInformation.approvalDate", targetResource = listOf("date"), min = 0, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/approvalDate")
        map["waitingListInformation.waitingPlace"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "waitingListInformation.waitingPlace", targetResource = listOf("string"), min = 0, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/waitingPlace")
        // This is the only required child of "waitingListInformation" (min = 1). The parent itself
        // is optional, so the status is needed only once the parent exists.
        map["waitingListInformation.waitingListStatus"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "waitingListInformation.waitingListStatus", targetResource = listOf("code"), min = 1, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/waitingListStatus")
        map["waitingListInformation.payingPromiseRequired"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "waitingListInformation.payingPromiseRequired", targetResource = listOf("boolean"), min = 0, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/payingPromiseRequired")
        map["waitingListInformation.payingPromiseReceived"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "waitingListInformation.payingPromiseReceived", targetResource = listOf("date"), min = 0, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/payingPromiseReceived")
        // This parent is added after its ten dotted children. It has max = 1, so unlike
        // "waitingPeriod" it cannot repeat.
        map["waitingListInformation"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "waitingListInformation", targetResource = listOf(), min = 0, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraCase/waitingListInformation")
        map["residenceRequest"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "residenceRequest", targetResource = listOf("Reference(http://curafhir.dk/p/CuraResidenceRequest)"), min = 0, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraCase/residenceRequest")
        // "attachment" repeats (max = -1) and stands apart from the "attachmentData" group below.
        // Both keys must stay distinct.
        map["attachment"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "attachment", targetResource = listOf("Attachment"), min = 0, max = -1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraCase/attachment")
        map["request"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "request", targetResource = listOf("Reference(http://curafhir.dk/p/CuraRequest)"), min = 1, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraCase/request")
        map["attachmentData.url"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "attachmentData.url", targetResource = listOf("uri"), min = 1, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraCase/attachmentData/url")
        map["attachmentData.categoryCode"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "attachmentData.categoryCode", targetResource = listOf("Coding"), min = 1, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraCase/attachmentData/categoryCode")
        // This repeating container has children "url" and "categoryCode", both required in each
        // element. An entry with only one of them does not meet these limits.
        map["attachmentData"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "attachmentData", targetResource = listOf(), min = 0, max = -1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraCase/attachmentData")
        return map
    }

    /**
     * Builds a new map per call. Here the subject field is named "subject" and is the one flagged
     * isSubject, with defaultType = 0 where the case map's subject uses 1.
     */
    private fun curaCashHoldingAccountMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map: MutableMap<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf()
        map["subject"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "subject", targetResource = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), min = 1, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = null, isSubject = true)
        map["owner"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "owner", targetResource = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), min = 0, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = null)
        // The amount and receipt counter are both required (min = 1, max = 1) and are carried as
        // extensions, not base fields.
        map["amount"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "amount", targetResource = listOf("decimal"), min = 1, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraCashHoldingAccount/amount")
        map["currentReceiptNumber"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "currentReceiptNumber", targetResource = listOf("integer"), min = 1, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraCashHoldingAccount/currentReceiptNumber")
        return map
    }

    /**
     * Builds a new map per call. Every field from "code" through "receiptNumber" is required. Only
     * the comment and the two certify fields may be left out.
     */
    private fun curaCashHoldingEntryMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map: MutableMap<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf()
        // "code" is the only entry in this map with defaultType = 1 and no profile.
        map["code"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "code", targetResource = listOf("CodeableConcept"), min = 1, max = 1, defaultType = 1, maxSize = 1, isText = false, profile = null)
        map["createDate"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "createDate", targetResource = listOf("dateTime"), min = 1, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraCashHoldingEntry/createDate")
        map["account"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "account", targetResource = listOf("Reference(http://curafhir.dk/p/CuraCashHoldingAccount)"), min = 1, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraCashHoldingEntry/account")
        map["type"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "type", targetResource = listOf("CodeableConcept"), min = 1, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraCashHoldingEntry/type")
        map["amount"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "amount", targetResource = listOf("decimal"), min = 1, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraCashHoldingEntry/amount")
        map["balance"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "balance", targetResource = listOf("decimal"), min = 1, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraCashHoldingEntry/balance")
        map["receiptNumber"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "receiptNumber", targetResource = listOf("integer"), min = 1, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraCashHoldingEntry/receiptNumber")
        map["comments"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "comments", targetResource = listOf("string"), min = 0, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraCashHoldingEntry/comments")
        map["certifyDate"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "certifyDate", targetResource = listOf("dateTime"), min = 0, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraCashHoldingEntry/certifyDate")
        map["certifyBy"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "certifyBy", targetResource = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), min = 0, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraCashHoldingEntry/certifyBy")
        return map
    }

    /**
     * Builds a new map per call for a chat. It holds three fields, all required.
     */
    private fun curaChatMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map: MutableMap<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf()
        // This field allows one or two values (min = 1, max = 2). Each may be either of the two
        // listed reference types. It carries maxSize = -1 where most entries here use 1.
        map["recipient"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "recipient", targetResource = listOf("Reference(http://curafhir.dk/p/CuraOrganization)", "Reference(http://curafhir.dk/p/CuraPractitioner)"), min = 1, max = 2, defaultType = 0, maxSize = -1, isText = false, profile = null)
        map["subject"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "subject", targetResource = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), min = 1, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = null, isSubject = true)
        map["lastMessage"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "lastMessage", targetResource = listOf("Reference(http://curafhir.dk/p/CuraChatMessage)"), min = 1, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraChat/lastMessage")
        return map
    }

    /**
     * Builds a new map per call for a chat message. "sender" and "recipient" each accept any one
     * of three reference types, listed in the order given.
     */
    private fun curaChatMessageMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map: MutableMap<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf()
        map["sender"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "sender", targetResource = listOf("Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraRelatedPerson)"), min = 1, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = null)
        // max = 1 allows exactly one recipient here, even though the chat map above allows up to
        // two.
        map["recipient"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "recipient", targetResource = listOf("Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraOrganization)"), min = 1, max = 1, defaultType = 0, maxSize = -1, isText = false, profile = null)
        // This is the only entry in the file with isText = true. It is also a dotted child, of
        // "payload" on the next line, which is added after it.
        map["payload.content"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "payload.content", targetResource = listOf("string"), min = 1, max = 1, defaultType = 1, maxSize = 1, isText = true, profile = null)
        // "payload" is listed with a concrete type and a child entry. It is not given the empty
        // targetResource list used by the extension containers.
        map["payload"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "payload", targetResource = listOf("Payload"), min = 1, max = 1, defaultType = 0, maxSize = -1, isText = false, profile = null)
        map["sent"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "sent", targetResource = listOf("dateTime"), min = 1, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = null)
        map["received"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "received", targetResource = listOf("dateTime"), min = 0, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = null)
        map["subject"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "subject", targetResource = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), min = 1, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = null, isSubject = true)
        map["requestDetail"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "requestDetail", targetResource = listOf("Reference(http://curafhir.dk/p/CuraChat)"), min = 1, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = null)
        map["instantiatesUri"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "instantiatesUri", targetResource = listOf("uri"), min = 0, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraChatMessage/instantiatesUri")
        map["linkTitle"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "linkTitle", targetResource = listOf("string"), min = 0, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraChatMessage/linkTitle")
        return map
    }

    /**
     * Builds a new map per call. "status", "subject" and "code" all carry defaultType = 1.
     * "encounter" and the created date are optional.
     */
    private fun curaCitizenAdmittedFlagMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map: MutableMap<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf()
        map["status"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "status", targetResource = listOf("code"), min = 1, max = 1, defaultType = 1, maxSize = 1, isText = false, profile = null)
        map["subject"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "subject", targetResource = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), min = 1, max = 1, defaultType = 1, maxSize = 1, isText = false, profile = null, isSubject = true)
        map["encounter"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "encounter", targetResource = listOf("Reference(http://curafhir.dk/p/CuraHospitalEncounter)"), min = 0, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = null)
        map["code"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "code", targetResource = listOf("CodeableConcept"), min = 1, max = 1, defaultType = 1, maxSize = 1, isText = false, profile = null)
        map["admissionCreatedDate"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "admissionCreatedDate", targetResource = listOf("dateTime"), min = 0, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraCitizenAdmittedFlag/admissionCreatedDate")
        return map
    }

    /**
     * Builds a new map per call for a linkage between citizens. The map holds only the code and
     * the "linkageResource" group.
     */
    private fun curaCitizenLinkageMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map: MutableMap<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf()
        map["code"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "code", targetResource = listOf("CodeableConcept"), min = 1, max = 1, defaultType = 1, maxSize = 1, isText = false, profile = null)
        // The dotted children of "linkageResource" are both required in each element, as a type
        // code plus a citizen reference.
        map["linkageResource.type"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "linkageResource.type", targetResource = listOf("code"), min = 1, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraCitizenLinkage/linkageResource/type")
        map["linkageResource.reference"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "linkageResource.reference", targetResource = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), min = 1, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraCitizenLinkage/linkageResource/reference")
        // min = 2 and max = 2 require exactly two elements. A linkage with one or three
        // "linkageResource" entries falls outside these limits, and each of the two must hold both
        // children above.
        map["linkageResource"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "linkageResource", targetResource = listOf(), min = 2, max = 2, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraCitizenLinkage/linkageResource")
        return map
    }

    /**
     * Builds a new map per call. Here "period" is required (min = 1), while in the case map it is
     * optional.
     */
    private fun curaCitizenTerminalFlagMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map: MutableMap<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf()
        map["status"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "status", targetResource = listOf("code"), min = 1, max = 1, defaultType = 1, maxSize = 1, isText = false, profile = null)
        map["period"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "period", targetResource = listOf("Period"), min = 1, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = null)
        map["subject"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "subject", targetResource = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), min = 1, max = 1, defaultType = 1, maxSize = 1, isText = false, profile = null, isSubject = true)
        map["code"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "code", targetResource = listOf("CodeableConcept"), min = 1, max = 1, defaultType = 1, maxSize = 1, isText = false, profile = null)
        map["comment"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "comment", targetResource = listOf("string"), min = 0, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraCitizenTerminalFlag/comment")
        return map
    }

    /**
     * Builds a new map per call. Only "noResuscitation" is optional, and it is carried as a
     * boolean extension.
     */
    private fun curaClinicalConsentFlagMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map: MutableMap<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf()
        map["status"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "status", targetResource = listOf("code"), min = 1, max = 1, defaultType = 1, maxSize = 1, isText = false, profile = null)
        map["subject"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "subject", targetResource = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), min = 1, max = 1, defaultType = 1, maxSize = 1, isText = false, profile = null, isSubject = true)
        map["code"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "code", targetResource = listOf("CodeableConcept"), min = 1, max = 1, defaultType = 1, maxSize = 1, isText = false, profile = null)
        map["noResuscitation"] = FieldInfoMapProvider.FieldInfo(fhirPathValue = "noResuscitation", targetResource = listOf("boolean"), min = 0, max = 1, defaultType = 0, maxSize = 1, isText = false, profile = "http://curafhir.dk/x/CuraClinicalConsentFlag/noResuscitation")
        return map
    }

}
