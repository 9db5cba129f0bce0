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
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidComplaint_CreatedBy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Block element holding who created a complaint. Each of its three string children is carried as
 * an extension whose URL is one of the EXTURL_ constants.
 */
@Block
public class DepotAidComplaint_CreatedByDt extends BaseIdentifiableElement implements CuraFhirDataType {

    /**
     * FIELD_ names are the search parameter keys matched in getFieldValuesForSearchParam; renaming
     * one changes which searches find the field.
     */
    public static final String FIELD_NAME = "name";
    @SuppressWarnings("WeakerAccess") public static final String FIELD_ROLE = "role";
    public static final String FIELD_ORGANIZATION = "organization";

    /**
     * These URLs identify the children on the wire, so changing one stops existing data from
     * mapping to the field.
     */
    public static final String EXTURL_NAME = "http://curafhir.dk/x/DepotAidComplaint/createdBy/name";
    @SuppressWarnings("WeakerAccess") public static final String EXTURL_ROLE = "http://curafhir.dk/x/DepotAidComplaint/createdBy/role";
    public static final String EXTURL_ORGANIZATION = "http://curafhir.dk/x/DepotAidComplaint/createdBy/organization";

    @Child(name = FIELD_NAME,  min = 0, max = 1, type = { StringDt.class })
    @Extension(url = EXTURL_NAME, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The name of the practitioner who created the complaint.") protected StringDt ourName;

    @Child(name = FIELD_ROLE, min = 0, max = 1, type = { StringDt.class })
    @Extension(url = EXTURL_ROLE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The role of the practitioner.") protected StringDt ourRole;

    @Child(name = FIELD_ORGANIZATION, min = 0, max = 1, type = { StringDt.class })
    @Extension(url = EXTURL_ORGANIZATION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The login organization of the practitioner.") protected StringDt ourOrganization;

    /**
     * Gives every new instance an id (a random UUID) when none is set yet; setValuesFromMap
     * overwrites it with the id from the input map.
     */
    public DepotAidComplaint_CreatedByDt() {
        if (this.getElementSpecificId() == null) {
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * The given id is stored as is, null included; no UUID fallback is applied here.
     */
    public DepotAidComplaint_CreatedByDt(String elementId) {
        this.setElementSpecificId(elementId);
    }

    @Override
    public boolean isEmpty() {
        // Empty only when the base element and all three children are empty. A new child field
        // must be added here and in getAllPopulatedChildElementsOfType.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourName, ourRole, ourOrganization);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourName, ourRole, ourOrganization);
    }

    /**
     * Gets the value/content of the <b>ourName</b> -Extension child.
     *
     * @return The value of <b>the name</b> extension.
     *
     * <b>Definition (Copied from Data Types.StringDt.value):</b> The name of the practitioner who created the complaint.
     */
    public StringDt _getName() {
        // Lazy creation means this getter never returns null, but after the call ourName is
        // non-null, so the search lookup will see a value object even if it holds no text.
        if (ourName == null) {
            ourName = new StringDt();
        }
        return ourName;
    }

    /**
     * Sets the value/content of the <b>ourName</b> -Extension child.
     *
     * @param theValue The new value for <b>the name</b> extension.
     *
     * <b>Definition (Copied from Data Types.StringDt.value):</b> The name of the practitioner who created the complaint.
     */
    public DepotAidComplaint_CreatedByDt _setName(StringDt theValue) {
        ourName = theValue;
        return this;
    }

    /**
     * Gets the value/content of the <b>ourRole</b> -Extension child.
     *
     * @return The value of <b>the role</b> extension.
     *
     * <b>Definition (Copied from Data Types.StringDt.value):</b> The role of the practitioner.
     */
    public StringDt _getRole() {
        if (ourRole == null) {
            ourRole = new StringDt();
        }
        return ourRole;
    }

    /**
     * Sets the value/content of the <b>ourRole</b> -Extension child.
     *
     * @param theValue The new value for <b>the role</b> extension.
     *
     * <b>Definition (Copied from Data Types.StringDt.value):</b> The role of the practitioner.
     */
    public DepotAidComplaint_CreatedByDt _setRole(StringDt theValue) {
        ourRole = theValue;
        return this;
    }

    /**
     * Gets the value/content of the <b>ourOrganization</b> -Extension child.
     *
     * @return The value of <b>the organization</b> extension.
     *
     * <b>Definition (Copied from Data Types.StringDt.value):</b> The login organization of the practitioner.
     */
    public StringDt _getOrganization() {
        if (ourOrganization == null) {
            ourOrganization = new StringDt();
        }
        return ourOrganization;
    }

    /**
     * Sets the value/content of the <b>ourOrganization</b> -Extension child.
     *
     * @param theValue The new value for <b>the organization</b> extension.
     *
     * <b>Definition (Copied from Data Types.StringDt.value):</b> The login organization of the practitioner.
     */
    public DepotAidComplaint_CreatedByDt _setOrganization(StringDt theValue) {
        ourOrganization = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
        // The element id always comes from the map, replacing any id set by a constructor.
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

        boolean hasExtension = valueMap.get("extension") != null;

        //extractor name extension
        MultiValuedMap<String, Object> tmpMap = hasExtension ? (MultiValuedMap<String,Object>)valueMap.get("extension") : null;
        // Rejects input with more than one name extension, matching max = 1 on the field.
        ValueFromObjectUtil.validateMaxSizeOfList(tmpMap != null ? tmpMap.get(EXTURL_NAME) : null,EXTURL_NAME, 1);
        // Only the first entry is read. If the key is present with an empty list, next() throws
        // NoSuchElementException.
        Object tmpObj = valueMap.containsKey(EXTURL_NAME) ? ((List)valueMap.get(EXTURL_NAME)).iterator().next(): null;
        // The field is reassigned on every call, so a missing key does not keep an earlier value.
        ourName = ValueFromObjectUtil.getValueFromObject(valueMap, tmpObj, StringDt.class,parentResource);

        //extractor role extension
        tmpMap = hasExtension ? (MultiValuedMap<String,Object>)valueMap.get("extension") : null;
        ValueFromObjectUtil.validateMaxSizeOfList(tmpMap != null ? tmpMap.get(EXTURL_ROLE) : null,EXTURL_ROLE, 1);
        tmpObj = valueMap.containsKey(EXTURL_ROLE) ? ((List)valueMap.get(EXTURL_ROLE)).iterator().next(): null;
        ourRole = ValueFromObjectUtil.getValueFromObject(valueMap, tmpObj, StringDt.class,parentResource);

        //extractor organization extension
        tmpMap = hasExtension ? (MultiValuedMap<String,Object>)valueMap.get("extension") : null;
        ValueFromObjectUtil.validateMaxSizeOfList(tmpMap != null ? tmpMap.get(EXTURL_ORGANIZATION) : null,EXTURL_ORGANIZATION, 1);
        tmpObj = valueMap.containsKey(EXTURL_ORGANIZATION) ? ((List)valueMap.get(EXTURL_ORGANIZATION)).iterator().next(): null;
        ourOrganization = ValueFromObjectUtil.getValueFromObject(valueMap, tmpObj, StringDt.class,parentResource);

    // The URL list must name every extension handled above, or a handled extension is also treated
    // as unknown.
    ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_NAME,EXTURL_ROLE,EXTURL_ORGANIZATION), valueMap);
    }

    /**
     * Returns the field's text for a known parameter, or an empty list for any other name.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> ret = new ArrayList<>();
        switch (searchParam) {
            case FIELD_NAME:
                if (ourName != null) {
                    ret.add(ourName.toString());
                }
                break;
            case FIELD_ROLE:
                if (ourRole != null) {
                    ret.add(ourRole.toString());
                }
                break;
            case FIELD_ORGANIZATION:
                if (ourOrganization != null) {
                    ret.add(ourOrganization.toString());
                }
                break;
        }
        // Drops every null, "null" and empty entry, so a present but blank field yields no search
        // value.
        ret.removeAll(Arrays.asList(null, "null", ""));
        return ret;
    }

    /**
     * Each call builds a new wrapper around this instance.
     */
    public DepotAidComplaint_CreatedBy wrap() {
        return new DepotAidComplaint_CreatedBy(this);
    }
}
