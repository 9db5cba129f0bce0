package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.BoundCodeDt;

import com.privivio.cura.services.api.resources.CuraTime;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraReservedTimeDefinitionDt;

/**
 * 
 * WRAPPER for the FHIR-datatype CuraReservedTimeDefinitionDt
 * 
 */
public class CuraReservedTimeDefinition extends DtWrapper<CuraReservedTimeDefinitionDt> {


		/**
		 * Creates a wrapper around a fresh, empty CuraReservedTimeDefinitionDt.
		 */
		public CuraReservedTimeDefinition() { this(null); }
			
		public CuraReservedTimeDefinition(CuraReservedTimeDefinitionDt fhir) {
			// A null argument is replaced by a new empty datatype, so fhir is never null.
			super(fhir == null ? new CuraReservedTimeDefinitionDt() : fhir);
		}

		/** All fields from the underlying FHIR Extension are listed below. 
		*/
		public static final String FIELD_STARTTIME	= "startTime";
		public static final String FIELD_ENDTIME	= "endTime";
		public static final String FIELD_DAYSOFWEEK	= "daysOfWeek";
		
		
		/** List of all valuesets for Bound fields
		*/
		
		public static final String VS_DAYSOFWEEK					= "http://hl7.org/fhir/ValueSet/days-of-week";
				
		/**
		 * Getter for StartTime - old method, use getCuraStartTime() instead
		 * 
		 * extension.url:startTime
		 * extension.max:1
		 */
		@Deprecated
		public java.lang.String getStartTime() { 
			// Always throws; callers have to use getCuraStartTime for the start time.
			throw new UnsupportedOperationException("Use getCuraStartTime() instead");
		}
		
		/**
		 * Getter for StartTime
		 * 
		 * extension.url:startTime
		 * extension.max:1
		 */
		public CuraTime getCuraStartTime() { 
			return new CuraTime(fhir._getStartTime());
		}
		
		/**
		 * Setter for StartTime
		 * 
		 * extension.url:startTime
		 * extension.max:1
		 */
		public CuraReservedTimeDefinition setStartTime(java.lang.String value) { 
			// The string is written through a temporary CuraTime over the stored start time, so
			// the change lands in the datatype, not in the discarded wrapper.
			new CuraTime(fhir._getStartTime()).setTime(value,false);
			return this;
		}
		
		
		/**
		 * Getter for EndTime - old method, use getCuraEndTime() instead
		 * 
		 * extension.url:endTime
		 * extension.max:1
		 */
		@Deprecated
		public java.lang.String getEndTime() { 
			// Always throws; callers have to use getCuraEndTime for the end time.
			throw new UnsupportedOperationException("Use getCuraEndTime() instead");
		}
		
		/**
		 * Getter for EndTime
		 * 
		 * extension.url:endTime
		 * extension.max:1
		 */
		public CuraTime getCuraEndTime() { 
			return new CuraTime(fhir._getEndTime());
		}
		
		/**
		 * Setter for EndTime
		 * 
		 * extension.url:endTime
		 * extension.max:1
		 */
		public CuraReservedTimeDefinition setEndTime(java.lang.String value) { 
			// Writes through a temporary CuraTime in the same way as setStartTime.
			new CuraTime(fhir._getEndTime()).setTime(value,false);
			return this;
		}
			
		
		/**
		 * Getter for DaysOfWeek
		 * 
		 * extension.url:daysOfWeek
		 * extension.max:1
		 * extension.valueSet:http://hl7.org/fhir/ValueSet/days-of-week
		 */
		public ca.uhn.fhir.model.dstu2.valueset.DaysOfWeekEnum getDaysOfWeek() { 
			// An empty days-of-week code is reported as null.
			if (fhir._getDaysOfWeek().isEmpty())
				return null;
			
			// The cast assumes the code was bound with DaysOfWeekEnum's binder, as setDaysOfWeek
			// does.
			return ((ca.uhn.fhir.model.dstu2.valueset.DaysOfWeekEnum)fhir._getDaysOfWeek().getValueAsEnum());
		}
		
		/**
		 * Setter for DaysOfWeek
		 * 
		 * extension.url:daysOfWeek
		 * extension.max:1
		 * extension.valueSet:http://hl7.org/fhir/ValueSet/days-of-week
		 */
		public CuraReservedTimeDefinition setDaysOfWeek(ca.uhn.fhir.model.dstu2.valueset.DaysOfWeekEnum value) { 
			// Passing null clears the field; otherwise the enum is stored as a code bound to the
			// HL7 days-of-week value set.
			fhir._setDaysOfWeek(value == null ? null : new BoundCodeDt<ca.uhn.fhir.model.dstu2.valueset.DaysOfWeekEnum>(ca.uhn.fhir.model.dstu2.valueset.DaysOfWeekEnum.VALUESET_BINDER, value));
			return this;
		}
					
		
		@Override
		public java.util.List<String> getFieldValuesForSearchParam(String paramName) {
			return fhir.getFieldValuesForSearchParam(paramName);
		}
		

}
