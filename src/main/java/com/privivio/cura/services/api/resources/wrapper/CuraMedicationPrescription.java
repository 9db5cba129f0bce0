/*
 * Wraps a MedicationOrder-type FHIR resource object (CuraMedicationPrescriptionFHIR) in a typed
 * accessor layer. Each getter reads a FHIR datatype field and hands back a plain Java value or a
 * wrapper. Each setter converts the other way, and a null argument clears the field. The
 * constructor makes sure the resource's meta carries this class's profile before any field is
 * touched. The medication is stored as a contained resource that the medication reference points
 * to by a "#" id. Static search-parameter constants feed a lazily built map that getClientParam
 * uses to turn a search name into a client parameter.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.valueset.MedicationOrderStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraMedicationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraMedicationPrescriptionFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraExternalReference;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Every accessor works on the inherited fhir resource, so a wrapper and its getFhirResource() view
 * always show the same data.
 */
public class CuraMedicationPrescription extends FhirWrapper<CuraMedicationPrescriptionFHIR> {

    /**
     * Returned by getFhirName, getFhirId and getFhirProfile; FHIR_PROFILE is also the profile that
     * registerProfile adds to or requires in the resource meta.
     */
    public static final String FHIR_NAME = "MedicationOrder";
    public static final String FHIR_ID = "CuraMedicationPrescription";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraMedicationPrescription";
    /**
     * The field-name strings match the matching SP_ search names, e.g. FIELD_VALIDPERIOD and
     * SP_VALIDPERIOD are both "validPeriod".
     */
    public static final String FIELD_EXTERNALREFERENCE = "externalReference";
    public static final String FIELD_DOSAGE = "dosage";
    public static final String FIELD_ISDOSAGEDISPENSEDPRESCRIPTION = "isDosageDispensedPrescription";
    public static final String FIELD_DOSAGEDISPENSEDPRESCRIPTIONSTART = "dosageDispensedPrescriptionStart";
    public static final String FIELD_DOSAGEDISPENSEDPRESCRIPTIONEND = "dosageDispensedPrescriptionEnd";
    public static final String FIELD_MEDICATIONORDER = "medicationOrder";
    public static final String FIELD_VALIDPERIOD = "validPeriod";
    public static final String FIELD_DATEWRITTEN = "dateWritten";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_PATIENT = "patient";
    public static final String FIELD_MEDICATION = "medication";

