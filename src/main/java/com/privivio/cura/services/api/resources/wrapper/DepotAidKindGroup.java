/*
 * Wraps a DepotAidKindGroupFHIR Group resource behind typed accessors that convert between wrapper
 * objects and the underlying FHIR element types on every read or write. Construction checks the
 * resource's meta profiles, so a resource with profiles that do not include the DepotAidKindGroup
 * URL is rejected at once. List getters build new unmodifiable lists from the resource's current
 * elements, while setters and add methods write back into the resource. Search parameter names,
 * typed client parameters and a member include are gathered into a lazily built static map that
 * getClientParam looks names up in. The nested Member wraps each group member and its reference to
 * a DepotAidKind.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.GroupTypeEnum;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.DepotAidKindGroupFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Wrapper for the FHIR Group resource with the DepotAidKindGroup profile.
 */
public class DepotAidKindGroup extends FhirWrapper<DepotAidKindGroupFHIR> {

	public DepotAidKindGroup() {
		// Passing null makes the other constructor create an empty resource, so both constructors
		// go through the same profile check.
		this(null);
	}

	public DepotAidKindGroup(DepotAidKindGroupFHIR fhirTarget) {
		super(fhirTarget != null ? fhirTarget : new DepotAidKindGroupFHIR());
		registerProfile();
	}

	// Adds this profile if none is set, otherwise requires it to be among the existing ones
	private void registerProfile() {
		// Profiles are compared as plain strings: [other] throws, while [other, FHIR_PROFILE]
		// passes, because only membership is required.
		List<String> profiles = 
			fhir.getMeta().getProfile().stream().map(uri -> uri.getValue()).collect(Collectors.toList());
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else {
			if (!profiles.contains(getFhirProfile())) {
				throw new IllegalStateException(
					"Main profile not among profiles " + profiles);
			}
		}
	}

	/**
	 * Define a new Reference<DepotAidKindGroup> from the current object's FHIR instance 
	 */
	@Override
	public Reference<DepotAidKindGroup> getReference() {
		// Builds a new Reference on each call, wrapping this wrapper.
		return new Reference<DepotAidKindGroup>(this);
	}
	/**
	 * FHIR resource type name
	 */
	@Override
	public  String getFhirName() {
		return FHIR_NAME;
	}
	/**
	 * Other Group profiles share this resource type, so the profile URL, not the type, identifies
	 * this wrapper's resources.
	 */
	public static final String FHIR_NAME = "Group";

	/**
	 * Identifier of this profile
	 */
	@Override
	public  String getFhirId() {
		return FHIR_ID;
	}
	public static final String FHIR_ID = "DepotAidKindGroup";

	/**
	 * URL of this profile
	 */
	@Override
	public  String getFhirProfile() {
		return FHIR_PROFILE;
	}
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/DepotAidKindGroup";

	/*
	 * getters and setters for multi-field: 'isoGroup' for type: CodeableConcept 
	 */

	public List<CodeableConceptDt> getIsoGroups() {
		// The returned list is a new unmodifiable copy, but it holds the same CodeableConceptDt
		// objects, so editing an element edits the resource.
		List<CodeableConceptDt> orig = this.fhir._getIsoGroup();
		List<CodeableConceptDt> rv = new ArrayList<>();
		for (CodeableConceptDt base : orig) {
			// The conditional returns base in both branches, so null entries in the resource list
			// come back as null entries.
			rv.add(base != null ? base : null);
		}
		return Collections.unmodifiableList(rv);
	}
	
	public DepotAidKindGroup setIsoGroups(List<CodeableConceptDt> arg) {
		// A null argument clears the field, while a non-null list is copied, so later changes to
		// the caller's list do not reach the resource.
		if (arg == null) {
			this.fhir._setIsoGroup(null);
		} else {
			List<CodeableConceptDt> rv = new ArrayList<>();
			for (CodeableConceptDt curaObj : arg) {
				rv.add(curaObj);
			}
			this.fhir._setIsoGroup(rv);
		}
		return this;
	}

	public DepotAidKindGroup addIsoGroup(CodeableConceptDt arg) {
		this.fhir._getIsoGroup()
			.add(arg);
		return this;
	}
	public CodeableConceptDt addIsoGroup() {
		// The new concept is attached before it is returned, so the caller fills it in afterwards.
		CodeableConceptDt rv = new CodeableConceptDt();
		addIsoGroup(rv);
		return rv;
	}
	/*
	 * getter for field 'type', type: enumeration
	 */

	public GroupTypeEnum getType() {
		// An empty type gives null instead of going through getValueAsEnum.
		if (this.fhir._getType().isEmpty()) {
			return null;
		} else {
			return this.fhir._getType().getValueAsEnum();
		}
	}

	/*
	 * getter for field 'actual', type: boolean
	 */

