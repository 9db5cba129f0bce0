/*
 * Holds the timing of a task as a HAPI FHIR block element with five extension children: start
 * time, end time, a repeat count, a repeat unit bound to RepeatUnitEnum, and up to seven weekdays
 * bound to WeekDaysEnum. setValuesFromMap fills these fields from a parsed map keyed by extension
 * URL and passes any other extensions to ValueFromObjectUtil.handleUnknownExtensions.
 * getFieldValuesForSearchParam turns one field back into strings, and wrap hands the element to
 * the TaskTiming wrapper. The lazy getters and fluent setters share the same fields the parser and
 * search method read, so a getter call leaves a non-null, possibly unset child behind.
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
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.TimeDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.TaskTiming;
import com.privivio.cura.services.api.valuesets.RepeatUnitEnum;
import com.privivio.cura.services.api.valuesets.WeekDaysEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class TaskTimingDt extends BaseIdentifiableElement implements CuraFhirDataType {

	/**
	 * Required single child (min and max 1), serialised as the extension at EXTURL_STARTTIME; the
	 * endTime, repeat and repeatUnit fields below are declared the same way.
	 */
	@Child(max = 1, min = 1, name = FIELD_STARTTIME, type = TimeDt.class)
    @Description(shortDefinition = "", value = "The start time of org task.")	
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_STARTTIME)
	protected TimeDt ourStartTime;
	/**
	 * Child extension url for startTime. 		
	 */
	public static final String EXTURL_STARTTIME = "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming/startTime";
	/**
	 * Field name for startTime. 		
	 */
	public static final String FIELD_STARTTIME = "startTime";

	@Child(max = 1, min = 1, name = FIELD_ENDTIME, type = TimeDt.class)
    @Description(shortDefinition = "", value = "The end time of the org task.")	
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_ENDTIME)
	protected TimeDt ourEndTime;
	/**
	 * Child extension url for endTime. 		
	 */
	public static final String EXTURL_ENDTIME = "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming/endTime";
	/**
	 * Field name for endTime. 		
	 */
	public static final String FIELD_ENDTIME = "endTime";

	@Child(max = 1, min = 1, name = FIELD_REPEAT, type = IntegerDt.class)
    @Description(shortDefinition = "", value = "Indicates the number of repeat units between repetitions are to occur; e.g. to express every x day, x would be the repeat, day the repeatUnit.")	
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_REPEAT)
	protected IntegerDt ourRepeat;
	/**
	 * Child extension url for repeat. 		
	 */
	public static final String EXTURL_REPEAT = "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming/repeat";
	/**
	 * Field name for repeat. 		
	 */
	public static final String FIELD_REPEAT = "repeat";

	@Child(max = 1, min = 1, name = FIELD_REPEATUNIT, type = CodeDt.class)
    @Description(shortDefinition = "", value = "The units of time for the period in day, week, month units.")	
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_REPEATUNIT)
	protected BoundCodeDt<RepeatUnitEnum> ourRepeatUnit;
	/**
	 * Child extension url for repeatUnit. 		
	 */
	public static final String EXTURL_REPEATUNIT = "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming/repeatUnit";
	/**
	 * Field name for repeatUnit. 		
	 */
	public static final String FIELD_REPEATUNIT = "repeatUnit";

	/**
	 * Optional repeating child that allows at most seven codes; unlike the single-valued fields,
	 * setValuesFromMap runs no size check for this URL.
	 */
	@Child(max = 7, min = 0, name = FIELD_WEEKDAYS, type = CodeDt.class)
    @Description(shortDefinition = "", value = "The weekdays when the tasks should be rolled out in the case that the repeat unit chosen is Week, otherwise this field will not contain any values.")	
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_WEEKDAYS)
	protected List<BoundCodeDt<WeekDaysEnum>> ourWeekDays;
	/**
	 * Child extension url for weekDays. 		
	 */
	public static final String EXTURL_WEEKDAYS = "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming/weekDays";
	/**
	 * Field name for weekDays. 		
	 */
	public static final String FIELD_WEEKDAYS = "weekDays";


	/**
	 * Assigns a random UUID string as the element id when none is set yet, so every element built
	 * this way carries an id.
	 */
	public TaskTimingDt() {
		if(this.getElementSpecificId()==null) {
			this.setElementSpecificId(UUID.randomUUID().toString());
		} 
	}
	/**
	 * Constructor that takes an elementId for the repeat element
	 * @param elementId - The elementID for the repeat element
	 */
	public TaskTimingDt(String elementId)  {		
		// Calls super() directly rather than this(), so no UUID is generated; the id is whatever
		// the caller passes, null included.
		super();
		this.setElementSpecificId(elementId);
	}

	@Override
	public boolean isEmpty() {
		// True only when the base element part and all five children are empty; a child created by
		// a lazy getter but never given a value still counts as empty.
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourStartTime, ourEndTime, ourRepeat, ourRepeatUnit, ourWeekDays);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourStartTime, ourEndTime, ourRepeat, ourRepeatUnit, ourWeekDays);
	}

	public TimeDt _getStartTime() {
		// The first call stores a new empty TimeDt, so the caller can fill the returned object in
		// place; the other _get methods follow this pattern.
		if (ourStartTime == null) {
			ourStartTime = new TimeDt();
		}
		return ourStartTime;
	}
	/**
	 * The startTime for the task
	 */
	public TaskTimingDt _setStartTime(TimeDt theStartTime) {
		// Stores the reference as given, null included, and returns this so setter calls can be
		// chained; the other setters behave alike.
		this.ourStartTime = theStartTime;
		return this;
	}

	public TimeDt _getEndTime() {
		if (ourEndTime == null) {
			ourEndTime = new TimeDt();
		}
		return ourEndTime;
	}
	/**
	 * The endTime for the task
	 */
	public TaskTimingDt _setEndTime(TimeDt theEndTime) {
		this.ourEndTime = theEndTime;
		return this;
	}

	public IntegerDt _getRepeat() {
		if (ourRepeat == null) {
			ourRepeat = new IntegerDt();
		}
		return ourRepeat;
	}
	/**
	 * The repeat for the task
	 */
	public TaskTimingDt _setRepeat(IntegerDt theRepeat) {
		this.ourRepeat = theRepeat;
		return this;
	}

	public BoundCodeDt<RepeatUnitEnum> _getRepeatUnit() {
		if (ourRepeatUnit == null) {
			// The binder ties the stored code to the RepeatUnitEnum value set.
			ourRepeatUnit = new BoundCodeDt<RepeatUnitEnum>(RepeatUnitEnum.VALUESET_BINDER);
		}
		return ourRepeatUnit;
	}
	/**
	 * The repeatUnit for the task
	 */
	public TaskTimingDt _setRepeatUnit(BoundCodeDt<RepeatUnitEnum> theRepeatUnit) {
		this.ourRepeatUnit = theRepeatUnit;
		return this;
	}

	public List<BoundCodeDt<WeekDaysEnum>> _getWeekDays() {
		if (ourWeekDays == null) {
			// The returned list is the stored one, so adding to it changes this element directly.
			ourWeekDays = new ArrayList<BoundCodeDt<WeekDaysEnum>>();
		}
		return ourWeekDays;
	}
	/**
	 * The weekDays for the task
	 */
	public TaskTimingDt _setWeekDays(List<BoundCodeDt<WeekDaysEnum>> theWeekDays) {
		this.ourWeekDays = theWeekDays;
		return this;
	}

	@Override
	public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
		
		//--- Fetch the elementId 
		this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

		// Stays null when the map has no "extension" entry; otherwise it is refreshed with the
		// extension values under each URL in turn and checked against a limit of one, so a field
		// given more than once goes to the util's size check.
		Collection<Object> extensionObject = null;
		if (valueMap.get("extension") != null) {
			extensionObject = ((MultiValuedMap<String,Object>)valueMap.get("extension")).get(EXTURL_STARTTIME);
		}
		ValueFromObjectUtil.validateMaxSizeOfList(extensionObject, EXTURL_STARTTIME, 1);
		Object extObject;
		// Only the first entry of the list stored under the URL key is used; a missing key gives
		// null, and an empty list there would make next() throw NoSuchElementException.
		extObject = valueMap.containsKey(EXTURL_STARTTIME) ? ((List<Object>) valueMap.get(EXTURL_STARTTIME)).iterator().next() : null;
		ourStartTime = ValueFromObjectUtil.getValueFromObject(valueMap, extObject, TimeDt.class, parentResource);

		if (valueMap.get("extension") != null) {
			extensionObject = ((MultiValuedMap<String,Object>)valueMap.get("extension")).get(EXTURL_ENDTIME);
		}
		ValueFromObjectUtil.validateMaxSizeOfList(extensionObject, EXTURL_ENDTIME, 1);
		extObject = valueMap.containsKey(EXTURL_ENDTIME) ? ((List<Object>) valueMap.get(EXTURL_ENDTIME)).iterator().next() : null;
		ourEndTime = ValueFromObjectUtil.getValueFromObject(valueMap, extObject, TimeDt.class, parentResource);

		if (valueMap.get("extension") != null) {
			extensionObject = ((MultiValuedMap<String,Object>)valueMap.get("extension")).get(EXTURL_REPEAT);
		}
		ValueFromObjectUtil.validateMaxSizeOfList(extensionObject, EXTURL_REPEAT, 1);
		extObject = valueMap.containsKey(EXTURL_REPEAT) ? ((List<Object>) valueMap.get(EXTURL_REPEAT)).iterator().next() : null;
		ourRepeat = ValueFromObjectUtil.getValueFromObject(valueMap, extObject, IntegerDt.class, parentResource);

		if (valueMap.get("extension") != null) {
			extensionObject = ((MultiValuedMap<String,Object>)valueMap.get("extension")).get(EXTURL_REPEATUNIT);
		}
		ValueFromObjectUtil.validateMaxSizeOfList(extensionObject, EXTURL_REPEATUNIT, 1);
		extObject = valueMap.containsKey(EXTURL_REPEATUNIT) ? ((List<Object>) valueMap.get(EXTURL_REPEATUNIT)).iterator().next() : null;
		// The repeat unit goes through the bound-code helper with the RepeatUnitEnum binder
		// instead of getValueFromObject, so neither valueMap nor parentResource is passed.
		ourRepeatUnit = ValueFromObjectUtil.getValueFromObjectInBoundCode(extObject, RepeatUnitEnum.VALUESET_BINDER);

		// Weekdays pass the whole stored value rather than its first item, since this field can
		// hold several codes.
		extObject = valueMap.containsKey(EXTURL_WEEKDAYS) ? valueMap.get(EXTURL_WEEKDAYS) : null;
		ourWeekDays = ValueFromObjectUtil.getValueFromObjectInListBoundCode(extObject, WeekDaysEnum.VALUESET_BINDER);

		// Runs last and is given all five known URLs, so any other extension in the map is handed
		// to the util for this element and its parent resource.
		ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(new String[] { EXTURL_STARTTIME, EXTURL_ENDTIME, EXTURL_REPEAT, EXTURL_REPEATUNIT, EXTURL_WEEKDAYS}), valueMap);		

	}

	public List<String> getFieldValuesForSearchParam(String theSearchParam) {

		List<String> theValues = new ArrayList<String>();
		
		// A name that matches no case returns an empty list, and a null name makes the string
		// switch throw NullPointerException. Repeat unit and weekdays add their raw codes through
		// getValue(), the other fields through getValueAsString().
		switch (theSearchParam) {		
			case FIELD_STARTTIME:
				if (ourStartTime != null)
					theValues.add(ourStartTime.getValueAsString());
			break;
		
			case FIELD_ENDTIME:
				if (ourEndTime != null)
					theValues.add(ourEndTime.getValueAsString());
			break;
		
			case FIELD_REPEAT:
				if (ourRepeat != null)
					theValues.add(ourRepeat.getValueAsString());
			break;
		
			case FIELD_WEEKDAYS:
				// Adds one string per stored code in list order, duplicates kept; two stored codes
				// give a two-item list before filtering.
				if (ourWeekDays != null)
					for (BoundCodeDt<WeekDaysEnum> extm : ourWeekDays) {
						theValues.add(extm.getValue());
					}
			break;
		
			case FIELD_REPEATUNIT:
				if (ourRepeatUnit != null)
					theValues.add(ourRepeatUnit.getValue());
			break;
			
		}
		
		// Drops null, the literal "null" and empty strings, so an unset child left by a lazy
		// getter adds nothing; e.g. with repeat set to 3 the result is ["3"], with repeat unset it
		// is [].
		theValues.removeAll(Arrays.asList(null, "null", ""));
		return theValues;
	}

	//----------------------- Wrapper -----------------------
	
	public TaskTiming wrap() {
		// Builds a new TaskTiming around this element on each call.
		return new TaskTiming(this);
	}

}
