package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds field metadata per profile: the outer key is a profile URL and the inner key is a field
 * path. Lookups need the exact URL and path strings written in this class.
 */
public class CuraFieldInfoMapProvider implements FieldInfoMapService {

  /**
   * Static, so the entries are shared by every instance and every caller. Each init method adds
   * one profile, and calling it again replaces that profile's inner map.
   */
  private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;

  /**
   * Builds the field table for the DepotAidComplaint profile. Each key matches the first
   * constructor argument, so a lookup by path finds the entry with that same name.
   */
  private static void initDepotAidComplaint() {
    Map<String, FieldInfoMap.FieldInfo> m = new HashMap<>();

    // This entry and the others with a null last argument have no extension URL. Every other entry
    // here carries one under the DepotAidComplaint extension base.
    m.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
    m.put("reporter", new FieldInfoMap.FieldInfo("reporter", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidComplaint/reporter"));
    m.put("description", new FieldInfoMap.FieldInfo("description", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidComplaint/description"));
    m.put("reportedDate", new FieldInfoMap.FieldInfo("reportedDate", new String[]{"date"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidComplaint/reportedDate"));
    // Nested fields use dotted paths ("createdBy.name"). The parent "createdBy" also has its own
    // entry below. Insertion order does not matter because a HashMap keeps none.
    m.put("createdBy.name", new FieldInfoMap.FieldInfo("createdBy.name", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidComplaint/createdBy/name"));
    m.put("createdBy.role", new FieldInfoMap.FieldInfo("createdBy.role", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidComplaint/createdBy/role"));
    m.put("createdBy.organization", new FieldInfoMap.FieldInfo("createdBy.organization", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidComplaint/createdBy/organization"));
    // This group entry has an empty type array: it has no value type of its own and is made up of
    // its dotted children. The URLs of the children extend this entry's URL with "/name", "/role"
    // and "/organization".
    m.put("createdBy", new FieldInfoMap.FieldInfo("createdBy", new String[]{}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidComplaint/createdBy"));
    m.put("lastModifiedBy.name", new FieldInfoMap.FieldInfo("lastModifiedBy.name", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidComplaint/lastModifiedBy/name"));
    m.put("lastModifiedBy.role", new FieldInfoMap.FieldInfo("lastModifiedBy.role", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidComplaint/lastModifiedBy/role"));
    m.put("lastModifiedBy.organization", new FieldInfoMap.FieldInfo("lastModifiedBy.organization", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidComplaint/lastModifiedBy/organization"));
    m.put("lastModifiedBy", new FieldInfoMap.FieldInfo("lastModifiedBy", new String[]{}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidComplaint/lastModifiedBy"));

    // put replaces any table already stored under this profile URL rather than merging with it.
    map.put("http://curafhir.dk/p/DepotAidComplaint", m);
  }

  private static void initDepotAidDeliveryTask() {
    Map<String, FieldInfoMap.FieldInfo> m = new HashMap<>();

    m.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
    m.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidDeliveryTask/status"));
    // The target profile URL inside the Reference string must match a profile URL used as an outer
    // key for the two to line up. DepotAidEntity is registered in this class.
    m.put("orderedItem", new FieldInfoMap.FieldInfo("orderedItem", new String[]{"Reference(http://curafhir.dk/p/DepotAidKind)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidDeliveryTask/orderedItem"));
    m.put("reason", new FieldInfoMap.FieldInfo("reason", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidDeliveryTask/reason"));
    m.put("basedOn", new FieldInfoMap.FieldInfo("basedOn", new String[]{"Identifier"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidDeliveryTask/basedOn"));
    m.put("deviceEntity", new FieldInfoMap.FieldInfo("deviceEntity", new String[]{"Reference(http://curafhir.dk/p/DepotAidEntity)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidDeliveryTask/deviceEntity"));
    m.put("requiresPurchase", new FieldInfoMap.FieldInfo("requiresPurchase", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidDeliveryTask/requiresPurchase"));
    m.put("taggingOnly", new FieldInfoMap.FieldInfo("taggingOnly", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidDeliveryTask/taggingOnly"));
    m.put("ownership", new FieldInfoMap.FieldInfo("ownership", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidDeliveryTask/ownership"));
    m.put("shouldReturnToOwnerAfterUse", new FieldInfoMap.FieldInfo("shouldReturnToOwnerAfterUse", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidDeliveryTask/shouldReturnToOwnerAfterUse"));
    m.put("comment", new FieldInfoMap.FieldInfo("comment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidDeliveryTask/comment"));
    m.put("requiresAdjustment", new FieldInfoMap.FieldInfo("requiresAdjustment", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidDeliveryTask/requiresAdjustment"));
    m.put("adjustmentDescription", new FieldInfoMap.FieldInfo("adjustmentDescription", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidDeliveryTask/adjustmentDescription"));
    m.put("worksheet", new FieldInfoMap.FieldInfo("worksheet", new String[]{"Reference(http://curafhir.dk/p/DepotAidWorksheet)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidDeliveryTask/worksheet"));
    m.put("orderedEntity", new FieldInfoMap.FieldInfo("orderedEntity", new String[]{"Reference(http://curafhir.dk/p/DepotAidEntity)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidDeliveryTask/orderedEntity"));

    map.put("http://curafhir.dk/p/DepotAidDeliveryTask", m);
  }

  /**
   * Builds the field table for the DepotAidEntity profile. It mixes entries with a null extension
   * URL (identifier through patient) and entries with a URL (aidKind onward).
   */
  private static void initDepotAidEntity() {
    Map<String, FieldInfoMap.FieldInfo> m = new HashMap<>();

    // This is the only entry in the class that passes -1 in place of 1 in two of its numeric
    // arguments. Keep those values as they are when copying the pattern.
    m.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 1, -1, 0, -1, false, null));
    m.put("type", new FieldInfoMap.FieldInfo("type", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
    m.put("manufactureDate", new FieldInfoMap.FieldInfo("manufactureDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
    m.put("expiry", new FieldInfoMap.FieldInfo("expiry", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
    m.put("patient", new FieldInfoMap.FieldInfo("patient", new String[]{"Reference(http://curafhir.dk/p/DepotAidCitizen)"}, 0, 1, 0, 1, false, null));
    m.put("aidKind", new FieldInfoMap.FieldInfo("aidKind", new String[]{"Reference(http://curafhir.dk/p/DepotAidKind)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidEntity/aidKind"));
    m.put("purchaseDate", new FieldInfoMap.FieldInfo("purchaseDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidEntity/purchaseDate"));
    m.put("comment", new FieldInfoMap.FieldInfo("comment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidEntity/comment"));
    m.put("ownership", new FieldInfoMap.FieldInfo("ownership", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidEntity/ownership"));
    m.put("shouldReturnToOwnerAfterUse", new FieldInfoMap.FieldInfo("shouldReturnToOwnerAfterUse", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidEntity/shouldReturnToOwnerAfterUse"));
    m.put("warrantyExpirationDate", new FieldInfoMap.FieldInfo("warrantyExpirationDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidEntity/warrantyExpirationDate"));
    m.put("serviceInspectionDeadline", new FieldInfoMap.FieldInfo("serviceInspectionDeadline", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidEntity/serviceInspectionDeadline"));
    // The "currentState.*" children follow the same pattern as the createdBy group: dotted path
    // keys, with URLs nested under the parent URL.
    m.put("currentState.depotState", new FieldInfoMap.FieldInfo("currentState.depotState", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidEntity/currentState/depotState"));
    m.put("currentState.aidLocation", new FieldInfoMap.FieldInfo("currentState.aidLocation", new String[]{"Identifier"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidEntity/currentState/aidLocation"));
    m.put("currentState.citizen", new FieldInfoMap.FieldInfo("currentState.citizen", new String[]{"Identifier"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidEntity/currentState/citizen"));
    m.put("currentState.reason", new FieldInfoMap.FieldInfo("currentState.reason", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidEntity/currentState/reason"));
    m.put("currentState.comment", new FieldInfoMap.FieldInfo("currentState.comment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidEntity/currentState/comment"));
    // The "currentState" group entry has an empty type array, like the other group entries.
    m.put("currentState", new FieldInfoMap.FieldInfo("currentState", new String[]{}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidEntity/currentState"));
    m.put("adjustmentDescription", new FieldInfoMap.FieldInfo("adjustmentDescription", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidEntity/adjustmentDescription"));
    m.put("supplier", new FieldInfoMap.FieldInfo("supplier", new String[]{"Reference(http://curafhir.dk/p/DepotAidSupplier)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidEntity/supplier"));
    m.put("isReserved", new FieldInfoMap.FieldInfo("isReserved", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidEntity/isReserved"));

    // Keys in a single put call must be unique. Reusing a path such as "comment" inside one init
    // method would silently overwrite the earlier entry.
    map.put("http://curafhir.dk/p/DepotAidEntity", m);
  }

}
