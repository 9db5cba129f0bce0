package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one field table per profile. The outer key is the profile URL and the inner key is a field
 * path. Each init method builds and registers exactly one table.
 */
public class CuraFieldInfoMapProvider implements FieldInfoMapService {

    private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;

    /**
     * Dotted paths are flat keys, not nested maps. "period", "period.start" and "period.end" are
     * three independent entries, so a lookup must use the full path string exactly as written
     * here.
     */
    private static void initCuraCase() {
        // This local map shadows the static field of the same name, so every put below fills only
        // this profile's table. The static field is reached through the class name when the table
        // is registered.
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        // Standard fields
        map.put("status", new FieldInfoMap.FieldInfo("status",
                new String[] {"code"}, 1, 1, 1, 1, false, null));
        // Every key is repeated as the first constructor argument. Keep the two identical when
        // adding or renaming a field, or a lookup by key returns info carrying a different name.
        map.put("type", new FieldInfoMap.FieldInfo("type",
                new String[] {"CodeableConcept"}, 0, 1, 0, -1, false, null));
        map.put("patient", new FieldInfoMap.FieldInfo("patient",
                new String[] {"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null));
        map.put("managingOrganization", new FieldInfoMap.FieldInfo("managingOrganization",
                new String[] {"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, null));
        map.put("period.start", new FieldInfoMap.FieldInfo("period.start",
                new String[] {"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("period.end", new FieldInfoMap.FieldInfo("period.end",
                new String[] {"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("period", new FieldInfoMap.FieldInfo("period",
                new String[] {"Period"}, 0, 1, 0, 1, false, null));
        map.put("careManager", new FieldInfoMap.FieldInfo("careManager",
                new String[] {"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, 1, 0, 1, false, null));
        // Custom fields
        map.put("supertype", new FieldInfoMap.FieldInfo("supertype",
                new String[] {"CodeableConcept"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCase/supertype"));
        map.put("secondaryCareManager", new FieldInfoMap.FieldInfo("secondaryCareManager",
                new String[] {"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCase/secondaryCareManager"));
        map.put("reasonCompleted", new FieldInfoMap.FieldInfo("reasonCompleted",
                new String[] {"code"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCase/reasonCompleted"));
        map.put("statusCustom", new FieldInfoMap.FieldInfo("statusCustom",
                new String[] {"CodeableConcept"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCase/statusCustom"));
        map.put("waitingPeriod.period.start", new FieldInfoMap.FieldInfo("waitingPeriod.period.start",
                new String[] {"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("waitingPeriod.period.end", new FieldInfoMap.FieldInfo("waitingPeriod.period.end",
                new String[] {"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("waitingPeriod.period", new FieldInfoMap.FieldInfo("waitingPeriod.period",
                new String[] {"Period"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraRequestTask/waitingPeriod/period"));
        map.put("waitingPeriod.reason", new FieldInfoMap.FieldInfo("waitingPeriod.reason",
                new String[] {"Coding"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraRequestTask/waitingPeriod/reason"));
        // Grouping entries such as this one pass an empty type array. They hold no value type of
        // their own, and their content is described by the child keys that share the
        // "waitingPeriod." prefix.
        map.put("waitingPeriod", new FieldInfoMap.FieldInfo("waitingPeriod",
                new String[] {}, 0, -1, 0, 1, false,
                "http://curafhir.dk/x/CuraRequest/waitingPeriod"));
        map.put("comment", new FieldInfoMap.FieldInfo("comment",
                new String[] {"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCase/comment"));
        map.put("waitingListInformation.deadline", new FieldInfoMap.FieldInfo("waitingListInformation.deadline",
                new String[] {"date"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/deadline"));
        map.put("waitingListInformation.priority", new FieldInfoMap.FieldInfo("waitingListInformation.priority",
                new String[] {"integer"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/priority"));
        map.put("waitingListInformation.endDate", new FieldInfoMap.FieldInfo("waitingListInformation.endDate",
                new String[] {"date"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/endDate"));
        map.put("waitingListInformation.startDate", new FieldInfoMap.FieldInfo("waitingListInformation.startDate",
                new String[] {"date"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/startDate"));
        map.put("waitingListInformation.waitingFromDate", new FieldInfoMap.FieldInfo("waitingListInformation.waitingFromDate",
                new String[] {"date"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/waitingFromDate"));
        map.put("waitingListInformation.approvalDate", new FieldInfoMap.FieldInfo("waitingListInformation.approvalDate",
                new String[] {"date"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/approvalDate"));
        map.put("waitingListInformation.waitingPlace", new FieldInfoMap.FieldInfo("waitingListInformation.waitingPlace",
                new String[] {"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/waitingPlace"));
        map.put("waitingListInformation.waitingListStatus", new FieldInfoMap.FieldInfo("waitingListInformation.waitingListStatus",
                new String[] {"code"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/waitingListStatus"));
        map.put("waitingListInformation.payingPromiseRequired", new FieldInfoMap.FieldInfo("waitingListInformation.payingPromiseRequired",
                new String[] {"boolean"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/payingPromiseRequired"));
        map.put("waitingListInformation.payingPromiseReceived", new FieldInfoMap.FieldInfo("waitingListInformation.payingPromiseReceived",
                new String[] {"date"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/payingPromiseReceived"));
        // Another grouping entry with an empty type array. Its children are the
        // "waitingListInformation.*" keys above it. Insertion order does not matter because a
        // HashMap keeps no order.
        map.put("waitingListInformation", new FieldInfoMap.FieldInfo("waitingListInformation",
                new String[] {}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCase/waitingListInformation"));
        map.put("residenceRequest", new FieldInfoMap.FieldInfo("residenceRequest",
                new String[] {"Reference(http://curafhir.dk/p/CuraResidenceRequest)"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCase/residenceRequest"));
        map.put("attachment", new FieldInfoMap.FieldInfo("attachment",
                new String[] {"Attachment"}, 0, -1, 0, 1, false,
                "http://curafhir.dk/x/CuraCase/attachment"));
        map.put("request", new FieldInfoMap.FieldInfo("request",
                new String[] {"Reference(http://curafhir.dk/p/CuraRequest)"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCase/request"));
        map.put("attachmentData.url", new FieldInfoMap.FieldInfo("attachmentData.url",
                new String[] {"uri"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCase/attachmentData/url"));
        map.put("attachmentData.categoryCode", new FieldInfoMap.FieldInfo("attachmentData.categoryCode",
                new String[] {"Coding"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCase/attachmentData/categoryCode"));
        // Grouping entry for the two "attachmentData.*" keys above. Its empty type array follows
        // the same pattern as the other grouping entries.
        map.put("attachmentData", new FieldInfoMap.FieldInfo("attachmentData",
                new String[] {}, 0, -1, 0, 1, false,
                "http://curafhir.dk/x/CuraCase/attachmentData"));
        // The class-qualified name is required here because the local variable hides the static
        // field. A plain "map.put" would add the table into itself instead of registering it.
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraCase", map);
    }

    /**
     * Tables are separate per profile, so the same key, such as "subject" or "amount", can appear
     * in several profiles with different settings without colliding.
     */
    private static void initCuraCashHoldingAccount() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        // Standard fields
        map.put("subject", new FieldInfoMap.FieldInfo("subject",
                new String[] {"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        map.put("owner", new FieldInfoMap.FieldInfo("owner",
                new String[] {"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, null));
        // Custom fields
        map.put("amount", new FieldInfoMap.FieldInfo("amount",
                new String[] {"decimal"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCashHoldingAccount/amount"));
        map.put("currentReceiptNumber", new FieldInfoMap.FieldInfo("currentReceiptNumber",
                new String[] {"integer"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCashHoldingAccount/currentReceiptNumber"));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraCashHoldingAccount", map);
    }

    /**
     * "code" is the only entry listed under "Standard fields" for this profile. All remaining
     * fields carry a profile-specific URL as their last argument.
     */
    private static void initCuraCashHoldingEntry() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        // Standard fields
        map.put("code", new FieldInfoMap.FieldInfo("code",
                new String[] {"CodeableConcept"}, 1, 1, 1, 1, false, null));
        // Custom fields
        map.put("createDate", new FieldInfoMap.FieldInfo("createDate",
                new String[] {"dateTime"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCashHoldingEntry/createDate"));
        map.put("account", new FieldInfoMap.FieldInfo("account",
                new String[] {"Reference(http://curafhir.dk/p/CuraCashHoldingAccount)"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCashHoldingEntry/account"));
        // "type" here is registered with its own URL, while the "type" key in the CuraCase table
        // passes null. Each profile's entry stands on its own and is read from its own table.
        map.put("type", new FieldInfoMap.FieldInfo("type",
                new String[] {"CodeableConcept"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCashHoldingEntry/type"));
        map.put("amount", new FieldInfoMap.FieldInfo("amount",
                new String[] {"decimal"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCashHoldingEntry/amount"));
        map.put("balance", new FieldInfoMap.FieldInfo("balance",
                new String[] {"decimal"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCashHoldingEntry/balance"));
        map.put("receiptNumber", new FieldInfoMap.FieldInfo("receiptNumber",
                new String[] {"integer"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCashHoldingEntry/receiptNumber"));
        map.put("comments", new FieldInfoMap.FieldInfo("comments",
                new String[] {"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCashHoldingEntry/comments"));
        map.put("certifyDate", new FieldInfoMap.FieldInfo("certifyDate",
                new String[] {"dateTime"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCashHoldingEntry/certifyDate"));
        map.put("certifyBy", new FieldInfoMap.FieldInfo("certifyBy",
                new String[] {"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCashHoldingEntry/certifyBy"));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraCashHoldingEntry", map);
    }

    /**
     * Keys are plain string constants. A duplicate put within one method silently overwrites the
     * earlier entry, so each key should appear once per table.
     */
    private static void initCuraChat() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        // Standard fields
        map.put("recipient", new FieldInfoMap.FieldInfo("recipient",
                new String[] {"Reference(http://curafhir.dk/p/CuraOrganization)", "Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 2, 0, -1, false, null));
        map.put("subject", new FieldInfoMap.FieldInfo("subject",
                new String[] {"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        // Custom fields
        map.put("lastMessage", new FieldInfoMap.FieldInfo("lastMessage",
                new String[] {"Reference(http://curafhir.dk/p/CuraChatMessage)"}, 1, 1, 0, 1,
                false, "http://curafhir.dk/x/CuraChat/lastMessage"));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraChat", map);
    }

    private static void initCuraChatMessage() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        // Standard fields
        map.put("sender", new FieldInfoMap.FieldInfo("sender",
                new String[] {"Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraRelatedPerson)"}, 1, 1, 0, 1, false, null));
        map.put("recipient", new FieldInfoMap.FieldInfo("recipient",
                new String[] {"Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, -1, false, null));
        map.put("payload.content", new FieldInfoMap.FieldInfo("payload.content",
                new String[] {"string"}, 1, 1, 1, 1, true, null));
        map.put("payload", new FieldInfoMap.FieldInfo("payload",
                new String[] {"Payload"}, 1, 1, 0, -1, false, null));
        map.put("sent", new FieldInfoMap.FieldInfo("sent",
                new String[] {"dateTime"}, 1, 1, 0, 1, false, null));
        map.put("received", new FieldInfoMap.FieldInfo("received",
                new String[] {"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("subject", new FieldInfoMap.FieldInfo("subject",
                new String[] {"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        map.put("requestDetail", new FieldInfoMap.FieldInfo("requestDetail",
                new String[] {"Reference(http://curafhir.dk/p/CuraChat)"}, 1, 1, 0, 1, false, null));
        // Custom fields
        map.put("instantiatesUri", new FieldInfoMap.FieldInfo("instantiatesUri",
                new String[] {"uri"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraChatMessage/instantiatesUri"));
        map.put("linkTitle", new FieldInfoMap.FieldInfo("linkTitle",
                new String[] {"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraChatMessage/linkTitle"));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraChatMessage", map);
    }

    /**
     * This table and the two flag tables that follow each share "status", "subject" and "code" as
     * standard fields. They still differ in their custom fields, each keyed by its own profile
     * URL.
     */
    private static void initCuraCitizenAdmittedFlag() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        // Standard fields
        map.put("status", new FieldInfoMap.FieldInfo("status",
                new String[] {"code"}, 1, 1, 1, 1, false, null));
        map.put("subject", new FieldInfoMap.FieldInfo("subject",
                new String[] {"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null));
        map.put("encounter", new FieldInfoMap.FieldInfo("encounter",
                new String[] {"Reference(http://curafhir.dk/p/CuraHospitalEncounter)"}, 0, 1, 0, 1, false, null));
        map.put("code", new FieldInfoMap.FieldInfo("code",
                new String[] {"CodeableConcept"}, 1, 1, 1, 1, false, null));
        // Custom fields
        map.put("admissionCreatedDate", new FieldInfoMap.FieldInfo("admissionCreatedDate",
                new String[] {"dateTime"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCitizenAdmittedFlag/admissionCreatedDate"));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraCitizenAdmittedFlag", map);
    }

    /**
     * "linkageResource.reference" points to a citizen reference, and "linkageResource.type" is a
     * code. Both child paths are stored alongside their parent key.
     */
    private static void initCuraCitizenLinkage() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        // Standard fields
        map.put("code", new FieldInfoMap.FieldInfo("code",
                new String[] {"CodeableConcept"}, 1, 1, 1, 1, false, null));
        // Custom fields
        map.put("linkageResource.type", new FieldInfoMap.FieldInfo("linkageResource.type",
                new String[] {"code"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCitizenLinkage/linkageResource/type"));
        map.put("linkageResource.reference", new FieldInfoMap.FieldInfo("linkageResource.reference",
                new String[] {"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCitizenLinkage/linkageResource/reference"));
        // Grouping entry for the two "linkageResource.*" keys above. It uses an empty type array
        // like the other grouping entries.
        map.put("linkageResource", new FieldInfoMap.FieldInfo("linkageResource",
                new String[] {}, 2, 2, 0, 1, false,
                "http://curafhir.dk/x/CuraCitizenLinkage/linkageResource"));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraCitizenLinkage", map);
    }

    /**
     * Here both "period" and its two child paths are registered, mirroring the CuraCase table.
     * Each of the three is looked up independently.
     */
    private static void initCuraCitizenTerminalFlag() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        // Standard fields
        map.put("status", new FieldInfoMap.FieldInfo("status",
                new String[] {"code"}, 1, 1, 1, 1, false, null));
        map.put("period.start", new FieldInfoMap.FieldInfo("period.start",
                new String[] {"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("period.end", new FieldInfoMap.FieldInfo("period.end",
                new String[] {"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("period", new FieldInfoMap.FieldInfo("period",
                new String[] {"Period"}, 1, 1, 0, 1, false, null));
        map.put("subject", new FieldInfoMap.FieldInfo("subject",
                new String[] {"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null));
        map.put("code", new FieldInfoMap.FieldInfo("code",
                new String[] {"CodeableConcept"}, 1, 1, 1, 1, false, null));
        // Custom fields
        map.put("comment", new FieldInfoMap.FieldInfo("comment",
                new String[] {"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCitizenTerminalFlag/comment"));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraCitizenTerminalFlag", map);
    }

    private static void initCuraClinicalConsentFlag() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        // Standard fields
        map.put("status", new FieldInfoMap.FieldInfo("status",
                new String[] {"code"}, 1, 1, 1, 1, false, null));
        map.put("subject", new FieldInfoMap.FieldInfo("subject",
                new String[] {"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null));
        map.put("code", new FieldInfoMap.FieldInfo("code",
                new String[] {"CodeableConcept"}, 1, 1, 1, 1, false, null));
        // Custom fields
        map.put("noResuscitation", new FieldInfoMap.FieldInfo("noResuscitation",
                new String[] {"boolean"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraClinicalConsentFlag/noResuscitation"));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraClinicalConsentFlag", map);
    }

}
