/*
 * Models one mergefield of a letter template as a HAPI FHIR block element: a key, a UI type bound
 * to LetterTemplateFieldType, a mandatory flag and any number of dropdown entries, each carried as
 * an extension under a fixed URL. Values arrive either through the lazy _get/_set accessors or
 * from a parsed map via setValuesFromMap. getFieldValuesForSearchParam turns them back into
 * strings for search and hands dropdown paths to CuraDropdownFieldValueDt. wrap exposes the
 * element through a CuraTemplateField wrapper.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTemplateField;
import com.privivio.cura.services.api.valuesets.LetterTemplateFieldType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class CuraTemplateFieldDt extends BaseIdentifiableElement implements CuraFhirDataType {

    @Child(name = FIELD_KEY, type = StringDt.class, min = 1, max = 1)
    @Extension(url = EXTURL_KEY, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The name of the mergefield.")
    protected StringDt ourKey;

    /**
     * The declared child type is CodeDt, but the field holds a BoundCodeDt whose codes are tied to
     * LetterTemplateFieldType through its VALUESET_BINDER, both in _getType and in
     * setValuesFromMap.
     */
    @Child(name = FIELD_TYPE, type = CodeDt.class, min = 1, max = 1)
    @Description(shortDefinition = "", value = "the UI type of the field")
    @Extension(url = EXTURL_TYPE, definedLocally = false, isModifier = false)
    protected BoundCodeDt<LetterTemplateFieldType> ourType;

    @Child(name = FIELD_MANDATORY, type = BooleanDt.class, min = 1, max = 1)
    @Description(shortDefinition = "", value = "indicates whether the field must be filled out when creating a letter based on the template")
    @Extension(url = EXTURL_MANDATORY, definedLocally = false, isModifier = false)
    protected BooleanDt ourMandatory;

    /**
     * A max of -1 leaves the number of entries unbounded; the list stays null until
     * _getDropdownFieldValue or setValuesFromMap assigns it.
     */
    @Child(name = FIELD_DROPDOWNFIELDVALUE, max = -1, min = 0, type = CuraDropdownFieldValueDt.class)
    @Description(shortDefinition = "", value = "a key/value pair defining the name and the display value of a dropdown field entry. Only relevant when the field is of type LetterTemplateFieldType.DROPDOWN")
    @Extension(url = EXTURL_DROPDOWNFIELDVALUE, definedLocally = false, isModifier = false)
    protected List<CuraDropdownFieldValueDt> ourDropdownFieldValue;

    public static final String FIELD_KEY = "key";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_MANDATORY = "mandatory";
    public static final String FIELD_DROPDOWNFIELDVALUE = "dropdownFieldValue";

    /**
     * setValuesFromMap reads each child from the map under these URLs, and all four are passed to
     * handleUnknownExtensions as the known set.
     */
    public static final String EXTURL_KEY = "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/key";
    public static final String EXTURL_TYPE = "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/type";
    public static final String EXTURL_MANDATORY = "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/mandatory";
    public static final String EXTURL_DROPDOWNFIELDVALUE = "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/dropdownFieldValue";

    /**
     * A new element gets a random UUID as its element id whenever the base class leaves the id
     * null.
     */
    public CuraTemplateFieldDt() {
        if (this.getElementSpecificId() == null) {
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * The given id is stored as is, with no UUID fallback, so a null argument leaves the element
     * without an id.
     */
    public CuraTemplateFieldDt(String myElementId) {
        this.setElementSpecificId(myElementId);
    }

    @Override
    public boolean isEmpty() {
        // The element counts as empty only when the base state and all four children are empty.
        return (super.isBaseEmpty() && ElementUtil.isEmpty(ourKey, ourType, ourMandatory, ourDropdownFieldValue));
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourKey, ourType, ourMandatory, ourDropdownFieldValue);
    }

    /**
     * The first call creates and stores an empty StringDt, so after any getter call the field is
     * non-null even if it holds no value.
     */
    public StringDt _getKey() {
        if (ourKey == null) {
            ourKey = new StringDt();
        }
        return ourKey;
    }

    /**
     * Setters return this for chaining and accept null, which clears the child again.
     */
    public CuraTemplateFieldDt _setKey(StringDt theValue) {
        ourKey = theValue;
        return this;
    }

    public BoundCodeDt<LetterTemplateFieldType> _getType() {
        if (ourType == null) {
            // The binder is what lets the BoundCodeDt convert between code strings and
            // LetterTemplateFieldType values.
            ourType = new BoundCodeDt<LetterTemplateFieldType>(LetterTemplateFieldType.VALUESET_BINDER);
        }
        return ourType;
    }

    public CuraTemplateFieldDt _setType(BoundCodeDt<LetterTemplateFieldType> theValue) {
        ourType = theValue;
        return this;
    }

    public BooleanDt _getMandatory() {
        if (ourMandatory == null) {
            ourMandatory = new BooleanDt();
        }
        return ourMandatory;
    }

    public CuraTemplateFieldDt _setMandatory(BooleanDt theValue) {
        ourMandatory = theValue;
        return this;
    }

    public List<CuraDropdownFieldValueDt> _getDropdownFieldValue() {
        if (ourDropdownFieldValue == null) {
            ourDropdownFieldValue = new ArrayList<CuraDropdownFieldValueDt>();
        }
        return ourDropdownFieldValue;
    }

    public CuraTemplateFieldDt _setDropdownFieldValue(List<CuraDropdownFieldValueDt> theValue) {
        this.ourDropdownFieldValue = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
        // The element id is taken from the map first. Each single-valued extension is then checked
        // against a limit of 1 in the "extension" multimap before the first item is taken from the
        // list stored under its URL. The dropdown entries are read as a whole list, with no limit
        // check.
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

        //ourKey
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_KEY) : null, EXTURL_KEY, 1);
        // When the key URL is absent, null is passed as the source object.
        ourKey = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_KEY) ? ((List)valueMap.get(EXTURL_KEY)).iterator().next() : null, StringDt.class, parentResource);

        //ourType
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_TYPE) : null, EXTURL_TYPE, 1);
        // The type uses the bound-code helper with the enum binder instead of the class-based
        // getValueFromObject used for the key and mandatory flag.
        ourType = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.containsKey(EXTURL_TYPE) ? ((List)valueMap.get(EXTURL_TYPE)).iterator().next() : null, LetterTemplateFieldType.VALUESET_BINDER);

        //ourMandatory
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_MANDATORY) : null, EXTURL_MANDATORY, 1);
        ourMandatory = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_MANDATORY) ? ((List)valueMap.get(EXTURL_MANDATORY)).iterator().next() : null, BooleanDt.class, parentResource);

        //ourDropdownFieldValue
        ourDropdownFieldValue = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.containsKey(EXTURL_DROPDOWNFIELDVALUE) ? valueMap.get(EXTURL_DROPDOWNFIELDVALUE) : null, CuraDropdownFieldValueDt.class, parentResource);

        // Runs after every known child has been read, so the list of URLs matches the four handled
        // above.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_KEY, EXTURL_TYPE, EXTURL_MANDATORY, EXTURL_DROPDOWNFIELDVALUE), valueMap);
    }

    /**
     * Unknown parameter names fall through the switch and return an empty list. For example, with
     * mandatory set to true, "mandatory" yields ["true"], and an unset key yields []. A null name
     * throws NullPointerException from the string switch.
     */
    public List<String> getFieldValuesForSearchParam(String theParamName) {
        List<String> result = new ArrayList<String>();
        switch (theParamName) {
            case FIELD_KEY:
                if (ourKey != null) {
                    result.add(ourKey.toString());
                }
                break;
            case FIELD_TYPE:
                if (ourType != null) {
                    result.add(ourType.getValue());
                }
                break;
            case FIELD_MANDATORY:
                if (ourMandatory != null) {
                    result.add(ourMandatory.getValueAsString());
                }
                break;
            // Both dropdown paths pass the full dotted name to every entry and join their results
            // in list order, so duplicates across entries are kept.
            case "dropdownFieldValue.key":
            case "dropdownFieldValue.value":
                if (ourDropdownFieldValue != null) {
                    for (CuraDropdownFieldValueDt objectToBeUsed : ourDropdownFieldValue) {
                        result.addAll(objectToBeUsed.getFieldValuesForSearchParam(theParamName));
                    }
                }
                break;
        }

        //Remove null, "null" and "" from result, as null indicates "don't check for field", whereas "null" is actually a checkable value
        result.removeAll(Arrays.asList(null, "null", ""));

        return result;
    }

    /**
     * Each call builds a new CuraTemplateField around this same instance.
     */
    public CuraTemplateField wrap() {
        return new CuraTemplateField(this);
    }
}
