package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Supplies per-profile field metadata, keyed first by profile URL and then by field path. Each
 * init method builds one profile's table and registers it under that profile's URL in the shared
 * static map.
 */
public class CuraFieldInfoMapProvider implements FieldInfoMapService {

    /**
     * Shared by every instance. It must be assigned a map before any init method runs, because
     * each init method ends with map.put. Registering the same profile URL twice replaces the
     * earlier table.
     */
    private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;

    /*_________________________________________________________
    |        MedCom Home Care Observation Letter         |
    |_________________________________________________________| */
    private static void initMedcomHomeCareObservationLetter() {
        // Keys are field paths. A dotted key such as "payload.content" names a child of the entry
        // keyed by its first segment. Where the last argument is not null, it is the profile's
        // "x/" URL followed by the same path with dots turned into slashes. Every entry repeats
        // its key as its first argument, so the two must be edited together.
        Map<String, FieldInfoMap.FieldInfo> fieldInfo = new HashMap();

        // identifier
        fieldInfo.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"},
                0, -1, 0, -1, false, null));

        // sender
        fieldInfo.put("sender", new FieldInfoMap.FieldInfo("sender", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"},
                1, 1, 0, 1, false, null));

        // recipient
        fieldInfo.put("recipient", new FieldInfoMap.FieldInfo("recipient", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"},
                1, 1, 0, -1, false, null));

        // payload.content
        fieldInfo.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[]{"string"},
                1, 1, 1, 1, true, null));

        // payload
        fieldInfo.put("payload", new FieldInfoMap.FieldInfo("payload", new String[]{"Payload"},
                0, 1, 0, -1, false, null));

        // status
        fieldInfo.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"},
                1, 1, 0, 1, false, null));

        // sent
        fieldInfo.put("sent", new FieldInfoMap.FieldInfo("sent", new String[]{"dateTime"},
                0, 1, 0, 1, false, null));

        // subject
        fieldInfo.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"},
                1, 1, 0, 1, false, null));

        // requestDetail
        fieldInfo.put("requestDetail", new FieldInfoMap.FieldInfo("requestDetail", new String[]{"Reference(http://curafhir.dk/p/MedcomHomeCareObservationComReq)",
                "Reference(http://curafhir.dk/p/CuraCommunicationRequest)"},
                1, 1, 0, 1, false, null));

        // author
        fieldInfo.put("author", new FieldInfoMap.FieldInfo("author", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomHomeCareObservationLetter/author"));

        // authorRole
        fieldInfo.put("authorRole", new FieldInfoMap.FieldInfo("authorRole", new String[]{"Coding"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomHomeCareObservationLetter/authorRole"));

        // observation
        fieldInfo.put("observation", new FieldInfoMap.FieldInfo("observation", new String[]{"Reference(http://curafhir.dk/p/CuraDynamicObservation)"},
                0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomHomeCareObservationLetter/observation"));

        // statusDetails
        fieldInfo.put("statusDetails", new FieldInfoMap.FieldInfo("statusDetails", new String[]{"string"},
                0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomHomeCareObservationLetter/statusDetails"));

        // requestedOn
        fieldInfo.put("requestedOn", new FieldInfoMap.FieldInfo("requestedOn", new String[]{"dateTime"},
                0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomHomeCareObservationLetter/requestedOn"));

        // consentType
        fieldInfo.put("consentType", new FieldInfoMap.FieldInfo("consentType", new String[]{"Coding"},
                0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomHomeCareObservationLetter/consentType"));

        // consentProxyName
        fieldInfo.put("consentProxyName", new FieldInfoMap.FieldInfo("consentProxyName", new String[]{"string"},
                0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomHomeCareObservationLetter/consentProxyName"));

        // handledComment
        fieldInfo.put("handledComment", new FieldInfoMap.FieldInfo("handledComment", new String[]{"string"},
                0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomHomeCareObservationLetter/handledComment"));

        // The key is the "p/" profile URL that other profiles use inside Reference(...) type
        // strings. Changing it means changing those references too.
        map.put("http://curafhir.dk/p/MedcomHomeCareObservationLetter", fieldInfo);
    }

    /*_________________________________________________________
    |             Medication Stock Item                  |
    |_________________________________________________________| */
    private static void initMedicationStockItem() {
        // Only "code" has a null last argument here, so every other field has an
        // "x/MedicationStockItem/..." URL. "stockOwner" accepts either of two reference types.
        Map<String, FieldInfoMap.FieldInfo> fieldInfo = new HashMap();

        // code
        fieldInfo.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"},
                1, 1, 1, 1, false, null));

        // active
        fieldInfo.put("active", new FieldInfoMap.FieldInfo("active", new String[]{"boolean"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/MedicationStockItem/active"));

        // catalogueMedicationCode
        fieldInfo.put("catalogueMedicationCode", new FieldInfoMap.FieldInfo("catalogueMedicationCode", new String[]{"CodeableConcept"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/MedicationStockItem/catalogueMedicationCode"));

        // stockUnit
        fieldInfo.put("stockUnit", new FieldInfoMap.FieldInfo("stockUnit", new String[]{"Coding"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/MedicationStockItem/stockUnit"));

        // stockLevel
        fieldInfo.put("stockLevel", new FieldInfoMap.FieldInfo("stockLevel", new String[]{"Quantity"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/MedicationStockItem/stockLevel"));

        // expirationDate
        fieldInfo.put("expirationDate", new FieldInfoMap.FieldInfo("expirationDate", new String[]{"date"},
                0, 1, 0, 1, false, "http://curafhir.dk/x/MedicationStockItem/expirationDate"));

        // batchNumber
        fieldInfo.put("batchNumber", new FieldInfoMap.FieldInfo("batchNumber", new String[]{"string"},
                0, 1, 0, 1, false, "http://curafhir.dk/x/MedicationStockItem/batchNumber"));

        // description
        fieldInfo.put("description", new FieldInfoMap.FieldInfo("description", new String[]{"string"},
                0, 1, 0, 1, false, "http://curafhir.dk/x/MedicationStockItem/description"));

        // configuration
        fieldInfo.put("configuration", new FieldInfoMap.FieldInfo("configuration", new String[]{"Reference(http://curafhir.dk/p/MedicationStockItemConfiguration)"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/MedicationStockItem/configuration"));

        // stockOwner
        fieldInfo.put("stockOwner", new FieldInfoMap.FieldInfo("stockOwner", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)", "Reference(http://curafhir.dk/p/CuraCitizen)"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/MedicationStockItem/stockOwner"));

        // Registered under the URL that MedicationStockItemReconciliation's "medicationStockItem"
        // field refers to.
        map.put("http://curafhir.dk/p/MedicationStockItem", fieldInfo);
    }

    /*_________________________________________________________
    |       Medication Stock Item Configuration          |
    |_________________________________________________________| */
    private static void initMedicationStockItemConfiguration() {
        // Mirrors several MedicationStockItem fields ("catalogueMedicationCode", "stockUnit",
        // "stockOwner") with the same type arrays. Keep them aligned if one side changes.
        Map<String, FieldInfoMap.FieldInfo> fieldInfo = new HashMap();

        // code
        fieldInfo.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"},
                1, 1, 1, 1, false, null));

        // catalogueMedicationCode
        fieldInfo.put("catalogueMedicationCode", new FieldInfoMap.FieldInfo("catalogueMedicationCode", new String[]{"CodeableConcept"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/MedicationStockItemConfiguration/catalogueMedicationCode"));

        // minStockLevel
        fieldInfo.put("minStockLevel", new FieldInfoMap.FieldInfo("minStockLevel", new String[]{"Quantity"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/MedicationStockItemConfiguration/minStockLevel"));

        // stockUnit
        fieldInfo.put("stockUnit", new FieldInfoMap.FieldInfo("stockUnit", new String[]{"Coding"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/MedicationStockItemConfiguration/stockUnit"));

        // stockOwner
        fieldInfo.put("stockOwner", new FieldInfoMap.FieldInfo("stockOwner", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)", "Reference(http://curafhir.dk/p/CuraCitizen)"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/MedicationStockItemConfiguration/stockOwner"));

        // Registered under the URL that MedicationStockItem's "configuration" field refers to.
        map.put("http://curafhir.dk/p/MedicationStockItemConfiguration", fieldInfo);
    }

    /*_________________________________________________________
    |           Medication Stock Item Reconciliation     |
    |_________________________________________________________| */
    private static void initMedicationStockItemReconciliation() {
        // All fields except "remark" use 1 as their third argument, unlike "remark", which uses 0.
        Map<String, FieldInfoMap.FieldInfo> fieldInfo = new HashMap();

        // code
        fieldInfo.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"},
                1, 1, 1, 1, false, null));

        // medicationStockItem
        fieldInfo.put("medicationStockItem", new FieldInfoMap.FieldInfo("medicationStockItem", new String[]{"Reference(http://curafhir.dk/p/MedicationStockItem)"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/MedicationStockItemReconciliation/medicationStockItem"));

        // reconciliationDate
        fieldInfo.put("reconciliationDate", new FieldInfoMap.FieldInfo("reconciliationDate", new String[]{"dateTime"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/MedicationStockItemReconciliation/reconciliationDate"));

        // practitioner
        fieldInfo.put("practitioner", new FieldInfoMap.FieldInfo("practitioner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/MedicationStockItemReconciliation/practitioner"));

        // oldStockLevel
        fieldInfo.put("oldStockLevel", new FieldInfoMap.FieldInfo("oldStockLevel", new String[]{"Quantity"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/MedicationStockItemReconciliation/oldStockLevel"));

        // newStockLevel
        fieldInfo.put("newStockLevel", new FieldInfoMap.FieldInfo("newStockLevel", new String[]{"Quantity"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/MedicationStockItemReconciliation/newStockLevel"));

        // remark
        fieldInfo.put("remark", new FieldInfoMap.FieldInfo("remark", new String[]{"string"},
                0, 1, 0, 1, false, "http://curafhir.dk/x/MedicationStockItemReconciliation/remark"));

        // One table per profile URL, so this is separate from the MedicationStockItem table even
        // though it references it.
        map.put("http://curafhir.dk/p/MedicationStockItemReconciliation", fieldInfo);
    }

    /*_________________________________________________________
    |            Medicine Card Trust                     |
    |_________________________________________________________| */
    private static void initMedicineCardTrust() {
        // Here "subject" refers to a practitioner, not to a citizen as in the letter profile, so
        // the same key can carry different types in different profiles.
        Map<String, FieldInfoMap.FieldInfo> fieldInfo = new HashMap();

        // code
        fieldInfo.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"},
                1, 1, 1, 1, false, null));

        // subject
        fieldInfo.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"},
                1, 1, 0, 1, false, null));

        // authorizationReceiver
        fieldInfo.put("authorizationReceiver", new FieldInfoMap.FieldInfo("authorizationReceiver", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/MedicineCardTrust/authorizationReceiver"));

        // start
        fieldInfo.put("start", new FieldInfoMap.FieldInfo("start", new String[]{"dateTime"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/MedicineCardTrust/start"));

        // end
        fieldInfo.put("end", new FieldInfoMap.FieldInfo("end", new String[]{"dateTime"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/MedicineCardTrust/end"));

        // Each profile's table is independent, so no key lookup crosses between profiles.
        map.put("http://curafhir.dk/p/MedicineCardTrust", fieldInfo);
    }

    /*_________________________________________________________
    |            Nab Communication                       |
    |_________________________________________________________| */
    private static void initNabCommunication() {
        // Unlike the letter profile, "status" uses 0 and "sent" uses 1 as their third argument,
        // and "requestDetail" points to a different request profile.
        Map<String, FieldInfoMap.FieldInfo> fieldInfo = new HashMap();

        // status
        fieldInfo.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"},
                0, 1, 0, 1, false, null));

        // sent
        fieldInfo.put("sent", new FieldInfoMap.FieldInfo("sent", new String[]{"dateTime"},
                1, 1, 0, 1, false, null));

        // requestDetail
        fieldInfo.put("requestDetail", new FieldInfoMap.FieldInfo("requestDetail", new String[]{"Reference(http://curafhir.dk/p/GenericCommunicationRequest)"},
                0, 1, 0, 1, false, null));

        // statusReason
        fieldInfo.put("statusReason", new FieldInfoMap.FieldInfo("statusReason", new String[]{"CodeableConcept"},
                0, 1, 0, 1, false, "http://curafhir.dk/x/NabCommunication/statusReason"));

        // Only "statusReason" has an "x/NabCommunication/..." URL. The other fields pass null.
        map.put("http://curafhir.dk/p/NabCommunication", fieldInfo);
    }

    /*_________________________________________________________
    |            Negative Consent Against User           |
    |_________________________________________________________| */
    private static void initNegativeConsentAgainstUser() {
        // The group entries "negativeConsentVerification" and "negativeConsentSurrogate" have
        // empty type arrays, and their children are listed as separate dotted keys. The children
        // of the surrogate group use 1 as their third argument, while the group itself uses 0. The
        // children of the verification group use 1, and so does the group.
        Map<String, FieldInfoMap.FieldInfo> fieldInfo = new HashMap();

        // code
        fieldInfo.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"},
                1, 1, 1, 1, false, null));

        // status
        fieldInfo.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/NegativeConsentAgainstUser/status"));

        // practitioner
        fieldInfo.put("practitioner", new FieldInfoMap.FieldInfo("practitioner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/NegativeConsentAgainstUser/practitioner"));

        // negativeConsentReason
        fieldInfo.put("negativeConsentReason", new FieldInfoMap.FieldInfo("negativeConsentReason", new String[]{"string"},
                0, 1, 0, 1, false, "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentReason"));

        // negativeConsentPurpose
        fieldInfo.put("negativeConsentPurpose", new FieldInfoMap.FieldInfo("negativeConsentPurpose", new String[]{"string"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentPurpose"));

        // patient
        fieldInfo.put("patient", new FieldInfoMap.FieldInfo("patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/NegativeConsentAgainstUser/patient"));

        // sourceAttachment
        fieldInfo.put("sourceAttachment", new FieldInfoMap.FieldInfo("sourceAttachment", new String[]{"Attachment"},
                0, -1, 0, 1, false, "http://curafhir.dk/x/NegativeConsentAgainstUser/sourceAttachment"));

        // negativeConsentVerification.verified
        fieldInfo.put("negativeConsentVerification.verified", new FieldInfoMap.FieldInfo("negativeConsentVerification.verified", new String[]{"boolean"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentVerification/verified"));

        // negativeConsentVerification.verificationDate
        fieldInfo.put("negativeConsentVerification.verificationDate", new FieldInfoMap.FieldInfo("negativeConsentVerification.verificationDate", new String[]{"dateTime"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentVerification/verificationDate"));

        // negativeConsentVerification
        fieldInfo.put("negativeConsentVerification", new FieldInfoMap.FieldInfo("negativeConsentVerification", new String[]{ },
                1, 1, 0, 1, false, "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentVerification"));

        // startDate
        fieldInfo.put("startDate", new FieldInfoMap.FieldInfo("startDate", new String[]{"date"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/NegativeConsentAgainstUser/startDate"));

        // endDate
        fieldInfo.put("endDate", new FieldInfoMap.FieldInfo("endDate", new String[]{"date"},
                0, 1, 0, 1, false, "http://curafhir.dk/x/NegativeConsentAgainstUser/endDate"));

        // givenByGuardian
        fieldInfo.put("givenByGuardian", new FieldInfoMap.FieldInfo("givenByGuardian", new String[]{"boolean"},
                0, 1, 0, 1, false, "http://curafhir.dk/x/NegativeConsentAgainstUser/givenByGuardian"));

        // negativeConsentGuardianRef
        fieldInfo.put("negativeConsentGuardianRef", new FieldInfoMap.FieldInfo("negativeConsentGuardianRef", new String[]{"Reference(http://curafhir.dk/p/Guardian)" },
                0, 1, 0, 1, false, "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentGuardianRef"));

        // givenBySurrogate
        fieldInfo.put("givenBySurrogate", new FieldInfoMap.FieldInfo("givenBySurrogate", new String[]{"boolean" },
                0, 1, 0, 1, false, "http://curafhir.dk/x/NegativeConsentAgainstUser/givenBySurrogate"));

        // negativeConsentSurrogate.title
        fieldInfo.put("negativeConsentSurrogate.title", new FieldInfoMap.FieldInfo("negativeConsentSurrogate.title", new String[]{"string" },
                1, 1, 0, 1, false, "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentSurrogate/title"));

        // negativeConsentSurrogate.name
        fieldInfo.put("negativeConsentSurrogate.name", new FieldInfoMap.FieldInfo("negativeConsentSurrogate.name", new String[]{"string" },
                1, 1, 0, 1, false, "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentSurrogate/name"));

        // negativeConsentSurrogate
        fieldInfo.put("negativeConsentSurrogate", new FieldInfoMap.FieldInfo("negativeConsentSurrogate", new String[]{ },
                0, 1, 0, 1, false, "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentSurrogate"));

        // negativeConsentWithdrawComment
        fieldInfo.put("negativeConsentWithdrawComment", new FieldInfoMap.FieldInfo("negativeConsentWithdrawComment", new String[]{"string"},
                0, 1, 0, 1, false, "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentWithdrawComment"));

        // citizenInformedOfConsequences
        fieldInfo.put("citizenInformedOfConsequences", new FieldInfoMap.FieldInfo("citizenInformedOfConsequences", new String[]{"boolean"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/NegativeConsentAgainstUser/citizenInformedOfConsequences"));

        // This is the largest table. Each dotted child's URL nests under its group's URL, for
        // example ".../negativeConsentVerification/verified".
        map.put("http://curafhir.dk/p/NegativeConsentAgainstUser", fieldInfo);
    }

    /*_________________________________________________________
    |          Organizational Document Reference          |
    |_________________________________________________________| */
    private static void initOrganizationalDocumentReference() {
        // "attachment" and "attachmentData" both use -1 as their fourth argument. "attachment"
        // uses 1 as its third argument and "attachmentData" uses 0. "attachmentData" is a group
        // entry with an empty type array, and "url" and "categoryCode" are its dotted children.
        Map<String, FieldInfoMap.FieldInfo> fieldInfo = new HashMap();

        // code
        fieldInfo.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"},
                1, 1, 1, 1, false, null));

        // subject
        fieldInfo.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"},
                1, 1, 0, 1, false, null));

        // attachment
        fieldInfo.put("attachment", new FieldInfoMap.FieldInfo("attachment", new String[]{"Attachment"},
                1, -1, 0, 1, false, "http://curafhir.dk/x/OrganizationalDocumentReference/attachment"));

        // attachmentData.url
        fieldInfo.put("attachmentData.url", new FieldInfoMap.FieldInfo("attachmentData.url", new String[]{"uri"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/OrganizationalDocumentReference/attachmentData/url"));

        // attachmentData.categoryCode
        fieldInfo.put("attachmentData.categoryCode", new FieldInfoMap.FieldInfo("attachmentData.categoryCode", new String[]{"Coding"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/OrganizationalDocumentReference/attachmentData/categoryCode"));

        // attachmentData
        fieldInfo.put("attachmentData", new FieldInfoMap.FieldInfo("attachmentData", new String[]{ },
                0, -1, 0, 1, false, "http://curafhir.dk/x/OrganizationalDocumentReference/attachmentData"));

        // The dotted children of "attachmentData" map to ".../attachmentData/url" and
        // ".../attachmentData/categoryCode", following the same dot-to-slash rule as the other
        // profiles.
        map.put("http://curafhir.dk/p/OrganizationalDocumentReference", fieldInfo);
    }
}
