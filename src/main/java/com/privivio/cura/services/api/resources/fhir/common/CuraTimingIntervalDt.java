package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.valueset.UnitsOfTimeEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimingInterval;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * A HAPI FHIR block element for a timing interval: optional min and max integers plus a unit bound
 * to the UnitsOfTime value set, each carried as its own extension.
 */
@Block()
public class CuraTimingIntervalDt extends BaseIdentifiableElement implements CuraFhirDataType {


    /**
     * These extension URLs are the keys setValuesFromMap reads from the value map and from the
     * "extension" multimap, so renaming one breaks parsing of stored data.
     */
    public static final String EXTURL_MIN = "http://curafhir.dk/x/Repeat/interval/min";
    public static final String EXTURL_MAX = "http://curafhir.dk/x/Repeat/interval/max";
    public static final String EXTURL_UNIT = "http://curafhir.dk/x/Repeat/interval/unit";

    /**
     * Field names double as the search parameter names accepted by getFieldValuesForSearchParam.
     */
    public static final String FIELD_MAX = "max";
    public static final String FIELD_MIN = "min";
    public static final String FIELD_UNIT = "unit";

    @Child(name = FIELD_MIN, type = IntegerDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_MIN, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Minimum interval time.")
    protected IntegerDt ourMin;

    @Child(name = FIELD_MAX, type = IntegerDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_MAX, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Maximum interval time.")
    protected IntegerDt ourMax;

    /**
     * Declared as CodeDt in the annotation but held as a BoundCodeDt, so the unit keeps its
     * value-set binder.
     */
    @Child(name = FIELD_UNIT, type = CodeDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_UNIT, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The unit of the min and max time.")
    protected BoundCodeDt<UnitsOfTimeEnum> ourUnit;

    /**
     * Constructs a new element with a random UUID-based element specific id (<b>highly recommended</b>).
     */
    public CuraTimingIntervalDt() {
        // The id is only filled when still null, giving each new element a distinct local id
        // without overwriting one set during construction.
        if (getElementSpecificId() == null) {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Constructs a new element with a custom id for cases when a specific unique element identifier is required.
     * <p>
     * <b>Be aware:</b> if a specific custom elementSpecificId is provided in this constructor, it must be manually
     * kept unique within the enclosing Resource. Failing to keep it unique can result in unwanted/name-clashing
     * cross-referencing issues when within Resources that have id's assigned (i.e. all DSTU2 top-level Resources).
     *
     * @param theElementSpecificId a required custom element-specific local id for (like any
     *                             {@link BaseIdentifiableElement}s) to be set as the value for
     *                             the <code>BaseIdentifiable#getElementSpecificId</code> property.
     */
    public CuraTimingIntervalDt(String theElementSpecificId) {
        setElementSpecificId(theElementSpecificId);
    }

    @Override
    public boolean isEmpty() {
        // Empty only when both the base parts and all three children are empty; a child holding an
        // empty IntegerDt still counts as empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourMin, ourMax, ourUnit);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourMin, ourMax, ourUnit);
    }

    /**
     * Lazily creates an empty IntegerDt, so calling the getter never returns null but does leave a
     * non-null child behind.
     */
    public IntegerDt _getMin() {
        if (ourMin == null) {
            ourMin = new IntegerDt();
        }
        return ourMin;
    }

    /**
     * Accepts null, which clears the minimum; returns this for chaining.
     */
    public CuraTimingIntervalDt _setMin(IntegerDt theValue) {
        ourMin = theValue;
        return this;
    }

    public IntegerDt _getMax() {
        if (ourMax == null) {
            ourMax = new IntegerDt();
        }
        return ourMax;
    }

    public CuraTimingIntervalDt _setMax(IntegerDt theValue) {
        ourMax = theValue;
        return this;
    }

    /**
     * A lazily created unit is bound to UnitsOfTimeEnum so later codes are checked against that
     * value set.
     */
    public BoundCodeDt<UnitsOfTimeEnum> _getUnit() {
        if (ourUnit == null) {
            ourUnit = new BoundCodeDt<>(UnitsOfTimeEnum.VALUESET_BINDER);
        }
        return ourUnit;
    }

    public CuraTimingIntervalDt _setUnit(BoundCodeDt<UnitsOfTimeEnum> theValue) {
        ourUnit = theValue;
        return this;
    }

    /**
     * Rebuilds every field from a parsed map; fields absent from the map become whatever
     * getValueFromObject yields for a null value, so earlier values are not kept.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void setValuesFromMap(final Map<String, Object> valueMap, final BaseResource parentResource) {
        IdDt idDt = ValueFromObjectUtil.getIdFromObject(valueMap);
        // The element id is replaced by the id found in the map.
        setElementSpecificId(idDt.getIdPart());
        // Known extension URLs, passed on so handleUnknownExtensions can tell them apart from
        // foreign ones.
        List<String> keysWithExtensions = Arrays.asList(
                EXTURL_MIN,
                EXTURL_MAX,
                EXTURL_UNIT
        );

        // Without an "extension" entry the size checks get null instead of a collection.
        boolean hasExtension = valueMap.get("extension") != null;

        Collection<Object> ur = hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_MIN) : null;
        // Each extension may occur at most once; a second occurrence fails validation before any
        // value is read.
        ValueFromObjectUtil.validateMaxSizeOfList(ur, EXTURL_MIN, 1);
        // Only the first list entry is used, which the size check above keeps to a single value.
        ourMin = ValueFromObjectUtil.getValueFromObject(valueMap,
                valueMap.containsKey(EXTURL_MIN) ? ((List<Object>) valueMap.get(EXTURL_MIN)).iterator().next() : null,
                IntegerDt.class,
                parentResource);

        ur = hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_MAX) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(ur, EXTURL_MAX, 1);
        ourMax = ValueFromObjectUtil.getValueFromObject(valueMap,
                valueMap.containsKey(EXTURL_MAX) ? ((List<Object>) valueMap.get(EXTURL_MAX)).iterator().next() : null,
                IntegerDt.class,
                parentResource);

        ur = hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_UNIT) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(ur, EXTURL_UNIT, 1);
        ourUnit = ValueFromObjectUtil.getValueFromObjectInBoundCode(
                valueMap.containsKey(EXTURL_UNIT) ? ((List<Object>) valueMap.get(EXTURL_UNIT)).iterator().next() : null,
                UnitsOfTimeEnum.VALUESET_BINDER);

        // Runs last so all known URLs are already consumed before the remaining extensions are
        // handled.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, keysWithExtensions, valueMap);
    }


    /**
     * Method for retrieving list of the stringValue representation of field values specified by a search param.
     *
     * @param searchParam name of the search param
     * @return list with searchable string values or empty list
     */
    public List<String> getFieldValuesForSearchParam(final String searchParam) {
        List<String> result = new ArrayList<>();
        // Unknown parameter names fall through to an empty list.
        switch (searchParam) {

            case FIELD_MIN:
                if (ourMin != null) {
                    result.add(ourMin.getValueAsString());
                }
                break;

            case FIELD_MAX:
                if (ourMax != null) {
                    result.add(ourMax.getValueAsString());
                }
                break;

            case FIELD_UNIT:
                if (ourUnit != null) {
                    // The raw code string is used, e.g. "d" for days.
                    result.add(ourUnit.getValue());
                }
                break;

            default:
                break;
        }

        // Drops null, the literal "null" and blank strings, so unset primitives never produce
        // search values.
        result.removeAll(Arrays.asList(null, "null", ""));
        return result;
    }

    /**
     * Returns this resource wrapped in a convenient resource wrapper.
     *
     * @return Returns this resource wrapped in a resource wrapper.
     */
    public CuraTimingInterval wrap() {
        return new CuraTimingInterval(this);
    }
}
