/*
 * Wraps a ServiceAccountFHIR resource, exposed on the wire as a FHIR Device that carries its own
 * profile, and gives it typed accessors that convert between the wrapper types (Coding, Reference,
 * Identifier) and the HAPI datatypes held by the resource. Both constructors make sure a backing
 * resource exists and then check or add the main profile, so every instance leaves construction
 * with that profile in its meta. Setters return this for chaining. List getters build a new
 * read-only list on each call, while the add methods append to the list the backing resource
 * returns. For searching, the annotated SP_ constants, the typed client params and a lazily built
 * static map from field name to client param work together, and getClientParam reads from that
 * map.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.valueset.DeviceStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.ServiceAccountFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Each accessor reads or writes through the inherited fhir field, so the wrapper keeps no resource
 * data of its own apart from the shared static search map.
 */
public class ServiceAccount extends FhirWrapper<ServiceAccountFHIR> {
	/**
	 * Resource type name: every search-parameter path below starts with it, and the include for
	 * security roles uses it as its prefix.
	 */
	public static final String FHIR_NAME = "Device";
	public static final String FHIR_ID = "ServiceAccount";
	/**
	 * Profile URL that registerProfile adds to an empty meta, or requires to be present when the
	 * meta already lists profiles.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/ServiceAccount";
	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/devicestatus";

	/**
	 * The FIELD_ names serve both as client-param names and as keys in the client-param map, so
	 * renaming one changes which key getClientParam answers to.
	 */
	public static final String FIELD_DISPLAYNAME = "displayName";
	public static final String FIELD_EXTERNAL = "external";
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_SECURITYCOMPARTMENT = "securityCompartment";
	public static final String FIELD_SECURITYROLE = "securityRole";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_TYPE = "type";
	
