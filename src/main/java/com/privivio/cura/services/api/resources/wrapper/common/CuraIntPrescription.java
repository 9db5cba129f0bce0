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
import com.privivio.cura.services.api.resources.fhir.common.CuraIntPrescriptionDt;
import com.privivio.cura.services.api.resources.wrapper.CuraIntMedication;
import com.privivio.cura.services.api.valuesets.PrescriptionStatusValueSet;

import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Wrapper for the CuraIntPrescriptionDt, internal situation - generic resource - not specified for a specific context!
 * @see CuraIntPrescriptionDt for more information.
 */
public class CuraIntPrescription extends DtWrapper<CuraIntPrescriptionDt> {


    /**
     * These names match those accepted by getFieldValuesForSearchParam on the wrapped object.
     */
    public static final String FIELD_PRESCRIPTIONREASON = "prescriptionReason";
    public static final String FIELD_DATEWRITTEN = "dateWritten";
    public static final String FIELD_DOSAGE = "dosage";
    public static final String FIELD_ISDOSAGEDISPENSEDPRESCRIPTION = "isDosageDispensedPrescription";
    public static final String FIELD_DOSAGEDISPENSEDPRESCRIPTIONSTART = "dosageDispensedPrescriptionStart";
    public static final String FIELD_DOSAGEDISPENSEDPRESCRIPTIONEND = "dosageDispensedPrescriptionEnd";
    public static final String FIELD_NUMBEROFREPEATS = "numberOfRepeats";
    public static final String FIELD_PRESCRIPTIONSTATUS = "prescriptionStatus";
    public static final String FIELD_CREATEDBY = "createdBy";
    public static final String FIELD_CREATED = "created";
    public static final String FIELD_PAYLOAD = "payload";
    public static final String FIELD_MEDICATION = "medication";
    public static final String FIELD_IDENTIFIER = "identifier";

    public static final String FIELD_DATETERMINATED = "dateTerminated";

    public static final String FIELD_VALIDPERIOD = "validPeriod";

    public static final String FIELD_INVALIDATIONREASONTEXT = "invalidationReasonText";


    /**
     * Value set URL for prescriptionStatus, whose values are carried as PrescriptionStatusValueSet
     * codes.
     */
    public static final String VS_PRESCRIPTIONSTATUS = "http://curafhir.dk/vs/prescription-status-valueSet";


    /**
     * Constructor for the wrapper
     */
    public CuraIntPrescription() {
        this(null);
    }

    /**
     * Constructor for the wrapper taking an instance of the wrapped CuraIntPrescriptionDt object as an input parameter
     * @param fhir the basis for the wrapper
     */
    public CuraIntPrescription(CuraIntPrescriptionDt fhir) {
        // A null argument is replaced by a fresh empty object, so the wrapped instance is never
        // null.
        super(fhir == null?new CuraIntPrescriptionDt():fhir);
    }

    /**
     * Get the value of the prescriptionReason field in the wrapped object
     * prescriptionReason is the codable concept referring to a SNOMED CT or similar coded term of the reason for prescription.
     * @return the prescriptionReason field
     */
    public CodeableConceptDt getPrescriptionReason() {
        return fhir._getPrescriptionReason();
    }

    /**
     * Set the value of the prescriptionReason field in the wrapped object
     * @param theValue the new value of the prescriptionReason field
     * @return the CuraIntPrescription wrapper object allowing for method chaining
     */
    public CuraIntPrescription setPrescriptionReason(CodeableConceptDt theValue) {
        fhir._setPrescriptionReason(theValue);
        return this;
    }

    /**
     * Get the value of the dateWritten field in the wrapped object
     * dateWritten is the date the prescription was written e.g. if the doctor wrote the prescription on January 1st, 
     * but it is sent electronically January 10th, the text will still read text January 1st.
     * @return the dateWritten field
     */
    public Date getDateWritten() {
        // DateTimeDt keeps a precision as well as the instant, but only the Date is returned and
        // the precision is dropped.
        return fhir._getDateWritten().getValue();
    }

