/*
 * Holds the recipient of a depot aid requisition as a FHIR block element with a name declared as
 * required and an optional telecom child, each carried as an extension under its own URL.
 * setValuesFromMap fills the element id and both children from a parsed map.
 * getFieldValuesForSearchParam turns one child into search strings, and wrap hands the element to
 * its wrapper. The getters create an empty child on first read, so they never return null.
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
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidRequisitionRecipient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class DepotAidRequisitionRecipientDt extends BaseIdentifiableElement implements CuraFhirDataType {
	public static final String EXTURL_NAME = "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionRecipient/name";
	public static final String EXTURL_TELECOM = "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionRecipient/telecom";

	public static final String FIELD_NAME = "name";
	public static final String FIELD_TELECOM = "telecom";

	/**
	 * min = 1 declares the recipient name as required in the element metadata, unlike the optional
	 * name in DepotAidRequisitionContactDt.
	 */
	@Child(name = FIELD_NAME, min = 1, max = 1, type = HumanNameDt.class)
	@Description(shortDefinition = "", value = "Name of the recipient")
	@Extension(url=EXTURL_NAME, isModifier=false, definedLocally=false)
	protected HumanNameDt ourName;

	@Child(name = FIELD_TELECOM, min = 0, max = 1, type = CuraContactPointDt.class)
	@Description(shortDefinition = "", value = "E.g. a phone number and/or email address for the recipient.")
	@Extension(url=EXTURL_TELECOM, isModifier=false, definedLocally=false)
	protected CuraContactPointDt ourTelecom;

	/**
	 * A fresh element gets a random UUID as its element id unless the base class already holds
	 * one.
	 */
	public DepotAidRequisitionRecipientDt() {
		if (getElementSpecificId() == null) {
			setElementSpecificId(UUID.randomUUID().toString());
		}
	}

	public DepotAidRequisitionRecipientDt(String elementId) {
		setElementSpecificId(elementId);
	}

	@Override
	public boolean isEmpty() {
		// True only when the base state is empty and ElementUtil finds both children null or
		// empty.
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourName, ourTelecom);
	}


	public HumanNameDt _getName() {
		// Creates the child on first read. The new child holds no values.
		if (this.ourName == null) {
			this.ourName = new HumanNameDt();
		}
		return this.ourName;
	}

	/**
	 * The name of the recipient
	 */
	public DepotAidRequisitionRecipientDt _setName(HumanNameDt theValue) {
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
	 * A phone number and or e-mail address for the recipient.
	 */
	public DepotAidRequisitionRecipientDt _setTelecom(CuraContactPointDt theValue) {
		this.ourTelecom = theValue;
		return this;
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourName, ourTelecom);
	}

	@Override
	public void setValuesFromMap(Map<String, Object> theMap, BaseResource theParentResource) {
		// The element id is read from the map before the children.
		setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theMap).getIdPart());

		String mapKey = "extension";
		boolean mapEntryExists = theMap.get(mapKey) != null;

		// Entries under EXTURL_NAME in the "extension" MultiValuedMap are checked against a
		// maximum of 1. When there is no "extension" entry, null is checked instead.
		ValueFromObjectUtil.validateMaxSizeOfList(mapEntryExists ? ((MultiValuedMap<String, Object>) theMap.get(mapKey)).get(EXTURL_NAME) : null, EXTURL_NAME, 1);
		// Takes the first element of the top-level list keyed by the URL, or null when the key is
		// absent. An empty list there makes next() throw NoSuchElementException.
		ourName = ValueFromObjectUtil.getValueFromObject(theMap, theMap.containsKey(EXTURL_NAME) ? ((List<Object>) theMap.get(EXTURL_NAME)).iterator().next() : null, HumanNameDt.class, theParentResource);
		ValueFromObjectUtil.validateMaxSizeOfList(mapEntryExists ? ((MultiValuedMap<String, Object>) theMap.get(mapKey)).get(EXTURL_TELECOM) : null, EXTURL_TELECOM, 1);
		ourTelecom = ValueFromObjectUtil.getValueFromObject(theMap, theMap.containsKey(EXTURL_TELECOM) ? ((List<Object>) theMap.get(EXTURL_TELECOM)).iterator().next() : null, CuraContactPointDt.class, theParentResource);

		// Runs after both known children are read. Every other extension URL is passed on as
		// unknown.
		ValueFromObjectUtil.handleUnknownExtensions(this, theParentResource, Arrays.asList(EXTURL_NAME, EXTURL_TELECOM), theMap);
	}

	public List<String> getFieldValuesForSearchParam(String theSearchParam) {
		List<String> resultList = new ArrayList<>();

		// An unlisted parameter yields an empty list. A null parameter throws
		// NullPointerException, as for any switch on a null String.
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

		// Drops null, the literal string "null" and empty strings, so an unset child adds nothing.
		resultList.removeAll(Arrays.asList(null, "null", ""));
		return resultList;
	}

	public DepotAidRequisitionRecipient wrap() {
		// Each call builds a new wrapper around this same instance.
		return new DepotAidRequisitionRecipient(this);
	}
}
