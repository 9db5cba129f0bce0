/*
 * Presents a planning-requirement datatype as typed accessors over the inherited fhir field,
 * translating between the wrapper types Reference and Coding and their FHIR datatypes. List
 * getters build a read-only list with a new wrapper for each stored element. List setters and add
 * methods unwrap each wrapper with getBaseDt before storing it. A null list clears a field, and
 * null elements stay null in both directions. Setters return this for chaining, and search
 * parameter values come from the datatype.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.IntegerDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraPlanningRequirementDt;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("serial")
public class CuraPlanningRequirement extends DtWrapper<CuraPlanningRequirementDt> {
	
	public static final String FIELD_TIMING = "timing";
	public static final String FIELD_PERFORMER = "performer";
	public static final String FIELD_PERFORMERCOUNT = "performerCount";
	public static final String FIELD_PROFICIENCY = "proficiency";
    public static final String FIELD_SOFTREQUIREMENT = "softRequirement";
    public static final String FIELD_FLEXIBLE = "flexible";

	public CuraPlanningRequirement() { this(null); }
	public CuraPlanningRequirement(CuraPlanningRequirementDt theDt) {
		// A null argument becomes a new empty CuraPlanningRequirementDt, so the superclass always
		// gets a datatype.
		super((theDt == null) ? new CuraPlanningRequirementDt() : theDt);
	}
	
	// Performers
	public List<Reference<CuraPractitioner>> getPerformers() {
		// Every call wraps each stored ResourceReferenceDt in a new Reference and returns the list
		// read-only. To remove a performer, callers pass a new list to setPerformers.
		List<ResourceReferenceDt> FHIRlist = fhir._getPerformer(); 
    	
		List<Reference<CuraPractitioner>> wrapperList = new ArrayList<Reference<CuraPractitioner>>();
		for (ResourceReferenceDt fhirObj : FHIRlist) {
			// A null stored reference is kept as a null entry rather than being wrapped.
			Reference<CuraPractitioner> curaObj = (fhirObj == null) ? null : new Reference<CuraPractitioner>(fhirObj);
			wrapperList.add(curaObj); 
		}
		
		return Collections.unmodifiableList(wrapperList);
	}
	public CuraPlanningRequirement setPerformers(List<Reference<CuraPractitioner>> theList) {
    	// A null list clears the performers rather than storing an empty list.
    	if (theList == null) { 
    		fhir._setPerformer(null); 
    		return this;
    	}
    	
		List<ResourceReferenceDt> FHIRlist = new ArrayList<ResourceReferenceDt>();
		for (Reference<CuraPractitioner> curaObj : theList) {
			// Each wrapper is unwrapped to its ResourceReferenceDt. For example, a list of two
			// references with the second null stores a two-element list whose second entry is
			// null.
			FHIRlist.add((curaObj == null) ? null : curaObj.getBaseDt());
		}

		fhir._setPerformer(FHIRlist);
		
		return this;
    }
	public CuraPlanningRequirement addPerformer(Reference<CuraPractitioner> theObj) {
		// Appends the unwrapped reference, or null, to the list returned by _getPerformer(), since
		// getPerformers() returns an unmodifiable copy.
		fhir._getPerformer().add(theObj == null ? null : theObj.getBaseDt());
		
		return this;
	}

	// Proficiency
	public List<Coding> getProficiencies() {
    	
		// Works like getPerformers: each CodingDt is wrapped in a new Coding, nulls are kept, and
		// the result is read-only.
		List<CodingDt> FHIRlist = fhir._getProficiency(); 
    	    
		List<Coding> wrapperList = new ArrayList<Coding>();
		for (CodingDt fhirObj : FHIRlist) {
			Coding curaObj = (fhirObj == null) ? null : new Coding(fhirObj);
            wrapperList.add(curaObj); 
		}
		
		return Collections.unmodifiableList(wrapperList);
	}
	public CuraPlanningRequirement setProficiencies(List<Coding> theList) {
    	if (theList == null) { fhir._setProficiency(null); return this; }
    	
		List<CodingDt> FHIRlist = new ArrayList<CodingDt>();
		for (Coding curaObj : theList) {
			// Unwraps each Coding through getBaseDt, storing null for a null element.
			FHIRlist.add((curaObj == null) ? null : curaObj.getBaseDt());
		}

		fhir._setProficiency(FHIRlist);
		
		return this;
    }
	public CuraPlanningRequirement addProficiency(Coding theObj) {
		fhir._getProficiency().add(theObj == null ? null : theObj.getBaseDt());
		
		return this;
	}
	public Coding addProficiency() {
    	// Creates an empty Coding, appends its base CodingDt through addProficiency, and returns
    	// the wrapper rather than the CodingDt, matching how getProficiencies presents entries.
    	Coding returnObj = new Coding();
    	addProficiency(returnObj);
    	return returnObj;
    }

	// Performer count
	public Integer getPerformerCount() { return fhir._getPerformerCount().getValue(); }
    public CuraPlanningRequirement setPerformerCount(Integer theValue) {
        // The count is boxed in an IntegerDt with no range check here, so zero or negative values
        // are stored as given; null clears it.
        fhir._setPerformerCount((theValue == null) ? null : new IntegerDt(theValue));
        
        return this;
    }

	// Timing
	public CuraTiming getTiming() { return new CuraTiming(fhir._getTiming()); }
    /**
     * Each getTiming call creates a new CuraTiming. This setter stores the wrapper's base
     * datatype, or null to clear.
     */
    public CuraPlanningRequirement setTiming(CuraTiming theValue) {
    	fhir._setTiming((theValue == null) ? null : theValue.getBaseDt());
    	
    	return this;
    }
    
    // Soft requirement
    public Boolean getSoftRequirement() { return fhir._getSoftRequirement().getValue(); }
    public CuraPlanningRequirement setSoftRequirement(Boolean theValue) {
        // The Boolean is boxed in a BooleanDt, and null clears the field; setFlexible follows the
        // same rule.
        fhir._setSoftRequirement((theValue == null) ? null : new BooleanDt(theValue));
        
        return this;
    }
    
    // Flexible
    public Boolean getFlexible() { return fhir._getFlexible().getValue(); }
    public CuraPlanningRequirement setFlexible(Boolean theValue) {
        fhir._setFlexible((theValue == null) ? null : new BooleanDt(theValue));
        
        return this;
    }
    
	@Override
	public List<String> getFieldValuesForSearchParam(String theSearchParam) {
		// Delegates search parameter lookup entirely to the datatype.
		return fhir.getFieldValuesForSearchParam(theSearchParam);
	}
}
