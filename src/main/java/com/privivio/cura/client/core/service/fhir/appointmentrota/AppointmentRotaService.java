/*
 * Fetches a citizen's appointment rotas through the FHIR wrapper and maps them to DTOs, optionally
 * narrowed to a time interval. With an interval, the search keeps only rotas that overlap it. Each
 * kept rota's tentative appointments are then trimmed in memory to those lying wholly inside the
 * interval, before mapping. Without an interval, every rota for the citizen is mapped untouched.
 */
package com.privivio.cura.client.core.service.fhir.appointmentrota;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.rest.gclient.ICriterion;

import com.privivio.cura.client.core.domain.appointmentrota.AppointmentRotaDTO;
import com.privivio.cura.client.core.domain.appointmentrota.AppointmentRotaDTOMapper;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointmentRota;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTentativeAppointment;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class AppointmentRotaService {

    private final FhirServiceWrapper fhirServiceWrapper;

    @Inject
    public AppointmentRotaService(FhirServiceWrapper fhirServiceWrapper) {
        this.fhirServiceWrapper = fhirServiceWrapper;
    }

    public List<AppointmentRotaDTO> fetchAppointmentRotaList(Reference<CuraCitizen> citizenReference, TimeInterval period) throws ServiceException {
        List<ICriterion> criteria = new ArrayList<>();
        // The subject criterion is always added, so every search is limited to this citizen.
        criteria.add(CuraAppointmentRota.SUBJECT.hasId(citizenReference.getId()));

        if (period != null) {
            // Overlap test: a rota must start strictly before the interval's end and end at or
            // after its start. With an interval of 10:00–12:00, a rota running 11:00–13:00 is
            // kept, but one starting at 12:00 is not.
            criteria.add(CuraAppointmentRota.FIRSTSTARTDATE.before().second(period.getEnd()));
            criteria.add(CuraAppointmentRota.LASTENDDATE.afterOrEquals().second(period.getStart()));
        }

        List<CuraAppointmentRota> curaAppointmentRotas = fhirServiceWrapper.searchForType(
                CuraAppointmentRota.class,
                Arrays.asList(new Include[]{
                        CuraAppointmentRota.INCLUDE_PLANNEDPROCEDUREREQUEST,
                        CuraAppointmentRota.INCLUDE_TENTATIVEAPPOINTMENT_LOCATION}),
                criteria.toArray(new ICriterion[criteria.size()]));

        if (period != null) {
            for (CuraAppointmentRota curaAppointmentRota : curaAppointmentRotas) {
                // Filter any TentativeAppointments outside the specified time interval
                List<CuraTentativeAppointment> validTentativeAppointments = curaAppointmentRota.getTentativeAppointments()
                        .stream()
                        .filter(curaTentativeAppointment -> isTentativeAppointmentInInterval(curaTentativeAppointment, period))
                        .collect(Collectors.toList());
                // Replaces the list on the fetched resource itself, so the mapper below sees only
                // the kept appointments.
                curaAppointmentRota.setTentativeAppointments(validTentativeAppointments);
            }
        }

        return AppointmentRotaDTOMapper.mapDTOs(curaAppointmentRotas);
    }

    private boolean isTentativeAppointmentInInterval(final CuraTentativeAppointment curaTentativeAppointment, final TimeInterval timeInterval) {
        // Containment is inclusive at both ends. With an interval of 10:00–12:00, an appointment
        // from 10:00 to 12:00 is kept, but one from 09:30 to 10:30 is dropped even though it
        // overlaps.
        return timeInterval.getStart().compareTo(curaTentativeAppointment.getStart()) <= 0 && timeInterval.getEnd().compareTo(curaTentativeAppointment.getEnd()) >= 0;
    }

}
