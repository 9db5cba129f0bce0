/*
 * Models a reserved weekly time window as a HAPI FHIR block with three fields (day of week, start
 * time, end time), each carried as an extension under one of the URL constants. A new instance
 * gets a random element id, and the lazy getters create empty values on first access. The search
 * helper turns one named field into strings for matching. Unlike the sibling blocks it has no
 * map-based loading, and wrap hands the element to its wrapper class.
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
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.TimeDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.wrapper.common.CuraReservedTimeDefinition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

@Block()	
public class CuraReservedTimeDefinitionDt    extends BaseIdentifiableElement
    implements IResourceBlock
{

	/**
	 * Each FIELD constant matches a field's Child name and is a key the search helper accepts.
	 * Each EXTURL constant is the extension URL that field is written under.
	 */
	public static final String FIELD_DAYSOFWEEK = "daysOfWeek";
	public static final String EXTURL_DAYSOFWEEK = "http://curafhir.dk/x/CuraSchedule/ReservedTimeDefinition/daysOfWeek";
	
	public static final String FIELD_STARTTIME = "startTime";
	public static final String EXTURL_STARTTIME = "http://curafhir.dk/x/CuraSchedule/ReservedTimeDefinition/startTime";
	
	public static final String FIELD_ENDTIME = "endTime";
	public static final String EXTURL_ENDTIME = "http://curafhir.dk/x/CuraSchedule/ReservedTimeDefinition/endTime";

	/**
	 * The cardinality of 1..1 stores exactly one day code per instance, bound to the FHIR
	 * days-of-week value set.
	 */
	@Child(name = "daysOfWeek", type = CodeDt.class, min = 1, max = 1)
    @Description(shortDefinition = "", formalDefinition = "Indicates which days of the week are available between the start and end Times")
	@Extension(url = EXTURL_DAYSOFWEEK, definedLocally = false, isModifier = false)
	protected BoundCodeDt<DaysOfWeekEnum> ourDaysOfWeek;
	
	@Child(name = "startTime", type = TimeDt.class, min = 1, max = 1)
    @Description(shortDefinition = "", formalDefinition = "The opening time of day.")
	@Extension(url = EXTURL_STARTTIME, definedLocally = false, isModifier = false)
	protected TimeDt ourStartTime;
	
	@Child(name = "endTime", type = TimeDt.class, min = 1, max = 1)
    @Description(shortDefinition = "", formalDefinition = "The closing time of day.")
	@Extension(url = EXTURL_ENDTIME, definedLocally = false, isModifier = false)
	protected TimeDt ourEndTime;
	
	public 	CuraReservedTimeDefinitionDt() {
		super();
		
		// If no element id is present after the super constructor, a random UUID string becomes
		// the id, so separate blocks can be told apart.
		String reservedTimeSpecifiedId = getElementSpecificId();
		if (reservedTimeSpecifiedId == null) {
			setElementSpecificId(UUID.randomUUID().toString());
		}
	}
	


	@Override
    public boolean isEmpty() {
		    // True only when the base element and all three fields are empty; an unset field and a
		    // field holding an empty value both count as empty.
		    return super.isBaseEmpty() && ElementUtil.isEmpty(ourStartTime, ourEndTime, ourDaysOfWeek);
    }

	    @Override
	    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType)
	    {
		    return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourStartTime, ourEndTime, ourDaysOfWeek);
	    }
	    
		/**
		 * Never returns null: a missing start time is replaced by an empty TimeDt stored on the
		 * field, so callers can set its value in place.
		 */
		public TimeDt _getStartTime() {
			if (ourStartTime == null) {
				ourStartTime = new TimeDt();
			}
			return ourStartTime;
		}


		/**
		 * Setters accept null, which clears the field, and return this so calls can be chained.
		 */
		public CuraReservedTimeDefinitionDt _setStartTime(TimeDt theValue) {
			ourStartTime = theValue;
			return this;
		}

		public TimeDt _getEndTime() {
			if (ourEndTime == null) {
				ourEndTime = new TimeDt();
			}
			return ourEndTime;
		}


		
		
		public CuraReservedTimeDefinitionDt _setEndTime(TimeDt theValue) {
			ourEndTime = theValue;
			return this;
		}
		    
		/**
		 * The new bound code gets the days-of-week binder, which links the stored code to
		 * DaysOfWeekEnum values.
		 */
		public BoundCodeDt<DaysOfWeekEnum> _getDaysOfWeek() {
			if (ourDaysOfWeek == null) {
				ourDaysOfWeek = new BoundCodeDt<DaysOfWeekEnum>(DaysOfWeekEnum.VALUESET_BINDER);
			}
			return ourDaysOfWeek;

		}


		public CuraReservedTimeDefinitionDt _setDaysOfWeek(BoundCodeDt<DaysOfWeekEnum> theValue) {
			ourDaysOfWeek = theValue;
			return this;
		}

		
		/**
		 * Returns the value of the one field named by param as strings; a null field or an
		 * unrecognised name gives an empty list.
		 */
		public List<String> getFieldValuesForSearchParam(String param) {
        	List<String> paramValues = new ArrayList<String>();
			switch (param)
    	    {
    	    case "startTime":
    	        if (ourStartTime != null) {
    	        	paramValues.add(ourStartTime.toString());
    	        }
    	        break;
    	    case "endTime":
    	        if (ourEndTime != null) {
    	        	paramValues.add(ourEndTime.toString());
    	        }
    	        break;
    	    case "daysOfWeek":
    	        if (ourDaysOfWeek != null) {
    	        	paramValues.add(ourDaysOfWeek.getValue());
    	        }
    	        break;
    	    }
	        // Drops every null, literal "null" and empty entry, so a present but valueless field
	        // adds nothing.
	        paramValues.removeAll(Arrays.asList(null, "null", ""));
	        return paramValues;   
		}
		
		/**
		 * Each call builds a new wrapper around this element.
		 */
		public CuraReservedTimeDefinition wrap() {
			return new CuraReservedTimeDefinition(this);
		}	    
}
