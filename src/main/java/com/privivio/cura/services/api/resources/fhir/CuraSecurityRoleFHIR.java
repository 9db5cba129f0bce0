/*
 * Models a security role as a FHIR DSTU2 Basic resource. Most of the role data travels as
 * extensions keyed by URL: name, rights, labels, flags and category. setValuesFromMap fills the
 * fields from a parsed map, and getFieldValuesForSearchParam turns them back into string tokens
 * for search matching. The underscore-prefixed getters create an empty element or list on first
 * use, so callers can fill it in place, and the setters return this for chaining. Most inherited
 * Basic accessors throw instead of working, while equals and hashCode depend only on the resource
 * id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Basic;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraBasicRightDt;
import com.privivio.cura.services.api.resources.wrapper.CuraSecurityRole;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource is declared under the Basic resource name, so it is told apart from other Basic
 * resources by its profile and by the fixed value held in ourCode.
 */
@ResourceDef(name = CuraSecurityRoleFHIR.FHIR_NAME, id = CuraSecurityRoleFHIR.FHIR_ID, profile = CuraSecurityRoleFHIR.FHIR_PROFILE)
@Description(value = "A role that is assigned to a practitioner for accessing specific domains of the solution.")
public class CuraSecurityRoleFHIR extends Basic implements CuraFhirResource {
	//@formatter:off
	public static final String FIELD_BASICRIGHT = "basicRight";
	public static final String FIELD_CODE = "code";
	public static final String FIELD_CUSTOMOPERATIONRIGHT = "customOperationRight";
	public static final String FIELD_FUNCTIONRIGHT = "functionRight";
	public static final String FIELD_NAME = "name";
	public static final String  FIELD_SECURITYINFORMATIONLABEL = "securityInformationLabel";
	public static final String FIELD_ASSIGNABLEINEDITOR = "assignableInEditor";
	public static final String FIELD_ACTIVE = "active";
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_PRIVILEGECATEGORY = "privilegeCategory";

	/**
	 * Used as the resource definition id and as the code of the default coding placed in ourCode.
	 */
	public static final String FHIR_ID = "CuraSecurityRole";
	public static final String FHIR_NAME = "Basic";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraSecurityRole";
	/**
	 * setValuesFromMap looks up extensions with string literals that repeat these URLs rather than
	 * with the constants, so a changed URL must be changed in those literals as well as in the
	 * list passed to handleUnknownExtensions.
	 */
	public static final String  EXTURL_ACTIVE = "http://curafhir.dk/x/CuraSecurityRole/active";
	public static final String  EXTURL_ASSIGNABLEINEDITOR = "http://curafhir.dk/x/CuraSecurityRole/assignableInEditor";
	public static final String  EXTURL_BASICRIGHT = "http://curafhir.dk/x/CuraSecurityRole/basicRight";
	public static final String  EXTURL_CUSTOMOPERATIONRIGHT = "http://curafhir.dk/x/CuraSecurityRole/customOperationRight";
	public static final String  EXTURL_FUNCTIONRIGHT = "http://curafhir.dk/x/CuraSecurityRole/functionRight";
	public static final String  EXTURL_NAME = "http://curafhir.dk/x/CuraSecurityRole/name";
	public static final String  EXTURL_PRIVILEGECATEGORY = "http://curafhir.dk/x/CuraSecurityRole/privilegeCategory";
	public static final String  EXTURL_SECURITYINFORMATIONLABEL = "http://curafhir.dk/x/CuraSecurityRole/securityInformationLabel";
	//@formatter:on
	
