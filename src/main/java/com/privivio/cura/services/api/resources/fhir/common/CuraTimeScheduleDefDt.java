/*
 * Models a whole time schedule as a HAPI FHIR block element, with an optional start and end date,
 * a holiday flag and one or more frequency rules, each bound by @Extension to its own URL. It
 * follows the same pattern as its CuraTimeFrequencyDefDt children. setValuesFromMap fills the
 * fields from a parsed configuration map and passes each single-valued URL to a size check before
 * reading it. getFieldValuesForSearchParam returns string values for a search key and hands nested
 * keys down to every frequency rule after stripping the timeFrequencyDef prefix. The lazy getters
 * and the chaining setters work on the same four fields as both of those paths.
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
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimeScheduleDef;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()
public class CuraTimeScheduleDefDt extends BaseIdentifiableElement implements CuraFhirDataType {


    /**
     * FIELD_ constants serve as child names and search keys, and EXTURL_ constants serve as map
     * keys and as the known URLs passed to handleUnknownExtensions.
     */
    public static final String FIELD_STARTDATE = "startDate";
    public static final String EXTURL_STARTDATE = "http://curafhir.dk/x/timeScheduleDef/startDate";

    public static final String FIELD_ENDDATE = "endDate";
    public static final String EXTURL_ENDDATE = "http://curafhir.dk/x/timeScheduleDef/endDate";

    public static final String FIELD_USEHOLIDAYS = "useHolidays";
    public static final String EXTURL_USEHOLIDAYS = "http://curafhir.dk/x/timeScheduleDef/useHolidays";

    public static final String FIELD_TIMEFREQUENCYDEF = "timeFrequencyDef";
    public static final String EXTURL_TIMEFREQUENCYDEF = "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef";

    /**
     * Assigns a random UUID unless the superclass constructor has already set an element id.
     */
    public CuraTimeScheduleDefDt() {
        if (getElementSpecificId() == null) {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Uses the given id directly, so a null argument leaves the element with no id.
     */
    public CuraTimeScheduleDefDt(String id) {
        setElementSpecificId(id);
    }

    /**
     * min = 0 makes the start and end dates optional, unlike the holiday flag and the frequency
     * list, which declare min = 1.
     */
    @Child(name = FIELD_STARTDATE, min = 0, max = 1, type = DateTimeDt.class)
    @Extension(url = EXTURL_STARTDATE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The overall date on which this repetition will start.")
    protected DateTimeDt ourStartDate;

    @Child(name = FIELD_ENDDATE, min = 0, max = 1, type = DateTimeDt.class)
    @Extension(url = EXTURL_ENDDATE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The date on which the last timeslot should be created. If null end criteria should be determined from other source.")
    protected DateTimeDt ourEndDate;

    @Child(name = FIELD_USEHOLIDAYS, min = 1, max = 1, type = BooleanDt.class)
    @Extension(url = EXTURL_USEHOLIDAYS, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Should timeslots be created on holidays")
    protected BooleanDt ourUseHolidays;

    /**
     * Holds the nested frequency rules that setValuesFromMap converts as a list and that
     * getFieldValuesForSearchParam walks for nested search keys.
     */
    @Child(name = FIELD_TIMEFREQUENCYDEF, max = Child.MAX_UNLIMITED, min = 1, type = CuraTimeFrequencyDefDt.class)
    @Extension(url = EXTURL_TIMEFREQUENCYDEF, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Frequency of timeslots")
    protected List<CuraTimeFrequencyDefDt> ourTimeFrequencyDef;


    /*****                                                 Base override methods                                      *****/
    @Override
    public boolean isEmpty() {
        // True only if the base element and all four children are empty, so a single frequency
        // rule with content makes the schedule non-empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourStartDate, ourEndDate, ourUseHolidays, ourTimeFrequencyDef);
    }
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Collects populated children of the requested type across all four fields, nested
        // frequency rules included.
        return ElementUtil.allPopulatedChildElements(theType, ourStartDate, ourEndDate, ourUseHolidays,ourTimeFrequencyDef);
    }

    /*****                                            Child field get and setters                                     *****/
    public DateTimeDt _getStartDate() {
        // Reading through this getter leaves an empty DateTimeDt in the field, so later null
        // checks pass while the value string stays null.
        if (ourStartDate == null) {
            ourStartDate = new DateTimeDt();
        }
        return ourStartDate;
    }

    /**
     * Accepts null and returns this so calls can be chained.
     */
    public CuraTimeScheduleDefDt _setStartDate(DateTimeDt theValue) {
        ourStartDate = theValue;
        return this;

    }

    public DateTimeDt _getEndDate() {
        if (ourEndDate == null) {
            ourEndDate = new DateTimeDt();
        }
        return ourEndDate;
    }

    public CuraTimeScheduleDefDt _setEndDate(DateTimeDt theValue) {
        ourEndDate = theValue;
        return this;

    }

    public BooleanDt _getUseHolidays() {
        if (ourUseHolidays == null) {
            ourUseHolidays = new BooleanDt();
        }
        return ourUseHolidays;
    }

    public CuraTimeScheduleDefDt _setUseHolidays(BooleanDt theValue) {
        ourUseHolidays = theValue;
        return this;

    }

    /**
     * Returns the live list, so adding to it changes this element directly.
     */
    public List<CuraTimeFrequencyDefDt> _getTimeFrequencyDef() {
        if (ourTimeFrequencyDef == null) {
            ourTimeFrequencyDef = new ArrayList<CuraTimeFrequencyDefDt>();
        }
        return ourTimeFrequencyDef;
    }

    public CuraTimeScheduleDefDt _setTimeFrequencyDef(List<CuraTimeFrequencyDefDt> theValue) {
        ourTimeFrequencyDef = theValue;
        return this;

    }

    /*****                                      CuraFhirDataType implementation                                       *****/
    public void setValuesFromMap(Map<String, Object> configMap, BaseResource curaBase) {

        // Overwrites the constructor's UUID with the id carried in the map.
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(configMap).getIdPart());
        // For each single-valued child, the "extension" entries under its URL go to
        // validateMaxSizeOfList with a limit of 1 before the first item stored under that URL is
        // converted; a missing key passes null as the source value.
        ValueFromObjectUtil.validateMaxSizeOfList(configMap.get("extension")!=null?((MultiValuedMap) configMap.get("extension")).get(CuraTimeScheduleDefDt.EXTURL_STARTDATE):null, CuraTimeScheduleDefDt.EXTURL_STARTDATE, 1);
        this.ourStartDate = ValueFromObjectUtil.getValueFromObject(configMap, configMap.containsKey(EXTURL_STARTDATE)?((List) configMap.get(EXTURL_STARTDATE)).iterator().next():null, DateTimeDt.class, curaBase);
        ValueFromObjectUtil.validateMaxSizeOfList(configMap.get("extension")!=null?((MultiValuedMap) configMap.get("extension")).get(CuraTimeScheduleDefDt.EXTURL_ENDDATE):null, CuraTimeScheduleDefDt.EXTURL_ENDDATE, 1);
        this.ourEndDate = ValueFromObjectUtil.getValueFromObject(configMap, configMap.containsKey(EXTURL_ENDDATE)?((List) configMap.get(EXTURL_ENDDATE)).iterator().next():null, DateTimeDt.class, curaBase);
        ValueFromObjectUtil.validateMaxSizeOfList(configMap.get("extension")!=null?((MultiValuedMap) configMap.get("extension")).get(CuraTimeScheduleDefDt.EXTURL_USEHOLIDAYS):null, CuraTimeScheduleDefDt.EXTURL_USEHOLIDAYS, 1);
        this.ourUseHolidays = ValueFromObjectUtil.getValueFromObject(configMap, configMap.containsKey(EXTURL_USEHOLIDAYS)?((List) configMap.get(EXTURL_USEHOLIDAYS)).iterator().next():null, BooleanDt.class, curaBase);
        // The frequency entry is passed as a whole so that every rule is converted, not only the
        // first.
        this.ourTimeFrequencyDef = ValueFromObjectUtil.getValueFromObjectInList(configMap,configMap.containsKey(EXTURL_TIMEFREQUENCYDEF)?configMap.get(EXTURL_TIMEFREQUENCYDEF):null,CuraTimeFrequencyDefDt.class, curaBase);
        // Called last, with the four URLs this class maps, so that any other extension URL in the
        // map is left for that helper.
        ValueFromObjectUtil.handleUnknownExtensions(this, curaBase, Arrays.asList(EXTURL_STARTDATE, EXTURL_ENDDATE, EXTURL_USEHOLIDAYS, EXTURL_TIMEFREQUENCYDEF), configMap);
    }
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> retval = new ArrayList<>();
        // A null searchParam throws NullPointerException at the switch, and unmatched keys return
        // an empty list.
        switch (searchParam) {
            case FIELD_STARTDATE:
                if (this.ourStartDate != null) {
                    retval.add(this.ourStartDate.getValueAsString());
                }
                break;
            case FIELD_ENDDATE:
                if (this.ourEndDate != null) {
                    retval.add(this.ourEndDate.getValueAsString());
                }
                break;
            case FIELD_USEHOLIDAYS:
                if (this.ourUseHolidays != null) {
                    // The holiday flag is indexed in its plain string form, like the dates above.
                    retval.add(this.ourUseHolidays.getValueAsString());
                }
                break;
            // Only these five nested paths are forwarded; any other timeFrequencyDef path falls to
            // default.
            case "timeFrequencyDef.initialOffset":
            case "timeFrequencyDef.frequency":
            case "timeFrequencyDef.timeBlockDef.startTime":
            case "timeFrequencyDef.timeBlockDef.dayOfWeek":
            case "timeFrequencyDef.timeBlockDef.endTime":
                if (this.ourTimeFrequencyDef != null) {
                    // The child element expects the search path relative to itself
                    String childSearchParam = searchParam.substring(FIELD_TIMEFREQUENCYDEF.length() + 1);
                    // For example, FIELD_TIMEFREQUENCYDEF has 16 characters, so substring(17) also
                    // removes the dot and "timeFrequencyDef.timeBlockDef.dayOfWeek" becomes
                    // "timeBlockDef.dayOfWeek", which each child forwards unchanged to its time
                    // blocks.
                    for (CuraTimeFrequencyDefDt timeFrequencyDef : this.ourTimeFrequencyDef) {
                        retval.addAll(timeFrequencyDef.getFieldValuesForSearchParam(childSearchParam));
                    }
                }
                break;
            default:
                break;
        }
        // Removes every null, literal "null" and empty string, including those from getter-created
        // empty elements and from nested results.
        retval.removeAll(Arrays.asList(null, "null", ""));
        return retval;
    }
    /**
     * Builds a new wrapper around this element on each call.
     */
    public CuraTimeScheduleDef wrap() {
        return new CuraTimeScheduleDef(this);
    }

}
