/*
 * Holds five optional diagnosis values as a HAPI FHIR DSTU2 block element, each value bound to its
 * own extension URL. Values arrive either through the chained _set methods or through
 * setValuesFromMap. setValuesFromMap reads each value from a map keyed by extension URL, checks
 * its count against the map's "extension" multimap, and then passes any other extensions to
 * ValueFromObjectUtil. The _get methods create an empty value on first access.
 * getFieldValuesForSearchParam turns one named field into strings for search matching, and wrap
 * puts the element inside an OtherDiagnoseDetails wrapper.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.OtherDiagnoseDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;
import org.hl7.fhir.instance.model.api.IBase;

@Block()
public class OtherDiagnoseDetailsDt extends BaseIdentifiableElement implements CuraFhirDataType {
 
	// Extensions
	public static final String EXTURL_DIAGNOSEDESCRIPTIONCODE = "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails/diagnoseDescriptionCode";
	public static final String EXTURL_DIAGNOSECODE            = "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails/diagnoseCode";
	public static final String EXTURL_DIAGNOSETYPECODE        = "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails/diagnoseTypeCode";
	public static final String EXTURL_DIAGNOSETEXT            = "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails/diagnoseText";
	public static final String EXTURL_DIAGNOSEDATE            = "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails/diagnoseDate";

	// Fields for searchparams
	public static final String FIELD_DIAGNOSEDESCRIPTIONCODE = "diagnoseDescriptionCode";
	public static final String FIELD_DIAGNOSECODE = "diagnoseCode";
	public static final String FIELD_DIAGNOSETYPECODE = "diagnoseTypeCode";
	public static final String FIELD_DIAGNOSETEXT = "diagnoseText";
	public static final String FIELD_DIAGNOSEDATE = "diagnoseDate";

	// Values	
	@Child(name = "diagnoseDescriptionCode", type = StringDt.class, min = 0, max = 1)
	@Extension(isModifier = false, definedLocally = false, url = EXTURL_DIAGNOSEDESCRIPTIONCODE)
	@Description(shortDefinition = "", value = "The qualifier that specifies diagnosis.")
	protected StringDt ourDiagnoseDescriptionCode;
	
	/**
	 * Every field here allows zero or one value (min 0, max 1), and setValuesFromMap enforces the
	 * upper bound by calling validateMaxSizeOfList with 1 before reading the field.
	 */
	@Child(name = "diagnoseCode", type = StringDt.class, min = 0, max = 1)
	@Extension(isModifier = false, definedLocally = false, url = EXTURL_DIAGNOSECODE)
	@Description(shortDefinition = "", value = "The code number for the diagnosis - typically a SKS code number.")
    protected StringDt ourDiagnoseCode;
	
	@Child(name = "diagnoseTypeCode", type = StringDt.class, min = 0, max = 1)
	@Extension(isModifier = false, definedLocally = false, url = EXTURL_DIAGNOSETYPECODE)
	@Description(shortDefinition = "", value = "A qualifier for the code used. Classification system - often SKS.")
    protected StringDt ourDiagnoseTypeCode;
	
	@Child(name = "diagnoseText", type = StringDt.class, min = 0, max = 1)
	@Extension(isModifier = false, definedLocally = false, url = EXTURL_DIAGNOSETEXT)
	@Description(shortDefinition = "", value = "The official code text for the action diagnosis.")
    protected StringDt ourDiagnoseText;
	
	@Child(name = "diagnoseDate", type = DateTimeDt.class, min = 0, max = 1)
	@Extension(isModifier = false, definedLocally = false, url = EXTURL_DIAGNOSEDATE)
	@Description(shortDefinition = "", value = "The date and time when the diagnose was made.")
    protected DateTimeDt ourDiagnoseDate;

	/**
	 * The random UUID is only a starting id: setValuesFromMap replaces it with the id found in the
	 * incoming map.
	 */
	public OtherDiagnoseDetailsDt() {
		super();
		// This will guarantee we have a static and unique "id" on the element.
		if (this.getElementSpecificId() == null) {
			this.setElementSpecificId(UUID.randomUUID().toString());
		}
	}
	
	/**
	 * The given id is stored as is, with no UUID fallback, so passing null leaves the element
	 * without an id.
	 */
	public OtherDiagnoseDetailsDt(String id) {
		super();
		// This will guarantee a static "id" on the element.
		this.setElementSpecificId(id);
	}
	
	@Override
	public boolean isEmpty() {
		// Returns true only when the base element data and all five values are empty.
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourDiagnoseDescriptionCode, ourDiagnoseCode, ourDiagnoseTypeCode, ourDiagnoseText, ourDiagnoseDate);
	}
	
	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		// The unchecked cast relies on ElementUtil returning only elements of theType, collected
		// from the five value fields.
		return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourDiagnoseDescriptionCode, ourDiagnoseCode, ourDiagnoseTypeCode, ourDiagnoseText, ourDiagnoseDate);
	}

	
	/**
	 * Never returns null: the first call stores a new empty StringDt in the field, so the field
	 * stays non-null from then on. Changes made to the returned object therefore change this
	 * element directly.
	 */
	public StringDt _getDiagnoseDescriptionCode() {
		if (ourDiagnoseDescriptionCode == null) {
			ourDiagnoseDescriptionCode = new StringDt();
		}
	    
		return ourDiagnoseDescriptionCode;
	}
	
	/**
	 * Accepts null, which clears the field, and returns this so that setters can be chained.
	 */
	public OtherDiagnoseDetailsDt _setDiagnoseDescriptionCode(StringDt theValue) {
		this.ourDiagnoseDescriptionCode = theValue;
		return this;
	}
	
	public StringDt _getDiagnoseCode() {
		if (ourDiagnoseCode == null) {
			ourDiagnoseCode = new StringDt();
		}

		return ourDiagnoseCode;
	}
	
	public OtherDiagnoseDetailsDt _setDiagnoseCode(StringDt theValue) {
		this.ourDiagnoseCode = theValue;
		return this;
	}
	
	public StringDt _getDiagnoseTypeCode() {
		if (ourDiagnoseTypeCode == null) {
			ourDiagnoseTypeCode = new StringDt();
		}

		return ourDiagnoseTypeCode;
	}
	
	public OtherDiagnoseDetailsDt _setDiagnoseTypeCode(StringDt theValue) {
		this.ourDiagnoseTypeCode = theValue;
		return this;
	}
	
	public StringDt _getDiagnoseText() {
		if (ourDiagnoseText == null) {
			ourDiagnoseText = new StringDt();
		}

		return ourDiagnoseText;
	}
	
	public OtherDiagnoseDetailsDt _setDiagnoseText(StringDt theValue) {
		this.ourDiagnoseText = theValue;
		return this;
	}

	/**
	 * Follows the same lazy pattern as the string getters but creates an empty DateTimeDt.
	 */
	public DateTimeDt _getDiagnoseDate() {
		if (ourDiagnoseDate == null) {
			ourDiagnoseDate = new DateTimeDt();
		}

		return ourDiagnoseDate;
	}
	
	/**
	 * Returns this for chaining, and a null argument clears the date.
	 */
	public OtherDiagnoseDetailsDt _setDiagnoseDate(DateTimeDt theValue) {
		this.ourDiagnoseDate = theValue;
		return this;
	}

	@Override
	public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
		// Overwrites any id set by the constructor, so the element id always comes from the map.
		this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
		// Without an "extension" entry, each cardinality check below receives null instead of a
		// list.
		boolean hasExtensions = valueMap.get("extension") != null;

		 // CuraDischargeSummaryCommunicationRequest.diagnose.otherDiagnoseDetails.diagnoseDescriptionCode - Min:0 - Max:1 - Type:StringDt
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, IBase>) valueMap.get("extension")).get(EXTURL_DIAGNOSEDESCRIPTIONCODE) : null, EXTURL_DIAGNOSEDESCRIPTIONCODE, 1);
		// The count is checked against the multimap entry, but the value is read from the
		// top-level map entry under the same URL. Only the first element of that list is used, and
		// when the key is absent, null is passed to getValueFromObject together with the target
		// type.
		this.ourDiagnoseDescriptionCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_DIAGNOSEDESCRIPTIONCODE) ? ((List<IBase>) valueMap.get(EXTURL_DIAGNOSEDESCRIPTIONCODE)).iterator().next() : null, StringDt.class, parentResource);
		 // CuraDischargeSummaryCommunicationRequest.diagnose.otherDiagnoseDetails.diagnoseCode - Min:0 - Max:1 - Type:StringDt
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, IBase>) valueMap.get("extension")).get(EXTURL_DIAGNOSECODE) : null, EXTURL_DIAGNOSECODE, 1);
		this.ourDiagnoseCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_DIAGNOSECODE) ? ((List<IBase>) valueMap.get(EXTURL_DIAGNOSECODE)).iterator().next() : null, StringDt.class, parentResource);
		 // CuraDischargeSummaryCommunicationRequest.diagnose.otherDiagnoseDetails.diagnoseTypeCode - Min:0 - Max:1 - Type:StringDt
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, IBase>) valueMap.get("extension")).get(EXTURL_DIAGNOSETYPECODE) : null, EXTURL_DIAGNOSETYPECODE, 1);
		this.ourDiagnoseTypeCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_DIAGNOSETYPECODE) ? ((List<IBase>) valueMap.get(EXTURL_DIAGNOSETYPECODE)).iterator().next() : null, StringDt.class, parentResource);
		 // CuraDischargeSummaryCommunicationRequest.diagnose.otherDiagnoseDetails.diagnoseText - Min:0 - Max:1 - Type:StringDt
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, IBase>) valueMap.get("extension")).get(EXTURL_DIAGNOSETEXT) : null, EXTURL_DIAGNOSETEXT, 1);
		this.ourDiagnoseText = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_DIAGNOSETEXT) ? ((List<IBase>) valueMap.get(EXTURL_DIAGNOSETEXT)).iterator().next() : null, StringDt.class, parentResource);
		 // CuraDischargeSummaryCommunicationRequest.diagnose.otherDiagnoseDetails.diagnoseDate - Min:0 - Max:1 - Type:DateTimeDt
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, IBase>) valueMap.get("extension")).get(EXTURL_DIAGNOSEDATE) : null, EXTURL_DIAGNOSEDATE, 1);
		// The date is converted to DateTimeDt instead of StringDt, which is the only difference
		// from the four string fields above.
		this.ourDiagnoseDate = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_DIAGNOSEDATE) ? ((List<IBase>) valueMap.get(EXTURL_DIAGNOSEDATE)).iterator().next() : null, DateTimeDt.class, parentResource);

		// Only URLs left out of this list reach handleUnknownExtensions, so adding a field
		// requires adding its URL here as well as a read step above.
		ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_DIAGNOSEDESCRIPTIONCODE, EXTURL_DIAGNOSECODE, EXTURL_DIAGNOSETYPECODE, EXTURL_DIAGNOSETEXT, EXTURL_DIAGNOSEDATE), valueMap);
	}

	// Searchparams
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// A new list is built on every call, so callers may change the result without affecting
		// this element.
		List<String> retVal = new ArrayList<>(); 
		 
		// A searchParam that matches none of the five names falls through to an empty list.
		// Because Java switches on a String, a null searchParam throws NullPointerException.
		switch (searchParam) {
		case FIELD_DIAGNOSEDESCRIPTIONCODE:
			 if (this.ourDiagnoseDescriptionCode != null) {
				 retVal.add(this.ourDiagnoseDescriptionCode.toString());
			 }
		break;
		case FIELD_DIAGNOSECODE:
			if (this.ourDiagnoseCode != null) {
				 retVal.add(this.ourDiagnoseCode.toString());
			 }
		break;
		case FIELD_DIAGNOSETYPECODE:
			if (this.ourDiagnoseTypeCode != null) {
				 retVal.add(this.ourDiagnoseTypeCode.toString());
			 }
		break;
		case FIELD_DIAGNOSETEXT:
			if (this.ourDiagnoseText != null) {
				 retVal.add(this.ourDiagnoseText.toString());
			 }
		break;
		case FIELD_DIAGNOSEDATE:
			if (this.ourDiagnoseDate != null) {
				 // The date uses getValueAsString instead of toString so that the result is the
				 // FHIR text form of the date.
				 retVal.add(this.ourDiagnoseDate.getValueAsString());
			 }
		break;
		}
		
		// Removes null, the literal "null" and empty strings. For example, a field whose string
		// form is "" returns [] instead of [""], so callers never match on blank values.
		retVal.removeAll(Arrays.asList(null, "null", ""));

		return retVal;
	}

	/**
	 * Each call builds a new OtherDiagnoseDetails around this same element.
	 */
	public OtherDiagnoseDetails wrap() {
		return new OtherDiagnoseDetails(this);
	}

}
