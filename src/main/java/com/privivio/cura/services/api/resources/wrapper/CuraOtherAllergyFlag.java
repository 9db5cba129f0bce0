/*
 * Wraps a CuraOtherAllergyFlagFHIR resource held in the inherited fhir field. Typed getters and
 * chainable setters convert between the project's Identifier, Period and Reference wrappers and
 * the HAPI DSTU2 datatypes stored underneath. Construction either adopts a given FHIR object or
 * creates an empty one, then checks its meta profile list: an empty list gets this class's profile
 * added, and a list that lacks that profile is rejected. Static client parameter constants
 * describe the searchable paths of the Flag resource, and a lazily built shared map keyed by
 * search parameter name lets getClientParam turn a name string into the matching HAPI client
 * parameter.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.valueset.FlagStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraOtherAllergyFlagFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.FlagCodeValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The type parameter fixes the wrapped resource class, so every fhir access below is typed as
 * CuraOtherAllergyFlagFHIR with its underscore-prefixed accessors.
 */
public class CuraOtherAllergyFlag extends FhirWrapper<CuraOtherAllergyFlagFHIR> {

	/**
	 * Identifier returned by getFhirId; it differs from FHIR_NAME, which holds the base resource
	 * type "Flag" that the search and include paths use.
	 */
	public static final String FHIR_ID = "CuraOtherAllergyFlag";
	/** The resource name */
	public static final String FHIR_NAME = "Flag";
	/**
	 * Profile URI that registerProfile requires in the wrapped resource's meta; getFhirProfile
	 * returns it.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraOtherAllergyFlag";
	
	/**
	 * Element names of the Flag resource, one for each property that the accessors below expose
	 * (subject is exposed as the citizen).
	 */
	public static final String FIELD_AUTHOR = "author";
	public static final String FIELD_CATEGORY = "category";
	public static final String FIELD_CODE = "code";
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_PERIOD = "period";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_SUBJECT = "subject";

