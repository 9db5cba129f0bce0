/*
 * Gives a typed view over a CuraStructuredDispenseDayDt holding one date and a list of dosage
 * times. The date is converted between java.util.Date and DateDt. The dosage-time list is
 * translated element by element between CuraDosageTimeDt and CuraDosageTime wrappers, keeping
 * order and null entries. Setters return this for chaining.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraDosageTimeDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraStructuredDispenseDayDt;

/**
 * 
 * WRAPPER for the FHIR-datatype CuraStructuredDispenseDayDt
 * 
 */
public class CuraStructuredDispenseDay extends DtWrapper<CuraStructuredDispenseDayDt> {


		public CuraStructuredDispenseDay() { this(null); }
			
		public CuraStructuredDispenseDay(CuraStructuredDispenseDayDt fhir) {
			// A null argument is replaced by a new empty datatype, so fhir is never null.
			super(fhir == null ? new CuraStructuredDispenseDayDt() : fhir);
		}

		/** All fields from the underlying FHIR Extension are listed below. 
		*/
		public static final String FIELD_DATE	= "date";
		public static final String FIELD_DOSAGETIME	= "dosageTime";
		
				
		/**
		 * Getter for Date
		 * 
		 * extension.url:date
		 * extension.max:1
		 */
		public java.util.Date getDate() { 
			return fhir._getDate().getValue();
		}
		
		/**
		 * Setter for Date
		 * 
		 * extension.url:date
		 * extension.max:1
		 */
		public CuraStructuredDispenseDay setDate(java.util.Date value) { 
			// Stored as a DateDt, HAPI's FHIR date primitive with day precision; null clears the
			// field.
			fhir._setDate(value == null ? null : new ca.uhn.fhir.model.primitive.DateDt(value));
			return this;
		}
		
		
		/**
		 * Getter for DosageTime
		 * 
		 * extension.url:dosageTime
		 * extension.max:*
		 */
		public java.util.List<CuraDosageTime> getDosageTimes() { 
			
			java.util.List<CuraDosageTimeDt> list = fhir._getDosageTime();
			java.util.List<CuraDosageTime> resultList = new java.util.ArrayList<>();
			
			for (CuraDosageTimeDt next : list) {
				resultList.add(next == null ? null : new CuraDosageTime(next));
			}

			// Read-only list of new wrappers; changes go through addDosageTime or setDosageTimes.
			return java.util.Collections.unmodifiableList(resultList);
		}
		
		/**
		 * Setter for DosageTime
		 * 
		 * extension.url:dosageTime
		 * extension.max:*
		 */
		public CuraStructuredDispenseDay setDosageTimes(java.util.List<CuraDosageTime> curaList) { 
			
			// Null clears the field; an empty list stores an empty ArrayList instead.
			if (curaList == null) {
				fhir._setDosageTime(null);
				return this;
			}
			
			java.util.List<CuraDosageTimeDt> fhirList = new java.util.ArrayList<>();
			
			for (CuraDosageTime next : curaList) {
				// Each wrapper is unwrapped to its base datatype; null elements stay null.
				fhirList.add(next == null ? null : next.getBaseDt());
			}
			
			fhir._setDosageTime(fhirList);
			return this;
		}
		
		/**
		 * Add a single DosageTime
		 * 
		 * extension.url:dosageTime
		 * extension.max:*
		 * @param curaObj to add to the List 
		 */
		public CuraStructuredDispenseDay addDosageTime(CuraDosageTime curaObj) { 
			fhir._getDosageTime().add(curaObj == null ? null : curaObj.getBaseDt());
			return this;
		}
		
		/**
		 * Add an empty DosageTime
		 * 
		 * extension.url:dosageTime
		 * extension.max:*
		 */
		public CuraDosageTime addDosageTime() { 
			// Returns the new wrapper rather than this, so its fields can be set after it has been
			// appended.
			CuraDosageTime curaObject = new CuraDosageTime();
			addDosageTime(curaObject);	
			return curaObject;
		}
		
		
		@Override
		public java.util.List<String> getFieldValuesForSearchParam(String paramName) {
			return fhir.getFieldValuesForSearchParam(paramName);
		}
		

}
