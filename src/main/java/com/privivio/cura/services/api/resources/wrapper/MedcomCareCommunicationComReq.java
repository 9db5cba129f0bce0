/*
 * Wraps a HAPI FHIR DSTU2 CommunicationRequest model so callers can use typed getters and
 * chainable setters, and declares the search parameters, client parameters and include paths used
 * to query such resources. Each accessor reads or writes one field of the wrapped fhir object. It
 * converts between plain Java values or wrapper objects and the library's element types, such as
 * StringDt, DateTimeDt, BoundCodeDt and ResourceReferenceDt. Every construction ends with a
 * profile check: it stamps FHIR_PROFILE onto a resource that has no profile and rejects one whose
 * profiles lack it. List getters return read-only snapshots, so new entries go in through the addX
 * methods, which append to the list the model returns. Search keys resolve to IParam objects
 * through one static map that is built on first use and shared by all instances.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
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
import com.privivio.cura.services.api.resources.fhir.MedcomCareCommunicationComReqFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CareCommunicationLinkAttachmentDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraAttachmentDt;
import com.privivio.cura.services.api.resources.wrapper.common.CareCommunicationLinkAttachment;
import com.privivio.cura.services.api.resources.wrapper.common.ClinicalInformation;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAttachment;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.common.StructuredSpecificRecipient;
import com.privivio.cura.services.api.resources.wrapper.common.StructuredSpecificSenderInternal;
import com.privivio.cura.services.api.resources.wrapper.interfaces.MedcomLetterCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.interfaces.MedcomLetterCommunicationRequestWithHandledComment;
import com.privivio.cura.services.api.valuesets.CareCommunicationPriority;
import com.privivio.cura.services.api.valuesets.CareCommunicationStatus;
import com.privivio.cura.services.api.valuesets.CareCommunicationType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The generic argument fixes the type of the inherited fhir field to the resource model, so every
 * accessor below can call the model's underscore-prefixed methods without a cast. Implementing the
 * two interfaces lets code typed against either of them use instances of this class.
 */
