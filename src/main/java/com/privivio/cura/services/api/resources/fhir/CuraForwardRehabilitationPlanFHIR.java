/*
 * Models a forwarded rehabilitation-plan request as a HAPI FHIR DSTU2 CommunicationRequest subtype
 * whose own fields take the place of the base class's children and accessors. Data comes in
 * through setValuesFromMap, which reads a map of parsed values. Plain children come from top-level
 * keys, four custom fields come from a MultiValuedMap stored under "extension", and the nested
 * _Payload block fills its own content the same way. Afterwards the fields are read through the
 * lazily creating underscore getters, through the PatientAware subject reference, and through
 * getFieldValuesForSearchParam, which turns one named field into search strings. The inherited
 * accessors overridden here all throw UnsupportedOperationException, so the underscore-prefixed
 * methods are the way to reach the data.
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
import com.privivio.cura.services.api.resources.wrapper.CuraForwardRehabilitationPlan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Registered with HAPI under the base resource name CommunicationRequest, but with its own id and
 * profile constants, so it is told apart from a plain CommunicationRequest by profile rather than
 * by resource type.
 */
@ResourceDef(name = CuraForwardRehabilitationPlanFHIR.FHIR_NAME, id = CuraForwardRehabilitationPlanFHIR.FHIR_ID, profile = CuraForwardRehabilitationPlanFHIR.FHIR_PROFILE)
@Description(value = "Communication of forwarded MedCom message Rehabilitation Plan (GGOP).")
public class CuraForwardRehabilitationPlanFHIR extends CommunicationRequest implements CuraFhirResource, PatientAware {

	/**
	 * FHIR_ID feeds both the profile and all four extension URLs, so renaming it changes every one
	 * of them at once.
	 */
	public static final String FHIR_ID = "CuraForwardRehabilitationPlan";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;
	public static final String FHIR_NAME = "CommunicationRequest";

	public static final String FIELD_SUBJECT = "subject";
	public static final String FIELD_RECIPIENT = "recipient";
	public static final String FIELD_SENDER = "sender";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_REQUESTER = "requester";
	public static final String FIELD_PAYLOAD = "payload";
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_STATUSDETAILS = "statusDetails";
	public static final String FIELD_HANDLEDCOMMENT = "handledComment";
	public static final String FIELD_ORIGINALCOMMUNICATION = "originalCommunication";
	public static final String FIELD_RELATIVES = "relatives";
	public static final String FIELD_REQUESTEDON = "requestedOn";

	/**
	 * Each extension URL is the extension prefix, FHIR_ID, a slash and the field name, so this one
	 * ends in "CuraForwardRehabilitationPlan/statusDetails". These four URLs are the only keys
	 * looked up in the extension map, and they are also the list handed to
	 * handleUnknownExtensions.
	 */
	public static final String EXTURL_STATUSDETAILS = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_STATUSDETAILS;
	public static final String EXTURL_HANDLEDCOMMENT = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_HANDLEDCOMMENT;
	public static final String EXTURL_ORIGINALCOMMUNICATION = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_ORIGINALCOMMUNICATION;
	public static final String EXTURL_RELATIVES = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_RELATIVES;

	/**
	 * Order -2 is HAPI's Child.REPLACE_PARENT value, so this child takes the place of the
	 * inherited identifier child of the same name and narrows it to at most one entry.
	 */
	@Child(name = FIELD_IDENTIFIER, order = -2, type = IdentifierDt.class, min = 0, max = 1)
	@Description(value = "A unique ID of this request for reference purposes.", shortDefinition = "")
	protected IdentifierDt ourIdentifier;

	/**
	 * The child type limits the reference target to CuraOrganizationFHIR, and min 1 makes the
	 * sender required, unlike in the base resource.
	 */
	@Child(name = FIELD_SENDER, order = -2, type = CuraOrganizationFHIR.class, min = 1, max = 1)
	@Description(value = "The sender organization", shortDefinition = "")
	protected ResourceReferenceDt ourSender;

	/**
	 * Replaces the inherited recipient list with a single required reference, limited to
	 * CuraExternalOrganizationFHIR targets.
	 */
	@Child(name = FIELD_RECIPIENT, order = -2, type = CuraExternalOrganizationFHIR.class, min = 1, max = 1)
	@Description(value = "The external receiver organization", shortDefinition = "")
	protected ResourceReferenceDt ourRecipient;

