package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraDynamicObservationStructureDefinitionFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.DynamicObservationInstructionLink;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.InformationTypeValueSet;
import com.privivio.cura.services.api.valuesets.UserRole;
import com.privivio.cura.services.api.valuesets.ValueSetEnumUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Typed wrapper around a CuraDynamicObservationStructureDefinitionFHIR instance. The static
 * constants are client search parameters, one per searchable element path, and each is built from
 * the literal parameter name it queries. The accessors below translate between the raw datatypes
 * held in fhir and wrapper or enum types. List getters return read-only snapshots, so changes to
 * the stored lists must go through the set and add methods.
 */
public class CuraDynamicObservationStructureDefinition extends FhirWrapper<CuraDynamicObservationStructureDefinitionFHIR> {
	
	/**
	* Search for the code associated with this metadata item
	Type: token*/
	public static final TokenClientParam CODE = new TokenClientParam("code");
	/**
	* The system part of this search parameter
	Type: token*/
	public static final UriClientParam CODE_SYSTEM = new UriClientParam("code.system");
	/**
	* The version part of this search parameter
	Type: token*/
	public static final StringClientParam CODE_VERSION = new StringClientParam("code.version");
	/**
	* The code part of this search parameter
	Type: token*/
	public static final StringClientParam CODE_CODE = new StringClientParam("code.code");
	/**
	* The display part of this search parameter
	Type: token*/
	public static final StringClientParam CODE_DISPLAY = new StringClientParam("code.display");
	/**
	* The userSelected part of this search parameter
	Type: token*/
	public static final TokenClientParam CODE_USERSELECTED = new TokenClientParam("code.userSelected");
	/**
	* The description of this definition
	Type: string*/
	public static final StringClientParam DESCRIPTION = new StringClientParam("description");
	/**
	* The identifier of this definition
	Type: token*/
	public static final TokenClientParam IDENTIFIER = new TokenClientParam("identifier");
	/**
	* The use part of this search parameter
	Type: token*/
	public static final StringClientParam IDENTIFIER_USE = new StringClientParam("identifier.use");
	/**
	* The type part of this search parameter
	Type: token*/
	public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam("identifier.type");
	/**
	* The coding part of this search parameter
	Type: token*/
	public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam("identifier.type.coding");
	/**
	* The system part of this search parameter
	Type: token*/
	public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam("identifier.type.coding.system");
	/**
	* The version part of this search parameter
	Type: token*/
	public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam("identifier.type.coding.version");
	/**
	* The code part of this search parameter
	Type: token*/
	public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam("identifier.type.coding.code");
	/**
	* The display part of this search parameter
	Type: token*/
	public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam("identifier.type.coding.display");
	/**
	* The userSelected part of this search parameter
	Type: token*/
	public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam("identifier.type.coding.userSelected");
	/**
	* The text part of this search parameter
	Type: token*/
	public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam("identifier.type.text");
	/**
	* The namespace for the identifier
	Type: token*/
	public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam("identifier.system");
	/**
	* The value part of this search parameter
	Type: token*/
	public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam("identifier.value");
	/**
	* Time period when identifier is/was valid for use
	Type: date*/
	public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam("identifier.period");
	/**
	* A date parameter searching for an identifier which was valid on the given date
Type: date*/
	public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam("identifier-period-start");
	/**
	* A date parameter searching for an identifier which was valid on the given date
Type: date*/
	public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam("identifier-period-end");
	/**
	* Organization that defined this identifier
	Type: reference*/
	public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam("identifier.assigner");
	/**
	* Search for the stepwiseDocumented element
	Type: token*/
	public static final TokenClientParam STEPWISEDOCUMENTED = new TokenClientParam("stepwiseDocumented");
	/**
	* Search for the visibleInCuraDialogEnabled element
	Type: token*/
	public static final TokenClientParam VISIBLEINCURADIALOGENABLED = new TokenClientParam("visibleInCuraDialogEnabled");
	/**
	* Search for the isFollowUpTaskEnabled element
	Type: token*/
	public static final TokenClientParam ISFOLLOWUPTASKENABLED = new TokenClientParam("isFollowUpTaskEnabled");
	/**
	* Search for the multipleFollowUpTasksAllowed element
	Type: token*/
	public static final TokenClientParam MULTIPLEFOLLOWUPTASKSALLOWED = new TokenClientParam("multipleFollowUpTasksAllowed");
	/**
	* The GroupTitle of the element grouping
	Type: token*/
	public static final TokenClientParam DYNAMICOBSERVATIONELEMENTGROUPING_GROUPTITLE = new TokenClientParam("dynamicObservationElementGrouping.groupTitle");
	/**
	* The system part of this search parameter
	Type: token*/
	public static final UriClientParam DYNAMICOBSERVATIONELEMENTGROUPING_GROUPTITLE_SYSTEM = new UriClientParam("dynamicObservationElementGrouping.groupTitle.system");
	/**
	* The version part of this search parameter
	Type: token*/
	public static final StringClientParam DYNAMICOBSERVATIONELEMENTGROUPING_GROUPTITLE_VERSION = new StringClientParam("dynamicObservationElementGrouping.groupTitle.version");
	/**
	* The code part of this search parameter
	Type: token*/
	public static final StringClientParam DYNAMICOBSERVATIONELEMENTGROUPING_GROUPTITLE_CODE = new StringClientParam("dynamicObservationElementGrouping.groupTitle.code");
	/**
	* The display part of this search parameter
	Type: token*/
	public static final StringClientParam DYNAMICOBSERVATIONELEMENTGROUPING_GROUPTITLE_DISPLAY = new StringClientParam("dynamicObservationElementGrouping.groupTitle.display");
	/**
	* The userSelected part of this search parameter
	Type: token*/
	public static final TokenClientParam DYNAMICOBSERVATIONELEMENTGROUPING_GROUPTITLE_USERSELECTED = new TokenClientParam("dynamicObservationElementGrouping.groupTitle.userSelected");
	/**
	* The components of the element grouping
	Type: string*/
	public static final StringClientParam DYNAMICOBSERVATIONELEMENTGROUPING_COMPONENTS = new StringClientParam("dynamicObservationElementGrouping.components");
	/**
	* The formula of the dynamic observation formula
	Type: string*/
	public static final StringClientParam DYNAMICOBSERVATIONFORMULA_FORMULA = new StringClientParam("dynamicObservationFormula.formula");
	/**
	* The component of the dynamic observation formula
	Type: string*/
	public static final StringClientParam DYNAMICOBSERVATIONFORMULA_COMPONENT = new StringClientParam("dynamicObservationFormula.component");
	/**
	* The value set id of the selection list calculation value
	Type: string*/
	public static final StringClientParam SELECTIONLISTCALCULATIONVALUE_VALUESETID = new StringClientParam("selectionListCalculationValue.valueSetId");
	/**
	* The mapping of the selection list calculation value
	Type: token*/
	public static final TokenClientParam SELECTIONLISTCALCULATIONVALUE_MAPPING = new TokenClientParam("selectionListCalculationValue.mapping");
	/**
	* The system part of this search parameter
	Type: token*/
	public static final UriClientParam SELECTIONLISTCALCULATIONVALUE_MAPPING_SYSTEM = new UriClientParam("selectionListCalculationValue.mapping.system");
	/**
	* The version part of this search parameter
	Type: token*/
	public static final StringClientParam SELECTIONLISTCALCULATIONVALUE_MAPPING_VERSION = new StringClientParam("selectionListCalculationValue.mapping.version");
	/**
	* The code part of this search parameter
	Type: token*/
	public static final StringClientParam SELECTIONLISTCALCULATIONVALUE_MAPPING_CODE = new StringClientParam("selectionListCalculationValue.mapping.code");
	/**
	* The display part of this search parameter
	Type: token*/
	public static final StringClientParam SELECTIONLISTCALCULATIONVALUE_MAPPING_DISPLAY = new StringClientParam("selectionListCalculationValue.mapping.display");
	/**
	* The userSelected part of this search parameter
	Type: token*/
	public static final TokenClientParam SELECTIONLISTCALCULATIONVALUE_MAPPING_USERSELECTED = new TokenClientParam("selectionListCalculationValue.mapping.userSelected");
	/**
	* The coding part of this search parameter
	Type: token*/
	public static final TokenClientParam RELEVANTCREATORUSERROLES_CODING = new TokenClientParam("relevantCreatorUserRoles.coding");
	/**
	* The system part of this search parameter
	Type: token*/
	public static final UriClientParam RELEVANTCREATORUSERROLES_CODING_SYSTEM = new UriClientParam("relevantCreatorUserRoles.coding.system");
	/**
	* The version part of this search parameter
	Type: token*/
	public static final StringClientParam RELEVANTCREATORUSERROLES_CODING_VERSION = new StringClientParam("relevantCreatorUserRoles.coding.version");
	/**
	* The code part of this search parameter
	Type: token*/
	public static final StringClientParam RELEVANTCREATORUSERROLES_CODING_CODE = new StringClientParam("relevantCreatorUserRoles.coding.code");
	/**
	* The display part of this search parameter
	Type: token*/
	public static final StringClientParam RELEVANTCREATORUSERROLES_CODING_DISPLAY = new StringClientParam("relevantCreatorUserRoles.coding.display");
	/**
	* The userSelected part of this search parameter
	Type: token*/
	public static final TokenClientParam RELEVANTCREATORUSERROLES_CODING_USERSELECTED = new TokenClientParam("relevantCreatorUserRoles.coding.userSelected");
	/**
	* Plain text representation of the concept
	Type: token*/
	public static final StringClientParam RELEVANTCREATORUSERROLES_TEXT = new StringClientParam("relevantCreatorUserRoles.text");
	/**
	* Search for the allowedFollowUpUserRoles element
	Type: token*/
	public static final TokenClientParam ALLOWEDFOLLOWUPUSERROLES = new TokenClientParam("allowedFollowUpUserRoles");
	/**
	* The coding part of this search parameter
	Type: token*/
	public static final TokenClientParam ALLOWEDFOLLOWUPUSERROLES_CODING = new TokenClientParam("allowedFollowUpUserRoles.coding");
	/**
	* The system part of this search parameter
	Type: token*/
	public static final UriClientParam ALLOWEDFOLLOWUPUSERROLES_CODING_SYSTEM = new UriClientParam("allowedFollowUpUserRoles.coding.system");
	/**
	* The version part of this search parameter
	Type: token*/
	public static final StringClientParam ALLOWEDFOLLOWUPUSERROLES_CODING_VERSION = new StringClientParam("allowedFollowUpUserRoles.coding.version");
	/**
	* The code part of this search parameter
	Type: token*/
	public static final StringClientParam ALLOWEDFOLLOWUPUSERROLES_CODING_CODE = new StringClientParam("allowedFollowUpUserRoles.coding.code");
	/**
	* The display part of this search parameter
	Type: token*/
	public static final StringClientParam ALLOWEDFOLLOWUPUSERROLES_CODING_DISPLAY = new StringClientParam("allowedFollowUpUserRoles.coding.display");
	/**
	* The userSelected part of this search parameter
	Type: token*/
	public static final TokenClientParam ALLOWEDFOLLOWUPUSERROLES_CODING_USERSELECTED = new TokenClientParam("allowedFollowUpUserRoles.coding.userSelected");
	/**
	* Plain text representation of the concept
	Type: token*/
	public static final StringClientParam ALLOWEDFOLLOWUPUSERROLES_TEXT = new StringClientParam("allowedFollowUpUserRoles.text");
	/**
	* The practitionerRoles part of this search parameter
	Type: token*/
	public static final TokenClientParam DEFAULTFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES = new TokenClientParam("defaultFollowUpPractitionerRoles.practitionerRoles");
	/**
	* The system part of this search parameter
	Type: token*/
	public static final UriClientParam DEFAULTFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES_SYSTEM = new UriClientParam("defaultFollowUpPractitionerRoles.practitionerRoles.system");
	/**
	* The version part of this search parameter
	Type: token*/
	public static final StringClientParam DEFAULTFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES_VERSION = new StringClientParam("defaultFollowUpPractitionerRoles.practitionerRoles.version");
	/**
	* The code part of this search parameter
	Type: token*/
	public static final StringClientParam DEFAULTFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES_CODE = new StringClientParam("defaultFollowUpPractitionerRoles.practitionerRoles.code");
	/**
	* The display part of this search parameter
	Type: token*/
	public static final StringClientParam DEFAULTFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES_DISPLAY = new StringClientParam("defaultFollowUpPractitionerRoles.practitionerRoles.display");
	/**
	* The userSelected part of this search parameter
	Type: token*/
	public static final TokenClientParam DEFAULTFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES_USERSELECTED = new TokenClientParam("defaultFollowUpPractitionerRoles.practitionerRoles.userSelected");
	/**
	* The userRole part of this search parameter
	Type: token*/
	public static final TokenClientParam DEFAULTFOLLOWUPPRACTITIONERROLES_USERROLE = new TokenClientParam("defaultFollowUpPractitionerRoles.userRole");
	/**
	* The coding part of this search parameter
	Type: token*/
	public static final TokenClientParam DEFAULTFOLLOWUPPRACTITIONERROLES_USERROLE_CODING = new TokenClientParam("defaultFollowUpPractitionerRoles.userRole.coding");
	/**
	* The system part of this search parameter
	Type: token*/
	public static final UriClientParam DEFAULTFOLLOWUPPRACTITIONERROLES_USERROLE_CODING_SYSTEM = new UriClientParam("defaultFollowUpPractitionerRoles.userRole.coding.system");
	/**
	* The version part of this search parameter
	Type: token*/
	public static final StringClientParam DEFAULTFOLLOWUPPRACTITIONERROLES_USERROLE_CODING_VERSION = new StringClientParam("defaultFollowUpPractitionerRoles.userRole.coding.version");
	/**
	* The code part of this search parameter
	Type: token*/
	public static final StringClientParam DEFAULTFOLLOWUPPRACTITIONERROLES_USERROLE_CODING_CODE = new StringClientParam("defaultFollowUpPractitionerRoles.userRole.coding.code");
	/**
	* The display part of this search parameter
	Type: token*/
	public static final StringClientParam DEFAULTFOLLOWUPPRACTITIONERROLES_USERROLE_CODING_DISPLAY = new StringClientParam("defaultFollowUpPractitionerRoles.userRole.coding.display");
	/**
	* The userSelected part of this search parameter
	Type: token*/
	public static final TokenClientParam DEFAULTFOLLOWUPPRACTITIONERROLES_USERROLE_CODING_USERSELECTED = new TokenClientParam("defaultFollowUpPractitionerRoles.userRole.coding.userSelected");
	/**
	* Plain text representation of the concept
	Type: token*/
	public static final StringClientParam DEFAULTFOLLOWUPPRACTITIONERROLES_USERROLE_TEXT = new StringClientParam("defaultFollowUpPractitionerRoles.userRole.text");
	/**
	* Search for the followUpUserRole element
	Type: token*/
	public static final TokenClientParam FOLLOWUPUSERROLE = new TokenClientParam("followUpUserRole");
	/**
	* The coding part of this search parameter
	Type: token*/
	public static final TokenClientParam FOLLOWUPUSERROLE_CODING = new TokenClientParam("followUpUserRole.coding");
	/**
	* The system part of this search parameter
	Type: token*/
	public static final UriClientParam FOLLOWUPUSERROLE_CODING_SYSTEM = new UriClientParam("followUpUserRole.coding.system");
	/**
	* The version part of this search parameter
	Type: token*/
	public static final StringClientParam FOLLOWUPUSERROLE_CODING_VERSION = new StringClientParam("followUpUserRole.coding.version");
	/**
	* The code part of this search parameter
	Type: token*/
	public static final StringClientParam FOLLOWUPUSERROLE_CODING_CODE = new StringClientParam("followUpUserRole.coding.code");
	/**
	* The display part of this search parameter
	Type: token*/
	public static final StringClientParam FOLLOWUPUSERROLE_CODING_DISPLAY = new StringClientParam("followUpUserRole.coding.display");
	/**
	* The userSelected part of this search parameter
	Type: token*/
	public static final TokenClientParam FOLLOWUPUSERROLE_CODING_USERSELECTED = new TokenClientParam("followUpUserRole.coding.userSelected");
	/**
	* Plain text representation of the concept
	Type: token*/
	public static final StringClientParam FOLLOWUPUSERROLE_TEXT = new StringClientParam("followUpUserRole.text");
	/**
	* Search for the commentsDisabled element
	Type: token*/
	public static final TokenClientParam COMMENTSDISABLED = new TokenClientParam("commentsDisabled");
	
