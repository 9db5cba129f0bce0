package com.privivio.cura.services.api.resources.wrapper.common;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraSksCodeConfigDt;

/**
 * 
 * WRAPPER for the FHIR-datatype CuraSksCodeConfigDt
 * 
 */
public class CuraSksCodeConfig extends DtWrapper<CuraSksCodeConfigDt> {


		/**
		 * Creates a wrapper around a fresh, empty CuraSksCodeConfigDt.
		 */
		public CuraSksCodeConfig() { this(null); }
			
		public CuraSksCodeConfig(CuraSksCodeConfigDt fhir) {
			super(fhir == null ? new CuraSksCodeConfigDt() : fhir);
		}

		/** All fields from the underlying FHIR Extension are listed below. 
		*/
		public static final String FIELD_CODE	= "code";
		public static final String FIELD_DEFAULTON	= "defaultOn";
		
				
		/**
		 * Getter for Code
		 * 
		 * extension.url:code
		 * extension.max:1
		 */
		public Coding getCode() { 
			// A new Coding wrapper is built on each call over the stored code.
			return new Coding(fhir._getCode());
		}
		
		/**
		 * Setter for Code
		 * 
		 * extension.url:code
		 * extension.max:1
		 */
		public CuraSksCodeConfig setCode(Coding value) { 
			fhir._setCode(value == null ? null : value.getBaseDt());
			return this;
		}
		
			
		
		/**
		 * Getter for DefaultOn
		 * 
		 * extension.url:defaultOn
		 * extension.max:1
		 */
		public java.lang.Boolean getDefaultOn() { 
			// Returns the stored Boolean, which can be null when defaultOn is unset.
			return fhir._getDefaultOn().getValue();
		}
		
		/**
		 * Setter for DefaultOn
		 * 
		 * extension.url:defaultOn
		 * extension.max:1
		 */
		public CuraSksCodeConfig setDefaultOn(java.lang.Boolean value) { 
			// Passing null clears the flag; otherwise the unboxed value is stored as a BooleanDt.
			fhir._setDefaultOn(value == null ? null : new ca.uhn.fhir.model.primitive.BooleanDt(value.booleanValue()));
			return this;
		}
					
		
		@Override
		public java.util.List<String> getFieldValuesForSearchParam(String paramName) {
			return fhir.getFieldValuesForSearchParam(paramName);
		}
		

}
