/*
 * Models a FHIR block element with two string children, a component code and an optional formula,
 * each stored as an extension under its own URL constant. setValuesFromMap fills the element from
 * a parsed key/value map. For each of the two URLs it checks that the "extension" multimap holds
 * at most one entry, then reads the first list entry under that URL, and it passes any remaining
 * extensions to ValueFromObjectUtil.handleUnknownExtensions. Lazy getters and chaining setters
 * give direct access to the fields, getFieldValuesForSearchParam renders one named field as
 * strings, and wrap builds the wrapper type around this element.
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
import com.privivio.cura.services.api.resources.wrapper.common.CuraDynamicObservationFormula;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class CuraDynamicObservationFormulaDt extends BaseIdentifiableElement implements CuraFhirDataType {

    /** Holds the url for the field "component". */
    public static final String EXTURL_COMPONENT = "http://curafhir.dk/x/CuraDynamicObservationStructu"
            + "reDefinition/dynamicObservationFormula/component";

    /** Holds the url for the field "formula". */
    public static final String EXTURL_FORMULA = "http://curafhir.dk/x/CuraDynamicObservationStructur"
            + "eDefinition/dynamicObservationFormula/formula";

    public static final String FIELD_COMPONENT = "component";
    public static final String FIELD_FORMULA = "formula";

    /**
     * min = 1 declares the component as required in the element's cardinality.
     */
    @Child(name = "component", min = 1, max = 1, type = StringDt.class)
    @Extension(url = EXTURL_COMPONENT, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "A reference to the slicing descriminator used "
            + "in the component list (code of the component).")
    protected StringDt ourComponent;

    @Child(name = "formula", min = 0, max = 1, type = StringDt.class)
    @Extension(url = EXTURL_FORMULA, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Formula for observation calculation. If this field "
            + "is set, then the component value in the observation shall be the result calculated "
            + "from the formula")
    protected StringDt ourFormula;

    /**
     * Each new element gets a random UUID as its element id, so separate instances get different
     * ids; the null check only skips this if an id is already present.
     */
    public CuraDynamicObservationFormulaDt() {
        if (this.getElementSpecificId() == null) {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Sets the given id instead of generating one.
     */
    public CuraDynamicObservationFormulaDt(final String elementId) {
        this.setElementSpecificId(elementId);
    }

    /**
     * Reports empty only when the inherited base state and both children are empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourFormula, ourComponent);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourFormula, ourComponent);
    }

    /**
     * Never returns null: a missing formula is replaced by a new empty StringDt that is stored in
     * the field. After this call, the null check in getFieldValuesForSearchParam no longer skips
     * the formula.
     */
    public StringDt _getFormula() {
        if (ourFormula == null) {
            ourFormula = new StringDt();
        }
        return ourFormula;
    }

    /**
     * Returns this so that setters can be chained; passing null clears the field.
     */
    public CuraDynamicObservationFormulaDt _setFormula(final StringDt theValue) {
        ourFormula = theValue;
        return this;
    }

    /**
     * Same lazy creation as _getFormula: the created StringDt is stored, and edits to the returned
     * object change this element.
     */
    public StringDt _getComponent() {
        if (ourComponent == null) {
            ourComponent = new StringDt();

        }
        return ourComponent;
    }

    public CuraDynamicObservationFormulaDt _setComponent(final StringDt theValue) {
        ourComponent = theValue;
        return this;
    }

    /**
     * Runs in a fixed order: the id first, then the formula and the component, each size-checked
     * before it is read, and finally the unknown extensions. The casts are unchecked: the value
     * under "extension" must be a MultiValuedMap and the value under each URL key must be a List,
     * otherwise a ClassCastException is thrown. For example, the entry EXTURL_FORMULA -> ["a+b"]
     * passes "a+b" to getValueFromObject, while a missing key passes null.
     */
    @Override
    public void setValuesFromMap(final Map<String, Object> valueMap, final BaseResource parentResource) {
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

        // The cast at the size check is used only when "extension" is present; otherwise null goes
        // to validateMaxSizeOfList.
        final boolean hasExtension = valueMap.get("extension") != null;

        ValueFromObjectUtil.validateMaxSizeOfList(
                hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_FORMULA)
                        : null,
                EXTURL_FORMULA, 1);

        ourFormula = ValueFromObjectUtil.getValueFromObject(valueMap,
                valueMap.containsKey(EXTURL_FORMULA) ? ((List<Object>) valueMap.get(EXTURL_FORMULA)).iterator().next()
                        : null,
                StringDt.class, parentResource);

        ValueFromObjectUtil.validateMaxSizeOfList(
                hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_COMPONENT)
                        : null,
                EXTURL_COMPONENT, 1);

        ourComponent = ValueFromObjectUtil.getValueFromObject(valueMap,
                valueMap.containsKey(EXTURL_COMPONENT) ? ((List<Object>) valueMap.get(EXTURL_COMPONENT)).iterator().next()
                        : null,
                StringDt.class, parentResource);

        // Lists both known URLs so that only the other extensions get unknown-extension handling.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource,
                Arrays.<String>asList(EXTURL_FORMULA, EXTURL_COMPONENT), valueMap);

    }

    /**
     * Returns at most one string, and an empty list for a name it does not know.
     */
    public List<String> getFieldValuesForSearchParam(final String searchParam) {
        final List<String> fieldValues = new ArrayList<>();

        switch (searchParam) {
            case CuraDynamicObservationFormulaDt.FIELD_FORMULA:
                if (ourFormula != null) {
                    fieldValues.add(ourFormula.toString());
                }
                break;
            case CuraDynamicObservationFormulaDt.FIELD_COMPONENT:
                if (ourComponent != null) {
                    fieldValues.add(ourComponent.toString());
                }
                break;
            default:
                break;
        }

        // Drops null, the literal text "null" and the empty string, so a field that renders as one
        // of these counts as absent; for example, "formula" with an empty StringDt can give an
        // empty list.
        fieldValues.removeAll(Arrays.asList(null, "null", ""));

        return fieldValues;
    }

    /**
     * Builds a new wrapper around this same element on each call.
     */
    public CuraDynamicObservationFormula wrap() {
        return new CuraDynamicObservationFormula(this);
    }
}