	// @formatter:off
	// CHECKSTYLE:OFF
	@SearchParamDefinition(name="Device-displayName",path="Device.displayName")
	public static final String SP_DISPLAYNAME = "displayName";
	@SearchParamDefinition(name="Device-external",path="Device.external")
	public static final String SP_EXTERNAL = "external";
	@SearchParamDefinition(name="Device-identifier",path="Device.identifier")
	public static final String SP_IDENTIFIER = "identifier";
	@SearchParamDefinition(name="Device-identifier-assigner",path="Device.identifier.assigner")
	public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
	@SearchParamDefinition(name="Device-identifier-period",path="Device.identifier.period")
	public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
	/**
	 * The period start and end constants use hyphens rather than dots. The matching client params
	 * and map keys use the same spelling, so a lookup with a dotted form such as
	 * "identifier.period.end" finds nothing.
	 */
	@SearchParamDefinition(name="Device-identifier-period-end",path="Device.identifier.period.end")
	public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
	@SearchParamDefinition(name="Device-identifier-period-start",path="Device.identifier.period.start")
	public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
	@SearchParamDefinition(name="Device-identifier-system",path="Device.identifier.system")
	public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
	@SearchParamDefinition(name="Device-identifier-type",path="Device.identifier.type")
	public static final String SP_IDENTIFIER_TYPE = "identifier.type";
	@SearchParamDefinition(name="Device-identifier-type-coding",path="Device.identifier.type.coding")
	public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
	@SearchParamDefinition(name="Device-identifier-type-coding-code",path="Device.identifier.type.coding.code")
	public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
	@SearchParamDefinition(name="Device-identifier-type-coding-display",path="Device.identifier.type.coding.display")
	public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
	@SearchParamDefinition(name="Device-identifier-type-coding-system",path="Device.identifier.type.coding.system")
	public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
	@SearchParamDefinition(name="Device-identifier-type-coding-userSelected",path="Device.identifier.type.coding.userSelected")
	public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
	@SearchParamDefinition(name="Device-identifier-type-coding-version",path="Device.identifier.type.coding.version")
	public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
	@SearchParamDefinition(name="Device-identifier-type-text",path="Device.identifier.type.text")
	public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
	@SearchParamDefinition(name="Device-identifier-use",path="Device.identifier.use")
	public static final String SP_IDENTIFIER_USE = "identifier.use";
	@SearchParamDefinition(name="Device-identifier-value",path="Device.identifier.value")
	public static final String SP_IDENTIFIER_VALUE = "identifier.value";
	@SearchParamDefinition(name="Device-securityCompartment",path="Device.securityCompartment")
	public static final String SP_SECURITYCOMPARTMENT = "securityCompartment";
	@SearchParamDefinition(name="Device-securityCompartment-code",path="Device.securityCompartment.code")
	public static final String SP_SECURITYCOMPARTMENT_CODE = "securityCompartment.code";
	@SearchParamDefinition(name="Device-securityCompartment-display",path="Device.securityCompartment.display")
	public static final String SP_SECURITYCOMPARTMENT_DISPLAY = "securityCompartment.display";
	@SearchParamDefinition(name="Device-securityCompartment-system",path="Device.securityCompartment.system")
	public static final String SP_SECURITYCOMPARTMENT_SYSTEM = "securityCompartment.system";
	@SearchParamDefinition(name="Device-securityCompartment-userSelected",path="Device.securityCompartment.userSelected")
	public static final String SP_SECURITYCOMPARTMENT_USERSELECTED = "securityCompartment.userSelected";
	@SearchParamDefinition(name="Device-securityCompartment-version",path="Device.securityCompartment.version")
	public static final String SP_SECURITYCOMPARTMENT_VERSION = "securityCompartment.version";
	@SearchParamDefinition(name="Device-securityRole",path="Device.securityRole")
	public static final String SP_SECURITYROLE = "securityRole";
	@SearchParamDefinition(name="Device-status",path="Device.status")
	public static final String SP_STATUS = "status";
	@SearchParamDefinition(name="Device-type",path="Device.type")
	public static final String SP_TYPE = "type";
	@SearchParamDefinition(name="Device-type-coding",path="Device.type.coding")
	public static final String SP_TYPE_CODING = "type.coding";
	@SearchParamDefinition(name="Device-type-coding-code",path="Device.type.coding.code")
	public static final String SP_TYPE_CODING_CODE = "type.coding.code";
	@SearchParamDefinition(name="Device-type-coding-display",path="Device.type.coding.display")
	public static final String SP_TYPE_CODING_DISPLAY = "type.coding.display";
	@SearchParamDefinition(name="Device-type-coding-system",path="Device.type.coding.system")
	public static final String SP_TYPE_CODING_SYSTEM = "type.coding.system";
	@SearchParamDefinition(name="Device-type-coding-userSelected",path="Device.type.coding.userSelected")
	public static final String SP_TYPE_CODING_USERSELECTED = "type.coding.userSelected";
	@SearchParamDefinition(name="Device-type-coding-version",path="Device.type.coding.version")
	public static final String SP_TYPE_CODING_VERSION = "type.coding.version";
	@SearchParamDefinition(name="Device-type-text",path="Device.type.text")
	public static final String SP_TYPE_TEXT = "type.text";
	// CHECKSTYLE:ON
	// @formatter:on

