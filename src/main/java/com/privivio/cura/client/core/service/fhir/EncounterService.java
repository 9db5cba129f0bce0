/*
 * Finds and builds Encounter records that link a citizen to an appointment by searching for
 * CuraEncounter resources filtered on appointment and patient ids. Single lookups can run against
 * the regular wrapper or the online wrapper, and getOrCreateEncounter falls back to a new
 * Encounter built from the two references when none is found. Batch lookups collect appointment id
 * parts into a set, send one search and key the results by each encounter's own appointment
 * reference. The value set service is used only to load the encounter deviation value set.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.domain.appointment.AbstractAppointment;
import com.privivio.cura.client.core.domain.delivery.Encounter;
import com.privivio.cura.client.core.domain.delivery.EncounterDeviationValueSet;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraEncounter;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AppointmentTypeValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class EncounterService {

    private final FhirServiceWrapper fhirServiceWrapper;
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    private final ValueSetService valueSetService;

    @Inject
    public EncounterService(FhirServiceWrapper fhirServiceWrapper, FhirServiceOnlineWrapper fhirServiceOnlineWrapper, ValueSetService valueSetService) {
        super();
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.valueSetService = valueSetService;
    }

    public Encounter getEncounter(Reference<CuraCitizen> currentCitizen, Reference<CuraAppointment> curaAppointment) throws ServiceException {
        return getEncounter(currentCitizen, curaAppointment, fhirServiceWrapper);
    }

    public Encounter getEncounterOnline(Reference<CuraCitizen> currentCitizen, Reference<CuraAppointment> curaAppointment) throws ServiceException {
        return getEncounter(currentCitizen, curaAppointment, fhirServiceOnlineWrapper);
    }

    public Encounter getEncounter(Reference<CuraCitizen> currentCitizen, Reference<CuraAppointment> curaAppointment,
                                   FhirSearchService fhirSearchService) throws ServiceException {
        // Both the appointment and the patient filter must match, and the search goes to whichever
        // FhirSearchService the caller passes in.
        List<CuraEncounter> searchForType = fhirSearchService.searchForType(CuraEncounter.class, null, CuraEncounter.APPOINTMENT.hasId(curaAppointment.getId()), CuraEncounter.PATIENT.hasId(currentCitizen.getId()));
        // Zero results yield null and exactly one is wrapped. Two or more raise
        // IllegalStateException instead of picking one, and the message carries the appointment id
        // and the whole result list.
        if (searchForType.size() == 1) {
            return new Encounter(searchForType.get(0));
        } else if (!searchForType.isEmpty()) {
            throw new IllegalStateException("Too many encounters for appointment on user : " + curaAppointment.getId() + ", " + searchForType);
        }
        return null;
    }

    public Encounter getOrCreateEncounter(Reference<CuraCitizen> currentCitizen, Reference<CuraAppointment> curaAppointment) throws ServiceException {
        return getOrCreateEncounter(currentCitizen, curaAppointment, false);
    }

    public Encounter getOrCreateEncounterOnline(Reference<CuraCitizen> currentCitizen, Reference<CuraAppointment> curaAppointment) throws ServiceException {
        return getOrCreateEncounter(currentCitizen, curaAppointment, true);
    }

    /**
     * The flag picks the online or the regular lookup. When nothing exists, a fresh Encounter is
     * built from the two references, and this method makes no save call for it.
     */
    private Encounter getOrCreateEncounter(Reference<CuraCitizen> currentCitizen, Reference<CuraAppointment> curaAppointment, boolean isOnline) throws ServiceException {
        Encounter encounter = isOnline ? getEncounterOnline(currentCitizen, curaAppointment) : getEncounter(currentCitizen, curaAppointment);
        if (encounter == null) {
            return new Encounter(currentCitizen, curaAppointment);
        }
        return encounter;
    }

    public CuraEncounter getEncounter(String appointmentId, String citizenId) throws ServiceException {
        // Unlike the reference-based lookup, this one always uses the regular wrapper and returns
        // the raw CuraEncounter. Handling of several matches is left to Iterables.getOnlyElement,
        // with null passed as the default.
        return Iterables.getOnlyElement(fhirServiceWrapper.searchForType(CuraEncounter.class, CuraEncounter.APPOINTMENT.hasId(appointmentId), CuraEncounter.PATIENT.hasId(citizenId)), null);
    }

    public Map<Reference<CuraAppointment>, Encounter> getEncountersForCitizenAppointments(Reference<CuraCitizen> currentCitizen, final List<AbstractAppointment> appointments) throws ServiceException {
        List<CuraAppointment> curaAppointments = new ArrayList<>();
        // Unwraps each appointment to its CuraAppointment resource and delegates, so the result is
        // keyed exactly as in the CuraAppointment variant.
        for (AbstractAppointment appointment : appointments) {
            curaAppointments.add(appointment.getResource());
        }
        return getEncountersForCitizenCuraAppointments(currentCitizen, curaAppointments);
    }

    public Map<Reference<CuraAppointment>, Encounter> getEncountersForCitizenCuraAppointments(Reference<CuraCitizen> currentCitizen, final List<CuraAppointment> appointments) throws ServiceException {
        // A set, so duplicate appointments yield one id. Only the id part is kept, without
        // resource type or version.
        Set<String> appointmentIds = new HashSet<>(appointments.size());
        for (CuraAppointment appointment : appointments) {
            appointmentIds.add(appointment.getId().getIdPart());
        }

        // Returns early so that no search is sent with an empty id list.
        if (appointmentIds.isEmpty()) {
            return Collections.emptyMap();
        }

        List<CuraEncounter> encounters = fhirServiceWrapper
                .searchForType(CuraEncounter.class, CuraEncounter.APPOINTMENT.hasAnyOfIds(appointmentIds),
                        CuraEncounter.PATIENT.hasId(currentCitizen.getId()));

        // Appointments without an encounter are simply absent from the map. If two encounters give
        // equal appointment references, the later one in search order replaces the earlier.
        Map<Reference<CuraAppointment>, Encounter> map = new HashMap<Reference<CuraAppointment>, Encounter>();
        for (CuraEncounter curaEncounter : encounters) {
            map.put(curaEncounter.getAppointment(), new Encounter(curaEncounter));
        }

        return map;
    }

    /**
     * Only single-visit appointments are looked up. There is no patient filter, so encounters of
     * any citizen on those appointments are returned.
     */
    public Map<Reference<CuraAppointment>, Encounter> getEncountersForPractitionerSingleVisits(final List<CuraAppointment> allAppointments) throws ServiceException {
        Set<String> appointmentIds = new HashSet<>(allAppointments.size());
        for (CuraAppointment appointment : allAppointments) {
            if (appointment.getAppointmentType() == AppointmentTypeValueSet.SINGLE_VISIT) {
                appointmentIds.add(appointment.getId().getIdPart());
            }
        }

        if (appointmentIds.isEmpty()) {
            return Collections.emptyMap();
        }

        List<CuraEncounter> encounters = fhirServiceWrapper
                .searchForType(CuraEncounter.class, CuraEncounter.APPOINTMENT.hasAnyOfIds(appointmentIds));

        Map<Reference<CuraAppointment>, Encounter> map = new HashMap<Reference<CuraAppointment>, Encounter>();
        for (CuraEncounter curaEncounter : encounters) {
            map.put(curaEncounter.getAppointment(), new Encounter(curaEncounter));
        }

        return map;
    }

    public EncounterDeviationValueSet getEncounterDeviationValueSet() throws ServiceException {
        // The value set is loaded by its url on every call; nothing is cached here.
        return new EncounterDeviationValueSet(valueSetService.getCuraValueSetByReference(EncounterDeviationValueSet.url));
    }
}
