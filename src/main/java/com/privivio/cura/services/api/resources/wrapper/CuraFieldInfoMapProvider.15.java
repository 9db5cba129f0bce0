package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

public class CuraFieldInfoMapProvider implements FieldInfoMapService {

    /**
     * Shared by every init method. Each method calls put on it, so it must already hold a map
     * before any of them runs. A second call to the same init method replaces that profile's inner
     * map with a new one holding the same entries.
     */
    private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;
    /**
     * Builds the field table for the housing unit location profile. Nested fields use dotted paths
     * such as "owner.ownerType", and their parent gets its own entry.
     */
    private static void initCuraHousingUnitLocation() {
        // <editor-fold desc="curaHousingUnitLocation">
        Map<String, FieldInfoMap.FieldInfo> maptemp = new HashMap<>();

        // In every entry the map key and the first constructor argument are the same string. Keep
        // them equal when adding or renaming a field, because lookups go by the key.
        maptemp.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, -1, 0, -1, false, null));
        maptemp.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, null));
        maptemp.put("name", new FieldInfoMap.FieldInfo("name", new String[]{"string"}, 0, 1, 0, 1, false, null));
        maptemp.put("description", new FieldInfoMap.FieldInfo("description", new String[]{"string"}, 0, 1, 0, 1, false, null));
        maptemp.put("address", new FieldInfoMap.FieldInfo("address", new String[]{"Address"}, 0, 1, 0, 1, false, null));
        maptemp.put("partOf", new FieldInfoMap.FieldInfo("partOf", new String[]{"Reference(http://curafhir.dk/p/CuraHousingUnitLocation)"}, 0, 1, 0, 1, false, null));

        maptemp.put("rightToAssignment", new FieldInfoMap.FieldInfo("rightToAssignment", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/rightToAssignment"));
        maptemp.put("administrator", new FieldInfoMap.FieldInfo("administrator", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/administrator"));
        maptemp.put("quarter", new FieldInfoMap.FieldInfo("quarter", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/quarter"));
      
        // The "owner.*" children each carry a URL nested under the parent's URL. For example,
        // ".../owner/ownerType" sits under ".../owner".
        maptemp.put("owner.ownerType", new FieldInfoMap.FieldInfo("owner.ownerType", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/owner/ownerType"));
        maptemp.put("owner.ownerCode", new FieldInfoMap.FieldInfo("owner.ownerCode", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/owner/ownerCode"));
        maptemp.put("owner.ownerString", new FieldInfoMap.FieldInfo("owner.ownerString", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/owner/ownerString"));
        // The parent "owner" has an empty type array, while each of its children names a type. The
        // same pattern holds for "link", "contactToUnit", "endDate" and "residenceRate".
        maptemp.put("owner", new FieldInfoMap.FieldInfo("owner", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/owner"));

        maptemp.put("attachment", new FieldInfoMap.FieldInfo("attachment", new String[]{"Attachment"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/attachment"));
    
        maptemp.put("link.url", new FieldInfoMap.FieldInfo("link.url", new String[]{"uri"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/link/url"));
        maptemp.put("link.description", new FieldInfoMap.FieldInfo("link.description", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/link/description"));
        maptemp.put("link.date", new FieldInfoMap.FieldInfo("link.date", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/link/date"));
        maptemp.put("link", new FieldInfoMap.FieldInfo("link", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/link"));

        maptemp.put("petsAllowed", new FieldInfoMap.FieldInfo("petsAllowed", new String[]{"Coding"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/petsAllowed"));
        maptemp.put("IMAccountPlanNumber", new FieldInfoMap.FieldInfo("IMAccountPlanNumber", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/IMAccountPlanNumber"));
        maptemp.put("municipality", new FieldInfoMap.FieldInfo("municipality", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/municipality"));
        
        maptemp.put("contactToUnit.name", new FieldInfoMap.FieldInfo("contactToUnit.name", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/contactPerson/name"));
        maptemp.put("contactToUnit.description", new FieldInfoMap.FieldInfo("contactToUnit.description", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/contactPerson/description"));
        maptemp.put("contactToUnit.email", new FieldInfoMap.FieldInfo("contactToUnit.email", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/contactPerson/email"));
        maptemp.put("contactToUnit.phoneNumber", new FieldInfoMap.FieldInfo("contactToUnit.phoneNumber", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/contactPerson/phoneNumber"));
        maptemp.put("contactToUnit", new FieldInfoMap.FieldInfo("contactToUnit", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/contactPerson"));
        
        maptemp.put("partOfMunicipality", new FieldInfoMap.FieldInfo("partOfMunicipality", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/partOfMunicipality"));
        maptemp.put("legalBasis", new FieldInfoMap.FieldInfo("legalBasis", new String[]{"Coding"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/legalBasis"));
        maptemp.put("pNumber", new FieldInfoMap.FieldInfo("pNumber", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/pNumber"));

        // Both children of "endDate" pass 1 as their third argument, while the parent passes 0.
        // The same split appears for "residenceRate.startDate" further down.
        maptemp.put("endDate.date", new FieldInfoMap.FieldInfo("endDate.date", new String[]{"date"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/endDate/date"));
        maptemp.put("endDate.endReason", new FieldInfoMap.FieldInfo("endDate.endReason", new String[]{"Coding"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/endDate/endReason"));
        maptemp.put("endDate", new FieldInfoMap.FieldInfo("endDate", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/endDate"));

        maptemp.put("startDate", new FieldInfoMap.FieldInfo("startDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/startDate"));
        
        maptemp.put("residenceRate.dailyRate", new FieldInfoMap.FieldInfo("residenceRate.dailyRate", new String[]{"decimal"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/rate/dailyRate"));
        maptemp.put("residenceRate.monthlyRate", new FieldInfoMap.FieldInfo("residenceRate.monthlyRate", new String[]{"decimal"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/rate/monthlyRate"));
        maptemp.put("residenceRate.startDate", new FieldInfoMap.FieldInfo("residenceRate.startDate", new String[]{"date"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/rate/startDate"));
        maptemp.put("residenceRate.endDate", new FieldInfoMap.FieldInfo("residenceRate.endDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/rate/endDate"));
        maptemp.put("residenceRate", new FieldInfoMap.FieldInfo("residenceRate", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/residenceRate"));
        
        // "daycareRate" has an empty type array and no dotted children in this table.
        maptemp.put("daycareRate", new FieldInfoMap.FieldInfo("daycareRate", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/daycareRate"));

        maptemp.put("supplierOrganization", new FieldInfoMap.FieldInfo("supplierOrganization", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/supplierOrganization"));
        maptemp.put("profiledNursingHome", new FieldInfoMap.FieldInfo("profiledNursingHome", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/profiledNursingHome"));

        // This registers the finished table under the profile URL. The same URL string also
        // appears in the "partOf" type above, inside "Reference(...)".
        map.put("http://curafhir.dk/p/CuraHousingUnitLocation", maptemp);
        // </editor-fold>
    }

    /**
     * Builds the field table for the hospital encounter profile. "period" is listed with its
     * children "period.start" and "period.end", and unlike the other parents it names the type
     * "Period".
     */
    private static void initCuraHospitalEncounter() {
        // <editor-fold desc="curaHospitalEncounter">
        Map<String, FieldInfoMap.FieldInfo> maptemp = new HashMap<>();

        // "status" is the only entry here that passes 1 as the fifth argument. Every other entry
        // in this table passes 0.
        maptemp.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        maptemp.put("patient", new FieldInfoMap.FieldInfo("patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        maptemp.put("period.start", new FieldInfoMap.FieldInfo("period.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        maptemp.put("period.end", new FieldInfoMap.FieldInfo("period.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        maptemp.put("period", new FieldInfoMap.FieldInfo("period", new String[]{"Period"}, 0, 1, 0, 1, false, null));

        maptemp.put("isSystemCreatedEncounter", new FieldInfoMap.FieldInfo("isSystemCreatedEncounter", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraHospitalEncounter/isSystemCreatedEncounter"));
        maptemp.put("episodeOfCareIdentifier", new FieldInfoMap.FieldInfo("episodeOfCareIdentifier", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraHospitalEncounter/episodeOfCareIdentifier"));
        maptemp.put("admissionCreatedDate", new FieldInfoMap.FieldInfo("admissionCreatedDate", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraHospitalEncounter/admissionCreatedDate"));
        maptemp.put("patientStatusModifier", new FieldInfoMap.FieldInfo("patientStatusModifier", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraHospitalEncounter/patientStatusModifier"));
        maptemp.put("organization", new FieldInfoMap.FieldInfo("organization", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHospitalEncounter/organization"));
        maptemp.put("treatmentEndDate", new FieldInfoMap.FieldInfo("treatmentEndDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHospitalEncounter/treatmentEndDate"));
        maptemp.put("expectedDischargeDate", new FieldInfoMap.FieldInfo("expectedDischargeDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHospitalEncounter/expectedDischargeDate"));

        maptemp.put("expectedTreatmentEndDate", new FieldInfoMap.FieldInfo("expectedTreatmentEndDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHospitalEncounter/expectedTreatmentEndDate"));
        maptemp.put("treatmentResumedDate", new FieldInfoMap.FieldInfo("treatmentResumedDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHospitalEncounter/treatmentResumedDate"));
        maptemp.put("manualAdmissionReport", new FieldInfoMap.FieldInfo("manualAdmissionReport", new String[]{"Reference(http://curafhir.dk/p/CuraCommunicationRequest)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHospitalEncounter/manualAdmissionReport"));
        maptemp.put("manualAdmissionDescription", new FieldInfoMap.FieldInfo("manualAdmissionDescription", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHospitalEncounter/manualAdmissionDescription"));

        map.put("http://curafhir.dk/p/CuraHospitalEncounter", maptemp);
        // </editor-fold>
    }

    /**
     * Builds the field table for the housing stay profile. It has no dotted paths, so every entry
     * is a top-level field.
     */
    private static void initCuraHousingStay() {
        // <editor-fold desc="curaHousingStay">
        Map<String, FieldInfoMap.FieldInfo> maptemp = new HashMap<>();

        // "code" passes 1 as the fifth argument, the only entry in this table to do so.
        maptemp.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        maptemp.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        maptemp.put("residence", new FieldInfoMap.FieldInfo("residence", new String[]{"Reference(http://curafhir.dk/p/CuraResidenceLocation)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/residence"));

        maptemp.put("case", new FieldInfoMap.FieldInfo("case", new String[]{"Reference(http://curafhir.dk/p/CuraCase)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/case"));
        maptemp.put("daycareCenter", new FieldInfoMap.FieldInfo("daycareCenter", new String[]{"Reference(http://curafhir.dk/p/CuraDaycareCenterLocation)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/daycareCenter"));
        maptemp.put("respiteCareUnit", new FieldInfoMap.FieldInfo("respiteCareUnit", new String[]{"Reference(http://curafhir.dk/p/CuraHousingUnitLocation)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/respiteCareUnit"));

        maptemp.put("acceptDate", new FieldInfoMap.FieldInfo("acceptDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/acceptDate"));
        maptemp.put("withdrawnDate", new FieldInfoMap.FieldInfo("withdrawnDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/withdrawnDate"));
        maptemp.put("declinedDate", new FieldInfoMap.FieldInfo("declinedDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/declinedDate"));
        maptemp.put("declinedReasonText", new FieldInfoMap.FieldInfo("declinedReasonText", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/declinedReasonText"));

        maptemp.put("declinedReason", new FieldInfoMap.FieldInfo("declinedReason", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/declinedReason"));
        maptemp.put("deadlineForAccept", new FieldInfoMap.FieldInfo("deadlineForAccept", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/deadlineForAccept"));
        maptemp.put("endReason", new FieldInfoMap.FieldInfo("endReason", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/endReason"));

        maptemp.put("rentDate", new FieldInfoMap.FieldInfo("rentDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/rentDate"));
        maptemp.put("occupancyExpectedStartDate", new FieldInfoMap.FieldInfo("occupancyExpectedStartDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/occupancyExpectedStartDate"));
        maptemp.put("occupancyExpectedEndDate", new FieldInfoMap.FieldInfo("occupancyExpectedEndDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/occupancyExpectedEndDate"));

        maptemp.put("occupancyActualStartDate", new FieldInfoMap.FieldInfo("occupancyActualStartDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/occupancyActualStartDate"));
        maptemp.put("occupancyActualEndDate", new FieldInfoMap.FieldInfo("occupancyActualEndDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/occupancyActualEndDate"));
        maptemp.put("blockStartDate", new FieldInfoMap.FieldInfo("blockStartDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/blockStartDate"));

        maptemp.put("blockEndDate", new FieldInfoMap.FieldInfo("blockEndDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/blockEndDate"));
        maptemp.put("offeredDate", new FieldInfoMap.FieldInfo("offeredDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/offeredDate"));
        maptemp.put("reservedDate", new FieldInfoMap.FieldInfo("reservedDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/reservedDate"));

        maptemp.put("plannedShowDate", new FieldInfoMap.FieldInfo("plannedShowDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/plannedShowDate"));
        maptemp.put("actualShowDate", new FieldInfoMap.FieldInfo("actualShowDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/actualShowDate"));
        maptemp.put("additionalInformation", new FieldInfoMap.FieldInfo("additionalInformation", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/additionalInformation"));

        maptemp.put("allocationPercentage", new FieldInfoMap.FieldInfo("allocationPercentage", new String[]{"decimal"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/allocationPercentage"));
        maptemp.put("typeOfPlace", new FieldInfoMap.FieldInfo("typeOfPlace", new String[]{"Coding"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/typeOfPlace"));
        // Unlike "status" in the other two tables, this one passes a URL as the last argument
        // rather than null.
        maptemp.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/status"));

        maptemp.put("priority", new FieldInfoMap.FieldInfo("priority", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/priority"));
        maptemp.put("isPermanentStay", new FieldInfoMap.FieldInfo("isPermanentStay", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/isPermanentStay"));

        maptemp.put("request", new FieldInfoMap.FieldInfo("request", new String[]{"Reference(http://curafhir.dk/p/CuraRequestTask)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/request"));
        maptemp.put("caseCode", new FieldInfoMap.FieldInfo("caseCode", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/caseCode"));

        // This registers the table under the housing stay profile URL. It replaces any table
        // already stored under that key.
        map.put("http://curafhir.dk/p/CuraHousingStay", maptemp);
        // </editor-fold>
    }

}
