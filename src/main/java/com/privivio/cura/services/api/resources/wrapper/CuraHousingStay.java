/*
 * Wraps a FHIR DSTU2 Basic resource (CuraHousingStayFHIR) that records one housing stay of a
 * citizen. It exposes the resource's fields as plain Java values and its search parameters, client
 * parameters and includes as named constants for building queries. Each getter reads from the
 * wrapped resource. Each setter converts its value to a FHIR datatype, clears the field on null
 * and returns this for chaining. updateModel derives the status from whichever lifecycle dates are
 * set and then recomputes the block dates from that status, so it has to run again after dates
 * change. The client parameter map is built lazily once per class and shared by all instances.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraHousingStayFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.HousingStayStatusValueSet;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Typed facade over CuraHousingStayFHIR: every accessor below reads or writes the inherited fhir
 * field, which the constructors fill before anything else runs.
 */
public class CuraHousingStay extends FhirWrapper<CuraHousingStayFHIR> {

    public static final String VS_STATUS = "http://curafhir.dk/vs/housing-stay-status-valueSet";
    /**
     * FHIR_ID is this wrapper's own type name, returned by getFhirId, while FHIR_NAME is the
     * underlying FHIR resource type returned by getFhirName; every search path and include below
     * is written against Basic.
     */
    public static final String FHIR_ID = "CuraHousingStay";
    public static final String FHIR_NAME = "Basic";
    /**
     * Profile URI that registerProfile adds to new resources and requires on existing ones;
     * getFhirProfile returns it.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraHousingStay";

    /**
     * Basic:residence
     */
    public static final String FIELD_RESIDENCE = "residence";

    /**
     * Basic:case
     */
    public static final String FIELD_CASE = "case";

    /**
     * Basic:daycareCenter
     */
    public static final String FIELD_DAYCARECENTER = "daycareCenter";

    /**
     * Basic:respiteCareUnit
     */
    public static final String FIELD_RESPITECAREUNIT = "respiteCareUnit";

    /**
     * Basic:acceptDate
     */
    public static final String FIELD_ACCEPTDATE = "acceptDate";

    /**
     * Basic:withdrawnDate
     */
    public static final String FIELD_WITHDRAWNDATE = "withdrawnDate";

    /**
     * Basic:declinedDate
     */
    public static final String FIELD_DECLINEDDATE = "declinedDate";

    /**
     * Basic:declinedReasonText
     */
    public static final String FIELD_DECLINEDREASONTEXT = "declinedReasonText";

    /**
     * Basic:declinedReason
     */
    public static final String FIELD_DECLINEDREASON = "declinedReason";

    /**
     * Basic:deadlineForAccept
     */
    public static final String FIELD_DEADLINEFORACCEPT = "deadlineForAccept";

    /**
     * Basic:endReason
     */
    public static final String FIELD_ENDREASON = "endReason";

    /**
     * Basic:rentDate
     */
    public static final String FIELD_RENTDATE = "rentDate";

    /**
     * Basic:occupancyExpectedStartDate
     */
    public static final String FIELD_OCCUPANCYEXPECTEDSTARTDATE = "occupancyExpectedStartDate";

    /**
     * Basic:occupancyExpectedEndDate
     */
    public static final String FIELD_OCCUPANCYEXPECTEDENDDATE = "occupancyExpectedEndDate";

    /**
     * Basic:occupancyActualStartDate
     */
    public static final String FIELD_OCCUPANCYACTUALSTARTDATE = "occupancyActualStartDate";

    /**
     * Basic:occupancyActualEndDate
     */
    public static final String FIELD_OCCUPANCYACTUALENDDATE = "occupancyActualEndDate";

    /**
     * Basic:blockStartDate
     */
    public static final String FIELD_BLOCKSTARTDATE = "blockStartDate";

    /**
     * Basic:blockEndDate
     */
    public static final String FIELD_BLOCKENDDATE = "blockEndDate";

    /**
     * Basic:offeredDate
     */
    public static final String FIELD_OFFEREDDATE = "offeredDate";

    /**
     * Basic:reservedDate
     */
    public static final String FIELD_RESERVEDDATE = "reservedDate";

    /**
     * Basic:plannedShowDate
     */
    public static final String FIELD_PLANNEDSHOWDATE = "plannedShowDate";

    /**
     * Basic:actualShowDate
     */
    public static final String FIELD_ACTUALSHOWDATE = "actualShowDate";

    /**
     * Basic:additionalInformation
     */
    public static final String FIELD_ADDITIONALINFORMATION = "additionalInformation";

    /**
     * Basic:allocationPercentage
     */
    public static final String FIELD_ALLOCATIONPERCENTAGE = "allocationPercentage";

    /**
     * Basic:typeOfPlace
     */
    public static final String FIELD_TYPEOFPLACE = "typeOfPlace";

    /**
     * Basic:status
     */
    public static final String FIELD_STATUS = "status";

    /**
     * Basic:priority
     */
    public static final String FIELD_PRIORITY = "priority";

    /**
     * Basic:isPermanentStay
     */
    public static final String FIELD_ISPERMANENTSTAY = "isPermanentStay";

    /**
     * Basic:request
     */
    public static final String FIELD_REQUEST = "request";

    /**
     * Basic:caseCode
     */
    public static final String FIELD_CASECODE = "caseCode";

    /**
     * Basic:code
     */
    public static final String FIELD_CODE = "code";

    /**
     * Basic:subject
     */
    public static final String FIELD_SUBJECT = "subject";

    /**
     * Search param for Basic:residence
     */
    @SearchParamDefinition(name = "Basic-residence", path = "Basic.residence")
    public static final String SP_RESIDENCE = "residence";

    /**
     * Search param for Basic:case
     */
    @SearchParamDefinition(name = "Basic-case", path = "Basic.case")
    public static final String SP_CASE = "case";

    /**
     * Search param for Basic:daycareCenter
     */
    @SearchParamDefinition(name = "Basic-daycareCenter", path = "Basic.daycareCenter")
    public static final String SP_DAYCARECENTER = "daycareCenter";

    /**
     * Search param for Basic:respiteCareUnit
     */
    @SearchParamDefinition(name = "Basic-respiteCareUnit", path = "Basic.respiteCareUnit")
    public static final String SP_RESPITECAREUNIT = "respiteCareUnit";

    /**
     * Search param for Basic:acceptDate
     */
    @SearchParamDefinition(name = "Basic-acceptDate", path = "Basic.acceptDate")
    public static final String SP_ACCEPTDATE = "acceptDate";

    /**
     * Search param for Basic:withdrawnDate
     */
    @SearchParamDefinition(name = "Basic-withdrawnDate", path = "Basic.withdrawnDate")
    public static final String SP_WITHDRAWNDATE = "withdrawnDate";

    /**
     * Search param for Basic:declinedDate
     */
    @SearchParamDefinition(name = "Basic-declinedDate", path = "Basic.declinedDate")
    public static final String SP_DECLINEDDATE = "declinedDate";

    /**
     * Search param for Basic:declinedReasonText
     */
    @SearchParamDefinition(name = "Basic-declinedReasonText", path = "Basic.declinedReasonText")
    public static final String SP_DECLINEDREASONTEXT = "declinedReasonText";

    /**
     * Search param for Basic:declinedReason
     */
    @SearchParamDefinition(name = "Basic-declinedReason", path = "Basic.declinedReason")
    public static final String SP_DECLINEDREASON = "declinedReason";

    /**
     * Search param for Basic:declinedReason.code
     */
    @SearchParamDefinition(name = "Basic-declinedReason-code", path = "Basic.declinedReason.code")
    public static final String SP_DECLINEDREASON_CODE = "declinedReason.code";

