package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSksCodeConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * HAPI FHIR block element for an SKS code setting; each child is serialized as an extension under
 * its EXTURL constant, so the URL constants and the field constants must stay in step with the
 * annotations below.
 */
@Block()
public class CuraSksCodeConfigDt extends BaseIdentifiableElement implements CuraFhirDataType {

    // These fields must be used for URLs used for extensions.
    public static final String EXTURL_CODE = "http://curafhir.dk/x/SksCodeConfig/code";
    public static final String EXTURL_DEFAULTON = "http://curafhir.dk/x/SksCodeConfig/defaultOn";

    // These fields must be used for static values used to refer to the fields in the class
    public static final String FIELD_CODE = "code";
    public static final String FIELD_DEFAULTON = "defaultOn";

    // Lazily created by the getter
    @Child(name = FIELD_CODE, max = 1, min = 1, type = {ca.uhn.fhir.model.dstu2.composite.CodingDt.class})
    @Description(shortDefinition = "", value = "The SKS code used for reporting")
    @Extension(url = EXTURL_CODE, definedLocally = false, isModifier = false)
    protected ca.uhn.fhir.model.dstu2.composite.CodingDt ourCode;

    // Lazily created by the getter
    @Child(name = FIELD_DEFAULTON, max = 1, min = 1, type = {ca.uhn.fhir.model.primitive.BooleanDt.class})
    @Description(shortDefinition = "", value = "Indicating if the SKS Code by default is selected (true) or deselected (false) when delivering the activity")
    @Extension(url = EXTURL_DEFAULTON, definedLocally = false, isModifier = false)
    protected ca.uhn.fhir.model.primitive.BooleanDt ourDefaultOn;

    public CuraSksCodeConfigDt() {
        // The check keeps any id the superclass has already set; otherwise every new element gets
        // a random UUID as its element id.
        if (getElementSpecificId() == null) {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    public CuraSksCodeConfigDt(String elementId) {
        // The id is taken as given, including null, with no random fallback.
        setElementSpecificId(elementId);
    }

    @Override
    public boolean isEmpty() {
        // Empty only when the base part and both children are empty; a lazily created but unset
        // child still counts as empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourCode, ourDefaultOn);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourCode, ourDefaultOn);
    }

    /**
     * Never returns null; calling it creates an empty CodingDt, so a read alone can make the field
     * non-null.
     */
    public CodingDt _getCode() {
        if (ourCode == null) {
            ourCode = new CodingDt();
        }
        return ourCode;
    }

    public CuraSksCodeConfigDt _setCode(CodingDt theValue) {
        ourCode = theValue;
        return this;
    }

    public BooleanDt _getDefaultOn() {
        if (ourDefaultOn == null) {
            ourDefaultOn = new BooleanDt();
        }
        return ourDefaultOn;
    }

    public CuraSksCodeConfigDt _setDefaultOn(BooleanDt theValue) {
        ourDefaultOn = theValue;
        return this;
    }

    /**
     * Sets the fields of the complex datatype from the Input Map
     *
     * @param valueMap - a map containing values to set
     * @param parentResource - if parent if a resource, it is this resource otherwise it is the resource containing the value map (used for recursive calls to retrieve referenced objects)
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {

        // Take the element id from the value map
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

        //*****************************************************************************
        // set value and check max size for fields
        //*****************************************************************************

        // FIELD_CODE - single value
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CODE) : null, EXTURL_CODE, 1);
        // Only the first entry under the code URL is used; the size check above rejects more than
        // one extension entry.
        ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.containsKey(EXTURL_CODE) ? ((List) valueMap.get(EXTURL_CODE)).iterator().next() : null), CodingDt.class, parentResource);

        // FIELD_DEFAULTON - single value
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DEFAULTON) : null, EXTURL_DEFAULTON, 1);
        // Same rule as for the code: only the first entry under the defaultOn URL is read.
        ourDefaultOn = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.containsKey(EXTURL_DEFAULTON) ? ((List) valueMap.get(EXTURL_DEFAULTON)).iterator().next() : null), BooleanDt.class, parentResource);

        // set extensions, unless they have been handled above
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_CODE, EXTURL_DEFAULTON), valueMap);
    }

    // Values of the given field used for search
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> retval = new ArrayList<String>();
        switch (searchParam) {
            case FIELD_CODE:
                if (ourCode != null) {
                    // Add value + value with no system
                    String system = ourCode.getSystem();
                    // A missing system is concatenated as the text "null", e.g. "null|ABC"; the
                    // removeAll below does not drop it because it only matches exact strings.
                    retval.add(system + "|" + ourCode.getCode());
                    // With no system, "|ABC" is also added so a search on a code without a system
                    // still matches.
                    if (system == null) {
                        retval.add("|" + ourCode.getCode());
                    }
                }
                break;
            case FIELD_DEFAULTON:
                if (ourDefaultOn != null) {
                    // getValueAsString is used here, as for dates in the sibling
                    // type.
                    retval.add(ourDefaultOn.getValueAsString());
                }
                break;
        }
        // Remove null and empty values
        retval.removeAll(Arrays.asList(null, "null", ""));
        return retval;
    }

    public CuraSksCodeConfig wrap() {
        return new CuraSksCodeConfig(this);
    }
}
