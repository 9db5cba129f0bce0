/*
 * Pairs one user role, held as a coded concept, with any number of practitioner-role codings
 * chosen for it by default, both stored as extensions. It fits into HAPI FHIR's element model
 * through isEmpty and child traversal. setValuesFromMap reads the whole role list from the parsed
 * map but limits the user role to a single value. getFieldValuesForSearchParam flattens the
 * codings of either field into system|code strings for search indexing, and wrap returns the
 * wrapper type around the element.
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
import com.privivio.cura.services.api.resources.wrapper.common.DefaultFollowUpPractitionerRoles;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class DefaultFollowUpPractitionerRolesDt extends BaseIdentifiableElement implements CuraFhirDataType {
	public static final String  EXTURL_PRACTITIONERROLES = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/defaultFollowUpPractitionerRoles/practitionerRoles";
	public static final String  EXTURL_USERROLE          = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/defaultFollowUpPractitionerRoles/userRole";

	public static final String  FIELD_PRACTITIONERROLES  = "practitionerRoles";
	public static final String  FIELD_USERROLE           = "userRole";

	/**
	 * Unbounded, so setValuesFromMap applies no size check to this URL, unlike the user role.
	 */
	@Child(max = Child.MAX_UNLIMITED, min = 0, name = FIELD_PRACTITIONERROLES, type = CodingDt.class)
	@Description(shortDefinition = "", value = "The practitioner roles selected by default for the given user role.")
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_PRACTITIONERROLES)
	protected List<CodingDt> ourPractitionerRoles;

	@Child(max = 1, min = 1, name = FIELD_USERROLE, type = CodeableConceptDt.class)
	@Description(shortDefinition = "", value = "The user role the practitioner roles are the default selection for.")
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_USERROLE)
	protected CodeableConceptDt ourUserRole;

	/**
	 * Gives each new element a random UUID as its element id when none is set.
	 */
	public DefaultFollowUpPractitionerRolesDt() {
		if (getElementSpecificId() == null) {
			setElementSpecificId(UUID.randomUUID().toString());
		}
	}

	public DefaultFollowUpPractitionerRolesDt(final String elementId) {
		setElementSpecificId(elementId);
	}

	@Override
	public boolean isEmpty() {
		// Counts as empty only when the base part, the role list and the user role are all empty.
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourPractitionerRoles, ourUserRole);
	}

	@Override
	public <T extends IElement>List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourPractitionerRoles, ourUserRole);
	}

	/**
	 * Returns the live list, created empty on first access, so roles the caller adds go straight
	 * into this element.
	 */
	public List<CodingDt> _getPractitionerRoles() {
		if (ourPractitionerRoles == null) {
			ourPractitionerRoles = new ArrayList<>();
		}
		return ourPractitionerRoles;
	}

	/**
	 * Stores the given list reference itself, so later changes to that list show up in this
	 * element; null is accepted.
	 */
	public DefaultFollowUpPractitionerRolesDt _setPractitionerRoles(final List<CodingDt> theValue) {
		ourPractitionerRoles = theValue;
		return this;
	}

	public CodeableConceptDt _getUserRole() {
		if (ourUserRole == null) {
			ourUserRole = new CodeableConceptDt();
		}
		return ourUserRole;
	}

	public DefaultFollowUpPractitionerRolesDt _setUserRole(final CodeableConceptDt theValue) {
		ourUserRole = theValue;
		return this;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setValuesFromMap(final Map<String, Object> valueMap, final BaseResource parentResource) {
		setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
		final boolean hasExtension = valueMap.get("extension") != null;
		// Reads every entry under the role URL as a list through getValueFromObjectInList, with no
		// count limit; an absent key passes null.
		ourPractitionerRoles = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.containsKey(EXTURL_PRACTITIONERROLES) ? valueMap.get(EXTURL_PRACTITIONERROLES) : null, CodingDt.class, parentResource);
		// hasExtension is only needed for the user role, the single-valued field whose count is
		// checked.
		Collection<Object> values = hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_USERROLE) : null;
		ValueFromObjectUtil.validateMaxSizeOfList(values, EXTURL_USERROLE, 1);
		// Only the first entry under the user role URL is used, after the check above has allowed
		// at most one.
		ourUserRole = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_USERROLE) ? ((List<Object>)valueMap.get(EXTURL_USERROLE)).iterator().next() : null, CodeableConceptDt.class, parentResource);
		// Both known URLs are excluded here, so only other extensions are treated as unknown.
		ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_PRACTITIONERROLES,EXTURL_USERROLE) , valueMap);
	}

	public List<String> getFieldValuesForSearchParam(final String searchParam) {
		final List<String> result = new ArrayList<>();
		switch(searchParam) {
			case FIELD_PRACTITIONERROLES: {
				if (ourPractitionerRoles != null) {
					// Each coding adds system|code, plus "|code" when the system is null. Codings
					// (S, A) and (no system, B) give "S|A", "null|B" and "|B".
					for(CodingDt c:ourPractitionerRoles) {
						final String system = c.getSystem();
						result.add(system + "|" + c.getCode());
						if (system == null) {
							result.add("|" + c.getCode());
						}
					}
				}
				break;
			}
			case FIELD_USERROLE: {
				if (ourUserRole != null) {
					// Indexes every coding of the user role concept in the same way as the
					// practitioner roles.
					for (CodingDt c:ourUserRole.getCoding()) {
						final String system = c.getSystem();
						result.add(system + "|" + c.getCode());
						if (system == null) {
							result.add("|" + c.getCode());
						}
					}
				}
				break;
			}
		}
		// Removes null, literal "null" and empty entries before returning; an unmatched parameter
		// name returns an empty list.
		result.removeAll(Arrays.asList(null, "null", ""));
		return result;
	}

	public DefaultFollowUpPractitionerRoles wrap() {
		// Each call creates a new wrapper around this element.
		return new DefaultFollowUpPractitionerRoles(this);
	}

}
