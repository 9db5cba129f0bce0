/*
 * Models a FHIR DSTU2 CommunicationRequest profile that carries a request to send a home care
 * observation message, built on the HAPI FHIR structure model. Inherited children are either
 * replaced through order -2 child annotations or blocked with max = 0. Eight extra values travel
 * as extensions, and the inherited typed accessors are overridden to throw, so callers use the
 * underscore-prefixed getters and setters. setValuesFromMap fills the fields from a parsed
 * key/value map, getFieldValuesForSearchParam turns fields into search strings, and the nested
 * _Payload block holds the message content with the same two operations. Getters create empty
 * values on first call, so reading a field through its getter changes what later null checks see.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.CommunicationRequest;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.MedcomHomeCareObservationComReq;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Registers the class under the CommunicationRequest resource name, with its own id and profile,
 * so HAPI handles instances as that resource type carrying this profile.
 */
@ResourceDef(name = MedcomHomeCareObservationComReqFHIR.FHIR_NAME, id = MedcomHomeCareObservationComReqFHIR.FHIR_ID,
		profile = MedcomHomeCareObservationComReqFHIR.FHIR_PROFILE)
@Description(value = "Represent a request for sending a HomeCareObservation with the information required to construct and send the message")
public class MedcomHomeCareObservationComReqFHIR extends CommunicationRequest implements CuraFhirResource, PatientAware {
	/**
	 * Values fed to the ResourceDef annotation; FHIR_NAME matches the base resource type the class
	 * extends.
	 */
	public static final String FHIR_ID = "MedcomHomeCareObservationComReq";
	public static final String FHIR_NAME = "CommunicationRequest";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/MedcomHomeCareObservationComReq";

	/**
	 * Extension URLs for the eight values that have no core CommunicationRequest element. Each
	 * appears in an Extension annotation and again as a lookup key into the extension map in
	 * setValuesFromMap, so both uses must keep the same string.
	 */
	public static final String EXTURL_AUTHOR = "http://curafhir.dk/x/MedcomHomeCareObservationComReq/author";
	public static final String EXTURL_AUTHORROLE = "http://curafhir.dk/x/MedcomHomeCareObservationComReq/authorRole";
	public static final String EXTURL_OBSERVATION = "http://curafhir.dk/x/MedcomHomeCareObservationComReq/observation";
	public static final String EXTURL_STATUSDETAILS = "http://curafhir.dk/x/MedcomHomeCareObservationComReq/statusDetails";
	public static final String EXTURL_SENT = "http://curafhir.dk/x/MedcomHomeCareObservationComReq/sent";
	public static final String EXTURL_CONSENTTYPE = "http://curafhir.dk/x/MedcomHomeCareObservationComReq/consentType";
	public static final String EXTURL_CONSENTPROXYNAME = "http://curafhir.dk/x/MedcomHomeCareObservationComReq/consentProxyName";
	public static final String EXTURL_HANDLEDCOMMENT = "http://curafhir.dk/x/MedcomHomeCareObservationComReq/handledComment";

	/**
	 * Names of the extension-backed fields, kept beside their URLs.
	 */
	public static final String FIELD_AUTHOR = "author";
	public static final String FIELD_HANDLEDCOMMENT = "handledComment";
	public static final String FIELD_AUTHORROLE = "authorRole";
	public static final String FIELD_OBSERVATION = "observation";
	public static final String FIELD_STATUSDETAILS = "statusDetails";
	public static final String FIELD_SENT = "sent";
	public static final String FIELD_CONSENTTYPE = "consentType";
	public static final String FIELD_CONSENTPROXYNAME = "consentProxyName";

	/**
	 * Keys into the value map that setValuesFromMap reads for the regular, non-extension children.
	 */
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_SENDER = "sender";
	public static final String FIELD_RECIPIENT = "recipient";
	public static final String FIELD_PAYLOAD = "payload";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_REQUESTEDON = "requestedOn";
	public static final String FIELD_SUBJECT = "subject";

	/**
	 * order = -2 is HAPI's replace-parent marker: this child takes over the inherited identifier
	 * element instead of adding a second one, and it allows any number of identifiers.
	 */
	@Child(order = -2, name = "identifier", type = IdentifierDt.class, max = Child.MAX_UNLIMITED, min = 0)
	@Description(shortDefinition = "", value = "The identifiers associated with the HomeCareObservation. ")
	protected List<IdentifierDt> ourIdentifier;

	/**
	 * max = 0 together with replace-parent ordering removes the inherited category element from
	 * this profile. The same pattern is used for priority, medium, reason, encounter, scheduled
	 * and requester.
	 */
	@Child(order = -2, name = "category", max = 0)
	@Deprecated
	protected IElement ourCategory;

	@Child(order = -2, name = "priority", max = 0)
	@Deprecated
	protected IElement ourPriority;

	@Child(order = -2, name = "medium", max = 0)
	@Deprecated
	protected IElement ourMedium;

	@Child(order = -2, name = "reason", max = 0)
	@Deprecated
	protected IElement ourReason;

	/**
	 * A single payload of the nested _Payload block type, in place of the inherited repeating
	 * payload list.
	 */
	@Child(order = -2, name = "payload", type = {_Payload.class})
	@Description(shortDefinition = "", value = "Text, attachment(s), or resource(s) that was communicated to the recipient. In this " +
			"case the blue html representation of the message.")
	protected _Payload ourPayload;

