package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.HumanNameDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.AuthorPractitioner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Author block with one required name and one or more identifiers.
 */
@Block()
public class AuthorPractitionerDt extends BaseIdentifiableElement implements CuraFhirDataType {
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_NAME = "name";
	public static final String EXTURL_IDENTIFIER = "http://curafhir.dk/x/authorPractitioner/identifier"  ; 
	public static final String EXTURL_NAME = "http://curafhir.dk/x/authorPractitioner/name"  ; 

	public AuthorPractitionerDt() {
		if (getElementSpecificId() == null) {
			setElementSpecificId(UUID.randomUUID().toString());
		}
	}

	/**
	 * Uses the given id as is, without generating a UUID.
	 */
	public AuthorPractitionerDt(String elementId) {
		setElementSpecificId(elementId);
	}

	@Override
	public boolean isEmpty() {
		// Name and identifiers are both checked; an identifier list that is present but empty is
		// left to ElementUtil to judge.
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourName, ourIdentifier);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourName, ourIdentifier);
	}

	/**
	 * Getter for Name
	 * 
	 * A name associated with the individual.
	 */
	public HumanNameDt _getName() {
		if (ourName == null) {
			ourName = new HumanNameDt();
		}
		return ourName;
	}

	/**
	 * Setter for Name
	 * 
	 * A name associated with the individual.
	 */
	public AuthorPractitionerDt _setName(HumanNameDt theValue) {
		ourName = theValue;
		return this;
	}

	/**
	 * Getter for Identifier
	 * 
	 * Identifiers associated with this Communication that are defined by business processes and/ or used to refer to it when a direct URL reference to the resource itself is not appropriate (e.g. in CDA documents, or in written / printed documentation).
	 */
	public List<IdentifierDt> _getIdentifier() {
		// Lazy creation means the getter never returns null and callers can add to the stored
		// list.
		if (ourIdentifier == null) {
			ourIdentifier = new ArrayList<>();
		}
		return ourIdentifier;
	}

	/**
	 * Setter for Identifier
	 * 
	 * Identifiers associated with this Communication that are defined by business processes and/ or used to refer to it when a direct URL reference to the resource itself is not appropriate (e.g. in CDA documents, or in written / printed documentation).
	 */
	public AuthorPractitionerDt _setIdentifier(List<IdentifierDt> theValue) {
		ourIdentifier = theValue;
		return this;
	}

	@Child(name = FIELD_IDENTIFIER, type = IdentifierDt.class, min = 1, max = Child.MAX_UNLIMITED)
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_IDENTIFIER)
	@Description(shortDefinition = "", value = "Identifiers associated with this Communication that are defined by business processes and/ or used to refer to it when a direct URL reference to the resource itself is not appropriate (e.g. in CDA documents, or in written / printed documentation).")
	protected List<IdentifierDt> ourIdentifier;

	@Child(name = FIELD_NAME, type = HumanNameDt.class, min = 1, max = 1)
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_NAME)
	@Description(shortDefinition = "", value = "A name associated with the individual.")
	protected HumanNameDt ourName;

	@Override
	public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {

		setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
		Object extensionObject = valueMap.get("extension");

		// The name may appear at most once; the check runs before the first value is taken so
		// duplicates are caught, not dropped.
		Collection<Object> listName = extensionObject == null ? null : ((MultiValuedMap<String, Object>)extensionObject).get(EXTURL_NAME);
		ValueFromObjectUtil.validateMaxSizeOfList(listName, EXTURL_NAME, 1);

		Object objName = null;
		if (valueMap.containsKey(EXTURL_NAME)) {
			objName = ((List<Object>) valueMap.get(EXTURL_NAME)).iterator().next();
		}
		ourName = ValueFromObjectUtil.<HumanNameDt>getValueFromObject(valueMap, objName, HumanNameDt.class, parentResource);

		Object objIdentifier = null;
		if (valueMap.containsKey(EXTURL_IDENTIFIER)) {
			objIdentifier = valueMap.get(EXTURL_IDENTIFIER);
		}
		// All identifiers under the URL are kept as a list; the min of 1 is not checked here.
		ourIdentifier = ValueFromObjectUtil.<IdentifierDt>getValueFromObjectInList(valueMap, objIdentifier, IdentifierDt.class, parentResource);

		ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_NAME, EXTURL_IDENTIFIER), valueMap);
	}

	public List<String> getFieldValuesForSearchParam(String paramName) {
		List<String> retVal = new ArrayList<>();
		switch (paramName) {

		case FIELD_IDENTIFIER:
			if (ourIdentifier != null) {
				// Indexed as "system|value"; a missing system or value yields text such as
				// "null|123", which the filter below keeps.
				for (IdentifierDt identifier : ourIdentifier) {
					retVal.add(identifier.getSystem() + "|" + identifier.getValue());
				}
			}
			break;
		case FIELD_NAME:
			if (ourName != null) {
				// The name is indexed by HumanNameDt's toString() output, not by its family or
				// given parts.
				retVal.add(ourName.toString());
			}
			break;

		}
		// Removes only exact null, "null" and "" entries, so partial "null|..." identifier terms
		// stay.
		retVal.removeAll(Arrays.asList(null, "null", ""));
		return retVal;
	}

	public AuthorPractitioner wrap() {
		return new AuthorPractitioner(this);
	}

}
