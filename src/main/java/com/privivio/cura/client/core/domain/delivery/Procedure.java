/*
 * Wraps a single CuraProcedure, either one passed in or a new one built from references to a
 * citizen, practitioner, request and encounter. It lets callers read the procedure's code,
 * deviation reason, performed time and SKS report codes, converting between the Coding and SksCode
 * wrappers and the HAPI FHIR DSTU2 types. The deviation reason is stored as the procedure's
 * reason-not-performed. Every getter and setter works directly on the held resource, so a change
 * made through a setter shows up in the object that getWrapper returns.
 */
package com.privivio.cura.client.core.domain.delivery;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.valueset.ProcedureStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.fhir.SksPickerModel;
import com.privivio.cura.client.core.service.fhir.model.SksCode;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;
import com.privivio.cura.services.api.realvaluesets.SeiRehabilitationSksCodes;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraPlannedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraProcedure;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Procedure implements Serializable {

    /**
     * The only state. It is fixed at construction, and all reads and writes pass through it.
     */
    private final CuraProcedure procedure;
    
    public Procedure(CuraProcedure existingProcedure) {
        this.procedure = existingProcedure;
    }

    /**
     * Builds a new procedure with citizen, performer, encounter, default report codes taken from
     * the SKS configuration, and the given code. Its status starts as IN_PROGRESS and its
     * performed time is the moment of construction.
     */
    public Procedure(Reference<CuraCitizen> citizenReference, Reference<CuraPractitioner> practitionerReference,
                     Reference<CuraPlannedProcedureRequest> plannedRequest, Reference<CuraGrantedProcedureRequest> grantedRequest,
                     CodeableConceptDt code, Encounter encounter,
                     List<ActivityConfiguration.SksCodeConfiguration> sksCodeConfiguration) {
        CuraProcedure _procedure = new CuraProcedure()
                .setCitizen(citizenReference)
                .setPerformer(new CuraProcedure.Performer().setActor(practitionerReference))
                .setEncounter(encounter.getReference())
                .setReportCodes(SksCode.unwrapAll(SksPickerModel.getDefaultSksCodes(sksCodeConfiguration)))
                .setCode(code)
                .setStatus(ProcedureStatusEnum.IN_PROGRESS)
                .setPerformed(new Date());

        // The planned request wins. If both references are given, only the planned one is set. If
        // plannedRequest is null, the granted reference is used, even when it is null too.
        if(plannedRequest != null) {
            _procedure.setRequestAsPlannedProcedureRequest(plannedRequest);
        } else {
            _procedure.setRequestAsGrantedProcedureRequest(grantedRequest);
        }

        this.procedure = _procedure;
    }

    public CuraProcedure getWrapper() {
        return procedure;
    }
    
    public IdDt getId() {
        return procedure.getId();
    }
    
    public Coding getCode() {
        // Only the first coding of the procedure code is wrapped. A null first coding gives null
        // instead of a Coding.
        CodingDt codingDt = procedure.getCode().getCodingFirstRep();
        if(codingDt != null) return new Coding(codingDt);
        else return null;
    }
    /**
     * Returns a Coding only when hasDeviation holds, so callers get null rather than a wrapper
     * around an empty or code-less coding.
     */
    public Coding getDeviationReason() {
        if(hasDeviation()) return new Coding(procedure.getReasonNotPerformed().getCodingFirstRep());
        else return null;
    }
    
    public void setDeviationReason(Coding deviationReason) {
        // Null clears the reason-not-performed, after which hasDeviation returns false.
        if(deviationReason == null) {
            procedure.setReasonNotPerformed(null);
        } else {
            procedure.setReasonNotPerformed(new CodeableConceptDt().addCoding(deviationReason.codingDt));
        }
    }
    
    /**
     * A deviation counts only when the reason exists and its first coding has a non-null code. A
     * coding with a display but no code is not a deviation.
     */
    public boolean hasDeviation() {
        return procedure.getReasonNotPerformed() != null && 
                procedure.getReasonNotPerformed().getCodingFirstRep() != null &&
                procedure.getReasonNotPerformed().getCodingFirstRep().getCode() != null;
    }
    
    /**
     * Reads the display of the first reason coding without checking hasDeviation first. It needs
     * the reason to be set, because a null reason makes the call chain throw NullPointerException.
     */
    public String getDeviationReasonString() {
        return procedure.getReasonNotPerformed().getCodingFirstRep().getDisplay();
    }
    
    public Date getPerformedTime() {
        return procedure.getPerformed();
    }
    
    public List<SksCode> getSksCodes() {
        // The cast through a raw List treats the report codes as rehabilitation SKS codings before
        // wrapping them. The cast is unchecked, so the element types are not verified here.
        return SksCode.wrapAll((List<Coding<SeiRehabilitationSksCodes>>) (List) procedure.getReportCodes());
    }
    
    public void setSksCodes(List<SksCode> codes) {
        // Replaces the whole report code list with the unwrapped codings. It does not merge them
        // with the existing ones.
        this.procedure.setReportCodes(SksCode.unwrapAll(codes));
    }

}
