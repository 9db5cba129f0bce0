/*
 * Holds the requester block of a depot aid requisition as a HAPI FHIR element with two optional
 * children, a name string and a contact point, each carried as an extension under its own URL.
 * setValuesFromMap fills both children from a parsed map and then passes the remaining extensions
 * to the unknown-extension handler. The lazy getters, the chaining setters, isEmpty and the
 * populated-children lookup all work on the same two fields, and getFieldValuesForSearchParam
 * turns one of them into search strings.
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
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidRequisitionRequester;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@Block
public class DepotAidRequisitionRequesterDt extends BaseIdentifiableElement implements CuraFhirDataType
{
    public static final String FIELD_NAME = "name";
    public static final String FIELD_TELECOM = "telecom";

    /**
     * setValuesFromMap uses this URL to find the name value and to mark it as known when it hands
     * off the unknown extensions.
     */
    public static final String EXTURL_NAME = "http://curafhir.dk/x/DepotAidRequisition/depotAidRequisitionRequester/name";
    @Child(name = FIELD_NAME, min = 0, max = 1, type = StringDt.class)
    @Description(value = "Name of the requester of the requisition", shortDefinition = "")
    @Extension(url = EXTURL_NAME, definedLocally = false, isModifier = false)
    protected StringDt ourName;

    public static final String EXTURL_TELECOM = "http://curafhir.dk/x/DepotAidRequisition/depotAidRequisitionRequester/telecom";
    @Child(name = FIELD_TELECOM, min = 0, max = 1, type = CuraContactPointDt.class)
    @Description(value = "E.g. a phone number and/or email address for the requester.", shortDefinition = "")
    @Extension(url = EXTURL_TELECOM, definedLocally = false, isModifier = false)
    protected CuraContactPointDt ourTelecom;

    /**
     * Assigns a random UUID as element id only when none is set yet.
     */
    public DepotAidRequisitionRequesterDt()
    {
        if (getElementSpecificId() == null)
        {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Uses the given id as it is, with no UUID fallback, even when theId is null.
     */
    public DepotAidRequisitionRequesterDt(String theId)
    {
        setElementSpecificId(theId);
    }

    @Override
    public boolean isEmpty()
    {
        // True only when the base element is empty and both children are null or empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourName, ourTelecom);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType)
    {
        return ElementUtil.allPopulatedChildElements(theType, ourName, ourTelecom);
    }

    /**
     * Never returns null: on first access it creates and stores an empty StringDt, so after this
     * call ourName is non-null and getFieldValuesForSearchParam will see it.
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
     * Returns this so calls can chain; passing null clears the child, and the getter then
     * recreates an empty one.
     */
    public DepotAidRequisitionRequesterDt _setName(StringDt theValue)
    {
        ourName = theValue;
        return this;
    }

    public CuraContactPointDt _getTelecom()
    {
        if (ourTelecom == null)
        {
            ourTelecom = new CuraContactPointDt();
        }
        return ourTelecom;
    }

    public DepotAidRequisitionRequesterDt _setTelecom(CuraContactPointDt theValue)
    {
        ourTelecom = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> map, BaseResource res)
    {
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(map).getIdPart());
        final boolean hasExtensions = map.get("extension") != null;

        // Extensions are read as a MultiValuedMap so that one URL can hold several entries, and
        // validateMaxSizeOfList checks that count against the limit of 1 from @Child max.
        final org.apache.commons.collections4.MultiValuedMap<String, Object> extensionMap = hasExtensions ? ((org.apache.commons.collections4.MultiValuedMap<String, Object>) map.get("extension")) : null;

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? extensionMap.get(EXTURL_NAME) : null, EXTURL_NAME, 1);
        // The value comes from the first map in the list stored directly under the URL key, not
        // from extensionMap, and null is passed when that key is absent; an empty list there makes
        // next() throw NoSuchElementException.
        this.ourName = ValueFromObjectUtil.getValueFromObject((Map<String, Object>) map,
                map.containsKey(EXTURL_NAME) ? ((List<Map<String, Object>>) map.get(EXTURL_NAME)).iterator().next() : null, StringDt.class, res);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? extensionMap.get(EXTURL_TELECOM) : null, EXTURL_TELECOM, 1);
        this.ourTelecom = ValueFromObjectUtil.getValueFromObject((Map<String, Object>) map,
                map.containsKey(EXTURL_TELECOM) ? ((List<Map<String, Object>>) map.get(EXTURL_TELECOM)).iterator().next() : null, CuraContactPointDt.class, res);

        // Only URLs in this list are excluded from unknown-extension handling, so a new child
        // needs its URL added here.
        ValueFromObjectUtil.handleUnknownExtensions(this, res, Arrays.asList(EXTURL_NAME, EXTURL_TELECOM), map);
    }

    public List<String> getFieldValuesForSearchParam(String fieldName)
    {
        final List<String> values = new ArrayList<>();
        // An unrecognised fieldName gives an empty list, and a null one makes the String switch
        // throw NullPointerException.
        switch (fieldName)
        {
        case FIELD_NAME:
            if (ourName != null)
            {
                values.add(ourName.toString());
            }
            break;
        case FIELD_TELECOM:
            if (ourTelecom != null)
            {
                values.add(ourTelecom.toString());
            }
            break;
        }

        // Remove null values if any
        values.removeAll(Arrays.asList(null, "null", ""));

        // The list holds at most one entry, and the filter above drops it when its text is null,
        // "null" or empty.
        return values;
    }

    /**
     * Passes this element to the wrapper's constructor.
     */
    public DepotAidRequisitionRequester wrap()
    {
        return new DepotAidRequisitionRequester(this);
    }
}
