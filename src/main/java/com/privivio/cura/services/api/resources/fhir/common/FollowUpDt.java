/*
 * Defines a block element that records a follow-up: a date and a reference to the organisation
 * responsible for it, both stored as extensions. setValuesFromMap fills the element from a map of
 * parsed values. It takes the id, checks each extension's count in the "extension" multimap, reads
 * the first value under each URL key and passes the remaining URLs to handleUnknownExtensions.
 * getFieldValuesForSearchParam gives the date's string form or the reference string for search.
 * wrap hands the element to its wrapper type.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.fhir.CuraOrganizationFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.FollowUp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Both children are annotated 1..1; the reference child is declared with the organisation resource
 * type as its target.
 */
@Block()
public class FollowUpDt extends BaseIdentifiableElement implements CuraFhirDataType {

    /**
     * These URLs are used as map keys in setValuesFromMap and, through these constants, in its
     * known-URL list.
     */
    public static final String EXTURL_FOLLOWUPDATE = "http://curafhir.dk/x/followUp/followupDate";
    public static final String EXTURL_RESPONSIBLEFOLLOWUPORGANIZATION = "http://curafhir.dk/x/followUp/responsibleFollowupOrganization";
    /**
     * These two names are the only ones the search method handles.
     */
    public static final String FIELD_FOLLOWUPDATE = "followupDate";
    public static final String FIELD_RESPONSIBLEFOLLOWUPORGANIZATION = "responsibleFollowupOrganization";
    /**
     * Reference: followupDate.
     *
     * <b>Cardinality:</b> 1..1
     */
    @Child(min = 1, max = 1, name = "followupDate", type = DateDt.class)
    @Description(
            shortDefinition = "",
            value = "Date of followup"
    )
    @Extension(url = EXTURL_FOLLOWUPDATE, definedLocally = false, isModifier = false)
    protected DateDt ourFollowupDate;

