/*
 * Wraps a prescription datatype with typed accessors over the inherited fhir field, converting
 * Java dates, strings, booleans and the status enum to and from FHIR primitives. The medication
 * can be stored either as an embedded CuraIntMedication resource, whose id is cleared on the way
 * in and out, or as a given Reference. Both medication setters write the same field, so the last
 * call wins. The reason and repeat count pass FHIR datatypes through unchanged, and the identifier
 * is wrapped in a new Identifier on each read. Setters return this for chaining and treat null as
 * clearing the field.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.PositiveIntDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraIntMedicationFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraPrescriptionDt;
import com.privivio.cura.services.api.resources.wrapper.CuraIntMedication;
import com.privivio.cura.services.api.resources.wrapper.CuraMedication;
import com.privivio.cura.services.api.valuesets.PrescriptionStatusValueSet;

import java.util.Date;
import java.util.List;

@SuppressWarnings("serial")
public class CuraPrescription extends DtWrapper<CuraPrescriptionDt> {

	/**
	 * Value-set identifier for prescription status codes. setPrescriptionStatus takes its binder
	 * from PrescriptionStatusValueSet, not from this constant.
	 */
	public static final String VS_PRESCRIPTIONSTATUS = "http://curafhir.dk/vs/prescription-status-valueSet";
	
	
    // Field names
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_DATEWRITTEN = "dateWritten";
    public static final String FIELD_PRESCRIPTIONSTATUS = "prescriptionStatus";
    public static final String FIELD_CREATEDBY = "createdBy";
    public static final String FIELD_ISDOSAGEDISPENSEDPRESCRIPTION = "isDosageDispensedPrescription";
    public static final String FIELD_MEDICATION = "medication";
    public static final String FIELD_DOSAGE = "dosage";
    public static final String FIELD_NUMBEROFREPEATS = "numberOfRepeats";
    public static final String FIELD_PAYLOAD = "payload";
    public static final String FIELD_DATETERMINATED = "dateTerminated";
    public static final String FIELD_PRESCRIPTIONREASON = "prescriptionReason";
    
	public CuraPrescription() {this(null); }
	public CuraPrescription(CuraPrescriptionDt theDt) {
		// A null argument is replaced by a new empty CuraPrescriptionDt, so the superclass always
		// has a datatype.
		super((theDt == null) ?  
				new CuraPrescriptionDt() : theDt);
	}

	// PrescriptionReason 
    public CodeableConceptDt getPrescriptionReason() { return fhir._getPrescriptionReason(); }
	public CuraPrescription setPrescriptionReason(CodeableConceptDt theValue) {
		// The CodeableConceptDt is handed over as is, with no copy made here.
		fhir._setPrescriptionReason(theValue);
		return this;
	}
	
	// Date Written
    public Date getDateWritten() { return fhir._getDateWritten().getValue(); }
    public CuraPrescription setDateWritten(Date theValue) {
        // A DateTimeDt keeps the time of day, not just the date; dateTerminated is stored the same
        // way.
        fhir._setDateWritten((theValue == null) ? null : new DateTimeDt(theValue));
        return this;
    }
	// Medication 
	public CuraIntMedication getMedication() {
		ResourceReferenceDt medicationValue = fhir._getMedication();
		// Returns null both when nothing is set and when the reference carries no resource inside
		// it. So a reference that names a medication without embedding it reads back as null here.
		if (medicationValue.isEmpty() || medicationValue.getResource() ==null) {
			return null;
		}
		// The embedded resource is cast to CuraIntMedicationFHIR, so any other resource type here
		// makes the cast throw ClassCastException.
		CuraIntMedication newMedication = new CuraIntMedication((CuraIntMedicationFHIR) medicationValue.getResource());
		// The id is cleared on the returned medication's resource, so callers get a medication
		// without an id.
		newMedication.getFhirResource().setId((IdDt) null);
		return newMedication;
	}
	
	public CuraPrescription setMedication(CuraIntMedication theValue) {
		if (theValue !=null) {
			// Clears the id on the caller's own resource before embedding it, so the argument
			// changes as a side effect. The reference is then built from the resource itself.
			theValue.getFhirResource().setId((IdDt) null);
			fhir._setMedication(new ResourceReferenceDt(theValue.getFhirResource()));
		} else {
			// Null clears the medication, whichever overload set it.
			fhir._setMedication(null);
		}
		return this;
	}
	public CuraPrescription setMedication(Reference<CuraMedication> theValue) {
		// Stores the Reference's datatype as given instead of embedding a resource, overwriting
		// whatever either overload stored before.
		fhir._setMedication((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}
	
	// Dosage 
    public String getDosage() { return fhir._getDosage().getValue(); }
    public CuraPrescription setDosage(String theValue) {
        fhir._setDosage((theValue == null) ? null : new StringDt(theValue));
        return this;
    }
	
	// Is Dosage Dispensed Prescription 
    public Boolean getIsDosageDispensedPrescription() { return fhir._getIsDosageDispensedPrescription().getValue(); }
    public CuraPrescription setIsDosageDispensedPrescription(Boolean theValue) {
        fhir._setIsDosageDispensedPrescription((theValue == null) ? null : new BooleanDt(theValue));
        return this;
    }
	
	// Number Of Repeats 
	public PositiveIntDt getNumberOfRepeats() { return fhir._getNumberOfRepeats(); }
	public CuraPrescription setNumberOfRepeats(PositiveIntDt theValue) {
		// The PositiveIntDt is passed through without unwrapping, so callers work with the FHIR
		// type directly; null is passed on as null.
		fhir._setNumberOfRepeats(theValue);
		return this;
	}
	
	// Prescription Status 
	public PrescriptionStatusValueSet getPrescriptionStatus() {
		// An empty bound code reads as null, so getValueAsEnum is only reached when a code is
		// present.
		if (fhir._getPrescriptionStatus().isEmpty()) {
			return null;
		}
		return fhir._getPrescriptionStatus().getValueAsEnum();
	}
    public CuraPrescription setPrescriptionStatus(PrescriptionStatusValueSet theValue) {
        // The enum is bound through PrescriptionStatusValueSet.VALUESET_BINDER, which maps it to
        // its stored code.
        fhir._setPrescriptionStatus((theValue == null) ? null : new BoundCodeDt<PrescriptionStatusValueSet>(PrescriptionStatusValueSet.VALUESET_BINDER, theValue));
        return this;
    }
	
	// Created By 
    public String getCreatedBy() { return fhir._getCreatedBy().getValue(); }
    public CuraPrescription setCreatedBy(String theValue) {
        fhir._setCreatedBy((theValue == null) ? null : new StringDt(theValue));
        return this;
    }
	
	// Payload 
    public String getPayload() { return fhir._getPayload().getValue(); }
    public CuraPrescription setPayload(String theValue) {
        fhir._setPayload((theValue == null) ? null : new StringDt(theValue));
        return this;
    }
	
	// Identifier 
	public Identifier getIdentifier() { return new Identifier(fhir._getIdentifier()); }
    /**
     * Each getIdentifier call builds a new Identifier wrapper. This setter stores the wrapper's
     * base datatype, or null to clear.
     */
    public CuraPrescription setIdentifier(Identifier theValue) {
    	fhir._setIdentifier((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

	// Date Terminated 
    public Date getDateTerminated() { return fhir._getDateTerminated().getValue(); }
    public CuraPrescription setDateTerminated(Date theValue) {
        fhir._setDateTerminated((theValue == null) ? null : new DateTimeDt(theValue));
        return this;
    }

	@Override
	public List<String> getFieldValuesForSearchParam(String theSearchParam) {
		// Search parameter values come straight from the datatype, without any mapping in this
		// wrapper.
		return fhir.getFieldValuesForSearchParam(theSearchParam);
	}
	
}