	/** Author of the flag */
	@SearchParamDefinition(name="Flag-author", path="Flag.author", description="", type="reference" )
	public static final String SP_AUTHOR = "author";
	/** Classification of flag */
	@SearchParamDefinition(name="Flag-category", path="Flag.category", description="", type="token" )
	public static final String SP_CATEGORY = "category";
	/** The system the code is defined by */
	@SearchParamDefinition(name="Flag-category-coding", path="Flag.category.coding", description="", type="token" )
	public static final String SP_CATEGORY_CODING = "category.coding";
	/** A code that identifies a flag */
	@SearchParamDefinition(name="Flag-category-coding-code", path="Flag.category.coding.code", description="", type="token" )
	public static final String SP_CATEGORY_CODING_CODE = "category.coding.code";
	/** Human readable form of the code */
	@SearchParamDefinition(name="Flag-category-coding-display", path="Flag.category.coding.display", description="", type="string" )
	public static final String SP_CATEGORY_CODING_DISPLAY = "category.coding.display";
	/** The identification of the code system that defines the meaning of the symbol in the code. */
	@SearchParamDefinition(name="Flag-category-coding-system", path="Flag.category.coding.system", description="", type="uri" )
	public static final String SP_CATEGORY_CODING_SYSTEM = "category.coding.system";
	/** If this coding was chosen directly by the user */
	@SearchParamDefinition(name="Flag-category-coding-userSelected", path="Flag.category.coding.userSelected", description="", type="token" )
	public static final String SP_CATEGORY_CODING_USERSELECTED = "category.coding.userSelected";
	/** The version of the code system which was used when choosing this code. */
	@SearchParamDefinition(name="Flag-category-coding-version", path="Flag.category.coding.version", description="", type="string" )
	public static final String SP_CATEGORY_CODING_VERSION = "category.coding.version";
	/** Plain text representation of the code */
	@SearchParamDefinition(name="Flag-category-text", path="Flag.category.text", description="", type="string" )
	public static final String SP_CATEGORY_TEXT = "category.text";
	/** The code that is displayed */
	@SearchParamDefinition(name="Flag-code", path="Flag.code", description="", type="token" )
	public static final String SP_CODE = "code";
	/** The system the code is defined by */
	@SearchParamDefinition(name="Flag-code-coding", path="Flag.code.coding", description="", type="token" )
	public static final String SP_CODE_CODING = "code.coding";
	/** A code that identifies a flag */
	@SearchParamDefinition(name="Flag-code-coding-code", path="Flag.code.coding.code", description="", type="token" )
	public static final String SP_CODE_CODING_CODE = "code.coding.code";
	/** Human readable form of the code */
	@SearchParamDefinition(name="Flag-code-coding-display", path="Flag.code.coding.display", description="", type="string" )
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
	/** The identification of the code system that defines the meaning of the symbol in the code. */
	@SearchParamDefinition(name="Flag-code-coding-system", path="Flag.code.coding.system", description="", type="uri" )
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
	/** If this coding was chosen directly by the user */
	@SearchParamDefinition(name="Flag-code-coding-userSelected", path="Flag.code.coding.userSelected", description="", type="token" )
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
	/** The version of the code system which was used when choosing this code. */
	@SearchParamDefinition(name="Flag-code-coding-version", path="Flag.code.coding.version", description="", type="string" )
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";
	/** Plain text representation of the code */
	@SearchParamDefinition(name="Flag-code-text", path="Flag.code.text", description="", type="string" )
	public static final String SP_CODE_TEXT = "code.text";
	/** An identifier for this resource */
	@SearchParamDefinition(name="Flag-identifier", path="Flag.identifier", description="", type="token" )
	public static final String SP_IDENTIFIER = "identifier";
	/** Organization that defines the identifier */
	@SearchParamDefinition(name="Flag-identifier-assigner", path="Flag.identifier.assigner", description="", type="reference" )
	public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
	/** Time period when id is/was valid for use */
	@SearchParamDefinition(name="Flag-identifier-period", path="Flag.identifier.period", description="", type="date" )
	public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
	/** The end of the time period when id is/was valid for use */
	@SearchParamDefinition(name="Flag-identifier-period-end", path="Flag.identifier.period.end", description="", type="date" )
	public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
	/** The start of the time period when id is/was valid for use */
	@SearchParamDefinition(name="Flag-identifier-period-start", path="Flag.identifier.period.start", description="", type="date" )
	public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
	/** The namespace for the identifier value */
	@SearchParamDefinition(name="Flag-identifier-system", path="Flag.identifier.system", description="", type="uri" )
	public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
	/** A coded type for the identifier that can be used to determine which identifier to use for a specific purpose. */
	@SearchParamDefinition(name="Flag-identifier-type", path="Flag.identifier.type", description="", type="token" )
	public static final String SP_IDENTIFIER_TYPE = "identifier.type";
	/** The system the code is defined by */
	@SearchParamDefinition(name="Flag-identifier-type-coding", path="Flag.identifier.type.coding", description="", type="token" )
	public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
	/** Code of the identifier type */
	@SearchParamDefinition(name="Flag-identifier-type-coding-code", path="Flag.identifier.type.coding.code", description="", type="token" )
	public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
	/** Human readable form of the code */
	@SearchParamDefinition(name="Flag-identifier-type-coding-display", path="Flag.identifier.type.coding.display", description="", type="string" )
	public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
	/** The identification of the code system that defines the meaning of the symbol in the code. */
	@SearchParamDefinition(name="Flag-identifier-type-coding-system", path="Flag.identifier.type.coding.system", description="", type="uri" )
	public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
	/** If this coding was chosen directly by the user */
	@SearchParamDefinition(name="Flag-identifier-type-coding-userSelected", path="Flag.identifier.type.coding.userSelected", description="", type="token" )
	public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
	/** The version of the code system which was used when choosing this code. */
	@SearchParamDefinition(name="Flag-identifier-type-coding-version", path="Flag.identifier.type.coding.version", description="", type="string" )
	public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
	/** Plain text representation of the concept */
	@SearchParamDefinition(name="Flag-identifier-type-text", path="Flag.identifier.type.text", description="", type="string" )
	public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
	/** The purpose of this identifier */
	@SearchParamDefinition(name="Flag-identifier-use", path="Flag.identifier.use", description="", type="token" )
	public static final String SP_IDENTIFIER_USE = "identifier.use";
	/** The value that is unique */
	@SearchParamDefinition(name="Flag-identifier-value", path="Flag.identifier.value", description="", type="string" )
	public static final String SP_IDENTIFIER_VALUE = "identifier.value";
	/** Time period when flag is active */
	@SearchParamDefinition(name="Flag-period", path="Flag.period", description="", type="date" )
	public static final String SP_PERIOD = "period";
	/** The end of the time period when flag is active */
	@SearchParamDefinition(name="Flag-period-end", path="Flag.period.end", description="", type="date" )
	public static final String SP_PERIOD_END = "period-end";
	/** The start of the time period when flag is active */
	@SearchParamDefinition(name="Flag-period-start", path="Flag.period.start", description="", type="date" )
	public static final String SP_PERIOD_START = "period-start";
	/** Status of the flag (active | inactive | entered-in-error) */
	@SearchParamDefinition(name="Flag-status", path="Flag.status", description="", type="string" )
	public static final String SP_STATUS = "status";
	/** Alert relevant for subject */
	@SearchParamDefinition(name="Flag-subject", path="Flag.subject", description="", type="reference" )
	public static final String SP_SUBJECT = "subject";

