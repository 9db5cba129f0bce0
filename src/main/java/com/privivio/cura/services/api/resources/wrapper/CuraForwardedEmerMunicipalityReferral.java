/*
 * Wraps a HAPI FHIR DSTU2 Communication resource carrying the
 * CuraForwardedEmerMunicipalityReferral profile, and exposes its elements as Cura wrapper types.
 * Constructing an instance either adopts a given FHIR resource or creates an empty one, then
 * checks that the profile list holds this class's profile, adding it if the list is empty. Getters
 * wrap the underlying FHIR datatypes in Cura wrappers, and setters unwrap them again via
 * getBaseDt(), passing null through to clear an element. Static search-parameter constants, typed
 * client params and includes describe how the resource can be searched. A lazily built static map
 * links each search-parameter name to its client param for lookup by name.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraForwardedEmerMunicipalityReferralFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSenderDetails;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.MedcomLetterCommunication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IPrimitiveType;

/**
 * HAPI/FHIR CuraForwardedEmerMunicipalityReferral
 */

public class CuraForwardedEmerMunicipalityReferral extends FhirWrapper<CuraForwardedEmerMunicipalityReferralFHIR> implements MedcomLetterCommunication {

    /**
     * Delegates to the wrapping constructor with null, so a fresh empty FHIR resource is created
     * and given this profile.
     */
    public CuraForwardedEmerMunicipalityReferral() {
        this(null);
    }

    /**
     * Adopts the given FHIR resource as the shared backing object, so changes made through this
     * wrapper and through the resource are the same data.
     */
    public CuraForwardedEmerMunicipalityReferral(CuraForwardedEmerMunicipalityReferralFHIR fhir) {
        // A null argument is replaced by a new empty resource, so the inherited fhir field is
        // never null after construction.
        super(fhir == null ? new CuraForwardedEmerMunicipalityReferralFHIR() : fhir);
        // Must run after super(...) because it reads and may change the profile list of the fhir
        // field that the superclass sets.
        registerProfile();
    }

