/*
 * Holds an end date and an end reason as a HAPI FHIR DSTU2 block whose two children are serialized
 * as extensions under the EXTURL_ URLs. setValuesFromMap fills both children from a parsed map
 * keyed by those same URLs, after checking that each URL occurs at most once among the extensions.
 * getFieldValuesForSearchParam turns one child into index strings for a search name from the
 * FIELD_ constants, and wrap hands the element to its CuraEndDate wrapper. The lazy getters and
 * fluent setters share the two fields with these methods, so calling a getter leaves behind a
 * child that is non-null but possibly empty.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraEndDate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class CuraEndDateDt extends BaseIdentifiableElement implements CuraFhirDataType {

	/**
	 * Search parameter names matched by getFieldValuesForSearchParam; each one selects a single
	 * child.
	 */
	public static final String FIELD_DATE = "date";
	public static final String FIELD_ENDREASON = "endReason";
	
    public static final String EXTURL_DATE = "http://curafhir.dk/x/endDate/date";
    public static final String EXTURL_ENDREASON = "http://curafhir.dk/x/endDate/endReason";
    
    /**
     * min = 1 marks the child as required in the HAPI model metadata; the field itself can still
     * be null.
     */
    @Child(name = "date", type = DateDt.class, min = 1, max = 1)
    @Extension(url = EXTURL_DATE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The last date where the X is active.")
    protected DateDt ourDate;

    @Child(name = "endReason", type = CodingDt.class, min = 1, max = 1)
    @Extension(url = EXTURL_ENDREASON, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Reason why X is not active any more.")
    protected CodingDt ourEndReason;
    
    
    /**
     * Gives each new element a random UUID string as its element id unless one is already set.
     */
    public CuraEndDateDt () {
    	if (this.getElementSpecificId() == null) {
    		this.setElementSpecificId(UUID.randomUUID().toString());
    	}
    }
    
    /**
     * Uses the caller's id as given, without the UUID fallback.
     */
    public CuraEndDateDt (String elementId) {
    	this.setElementSpecificId(elementId);
    }
    
    @Override
    public boolean isEmpty() {
        // True only when the base part and both children are empty; a child created by a lazy
        // getter but never filled still counts as empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourDate, ourEndReason);
    }


    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourDate, ourEndReason);
    }


    /**
     * Creates an empty DateDt on the first call so callers can fill it in place; after this call
     * ourDate is no longer null.
     */
    public DateDt _getDate() {
        if (ourDate == null) ourDate = new DateDt();
        return ourDate;
    }

    public CuraEndDateDt _setDate(DateDt theValue) {
        ourDate = theValue;
        return this;
    }

    public CodingDt _getEndReason() {
        if (ourEndReason == null) ourEndReason = new CodingDt();
        return ourEndReason;
    }

    public CuraEndDateDt _setEndReason(CodingDt theValue) {
        ourEndReason = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
        // Takes the id part of the map's id as the element id, replacing any UUID set by the
        // constructor.
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
        boolean hasExtension = valueMap.get("extension") != null;
        // Rejects more than one extension with the date URL; when the map has no extension entry,
        // null is passed to the check instead.
        ValueFromObjectUtil.validateMaxSizeOfList(
    		hasExtension ? 
    			((MultiValuedMap<String,Object>)valueMap.get("extension")).get(CuraEndDateDt.EXTURL_DATE) : null, 
    		CuraEndDateDt.EXTURL_DATE, 1);
        // Reads the first entry stored under the date URL and passes null when the key is absent;
        // an empty list under the key would make next() throw.
        this.ourDate = ValueFromObjectUtil.getValueFromObject(valueMap, 
    		valueMap.containsKey(CuraEndDateDt.EXTURL_DATE) ? ((List<Object>)valueMap.get(CuraEndDateDt.EXTURL_DATE)).iterator().next() : null, 
    		DateDt.class, parentResource);
        ValueFromObjectUtil.validateMaxSizeOfList(
    		hasExtension ? 
    			((MultiValuedMap<String,Object>)valueMap.get("extension")).get(CuraEndDateDt.EXTURL_ENDREASON) : null, 
    		CuraEndDateDt.EXTURL_ENDREASON, 1);
        this.ourEndReason = ValueFromObjectUtil.getValueFromObject(valueMap, 
    		valueMap.containsKey(CuraEndDateDt.EXTURL_ENDREASON) ? ((List<Object>)valueMap.get(CuraEndDateDt.EXTURL_ENDREASON)).iterator().next() : null, 
    		CodingDt.class, parentResource);
        // Runs after both children are assigned and passes the two URLs read above as the known
        // set.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(new String[] {CuraEndDateDt.EXTURL_DATE, CuraEndDateDt.EXTURL_ENDREASON}), valueMap);
    }
    
    public List<String> getFieldValuesForSearchParam(String searchParamName) {
        List<String> n = new ArrayList<String>();
        // A name that matches no case yields an empty list; a null name throws from the string
        // switch.
        switch (searchParamName) {
        case CuraEndDateDt.FIELD_DATE:
        	if (ourDate != null) {
                // An empty DateDt, as left by _getDate, gives a null string here, and the removal
                // below drops it.
                n.add(ourDate.getValueAsString());
        	}//Else do nothing, the list will contain no values.
        	break;
        case CuraEndDateDt.FIELD_ENDREASON:
        	if (ourEndReason != null) {
	            String system = ourEndReason.getSystem();
	            // Indexes the coding as system|code, so system "s" and code "c" give "s|c"; string
	            // concatenation writes a null system as "null".
	            n.add(system + "|" + ourEndReason.getCode());
	            // With no system the bare form is added too, so code "c" yields both "null|c" and
	            // "|c".
	            if (system == null) n.add("|" + ourEndReason.getCode());
        	}//Else do nothing, the list will contain no values.
        	break;
        } 
        // Rids nulls and empty string
        n.removeAll(Arrays.asList(new String[]{null, "null", ""}));
 
        return n;
    }
    
	/**
	 * Builds the CuraEndDate wrapper from this element.
	 */
	public CuraEndDate wrap() {
		return new CuraEndDate(this);
	}

}