    /**
     * Search param for Basic:declinedReason.display
     */
    @SearchParamDefinition(name = "Basic-declinedReason-display", path = "Basic.declinedReason.display")
    public static final String SP_DECLINEDREASON_DISPLAY = "declinedReason.display";

    /**
     * Search param for Basic:declinedReason.system
     */
    @SearchParamDefinition(name = "Basic-declinedReason-system", path = "Basic.declinedReason.system")
    public static final String SP_DECLINEDREASON_SYSTEM = "declinedReason.system";

    /**
     * Search param for Basic:declinedReason.userSelected
     */
    @SearchParamDefinition(name = "Basic-declinedReason-userSelected", path = "Basic.declinedReason.userSelected")
    public static final String SP_DECLINEDREASON_USERSELECTED = "declinedReason.userSelected";

    /**
     * Search param for Basic:declinedReason.version
     */
    @SearchParamDefinition(name = "Basic-declinedReason-version", path = "Basic.declinedReason.version")
    public static final String SP_DECLINEDREASON_VERSION = "declinedReason.version";

    /**
     * Search param for Basic:deadlineForAccept
     */
    @SearchParamDefinition(name = "Basic-deadlineForAccept", path = "Basic.deadlineForAccept")
    public static final String SP_DEADLINEFORACCEPT = "deadlineForAccept";

    /**
     * Search param for Basic:endReason
     */
    @SearchParamDefinition(name = "Basic-endReason", path = "Basic.endReason")
    public static final String SP_ENDREASON = "endReason";

    /**
     * Search param for Basic:endReason.code
     */
    @SearchParamDefinition(name = "Basic-endReason-code", path = "Basic.endReason.code")
    public static final String SP_ENDREASON_CODE = "endReason.code";

    /**
     * Search param for Basic:endReason.display
     */
    @SearchParamDefinition(name = "Basic-endReason-display", path = "Basic.endReason.display")
    public static final String SP_ENDREASON_DISPLAY = "endReason.display";

    /**
     * Search param for Basic:endReason.system
     */
    @SearchParamDefinition(name = "Basic-endReason-system", path = "Basic.endReason.system")
    public static final String SP_ENDREASON_SYSTEM = "endReason.system";

    /**
     * Search param for Basic:endReason.userSelected
     */
    @SearchParamDefinition(name = "Basic-endReason-userSelected", path = "Basic.endReason.userSelected")
    public static final String SP_ENDREASON_USERSELECTED = "endReason.userSelected";

    /**
     * Search param for Basic:endReason.version
     */
    @SearchParamDefinition(name = "Basic-endReason-version", path = "Basic.endReason.version")
    public static final String SP_ENDREASON_VERSION = "endReason.version";

    /**
     * Search param for Basic:rentDate
     */
    @SearchParamDefinition(name = "Basic-rentDate", path = "Basic.rentDate")
    public static final String SP_RENTDATE = "rentDate";

    /**
     * Search param for Basic:occupancyExpectedStartDate
     */
    @SearchParamDefinition(name = "Basic-occupancyExpectedStartDate", path = "Basic.occupancyExpectedStartDate")
    public static final String SP_OCCUPANCYEXPECTEDSTARTDATE = "occupancyExpectedStartDate";

    /**
     * Search param for Basic:occupancyExpectedEndDate
     */
    @SearchParamDefinition(name = "Basic-occupancyExpectedEndDate", path = "Basic.occupancyExpectedEndDate")
    public static final String SP_OCCUPANCYEXPECTEDENDDATE = "occupancyExpectedEndDate";

    /**
     * Search param for Basic:occupancyActualStartDate
     */
    @SearchParamDefinition(name = "Basic-occupancyActualStartDate", path = "Basic.occupancyActualStartDate")
    public static final String SP_OCCUPANCYACTUALSTARTDATE = "occupancyActualStartDate";

    /**
     * Search param for Basic:occupancyActualEndDate
     */
    @SearchParamDefinition(name = "Basic-occupancyActualEndDate", path = "Basic.occupancyActualEndDate")
    public static final String SP_OCCUPANCYACTUALENDDATE = "occupancyActualEndDate";

    /**
     * Search param for Basic:blockStartDate
     */
    @SearchParamDefinition(name = "Basic-blockStartDate", path = "Basic.blockStartDate")
    public static final String SP_BLOCKSTARTDATE = "blockStartDate";

    /**
     * Search param for Basic:blockEndDate
     */
    @SearchParamDefinition(name = "Basic-blockEndDate", path = "Basic.blockEndDate")
    public static final String SP_BLOCKENDDATE = "blockEndDate";

    /**
     * Search param for Basic:offeredDate
     */
    @SearchParamDefinition(name = "Basic-offeredDate", path = "Basic.offeredDate")
    public static final String SP_OFFEREDDATE = "offeredDate";

    /**
     * Search param for Basic:reservedDate
     */
    @SearchParamDefinition(name = "Basic-reservedDate", path = "Basic.reservedDate")
    public static final String SP_RESERVEDDATE = "reservedDate";

    /**
     * Search param for Basic:plannedShowDate
     */
    @SearchParamDefinition(name = "Basic-plannedShowDate", path = "Basic.plannedShowDate")
    public static final String SP_PLANNEDSHOWDATE = "plannedShowDate";

    /**
     * Search param for Basic:actualShowDate
     */
    @SearchParamDefinition(name = "Basic-actualShowDate", path = "Basic.actualShowDate")
    public static final String SP_ACTUALSHOWDATE = "actualShowDate";

    /**
     * Search param for Basic:additionalInformation
     */
    @SearchParamDefinition(name = "Basic-additionalInformation", path = "Basic.additionalInformation")
    public static final String SP_ADDITIONALINFORMATION = "additionalInformation";

    /**
     * Search param for Basic:allocationPercentage
     */
    @SearchParamDefinition(name = "Basic-allocationPercentage", path = "Basic.allocationPercentage")
    public static final String SP_ALLOCATIONPERCENTAGE = "allocationPercentage";

    /**
     * Search param for Basic:typeOfPlace
     */
    @SearchParamDefinition(name = "Basic-typeOfPlace", path = "Basic.typeOfPlace")
    public static final String SP_TYPEOFPLACE = "typeOfPlace";

    /**
     * Search param for Basic:typeOfPlace.code
     */
    @SearchParamDefinition(name = "Basic-typeOfPlace-code", path = "Basic.typeOfPlace.code")
    public static final String SP_TYPEOFPLACE_CODE = "typeOfPlace.code";

    /**
     * Search param for Basic:typeOfPlace.display
     */
    @SearchParamDefinition(name = "Basic-typeOfPlace-display", path = "Basic.typeOfPlace.display")
    public static final String SP_TYPEOFPLACE_DISPLAY = "typeOfPlace.display";

    /**
     * Search param for Basic:typeOfPlace.system
     */
    @SearchParamDefinition(name = "Basic-typeOfPlace-system", path = "Basic.typeOfPlace.system")
    public static final String SP_TYPEOFPLACE_SYSTEM = "typeOfPlace.system";

    /**
     * Search param for Basic:typeOfPlace.userSelected
     */
    @SearchParamDefinition(name = "Basic-typeOfPlace-userSelected", path = "Basic.typeOfPlace.userSelected")
    public static final String SP_TYPEOFPLACE_USERSELECTED = "typeOfPlace.userSelected";

    /**
     * Search param for Basic:typeOfPlace.version
     */
    @SearchParamDefinition(name = "Basic-typeOfPlace-version", path = "Basic.typeOfPlace.version")
    public static final String SP_TYPEOFPLACE_VERSION = "typeOfPlace.version";

    /**
     * Search param for Basic:status
     */
    @SearchParamDefinition(name = "Basic-status", path = "Basic.status")
    public static final String SP_STATUS = "status";