	/**
	 * Required status code, bound to the CommunicationRequest status value set and flagged as a
	 * modifier element. It is declared with the code type while the field holds a BoundCodeDt.
	 */
	@Child(order = -2, name = "status", min = 1, max = 1, type = {CodeDt.class}, modifier = true)
	@Description(shortDefinition = "", value = "The status of the communication. A description of the status can be looked up in " +
			"statusDetails.")
	protected BoundCodeDt<CommunicationRequestStatusEnum> ourStatus;

	@Child(order = -2, name = "encounter", max = 0)
	@Deprecated
	protected IElement ourEncounter;

	/**
	 * Replaces the inherited requestedOn; the inherited setRequestedOn overloads throw, so it is
	 * set through _getRequestedOn or _setRequestedOn.
	 */
	@Child(order = -2, name = "requestedOn", type = {DateTimeDt.class})
	@Description(shortDefinition = "", value = "The time when the request to send the HomeCareObservation was made.")
	protected DateTimeDt ourRequestedOn;

	/**
	 * Required reference whose target type is CuraCitizenFHIR; it also backs the PatientAware
	 * methods getPatientReference and setPatientReference.
	 */
	@Child(order = -2, name = "subject", min = 1, max = 1, type = CuraCitizenFHIR.class)
	@Description(shortDefinition = "", value = "The patient who was the focus of this communication.")
	protected ResourceReferenceDt ourSubject;

	/**
	 * Children without an order value are encoded as extensions at the given URL rather than as
	 * core elements. author is required and holds a single practitioner reference.
	 */
	@Child(name = "author", max = 1, min = 1, type = CuraPractitionerFHIR.class)
	@Description(shortDefinition = "", value = "The user that was the author of the message")
	@Extension(url = MedcomHomeCareObservationComReqFHIR.EXTURL_AUTHOR, definedLocally = false, isModifier = false)
	protected ResourceReferenceDt ourAuthor;

	/**
	 * Required coding for the author's role; its system and code become the authorRole search
	 * token.
	 */
	@Child(name = "authorRole", max = 1, min = 1, type = CodingDt.class)
	@Description(shortDefinition = "", value = "The role of the user when the message was sent")
	@Extension(url = MedcomHomeCareObservationComReqFHIR.EXTURL_AUTHORROLE, definedLocally = false, isModifier = false)
	protected CodingDt ourAuthorRole;

	/**
	 * Optional reference to the observation being sent, at most one.
	 */
	@Child(name = "observation", max = 1, type = CuraDynamicObservationFHIR.class)
	@Description(shortDefinition = "", value = "The cura observation to be sent as part of the HomeCareObservation message.")
	@Extension(url = MedcomHomeCareObservationComReqFHIR.EXTURL_OBSERVATION, definedLocally = false, isModifier = false)
	protected ResourceReferenceDt ourObservation;

	/**
	 * Free text that explains the status code; it is optional and single-valued.
	 */
	@Child(name = "statusDetails", type = {StringDt.class}, max = 1, min = 0)
	@Description(shortDefinition = "", value = "Descriptive text explaining the status code")
	@Extension(url = MedcomHomeCareObservationComReqFHIR.EXTURL_STATUSDETAILS, definedLocally = false, isModifier = false)
	protected StringDt ourStatusDetails;

	@Child(order = -2, name = "scheduled", max = 0)
	@Deprecated
	protected IElement ourScheduled;

	@Child(name = "sent", max = 1, type = DateTimeDt.class, min = 0)
	@Description(shortDefinition = "", value = "The time when this communication was sent.")
	@Extension(url = MedcomHomeCareObservationComReqFHIR.EXTURL_SENT, definedLocally = false, isModifier = false)
	protected DateTimeDt ourSent;

	/**
	 * Required single sender and recipient references replace the inherited sender and the
	 * inherited repeating recipient elements.
	 */
	@Child(name = "sender", order = -2, min = 1, max = 1, type = CuraOrganizationFHIR.class)
	@Description(shortDefinition = "", value = "Cura organization from which the HomeCareObservation was sent")
	protected ResourceReferenceDt ourSender;

	@Child(order = -2, name = "recipient", min = 1, max = 1, type = CuraExternalOrganizationFHIR.class)
	@Description(shortDefinition = "", value = "The external receiver organization")
	protected ResourceReferenceDt ourRecipient;

	@Child(order = -2, name = "requester", max = 0)
	@Deprecated
	protected IElement ourRequester;

	/**
	 * Optional consent coding; per its description, an empty value means consent was not needed.
	 */
	@Child(name = "consentType", max = 1, type = CodingDt.class, min = 0)
	@Description(shortDefinition = "", value = "The type of consent given when sending this communication request. If empty, consent " +
			"was not needed.")
	@Extension(url = MedcomHomeCareObservationComReqFHIR.EXTURL_CONSENTTYPE, definedLocally = false, isModifier = false)
	protected CodingDt ourConsentType;

	@Child(name = "consentProxyName", max = 1, type = StringDt.class, min = 0)
	@Description(shortDefinition = "", value = "The name of the person giving consent as a proxy for the actual citizen.")
	@Extension(url = MedcomHomeCareObservationComReqFHIR.EXTURL_CONSENTPROXYNAME, definedLocally = false, isModifier = false)
	protected StringDt ourConsentProxyName;

