/*
 * Wraps a GenericSimpleTextCommunicationFHIR object (a FHIR Communication resource) behind typed
 * getters and fluent setters that convert between plain Java values and the HAPI datatypes the
 * resource stores. Both constructors end with a backing resource that is never null, then check
 * its meta profiles against FHIR_PROFILE, adding it when none are present and failing otherwise.
 * The nested Payload wraps the payload element the same way. Static client params are gathered
 * lazily into one shared map keyed by search-param name, which getClientParam uses to turn a name
 * into a HAPI query parameter; the Include constants name the reference fields that searches can
 * pull in.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.GenericSimpleTextCommunicationFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

// Facade
public class GenericSimpleTextCommunication extends FhirWrapper<GenericSimpleTextCommunicationFHIR> {
	
	// Application specific instance values and field ids
	public static final String FHIR_ID = "GenericSimpleTextCommunication";
	/**
	 * Resource type name, used as the prefix of the Include constants below.
	 */
	public static final String FHIR_NAME = "Communication";
	/**
	 * Profile URL that registerProfile adds or requires in the resource meta.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/GenericSimpleTextCommunication";
	public static final String FIELD_PAYLOAD = "payload";
	public static final String FIELD_RECIPIENT = "recipient";
	public static final String FIELD_SENT = "sent";
	public static final String FIELD_REQUESTDETAIL = "requestDetail";
	
	// Application specific searchparams
	@SearchParamDefinition(name="Communication-recipient", path="Communication.recipient")
	public static final String SP_RECIPIENT = "recipient";
	@SearchParamDefinition(name="Communication-sent", path="Communication.sent")
	public static final String SP_SENT = "sent";
	@SearchParamDefinition(name="Communication-requestDetail", path="Communication.requestDetail")
	public static final String SP_REQUESTDETAIL = "requestDetail";
	

	// Default constructor
	public GenericSimpleTextCommunication() {
		// Passes null so the base constructor creates an empty backing resource.
		this(null);
	}
	
	// Facade base constructor
	public GenericSimpleTextCommunication(GenericSimpleTextCommunicationFHIR fhir) {
		// A null argument is replaced by a new empty resource, so fhir is set before
		// registerProfile reads this.fhir; moving registerProfile ahead of super is not possible
		// and its check depends on this order.
		super(fhir != null ? fhir : new GenericSimpleTextCommunicationFHIR());
		registerProfile();
	}
	
	// Ensure profile present and potentially set
	private void registerProfile() {
		// Flattens the meta profile entries into their string values so they can be compared with
		// FHIR_PROFILE.
		List<String> profiles = this.fhir.getMeta().getProfile().stream().map(t -> t.getValue()).collect(Collectors.toList());
		// Example: a fresh resource has no profiles, so FHIR_PROFILE is added; a resource whose
		// only profile is another URL throws; one listing FHIR_PROFILE among others is left
		// unchanged.
		if (profiles.isEmpty()) {
			this.fhir.getMeta().addProfile(getFhirProfile());
		} else {
			if (!profiles.contains(getFhirProfile())) {
				// Construction fails here, so a resource of some other profile cannot be wrapped
				// by this class.
				throw new IllegalStateException("Main profile not among profiles " + profiles);
			}
		}
	}
	// Generate reference
	@Override
	public Reference<GenericSimpleTextCommunication> getReference() {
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
	// Citizen recipient
	public Reference<CuraCitizen> getCitizen() {
		// The recipient field is exposed as a citizen reference; each call builds a new Reference
		// around the stored recipient value.
		return new Reference<>(fhir._getRecipient());
	}
	public GenericSimpleTextCommunication setCitizen(Reference<CuraCitizen> theValue) {
		// A null argument stores null in the recipient rather than an empty reference.
		fhir._setRecipient(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	// Content payload
	public Payload getPayload() {
		// Each call builds a new Payload wrapper around the stored payload element.
		return new Payload(fhir._getPayload());
	}

	public GenericSimpleTextCommunication setPayload(Payload theValue) {
		fhir._setPayload(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	// Timestamp of delivery
	public Date getSent() {
		// Unwraps the stored DateTimeDt into a java.util.Date.
		return fhir._getSent().getValue();
	}
	public GenericSimpleTextCommunication setSent(Date theValue) {
		// A null argument clears sent; otherwise the Date is wrapped in a new DateTimeDt.
		fhir._setSent(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}
	// Request detail
	public Reference<GenericSimpleTextCommunicationRequest> getRequestDetail() {
		return new Reference<>(fhir._getRequestDetail());
	}
	public GenericSimpleTextCommunication setRequestDetail(Reference<GenericSimpleTextCommunicationRequest> theValue) {
		fhir._setRequestDetail(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	// Payload element
	public static class Payload extends DtWrapper<GenericSimpleTextCommunicationFHIR._Payload> {
		// Application specific field id's
		public static final String FIELD_CONTENT = "content";
		
		// Application specific searchparams
		@SearchParamDefinition(name="Communication-payload-content", path="Communication.payload.content")
		public static final String SP_CONTENT = "payload.content";
		/**
		 * Client param for the nested content path; it is registered in the outer class map under
		 * SP_CONTENT.
		 */
		public static final StringClientParam CONTENT = new StringClientParam("payload.content");
		
		// Default constructor
		public Payload() {
			this(null);
		}

		// Base constructor
		public Payload(GenericSimpleTextCommunicationFHIR._Payload fhir) {
			super(fhir != null ? fhir : new GenericSimpleTextCommunicationFHIR._Payload());
		}

		// Actual content
		public String getContent() {
			return fhir._getContent().getValue();
		}
		public Payload setContent(String theValue) {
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
	public static final FhirReferenceClientParam RECIPIENT = new FhirReferenceClientParam("recipient");
	public static final DateClientParam SENT = new DateClientParam("sent");
	public static final FhirReferenceClientParam REQUESTDETAIL = new FhirReferenceClientParam("requestDetail");
	// ClientParam mapping searchparam to clientparam
	private static Map<String, IParam> clientParamMap;
	/**
	 * Runs only from getClientParamMap, on the first call; "_id" maps to the resource-id param
	 * defined in FhirWrapper.
	 */
	private static void initClientParamMap() {
		clientParamMap = new HashMap<>();
		clientParamMap.put("_id", FhirWrapper.RES_ID);
		// Register clientparams
		clientParamMap.put(SP_RECIPIENT, RECIPIENT);
		clientParamMap.put(SP_SENT, SENT);
		clientParamMap.put(SP_REQUESTDETAIL, REQUESTDETAIL);
		clientParamMap.put(Payload.SP_CONTENT, Payload.CONTENT);
	}

	/**
	 * Synchronized so the null check and first build happen once even when threads call it
	 * together.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null) initClientParamMap();
		// Callers get a read-only view, so the shared map cannot be changed through the returned
		// value.
		return Collections.unmodifiableMap(clientParamMap);
	}

	// Include client params
	public static final Include INCLUDE_RECIPIENT = new Include("Communication:" + SP_RECIPIENT);
	/**
	 * Example: "Communication:" plus SP_REQUESTDETAIL gives "Communication:requestDetail".
	 */
	public static final Include INCLUDE_REQUESTDETAIL = new Include("Communication:" + SP_REQUESTDETAIL);
	// Look up client param by search param name
	@Override
	public IParam getClientParam(String theValue) {
		// Returns null for any name not registered, e.g. "payload", since only "payload.content"
		// is a key.
		return getClientParamMap().get(theValue);
	}
		

}
