/*
 * Describes one numbered day of a dosage plan as a HAPI FHIR block: a positive day number plus a
 * list of CuraDosageScheduleDt entries, both written as extensions. The no-argument constructor
 * assigns a random element id, while setValuesFromMap rebuilds both fields from a parsed map
 * through ValueFromObjectUtil. Search lookups for the nested schedule fields are passed down to
 * each schedule, so a day answers with the combined values of all its schedules.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.PositiveIntDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraScheduledDosageDay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()	
public class CuraScheduledDosageDayDt          extends BaseIdentifiableElement  
	implements CuraFhirDataType

{
	public static final String FIELD_DAYNUMBER = "dayNumber";
	public static final String EXTURL_DAYNUMBER = "http://curafhir.dk/x/DosageInstruction/scheduledDays/dayNumber";
	
	public static final String FIELD_DOSAGESCHEDULE = "dosageSchedule";
	public static final String EXTURL_DOSAGESCHEDULE = "http://curafhir.dk/x/DosageInstruction/scheduledDays/dosageSchedule";
	
	@Child(name = "dayNumber", type = PositiveIntDt.class, min = 1, max = 1)  //NOSONAR
    @Description(shortDefinition = "",value = "The day number for which this schedule applies")
	@Extension(url = EXTURL_DAYNUMBER, definedLocally = false, isModifier = false)
	protected PositiveIntDt ourDayNumber;
		
	/**
	 * A max of -1 sets no upper limit, so a day may carry several schedules.
	 */
	@Child(name = "dosageSchedule", type = CuraDosageScheduleDt.class, min = 1, max = -1)  //NOSONAR
    @Description(shortDefinition = "",value = "Dosage schedule of the medication order")
	@Extension(url = EXTURL_DOSAGESCHEDULE, definedLocally = false, isModifier = false)
	protected List<CuraDosageScheduleDt> ourDosageSchedule;

	public CuraScheduledDosageDayDt() {
		super();
		
		String dayScheduleSpecifiedId = getElementSpecificId();
		if (dayScheduleSpecifiedId == null) {
			setElementSpecificId(UUID.randomUUID().toString());
		}
	}
	
	/**
	 * Keeps the given id as it is; no UUID is generated, even when the id is null.
	 */
	public CuraScheduledDosageDayDt(String elementSpecificId)
    {
        setElementSpecificId(elementSpecificId);
    }

	@Override
    public boolean isEmpty() {
		    // True only when the base element, the day number and the schedule list are all empty.
		    return super.isBaseEmpty() && ElementUtil.isEmpty(ourDayNumber, ourDosageSchedule);
    }

	    @Override
	    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType)
	    {
		    return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourDayNumber, ourDosageSchedule);
	    }
	    
	    
	    /**
	     * Never returns null: an empty PositiveIntDt is created and stored when the day number is
	     * unset.
	     */
	    public PositiveIntDt _getDayNumber() {
			if (ourDayNumber == null) {
				ourDayNumber = new PositiveIntDt();
			}
			return ourDayNumber;
		}

		public CuraScheduledDosageDayDt _setDayNumber(PositiveIntDt theValue) {
			ourDayNumber = theValue;
			return this;
		}

		/**
		 * Returns the live list, creating and storing an empty one when unset, so schedules added
		 * to the returned list belong to this day.
		 */
		public List<CuraDosageScheduleDt> _getDosageSchedule() {
			if (ourDosageSchedule == null) {
				ourDosageSchedule = new ArrayList<CuraDosageScheduleDt>();
			}
			return ourDosageSchedule;
		}

		public CuraScheduledDosageDayDt _setDosageSchedule(List<CuraDosageScheduleDt> theValue) {
			ourDosageSchedule = theValue;
			return this;
		}
		
		@Override
		public void setValuesFromMap(Map<String, Object> map, BaseResource theResource) {
			// The id is read first. The day number's extension entries are then limited to one,
			// since that field is single-valued.
			this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(map).getIdPart());
	        MultiValuedMap<String, Object> extensions = map.get("extension") != null ? ((MultiValuedMap<String, Object>) map.get("extension")) : null;
	        ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_DAYNUMBER) : null, EXTURL_DAYNUMBER, 1);
	        // Only the first entry of the list stored under the day-number URL is used; an absent
	        // key passes null to the helper.
	        ourDayNumber = ValueFromObjectUtil.getValueFromObject(map, map.containsKey(EXTURL_DAYNUMBER) ? (((List<Object>) map.get(EXTURL_DAYNUMBER)).iterator().next()): null, PositiveIntDt.class, theResource);
	        // The schedules are read as a whole list from the entry under their URL, with no size
	        // check because any count is allowed.
	        ourDosageSchedule = (List<CuraDosageScheduleDt>) ValueFromObjectUtil.getValueFromObjectInList(map, map.containsKey(EXTURL_DOSAGESCHEDULE) ?  map.get(EXTURL_DOSAGESCHEDULE) : null, CuraDosageScheduleDt.class, theResource);
			
			// This list names both URLs this element reads itself; a new field needs its URL added
			// here too.
			ValueFromObjectUtil.handleUnknownExtensions(this, theResource, Arrays.asList(EXTURL_DAYNUMBER, EXTURL_DOSAGESCHEDULE), map);
		}
		
		public List<String> getFieldValuesForSearchParam(String param) {
        	List<String> paramValues = new ArrayList<String>();
			switch (param)
    	    {
    	    case FIELD_DAYNUMBER:
    	        if (ourDayNumber != null) {
    	        	paramValues.add(ourDayNumber.getValueAsString());
    	        }
    	        break;
    	    // Both nested names share one branch, and the full name, e.g. "dosageSchedule.time",
    	    // is passed unchanged to each schedule. With two schedules giving one value each, the
    	    // result holds two entries in list order.
    	    case "dosageSchedule.quantity":
    	    case "dosageSchedule.time":
    	        if (ourDosageSchedule != null) {
    	        	for (CuraDosageScheduleDt schedule: ourDosageSchedule) {
    	        		paramValues.addAll(schedule.getFieldValuesForSearchParam(param));
    	        	}
    	        }
    	        break;
    	    }
	        // Removes every null, literal "null" and empty entry, including any that came back
	        // from the nested schedules.
	        paramValues.removeAll(Arrays.asList(null, "null", ""));
	        return paramValues;   
		}
		
		/**
		 * Each call builds a new wrapper around this element.
		 */
		public CuraScheduledDosageDay wrap() {
			return new CuraScheduledDosageDay(this);
		}	    
}
