/*
 * Wraps a ServiceAccountPublicKeyFHIR resource, stored as a FHIR Basic resource holding a display
 * name, a public key, a realm id and an identifier. It exposes those values through typed getters
 * and fluent setters that convert between plain Java values and HAPI datatypes. Both constructors
 * go through the one-argument form, which substitutes a new resource for null and then checks or
 * adds this class's profile in the resource meta. Search parameters are declared twice, as
 * annotated name constants and as HAPI client parameter objects built from those names. A lazily
 * built static map joins the two for getClientParam.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.ServiceAccountPublicKeyFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IAnyResource;

/**
 * Holds information about a service client as well as the corresponding public key.
 */
public class ServiceAccountPublicKey extends FhirWrapper<ServiceAccountPublicKeyFHIR> {
	
	/**
	 * FHIR_NAME is the resource type the data is stored as, FHIR_ID the name this wrapper is known
	 * by, and FHIR_PROFILE the profile that registerProfile writes into, or requires in, the
	 * resource meta.
	 */
	public static final String FHIR_ID = "ServiceAccountPublicKey";
	public static final String FHIR_NAME = "Basic";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/ServiceAccountPublicKey";
	public static final String FIELD_DISPLAYNAME = "displayName";
	public static final String FIELD_PUBLICKEY = "publicKey";
	public static final String FIELD_REALMID = "realmId";
	public static final String FIELD_IDENTIFIER = "identifier";
	
	/**
	 * Each annotated constant declares a search parameter to HAPI, with its name prefixed by the
	 * resource type and its path rooted at Basic. The constant's value is the parameter name used
	 * in queries and as the key in the client parameter map.
	 */
	@SearchParamDefinition(name = "Basic-displayName", path = "Basic.displayName")
	public static final String SP_DISPLAYNAME = "displayName";
	@SearchParamDefinition(name = "Basic-publicKey", path = "Basic.publicKey")
	public static final String SP_PUBLICKEY = "publicKey";
	@SearchParamDefinition(name = "Basic-realmId", path = "Basic.realmId")
	public static final String SP_REALMID = "realmId";
	@SearchParamDefinition(name = "Basic-identifier", path = "Basic.identifier")
	public static final String SP_IDENTIFIER = "identifier";
	@SearchParamDefinition(name = "Basic-identifier-use", path = "Basic.identifier.use")
	public static final String SP_IDENTIFIER_USE = "identifier.use";
	@SearchParamDefinition(name = "Basic-identifier-type", path = "Basic.identifier.type")
	public static final String SP_IDENTIFIER_TYPE = "identifier.type";
	@SearchParamDefinition(name = "Basic-identifier-type-coding", path = "Basic.identifier.type.coding")
	public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
	@SearchParamDefinition(name = "Basic-identifier-type-coding-system", path = "Basic.identifier.type.coding.system")
	public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
	@SearchParamDefinition(name = "Basic-identifier-type-coding-version", path = "Basic.identifier.type.coding.version")
	public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
	@SearchParamDefinition(name = "Basic-identifier-type-coding-code", path = "Basic.identifier.type.coding.code")
	public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
	@SearchParamDefinition(name = "Basic-identifier-type-coding-display", path = "Basic.identifier.type.coding.display")
	public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
	@SearchParamDefinition(name = "Basic-identifier-type-coding-userSelected", path = "Basic.identifier.type.coding.userSelected")
	public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
	@SearchParamDefinition(name = "Basic-identifier-type-text", path = "Basic.identifier.type.text")
	public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
	@SearchParamDefinition(name = "Basic-identifier-system", path = "Basic.identifier.system")
	public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
	@SearchParamDefinition(name = "Basic-identifier-value", path = "Basic.identifier.value")
	public static final String SP_IDENTIFIER_VALUE = "identifier.value";
	@SearchParamDefinition(name = "Basic-identifier-period", path = "Basic.identifier.period")
	public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
	@SearchParamDefinition(name = "Basic-identifier-period-start", path = "Basic.identifier.period.start")
	public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
	@SearchParamDefinition(name = "Basic-identifier-period-end", path = "Basic.identifier.period.end")
	public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
	@SearchParamDefinition(name = "Basic-identifier-assigner", path = "Basic.identifier.assigner")
	public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";

	/**
	 * Client parameter builders for the plain string fields; each takes the matching SP_ constant
	 * as its name, so the name only lives in one place.
	 */
	public static final StringClientParam DISPLAYNAME = new StringClientParam(SP_DISPLAYNAME);
	public static final StringClientParam PUBLICKEY = new StringClientParam(SP_PUBLICKEY);
	public static final StringClientParam REALMID = new StringClientParam(SP_REALMID);

	/**
	 * The identifier and its nested parts use the builder kind that fits the value: token for
	 * coded values, URI for systems, date for periods, and the reference builder for the assigner.
	 */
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
	
