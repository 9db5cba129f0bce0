/*
 * Loads and saves a case's housing waiting-list and residence request data for the client. Reads
 * fetch the CuraCase with its residence request included, then map both through the local mappers.
 * They then add derived facts: whether it is a residence case, whether stays or offers exist, and
 * the cohabitant found as a citizen. Saves go through the injected DTOService instances, which
 * persist the case together with its residence request. When the request has no id yet, a new
 * wrapper is created first, and on the edit path it is linked to the case before saving.
 */
package com.privivio.cura.client.core.domain.casemanagement.dto.housing;

import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.request.CaseModel;
import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.dto.ParameterDTO;
import com.privivio.cura.client.core.service.configuration.CaseTypeConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.housingunit.ResidenceRequestService;
import com.privivio.cura.client.core.service.fhir.housingunit.stay.HousingStayService;
import com.privivio.cura.services.api.configuration.housing.HousingCasesConfiguration;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraResidenceRequest;
import com.privivio.cura.services.api.resources.wrapper.common.CuraWaitingListInformation;
import com.privivio.cura.services.api.valuesets.WaitingListStatusEnum;

import java.util.Collections;

import javax.inject.Inject;

public class HousingCaseService
{
    /**
     * These mapper instances are used for reading and are also passed into each ParameterDTO, so
     * the same mapping applies on save.
     */
    private final WaitingListInfoDTOMapper waitingListInfoDTOMapper = new WaitingListInfoDTOMapper();

    private final ResidenceRequestDTOMapper residenceRequestDTOMapper = new ResidenceRequestDTOMapper();

    private final ResidenceRequestEditDTOMapper residenceRequestEditDTOMapper = new ResidenceRequestEditDTOMapper();

    /**
     * One saver per DTO and resource pair. The waiting-list saver is given the case and its
     * residence request together in a single save call.
     */
    private final DTOService<WaitingListInfoDTO, CuraCase> waitingListDTOService;

    private final DTOService<ResidenceRequestDTO, CuraResidenceRequest> residenceRequestDTOService;

    private final DTOService<ResidenceRequestEditDTO, CuraResidenceRequest> residenceRequestEditDTOService;

    private final FhirServiceWrapper fhirServiceWrapper;

    private final ResidenceRequestService residenceRequestService;

    private final CaseTypeConfigurationService caseTypeConfigurationService;

    private final CitizenService citizenService;

    private final TimestampService timestampService;

    private final HousingStayService housingStayService;

    @Inject public HousingCaseService(
            DTOService<WaitingListInfoDTO, CuraCase> waitingListDTOService,
            DTOService<ResidenceRequestDTO, CuraResidenceRequest> residenceRequestDTOService,
            DTOService<ResidenceRequestEditDTO, CuraResidenceRequest> residenceRequestEditDTOService,
            FhirServiceWrapper fhirServiceWrapper,
            ResidenceRequestService residenceRequestService,
            CaseTypeConfigurationService caseTypeConfigurationService,
            CitizenService citizenService,
            TimestampService timestampService,
            HousingStayService housingStayService)
    {
        this.waitingListDTOService = waitingListDTOService;
        this.residenceRequestDTOService = residenceRequestDTOService;
        this.residenceRequestEditDTOService = residenceRequestEditDTOService;
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.residenceRequestService = residenceRequestService;
        this.caseTypeConfigurationService = caseTypeConfigurationService;
        this.citizenService = citizenService;
        this.timestampService = timestampService;
        this.housingStayService = housingStayService;
    }