    /**
     * Enforces that the wrapped resource declares FHIR_PROFILE among its meta profiles, either by
     * adding it or by rejecting the resource.
     */
    private void registerProfile() {
        // Converts the profile URI elements to plain strings so they can be compared with
        // getFhirProfile() by equals.
        List<String> profiles = fhir.getMeta().getProfile().stream().map(IPrimitiveType::getValue).collect(Collectors.toList());
        // An empty profile list, as on a newly created resource, gets this class's profile added
        // as its only entry.
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else if (!profiles.contains(getFhirProfile())) {

            // A resource that already names other profiles but not this one is rejected. For
            // example, profiles [".../CuraOrganization"] leads to an IllegalStateException whose
            // message lists that URI.
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    /**
     * Each SP_ constant is the search parameter name used by clients, and its annotation ties that
     * name to the element path inside the Communication resource. The same strings serve as keys
     * in clientParamMap, so a client param is found only by the exact string stored here.
     */
    @SearchParamDefinition(
            name = "Communication-identifier",
            path = "Communication.identifier"
    )
    public static final String SP_IDENTIFIER = "identifier";
    @SearchParamDefinition(
            name = "Communication-identifier-assigner",
            path = "Communication.identifier.assigner"
    )
    public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
    @SearchParamDefinition(
            name = "Communication-identifier-period",
            path = "Communication.identifier.period"
    )
    public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
    @SearchParamDefinition(
            name = "Communication-identifier-period-end",
            path = "Communication.identifier.period.end"
    )
    public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
    @SearchParamDefinition(
            name = "Communication-identifier-period-start",
            path = "Communication.identifier.period.start"
    )
    public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
    @SearchParamDefinition(
            name = "Communication-identifier-system",
            path = "Communication.identifier.system"
    )
    public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
    @SearchParamDefinition(
            name = "Communication-identifier-type",
            path = "Communication.identifier.type"
    )
    public static final String SP_IDENTIFIER_TYPE = "identifier.type";
    @SearchParamDefinition(
            name = "Communication-identifier-type-coding",
            path = "Communication.identifier.type.coding"
    )
    public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
    @SearchParamDefinition(
            name = "Communication-identifier-type-coding-code",
            path = "Communication.identifier.type.coding.code"
    )
    public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
    @SearchParamDefinition(
            name = "Communication-identifier-type-coding-display",
            path = "Communication.identifier.type.coding.display"
    )
    public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
    @SearchParamDefinition(
            name = "Communication-identifier-type-coding-system",
            path = "Communication.identifier.type.coding.system"
    )
    public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
    @SearchParamDefinition(
            name = "Communication-identifier-type-coding-userSelected",
            path = "Communication.identifier.type.coding.userSelected"
    )
    public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
    @SearchParamDefinition(
            name = "Communication-identifier-type-coding-version",
            path = "Communication.identifier.type.coding.version"
    )
    public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
    @SearchParamDefinition(
            name = "Communication-identifier-type-text",
            path = "Communication.identifier.type.text"
    )
    public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
    @SearchParamDefinition(
            name = "Communication-identifier-use",
            path = "Communication.identifier.use"
    )
    public static final String SP_IDENTIFIER_USE = "identifier.use";
    @SearchParamDefinition(
            name = "Communication-identifier-value",
            path = "Communication.identifier.value"
    )
    public static final String SP_IDENTIFIER_VALUE = "identifier.value";
    @SearchParamDefinition(
            name = "Communication-recipient",
            path = "Communication.recipient"
    )
    public static final String SP_RECIPIENT = "recipient";
    @SearchParamDefinition(
            name = "Communication-requestDetail",
            path = "Communication.requestDetail"
    )
    public static final String SP_REQUESTDETAIL = "requestDetail";
    @SearchParamDefinition(
            name = "Communication-sender",
            path = "Communication.sender"
    )
    public static final String SP_SENDER = "sender";
    /**
     * The senderDetails parameters mirror the identifier ones above but reach through the
     * senderDetails element first, so the two groups search different identifiers.
     */
    @SearchParamDefinition(
            name = "Communication-senderDetails-identifier",
            path = "Communication.senderDetails.identifier"
    )
    public static final String SP_SENDERDETAILS_IDENTIFIER = "senderDetails.identifier";
    @SearchParamDefinition(
            name = "Communication-senderDetails-identifier-assigner",
            path = "Communication.senderDetails.identifier.assigner"
    )
    public static final String SP_SENDERDETAILS_IDENTIFIER_ASSIGNER = "senderDetails.identifier.assigner";
    @SearchParamDefinition(
            name = "Communication-senderDetails-identifier-period",
            path = "Communication.senderDetails.identifier.period"
    )
    public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD = "senderDetails.identifier.period";
    @SearchParamDefinition(
            name = "Communication-senderDetails-identifier-period-end",
            path = "Communication.senderDetails.identifier.period.end"
    )
    public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD_END = "senderDetails-identifier-period-end";
    @SearchParamDefinition(
            name = "Communication-senderDetails-identifier-period-start",
            path = "Communication.senderDetails.identifier.period.start"
    )
    public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD_START = "senderDetails-identifier-period-start";
    @SearchParamDefinition(
            name = "Communication-senderDetails-identifier-system",
            path = "Communication.senderDetails.identifier.system"
    )
    public static final String SP_SENDERDETAILS_IDENTIFIER_SYSTEM = "senderDetails.identifier.system";
    @SearchParamDefinition(
            name = "Communication-senderDetails-identifier-type",
            path = "Communication.senderDetails.identifier.type"
    )
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE = "senderDetails.identifier.type";
    @SearchParamDefinition(
            name = "Communication-senderDetails-identifier-type-coding",
            path = "Communication.senderDetails.identifier.type.coding"
    )
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING = "senderDetails.identifier.type.coding";
    @SearchParamDefinition(
            name = "Communication-senderDetails-identifier-type-coding-code",
            path = "Communication.senderDetails.identifier.type.coding.code"
    )
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE = "senderDetails.identifier.type.coding.code";
    @SearchParamDefinition(
            name = "Communication-senderDetails-identifier-type-coding-display",
            path = "Communication.senderDetails.identifier.type.coding.display"
    )
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY = "senderDetails.identifier.type.coding.display";
    @SearchParamDefinition(
            name = "Communication-senderDetails-identifier-type-coding-system",
            path = "Communication.senderDetails.identifier.type.coding.system"
    )
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM = "senderDetails.identifier.type.coding.system";
    @SearchParamDefinition(
            name = "Communication-senderDetails-identifier-type-coding-userSelected",
            path = "Communication.senderDetails.identifier.type.coding.userSelected"
    )
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED = "senderDetails.identifier.type.coding.userSelected";
    @SearchParamDefinition(
            name = "Communication-senderDetails-identifier-type-coding-version",
            path = "Communication.senderDetails.identifier.type.coding.version"
    )
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION = "senderDetails.identifier.type.coding.version";
    @SearchParamDefinition(
            name = "Communication-senderDetails-identifier-type-text",
            path = "Communication.senderDetails.identifier.type.text"
    )
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_TEXT = "senderDetails.identifier.type.text";
    @SearchParamDefinition(
            name = "Communication-senderDetails-identifier-use",
            path = "Communication.senderDetails.identifier.use"
    )
    public static final String SP_SENDERDETAILS_IDENTIFIER_USE = "senderDetails.identifier.use";
    @SearchParamDefinition(
            name = "Communication-senderDetails-identifier-value",
            path = "Communication.senderDetails.identifier.value"
    )
    public static final String SP_SENDERDETAILS_IDENTIFIER_VALUE = "senderDetails.identifier.value";
    @SearchParamDefinition(
            name = "Communication-senderDetails-name",
            path = "Communication.senderDetails.name"
    )
    public static final String SP_SENDERDETAILS_NAME = "senderDetails.name";
    @SearchParamDefinition(
            name = "Communication-sent",
            path = "Communication.sent"
    )
    public static final String SP_SENT = "sent";
    @SearchParamDefinition(
            name = "Communication-status",
            path = "Communication.status"
    )
    public static final String SP_STATUS = "status";
    @SearchParamDefinition(
            name = "Communication-statusDetails",
            path = "Communication.statusDetails"
    )
    public static final String SP_STATUSDETAILS = "statusDetails";
    @SearchParamDefinition(
            name = "Communication-subject",
            path = "Communication.subject"
    )
    public static final String SP_SUBJECT = "subject";
    /**
     * Bare element names of this resource, without the dotted search paths that the SP_ constants
     * use.
     */
    public static final String FIELD_SENDERDETAILS = "senderDetails";
    public static final String FIELD_STATUSDETAILS = "statusDetails";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_SENDER = "sender";
    public static final String FIELD_RECIPIENT = "recipient";
    public static final String FIELD_PAYLOAD = "payload";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_SENT = "sent";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_REQUESTDETAIL = "requestDetail";

    /**
     * Typed client params built from the SP_ names; the HAPI class chosen for each sets which
     * criteria the fluent client offers, such as string matching, token system and code, URI, or
     * date comparisons.
     */
    public static final StringClientParam SENDERDETAILS_NAME = new StringClientParam(SP_SENDERDETAILS_NAME);
    public static final TokenClientParam SENDERDETAILS_IDENTIFIER = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER);
    public static final StringClientParam SENDERDETAILS_IDENTIFIER_USE = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_USE);
    public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE);
    public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING);
    public static final UriClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM);
    public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION);
    public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE);
    public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY);
    public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED);
    public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_TEXT);
    public static final UriClientParam SENDERDETAILS_IDENTIFIER_SYSTEM = new UriClientParam(SP_SENDERDETAILS_IDENTIFIER_SYSTEM);
    public static final StringClientParam SENDERDETAILS_IDENTIFIER_VALUE = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_VALUE);
    public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD = new DateClientParam(SP_SENDERDETAILS_IDENTIFIER_PERIOD);
    public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD_START = new DateClientParam(SP_SENDERDETAILS_IDENTIFIER_PERIOD_START);
    public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD_END = new DateClientParam(SP_SENDERDETAILS_IDENTIFIER_PERIOD_END);
    public static final FhirReferenceClientParam SENDERDETAILS_IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_SENDERDETAILS_IDENTIFIER_ASSIGNER);
    /**
     * Top-level parameters follow, with no senderDetails prefix in their names.
     */
    public static final StringClientParam STATUSDETAILS = new StringClientParam(SP_STATUSDETAILS);
    public static final TokenClientParam IDENTIFIER = new TokenClientParam(SP_IDENTIFIER);
    public static final StringClientParam IDENTIFIER_USE = new StringClientParam(SP_IDENTIFIER_USE);
    public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(SP_IDENTIFIER_TYPE);
    public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING);
    public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_IDENTIFIER_TYPE_CODING_SYSTEM);
    public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_VERSION);
    public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_CODE);
    public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_DISPLAY);
    public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING_USERSELECTED);
    public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_IDENTIFIER_TYPE_TEXT);
    public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(SP_IDENTIFIER_SYSTEM);
    public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam(SP_IDENTIFIER_VALUE);
    public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(SP_IDENTIFIER_PERIOD);
    public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(SP_IDENTIFIER_PERIOD_START);
    public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(SP_IDENTIFIER_PERIOD_END);
    public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_IDENTIFIER_ASSIGNER);
    public static final FhirReferenceClientParam SENDER = new FhirReferenceClientParam(SP_SENDER);
    public static final FhirReferenceClientParam RECIPIENT = new FhirReferenceClientParam(SP_RECIPIENT);
    public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
    public static final DateClientParam SENT = new DateClientParam(SP_SENT);
    public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);
    public static final FhirReferenceClientParam REQUESTDETAIL = new FhirReferenceClientParam(SP_REQUESTDETAIL);

    /**
     * Include specs in the form "Communication:<param>" that ask a search to also return the
     * resources these reference elements point to.
     */
    public static final Include INCLUDE_SENDERDETAILS_IDENTIFIER_ASSIGNER = new Include("Communication:senderDetails.identifier.assigner");
    public static final Include INCLUDE_SENDER = new Include("Communication:sender");
    public static final Include INCLUDE_RECIPIENT = new Include("Communication:recipient");
    public static final Include INCLUDE_SUBJECT = new Include("Communication:subject");
    public static final Include INCLUDE_REQUESTDETAIL = new Include("Communication:requestDetail");

    /**
     * FHIR_ID names this Cura type, FHIR_NAME is the base FHIR resource type it is stored as, and
     * FHIR_PROFILE is the profile URI that registerProfile checks and adds.
     */
    public static final String FHIR_ID = "CuraForwardedEmerMunicipalityReferral";
    public static final String FHIR_NAME = "Communication";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraForwardedEmerMunicipalityReferral";
    /**
     * URI of the value set that lists the communication status codes, matching the
     * CommunicationStatusEnum used by the status accessors.
     */
    public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/communication-status";

    /**
     * Builds a Reference pointing at this instance, typed with this class so it can be passed
     * where a reference to this resource type is required.
     */
    @Override
    public Reference<CuraForwardedEmerMunicipalityReferral> getReference() {
        return new Reference<>(this);
    }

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
     * Returnerer egenskaben senderDetails
     *
     * @return the value
     */
    public CuraSenderDetails getSenderDetails() {
        // Wraps the element returned by the resource in a new CuraSenderDetails each time it is
        // called, so callers get a fresh wrapper object per call.
        return new CuraSenderDetails(this.fhir._getSenderDetails());
    }

    /**
     * Sætter egenskaben senderDetails
     *
     * @param theValue the value to set
     * @return the current instance (null-safe)
     */
    public CuraForwardedEmerMunicipalityReferral setSenderDetails(CuraSenderDetails theValue) {
        // Stores the wrapper's underlying datatype; a null argument passes null to the resource to
        // clear senderDetails.
        this.fhir._setSenderDetails(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Returnerer egenskaben statusDetails
     *
     * @return the value
     */
    @Override
    public String getStatusDetails() {
        // Unwraps the StringDt to its plain String value.
        return this.fhir._getStatusDetails().getValue();
    }

    @Override
    public CuraForwardedEmerMunicipalityReferral setStatusDetails(String theValue) {
        // A non-null text is wrapped in a new StringDt; null passes null to clear the element.
        this.fhir._setStatusDetails(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Builds a new list of Identifier wrappers over the resource's identifier elements, keeping
     * order and leaving null entries as null. For example, elements [id1, null] give
     * [Identifier(id1), null].
     */
    @Override
    public List<Identifier> getIdentifiers() {
        List<IdentifierDt> fhirList = this.fhir._getIdentifier();
        List<Identifier> curaList = new ArrayList<>();
        for (IdentifierDt fhirObj : fhirList) {
            curaList.add(fhirObj == null ? null : new Identifier(fhirObj));
        }
        // The returned list cannot be changed, so callers must use setIdentifiers or addIdentifier
        // to alter identifiers.
        return Collections.unmodifiableList(curaList);
    }

    /**
     * Replaces the whole identifier list. Null passes null to the resource, while a list is
     * converted element by element, in order, into its base datatypes.
     */
    @Override
    public CuraForwardedEmerMunicipalityReferral setIdentifiers(List<Identifier> curaList) {
        if (curaList == null) {
            this.fhir._setIdentifier(null);
        } else {
            List<IdentifierDt> fhirList = new ArrayList<>();
            for (Identifier curaObj : curaList) {
                // Null entries are kept as null so the stored list has the same size and order as
                // the input.
                fhirList.add(curaObj == null ? null : curaObj.getBaseDt());
            }
            this.fhir._setIdentifier(fhirList);
        }
        return this;
    }

    /**
     * Appends one identifier's base datatype, or null, to the list returned by the resource, and
     * returns this for chaining.
     */
    public CuraForwardedEmerMunicipalityReferral addIdentifier(Identifier curaObj) {
        this.fhir._getIdentifier().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }

    /**
     * Skaber og tilføjer et ny tom forekomst af den komplekse egenskab identifier
     *
     * @return den nyskabte instans (ikke null)
     */
    public Identifier addIdentifier() {
        // The new Identifier is added through the overload above before it is returned, so the
        // caller fills in its fields after it is already attached.
        Identifier curaObj = new Identifier();
        this.addIdentifier(curaObj);
        return curaObj;
    }

    /**
     * Returnerer egenskaben sender
     *
     * @return the value
     */
    @Override
    public Reference<CuraOrganization> getSender() {
        // Wraps the sender element in a Reference typed to CuraOrganization; the type argument is
        // only a compile-time view of the same element.
        return new Reference<CuraOrganization>(this.fhir._getSender());
    }

    @Override
    public CuraForwardedEmerMunicipalityReferral setSender(Reference<CuraOrganization> theValue) {
        // Stores the reference's base datatype, or null to clear the sender.
        this.fhir._setSender(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Returnerer egenskaben recipient
     *
     * @return the value
     */
    @Override
    public Reference<CuraExternalOrganization> getRecipient() {
        // Wraps the recipient element as a reference to a CuraExternalOrganization.
        return new Reference<CuraExternalOrganization>(this.fhir._getRecipient());
    }

    @Override
    public CuraForwardedEmerMunicipalityReferral setRecipient(Reference<CuraExternalOrganization> theValue) {
        // Stores the reference's base datatype, or null to clear the recipient.
        this.fhir._setRecipient(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Returnerer egenskaben payload
     *
     * @return the value
     */
    public Payload getPayload() {
        // Wraps the resource's payload element in a new Payload wrapper on each call.
        return new Payload(this.fhir._getPayload());
    }

    /**
     * Sætter egenskaben payload
     *
     * @param theValue the value to set
     * @return the current instance (null-safe)
     */
    public CuraForwardedEmerMunicipalityReferral setPayload(Payload theValue) {
        // Stores the payload wrapper's base datatype, or null to clear it.
        this.fhir._setPayload(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Returnerer egenskaben status
     *
     * @return the value
     */
    @Override
    public CommunicationStatusEnum getStatus() {
        // An empty status element gives null instead of being converted to an enum value, so
        // callers can tell an unset status from a set one.
        return this.fhir._getStatus().isEmpty() ? null : this.fhir._getStatus().getValueAsEnum();
    }

    @Override
    public CuraForwardedEmerMunicipalityReferral setStatus(CommunicationStatusEnum theValue) {
        // A non-null status is stored as a code bound to the communication-status enum binder;
        // null clears the element.
        this.fhir._setStatus(theValue == null ? null : new BoundCodeDt<>(CommunicationStatusEnum.VALUESET_BINDER, theValue));
        return this;
    }

    /**
     * Returnerer egenskaben sent
     *
     * @return the value
     */
    @Override
    public Date getSent() {
        // Unwraps the DateTimeDt to a java.util.Date.
        return this.fhir._getSent().getValue();
    }

    @Override
    public CuraForwardedEmerMunicipalityReferral setSent(Date theValue) {
        // A non-null Date is wrapped in a new DateTimeDt; null clears the sent element.
        this.fhir._setSent(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * Returnerer egenskaben subject
     *
     * @return the value
     */
    @Override
    public Reference<CuraCitizen> getCitizen() {
        // Exposes the FHIR subject element under the name citizen, typed as a reference to a
        // CuraCitizen.
        return new Reference<>(this.fhir._getSubject());
    }

    @Override
    public CuraForwardedEmerMunicipalityReferral setCitizen(Reference<CuraCitizen> theValue) {
        // Writes to the subject element, the same element getCitizen reads.
        this.fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Returnerer egenskaben requestDetail
     */
    @Override
    public Reference getRequestDetail() {
        // Returns an untyped Reference because the request detail can point to either of the
        // target types accepted by the two typed setters below.
        return new Reference(this.fhir._getRequestDetail());
    }

    /**
     * Typed setter for a request detail that points to a forward emergency municipality referral;
     * it writes the same element as the other two request-detail setters, so the last call wins.
     */
    public CuraForwardedEmerMunicipalityReferral setRequestDetailAsForwardEmergencyMunicipalityReferral(Reference<CuraForwardEmergencyMunicipalityReferral> theValue) {
        this.fhir._setRequestDetail(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Typed setter for a request detail that points to a communication request; it writes the same
     * element as the other request-detail setters.
     */
    public CuraForwardedEmerMunicipalityReferral setRequestDetailAsCommunicationRequest(Reference<CuraCommunicationRequest> theValue) {
        this.fhir._setRequestDetail(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Untyped setter required by the interface; it stores any reference's base datatype, or null
     * to clear.
     */
    @Override
    public CuraForwardedEmerMunicipalityReferral setRequestDetail(Reference theValue) {
        this.fhir._setRequestDetail(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Delegates to the FHIR resource, which extracts the values that the named search
        // parameter would match.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    /**
     * Wraps the payload element of the resource, with its own search parameter for the payload
     * content.
     */
    public static class Payload extends DtWrapper<CuraForwardedEmerMunicipalityReferralFHIR._Payload> {

        /**
         * Delegates with null so that an empty payload element is created.
         */
        public Payload() {
            this(null);
        }

        public Payload(CuraForwardedEmerMunicipalityReferralFHIR._Payload fhir) {
            // A null argument is replaced by a new empty _Payload, so the wrapper always has an
            // element to read and write.
            super(fhir == null ? new CuraForwardedEmerMunicipalityReferralFHIR._Payload() : fhir);
        }

        /**
         * The name carries the full "payload." prefix because the parameter is registered in the
         * outer resource's clientParamMap, next to the top-level names.
         */
        @SearchParamDefinition(
                name = "Communication-payload-content",
                path = "Communication.payload.content"
        )
        public static final String SP_CONTENT = "payload.content";
        public static final String FIELD_CONTENT = "content";

        /**
         * String client param for searching on payload content, registered in the outer map under
         * SP_CONTENT.
         */
        public static final StringClientParam CONTENT = new StringClientParam(SP_CONTENT);

        /**
         * Returnerer egenskaben content
         *
         * @return the value
         */
        public String getContent() {
            // Unwraps the StringDt content to its plain String value.
            return this.fhir._getContent().getValue();
        }

        /**
         * Sætter egenskaben content
         *
         * @param theValue the value to set
         * @return the current instance (null-safe)
         */
        public Payload setContent(String theValue) {
            // A non-null text is wrapped in a new StringDt; null clears the content.
            this.fhir._setContent(theValue == null ? null : new StringDt(theValue));
            return this;
        }
    }

    /**
     * Holds search-parameter names mapped to client params. It stays null until the first call to
     * getClientParamMap and is built only there.
     */
    private static Map<String, IParam> clientParamMap;

    /**
     * Fills a new HashMap with every client param of this resource, keyed by its search-parameter
     * name, including the nested payload content.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        // "_id" is the standard FHIR search parameter for the resource id, mapped to the shared
        // param from FhirWrapper.
        clientParamMap.put("_id", FhirWrapper.RES_ID);
        clientParamMap.put(SP_SENDERDETAILS_NAME, SENDERDETAILS_NAME);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER, SENDERDETAILS_IDENTIFIER);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_USE, SENDERDETAILS_IDENTIFIER_USE);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE, SENDERDETAILS_IDENTIFIER_TYPE);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING, SENDERDETAILS_IDENTIFIER_TYPE_CODING);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM, SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION, SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE, SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY, SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED, SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_TEXT, SENDERDETAILS_IDENTIFIER_TYPE_TEXT);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_SYSTEM, SENDERDETAILS_IDENTIFIER_SYSTEM);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_VALUE, SENDERDETAILS_IDENTIFIER_VALUE);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_PERIOD, SENDERDETAILS_IDENTIFIER_PERIOD);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_PERIOD_START, SENDERDETAILS_IDENTIFIER_PERIOD_START);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_PERIOD_END, SENDERDETAILS_IDENTIFIER_PERIOD_END);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_ASSIGNER, SENDERDETAILS_IDENTIFIER_ASSIGNER);
        clientParamMap.put(SP_STATUSDETAILS, STATUSDETAILS);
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
        clientParamMap.put(SP_SENDER, SENDER);
        clientParamMap.put(SP_RECIPIENT, RECIPIENT);
        clientParamMap.put(SP_STATUS, STATUS);
        clientParamMap.put(SP_SENT, SENT);
        clientParamMap.put(SP_SUBJECT, SUBJECT);
        clientParamMap.put(SP_REQUESTDETAIL, REQUESTDETAIL);
        // The payload parameter is registered here so that lookups through the outer resource also
        // find "payload.content".
        clientParamMap.put(Payload.SP_CONTENT, Payload.CONTENT);
    }

    /**
     * Synchronized so that concurrent first calls cannot build the map twice or read it half
     * filled, which means initClientParamMap runs once.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        // Returns a view that cannot be changed, so callers cannot add or remove entries in the
        // shared static map.
        return Collections.unmodifiableMap(clientParamMap);
    }

    /**
     * Looks the name up in the shared map and returns null for names not registered. For example,
     * "senderDetails.name" gives SENDERDETAILS_NAME, while "payload" gives null because only
     * "payload.content" is a key.
     */
    @Override
    public IParam getClientParam(String searchParam) {
        return getClientParamMap().get(searchParam);
    }
}
