package com.privivio.cura.services.api.resources.wrapper.common;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraScheduleRepetitionDt;

/**
 * 
 * WRAPPER for the FHIR-datatype CuraScheduleRepetitionDt
 * 
 */
public class CuraScheduleRepetition extends DtWrapper<CuraScheduleRepetitionDt> {


		/**
		 * Creates a wrapper around a fresh, empty CuraScheduleRepetitionDt.
		 */
		public CuraScheduleRepetition() { this(null); }
			
		public CuraScheduleRepetition(CuraScheduleRepetitionDt fhir) {
			super(fhir == null ? new CuraScheduleRepetitionDt() : fhir);
		}

		/** All fields from the underlying FHIR Extension are listed below. 
		*/
		public static final String FIELD_LENGTH	= "length";
		
				
		/**
		 * Getter for Length
		 * 
		 * extension.url:length
		 * extension.max:1
		 */
		public Integer getLength() { 
			// Returns the stored boxed value, which can be null when no length is set.
			return fhir._getLength().getValue();
		}
		
		/**
		 * Setter for Length
		 * 
		 * extension.url:length
		 * extension.max:1
		 */
		public CuraScheduleRepetition setLength(Integer value) { 
			// Passing null clears the length; otherwise the value is stored as a PositiveIntDt.
			fhir._setLength(value == null ? null : new ca.uhn.fhir.model.primitive.PositiveIntDt(value.intValue()));
			return this;
		}
		
		
		@Override
		public java.util.List<String> getFieldValuesForSearchParam(String paramName) {
			return fhir.getFieldValuesForSearchParam(paramName);
		}
		

	/* 
	* Setter taking a primitive int; negative values are rejected.
	*/
	public CuraScheduleRepetition setLength(int value) {

		// Only negative values are rejected here, so zero gets through this check to the boxed
		// setter.
		if (value < 0)
			throw new IllegalArgumentException("The value must be a positive integer "+ value);

		// The Integer overload is called explicitly so the call does not pick this int overload
		// again.
		return setLength(Integer.valueOf(value));
	}
					
}