    /**
     * Each annotation ties a search name to a path on MedicationOrder; the SP_ string below it is
     * the key used in clientParamMap.
     */
    @SearchParamDefinition(name = "MedicationOrder-externalReference-referenceId", path = "MedicationOrder.externalReference.referenceId")
    public static final String                      SP_EXTERNALREFERENCE_REFERENCEID = "externalReference.referenceId";
    @SearchParamDefinition(name = "MedicationOrder-externalReference-version", path = "MedicationOrder.externalReference.version")
    public static final String                      SP_EXTERNALREFERENCE_VERSION = "externalReference.version";
    @SearchParamDefinition(name = "MedicationOrder-dosage", path = "MedicationOrder.dosage")
    public static final String                      SP_DOSAGE = "dosage";
    @SearchParamDefinition(name = "MedicationOrder-isDosageDispensedPrescription", path = "MedicationOrder.isDosageDispensedPrescription")
    public static final String                      SP_ISDOSAGEDISPENSEDPRESCRIPTION = "isDosageDispensedPrescription";
    @SearchParamDefinition(name = "MedicationOrder-dosageDispensedPrescriptionStart", path = "MedicationOrder.dosageDispensedPrescriptionStart")
    public static final String                      SP_DOSAGEDISPENSEDPRESCRIPTIONSTART = "dosageDispensedPrescriptionStart";
    @SearchParamDefinition(name = "MedicationOrder-dosageDispensedPrescriptionEnd", path = "MedicationOrder.dosageDispensedPrescriptionEnd")
    public static final String                      SP_DOSAGEDISPENSEDPRESCRIPTIONEND = "dosageDispensedPrescriptionEnd";
    @SearchParamDefinition(name = "MedicationOrder-medicationOrder", path = "MedicationOrder.medicationOrder")
    public static final String                      SP_MEDICATIONORDER = "medicationOrder";
    @SearchParamDefinition(name = "MedicationOrder-validPeriod", path = "MedicationOrder.validPeriod")
    public static final String                      SP_VALIDPERIOD = "validPeriod";
    @SearchParamDefinition(name = "MedicationOrder-validPeriod-end", path = "MedicationOrder.validPeriod.end")
    public static final String                      SP_VALIDPERIOD_END = "validPeriod.end";
    @SearchParamDefinition(name = "MedicationOrder-validPeriod-start", path = "MedicationOrder.validPeriod.start")
    public static final String                      SP_VALIDPERIOD_START = "validPeriod.start";
    @SearchParamDefinition(name = "MedicationOrder-dateWritten", path = "MedicationOrder.dateWritten")
    public static final String                      SP_DATEWRITTEN = "dateWritten";
    @SearchParamDefinition(name = "MedicationOrder-status", path = "MedicationOrder.status")
    public static final String                      SP_STATUS = "status";
    @SearchParamDefinition(name = "MedicationOrder-patient", path = "MedicationOrder.patient")
    public static final String                      SP_PATIENT = "patient";
    @SearchParamDefinition(name = "MedicationOrder-medication", path = "MedicationOrder.medication")
    public static final String                      SP_MEDICATION = "medication";
    /**
     * The client parameter type follows the field type: string fields use StringClientParam, the
     * boolean uses TokenClientParam, dates use DateClientParam and references use
     * FhirReferenceClientParam.
     */
    public static final StringClientParam           EXTERNALREFERENCE_REFERENCEID = new StringClientParam(SP_EXTERNALREFERENCE_REFERENCEID);
    public static final StringClientParam           EXTERNALREFERENCE_VERSION = new StringClientParam(SP_EXTERNALREFERENCE_VERSION);
    public static final StringClientParam           DOSAGE = new StringClientParam(SP_DOSAGE);
    public static final TokenClientParam            ISDOSAGEDISPENSEDPRESCRIPTION = new TokenClientParam(SP_ISDOSAGEDISPENSEDPRESCRIPTION);
    public static final DateClientParam             DOSAGEDISPENSEDPRESCRIPTIONSTART = new DateClientParam(SP_DOSAGEDISPENSEDPRESCRIPTIONSTART);
    public static final DateClientParam             DOSAGEDISPENSEDPRESCRIPTIONEND = new DateClientParam(SP_DOSAGEDISPENSEDPRESCRIPTIONEND);
    public static final FhirReferenceClientParam    MEDICATIONORDER = new FhirReferenceClientParam(SP_MEDICATIONORDER);
    public static final DateClientParam             VALIDPERIOD = new DateClientParam(SP_VALIDPERIOD);
    public static final DateClientParam             VALIDPERIOD_START = new DateClientParam(SP_VALIDPERIOD_START);
    public static final DateClientParam             VALIDPERIOD_END = new DateClientParam(SP_VALIDPERIOD_END);
    public static final DateClientParam             DATEWRITTEN = new DateClientParam(SP_DATEWRITTEN);
    public static final StringClientParam           STATUS = new StringClientParam(SP_STATUS);
    public static final FhirReferenceClientParam    PATIENT = new FhirReferenceClientParam(SP_PATIENT);
    public static final FhirReferenceClientParam    MEDICATION = new FhirReferenceClientParam(SP_MEDICATION);
    /**
     * Include values for pulling the referenced medication orders, patient or medication into the
     * same search result.
     */
    public static final Include                     INCLUDE_MEDICATIONORDER = new Include("MedicationOrder:medicationOrder");
    public static final Include                     INCLUDE_PATIENT = new Include("MedicationOrder:patient");
    public static final Include                     INCLUDE_MEDICATION = new Include("MedicationOrder:medication");
    /**
     * Value set URL for the status codes that setStatus binds through MedicationOrderStatusEnum.
     */
    public static final String                      VS_STATUS = "http://hl7.org/fhir/ValueSet/medication-order-status";