    /**
     * Search param for Basic:priority
     */
    @SearchParamDefinition(name = "Basic-priority", path = "Basic.priority")
    public static final String SP_PRIORITY = "priority";

    /**
     * Search param for Basic:isPermanentStay
     */
    @SearchParamDefinition(name = "Basic-isPermanentStay", path = "Basic.isPermanentStay")
    public static final String SP_ISPERMANENTSTAY = "isPermanentStay";

    /**
     * Search param for Basic:request
     */
    @SearchParamDefinition(name = "Basic-request", path = "Basic.request")
    public static final String SP_REQUEST = "request";

    /**
     * Search param for Basic:caseCode
     */
    @SearchParamDefinition(name = "Basic-caseCode", path = "Basic.caseCode")
    public static final String SP_CASECODE = "caseCode";

    /**
     * Search param for Basic:caseCode.code
     */
    @SearchParamDefinition(name = "Basic-caseCode-code", path = "Basic.caseCode.code")
    public static final String SP_CASECODE_CODE = "caseCode.code";

    /**
     * Search param for Basic:caseCode.display
     */
    @SearchParamDefinition(name = "Basic-caseCode-display", path = "Basic.caseCode.display")
    public static final String SP_CASECODE_DISPLAY = "caseCode.display";

    /**
     * Search param for Basic:caseCode.system
     */
    @SearchParamDefinition(name = "Basic-caseCode-system", path = "Basic.caseCode.system")
    public static final String SP_CASECODE_SYSTEM = "caseCode.system";

    /**
     * Search param for Basic:caseCode.userSelected
     */
    @SearchParamDefinition(name = "Basic-caseCode-userSelected", path = "Basic.caseCode.userSelected")
    public static final String SP_CASECODE_USERSELECTED = "caseCode.userSelected";

    /**
     * Search param for Basic:caseCode.version
     */
    @SearchParamDefinition(name = "Basic-caseCode-version", path = "Basic.caseCode.version")
    public static final String SP_CASECODE_VERSION = "caseCode.version";

    /**
     * Search param for Basic:code
     */
    @SearchParamDefinition(name = "Basic-code", path = "Basic.code")
    public static final String SP_CODE = "code";

    /**
     * Search param for Basic:code.coding
     */
    @SearchParamDefinition(name = "Basic-code-coding", path = "Basic.code.coding")
    public static final String SP_CODE_CODING = "code.coding";

    /**
     * Search param for Basic:code.coding.code
     */
    @SearchParamDefinition(name = "Basic-code-coding-code", path = "Basic.code.coding.code")
    public static final String SP_CODE_CODING_CODE = "code.coding.code";

    /**
     * Search param for Basic:code.coding.display
     */
    @SearchParamDefinition(name = "Basic-code-coding-display", path = "Basic.code.coding.display")
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";

    /**
     * Search param for Basic:code.coding.system
     */
    @SearchParamDefinition(name = "Basic-code-coding-system", path = "Basic.code.coding.system")
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";

    /**
     * Search param for Basic:code.coding.userSelected
     */
    @SearchParamDefinition(name = "Basic-code-coding-userSelected", path = "Basic.code.coding.userSelected")
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";

    /**
     * Search param for Basic:code.coding.version
     */
    @SearchParamDefinition(name = "Basic-code-coding-version", path = "Basic.code.coding.version")
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";

    /**
     * Search param for Basic:code.text
     */
    @SearchParamDefinition(name = "Basic-code-text", path = "Basic.code.text")
    public static final String SP_CODE_TEXT = "code.text";

    /**
     * Search param for Basic:subject
     */
    @SearchParamDefinition(name = "Basic-subject", path = "Basic.subject")
    public static final String SP_SUBJECT = "subject";

    /**
     * Basic:residence
     */
    public static final FhirReferenceClientParam RESIDENCE = new FhirReferenceClientParam(SP_RESIDENCE);

    /**
     * Basic:case
     */
    public static final FhirReferenceClientParam CASE = new FhirReferenceClientParam(SP_CASE);

    /**
     * Basic:daycareCenter
     */
    public static final FhirReferenceClientParam DAYCARECENTER = new FhirReferenceClientParam(SP_DAYCARECENTER);

    /**
     * Basic:respiteCareUnit
     */
    public static final FhirReferenceClientParam RESPITECAREUNIT = new FhirReferenceClientParam(SP_RESPITECAREUNIT);

    /**
     * Basic:acceptDate
     */
    public static final DateClientParam ACCEPTDATE = new DateClientParam(SP_ACCEPTDATE);

    /**
     * Basic:withdrawnDate
     */
    public static final DateClientParam WITHDRAWNDATE = new DateClientParam(SP_WITHDRAWNDATE);

    /**
     * Basic:declinedDate
     */
    public static final DateClientParam DECLINEDDATE = new DateClientParam(SP_DECLINEDDATE);

    /**
     * Basic:declinedReasonText
     */
    public static final StringClientParam DECLINEDREASONTEXT = new StringClientParam(SP_DECLINEDREASONTEXT);

    /**
     * Basic:declinedReason
     */
    public static final TokenClientParam DECLINEDREASON = new TokenClientParam(SP_DECLINEDREASON);

    /**
     * Basic:deadlineForAccept
     */
    public static final DateClientParam DEADLINEFORACCEPT = new DateClientParam(SP_DEADLINEFORACCEPT);

    /**
     * Basic:endReason
     */
    public static final TokenClientParam ENDREASON = new TokenClientParam(SP_ENDREASON);

    /**
     * Basic:rentDate
     */
    public static final DateClientParam RENTDATE = new DateClientParam(SP_RENTDATE);

    /**
     * Basic:occupancyExpectedStartDate
     */
    public static final DateClientParam OCCUPANCYEXPECTEDSTARTDATE = new DateClientParam(SP_OCCUPANCYEXPECTEDSTARTDATE);

    /**
     * Basic:occupancyExpectedEndDate
     */
    public static final DateClientParam OCCUPANCYEXPECTEDENDDATE = new DateClientParam(SP_OCCUPANCYEXPECTEDENDDATE);

    /**
     * Basic:occupancyActualStartDate
     */
    public static final DateClientParam OCCUPANCYACTUALSTARTDATE = new DateClientParam(SP_OCCUPANCYACTUALSTARTDATE);

    /**
     * Basic:occupancyActualEndDate
     */
    public static final DateClientParam OCCUPANCYACTUALENDDATE = new DateClientParam(SP_OCCUPANCYACTUALENDDATE);

    /**
     * Basic:blockStartDate
     */
    public static final DateClientParam BLOCKSTARTDATE = new DateClientParam(SP_BLOCKSTARTDATE);

    /**
     * Basic:blockEndDate
     */
    public static final DateClientParam BLOCKENDDATE = new DateClientParam(SP_BLOCKENDDATE);

    /**
     * Basic:offeredDate
     */
    public static final DateClientParam OFFEREDDATE = new DateClientParam(SP_OFFEREDDATE);

    /**
     * Basic:reservedDate
     */
    public static final DateClientParam RESERVEDDATE = new DateClientParam(SP_RESERVEDDATE);

    /**
     * Basic:plannedShowDate
     */
    public static final DateClientParam PLANNEDSHOWDATE = new DateClientParam(SP_PLANNEDSHOWDATE);

    /**
     * Basic:actualShowDate
     */
    public static final DateClientParam ACTUALSHOWDATE = new DateClientParam(SP_ACTUALSHOWDATE);

    /**
     * Basic:additionalInformation
     */
    public static final StringClientParam ADDITIONALINFORMATION = new StringClientParam(SP_ADDITIONALINFORMATION);