	@Child(name = "handledComment", type = {StringDt.class}, max = 1, min = 0)
	@Description(shortDefinition = "", value = "An optional comment provided by the user when handling a failed message by other means " +
			"than resending it.")
	@Extension(url = MedcomHomeCareObservationComReqFHIR.EXTURL_HANDLEDCOMMENT, definedLocally = false, isModifier = false)
	protected StringDt ourHandledComment;

	/**
	 * Own fields all start as null; values are created lazily by the underscore getters or filled
	 * by setValuesFromMap.
	 */
	public MedcomHomeCareObservationComReqFHIR() {
		super();
	}

	@Override
	public boolean isEmpty() {
		// Returns true only when the inherited CommunicationRequest children and every field
		// declared here are empty. Both checks are needed because these fields shadow the
		// inherited ones rather than reuse them, and the max = 0 placeholders are left out.
		return super.isEmpty() && ElementUtil.isEmpty(ourAuthor, ourAuthorRole, ourObservation, ourStatusDetails, ourSent,
				ourConsentType, ourConsentProxyName, ourHandledComment, ourIdentifier, ourSender, ourRecipient, ourPayload, ourStatus,
				ourRequestedOn, ourSubject);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		// Collects populated children of the requested type only from this class's own fields; the
		// inherited fields are not searched.
		return ElementUtil.allPopulatedChildElements(theType, ourAuthor, ourAuthorRole, ourObservation, ourStatusDetails, ourSent,
				ourConsentType, ourConsentProxyName, ourHandledComment, ourIdentifier, ourSender, ourRecipient, ourPayload, ourStatus,
				ourRequestedOn, ourSubject);
	}

	/**
	 * Gets the value(s) for {@code author} (Author).
	 * <p>
	 * The user that was the author of the message
	 */
	public ResourceReferenceDt _getAuthor() {
		// Creates an empty reference on first call, so the getter never returns null. A later null
		// check on ourAuthor is then false even if nothing was set.
		if (ourAuthor == null) {
			ourAuthor = new ResourceReferenceDt();
		}
		return ourAuthor;
	}

