package com.privivio.cura.services.api.resources.wrapper;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraCitizenFHIR;
import java.util.HashMap;
import java.util.Map;

/**
 * This wrapper ties CuraCitizenFHIR to its search parameters. The public constants give typed
 * client parameters for building queries. The private map resolves the same parameters from their
 * string names when the name is only known at runtime.
 */
public class CuraCitizen extends FhirWrapper<CuraCitizenFHIR> {

    /**
     * This map stays null until initClientParamMap runs, so any read before that point has no map
     * to consult. Each call replaces the whole map with a new instance instead of clearing the old
     * one. Code that kept a reference to an earlier map keeps seeing that earlier map.
     */
    private static Map<String, IParam> clientParamMap;

    /**
     * Each constant's name string is the exact search parameter name sent to the server. The
     * parameter class decides which criteria the constant can produce, for example a date
     * comparison for DateClientParam or a token match for TokenClientParam. Changing the string
     * changes the query that is sent, and the matching key in initClientParamMap has to change
     * with it.
     */
    public static final TokenClientParam IDENTIFIERSTATUS = new TokenClientParam("identifierStatus");
    public static final UriClientParam IDENTIFIERSTATUS_SYSTEM = new UriClientParam("identifierStatus.system");
    public static final StringClientParam IDENTIFIERSTATUS_VERSION = new StringClientParam("identifierStatus.version");
    public static final StringClientParam IDENTIFIERSTATUS_CODE = new StringClientParam("identifierStatus.code");
    public static final StringClientParam IDENTIFIERSTATUS_DISPLAY = new StringClientParam("identifierStatus.display");
    public static final TokenClientParam IDENTIFIERSTATUS_USERSELECTED = new TokenClientParam("identifierStatus.userSelected");
    public static final TokenClientParam HASRPN = new TokenClientParam("hasRPN");
    public static final TokenClientParam INSURANCEGROUP = new TokenClientParam("insuranceGroup");
    /**
     * DateClientParam allows date comparisons such as before or after on this field, which a
     * string parameter would not.
     */
    public static final DateClientParam DECEASE_DATETIME = new DateClientParam("decease.dateTime");
    public static final StringClientParam DECEASE_NOTE = new StringClientParam("decease.note");
    public static final TokenClientParam DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS = new TokenClientParam("decease.externalEpisodeOfCareIdentifiers");
    public static final StringClientParam DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_USE = new StringClientParam("decease.externalEpisodeOfCareIdentifiers.use");
    public static final TokenClientParam DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_TYPE = new TokenClientParam("decease.externalEpisodeOfCareIdentifiers.type");
    public static final TokenClientParam DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_TYPE_CODING = new TokenClientParam("decease.externalEpisodeOfCareIdentifiers.type.coding");
    public static final UriClientParam DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_TYPE_CODING_SYSTEM = new UriClientParam("decease.externalEpisodeOfCareIdentifiers.type.coding.system");
    public static final StringClientParam DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_TYPE_CODING_VERSION = new StringClientParam("decease.externalEpisodeOfCareIdentifiers.type.coding.version");
    public static final StringClientParam DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_TYPE_CODING_CODE = new StringClientParam("decease.externalEpisodeOfCareIdentifiers.type.coding.code");
    public static final StringClientParam DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_TYPE_CODING_DISPLAY = new StringClientParam("decease.externalEpisodeOfCareIdentifiers.type.coding.display");
    public static final TokenClientParam DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_TYPE_CODING_USERSELECTED = new TokenClientParam("decease.externalEpisodeOfCareIdentifiers.type.coding.userSelected");
    public static final StringClientParam DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_TYPE_TEXT = new StringClientParam("decease.externalEpisodeOfCareIdentifiers.type.text");
    public static final UriClientParam DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_SYSTEM = new UriClientParam("decease.externalEpisodeOfCareIdentifiers.system");
    public static final StringClientParam DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_VALUE = new StringClientParam("decease.externalEpisodeOfCareIdentifiers.value");
    public static final DateClientParam DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_PERIOD = new DateClientParam("decease.externalEpisodeOfCareIdentifiers.period");
    /**
     * This name uses hyphens where its neighbours use dots. Keep the map key at line 76 identical
     * to this string.
     */
    public static final DateClientParam DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_PERIOD_START = new DateClientParam("decease-externalEpisodeOfCareIdentifiers-period-start");
    public static final DateClientParam DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_PERIOD_END = new DateClientParam("decease-externalEpisodeOfCareIdentifiers-period-end");
    /**
     * FhirReferenceClientParam is a type from this codebase, not from the library. It takes the
     * parameter name the same way the library parameter classes do.
     */
    public static final FhirReferenceClientParam DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_ASSIGNER = new FhirReferenceClientParam("decease.externalEpisodeOfCareIdentifiers.assigner");
    public static final StringClientParam GENERALEVERYDAYPLAN = new StringClientParam("generalEverydayPlan");
    /**
     * generalPractitioner is searched as a reference, while generalPractitionerIdentifier on the
     * next line is searched as a token. These are two different ways to match the same
     * practitioner relation.
     */
    public static final FhirReferenceClientParam GENERALPRACTITIONER = new FhirReferenceClientParam("generalPractitioner");
    public static final TokenClientParam GENERALPRACTITIONERIDENTIFIER = new TokenClientParam("generalPractitionerIdentifier");

