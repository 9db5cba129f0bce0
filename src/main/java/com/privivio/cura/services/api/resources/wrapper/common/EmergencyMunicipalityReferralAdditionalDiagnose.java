/*
 * Wraps an EmergencyMunicipalityReferralAdditionalDiagnoseDt pairing a description-type code with
 * a diagnosis Coding. The description type is held as a bound code tied to the
 * EmergencyMunicipalityReferralAdditionalDiagnoseDescriptionType enum, while the diagnosis is
 * wrapped in a Coding on read and unwrapped with getBaseDt() on write. Setters pass null down as
 * null and return this. Search-parameter lookups are delegated to the wrapped object.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.BoundCodeDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.EmergencyMunicipalityReferralAdditionalDiagnoseDt;
import com.privivio.cura.services.api.valuesets.EmergencyMunicipalityReferralAdditionalDiagnoseDescriptionType;

import java.util.List;

public class EmergencyMunicipalityReferralAdditionalDiagnose extends DtWrapper<EmergencyMunicipalityReferralAdditionalDiagnoseDt> {
	
	public EmergencyMunicipalityReferralAdditionalDiagnose()
	{		
		this(null);
	}
	
	
	public EmergencyMunicipalityReferralAdditionalDiagnose(EmergencyMunicipalityReferralAdditionalDiagnoseDt theDt)	{	
		
		// A null argument is replaced with a new
		// EmergencyMunicipalityReferralAdditionalDiagnoseDt.
		super(theDt != null ? theDt : new EmergencyMunicipalityReferralAdditionalDiagnoseDt());
	}

        //*** FIELD NAMES ***
        public static final String FIELD_DIAGNOSEDESCTYPE = "diagnoseDescType";
        public static final String FIELD_DIAGNOSE = "diagnose";
        
        //*** VALUE SET DEFINITIONS ***
        public static final String VS_DIAGNOSEDESCTYPE = "http://curafhir.dk/vs/em-municip-referral-additional-diagnose-desc-type";
        
        //*** GETTER/SETTER-METHODS ***
        
        public com.privivio.cura.services.api.valuesets.EmergencyMunicipalityReferralAdditionalDiagnoseDescriptionType getDiagnoseDescType() { 

            // An empty bound code returns null here without calling getValueAsEnum().
            if(fhir._getDiagnoseDescType().isEmpty())
            {
                return null;
            }   

            return fhir._getDiagnoseDescType().getValueAsEnum();
        }


        public EmergencyMunicipalityReferralAdditionalDiagnose setDiagnoseDescType(com.privivio.cura.services.api.valuesets.EmergencyMunicipalityReferralAdditionalDiagnoseDescriptionType theValue) { 

            // The enum is wrapped in a BoundCodeDt built with the value set's VALUESET_BINDER,
            // which translates between the enum and its stored code.
            fhir._setDiagnoseDescType(theValue == null ? null : new BoundCodeDt<com.privivio.cura.services.api.valuesets.EmergencyMunicipalityReferralAdditionalDiagnoseDescriptionType>(com.privivio.cura.services.api.valuesets.EmergencyMunicipalityReferralAdditionalDiagnoseDescriptionType.VALUESET_BINDER, theValue));

            return this;
        }

        public Coding getDiagnose() { 
		
		// Builds a new Coding wrapper around the stored diagnosis on each call.
		return new Coding(fhir._getDiagnose());
        }
	
	public EmergencyMunicipalityReferralAdditionalDiagnose setDiagnose(Coding theValue) { 
	
		fhir._setDiagnose(theValue == null ? null : theValue.getBaseDt());
		
		return this;
	}
		

        
        @Override
        public List<String> getFieldValuesForSearchParam(String theParamName) 
        { 
	
            // Delegates unchanged to the wrapped object.
            return fhir.getFieldValuesForSearchParam(theParamName); 
        }		

	
		
}