	public static final StringClientParam DISPLAYNAME = new StringClientParam(FIELD_DISPLAYNAME);
	/**
	 * The client-param class decides which criteria a query can build for a field: tokens for
	 * codes and flags, strings for text, URIs for systems, dates for periods and references for
	 * linked resources.
	 */
	public static final TokenClientParam SECURITYCOMPARTMENT = new TokenClientParam(FIELD_SECURITYCOMPARTMENT);
	public static final UriClientParam SECURITYCOMPARTMENT_SYSTEM = new UriClientParam("securityCompartment.system");
	public static final StringClientParam SECURITYCOMPARTMENT_VERSION = new StringClientParam("securityCompartment.version");
	public static final StringClientParam SECURITYCOMPARTMENT_CODE = new StringClientParam("securityCompartment.code");
	public static final StringClientParam SECURITYCOMPARTMENT_DISPLAY = new StringClientParam("securityCompartment.display");
	public static final TokenClientParam SECURITYCOMPARTMENT_USERSELECTED = new TokenClientParam("securityCompartment.userSelected");
	/**
	 * Reference-typed so queries can match on the linked security role. INCLUDE_SECURITYROLE below
	 * uses the same field to pull those roles into a result.
	 */
	public static final FhirReferenceClientParam SECURITYROLE = new FhirReferenceClientParam(FIELD_SECURITYROLE);
	public static final TokenClientParam EXTERNAL = new TokenClientParam(FIELD_EXTERNAL);
	public static final TokenClientParam IDENTIFIER = new TokenClientParam(FIELD_IDENTIFIER);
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
	public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam("identifier-period-start");
	public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam("identifier-period-end");
	public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam("identifier.assigner");
	public static final TokenClientParam TYPE = new TokenClientParam(FIELD_TYPE);
	public static final TokenClientParam TYPE_CODING = new TokenClientParam("type.coding");
	public static final UriClientParam TYPE_CODING_SYSTEM = new UriClientParam("type.coding.system");
	public static final StringClientParam TYPE_CODING_VERSION = new StringClientParam("type.coding.version");
	public static final StringClientParam TYPE_CODING_CODE = new StringClientParam("type.coding.code");
	public static final StringClientParam TYPE_CODING_DISPLAY = new StringClientParam("type.coding.display");
	public static final TokenClientParam TYPE_CODING_USERSELECTED = new TokenClientParam("type.coding.userSelected");
	public static final StringClientParam TYPE_TEXT = new StringClientParam("type.text");
	public static final StringClientParam STATUS = new StringClientParam(FIELD_STATUS);
	/**
	 * A FHIR _include on Device:securityRole, which asks the server to return the referenced role
	 * resources alongside each matching service account.
	 */
	public static final Include INCLUDE_SECURITYROLE = new Include("Device:securityRole");

	/**
	 * Delegates with null, so the other constructor creates an empty ServiceAccountFHIR and stamps
	 * the main profile on it.
	 */
	public ServiceAccount() {
		this(null);
	}

	public ServiceAccount(ServiceAccountFHIR fhir) {
		// Falls back to a new resource when given null, so the inherited fhir field is never null
		// afterwards.
		super(fhir == null ? new ServiceAccountFHIR() : fhir);
		// Must run after super has stored the resource, because registerProfile reads and changes
		// its meta. A resource whose profiles lack the main one makes the constructor throw
		// IllegalStateException.
		registerProfile();
	}