	public Boolean getActual() {
		// Has no setter here; the Boolean comes straight from the element and may be null.
		return this.fhir._getActual().getValue();
	}


	/*
	 * getters and setters for field 'name', type: string
	 */

	public String getName() {
		return this.fhir._getName().getValue();
	}

	public DepotAidKindGroup setName(String arg) {
		// Null passes null to _setName rather than a StringDt holding a null value.
		this.fhir._setName(arg == null ? null : new StringDt(arg));
		return this;
	}
	/*
	 * getters and setters for multi-field: 'member' for type: Member 
	 */

	public List<Member> getMembers() {
		List<DepotAidKindGroupFHIR._Member> orig = this.fhir._getMember();
		List<Member> rv = new ArrayList<>();
		for (DepotAidKindGroupFHIR._Member base : orig) {
			// Each call creates new Member wrappers around the same _Member elements, so edits
			// through them reach the resource even though the wrappers differ between calls.
			rv.add(base != null ? new Member(base) : null);
		}
		return Collections.unmodifiableList(rv);
	}
	
	public DepotAidKindGroup setMembers(List<Member> arg) {
		if (arg == null) {
			this.fhir._setMember(null);
		} else {
			List<DepotAidKindGroupFHIR._Member> rv = new ArrayList<>();
			for (Member curaObj : arg) {
				// Members are unwrapped with getBaseDt, and null entries are kept as null.
				rv.add(curaObj == null ? null : curaObj.getBaseDt());
			}
			this.fhir._setMember(rv);
		}
		return this;
	}

	public DepotAidKindGroup addMember(Member arg) {
		this.fhir._getMember()
			.add(arg == null ? null : arg.getBaseDt());
		return this;
	}
	public Member addMember() {
		// As with addIsoGroup, the empty member is attached first and then returned for the caller
		// to fill.
		Member rv = new Member();
		addMember(rv);
		return rv;
	}
	/*
	 * END. FHIR element fields.
	 */

	public static final String FIELD_ISOGROUP = "isoGroup";
	public static final String FIELD_TYPE = "type";
	public static final String FIELD_ACTUAL = "actual";
	public static final String FIELD_NAME = "name";
	public static final String FIELD_MEMBER = "member";

	@Override
	public List<String> getFieldValuesForSearchParam(String searchParamName) {
		// Delegates to the FHIR class, which maps a search parameter name to the field values it
		// matches.
		return this.fhir.getFieldValuesForSearchParam(searchParamName);
	}

	@SearchParamDefinition(name = "Group-isoGroup", path = "Group.isoGroup")
	public static final String SP_ISOGROUP = "isoGroup";
	@SearchParamDefinition(name = "Group-isoGroup-coding", path = "Group.isoGroup.coding")
	public static final String SP_ISOGROUP_CODING = "isoGroup.coding";
	@SearchParamDefinition(name = "Group-isoGroup-coding-system", path = "Group.isoGroup.coding.system")
	public static final String SP_ISOGROUP_CODING_SYSTEM = "isoGroup.coding.system";
	@SearchParamDefinition(name = "Group-isoGroup-coding-version", path = "Group.isoGroup.coding.version")
	public static final String SP_ISOGROUP_CODING_VERSION = "isoGroup.coding.version";
	@SearchParamDefinition(name = "Group-isoGroup-coding-code", path = "Group.isoGroup.coding.code")
	public static final String SP_ISOGROUP_CODING_CODE = "isoGroup.coding.code";
	@SearchParamDefinition(name = "Group-isoGroup-coding-display", path = "Group.isoGroup.coding.display")
	public static final String SP_ISOGROUP_CODING_DISPLAY = "isoGroup.coding.display";
	@SearchParamDefinition(name = "Group-isoGroup-coding-userSelected", path = "Group.isoGroup.coding.userSelected")
	public static final String SP_ISOGROUP_CODING_USERSELECTED = "isoGroup.coding.userSelected";
	@SearchParamDefinition(name = "Group-isoGroup-text", path = "Group.isoGroup.text")
	public static final String SP_ISOGROUP_TEXT = "isoGroup.text";
	@SearchParamDefinition(name = "Group-type", path = "Group.type")
	public static final String SP_TYPE = "type";
	@SearchParamDefinition(name = "Group-actual", path = "Group.actual")
	public static final String SP_ACTUAL = "actual";
	@SearchParamDefinition(name = "Group-name", path = "Group.name")
	public static final String SP_NAME = "name";