	/**
	 * Holds the nested _Payload block rather than the base Payload type, so its content can only
	 * be a string.
	 */
	@Child(name = FIELD_PAYLOAD, order = -2, type = _Payload.class, min = 0, max = 1)
	@Description(value = "Text, attachment, or resource to be communicated to the recipient.", shortDefinition = "")
	protected _Payload ourPayload;

	/**
	 * Like sender, this replaces the inherited child and is required, but it is limited to
	 * CuraPractitionerFHIR targets.
	 */
	@Child(name = FIELD_REQUESTER, order = -2, type = CuraPractitionerFHIR.class, min = 1, max = 1)
	@Description(value = "The responsible person who authorizes this order, e.g. physician. This may be different than the author of the order statement, e.g. clerk, who may have entered the statement into the order entry application.", shortDefinition = "")
	protected ResourceReferenceDt ourRequester;

	/**
	 * Declared as a CodeDt child but held as a BoundCodeDt, so the code stays tied to
	 * CommunicationRequestStatusEnum through its VALUESET_BINDER. modifier = true marks status as
	 * changing the meaning of the resource.
	 */
	@Child(name = FIELD_STATUS, order = -2, min = 1, max = 1, type = CodeDt.class, modifier = true)
	@Description(value = "The status of request, requests with PLANNED status will sent. A description of the status can be looked up in statusDetails.", shortDefinition = "")
	protected BoundCodeDt<CommunicationRequestStatusEnum> ourStatus;

	/**
	 * Stored as a DateTimeDt element. The inherited getRequestedOn and setters throw, so this
	 * value is read through _getRequestedOn.
	 */
	@Child(name = FIELD_REQUESTEDON, order = -2, type = DateTimeDt.class, min = 1, max = 1)
	@Description(value = "The time when the request was made.", shortDefinition = "")
	protected DateTimeDt ourRequestedOn;

	/**
	 * Subject holds the citizen reference that getPatientReference and setPatientReference read
	 * and write.
	 */
	@Child(name = FIELD_SUBJECT, order = -2, type = CuraCitizenFHIR.class, min = 1, max = 1)
	@Description(value = "The patient who is the focus of this communication request.", shortDefinition = "")
	protected ResourceReferenceDt ourSubject;

	/**
	 * The extension fields carry no order value, so they replace nothing. They are emitted as
	 * extensions under their EXTURL rather than as core children.
	 */
	@Child(name = FIELD_STATUSDETAILS, min = 0, max = 1, type = StringDt.class)
	@Description(value = "Descriptive text explaining the status code", shortDefinition = "")
	@Extension(url = EXTURL_STATUSDETAILS, definedLocally = false, isModifier = false)
	protected StringDt ourStatusDetails;

	/**
	 * Like statusDetails, this is an optional single string stored as an extension.
	 * setValuesFromMap reads it only from the extension map.
	 */
	@Child(name = FIELD_HANDLEDCOMMENT, min = 0, max = 1, type = StringDt.class)
	@Description(value = "An optional comment provided by the user when handling a failed message by other means than resending it.", shortDefinition = "")
	@Extension(url = EXTURL_HANDLEDCOMMENT, definedLocally = false, isModifier = false)
	protected StringDt ourHandledComment;

	/**
	 * Allows up to two relative references. setValuesFromMap fills it from every entry stored
	 * under EXTURL_RELATIVES in the extension map.
	 */
	@Child(name = FIELD_RELATIVES, min = 0, max = 2, type = CuraRelatedPersonFHIR.class)
	@Description(shortDefinition = "", value = "A list of up to 2 of the citizens related persons.")
	@Extension(url = EXTURL_RELATIVES, definedLocally = false, isModifier = false)
	protected List<ResourceReferenceDt> ourRelatives;

	/**
	 * Required reference, limited to CuraRehabilitationPlanFHIR, to the communication being
	 * forwarded. Its reference value is what the originalCommunication search parameter returns.
	 */
	@Child(name = FIELD_ORIGINALCOMMUNICATION, min = 1, max = 1, type = CuraRehabilitationPlanFHIR.class)
	@Description(value = "A reference to the communication this request is 'forwarding'.", shortDefinition = "")
	@Extension(url = EXTURL_ORIGINALCOMMUNICATION, definedLocally = false, isModifier = false)
	protected ResourceReferenceDt ourOriginalCommunication;

