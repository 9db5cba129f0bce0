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
import ca.uhn.fhir.model.dstu2.resource.Communication;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraSenderDetailsDt;
import com.privivio.cura.services.api.resources.wrapper.CuraForwardedRehabilitationPlan;
import com.privivio.cura.services.api.valuesets.RehabilitationPlanSubTypeValueSet;
import com.privivio.cura.services.api.valuesets.RehabilitationPlanTypeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Wrapper for FHIR Communication resource used for a forwarded rehabilitation plan. <p/> The payloads of FHIR are turned into a single payload
 * holding the HTML content of the rehabilitation plan.
 */
@ResourceDef(name = CuraForwardedRehabilitationPlanFHIR.FHIR_NAME, id = CuraForwardedRehabilitationPlanFHIR.FHIR_ID, profile = CuraForwardedRehabilitationPlanFHIR.FHIR_PROFILE)
@Description(shortDefinition = "", value = "Communication for a forwarded ggop.")
public class CuraForwardedRehabilitationPlanFHIR extends Communication implements CuraFhirResource, PatientAware
{
	/**
	 * String constant of the resource identifier that is a flattened name of the class.
	 */
	public static final String FHIR_ID = "CuraForwardedRehabilitationPlan";
	/**
	 * String constant of the profile used by the resource.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;
	/**
	 * String constant of the name of the resource (used also by the CapabilityStatement).
	 */
	public static final String FHIR_NAME = "Communication";
	//Defined fields
	/**
	 * Patient related to given communication (from parent).
	 */
	public static final String FIELD_SUBJECT = "subject";
	/**
	 * Identifier of given communication (from parent).
	 */
	public static final String FIELD_IDENTIFIER = "identifier";
	/**
	 * Sender relates to the cura organization sending the rehabilitation plan (from parent).
	 */
	public static final String FIELD_SENDER = "sender";
	/**
	 * Recipient relates to the external organization receiving the rehabilitation plan (from parent).
	 */
	public static final String FIELD_RECIPIENT = "recipient";
	/**
	 * Payload has been turned into a single entry and constraints on that entry must be satisfied.
	 */
	public static final String FIELD_PAYLOAD = "payload";
	/**
	 * Status of the communication uses a boundcode (see parent for code description) (from parent).
	 */
	public static final String FIELD_STATUS = "status";
	/**
	 * The time when this communication was sent. (from parent).
	 */
	public static final String FIELD_SENT = "sent";
	/**
	 * The rehabilitation plan that was forwarded (from parent).
	 */
	public static final String FIELD_REQUESTDETAIL = "requestDetail";
	//Added fields
	/**
	 * Details of the organization of the sender.
	 */
	public static final String FIELD_SENDERDETAILS = "senderDetails";
	//Extensions
	/**
	 * Details of the sender of the rehabilitation plan.
	 */
	public static final String EXTURL_SENDERDETAILS = "http://curafhir.dk/x/senderDetails";
	/**
	 * Details about the status.
	 */
	public static final String FIELD_STATUSDETAILS = "statusDetails";
	/**
	 * Details about the status - fhir path {@value EXTURL_STATUSDETAILS}.
	 */
	public static final String EXTURL_STATUSDETAILS = "http://curafhir.dk/x/CuraForwardedRehabilitationPlan/statusDetails";
	/**
	 * Type of the rehabilitation plan - see {@link RehabilitationPlanTypeValueSet}.
	 */
	public static final String FIELD_TYPE = "type";
	/**
	 * Type of the rehabilitation plan - fhir path {@value EXTURL_TYPE}.
	 */
	public static final String EXTURL_TYPE = "http://curafhir.dk/x/CuraForwardedRehabilitationPlan/type";
	/**
	 * Sub type of the rehabilitation plan - see {@link RehabilitationPlanSubTypeValueSet}.
	 */
	public static final String FIELD_SUBTYPE = "subType";
	/**
	 * Sub type of the rehabilitation plan - fhir path {@value EXTURL_SUBTYPE}.
	 */
	public static final String EXTURL_SUBTYPE = "http://curafhir.dk/x/CuraForwardedRehabilitationPlan/subType";
	//Hidden fields
	@Child(name = "category", order = Child.REPLACE_PARENT, min = 0, max = 0)
	@Deprecated
	protected IElement ourCategory;
	/**
	 * Setting max = 0 together with REPLACE_PARENT removes the parent element from this profile,
	 * so it can be neither parsed nor serialized. The same applies to the hidden fields around it.
	 */
	@Child(name = "reason", order = Child.REPLACE_PARENT, min = 0, max = 0)
	@Deprecated
	protected IElement ourReason;
	@Child(name = "encounter", order = Child.REPLACE_PARENT, min = 0, max = 0)
	@Deprecated
	protected IElement ourEncounter;
	@Child(name = "received", order = Child.REPLACE_PARENT, min = 0, max = 0)
	@Deprecated
	protected IElement ourReceived;
	@Child(name = "medium", order = Child.REPLACE_PARENT, min = 0, max = 0)
	@Deprecated
	protected IElement ourMedium;
	//Extensions
	/**
	 * Details of the sender of the rehabilitation plan.
	 */
	@Child(name = FIELD_SENDERDETAILS, type = CuraSenderDetailsDt.class, min = 0, max = 1)
	@Extension(url = EXTURL_SENDERDETAILS, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "Name and identifier of the sender of the message.")
	protected CuraSenderDetailsDt ourSenderDetails;
	/**
	 * Details about the status - see parent description of available status codes.
	 */
	@Child(name = FIELD_STATUSDETAILS, type = StringDt.class, min = 0, max = 1)
	@Extension(url = EXTURL_STATUSDETAILS, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "Descriptive text explaining the status code")
	protected StringDt ourStatusDetails;
	/**
	 * Type of the rehabilitation plan - see {@link RehabilitationPlanTypeValueSet}.
	 */
	@Child(name = FIELD_TYPE, type = CodeDt.class, min = 0, max = 1)
	@Extension(url = EXTURL_TYPE, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "The type of rehabilitation plan")
	protected BoundCodeDt<RehabilitationPlanTypeValueSet> ourType;
	/**
	 * Sub type of the rehabilitation plan - see {@link RehabilitationPlanSubTypeValueSet}.
	 */
	@Child(name = FIELD_SUBTYPE, type = CodeDt.class, min = 0, max = 1)
	@Extension(url = EXTURL_SUBTYPE, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "The sub type of rehabilitation plan: BASIC, ADVANCED")
	protected BoundCodeDt<RehabilitationPlanSubTypeValueSet> ourSubType;

