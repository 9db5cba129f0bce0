/*
 * Describes a recurring availability pattern: a start date and optional end date, optional opening
 * and closing times of day, a repeatable list of weekday codes, a repeat interval in weeks, and
 * two flags. Each of these is held as a separately URL-declared extension child. Children are read
 * and written through lazy _get methods and chaining _set methods. isEmpty and the populated-child
 * listing cover all eight children, and getFieldValuesForSearchParam turns one named child into
 * index strings, with the weekday list giving one string per entry. wrap passes this instance to a
 * CuraAvailableTimeDefinition wrapper.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.IResourceBlock;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.valueset.DaysOfWeekEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.TimeDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.wrapper.common.CuraAvailableTimeDefinition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Unlike CuraAttachmentDt, this class implements IResourceBlock directly and offers only the
 * no-argument constructor, so instances get their id from that constructor or from a later
 * setElementSpecificId call.
 */
@Block()
public class CuraAvailableTimeDefinitionDt extends BaseIdentifiableElement implements IResourceBlock {

    @Child(name = FIELD_STARTDATE, min = 1, type = {DateDt.class}, max = 1)
    @Description(
            shortDefinition = "",
            formalDefinition = "The date on which this service will start."
    )
    @Extension(
            definedLocally = false,
            isModifier = false,
            url = EXTURL_STARTDATE
    )
    protected DateDt ourStartDate;

    @Child(name = FIELD_ENDDATE, min = 0, type = {DateDt.class}, max = 1)
    @Description(
            shortDefinition = "", formalDefinition = "The date on which this service will end/has ended. If null the service is active, but no end date is determined."
    )
    @Extension(
            definedLocally = false,
            isModifier = false,
            url = EXTURL_ENDDATE
    )
    protected DateDt ourEndDate;

    @Child(name = FIELD_STARTTIME, min = 0, type = {TimeDt.class}, max = 1)
    @Description(
            shortDefinition = "", formalDefinition = "The opening time of day."
    )
    @Extension(
            definedLocally = false,
            isModifier = false,
            url = EXTURL_STARTTIME
    )
    protected TimeDt ourStartTime;

    @Child(name = FIELD_ENDTIME, min = 0, type = {TimeDt.class}, max = 1)
    @Description(
            shortDefinition = "", formalDefinition = "The closing time of day."
    )
    @Extension(
            definedLocally = false,
            isModifier = false,
            url = EXTURL_ENDTIME
    )
    protected TimeDt ourEndTime;

    /**
     * The declared child type is CodeDt while the field holds BoundCodeDt values bound to
     * DaysOfWeekEnum. MAX_UNLIMITED makes this the only repeating child here, and its order is
     * kept in the search values.
     */
    @Child(name = FIELD_DAYSOFWEEK, min = 0, type = {CodeDt.class}, max = Child.MAX_UNLIMITED)
    @Description(
            shortDefinition = "",
            formalDefinition = "Indicates which days of the week are available between the start and end Times"
    )
    @Extension(
            definedLocally = false,
            isModifier = false,
            url = EXTURL_DAYSOFWEEK
    )
    protected List<BoundCodeDt<DaysOfWeekEnum>> ourDaysOfWeek;

    /**
     * The min = 1 setting here, on startDate and on the two flags is declaration only; nothing in
     * this class checks that these children are set.
     */
    @Child(name = FIELD_FREQUENCY, min = 1, type = {IntegerDt.class}, max = 1)
    @Description(
            shortDefinition = "",
            formalDefinition = "The number of weeks between each sequence that should be created."
    )
    @Extension(
            definedLocally = false,
            isModifier = false,
            url = EXTURL_FREQUENCY
    )
    protected IntegerDt ourFrequency;

    @Child(name = FIELD_USEHOLIDAYS, min = 1, type = {BooleanDt.class}, max = 1)
    @Description(
            shortDefinition = "", formalDefinition = "Should group sessions be created on holidays"
    )
    @Extension(
            definedLocally = false,
            isModifier = false,
            url = EXTURL_USEHOLIDAYS
    )
    protected BooleanDt ourUseHolidays;

    @Child(name = FIELD_PROLONGPOSSIBILITY, min = 1, type = {BooleanDt.class}, max = 1)
    @Description(
            shortDefinition = "", formalDefinition = "Is it possible to prolong"
    )
    @Extension(
            definedLocally = false,
            isModifier = false,
            url = EXTURL_PROLONGPOSSIBILITY
    )
    protected BooleanDt ourProlongPossibility;

