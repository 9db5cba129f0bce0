/*
 * Reads, saves, searches and deletes activity proposals for citizens and cases. DTO-level reads
 * and saves go through DTOService together with one RequestActivityProposalMapper that the service
 * owns. The searches return raw CuraRequestActivityProposal resources through FhirServiceWrapper.
 * Reading a single proposal also enriches each activity change with data from the activity
 * configuration map of ActivityConfigurationService.
 */
package com.privivio.cura.client.core.domain.requestactivityproposal;

import com.privivio.cura.client.core.domain.activity.AmountDTO;
import com.privivio.cura.client.core.domain.activity.DurationDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityValue;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestActivityProposal;
import com.privivio.cura.services.api.valuesets.ActivityChangeTypeValueSet;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class RequestActivityProposalService {

    private final DTOService<RequestActivityProposalDTO, CuraRequestActivityProposal> dtoService;
    private final FhirServiceWrapper fhirServiceWrapper;
    private final ActivityConfigurationService activityConfigurationService;
    private final RequestActivityProposalMapper requestActivityProposalMapper;

    /**
     * The mapper is created here rather than injected, so every service instance uses its own
     * stateless mapper.
     */
    @Inject
    public RequestActivityProposalService(DTOService dtoService, FhirServiceWrapper fhirServiceWrapper, ActivityConfigurationService activityConfigurationService) {
        this.dtoService = dtoService;
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.activityConfigurationService = activityConfigurationService;
        this.requestActivityProposalMapper = new RequestActivityProposalMapper();
    }

    /**
     * Only builds the object and assigns no id. Nothing is stored until
     * saveRequestActivityProposal is called.
     */
    public RequestActivityProposalDTO createNewRequestActivityProposalDTO(FHIRId citizenId, FHIRId caseId) {
        return new RequestActivityProposalDTO(citizenId, caseId);
    }

    /**
     * The mapper writes the DTO's fields into the CuraRequestActivityProposal resource. The id
     * returned by DTOService is passed back to the caller.
     */
    public FHIRId saveRequestActivityProposal(RequestActivityProposalDTO requestActivityProposal) throws ServiceException {
        return dtoService.save(requestActivityProposal, CuraRequestActivityProposal.class, requestActivityProposalMapper);
    }

    /**
     * After reading, the configuration map is fetched once and shared by all changes of the
     * proposal. Each change must have an activityType, and the mapper always sets one on read.
     */
    public RequestActivityProposalDTO getRequestActivityProposal(FHIRId requestActivityProposalId) throws ServiceException {
        RequestActivityProposalDTO requestActivityProposalDTO = dtoService.readWithId(CuraRequestActivityProposal.class, requestActivityProposalId, requestActivityProposalMapper);

        Map activityConfigurationMap = this.activityConfigurationService.getActivityConfigurationMap(true);

        // Updates each activity change in place with data from its activity configuration
        requestActivityProposalDTO.activityChanges.stream()
                .map(activityChangeDTO -> {
                    // Looks up the configuration by activity code and variant. Its configured
                    // amounts become the potential amounts for the change.
                    ActivityConfiguration activityConfiguration = ActivityConfiguration.findConfigurationForActivity(activityConfigurationMap, new ActivityValue(CodeDTO.mapCoding(activityChangeDTO.activityType.activityCode)), activityChangeDTO.activityType.variant);
                    List<DurationDTO> potentialAmounts = DurationDTO.mapDTOs(activityConfiguration.getAmounts());
                    // CLOSE changes keep the amount exactly as stored. Any other change type has
                    // its amount updated with the configured potential amounts.
                    if (activityChangeDTO.changeType != ActivityChangeTypeValueSet.CLOSE) {
                        AmountDTO.updatePotentialAmounts(activityChangeDTO.amount, AmountDTO.mapDTO(potentialAmounts, null));
                    }
                    // Set for every change, including CLOSE, so the caller can tell whether the
                    // underlying configuration is currently active.
                    activityChangeDTO.configurationActiveNow = activityConfiguration.isConfigurationActiveNow();
                    return activityChangeDTO;
                }).collect(Collectors.toList());
        return requestActivityProposalDTO;
    }

    /**
     * Matches on the id part of citizenId only, and returns resources without mapping them to
     * DTOs.
     */
    public List<CuraRequestActivityProposal> getCuraRequestActivityProposalsForCitizen(FHIRId citizenId) throws ServiceException {
        return fhirServiceWrapper.searchForType(CuraRequestActivityProposal.class, CuraRequestActivityProposal.SUBJECT.hasId(citizenId.getIdPart()));
    }

    /**
     * Wraps the single id in a one-element list and runs the same search as for several cases.
     */
    public List<CuraRequestActivityProposal> getCuraRequestActivityProposalForSingleCase(String caseId) throws ServiceException {
        return getCuraRequestActivityProposalForCases(Collections.singletonList(caseId));
    }

    public List<CuraRequestActivityProposal> getCuraRequestActivityProposalForCases(List<String> caseIds) throws ServiceException {
        return fhirServiceWrapper.searchForType(CuraRequestActivityProposal.class, CuraRequestActivityProposal.CASE.hasAnyOfIds(caseIds));
    }

    /**
     * Runs the multi-case search, then maps each resulting resource to a DTO through the mapper's
     * list mapping. Unlike getRequestActivityProposal, this path does not add configuration data.
     */
    public List<RequestActivityProposalDTO> getRequestActivityProposalForCases(List<String> caseIds) throws ServiceException {
        List<CuraRequestActivityProposal> curaRequestActivityProposals = getCuraRequestActivityProposalForCases(caseIds);
        return requestActivityProposalMapper.map(curaRequestActivityProposals);
    }

    /**
     * Deletes the stored proposal with the given id through DTOService.
     */
    public void delete(FHIRId requestNoteId) throws ServiceException {
        this.dtoService.delete(requestNoteId, CuraRequestActivityProposal.class);
    }
}
