/*
 * Holds a DSTU2 block element made of a period, a coded reason and an optional free-text remark,
 * each carried as an extension named by its own URL. setValuesFromMap fills all three fields from
 * a parsed map keyed by those URLs. It allows at most one occurrence of each URL under "extension"
 * and then hands the rest of the map to unknown-extension handling. The underscore getters create
 * empty children on first access, and the setters return this so calls can be chained.
 * getFieldValuesForSearchParam turns the fields into strings for searching, and wrap places the
 * element inside its wrapper type.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnavailablePeriod;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()
public class CuraUnavailablePeriodDt extends BaseIdentifiableElement implements CuraFhirDataType {

    public static final String EXTURL_PERIOD = "http://curafhir.dk/x/unavailablePeriod/period";
    public static final String EXTURL_REMARK = "http://curafhir.dk/x/unavailablePeriod/remark";
    public static final String EXTURL_REASON = "http://curafhir.dk/x/unavailablePeriod/reason";

    public static final String FIELD_PERIOD = "period";
    public static final String FIELD_REMARK = "remark";
    public static final String FIELD_REASON = "reason";

    /**
     * min = 1 declares the period and the reason as required in the element's structure, while the
     * remark is declared with min = 0.
     */
    @Child(name = FIELD_PERIOD, type = PeriodDt.class, min = 1, max = 1)
    @Extension(url = EXTURL_PERIOD, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "A periode where the residence can not be used for stays - eg cleaning or renovation")
    protected PeriodDt ourPeriod;

    @Child(name = FIELD_REASON, type = CodingDt.class, min = 1, max = 1)
    @Extension(url = EXTURL_REASON, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Reason for unavailability")
    protected CodingDt ourReason;

    @Child(name = FIELD_REMARK, type = StringDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_REMARK, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Description of why the residence is unavailable")
    protected StringDt ourRemark;

    /**
     * Constructs a new element with a random UUID-based element specific id (<b>highly recommended</b>).
     */
    public CuraUnavailablePeriodDt() {
        // Assigns a random UUID string only when no id is present yet, so each element built this
        // way gets its own local id.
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
    public CuraUnavailablePeriodDt(String theElementSpecificId) {
        setElementSpecificId(theElementSpecificId);
    }

    @Override
    public boolean isEmpty() {
        // The element counts as empty only when its base part is empty and each of the three
        // children is null or empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourPeriod, ourReason, ourRemark);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        // Lets the framework walk this element's children by type, for example to collect nested
        // elements of one class.
        return ElementUtil.allPopulatedChildElements(theType, ourPeriod, ourReason, ourRemark);
    }

    /**
     * Never returns null, but calling it stores a new empty PeriodDt in the field. After that
     * call, getFieldValuesForSearchParam no longer sees a null period.
     */
    public PeriodDt _getPeriod() {
        if (ourPeriod == null) {
            ourPeriod = new PeriodDt();
        }
        return ourPeriod;
    }

    public CuraUnavailablePeriodDt _setPeriod(PeriodDt theValue) {
        ourPeriod = theValue;
        return this;
    }

    public CodingDt _getReason() {
        if (ourReason == null) {
            ourReason = new CodingDt();
        }
        return ourReason;
    }

    public CuraUnavailablePeriodDt _setReason(CodingDt theValue) {
        ourReason = theValue;
        return this;
    }

    public StringDt _getRemark() {
        if (ourRemark == null) {
            ourRemark = new StringDt();
        }
        return ourRemark;
    }

    public CuraUnavailablePeriodDt _setRemark(StringDt theValue) {
        ourRemark = theValue;
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setValuesFromMap(final Map<String, Object> valueMap, final BaseResource parentResource) {
        // Replaces any id set by a constructor with the id part taken from the map.
        IdDt idDt = ValueFromObjectUtil.getIdFromObject(valueMap);
        setElementSpecificId(idDt.getIdPart());
        // Lists the known URLs so that handleUnknownExtensions can tell them apart from any other
        // extensions in the map.
        List<String> keysWithExtensions = Arrays.asList(
                EXTURL_PERIOD,
                EXTURL_REASON,
                EXTURL_REMARK
        );

        // When the map has no "extension" entry, ur stays null for every field and the size check
        // receives null.
        boolean hasExtension = valueMap.get("extension") != null;

        // The size check counts entries for this URL in the "extension" multi-valued map and
        // allows one. The value itself comes from a top-level key equal to the URL, using the
        // first list element, or null when the key is absent. For example, {EXTURL_PERIOD: [p]}
        // converts p into a PeriodDt.
        Collection<Object> ur = hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PERIOD) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(ur, EXTURL_PERIOD, 1);
        ourPeriod = ValueFromObjectUtil.getValueFromObject(valueMap,
                valueMap.containsKey(EXTURL_PERIOD) ? ((List<Object>) valueMap.get(EXTURL_PERIOD)).iterator().next() : null,
                PeriodDt.class,
                parentResource);

        ur = hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_REASON) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(ur, EXTURL_REASON, 1);
        ourReason = ValueFromObjectUtil.getValueFromObject(valueMap,
                valueMap.containsKey(EXTURL_REASON) ? ((List<Object>) valueMap.get(EXTURL_REASON)).iterator().next() : null,
                CodingDt.class,
                parentResource);

        ur = hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_REMARK) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(ur, EXTURL_REMARK, 1);
        ourRemark = ValueFromObjectUtil.getValueFromObject(valueMap,
                valueMap.containsKey(EXTURL_REMARK) ? ((List<Object>) valueMap.get(EXTURL_REMARK)).iterator().next() : null,
                StringDt.class,
                parentResource);

        // Runs after the three known fields are read and receives the list of known URLs, so only
        // extensions outside that list are handled as unknown.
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
        switch (searchParam) {

            // Joins start and end with "|". If the end is unset, the entry reads the start value
            // followed by "|null".
            case "period":
                if (ourPeriod != null) {
                    result.add(ourPeriod.getStartElement().getValueAsString() + "|" + ourPeriod.getEndElement().getValueAsString());
                }
                break;

            case "period.start":
                if (ourPeriod != null) {
                    result.add(ourPeriod.getStartElement().getValueAsString());
                }
                break;

            case "period.end":
                if (ourPeriod != null) {
                    result.add(ourPeriod.getEndElement().getValueAsString());
                }
                break;

            // Adds "system|code" to the result. When the system is null, the first entry becomes
            // "null|code" and a second entry "|code" is also added. For example, a null system
            // with code "X" yields ["null|X", "|X"].
            case FIELD_REASON:
                if (ourReason != null) {
                    String system = ourReason.getSystem();
                    result.add(system + "|" + ourReason.getCode());
                    if (system == null) result.add("|" + ourReason.getCode());
                }
                break;

            case FIELD_REMARK:
                if (ourRemark != null) {
                    // Uses the element's toString rather than getValue.
                    result.add(ourRemark.toString());
                }
                break;

            // Any other parameter name, including ones not matched above, yields an empty list.
            default:
                break;
        }

        // Drops null, the literal "null" and empty strings from the result. So "period.start" with
        // no start value returns an empty list rather than a list holding null.
        result.removeAll(Arrays.asList(null, "null", ""));
        return result;
    }

    /**
     * Returns this resource wrapped in a convenient resource wrapper.
     *
     * @return Returns this resource wrapped in a resource wrapper.
     */
    public CuraUnavailablePeriod wrap() {
        // Creates a new wrapper around this same instance on every call.
        return new CuraUnavailablePeriod(this);
    }
}
