/*
 * Wraps a CuraForwardMunicipalityReferralFHIR record, which is a FHIR DSTU2 CommunicationRequest
 * carrying a fixed profile URL, in a typed object whose getters and setters convert between plain
 * Java values and HAPI datatypes. The record is held in the fhir field inherited from FhirWrapper.
 * Every constructor path ends in registerProfile, which adds the profile or rejects a record that
 * declares only other profiles. Static search-parameter names, fluent client parameters and
 * include constants describe how the resource is queried. A lazily built static map links each
 * search-parameter name to its client parameter for getClientParam. Setters return this so calls
 * can be chained.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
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
import com.privivio.cura.services.api.resources.fhir.CuraForwardMunicipalityReferralFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.MedcomLetterCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.interfaces.MedcomLetterCommunicationRequestWithHandledComment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Implements both letter interfaces, so the overriding accessors (status, statusDetails,
 * handledComment, sender, recipient, requestedOn, citizen) form the shared contract used by code
 * that handles such letters generically.
 */
public class CuraForwardMunicipalityReferral extends FhirWrapper<CuraForwardMunicipalityReferralFHIR> implements MedcomLetterCommunicationRequest, MedcomLetterCommunicationRequestWithHandledComment {


	/* FHIR definitions */
	public static final String FHIR_ID = "CuraForwardMunicipalityReferral";
	/**
	 * FHIR_NAME is the base resource type, while FHIR_ID names this profiled variant; getFhirName
	 * and getFhirId return these two.
	 */
	public static final String FHIR_NAME = "CommunicationRequest";
	/**
	 * registerProfile adds this URL to the record's meta or checks that it is already among the
	 * declared profiles.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraForwardMunicipalityReferral";



	/* Search parameter definitions */

	@SearchParamDefinition(name="CommunicationRequest-statusDetails", path="CommunicationRequest.statusDetails")
	public static final String SP_STATUSDETAILS = "statusDetails";

	@SearchParamDefinition(name="CommunicationRequest-handledComment", path="CommunicationRequest.handledComment")
	public static final String SP_HANDLEDCOMMENT = "handledComment";

	@SearchParamDefinition(name="CommunicationRequest-relatives", path="CommunicationRequest.relatives")
	public static final String SP_RELATIVES = "relatives";

	@SearchParamDefinition(name="CommunicationRequest-originalCommunication", path="CommunicationRequest.originalCommunication")
	public static final String SP_ORIGINALCOMMUNICATION = "originalCommunication";

	@SearchParamDefinition(name="CommunicationRequest-identifier", path="CommunicationRequest.identifier")
	public static final String SP_IDENTIFIER = "identifier";

	@SearchParamDefinition(name="CommunicationRequest-identifier-use", path="CommunicationRequest.identifier.use")
	public static final String SP_IDENTIFIER_USE = "identifier.use";

	@SearchParamDefinition(name="CommunicationRequest-identifier-type", path="CommunicationRequest.identifier.type")
	public static final String SP_IDENTIFIER_TYPE = "identifier.type";

	@SearchParamDefinition(name="CommunicationRequest-identifier-type-coding", path="CommunicationRequest.identifier.type.coding")
	public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";

	@SearchParamDefinition(name="CommunicationRequest-identifier-type-coding-system", path="CommunicationRequest.identifier.type.coding.system")
	public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";

	@SearchParamDefinition(name="CommunicationRequest-identifier-type-coding-version", path="CommunicationRequest.identifier.type.coding.version")
	public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";

	@SearchParamDefinition(name="CommunicationRequest-identifier-type-coding-code", path="CommunicationRequest.identifier.type.coding.code")
	public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";

	@SearchParamDefinition(name="CommunicationRequest-identifier-type-coding-display", path="CommunicationRequest.identifier.type.coding.display")
	public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";

	@SearchParamDefinition(name="CommunicationRequest-identifier-type-coding-userSelected", path="CommunicationRequest.identifier.type.coding.userSelected")
	public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";

	@SearchParamDefinition(name="CommunicationRequest-identifier-type-text", path="CommunicationRequest.identifier.type.text")
	public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";

	@SearchParamDefinition(name="CommunicationRequest-identifier-system", path="CommunicationRequest.identifier.system")
	public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";