	//Fields
	@Child(name = FIELD_IDENTIFIER, type = IdentifierDt.class, order = Child.REPLACE_PARENT, min = 0, max = Child.MAX_UNLIMITED)
	@Description(shortDefinition = "", value = "Identifiers associated with this Communication that are defined by business processes and/ or used to refer to it when a direct URL reference to the resource itself is not appropriate (e.g. in CDA documents, or in written / printed documentation).")
	protected List<IdentifierDt> ourIdentifier;
	/**
	 * Replacing the parent's field narrows the allowed reference target to a Cura organization.
	 * Recipient, subject and requestDetail below are narrowed the same way.
	 */
	@Child(name = FIELD_SENDER, type = {CuraOrganizationFHIR.class}, order = Child.REPLACE_PARENT, min = 0, max = 1)
	@Description(shortDefinition = "", value = "Cura organization is responsible for forwarding rehabilitation plan")
	protected ResourceReferenceDt ourSender;
	@Child(name = FIELD_RECIPIENT, type = {CuraExternalOrganizationFHIR.class}, order = Child.REPLACE_PARENT, min = 0, max = 1)
	@Description(shortDefinition = "", value = "The organization which was the target of the forwarded communication.")
	protected ResourceReferenceDt ourRecipient;
	/**
	 * The payload is exactly one block, in place of the parent's repeating list. It is required,
	 * together with sent and subject below.
	 */
	@Child(name = FIELD_PAYLOAD, type = _Payload.class, order = Child.REPLACE_PARENT, min = 1, max = 1)
	@Description(shortDefinition = "", value = "Contains the HTML version of the communication.")
	protected _Payload ourPayload;
	/**
	 * The element is flagged as a modifier, because the status changes how the rest of the
	 * communication is interpreted.
	 */
	@Child(name = FIELD_STATUS, type = CodeDt.class, order = Child.REPLACE_PARENT, min = 0, max = 1, modifier = true)
	@Description(shortDefinition = "", value = "The status of the communication, A description of the status can be looked up in statusDetails.")
	protected BoundCodeDt<CommunicationStatusEnum> ourStatus;
	@Child(name = FIELD_SENT, type = DateTimeDt.class, order = Child.REPLACE_PARENT, min = 1, max = 1)
	@Description(shortDefinition = "", value = "The time when this communication was sent.")
	protected DateTimeDt ourSent;
	@Child(name = FIELD_SUBJECT, type = {CuraCitizenFHIR.class}, order = Child.REPLACE_PARENT, min = 1, max = 1)
	@Description(shortDefinition = "", value = "The patient who was the focus of this communication.")
	protected ResourceReferenceDt ourSubject;
	@Child(name = FIELD_REQUESTDETAIL, type = {CuraForwardRehabilitationPlanFHIR.class, CuraCommunicationRequestFHIR.class}, order = Child.REPLACE_PARENT, min = 0, max = 1)
	@Description(shortDefinition = "", value = "The communication request that was responsible for producing this communication.")
	protected ResourceReferenceDt ourRequestDetail;

