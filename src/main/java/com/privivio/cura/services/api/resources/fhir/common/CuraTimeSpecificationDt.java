/*
 * Maps a HAPI FHIR block element holding a weekday code, a code for where the time specification
 * came from, and a start and end time, each carried as an extension under its own URL. New
 * instances get a random UUID element id unless one is given. The lazy getters create empty
 * children so callers can fill them in place, while the setters replace them. setValuesFromMap
 * rebuilds all four fields from a parsed map keyed by extension URL, checks that each known
 * extension occurs at most once, and passes the rest to the unknown-extension handler.
 * getFieldValuesForSearchParam turns one named field into search strings, and wrap hands the
 * element to its wrapper type.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.TimeDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimeSpecification;
import com.privivio.cura.services.api.valuesets.TimeSpecificationSource;
import com.privivio.cura.services.api.valuesets.WeekDaysEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class CuraTimeSpecificationDt extends BaseIdentifiableElement implements CuraFhirDataType {

    /**
     * setValuesFromMap uses these URLs as keys into the parsed map and again as the list of known
     * extensions passed to handleUnknownExtensions.
     */
    public static final String EXTURL_WEEKDAY = "http://curafhir.dk/x/Repeat/timeSpecification/weekDay";
    public static final String EXTURL_TIMESPECIFICATIONSOURCE = "http://curafhir.dk/x/Repeat/timeSpecification/timeSpecificationSource";
    public static final String EXTURL_TIMESTART = "http://curafhir.dk/x/Repeat/timeSpecification/timeStart";
    public static final String EXTURL_TIMEEND = "http://curafhir.dk/x/Repeat/timeSpecification/timeEnd";

    /**
     * These are the names getFieldValuesForSearchParam accepts; any other name gives an empty
     * list.
     */
    public static final String FIELD_WEEKDAY = "weekDay";
    public static final String FIELD_TIMESPECIFICATIONSOURCE = "timeSpecificationSource";
    public static final String FIELD_TIMESTART = "timeStart";
    public static final String FIELD_TIMEEND = "timeEnd";

    /**
     * All four children are optional and single-valued (min 0, max 1), and setValuesFromMap
     * enforces the limit of one per extension URL.
     */
    @Child(name = "weekDay", max = 1, min = 0, type = CodeDt.class)
    @Extension(url = EXTURL_WEEKDAY, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The week day.")
    protected BoundCodeDt<WeekDaysEnum> ourWeekDay;
    @Child(name = "timeSpecificationSource", max = 1, min = 0, type = CodeDt.class)
    @Extension(url = EXTURL_TIMESPECIFICATIONSOURCE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Indicates the source of the time specification, e.g. the user specified it explicitly")
    protected BoundCodeDt<TimeSpecificationSource> ourTimeSpecificationSource;
    @Child(name = "timeStart", max = 1, min = 0, type = TimeDt.class)
    @Extension(url = EXTURL_TIMESTART, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The start time.")
    protected TimeDt ourTimeStart;
    @Child(name = "timeEnd", max = 1, min = 0, type = TimeDt.class)
    @Extension(url = EXTURL_TIMEEND, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The end time.")
    protected TimeDt ourTimeEnd;

    /**
     * The random UUID gives every element built this way an id; setValuesFromMap later overwrites
     * it with the id found in the map.
     */
    public CuraTimeSpecificationDt() {
        if (getElementSpecificId() == null) {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Uses the given id as it is, with no UUID fallback.
     */
    public CuraTimeSpecificationDt(String elementId) {
        setElementSpecificId(elementId);
    }

    @Override
    public boolean isEmpty() {
        // Only reports empty when the inherited base is empty and all four children are null or
        // empty, so a child created by a lazy getter but never given a value still counts as
        // empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourWeekDay, ourTimeSpecificationSource, ourTimeStart, ourTimeEnd);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Covers the same four children as isEmpty; children left null are skipped.
        return ElementUtil.allPopulatedChildElements(theType, ourWeekDay, ourTimeSpecificationSource, ourTimeStart, ourTimeEnd);
    }

    /**
     * @return Returns the week day.
     *         <p>
     *         The getter for the week day. If it does not exist it will be created in order to allow modification of the value.
     *         </p>
     */
    public BoundCodeDt<WeekDaysEnum> _getWeekDay() {
        // The new code is bound to the WeekDaysEnum binder so enum values can be set on it; until
        // a value is set, getFieldValuesForSearchParam still returns nothing for it, because a
        // null value is removed.
        if (ourWeekDay == null) {
            ourWeekDay = new BoundCodeDt<>(WeekDaysEnum.VALUESET_BINDER);
        }
        return ourWeekDay;
    }

    /**
     * Sets the week day.
     *
     * @param theValue
     *            The week Day.
     */
    public CuraTimeSpecificationDt _setWeekDay(BoundCodeDt<WeekDaysEnum> theValue) {
        // Passing null clears the week day, and the next _getWeekDay call creates a fresh empty
        // one.
        ourWeekDay = theValue;
        return this;
    }

    /**
     * @return Returns the time specification source.
     *         <p>
     *         The getter for the time specification source. If it does not exist it will be created in order to allow modification of the value.
     *         </p>
     */
    public BoundCodeDt<TimeSpecificationSource> _getTimeSpecificationSource() {
        if (ourTimeSpecificationSource == null) {
            ourTimeSpecificationSource = new BoundCodeDt<>(TimeSpecificationSource.VALUESET_BINDER);
        }
        return ourTimeSpecificationSource;
    }

    /**
     * Sets the time specification source.
     *
     * @param theValue
     *            The time specification source.
     */
    public CuraTimeSpecificationDt _setTimeSpecificationSource(BoundCodeDt<TimeSpecificationSource> theValue) {
        ourTimeSpecificationSource = theValue;
        return this;
    }

    /**
     * @return Returns the time start.
     *         <p>
     *         The getter for the time start. If it does not exist it will be created in order to allow modification of the value.
     *         </p>
     */
    public TimeDt _getTimeStart() {
        if (ourTimeStart == null) {
            ourTimeStart = new TimeDt();
        }
        return ourTimeStart;
    }

    /**
     * Sets the time start.
     *
     * @param theValue
     *            The time start.
     */
    public CuraTimeSpecificationDt _setTimeStart(TimeDt theValue) {
        ourTimeStart = theValue;
        return this;
    }

    /**
     * @return Returns the time end.
     *         <p>
     *         The getter for the time end. If it does not exist it will be created in order to allow modification of the value.
     *         </p>
     */
    public TimeDt _getTimeEnd() {
        if (ourTimeEnd == null) {
            ourTimeEnd = new TimeDt();
        }
        return ourTimeEnd;
    }

    /**
     * Sets the time end.
     *
     * @param theValue
     *            The time end.
     */
    public CuraTimeSpecificationDt _setTimeEnd(TimeDt theValue) {
        ourTimeEnd = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
        // The id from the map replaces the UUID the no-argument constructor assigned.
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

        // The "extension" entry is read as a MultiValuedMap keyed by URL and is used only for
        // counting, while the values themselves are read from top-level keys of the same map under
        // the same URL.
        boolean hasExtensions = valueMap.get("extension") != null;
        // Rejects more than one weekDay extension, matching max = 1; when there is no extension
        // entry, null is passed for the count check.
        ValueFromObjectUtil.validateMaxSizeOfList(
                hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_WEEKDAY) : null,
                EXTURL_WEEKDAY,
                1);

        // Only the first list item is taken, which the check above makes the only one; a missing
        // key leaves value null.
        Object value = valueMap.containsKey(EXTURL_WEEKDAY) ? ((List) valueMap.get(EXTURL_WEEKDAY)).iterator().next() : null;
        // Codes are converted through their value-set binder, while the two times below go through
        // the generic getValueFromObject with the target class.
        ourWeekDay = ValueFromObjectUtil.getValueFromObjectInBoundCode(value, WeekDaysEnum.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(
                hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_TIMESPECIFICATIONSOURCE) : null,
                EXTURL_TIMESPECIFICATIONSOURCE,
                1);

        value = valueMap.containsKey(EXTURL_TIMESPECIFICATIONSOURCE) ? ((List) valueMap.get(EXTURL_TIMESPECIFICATIONSOURCE)).iterator().next() : null;
        ourTimeSpecificationSource = ValueFromObjectUtil.getValueFromObjectInBoundCode(value, TimeSpecificationSource.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(
                hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_TIMESTART) : null,
                EXTURL_TIMESTART,
                1);

        value = valueMap.containsKey(EXTURL_TIMESTART) ? ((List) valueMap.get(EXTURL_TIMESTART)).iterator().next() : null;
        // The whole valueMap and the parent resource are passed along with the single value, and
        // each field is overwritten even when its extension is absent.
        ourTimeStart = ValueFromObjectUtil.getValueFromObject(valueMap, value, TimeDt.class, parentResource);

        ValueFromObjectUtil.validateMaxSizeOfList(
                hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_TIMEEND) : null,
                EXTURL_TIMEEND,
                1);

        value = valueMap.containsKey(EXTURL_TIMEEND) ? ((List) valueMap.get(EXTURL_TIMEEND)).iterator().next() : null;
        ourTimeEnd = ValueFromObjectUtil.getValueFromObject(valueMap, value, TimeDt.class, parentResource);

        // Runs after all known fields are set; every extension URL outside these four goes to
        // handleUnknownExtensions along with this element and the parent resource.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_WEEKDAY,
                                                                                        EXTURL_TIMESPECIFICATIONSOURCE,
                                                                                        EXTURL_TIMESTART,
                                                                                        EXTURL_TIMEEND),
                                                    valueMap);

    }

    public List<String> getFieldValuesForSearchParam(String paramName) {

        final List<String> values = new ArrayList<>();
        // paramName must not be null, because a string switch throws NullPointerException on null.
        switch (paramName) {

        case CuraTimeSpecificationDt.FIELD_WEEKDAY:
            if (ourWeekDay != null) {
                values.add(ourWeekDay.getValue());
            }
            break;
        case CuraTimeSpecificationDt.FIELD_TIMESPECIFICATIONSOURCE:
            if (ourTimeSpecificationSource != null) {
                values.add(ourTimeSpecificationSource.getValue());
            }
            break;
        case CuraTimeSpecificationDt.FIELD_TIMESTART:
            if (ourTimeStart != null) {
                // Times are added through toString, while codes above are added through getValue.
                values.add(ourTimeStart.toString());
            }
            break;
        case CuraTimeSpecificationDt.FIELD_TIMEEND:
            if (ourTimeEnd != null) {
                values.add(ourTimeEnd.toString());
            }
            break;
        default:
            break;
        }

        // Drops nulls, the literal "null" and empty strings, so a child that exists but has no
        // value adds nothing; for example, a week day created by _getWeekDay but never set returns
        // null from getValue and leaves the list empty.
        values.removeAll(Arrays.asList(null, "null", ""));

        return values;
    }

    /**
     * Each call builds a new CuraTimeSpecification around this element.
     */
    public CuraTimeSpecification wrap() {
        return new CuraTimeSpecification(this);
    }

}