	/*
	 * Deprecated fields kept for compatibility with FHIR resource and to avoid interfering with core behavior.
	 * They should NOT be used in FHIR-based search nor otherwise as the getters are overwritten.
	 */

	@Child(name = "category", order = -2, min = 0, max = 0)
	@Deprecated
	protected IElement ourCategory;

	/**
	 * With REPLACE_PARENT order and max = 0, each of these declares the inherited child as
	 * allowing no occurrences. The fields are never assigned anywhere in this class.
	 */
	@Child(name = "priority", order = -2, min = 0, max = 0)
	@Deprecated
	protected IElement ourPriority;

	@Child(name = "medium", order = -2, min = 0, max = 0)
	@Deprecated
	protected IElement ourMedium;

	@Child(name = "reason", order = -2, min = 0, max = 0)
	@Deprecated
	protected IElement ourReason;

	@Child(name = "encounter", order = -2, min = 0, max = 0)
	@Deprecated
	protected IElement ourEncounter;

	@Child(name = "scheduled", order = -2, min = 0, max = 0)
	@Deprecated
	protected IElement ourScheduled;

	@Override
	public boolean isEmpty() {
		// A resource is empty only when the base content and every custom field are empty. Because
		// the lazy getters can leave empty elements in fields, emptiness is judged element by
		// element through ElementUtil rather than by null checks.
		return super.isEmpty() && ElementUtil.isEmpty(ourStatusDetails, ourHandledComment, ourRelatives,
				ourOriginalCommunication, ourIdentifier, ourSender, ourRecipient, ourPayload, ourRequester, ourStatus,
				ourRequestedOn, ourSubject);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		// Lists the same twelve fields as isEmpty, so a new child field has to be added to both
		// lists to be counted and traversed.
		return ElementUtil.allPopulatedChildElements(theType, ourStatusDetails, ourHandledComment, ourRelatives,
				ourOriginalCommunication, ourIdentifier, ourSender, ourRecipient, ourPayload, ourRequester, ourStatus,
				ourRequestedOn, ourSubject);
	}

	/* Constructors */

	public CuraForwardRehabilitationPlanFHIR() {
		// Default FHIR const.
	}

	/* Getters and Setters */

	public StringDt _getStatusDetails() {
		// A read never returns null, but it leaves an empty element behind in the field. Later
		// null checks, such as those in getFieldValuesForSearchParam, then treat the field as
		// present.
		if (ourStatusDetails == null) {
			ourStatusDetails = new StringDt();
		}

		return ourStatusDetails;
	}

	public CuraForwardRehabilitationPlanFHIR _setStatusDetails(StringDt theStatusDetails) {
		// The value is stored as given, and null is accepted. Returning this lets setters be
		// chained.
		ourStatusDetails = theStatusDetails;
		return this;
	}

	public StringDt _getHandledComment() {
		if (ourHandledComment == null) {
			ourHandledComment = new StringDt();
		}

		return ourHandledComment;
	}

	public CuraForwardRehabilitationPlanFHIR _setHandledComment(StringDt theHandledComment) {
		ourHandledComment = theHandledComment;
		return this;
	}

	public List<ResourceReferenceDt> _getRelatives() {
		// Returns the live list, so adding to the returned list changes the resource directly.
		if (ourRelatives == null) {
			ourRelatives = new ArrayList<>();
		}

		return ourRelatives;
	}

	public CuraForwardRehabilitationPlanFHIR _setRelatives(List<ResourceReferenceDt> theRelatives) {
		ourRelatives = theRelatives;
		return this;
	}

	public ResourceReferenceDt _getOriginalCommunication() {
		// Same lazy creation pattern as the other getters; callers usually set the reference on
		// the returned element.
		if (ourOriginalCommunication == null) {
			ourOriginalCommunication = new ResourceReferenceDt();
		}

		return ourOriginalCommunication;
	}

	public CuraForwardRehabilitationPlanFHIR _setOriginalCommunication(ResourceReferenceDt theOriginalCommunication) {
		ourOriginalCommunication = theOriginalCommunication;
		return this;
	}

