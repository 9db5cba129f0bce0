/*
 * Models an inbound Digital Post message as a HAPI FHIR DSTU2 Communication profile whose own
 * fields (identifier, payload, status, received, subject) replace the parent's children, plus an
 * originalRequest reference carried as an extension. Data comes in through setValuesFromMap, which
 * reads keyed values and an extension multimap through ValueFromObjectUtil and builds each payload
 * entry as a nested _Payload block. Callers read and write through the underscore accessors, which
 * create empty values on demand. getFieldValuesForSearchParam turns the fields into search
 * strings. Every inherited Communication accessor throws, so the profile fields are the only
 * working path, and equality rests on the resource id alone.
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
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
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
import com.privivio.cura.services.api.resources.wrapper.DigitalPostInboundCommunication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The ResourceDef registers this class with HAPI as the Communication resource type under its own
 * id and profile, and the constants below repeat those values.
 */
@Description(shortDefinition="", value="Inbound message using Digital Post channel")
@ResourceDef(name="Communication", id="DigitalPostInboundCommunication", profile="http://curafhir.dk/p/DigitalPostInboundCommunication")
public class DigitalPostInboundCommunicationFHIR extends Communication implements CuraFhirResource, PatientAware {

	/**
	 * Counts as empty only when the parent and all six profile fields are empty; the parent check
	 * alone would miss data held in the replacing fields.
	 */
	@Override
	public boolean isEmpty() {
		return super.isEmpty() && ElementUtil.isEmpty(ourOriginalRequest, ourIdentifier, ourPayload, ourStatus, ourReceived, ourSubject);
	}

	/**
	 * Reports populated children of the requested type from the six profile fields only, without
	 * consulting the parent, so hidden parent children never appear here.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourOriginalRequest, ourIdentifier, ourPayload, ourStatus, ourReceived, ourSubject);
	}

	/**
	 * Serves as the extension URL in the originalRequest annotation, as the key into the extension
	 * multimap, and as the one known URL when unknown extensions are handled.
	 */
	public static final String EXTURL_ORIGINALREQUEST = "http://curafhir.dk/x/DigitalPostInboundCommunication/originalRequest";

	/**
	 * Key names looked up in the value map by setValuesFromMap; originalRequest is read from the
	 * extension map instead of by this key.
	 */
	public static final String FIELD_ORIGINALREQUEST = "originalRequest";
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_PAYLOAD = "payload";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_RECEIVED = "received";
	public static final String FIELD_SUBJECT = "subject";

	public static final String FHIR_NAME = "Communication";
	public static final String FHIR_ID = "DigitalPostInboundCommunication";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/DigitalPostInboundCommunication";

	/**
	 * Exactly one reference, to any of the three listed request types, written as an extension
	 * rather than a core Communication element.
	 */
	@Child(name = "originalRequest", type = {
			GenericCommunicationRequestFHIR.class, CuraDTLetterCommunicationRequestFHIR.class, CuraLetterCommunicationRequestFHIR.class}, max = 1, min = 1)
	@Description(shortDefinition = "", value = "Reference to the CommunicationRequest that this communication is a reply to.")
	@Extension(url = EXTURL_ORIGINALREQUEST, definedLocally = false, isModifier = false)
	protected ResourceReferenceDt ourOriginalRequest;

	/**
	 * REPLACE_PARENT makes this field take the place of the parent's identifier child, and min 1
	 * makes it required.
	 */
	@Child(order = Child.REPLACE_PARENT, name = "identifier", min = 1, max = Child.MAX_UNLIMITED, type = {IdentifierDt.class})
	@Description(shortDefinition = "", value = "Identifier to verify that inbound message won't be persisted twice")
	protected List<IdentifierDt> ourIdentifier;