	// Adds the main profile if none is set, otherwise requires it to be present
	private void registerProfile() {
		// Reduces the meta profile entries to their URI strings. With no entries the main profile
		// is added. With the main profile among others the check passes. With only other profiles,
		// for example a single unrelated URL, the exception reports the whole list.
		List<String> profiles = fhir.getMeta().getProfile().stream().map(i -> i.getValue()).collect(Collectors.toList());
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if (!profiles.contains(getFhirProfile())) {
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
	}

	@Override
	public Reference<ServiceAccount> getReference() {
		// Builds a typed reference that points to this wrapper, so it can be placed in another
		// resource's reference fields.
		return new Reference<ServiceAccount>(this);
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

	public String getDisplayName() {
		// Returns the raw value of the string datatype the resource holds for this field.
		return fhir._getDisplayName().getValue();
	}

	public ServiceAccount setDisplayName(final String theValue) {
		// A null argument clears the field instead of storing an empty StringDt.
		fhir._setDisplayName(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * Wraps each stored CodingDt in a Coding and keeps null entries as null in the same positions.
	 * The list is new and read-only, so calling add on it throws UnsupportedOperationException.
	 * Use the add methods to grow the stored list.
	 */
	public List<Coding> getSecurityCompartments() {
		final List<CodingDt> resList = fhir._getSecurityCompartment();
		final List<Coding> wrapList = new ArrayList<Coding>();
		for (final CodingDt baseDt : resList) {
			wrapList.add(baseDt == null ? null : new Coding(baseDt));
		}
		return Collections.unmodifiableList(wrapList);
	}

	/**
	 * Null passes null to the backing setter. Any other list is unwrapped element by element
	 * through getBaseDt, with nulls kept, and replaces the stored list as a whole. For example,
	 * [a, null] becomes [a's CodingDt, null].
	 */
	public ServiceAccount setSecurityCompartments(final List<Coding> param) {
		if (param == null) {
			fhir._setSecurityCompartment(null);
		} else {
			final List<CodingDt> resList = new ArrayList<CodingDt>();
			for (final Coding curaObj : param) {
				resList.add(curaObj == null ? null : curaObj.getBaseDt());
			}
			fhir._setSecurityCompartment(resList);
		}
		return this;
	}

	public ServiceAccount addSecurityCompartment(final Coding theValue) {
		// Appends directly to the list the resource returns, unlike the setter, which swaps in a
		// newly built list.
		fhir._getSecurityCompartment().add(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Creates an empty Coding, appends it through the one-argument overload and returns it for the
	 * caller to fill in.
	 */
	public Coding addSecurityCompartment() {
		final Coding retVal = new Coding();
		addSecurityCompartment(retVal);
		return retVal;
	}

	/**
	 * Same conversion as for security compartments: each ResourceReferenceDt becomes a Reference
	 * typed to CuraSecurityRole, nulls are kept and the result is read-only.
	 */
	public List<Reference<CuraSecurityRole>> getSecurityRoles() {
		final List<ResourceReferenceDt> resList = fhir._getSecurityRole();
		final List<Reference<CuraSecurityRole>> wrapList = new ArrayList<Reference<CuraSecurityRole>>();
		for (final ResourceReferenceDt baseDt : resList) {
			wrapList.add(baseDt == null ? null : new Reference<CuraSecurityRole>(baseDt));
		}
		return Collections.unmodifiableList(wrapList);
	}

	/**
	 * Null passes null to the resource. Otherwise each reference is unwrapped through getBaseDt,
	 * in order, into a new list that replaces the stored roles.
	 */
	public ServiceAccount setSecurityRoles(final List<Reference<CuraSecurityRole>> param) {
		if (param == null) {
			fhir._setSecurityRole(null);
		} else {
			final List<ResourceReferenceDt> resList = new ArrayList<ResourceReferenceDt>();
			for (final Reference<CuraSecurityRole> curaObj : param) {
				resList.add(curaObj == null ? null : curaObj.getBaseDt());
			}
			fhir._setSecurityRole(resList);
		}
		return this;
	}

	public ServiceAccount addSecurityRole(final Reference<CuraSecurityRole> theValue) {
		// Appends one reference, or null, to the list returned by the resource, leaving existing
		// roles untouched.
		fhir._getSecurityRole().add(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Boxed Boolean, so callers must be ready for a missing value rather than assuming true or
	 * false.
	 */
	public Boolean getExternal() {
		return fhir._getExternal().getValue();
	}

	public ServiceAccount setExternal(final Boolean theValue) {
		// Null clears the flag. Any other value is stored as a BooleanDt.
		fhir._setExternal(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	public Identifier getIdentifier() {
		// Builds a new Identifier wrapper around the resource's identifier datatype on each call.
		return new Identifier(fhir._getIdentifier());
	}

	public ServiceAccount setIdentifier(final Identifier theValue) {
		// Stores the wrapper's underlying datatype, or null to clear the identifier.
		fhir._setIdentifier(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public CodeableConceptDt getType() {
		// Returns the HAPI CodeableConceptDt itself, not a wrapper. No setter exists here, so the
		// type is changed by editing the returned object.
		return fhir._getType();
	}

	public DeviceStatusEnum getStatus() {
		// An empty status code maps to null, so the enum cast below only runs when a code is
		// present.
		if (fhir._getStatus().isEmpty()) {
			return null;
		}
		return (DeviceStatusEnum) fhir._getStatus().getValueAsEnum();
	}

	public ServiceAccount setStatus(final DeviceStatusEnum theValue) {
		// The binder ties the stored code to the DeviceStatusEnum value set, which lets getStatus
		// read it back as the same enum constant.
		fhir._setStatus(theValue == null ? null : new BoundCodeDt<DeviceStatusEnum>(DeviceStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(final String theSearchParameterExpression) {
		// Hands the expression to the backing resource, which resolves it against its own fields.
		return fhir.getFieldValuesForSearchParam(theSearchParameterExpression);
	}

	/**
	 * Static and shared by every instance. It stays null until the first call to getClientParamMap
	 * fills it.
	 */
	private static Map<String, IParam> clientParamMap;
	
	/**
	 * Each key is the same string the client param was built with, so a field name maps to the
	 * param that searches on it. "_id" maps to RES_ID for lookups by resource id.
	 */
	private static void initClientParamMap() {
		clientParamMap=new HashMap<String, IParam>();
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put(FIELD_DISPLAYNAME, DISPLAYNAME);
		clientParamMap.put(FIELD_SECURITYCOMPARTMENT, SECURITYCOMPARTMENT);
		clientParamMap.put("securityCompartment.system", SECURITYCOMPARTMENT_SYSTEM);
		clientParamMap.put("securityCompartment.version", SECURITYCOMPARTMENT_VERSION);
		clientParamMap.put("securityCompartment.code", SECURITYCOMPARTMENT_CODE);
		clientParamMap.put("securityCompartment.display", SECURITYCOMPARTMENT_DISPLAY);
		clientParamMap.put("securityCompartment.userSelected", SECURITYCOMPARTMENT_USERSELECTED);
		clientParamMap.put(FIELD_SECURITYROLE, SECURITYROLE);
		clientParamMap.put(FIELD_EXTERNAL, EXTERNAL);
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
		clientParamMap.put("identifier-period-start", IDENTIFIER_PERIOD_START);
		clientParamMap.put("identifier-period-end", IDENTIFIER_PERIOD_END);
		clientParamMap.put("identifier.assigner", IDENTIFIER_ASSIGNER);
		clientParamMap.put(FIELD_TYPE, TYPE);
		clientParamMap.put("type.coding", TYPE_CODING);
		clientParamMap.put("type.coding.system", TYPE_CODING_SYSTEM);
		clientParamMap.put("type.coding.version", TYPE_CODING_VERSION);
		clientParamMap.put("type.coding.code", TYPE_CODING_CODE);
		clientParamMap.put("type.coding.display", TYPE_CODING_DISPLAY);
		clientParamMap.put("type.coding.userSelected", TYPE_CODING_USERSELECTED);
		clientParamMap.put("type.text", TYPE_TEXT);
		clientParamMap.put(FIELD_STATUS, STATUS);
	}
	
	/**
	 * Synchronized so that callers racing on first use see a single fill of the map. Each call
	 * returns a read-only view, so callers cannot change the shared entries.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap==null) {
			initClientParamMap();
		}
		return Collections.unmodifiableMap(clientParamMap);
	}
	
	@Override
	public IParam getClientParam(String fieldname) {
		// Unknown names give null, as with HashMap.get. For example, "type.coding.code" returns
		// TYPE_CODING_CODE, while "identifier.period.start" returns null because that key is
		// spelled with hyphens.
		return getClientParamMap().get(fieldname);
	}
}
