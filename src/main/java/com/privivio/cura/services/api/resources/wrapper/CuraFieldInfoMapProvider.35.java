package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

public class CuraFieldInfoMapProvider implements FieldInfoMapService {

    /**
     * Each init method below writes into this map, so it must be assigned before any of them runs.
     */
    private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;

    /**
     * Builds the field table for the DepotAidRepairTask profile and registers it under that
     * profile URL. Calling it again replaces the earlier table for the profile, because map.put
     * overwrites an existing key.
     */
    private static void initDepotAidRepairTask() {
        Map<String, FieldInfoMap.FieldInfo> fields = new HashMap<>();
        // "code" is the only entry here with a null last argument, and its third number is 1 where
        // every other entry has 0.
        fields.put(
            "code",
            new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null)
        );
        fields.put(
            "status",
            new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRepairTask/status")
        );
        fields.put(
            "comment",
            new FieldInfoMap.FieldInfo("comment", new String[]{"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRepairTask/comment")
        );
        fields.put(
            "orderedItem",
            new FieldInfoMap.FieldInfo("orderedItem", new String[]{"Reference(http://curafhir.dk/p/DepotAidEntity)"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRepairTask/orderedItem")
        );
        fields.put(
            "reason",
            new FieldInfoMap.FieldInfo("reason", new String[]{"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRepairTask/reason")
        );
        fields.put(
            "basedOn",
            new FieldInfoMap.FieldInfo("basedOn", new String[]{"Identifier"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRepairTask/basedOn")
        );
        // The attachment sub-fields use the shared CuraAttachment URLs, not URLs under
        // DepotAidRepairTask. The same URL strings could therefore appear in other profiles that
        // use the attachment structure.
        fields.put(
            "attachment.contentType",
            new FieldInfoMap.FieldInfo("attachment.contentType", new String[]{"code"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraAttachment/contentType")
        );
        fields.put(
            "attachment.url",
            new FieldInfoMap.FieldInfo("attachment.url", new String[]{"uri"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraAttachment/url")
        );
        fields.put(
            "attachment.size",
            new FieldInfoMap.FieldInfo("attachment.size", new String[]{"unsignedInt"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraAttachment/size")
        );
        fields.put(
            "attachment.title",
            new FieldInfoMap.FieldInfo("attachment.title", new String[]{"string"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraAttachment/title")
        );
        fields.put(
            "attachment.creation",
            new FieldInfoMap.FieldInfo("attachment.creation", new String[]{"dateTime"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraAttachment/creation")
        );
        // Parent entries like this one pass an empty type array and carry the parent URL, while
        // their children carry the concrete types. Insertion order has no effect, since HashMap
        // keeps no order. The parent may come after its children, as it does here.
        fields.put(
            "attachment",
            new FieldInfoMap.FieldInfo("attachment", new String[0], 0, -1, 0, 1, false,
                "http://curafhir.dk/x/CuraAttachment")
        );
        fields.put(
            "requiresReplacement",
            new FieldInfoMap.FieldInfo("requiresReplacement", new String[]{"boolean"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRepairTask/requiresReplacement")
        );
        fields.put(
            "replacementAid",
            new FieldInfoMap.FieldInfo("replacementAid", new String[]{"Reference(http://curafhir.dk/p/DepotAidEntity)"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRepairTask/replacementAid")
        );
        fields.put(
            "requiresAdjustment",
            new FieldInfoMap.FieldInfo("requiresAdjustment", new String[]{"boolean"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRepairTask/requiresAdjustment")
        );
        fields.put(
            "adjustmentDescription",
            new FieldInfoMap.FieldInfo("adjustmentDescription", new String[]{"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRepairTask/adjustmentDescription")
        );
        fields.put(
            "worksheet",
            new FieldInfoMap.FieldInfo("worksheet", new String[]{"Reference(http://curafhir.dk/p/DepotAidWorksheet)"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRepairTask/worksheet")
        );
        fields.put(
            "returnOriginalAid",
            new FieldInfoMap.FieldInfo("returnOriginalAid", new String[]{"boolean"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRepairTask/returnOriginalAid")
        );
        // The table is registered only after it is fully built, so a lookup never sees a partly
        // filled field map for this profile.
        map.put("http://curafhir.dk/p/DepotAidRepairTask", fields);
    }

    /**
     * Builds the field table for the DepotAidRequisition profile. Grouped fields ("createdBy",
     * "lastModifiedBy", "aidRequisitionRecipient" and others) follow the same pattern: dotted
     * child entries with concrete types, then a parent entry with an empty type array.
     */
    private static void initDepotAidRequisition() {
        Map<String, FieldInfoMap.FieldInfo> fields = new HashMap<>();
        fields.put(
            "code",
            new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null)
        );
        fields.put(
            "status",
            new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/status")
        );
        fields.put(
            "intent",
            new FieldInfoMap.FieldInfo("intent", new String[]{"code"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/intent")
        );
        // "for" is the only entry here that lists two alternative reference types. The array holds
        // every accepted target profile.
        fields.put(
            "for",
            new FieldInfoMap.FieldInfo("for", new String[]{"Reference(http://curafhir.dk/p/DepotAidCitizen)", "Reference(http://curafhir.dk/p/DepotAidLocation)"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/for")
        );
        fields.put(
            "requestingMunicipality",
            new FieldInfoMap.FieldInfo("requestingMunicipality", new String[]{"Coding"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/requestingMunicipality")
        );
        fields.put(
            "note",
            new FieldInfoMap.FieldInfo("note", new String[]{"Annotation"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/note")
        );
        // Created by
        fields.put(
            "createdBy.name",
            new FieldInfoMap.FieldInfo("createdBy.name", new String[]{"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/createdBy/name")
        );
        fields.put(
            "createdBy.role",
            new FieldInfoMap.FieldInfo("createdBy.role", new String[]{"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/createdBy/role")
        );
        fields.put(
            "createdBy.organization",
            new FieldInfoMap.FieldInfo("createdBy.organization", new String[]{"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/createdBy/organization")
        );
        // "lastModifiedBy" has no "organizationId" child, so the two groups are not symmetric.
        // Code that walks both groups cannot assume they have the same child keys.
        fields.put(
            "createdBy.organizationId",
            new FieldInfoMap.FieldInfo("createdBy.organizationId", new String[]{"Identifier"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/createdBy/organizationId")
        );
        // Unlike most group parents here, "createdBy" and "lastModifiedBy" pass 1 as their first
        // number, not 0.
        fields.put(
            "createdBy",
            new FieldInfoMap.FieldInfo("createdBy", new String[0], 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/createdBy")
        );
        // Last modified by
        fields.put(
            "lastModifiedBy.name",
            new FieldInfoMap.FieldInfo("lastModifiedBy.name", new String[]{"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/lastModifiedBy/name")
        );
        fields.put(
            "lastModifiedBy.role",
            new FieldInfoMap.FieldInfo("lastModifiedBy.role", new String[]{"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/lastModifiedBy/role")
        );
        fields.put(
            "lastModifiedBy.organization",
            new FieldInfoMap.FieldInfo("lastModifiedBy.organization", new String[]{"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/lastModifiedBy/organization")
        );
        fields.put(
            "lastModifiedBy",
            new FieldInfoMap.FieldInfo("lastModifiedBy", new String[0], 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/lastModifiedBy")
        );
        // The task reference fields pass -1 as their second number, except "adhocTask", which
        // passes 1.
        fields.put(
            "deliveryTask",
            new FieldInfoMap.FieldInfo("deliveryTask", new String[] {"Reference(http://curafhir.dk/p/DepotAidDeliveryTask)"}, 0, -1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/deliveryTask")
        );
        fields.put(
            "repairTask",
            new FieldInfoMap.FieldInfo("repairTask", new String[]{"Reference(http://curafhir.dk/p/DepotAidRepairTask)"}, 0, -1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/repairTask")
        );
        fields.put(
            "pickupTask",
            new FieldInfoMap.FieldInfo("pickupTask", new String[]{"Reference(http://curafhir.dk/p/DepotAidPickupTask)"}, 0, -1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/pickupTask")
        );
        // "adhocTask" differs from the other task references in its second number, 1 instead of
        // -1.
        fields.put(
            "adhocTask",
            new FieldInfoMap.FieldInfo("adhocTask", new String[]{"Reference(http://curafhir.dk/p/DepotAidAdhocTask)"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/adhocTask")
        );
        fields.put(
            "serviceInspectionTask",
            new FieldInfoMap.FieldInfo("serviceInspectionTask", new String[]{"Reference(http://curafhir.dk/p/DepotAidServiceInspectionTask)"}, 0, -1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/serviceInspectionTask")
        );
        // Aid requisition recipient
        fields.put(
            "aidRequisitionRecipient.name",
            new FieldInfoMap.FieldInfo("aidRequisitionRecipient.name", new String[] {"HumanName"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionRecipient/name")
        );
        fields.put(
            "aidRequisitionRecipient.telecom",
            new FieldInfoMap.FieldInfo("aidRequisitionRecipient.telecom", new String[] {"ContactPoint"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionRecipient/telecom")
        );
        fields.put(
            "aidRequisitionRecipient",
            new FieldInfoMap.FieldInfo("aidRequisitionRecipient", new String[0], 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionRecipient")
        );
        // Aid requisition call log
        fields.put(
            "aidRequisitionCallLog.callTime",
            new FieldInfoMap.FieldInfo("aidRequisitionCallLog.callTime", new String[]{"dateTime"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionCallLog/callTime")
        );
        fields.put(
            "aidRequisitionCallLog.telecom",
            new FieldInfoMap.FieldInfo("aidRequisitionCallLog.telecom", new String[]{"ContactPoint"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionCallLog/telecom")
        );
        fields.put(
            "aidRequisitionCallLog",
            new FieldInfoMap.FieldInfo("aidRequisitionCallLog", new String[0], 0, -1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionCallLog")
        );
        // Aid requisition contact
        fields.put(
            "aidRequisitionContact.name",
            new FieldInfoMap.FieldInfo("aidRequisitionContact.name", new String[] {"HumanName"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionContact/name")
        );
        fields.put(
            "aidRequisitionContact.telecom",
            new FieldInfoMap.FieldInfo("aidRequisitionContact.telecom", new String[] {"ContactPoint"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionContact/telecom")
        );
        fields.put(
            "aidRequisitionContact",
            new FieldInfoMap.FieldInfo("aidRequisitionContact", new String[0], 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionContact")
        );
        fields.put(
            "callBeforeArrival",
            new FieldInfoMap.FieldInfo("callBeforeArrival", new String[]{"boolean"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/callBeforeArrival")
        );
        fields.put(
            "acute",
            new FieldInfoMap.FieldInfo("acute", new String[]{"boolean"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/acute")
        );
        fields.put(
            "assignedCar",
            new FieldInfoMap.FieldInfo("assignedCar", new String[]{"Coding"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/assignedCar")
        );
        // Planned arrival
        fields.put(
            "aidRequisitionPlannedArrival.period.start",
            new FieldInfoMap.FieldInfo("aidRequisitionPlannedArrival.period.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null)
        );
        fields.put(
            "aidRequisitionPlannedArrival.period.end",
            new FieldInfoMap.FieldInfo("aidRequisitionPlannedArrival.period.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null)
        );
        // This middle entry has both a concrete type, "Period", and its own URL, unlike the
        // top-level group parent, which has an empty type array.
        fields.put(
            "aidRequisitionPlannedArrival.period",
            new FieldInfoMap.FieldInfo("aidRequisitionPlannedArrival.period", new String[]{"Period"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionPlannedArrival/period")
        );
        fields.put(
            "aidRequisitionPlannedArrival.band",
            new FieldInfoMap.FieldInfo("aidRequisitionPlannedArrival.band", new String[]{"code"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionPlannedArrival/band")
        );
        fields.put(
            "aidRequisitionPlannedArrival.configurableBand",
            new FieldInfoMap.FieldInfo("aidRequisitionPlannedArrival.configurableBand", new String[] {"Coding"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionPlannedArrival/configurableBand")
        );
        // This is the top-level parent of the planned-arrival group. Its key is a prefix of every
        // "aidRequisitionPlannedArrival.*" key above.
        fields.put(
            "aidRequisitionPlannedArrival",
            new FieldInfoMap.FieldInfo("aidRequisitionPlannedArrival", new String[0], 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionPlannedArrival")
        );
        fields.put(
            "address",
            new FieldInfoMap.FieldInfo("address", new String[] {"Address"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/address")
        );
        fields.put(
            "quarter",
            new FieldInfoMap.FieldInfo("quarter", new String[] {"Coding"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/quarter")
        );
        fields.put(
            "hasHeavyAid",
            new FieldInfoMap.FieldInfo("hasHeavyAid", new String[]{"boolean"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/hasHeavyAid")
        );
        fields.put(
            "homeSuitability",
            new FieldInfoMap.FieldInfo("homeSuitability", new String[]{"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/homeSuitability")
        );
        fields.put(
            "failedReason",
            new FieldInfoMap.FieldInfo("failedReason", new String[]{"Coding"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/failedReason")
        );
        fields.put(
            "failedComment",
            new FieldInfoMap.FieldInfo("failedComment", new String[]{"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/failedComment")
        );
        fields.put(
            "shouldSendReceipt",
            new FieldInfoMap.FieldInfo("shouldSendReceipt", new String[]{"boolean"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/shouldSendReceipt")
        );
        fields.put(
            "importantInformation",
            new FieldInfoMap.FieldInfo("importantInformation", new String[]{"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/importantInformation")
        );
        fields.put(
            "deliveryOption",
            new FieldInfoMap.FieldInfo("deliveryOption", new String[]{"code"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/deliveryOption")
        );
        fields.put(
            "deliveryDateOption",
            new FieldInfoMap.FieldInfo("deliveryDateOption", new String[]{"code"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/deliveryDateOption")
        );
        // Complaint
        fields.put(
            "complaint",
            new FieldInfoMap.FieldInfo("complaint", new String[]{"Reference(http://curafhir.dk/p/DepotAidComplaint)"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/complaint")
        );
        fields.put(
            "unforeseenTime",
            new FieldInfoMap.FieldInfo("unforeseenTime", new String[]{"Reference(http://curafhir.dk/p/DepotAidUnforeseenTime)"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/unforeseenTime")
        );
        // Rejected reason
        fields.put(
            "rejectedReason.reason",
            new FieldInfoMap.FieldInfo("rejectedReason.reason", new String[]{"Coding"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/rejectedReason/reason")
        );
        fields.put(
            "rejectedReason.explanation",
            new FieldInfoMap.FieldInfo("rejectedReason.explanation", new String[]{"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/rejectedReason/explanation")
        );
        fields.put(
            "rejectedReason",
            new FieldInfoMap.FieldInfo("rejectedReason", new String[0], 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/rejectedReason")
        );
        // Depot aid requisition requester
        fields.put(
            "depotAidRequisitionRequester.name",
            new FieldInfoMap.FieldInfo("depotAidRequisitionRequester.name", new String[] {"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/depotAidRequisitionRequester/name")
        );
        fields.put(
            "depotAidRequisitionRequester.telecom",
            new FieldInfoMap.FieldInfo("depotAidRequisitionRequester.telecom", new String[] {"ContactPoint"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/depotAidRequisitionRequester/telecom")
        );
        fields.put(
            "depotAidRequisitionRequester",
            new FieldInfoMap.FieldInfo("depotAidRequisitionRequester", new String[0], 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/depotAidRequisitionRequester")
        );

        // The requisition table is registered under its own profile URL, which is separate from
        // the repair-task table. A field name such as "code" or "status" therefore has an
        // independent entry in each profile.
        map.put("http://curafhir.dk/p/DepotAidRequisition", fields);
    }

    /**
     * Builds the field table for the DepotAidServiceInspectionReport profile. Most entries here
     * pass null as the last argument. Only the "component.*" extras and the last two fields carry
     * URLs.
     */
    private static void initDepotAidServiceInspectionReport() {
        Map<String, FieldInfoMap.FieldInfo> fields = new HashMap<>();
        // Here "status", like "code", passes 1 as its third number. In the other two profiles
        // "status" passes 0.
        fields.put(
            "status",
            new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null)
        );
        fields.put(
            "code",
            new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null)
        );
        fields.put(
            "issued",
            new FieldInfoMap.FieldInfo("issued", new String[]{"instant"}, 1, 1, 0, 1, false, null)
        );
        // "performer" is the only non-component entry whose fourth number is -1.
        fields.put(
            "performer",
            new FieldInfoMap.FieldInfo("performer", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, -1, false, null)
        );
        fields.put(
            "device",
            new FieldInfoMap.FieldInfo("device", new String[]{"Reference(http://curafhir.dk/p/DepotAidEntity)"}, 1, 1, 0, 1, false, null)
        );
        fields.put(
            "component.code",
            new FieldInfoMap.FieldInfo("component.code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null)
        );
        // "component.value" is the only entry in this class whose boolean argument is true.
        fields.put(
            "component.value",
            new FieldInfoMap.FieldInfo("component.value", new String[]{"CodeableConcept"}, 0, 1, 0, 1, true, null)
        );
        fields.put(
            "component.category",
            new FieldInfoMap.FieldInfo("component.category", new String[]{"string"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/Component/category")
        );
        fields.put(
            "component.type",
            new FieldInfoMap.FieldInfo("component.type", new String[]{"Coding"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/Component/type")
        );
        fields.put(
            "component.description",
            new FieldInfoMap.FieldInfo("component.description", new String[]{"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/Component/description")
        );
        // Unlike the group parents in the other profiles, "component" gives a type name,
        // "Component", and a null URL. It also passes -1 in both its second and fourth positions.
        fields.put(
            "component",
            new FieldInfoMap.FieldInfo("component", new String[]{"Component"}, 0, -1, 0, -1, false, null)
        );
        fields.put(
            "comment",
            new FieldInfoMap.FieldInfo("comment", new String[]{"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidServiceInspectionReport/comment")
        );
        fields.put(
            "serviceInspectionTask",
            new FieldInfoMap.FieldInfo("serviceInspectionTask", new String[]{"Reference(http://curafhir.dk/p/DepotAidServiceInspectionTask)"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidServiceInspectionReport/serviceInspectionTask")
        );
        // The report table is registered last. Each init method writes a distinct profile key, so
        // the three methods can run in any order relative to each other.
        map.put("http://curafhir.dk/p/DepotAidServiceInspectionReport", fields);
    }

}
