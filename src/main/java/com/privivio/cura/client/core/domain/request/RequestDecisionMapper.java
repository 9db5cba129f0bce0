/*
 * Converts CuraRequestDecision resources into RequestDecisionDTO objects, one at a time or as a
 * list, and can attach client timestamps looked up by resource id. Each decision contributes its
 * ids, type, reason, status code, unfinished flag, decision date and its granted activities that
 * have a supplier and are not finished.
 */
package com.privivio.cura.client.core.domain.request;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.requestorder.GrantedActivityDTO;
import com.privivio.cura.client.core.domain.requestorder.GrantedActivityDTOMapper;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentation;
import com.privivio.cura.client.core.dto.DTOMapper;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestDecision;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class RequestDecisionMapper extends DTOMapper<RequestDecisionDTO, CuraRequestDecision> {

    @Override
    public RequestDecisionDTO map(CuraRequestDecision fhirWrapper) {
        // Maps without client timestamps, leaving clientTimestampsDTO null.
        return mapWithTimeStamps(fhirWrapper, null);
    }

    public List<RequestDecisionDTO> mapWithTimeStamps(List<CuraRequestDecision> requestDecisions, Map<IdDt, ClientTimestampsDTO> timestampsDTOMap) {
        // The map must not be null; decisions whose id has no entry get a null
        // clientTimestampsDTO. Output order follows the input list.
        return requestDecisions.stream().map(requestDecision -> mapWithTimeStamps(requestDecision, timestampsDTOMap.getOrDefault(requestDecision.getId(), null))).collect(Collectors.toList());
    }
    public RequestDecisionDTO mapWithTimeStamps(CuraRequestDecision fhirWrapper, ClientTimestampsDTO clientTimestampsDTO) {
        final RequestDecisionDTO dto = new RequestDecisionDTO();
        dto.id = new FHIRId(fhirWrapper.getId());
        dto.citizenId = new FHIRId(fhirWrapper.getCitizen().getId());
        // Stores the type's enum constant name and copies the reason text into comment.
        dto.type = fhirWrapper.getType().name();
        dto.comment = fhirWrapper.getReason();
        // A decision without a status leaves dto.status null.
        if (fhirWrapper.getStatus() != null) {
            dto.status = fhirWrapper.getStatus().getCode();
        }
        dto.unfinished = UnfinishedDocumentation.isUnfinished(fhirWrapper);
        dto.caseId = new FHIRId(fhirWrapper.getSubject().getId());
        // Prefers the explicit decision timestamp; when that is empty it falls back to the
        // client-or-server creation timestamp.
        if (!fhirWrapper.getDecisionTimestamp().isEmpty()) {
            dto.decisionDate = fhirWrapper.getDecisionTimestamp().getInstant();
        } else {
            dto.decisionDate = fhirWrapper.getClientCreateOrServerCreateTimestamp().getInstant();
        }

        dto.activities = getActivityDTOs(fhirWrapper.getServices());
        dto.clientTimestampsDTO = clientTimestampsDTO;
        return dto;
    }

    private List<GrantedActivityDTO> getActivityDTOs(List<Reference<CuraGrantedProcedureRequest>> procedureRequestReferences) {
        // Resolves each referenced granted procedure request into an Activity without organisation
        // references, passes them through Iterables.find with a predicate requiring a supplier and
        // an unfinished state, then maps the result to DTOs.
        return GrantedActivityDTOMapper.mapActivities(Iterables.find(
                Iterables.map(procedureRequestReferences,
                        reference -> Activity.createActivityWithoutIncludedOrganisationReferences(reference.getResource(CuraGrantedProcedureRequest.class))),
                procedure -> procedure.hasSupplier() && !procedure.isFinished()));
    }

    @Override
    public CuraRequestDecision map(RequestDecisionDTO dto, CuraRequestDecision fhirWrapper) {
        return null;
    }
}
