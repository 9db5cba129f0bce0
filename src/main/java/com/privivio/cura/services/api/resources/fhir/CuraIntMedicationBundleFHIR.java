/*
 * Extends the HAPI DSTU2 Bundle with medication data carried as FHIR extensions: dose-dispensing
 * hold status, review records, managing organizations, a subject reference, an HTML payload and
 * payload entries. Each extension field is declared through @Child and @Extension, so HAPI reads
 * and writes it under its URL. Lazy _get methods create an empty element on first read, and _set
 * methods return this for chaining. setValuesFromMap fills the object from a parsed map keyed by
 * those same URLs, and getFieldValuesForSearchParam turns fields back into strings for search
 * matching, passing dotted names on to nested types. Equality rests on the resource id alone, and
 * wrap hands the instance to a wrapper type.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.valueset.BundleTypeEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UnsignedIntDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.ReferenceClientParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraFmkOrganizationDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraFmkReview2Dt;
import com.privivio.cura.services.api.resources.fhir.common.CuraFmkReviewDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraLatestDosageDispensingEffectuationDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraPayloadEntryDt;
import com.privivio.cura.services.api.resources.fhir.common.DoseDispensingOnHoldDt;
import com.privivio.cura.services.api.resources.wrapper.CuraIntMedicationBundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * CuraFHIR Internal medicationbundle
 */
@ResourceDef(name = CuraIntMedicationBundleFHIR.FHIR_NAME, id = CuraIntMedicationBundleFHIR.FHIR_ID, profile = CuraIntMedicationBundleFHIR.FHIR_PROFILE)
public class CuraIntMedicationBundleFHIR extends Bundle implements CuraFhirResource {
    public static final String EXTURL_DOSEDISPENSINGONHOLD = "http://curafhir.dk/x/DoseDispensingOnHold";
    /**
     * Extension URL for the repeatable payload entries. It is shared by the annotation and the
     * parser in the same way as the hold URL above.
     */
    public static final String EXTURL_PAYLOADENTRY = "http://curafhir.dk/x/CuraIntMedicationBundle/payloadEntry";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraIntMedicationBundle";
    public static final String FHIR_NAME = "Bundle";
    public static final String FHIR_ID = "CuraIntMedicationBundle";

    public static final String FIELD_DOSEDISPENSINGONHOLD = "doseDispensingOnHold";
    public static final String FIELD_DATE = "date";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_MANAGINGORGANIZATION = "managingOrganization";
    /**
     * payloadEntry has no search parameter constant. getFieldValuesForSearchParam answers it only
     * in dotted forms such as payloadEntry.resourceClass.
     */
    public static final String FIELD_PAYLOADENTRY = "payloadEntry";
    public static final String FIELD_PAYLOAD = "payload";
    public static final String FIELD_HISTORICDOSAGEDISPENSED = "historicDosageDispensed";
    public static final String FIELD_ISREGISTEREDTOMUNICIPALITY = "isRegisteredToMunicipality";
    public static final String FIELD_VALID = "valid";
    public static final String FIELD_LATESTDOSAGEDISPENSINGEFFECTUATION = "latestDosageDispensingEffectuation";
    public static final String FIELD_LOOSECOUNT = "looseCount";
    public static final String FIELD_PRIVATEORDERS = "privateOrders";
    /**
     * total, type, signature, entry and link name standard Bundle elements rather than extensions
     * declared in this class.
     */
    public static final String FIELD_TOTAL = "total";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_SIGNATURE = "signature";
    public static final String FIELD_ENTRY = "entry";
    public static final String FIELD_LINK = "link";
    public static final String FIELD_VERSION = "version";
    public static final String FIELD_NOTREVIEWED = "notReviewed";
    public static final String FIELD_REVIEWED = "reviewed";

