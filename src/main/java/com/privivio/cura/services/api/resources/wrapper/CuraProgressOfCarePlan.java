/*
 * Wraps a CuraProgressOfCarePlanFHIR Communication resource in typed getters and setters, and
 * publishes the search metadata that goes with it. Each accessor reads or writes the wrapped fhir
 * object and converts between plain Java values (String, Date, Identifier lists, Reference
 * wrappers) and HAPI FHIR datatypes; a null argument to a setter clears the element. Construction
 * supplies an empty resource when none is given and then checks or adds the main profile. Search
 * names are written three times: as @SearchParamDefinition strings, as client-param constants, and
 * as keys of a static map built on first use. getClientParam looks names up in that map, so a
 * renamed parameter has to match in all three places.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraProgressOfCarePlanFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSenderDetails;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AdmissionCommunication;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CuraProgressOfCarePlan extends FhirWrapper<CuraProgressOfCarePlanFHIR> implements IncomingCommunication, AdmissionCommunication {
	
	/**
	 * getFhirId, getFhirName and getFhirProfile return these values. registerProfile also adds or
	 * requires the profile URL on every instance the constructors build.
	 */
	public static final String FHIR_ID = "CuraProgressOfCarePlan";
	public static final String FHIR_NAME = "Communication";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraProgressOfCarePlan";
	
	/**
	 * Names of the resource's elements as plain strings, for code that refers to fields by name.
	 * FIELD_SUBJECT names the element that getCitizen and setCitizen read and write.
	 */
	public static final String FIELD_ADMISSIONDATE = "admissionDate";
	public static final String FIELD_EXPECTEDDISCHARGEDATE = "expectedDischargeDate";
	public static final String FIELD_EXPECTEDTREATMENTENDEDDATE = "expectedTreatmentEndedDate";
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_PAYLOAD = "payload";
	public static final String FIELD_RECEIVED = "received";
	public static final String FIELD_RECIPIENT = "recipient";
	public static final String FIELD_SENDER = "sender";
	public static final String FIELD_SENDERDETAILS = "senderDetails";
	public static final String FIELD_SENT = "sent";
	public static final String FIELD_SUBJECT = "subject";
	public static final String FIELD_TOPICID = "topicID";
	
	@SearchParamDefinition(name="Communication-admissionDate",path="Communication.admissionDate",description="",type="date")
	public static final String SP_ADMISSIONDATE = "admissionDate";
	@SearchParamDefinition(name="Communication-expectedDischargeDate",path="Communication.expectedDischargeDate",description="",type="date")
	public static final String SP_EXPECTEDDISCHARGEDATE = "expectedDischargeDate";
	@SearchParamDefinition(name="Communication-expectedTreatmentEndedDate",path="Communication.expectedTreatmentEndedDate",description="",type="date")
	public static final String SP_EXPECTEDTREATMENTENDEDDATE = "expectedTreatmentEndedDate";
	@SearchParamDefinition(name="Communication-identifier",path="Communication.identifier",description="",type="token")
	public static final String SP_IDENTIFIER = "identifier";
	@SearchParamDefinition(name="Communication-identifier-assigner",path="Communication.identifier.assigner",description="",type="reference")
	public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
	@SearchParamDefinition(name="Communication-identifier-period",path="Communication.identifier.period",description="",type="date")
	public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
	/**
	 * The period start and end constants use hyphens in their value, while their siblings use
	 * dots. The matching client params and map keys use the same hyphenated spelling, so a lookup
	 * must spell them that way too.
	 */
	@SearchParamDefinition(name="Communication-identifier-period-end",path="Communication.identifier.period.end",description="",type="date")
	public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
	@SearchParamDefinition(name="Communication-identifier-period-start",path="Communication.identifier.period.start",description="",type="date")
	public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
	@SearchParamDefinition(name="Communication-identifier-system",path="Communication.identifier.system",description="",type="string")
	public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
	@SearchParamDefinition(name="Communication-identifier-type",path="Communication.identifier.type",description="",type="token")
	public static final String SP_IDENTIFIER_TYPE = "identifier.type";
	@SearchParamDefinition(name="Communication-identifier-type-coding",path="Communication.identifier.type.coding",description="",type="token")
	public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
	@SearchParamDefinition(name="Communication-identifier-type-coding-code",path="Communication.identifier.type.coding.code",description="",type="token")
	public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
	@SearchParamDefinition(name="Communication-identifier-type-coding-display",path="Communication.identifier.type.coding.display",description="",type="string")
	public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
	@SearchParamDefinition(name="Communication-identifier-type-coding-system",path="Communication.identifier.type.coding.system",description="",type="string")
	public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
	@SearchParamDefinition(name="Communication-identifier-type-coding-userSelected",path="Communication.identifier.type.coding.userSelected",description="",type="token")
	public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
	@SearchParamDefinition(name="Communication-identifier-type-coding-version",path="Communication.identifier.type.coding.version",description="",type="string")
	public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
	@SearchParamDefinition(name="Communication-identifier-type-text",path="Communication.identifier.type.text",description="",type="string")
	public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
	@SearchParamDefinition(name="Communication-identifier-use",path="Communication.identifier.use",description="",type="string")
	public static final String SP_IDENTIFIER_USE = "identifier.use";
	@SearchParamDefinition(name="Communication-identifier-value",path="Communication.identifier.value",description="",type="string")
	public static final String SP_IDENTIFIER_VALUE = "identifier.value";
	/**
	 * Received and sent are date parameters on the top-level resource. Sender, recipient and
	 * subject are typed reference, and each also has an Include constant further down.
	 */
	@SearchParamDefinition(name="Communication-received",path="Communication.received",description="",type="date")
	public static final String SP_RECEIVED = "received";
	@SearchParamDefinition(name="Communication-recipient",path="Communication.recipient",description="",type="reference")
	public static final String SP_RECIPIENT = "recipient";
	@SearchParamDefinition(name="Communication-sender",path="Communication.sender",description="",type="reference")
	public static final String SP_SENDER = "sender";
	/**
	 * The senderDetails group repeats the identifier group one level deeper, under the
	 * sender-details element that getSenderDetails wraps.
	 */
	@SearchParamDefinition(name="Communication-senderDetails-identifier",path="Communication.senderDetails.identifier",description="",type="token")
	public static final String SP_SENDERDETAILS_IDENTIFIER = "senderDetails.identifier";
	@SearchParamDefinition(name="Communication-senderDetails-identifier-assigner",path="Communication.senderDetails.identifier.assigner",description="",type="reference")
	public static final String SP_SENDERDETAILS_IDENTIFIER_ASSIGNER = "senderDetails.identifier.assigner";
	@SearchParamDefinition(name="Communication-senderDetails-identifier-period",path="Communication.senderDetails.identifier.period",description="",type="date")
	public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD = "senderDetails.identifier.period";
	@SearchParamDefinition(name="Communication-senderDetails-identifier-period-end",path="Communication.senderDetails.identifier.period.end",description="",type="date")
	public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD_END = "senderDetails-identifier-period-end";
	@SearchParamDefinition(name="Communication-senderDetails-identifier-period-start",path="Communication.senderDetails.identifier.period.start",description="",type="date")
	public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD_START = "senderDetails-identifier-period-start";
	@SearchParamDefinition(name="Communication-senderDetails-identifier-system",path="Communication.senderDetails.identifier.system",description="",type="string")
	public static final String SP_SENDERDETAILS_IDENTIFIER_SYSTEM = "senderDetails.identifier.system";
	@SearchParamDefinition(name="Communication-senderDetails-identifier-type",path="Communication.senderDetails.identifier.type",description="",type="token")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE = "senderDetails.identifier.type";
	@SearchParamDefinition(name="Communication-senderDetails-identifier-type-coding",path="Communication.senderDetails.identifier.type.coding",description="",type="token")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING = "senderDetails.identifier.type.coding";
	@SearchParamDefinition(name="Communication-senderDetails-identifier-type-coding-code",path="Communication.senderDetails.identifier.type.coding.code",description="",type="token")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE = "senderDetails.identifier.type.coding.code";
	@SearchParamDefinition(name="Communication-senderDetails-identifier-type-coding-display",path="Communication.senderDetails.identifier.type.coding.display",description="",type="string")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY = "senderDetails.identifier.type.coding.display";
	@SearchParamDefinition(name="Communication-senderDetails-identifier-type-coding-system",path="Communication.senderDetails.identifier.type.coding.system",description="",type="string")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM = "senderDetails.identifier.type.coding.system";
	@SearchParamDefinition(name="Communication-senderDetails-identifier-type-coding-userSelected",path="Communication.senderDetails.identifier.type.coding.userSelected",description="",type="token")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED = "senderDetails.identifier.type.coding.userSelected";
	@SearchParamDefinition(name="Communication-senderDetails-identifier-type-coding-version",path="Communication.senderDetails.identifier.type.coding.version",description="",type="string")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION = "senderDetails.identifier.type.coding.version";
	@SearchParamDefinition(name="Communication-senderDetails-identifier-type-text",path="Communication.senderDetails.identifier.type.text",description="",type="string")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_TEXT = "senderDetails.identifier.type.text";
	@SearchParamDefinition(name="Communication-senderDetails-identifier-use",path="Communication.senderDetails.identifier.use",description="",type="string")
	public static final String SP_SENDERDETAILS_IDENTIFIER_USE = "senderDetails.identifier.use";
	@SearchParamDefinition(name="Communication-senderDetails-identifier-value",path="Communication.senderDetails.identifier.value",description="",type="string")
	public static final String SP_SENDERDETAILS_IDENTIFIER_VALUE = "senderDetails.identifier.value";
	/**
	 * The only senderDetails parameter outside the identifier subtree; it searches the sender name
	 * as a string.
	 */
	@SearchParamDefinition(name="Communication-senderDetails-name",path="Communication.senderDetails.name",description="",type="string")
	public static final String SP_SENDERDETAILS_NAME = "senderDetails.name";
	@SearchParamDefinition(name="Communication-sent",path="Communication.sent",description="",type="date")
	public static final String SP_SENT = "sent";
	@SearchParamDefinition(name="Communication-subject",path="Communication.subject",description="",type="reference")
	public static final String SP_SUBJECT = "subject";
	@SearchParamDefinition(name="Communication-topicID",path="Communication.topicID",description="",type="string")
	public static final String SP_TOPICID = "topicID";
	
	/**
	 * Stays null until the first call to getClientParamMap, which builds it and keeps it for the
	 * life of the class. Other code here reaches it only through that synchronized getter.
	 */
	private static Map<String,IParam> clientParamMap;
	
	/**
	 * Client-side parameter objects for building searches. Each one carries the same name string
	 * as its SP_ constant and is the value stored under that string in clientParamMap. Its Java
	 * type decides which kind of criterion a query can build with it, for example date comparisons
	 * with DateClientParam.
	 */
	public static final  StringClientParam TOPICID = new StringClientParam("topicID");
	public static final  DateClientParam ADMISSIONDATE = new DateClientParam("admissionDate");
	public static final  DateClientParam EXPECTEDTREATMENTENDEDDATE = new DateClientParam("expectedTreatmentEndedDate");
	public static final  DateClientParam EXPECTEDDISCHARGEDATE = new DateClientParam("expectedDischargeDate");
	public static final  StringClientParam SENDERDETAILS_NAME = new StringClientParam("senderDetails.name");
	public static final  TokenClientParam SENDERDETAILS_IDENTIFIER = new TokenClientParam("senderDetails.identifier");
	public static final  StringClientParam SENDERDETAILS_IDENTIFIER_USE = new StringClientParam("senderDetails.identifier.use");
	public static final  TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE = new TokenClientParam("senderDetails.identifier.type");
	public static final  TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING = new TokenClientParam("senderDetails.identifier.type.coding");
	public static final  UriClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam("senderDetails.identifier.type.coding.system");
	public static final  StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam("senderDetails.identifier.type.coding.version");
	public static final  StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE = new StringClientParam("senderDetails.identifier.type.coding.code");
	public static final  StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam("senderDetails.identifier.type.coding.display");
	public static final  TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam("senderDetails.identifier.type.coding.userSelected");
	public static final  StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_TEXT = new StringClientParam("senderDetails.identifier.type.text");
	public static final  UriClientParam SENDERDETAILS_IDENTIFIER_SYSTEM = new UriClientParam("senderDetails.identifier.system");
	public static final  StringClientParam SENDERDETAILS_IDENTIFIER_VALUE = new StringClientParam("senderDetails.identifier.value");
	public static final  DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD = new DateClientParam("senderDetails.identifier.period");
	public static final  DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD_START = new DateClientParam("senderDetails-identifier-period-start");
	public static final  DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD_END = new DateClientParam("senderDetails-identifier-period-end");
	/**
	 * Reference parameters use the project's FhirReferenceClientParam, written with its full
	 * package name because it is not imported.
	 */
	public static final com.privivio.cura.services.api.clientparam.FhirReferenceClientParam SENDERDETAILS_IDENTIFIER_ASSIGNER = new com.privivio.cura.services.api.clientparam.FhirReferenceClientParam("senderDetails.identifier.assigner");
	public static final  TokenClientParam IDENTIFIER = new TokenClientParam("identifier");
	public static final  StringClientParam IDENTIFIER_USE = new StringClientParam("identifier.use");
	public static final  TokenClientParam IDENTIFIER_TYPE = new TokenClientParam("identifier.type");
	public static final  TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam("identifier.type.coding");
	public static final  UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam("identifier.type.coding.system");
	public static final  StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam("identifier.type.coding.version");
	public static final  StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam("identifier.type.coding.code");
	public static final  StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam("identifier.type.coding.display");
	public static final  TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam("identifier.type.coding.userSelected");
	public static final  StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam("identifier.type.text");
	public static final  UriClientParam IDENTIFIER_SYSTEM = new UriClientParam("identifier.system");
	public static final  StringClientParam IDENTIFIER_VALUE = new StringClientParam("identifier.value");
	public static final  DateClientParam IDENTIFIER_PERIOD = new DateClientParam("identifier.period");
	public static final  DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam("identifier-period-start");
	public static final  DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam("identifier-period-end");
	public static final com.privivio.cura.services.api.clientparam.FhirReferenceClientParam IDENTIFIER_ASSIGNER = new com.privivio.cura.services.api.clientparam.FhirReferenceClientParam("identifier.assigner");
	public static final com.privivio.cura.services.api.clientparam.FhirReferenceClientParam SENDER = new com.privivio.cura.services.api.clientparam.FhirReferenceClientParam("sender");
	public static final com.privivio.cura.services.api.clientparam.FhirReferenceClientParam RECIPIENT = new com.privivio.cura.services.api.clientparam.FhirReferenceClientParam("recipient");
	public static final  DateClientParam SENT = new DateClientParam("sent");
	public static final  DateClientParam RECEIVED = new DateClientParam("received");
	public static final com.privivio.cura.services.api.clientparam.FhirReferenceClientParam SUBJECT = new com.privivio.cura.services.api.clientparam.FhirReferenceClientParam("subject");
	/**
	 * Each Include names a Communication reference path, so a search can bring the referenced
	 * resources back with the results. These values are not entries of clientParamMap.
	 */
	public static final  Include INCLUDE_SENDERDETAILS_IDENTIFIER_ASSIGNER = new Include("Communication:senderDetails.identifier.assigner");
	public static final  Include INCLUDE_SENDER = new Include("Communication:sender");
	public static final  Include INCLUDE_RECIPIENT = new Include("Communication:recipient");
	public static final  Include INCLUDE_SUBJECT = new Include("Communication:subject");
			
	/**
	 * Wraps the payload element of the resource in the same way the outer class wraps the whole
	 * resource: one content string, with its own search constant. clientParamMap registers that
	 * constant under payload.content.
	 */
	public static class Payload	extends DtWrapper<CuraProgressOfCarePlanFHIR._Payload> {

		public static final String FIELD_CONTENT = "content";
		
		@SearchParamDefinition(name="Communication-payload-content",path="Communication.payload.content",description="",type="string")
		public static final String SP_CONTENT = "payload.content";
		public static final  StringClientParam CONTENT = new StringClientParam("payload.content");

		
		/**
		 * Delegates with null, so the wrapper starts over a fresh empty _Payload.
		 */
		public Payload() {
			this(null);
		}
		
		/**
		 * A null element is replaced before super runs, so every Payload built here wraps a
		 * non-null _Payload.
		 */
		public Payload(CuraProgressOfCarePlanFHIR._Payload fhir){
			super(fhir == null ? new CuraProgressOfCarePlanFHIR._Payload() : fhir);
		}

		public String getContent() {
			// Returns the plain string held by the stored StringDt.
			return fhir._getContent().getValue();
		}
		
		public Payload setContent(String theValue) {
			// A null argument clears the content rather than storing an empty StringDt. Any other
			// string is wrapped in a new StringDt, so later reads return the same text.
			fhir._setContent(theValue == null ? null : new StringDt(theValue));
			return this;
		}
		
	}
	
	/**
	 * Same as passing null: a new empty resource is created, and then registerProfile runs on it.
	 */
	public CuraProgressOfCarePlan() {
		this(null);
	}
	
	public CuraProgressOfCarePlan(CuraProgressOfCarePlanFHIR fhir) {
		// registerProfile runs after super, so it inspects the meta of whichever resource ended up
		// wrapped: the one passed in, or the new one made for null.
		super(fhir == null ? new CuraProgressOfCarePlanFHIR() : fhir);
		// An IllegalStateException from here leaves the constructor, so no wrapper exists for a
		// resource whose profiles leave out the main one.
		registerProfile();
	}
	
	// Adds the main profile when none is set; otherwise it must already be present.
	private void registerProfile() {
		// Profile URIs are collected as strings so they can be compared with getFhirProfile by
		// string equality.
		List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
		// Example: a resource with profiles [A, B], neither of them the main profile, throws and
		// prints [A, B] in the message. A resource with [A, main] passes unchanged, because extra
		// profiles are allowed as long as the main one is among them.
		if(profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if(!profiles.contains(getFhirProfile())) {
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
	}

	@Override
	public Reference<CuraProgressOfCarePlan> getReference() {
		// Builds a new Reference around this wrapper on each call; nothing is cached.
		return new Reference<CuraProgressOfCarePlan>(this);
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
	public String getTopicID() {
		// Reads the plain string held by the stored StringDt for the topic ID.
		return fhir._getTopicID().getValue();
	}

	@Override
	public CuraProgressOfCarePlan setTopicID(String theValue) {
		// Each setter returns this so calls can be chained, for example new
		// CuraProgressOfCarePlan().setTopicID(t).setSent(d). A null argument passes null down
		// instead of an empty datatype.
		fhir._setTopicID(theValue == null ? null : new StringDt(theValue));
		return this;
	}
	
	public Date getAdmissionDate() {
		// Dates round-trip through DateTimeDt, whose getValue returns a java.util.Date.
		return fhir._getAdmissionDate().getValue();
	}
	
	public CuraProgressOfCarePlan setAdmissionDate(Date theValue) {
		// Non-null dates are stored as a new DateTimeDt; null clears the admission date.
		fhir._setAdmissionDate(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}
	
	public Date getExpectedTreatmentEndedDate() {
		return fhir._getExpectedTreatmentEndedDate().getValue();
	}
	
	public CuraProgressOfCarePlan setExpectedTreatmentEndedDate(Date theValue) {
		// Expected treatment end and expected discharge are separate elements with separate search
		// parameters, so setting one leaves the other as it was.
		fhir._setExpectedTreatmentEndedDate(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}
	
	public Date getExpectedDischargeDate() {
		return fhir._getExpectedDischargeDate().getValue();
	}
	
	public CuraProgressOfCarePlan setExpectedDischargeDate(Date theValue) {
		fhir._setExpectedDischargeDate(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}
	
	@Override
	public CuraSenderDetails getSenderDetails() {
		// Wraps the stored sender-details element in a new CuraSenderDetails on every call instead
		// of keeping one.
		return new CuraSenderDetails(fhir._getSenderDetails());
	}

	@Override
	public CuraProgressOfCarePlan setSenderDetails(CuraSenderDetails theValue) {
		// Stores the element that getBaseDt returns from the argument; null clears the sender
		// details.
		fhir._setSenderDetails(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	@Override
	public List<Identifier> getIdentifiers() {
		// Builds a fresh list on each call. Each IdentifierDt is wrapped in an Identifier, and
		// null entries stay null at the same index.
		List<IdentifierDt> fhirList = fhir._getIdentifier();
		List<Identifier> list = new ArrayList<Identifier>();
		
		for(IdentifierDt obj : fhirList)
			list.add(obj == null ? null : new Identifier(obj));
		// The returned list is read-only, and calling add on it throws
		// UnsupportedOperationException. Callers append with addIdentifier or replace the whole
		// list with setIdentifiers.
		return Collections.unmodifiableList(list);
	}

	@Override
	public CuraProgressOfCarePlan setIdentifiers(List<Identifier> theValue) {
		// Null clears the identifier element as a whole. An empty list instead goes through the
		// loop below and stores an empty list.
		if(theValue == null) {
			fhir._setIdentifier(null);
			return this;
		}
		
		// A new list is built here, so later changes to the caller's list do not reach the
		// resource. Null elements are kept as null entries.
		List<IdentifierDt> list = new ArrayList<IdentifierDt>();
		
		for(Identifier c : theValue)
			list.add(c == null ? null : c.getBaseDt());
		
		fhir._setIdentifier(list);
		return this;
	}

	@Override
	public CuraProgressOfCarePlan addIdentifier(Identifier curaObj) {
		// Appends to the list that _getIdentifier returns instead of rebuilding it, so existing
		// identifiers are kept and order follows call order. A null argument appends a null entry.
		fhir._getIdentifier().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}

	/**
	 * Creates an empty Identifier, attaches it through the method above, and returns it so the
	 * caller can fill it in afterwards.
	 */
	public Identifier addIdentifier() {
		Identifier p = new Identifier();
		addIdentifier(p);
		return p;
	}
	
	@Override
	public Reference<CuraExternalOrganization> getSender() {
		// Sender and recipient are both typed as references to CuraExternalOrganization. Each
		// getter wraps the stored reference element in a new Reference on every call.
		return new Reference<>(fhir._getSender());
	}

	@Override
	public CuraProgressOfCarePlan setSender(Reference<CuraExternalOrganization> theValue) {
		fhir._setSender(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	public Reference<CuraExternalOrganization> getRecipient() {
		return new Reference<>(fhir._getRecipient());
	}

	public CuraProgressOfCarePlan setRecipient(Reference<CuraExternalOrganization> theValue) {
		fhir._setRecipient(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Payload getPayload() {
		// Returns a new Payload over the stored payload element. If _getPayload yields null, the
		// Payload constructor makes an empty _Payload that is not attached to this resource, so
		// writes to it are not stored here.
		return new Payload(fhir._getPayload());
	}

	public CuraProgressOfCarePlan setPayload(Payload theValue) {
		// Null clears the payload element; otherwise the element underlying the wrapper is stored.
		fhir._setPayload(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	@Override
	public Date getSent() {
		// Sent and received are interface overrides, so code that sees this object only as a
		// communication reads these dates.
		return fhir._getSent().getValue();
	}
	
	@Override
	public CuraProgressOfCarePlan setSent(Date theValue) {
		// A null argument clears the sent element; the received setter below follows the same
		// rule.
		fhir._setSent( theValue == null ? null:new DateTimeDt(theValue));
		return this;
	}
	
	@Override
	public Date getReceived() {
		return fhir._getReceived().getValue();
	}
	
	@Override
	public CuraProgressOfCarePlan setReceived(Date theValue) {
		fhir._setReceived( theValue == null ? null:new DateTimeDt(theValue));
		return this;
	}

	@Override
	public Reference<CuraCitizen> getCitizen() {
		// The citizen is stored in the subject element, so searches on it use the subject
		// parameter and INCLUDE_SUBJECT.
		return new Reference<>(fhir._getSubject());
	}

	@Override
	public CuraProgressOfCarePlan setCitizen(Reference<CuraCitizen> theValue) {
		// Null clears the subject; otherwise the element underlying the reference is stored there.
		fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// Delegates to the wrapped resource, which maps a search-parameter name to the values it
		// currently holds.
		return fhir.getFieldValuesForSearchParam(searchParam);
	}
	
	/**
	 * Fills the map, keyed by the exact name strings of the client-param constants. The _id key
	 * maps to RES_ID, which this class gets from a supertype.
	 */
	private static void initClientParamMap() {
		clientParamMap = new HashMap<String,IParam>();
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put("topicID", TOPICID);
		clientParamMap.put("admissionDate", ADMISSIONDATE);
		clientParamMap.put("expectedTreatmentEndedDate", EXPECTEDTREATMENTENDEDDATE);
		clientParamMap.put("expectedDischargeDate", EXPECTEDDISCHARGEDATE);
		clientParamMap.put("senderDetails.name", SENDERDETAILS_NAME);
		clientParamMap.put("senderDetails.identifier", SENDERDETAILS_IDENTIFIER);
		clientParamMap.put("senderDetails.identifier.use", SENDERDETAILS_IDENTIFIER_USE);
		clientParamMap.put("senderDetails.identifier.type", SENDERDETAILS_IDENTIFIER_TYPE);
		clientParamMap.put("senderDetails.identifier.type.coding", SENDERDETAILS_IDENTIFIER_TYPE_CODING);
		clientParamMap.put("senderDetails.identifier.type.coding.system", SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM);
		clientParamMap.put("senderDetails.identifier.type.coding.version", SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION);
		clientParamMap.put("senderDetails.identifier.type.coding.code", SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE);
		clientParamMap.put("senderDetails.identifier.type.coding.display", SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY);
		clientParamMap.put("senderDetails.identifier.type.coding.userSelected", SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED);
		clientParamMap.put("senderDetails.identifier.type.text", SENDERDETAILS_IDENTIFIER_TYPE_TEXT);
		clientParamMap.put("senderDetails.identifier.system", SENDERDETAILS_IDENTIFIER_SYSTEM);
		clientParamMap.put("senderDetails.identifier.value", SENDERDETAILS_IDENTIFIER_VALUE);
		clientParamMap.put("senderDetails.identifier.period", SENDERDETAILS_IDENTIFIER_PERIOD);
		clientParamMap.put("senderDetails-identifier-period-start", SENDERDETAILS_IDENTIFIER_PERIOD_START);
		clientParamMap.put("senderDetails-identifier-period-end", SENDERDETAILS_IDENTIFIER_PERIOD_END);
		clientParamMap.put("senderDetails.identifier.assigner", SENDERDETAILS_IDENTIFIER_ASSIGNER);
		clientParamMap.put("identifier", IDENTIFIER);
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
		clientParamMap.put("identifier-period-start", IDENTIFIER_PERIOD_START);
		clientParamMap.put("identifier-period-end", IDENTIFIER_PERIOD_END);
		clientParamMap.put("identifier.assigner", IDENTIFIER_ASSIGNER);
		clientParamMap.put("sender", SENDER);
		clientParamMap.put("recipient", RECIPIENT);
		clientParamMap.put("sent", SENT);
		clientParamMap.put("received", RECEIVED);
		clientParamMap.put("subject", SUBJECT);
		// The payload parameter is declared on the nested Payload class but registered here, so
		// one map covers the client params of both classes.
		clientParamMap.put("payload.content", Payload.CONTENT);
	}

	/**
	 * Synchronized, so the null check and the build happen under the class lock and two first
	 * callers cannot both build the map. Each call returns a new read-only view of the same map,
	 * so callers cannot add or remove parameters.
	 */
	public static synchronized Map<String,IParam> getClientParamMap() {
		if(clientParamMap == null) initClientParamMap();
		return Collections.unmodifiableMap(clientParamMap);
	}
	
	@Override
	public IParam getClientParam(String cp) {
		// Returns null for any name not in the map. That includes a dotted spelling of the
		// hyphenated period names: identifier.period.start finds nothing, while
		// identifier-period-start finds IDENTIFIER_PERIOD_START.
		return getClientParamMap().get(cp);
	}

}
