/*
 * Holds one weekly time slot as a HAPI FHIR DSTU2 block element: a day of the week plus start and
 * end times, each child mapped to an extension URL. setValuesFromMap fills the times as TimeDt and
 * the day as a code bound to the DaysOfWeekEnum value set. It checks that each extension occurs at
 * most once and passes other extensions on as unknown. getFieldValuesForSearchParam turns one
 * child into strings for search, and wrap gives the element to a CuraTimeBlockDef wrapper.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.valueset.DaysOfWeekEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.TimeDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimeBlockDef;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()
public class CuraTimeBlockDefDt extends BaseIdentifiableElement implements CuraFhirDataType {

    /**
     * Each URL names a child and keys its value list in the map read by setValuesFromMap.
     */
    public static final String EXTURL_DAYOFWEEK = "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/dayOfWeek";
    public static final String EXTURL_ENDTIME = "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/endTime";
    public static final String EXTURL_STARTTIME = "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/startTime";

    public static final String FIELD_DAYOFWEEK = "dayOfWeek";
    public static final String FIELD_ENDTIME = "endTime";
    public static final String FIELD_STARTTIME = "startTime";

    /**
     * The annotation says plain code, but the field is a BoundCodeDt, so the string code is tied
     * to DaysOfWeekEnum through its binder.
     */
    @Child(name = "dayOfWeek", max = 1, type = CodeDt.class, min = 1)
    @Description(shortDefinition = "", value = "Indicates which day of the week the timeslot will occur")
    @Extension(definedLocally = false, isModifier = false, url = "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/dayOfWeek")
    protected BoundCodeDt<DaysOfWeekEnum> ourDayOfWeek;

    @Child(name = "endTime", max = 1, type = TimeDt.class, min = 1)
    @Description(shortDefinition = "", value = "The end time of the timeslot")
    @Extension(definedLocally = false, isModifier = false, url = "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/endTime")
    protected TimeDt ourEndTime;

    @Child(name = "startTime", max = 1, type = TimeDt.class, min = 1)
    @Description(shortDefinition = "", value = "The start time of the timeslot")
    @Extension(definedLocally = false, isModifier = false, url = "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/startTime")
    protected TimeDt ourStartTime;

    /**
     * New blocks get a random UUID id unless the base constructor has already set one.
     */
    public CuraTimeBlockDefDt() {
        if (getElementSpecificId() == null) {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Takes the id as given, null included.
     */
    public CuraTimeBlockDefDt(String id) {
        setElementSpecificId(id);
    }

    /**
     * Empty only when the base parts and all three children are empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourStartTime, ourEndTime, ourDayOfWeek);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourStartTime, ourEndTime, ourDayOfWeek);
    }

    public TimeDt _getStartTime() {
        if (ourStartTime == null) {
            ourStartTime = new TimeDt();
        }
        return ourStartTime;
    }

    public CuraTimeBlockDefDt _setStartTime(TimeDt theValue) {
        ourStartTime = theValue;
        return this;
    }

    public TimeDt _getEndTime() {
        if (ourEndTime == null) {
            ourEndTime = new TimeDt();
        }
        return ourEndTime;
    }

    public CuraTimeBlockDefDt _setEndTime(TimeDt theValue) {
        ourEndTime = theValue;
        return this;
    }

    /**
     * Creates an empty code bound to DaysOfWeekEnum.VALUESET_BINDER on first call, so a later
     * enum-based set goes through that binder.
     */
    public BoundCodeDt<DaysOfWeekEnum> _getDayOfWeek() {
        if (ourDayOfWeek == null) {
            ourDayOfWeek = new BoundCodeDt<>(DaysOfWeekEnum.VALUESET_BINDER);
        }
        return ourDayOfWeek;
    }

    /**
     * Returns this for chaining; null clears the day.
     */
    public CuraTimeBlockDefDt _setDayOfWeek(BoundCodeDt<DaysOfWeekEnum> theValue) {
        ourDayOfWeek = theValue;
        return this;
    }

    /**
     * Replaces the id and all three children from the map, in this order: start time, end time,
     * day of week, then any remaining extensions.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valuesMap, BaseResource parentResource) {
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valuesMap).getIdPart());

        // Without an "extension" entry, every count check receives null.
        Boolean hasExtensions = (valuesMap.get("extension") != null ? true : false);

        Collection<Object> extStartTime = null;
        if (hasExtensions) {
            extStartTime = ((MultiValuedMap<String, Object>) valuesMap.get("extension")).get(EXTURL_STARTTIME);
        }
        // The count comes from the "extension" multimap, while the value is the first item of the
        // List stored directly under the URL key.
        ValueFromObjectUtil.validateMaxSizeOfList(extStartTime, EXTURL_STARTTIME, 1);
        ourStartTime = ValueFromObjectUtil.getValueFromObject(valuesMap, (valuesMap.containsKey(EXTURL_STARTTIME) ? ((List) valuesMap.get(EXTURL_STARTTIME)).iterator().next() : null), TimeDt.class, parentResource);

        Collection<Object> extEndTime = null;
        if (hasExtensions) {
            extEndTime = ((MultiValuedMap<String, Object>) valuesMap.get("extension")).get(EXTURL_ENDTIME);
        }
        ValueFromObjectUtil.validateMaxSizeOfList(extEndTime, EXTURL_ENDTIME, 1);
        ourEndTime = ValueFromObjectUtil.getValueFromObject(valuesMap, (valuesMap.containsKey(EXTURL_ENDTIME) ? ((List) valuesMap.get(EXTURL_ENDTIME)).iterator().next() : null), TimeDt.class, parentResource);

        Collection<Object> extDayOfWeek = null;
        if (hasExtensions) {
            extDayOfWeek = ((MultiValuedMap<String, Object>) valuesMap.get("extension")).get(EXTURL_DAYOFWEEK);
        }
        ValueFromObjectUtil.validateMaxSizeOfList(extDayOfWeek, EXTURL_DAYOFWEEK, 1);
        // The day is taken out first and converted by getValueFromObjectInBoundCode with the
        // day-of-week binder, not by getValueFromObject.
        Object objDayOfWeek = (valuesMap.containsKey(EXTURL_DAYOFWEEK) ? ((List) valuesMap.get(EXTURL_DAYOFWEEK)).iterator().next() : null);
        ourDayOfWeek = ValueFromObjectUtil.getValueFromObjectInBoundCode(objDayOfWeek, DaysOfWeekEnum.VALUESET_BINDER);

        // Only these three URLs count as known; a new child's URL must be added here.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(new String[] {EXTURL_STARTTIME,EXTURL_ENDTIME,EXTURL_DAYOFWEEK}), valuesMap);
    }

    /**
     * Returns at most one string for the named child, and an unknown name gives an empty list. For
     * dayOfWeek it adds the raw code text; for the two times it adds their toString() text.
     */
    public List<String> getFieldValuesForSearchParam(String param) {
        List<String> fieldValues = new ArrayList<>();
        switch (param) {
            case FIELD_DAYOFWEEK: {
                if (ourDayOfWeek != null) {
                    fieldValues.add(ourDayOfWeek.getValue());
                }
                break;
            }
            
            case FIELD_ENDTIME: {
                if (ourEndTime != null) {
                    fieldValues.add(ourEndTime.toString());
                }
                break;
            }
            
            case FIELD_STARTTIME: {
                if (ourStartTime != null) {
                    fieldValues.add(ourStartTime.toString());
                }
                break;
            }
            
        }
        // Removes null, "null" and "" so an unset or empty child contributes nothing.
        fieldValues.removeAll(Arrays.asList(null, "null", ""));
        return fieldValues;
    }

    /**
     * Each call passes this element to a new CuraTimeBlockDef.
     */
    public CuraTimeBlockDef wrap() {
        return new CuraTimeBlockDef(this);
    }

}