    /**
     * Set the value of the dateWritten field in the wrapped object
     * @param theValue the new value of the dateWritten field
     * @return the CuraIntPrescription wrapper object allowing for method chaining
     */
    public CuraIntPrescription setDateWritten(Date theValue) {
        fhir._setDateWritten(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * Get the value of the dosage field in the wrapped object
     * dosage is a free text string that describes the dosage to be given for the medication described by the wrapped 
     * object. Whether to give it daily, weekly, monthly etc. is described.This text directly describes when a citizen 
     * should take his/her medication, and should follow normal conventions for language and words.
     * @return the dosage field
     */
    public String getDosage() {
        return fhir._getDosage().getValue();
    }

    /**
     * Set the value of the dosage field in the wrapped object
     * @param theValue the new value of the dosage field
     * @return the CuraIntPrescription wrapper object allowing for method chaining
     */
    public CuraIntPrescription setDosage(String theValue) {
        fhir._setDosage(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Get the value of the isDosageDispensedPrescription field in the wrapped object
     * isDosageDispensedPrescription is a boolean that tells whether this prescription is subject to dispensing packs.
     * Dispensing packs are when a citizen is given several doses in either daily, weekly, monthly packages to reduce 
     * cost of dispensing pharmacies and reduce number of medication errors
     * @return the isDosageDispensedPrescription field
     */
    public Boolean getIsDosageDispensedPrescription() {
        return fhir._getIsDosageDispensedPrescription().getValue();
    }

    /**
     * Set the value of the isDosageDispensedPrescription field in the wrapped object
     * @param theValue the new value of the isDosageDispensedPrescription field
     * @return the CuraIntPrescription wrapper object allowing for method chaining
     */
    public CuraIntPrescription setIsDosageDispensedPrescription(Boolean theValue) {
        fhir._setIsDosageDispensedPrescription(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    /**
     * Get the value of the dosageDispensedPrescriptionStart field in the wrapped object
     * dosageDispensedPrescriptionStart is the date of the very first dispensing of dose packs in series related to this prescription.
     * This field is only of importance if isDosageDispensedPrescription is true
     * @return the dosageDispensedPrescriptionStart field
     */
    public Date getDosageDispensedPrescriptionStart() {
        return fhir._getDosageDispensedPrescriptionStart().getValue();
    }

    /**
     * Set the value of the dosageDispensedPrescriptionStart field in the wrapped object
     * @param theValue the new value of the dosageDispensedPrescriptionStart field
     * @return the CuraIntPrescription wrapper object allowing for method chaining
     */
    public CuraIntPrescription setDosageDispensedPrescriptionStart(Date theValue) {
        fhir._setDosageDispensedPrescriptionStart(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * Get the value of the dosageDispensedPrescriptionEnd field in the wrapped object
     * dosageDispensedPrescriptionEnd is the date of the very last dispensing of dose packs in series related to this prescription.
     * This field is only of importance if isDosageDispensedPrescription is true.
     * @return the dosageDispensedPrescriptionEnd field
     */
    public Date getDosageDispensedPrescriptionEnd() {
        return fhir._getDosageDispensedPrescriptionEnd().getValue();
    }

    /**
     * Set the value of the dosageDispensedPrescriptionEnd field in the wrapped object
     * @param theValue the new value of the dosageDispensedPrescriptionEnd field
     * @return the CuraIntPrescription wrapper object allowing for method chaining
     */
    public CuraIntPrescription setDosageDispensedPrescriptionEnd(Date theValue) {
        fhir._setDosageDispensedPrescriptionEnd(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * Get the value of the numberOfRepeats field in the wrapped object
     * numberOfRepeats sets the number of times the prescription can be redeemed at the pharmacy.
     * @return the numberOfRepeats field
     */
    public Integer getNumberOfRepeats() {
        return fhir._getNumberOfRepeats().getValue();
    }

    /**
     * Set the value of the numberOfRepeats field in the wrapped object
     * @param theValue the new value of the numberOfRepeats field
     * @return the CuraIntPrescription wrapper object allowing for method chaining
     */
    public CuraIntPrescription setNumberOfRepeats(Integer theValue) {
        // PositiveIntDt only holds values from 1 up, so a repeat count of zero is outside its
        // range.
        fhir._setNumberOfRepeats(theValue == null ? null : new PositiveIntDt(theValue));
        return this;
    }

    /**
     * Get the value of the prescriptionStatus field in the wrapped object
     * prescriptionStatus is a valueSet controlled value that defines the status of the prescription see the 
     * PrescriptionStatusValueSet for valid values
     * @return the prescriptionStatus field
     */
    public PrescriptionStatusValueSet getPrescriptionStatus() {
        // An empty status field gives null instead of asking the bound code for an enum it cannot
        // resolve.
        return fhir._getPrescriptionStatus().isEmpty() ? null : fhir._getPrescriptionStatus().getValueAsEnum();
    }

    /**
     * Set the value of the prescriptionStatus field in the wrapped object
     * @param theValue the new value of the prescriptionStatus field
     * @return the CuraIntPrescription wrapper object allowing for method chaining
     */
    public CuraIntPrescription setPrescriptionStatus(PrescriptionStatusValueSet theValue) {
        // Binds the code to the status value set so it can be read back as an enum; null clears
        // the field.
        fhir._setPrescriptionStatus(theValue == null ? null : new BoundCodeDt<>(PrescriptionStatusValueSet.VALUESET_BINDER, theValue));
        return this;
    }

    /**
     * Get the value of the createdBy field in the wrapped object
     * createdBy is the user who created the prescription.
     * @return the createdBy field
     */
    public String getCreatedBy() {
        return fhir._getCreatedBy().getValue();
    }

    /**
     * Set the value of the createdBy field in the wrapped object
     * @param theValue the new value of the createdBy field
     * @return the CuraIntPrescription wrapper object allowing for method chaining
     */
    public CuraIntPrescription setCreatedBy(String theValue) {
        fhir._setCreatedBy(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Get the value of the created field in the wrapped object
     * created is the timestamp of creating the prescription
     * @return the created field
     */
    public Date getCreated() {
        return fhir._getCreated().getValue();
    }

    /**
     * Set the value of the created field in the wrapped object
     * @param theValue the new value of the created field
     * @return the CuraIntPrescription wrapper object allowing for method chaining
     */
    public CuraIntPrescription setCreated(Date theValue) {
        fhir._setCreated(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * Get the value of the payload field in the wrapped object
     * @return the payload field
     */
    public String getPayload() {
        return fhir._getPayload().getValue();
    }

    /**
     * Set the value of the payload field in the wrapped object
     * @param theValue the new value of the payload field
     * @return the CuraIntPrescription wrapper object allowing for method chaining
     */
    public CuraIntPrescription setPayload(String theValue) {
        fhir._setPayload(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Get the identifier field in the wrapped object
     * @return the identifier field
     */
    public Identifier getIdentifier() {
        // Each call wraps the same field held by the wrapped object, so changes made through the
        // returned Identifier land in this prescription.
        return new Identifier(fhir._getIdentifier());
    }

    /**
     * Set the identifier field in the wrapped object
     * @param theIdentifier the new state
     * @return the CuraIntPrescription wrapper object allowing for method chaining
     */
    public CuraIntPrescription setIdentifier(Identifier theIdentifier) {
        // Stores the wrapped object of the Identifier, so the two stay linked after this call.
        fhir._setIdentifier(theIdentifier == null? null : theIdentifier.getBaseDt());
        return this;
    }

    /**
     * Date on which the prescription was terminated, without the precision kept by DateTimeDt.
     */
    public Date getDateTerminated() {
        return fhir._getDateTerminated().getValue();
    }

    public CuraIntPrescription setDateTerminated(Date theDateTerminated) {
        fhir._setDateTerminated( theDateTerminated == null ? null : new DateTimeDt(theDateTerminated));
        return this;
    }

    /**
     * Each call returns a new Period wrapper around the same period field of the wrapped object.
     */
    public Period getValidPeriod() {
        return new Period(fhir._getValidPeriod());
    }

    /**
     * Stores the wrapped object of the given Period; null clears the field.
     */
    public CuraIntPrescription setValidPeriod(Period theValidPeriod) {
        fhir._setValidPeriod(theValidPeriod == null ? null : theValidPeriod.getBaseDt());
        return this;
    }

    /**
     * Free text reason stored with the prescription; the field name says it concerns invalidation.
     */
    public String getInvalidationReasonText() {
        return fhir._getInvalidationReasonText().getValue();
    }

    public CuraIntPrescription setInvalidationReasonText(String theInvalidationReasonText) {
        fhir._setInvalidationReasonText(theInvalidationReasonText == null ? null : new StringDt(theInvalidationReasonText));
        return this;
    }

    /**
     * Gets the values of a search param field as strings
     * @param searchParam name of the searchParam
     * @return a list of the field value as a string
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    /**
     * Gets the value of the medication field in the wrapped object
     * Internal medication is a contained resource in the PrescriptionDt and needs to be populated by FHIR.
     * @return CuraIntMedication populated from the PrescriptionDt containedCuraIntMedication
     * @throws IllegalStateException if the reference is set but the contained resource was not populated
     */
    public CuraIntMedication getMedication() {
        // The medication is a contained resource, so the reference must carry the resource object
        // itself and not only an id.
        ResourceReferenceDt reference = fhir._getMedication();
        // A reference that is set but has no resource object means parsing did not attach the
        // contained resource; this throws rather than returning a half empty medication.
        if (!reference.isEmpty() && reference.getResource() == null)
            throw new IllegalStateException("FHIR did not populate contained resource... "+reference);
        // An empty reference gives null, so a prescription without medication is not treated as an
        // error.
        return reference.isEmpty() || reference.getResource() == null? null : new CuraIntMedication((CuraIntMedicationFHIR) reference.getResource());
    }

    /**
     * Sets the value of the medication field in the wrapped object
     * Internal medication is a contained resource in the PrescriptionDt; it is given a new local id ("#" + random UUID).
     * @param medication medication to store in the wrapper (describes the medication)
     * @return the CuraIntPrescription wrapper of the PrescriptionDt
     */
    public CuraIntPrescription setMedication(CuraIntMedication medication) {
        if (medication != null) {
            // The medication gets a new local id starting with "#" on every call, overwriting any
            // id it had; this changes the object the caller passed in.
            medication.getFhirResource().setId(new IdDt("#"+UUID.randomUUID().toString()));
            // The reference holds the resource object itself, which is what lets getMedication
            // return it again.
            fhir._setMedication(new ResourceReferenceDt(medication.getFhirResource()));
        } else 
            fhir._setMedication(null);
        return this;    
    }

}