    // Builds the map from search parameter names to their client parameter constants.
    private static void initClientParamMap() {
        // A fresh HashMap is created on every call, so rerunning this method rebuilds the same
        // entries without leftovers from an earlier map.
        clientParamMap = new HashMap<>();
        // "_id" is the only key backed by a constant inherited from FhirWrapper and not declared
        // in this class or a nested holder. It keeps the underscore spelling used for the resource
        // id search name.
        clientParamMap.put("_id", FhirWrapper.RES_ID);
        // For coded fields, one key names the whole field and more keys name its parts: system,
        // version, code, display and userSelected. Each part has its own constant and therefore
        // its own parameter type, such as a uri for the system and a string for the code.
        clientParamMap.put("identifierStatus", IDENTIFIERSTATUS);
        clientParamMap.put("identifierStatus.system", IDENTIFIERSTATUS_SYSTEM);
        clientParamMap.put("identifierStatus.version", IDENTIFIERSTATUS_VERSION);
        clientParamMap.put("identifierStatus.code", IDENTIFIERSTATUS_CODE);
        clientParamMap.put("identifierStatus.display", IDENTIFIERSTATUS_DISPLAY);
        clientParamMap.put("identifierStatus.userSelected", IDENTIFIERSTATUS_USERSELECTED);
        clientParamMap.put("hasRPN", HASRPN);
        clientParamMap.put("insuranceGroup", INSURANCEGROUP);
        clientParamMap.put("decease.dateTime", DECEASE_DATETIME);
        clientParamMap.put("decease.note", DECEASE_NOTE);
        clientParamMap.put("decease.externalEpisodeOfCareIdentifiers", DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS);
        clientParamMap.put("decease.externalEpisodeOfCareIdentifiers.use", DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_USE);
        clientParamMap.put("decease.externalEpisodeOfCareIdentifiers.type", DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_TYPE);
        clientParamMap.put("decease.externalEpisodeOfCareIdentifiers.type.coding", DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_TYPE_CODING);
        clientParamMap.put("decease.externalEpisodeOfCareIdentifiers.type.coding.system", DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_TYPE_CODING_SYSTEM);
        clientParamMap.put("decease.externalEpisodeOfCareIdentifiers.type.coding.version", DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_TYPE_CODING_VERSION);
        clientParamMap.put("decease.externalEpisodeOfCareIdentifiers.type.coding.code", DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_TYPE_CODING_CODE);
        clientParamMap.put("decease.externalEpisodeOfCareIdentifiers.type.coding.display", DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_TYPE_CODING_DISPLAY);
        clientParamMap.put("decease.externalEpisodeOfCareIdentifiers.type.coding.userSelected", DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_TYPE_CODING_USERSELECTED);
        clientParamMap.put("decease.externalEpisodeOfCareIdentifiers.type.text", DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_TYPE_TEXT);
        clientParamMap.put("decease.externalEpisodeOfCareIdentifiers.system", DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_SYSTEM);
        clientParamMap.put("decease.externalEpisodeOfCareIdentifiers.value", DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_VALUE);
        clientParamMap.put("decease.externalEpisodeOfCareIdentifiers.period", DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_PERIOD);
        // These two keys use hyphens instead of dots, matching the names given to their constants
        // at lines 42 and 43. A lookup with
        // "decease.externalEpisodeOfCareIdentifiers.period.start" finds nothing, so a key must be
        // copied character for character from the constructor argument of its constant.
        clientParamMap.put("decease-externalEpisodeOfCareIdentifiers-period-start", DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_PERIOD_START);
        clientParamMap.put("decease-externalEpisodeOfCareIdentifiers-period-end", DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_PERIOD_END);
        clientParamMap.put("decease.externalEpisodeOfCareIdentifiers.assigner", DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_ASSIGNER);
        clientParamMap.put("generalEverydayPlan", GENERALEVERYDAYPLAN);
        clientParamMap.put("generalPractitioner", GENERALPRACTITIONER);
        clientParamMap.put("generalPractitionerIdentifier", GENERALPRACTITIONERIDENTIFIER);
        clientParamMap.put("generalPractitionerIdentifier.use", GENERALPRACTITIONERIDENTIFIER_USE);
        clientParamMap.put("generalPractitionerIdentifier.type", GENERALPRACTITIONERIDENTIFIER_TYPE);
        clientParamMap.put("generalPractitionerIdentifier.type.coding", GENERALPRACTITIONERIDENTIFIER_TYPE_CODING);
        clientParamMap.put("generalPractitionerIdentifier.type.coding.system", GENERALPRACTITIONERIDENTIFIER_TYPE_CODING_SYSTEM);
        clientParamMap.put("generalPractitionerIdentifier.type.coding.version", GENERALPRACTITIONERIDENTIFIER_TYPE_CODING_VERSION);
        clientParamMap.put("generalPractitionerIdentifier.type.coding.code", GENERALPRACTITIONERIDENTIFIER_TYPE_CODING_CODE);
        clientParamMap.put("generalPractitionerIdentifier.type.coding.display", GENERALPRACTITIONERIDENTIFIER_TYPE_CODING_DISPLAY);
        clientParamMap.put("generalPractitionerIdentifier.type.coding.userSelected", GENERALPRACTITIONERIDENTIFIER_TYPE_CODING_USERSELECTED);
        clientParamMap.put("generalPractitionerIdentifier.type.text", GENERALPRACTITIONERIDENTIFIER_TYPE_TEXT);
        clientParamMap.put("generalPractitionerIdentifier.system", GENERALPRACTITIONERIDENTIFIER_SYSTEM);
        clientParamMap.put("generalPractitionerIdentifier.value", GENERALPRACTITIONERIDENTIFIER_VALUE);
        clientParamMap.put("generalPractitionerIdentifier.period", GENERALPRACTITIONERIDENTIFIER_PERIOD);
        // The period start and end keys for generalPractitionerIdentifier also switch to hyphens.
        // "generalPractitionerIdentifier.period" on the line above keeps the dot, so the separator
        // style depends on each key and has to be copied, not inferred.
        clientParamMap.put("generalPractitionerIdentifier-period-start", GENERALPRACTITIONERIDENTIFIER_PERIOD_START);
        clientParamMap.put("generalPractitionerIdentifier-period-end", GENERALPRACTITIONERIDENTIFIER_PERIOD_END);
        clientParamMap.put("generalPractitionerIdentifier.assigner", GENERALPRACTITIONERIDENTIFIER_ASSIGNER);
        clientParamMap.put("dutyPractitioners", DUTYPRACTITIONERS);
        clientParamMap.put("nationality", NATIONALITY);
        clientParamMap.put("nationality.system", NATIONALITY_SYSTEM);
        clientParamMap.put("nationality.version", NATIONALITY_VERSION);
        clientParamMap.put("nationality.code", NATIONALITY_CODE);
        clientParamMap.put("nationality.display", NATIONALITY_DISPLAY);
        clientParamMap.put("nationality.userSelected", NATIONALITY_USERSELECTED);
        clientParamMap.put("municipalityMoveInDate", MUNICIPALITYMOVEINDATE);
        clientParamMap.put("addressMoveInDate", ADDRESSMOVEINDATE);
        clientParamMap.put("separationDate", SEPARATIONDATE);
        clientParamMap.put("preferredPharmacy", PREFERREDPHARMACY);
        clientParamMap.put("addressProtection", ADDRESSPROTECTION);
        // The address protection bounds are named "start" and "end" with dots, which is a third
        // naming form for date bounds in this map.
        clientParamMap.put("addressProtection.start", ADDRESSPROTECTION_START);
        clientParamMap.put("addressProtection.end", ADDRESSPROTECTION_END);
        clientParamMap.put("paymentMunicipality", PAYMENTMUNICIPALITY);
        clientParamMap.put("paymentMunicipality.system", PAYMENTMUNICIPALITY_SYSTEM);
        clientParamMap.put("paymentMunicipality.version", PAYMENTMUNICIPALITY_VERSION);
        clientParamMap.put("paymentMunicipality.code", PAYMENTMUNICIPALITY_CODE);
        clientParamMap.put("paymentMunicipality.display", PAYMENTMUNICIPALITY_DISPLAY);
        clientParamMap.put("paymentMunicipality.userSelected", PAYMENTMUNICIPALITY_USERSELECTED);
        clientParamMap.put("executiveMunicipality", EXECUTIVEMUNICIPALITY);
        clientParamMap.put("executiveMunicipality.system", EXECUTIVEMUNICIPALITY_SYSTEM);
        clientParamMap.put("executiveMunicipality.version", EXECUTIVEMUNICIPALITY_VERSION);
        clientParamMap.put("executiveMunicipality.code", EXECUTIVEMUNICIPALITY_CODE);
        clientParamMap.put("executiveMunicipality.display", EXECUTIVEMUNICIPALITY_DISPLAY);
        clientParamMap.put("executiveMunicipality.userSelected", EXECUTIVEMUNICIPALITY_USERSELECTED);
        // Period keys pair a coded municipality with "startDate" and "endDate". This differs from
        // the hyphenated "-period-start" and "-period-end" form used for identifier, telecom, name
        // and address periods.
        clientParamMap.put("paymentMunicipalityPeriod.municipality", PAYMENTMUNICIPALITYPERIOD_MUNICIPALITY);
        clientParamMap.put("paymentMunicipalityPeriod.municipality.system", PAYMENTMUNICIPALITYPERIOD_MUNICIPALITY_SYSTEM);
        clientParamMap.put("paymentMunicipalityPeriod.municipality.version", PAYMENTMUNICIPALITYPERIOD_MUNICIPALITY_VERSION);
        clientParamMap.put("paymentMunicipalityPeriod.municipality.code", PAYMENTMUNICIPALITYPERIOD_MUNICIPALITY_CODE);
        clientParamMap.put("paymentMunicipalityPeriod.municipality.display", PAYMENTMUNICIPALITYPERIOD_MUNICIPALITY_DISPLAY);
        clientParamMap.put("paymentMunicipalityPeriod.municipality.userSelected", PAYMENTMUNICIPALITYPERIOD_MUNICIPALITY_USERSELECTED);
        clientParamMap.put("paymentMunicipalityPeriod.startDate", PAYMENTMUNICIPALITYPERIOD_STARTDATE);
        clientParamMap.put("paymentMunicipalityPeriod.endDate", PAYMENTMUNICIPALITYPERIOD_ENDDATE);
        clientParamMap.put("executiveMunicipalityPeriod.municipality", EXECUTIVEMUNICIPALITYPERIOD_MUNICIPALITY);
        clientParamMap.put("executiveMunicipalityPeriod.municipality.system", EXECUTIVEMUNICIPALITYPERIOD_MUNICIPALITY_SYSTEM);
        clientParamMap.put("executiveMunicipalityPeriod.municipality.version", EXECUTIVEMUNICIPALITYPERIOD_MUNICIPALITY_VERSION);
        clientParamMap.put("executiveMunicipalityPeriod.municipality.code", EXECUTIVEMUNICIPALITYPERIOD_MUNICIPALITY_CODE);
        clientParamMap.put("executiveMunicipalityPeriod.municipality.display", EXECUTIVEMUNICIPALITYPERIOD_MUNICIPALITY_DISPLAY);
        clientParamMap.put("executiveMunicipalityPeriod.municipality.userSelected", EXECUTIVEMUNICIPALITYPERIOD_MUNICIPALITY_USERSELECTED);
        clientParamMap.put("executiveMunicipalityPeriod.startDate", EXECUTIVEMUNICIPALITYPERIOD_STARTDATE);
        clientParamMap.put("executiveMunicipalityPeriod.endDate", EXECUTIVEMUNICIPALITYPERIOD_ENDDATE);
        clientParamMap.put("sequenceId", SEQUENCEID);
        clientParamMap.put("birthDateInfoSource", BIRTHDATEINFOSOURCE);
        clientParamMap.put("birthplace", BIRTHPLACE);
        clientParamMap.put("birthplace.system", BIRTHPLACE_SYSTEM);
        clientParamMap.put("birthplace.version", BIRTHPLACE_VERSION);
        clientParamMap.put("birthplace.code", BIRTHPLACE_CODE);
        clientParamMap.put("birthplace.display", BIRTHPLACE_DISPLAY);
        clientParamMap.put("birthplace.userSelected", BIRTHPLACE_USERSELECTED);
        clientParamMap.put("homeType", HOMETYPE);
        clientParamMap.put("protectedContactInformation", PROTECTEDCONTACTINFORMATION);
        clientParamMap.put("maritalStatusExtended", MARITALSTATUSEXTENDED);
        clientParamMap.put("internalContact.organization", INTERNALCONTACT_ORGANIZATION);
        clientParamMap.put("internalContact.role", INTERNALCONTACT_ROLE);
        clientParamMap.put("internalContact.role.coding", INTERNALCONTACT_ROLE_CODING);
        clientParamMap.put("internalContact.role.coding.system", INTERNALCONTACT_ROLE_CODING_SYSTEM);
        clientParamMap.put("internalContact.role.coding.version", INTERNALCONTACT_ROLE_CODING_VERSION);
        clientParamMap.put("internalContact.role.coding.code", INTERNALCONTACT_ROLE_CODING_CODE);
        clientParamMap.put("internalContact.role.coding.display", INTERNALCONTACT_ROLE_CODING_DISPLAY);
        clientParamMap.put("internalContact.role.coding.userSelected", INTERNALCONTACT_ROLE_CODING_USERSELECTED);
        clientParamMap.put("internalContact.role.text", INTERNALCONTACT_ROLE_TEXT);
        clientParamMap.put("internalContact.practitioner", INTERNALCONTACT_PRACTITIONER);
        clientParamMap.put("internalContact.responsibility", INTERNALCONTACT_RESPONSIBILITY);
        clientParamMap.put("internalContact.primaryContact", INTERNALCONTACT_PRIMARYCONTACT);
        clientParamMap.put("sourceOfIncome", SOURCEOFINCOME);
        clientParamMap.put("hasPension", HASPENSION);
        clientParamMap.put("smsConsent", SMSCONSENT);
        clientParamMap.put("hasExpensiveCase", HASEXPENSIVECASE);
        clientParamMap.put("subventionMunicipality", SUBVENTIONMUNICIPALITY);
        clientParamMap.put("subventionMunicipality.system", SUBVENTIONMUNICIPALITY_SYSTEM);
        clientParamMap.put("subventionMunicipality.version", SUBVENTIONMUNICIPALITY_VERSION);
        clientParamMap.put("subventionMunicipality.code", SUBVENTIONMUNICIPALITY_CODE);
        clientParamMap.put("subventionMunicipality.display", SUBVENTIONMUNICIPALITY_DISPLAY);
        clientParamMap.put("subventionMunicipality.userSelected", SUBVENTIONMUNICIPALITY_USERSELECTED);
        // "attachmentData." and "attachment." are separate key groups with different sub-fields.
        // Make sure a new key goes under the intended prefix.
        clientParamMap.put("attachmentData.url", ATTACHMENTDATA_URL);
        clientParamMap.put("attachmentData.categoryCode", ATTACHMENTDATA_CATEGORYCODE);
        clientParamMap.put("attachmentData.categoryCode.system", ATTACHMENTDATA_CATEGORYCODE_SYSTEM);
        clientParamMap.put("attachmentData.categoryCode.version", ATTACHMENTDATA_CATEGORYCODE_VERSION);
        clientParamMap.put("attachmentData.categoryCode.code", ATTACHMENTDATA_CATEGORYCODE_CODE);
        clientParamMap.put("attachmentData.categoryCode.display", ATTACHMENTDATA_CATEGORYCODE_DISPLAY);
        clientParamMap.put("attachmentData.categoryCode.userSelected", ATTACHMENTDATA_CATEGORYCODE_USERSELECTED);
        clientParamMap.put("attachment.contentType", ATTACHMENT_CONTENTTYPE);
        clientParamMap.put("attachment.url", ATTACHMENT_URL);
        clientParamMap.put("attachment.size", ATTACHMENT_SIZE);
        clientParamMap.put("attachment.title", ATTACHMENT_TITLE);
        clientParamMap.put("attachment.creation", ATTACHMENT_CREATION);
        clientParamMap.put("spouseMovedStartDate", SPOUSEMOVEDSTARTDATE);
        clientParamMap.put("spouseDiedDate", SPOUSEDIEDDATE);
        clientParamMap.put("videoMeetingLink", VIDEOMEETINGLINK);
        clientParamMap.put("identifier", IDENTIFIER);
        clientParamMap.put("identifier.use", IDENTIFIER_USE);
        clientParamMap.put("identifier.type", IDENTIFIER_TYPE);
        clientParamMap.put("identifier.type.coding", IDENTIFIER_TYPE_CODING);
        clientParamMap.put("identifier.type.coding.system", IDENTIFIER_TYPE_CODING_SYSTEM);
        clientParamMap.put("identifier.type.coding.version", IDENTIFIER_TYPE_CODING_VERSION);
        clientParamMap.put("identifier.type.coding.code", IDENTIFIER_TYPE_CODING_CODE);
        clientParamMap.put("identifier.type.coding.display", IDENTIFIER_TYPE_CODING_DISPLAY);
        clientParamMap.put("identifier.type.coding.userSelected", IDENTIFIER_TYPE_CODING_USERSELECTED);
        clientParamMap.put("identifier.type.text", IDENTIFIER_TYPE_TEXT);
        clientParamMap.put("identifier.system", IDENTIFIER_SYSTEM);
        clientParamMap.put("identifier.value", IDENTIFIER_VALUE);
        clientParamMap.put("identifier.period", IDENTIFIER_PERIOD);
        // The identifier period bounds follow the same hyphenated form as the other period start
        // and end keys, while "identifier.period" keeps its dot.
        clientParamMap.put("identifier-period-start", IDENTIFIER_PERIOD_START);
        clientParamMap.put("identifier-period-end", IDENTIFIER_PERIOD_END);
        clientParamMap.put("identifier.assigner", IDENTIFIER_ASSIGNER);
        // The keys from here on cover the general citizen fields: identifier, active, name,
        // telecom, gender, birthDate, address and so on. The earlier keys cover the extension
        // fields declared at the top of the class.
        clientParamMap.put("active", ACTIVE);
        // The name keys after this one use hyphens throughout, for example "name-family" rather
        // than "name.family". Callers must build lookup strings in this form, or HashMap.get
        // returns null.
        clientParamMap.put("name", NAME);
        clientParamMap.put("name-use", NAME_USE);
        clientParamMap.put("name-text", NAME_TEXT);
        clientParamMap.put("name-family", NAME_FAMILY);
        clientParamMap.put("name-given", NAME_GIVEN);
        clientParamMap.put("name-prefix", NAME_PREFIX);
        clientParamMap.put("name-suffix", NAME_SUFFIX);
        clientParamMap.put("name-period", NAME_PERIOD);
        clientParamMap.put("name-period-start", NAME_PERIOD_START);
        clientParamMap.put("name-period-end", NAME_PERIOD_END);
        clientParamMap.put("telecom", TELECOM);
        clientParamMap.put("telecom.system", TELECOM_SYSTEM);
        clientParamMap.put("telecom.value", TELECOM_VALUE);
        clientParamMap.put("telecom.use", TELECOM_USE);
        clientParamMap.put("telecom.rank", TELECOM_RANK);
        clientParamMap.put("telecom.period", TELECOM_PERIOD);
        // The telecom bounds are hyphenated, but "telecom.period" on the line above is dotted, so
        // both styles coexist inside one element.
        clientParamMap.put("telecom-period-start", TELECOM_PERIOD_START);
        clientParamMap.put("telecom-period-end", TELECOM_PERIOD_END);
        clientParamMap.put("gender", GENDER);
        clientParamMap.put("birthDate", BIRTHDATE);
        clientParamMap.put("deceased", DECEASED);
        clientParamMap.put("address", ADDRESS);
        // Every address sub-key uses hyphens, including the nested coded fields such as
        // "address-streetCode-system". Elsewhere in this method coded sub-fields use dots, as in
        // "nationality.system".
        clientParamMap.put("address-use", ADDRESS_USE);
        clientParamMap.put("address-type", ADDRESS_TYPE);
        clientParamMap.put("address-text", ADDRESS_TEXT);
        clientParamMap.put("address-line", ADDRESS_LINE);
        clientParamMap.put("address-city", ADDRESS_CITY);
        clientParamMap.put("address-district", ADDRESS_DISTRICT);
        clientParamMap.put("address-state", ADDRESS_STATE);
        clientParamMap.put("address-postalCode", ADDRESS_POSTALCODE);
        clientParamMap.put("address-country", ADDRESS_COUNTRY);
        clientParamMap.put("address-period", ADDRESS_PERIOD);
        clientParamMap.put("address-period-start", ADDRESS_PERIOD_START);
        clientParamMap.put("address-period-end", ADDRESS_PERIOD_END);
        clientParamMap.put("address-coLine", ADDRESS_COLINE);
        clientParamMap.put("address-streetCode", ADDRESS_STREETCODE);
        clientParamMap.put("address-streetCode-system", ADDRESS_STREETCODE_SYSTEM);
        clientParamMap.put("address-streetCode-version", ADDRESS_STREETCODE_VERSION);
        clientParamMap.put("address-streetCode-code", ADDRESS_STREETCODE_CODE);
        clientParamMap.put("address-streetCode-display", ADDRESS_STREETCODE_DISPLAY);
        clientParamMap.put("address-streetCode-userSelected", ADDRESS_STREETCODE_USERSELECTED);
        clientParamMap.put("address-municipalityCode", ADDRESS_MUNICIPALITYCODE);
        clientParamMap.put("address-municipalityCode-system", ADDRESS_MUNICIPALITYCODE_SYSTEM);
        clientParamMap.put("address-municipalityCode-version", ADDRESS_MUNICIPALITYCODE_VERSION);
        clientParamMap.put("address-municipalityCode-code", ADDRESS_MUNICIPALITYCODE_CODE);
        clientParamMap.put("address-municipalityCode-display", ADDRESS_MUNICIPALITYCODE_DISPLAY);
        clientParamMap.put("address-municipalityCode-userSelected", ADDRESS_MUNICIPALITYCODE_USERSELECTED);
        clientParamMap.put("address-partOfMunicipality", ADDRESS_PARTOFMUNICIPALITY);
        clientParamMap.put("address-partOfMunicipality-system", ADDRESS_PARTOFMUNICIPALITY_SYSTEM);
        clientParamMap.put("address-partOfMunicipality-version", ADDRESS_PARTOFMUNICIPALITY_VERSION);
        clientParamMap.put("address-partOfMunicipality-code", ADDRESS_PARTOFMUNICIPALITY_CODE);
        clientParamMap.put("address-partOfMunicipality-display", ADDRESS_PARTOFMUNICIPALITY_DISPLAY);
        clientParamMap.put("address-partOfMunicipality-userSelected", ADDRESS_PARTOFMUNICIPALITY_USERSELECTED);
        clientParamMap.put("maritalStatus", MARITALSTATUS);
        clientParamMap.put("maritalStatus.coding", MARITALSTATUS_CODING);
        clientParamMap.put("maritalStatus.coding.system", MARITALSTATUS_CODING_SYSTEM);
        clientParamMap.put("maritalStatus.coding.version", MARITALSTATUS_CODING_VERSION);
        clientParamMap.put("maritalStatus.coding.code", MARITALSTATUS_CODING_CODE);
        clientParamMap.put("maritalStatus.coding.display", MARITALSTATUS_CODING_DISPLAY);
        clientParamMap.put("maritalStatus.coding.userSelected", MARITALSTATUS_CODING_USERSELECTED);
        clientParamMap.put("maritalStatus.text", MARITALSTATUS_TEXT);
        clientParamMap.put("careProvider", CAREPROVIDER);
        // Keys under "contact." resolve to constants on Contact, not to fields declared directly
        // in this class. The key prefix is lowercase "contact" while the holder is Contact. Adding
        // a contact field means adding its constant there and its key here.
        clientParamMap.put("contact.externalContactAssociation", Contact.EXTERNALCONTACTASSOCIATION);
        clientParamMap.put("contact.externalContactAssociation.coding", Contact.EXTERNALCONTACTASSOCIATION_CODING);
        clientParamMap.put("contact.externalContactAssociation.coding.system", Contact.EXTERNALCONTACTASSOCIATION_CODING_SYSTEM);
        clientParamMap.put("contact.externalContactAssociation.coding.version", Contact.EXTERNALCONTACTASSOCIATION_CODING_VERSION);
        clientParamMap.put("contact.externalContactAssociation.coding.code", Contact.EXTERNALCONTACTASSOCIATION_CODING_CODE);
        clientParamMap.put("contact.externalContactAssociation.coding.display", Contact.EXTERNALCONTACTASSOCIATION_CODING_DISPLAY);
        clientParamMap.put("contact.externalContactAssociation.coding.userSelected", Contact.EXTERNALCONTACTASSOCIATION_CODING_USERSELECTED);
        clientParamMap.put("contact.externalContactAssociation.text", Contact.EXTERNALCONTACTASSOCIATION_TEXT);
        clientParamMap.put("contact.remark", Contact.REMARK);
        clientParamMap.put("contact.otherContactAssociation", Contact.OTHERCONTACTASSOCIATION);
        clientParamMap.put("contact.otherContactAssociation.coding", Contact.OTHERCONTACTASSOCIATION_CODING);
        clientParamMap.put("contact.otherContactAssociation.coding.system", Contact.OTHERCONTACTASSOCIATION_CODING_SYSTEM);
        clientParamMap.put("contact.otherContactAssociation.coding.version", Contact.OTHERCONTACTASSOCIATION_CODING_VERSION);
        clientParamMap.put("contact.otherContactAssociation.coding.code", Contact.OTHERCONTACTASSOCIATION_CODING_CODE);
        clientParamMap.put("contact.otherContactAssociation.coding.display", Contact.OTHERCONTACTASSOCIATION_CODING_DISPLAY);
        clientParamMap.put("contact.otherContactAssociation.coding.userSelected", Contact.OTHERCONTACTASSOCIATION_CODING_USERSELECTED);
        clientParamMap.put("contact.otherContactAssociation.text", Contact.OTHERCONTACTASSOCIATION_TEXT);
        clientParamMap.put("contact.practitioner", Contact.PRACTITIONER);
        clientParamMap.put("contact.relationship", Contact.RELATIONSHIP);
        clientParamMap.put("contact.relationship.coding", Contact.RELATIONSHIP_CODING);
        clientParamMap.put("contact.relationship.coding.system", Contact.RELATIONSHIP_CODING_SYSTEM);
        clientParamMap.put("contact.relationship.coding.version", Contact.RELATIONSHIP_CODING_VERSION);
        clientParamMap.put("contact.relationship.coding.code", Contact.RELATIONSHIP_CODING_CODE);
        clientParamMap.put("contact.relationship.coding.display", Contact.RELATIONSHIP_CODING_DISPLAY);
        clientParamMap.put("contact.relationship.coding.userSelected", Contact.RELATIONSHIP_CODING_USERSELECTED);
        clientParamMap.put("contact.relationship.text", Contact.RELATIONSHIP_TEXT);
        clientParamMap.put("contact.name", Contact.NAME);
        // The contact name keys switch from the dotted "contact.name" to the hyphenated
        // "contact-name-use". A caller that joins path segments with dots will miss these entries.
        clientParamMap.put("contact-name-use", Contact.NAME_USE);
        clientParamMap.put("contact-name-text", Contact.NAME_TEXT);
        clientParamMap.put("contact-name-family", Contact.NAME_FAMILY);
        clientParamMap.put("contact-name-given", Contact.NAME_GIVEN);
        clientParamMap.put("contact-name-prefix", Contact.NAME_PREFIX);
        clientParamMap.put("contact-name-suffix", Contact.NAME_SUFFIX);
        clientParamMap.put("contact-name-period", Contact.NAME_PERIOD);
        clientParamMap.put("contact-name-period-start", Contact.NAME_PERIOD_START);
        clientParamMap.put("contact-name-period-end", Contact.NAME_PERIOD_END);
        clientParamMap.put("contact.telecom", Contact.TELECOM);
        clientParamMap.put("contact.telecom.system", Contact.TELECOM_SYSTEM);
        clientParamMap.put("contact.telecom.value", Contact.TELECOM_VALUE);
        clientParamMap.put("contact.telecom.use", Contact.TELECOM_USE);
        clientParamMap.put("contact.telecom.rank", Contact.TELECOM_RANK);
        clientParamMap.put("contact.telecom.period", Contact.TELECOM_PERIOD);
        // Only the telecom period bounds are hyphenated in the contact group. The other contact
        // telecom keys stay dotted.
        clientParamMap.put("contact-telecom-period-start", Contact.TELECOM_PERIOD_START);
        clientParamMap.put("contact-telecom-period-end", Contact.TELECOM_PERIOD_END);
        clientParamMap.put("contact.address", Contact.ADDRESS);
        // All contact address sub-keys are hyphenated, while the parent "contact.address" on the
        // line above is dotted.
        clientParamMap.put("contact-address-use", Contact.ADDRESS_USE);
        clientParamMap.put("contact-address-type", Contact.ADDRESS_TYPE);
        clientParamMap.put("contact-address-text", Contact.ADDRESS_TEXT);
        clientParamMap.put("contact-address-line", Contact.ADDRESS_LINE);
        clientParamMap.put("contact-address-city", Contact.ADDRESS_CITY);
        clientParamMap.put("contact-address-district", Contact.ADDRESS_DISTRICT);
        clientParamMap.put("contact-address-state", Contact.ADDRESS_STATE);
        clientParamMap.put("contact-address-postalCode", Contact.ADDRESS_POSTALCODE);
        clientParamMap.put("contact-address-country", Contact.ADDRESS_COUNTRY);
        clientParamMap.put("contact-address-period", Contact.ADDRESS_PERIOD);
        clientParamMap.put("contact-address-period-start", Contact.ADDRESS_PERIOD_START);
        clientParamMap.put("contact-address-period-end", Contact.ADDRESS_PERIOD_END);
        clientParamMap.put("contact-address-coLine", Contact.ADDRESS_COLINE);
        clientParamMap.put("contact-address-streetCode", Contact.ADDRESS_STREETCODE);
        clientParamMap.put("contact-address-streetCode-system", Contact.ADDRESS_STREETCODE_SYSTEM);
        clientParamMap.put("contact-address-streetCode-version", Contact.ADDRESS_STREETCODE_VERSION);
        clientParamMap.put("contact-address-streetCode-code", Contact.ADDRESS_STREETCODE_CODE);
        clientParamMap.put("contact-address-streetCode-display", Contact.ADDRESS_STREETCODE_DISPLAY);
        clientParamMap.put("contact-address-streetCode-userSelected", Contact.ADDRESS_STREETCODE_USERSELECTED);
        clientParamMap.put("contact-address-municipalityCode", Contact.ADDRESS_MUNICIPALITYCODE);
        clientParamMap.put("contact-address-municipalityCode-system", Contact.ADDRESS_MUNICIPALITYCODE_SYSTEM);
        clientParamMap.put("contact-address-municipalityCode-version", Contact.ADDRESS_MUNICIPALITYCODE_VERSION);
        clientParamMap.put("contact-address-municipalityCode-code", Contact.ADDRESS_MUNICIPALITYCODE_CODE);
        clientParamMap.put("contact-address-municipalityCode-display", Contact.ADDRESS_MUNICIPALITYCODE_DISPLAY);
        clientParamMap.put("contact-address-municipalityCode-userSelected", Contact.ADDRESS_MUNICIPALITYCODE_USERSELECTED);
        clientParamMap.put("contact-address-partOfMunicipality", Contact.ADDRESS_PARTOFMUNICIPALITY);
        clientParamMap.put("contact-address-partOfMunicipality-system", Contact.ADDRESS_PARTOFMUNICIPALITY_SYSTEM);
        clientParamMap.put("contact-address-partOfMunicipality-version", Contact.ADDRESS_PARTOFMUNICIPALITY_VERSION);
        clientParamMap.put("contact-address-partOfMunicipality-code", Contact.ADDRESS_PARTOFMUNICIPALITY_CODE);
        clientParamMap.put("contact-address-partOfMunicipality-display", Contact.ADDRESS_PARTOFMUNICIPALITY_DISPLAY);
        clientParamMap.put("contact-address-partOfMunicipality-userSelected", Contact.ADDRESS_PARTOFMUNICIPALITY_USERSELECTED);
        clientParamMap.put("contact.gender", Contact.GENDER);
        clientParamMap.put("contact.organization", Contact.ORGANIZATION);
        clientParamMap.put("contact.period", Contact.PERIOD);
        // The contact period bounds are hyphenated, while "contact.period" is dotted.
        clientParamMap.put("contact-period-start", Contact.PERIOD_START);
        clientParamMap.put("contact-period-end", Contact.PERIOD_END);
        // Keys under "communication." resolve to constants on Communication, following the same
        // pattern as the Contact group.
        clientParamMap.put("communication.language", Communication.LANGUAGE);
        clientParamMap.put("communication.language.coding", Communication.LANGUAGE_CODING);
        clientParamMap.put("communication.language.coding.system", Communication.LANGUAGE_CODING_SYSTEM);
        clientParamMap.put("communication.language.coding.version", Communication.LANGUAGE_CODING_VERSION);
        clientParamMap.put("communication.language.coding.code", Communication.LANGUAGE_CODING_CODE);
        clientParamMap.put("communication.language.coding.display", Communication.LANGUAGE_CODING_DISPLAY);
        clientParamMap.put("communication.language.coding.userSelected", Communication.LANGUAGE_CODING_USERSELECTED);
        clientParamMap.put("communication.language.text", Communication.LANGUAGE_TEXT);
        clientParamMap.put("communication.preferred", Communication.PREFERRED);
    }

}
