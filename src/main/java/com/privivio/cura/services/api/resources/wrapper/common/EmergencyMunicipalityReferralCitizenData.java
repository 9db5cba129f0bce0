/*
 * Wraps an EmergencyMunicipalityReferralCitizenDataDt describing a citizen by title, name,
 * address, a list of telephone contact points and an email contact point. The title is stored as
 * StringDt. Name, address and contacts are held as Dt objects and wrapped or unwrapped at each
 * getter and setter. The telephone list is read as a read-only copy but can be appended to
 * directly through addTelSubscriber. Setters pass null down as null and return this, and
 * search-parameter lookups are delegated to the wrapped object.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraContactPointDt;
import com.privivio.cura.services.api.resources.fhir.common.EmergencyMunicipalityReferralCitizenDataDt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EmergencyMunicipalityReferralCitizenData extends DtWrapper<EmergencyMunicipalityReferralCitizenDataDt> {
	
	public EmergencyMunicipalityReferralCitizenData()
	{		
		this(null);
	}
	
	
	public EmergencyMunicipalityReferralCitizenData(EmergencyMunicipalityReferralCitizenDataDt theDt)	{	
		
		// A null argument is replaced with a new EmergencyMunicipalityReferralCitizenDataDt.
		super(theDt != null ? theDt : new EmergencyMunicipalityReferralCitizenDataDt());
	}

        //*** FIELD NAMES ***
        public static final String FIELD_PERSONTITLE = "personTitle";
        public static final String FIELD_PERSONNAME = "personName";
        public static final String FIELD_ADDRESS = "address";
        public static final String FIELD_TELSUBSCRIBER = "telSubscriber";
        public static final String FIELD_EMAILIDENTIFIER = "emailIdentifier";
        
        //*** GETTER/SETTER-METHODS ***
        
        public String getPersonTitle() { 
		
          return fhir._getPersonTitle().getValue();
        }
	
	public EmergencyMunicipalityReferralCitizenData setPersonTitle(String theValue) { 
	
		fhir._setPersonTitle(theValue == null ? null : new StringDt(theValue));
		
		return this;
	}
		

        public Name getPersonName() { 
		
		// Builds a fresh Name wrapper around the stored name on each call.
		return new Name(fhir._getPersonName());
        }
	
	public EmergencyMunicipalityReferralCitizenData setPersonName(Name theValue) { 
	
		fhir._setPersonName(theValue == null ? null : theValue.getBaseDt());
		
		return this;
	}
		

        public CuraAddress getAddress() { 
		
		return new CuraAddress(fhir._getAddress());
        }
	
	public EmergencyMunicipalityReferralCitizenData setAddress(CuraAddress theValue) { 
	
		fhir._setAddress(theValue == null ? null : theValue.getBaseDt());
		
		return this;
	}
		

	/**
	 * Returns a read-only list of new CuraContactPoint wrappers in stored order, with null entries
	 * kept as null; modifying it throws UnsupportedOperationException.
	 */
	public List<CuraContactPoint> getTelSubscribers() { 
                 
                List<CuraContactPointDt> baseList = fhir._getTelSubscriber();
                List<CuraContactPoint> result = new ArrayList<CuraContactPoint>();
                
                for (CuraContactPointDt theItem: baseList)
                {
                    result.add((theItem == null) ? null : new CuraContactPoint(theItem));
                }
                return Collections.unmodifiableList(result);               
	}

    public EmergencyMunicipalityReferralCitizenData setTelSubscribers(List<CuraContactPoint> theValue) { 
                    
        // A null list passes null down instead of building an empty list.
        if(theValue == null)
        {
            fhir._setTelSubscriber(null);
            
            return this;
        }
        
        // Each wrapper is unwrapped into a newly built list, so the caller's list object is not
        // the one passed to _setTelSubscriber.
        List<CuraContactPointDt> baseList = new ArrayList<CuraContactPointDt>();
        
        for (CuraContactPoint curaObj: theValue)
        {
            baseList.add((curaObj == null) ? null : curaObj.getBaseDt());
        }
        
        fhir._setTelSubscriber(baseList);
		
        return this;
	}

 
    public EmergencyMunicipalityReferralCitizenData addTelSubscriber(CuraContactPoint theValue) {             

        // Appends to the list returned by _getTelSubscriber() directly; a null argument adds a
        // null entry.
        fhir._getTelSubscriber().add((theValue == null) ? null : theValue.getBaseDt());
            
        return this;
    }
    
    public CuraContactPoint addTelSubscriber() {             

        // Adds an empty contact point through the overload above and returns it so the caller can
        // fill in the new entry.
        CuraContactPoint newObj = new CuraContactPoint();
        
        addTelSubscriber(newObj);
            
        return newObj;
    }
        

    
    /**
     * The email is held as a single CuraContactPoint, separate from the telSubscriber list, and is
     * wrapped anew on every call.
     */
    public CuraContactPoint getEmailIdentifier() { 
		
            return new CuraContactPoint(fhir._getEmailIdentifier());
    }

    public EmergencyMunicipalityReferralCitizenData setEmailIdentifier(CuraContactPoint theValue) { 

            fhir._setEmailIdentifier(theValue == null ? null : theValue.getBaseDt());

            return this;
    }        

        
        @Override
        public List<String> getFieldValuesForSearchParam(String theParamName) 
        { 
	
            // Delegates unchanged to the wrapped object.
            return fhir.getFieldValuesForSearchParam(theParamName); 
        }		

	
		
}
