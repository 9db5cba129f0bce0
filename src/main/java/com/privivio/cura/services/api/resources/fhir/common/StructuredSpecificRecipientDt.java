/*
 * Holds a recipient given as a care team and/or a practitioner of a specific organization, each
 * optional and at most one, in a HAPI FHIR block element with its own element id. Both children
 * are composite types. setValuesFromMap builds them through ValueFromObjectUtil.getValueFromObject
 * with their classes, and getFieldValuesForSearchParam forwards dotted search names to the
 * matching child's own getFieldValuesForSearchParam. wrap hands this instance to the
 * StructuredSpecificRecipient wrapper.
 */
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
import com.privivio.cura.services.api.resources.wrapper.common.StructuredSpecificRecipient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class StructuredSpecificRecipientDt extends BaseIdentifiableElement implements CuraFhirDataType {
    public static final String EXTURL_CARECOMCARETEAM = "http://curafhir.dk/x/careComCareTeam";
    public static final String EXTURL_CARECOMPRACTITIONER = "http://curafhir.dk/x/careComPractitioner";

    public static final String FIELD_CARECOMCARETEAM = "careComCareTeam";
    public static final String FIELD_CARECOMPRACTITIONER = "careComPractitioner";

    /**
     * min = 0 declares each child optional to HAPI, and max = 1 allows at most one, which
     * setValuesFromMap also checks against the extension map.
     */
    @Child(name = FIELD_CARECOMCARETEAM, type = CareComCareTeamDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "A care team for a specific organization")
    @Extension(url = EXTURL_CARECOMCARETEAM, definedLocally = false, isModifier = false)
    protected CareComCareTeamDt ourCareComCareTeam;

    @Child(name = FIELD_CARECOMPRACTITIONER, type = CareComPractitionerDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "A practitioner in a specific organization")
    @Extension(url = EXTURL_CARECOMPRACTITIONER, definedLocally = false, isModifier = false)
    protected CareComPractitionerDt ourCareComPractitioner;

    /**
     * A new element gets a random UUID as its element id unless the base constructor already set
     * one.
     */
    public StructuredSpecificRecipientDt() {
        super();

        if(getElementSpecificId() == null) {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Uses the given id as it is, with no UUID fallback.
     */
    public StructuredSpecificRecipientDt(String elementId) {
        super();
        setElementSpecificId(elementId);
    }

    /**
     * Requires the base element and both children to be empty, where an absent (null) child counts
     * as empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourCareComCareTeam, ourCareComPractitioner);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourCareComCareTeam, ourCareComPractitioner);
    }

    /**
     * Creates and keeps an empty care team on the first call, so callers can fill it in place.
     */
    public CareComCareTeamDt _getCareComCareTeam() {
        if(ourCareComCareTeam == null) {
            ourCareComCareTeam = new CareComCareTeamDt();
        }
        return ourCareComCareTeam;
    }

    public StructuredSpecificRecipientDt _setCareComCareTeam(CareComCareTeamDt theValue) {
        ourCareComCareTeam = theValue;
        return this;
    }

    /**
     * Creates and keeps an empty practitioner on the first call, so callers can fill it in place.
     */
    public CareComPractitionerDt _getCareComPractitioner() {
        if(ourCareComPractitioner == null) {
            ourCareComPractitioner = new CareComPractitionerDt();
        }
        return ourCareComPractitioner;
    }

    public StructuredSpecificRecipientDt _setCareComPractitioner(CareComPractitionerDt theValue) {
        ourCareComPractitioner = theValue;
        return this;
    }

    /**
     * Each child's entry count in the nested extension map is checked against 1. The child is then
     * built from the first item of the top-level list under its URL, or left null when the key is
     * absent, so a map with only a practitioner leaves the care team null.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
        String id = ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart();
        setElementSpecificId(id);

        @SuppressWarnings({"unchecked", "rawtypes"})
        boolean hasExtension = (((MultiValuedMap)valueMap.get("extension")) != null);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_CARECOMCARETEAM) : null, EXTURL_CARECOMCARETEAM, 1);
        // A present key must map to a non-empty list, because its first item is taken with
        // iterator().next().
        this.ourCareComCareTeam = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_CARECOMCARETEAM) ? ((List)valueMap.get(EXTURL_CARECOMCARETEAM)).iterator().next() : null, CareComCareTeamDt.class, parentResource);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_CARECOMPRACTITIONER) : null, EXTURL_CARECOMPRACTITIONER, 1);
        this.ourCareComPractitioner = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_CARECOMPRACTITIONER) ? ((List)valueMap.get(EXTURL_CARECOMPRACTITIONER)).iterator().next() : null, CareComPractitionerDt.class, parentResource);
        // Extensions other than the two listed URLs are handed on together with this element and
        // its parent resource.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_CARECOMCARETEAM,
                EXTURL_CARECOMPRACTITIONER), valueMap);
    }

    /**
     * Accepts only names of the form child.field and matches them case-sensitively, so
     * "careComPractitioner.Organization" is accepted but "careComPractitioner.organization" falls
     * through to an empty list. A null name throws, because switch on a String dereferences it.
     */
    public List<String> getFieldValuesForSearchParam(String fieldName) {
        List<String> returnList = new ArrayList<String>();

        switch (fieldName) {
            case FIELD_CARECOMCARETEAM + ".organization":
            case FIELD_CARECOMCARETEAM + ".name": {
                if(ourCareComCareTeam != null) {
                    // Everything up to and including the first dot is cut off, so
                    // "careComCareTeam.name" reaches the care team as "name".
                    returnList.addAll(ourCareComCareTeam.getFieldValuesForSearchParam(fieldName.substring(fieldName.indexOf(".") + 1)));
                }
                break;
            }
            case FIELD_CARECOMPRACTITIONER + ".code":
            case FIELD_CARECOMPRACTITIONER + ".name":
            case FIELD_CARECOMPRACTITIONER + ".Organization": {
                if(ourCareComPractitioner != null) {
                    // Likewise, "careComPractitioner.code" is forwarded as "code"; what is
                    // returned for that name is decided by the practitioner type.
                    returnList.addAll(ourCareComPractitioner.getFieldValuesForSearchParam(fieldName.substring(fieldName.indexOf(".") + 1)));
                }
                break;
            }
        }

        // Removes null, the literal "null" and empty entries from whatever the child returned.
        returnList.removeAll(Arrays.asList(null, "null", ""));
        return returnList;
    }

    /**
     * Each call builds a new StructuredSpecificRecipient around this same element.
     */
    public StructuredSpecificRecipient wrap() {
        return new StructuredSpecificRecipient(this);
    }
}
