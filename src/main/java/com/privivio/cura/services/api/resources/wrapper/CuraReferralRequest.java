/*
 * Wraps a referral request FHIR object with typed accessors and supplies the search metadata used
 * to query it. Each constructor hands a non-null CuraReferralRequestFHIR to the superclass and
 * then checks or adds this class's profile URI in its meta, so wrapping data whose profile list
 * leaves out this profile fails. Getters and setters translate between plain Java or Cura wrapper
 * types and the HAPI datatypes held on that object, and setters return this for chaining. The
 * static SP_ names, the typed client parameters and a lazily built name-to-parameter map link
 * search parameter names to HAPI client query parameters, and getClientParam does the lookup.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.valueset.ReferralStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraReferralRequestFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Every accessor reads or writes the inherited fhir object directly; this class declares no
 * instance fields of its own, only static constants and the shared client parameter map.
 */
@SuppressWarnings("unused")
public class CuraReferralRequest extends FhirWrapper<CuraReferralRequestFHIR> {

    /**
     * FHIR_ID and FHIR_PROFILE identify this Cura profile, while FHIR_NAME is the base resource
     * type, the same ReferralRequest prefix used in the search parameter paths and include strings
     * below.
     */
    public static final String FHIR_ID = "CuraReferralRequest";
    public static final String FHIR_NAME = "ReferralRequest";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraReferralRequest";

    /**
     * Value set URI for referral status codes; in the code shown, status is bound through
     * ReferralStatusEnum.VALUESET_BINDER rather than through this constant.
     */
    public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/referralstatus";

    /**
     * Element names of the resource as plain strings; each one equals the matching top-level SP_
     * value below, for example FIELD_DATESENT and SP_DATESENT are both dateSent.
     */
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_DATE = "date";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_SPECIALTY = "specialty";
    public static final String FIELD_PRIORITY = "priority";
    public static final String FIELD_PATIENT = "patient";
    public static final String FIELD_REQUESTER = "requester";
    public static final String FIELD_RECIPIENT = "recipient";
    public static final String FIELD_DATESENT = "dateSent";
    public static final String FIELD_REASON = "reason";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_SERVICEREQUESTED = "serviceRequested";
    public static final String FIELD_FULFILLMENTTIME = "fulfillmentTime";

