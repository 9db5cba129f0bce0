/*
 * Models a configuration block that links one user role, a CodeableConcept, to any number of
 * practitioner-role codings. Both are stored as extensions under URL constants. When values are
 * loaded from a map, the element id is taken from the map and the practitioner roles are read as a
 * whole list. For the user role, the raw extension entries are first checked against a limit of
 * one, and then only the first entry is read. Remaining extensions go through
 * handleUnknownExtensions with both known URLs. Search values come out as "system|code" strings
 * built from either field's codings.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.AllowedFollowUpPractitionerRoles;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()
public class AllowedFollowUpPractitionerRolesDt extends BaseIdentifiableElement implements CuraFhirDataType {
	public static final String FIELD_PRACTITIONERROLES = "practitionerRoles";
	public static final String FIELD_USERROLE = "userRole";
	public static final String EXTURL_PRACTITIONERROLES = "http://curafhir.dk/x/followUpRolesConfiguration/allowedFollowUpPractitionerRoles/practitionerRoles"  ; 
	public static final String EXTURL_USERROLE = "http://curafhir.dk/x/followUpRolesConfiguration/allowedFollowUpPractitionerRoles/userRole"  ; 

	public AllowedFollowUpPractitionerRolesDt() {
		// A random UUID is assigned only if no id is present yet, so every default-built block
		// carries an element id.
		if (getElementSpecificId() == null) {
			setElementSpecificId(UUID.randomUUID().toString());
		}
	}

	/**
	 * Uses the given id as is, with no UUID fallback, so a null argument leaves the id null.
	 */
	public AllowedFollowUpPractitionerRolesDt(String elementId) {
		setElementSpecificId(elementId);
	}

	@Override
	public boolean isEmpty() {
		// Empty only when the base part, the role list and the user role are all empty.
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourPractitionerRoles, ourUserRole);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourPractitionerRoles, ourUserRole);
	}

	/**
	 * Getter for PractitionerRoles
	 * 
	 * The practitioner roles for the given user role.
	 */
	public List<CodingDt> _getPractitionerRoles() {
		// Creates and stores an empty list on first access, so callers can add to the result
		// directly and the field is never null afterwards.
		if (ourPractitionerRoles == null) {
			ourPractitionerRoles = new ArrayList<>();
		}
		return ourPractitionerRoles;
	}

	/**
	 * Setter for PractitionerRoles
	 * 
	 * The practitioner roles for the given user role.
	 */
	public AllowedFollowUpPractitionerRolesDt _setPractitionerRoles(List<CodingDt> theValue) {
		ourPractitionerRoles = theValue;
		return this;
	}

	/**
	 * Getter for UserRole
	 * 
	 * The user role that practitioner roles are selected for.
	 */
	public CodeableConceptDt _getUserRole() {
		if (ourUserRole == null) {
			ourUserRole = new CodeableConceptDt();
		}
		return ourUserRole;
	}

	/**
	 * Setter for UserRole
	 * 
	 * The user role that practitioner roles are selected for.
	 */
	public AllowedFollowUpPractitionerRolesDt _setUserRole(CodeableConceptDt theValue) {
		ourUserRole = theValue;
		return this;
	}

	@Child(name = FIELD_PRACTITIONERROLES, type = CodingDt.class, min = 0, max = Child.MAX_UNLIMITED)
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_PRACTITIONERROLES)
	@Description(shortDefinition = "", value = "The practitioner roles for the given user role.")
	protected List<CodingDt> ourPractitionerRoles;

	@Child(name = FIELD_USERROLE, type = CodeableConceptDt.class, min = 1, max = 1)
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_USERROLE)
	@Description(shortDefinition = "", value = "The user role that practitioner roles are selected for.")
	protected CodeableConceptDt ourUserRole;

	@Override
	public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {

		setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
		Object extensionObject = valueMap.get("extension");

		Object objPractitionerRoles = null;
		if (valueMap.containsKey(EXTURL_PRACTITIONERROLES)) {
			// Unlike the single-valued user role, the whole value is passed on, because this child
			// is unbounded (min 0).
			objPractitionerRoles = valueMap.get(EXTURL_PRACTITIONERROLES);
		}
		ourPractitionerRoles = ValueFromObjectUtil.<CodingDt>getValueFromObjectInList(valueMap, objPractitionerRoles, CodingDt.class, parentResource);

		// The "extension" entry, when present, is cast to a MultiValuedMap keyed by URL; when it
		// is missing, a null collection goes to the size check.
		Collection<Object> listUserRole = extensionObject == null ? null : ((MultiValuedMap<String, Object>)extensionObject).get(EXTURL_USERROLE);
		// The user role allows at most one value, so the extension entries are checked against a
		// limit of 1 before the read below uses only the first entry.
		ValueFromObjectUtil.validateMaxSizeOfList(listUserRole, EXTURL_USERROLE, 1);

		Object objUserRole = null;
		if (valueMap.containsKey(EXTURL_USERROLE)) {
			objUserRole = ((List<Object>) valueMap.get(EXTURL_USERROLE)).iterator().next();
		}
		ourUserRole = ValueFromObjectUtil.<CodeableConceptDt>getValueFromObject(valueMap, objUserRole, CodeableConceptDt.class, parentResource);

		ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_PRACTITIONERROLES, EXTURL_USERROLE), valueMap);
	}

	public List<String> getFieldValuesForSearchParam(String paramName) {
		List<String> retVal = new ArrayList<>();
		switch (paramName) {

		case FIELD_PRACTITIONERROLES:
			if (ourPractitionerRoles != null) {
				for (CodingDt coding : ourPractitionerRoles) {
					String codeSystem = coding.getSystem();
					// Builds system|code, e.g. system "urn:x" with code "A" gives "urn:x|A"; a
					// null system gives "null|A", which the later removeAll does not drop because
					// it only removes exact matches.
					retVal.add(codeSystem + "|" + coding.getCode());
					// Codings without a system are also indexed by their code alone
					if(codeSystem == null) {
						// For the null-system case this adds "|A" next to "null|A", so the code
						// can also be found under an empty system.
						retVal.add("|" + coding.getCode());
					}
				}
			}
			break;
		case FIELD_USERROLE:
			if (ourUserRole != null) {
				// Walks the codings of the single user role concept and formats them the same way
				// as the practitioner roles.
				for (CodingDt coding : ourUserRole.getCoding()) {
					String codeSystem = coding.getSystem();
					retVal.add(codeSystem + "|" + coding.getCode());
					// Codings without a system are also indexed by their code alone
					if(codeSystem == null) {
						retVal.add("|" + coding.getCode());
					}
				}
			}
			break;

		}
		// Removes null, "null" and "" entries, such as "|" plus a null code concatenation would
		// not produce, but a blank value would.
		retVal.removeAll(Arrays.asList(null, "null", ""));
		return retVal;
	}

	public AllowedFollowUpPractitionerRoles wrap() {
		return new AllowedFollowUpPractitionerRoles(this);
	}

}