	@SearchParamDefinition(name="CommunicationRequest-identifier-value", path="CommunicationRequest.identifier.value")
	public static final String SP_IDENTIFIER_VALUE = "identifier.value";

	@SearchParamDefinition(name="CommunicationRequest-identifier-period", path="CommunicationRequest.identifier.period")
	public static final String SP_IDENTIFIER_PERIOD = "identifier.period";

	/**
	 * Unlike the dotted names around it, the period start and end parameters use hyphens, and
	 * initClientParamMap keys them through these constants, so lookups must use the hyphenated
	 * form.
	 */
	@SearchParamDefinition(name="CommunicationRequest-identifier-period-start", path="CommunicationRequest.identifier.period.start")
	public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";

	@SearchParamDefinition(name="CommunicationRequest-identifier-period-end", path="CommunicationRequest.identifier.period.end")
	public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";

	@SearchParamDefinition(name="CommunicationRequest-identifier-assigner", path="CommunicationRequest.identifier.assigner")
	public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";

	@SearchParamDefinition(name="CommunicationRequest-sender", path="CommunicationRequest.sender")
	public static final String SP_SENDER = "sender";

	@SearchParamDefinition(name="CommunicationRequest-recipient", path="CommunicationRequest.recipient")
	public static final String SP_RECIPIENT = "recipient";

	@SearchParamDefinition(name="CommunicationRequest-requester", path="CommunicationRequest.requester")
	public static final String SP_REQUESTER = "requester";

	@SearchParamDefinition(name="CommunicationRequest-status", path="CommunicationRequest.status")
	public static final String SP_STATUS = "status";

	@SearchParamDefinition(name="CommunicationRequest-requestedOn", path="CommunicationRequest.requestedOn")
	public static final String SP_REQUESTEDON = "requestedOn";

	@SearchParamDefinition(name="CommunicationRequest-subject", path="CommunicationRequest.subject")
	public static final String SP_SUBJECT = "subject";