	/**
	 * Value set URI that matches the one named in the status accessor documentation, where
	 * FlagStatusEnum.VALUESET_BINDER binds the code.
	 */
	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/flag-status";
	/**
	 * Value set URI for the flag code, which setCode binds through FlagCodeValueSet.
	 */
	public static final String VS_CODE = "http://curafhir.dk/vs/flagCode-valueSet";
	
	/**
	 * Builds a wrapper around a new, empty FHIR resource; passing null to the other constructor is
	 * what creates that resource and adds the profile.
	 */
	public CuraOtherAllergyFlag()  {
		this(null);
	}
	
	/**
	 * Adopts an existing resource; registerProfile throws IllegalStateException when that resource
	 * already carries profiles but not FHIR_PROFILE.
	 */
	public CuraOtherAllergyFlag(CuraOtherAllergyFlagFHIR curaOtherAllergyFlagFHIR)  {
		// The null check sits inline because the super call must be the first statement, so the
		// fresh object has to be built inside its argument.
		super(curaOtherAllergyFlagFHIR == null ? new CuraOtherAllergyFlagFHIR():curaOtherAllergyFlagFHIR);
		// Runs after super so that the inherited fhir field is already set when the profile list
		// is read.
		registerProfile();
	}

	/**
	 * Example: meta profiles [] gain FHIR_PROFILE; [FHIR_PROFILE, other] are left unchanged;
	 * [other] alone throws, so a resource with a different profile is not relabeled.
	 */
	private void registerProfile() {
		// Profile entries are turned into their string values so the contains check compares URI
		// text rather than datatype objects.
		List<String> profiles = fhir.getMeta().getProfile().stream().map(val -> val.getValue()).collect(Collectors.toList());
		if(profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if(!profiles.contains(getFhirProfile()))  {
			// The message lists the profiles that were found, which shows what the passed-in
			// resource claimed to be.
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
	}

	@Override
	public Reference<CuraOtherAllergyFlag> getReference() {
		// Builds a reference pointing at this wrapper, typed to this class so it fits where a
		// Reference<CuraOtherAllergyFlag> is expected.
		return new Reference<CuraOtherAllergyFlag>(this);
	}

	/**
	 * Returns the base resource type, not the Cura identifier held in FHIR_ID.
	 */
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

	/** An identifier for this resource */
	public List<Identifier> getIdentifiers() {
		// Reads the resource's identifier list; each element is wrapped in a new Identifier on
		// every call.
		List<IdentifierDt> identifierList = fhir._getIdentifier();
		List<Identifier> curaList = new ArrayList<>();

		for (IdentifierDt identifierDt : identifierList) {
			// Null entries stay null at the same index, so positions match the underlying list.
			curaList.add(identifierDt == null ? null : new Identifier(identifierDt));
		}
		// The returned list cannot be changed; to add entries use addIdentifier, and to replace
		// them all use setIdentifiers.
		return Collections.unmodifiableList(curaList);		
	}

	/** An identifier for this resource */
	public CuraOtherAllergyFlag setIdentifiers(List<Identifier> curaList) {
		// A null argument clears the identifier element by passing null down, instead of storing
		// an empty list.
		if (curaList == null) {
			fhir._setIdentifier(null);
			return this;
		}
		// A new backing list is built, so later changes to curaList do not reach the resource; an
		// empty curaList stores an empty identifier list.
		List<IdentifierDt> identifierList = new ArrayList<>();
		for (Identifier identifier : curaList) {
			// As in getIdentifiers, null elements are carried through as null entries.
			identifierList.add(identifier == null ? null : identifier.getBaseDt());
		}
		fhir._setIdentifier(identifierList);
		return this;
	}

	/** An identifier for this resource */
	public CuraOtherAllergyFlag addIdentifier(Identifier curaObj) {
		// Appends directly to the resource's identifier list; a null argument appends a null entry
		// rather than being ignored.
		fhir._getIdentifier().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}

	/** An identifier for this resource */
	public Identifier addIdentifier() {
		// Creates a blank Identifier, appends its base datatype through addIdentifier, and returns
		// that same wrapper object to the caller.
		Identifier newIdentifier = new Identifier();
		addIdentifier(newIdentifier);
		return newIdentifier;
	}

	/** Classification of flag */
	public CodeableConceptDt getCategory() {
		// Returns the stored CodeableConceptDt itself rather than a wrapper, so callers work with
		// the HAPI type directly.
		return fhir._getCategory();
	}

	/** Classification of flag */
	public CuraOtherAllergyFlag setCategory(CodeableConceptDt theValue) {
		fhir._setCategory(theValue);
		return this;
	}

	/** Status of the flag (ACTIVE | ENTERED_IN_ERROR | INACTIVE) <br/> VALUESET: http://hl7.org/fhir/ValueSet/flag-status */
	public FlagStatusEnum getStatus() {
		// An empty status code is reported as null, so callers can test for an unset status
		// without handling an empty bound code.
		if(fhir._getStatus().isEmpty()) {
			return null;
		}
		// Converts the stored code to FlagStatusEnum.
		return fhir._getStatus().getValueAsEnum();
	}

	/** Status of the flag (ACTIVE | ENTERED_IN_ERROR | INACTIVE) <br/> VALUESET: http://hl7.org/fhir/ValueSet/flag-status */
	public CuraOtherAllergyFlag setStatus(FlagStatusEnum theValue) {
		// The binder ties the stored code to FlagStatusEnum so it can be read back as an enum in
		// getStatus; null clears the status.
		fhir._setStatus(theValue == null ? null : new BoundCodeDt<FlagStatusEnum>(
				FlagStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}

	/** Time period when flag is active */
	public Period getPeriod() {
		// A new Period wrapper is created around the resource's period element on each call.
		return new Period(fhir._getPeriod());
	}

	/** Time period when flag is active */
	public CuraOtherAllergyFlag setPeriod(Period theValue) {
		// Null clears the period element; otherwise the wrapper's base datatype is stored.
		fhir._setPeriod(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/** Alert relevant for subject */
	public Reference<CuraCitizen> getCitizen() {
		// The subject element is exposed as a citizen reference; this getter and setCitizen both
		// work on that element.
		return new Reference<CuraCitizen>(fhir._getSubject());
	}

	/** Alert relevant for subject */
	public CuraOtherAllergyFlag setCitizen(Reference<CuraCitizen> theValue) {
		// Null clears the subject element.
		fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/** Author of the flag */
	public Reference getAuthor() {
		// Uses the raw Reference type because the author can be set through any of the three
		// setters below, so its target type is not fixed.
		return new Reference(fhir._getAuthor());
	}

	/** Author of the flag */
	public CuraOtherAllergyFlag setAuthorAsPractitioner(Reference<CuraPractitioner> theValue) {
		// Typed setter for a practitioner author; all three author setters write the same element,
		// so the last call wins.
		fhir._setAuthor(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/** Author of the flag */
	public CuraOtherAllergyFlag setAuthorAsOrganization(Reference<CuraOrganization> theValue) {
		// Organization variant; it replaces any author set before, a practitioner included.
		fhir._setAuthor(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/** Author of the flag */
	public CuraOtherAllergyFlag setAuthor(Reference theValue) {
		// Untyped variant for callers that already hold a raw Reference; null clears the author.
		fhir._setAuthor(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/** Coded or textual message with the flag  */
	public FlagCodeValueSet getCode() {
		// An empty set of coded values is reported as null.
		if(fhir._getCode().getValueAsEnum().isEmpty()) {
			return null;
		}
		// When several codes are stored, only the first one the iterator gives is returned; with a
		// single code, as setCode writes, that code is the result.
		return fhir._getCode().getValueAsEnum().iterator().next();
	}

	/** Coded or textual message with the flag  */
	public CuraOtherAllergyFlag setCode(FlagCodeValueSet theValue) {
		// Wraps the code in a singleton set, so each call replaces the whole code element with
		// exactly one coded value; null clears it.
		fhir._setCode(theValue == null ? null : new BoundCodeableConceptDt<FlagCodeValueSet>(
				FlagCodeValueSet.VALUESET_BINDER, Collections.singleton(theValue)));
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// Delegates to the FHIR object, which supplies the field values for the given search
		// parameter name.
		return fhir.getFieldValuesForSearchParam(searchParam);
	}
	
	/**
	 * Shared lookup from search parameter name to client parameter; getClientParamMap creates it
	 * on first use, and after that it is only read.
	 */
	private static Map<String, IParam> clientParamMap;
	
	// register the search parameters
	public static final TokenClientParam IDENTIFIER = new TokenClientParam("identifier");
	/**
	 * In each client parameter constant, starting with IDENTIFIER above, the name string is the
	 * same text used as its key in clientParamMap and as the value of the matching SP_ constant.
	 */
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
	 * The period start and end parameters are spelled with hyphens, so lookups must use exactly
	 * "identifier-period-start" and "identifier-period-end", while "identifier.period" keeps its
	 * dot.
	 */
	public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam("identifier-period-start");
	public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam("identifier-period-end");
	public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam("identifier.assigner");
	public static final TokenClientParam CATEGORY = new TokenClientParam("category");
	public static final TokenClientParam CATEGORY_CODING = new TokenClientParam("category.coding");
	public static final UriClientParam CATEGORY_CODING_SYSTEM = new UriClientParam("category.coding.system");
	public static final StringClientParam CATEGORY_CODING_VERSION = new StringClientParam("category.coding.version");
	public static final StringClientParam CATEGORY_CODING_CODE = new StringClientParam("category.coding.code");
	public static final StringClientParam CATEGORY_CODING_DISPLAY = new StringClientParam("category.coding.display");
	public static final TokenClientParam CATEGORY_CODING_USERSELECTED = new TokenClientParam("category.coding.userSelected");
	public static final StringClientParam CATEGORY_TEXT = new StringClientParam("category.text");
	public static final StringClientParam STATUS = new StringClientParam("status");
	public static final DateClientParam PERIOD = new DateClientParam("period");
	/**
	 * Same hyphenated spelling for the flag's own period bounds: "period-start" and "period-end".
	 */
	public static final DateClientParam PERIOD_START = new DateClientParam("period-start");
	public static final DateClientParam PERIOD_END = new DateClientParam("period-end");
	/**
	 * Reference parameters for subject and author, the two elements that INCLUDE_SUBJECT and
	 * INCLUDE_AUTHOR below can pull into search results.
	 */
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam("subject");
	public static final FhirReferenceClientParam AUTHOR = new FhirReferenceClientParam("author");
	public static final TokenClientParam CODE = new TokenClientParam("code");
	public static final TokenClientParam CODE_CODING = new TokenClientParam("code.coding");
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam("code.coding.system");
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam("code.coding.version");
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam("code.coding.code");
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam("code.coding.display");
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam("code.coding.userSelected");
	public static final StringClientParam CODE_TEXT = new StringClientParam("code.text");

	/**
	 * Include specs take the resource type and a search parameter joined by a colon; they are not
	 * entries in clientParamMap, which holds search parameters only.
	 */
	public static final Include INCLUDE_SUBJECT = new Include("Flag:subject");
	public static final Include INCLUDE_AUTHOR = new Include("Flag:author");
	 

	/**
	 * Fills the map with one entry for each client parameter constant plus "_id"; it is called
	 * only from the synchronized getClientParamMap.
	 */
	private static void initClientParamMap() {
		// A new HashMap is assigned, so a repeated call would replace the map rather than extend
		// it.
		clientParamMap = new HashMap<>();
		// "_id" maps to RES_ID, so searches by resource id resolve through the same lookup as the
		// Flag elements.
		clientParamMap.put("_id", RES_ID);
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
		// These keys use hyphens, matching the SP_IDENTIFIER_PERIOD_START and
		// SP_IDENTIFIER_PERIOD_END values rather than the dotted form of their annotation paths.
		clientParamMap.put("identifier-period-start", IDENTIFIER_PERIOD_START);
		clientParamMap.put("identifier-period-end", IDENTIFIER_PERIOD_END);
		clientParamMap.put("identifier.assigner", IDENTIFIER_ASSIGNER);
		clientParamMap.put("category", CATEGORY);
		clientParamMap.put("category.coding", CATEGORY_CODING);
		clientParamMap.put("category.coding.system", CATEGORY_CODING_SYSTEM);
		clientParamMap.put("category.coding.version", CATEGORY_CODING_VERSION);
		clientParamMap.put("category.coding.code", CATEGORY_CODING_CODE);
		clientParamMap.put("category.coding.display", CATEGORY_CODING_DISPLAY);
		clientParamMap.put("category.coding.userSelected", CATEGORY_CODING_USERSELECTED);
		clientParamMap.put("category.text", CATEGORY_TEXT);
		clientParamMap.put("status", STATUS);
		clientParamMap.put("period", PERIOD);
		clientParamMap.put("period-start", PERIOD_START);
		clientParamMap.put("period-end", PERIOD_END);
		clientParamMap.put("subject", SUBJECT);
		clientParamMap.put("author", AUTHOR);
		clientParamMap.put("code", CODE);
		clientParamMap.put("code.coding", CODE_CODING);
		clientParamMap.put("code.coding.system", CODE_CODING_SYSTEM);
		clientParamMap.put("code.coding.version", CODE_CODING_VERSION);
		clientParamMap.put("code.coding.code", CODE_CODING_CODE);
		clientParamMap.put("code.coding.display", CODE_CODING_DISPLAY);
		clientParamMap.put("code.coding.userSelected", CODE_CODING_USERSELECTED);
		clientParamMap.put("code.text", CODE_TEXT);

	}

	/**
	 * Synchronized on the class, so the null check and initialization run once even when several
	 * callers arrive first at the same time.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null) {
			// Only the first caller builds the map; later calls skip straight to the return.
			initClientParamMap();
		}
		// Callers get a read-only view; the shared map itself is filled only inside
		// initClientParamMap.
		return Collections.unmodifiableMap(clientParamMap);
	}

	@Override
	public IParam getClientParam(String searchParam) {
		// Returns null for any name that is not a key, including include specs and misspellings
		// such as "period.start" for "period-start".
		return getClientParamMap().get(searchParam);
	}		
}
