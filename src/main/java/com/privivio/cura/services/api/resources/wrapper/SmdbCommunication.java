/*
 * Wraps a SmdbCommunicationFHIR resource, stored as a FHIR Communication, exposing its status
 * reason, status, sent time and a reference to a GenericCommunicationRequest. These are reached
 * through typed accessors and fluent setters. The one-argument constructor replaces a null
 * resource with a new one, then makes sure the resource meta carries this class's profile and
 * rejects resources that list only other profiles. Annotated SP_ constants name the searchable
 * elements, HAPI client parameter objects build queries on them, and a lazily filled static map
 * links names to builders for getClientParam. INCLUDE_REQUESTDETAIL lets a search return the
 * referenced request alongside each communication.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.SmdbCommunicationFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IAnyResource;

public class SmdbCommunication extends FhirWrapper<SmdbCommunicationFHIR> {
	
	/**
	 * FHIR_NAME is the Communication resource type used for storage, FHIR_ID the wrapper's own
	 * name, and FHIR_PROFILE the profile that registerProfile writes into, or demands in, the
	 * resource meta.
	 */
	public static final String FHIR_ID = "SmdbCommunication";
	public static final String FHIR_NAME = "Communication";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/SmdbCommunication";
	public static final String FIELD_STATUSREASON = "statusReason";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_SENT = "sent";
	public static final String FIELD_REQUESTDETAIL = "requestDetail";
	/**
	 * URI of the value set that status codes come from. setStatus itself binds codes through
	 * CommunicationStatusEnum.VALUESET_BINDER, not through this constant.
	 */
	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/communication-status";
	
	/**
	 * Each annotated constant declares a search parameter to HAPI, with its path rooted at
	 * Communication. Its value is both the query name and the key in the client parameter map.
	 */
	@SearchParamDefinition(name = "Communication-statusReason", path = "Communication.statusReason")
	public static final String SP_STATUSREASON = "statusReason";
	@SearchParamDefinition(name = "Communication-statusReason-coding", path = "Communication.statusReason.coding")
	public static final String SP_STATUSREASON_CODING = "statusReason.coding";
	@SearchParamDefinition(name = "Communication-statusReason-coding-system", path = "Communication.statusReason.coding.system")
	public static final String SP_STATUSREASON_CODING_SYSTEM = "statusReason.coding.system";
	@SearchParamDefinition(name = "Communication-statusReason-coding-version", path = "Communication.statusReason.coding.version")
	public static final String SP_STATUSREASON_CODING_VERSION = "statusReason.coding.version";
	@SearchParamDefinition(name = "Communication-statusReason-coding-code", path = "Communication.statusReason.coding.code")
	public static final String SP_STATUSREASON_CODING_CODE = "statusReason.coding.code";
	@SearchParamDefinition(name = "Communication-statusReason-coding-display", path = "Communication.statusReason.coding.display")
	public static final String SP_STATUSREASON_CODING_DISPLAY = "statusReason.coding.display";
	@SearchParamDefinition(name = "Communication-statusReason-coding-userSelected", path = "Communication.statusReason.coding.userSelected")
	public static final String SP_STATUSREASON_CODING_USERSELECTED = "statusReason.coding.userSelected";
	@SearchParamDefinition(name = "Communication-statusReason-text", path = "Communication.statusReason.text")
	public static final String SP_STATUSREASON_TEXT = "statusReason.text";
	@SearchParamDefinition(name = "Communication-status", path = "Communication.status")
	public static final String SP_STATUS = "status";
	@SearchParamDefinition(name = "Communication-sent", path = "Communication.sent")
	public static final String SP_SENT = "sent";
	@SearchParamDefinition(name = "Communication-requestDetail", path = "Communication.requestDetail")
	public static final String SP_REQUESTDETAIL = "requestDetail";

	/**
	 * The statusReason builders use token for coded parts, URI for the coding system and string
	 * for free text, version, code and display.
	 */
	public static final TokenClientParam STATUSREASON = new TokenClientParam(SP_STATUSREASON);
	public static final TokenClientParam STATUSREASON_CODING = new TokenClientParam(SP_STATUSREASON_CODING);
	public static final UriClientParam STATUSREASON_CODING_SYSTEM = new UriClientParam(SP_STATUSREASON_CODING_SYSTEM);
	public static final StringClientParam STATUSREASON_CODING_VERSION = new StringClientParam(SP_STATUSREASON_CODING_VERSION);
	public static final StringClientParam STATUSREASON_CODING_CODE = new StringClientParam(SP_STATUSREASON_CODING_CODE);
	public static final StringClientParam STATUSREASON_CODING_DISPLAY = new StringClientParam(SP_STATUSREASON_CODING_DISPLAY);
	public static final TokenClientParam STATUSREASON_CODING_USERSELECTED = new TokenClientParam(SP_STATUSREASON_CODING_USERSELECTED);
	public static final StringClientParam STATUSREASON_TEXT = new StringClientParam(SP_STATUSREASON_TEXT);
	/**
	 * Status is queried as a string, sent gets a date builder that allows range criteria, and
	 * requestDetail is matched as a reference.
	 */
	public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
	public static final DateClientParam SENT = new DateClientParam(SP_SENT);
	public static final FhirReferenceClientParam REQUESTDETAIL = new FhirReferenceClientParam(SP_REQUESTDETAIL);
	
	/**
	 * HAPI include spec in the "ResourceType:parameter" form, built from SP_REQUESTDETAIL so that
	 * a search can return the linked request resources too.
	 */
	public static final Include INCLUDE_REQUESTDETAIL = new Include("Communication:" + SP_REQUESTDETAIL);
	
	/**
	 * Creates a wrapper around a new resource by passing null to the other constructor.
	 */
	public SmdbCommunication() {
		this(null);
	}
	
	/**
	 * The superclass must hold the resource before registerProfile reads it through the fhir
	 * field. Null is replaced by a new SmdbCommunicationFHIR. An IllegalStateException escapes
	 * from here when the resource's profiles exclude this class's profile.
	 */
	public SmdbCommunication(SmdbCommunicationFHIR fhir) {
		super(fhir != null ? fhir : new SmdbCommunicationFHIR());

		registerProfile();
	}

	/**
	 * Reads the profile URIs from the meta as strings. An empty list gets the class profile added,
	 * and a list that already contains it is left alone. Any other non-empty list throws; for
	 * example, a resource profiled only as some other Communication type is refused.
	 */
	private void registerProfile() {
		List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
		if(profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if(!profiles.contains(getFhirProfile())) {
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
	}
	
	@Override
	public Reference<SmdbCommunication> getReference() {
		return new Reference<SmdbCommunication>(this);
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
	 * Captures the reason for the current state of the Communication.
	 * <p>
	 * <b>Original CodingDefinition: </b>
	 * Communication.statusReason
	 * </p> 
	 */
	public CodeableConceptDt getStatusReason() {
		// Returns the resource's own CodeableConceptDt, not a converted value.
		return fhir._getStatusReason();
	}
	
	/**
	 * Captures the reason for the current state of the Communication.
	 * <p>
	 * <b>Original CodingDefinition: </b>
	 * Communication.statusReason
	 * </p> 
	 */
	public SmdbCommunication setStatusReason(CodeableConceptDt theValue) {
		fhir._setStatusReason(theValue);
		return this;
	}
	
	/**
	 * The status of the Communication.
	 * <p>
	 * <b>Original CodingDefinition: </b>
	 * Communication.status
	 * </p> 
	 */	
	public CommunicationStatusEnum getStatus() {
		// The empty check comes first so that a status with no code gives null to callers rather
		// than going through enum conversion.
		if(fhir._getStatus().isEmpty()) {
			return null;
		} else {
			return fhir._getStatus().getValueAsEnum();
		}
	}
	
	/**
	 * The status of the Communication.
	 * <p>
	 * <b>Original CodingDefinition: </b>
	 * Communication.status
	 * </p> 
	 */	
	public SmdbCommunication setStatus(CommunicationStatusEnum theValue) {
		// A non-null status is wrapped in a BoundCodeDt tied to the CommunicationStatusEnum
		// binder; null reaches the resource as null.
		fhir._setStatus(theValue == null ? null : new BoundCodeDt<CommunicationStatusEnum>(CommunicationStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}
	
	/**
	 * The time when this communication was sent by the information source.
	 * <p>
	 * <b>Original CodingDefinition: </b>
	 * Communication.sent
	 * </p>
	 */ 
	public Date getSent() {
		// Unwraps the DateTimeDt into a java.util.Date.
		return fhir._getSent().getValue();
	}

	/**
	 * The time when this communication was sent by the information source.
	 * <p>
	 * <b>Original CodingDefinition: </b>
	 * Communication.sent
	 * </p>
	 */ 
	public SmdbCommunication setSent(Date theValue) {
		// Only a non-null date is wrapped in a DateTimeDt; null is handed on as null.
		fhir._setSent(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}
	
	/**
	 * The CommunicationRequest to which this Communication is connected.
	 * <p>
	 * <b>Original CodingDefinition: </b>
	 * Communication.requestDetail
	 * </p> 
	 */	
	public Reference<GenericCommunicationRequest> getRequestDetail() {
		// Each call builds a new Reference wrapper around the resource's requestDetail element.
		return new Reference<GenericCommunicationRequest>(fhir._getRequestDetail());
	}

	/**
	 * The CommunicationRequest to which this Communication is connected.
	 * <p>
	 * <b>Original CodingDefinition: </b>
	 * Communication.requestDetail
	 * </p> 
	 */	
	public SmdbCommunication setRequestDetail(Reference<GenericCommunicationRequest> theValue) {
		// Stores the datatype held inside the Reference, or null when none is given.
		fhir._setRequestDetail(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// Delegates the lookup of values for a search parameter name to the underlying resource.
		return fhir.getFieldValuesForSearchParam(searchParam);
	}
	
	/**
	 * Shared by all instances and built on first use inside getClientParamMap; it stays null until
	 * then.
	 */
	private static Map<String, IParam> clientParamMap = null;
	
	private static void initClientParamMap() {
		clientParamMap = new HashMap<>();
		// The standard _id resource parameter maps to the shared RES_ID builder from FhirWrapper,
		// next to this class's own parameters.
		clientParamMap.put(IAnyResource.SP_RES_ID, FhirWrapper.RES_ID);
		clientParamMap.put(SP_STATUSREASON, STATUSREASON);
		clientParamMap.put(SP_STATUSREASON_CODING, STATUSREASON_CODING);
		clientParamMap.put(SP_STATUSREASON_CODING_SYSTEM, STATUSREASON_CODING_SYSTEM);
		clientParamMap.put(SP_STATUSREASON_CODING_VERSION, STATUSREASON_CODING_VERSION);
		clientParamMap.put(SP_STATUSREASON_CODING_CODE, STATUSREASON_CODING_CODE);
		clientParamMap.put(SP_STATUSREASON_CODING_DISPLAY, STATUSREASON_CODING_DISPLAY);
		clientParamMap.put(SP_STATUSREASON_CODING_USERSELECTED, STATUSREASON_CODING_USERSELECTED);
		clientParamMap.put(SP_STATUSREASON_TEXT, STATUSREASON_TEXT);
		clientParamMap.put(SP_STATUS, STATUS);
		clientParamMap.put(SP_SENT, SENT);
		clientParamMap.put(SP_REQUESTDETAIL, REQUESTDETAIL);
	}
	
	/**
	 * Synchronized so that concurrent first calls build the map only once. Each call returns a new
	 * read-only view of the shared map, so callers cannot add entries.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if(clientParamMap == null) {
			initClientParamMap();
		}
		return Collections.unmodifiableMap(clientParamMap);
	}
	
	/**
	 * Maps a search parameter name to its builder; for example, "sent" gives SENT, and any name
	 * that is not registered gives null.
	 */
	@Override
	public IParam getClientParam(String name) {
		return getClientParamMap().get(name);
	}
}
