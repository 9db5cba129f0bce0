/*
 * Copies the case opening fields between a CuraRequest and a VUMCaseOpeningDTO, field for field in
 * both directions, with no conversion or defaulting. RequestDTOMapper calls the two static
 * helpers, and each helper call builds a new mapper, so no state carries between calls. Both map
 * methods list the same nineteen fields. A field added to the DTO therefore needs a line in each
 * method, or it will not survive a read-then-save.
 */
package com.privivio.cura.client.core.domain.casemanagement.dto;

import com.privivio.cura.client.core.dto.DTOMapper;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;

public class VUMCaseOpeningDTOMapper extends DTOMapper<VUMCaseOpeningDTO, CuraRequest>
{
    /**
     * Builds a new DTO from the request's current values; nulls on the resource arrive as nulls in
     * the DTO.
     */
    public static VUMCaseOpeningDTO mapToDTO(CuraRequest curaRequest)
    {
        return new VUMCaseOpeningDTOMapper().map(curaRequest);
    }

    /**
     * The DTO must not be null, because its fields are read directly. For example, a request read
     * without a case opening block still yields a non-null DTO from mapToDTO.
     */
    public static void mapToResource(VUMCaseOpeningDTO vumCaseOpeningDTO, CuraRequest curaRequest) throws ServiceException
    {
        new VUMCaseOpeningDTOMapper().map(vumCaseOpeningDTO, curaRequest);
    }

    @Override public VUMCaseOpeningDTO map(CuraRequest wrapper)
    {
        VUMCaseOpeningDTO dto = new VUMCaseOpeningDTO();

        dto.clearCase = wrapper.getClearCase();
        dto.guardianshipConsidered = wrapper.getGuardianshipConsidered();
        dto.guardianshipNeedExamination = wrapper.getGuardianshipNeedExamination();
        dto.citizenRightForRepresentation = wrapper.getCitizenRightForRepresentation();
        dto.citizenHasRepresentation = wrapper.getCitizenHasRepresentation();
        dto.consentConsidered = wrapper.getConsentConsidered();
        dto.citizenReceivedGuidance = wrapper.getCitizenReceivedGuidance();
        dto.executiveMunicipalityConsidered = wrapper.getExecutiveMunicipalityConsidered();
        dto.paymentMunicipalityConsidered = wrapper.getPaymentMunicipalityConsidered();
        dto.medicalDiagnosis = wrapper.getMedicalDiagnosis();
        dto.citizenWishes = wrapper.getCitizenWishes();
        dto.purpose = wrapper.getPurpose();
        dto.agreements = wrapper.getAgreements();
        dto.powerOfAttorney = wrapper.getPowerOfAttorney();
        dto.guidance = wrapper.getGuidance();
        dto.mattersOfCollaboration = wrapper.getMattersOfCollaboration();
        dto.citizenRepresentationType = wrapper.getCitizenRepresentationType();
        dto.requests = wrapper.getRequests();
        dto.relevantInformation = wrapper.getRelevantInformation();

        return dto;
    }

    /**
     * Every field is passed to its setter, nulls included, so the DTO's state replaces the
     * resource's for all nineteen fields. Returns the resource it was given.
     */
    @Override public CuraRequest map(VUMCaseOpeningDTO dto, CuraRequest curaRequest) throws ServiceException
    {
        curaRequest.setClearCase(dto.clearCase);
        curaRequest.setGuardianshipConsidered(dto.guardianshipConsidered);
        curaRequest.setGuardianshipNeedExamination(dto.guardianshipNeedExamination);
        curaRequest.setCitizenRightForRepresentation(dto.citizenRightForRepresentation);
        curaRequest.setCitizenHasRepresentation(dto.citizenHasRepresentation);
        curaRequest.setConsentConsidered(dto.consentConsidered);
        curaRequest.setCitizenReceivedGuidance(dto.citizenReceivedGuidance);
        curaRequest.setExecutiveMunicipalityConsidered(dto.executiveMunicipalityConsidered);
        curaRequest.setPaymentMunicipalityConsidered(dto.paymentMunicipalityConsidered);
        curaRequest.setMedicalDiagnosis(dto.medicalDiagnosis);
        curaRequest.setCitizenWishes(dto.citizenWishes);
        curaRequest.setPurpose(dto.purpose);
        curaRequest.setAgreements(dto.agreements);
        curaRequest.setPowerOfAttorney(dto.powerOfAttorney);
        curaRequest.setGuidance(dto.guidance);
        curaRequest.setMattersOfCollaboration(dto.mattersOfCollaboration);
        curaRequest.setCitizenRepresentationType(dto.citizenRepresentationType);
        curaRequest.setRequests(dto.requests);
        curaRequest.setRelevantInformation(dto.relevantInformation);
        return curaRequest;
    }
}
