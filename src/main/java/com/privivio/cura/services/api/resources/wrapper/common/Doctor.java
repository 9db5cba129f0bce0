/*
 * Wraps a DoctorDt and exposes a doctor's provider id, name, address, phone-number list, home
 * phone and work phone as plain Java and wrapper types. String fields are stored as StringDt and
 * read back through getValue(). The address and each phone number are stored as Dt objects,
 * wrapped by getters and unwrapped by setters with getBaseDt(). Each setter passes null down as
 * null and returns this for chaining. Search-parameter lookups are delegated to the wrapped
 * DoctorDt.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraContactPointDt;
import com.privivio.cura.services.api.resources.fhir.common.DoctorDt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Doctor extends DtWrapper<DoctorDt> {
	
	public Doctor()
	{		
		this(null);
	}
	
	
	public Doctor(DoctorDt theDt)	{	
		
		// A null argument is replaced with a new DoctorDt, so these constructors never leave the
		// wrapper empty.
		super(theDt != null ? theDt : new DoctorDt());
	}

        //*** FIELD NAMES ***
        public static final String FIELD_PROVIDERID = "providerId";
        public static final String FIELD_NAME = "name";
        public static final String FIELD_ADDRESS = "address";
        public static final String FIELD_PHONENUMBERS = "phoneNumbers";
        public static final String FIELD_HOMEPHONE = "homePhone";
        public static final String FIELD_WORKPHONE = "workPhone";
        
        //*** GETTER/SETTER-METHODS ***
        
        public String getProviderId() { 
		
          // Reads the raw string out of the stored StringDt, which the setter below creates from
          // the caller's string.
          return fhir._getProviderId().getValue();
        }
	
	public Doctor setProviderId(String theValue) { 
	
		fhir._setProviderId(theValue == null ? null : new StringDt(theValue));
		
		return this;
	}
		

        public String getName() {

          return fhir._getName().getValue();
        }

      public Doctor setName(String theValue) {

              fhir._setName(theValue == null ? null : new StringDt(theValue));

              return this;
      }

        public CuraAddress getAddress() { 
		
		return new CuraAddress(fhir._getAddress());
        }
	
	public Doctor setAddress(CuraAddress theValue) { 
	
		fhir._setAddress(theValue == null ? null : theValue.getBaseDt());
		
		return this;
	}
		

	/**
	 * Returns a read-only list of new CuraContactPoint wrappers, one per stored entry, with null
	 * entries kept as null; trying to modify the result throws UnsupportedOperationException.
	 */
	public List<CuraContactPoint> getPhoneNumberses() { 
                 
                List<CuraContactPointDt> baseList = fhir._getPhoneNumbers();
                List<CuraContactPoint> result = new ArrayList<CuraContactPoint>();
                
                for (CuraContactPointDt theItem: baseList)
                {
                    result.add((theItem == null) ? null : new CuraContactPoint(theItem));
                }
                return Collections.unmodifiableList(result);               
	}

    public Doctor setPhoneNumberses(List<CuraContactPoint> theValue) { 
                    
        if(theValue == null)
        {
            fhir._setPhoneNumbers(null);
            
            return this;
        }
        
        // Each CuraContactPoint is unwrapped with getBaseDt() into a newly built list, so later
        // changes to the caller's list object do not alter what is passed to _setPhoneNumbers.
        List<CuraContactPointDt> baseList = new ArrayList<CuraContactPointDt>();
        
        for (CuraContactPoint curaObj: theValue)
        {
            baseList.add((curaObj == null) ? null : curaObj.getBaseDt());
        }
        
        fhir._setPhoneNumbers(baseList);
		
        return this;
	}

 
    public Doctor addPhoneNumbers(CuraContactPoint theValue) {             

        // Appends directly to the list returned by _getPhoneNumbers(); a null argument appends a
        // null entry rather than being ignored.
        fhir._getPhoneNumbers().add((theValue == null) ? null : theValue.getBaseDt());
            
        return this;
    }
    
    public CuraContactPoint addPhoneNumbers() {             

        // Creates an empty contact point, adds it through the overload above, and returns it so
        // the caller can populate the new entry.
        CuraContactPoint newObj = new CuraContactPoint();
        
        addPhoneNumbers(newObj);
            
        return newObj;
    }
        

    
    /**
     * Home and work phones are single strings kept apart from the phoneNumbers list, and nothing
     * here keeps them in step with that list.
     */
    public String getHomePhone() { 
		
          return fhir._getHomePhone().getValue();
    }

    public Doctor setHomePhone(String theValue) { 

        fhir._setHomePhone(theValue == null ? null : new StringDt(theValue));

        return this;
    }        
    
    public String getWorkPhone() { 
		
          return fhir._getWorkPhone().getValue();
    }

    public Doctor setWorkPhone(String theValue) { 

        fhir._setWorkPhone(theValue == null ? null : new StringDt(theValue));

        return this;
    }        

        
    @Override
    public List<String> getFieldValuesForSearchParam(String theParamName) 
    { 
	
        // Delegates unchanged, so the wrapped DoctorDt alone decides which parameter names it
        // recognises.
        return fhir.getFieldValuesForSearchParam(theParamName); 
    }		

	
		
}