    /**
     * Each SP_ constant is the parameter name a client sends, and its annotation records the FHIR
     * path it searches; nested element names are joined with dots, so a search on the code of a
     * type coding uses the key type.coding.code.
     */
    @SearchParamDefinition(name = "ReferralRequest-status", path = "ReferralRequest.status")
    public static final String SP_STATUS = "status";
    /**
     * The identifier can be searched as a whole token or by each of its parts, down to the coding
     * inside its type; every part gets its own key, client parameter and map entry.
     */
    @SearchParamDefinition(name = "ReferralRequest-identifier", path = "ReferralRequest.identifier")
    public static final String SP_IDENTIFIER = "identifier";
    @SearchParamDefinition(name = "ReferralRequest-identifier-use", path = "ReferralRequest.identifier.use")
    public static final String SP_IDENTIFIER_USE = "identifier.use";
    @SearchParamDefinition(name = "ReferralRequest-identifier-type", path = "ReferralRequest.identifier.type")
    public static final String SP_IDENTIFIER_TYPE = "identifier.type";
    @SearchParamDefinition(name = "ReferralRequest-identifier-type-coding", path = "ReferralRequest.identifier.type.coding")
    public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
    @SearchParamDefinition(name = "ReferralRequest-identifier-type-coding-system", path = "ReferralRequest.identifier.type.coding.system")
    public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
    @SearchParamDefinition(name = "ReferralRequest-identifier-type-coding-version", path = "ReferralRequest.identifier.type.coding.version")
    public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
    @SearchParamDefinition(name = "ReferralRequest-identifier-type-coding-code", path = "ReferralRequest.identifier.type.coding.code")
    public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
    @SearchParamDefinition(name = "ReferralRequest-identifier-type-coding-display", path = "ReferralRequest.identifier.type.coding.display")
    public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
    @SearchParamDefinition(name = "ReferralRequest-identifier-type-coding-userSelected", path = "ReferralRequest.identifier.type.coding.userSelected")
    public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
    @SearchParamDefinition(name = "ReferralRequest-identifier-type-text", path = "ReferralRequest.identifier.type.text")
    public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
    @SearchParamDefinition(name = "ReferralRequest-identifier-system", path = "ReferralRequest.identifier.system")
    public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
    @SearchParamDefinition(name = "ReferralRequest-identifier-value", path = "ReferralRequest.identifier.value")
    public static final String SP_IDENTIFIER_VALUE = "identifier.value";
    @SearchParamDefinition(name = "ReferralRequest-identifier-period", path = "ReferralRequest.identifier.period")
    public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
    /**
     * Unlike its neighbours, this key and SP_IDENTIFIER_PERIOD_END join their words with hyphens,
     * so a lookup in the client parameter map must use identifier-period-start exactly;
     * identifier.period.start finds no entry.
     */
    @SearchParamDefinition(name = "ReferralRequest-identifier-period-start", path = "ReferralRequest.identifier.period.start")
    public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
    @SearchParamDefinition(name = "ReferralRequest-identifier-period-end", path = "ReferralRequest.identifier.period.end")
    public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
    @SearchParamDefinition(name = "ReferralRequest-identifier-assigner", path = "ReferralRequest.identifier.assigner")
    public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
    /**
     * The referral date is searched as a date, so its client parameter is a DateClientParam on
     * which callers can build before or after comparisons.
     */
    @SearchParamDefinition(name = "ReferralRequest-date", path = "ReferralRequest.date")
    public static final String SP_DATE = "date";
    @SearchParamDefinition(name = "ReferralRequest-type", path = "ReferralRequest.type")
    public static final String SP_TYPE = "type";
    @SearchParamDefinition(name = "ReferralRequest-type-coding", path = "ReferralRequest.type.coding")
    public static final String SP_TYPE_CODING = "type.coding";
    @SearchParamDefinition(name = "ReferralRequest-type-coding-system", path = "ReferralRequest.type.coding.system")
    public static final String SP_TYPE_CODING_SYSTEM = "type.coding.system";
    @SearchParamDefinition(name = "ReferralRequest-type-coding-version", path = "ReferralRequest.type.coding.version")
    public static final String SP_TYPE_CODING_VERSION = "type.coding.version";
    @SearchParamDefinition(name = "ReferralRequest-type-coding-code", path = "ReferralRequest.type.coding.code")
    public static final String SP_TYPE_CODING_CODE = "type.coding.code";
    @SearchParamDefinition(name = "ReferralRequest-type-coding-display", path = "ReferralRequest.type.coding.display")
    public static final String SP_TYPE_CODING_DISPLAY = "type.coding.display";
    @SearchParamDefinition(name = "ReferralRequest-type-coding-userSelected", path = "ReferralRequest.type.coding.userSelected")
    public static final String SP_TYPE_CODING_USERSELECTED = "type.coding.userSelected";
    @SearchParamDefinition(name = "ReferralRequest-type-text", path = "ReferralRequest.type.text")
    public static final String SP_TYPE_TEXT = "type.text";
    @SearchParamDefinition(name = "ReferralRequest-specialty", path = "ReferralRequest.specialty")
    public static final String SP_SPECIALTY = "specialty";
    @SearchParamDefinition(name = "ReferralRequest-specialty-coding", path = "ReferralRequest.specialty.coding")
    public static final String SP_SPECIALTY_CODING = "specialty.coding";
    @SearchParamDefinition(name = "ReferralRequest-specialty-coding-system", path = "ReferralRequest.specialty.coding.system")
    public static final String SP_SPECIALTY_CODING_SYSTEM = "specialty.coding.system";
    @SearchParamDefinition(name = "ReferralRequest-specialty-coding-version", path = "ReferralRequest.specialty.coding.version")
    public static final String SP_SPECIALTY_CODING_VERSION = "specialty.coding.version";
    @SearchParamDefinition(name = "ReferralRequest-specialty-coding-code", path = "ReferralRequest.specialty.coding.code")
    public static final String SP_SPECIALTY_CODING_CODE = "specialty.coding.code";
    @SearchParamDefinition(name = "ReferralRequest-specialty-coding-display", path = "ReferralRequest.specialty.coding.display")
    public static final String SP_SPECIALTY_CODING_DISPLAY = "specialty.coding.display";
    @SearchParamDefinition(name = "ReferralRequest-specialty-coding-userSelected", path = "ReferralRequest.specialty.coding.userSelected")
    public static final String SP_SPECIALTY_CODING_USERSELECTED = "specialty.coding.userSelected";
    @SearchParamDefinition(name = "ReferralRequest-specialty-text", path = "ReferralRequest.specialty.text")
    public static final String SP_SPECIALTY_TEXT = "specialty.text";
    @SearchParamDefinition(name = "ReferralRequest-priority", path = "ReferralRequest.priority")
    public static final String SP_PRIORITY = "priority";
    @SearchParamDefinition(name = "ReferralRequest-priority-coding", path = "ReferralRequest.priority.coding")
    public static final String SP_PRIORITY_CODING = "priority.coding";
    @SearchParamDefinition(name = "ReferralRequest-priority-coding-system", path = "ReferralRequest.priority.coding.system")
    public static final String SP_PRIORITY_CODING_SYSTEM = "priority.coding.system";
    @SearchParamDefinition(name = "ReferralRequest-priority-coding-version", path = "ReferralRequest.priority.coding.version")
    public static final String SP_PRIORITY_CODING_VERSION = "priority.coding.version";
    @SearchParamDefinition(name = "ReferralRequest-priority-coding-code", path = "ReferralRequest.priority.coding.code")
    public static final String SP_PRIORITY_CODING_CODE = "priority.coding.code";
    @SearchParamDefinition(name = "ReferralRequest-priority-coding-display", path = "ReferralRequest.priority.coding.display")
    public static final String SP_PRIORITY_CODING_DISPLAY = "priority.coding.display";
    @SearchParamDefinition(name = "ReferralRequest-priority-coding-userSelected", path = "ReferralRequest.priority.coding.userSelected")
    public static final String SP_PRIORITY_CODING_USERSELECTED = "priority.coding.userSelected";
    @SearchParamDefinition(name = "ReferralRequest-priority-text", path = "ReferralRequest.priority.text")
    public static final String SP_PRIORITY_TEXT = "priority.text";
    /**
     * Patient, requester and recipient are references; their client parameters are
     * FhirReferenceClientParam objects, and each of the three has a matching INCLUDE_ constant
     * below.
     */
    @SearchParamDefinition(name = "ReferralRequest-patient", path = "ReferralRequest.patient")
    public static final String SP_PATIENT = "patient";
    @SearchParamDefinition(name = "ReferralRequest-requester", path = "ReferralRequest.requester")
    public static final String SP_REQUESTER = "requester";
    @SearchParamDefinition(name = "ReferralRequest-recipient", path = "ReferralRequest.recipient")
    public static final String SP_RECIPIENT = "recipient";
    @SearchParamDefinition(name = "ReferralRequest-dateSent", path = "ReferralRequest.dateSent")
    public static final String SP_DATESENT = "dateSent";
    @SearchParamDefinition(name = "ReferralRequest-reason", path = "ReferralRequest.reason")
    public static final String SP_REASON = "reason";
    @SearchParamDefinition(name = "ReferralRequest-reason-coding", path = "ReferralRequest.reason.coding")
    public static final String SP_REASON_CODING = "reason.coding";
    @SearchParamDefinition(name = "ReferralRequest-reason-coding-system", path = "ReferralRequest.reason.coding.system")
    public static final String SP_REASON_CODING_SYSTEM = "reason.coding.system";
    @SearchParamDefinition(name = "ReferralRequest-reason-coding-version", path = "ReferralRequest.reason.coding.version")
    public static final String SP_REASON_CODING_VERSION = "reason.coding.version";
    @SearchParamDefinition(name = "ReferralRequest-reason-coding-code", path = "ReferralRequest.reason.coding.code")
    public static final String SP_REASON_CODING_CODE = "reason.coding.code";
    @SearchParamDefinition(name = "ReferralRequest-reason-coding-display", path = "ReferralRequest.reason.coding.display")
    public static final String SP_REASON_CODING_DISPLAY = "reason.coding.display";
    @SearchParamDefinition(name = "ReferralRequest-reason-coding-userSelected", path = "ReferralRequest.reason.coding.userSelected")
    public static final String SP_REASON_CODING_USERSELECTED = "reason.coding.userSelected";
    @SearchParamDefinition(name = "ReferralRequest-reason-text", path = "ReferralRequest.reason.text")
    public static final String SP_REASON_TEXT = "reason.text";
    @SearchParamDefinition(name = "ReferralRequest-description", path = "ReferralRequest.description")
    public static final String SP_DESCRIPTION = "description";
    @SearchParamDefinition(name = "ReferralRequest-serviceRequested", path = "ReferralRequest.serviceRequested")
    public static final String SP_SERVICEREQUESTED = "serviceRequested";
    @SearchParamDefinition(name = "ReferralRequest-serviceRequested-coding", path = "ReferralRequest.serviceRequested.coding")
    public static final String SP_SERVICEREQUESTED_CODING = "serviceRequested.coding";
    @SearchParamDefinition(name = "ReferralRequest-serviceRequested-coding-system", path = "ReferralRequest.serviceRequested.coding.system")
    public static final String SP_SERVICEREQUESTED_CODING_SYSTEM = "serviceRequested.coding.system";
    @SearchParamDefinition(name = "ReferralRequest-serviceRequested-coding-version", path = "ReferralRequest.serviceRequested.coding.version")
    public static final String SP_SERVICEREQUESTED_CODING_VERSION = "serviceRequested.coding.version";
    @SearchParamDefinition(name = "ReferralRequest-serviceRequested-coding-code", path = "ReferralRequest.serviceRequested.coding.code")
    public static final String SP_SERVICEREQUESTED_CODING_CODE = "serviceRequested.coding.code";
    @SearchParamDefinition(name = "ReferralRequest-serviceRequested-coding-display", path = "ReferralRequest.serviceRequested.coding.display")
    public static final String SP_SERVICEREQUESTED_CODING_DISPLAY = "serviceRequested.coding.display";
    @SearchParamDefinition(name = "ReferralRequest-serviceRequested-coding-userSelected", path = "ReferralRequest.serviceRequested.coding.userSelected")
    public static final String SP_SERVICEREQUESTED_CODING_USERSELECTED = "serviceRequested.coding.userSelected";
    @SearchParamDefinition(name = "ReferralRequest-serviceRequested-text", path = "ReferralRequest.serviceRequested.text")
    public static final String SP_SERVICEREQUESTED_TEXT = "serviceRequested.text";
    /**
     * fulfillmentTime is a period that can be searched as a whole or by its start or end, each
     * through its own DateClientParam.
     */
    @SearchParamDefinition(name = "ReferralRequest-fulfillmentTime", path = "ReferralRequest.fulfillmentTime")
    public static final String SP_FULFILLMENTTIME = "fulfillmentTime";
    @SearchParamDefinition(name = "ReferralRequest-fulfillmentTime-start", path = "ReferralRequest.fulfillmentTime.start")
    public static final String SP_FULFILLMENTTIME_START = "fulfillmentTime.start";
    @SearchParamDefinition(name = "ReferralRequest-fulfillmentTime-end", path = "ReferralRequest.fulfillmentTime.end")
    public static final String SP_FULFILLMENTTIME_END = "fulfillmentTime.end";

