/*
 * Represents a forwarded-referral message as a HAPI FHIR DSTU2 Communication whose child elements
 * are replaced by profile-specific fields. The underscore getters create an element on first
 * access, and the underscore setters store values and return this for chaining. setValuesFromMap
 * fills every field from a map of parsed values; the two extensions are read from a MultiValuedMap
 * keyed by extension URL. getFieldValuesForSearchParam turns field values into strings for search.
 * The inherited Communication accessors throw UnsupportedOperationException, so callers must use
 * the underscore accessors, and equality depends only on the resource id.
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
import ca.uhn.fhir.model.dstu2.resource.Communication;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraSenderDetailsDt;
import com.privivio.cura.services.api.resources.wrapper.CuraForwardedReferral;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

@Description("Communication for a forwarded referral.")
@ResourceDef(name=CuraForwardedReferralFHIR.FHIR_NAME, profile=CuraForwardedReferralFHIR.FHIR_PROFILE, id=CuraForwardedReferralFHIR.FHIR_ID)
public class CuraForwardedReferralFHIR extends Communication implements CuraFhirResource, PatientAware {

public static final String FHIR_NAME="Communication";
public static final String FHIR_ID="CuraForwardedReferral";
public static final String FHIR_PROFILE="http://curafhir.dk/p/CuraForwardedReferral";
public static final String EXTURL_SENDERDETAILS="http://curafhir.dk/x/senderDetails";
public static final String EXTURL_STATUSDETAILS="http://curafhir.dk/x/CuraForwardedReferral/statusDetails";
public static final String FIELD_SENDERDETAILS = "senderDetails";
public static final String FIELD_STATUSDETAILS = "statusDetails";
public static final String FIELD_SENDER = "sender";
public static final String FIELD_IDENTIFIER = "identifier";
public static final String FIELD_RECIPIENT = "recipient";
public static final String FIELD_PAYLOAD = "payload";
public static final String FIELD_STATUS = "status";
public static final String FIELD_SUBJECT = "subject";
public static final String FIELD_SENT = "sent";
public static final String FIELD_REQUESTDETAIL = "requestDetail";

	/**
	 * Returns true only when the base reports empty and every listed profile field is null or
	 * empty; a new field left out of this list, or out of the one below, is ignored by both
	 * checks.
	 */
	@Override
	public boolean isEmpty() {
		return super.isEmpty() && ca.uhn.fhir.util.ElementUtil.isEmpty(ourSenderDetails, ourStatusDetails, ourIdentifier, ourSender, ourRecipient, ourPayload, ourStatus, ourSent, ourSubject, ourRequestDetail);
	}
	
	/**
	 * Collects populated elements of the given type from the profile fields only; unlike isEmpty,
	 * it does not consult the superclass.
	 */
	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
	   return ca.uhn.fhir.util.ElementUtil.allPopulatedChildElements(theType, ourSenderDetails, ourStatusDetails, ourIdentifier, ourSender, ourRecipient, ourPayload, ourStatus, ourSent, ourSubject, ourRequestDetail);
	}
	
	/**
	 * @return {@link #ourSenderDetails} (Name and identifier of the sender of the message.)
	 *  */
	public CuraSenderDetailsDt _getSenderDetails() {
		// The first call stores a new empty element in the field, so later calls return the same
		// object and edits to it change this resource. It also makes the field non-null, which the
		// null checks in getFieldValuesForSearchParam will then see.
		if (ourSenderDetails == null) {
			ourSenderDetails = new CuraSenderDetailsDt();
		}
		return ourSenderDetails;
	}
	
	/**
	 * @param theValue the senderDetails
	 */
	public CuraForwardedReferralFHIR _setSenderDetails(CuraSenderDetailsDt  theValue) {
		// Passing null puts the field back into its unset state, so the next getter call creates a
		// fresh element.
		ourSenderDetails = theValue;
		return this;
	}
	

	/**
	 * @return {@link #ourStatusDetails} (Descriptive text explaining the status code)
	 *  */
	public StringDt _getStatusDetails() {
		if (ourStatusDetails == null) {
			ourStatusDetails = new StringDt();
		}
		return ourStatusDetails;
	}
	
	/**
	 * @param theValue the statusDetails
	 */
	public CuraForwardedReferralFHIR _setStatusDetails(StringDt  theValue) {
		ourStatusDetails = theValue;
		return this;
	}

	/**
	 * Returns the live list rather than a copy, so adding identifiers to it adds them to this
	 * resource.
	 */
	public List<IdentifierDt> _getIdentifier() {
		if (ourIdentifier == null) {
			ourIdentifier = new ArrayList<>();
		}
		return ourIdentifier;
	}

	/**
	 * @param theValue the identifier
	 */
	public CuraForwardedReferralFHIR _setIdentifier(List<IdentifierDt>  theValue) {
		// Stores the caller's list itself, so later changes the caller makes to that list show up
		// here.
		ourIdentifier = theValue;
		return this;
	}

	public ResourceReferenceDt _getSender() {
		if (ourSender == null) {
			ourSender = new ResourceReferenceDt();
		}
		return ourSender;
	}

	/**
	 * @param theValue the sender
	 */
	public CuraForwardedReferralFHIR _setSender(ResourceReferenceDt  theValue) {
		ourSender = theValue;
		return this;
	}

	public ResourceReferenceDt _getRecipient() {
		if (ourRecipient == null) {
			ourRecipient = new ResourceReferenceDt();
		}
		return ourRecipient;
	}

	/**
	 * @param theValue the recipient
	 */
	public CuraForwardedReferralFHIR _setRecipient(ResourceReferenceDt  theValue) {
		ourRecipient = theValue;
		return this;
	}

	/**
	 * Creates an empty _Payload on first access; its content is reached through _getContent,
	 * because the inherited content accessors throw.
	 */
	public _Payload _getPayload() {
		if (ourPayload == null) {
			ourPayload = new _Payload();
		}
		return ourPayload;
	}

	/**
	 * @param theValue the payload
	 */
	public CuraForwardedReferralFHIR _setPayload(_Payload  theValue) {
		ourPayload = theValue;
		return this;
	}

	/**
	 * The empty code is created with the CommunicationStatusEnum binder so that its string value
	 * can be matched against that value set's enum.
	 */
	public BoundCodeDt<CommunicationStatusEnum> _getStatus() {
		if (ourStatus == null) {
			ourStatus = new BoundCodeDt<>(CommunicationStatusEnum.VALUESET_BINDER);
		}
		return ourStatus;
	}

	/**
	 * @param theValue the status
	 */
	public CuraForwardedReferralFHIR _setStatus(BoundCodeDt<CommunicationStatusEnum>  theValue) {
		ourStatus = theValue;
		return this;
	}

	public DateTimeDt _getSent() {
		if (ourSent == null) {
			ourSent = new DateTimeDt();
		}
		return ourSent;
	}

	/**
	 * @param theValue the sent
	 */
	public CuraForwardedReferralFHIR _setSent(DateTimeDt  theValue) {
		ourSent = theValue;
		return this;
	}

	/**
	 * Also backs getPatientReference and setPatientReference, so calling either of them creates an
	 * empty subject when none is set.
	 */
	public ResourceReferenceDt _getSubject() {
		if (ourSubject == null) {
			ourSubject = new ResourceReferenceDt();
		}
		return ourSubject;
	}

	/**
	 * @param theValue the subject
	 */
	public CuraForwardedReferralFHIR _setSubject(ResourceReferenceDt  theValue) {
		ourSubject = theValue;
		return this;
	}

	public ResourceReferenceDt _getRequestDetail() {
		if (ourRequestDetail == null) {
			ourRequestDetail = new ResourceReferenceDt();
		}
		return ourRequestDetail;
	}

	/**
	 * @param theValue the requestDetail
	 */
	public CuraForwardedReferralFHIR _setRequestDetail(ResourceReferenceDt  theValue) {
		ourRequestDetail = theValue;
		return this;
	}

	// Parent elements that are not allowed in this profile
	@Child(name="category", min=0, max=0, order=Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourCategory;

	/**
	 * Like category above, each of these placeholder fields replaces the inherited child of the
	 * same name with max=0, allowing no occurrences; nothing in this class assigns them.
	 */
	@Child(name="encounter", min=0, max=0, order=Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourEncounter;

	@Child(name="medium", min=0, max=0, order=Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourMedium;

	@Child(name="reason", min=0, max=0, order=Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourReason;

	@Child(name="received", min=0, max=0, order=Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourReceived;
	
	/**
	 * Single-valued sender reference whose allowed target is CuraOrganizationFHIR, replacing the
	 * inherited sender child.
	 */
	@Description(shortDefinition="", value="Cura organization is responsible for forwarding referral")
	@Child(name=FIELD_SENDER, min=0, max=1, order=Child.REPLACE_PARENT, type= CuraOrganizationFHIR.class)
	protected ResourceReferenceDt ourSender;

	@Description(shortDefinition="", value="Identifiers associated with this Communication that are defined by business processes and/ or used to refer to it when a direct URL reference to the resource itself is not appropriate (e.g. in CDA documents, or in written / printed documentation).")
	@Child(name=FIELD_IDENTIFIER, min=0, max=Child.MAX_UNLIMITED, order=Child.REPLACE_PARENT, type=IdentifierDt.class)
	protected List<IdentifierDt> ourIdentifier;

	/**
	 * Recipient is a single reference here, while the base type holds a list; that is why the
	 * list-based recipient methods below throw.
	 */
	@Description(shortDefinition="", value="The organization which was the target of the forwarded communication.")
	@Child(name=FIELD_RECIPIENT, min=0, max=1, order=Child.REPLACE_PARENT, type={
		CuraExternalOrganizationFHIR.class	})
	protected ResourceReferenceDt ourRecipient;

	/**
	 * Payload is exactly one _Payload (min=1, max=1), not the inherited repeating payload list.
	 */
	@Description(shortDefinition="", value="Contains the HTML version of the communication.")
	@Child(name=FIELD_PAYLOAD, min=1, max=1, order=Child.REPLACE_PARENT, type = _Payload.class)
	protected _Payload ourPayload;

	@Description(shortDefinition="", value="The status of the communication, A description of the status can be looked up in statusDetails.")
	@Child(name=FIELD_STATUS, min=0, max=1, order=Child.REPLACE_PARENT, type=CodeDt.class, modifier=true)
	protected BoundCodeDt<CommunicationStatusEnum> ourStatus;

	/**
	 * Required single reference whose allowed target is CuraCitizenFHIR; it is also the patient
	 * reference reported through PatientAware.
	 */
	@Description(shortDefinition="", value="The patient who was the focus of this communication.")
	@Child(name=FIELD_SUBJECT, min=1, max=1, order=Child.REPLACE_PARENT, type={
		CuraCitizenFHIR.class	})
	protected ResourceReferenceDt ourSubject;

	@Description(shortDefinition="", value="The time when this communication was sent.")
	@Child(name=FIELD_SENT, min=1, max=1, order=Child.REPLACE_PARENT, type=DateTimeDt.class)
	protected DateTimeDt ourSent;

	/**
	 * One reference that may point at either of two request resource types.
	 */
	@Description(shortDefinition="", value="The communication request that was responsible for producing this communication.")
	@Child(name=FIELD_REQUESTDETAIL, min=0, max=1, order=Child.REPLACE_PARENT, type = {
		CuraForwardReferralFHIR.class,
	    CuraCommunicationRequestFHIR.class
	})
	protected ResourceReferenceDt ourRequestDetail;

	/**
	 * Payload block with a single string content. It has its own setValuesFromMap and search-value
	 * extraction, which the outer class calls into.
	 */
	@Block
	public static class _Payload extends Communication.Payload implements CuraFhirDataType {

		public static final String FIELD_CONTENT = "content";

	/**
	 * Empty only when both the inherited payload parts and ourContent are empty.
	 */
	@Override
	public boolean isEmpty() {
		return super.isEmpty() && ca.uhn.fhir.util.ElementUtil.isEmpty(ourContent);
	}
	
	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
	   return ca.uhn.fhir.util.ElementUtil.allPopulatedChildElements(theType, ourContent);
	}
	
	/**
	 * Only StringDt content is allowed, whereas the base payload content may hold other data
	 * types.
	 */
	@Description(shortDefinition="", value="A communicated content (or for multi-part communications, one portion of the communication)")
	@Child(name=FIELD_CONTENT, min=1, max=1, order=Child.REPLACE_PARENT, type= {
	    StringDt.class
	})
	protected StringDt ourContent;

	
	/**
	 * @return {@link #ourContent} (A communicated content (or for multi-part communications, one portion of the communication)
	 *  */
	public StringDt _getContent() {
		if (ourContent == null) {
			ourContent = new StringDt();
		}
		return ourContent;
	}
	
	/**
	 * @param theValue the content
	 */
	public _Payload _setContent(StringDt  theValue) {
		ourContent = theValue;
		return this;
	}
	


		/**
		 * Sets the element id from the map. Content is read from "contentString" first, and only
		 * if that leaves it null is "content" tried, so a value under "contentString" wins.
		 * Content already set before the call is kept and both keys are ignored. A list value is
		 * checked against a maximum of one and its first element is used.
		 */
		@Override
		public void setValuesFromMap(Map<String, Object> theMap, BaseResource theResource) {

			setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theMap).getIdPart());
			
			if(ourContent == null) {
				ValueFromObjectUtil.validateMaxSizeOfList(theMap.get("contentString"), "contentString", 1);
				ourContent = ValueFromObjectUtil.getValueFromObject(theMap, theMap.get("contentString") instanceof List<?> ? ((List<?>) theMap.get("contentString")).get(0) : theMap.get("contentString"), StringDt.class, theResource);
			}

			if(ourContent == null) {
				ValueFromObjectUtil.validateMaxSizeOfList(theMap.get("content"), "content", 1);
				ourContent = ValueFromObjectUtil.getValueFromObject(theMap, theMap.get("content") instanceof List<?> ? ((List<?>) theMap.get("content")).get(0) : theMap.get("content"), StringDt.class, theResource);
			}

			// An empty known-URL list is passed, meaning this block claims no extensions of its
			// own.
			ValueFromObjectUtil.handleUnknownExtensions(this, theResource, Collections.emptyList(), theMap);
		}
		
			/**
			 * Only "payload.content" yields a value. Any other name returns an empty list.
			 */
			public List<String> getFieldValuesForSearchParam(String theSearchParamName) {
				List<String> values = new ArrayList<String>();
			
				switch (theSearchParamName) {
				case "payload.content":
					if(ourContent != null) {
						values.add(ourContent.toString());
					}
					break;
				}
				// Drops null entries, the literal string "null" and empty strings, so callers
				// receive only usable values.
				values.removeAll(Arrays.asList(null, "null", ""));
				return values;
			}

		/**
		 * The inherited content accessors throw, so content can only be read or set through
		 * _getContent and _setContent.
		 */
		@Override
		@Deprecated
		public IDatatype getContent() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public Communication.Payload setContent(IDatatype theContent) {
			throw new UnsupportedOperationException("Deprecated method");
		}

	}

	@Description(shortDefinition="", value="Descriptive text explaining the status code")
	@Child(name=FIELD_STATUSDETAILS, min=0, max=1, type=StringDt.class)
	@Extension(url=EXTURL_STATUSDETAILS, definedLocally=false, isModifier=false)
	protected StringDt ourStatusDetails;

	@Description(shortDefinition="", value="Name and identifier of the sender of the message.")
	@Child(name=FIELD_SENDERDETAILS, min=0, max=1, type=CuraSenderDetailsDt.class)
	@Extension(url=EXTURL_SENDERDETAILS, definedLocally=false, isModifier=false)
	protected CuraSenderDetailsDt ourSenderDetails;


	/**
	 * Assigns every field unconditionally, so calling this on an already populated resource
	 * replaces all values with whatever the map yields, including for keys that are absent. The id
	 * and contained resources are set first, then the extensions, then the core fields.
	 */
	@Override
	public void setValuesFromMap(Map<String, Object> theMap) {

		setId(ValueFromObjectUtil.getIdFromObject(theMap));
		setContained(ValueFromObjectUtil.createContainedFromObject(theMap.get("contained")));
		// When present, the "extension" value is cast to a MultiValuedMap keyed by extension URL;
		// any other type would make the casts below throw ClassCastException.
		Object extensions = theMap.get("extension");

		//senderDetails
		ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? ((MultiValuedMap<String, Object>) theMap.get("extension")).get(EXTURL_SENDERDETAILS) : null, EXTURL_SENDERDETAILS, 1);
		// When the URL key exists, the first value in its collection is converted; otherwise null
		// is passed. The size check just before limits the collection to one value.
		ourSenderDetails = ValueFromObjectUtil.getValueFromObject(
			theMap, extensions != null && ((MultiValuedMap<String, ?>) theMap.get("extension")).containsKey(EXTURL_SENDERDETAILS) ? ((MultiValuedMap<String, Object>) theMap.get("extension")).get(EXTURL_SENDERDETAILS).iterator().next() : null,
			CuraSenderDetailsDt.class,
			this
		);		

		//statusDetails
		ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? ((MultiValuedMap<String, Object>) theMap.get("extension")).get(EXTURL_STATUSDETAILS) : null, EXTURL_STATUSDETAILS, 1);
		// Uses the same pattern as senderDetails, with the status-details URL and a StringDt
		// target.
		ourStatusDetails = ValueFromObjectUtil.getValueFromObject(
			theMap, extensions != null && ((MultiValuedMap<String, ?>) theMap.get("extension")).containsKey(EXTURL_STATUSDETAILS) ? ((MultiValuedMap<String, Object>) theMap.get("extension")).get(EXTURL_STATUSDETAILS).iterator().next() : null,
			StringDt.class,
			this
		);		

		//identifier
		ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(theMap, theMap.get("identifier"), IdentifierDt.class, this);

		//sender
		ValueFromObjectUtil.validateMaxSizeOfList(theMap.get("sender"), "sender", 1);
		// Each single-valued field accepts either a bare value or a list of at most one. For
		// example, "sender": [ref] passes ref, and "sender": ref passes ref directly.
		ourSender = ValueFromObjectUtil.getValueFromObject(
			theMap, theMap.get("sender") instanceof List<?> ? ((List<?>) theMap.get("sender")).get(0) : theMap.get("sender"),
			ResourceReferenceDt.class,
			this
		);

		//recipient
		ValueFromObjectUtil.validateMaxSizeOfList(theMap.get("recipient"), "recipient", 1);
		ourRecipient = ValueFromObjectUtil.getValueFromObject(
			theMap, theMap.get("recipient") instanceof List<?> ? ((List<?>) theMap.get("recipient")).get(0) : theMap.get("recipient"),
			ResourceReferenceDt.class,
			this
		);

		//payload
		ValueFromObjectUtil.validateMaxSizeOfList(theMap.get("payload"), "payload", 1);
		// The payload map is converted to _Payload, and presumably the conversion calls the
		// block's own setValuesFromMap.
		ourPayload = ValueFromObjectUtil.getValueFromObject(
			theMap, theMap.get("payload") instanceof List<?> ? ((List<?>) theMap.get("payload")).get(0) : theMap.get("payload"),
			_Payload.class,
			this
		);

		//status
		ValueFromObjectUtil.validateMaxSizeOfList(theMap.get("status"), "status", 1);
		// Status is built with the bound-code helper and the value-set binder rather than
		// getValueFromObject, so the code is tied to CommunicationStatusEnum.
		ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(
			theMap.get("status") instanceof List<?> ? ((List<?>) theMap.get("status")).get(0) : theMap.get("status"),
			CommunicationStatusEnum.VALUESET_BINDER
		);

		//sent
		ValueFromObjectUtil.validateMaxSizeOfList(theMap.get("sent"), "sent", 1);
		ourSent = ValueFromObjectUtil.getValueFromObject(
			theMap, theMap.get("sent") instanceof List<?> ? ((List<?>) theMap.get("sent")).get(0) : theMap.get("sent"),
			DateTimeDt.class,
			this
		);

		//subject
		ValueFromObjectUtil.validateMaxSizeOfList(theMap.get("subject"), "subject", 1);
		ourSubject = ValueFromObjectUtil.getValueFromObject(
			theMap, theMap.get("subject") instanceof List<?> ? ((List<?>) theMap.get("subject")).get(0) : theMap.get("subject"),
			ResourceReferenceDt.class,
			this
		);

		//requestDetail
		ValueFromObjectUtil.validateMaxSizeOfList(theMap.get("requestDetail"), "requestDetail", 1);
		ourRequestDetail = ValueFromObjectUtil.getValueFromObject(
			theMap, theMap.get("requestDetail") instanceof List<?> ? ((List<?>) theMap.get("requestDetail")).get(0) : theMap.get("requestDetail"),
			ResourceReferenceDt.class,
			this
		);

	// Lists the two extension URLs handled above as known, so they are not treated as unknown
	// extensions.
	ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_SENDERDETAILS, EXTURL_STATUSDETAILS), theMap);

	}

	/**
	 * Reads through _getSubject, so a resource without a subject gains an empty one after this
	 * call.
	 */
	@Override
	public IdDt getPatientReference() {
		return this._getSubject().getReference();
	}

	@Override
	public void setPatientReference(IdDt id) {
		this._getSubject().setReference(id);
	}


	/**
	 * Maps a search parameter name to string values taken from this resource. Unrecognized names
	 * return an empty list.
	 */
	public List<String> getFieldValuesForSearchParam(final String theSearchParamName) {
		List<String> values = new ArrayList<String>();
		switch (theSearchParamName) {
			case "identifier":
				if (ourIdentifier != null) {
					for (Iterator<IdentifierDt> ref = this.ourIdentifier.iterator(); ref.hasNext();) {
						IdentifierDt i = ref.next();
						// Formats each identifier as system|value. For example, system "urn:x" and
						// value "42" give "urn:x|42". A missing system yields "null|42", which the
						// final filter keeps because it is not exactly "null".
						values.add(i.getSystem() + "|" + i.getValue());
					}
				}
				break;
			case "payload.content":
				if(this.ourPayload != null) {
					values.addAll(this.ourPayload.getFieldValuesForSearchParam(theSearchParamName));
				}
				break;
			case "sender":
				if (this.ourSender != null) {
					values.add(this.ourSender.getReference().getValue());
				}
				break;

			// "patient" is an alias for "subject", and both return the subject's reference value.
			case "subject":
			case "patient":
				if (this.ourSubject != null) {
					values.add(this.ourSubject.getReference().getValue());
				}
				break;

			case "statusDetails":
				if (this.ourStatusDetails != null) {
					values.add(this.ourStatusDetails.toString());
				}
				break;
			case "recipient":
				if (this.ourRecipient != null) {
					values.add(this.ourRecipient.getReference().getValue());
				}
				break;
			case "senderDetails.identifier":
			case "senderDetails.name":
				if (this.ourSenderDetails != null) {
					// substring(14) removes the 14-character prefix "senderDetails." before
					// delegating. For example, "senderDetails.name" becomes "name".
					values.addAll(this.ourSenderDetails.getFieldValuesForSearchParam(theSearchParamName.substring(14)));
				}
				break;
			// The resource id is added only when it is non-empty.
			case "_id":
				if (!this.getId().isEmpty()) {
					values.add(this.getId().getValue());
				}
				break;
			case "status":
				if (this.ourStatus != null) {
					values.add(this.ourStatus.getValue());
				}
				break;
			case "sent":
				if (this.ourSent != null) {
					// Uses the date-time's string form, so the value keeps whatever precision it
					// was stored with.
					values.add(this.ourSent.getValueAsString());
				}
				break;
			case "requestDetail":
				if (this.ourRequestDetail != null) {
					values.add(this.ourRequestDetail.getReference().getValue());
				}
				break;
		}

		// References with no value add null, and these are removed here together with "null" and
		// empty strings.
		values.removeAll(Arrays.asList(null, "null", ""));
		return values;
	}

	/**
	 * This and every inherited Communication accessor below throws UnsupportedOperationException,
	 * so callers must use the underscore accessors defined above.
	 */
	@Override
	@Deprecated
	public ResourceReferenceDt addRecipient() {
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
	public CodeableConceptDt getReasonFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getEncounter() { 
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Even the base getters for fields this class does support, such as requestDetail, sender and
	 * subject, throw; use _getRequestDetail, _getSender or _getSubject.
	 */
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

	/**
	 * The status code is read through _getStatus, which returns the bound code element instead of
	 * a plain string.
	 */
	@Override
	@Deprecated
	public String getStatus() {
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
	/**
	 * The raw List getters throw as well, because identifier, payload and recipient are held in
	 * the profile's own fields.
	 */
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
	public List getReason() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override	
	@Deprecated
	public List getRecipient() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * The base adders and setters throw, so values are changed only through the underscore setters
	 * or through setValuesFromMap.
	 */
	@Override
	@Deprecated
	public Communication addIdentifier(IdentifierDt theIdentifier) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication addMedium(CodeableConceptDt theMedium) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication addPayload(Payload thePayload) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public Communication addReason(CodeableConceptDt theReason) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public Communication setCategory(CodeableConceptDt theCategory) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public Communication setEncounter(ResourceReferenceDt theEncounter) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setIdentifier(List theIdentifier) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setMedium(List theMedium) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setPayload(List thePayload) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setReason(List theReason) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setReceived(DateTimeDt theReceived) { 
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
	public Communication setRecipient(List theRecipient) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setRequestDetail(ResourceReferenceDt theRequestDetail) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setSender(ResourceReferenceDt theSender) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setSent(DateTimeDt theSent) {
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
	public Communication setStatus(CommunicationStatusEnum theStatus) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setStatus(BoundCodeDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication setSubject(ResourceReferenceDt theSubject) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Returns a new CuraForwardedReferral built around this instance.
	 */
	@Override
	public CuraForwardedReferral wrap() {
		return new CuraForwardedReferral(this);
	}

	/**
	 * Two instances are equal when they have the same class and the same id. An instance with an
	 * empty id equals only itself.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass() || getId().isEmpty())
			return false;
		CuraForwardedReferralFHIR that = (CuraForwardedReferralFHIR) o;
		return Objects.equals(getId(), that.getId());
	}

	@Override
	public int hashCode() {
		// The hash depends on the id, so changing the id while the object is held in a hash-based
		// collection makes it unreachable there.
		return Objects.hashCode(getId());
	}

}
