package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one field table per profile URL, keyed by dotted field path. Each init method only puts
 * into map, so map must already be assigned before any of them runs, or the put throws a
 * NullPointerException.
 */
public class CuraFieldInfoMapProvider implements FieldInfoMapService {
	/**
	 * Static and shared, so every instance of this provider sees the same tables, and a repeated
	 * init call replaces a profile's whole table.
	 */
	private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;
    /**
     * Every key must equal the first FieldInfo argument. Lookups go by the key, so a mismatch
     * would leave the two disagreeing. A duplicate key silently overwrites the earlier entry,
     * because HashMap.put replaces it.
     */
    private static void initCuraResidenceRequest() {
        Map<String, FieldInfoMap.FieldInfo> tmp = new HashMap<>();
        // Entries with a null last argument are the profile's own elements. Entries with a URL are
        // extension fields, and their URL is the profile's x/ base plus the field path.
        tmp.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        tmp.put("balcony", new FieldInfoMap.FieldInfo("balcony", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/balcony"));
        tmp.put("numberOfRoomsMin", new FieldInfoMap.FieldInfo("numberOfRoomsMin", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/numberOfRoomsMin"));
        tmp.put("numberOfRoomsMax", new FieldInfoMap.FieldInfo("numberOfRoomsMax", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/numberOfRoomsMax"));
        tmp.put("doubleHousing", new FieldInfoMap.FieldInfo("doubleHousing", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/doubleHousing"));
        // The second argument is -1 here, as for the other Coding fields that may repeat.
        // Elsewhere in this class that position holds only 0, 1 or -1.
        tmp.put("petsAllowed", new FieldInfoMap.FieldInfo("petsAllowed", new String[]{"Coding"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/petsAllowed"));
        tmp.put("suitableForWheelchair", new FieldInfoMap.FieldInfo("suitableForWheelchair", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/suitableForWheelchair"));
        tmp.put("maxRent", new FieldInfoMap.FieldInfo("maxRent", new String[]{"decimal"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/maxRent"));
        tmp.put("minFloor", new FieldInfoMap.FieldInfo("minFloor", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/minFloor"));
        tmp.put("liftPossible", new FieldInfoMap.FieldInfo("liftPossible", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/liftPossible"));
        tmp.put("targetGroup", new FieldInfoMap.FieldInfo("targetGroup", new String[]{"Coding"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/targetGroup"));
        tmp.put("stayEndDate", new FieldInfoMap.FieldInfo("stayEndDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/stayEndDate"));
        tmp.put("stayStartDate", new FieldInfoMap.FieldInfo("stayStartDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/stayStartDate"));
        tmp.put("typeOfPlace", new FieldInfoMap.FieldInfo("typeOfPlace", new String[]{"Coding"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/typeOfPlace"));
        tmp.put("guaranteeOfWaitingTimeWeeks", new FieldInfoMap.FieldInfo("guaranteeOfWaitingTimeWeeks", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/guaranteeOfWaitingTimeWeeks"));
        tmp.put("guaranteeOfWaitingTimeIndication", new FieldInfoMap.FieldInfo("guaranteeOfWaitingTimeIndication", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/guaranteeOfWaitingTimeIndication"));
        tmp.put("daycareNumberOfDaysPerWeek", new FieldInfoMap.FieldInfo("daycareNumberOfDaysPerWeek", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/daycareNumberOfDaysPerWeek"));
        tmp.put("maxAreaGross", new FieldInfoMap.FieldInfo("maxAreaGross", new String[]{"decimal"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/maxAreaGross"));
        tmp.put("minAreaGross", new FieldInfoMap.FieldInfo("minAreaGross", new String[]{"decimal"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/minAreaGross"));
        tmp.put("quarter", new FieldInfoMap.FieldInfo("quarter", new String[]{"Coding"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/quarter"));
        tmp.put("ownGarden", new FieldInfoMap.FieldInfo("ownGarden", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/ownGarden"));
        tmp.put("ownKitchen", new FieldInfoMap.FieldInfo("ownKitchen", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/ownKitchen"));
        tmp.put("elevator", new FieldInfoMap.FieldInfo("elevator", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/elevator"));
        tmp.put("unit", new FieldInfoMap.FieldInfo("unit", new String[]{"Reference(http://curafhir.dk/p/CuraHousingUnitLocation)"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/unit"));
        tmp.put("freeChoice", new FieldInfoMap.FieldInfo("freeChoice", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/freeChoice"));
        tmp.put("municipality", new FieldInfoMap.FieldInfo("municipality", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/municipality"));
        tmp.put("corridorFlat", new FieldInfoMap.FieldInfo("corridorFlat", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/corridorFlat"));
        tmp.put("partOfMunicipality", new FieldInfoMap.FieldInfo("partOfMunicipality", new String[]{"Coding"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/partOfMunicipality"));
        tmp.put("accompanyingChildren", new FieldInfoMap.FieldInfo("accompanyingChildren", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/accompanyingChildren"));
        tmp.put("roomforExtraBed", new FieldInfoMap.FieldInfo("roomforExtraBed", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/roomforExtraBed"));
        tmp.put("additionalInformation", new FieldInfoMap.FieldInfo("additionalInformation", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/additionalInformation"));
        tmp.put("terrace", new FieldInfoMap.FieldInfo("terrace", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/terrace"));
        tmp.put("xlHousing", new FieldInfoMap.FieldInfo("xlHousing", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/xlHousing"));
        tmp.put("spouseNoWaitingCase", new FieldInfoMap.FieldInfo("spouseNoWaitingCase", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/spouseNoWaitingCase"));
        tmp.put("spouseWithWaitingCase", new FieldInfoMap.FieldInfo("spouseWithWaitingCase", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/spouseWithWaitingCase"));
        // A dotted key names a child of the entry whose key is its prefix. Its URL turns the dots
        // into slashes, so "cohabitant.identifier" becomes
        // ".../CuraResidenceRequest/cohabitant/identifier". The child is listed before its parent
        // here, but HashMap keeps no order, so the listing order has no effect.
        tmp.put("cohabitant.identifier", new FieldInfoMap.FieldInfo("cohabitant.identifier", new String[]{"Identifier"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/cohabitant/identifier"));
        tmp.put("cohabitant.name", new FieldInfoMap.FieldInfo("cohabitant.name", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/cohabitant/name"));
        // A grouping entry gets an empty type array because its content is the dotted children
        // above, not a value of its own. An added child needs its own key with this prefix.
        tmp.put("cohabitant", new FieldInfoMap.FieldInfo("cohabitant", new String[0], 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/cohabitant"));
        tmp.put("patient", new FieldInfoMap.FieldInfo("patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/patient"));
        tmp.put("profiledNursingHome", new FieldInfoMap.FieldInfo("profiledNursingHome", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/profiledNursingHome"));
        // The outer key is the profile URL. Every entry in tmp is tied to this one profile.
        map.put("http://curafhir.dk/p/CuraResidenceRequest", tmp);
    }
    private static void initCuraSchedule() {
        Map<String, FieldInfoMap.FieldInfo> tmp = new HashMap<>();
        // This is the only entry in this class whose fourth argument is -1, while its second stays
        // 1.
        tmp.put("type", new FieldInfoMap.FieldInfo("type", new String[]{"CodeableConcept"}, 0, 1, 0, -1, false, null));
        tmp.put("actor", new FieldInfoMap.FieldInfo("actor", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 1, 1, false, null));
        tmp.put("comment", new FieldInfoMap.FieldInfo("comment", new String[]{"string"}, 0, 1, 0, 1, false, null));
        tmp.put("definitionId", new FieldInfoMap.FieldInfo("definitionId", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraSchedule/definitionId"));
        // The timeScheduleDef URLs are built from x/timeScheduleDef without the CuraSchedule
        // segment, unlike definitionId above. Other profiles could use the same URLs, so keep the
        // prefix as written when adding children.
        tmp.put("timeScheduleDef.startDate", new FieldInfoMap.FieldInfo("timeScheduleDef.startDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/startDate"));
        tmp.put("timeScheduleDef.endDate", new FieldInfoMap.FieldInfo("timeScheduleDef.endDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/endDate"));
        tmp.put("timeScheduleDef.useHolidays", new FieldInfoMap.FieldInfo("timeScheduleDef.useHolidays", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/useHolidays"));
        tmp.put("timeScheduleDef.timeFrequencyDef.initialOffset", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef.initialOffset", new String[]{"integer"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/initialOffset"));
        tmp.put("timeScheduleDef.timeFrequencyDef.frequency", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef.frequency", new String[]{"integer"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/frequency"));
        tmp.put("timeScheduleDef.timeFrequencyDef.timeBlockDef.startTime", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef.startTime", new String[]{"time"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/startTime"));
        tmp.put("timeScheduleDef.timeFrequencyDef.timeBlockDef.endTime", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef.endTime", new String[]{"time"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/endTime"));
        tmp.put("timeScheduleDef.timeFrequencyDef.timeBlockDef.dayOfWeek", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef.dayOfWeek", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/dayOfWeek"));
        // The nesting runs three levels deep. Each level has its own grouping entry with an empty
        // type array, and each child's URL adds one path segment per dot.
        tmp.put("timeScheduleDef.timeFrequencyDef.timeBlockDef", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef", new String[0], 1, -1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef"));
        tmp.put("timeScheduleDef.timeFrequencyDef", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef", new String[0], 1, -1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef"));
        // The root group has 1 in both of the first two count positions, while its nested groups
        // above allow -1 in the second.
        tmp.put("timeScheduleDef", new FieldInfoMap.FieldInfo("timeScheduleDef", new String[0], 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef"));
        tmp.put("isCitizenBookingAllowed", new FieldInfoMap.FieldInfo("isCitizenBookingAllowed", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSchedule/isCitizenBookingAllowed"));
        tmp.put("supplier", new FieldInfoMap.FieldInfo("supplier", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSchedule/supplier"));
        tmp.put("location", new FieldInfoMap.FieldInfo("location", new String[]{"Reference(http://curafhir.dk/p/CuraLocation)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSchedule/location"));
        map.put("http://curafhir.dk/p/CuraSchedule", tmp);
    }
    private static void initCuraShoppingBasketReminderList() {
        Map<String, FieldInfoMap.FieldInfo> tmp = new HashMap<>();
        // These base elements all use null as the URL. The only nested pair, entry.item under
        // entry, follows the same dotted-key rule as the extension groups.
        tmp.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        tmp.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        tmp.put("mode", new FieldInfoMap.FieldInfo("mode", new String[]{"code"}, 1, 1, 1, 1, false, null));
        tmp.put("entry.item", new FieldInfoMap.FieldInfo("entry.item", new String[]{"Reference(http://curafhir.dk/p/CuraMedicationOrder)"}, 1, 1, 1, 1, false, null));
        // Unlike the other groups, this parent has a named type, "Entry", rather than an empty
        // array. It uses -1 in both the second and fourth positions.
        tmp.put("entry", new FieldInfoMap.FieldInfo("entry", new String[]{"Entry"}, 0, -1, 0, -1, false, null));
        map.put("http://curafhir.dk/p/CuraShoppingBasketReminderList", tmp);
    }
    private static void initCuraSimpleTask() {
        Map<String, FieldInfoMap.FieldInfo> tmp = new HashMap<>();
        tmp.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        tmp.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(Resource)"}, 0, 1, 0, 1, false, null));
        // type has the plain key "type" but is an extension, so the last argument, not the key,
        // decides which kind of field an entry is.
        tmp.put("type", new FieldInfoMap.FieldInfo("type", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraSimpleTask/type"));
        tmp.put("description", new FieldInfoMap.FieldInfo("description", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSimpleTask/description"));
        // This URL uses the shared x/task/status path rather than one under CuraSimpleTask. It is
        // the key "status" that ties it to this profile.
        tmp.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/task/status"));
        // A field may accept several types. All five reference targets are listed, so any of them
        // can fill requester.
        tmp.put("requester", new FieldInfoMap.FieldInfo("requester", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraOrganization)", "Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraExternalOrganization)", "Reference(http://curafhir.dk/p/ServiceAccount)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraSimpleTask/requester"));
        tmp.put("owner", new FieldInfoMap.FieldInfo("owner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSimpleTask/owner"));
        tmp.put("for", new FieldInfoMap.FieldInfo("for", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSimpleTask/for"));
        tmp.put("userRole", new FieldInfoMap.FieldInfo("userRole", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSimpleTask/userRole"));
        tmp.put("practitionerRoles", new FieldInfoMap.FieldInfo("practitionerRoles", new String[]{"Coding"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraSimpleTask/practitionerRoles"));
        tmp.put("senderDetails.name", new FieldInfoMap.FieldInfo("senderDetails.name", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails/name"));
        tmp.put("senderDetails.identifier", new FieldInfoMap.FieldInfo("senderDetails.identifier", new String[]{"Identifier"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/senderDetails/identifier"));
        // senderDetails URLs, like the timeScheduleDef ones, sit directly under x/ rather than
        // under the profile segment.
        tmp.put("senderDetails", new FieldInfoMap.FieldInfo("senderDetails", new String[0], 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails"));
        tmp.put("appointment", new FieldInfoMap.FieldInfo("appointment", new String[]{"Reference(http://curafhir.dk/p/CuraAppointment)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSimpleTask/appointment"));
        tmp.put("managingOrganization", new FieldInfoMap.FieldInfo("managingOrganization", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSimpleTask/managingOrganization"));
        tmp.put("priority", new FieldInfoMap.FieldInfo("priority", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSimpleTask/priority"));
        tmp.put("depotSubject", new FieldInfoMap.FieldInfo("depotSubject", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSimpleTask/depotSubject"));
        tmp.put("deadline", new FieldInfoMap.FieldInfo("deadline", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSimpleTask/deadline"));
        tmp.put("warningOffset", new FieldInfoMap.FieldInfo("warningOffset", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSimpleTask/warningOffset"));
        map.put("http://curafhir.dk/p/CuraSimpleTask", tmp);
    }
}
