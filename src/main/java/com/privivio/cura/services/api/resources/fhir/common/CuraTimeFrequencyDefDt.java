/*
 * Models one frequency rule of a time schedule as a HAPI FHIR block element with three children:
 * an initial offset, a frequency and a list of time-block definitions, each bound by @Extension to
 * its own URL. setValuesFromMap fills the children from a parsed configuration map,
 * getFieldValuesForSearchParam turns them back into strings for search indexing, and wrap hands
 * the element to its wrapper type. The lazy getters and the setters work on the same three fields
 * as both of those paths, so calling a getter alone can make a field non-null.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimeFrequencyDef;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()
public class CuraTimeFrequencyDefDt extends BaseIdentifiableElement implements CuraFhirDataType {


    public static final String FIELD_INITIALOFFSET = "initialOffset";
    public static final String EXTURL_INITIALOFFSET = "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/initialOffset";

    public static final String FIELD_FREQUENCY = "frequency";
    public static final String EXTURL_FREQUENCY = "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/frequency";

    public static final String FIELD_TIMEBLOCKDEF = "timeBlockDef";
    public static final String EXTURL_TIMEBLOCKDEF = "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef";

    /**
     * Gives each new instance a random UUID as its element id; the null check skips this only when
     * the superclass constructor has already set an id.
     */
    public CuraTimeFrequencyDefDt() {
        if (getElementSpecificId() == null) {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Takes the id as given, with no UUID fallback, so a null argument leaves the element without
     * an id.
     */
    public CuraTimeFrequencyDefDt(String id) {
        setElementSpecificId(id);
    }

    /**
     * min = 1 marks the child as required in the element definition, but nothing in this class
     * enforces it, and the field stays null until it is set or read through its getter.
     */
    @Child(name = FIELD_INITIALOFFSET, min = 1, max = 1, type = IntegerDt.class)
    @Extension(url = EXTURL_INITIALOFFSET, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The number of weeks that initially should be skipped from start date.")
    protected IntegerDt ourInitialOffset;

    @Child(name = FIELD_FREQUENCY, min = 1, max = 1, type = IntegerDt.class)
    @Extension(url = EXTURL_FREQUENCY, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The number of weeks between each sequence that should be created.")
    protected IntegerDt ourFrequency;

    /**
     * Unbounded list: the getter creates it on demand, while setValuesFromMap and the setter
     * replace it with whatever list they receive.
     */
    @Child(name = FIELD_TIMEBLOCKDEF, max = Child.MAX_UNLIMITED, min = 1, type = CuraTimeBlockDefDt.class)
    @Extension(url = EXTURL_TIMEBLOCKDEF, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Time block in which timeslot should exist")
    protected List<CuraTimeBlockDefDt> ourTimeBlockDef;

    /*****                                                 Base override methods                                      *****/
    @Override
    public boolean isEmpty() {
        // Empty only when the base element and all three children are empty; ElementUtil counts a
        // null child or an empty list as empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourInitialOffset, ourFrequency, ourTimeBlockDef);
    }
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourInitialOffset, ourFrequency, ourTimeBlockDef);
    }

    /*****                                            Child field get and setters                                     *****/
    public IntegerDt _getInitialOffset() {
        // Because the getter creates the element lazily, reading it leaves an empty IntegerDt in
        // place, which then passes the null check in getFieldValuesForSearchParam; the null value
        // string it yields is removed later by removeAll.
        if (ourInitialOffset == null) {
            ourInitialOffset = new IntegerDt();
        }
        return ourInitialOffset;
    }

    /**
     * Stores the reference as given, null included, and returns this so that setters can be
     * chained.
     */
    public CuraTimeFrequencyDefDt _setInitialOffset(IntegerDt theValue) {
        ourInitialOffset = theValue;
        return this;
    }


    public IntegerDt _getFrequency() {
        if (ourFrequency == null) {
            ourFrequency = new IntegerDt();
        }
        return ourFrequency;
    }

    public CuraTimeFrequencyDefDt _setFrequency(IntegerDt theValue) {
        ourFrequency = theValue;
        return this;
    }

    public List<CuraTimeBlockDefDt> _getTimeBlockDef() {
        if (ourTimeBlockDef == null) {
            ourTimeBlockDef = new ArrayList<CuraTimeBlockDefDt>();
        }
        return ourTimeBlockDef;
    }

    public CuraTimeFrequencyDefDt _setTimeBlockDef(List<CuraTimeBlockDefDt> theValue) {
        ourTimeBlockDef = theValue;
        return this;
    }


    /*****                                      CuraFhirDataType implementation                                       *****/
    public void setValuesFromMap(Map<String, Object> configMap, BaseResource curaBase) {

        // The id taken from the map replaces the UUID set by the no-argument constructor.
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(configMap).getIdPart());
        // Each single-valued child is handled in two steps. First, the entries for its URL in the
        // "extension" multimap go to validateMaxSizeOfList with a limit of 1. Then only the first
        // element of the list stored under that same URL is converted, and null is passed when the
        // key is absent.
        ValueFromObjectUtil.validateMaxSizeOfList(configMap.get("extension")!=null?((MultiValuedMap) configMap.get("extension")).get(CuraTimeFrequencyDefDt.EXTURL_INITIALOFFSET):null, CuraTimeFrequencyDefDt.EXTURL_INITIALOFFSET, 1);
        this.ourInitialOffset = ValueFromObjectUtil.getValueFromObject(configMap, configMap.containsKey(EXTURL_INITIALOFFSET)?((List) configMap.get(EXTURL_INITIALOFFSET)).iterator().next():null, IntegerDt.class, curaBase);
        ValueFromObjectUtil.validateMaxSizeOfList(configMap.get("extension")!=null?((MultiValuedMap) configMap.get("extension")).get(CuraTimeFrequencyDefDt.EXTURL_FREQUENCY):null, CuraTimeFrequencyDefDt.EXTURL_FREQUENCY, 1);
        this.ourFrequency = ValueFromObjectUtil.getValueFromObject(configMap, configMap.containsKey(EXTURL_FREQUENCY)?((List) configMap.get(EXTURL_FREQUENCY)).iterator().next():null, IntegerDt.class, curaBase);
        // The time-block entry is passed whole, not just its first item, because this child allows
        // many values.
        this.ourTimeBlockDef = ValueFromObjectUtil.getValueFromObjectInList(configMap,configMap.containsKey(EXTURL_TIMEBLOCKDEF)?configMap.get(EXTURL_TIMEBLOCKDEF):null,CuraTimeBlockDefDt.class, curaBase);
        // Runs after all known children are set and receives the three URLs that this class maps
        // itself.
        ValueFromObjectUtil.handleUnknownExtensions(this, curaBase, Arrays.asList(EXTURL_INITIALOFFSET, EXTURL_FREQUENCY, EXTURL_TIMEBLOCKDEF), configMap);
    }
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> retval = new ArrayList<>();
        // A null searchParam makes the String switch throw NullPointerException, and an unmatched
        // key falls to default, which returns an empty list.
        switch (searchParam) {
            case FIELD_INITIALOFFSET:
                if (this.ourInitialOffset != null) {
                    // Uses the plain value of the integer element as a string.
                    retval.add(this.ourInitialOffset.getValueAsString());
                }
                break;
            case FIELD_FREQUENCY:
                if (this.ourFrequency != null) {
                    retval.add(this.ourFrequency.getValueAsString());
                }
                break;
            // These nested paths go to every time block unchanged, timeBlockDef prefix included,
            // and the results are collected in list order.
            case "timeBlockDef.startTime":
            case "timeBlockDef.endTime":
            case "timeBlockDef.dayOfWeek":
                if (this.ourTimeBlockDef != null) {
                    for (CuraTimeBlockDefDt timeBlockDef : this.ourTimeBlockDef) {
                        retval.addAll(timeBlockDef.getFieldValuesForSearchParam(searchParam));
                    }
                }
                break;
            default:
                break;
        }
        // Removes every null, literal "null" and empty string, so a child that a getter created
        // empty adds nothing.
        retval.removeAll(Arrays.asList(null, "null", ""));
        return retval;
    }
    /**
     * Builds a new wrapper around this same element on each call.
     */
    public CuraTimeFrequencyDef wrap() {
        return new CuraTimeFrequencyDef(this);
    }
}