    public static final String EXTURL_DAYSOFWEEK = "http://curafhir.dk/x/CuraGroupSession/AvailableTimeDefinition/daysOfWeek";
    public static final String EXTURL_ENDDATE = "http://curafhir.dk/x/CuraGroupSession/AvailableTimeDefinition/endDate";
    public static final String EXTURL_ENDTIME = "http://curafhir.dk/x/CuraGroupSession/AvailableTimeDefinition/endTime";
    public static final String EXTURL_FREQUENCY = "http://curafhir.dk/x/CuraGroupSession/AvailableTimeDefinition/frequency";
    public static final String EXTURL_PROLONGPOSSIBILITY = "http://curafhir.dk/x/CuraGroupSession/AvailableTimeDefinition/prolongPossibility";
    public static final String EXTURL_STARTDATE = "http://curafhir.dk/x/CuraGroupSession/AvailableTimeDefinition/startDate";
    public static final String EXTURL_STARTTIME = "http://curafhir.dk/x/CuraGroupSession/AvailableTimeDefinition/startTime";
    public static final String EXTURL_USEHOLIDAYS = "http://curafhir.dk/x/CuraGroupSession/AvailableTimeDefinition/useHolidays";
    /**
     * These names double as the case labels in getFieldValuesForSearchParam, which Java allows
     * because they are compile-time constants, so renaming one changes both the child name and the
     * search key it answers to.
     */
    public static final String FIELD_DAYSOFWEEK = "daysOfWeek";
    public static final String FIELD_ENDDATE = "endDate";
    public static final String FIELD_ENDTIME = "endTime";
    public static final String FIELD_FREQUENCY = "frequency";
    public static final String FIELD_PROLONGPOSSIBILITY = "prolongPossibility";
    public static final String FIELD_STARTDATE = "startDate";
    public static final String FIELD_STARTTIME = "startTime";
    public static final String FIELD_USEHOLIDAYS = "useHolidays";