    /**
     * Basic:allocationPercentage
     */
    public static final TokenClientParam ALLOCATIONPERCENTAGE = new TokenClientParam(SP_ALLOCATIONPERCENTAGE);

    /**
     * Basic:typeOfPlace
     */
    public static final TokenClientParam TYPEOFPLACE = new TokenClientParam(SP_TYPEOFPLACE);

    /**
     * Basic:status
     */
    public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);

    /**
     * Basic:priority
     */
    public static final TokenClientParam PRIORITY = new TokenClientParam(SP_PRIORITY);

    /**
     * Basic:isPermanentStay
     */
    public static final TokenClientParam ISPERMANENTSTAY = new TokenClientParam(SP_ISPERMANENTSTAY);

    /**
     * Basic:request
     */
    public static final FhirReferenceClientParam REQUEST = new FhirReferenceClientParam(SP_REQUEST);

    /**
     * Basic:caseCode
     */
    public static final TokenClientParam CASECODE = new TokenClientParam(SP_CASECODE);

    /**
     * Basic:code
     */
    public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);

    /**
     * Basic:subject
     */
    public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);

    /**
     * Include for Basic:residence
     */
    public static final Include INCLUDE_RESIDENCE = new Include("Basic:residence");

    /**
     * Include for Basic:case
     */
    public static final Include INCLUDE_CASE = new Include("Basic:case");

    /**
     * Include for Basic:daycareCenter
     */
    public static final Include INCLUDE_DAYCARECENTER = new Include("Basic:daycareCenter");

    /**
     * Include for Basic:respiteCareUnit
     */
    public static final Include INCLUDE_RESPITECAREUNIT = new Include("Basic:respiteCareUnit");

    /**
     * Include for Basic:request
     */
    public static final Include INCLUDE_REQUEST = new Include("Basic:request");

    /**
     * Include for Basic:subject
     */
    public static final Include INCLUDE_SUBJECT = new Include("Basic:subject");

    /**
     * Constructor
     */
    public CuraHousingStay() {
        // Delegates with null so that the main constructor creates an empty resource and registers
        // the profile, giving both constructors a single path.
        this(null);
    }

    /**
     * Constructor
     */
    public CuraHousingStay(CuraHousingStayFHIR fhir) {
        // A null argument is replaced by a fresh CuraHousingStayFHIR, so fhir is non-null for
        // every accessor once construction finishes.
        super(fhir == null ? new CuraHousingStayFHIR() : fhir);
        // Runs after super has stored the resource because registerProfile reads fhir's meta; an
        // incoming resource whose profile list lacks FHIR_PROFILE makes construction fail here.
        registerProfile();
    }

    /**
     * Ensures the wrapped resource carries FHIR_PROFILE. With no profiles it adds FHIR_PROFILE;
     * with profiles present it only checks membership and leaves the list unchanged. Example:
     * profiles [FHIR_PROFILE, X] pass untouched, [] becomes [FHIR_PROFILE], and [X] alone throws
     * IllegalStateException naming [X].
     */
    private void registerProfile() {
        // Profile entries are URI datatypes, so their string values are collected to compare
        // against the plain FHIR_PROFILE string.
        List<String> profiles = fhir
                .getMeta()
                .getProfile()
                .stream()
                .map(t -> t.getValue())
                .collect(Collectors.toList());
        if (profiles.isEmpty()) {
            fhir
                .getMeta()
                .addProfile(getFhirProfile());
        } else if (!profiles.contains(getFhirProfile())) {
            // Rejects a resource that declares profiles but not this one, so a Basic resource
            // carrying some other profile cannot be wrapped as a housing stay.
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    @Override
    public Reference<CuraHousingStay> getReference() {
        // Builds a reference that points at this wrapper; the raw Reference construction is
        // returned as the typed Reference<CuraHousingStay> without a runtime check.
        return new Reference(this);
    }

    /**
     * This override and the next two return the fixed constants above, so resource type, wrapper
     * id and profile are the same for every instance.
     */
    @Override
    public String getFhirName() {
        return FHIR_NAME;
    }

    @Override
    public String getFhirId() {
        return FHIR_ID;
    }

    @Override
    public String getFhirProfile() {
        return FHIR_PROFILE;
    }

    /**
     * Basic:residence
     */
    public Reference<CuraResidenceLocation> getResidence() {
        // Builds a new Reference wrapper on every call, so the result is never null; whether a
        // residence resource is actually attached is found through getResource, as
        // getUnitReference does.
        return new Reference(fhir._getResidence());
    }

    /**
     * Basic:residence
     */
    public CuraHousingStay setResidence(Reference<CuraResidenceLocation> theValue) {
        // Passing null clears the residence link; otherwise the reference's underlying datatype
        // from getBaseDt is stored. changeStateToBeforeActive uses the null form.
        fhir._setResidence(theValue == null ? null : theValue.getBaseDt());
        // Returning this lets setters be chained, for example
        // setCase(c).setAcceptDate(d).setPriority(1).
        return this;
    }

    /**
     * Basic:case
     */
    public Reference<CuraCase> getCase() {
        // Same pattern as getResidence: a fresh Reference wrapper per call, so two calls yield
        // distinct wrapper objects over the same resource field.
        return new Reference(fhir._getCase());
    }

    /**
     * Basic:case
     */
    public CuraHousingStay setCase(Reference<CuraCase> theValue) {
        // Null clears the case link; any other reference is unwrapped to its base datatype before
        // storing.
        fhir._setCase(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Basic:daycareCenter
     */
    public Reference<CuraDaycareCenterLocation> getDaycareCenter() {
        // Second choice in getUnitReference, consulted only when the residence reference has no
        // resolvable CuraResidenceLocation.
        return new Reference(fhir._getDaycareCenter());
    }

    /**
     * Basic:daycareCenter
     */
    public CuraHousingStay setDaycareCenter(Reference<CuraDaycareCenterLocation> theValue) {
        // Null clears the daycare center link; otherwise its base datatype is stored.
        fhir._setDaycareCenter(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Basic:respiteCareUnit
     */
    public Reference<CuraHousingUnitLocation> getRespiteCareUnit() {
        // Last choice in getUnitReference: a respite care unit is treated as the housing unit
        // itself rather than a location inside one.
        return new Reference(fhir._getRespiteCareUnit());
    }

    /**
     * Basic:respiteCareUnit
     */
    public CuraHousingStay setRespiteCareUnit(Reference<CuraHousingUnitLocation> theValue) {
        // Null clears the respite care unit link; otherwise its base datatype is stored.
        fhir._setRespiteCareUnit(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Basic:acceptDate
     */
    public Date getAcceptDate() {
        // Unwraps the resource's DateTimeDt to a java.util.Date; updateStatus treats a null result
        // as the acceptance step not yet reached.
        return fhir._getAcceptDate().getValue();
    }

    /**
     * Basic:acceptDate
     */
    public CuraHousingStay setAcceptDate(Date theValue) {
        // Null clears the field; a date is stored as DateTimeDt, keeping time-of-day precision,
        // unlike rentDate.
        fhir._setAcceptDate(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * Basic:withdrawnDate
     */
    public Date getWithdrawnDate() {
        // Highest priority in updateStatus: a non-null withdrawn date forces WITHDRAWN whatever
        // other dates are set.
        return fhir._getWithdrawnDate().getValue();
    }

    /**
     * Basic:withdrawnDate
     */
    public CuraHousingStay setWithdrawnDate(Date theValue) {
        // Setting a withdrawn date and then calling updateModel moves the stay to WITHDRAWN and
        // clears both block dates.
        fhir._setWithdrawnDate(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * Basic:declinedDate
     */
    public Date getDeclinedDate() {
        // Ranks below the occupancy dates in updateStatus, so a stay with an actual start date is
        // STAY_ACTIVE even when a declined date is present.
        return fhir._getDeclinedDate().getValue();
    }

    /**
     * Basic:declinedDate
     */
    public CuraHousingStay setDeclinedDate(Date theValue) {
        // Null clears; a non-null date is stored as DateTimeDt. A declined stay loses its block
        // dates at the next updateModel call.
        fhir._setDeclinedDate(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * Basic:declinedReasonText
     */
    public String getDeclinedReasonText() {
        // Free-text companion to the coded declinedReason, unwrapped from the resource's StringDt.
        return fhir._getDeclinedReasonText().getValue();
    }

    /**
     * Basic:declinedReasonText
     */
    public CuraHousingStay setDeclinedReasonText(String theValue) {
        // Null clears the text; any other string is wrapped in a StringDt.
        fhir._setDeclinedReasonText(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Basic:declinedReason
     */
    public Coding getDeclinedReason() {
        // Returns a new Coding wrapper around the resource's coding on each call, so the returned
        // object itself is never null.
        return new Coding(fhir._getDeclinedReason());
    }

    /**
     * Basic:declinedReason
     */
    public CuraHousingStay setDeclinedReason(Coding theValue) {
        // Null clears the coded reason; otherwise the Coding's base datatype is stored.
        fhir._setDeclinedReason(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Basic:deadlineForAccept
     */
    public Date getDeadlineForAccept() {
        // Not read by updateStatus or updateBlockDates, so changing the deadline never moves the
        // status or the block period.
        return fhir._getDeadlineForAccept().getValue();
    }

    /**
     * Basic:deadlineForAccept
     */
    public CuraHousingStay setDeadlineForAccept(Date theValue) {
        // Null clears; a non-null deadline is stored as DateTimeDt.
        fhir._setDeadlineForAccept(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * Basic:endReason
     */
    public Coding getEndReason() {
        // Cleared by both reopen and changeStateToBeforeActive, since either one undoes the end of
        // occupancy.
        return new Coding(fhir._getEndReason());
    }

    /**
     * Basic:endReason
     */
    public CuraHousingStay setEndReason(Coding theValue) {
        // Null clears the end reason; otherwise the Coding's base datatype is stored.
        fhir._setEndReason(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Basic:rentDate
     */
    public Date getRentDate() {
        // Unwraps the stored DateDt; this field takes no part in the status or block calculations.
        return fhir._getRentDate().getValue();
    }

    /**
     * Basic:rentDate
     */
    public CuraHousingStay setRentDate(Date theValue) {
        // Uses DateDt rather than the DateTimeDt used by the other date setters, so this field is
        // stored as a calendar date without time of day.
        fhir._setRentDate(theValue == null ? null : new DateDt(theValue));
        return this;
    }

    /**
     * Basic:occupancyExpectedStartDate
     */
    public Date getOccupancyExpectedStartDate() {
        // Second choice for the block start and for the overlap start, and the last fallback in
        // updateStatus, where it alone yields OFFERED.
        return fhir._getOccupancyExpectedStartDate().getValue();
    }

    /**
     * Basic:occupancyExpectedStartDate
     */
    public CuraHousingStay setOccupancyExpectedStartDate(Date theValue) {
        // changeStateToBeforeActive clears this through the null form, which removes the last
        // fallback updateStatus has before throwing.
        fhir._setOccupancyExpectedStartDate(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * Basic:occupancyExpectedEndDate
     */
    public Date getOccupancyExpectedEndDate() {
        // Supplies the block end and the overlap end only while no actual end date is set.
        return fhir._getOccupancyExpectedEndDate().getValue();
    }

    /**
     * Basic:occupancyExpectedEndDate
     */
    public CuraHousingStay setOccupancyExpectedEndDate(Date theValue) {
        // Both reopen and changeStateToBeforeActive clear this, so a reopened stay becomes
        // open-ended until a new expected end is set.
        fhir._setOccupancyExpectedEndDate(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * Basic:occupancyActualStartDate
     */
    public Date getOccupancyActualStartDate() {
        // Makes the status STAY_ACTIVE unless a withdrawn date or an actual end date outranks it,
        // and is the first choice for the block start and the overlap start.
        return fhir._getOccupancyActualStartDate().getValue();
    }

    /**
     * Basic:occupancyActualStartDate
     */
    public CuraHousingStay setOccupancyActualStartDate(Date theValue) {
        // Null clears; after updateModel a stay without this date can no longer be STAY_ACTIVE.
        fhir._setOccupancyActualStartDate(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * Basic:occupancyActualEndDate
     */
    public Date getOccupancyActualEndDate() {
        // A non-null value alone makes isEnded true and, unless the stay is withdrawn, sets the
        // status to STAY_ENDED.
        return fhir._getOccupancyActualEndDate().getValue();
    }

    /**
     * Basic:occupancyActualEndDate
     */
    public CuraHousingStay setOccupancyActualEndDate(Date theValue) {
        // reopen clears this through the null form, turning an ended stay back into an active one
        // when an actual start exists.
        fhir._setOccupancyActualEndDate(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * Basic:blockStartDate
     */
    public Date getBlockStartDate() {
        // Derived by updateBlockDates, so a value written directly through the setter is
        // overwritten at the next updateModel call.
        return fhir._getBlockStartDate().getValue();
    }

    /**
     * Basic:blockStartDate
     */
    public CuraHousingStay setBlockStartDate(Date theValue) {
        // Called by updateBlockDates with either a resolved start date or null for declined and
        // withdrawn stays.
        fhir._setBlockStartDate(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * Basic:blockEndDate
     */
    public Date getBlockEndDate() {
        // Also derived by updateBlockDates; null means the block has no end.
        return fhir._getBlockEndDate().getValue();
    }

    /**
     * Basic:blockEndDate
     */
    public CuraHousingStay setBlockEndDate(Date theValue) {
        // updateBlockDates passes null here when the stay has neither an actual nor an expected
        // end date.
        fhir._setBlockEndDate(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * Basic:offeredDate
     */
    public Date getOfferedDate() {
        // Ranks above reservedDate in updateStatus, so a stay with both dates is OFFERED, yet it
        // comes after reservedDate as the block start fallback.
        return fhir._getOfferedDate().getValue();
    }

    /**
     * Basic:offeredDate
     */
    public CuraHousingStay setOfferedDate(Date theValue) {
        // Null clears; a non-null date is stored as DateTimeDt.
        fhir._setOfferedDate(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * Basic:reservedDate
     */
    public Date getReservedDate() {
        // Third choice for the block start, ahead of the offered date, and the second-lowest
        // status trigger, giving RESERVED.
        return fhir._getReservedDate().getValue();
    }

    /**
     * Basic:reservedDate
     */
    public CuraHousingStay setReservedDate(Date theValue) {
        // Null clears; a non-null date is stored as DateTimeDt.
        fhir._setReservedDate(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * Basic:plannedShowDate
     */
    public Date getPlannedShowDate() {
        // Not read by updateModel, so show dates never affect status or block period.
        return fhir._getPlannedShowDate().getValue();
    }

    /**
     * Basic:plannedShowDate
     */
    public CuraHousingStay setPlannedShowDate(Date theValue) {
        // Null clears; a non-null date is stored as DateTimeDt.
        fhir._setPlannedShowDate(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * Basic:actualShowDate
     */
    public Date getActualShowDate() {
        // Unwrapped from DateTimeDt like the planned show date and likewise ignored by the model
        // update.
        return fhir._getActualShowDate().getValue();
    }

    /**
     * Basic:actualShowDate
     */
    public CuraHousingStay setActualShowDate(Date theValue) {
        // Null clears; a non-null date is stored as DateTimeDt.
        fhir._setActualShowDate(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * Basic:additionalInformation
     */
    public String getAdditionalInformation() {
        // Plain string unwrapped from the resource's StringDt.
        return fhir._getAdditionalInformation().getValue();
    }

    /**
     * Basic:additionalInformation
     */
    public CuraHousingStay setAdditionalInformation(String theValue) {
        // Null clears; any other string is wrapped in a StringDt.
        fhir._setAdditionalInformation(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Basic:allocationPercentage
     */
    public DecimalDt getAllocationPercentage() {
        // Returns the resource's DecimalDt directly instead of unwrapping it to a Java number as
        // the other getters do.
        return fhir._getAllocationPercentage();
    }

    /**
     * Basic:allocationPercentage
     */
    public CuraHousingStay setAllocationPercentage(DecimalDt theValue) {
        // Stores the given DecimalDt as is, null included, with no conversion step.
        fhir._setAllocationPercentage(theValue);
        return this;
    }

    /**
     * Basic:typeOfPlace
     */
    public Coding getTypeOfPlace() {
        // Returns a new Coding wrapper per call over the resource's place-type coding.
        return new Coding(fhir._getTypeOfPlace());
    }

    /**
     * Basic:typeOfPlace
     */
    public CuraHousingStay setTypeOfPlace(Coding theValue) {
        // Null clears; otherwise the Coding's base datatype is stored.
        fhir._setTypeOfPlace(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Basic:status
     */
    public HousingStayStatusValueSet getStatus() {
        // An empty bound code means no status has been stored, as on a new stay before
        // updateModel; the method then returns null instead of converting.
        if (fhir
                ._getStatus()
                .isEmpty()) {
            return null;
        } else {
            // Converts the stored code to its HousingStayStatusValueSet constant through the
            // binder attached to the BoundCodeDt.
            return fhir
                    ._getStatus()
                    .getValueAsEnum();
        }
    }

    /**
     * Basic:status
     */
    public CuraHousingStay setStatus(HousingStayStatusValueSet theValue) {
        // Wraps the enum in a BoundCodeDt tied to the value set binder so that the stored code and
        // the enum stay in step; null clears. updateStatus writes the status through here.
        fhir._setStatus(theValue == null ? null : new BoundCodeDt(HousingStayStatusValueSet.VALUESET_BINDER, theValue));
        return this;
    }

    /**
     * Basic:priority
     */
    public Integer getPriority() {
        // Unwraps the resource's IntegerDt to a boxed Integer.
        return fhir._getPriority().getValue();
    }

    /**
     * Basic:priority
     */
    public CuraHousingStay setPriority(Integer theValue) {
        // Null clears; any other Integer, zero and negatives included, is stored as an IntegerDt
        // without range checks.
        fhir._setPriority(theValue == null ? null : new IntegerDt(theValue));
        return this;
    }

    /**
     * Basic:isPermanentStay
     */
    public Boolean getIsPermanentStay() {
        // Unwraps the resource's BooleanDt to a boxed Boolean.
        return fhir._getIsPermanentStay().getValue();
    }

    /**
     * Basic:isPermanentStay
     */
    public CuraHousingStay setIsPermanentStay(Boolean theValue) {
        // Null clears; true and false are both stored as a BooleanDt.
        fhir._setIsPermanentStay(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    /**
     * Basic:request
     */
    public Reference<CuraRequestTask> getRequest() {
        // Builds a new Reference wrapper per call over the request link.
        return new Reference(fhir._getRequest());
    }

    /**
     * Basic:request
     */
    public CuraHousingStay setRequest(Reference<CuraRequestTask> theValue) {
        // Null clears the request link; otherwise its base datatype is stored.
        fhir._setRequest(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Basic:caseCode
     */
    public Coding getCaseCode() {
        // Returns a new Coding wrapper per call over the case code.
        return new Coding(fhir._getCaseCode());
    }

    /**
     * Basic:caseCode
     */
    public CuraHousingStay setCaseCode(Coding theValue) {
        // Null clears; otherwise the Coding's base datatype is stored.
        fhir._setCaseCode(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Basic:code
     */
    public CodeableConceptDt getCode() {
        // Returns the FHIR CodeableConceptDt directly, unwrapped, unlike the Coding-based getters
        // above.
        return fhir._getCode();
    }

    /**
     * Basic:subject
     */
    public Reference<CuraCitizen> getCitizen() {
        // The accessor pair named citizen maps onto the Basic subject field, which SP_SUBJECT,
        // SUBJECT and INCLUDE_SUBJECT also target.
        return new Reference(fhir._getSubject());
    }

    /**
     * Basic:subject
     */
    public CuraHousingStay setCitizen(Reference<CuraCitizen> theValue) {
        // Null clears the subject; otherwise the citizen reference's base datatype is stored.
        fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Delegates the lookup of a search parameter's field values to the wrapped resource.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    // *****************************************
    //
    // Static parameter map
    //
    // *****************************************
    private static Map<String, IParam> clientParamMap;

    /**
     * Fills the shared map from search parameter names to client parameter objects, with "_id"
     * mapped to FhirWrapper.RES_ID. It reads static parameters declared further down the class as
     * well. That works because it runs only from getClientParamMap, after class initialization has
     * assigned every static field.
     */
    private static void initClientParamMap() {
        // Builds a fresh HashMap; getClientParamMap calls this method only while the field is
        // still null.
        clientParamMap = new HashMap<String, IParam>();
        // The resource id parameter comes from FhirWrapper, not from this class, so it has no SP_
        // constant here.
        clientParamMap.put("_id", FhirWrapper.RES_ID);
        clientParamMap.put("residence", RESIDENCE);
        clientParamMap.put("case", CASE);
        clientParamMap.put("daycareCenter", DAYCARECENTER);
        clientParamMap.put("respiteCareUnit", RESPITECAREUNIT);
        clientParamMap.put("acceptDate", ACCEPTDATE);
        clientParamMap.put("withdrawnDate", WITHDRAWNDATE);
        clientParamMap.put("declinedDate", DECLINEDDATE);
        clientParamMap.put("declinedReasonText", DECLINEDREASONTEXT);
        clientParamMap.put("declinedReason", DECLINEDREASON);
        // Each nested coding part maps to its own typed parameter: system to a URI parameter,
        // version, code and display to string parameters, and userSelected to a token parameter.
        clientParamMap.put("declinedReason.system", DECLINEDREASON_SYSTEM);
        clientParamMap.put("declinedReason.version", DECLINEDREASON_VERSION);
        clientParamMap.put("declinedReason.code", DECLINEDREASON_CODE);
        clientParamMap.put("declinedReason.display", DECLINEDREASON_DISPLAY);
        clientParamMap.put("declinedReason.userSelected", DECLINEDREASON_USERSELECTED);
        clientParamMap.put("deadlineForAccept", DEADLINEFORACCEPT);
        clientParamMap.put("endReason", ENDREASON);
        clientParamMap.put("endReason.system", ENDREASON_SYSTEM);
        clientParamMap.put("endReason.version", ENDREASON_VERSION);
        clientParamMap.put("endReason.code", ENDREASON_CODE);
        clientParamMap.put("endReason.display", ENDREASON_DISPLAY);
        clientParamMap.put("endReason.userSelected", ENDREASON_USERSELECTED);
        clientParamMap.put("rentDate", RENTDATE);
        clientParamMap.put("occupancyExpectedStartDate", OCCUPANCYEXPECTEDSTARTDATE);
        clientParamMap.put("occupancyExpectedEndDate", OCCUPANCYEXPECTEDENDDATE);
        clientParamMap.put("occupancyActualStartDate", OCCUPANCYACTUALSTARTDATE);
        clientParamMap.put("occupancyActualEndDate", OCCUPANCYACTUALENDDATE);
        clientParamMap.put("blockStartDate", BLOCKSTARTDATE);
        clientParamMap.put("blockEndDate", BLOCKENDDATE);
        clientParamMap.put("offeredDate", OFFEREDDATE);
        clientParamMap.put("reservedDate", RESERVEDDATE);
        clientParamMap.put("plannedShowDate", PLANNEDSHOWDATE);
        clientParamMap.put("actualShowDate", ACTUALSHOWDATE);
        clientParamMap.put("additionalInformation", ADDITIONALINFORMATION);
        clientParamMap.put("allocationPercentage", ALLOCATIONPERCENTAGE);
        clientParamMap.put("typeOfPlace", TYPEOFPLACE);
        clientParamMap.put("typeOfPlace.system", TYPEOFPLACE_SYSTEM);
        clientParamMap.put("typeOfPlace.version", TYPEOFPLACE_VERSION);
        clientParamMap.put("typeOfPlace.code", TYPEOFPLACE_CODE);
        clientParamMap.put("typeOfPlace.display", TYPEOFPLACE_DISPLAY);
        clientParamMap.put("typeOfPlace.userSelected", TYPEOFPLACE_USERSELECTED);
        // Status is registered as a string parameter, matching the type of the STATUS constant.
        clientParamMap.put("status", STATUS);
        clientParamMap.put("priority", PRIORITY);
        clientParamMap.put("isPermanentStay", ISPERMANENTSTAY);
        clientParamMap.put("request", REQUEST);
        clientParamMap.put("caseCode", CASECODE);
        clientParamMap.put("caseCode.system", CASECODE_SYSTEM);
        clientParamMap.put("caseCode.version", CASECODE_VERSION);
        clientParamMap.put("caseCode.code", CASECODE_CODE);
        clientParamMap.put("caseCode.display", CASECODE_DISPLAY);
        clientParamMap.put("caseCode.userSelected", CASECODE_USERSELECTED);
        clientParamMap.put("code", CODE);
        // code.coding maps to a token parameter covering the coding as a whole, while its
        // sub-parts get separate parameters as the other codings do.
        clientParamMap.put("code.coding", CODE_CODING);
        clientParamMap.put("code.coding.system", CODE_CODING_SYSTEM);
        clientParamMap.put("code.coding.version", CODE_CODING_VERSION);
        clientParamMap.put("code.coding.code", CODE_CODING_CODE);
        clientParamMap.put("code.coding.display", CODE_CODING_DISPLAY);
        clientParamMap.put("code.coding.userSelected", CODE_CODING_USERSELECTED);
        clientParamMap.put("code.text", CODE_TEXT);
        clientParamMap.put("subject", SUBJECT);
    }

    /**
     * Synchronized on the class, so concurrent first calls build the map only once; each call
     * returns an unmodifiable view, so callers cannot add or remove entries in the shared map.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        // A new read-only view over the same backing map on every call.
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String searchParam) {
        // Keys are case-sensitive and unknown names return null: "residence" gives RESIDENCE,
        // while "Residence" or "foo" give null.
        return getClientParamMap().get(searchParam);
    }

    /**
     * Basic:declinedReason.system
     */
    public static final UriClientParam DECLINEDREASON_SYSTEM = new UriClientParam("declinedReason.system");

    /**
     * Basic:declinedReason.version
     */
    public static final StringClientParam DECLINEDREASON_VERSION = new StringClientParam("declinedReason.version");

    /**
     * Basic:declinedReason.code
     */
    public static final StringClientParam DECLINEDREASON_CODE = new StringClientParam("declinedReason.code");

    /**
     * Basic:declinedReason.display
     */
    public static final StringClientParam DECLINEDREASON_DISPLAY = new StringClientParam("declinedReason.display");

    /**
     * Basic:declinedReason.userSelected
     */
    public static final TokenClientParam DECLINEDREASON_USERSELECTED = new TokenClientParam("declinedReason.userSelected");

    /**
     * Basic:endReason.system
     */
    public static final UriClientParam ENDREASON_SYSTEM = new UriClientParam("endReason.system");

    /**
     * Basic:endReason.version
     */
    public static final StringClientParam ENDREASON_VERSION = new StringClientParam("endReason.version");

    /**
     * Basic:endReason.code
     */
    public static final StringClientParam ENDREASON_CODE = new StringClientParam("endReason.code");

    /**
     * Basic:endReason.display
     */
    public static final StringClientParam ENDREASON_DISPLAY = new StringClientParam("endReason.display");

    /**
     * Basic:endReason.userSelected
     */
    public static final TokenClientParam ENDREASON_USERSELECTED = new TokenClientParam("endReason.userSelected");

    /**
     * Basic:typeOfPlace.system
     */
    public static final UriClientParam TYPEOFPLACE_SYSTEM = new UriClientParam("typeOfPlace.system");

    /**
     * Basic:typeOfPlace.version
     */
    public static final StringClientParam TYPEOFPLACE_VERSION = new StringClientParam("typeOfPlace.version");

    /**
     * Basic:typeOfPlace.code
     */
    public static final StringClientParam TYPEOFPLACE_CODE = new StringClientParam("typeOfPlace.code");

    /**
     * Basic:typeOfPlace.display
     */
    public static final StringClientParam TYPEOFPLACE_DISPLAY = new StringClientParam("typeOfPlace.display");

    /**
     * Basic:typeOfPlace.userSelected
     */
    public static final TokenClientParam TYPEOFPLACE_USERSELECTED = new TokenClientParam("typeOfPlace.userSelected");

    /**
     * Basic:caseCode.system
     */
    public static final UriClientParam CASECODE_SYSTEM = new UriClientParam("caseCode.system");

    /**
     * Basic:caseCode.version
     */
    public static final StringClientParam CASECODE_VERSION = new StringClientParam("caseCode.version");

    /**
     * Basic:caseCode.code
     */
    public static final StringClientParam CASECODE_CODE = new StringClientParam("caseCode.code");

    /**
     * Basic:caseCode.display
     */
    public static final StringClientParam CASECODE_DISPLAY = new StringClientParam("caseCode.display");

    /**
     * Basic:caseCode.userSelected
     */
    public static final TokenClientParam CASECODE_USERSELECTED = new TokenClientParam("caseCode.userSelected");

    /**
     * Basic:code.coding
     */
    public static final TokenClientParam CODE_CODING = new TokenClientParam("code.coding");

    /**
     * Basic:code.coding.system
     */
    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam("code.coding.system");

    /**
     * Basic:code.coding.version
     */
    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam("code.coding.version");

    /**
     * Basic:code.coding.code
     */
    public static final StringClientParam CODE_CODING_CODE = new StringClientParam("code.coding.code");

    /**
     * Basic:code.coding.display
     */
    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam("code.coding.display");

    /**
     * Basic:code.coding.userSelected
     */
    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam("code.coding.userSelected");

    /**
     * Basic:code.text
     */
    public static final StringClientParam CODE_TEXT = new StringClientParam("code.text");

    /**
     * Recomputes the derived fields after dates change: first the status from the lifecycle dates,
     * then the block dates from that status. The order matters because updateBlockDates reads the
     * status just written. It throws IllegalStateException from updateStatus when none of the
     * checked dates is set.
     */
    public void updateModel() {
        updateStatus();
        updateBlockDates();
    }

    /**
     * Takes the status from the first non-null date in a fixed priority: withdrawn, actual end,
     * actual start, declined, accepted, offered, reserved, then expected start. Exits and later
     * milestones outrank earlier ones. For example, accept and actual start dates give
     * STAY_ACTIVE, and accept plus withdrawn dates give WITHDRAWN.
     */
    private void updateStatus() {
        HousingStayStatusValueSet status;
        // Withdrawal overrides even a running or finished occupancy.
        if (getWithdrawnDate() != null) {
            status = HousingStayStatusValueSet.WITHDRAWN;
        } else if (getOccupancyActualEndDate() != null) {
            status = HousingStayStatusValueSet.STAY_ENDED;
        } else if (getOccupancyActualStartDate() != null) {
            status = HousingStayStatusValueSet.STAY_ACTIVE;
        } else if (getDeclinedDate() != null) {
            status = HousingStayStatusValueSet.DECLINED;
        } else if (getAcceptDate() != null) {
            status = HousingStayStatusValueSet.ACCEPTED;
        } else if (getOfferedDate() != null) {
            status = HousingStayStatusValueSet.OFFERED;
        } else if (getReservedDate() != null) {
            status = HousingStayStatusValueSet.RESERVED;
        } else if (getOccupancyExpectedStartDate() != null) {
            // Only an expected start date is set: the stay counts as offered
            status = HousingStayStatusValueSet.OFFERED;
        } else {
            // Reached when none of the eight dates is set, for example on a freshly constructed
            // stay or one whose only dates are rent, block, deadline or show dates. Callers must
            // set at least one lifecycle date before calling updateModel.
            throw new IllegalStateException("The stay is in an illegal state. This should not be possible.");

        }

        // Stored through setStatus, so updateBlockDates reads back this exact value through
        // getStatus.
        setStatus(status);
    }

    /**
     * Derives the period during which the stay blocks its place, from the status and the
     * occupancy, reservation and offer dates.
     */
    private void updateBlockDates() {
        Date blockStartDate;
        Date blockEndDate;

        // getStatus is non-null here because updateModel runs updateStatus first, which either
        // sets a status or throws.
        if (getStatus().equals(HousingStayStatusValueSet.DECLINED)
            || getStatus().equals(HousingStayStatusValueSet.WITHDRAWN)) {
            // Declined or withdrawn stays block nothing
            blockStartDate = null;
            blockEndDate = null;
        } else {
            // Actual start, else expected start, else reserved, else offered date; now if none is set
            blockStartDate =
                    (getOccupancyActualStartDate() != null
                            ? getOccupancyActualStartDate()
                            : (getOccupancyExpectedStartDate() != null
                                                                       ? getOccupancyExpectedStartDate()
                                                                       : (getReservedDate() != null
                                                                                                    ? getReservedDate()
                                                                                                    : getOfferedDate())));
            // Example: an ACCEPTED stay with only acceptDate set has none of the four start
            // candidates, so the block starts at the moment updateModel runs, and each later run
            // moves it to the new current time.
            if (blockStartDate == null) {
                blockStartDate = new Date();
            }

            // Actual end date, else expected end date
            blockEndDate =
                    (getOccupancyActualEndDate() != null
                            ? getOccupancyActualEndDate()
                            : getOccupancyExpectedEndDate());
        }

        // With no actual or expected end the block end stays null, leaving the block open-ended;
        // declined and withdrawn stays clear both ends.
        setBlockStartDate(blockStartDate);
        setBlockEndDate(blockEndDate);
    }

    /**
     * Finds the housing unit the stay occupies. A residence or daycare center resolves to the
     * location returned by its getPartOf, while a respite care unit is itself the unit, so its own
     * reference is returned. The checks run in that order, so the residence wins when several are
     * set. A reference without an attached resource counts as absent, and when none applies the
     * method throws IllegalStateException.
     */
    public Reference<CuraHousingUnitLocation> getUnitReference() {
        // Requires the residence to be available as a CuraResidenceLocation resource on the
        // reference, not just as an id.
        if (getResidence() != null && getResidence().getResource(CuraResidenceLocation.class) != null) { // Residence stay
            CuraResidenceLocation curaResidenceLocation =
                    getResidence().getResource(CuraResidenceLocation.class);
            return curaResidenceLocation.getPartOf();

        } else if (getDaycareCenter() != null && getDaycareCenter().getResource(CuraDaycareCenterLocation.class) != null) { // Daycare stay
            CuraDaycareCenterLocation curaDaycareCenterLocation =
                    getDaycareCenter().getResource(CuraDaycareCenterLocation.class);
            return curaDaycareCenterLocation.getPartOf();

        } else if (getRespiteCareUnit() != null && getRespiteCareUnit().getResource() != null) {// Direct stay on unit
            // The respite unit is fetched untyped and asked for its own reference.
            return getRespiteCareUnit().getResource().getReference();

        } else {
            // Also reached after changeStateToBeforeActive clears the residence on a stay that has
            // neither a daycare center nor a respite care unit attached.
            throw new IllegalStateException("Neither a residence or a daycare resource is included on stay");
        }
    }

    /**
     * Start of the period compared with other stays for overlap: the actual start, else the
     * expected start, else null when neither is set, as on a stay that is only reserved or
     * offered.
     */
    public Date getOverlapValidationStartDate() {
        if (getOccupancyActualStartDate() != null) {
            return getOccupancyActualStartDate(); // Actual start date
        } else if (getOccupancyExpectedStartDate() != null) {
            return getOccupancyExpectedStartDate(); // Expected start date
        } else {
            return null;
        }
    }

    /**
     * End of the overlap period: the actual end, else the expected end, else getStayMaxDate. An
     * open-ended stay therefore overlaps anything that starts after its own start; for example, a
     * stay with only an actual start returns the far-future date.
     */
    public Date getOverlapValidationEndDate() {
        if (getOccupancyActualEndDate() != null) {
            return getOccupancyActualEndDate();
        } else if (getOccupancyExpectedEndDate() != null) {
            return getOccupancyExpectedEndDate();
        } else { // Open-ended stay
            return getStayMaxDate();
        }
    }

    /**
     * Only the actual end date counts: a stay whose expected end date has passed is still not
     * ended.
     */
    public boolean isEnded() {
        return getOccupancyActualEndDate() != null;
    }

    /**
     * Fixed far-future end used by getOverlapValidationEndDate for open-ended stays; a new Date is
     * built on each call, so a caller changing the returned object does not affect later results.
     */
    public static Date getStayMaxDate() {
        // 1 February 2500, 00:00 UTC
        return new Date(16727904000000L);
    }

    /**
     * Rolls the stay back to before occupancy by clearing all four occupancy dates, the residence
     * link and the end reason, then recomputing. The status falls back to the highest remaining of
     * withdrawn, declined, accepted, offered and reserved. Because the expected start is cleared
     * too, a stay with none of those dates makes updateModel throw IllegalStateException. Block
     * start becomes the reserved date, else the offered date, else the current time, with no block
     * end.
     */
    public void changeStateToBeforeActive() {
        this.setOccupancyActualStartDate(null);
        this.setOccupancyActualEndDate(null);
        this.setOccupancyExpectedStartDate(null);
        this.setOccupancyExpectedEndDate(null);
        // After this, getUnitReference can resolve the unit only through a daycare center or a
        // respite care unit.
        this.setResidence(null);
        this.setEndReason(null);
        // Runs last so that status and block dates reflect the cleared fields rather than the
        // previous occupancy.
        updateModel();
    }

    /**
     * Undoes the end of a stay by clearing both end dates and the end reason while keeping the
     * start dates, then recomputing. With an actual start still set, the status returns to
     * STAY_ACTIVE unless a withdrawn date is present. The block end becomes null, and
     * getOverlapValidationEndDate then returns getStayMaxDate.
     */
    public void reopen() {
        this.setOccupancyExpectedEndDate(null);
        this.setOccupancyActualEndDate(null);
        this.setEndReason(null);
        // Recomputation throws if the stay has no lifecycle date left, which can happen only when
        // the cleared end dates were its only ones.
        updateModel();
    }

}
