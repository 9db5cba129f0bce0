/*
 * Reads, saves and retires the declined-preventive-visit flag, a FHIR Flag resource kept per
 * citizen, and converts between that flag and a DTO. Reads look only at ACTIVE flags. Saving
 * searches both ACTIVE and INACTIVE flags so that a retired flag is reused instead of a second one
 * being created. After saving, it reads back through the single-citizen read, so the caller gets
 * the stored state. A DTO with every field cleared is treated as a delete, which sets the active
 * flag to INACTIVE rather than removing it.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.dstu2.valueset.FlagStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.citizendeclinedvisits.CitizenDeclinedPreventiveHomecareDTO;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraPreventiveVisitDeclinedFlag;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.List;

import javax.inject.Inject;

public class CitizenDeclinedPreventiveHomecareService {
    private final FhirServiceWrapper fhirServiceWrapper;
    /**
     * Supplies client timestamps for the single-citizen read only. The bulk read does not use it.
     */
    private final TimestampService timestampService;

    @Inject
    public CitizenDeclinedPreventiveHomecareService(FhirServiceWrapper fhirServiceWrapper, TimestampService timestampService) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.timestampService = timestampService;
    }

    /**
     * Searches by subject id and ACTIVE status, so a citizen whose flag has been inactivated reads
     * as having no information and gets null.
     */
    public CitizenDeclinedPreventiveHomecareDTO getCitizenDeclinedPreventiveHomecareInformation(IdDt citizenId) throws ServiceException {
        List<CuraPreventiveVisitDeclinedFlag> flagForCitizen = fhirServiceWrapper.searchForType(CuraPreventiveVisitDeclinedFlag.class,
                CuraPreventiveVisitDeclinedFlag.SUBJECT.hasId(citizenId),
                CuraPreventiveVisitDeclinedFlag.STATUS.matches().values(FlagStatusEnum.ACTIVE.getCode())
        );
        if(flagForCitizen == null || flagForCitizen.size() <= 0) {
            return null;
        }
        // The one flag found supplies both the timestamps and the DTO fields.
        ClientTimestampsDTO timestampsDTO = timestampService.getClientTimestamps(Iterables.getOnlyElement(flagForCitizen));
        return CitizenDeclinedPreventiveHomecareDTO.map(Iterables.getOnlyElement(flagForCitizen), timestampsDTO);
    }

    public CitizenDeclinedPreventiveHomecareDTO saveOrUpdate(CitizenDeclinedPreventiveHomecareDTO citizenDeclinedPreventiveHomecareDTO, Reference<CuraCitizen> citizenReference) throws ServiceException {
        // An empty DTO is a request to clear. That means no start, end or next-action date, and
        // notes that are null or only whitespace, e.g. notes "  ". In that case the active flag is
        // inactivated and null is returned without a save.
        if(citizenDeclinedPreventiveHomecareDTO.endDate == null && citizenDeclinedPreventiveHomecareDTO.startDate == null && citizenDeclinedPreventiveHomecareDTO.nextActionDate == null && (citizenDeclinedPreventiveHomecareDTO.notes == null || citizenDeclinedPreventiveHomecareDTO.notes.trim().isEmpty())) {
            deleteDeclinedPreventiveHomecareInformation(citizenReference.getId());
            return null;
        }

        // Unlike the reads, this search includes INACTIVE. A flag retired by an earlier clear is
        // therefore found and updated again, not duplicated for the same citizen.
        List<CuraPreventiveVisitDeclinedFlag> flagForCitizen = fhirServiceWrapper.searchForType(CuraPreventiveVisitDeclinedFlag.class,
                CuraPreventiveVisitDeclinedFlag.SUBJECT.hasId(citizenReference.getId()),
                CuraPreventiveVisitDeclinedFlag.STATUS.matches().values(FlagStatusEnum.ACTIVE.getCode(), FlagStatusEnum.INACTIVE.getCode())
        );
        CuraPreventiveVisitDeclinedFlag curaPreventiveVisitDeclinedFlag;
        if(flagForCitizen != null && flagForCitizen.size() > 0) {
            // The flag is loaded again by its id through vReadWithId before the DTO values are
            // mapped onto it. The save then works on the loaded resource rather than on the search
            // result.
            CuraPreventiveVisitDeclinedFlag existingFlag = fhirServiceWrapper.vReadWithId(CuraPreventiveVisitDeclinedFlag.class, Iterables.getOnlyElement(flagForCitizen).getId());
            curaPreventiveVisitDeclinedFlag = CitizenDeclinedPreventiveHomecareDTO.map(existingFlag, citizenDeclinedPreventiveHomecareDTO);
        } else {
            // No flag exists in either status, so a new one is built from the DTO and linked to
            // the citizen reference.
            curaPreventiveVisitDeclinedFlag = CitizenDeclinedPreventiveHomecareDTO.map(citizenDeclinedPreventiveHomecareDTO, citizenReference);
        }

        fhirServiceWrapper.saveResource(curaPreventiveVisitDeclinedFlag);

        // The result is read back by ACTIVE status, so it is null if the saved flag is not active.
        return getCitizenDeclinedPreventiveHomecareInformation(citizenReference.getId());
    }

    /**
     * Retires instead of deleting: the active flag is loaded again, set to INACTIVE and saved.
     * Nothing happens when there is no active flag.
     */
    public void deleteDeclinedPreventiveHomecareInformation(IdDt citizenId) throws ServiceException {
        List<CuraPreventiveVisitDeclinedFlag> flagForCitizen = fhirServiceWrapper.searchForType(CuraPreventiveVisitDeclinedFlag.class,
                CuraPreventiveVisitDeclinedFlag.SUBJECT.hasId(citizenId),
                CuraPreventiveVisitDeclinedFlag.STATUS.matches().values(FlagStatusEnum.ACTIVE.getCode())
        );

        if(flagForCitizen != null && flagForCitizen.size() > 0) {
            CuraPreventiveVisitDeclinedFlag existingFlag = fhirServiceWrapper.vReadWithId(CuraPreventiveVisitDeclinedFlag.class, Iterables.getOnlyElement(flagForCitizen).getId());
            existingFlag.setStatus(FlagStatusEnum.INACTIVE);
            fhirServiceWrapper.saveResource(existingFlag);
        }
    }

    /**
     * Finds active flags for many citizens in one search, passing only the id part of each IdDt.
     * Each flag becomes a DTO with a new, empty ClientTimestampsDTO, so these DTOs carry no client
     * timestamps. The list order follows the search result, not the ids.
     */
    public List<CitizenDeclinedPreventiveHomecareDTO> getDeclinedPreventiveHomecareInformation(List<IdDt> ids) throws ServiceException {
        List<CuraPreventiveVisitDeclinedFlag> flagsForCitizens = fhirServiceWrapper.searchForType(CuraPreventiveVisitDeclinedFlag.class,
                CuraPreventiveVisitDeclinedFlag.SUBJECT.hasAnyOfIds(Iterables.map(ids, IdDt::getIdPart)),
                CuraPreventiveVisitDeclinedFlag.STATUS.matches().values(FlagStatusEnum.ACTIVE.getCode())
        );
        return Iterables.map(flagsForCitizens, flag -> CitizenDeclinedPreventiveHomecareDTO.map(flag, new ClientTimestampsDTO()));
    }
}