    /**
     * Stays null until the first getClientParamMap call builds it; only read and written inside
     * that synchronized method.
     */
    private static Map<String, IParam> clientParamMap;

    public CuraMedicationPrescription() {
        // Passing null makes the other constructor create an empty resource.
        this(null);
    }
  
    public CuraMedicationPrescription(CuraMedicationPrescriptionFHIR fhir) {
        // The resource must exist before super stores it, because registerProfile reads its meta
        // straight away.
        super(fhir == null ? new CuraMedicationPrescriptionFHIR() : fhir);
        registerProfile();
    }

    private void registerProfile() {
        // Only the string values are compared. For example, a resource with no profiles gets
        // FHIR_PROFILE added. One already listing FHIR_PROFILE among others is left unchanged. One
        // listing only a different URL is rejected with an IllegalStateException.
        List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else if (!profiles.contains(getFhirProfile())) {
          throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }
    
    @Override
    public Reference<CuraMedicationPrescription> getReference() {
        return new Reference<CuraMedicationPrescription>(this);
    }

    @Override
    public String getFhirName() {
        return FHIR_NAME;
    }

    @Override
    public String getFhirId() {
        return FHIR_ID;
    }

    @Override
    public String getFhirProfile() {
        return FHIR_PROFILE;
    }

    public CuraExternalReference getExternalReference() { 
        // Builds a new wrapper around the stored value on each call, so two calls return distinct
        // objects over the same data.
        return new CuraExternalReference(fhir._getExternalReference());
    } 

    public CuraMedicationPrescription setExternalReference(CuraExternalReference theValue) { 
        // Stores the wrapper's underlying datatype, so later edits through that wrapper also
        // change this resource; null clears the field.
        fhir._setExternalReference(theValue == null ? null : theValue.getBaseDt());
        return this;        
    } 
    

    public String getDosage() { 
        // Reads the raw string from the stored StringDt.
        return fhir._getDosage().getValue();
    } 

    public CuraMedicationPrescription setDosage(String theValue) { 
        // A non-null value is wrapped in a fresh StringDt; null clears the field.
        fhir._setDosage(theValue == null ? null : new StringDt(theValue));
        return this;        
    } 
    

    public Boolean getIsDosageDispensedPrescription() { 
        return fhir._getIsDosageDispensedPrescription().getValue();
    } 

    public CuraMedicationPrescription setIsDosageDispensedPrescription(Boolean theValue) { 
        // A Boolean goes into a BooleanDt, and null clears the field instead of storing false.
        fhir._setIsDosageDispensedPrescription(theValue == null ? null : new BooleanDt(theValue));
        return this;        
    } 
    

    public Date getDosageDispensedPrescriptionStart() { 
        return fhir._getDosageDispensedPrescriptionStart().getValue();
    } 

    public CuraMedicationPrescription setDosageDispensedPrescriptionStart(Date theValue) { 
        // The Date is wrapped in a DateTimeDt, keeping the time part.
        fhir._setDosageDispensedPrescriptionStart(theValue == null ? null : new DateTimeDt(theValue));
        return this;        
    } 
    

    public Date getDosageDispensedPrescriptionEnd() { 
        return fhir._getDosageDispensedPrescriptionEnd().getValue();
    } 

    public CuraMedicationPrescription setDosageDispensedPrescriptionEnd(Date theValue) { 
        fhir._setDosageDispensedPrescriptionEnd(theValue == null ? null : new DateTimeDt(theValue));
        return this;        
    } 
    

    /**
     * Copies the references into a new list and returns it read-only. Null entries stay as nulls,
     * and callers change the list only through setMedicationOrders or addMedicationOrder.
     */
    public List<Reference<CuraMedicationOrder>> getMedicationOrders() { 
        List<ResourceReferenceDt> baseDtList = fhir._getMedicationOrder(); 
        List<Reference<CuraMedicationOrder>> curaList = new ArrayList<>(); 
        for (ResourceReferenceDt baseDt : baseDtList) { 
          curaList.add(baseDt == null ? null : new Reference<CuraMedicationOrder>(baseDt)); 
        } 
        return Collections.unmodifiableList(curaList); 
    } 

    /**
     * A null list clears the whole field. Otherwise the field is replaced by a new list with one
     * datatype per element, and null elements are kept as null entries.
     */
    public CuraMedicationPrescription setMedicationOrders(List<Reference<CuraMedicationOrder>> curaList) { 
        if (curaList == null) { 
          fhir._setMedicationOrder(null); 
          return this; 
        } 
        List<ResourceReferenceDt> baseDtList = new ArrayList<>(); 
        for (Reference<CuraMedicationOrder> curaObj : curaList) { 
          baseDtList.add(curaObj == null ? null : curaObj.getBaseDt()); 
        } 
        fhir._setMedicationOrder(baseDtList); 
        return this; 
    } 

    public CuraMedicationPrescription addMedicationOrder(Reference<CuraMedicationOrder> curaObj) { 
        // Appends to the list that _getMedicationOrder returns; a null argument is appended as a
        // null entry.
        fhir._getMedicationOrder().add(curaObj == null ? null : curaObj.getBaseDt()); 
        return this; 
    }

    public Period getValidPeriod() { 
        // Like getExternalReference, wraps the stored period in a new Period on each call.
        return new Period(fhir._getValidPeriod());
    } 

    public CuraMedicationPrescription setValidPeriod(Period theValue) { 
        fhir._setValidPeriod(theValue == null ? null : theValue.getBaseDt());
        return this;        
    } 
    

    public Date getDateWritten() { 
        return fhir._getDateWritten().getValue();
    } 

    public CuraMedicationPrescription setDateWritten(Date theValue) { 
        fhir._setDateWritten(theValue == null ? null : new DateTimeDt(theValue));
        return this;        
    } 
    
    public MedicationOrderStatusEnum getStatus() {
        // An empty code gives null rather than asking for an enum value.
        if (fhir._getStatus().isEmpty()) {
            return null;
        }
        return fhir._getStatus().getValueAsEnum();
    }

    public CuraMedicationPrescription setStatus(MedicationOrderStatusEnum theValue) {
        // VALUESET_BINDER ties the enum value to its code and system in the
        // medication-order-status value set.
        fhir._setStatus(theValue == null ? null : new BoundCodeDt<MedicationOrderStatusEnum>(MedicationOrderStatusEnum.VALUESET_BINDER, theValue));
        return this;        
    } 

    public Reference<CuraCitizen> getCitizen() { 
        // The citizen is kept in the FHIR patient field, so setCitizen and getCitizen share that
        // one reference.
        return (new Reference<CuraCitizen>(fhir._getPatient()));
    } 

    public CuraMedicationPrescription setCitizen(Reference<CuraCitizen> theValue) { 
        fhir._setPatient(theValue == null ? null : theValue.getBaseDt());
        return this;        
    } 
    

    /**
     * Resolves the medication reference against the contained resources, then wraps the match.
     * Returns null when the reference is empty or no resource is attached to it.
     */
    public CuraMedication getMedication() {
        ResourceReferenceDt baseDt = fhir._getMedication();
        if (!baseDt.isEmpty()) {
            // Link the reference to the matching contained medication resource
            for (IResource containedResource : fhir.getContained().getContainedResources()) {
                if (containedResource instanceof CuraMedicationFHIR) {
                    if (!containedResource.getId().isEmpty() 
                            && containedResource.getId().getIdPart().equals(baseDt.getReference().getIdPart())) {
                        // Attaching the contained object means the cast below sees the medication
                        // class itself.
                        baseDt.setResource(containedResource); // Make sure resource of the ResourceReferenceDt is type-specific
                        break;
                    }
                }
            }
        }
        // Also covers a reference that already carried a resource before the loop. That resource
        // must be a CuraMedicationFHIR or the cast fails.
        if (!baseDt.isEmpty() && baseDt.getResource() != null) {
            CuraMedicationFHIR fhirResource = (CuraMedicationFHIR) baseDt.getResource();
            // Whether the resource had no id is recorded before wrapping, so that state can be put
            // back on the wrapped copy.
            boolean stripId = fhirResource.getId().isEmpty();
            CuraMedication curaResource = new CuraMedication(fhirResource);
            if (stripId) {
              // Just being sure to remove id from resource in reference type embedded resources
              curaResource.getFhirResource().setId((IdDt)null); 
            }
            return curaResource;
        } else {
            return null;
        }
    }

    /**
     * Stores the medication as a contained resource and points the reference at it. Any earlier
     * copy of it, and the resource the previous reference pointed to, are removed from the
     * contained list.
     */
    public CuraMedicationPrescription setMedication(CuraMedication theValue) {
        if (theValue != null) {
            // Make sure contained resource id is an internal reference
            if (theValue.getFhirResource().getId().getIdPart() == null 
                    || !theValue.getFhirResource().getId().getIdPart().startsWith("#")) { 
                theValue.getFhirResource().setId(new IdDt("#" + UUID.randomUUID().toString()));
            }
            // Keep the previous medication reference so its contained resource can be removed
            ResourceReferenceDt previousMedicationReference = fhir._getMedication();
            // Setting the newly contained resource
            fhir._setMedication(new ResourceReferenceDt(theValue.getFhirResource()));
            // Example: the contained list is [#1, #2], the previous reference points to #1, and
            // the new value is #3. The filters keep only #2, and the add below gives [#2, #3].
            // Setting the same resource again leaves exactly one copy.
            List<IResource> remainingContainedResources = fhir.getContained().getContainedResources()
                    .stream()
                    // If to be set resource is equal to some existing ones only one copy remains!
                    .filter(r -> !theValue.getFhirResource().getId().getIdPart().equals(r.getId().getIdPart()))
                    .filter(r -> previousMedicationReference.isEmpty() 
                        || !previousMedicationReference.getReference().getIdPart().equals(r.getId().getIdPart()))
                    .collect(Collectors.toList());
            remainingContainedResources.add(theValue.getFhirResource());
            fhir.getContained().setContainedResources(remainingContainedResources);
        } else {
            // A null argument clears only the reference; the contained resources are left as they
            // are.
            fhir._setMedication(null);
        }

        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Field lookup is delegated to the resource itself.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    /**
     * Holds 15 entries: "_id" mapped to the inherited resource-id parameter, plus one entry per
     * SP_ name.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        clientParamMap.put("_id", FhirWrapper.RES_ID);
        clientParamMap.put(SP_EXTERNALREFERENCE_REFERENCEID, EXTERNALREFERENCE_REFERENCEID);
        clientParamMap.put(SP_EXTERNALREFERENCE_VERSION, EXTERNALREFERENCE_VERSION);
        clientParamMap.put(SP_DOSAGE, DOSAGE);
        clientParamMap.put(SP_ISDOSAGEDISPENSEDPRESCRIPTION, ISDOSAGEDISPENSEDPRESCRIPTION);
        clientParamMap.put(SP_DOSAGEDISPENSEDPRESCRIPTIONSTART, DOSAGEDISPENSEDPRESCRIPTIONSTART);
        clientParamMap.put(SP_DOSAGEDISPENSEDPRESCRIPTIONEND, DOSAGEDISPENSEDPRESCRIPTIONEND);
        clientParamMap.put(SP_MEDICATIONORDER, MEDICATIONORDER);
        clientParamMap.put(SP_VALIDPERIOD, VALIDPERIOD);
        clientParamMap.put(SP_VALIDPERIOD_START, VALIDPERIOD_START);
        clientParamMap.put(SP_VALIDPERIOD_END, VALIDPERIOD_END);
        clientParamMap.put(SP_DATEWRITTEN, DATEWRITTEN);
        clientParamMap.put(SP_STATUS, STATUS);
        clientParamMap.put(SP_PATIENT, PATIENT);
        clientParamMap.put(SP_MEDICATION, MEDICATION);
    }

    /**
     * Synchronization makes the null check and build happen once even with concurrent callers.
     * Each call returns a fresh read-only view of the same map.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String searchParam) {
        // An unknown search name gives null, since this is a plain map lookup.
        return getClientParamMap().get(searchParam);
    }
}
