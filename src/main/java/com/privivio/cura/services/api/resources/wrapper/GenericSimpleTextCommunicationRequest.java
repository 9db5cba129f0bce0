/*
 * Wraps a GenericSimpleTextCommunicationRequestFHIR object (a FHIR CommunicationRequest resource)
 * behind typed getters and fluent setters for its source message reference and version, type code,
 * executed and scheduled times, identifier, citizen recipient, payload and status. Each setter
 * turns a Java value into the matching HAPI datatype, and a null argument stores null in that
 * field. Constructors always end with a backing resource and then verify or add FHIR_PROFILE in
 * its meta, failing when other profiles are present without it. Search support is a lazily built
 * static map from search-param names, including many dotted identifier sub-paths, to HAPI client
 * params, read through getClientParam.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.GenericSimpleTextCommunicationRequestFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

// Facade
public class GenericSimpleTextCommunicationRequest extends FhirWrapper<GenericSimpleTextCommunicationRequestFHIR> {
	
	// Application specific instance values and field ids
	public static final String FHIR_ID = "GenericSimpleTextCommunicationRequest";
	/**
	 * Resource type name, used as the prefix of the Include constants.
	 */
	public static final String FHIR_NAME = "CommunicationRequest";
	/**
	 * Profile URL that registerProfile adds or requires in the resource meta.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/GenericSimpleTextCommunicationRequest";
	public static final String FIELD_SOURCE = "source";
	public static final String FIELD_SOURCEVERSION = "sourceVersion";
	public static final String FIELD_TYPE = "type";
	public static final String FIELD_EXECUTED = "executed";
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_RECIPIENT = "recipient";
	public static final String FIELD_PAYLOAD = "payload";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_SCHEDULED = "scheduled";
	
	// Application specific searchparams
	@SearchParamDefinition(name="CommunicationRequest-source", path="CommunicationRequest.source")
	public static final String SP_SOURCE = "source";
	@SearchParamDefinition(name="CommunicationRequest-sourceVersion", path="CommunicationRequest.sourceVersion")
	public static final String SP_SOURCEVERSION = "sourceVersion";
	@SearchParamDefinition(name="CommunicationRequest-type", path="CommunicationRequest.type")
	public static final String SP_TYPE = "type";
	@SearchParamDefinition(name="CommunicationRequest-executed", path="CommunicationRequest.executed")
	public static final String SP_EXECUTED = "executed";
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
	@SearchParamDefinition(name="CommunicationRequest-identifier-period-start", path="CommunicationRequest.identifier.period.start")
	public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
	@SearchParamDefinition(name="CommunicationRequest-identifier-period-end", path="CommunicationRequest.identifier.period.end")
	public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
	@SearchParamDefinition(name="CommunicationRequest-identifier-assigner", path="CommunicationRequest.identifier.assigner")
	public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
	@SearchParamDefinition(name="CommunicationRequest-recipient", path="CommunicationRequest.recipient")
	public static final String SP_RECIPIENT = "recipient";
	@SearchParamDefinition(name="CommunicationRequest-status", path="CommunicationRequest.status")
	public static final String SP_STATUS = "status";
	@SearchParamDefinition(name="CommunicationRequest-scheduled", path="CommunicationRequest.scheduled")
	public static final String SP_SCHEDULED = "scheduled";
	
	// Application specific Code bindings (constants)
	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/communication-request-status";

	// Default constructor
	public GenericSimpleTextCommunicationRequest() {
		// Passes null so the base constructor creates an empty backing resource.
		this(null);
	}
	
	// Facade base constructor
	public GenericSimpleTextCommunicationRequest(GenericSimpleTextCommunicationRequestFHIR fhir) {
		// A null argument is replaced by a new empty resource, so fhir is set before
		// registerProfile reads it.
		super(fhir != null ? fhir : new GenericSimpleTextCommunicationRequestFHIR());
		registerProfile();
	}
	
	// Ensure profile present and potentially set
	private void registerProfile() {
		// Flattens the meta profile entries into strings for comparison with FHIR_PROFILE.
		List<String> profiles = this.fhir.getMeta().getProfile().stream().map(t -> t.getValue()).collect(Collectors.toList());
		// Example: no profiles leads to FHIR_PROFILE being added; a list holding only another URL
		// throws; a list containing FHIR_PROFILE is kept as is.
		if (profiles.isEmpty()) {
			this.fhir.getMeta().addProfile(getFhirProfile());
		} else {
			if (!profiles.contains(getFhirProfile())) {
				// Construction fails here, so a resource with a different profile cannot be
				// wrapped by this class.
				throw new IllegalStateException("Main profile not among profiles " + profiles);
			}
		}
	}
	// Generate reference
	@Override
	public Reference<GenericSimpleTextCommunicationRequest> getReference() {
		return new Reference<>(this);
	}
	
	// Get fhirName
	@Override
	public String getFhirName() {
		return this.FHIR_NAME;
	}

	// Get fhirId
	@Override
	public String getFhirId() {
		return this.FHIR_ID;
	}

	// Get fhirProfile
	@Override
	public String getFhirProfile() {
		return this.FHIR_PROFILE;
	}
	// Facade fields and setters
	// Facades don't set ids!
	// Source message
	public Reference<CuraChatMessage> getSource() {
		// Each call builds a new Reference around the stored source value.
		return new Reference<>(fhir._getSource());
	}
	public GenericSimpleTextCommunicationRequest setSource(Reference<CuraChatMessage> theValue) {
		// A null argument stores null in source instead of an empty reference.
		fhir._setSource(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	// Source version
	public Integer getSourceVersion() {
		// Unwraps the stored IntegerDt into an Integer.
		return fhir._getSourceVersion().getValue();
	}
	public GenericSimpleTextCommunicationRequest setSourceVersion(Integer theValue) {
		// Null clears sourceVersion; otherwise the value is boxed into a new IntegerDt.
		fhir._setSourceVersion(theValue == null ? null : new IntegerDt(theValue));
		return this;
	}
	// Type of notification
	public String getType() {
		return fhir._getType().getValue();
	}
	public GenericSimpleTextCommunicationRequest setType(String theValue) {
		// The type is stored as a plain CodeDt, with no value-set check made here.
		fhir._setType(theValue == null ? null : new CodeDt(theValue));
		return this;
	}
	// When executed
	public Date getExecuted() {
		return fhir._getExecuted().getValue();
	}
	public GenericSimpleTextCommunicationRequest setExecuted(Date theValue) {
		// Null clears executed; otherwise the Date is wrapped in a new DateTimeDt.
		fhir._setExecuted(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}
	// Identifier of the request
	public Identifier getIdentifier() {
		// Each call builds a new Identifier wrapper around the stored identifier element.
		return new Identifier(fhir._getIdentifier());
	}
	public GenericSimpleTextCommunicationRequest setIdentifier(Identifier theValue) {
		fhir._setIdentifier(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	// Intended recipient
	public Reference<CuraCitizen> getCitizen() {
		// The recipient field is exposed as a citizen reference, built anew on each call.
		return new Reference<>(fhir._getRecipient());
	}
	public GenericSimpleTextCommunicationRequest setCitizen(Reference<CuraCitizen> theValue) {
		// A null argument stores null in the recipient.
		fhir._setRecipient(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	// Content payload
	public Payload getPayload() {
		// Each call builds a new Payload wrapper around the stored payload element.
		return new Payload(fhir._getPayload());
	}

	public GenericSimpleTextCommunicationRequest setPayload(Payload theValue) {
		fhir._setPayload(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	// Status of the request
	public CommunicationRequestStatusEnum getStatus() {
		// An empty status gives null here, so getValueAsEnum is only reached when a code is
		// present.
		if (((GenericSimpleTextCommunicationRequestFHIR) fhir)._getStatus().isEmpty())
			return null;
		else
			return (CommunicationRequestStatusEnum) ((GenericSimpleTextCommunicationRequestFHIR) fhir)._getStatus().getValueAsEnum();
	}
	/**
	 * A null argument clears status; otherwise the enum is stored in a BoundCodeDt built with the
	 * enum's VALUESET_BINDER, which links the code to the enum and lets getStatus map it back.
	 */
	public GenericSimpleTextCommunicationRequest setStatus(CommunicationRequestStatusEnum theValue) {
		((GenericSimpleTextCommunicationRequestFHIR) fhir)._setStatus(theValue == null ? null
				: new BoundCodeDt<>(CommunicationRequestStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}
	// When scheduled
	public Date getScheduled() {
		return fhir._getScheduled().getValue();
	}
	public GenericSimpleTextCommunicationRequest setScheduled(Date theValue) {
		// Null clears scheduled; otherwise the Date is wrapped in a new DateTimeDt.
		fhir._setScheduled(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	// Payload element
	public static class Payload extends DtWrapper<GenericSimpleTextCommunicationRequestFHIR._Payload> {
		// Application specific field id's
		public static final String FIELD_CONTENT = "content";
		
		// Application specific searchparams
		@SearchParamDefinition(name="CommunicationRequest-payload-content", path="CommunicationRequest.payload.content")
		public static final String SP_CONTENT = "payload.content";
		/**
		 * Client param for the nested content path; it is registered in the outer class map under
		 * SP_CONTENT.
		 */
		public static final StringClientParam CONTENT = new StringClientParam("payload.content");
		
		// Default constructor
		public Payload() {
			// Passes null so the base constructor creates an empty payload element.
			this(null);
		}

		// Base constructor
		public Payload(GenericSimpleTextCommunicationRequestFHIR._Payload fhir) {
			// A null argument is replaced by a new empty payload element, so fhir is never null
			// inside this wrapper.
			super(fhir != null ? fhir : new GenericSimpleTextCommunicationRequestFHIR._Payload());
		}

		// Actual content
		public String getContent() {
			return fhir._getContent().getValue();
		}
		public Payload setContent(String theValue) {
			// Null clears content; otherwise the text is wrapped in a new StringDt.
			fhir._setContent(theValue == null ? null : new StringDt(theValue));
			return this;
		}

	}	
	// Convenience method to check value on search params
	@Override
	public List<String> getFieldValuesForSearchParam(String theParam) {
		// Delegates to the backing resource, which resolves the search-param name to field values.
		return this.fhir.getFieldValuesForSearchParam(theParam);
	}
	
	// Client param based searchparams
	// Client param definitions for search
	public static final FhirReferenceClientParam SOURCE = new FhirReferenceClientParam("source");
	/**
	 * Each constant's name string matches the SP_ key it is registered under in
	 * initClientParamMap, apart from "_id" and the payload param.
	 */
	public static final TokenClientParam SOURCEVERSION = new TokenClientParam("sourceVersion");
	public static final StringClientParam TYPE = new StringClientParam("type");
	public static final DateClientParam EXECUTED = new DateClientParam("executed");
	public static final TokenClientParam IDENTIFIER = new TokenClientParam("identifier");
	public static final StringClientParam IDENTIFIER_USE = new StringClientParam("identifier.use");
	public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam("identifier.type");
	public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam("identifier.type.coding");
	public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam("identifier.type.coding.system");
	public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam("identifier.type.coding.version");
	public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam("identifier.type.coding.code");
	public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam("identifier.type.coding.display");
	public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam("identifier.type.coding.userSelected");
	public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam("identifier.type.text");
	public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam("identifier.system");
	public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam("identifier.value");
	public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam("identifier.period");
	/**
	 * Named with hyphens to match SP_IDENTIFIER_PERIOD_START, the key it is registered under.
	 */
	public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam("identifier-period-start");
	public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam("identifier-period-end");
	public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam("identifier.assigner");
	public static final FhirReferenceClientParam RECIPIENT = new FhirReferenceClientParam("recipient");
	public static final StringClientParam STATUS = new StringClientParam("status");
	public static final DateClientParam SCHEDULED = new DateClientParam("scheduled");
	// ClientParam mapping searchparam to clientparam
	private static Map<String, IParam> clientParamMap;
	private static void initClientParamMap() {
		// Runs only from getClientParamMap on first use and registers 25 keys: "_id" for the
		// resource id, 23 top-level and identifier names, and the nested payload content.
		clientParamMap = new HashMap<>();
		clientParamMap.put("_id", FhirWrapper.RES_ID);
		// Register clientparams
		clientParamMap.put(SP_SOURCE, SOURCE);
		clientParamMap.put(SP_SOURCEVERSION, SOURCEVERSION);
		clientParamMap.put(SP_TYPE, TYPE);
		clientParamMap.put(SP_EXECUTED, EXECUTED);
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
		// Three period entries share the date type but have distinct keys, so none overwrites
		// another.
		clientParamMap.put(SP_IDENTIFIER_PERIOD, IDENTIFIER_PERIOD);
		clientParamMap.put(SP_IDENTIFIER_PERIOD_START, IDENTIFIER_PERIOD_START);
		clientParamMap.put(SP_IDENTIFIER_PERIOD_END, IDENTIFIER_PERIOD_END);
		clientParamMap.put(SP_IDENTIFIER_ASSIGNER, IDENTIFIER_ASSIGNER);
		clientParamMap.put(SP_RECIPIENT, RECIPIENT);
		clientParamMap.put(SP_STATUS, STATUS);
		clientParamMap.put(SP_SCHEDULED, SCHEDULED);
		// The nested Payload's key "payload.content" is registered here, so lookups through this
		// class find it as well.
		clientParamMap.put(Payload.SP_CONTENT, Payload.CONTENT);
	}

	/**
	 * Synchronized so the null check and the single build happen once even under concurrent first
	 * calls.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null) initClientParamMap();
		// Callers get a read-only view, so the shared map cannot be modified through the returned
		// value.
		return Collections.unmodifiableMap(clientParamMap);
	}

	// Include client params
	public static final Include INCLUDE_SOURCE = new Include("CommunicationRequest:" + SP_SOURCE);
	/**
	 * Example: "CommunicationRequest:" plus SP_RECIPIENT gives "CommunicationRequest:recipient".
	 */
	public static final Include INCLUDE_RECIPIENT = new Include("CommunicationRequest:" + SP_RECIPIENT);
	// Look up client param by search param name
	@Override
	public IParam getClientParam(String theValue) {
		// Returns null for a name that is not a key, e.g. "identifier.period.start" with dots,
		// since those two keys use hyphens.
		return getClientParamMap().get(theValue);
	}
		

}
