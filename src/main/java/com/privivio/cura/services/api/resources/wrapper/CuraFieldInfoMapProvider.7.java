package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Fills the field-info map, keyed by resource profile URL, with the field definitions of each
 * resource profile.
 */
public class CuraFieldInfoMapProvider implements FieldInfoMapService {
    /**
     * Outer key is the resource profile URL passed to map.put at the end of each init method;
     * inner key is the field path. Each init method fills exactly one outer entry.
     */
    private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;

    /**
     * Registers the field definitions of the CuraConsent profile. Calling it again builds a fresh
     * inner map and replaces the previous entry for the same profile URL.
     */
    private static void initCuraConsent() {
        // A new inner map per call, so profiles never share field entries. The same field name,
        // for example "endDate", can therefore mean different things in different profiles.
        Map<String, FieldInfoMap.FieldInfo> m = new HashMap<>();
        // The inner key always repeats the first constructor argument. A second put with the same
        // key would silently replace the first, so field paths must stay unique within one
        // profile.
        m.put("identifier",
                new FieldInfoMap.FieldInfo("identifier",
                        new String[] {"Identifier"},
                        0, -1,
                        0, -1, false,

                        null));
        m.put("code",
                new FieldInfoMap.FieldInfo("code",
                        new String[] {"CodeableConcept"},
                        1, 1,
                        1, 1, false,

                        null));
        m.put("status",
                new FieldInfoMap.FieldInfo("status",
                        new String[] {"code"},
                        1, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/status"));
        m.put("scope",
                new FieldInfoMap.FieldInfo("scope",
                        new String[] {"CodeableConcept"},
                        1, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/scope"));
        m.put("category",
                new FieldInfoMap.FieldInfo("category",
                        new String[] {"CodeableConcept"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/category"));
        m.put("consentPurpose",
                new FieldInfoMap.FieldInfo("consentPurpose",
                        new String[] {"string"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/consentPurpose"));
        m.put("patient",
                new FieldInfoMap.FieldInfo("patient",
                        new String[] {"Reference(http://curafhir.dk/p/CuraCitizen)"},
                        1, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/patient"));
        m.put("sourceAttachment",
                new FieldInfoMap.FieldInfo("sourceAttachment",
                        new String[] {"Attachment"},
                        0, -1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/sourceAttachment"));
        // A dotted key names a child of the group registered under its prefix, here
        // "verification". The child's URL extends the group's URL by one path segment:
        // ".../verification" plus "/verified".
        m.put("verification.verified",
                new FieldInfoMap.FieldInfo("verification.verified",
                        new String[] {"boolean"},
                        1, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/verification/verified"));
        m.put("verification.verificationDate",
                new FieldInfoMap.FieldInfo("verification.verificationDate",
                        new String[] {"dateTime"},
                        1, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/verification/verificationDate"));
        // Group entries such as this one have an empty type array; only their dotted children
        // carry types. Their put comes after the children, but a HashMap keeps no order, so the
        // order of puts does not matter.
        m.put("verification",
                new FieldInfoMap.FieldInfo("verification",
                        new String[] {},
                        1, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/verification"));
        m.put("consentType",
                new FieldInfoMap.FieldInfo("consentType",
                        new String[] {"code"},
                        1, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/consentType"));
        m.put("startDate",
                new FieldInfoMap.FieldInfo("startDate",
                        new String[] {"date"},
                        1, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/startDate"));
        m.put("endDate",
                new FieldInfoMap.FieldInfo("endDate",
                        new String[] {"date"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/endDate"));
        m.put("givenByGuardian",
                new FieldInfoMap.FieldInfo("givenByGuardian",
                        new String[] {"boolean"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/givenByGuardian"));
        m.put("guardian",
                new FieldInfoMap.FieldInfo("guardian",
                        new String[] {"Reference(http://curafhir.dk/p/CuraRelatedPerson)"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/guardian"));
        // "guardian" and "guardianRef" are separate keys with different reference targets.
        // Renaming either one changes which key lookups must use.
        m.put("guardianRef",
                new FieldInfoMap.FieldInfo("guardianRef",
                        new String[] {"Reference(http://curafhir.dk/p/Guardian)"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/guardianRef"));
        m.put("givenBySurrogate",
                new FieldInfoMap.FieldInfo("givenBySurrogate",
                        new String[] {"boolean"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/givenBySurrogate"));
        // Both children of "surrogate" use 1, 1 while the group itself uses 0, 1. The same pattern
        // is used for "verification" children and for "endDate.date" and "endDate.endReason".
        m.put("surrogate.title",
                new FieldInfoMap.FieldInfo("surrogate.title",
                        new String[] {"string"},
                        1, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/surrogate/title"));
        m.put("surrogate.name",
                new FieldInfoMap.FieldInfo("surrogate.name",
                        new String[] {"string"},
                        1, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/surrogate/name"));
        m.put("surrogate",
                new FieldInfoMap.FieldInfo("surrogate",
                        new String[] {},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/surrogate"));
        m.put("withdrawComment",
                new FieldInfoMap.FieldInfo("withdrawComment",
                        new String[] {"string"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/withdrawComment"));
        m.put("relatedTo",
                new FieldInfoMap.FieldInfo("relatedTo",
                        new String[] {"Reference(http://curafhir.dk/p/CuraRequest)"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/relatedTo"));

        // The string here must match exactly the profile URL that lookups use. A differing URL
        // leaves these fields unreachable under the intended profile.
        map.put("http://curafhir.dk/p/CuraConsent", m);
    }

    /**
     * Registers the field definitions of the CuraDTLetterCommunicationRequest profile. Its first
     * group of fields has null as the last argument and its later fields carry extension URLs.
     */
    private static void initCuraDTLetterCommunicationRequest() {
        Map<String, FieldInfoMap.FieldInfo> m = new HashMap<>();
        m.put("identifier",
                new FieldInfoMap.FieldInfo("identifier",
                        new String[] {"Identifier"},
                        0, -1,
                        0, -1, false,

                        null));
        m.put("category",
                new FieldInfoMap.FieldInfo("category",
                        new String[] {"CodeableConcept"},
                        0, 1,
                        0, 1, false,

                        null));
        // One field can list several allowed types. Each entry in the array is a separate
        // "Reference(<profile URL>)" string.
        m.put("sender",
                new FieldInfoMap.FieldInfo("sender",
                        new String[] {"Reference(http://curafhir.dk/p/CuraOrganization)",
                                "Reference(http://curafhir.dk/p/CuraPractitioner)"},
                        0, 1,
                        0, 1, false,

                        null));
        // Six allowed reference targets, each written out in full. Adding a target means adding
        // another string in the same form.
        m.put("recipient",
                new FieldInfoMap.FieldInfo("recipient",
                        new String[] {"Reference(http://curafhir.dk/p/CuraExternalOrganization)",
                                "Reference(http://curafhir.dk/p/CuraPractitioner)",
                                "Reference(http://curafhir.dk/p/CuraCitizen)",
                                "Reference(http://curafhir.dk/p/CuraRelatedPerson)",
                                "Reference(http://curafhir.dk/p/Guardian)",
                                "Reference(http://curafhir.dk/p/PartRepresentative)"},
                        0, -1,
                        0, -1, false,

                        null));
        // This is the only entry in the file whose seventh argument is true. It is also the only
        // entry besides "code" in CuraConsent with 1, 1 in both pairs.
        m.put("payload.content",
                new FieldInfoMap.FieldInfo("payload.content",
                        new String[] {"Attachment"},
                        1, 1,
                        1, 1, true,

                        null));
        // The parent of "payload.content" has a named type "Payload", unlike the groups with empty
        // type arrays. Its second pair is 0, -1 while its first pair is 1, 1.
        m.put("payload",
                new FieldInfoMap.FieldInfo("payload",
                        new String[] {"Payload"},
                        1, 1,
                        0, -1, false,

                        null));
        m.put("medium",
                new FieldInfoMap.FieldInfo("medium",
                        new String[] {"CodeableConcept"},
                        0, -1,
                        0, -1, false,

                        null));
        m.put("requester",
                new FieldInfoMap.FieldInfo("requester",
                        new String[] {"Reference(http://curafhir.dk/p/CuraPractitioner)"},
                        1, 1,
                        0, 1, false,

                        null));
        m.put("status",
                new FieldInfoMap.FieldInfo("status",
                        new String[] {"code"},
                        0, 1,
                        0, 1, false,

                        null));
        m.put("reason",
                new FieldInfoMap.FieldInfo("reason",
                        new String[] {"CodeableConcept"},
                        0, -1,
                        0, -1, false,

                        null));
        m.put("requestedOn",
                new FieldInfoMap.FieldInfo("requestedOn",
                        new String[] {"dateTime"},
                        1, 1,
                        0, 1, false,

                        null));
        m.put("subject",
                new FieldInfoMap.FieldInfo("subject",
                        new String[] {"Reference(http://curafhir.dk/p/CuraCitizen)"},
                        1, 1,
                        0, 1, false,

                        null));
        m.put("documentPayload",
                new FieldInfoMap.FieldInfo("documentPayload",
                        new String[] {"Attachment"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/documentPayload"));
        m.put("letterName",
                new FieldInfoMap.FieldInfo("letterName",
                        new String[] {"string"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/letterName"));
        m.put("subjectTitle",
                new FieldInfoMap.FieldInfo("subjectTitle",
                        new String[] {"string"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/subjectTitle"));
        m.put("statusDetails",
                new FieldInfoMap.FieldInfo("statusDetails",
                        new String[] {"string"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/statusDetails"));
        // The URL has no profile name in its path (".../x/unfinished/practitioner"). The same
        // extension-URL form is used for "addReturnAddress", "link", "rate", "contactPerson",
        // "unavailablePeriod" and "endDate".
        m.put("unfinished.practitioner",
                new FieldInfoMap.FieldInfo("unfinished.practitioner",
                        new String[] {"Reference(http://curafhir.dk/p/CuraPractitioner)"},
                        1, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/unfinished/practitioner"));
        m.put("unfinished.date",
                new FieldInfoMap.FieldInfo("unfinished.date",
                        new String[] {"dateTime"},
                        1, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/unfinished/date"));
        // Group entry for the two "unfinished.*" children. As elsewhere, the group has an empty
        // type array and the children carry the types.
        m.put("unfinished",
                new FieldInfoMap.FieldInfo("unfinished",
                        new String[] {},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/unfinished"));
        m.put("destination",
                new FieldInfoMap.FieldInfo("destination",
                        new String[] {"code"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/destination"));
        m.put("responseType",
                new FieldInfoMap.FieldInfo("responseType",
                        new String[] {"code"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/responseType"));
        m.put("responseAddress",
                new FieldInfoMap.FieldInfo("responseAddress",
                        new String[] {"string"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/responseAddress"));
        m.put("responseSubject",
                new FieldInfoMap.FieldInfo("responseSubject",
                        new String[] {"string"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/responseSubject"));
        m.put("addReturnAddress",
                new FieldInfoMap.FieldInfo("addReturnAddress",
                        new String[] {"boolean"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/addReturnAddress"));
        // The first pair is 0, -1 but the second pair is 0, 1. The same split appears on
        // "letterAttachment" and "sourceAttachment". The two pairs are independent, so changing
        // one does not change the other.
        m.put("letterContext",
                new FieldInfoMap.FieldInfo("letterContext",
                        new String[] {"Reference(http://curafhir.dk/p/CuraAppointment)",
                                "Reference(http://curafhir.dk/p/CuraHousingStay)",
                                "Reference(http://curafhir.dk/p/CuraRequestDecision)",
                                "Reference(http://curafhir.dk/p/CuraCase)",
                                "Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)",
                                "Reference(http://curafhir.dk/p/CuraRequestOrder)"},
                        0, -1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/letterContext"));
        m.put("unitSender",
                new FieldInfoMap.FieldInfo("unitSender",
                        new String[] {"string"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/unitSender"));
        m.put("mailPriority",
                new FieldInfoMap.FieldInfo("mailPriority",
                        new String[] {"code"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/mailPriority"));
        m.put("distributionChannel",
                new FieldInfoMap.FieldInfo("distributionChannel",
                        new String[] {"code"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/distributionChannel"));
        m.put("documentType",
                new FieldInfoMap.FieldInfo("documentType",
                        new String[] {"string"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/documentType"));
        m.put("letterAttachment",
                new FieldInfoMap.FieldInfo("letterAttachment",
                        new String[] {"Attachment"},
                        0, -1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/letterAttachment"));
        m.put("unitReceiver",
                new FieldInfoMap.FieldInfo("unitReceiver",
                        new String[] {"Reference(http://curafhir.dk/p/CuraOrganization)"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/unitReceiver"));

        // Profile URL under which the entries above are stored.
        map.put("http://curafhir.dk/p/CuraDTLetterCommunicationRequest", m);
    }

    /**
     * Registers the field definitions of the CuraDaycareCenterLocation profile. The plain fields
     * at the top have null as the last argument; the remaining fields carry extension URLs.
     */
    private static void initCuraDaycareCenterLocation() {
        Map<String, FieldInfoMap.FieldInfo> m = new HashMap<>();
        m.put("status",
                new FieldInfoMap.FieldInfo("status",
                        new String[] {"code"},
                        1, 1,
                        0, 1, false,

                        null));
        m.put("name",
                new FieldInfoMap.FieldInfo("name",
                        new String[] {"string"},
                        0, 1,
                        0, 1, false,

                        null));
        m.put("description",
                new FieldInfoMap.FieldInfo("description",
                        new String[] {"string"},
                        0, 1,
                        0, 1, false,

                        null));
        m.put("address",
                new FieldInfoMap.FieldInfo("address",
                        new String[] {"Address"},
                        0, 1,
                        0, 1, false,

                        null));
        m.put("partOf",
                new FieldInfoMap.FieldInfo("partOf",
                        new String[] {"Reference(http://curafhir.dk/p/CuraHousingUnitLocation)"},
                        0, 1,
                        0, 1, false,

                        null));
        m.put("numberOfPlaces",
                new FieldInfoMap.FieldInfo("numberOfPlaces",
                        new String[] {"integer"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraDaycareCenterLocation/numberOfPlaces"));
        m.put("attachment",
                new FieldInfoMap.FieldInfo("attachment",
                        new String[] {"Attachment"},
                        0, -1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraDaycareCenterLocation/attachment"));
        m.put("link.url",
                new FieldInfoMap.FieldInfo("link.url",
                        new String[] {"uri"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/link/url"));
        m.put("link.description",
                new FieldInfoMap.FieldInfo("link.description",
                        new String[] {"string"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/link/description"));
        m.put("link.date",
                new FieldInfoMap.FieldInfo("link.date",
                        new String[] {"dateTime"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/link/date"));
        m.put("link",
                new FieldInfoMap.FieldInfo("link",
                        new String[] {},
                        0, -1,
                        0, 1, false,

                        "http://curafhir.dk/x/link"));
        // The key prefix "contactToDaycareCenter" differs from the URL segment "contactPerson".
        // Lookups by path use the key and lookups by URL use the last argument, so the two cannot
        // be derived from each other.
        m.put("contactToDaycareCenter.name",
                new FieldInfoMap.FieldInfo("contactToDaycareCenter.name",
                        new String[] {"string"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/contactPerson/name"));
        m.put("contactToDaycareCenter.description",
                new FieldInfoMap.FieldInfo("contactToDaycareCenter.description",
                        new String[] {"string"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/contactPerson/description"));
        m.put("contactToDaycareCenter.email",
                new FieldInfoMap.FieldInfo("contactToDaycareCenter.email",
                        new String[] {"string"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/contactPerson/email"));
        m.put("contactToDaycareCenter.phoneNumber",
                new FieldInfoMap.FieldInfo("contactToDaycareCenter.phoneNumber",
                        new String[] {"string"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/contactPerson/phoneNumber"));
        m.put("contactToDaycareCenter",
                new FieldInfoMap.FieldInfo("contactToDaycareCenter",
                        new String[] {},
                        0, -1,
                        0, 1, false,

                        "http://curafhir.dk/x/contactPerson"));
        // The children of "rates" use URLs under ".../x/rate", singular, while the key prefix is
        // "rates".
        m.put("rates.dailyRate",
                new FieldInfoMap.FieldInfo("rates.dailyRate",
                        new String[] {"decimal"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/rate/dailyRate"));
        m.put("rates.monthlyRate",
                new FieldInfoMap.FieldInfo("rates.monthlyRate",
                        new String[] {"decimal"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/rate/monthlyRate"));
        // Only this child of "rates" uses 1, 1; its siblings use 0, 1.
        m.put("rates.startDate",
                new FieldInfoMap.FieldInfo("rates.startDate",
                        new String[] {"date"},
                        1, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/rate/startDate"));
        m.put("rates.endDate",
                new FieldInfoMap.FieldInfo("rates.endDate",
                        new String[] {"date"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/rate/endDate"));
        m.put("rates",
                new FieldInfoMap.FieldInfo("rates",
                        new String[] {},
                        0, -1,
                        0, 1, false,

                        "http://curafhir.dk/x/rate"));
        // Three-level path: "unavailablePeriod" > "period" > "start". These grandchildren have a
        // null URL while their parent "unavailablePeriod.period" has one.
        m.put("unavailablePeriod.period.start",
                new FieldInfoMap.FieldInfo("unavailablePeriod.period.start",
                        new String[] {"dateTime"},
                        0, 1,
                        0, 1, false,

                        null));
        m.put("unavailablePeriod.period.end",
                new FieldInfoMap.FieldInfo("unavailablePeriod.period.end",
                        new String[] {"dateTime"},
                        0, 1,
                        0, 1, false,

                        null));
        // Unlike other groups, this group has a type ("Period"), and its children "start" and
        // "end" are listed under it with null URLs.
        m.put("unavailablePeriod.period",
                new FieldInfoMap.FieldInfo("unavailablePeriod.period",
                        new String[] {"Period"},
                        1, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/unavailablePeriod/period"));
        m.put("unavailablePeriod.reason",
                new FieldInfoMap.FieldInfo("unavailablePeriod.reason",
                        new String[] {"Coding"},
                        1, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/unavailablePeriod/reason"));
        m.put("unavailablePeriod.remark",
                new FieldInfoMap.FieldInfo("unavailablePeriod.remark",
                        new String[] {"string"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/unavailablePeriod/remark"));
        m.put("unavailablePeriod",
                new FieldInfoMap.FieldInfo("unavailablePeriod",
                        new String[] {},
                        0, -1,
                        0, 1, false,

                        "http://curafhir.dk/x/unavailablePeriod"));
        m.put("targetGroup",
                new FieldInfoMap.FieldInfo("targetGroup",
                        new String[] {"Coding"},
                        0, -1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraDaycareCenterLocation/targetGroup"));
        m.put("typeOfPlace",
                new FieldInfoMap.FieldInfo("typeOfPlace",
                        new String[] {"Coding"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraDaycareCenterLocation/typeOfPlace"));
        // In this profile "endDate" is a group with children, whereas in CuraConsent "endDate" is
        // a plain date field. The inner maps are kept per profile, so the two do not collide.
        m.put("endDate.date",
                new FieldInfoMap.FieldInfo("endDate.date",
                        new String[] {"date"},
                        1, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/endDate/date"));
        m.put("endDate.endReason",
                new FieldInfoMap.FieldInfo("endDate.endReason",
                        new String[] {"Coding"},
                        1, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/endDate/endReason"));
        m.put("endDate",
                new FieldInfoMap.FieldInfo("endDate",
                        new String[] {},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/endDate"));
        // Unlike CuraConsent's "startDate", which uses 1, 1, this "startDate" uses 0, 1.
        m.put("startDate",
                new FieldInfoMap.FieldInfo("startDate",
                        new String[] {"date"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraDaycareCenterLocation/startDate"));

        // Profile URL under which the entries above are stored. Here too, the string must match
        // the URL that lookups use exactly.
        map.put("http://curafhir.dk/p/CuraDaycareCenterLocation", m);
    }
}
