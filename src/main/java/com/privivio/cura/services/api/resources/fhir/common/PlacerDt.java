/*
 * Holds two extension references, an organization and a practitioner, as one HAPI FHIR DSTU2
 * resource block. The constructor assigns a random element id, the lazy getters create empty
 * references on demand, and the fluent setters replace them. setValuesFromMap reads each reference
 * from the first list entry under its extension URL. getFieldValuesForSearchParam returns the
 * reference strings used for search, and wrap passes this block to the Placer wrapper.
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
import com.privivio.cura.services.api.resources.fhir.CuraExternalAppointmentOrganizationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraExternalAppointmentPractitionerFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Placer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@Block
@SuppressWarnings("serial")
public class PlacerDt extends BaseIdentifiableElement implements IResourceBlock {
    /**
     * The same strings serve as the annotation extension URLs and as the map keys read in
     * setValuesFromMap.
     */
    public final static String EXTURL_ORGANIZATION = "http://curafhir.dk/x/CuraExternalAppointment/placer/organization";
    public final static String EXTURL_PRACTITIONER = "http://curafhir.dk/x/CuraExternalAppointment/placer/practitioner";

    public final static String FIELD_ORGANIZATION = "organization";
    public final static String FIELD_PRACTITIONER = "practitioner";

    /**
     * Organization is declared required (min 1), and practitioner, declared below, is optional
     * (min 0). Both are limited to one value, and neither limit is checked in setValuesFromMap.
     */
    @Child(name = FIELD_ORGANIZATION, min = 1, max = 1, type = { CuraExternalAppointmentOrganizationFHIR.class })
    @Extension(url = EXTURL_ORGANIZATION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", formalDefinition = "")
    protected ResourceReferenceDt ourOrganization;

    @Child(name = FIELD_PRACTITIONER, min = 0, max = 1, type = { CuraExternalAppointmentPractitionerFHIR.class })
    @Extension(url = EXTURL_PRACTITIONER, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", formalDefinition = "")
    protected ResourceReferenceDt ourPractitioner;

    /**
     * Assigns a random UUID as the element id only when none is set after super().
     */
    public PlacerDt() {
        super();
        if (this.getElementSpecificId() == null) {
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * True only when the base element state is empty and both references are null or empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourOrganization, ourPractitioner);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourOrganization, ourPractitioner);
    }

    /**
     * Creates and keeps an empty reference on first call, so a later search lookup sees a non-null
     * field whose value is null and then drops it.
     */
    public ResourceReferenceDt _getOrganization() {
        if (this.ourOrganization == null) {
            this.ourOrganization = new ResourceReferenceDt();
        }
        return this.ourOrganization;
    }

    public PlacerDt _setOrganization(ResourceReferenceDt theValue) {
        this.ourOrganization = theValue;
        return this;
    }

    public ResourceReferenceDt _getPractitioner() {
        if (this.ourPractitioner == null) {
            this.ourPractitioner = new ResourceReferenceDt();
        }
        return this.ourPractitioner;
    }

    public PlacerDt _setPractitioner(ResourceReferenceDt theValue) {
        this.ourPractitioner = theValue;
        return this;
    }

    /**
     * Sets the id from the map first, then each reference. Each value under a URL key must be a
     * non-empty List, or the cast or iterator().next() throws; an absent key gives the converter
     * null.
     */
    public void setValuesFromMap(Map<String, Object> theValues, BaseResource theResource) {
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theValues).getIdPart());
        theValues.get("extension");
        ourOrganization = ValueFromObjectUtil.getValueFromObject(theValues, theValues.containsKey(EXTURL_ORGANIZATION) ? ((List<Object>) theValues.get(EXTURL_ORGANIZATION)).iterator().next() : null, ResourceReferenceDt.class, theResource);
        ourPractitioner = ValueFromObjectUtil.getValueFromObject(theValues, theValues.containsKey(EXTURL_PRACTITIONER) ? ((List<Object>) theValues.get(EXTURL_PRACTITIONER)).iterator().next() : null, ResourceReferenceDt.class, theResource);
    }

    /**
     * Both cases add the raw reference string, so the list holds at most one value. Unknown names
     * give an empty list, and a null name throws NullPointerException.
     */
    public List<String> getFieldValuesForSearchParam(String theChildName) {
        List<String> resultValues = new ArrayList<String>();
        switch (theChildName) {
            case FIELD_ORGANIZATION: {
                if (ourOrganization != null) {
                    resultValues.add(ourOrganization.getReference().getValue());
                }
                break;
            }
            case FIELD_PRACTITIONER: {
                if (ourPractitioner != null) {
                    resultValues.add(ourPractitioner.getReference().getValue());
                }
                break;
            }
        }
        // Removes null, "null" and "", which covers references that exist but were never given a
        // value.
        resultValues.removeAll(Arrays.asList(new Object[] { null, "null", "" }));
        return resultValues;
    }

    /**
     * Returns a new Placer wrapping this instance.
     */
    public Placer wrap() {
        return new Placer(this);
    }
}
