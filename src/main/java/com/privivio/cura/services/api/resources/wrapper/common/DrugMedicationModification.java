/*
 * Wraps a DrugMedicationModificationDt holding an external reference id, a name with strength, and
 * a flag type. The two strings are stored as StringDt. The flag type is held as a bound codeable
 * concept tied to ExternalMedicationFlagTypeValueSet and converted between that form and the enum.
 * Setters pass null down as null and return this, and search-parameter lookups go to the wrapped
 * object.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.DrugMedicationModificationDt;
import com.privivio.cura.services.api.valuesets.ExternalMedicationFlagTypeValueSet;

import java.util.Collections;
import java.util.List;

public class DrugMedicationModification extends DtWrapper<DrugMedicationModificationDt> {
	
	public DrugMedicationModification()
	{		
		this(null);
	}
	
	
	public DrugMedicationModification(DrugMedicationModificationDt theDt)	{	
		
		// A null argument is replaced with a new DrugMedicationModificationDt.
		super(theDt != null ? theDt : new DrugMedicationModificationDt());
	}

        //*** FIELD NAMES ***
        public static final String FIELD_EXTERNALREFERENCEID = "externalReferenceId";
        public static final String FIELD_NAMEWITHSTRENGTH = "nameWithStrength";
        public static final String FIELD_FLAGTYPE = "flagType";
        
        //*** VALUE SET DEFINITIONS ***
        public static final String VS_FLAGTYPE = "http://curafhir.dk/vs/externalMedication-flagType-valueSet";
        
        //*** GETTER/SETTER-METHODS ***
        
        public String getExternalReferenceId() { 
		
          return fhir._getExternalReferenceId().getValue();
        }
	
	public DrugMedicationModification setExternalReferenceId(String theValue) { 
	
		fhir._setExternalReferenceId(theValue == null ? null : new StringDt(theValue));
		
		return this;
	}
		

        public String getNameWithStrength() { 
		
          return fhir._getNameWithStrength().getValue();
        }
	
	public DrugMedicationModification setNameWithStrength(String theValue) { 
	
		fhir._setNameWithStrength(theValue == null ? null : new StringDt(theValue));
		
		return this;
	}
		

	public ExternalMedicationFlagTypeValueSet getFlagType() { 
		
		// The bound concept yields a collection of enum values; an empty collection gives null,
		// and otherwise the first value the iterator returns is used, so with several codes the
		// result follows that collection's iteration order.
		return ( (!fhir._getFlagType().getValueAsEnum().isEmpty()) ? fhir._getFlagType().getValueAsEnum().iterator().next() : null);
        }

        public DrugMedicationModification setFlagType(ExternalMedicationFlagTypeValueSet theValue) {

            // Stores exactly one code, wrapped in a singleton set and bound through
            // VALUESET_BINDER so that the enum maps to its coded form.
            fhir._setFlagType((theValue == null) ? null : new BoundCodeableConceptDt<ExternalMedicationFlagTypeValueSet>(ExternalMedicationFlagTypeValueSet.VALUESET_BINDER, Collections.singleton(theValue)));

            return this;
        }
		
        
        @Override
        public List<String> getFieldValuesForSearchParam(String theParamName) 
        { 
	
            // Delegates unchanged to the wrapped DrugMedicationModificationDt.
            return fhir.getFieldValuesForSearchParam(theParamName); 
        }		

	
		
}
