/*
 * Models an internal care team block for a HAPI FHIR DSTU2 model. The block holds one name and one
 * reference to an organization, and each is also declared as an extension under its own URL.
 * Fields are set through lazy getters and fluent setters, or together by setValuesFromMap. That
 * method reads the id, the name and the organization from a parsed map, then passes the other
 * extensions to ValueFromObjectUtil. getFieldValuesForSearchParam returns the name text or the
 * reference value, and wrap places the element inside a CareComCareTeamInternal.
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
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.fhir.CuraOrganizationFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CareComCareTeamInternal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/***************************************************************************************************
 *  Defines the structure for an internal care team.
 *
 *  Extensions: Name, Organization
 *  Composites: None
 *
 **************************************************************************************************/
@Block
public class CareComCareTeamInternalDt extends BaseIdentifiableElement implements CuraFhirDataType
{
    /**
     * Child names, also matched as paramName values when building search strings.
     */
    public static final String FIELD_NAME = "name";
    public static final String FIELD_ORGANIZATION = "organization";

    public static final String EXTURL_NAME = "http://curafhir.dk/x/careComCareTeamInternal/name";
    public static final String EXTURL_ORGANIZATION = "http://curafhir.dk/x/careComCareTeamInternal/organization";

    @Child(name = FIELD_NAME, min = 1, max = 1, type = StringDt.class)
    @Description(shortDefinition = "", value = "Name of the care team.")
    @Extension(url = EXTURL_NAME, definedLocally = false, isModifier = false)
    protected StringDt ourName;

    /**
     * A single required reference, limited to CuraOrganizationFHIR resources.
     */
    @Child(name = FIELD_ORGANIZATION, min = 1, max = 1, type = { CuraOrganizationFHIR.class })
    @Description(shortDefinition = "", value = "The organization that the care team belongs to.")
    @Extension(url = EXTURL_ORGANIZATION, definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourOrganization;

    /**
     * Gives the element a random UUID as its id when none has been set.
     */
    public CareComCareTeamInternalDt()
    {
        if (getElementSpecificId() == null)
        {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Keeps the supplied id unchanged, with no UUID fallback.
     */
    public CareComCareTeamInternalDt(String elementSpecificId)
    {
        setElementSpecificId(elementSpecificId);
    }

    /**
     * True only if the base element is empty and ElementUtil finds both name and organization
     * empty.
     */
    @Override
    public boolean isEmpty()
    {
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourName, ourOrganization);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType)
    {
        return ElementUtil.allPopulatedChildElements(theType, ourName, ourOrganization);
    }

    /**
     Name of the care team.
     */
    public StringDt _getName()
    {
        // Stores a new empty StringDt on first access, so the field stays non-null afterwards.
        if (ourName == null)
        {
            ourName = new StringDt();
        }
        return ourName;
    }

    /**
     Name of the care team.
     */
    public CareComCareTeamInternalDt _setName(StringDt value)
    {
        ourName = value;
        return this;
    }

    /**
     The organization that the care team belongs to.
     */
    public ResourceReferenceDt _getOrganization()
    {
        // Stores a new empty reference on first access, after which organization searches read
        // from it.
        if (ourOrganization == null)
        {
            ourOrganization = new ResourceReferenceDt();
        }
        return ourOrganization;
    }

    /**
     The organization that the care team belongs to.
     */
    public CareComCareTeamInternalDt _setOrganization(ResourceReferenceDt value)
    {
        ourOrganization = value;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource)
    {
        // The element id is set first, from the map's id.
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

        // Computed once for both lookups; without an extension value, null goes to both size
        // checks.
        boolean hasExtensionCollection = valueMap.get("extension") != null;

        // Requires the extension value to be a MultiValuedMap and allows at most one entry under
        // the name URL.
        Collection<Object> nameCollection = hasExtensionCollection ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_NAME) : null;

        ValueFromObjectUtil.validateMaxSizeOfList(nameCollection, EXTURL_NAME, 1);

        // Uses only the first element of the list kept directly under the name URL.
        Object nameCollectionObject = valueMap.containsKey(EXTURL_NAME) ? ((List)valueMap.get(EXTURL_NAME)).iterator().next() : null;

        ourName = ValueFromObjectUtil.getValueFromObject(valueMap, nameCollectionObject, StringDt.class, parentResource);

        // The organization is handled like the name: at most one entry in the extension multimap,
        // and the first element under its URL.
        Collection<Object> organizationCollection = hasExtensionCollection ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_ORGANIZATION) : null;

        ValueFromObjectUtil.validateMaxSizeOfList(organizationCollection, EXTURL_ORGANIZATION, 1);

        Object organizationCollectionObject = valueMap.containsKey(EXTURL_ORGANIZATION) ? ((List)valueMap.get(EXTURL_ORGANIZATION)).iterator().next() : null;

        // Converted to ResourceReferenceDt, the type of the field.
        ourOrganization = ValueFromObjectUtil.getValueFromObject(valueMap, organizationCollectionObject, ResourceReferenceDt.class, parentResource);


        // Passing the consumed URLs lets handleUnknownExtensions handle all other extensions; it
        // runs after both fields are filled.
        List<String> processedExtensions = Arrays.asList(EXTURL_NAME, EXTURL_ORGANIZATION);
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, processedExtensions, valueMap);
    }

    /**
     * Any paramName other than the two field names returns an empty list, and a null paramName
     * throws NullPointerException at the switch.
     */
    public List<String> getFieldValuesForSearchParam(String paramName)
    {
        List<String> returnValues = new ArrayList<>();

        switch (paramName)
        {
            case FIELD_NAME:
                if (ourName != null) returnValues.add(ourName.toString());
                break;
            case FIELD_ORGANIZATION:
                if (ourOrganization != null) returnValues.add(ourOrganization.getReference().getValue());
                break;
        }

        // Strips null, the text null and empty strings from the result before returning it.
        returnValues.removeAll(Arrays.asList(null, "null", ""));

        return returnValues;
    }

    /**
     * Creates a new CareComCareTeamInternal around this element on every call.
     */
    public CareComCareTeamInternal wrap()
    {
        return new CareComCareTeamInternal(this);
    }

}