	/**
	 * Fluent Client search parameter constants for CommunicationRequest
	 */
	public static final StringClientParam STATUSDETAILS = new StringClientParam(SP_STATUSDETAILS);
	/**
	 * Each client parameter's class follows the kind of search on that field: strings for free
	 * text, FhirReferenceClientParam for references, tokens for codes, uris for systems and dates
	 * for periods and requestedOn.
	 */
	public static final StringClientParam HANDLEDCOMMENT = new StringClientParam(SP_HANDLEDCOMMENT);
	public static final FhirReferenceClientParam RELATIVES = new FhirReferenceClientParam(SP_RELATIVES);
	public static final FhirReferenceClientParam ORIGINALCOMMUNICATION = new FhirReferenceClientParam(SP_ORIGINALCOMMUNICATION);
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
	public static final FhirReferenceClientParam REQUESTER = new FhirReferenceClientParam(SP_REQUESTER);
	public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
	public static final DateClientParam REQUESTEDON = new DateClientParam(SP_REQUESTEDON);
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);

	/**
	 * Fluent Client include constants for CommunicationRequest
	 */
	public static final Include INCLUDE_RELATIVES = new Include("CommunicationRequest:relatives");
	/**
	 * Include constants let a search pull in the resources referenced by relatives,
	 * originalCommunication, sender, recipient, requester and subject in the same result.
	 */
	public static final Include INCLUDE_ORIGINALCOMMUNICATION = new Include("CommunicationRequest:originalCommunication");
	public static final Include INCLUDE_SENDER = new Include("CommunicationRequest:sender");
	public static final Include INCLUDE_RECIPIENT = new Include("CommunicationRequest:recipient");
	public static final Include INCLUDE_REQUESTER = new Include("CommunicationRequest:requester");
	public static final Include INCLUDE_SUBJECT = new Include("CommunicationRequest:subject");

	/* Value set definitions */
	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/communication-request-status";

	/* Wrapped field names */
	public static final String FIELD_STATUSDETAILS = "statusDetails";
	/**
	 * FIELD_ names match the wrapped properties; payload has a field name but no top-level search
	 * parameter because its content is searched through Payload.SP_CONTENT.
	 */
	public static final String FIELD_HANDLEDCOMMENT = "handledComment";
	public static final String FIELD_RELATIVES = "relatives";
	public static final String FIELD_ORIGINALCOMMUNICATION = "originalCommunication";
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_SENDER = "sender";
	public static final String FIELD_RECIPIENT = "recipient";
	public static final String FIELD_PAYLOAD = "payload";
	public static final String FIELD_REQUESTER = "requester";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_REQUESTEDON = "requestedOn";
	public static final String FIELD_SUBJECT = "subject";

	/* Embedded intermediate wrapper classes definitions to access nested fields*/
	public static class Payload extends DtWrapper<CuraForwardMunicipalityReferralFHIR._Payload> {

		/* Nested field names */
		public static final String FIELD_CONTENT = "content";


		/**
		 * Delegates with null so the one-argument constructor creates the empty payload element.
		 */
		public Payload() {
			this(null);
		}
		public Payload(CuraForwardMunicipalityReferralFHIR._Payload fhir) {
			// Substituting a fresh _Payload for null keeps the wrapped element non-null, so
			// getContent and setContent on a new Payload work without a backing record.
			super(fhir==null ? new CuraForwardMunicipalityReferralFHIR._Payload() : fhir );
		}


		/**
		 * The dotted name reaches the outer class's client-parameter map through
		 * Payload.SP_CONTENT.
		 */
		@SearchParamDefinition(name="CommunicationRequest-payload-content", path="CommunicationRequest.payload.content")
		public static final String SP_CONTENT = "payload.content";
		public static final StringClientParam CONTENT = new StringClientParam(SP_CONTENT);

		/* Getter/Setter pairs */
		public String getContent() {
			// Returns the plain string inside the content element's StringDt.
			return fhir._getContent().getValue();
		}

		public Payload setContent(String theValue) {
			// A null argument is passed as null to the element setter; any other string is wrapped
			// in a new StringDt.
			fhir._setContent((theValue == null? null : new StringDt(theValue)));
			return this;
		}
	}


	/* Getter/Setter pairs */
	@Override
	public String getStatusDetails() {
		// Reads the string inside the record's statusDetails element; setStatusDetails below is
		// the matching write.
		return fhir._getStatusDetails().getValue();
	}

	@Override
	public CuraForwardMunicipalityReferral setStatusDetails(String theValue) {
		fhir._setStatusDetails((theValue == null? null : new StringDt(theValue)));
		return this;
	}

	@Override
	public String getHandledComment() {
		return fhir._getHandledComment().getValue();
	}

	@Override
	public CuraForwardMunicipalityReferral setHandledComment(String theValue) {
		// Same null-or-StringDt conversion as statusDetails, here for the handled comment required
		// by MedcomLetterCommunicationRequestWithHandledComment.
		fhir._setHandledComment((theValue == null? null : new StringDt(theValue)));
		return this;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List<Reference<CuraRelatedPerson>> getRelatives() {
		List<ResourceReferenceDt> dtList = ((CuraForwardMunicipalityReferralFHIR)fhir)._getRelatives();
		List<Reference<CuraRelatedPerson>> wrappedRelatives = new ArrayList<>();
		
		for (ResourceReferenceDt dt : dtList) {
			// The raw Reference constructor is why the method suppresses unchecked and rawtypes
			// warnings; null entries stay null so positions match the record's list.
			wrappedRelatives.add(dt == null ? null : new Reference(dt));
		}

		// The returned list is an unmodifiable new list, so add or remove on it throws
		// UnsupportedOperationException; use addRelatives or setRelatives to change the record.
		return Collections.unmodifiableList(wrappedRelatives);
	}

	public CuraForwardMunicipalityReferral setRelatives(List<Reference<CuraRelatedPerson>> curaList) {
		// A null list is forwarded as null to the record's setter rather than being turned into an
		// empty list.
		if (curaList == null) {
			((CuraForwardMunicipalityReferralFHIR)fhir)._setRelatives(null);
			return this;
		}
		
		// Builds a fresh list of base datatypes, keeping null elements as null so indexes line up
		// with the input.
		List<ResourceReferenceDt> dtList = new ArrayList<>();
		for (Reference<CuraRelatedPerson> cura : curaList) {
			dtList.add((cura == null ? null : cura.getBaseDt()));
		}

		((CuraForwardMunicipalityReferralFHIR)fhir)._setRelatives(dtList);

		return this;
	}

	public CuraForwardMunicipalityReferral addRelatives(Reference<CuraRelatedPerson> curaObj) {
		((CuraForwardMunicipalityReferralFHIR)fhir)._getRelatives().add((curaObj == null ? null : curaObj.getBaseDt()));
		return this;
	}

	public Reference<CuraMunicipalityReferral> getOriginalCommunication() {
		// Each call wraps the record's element in a new Reference, so two calls return distinct
		// wrapper objects around the same element.
		return new Reference<>(fhir._getOriginalCommunication());
	}

	public CuraForwardMunicipalityReferral setOriginalCommunication(Reference<CuraMunicipalityReferral> theValue) {
		fhir._setOriginalCommunication((theValue == null? null : theValue.getBaseDt()));
		return this;
	}

	public Identifier getIdentifier() {
		return new Identifier(fhir._getIdentifier());
	}

	public CuraForwardMunicipalityReferral setIdentifier(Identifier theValue) {
		fhir._setIdentifier((theValue == null? null : theValue.getBaseDt()));
		return this;
	}

	@Override
	public Reference<CuraOrganization> getSender() {
		return new Reference<>(fhir._getSender());
	}

	public CuraForwardMunicipalityReferral setSender(Reference<CuraOrganization> theValue) {
		fhir._setSender((theValue == null? null : theValue.getBaseDt()));
		return this;
	}

	@Override
	public Reference<CuraExternalOrganization> getRecipient() {
		return new Reference<>(fhir._getRecipient());
	}

	@Override
	public CuraForwardMunicipalityReferral setRecipient(Reference<CuraExternalOrganization> theValue) {
		fhir._setRecipient((theValue == null? null : theValue.getBaseDt()));
		return this;
	}

	public Payload getPayload() {
		// If _getPayload yields null, Payload's constructor builds a detached empty element, so
		// edits to that wrapper reach the record only after setPayload.
		return new Payload(fhir._getPayload());
	}

	public CuraForwardMunicipalityReferral setPayload(Payload theValue) {
		fhir._setPayload((theValue == null? null : theValue.getBaseDt()));
		return this;
	}

	public Reference<CuraPractitioner> getRequester() {
		return new Reference<>(fhir._getRequester());
	}

	public CuraForwardMunicipalityReferral setRequester(Reference<CuraPractitioner> theValue) {
		fhir._setRequester((theValue == null? null : theValue.getBaseDt()));
		return this;
	}

	@Override
	@SuppressWarnings("unchecked")
	public CommunicationRequestStatusEnum getStatus() {
		// An empty status element is reported as null instead of being converted to an enum.
		if (fhir._getStatus().isEmpty()) {
			return null;
		}
		// The unchecked cast to BoundCodeDt is what lets getValueAsEnum map the stored code back
		// to CommunicationRequestStatusEnum.
		return ((BoundCodeDt<CommunicationRequestStatusEnum>)fhir._getStatus()).getValueAsEnum();
	}

	@Override
	public CuraForwardMunicipalityReferral setStatus(CommunicationRequestStatusEnum theValue) {
		// The value-set binder ties the stored code to the enum, which is what lets getStatus
		// convert it back.
		fhir._setStatus((theValue == null? null : new BoundCodeDt<CommunicationRequestStatusEnum>(CommunicationRequestStatusEnum.VALUESET_BINDER, theValue)));
		return this;
	}

	@Override
	public java.util.Date getRequestedOn() {
		// Returns the java.util.Date held by the record's requestedOn DateTimeDt.
		return fhir._getRequestedOn().getValue();
	}

	public CuraForwardMunicipalityReferral setRequestedOn(Date theValue) {
		fhir._setRequestedOn((theValue == null? null : new DateTimeDt(theValue)));
		return this;
	}

	@Override
	public Reference<CuraCitizen> getCitizen() {
		// The citizen accessor pair maps to the FHIR subject element, which is searched with
		// SP_SUBJECT and included with INCLUDE_SUBJECT.
		return new Reference<>(fhir._getSubject());
	}

	public CuraForwardMunicipalityReferral setCitizen(Reference<CuraCitizen> theValue) {
		fhir._setSubject((theValue == null? null : theValue.getBaseDt()));
		return this;
	}

	// End wrapped fields

	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// Delegates to the record, which owns the mapping from a search-parameter name to the
		// field values it matches.
		return ((CuraForwardMunicipalityReferralFHIR) fhir).getFieldValuesForSearchParam(searchParam);
	}

	public CuraForwardMunicipalityReferral() {
		// Delegates with null so the main constructor creates an empty record.
		this(null);
	}
	public CuraForwardMunicipalityReferral(CuraForwardMunicipalityReferralFHIR record) {
		// A null record is replaced by a new empty one before the superclass stores it.
		super(record!=null ? record : new CuraForwardMunicipalityReferralFHIR());
		// Runs after super so the fhir field is set when the profile check reads its meta.
		registerProfile();
	}
	
	private void registerProfile() {
		// Collects the string values of all profiles declared in the record's meta.
		List<String> profiles = fhir.getMeta().getProfile().stream().map(x -> x.getValue()).collect(Collectors.toList());
		if (profiles.isEmpty()) {
			// A record without profiles, such as one built by the no-argument constructor, gets
			// this class's profile added.
			fhir.getMeta().addProfile(getFhirProfile());
		} else if (!profiles.contains(getFhirProfile())) {
			// Profiles [A] with A different from FHIR_PROFILE make the constructor throw; [A,
			// FHIR_PROFILE] passes unchanged.
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
	}

	@Override
	public Reference<CuraForwardMunicipalityReferral> getReference() {
		// Builds a Reference pointing at this wrapper, used to link other resources to this one.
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
	 * Shared by all instances and left null until the first getClientParamMap call fills it.
	 */
	private static Map<String, IParam> clientParamMap;
	private static void initClientParamMap() {
		clientParamMap = new HashMap<>();
		// "_id" maps to the resource-id parameter defined by FhirWrapper, so lookups by id work
		// alongside the profile's own parameters.
		clientParamMap.put("_id", FhirWrapper.RES_ID);
		clientParamMap.put(SP_STATUSDETAILS, STATUSDETAILS);
		clientParamMap.put(SP_HANDLEDCOMMENT, HANDLEDCOMMENT);
		clientParamMap.put(SP_RELATIVES, RELATIVES);
		clientParamMap.put(SP_ORIGINALCOMMUNICATION, ORIGINALCOMMUNICATION);
		clientParamMap.put(SP_IDENTIFIER, IDENTIFIER);
		// These literal keys equal the corresponding SP_ constants' values, so lookups by either
		// give the same parameter.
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
		// Keys stay hyphenated; a lookup of "identifier.period.start" finds no entry here.
		clientParamMap.put(SP_IDENTIFIER_PERIOD_START, IDENTIFIER_PERIOD_START);
		clientParamMap.put(SP_IDENTIFIER_PERIOD_END, IDENTIFIER_PERIOD_END);
		clientParamMap.put("identifier.assigner", IDENTIFIER_ASSIGNER);
		clientParamMap.put(SP_SENDER, SENDER);
		clientParamMap.put(SP_RECIPIENT, RECIPIENT);
		clientParamMap.put(SP_REQUESTER, REQUESTER);
		clientParamMap.put(SP_STATUS, STATUS);
		clientParamMap.put(SP_REQUESTEDON, REQUESTEDON);
		clientParamMap.put(SP_SUBJECT, SUBJECT);
		// The nested payload content parameter is registered in the same flat map under
		// "payload.content".
		clientParamMap.put(Payload.SP_CONTENT, Payload.CONTENT);
	}

	/**
	 * Synchronized so concurrent first calls run initClientParamMap once and never see a
	 * half-filled map.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null) {
			initClientParamMap();
		}
		// Callers get an unmodifiable view, so the shared static map cannot be altered through the
		// result.
		return Collections.unmodifiableMap(clientParamMap);
	}

	@Override
	public IParam getClientParam(String searchParam) {
		// Names not in the map give null; for example "identifier-period-start" returns
		// IDENTIFIER_PERIOD_START, while "payload" returns null.
		return getClientParamMap().get(searchParam);
	}
}