	/**
	 * super.isEmpty() covers the base resource elements, such as id and meta. The list here must
	 * name every declared child, or a resource holding only that child would count as empty.
	 */
	@Override
	public boolean isEmpty()
	{
		//Call super as parent defines internal fields
		return super.isEmpty() && ElementUtil.isEmpty(ourSenderDetails, ourStatusDetails, ourType, ourSubType, ourIdentifier, ourSender, ourRecipient, ourPayload,
				ourStatus, ourSent, ourSubject, ourRequestDetail);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType)
	{
		// This list must stay in sync with the one in isEmpty and with the declared @Child fields.
		// A field left out is not visited by parsers or serializers that walk populated children.
		return ElementUtil.allPopulatedChildElements(theType, ourSenderDetails, ourStatusDetails, ourType, ourSubType, ourIdentifier, ourSender, ourRecipient,
				ourPayload, ourStatus, ourSent, ourSubject, ourRequestDetail);
	}

	/**
	 * @return details about the sender
	 */
	public CuraSenderDetailsDt _getSenderDetails()
	{
		// The lazy getters create an empty element on first access and store it. After a call, the
		// field is non-null even though the resource may still be empty. isEmpty and the
		// search-value cleanup both tolerate such placeholders.
		if (ourSenderDetails == null)
		{
			ourSenderDetails = new CuraSenderDetailsDt();
		}
		return ourSenderDetails;
	}

	/**
	 * Sets details about the sender
	 *
	 * @param theValue details about the sender
	 *
	 * @return this for chaining
	 */
	public CuraForwardedRehabilitationPlanFHIR _setSenderDetails(CuraSenderDetailsDt theValue)
	{
		// The setter stores the given instance as is. Passing null clears the field, and the next
		// _get call recreates an empty element.
		ourSenderDetails = theValue;
		return this;
	}

	/**
	 * @return the details of the status code used
	 */
	public StringDt _getStatusDetails()
	{
		if (ourStatusDetails == null)
		{
			ourStatusDetails = new StringDt();
		}
		return ourStatusDetails;
	}

	/**
	 * Sets details about the status, a description of the status code used
	 *
	 * @param theValue details about the status code
	 *
	 * @return this for chaining
	 */
	public CuraForwardedRehabilitationPlanFHIR _setStatusDetails(StringDt theValue)
	{
		ourStatusDetails = theValue;
		return this;
	}

	/**
	 * @return the type of the rehabilitation plan
	 */
	public BoundCodeDt<RehabilitationPlanTypeValueSet> _getType()
	{
		if (ourType == null)
		{
			// A new code is bound to the plan-type value set, so values set through it are checked
			// against that binder.
			ourType = new BoundCodeDt<>(RehabilitationPlanTypeValueSet.VALUESET_BINDER);
		}
		return ourType;
	}

	/**
	 * Sets the type of the rehabilitation plan.
	 *
	 * @param theValue the type
	 *
	 * @return this for chaining
	 */
	public CuraForwardedRehabilitationPlanFHIR _setType(BoundCodeDt<RehabilitationPlanTypeValueSet> theValue)
	{
		ourType = theValue;
		return this;
	}