	/**
	* The URL of this definition
	Type: uri*/
	public static final UriClientParam URL = new UriClientParam("url");
	/**
	* The version of this definition
	Type: string*/
	public static final StringClientParam VERSION = new StringClientParam("version");
	/**
	* Computationally friendly name of the definition
	Type: string*/
	public static final StringClientParam NAME = new StringClientParam("name");
	/**
	* The display name of the definition
	Type: string*/
	public static final StringClientParam DISPLAY = new StringClientParam("display");
	/**
	* The current status of the definition
	Type: string*/
	public static final StringClientParam STATUS = new StringClientParam("status");
	/**
	* For testing purposes
	Type: token*/
	public static final TokenClientParam EXPERIMENTAL = new TokenClientParam("experimental");
	/**
	* Name of the publisher of the definition
	Type: string*/
	public static final StringClientParam PUBLISHER = new StringClientParam("publisher");
	/**
	* The date of the definition
	Type: date*/
	public static final DateClientParam DATE = new DateClientParam("date");
	/**
	* Search for the useContext element
	Type: token*/
	public static final TokenClientParam USECONTEXT = new TokenClientParam("useContext");
	/**
	* The coding part of this search parameter
	Type: token*/
	public static final TokenClientParam USECONTEXT_CODING = new TokenClientParam("useContext.coding");
	/**
	* The system part of this search parameter
	Type: token*/
	public static final UriClientParam USECONTEXT_CODING_SYSTEM = new UriClientParam("useContext.coding.system");
	/**
	* The version part of this search parameter
	Type: token*/
	public static final StringClientParam USECONTEXT_CODING_VERSION = new StringClientParam("useContext.coding.version");
	/**
	* The code part of this search parameter
	Type: token*/
	public static final StringClientParam USECONTEXT_CODING_CODE = new StringClientParam("useContext.coding.code");
	/**
	* The display part of this search parameter
	Type: token*/
	public static final StringClientParam USECONTEXT_CODING_DISPLAY = new StringClientParam("useContext.coding.display");
	/**
	* The userSelected part of this search parameter
	Type: token*/
	public static final TokenClientParam USECONTEXT_CODING_USERSELECTED = new TokenClientParam("useContext.coding.userSelected");
	/**
	* Plain text representation of the concept
	Type: token*/
	public static final StringClientParam USECONTEXT_TEXT = new StringClientParam("useContext.text");
	/**
	* Why is this definition needed?
	Type: string*/
	public static final StringClientParam REQUIREMENTS = new StringClientParam("requirements");
	/**
	* Use and/or publishing restrictions for the definition
	Type: string*/
	public static final StringClientParam COPYRIGHT = new StringClientParam("copyright");
	/**
	* The FHIR version of the definition
	Type: token*/
	public static final TokenClientParam FHIRVERSION = new TokenClientParam("fhirVersion");
	/**
	* The type this definition constrains
	Type: string*/
	public static final StringClientParam CONSTRAINEDTYPE = new StringClientParam("constrainedType");
	/**
	* Whether this is abstract
	Type: token*/
	public static final TokenClientParam ABSTRACT = new TokenClientParam("abstract");
	/**
	* The kind of structure datatype, resource or logical.
	Type: string*/
	public static final StringClientParam KIND = new StringClientParam("kind");
	/**
	* How to interpret the context
	Type: string*/
	public static final StringClientParam CONTEXTTYPE = new StringClientParam("contextType");
	/**
	* If an extension, where it applies
	Type: string*/
	public static final StringClientParam CONTEXT = new StringClientParam("context");
	/**
	* The structure this definition is based on
	Type: uri*/
	public static final UriClientParam BASE = new UriClientParam("base");
	
