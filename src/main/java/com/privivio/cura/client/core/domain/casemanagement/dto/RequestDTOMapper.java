/*
 * Converts between CuraRequest and RequestDTO in both directions. Reading copies ids, text, dates,
 * diagnosis reasons and the display names of condition and activity codings, and hands the case
 * opening fields to VUMCaseOpeningDTOMapper. Writing changes only citizenInformed, citizenComplies
 * and the case opening fields on the wrapper it is given. Everything else on that wrapper keeps
 * its current value.
 */
package com.privivio.cura.client.core.domain.casemanagement.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.dto.DTOMapper;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.ArrayList;
import java.util.List;

public class RequestDTOMapper extends DTOMapper<RequestDTO, CuraRequest>
{
    private DiagnosisReasonDTOMapper diagnosisReasonDTOMapper = new DiagnosisReasonDTOMapper();

    @Override public RequestDTO map(CuraRequest curaRequest)
    {
        RequestDTO dto = new RequestDTO();
        dto.id = new FHIRId(curaRequest.getId());
        dto.citizenId = new FHIRId(curaRequest.getCitizen().getId());
        dto.profile = curaRequest.getFhirProfile();
        dto.referredFrom = CodeDTO.mapDTO(curaRequest.getReferredFrom());
        dto.reason = curaRequest.getReason();
        dto.comment = curaRequest.getComment();
        dto.requestDate = curaRequest.getRequestDate();
        dto.endDate = curaRequest.getEndDate();
        dto.diagnosisReasons = diagnosisReasonDTOMapper.mapDTOs(curaRequest.getDiagnoses());

        // Only the display text of each coding is kept, in the resource's list order.
        List<String> names = new ArrayList<>();
        for (Coding coding : curaRequest.getConditionses())
        {
            names.add(coding.getDisplay());
        }
        dto.conditionReasonNames = names;

        // A fresh list is required here. Reusing the first one would put condition names into
        // activityReasonNames too, because both fields would share one list.
        names = new ArrayList<>();

        for (Coding coding : curaRequest.getActivities())
        {
            names.add(coding.getDisplay());
        }
        dto.activityReasonNames = names;

        // The value of the completion reason is ignored; its presence alone marks the request
        // closed.
        dto.isClosed = curaRequest.getReasonCompleted() != null;

        dto.contactInformation = curaRequest.getContactInformation();
        // Null Booleans become false, because assigning null to the primitive field would throw on
        // unboxing.
        if (curaRequest.getCitizenInformed() != null)
        {
            dto.citizenInformed = curaRequest.getCitizenInformed();
        }
        else
        {
            dto.citizenInformed = false;
        }

        if (curaRequest.getCitizenComplies() != null)
        {
            dto.citizenComplies = curaRequest.getCitizenComplies();
        }
        else
        {
            dto.citizenComplies = false;
        }

        // basedOnId stays null when the request has no basedOn reference.
        if (!curaRequest.getBasedOn().isEmpty())
        {
            dto.basedOnId = new FHIRId(curaRequest.getBasedOn().getId());
        }

        dto.vumCaseOpeningDTO = VUMCaseOpeningDTOMapper.mapToDTO(curaRequest);
        return dto;
    }

    /**
     * Returns the same wrapper it was given, with only the two flags and the case opening fields
     * overwritten.
     */
    @Override public CuraRequest map(RequestDTO dto, CuraRequest wrapper) throws ServiceException
    {
        wrapper.setCitizenInformed(dto.citizenInformed);
        wrapper.setCitizenComplies(dto.citizenComplies);
        VUMCaseOpeningDTOMapper.mapToResource(dto.vumCaseOpeningDTO, wrapper);
        return wrapper;
    }

}