	/**
	 * @return the sub type of the rehabilitation plan
	 */
	public BoundCodeDt<RehabilitationPlanSubTypeValueSet> _getSubType()
	{
		if (ourSubType == null)
		{
			ourSubType = new BoundCodeDt<>(RehabilitationPlanSubTypeValueSet.VALUESET_BINDER);
		}
		return ourSubType;
	}

	/**
	 * Sets the sub-type of the rehabilitation plan.
	 *
	 * @param theValue the subtype
	 *
	 * @return this for chaining
	 */
	public CuraForwardedRehabilitationPlanFHIR _setSubType(BoundCodeDt<RehabilitationPlanSubTypeValueSet> theValue)
	{
		ourSubType = theValue;
		return this;
	}

	/**
	 * @return identifiers of this communication
	 */
	@SuppressWarnings("Duplicates")
	public List<IdentifierDt> _getIdentifier()
	{
		if (ourIdentifier == null)
		{
			ourIdentifier = new ArrayList<>();
		}
		return ourIdentifier;
	}

	/**
	 * Sets the identifier for this communication.
	 *
	 * @param theValue identifier for this communication
	 *
	 * @return this for chaining
	 */
	public CuraForwardedRehabilitationPlanFHIR _setIdentifier(List<IdentifierDt> theValue)
	{
		// The list is stored without a copy, so later changes by the caller show up in this
		// resource.
		ourIdentifier = theValue;
		return this;
	}

	/**
	 * @return the organization that is the source of the communication
	 */
	public ResourceReferenceDt _getSender()
	{
		if (ourSender == null)
		{
			ourSender = new ResourceReferenceDt();
		}
		return ourSender;
	}

	/**
	 * Sets the organization that is the source of the communication
	 *
	 * @param theValue the source organization
	 *
	 * @return this for chaining
	 */
	public CuraForwardedRehabilitationPlanFHIR _setSender(ResourceReferenceDt theValue)
	{
		ourSender = theValue;
		return this;
	}

	/**
	 * @return the organization who received the communication
	 */
	public ResourceReferenceDt _getRecipient()
	{
		if (ourRecipient == null)
		{
			ourRecipient = new ResourceReferenceDt();
		}
		return ourRecipient;
	}

	/**
	 * set the organization who received the communication
	 *
	 * @param theValue the organization who received the communication
	 *
	 * @return this for chaining
	 */
	public CuraForwardedRehabilitationPlanFHIR _setRecipient(ResourceReferenceDt theValue)
	{
		ourRecipient = theValue;
		return this;
	}

	/**
	 * @return the actual payload
	 */
	public _Payload _getPayload()
	{
		if (ourPayload == null)
		{
			ourPayload = new _Payload();
		}
		return ourPayload;
	}

	/**
	 * Set the actual payload.
	 *
	 * @param theValue the actual payload
	 *
	 * @return this for chaining
	 */
	public CuraForwardedRehabilitationPlanFHIR _setPayload(_Payload theValue)
	{
		ourPayload = theValue;
		return this;
	}

	/**
	 * @return the status of the communication
	 */
	public BoundCodeDt<CommunicationStatusEnum> _getStatus()
	{
		if (ourStatus == null)
		{
			// New status codes are bound to the standard Communication status value set.
			ourStatus = new BoundCodeDt<>(CommunicationStatusEnum.VALUESET_BINDER);
		}
		return ourStatus;
	}

	/**
	 * Update the status of the communication
	 *
	 * @param theValue the new status
	 *
	 * @return this for chaining
	 */
	public CuraForwardedRehabilitationPlanFHIR _setStatus(BoundCodeDt<CommunicationStatusEnum> theValue)
	{
		ourStatus = theValue;
		return this;
	}

	/**
	 * @return when this communication was sent
	 */
	public DateTimeDt _getSent()
	{
		if (ourSent == null)
		{
			ourSent = new DateTimeDt();
		}
		return ourSent;
	}

	/**
	 * Time when this communication was issued
	 *
	 * @param theValue when this message was issued
	 *
	 * @return this for chaining
	 */
	public CuraForwardedRehabilitationPlanFHIR _setSent(DateTimeDt theValue)
	{
		ourSent = theValue;
		return this;

	}

	/**
	 * @return the patient/citizen who was the focus of this communication, should resolve to a citizen
	 */
	public ResourceReferenceDt _getSubject()
	{
		if (ourSubject == null)
		{
			ourSubject = new ResourceReferenceDt();
		}
		return ourSubject;
	}

