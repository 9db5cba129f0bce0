/*
 * Wraps a FHIR DSTU2 Communication resource of type MedcomFs3DataExchangeSetLetterFHIR behind
 * typed getters and fluent setters that convert between plain Java values (String, Date,
 * CommunicationStatusEnum, wrapper objects) and FHIR datatypes. The constructor either adopts a
 * given resource or creates an empty one, then checks or stamps the profile URL in its meta.
 * Static constants pair each search parameter name with a HAPI client parameter, and a lazily
 * built map from those names to client parameters serves getClientParam. Setters return this for
 * chaining and treat null as clearing the element. The nested Payload wrapper does the same for
 * the payload element.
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
import com.privivio.cura.services.api.resources.fhir.MedcomFs3DataExchangeSetLetterFHIR;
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

public class MedcomFs3DataExchangeSetLetter extends FhirWrapper<MedcomFs3DataExchangeSetLetterFHIR> implements MedcomLetterCommunication {
	/**
	 * Written into meta.profile by registerProfile when the resource has no profile, and required
	 * to be present when it already has some; getFhirProfile returns it.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/MedcomFs3DataExchangeSetLetter";
	public static final String FHIR_NAME = "Communication";
	public static final String FHIR_ID = "MedcomFs3DataExchangeSetLetter";

	/**
	 * Each searchable element gets a triple: the annotated SP_ string naming the search parameter,
	 * a client parameter of the matching kind built from that same string, and a FIELD_ name for
	 * the element itself; the SP_ string is also the key under which initClientParamMap stores the
	 * client parameter.
	 */
	@SearchParamDefinition(name = "Communication-statusDetails", path = "Communication.statusDetails")
	public static final String SP_STATUSDETAILS = "statusDetails";
	public static final StringClientParam STATUSDETAILS = new StringClientParam(SP_STATUSDETAILS);
	public static final String FIELD_STATUSDETAILS = "statusDetails";

	/**
	 * The senderDetails parameters follow the nested path of the element down to its identifier's
	 * type coding, period and assigner, with one client parameter kind per leaf (token, string,
	 * URI, date or reference).
	 */
	@SearchParamDefinition(name = "Communication-senderDetails-name", path = "Communication.senderDetails.name")
	public static final String SP_SENDERDETAILS_NAME = "senderDetails.name";
	public static final StringClientParam SENDERDETAILS_NAME = new StringClientParam(SP_SENDERDETAILS_NAME);
	@SearchParamDefinition(name = "Communication-senderDetails-identifier", path = "Communication.senderDetails.identifier")
	public static final String SP_SENDERDETAILS_IDENTIFIER = "senderDetails.identifier";
	public static final TokenClientParam SENDERDETAILS_IDENTIFIER = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER);
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-use", path = "Communication.senderDetails.identifier.use")
	public static final String SP_SENDERDETAILS_IDENTIFIER_USE = "senderDetails.identifier.use";
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_USE = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_USE);
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type", path = "Communication.senderDetails.identifier.type")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE = "senderDetails.identifier.type";
	public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE);
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding", path = "Communication.senderDetails.identifier.type.coding")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING = "senderDetails.identifier.type.coding";
	public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING);
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-system", path = "Communication.senderDetails.identifier.type.coding.system")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM = "senderDetails.identifier.type.coding.system";
	public static final UriClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM);
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-version", path = "Communication.senderDetails.identifier.type.coding.version")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION = "senderDetails.identifier.type.coding.version";
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION);
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-code", path = "Communication.senderDetails.identifier.type.coding.code")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE = "senderDetails.identifier.type.coding.code";
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE);
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-display", path = "Communication.senderDetails.identifier.type.coding.display")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY = "senderDetails.identifier.type.coding.display";
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY);
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-userSelected", path = "Communication.senderDetails.identifier.type.coding.userSelected")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED = "senderDetails.identifier.type.coding.userSelected";
	public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED);
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-text", path = "Communication.senderDetails.identifier.type.text")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_TEXT = "senderDetails.identifier.type.text";
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_TEXT);
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-system", path = "Communication.senderDetails.identifier.system")
	public static final String SP_SENDERDETAILS_IDENTIFIER_SYSTEM = "senderDetails.identifier.system";
	public static final UriClientParam SENDERDETAILS_IDENTIFIER_SYSTEM = new UriClientParam(SP_SENDERDETAILS_IDENTIFIER_SYSTEM);
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-value", path = "Communication.senderDetails.identifier.value")
	public static final String SP_SENDERDETAILS_IDENTIFIER_VALUE = "senderDetails.identifier.value";
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_VALUE = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_VALUE);
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-period", path = "Communication.senderDetails.identifier.period")
	public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD = "senderDetails.identifier.period";
	public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD = new DateClientParam(SP_SENDERDETAILS_IDENTIFIER_PERIOD);
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-period-start", path = "Communication.senderDetails.identifier.period.start")
	public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD_START = "senderDetails-identifier-period-start";
	public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD_START = new DateClientParam(SP_SENDERDETAILS_IDENTIFIER_PERIOD_START);
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-period-end", path = "Communication.senderDetails.identifier.period.end")
	public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD_END = "senderDetails-identifier-period-end";
	public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD_END = new DateClientParam(SP_SENDERDETAILS_IDENTIFIER_PERIOD_END);
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-assigner", path = "Communication.senderDetails.identifier.assigner")
	public static final String SP_SENDERDETAILS_IDENTIFIER_ASSIGNER = "senderDetails.identifier.assigner";
	public static final FhirReferenceClientParam SENDERDETAILS_IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_SENDERDETAILS_IDENTIFIER_ASSIGNER);
	/**
	 * Names the senderDetails element as a whole, while the SP_ constants above address its parts.
	 */
	public static final String FIELD_SENDERDETAILS = "senderDetails";

	/**
	 * Identifier parameters mirror the senderDetails.identifier set one level up, under the bare
	 * "identifier" prefix.
	 */
	@SearchParamDefinition(name = "Communication-identifier", path = "Communication.identifier")
	public static final String SP_IDENTIFIER = "identifier";
	public static final TokenClientParam IDENTIFIER = new TokenClientParam(SP_IDENTIFIER);
	@SearchParamDefinition(name = "Communication-identifier-use", path = "Communication.identifier.use")
	public static final String SP_IDENTIFIER_USE = "identifier.use";
	public static final StringClientParam IDENTIFIER_USE = new StringClientParam(SP_IDENTIFIER_USE);
	@SearchParamDefinition(name = "Communication-identifier-type", path = "Communication.identifier.type")
	public static final String SP_IDENTIFIER_TYPE = "identifier.type";
	public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(SP_IDENTIFIER_TYPE);
	@SearchParamDefinition(name = "Communication-identifier-type-coding", path = "Communication.identifier.type.coding")
	public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
	public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING);
	@SearchParamDefinition(name = "Communication-identifier-type-coding-system", path = "Communication.identifier.type.coding.system")
	public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
	public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_IDENTIFIER_TYPE_CODING_SYSTEM);
	@SearchParamDefinition(name = "Communication-identifier-type-coding-version", path = "Communication.identifier.type.coding.version")
	public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
	public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_VERSION);
	@SearchParamDefinition(name = "Communication-identifier-type-coding-code", path = "Communication.identifier.type.coding.code")
	public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
	public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_CODE);
	@SearchParamDefinition(name = "Communication-identifier-type-coding-display", path = "Communication.identifier.type.coding.display")
	public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
	public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_DISPLAY);
	@SearchParamDefinition(name = "Communication-identifier-type-coding-userSelected", path = "Communication.identifier.type.coding.userSelected")
	public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
	public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING_USERSELECTED);
	@SearchParamDefinition(name = "Communication-identifier-type-text", path = "Communication.identifier.type.text")
	public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
	public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_IDENTIFIER_TYPE_TEXT);
	@SearchParamDefinition(name = "Communication-identifier-system", path = "Communication.identifier.system")
	public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
	public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(SP_IDENTIFIER_SYSTEM);
	@SearchParamDefinition(name = "Communication-identifier-value", path = "Communication.identifier.value")
	public static final String SP_IDENTIFIER_VALUE = "identifier.value";
	public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam(SP_IDENTIFIER_VALUE);
	@SearchParamDefinition(name = "Communication-identifier-period", path = "Communication.identifier.period")
	public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
	public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(SP_IDENTIFIER_PERIOD);
	@SearchParamDefinition(name = "Communication-identifier-period-start", path = "Communication.identifier.period.start")
	public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
	public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(SP_IDENTIFIER_PERIOD_START);
	@SearchParamDefinition(name = "Communication-identifier-period-end", path = "Communication.identifier.period.end")
	public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
	public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(SP_IDENTIFIER_PERIOD_END);
	@SearchParamDefinition(name = "Communication-identifier-assigner", path = "Communication.identifier.assigner")
	public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
	public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_IDENTIFIER_ASSIGNER);
	public static final String FIELD_IDENTIFIER = "identifier";

	@SearchParamDefinition(name = "Communication-sender", path = "Communication.sender")
	public static final String SP_SENDER = "sender";
	/**
	 * Reference-typed client parameters such as this one use the project's
	 * FhirReferenceClientParam rather than a HAPI class.
	 */
	public static final FhirReferenceClientParam SENDER = new FhirReferenceClientParam(SP_SENDER);
	public static final String FIELD_SENDER = "sender";
	
	@SearchParamDefinition(name = "Communication-recipient", path = "Communication.recipient")
	public static final String SP_RECIPIENT = "recipient";
	public static final FhirReferenceClientParam RECIPIENT = new FhirReferenceClientParam(SP_RECIPIENT);
	public static final String FIELD_RECIPIENT = "recipient";

	/**
	 * URL of the standard communication-status value set; setStatus binds codes through
	 * CommunicationStatusEnum.VALUESET_BINDER rather than through this string.
	 */
	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/communication-status";
	@SearchParamDefinition(name = "Communication-status", path = "Communication.status")
	public static final String SP_STATUS = "status";
	public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
	public static final String FIELD_STATUS = "status";

	@SearchParamDefinition(name = "Communication-sent", path = "Communication.sent")
	public static final String SP_SENT = "sent";
	public static final DateClientParam SENT = new DateClientParam(SP_SENT);
	public static final String FIELD_SENT = "sent";

	@SearchParamDefinition(name = "Communication-received", path = "Communication.received")
	public static final String SP_RECEIVED = "received";
	public static final DateClientParam RECEIVED = new DateClientParam(SP_RECEIVED);
	public static final String FIELD_RECEIVED = "received";

	@SearchParamDefinition(name = "Communication-subject", path = "Communication.subject")
	public static final String SP_SUBJECT = "subject";
	/**
	 * Built from the literal "subject", which equals SP_SUBJECT, so the map entry keyed by
	 * SP_SUBJECT resolves to it.
	 */
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam("subject");
	public static final String FIELD_SUBJECT = "subject";

	@SearchParamDefinition(name = "Communication-requestDetail", path = "Communication.requestDetail")
	public static final String SP_REQUESTDETAIL = "requestDetail";
	public static final FhirReferenceClientParam REQUESTDETAIL = new FhirReferenceClientParam(SP_REQUESTDETAIL);
	public static final String FIELD_REQUESTDETAIL = "requestDetail";

	/**
	 * The payload element has no search parameter at this level; its content is searchable through
	 * Payload.SP_CONTENT, which carries the "payload." prefix.
	 */
	public static final String FIELD_PAYLOAD = "payload";

	/**
	 * Include specs in "Communication:path" form, one per reference path, for asking the server to
	 * return the referenced resources alongside search results.
	 */
	public static final Include INCLUDE_SENDERDETAILS_IDENTIFIER_ASSIGNER = new Include("Communication:senderDetails.identifier.assigner");
	public static final Include INCLUDE_SENDER = new Include("Communication:sender");
	public static final Include INCLUDE_RECIPIENT = new Include("Communication:recipient");
	public static final Include INCLUDE_SUBJECT = new Include("Communication:subject");
	public static final Include INCLUDE_REQUESTDETAIL = new Include("Communication:requestDetail");

	/**
	 * Delegates with null so the other constructor creates a fresh empty resource.
	 */
	public MedcomFs3DataExchangeSetLetter() {
		this(null);
	}

	public MedcomFs3DataExchangeSetLetter(MedcomFs3DataExchangeSetLetterFHIR communicationFHIR) {
		// A null argument is replaced by a new empty resource, so the wrapper always has one to
		// read and write.
		super(communicationFHIR == null ? new MedcomFs3DataExchangeSetLetterFHIR() : communicationFHIR);
		// Must run after super has stored the resource, because it reads and edits that resource's
		// meta.
		registerProfile();
	}

	/**
	 * Profile check on construction: an empty profile list gets FHIR_PROFILE added; a list
	 * containing FHIR_PROFILE, even with other entries, is left unchanged; a list lacking it, e.g.
	 * just one other URL, throws IllegalStateException naming the list.
	 */
	private void registerProfile() {
		// Converts the meta's URI datatypes to their string values so they can be compared with
		// the profile string.
		List<String> profiles = fhir.getMeta().getProfile().stream().map(uriDt -> uriDt.getValue()).collect(Collectors.toList());
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if (!profiles.contains(getFhirProfile())) {
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
	}

	@Override
	public Reference<MedcomFs3DataExchangeSetLetter> getReference() {
		// Builds a new reference to this wrapper on each call.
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

	@Override
	public String getStatusDetails() {
		// Unwraps the string primitive held in statusDetails.
		return fhir._getStatusDetails().getValue();
	}

	@Override
	public MedcomFs3DataExchangeSetLetter setStatusDetails(String theValue) {
		// Null clears the element; any other value is wrapped in a new StringDt.
		fhir._setStatusDetails(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public CuraSenderDetails getSenderDetails() {
		// Builds a new CuraSenderDetails around whatever _getSenderDetails returns, on every call.
		return new CuraSenderDetails(fhir._getSenderDetails());
	}
	
	public MedcomFs3DataExchangeSetLetter setSenderDetails(CuraSenderDetails theValue) {
		// Stores the wrapper's underlying datatype obtained through getBaseDt; null clears the
		// element.
		fhir._setSenderDetails(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	@Override
	public List<Identifier> getIdentifiers() {
		// Copies the stored identifiers into a new list, keeping order and keeping null entries as
		// null, e.g. [a, null] becomes [Identifier(a), null].
		List<IdentifierDt> idDts = fhir._getIdentifier();
		List<Identifier> result = new ArrayList<>();
		for (IdentifierDt idDt : idDts) {
			result.add(idDt == null ? null : new Identifier(idDt));
		}
		// The returned list is read-only, so adding to it throws UnsupportedOperationException;
		// use addIdentifier or setIdentifiers to change the resource.
		return Collections.unmodifiableList(result);
	}
	
	@Override
	public MedcomFs3DataExchangeSetLetter setIdentifiers(List<Identifier> theValues) {
		// A null list clears the identifiers entirely, unlike an empty list, which is passed
		// through as empty.
		if (theValues == null) {
			fhir._setIdentifier(null);
			return this;
		}
		// Unwraps each element in order, keeping null entries in their positions.
		List<IdentifierDt> idDts = new ArrayList<>();
		for (Identifier id : theValues) {
			idDts.add(id == null ? null : id.getBaseDt());
		}
		fhir._setIdentifier(idDts);
		return this;
	}

	public MedcomFs3DataExchangeSetLetter addIdentifier(Identifier theValue) {
		// Appends straight into the list returned by _getIdentifier, unlike getIdentifiers, which
		// works on a copy; a null argument appends a null entry.
		fhir._getIdentifier().add(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Creates an empty Identifier, appends its base datatype, and returns that same Identifier so
	 * the caller can fill it in after the call.
	 */
	public Identifier addIdentifier() {
		Identifier result = new Identifier();
		addIdentifier(result);
		return result;
	}

	@Override
	public Reference<CuraOrganization> getSender() {
		// The sender is typed as a reference to CuraOrganization, while the recipient below is
		// typed to CuraExternalOrganization.
		return new Reference<>(fhir._getSender());
	}

	@Override
	public MedcomFs3DataExchangeSetLetter setSender(Reference<CuraOrganization> theValue) {
		fhir._setSender(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	@Override
	public Reference<CuraExternalOrganization> getRecipient() {
		return new Reference<>(fhir._getRecipient());
	}

	@Override
	public MedcomFs3DataExchangeSetLetter setRecipient(Reference<CuraExternalOrganization> theValue) {
		fhir._setRecipient(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Payload getPayload() {
		// Wraps the stored payload in a new Payload on each call; if _getPayload returns null, the
		// Payload constructor substitutes a new element that is not stored in this resource until
		// passed to setPayload.
		return new Payload(fhir._getPayload());
	}

	public MedcomFs3DataExchangeSetLetter setPayload(Payload theValue) {
		// Null clears the payload; otherwise the wrapper's underlying element is stored.
		fhir._setPayload(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	@Override
	public CommunicationStatusEnum getStatus() {
		// An empty code yields null here instead of being passed to the enum lookup.
		if (fhir._getStatus().isEmpty()) {
			return null;
		}
		return fhir._getStatus().getValueAsEnum();
	}

	@Override
	public MedcomFs3DataExchangeSetLetter setStatus(CommunicationStatusEnum theValue) {
		// Binds the code to CommunicationStatusEnum's value set binder, so getStatus can turn it
		// back into the same enum constant.
		fhir._setStatus(theValue == null ? null : new BoundCodeDt<>(CommunicationStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}

	@Override
	public Date getSent() {
		// Reads the Date held by the sent timestamp.
		return fhir._getSent().getValue();
	}

	@Override
	public MedcomFs3DataExchangeSetLetter setSent(Date theValue) {
		// Null clears the element; otherwise the Date is wrapped in a DateTimeDt at that type's
		// default precision.
		fhir._setSent((theValue == null ? null : new DateTimeDt(theValue)));
		return this;
	}

	public Date getReceived() {
		// Reads the Date held by the received timestamp, the counterpart of getSent.
		return fhir._getReceived().getValue();
	}

	public MedcomFs3DataExchangeSetLetter setReceived(Date theValue) {
		fhir._setReceived((theValue == null ? null : new DateTimeDt(theValue)));
		return this;
	}

	@Override
	public Reference<CuraCitizen> getCitizen() {
		// The citizen is stored in the FHIR subject element, so searches on it go through
		// SP_SUBJECT and includes through INCLUDE_SUBJECT.
		return new Reference<>(fhir._getSubject());
	}

	@Override
	public MedcomFs3DataExchangeSetLetter setCitizen(Reference<CuraCitizen> theValue) {
		fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	@Override
	public Reference getRequestDetail() {
		return new Reference(fhir._getRequestDetail());
	}

	public MedcomFs3DataExchangeSetLetter setRequestDetailAsMedcomFs3DataExchangeSetLetterRequest(Reference<MedcomFs3DataExchangeSetLetterRequest> theValue) {
		// Same element as setRequestDetailAsCommunicationRequest and setRequestDetail, typed here
		// to a MedcomFs3DataExchangeSetLetterRequest reference.
		fhir._setRequestDetail(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public MedcomFs3DataExchangeSetLetter setRequestDetailAsCommunicationRequest(Reference<CuraCommunicationRequest> theValue) {
		// Typed variant for CuraCommunicationRequest; writes the same requestDetail element.
		fhir._setRequestDetail(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	@Override
	public MedcomFs3DataExchangeSetLetter setRequestDetail(Reference theValue) {
		// Untyped variant required by the interface; accepts a reference of any target type.
		fhir._setRequestDetail(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String searchParamName) {
		// Delegates entirely to the wrapped resource, which resolves the search parameter name to
		// the element's current values.
		return fhir.getFieldValuesForSearchParam(searchParamName);
	}

	/**
	 * Wraps the payload element; SP_CONTENT carries the "payload." prefix needed in a
	 * Communication search, while FIELD_CONTENT names the element relative to the payload.
	 */
	public static class Payload extends DtWrapper<MedcomFs3DataExchangeSetLetterFHIR._Payload> {
		@SearchParamDefinition(name = "Communication-payload-content", path = "Communication.payload.content")
		public static final String SP_CONTENT = "payload.content";
		public static final StringClientParam CONTENT = new StringClientParam(SP_CONTENT);
		public static final String FIELD_CONTENT = "content";

		public Payload() {
			this(null);
		}

		public Payload(MedcomFs3DataExchangeSetLetterFHIR._Payload payloadFHIR) {
			// As in the outer constructor, null is replaced by a new empty payload element.
			super(payloadFHIR == null ? new MedcomFs3DataExchangeSetLetterFHIR._Payload() : payloadFHIR);
		}
		
		public String getContent() {
			// Unwraps the string primitive held in content.
			return fhir._getContent().getValue();
		}

		public Payload setContent(String theValue) {
			// Null clears the content; any other value is wrapped in a new StringDt.
			fhir._setContent(theValue == null ? null : new StringDt(theValue));
			return this;
		}
	}

	/**
	 * Fills the shared static map keyed by each SP_ string; it is called only from the
	 * synchronized getClientParamMap, so it runs at most once.
	 */
	private static void initClientParamMap() {
		clientParamMap = new HashMap<>();

		// Maps the resource id search parameter "_id" to RES_ID.
		clientParamMap.put("_id", RES_ID);

		clientParamMap.put(SP_STATUSDETAILS, STATUSDETAILS);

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

		clientParamMap.put(SP_RECEIVED, RECEIVED);

		clientParamMap.put(SP_SUBJECT, SUBJECT);

		clientParamMap.put(SP_REQUESTDETAIL, REQUESTDETAIL);
		
		// The payload content entry comes from the nested class, so its key is "payload.content".
		clientParamMap.put(Payload.SP_CONTENT, Payload.CONTENT);
	}

	/**
	 * Stays null until the first call to getClientParamMap builds it.
	 */
	private static Map<String, IParam> clientParamMap;

	/**
	 * Synchronized on the class so that concurrent first calls build the map only once; each call
	 * returns a new read-only view of the same map.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null) {
			initClientParamMap();
		}
		return Collections.unmodifiableMap(clientParamMap);
	}

	@Override
	public IParam getClientParam(String sp) {
		// Returns null for any name that is not a key, e.g. "identifier.period.start" finds
		// nothing while "identifier-period-start" returns IDENTIFIER_PERIOD_START.
		return getClientParamMap().get(sp);
	}
}
