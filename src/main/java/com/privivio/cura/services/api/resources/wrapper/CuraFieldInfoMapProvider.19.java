package com.privivio.cura.services.api.resources.wrapper;

import com.privivio.cura.services.api.resources.wrapper.FieldInfoMap.FieldInfo;

import java.util.HashMap;
import java.util.Map;

public class CuraFieldInfoMapProvider implements FieldInfoMapService {

    /**
     * Outer key is a profile URL and inner key is a dotted field path, so a lookup needs both the
     * profile URL and the exact path string.
     */
    private static Map<String, Map<String, FieldInfo>> map;

    /**
     * Builds the field table for the medication prescription order profile and registers it under
     * that profile's URL. Registering under a URL that is already present replaces the whole
     * earlier table.
     */
    private static void initCuraIntMedicationPrescriptionOrder() {
        Map<String, FieldInfo> map = new HashMap<>();
        // Every key repeats the first constructor argument; keep the two equal when renaming a
        // path, or a lookup by name and the stored name will disagree.
        map.put("identifier", new FieldInfo("identifier", new String[]{"Identifier"}, 0, -1, 0, -1, false, null));

        // Top-level fields like this one pass null as the last argument, while the
        // prescriptionRequest fields pass a URL under the order profile's "/x/" path.
        map.put("patient", new FieldInfo("patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));

        // This is the only entry in the file whose seventh argument is true.
        map.put("medication", new FieldInfo("medication", new String[]{"Reference(http://curafhir.dk/p/CuraIntMedication)"}, 1, 1, 1, 1, true, null));

        //deliveryInstructions
        map.put("prescriptionRequest.deliveryInstructions", new FieldInfo("prescriptionRequest.deliveryInstructions", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/deliveryInstructions"));

        //orderInstructions
        map.put("prescriptionRequest.orderInstructions", new FieldInfo("prescriptionRequest.orderInstructions", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/orderInstructions"));

        // The effectuating organization shares the reference type of prescribingOrganizations
        // below, but its fourth argument is 1 instead of -1.
        map.put("prescriptionRequest.effectuatingOrganization", new FieldInfo("prescriptionRequest.effectuatingOrganization", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/effectuatingOrganization"));

        // In this file, -1 appears in the same argument slot as on the custodyInformation entry,
        // which its own comment calls repeating.
        map.put("prescriptionRequest.prescribingOrganizations", new FieldInfo("prescriptionRequest.prescribingOrganizations", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 1, -1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/prescribingOrganizations"));

        //priority
        map.put("prescriptionRequest.deliveryPriority", new FieldInfo("prescriptionRequest.deliveryPriority", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/deliveryPriority"));

        //streetName
        map.put("prescriptionRequest.streetName", new FieldInfo("prescriptionRequest.streetName", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/streetName"));

        //pseudoAddress
        map.put("prescriptionRequest.pseudoAddress", new FieldInfo("prescriptionRequest.pseudoAddress", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/pseudoAddress"));

        //postCode
        map.put("prescriptionRequest.postCode", new FieldInfo("prescriptionRequest.postCode", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/postCode"));

        //contactName
        map.put("prescriptionRequest.contactName", new FieldInfo("prescriptionRequest.contactName", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/contactName"));

        //packageNumber
        map.put("prescriptionRequest.packageNumber", new FieldInfo("prescriptionRequest.packageNumber", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageNumber"));

        //packageSizeText
        map.put("prescriptionRequest.packageSizeText", new FieldInfo("prescriptionRequest.packageSizeText", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageSizeText"));

        //packageQuantity
        map.put("prescriptionRequest.packageQuantity", new FieldInfo("prescriptionRequest.packageQuantity", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageQuantity"));

        //packageRedispensations
        map.put("prescriptionRequest.packageRedispensations", new FieldInfo("prescriptionRequest.packageRedispensations", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageRedispensations"));

        //packageRedispensationInterval
        map.put("prescriptionRequest.packageRedispensationInterval", new FieldInfo("prescriptionRequest.packageRedispensationInterval", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageRedispensationInterval"));

        //packageRedispensationIntervalUnit
        map.put("prescriptionRequest.packageRedispensationIntervalUnit", new FieldInfo("prescriptionRequest.packageRedispensationIntervalUnit", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageRedispensationIntervalUnit"));

        //prescriptionRequest
        map.put("prescriptionRequest", new FieldInfo("prescriptionRequest", new String[]{}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest"));

        // The inner map is filled completely before it is registered. HashMap keeps no insertion
        // order, so the parent entry being added after its children has no effect on lookups.
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraIntMedicationPrescriptionOrder", map);
    }
    /**
     * Field table for the ordered effectuations list profile. Child paths take the
     * "orderedPrescription." prefix of the parent entry added last.
     */
    private static void initCuraIntOrderedEffectuationsList() {
        Map<String, FieldInfo> map = new HashMap<>();
        // status and mode use 1 in all four numeric slots, while the orderedPrescription fields
        // use 0 in the third slot.
        map.put("status", new FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        map.put("mode", new FieldInfo("mode", new String[]{"code"}, 1, 1, 1, 1, false, null));

        //medicationOrderIdentifier
        map.put("orderedPrescription.medicationOrderIdentifier", new FieldInfo("orderedPrescription.medicationOrderIdentifier", new String[]{"Identifier"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/medicationOrderIdentifier"));

        // orderedPrescription.identifier and orderedPrescription.medicationOrderIdentifier are
        // separate keys of the same Identifier type. Both must stay, since only the key tells them
        // apart.
        map.put("orderedPrescription.identifier", new FieldInfo("orderedPrescription.identifier", new String[]{"Identifier"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/identifier"));

        //orderedBy
        map.put("orderedPrescription.orderedBy", new FieldInfo("orderedPrescription.orderedBy", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/orderedBy"));

        //status
        map.put("orderedPrescription.status", new FieldInfo("orderedPrescription.status", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/status"));

        //orderedDateTime
        map.put("orderedPrescription.orderedDateTime", new FieldInfo("orderedPrescription.orderedDateTime", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/orderedDateTime"));

        //deliveryType
        map.put("orderedPrescription.deliveryType", new FieldInfo("orderedPrescription.deliveryType", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/deliveryType"));

        //displayAddress
        map.put("orderedPrescription.displayAddress", new FieldInfo("orderedPrescription.displayAddress", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/displayAddress"));

        //cancelledBy
        map.put("orderedPrescription.cancelledBy", new FieldInfo("orderedPrescription.cancelledBy", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/cancelledBy"));

        //cancellationReason
        map.put("orderedPrescription.cancellationReason", new FieldInfo("orderedPrescription.cancellationReason", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/cancellationReason"));

        //orderedPrescription
        map.put("orderedPrescription", new FieldInfo("orderedPrescription", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription"));

        // Registered under the list profile URL; the key must match the URL used when looking this
        // table up.
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraIntOrderedEffectuationsList", map);
    }

    /**
     * Field table for the personal data card profile. It holds plain fields, dotted child paths of
     * grouped fields, and references to other Cura profiles.
     */
    private static void initCuraIntPersonalDataCard() {
        Map<String, FieldInfo> map = new HashMap<>();

        // This identifier uses 1, 1 in its second and third arguments where the prescription
        // order's identifier uses 0, -1. Entries with the same path in different profiles are
        // therefore not interchangeable.
        map.put("identifier", new FieldInfo("identifier", new String[]{"Identifier"}, 1, 1, 0, -1, false, null));

        // code is one of only a few entries in the file with 1 in the third slot.
        map.put("code", new FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));

        // name passes an extension URL although it has no dotted parent, unlike identifier and
        // code above it.
        map.put("name", new FieldInfo("name", new String[]{"HumanName"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/name"));

        //address
        map.put("address", new FieldInfo("address", new String[]{"Address"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/address"));

        //nameAddressProtection
        map.put("nameAddressProtection.start", new FieldInfo("nameAddressProtection.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        // The start and end children pass null as the URL; only their parent nameAddressProtection
        // carries one, typed as Period.
        map.put("nameAddressProtection.end", new FieldInfo("nameAddressProtection.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        // The parent path must equal the prefix before the dot in its children's keys, or those
        // children no longer line up with it.
        map.put("nameAddressProtection", new FieldInfo("nameAddressProtection", new String[]{"Period"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/nameAddressProtection"));

        //healthInsuranceGroup
        map.put("healthInsuranceGroup", new FieldInfo("healthInsuranceGroup", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/healthInsuranceGroup"));
//doctor
        //doctorId
        map.put("doctor.providerId", new FieldInfo("doctor.providerId", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/providerId"));
        //doctorName

        map.put("doctor.name", new FieldInfo("doctor.name", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/name"));
        //doctorAddress
        map.put("doctor.address", new FieldInfo("doctor.address", new String[]{"Address"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/address"));
        //doctorPhoneNumber

        map.put("doctor.phoneNumbers", new FieldInfo("doctor.phoneNumbers", new String[]{"ContactPoint"}, 0, 2, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/phoneNumbers"));
        // homePhone and workPhone are kept as separate string fields next to the ContactPoint list
        // phoneNumbers, which uses 2 in the slot where other fields use 1 or -1.
        map.put("doctor.homePhone", new FieldInfo("doctor.homePhone", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/homePhone"));
        map.put("doctor.workPhone", new FieldInfo("doctor.workPhone", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/workPhone"));
        // Group entries such as doctor, dentist, prescriptionRequest and orderedPrescription use
        // an empty type array; their content is described by the dotted child keys.
        map.put("doctor", new FieldInfo("doctor", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor"));

        //dentist
        map.put("dentist.identifier", new FieldInfo("dentist.identifier", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/identifier"));
        // Dentist children follow the same path-and-URL pattern as doctor: the URL is the card's
        // "/x/" base plus the path with dots turned into slashes.
        map.put("dentist.practiceName", new FieldInfo("dentist.practiceName", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/practiceName"));
        //address
        map.put("dentist.address", new FieldInfo("dentist.address", new String[]{"Address"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/address"));
        //authorityName
        map.put("dentist.authorityName", new FieldInfo("dentist.authorityName", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/authorityName"));
        //phoneNumbers
        map.put("dentist.phoneNumbers", new FieldInfo("dentist.phoneNumbers", new String[]{"ContactPoint"}, 0, 2, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/phoneNumbers"));
        //dataEntererName
        map.put("dentist.dataEntererName", new FieldInfo("dentist.dataEntererName", new String[]{"HumanName"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/dataEntererName"));
        // The dataEnterer fields appear under both dentist and custodyInformation with identical
        // arguments apart from the path and URL.
        map.put("dentist.dataEntererType", new FieldInfo("dentist.dataEntererType", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/dataEntererType"));
        //dataEntererOrganizationName
        map.put("dentist.dataEntererOrganizationName", new FieldInfo("dentist.dataEntererOrganizationName", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/dataEntererOrganizationName"));
        //dataEntererTime
        map.put("dentist.dataEntererTime", new FieldInfo("dentist.dataEntererTime", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/dataEntererTime"));

        // dentist uses 1 in the slot where custodyInformation uses -1.
        map.put("dentist", new FieldInfo("dentist", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist"));

        //livingWill
        map.put("hasLivingWillRegistration", new FieldInfo("hasLivingWillRegistration", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/hasLivingWillRegistration"));

        //treatmentWill
        map.put("hasTreatmentWillRegistration", new FieldInfo("hasTreatmentWillRegistration", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/hasTreatmentWillRegistration"));

        //isOrganDonor
        map.put("isOrganDonor", new FieldInfo("isOrganDonor", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/isOrganDonor"));

        //isNoResuscitation
        map.put("isNoResuscitation", new FieldInfo("isNoResuscitation", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/isNoResuscitation"));

        // Within custodyInformation, only relationshipDisplay uses 1 in the second slot; its
        // siblings use 0.
        map.put("custodyInformation.displayName", new FieldInfo("custodyInformation.displayName", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/displayName"));

        // This is the single custody child with a lower value of 1, so it differs from the
        // otherwise uniform group.
        map.put("custodyInformation.relationshipDisplay", new FieldInfo("custodyInformation.relationshipDisplay", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/relationshipDisplay"));

        //custodyCpr
        map.put("custodyInformation.cpr", new FieldInfo("custodyInformation.cpr", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/cpr"));

        //name
        map.put("custodyInformation.name", new FieldInfo("custodyInformation.name", new String[]{"HumanName"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/name"));

        //dataEntererName
        map.put("custodyInformation.dataEntererName", new FieldInfo("custodyInformation.dataEntererName", new String[]{"HumanName"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/dataEntererName"));
        // The type is a plain string here, while the matching dataEntererName uses HumanName.
        map.put("custodyInformation.dataEntererType", new FieldInfo("custodyInformation.dataEntererType", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/dataEntererType"));
        //dataEntererOrganizationName
        map.put("custodyInformation.dataEntererOrganizationName", new FieldInfo("custodyInformation.dataEntererOrganizationName", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/dataEntererOrganizationName"));
        // The custody data-entry time uses the dateTime type, matching the dentist's
        // dataEntererTime.
        map.put("custodyInformation.dataEntererTime", new FieldInfo("custodyInformation.dataEntererTime", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/dataEntererTime"));

        //custodyInformation, repeating
        map.put("custodyInformation", new FieldInfo("custodyInformation", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation"));

        //contactInformation
        map.put("contactInformation", new FieldInfo("contactInformation", new String[]{"Reference(http://curafhir.dk/p/CuraIntContactInformation)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/contactInformation"));

        //temporaryAddress
        map.put("temporaryAddress", new FieldInfo("temporaryAddress", new String[]{"Reference(http://curafhir.dk/p/CuraIntTemporaryAddress)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/temporaryAddress"));

        //spokenLanguage
        map.put("spokenLanguage", new FieldInfo("spokenLanguage", new String[]{"Reference(http://curafhir.dk/p/CuraIntSpokenLanguage)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/spokenLanguage"));

        //relatives
        map.put("relatives", new FieldInfo("relatives", new String[]{"Reference(http://curafhir.dk/p/CuraIntRelatedPerson)"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/relatives"));


        // Registered under the personal data card profile URL. Reference-typed entries above point
        // to other profile URLs, which need their own tables for nested lookups.
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraIntPersonalDataCard", map);
    }

}