	/**
	 * Creates a wrapper around a new resource by passing null to the other constructor.
	 */
	public ServiceAccountPublicKey() {
		this(null);
	}
	
	/**
	 * The resource must reach the superclass before registerProfile runs, because registerProfile
	 * reads it through the inherited fhir field. A null argument is replaced by a new
	 * ServiceAccountPublicKeyFHIR instead of failing. Construction throws IllegalStateException
	 * when the resource lists profiles that do not include this class's profile.
	 */
	public ServiceAccountPublicKey(ServiceAccountPublicKeyFHIR fhir) {
		super(fhir != null ? fhir : new ServiceAccountPublicKeyFHIR());

		registerProfile();
	}

	/**
	 * Collects the profile URIs from the resource meta as strings. An empty list gets the class
	 * profile added. A non-empty list without the class profile is rejected. For example, a
	 * resource listing only some other profile throws, while one listing that profile plus the
	 * class profile passes unchanged.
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
	public Reference<ServiceAccountPublicKey> getReference() {
		return new Reference<ServiceAccountPublicKey>(this);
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
	 * Unwraps the StringDt held by the resource into a plain String.
	 */
	public String getDisplayName() {
		return fhir._getDisplayName().getValue();
	}

	/**
	 * A display name useful to the end-user.
	 * <p>
	 * <b>Original CodingDefinition: </b>
	 * Basic.displayName
	 * </p> 
	 */	
	public ServiceAccountPublicKey setDisplayName(String theValue) {
		// A null argument reaches the resource as null rather than as a StringDt wrapping null.
		// The setter returns this so calls can be chained.
		fhir._setDisplayName(theValue == null ? null : new StringDt(theValue));
		return this;
	}
	
	public String getPublicKey() {
		return fhir._getPublicKey().getValue();
	}

	/**
	 * The public key of the service client.
	 * <p>
	 * <b>Original CodingDefinition: </b>
	 * Basic.publicKey
	 * </p> 
	 */	
	public ServiceAccountPublicKey setPublicKey(String theValue) {
		// Same null handling as setDisplayName: only a non-null key is wrapped in a StringDt.
		fhir._setPublicKey(theValue == null ? null : new StringDt(theValue));
		return this;
	}
	
	public String getRealmId() {
		return fhir._getRealmId().getValue();
	}

	/**
	 * The realm id of the realm to which the service is connected
	 * <p>
	 * <b>Original CodingDefinition: </b>
	 * Basic.realmId
	 * </p> 
	 */	
	public ServiceAccountPublicKey setRealmId(String theValue) {
		fhir._setRealmId(theValue == null ? null : new StringDt(theValue));
		return this;
	}
	
	/**
	 * Each call builds a new Identifier wrapper around the resource's identifier element.
	 */
	public Identifier getIdentifier() {
		return new Identifier(fhir._getIdentifier());
	}
	
	/**
	 * The id which identifies the service.
	 */
	public ServiceAccountPublicKey setIdentifier(Identifier theValue) {
		// Stores the HAPI datatype held inside the given Identifier, or null when none is given.
		fhir._setIdentifier(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	/**
	 * Delegates the lookup of values for a search parameter name to the underlying resource.
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		return fhir.getFieldValuesForSearchParam(searchParam);
	}
	
	/**
	 * Shared by all instances and built on first use by getClientParamMap; it stays null until
	 * that call.
	 */
	private static Map<String, IParam> clientParamMap = null;
	
	private static void initClientParamMap() {
		clientParamMap = new HashMap<>();
		// Besides the declared parameters, the map also accepts the standard _id resource
		// parameter, mapped to the shared RES_ID builder from FhirWrapper.
		clientParamMap.put(IAnyResource.SP_RES_ID, FhirWrapper.RES_ID);
		clientParamMap.put(SP_DISPLAYNAME, DISPLAYNAME);
		clientParamMap.put(SP_PUBLICKEY, PUBLICKEY);
		clientParamMap.put(SP_REALMID, REALMID);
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
		clientParamMap.put(SP_IDENTIFIER_PERIOD, IDENTIFIER_PERIOD);
		clientParamMap.put(SP_IDENTIFIER_PERIOD_START, IDENTIFIER_PERIOD_START);
		clientParamMap.put(SP_IDENTIFIER_PERIOD_END, IDENTIFIER_PERIOD_END);
		clientParamMap.put(SP_IDENTIFIER_ASSIGNER, IDENTIFIER_ASSIGNER);
	}
	
	/**
	 * Synchronized so that two concurrent first calls cannot both run initClientParamMap or see a
	 * half-filled map. Each call returns a new read-only view over the one shared map.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if(clientParamMap == null) {
			initClientParamMap();
		}
		return Collections.unmodifiableMap(clientParamMap);
	}
	
	/**
	 * Looks up the client parameter for a search parameter name; for example, "realmId" gives
	 * REALMID. Names not in the map give null.
	 */
	@Override
	public IParam getClientParam(String name) {
		return getClientParamMap().get(name);
	}
}
