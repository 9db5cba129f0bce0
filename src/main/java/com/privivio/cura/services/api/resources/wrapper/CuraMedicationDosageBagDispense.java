/*
 * Wraps a MedicationDispense FHIR resource carrying the Cura dosage bag profile, with typed
 * getters and chainable setters over the underlying fhir object held by FhirWrapper. Construction
 * always adopts or creates the resource and makes sure its meta lists this profile, rejecting one
 * that lists other profiles but not this one. Medication is kept as a contained resource with a
 * "#"-prefixed local id, so setMedication and getMedication keep the contained list and the
 * reference in step. Static search names, client parameters and includes describe how to query the
 * resource, and a lazily built shared map looks client parameters up by name.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.valueset.MedicationDispenseStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraMedicationDosageBagDispenseFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraMedicationFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

public class CuraMedicationDosageBagDispense extends FhirWrapper<CuraMedicationDosageBagDispenseFHIR> {

    public static final String FHIR_ID = "CuraMedicationDosageBagDispense";
    /**
     * The resource type this profile builds on; the include constants below use the same name as a
     * literal prefix.
     */
    public static final String FHIR_NAME = "MedicationDispense";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraMedicationDosageBagDispense";

    /**
     * Field names; each equals the matching SP_ value below, e.g. FIELD_STATUS and SP_STATUS are
     * both "status".
     */
    public static final String FIELD_AUTHORIZINGPRESCRIPTIONDOSAGEINSTRUCTION = "authorizingPrescriptionDosageInstruction";
    public static final String FIELD_AUTHORIZINGPRESCRIPTION = "authorizingPrescription";
    public static final String FIELD_PERIOD = "period";
    public static final String FIELD_DISPENSER = "dispenser";
    public static final String FIELD_TAKENFROMEFFECTUATION = "takenFromEffectuation";
    public static final String FIELD_WHENPREPARED = "whenPrepared";
    public static final String FIELD_MEDICATION = "medication";
    public static final String FIELD_PATIENT = "patient";
    public static final String FIELD_STATUS = "status";

    /**
     * Each annotation ties a search name to a path in MedicationDispense; period-start and
     * period-end address the two ends of period separately.
     */
    @SearchParamDefinition(name="MedicationDispense-authorizingPrescriptionDosageInstruction", path="MedicationDispense.authorizingPrescriptionDosageInstruction")
    public static final String SP_AUTHORIZINGPRESCRIPTIONDOSAGEINSTRUCTION = "authorizingPrescriptionDosageInstruction";
    @SearchParamDefinition(name="MedicationDispense-authorizingPrescription", path="MedicationDispense.authorizingPrescription")
    public static final String SP_AUTHORIZINGPRESCRIPTION = "authorizingPrescription";
    @SearchParamDefinition(name="MedicationDispense-period", path="MedicationDispense.period")
    public static final String SP_PERIOD = "period";
    @SearchParamDefinition(name="MedicationDispense-dispenser", path="MedicationDispense.dispenser")
    public static final String SP_DISPENSER = "dispenser";
    @SearchParamDefinition(name="MedicationDispense-takenFromEffectuation", path="MedicationDispense.takenFromEffectuation")
    public static final String SP_TAKENFROMEFFECTUATION = "takenFromEffectuation";
    @SearchParamDefinition(name="MedicationDispense-period-start", path="MedicationDispense.period.start")
    public static final String SP_PERIOD_START = "period-start";
    @SearchParamDefinition(name="MedicationDispense-period-end", path="MedicationDispense.period.end")
    public static final String SP_PERIOD_END = "period-end";
    @SearchParamDefinition(name="MedicationDispense-medication", path="MedicationDispense.medication")
    public static final String SP_MEDICATION = "medication";
    @SearchParamDefinition(name="MedicationDispense-whenPrepared", path="MedicationDispense.whenPrepared")
    public static final String SP_WHENPREPARED = "whenPrepared";
    @SearchParamDefinition(name="MedicationDispense-status", path="MedicationDispense.status")
    public static final String SP_STATUS = "status";
    @SearchParamDefinition(name="MedicationDispense-patient", path="MedicationDispense.patient")
    public static final String SP_PATIENT = "patient";

    /**
     * Value set URL for status codes; setStatus binds through the enum's own binder instead of
     * this constant.
     */
    public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/medication-dispense-status";

    /**
     * Shared by all instances and null until getClientParamMap first builds it, so read it only
     * through that method.
     */
    private static Map<String, IParam> clientParamMap;

    /**
     * Typed client parameters, one per search name; the type decides which query operators callers
     * get, e.g. DateClientParam for period and whenPrepared, reference params for links to other
     * resources.
     */
    public static final StringClientParam AUTHORIZINGPRESCRIPTIONDOSAGEINSTRUCTION = new StringClientParam(SP_AUTHORIZINGPRESCRIPTIONDOSAGEINSTRUCTION);
    public static final FhirReferenceClientParam TAKENFROMEFFECTUATION = new FhirReferenceClientParam(SP_TAKENFROMEFFECTUATION);
    public static final DateClientParam PERIOD = new DateClientParam(SP_PERIOD);
    public static final DateClientParam PERIOD_START = new DateClientParam(SP_PERIOD_START);
    public static final DateClientParam PERIOD_END = new DateClientParam(SP_PERIOD_END);
    public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
    public static final FhirReferenceClientParam PATIENT = new FhirReferenceClientParam(SP_PATIENT);
    public static final FhirReferenceClientParam DISPENSER = new FhirReferenceClientParam(SP_DISPENSER);
    public static final FhirReferenceClientParam AUTHORIZINGPRESCRIPTION = new FhirReferenceClientParam(SP_AUTHORIZINGPRESCRIPTION);
    public static final FhirReferenceClientParam MEDICATION = new FhirReferenceClientParam(SP_MEDICATION);
    public static final DateClientParam WHENPREPARED = new DateClientParam(SP_WHENPREPARED);


    /**
     * Include specs for fetching referenced resources in the same search, e.g. INCLUDE_PATIENT is
     * "MedicationDispense:patient"; only five of the reference-valued parameters have one.
     */
    public static final Include INCLUDE_TAKENFROMEFFECTUATION = new Include("MedicationDispense:"+SP_TAKENFROMEFFECTUATION);

    public static final Include INCLUDE_PATIENT = new Include("MedicationDispense:"+SP_PATIENT);

    public static final Include INCLUDE_DISPENSER = new Include("MedicationDispense:"+SP_DISPENSER);

    public static final Include INCLUDE_AUTHORIZINGPRESCRIPTION = new Include("MedicationDispense:"+SP_AUTHORIZINGPRESCRIPTION);

    public static final Include INCLUDE_MEDICATION = new Include("MedicationDispense:"+SP_MEDICATION);


    /**
     * Starts from a fresh, empty resource.
     */
    public CuraMedicationDosageBagDispense(){
        this(null);
    }

    /**
     * Adopts the given resource, or creates one when null, then checks its profiles; this can
     * throw, see registerProfile.
     */
    public CuraMedicationDosageBagDispense(CuraMedicationDosageBagDispenseFHIR researchSubject){
        super(researchSubject == null ? new CuraMedicationDosageBagDispenseFHIR() : researchSubject);
        registerProfile();
    }

    /**
     * An empty profile list gets this class's profile added, a list already holding it is left as
     * is, and any other list throws IllegalStateException. Example: [] becomes [FHIR_PROFILE],
     * while [X] fails.
     */
    private void registerProfile(){
        List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
        if (profiles.isEmpty()){
            fhir.getMeta().addProfile(getFhirProfile());
        } else {
            if (profiles.contains(getFhirProfile())){

            } else {
                throw new IllegalStateException("Main profile not among profiles "+profiles);
            }
        }
    }


    @Override
    public Reference<CuraMedicationDosageBagDispense> getReference() {
        // Points at this wrapper itself, not at any of its fields.
        return new Reference(this);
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

    public String getAuthorizingPrescriptionDosageInstruction(){
        return fhir._getAuthorizingPrescriptionDosageInstruction().getValue();
    }

    /**
     * Each setter here passes null through to clear the field, wraps other values in the matching
     * FHIR datatype, and returns this for chaining.
     */
    public CuraMedicationDosageBagDispense setAuthorizingPrescriptionDosageInstruction(String theValue){
        this.fhir._setAuthorizingPrescriptionDosageInstruction(theValue == null ? null :  new StringDt(theValue));
        return this;
    }

    public Reference<CuraMedicationEffectuation> getTakenFromEffectuation(){
        // A new Reference is built on each call even when nothing is set, so the reference getters
        // in this class don't return null.
        return new Reference(fhir._getTakenFromEffectuation());
    }

    public CuraMedicationDosageBagDispense setTakenFromEffectuation(Reference<CuraMedicationEffectuation> theValue){
        // The cast requires the Reference's base datatype to be a ResourceReferenceDt, otherwise a
        // ClassCastException is thrown.
        this.fhir._setTakenFromEffectuation(theValue == null ? null : (ResourceReferenceDt) theValue.getBaseDt());
        return this;
    }

    public Period getPeriod(){
        return new Period(fhir._getPeriod());
    }

    public CuraMedicationDosageBagDispense setPeriod(Period theValue){
        this.fhir._setPeriod(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public MedicationDispenseStatusEnum getStatus(){
        // An unset status yields null rather than an enum value; otherwise the bound code is read
        // back as MedicationDispenseStatusEnum.
        return fhir._getStatus().isEmpty() ? null : (MedicationDispenseStatusEnum) fhir._getStatus().getValueAsEnum();
    }

    public CuraMedicationDosageBagDispense setStatus(MedicationDispenseStatusEnum theValue){
        // Binding through VALUESET_BINDER keeps the stored code and the enum value in step.
        this.fhir._setStatus(theValue == null ? null : new BoundCodeDt<>(MedicationDispenseStatusEnum.VALUESET_BINDER, theValue));
        return this;
    }

    /**
     * Citizen is this class's name for the patient field; SP_PATIENT, PATIENT and INCLUDE_PATIENT
     * all address it.
     */
    public Reference<CuraCitizen> getCitizen(){
        return new Reference(fhir._getPatient());
    }

    public CuraMedicationDosageBagDispense setCitizen(Reference<CuraCitizen> theValue){
        this.fhir._setPatient(theValue == null ? null : (ResourceReferenceDt) theValue.getBaseDt());
        return this;
    }

    public Reference<CuraPractitioner> getDispenser(){
        return new Reference(fhir._getDispenser());
    }

    public CuraMedicationDosageBagDispense setDispenser(Reference<CuraPractitioner> theValue){
        this.fhir._setDispenser(theValue == null ? null : (ResourceReferenceDt) theValue.getBaseDt());
        return this;
    }

    public Reference<CuraMedicationOrder> getAuthorizingPrescription(){
        return new Reference(fhir._getAuthorizingPrescription());
    }

    public CuraMedicationDosageBagDispense setAuthorizingPrescription(Reference<CuraMedicationOrder> theValue){
        this.fhir._setAuthorizingPrescription(theValue == null ? null : (ResourceReferenceDt) theValue.getBaseDt());
        return this;
    }

    public CuraMedication getMedication(){
        // Resolution below stores the match on dt with setResource, so this getter changes the
        // resource's own reference object.
        ResourceReferenceDt dt = fhir._getMedication();
        // resolve the reference against the contained resources
        if (!dt.isEmpty()){
            for (IResource r : fhir.getContained().getContainedResources()) {
                // Matching is by id part only; the first contained CuraMedicationFHIR whose id
                // part equals the reference's id part wins, and contained resources without an id
                // are skipped.
                if (r instanceof CuraMedicationFHIR && !r.getId().isEmpty() && r.getId().getIdPart().equals(dt.getReference().getIdPart())){
                    dt.setResource((CuraMedicationFHIR) r);
                    break;
                }
            }
        }
        // Returns null when no reference is set or when it resolves to no resource, neither
        // contained nor already attached.
        if (!dt.isEmpty() && dt.getResource() != null){
            CuraMedicationFHIR fhirResource = (CuraMedicationFHIR) dt.getResource();
            // Checked before wrapping and cleared after it, so a resource that arrived without an
            // id is handed back without one.
            boolean shouldUnsetId = fhirResource.getId().isEmpty();
            CuraMedication resToReturn = new CuraMedication(fhirResource);
            if (shouldUnsetId) {
                resToReturn.getFhirResource().setId((IdDt) null);
            }
            return resToReturn;
        } else {
            return null;
        }
    }

    public CuraMedicationDosageBagDispense setMedication(CuraMedication theValue){
        if (theValue != null){
            // Contained resources need a local id starting with "#"; an absent or other id is
            // replaced by "#" plus a random UUID, which also changes the caller's resource.
            if (theValue.getFhirResource().getId().getIdPart() == null || !theValue.getFhirResource().getId().getIdPart().startsWith("#")) {
                theValue.getFhirResource().setId(new IdDt("#" + UUID.randomUUID().toString()));
            }
            // Captured before the reference is replaced so the old contained medication can still
            // be found and dropped below.
            ResourceReferenceDt prev = fhir._getMedication();
            this.fhir._setMedication(new ResourceReferenceDt(theValue.getFhirResource()));

            // replace the previously contained medication with the new one
            List<IResource> containedResources = fhir.getContained().getContainedResources().stream()
                    .filter(r -> !theValue.getFhirResource().getId().getIdPart().equals(r.getId().getIdPart()))
                    .filter(r -> prev.isEmpty() || !prev.getReference().getIdPart().equals(r.getId().getIdPart()))
                    .collect(Collectors.toList());
            // Filtering removed both the old medication and any entry with the new id, so the list
            // holds one copy of the new one. Example: contained [#a, #x], old reference #a, new id
            // #b gives [#x, #b].
            containedResources.add(theValue.getFhirResource());
            fhir.getContained().setContainedResources(containedResources);
        } else {
            // Only the reference is removed here; the contained list is left unchanged.
            fhir._setMedication(null);
        }
        return this;
    }

    public Date getWhenPrepared(){
        return fhir._getWhenPrepared().getValue();
    }

    public CuraMedicationDosageBagDispense setWhenPrepared(Date theValue){
        this.fhir._setWhenPrepared(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Answers from the underlying resource's own lookup of stored values for the search name.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    /**
     * Called only from getClientParamMap under its lock; it fills 12 entries, "_id" mapped to the
     * inherited RES_ID plus one per search name.
     */
    private static void initClientParamMap(){
        clientParamMap = new HashMap<>();

        clientParamMap.put("_id", RES_ID);
        clientParamMap.put(SP_AUTHORIZINGPRESCRIPTIONDOSAGEINSTRUCTION, AUTHORIZINGPRESCRIPTIONDOSAGEINSTRUCTION);
        clientParamMap.put(SP_TAKENFROMEFFECTUATION, TAKENFROMEFFECTUATION);
        clientParamMap.put(SP_PERIOD, PERIOD);
        clientParamMap.put(SP_PERIOD_START, PERIOD_START);
        clientParamMap.put(SP_PERIOD_END, PERIOD_END);
        clientParamMap.put(SP_STATUS, STATUS);
        clientParamMap.put(SP_PATIENT, PATIENT);
        clientParamMap.put(SP_DISPENSER, DISPENSER);
        clientParamMap.put(SP_AUTHORIZINGPRESCRIPTION, AUTHORIZINGPRESCRIPTION);
        clientParamMap.put(SP_MEDICATION, MEDICATION);
        clientParamMap.put(SP_WHENPREPARED, WHENPREPARED);
    }

    /**
     * Built on first use. The method is synchronized, so the map is built once and seen only when
     * filled. Callers get a read-only view.
     */
    public static synchronized Map<String, IParam> getClientParamMap(){
        if (clientParamMap == null) {
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String searchParam) {
        // Unknown names give null, since this is a plain map lookup.
        return getClientParamMap().get(searchParam);
    }

}
