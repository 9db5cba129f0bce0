/*
 * Gives a typed view over a CuraScheduledDosageDayDt holding a day number and a list of dosage
 * schedules. The day number is converted between Integer and PositiveIntDt. The schedule list is
 * translated element by element between CuraDosageScheduleDt and CuraDosageSchedule wrappers in
 * both directions, keeping order and null entries. Setters return this for chaining, while the
 * no-argument add returns the new schedule wrapper.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraDosageScheduleDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraScheduledDosageDayDt;

/**
 * 
 * WRAPPER for the FHIR-datatype CuraScheduledDosageDayDt
 * 
 */
public class CuraScheduledDosageDay extends DtWrapper<CuraScheduledDosageDayDt> {


		public CuraScheduledDosageDay() { this(null); }
			
		public CuraScheduledDosageDay(CuraScheduledDosageDayDt fhir) {
			// A null argument is replaced by a new empty datatype, so fhir is never null.
			super(fhir == null ? new CuraScheduledDosageDayDt() : fhir);
		}

		/** All fields from the underlying FHIR Extension are listed below. 
		*/
		public static final String FIELD_DAYNUMBER	= "dayNumber";
		public static final String FIELD_DOSAGESCHEDULE	= "dosageSchedule";
		
				
		/**
		 * Getter for DayNumber
		 * 
		 * extension.url:dayNumber
		 * extension.max:1
		 */
		public Integer getDayNumber() { 
			return fhir._getDayNumber().getValue();
		}
		
		/**
		 * Setter for DayNumber
		 * 
		 * extension.url:dayNumber
		 * extension.max:1
		 */
		public CuraScheduledDosageDay setDayNumber(Integer value) { 
			// The int value is wrapped in a PositiveIntDt; null is forwarded to clear the field.
			fhir._setDayNumber(value == null ? null : new ca.uhn.fhir.model.primitive.PositiveIntDt(value.intValue()));
			return this;
		}
		
		
		/**
		 * Getter for DosageSchedule
		 * 
		 * extension.url:dosageSchedule
		 * extension.max:*
		 */
		public java.util.List<CuraDosageSchedule> getDosageSchedules() { 
			
			java.util.List<CuraDosageScheduleDt> list = fhir._getDosageSchedule();
			java.util.List<CuraDosageSchedule> resultList = new java.util.ArrayList<>();
			
			for (CuraDosageScheduleDt next : list) {
				resultList.add(next == null ? null : new CuraDosageSchedule(next));
			}

			// Read-only list of new wrappers; change the list through addDosageSchedule or
			// setDosageSchedules.
			return java.util.Collections.unmodifiableList(resultList);
		}
		
		/**
		 * Setter for DosageSchedule
		 * 
		 * extension.url:dosageSchedule
		 * extension.max:*
		 */
		public CuraScheduledDosageDay setDosageSchedules(java.util.List<CuraDosageSchedule> curaList) { 
			
			// Null clears the field, unlike an empty list, which stores an empty ArrayList.
			if (curaList == null) {
				fhir._setDosageSchedule(null);
				return this;
			}
			
			java.util.List<CuraDosageScheduleDt> fhirList = new java.util.ArrayList<>();
			
			for (CuraDosageSchedule next : curaList) {
				fhirList.add(next == null ? null : next.getBaseDt());
			}
			
			fhir._setDosageSchedule(fhirList);
			return this;
		}
		
		/**
		 * Add a single DosageSchedule
		 * 
		 * extension.url:dosageSchedule
		 * extension.max:*
		 * @param curaObj to add to the List 
		 */
		public CuraScheduledDosageDay addDosageSchedule(CuraDosageSchedule curaObj) { 
			// A null argument appends a null entry rather than being ignored.
			fhir._getDosageSchedule().add(curaObj == null ? null : curaObj.getBaseDt());
			return this;
		}
		
		/**
		 * Add an empty DosageSchedule
		 * 
		 * extension.url:dosageSchedule
		 * extension.max:*
		 */
		public CuraDosageSchedule addDosageSchedule() { 
			// Returns the new wrapper, not this, so the caller can fill in the schedule it just
			// appended.
			CuraDosageSchedule curaObject = new CuraDosageSchedule();
			addDosageSchedule(curaObject);	
			return curaObject;
		}
		
		
		@Override
		public java.util.List<String> getFieldValuesForSearchParam(String paramName) {
			return fhir.getFieldValuesForSearchParam(paramName);
		}
		

}
