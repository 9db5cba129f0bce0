/*
 * Represents an author as a HAPI FHIR DSTU2 block with a required organization reference and an
 * optional practitioner reference, each serialized as an extension under its own EXTURL_ URL.
 * setValuesFromMap reads both references from a parsed map keyed by those URLs,
 * getFieldValuesForSearchParam returns the reference string of one of them for search indexing,
 * and wrap hands the element to CuraExternalAuthor. All of these share the two reference fields
 * with the lazy getters and fluent setters.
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
import com.privivio.cura.services.api.resources.wrapper.common.CuraExternalAuthor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@Block
public class CuraExternalAuthorDt extends BaseIdentifiableElement implements IResourceBlock {

	/**
	 * Names accepted by getFieldValuesForSearchParam.
	 */
	public static final String FIELD_ORGANIZATION = "organization";
	public static final String FIELD_PRACTITIONER = "practitioner";
	
    /**
     * These URLs are both the extension URLs in the annotations and the lookup keys used by
     * setValuesFromMap.
     */
    public static final String EXTURL_ORGANIZATION = "http://curafhir.dk/x/CuraExternalAuthor/organization";
    public static final String EXTURL_PRACTITIONER = "http://curafhir.dk/x/CuraExternalAuthor/practitioner";
    
    /**
     * The field stores a reference, while the annotation names the referenced resource class; min
     * = 1 is metadata and does not stop the field from being null.
     */
    @Child(name = "organization", type = CuraExternalOrganizationFHIR.class, min = 1, max = 1)
    @Extension(url = EXTURL_ORGANIZATION, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", formalDefinition = "")
    protected ResourceReferenceDt ourOrganization;

    /**
     * The practitioner may be absent (min = 0), and its annotation names the appointment
     * practitioner resource class.
     */
    @Child(name = "practitioner", type = CuraExternalAppointmentPractitionerFHIR.class, min = 0, max = 1)
    @Extension(url = EXTURL_PRACTITIONER, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", formalDefinition = "")
    protected ResourceReferenceDt ourPractitioner;
    
    /**
     * Assigns a random UUID string as the element id when none is set yet.
     */
    public CuraExternalAuthorDt () {
    	if (this.getElementSpecificId() == null) {
    		this.setElementSpecificId(UUID.randomUUID().toString());
    	}
    }

    @Override
    public boolean isEmpty() {
        // Empty only if the base part and both references are empty, so a reference left blank by
        // a getter does not make the block non-empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourOrganization, ourPractitioner);
    }


    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourOrganization, ourPractitioner);
    }


    /**
     * Lazily creates an empty reference, so the field is non-null after this call.
     */
    public ResourceReferenceDt _getOrganization() {
        if (ourOrganization == null) ourOrganization = new ResourceReferenceDt();
        return ourOrganization;
    }

    public CuraExternalAuthorDt _setOrganization(ResourceReferenceDt theValue) {
        ourOrganization = theValue;
        return this;
    }

    public ResourceReferenceDt _getPractitioner() {
        if (ourPractitioner == null) ourPractitioner = new ResourceReferenceDt();
        return ourPractitioner;
    }

    public CuraExternalAuthorDt _setPractitioner(ResourceReferenceDt theValue) {
        ourPractitioner = theValue;
        return this;
    }

    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
        // Replaces the element id with the id part read from the map.
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
        boolean hasExtension = valueMap.get("extension") != null;
        // Reads the first value under the organization URL, with null standing in when the key is
        // missing; a present but empty list throws from next().
        this.ourOrganization = ValueFromObjectUtil.getValueFromObject(valueMap, 
    		valueMap.containsKey(EXTURL_ORGANIZATION) ? ((List<Object>)valueMap.get(EXTURL_ORGANIZATION)).iterator().next() : null, 
    		ResourceReferenceDt.class, parentResource);
        // The practitioner is read the same way, overwriting the field with whatever
        // getValueFromObject returns.
        this.ourPractitioner = ValueFromObjectUtil.getValueFromObject(valueMap, 
    		valueMap.containsKey(EXTURL_PRACTITIONER) ? ((List<Object>)valueMap.get(EXTURL_PRACTITIONER)).iterator().next() : null, 
    		ResourceReferenceDt.class, parentResource);
    }
    
    public List<String> getFieldValuesForSearchParam(String searchParamName) {
        List<String> n = new ArrayList<String>();
        // Names that match no case return an empty list; a null name throws from the string
        // switch.
        switch (searchParamName) {
        case CuraExternalAuthorDt.FIELD_ORGANIZATION:
        	if (ourOrganization != null) {
                // Adds the reference's raw string value; a blank reference gives null, which the
                // removal below discards.
                n.add(ourOrganization.getReference().getValue());
        	}//Else do nothing, the list will contain no values.
        	break;
        case CuraExternalAuthorDt.FIELD_PRACTITIONER:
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
	 * Builds the CuraExternalAuthor wrapper from this element.
	 */
	public CuraExternalAuthor wrap() {
		return new CuraExternalAuthor(this);
	}
	

}
