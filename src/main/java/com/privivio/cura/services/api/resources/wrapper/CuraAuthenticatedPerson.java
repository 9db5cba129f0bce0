/*
 * Wraps a FHIR Person resource held in a CuraAuthenticatedPersonFHIR object behind typed
 * accessors. On construction it writes its own profile URL into meta, or throws if other profiles
 * are present without it. The identifier and link accessors convert between wrapper objects and
 * the underlying datatypes on each call, and the nested Link class wraps one link entry and its
 * target reference. Static constants name the search parameters and hold the matching client
 * params. A lazily built map resolves a parameter name to its client param for getClientParam.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraAuthenticatedPersonFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraAuthenticatedPersonFHIR._Link;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IAnyResource;

public class CuraAuthenticatedPerson extends FhirWrapper<CuraAuthenticatedPersonFHIR> {
	
	public static final String FHIR_NAME = "Person";
	public static final String FHIR_ID = "CuraAuthenticatedPerson";
	/**
	 * Profile URL that registerProfile adds to meta.profile, and that must be present whenever
	 * meta already lists other profiles.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;
	

	public CuraAuthenticatedPerson() {
		// Delegating with null makes the other constructor create an empty FHIR object, so a new
		// wrapper always starts with just this profile.
		this(null);
	}
	public CuraAuthenticatedPerson(CuraAuthenticatedPersonFHIR ahdata) {
		// Null is replaced with a fresh instance so that fhir is never null and registerProfile
		// can read its meta immediately.
		super(ahdata!=null?ahdata:new CuraAuthenticatedPersonFHIR());
		registerProfile();
	}
	/**
	 * Three cases: no profiles means this profile is added; this profile among others means
	 * nothing changes; only other profiles, such as a list holding just X, throws an
	 * IllegalStateException whose message shows that list.
	 */
	private void registerProfile() {
		// Profile entries are converted to their string values so that contains compares URLs as
		// text.
		List<String> profiles = fhir.getMeta().getProfile()
				.stream().map(d->d.getValue()).collect(Collectors.toList());
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if (!profiles.contains(getFhirProfile())) {
			throw new IllegalStateException("Main profile not among profiles "+profiles);
		}
	}
	
	@Override
	public Reference<CuraAuthenticatedPerson> getReference() {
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
	 * A human identifier for this person
	 * 
	 * [Person.identifier]
	 */
	public Identifier getIdentifier() {
		// A new Identifier wrapper is built around the current underlying value on every call.
		return new Identifier(fhir._getIdentifier());
	}
	public CuraAuthenticatedPerson setIdentifier(Identifier cn) {
		// Passing null clears the identifier instead of failing on getBaseDt.
		fhir._setIdentifier(cn == null ? null : cn.getBaseDt());
		return this;
	}
	
	
	/**
	 * Link to a resource that concerns the same actual person
	 * 
	 * [Person.link]
	 */
	public List<Link> getLinks() {
		// Builds a fresh list on each call with one wrapper per underlying entry, in the same
		// order.
		List<_Link> orig = fhir._getLink();
		List<Link> ret = new ArrayList<>();
		for (_Link i : orig) {
			// Null entries stay null, so positions match the underlying list.
			Link toAdd = (i==null)?null:new Link(i);
			ret.add(toAdd);
		}
		// The returned list cannot be modified, so callers must use addLink or setLinks to change
		// links.
		return Collections.unmodifiableList(ret);
	}
	public CuraAuthenticatedPerson setLinks(List<Link> l) {
		if (l==null) {
			// A null argument is passed straight down rather than being turned into an empty list.
			fhir._setLink(null);
		} else {
			List<_Link> temp = new ArrayList<>();
			for (Link i : l) {
				// Each wrapper is unwrapped to its datatype, and null elements are kept as null.
				temp.add((i==null)?null:i.getBaseDt());
			}
			fhir._setLink(temp);
		}
		return this;
	}
	public CuraAuthenticatedPerson addLink(Link l) {
		// Appends to the list returned by _getLink(), and a null Link adds a null entry.
		fhir._getLink().add(l==null?null:l.getBaseDt());
		return this;
	}
	public Link addLink() {
		// The empty Link is attached before it is returned, so later edits by the caller go to a
		// Link that is already in the list.
		Link l = new Link();
		addLink(l);
		return l;
	}
	
	
	
	
	
	
	
	/**
	 * Wraps one link entry, whose only exposed field is the target reference.
	 */
	public static class Link extends DtWrapper<_Link> {
		
		public static final String FIELD_TARGET = "target";
		
		@SearchParamDefinition(name="Person-link-target",path="Person.link.target")
		public static final String SP_TARGET = "link.target";
		
		/**
		 * Registered under link.target in the outer client param map, and used by
		 * INCLUDE_LINK_TARGET through SP_TARGET.
		 */
		public static final FhirReferenceClientParam TARGET = new FhirReferenceClientParam(SP_TARGET);
		
		
		/**
		 * The resource to which this actual person is associated
		 * 
		 * [Person.link.target]
		 */
		public Reference getTarget() {
			// Returns a raw Reference built fresh around the current target on each call, so the
			// caller gets no typed target kind.
			return new Reference<>(fhir._getTarget());
		}
		/**
		 * All three setters write the same field in the same way. The type parameter only limits
		 * what the caller may pass, and null clears the target.
		 */
		public Link setTargetAsCitizen(Reference<CuraCitizen> tar) {
			fhir._setTarget(tar == null ? null : tar.getBaseDt());
			return this;
		}
		public Link setTargetAsDelegatedPerson(Reference<CuraDelegatedPerson> tar) {
			fhir._setTarget(tar == null ? null : tar.getBaseDt());
			return this;
		}
		public Link setTarget(Reference tar) {
			fhir._setTarget(tar == null ? null : tar.getBaseDt());
			return this;
		}
		
		public Link() {
			this(null);
		}
		public Link(_Link fhir) {
			// A null argument yields a new empty _Link, so the wrapped field is never null.
			super(fhir!=null?fhir:new _Link());
		}
		
	}
	
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// Search value lookup is left entirely to the underlying FHIR object.
		return fhir.getFieldValuesForSearchParam(searchParam);
	}
	
	
	
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_LINK = "link";
	
	
	@SearchParamDefinition(name="Person-identifier", path="Person.identifier")
	public static final String SP_IDENTIFIER = "identifier";
	@SearchParamDefinition(name="Person-identifier-assigner", path="Person.identifier.assigner")
	public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
	@SearchParamDefinition(name="Person-identifier-period", path="Person.identifier.period")
	public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
	@SearchParamDefinition(name="Person-identifier-period-end", path="Person.identifier.period.end")
	public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
	@SearchParamDefinition(name="Person-identifier-period-start", path="Person.identifier.period.start")
	public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
	@SearchParamDefinition(name="Person-identifier-system", path="Person.identifier.system")
	public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
	@SearchParamDefinition(name="Person-identifier-type", path="Person.identifier.type")
	public static final String SP_IDENTIFIER_TYPE = "identifier.type";
	@SearchParamDefinition(name="Person-identifier-type-coding", path="Person.identifier.type.coding")
	public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
	@SearchParamDefinition(name="Person-identifier-type-coding-code", path="Person.identifier.type.coding.code")
	public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
	@SearchParamDefinition(name="Person-identifier-type-coding-display", path="Person.identifier.type.coding.display")
	public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
	@SearchParamDefinition(name="Person-identifier-type-coding-system", path="Person.identifier.type.coding.system")
	public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
	@SearchParamDefinition(name="Person-identifier-type-coding-userSelected", path="Person.identifier.type.coding.userSelected")
	public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
	@SearchParamDefinition(name="Person-identifier-type-coding-version", path="Person.identifier.type.coding.version")
	public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
	@SearchParamDefinition(name="Person-identifier-type-text", path="Person.identifier.type.text")
	public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
	@SearchParamDefinition(name="Person-identifier-use", path="Person.identifier.use")
	public static final String SP_IDENTIFIER_USE = "identifier.use";
	@SearchParamDefinition(name="Person-identifier-value", path="Person.identifier.value")
	public static final String SP_IDENTIFIER_VALUE = "identifier.value";
	
	
	
	
	
	
	
	/**
	 * Each client param type follows the kind of its field: token for coded values, string for
	 * text, uri for systems, date for the period fields and a reference param for the assigner.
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
	
	public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(CuraAuthenticatedPerson.SP_IDENTIFIER_ASSIGNER);
	
	/**
	 * Resolves to the include spec "Person:link.target", for fetching linked target resources
	 * together with the person.
	 */
	public static final Include INCLUDE_LINK_TARGET = new Include("Person:"+Link.SP_TARGET);
	
	
	/**
	 * Built only on first use by getClientParamMap, which is synchronized so that it is created
	 * once.
	 */
	private static Map<String, IParam> clientParamMap;
	private static void initClientParamMap() {
		clientParamMap = new HashMap<>();
		// Besides the identifier params, the map also resolves the resource id search parameter.
		clientParamMap.put(IAnyResource.SP_RES_ID,RES_ID);
		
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
		
		clientParamMap.put(CuraAuthenticatedPerson.SP_IDENTIFIER_ASSIGNER, IDENTIFIER_ASSIGNER);
		
		// The key is the Link's SP_TARGET, "link.target", the same text used in
		// INCLUDE_LINK_TARGET.
		clientParamMap.put(Link.SP_TARGET, Link.TARGET);
		
	}
	
	/**
	 * Get map of client search params.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		// Only the first call builds the map. Every call then returns a read-only view, so callers
		// cannot change the shared map.
		if (clientParamMap==null) {
			initClientParamMap();
		}
		return Collections.unmodifiableMap(clientParamMap);
	}
	
	/**
	 * Get a single client search param.
	 */
	@Override
	public IParam getClientParam(String fieldname) {
		// An unknown field name gives null, because HashMap.get returns null for a missing key.
		return getClientParamMap().get(fieldname);
	}
	
	
}
