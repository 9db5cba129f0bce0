package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraControlDates;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Element ControlDates.</br>
 */
@Block()
public class CuraControlDatesDt extends BaseIdentifiableElement implements CuraFhirDataType {
    public static final String EXTURL_PERFORMEDCONTROLDATE = "http://curafhir.dk/x/controlDates/performedControlDate";
    public static final String EXTURL_PLANNEDCONTROLDATE = "http://curafhir.dk/x/controlDates/plannedControlDate";
    
    public static final String FIELD_PERFORMEDCONTROLDATE = "performedControlDate";
    public static final String FIELD_PLANNEDCONTROLDATE = "plannedControlDate";

    /** Performed control date. @mandatory */
    @Child(name = FIELD_PERFORMEDCONTROLDATE, max = 1, min = 1, type = DateDt.class)
    @Extension(url = EXTURL_PERFORMEDCONTROLDATE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Performed control date.")
    protected DateDt ourPerformedControlDate;
   
    /** Planned control date.  */
    @Child(name = FIELD_PLANNEDCONTROLDATE, max = 1, min = 0, type = DateDt.class)
    @Extension(url = EXTURL_PLANNEDCONTROLDATE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Planned control date.")
    protected DateDt ourPlannedControlDate;

    
    /** Public no argument constructor; assigns a random element id if none is set */
    public CuraControlDatesDt() {
        // A fresh instance has no id yet, so every element made this way gets a unique random
        // UUID.
        if(getElementSpecificId() == null) {
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }
    
    /** Constructor with fixed elementId value */
    public CuraControlDatesDt(String elementId) {
        // The given id is used as is, null included; no random id is assigned here.
        this.setElementSpecificId(elementId);
    }


    @Override
    public boolean isEmpty() {
                // Empty only when the base element and both dates are empty, so an element
                // carrying only an id or extensions still counts as populated.
                return super.isBaseEmpty() && ElementUtil.isEmpty(ourPerformedControlDate, ourPlannedControlDate);
            }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourPerformedControlDate, ourPlannedControlDate);

    }


    /** Get the value of field "Performed control date." */
    public DateDt _getPerformedControlDate() {
        // Creates and keeps an empty DateDt on first access, so this getter never returns null and
        // makes the field non-null even when only read.
        if (ourPerformedControlDate == null)
            ourPerformedControlDate = new DateDt();
        return this.ourPerformedControlDate;
    }

    
    /** Set the value of field "Performed control date." */
    public CuraControlDatesDt _setPerformedControlDate(DateDt theValue) {
        // Accepts null, which clears the field; getFieldValuesForSearchParam then reports nothing
        // for it.
        this.ourPerformedControlDate = theValue;
        return this;
    }
    
    /** Get the value of field "Planned control date." */
    public DateDt _getPlannedControlDate() {
        // Same lazy creation as the performed date; reading makes the field non-null.
        if (ourPlannedControlDate == null) 
            ourPlannedControlDate = new DateDt();
        return this.ourPlannedControlDate;
    }

    
    /** Set the value of field "Planned control date." */
    public CuraControlDatesDt _setPlannedControlDate(DateDt theValue) {
        this.ourPlannedControlDate = theValue;
        return this;
    }

    /**
     * Populate values of this element based on a map of field values.
     * <pre>
     * {
        "http://curafhir.dk/x/controlDates/performedControlDate": "2010-02-14"
        }
     * </pre>
     * 
     * @param valueMap collection of fields. Key value on left side is the field name, value on right side is
     * the value of the field as considered from ObjectMapper
     * @param parentResource to pass to getValueFromObject
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
        // The element id is taken from the map first, replacing the random id the no-argument
        // constructor assigned.
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
        
        // Extensions given under "extension" may repeat a url; each url may occur at most once
        boolean isValueMapContainsExtension = (valueMap.get("extension") != null);	
        
        // The "extension" entry is cast to a MultiValuedMap; any other type there fails with
        // ClassCastException before any field is set.
        MultiValuedMap<String, Object> extensionMap = isValueMapContainsExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")) : null;
  
        //performedControlDate 
        ValueFromObjectUtil.validateMaxSizeOfList(isValueMapContainsExtension ? extensionMap.get(EXTURL_PERFORMEDCONTROLDATE) : null, EXTURL_PERFORMEDCONTROLDATE, 1);      
        // The direct key holds a list; only its first entry is read, and an absent key passes null
        // so getValueFromObject decides the value from the map alone.
        ourPerformedControlDate = ValueFromObjectUtil.getValueFromObject(
                valueMap,
                valueMap.containsKey(CuraControlDatesDt.EXTURL_PERFORMEDCONTROLDATE) ? ((List<Object>) valueMap.get(CuraControlDatesDt.EXTURL_PERFORMEDCONTROLDATE)).iterator().next() : null,
                DateDt.class, 
                parentResource);
        
        //plannedControlDate
        ValueFromObjectUtil.validateMaxSizeOfList(isValueMapContainsExtension ? extensionMap.get(EXTURL_PLANNEDCONTROLDATE) : null, EXTURL_PLANNEDCONTROLDATE, 1);        
        ourPlannedControlDate = ValueFromObjectUtil.getValueFromObject(
                valueMap,
                valueMap.containsKey(CuraControlDatesDt.EXTURL_PLANNEDCONTROLDATE) ? ((List<Object>) valueMap.get(CuraControlDatesDt.EXTURL_PLANNEDCONTROLDATE)).iterator().next() : null,
                DateDt.class, 
                parentResource);
        
       // Runs after both known fields are read and gets their urls so that only the remaining
       // extensions are handled as unknown.
       ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_PERFORMEDCONTROLDATE, EXTURL_PLANNEDCONTROLDATE), valueMap);
    }


    /**
     * Returns the string value of the field named by fieldname
     * @return a list with the field's value, without null or empty entries
     */
	public List<String> getFieldValuesForSearchParam(String fieldname) {
		List<String> result = new ArrayList<>();		
		
		// An unrecognised field name matches no case and gives an empty list; a null field name
		// throws NullPointerException from the string switch.
		switch(fieldname) {
		case CuraControlDatesDt.FIELD_PERFORMEDCONTROLDATE:
            if (this.ourPerformedControlDate != null) {
            	result.add(this.ourPerformedControlDate.getValueAsString());
            }
			break;
			
		case CuraControlDatesDt.FIELD_PLANNEDCONTROLDATE:
            if (this.ourPlannedControlDate != null) {
            	result.add(this.ourPlannedControlDate.getValueAsString());
            }
			break;
			
		}

		// getValueAsString can yield null or empty for a date without a value; those entries and
		// the literal "null" are dropped, so the list has zero or one entry.
		result.removeAll(Arrays.asList(null, "null", ""));
		return result;
	}

	/**
	 * Wraps this element in a CuraControlDates object.
     * @return CuraControlDates object
	 */
	public CuraControlDates wrap() {
		// The wrapper is built around this instance rather than a snapshot of its values.
		return new CuraControlDates(this);
	}
}
