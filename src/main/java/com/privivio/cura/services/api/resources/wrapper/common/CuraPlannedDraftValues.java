/*
 * Exposes a planned-draft datatype through typed Java accessors over the inherited fhir field.
 * Getters unwrap FHIR primitives or wrap composites, and setters convert Java values back into
 * FHIR types. Setters return this so calls can be chained, and passing null clears a field rather
 * than storing an empty primitive. Subservices are read as an unmodifiable copy, while the add
 * methods append to the list returned by the datatype's accessor. Search parameter lookups are
 * delegated to the datatype.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.composite.AnnotationDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraPlannedDraftValuesDt;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings("serial")
public class CuraPlannedDraftValues extends DtWrapper<CuraPlannedDraftValuesDt> {
	
	/**
	 * String names for the draft's fields, in two groups: the plain planning fields here and the
	 * internal-planning and approval fields below.
	 */
	public static final String FIELD_SUBSERVICE = "subservice";
	public static final String FIELD_TIMING = "timing";
	public static final String FIELD_PERFORMER = "performer";
	public static final String FIELD_PERIOD = "period";

	public static final String FIELD_INTERNALPLANNING = "internalPlanning";
	public static final String FIELD_INTERNALPLANNINGSTART = "internalPlanningStart";
    public static final String FIELD_DELEGATED = "delegated";
    public static final String FIELD_DRAFTAPPROVED = "draftApproved";
    public static final String FIELD_DISTRIBUTIONID = "distributionId";
    public static final String FIELD_NOTES = "notes";

	/**
	 * A null datatype is replaced by a new empty CuraPlannedDraftValuesDt, so the superclass
	 * always receives a non-null datatype to wrap.
	 */
	public CuraPlannedDraftValues() { this(null); }
	public CuraPlannedDraftValues(CuraPlannedDraftValuesDt theDt) {
		super((theDt == null) ? new CuraPlannedDraftValuesDt() : theDt);
	}
	
    // Draft approved
    public Boolean getDraftApproved() { return fhir._getDraftApproved().getValue(); }
    public CuraPlannedDraftValues setDraftApproved(Boolean theValue) {
        // Null is passed on as null to clear the field, and any other value is boxed in a new
        // BooleanDt; the other Boolean, Date and String setters follow the same rule.
        fhir._setDraftApproved((theValue == null) ? null : new BooleanDt(theValue));
    	
        // Return this
    	return this;
    }
    
	// Subservice
	public List<CodeableConceptDt> getSubservices() {
        // The datatype's list is copied into a new list that is returned read-only, so callers
        // can't add or remove subservices through it. The concepts are the same objects, so
        // editing one still edits what the draft holds.
        List<CodeableConceptDt> FHIRlist = fhir._getSubservice(); 
    	    
		List<CodeableConceptDt> wrapperList = new ArrayList<CodeableConceptDt>();
		for (CodeableConceptDt fhirObj : FHIRlist) {
			// Null entries stay null and every other element passes through unchanged, since both
			// lists hold CodeableConceptDt.
			CodeableConceptDt curaObj = (fhirObj == null) ? null : fhirObj;
            wrapperList.add(curaObj); 
		}
		
		return Collections.unmodifiableList(wrapperList);
	}
	public CuraPlannedDraftValues setSubservices(List<CodeableConceptDt> theList) {
    	// A null list clears the subservices instead of storing an empty list.
    	if (theList == null) { fhir._setSubservice(null); return this; }
    	
		// The caller's list is copied, null elements included, so adding to or removing from it
		// afterwards doesn't change what was handed to the datatype.
		List<CodeableConceptDt> FHIRlist = new ArrayList<CodeableConceptDt>();
		for (CodeableConceptDt curaObj : theList) {
			FHIRlist.add(curaObj);
		}

		fhir._setSubservice(FHIRlist);
		
		return this;
    }
	public CuraPlannedDraftValues addSubservice(CodeableConceptDt theObj) {
		// Appends to the list returned by _getSubservice() directly, because the list from
		// getSubservices() is unmodifiable.
		fhir._getSubservice().add(theObj);
		
		return this;
	}
	public CodeableConceptDt addSubservice() {
    	// Creates an empty concept, appends it, and returns that same object so the caller can
    	// fill it in after the call.
    	CodeableConceptDt returnObj = new CodeableConceptDt();
    	addSubservice(returnObj);
    	return returnObj;
    }

	// Timing
	public CuraTiming getTiming() { return new CuraTiming(fhir._getTiming()); }
    /**
     * Each getTiming call builds a new CuraTiming around the datatype's timing. This setter stores
     * the wrapper's base datatype, or null to clear.
     */
    public CuraPlannedDraftValues setTiming(CuraTiming theValue) {
    	fhir._setTiming((theValue == null) ? null : theValue.getBaseDt());
    	
    	return this;
    }

    // Period
	public Period getPeriod() { return new Period(fhir._getPeriod()); }
    public CuraPlannedDraftValues setPeriod(Period theValue) {
    	fhir._setPeriod((theValue == null) ? null : theValue.getBaseDt());
    	
    	return this;
    }
	
	// Internal planning
    public Boolean getInternalPlanning() { return fhir._getInternalPlanning().getValue(); }
    public CuraPlannedDraftValues setInternalPlanning(Boolean theValue) {
        fhir._setInternalPlanning((theValue == null) ? null : new BooleanDt(theValue));
    	
        // Return this
    	return this;
    }
	
	// Internal-planning start
    public Date getInternalPlanningStart() { return fhir._getInternalPlanningStart().getValue(); }
    public CuraPlannedDraftValues setInternalPlanningStart(Date theValue) {
        // The date is wrapped in a DateDt, which keeps day precision, unlike the DateTimeDt values
        // in CuraPrescription.
        fhir._setInternalPlanningStart((theValue == null) ? null : new DateDt(theValue));
    	
        // Return this
    	return this;
    }
	
	// Delegated
    public Boolean getDelegated() { return fhir._getDelegated().getValue(); }
    public CuraPlannedDraftValues setDelegated(Boolean theValue) {
        fhir._setDelegated((theValue == null) ? null : new BooleanDt(theValue));
    	
        // Return this
    	return this;
    }
	
	// Performer
	public Reference<CuraOrganization> getPerformer() { 
		// Each call creates a new Reference wrapper around the datatype's performer reference.
		return new Reference<CuraOrganization>(fhir._getPerformer()); 
	}
    public CuraPlannedDraftValues setPerformer(Reference<CuraOrganization> theValue) {
    	fhir._setPerformer((theValue == null) ? null : theValue.getBaseDt());
    	
    	return this;
    }
	
	// Distribution ID
    public String getDistributionId() { return fhir._getDistributionId().getValue(); }
    public CuraPlannedDraftValues setDistributionId(String theValue) {
        // The distribution id is held as a StringDt; null clears it.
        fhir._setDistributionId((theValue == null) ? null : new StringDt(theValue));
    	
        // Return this
    	return this;
    }
    
	// Notes
    public AnnotationDt getNotes() { return fhir._getNotes(); }
	public CuraPlannedDraftValues setNotes(AnnotationDt theValue) {
		// The AnnotationDt is handed to the datatype as given, with no wrapping or copying here.
		fhir._setNotes(theValue);
		
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String theSearchParam) {
		// Search parameter values come straight from the datatype; this wrapper adds no mapping of
		// its own.
		return fhir.getFieldValuesForSearchParam(theSearchParam);
	}
}