	/**
	 * Delegates with null, which makes the other constructor create a fresh, empty FHIR instance.
	 * That instance then receives the main profile.
	 */
	public CuraDynamicObservationStructureDefinition() {
		this(null);
	}
		
	public CuraDynamicObservationStructureDefinition(CuraDynamicObservationStructureDefinitionFHIR curaFhirInstance) {
		// A null argument is replaced by a new empty instance. A non-null one is wrapped as is,
		// not copied.
		super(curaFhirInstance == null ? new CuraDynamicObservationStructureDefinitionFHIR() : 
    	curaFhirInstance);
		// This runs after super has stored the instance, because it reads and may change fhir's
		// meta. A wrapped instance that already lists profiles, none of them this class's profile,
		// makes the constructor throw IllegalStateException. An instance with no profiles gets the
		// profile added, so wrapping mutates the passed object.
		registerProfile();
	}
	
	// Adds the main profile when none is set, otherwise requires it to be among the present ones
	private void registerProfile() {
		// Profiles are compared by their string values, so the main profile must match
		// getFhirProfile() exactly, character for character.
		List<String> presentProfiles = fhir.getMeta().getProfile().stream().map(type -> type.getValue()).collect(Collectors.toList());
		// An empty profile list is the only case where the profile is added. A non-empty list is
		// never extended, only checked.
		if(presentProfiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());	
		} else {
			// Duplicates in the present profiles are allowed. Only membership is tested.
			boolean actualProfilePresent = presentProfiles.contains(getFhirProfile());
			if(!actualProfilePresent)
				throw new IllegalStateException("Main profile not among profiles "+presentProfiles);
		}		
	}
		
	@Override
	public Reference<CuraDynamicObservationStructureDefinition> getReference() {
		 // Each call builds a new Reference pointing at this wrapper.
		 return new Reference<CuraDynamicObservationStructureDefinition>(this);
	 }
	
	@Override
	public String getFhirName() {
		// This is the resource type name used for this wrapper, as opposed to the id and profile
		// returned below.
		return "StructureDefinition";
	}
	
	@Override
	public String getFhirId() {
		// Fixed id string. It is the same for every instance of this class.
		return "CuraDynamicObservationStructureDefinition";
	}
	@Override
	public String getFhirProfile() {
		// Compared against the meta profiles in registerProfile, so changing this value makes
		// wrapping of instances that carry the old profile fail.
		return "http://profiles.example/p/"+"CuraDynamicObservationStructureDefinition";
	}

	public DynamicObservationInstructionLink getDynamicObservationInstructionLink() {
		// A new wrapper is built around whatever the FHIR getter returns on each call.
		return new DynamicObservationInstructionLink(fhir._getDynamicObservationInstructionLink());
	}

	public CuraDynamicObservationStructureDefinition setDynamicObservationInstructionLink(DynamicObservationInstructionLink theValue) {
		// Null clears the stored link. Otherwise the link's underlying datatype is stored, not the
		// wrapper itself.
		fhir._setDynamicObservationInstructionLink(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public InformationTypeValueSet getInformationType() {
		// Returns null when no enum value is held, so callers must handle a missing information
		// type. When more than one value is held, the one returned depends on the iteration order
		// of the returned collection.
		if (fhir._getInformationType().getValueAsEnum().isEmpty()) {
			return null;
		}
		return fhir._getInformationType().getValueAsEnum().iterator().next();
	}

	public CuraDynamicObservationStructureDefinition setInformationType(InformationTypeValueSet theValue) {
		// Null clears the stored concept. Otherwise exactly one value is stored as a singleton
		// bound to InformationTypeValueSet, so a set followed by a get returns the same value.
		fhir._setInformationType(theValue == null ? null : new BoundCodeableConceptDt<>(InformationTypeValueSet.VALUESET_BINDER, java.util.Collections.singleton(theValue)));
		return this;
	}

	public List<Coding> getObservationConditionReferences() {
		List<CodingDt> list = fhir._getObservationConditionReference();
		List<Coding> toReturn = new ArrayList<Coding>();
		for(CodingDt codingDt : list) {
			// Null entries stay null, so positions in the returned list line up with the stored
			// list. Non-null entries get a fresh Coding wrapper on each call.
			Coding value = codingDt == null ? null : new Coding(codingDt);
			toReturn.add(value);
		}
		// The snapshot is read-only. Adding to or removing from it throws
		// UnsupportedOperationException, so additions go through addObservationConditionReference.
		return Collections.unmodifiableList(toReturn);
	}

	public CuraDynamicObservationStructureDefinition setObservationConditionReferences(List<Coding> theValue) {
		// Null clears the stored references. An empty list stores an empty list.
		if(theValue == null) {
			fhir._setObservationConditionReference(null);
			return this;
		}
		// The entries are copied into a new list, so later changes to the caller's list do not
		// alter what is stored. Null elements are kept as null.
		List<CodingDt> list = new ArrayList<CodingDt>();
		for(Coding value : theValue) {
			list.add(value == null ? null : value.getBaseDt());
		}
		fhir._setObservationConditionReference(list);
		return this;
	}

	public CuraDynamicObservationStructureDefinition addObservationConditionReference(Coding theValue) {
		// Appends to the stored list, leaving existing references in place. A null argument
		// appends a null entry.
		fhir._getObservationConditionReference().add(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Coding addObservationConditionReference() {
		// The new Coding is added before it is returned, so the caller fills in the returned
		// object. It should not be added again, or it would appear twice.
		Coding toReturn = new Coding();
		this.addObservationConditionReference(toReturn);
		return toReturn;
	}

	public List<CodeableConceptDt> getThemes() {
		// Entries are returned as the stored CodeableConceptDt objects themselves, not wrapped.
		// Only the list is a new, read-only one.
		List<CodeableConceptDt> list = fhir._getTheme();
		List<CodeableConceptDt> toReturn = new ArrayList<CodeableConceptDt>();
		for(CodeableConceptDt value : list) {
			value = value == null ? null : value;
			toReturn.add(value);
		}
		return Collections.unmodifiableList(toReturn);
	}

	public CuraDynamicObservationStructureDefinition setThemes(List<CodeableConceptDt> theValue) {
		// Null clears the stored themes. Otherwise the elements are copied into a new list, and
		// null elements are kept.
		if(theValue == null) {
			fhir._setTheme(null);
			return this;
		}
		List<CodeableConceptDt> list = new ArrayList<CodeableConceptDt>();
		for(CodeableConceptDt value : theValue) {
			list.add(value);
		}
		fhir._setTheme(list);
		return this;
	}

	public CuraDynamicObservationStructureDefinition addTheme(CodeableConceptDt theValue) {
		// Appends without checking for duplicates or null.
		fhir._getTheme().add(theValue);
		return this;
	}

	public CodeableConceptDt addTheme() {
		// The concept is appended before being returned, so edits to the returned object are
		// expected to show up in the stored themes.
		CodeableConceptDt toReturn = new CodeableConceptDt();
		this.addTheme(toReturn);
		return toReturn;
	}

	public List<UserRole> getRelevantForUserRoles() {
		List<CodeableConceptDt> list = fhir._getRelevantForUserRoles();
		List<UserRole> toReturn = new ArrayList<UserRole>();
		for(CodeableConceptDt codeableConceptDt : list) {
			// Only the first coding of each concept is used to resolve the role, and any further
			// codings are ignored. A null or empty concept yields a null entry rather than being
			// skipped, so the result has one entry per stored concept. Its size matches the stored
			// list, including positions that resolve to nothing.
			UserRole value = codeableConceptDt == null || codeableConceptDt.isEmpty() ? null : ValueSetEnumUtil.enumForSystemAndCode(UserRole.class, codeableConceptDt.getCodingFirstRep().getSystem(), codeableConceptDt.getCodingFirstRep().getCode());
			toReturn.add(value);
		}
		return Collections.unmodifiableList(toReturn);
	}

	public CuraDynamicObservationStructureDefinition setRelevantForUserRoles(List<UserRole> theValue) {
		if(theValue == null) {
			fhir._setRelevantForUserRoles(null);
			return this;
		}
		List<CodeableConceptDt> list = new ArrayList<CodeableConceptDt>();
		for(UserRole value : theValue) {
			// Each role is stored as a concept with a single coding built from the role's system
			// and code. This is the same pair the getter reads back from the first coding. A null
			// role is kept as a null entry.
			list.add(value == null ? null : new CodeableConceptDt(value.getSystem(), value.getCode()));
		}
		fhir._setRelevantForUserRoles(list);
		return this;
	}

	public CuraDynamicObservationStructureDefinition addRelevantForUserRoles(UserRole theValue) {
		// Appends to the stored list, so it adds to the existing roles instead of replacing them,
		// and duplicates are not filtered. A null role appends a null entry.
		fhir._getRelevantForUserRoles().add(theValue == null ? null : new CodeableConceptDt(theValue.getSystem(), theValue.getCode()));
		return this;
	}
}
