package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds per-profile field tables for FieldInfoMapService, keyed first by a profile URL and then by
 * a dotted field path such as "product.form".
 */
public class CuraFieldInfoMapProvider implements FieldInfoMapService {

    /**
     * Shared by every instance. Each init method puts one profile table here, and running it again
     * replaces that profile's table.
     */
    private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;

    /**
     * Builds the table for the CuraIntMedication profile. Each key repeats the path given as the
     * FieldInfo's first argument, so a rename must change both strings.
     */
    private static void initCuraIntMedication() {
        Map<String, FieldInfoMap.FieldInfo> m = new HashMap<>();
        // Entries whose last argument is null carry no extension URL of their own.
        m.put("code", new FieldInfoMap.FieldInfo("code",
                new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, null));
        m.put("product.form", new FieldInfoMap.FieldInfo("product.form",
                new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, null));
        m.put("product.strengthText", new FieldInfoMap.FieldInfo("product.strengthText",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/strengthText"));
        m.put("product.substance", new FieldInfoMap.FieldInfo("product.substance",
                new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/substance"));
        m.put("product.strengthQuantity", new FieldInfoMap.FieldInfo("product.strengthQuantity",
                new String[]{"Quantity"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/strengthQuantity"));
        // The date, yearAndWeek and source children share their parent's URL followed by "/" and
        // their own name, so renaming a group means renaming every child URL too.
        m.put("product.strengthVersion.date", new FieldInfoMap.FieldInfo("product.strengthVersion.date",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkStrengthSourceAndValidity/date"));
        m.put("product.strengthVersion.yearAndWeek", new FieldInfoMap.FieldInfo("product.strengthVersion.yearAndWeek",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkStrengthSourceAndValidity/yearAndWeek"));
        m.put("product.strengthVersion.source", new FieldInfoMap.FieldInfo("product.strengthVersion.source",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkStrengthSourceAndValidity/source"));
        // Group entries like this one have an empty type array and only the extension URL, while
        // their typed children are listed separately above.
        m.put("product.strengthVersion", new FieldInfoMap.FieldInfo("product.strengthVersion",
                new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkStrengthSourceAndValidity"));
        m.put("product.formVersion.date", new FieldInfoMap.FieldInfo("product.formVersion.date",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkFormSourceAndValidity/date"));
        m.put("product.formVersion.yearAndWeek", new FieldInfoMap.FieldInfo("product.formVersion.yearAndWeek",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkFormSourceAndValidity/yearAndWeek"));
        m.put("product.formVersion.source", new FieldInfoMap.FieldInfo("product.formVersion.source",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkFormSourceAndValidity/source"));
        m.put("product.formVersion", new FieldInfoMap.FieldInfo("product.formVersion",
                new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkFormSourceAndValidity"));
        // HashMap ignores insertion order, so listing a parent after its children has no effect on
        // lookups.
        m.put("product", new FieldInfoMap.FieldInfo("product",
                new String[]{"Product"}, 0, 1, 0, 1, false, null));
        m.put("codeVersion.date", new FieldInfoMap.FieldInfo("codeVersion.date",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/date"));
        m.put("codeVersion.yearAndWeek", new FieldInfoMap.FieldInfo("codeVersion.yearAndWeek",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/yearAndWeek"));
        m.put("codeVersion.source", new FieldInfoMap.FieldInfo("codeVersion.source",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/source"));
        m.put("codeVersion", new FieldInfoMap.FieldInfo("codeVersion",
                new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity"));
        // Lookups must use this URL exactly, including the "/p/" segment. The bundle profile below
        // is registered under "/sd/" instead.
        map.put("http://curafhir.dk/p/CuraIntMedication", m);
    }

    /**
     * Builds the table for the CuraIntMedicationAdministration profile. Only the packageVersion
     * group here carries extension URLs, and the other fields pass null.
     */
    private static void initCuraIntMedicationAdministration() {
        Map<String, FieldInfoMap.FieldInfo> m = new HashMap<>();
        m.put("identifier", new FieldInfoMap.FieldInfo("identifier",
                new String[]{"Identifier"}, 1, 1, 0, -1, false, null));
        m.put("status", new FieldInfoMap.FieldInfo("status",
                new String[]{"code"}, 1, 1, 1, 1, false, null));
        // The profile inside Reference(...) is part of the type string, so it must match the
        // referenced profile's URL text.
        m.put("patient", new FieldInfoMap.FieldInfo("patient",
                new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null));
        m.put("practitioner", new FieldInfoMap.FieldInfo("practitioner",
                new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, 1, 0, 1, false, null));
        // effectiveTime and medication are the only entries in this file created with true as the
        // seventh argument.
        m.put("effectiveTime", new FieldInfoMap.FieldInfo("effectiveTime",
                new String[]{"dateTime"}, 1, 1, 1, 1, true, null));
        // This Reference names CuraIntAdmMedication, which differs from the CuraIntMedication key
        // used by initCuraIntMedication.
        m.put("medication", new FieldInfoMap.FieldInfo("medication",
                new String[]{"Reference(http://curafhir.dk/p/CuraIntAdmMedication)"}, 1, 1, 1, 1, true, null));
        m.put("dosage.method", new FieldInfoMap.FieldInfo("dosage.method",
                new String[]{"CodeableConcept"}, 1, 1, 0, 1, false, null));
        m.put("dosage.quantity", new FieldInfoMap.FieldInfo("dosage.quantity",
                new String[]{"SimpleQuantity"}, 1, 1, 0, 1, false, null));
        m.put("dosage.packageVersion.date", new FieldInfoMap.FieldInfo("dosage.packageVersion.date",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkPackageSourceAndValidity/date"));
        m.put("dosage.packageVersion.yearAndWeek", new FieldInfoMap.FieldInfo("dosage.packageVersion.yearAndWeek",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkPackageSourceAndValidity/yearAndWeek"));
        m.put("dosage.packageVersion.source", new FieldInfoMap.FieldInfo("dosage.packageVersion.source",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkPackageSourceAndValidity/source"));
        // Same group layout as the Medication profile: the children's URLs extend this one with
        // "/date", "/yearAndWeek" and "/source".
        m.put("dosage.packageVersion", new FieldInfoMap.FieldInfo("dosage.packageVersion",
                new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkPackageSourceAndValidity"));
        m.put("dosage", new FieldInfoMap.FieldInfo("dosage",
                new String[]{"Dosage"}, 1, 1, 0, 1, false, null));
        // A second call replaces the earlier administration table under this key and does not
        // merge with it.
        map.put("http://curafhir.dk/p/CuraIntMedicationAdministration", m);
    }

    /**
     * Builds the bundle table, which holds two kinds of entries. Some keys, like "type", "link",
     * "entry" and "signature", have no extension URL. Other keys map to extension URLs under
     * curafhir.dk/x.
     */
    private static void initCuraIntMedicationBundle() {
        Map<String, FieldInfoMap.FieldInfo> m = new HashMap<>();

        m.put("type", new FieldInfoMap.FieldInfo("type",
                new String[]{"code"}, 1, 1, 1, 1, false, null));
        m.put("total", new FieldInfoMap.FieldInfo("total",
                new String[]{"unsignedInt"}, 0, 1, 0, 1, false, null));
        m.put("link.relation", new FieldInfoMap.FieldInfo("link.relation",
                new String[]{"string"}, 1, 1, 1, 1, false, null));
        m.put("link.url", new FieldInfoMap.FieldInfo("link.url",
                new String[]{"uri"}, 1, 1, 1, 1, false, null));
        // "link" and "entry.link" have -1 in both of their count positions, unlike most entries
        // here.
        m.put("link", new FieldInfoMap.FieldInfo("link",
                new String[]{"Link"}, 0, -1, 0, -1, false, null));
        m.put("entry.link", new FieldInfoMap.FieldInfo("entry.link",
                new String[]{"Link"}, 0, -1, 0, -1, false, null));
        m.put("entry.fullUrl", new FieldInfoMap.FieldInfo("entry.fullUrl",
                new String[]{"uri"}, 0, 1, 0, 1, false, null));
        m.put("entry.resource", new FieldInfoMap.FieldInfo("entry.resource",
                new String[]{"Resource"}, 0, 1, 0, 1, false, null));
        m.put("entry.search.mode", new FieldInfoMap.FieldInfo("entry.search.mode",
                new String[]{"code"}, 0, 1, 0, 1, false, null));
        m.put("entry.search.score", new FieldInfoMap.FieldInfo("entry.search.score",
                new String[]{"decimal"}, 0, 1, 0, 1, false, null));
        m.put("entry.search", new FieldInfoMap.FieldInfo("entry.search",
                new String[]{"EntrySearch"}, 0, 1, 0, 1, false, null));
        m.put("entry.request.method", new FieldInfoMap.FieldInfo("entry.request.method",
                new String[]{"code"}, 1, 1, 1, 1, false, null));
        m.put("entry.request.url", new FieldInfoMap.FieldInfo("entry.request.url",
                new String[]{"uri"}, 1, 1, 1, 1, false, null));
        m.put("entry.request.ifNoneMatch", new FieldInfoMap.FieldInfo("entry.request.ifNoneMatch",
                new String[]{"string"}, 0, 1, 0, 1, false, null));
        m.put("entry.request.ifModifiedSince", new FieldInfoMap.FieldInfo("entry.request.ifModifiedSince",
                new String[]{"instant"}, 0, 1, 0, 1, false, null));
        m.put("entry.request.ifMatch", new FieldInfoMap.FieldInfo("entry.request.ifMatch",
                new String[]{"string"}, 0, 1, 0, 1, false, null));
        m.put("entry.request.ifNoneExist", new FieldInfoMap.FieldInfo("entry.request.ifNoneExist",
                new String[]{"string"}, 0, 1, 0, 1, false, null));
        m.put("entry.request", new FieldInfoMap.FieldInfo("entry.request",
                new String[]{"EntryRequest"}, 0, 1, 0, 1, false, null));
        m.put("entry.response.status", new FieldInfoMap.FieldInfo("entry.response.status",
                new String[]{"string"}, 1, 1, 1, 1, false, null));
        m.put("entry.response.location", new FieldInfoMap.FieldInfo("entry.response.location",
                new String[]{"uri"}, 0, 1, 0, 1, false, null));
        m.put("entry.response.etag", new FieldInfoMap.FieldInfo("entry.response.etag",
                new String[]{"string"}, 0, 1, 0, 1, false, null));
        m.put("entry.response.lastModified", new FieldInfoMap.FieldInfo("entry.response.lastModified",
                new String[]{"instant"}, 0, 1, 0, 1, false, null));
        m.put("entry.response", new FieldInfoMap.FieldInfo("entry.response",
                new String[]{"EntryResponse"}, 0, 1, 0, 1, false, null));
        // Children such as "entry.request.method" are stored as separate flat keys. Nothing here
        // links them to this entry except the shared "entry." prefix.
        m.put("entry", new FieldInfoMap.FieldInfo("entry",
                new String[]{"Entry"}, 0, -1, 0, -1, false, null));
        m.put("signature", new FieldInfoMap.FieldInfo("signature",
                new String[]{"Signature"}, 0, 1, 0, 1, false, null));
        m.put("looseCount", new FieldInfoMap.FieldInfo("looseCount",
                new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/looseCount"));
        m.put("privateOrders", new FieldInfoMap.FieldInfo("privateOrders",
                new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/privateOrders"));
        m.put("latestDosageDispensingEffectuation.display", new FieldInfoMap.FieldInfo("latestDosageDispensingEffectuation.display",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLatestDosageDispensingEffectuation/display"));
        m.put("latestDosageDispensingEffectuation.complete", new FieldInfoMap.FieldInfo("latestDosageDispensingEffectuation.complete",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLatestDosageDispensingEffectuation/complete"));
        m.put("latestDosageDispensingEffectuation.dateStamp", new FieldInfoMap.FieldInfo("latestDosageDispensingEffectuation.dateStamp",
                new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLatestDosageDispensingEffectuation/dateStamp"));
        // The display, complete and dateStamp children above extend this URL in the same way the
        // review groups below extend theirs.
        m.put("latestDosageDispensingEffectuation", new FieldInfoMap.FieldInfo("latestDosageDispensingEffectuation",
                new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLatestDosageDispensingEffectuation"));
        m.put("version", new FieldInfoMap.FieldInfo("version",
                new String[]{"decimal"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/version"));
        m.put("date", new FieldInfoMap.FieldInfo("date",
                new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/date"));
        m.put("valid", new FieldInfoMap.FieldInfo("valid",
                new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/valid"));
        m.put("notReviewed.display", new FieldInfoMap.FieldInfo("notReviewed.display",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkReview/display"));
        m.put("notReviewed.complete", new FieldInfoMap.FieldInfo("notReviewed.complete",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkReview/complete"));
        m.put("notReviewed.dateStamp", new FieldInfoMap.FieldInfo("notReviewed.dateStamp",
                new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkReview/dateStamp"));
        // notReviewed and reviewed use different extension bases (CuraFmkReview and
        // CuraFmkReview2), so swapping the suffix would move a field to the other group.
        m.put("notReviewed", new FieldInfoMap.FieldInfo("notReviewed",
                new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkReview"));
        m.put("reviewed.display", new FieldInfoMap.FieldInfo("reviewed.display",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkReview2/display"));
        m.put("reviewed.complete", new FieldInfoMap.FieldInfo("reviewed.complete",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkReview2/complete"));
        m.put("reviewed.dateStamp", new FieldInfoMap.FieldInfo("reviewed.dateStamp",
                new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkReview2/dateStamp"));
        m.put("reviewed", new FieldInfoMap.FieldInfo("reviewed",
                new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkReview2"));
        m.put("managingOrganization.organizationId", new FieldInfoMap.FieldInfo("managingOrganization.organizationId",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkOrganization/organizationId"));
        m.put("managingOrganization.display", new FieldInfoMap.FieldInfo("managingOrganization.display",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkOrganization/display"));
        m.put("managingOrganization.complete", new FieldInfoMap.FieldInfo("managingOrganization.complete",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkOrganization/complete"));
        m.put("managingOrganization.porIdentifier", new FieldInfoMap.FieldInfo("managingOrganization.porIdentifier",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkOrganization/porIdentifier"));
        m.put("managingOrganization.type", new FieldInfoMap.FieldInfo("managingOrganization.type",
                new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkOrganization/type"));
        m.put("managingOrganization.origin", new FieldInfoMap.FieldInfo("managingOrganization.origin",
                new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkOrganization/origin"));
        // The second argument here is -1, while the children above all use 1.
        m.put("managingOrganization", new FieldInfoMap.FieldInfo("managingOrganization",
                new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraFmkOrganization"));
        m.put("subject", new FieldInfoMap.FieldInfo("subject",
                new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/subject"));
        m.put("isRegisteredToMunicipality", new FieldInfoMap.FieldInfo("isRegisteredToMunicipality",
                new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/isRegisteredToMunicipality"));
        // Unlike the other flag entries in this bundle, this one has 1 as its third argument.
        m.put("isHasOpenDosageDispensingPrescriptions", new FieldInfoMap.FieldInfo("isHasOpenDosageDispensingPrescriptions",
                new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/isHasOpenDosageDispensingPrescriptions"));
        m.put("payload", new FieldInfoMap.FieldInfo("payload",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/payload"));
        m.put("payloadEntry.resourceJson", new FieldInfoMap.FieldInfo("payloadEntry.resourceJson",
                new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/payloadEntry/resourceJson"));
        m.put("payloadEntry.resourceClass", new FieldInfoMap.FieldInfo("payloadEntry.resourceClass",
                new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/payloadEntry/resourceClass"));
        // resourceJson and resourceClass above both have 1 as their third argument, while this
        // group entry has 0 and -1.
        m.put("payloadEntry", new FieldInfoMap.FieldInfo("payloadEntry",
                new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/payloadEntry"));
        // The start and end children of doseDispensingPeriod have null URLs, so they rely on the
        // Period-typed parent entry, which does have an extension URL.
        m.put("doseDispensingOnHold.doseDispensingPeriod.start", new FieldInfoMap.FieldInfo("doseDispensingOnHold.doseDispensingPeriod.start",
                new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        m.put("doseDispensingOnHold.doseDispensingPeriod.end", new FieldInfoMap.FieldInfo("doseDispensingOnHold.doseDispensingPeriod.end",
                new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        m.put("doseDispensingOnHold.doseDispensingPeriod", new FieldInfoMap.FieldInfo("doseDispensingOnHold.doseDispensingPeriod",
                new String[]{"Period"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DoseDispensingOnHold/doseDispensingPeriod"));
        m.put("doseDispensingOnHold.isDoseDispensingOnHold", new FieldInfoMap.FieldInfo("doseDispensingOnHold.isDoseDispensingOnHold",
                new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DoseDispensingOnHold/isDoseDispensingOnHold"));
        m.put("doseDispensingOnHold.createdTime", new FieldInfoMap.FieldInfo("doseDispensingOnHold.createdTime",
                new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DoseDispensingOnHold/createdTime"));
        m.put("doseDispensingOnHold.createdBy", new FieldInfoMap.FieldInfo("doseDispensingOnHold.createdBy",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DoseDispensingOnHold/createdBy"));
        m.put("doseDispensingOnHold", new FieldInfoMap.FieldInfo("doseDispensingOnHold",
                new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DoseDispensingOnHold"));

        // Registered under "/sd/cura-int-medication-bundle", unlike the "/p/" keys used by the
        // other profiles, so lookups must use this exact string.
        map.put("http://curafhir.dk/sd/cura-int-medication-bundle", m);
    }

    /**
     * Builds the smallest table, with two fields and no extension URLs.
     */
    private static void initCuraIntMedicationDoseDispenseCard() {
        Map<String, FieldInfoMap.FieldInfo> m = new HashMap<>();

        m.put("contentType", new FieldInfoMap.FieldInfo("contentType",
                new String[]{"code"}, 1, 1, 1, 1, false, null));
        m.put("content", new FieldInfoMap.FieldInfo("content",
                new String[]{"base64Binary"}, 1, 1, 1, 1, false, null));
        // A second call replaces the dose dispense card table stored under this key.
        map.put("http://curafhir.dk/p/CuraIntMedicationDoseDispenseCard", m);
    }

}
