/*
 * Models a call-log block with two required children, a call timestamp and a contact point, each
 * stored as an extension under its URL constant. The constructor gives each new instance a random
 * UUID element id. setValuesFromMap replaces that id with one read from the map, fills each child
 * from the first entry listed under its extension URL, and then passes both known URLs to
 * ValueFromObjectUtil.handleUnknownExtensions. getFieldValuesForSearchParam turns one named field
 * into search strings, and wrap hands this element to an AidRequisitionCallLog wrapper.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.IResourceBlock;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.common.AidRequisitionCallLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@Block()
public class AidRequisitionCallLogDt extends BaseIdentifiableElement implements IResourceBlock {
	public static final String FIELD_CALLTIME = "callTime";
	public static final String FIELD_TELECOM = "telecom";
	public static final String EXTURL_CALLTIME = "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionCallLog/callTime"  ; 
	public static final String EXTURL_TELECOM = "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionCallLog/telecom"  ; 

	public AidRequisitionCallLogDt() {
		// An id that is already set is kept; otherwise a random UUID is assigned, so a block built
		// with no arguments still has its own element id.
		if (getElementSpecificId() == null) {
			setElementSpecificId(UUID.randomUUID().toString());
		}
	}

	@Override
	public boolean isEmpty() {
		// Counts as empty only when the base part and both children are empty, so a block holding
		// just an id or extensions is not empty.
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourCallTime, ourTelecom);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourCallTime, ourTelecom);
	}

	/**
	 * Getter for CallTime
	 * 
	 * Timestamp of call
	 */
	public DateTimeDt _getCallTime() {
		// Lazy getter: an unset field is replaced by an empty DateTimeDt and stored, so after this
		// call the field is no longer null and null checks elsewhere will see an empty object.
		if (ourCallTime == null) {
			ourCallTime = new DateTimeDt();
		}
		return ourCallTime;
	}

	/**
	 * Setter for CallTime
	 * 
	 * Timestamp of call
	 */
	public AidRequisitionCallLogDt _setCallTime(DateTimeDt theValue) {
		ourCallTime = theValue;
		return this;
	}

	/**
	 * Getter for Telecom
	 * 
	 * E.g. a phone number and/or email address for the recipient.
	 */
	public CuraContactPointDt _getTelecom() {
		if (ourTelecom == null) {
			ourTelecom = new CuraContactPointDt();
		}
		return ourTelecom;
	}

	/**
	 * Setter for Telecom
	 * 
	 * E.g. a phone number and/or email address for the recipient.
	 */
	public AidRequisitionCallLogDt _setTelecom(CuraContactPointDt theValue) {
		ourTelecom = theValue;
		return this;
	}

	@Child(name = FIELD_CALLTIME, type = DateTimeDt.class, min = 1, max = 1)
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_CALLTIME)
	@Description(shortDefinition = "", formalDefinition = "Timestamp of call")
	protected DateTimeDt ourCallTime;

	@Child(name = FIELD_TELECOM, type = CuraContactPointDt.class, min = 1, max = 1)
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_TELECOM)
	@Description(shortDefinition = "", formalDefinition = "E.g. a phone number and/or email address for the recipient.")
	protected CuraContactPointDt ourTelecom;

	public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {

		// Any UUID the constructor assigned is overwritten here by the id found in the map.
		setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
		Object extensionObject = valueMap.get("extension");

		Object objCallTime = null;
		if (valueMap.containsKey(EXTURL_CALLTIME)) {
			// The value under the URL must be a non-empty List, and only its first entry is used,
			// so any later entries are ignored.
			objCallTime = ((List<Object>) valueMap.get(EXTURL_CALLTIME)).iterator().next();
		}
		// When the URL is absent, objCallTime stays null and the utility gets only the whole map
		// to work from.
		ourCallTime = ValueFromObjectUtil.<DateTimeDt>getValueFromObject(valueMap, objCallTime, DateTimeDt.class, parentResource);

		Object objTelecom = null;
		if (valueMap.containsKey(EXTURL_TELECOM)) {
			objTelecom = ((List<Object>) valueMap.get(EXTURL_TELECOM)).iterator().next();
		}
		ourTelecom = ValueFromObjectUtil.<CuraContactPointDt>getValueFromObject(valueMap, objTelecom, CuraContactPointDt.class, parentResource);

		ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_CALLTIME, EXTURL_TELECOM), valueMap);
	}

	/**
	 * Returns an empty list for a field name it does not know, or for a field that is null.
	 */
	public List<String> getFieldValuesForSearchParam(String paramName) {
		List<String> retVal = new ArrayList<>();
		switch (paramName) {

		case FIELD_CALLTIME:
			if (ourCallTime != null) {
				retVal.add(ourCallTime.getValueAsString());
			}
			break;
		case FIELD_TELECOM:
			if (ourTelecom != null) {
				retVal.add(ourTelecom.toString());
			}
			break;

		}
		// Drops nulls, the literal string "null" and empty strings, so an unset or blank value
		// adds no search entry.
		retVal.removeAll(Arrays.asList(null, "null", ""));
		return retVal;
	}

	/**
	 * Each call creates a new wrapper around this same element.
	 */
	public AidRequisitionCallLog wrap() {
		return new AidRequisitionCallLog(this);
	}

}
