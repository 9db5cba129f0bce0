/*
 * Wraps a DiagnosisTypeDt held in `fhir` and exposes its primary diagnosis and its list of
 * secondary diagnoses as typed wrapper objects. Getters build new wrappers around the stored Dt
 * values. Setters unwrap wrappers with getBaseDt() before storing them and pass null through
 * unchanged. Every setter and the value-taking add method return this, so calls can be chained.
 * Search-parameter lookups go straight to the wrapped object.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.DiagnosisTypeDt;
import com.privivio.cura.services.api.resources.fhir.common.SecondaryDiagnosesDt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DiagnosisType extends DtWrapper<DiagnosisTypeDt> {
	
	public DiagnosisType()
	{		
		this(null);
	}
	
	
	public DiagnosisType(DiagnosisTypeDt theDt)	{	
		
		// A null argument is replaced with a fresh DiagnosisTypeDt, so an instance built through
		// either constructor never wraps null.
		super(theDt != null ? theDt : new DiagnosisTypeDt());
	}

        //*** FIELD NAMES ***
        public static final String FIELD_PRIMARYDIAGNOSIS = "primaryDiagnosis";
        public static final String FIELD_SECONDARYDIAGNOSES = "secondaryDiagnoses";
        
        //*** GETTER/SETTER-METHODS ***
        
        public PrimaryDiagnosis getPrimaryDiagnosis() { 
		
		// Builds a new PrimaryDiagnosis around the stored value on every call rather than caching
		// one.
		return new PrimaryDiagnosis(fhir._getPrimaryDiagnosis());
        }
	
	public DiagnosisType setPrimaryDiagnosis(PrimaryDiagnosis theValue) { 
	
		fhir._setPrimaryDiagnosis(theValue == null ? null : theValue.getBaseDt());
		
		return this;
	}
		

	public List<SecondaryDiagnoses> getSecondaryDiagnoses() { 
                 
                List<SecondaryDiagnosesDt> baseList = fhir._getSecondaryDiagnoses();
                List<SecondaryDiagnoses> result = new ArrayList<SecondaryDiagnoses>();
                
                for (SecondaryDiagnosesDt theItem: baseList)
                {
                    // Null entries stay null in the result, so positions match the stored list one
                    // for one.
                    result.add((theItem == null) ? null : new SecondaryDiagnoses(theItem));
                }
                // The returned list is read-only, and any add or remove on it throws
                // UnsupportedOperationException; use addSecondaryDiagnoses to append instead.
                return Collections.unmodifiableList(result);               
	}

    public DiagnosisType setSecondaryDiagnoses(List<SecondaryDiagnoses> theValue) { 
                    
        if(theValue == null)
        {
            fhir._setSecondaryDiagnoses(null);
            
            return this;
        }
        
        // Each wrapper is unwrapped into a newly built list, so the caller's own list object is
        // never the one handed down.
        List<SecondaryDiagnosesDt> baseList = new ArrayList<SecondaryDiagnosesDt>();
        
        for (SecondaryDiagnoses curaObj: theValue)
        {
            baseList.add((curaObj == null) ? null : curaObj.getBaseDt());
        }
        
        fhir._setSecondaryDiagnoses(baseList);
		
        return this;
	}

 
    public DiagnosisType addSecondaryDiagnoses(SecondaryDiagnoses theValue) {             

        // Appends to the list returned by _getSecondaryDiagnoses() itself, unlike the getter,
        // which hands back a read-only copy.
        fhir._getSecondaryDiagnoses().add((theValue == null) ? null : theValue.getBaseDt());
            
        return this;
    }
    
    public SecondaryDiagnoses addSecondaryDiagnoses() {             

        // Adds an empty entry through the overload above and returns its wrapper so the caller can
        // fill it in afterwards.
        SecondaryDiagnoses newObj = new SecondaryDiagnoses();
        
        addSecondaryDiagnoses(newObj);
            
        return newObj;
    }
        
        
        @Override
        public List<String> getFieldValuesForSearchParam(String theParamName) 
        { 
	
            return fhir.getFieldValuesForSearchParam(theParamName); 
        }		

	
		
}
