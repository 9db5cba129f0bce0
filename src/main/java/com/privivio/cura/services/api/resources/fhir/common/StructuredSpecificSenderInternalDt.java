package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.StructuredSpecificSenderInternal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * FHIR block element that holds an optional internal care team and an optional internal
 * practitioner, each as an extension allowing at most one value.
 */
@Block
public class StructuredSpecificSenderInternalDt extends BaseIdentifiableElement implements CuraFhirDataType
{
    /**
     * Extension URLs under which the two internal children are read and written; setValuesFromMap
     * uses them both as map keys and as the known-extension list.
     */
    public static final String EXTURL_CARECOMCARETEAMINTERNAL = "http://curafhir.dk/x/careComCareTeamInternal";
    public static final String EXTURL_CARECOMPRACTITIONERINTERNAL = "http://curafhir.dk/x/careComPractitionerInternal";

    public static final String FIELD_CARECOMCARETEAMINTERNAL = "careComCareTeamInternal";
    public static final String FIELD_CARECOMPRACTITIONERINTERNAL = "careComPractitionerInternal";
    /**
     * The care team for a specific internal cura organization
     */
    @Child(name = FIELD_CARECOMCARETEAMINTERNAL, type = CareComCareTeamInternalDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_CARECOMCARETEAMINTERNAL, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "A care team for a specific internal cura organization")
    protected CareComCareTeamInternalDt ourCareComCareTeamInternal;

    /**
     * The practitioner in a specific internal cura organization
     */
    @Child(name = FIELD_CARECOMPRACTITIONERINTERNAL, type = CareComPractitionerInternalDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_CARECOMPRACTITIONERINTERNAL, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "A practitioner in a specific internal cura organization")
    protected CareComPractitionerInternalDt ourCareComPractitionerInternal;

    /**
     * Constructor using a supplied id for the element
     *
     * @param theElementSpecificId Id of the element
     */
    public StructuredSpecificSenderInternalDt(String theElementSpecificId)
    {
        // The base constructor runs first so that the supplied id is not overwritten afterwards.
        super();
        this.setElementSpecificId(theElementSpecificId);
    }

    /**
     * Empty constructor. Creates an element with a random unique ID.
     */
    public StructuredSpecificSenderInternalDt()
    {
        // Create a new unique element specific ID, if one does not exist already
        if (this.getElementSpecificId() == null)
        {
            // Every element built this way gets a fresh random id, so two default-built instances
            // never share one.
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Empty only when the base fields and both children are empty; a child that exists but holds
     * no data still counts as empty.
     */
    @Override
    public boolean isEmpty()
    {
        return super.isBaseEmpty() && ElementUtil.isEmpty(new IElement[]{ourCareComCareTeamInternal, ourCareComPractitionerInternal});
    }

    /**
     * Only non-empty children of the requested type are returned.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType)
    {
        return ElementUtil.allPopulatedChildElements(theType, ourCareComCareTeamInternal, ourCareComPractitionerInternal);
    }

    /**
     * Gets the value(s) for 'careComCareTeamInternal' ().
     */
    public CareComCareTeamInternalDt _getCareComCareTeamInternal()
    {
        // Lazily creates the child, so calling this getter makes the field non-null even if
        // nothing is set on it afterwards.
        if (ourCareComCareTeamInternal == null)
        {
            ourCareComCareTeamInternal = new CareComCareTeamInternalDt();
        }
        return ourCareComCareTeamInternal;
    }

    /**
     * Sets the value for 'careComCareTeamInternal' ().
     */
    public StructuredSpecificSenderInternalDt _setCareComCareTeamInternal(CareComCareTeamInternalDt theValue)
    {
        // Null is accepted and clears the child; returns this so calls can be chained.
        ourCareComCareTeamInternal = theValue;
        return this;
    }

    /**
     * Gets the value(s) for 'careComPractitionerInternal' ().
     */
    public CareComPractitionerInternalDt _getCareComPractitionerInternal()
    {
        // Lazily creates the child; isEmpty still reports true until data is set on it.
        if (ourCareComPractitionerInternal == null)
        {
            ourCareComPractitionerInternal = new CareComPractitionerInternalDt();
        }
        return ourCareComPractitionerInternal;
    }

    /**
     * Sets the value for 'careComPractitionerInternal' ().
     */
    public StructuredSpecificSenderInternalDt _setCareComPractitionerInternal(CareComPractitionerInternalDt theValue)
    {
        // Null is accepted and clears the child; returns this so calls can be chained.
        ourCareComPractitionerInternal = theValue;
        return this;
    }

    /**
     * Fills this element from a parsed map; every field, including the id, is replaced, and each
     * extension is checked to hold at most one value before it is read.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource)
    {
        // Id
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

        // Guards the casts below so a map without an "extension" entry passes null to the size
        // check.
        boolean hasExtension = valueMap.get("extension") != null;

        // Validate count within limits
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CARECOMCARETEAMINTERNAL) : null, EXTURL_CARECOMCARETEAMINTERNAL, 1);

        // The care team for a specific internal cura organization
        ourCareComCareTeamInternal = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_CARECOMCARETEAMINTERNAL) ? ((List) valueMap.get(EXTURL_CARECOMCARETEAMINTERNAL)).iterator().next() : null, CareComCareTeamInternalDt.class, parentResource);

        // Validate count within limits
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CARECOMPRACTITIONERINTERNAL) : null, EXTURL_CARECOMPRACTITIONERINTERNAL, 1);

        // The practitioner in a specific internal cura organization
        ourCareComPractitionerInternal = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_CARECOMPRACTITIONERINTERNAL) ? ((List) valueMap.get(EXTURL_CARECOMPRACTITIONERINTERNAL)).iterator().next() : null, CareComPractitionerInternalDt.class, parentResource);

        // Handle unknown additional values
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_CARECOMCARETEAMINTERNAL, EXTURL_CARECOMPRACTITIONERINTERNAL), valueMap);
    }

    /**
     * Returns an empty list for any search param not listed here, and when the matching child is
     * null.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam)
    {
        // Create a list of values to use in for the field
        List<String> fieldValues = new ArrayList<>();

        // Switch over different search params to get values
        switch (searchParam)
        {
            // Search params on the care team subfield
            case "careComCareTeamInternal.name":
            case "careComCareTeamInternal.organization":
                // Add values
                if (ourCareComCareTeamInternal != null)
                {
                    // Delegates with the part after the dot, which is the name the child knows.
                    fieldValues.addAll(ourCareComCareTeamInternal.getFieldValuesForSearchParam(searchParam.substring(searchParam.indexOf(".") + 1)));
                }
                break;

            // Search params on the practitioner subfield
            case "careComPractitionerInternal.name":
            case "careComPractitionerInternal.code":
            case "careComPractitionerInternal.Organization":
                // Add values
                if (ourCareComPractitionerInternal != null)
                {
                    // Delegates with the part after the dot, which is the name the child knows.
                    fieldValues.addAll(ourCareComPractitionerInternal.getFieldValuesForSearchParam(searchParam.substring(searchParam.indexOf(".") + 1)));
                }
                break;
        }

        // Remove null and empty values
        fieldValues.removeAll(Arrays.asList(null, "null", ""));

        // Return the result
        return fieldValues;
    }

    /**
     * Creates a new wrapper on each call around this same element.
     */
    public StructuredSpecificSenderInternal wrap()
    {
        return new StructuredSpecificSenderInternal(this);
    }
}
