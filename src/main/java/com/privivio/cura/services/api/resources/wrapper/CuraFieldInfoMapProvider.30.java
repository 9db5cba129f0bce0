package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

public class CuraFieldInfoMapProvider implements FieldInfoMapService {
    private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;

    /**
     * Builds the field table for the CuraRequestTask profile and registers it under that profile's
     * URL. The static map must already be assigned before this runs, because the last step puts
     * into it.
     */
    private static void initCuraRequestTask() { // Map for the CuraRequestTask profile
        // Keys are field paths, and each key repeats the first FieldInfo argument. Keep the two in
        // step when renaming. Nested fields use dotted paths, such as "requestTaskCase.status"
        // under "requestTaskCase". A HashMap keeps no order, so the order of these puts carries no
        // meaning. Putting the same key twice silently replaces the earlier entry.
        Map<String, FieldInfoMap.FieldInfo> fmap = new HashMap<String, FieldInfoMap.FieldInfo>();

        // Entries above the extensions comment pass null as the last argument, while every
        // extension below passes a URL. The last argument therefore separates plain profile fields
        // from extension fields.
        fmap.put("code", new FieldInfoMap.FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));
        // One field may list several allowed types. Here "subject" accepts a Reference to any of
        // these eight profiles.
        fmap.put("subject", new FieldInfoMap.FieldInfo("subject", new String[] { "Reference(http://curafhir.dk/p/CuraClinicalEmail)", "Reference(http://curafhir.dk/p/CuraReferral)", "Reference(http://curafhir.dk/p/CuraRehabilitationPlan)", "Reference(http://curafhir.dk/p/CuraNotificationOfAdmission)", "Reference(http://curafhir.dk/p/CuraNotificationOfDischarge)", "Reference(http://curafhir.dk/p/CuraNotificationOfEndedTreatment)", "Reference(http://curafhir.dk/p/CuraProgressOfCarePlan)", "Reference(http://curafhir.dk/p/CuraReportOfDischarge)" }, 0, 1, 0, 1, false, null));
        // Extensions for CuraRequestTask follow.
        fmap.put("type", new FieldInfoMap.FieldInfo("type", new String[] { "code" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/type"));
        fmap.put("requestDate", new FieldInfoMap.FieldInfo("requestDate", new String[] { "dateTime" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/requestDate"));
        fmap.put("status", new FieldInfoMap.FieldInfo("status", new String[] { "code" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/task/status"));
        fmap.put("requester", new FieldInfoMap.FieldInfo("requester", new String[] { "Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/requester"));
        fmap.put("referredFrom", new FieldInfoMap.FieldInfo("referredFrom", new String[] { "Coding" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/referredFrom"));
        fmap.put("comment", new FieldInfoMap.FieldInfo("comment", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/comment"));
        fmap.put("reason", new FieldInfoMap.FieldInfo("reason", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/reason"));
        fmap.put("reasonCompleted", new FieldInfoMap.FieldInfo("reasonCompleted", new String[] { "code" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/reasonCompleted"));
        fmap.put("practitionerOwner", new FieldInfoMap.FieldInfo("practitionerOwner", new String[] { "Reference(http://curafhir.dk/p/CuraPractitioner)" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/practitionerOwner"));
        fmap.put("requestTaskCase.reasonCompleted", new FieldInfoMap.FieldInfo("requestTaskCase.reasonCompleted", new String[] { "code" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/reasonCompleted"));
        fmap.put("requestTaskCase.caseType", new FieldInfoMap.FieldInfo("requestTaskCase.caseType", new String[] { "CodeableConcept" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/caseType"));
        fmap.put("requestTaskCase.status", new FieldInfoMap.FieldInfo("requestTaskCase.status", new String[] { "code" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/status"));
        fmap.put("requestTaskCase.statusCustom", new FieldInfoMap.FieldInfo("requestTaskCase.statusCustom", new String[] { "Coding" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/statusCustom"));
        fmap.put("requestTaskCase.practitioner", new FieldInfoMap.FieldInfo("requestTaskCase.practitioner", new String[] { "Reference(http://curafhir.dk/p/CuraPractitioner)" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/practitioner"));
        fmap.put("requestTaskCase.organization", new FieldInfoMap.FieldInfo("requestTaskCase.organization", new String[] { "Reference(http://curafhir.dk/p/CuraOrganization)" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/organization"));
        fmap.put("requestTaskCase.timeCreated", new FieldInfoMap.FieldInfo("requestTaskCase.timeCreated", new String[] { "date" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/timeCreated"));
        fmap.put("requestTaskCase.comment", new FieldInfoMap.FieldInfo("requestTaskCase.comment", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/comment"));
        fmap.put("requestTaskCase.residenceRequest", new FieldInfoMap.FieldInfo("requestTaskCase.residenceRequest", new String[] { "Reference(http://curafhir.dk/p/CuraResidenceRequest)" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/residenceRequest"));
        // Group entries such as "requestTaskCase", "diagnoses", "contactToHousing", "rates",
        // "unavailablePeriod" and "endDate" have an empty type array. Their typed content is given
        // by the dotted child entries that share their prefix. Adding a child means adding a key
        // with the group's prefix.
        fmap.put("requestTaskCase", new FieldInfoMap.FieldInfo("requestTaskCase", new String[] {  }, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/requestTaskCase"));
        fmap.put("for", new FieldInfoMap.FieldInfo("for", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/for"));
        // The diagnoses children use URLs under CuraDiagnosisReason rather than under
        // CuraRequestTask. The extension URL is therefore not always derived from the profile name
        // and field path, so copy it exactly rather than building it.
        fmap.put("diagnoses.code", new FieldInfoMap.FieldInfo("diagnoses.code", new String[] { "CodeableConcept" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/code"));
        fmap.put("diagnoses.source", new FieldInfoMap.FieldInfo("diagnoses.source", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/source"));
        fmap.put("diagnoses.status", new FieldInfoMap.FieldInfo("diagnoses.status", new String[] { "code" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/status"));
        fmap.put("diagnoses.dateRecorded", new FieldInfoMap.FieldInfo("diagnoses.dateRecorded", new String[] { "dateTime" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/dateRecorded"));
        fmap.put("diagnoses.endDate", new FieldInfoMap.FieldInfo("diagnoses.endDate", new String[] { "dateTime" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/endDate"));
        fmap.put("diagnoses", new FieldInfoMap.FieldInfo("diagnoses", new String[] {  }, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason"));
        fmap.put("activities", new FieldInfoMap.FieldInfo("activities", new String[] { "Coding" }, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/activities"));
        fmap.put("conditions", new FieldInfoMap.FieldInfo("conditions", new String[] { "Coding" }, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/conditions"));
        fmap.put("organizationOwner", new FieldInfoMap.FieldInfo("organizationOwner", new String[] { "Reference(http://curafhir.dk/p/CuraOrganization)" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/organizationOwner"));
        fmap.put("attachment", new FieldInfoMap.FieldInfo("attachment", new String[] { "Attachment" }, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/attachment"));

        // This registers the table under the profile URL. A second call with the same URL replaces
        // the earlier table.
        map.put("http://curafhir.dk/p/CuraRequestTask", fmap);
    }

    /**
     * Builds the field table for the CuraResidenceLocation profile and registers it under that
     * profile's URL. As with CuraRequestTask, the static map must be assigned first.
     */
    private static void initCuraResidenceLocation() { // Map for the CuraResidenceLocation profile
        Map<String, FieldInfoMap.FieldInfo> fmap = new HashMap<String, FieldInfoMap.FieldInfo>();

        // Plain profile fields with a null last argument come first. Extension fields with URLs
        // follow the extensions comment.
        fmap.put("status", new FieldInfoMap.FieldInfo("status", new String[] { "code" }, 1, 1, 0, 1, false, null));
        fmap.put("name", new FieldInfoMap.FieldInfo("name", new String[] { "string" }, 0, 1, 0, 1, false, null));
        fmap.put("description", new FieldInfoMap.FieldInfo("description", new String[] { "string" }, 0, 1, 0, 1, false, null));
        fmap.put("address", new FieldInfoMap.FieldInfo("address", new String[] { "Address" }, 0, 1, 0, 1, false, null));
        fmap.put("partOf", new FieldInfoMap.FieldInfo("partOf", new String[] { "Reference(http://curafhir.dk/p/CuraHousingUnitLocation)" }, 0, 1, 0, 1, false, null));
        // Extensions for CuraResidenceLocation follow.
        fmap.put("balcony", new FieldInfoMap.FieldInfo("balcony", new String[] { "boolean" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/balcony"));
        fmap.put("numberOfRooms", new FieldInfoMap.FieldInfo("numberOfRooms", new String[] { "integer" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/numberOfRooms"));
        fmap.put("areaGross", new FieldInfoMap.FieldInfo("areaGross", new String[] { "decimal" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/areaGross"));
        fmap.put("areaNet", new FieldInfoMap.FieldInfo("areaNet", new String[] { "decimal" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/areaNet"));
        fmap.put("residenceNumber", new FieldInfoMap.FieldInfo("residenceNumber", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/residenceNumber"));
        fmap.put("availableDate", new FieldInfoMap.FieldInfo("availableDate", new String[] { "dateTime" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/availableDate"));
        fmap.put("ownGarden", new FieldInfoMap.FieldInfo("ownGarden", new String[] { "boolean" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/ownGarden"));
        fmap.put("ownKitchen", new FieldInfoMap.FieldInfo("ownKitchen", new String[] { "boolean" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/ownKitchen"));
        // "attachment" also appears in the CuraRequestTask table. Each profile has its own inner
        // map, so equal keys in different profiles do not collide.
        fmap.put("attachment", new FieldInfoMap.FieldInfo("attachment", new String[] { "Attachment" }, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/attachment"));
        fmap.put("elevator", new FieldInfoMap.FieldInfo("elevator", new String[] { "Coding" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/elevator"));
        fmap.put("doubleHousing", new FieldInfoMap.FieldInfo("doubleHousing", new String[] { "boolean" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/doubleHousing"));
        // The contactToHousing children take URLs from a shared contactPerson extension, not from
        // a CuraResidenceLocation path. The same holds for rates, unavailablePeriod and endDate
        // below.
        fmap.put("contactToHousing.name", new FieldInfoMap.FieldInfo("contactToHousing.name", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/contactPerson/name"));
        fmap.put("contactToHousing.description", new FieldInfoMap.FieldInfo("contactToHousing.description", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/contactPerson/description"));
        fmap.put("contactToHousing.email", new FieldInfoMap.FieldInfo("contactToHousing.email", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/contactPerson/email"));
        fmap.put("contactToHousing.phoneNumber", new FieldInfoMap.FieldInfo("contactToHousing.phoneNumber", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/contactPerson/phoneNumber"));
        fmap.put("contactToHousing", new FieldInfoMap.FieldInfo("contactToHousing", new String[] {  }, 0, -1, 0, 1, false, "http://curafhir.dk/x/contactPerson"));
        fmap.put("rates.dailyRate", new FieldInfoMap.FieldInfo("rates.dailyRate", new String[] { "decimal" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/rate/dailyRate"));
        fmap.put("rates.monthlyRate", new FieldInfoMap.FieldInfo("rates.monthlyRate", new String[] { "decimal" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/rate/monthlyRate"));
        fmap.put("rates.startDate", new FieldInfoMap.FieldInfo("rates.startDate", new String[] { "date" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/rate/startDate"));
        fmap.put("rates.endDate", new FieldInfoMap.FieldInfo("rates.endDate", new String[] { "date" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/rate/endDate"));
        fmap.put("rates", new FieldInfoMap.FieldInfo("rates", new String[] {  }, 0, -1, 0, 1, false, "http://curafhir.dk/x/rate"));
        // The start and end children pass null as their last argument, although their parent
        // "unavailablePeriod.period" has a URL. They are addressed as parts of the Period type
        // rather than as extensions of their own.
        fmap.put("unavailablePeriod.period.start", new FieldInfoMap.FieldInfo("unavailablePeriod.period.start", new String[] { "dateTime" }, 0, 1, 0, 1, false, null));
        fmap.put("unavailablePeriod.period.end", new FieldInfoMap.FieldInfo("unavailablePeriod.period.end", new String[] { "dateTime" }, 0, 1, 0, 1, false, null));
        // This entry has both a type ("Period") and its own dotted children. Unlike the pure group
        // entries, it is itself typed.
        fmap.put("unavailablePeriod.period", new FieldInfoMap.FieldInfo("unavailablePeriod.period", new String[] { "Period" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/unavailablePeriod/period"));
        fmap.put("unavailablePeriod.reason", new FieldInfoMap.FieldInfo("unavailablePeriod.reason", new String[] { "Coding" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/unavailablePeriod/reason"));
        fmap.put("unavailablePeriod.remark", new FieldInfoMap.FieldInfo("unavailablePeriod.remark", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/unavailablePeriod/remark"));
        fmap.put("unavailablePeriod", new FieldInfoMap.FieldInfo("unavailablePeriod", new String[] {  }, 0, -1, 0, 1, false, "http://curafhir.dk/x/unavailablePeriod"));
        fmap.put("corridorFlat", new FieldInfoMap.FieldInfo("corridorFlat", new String[] { "boolean" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/corridorFlat"));
        fmap.put("suitableForWheelchair", new FieldInfoMap.FieldInfo("suitableForWheelchair", new String[] { "boolean" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/suitableForWheelchair"));
        fmap.put("lift", new FieldInfoMap.FieldInfo("lift", new String[] { "boolean" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/lift"));
        fmap.put("roomForExtraBed", new FieldInfoMap.FieldInfo("roomForExtraBed", new String[] { "boolean" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/roomForExtraBed"));
        fmap.put("primaryTypeOfPlace", new FieldInfoMap.FieldInfo("primaryTypeOfPlace", new String[] { "Coding" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/primaryTypeOfPlace"));
        fmap.put("alternativeTypeOfPlace", new FieldInfoMap.FieldInfo("alternativeTypeOfPlace", new String[] { "Coding" }, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/alternativeTypeOfPlace"));
        fmap.put("endDate.date", new FieldInfoMap.FieldInfo("endDate.date", new String[] { "date" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/endDate/date"));
        fmap.put("endDate.endReason", new FieldInfoMap.FieldInfo("endDate.endReason", new String[] { "Coding" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/endDate/endReason"));
        // The "endDate" group differs from the other groups in this map: its fifth argument is 1
        // rather than -1.
        fmap.put("endDate", new FieldInfoMap.FieldInfo("endDate", new String[] {  }, 0, 1, 0, 1, false, "http://curafhir.dk/x/endDate"));
        fmap.put("startDate", new FieldInfoMap.FieldInfo("startDate", new String[] { "date" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/startDate"));
        fmap.put("terrace", new FieldInfoMap.FieldInfo("terrace", new String[] { "boolean" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/terrace"));
        fmap.put("xlHousing", new FieldInfoMap.FieldInfo("xlHousing", new String[] { "boolean" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/xlHousing"));
        fmap.put("rent", new FieldInfoMap.FieldInfo("rent", new String[] { "decimal" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/rent"));
        fmap.put("antennaContribution", new FieldInfoMap.FieldInfo("antennaContribution", new String[] { "decimal" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/antennaContribution"));
        fmap.put("copyDan", new FieldInfoMap.FieldInfo("copyDan", new String[] { "decimal" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/copyDan"));
        fmap.put("deposit", new FieldInfoMap.FieldInfo("deposit", new String[] { "decimal" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/deposit"));
        fmap.put("water", new FieldInfoMap.FieldInfo("water", new String[] { "decimal" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/water"));
        fmap.put("heat", new FieldInfoMap.FieldInfo("heat", new String[] { "decimal" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/heat"));
        fmap.put("maintenanceAccount", new FieldInfoMap.FieldInfo("maintenanceAccount", new String[] { "decimal" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/maintenanceAccount"));
        fmap.put("targetGroup", new FieldInfoMap.FieldInfo("targetGroup", new String[] { "Coding" }, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/targetGroup"));
        fmap.put("tenancyNumber", new FieldInfoMap.FieldInfo("tenancyNumber", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/tenancyNumber"));
        fmap.put("idleRentDate", new FieldInfoMap.FieldInfo("idleRentDate", new String[] { "dateTime" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/idleRentDate"));
        fmap.put("floor", new FieldInfoMap.FieldInfo("floor", new String[] { "integer" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/floor"));

        // This registers the table under the CuraResidenceLocation profile URL. It replaces any
        // table already stored under that URL.
        map.put("http://curafhir.dk/p/CuraResidenceLocation", fmap);

    }
}
