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
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidComplaint_LastModifiedBy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Block element holding who last modified a complaint. It has the same layout as the created-by
 * block, but its extension URLs are under lastModifiedBy.
 */
@Block
public class DepotAidComplaint_LastModifiedByDt extends BaseIdentifiableElement implements CuraFhirDataType {

    /**
     * These keys are the search parameter names switched on below; callers must pass exactly these
     * strings.
     */
    public static final String FIELD_NAME = "name";
    @SuppressWarnings("WeakerAccess") public static final String FIELD_ROLE = "role";
    public static final String FIELD_ORGANIZATION = "organization";

    /**
     * Wire identifiers for the children. They differ from the created-by URLs only in the path
     * segment, so the two blocks are never confused.
     */
    public static final String EXTURL_NAME = "http://curafhir.dk/x/DepotAidComplaint/lastModifiedBy/name";
    @SuppressWarnings("WeakerAccess") public static final String EXTURL_ROLE = "http://curafhir.dk/x/DepotAidComplaint/lastModifiedBy/role";
    public static final String EXTURL_ORGANIZATION = "http://curafhir.dk/x/DepotAidComplaint/lastModifiedBy/organization";

    @Child(name = FIELD_NAME,  min = 0, max = 1, type = { StringDt.class })
    @Extension(url = EXTURL_NAME, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The name of the practitioner who modified the complaint.") protected StringDt ourName;

    @Child(name = FIELD_ROLE, min = 0, max = 1, type = { StringDt.class })
    @Extension(url = EXTURL_ROLE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The role of the practitioner.") protected StringDt ourRole;

    @Child(name = FIELD_ORGANIZATION, min = 0, max = 1, type = { StringDt.class })
    @Extension(url = EXTURL_ORGANIZATION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The login organization of the practitioner.") protected StringDt ourOrganization;

    /**
     * A random UUID is assigned only if no id exists yet; setValuesFromMap replaces it.
     */
    public DepotAidComplaint_LastModifiedByDt() {
        if (this.getElementSpecificId() == null) {
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Uses the caller's id unchanged, including null.
     */
    public DepotAidComplaint_LastModifiedByDt(String elementId) {
        this.setElementSpecificId(elementId);
    }

    @Override
    public boolean isEmpty() {
        // Any child added later must be listed here, or a block holding only that child counts as
        // empty.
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
     * <b>Definition (Copied from Data Types.StringDt.value):</b> The name of the practitioner who modified the complaint.
     */
    public StringDt _getName() {
        // After this getter runs, ourName is never null, which changes what
        // getFieldValuesForSearchParam sees.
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
     * <b>Definition (Copied from Data Types.StringDt.value):</b> The name of the practitioner who modified the complaint.
     */
    public DepotAidComplaint_LastModifiedByDt _setName(StringDt theValue) {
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
    public DepotAidComplaint_LastModifiedByDt _setRole(StringDt theValue) {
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
    public DepotAidComplaint_LastModifiedByDt _setOrganization(StringDt theValue) {
        ourOrganization = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
        // The map's id wins over any constructor-assigned id.
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

        boolean hasExtension = valueMap.get("extension") != null;

        //extractor name extension
        MultiValuedMap<String, Object> tmpMap = hasExtension ? (MultiValuedMap<String,Object>)valueMap.get("extension") : null;
        // At most one name extension is accepted, in line with the field's max = 1.
        ValueFromObjectUtil.validateMaxSizeOfList(tmpMap != null ? tmpMap.get(EXTURL_NAME) : null,EXTURL_NAME, 1);
        // Takes the first list element only. A present but empty list throws
        // NoSuchElementException.
        Object tmpObj = valueMap.containsKey(EXTURL_NAME) ? ((List)valueMap.get(EXTURL_NAME)).iterator().next(): null;
        // Always overwrites the field, even when the key is absent.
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

    // Keep this URL list in step with the extensions read above.
    ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_NAME,EXTURL_ROLE,EXTURL_ORGANIZATION), valueMap);
    }

    /**
     * Parameter names other than the three FIELD_ keys give an empty list.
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
        // Removes all null, "null" and "" values, so blank fields produce no search term.
        ret.removeAll(Arrays.asList(null, "null", ""));
        return ret;
    }

    /**
     * A fresh wrapper is created per call.
     */
    public DepotAidComplaint_LastModifiedBy wrap() {
        return new DepotAidComplaint_LastModifiedBy(this);
    }
}