    @SearchParamDefinition(name = "date", path = "Bundle.date")
    public static final String SP_DATE = "date";
    /**
     * The doseDispensingOnHold.doseDispensingPeriod and
     * doseDispensingOnHold.isDoseDispensingOnHold values match case labels in
     * getFieldValuesForSearchParam. The start and end variants have no case there, so that method
     * returns an empty list for them.
     */
    @SearchParamDefinition(name = "Bundle-doseDispensingOnHold-doseDispensingPeriod", path = "Bundle.doseDispensingOnHold.doseDispensingPeriod")
    public static final String SP_DOSEDISPENSINGONHOLD_DOSEDISPENSINGPERIOD = "doseDispensingOnHold.doseDispensingPeriod";
    @SearchParamDefinition(name = "Bundle-doseDispensingOnHold-doseDispensingPeriod-end", path = "Bundle.doseDispensingOnHold.doseDispensingPeriod.end")
    public static final String SP_DOSEDISPENSINGONHOLD_DOSEDISPENSINGPERIOD_END = "doseDispensingOnHold.doseDispensingPeriod.end";
    @SearchParamDefinition(name = "Bundle-doseDispensingOnHold-doseDispensingPeriod-start", path = "Bundle.doseDispensingOnHold.doseDispensingPeriod.start")
    public static final String SP_DOSEDISPENSINGONHOLD_DOSEDISPENSINGPERIOD_START = "doseDispensingOnHold.doseDispensingPeriod.start";
    @SearchParamDefinition(name = "Bundle-doseDispensingOnHold-isDoseDispensingOnHold", path = "Bundle.doseDispensingOnHold.isDoseDispensingOnHold")
    public static final String SP_DOSEDISPENSINGONHOLD_ISDOSEDISPENSINGONHOLD = "doseDispensingOnHold.isDoseDispensingOnHold";
    /**
     * The entry, request, response and search parameters mirror the standard Bundle.entry
     * structure. getFieldValuesForSearchParam has no case for any of these names and returns an
     * empty list for them.
     */
    @SearchParamDefinition(name = "entry", path = "Bundle.entry")
    public static final String SP_ENTRY = "entry";
    @SearchParamDefinition(name = "fullUrl", path = "Bundle.entry.fullUrl")
    public static final String SP_ENTRY_FULLURL = "entry.fullUrl";
    @SearchParamDefinition(name = "request", path = "Bundle.entry.request")
    public static final String SP_ENTRY_REQUEST = "entry.request";
    @SearchParamDefinition(name = "ifMatch", path = "Bundle.entry.request.ifMatch")
    public static final String SP_ENTRY_REQUEST_IFMATCH = "entry.request.ifMatch";
    @SearchParamDefinition(name = "ifModifiedSince", path = "Bundle.entry.request.ifModifiedSince")
    public static final String SP_ENTRY_REQUEST_IFMODIFIEDSINCE = "entry.request.ifModifiedSince";
    @SearchParamDefinition(name = "ifNoneExist", path = "Bundle.entry.request.ifNoneExist")
    public static final String SP_ENTRY_REQUEST_IFNONEEXIST = "entry.request.ifNoneExist";
    @SearchParamDefinition(name = "ifNoneMatch", path = "Bundle.entry.request.ifNoneMatch")
    public static final String SP_ENTRY_REQUEST_IFNONEMATCH = "entry.request.ifNoneMatch";
    @SearchParamDefinition(name = "method", path = "Bundle.entry.request.method")
    public static final String SP_ENTRY_REQUEST_METHOD = "entry.request.method";
    @SearchParamDefinition(name = "url", path = "Bundle.entry.request.url")
    public static final String SP_ENTRY_REQUEST_URL = "entry.request.url";
    @SearchParamDefinition(name = "resource", path = "Bundle.entry.resource")
    public static final String SP_ENTRY_RESOURCE = "entry.resource";
    @SearchParamDefinition(name = "response", path = "Bundle.entry.response")
    public static final String SP_ENTRY_RESPONSE = "entry.response";
    @SearchParamDefinition(name = "etag", path = "Bundle.entry.response.etag")
    public static final String SP_ENTRY_RESPONSE_ETAG = "entry.response.etag";
    @SearchParamDefinition(name = "lastModified", path = "Bundle.entry.response.lastModified")
    public static final String SP_ENTRY_RESPONSE_LASTMODIFIED = "entry.response.lastModified";
    @SearchParamDefinition(name = "location", path = "Bundle.entry.response.location")
    public static final String SP_ENTRY_RESPONSE_LOCATION = "entry.response.location";
    @SearchParamDefinition(name = "status", path = "Bundle.entry.response.status")
    public static final String SP_ENTRY_RESPONSE_STATUS = "entry.response.status";
    @SearchParamDefinition(name = "search", path = "Bundle.entry.search")
    public static final String SP_ENTRY_SEARCH = "entry.search";
    @SearchParamDefinition(name = "mode", path = "Bundle.entry.search.mode")
    public static final String SP_ENTRY_SEARCH_MODE = "entry.search.mode";
    @SearchParamDefinition(name = "score", path = "Bundle.entry.search.score")
    public static final String SP_ENTRY_SEARCH_SCORE = "entry.search.score";
    @SearchParamDefinition(name = "historicDosageDispensed", path = "Bundle.historicDosageDispensed")
    public static final String SP_HISTORICDOSAGEDISPENSED = "historicDosageDispensed";
    @SearchParamDefinition(name = "isHasOpenDosageDispensingPrescriptions", path = "Bundle.isHasOpenDosageDispensingPrescriptions")
    public static final String SP_ISHASOPENDOSAGEDISPENSINGPRESCRIPTIONS = "isHasOpenDosageDispensingPrescriptions";
    @SearchParamDefinition(name = "isRegisteredToMunicipality", path = "Bundle.isRegisteredToMunicipality")
    public static final String SP_ISREGISTEREDTOMUNICIPALITY = "isRegisteredToMunicipality";
    /**
     * Search names with the latestDosageDispensingEffectuation prefix are handled by stripping the
     * prefix and the dot, then asking the nested effectuation element.
     */
    @SearchParamDefinition(name = "complete", path = "MedicationOrder.latestDosageDispensingEffectuation.complete")
    public static final String SP_LATESTDOSAGEDISPENSINGEFFECTUATION_COMPLETE = "latestDosageDispensingEffectuation.complete";
    @SearchParamDefinition(name = "dateStamp", path = "MedicationOrder.latestDosageDispensingEffectuation.dateStamp")
    public static final String SP_LATESTDOSAGEDISPENSINGEFFECTUATION_DATESTAMP = "latestDosageDispensingEffectuation.dateStamp";
    @SearchParamDefinition(name = "display", path = "MedicationOrder.latestDosageDispensingEffectuation.display")
    public static final String SP_LATESTDOSAGEDISPENSINGEFFECTUATION_DISPLAY = "latestDosageDispensingEffectuation.display";
    @SearchParamDefinition(name = "link", path = "Bundle.link")
    public static final String SP_LINK = "link";
    @SearchParamDefinition(name = "relation", path = "Bundle.link.relation")
    public static final String SP_LINK_RELATION = "link.relation";
    @SearchParamDefinition(name = "url", path = "Bundle.link.url")
    public static final String SP_LINK_URL = "link.url";
    @SearchParamDefinition(name = "looseCount", path = "Bundle.looseCount")
    public static final String SP_LOOSECOUNT = "looseCount";
    @SearchParamDefinition(name = "managingOrganization", path = "Bundle.managingOrganization")
    public static final String SP_MANAGINGORGANIZATION = "managingOrganization";
    @SearchParamDefinition(name = "notReviewed", path = "Bundle.notReviewed")
    public static final String SP_NOTREVIEWED = "notReviewed";
    @SearchParamDefinition(name = "payload", path = "MedicationOrder.payload")
    public static final String SP_PAYLOAD = "payload";
    @SearchParamDefinition(name = "privateOrders", path = "Bundle.privateOrders")
    public static final String SP_PRIVATEORDERS = "privateOrders";
    @SearchParamDefinition(name = "reviewed", path = "Bundle.reviewed")
    public static final String SP_REVIEWED = "reviewed";
    @SearchParamDefinition(name = "signature", path = "Bundle.signature")
    public static final String SP_SIGNATURE = "signature";
    /**
     * getFieldValuesForSearchParam also answers subject under the name patient.
     */
    @SearchParamDefinition(name = "subject", path = "Bundle.subject")
    public static final String SP_SUBJECT = "subject";
    @SearchParamDefinition(name = "total", path = "Bundle.total")
    public static final String SP_TOTAL = "total";
    @SearchParamDefinition(name = "type", path = "Bundle.type")
    public static final String SP_TYPE = "type";
    @SearchParamDefinition(name = "valid", path = "Bundle.valid")
    public static final String SP_VALID = "valid";
    @SearchParamDefinition(name = "version", path = "Bundle.version")
    public static final String SP_VERSION = "version";

