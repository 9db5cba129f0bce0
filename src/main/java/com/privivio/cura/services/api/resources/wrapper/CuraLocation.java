/*
 * Wraps a CuraLocationFHIR resource behind typed getters and fluent setters, and publishes the
 * search names, client params and include paths used to query Location resources. Each instance
 * holds one FHIR object in the inherited fhir field, and the element accessors read or write that
 * object through its underscore-prefixed methods, converting between plain Java values or wrapper
 * types and FHIR datatypes. Construction either leaves FHIR_PROFILE among the resource's Meta
 * profiles or throws. Search names live in SP_ constants, are paired with client params, and are
 * gathered into one lazily built static map that getClientParam consults by exact name. The nested
 * Position class wraps the position backbone element in the same way.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.valueset.LocationModeEnum;
import ca.uhn.fhir.model.dstu2.valueset.LocationStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.LocationTypeEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraLocationFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraContactPointDt;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPoint;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Wrapper class for the CuraLocation resource
 *
 */
public class CuraLocation extends FhirWrapper<CuraLocationFHIR> {

	/**
	 * The identifier for this CuraLocation
	 */
	public static final String FHIR_ID = "CuraLocation";

	/**
	 * The name for this CuraLocation
	 */
	public static final String FHIR_NAME = "Location";

	/**
	 * The profile for this CuraLocation
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraLocation";

	/**
	 * Field name constants
	 */
	public static final String FIELD_PARKINGINSTRUCTIONS = "parkingInstructions";
	/**
	 * This constant and the one above give each element's name as a plain string; the names match
	 * the last step of the SP_ paths below, e.g. partOf in Location.partOf.
	 */
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_NAME = "name";
	public static final String FIELD_DESCRIPTION = "description";
	public static final String FIELD_MODE = "mode";
	public static final String FIELD_TYPE = "type";
	public static final String FIELD_TELECOM = "telecom";
	public static final String FIELD_ADDRESS = "address";
	public static final String FIELD_PHYSICALTYPE = "physicalType";
	public static final String FIELD_POSITION = "position";
	public static final String FIELD_MANAGINGORGANIZATION = "managingOrganization";
	public static final String FIELD_PARTOF = "partOf";

	/**
	 * Value set core bindings 
	 */
	public static final String VS_MODE = "http://hl7.org/fhir/ValueSet/location-mode";
	/**
	 * Value set URLs for the coded elements; the status, mode and type setters bind through each
	 * enum's VALUESET_BINDER, not through these strings.
	 */
	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/location-status";
	public static final String VS_TYPE = "http://hl7.org/fhir/ValueSet/v3-ServiceDeliveryLocationRoleType";

	/**
	 * Creates a new wrapped empty instance
	 */
	public CuraLocation() {
		// Passes null so that the other constructor creates the empty CuraLocationFHIR and
		// registers the profile, keeping both steps in one place.
		this(null);
	}

	/**
	 * Creates a new wrapped instance
	 * @param fhir the FHIR instance wrapped
	 */
	public CuraLocation(CuraLocationFHIR fhir) {
		// A null argument is replaced by a new resource, so the superclass always receives a
		// non-null object; super must run first because registerProfile reads fhir.
		super(fhir != null ? fhir : new CuraLocationFHIR());
		// Runs on every construction, including when an existing resource is wrapped, so wrapping
		// a resource that carries other profiles but not FHIR_PROFILE makes the constructor throw.
		registerProfile();
	}

