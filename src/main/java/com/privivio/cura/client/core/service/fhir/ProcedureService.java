/*
 * Builds maps of procedures for an encounter by reusing the procedures already stored for it and
 * creating new ones for appointment work not yet recorded, then stamps each with the same
 * performed date. Single-visit appointments key the map by activity code. Other appointments key
 * it by procedure request id, with planned requests read from the appointment's orders and granted
 * requests read from its subject participants. Each public entry point has a plain and an Online
 * form; the boolean flag they pass down only chooses which of the two FHIR wrappers does the
 * searches and reads.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;

import com.privivio.cura.client.core.domain.delivery.Encounter;
import com.privivio.cura.client.core.domain.delivery.Procedure;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.services.api.realvaluesets.ProcedureDeviationReason;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraPlannedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraProcedure;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AppointmentTypeValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ProcedureService {

    /**
     * Used for searches and reads when the online flag is false, and passed as the
     * FhirSearchService for the encounter search.
     */
    private FhirServiceWrapper fhirServiceWrapper;
    /**
     * Counterpart used whenever the online flag is true.
     */
    private FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    private final ValueSetService valueSetService;

    @Inject
    public ProcedureService(FhirServiceWrapper fhirServiceWrapper, FhirServiceOnlineWrapper fhirServiceOnlineWrapper, ValueSetService valueSetService) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.valueSetService = valueSetService;
    }

    /**
     * Delegates to the value-set service, which resolves the set from the ProcedureDeviationReason
     * definition class.
     */
    public ValueSet<ProcedureDeviationReason> getProcedureDeviationValueSet() throws ServiceException {
        return valueSetService.getValueSetByDefinition(ProcedureDeviationReason.class);
    }

    /**
     * Dispatch depends only on the appointment type: SINGLE_VISIT ignores the activities map and
     * keys by code, while any other type keys by request id and needs the activities. Each call
     * returns a new map that also keeps stored procedures the appointment does not mention.
     */
    public Map<String, Procedure> getOrCreateProcedureMap(CuraAppointment curaAppointment, Encounter encounter, Reference<CuraPractitioner> performer, Date performed, Map<String, Activity> activities) throws ServiceException {
        if (curaAppointment.getAppointmentType() == AppointmentTypeValueSet.SINGLE_VISIT) {
            return getOrCreateProcedureMapByCode(curaAppointment, encounter, performer, performed);
        }
        return getOrCreateProcedureMapById(curaAppointment, encounter, performer, performed, activities);
    }

    /**
     * Same dispatch as the plain form, but every search and read goes through the online wrapper.
     */
    public Map<String, Procedure> getOrCreateProcedureMapOnline(CuraAppointment curaAppointment, Encounter encounter, Reference<CuraPractitioner> performer, Date performed, Map<String, Activity> activities) throws ServiceException {
        if (curaAppointment.getAppointmentType() == AppointmentTypeValueSet.SINGLE_VISIT) {
            return getOrCreateProcedureMapByCodeOnline(curaAppointment, encounter, performer, performed);
        }
        return getOrCreateProcedureMapByIdOnline(curaAppointment, encounter, performer, performed, activities);
    }

    private Map<String, Procedure> getOrCreateProcedureMap(CuraAppointment curaAppointment, Encounter encounter, Reference<CuraPractitioner> performer, Date performed, Map<String, Activity> activities, boolean online) throws ServiceException {
        if (curaAppointment.getAppointmentType() == AppointmentTypeValueSet.SINGLE_VISIT) {
            return getOrCreateProcedureMapByCode(curaAppointment, encounter, performer, performed);
        }

        if (online) {
            return getOrCreateProcedureMapByIdOnline(curaAppointment, encounter, performer, performed, activities);
        }
        return getOrCreateProcedureMapById(curaAppointment, encounter, performer, performed, activities);
    }

    private Map<String, Procedure> getOrCreateProcedureMapByCode(CuraAppointment curaAppointment, Encounter encounter, Reference<CuraPractitioner> performer, Date performed) throws ServiceException {
        return getOrCreateProcedureMapByCode(curaAppointment, encounter, performer, performed, false);
    }

    private Map<String, Procedure> getOrCreateProcedureMapByCodeOnline(CuraAppointment curaAppointment, Encounter encounter, Reference<CuraPractitioner> performer, Date performed) throws ServiceException {
        return getOrCreateProcedureMapByCode(curaAppointment, encounter, performer, performed, true);
    }

    /**
     * Example: stored procedures coded A and C, with appointment activities A and B. A is reused,
     * and B is created with no request references and an empty list. Both get the performed date,
     * and C stays in the map with its stored date untouched.
     */
    private Map<String, Procedure> getOrCreateProcedureMapByCode(CuraAppointment curaAppointment, Encounter encounter, Reference<CuraPractitioner> performer, Date performed, boolean online) throws ServiceException {
        List<CuraProcedure> curaProcedures = new ArrayList<>();
        Map<String, Procedure> procedureMap;
        if (online) {
            procedureMap = getProcedureMapByCodeForEncounterOnline(encounter);
        } else {
            procedureMap = getProcedureMapByCodeForEncounter(encounter);
        }
        // A repeated activity code maps to one key, so the second pass finds the procedure made by
        // the first and only resets its date.
        for (Coding activity : curaAppointment.getActivities()) {
            Procedure procedure = procedureMap.get(activity.codingDt.getCode());
            if (procedure == null) {
                // A new procedure carries the encounter's citizen, the performer and a concept
                // holding only this activity's coding, and both request slots stay null.
                procedure = new Procedure(encounter.getCitizenReference(), performer, null, null, new CodeableConceptDt().addCoding(activity.codingDt), encounter, Collections.emptyList());

            }
            // Set on reused and new procedures alike, so the stored date of a matched procedure is
            // replaced.
            procedure.getWrapper().setPerformed(performed);
            procedureMap.put(activity.codingDt.getCode(), procedure);
        }
        return procedureMap;
    }

    private Map<String, Procedure> getOrCreateProcedureMapById(CuraAppointment curaAppointment, Encounter encounter, Reference<CuraPractitioner> performer, Date performed, Map<String, Activity> activities) throws ServiceException {
        return getOrCreateProcedureMapById(curaAppointment, encounter, performer, performed, activities, false);
    }

    private Map<String, Procedure> getOrCreateProcedureMapByIdOnline(CuraAppointment curaAppointment, Encounter encounter, Reference<CuraPractitioner> performer, Date performed, Map<String, Activity> activities) throws ServiceException {
        return getOrCreateProcedureMapById(curaAppointment, encounter, performer, performed, activities, true);
    }

    /**
     * Both request kinds are keyed by their id part in one map. That map starts from the stored
     * procedures, each keyed by the id its own request reference points at, so a stored procedure
     * matches when it refers to the same request.
     */
    private Map<String, Procedure> getOrCreateProcedureMapById(CuraAppointment curaAppointment, Encounter encounter, Reference<CuraPractitioner> performer, Date performed, Map<String, Activity> activities, boolean online) throws ServiceException {
        List<CuraPlannedProcedureRequest> curaPlannedProcedureRequests = new ArrayList<>();
        Map<String, Procedure> procedureMap;
        if (online) {
            procedureMap = getProcedureMapByIdForEncounterOnline(encounter);
        } else {
            procedureMap = getProcedureMapByIdForEncounter(encounter);
        }
        // Each order costs one read by id through the chosen wrapper, whether or not a procedure
        // already exists for it.
        for (Reference<CuraPlannedProcedureRequest> order : curaAppointment.getOrders()) {
            CuraPlannedProcedureRequest request;
            if (online) {
                request = fhirServiceOnlineWrapper.readWithId(CuraPlannedProcedureRequest.class, order.getId());
            } else {
                request = fhirServiceWrapper.readWithId(CuraPlannedProcedureRequest.class, order.getId());
            }
            // A planned request finds its activity through the grant it refers to, not through its
            // own id, so activities must be keyed by grant id. The result is only dereferenced
            // when a procedure has to be created, so an entry is required only for orders with no
            // stored procedure.
            Activity activityForProcedure = activities.get(request.getGrant().getId().getIdPart());
            Procedure procedure = procedureMap.get(request.getId().getIdPart());
            if (procedure == null) {
                // The planned request's reference fills the third slot and the granted slot stays
                // null; granted requests below use the mirror of this.
                procedure = new Procedure(encounter.getCitizenReference(), performer, request.getReference(), null, request.getCode(), encounter, activityForProcedure.getSksConfigs());
            }
            procedure.getWrapper().setPerformed(performed);
            procedureMap.put(request.getId().getIdPart(), procedure);
        }

        for (CuraAppointment.SubjectParticipant participant : curaAppointment.getSubjectParticipants()) {

            // Participants without a grant add nothing and trigger no read.
            if (participant.getGrant().isEmpty()) {
                continue;
            }

            CuraGrantedProcedureRequest request;
            if (online) {
                request = fhirServiceOnlineWrapper.readWithId(CuraGrantedProcedureRequest.class, participant.getGrant().getId());
            } else {
                request = fhirServiceWrapper.readWithId(CuraGrantedProcedureRequest.class, participant.getGrant().getId());
            }

            // A granted request is looked up under its own id, and the same precondition as for
            // orders applies.
            Activity activityForProcedure = activities.get(request.getId().getIdPart());
            Procedure procedure = procedureMap.get(request.getId().getIdPart());
            if (procedure == null) {
                procedure = new Procedure(encounter.getCitizenReference(), performer, null, request.getReference(), request.getCode(), encounter, activityForProcedure.getSksConfigs());
            }
            procedure.getWrapper().setPerformed(performed);
            procedureMap.put(request.getId().getIdPart(), procedure);
        }
        return procedureMap;
    }

    private List<CuraProcedure> getProceduresForEncounter(Encounter encounter) throws ServiceException {
        return getProceduresForEncounter(encounter, fhirServiceWrapper);
    }

    private List<CuraProcedure> getProceduresForEncounterOnline(Encounter encounter) throws ServiceException {
        return getProceduresForEncounter(encounter, fhirServiceOnlineWrapper);
    }

    /**
     * Filters procedures by this encounter's id, through whichever wrapper the caller passes in.
     */
    private List<CuraProcedure> getProceduresForEncounter(Encounter encounter, FhirSearchService fhirSearchService) throws ServiceException {
        return fhirSearchService.searchForType(CuraProcedure.class, null, CuraProcedure.ENCOUNTER.hasId(encounter.getId()));
    }

    /**
     * Keys each stored procedure by the id part of its request reference.
     */
    public Map<String, Procedure> getProcedureMapByIdForEncounter(Encounter encounter) throws ServiceException {
        return addToProcedureMap(getProceduresForEncounter(encounter));
    }

    public Map<String, Procedure> getProcedureMapByIdForEncounterOnline(Encounter encounter) throws ServiceException {
        return addToProcedureMap(getProceduresForEncounterOnline(encounter));

    }

    /**
     * Wraps each resource in a new Procedure, and two resources pointing at the same request id
     * collapse to the later one in list order. Every resource must carry a request reference,
     * because its id is read directly.
     */
    public Map<String, Procedure> addToProcedureMap(List<CuraProcedure> artmprocedures) {
        Map<String, Procedure> procedureMap = new HashMap<>();
        for (CuraProcedure curaProcedure : artmprocedures) {
            procedureMap.put(curaProcedure.getRequest().getId().getIdPart(), new Procedure(curaProcedure));
        }
        return procedureMap;
    }

    public Map<String, Procedure> getProcedureMapByCodeForEncounter(Encounter encounter) throws ServiceException {
        return getProcedureMapByCodeForEncounter(encounter, false);
    }

    public Map<String, Procedure> getProcedureMapByCodeForEncounterOnline(Encounter encounter) throws ServiceException {
        return getProcedureMapByCodeForEncounter(encounter, true);
    }

    /**
     * Keys each stored procedure by the first coding of its code. Two stored procedures with the
     * same first code leave only the later one, and other codings play no part in matching.
     */
    private Map<String, Procedure> getProcedureMapByCodeForEncounter(Encounter encounter, boolean online) throws ServiceException {
        List<CuraProcedure> artmprocedures;
        if (online) {
            artmprocedures = getProceduresForEncounterOnline(encounter);
        } else {
            artmprocedures = getProceduresForEncounter(encounter);
        }
        Map<String, Procedure> procedureMap = new HashMap<>();
        for (CuraProcedure curaProcedure : artmprocedures) {
            procedureMap.put(curaProcedure.getCode().getCodingFirstRep().getCode(), new Procedure(curaProcedure));
        }
        return procedureMap;
    }
}