	@Deprecated
	@Child(name = "author", max = 0, min = 0, order = -2)
	protected IElement ourAuthor;
	@Child(name = FIELD_ACTIVE, type = BooleanDt.class)
	@Extension(url = EXTURL_ACTIVE, isModifier = false, definedLocally = false)
	@Description(value = "Whether the security role is active or deactivated. Defaults to true if not set.")
	protected BooleanDt ourActive;
	/**
	 * Declared as required with exactly one value, though nothing in this class fills it when the
	 * map lacks the extension.
	 */
	@Child(name = FIELD_ASSIGNABLEINEDITOR, min = 1, max = 1, type = BooleanDt.class)
	@Extension(url = EXTURL_ASSIGNABLEINEDITOR, isModifier = false, definedLocally = false)
	@Description(value = "Whether the security role is assignable to practitioners in practitioner editor. Defaults to true if not set.")
	protected BooleanDt ourAssignableInEditor;
	/**
	 * Each entry is a structured right whose own search values are reached through the
	 * basicRight.profile and basicRight.operation search keys.
	 */
	@Child(name = FIELD_BASICRIGHT, min = 0, max = Child.MAX_UNLIMITED, type = CuraBasicRightDt.class)
	@Extension(url = EXTURL_BASICRIGHT, isModifier = false, definedLocally = false)
	@Description(value = "The rights which allow for CRUD and Search operations")
	protected List<CuraBasicRightDt> ourBasicRight;
	@Child(name = FIELD_CUSTOMOPERATIONRIGHT, min = 0, max = Child.MAX_UNLIMITED, type = CodeDt.class)
	@Extension(url = EXTURL_CUSTOMOPERATIONRIGHT, isModifier = false, definedLocally = false)
	@Description(value = "The FHIR custom operation on which this right applies. Gives permission to a specific server-side FHIR custom operation.")
	protected List<CodeDt> ourCustomOperationRight;

	/**
	 * Like the author and subject elements, it has a minimum and maximum of zero, so the inherited
	 * Basic child is declared as not allowed; the matching inherited getters and setters throw.
	 */
	@Deprecated
	@Child(name = "created", max = 0, min = 0, order = -2)
	protected IElement ourCreated;

	@Child(name = FIELD_FUNCTIONRIGHT, min = 0, max = Child.MAX_UNLIMITED, type = CodeDt.class)
	@Extension(url = EXTURL_FUNCTIONRIGHT, isModifier = false, definedLocally = false)
	@Description(value = "Gives permission to perform a specific function in the system.")
	protected List<CodeDt> ourFunctionRight;
	/**
	 * Unlike the extension-backed fields, it is a native element, read from the map's top-level
	 * "identifier" entry.
	 */
	@Child(name = FIELD_IDENTIFIER, order = -2, min = 0, max = Child.MAX_UNLIMITED, type = IdentifierDt.class)
	@Description(shortDefinition = "", value = "Identifier assigned to the resource for business purposes, outside the context of FHIR")
	protected List<IdentifierDt> ourIdentifier;
	@Child(name = FIELD_NAME, min = 1, max = 1, type = StringDt.class)
	@Extension(url = EXTURL_NAME, isModifier = false, definedLocally = false)
	@Description(value = "A human readable name of this security role")
	protected StringDt ourName;
	@Child(name = FIELD_PRIVILEGECATEGORY, min = 1, max = 1, type = CodeDt.class)
	@Extension(url = EXTURL_PRIVILEGECATEGORY, isModifier = false, definedLocally = false)
	@Description(value = "Category to which security role belongs. This decides which users can be assigned the role.")
	protected CodeDt ourPrivilegeCategory;
	@Child(name = FIELD_SECURITYINFORMATIONLABEL, min = 0, max = Child.MAX_UNLIMITED, type = CodeDt.class)
	@Extension(url = EXTURL_SECURITYINFORMATIONLABEL, isModifier = false, definedLocally = false)
	@Description(value = "The list of security information labels that the security role gives access to")
	protected List<CodeDt> ourSecurityInformationLabel;

	@Deprecated
	@Child(name = "subject", max = 0, min = 0, order = -2)
	protected IElement ourSubject;

