/*
 * Wraps a DoseDispensingOnHoldDt recording a dose-dispensing period, an on-hold flag, a creation
 * time and a creator. Each getter unwraps the stored HAPI type: a Period wrapper, a BooleanDt, a
 * DateTimeDt or a StringDt. Each setter wraps the Java value back into that type, passes null down
 * as null, and returns this for chaining. Search-parameter lookups are delegated to the wrapped
 * object.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.DoseDispensingOnHoldDt;

import java.util.Date;
import java.util.List;

public class DoseDispensingOnHold extends DtWrapper<DoseDispensingOnHoldDt> {
	
	public DoseDispensingOnHold()
	{		
		this(null);
	}
	
	
	public DoseDispensingOnHold(DoseDispensingOnHoldDt theDt)	{	
		
		// A null argument is replaced with a new DoseDispensingOnHoldDt so that `fhir` is
		// populated from construction.
		super(theDt != null ? theDt : new DoseDispensingOnHoldDt());
	}

        //*** FIELD NAMES ***
        public static final String FIELD_DOSEDISPENSINGPERIOD = "doseDispensingPeriod";
        public static final String FIELD_ISDOSEDISPENSINGONHOLD = "isDoseDispensingOnHold";
        public static final String FIELD_CREATEDTIME = "createdTime";
        public static final String FIELD_CREATEDBY = "createdBy";
        
        //*** GETTER/SETTER-METHODS ***
        
        public Period getDoseDispensingPeriod() { 
		
		// Builds a fresh Period wrapper around the stored period on each call.
		return new Period(fhir._getDoseDispensingPeriod());
        }
	
	public DoseDispensingOnHold setDoseDispensingPeriod(Period theValue) { 
	
		fhir._setDoseDispensingPeriod(theValue == null ? null : theValue.getBaseDt());
		
		return this;
	}
		

        public Boolean getIsDoseDispensingOnHold() { 
		
          // Returns a boxed Boolean taken from the BooleanDt, which can be null when no value is
          // held, so callers should not unbox it blindly.
          return fhir._getIsDoseDispensingOnHold().getValue();
        }
	
	public DoseDispensingOnHold setIsDoseDispensingOnHold(Boolean theValue) { 
	
		fhir._setIsDoseDispensingOnHold(theValue == null ? null : new BooleanDt(theValue));
		
		return this;
	}
		

        public Date getCreatedTime() { 
		
          return fhir._getCreatedTime().getValue();
        }
	
	public DoseDispensingOnHold setCreatedTime(Date theValue) { 
	
		// Wraps the Date in a DateTimeDt, so a time of day is stored alongside the date.
		fhir._setCreatedTime(theValue == null ? null : new DateTimeDt(theValue));
		
		return this;
	}
		

        public String getCreatedBy() { 
		
          return fhir._getCreatedBy().getValue();
        }
	
	public DoseDispensingOnHold setCreatedBy(String theValue) { 
	
		fhir._setCreatedBy(theValue == null ? null : new StringDt(theValue));
		
		return this;
	}
		

        
        @Override
        public List<String> getFieldValuesForSearchParam(String theParamName) 
        { 
	
            return fhir.getFieldValuesForSearchParam(theParamName); 
        }		

	
		
}
