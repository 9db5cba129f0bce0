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
import com.privivio.cura.services.api.resources.wrapper.common.StructuredSpecificSender;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * FHIR block element that holds an optional care team and an optional practitioner, each as an
 * extension allowing at most one value.
 */
@Block
public class StructuredSpecificSenderDt extends BaseIdentifiableElement implements CuraFhirDataType
{
    /**
     * Extension URLs under which the two children are read and written; setValuesFromMap uses them
     * both as map keys and as the known-extension list.
     */
    public static final String EXTURL_CARECOMCARETEAM = "http://curafhir.dk/x/careComCareTeam";
    public static final String EXTURL_CARECOMPRACTITIONER = "http://curafhir.dk/x/careComPractitioner";

    public static final String FIELD_CARECOMCARETEAM = "careComCareTeam";
    public static final String FIELD_CARECOMPRACTITIONER = "careComPractitioner";
    /**
     * The care team for a specific organization.
     */
    @Child(name = FIELD_CARECOMCARETEAM, type = CareComCareTeamDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_CARECOMCARETEAM, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "A care team for a specific organization")
    protected CareComCareTeamDt ourCareComCareTeam;

    /**
     * The practitioner in a specific organization.
     */
    @Child(name = FIELD_CARECOMPRACTITIONER, type = CareComPractitionerDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_CARECOMPRACTITIONER, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "A practitioner in a specific organization")
    protected CareComPractitionerDt ourCareComPractitioner;

    /**
     * Constructor using a supplied id for the element
     *
     * @param theElementSpecificId Id of the element
     */
    public StructuredSpecificSenderDt(String theElementSpecificId)
    {
        // The base constructor runs first so that the supplied id is not overwritten afterwards.
        super();
        this.setElementSpecificId(theElementSpecificId);
    }

    /**
     * Empty constructor. Creates an element with a random unique ID.
     */
    public StructuredSpecificSenderDt()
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
        return super.isBaseEmpty() && ElementUtil.isEmpty(new IElement[]{ourCareComCareTeam, ourCareComPractitioner});
    }

    /**
     * Only non-empty children of the requested type are returned.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType)
    {
        return ElementUtil.allPopulatedChildElements(theType, ourCareComCareTeam, ourCareComPractitioner);
    }

    /**
     * Gets the value(s) for 'careComCareTeam' ().
     */
    public CareComCareTeamDt _getCareComCareTeam()
    {
        // Lazily creates the child, so calling this getter makes the field non-null even if
        // nothing is set on it afterwards.
        if (ourCareComCareTeam == null)
        {
            ourCareComCareTeam = new CareComCareTeamDt();
        }
        return ourCareComCareTeam;
    }

    /**
     * Sets the value for 'careComCareTeam' ().
     */
    public StructuredSpecificSenderDt _setCareComCareTeam(CareComCareTeamDt theValue)
    {
        // Null is accepted and clears the child; returns this so calls can be chained.
        ourCareComCareTeam = theValue;
        return this;
    }

    /**
     * Gets the value(s) for 'careComPractitioner' ().
     */
    public CareComPractitionerDt _getCareComPractitioner()
    {
        if (ourCareComPractitioner == null)
        {
            ourCareComPractitioner = new CareComPractitionerDt();
        }
        return ourCareComPractitioner;
    }

    /**
     * Sets the value for 'careComPractitioner' ().
     */
    public StructuredSpecificSenderDt _setCareComPractitioner(CareComPractitionerDt theValue)
    {
        ourCareComPractitioner = theValue;
        return this;
    }

    /**
     * Fills this element from a parsed map; every field, including the id, is replaced.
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
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CARECOMCARETEAM) : null, EXTURL_CARECOMCARETEAM, 1);

        // The care team for a specific organization.
        ourCareComCareTeam = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_CARECOMCARETEAM) ? ((List) valueMap.get(EXTURL_CARECOMCARETEAM)).iterator().next() : null, CareComCareTeamDt.class, parentResource);

        // Validate count within limits
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CARECOMPRACTITIONER) : null, EXTURL_CARECOMPRACTITIONER, 1);

        // The practitioner in a specific organization.
        ourCareComPractitioner = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_CARECOMPRACTITIONER) ? ((List) valueMap.get(EXTURL_CARECOMPRACTITIONER)).iterator().next() : null, CareComPractitionerDt.class, parentResource);

        // Handle unknown additional values
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_CARECOMCARETEAM, EXTURL_CARECOMPRACTITIONER), valueMap);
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
            case "careComCareTeam.name":
            case "careComCareTeam.organization":
                // Add values
                if (ourCareComCareTeam != null)
                {
                    // Delegates with the part after the dot, which is the name the child knows.
                    fieldValues.addAll(ourCareComCareTeam.getFieldValuesForSearchParam(searchParam.substring(searchParam.indexOf(".") + 1)));
                }
                break;

            // Search params on the practitioner subfield
            case "careComPractitioner.code":
            case "careComPractitioner.name":
            case "careComPractitioner.Organization":
                // Add values
                if (ourCareComPractitioner != null)
                {
                    fieldValues.addAll(ourCareComPractitioner.getFieldValuesForSearchParam(searchParam.substring(searchParam.indexOf(".") + 1)));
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
    public StructuredSpecificSender wrap()
    {
        return new StructuredSpecificSender(this);
    }
}