	/**
	 * A modifier element that starts with one coding under the profile base system and the FHIR_ID
	 * code; setValuesFromMap replaces it with whatever it reads from the map's "code" entry.
	 */
	@Child(name = FIELD_CODE, modifier = true, order = -2, min = 1, max = 1, type = CodeableConceptDt.class)
	@Description(value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.")
	protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", FHIR_ID);

	/**
	 * Only the field initializers run, so a new instance holds just the default code; every other
	 * field stays null until set or read through a getter.
	 */
	public CuraSecurityRoleFHIR() {

	}

	@Override
	public boolean isEmpty() {
		// Returns true only when the base resource and every declared field are empty; since
		// ourCode starts with a coding, a newly built instance is not empty unless ourCode is
		// replaced.
		return super.isEmpty() && ElementUtil.isEmpty(ourName, ourBasicRight, ourCustomOperationRight, ourFunctionRight,
				ourSecurityInformationLabel, ourAssignableInEditor, ourPrivilegeCategory, ourActive, ourIdentifier,
				ourCode);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		// Lists the same fields as isEmpty; a newly added field must be added to both calls or it
		// is left out of emptiness checks and element traversal.
		return ElementUtil.allPopulatedChildElements(theType, ourName, ourBasicRight, ourCustomOperationRight,
				ourFunctionRight, ourSecurityInformationLabel, ourAssignableInEditor, ourPrivilegeCategory, ourActive,
				ourIdentifier, ourCode);
	}

	public StringDt _getName() {
		// Creates an empty element on first read, so the getter does not return null even after
		// _setName(null).
		if (ourName == null)
			ourName = new StringDt();
		return ourName;
	}

	public CuraSecurityRoleFHIR _setName(StringDt name) {
		ourName = name;
		return this;
	}

	/**
	 * Returns the live list, so adding to it changes the resource directly.
	 */
	public List<CuraBasicRightDt> _getBasicRight() {
		if (ourBasicRight == null)
			ourBasicRight = new ArrayList<>();
		return ourBasicRight;
	}

	/**
	 * Stores the caller's list reference as given; a null here is replaced by a fresh empty list
	 * on the next _getBasicRight call.
	 */
	public CuraSecurityRoleFHIR _setBasicRight(List<CuraBasicRightDt> basicright) {
		ourBasicRight = basicright;
		return this;
	}

	public List<CodeDt> _getCustomOperationRight() {
		if (ourCustomOperationRight == null)
			ourCustomOperationRight = new ArrayList<>();
		return ourCustomOperationRight;
	}

	public CuraSecurityRoleFHIR _setCustomOperationRight(List<CodeDt> customoperationright) {
		ourCustomOperationRight = customoperationright;
		return this;
	}

	public List<CodeDt> _getFunctionRight() {
		if (ourFunctionRight == null)
			ourFunctionRight = new ArrayList<>();
		return ourFunctionRight;
	}

	public CuraSecurityRoleFHIR _setFunctionRight(List<CodeDt> functionright) {
		ourFunctionRight = functionright;
		return this;
	}

	public List<CodeDt> _getSecurityInformationLabel() {
		if (ourSecurityInformationLabel == null)
			ourSecurityInformationLabel = new ArrayList<>();
		return ourSecurityInformationLabel;
	}

	public CuraSecurityRoleFHIR _setSecurityInformationLabel(List<CodeDt> securityinformationlabel) {
		ourSecurityInformationLabel = securityinformationlabel;
		return this;
	}

	public BooleanDt _getAssignableInEditor() {
		if (ourAssignableInEditor == null)
			ourAssignableInEditor = new BooleanDt();
		return ourAssignableInEditor;
	}

	public CuraSecurityRoleFHIR _setAssignableInEditor(BooleanDt assignableineditor) {
		ourAssignableInEditor = assignableineditor;
		return this;
	}

	public CodeDt _getPrivilegeCategory() {
		if (ourPrivilegeCategory == null)
			ourPrivilegeCategory = new CodeDt();
		return ourPrivilegeCategory;
	}

	public CuraSecurityRoleFHIR _setPrivilegeCategory(CodeDt privilegecategory) {
		ourPrivilegeCategory = privilegecategory;
		return this;
	}

	public BooleanDt _getActive() {
		if (ourActive == null)
			ourActive = new BooleanDt();
		return ourActive;
	}

	public CuraSecurityRoleFHIR _setActive(BooleanDt active) {
		ourActive = active;
		return this;
	}

	public List<IdentifierDt> _getIdentifier() {
		if (ourIdentifier == null) {
			ourIdentifier = new ArrayList<IdentifierDt>();
		}
		return ourIdentifier;
	}

	public CuraSecurityRoleFHIR _setIdentifier(List<IdentifierDt> theResourceIdentifier) {
		ourIdentifier = theResourceIdentifier;
		return this;
	}

	/**
	 * No underscore setter exists for the code, and the inherited setCode throws, so the code is
	 * changed through this getter or by setValuesFromMap.
	 */
	public CodeableConceptDt _getCode() {
		if (ourCode == null) {
			ourCode = new CodeableConceptDt();
		}
		return ourCode;
	}

	@Override
	public void setValuesFromMap(Map<String, Object> theMap) {

		// Id and contained resources are set before the fields, each from its own map entry.
		setId(ValueFromObjectUtil.getIdFromObject(theMap));
		setContained(ValueFromObjectUtil.createContainedFromObject(theMap.get("contained")));

		// When the map has no "extension" entry, every extension-backed lookup below passes null
		// on to ValueFromObjectUtil instead of touching the map.
		boolean extPresent = theMap.get("extension") != null;
		// Single-valued extensions are checked against a limit of one before their first value is
		// taken; the list-valued extensions further down get no such check.
		ValueFromObjectUtil.validateMaxSizeOfList(extPresent ? ((MultiValuedMap) theMap.get("extension")).get("http://curafhir.dk/x/CuraSecurityRole/name") : null, "http://curafhir.dk/x/CuraSecurityRole/name", 1);
		// After the size check, the first value from the name URL's collection is the only one;
		// iterator().next() picks it.
		ourName = ValueFromObjectUtil.getValueFromObject(theMap, extPresent && ((MultiValuedMap) theMap.get("extension")).containsKey("http://curafhir.dk/x/CuraSecurityRole/name") ? ((List<Object>) ((MultiValuedMap) theMap.get("extension")).get("http://curafhir.dk/x/CuraSecurityRole/name")).iterator().next() : null, StringDt.class, this);
		// List-valued extensions pass the whole collection for the URL, so every occurrence
		// becomes an element of the list.
		ourBasicRight = ValueFromObjectUtil.getValueFromObjectInList(theMap, extPresent && ((MultiValuedMap) theMap.get("extension")).containsKey("http://curafhir.dk/x/CuraSecurityRole/basicRight") ? ((MultiValuedMap<String, Object>) theMap.get("extension")).get("http://curafhir.dk/x/CuraSecurityRole/basicRight") : null, CuraBasicRightDt.class, this);
		ourCustomOperationRight = ValueFromObjectUtil.getValueFromObjectInList(theMap, extPresent && ((MultiValuedMap) theMap.get("extension")).containsKey("http://curafhir.dk/x/CuraSecurityRole/customOperationRight") ? ((MultiValuedMap<String, Object>) theMap.get("extension")).get("http://curafhir.dk/x/CuraSecurityRole/customOperationRight") : null, CodeDt.class, this);
		ourFunctionRight = ValueFromObjectUtil.getValueFromObjectInList(theMap, extPresent && ((MultiValuedMap) theMap.get("extension")).containsKey("http://curafhir.dk/x/CuraSecurityRole/functionRight") ? ((MultiValuedMap<String, Object>) theMap.get("extension")).get("http://curafhir.dk/x/CuraSecurityRole/functionRight") : null, CodeDt.class, this);
		ourSecurityInformationLabel = ValueFromObjectUtil.getValueFromObjectInList(theMap, extPresent && ((MultiValuedMap) theMap.get("extension")).containsKey("http://curafhir.dk/x/CuraSecurityRole/securityInformationLabel") ? ((MultiValuedMap<String, Object>) theMap.get("extension")).get("http://curafhir.dk/x/CuraSecurityRole/securityInformationLabel") : null, CodeDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(extPresent ? ((MultiValuedMap) theMap.get("extension")).get("http://curafhir.dk/x/CuraSecurityRole/assignableInEditor") : null, "http://curafhir.dk/x/CuraSecurityRole/assignableInEditor", 1);
		ourAssignableInEditor = ValueFromObjectUtil.getValueFromObject(theMap, extPresent && ((MultiValuedMap) theMap.get("extension")).containsKey("http://curafhir.dk/x/CuraSecurityRole/assignableInEditor") ? ((List<Object>) ((MultiValuedMap) theMap.get("extension")).get("http://curafhir.dk/x/CuraSecurityRole/assignableInEditor")).iterator().next() : null, BooleanDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(extPresent ? ((MultiValuedMap) theMap.get("extension")).get("http://curafhir.dk/x/CuraSecurityRole/privilegeCategory") : null, "http://curafhir.dk/x/CuraSecurityRole/privilegeCategory", 1);
		ourPrivilegeCategory = ValueFromObjectUtil.getValueFromObject(theMap, extPresent && ((MultiValuedMap) theMap.get("extension")).containsKey("http://curafhir.dk/x/CuraSecurityRole/privilegeCategory") ? ((List<Object>) ((MultiValuedMap) theMap.get("extension")).get("http://curafhir.dk/x/CuraSecurityRole/privilegeCategory")).iterator().next() : null, CodeDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(extPresent ? ((MultiValuedMap) theMap.get("extension")).get("http://curafhir.dk/x/CuraSecurityRole/active") : null, "http://curafhir.dk/x/CuraSecurityRole/active", 1);
		ourActive = ValueFromObjectUtil.getValueFromObject(theMap, extPresent && ((MultiValuedMap) theMap.get("extension")).containsKey("http://curafhir.dk/x/CuraSecurityRole/active") ? ((List<Object>) ((MultiValuedMap) theMap.get("extension")).get("http://curafhir.dk/x/CuraSecurityRole/active")).iterator().next() : null, BooleanDt.class, this);
		// An absent "identifier" key passes null, the same way a missing extension does.
		ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(theMap, theMap.get("identifier"), IdentifierDt.class, this);
		// The code may arrive either as a list or as a single object; a list is limited to one
		// entry.
		ValueFromObjectUtil.validateMaxSizeOfList(theMap.get("code"), "code", 1);
		// For a list such as [c] the element at index 0, c, is converted; a bare object c is
		// converted as it stands.
		ourCode = ValueFromObjectUtil.getValueFromObject(theMap, ((theMap.get("code") instanceof List) ? ((List<Object>) theMap.get("code")).get(0) : theMap.get("code")), CodeableConceptDt.class, this);
		// All eight extension URLs this class reads are passed as known, so an extension field
		// added later must be added to this list too.
		ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_NAME, EXTURL_BASICRIGHT, EXTURL_CUSTOMOPERATIONRIGHT, EXTURL_FUNCTIONRIGHT, EXTURL_SECURITYINFORMATIONLABEL, EXTURL_ASSIGNABLEINEDITOR, EXTURL_PRIVILEGECATEGORY, EXTURL_ACTIVE), theMap);
	}

	/**
	 * Returns an empty list for any parameter not matched below and for fields that are null; the
	 * cleanup at the end drops null, "null" and empty tokens.
	 */
	public List<String> getFieldValuesForSearchParam(String theParam) {
		List<String> result = new ArrayList<>();
		switch (theParam) {
		case FIELD_NAME:
			if (ourName != null)
				result.add(ourName.toString());
			break;
		// Each basic right adds its own tokens, so a role with three rights can return values from
		// all three.
		case FIELD_BASICRIGHT + ".profile":
			if (ourBasicRight != null) {
				// strip the "basicRight." prefix before delegating
				for (CuraBasicRightDt value : ourBasicRight) {
					result.addAll(value.getFieldValuesForSearchParam(theParam.substring(11)));
				}
			}
			break;
		// "basicRight.operation".substring(11) yields "operation", since "basicRight." is eleven
		// characters long.
		case FIELD_BASICRIGHT + ".operation":
			if (ourBasicRight != null) {
				for (CuraBasicRightDt value : ourBasicRight) {
					result.addAll(value.getFieldValuesForSearchParam(theParam.substring(11)));
				}
			}
			break;
		// Each code adds its raw value, and codes without a value add null, which the final
		// removeAll drops.
		case FIELD_CUSTOMOPERATIONRIGHT:
			if (ourCustomOperationRight != null) {
				for (CodeDt value : ourCustomOperationRight) {
					result.add(value.getValue());
				}
			}
			break;
		case FIELD_FUNCTIONRIGHT:
			if (ourFunctionRight != null) {
				for (CodeDt value : ourFunctionRight) {
					result.add(value.getValue());
				}
			}
			break;
		case FIELD_SECURITYINFORMATIONLABEL:
			if (ourSecurityInformationLabel != null) {
				for (CodeDt value : ourSecurityInformationLabel) {
					result.add(value.getValue());
				}
			}
			break;
		// The flag is added as its string form, such as "true" or "false".
		case FIELD_ASSIGNABLEINEDITOR:
			if (ourAssignableInEditor != null)
				result.add(ourAssignableInEditor.getValueAsString());
			break;
		case FIELD_PRIVILEGECATEGORY:
			if (ourPrivilegeCategory != null)
				result.add(ourPrivilegeCategory.getValue());
			break;
		case FIELD_ACTIVE:
			if (ourActive != null)
				result.add(ourActive.getValueAsString());
			break;
		// Each identifier gives a "system|value" token; a missing system is joined as the text
		// "null", for example "null|123".
		case FIELD_IDENTIFIER:
			if (ourIdentifier != null)
				for (IdentifierDt value : ourIdentifier) {
					result.add(value.getSystem() + "|" + value.getValue());
				}
			break;
		// A coding with system S and code X yields "S|X"; with no system it yields both "null|X"
		// and "|X", so a search for "|X" still matches.
		case FIELD_CODE:
			if (ourCode != null) {
				for (CodingDt coding : ourCode.getCoding()) {
					String codeSystem = coding.getSystem();
					result.add(codeSystem + "|" + coding.getCode());
					if (codeSystem == null) {
						result.add("|" + coding.getCode());
					}
				}
			}
			break;
		// Adds the id value only when an id is set.
		case "_id":
			if (!getId().isEmpty())
				result.add(getId().getValue());
			break;
		}
		// Removes every occurrence of the three unwanted values, not just the first, so no null,
		// "null" or empty tokens reach the caller.
		result.removeAll(Arrays.asList(null, "null", ""));
		return result;
	}

	//@formatter:off
	@Override
	@Deprecated
	public CodeableConceptDt getCode() {throw new UnsupportedOperationException("Deprecated method");}
	/**
	 * Like getCode above, these inherited Basic accessors all throw UnsupportedOperationException;
	 * code holding this object as a plain Basic must use the underscore accessors for code and
	 * identifier instead.
	 */
	@Override
	@Deprecated
	public IdentifierDt addIdentifier() {throw new UnsupportedOperationException("Deprecated method");	}

	@Override
	@Deprecated
	public IdentifierDt getIdentifierFirstRep() {throw new UnsupportedOperationException("Deprecated method");	}

	/**
	 * Author and subject are declared with zero occurrences above, so their inherited accessors
	 * throw instead of returning references.
	 */
	@Override
	@Deprecated
	public ResourceReferenceDt getAuthor() {throw new UnsupportedOperationException("Deprecated method");	}

	@Override
	@Deprecated
	public ResourceReferenceDt getSubject() {throw new UnsupportedOperationException("Deprecated method");	}

	@Override
	@Deprecated
	public Basic addIdentifier(IdentifierDt identifier) {throw new UnsupportedOperationException("Deprecated method");}
	@Override
	@Deprecated
	public Basic setAuthor(ResourceReferenceDt theAuthor) {throw new UnsupportedOperationException("Deprecated method");}
	@Override
	@Deprecated
	public Basic setCode(CodeableConceptDt code) {throw new UnsupportedOperationException("Deprecated method");}
	/**
	 * Every form of the created date is blocked the same way, matching the zero-occurrence created
	 * element.
	 */
	@Override
	@Deprecated
	public Basic setCreated(DateDt theCreated) {throw new UnsupportedOperationException("Deprecated method");}
	@Override
	@Deprecated
	public Basic setCreated(Date theDate, TemporalPrecisionEnum thePrecision) {throw new UnsupportedOperationException("Deprecated method");}
	@Override
	@Deprecated
	public Basic setCreatedWithDayPrecision(Date theDate) {throw new UnsupportedOperationException("Deprecated method");}
	@Override
	@Deprecated
	public Basic setIdentifier(List<IdentifierDt> theIdentifier) {throw new UnsupportedOperationException("Deprecated method");}
	@Override
	@Deprecated
	public Basic setSubject(ResourceReferenceDt theSubject) {throw new UnsupportedOperationException("Deprecated method");}

	/**
	 * Reading the created date throws too, so no inherited path reads or writes that element.
	 */
	@Override
	@Deprecated
	public DateDt getCreatedElement() {throw new UnsupportedOperationException("Deprecated method");	}
	@Override
	@Deprecated
	public Date getCreated() {throw new UnsupportedOperationException("Deprecated method");	}
	/**
	 * The raw list type matches the inherited signature; identifiers are read through
	 * _getIdentifier instead.
	 */
	@Override
	@Deprecated
	public List getIdentifier() {throw new UnsupportedOperationException("Deprecated method");	}
	//@formatter:on
	
	@Override
	public CuraSecurityRole wrap() {
		// Each call builds a new wrapper around this same resource instance.
		return new CuraSecurityRole(this);
	}

	@Override
	public boolean equals(Object o) {
		// The same instance is always equal to itself, even with no id.
		if (this == o)
			return true;
		// With an empty id, this instance equals only itself, so two unsaved roles with identical
		// content are never equal.
		if (o == null || getClass() != o.getClass() || getId().isEmpty())
			return false;
		CuraSecurityRoleFHIR that = (CuraSecurityRoleFHIR) o;
		// Two roles of the same class with equal ids are equal whatever their other fields hold.
		return Objects.equals(getId(), that.getId());
	}

	@Override
	public int hashCode() {
		// Hashes only the id, which keeps it in line with equals; changing the id of a role stored
		// in a hash-based collection breaks later lookups.
		return Objects.hashCode(getId());
	}

}
