/*
 * Wraps a DynamicObservationInstructionLinkDt holding the display text and the target URL of an
 * instructions link. Both fields are stored as StringDt: getters return the raw string, and
 * setters build a new StringDt or pass null down. Setters return this for chaining, and
 * search-parameter lookups are delegated to the wrapped object.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.DynamicObservationInstructionLinkDt;

import java.util.List;

public class DynamicObservationInstructionLink extends DtWrapper<DynamicObservationInstructionLinkDt> {
	
	public DynamicObservationInstructionLink()
	{		
		this(null);
	}
	
	
	public DynamicObservationInstructionLink(DynamicObservationInstructionLinkDt theDt)	{	
		
		// A null argument is replaced with a new DynamicObservationInstructionLinkDt.
		super(theDt != null ? theDt : new DynamicObservationInstructionLinkDt());
	}

        //*** FIELD NAMES ***
        public static final String FIELD_INSTRUCTIONSLINKTEXT = "instructionsLinkText";
        public static final String FIELD_INSTRUCTIONSLINKURL = "instructionsLinkUrl";
        
        //*** GETTER/SETTER-METHODS ***
        
        public String getInstructionsLinkText() { 
		
          return fhir._getInstructionsLinkText().getValue();
        }
	
	public DynamicObservationInstructionLink setInstructionsLinkText(String theValue) { 
	
		fhir._setInstructionsLinkText(theValue == null ? null : new StringDt(theValue));
		
		return this;
	}
		

        public String getInstructionsLinkUrl() { 
		
          // Returns the URL exactly as stored as a plain string; no format check happens here or
          // in the setter.
          return fhir._getInstructionsLinkUrl().getValue();
        }
	
	public DynamicObservationInstructionLink setInstructionsLinkUrl(String theValue) { 
	
		fhir._setInstructionsLinkUrl(theValue == null ? null : new StringDt(theValue));
		
		return this;
	}
		

        
        @Override
        public List<String> getFieldValuesForSearchParam(String theParamName) 
        { 
	
            // Delegates unchanged to the wrapped object.
            return fhir.getFieldValuesForSearchParam(theParamName); 
        }		

	
		
}
