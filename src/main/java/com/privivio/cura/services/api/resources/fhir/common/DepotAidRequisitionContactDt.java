/*
 * Holds the contact person of a depot aid requisition as a FHIR block element with an optional
 * name and an optional telecom child, each carried as an extension under its own URL.
 * setValuesFromMap fills the element id and both children from a parsed map.
 * getFieldValuesForSearchParam turns one child into search strings, and wrap hands the element to
 * its wrapper type. The getters create an empty child on first read, so callers can chain into the
 * result without null checks.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.HumanNameDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidRequisitionContact;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class DepotAidRequisitionContactDt extends BaseIdentifiableElement implements CuraFhirDataType {
	public static final String EXTURL_NAME = "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionContact/name";
	public static final String EXTURL_TELECOM = "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionContact/telecom";

	public static final String FIELD_NAME = "name";
	public static final String FIELD_TELECOM = "telecom";

	@Child(name = FIELD_NAME, min = 0, max = 1, type = HumanNameDt.class)
	@Description(shortDefinition = "", value = "A name associated with the contact person")
	@Extension(url=EXTURL_NAME, isModifier=false, definedLocally=false)
	protected HumanNameDt ourName;

	@Child(name = FIELD_TELECOM, min = 0, max = 1, type = CuraContactPointDt.class)
	@Description(shortDefinition = "", value = "E.g. a phone number and/or email address for the contact person.")
	@Extension(url=EXTURL_TELECOM, isModifier=false, definedLocally=false)
	protected CuraContactPointDt ourTelecom;

	/**
	 * A fresh element gets a random UUID as its element id unless the base class already holds
	 * one.
	 */
	public DepotAidRequisitionContactDt() {
		if (getElementSpecificId() == null) {
			setElementSpecificId(UUID.randomUUID().toString());
		}
	}

	/**
	 * Uses the given id as is, null included, and skips UUID generation.
	 */
	public DepotAidRequisitionContactDt(String elementId) {
		setElementSpecificId(elementId);
	}

	@Override
	public boolean isEmpty() {
		// True only when the inherited base state is empty and ElementUtil finds both children
		// null or empty.
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourName, ourTelecom);
	}


	public HumanNameDt _getName() {
		// Creates the child on first read so the result is never null. The new child holds no
		// values.
		if (this.ourName == null) {
			this.ourName = new HumanNameDt();
		}
		return this.ourName;
	}

	/**
	 * A name associated with the contact person
	 */
	public DepotAidRequisitionContactDt _setName(HumanNameDt theValue) {
		this.ourName = theValue;
		return this;
	}

	public CuraContactPointDt _getTelecom() {
		if (this.ourTelecom == null) {
			this.ourTelecom = new CuraContactPointDt();
		}
		return this.ourTelecom;
	}

	/**
	 * A phone number and or e-mail address for the contact.
	 */
	public DepotAidRequisitionContactDt _setTelecom(CuraContactPointDt theValue) {
		this.ourTelecom = theValue;
		return this;
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourName, ourTelecom);
	}

	@Override
	public void setValuesFromMap(Map<String, Object> theMap, BaseResource theParentResource) {
		// The element id is read from the map before any child is filled.
		setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theMap).getIdPart());

		String mapKey = "extension";
		boolean mapEntryExists = theMap.get(mapKey) != null;

		// The "extension" entry is cast to a MultiValuedMap, and its entries under EXTURL_NAME are
		// checked against a maximum of 1. When there is no "extension" entry, null is checked
		// instead.
		ValueFromObjectUtil.validateMaxSizeOfList(mapEntryExists ? ((MultiValuedMap<String, Object>) theMap.get(mapKey)).get(EXTURL_NAME) : null, EXTURL_NAME, 1);
		// The value comes from the top-level entry keyed by the URL, taking the first list
		// element. An absent key passes null, and an empty list there makes next() throw
		// NoSuchElementException.
		ourName = ValueFromObjectUtil.getValueFromObject(theMap, theMap.containsKey(EXTURL_NAME) ? ((List<Object>) theMap.get(EXTURL_NAME)).iterator().next() : null, HumanNameDt.class, theParentResource);
		ValueFromObjectUtil.validateMaxSizeOfList(mapEntryExists ? ((MultiValuedMap<String, Object>) theMap.get(mapKey)).get(EXTURL_TELECOM) : null, EXTURL_TELECOM, 1);
		ourTelecom = ValueFromObjectUtil.getValueFromObject(theMap, theMap.containsKey(EXTURL_TELECOM) ? ((List<Object>) theMap.get(EXTURL_TELECOM)).iterator().next() : null, CuraContactPointDt.class, theParentResource);

		// Runs after both known children are read. Every extension URL outside the two listed is
		// passed on as unknown.
		ValueFromObjectUtil.handleUnknownExtensions(this, theParentResource, Arrays.asList(EXTURL_NAME, EXTURL_TELECOM), theMap);
	}

	public List<String> getFieldValuesForSearchParam(String theSearchParam) {
		List<String> resultList = new ArrayList<>();

		// An unlisted parameter yields an empty list. theSearchParam must not be null, since a
		// switch on a null String throws NullPointerException.
		switch (theSearchParam) {
			case FIELD_NAME:
				if (ourName != null) {
					resultList.add(ourName.toString());
				}
				break;
			case FIELD_TELECOM:
				if (ourTelecom != null) {
					resultList.add(ourTelecom.toString());
				}
				break;
		}

		// Drops null, the literal string "null" and empty strings, so an unset or blank child adds
		// nothing.
		resultList.removeAll(Arrays.asList(null, "null", ""));
		return resultList;
	}

	public DepotAidRequisitionContact wrap() {
		// Each call builds a new wrapper around this same instance.
		return new DepotAidRequisitionContact(this);
	}
}