	/**
	 * Each entry is a _Payload block, so content is limited to a string or an attachment.
	 */
	@Child(order = Child.REPLACE_PARENT, name = "payload", min = 1, max = Child.MAX_UNLIMITED, type = {_Payload.class})
	@Description(shortDefinition = "", value = "The message content being communicated. The first payload element is considered the primary message content regardless of type.")
	protected List<_Payload> ourPayload;
	
	/**
	 * Starts as COMPLETED for a newly built object, but setValuesFromMap overwrites it with
	 * whatever the map yields.
	 */
	@Child(order = Child.REPLACE_PARENT, modifier = true, name = "status", min = 1, type = CodeDt.class)
	@Description(shortDefinition = "", value = "The status of the communication.")
	protected BoundCodeDt<CommunicationStatusEnum> ourStatus = new BoundCodeDt<>(CommunicationStatusEnum.VALUESET_BINDER, CommunicationStatusEnum.COMPLETED);

	/**
	 * Required timestamp of receipt, set only through _setReceived or setValuesFromMap because the
	 * inherited setters throw.
	 */
	@Child(order = Child.REPLACE_PARENT, name = "received", min = 1, type = DateTimeDt.class)
	@Description(shortDefinition = "", value = "Date when the message was received")
	protected DateTimeDt ourReceived;

	/**
	 * Required reference to the citizen; it also backs getPatientReference and
	 * setPatientReference.
	 */
	@Child(order = Child.REPLACE_PARENT, name = "subject", type = {CuraCitizenFHIR.class}, min = 1)
	@Description(shortDefinition = "", value = "Reference to the citizen that the message is regarding.")
	protected ResourceReferenceDt ourSubject;

	/*
	 * Setters and getters
	 */
	
	public ResourceReferenceDt _getOriginalRequest() {
		// Lazily creates an empty reference so callers can chain calls without a null check; after
		// this call the field is non-null, which changes the null checks in
		// getFieldValuesForSearchParam.
		if (ourOriginalRequest == null)
			ourOriginalRequest = new ResourceReferenceDt();
		return ourOriginalRequest;
	}

	/**
	 * Returns this for chaining; storing null is allowed, and the next _getOriginalRequest call
	 * then creates a fresh empty reference.
	 */
	public DigitalPostInboundCommunicationFHIR _setOriginalRequest(ResourceReferenceDt theValue) {
		ourOriginalRequest = theValue;
		return this;
	}

	/**
	 * Returns the live list, so adding to it changes this resource directly.
	 */
	public List<IdentifierDt> _getIdentifier() {
		if(ourIdentifier==null)
			ourIdentifier = new ArrayList<>();
		return ourIdentifier;
	}
	
	/**
	 * Stores the caller's list reference as given; later changes made through either side are
	 * shared.
	 */
	public DigitalPostInboundCommunicationFHIR _setIdentifier(List<IdentifierDt> ourIdentifier) {
		this.ourIdentifier = ourIdentifier;
		return this;
	}
	
	/**
	 * Lazily creates the payload list, as with identifiers; the returned list is the stored one.
	 */
	public List<_Payload> _getPayload() {
		if(ourPayload==null)
			ourPayload = new ArrayList<>();
		return ourPayload;
	}
	
	/**
	 * Replaces the whole payload list with the caller's list reference.
	 */
	public DigitalPostInboundCommunicationFHIR _setPayload(List<_Payload> ourPayload) {
		this.ourPayload = ourPayload;
		return this;
	}
	
	/**
	 * A null status is re-created unbound and without a value, unlike the field initializer, so
	 * after a null status the result is not COMPLETED; with no status setter here, changes go
	 * through the returned code object.
	 */
	public BoundCodeDt<CommunicationStatusEnum> _getStatus() {
		if(ourStatus==null)
			ourStatus = new BoundCodeDt<>(CommunicationStatusEnum.VALUESET_BINDER);
		return ourStatus;
	}

	/**
	 * Lazily creates an empty date-time whose value must still be set on the returned object.
	 */
	public DateTimeDt _getReceived() {
		if(ourReceived==null)
			ourReceived = new DateTimeDt();
		return ourReceived;
	}