	/**
	 * Client parameter types follow each element: tokens for the concept, coding, userSelected and
	 * actual, a URI for the coding system, and strings for the rest.
	 */
	public static final TokenClientParam ISOGROUP = new TokenClientParam(SP_ISOGROUP);
	public static final TokenClientParam ISOGROUP_CODING = new TokenClientParam(SP_ISOGROUP_CODING);
	public static final UriClientParam ISOGROUP_CODING_SYSTEM = new UriClientParam(SP_ISOGROUP_CODING_SYSTEM);
	public static final StringClientParam ISOGROUP_CODING_VERSION = new StringClientParam(SP_ISOGROUP_CODING_VERSION);
	public static final StringClientParam ISOGROUP_CODING_CODE = new StringClientParam(SP_ISOGROUP_CODING_CODE);
	public static final StringClientParam ISOGROUP_CODING_DISPLAY = new StringClientParam(SP_ISOGROUP_CODING_DISPLAY);
	public static final TokenClientParam ISOGROUP_CODING_USERSELECTED = new TokenClientParam(SP_ISOGROUP_CODING_USERSELECTED);
	public static final StringClientParam ISOGROUP_TEXT = new StringClientParam(SP_ISOGROUP_TEXT);
	public static final StringClientParam TYPE = new StringClientParam(SP_TYPE);
	public static final TokenClientParam ACTUAL = new TokenClientParam(SP_ACTUAL);
	public static final StringClientParam NAME = new StringClientParam(SP_NAME);

	/**
	 * Lets a Group search also return the resources referenced by member.entity.
	 */
	public static final Include INCLUDE_MEMBER_ENTITY = 
			new Include("Group:member.entity");
	public static final String VS_TYPE = "http://hl7.org/fhir/ValueSet/group-type";

	/**
	 * Stays null until the first getClientParamMap call and is then shared by all instances.
	 */
	private static Map<String, IParam> clientParamMap = null;

	private static void initClientParamMap() {
		clientParamMap = new HashMap<>();
		// Maps the generic resource id parameter from FhirWrapper alongside this profile's own
		// parameters.
		clientParamMap.put("_id", FhirWrapper.RES_ID);
		clientParamMap.put(SP_ISOGROUP, ISOGROUP);
		clientParamMap.put(SP_ISOGROUP_CODING, ISOGROUP_CODING);
		clientParamMap.put(SP_ISOGROUP_CODING_SYSTEM, ISOGROUP_CODING_SYSTEM);
		clientParamMap.put(SP_ISOGROUP_CODING_VERSION, ISOGROUP_CODING_VERSION);
		clientParamMap.put(SP_ISOGROUP_CODING_CODE, ISOGROUP_CODING_CODE);
		clientParamMap.put(SP_ISOGROUP_CODING_DISPLAY, ISOGROUP_CODING_DISPLAY);
		clientParamMap.put(SP_ISOGROUP_CODING_USERSELECTED, ISOGROUP_CODING_USERSELECTED);
		clientParamMap.put(SP_ISOGROUP_TEXT, ISOGROUP_TEXT);
		clientParamMap.put(SP_TYPE, TYPE);
		clientParamMap.put(SP_ACTUAL, ACTUAL);
		clientParamMap.put(SP_NAME, NAME);
		// Also registers the nested Member parameter, so "member.entity" resolves from the outer
		// map.
		clientParamMap.put(Member.SP_ENTITY, Member.ENTITY);
	}

	/**
	 * Synchronized so concurrent first calls build the map once; callers get a read-only view. For
	 * example, "name" gives NAME, and an unregistered name gives null from getClientParam.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null) {
			initClientParamMap();
		}
		return Collections.unmodifiableMap(clientParamMap);
	}
	@Override
	public IParam getClientParam(String searchParamName) {
		return getClientParamMap().get(searchParamName);
	}

	/**
	 * Wrapper for the Group.member element
	 */
	public static class Member extends DtWrapper<DepotAidKindGroupFHIR._Member> {

		public Member() {
			this(null);
		}

		public Member(DepotAidKindGroupFHIR._Member fhirTarget) {
			// A null target is replaced by an empty _Member, so the wrapper always has an element
			// to read and write.
			super(fhirTarget != null ? fhirTarget : new DepotAidKindGroupFHIR._Member());
		}

		/*
		 * getters and setters for field 'entity', type: Reference
		 */

		public Reference<DepotAidKind> getEntity() {
			// Wraps the entity element in a new Reference on each call.
			return new Reference<DepotAidKind>(this.fhir._getEntity());
		}

		public Member setEntity(Reference<DepotAidKind> arg) {
			// Null clears the entity; otherwise the reference's underlying element is stored.
			this.fhir._setEntity(arg == null ? null : arg.getBaseDt());
			return this;
		}
		/*
		 * END. FHIR element fields.
		 */

		public static final String FIELD_ENTITY = "entity";

		/**
		 * SearchParamDefinition: member.entity
		 */
		@SearchParamDefinition(name = "Group-member-entity", path = "Group.member.entity")
		public static final String SP_ENTITY = "member.entity";

		/**
		 * A reference-typed client parameter for member.entity, registered in the outer class's
		 * client parameter map.
		 */
		public static final FhirReferenceClientParam ENTITY = 
				new FhirReferenceClientParam(SP_ENTITY);
	}
}