	public IdentifierDt _getIdentifier() {
		if (ourIdentifier == null) {
			ourIdentifier = new IdentifierDt();
		}

		return ourIdentifier;
	}

	public CuraForwardRehabilitationPlanFHIR _setIdentifier(IdentifierDt theIdentifier) {
		ourIdentifier = theIdentifier;
		return this;
	}

	public ResourceReferenceDt _getSender() {
		if (ourSender == null) {
			ourSender = new ResourceReferenceDt();
		}

		return ourSender;
	}

	public CuraForwardRehabilitationPlanFHIR _setSender(ResourceReferenceDt theSender) {
		ourSender = theSender;
		return this;
	}

	public ResourceReferenceDt _getRecipient() {
		if (ourRecipient == null) {
			ourRecipient = new ResourceReferenceDt();
		}

		return ourRecipient;
	}

	public CuraForwardRehabilitationPlanFHIR _setRecipient(ResourceReferenceDt theRecipient) {
		ourRecipient = theRecipient;
		return this;
	}

	public _Payload _getPayload() {
		if (ourPayload == null) {
			ourPayload = new _Payload();
		}

		return ourPayload;
	}

	public CuraForwardRehabilitationPlanFHIR _setPayload(_Payload thePayload) {
		ourPayload = thePayload;
		return this;
	}

	public ResourceReferenceDt _getRequester() {
		if (ourRequester == null) {
			ourRequester = new ResourceReferenceDt();
		}

		return ourRequester;
	}

	public CuraForwardRehabilitationPlanFHIR _setRequester(ResourceReferenceDt theRequester) {
		ourRequester = theRequester;
		return this;
	}

	public BoundCodeDt<CommunicationRequestStatusEnum> _getStatus() {
		if (ourStatus == null) {
			// A freshly created status is bound to the CommunicationRequestStatusEnum binder, so
			// enum values and codes translate through it.
			ourStatus = new BoundCodeDt<>(CommunicationRequestStatusEnum.VALUESET_BINDER);
		}

		return ourStatus;
	}

	public CuraForwardRehabilitationPlanFHIR _setStatus(BoundCodeDt<CommunicationRequestStatusEnum> theStatus) {
		ourStatus = theStatus;
		return this;
	}

	public DateTimeDt _getRequestedOn() {
		if (ourRequestedOn == null) {
			ourRequestedOn = new DateTimeDt();
		}

		return ourRequestedOn;
	}

	public CuraForwardRehabilitationPlanFHIR _setRequestedOn(DateTimeDt theRequestedOn) {
		ourRequestedOn = theRequestedOn;
		return this;
	}

	public ResourceReferenceDt _getSubject() {
		// Also used by the PatientAware methods, so reading the patient reference creates the
		// subject element if it is missing.
		if (ourSubject == null) {
			ourSubject = new ResourceReferenceDt();
		}

		return ourSubject;
	}

	public CuraForwardRehabilitationPlanFHIR _setSubject(ResourceReferenceDt theSubject) {
		ourSubject = theSubject;
		return this;
	}

