/*
 * Models an author as a HAPI FHIR DSTU2 block with a required organization reference and an
 * optional practitioner reference, each carried as an extension under its EXTURL_ URL.
 * setValuesFromMap fills both references from a parsed map keyed by those URLs.
 * getFieldValuesForSearchParam turns one reference into its reference string for indexing, and
 * wrap passes the element to CuraExternalAppointmentAuthor. The lazy getters, the fluent setters
 * and these methods all share the two reference fields, so calling a getter leaves an empty but
 * non-null reference behind.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.IResourceBlock;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraExternalAppointmentPractitionerFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraExternalOrganizationFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraExternalAppointmentAuthor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@Block
public class CuraExternalAppointmentAuthorDt extends BaseIdentifiableElement implements IResourceBlock {

	/**
	 * Search parameter names handled by getFieldValuesForSearchParam.
	 */
	public static final String FIELD_ORGANIZATION = "organization";
	public static final String FIELD_PRACTITIONER = "practitioner";
	
    /**
     * Extension URLs that appear in the annotations and also serve as keys of the map read by
     * setValuesFromMap.
     */
    public static final String EXTURL_ORGANIZATION = "http://curafhir.dk/x/CuraExternalAppointmentAuthor/organization";
    public static final String EXTURL_PRACTITIONER = "http://curafhir.dk/x/CuraExternalAppointmentAuthor/practitioner";
    
    /**
     * The annotation type names a resource class while the field holds a ResourceReferenceDt, so
     * the child points to such a resource; min = 1 marks it as required in the model metadata
     * only.
     */
    @Child(name = "organization", type = CuraExternalOrganizationFHIR.class, min = 1, max = 1)
    @Extension(url = EXTURL_ORGANIZATION, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", formalDefinition = "")
    protected ResourceReferenceDt ourOrganization;

    /**
     * min = 0 makes the practitioner optional in the model metadata.
     */
    @Child(name = "practitioner", type = CuraExternalAppointmentPractitionerFHIR.class, min = 0, max = 1)
    @Extension(url = EXTURL_PRACTITIONER, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", formalDefinition = "")
    protected ResourceReferenceDt ourPractitioner;
    
    /**
     * Gives each new element a random UUID string as its element id unless one is already set.
     */
    public CuraExternalAppointmentAuthorDt () {
    	if (this.getElementSpecificId() == null) {
    		this.setElementSpecificId(UUID.randomUUID().toString());
    	}
    }

    @Override
    public boolean isEmpty() {
        // True only when the base part and both references are empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourOrganization, ourPractitioner);
    }


    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourOrganization, ourPractitioner);
    }


    /**
     * Creates an empty reference on the first call so callers can set it in place.
     */
    public ResourceReferenceDt _getOrganization() {
        if (ourOrganization == null) ourOrganization = new ResourceReferenceDt();
        return ourOrganization;
    }

    public CuraExternalAppointmentAuthorDt _setOrganization(ResourceReferenceDt theValue) {
        ourOrganization = theValue;
        return this;
    }

    public ResourceReferenceDt _getPractitioner() {
        if (ourPractitioner == null) ourPractitioner = new ResourceReferenceDt();
        return ourPractitioner;
    }

    public CuraExternalAppointmentAuthorDt _setPractitioner(ResourceReferenceDt theValue) {
        ourPractitioner = theValue;
        return this;
    }

    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
        // Takes the id part of the map's id, replacing the constructor's UUID.
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
        boolean hasExtension = valueMap.get("extension") != null;
        // Uses the first entry under the organization URL, or null when the key is absent; an
        // empty list under the key makes next() throw. Whatever getValueFromObject returns
        // replaces the field.
        this.ourOrganization = ValueFromObjectUtil.getValueFromObject(valueMap, 
    		valueMap.containsKey(EXTURL_ORGANIZATION) ? ((List<Object>)valueMap.get(EXTURL_ORGANIZATION)).iterator().next() : null, 
    		ResourceReferenceDt.class, parentResource);
        // Same lookup for the practitioner URL; the two fields are filled independently of each
        // other.
        this.ourPractitioner = ValueFromObjectUtil.getValueFromObject(valueMap, 
    		valueMap.containsKey(EXTURL_PRACTITIONER) ? ((List<Object>)valueMap.get(EXTURL_PRACTITIONER)).iterator().next() : null, 
    		ResourceReferenceDt.class, parentResource);
    }
    
    public List<String> getFieldValuesForSearchParam(String searchParamName) {
        List<String> n = new ArrayList<String>();
        // A name that matches no case yields an empty list; a null name throws from the string
        // switch.
        switch (searchParamName) {
        case CuraExternalAppointmentAuthorDt.FIELD_ORGANIZATION:
        	if (ourOrganization != null) {
                // Adds the raw reference string; an empty reference, as left by _getOrganization,
                // contributes null, and the removal below drops it.
                n.add(ourOrganization.getReference().getValue());
        	}//Else do nothing, the list will contain no values.
        	break;
        case CuraExternalAppointmentAuthorDt.FIELD_PRACTITIONER:
        	if (ourPractitioner != null) {
                n.add(ourPractitioner.getReference().getValue());
        	}//Else do nothing, the list will contain no values.
        	break;
        } 
        // Rids nulls and empty string
        n.removeAll(Arrays.asList(new String[]{null, "null", ""}));
 
        return n;
    }


	/**
	 * Builds the CuraExternalAppointmentAuthor wrapper from this element.
	 */
	public CuraExternalAppointmentAuthor wrap() {
		return new CuraExternalAppointmentAuthor(this);
	}
	

}
