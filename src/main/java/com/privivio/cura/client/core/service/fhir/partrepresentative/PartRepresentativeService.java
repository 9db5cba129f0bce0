package com.privivio.cura.client.core.service.fhir.partrepresentative;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceMapper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.partrepresentative.PartRepresentativeDTO;
import com.privivio.cura.client.core.domain.partrepresentative.PartRepresentativeDTOMapper;
import com.privivio.cura.client.core.service.exceptions.ResourceReferenceViolationException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceUnprocessableEntityException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.PartRepresentative;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class PartRepresentativeService {

    private final FhirServiceWrapper fhirServiceWrapper;

    @Inject
    public PartRepresentativeService(FhirServiceWrapper fhirServiceWrapper) {
        this.fhirServiceWrapper = fhirServiceWrapper;
    }

    /**
     * Finds a PartRepresentative that matches {@code PartRepresentativeId} and returns as DTO
     * (Data transfer object).
     *
     * @param partRepresentativeId id
     * @return found PartRepresentative as DTO
     */
    public PartRepresentativeDTO findPartRepresentativeById(FHIRId partRepresentativeId) throws ServiceException {
        return PartRepresentativeDTOMapper.toDTO(fhirServiceWrapper.readWithId(PartRepresentative.class, partRepresentativeId.getIdDt()));
    }

    /**
     * Saves a PartRepresentative from a DTO and returns the saved resource
     * as DTO with updated meta data.
     *
     * @param partRepresentativeDTO PartRepresentative as DTO
     * @return saved PartRepresentative
     */
    public PartRepresentativeDTO save(PartRepresentativeDTO partRepresentativeDTO) throws ServiceException {
        // Validates the period before any server call, so an invalid DTO never triggers a read or
        // save.
        checkValidPeriod(partRepresentativeDTO);
        // New representatives have no id and are mapped without an existing resource; otherwise
        // the current version is read so the mapper can update it.
        PartRepresentative existing = partRepresentativeDTO.id != null ?
                fhirServiceWrapper.vReadWithId(PartRepresentative.class, partRepresentativeDTO.id.getIdDt()) :
                null;


        // The saved id is used to read the resource back, so the returned DTO carries the server's
        // updated meta data.
        IdDt id = (IdDt) fhirServiceWrapper.saveResource(PartRepresentativeDTOMapper.fromDTO(partRepresentativeDTO, existing)).getId();

        return PartRepresentativeDTOMapper.toDTO(fhirServiceWrapper.readWithId(PartRepresentative.class, id));
    }

    /**
     * Replaces only the attachments on the current version and saves it; other DTO fields are
     * ignored. Requires a non-null id.
     */
    public PartRepresentativeDTO saveAttachmentsForPartRepresentative(PartRepresentativeDTO partRepresentativeDTO)
            throws ServiceException {
        PartRepresentative partRepresentative = fhirServiceWrapper.vReadWithId(PartRepresentative.class,
                partRepresentativeDTO.id.getIdDt());

        partRepresentative.setAttachments(AttachmentReferenceMapper.mapAllToFHIR(partRepresentativeDTO.attachments));
        fhirServiceWrapper.saveResource(partRepresentative);

        return PartRepresentativeDTOMapper.toDTO(fhirServiceWrapper.readWithId(PartRepresentative.class, partRepresentative.getId()));
    }

    /**
     * Fetches a list of PartRepresentative that matches {@code CitizenId} and returns any found resource in a List as DTO.
     *
     * @param patientId id for citizen
     * @return list of PartRepresentativeDTO
     */
    public List<PartRepresentativeDTO> findPartRepresentativesByCitizenId(FHIRId patientId) throws ServiceException {
        // Includes ended representatives too; sorting puts current and future ones first.
        return PartRepresentativeDTOMapper.toDTOs(findPartRepresentativesByCitizenId(patientId.getIdDt())).stream()
                .sorted(new PartRepresentativeComparator())
                .collect(Collectors.toList());
    }

    /**
     * Check if citizen have any PartRepresentative by {@code CitizenId}.
     *
     * @param patientId id for citizen
     * @return true if resource exist
     */
    public boolean hasPartRepresentative(FHIRId patientId) throws ServiceException {
        return fhirServiceWrapper.count(PartRepresentative.class, PartRepresentative.PATIENT.hasId(patientId.getIdDt())) > 0;
    }

    /**
     * Fetches a list of PartRepresentative that matches {@code CitizenId} and returns any found resource in a List.
     *
     * @param patientId id for citizen
     * @return list of PartRepresentative
     */
    public List<PartRepresentative> findPartRepresentativesByCitizenId(IdDt patientId) throws ServiceException {
        return fhirServiceWrapper.searchForType(PartRepresentative.class, PartRepresentative.PATIENT.hasId(patientId));
    }

    /**
     * This method does not delete as such, but rather "deletes" the PartRepresentative by setting a period end.
     * Fails with a {@link ResourceReferenceViolationException} if the save is rejected because of an existing letter.
     *
     * @param resourceToDeleteId id
     */
    public void deletePartRepresentative(FHIRId resourceToDeleteId) throws ServiceException {
        PartRepresentative partRepresentative = fhirServiceWrapper.vReadWithId(PartRepresentative.class, resourceToDeleteId.getIdDt());
        // The end is set to the start of today, which makes the comparator treat the
        // representative as inactive from today.
        partRepresentative.getPeriod().setEnd(DateUtil.getStartOfDay(new Date()));
        try {
            fhirServiceWrapper.saveResource(partRepresentative);
        } catch (ServiceUnprocessableEntityException e) {
            throw new ResourceReferenceViolationException(
                    "Couldn't delete part representative because of existing letter. Resource id: " + resourceToDeleteId.getIdPart(),
                    ResourceReferenceViolationException.ViolationCause.LETTER);
        }
    }

    /**
     * Finds all Part Representatives for Citizen, that have no period end or a period end after today,
     * as a list of DTO (Data transfer object).
     *
     * @param patientId id for citizen
     * @return found PartRepresentatives of the citizen as DTO
     */
    public List<PartRepresentativeDTO> findCurrentPartRepresentativesByCitizenId(IdDt patientId) throws ServiceException {
        return PartRepresentativeDTOMapper.toDTOs(findValidPartRepresentatives(patientId)).stream()
                .sorted(new PartRepresentativeComparator())
                .collect(Collectors.toList());
    }

    /**
     * Returns representatives with no period end plus those ending after today, gathered by two
     * separate searches appended into one list.
     */
    public List<PartRepresentative> findValidPartRepresentatives(IdDt patientId) throws ServiceException {
        Date currentDate = DateUtil.getStartOfDay(new Date());

        List<PartRepresentative> list = fhirServiceWrapper.searchForType(PartRepresentative.class, PartRepresentative.PATIENT.hasId(patientId), PartRepresentative.PERIOD_END.isMissing(true));
        // The two searches have disjoint conditions (end missing versus end present and after
        // today), so one resource cannot appear twice.
        list.addAll(fhirServiceWrapper.searchForType(PartRepresentative.class, PartRepresentative.PATIENT.hasId(patientId), PartRepresentative.PERIOD_END.after().day(currentDate)));
        return list;
    }

    private void checkValidPeriod(PartRepresentativeDTO partRepresentativeDTO) throws ServiceException {
        if (partRepresentativeDTO.startDate == null) {
            throw new ServiceException("PartRepresentative requires start date");
        }
        // An end date equal to the start date is accepted; only an end strictly before the start
        // is rejected.
        if (partRepresentativeDTO.endDate != null && partRepresentativeDTO.endDate.before(partRepresentativeDTO.startDate)) {
            throw new ServiceException("PartRepresentative requires end date to be after start date");
        }
    }

}
