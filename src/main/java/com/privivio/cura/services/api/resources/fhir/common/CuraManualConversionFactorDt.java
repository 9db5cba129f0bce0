/*
 * Holds a manual conversion factor for a medication effectuation: a source strength, a target
 * strength and a decimal factor, all declared mandatory and single-valued. setValuesFromMap fills
 * the block from a parsed map. It reads the element id, then checks that each extension URL occurs
 * at most once in the map's "extension" multimap before converting that URL's first value. Only
 * after all three fields are read does it hand the three URLs it knows, with the map, to
 * ValueFromObjectUtil.handleUnknownExtensions. Lazy getters, chained setters, search-value
 * extraction and wrapping into CuraManualConversionFactor follow the same pattern as the other
 * blocks.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraManualConversionFactor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()
public class CuraManualConversionFactorDt extends BaseIdentifiableElement implements CuraFhirDataType {

    /**
     * min = 1 marks the child as required in the model, but nothing in this class rejects a null
     * value.
     */
    @Child(name = FIELD_FROMSTRENGTH, type = StringDt.class, min = 1, max = 1)
    @Description(shortDefinition = "", value = "If effectuation is manually converted to other strength")
    @Extension(url = EXTURL_FROMSTRENGTH, definedLocally = false, isModifier = false)
    protected StringDt ourFromStrength;

    @Child(name = FIELD_TOSTRENGTH, type = StringDt.class, min = 1, max = 1)
    @Description(shortDefinition = "", value = "If effectuation is manually converted to other strength")
    @Extension(url = EXTURL_TOSTRENGTH, definedLocally = false, isModifier = false)
    protected StringDt ourToStrength;

    @Child(name = FIELD_FACTOR, type = DecimalDt.class, min = 1, max = 1)
    @Description(shortDefinition = "", value = "If effectuation is manually converted to other strength")
    @Extension(url = EXTURL_FACTOR, definedLocally = false, isModifier = false)
    protected DecimalDt ourFactor;

    /**
     * Each URL is used three ways: in the annotation, as a key into the "extension" multimap, and
     * as a direct key for the value list.
     */
    public static final String EXTURL_FROMSTRENGTH = "http://curafhir.dk/x/CuraMedicationEffectuation/manualConversionFactor/fromStrength";

    public static final String EXTURL_TOSTRENGTH = "http://curafhir.dk/x/CuraMedicationEffectuation/manualConversionFactor/toStrength";

    public static final String EXTURL_FACTOR = "http://curafhir.dk/x/CuraMedicationEffectuation/manualConversionFactor/factor";

    public static final String FIELD_FROMSTRENGTH = "fromStrength";

    public static final String FIELD_TOSTRENGTH = "toStrength";

    public static final String FIELD_FACTOR = "factor";

    @Override
    public boolean isEmpty() {
        // Empty only when the base parts and all three children are empty, even though the
        // children are declared mandatory.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourFromStrength, ourToStrength, ourFactor);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> type) {
        return ElementUtil.allPopulatedChildElements(type, ourFromStrength, ourToStrength, ourFactor);
    }

    /**
     * The no-argument constructor falls back to a random UUID so every block has an element id.
     */
    public CuraManualConversionFactorDt() {

        if (getElementSpecificId() == null) {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * This constructor uses the caller's id as given, with no UUID fallback, so a null id stays
     * null.
     */
    public CuraManualConversionFactorDt(String id) {
        setElementSpecificId(id);
    }

    /**
     * The getter creates and stores an empty value on first use, so later reads and search
     * extraction see a non-null but blank child.
     */
    public StringDt _getFromStrength() {
        if (ourFromStrength == null) {
            ourFromStrength = new StringDt();
        }
        return ourFromStrength;

    }

    /**
     * Chainable; null clears the value.
     */
    public CuraManualConversionFactorDt _setFromStrength(StringDt fromStrength) {

        ourFromStrength = fromStrength;

        return this;

    }

    public StringDt _getToStrength() {
        if (ourToStrength == null) {
            ourToStrength = new StringDt();
        }
        return ourToStrength;

    }

    public CuraManualConversionFactorDt _setToStrength(StringDt toStrength) {

        ourToStrength = toStrength;

        return this;

    }

    public DecimalDt _getFactor() {
        if (ourFactor == null) {
            ourFactor = new DecimalDt();
        }
        return ourFactor;
    }

    public CuraManualConversionFactorDt _setFactor(DecimalDt factor) {

        ourFactor = factor;

        return this;

    }

    /**
     * The cast to MultiValuedMap assumes the "extension" entry, when present, has that type;
     * otherwise a ClassCastException is thrown.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {

        // The id comes from the map before any field is read, replacing the constructor's id.
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

        Object extensions = valueMap.get("extension");
        // The check is done once and reused, so a map without an "extension" entry passes null
        // collections to the size checks below.
        boolean containsExtensions = (extensions != null);

        Collection<Object> collection = containsExtensions
                ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_FROMSTRENGTH) : null;
        // The size check for each URL runs before its value is read, so a duplicated extension is
        // caught by ValueFromObjectUtil before only the first entry is taken.
        ValueFromObjectUtil.validateMaxSizeOfList(collection, EXTURL_FROMSTRENGTH, 1);
        // Only the first list entry is read; a present key with an empty list throws
        // NoSuchElementException.
        Object value = (valueMap.containsKey(EXTURL_FROMSTRENGTH)
                ? ((List<?>) valueMap.get(EXTURL_FROMSTRENGTH)).iterator().next() : null);
        ourFromStrength = ValueFromObjectUtil.getValueFromObject(valueMap, value, StringDt.class, parentResource);

        collection = containsExtensions
                ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TOSTRENGTH) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(collection, EXTURL_TOSTRENGTH, 1);
        value = (valueMap.containsKey(EXTURL_TOSTRENGTH)
                ? ((List<?>) valueMap.get(EXTURL_TOSTRENGTH)).iterator().next() : null);
        ourToStrength = ValueFromObjectUtil.getValueFromObject(valueMap, value, StringDt.class, parentResource);

        collection = containsExtensions
                ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_FACTOR) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(collection, EXTURL_FACTOR, 1);
        value = (valueMap.containsKey(EXTURL_FACTOR)
                ? ((List<?>) valueMap.get(EXTURL_FACTOR)).iterator().next() : null);
        // The factor is converted to DecimalDt, while both strengths are converted to StringDt.
        ourFactor = ValueFromObjectUtil.getValueFromObject(valueMap, value, DecimalDt.class, parentResource);

        // The list must name every URL read above; a URL left out here would be passed to
        // handleUnknownExtensions as if this block did not read it.
        List<String> known = Arrays.asList(new String[]{EXTURL_FROMSTRENGTH, EXTURL_TOSTRENGTH, EXTURL_FACTOR});

        // This runs last so that all known fields are already set on this instance when it is
        // passed in.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, known, valueMap);

    }

    /**
     * Matched exactly against the FIELD_ constants; unknown keys give an empty list and a null key
     * throws NullPointerException.
     */
    public List<String> getFieldValuesForSearchParam(String lowerCaseparam) {
        List<String> values = new ArrayList<>();

        switch (lowerCaseparam) {
            case FIELD_FROMSTRENGTH:
                if (ourFromStrength != null) {
                    values.add(ourFromStrength.toString());
                }
                break;
            case FIELD_TOSTRENGTH:
                if (ourToStrength != null) {
                    values.add(ourToStrength.toString());
                }
                break;
            case FIELD_FACTOR:
                if (ourFactor != null) {
                    // The plain decimal text is used as the search value, so a factor of 2.5 is
                    // indexed as "2.5".
                    values.add(ourFactor.getValueAsString());
                }
                break;
            default:
                break;
        }

        // An unset or blank child adds null or an empty string, and this removes it so only real
        // values are returned.
        values.removeAll(Arrays.asList(new String[]{null, "null", ""}));

        return values;
    }

    /**
     * Returns a fresh wrapper around this block on each call.
     */
    public CuraManualConversionFactor wrap() {
        return new CuraManualConversionFactor(this);
    }
}