	/**
	 * Stores the given value, null included; the next getter call then creates an empty one.
	 */
	public DigitalPostInboundCommunicationFHIR _setReceived(DateTimeDt ourReceived) {
		this.ourReceived = ourReceived;
		return this;
	}
	
	/**
	 * Lazily creates an empty subject reference; getPatientReference and setPatientReference go
	 * through this method.
	 */
	public ResourceReferenceDt _getSubject() {
		if(ourSubject==null)
			ourSubject = new ResourceReferenceDt();
		return ourSubject;
	}
	
	/**
	 * Replaces the subject reference; passing null clears it until the getter re-creates it.
	 */
	public DigitalPostInboundCommunicationFHIR _setSubject(ResourceReferenceDt ourSubject) {
		this.ourSubject = ourSubject;
		return this;
	}

	/*
	 * Interface methods
	 */

	@Override
	public void setValuesFromMap(Map<String, Object> valueMap) {
		// The id is taken from the whole map before any field is read.
		this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));

		// Contained resources come from the "contained" key and replace any already set.
		this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
		
		//Extensions
		Object extObject = null;
		// The "extension" entry must be a MultiValuedMap keyed by URL; any other type fails the
		// cast with a ClassCastException.
		@SuppressWarnings("unchecked")
		MultiValuedMap<String, Object> extensionsMap = valueMap.get("extension")!=null ? (MultiValuedMap<String, Object>)valueMap.get("extension") : null;
		// Passes the originalRequest extension values, or null when there is no extension map, to
		// the size check with a limit of 1.
		ValueFromObjectUtil.validateMaxSizeOfList(extensionsMap!=null ? extensionsMap.get(EXTURL_ORIGINALREQUEST) : null, EXTURL_ORIGINALREQUEST, 1);
		if (extensionsMap!=null && extensionsMap.containsKey(EXTURL_ORIGINALREQUEST))
		{
			// Only the first value for the URL is used; when the URL is absent extObject stays
			// null for the conversion below.
			extObject = extensionsMap.get(EXTURL_ORIGINALREQUEST).iterator().next();
		}
		// Passing this as the owning resource lets the conversion tie the reference to this
		// resource.
		ourOriginalRequest = ValueFromObjectUtil.getValueFromObject(valueMap, extObject, ResourceReferenceDt.class, this);
		
		//Main elements: Properties
		ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_IDENTIFIER), IdentifierDt.class, this);
		
		// Payload entries are converted to _Payload blocks with this resource passed as their
		// owner.
		ourPayload = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_PAYLOAD), _Payload.class, this);
		
		// Status may arrive as a single value or a list: a list such as ["completed"] is checked
		// against a limit of 1 and its first element, "completed", is converted.
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
		Object objStatus = valueMap.get(FIELD_STATUS) instanceof List<?> ? ((List<?>)valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS);
		// Replaces the field, including its COMPLETED initial value, with the bound code built
		// from the map.
		ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(objStatus, CommunicationStatusEnum.VALUESET_BINDER);
		
		// Same single-or-list handling as status, converted to a date-time.
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_RECEIVED), FIELD_RECEIVED, 1);
		Object objReceived = valueMap.get(FIELD_RECEIVED) instanceof List<?> ? ((List<?>)valueMap.get(FIELD_RECEIVED)).get(0) : valueMap.get(FIELD_RECEIVED);
		ourReceived = ValueFromObjectUtil.getValueFromObject(valueMap, objReceived, DateTimeDt.class, this);
		
		// Same single-or-list handling, converted to the citizen reference.
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
		Object objSubject = valueMap.get(FIELD_SUBJECT) instanceof List<?> ? ((List<?>)valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT);
		ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, objSubject, ResourceReferenceDt.class, this);
		
		//Handle Unknown extensions
		List<String> knownExtensionUrls = Arrays.asList(
				EXTURL_ORIGINALREQUEST
		);
		// Lists originalRequest as known so it is not handled again as an unknown extension; this
		// resource is passed as both the element and the owner.
		ValueFromObjectUtil.handleUnknownExtensions(this, this, knownExtensionUrls, valueMap);
	}
	
	/**
	 * Reads through _getSubject, so a resource with no subject gains an empty one as a side
	 * effect.
	 */
	@Override
	public IdDt getPatientReference() {
		return _getSubject().getReference();
	}

	@Override
	public void setPatientReference(IdDt id) {
		// Writes into the subject, creating it first when missing.
		this._getSubject().setReference(id);

	}
	
	/**
	 * Returns the string values that one search parameter matches; an unrecognised parameter name
	 * matches no case and yields an empty list.
	 */
	public List<String> getFieldValuesForSearchParam(String searchParam){
		List<String> result = new ArrayList<>();
		switch (searchParam){
			// "patient" and "subject" are aliases for the same subject reference.
			case "patient":
			case "subject":
				if(this.ourSubject!=null) result.add(this.ourSubject.getReference().getValue());
				break;
	
			// Each identifier becomes a system|value token, for example system "sys" and value
			// "42" give "sys|42".
			case "identifier":
				if(this.ourIdentifier!=null)
					for(IdentifierDt id : this.ourIdentifier){
						// Build token search value
						String identifier = id.getSystem()+"|"+id.getValue();
						result.add(identifier);
					}
				break;
	
			// The raw status code string, such as "completed".
			case "status":
				if(this.ourStatus!=null) result.add(this.ourStatus.getValue());
				break;
	
			// Delegates to every payload entry with the same parameter name and collects all their
			// values.
			case "payload.content":
				if(this.ourPayload!=null)
					for(_Payload pay : this.ourPayload){
						result.addAll(pay.getFieldValuesForSearchParam(searchParam));
					}
				break;
	
			// The received date-time in its FHIR string form.
			case "received":
				if(this.ourReceived!=null) result.add(this.ourReceived.getValueAsString());
				break;

			// Uses the resource id, skipped when the id is empty.
			case "_id":
				if (!this.getId().isEmpty()) result.add(this.getId().getValue());
				break;

			// The originalRequest reference value, present only once the field has been set or
			// created.
			case "originalRequest":
				if(this.ourOriginalRequest!=null) result.add(this.ourOriginalRequest.getReference().getValue());
				break;
		}

		// Removes null, "null" and "" entries; for example, a subject created by _getSubject with
		// no reference yields a null value that is dropped here.
		result.removeAll(Arrays.asList(null, "null", ""));
		return result;
	}

	/*
	 * Deprecated
	 */

	@Override
	@Deprecated
	public CodeableConceptDt addMedium() {
		// Each inherited Communication accessor throws, so all reads and writes go through the
		// underscore methods and their profile fields, which are the fields isEmpty and the search
		// code consult.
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
	public CodeableConceptDt getReasonFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public IdentifierDt addIdentifier() {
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
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getEncounter() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getRequestDetail() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getSender() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getSubject() {
		// getPatientReference and setPatientReference use _getSubject, not this inherited getter.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication addIdentifier(IdentifierDt theValue) {
		// Identifiers are added through the list returned by _getIdentifier.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication addMedium(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication addPayload(Payload theValue) {
		// Payload entries must be _Payload blocks added through _getPayload, not parent Payload
		// objects.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication addReason(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setCategory(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setEncounter(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setIdentifier(List<IdentifierDt> theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setMedium(List<CodeableConceptDt> theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setPayload(List<Payload> theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setReason(List<CodeableConceptDt> theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setReceived(DateTimeDt theDateTime) {
		// _setReceived is the working setter for the received time.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setReceived(Date theDate, TemporalPrecisionEnum thePrecision) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setReceivedWithSecondsPrecision(Date theDate) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setRecipient(List<ResourceReferenceDt> theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setRequestDetail(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setSender(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setSent(DateTimeDt theDateTime) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setSent(Date theDate, TemporalPrecisionEnum thePrecision) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setSentWithSecondsPrecision(Date theDate) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setStatus(CommunicationStatusEnum theValue) {
		// Status can only be changed through the object returned by _getStatus.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setStatus(BoundCodeDt<CommunicationStatusEnum> theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setSubject(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Payload addPayload() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Payload getPayloadFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public BoundCodeDt getStatusElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public DateTimeDt getReceivedElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public DateTimeDt getSentElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public String getStatus() {
		// The status string is read through _getStatus().getValue(), as
		// getFieldValuesForSearchParam does.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Date getReceived() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Date getSent() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public List<IdentifierDt> getIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public List<CodeableConceptDt> getMedium() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public List<Payload> getPayload() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public List<CodeableConceptDt> getReason() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public List<ResourceReferenceDt> getRecipient() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/*
	 * Parent elements hidden from this profile
	 */

	@Deprecated
	@Child(order = Child.REPLACE_PARENT, name = "category", max = 0, min = 0)
	protected IElement ourCategory;
	/**
	 * Each zero-cardinality child here, like the category child above, replaces the parent child
	 * of the same name, so encounter, medium, reason, recipient, requestDetail, sender and sent
	 * cannot appear in this profile.
	 */
	@Deprecated
	@Child(name = "encounter", max = 0, min = 0, order = Child.REPLACE_PARENT)
	protected IElement ourEncounter;
	@Deprecated
	@Child(name = "medium", max = 0, min = 0, order = Child.REPLACE_PARENT)
	protected IElement ourMedium;
	@Deprecated
	@Child(name = "reason", max = 0, min = 0, order = Child.REPLACE_PARENT)
	protected IElement ourReason;
	@Deprecated
	@Child(name = "recipient", max = 0, min = 0, order = Child.REPLACE_PARENT)
	protected IElement ourRecipient;
	@Deprecated
	@Child(name = "requestDetail", max = 0, min = 0, order = Child.REPLACE_PARENT)
	protected IElement ourRequestDetail;
	@Deprecated
	@Child(name = "sender", max = 0, min = 0, order = Child.REPLACE_PARENT)
	protected IElement ourSender;
	@Deprecated
	@Child(name = "sent", max = 0, min = 0, order = Child.REPLACE_PARENT)
	protected IElement ourSent;
	
	/**
	 * Payload block whose content choice replaces the parent's content child and is limited to a
	 * string or an attachment.
	 */
	@Block
	public static class _Payload extends Communication.Payload implements CuraFhirDataType{
		
		@Override
		public boolean isEmpty() {
			// Empty only when the parent block and the content are both empty.
			return super.isEmpty() && ElementUtil.isEmpty(ourContent);
		}

		@SuppressWarnings("unchecked")
		@Override
		public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
			// Reports the content only, when it is populated and of the requested type.
			return ElementUtil.allPopulatedChildElements(theType, ourContent);
		}

		public static final String FIELD_CONTENT = "content";

		/**
		 * A single required choice value: either a StringDt or an AttachmentDt.
		 */
		@Child(order = Child.REPLACE_PARENT, name = "content", type = {StringDt.class, AttachmentDt.class}, max = 1, min = 1)
		@Description(shortDefinition = "", value = "A part of the message content")
		protected IDatatype ourContent;
		
		/**
		 * Returns the stored content as is, possibly null; unlike the resource getters, it creates
		 * nothing.
		 */
		public IDatatype _getContent(){
			return ourContent;
		}
		
		public _Payload _setContent(IDatatype value){
			ourContent = value;
			return this;
		}

		@Override
		public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
			// Only the id part of the map's id becomes the element id.
			this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

			////Main elements: Properties
			
			//Choice type, use normal logic
			if(ourContent == null){
				// The content keys are tried in a fixed order, and each later step runs only while
				// ourContent is still null; if contentAttachment converts, contentString is never
				// read, and content already set before this call is kept.
				ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("contentAttachment"), "contentAttachment", 1);
				Object objContentAttach = valueMap.get("contentAttachment") instanceof List<?> ? ((List<?>)valueMap.get("contentAttachment")).get(0) : valueMap.get("contentAttachment");
				ourContent = ValueFromObjectUtil.getValueFromObject(valueMap, objContentAttach, AttachmentDt.class, parentResource);
			}
			if(ourContent == null){
				// contentString gets the same single-or-list handling, with a limit of 1 and the
				// first element used.
				ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("contentString"), "contentString", 1);
				Object objContentString = valueMap.get("contentString") instanceof List<?> ? ((List<?>)valueMap.get("contentString")).get(0) : valueMap.get("contentString");
				ourContent = ValueFromObjectUtil.getValueFromObject(valueMap, objContentString, StringDt.class, parentResource);
			}
			
			// Fall back to the plain "content" key
			if(ourContent == null){
				// The plain key is tried as an attachment first.
				ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("content"), "content", 1);
				Object objContent = valueMap.get("content") instanceof List<?> ? ((List<?>)valueMap.get("content")).get(0) : valueMap.get("content");
				ourContent = ValueFromObjectUtil.getValueFromObject(valueMap, objContent, AttachmentDt.class, parentResource);
			}
			if(ourContent == null){
				// The same key is tried again as a string only when the attachment conversion left
				// the content null.
				ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("content"), "content", 1);
				Object objContent = valueMap.get("content") instanceof List<?> ? ((List<?>)valueMap.get("content")).get(0) : valueMap.get("content");
				ourContent = ValueFromObjectUtil.getValueFromObject(valueMap, objContent, StringDt.class, parentResource);
			}
			
			////Handle Unknown extensions
			List<String> knownExtensionUrls = Collections.emptyList();
			// With no known extension URLs, every extension on the block goes to the
			// unknown-extension handling, with the parent resource as owner.
			ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, knownExtensionUrls, valueMap);
		}
		
		/**
		 * Answers only "payload.content"; any other name yields an empty list.
		 */
		public List<String> getFieldValuesForSearchParam(String searchParam){
			List<String> result = new ArrayList<>();
			switch (searchParam){
				case "payload.content":
					// Uses the datatype's toString, not a particular field of it.
					if(this.ourContent != null) result.add(this.ourContent.toString());
					break;
			}
			// Drops null, "null" and "" values, as the resource-level method does.
			result.removeAll(Arrays.asList(null, "null", ""));
			return result;
		}
		
		/*
		 * Deprecated
		 */
		@Override
		@Deprecated
		public IDatatype getContent() {
			// Content is read through _getContent.
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public Payload setContent(IDatatype theValue) {
			// Content is set through _setContent, which returns the _Payload block for chaining.
			throw new UnsupportedOperationException("Deprecated method");
		}

		
	}

	@Override
	public DigitalPostInboundCommunication wrap() {
		// Wraps this instance in a new DigitalPostInboundCommunication object on each call.
		return new DigitalPostInboundCommunication(this);
	}
	
	@Override
	public boolean equals(Object o) {
		// The same instance is always equal to itself, even when it has no id.
		if (this == o) return true;
		// Two distinct instances with no id are never equal, even with identical content.
		if (o == null || getClass() != o.getClass() || getId().isEmpty()) return false;
		DigitalPostInboundCommunicationFHIR that = (DigitalPostInboundCommunicationFHIR) o;
		// Otherwise, objects of the same runtime class are equal exactly when their ids are equal.
		return Objects.equals(this.getId(), that.getId());
	}

	@Override
	public int hashCode() {
		// Hashes the id only, which keeps it consistent with equals, since equal objects carry
		// equal ids.
		return Objects.hashCode(getId());
	}

}
