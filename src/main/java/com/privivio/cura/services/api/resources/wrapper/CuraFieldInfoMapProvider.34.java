package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Fills the static field map with field descriptions for several DepotAid resource profiles.
 */
public class CuraFieldInfoMapProvider implements FieldInfoMapService {

    /**
     * Outer key is a profile URL, such as the DepotAidKind profile. Inner key is a dot-separated
     * field path within that profile. Each init method below adds exactly one outer entry, so
     * calling one twice replaces that profile's whole inner map rather than merging into it.
     */
    private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;

    /**
     * Builds the DepotAidKind profile entry. Its paths go up to three levels deep
     * (aidSupplierData.aidTechnicalData.sortingNumber), so both leaf paths and their enclosing
     * group paths are registered as separate keys.
     */
    private static void initDepotAidKind() {
        // A fresh HashMap per profile keeps the profiles from sharing entries. A field named
        // "type" in one profile never collides with "type" in another. Iteration order of this map
        // is unspecified, so the put order below carries no meaning to readers of the map.
        Map<String, FieldInfoMap.FieldInfo>  resourceMap = new HashMap<>();
// <Identifier> 
        resourceMap.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 1, 1, 0, -1, false, null));
// <CodeableConcept> 
        resourceMap.put("type", new FieldInfoMap.FieldInfo("type", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
//   <Reference(http://curafhir.dk/p/DepotAidSupplier)> 
        resourceMap.put("aidSupplierData.supplier", new FieldInfoMap.FieldInfo("aidSupplierData.supplier", new String[]{"Reference(http://curafhir.dk/p/DepotAidSupplier)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidSupplierData/supplier"));
// <integer> 
        resourceMap.put("aidSupplierData.productNumber", new FieldInfoMap.FieldInfo("aidSupplierData.productNumber", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidSupplierData/productNumber"));
// <string> 
        resourceMap.put("aidSupplierData.productName", new FieldInfoMap.FieldInfo("aidSupplierData.productName", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidSupplierData/productName"));
// <string> 
        resourceMap.put("aidSupplierData.productDescription", new FieldInfoMap.FieldInfo("aidSupplierData.productDescription", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidSupplierData/productDescription"));
// <decimal> 
        resourceMap.put("aidSupplierData.price", new FieldInfoMap.FieldInfo("aidSupplierData.price", new String[]{"decimal"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidSupplierData/price"));
// <string> 
        resourceMap.put("aidSupplierData.supplierItemNumber", new FieldInfoMap.FieldInfo("aidSupplierData.supplierItemNumber", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidSupplierData/supplierItemNumber"));
// <decimal> 
        resourceMap.put("aidSupplierData.customPrice", new FieldInfoMap.FieldInfo("aidSupplierData.customPrice", new String[]{"decimal"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidSupplierData/customPrice"));
// <integer> 
        resourceMap.put("aidSupplierData.defaultPurchaseQuantity", new FieldInfoMap.FieldInfo("aidSupplierData.defaultPurchaseQuantity", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidSupplierData/defaultPurchaseQuantity"));
// <boolean> 
        resourceMap.put("aidSupplierData.hasSupplierContract", new FieldInfoMap.FieldInfo("aidSupplierData.hasSupplierContract", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidSupplierData/hasSupplierContract"));
// <uri> 
        resourceMap.put("aidSupplierData.image", new FieldInfoMap.FieldInfo("aidSupplierData.image", new String[]{"uri"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidSupplierData/image"));
// <uri> 
        resourceMap.put("aidSupplierData.userManual", new FieldInfoMap.FieldInfo("aidSupplierData.userManual", new String[]{"uri"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidSupplierData/userManual"));
// <date> 
        resourceMap.put("aidSupplierData.discontinuedDate", new FieldInfoMap.FieldInfo("aidSupplierData.discontinuedDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidSupplierData/discontinuedDate"));
// <date> 
        resourceMap.put("aidSupplierData.registrationDate", new FieldInfoMap.FieldInfo("aidSupplierData.registrationDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidSupplierData/registrationDate"));
// <date> 
        resourceMap.put("aidSupplierData.lastUpdatedDate", new FieldInfoMap.FieldInfo("aidSupplierData.lastUpdatedDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidSupplierData/lastUpdatedDate"));
// <integer> 
        resourceMap.put("aidSupplierData.aidTechnicalData.sortingNumber", new FieldInfoMap.FieldInfo("aidSupplierData.aidTechnicalData.sortingNumber", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidSupplierData/aidTechnicalData/sortingNumber"));
// <string> 
        resourceMap.put("aidSupplierData.aidTechnicalData.property", new FieldInfoMap.FieldInfo("aidSupplierData.aidTechnicalData.property", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidSupplierData/aidTechnicalData/property"));
// <string> 
        resourceMap.put("aidSupplierData.aidTechnicalData.value", new FieldInfoMap.FieldInfo("aidSupplierData.aidTechnicalData.value", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidSupplierData/aidTechnicalData/value"));
// <string> 
        resourceMap.put("aidSupplierData.aidTechnicalData.unit", new FieldInfoMap.FieldInfo("aidSupplierData.aidTechnicalData.unit", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidSupplierData/aidTechnicalData/unit"));
        // Group entries like this one have an empty type array and are stored under the parent
        // path itself. A lookup for "aidSupplierData.aidTechnicalData" therefore finds this entry,
        // while its children are only found by their full dotted paths. The fourth numeric
        // argument is -1 here, where the leaf entries use 1.
        resourceMap.put("aidSupplierData.aidTechnicalData", new FieldInfoMap.FieldInfo("aidSupplierData.aidTechnicalData", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidSupplierData/aidTechnicalData"));
        // Top-level group for the supplier data. It is put after its children, but in a HashMap
        // that order does not matter. Removing it would leave the child paths reachable while the
        // bare "aidSupplierData" key would return nothing.
        resourceMap.put("aidSupplierData", new FieldInfoMap.FieldInfo("aidSupplierData", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidSupplierData"));
// <boolean> 
        resourceMap.put("aidConfiguration.active", new FieldInfoMap.FieldInfo("aidConfiguration.active", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidConfiguration/active"));
// <Reference(http://curafhir.dk/p/DepotAidKind)> 
        resourceMap.put("aidConfiguration.relatedHmi", new FieldInfoMap.FieldInfo("aidConfiguration.relatedHmi", new String[]{"Reference(http://curafhir.dk/p/DepotAidKind)"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidConfiguration/relatedHmi"));
// <integer> 
        resourceMap.put("aidConfiguration.minimumStock", new FieldInfoMap.FieldInfo("aidConfiguration.minimumStock", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidConfiguration/minimumStock"));
// <integer> 
        resourceMap.put("aidConfiguration.serviceIntervalMonths", new FieldInfoMap.FieldInfo("aidConfiguration.serviceIntervalMonths", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidConfiguration/serviceIntervalMonths"));
// <integer> 
        resourceMap.put("aidConfiguration.lifespanMonths", new FieldInfoMap.FieldInfo("aidConfiguration.lifespanMonths", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidConfiguration/lifespanMonths"));
// <code> 
        resourceMap.put("aidConfiguration.lifespanExpirationAction", new FieldInfoMap.FieldInfo("aidConfiguration.lifespanExpirationAction", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidConfiguration/lifespanExpirationAction"));
// <string> 
        resourceMap.put("aidConfiguration.note", new FieldInfoMap.FieldInfo("aidConfiguration.note", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidConfiguration/note"));
// <string> 
        resourceMap.put("aidConfiguration.storageLocation", new FieldInfoMap.FieldInfo("aidConfiguration.storageLocation", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidConfiguration/storageLocation"));
// <boolean> 
        resourceMap.put("aidConfiguration.isHeavy", new FieldInfoMap.FieldInfo("aidConfiguration.isHeavy", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidConfiguration/isHeavy"));
//   <code> 
        resourceMap.put("aidConfiguration.attachmentsData.attachment.contentType", new FieldInfoMap.FieldInfo("aidConfiguration.attachmentsData.attachment.contentType", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment/contentType"));
// <uri> 
        resourceMap.put("aidConfiguration.attachmentsData.attachment.url", new FieldInfoMap.FieldInfo("aidConfiguration.attachmentsData.attachment.url", new String[]{"uri"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment/url"));
//   <unsignedInt> 
        resourceMap.put("aidConfiguration.attachmentsData.attachment.size", new FieldInfoMap.FieldInfo("aidConfiguration.attachmentsData.attachment.size", new String[]{"unsignedInt"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment/size"));
//   <string> 
        resourceMap.put("aidConfiguration.attachmentsData.attachment.title", new FieldInfoMap.FieldInfo("aidConfiguration.attachmentsData.attachment.title", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment/title"));
//   <dateTime> 
        resourceMap.put("aidConfiguration.attachmentsData.attachment.creation", new FieldInfoMap.FieldInfo("aidConfiguration.attachmentsData.attachment.creation", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment/creation"));
        // The attachment leaves and this group point at CuraAttachment URLs rather than
        // DepotAidKind URLs. Their path key (aidConfiguration.attachmentsData.attachment...) and
        // their last argument therefore do not share a prefix. Code that derives one from the
        // other would not hold for these entries.
        resourceMap.put("aidConfiguration.attachmentsData.attachment", new FieldInfoMap.FieldInfo("aidConfiguration.attachmentsData.attachment", new String[]{}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment"));
// <boolean> 
        resourceMap.put("aidConfiguration.attachmentsData.citizenAccess", new FieldInfoMap.FieldInfo("aidConfiguration.attachmentsData.citizenAccess", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidConfiguration/attachmentsData/citizenAccess"));
// <CodeableConcept> 
        resourceMap.put("aidConfiguration.attachmentsData.attachmentType", new FieldInfoMap.FieldInfo("aidConfiguration.attachmentsData.attachmentType", new String[]{"CodeableConcept"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidConfiguration/attachmentsData/attachmentType"));
        // The attachmentsData group uses -1 as its fourth number, while its nested attachment
        // group at the line above uses 1. Each nesting level carries its own values, and nothing
        // is inherited from the parent key.
        resourceMap.put("aidConfiguration.attachmentsData", new FieldInfoMap.FieldInfo("aidConfiguration.attachmentsData", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidConfiguration/attachmentsData"));
// <boolean> 
        resourceMap.put("aidConfiguration.trackIndividualEntity", new FieldInfoMap.FieldInfo("aidConfiguration.trackIndividualEntity", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidConfiguration/trackIndividualEntity"));
// <positiveInt> 
        resourceMap.put("aidConfiguration.warrantyMonths", new FieldInfoMap.FieldInfo("aidConfiguration.warrantyMonths", new String[]{"positiveInt"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidConfiguration/warrantyMonths"));
        // The aidConfiguration group has the same 1, 1 leading numbers as several required-looking
        // leaves. Its numbers are given explicitly, not derived from its children.
        resourceMap.put("aidConfiguration", new FieldInfoMap.FieldInfo("aidConfiguration", new String[]{}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidConfiguration"));
        // The inner map is published only after it is fully filled. A reader of this profile key
        // never sees a partly built field set from this method.
        map.put("http://curafhir.dk/p/DepotAidKind", resourceMap);
    }

    /**
     * Entries here mostly pass null as the last argument. Only isoGroup carries a URL, so code
     * reading these entries must handle a null in that position.
     */
    private static void initDepotAidKindGroup() {
        Map<String, FieldInfoMap.FieldInfo>  resourceMap = new HashMap<>();
// <code> 
        resourceMap.put("type", new FieldInfoMap.FieldInfo("type", new String[]{"code"}, 1, 1, 1, 1, false, null));
// <boolean> 
        resourceMap.put("actual", new FieldInfoMap.FieldInfo("actual", new String[]{"boolean"}, 1, 1, 1, 1, false, null));
// <string> 
        resourceMap.put("name", new FieldInfoMap.FieldInfo("name", new String[]{"string"}, 0, 1, 0, 1, false, null));
// <Reference(http://curafhir.dk/p/DepotAidKind)> 
        resourceMap.put("member.entity", new FieldInfoMap.FieldInfo("member.entity", new String[]{"Reference(http://curafhir.dk/p/DepotAidKind)"}, 1, 1, 1, 1, false, null));
// <Member> 
        resourceMap.put("member", new FieldInfoMap.FieldInfo("member", new String[]{"Member"}, 0, -1, 0, -1, false, null));
// <CodeableConcept> 
        resourceMap.put("isoGroup", new FieldInfoMap.FieldInfo("isoGroup", new String[]{"CodeableConcept"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/DepotAidKindGroup/isoGroup"));
        // Registers the group profile. "member" and "member.entity" are both keys, and "member"
        // names the type "Member" rather than using an empty type array like the DepotAidKind
        // groups.
        map.put("http://curafhir.dk/p/DepotAidKindGroup", resourceMap);
    }

    /**
     * A small profile with four flat paths. Only category has a non-null last argument.
     */
    private static void initDepotAidLocation() {
        Map<String, FieldInfoMap.FieldInfo>  resourceMap = new HashMap<>();
// <code> 
        resourceMap.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, null));
// <string> 
        resourceMap.put("name", new FieldInfoMap.FieldInfo("name", new String[]{"string"}, 1, 1, 0, 1, false, null));
// <Address> 
        resourceMap.put("address", new FieldInfoMap.FieldInfo("address", new String[]{"Address"}, 1, 1, 0, 1, false, null));
//   <Coding> 
        resourceMap.put("category", new FieldInfoMap.FieldInfo("category", new String[]{"Coding"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidLocation/category"));
        // Same publish-after-fill order as the other profiles.
        map.put("http://curafhir.dk/p/DepotAidLocation", resourceMap);
    }

    /**
     * Two fields here reference DepotAidEntity and one references DepotAidWorksheet. Profiles for
     * those URLs are not registered by this class, so a lookup of them in this map returns null.
     */
    private static void initDepotAidPickupTask() {
        Map<String, FieldInfoMap.FieldInfo>  resourceMap = new HashMap<>();
// <CodeableConcept> 
        resourceMap.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
// <code> 
        resourceMap.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidPickupTask/status"));
// <Identifier> 
        resourceMap.put("basedOn", new FieldInfoMap.FieldInfo("basedOn", new String[]{"Identifier"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidPickupTask/basedOn"));
// <string> 
        resourceMap.put("comment", new FieldInfoMap.FieldInfo("comment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidPickupTask/comment"));
// <Reference(http://curafhir.dk/p/DepotAidEntity)> 
        resourceMap.put("orderedItem", new FieldInfoMap.FieldInfo("orderedItem", new String[]{"Reference(http://curafhir.dk/p/DepotAidEntity)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidPickupTask/orderedItem"));
// <boolean> 
        resourceMap.put("requiresReplacement", new FieldInfoMap.FieldInfo("requiresReplacement", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidPickupTask/requiresReplacement"));
// <Reference(http://curafhir.dk/p/DepotAidEntity)> 
        resourceMap.put("replacementAid", new FieldInfoMap.FieldInfo("replacementAid", new String[]{"Reference(http://curafhir.dk/p/DepotAidEntity)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidPickupTask/replacementAid"));
// <Reference(http://curafhir.dk/p/DepotAidWorksheet)> 
        resourceMap.put("worksheet", new FieldInfoMap.FieldInfo("worksheet", new String[]{"Reference(http://curafhir.dk/p/DepotAidWorksheet)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidPickupTask/worksheet"));
        // Registered under the pickup-task profile URL. Keys such as "status" and "comment" repeat
        // in other profiles and stay separate only because each profile has its own inner map.
        map.put("http://curafhir.dk/p/DepotAidPickupTask", resourceMap);
    }

    /**
     * The first five paths pass null as the last argument and the rest pass a per-field URL under
     * DepotAidPurchaseRequest. The same null-or-URL split is seen in the other profiles.
     */
    private static void initDepotAidPurchaseRequest() {
        Map<String, FieldInfoMap.FieldInfo>  resourceMap = new HashMap<>();
// <dateTime> 
        resourceMap.put("date", new FieldInfoMap.FieldInfo("date", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
// <Identifier> 
        resourceMap.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 1, 1, 0, 1, false, null));
// <code> 
        resourceMap.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 0, 1, 0, 1, false, null));
// <Reference(http://curafhir.dk/p/DepotAidKind)> 
        resourceMap.put("orderedItem", new FieldInfoMap.FieldInfo("orderedItem", new String[]{"Reference(http://curafhir.dk/p/DepotAidKind)"}, 1, 1, 0, 1, false, null));
//   <Reference(http://curafhir.dk/p/DepotAidSupplier)> 
        resourceMap.put("supplier", new FieldInfoMap.FieldInfo("supplier", new String[]{"Reference(http://curafhir.dk/p/DepotAidSupplier)"}, 1, 1, 0, -1, false, null));
// <code> 
        resourceMap.put("purchaseOrderStatus", new FieldInfoMap.FieldInfo("purchaseOrderStatus", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidPurchaseRequest/purchaseOrderStatus"));
// <date> 
        resourceMap.put("expectedDeliveryDate", new FieldInfoMap.FieldInfo("expectedDeliveryDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidPurchaseRequest/expectedDeliveryDate"));
// <string> 
        resourceMap.put("comment", new FieldInfoMap.FieldInfo("comment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidPurchaseRequest/comment"));
// <integer> 
        resourceMap.put("purchaseQuantity", new FieldInfoMap.FieldInfo("purchaseQuantity", new String[]{"integer"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidPurchaseRequest/purchaseQuantity"));
// <integer> 
        resourceMap.put("receivedQuantity", new FieldInfoMap.FieldInfo("receivedQuantity", new String[]{"integer"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidPurchaseRequest/receivedQuantity"));
// <string> 
        resourceMap.put("adjustmentDescription", new FieldInfoMap.FieldInfo("adjustmentDescription", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidPurchaseRequest/adjustmentDescription"));
// <Reference(http://curafhir.dk/p/DepotAidDeliveryTask)> 
        resourceMap.put("purchaseFor", new FieldInfoMap.FieldInfo("purchaseFor", new String[]{"Reference(http://curafhir.dk/p/DepotAidDeliveryTask)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidPurchaseRequest/purchaseFor"));
// <date> 
        resourceMap.put("receptionDate", new FieldInfoMap.FieldInfo("receptionDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidPurchaseRequest/receptionDate"));
// <date> 
        resourceMap.put("stockDate", new FieldInfoMap.FieldInfo("stockDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidPurchaseRequest/stockDate"));
        // Same publish-after-fill order as the other profiles. This profile's keys are all
        // single-segment paths, with no group entries.
        map.put("http://curafhir.dk/p/DepotAidPurchaseRequest", resourceMap);
    }




}