    /**
     * Reference: responsibleFollowupOrganization.
     *
     * <b>Cardinality:</b> 1..1
     */
    @Child(min = 1, max = 1, name = "responsibleFollowupOrganization", type = CuraOrganizationFHIR.class)
    @Description(
            shortDefinition = "",
            value = "The organizational unit responsible of doing the follow up"
    )
    @Extension(url = EXTURL_RESPONSIBLEFOLLOWUPORGANIZATION, definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourResponsibleFollowupOrganization;

    /**
     * A random UUID is set only if the base has no id, and setValuesFromMap replaces it later.
     */
    public FollowUpDt() {
        super();
        if (this.getElementSpecificId() == null) {
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * The given idPart is stored directly, even when it is null.
     */
    public FollowUpDt(String idPart) {
        super();
        this.setElementSpecificId(idPart);
    }

    @Override
    public boolean isEmpty() {
        // This is true only when the base is empty and both the organisation reference and the
        // date are null or empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourResponsibleFollowupOrganization, ourFollowupDate);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        // The children are passed in the order organisation reference, then date; the cast is
        // unchecked.
        return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourResponsibleFollowupOrganization, ourFollowupDate);
    }

    /**
     * Gets the value(s) for <b>responsibleFollowupOrganization</b>
     * (responsibleFollowupOrganization). creating it if it does not exist. Will not return
     * <code>null</code>.
     *
     * <b>Cardinality:</b> 1..1
     */
    public ResourceReferenceDt _getResponsibleFollowupOrganization() {
        // The new empty reference is stored, so afterwards the search method reads it instead of
        // skipping it.
        if (ourResponsibleFollowupOrganization == null) {
            ourResponsibleFollowupOrganization = new ResourceReferenceDt();
        }
        return ourResponsibleFollowupOrganization;
    }

    /**
     * Sets the value(s) for <b>responsibleFollowupOrganization</b> (responsibleFollowupOrganization)
     *
     * <p>
     * <b>Cardinality:</b> 1..1
     * </p>
     */
    public FollowUpDt _setResponsibleFollowupOrganization(ResourceReferenceDt theValue) {
        // This accepts null, which clears the reference despite the declared 1..1 cardinality, and
        // returns this for chaining.
        ourResponsibleFollowupOrganization = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>followupDate</b>
     * (followupDate). creating it if it does not exist. Will not return
     * <code>null</code>.
     *
     * <b>Cardinality:</b> 1..1
     */
    public DateDt _getFollowupDate() {
        // This creates and keeps an empty DateDt on first access.
        if (ourFollowupDate == null) {
            ourFollowupDate = new DateDt();
        }
        return ourFollowupDate;
    }

    /**
     * Sets the value(s) for <b>followupDate</b> (followupDate)
     *
     * <p>
     * <b>Cardinality:</b> 1..1
     * </p>
     */
    public FollowUpDt _setFollowupDate(DateDt theValue) {
        // Setting null removes the date; the method returns this for chaining.
        ourFollowupDate = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> theValues, BaseResource theResource) {
        // The map's id overrides the one chosen by the constructor.
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theValues).getIdPart());
        // When the map has no "extension" entry, null is given to both size checks.
        boolean hasExtension = theValues.get("extension") != null;
        //Setting an Extension DataType
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) theValues.get("extension")).get(EXTURL_RESPONSIBLEFOLLOWUPORGANIZATION) : null, EXTURL_RESPONSIBLEFOLLOWUPORGANIZATION, 1);

        // This reads the first element under the organisation URL key, or null if the key is
        // missing; an empty list there would make next() throw NoSuchElementException.
        this.ourResponsibleFollowupOrganization = ValueFromObjectUtil.getValueFromObject(
                theValues,
                theValues.containsKey(EXTURL_RESPONSIBLEFOLLOWUPORGANIZATION) ? ((List) theValues.get(EXTURL_RESPONSIBLEFOLLOWUPORGANIZATION)).iterator().next() : null,
                ResourceReferenceDt.class,
                theResource);

        //Setting an Extension DataType
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) theValues.get("extension")).get(EXTURL_FOLLOWUPDATE) : null, EXTURL_FOLLOWUPDATE, 1);

        // The date is checked for a single occurrence and read in the same way, then both URL
        // constants are passed as the known list to handleUnknownExtensions.
        this.ourFollowupDate = ValueFromObjectUtil.getValueFromObject(
                theValues,
                theValues.containsKey(EXTURL_FOLLOWUPDATE) ? ((List) theValues.get(EXTURL_FOLLOWUPDATE)).iterator().next() : null,
                DateDt.class,
                theResource);

        //Handle the unknown extensions - the non-recognized extensions
        ValueFromObjectUtil.handleUnknownExtensions(
                this,
                theResource,
                Arrays.asList(new String[]{
                    EXTURL_RESPONSIBLEFOLLOWUPORGANIZATION,
                    EXTURL_FOLLOWUPDATE}),
                theValues
        );

    }

    /**
     * This returns the date as text or the reference string, wrapped in a list of zero or one
     * entries.
     */
    public List<String> getFieldValuesForSearchParam(String fieldName) {

        List<String> results = new ArrayList<>();
        // A null fieldName throws NullPointerException from the switch.
        switch (fieldName) {
            case FIELD_FOLLOWUPDATE:
                if (this.ourFollowupDate != null) {
                    // getValueAsString gives the date's text form; if the DateDt has no value, the
                    // null entry is removed below.
                    results.add(this.ourFollowupDate.getValueAsString());
                }
                break;
            case FIELD_RESPONSIBLEFOLLOWUPORGANIZATION:
                if (this.ourResponsibleFollowupOrganization != null) {
                    // This uses the reference's string value, not the referenced organisation's
                    // fields.
                    results.add(this.ourResponsibleFollowupOrganization.getReference().getValue());
                }
                break;

        }
        // Entries that are null, "null" or "" are removed, so a present field with no value gives
        // an empty list.
        results.removeAll(Arrays.asList(null, "null", ""));
        return results;
    }

    /**
     * Each call returns a new FollowUp wrapper around this element.
     */
    public FollowUp wrap() {
        return new FollowUp(this);
    }
}