	/**
	 * Sets the patient/citizen that is the focus of this communication.
	 *
	 * @param theValue the patient/citizen the focus of this communication
	 *
	 * @return this for chaining
	 */
	public CuraForwardedRehabilitationPlanFHIR _setSubject(ResourceReferenceDt theValue)
	{
		ourSubject = theValue;
		return this;
	}

	/**
	 * @return the request detail resource that has triggered this communication, this should be a forward of a rehabilitation plan
	 */
	public ResourceReferenceDt _getRequestDetail()
	{
		if (ourRequestDetail == null)
		{
			ourRequestDetail = new ResourceReferenceDt();
		}
		return ourRequestDetail;
	}

	/**
	 * Sets the request detail that have triggered this communication, this should be a forward of a rehabilitation plan
	 *
	 * @param theValue the request detail that have triggered this communication
	 *
	 * @return this for chaining
	 */
	public CuraForwardedRehabilitationPlanFHIR _setRequestDetail(ResourceReferenceDt theValue)
	{
		ourRequestDetail = theValue;
		return this;
	}

	/**
	 * Set all attributes/search params associated to the resource from the object (create/update it).
	 *
	 * @param valueMap all attributes for this communication
	 */
	@Override
	public void setValuesFromMap(Map<String, Object> valueMap)
	{
		//Set id
		setId(ValueFromObjectUtil.getIdFromObject(valueMap));
		//Handle contained resources
		setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
		//Get the values based on constants - verify max length too
		//Extensions
		MultiValuedMap<String, Object> extensions = valueMap.get("extension") != null ? ((MultiValuedMap<String, Object>)valueMap.get(
				"extension")) : null; //NOSONAR
		// The size check runs before the extraction, so more than one value for a single-valued
		// extension is rejected instead of silently trimmed. After it passes, iterator().next()
		// takes the only entry. containsKey guards that call, so a missing extension gives null
		// instead of an exception.
		ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_SENDERDETAILS) : null, EXTURL_SENDERDETAILS, 1);
		//Get content of extension defined
		ourSenderDetails = ValueFromObjectUtil.getValueFromObject(valueMap,
				extensions != null && extensions.containsKey(EXTURL_SENDERDETAILS) ? extensions.get(EXTURL_SENDERDETAILS).iterator().next() : null,
				CuraSenderDetailsDt.class, this); //NOSONAR
		ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_STATUSDETAILS) : null, EXTURL_STATUSDETAILS, 1);
		ourStatusDetails = ValueFromObjectUtil.getValueFromObject(valueMap,
				//Get content of extension defined
				extensions != null && extensions.containsKey(EXTURL_STATUSDETAILS) ? extensions.get(EXTURL_STATUSDETAILS).iterator().next() : null,
				StringDt.class, this); //NOSONAR
		ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_TYPE) : null, EXTURL_TYPE, 1);
		ourType = ValueFromObjectUtil.getValueFromObjectInBoundCode(
				//Get content of extension defined
				extensions != null && extensions.containsKey(EXTURL_TYPE) ? extensions.get(EXTURL_TYPE).iterator().next() : null,
				RehabilitationPlanTypeValueSet.VALUESET_BINDER);
		ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_SUBTYPE) : null, EXTURL_SUBTYPE, 1);
		ourSubType = ValueFromObjectUtil.getValueFromObjectInBoundCode(
				//Get content of extension defined
				extensions != null && extensions.containsKey(EXTURL_SUBTYPE) ? extensions.get(EXTURL_SUBTYPE).iterator().next() : null,
				RehabilitationPlanSubTypeValueSet.VALUESET_BINDER);
		//Repeatable values
		ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_IDENTIFIER), IdentifierDt.class, this);
		//Non repeatable values
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SENDER), FIELD_SENDER, 1);
		// The incoming value may be either a single object or a one-element list. The preceding
		// size check guarantees that taking get(0) loses nothing. The same pattern repeats for
		// every non-repeatable field below.
		ourSender = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SENDER) instanceof List ? ((List<Object>)valueMap.get(FIELD_SENDER)).get(0) :
				valueMap.get(FIELD_SENDER), ResourceReferenceDt.class, this); //NOSONAR
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_RECIPIENT), FIELD_RECIPIENT, 1);
		ourRecipient = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_RECIPIENT) instanceof List ? ((List<Object>)valueMap.get(FIELD_RECIPIENT)).get(0) :
				valueMap.get(FIELD_RECIPIENT), ResourceReferenceDt.class, this); //NOSONAR
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PAYLOAD), FIELD_PAYLOAD, 1);
		//Use defined class within this class
		ourPayload = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_PAYLOAD) instanceof List ? ((List<Object>)valueMap.get(FIELD_PAYLOAD)).get(0) :
				valueMap.get(FIELD_PAYLOAD), _Payload.class, this); //NOSONAR
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
		ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(FIELD_STATUS) instanceof List ? ((List<Object>)valueMap.get(FIELD_STATUS)).get(0) :
				valueMap.get(FIELD_STATUS), CommunicationStatusEnum.VALUESET_BINDER);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SENT), FIELD_SENT, 1);
		ourSent = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SENT) instanceof List ? ((List<Object>)valueMap.get(FIELD_SENT)).get(0) :
				valueMap.get(FIELD_SENT), DateTimeDt.class, this); //NOSONAR
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
		ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SUBJECT) instanceof List ? ((List<Object>)valueMap.get(FIELD_SUBJECT)).get(0) :
				valueMap.get(FIELD_SUBJECT), ResourceReferenceDt.class, this); //NOSONAR
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_REQUESTDETAIL), FIELD_REQUESTDETAIL, 1);
		ourRequestDetail = ValueFromObjectUtil.getValueFromObject(valueMap,
				valueMap.get(FIELD_REQUESTDETAIL) instanceof List ? ((List<Object>)valueMap.get(FIELD_REQUESTDETAIL)).get(0) : valueMap.get(FIELD_REQUESTDETAIL),
				ResourceReferenceDt.class, this); //NOSONAR
		//Handle unknown extensions
		ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_SENDERDETAILS, EXTURL_STATUSDETAILS, EXTURL_TYPE, EXTURL_SUBTYPE), valueMap);
	}

	@Override
	public IdDt getPatientReference()
	{
		// Calling the lazy getter creates an empty subject if none is set. Reading the patient
		// reference can therefore populate the field with a placeholder.
		return _getSubject().getReference();
	}

	@Override
	public void setPatientReference(IdDt id)
	{
		// The reference is written into the subject, which is created if missing. For this
		// resource, the subject is the patient link.
		_getSubject().setReference(id);
	}

	@SuppressWarnings("Duplicates")
	public List<String> getFieldValuesForSearchParam(String searchParam)
	{
		//Create a list to gather objects
		List<String> list = new ArrayList<>();
		// Each case adds values only when its field is non-null. A field created empty by one of
		// the lazy _get methods yields null or "null". The cleanup at the end drops null, the
		// literal "null" and "" entries. An unknown searchParam falls through to default and
		// returns an empty list.
		switch (searchParam)
		{
			case FIELD_SUBTYPE:
				if (ourSubType != null)
				{
					list.add(ourSubType.getValue());
				}
				break;
			case FIELD_SUBJECT:
			case "patient":
				if (ourSubject != null)
				{
					list.add(ourSubject.getReference().getValue());
				}
				break;
			case FIELD_SENDERDETAILS + ".name":
			case FIELD_SENDERDETAILS + ".identifier":
				// The 14 characters cut off are "senderDetails." (the value of FIELD_SENDERDETAILS
				// plus the dot), so "senderDetails.name" is passed on as "name". Changing
				// FIELD_SENDERDETAILS means changing this offset too.
				if (ourSenderDetails != null)
				{
					//Strip the "senderDetails." prefix
					list.addAll(ourSenderDetails.getFieldValuesForSearchParam(searchParam.substring(14)));
				}
				break;
			case FIELD_IDENTIFIER:
				if (ourIdentifier != null)
				{
					for (IdentifierDt entry : ourIdentifier)
					{
						// Each identifier is rendered in FHIR token form, system|value; for
						// example system "urn:a" and value "42" give "urn:a|42". When only one
						// part is set, the other part shows up as "null" inside the string. The
						// final cleanup does not remove that, because it only drops exact matches.
						list.add(entry.getSystem() + "|" + entry.getValue());
					}
				}
				break;
			case FIELD_SENDER:
				if (ourSender != null)
				{
					list.add(ourSender.getReference().getValue());
				}
				break;
			case FIELD_RECIPIENT:
				if (ourRecipient != null)
				{
					list.add(ourRecipient.getReference().getValue());
				}
				break;
			case FIELD_STATUS:
				if (ourStatus != null)
				{
					list.add(ourStatus.getValue());
				}
				break;
			case FIELD_STATUSDETAILS:
				if (ourStatusDetails != null)
				{
					list.add(ourStatusDetails.toString());
				}
				break;
			case FIELD_TYPE:
				if (ourType != null)
				{
					list.add(ourType.getValue());
				}
				break;
			case FIELD_SENT:
				if (ourSent != null)
				{
					list.add(ourSent.getValueAsString());
				}
				break;
			case FIELD_REQUESTDETAIL:
				if (ourRequestDetail != null)
				{
					list.add(ourRequestDetail.getReference().getValue());
				}
				break;
			case FIELD_PAYLOAD + "." + _Payload.FIELD_CONTENT:
				if (ourPayload != null)
				{
					list.addAll(ourPayload.getFieldValuesForSearchParam(searchParam));
				}
				break;
			// getId() is never null here. It returns an empty id when none is set, so only a real
			// id is added.
			case "_id":
				//This getter checks if id is empty, and returns empty id if not set, possible to get value, if set.
				if (!this.getId().isEmpty())
				{
					list.add(this.getId().getValue());
				}
				break;
			default:
		}
		//Clean up, return the list
		list.removeAll(Arrays.asList(null, "null", ""));
		// Because of the cleanup above, callers never see null, "null" or "" values. They may get
		// an empty list, both for an unknown search parameter and for an unset field.
		return list;
	}

	//Hidden methods
	@Override
	@Deprecated
	public CodeableConceptDt addMedium()
	{
		// The parent's accessors are blocked because the typed fields declared here replace the
		// parent's storage. Values written through them would bypass this profile's fields and
		// never be serialized. All overrides below that throw follow the same rule, and callers
		// must use the _get/_set methods instead.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CodeableConceptDt addReason()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CodeableConceptDt getCategory()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CodeableConceptDt getMediumFirstRep()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CodeableConceptDt getReasonFirstRep()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public IdentifierDt addIdentifier()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public IdentifierDt getIdentifierFirstRep()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	/*
	This section explicitly blocks a number of standard methods.
	 */

	@Override
	@Deprecated
	public ResourceReferenceDt addRecipient()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	//Hidden methods

	@Override
	@Deprecated
	public ResourceReferenceDt getEncounter()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getRequestDetail()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getSender()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getSubject()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication addIdentifier(IdentifierDt theValue)
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication addMedium(CodeableConceptDt theValue)
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication addPayload(Payload theValue)
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication addReason(CodeableConceptDt theValue)
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setCategory(CodeableConceptDt theValue)
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setEncounter(ResourceReferenceDt theValue)
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setIdentifier(List theValue)
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setMedium(List theValue)
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setPayload(List theValue)
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setReason(List theValue)
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setReceived(DateTimeDt theValue)
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setReceived(Date theDate, TemporalPrecisionEnum thePrecision)
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setReceivedWithSecondsPrecision(Date theDate)
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setRecipient(List theValue)
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setRequestDetail(ResourceReferenceDt theValue)
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setSender(ResourceReferenceDt theValue)
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setSent(DateTimeDt theValue)
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setSent(Date theDate, TemporalPrecisionEnum thePrecision)
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setSentWithSecondsPrecision(Date theDate)
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setStatus(CommunicationStatusEnum theValue)
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setStatus(BoundCodeDt theValue)
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setSubject(ResourceReferenceDt theValue)
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	public CuraForwardedRehabilitationPlan wrap()
	{
		// The wrapper is built around this instance itself, so changes made through the wrapper
		// affect this resource.
		return new CuraForwardedRehabilitationPlan(this);
	}

	@Override
	@Deprecated
	public Payload addPayload()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Payload getPayloadFirstRep()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public BoundCodeDt getStatusElement()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public DateTimeDt getReceivedElement()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public DateTimeDt getSentElement()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public String getStatus()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Date getReceived()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Date getSent()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public List getIdentifier()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public List getMedium()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public List getPayload()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public List getReason()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public List getRecipient()
	{
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		// A resource with an empty id is equal only to itself (the identity check above). Two
		// unsaved instances with identical content are therefore not equal. Equality is decided
		// purely by id, never by content.
		if (o == null || getClass() != o.getClass() || this.getId().isEmpty())
		{
			return false;
		}
		CuraForwardedRehabilitationPlanFHIR that = (CuraForwardedRehabilitationPlanFHIR)o;
		return Objects.equals(this.getId(), that.getId());
	}

	@Override
	public int hashCode()
	{
		// This hashes the same id that equals compares, which keeps the equals/hashCode contract.
		// All instances with an empty id hash alike but are never equal to each other.
		return Objects.hashCode(this.getId());
	}

	@Block
	public static class _Payload extends Communication.Payload implements CuraFhirDataType
	{
		/**
		 * This name matters twice. It forms the search path "payload.content", and it is the
		 * fallback key read in setValuesFromMap.
		 */
		public static final String FIELD_CONTENT = "content";
		//Content of the payload
		@Child(name = FIELD_CONTENT, order = Child.REPLACE_PARENT, min = 1, max = 1, type = StringDt.class)
		@Description(shortDefinition = "", value = "The HTML view of the communication.")
		protected StringDt ourContent;

		/**
		 * super.isEmpty() covers the block's inherited id and extensions. ourContent is the only
		 * declared child.
		 */
		@Override
		public boolean isEmpty()
		{
			//Call super as parent defines internal fields
			return super.isEmpty() && ElementUtil.isEmpty(ourContent);
		}

		@Override
		public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType)
		{
			return ElementUtil.allPopulatedChildElements(theType, ourContent);
		}

		/**
		 * @return the content of this block, the HTML content of the communication.
		 */
		public StringDt _getContent()
		{
			if (ourContent == null)
			{
				ourContent = new StringDt();
			}
			return ourContent;
		}

		/**
		 * Sets the communication with HTML content.
		 *
		 * @param theValue the HTML content
		 *
		 * @return this for chaining
		 */
		public _Payload _setContent(StringDt theValue)
		{
			ourContent = theValue;
			return this;
		}

		/**
		 * Set values of this block.
		 *
		 * @param valueMap the values for the instance
		 * @param parentResource the resource holding this block
		 */
		@Override
		public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource)
		{
			// The block's element id comes from the same id lookup as resources; only the id part
			// is kept.
			this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
			//Get extensions
			Object extension = valueMap.get("extension");
			// The choice[x] form "contentString" is tried first. The plain "content" key below is
			// read only if nothing was found here. If both are present, "contentString" wins, and
			// a value already set on ourContent is kept untouched.
			if (ourContent == null)
			{
				//Validate size of data
				ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("contentString"), "contentString", 1);
				ourContent = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("contentString") instanceof List ? ((List<Object>)valueMap.get("contentString")).get(0) : valueMap.get("contentString"), StringDt.class, parentResource);
			}
			// This is a fallback for maps that carry the element under its declared name "content"
			// rather than the typed "contentString".
			if (ourContent == null)
			{
				//Validate size of data
				ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CONTENT), FIELD_CONTENT, 1);
				ourContent = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_CONTENT) instanceof List ? ((List<Object>)valueMap.get(FIELD_CONTENT)).get(0) : valueMap.get(FIELD_CONTENT), StringDt.class, parentResource);
			}
			//Handle unknown extensions
			ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);

		}

		public List<String> getFieldValuesForSearchParam(String searchParam)
		{
			List<String> list = new ArrayList<>();
			// Only the full path "payload.content" matches. Any other parameter, including a bare
			// "content", returns an empty list.
			if (searchParam.equals(CuraForwardedRehabilitationPlanFHIR.FIELD_PAYLOAD + "." + FIELD_CONTENT) && ourContent != null)
			{
				list.add(ourContent.toString());
			}
			//Cleanup before return
			list.removeAll(Arrays.asList(null, "null", ""));
			return list;
		}
		//Hidden methods

		@Override
		@Deprecated
		public IDatatype getContent()
		{
			// Access to the parent's typed content is blocked, because content is stored in
			// ourContent and only a string is allowed.
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public Payload setContent(IDatatype theValue)
		{
			throw new UnsupportedOperationException("Deprecated method");
		}
	}
}