    /**
     * Each SP_ name gets a HAPI client parameter whose class fixes which criteria a query can
     * build on it: TokenClientParam for the identifier, the codeable concepts, their codings and
     * userSelected flags; UriClientParam for coding and identifier systems; DateClientParam for
     * dates and periods; FhirReferenceClientParam for references and the identifier assigner;
     * StringClientParam for the rest, status included.
     */
    public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
    public static final TokenClientParam IDENTIFIER = new TokenClientParam(SP_IDENTIFIER);
    public static final StringClientParam IDENTIFIER_USE = new StringClientParam(SP_IDENTIFIER_USE);
    public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(SP_IDENTIFIER_TYPE);
    public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING);
    public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_IDENTIFIER_TYPE_CODING_SYSTEM);
    public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_VERSION);
    public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_CODE);
    public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_DISPLAY);
    /**
     * userSelected is a true or false flag on a coding, so it is searched as a token rather than
     * as text.
     */
    public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING_USERSELECTED);
    public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_IDENTIFIER_TYPE_TEXT);
    public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(SP_IDENTIFIER_SYSTEM);
    public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam(SP_IDENTIFIER_VALUE);
    public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(SP_IDENTIFIER_PERIOD);
    public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(SP_IDENTIFIER_PERIOD_START);
    public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(SP_IDENTIFIER_PERIOD_END);
    /**
     * The identifier assigner is a reference, so it gets a FhirReferenceClientParam like patient,
     * requester and recipient do.
     */
    public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_IDENTIFIER_ASSIGNER);
    public static final DateClientParam DATE = new DateClientParam(SP_DATE);
    public static final TokenClientParam TYPE = new TokenClientParam(SP_TYPE);
    public static final TokenClientParam TYPE_CODING = new TokenClientParam(SP_TYPE_CODING);
    public static final UriClientParam TYPE_CODING_SYSTEM = new UriClientParam(SP_TYPE_CODING_SYSTEM);
    public static final StringClientParam TYPE_CODING_VERSION = new StringClientParam(SP_TYPE_CODING_VERSION);
    public static final StringClientParam TYPE_CODING_CODE = new StringClientParam(SP_TYPE_CODING_CODE);
    public static final StringClientParam TYPE_CODING_DISPLAY = new StringClientParam(SP_TYPE_CODING_DISPLAY);
    public static final TokenClientParam TYPE_CODING_USERSELECTED = new TokenClientParam(SP_TYPE_CODING_USERSELECTED);
    public static final StringClientParam TYPE_TEXT = new StringClientParam(SP_TYPE_TEXT);
    public static final TokenClientParam SPECIALTY = new TokenClientParam(SP_SPECIALTY);
    public static final TokenClientParam SPECIALTY_CODING = new TokenClientParam(SP_SPECIALTY_CODING);
    public static final UriClientParam SPECIALTY_CODING_SYSTEM = new UriClientParam(SP_SPECIALTY_CODING_SYSTEM);
    public static final StringClientParam SPECIALTY_CODING_VERSION = new StringClientParam(SP_SPECIALTY_CODING_VERSION);
    public static final StringClientParam SPECIALTY_CODING_CODE = new StringClientParam(SP_SPECIALTY_CODING_CODE);
    public static final StringClientParam SPECIALTY_CODING_DISPLAY = new StringClientParam(SP_SPECIALTY_CODING_DISPLAY);
    public static final TokenClientParam SPECIALTY_CODING_USERSELECTED = new TokenClientParam(SP_SPECIALTY_CODING_USERSELECTED);
    public static final StringClientParam SPECIALTY_TEXT = new StringClientParam(SP_SPECIALTY_TEXT);
    public static final TokenClientParam PRIORITY = new TokenClientParam(SP_PRIORITY);
    public static final TokenClientParam PRIORITY_CODING = new TokenClientParam(SP_PRIORITY_CODING);
    public static final UriClientParam PRIORITY_CODING_SYSTEM = new UriClientParam(SP_PRIORITY_CODING_SYSTEM);
    public static final StringClientParam PRIORITY_CODING_VERSION = new StringClientParam(SP_PRIORITY_CODING_VERSION);
    public static final StringClientParam PRIORITY_CODING_CODE = new StringClientParam(SP_PRIORITY_CODING_CODE);
    public static final StringClientParam PRIORITY_CODING_DISPLAY = new StringClientParam(SP_PRIORITY_CODING_DISPLAY);
    public static final TokenClientParam PRIORITY_CODING_USERSELECTED = new TokenClientParam(SP_PRIORITY_CODING_USERSELECTED);
    public static final StringClientParam PRIORITY_TEXT = new StringClientParam(SP_PRIORITY_TEXT);
    public static final FhirReferenceClientParam PATIENT = new FhirReferenceClientParam(SP_PATIENT);
    public static final FhirReferenceClientParam REQUESTER = new FhirReferenceClientParam(SP_REQUESTER);
    public static final FhirReferenceClientParam RECIPIENT = new FhirReferenceClientParam(SP_RECIPIENT);
    public static final DateClientParam DATESENT = new DateClientParam(SP_DATESENT);
    public static final TokenClientParam REASON = new TokenClientParam(SP_REASON);
    public static final TokenClientParam REASON_CODING = new TokenClientParam(SP_REASON_CODING);
    public static final UriClientParam REASON_CODING_SYSTEM = new UriClientParam(SP_REASON_CODING_SYSTEM);
    public static final StringClientParam REASON_CODING_VERSION = new StringClientParam(SP_REASON_CODING_VERSION);
    public static final StringClientParam REASON_CODING_CODE = new StringClientParam(SP_REASON_CODING_CODE);
    public static final StringClientParam REASON_CODING_DISPLAY = new StringClientParam(SP_REASON_CODING_DISPLAY);
    public static final TokenClientParam REASON_CODING_USERSELECTED = new TokenClientParam(SP_REASON_CODING_USERSELECTED);
    public static final StringClientParam REASON_TEXT = new StringClientParam(SP_REASON_TEXT);
    public static final StringClientParam DESCRIPTION = new StringClientParam(SP_DESCRIPTION);
    public static final TokenClientParam SERVICEREQUESTED = new TokenClientParam(SP_SERVICEREQUESTED);
    public static final TokenClientParam SERVICEREQUESTED_CODING = new TokenClientParam(SP_SERVICEREQUESTED_CODING);
    public static final UriClientParam SERVICEREQUESTED_CODING_SYSTEM = new UriClientParam(SP_SERVICEREQUESTED_CODING_SYSTEM);
    public static final StringClientParam SERVICEREQUESTED_CODING_VERSION = new StringClientParam(SP_SERVICEREQUESTED_CODING_VERSION);
    public static final StringClientParam SERVICEREQUESTED_CODING_CODE = new StringClientParam(SP_SERVICEREQUESTED_CODING_CODE);
    public static final StringClientParam SERVICEREQUESTED_CODING_DISPLAY = new StringClientParam(SP_SERVICEREQUESTED_CODING_DISPLAY);
    public static final TokenClientParam SERVICEREQUESTED_CODING_USERSELECTED = new TokenClientParam(SP_SERVICEREQUESTED_CODING_USERSELECTED);
    public static final StringClientParam SERVICEREQUESTED_TEXT = new StringClientParam(SP_SERVICEREQUESTED_TEXT);
    public static final DateClientParam FULFILLMENTTIME = new DateClientParam(SP_FULFILLMENTTIME);
    public static final DateClientParam FULFILLMENTTIME_START = new DateClientParam(SP_FULFILLMENTTIME_START);
    public static final DateClientParam FULFILLMENTTIME_END = new DateClientParam(SP_FULFILLMENTTIME_END);

    /**
     * Include values let a search also return the resources a referral points at; each string is
     * the resource type, a colon, then the search parameter name.
     */
    public static final Include INCLUDE_PATIENT = new Include("ReferralRequest:patient");
    public static final Include INCLUDE_REQUESTER = new Include("ReferralRequest:requester");
    public static final Include INCLUDE_RECIPIENT = new Include("ReferralRequest:recipient");

    /**
     * Starts from an empty FHIR object by passing null on to the other constructor, which replaces
     * it.
     */
    public CuraReferralRequest() {
        this(null);
    }

    /**
     * A null argument is replaced with a new CuraReferralRequestFHIR, so the superclass never
     * receives null; when the profile check fails, the IllegalStateException leaves the
     * constructor and no wrapper is returned.
     */
    public CuraReferralRequest(CuraReferralRequestFHIR fhirObject) {
        super(fhirObject != null ? fhirObject : new CuraReferralRequestFHIR());

        // Must run after super() has stored the FHIR object, because it reads and may add to that
        // object's meta.
        registerProfile();
    }

    // Adds the main profile when none is set; otherwise the main profile must already be present.
    private void registerProfile() {
        // Profile URIs are compared by their string values through List.contains, so the match is
        // exact text equality; a different case or a trailing slash counts as a different profile.
        List<String> profiles = fhir.getMeta().getProfile().stream().map(uri -> uri.getValue()).collect(Collectors.toList());
        // Example: meta with no profiles gets FHIR_PROFILE added; meta listing only some other
        // profile throws; meta listing FHIR_PROFILE along with others is accepted and left
        // unchanged.
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else if (!profiles.contains(getFhirProfile())){
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    @Override
    public Reference<CuraReferralRequest> getReference() {
        return new Reference(this);
    }

    /**
     * getFhirName, getFhirId and getFhirProfile override FhirWrapper and return this class's
     * constants; registerProfile reads the profile through getFhirProfile while the constructor
     * runs.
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
     * Returns null when the bound status code is empty, as decided by its isEmpty check, and
     * otherwise the enum value it holds.
     */
    public ReferralStatusEnum getStatus() {
        if (fhir._getStatus().isEmpty()) return null;
        return fhir._getStatus().getValueAsEnum();
    }
    
    /**
     * Null clears the status; any other value is wrapped in a BoundCodeDt tied to
     * ReferralStatusEnum.VALUESET_BINDER, which links the enum constant to its FHIR code.
     */
    public CuraReferralRequest setStatus(ReferralStatusEnum theValue) {
        fhir._setStatus(theValue == null ? null : new BoundCodeDt<ReferralStatusEnum>(ReferralStatusEnum.VALUESET_BINDER, theValue));
        return this;
    }
    
    /**
     * Builds a fresh list on each call, wrapping every IdentifierDt in a new Identifier and
     * keeping null entries as null. The list is read-only, so changes go through setIdentifiers or
     * addIdentifier, and identifiers added to the resource later do not show up in a list already
     * returned.
     */
    public List<Identifier> getIdentifiers() {
        List<IdentifierDt> baseList = fhir._getIdentifier();
        List<Identifier> result = new ArrayList();
        for (IdentifierDt obj : baseList) {
            result.add(obj == null ? null : new Identifier(obj));
        }

        return Collections.unmodifiableList(result);
    }
    
    /**
     * Null clears the whole identifier list by passing null to the FHIR setter; otherwise a new
     * list of base datatypes is built in the same order and replaces the old one. Example: [a,
     * null] is stored as [base of a, null].
     */
    public CuraReferralRequest setIdentifiers(List<Identifier> curaList) {
        if (curaList == null) {
            fhir._setIdentifier(null);
            return this;
        }

        List<IdentifierDt> baseList = new ArrayList();
        for (Identifier obj : curaList) {
            baseList.add(obj == null ? null : obj.getBaseDt());
        }

        fhir._setIdentifier(baseList);
        return this;        
    }
    
    /**
     * Appends in place to the list returned by _getIdentifier, so it relies on that list being the
     * resource's own mutable list; a null argument appends a null entry.
     */
    public CuraReferralRequest addIdentifier(Identifier curaObj) {
        fhir._getIdentifier().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }
    
    /**
     * Creates an empty Identifier, appends it through the method above and returns it for the
     * caller to fill in; this returns the new element rather than this, so it does not chain.
     */
    public Identifier addIdentifier() {
        Identifier res = new Identifier();
        addIdentifier(res);
        return res;
    }
    /**
     * Unwraps the DateTimeDt held by the resource into a java.util.Date; setDate with null clears
     * the element instead of storing an empty wrapper.
     */
    public Date getDate() {
        return fhir._getDate().getValue();
    }
    
    public CuraReferralRequest setDate(Date theValue) {
        fhir._setDate(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }
    
    /**
     * Type, specialty, priority and reason are passed as CodeableConceptDt objects with no Cura
     * wrapper between them and the FHIR accessors; the value given to each setter goes straight to
     * the FHIR setter, null included.
     */
    public CodeableConceptDt getType() {
        return fhir._getType();
    }
    
    public CuraReferralRequest setType(CodeableConceptDt theValue) {
        fhir._setType(theValue);
        return this;
    }
    
    public CodeableConceptDt getSpecialty() {
        return fhir._getSpecialty();
    }
    
    public CuraReferralRequest setSpecialty(CodeableConceptDt theValue) {
        fhir._setSpecialty(theValue);
        return this;
    }
    
    public CodeableConceptDt getPriority() {
        return fhir._getPriority();
    }
    
    public CuraReferralRequest setPriority(CodeableConceptDt theValue) {
        fhir._setPriority(theValue);
        return this;
    }
    
    /**
     * The FHIR patient element is exposed under the name citizen; each call wraps the current
     * patient reference in a new Reference, and setCitizen stores the wrapped base datatype or
     * null.
     */
    public Reference<CuraCitizen> getCitizen() {
        return new Reference(fhir._getPatient());
    }
    
    public CuraReferralRequest setCitizen(Reference<CuraCitizen> theValue) {
        fhir._setPatient(theValue == null ? null : theValue.getBaseDt());
        return this;
    }
    
    /**
     * The requester may point at a practitioner, an organization or a citizen, so the getter
     * returns an untyped Reference.
     */
    public Reference getRequester() {
        return new Reference(fhir._getRequester());
    }
    
    /**
     * The three typed setters and the untyped setRequester below all store the same base datatype;
     * they differ only in the reference type the compiler accepts, and null clears the requester
     * in each.
     */
    public CuraReferralRequest setRequesterAsPractitioner(Reference<CuraPractitioner> theValue) {
        fhir._setRequester(theValue == null ? null : theValue.getBaseDt());
        return this;
    }
    
    public CuraReferralRequest setRequesterAsOrganization(Reference<CuraOrganization> theValue) {
        fhir._setRequester(theValue == null ? null : theValue.getBaseDt());
        return this;
    }
    
    public CuraReferralRequest setRequesterAsCitizen(Reference<CuraCitizen> theValue) {
        fhir._setRequester(theValue == null ? null : theValue.getBaseDt());
        return this;
    }
    
    public CuraReferralRequest setRequester(Reference theValue) {
        fhir._setRequester(theValue == null ? null : theValue.getBaseDt());
        return this;
    }
    
    /**
     * Same snapshot pattern as getIdentifiers: a new read-only list of new Reference wrappers in
     * the resource's order, with null entries kept.
     */
    public List<Reference> getRecipients() {
        List<ResourceReferenceDt> baseList = fhir._getRecipient();
        List<Reference> result = new ArrayList();
        for (ResourceReferenceDt obj : baseList) {
            result.add(obj == null ? null : new Reference(obj));
        }

        return Collections.unmodifiableList(result);
    }
    
    /**
     * Null clears all recipients; otherwise the recipient list is replaced, in order, by the base
     * datatypes of the given references, null entries included.
     */
    public CuraReferralRequest setRecipients(List<Reference> curaList) {
        if (curaList == null) {
            fhir._setRecipient(null);
            return this;
        }

        List<ResourceReferenceDt> baseList = new ArrayList();
        for (Reference obj : curaList) {
            baseList.add(obj == null ? null : obj.getBaseDt());
        }

        fhir._setRecipient(baseList);
        return this;        
    }
    
    /**
     * Appends in place to the list from _getRecipient; the practitioner and organization variants
     * differ only in the accepted reference type, and a null argument appends a null entry.
     */
    public CuraReferralRequest addRecipientAsPractitioner(Reference<CuraPractitioner> curaObj) {
        fhir._getRecipient().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }
    
    public CuraReferralRequest addRecipientAsOrganization(Reference<CuraOrganization> curaObj) {
        fhir._getRecipient().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }
    
    /**
     * Same unwrapping as getDate, for the date the referral was sent; null in the setter clears
     * the element.
     */
    public Date getDateSent() {
        return fhir._getDateSent().getValue();
    }
    
    public CuraReferralRequest setDateSent(Date theValue) {
        fhir._setDateSent(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }
    
    public CodeableConceptDt getReason() {
        return fhir._getReason();
    }
    
    public CuraReferralRequest setReason(CodeableConceptDt theValue) {
        fhir._setReason(theValue);
        return this;
    }
    
    /**
     * Returns the plain string inside the StringDt; setDescription with null clears the element
     * rather than storing an empty StringDt.
     */
    public String getDescription() {
        return fhir._getDescription().getValue();
    }
    
    public CuraReferralRequest setDescription(String theValue) {
        fhir._setDescription(theValue == null ? null : new StringDt(theValue));
        return this;
    }
    
    /**
     * Returns a read-only list holding the same CodeableConceptDt objects that
     * _getServiceRequested yields, since no wrapper type is used for them; the list is a snapshot,
     * so concepts added afterwards do not appear in it.
     */
    public List<CodeableConceptDt> getServiceRequesteds() {
        List<CodeableConceptDt> baseList = fhir._getServiceRequested();
        List<CodeableConceptDt> result = new ArrayList();
        for (CodeableConceptDt obj : baseList) {
            result.add(obj == null ? null : obj);
        }

        return Collections.unmodifiableList(result);
    }
    
    /**
     * Null clears the list; otherwise a new list with the same concept objects, in order, replaces
     * the resource's list.
     */
    public CuraReferralRequest setServiceRequesteds(List<CodeableConceptDt> curaList) {
        if (curaList == null) {
            fhir._setServiceRequested(null);
            return this;
        }

        List<CodeableConceptDt> baseList = new ArrayList();
        for (CodeableConceptDt obj : curaList) {
            baseList.add(obj == null ? null : obj);
        }

        fhir._setServiceRequested(baseList);
        return this;        
    }
    
    /**
     * Appends in place to the list from _getServiceRequested; a null argument becomes a null
     * entry.
     */
    public CuraReferralRequest addServiceRequested(CodeableConceptDt curaObj) {
        fhir._getServiceRequested().add(curaObj == null ? null : curaObj);
        return this;
    }
    
    /**
     * Appends an empty CodeableConceptDt and returns that same object, so the caller fills in the
     * concept that was just appended rather than a copy.
     */
    public CodeableConceptDt addServiceRequested() {
        CodeableConceptDt res = new CodeableConceptDt();
        addServiceRequested(res);
        return res;
    }
    /**
     * Wraps the FHIR period in a new Period on each call; setFulfillmentTime with null clears the
     * element.
     */
    public Period getFulfillmentTime() {
        return new Period(fhir._getFulfillmentTime());
    }
    
    public CuraReferralRequest setFulfillmentTime(Period theValue) {
        fhir._setFulfillmentTime(theValue == null ? null : theValue.getBaseDt());
        return this;
    }
    

    /**
     * Answers from the FHIR object rather than the wrapper, passing the search parameter name
     * through unchanged.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String theSearchParameter) {
        return fhir.getFieldValuesForSearchParam(theSearchParameter);
    }

    /**
     * Lookup from search parameter name to client parameter, shared by all instances and built on
     * first use; it is read and written only through the synchronized getClientParamMap, and
     * nothing changes it after it is built.
     */
    private static Map<String, IParam> clientParamMap;

    /**
     * Fills the map once: every SP_ constant gets an entry keyed by its exact string, including
     * the hyphenated identifier period keys, plus _id mapped to the inherited RES_ID.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap();
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put(SP_STATUS, STATUS);
        clientParamMap.put(SP_IDENTIFIER, IDENTIFIER);
        clientParamMap.put(SP_IDENTIFIER_USE, IDENTIFIER_USE);
        clientParamMap.put(SP_IDENTIFIER_TYPE, IDENTIFIER_TYPE);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING, IDENTIFIER_TYPE_CODING);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_SYSTEM, IDENTIFIER_TYPE_CODING_SYSTEM);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_VERSION, IDENTIFIER_TYPE_CODING_VERSION);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_CODE, IDENTIFIER_TYPE_CODING_CODE);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_DISPLAY, IDENTIFIER_TYPE_CODING_DISPLAY);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_USERSELECTED, IDENTIFIER_TYPE_CODING_USERSELECTED);
        clientParamMap.put(SP_IDENTIFIER_TYPE_TEXT, IDENTIFIER_TYPE_TEXT);
        clientParamMap.put(SP_IDENTIFIER_SYSTEM, IDENTIFIER_SYSTEM);
        clientParamMap.put(SP_IDENTIFIER_VALUE, IDENTIFIER_VALUE);
        clientParamMap.put(SP_IDENTIFIER_PERIOD, IDENTIFIER_PERIOD);
        clientParamMap.put(SP_IDENTIFIER_PERIOD_START, IDENTIFIER_PERIOD_START);
        clientParamMap.put(SP_IDENTIFIER_PERIOD_END, IDENTIFIER_PERIOD_END);
        clientParamMap.put(SP_IDENTIFIER_ASSIGNER, IDENTIFIER_ASSIGNER);
        clientParamMap.put(SP_DATE, DATE);
        clientParamMap.put(SP_TYPE, TYPE);
        clientParamMap.put(SP_TYPE_CODING, TYPE_CODING);
        clientParamMap.put(SP_TYPE_CODING_SYSTEM, TYPE_CODING_SYSTEM);
        clientParamMap.put(SP_TYPE_CODING_VERSION, TYPE_CODING_VERSION);
        clientParamMap.put(SP_TYPE_CODING_CODE, TYPE_CODING_CODE);
        clientParamMap.put(SP_TYPE_CODING_DISPLAY, TYPE_CODING_DISPLAY);
        clientParamMap.put(SP_TYPE_CODING_USERSELECTED, TYPE_CODING_USERSELECTED);
        clientParamMap.put(SP_TYPE_TEXT, TYPE_TEXT);
        clientParamMap.put(SP_SPECIALTY, SPECIALTY);
        clientParamMap.put(SP_SPECIALTY_CODING, SPECIALTY_CODING);
        clientParamMap.put(SP_SPECIALTY_CODING_SYSTEM, SPECIALTY_CODING_SYSTEM);
        clientParamMap.put(SP_SPECIALTY_CODING_VERSION, SPECIALTY_CODING_VERSION);
        clientParamMap.put(SP_SPECIALTY_CODING_CODE, SPECIALTY_CODING_CODE);
        clientParamMap.put(SP_SPECIALTY_CODING_DISPLAY, SPECIALTY_CODING_DISPLAY);
        clientParamMap.put(SP_SPECIALTY_CODING_USERSELECTED, SPECIALTY_CODING_USERSELECTED);
        clientParamMap.put(SP_SPECIALTY_TEXT, SPECIALTY_TEXT);
        clientParamMap.put(SP_PRIORITY, PRIORITY);
        clientParamMap.put(SP_PRIORITY_CODING, PRIORITY_CODING);
        clientParamMap.put(SP_PRIORITY_CODING_SYSTEM, PRIORITY_CODING_SYSTEM);
        clientParamMap.put(SP_PRIORITY_CODING_VERSION, PRIORITY_CODING_VERSION);
        clientParamMap.put(SP_PRIORITY_CODING_CODE, PRIORITY_CODING_CODE);
        clientParamMap.put(SP_PRIORITY_CODING_DISPLAY, PRIORITY_CODING_DISPLAY);
        clientParamMap.put(SP_PRIORITY_CODING_USERSELECTED, PRIORITY_CODING_USERSELECTED);
        clientParamMap.put(SP_PRIORITY_TEXT, PRIORITY_TEXT);
        clientParamMap.put(SP_PATIENT, PATIENT);
        clientParamMap.put(SP_REQUESTER, REQUESTER);
        clientParamMap.put(SP_RECIPIENT, RECIPIENT);
        clientParamMap.put(SP_DATESENT, DATESENT);
        clientParamMap.put(SP_REASON, REASON);
        clientParamMap.put(SP_REASON_CODING, REASON_CODING);
        clientParamMap.put(SP_REASON_CODING_SYSTEM, REASON_CODING_SYSTEM);
        clientParamMap.put(SP_REASON_CODING_VERSION, REASON_CODING_VERSION);
        clientParamMap.put(SP_REASON_CODING_CODE, REASON_CODING_CODE);
        clientParamMap.put(SP_REASON_CODING_DISPLAY, REASON_CODING_DISPLAY);
        clientParamMap.put(SP_REASON_CODING_USERSELECTED, REASON_CODING_USERSELECTED);
        clientParamMap.put(SP_REASON_TEXT, REASON_TEXT);
        clientParamMap.put(SP_DESCRIPTION, DESCRIPTION);
        clientParamMap.put(SP_SERVICEREQUESTED, SERVICEREQUESTED);
        clientParamMap.put(SP_SERVICEREQUESTED_CODING, SERVICEREQUESTED_CODING);
        clientParamMap.put(SP_SERVICEREQUESTED_CODING_SYSTEM, SERVICEREQUESTED_CODING_SYSTEM);
        clientParamMap.put(SP_SERVICEREQUESTED_CODING_VERSION, SERVICEREQUESTED_CODING_VERSION);
        clientParamMap.put(SP_SERVICEREQUESTED_CODING_CODE, SERVICEREQUESTED_CODING_CODE);
        clientParamMap.put(SP_SERVICEREQUESTED_CODING_DISPLAY, SERVICEREQUESTED_CODING_DISPLAY);
        clientParamMap.put(SP_SERVICEREQUESTED_CODING_USERSELECTED, SERVICEREQUESTED_CODING_USERSELECTED);
        clientParamMap.put(SP_SERVICEREQUESTED_TEXT, SERVICEREQUESTED_TEXT);
        clientParamMap.put(SP_FULFILLMENTTIME, FULFILLMENTTIME);
        clientParamMap.put(SP_FULFILLMENTTIME_START, FULFILLMENTTIME_START);
        clientParamMap.put(SP_FULFILLMENTTIME_END, FULFILLMENTTIME_END);
    }

    /**
     * Synchronized so two threads arriving first cannot both build the map; every call returns a
     * new unmodifiable view of the one shared map, so callers cannot add or remove parameters
     * through it.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }

        return Collections.unmodifiableMap(clientParamMap);
    }

    /**
     * Looks up the client parameter for a search parameter name, returning null for a name with no
     * entry; for example status gives STATUS, while identifier.period.start gives null because the
     * key is identifier-period-start.
     */
    @Override
    public IParam getClientParam(String theSearchParameter) {
        return getClientParamMap().get(theSearchParameter);
    }
    
    

}
