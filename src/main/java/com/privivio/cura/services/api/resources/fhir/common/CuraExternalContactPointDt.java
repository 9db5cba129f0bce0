/*
 * Models an external contact point as a HAPI FHIR DSTU2 block: office hours as free text plus a
 * telephone contact, both serialized as extensions under the EXTURL_ URLs. setValuesFromMap first
 * sets the id from the map. For each child it then checks that its URL occurs at most once among
 * the extensions before reading the first value stored under that URL, and it finally hands the
 * two known URLs to handleUnknownExtensions. getFieldValuesForSearchParam renders one child as a
 * string for indexing, and wrap passes the element to CuraExternalContactPoint. The lazy getters
 * and fluent setters work on the same two fields.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraExternalContactPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class CuraExternalContactPointDt extends BaseIdentifiableElement implements CuraFhirDataType {

	/**
	 * Search names recognized by getFieldValuesForSearchParam, one per child.
	 */
	public static final String FIELD_OFFICEHOURS = "officeHours";
	public static final String FIELD_TELEPHONENUMBER = "telephoneNumber";
	
    /**
     * Extension URLs used in the annotations and as keys of the map read by setValuesFromMap; the
     * same strings are also passed as the known set to handleUnknownExtensions.
     */
    public static final String EXTURL_OFFICEHOURS = "http://curafhir.dk/x/CuraOrganization/externalContactPoint/officeHours";
    public static final String EXTURL_TELEPHONENUMBER = "http://curafhir.dk/x/CuraOrganization/externalContactPoint/telephoneNumber";
    
    /**
     * min = 1 marks the office hours as required in the model metadata; the field can still be
     * null until it is set or parsed.
     */
    @Child(name = "officeHours", type = StringDt.class, min = 1, max = 1)
    @Extension(url = EXTURL_OFFICEHOURS, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "A String representing the office hours, e.g. 'Week days between 8 and 16'.")
    protected StringDt ourOfficeHours;

    /**
     * The child is a nested CuraContactPointDt block, so setValuesFromMap asks getValueFromObject
     * to build that class.
     */
    @Child(name = "telephoneNumber", type = CuraContactPointDt.class, min = 1, max = 1)
    @Extension(url = EXTURL_TELEPHONENUMBER, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The contact point that external people (e.g. citizens) should use to contact the organization.")
    protected CuraContactPointDt ourTelephoneNumber;
    
    
    /**
     * Gives each new element a random UUID string as its element id unless one is already set.
     */
    public CuraExternalContactPointDt () {
    	if (this.getElementSpecificId() == null) {
    		this.setElementSpecificId(UUID.randomUUID().toString());
    	}
    }
    
    /**
     * Uses the caller's id as given, without the UUID fallback.
     */
    public CuraExternalContactPointDt (String elementId) {
    	this.setElementSpecificId(elementId);
    }
    
    @Override
    public boolean isEmpty() {
        // True only when the base part and both children are empty; children created by the lazy
        // getters but left unfilled still count as empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourOfficeHours, ourTelephoneNumber);
    }


    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourOfficeHours, ourTelephoneNumber);
    }


    /**
     * Creates an empty StringDt on the first call, so the field is non-null from then on.
     */
    public StringDt _getOfficeHours() {
        if (ourOfficeHours == null) ourOfficeHours = new StringDt();
        return ourOfficeHours;
    }

    public CuraExternalContactPointDt _setOfficeHours(StringDt theValue) {
        ourOfficeHours = theValue;
        return this;
    }

    /**
     * Creates an empty CuraContactPointDt on the first call so callers can fill it in place.
     */
    public CuraContactPointDt _getTelephoneNumber() {
        if (ourTelephoneNumber == null) ourTelephoneNumber = new CuraContactPointDt();
        return ourTelephoneNumber;
    }

    public CuraExternalContactPointDt _setTelephoneNumber(CuraContactPointDt theValue) {
        ourTelephoneNumber = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
        // Takes the id part of the map's id, replacing any UUID set by the constructor.
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
        boolean hasExtension = valueMap.get("extension") != null;
        // Allows at most one extension with the office hours URL; when the map has no extension
        // entry, null is checked instead.
        ValueFromObjectUtil.validateMaxSizeOfList(
    		hasExtension ? 
    			((MultiValuedMap<String,Object>)valueMap.get("extension")).get(CuraExternalContactPointDt.EXTURL_OFFICEHOURS) : null, 
    		CuraExternalContactPointDt.EXTURL_OFFICEHOURS, 1);
        // Reads the first entry under the office hours URL, or passes null when the key is absent;
        // an empty list under the key makes next() throw.
        this.ourOfficeHours = ValueFromObjectUtil.getValueFromObject(valueMap, 
    		valueMap.containsKey(CuraExternalContactPointDt.EXTURL_OFFICEHOURS) ? ((List<Object>)valueMap.get(CuraExternalContactPointDt.EXTURL_OFFICEHOURS)).iterator().next() : null, 
    		StringDt.class, parentResource);
        // The same single-occurrence check for the telephone number URL runs before that child is
        // read.
        ValueFromObjectUtil.validateMaxSizeOfList(
    		hasExtension ? 
    			((MultiValuedMap<String,Object>)valueMap.get("extension")).get(CuraExternalContactPointDt.EXTURL_TELEPHONENUMBER) : null, 
    		CuraExternalContactPointDt.EXTURL_TELEPHONENUMBER, 1);
        // The telephone number is built as a CuraContactPointDt from the first entry under its
        // URL.
        this.ourTelephoneNumber = ValueFromObjectUtil.getValueFromObject(valueMap, 
    		valueMap.containsKey(CuraExternalContactPointDt.EXTURL_TELEPHONENUMBER) ? ((List<Object>)valueMap.get(CuraExternalContactPointDt.EXTURL_TELEPHONENUMBER)).iterator().next() : null, 
    		CuraContactPointDt.class, parentResource);
        // Called last, after both known children are assigned, with exactly the two URLs read
        // above as the known set.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(new String[] {CuraExternalContactPointDt.EXTURL_OFFICEHOURS, CuraExternalContactPointDt.EXTURL_TELEPHONENUMBER}), valueMap);
    }
    
    public List<String> getFieldValuesForSearchParam(String searchParamName) {
        List<String> n = new ArrayList<String>();
        // A name that matches no case yields an empty list; a null name throws from the string
        // switch.
        switch (searchParamName) {
        case CuraExternalContactPointDt.FIELD_OFFICEHOURS:
        	if (ourOfficeHours != null) {
                // Adds the office hours as StringDt renders them through toString; a null, "null"
                // or empty result is dropped below.
                n.add(ourOfficeHours.toString());
        	}//Else do nothing, the list will contain no values.
        	break;
        case CuraExternalContactPointDt.FIELD_TELEPHONENUMBER:
        	if (ourTelephoneNumber != null) {
                // Relies on CuraContactPointDt's own toString, so the indexed form follows that
                // class.
                n.add(ourTelephoneNumber.toString());
        	}//Else do nothing, the list will contain no values.
        	break;
        } 
        // Rids nulls and empty string
        n.removeAll(Arrays.asList(new String[]{null, "null", ""}));
 
        return n;
    }
    
	/**
	 * Builds the CuraExternalContactPoint wrapper from this element.
	 */
	public CuraExternalContactPoint wrap() {
		return new CuraExternalContactPoint(this);
	}

}