	/**
	 * Adds this profile to Meta when no profile is set, otherwise requires it to be among the profiles
	 */
	private void registerProfile() {
		// Collects the profile URIs as plain strings; the checks below compare them with
		// getFhirProfile(), so a subclass that overrides that method changes which profile is
		// added or required.
		List<String> profiles = fhir.getMeta().getProfile().stream().map(x -> x.getValue()).collect(Collectors.toList());
		// Example: a resource with no profiles gets FHIR_PROFILE added, leaving it as the only
		// profile in Meta.
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if (!profiles.contains(getFhirProfile())) {
			// Example: profiles [X] without FHIR_PROFILE throw with the message "Main profile not
			// among profiles [X]"; profiles [X, FHIR_PROFILE] pass unchanged, so extra profiles
			// are allowed as long as this one is present.
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
	}

	/**
	 * Gets a reference to this CuraLocation
	 * @return A reference to this CuraLocation
	 */
	@Override
	public Reference<CuraLocation> getReference() {
		// Builds the reference from this wrapper itself, whereas getManagingOrganization and
		// getPartOf build references from the reference datatypes stored in the resource.
		return new Reference<>(this);
	}

	/**
	 * Returns FHIR_NAME, the base resource type that every SP_ path and Include string below also
	 * starts with.
	 */
	@Override
	public String getFhirName() {
		return FHIR_NAME;
	}

	/**
	 * Returns FHIR_ID, the profile's own name, which differs from the base type name returned by
	 * getFhirName.
	 */
	@Override
	public String getFhirId() {
		return FHIR_ID;
	}

	/**
	 * Returns the profile that registerProfile adds or requires; registerProfile reads it through
	 * this method rather than the constant.
	 */
	@Override
	public String getFhirProfile() {
		return FHIR_PROFILE;
	}

	/**
	 * Type:primitive wrapped by StringDt
	 * @return getter for parkingInstructions
	 */
	public String getParkingInstructions() {
		// Returns only the String inside the StringDt, so anything else the datatype carries
		// cannot be reached through this getter.
		return fhir._getParkingInstructions().getValue();
	}

	/**
	 * Type:primitive wrapped by StringDt
	 * @param theValue setter for parkingInstructions
	 * @return Returns this wrapper to allow builder pattern
	 */
	public CuraLocation setParkingInstructions(String theValue) {
		// A null argument is handed to the setter as null instead of being wrapped in a StringDt
		// that holds null.
		this.fhir._setParkingInstructions(theValue == null ? null : 
			new StringDt(theValue));
		// Returning this lets calls chain, e.g. new CuraLocation().setName(n).setDescription(d).
		return this;
	}

	/**
 	 * Unmodifiable list of wrappers for the values from the list identifier
	 * Type:composite wrapped by {@link Identifier}
	 */
	public List<Identifier> getIdentifiers() {
		// Reads the current identifier list and wraps it afresh on each call, so the result
		// reflects the list at call time and later additions do not show up in an earlier result.
		List<IdentifierDt> list = fhir._getIdentifier();
		List<Identifier> curaList = new ArrayList<>();
		for (IdentifierDt elem: list) {
			// Null entries stay null at the same index, so positions match the underlying list;
			// e.g. [a, null] becomes [wrapper of a, null].
			curaList.add(elem == null ? null : new Identifier(elem));
		}
		// The returned list rejects changes; appending goes through addIdentifier and replacing
		// goes through setIdentifiers.
		return Collections.unmodifiableList(curaList);
	}

	/**
	 * Sets the list identifier from a list of Identifier wrappers
	 * Type:composite wrapped by {@link Identifier}
	 */
	public CuraLocation setIdentifiers(List<Identifier> curaList) {
		// A null list is passed straight to _setIdentifier rather than turned into an empty list;
		// an empty list instead goes through the loop and stores a new empty list.
		if (curaList == null) {
			fhir._setIdentifier(null);
			return this;
		}
		// Builds a new list of base datatypes in the caller's order, so adding to or removing from
		// curaList later does not alter the stored list.
		List<IdentifierDt> list = new ArrayList<>();
		for (Identifier x: curaList) {
			// Null wrappers become null entries, mirroring how getIdentifiers turns null entries
			// back into null wrappers.
			list.add(x == null ? null : x.getBaseDt());
		}
		fhir._setIdentifier(list);
		return this;
	}

	/**
	 * Add this Identifier to the end of the list identifier
	 * Type:composite wrapped by {@link Identifier}
	 * @param curaObj The Identifier to add
	 * @return this wrapper
	 */
	public CuraLocation addIdentifier(Identifier curaObj) {
		// Appends to the list that _getIdentifier returns instead of replacing it, so existing
		// identifiers stay, and a null argument appends a null entry.
		fhir._getIdentifier().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}

	/**
	 * Creates a new Identifier, and adds it to the end of the list identifier
	 * Type:composite wrapped by {@link Identifier}
	 * @return The Identifier created
	 */
	public Identifier addIdentifier() {
		// The new Identifier is returned so the caller can fill it in after it has been appended.
		Identifier curaObj = new Identifier();
		addIdentifier(curaObj);
		return curaObj;
	}

	/**
	 * Type:primitive bound to LocationStatusEnum
	 * @return getter for status
	 */
	public LocationStatusEnum getStatus() {
		// An empty code yields null instead of being handed to the binder for conversion.
		if (fhir._getStatus().isEmpty()) {
			return null;
		}
		// Converts the stored code to LocationStatusEnum through the BoundCodeDt's binder.
		return fhir._getStatus().getValueAsEnum();
	}

	/**
	 * Type:primitive bound to LocationStatusEnum
	 * @param theValue setter for status
	 * @return Returns this wrapper to allow builder pattern
	 */
	public CuraLocation setStatus(LocationStatusEnum theValue) {
		// Wraps the enum in a BoundCodeDt tied to LocationStatusEnum's binder, so the code and its
		// value set are stored together; null is passed through unwrapped.
		this.fhir._setStatus(theValue == null ? null : 
			new BoundCodeDt<>(LocationStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}

	/**
	 * Type:primitive wrapped by StringDt
	 * @return getter for name
	 */
	public String getName() {
		// Like getParkingInstructions, this returns only the String value of the StringDt.
		return fhir._getName().getValue();
	}

	/**
	 * Type:primitive wrapped by StringDt
	 * @param theValue setter for name
	 * @return Returns this wrapper to allow builder pattern
	 */
	public CuraLocation setName(String theValue) {
		// Null is passed through, not wrapped, matching the other String setters.
		this.fhir._setName(theValue == null ? null : 
			new StringDt(theValue));
		return this;
	}

	/**
	 * Type:primitive wrapped by StringDt
	 * @return getter for description
	 */
	public String getDescription() {
		// Returns the plain String of the description, unwrapped from its StringDt.
		return fhir._getDescription().getValue();
	}

	/**
	 * Type:primitive wrapped by StringDt
	 * @param theValue setter for description
	 * @return Returns this wrapper to allow builder pattern
	 */
	public CuraLocation setDescription(String theValue) {
		// Same null handling as setName: null is passed on unwrapped.
		this.fhir._setDescription(theValue == null ? null : 
			new StringDt(theValue));
		return this;
	}

	/**
	 * Type:primitive bound to LocationModeEnum
	 * @return getter for mode
	 */
	public LocationModeEnum getMode() {
		// Same empty check as getStatus, converting through LocationModeEnum instead.
		if (fhir._getMode().isEmpty()) {
			return null;
		}
		return fhir._getMode().getValueAsEnum();
	}

	/**
	 * Type:primitive bound to LocationModeEnum
	 * @param theValue setter for mode
	 * @return Returns this wrapper to allow builder pattern
	 */
	public CuraLocation setMode(LocationModeEnum theValue) {
		// Binds through LocationModeEnum.VALUESET_BINDER, so only codes from that enum can be
		// written through this setter.
		this.fhir._setMode(theValue == null ? null : 
			new BoundCodeDt<>(LocationModeEnum.VALUESET_BINDER, theValue));
		return this;
	}

	/**
	 * Type:codeable concept bound to LocationTypeEnum
	 * @return getter for type, the first bound value or null
	 */
	public LocationTypeEnum getType() {
		// Type is a codeable concept that can carry several codings; getValueAsEnum yields the set
		// of enum values that its codings map to, and an empty set makes this getter return null.
		if (fhir._getType().getValueAsEnum().isEmpty()) {
			return null;
		}
		// Returns the first element in the set's iteration order, so when several codings map to
		// enum values, which one comes back depends on that order; after setType(x) the set holds
		// only x.
		return fhir._getType().getValueAsEnum().iterator().next();
	}

	/**
	 * Type:codeable concept bound to LocationTypeEnum
	 * @param theValue setter for type
	 * @return Returns this wrapper to allow builder pattern
	 */
	public CuraLocation setType(LocationTypeEnum theValue) {
		// Replaces the stored concept with one holding a single coding built from the enum, so
		// whatever codings or text the type held before are no longer in the stored value.
		this.fhir._setType(theValue == null ? null : 
			new BoundCodeableConceptDt<>(LocationTypeEnum.VALUESET_BINDER, Collections.singleton(theValue)));
		return this;
	}

	/**
 	 * Unmodifiable list of wrappers for the values from the list telecom
	 * Type:composite wrapped by {@link CuraContactPoint}
	 */
	public List<CuraContactPoint> getTelecoms() {
		// Same wrapping as getIdentifiers, applied to CuraContactPointDt entries; the list is
		// rebuilt and made read-only on every call, with null entries kept as null.
		List<CuraContactPointDt> list = fhir._getTelecom();
		List<CuraContactPoint> curaList = new ArrayList<>();
		for (CuraContactPointDt elem: list) {
			curaList.add(elem == null ? null : new CuraContactPoint(elem));
		}
		return Collections.unmodifiableList(curaList);
	}

	/**
	 * Sets the list telecom from a list of CuraContactPoint wrappers
	 * Type:composite wrapped by {@link CuraContactPoint}
	 */
	public CuraLocation setTelecoms(List<CuraContactPoint> curaList) {
		// Null and empty inputs differ as in setIdentifiers: null goes straight to _setTelecom,
		// while an empty list stores a new empty list.
		if (curaList == null) {
			fhir._setTelecom(null);
			return this;
		}
		List<CuraContactPointDt> list = new ArrayList<>();
		for (CuraContactPoint x: curaList) {
			// Each wrapper contributes its base datatype in order; null wrappers become null
			// entries.
			list.add(x == null ? null : x.getBaseDt());
		}
		fhir._setTelecom(list);
		return this;
	}

	/**
	 * Add this CuraContactPoint to the end of the list telecom
	 * Type:composite wrapped by {@link CuraContactPoint}
	 * @param curaObj The CuraContactPoint to add
	 * @return this wrapper
	 */
	public CuraLocation addTelecom(CuraContactPoint curaObj) {
		// Appends to the existing telecom list, keeping earlier entries; a null argument adds a
		// null entry.
		fhir._getTelecom().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}

	/**
	 * Creates a new CuraContactPoint, and adds it to the end of the list telecom
	 * Type:composite wrapped by {@link CuraContactPoint}
	 * @return The CuraContactPoint created
	 */
	public CuraContactPoint addTelecom() {
		// The new contact point is returned so the caller can fill it in after it has been
		// appended.
		CuraContactPoint curaObj = new CuraContactPoint();
		addTelecom(curaObj);
		return curaObj;
	}

	/**
	 * Type:composite wrapped by {@link CuraAddress}
	 * @return getter for address
	 */
	public CuraAddress getAddress() {
		// Wraps the stored address in a new CuraAddress on each call, so two calls give two
		// distinct wrapper objects around what _getAddress returns.
		return new CuraAddress(fhir._getAddress());
	}

	/**
	 * Type:composite wrapped by {@link CuraAddress}
	 * @param theValue setter for address
	 * @return Returns this wrapper to allow builder pattern
	 */
	public CuraLocation setAddress(CuraAddress theValue) {
		// Null is passed through; otherwise the wrapper's base datatype, not the wrapper, is
		// stored.
		this.fhir._setAddress(theValue == null ? null : 
			theValue.getBaseDt());
		return this;
	}

	/**
	 * Type:composite 
	 * @return getter for physicalType
	 */
	public CodeableConceptDt getPhysicalType() {
		// Unlike the other composite elements, physicalType is exposed as the raw
		// CodeableConceptDt without a wrapper.
		return fhir._getPhysicalType();
	}

	/**
	 * Type:composite 
	 * @param theValue setter for physicalType
	 * @return Returns this wrapper to allow builder pattern
	 */
	public CuraLocation setPhysicalType(CodeableConceptDt theValue) {
		// Stores the argument as is, including null, with no wrapping and no binding to a value
		// set.
		this.fhir._setPhysicalType(theValue);
		return this;
	}

	/**
	 * Returns a wrapped backbone element within this resource
	 * Type:backbone element {@link CuraLocation.Position}
	 * @return getter for position
	 */
	public Position getPosition() {
		// The Position constructor swaps a null argument for a new _Position, so this getter never
		// returns null.
		return new Position(fhir._getPosition());
	}

	/**
	 * Sets a wrapped backbone element within this resource
	 * Type:backbone element {@link CuraLocation.Position}
	 * @param theValue setter for position
	 * @return Returns this wrapper to allow builder pattern
	 */
	public CuraLocation setPosition(Position theValue) {
		// Stores the backbone wrapper's base datatype; null is passed through.
		this.fhir._setPosition(theValue == null ? null : 
			theValue.getBaseDt());
		return this;
	}

	/**
	 * Type:reference to {@link com.privivio.cura.services.api.resources.wrapper.CuraOrganization}
	 * @return getter for managingOrganization
	 */
	public Reference<CuraOrganization> getManagingOrganization() {
		// Wraps the stored reference datatype in a Reference typed to CuraOrganization by the
		// declared return type; a new wrapper is made on each call.
		return new Reference<>(fhir._getManagingOrganization());
	}

	/**
	 * Type:reference to {@link com.privivio.cura.services.api.resources.wrapper.CuraOrganization}
	 * @param theValue setter for managingOrganization
	 * @return Returns this wrapper to allow builder pattern
	 */
	public CuraLocation setManagingOrganization(Reference<CuraOrganization> theValue) {
		// Stores the reference's base datatype; null is passed through.
		this.fhir._setManagingOrganization(theValue == null ? null : 
			theValue.getBaseDt());
		return this;
	}

	/**
	 * Type:reference to {@link com.privivio.cura.services.api.resources.wrapper.CuraLocation}
	 * @return getter for partOf
	 */
	public Reference<CuraLocation> getPartOf() {
		// partOf points at another CuraLocation, so locations can be nested through this
		// reference.
		return new Reference<>(fhir._getPartOf());
	}

	/**
	 * Type:reference to {@link com.privivio.cura.services.api.resources.wrapper.CuraLocation}
	 * @param theValue setter for partOf
	 * @return Returns this wrapper to allow builder pattern
	 */
	public CuraLocation setPartOf(Reference<CuraLocation> theValue) {
		// Same storage rule as setManagingOrganization: the base datatype is stored and null is
		// passed through.
		this.fhir._setPartOf(theValue == null ? null : 
			theValue.getBaseDt());
		return this;
	}

	/**
	 * Hands field-value lookup for a search name straight to the FHIR object.
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		return fhir.getFieldValuesForSearchParam(searchParam);
	}

	/**
	 * The identifier-constants for search parameters
	 */
	@SearchParamDefinition(name="Location-parkingInstructions", path="Location.parkingInstructions")
	public static final String SP_PARKINGINSTRUCTIONS = "parkingInstructions";
	
	/**
	 * Each SP_ string is both the name a client param sends and the key in clientParamMap, so
	 * lookups need the exact string; most nested names use dots, e.g. identifier.use, while the
	 * annotation path always spells the element path with dots.
	 */
	@SearchParamDefinition(name="Location-identifier", path="Location.identifier")
	public static final String SP_IDENTIFIER = "identifier";
	
	@SearchParamDefinition(name="Location-identifier-use", path="Location.identifier.use")
	public static final String SP_IDENTIFIER_USE = "identifier.use";
	
	@SearchParamDefinition(name="Location-identifier-type", path="Location.identifier.type")
	public static final String SP_IDENTIFIER_TYPE = "identifier.type";
	
	@SearchParamDefinition(name="Location-identifier-type-coding", path="Location.identifier.type.coding")
	public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
	
	@SearchParamDefinition(name="Location-identifier-type-coding-system", path="Location.identifier.type.coding.system")
	public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
	
	@SearchParamDefinition(name="Location-identifier-type-coding-version", path="Location.identifier.type.coding.version")
	public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
	
	@SearchParamDefinition(name="Location-identifier-type-coding-code", path="Location.identifier.type.coding.code")
	public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
	
	@SearchParamDefinition(name="Location-identifier-type-coding-display", path="Location.identifier.type.coding.display")
	public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
	
	@SearchParamDefinition(name="Location-identifier-type-coding-userSelected", path="Location.identifier.type.coding.userSelected")
	public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
	
	@SearchParamDefinition(name="Location-identifier-type-text", path="Location.identifier.type.text")
	public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
	
	@SearchParamDefinition(name="Location-identifier-system", path="Location.identifier.system")
	public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
	
	@SearchParamDefinition(name="Location-identifier-value", path="Location.identifier.value")
	public static final String SP_IDENTIFIER_VALUE = "identifier.value";
	
	@SearchParamDefinition(name="Location-identifier-period", path="Location.identifier.period")
	public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
	
	/**
	 * This name uses hyphens, so getClientParam("identifier.period.start") returns null and only
	 * "identifier-period-start" matches, even though the annotation path uses dots.
	 */
	@SearchParamDefinition(name="Location-identifier-period-start", path="Location.identifier.period.start")
	public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
	
	@SearchParamDefinition(name="Location-identifier-period-end", path="Location.identifier.period.end")
	public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
	
	@SearchParamDefinition(name="Location-identifier-assigner", path="Location.identifier.assigner")
	public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
	
	/**
	 * Names for the single-valued elements status, name, description and mode match their element
	 * names.
	 */
	@SearchParamDefinition(name="Location-status", path="Location.status")
	public static final String SP_STATUS = "status";
	
	@SearchParamDefinition(name="Location-name", path="Location.name")
	public static final String SP_NAME = "name";
	
	@SearchParamDefinition(name="Location-description", path="Location.description")
	public static final String SP_DESCRIPTION = "description";
	
	@SearchParamDefinition(name="Location-mode", path="Location.mode")
	public static final String SP_MODE = "mode";
	
	/**
	 * The type names reach into the codeable concept: coding with its parts, and text.
	 */
	@SearchParamDefinition(name="Location-type", path="Location.type")
	public static final String SP_TYPE = "type";
	
	@SearchParamDefinition(name="Location-type-coding", path="Location.type.coding")
	public static final String SP_TYPE_CODING = "type.coding";
	
	@SearchParamDefinition(name="Location-type-coding-system", path="Location.type.coding.system")
	public static final String SP_TYPE_CODING_SYSTEM = "type.coding.system";
	
	@SearchParamDefinition(name="Location-type-coding-version", path="Location.type.coding.version")
	public static final String SP_TYPE_CODING_VERSION = "type.coding.version";
	
	@SearchParamDefinition(name="Location-type-coding-code", path="Location.type.coding.code")
	public static final String SP_TYPE_CODING_CODE = "type.coding.code";
	
	@SearchParamDefinition(name="Location-type-coding-display", path="Location.type.coding.display")
	public static final String SP_TYPE_CODING_DISPLAY = "type.coding.display";
	
	@SearchParamDefinition(name="Location-type-coding-userSelected", path="Location.type.coding.userSelected")
	public static final String SP_TYPE_CODING_USERSELECTED = "type.coding.userSelected";
	
	@SearchParamDefinition(name="Location-type-text", path="Location.type.text")
	public static final String SP_TYPE_TEXT = "type.text";
	
	/**
	 * Telecom sub-names use dots except period start and end, which use hyphens like the
	 * identifier period names.
	 */
	@SearchParamDefinition(name="Location-telecom", path="Location.telecom")
	public static final String SP_TELECOM = "telecom";
	
	@SearchParamDefinition(name="Location-telecom-system", path="Location.telecom.system")
	public static final String SP_TELECOM_SYSTEM = "telecom.system";
	
	@SearchParamDefinition(name="Location-telecom-value", path="Location.telecom.value")
	public static final String SP_TELECOM_VALUE = "telecom.value";
	
	@SearchParamDefinition(name="Location-telecom-use", path="Location.telecom.use")
	public static final String SP_TELECOM_USE = "telecom.use";
	
	@SearchParamDefinition(name="Location-telecom-rank", path="Location.telecom.rank")
	public static final String SP_TELECOM_RANK = "telecom.rank";
	
	@SearchParamDefinition(name="Location-telecom-period", path="Location.telecom.period")
	public static final String SP_TELECOM_PERIOD = "telecom.period";
	
	@SearchParamDefinition(name="Location-telecom-period-start", path="Location.telecom.period.start")
	public static final String SP_TELECOM_PERIOD_START = "telecom-period-start";
	
	@SearchParamDefinition(name="Location-telecom-period-end", path="Location.telecom.period.end")
	public static final String SP_TELECOM_PERIOD_END = "telecom-period-end";
	
	/**
	 * Every address sub-name from here on is hyphenated, e.g. address-city, unlike the identifier,
	 * type and physicalType sub-names, which use dots.
	 */
	@SearchParamDefinition(name="Location-address", path="Location.address")
	public static final String SP_ADDRESS = "address";
	
	@SearchParamDefinition(name="Location-address-use", path="Location.address.use")
	public static final String SP_ADDRESS_USE = "address-use";
	
	@SearchParamDefinition(name="Location-address-type", path="Location.address.type")
	public static final String SP_ADDRESS_TYPE = "address-type";
	
	@SearchParamDefinition(name="Location-address-text", path="Location.address.text")
	public static final String SP_ADDRESS_TEXT = "address-text";
	
	@SearchParamDefinition(name="Location-address-line", path="Location.address.line")
	public static final String SP_ADDRESS_LINE = "address-line";
	
	@SearchParamDefinition(name="Location-address-city", path="Location.address.city")
	public static final String SP_ADDRESS_CITY = "address-city";
	
	@SearchParamDefinition(name="Location-address-district", path="Location.address.district")
	public static final String SP_ADDRESS_DISTRICT = "address-district";
	
	@SearchParamDefinition(name="Location-address-state", path="Location.address.state")
	public static final String SP_ADDRESS_STATE = "address-state";
	
	@SearchParamDefinition(name="Location-address-postalCode", path="Location.address.postalCode")
	public static final String SP_ADDRESS_POSTALCODE = "address-postalCode";
	
	@SearchParamDefinition(name="Location-address-country", path="Location.address.country")
	public static final String SP_ADDRESS_COUNTRY = "address-country";
	
	@SearchParamDefinition(name="Location-address-period", path="Location.address.period")
	public static final String SP_ADDRESS_PERIOD = "address-period";
	
	@SearchParamDefinition(name="Location-address-period-start", path="Location.address.period.start")
	public static final String SP_ADDRESS_PERIOD_START = "address-period-start";
	
	@SearchParamDefinition(name="Location-address-period-end", path="Location.address.period.end")
	public static final String SP_ADDRESS_PERIOD_END = "address-period-end";
	
	/**
	 * coLine, streetCode, municipalityCode and partOfMunicipality are not elements of the base
	 * FHIR Address; the three coded ones each get names for system, version, code, display and
	 * userSelected.
	 */
	@SearchParamDefinition(name="Location-address-coLine", path="Location.address.coLine")
	public static final String SP_ADDRESS_COLINE = "address-coLine";
	
	@SearchParamDefinition(name="Location-address-streetCode", path="Location.address.streetCode")
	public static final String SP_ADDRESS_STREETCODE = "address-streetCode";
	
	@SearchParamDefinition(name="Location-address-streetCode-system", path="Location.address.streetCode.system")
	public static final String SP_ADDRESS_STREETCODE_SYSTEM = "address-streetCode-system";
	
	@SearchParamDefinition(name="Location-address-streetCode-version", path="Location.address.streetCode.version")
	public static final String SP_ADDRESS_STREETCODE_VERSION = "address-streetCode-version";
	
	@SearchParamDefinition(name="Location-address-streetCode-code", path="Location.address.streetCode.code")
	public static final String SP_ADDRESS_STREETCODE_CODE = "address-streetCode-code";
	
	@SearchParamDefinition(name="Location-address-streetCode-display", path="Location.address.streetCode.display")
	public static final String SP_ADDRESS_STREETCODE_DISPLAY = "address-streetCode-display";
	
	@SearchParamDefinition(name="Location-address-streetCode-userSelected", path="Location.address.streetCode.userSelected")
	public static final String SP_ADDRESS_STREETCODE_USERSELECTED = "address-streetCode-userSelected";
	
	@SearchParamDefinition(name="Location-address-municipalityCode", path="Location.address.municipalityCode")
	public static final String SP_ADDRESS_MUNICIPALITYCODE = "address-municipalityCode";
	
	@SearchParamDefinition(name="Location-address-municipalityCode-system", path="Location.address.municipalityCode.system")
	public static final String SP_ADDRESS_MUNICIPALITYCODE_SYSTEM = "address-municipalityCode-system";
	
	@SearchParamDefinition(name="Location-address-municipalityCode-version", path="Location.address.municipalityCode.version")
	public static final String SP_ADDRESS_MUNICIPALITYCODE_VERSION = "address-municipalityCode-version";
	
	@SearchParamDefinition(name="Location-address-municipalityCode-code", path="Location.address.municipalityCode.code")
	public static final String SP_ADDRESS_MUNICIPALITYCODE_CODE = "address-municipalityCode-code";
	
	@SearchParamDefinition(name="Location-address-municipalityCode-display", path="Location.address.municipalityCode.display")
	public static final String SP_ADDRESS_MUNICIPALITYCODE_DISPLAY = "address-municipalityCode-display";
	
	@SearchParamDefinition(name="Location-address-municipalityCode-userSelected", path="Location.address.municipalityCode.userSelected")
	public static final String SP_ADDRESS_MUNICIPALITYCODE_USERSELECTED = "address-municipalityCode-userSelected";
	
	@SearchParamDefinition(name="Location-address-partOfMunicipality", path="Location.address.partOfMunicipality")
	public static final String SP_ADDRESS_PARTOFMUNICIPALITY = "address-partOfMunicipality";
	
	@SearchParamDefinition(name="Location-address-partOfMunicipality-system", path="Location.address.partOfMunicipality.system")
	public static final String SP_ADDRESS_PARTOFMUNICIPALITY_SYSTEM = "address-partOfMunicipality-system";
	
	@SearchParamDefinition(name="Location-address-partOfMunicipality-version", path="Location.address.partOfMunicipality.version")
	public static final String SP_ADDRESS_PARTOFMUNICIPALITY_VERSION = "address-partOfMunicipality-version";
	
	@SearchParamDefinition(name="Location-address-partOfMunicipality-code", path="Location.address.partOfMunicipality.code")
	public static final String SP_ADDRESS_PARTOFMUNICIPALITY_CODE = "address-partOfMunicipality-code";
	
	@SearchParamDefinition(name="Location-address-partOfMunicipality-display", path="Location.address.partOfMunicipality.display")
	public static final String SP_ADDRESS_PARTOFMUNICIPALITY_DISPLAY = "address-partOfMunicipality-display";
	
	@SearchParamDefinition(name="Location-address-partOfMunicipality-userSelected", path="Location.address.partOfMunicipality.userSelected")
	public static final String SP_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = "address-partOfMunicipality-userSelected";
	
	/**
	 * physicalType sub-names use dots, like the type names.
	 */
	@SearchParamDefinition(name="Location-physicalType", path="Location.physicalType")
	public static final String SP_PHYSICALTYPE = "physicalType";
	
	@SearchParamDefinition(name="Location-physicalType-coding", path="Location.physicalType.coding")
	public static final String SP_PHYSICALTYPE_CODING = "physicalType.coding";
	
	@SearchParamDefinition(name="Location-physicalType-coding-system", path="Location.physicalType.coding.system")
	public static final String SP_PHYSICALTYPE_CODING_SYSTEM = "physicalType.coding.system";
	
	@SearchParamDefinition(name="Location-physicalType-coding-version", path="Location.physicalType.coding.version")
	public static final String SP_PHYSICALTYPE_CODING_VERSION = "physicalType.coding.version";
	
	@SearchParamDefinition(name="Location-physicalType-coding-code", path="Location.physicalType.coding.code")
	public static final String SP_PHYSICALTYPE_CODING_CODE = "physicalType.coding.code";
	
	@SearchParamDefinition(name="Location-physicalType-coding-display", path="Location.physicalType.coding.display")
	public static final String SP_PHYSICALTYPE_CODING_DISPLAY = "physicalType.coding.display";
	
	@SearchParamDefinition(name="Location-physicalType-coding-userSelected", path="Location.physicalType.coding.userSelected")
	public static final String SP_PHYSICALTYPE_CODING_USERSELECTED = "physicalType.coding.userSelected";
	
	@SearchParamDefinition(name="Location-physicalType-text", path="Location.physicalType.text")
	public static final String SP_PHYSICALTYPE_TEXT = "physicalType.text";
	
	/**
	 * The two reference elements; each gets a FhirReferenceClientParam and a matching Include
	 * below.
	 */
	@SearchParamDefinition(name="Location-managingOrganization", path="Location.managingOrganization")
	public static final String SP_MANAGINGORGANIZATION = "managingOrganization";
	
	@SearchParamDefinition(name="Location-partOf", path="Location.partOf")
	public static final String SP_PARTOF = "partOf";
	
	/**
	 * Client param definitions
	 */
	public static final StringClientParam PARKINGINSTRUCTIONS = new StringClientParam(SP_PARKINGINSTRUCTIONS);
	/**
	 * Each client param wraps its SP_ name, so the name a query sends is the SP_ value, e.g.
	 * IDENTIFIER_PERIOD_START sends identifier-period-start; the class chosen fixes which kinds of
	 * criteria the param offers.
	 */
	public static final TokenClientParam IDENTIFIER = new TokenClientParam(SP_IDENTIFIER);
	public static final StringClientParam IDENTIFIER_USE = new StringClientParam(SP_IDENTIFIER_USE);
	public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(SP_IDENTIFIER_TYPE);
	public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING);
	/**
	 * System fields use UriClientParam, here and for every other coding system below.
	 */
	public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_IDENTIFIER_TYPE_CODING_SYSTEM);
	public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_VERSION);
	public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_CODE);
	public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_DISPLAY);
	public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING_USERSELECTED);
	public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_IDENTIFIER_TYPE_TEXT);
	public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(SP_IDENTIFIER_SYSTEM);
	public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam(SP_IDENTIFIER_VALUE);
	/**
	 * Period params use DateClientParam for the whole period as well as for its start and end.
	 */
	public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(SP_IDENTIFIER_PERIOD);
	public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(SP_IDENTIFIER_PERIOD_START);
	public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(SP_IDENTIFIER_PERIOD_END);
	/**
	 * The assigner is reference-valued, so it uses the project's FhirReferenceClientParam rather
	 * than a library class.
	 */
	public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_IDENTIFIER_ASSIGNER);
	/**
	 * Status and mode are coded elements but use StringClientParam, so they offer string criteria
	 * rather than token criteria.
	 */
	public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
	public static final StringClientParam NAME = new StringClientParam(SP_NAME);
	public static final StringClientParam DESCRIPTION = new StringClientParam(SP_DESCRIPTION);
	public static final StringClientParam MODE = new StringClientParam(SP_MODE);
	public static final TokenClientParam TYPE = new TokenClientParam(SP_TYPE);
	public static final TokenClientParam TYPE_CODING = new TokenClientParam(SP_TYPE_CODING);
	public static final UriClientParam TYPE_CODING_SYSTEM = new UriClientParam(SP_TYPE_CODING_SYSTEM);
	public static final StringClientParam TYPE_CODING_VERSION = new StringClientParam(SP_TYPE_CODING_VERSION);
	public static final StringClientParam TYPE_CODING_CODE = new StringClientParam(SP_TYPE_CODING_CODE);
	public static final StringClientParam TYPE_CODING_DISPLAY = new StringClientParam(SP_TYPE_CODING_DISPLAY);
	public static final TokenClientParam TYPE_CODING_USERSELECTED = new TokenClientParam(SP_TYPE_CODING_USERSELECTED);
	public static final StringClientParam TYPE_TEXT = new StringClientParam(SP_TYPE_TEXT);
	/**
	 * Telecom itself uses token criteria, while its sub-elements use string, token or date
	 * criteria depending on their type.
	 */
	public static final TokenClientParam TELECOM = new TokenClientParam(SP_TELECOM);
	public static final StringClientParam TELECOM_SYSTEM = new StringClientParam(SP_TELECOM_SYSTEM);
	public static final StringClientParam TELECOM_VALUE = new StringClientParam(SP_TELECOM_VALUE);
	public static final StringClientParam TELECOM_USE = new StringClientParam(SP_TELECOM_USE);
	public static final TokenClientParam TELECOM_RANK = new TokenClientParam(SP_TELECOM_RANK);
	public static final DateClientParam TELECOM_PERIOD = new DateClientParam(SP_TELECOM_PERIOD);
	public static final DateClientParam TELECOM_PERIOD_START = new DateClientParam(SP_TELECOM_PERIOD_START);
	public static final DateClientParam TELECOM_PERIOD_END = new DateClientParam(SP_TELECOM_PERIOD_END);
	/**
	 * Address itself uses token criteria, and its plain-text parts use string criteria.
	 */
	public static final TokenClientParam ADDRESS = new TokenClientParam(SP_ADDRESS);
	public static final StringClientParam ADDRESS_USE = new StringClientParam(SP_ADDRESS_USE);
	public static final StringClientParam ADDRESS_TYPE = new StringClientParam(SP_ADDRESS_TYPE);
	public static final StringClientParam ADDRESS_TEXT = new StringClientParam(SP_ADDRESS_TEXT);
	public static final StringClientParam ADDRESS_LINE = new StringClientParam(SP_ADDRESS_LINE);
	public static final StringClientParam ADDRESS_CITY = new StringClientParam(SP_ADDRESS_CITY);
	public static final StringClientParam ADDRESS_DISTRICT = new StringClientParam(SP_ADDRESS_DISTRICT);
	public static final StringClientParam ADDRESS_STATE = new StringClientParam(SP_ADDRESS_STATE);
	public static final StringClientParam ADDRESS_POSTALCODE = new StringClientParam(SP_ADDRESS_POSTALCODE);
	public static final StringClientParam ADDRESS_COUNTRY = new StringClientParam(SP_ADDRESS_COUNTRY);
	public static final DateClientParam ADDRESS_PERIOD = new DateClientParam(SP_ADDRESS_PERIOD);
	public static final DateClientParam ADDRESS_PERIOD_START = new DateClientParam(SP_ADDRESS_PERIOD_START);
	public static final DateClientParam ADDRESS_PERIOD_END = new DateClientParam(SP_ADDRESS_PERIOD_END);
	public static final StringClientParam ADDRESS_COLINE = new StringClientParam(SP_ADDRESS_COLINE);
	/**
	 * The coded address parts follow the coding pattern: token for the whole, uri for system,
	 * string for version, code and display, token for userSelected.
	 */
	public static final TokenClientParam ADDRESS_STREETCODE = new TokenClientParam(SP_ADDRESS_STREETCODE);
	public static final UriClientParam ADDRESS_STREETCODE_SYSTEM = new UriClientParam(SP_ADDRESS_STREETCODE_SYSTEM);
	public static final StringClientParam ADDRESS_STREETCODE_VERSION = new StringClientParam(SP_ADDRESS_STREETCODE_VERSION);
	public static final StringClientParam ADDRESS_STREETCODE_CODE = new StringClientParam(SP_ADDRESS_STREETCODE_CODE);
	public static final StringClientParam ADDRESS_STREETCODE_DISPLAY = new StringClientParam(SP_ADDRESS_STREETCODE_DISPLAY);
	public static final TokenClientParam ADDRESS_STREETCODE_USERSELECTED = new TokenClientParam(SP_ADDRESS_STREETCODE_USERSELECTED);
	public static final TokenClientParam ADDRESS_MUNICIPALITYCODE = new TokenClientParam(SP_ADDRESS_MUNICIPALITYCODE);
	public static final UriClientParam ADDRESS_MUNICIPALITYCODE_SYSTEM = new UriClientParam(SP_ADDRESS_MUNICIPALITYCODE_SYSTEM);
	public static final StringClientParam ADDRESS_MUNICIPALITYCODE_VERSION = new StringClientParam(SP_ADDRESS_MUNICIPALITYCODE_VERSION);
	public static final StringClientParam ADDRESS_MUNICIPALITYCODE_CODE = new StringClientParam(SP_ADDRESS_MUNICIPALITYCODE_CODE);
	public static final StringClientParam ADDRESS_MUNICIPALITYCODE_DISPLAY = new StringClientParam(SP_ADDRESS_MUNICIPALITYCODE_DISPLAY);
	public static final TokenClientParam ADDRESS_MUNICIPALITYCODE_USERSELECTED = new TokenClientParam(SP_ADDRESS_MUNICIPALITYCODE_USERSELECTED);
	public static final TokenClientParam ADDRESS_PARTOFMUNICIPALITY = new TokenClientParam(SP_ADDRESS_PARTOFMUNICIPALITY);
	public static final UriClientParam ADDRESS_PARTOFMUNICIPALITY_SYSTEM = new UriClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_SYSTEM);
	public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_VERSION = new StringClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_VERSION);
	public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_CODE = new StringClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_CODE);
	public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_DISPLAY = new StringClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_DISPLAY);
	public static final TokenClientParam ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = new TokenClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED);
	/**
	 * physicalType uses the same coding pattern as type.
	 */
	public static final TokenClientParam PHYSICALTYPE = new TokenClientParam(SP_PHYSICALTYPE);
	public static final TokenClientParam PHYSICALTYPE_CODING = new TokenClientParam(SP_PHYSICALTYPE_CODING);
	public static final UriClientParam PHYSICALTYPE_CODING_SYSTEM = new UriClientParam(SP_PHYSICALTYPE_CODING_SYSTEM);
	public static final StringClientParam PHYSICALTYPE_CODING_VERSION = new StringClientParam(SP_PHYSICALTYPE_CODING_VERSION);
	public static final StringClientParam PHYSICALTYPE_CODING_CODE = new StringClientParam(SP_PHYSICALTYPE_CODING_CODE);
	public static final StringClientParam PHYSICALTYPE_CODING_DISPLAY = new StringClientParam(SP_PHYSICALTYPE_CODING_DISPLAY);
	public static final TokenClientParam PHYSICALTYPE_CODING_USERSELECTED = new TokenClientParam(SP_PHYSICALTYPE_CODING_USERSELECTED);
	public static final StringClientParam PHYSICALTYPE_TEXT = new StringClientParam(SP_PHYSICALTYPE_TEXT);
	/**
	 * MANAGINGORGANIZATION and PARTOF build reference criteria for the two reference elements.
	 */
	public static final FhirReferenceClientParam MANAGINGORGANIZATION = new FhirReferenceClientParam(SP_MANAGINGORGANIZATION);
	public static final FhirReferenceClientParam PARTOF = new FhirReferenceClientParam(SP_PARTOF);
	
	/**
	 * Include definitions
	 */
	public static final Include INCLUDE_MANAGINGORGANIZATION = new Include("Location:managingOrganization");
	/**
	 * Include strings use the Resource:parameter form, asking a search to also return the
	 * referenced organization or parent location of each match.
	 */
	public static final Include INCLUDE_PARTOF = new Include("Location:partOf");

	/**
	 * Built on first use by getClientParamMap and shared by all instances; it stays null until
	 * then, so other code should read it only through that method.
	 */
	private static Map<String, IParam> clientParamMap;

	/**
	 * Initializes the client param table.
	 */
	private static void initClientParamMap() {
		// A fresh HashMap is filled once; every key put below is distinct, so no entry overwrites
		// another.
		clientParamMap = new HashMap<>();
		// Maps the resource id parameter _id to RES_ID so it resolves like the element names.
		clientParamMap.put("_id", RES_ID);
		// Each key is the SP_ constant and each value its matching client param, so a name taken
		// from a query resolves to the param that sends that same name.
		clientParamMap.put(SP_PARKINGINSTRUCTIONS, PARKINGINSTRUCTIONS);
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
		clientParamMap.put(SP_STATUS, STATUS);
		clientParamMap.put(SP_NAME, NAME);
		clientParamMap.put(SP_DESCRIPTION, DESCRIPTION);
		clientParamMap.put(SP_MODE, MODE);
		clientParamMap.put(SP_TYPE, TYPE);
		clientParamMap.put(SP_TYPE_CODING, TYPE_CODING);
		clientParamMap.put(SP_TYPE_CODING_SYSTEM, TYPE_CODING_SYSTEM);
		clientParamMap.put(SP_TYPE_CODING_VERSION, TYPE_CODING_VERSION);
		clientParamMap.put(SP_TYPE_CODING_CODE, TYPE_CODING_CODE);
		clientParamMap.put(SP_TYPE_CODING_DISPLAY, TYPE_CODING_DISPLAY);
		clientParamMap.put(SP_TYPE_CODING_USERSELECTED, TYPE_CODING_USERSELECTED);
		clientParamMap.put(SP_TYPE_TEXT, TYPE_TEXT);
		clientParamMap.put(SP_TELECOM, TELECOM);
		clientParamMap.put(SP_TELECOM_SYSTEM, TELECOM_SYSTEM);
		clientParamMap.put(SP_TELECOM_VALUE, TELECOM_VALUE);
		clientParamMap.put(SP_TELECOM_USE, TELECOM_USE);
		clientParamMap.put(SP_TELECOM_RANK, TELECOM_RANK);
		clientParamMap.put(SP_TELECOM_PERIOD, TELECOM_PERIOD);
		clientParamMap.put(SP_TELECOM_PERIOD_START, TELECOM_PERIOD_START);
		clientParamMap.put(SP_TELECOM_PERIOD_END, TELECOM_PERIOD_END);
		clientParamMap.put(SP_ADDRESS, ADDRESS);
		clientParamMap.put(SP_ADDRESS_USE, ADDRESS_USE);
		clientParamMap.put(SP_ADDRESS_TYPE, ADDRESS_TYPE);
		clientParamMap.put(SP_ADDRESS_TEXT, ADDRESS_TEXT);
		clientParamMap.put(SP_ADDRESS_LINE, ADDRESS_LINE);
		clientParamMap.put(SP_ADDRESS_CITY, ADDRESS_CITY);
		clientParamMap.put(SP_ADDRESS_DISTRICT, ADDRESS_DISTRICT);
		clientParamMap.put(SP_ADDRESS_STATE, ADDRESS_STATE);
		clientParamMap.put(SP_ADDRESS_POSTALCODE, ADDRESS_POSTALCODE);
		clientParamMap.put(SP_ADDRESS_COUNTRY, ADDRESS_COUNTRY);
		clientParamMap.put(SP_ADDRESS_PERIOD, ADDRESS_PERIOD);
		clientParamMap.put(SP_ADDRESS_PERIOD_START, ADDRESS_PERIOD_START);
		clientParamMap.put(SP_ADDRESS_PERIOD_END, ADDRESS_PERIOD_END);
		clientParamMap.put(SP_ADDRESS_COLINE, ADDRESS_COLINE);
		clientParamMap.put(SP_ADDRESS_STREETCODE, ADDRESS_STREETCODE);
		clientParamMap.put(SP_ADDRESS_STREETCODE_SYSTEM, ADDRESS_STREETCODE_SYSTEM);
		clientParamMap.put(SP_ADDRESS_STREETCODE_VERSION, ADDRESS_STREETCODE_VERSION);
		clientParamMap.put(SP_ADDRESS_STREETCODE_CODE, ADDRESS_STREETCODE_CODE);
		clientParamMap.put(SP_ADDRESS_STREETCODE_DISPLAY, ADDRESS_STREETCODE_DISPLAY);
		clientParamMap.put(SP_ADDRESS_STREETCODE_USERSELECTED, ADDRESS_STREETCODE_USERSELECTED);
		clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE, ADDRESS_MUNICIPALITYCODE);
		clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE_SYSTEM, ADDRESS_MUNICIPALITYCODE_SYSTEM);
		clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE_VERSION, ADDRESS_MUNICIPALITYCODE_VERSION);
		clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE_CODE, ADDRESS_MUNICIPALITYCODE_CODE);
		clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE_DISPLAY, ADDRESS_MUNICIPALITYCODE_DISPLAY);
		clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE_USERSELECTED, ADDRESS_MUNICIPALITYCODE_USERSELECTED);
		clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY, ADDRESS_PARTOFMUNICIPALITY);
		clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY_SYSTEM, ADDRESS_PARTOFMUNICIPALITY_SYSTEM);
		clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY_VERSION, ADDRESS_PARTOFMUNICIPALITY_VERSION);
		clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY_CODE, ADDRESS_PARTOFMUNICIPALITY_CODE);
		clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY_DISPLAY, ADDRESS_PARTOFMUNICIPALITY_DISPLAY);
		clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED, ADDRESS_PARTOFMUNICIPALITY_USERSELECTED);
		clientParamMap.put(SP_PHYSICALTYPE, PHYSICALTYPE);
		clientParamMap.put(SP_PHYSICALTYPE_CODING, PHYSICALTYPE_CODING);
		clientParamMap.put(SP_PHYSICALTYPE_CODING_SYSTEM, PHYSICALTYPE_CODING_SYSTEM);
		clientParamMap.put(SP_PHYSICALTYPE_CODING_VERSION, PHYSICALTYPE_CODING_VERSION);
		clientParamMap.put(SP_PHYSICALTYPE_CODING_CODE, PHYSICALTYPE_CODING_CODE);
		clientParamMap.put(SP_PHYSICALTYPE_CODING_DISPLAY, PHYSICALTYPE_CODING_DISPLAY);
		clientParamMap.put(SP_PHYSICALTYPE_CODING_USERSELECTED, PHYSICALTYPE_CODING_USERSELECTED);
		clientParamMap.put(SP_PHYSICALTYPE_TEXT, PHYSICALTYPE_TEXT);
		clientParamMap.put(SP_MANAGINGORGANIZATION, MANAGINGORGANIZATION);
		clientParamMap.put(SP_PARTOF, PARTOF);
		// Position's names are registered here too, so getClientParam on this class also resolves
		// position.longitude, position.latitude and position.altitude.
		clientParamMap.put(Position.SP_LONGITUDE, Position.LONGITUDE);
		clientParamMap.put(Position.SP_LATITUDE, Position.LATITUDE);
		clientParamMap.put(Position.SP_ALTITUDE, Position.ALTITUDE);
	}

	/**
	 * Returns a read-only view of the shared map; callers can look entries up but cannot add or
	 * remove them.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		// The static field is assigned before it is filled in initClientParamMap; this method
		// is synchronized, so no caller sees it part-filled.
		if (clientParamMap == null) {
			initClientParamMap();
		}
		// A new view object is made on each call, but every view reads the one shared map.
		return Collections.unmodifiableMap(clientParamMap);
	}

	@Override
	public IParam getClientParam(String searchParam) {
		// Exact-match lookup: "name" gives NAME, "position.latitude" gives Position.LATITUDE, and
		// an unknown or differently punctuated name such as "address.city" gives null.
		return getClientParamMap().get(searchParam);
	}

	/**
	 * DtWrapper class for the backbone element position
	 * Type:CuraLocationFHIR._Position
	 */
	public static class Position extends DtWrapper<CuraLocationFHIR._Position> {

		/**
		 * Creates an empty DtWrapper instance that wraps an empty position
		 */
		public Position() {
			// Passes null so that the other constructor supplies an empty _Position.
			this(null);
		}

		/**
		 * Wraps the position in a DtWrapper
		 * @param fhir The position to store in this DtWrapper
		 */
		public Position (CuraLocationFHIR._Position fhir) {
			// Replacing null here is what lets getPosition always return a wrapper with a backbone
			// element to work on.
			super(fhir != null ? fhir : new CuraLocationFHIR._Position());
		}

		/**
		 * Getter for longitude
		 * Type:primitive wrapped by DecimalDt
		 * @return longitude 
		 */
		public DecimalDt getLongitude() {
			// Returns the raw DecimalDt rather than a number, so callers unwrap the value
			// themselves.
			return fhir._getLongitude();
		}

		/**
		 * Setter for longitude
		 * Type:primitive wrapped by DecimalDt
		 * @param theValue The new value for longitude
		 * @return Returns this wrapper to allow builder pattern
		 */
		public Position setLongitude(DecimalDt theValue) {
			// Stores the argument as is; null is passed through and the wrapper is returned for
			// chaining.
			fhir._setLongitude(theValue);
			return this;
		}

		/**
		 * Getter for latitude
		 * Type:primitive wrapped by DecimalDt
		 * @return latitude 
		 */
		public DecimalDt getLatitude() {
			// Returns the raw DecimalDt for latitude, unwrapped like longitude.
			return fhir._getLatitude();
		}

		/**
		 * Setter for latitude
		 * Type:primitive wrapped by DecimalDt
		 * @param theValue The new value for latitude
		 * @return Returns this wrapper to allow builder pattern
		 */
		public Position setLatitude(DecimalDt theValue) {
			// Same storage rule as setLongitude: the DecimalDt is stored as given, null included.
			fhir._setLatitude(theValue);
			return this;
		}

		/**
		 * Getter for altitude
		 * Type:primitive wrapped by DecimalDt
		 * @return altitude 
		 */
		public DecimalDt getAltitude() {
			// Returns the raw DecimalDt for altitude.
			return fhir._getAltitude();
		}

		/**
		 * Setter for altitude
		 * Type:primitive wrapped by DecimalDt
		 * @param theValue The new value for altitude
		 * @return Returns this wrapper to allow builder pattern
		 */
		public Position setAltitude(DecimalDt theValue) {
			// Same storage rule as the other coordinate setters.
			fhir._setAltitude(theValue);
			return this;
		}

		/**
		 * Constant for field longitude
		 */
		public static final String FIELD_LONGITUDE = "longitude";
		/**
		 * Constant for field latitude
		 */
		public static final String FIELD_LATITUDE = "latitude";
		/**
		 * Constant for field altitude
		 */
		public static final String FIELD_ALTITUDE = "altitude";

		/**
		 * SearchParameter for field longitude
		 */
		@SearchParamDefinition(name="Location-position-longitude", path="Location.position.longitude")
		public static final String SP_LONGITUDE = "position.longitude";

		/**
		 * SearchParameter for field latitude
		 */
		@SearchParamDefinition(name="Location-position-latitude", path="Location.position.latitude")
		public static final String SP_LATITUDE = "position.latitude";

		/**
		 * SearchParameter for field altitude
		 */
		@SearchParamDefinition(name="Location-position-altitude", path="Location.position.altitude")
		public static final String SP_ALTITUDE = "position.altitude";

		/**
		 * Client param for longitude
		 */
		public static final TokenClientParam LONGITUDE = new TokenClientParam("position.longitude");

		/**
		 * Client param for latitude
		 */
		public static final TokenClientParam LATITUDE = new TokenClientParam("position.latitude");

		/**
		 * Client param for altitude
		 */
		public static final TokenClientParam ALTITUDE = new TokenClientParam("position.altitude");
	}
}
