/*
 * Models a care team block for a HAPI FHIR DSTU2 model. The block holds one name and one reference
 * to an external organization, and each is also declared as an extension under its own URL. Fields
 * are set through lazy getters and fluent setters, or all at once by setValuesFromMap. That method
 * reads the id, then the name, then the organization from a parsed map, and passes the remaining
 * extensions to ValueFromObjectUtil. getFieldValuesForSearchParam exposes the name text or the
 * reference value for searches, and wrap places the element inside a CareComCareTeam.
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
import com.privivio.cura.services.api.resources.fhir.CuraExternalOrganizationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CareComCareTeam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/***************************************************************************************************
 *  Defines the structure for a care team.
 *
 *  Extensions: Name, Organization
 *  Composites: None
 *
 **************************************************************************************************/
@Block
public class CareComCareTeamDt extends BaseIdentifiableElement implements CuraFhirDataType
{
    /**
     * Child names, also the paramName values matched in getFieldValuesForSearchParam.
     */
    public static final String FIELD_NAME = "name";
    public static final String FIELD_ORGANIZATION = "organization";

    public static final String EXTURL_NAME = "http://curafhir.dk/x/careComCareTeam/name";
    public static final String EXTURL_ORGANIZATION = "http://curafhir.dk/x/careComCareTeam/organization";

    @Child(name = FIELD_NAME, min = 1, max = 1, type = StringDt.class)
    @Description(shortDefinition = "", value = "Name of the care team.")
    @Extension(url = EXTURL_NAME, definedLocally = false, isModifier = false)
    protected StringDt ourName;

    /**
     * Exactly one reference is required, and it may point only at a CuraExternalOrganizationFHIR
     * resource.
     */
    @Child(name = FIELD_ORGANIZATION, min = 1, max = 1, type = {CuraExternalOrganizationFHIR.class})
    @Description(shortDefinition = "", value = "The organization that the care team belongs to.")
    @Extension(url = EXTURL_ORGANIZATION, definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourOrganization;

    /**
     * Assigns a random UUID as the element id when none is set yet.
     */
    public CareComCareTeamDt()
    {
        if (getElementSpecificId() == null)
        {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Takes the id as given, with no UUID fallback.
     */
    public CareComCareTeamDt(String elementSpecificId)
    {
        setElementSpecificId(elementSpecificId);
    }

    /**
     * Empty only when the base element and both fields are empty by ElementUtil's test.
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
        // Creates and keeps an empty StringDt on first access, so the field is non-null from then
        // on.
        if (ourName == null)
        {
            ourName = new StringDt();
        }
        return ourName;
    }

    /**
     Name of the care team.
     */
    public CareComCareTeamDt _setName(StringDt value)
    {
        ourName = value;
        return this;
    }

    /**
     The organization that the care team belongs to.
     */
    public ResourceReferenceDt _getOrganization()
    {
        // Creates and keeps an empty reference on first access, so a later organization search
        // reads from this reference instead of skipping the field.
        if (ourOrganization == null)
        {
            ourOrganization = new ResourceReferenceDt();
        }
        return ourOrganization;
    }

    /**
     The organization that the care team belongs to.
     */
    public CareComCareTeamDt _setOrganization(ResourceReferenceDt value)
    {
        ourOrganization = value;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource)
    {
        // Sets the element id from the map before either field is read.
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

        // Checked once and reused for both lookups; when the map has no extension value, both size
        // checks receive null.
        boolean hasExtensionCollection = valueMap.get("extension") != null;

        // The extension value must be a MultiValuedMap, and its entries under the name URL are
        // capped at one.
        Collection<Object> nameCollection = hasExtensionCollection ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_NAME) : null;

        ValueFromObjectUtil.validateMaxSizeOfList(nameCollection, EXTURL_NAME, 1);

        // The name comes from the list stored directly under the name URL, using its first element
        // only.
        Object nameCollectionObject = valueMap.containsKey(EXTURL_NAME) ? ((List) valueMap.get(EXTURL_NAME)).iterator().next() : null;

        ourName = ValueFromObjectUtil.getValueFromObject(valueMap, nameCollectionObject, StringDt.class, parentResource);

        // Follows the same pattern as the name: organization entries in the extension multimap are
        // limited to one.
        Collection<Object> organizationCollection = hasExtensionCollection ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ORGANIZATION) : null;

        ValueFromObjectUtil.validateMaxSizeOfList(organizationCollection, EXTURL_ORGANIZATION, 1);

        Object organizationCollectionObject = valueMap.containsKey(EXTURL_ORGANIZATION) ? ((List) valueMap.get(EXTURL_ORGANIZATION)).iterator().next() : null;

        // Converted as a ResourceReferenceDt, the field's declared type, rather than as the
        // organization resource type.
        ourOrganization = ValueFromObjectUtil.getValueFromObject(valueMap, organizationCollectionObject, ResourceReferenceDt.class, parentResource);


        // Naming the two consumed URLs lets handleUnknownExtensions deal with every other
        // extension; it runs after both fields are set.
        List<String> processedExtensions = Arrays.asList(EXTURL_NAME, EXTURL_ORGANIZATION);
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, processedExtensions, valueMap);
    }

    /**
     * An unknown paramName gives an empty list, and a null paramName throws NullPointerException
     * at the switch.
     */
    public List<String> getFieldValuesForSearchParam(String paramName)
    {
        List<String> returnValues = new ArrayList<>();

        switch (paramName)
        {
            case FIELD_NAME:
                if (ourName != null)
                {
                    // The name is added as the text its StringDt's toString returns.
                    returnValues.add(ourName.toString());
                }
                break;
            case FIELD_ORGANIZATION:
                if (ourOrganization != null)
                {
                    // Adds the raw reference string held by the reference.
                    returnValues.add(ourOrganization.getReference().getValue());
                }
                break;
        }

        // Removes null, the text null and empty strings, so none of these values from either field
        // is returned.
        returnValues.removeAll(Arrays.asList(null, "null", ""));

        return returnValues;
    }

    /**
     * Builds a new CareComCareTeam around this element on each call.
     */
    public CareComCareTeam wrap()
    {
        return new CareComCareTeam(this);
    }

}
