/*
 * Models a FHIR block element recording an operation outcome as two extensions: an issue type code
 * bound to the IssueTypeEnum value set and a free-text issue description. It follows the same
 * pattern as the other block types: the constructor assigns an id, setValuesFromMap fills both
 * fields from a map keyed by extension URL, getFieldValuesForSearchParam exposes one field as
 * search strings, and wrap hands the element to LastOperationOutcome. The underscore getters
 * create empty values lazily, and the issue type getter attaches the IssueTypeEnum binder when it
 * does.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.valueset.IssueTypeEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.LastOperationOutcome;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class LastOperationOutcomeDt extends BaseIdentifiableElement implements CuraFhirDataType{

	public static final String FIELD_ISSUETYPE = "issueType";
	@Child(name = FIELD_ISSUETYPE, min = 1, max = 1, type = CodeDt.class)
	@Extension(url = LastOperationOutcomeDt.EXTURL_ISSUETYPE, definedLocally = false, isModifier = false)	
	@Description(shortDefinition = "", value = "The code defining the error.")
	protected BoundCodeDt<IssueTypeEnum> ourIssueType; 
	public static final String EXTURL_ISSUETYPE = "http://curafhir.dk/x/CitizenFskSynchronizedFlag/lastOperationOutcome/issueType";

	public static final String FIELD_ISSUETEXT = "issueText";
	@Child(name = FIELD_ISSUETEXT, min = 1, max = 1, type = StringDt.class)
	@Extension(url = LastOperationOutcomeDt.EXTURL_ISSUETEXT, definedLocally = false, isModifier = false)	
	@Description(shortDefinition = "", value = "A text that describes the details of the error.")	
	protected StringDt ourIssueText;
	public static final String EXTURL_ISSUETEXT = "http://curafhir.dk/x/CitizenFskSynchronizedFlag/lastOperationOutcome/issueText";

	
	/**
	 * The random UUID is set only while no element id exists yet.
	 */
	public LastOperationOutcomeDt(){
		if(getElementSpecificId() == null){
    		this.setElementSpecificId(UUID.randomUUID().toString());
    	}
	}
	
	/**
	 * The caller's id is used as given, with no UUID fallback.
	 */
	public LastOperationOutcomeDt(String elementId){
    	this.setElementSpecificId(elementId);
    }

	@Override
	public boolean isEmpty() {
		// The element is empty only when the base content, the issue type and the issue text are
		// all empty.
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourIssueType, ourIssueText);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourIssueType, ourIssueText);
	}
	
    /**
     * A lazily created code receives IssueTypeEnum.VALUESET_BINDER, so enum-based access on the
     * returned value goes through that binder.
     */
    public BoundCodeDt<IssueTypeEnum> _getIssueType() {  
        if (ourIssueType == null) {
            ourIssueType = new BoundCodeDt<IssueTypeEnum>(IssueTypeEnum.VALUESET_BINDER);
        }
        return ourIssueType;
    }
    
    public LastOperationOutcomeDt _setIssueType(BoundCodeDt<IssueTypeEnum> theValue) {
        this.ourIssueType = theValue;
        return this;
    }
    
    public StringDt _getIssueText() {  
        if (ourIssueText == null) {
            ourIssueText = new StringDt();
        }
        return ourIssueText;
    }
    
    public LastOperationOutcomeDt _setIssueText(StringDt theValue) {
        this.ourIssueText = theValue;
        return this;
    }

	@Override
	public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
		// The id taken from the map overwrites any constructor-assigned UUID.
		setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
		Boolean hasExtension = valueMap.get("extension") != null  ? true : false;
		
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String,Object>)valueMap.get("extension")).get(LastOperationOutcomeDt.EXTURL_ISSUETYPE) : null, LastOperationOutcomeDt.EXTURL_ISSUETYPE, 1);
		// Unlike the text field, the issue type is parsed with getValueFromObjectInBoundCode and
		// the binder, and receives neither the map nor parentResource; only the first list element
		// under the URL is used.
		ourIssueType = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.containsKey(LastOperationOutcomeDt.EXTURL_ISSUETYPE) ? ((List<Object>)valueMap.get(LastOperationOutcomeDt.EXTURL_ISSUETYPE)).iterator().next() : null, IssueTypeEnum.VALUESET_BINDER);
			
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String,Object>)valueMap.get("extension")).get(LastOperationOutcomeDt.EXTURL_ISSUETEXT) : null, LastOperationOutcomeDt.EXTURL_ISSUETEXT, 1);
		ourIssueText = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(LastOperationOutcomeDt.EXTURL_ISSUETEXT) ? ((List<Object>)valueMap.get(LastOperationOutcomeDt.EXTURL_ISSUETEXT)).iterator().next() : null, StringDt.class, parentResource);

		// Only the two URLs listed here count as known; any other extension in the map goes to
		// handleUnknownExtensions.
		ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(LastOperationOutcomeDt.EXTURL_ISSUETYPE, LastOperationOutcomeDt.EXTURL_ISSUETEXT), valueMap);

	}

	/**
	 * Returns at most one value for "issueType" or "issueText" and an empty list for any other
	 * name; a null name throws NullPointerException at the switch.
	 */
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		List<String> values = new ArrayList<String>();
		
		switch(searchParam){
			
			case LastOperationOutcomeDt.FIELD_ISSUETYPE:
				// getValue returns the raw code string, not an IssueTypeEnum constant.
				if(ourIssueType != null )values.add(ourIssueType.getValue());
				break;

			case LastOperationOutcomeDt.FIELD_ISSUETEXT:
				if(ourIssueText != null )values.add(ourIssueText.toString());
				break;
		}
		// Drops null, "null" and "" so that an unset code or text adds no search value.
		values.removeAll(Arrays.asList(null,"null",""));
		return values;									
	}
	
	/**
	 * Each call creates a new LastOperationOutcome wrapping this instance.
	 */
	public LastOperationOutcome wrap() {
		return new LastOperationOutcome(this);
	}
}