	@Override
	public void setValuesFromMap(final Map<String, Object> theValueMap) {
		// The id and contained resources are taken from the map before any field, so references
		// into contained resources can be resolved as the fields are read.
		final IdDt id = ValueFromObjectUtil.getIdFromObject(theValueMap);
		setId(id);

		setContained(ValueFromObjectUtil.createContainedFromObject(theValueMap.get("contained")));

		// Indicates that there is something in the value map that is handled with an extension. This makes it possible to do some checks that
		// there is nothing in the extension that there shouldn't be.
		boolean handledExtensions = false;

		// Any non-null extension entry counts. From here on it is cast to the commons-collections4
		// MultiValuedMap, so a value of another type would throw ClassCastException.
		if (theValueMap.get("extension") != null) {
			handledExtensions = true;
		}
		// Records whether the URL key exists, which guards the iterator().next() call below from
		// running on a missing entry.
		final boolean existStatusDetails = handledExtensions
				&& ((MultiValuedMap) theValueMap.get("extension")).containsKey(EXTURL_STATUSDETAILS);

		// Passes the whole collection stored for the URL, with a limit of 1. MultiValuedMap.get
		// returns an empty collection rather than null for an absent key, and null is passed only
		// when there is no extension map.
		ValueFromObjectUtil.validateMaxSizeOfList(handledExtensions ?
						((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_STATUSDETAILS)
						: null, EXTURL_STATUSDETAILS,
				1);
		// Only the first entry is read, and only when the key exists. The collection is cast to
		// List, so the extension map must be list-valued. When there is nothing to read,
		// getValueFromObject receives a null source.
		ourStatusDetails = ValueFromObjectUtil.getValueFromObject(theValueMap,
				handledExtensions && existStatusDetails ?
						((List) ((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_STATUSDETAILS)).iterator()
								.next()
						: null, StringDt.class, this);
		// Same three-step pattern as statusDetails: check the key, check the size, then read the
		// first entry.
		final boolean existHandledComment = handledExtensions
				&& ((MultiValuedMap) theValueMap.get("extension")).containsKey(EXTURL_HANDLEDCOMMENT);

		ValueFromObjectUtil.validateMaxSizeOfList(handledExtensions ?
						((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_HANDLEDCOMMENT)
						: null, EXTURL_HANDLEDCOMMENT,
				1);
		ourHandledComment = ValueFromObjectUtil.getValueFromObject(theValueMap,
				handledExtensions && existHandledComment ?
						((List) ((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_HANDLEDCOMMENT)).iterator()
								.next()
						: null, StringDt.class, this);
		// Relatives keep every entry rather than just the first, so the whole collection goes to
		// getValueFromObjectInList without a size check in this method.
		ourRelatives = ValueFromObjectUtil.getValueFromObjectInList(theValueMap,
				handledExtensions && ((MultiValuedMap) theValueMap.get("extension")).containsKey(EXTURL_RELATIVES)
						? ((MultiValuedMap) theValueMap.get("extension"))
						.get(EXTURL_RELATIVES)
						: null, ResourceReferenceDt.class, this);
		final boolean existOriginalCommunication = handledExtensions
				&& ((MultiValuedMap) theValueMap.get("extension")).containsKey(EXTURL_ORIGINALCOMMUNICATION);

		// Same key check, size check with a limit of 1, and first-entry read as the other
		// single-valued extensions.
		ValueFromObjectUtil.validateMaxSizeOfList(handledExtensions ?
						((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_ORIGINALCOMMUNICATION)
						: null, EXTURL_ORIGINALCOMMUNICATION,
				1);
		ourOriginalCommunication = ValueFromObjectUtil.getValueFromObject(theValueMap,
				handledExtensions && existOriginalCommunication ?
						((List) ((MultiValuedMap) theValueMap.get("extension")).get(
										EXTURL_ORIGINALCOMMUNICATION))
								.iterator()
								.next()
						: null, ResourceReferenceDt.class, this);
		// Top-level fields accept either a single value or a list. A list is checked against a
		// limit of 1 and its first element is used, so {"identifier": [x]} and {"identifier": x}
		// both read x.
		ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get(FIELD_IDENTIFIER), FIELD_IDENTIFIER, 1);
		ourIdentifier = ValueFromObjectUtil.getValueFromObject(theValueMap,
				theValueMap.get(FIELD_IDENTIFIER) instanceof List
						? ((List) theValueMap.get(FIELD_IDENTIFIER)).get(0)
						: theValueMap.get(FIELD_IDENTIFIER), IdentifierDt.class, this);
		// Sender, recipient, payload, requester, requestedOn and subject all repeat the identifier
		// pattern with their own key and target type.
		ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get(FIELD_SENDER), FIELD_SENDER, 1);
		ourSender = ValueFromObjectUtil.getValueFromObject(theValueMap,
				theValueMap.get(FIELD_SENDER) instanceof List ?
						((List) theValueMap.get(FIELD_SENDER)).get(0)
						: theValueMap.get(FIELD_SENDER),
				ResourceReferenceDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get(FIELD_RECIPIENT), FIELD_RECIPIENT, 1);
		ourRecipient = ValueFromObjectUtil.getValueFromObject(theValueMap,
				theValueMap.get(FIELD_RECIPIENT) instanceof List ?
						((List) theValueMap.get(FIELD_RECIPIENT)).get(0)
						: theValueMap.get(FIELD_RECIPIENT),
				ResourceReferenceDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get(FIELD_PAYLOAD), FIELD_PAYLOAD, 1);
		// The payload map is converted into a _Payload, which in turn reads its content through
		// its own setValuesFromMap.
		ourPayload = ValueFromObjectUtil.getValueFromObject(theValueMap,
				theValueMap.get(FIELD_PAYLOAD) instanceof List ? ((List) theValueMap.get(FIELD_PAYLOAD)).get(0)
						: theValueMap.get(FIELD_PAYLOAD), _Payload.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get(FIELD_REQUESTER), FIELD_REQUESTER, 1);
		ourRequester = ValueFromObjectUtil.getValueFromObject(theValueMap,
				theValueMap.get(FIELD_REQUESTER) instanceof List ?
						((List) theValueMap.get(FIELD_REQUESTER)).get(0)
						: theValueMap.get(FIELD_REQUESTER),
				ResourceReferenceDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
		// Status goes through getValueFromObjectInBoundCode with the status binder instead of
		// getValueFromObject, and it passes neither the map nor this resource.
		ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(
				theValueMap.get(FIELD_STATUS) instanceof List ? ((List) theValueMap.get(FIELD_STATUS)).get(0)
						: theValueMap.get(FIELD_STATUS), CommunicationRequestStatusEnum.VALUESET_BINDER);
		ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get(FIELD_REQUESTEDON), FIELD_REQUESTEDON, 1);
		ourRequestedOn = ValueFromObjectUtil.getValueFromObject(theValueMap,
				theValueMap.get(FIELD_REQUESTEDON) instanceof List ?
						((List) theValueMap.get(FIELD_REQUESTEDON)).get(0)
						: theValueMap.get(FIELD_REQUESTEDON),
				DateTimeDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
		ourSubject = ValueFromObjectUtil.getValueFromObject(theValueMap,
				theValueMap.get(FIELD_SUBJECT) instanceof List ? ((List) theValueMap.get(FIELD_SUBJECT)).get(0)
						: theValueMap.get(FIELD_SUBJECT), ResourceReferenceDt.class, this);

		// Runs last, after every known field has been read. The supported list must contain
		// exactly the extension URLs handled above, so a new extension field also has to be added
		// here.
		ValueFromObjectUtil.handleUnknownExtensions(
				this, // The resource
				this, // The parent element
				Arrays.asList(
						EXTURL_STATUSDETAILS, // Extensions that the resource supports
						EXTURL_HANDLEDCOMMENT,
						EXTURL_RELATIVES,
						EXTURL_ORIGINALCOMMUNICATION
				),
				theValueMap);
	}

	/* PatientAware Interface implementation */

	@Override
	public IdDt getPatientReference() {
		// Goes through _getSubject, so calling this on an empty resource leaves an empty subject
		// reference in place.
		return _getSubject().getReference();
	}

	@Override
	public void setPatientReference(IdDt patientReference) {
		// Writes into the existing subject, or into a newly created one, rather than replacing the
		// whole reference element.
		_getSubject().setReference(patientReference);
	}

	/* CuraFhirResource Interface implementation */

	public List<String> getFieldValuesForSearchParam(String theSearchParam) {
		// Collects zero or more strings for one parameter name. Every case except relatives and
		// payload.content adds at most one value.
		final List<String> values = new ArrayList<>();

		// A switch on a String throws NullPointerException when theSearchParam is null.
		switch (theSearchParam) {
			case FIELD_SUBJECT:
			// "subject" and "patient" are aliases that both return the subject's reference value.
			case "patient":
				if (ourSubject != null) {
					values.add(ourSubject.getReference().getValue());
				}
				break;
			case "_id":
				// Uses the resource id, and only when the id is not empty.
				if (!getId().isEmpty()) {
					values.add(getId().getValue());
				}
				break;
			case FIELD_IDENTIFIER:
				if (ourIdentifier != null) {
					// Formats the identifier as system, a bar, then value: system "urn:a" with
					// value "7" yields "urn:a|7".
					values.add(ourIdentifier.getSystem() + "|" + ourIdentifier.getValue());
				}
				break;
			case FIELD_REQUESTER:
				if (ourRequester != null) {
					values.add(ourRequester.getReference().getValue());
				}
				break;
			case FIELD_RECIPIENT:
				if (ourRecipient != null) {
					values.add(ourRecipient.getReference().getValue());
				}
				break;
			case FIELD_SENDER:
				if (ourSender != null) {
					values.add(ourSender.getReference().getValue());
				}
				break;
			case FIELD_REQUESTEDON:
				if (ourRequestedOn != null) {
					// Returns the date-time in its string form rather than as a Date.
					values.add(ourRequestedOn.getValueAsString());
				}
				break;
			case FIELD_ORIGINALCOMMUNICATION:
				if (ourOriginalCommunication != null) {
					values.add(ourOriginalCommunication.getReference().getValue());
				}
				break;
			case FIELD_STATUSDETAILS:
				if (ourStatusDetails != null) {
					values.add(ourStatusDetails.toString());
				}
				break;
			case FIELD_STATUS:
				if (ourStatus != null) {
					// Returns the raw status code string, not the enum.
					values.add(ourStatus.getValue());
				}
				break;
			case FIELD_HANDLEDCOMMENT:
				if (ourHandledComment != null) {
					values.add(ourHandledComment.toString());
				}
				break;
			case FIELD_RELATIVES:
				if (ourRelatives != null) {
					// Adds one value per relative in list order. A relative without a reference
					// value contributes null, which is dropped below.
					for (ResourceReferenceDt relativeReferenceDt : ourRelatives) {
						values.add((relativeReferenceDt.getReference().getValue()));
					}
				}
				break;
			case "payload.content":
				if (ourPayload != null) {
					// Delegates to the payload with the same parameter name, which _Payload
					// matches again before adding its content.
					values.addAll(ourPayload.getFieldValuesForSearchParam(theSearchParam));
				}
				break;
		}

		// Drops every null, literal "null" and empty entry. Together with the switch, an unmatched
		// parameter name yields an empty list.
		values.removeAll(Arrays.asList(null, "null", ""));

		return values;
	}

	/*
	 * Deprecated methods override getters and setters for the Deprecated CommunicationRequest fields
	 * to disallow use of them.
	 */

	@Override
	@Deprecated
	public CommunicationRequest.Payload getPayloadFirstRep() {
		// Each inherited CommunicationRequest accessor overridden below throws, so code that
		// expects the base model's lists and elements fails fast instead of reading children this
		// class does not fill.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest.Payload addPayload() {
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
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public String getStatus() {
		// Blocked together with getStatusElement and both setStatus overloads; status is read and
		// written only through _getStatus and _setStatus.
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

	@Override
	@Deprecated
	public IDatatype getScheduled() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Date getRequestedOn() {
		// Every requestedOn accessor in the base class is blocked, including the precision-taking
		// setter.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest setStatus(CommunicationRequestStatusEnum theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest setStatus(BoundCodeDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest addReason(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CodeableConceptDt addReason() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt addRecipient() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest setReason(List theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest setRequestedOnWithSecondsPrecision(Date theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest setRequestedOn(Date theValue, TemporalPrecisionEnum thePrecision) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest setRequestedOn(DateTimeDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public DateTimeDt getRequestedOnElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest setScheduled(IDatatype theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public BoundCodeDt getStatusElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest setRequester(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest setPriority(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest setPayload(List theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest addPayload(Payload theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest setRecipient(List theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest setMedium(List theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getEncounter() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest setEncounter(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CodeableConceptDt addMedium() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest addMedium(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CodeableConceptDt getPriority() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CodeableConceptDt getMediumFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public IdentifierDt getIdentifierFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getRequester() {
		// The requester, sender and subject getters and setters are blocked like the others, even
		// though the class keeps those children under the same names.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest addIdentifier(IdentifierDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public IdentifierDt addIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest setIdentifier(List theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getSender() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest setSender(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getSubject() {
		// getPatientReference uses _getSubject, so the PatientAware path is unaffected by this
		// override.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest setSubject(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CommunicationRequest setCategory(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CodeableConceptDt getReasonFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CodeableConceptDt getCategory() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	public CuraForwardRehabilitationPlan wrap() {
		// Builds a new wrapper around this same instance on every call.
		return new CuraForwardRehabilitationPlan(this);
	}

	@Override
	public boolean equals(Object o) {
		// The same instance always equals itself, even before it has an id.
		if (this == o) return true;
		// Requires the exact runtime class, so a subclass instance never equals this one.
		if (o == null || getClass() != o.getClass()) return false;

		final IdDt id = getId();
		// A resource with an empty id equals only itself, so two unsaved copies with identical
		// content compare as different.
		if (id.isEmpty())
			return false;

		final CuraForwardRehabilitationPlanFHIR that = (CuraForwardRehabilitationPlanFHIR) o;

		// Past the checks above, equality rests only on the ids, not on any field values.
		return Objects.equals(getId(), that.getId());
	}

	@Override
	public int hashCode() {
		// Hashes on the id alone, which is consistent with equals, because equal resources share
		// an id. Empty-id resources may share a hash while being unequal, which the contract
		// allows.
		return Objects.hashCode(getId());
	}

	/**
	 * Replaces the base Payload block so the content child can be narrowed to a single required
	 * string.
	 */
	@Block
	public static class _Payload extends Payload
			implements CuraFhirDataType {
		public static final String FIELD_CONTENT = "content";

		/**
		 * REPLACE_PARENT order makes this string the only allowed form of the inherited content
		 * child.
		 */
		@Child(name = FIELD_CONTENT, order = -2, type = StringDt.class, min = 1, max = 1)
		@Description(shortDefinition = "", value = "HTML contents of the message")
		protected StringDt ourContent;

		/* Constructors */

		public _Payload() {
			// Default FHIR const.
		}

		/* Getters and Setters */

		public StringDt _getContent() {
			// Lazily creates an empty StringDt, like the resource-level getters.
			if (ourContent == null) {
				ourContent = new StringDt();
			}

			return ourContent;
		}

		public _Payload _setContent(StringDt theContent) {
			ourContent = theContent;
			return this;
		}

		@Override
		public boolean isEmpty() {
			// The block is empty only when the base payload and the content string are both empty.
			return super.isEmpty() && ElementUtil.isEmpty(ourContent);
		}

		@Override
		public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
			return ElementUtil.allPopulatedChildElements(theType, ourContent);
		}

		@Override
		public void setValuesFromMap(final Map<String, Object> theValueMap, final BaseResource theParentResource) {
			final IdDt id = ValueFromObjectUtil.getIdFromObject(theValueMap);
			// The block keeps only the id part of the parsed id as its element id.
			setElementSpecificId(id.getIdPart());

			Object valueFromExtensionMap = theValueMap.get("extension");

			// Always use contentString as content
			if (ourContent == null) {
				// Runs only when the content is not already set, so a second call keeps the
				// earlier value. Here contentString is accepted as a single value or as a list
				// whose first element is used.
				ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get("contentString"), "contentString", 1);
				ourContent = ValueFromObjectUtil.getValueFromObject(theValueMap, theValueMap.get("contentString") instanceof List ?
						((List) theValueMap.get("contentString")).get(0) : theValueMap.get("contentString"), StringDt.class,
						theParentResource);
			}
			// Fall back to the plain content field
			if (ourContent == null) {
				// Reached only when contentString produced no value; then the plain "content" key
				// is read with the same list handling.
				ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get(FIELD_CONTENT), FIELD_CONTENT, 1);
				ourContent = ValueFromObjectUtil.getValueFromObject(theValueMap,
						theValueMap.get(FIELD_CONTENT) instanceof List ?
								((List) theValueMap.get(FIELD_CONTENT)).get(0)
								: theValueMap.get(FIELD_CONTENT), StringDt.class, theParentResource);
			}

			// The empty supported list means no extension is recognized on the payload. The parent
			// resource, not the block, is passed as the parent element.
			ValueFromObjectUtil.handleUnknownExtensions(
					this, // The resource
					theParentResource, // The parent element
					Collections.emptyList(), // Extensions that the resource supports
					theValueMap);
		}

		public List<String> getFieldValuesForSearchParam(String theSearchParam) {
			final List<String> values = new ArrayList<>();

			// Only "payload.content" yields a value, and only when the content has been set.
			if (theSearchParam.equals("payload.content") && ourContent != null) {
				values.add(ourContent.toString());
			}

			// Drops null, the literal "null" and empty strings, matching the resource-level
			// filter.
			values.removeAll(Arrays.asList(null, "null", ""));

			return values;
		}

		@Override
		@Deprecated
		public IDatatype getContent() {
			// The inherited content accessors are blocked; use _getContent and _setContent.
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public CommunicationRequest.Payload setContent(IDatatype theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}
	}
}