    /**
     * Gets the WaitingListInfoDTO for a case ID
     */
    public WaitingListInfoDTO getHousingCaseForWaitingInfo(FHIRId id) throws ServiceException
    {
        // Including the residence request with the case lets its reference be resolved through
        // getResource below.
        CuraCase cc = fhirServiceWrapper.readWithId(CuraCase.class, id.getIdDt(), Collections.singletonList(CuraCase.INCLUDE_RESIDENCEREQUEST));
        WaitingListInfoDTO dto = waitingListInfoDTOMapper.map(cc);
        // Without a residence request the DTO gets a blank one tied only to the case's citizen, so
        // the client always has a request to fill in.
        if(cc.getResidenceRequest() == null || cc.getResidenceRequest().isEmpty())
        {
            dto.residenceRequestDTO = new ResidenceRequestDTO(new FHIRId(cc.getCitizen().getId()));
        }
        else
        {
            CuraResidenceRequest request = cc.getResidenceRequest().getResource(CuraResidenceRequest.class);
            dto.residenceRequestDTO = residenceRequestDTOMapper.map(request);
            dto.residenceRequestDTO.timestamp = timestampService.getClientCreatedTimestampFor(request);
        }
        HousingCasesConfiguration housingCasesConfiguration = caseTypeConfigurationService.getHousingCasesConfiguration();
        dto.isResidenceCase = new CaseModel(cc).isHousingResidenceCase(housingCasesConfiguration);
        // The stay lookup takes the bare id part of the case id, without resource type or version.
        dto.hasCaseActiveOrClosedStaysOrOffers = housingStayService.hasCaseActiveOrClosedStaysOrOffers(id.getIdDt().getIdPart());
        return dto;
    }

    /**
     * Saves the waiting list information from WaitingListInfoDTO together with its residence request,
     * creating a new residence request if it has no id yet
     */
    public FHIRId saveWaitingInfo(WaitingListInfoDTO waitingListInfoDTO) throws ServiceException
    {
        // An existing request is saved by resource class. A new one first needs a wrapper, so that
        // its id can go on the DTO before the combined save.
        if(waitingListInfoDTO.residenceRequestDTO.id != null)
        {
            waitingListDTOService.save(
                    new ParameterDTO<>(waitingListInfoDTO, CuraCase.class, waitingListInfoDTOMapper),
                    new ParameterDTO<>(waitingListInfoDTO.residenceRequestDTO, CuraResidenceRequest.class, residenceRequestDTOMapper));
        }
        else
        {
            FhirWrapper wrapper = residenceRequestDTOService.getNewWrapper(waitingListInfoDTO.residenceRequestDTO, CuraResidenceRequest.class);
            // The new wrapper's id is copied onto the DTO, so that the saved case data and any
            // later save refer to this request.
            waitingListInfoDTO.residenceRequestDTO.id = new FHIRId(wrapper.getId());
            waitingListDTOService.save(
                    new ParameterDTO<>(waitingListInfoDTO, CuraCase.class, waitingListInfoDTOMapper),
                    new ParameterDTO<>(waitingListInfoDTO.residenceRequestDTO, wrapper, residenceRequestDTOMapper));
        }
        // Returns the case id, not the residence request id.
        return waitingListInfoDTO.id;
    }

    public ResidenceRequestEditDTO getResidenceRequestForEdit(FHIRId caseId) throws ServiceException
    {
        CuraCase curaCase = fhirServiceWrapper.readWithId(CuraCase.class, caseId.getIdDt(),
                Collections.singletonList(CuraCase.INCLUDE_RESIDENCEREQUEST));

        CaseModel caseModel = new CaseModel(curaCase);

        HousingCasesConfiguration housingCasesConfiguration = caseTypeConfigurationService.getHousingCasesConfiguration();

        // residenceRequest stays null when the case has none. The edit mapper and the timestamp
        // service are then called with null.
        CuraResidenceRequest residenceRequest = null;
        if(curaCase.getResidenceRequest() != null && !curaCase.getResidenceRequest().isEmpty())
        {
            residenceRequest = curaCase.getResidenceRequest().getResource(CuraResidenceRequest.class);
        }

        ResidenceRequestEditDTO residenceRequestInformation = residenceRequestEditDTOMapper.map(residenceRequest);
        // Case-level fields and the housing configuration are layered onto the DTO built from the
        // request.
        ResidenceRequestEditDTO map = residenceRequestEditDTOMapper.mapCaseInformation(residenceRequestInformation, curaCase, housingCasesConfiguration);
        map.timestamp = timestampService.getClientCreatedTimestampFor(residenceRequest);

        //CitizenContactInformation
        map.citizenDTO = citizenService.findCitizenDTOById(new FHIRId(curaCase.getCitizen().getId()));

        // The cohabitant can only be looked up from an existing request.
        if (residenceRequest != null)
        {
            Citizen cohabitant = getCohabitantAsCitizen(residenceRequest);
            if (cohabitant != null)
            {
                residenceRequestEditDTOMapper.mapCohabitant(map, residenceRequest, cohabitant);
            }
        }

        return map;
    }

