/*
 * Wraps a HAPI FHIR DSTU2 Communication resource of type MedcomFs3DataExchangeSetFHIR in a typed
 * API. Each getter reads a field from the backing resource and returns it as a plain value or a
 * wrapper (Reference, Identifier, CuraSenderDetails, Payload). Each setter unwraps through
 * getBaseDt or builds a FHIR datatype, stores it, and returns the wrapper for chaining.
 * Construction creates or adopts the backing resource, then stamps or checks its meta profile.
 * Static search-parameter names and client parameter objects support building queries, and a
 * lazily built shared map turns a parameter name into its client parameter for getClientParam.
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
import com.privivio.cura.services.api.resources.fhir.MedcomFs3DataExchangeSetFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSenderDetails;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class MedcomFs3DataExchangeSet extends FhirWrapper<MedcomFs3DataExchangeSetFHIR> implements IncomingCommunication {
    /**
     * Resource id name returned by getFhirId, kept separate from FHIR_NAME, which is the base FHIR
     * resource type.
     */
    public static final String FHIR_ID = "MedcomFs3DataExchangeSet";
    /**
     * Profile URL that registerProfile adds to an unprofiled resource and requires on a profiled
     * one, so changing it stops resources stored under the old URL from being wrapped.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/MedcomFs3DataExchangeSet";
    /**
     * Base FHIR resource type returned by getFhirName; every search path and Include below starts
     * with this name.
     */
    public static final String FHIR_NAME = "Communication";
    // FHIR Resource field names
    public static final String FIELD_TOPICID = "topicID";
    /**
     * Field-name constants like this one spell the element names of the backing resource, as
     * opposed to the SP_ constants, which are search-parameter names.
     */
    public static final String FIELD_SENDERDETAILS = "senderDetails";
    public static final String FIELD_STATUSDETAILS = "statusDetails";
    /**
     * Repeatable element, read and written as a list by getIdentifiers, setIdentifiers and both
     * addIdentifier methods.
     */
    public static final String FIELD_IDENTIFIER = "identifier";
    /**
     * Holds a reference to the sending organisation, exposed as
     * Reference<CuraExternalOrganization>.
     */
    public static final String FIELD_SENDER = "sender";
    /**
     * Backing element for the nested Payload wrapper, whose only field is content.
     */
    public static final String FIELD_PAYLOAD = "payload";
    /**
     * Coded element read and written as CommunicationStatusEnum by getStatus and setStatus.
     */
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_SENT = "sent";
    /**
     * Date-time element; sent and received are both stored as DateTimeDt and exposed as
     * java.util.Date.
     */
    public static final String FIELD_RECEIVED = "received";
    /**
     * Stored under the FHIR name subject but exposed through getCitizen and setCitizen.
     */
    public static final String FIELD_SUBJECT = "subject";
    /**
     * Value set URL for the status codes; setStatus binds codes through
     * CommunicationStatusEnum.VALUESET_BINDER rather than reading this constant.
     */
    public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/communication-status";
    // FHIR Search Param name constants
    /**
     Search parameter name for:
     Communication.topicID
     */
    @SearchParamDefinition(name="Communication-topicID", path="Communication.topicID")
    public static final String SP_TOPICID = "topicID";
    /**
     Search parameter name for:
     Communication.senderDetails.name
     */
    @SearchParamDefinition(name="Communication-senderDetails-name", path="Communication.senderDetails.name")
    public static final String SP_SENDERDETAILS_NAME = "senderDetails.name";
    /**
     Search parameter name for:
     Communication.senderDetails.identifier
     */
    @SearchParamDefinition(name="Communication-senderDetails-identifier", path="Communication.senderDetails.identifier")
    public static final String SP_SENDERDETAILS_IDENTIFIER = "senderDetails.identifier";
    /**
     Search parameter name for:
     Communication.senderDetails.identifier.use
     */
    @SearchParamDefinition(name="Communication-senderDetails-identifier-use", path="Communication.senderDetails.identifier.use")
    public static final String SP_SENDERDETAILS_IDENTIFIER_USE = "senderDetails.identifier.use";
    /**
     Search parameter name for:
     Communication.senderDetails.identifier.type
     */
    @SearchParamDefinition(name="Communication-senderDetails-identifier-type", path="Communication.senderDetails.identifier.type")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE = "senderDetails.identifier.type";
    /**
     Search parameter name for:
     Communication.senderDetails.identifier.type.coding
     */
    @SearchParamDefinition(name="Communication-senderDetails-identifier-type-coding", path="Communication.senderDetails.identifier.type.coding")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING = "senderDetails.identifier.type.coding";
    /**
     Search parameter name for:
     Communication.senderDetails.identifier.type.coding.system
     */
    @SearchParamDefinition(name="Communication-senderDetails-identifier-type-coding-system", path="Communication.senderDetails.identifier.type.coding.system")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM = "senderDetails.identifier.type.coding.system";
    /**
     Search parameter name for:
     Communication.senderDetails.identifier.type.coding.version
     */
    @SearchParamDefinition(name="Communication-senderDetails-identifier-type-coding-version", path="Communication.senderDetails.identifier.type.coding.version")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION = "senderDetails.identifier.type.coding.version";
    /**
     Search parameter name for:
     Communication.senderDetails.identifier.type.coding.code
     */
    @SearchParamDefinition(name="Communication-senderDetails-identifier-type-coding-code", path="Communication.senderDetails.identifier.type.coding.code")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE = "senderDetails.identifier.type.coding.code";
    /**
     Search parameter name for:
     Communication.senderDetails.identifier.type.coding.display
     */
    @SearchParamDefinition(name="Communication-senderDetails-identifier-type-coding-display", path="Communication.senderDetails.identifier.type.coding.display")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY = "senderDetails.identifier.type.coding.display";
    /**
     Search parameter name for:
     Communication.senderDetails.identifier.type.coding.userSelected
     */
    @SearchParamDefinition(name="Communication-senderDetails-identifier-type-coding-userSelected", path="Communication.senderDetails.identifier.type.coding.userSelected")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED = "senderDetails.identifier.type.coding.userSelected";
    /**
     Search parameter name for:
     Communication.senderDetails.identifier.type.text
     */
    @SearchParamDefinition(name="Communication-senderDetails-identifier-type-text", path="Communication.senderDetails.identifier.type.text")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_TEXT = "senderDetails.identifier.type.text";
    /**
     Search parameter name for:
     Communication.senderDetails.identifier.system
     */
    @SearchParamDefinition(name="Communication-senderDetails-identifier-system", path="Communication.senderDetails.identifier.system")
    public static final String SP_SENDERDETAILS_IDENTIFIER_SYSTEM = "senderDetails.identifier.system";
    /**
     Search parameter name for:
     Communication.senderDetails.identifier.value
     */
    @SearchParamDefinition(name="Communication-senderDetails-identifier-value", path="Communication.senderDetails.identifier.value")
    public static final String SP_SENDERDETAILS_IDENTIFIER_VALUE = "senderDetails.identifier.value";
    /**
     Search parameter name for:
     Communication.senderDetails.identifier.period
     */
    @SearchParamDefinition(name="Communication-senderDetails-identifier-period", path="Communication.senderDetails.identifier.period")
    public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD = "senderDetails.identifier.period";
    /**
     Search parameter name for:
     Communication.senderDetails.identifier.period.start
     */
    @SearchParamDefinition(name="Communication-senderDetails-identifier-period-start", path="Communication.senderDetails.identifier.period.start")
    public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD_START = "senderDetails-identifier-period-start";
    /**
     Search parameter name for:
     Communication.senderDetails.identifier.period.end
     */
    @SearchParamDefinition(name="Communication-senderDetails-identifier-period-end", path="Communication.senderDetails.identifier.period.end")
    public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD_END = "senderDetails-identifier-period-end";
    /**
     Search parameter name for:
     Communication.senderDetails.identifier.assigner
     */
    @SearchParamDefinition(name="Communication-senderDetails-identifier-assigner", path="Communication.senderDetails.identifier.assigner")
    public static final String SP_SENDERDETAILS_IDENTIFIER_ASSIGNER = "senderDetails.identifier.assigner";
    /**
     Search parameter name for:
     Communication.statusDetails
     */
    @SearchParamDefinition(name="Communication-statusDetails", path="Communication.statusDetails")
    public static final String SP_STATUSDETAILS = "statusDetails";
    /**
     Search parameter name for:
     Communication.identifier
     */
    @SearchParamDefinition(name="Communication-identifier", path="Communication.identifier")
    public static final String SP_IDENTIFIER = "identifier";
    /**
     Search parameter name for:
     Communication.identifier.use
     */
    @SearchParamDefinition(name="Communication-identifier-use", path="Communication.identifier.use")
    public static final String SP_IDENTIFIER_USE = "identifier.use";
    /**
     Search parameter name for:
     Communication.identifier.type
     */
    @SearchParamDefinition(name="Communication-identifier-type", path="Communication.identifier.type")
    public static final String SP_IDENTIFIER_TYPE = "identifier.type";
    /**
     Search parameter name for:
     Communication.identifier.type.coding
     */
    @SearchParamDefinition(name="Communication-identifier-type-coding", path="Communication.identifier.type.coding")
    public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
    /**
     Search parameter name for:
     Communication.identifier.type.coding.system
     */
    @SearchParamDefinition(name="Communication-identifier-type-coding-system", path="Communication.identifier.type.coding.system")
    public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
    /**
     Search parameter name for:
     Communication.identifier.type.coding.version
     */
    @SearchParamDefinition(name="Communication-identifier-type-coding-version", path="Communication.identifier.type.coding.version")
    public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
    /**
     Search parameter name for:
     Communication.identifier.type.coding.code
     */
    @SearchParamDefinition(name="Communication-identifier-type-coding-code", path="Communication.identifier.type.coding.code")
    public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
    /**
     Search parameter name for:
     Communication.identifier.type.coding.display
     */
    @SearchParamDefinition(name="Communication-identifier-type-coding-display", path="Communication.identifier.type.coding.display")
    public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
    /**
     Search parameter name for:
     Communication.identifier.type.coding.userSelected
     */
    @SearchParamDefinition(name="Communication-identifier-type-coding-userSelected", path="Communication.identifier.type.coding.userSelected")
    public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
    /**
     Search parameter name for:
     Communication.identifier.type.text
     */
    @SearchParamDefinition(name="Communication-identifier-type-text", path="Communication.identifier.type.text")
    public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
    /**
     Search parameter name for:
     Communication.identifier.system
     */
    @SearchParamDefinition(name="Communication-identifier-system", path="Communication.identifier.system")
    public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
    /**
     Search parameter name for:
     Communication.identifier.value
     */
    @SearchParamDefinition(name="Communication-identifier-value", path="Communication.identifier.value")
    public static final String SP_IDENTIFIER_VALUE = "identifier.value";
    /**
     Search parameter name for:
     Communication.identifier.period
     */
    @SearchParamDefinition(name="Communication-identifier-period", path="Communication.identifier.period")
    public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
    /**
     Search parameter name for:
     Communication.identifier.period.start
     */
    @SearchParamDefinition(name="Communication-identifier-period-start", path="Communication.identifier.period.start")
    public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
    /**
     Search parameter name for:
     Communication.identifier.period.end
     */
    @SearchParamDefinition(name="Communication-identifier-period-end", path="Communication.identifier.period.end")
    public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
    /**
     Search parameter name for:
     Communication.identifier.assigner
     */
    @SearchParamDefinition(name="Communication-identifier-assigner", path="Communication.identifier.assigner")
    public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
    /**
     Search parameter name for:
     Communication.sender
     */
    @SearchParamDefinition(name="Communication-sender", path="Communication.sender")
    public static final String SP_SENDER = "sender";
    /**
     Search parameter name for:
     Communication.status
     */
    @SearchParamDefinition(name="Communication-status", path="Communication.status")
    public static final String SP_STATUS = "status";
    /**
     Search parameter name for:
     Communication.sent
     */
    @SearchParamDefinition(name="Communication-sent", path="Communication.sent")
    public static final String SP_SENT = "sent";
    /**
     Search parameter name for:
     Communication.received
     */
    @SearchParamDefinition(name="Communication-received", path="Communication.received")
    public static final String SP_RECEIVED = "received";
    /**
     Search parameter name for:
     Communication.subject
     */
    @SearchParamDefinition(name="Communication-subject", path="Communication.subject")
    public static final String SP_SUBJECT = "subject";
    /**
     Search parameter name for:
     Communication.topicID
     */
    public static final StringClientParam TOPICID = new StringClientParam(SP_TOPICID);
    /**
     Search parameter name for:
     Communication.senderDetails.name
     */
    public static final StringClientParam SENDERDETAILS_NAME = new StringClientParam(SP_SENDERDETAILS_NAME);
    /**
     Search parameter name for:
     Communication.senderDetails.identifier
     */
    public static final TokenClientParam SENDERDETAILS_IDENTIFIER = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER);
    /**
     Search parameter name for:
     Communication.senderDetails.identifier.use
     */
    public static final StringClientParam SENDERDETAILS_IDENTIFIER_USE = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_USE);
    /**
     Search parameter name for:
     Communication.senderDetails.identifier.type
     */
    public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE);
    /**
     Search parameter name for:
     Communication.senderDetails.identifier.type.coding
     */
    public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING);
    /**
     Search parameter name for:
     Communication.senderDetails.identifier.type.coding.system
     */
    public static final UriClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM);
    /**
     Search parameter name for:
     Communication.senderDetails.identifier.type.coding.version
     */
    public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION);
    /**
     Search parameter name for:
     Communication.senderDetails.identifier.type.coding.code
     */
    public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE);
    /**
     Search parameter name for:
     Communication.senderDetails.identifier.type.coding.display
     */
    public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY);
    /**
     Search parameter name for:
     Communication.senderDetails.identifier.type.coding.userSelected
     */
    public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED);
    /**
     Search parameter name for:
     Communication.senderDetails.identifier.type.text
     */
    public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_TEXT);
    /**
     Search parameter name for:
     Communication.senderDetails.identifier.system
     */
    public static final UriClientParam SENDERDETAILS_IDENTIFIER_SYSTEM = new UriClientParam(SP_SENDERDETAILS_IDENTIFIER_SYSTEM);
    /**
     Search parameter name for:
     Communication.senderDetails.identifier.value
     */
    public static final StringClientParam SENDERDETAILS_IDENTIFIER_VALUE = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_VALUE);
    /**
     Search parameter name for:
     Communication.senderDetails.identifier.period
     */
    public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD = new DateClientParam(SP_SENDERDETAILS_IDENTIFIER_PERIOD);
    /**
     Search parameter name for:
     Communication.senderDetails.identifier.period.start
     */
    public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD_START = new DateClientParam(SP_SENDERDETAILS_IDENTIFIER_PERIOD_START);
    /**
     Search parameter name for:
     Communication.senderDetails.identifier.period.end
     */
    public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD_END = new DateClientParam(SP_SENDERDETAILS_IDENTIFIER_PERIOD_END);
    /**
     Search parameter name for:
     Communication.senderDetails.identifier.assigner
     */
    public static final FhirReferenceClientParam SENDERDETAILS_IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_SENDERDETAILS_IDENTIFIER_ASSIGNER);
    /**
     Search parameter name for:
     Communication.statusDetails
     */
    public static final StringClientParam STATUSDETAILS = new StringClientParam(SP_STATUSDETAILS);
    /**
     Search parameter name for:
     Communication.identifier
     */
    public static final TokenClientParam IDENTIFIER = new TokenClientParam(SP_IDENTIFIER);
    /**
     Search parameter name for:
     Communication.identifier.use
     */
    public static final StringClientParam IDENTIFIER_USE = new StringClientParam(SP_IDENTIFIER_USE);
    /**
     Search parameter name for:
     Communication.identifier.type
     */
    public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(SP_IDENTIFIER_TYPE);
    /**
     Search parameter name for:
     Communication.identifier.type.coding
     */
    public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING);
    /**
     Search parameter name for:
     Communication.identifier.type.coding.system
     */
    public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_IDENTIFIER_TYPE_CODING_SYSTEM);
    /**
     Search parameter name for:
     Communication.identifier.type.coding.version
     */
    public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_VERSION);
    /**
     Search parameter name for:
     Communication.identifier.type.coding.code
     */
    public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_CODE);
    /**
     Search parameter name for:
     Communication.identifier.type.coding.display
     */
    public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_DISPLAY);
    /**
     Search parameter name for:
     Communication.identifier.type.coding.userSelected
     */
    public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING_USERSELECTED);
    /**
     Search parameter name for:
     Communication.identifier.type.text
     */
    public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_IDENTIFIER_TYPE_TEXT);
    /**
     Search parameter name for:
     Communication.identifier.system
     */
    public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(SP_IDENTIFIER_SYSTEM);
    /**
     Search parameter name for:
     Communication.identifier.value
     */
    public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam(SP_IDENTIFIER_VALUE);
    /**
     Search parameter name for:
     Communication.identifier.period
     */
    public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(SP_IDENTIFIER_PERIOD);
    /**
     Search parameter name for:
     Communication.identifier.period.start
     */
    public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(SP_IDENTIFIER_PERIOD_START);
    /**
     Search parameter name for:
     Communication.identifier.period.end
     */
    public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(SP_IDENTIFIER_PERIOD_END);
    /**
     Search parameter name for:
     Communication.identifier.assigner
     */
    public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_IDENTIFIER_ASSIGNER);
    /**
     Search parameter name for:
     Communication.sender
     */
    public static final FhirReferenceClientParam SENDER = new FhirReferenceClientParam(SP_SENDER);
    /**
     Search parameter name for:
     Communication.status
     */
    public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
    /**
     Search parameter name for:
     Communication.sent
     */
    public static final DateClientParam SENT = new DateClientParam(SP_SENT);
    /**
     Search parameter name for:
     Communication.received
     */
    public static final DateClientParam RECEIVED = new DateClientParam(SP_RECEIVED);
    /**
     Search parameter name for:
     Communication.subject
     */
    public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);
    // Includes
    public static final Include INCLUDE_SENDERDETAILS_IDENTIFIER_ASSIGNER = new Include("Communication:senderDetails.identifier.assigner");
    /**
     * HAPI Include in the form ResourceType:searchParam, passed to a search so the referenced
     * sender organisation is returned alongside each matching Communication.
     */
    public static final Include INCLUDE_SENDER = new Include("Communication:sender");
    /**
     * Include that asks a search to also return the resource referenced by subject, which
     * getCitizen exposes as the citizen.
     */
    public static final Include INCLUDE_SUBJECT = new Include("Communication:subject");
    // Constructors

    /**
     * Create a new wrapper with a brand new backing resource.
     */
    public MedcomFs3DataExchangeSet() {
        // Delegates with null so the one-argument constructor both creates the backing resource
        // and runs registerProfile.
        this(null);
    }

    /**
     * Create a new wrapper with an existing backing resource.
     */
    public MedcomFs3DataExchangeSet(final MedcomFs3DataExchangeSetFHIR fhir) {
        // A null argument gets a fresh empty backing resource, so the inherited fhir field is
        // never null for the rest of this class.
        super(fhir == null ? new MedcomFs3DataExchangeSetFHIR() : fhir);
        // Runs after super so fhir is already set, and makes an unusable profile fail at
        // construction instead of on a later read.
        registerProfile();
    }

    /**
     * Ensures the backing resource carries FHIR_PROFILE in its meta. A fresh resource with no
     * profiles gets it added. A resource that already lists it is left unchanged, even with other
     * profiles beside it. A resource whose profiles are all different, for example only some other
     * profile URL, is rejected with IllegalStateException.
     */
    private void registerProfile() {
        // Reduces each meta profile entry to its URL string so the check below can compare it with
        // the plain String from getFhirProfile.
        final List<String> urls = fhir.getMeta().getProfile().stream()
                .map(prof -> prof.getValue())
                .collect(Collectors.toList());

        // An empty list means the resource was never profiled, so it is claimed for this type
        // rather than rejected.
        if (urls.isEmpty()) {
            // Mutates the backing resource's meta, so wrapping an unprofiled resource changes it
            // in place.
            fhir.getMeta().addProfile(getFhirProfile());
        } else if (!urls.contains(getFhirProfile())) {
            // The message includes every profile URL found, to show which types the resource was
            // actually stored under.
            throw new IllegalStateException("Main profile not among profiles " + urls);
        }
    }

    /**
     * Returns a Reference built from this wrapper itself, for linking other resources to this one.
     */
    @Override
    public Reference<MedcomFs3DataExchangeSet> getReference() {
        return new Reference<>(this);
    }

    /**
     * Reports the base FHIR type from FHIR_NAME.
     */
    @Override
    public String getFhirName() {
        return FHIR_NAME;
    }

    /**
     * Reports the resource id name from FHIR_ID.
     */
    @Override
    public String getFhirId() {
        return FHIR_ID;
    }

    /**
     * Also used by registerProfile during construction, so the value it returns decides which
     * profile is stamped or required.
     */
    @Override
    public String getFhirProfile() {
        return FHIR_PROFILE;
    }

    // Basic getters and setters

    /**
     * Returns the value of <b>topicID</b>.
     */
    @Override
    public String getTopicID() {
        // Unwraps the StringDt held in the backing resource to a plain String.
        return fhir._getTopicID().getValue();
    }

    /**
     * Sets the value of <b>topicID</b>.
     */
    public MedcomFs3DataExchangeSet setTopicID(final String theValue) {
        // A null argument clears the element; any other string is wrapped in a new StringDt.
        fhir._setTopicID(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Returns the value of <b>senderDetails</b>.
     */
    @Override
    public CuraSenderDetails getSenderDetails() {
        // Each call builds a new CuraSenderDetails wrapper around the backing element, so two
        // calls return different wrapper objects over the same data.
        return new CuraSenderDetails(fhir._getSenderDetails());
    }

    /**
     * Sets the value of <b>senderDetails</b>.
     */
    @Override
    public MedcomFs3DataExchangeSet setSenderDetails(final CuraSenderDetails theValue) {
        // Stores the wrapper's underlying datatype from getBaseDt, or clears the element when
        // given null.
        fhir._setSenderDetails(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Returns the value of <b>statusDetails</b>.
     */
    public String getStatusDetails() {
        // Plain-text status details, unwrapped from StringDt the same way as topicID.
        return fhir._getStatusDetails().getValue();
    }

    /**
     * Sets the value of <b>statusDetails</b>.
     */
    public MedcomFs3DataExchangeSet setStatusDetails(final String theValue) {
        // Null clears the element, matching setTopicID.
        fhir._setStatusDetails(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Get the identifier(s) of this message as an unmodifiable list.
     */
    @Override
    public List<Identifier> getIdentifiers() {
        // Reads the backing list of raw IdentifierDt values and rebuilds it as wrappers,
        // preserving order.
        List<IdentifierDt> dts = fhir._getIdentifier();
        ArrayList<Identifier> curas = new ArrayList<>();
        for (IdentifierDt dt : dts) {
            // A null entry stays null at the same position instead of being skipped, so indexes
            // match the backing list.
            curas.add(dt == null ? null : new Identifier(dt));
        }
        // Callers get UnsupportedOperationException if they add or remove entries on the returned
        // list; identifiers are added through addIdentifier or replaced through setIdentifiers.
        return Collections.unmodifiableList(curas);
    }

    /**
     * Replaces the whole identifier list. For example, [a, null] becomes [a.getBaseDt(), null] in
     * the backing resource, while a null list clears the element entirely.
     */
    @Override
    public MedcomFs3DataExchangeSet setIdentifiers(final List<Identifier> curas) {
        // A null list clears the element instead of storing an empty list.
        if (curas == null) {
            fhir._setIdentifier(null);
            return this;
        }

        // Copies into a new list, so later changes to the caller's list are not seen by the
        // backing resource.
        final List<IdentifierDt> dts = new ArrayList<>();
        for (Identifier cura : curas) {
            // Null entries are kept as null, matching how getIdentifiers reads them back.
            dts.add(cura == null ? null : cura.getBaseDt());
        }

        // Replaces any identifiers stored before; use addIdentifier to keep them.
        fhir._setIdentifier(dts);
        return this;
    }

    /**
     * Adds the given IdentifierDt to the repeatable field identifier.
     *
     * @return this
     */
    @Override
    public MedcomFs3DataExchangeSet addIdentifier(final Identifier cura) {
        // Appends straight onto the list returned by _getIdentifier, so existing identifiers stay
        // and a null argument adds a null entry.
        fhir._getIdentifier().add(cura == null ? null : cura.getBaseDt());
        // Returns the wrapper rather than the identifier, for chaining, unlike the no-argument
        // overload.
        return this;
    }

    /**
     * Adds a new instance of IdentifierDt to the repeatable field identifier.
     * <p>
     * @return The new instance.
     */
    public Identifier addIdentifier() {
        // Starts with an empty Identifier for the caller to fill in after it has been attached.
        Identifier identifier = new Identifier();
        // Goes through the one-argument overload, so the stored value is this wrapper's getBaseDt
        // result.
        addIdentifier(identifier);
        // Returns the same wrapper that was attached, for the caller to populate.
        return identifier;
    }

    /**
     * Returns a reference to the sending organisation.
     */
    @Override
    public Reference<CuraExternalOrganization> getSender() {
        // Wraps the stored sender reference in a new Reference each call.
        return new Reference<>(fhir._getSender());
    }

    @Override
    public MedcomFs3DataExchangeSet setSender(final Reference<CuraExternalOrganization> theValue) {
        // Stores the raw reference from getBaseDt, or clears the sender when given null.
        fhir._setSender(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Returns the value of <b>payload</b>.
     */
    public Payload getPayload() {
        // Wraps the backing payload element in a new Payload, whose setContent writes into that
        // element.
        return new Payload(fhir._getPayload());
    }

    /**
     * Sets the value of <b>payload</b>.
     */
    public MedcomFs3DataExchangeSet setPayload(final Payload theValue) {
        // Replaces the payload element with the given wrapper's datatype, or clears it on null.
        fhir._setPayload(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Returns the value of <b>status</b>, or null if it is empty.
     */
    public CommunicationStatusEnum getStatus() {
        // An empty status code is reported as null instead of being converted to an enum value.
        if (fhir._getStatus().isEmpty()) {
            return null;
        }
        // Converts the stored code to its CommunicationStatusEnum constant.
        return fhir._getStatus().getValueAsEnum();
    }

    /**
     * Sets the value of <b>status</b>.
     */
    public MedcomFs3DataExchangeSet setStatus(final CommunicationStatusEnum theValue) {
        // Builds a bound code tied to the status value set binder, so the stored code and the enum
        // stay in step; null clears the status.
        fhir._setStatus(theValue == null ? null : new BoundCodeDt<>(CommunicationStatusEnum.VALUESET_BINDER, theValue));
        return this;
    }

    /**
     * Returns the value of <b>sent</b>.
     */
    @Override
    public java.util.Date getSent() {
        // Unwraps the DateTimeDt to a java.util.Date.
        return fhir._getSent().getValue();
    }

    /**
     * Sets the value of <b>sent</b>.
     */
    @Override
    public MedcomFs3DataExchangeSet setSent(final java.util.Date theValue) {
        // Wraps the Date in a new DateTimeDt; null clears the element.
        fhir._setSent(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * Returns the value of <b>received</b>.
     */
    @Override
    public java.util.Date getReceived() {
        // Reads received the same way as sent.
        return fhir._getReceived().getValue();
    }

    /**
     * Sets the value of <b>received</b>.
     */
    @Override
    public MedcomFs3DataExchangeSet setReceived(final java.util.Date theValue) {
        // Same null handling as setSent: null clears the element.
        fhir._setReceived(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * Returns a reference to the citizen the message is about (the <b>subject</b> field).
     */
    @Override
    public Reference<CuraCitizen> getCitizen() {
        // Reads the element named subject and exposes it as a reference to a CuraCitizen.
        return new Reference<>(fhir._getSubject());
    }

    public MedcomFs3DataExchangeSet setCitizen(final Reference<CuraCitizen> theValue) {
        // Null clears the subject; otherwise the reference's raw datatype is stored.
        fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Hands search-parameter evaluation to the backing resource, which returns the string values
     * it holds for that parameter name.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(final String searchParam) {
        // Passes the parameter name through unchanged, so callers must use the names of the
        // backing resource.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    /////////////
    // Client params
  	private static Map<String, IParam> clientParamMap;

  	/**
  	 * Builds the shared name-to-client-parameter table. It assigns a new HashMap to the static
  	 * field, so it runs only from the synchronized getClientParamMap, which calls it once while
  	 * the field is still null.
  	 */
  	private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
    	// Maps the standard _id name to the resource-id parameter from FhirWrapper, so id lookups
    	// resolve through the same table.
    	clientParamMap.put("_id", FhirWrapper.RES_ID);
    	// Each key is an SP_ name and each value is the matching typed client parameter, so
    	// lookups return a String, Token, Uri, Date or reference parameter fitted to that path.
    	clientParamMap.put(SP_TOPICID, TOPICID);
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
        // The period start and end keys use hyphens rather than dots, so lookups must pass exactly
        // these spellings.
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
        // Reference-type parameters such as sender and subject use FhirReferenceClientParam.
        clientParamMap.put(SP_SENDER, SENDER);
        clientParamMap.put(SP_STATUS, STATUS);
        clientParamMap.put(SP_SENT, SENT);
        clientParamMap.put(SP_RECEIVED, RECEIVED);
        clientParamMap.put(SP_SUBJECT, SUBJECT);
        // Adds the nested Payload's content parameter, so payload.content resolves through this
        // table like a top-level field.
        clientParamMap.put(Payload.SP_CONTENT, Payload.CONTENT);
    }

    /**
     * Builds the table on first use. The method is synchronized so concurrent first calls cannot
     * both run initClientParamMap or see it half filled.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        // Null means the table has not been built yet; after that it is reused for every later
        // call.
        if (clientParamMap == null) {
            initClientParamMap();
        }
        // Each call returns a read-only view over the shared table, so no caller can alter the
        // lookups others depend on.
        return Collections.unmodifiableMap(clientParamMap);
    }

    /**
     * Resolves a search-parameter name to its client parameter. For example, "sent" returns SENT,
     * a DateClientParam, while an unmapped name returns null.
     */
    @Override
    public IParam getClientParam(final String searchParam) {
        // Goes through getClientParamMap so the table is built if this is the first lookup.
        return getClientParamMap().get(searchParam);
    }

    ///// Dt Classes
    public static class Payload extends DtWrapper<MedcomFs3DataExchangeSetFHIR._Payload> {
        /**
         * Element name of the one field inside the payload.
         */
        public static final String FIELD_CONTENT = "content";
        // FHIR Search Param name constants
        /**
         Search parameter name for:
         Communication.payload.content
         */
        @SearchParamDefinition(name="Communication-payload-content", path="Communication.payload.content")
        public static final String SP_CONTENT = "payload.content";
        /**
         Search parameter name for:
         Communication.payload.content
         */
        public static final StringClientParam CONTENT = new StringClientParam(SP_CONTENT);

        // Constructors
        public Payload() {
            // Delegates with null so a fresh payload element is created by the other constructor.
            this(null);
        }

        /**
         * Adopts an existing payload element, or builds a new empty one when given null, so the
         * wrapped element is never null.
         */
        public Payload(final MedcomFs3DataExchangeSetFHIR._Payload fhir) {
            // The inherited fhir field here is the payload element, not the enclosing resource.
            super(fhir == null ? new MedcomFs3DataExchangeSetFHIR._Payload() : fhir);
        }

        /**
         * Returns the value of <b>content</b>.
         */
        public String getContent() {
            // Unwraps the payload content from StringDt to a plain String.
            return fhir._getContent().getValue();
        }

        /**
         * Sets the value of <b>content</b>.
         */
        public Payload setContent(final String theValue) {
            // Null clears the content; any other string is wrapped in a new StringDt.
            fhir._setContent(theValue == null ? null : new StringDt(theValue));
            // Returns the Payload for chaining. Changes land in the wrapped element, which reaches
            // the resource only if that element is the one stored there, such as one obtained from
            // getPayload or passed to setPayload.
            return this;
        }
    }
}
