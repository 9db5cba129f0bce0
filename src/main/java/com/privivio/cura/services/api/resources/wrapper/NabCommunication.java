/*
 * Wraps a FHIR DSTU2 Communication resource object, NabCommunicationFHIR, behind typed getters and
 * setters and search-parameter metadata. Construction makes sure the resource's meta profile list
 * names FHIR_PROFILE: it adds the profile when the list is empty and throws when other profiles
 * are present without it. The accessors convert between plain Java values (enum, Date, Reference)
 * and the HAPI datatypes held by the wrapped object, and the setters return this for chaining. The
 * static search constants are gathered into a lazily built name-to-parameter map, which
 * getClientParam reads.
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
import com.privivio.cura.services.api.resources.fhir.NabCommunicationFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class NabCommunication extends FhirWrapper<NabCommunicationFHIR> {

	public static final String FHIR_ID = "NabCommunication";
	public static final String FHIR_NAME = "Communication";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/NabCommunication";

	/**
	 * Stays null until the first getClientParamMap call, and is assigned only once the map has
	 * been completely filled.
	 */
	private static Map<String, IParam> clientParamMap;

	/*
	 * Enumerated search parameters
	 */
	@SearchParamDefinition(name="Communication-statusReason", path="Communication.statusReason")
	public static final String SP_STATUSREASON = "statusReason";
	/**
	 * Each SP_ name is paired with a client parameter whose type (token, URI or string) fixes how
	 * values are matched in a query.
	 */
	public static final TokenClientParam STATUSREASON = new TokenClientParam(SP_STATUSREASON);
	@SearchParamDefinition(name="Communication-statusReason-coding", path="Communication.statusReason.coding")
	public static final String SP_STATUSREASON_CODING = "statusReason.coding";
	public static final TokenClientParam STATUSREASON_CODING = new TokenClientParam(SP_STATUSREASON_CODING);
	@SearchParamDefinition(name="Communication-statusReason-coding-system", path="Communication.statusReason.coding.system")
	public static final String SP_STATUSREASON_CODING_SYSTEM = "statusReason.coding.system";
	public static final UriClientParam STATUSREASON_CODING_SYSTEM = new UriClientParam(SP_STATUSREASON_CODING_SYSTEM);
	@SearchParamDefinition(name="Communication-statusReason-coding-version", path="Communication.statusReason.coding.version")
	public static final String SP_STATUSREASON_CODING_VERSION = "statusReason.coding.version";
	public static final StringClientParam STATUSREASON_CODING_VERSION = new StringClientParam(SP_STATUSREASON_CODING_VERSION);
	@SearchParamDefinition(name="Communication-statusReason-coding-code", path="Communication.statusReason.coding.code")
	public static final String SP_STATUSREASON_CODING_CODE = "statusReason.coding.code";
	public static final StringClientParam STATUSREASON_CODING_CODE = new StringClientParam(SP_STATUSREASON_CODING_CODE);
	@SearchParamDefinition(name="Communication-statusReason-coding-display", path="Communication.statusReason.coding.display")
	public static final String SP_STATUSREASON_CODING_DISPLAY = "statusReason.coding.display";
	public static final StringClientParam STATUSREASON_CODING_DISPLAY = new StringClientParam(SP_STATUSREASON_CODING_DISPLAY);
	@SearchParamDefinition(name="Communication-statusReason-coding-userSelected", path="Communication.statusReason.coding.userSelected")
	public static final String SP_STATUSREASON_CODING_USERSELECTED = "statusReason.coding.userSelected";
	public static final TokenClientParam STATUSREASON_CODING_USERSELECTED = new TokenClientParam(SP_STATUSREASON_CODING_USERSELECTED);
	@SearchParamDefinition(name="Communication-statusReason-text", path="Communication.statusReason.text")
	public static final String SP_STATUSREASON_TEXT = "statusReason.text";
	public static final StringClientParam STATUSREASON_TEXT = new StringClientParam(SP_STATUSREASON_TEXT);
	/*
	 * Enumerated fields
	 */
	public static final String FIELD_STATUSREASON = "statusReason";


	/*
	 * Field enumerated search parameters
	 */
	@SearchParamDefinition(name="Communication-status", path="Communication.status")
	public static final String SP_STATUS = "status";
	public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
	@SearchParamDefinition(name="Communication-sent", path="Communication.sent")
	public static final String SP_SENT = "sent";
	public static final DateClientParam SENT = new DateClientParam(SP_SENT);
	@SearchParamDefinition(name="Communication-requestDetail", path="Communication.requestDetail")
	public static final String SP_REQUESTDETAIL = "requestDetail";
	/**
	 * Reference search uses the project's own FhirReferenceClientParam instead of a HAPI gclient
	 * parameter type.
	 */
	public static final FhirReferenceClientParam REQUESTDETAIL = new FhirReferenceClientParam(SP_REQUESTDETAIL);

	public static final String FIELD_STATUS = "status";
	public static final String FIELD_SENT = "sent";
	public static final String FIELD_REQUESTDETAIL = "requestDetail";


	/**
	 * Lets a search also return the CommunicationRequest resources that results point to through
	 * requestDetail.
	 */
	public static final Include INCLUDE_REQUESTDETAIL = new Include("Communication:requestDetail");

	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/communication-status";

	public NabCommunication() {
		// Passes null so the other constructor creates a fresh, empty resource.
		this(null);
	}


	public NabCommunication(NabCommunicationFHIR fhir) {
		// A null argument becomes a new NabCommunicationFHIR, so the superclass is always handed a
		// non-null resource.
		super(fhir == null ? new NabCommunicationFHIR() : fhir);
		// Runs after super, so the inherited fhir field is already set when the profile check
		// reads its meta.
		registerProfile();
	}

	private void registerProfile() {
		// Reduces the profile URI datatypes to plain strings, so they can be compared with
		// getFhirProfile.
		List<String> currentProfiles = fhir.getMeta().getProfile().stream().map(s -> s.getValue()).collect(Collectors.toList());
		// For example, an empty list gets FHIR_PROFILE added, a list holding only another profile
		// throws, and a list holding FHIR_PROFILE plus others is accepted unchanged.
		if(currentProfiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else {
			if(!currentProfiles.contains(getFhirProfile())) {
				throw new IllegalStateException("Main profile not among profiles "+currentProfiles);
			}
		}
	}

	@Override
	public Reference<NabCommunication> getReference() {
		return new Reference<NabCommunication>(this);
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


	public CodeableConceptDt getStatusReason() {
		return fhir._getStatusReason();
	}

	public NabCommunication setStatusReason(CodeableConceptDt theValue) {
		fhir._setStatusReason(theValue);
		return this;
	}



	public CommunicationStatusEnum getStatus() {
		// An empty code returns null here and never reaches getValueAsEnum.
		if (fhir._getStatus().isEmpty()) {
			return null;
		}
		return fhir._getStatus().getValueAsEnum();
	}

	public NabCommunication setStatus(CommunicationStatusEnum theValue) {
		// Null is passed through to clear the field; any other value is wrapped in a BoundCodeDt
		// tied to the enum's value-set binder, so the stored code and the enum stay consistent.
		fhir._setStatus(theValue == null ? null : new BoundCodeDt<CommunicationStatusEnum>(CommunicationStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}

	public Date getSent() {
		// Returns the java.util.Date carried by the DateTimeDt.
		return fhir._getSent().getValue();
	}

	public NabCommunication setSent(Date theValue) {
		fhir._setSent(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	public Reference<GenericCommunicationRequest> getRequestDetail() {
		// A new Reference wrapper is made around the underlying reference datatype on each call.
		return new Reference<GenericCommunicationRequest>(fhir._getRequestDetail());
	}

	public NabCommunication setRequestDetail(Reference<GenericCommunicationRequest> theValue) {
		// Null clears the field; any other value stores the reference's base datatype instead of
		// the wrapper itself.
		fhir._setRequestDetail(theValue == null ? null : theValue.getBaseDt());
		return this;
	}



	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// The mapping from a search parameter to field values is done entirely by the wrapped
		// resource.
		return fhir.getFieldValuesForSearchParam(searchParam);
	}

	private static void initClientParamMap() {
		// The map is filled as a local variable and published to the static field only at the end,
		// so the field is either null or complete.
		Map<String,IParam> clientParamMap = new HashMap<String,IParam>();
		// RES_ID comes from FhirWrapper and serves the standard _id search.
		clientParamMap.put("_id", RES_ID);


		// The keys repeat the SP_ string values, so a lookup with any SP_ constant finds its
		// matching client parameter.
		clientParamMap.put("statusReason", STATUSREASON);
		clientParamMap.put("statusReason.coding", STATUSREASON_CODING);
		clientParamMap.put("statusReason.coding.system", STATUSREASON_CODING_SYSTEM);
		clientParamMap.put("statusReason.coding.version", STATUSREASON_CODING_VERSION);
		clientParamMap.put("statusReason.coding.code", STATUSREASON_CODING_CODE);
		clientParamMap.put("statusReason.coding.display", STATUSREASON_CODING_DISPLAY);
		clientParamMap.put("statusReason.coding.userSelected", STATUSREASON_CODING_USERSELECTED);
		clientParamMap.put("statusReason.text", STATUSREASON_TEXT);

		clientParamMap.put("status", STATUS);
		clientParamMap.put("sent", SENT);
		clientParamMap.put("requestDetail", REQUESTDETAIL);

		NabCommunication.clientParamMap = clientParamMap;
	}

	public static synchronized Map<String,IParam> getClientParamMap() {
		// Lazy and synchronized, so the map is built once and seen only when filled.
		if(clientParamMap == null) {
			initClientParamMap();
		}
		// Wraps the shared map in an unmodifiable view on each call, so callers cannot change the
		// cached entries.
		return Collections.unmodifiableMap(clientParamMap);
	}

	@Override
	public IParam getClientParam(String searchParam) {
		// An unknown search parameter name is not in the map, so the lookup returns null.
		return getClientParamMap().get(searchParam);
	}
}