	/**
	 * Sets the value(s) for {@code author} (Author).
	 * <p>
	 * The user that was the author of the message
	 */
	public MedcomHomeCareObservationComReqFHIR _setAuthor(ResourceReferenceDt theValue) {
		// Stores the given instance as is; passing null clears the field, and the next _getAuthor
		// call creates a fresh empty reference.
		ourAuthor = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for {@code authorRole} (AuthorRole).
	 * <p>
	 * The role of the user when the message was sent
	 */
	public CodingDt _getAuthorRole() {
		// Same lazy creation as _getAuthor; the new coding has no system or code until it is
		// filled.
		if (ourAuthorRole == null) {
			ourAuthorRole = new CodingDt();
		}
		return ourAuthorRole;
	}

	/**
	 * Sets the value(s) for {@code authorRole} (AuthorRole).
	 * <p>
	 * The role of the user when the message was sent
	 */
	public MedcomHomeCareObservationComReqFHIR _setAuthorRole(CodingDt theValue) {
		ourAuthorRole = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for {@code observation} (Observation).
	 * <p>
	 * The cura observation to be sent as part of the HomeCareObservation message.
	 */
	public ResourceReferenceDt _getObservation() {
		// A freshly created observation reference has no reference value, so the observation
		// search parameter yields nothing for it.
		if (ourObservation == null) {
			ourObservation = new ResourceReferenceDt();
		}
		return ourObservation;
	}

	/**
	 * Sets the value(s) for {@code observation} (Observation).
	 * <p>
	 * The cura observation to be sent as part of the HomeCareObservation message.
	 */
	public MedcomHomeCareObservationComReqFHIR _setObservation(ResourceReferenceDt theValue) {
		ourObservation = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for {@code statusDetails} (StatusDetails).
	 * <p>
	 * Descriptive text explaining the status code
	 */
	public StringDt _getStatusDetails() {
		// On first call this returns a fresh, empty string element. Its toString result is what
		// the statusDetails search reports, and it is dropped when that result is null, "null" or
		// empty.
		if (ourStatusDetails == null) {
			ourStatusDetails = new StringDt();
		}
		return ourStatusDetails;
	}

	/**
	 * Sets the value(s) for {@code statusDetails} (StatusDetails).
	 * <p>
	 * Descriptive text explaining the status code
	 */
	public MedcomHomeCareObservationComReqFHIR _setStatusDetails(StringDt theValue) {
		ourStatusDetails = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for {@code sent} (Sent).
	 * <p>
	 * The time when this communication was sent.
	 */
	public DateTimeDt _getSent() {
		// Lazy creation; a new DateTimeDt holds no date until it is set, so its string value is
		// not a usable sent search value.
		if (ourSent == null) {
			ourSent = new DateTimeDt();
		}
		return ourSent;
	}

	/**
	 * Sets the value(s) for {@code sent} (Sent).
	 * <p>
	 * The time when this communication was sent.
	 */
	public MedcomHomeCareObservationComReqFHIR _setSent(DateTimeDt theValue) {
		// Accepts null, which makes the sent search parameter yield an empty list.
		ourSent = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for {@code consentType} (ConsentType).
	 * <p>
	 * The type of consent given when sending this communication request. If empty, consent was not needed.
	 */
	public CodingDt _getConsentType() {
		// Creating the coding here makes the consentType search produce a null|null token pair
		// until system and code are set.
		if (ourConsentType == null) {
			ourConsentType = new CodingDt();
		}
		return ourConsentType;
	}

	/**
	 * Sets the value(s) for {@code consentType} (ConsentType).
	 * <p>
	 * The type of consent given when sending this communication request. If empty, consent was not needed.
	 */
	public MedcomHomeCareObservationComReqFHIR _setConsentType(CodingDt theValue) {
		ourConsentType = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for {@code consentProxyName} (ConsentProxyName).
	 * <p>
	 * The name of the person giving consent as a proxy for the actual citizen.
	 */
	public StringDt _getConsentProxyName() {
		// Same lazy pattern for the optional proxy name string.
		if (ourConsentProxyName == null) {
			ourConsentProxyName = new StringDt();
		}
		return ourConsentProxyName;
	}

	/**
	 * Sets the value(s) for {@code consentProxyName} (ConsentProxyName).
	 * <p>
	 * The name of the person giving consent as a proxy for the actual citizen.
	 */
	public MedcomHomeCareObservationComReqFHIR _setConsentProxyName(StringDt theValue) {
		ourConsentProxyName = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for {@code handledComment} (HandledComment).
	 * <p>
	 * An optional comment provided by the user when handling a failed message by other means than resending it.
	 */
	public StringDt _getHandledComment() {
		// Lazily creates the handled-comment string that the handledComment search reads through
		// toString.
		if (ourHandledComment == null) {
			ourHandledComment = new StringDt();
		}
		return ourHandledComment;
	}

	/**
	 * Sets the value(s) for {@code handledComment} (HandledComment).
	 * <p>
	 * An optional comment provided by the user when handling a failed message by other means than resending it.
	 */
	public MedcomHomeCareObservationComReqFHIR _setHandledComment(StringDt theValue) {
		ourHandledComment = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for {@code identifier} (identifier).
	 * <p>
	 * The identifiers associated with the HomeCareObservation.
	 */
	public java.util.List<IdentifierDt> _getIdentifier() {
		// Creates a mutable ArrayList on first call, so callers add identifiers to the returned
		// list directly; addIdentifier on this class throws.
		if (ourIdentifier == null) {
			ourIdentifier = new ArrayList<IdentifierDt>();
		}
		return ourIdentifier;
	}

	/**
	 * Sets the value(s) for {@code identifier} (identifier).
	 * <p>
	 * The identifiers associated with the HomeCareObservation.
	 */
	public MedcomHomeCareObservationComReqFHIR _setIdentifier(List<IdentifierDt> theValue) {
		// Replaces the whole list with the caller's list object; later changes to that list are
		// seen by this resource.
		ourIdentifier = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for {@code sender} (Sender).
	 * <p>
	 * Cura organization from which the HomeCareObservation was sent
	 */
	public ResourceReferenceDt _getSender() {
		// Sender and recipient follow the same lazy creation; their search values come from the
		// reference value.
		if (ourSender == null) {
			ourSender = new ResourceReferenceDt();
		}
		return ourSender;
	}

	/**
	 * Sets the value(s) for {@code sender} (Sender).
	 * <p>
	 * Cura organization from which the HomeCareObservation was sent
	 */
	public MedcomHomeCareObservationComReqFHIR _setSender(ResourceReferenceDt theValue) {
		// Passing null removes the sender, so the sender search returns an empty list.
		ourSender = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for {@code recipient}.
	 * <p>
	 * The external receiver organization
	 */
	public ResourceReferenceDt _getRecipient() {
		if (ourRecipient == null) {
			ourRecipient = new ResourceReferenceDt();
		}
		return ourRecipient;
	}

	/**
	 * Sets the value(s) for {@code recipient}.
	 * <p>
	 * The external receiver organization
	 */
	public MedcomHomeCareObservationComReqFHIR _setRecipient(ResourceReferenceDt theValue) {
		ourRecipient = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for {@code payload}.
	 * <p>
	 * Text, attachment(s), or resource(s) that was communicated to the recipient. In this case the blue html representation of the message.
	 */
	public _Payload _getPayload() {
		// Creates an empty _Payload on first call; the content is then filled through _getContent
		// or _setContent on the returned block.
		if (ourPayload == null) {
			ourPayload = new _Payload();
		}
		return ourPayload;
	}

	/**
	 * Sets the value(s) for {@code payload}.
	 * <p>
	 * Text, attachment(s), or resource(s) that was communicated to the recipient. In this case the blue html representation of the message.
	 */
	public MedcomHomeCareObservationComReqFHIR _setPayload(_Payload theValue) {
		ourPayload = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for {@code status} (status).
	 * <p>
	 * The status of the communication. A description of the status can be looked up in statusDetails.
	 */
	public BoundCodeDt<CommunicationRequestStatusEnum> _getStatus() {
		if (ourStatus == null) {
			// Creates the status bound to the CommunicationRequest status binder, so that a code
			// set later maps to CommunicationRequestStatusEnum.
			ourStatus = new BoundCodeDt<CommunicationRequestStatusEnum>(CommunicationRequestStatusEnum.VALUESET_BINDER);
		}
		return ourStatus;
	}

	/**
	 * Sets the value(s) for {@code status} (status).
	 * <p>
	 * The status of the communication. A description of the status can be looked up in statusDetails.
	 */
	public MedcomHomeCareObservationComReqFHIR _setStatus(BoundCodeDt<CommunicationRequestStatusEnum> theValue) {
		// The supplied BoundCodeDt is used as given, including its binder.
		ourStatus = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for {@code requestedOn} (requestedOn).
	 * <p>
	 * The time when the request to send the HomeCareObservation was made.
	 */
	public DateTimeDt _getRequestedOn() {
		// Lazy creation; the inherited getRequestedOn and getRequestedOnElement throw, so this is
		// the only read path shown.
		if (ourRequestedOn == null) {
			ourRequestedOn = new DateTimeDt();
		}
		return ourRequestedOn;
	}

	/**
	 * Sets the value(s) for {@code requestedOn} (requestedOn).
	 * <p>
	 * The time when the request to send the HomeCareObservation was made.
	 */
	public MedcomHomeCareObservationComReqFHIR _setRequestedOn(DateTimeDt theValue) {
		ourRequestedOn = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for {@code subject} (subject).
	 * <p>
	 * The patient who was the focus of this communication.
	 */
	public ResourceReferenceDt _getSubject() {
		// Lazily creates the subject. getPatientReference and setPatientReference go through this
		// getter, so both create an empty subject when none exists.
		if (ourSubject == null) {
			ourSubject = new ResourceReferenceDt();
		}
		return ourSubject;
	}

	/**
	 * Sets the value(s) for {@code subject} (subject).
	 * <p>
	 * The patient who was the focus of this communication.
	 */
	public MedcomHomeCareObservationComReqFHIR _setSubject(ResourceReferenceDt theValue) {
		ourSubject = theValue;
		return this;
	}

	/**
	 * Fills this resource from a map of parsed values: id and contained resources first, then each
	 * extension-backed field, then each regular field, and finally any remaining extensions. Each
	 * field is assigned whatever ValueFromObjectUtil returns, and that value replaces earlier
	 * content.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void setValuesFromMap(Map<String, Object> valueMap) {

		// Sets the resource id from the map and the contained resources from its contained entry.
		setId(ValueFromObjectUtil.getIdFromObject(valueMap));
		setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

		// When present, the extension entry is cast to a MultiValuedMap keyed by extension URL.
		// When it is absent, every extension lookup below passes null instead of attempting the
		// cast.
		final boolean hasExtension = valueMap.get("extension") != null;
		// For each extension URL, the size check with a limit of 1 runs first, and then only the
		// first entry stored under that URL is converted to the field's type. For example, with
		// two author extensions the check sees both, and only the first would be read.
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(MedcomHomeCareObservationComReqFHIR.EXTURL_AUTHOR) : null, MedcomHomeCareObservationComReqFHIR.EXTURL_AUTHOR, 1);
		ourAuthor = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(MedcomHomeCareObservationComReqFHIR.EXTURL_AUTHOR) ? ((List<?>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(MedcomHomeCareObservationComReqFHIR.EXTURL_AUTHOR)).iterator().next() : null, ResourceReferenceDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(MedcomHomeCareObservationComReqFHIR.EXTURL_AUTHORROLE) : null, MedcomHomeCareObservationComReqFHIR.EXTURL_AUTHORROLE, 1);
		ourAuthorRole = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(MedcomHomeCareObservationComReqFHIR.EXTURL_AUTHORROLE) ? ((List<?>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(MedcomHomeCareObservationComReqFHIR.EXTURL_AUTHORROLE)).iterator().next() : null, CodingDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(MedcomHomeCareObservationComReqFHIR.EXTURL_OBSERVATION) : null, MedcomHomeCareObservationComReqFHIR.EXTURL_OBSERVATION, 1);
		ourObservation = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(MedcomHomeCareObservationComReqFHIR.EXTURL_OBSERVATION) ? ((List<?>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(MedcomHomeCareObservationComReqFHIR.EXTURL_OBSERVATION)).iterator().next() : null, ResourceReferenceDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(MedcomHomeCareObservationComReqFHIR.EXTURL_STATUSDETAILS) : null, MedcomHomeCareObservationComReqFHIR.EXTURL_STATUSDETAILS, 1);
		ourStatusDetails = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(MedcomHomeCareObservationComReqFHIR.EXTURL_STATUSDETAILS) ? ((List<?>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(MedcomHomeCareObservationComReqFHIR.EXTURL_STATUSDETAILS)).iterator().next() : null, StringDt.class, this);
		// The same check-then-first-entry pattern repeats for sent, consent type, consent proxy
		// name and handled comment, each converted to its own field type.
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(MedcomHomeCareObservationComReqFHIR.EXTURL_SENT) : null, MedcomHomeCareObservationComReqFHIR.EXTURL_SENT, 1);
		ourSent = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(MedcomHomeCareObservationComReqFHIR.EXTURL_SENT) ? ((List<?>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(MedcomHomeCareObservationComReqFHIR.EXTURL_SENT)).iterator().next() : null, DateTimeDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(MedcomHomeCareObservationComReqFHIR.EXTURL_CONSENTTYPE) : null, MedcomHomeCareObservationComReqFHIR.EXTURL_CONSENTTYPE, 1);
		ourConsentType = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(MedcomHomeCareObservationComReqFHIR.EXTURL_CONSENTTYPE) ? ((List<?>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(MedcomHomeCareObservationComReqFHIR.EXTURL_CONSENTTYPE)).iterator().next() : null, CodingDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(MedcomHomeCareObservationComReqFHIR.EXTURL_CONSENTPROXYNAME) : null, MedcomHomeCareObservationComReqFHIR.EXTURL_CONSENTPROXYNAME, 1);
		ourConsentProxyName = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(MedcomHomeCareObservationComReqFHIR.EXTURL_CONSENTPROXYNAME) ? ((List<?>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(MedcomHomeCareObservationComReqFHIR.EXTURL_CONSENTPROXYNAME)).iterator().next() : null, StringDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(MedcomHomeCareObservationComReqFHIR.EXTURL_HANDLEDCOMMENT) : null, MedcomHomeCareObservationComReqFHIR.EXTURL_HANDLEDCOMMENT, 1);
		ourHandledComment = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(MedcomHomeCareObservationComReqFHIR.EXTURL_HANDLEDCOMMENT) ? ((List<?>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(MedcomHomeCareObservationComReqFHIR.EXTURL_HANDLEDCOMMENT)).iterator().next() : null, StringDt.class, this);
		// Identifiers go through the list variant with no size check, matching the unlimited
		// cardinality of the identifier child.
		ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(MedcomHomeCareObservationComReqFHIR.FIELD_IDENTIFIER), IdentifierDt.class, this);
		// A regular field may arrive as a list or as a single object. A list is checked against a
		// size of 1 and its element 0 is used; otherwise the object itself is passed on, so sender
		// given as [ref] or as ref yields the same conversion input.
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(MedcomHomeCareObservationComReqFHIR.FIELD_SENDER), MedcomHomeCareObservationComReqFHIR.FIELD_SENDER, 1);
		ourSender = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(MedcomHomeCareObservationComReqFHIR.FIELD_SENDER) instanceof List ? ((List<?>) valueMap.get(MedcomHomeCareObservationComReqFHIR.FIELD_SENDER)).get(0) : valueMap.get(MedcomHomeCareObservationComReqFHIR.FIELD_SENDER)), ResourceReferenceDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(MedcomHomeCareObservationComReqFHIR.FIELD_RECIPIENT), MedcomHomeCareObservationComReqFHIR.FIELD_RECIPIENT, 1);
		ourRecipient = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(MedcomHomeCareObservationComReqFHIR.FIELD_RECIPIENT) instanceof List ? ((List<?>) valueMap.get(MedcomHomeCareObservationComReqFHIR.FIELD_RECIPIENT)).get(0) : valueMap.get(MedcomHomeCareObservationComReqFHIR.FIELD_RECIPIENT)), ResourceReferenceDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(MedcomHomeCareObservationComReqFHIR.FIELD_PAYLOAD), MedcomHomeCareObservationComReqFHIR.FIELD_PAYLOAD, 1);
		// The payload entry is converted into the nested _Payload type, with this resource passed
		// along as the parent.
		ourPayload = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(MedcomHomeCareObservationComReqFHIR.FIELD_PAYLOAD) instanceof List ? ((List<?>) valueMap.get(MedcomHomeCareObservationComReqFHIR.FIELD_PAYLOAD)).get(0) : valueMap.get(MedcomHomeCareObservationComReqFHIR.FIELD_PAYLOAD)), MedcomHomeCareObservationComReqFHIR._Payload.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(MedcomHomeCareObservationComReqFHIR.FIELD_STATUS), MedcomHomeCareObservationComReqFHIR.FIELD_STATUS, 1);
		// Status uses the bound-code variant with the status binder instead of the generic
		// conversion, so the result is a BoundCodeDt tied to CommunicationRequestStatusEnum.
		ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode((valueMap.get(MedcomHomeCareObservationComReqFHIR.FIELD_STATUS) instanceof List ? ((List<?>) valueMap.get(MedcomHomeCareObservationComReqFHIR.FIELD_STATUS)).get(0) : valueMap.get(MedcomHomeCareObservationComReqFHIR.FIELD_STATUS)), CommunicationRequestStatusEnum.VALUESET_BINDER);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(MedcomHomeCareObservationComReqFHIR.FIELD_REQUESTEDON), MedcomHomeCareObservationComReqFHIR.FIELD_REQUESTEDON, 1);
		ourRequestedOn = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(MedcomHomeCareObservationComReqFHIR.FIELD_REQUESTEDON) instanceof List ? ((List<?>) valueMap.get(MedcomHomeCareObservationComReqFHIR.FIELD_REQUESTEDON)).get(0) : valueMap.get(MedcomHomeCareObservationComReqFHIR.FIELD_REQUESTEDON)), DateTimeDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(MedcomHomeCareObservationComReqFHIR.FIELD_SUBJECT), MedcomHomeCareObservationComReqFHIR.FIELD_SUBJECT, 1);
		ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(MedcomHomeCareObservationComReqFHIR.FIELD_SUBJECT) instanceof List ? ((List<?>) valueMap.get(MedcomHomeCareObservationComReqFHIR.FIELD_SUBJECT)).get(0) : valueMap.get(MedcomHomeCareObservationComReqFHIR.FIELD_SUBJECT)), ResourceReferenceDt.class, this);
		// Runs after every known field has been read and receives the eight extension URLs handled
		// above.
		ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(MedcomHomeCareObservationComReqFHIR.EXTURL_AUTHOR, MedcomHomeCareObservationComReqFHIR.EXTURL_AUTHORROLE, MedcomHomeCareObservationComReqFHIR.EXTURL_OBSERVATION, MedcomHomeCareObservationComReqFHIR.EXTURL_STATUSDETAILS, MedcomHomeCareObservationComReqFHIR.EXTURL_SENT, MedcomHomeCareObservationComReqFHIR.EXTURL_CONSENTTYPE, MedcomHomeCareObservationComReqFHIR.EXTURL_CONSENTPROXYNAME, MedcomHomeCareObservationComReqFHIR.EXTURL_HANDLEDCOMMENT), valueMap);
	}

	@Override
	public IdDt getPatientReference() {
		// Reads through _getSubject, so asking a resource that has no subject for its patient
		// reference creates an empty subject and returns its unset reference.
		return _getSubject().getReference();
	}

	@Override
	public void setPatientReference(IdDt id) {
		// Writes the id into the subject reference, creating the subject first if needed.
		_getSubject().setReference(id);
	}

	/**
	 * Turns the field named by a search parameter into string values for matching. A parameter
	 * name with no case falls through the switch and yields an empty list.
	 */
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		final List<String> list = new ArrayList<>();

		switch (searchParam) {
			case "_id":
				// _id is added only when the id is non-empty, and it uses the id's full value.
				if (!getId().isEmpty()) {
					list.add(getId().getValue());
				}
				break;
			case "author":
				// Reference parameters add the reference's value; a reference created by a getter
				// but never set gives null, which the final cleanup removes.
				if (ourAuthor != null) {
					list.add(ourAuthor.getReference().getValue());
				}
				break;
			case "handledComment":
				if (ourHandledComment != null) {
					list.add(ourHandledComment.toString());
				}
				break;
			case "authorRole":
				if (ourAuthorRole != null) {
					// Token values are built as system|code. With system s and code c the list
					// gets s|c; with no system, string concatenation gives null|c, so the bare |c
					// form is added as well.
					final String system = ourAuthorRole.getSystem();
					list.add(system + "|" + ourAuthorRole.getCode());
					if (system == null) {
						list.add("|" + ourAuthorRole.getCode());
					}
				}
				break;
			case "observation":
				if (ourObservation != null) {
					list.add(ourObservation.getReference().getValue());
				}
				break;
			case "statusDetails":
				if (ourStatusDetails != null) {
					list.add(ourStatusDetails.toString());
				}
				break;
			case "sent":
				if (ourSent != null) {
					list.add(ourSent.getValueAsString());
				}
				break;
			case "consentType":
				if (ourConsentType != null) {
					// Same token rule as authorRole: a consent coding without a system adds both
					// null|code and |code.
					final String system = ourConsentType.getSystem();
					list.add(system + "|" + ourConsentType.getCode());
					if (system == null) {
						list.add("|" + ourConsentType.getCode());
					}
				}
				break;
			case "consentProxyName":
				if (ourConsentProxyName != null) {
					list.add(ourConsentProxyName.toString());
				}
				break;
			case "identifier":
				if (ourIdentifier != null) {
					// Each identifier adds system|value. Unlike the coded fields, no extra |value
					// form is added, so an identifier without a system appears only as null|value.
					for (final IdentifierDt dt : ourIdentifier) {
						list.add(dt.getSystem() + "|" + dt.getValue());
					}
				}
				break;
			case "sender":
				if (ourSender != null) {
					list.add(ourSender.getReference().getValue());
				}
				break;
			case "recipient":
				if (ourRecipient != null) {
					list.add(ourRecipient.getReference().getValue());
				}
				break;
			case "payload.content":
				if (ourPayload != null) {
					// payload.content is delegated to the _Payload block, which matches on the
					// same parameter string.
					list.addAll(ourPayload.getFieldValuesForSearchParam(searchParam));
				}
				break;
			case "status":
				if (ourStatus != null) {
					// Adds the raw status code string; an unset code is removed by the cleanup.
					list.add(ourStatus.getValue());
				}
				break;
			case "requestedOn":
				if (ourRequestedOn != null) {
					// Date parameters use the primitive's string form rather than a Date object.
					list.add(ourRequestedOn.getValueAsString());
				}
				break;
			case "subject":
			// subject and patient are aliases, and both return the subject reference.
			case "patient":
				if (ourSubject != null) {
					list.add(ourSubject.getReference().getValue());
				}
				break;
		}

		// Drops null, the literal string "null" and the empty string, which filters out unset
		// primitives and references. Composite strings such as null|c are not equal to any of
		// these and stay in the list.
		list.removeAll(Arrays.asList(null, "null", ""));

		return list;
	}

	//region Deprecated methods

	@Override
	@Deprecated
	public IDatatype getScheduled() {
		// Each inherited CommunicationRequest accessor overridden in this region throws
		// UnsupportedOperationException, so code written against the base class fails at once
		// here. Use the underscore-prefixed methods instead, for example _getScheduled has no
		// counterpart because scheduled is blocked.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CodeableConceptDt addMedium() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CodeableConceptDt addReason() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CodeableConceptDt getCategory() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CodeableConceptDt getMediumFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CodeableConceptDt getPriority() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CodeableConceptDt getReasonFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public IdentifierDt addIdentifier() {
		// addIdentifier is blocked; identifiers are added to the list returned by _getIdentifier.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public IdentifierDt getIdentifierFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt addRecipient() {
		// addRecipient throws because recipient is a single reference here; use _setRecipient or
		// _getRecipient.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getEncounter() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getRequester() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getSender() {
		// getSender throws; _getSender returns the sender reference.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getSubject() {
		// getSubject throws; the subject is read with _getSubject or getPatientReference.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest addIdentifier(IdentifierDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest addMedium(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest addPayload(CommunicationRequest.Payload theValue) {
		// Payloads of the base Payload type cannot be added; the single _Payload is reached
		// through _getPayload.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest addReason(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest setCategory(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest setEncounter(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest setIdentifier(List theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest setMedium(List theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest setPayload(List theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest setPriority(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest setReason(List theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest setRecipient(List theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest setRequestedOn(DateTimeDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest setRequestedOn(Date theDate, TemporalPrecisionEnum thePrecision) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest setRequestedOnWithSecondsPrecision(Date theDate) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest setRequester(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest setScheduled(IDatatype theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest setSender(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest setStatus(CommunicationRequestStatusEnum theValue) {
		// Both setStatus overloads throw; set the code on the value from _getStatus, or replace it
		// with _setStatus.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest setStatus(BoundCodeDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest setSubject(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest.Payload addPayload() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest.Payload getPayloadFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public BoundCodeDt getStatusElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public DateTimeDt getRequestedOnElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public String getStatus() {
		// getStatus throws even when the status field is populated; read _getStatus().getValue()
		// instead.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Date getRequestedOn() {
		// getRequestedOn throws; the date is read through _getRequestedOn.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public List getIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public List getMedium() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public List getPayload() {
		// getPayload throws; the single payload is reached through _getPayload.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public List getReason() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public List getRecipient() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	//endregion

	@Override
	public MedcomHomeCareObservationComReq wrap() {
		// Returns a new MedcomHomeCareObservationComReq built from this instance on each call; no
		// wrapper is cached.
		return new MedcomHomeCareObservationComReq(this);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Equality depends only on the class and the resource id. A resource with an empty id
		// equals only itself, because the empty-id case returns false before the ids are compared.
		if (o == null || getClass() != o.getClass() || getId().isEmpty()) return false;
		final MedcomHomeCareObservationComReqFHIR fhir = (MedcomHomeCareObservationComReqFHIR) o;
		return Objects.equals(getId(), fhir.getId());
	}

	@Override
	public int hashCode() {
		// The hash code comes from the id alone, consistent with equals; changing the id after the
		// resource is placed in a hash set or map means it can no longer be found there.
		return Objects.hashCode(getId());
	}

	/**
	 * Payload block holding a single required string content, which replaces the inherited content
	 * choice; it is filled from a value map the same way as the parent resource.
	 */
	@Block
	public static class _Payload extends CommunicationRequest.Payload implements CuraFhirDataType {
		public static final String FIELD_CONTENT = "content";

		/**
		 * Replaces the inherited content element and is typed as a string only, holding the HTML
		 * text of the message according to its description.
		 */
		@Child(order = -2, name = "content", min = 1, max = 1, type = {StringDt.class})
		@Description(shortDefinition = "", value = "The html content that was communicated")
		protected StringDt ourContent;

		public _Payload() {
			super();
		}

		@Override
		public boolean isEmpty() {
			// Returns true only when the inherited payload children and ourContent are both empty.
			return super.isEmpty() && ElementUtil.isEmpty(ourContent);
		}

		@Override
		public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
			// Only ourContent is searched for populated children of the given type.
			return ElementUtil.allPopulatedChildElements(theType, ourContent);
		}

		/**
		 * Gets the value(s) for {@code content} (Content).
		 * <p>
		 * The html content that was communicated
		 */
		public StringDt _getContent() {
			// Lazy creation of the content string, as with the parent resource's getters.
			if (ourContent == null) {
				ourContent = new StringDt();
			}
			return ourContent;
		}

		/**
		 * Sets the value(s) for {@code content} (Content).
		 * <p>
		 * The html content that was communicated
		 */
		public _Payload _setContent(StringDt theValue) {
			// Accepts null; the payload.content search then yields an empty list.
			ourContent = theValue;
			return this;
		}

		@Override
		public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {

			// The element id is taken from the id part of the map's id.
			setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

			@SuppressWarnings("unused") final boolean hasExtension = valueMap.get("extension") != null;

			// content may arrive under contentString, the JSON name for a string-typed choice
			// element, or under plain content, and contentString is tried first. When a map holds
			// both, only contentString is read if it converts to a non-null value, and neither key
			// is read if ourContent was already set before the call.
			if (ourContent == null) {
				ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("contentString"), "contentString", 1);
				ourContent = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("contentString") instanceof List ? ((List<?>) valueMap.get("contentString")).get(0) : valueMap.get("contentString")), StringDt.class, parentResource);
			}
			if (ourContent == null) {
				// Fallback to the plain content key, using the same list-or-single-object handling
				// and size limit of 1.
				ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CONTENT), FIELD_CONTENT, 1);
				ourContent = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_CONTENT) instanceof List ? ((List<?>) valueMap.get(FIELD_CONTENT)).get(0) : valueMap.get(FIELD_CONTENT)), StringDt.class, parentResource);
			}
			// This block knows no extension URLs, so an empty list is passed and every extension
			// in the map goes to the unknown-extension handling, with the parent resource passed
			// along.
			ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
		}

		public List<String> getFieldValuesForSearchParam(String searchParam) {
			// Returns the content's string form only for payload.content, and other parameters
			// give an empty list. The same cleanup of null, "null" and empty strings applies.
			final List<String> list = new ArrayList<>();

			switch (searchParam) {
				case "payload.content":
					if (ourContent != null) {
						list.add(ourContent.toString());
					}
					break;
			}

			list.removeAll(Arrays.asList(null, "null", ""));

			return list;
		}

		//region Deprecated methods

		@Override
		@Deprecated
		public IDatatype getContent() {
			// Both inherited content accessors throw; use _getContent and _setContent.
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public CommunicationRequest.Payload setContent(IDatatype theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		//endregion
	}
}
