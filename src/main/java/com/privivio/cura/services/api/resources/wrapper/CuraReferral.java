/*
 * Wraps a FHIR Communication resource (CuraReferralFHIR) as a referral and exposes typed getters
 * and fluent setters that read and write the wrapped resource through its underscore accessors.
 * Both constructors end in registerProfile, so every instance carries the CuraReferral profile in
 * its meta or fails at construction. Static constants give the names of the search parameters, the
 * matching HAPI client parameters and the _include paths. A lazily built static map turns a search
 * parameter name into its client parameter, and getClientParam uses that map. The nested Payload
 * class wraps the payload element in the same way, and its content parameter is registered in the
 * outer map.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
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
import com.privivio.cura.services.api.resources.fhir.CuraReferralFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSenderDetails;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 This is the base dataclass containing a referral.
 
 <p>{@link #getSender()}, {@link #getRecipient()} are External Organizations.
 <p>{@link #getCitizen()} is the citizen that this Referral concerns.
 */
public class CuraReferral extends FhirWrapper<CuraReferralFHIR> implements IncomingCommunication {

	/**
	 * Identifier returned by getFhirId; FHIR_NAME below is the resource type that the wrapper
	 * presents, returned by getFhirName.
	 */
	public static final String FHIR_ID = "CuraReferral";
	public static final String FHIR_NAME = "Communication";
	/**
	 * Profile URI that registerProfile requires in the resource meta and adds when the meta has no
	 * profiles at all.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraReferral";
	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/communication-status";
	/**
	 * Element names of the wrapped resource; the citizen is stored under FIELD_SUBJECT, which is
	 * the element that getCitizen and setCitizen read and write.
	 */
	public static final String FIELD_TOPICID = "topicID";
	public static final String FIELD_SENDERDETAILS = "senderDetails";
	public static final String FIELD_STATUSDETAILS = "statusDetails";
	public static final String FIELD_ISFORWARDABLE = "isForwardable";
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_SENDER = "sender";
	public static final String FIELD_RECIPIENT = "recipient";
	public static final String FIELD_PAYLOAD = "payload";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_SENT = "sent";
	public static final String FIELD_RECEIVED = "received";
	public static final String FIELD_SUBJECT = "subject";
	public static final String FIELD_REQUESTDETAIL = "requestDetail";
	/**
	 * Each SP_ string is the search parameter name, and the annotation ties it to a path in the
	 * Communication resource; the same strings are the keys of clientParamMap, so changing one
	 * changes which name getClientParam accepts.
	 */
	@SearchParamDefinition(name = "Communication-topicID", path = "Communication.topicID")
	public static final String SP_TOPICID = "topicID";
	@SearchParamDefinition(name = "Communication-senderDetails-name", path = "Communication.senderDetails.name")
	public static final String SP_SENDERDETAILS_NAME = "senderDetails.name";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier", path = "Communication.senderDetails.identifier")
	public static final String SP_SENDERDETAILS_IDENTIFIER = "senderDetails.identifier";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-use", path = "Communication.senderDetails.identifier.use")
	public static final String SP_SENDERDETAILS_IDENTIFIER_USE = "senderDetails.identifier.use";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type", path = "Communication.senderDetails.identifier.type")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE = "senderDetails.identifier.type";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding", path = "Communication.senderDetails.identifier.type.coding")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING = "senderDetails.identifier.type.coding";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-system", path = "Communication.senderDetails.identifier.type.coding.system")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM = "senderDetails.identifier.type.coding.system";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-version", path = "Communication.senderDetails.identifier.type.coding.version")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION = "senderDetails.identifier.type.coding.version";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-code", path = "Communication.senderDetails.identifier.type.coding.code")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE = "senderDetails.identifier.type.coding.code";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-display", path = "Communication.senderDetails.identifier.type.coding.display")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY = "senderDetails.identifier.type.coding.display";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-userSelected", path = "Communication.senderDetails.identifier.type.coding.userSelected")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED = "senderDetails.identifier.type.coding.userSelected";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-text", path = "Communication.senderDetails.identifier.type.text")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_TEXT = "senderDetails.identifier.type.text";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-system", path = "Communication.senderDetails.identifier.system")
	public static final String SP_SENDERDETAILS_IDENTIFIER_SYSTEM = "senderDetails.identifier.system";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-value", path = "Communication.senderDetails.identifier.value")
	public static final String SP_SENDERDETAILS_IDENTIFIER_VALUE = "senderDetails.identifier.value";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-period", path = "Communication.senderDetails.identifier.period")
	public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD = "senderDetails.identifier.period";
	/**
	 * Unlike most sibling names, the period start and end keys use hyphens instead of dots, so
	 * lookups must use these constants' exact values.
	 */
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-period-start", path = "Communication.senderDetails.identifier.period.start")
	public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD_START = "senderDetails-identifier-period-start";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-period-end", path = "Communication.senderDetails.identifier.period.end")
	public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD_END = "senderDetails-identifier-period-end";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-assigner", path = "Communication.senderDetails.identifier.assigner")
	public static final String SP_SENDERDETAILS_IDENTIFIER_ASSIGNER = "senderDetails.identifier.assigner";
	@SearchParamDefinition(name = "Communication-statusDetails", path = "Communication.statusDetails")
	public static final String SP_STATUSDETAILS = "statusDetails";
	@SearchParamDefinition(name = "Communication-isForwardable", path = "Communication.isForwardable")
	public static final String SP_ISFORWARDABLE = "isForwardable";
	@SearchParamDefinition(name = "Communication-identifier", path = "Communication.identifier")
	public static final String SP_IDENTIFIER = "identifier";
	@SearchParamDefinition(name = "Communication-identifier-use", path = "Communication.identifier.use")
	public static final String SP_IDENTIFIER_USE = "identifier.use";
	@SearchParamDefinition(name = "Communication-identifier-type", path = "Communication.identifier.type")
	public static final String SP_IDENTIFIER_TYPE = "identifier.type";
	@SearchParamDefinition(name = "Communication-identifier-type-coding", path = "Communication.identifier.type.coding")
	public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
	@SearchParamDefinition(name = "Communication-identifier-type-coding-system", path = "Communication.identifier.type.coding.system")
	public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
	@SearchParamDefinition(name = "Communication-identifier-type-coding-version", path = "Communication.identifier.type.coding.version")
	public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
	@SearchParamDefinition(name = "Communication-identifier-type-coding-code", path = "Communication.identifier.type.coding.code")
	public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
	@SearchParamDefinition(name = "Communication-identifier-type-coding-display", path = "Communication.identifier.type.coding.display")
	public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
	@SearchParamDefinition(name = "Communication-identifier-type-coding-userSelected", path = "Communication.identifier.type.coding.userSelected")
	public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
	@SearchParamDefinition(name = "Communication-identifier-type-text", path = "Communication.identifier.type.text")
	public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
	@SearchParamDefinition(name = "Communication-identifier-system", path = "Communication.identifier.system")
	public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
	@SearchParamDefinition(name = "Communication-identifier-value", path = "Communication.identifier.value")
	public static final String SP_IDENTIFIER_VALUE = "identifier.value";
	@SearchParamDefinition(name = "Communication-identifier-period", path = "Communication.identifier.period")
	public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
	@SearchParamDefinition(name = "Communication-identifier-period-start", path = "Communication.identifier.period.start")
	public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
	@SearchParamDefinition(name = "Communication-identifier-period-end", path = "Communication.identifier.period.end")
	public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
	@SearchParamDefinition(name = "Communication-identifier-assigner", path = "Communication.identifier.assigner")
	public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
	@SearchParamDefinition(name = "Communication-sender", path = "Communication.sender")
	public static final String SP_SENDER = "sender";
	@SearchParamDefinition(name = "Communication-recipient", path = "Communication.recipient")
	public static final String SP_RECIPIENT = "recipient";
	@SearchParamDefinition(name = "Communication-status", path = "Communication.status")
	public static final String SP_STATUS = "status";
	@SearchParamDefinition(name = "Communication-sent", path = "Communication.sent")
	public static final String SP_SENT = "sent";
	@SearchParamDefinition(name = "Communication-received", path = "Communication.received")
	public static final String SP_RECEIVED = "received";
	@SearchParamDefinition(name = "Communication-subject", path = "Communication.subject")
	public static final String SP_SUBJECT = "subject";
	@SearchParamDefinition(name = "Communication-requestDetail", path = "Communication.requestDetail")
	public static final String SP_REQUESTDETAIL = "requestDetail";
	/**
	 * Search parameter constant for <b>topicID</b>
	 * <p/>
	 * <b>Type</b>: <b>string</b><br/> <b>Path</b>: <b>Communication.topicID</b><br/>
	 */
	public static final StringClientParam TOPICID = new StringClientParam(SP_TOPICID);
	/**
	 * The class of each client parameter fixes which query criteria can be built on it: string,
	 * token, uri, date or reference.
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
	public static final StringClientParam STATUSDETAILS = new StringClientParam(SP_STATUSDETAILS);
	/**
	 * The boolean isForwardable element is searched as a token parameter.
	 */
	public static final TokenClientParam ISFORWARDABLE = new TokenClientParam(SP_ISFORWARDABLE);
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
	/**
	 * Reference parameters for the sender and recipient organizations, the citizen (subject) and
	 * the request detail, matching the Include constants above.
	 */
	public static final FhirReferenceClientParam SENDER = new FhirReferenceClientParam(SP_SENDER);
	public static final FhirReferenceClientParam RECIPIENT = new FhirReferenceClientParam(SP_RECIPIENT);
	/**
	 * Status is searched as a string parameter, while getStatus and setStatus handle it as a coded
	 * CommunicationStatusEnum value.
	 */
	public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
	public static final DateClientParam SENT = new DateClientParam(SP_SENT);
	public static final DateClientParam RECEIVED = new DateClientParam(SP_RECEIVED);
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);
	public static final FhirReferenceClientParam REQUESTDETAIL = new FhirReferenceClientParam(SP_REQUESTDETAIL);
	/**
	 * This constant can be used to include the "Communication.senderDetails.identifier.assigner" path for resource
	 * referencing an identifier
	 */
	public static final Include INCLUDE_SENDERDETAILS_IDENTIFIER_ASSIGNER = new Include("Communication:senderDetails.identifier.assigner");
	/**
	 * This constant can be used to include the "Communication.sender" path for resource referencing an identifier
	 */
	public static final Include INCLUDE_SENDER = new Include("Communication:sender");
	/**
	 * This constant can be used to include the "Communication.recipient" path for resource referencing an identifier
	 */
	public static final Include INCLUDE_RECIPIENT = new Include("Communication:recipient");
	/**
	 * This constant can be used to include the "Communication.subject" path for resource referencing an identifier
	 */
	public static final Include INCLUDE_SUBJECT = new Include("Communication:subject");
	/**
	 * This constant can be used to include the "Communication.requestDetail" path for resource referencing an identifier
	 */
	public static final Include INCLUDE_REQUESTDETAIL = new Include("Communication:requestDetail");
	/**
	 * Built only inside the synchronized getClientParamMap on first use, and handed out only as an
	 * unmodifiable view.
	 */
	private static Map<String, IParam> clientParamMap;

	/**
	 * Delegates with null so the other constructor creates an empty CuraReferralFHIR and adds the
	 * profile to it.
	 */
	public CuraReferral() {
		this(null);
	}

	/**
	 * Wraps the given resource, or a new empty one when null, and then enforces the profile rule,
	 * so a wrapper never exists without FHIR_PROFILE in the meta.
	 */
	public CuraReferral(CuraReferralFHIR resource) {
		super(resource == null ? new CuraReferralFHIR() : resource);
		registerProfile();
	}

	/**
	 * Collects the profile URIs from the resource meta. An empty list gets FHIR_PROFILE added. A
	 * list that holds it, for example [FHIR_PROFILE, another], is left unchanged. A list without
	 * it, for example [another], makes the constructor throw.
	 */
	private void registerProfile() {
		List<String> profileIds = fhir.getMeta().getProfile().stream()
				.map(profile -> profile.getValue())
				.collect(Collectors.toList());
		if (profileIds.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if (!profileIds.contains(getFhirProfile())) {
			// The message lists the profiles that were found, which helps when a resource of
			// another profile is wrapped by mistake.
			throw new IllegalStateException("Main profile not among profiles " + profileIds);
		}
	}

	/**
	 * Builds a Reference from this wrapper itself rather than from a stored reference element.
	 */
	@Override
	public Reference<CuraReferral> getReference() {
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
	 * Returns the plain string value of the topicID element; setTopicID stores null when given
	 * null and otherwise wraps the value in a StringDt.
	 */
	@Override
	public String getTopicID() {
		return fhir._getTopicID().getValue();
	}

	public CuraReferral setTopicID(String theValue) {
		fhir._setTopicID(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * Wraps the sender details element in a new CuraSenderDetails on each call; setSenderDetails
	 * stores the wrapper's base datatype, or null.
	 */
	@Override
	public CuraSenderDetails getSenderDetails() {
		return new CuraSenderDetails(fhir._getSenderDetails());
	}

	@Override
	public CuraReferral setSenderDetails(CuraSenderDetails theValue) {
		fhir._setSenderDetails(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Status details and isForwardable follow the same pattern: the getter unwraps the datatype's
	 * value and the setter maps null to null, otherwise a new StringDt or BooleanDt.
	 */
	public String getStatusDetails() {
		return fhir._getStatusDetails().getValue();
	}

	public CuraReferral setStatusDetails(String theValue) {
		fhir._setStatusDetails(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public Boolean getIsForwardable() {
		return fhir._getIsForwardable().getValue();
	}

	public CuraReferral setIsForwardable(Boolean theValue) {
		fhir._setIsForwardable(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	/**
	 * Builds a fresh list on each call, wrapping each IdentifierDt in an Identifier and keeping
	 * null entries as null, so the result has the same size and order as the resource list.
	 */
	@Override
	public List<Identifier> getIdentifiers() {
		List<IdentifierDt> field = fhir._getIdentifier();
		List<Identifier> resultField = new ArrayList<>();
		for (IdentifierDt parsedField : field) {
			resultField.add(parsedField == null ? null : new Identifier(parsedField));
		}
		// The returned list is read-only; to change identifiers use setIdentifiers or
		// addIdentifier instead of modifying the result.
		return Collections.unmodifiableList(resultField);
	}

	/**
	 * A null list is passed on as null; otherwise each Identifier is turned into its base
	 * datatype, null entries are kept, and the new list replaces the old one.
	 */
	@Override
	public CuraReferral setIdentifiers(List<Identifier> theValue) {
		if (theValue == null) {
			fhir._setIdentifier(null);
		} else {
			List<IdentifierDt> field = new ArrayList<>();
			for (Identifier parsedField : theValue) {
				field.add(parsedField == null ? null : parsedField.getBaseDt());
			}
			fhir._setIdentifier(field);
		}
		return this;
	}

	/**
	 * Appends to the list returned by _getIdentifier rather than replacing it, and a null argument
	 * adds a null entry.
	 */
	@Override
	public CuraReferral addIdentifier(Identifier theValue) {
		fhir._getIdentifier().add(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Creates an empty Identifier, appends it through addIdentifier(Identifier) and returns that
	 * same object, so the caller can fill it in after adding it.
	 */
	public Identifier addIdentifier() {
		Identifier newObj = new Identifier();
		addIdentifier(newObj);
		return newObj;
	}

	/**
	 * Sender and recipient are both references to CuraExternalOrganization; each getter wraps the
	 * stored element in a new Reference on every call.
	 */
	@Override
	public Reference<CuraExternalOrganization> getSender() {
		return new Reference<>(fhir._getSender());
	}

	@Override
	public CuraReferral setSender(Reference<CuraExternalOrganization> theValue) {
		fhir._setSender(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Reference<CuraExternalOrganization> getRecipient() {
		return new Reference<>(fhir._getRecipient());
	}

	public CuraReferral setRecipient(Reference<CuraExternalOrganization> theValue) {
		fhir._setRecipient(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Wraps the payload element in a new Payload each call; setPayload stores the Payload's base
	 * datatype, or null.
	 */
	public Payload getPayload() {
		return new Payload(fhir._getPayload());
	}

	public CuraReferral setPayload(Payload theValue) {
		fhir._setPayload(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Returns null when the status code is empty and otherwise converts the stored code to the
	 * enum.
	 */
	public CommunicationStatusEnum getStatus() {
		return fhir._getStatus().isEmpty() ? null : fhir._getStatus().getValueAsEnum();
	}

	/**
	 * Binds the value through CommunicationStatusEnum.VALUESET_BINDER so the stored code and the
	 * enum stay paired; null clears the element.
	 */
	public CuraReferral setStatus(CommunicationStatusEnum theValue) {
		fhir._setStatus(theValue == null ? null : new BoundCodeDt<>(CommunicationStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}

	/**
	 * Sent and received are stored as DateTimeDt; the getters return the plain Date and the
	 * setters wrap the given Date, or store null.
	 */
	@Override
	public Date getSent() {
		return fhir._getSent().getValue();
	}

	@Override
	public CuraReferral setSent(Date theValue) {
		fhir._setSent(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	@Override
	public Date getReceived() {
		return fhir._getReceived().getValue();
	}

	@Override
	public CuraReferral setReceived(Date theValue) {
		fhir._setReceived(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	/**
	 * The citizen is kept in the resource's subject element, which is also what the SP_SUBJECT
	 * search parameter and INCLUDE_SUBJECT point at.
	 */
	@Override
	public Reference<CuraCitizen> getCitizen() {
		return new Reference<>(fhir._getSubject());
	}

	public CuraReferral setCitizen(Reference<CuraCitizen> theValue) {
		fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Request detail is a reference to a CuraCommunicationRequest, stored and returned through a
	 * new Reference wrapper on each read.
	 */
	public Reference<CuraCommunicationRequest> getRequestDetail() {
		return new Reference<>(fhir._getRequestDetail());
	}

	public CuraReferral setRequestDetail(Reference<CuraCommunicationRequest> theValue) {
		fhir._setRequestDetail(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Delegates to the wrapped resource, which resolves the search parameter name to the stored
	 * values.
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(String fieldName) {
		return fhir.getFieldValuesForSearchParam(fieldName);
	}

	/**
	 * Registers every search name with its client parameter, plus "_id" mapped to
	 * FhirWrapper.RES_ID for searching by resource id.
	 */
	private static void initClientParamMap() {
		clientParamMap = new HashMap<>();
		clientParamMap.put("_id", FhirWrapper.RES_ID);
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
		clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_PERIOD_START, SENDERDETAILS_IDENTIFIER_PERIOD_START);
		clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_PERIOD_END, SENDERDETAILS_IDENTIFIER_PERIOD_END);
		clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_ASSIGNER, SENDERDETAILS_IDENTIFIER_ASSIGNER);
		clientParamMap.put(SP_STATUSDETAILS, STATUSDETAILS);
		clientParamMap.put(SP_ISFORWARDABLE, ISFORWARDABLE);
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
		// Adds the nested Payload content parameter under "payload.content", so it resolves
		// through the outer referral's map.
		clientParamMap.put(Payload.SP_CONTENT, Payload.CONTENT);
	}

	/**
	 * Synchronized, so concurrent first calls build the map only once. Later calls reuse the same
	 * map and wrap it read-only.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null) {
			initClientParamMap();
		}
		return Collections.unmodifiableMap(clientParamMap);
	}

	/**
	 * Looks up a search parameter name; for example "sender" gives SENDER and "payload.content"
	 * gives Payload.CONTENT, while an unknown name gives null.
	 */
	@Override
	public IParam getClientParam(String fieldName) {
		return getClientParamMap().get(fieldName);
	}

	/**
	 * Wraps the payload part of the referral, held through the inherited fhir field of DtWrapper,
	 * with a single string content value.
	 */
	public static class Payload extends DtWrapper<CuraReferralFHIR._Payload> {

		public static final String FIELD_CONTENT = "content";
		/**
		 * Search name for the payload content path; CONTENT below is the string client parameter
		 * that the outer clientParamMap returns for it.
		 */
		@SearchParamDefinition(name = "Communication-payload-content", path = "Communication.payload.content")
		public static final String SP_CONTENT = "payload.content";
		/**
		 * Search parameter constant for <b>content</b>
		 * <p/>
		 * <b>Type</b>: <b>string</b><br/> <b>Path</b>: <b>Communication.payload.content</b><br/>
		 */
		public static final StringClientParam CONTENT = new StringClientParam(SP_CONTENT);

		/**
		 * With null the other constructor creates an empty _Payload, so a new Payload always has
		 * an element to write into.
		 */
		public Payload() {
			this(null);
		}

		public Payload(CuraReferralFHIR._Payload fhir) {
			super(fhir == null ? new CuraReferralFHIR._Payload() : fhir);
		}

		/**
		 * Returns the string value of the content element; setContent stores null for null and
		 * otherwise a new StringDt, and returns this for chaining.
		 */
		public String getContent() {
			return fhir._getContent().getValue();
		}

		public Payload setContent(String theValue) {
			fhir._setContent(theValue == null ? null : new StringDt(theValue));
			return this;
		}

	}

}