public class MedcomCareCommunicationComReq extends FhirWrapper<MedcomCareCommunicationComReqFHIR> 
	implements MedcomLetterCommunicationRequest, MedcomLetterCommunicationRequestWithHandledComment {
	/**
	 * getFhirId, getFhirName and getFhirProfile return these three constants. FHIR_NAME is also
	 * the resource type that every search parameter path and include string below starts with.
	 * FHIR_PROFILE is the profile URI that registerProfile requires on each wrapped resource.
	 */
	public static final String FHIR_ID = "MedcomCareCommunicationComReq";
	public static final String FHIR_NAME = "CommunicationRequest";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/MedcomCareCommunicationComReq";
		
	/**
	 * These are field keys named after the model's elements. Many of them are used unchanged as
	 * keys in clientParamMap, where their text equals the matching SP_ string; for example,
	 * FIELD_SENT and SP_SENT are both "sent". FIELD_PAYLOAD is joined with Payload.FIELD_CONTENT
	 * to build the nested key "payload.content".
	 */
	public static final String FIELD_CARECOMMUNICATIONSUBJECT = "careCommunicationSubject";
	public static final String FIELD_SENT = "sent";
	public static final String FIELD_TOPICID = "topicID";
	public static final String FIELD_PREVIOUSMESSAGESEGMENTS = "previousMessageSegments";
	public static final String FIELD_ATTACHMENTSEGMENTS = "attachmentSegments";
	public static final String FIELD_ATTACHMENTS = "attachments";
	public static final String FIELD_LINKATTACHMENTS = "linkAttachments";
	public static final String FIELD_CONSENTTYPE = "consentType";
	public static final String FIELD_CONSENTPROXYNAME = "consentProxyName";
	public static final String FIELD_CARECOMMUNICATIONTHREADID = "careCommunicationThreadId";
	public static final String FIELD_CLINICALINFORMATION = "clinicalInformation";
	public static final String FIELD_MESSAGESEGMENT = "messageSegment";
	public static final String FIELD_CARECOMMUNICATIONTYPE = "careCommunicationType";
	public static final String FIELD_STATUSDETAILS = "statusDetails";
	public static final String FIELD_HANDLEDCOMMENT = "handledComment";
	public static final String FIELD_STRUCTUREDSPECIFICSENDERINTERNAL = "structuredSpecificSenderInternal";
	public static final String FIELD_STRUCTUREDSPECIFICRECIPIENT = "structuredSpecificRecipient";
	public static final String FIELD_SPECIFICSENDER = "specificSender";
	public static final String FIELD_SPECIFICRECIPIENT = "specificRecipient";
	public static final String FIELD_CARECOMMUNICATIONSTATUS = "careCommunicationStatus";
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_CATEGORY = "category";
	public static final String FIELD_SENDER = "sender";
	public static final String FIELD_RECIPIENT = "recipient";
	public static final String FIELD_PAYLOAD = "payload";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_REQUESTEDON = "requestedOn";
	public static final String FIELD_SUBJECT = "subject";
	public static final String FIELD_PRIORITY = "priority";
	
	public static final String VS_CARECOMMUNICATIONSTATUS = "http://curafhir.dk/vs/care-communication-status";
	public static final String VS_CARECOMMUNICATIONTYPE = "http://curafhir.dk/vs/care-communication-type";
	public static final String VS_PRIORITY = "http://curafhir.dk/vs/care-communication-priority";
	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/communication-request-status";
	
	public MedcomCareCommunicationComReq() {
		// Delegates with null, so the main constructor creates a new, empty model. If that model
		// starts with no profiles, registerProfile then adds FHIR_PROFILE as its only profile.
		this(null);
	}
	
	public MedcomCareCommunicationComReq(MedcomCareCommunicationComReqFHIR fhir) {
		// A null model is replaced by a new one before super runs, so the base class always
		// receives a model. registerProfile then reads fhir.getMeta() at once. The check runs for
		// new resources and for existing resources being wrapped alike, so a resource that carries
		// only other profiles cannot be wrapped.
		super(fhir == null ? new MedcomCareCommunicationComReqFHIR() : fhir);
		registerProfile();
	}
	
	private void registerProfile() {
		// Gathers the profile URIs from the resource's meta as plain strings, so they can be
		// compared with the String that getFhirProfile returns. contains uses exact string
		// equality, so a URI that differs only in case or in a trailing slash counts as absent.
		List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
		// There are three outcomes. With no profiles, FHIR_PROFILE is added and becomes the only
		// one. With profiles that include it, such as [FHIR_PROFILE, other], nothing changes and
		// extra profiles are allowed. With profiles that lack it, such as [other], an
		// IllegalStateException that lists the profiles found aborts the constructor.
		if(profiles.isEmpty())
			fhir.getMeta().addProfile(getFhirProfile());
		else if (!profiles.contains(getFhirProfile()))
			throw new IllegalStateException("Main profile not among profiles " + profiles);
	}
	
	@Override
	public Reference<MedcomCareCommunicationComReq> getReference() {
		// Builds a fresh Reference from this wrapper on every call. It is typed to this class, so
		// it fits parameters declared as Reference<MedcomCareCommunicationComReq>.
		return new Reference<MedcomCareCommunicationComReq>(this);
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
		// registerProfile calls this during construction, so the value returned here is the
		// profile that every wrapped resource must carry.
		return FHIR_PROFILE;
	}

	/** Getter for Cura_Content */
	public String getCareCommunicationSubject() {
		// Unwraps the string held in the model's StringDt element. The other plain-string getters
		// below, and the date getters, follow the same getValue pattern.
		return fhir._getCareCommunicationSubject().getValue();
	}

	/** Setter for Cura_Content */
	public MedcomCareCommunicationComReq setCareCommunicationSubject(String theValue) {
		// A null argument passes null to the model and so clears the field. Any other value,
		// including an empty string, is wrapped in a new StringDt. Returning this allows chaining,
		// for example new MedcomCareCommunicationComReq().setTopicID(t).setSent(d).
		fhir._setCareCommunicationSubject(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/** Getter for Parameters timestamp */
	public Date getSent() {
		// DateTimeDt.getValue yields a java.util.Date, so the precision and time zone stored in
		// the element are not carried in the result.
		return fhir._getSent().getValue();
	}

	/** Setter for Parameters timestamp */
	public MedcomCareCommunicationComReq setSent(Date theValue) {
		// A non-null Date is wrapped with DateTimeDt's Date constructor, so the element takes that
		// constructor's default precision. Null clears the field, as in the string setters.
		fhir._setSent(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}
	
	/** Getter for Topic Identifier */
	public String getTopicID() {
		// Reads the topic identifier as a plain string. Searching on it uses the "topicID" key,
		// whose capitalisation must match exactly.
		return fhir._getTopicID().getValue();
	}

	/** Setter for Topic Identifier */
	public MedcomCareCommunicationComReq setTopicID(String theValue) {
		// Same null-clears rule as the other string setters. The stored text is not checked or
		// trimmed here.
		fhir._setTopicID(theValue == null ? null : new StringDt(theValue));
		return this;
	}
	
	/** Getter for Reference to previous message segment(s) */
	public List<Reference<MedcomCareCommunicationMessageSegment>> getPreviousMessageSegmentses() {
		// Builds a snapshot list. Each ResourceReferenceDt in the model's list becomes a new
		// Reference, and null entries stay null at the same index. For example, a model list [r1,
		// null, r2] gives [Reference(r1), null, Reference(r2)]. The loop iterates the model's list
		// directly, so it expects a list, which may be empty, rather than null.
		List<ResourceReferenceDt> curaList = fhir._getPreviousMessageSegments();
		List<Reference<MedcomCareCommunicationMessageSegment>> old = new ArrayList<>();
		for(ResourceReferenceDt f : curaList)
			old.add(f == null ? null : new Reference<>(f));
		// The result is wrapped unmodifiable, so calling add or remove on it throws
		// UnsupportedOperationException. New references go through addPreviousMessageSegments, and
		// whole-list changes go through the setter.
		return Collections.unmodifiableList(old);
	}

	/** Setter for Reference to previous message segment(s) */
	public MedcomCareCommunicationComReq setPreviousMessageSegmentses(List<Reference<MedcomCareCommunicationMessageSegment>> curaList) {
		// A null argument clears the whole list in the model. An empty list instead installs an
		// empty list, which is a distinct state from cleared.
		if(curaList == null) {
			fhir._setPreviousMessageSegments(null);
			return this;
		}
		// Entries are converted in order. Null entries pass through as null, and each Reference's
		// base element is cast to ResourceReferenceDt, so a Reference built on another element
		// type fails here with ClassCastException.
		List<ResourceReferenceDt> fhirList = new ArrayList<>();
		for(Reference<MedcomCareCommunicationMessageSegment> r : curaList)
			fhirList.add(r == null ? null : (ResourceReferenceDt)r.getBaseDt());
		// The model receives the newly built fhirList, so later changes to the caller's own list
		// do not reach the resource.
		fhir._setPreviousMessageSegments(fhirList);
		return this;
	}
	
	/** Add a Reference to previous message segment(s) */
	public MedcomCareCommunicationComReq addPreviousMessageSegments(Reference<MedcomCareCommunicationMessageSegment> curaObj) {
		// Appends to the list that the model's getter returns instead of building a new one, so
		// the entry lands in the resource only if that is the model's own mutable list. A null
		// argument is appended as a null entry rather than ignored.
		fhir._getPreviousMessageSegments().add(curaObj == null ? null : (ResourceReferenceDt)curaObj.getBaseDt());
		return this;
	}
	
	/** Getter for Information about next segments */
	public List<Reference<MedcomCareCommunicationAtchSeg>> getAttachmentSegmentses() {
		// Same snapshot conversion as for previous message segments, applied to references typed
		// to the attachment-segment resource. The result is read-only and keeps null entries in
		// place.
		List<ResourceReferenceDt> curaList = fhir._getAttachmentSegments();
		List<Reference<MedcomCareCommunicationAtchSeg>> old = new ArrayList<>();
		for(ResourceReferenceDt f : curaList)
			old.add(f == null ? null : new Reference<>(f));
		return Collections.unmodifiableList(old);
	}

	/** Setter for Information about next segments */
	public MedcomCareCommunicationComReq setAttachmentSegmentses(List<Reference<MedcomCareCommunicationAtchSeg>> curaList) {
		// Null clears the attachment-segment list, while an empty list installs an empty one.
		// Non-null entries must wrap ResourceReferenceDt elements or the cast below fails.
		if(curaList == null) {
			fhir._setAttachmentSegments(null);
			return this;
		}
		List<ResourceReferenceDt> fhirList = new ArrayList<>();
		for(Reference<MedcomCareCommunicationAtchSeg> r : curaList)
			fhirList.add(r == null ? null : (ResourceReferenceDt)r.getBaseDt());
		// The model gets a fresh list built here, detached from the argument list.
		fhir._setAttachmentSegments(fhirList);
		return this;
	}
	
	/** Add a Information about next segments */
	public MedcomCareCommunicationComReq addAttachmentSegments(Reference<MedcomCareCommunicationAtchSeg> curaObj) {
		// Adds one reference to the end of the model's list. Calling this twice with the same
		// Reference adds it twice, because nothing here checks for duplicates.
		fhir._getAttachmentSegments().add(curaObj == null ? null : (ResourceReferenceDt)curaObj.getBaseDt());
		return this;
	}
	
	/** Getter for Content */
	public List<CuraAttachment> getAttachmentses() {
		// Wraps each CuraAttachmentDt in a new CuraAttachment. Nulls are kept at their index, and
		// the returned list is read-only.
		List<CuraAttachmentDt> curaList = fhir._getAttachments();
		List<CuraAttachment> old = new ArrayList<>();
		for(CuraAttachmentDt f : curaList)
			old.add(f == null ? null : new CuraAttachment(f));
		return Collections.unmodifiableList(old);
	}

	/** Setter for Content */
	public MedcomCareCommunicationComReq setAttachmentses(List<CuraAttachment> curaList) {
		// Null clears the attachments, while an empty list leaves an empty list in place. Each
		// wrapper's base element is cast to CuraAttachmentDt before it is stored.
		if(curaList == null) {
			fhir._setAttachments(null);
			return this;
		}
		List<CuraAttachmentDt> fhirList = new ArrayList<>();
		for(CuraAttachment r : curaList)
			fhirList.add(r == null ? null : (CuraAttachmentDt)r.getBaseDt());
		// The stored list is built here from the arguments' base elements, so reordering the
		// caller's list afterwards does not reorder the resource.
		fhir._setAttachments(fhirList);
		return this;
	}
	
	/** Add a Content */
	public MedcomCareCommunicationComReq addAttachments(CuraAttachment curaObj) {
		// Appends the wrapper's base element to the model's attachment list. A null argument
		// becomes a null entry.
		fhir._getAttachments().add(curaObj == null ? null : (CuraAttachmentDt)curaObj.getBaseDt());
		return this;
	}
	
	/** Create a Content */
	public CuraAttachment addAttachments() {
		// Creates an empty CuraAttachment and adds it through the one-argument overload before any
		// of its fields are set. It returns the wrapper so the caller can fill it in afterwards.
		// Two calls give two separate entries.
		CuraAttachment ret = new CuraAttachment();
		this.addAttachments(ret);
		return ret;
	}
	
	/** Getter for Attachment with links */
	public List<CareCommunicationLinkAttachment> getLinkAttachmentses() {
		// Same snapshot approach for link attachments: each element is wrapped in a new
		// CareCommunicationLinkAttachment, nulls are kept, and the result is read-only.
		List<CareCommunicationLinkAttachmentDt> curaList = fhir._getLinkAttachments();
		List<CareCommunicationLinkAttachment> old = new ArrayList<>();
		for(CareCommunicationLinkAttachmentDt f : curaList)
			old.add(f == null ? null : new CareCommunicationLinkAttachment(f));
		return Collections.unmodifiableList(old);
	}

	/** Setter for Attachment with links */
	public MedcomCareCommunicationComReq setLinkAttachmentses(List<CareCommunicationLinkAttachment> curaList) {
		// Null clears the link attachments. Entries are cast to CareCommunicationLinkAttachmentDt,
		// so a wrapper over another element type throws ClassCastException.
		if(curaList == null) {
			fhir._setLinkAttachments(null);
			return this;
		}
		List<CareCommunicationLinkAttachmentDt> fhirList = new ArrayList<>();
		for(CareCommunicationLinkAttachment r : curaList)
			fhirList.add(r == null ? null : (CareCommunicationLinkAttachmentDt)r.getBaseDt());
		// The model receives the freshly built list, so the argument list stays under the caller's
		// control.
		fhir._setLinkAttachments(fhirList);
		return this;
	}
	
	/** Add a Attachment with links */
	public MedcomCareCommunicationComReq addLinkAttachments(CareCommunicationLinkAttachment curaObj) {
		// Adds to the end of the model's link-attachment list. A null argument adds a null entry.
		fhir._getLinkAttachments().add(curaObj == null ? null : (CareCommunicationLinkAttachmentDt)curaObj.getBaseDt());
		return this;
	}
	
	/** Create a Attachment with links */
	public CareCommunicationLinkAttachment addLinkAttachments() {
		// Creates an empty link attachment and adds it before returning it, so the caller fills in
		// its title, URL and identifier on an entry that is already part of the resource.
		CareCommunicationLinkAttachment ret = new CareCommunicationLinkAttachment();
		this.addLinkAttachments(ret);
		return ret;
	}
	
	/** Getter for Consent given by */
	public Coding getConsentType() {
		// Always returns a new Coding wrapper, even when no consent type is set, so checking the
		// result for null cannot detect absence. The raw Coding type leaves its type parameter
		// unchecked at this point.
		return new Coding<>(fhir._getConsentType());
	}
	
	/** Setter for Consent given by */
	public MedcomCareCommunicationComReq setConsentType(Coding theValue) {
		// The wrapper's base element is handed to the model without a cast. A null argument clears
		// the consent type.
		fhir._setConsentType(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	/** Getter for Consent has been given by a proxy specified with this name */
	public String getConsentProxyName() {
		// Reads the proxy name as a plain string from its StringDt. The consent type and proxy
		// name are separate fields with separate setters.
		return fhir._getConsentProxyName().getValue();
	}
	
	/** Setter for Consent has been given by a proxy specified with this name */
	public MedcomCareCommunicationComReq setConsentProxyName(String theValue) {
		// Null clears the proxy name. Setting it does not touch the consent type; each setter
		// writes only its own field.
		fhir._setConsentProxyName(theValue == null ? null : new StringDt(theValue));
		return this;
	}
	
	/** Getter for Thread Identification Reference */
	public String getCareCommunicationThreadId() {
		// Reads the thread identifier string, which can be searched through the
		// careCommunicationThreadId key.
		return fhir._getCareCommunicationThreadId().getValue();
	}

	/** Setter for Thread Identification Reference */
	public MedcomCareCommunicationComReq setCareCommunicationThreadId(String theValue) {
		// Stores the thread identifier as a new StringDt, or clears it on null.
		fhir._setCareCommunicationThreadId(theValue == null ? null : new StringDt(theValue));
		return this;
	}
	
	/** Getter for Clinical information related to a procedure */
	public ClinicalInformation getClinicalInformation() {
		// Wraps the model's clinical-information element in a new ClinicalInformation on each
		// call, even when nothing is set.
		return new ClinicalInformation(fhir._getClinicalInformation());
	}
	
	/** Setter for Clinical information related to a procedure */
	public MedcomCareCommunicationComReq setClinicalInformation(ClinicalInformation theValue) {
		// Passes the wrapper's base element to the model. Null clears the clinical information.
		fhir._setClinicalInformation(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	/** Getter for Reference to message segment */
	public Reference<MedcomCareCommunicationMessageSegment> getMessageSegment() {
		// Returns a Reference even when no message segment is set, because the Reference is built
		// around whatever the model's getter supplies.
		return new Reference<>(fhir._getMessageSegment());
	}
	
	/** Setter for Reference to message segment */
	public MedcomCareCommunicationComReq setMessageSegment(Reference<MedcomCareCommunicationMessageSegment> theValue) {
		// Stores the Reference's base element, or null to clear. Unlike the list setters, this
		// passes the element without a cast.
		fhir._setMessageSegment(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	/** Getter for Type of care communication message */
	public CareCommunicationType getCareCommunicationType() {
		// Returns null when the bound code holds no code. Otherwise getValueAsEnum maps the stored
		// code to a CareCommunicationType through the binder the element was built with.
		if (fhir._getCareCommunicationType().isEmpty())
			return null;
		return fhir._getCareCommunicationType().getValueAsEnum();
	}
	
	/** Setter for Type of care communication message */
	public MedcomCareCommunicationComReq setCareCommunicationType(CareCommunicationType theValue) {
		// Wraps the enum constant in a BoundCodeDt bound with
		// CareCommunicationType.VALUESET_BINDER, which supplies the code string written to the
		// resource. Null clears the field.
		fhir._setCareCommunicationType(theValue == null ? null : new BoundCodeDt<CareCommunicationType>(CareCommunicationType.VALUESET_BINDER, theValue));
		return this;
	}
	
	/** Getter for Details about the status */
	@Override
	public String getStatusDetails() {
		// Reads the status details text. It is part of the interface contract, so code working
		// through the interfaces can read it too.
		return fhir._getStatusDetails().getValue();
	}
	
	/** Setter for Details about the status */
	@Override
	public MedcomCareCommunicationComReq setStatusDetails(String theValue) {
		// Null clears the status details, and any other text is wrapped in a new StringDt. The
		// return type is narrowed to this class so chaining continues with its own setters.
		fhir._setStatusDetails(theValue == null ? null : new StringDt(theValue));
		return this;
	}
	
	/** Getter for Hand Write Comments */
	@Override
	public String getHandledComment() {
		// Reads the handled comment as stored. It is also reachable through the interface that
		// names it.
		return fhir._getHandledComment().getValue();
	}
	
	/** Setter for Hand Write Comments */
	@Override
	public MedcomCareCommunicationComReq setHandledComment(String theValue) {
		// Stores the handled comment, or clears it on null. It returns this class so calls can
		// keep chaining.
		fhir._setHandledComment(theValue == null ? null : new StringDt(theValue));
		return this;
	}
	
	/** Getter for Structured information regarding the sender of the message (internal) */
	public StructuredSpecificSenderInternal getStructuredSpecificSenderInternal() {
		// Builds a new StructuredSpecificSenderInternal wrapper around the model's element on
		// every call. Two calls return two wrapper objects.
		return new StructuredSpecificSenderInternal(fhir._getStructuredSpecificSenderInternal());
	}
	
	/** Setter for Structured information regarding the sender of the message (internal) */
	public MedcomCareCommunicationComReq setStructuredSpecificSenderInternal(StructuredSpecificSenderInternal theValue) {
		// Stores the wrapper's base element, or null to clear the structured internal sender.
		fhir._setStructuredSpecificSenderInternal(theValue == null ? null :  theValue.getBaseDt());
		return this;
	}
	
	/** Getter for Structured information regarding the recipient of the message */
	public StructuredSpecificRecipient getStructuredSpecificRecipient() {
		// Builds a new StructuredSpecificRecipient wrapper on each call, whether or not a
		// recipient structure has been set.
		return new StructuredSpecificRecipient(fhir._getStructuredSpecificRecipient());
	}
	
	/** Setter for Structured information regarding the recipient of the message */
	public MedcomCareCommunicationComReq setStructuredSpecificRecipient(StructuredSpecificRecipient theValue) {
		// Stores the recipient wrapper's base element, or clears the field on null.
		fhir._setStructuredSpecificRecipient(theValue == null ? null :  theValue.getBaseDt());
		return this;
	}
	
	/** Getter for Specific information regarding authorative (sender) party (cpr/cvr) */
	public String getSpecificSender() {
		// Reads the sender party text as a plain string. It is separate from the sender Reference
		// and from the structured sender.
		return fhir._getSpecificSender().getValue();
	}

	/** Setter for Specific information regarding authorative (sender) party (cpr/cvr) */
	public MedcomCareCommunicationComReq setSpecificSender(String theValue) {
		// Null clears the specific sender text; nothing else about the sender changes.
		fhir._setSpecificSender(theValue == null ? null : new StringDt(theValue));
		return this;
	}
	
	/** Getter for Specific information regarding addressed (recipient) party (cpr/cvr) */
	public String getSpecificRecipient() {
		// Reads the recipient party text, which is independent of the recipient Reference.
		return fhir._getSpecificRecipient().getValue();
	}

	/** Setter for Specific information regarding addressed (recipient) party (cpr/cvr) */
	public MedcomCareCommunicationComReq setSpecificRecipient(String theValue) {
		// Null clears the specific recipient text, and any other value is stored as a new
		// StringDt.
		fhir._setSpecificRecipient(theValue == null ? null : new StringDt(theValue));
		return this;
	}
	
	/** Getter for Care Communication Status */
	public CareCommunicationStatus getCareCommunicationStatus() {
		// An empty bound code gives null; otherwise the stored code is mapped to a
		// CareCommunicationStatus through the element's binder. This status is separate from the
		// request status returned by getStatus.
		if (fhir._getCareCommunicationStatus().isEmpty())
			return null;
		return fhir._getCareCommunicationStatus().getValueAsEnum();
	}
	
	/** Setter for Care Communication Status */
	public MedcomCareCommunicationComReq setCareCommunicationStatus(CareCommunicationStatus theValue) {
		// Binds the constant with CareCommunicationStatus.VALUESET_BINDER before storing it. Null
		// clears the field.
		fhir._setCareCommunicationStatus(theValue == null ? null : new BoundCodeDt<CareCommunicationStatus>(CareCommunicationStatus.VALUESET_BINDER, theValue));
		return this;
	}

	/** Getter for Unique id for the message */
	public List<Identifier> getIdentifiers() {
		// Wraps each IdentifierDt in a new Identifier, keeps null entries, and returns the result
		// unmodifiable. Identifiers must be added through addIdentifier.
		List<IdentifierDt> curaList = fhir._getIdentifier();
		List<Identifier> old = new ArrayList<>();
		for(IdentifierDt f : curaList)
			old.add(f == null ? null : new Identifier(f));
		return Collections.unmodifiableList(old);
	}

	/** Setter for Unique id for the message */
	public MedcomCareCommunicationComReq setIdentifiers(List<Identifier> curaList) {
		// Null clears all identifiers, while an empty list keeps an empty list. Entries are cast
		// to IdentifierDt.
		if(curaList == null) {
			fhir._setIdentifier(null);
			return this;
		}
		List<IdentifierDt> fhirList = new ArrayList<>();
		for(Identifier r : curaList)
			fhirList.add(r == null ? null : (IdentifierDt)r.getBaseDt());
		// The stored list is newly built, so later changes to the argument list leave the resource
		// unchanged.
		fhir._setIdentifier(fhirList);
		return this;
	}
	
	/** Add a Unique id for the message */
	public MedcomCareCommunicationComReq addIdentifier(Identifier curaObj) {
		// Appends to the model's identifier list. No check is made for an identifier that is
		// already present, so duplicates are possible.
		fhir._getIdentifier().add(curaObj == null ? null : (IdentifierDt)curaObj.getBaseDt());
		return this;
	}
	
	/** Create a Unique id for the message */
	public Identifier addIdentifier() {
		// Creates a blank Identifier, adds it, then returns it so the caller can set its system
		// and value on the stored entry.
		Identifier ret = new Identifier();
		this.addIdentifier(ret);
		return ret;
	}
	
	/** Getter for The category of the message */
	public CodeableConceptDt getCategory() {
		// Unlike the other coded fields, the category comes back as the library's
		// CodeableConceptDt itself. No wrapper or copy is made here.
		return fhir._getCategory();
	}
	
	/** Setter for The category of the message */
	public MedcomCareCommunicationComReq setCategory(CodeableConceptDt theValue) {
		// Stores the given CodeableConceptDt as is, null included, with no conversion.
		fhir._setCategory(theValue);
		return this;
	}
	
	/** Getter for Message sender */
	@Override
	public Reference<CuraOrganization> getSender() {
		// Returns a Reference typed to CuraOrganization around the model's sender element. It is
		// built even when no sender is set.
		return new Reference<>(fhir._getSender());
	}

	/** Setter for Message sender */
	public MedcomCareCommunicationComReq setSender(Reference<CuraOrganization> theValue) {
		// Stores the Reference's base element as the sender, or null to clear.
		fhir._setSender(theValue == null ? null :  theValue.getBaseDt());
		return this;
	}

	/** Getter for Message recipient */
	@Override
	public Reference<CuraExternalOrganization> getRecipient() {
		// Returns a Reference typed to CuraExternalOrganization around the recipient element. The
		// sender and recipient point to different organization types.
		return new Reference<>(fhir._getRecipient());
	}

	/** Setter for Message recipient */
	@Override
	public MedcomCareCommunicationComReq setRecipient(Reference<CuraExternalOrganization> theValue) {
		// Stores the recipient's base element, or clears it on null. The return type is narrowed
		// to this class for chaining.
		fhir._setRecipient(theValue == null ? null :  theValue.getBaseDt());
		return this;
	}
	
	/** Getter for Message payload */
	public Payload getPayload() {
		// Wraps the model's payload element in a new Payload on every call, even when no payload
		// content has been set.
		return new Payload(fhir._getPayload());
	}
	
	/** Setter for Message payload */
	public MedcomCareCommunicationComReq setPayload(Payload theValue) {
		// Stores the Payload wrapper's base element, or null to clear the payload.
		fhir._setPayload(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	/** Getter for Status of message */
	@Override
	public CommunicationRequestStatusEnum getStatus() {
		// Returns null for an empty status code. Otherwise the code maps to the library's
		// CommunicationRequestStatusEnum, so the request status uses the standard FHIR status
		// codes rather than a custom set.
		if (fhir._getStatus().isEmpty())
			return null;
		return fhir._getStatus().getValueAsEnum();
	}
	
	/** Setter for Status of message */
	@Override
	public MedcomCareCommunicationComReq setStatus(CommunicationRequestStatusEnum theValue) {
		// Binds the value with CommunicationRequestStatusEnum.VALUESET_BINDER before storing it.
		// Null clears it.
		fhir._setStatus(theValue == null ? null : new BoundCodeDt<CommunicationRequestStatusEnum>(CommunicationRequestStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}
	
	/** Getter for When registered */
	@Override
	public Date getRequestedOn() {
		// Returns the registration time as a Date without the element's precision, the same as
		// getSent.
		return fhir._getRequestedOn().getValue();
	}

	/** Setter for When registered */
	public MedcomCareCommunicationComReq setRequestedOn(Date theValue) {
		// Wraps a non-null Date in a new DateTimeDt, or clears on null. This is the field that the
		// requestedOn search key targets.
		fhir._setRequestedOn(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}
	
	/** Getter for Subject of message */
	@Override
	public Reference<CuraCitizen> getCitizen() {
		// The citizen accessors read and write the model's subject element. Searches on this field
		// use the "subject" key, not "citizen".
		return new Reference<>(fhir._getSubject());
	}

	/** Setter for Subject of message */
	public MedcomCareCommunicationComReq setCitizen(Reference<CuraCitizen> theValue) {
		// Stores the citizen Reference's base element as the subject, or clears the subject on
		// null.
		fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	/** Getter for Priority of communication */
	public CareCommunicationPriority getPriority() {
		// The priority is a BoundCodeableConceptDt, whose getValueAsEnum yields a set of
		// CareCommunicationPriority values. An empty set means no priority and returns null.
		if (fhir._getPriority().getValueAsEnum().isEmpty())
			return null;
		// Returns the first value the set's iterator gives. With more than one coding in the
		// element, which one is returned depends on the set's iteration order; a priority written
		// by setPriority holds exactly one.
		return fhir._getPriority().getValueAsEnum().iterator().next();
	}
	
	/** Setter for Priority of communication */
	public MedcomCareCommunicationComReq setPriority(CareCommunicationPriority theValue) {
		// Wraps the single value in a one-element set and binds it with
		// CareCommunicationPriority.VALUESET_BINDER, replacing any codings already stored. Null
		// clears the priority.
		fhir._setPriority(theValue == null ? null : new BoundCodeableConceptDt<>(CareCommunicationPriority.VALUESET_BINDER, Collections.singleton(theValue)));
		return this;
	}
	
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// Delegates to the model unchanged, so the key format this accepts is whatever the model
		// uses.
		return fhir.getFieldValuesForSearchParam(searchParam);
	}

	private static void initClientParamMap() {
		// The map is assigned before it is filled. getClientParamMap runs this whole method while
		// holding the class lock, so no caller of that getter can see a partly filled map.
		clientParamMap = new HashMap<>();
		// "_id" is the only key that is not a path into this resource's fields; it maps to RES_ID.
		clientParamMap.put("_id", RES_ID);
		// Top-level keys reuse the FIELD_ constants, which hold the same text as the SP_ name the
		// mapped IParam searches on. For example, the key "careCommunicationSubject" finds
		// CARECOMMUNICATIONSUBJECT, built from SP_CARECOMMUNICATIONSUBJECT, whose value is also
		// "careCommunicationSubject".
		clientParamMap.put(FIELD_CARECOMMUNICATIONSUBJECT, CARECOMMUNICATIONSUBJECT);
		clientParamMap.put(FIELD_SENT, SENT);
		clientParamMap.put(FIELD_TOPICID, TOPICID);
		clientParamMap.put(FIELD_PREVIOUSMESSAGESEGMENTS, PREVIOUSMESSAGESEGMENTS);
		clientParamMap.put(FIELD_ATTACHMENTSEGMENTS, ATTACHMENTSEGMENTS);
		// Nested keys are dotted literals equal to the SP_ strings. No bare "attachments" key
		// exists, so only these sub-paths resolve and getClientParam("attachments") returns null.
		clientParamMap.put("attachments.contentType", ATTACHMENTS_CONTENTTYPE);
		clientParamMap.put("attachments.url", ATTACHMENTS_URL);
		clientParamMap.put("attachments.size", ATTACHMENTS_SIZE);
		clientParamMap.put("attachments.title", ATTACHMENTS_TITLE);
		clientParamMap.put("attachments.creation", ATTACHMENTS_CREATION);
		// Link attachments likewise have only sub-path keys, down to the identifier's type coding
		// parts. The bare "linkAttachments" key is absent.
		clientParamMap.put("linkAttachments.title", LINKATTACHMENTS_TITLE);
		clientParamMap.put("linkAttachments.linkUrl", LINKATTACHMENTS_LINKURL);
		clientParamMap.put("linkAttachments.identifier", LINKATTACHMENTS_IDENTIFIER);
		clientParamMap.put("linkAttachments.identifier.use", LINKATTACHMENTS_IDENTIFIER_USE);
		clientParamMap.put("linkAttachments.identifier.type", LINKATTACHMENTS_IDENTIFIER_TYPE);
		clientParamMap.put("linkAttachments.identifier.type.coding", LINKATTACHMENTS_IDENTIFIER_TYPE_CODING);
		clientParamMap.put("linkAttachments.identifier.type.coding.system", LINKATTACHMENTS_IDENTIFIER_TYPE_CODING_SYSTEM);
		clientParamMap.put("linkAttachments.identifier.type.coding.version", LINKATTACHMENTS_IDENTIFIER_TYPE_CODING_VERSION);
		clientParamMap.put("linkAttachments.identifier.type.coding.code", LINKATTACHMENTS_IDENTIFIER_TYPE_CODING_CODE);
		clientParamMap.put("linkAttachments.identifier.type.coding.display", LINKATTACHMENTS_IDENTIFIER_TYPE_CODING_DISPLAY);
		clientParamMap.put("linkAttachments.identifier.type.coding.userSelected", LINKATTACHMENTS_IDENTIFIER_TYPE_CODING_USERSELECTED);
		clientParamMap.put("linkAttachments.identifier.type.text", LINKATTACHMENTS_IDENTIFIER_TYPE_TEXT);
		clientParamMap.put("linkAttachments.identifier.system", LINKATTACHMENTS_IDENTIFIER_SYSTEM);
		clientParamMap.put("linkAttachments.identifier.value", LINKATTACHMENTS_IDENTIFIER_VALUE);
		clientParamMap.put("linkAttachments.identifier.period", LINKATTACHMENTS_IDENTIFIER_PERIOD);
		// The period start and end keys use hyphens, matching the SP_ values, so a dotted lookup
		// such as "linkAttachments.identifier.period.start" finds nothing.
		clientParamMap.put("linkAttachments-identifier-period-start", LINKATTACHMENTS_IDENTIFIER_PERIOD_START);
		clientParamMap.put("linkAttachments-identifier-period-end", LINKATTACHMENTS_IDENTIFIER_PERIOD_END);
		clientParamMap.put("linkAttachments.identifier.assigner", LINKATTACHMENTS_IDENTIFIER_ASSIGNER);
		// The consent type has a bare key plus keys for each coding part. There is no ".coding"
		// level because the field holds a single coding.
		clientParamMap.put(FIELD_CONSENTTYPE, CONSENTTYPE);
		clientParamMap.put("consentType.system", CONSENTTYPE_SYSTEM);
		clientParamMap.put("consentType.version", CONSENTTYPE_VERSION);
		clientParamMap.put("consentType.code", CONSENTTYPE_CODE);
		clientParamMap.put("consentType.display", CONSENTTYPE_DISPLAY);
		clientParamMap.put("consentType.userSelected", CONSENTTYPE_USERSELECTED);
		// The proxy name and thread id keys map to string parameters, so they are matched as text.
		clientParamMap.put(FIELD_CONSENTPROXYNAME, CONSENTPROXYNAME);
		clientParamMap.put(FIELD_CARECOMMUNICATIONTHREADID, CARECOMMUNICATIONTHREADID);
		// Clinical information has only sub-path keys (text, signedBy and the parts of
		// signedByRole); a bare "clinicalInformation" key is not registered.
		clientParamMap.put("clinicalInformation.text", CLINICALINFORMATION_TEXT);
		clientParamMap.put("clinicalInformation.signedBy", CLINICALINFORMATION_SIGNEDBY);
		clientParamMap.put("clinicalInformation.signedByRole", CLINICALINFORMATION_SIGNEDBYROLE);
		clientParamMap.put("clinicalInformation.signedByRole.system", CLINICALINFORMATION_SIGNEDBYROLE_SYSTEM);
		clientParamMap.put("clinicalInformation.signedByRole.version", CLINICALINFORMATION_SIGNEDBYROLE_VERSION);
		clientParamMap.put("clinicalInformation.signedByRole.code", CLINICALINFORMATION_SIGNEDBYROLE_CODE);
		clientParamMap.put("clinicalInformation.signedByRole.display", CLINICALINFORMATION_SIGNEDBYROLE_DISPLAY);
		clientParamMap.put("clinicalInformation.signedByRole.userSelected", CLINICALINFORMATION_SIGNEDBYROLE_USERSELECTED);
		// Message segment, care communication type, status details and handled comment each map
		// under their field name.
		clientParamMap.put(FIELD_MESSAGESEGMENT, MESSAGESEGMENT);
		clientParamMap.put(FIELD_CARECOMMUNICATIONTYPE, CARECOMMUNICATIONTYPE);
		clientParamMap.put(FIELD_STATUSDETAILS, STATUSDETAILS);
		clientParamMap.put(FIELD_HANDLEDCOMMENT, HANDLEDCOMMENT);
		// The structured internal sender is reached only through its care-team and practitioner
		// sub-paths. Each sub-path has its own key down to the coding parts of the practitioner
		// code.
		clientParamMap.put("structuredSpecificSenderInternal.careComCareTeamInternal", STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMCARETEAMINTERNAL);
		clientParamMap.put("structuredSpecificSenderInternal.careComCareTeamInternal.name", STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMCARETEAMINTERNAL_NAME);
		clientParamMap.put("structuredSpecificSenderInternal.careComCareTeamInternal.organization", STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMCARETEAMINTERNAL_ORGANIZATION);
		clientParamMap.put("structuredSpecificSenderInternal.careComPractitionerInternal", STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL);
		clientParamMap.put("structuredSpecificSenderInternal.careComPractitionerInternal.name", STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_NAME);
		// This key spells "Organization" with a capital O, while the care-team key above uses
		// lower case. Lookups are case-sensitive, so each must be requested exactly as written.
		clientParamMap.put("structuredSpecificSenderInternal.careComPractitionerInternal.Organization", STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_ORGANIZATION);
		clientParamMap.put("structuredSpecificSenderInternal.careComPractitionerInternal.code", STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_CODE);
		clientParamMap.put("structuredSpecificSenderInternal.careComPractitionerInternal.code.coding", STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_CODE_CODING);
		clientParamMap.put("structuredSpecificSenderInternal.careComPractitionerInternal.code.coding.system", STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_CODE_CODING_SYSTEM);
		clientParamMap.put("structuredSpecificSenderInternal.careComPractitionerInternal.code.coding.version", STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_CODE_CODING_VERSION);
		clientParamMap.put("structuredSpecificSenderInternal.careComPractitionerInternal.code.coding.code", STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_CODE_CODING_CODE);
		clientParamMap.put("structuredSpecificSenderInternal.careComPractitionerInternal.code.coding.display", STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_CODE_CODING_DISPLAY);
		clientParamMap.put("structuredSpecificSenderInternal.careComPractitionerInternal.code.coding.userSelected", STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_CODE_CODING_USERSELECTED);
		clientParamMap.put("structuredSpecificSenderInternal.careComPractitionerInternal.code.text", STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_CODE_TEXT);
		// The structured recipient keys mirror the internal sender keys without the "Internal"
		// suffix, including the capitalised "Organization" under careComPractitioner.
		clientParamMap.put("structuredSpecificRecipient.careComCareTeam", STRUCTUREDSPECIFICRECIPIENT_CARECOMCARETEAM);
		clientParamMap.put("structuredSpecificRecipient.careComCareTeam.name", STRUCTUREDSPECIFICRECIPIENT_CARECOMCARETEAM_NAME);
		clientParamMap.put("structuredSpecificRecipient.careComCareTeam.organization", STRUCTUREDSPECIFICRECIPIENT_CARECOMCARETEAM_ORGANIZATION);
		clientParamMap.put("structuredSpecificRecipient.careComPractitioner", STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER);
		clientParamMap.put("structuredSpecificRecipient.careComPractitioner.name", STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_NAME);
		clientParamMap.put("structuredSpecificRecipient.careComPractitioner.Organization", STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_ORGANIZATION);
		clientParamMap.put("structuredSpecificRecipient.careComPractitioner.code", STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE);
		clientParamMap.put("structuredSpecificRecipient.careComPractitioner.code.coding", STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING);
		clientParamMap.put("structuredSpecificRecipient.careComPractitioner.code.coding.system", STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_SYSTEM);
		clientParamMap.put("structuredSpecificRecipient.careComPractitioner.code.coding.version", STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_VERSION);
		clientParamMap.put("structuredSpecificRecipient.careComPractitioner.code.coding.code", STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_CODE);
		clientParamMap.put("structuredSpecificRecipient.careComPractitioner.code.coding.display", STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_DISPLAY);
		clientParamMap.put("structuredSpecificRecipient.careComPractitioner.code.coding.userSelected", STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_USERSELECTED);
		clientParamMap.put("structuredSpecificRecipient.careComPractitioner.code.text", STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_TEXT);
		// The plain specific sender and recipient text fields, and the care communication status,
		// map under their field names.
		clientParamMap.put(FIELD_SPECIFICSENDER, SPECIFICSENDER);
		clientParamMap.put(FIELD_SPECIFICRECIPIENT, SPECIFICRECIPIENT);
		clientParamMap.put(FIELD_CARECOMMUNICATIONSTATUS, CARECOMMUNICATIONSTATUS);
		// The identifier has a bare token key plus keys for each of its parts, down to the type
		// coding parts.
		clientParamMap.put(FIELD_IDENTIFIER, IDENTIFIER);
		clientParamMap.put("identifier.use", IDENTIFIER_USE);
		clientParamMap.put("identifier.type", IDENTIFIER_TYPE);
		clientParamMap.put("identifier.type.coding", IDENTIFIER_TYPE_CODING);
		clientParamMap.put("identifier.type.coding.system", IDENTIFIER_TYPE_CODING_SYSTEM);
		clientParamMap.put("identifier.type.coding.version", IDENTIFIER_TYPE_CODING_VERSION);
		clientParamMap.put("identifier.type.coding.code", IDENTIFIER_TYPE_CODING_CODE);
		clientParamMap.put("identifier.type.coding.display", IDENTIFIER_TYPE_CODING_DISPLAY);
		clientParamMap.put("identifier.type.coding.userSelected", IDENTIFIER_TYPE_CODING_USERSELECTED);
		clientParamMap.put("identifier.type.text", IDENTIFIER_TYPE_TEXT);
		clientParamMap.put("identifier.system", IDENTIFIER_SYSTEM);
		clientParamMap.put("identifier.value", IDENTIFIER_VALUE);
		clientParamMap.put("identifier.period", IDENTIFIER_PERIOD);
		// As with link attachments, the identifier's period start and end keys are hyphenated
		// rather than dotted.
		clientParamMap.put("identifier-period-start", IDENTIFIER_PERIOD_START);
		clientParamMap.put("identifier-period-end", IDENTIFIER_PERIOD_END);
		clientParamMap.put("identifier.assigner", IDENTIFIER_ASSIGNER);
		// The "category" literal has the same text as FIELD_CATEGORY. The category's coding parts
		// and text follow as dotted keys.
		clientParamMap.put("category", CATEGORY);
		clientParamMap.put("category.coding", CATEGORY_CODING);
		clientParamMap.put("category.coding.system", CATEGORY_CODING_SYSTEM);
		clientParamMap.put("category.coding.version", CATEGORY_CODING_VERSION);
		clientParamMap.put("category.coding.code", CATEGORY_CODING_CODE);
		clientParamMap.put("category.coding.display", CATEGORY_CODING_DISPLAY);
		clientParamMap.put("category.coding.userSelected", CATEGORY_CODING_USERSELECTED);
		clientParamMap.put("category.text", CATEGORY_TEXT);
		// Sender, recipient and subject map to reference parameters, status to a string parameter,
		// and requestedOn to a date parameter.
		clientParamMap.put(FIELD_SENDER, SENDER);
		clientParamMap.put(FIELD_RECIPIENT, RECIPIENT);
		clientParamMap.put(FIELD_STATUS, STATUS);
		clientParamMap.put(FIELD_REQUESTEDON, REQUESTEDON);
		clientParamMap.put(FIELD_SUBJECT, SUBJECT);
		// The priority has a bare token key and keys for its coding parts and text, matching its
		// codeable-concept shape.
		clientParamMap.put(FIELD_PRIORITY, PRIORITY);
		clientParamMap.put("priority.coding", PRIORITY_CODING);
		clientParamMap.put("priority.coding.system", PRIORITY_CODING_SYSTEM);
		clientParamMap.put("priority.coding.version", PRIORITY_CODING_VERSION);
		clientParamMap.put("priority.coding.code", PRIORITY_CODING_CODE);
		clientParamMap.put("priority.coding.display", PRIORITY_CODING_DISPLAY);
		clientParamMap.put("priority.coding.userSelected", PRIORITY_CODING_USERSELECTED);
		clientParamMap.put("priority.text", PRIORITY_TEXT);
		// The key is built by concatenation: "payload" + "." + "content" gives "payload.content",
		// which equals Payload.SP_CONTENT. Reading Payload.CONTENT here initialises the nested
		// class if that has not happened yet.
		clientParamMap.put(FIELD_PAYLOAD+"."+Payload.FIELD_CONTENT, Payload.CONTENT);
	}

	/**
	 * Starts as null and is filled only by initClientParamMap. It is not built where it is
	 * declared because the IParam constants are declared further down; under Java's textual order
	 * of static initialisation they would still be null at this point.
	 */
	private static Map<String, IParam> clientParamMap;

	/**
	 * Being synchronized on the class lets concurrent first calls build the map only once, and
	 * because only initClientParamMap assigns it, the map is never rebuilt.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null)
			initClientParamMap();
		// Each call returns a new unmodifiable view of the one shared map, so callers cannot add
		// or remove entries; for example, getClientParamMap().put(k, v) throws
		// UnsupportedOperationException.
		return Collections.unmodifiableMap(clientParamMap);
	}

	@Override
	public IParam getClientParam(String searchParam) {
		// Looks the key up in the shared map and returns null for any key not registered there,
		// such as "attachments" or a dotted period-start path. Matching is exact and
		// case-sensitive.
		return getClientParamMap().get(searchParam);
	}

	/**
	 * Wraps the model's nested _Payload element. It carries its own search parameter for
	 * payload.content, which the outer client-parameter map registers under the same key.
	 */
	public static class Payload extends DtWrapper<MedcomCareCommunicationComReqFHIR._Payload> {
		public static final String FIELD_CONTENT = "content";
		/**
		 * The definition name is hyphenated and prefixed with the resource type, while SP_CONTENT
		 * holds the relative dotted path that the CONTENT string parameter searches on.
		 */
		@SearchParamDefinition(name="CommunicationRequest-payload-content", path="CommunicationRequest.payload.content")
		public static final String SP_CONTENT = "payload.content";
		public static final StringClientParam CONTENT = new StringClientParam(SP_CONTENT);
		
		public Payload() {
			// Delegates with null so that a new, empty _Payload element is created.
			this(null);
		}
		
		public Payload(MedcomCareCommunicationComReqFHIR._Payload fhir) {
			// A null element is replaced with a new _Payload, so the base class always receives an
			// element.
			super(fhir == null ? new MedcomCareCommunicationComReqFHIR._Payload() : fhir);
		}
		
		/** Getter for Message content */
		public String getContent() {
			// Reads the message content text from the payload's StringDt.
			return fhir._getContent().getValue();
		}

		/** Setter for Message content */
		public Payload setContent(String theValue) {
			// Null clears the content, and any other text is stored as a new StringDt. Returns
			// this Payload so setters on it can be chained.
			fhir._setContent(theValue == null ? null : new StringDt(theValue));
			return this;
		}
		
	}
	
	/**
	 * Each search parameter is declared as a triple. The annotation gives a hyphenated name and a
	 * dotted path starting with CommunicationRequest; the SP_ string is the parameter name; and
	 * the client parameter built from it is typed as string, date, token, URI or reference.
	 */
	@SearchParamDefinition(name="CommunicationRequest-careCommunicationSubject", path="CommunicationRequest.careCommunicationSubject")
	public static final String SP_CARECOMMUNICATIONSUBJECT = "careCommunicationSubject";
	public static final StringClientParam CARECOMMUNICATIONSUBJECT = new StringClientParam(SP_CARECOMMUNICATIONSUBJECT);
	@SearchParamDefinition(name="CommunicationRequest-sent", path="CommunicationRequest.sent")
	public static final String SP_SENT = "sent";
	/**
	 * SENT is a DateClientParam, so queries on it use date comparisons such as before and after
	 * rather than text matching.
	 */
	public static final DateClientParam SENT = new DateClientParam(SP_SENT);
	@SearchParamDefinition(name="CommunicationRequest-topicID", path="CommunicationRequest.topicID")
	public static final String SP_TOPICID = "topicID";
	public static final StringClientParam TOPICID = new StringClientParam(SP_TOPICID);
	@SearchParamDefinition(name="CommunicationRequest-previousMessageSegments", path="CommunicationRequest.previousMessageSegments")
	public static final String SP_PREVIOUSMESSAGESEGMENTS = "previousMessageSegments";
	/**
	 * Reference-valued fields such as previous message segments use FhirReferenceClientParam. This
	 * field also has an include constant below, so the referenced segments can be pulled into
	 * search results.
	 */
	public static final FhirReferenceClientParam PREVIOUSMESSAGESEGMENTS = new FhirReferenceClientParam(SP_PREVIOUSMESSAGESEGMENTS);
	@SearchParamDefinition(name="CommunicationRequest-attachmentSegments", path="CommunicationRequest.attachmentSegments")
	public static final String SP_ATTACHMENTSEGMENTS = "attachmentSegments";
	public static final FhirReferenceClientParam ATTACHMENTSEGMENTS = new FhirReferenceClientParam(SP_ATTACHMENTSEGMENTS);
	/**
	 * Sub-fields of repeated elements, such as each attachment's contentType, get their own
	 * parameters; a match on any attachment in the list selects the resource.
	 */
	@SearchParamDefinition(name="CommunicationRequest-attachments-contentType", path="CommunicationRequest.attachments.contentType")
	public static final String SP_ATTACHMENTS_CONTENTTYPE = "attachments.contentType";
	public static final StringClientParam ATTACHMENTS_CONTENTTYPE = new StringClientParam(SP_ATTACHMENTS_CONTENTTYPE);
	@SearchParamDefinition(name="CommunicationRequest-attachments-url", path="CommunicationRequest.attachments.url")
	public static final String SP_ATTACHMENTS_URL = "attachments.url";
	/**
	 * The attachment URL uses a UriClientParam, so it is queried as a URI rather than as free
	 * text.
	 */
	public static final UriClientParam ATTACHMENTS_URL = new UriClientParam(SP_ATTACHMENTS_URL);
	@SearchParamDefinition(name="CommunicationRequest-attachments-size", path="CommunicationRequest.attachments.size")
	public static final String SP_ATTACHMENTS_SIZE = "attachments.size";
	public static final TokenClientParam ATTACHMENTS_SIZE = new TokenClientParam(SP_ATTACHMENTS_SIZE);
	@SearchParamDefinition(name="CommunicationRequest-attachments-title", path="CommunicationRequest.attachments.title")
	public static final String SP_ATTACHMENTS_TITLE = "attachments.title";
	public static final StringClientParam ATTACHMENTS_TITLE = new StringClientParam(SP_ATTACHMENTS_TITLE);
	@SearchParamDefinition(name="CommunicationRequest-attachments-creation", path="CommunicationRequest.attachments.creation")
	public static final String SP_ATTACHMENTS_CREATION = "attachments.creation";
	/**
	 * The attachment creation time is a date parameter, giving it the same comparison operators as
	 * sent and requestedOn.
	 */
	public static final DateClientParam ATTACHMENTS_CREATION = new DateClientParam(SP_ATTACHMENTS_CREATION);
	@SearchParamDefinition(name="CommunicationRequest-linkAttachments-title", path="CommunicationRequest.linkAttachments.title")
	public static final String SP_LINKATTACHMENTS_TITLE = "linkAttachments.title";
	public static final StringClientParam LINKATTACHMENTS_TITLE = new StringClientParam(SP_LINKATTACHMENTS_TITLE);
	@SearchParamDefinition(name="CommunicationRequest-linkAttachments-linkUrl", path="CommunicationRequest.linkAttachments.linkUrl")
	public static final String SP_LINKATTACHMENTS_LINKURL = "linkAttachments.linkUrl";
	public static final StringClientParam LINKATTACHMENTS_LINKURL = new StringClientParam(SP_LINKATTACHMENTS_LINKURL);
	@SearchParamDefinition(name="CommunicationRequest-linkAttachments-identifier", path="CommunicationRequest.linkAttachments.identifier")
	public static final String SP_LINKATTACHMENTS_IDENTIFIER = "linkAttachments.identifier";
	/**
	 * The link attachment identifier as a whole is a token parameter. Its individual parts follow
	 * as separate string, token, URI, date and reference parameters.
	 */
	public static final TokenClientParam LINKATTACHMENTS_IDENTIFIER = new TokenClientParam(SP_LINKATTACHMENTS_IDENTIFIER);
	@SearchParamDefinition(name="CommunicationRequest-linkAttachments-identifier-use", path="CommunicationRequest.linkAttachments.identifier.use")
	public static final String SP_LINKATTACHMENTS_IDENTIFIER_USE = "linkAttachments.identifier.use";
	public static final StringClientParam LINKATTACHMENTS_IDENTIFIER_USE = new StringClientParam(SP_LINKATTACHMENTS_IDENTIFIER_USE);
	@SearchParamDefinition(name="CommunicationRequest-linkAttachments-identifier-type", path="CommunicationRequest.linkAttachments.identifier.type")
	public static final String SP_LINKATTACHMENTS_IDENTIFIER_TYPE = "linkAttachments.identifier.type";
	public static final TokenClientParam LINKATTACHMENTS_IDENTIFIER_TYPE = new TokenClientParam(SP_LINKATTACHMENTS_IDENTIFIER_TYPE);
	@SearchParamDefinition(name="CommunicationRequest-linkAttachments-identifier-type-coding", path="CommunicationRequest.linkAttachments.identifier.type.coding")
	public static final String SP_LINKATTACHMENTS_IDENTIFIER_TYPE_CODING = "linkAttachments.identifier.type.coding";
	public static final TokenClientParam LINKATTACHMENTS_IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_LINKATTACHMENTS_IDENTIFIER_TYPE_CODING);
	@SearchParamDefinition(name="CommunicationRequest-linkAttachments-identifier-type-coding-system", path="CommunicationRequest.linkAttachments.identifier.type.coding.system")
	public static final String SP_LINKATTACHMENTS_IDENTIFIER_TYPE_CODING_SYSTEM = "linkAttachments.identifier.type.coding.system";
	public static final UriClientParam LINKATTACHMENTS_IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_LINKATTACHMENTS_IDENTIFIER_TYPE_CODING_SYSTEM);
	@SearchParamDefinition(name="CommunicationRequest-linkAttachments-identifier-type-coding-version", path="CommunicationRequest.linkAttachments.identifier.type.coding.version")
	public static final String SP_LINKATTACHMENTS_IDENTIFIER_TYPE_CODING_VERSION = "linkAttachments.identifier.type.coding.version";
	public static final StringClientParam LINKATTACHMENTS_IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_LINKATTACHMENTS_IDENTIFIER_TYPE_CODING_VERSION);
	@SearchParamDefinition(name="CommunicationRequest-linkAttachments-identifier-type-coding-code", path="CommunicationRequest.linkAttachments.identifier.type.coding.code")
	public static final String SP_LINKATTACHMENTS_IDENTIFIER_TYPE_CODING_CODE = "linkAttachments.identifier.type.coding.code";
	public static final StringClientParam LINKATTACHMENTS_IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_LINKATTACHMENTS_IDENTIFIER_TYPE_CODING_CODE);
	@SearchParamDefinition(name="CommunicationRequest-linkAttachments-identifier-type-coding-display", path="CommunicationRequest.linkAttachments.identifier.type.coding.display")
	public static final String SP_LINKATTACHMENTS_IDENTIFIER_TYPE_CODING_DISPLAY = "linkAttachments.identifier.type.coding.display";
	public static final StringClientParam LINKATTACHMENTS_IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_LINKATTACHMENTS_IDENTIFIER_TYPE_CODING_DISPLAY);
	@SearchParamDefinition(name="CommunicationRequest-linkAttachments-identifier-type-coding-userSelected", path="CommunicationRequest.linkAttachments.identifier.type.coding.userSelected")
	public static final String SP_LINKATTACHMENTS_IDENTIFIER_TYPE_CODING_USERSELECTED = "linkAttachments.identifier.type.coding.userSelected";
	public static final TokenClientParam LINKATTACHMENTS_IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_LINKATTACHMENTS_IDENTIFIER_TYPE_CODING_USERSELECTED);
	@SearchParamDefinition(name="CommunicationRequest-linkAttachments-identifier-type-text", path="CommunicationRequest.linkAttachments.identifier.type.text")
	public static final String SP_LINKATTACHMENTS_IDENTIFIER_TYPE_TEXT = "linkAttachments.identifier.type.text";
	public static final StringClientParam LINKATTACHMENTS_IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_LINKATTACHMENTS_IDENTIFIER_TYPE_TEXT);
	@SearchParamDefinition(name="CommunicationRequest-linkAttachments-identifier-system", path="CommunicationRequest.linkAttachments.identifier.system")
	public static final String SP_LINKATTACHMENTS_IDENTIFIER_SYSTEM = "linkAttachments.identifier.system";
	public static final UriClientParam LINKATTACHMENTS_IDENTIFIER_SYSTEM = new UriClientParam(SP_LINKATTACHMENTS_IDENTIFIER_SYSTEM);
	@SearchParamDefinition(name="CommunicationRequest-linkAttachments-identifier-value", path="CommunicationRequest.linkAttachments.identifier.value")
	public static final String SP_LINKATTACHMENTS_IDENTIFIER_VALUE = "linkAttachments.identifier.value";
	public static final StringClientParam LINKATTACHMENTS_IDENTIFIER_VALUE = new StringClientParam(SP_LINKATTACHMENTS_IDENTIFIER_VALUE);
	@SearchParamDefinition(name="CommunicationRequest-linkAttachments-identifier-period", path="CommunicationRequest.linkAttachments.identifier.period")
	public static final String SP_LINKATTACHMENTS_IDENTIFIER_PERIOD = "linkAttachments.identifier.period";
	public static final DateClientParam LINKATTACHMENTS_IDENTIFIER_PERIOD = new DateClientParam(SP_LINKATTACHMENTS_IDENTIFIER_PERIOD);
	@SearchParamDefinition(name="CommunicationRequest-linkAttachments-identifier-period-start", path="CommunicationRequest.linkAttachments.identifier.period.start")
	public static final String SP_LINKATTACHMENTS_IDENTIFIER_PERIOD_START = "linkAttachments-identifier-period-start";
	public static final DateClientParam LINKATTACHMENTS_IDENTIFIER_PERIOD_START = new DateClientParam(SP_LINKATTACHMENTS_IDENTIFIER_PERIOD_START);
	@SearchParamDefinition(name="CommunicationRequest-linkAttachments-identifier-period-end", path="CommunicationRequest.linkAttachments.identifier.period.end")
	public static final String SP_LINKATTACHMENTS_IDENTIFIER_PERIOD_END = "linkAttachments-identifier-period-end";
	public static final DateClientParam LINKATTACHMENTS_IDENTIFIER_PERIOD_END = new DateClientParam(SP_LINKATTACHMENTS_IDENTIFIER_PERIOD_END);
	@SearchParamDefinition(name="CommunicationRequest-linkAttachments-identifier-assigner", path="CommunicationRequest.linkAttachments.identifier.assigner")
	public static final String SP_LINKATTACHMENTS_IDENTIFIER_ASSIGNER = "linkAttachments.identifier.assigner";
	/**
	 * The identifier assigner is a reference, so it gets a FhirReferenceClientParam and a matching
	 * include constant below.
	 */
	public static final FhirReferenceClientParam LINKATTACHMENTS_IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_LINKATTACHMENTS_IDENTIFIER_ASSIGNER);
	@SearchParamDefinition(name="CommunicationRequest-consentType", path="CommunicationRequest.consentType")
	public static final String SP_CONSENTTYPE = "consentType";
	/**
	 * The consent type is a single coding, searched as a token. Its system, version, code, display
	 * and userSelected parts follow as separate parameters.
	 */
	public static final TokenClientParam CONSENTTYPE = new TokenClientParam(SP_CONSENTTYPE);
	@SearchParamDefinition(name="CommunicationRequest-consentType-system", path="CommunicationRequest.consentType.system")
	public static final String SP_CONSENTTYPE_SYSTEM = "consentType.system";
	public static final UriClientParam CONSENTTYPE_SYSTEM = new UriClientParam(SP_CONSENTTYPE_SYSTEM);
	@SearchParamDefinition(name="CommunicationRequest-consentType-version", path="CommunicationRequest.consentType.version")
	public static final String SP_CONSENTTYPE_VERSION = "consentType.version";
	public static final StringClientParam CONSENTTYPE_VERSION = new StringClientParam(SP_CONSENTTYPE_VERSION);
	@SearchParamDefinition(name="CommunicationRequest-consentType-code", path="CommunicationRequest.consentType.code")
	public static final String SP_CONSENTTYPE_CODE = "consentType.code";
	public static final StringClientParam CONSENTTYPE_CODE = new StringClientParam(SP_CONSENTTYPE_CODE);
	@SearchParamDefinition(name="CommunicationRequest-consentType-display", path="CommunicationRequest.consentType.display")
	public static final String SP_CONSENTTYPE_DISPLAY = "consentType.display";
	public static final StringClientParam CONSENTTYPE_DISPLAY = new StringClientParam(SP_CONSENTTYPE_DISPLAY);
	@SearchParamDefinition(name="CommunicationRequest-consentType-userSelected", path="CommunicationRequest.consentType.userSelected")
	public static final String SP_CONSENTTYPE_USERSELECTED = "consentType.userSelected";
	public static final TokenClientParam CONSENTTYPE_USERSELECTED = new TokenClientParam(SP_CONSENTTYPE_USERSELECTED);
	@SearchParamDefinition(name="CommunicationRequest-consentProxyName", path="CommunicationRequest.consentProxyName")
	public static final String SP_CONSENTPROXYNAME = "consentProxyName";
	public static final StringClientParam CONSENTPROXYNAME = new StringClientParam(SP_CONSENTPROXYNAME);
	@SearchParamDefinition(name="CommunicationRequest-careCommunicationThreadId", path="CommunicationRequest.careCommunicationThreadId")
	public static final String SP_CARECOMMUNICATIONTHREADID = "careCommunicationThreadId";
	public static final StringClientParam CARECOMMUNICATIONTHREADID = new StringClientParam(SP_CARECOMMUNICATIONTHREADID);
	@SearchParamDefinition(name="CommunicationRequest-clinicalInformation-text", path="CommunicationRequest.clinicalInformation.text")
	public static final String SP_CLINICALINFORMATION_TEXT = "clinicalInformation.text";
	/**
	 * The clinical information text is a string parameter, and its signer is a reference that has
	 * a matching include.
	 */
	public static final StringClientParam CLINICALINFORMATION_TEXT = new StringClientParam(SP_CLINICALINFORMATION_TEXT);
	@SearchParamDefinition(name="CommunicationRequest-clinicalInformation-signedBy", path="CommunicationRequest.clinicalInformation.signedBy")
	public static final String SP_CLINICALINFORMATION_SIGNEDBY = "clinicalInformation.signedBy";
	public static final FhirReferenceClientParam CLINICALINFORMATION_SIGNEDBY = new FhirReferenceClientParam(SP_CLINICALINFORMATION_SIGNEDBY);
	@SearchParamDefinition(name="CommunicationRequest-clinicalInformation-signedByRole", path="CommunicationRequest.clinicalInformation.signedByRole")
	public static final String SP_CLINICALINFORMATION_SIGNEDBYROLE = "clinicalInformation.signedByRole";
	/**
	 * The signer role is searched as a token. Its coding parts get URI, string and token
	 * parameters in the same pattern as consentType.
	 */
	public static final TokenClientParam CLINICALINFORMATION_SIGNEDBYROLE = new TokenClientParam(SP_CLINICALINFORMATION_SIGNEDBYROLE);
	@SearchParamDefinition(name="CommunicationRequest-clinicalInformation-signedByRole-system", path="CommunicationRequest.clinicalInformation.signedByRole.system")
	public static final String SP_CLINICALINFORMATION_SIGNEDBYROLE_SYSTEM = "clinicalInformation.signedByRole.system";
	public static final UriClientParam CLINICALINFORMATION_SIGNEDBYROLE_SYSTEM = new UriClientParam(SP_CLINICALINFORMATION_SIGNEDBYROLE_SYSTEM);
	@SearchParamDefinition(name="CommunicationRequest-clinicalInformation-signedByRole-version", path="CommunicationRequest.clinicalInformation.signedByRole.version")
	public static final String SP_CLINICALINFORMATION_SIGNEDBYROLE_VERSION = "clinicalInformation.signedByRole.version";
	public static final StringClientParam CLINICALINFORMATION_SIGNEDBYROLE_VERSION = new StringClientParam(SP_CLINICALINFORMATION_SIGNEDBYROLE_VERSION);
	@SearchParamDefinition(name="CommunicationRequest-clinicalInformation-signedByRole-code", path="CommunicationRequest.clinicalInformation.signedByRole.code")
	public static final String SP_CLINICALINFORMATION_SIGNEDBYROLE_CODE = "clinicalInformation.signedByRole.code";
	public static final StringClientParam CLINICALINFORMATION_SIGNEDBYROLE_CODE = new StringClientParam(SP_CLINICALINFORMATION_SIGNEDBYROLE_CODE);
	@SearchParamDefinition(name="CommunicationRequest-clinicalInformation-signedByRole-display", path="CommunicationRequest.clinicalInformation.signedByRole.display")
	public static final String SP_CLINICALINFORMATION_SIGNEDBYROLE_DISPLAY = "clinicalInformation.signedByRole.display";
	public static final StringClientParam CLINICALINFORMATION_SIGNEDBYROLE_DISPLAY = new StringClientParam(SP_CLINICALINFORMATION_SIGNEDBYROLE_DISPLAY);
	@SearchParamDefinition(name="CommunicationRequest-clinicalInformation-signedByRole-userSelected", path="CommunicationRequest.clinicalInformation.signedByRole.userSelected")
	public static final String SP_CLINICALINFORMATION_SIGNEDBYROLE_USERSELECTED = "clinicalInformation.signedByRole.userSelected";
	public static final TokenClientParam CLINICALINFORMATION_SIGNEDBYROLE_USERSELECTED = new TokenClientParam(SP_CLINICALINFORMATION_SIGNEDBYROLE_USERSELECTED);
	@SearchParamDefinition(name="CommunicationRequest-messageSegment", path="CommunicationRequest.messageSegment")
	public static final String SP_MESSAGESEGMENT = "messageSegment";
	/**
	 * The message segment reference has its own include constant, which lets a search bring back
	 * the referenced segment.
	 */
	public static final FhirReferenceClientParam MESSAGESEGMENT = new FhirReferenceClientParam(SP_MESSAGESEGMENT);
	@SearchParamDefinition(name="CommunicationRequest-careCommunicationType", path="CommunicationRequest.careCommunicationType")
	public static final String SP_CARECOMMUNICATIONTYPE = "careCommunicationType";
	/**
	 * The care communication type, status details and handled comment are declared as string
	 * parameters, so queries on them match text.
	 */
	public static final StringClientParam CARECOMMUNICATIONTYPE = new StringClientParam(SP_CARECOMMUNICATIONTYPE);
	@SearchParamDefinition(name="CommunicationRequest-statusDetails", path="CommunicationRequest.statusDetails")
	public static final String SP_STATUSDETAILS = "statusDetails";
	public static final StringClientParam STATUSDETAILS = new StringClientParam(SP_STATUSDETAILS);
	@SearchParamDefinition(name="CommunicationRequest-handledComment", path="CommunicationRequest.handledComment")
	public static final String SP_HANDLEDCOMMENT = "handledComment";
	public static final StringClientParam HANDLEDCOMMENT = new StringClientParam(SP_HANDLEDCOMMENT);
	@SearchParamDefinition(name="CommunicationRequest-structuredSpecificSenderInternal-careComCareTeamInternal", path="CommunicationRequest.structuredSpecificSenderInternal.careComCareTeamInternal")
	public static final String SP_STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMCARETEAMINTERNAL = "structuredSpecificSenderInternal.careComCareTeamInternal";
	public static final TokenClientParam STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMCARETEAMINTERNAL = new TokenClientParam(SP_STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMCARETEAMINTERNAL);
	@SearchParamDefinition(name="CommunicationRequest-structuredSpecificSenderInternal-careComCareTeamInternal-name", path="CommunicationRequest.structuredSpecificSenderInternal.careComCareTeamInternal.name")
	public static final String SP_STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMCARETEAMINTERNAL_NAME = "structuredSpecificSenderInternal.careComCareTeamInternal.name";
	public static final StringClientParam STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMCARETEAMINTERNAL_NAME = new StringClientParam(SP_STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMCARETEAMINTERNAL_NAME);
	@SearchParamDefinition(name="CommunicationRequest-structuredSpecificSenderInternal-careComCareTeamInternal-organization", path="CommunicationRequest.structuredSpecificSenderInternal.careComCareTeamInternal.organization")
	public static final String SP_STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMCARETEAMINTERNAL_ORGANIZATION = "structuredSpecificSenderInternal.careComCareTeamInternal.organization";
	public static final FhirReferenceClientParam STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMCARETEAMINTERNAL_ORGANIZATION = new FhirReferenceClientParam(SP_STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMCARETEAMINTERNAL_ORGANIZATION);
	@SearchParamDefinition(name="CommunicationRequest-structuredSpecificSenderInternal-careComPractitionerInternal", path="CommunicationRequest.structuredSpecificSenderInternal.careComPractitionerInternal")
	public static final String SP_STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL = "structuredSpecificSenderInternal.careComPractitionerInternal";
	public static final TokenClientParam STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL = new TokenClientParam(SP_STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL);
	@SearchParamDefinition(name="CommunicationRequest-structuredSpecificSenderInternal-careComPractitionerInternal-name", path="CommunicationRequest.structuredSpecificSenderInternal.careComPractitionerInternal.name")
	public static final String SP_STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_NAME = "structuredSpecificSenderInternal.careComPractitionerInternal.name";
	public static final StringClientParam STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_NAME = new StringClientParam(SP_STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_NAME);
	@SearchParamDefinition(name="CommunicationRequest-structuredSpecificSenderInternal-careComPractitionerInternal-Organization", path="CommunicationRequest.structuredSpecificSenderInternal.careComPractitionerInternal.Organization")
	public static final String SP_STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_ORGANIZATION = "structuredSpecificSenderInternal.careComPractitionerInternal.Organization";
	/**
	 * The path and SP_ string keep the capitalised "Organization" segment, and the map key and
	 * include string below repeat that exact spelling.
	 */
	public static final FhirReferenceClientParam STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_ORGANIZATION = new FhirReferenceClientParam(SP_STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_ORGANIZATION);
	@SearchParamDefinition(name="CommunicationRequest-structuredSpecificSenderInternal-careComPractitionerInternal-code", path="CommunicationRequest.structuredSpecificSenderInternal.careComPractitionerInternal.code")
	public static final String SP_STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_CODE = "structuredSpecificSenderInternal.careComPractitionerInternal.code";
	public static final TokenClientParam STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_CODE = new TokenClientParam(SP_STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_CODE);
	@SearchParamDefinition(name="CommunicationRequest-structuredSpecificSenderInternal-careComPractitionerInternal-code-coding", path="CommunicationRequest.structuredSpecificSenderInternal.careComPractitionerInternal.code.coding")
	public static final String SP_STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_CODE_CODING = "structuredSpecificSenderInternal.careComPractitionerInternal.code.coding";
	public static final TokenClientParam STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_CODE_CODING = new TokenClientParam(SP_STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_CODE_CODING);
	@SearchParamDefinition(name="CommunicationRequest-structuredSpecificSenderInternal-careComPractitionerInternal-code-coding-system", path="CommunicationRequest.structuredSpecificSenderInternal.careComPractitionerInternal.code.coding.system")
	public static final String SP_STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_CODE_CODING_SYSTEM = "structuredSpecificSenderInternal.careComPractitionerInternal.code.coding.system";
	public static final UriClientParam STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_CODE_CODING_SYSTEM = new UriClientParam(SP_STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_CODE_CODING_SYSTEM);
	@SearchParamDefinition(name="CommunicationRequest-structuredSpecificSenderInternal-careComPractitionerInternal-code-coding-version", path="CommunicationRequest.structuredSpecificSenderInternal.careComPractitionerInternal.code.coding.version")
	public static final String SP_STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_CODE_CODING_VERSION = "structuredSpecificSenderInternal.careComPractitionerInternal.code.coding.version";
	public static final StringClientParam STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_CODE_CODING_VERSION = new StringClientParam(SP_STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_CODE_CODING_VERSION);
	@SearchParamDefinition(name="CommunicationRequest-structuredSpecificSenderInternal-careComPractitionerInternal-code-coding-code", path="CommunicationRequest.structuredSpecificSenderInternal.careComPractitionerInternal.code.coding.code")
	public static final String SP_STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_CODE_CODING_CODE = "structuredSpecificSenderInternal.careComPractitionerInternal.code.coding.code";
	public static final StringClientParam STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_CODE_CODING_CODE = new StringClientParam(SP_STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_CODE_CODING_CODE);
	@SearchParamDefinition(name="CommunicationRequest-structuredSpecificSenderInternal-careComPractitionerInternal-code-coding-display", path="CommunicationRequest.structuredSpecificSenderInternal.careComPractitionerInternal.code.coding.display")
	public static final String SP_STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_CODE_CODING_DISPLAY = "structuredSpecificSenderInternal.careComPractitionerInternal.code.coding.display";
	public static final StringClientParam STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_CODE_CODING_DISPLAY = new StringClientParam(SP_STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_CODE_CODING_DISPLAY);
	@SearchParamDefinition(name="CommunicationRequest-structuredSpecificSenderInternal-careComPractitionerInternal-code-coding-userSelected", path="CommunicationRequest.structuredSpecificSenderInternal.careComPractitionerInternal.code.coding.userSelected")
	public static final String SP_STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_CODE_CODING_USERSELECTED = "structuredSpecificSenderInternal.careComPractitionerInternal.code.coding.userSelected";
	public static final TokenClientParam STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_CODE_CODING_USERSELECTED = new TokenClientParam(SP_STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_CODE_CODING_USERSELECTED);
	@SearchParamDefinition(name="CommunicationRequest-structuredSpecificSenderInternal-careComPractitionerInternal-code-text", path="CommunicationRequest.structuredSpecificSenderInternal.careComPractitionerInternal.code.text")
	public static final String SP_STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_CODE_TEXT = "structuredSpecificSenderInternal.careComPractitionerInternal.code.text";
	public static final StringClientParam STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_CODE_TEXT = new StringClientParam(SP_STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_CODE_TEXT);
	@SearchParamDefinition(name="CommunicationRequest-structuredSpecificRecipient-careComCareTeam", path="CommunicationRequest.structuredSpecificRecipient.careComCareTeam")
	public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMCARETEAM = "structuredSpecificRecipient.careComCareTeam";
	/**
	 * The structured recipient parameters repeat the internal sender's layout under
	 * careComCareTeam and careComPractitioner, each with its own organization reference.
	 */
	public static final TokenClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMCARETEAM = new TokenClientParam(SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMCARETEAM);
	@SearchParamDefinition(name="CommunicationRequest-structuredSpecificRecipient-careComCareTeam-name", path="CommunicationRequest.structuredSpecificRecipient.careComCareTeam.name")
	public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMCARETEAM_NAME = "structuredSpecificRecipient.careComCareTeam.name";
	public static final StringClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMCARETEAM_NAME = new StringClientParam(SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMCARETEAM_NAME);
	@SearchParamDefinition(name="CommunicationRequest-structuredSpecificRecipient-careComCareTeam-organization", path="CommunicationRequest.structuredSpecificRecipient.careComCareTeam.organization")
	public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMCARETEAM_ORGANIZATION = "structuredSpecificRecipient.careComCareTeam.organization";
	public static final FhirReferenceClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMCARETEAM_ORGANIZATION = new FhirReferenceClientParam(SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMCARETEAM_ORGANIZATION);
	@SearchParamDefinition(name="CommunicationRequest-structuredSpecificRecipient-careComPractitioner", path="CommunicationRequest.structuredSpecificRecipient.careComPractitioner")
	public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER = "structuredSpecificRecipient.careComPractitioner";
	public static final TokenClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER = new TokenClientParam(SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER);
	@SearchParamDefinition(name="CommunicationRequest-structuredSpecificRecipient-careComPractitioner-name", path="CommunicationRequest.structuredSpecificRecipient.careComPractitioner.name")
	public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_NAME = "structuredSpecificRecipient.careComPractitioner.name";
	public static final StringClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_NAME = new StringClientParam(SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_NAME);
	@SearchParamDefinition(name="CommunicationRequest-structuredSpecificRecipient-careComPractitioner-Organization", path="CommunicationRequest.structuredSpecificRecipient.careComPractitioner.Organization")
	public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_ORGANIZATION = "structuredSpecificRecipient.careComPractitioner.Organization";
	public static final FhirReferenceClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_ORGANIZATION = new FhirReferenceClientParam(SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_ORGANIZATION);
	@SearchParamDefinition(name="CommunicationRequest-structuredSpecificRecipient-careComPractitioner-code", path="CommunicationRequest.structuredSpecificRecipient.careComPractitioner.code")
	public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE = "structuredSpecificRecipient.careComPractitioner.code";
	public static final TokenClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE = new TokenClientParam(SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE);
	@SearchParamDefinition(name="CommunicationRequest-structuredSpecificRecipient-careComPractitioner-code-coding", path="CommunicationRequest.structuredSpecificRecipient.careComPractitioner.code.coding")
	public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING = "structuredSpecificRecipient.careComPractitioner.code.coding";
	public static final TokenClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING = new TokenClientParam(SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING);
	@SearchParamDefinition(name="CommunicationRequest-structuredSpecificRecipient-careComPractitioner-code-coding-system", path="CommunicationRequest.structuredSpecificRecipient.careComPractitioner.code.coding.system")
	public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_SYSTEM = "structuredSpecificRecipient.careComPractitioner.code.coding.system";
	public static final UriClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_SYSTEM = new UriClientParam(SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_SYSTEM);
	@SearchParamDefinition(name="CommunicationRequest-structuredSpecificRecipient-careComPractitioner-code-coding-version", path="CommunicationRequest.structuredSpecificRecipient.careComPractitioner.code.coding.version")
	public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_VERSION = "structuredSpecificRecipient.careComPractitioner.code.coding.version";
	public static final StringClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_VERSION = new StringClientParam(SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_VERSION);
	@SearchParamDefinition(name="CommunicationRequest-structuredSpecificRecipient-careComPractitioner-code-coding-code", path="CommunicationRequest.structuredSpecificRecipient.careComPractitioner.code.coding.code")
	public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_CODE = "structuredSpecificRecipient.careComPractitioner.code.coding.code";
	public static final StringClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_CODE = new StringClientParam(SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_CODE);
	@SearchParamDefinition(name="CommunicationRequest-structuredSpecificRecipient-careComPractitioner-code-coding-display", path="CommunicationRequest.structuredSpecificRecipient.careComPractitioner.code.coding.display")
	public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_DISPLAY = "structuredSpecificRecipient.careComPractitioner.code.coding.display";
	public static final StringClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_DISPLAY = new StringClientParam(SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_DISPLAY);
	@SearchParamDefinition(name="CommunicationRequest-structuredSpecificRecipient-careComPractitioner-code-coding-userSelected", path="CommunicationRequest.structuredSpecificRecipient.careComPractitioner.code.coding.userSelected")
	public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_USERSELECTED = "structuredSpecificRecipient.careComPractitioner.code.coding.userSelected";
	public static final TokenClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_USERSELECTED = new TokenClientParam(SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_USERSELECTED);
	@SearchParamDefinition(name="CommunicationRequest-structuredSpecificRecipient-careComPractitioner-code-text", path="CommunicationRequest.structuredSpecificRecipient.careComPractitioner.code.text")
	public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_TEXT = "structuredSpecificRecipient.careComPractitioner.code.text";
	public static final StringClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_TEXT = new StringClientParam(SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_TEXT);
	@SearchParamDefinition(name="CommunicationRequest-specificSender", path="CommunicationRequest.specificSender")
	public static final String SP_SPECIFICSENDER = "specificSender";
	public static final StringClientParam SPECIFICSENDER = new StringClientParam(SP_SPECIFICSENDER);
	@SearchParamDefinition(name="CommunicationRequest-specificRecipient", path="CommunicationRequest.specificRecipient")
	public static final String SP_SPECIFICRECIPIENT = "specificRecipient";
	public static final StringClientParam SPECIFICRECIPIENT = new StringClientParam(SP_SPECIFICRECIPIENT);
	@SearchParamDefinition(name="CommunicationRequest-careCommunicationStatus", path="CommunicationRequest.careCommunicationStatus")
	public static final String SP_CARECOMMUNICATIONSTATUS = "careCommunicationStatus";
	/**
	 * The care communication status is declared as a string parameter, unlike the library status
	 * further down, which is also a string parameter but bound to a different value set in the
	 * model.
	 */
	public static final StringClientParam CARECOMMUNICATIONSTATUS = new StringClientParam(SP_CARECOMMUNICATIONSTATUS);
	@SearchParamDefinition(name="CommunicationRequest-identifier", path="CommunicationRequest.identifier")
	public static final String SP_IDENTIFIER = "identifier";
	/**
	 * The message identifier is a token parameter. Its parts follow in the same layout as the link
	 * attachment identifier, including the hyphenated period start and end names.
	 */
	public static final TokenClientParam IDENTIFIER = new TokenClientParam(SP_IDENTIFIER);
	@SearchParamDefinition(name="CommunicationRequest-identifier-use", path="CommunicationRequest.identifier.use")
	public static final String SP_IDENTIFIER_USE = "identifier.use";
	public static final StringClientParam IDENTIFIER_USE = new StringClientParam(SP_IDENTIFIER_USE);
	@SearchParamDefinition(name="CommunicationRequest-identifier-type", path="CommunicationRequest.identifier.type")
	public static final String SP_IDENTIFIER_TYPE = "identifier.type";
	public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(SP_IDENTIFIER_TYPE);
	@SearchParamDefinition(name="CommunicationRequest-identifier-type-coding", path="CommunicationRequest.identifier.type.coding")
	public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
	public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING);
	@SearchParamDefinition(name="CommunicationRequest-identifier-type-coding-system", path="CommunicationRequest.identifier.type.coding.system")
	public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
	public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_IDENTIFIER_TYPE_CODING_SYSTEM);
	@SearchParamDefinition(name="CommunicationRequest-identifier-type-coding-version", path="CommunicationRequest.identifier.type.coding.version")
	public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
	public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_VERSION);
	@SearchParamDefinition(name="CommunicationRequest-identifier-type-coding-code", path="CommunicationRequest.identifier.type.coding.code")
	public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
	public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_CODE);
	@SearchParamDefinition(name="CommunicationRequest-identifier-type-coding-display", path="CommunicationRequest.identifier.type.coding.display")
	public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
	public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_DISPLAY);
	@SearchParamDefinition(name="CommunicationRequest-identifier-type-coding-userSelected", path="CommunicationRequest.identifier.type.coding.userSelected")
	public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
	public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING_USERSELECTED);
	@SearchParamDefinition(name="CommunicationRequest-identifier-type-text", path="CommunicationRequest.identifier.type.text")
	public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
	public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_IDENTIFIER_TYPE_TEXT);
	@SearchParamDefinition(name="CommunicationRequest-identifier-system", path="CommunicationRequest.identifier.system")
	public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
	public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(SP_IDENTIFIER_SYSTEM);
	@SearchParamDefinition(name="CommunicationRequest-identifier-value", path="CommunicationRequest.identifier.value")
	public static final String SP_IDENTIFIER_VALUE = "identifier.value";
	public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam(SP_IDENTIFIER_VALUE);
	@SearchParamDefinition(name="CommunicationRequest-identifier-period", path="CommunicationRequest.identifier.period")
	public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
	public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(SP_IDENTIFIER_PERIOD);
	@SearchParamDefinition(name="CommunicationRequest-identifier-period-start", path="CommunicationRequest.identifier.period.start")
	public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
	public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(SP_IDENTIFIER_PERIOD_START);
	@SearchParamDefinition(name="CommunicationRequest-identifier-period-end", path="CommunicationRequest.identifier.period.end")
	public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
	public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(SP_IDENTIFIER_PERIOD_END);
	@SearchParamDefinition(name="CommunicationRequest-identifier-assigner", path="CommunicationRequest.identifier.assigner")
	public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
	public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_IDENTIFIER_ASSIGNER);
	@SearchParamDefinition(name="CommunicationRequest-category", path="CommunicationRequest.category")
	public static final String SP_CATEGORY = "category";
	/**
	 * The category is a token parameter over the codeable concept, with dotted sub-parameters for
	 * each coding part and the text.
	 */
	public static final TokenClientParam CATEGORY = new TokenClientParam(SP_CATEGORY);
	@SearchParamDefinition(name="CommunicationRequest-category-coding", path="CommunicationRequest.category.coding")
	public static final String SP_CATEGORY_CODING = "category.coding";
	public static final TokenClientParam CATEGORY_CODING = new TokenClientParam(SP_CATEGORY_CODING);
	@SearchParamDefinition(name="CommunicationRequest-category-coding-system", path="CommunicationRequest.category.coding.system")
	public static final String SP_CATEGORY_CODING_SYSTEM = "category.coding.system";
	public static final UriClientParam CATEGORY_CODING_SYSTEM = new UriClientParam(SP_CATEGORY_CODING_SYSTEM);
	@SearchParamDefinition(name="CommunicationRequest-category-coding-version", path="CommunicationRequest.category.coding.version")
	public static final String SP_CATEGORY_CODING_VERSION = "category.coding.version";
	public static final StringClientParam CATEGORY_CODING_VERSION = new StringClientParam(SP_CATEGORY_CODING_VERSION);
	@SearchParamDefinition(name="CommunicationRequest-category-coding-code", path="CommunicationRequest.category.coding.code")
	public static final String SP_CATEGORY_CODING_CODE = "category.coding.code";
	public static final StringClientParam CATEGORY_CODING_CODE = new StringClientParam(SP_CATEGORY_CODING_CODE);
	@SearchParamDefinition(name="CommunicationRequest-category-coding-display", path="CommunicationRequest.category.coding.display")
	public static final String SP_CATEGORY_CODING_DISPLAY = "category.coding.display";
	public static final StringClientParam CATEGORY_CODING_DISPLAY = new StringClientParam(SP_CATEGORY_CODING_DISPLAY);
	@SearchParamDefinition(name="CommunicationRequest-category-coding-userSelected", path="CommunicationRequest.category.coding.userSelected")
	public static final String SP_CATEGORY_CODING_USERSELECTED = "category.coding.userSelected";
	public static final TokenClientParam CATEGORY_CODING_USERSELECTED = new TokenClientParam(SP_CATEGORY_CODING_USERSELECTED);
	@SearchParamDefinition(name="CommunicationRequest-category-text", path="CommunicationRequest.category.text")
	public static final String SP_CATEGORY_TEXT = "category.text";
	public static final StringClientParam CATEGORY_TEXT = new StringClientParam(SP_CATEGORY_TEXT);
	@SearchParamDefinition(name="CommunicationRequest-sender", path="CommunicationRequest.sender")
	public static final String SP_SENDER = "sender";
	/**
	 * The sender, recipient and subject are reference parameters, and each has a matching include
	 * constant below.
	 */
	public static final FhirReferenceClientParam SENDER = new FhirReferenceClientParam(SP_SENDER);
	@SearchParamDefinition(name="CommunicationRequest-recipient", path="CommunicationRequest.recipient")
	public static final String SP_RECIPIENT = "recipient";
	public static final FhirReferenceClientParam RECIPIENT = new FhirReferenceClientParam(SP_RECIPIENT);
	@SearchParamDefinition(name="CommunicationRequest-status", path="CommunicationRequest.status")
	public static final String SP_STATUS = "status";
	public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
	@SearchParamDefinition(name="CommunicationRequest-requestedOn", path="CommunicationRequest.requestedOn")
	public static final String SP_REQUESTEDON = "requestedOn";
	public static final DateClientParam REQUESTEDON = new DateClientParam(SP_REQUESTEDON);
	@SearchParamDefinition(name="CommunicationRequest-subject", path="CommunicationRequest.subject")
	public static final String SP_SUBJECT = "subject";
	/**
	 * Searching by subject targets the element that getCitizen and setCitizen read and write.
	 */
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);
	@SearchParamDefinition(name="CommunicationRequest-priority", path="CommunicationRequest.priority")
	public static final String SP_PRIORITY = "priority";
	/**
	 * The priority is searched as a token over its codeable concept. Sub-parameters cover each
	 * coding part and the text, mirroring the map keys.
	 */
	public static final TokenClientParam PRIORITY = new TokenClientParam(SP_PRIORITY);
	@SearchParamDefinition(name="CommunicationRequest-priority-coding", path="CommunicationRequest.priority.coding")
	public static final String SP_PRIORITY_CODING = "priority.coding";
	public static final TokenClientParam PRIORITY_CODING = new TokenClientParam(SP_PRIORITY_CODING);
	@SearchParamDefinition(name="CommunicationRequest-priority-coding-system", path="CommunicationRequest.priority.coding.system")
	public static final String SP_PRIORITY_CODING_SYSTEM = "priority.coding.system";
	public static final UriClientParam PRIORITY_CODING_SYSTEM = new UriClientParam(SP_PRIORITY_CODING_SYSTEM);
	@SearchParamDefinition(name="CommunicationRequest-priority-coding-version", path="CommunicationRequest.priority.coding.version")
	public static final String SP_PRIORITY_CODING_VERSION = "priority.coding.version";
	public static final StringClientParam PRIORITY_CODING_VERSION = new StringClientParam(SP_PRIORITY_CODING_VERSION);
	@SearchParamDefinition(name="CommunicationRequest-priority-coding-code", path="CommunicationRequest.priority.coding.code")
	public static final String SP_PRIORITY_CODING_CODE = "priority.coding.code";
	public static final StringClientParam PRIORITY_CODING_CODE = new StringClientParam(SP_PRIORITY_CODING_CODE);
	@SearchParamDefinition(name="CommunicationRequest-priority-coding-display", path="CommunicationRequest.priority.coding.display")
	public static final String SP_PRIORITY_CODING_DISPLAY = "priority.coding.display";
	public static final StringClientParam PRIORITY_CODING_DISPLAY = new StringClientParam(SP_PRIORITY_CODING_DISPLAY);
	@SearchParamDefinition(name="CommunicationRequest-priority-coding-userSelected", path="CommunicationRequest.priority.coding.userSelected")
	public static final String SP_PRIORITY_CODING_USERSELECTED = "priority.coding.userSelected";
	public static final TokenClientParam PRIORITY_CODING_USERSELECTED = new TokenClientParam(SP_PRIORITY_CODING_USERSELECTED);
	@SearchParamDefinition(name="CommunicationRequest-priority-text", path="CommunicationRequest.priority.text")
	public static final String SP_PRIORITY_TEXT = "priority.text";
	/**
	 * This is the last search parameter. The include constants that follow use the
	 * "CommunicationRequest:path" form, naming each reference-valued path so a search can return
	 * the referenced resources with the results.
	 */
	public static final StringClientParam PRIORITY_TEXT = new StringClientParam(SP_PRIORITY_TEXT);
	/**
	 * <p>Include:CommunicationRequest.previousMessageSegments</p>
	 */
	public static final Include INCLUDE_PREVIOUSMESSAGESEGMENTS = new Include("CommunicationRequest:previousMessageSegments");
	/**
	 * <p>Include:CommunicationRequest.attachmentSegments</p>
	 */
	public static final Include INCLUDE_ATTACHMENTSEGMENTS = new Include("CommunicationRequest:attachmentSegments");
	/**
	 * <p>Include:CommunicationRequest.linkAttachments.identifier.assigner</p>
	 */
	public static final Include INCLUDE_LINKATTACHMENTS_IDENTIFIER_ASSIGNER = new Include("CommunicationRequest:linkAttachments.identifier.assigner");
	/**
	 * <p>Include:CommunicationRequest.clinicalInformation.signedBy</p>
	 */
	public static final Include INCLUDE_CLINICALINFORMATION_SIGNEDBY = new Include("CommunicationRequest:clinicalInformation.signedBy");
	/**
	 * <p>Include:CommunicationRequest.messageSegment</p>
	 */
	public static final Include INCLUDE_MESSAGESEGMENT = new Include("CommunicationRequest:messageSegment");
	/**
	 * <p>Include:CommunicationRequest.structuredSpecificSenderInternal.careComCareTeamInternal.organization</p>
	 */
	public static final Include INCLUDE_STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMCARETEAMINTERNAL_ORGANIZATION = new Include("CommunicationRequest:structuredSpecificSenderInternal.careComCareTeamInternal.organization");
	/**
	 * <p>Include:CommunicationRequest.structuredSpecificSenderInternal.careComPractitionerInternal.Organization</p>
	 */
	public static final Include INCLUDE_STRUCTUREDSPECIFICSENDERINTERNAL_CARECOMPRACTITIONERINTERNAL_ORGANIZATION = new Include("CommunicationRequest:structuredSpecificSenderInternal.careComPractitionerInternal.Organization");
	/**
	 * <p>Include:CommunicationRequest.structuredSpecificRecipient.careComCareTeam.organization</p>
	 */
	public static final Include INCLUDE_STRUCTUREDSPECIFICRECIPIENT_CARECOMCARETEAM_ORGANIZATION = new Include("CommunicationRequest:structuredSpecificRecipient.careComCareTeam.organization");
	/**
	 * <p>Include:CommunicationRequest.structuredSpecificRecipient.careComPractitioner.Organization</p>
	 */
	public static final Include INCLUDE_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_ORGANIZATION = new Include("CommunicationRequest:structuredSpecificRecipient.careComPractitioner.Organization");
	/**
	 * <p>Include:CommunicationRequest.sender</p>
	 */
	public static final Include INCLUDE_SENDER = new Include("CommunicationRequest:sender");
	/**
	 * <p>Include:CommunicationRequest.recipient</p>
	 */
	public static final Include INCLUDE_RECIPIENT = new Include("CommunicationRequest:recipient");
	/**
	 * <p>Include:CommunicationRequest.subject</p>
	 */
	public static final Include INCLUDE_SUBJECT = new Include("CommunicationRequest:subject");
}