    /**
     * Assigns a random UUID as the element id when none is present, so separately built
     * definitions get distinct ids.
     */
    public CuraAvailableTimeDefinitionDt() {
        if (getElementSpecificId() == null) {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    @Override
    public boolean isEmpty() {
        // An empty days list, such as the one _getDaysOfWeek creates, counts as empty here, as do
        // the blank children made by the other getters.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourStartDate, ourEndDate, ourStartTime, ourEndTime, ourDaysOfWeek, ourFrequency, ourUseHolidays, ourProlongPossibility);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourStartDate, ourEndDate, ourStartTime, ourEndTime, ourDaysOfWeek, ourFrequency, ourUseHolidays, ourProlongPossibility);
    }


    /**
     * Lazily stores a new DateDt; the returned object is the field itself, so setting a date on
     * the result updates this definition.
     */
    public DateDt _getStartDate() {
        if (ourStartDate == null) {
            ourStartDate = new DateDt();
        }
        return ourStartDate;
    }

    public CuraAvailableTimeDefinitionDt _setStartDate(DateDt theValue) {
        ourStartDate = theValue;
        return this;
    }


    public DateDt _getEndDate() {
        if (ourEndDate == null) {
            ourEndDate = new DateDt();
        }
        return ourEndDate;
    }

    public CuraAvailableTimeDefinitionDt _setEndDate(DateDt theValue) {
        ourEndDate = theValue;
        return this;
    }


    public TimeDt _getStartTime() {
        if (ourStartTime == null) {
            ourStartTime = new TimeDt();
        }
        return ourStartTime;
    }

    public CuraAvailableTimeDefinitionDt _setStartTime(TimeDt theValue) {
        ourStartTime = theValue;
        return this;
    }


    public TimeDt _getEndTime() {
        if (ourEndTime == null) {
            ourEndTime = new TimeDt();
        }
        return ourEndTime;
    }

    public CuraAvailableTimeDefinitionDt _setEndTime(TimeDt theValue) {
        ourEndTime = theValue;
        return this;
    }


    /**
     * Returns the live list, creating an empty ArrayList on first use, so callers add codes to it
     * directly, e.g. _getDaysOfWeek().add(code).
     */
    public List<BoundCodeDt<DaysOfWeekEnum>> _getDaysOfWeek() {
        if (ourDaysOfWeek == null) {
            ourDaysOfWeek = new ArrayList<>();
        }
        return ourDaysOfWeek;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up here; null clears the
     * child, and the next _getDaysOfWeek call then makes a fresh empty list.
     */
    public CuraAvailableTimeDefinitionDt _setDaysOfWeek(List<BoundCodeDt<DaysOfWeekEnum>> theValue) {
        ourDaysOfWeek = theValue;
        return this;
    }

    public IntegerDt _getFrequency() {
        if (ourFrequency == null) {
            ourFrequency = new IntegerDt();
        }
        return ourFrequency;
    }

    public CuraAvailableTimeDefinitionDt _setFrequency(IntegerDt theValue) {
        ourFrequency = theValue;
        return this;
    }

    /**
     * Same lazy pattern as the other getters: an unset flag is returned as a new BooleanDt with no
     * value, not as false.
     */
    public BooleanDt _getUseHolidays() {
        if (ourUseHolidays == null) {
            ourUseHolidays = new BooleanDt();
        }
        return ourUseHolidays;
    }

    public CuraAvailableTimeDefinitionDt _setUseHolidays(BooleanDt theValue) {
        ourUseHolidays = theValue;
        return this;
    }


    public BooleanDt _getProlongPossibility() {
        if (ourProlongPossibility == null) {
            ourProlongPossibility = new BooleanDt();
        }
        return ourProlongPossibility;
    }

    public CuraAvailableTimeDefinitionDt _setProlongPossibility(BooleanDt theValue) {
        ourProlongPossibility = theValue;
        return this;
    }

    /**
     * Returns strings for one child named by a FIELD constant; other names give an empty list and
     * a null name throws NullPointerException. Scalar children give at most one string, e.g. a
     * frequency of 2 gives ["2"]. The days list gives one string per entry in list order with
     * duplicates kept, so two entries for the same day yield two equal strings.
     */
    public List<String> getFieldValuesForSearchParam(String searchParamField) {
        List<String> fieldValues = new ArrayList<>();

        switch (searchParamField) {
            case FIELD_STARTDATE:
                if (ourStartDate != null) {
                    // Every field uses getValueAsString, so all values are indexed in their plain
                    // value form.
                    fieldValues.add(ourStartDate.getValueAsString());
                }
                break;

            case FIELD_STARTTIME:
                if (ourStartTime != null) {
                    fieldValues.add(ourStartTime.getValueAsString());
                }
                break;

            case FIELD_ENDDATE:
                if (ourEndDate != null) {
                    fieldValues.add(ourEndDate.getValueAsString());
                }
                break;

            case FIELD_ENDTIME:
                if (ourEndTime != null) {
                    fieldValues.add(ourEndTime.getValueAsString());
                }
                break;

            case FIELD_FREQUENCY:
                if (ourFrequency != null) {
                    fieldValues.add(ourFrequency.getValueAsString());
                }
                break;

            case FIELD_DAYSOFWEEK:
                if (ourDaysOfWeek != null) {
                    for (BoundCodeDt<DaysOfWeekEnum> weekDay : ourDaysOfWeek) {
                        // Each entry's getValue is its code text; a null entry in the list would
                        // throw NullPointerException here, while an entry without a value adds
                        // null, which removeAll then drops.
                        fieldValues.add(weekDay.getValue());
                    }
                }
                break;

            case FIELD_USEHOLIDAYS:
                if (ourUseHolidays != null) {
                    // BooleanDt gives "true" or "false", or null when unset, which is dropped
                    // below.
                    fieldValues.add(ourUseHolidays.getValueAsString());
                }
                break;

            case FIELD_PROLONGPOSSIBILITY:
                if (ourProlongPossibility != null) {
                    fieldValues.add(ourProlongPossibility.getValueAsString());
                }
                break;
        }
        // Drops every null, "null" and "" entry, so a definition whose days list holds only blank
        // codes returns an empty list.
        fieldValues.removeAll(Arrays.asList(null, "null", ""));
        return fieldValues;
    }

    /**
     * Builds a new CuraAvailableTimeDefinition around this same instance on each call rather than
     * reusing one wrapper.
     */
    public CuraAvailableTimeDefinition wrap() {
        return new CuraAvailableTimeDefinition(this);
    }
}
