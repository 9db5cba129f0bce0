/*
 * Captures who last modified a depot aid requisition as a HAPI FHIR block with three optional
 * string children, name, role and organization, each stored as an extension with its own URL. Data
 * enters through setValuesFromMap, which sets the element id, limits each URL to one extension
 * entry, reads each child from the map and passes the leftover extensions on. The lazy getters and
 * chaining setters write the same fields that isEmpty, the populated-children lookup and
 * getFieldValuesForSearchParam read. Unlike the created-by block it has no organization
 * identifier, so every search value is a plain toString result.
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
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidRequisition_LastModifiedBy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@Block
public class DepotAidRequisition_LastModifiedByDt extends BaseIdentifiableElement implements CuraFhirDataType
{
    public static final String FIELD_NAME = "name";
    public static final String FIELD_ROLE = "role";
    public static final String FIELD_ORGANIZATION = "organization";

    /**
     * Looked up in the map by setValuesFromMap and listed there as a known URL for the
     * unknown-extension handler.
     */
    public static final String EXTURL_NAME = "http://curafhir.dk/x/DepotAidRequisition/lastModifiedBy/name";
    @Child(name = FIELD_NAME, min = 0, max = 1, type = StringDt.class)
    @Description(value = "The name of the practitioner who modified the requisition.", shortDefinition = "")
    @Extension(url = EXTURL_NAME, definedLocally = false, isModifier = false)
    protected StringDt ourName;

    public static final String EXTURL_ROLE = "http://curafhir.dk/x/DepotAidRequisition/lastModifiedBy/role";
    @Child(name = FIELD_ROLE, min = 0, max = 1, type = StringDt.class)
    @Description(value = "The role of the practitioner.", shortDefinition = "")
    @Extension(url = EXTURL_ROLE, definedLocally = false, isModifier = false)
    protected StringDt ourRole;

    public static final String EXTURL_ORGANIZATION = "http://curafhir.dk/x/DepotAidRequisition/lastModifiedBy/organization";
    @Child(name = FIELD_ORGANIZATION, min = 0, max = 1, type = StringDt.class)
    @Description(value = "The login organization of the practitioner.", shortDefinition = "")
    @Extension(url = EXTURL_ORGANIZATION, definedLocally = false, isModifier = false)
    protected StringDt ourOrganization;

    /**
     * The element id becomes a random UUID only when no id is present yet.
     */
    public DepotAidRequisition_LastModifiedByDt()
    {
        if (getElementSpecificId() == null)
        {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Sets theId directly, without a UUID fallback.
     */
    public DepotAidRequisition_LastModifiedByDt(String theId)
    {
        setElementSpecificId(theId);
    }

    @Override
    public boolean isEmpty()
    {
        // The block counts as empty only if the base element and name, role and organization are
        // all null or empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourName, ourRole, ourOrganization);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType)
    {
        // Lists the populated children of the requested type, in the order name, role,
        // organization.
        return ElementUtil.allPopulatedChildElements(theType, ourName, ourRole, ourOrganization);
    }

    /**
     * Creates and stores an empty StringDt on first call, so the result is never null and the
     * field stays set afterwards.
     */
    public StringDt _getName()
    {
        if (ourName == null)
        {
            ourName = new StringDt();
        }
        return ourName;
    }

    /**
     * Chaining setter; null clears the child.
     */
    public DepotAidRequisition_LastModifiedByDt _setName(StringDt theValue)
    {
        ourName = theValue;
        return this;
    }

    public StringDt _getRole()
    {
        if (ourRole == null)
        {
            ourRole = new StringDt();
        }
        return ourRole;
    }

    public DepotAidRequisition_LastModifiedByDt _setRole(StringDt theValue)
    {
        ourRole = theValue;
        return this;
    }

    public StringDt _getOrganization()
    {
        if (ourOrganization == null)
        {
            ourOrganization = new StringDt();
        }
        return ourOrganization;
    }

    public DepotAidRequisition_LastModifiedByDt _setOrganization(StringDt theValue)
    {
        ourOrganization = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> map, BaseResource res)
    {
        // The id comes from the map first, before the children are read.
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(map).getIdPart());
        final boolean hasExtensions = map.get("extension") != null;

        // A MultiValuedMap lets one URL carry several extension entries; each child's count is
        // checked against 1 below.
        final org.apache.commons.collections4.MultiValuedMap<String, Object> extensionMap = hasExtensions ? ((org.apache.commons.collections4.MultiValuedMap<String, Object>) map.get("extension")) : null;

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? extensionMap.get(EXTURL_NAME) : null, EXTURL_NAME, 1);
        // The value is the first map listed under the URL key at the top level of the map, or null
        // when that key is missing; an empty list there throws NoSuchElementException.
        this.ourName = ValueFromObjectUtil.getValueFromObject((Map<String, Object>) map,
                map.containsKey(EXTURL_NAME) ? ((List<Map<String, Object>>) map.get(EXTURL_NAME)).iterator().next() : null, StringDt.class, res);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? extensionMap.get(EXTURL_ROLE) : null, EXTURL_ROLE, 1);
        this.ourRole = ValueFromObjectUtil.getValueFromObject((Map<String, Object>) map,
                map.containsKey(EXTURL_ROLE) ? ((List<Map<String, Object>>) map.get(EXTURL_ROLE)).iterator().next() : null, StringDt.class, res);

        // The organization is handled like name and role: a count check, then the first listed map
        // converted to a StringDt.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? extensionMap.get(EXTURL_ORGANIZATION) : null, EXTURL_ORGANIZATION, 1);
        this.ourOrganization = ValueFromObjectUtil.getValueFromObject((Map<String, Object>) map,
                map.containsKey(EXTURL_ORGANIZATION) ? ((List<Map<String, Object>>) map.get(EXTURL_ORGANIZATION)).iterator().next() : null, StringDt.class, res);

        // The three URLs listed here are treated as known, so each new child must add its URL to
        // keep it out of unknown-extension handling.
        ValueFromObjectUtil.handleUnknownExtensions(this, res, Arrays.asList(EXTURL_NAME, EXTURL_ROLE, EXTURL_ORGANIZATION), map);
    }

    public List<String> getFieldValuesForSearchParam(String fieldName)
    {
        final List<String> values = new ArrayList<>();
        // Field names not listed leave the list empty, and a null fieldName throws
        // NullPointerException in the String switch.
        switch (fieldName)
        {
        case FIELD_NAME:
            if (ourName != null)
            {
                values.add(ourName.toString());
            }
            break;
        case FIELD_ROLE:
            if (ourRole != null)
            {
                values.add(ourRole.toString());
            }
            break;
        case FIELD_ORGANIZATION:
            if (ourOrganization != null)
            {
                values.add(ourOrganization.toString());
            }
            break;
        }

        // Remove null values if any
        values.removeAll(Arrays.asList(null, "null", ""));

        // At most one value remains, and it is dropped when it is null, the text "null" or empty.
        return values;
    }

    /**
     * Passes this element to the DepotAidRequisition_LastModifiedBy constructor.
     */
    public DepotAidRequisition_LastModifiedBy wrap()
    {
        return new DepotAidRequisition_LastModifiedBy(this);
    }
}