    /**
     * Include specs for _include requests, formed as resource name, colon, element. For example,
     * FHIR_NAME "Bundle" and FIELD_SUBJECT "subject" give Bundle:subject.
     */
    public static final Include INCLUDE_SUBJECT = new Include(FHIR_NAME + ":" + FIELD_SUBJECT);
    public static final Include INCLUDE_MANAGINGORGANIZATION = new Include(FHIR_NAME + ":" + FIELD_MANAGINGORGANIZATION);
    /**
     * Criteria builders for the HAPI generic client. Each wraps a parameter name, and its class
     * (reference, token, string or date) decides which matching methods a caller can chain.
     */
    public static final ReferenceClientParam SUBJECT = new ReferenceClientParam(FIELD_SUBJECT);
    /**
     * Some parameters here are built from FIELD_ constants and some from SP_ constants. Where both
     * constants exist they hold the same string, so the choice does not change the parameter name
     * sent.
     */
    public static final TokenClientParam ISREGISTEREDTOMUNICIPALITY = new TokenClientParam(FIELD_ISREGISTEREDTOMUNICIPALITY);
    public static final TokenClientParam ISHASOPENDOSAGEDISPENSINGPRESCRIPTIONS = new TokenClientParam(SP_ISHASOPENDOSAGEDISPENSINGPRESCRIPTIONS);
    public static final StringClientParam PAYLOAD = new StringClientParam(FIELD_PAYLOAD);
    public static final StringClientParam LATESTDOSAGEDISPENSINGEFFECTUATION_DISPLAY = new StringClientParam(SP_LATESTDOSAGEDISPENSINGEFFECTUATION_DISPLAY);
    public static final StringClientParam LATESTDOSAGEDISPENSINGEFFECTUATION_COMPLETE = new StringClientParam(SP_LATESTDOSAGEDISPENSINGEFFECTUATION_COMPLETE);
    public static final DateClientParam LATESTDOSAGEDISPENSINGEFFECTUATION_DATESTAMP = new DateClientParam(SP_LATESTDOSAGEDISPENSINGEFFECTUATION_DATESTAMP);
    public static final TokenClientParam LOOSECOUNT = new TokenClientParam(FIELD_LOOSECOUNT);
    public static final TokenClientParam PRIVATEORDERS = new TokenClientParam(FIELD_PRIVATEORDERS);
    public static final TokenClientParam HISTORICDOSAGEDISPENSED = new TokenClientParam(FIELD_HISTORICDOSAGEDISPENSED);

    /**
     * Parameters for the version, date, valid and review extensions, plus the managing
     * organization reference.
     */
    public static final TokenClientParam VERSION = new TokenClientParam(SP_VERSION);
    public static final DateClientParam DATE = new DateClientParam(SP_DATE);
    public static final TokenClientParam VALID = new TokenClientParam(SP_VALID);
    public static final TokenClientParam NOTREVIEWED = new TokenClientParam(SP_NOTREVIEWED);
    public static final TokenClientParam REVIEWED = new TokenClientParam(SP_REVIEWED);
    public static final ReferenceClientParam MANAGINGORGANIZATION = new ReferenceClientParam(SP_MANAGINGORGANIZATION);

    // From Bundle resource
    public static final TokenClientParam TYPE = new TokenClientParam(SP_TYPE);
    /**
     * Standard Bundle element parameters, all declared as tokens, including the numeric total.
     */
    public static final TokenClientParam TOTAL = new TokenClientParam(SP_TOTAL);
    public static final TokenClientParam LINK = new TokenClientParam(SP_LINK);
    public static final TokenClientParam ENTRY = new TokenClientParam(SP_ENTRY);
    public static final TokenClientParam SIGNATURE = new TokenClientParam(SP_SIGNATURE);

    // Link
    public static final StringClientParam LINK_RELATION = new StringClientParam(SP_LINK_RELATION);
    /**
     * LINK_URL and ENTRY_FULLURL are tokens while LINK_RELATION is a string parameter. The class
     * chosen decides the search modifiers available to callers.
     */
    public static final TokenClientParam LINK_URL = new TokenClientParam(SP_LINK_URL);
    public static final TokenClientParam ENTRY_FULLURL = new TokenClientParam(SP_ENTRY_FULLURL);

    // Entry
    public static final TokenClientParam ENTRY_RESOURCE = new TokenClientParam(SP_ENTRY_RESOURCE);
    public static final TokenClientParam ENTRY_SEARCH = new TokenClientParam(SP_ENTRY_SEARCH);
    public static final TokenClientParam ENTRY_REQUEST = new TokenClientParam(SP_ENTRY_REQUEST);
    public static final TokenClientParam ENTRY_RESPONSE = new TokenClientParam(SP_ENTRY_RESPONSE);

    // Entry.search
    public static final TokenClientParam ENTRY_SEARCH_MODE = new TokenClientParam(SP_ENTRY_SEARCH_MODE);
    public static final TokenClientParam ENTRY_SEARCH_SCORE = new TokenClientParam(SP_ENTRY_SEARCH_SCORE);

    // Request
    public static final TokenClientParam ENTRY_REQUEST_METHOD = new TokenClientParam(SP_ENTRY_REQUEST_METHOD);
    public static final TokenClientParam ENTRY_REQUEST_URL = new TokenClientParam(SP_ENTRY_REQUEST_URL);
    /**
     * The conditional request headers are string parameters, except ifModifiedSince, which is
     * declared as a token.
     */
    public static final StringClientParam ENTRY_REQUEST_IFNONEMATCH = new StringClientParam(SP_ENTRY_REQUEST_IFNONEMATCH);
    public static final TokenClientParam ENTRY_REQUEST_IFMODIFIEDSINCE = new TokenClientParam(SP_ENTRY_REQUEST_IFMODIFIEDSINCE);
    public static final StringClientParam ENTRY_REQUEST_IFMATCH = new StringClientParam(SP_ENTRY_REQUEST_IFMATCH);
    public static final StringClientParam ENTRY_REQUEST_IFNONEEXIST = new StringClientParam(SP_ENTRY_REQUEST_IFNONEEXIST);

    // Response
    public static final StringClientParam ENTRY_RESPONSE_STATUS = new StringClientParam(SP_ENTRY_RESPONSE_STATUS);
    public static final TokenClientParam ENTRY_RESPONSE_LOCATION = new TokenClientParam(SP_ENTRY_RESPONSE_LOCATION);
    public static final StringClientParam ENTRY_RESPONSE_ETAG = new StringClientParam(SP_ENTRY_RESPONSE_ETAG);
    public static final TokenClientParam ENTRY_RESPONSE_LASTMODIFIED = new TokenClientParam(SP_ENTRY_RESPONSE_LASTMODIFIED);

