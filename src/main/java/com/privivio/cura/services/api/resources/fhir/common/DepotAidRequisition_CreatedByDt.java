/*
 * Models who created a depot aid requisition as a HAPI FHIR block with four optional children:
 * name, role and organization as strings and organizationId as an identifier, each bound to its
 * own extension URL. setValuesFromMap is the inbound path: it takes the element id from the map,
 * checks each URL's extension count against 1, reads each child from the map and then passes the
 * leftover extensions to the unknown-extension handler. isEmpty,
 * getAllPopulatedChildElementsOfType and getFieldValuesForSearchParam read the same four fields
 * that the lazy getters and chaining setters write, and wrap hands the element to its wrapper
 * class.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidRequisition_CreatedBy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@Block
public class DepotAidRequisition_CreatedByDt extends BaseIdentifiableElement implements CuraFhirDataType
{
    public static final String FIELD_NAME = "name";
    public static final String FIELD_ROLE = "role";
    public static final String FIELD_ORGANIZATION = "organization";
    public static final String FIELD_ORGANIZATIONID = "organizationId";

    public static final String EXTURL_NAME = "http://curafhir.dk/x/DepotAidRequisition/createdBy/name";
    @Child(name = FIELD_NAME, min = 0, max = 1, type = StringDt.class)
    @Description(value = "The name of the practitioner who created the requisition.", shortDefinition = "")
    @Extension(url = EXTURL_NAME, definedLocally = false, isModifier = false)
    protected StringDt ourName;

    public static final String EXTURL_ROLE = "http://curafhir.dk/x/DepotAidRequisition/createdBy/role";
    @Child(name = FIELD_ROLE, min = 0, max = 1, type = StringDt.class)
    @Description(value = "The role of the practitioner.", shortDefinition = "")
    @Extension(url = EXTURL_ROLE, definedLocally = false, isModifier = false)
    protected StringDt ourRole;

    public static final String EXTURL_ORGANIZATION = "http://curafhir.dk/x/DepotAidRequisition/createdBy/organization";
    @Child(name = FIELD_ORGANIZATION, min = 0, max = 1, type = StringDt.class)
    @Description(value = "The login organization of the practitioner.", shortDefinition = "")
    @Extension(url = EXTURL_ORGANIZATION, definedLocally = false, isModifier = false)
    protected StringDt ourOrganization;

    /**
     * Unlike the three string children, this child is an IdentifierDt, so its search value is
     * built from two parts rather than from toString.
     */
    public static final String EXTURL_ORGANIZATIONID = "http://curafhir.dk/x/DepotAidRequisition/createdBy/organizationId";
    @Child(name = FIELD_ORGANIZATIONID, min = 0, max = 1, type = IdentifierDt.class)
    @Description(value = "The login organization ID of the practitioner. Used by the depot system to retrace back to the Cura Care organization", shortDefinition = "")
    @Extension(url = EXTURL_ORGANIZATIONID, definedLocally = false, isModifier = false)
    protected IdentifierDt ourOrganizationId;

    /**
     * A random UUID becomes the element id only if no id is already present.
     */
    public DepotAidRequisition_CreatedByDt()
    {
        if (getElementSpecificId() == null)
        {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Takes theId unchanged; no UUID is generated here.
     */
    public DepotAidRequisition_CreatedByDt(String theId)
    {
        setElementSpecificId(theId);
    }

    @Override
    public boolean isEmpty()
    {
        // Empty requires the base element and all four children to be null or empty, so one set
        // role is enough to make the block non-empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourName, ourRole, ourOrganization, ourOrganizationId);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType)
    {
        // Gives the populated children in field order: name, role, organization, organizationId.
        return ElementUtil.allPopulatedChildElements(theType, ourName, ourRole, ourOrganization, ourOrganizationId);
    }

    /**
     * Lazily creates an empty StringDt, so this never returns null but leaves ourName set as a
     * side effect.
     */
    public StringDt _getName()
    {
        if (ourName == null)
        {
            ourName = new StringDt();
        }
        return ourName;
    }

    public DepotAidRequisition_CreatedByDt _setName(StringDt theValue)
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

    public DepotAidRequisition_CreatedByDt _setRole(StringDt theValue)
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

    public DepotAidRequisition_CreatedByDt _setOrganization(StringDt theValue)
    {
        ourOrganization = theValue;
        return this;
    }

    /**
     * Same lazy pattern with an empty IdentifierDt; once it exists, getFieldValuesForSearchParam
     * builds a value from it.
     */
    public IdentifierDt _getOrganizationId()
    {
        if (ourOrganizationId == null)
        {
            ourOrganizationId = new IdentifierDt();
        }
        return ourOrganizationId;
    }

    /**
     * Returns this for chaining; null removes the child until the getter recreates it.
     */
    public DepotAidRequisition_CreatedByDt _setOrganizationId(IdentifierDt theValue)
    {
        ourOrganizationId = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> map, BaseResource res)
    {
        // The element id is read from the map itself before any child is filled.
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(map).getIdPart());
        final boolean hasExtensions = map.get("extension") != null;

        // The extension entry is cast to a MultiValuedMap; it is consulted only for counts, while
        // the child values come from top-level keys named by each URL.
        final org.apache.commons.collections4.MultiValuedMap<String, Object> extensionMap = hasExtensions ? ((org.apache.commons.collections4.MultiValuedMap<String, Object>) map.get("extension")) : null;

        // The count of extension entries for the URL is checked against a limit of 1, matching max
        // = 1 on the child.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? extensionMap.get(EXTURL_NAME) : null, EXTURL_NAME, 1);
        // Takes the first map in the list stored under the URL key, or null when the key is
        // absent; an empty list makes next() throw NoSuchElementException.
        this.ourName = ValueFromObjectUtil.getValueFromObject((Map<String, Object>) map,
                map.containsKey(EXTURL_NAME) ? ((List<Map<String, Object>>) map.get(EXTURL_NAME)).iterator().next() : null, StringDt.class, res);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? extensionMap.get(EXTURL_ROLE) : null, EXTURL_ROLE, 1);
        this.ourRole = ValueFromObjectUtil.getValueFromObject((Map<String, Object>) map,
                map.containsKey(EXTURL_ROLE) ? ((List<Map<String, Object>>) map.get(EXTURL_ROLE)).iterator().next() : null, StringDt.class, res);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? extensionMap.get(EXTURL_ORGANIZATION) : null, EXTURL_ORGANIZATION, 1);
        this.ourOrganization = ValueFromObjectUtil.getValueFromObject((Map<String, Object>) map,
                map.containsKey(EXTURL_ORGANIZATION) ? ((List<Map<String, Object>>) map.get(EXTURL_ORGANIZATION)).iterator().next() : null, StringDt.class, res);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? extensionMap.get(EXTURL_ORGANIZATIONID) : null, EXTURL_ORGANIZATIONID, 1);
        // The same pattern, with IdentifierDt as the target type so the map is turned into an
        // identifier.
        this.ourOrganizationId = ValueFromObjectUtil.getValueFromObject((Map<String, Object>) map,
                map.containsKey(EXTURL_ORGANIZATIONID) ? ((List<Map<String, Object>>) map.get(EXTURL_ORGANIZATIONID)).iterator().next() : null, IdentifierDt.class, res);

        // Naming all four URLs keeps them out of unknown-extension handling; any child added later
        // needs its URL here too.
        ValueFromObjectUtil.handleUnknownExtensions(this, res, Arrays.asList(EXTURL_NAME, EXTURL_ROLE, EXTURL_ORGANIZATION, EXTURL_ORGANIZATIONID), map);
    }

    public List<String> getFieldValuesForSearchParam(String fieldName)
    {
        final List<String> values = new ArrayList<>();
        // Unknown field names fall through to an empty list, and a null name throws
        // NullPointerException from the String switch.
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
        case FIELD_ORGANIZATIONID:
            if (ourOrganizationId != null)
            {
                // Joins system and value with a pipe, e.g. system "s" and value "42" give "s|42";
                // this text contains "|", so the filter below never removes it.
                values.add(ourOrganizationId.getSystem() + "|" + ourOrganizationId.getValue());
            }
            break;
        }

        // Remove null values if any
        values.removeAll(Arrays.asList(null, "null", ""));

        // The filter removes null, the text "null" and empty strings, so each call returns zero or
        // one value.
        return values;
    }

    /**
     * Passes this element to the DepotAidRequisition_CreatedBy constructor.
     */
    public DepotAidRequisition_CreatedBy wrap()
    {
        return new DepotAidRequisition_CreatedBy(this);
    }
}
