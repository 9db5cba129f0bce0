/*
 * Records who is responsible for an external appointment, as a block holding a required
 * organization reference and an optional practitioner reference under their own extension URLs.
 * setValuesFromMap sets the id and then takes each reference from the value map under its URL.
 * getFieldValuesForSearchParam yields the reference strings for search, and wrap builds the
 * Responsible wrapper. This block implements IResourceBlock, and its only constructor gives it a
 * random UUID id.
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
import com.privivio.cura.services.api.resources.wrapper.common.Responsible;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@Block
public class ResponsibleDt extends BaseIdentifiableElement implements IResourceBlock {

    /**
     * Also used as the case label in getFieldValuesForSearchParam.
     */
    public static final String FIELD_ORGANIZATION = "organization";
    public static final String EXTURL_ORGANIZATION = "http://curafhir.dk/x/CuraExternalAppointment/responsible/organization";
    /**
     * The annotation names a resource class as the child type while the field holds a
     * ResourceReferenceDt, so the child is stored as a reference to that resource.
     */
    @Child(min = 1, max = 1, name = FIELD_ORGANIZATION, type = CuraExternalAppointmentOrganizationFHIR.class)
        @Extension(url = EXTURL_ORGANIZATION,
                isModifier = false,
                definedLocally = false)
        @Description(shortDefinition = "",
                formalDefinition = "")
        protected ResourceReferenceDt ourOrganization;

    public static final String FIELD_PRACTITIONER = "practitioner";
    public static final String EXTURL_PRACTITIONER = "http://curafhir.dk/x/CuraExternalAppointment/responsible/practitioner";
    /**
     * The practitioner is optional (0..1), while the organization is required.
     */
    @Child(min = 0, max = 1, name = FIELD_PRACTITIONER, type = CuraExternalAppointmentPractitionerFHIR.class)
        @Extension(url = EXTURL_PRACTITIONER,
                isModifier = false,
                definedLocally = false)
        @Description(shortDefinition = "",
                formalDefinition = "")
        protected ResourceReferenceDt ourPractitioner;

    /**
     * The only constructor here; the id stays a random UUID until setValuesFromMap sets one from
     * the map.
     */
    public ResponsibleDt() {
        // Set up a default unique identifier for this element unless overridden in constructor.
        if(getElementSpecificId() == null){
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    @Override
    public boolean isEmpty() {
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourOrganization, ourPractitioner);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourOrganization, ourPractitioner);
    }

    /**
     * Creates and stores an empty reference on first call, which makes the organization branch of
     * the search method run from then on.
     */
    public ResourceReferenceDt _getOrganization() {
        if (ourOrganization == null)
            ourOrganization = new ResourceReferenceDt();
        return ourOrganization;
    }

    public ResponsibleDt _setOrganization(ResourceReferenceDt theValue) {
        ourOrganization = theValue;
        return this;
    }

    public ResourceReferenceDt _getPractitioner() {
        if (ourPractitioner == null)
            ourPractitioner = new ResourceReferenceDt();
        return ourPractitioner;
    }

    public ResponsibleDt _setPractitioner(ResourceReferenceDt theValue) {
        ourPractitioner = theValue;
        return this;
    }

    /**
     * Reads only the id and the two URL-keyed values; no entry-count check or unknown-extension
     * pass runs in this method.
     */
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
        // Get ID
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
        valueMap.get("extension");
        // Uses the first element of the list under the organization URL; a missing key passes null
        // and an empty list throws NoSuchElementException.
        this.ourOrganization = ValueFromObjectUtil.getValueFromObject(valueMap,
                valueMap.containsKey(EXTURL_ORGANIZATION) ? ((List) valueMap.get(EXTURL_ORGANIZATION)).iterator().next() : null,
                ResourceReferenceDt.class,
                parentResource);
        this.ourPractitioner = ValueFromObjectUtil.getValueFromObject(valueMap,
                valueMap.containsKey(EXTURL_PRACTITIONER) ? ((List) valueMap.get(EXTURL_PRACTITIONER)).iterator().next() : null,
                ResourceReferenceDt.class,
                parentResource);
    }

    /**
     * Unknown names give an empty list; a null name throws NullPointerException.
     */
    public List<String> getFieldValuesForSearchParam(String theFieldName){
        List<String> valueList = new ArrayList<>();
        switch (theFieldName){
            case FIELD_ORGANIZATION:
                if(this.ourOrganization != null){
                    // Adds the reference's string value; when that value is null, the removeAll
                    // below drops it.
                    valueList.add(this.ourOrganization.getReference().getValue());
                }
                break;
            case FIELD_PRACTITIONER:
                if(this.ourPractitioner != null){
                    valueList.add(this.ourPractitioner.getReference().getValue());
                }
                break;
        }
        // Drops entries that are exactly null, "null" or empty, so a reference without a value is
        // not returned.
        valueList.removeAll(Arrays.asList(null, "null", ""));
        return valueList;
    }

    public Responsible wrap() {
        return new Responsible(this);
    }
}