    // DoseDispensingOnHold
    public static final DateClientParam DOSEDISPENSINGONHOLD_DOSEDISPENSINGPERIOD = new DateClientParam(SP_DOSEDISPENSINGONHOLD_DOSEDISPENSINGPERIOD);
    /**
     * The period and its bounds are date parameters, so callers get date comparisons. The on-hold
     * flag is a token.
     */
    public static final DateClientParam DOSEDISPENSINGONHOLD_DOSEDISPENSINGPERIOD_START = new DateClientParam(SP_DOSEDISPENSINGONHOLD_DOSEDISPENSINGPERIOD_START);
    public static final DateClientParam DOSEDISPENSINGONHOLD_DOSEDISPENSINGPERIOD_END = new DateClientParam(SP_DOSEDISPENSINGONHOLD_DOSEDISPENSINGPERIOD_END);
    public static final TokenClientParam DOSEDISPENSINGONHOLD_ISDOSEDISPENSINGONHOLD = new TokenClientParam(SP_DOSEDISPENSINGONHOLD_ISDOSEDISPENSINGONHOLD);

    /**
     * Optional bundle date, stored under the URL built from FHIR_ID and "date". The date search
     * case returns it as its string form.
     */
    @Child(name = CuraIntMedicationBundleFHIR.FIELD_DATE, min = 0, max = 1, type = {DateTimeDt.class})
    @Extension(url = "http://curafhir.dk/x/" + FHIR_ID + "/" + CuraIntMedicationBundleFHIR.FIELD_DATE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", formalDefinition = "Optional Extensions Element - found in all resources.")
    private DateTimeDt ourDate;
    /**
     * Declared with min = 1, one of only two children here that the annotation marks as required;
     * the other is the open-prescriptions flag. A freshly built bundle still holds null until the
     * getter or setter fills it.
     */
    @Child(name = CuraIntMedicationBundleFHIR.FIELD_DOSEDISPENSINGONHOLD, min = 1, max = 1, type = {DoseDispensingOnHoldDt.class})
    @Extension(url = CuraIntMedicationBundleFHIR.EXTURL_DOSEDISPENSINGONHOLD, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", formalDefinition = "")
    protected DoseDispensingOnHoldDt ourDoseDispensingOnHold;
    @Child(name = SP_ISHASOPENDOSAGEDISPENSINGPRESCRIPTIONS, min = 1, max = 1, type = {BooleanDt.class})
    @Extension(url = "http://curafhir.dk/x/CuraIntMedicationBundle/ourIsHasOpenDosageDispensingPrescriptions", definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", formalDefinition = "Optional Extensions Element - found in all resources.")
    private BooleanDt ourIsHasOpenDosageDispensingPrescriptions;
    /**
     * Optional flag, returned by the isRegisteredToMunicipality search case as its string form.
     */
    @Child(name = FIELD_ISREGISTEREDTOMUNICIPALITY, min = 0, max = 1, type = {BooleanDt.class})
    @Extension(url = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_ISREGISTEREDTOMUNICIPALITY, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", formalDefinition = "Optional Extensions Element - found in all resources.")
    private BooleanDt ourIsRegisteredToMunicipality;
    /**
     * Nested effectuation element. Dotted search names with its prefix are forwarded to it.
     */
    @Child(name = CuraIntMedicationBundleFHIR.FIELD_LATESTDOSAGEDISPENSINGEFFECTUATION, min = 0, max = 1, type = {CuraLatestDosageDispensingEffectuationDt.class})
    @Extension(url = "http://curafhir.dk/x/CuraLatestDosageDispensingEffectuation", definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", formalDefinition = "Optional Extensions Element - found in all resources.")
    protected CuraLatestDosageDispensingEffectuationDt ourLatestDosageDispensingEffectuation;
    /**
     * The extension URL ends in /loose rather than the field name looseCount. setValuesFromMap
     * uses the same /loose suffix, so both must change together.
     */
    @Child(name = CuraIntMedicationBundleFHIR.FIELD_LOOSECOUNT, min = 0, max = 1, type = {IntegerDt.class})
    @Extension(url = "http://curafhir.dk/x/" + FHIR_ID + "/loose", definedLocally = false, isModifier = false)
    @Description(shortDefinition = "Number of Loose prescriptions.", formalDefinition = "Number of Loose prescriptions.")
    private IntegerDt ourLooseCount;
    /**
     * max = -1 makes this child repeatable, so it is held as a list. All values under the
     * organization URL are read into it.
     */
    @Child(name = CuraIntMedicationBundleFHIR.FIELD_MANAGINGORGANIZATION, min = 0, max = -1, type = {CuraFmkOrganizationDt.class})
    @Extension(url = "http://curafhir.dk/x/CuraFmkOrganization", definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", formalDefinition = "Optional Extensions Element - found in all resources.")
    private List<CuraFmkOrganizationDt> ourManagingOrganization;
    /**
     * notReviewed and reviewed use different element types and URLs, CuraFmkReview and
     * CuraFmkReview2. setValuesFromMap reads each from its own URL.
     */
    @Child(name = CuraIntMedicationBundleFHIR.FIELD_NOTREVIEWED, min = 0, max = 1, type = {CuraFmkReviewDt.class})
    @Extension(url = "http://curafhir.dk/x/CuraFmkReview", definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", formalDefinition = "Optional Extensions Element - found in all resources.")
    private CuraFmkReviewDt ourNotReviewed;
    /**
     * The URL is written out here, but it equals the one setValuesFromMap builds from FHIR_ID and
     * FIELD_PAYLOAD.
     */
    @Child(name = CuraIntMedicationBundleFHIR.FIELD_PAYLOAD, min = 0, max = 1, type = {StringDt.class})
    @Extension(url = "http://curafhir.dk/x/CuraIntMedicationBundle/payload", definedLocally = false, isModifier = false)
    @Description(shortDefinition = "HTML view.", formalDefinition = "HTML view.")
    protected StringDt ourPayload;
    /**
     * Repeatable payload entries. Search names with the payloadEntry prefix are forwarded to each
     * entry in turn.
     */
    @Child(name = CuraIntMedicationBundleFHIR.FIELD_PAYLOADENTRY, min = 0, max = -1, type = {CuraPayloadEntryDt.class})
    @Extension(url = CuraIntMedicationBundleFHIR.EXTURL_PAYLOADENTRY, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", formalDefinition = "")
    protected List<CuraPayloadEntryDt> ourPayloadEntry;
    @Child(name = CuraIntMedicationBundleFHIR.FIELD_PRIVATEORDERS, min = 0, max = 1, type = {BooleanDt.class})
    @Extension(url = "http://curafhir.dk/x/" + FHIR_ID + "/" + CuraIntMedicationBundleFHIR.FIELD_PRIVATEORDERS, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "Indication if there is privately marked medicationorders.", formalDefinition = "Indication if there is privately marked medicationorders.")
    private BooleanDt ourPrivateOrders;
    @Child(name = CuraIntMedicationBundleFHIR.FIELD_REVIEWED, min = 0, max = 1, type = {CuraFmkReview2Dt.class})
    @Extension(url = "http://curafhir.dk/x/CuraFmkReview2", definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", formalDefinition = "Optional Extensions Element - found in all resources.")
    private CuraFmkReview2Dt ourReviewed;

    @Child(name = CuraIntMedicationBundleFHIR.FIELD_SUBJECT, min = 0, max = 1, type = {CuraCitizenFHIR.class})
    @Extension(url = "http://curafhir.dk/x/" + FHIR_ID + "/" + CuraIntMedicationBundleFHIR.FIELD_SUBJECT, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", formalDefinition = "Optional Extensions Element - found in all resources.")
    private ResourceReferenceDt ourSubject;
    /**
     * Boolean extension, searched as valid and returned as its string form.
     */
    @Child(name = CuraIntMedicationBundleFHIR.FIELD_VALID, min = 0, max = 1, type = {BooleanDt.class})
    @Extension(url = "http://curafhir.dk/x/" + FHIR_ID + "/" + CuraIntMedicationBundleFHIR.FIELD_VALID, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "isInvalid", formalDefinition = "isInvalid")
    private BooleanDt ourValid;

    /**
     * Decimal version value, returned by the version search case as its string form.
     */
    @Child(name = CuraIntMedicationBundleFHIR.FIELD_VERSION, min = 0, max = 1, type = {DecimalDt.class})
    @Extension(url = "http://curafhir.dk/x/" + FHIR_ID + "/" + CuraIntMedicationBundleFHIR.FIELD_VERSION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "Version.", formalDefinition = "Optional Extensions Element - found in all resources.")
    private DecimalDt ourVersion;

    /**
     * Instances are equal only when they are the same object, or have the same concrete class and
     * equal ids. A bundle with an empty id equals nothing but itself, so two unsaved bundles never
     * match in sets or maps. No other field, entries included, is compared.
     */
    public boolean equals(Object theO) {
        if(this == theO) {
            return true;
        } else if(theO != null && this.getClass() == theO.getClass()) {
            if(this.getId().isEmpty()) {
                return false;
            } else {
                CuraIntMedicationBundleFHIR that = (CuraIntMedicationBundleFHIR)theO;
                // Both ids are compared with Objects.equals, which delegates to the id type's own
                // equals.
                return Objects.equals(this.getId(), that.getId());
            }
        } else {
            return false;
        }
    }

    /**
     * Hashes the id only, which matches equals: equal instances share an id and hence a hash.
     * Bundles with empty ids may share a hash while remaining unequal.
     */
    public int hashCode() {
        return Objects.hashCode(this.getId());
    }

    /**
     * Lazy getter: when the field is null it stores and returns a new empty IntegerDt, so a caller
     * can set a value on the result directly. Merely reading through it makes the field non-null,
     * which changes the null checks in getFieldValuesForSearchParam.
     */
    public IntegerDt _getLooseCount() {
        if(this.ourLooseCount == null) {
            this.ourLooseCount = new IntegerDt();
        }

        return this.ourLooseCount;
    }

    /**
     * Stores the given element as is, null included. It returns this so setters can chain, as in
     * bundle._setLooseCount(a)._setValid(b).
     */
    public CuraIntMedicationBundleFHIR _setLooseCount(IntegerDt theValue) {
        this.ourLooseCount = theValue;
        return this;
    }

    /**
     * Every _get method in this class follows the same lazy pattern as _getLooseCount.
     */
    public BooleanDt _getPrivateOrders() {
        if(this.ourPrivateOrders == null) {
            this.ourPrivateOrders = new BooleanDt();
        }

        return this.ourPrivateOrders;
    }

    /**
     * As with every _set method here, a null argument clears the field, and the next getter call
     * replaces it with a new empty element.
     */
    public CuraIntMedicationBundleFHIR _setPrivateOrders(BooleanDt theValue) {
        this.ourPrivateOrders = theValue;
        return this;
    }

    public CuraLatestDosageDispensingEffectuationDt _getLatestDosageDispensingEffectuation() {
        if(this.ourLatestDosageDispensingEffectuation == null) {
            this.ourLatestDosageDispensingEffectuation = new CuraLatestDosageDispensingEffectuationDt();
        }

        return this.ourLatestDosageDispensingEffectuation;
    }

    public CuraIntMedicationBundleFHIR _setLatestDosageDispensingEffectuation(CuraLatestDosageDispensingEffectuationDt theValue) {
        this.ourLatestDosageDispensingEffectuation = theValue;
        return this;
    }

    public DecimalDt _getVersion() {
        if(this.ourVersion == null) {
            this.ourVersion = new DecimalDt();
        }

        return this.ourVersion;
    }

    public CuraIntMedicationBundleFHIR _setVersion(DecimalDt theValue) {
        this.ourVersion = theValue;
        return this;
    }

    public DateTimeDt _getDate() {
        if(this.ourDate == null) {
            this.ourDate = new DateTimeDt();
        }

        return this.ourDate;
    }

    public CuraIntMedicationBundleFHIR _setDate(DateTimeDt theValue) {
        this.ourDate = theValue;
        return this;
    }

    public BooleanDt _getValid() {
        if(this.ourValid == null) {
            this.ourValid = new BooleanDt();
        }

        return this.ourValid;
    }

    public CuraIntMedicationBundleFHIR _setValid(BooleanDt theValue) {
        this.ourValid = theValue;
        return this;
    }

    public CuraFmkReviewDt _getNotReviewed() {
        if(this.ourNotReviewed == null) {
            this.ourNotReviewed = new CuraFmkReviewDt();
        }

        return this.ourNotReviewed;
    }

    public CuraIntMedicationBundleFHIR _setNotReviewed(CuraFmkReviewDt theValue) {
        this.ourNotReviewed = theValue;
        return this;
    }

    public CuraFmkReview2Dt _getReviewed() {
        if(this.ourReviewed == null) {
            this.ourReviewed = new CuraFmkReview2Dt();
        }

        return this.ourReviewed;
    }

    public CuraIntMedicationBundleFHIR _setReviewed(CuraFmkReview2Dt theValue) {
        this.ourReviewed = theValue;
        return this;
    }
    /**
     * Returns the field's own list, created empty on first use, so adding to the returned list
     * adds managing organizations to this bundle.
     */
    public List<CuraFmkOrganizationDt> _getManagingOrganization() {
        if(this.ourManagingOrganization == null) {
            this.ourManagingOrganization = new ArrayList<>();
        }

        return this.ourManagingOrganization;
    }

    /**
     * Keeps the caller's list itself, so later changes made through either reference show in this
     * bundle.
     */
    public CuraIntMedicationBundleFHIR _setManagingOrganization(List<CuraFmkOrganizationDt> theValue) {
        this.ourManagingOrganization = theValue;
        return this;
    }

    /**
     * A newly created reference has no target set. The subject search case reads
     * getReference().getValue(), so set the reference before searching.
     */
    public ResourceReferenceDt _getSubject() {
        if(this.ourSubject == null) {
            this.ourSubject = new ResourceReferenceDt();
        }

        return this.ourSubject;
    }

    public CuraIntMedicationBundleFHIR _setSubject(ResourceReferenceDt theValue) {
        this.ourSubject = theValue;
        return this;
    }

    public BooleanDt _getIsRegisteredToMunicipality() {
        if(this.ourIsRegisteredToMunicipality == null) {
            this.ourIsRegisteredToMunicipality = new BooleanDt();
        }

        return this.ourIsRegisteredToMunicipality;
    }

    public CuraIntMedicationBundleFHIR _setIsRegisteredToMunicipality(BooleanDt theValue) {
        this.ourIsRegisteredToMunicipality = theValue;
        return this;
    }

    public BooleanDt _getIsHasOpenDosageDispensingPrescriptions() {
        if(this.ourIsHasOpenDosageDispensingPrescriptions == null) {
            this.ourIsHasOpenDosageDispensingPrescriptions = new BooleanDt();
        }

        return this.ourIsHasOpenDosageDispensingPrescriptions;
    }

    public CuraIntMedicationBundleFHIR _setIsHasOpenDosageDispensingPrescriptions(BooleanDt theValue) {
        this.ourIsHasOpenDosageDispensingPrescriptions = theValue;
        return this;
    }

    public StringDt _getPayload() {
        if(this.ourPayload == null) {
            this.ourPayload = new StringDt();
        }

        return this.ourPayload;
    }

    /**
     * The payload holds the HTML view text. The payload search case returns its toString form.
     */
    public CuraIntMedicationBundleFHIR _setPayload(StringDt theValue) {
        this.ourPayload = theValue;
        return this;
    }

    /**
     * Same live-list behaviour as _getManagingOrganization: items added to the result become
     * payload entries of this bundle.
     */
    public List<CuraPayloadEntryDt> _getPayloadEntry() {
        if(this.ourPayloadEntry == null) {
            this.ourPayloadEntry = new ArrayList<>();
        }

        return this.ourPayloadEntry;
    }

    public CuraIntMedicationBundleFHIR _setPayloadEntry(List<CuraPayloadEntryDt> theValue) {
        this.ourPayloadEntry = theValue;
        return this;
    }

    /**
     * Creates the required hold element on demand. Callers filling the hold status can write
     * straight into the returned object.
     */
    public DoseDispensingOnHoldDt _getDoseDispensingOnHold() {
        if(this.ourDoseDispensingOnHold == null) {
            this.ourDoseDispensingOnHold = new DoseDispensingOnHoldDt();
        }

        return this.ourDoseDispensingOnHold;
    }

    public CuraIntMedicationBundleFHIR _setDoseDispensingOnHold(DoseDispensingOnHoldDt theValue) {
        this.ourDoseDispensingOnHold = theValue;
        return this;
    }

    /**
     * Empty only when the standard Bundle parts are empty and every extension field is null or
     * empty by ElementUtil's test. An element created by a lazy getter but never filled still
     * counts as empty here, unlike in the null checks of getFieldValuesForSearchParam.
     */
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(new Object[]{this.ourLooseCount, this.ourPrivateOrders, this.ourLatestDosageDispensingEffectuation, this.ourVersion, this.ourDate, this.ourValid, this.ourNotReviewed, this.ourReviewed, this.ourManagingOrganization, this.ourSubject, this.ourIsRegisteredToMunicipality, this.ourIsHasOpenDosageDispensingPrescriptions, this.ourPayload, this.ourPayloadEntry, this.ourDoseDispensingOnHold});
    }

    /**
     * Collects populated elements of the requested type from the listed extension fields through
     * ElementUtil. Standard Bundle children are not passed in, so this method does not search
     * them.
     */
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, new Object[]{this.ourLooseCount, this.ourPrivateOrders, this.ourLatestDosageDispensingEffectuation, this.ourVersion, this.ourDate, this.ourValid, this.ourNotReviewed, this.ourReviewed, this.ourManagingOrganization, this.ourSubject, this.ourIsRegisteredToMunicipality, this.ourIsHasOpenDosageDispensingPrescriptions, this.ourPayload, this.ourDoseDispensingOnHold});
    }

    /**
     * Rebuilds this bundle from a generic map in a fixed order: id and contained resources, then
     * each extension field, then the standard type, total and entry. The "extension" value must be
     * a commons MultiValuedMap keyed by URL whose get results are Lists; any other type fails the
     * casts with ClassCastException. Every field is reassigned, so a URL missing from the map does
     * not preserve the old value.
     */
    public void setValuesFromMap(Map<String, Object> theMap) {
        this.setId(ValueFromObjectUtil.getIdFromObject(theMap));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(theMap.get("contained")));
        // Computed once so each line below can skip the casts when the map has no extensions. In
        // that case every field receives null as its source object.
        boolean isExtensionPresent = theMap.get("extension") != null;
        // Single-valued fields take only the first value under their URL: with values [a, b], only
        // a is converted. The containsKey check guards next(), since a MultiValuedMap holds a key
        // only while it has at least one value.
        this.ourLooseCount = ValueFromObjectUtil.getValueFromObject(theMap, isExtensionPresent && ((MultiValuedMap)theMap.get("extension")).containsKey("http://curafhir.dk/x/" + FHIR_ID + "/loose")?((List)((MultiValuedMap)theMap.get("extension")).get("http://curafhir.dk/x/" + FHIR_ID + "/loose")).iterator().next():null, IntegerDt.class, this);
        this.ourPrivateOrders = ValueFromObjectUtil.getValueFromObject(theMap, isExtensionPresent && ((MultiValuedMap)theMap.get("extension")).containsKey("http://curafhir.dk/x/" + FHIR_ID + "/" + CuraIntMedicationBundleFHIR.FIELD_PRIVATEORDERS)?((List)((MultiValuedMap)theMap.get("extension")).get("http://curafhir.dk/x/" + FHIR_ID + "/" + CuraIntMedicationBundleFHIR.FIELD_PRIVATEORDERS)).iterator().next():null, BooleanDt.class, this);
        this.ourLatestDosageDispensingEffectuation = ValueFromObjectUtil.getValueFromObject(theMap, isExtensionPresent && ((MultiValuedMap)theMap.get("extension")).containsKey("http://curafhir.dk/x/CuraLatestDosageDispensingEffectuation")?((List)((MultiValuedMap)theMap.get("extension")).get("http://curafhir.dk/x/CuraLatestDosageDispensingEffectuation")).iterator().next():null, CuraLatestDosageDispensingEffectuationDt.class, this);
        this.ourVersion = ValueFromObjectUtil.getValueFromObject(theMap, isExtensionPresent && ((MultiValuedMap)theMap.get("extension")).containsKey("http://curafhir.dk/x/" + FHIR_ID + "/" + CuraIntMedicationBundleFHIR.FIELD_VERSION)?((List)((MultiValuedMap)theMap.get("extension")).get("http://curafhir.dk/x/" + FHIR_ID + "/" + CuraIntMedicationBundleFHIR.FIELD_VERSION)).iterator().next():null, DecimalDt.class, this);
        this.ourDate = ValueFromObjectUtil.getValueFromObject(theMap, isExtensionPresent && ((MultiValuedMap)theMap.get("extension")).containsKey("http://curafhir.dk/x/" + FHIR_ID + "/" + CuraIntMedicationBundleFHIR.FIELD_DATE)?((List)((MultiValuedMap)theMap.get("extension")).get("http://curafhir.dk/x/" + FHIR_ID + "/" + CuraIntMedicationBundleFHIR.FIELD_DATE)).iterator().next():null, DateTimeDt.class, this);
        this.ourValid = ValueFromObjectUtil.getValueFromObject(theMap, isExtensionPresent && ((MultiValuedMap)theMap.get("extension")).containsKey("http://curafhir.dk/x/" + FHIR_ID + "/" + CuraIntMedicationBundleFHIR.FIELD_VALID)?((List)((MultiValuedMap)theMap.get("extension")).get("http://curafhir.dk/x/" + FHIR_ID + "/" + CuraIntMedicationBundleFHIR.FIELD_VALID)).iterator().next():null, BooleanDt.class, this);
        this.ourNotReviewed = ValueFromObjectUtil.getValueFromObject(theMap, isExtensionPresent && ((MultiValuedMap)theMap.get("extension")).containsKey("http://curafhir.dk/x/CuraFmkReview")?((List)((MultiValuedMap)theMap.get("extension")).get("http://curafhir.dk/x/CuraFmkReview")).iterator().next():null, CuraFmkReviewDt.class, this);
        this.ourReviewed = ValueFromObjectUtil.getValueFromObject(theMap, isExtensionPresent && ((MultiValuedMap)theMap.get("extension")).containsKey("http://curafhir.dk/x/CuraFmkReview2")?((List)((MultiValuedMap)theMap.get("extension")).get("http://curafhir.dk/x/CuraFmkReview2")).iterator().next():null, CuraFmkReview2Dt.class, this);
        // Repeatable fields hand the whole list under the URL to getValueFromObjectInList, not
        // just its first value.
        this.ourManagingOrganization = ValueFromObjectUtil.getValueFromObjectInList(theMap, isExtensionPresent && ((MultiValuedMap)theMap.get("extension")).containsKey("http://curafhir.dk/x/CuraFmkOrganization")?(List)((MultiValuedMap)theMap.get("extension")).get("http://curafhir.dk/x/CuraFmkOrganization"):null, CuraFmkOrganizationDt.class, this);
        this.ourSubject = ValueFromObjectUtil.getValueFromObject(theMap, isExtensionPresent && ((MultiValuedMap)theMap.get("extension")).containsKey("http://curafhir.dk/x/" + FHIR_ID + "/" + CuraIntMedicationBundleFHIR.FIELD_SUBJECT)?((List)((MultiValuedMap)theMap.get("extension")).get("http://curafhir.dk/x/" + FHIR_ID + "/" + CuraIntMedicationBundleFHIR.FIELD_SUBJECT)).iterator().next():null, ResourceReferenceDt.class, this);
        this.ourIsRegisteredToMunicipality = ValueFromObjectUtil.getValueFromObject(theMap, isExtensionPresent && ((MultiValuedMap)theMap.get("extension")).containsKey("http://curafhir.dk/x/" + FHIR_ID + "/" + CuraIntMedicationBundleFHIR.FIELD_ISREGISTEREDTOMUNICIPALITY)?((List)((MultiValuedMap)theMap.get("extension")).get("http://curafhir.dk/x/" + FHIR_ID + "/" + CuraIntMedicationBundleFHIR.FIELD_ISREGISTEREDTOMUNICIPALITY)).iterator().next():null, BooleanDt.class, this);
        // The URL here is the literal from the field's @Extension annotation. The two must stay
        // identical, or the flag is never found in the map.
        this.ourIsHasOpenDosageDispensingPrescriptions = ValueFromObjectUtil.getValueFromObject(theMap, isExtensionPresent && ((MultiValuedMap)theMap.get("extension")).containsKey("http://curafhir.dk/x/CuraIntMedicationBundle/ourIsHasOpenDosageDispensingPrescriptions")?((List)((MultiValuedMap)theMap.get("extension")).get("http://curafhir.dk/x/CuraIntMedicationBundle/ourIsHasOpenDosageDispensingPrescriptions")).iterator().next():null, BooleanDt.class, this);
        this.ourPayload = ValueFromObjectUtil.getValueFromObject(theMap, isExtensionPresent && ((MultiValuedMap)theMap.get("extension")).containsKey("http://curafhir.dk/x/" + FHIR_ID + "/" + CuraIntMedicationBundleFHIR.FIELD_PAYLOAD)?((List)((MultiValuedMap)theMap.get("extension")).get("http://curafhir.dk/x/" + FHIR_ID + "/" + CuraIntMedicationBundleFHIR.FIELD_PAYLOAD)).iterator().next():null, StringDt.class, this);
        // Payload entries are read as a list, like the organizations, using the shared
        // EXTURL_PAYLOADENTRY constant.
        this.ourPayloadEntry = ValueFromObjectUtil.getValueFromObjectInList(theMap, isExtensionPresent && ((MultiValuedMap)theMap.get("extension")).containsKey(CuraIntMedicationBundleFHIR.EXTURL_PAYLOADENTRY)?(List)((MultiValuedMap)theMap.get("extension")).get(CuraIntMedicationBundleFHIR.EXTURL_PAYLOADENTRY):null, CuraPayloadEntryDt.class, this);
        this.ourDoseDispensingOnHold = ValueFromObjectUtil.getValueFromObject(theMap, isExtensionPresent && ((MultiValuedMap)theMap.get("extension")).containsKey(CuraIntMedicationBundleFHIR.EXTURL_DOSEDISPENSINGONHOLD)?((List)((MultiValuedMap)theMap.get("extension")).get(CuraIntMedicationBundleFHIR.EXTURL_DOSEDISPENSINGONHOLD)).iterator().next():null, DoseDispensingOnHoldDt.class, this);
        // type may arrive as a single value or a list. For a list, only element 0 is used, and an
        // empty list throws IndexOutOfBoundsException. The value is then bound against the Bundle
        // type value set.
        Object resourceTypeObject = theMap.get("type") instanceof List?((List)theMap.get("type")).get(0):theMap.get("type");
        this.setType(ValueFromObjectUtil.getValueFromObjectInBoundCode(resourceTypeObject, BundleTypeEnum.VALUESET_BINDER));

        // total follows the same single-or-list rule and is converted to an UnsignedIntDt.
        Object totalObject = theMap.get("total") instanceof List?((List)theMap.get("total")).get(0):theMap.get("total");
        this.setTotal(ValueFromObjectUtil.getValueFromObject(theMap, totalObject, UnsignedIntDt.class, this));
        // Entries are built last, with this bundle passed along as their owner.
        this.setEntry(ValueFromObjectUtil.createEntryListFromObject(theMap.get("entry"), this));

    }

    /**
     * Returns the strings a named search parameter should match on this bundle, or an empty list
     * for unknown names and unset fields. Fields are tested for null only, so an element created
     * by a lazy getter but left blank still adds its string form. Dotted names are forwarded to
     * the nested type after the prefix and dot are cut off.
     */
    public List<String> getFieldValuesForSearchParam(String paramName) {
        List<String> v = new ArrayList<>();
        switch(paramName) {
            // Review records and organizations are added by toString, unlike the primitive fields,
            // which use getValueAsString.
            case "reviewed":
                if(this.ourReviewed != null) {
                    v.add(this.ourReviewed.toString());
                }
                break;
            case "managingOrganization":
                if(this.ourManagingOrganization != null) {
                    // Adds one value per managing organization, in list order, so the result can
                    // hold several strings.
                    for (CuraFmkOrganizationDt ref : this.ourManagingOrganization) {
                        v.add(ref.toString());
                    }
                }
                break;
            case "date":
                if(this.ourDate != null) {
                    v.add(this.ourDate.getValueAsString());
                }
                break;
            // patient is accepted as an alias of subject. Both return the reference string held by
            // the subject reference.
            case "subject":
            case "patient":
                if(this.ourSubject != null) {
                    v.add(this.ourSubject.getReference().getValue());
                }
                break;
            case "payload":
                if(this.ourPayload != null) {
                    v.add(this.ourPayload.toString());
                }
                break;
            case "payloadEntry.resourceClass":
            case "payloadEntry.resourceJson":
                if(this.ourPayloadEntry != null) {
                    for (CuraPayloadEntryDt value : this.ourPayloadEntry) {
                        // "payloadEntry" has 12 characters, so substring(13) turns
                        // payloadEntry.resourceClass into resourceClass. Each entry's values are
                        // appended in list order.
                        v.addAll(value.getFieldValuesForSearchParam(paramName.substring("payloadEntry".length() + 1)));
                    }
                }
                break;
            case "latestDosageDispensingEffectuation.dateStamp":
            case "latestDosageDispensingEffectuation.complete":
            case "latestDosageDispensingEffectuation.display":
                if(this.ourLatestDosageDispensingEffectuation != null) {
                    // "latestDosageDispensingEffectuation" has 34 characters, so substring(35)
                    // turns latestDosageDispensingEffectuation.dateStamp into dateStamp.
                    v.addAll(this.ourLatestDosageDispensingEffectuation.getFieldValuesForSearchParam(paramName.substring("latestDosageDispensingEffectuation".length() + 1)));
                }
                break;
            case "version":
                if(this.ourVersion != null) {
                    v.add(this.ourVersion.getValueAsString());
                }
                break;
            // _id reads the resource id rather than an extension. An empty id adds nothing.
            case "_id":
                if(!this.getId().isEmpty()) {
                    v.add(this.getId().getValue());
                }
                break;
            case "looseCount":
                if(this.ourLooseCount != null) {
                    v.add(this.ourLooseCount.getValueAsString());
                }
                break;
            case "privateOrders":
                if(this.ourPrivateOrders != null) {
                    v.add(this.ourPrivateOrders.getValueAsString());
                }
                break;
            case "valid":
                if(this.ourValid != null) {
                    v.add(this.ourValid.getValueAsString());
                }
                break;
            case "isRegisteredToMunicipality":
                if(this.ourIsRegisteredToMunicipality != null) {
                    v.add(this.ourIsRegisteredToMunicipality.getValueAsString());
                }
                break;
            case "isHasOpenDosageDispensingPrescriptions":
                if(this.ourIsHasOpenDosageDispensingPrescriptions != null) {
                    v.add(this.ourIsHasOpenDosageDispensingPrescriptions.getValueAsString());
                }
                break;
            case "doseDispensingOnHold.doseDispensingPeriod":
            case "doseDispensingOnHold.isDoseDispensingOnHold":
                if(this.ourDoseDispensingOnHold != null) {
                    // "doseDispensingOnHold" has 20 characters, so substring(21) turns
                    // doseDispensingOnHold.isDoseDispensingOnHold into isDoseDispensingOnHold.
                    v.addAll(this.ourDoseDispensingOnHold.getFieldValuesForSearchParam(paramName.substring("doseDispensingOnHold".length() + 1)));
                }
                break;
            // As the last case, it needs no break: control falls out of the switch straight to the
            // return.
            case "notReviewed":
                if(this.ourNotReviewed != null) {
                    v.add(this.ourNotReviewed.toString());
                }
        }

        return v;
    }

    /**
     * Builds a new wrapper around this same instance on every call; nothing is cached.
     */
    public CuraIntMedicationBundle wrap() {
        return new CuraIntMedicationBundle(this);
    }
}