    /**
     * Looks up the cohabitant of the residence request as a citizen; null if there is no cohabitant
     */
    public Citizen getCohabitantAsCitizen(CuraResidenceRequest residenceRequest) throws ServiceException
    {
        // Only emptiness of the cohabitant is checked, so getCohabitant is expected to return an
        // object rather than null. The citizen is found by the cohabitant's identifier.
        if(!residenceRequest.getCohabitant().isEmpty())
        {
            CuraCitizen curaCohabitantCitizen = citizenService.findCitizenByPersonalIdentificationNumber(residenceRequest.getCohabitant().getIdentifier());
            return new Citizen(curaCohabitantCitizen);

        }
        return null;
    }

    public FHIRId saveResidenceRequestForEdit(ResidenceRequestEditDTO residenceRequestEditDTO) throws ServiceException
    {
        // Read without includes, because here only the case's waiting-list information is changed
        // in memory before it is saved with the request.
        CuraCase curaCase = fhirServiceWrapper.readWithId(CuraCase.class, residenceRequestEditDTO.caseId.getIdDt());
        curaCase.setWaitingListInformation(setWaitingListInformation(curaCase, residenceRequestEditDTO));


        // Existing request: saved by resource class together with the updated case, and the method
        // returns early.
        if (residenceRequestEditDTO.id != null)
        {
            residenceRequestEditDTOService.save(Collections.singletonList(curaCase),
                    new ParameterDTO<>(residenceRequestEditDTO, CuraResidenceRequest.class, residenceRequestEditDTOMapper));
            return residenceRequestEditDTO.caseId;
        }

        // New request: a wrapper is created and filled first, so its reference can be set on the
        // case before both are saved. Without that link the saved case would not point at the new
        // request.
        CuraResidenceRequest residenceRequest = residenceRequestEditDTOService.getNewWrapper(residenceRequestEditDTO, CuraResidenceRequest.class);
        CuraResidenceRequest map = residenceRequestEditDTOMapper.map(residenceRequestEditDTO, residenceRequest);
        curaCase.setResidenceRequest(map.getReference());

        residenceRequestEditDTOService.save(Collections.singletonList(curaCase),
                new ParameterDTO<>(residenceRequestEditDTO, map, residenceRequestEditDTOMapper));

        return residenceRequestEditDTO.caseId;
    }

    /**
     * Changes the case's own waiting-list information object in place and returns it. The approval
     * and waiting-from dates are always overwritten from the DTO, even with null.
     */
    private CuraWaitingListInformation setWaitingListInformation(CuraCase curaCase, ResidenceRequestEditDTO residenceRequestEditDTO)
    {
        CuraWaitingListInformation waitingListInformation = curaCase.getWaitingListInformation();
        waitingListInformation.setApprovalDate(residenceRequestEditDTO.approvalDate);
        waitingListInformation.setWaitingFromDate(residenceRequestEditDTO.waitingFromDate);
        // A status is set only when none exists and the DTO supplied an approval date. For
        // example, a first save with an approval date sets INITIAL, a save without one leaves the
        // status null, and a later save keeps the status already set.
        if (waitingListInformation.getWaitingListStatus() == null && waitingListInformation.getApprovalDate() != null)
        {
            waitingListInformation.setWaitingListStatus(WaitingListStatusEnum.INITIAL);
        }
        return waitingListInformation;
    }

}
