/*
 * Converts between CuraInitiativePurpose resources and InitiativePurposeDTO in both directions.
 * Reading copies identity, citizen and content fields into a new DTO and can attach client
 * timestamps. Writing copies only the editable content fields onto an existing resource.
 */
package com.privivio.cura.client.core.domain.initiativepurpose;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.dto.DTOMapper;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativePurpose;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InitiativePurposeMapper extends DTOMapper<InitiativePurposeDTO, CuraInitiativePurpose> {

    /**
     * Maps each resource in input order, looking up its timestamps by the resource id; a resource
     * with no entry in the map gets null timestamps.
     */
    public List<InitiativePurposeDTO> mapWithTimeStamps(List<CuraInitiativePurpose> curaInitiativePurposes, Map<IdDt, ClientTimestampsDTO> clientTimestampsDTOMap) {
        List<InitiativePurposeDTO> mappedInitiativePurposes = new ArrayList<>();
        for (CuraInitiativePurpose curaPurpose : curaInitiativePurposes) {
            mappedInitiativePurposes.add(mapWithTimeStamps(curaPurpose, clientTimestampsDTOMap.get(curaPurpose.getId())));
        }
        return mappedInitiativePurposes;
    }

    public InitiativePurposeDTO mapWithTimeStamps(CuraInitiativePurpose curaInitiativePurpose, ClientTimestampsDTO clientTimestampsDTO) {
        InitiativePurposeDTO dest = new InitiativePurposeDTO();
        // Both ids are wrapped in new FHIRId values, and the citizen id is read through the
        // resource's citizen reference.
        dest.id = new FHIRId(curaInitiativePurpose.getId());
        dest.citizenId = new FHIRId(curaInitiativePurpose.getCitizen().getId());
        dest.status = curaInitiativePurpose.getStatus();
        dest.description = curaInitiativePurpose.getDescription();
        dest.comment = curaInitiativePurpose.getComment();
        dest.citizensMotivation = curaInitiativePurpose.getCitizensMotivation();
        dest.startDate = curaInitiativePurpose.getStartDate();
        dest.endDate = curaInitiativePurpose.getEndDate();
        dest.shieldingType = curaInitiativePurpose.getShieldingType();
        dest.clientTimestampsDTO = clientTimestampsDTO;
        return dest;
    }

    /**
     * Plain mapping leaves clientTimestampsDTO null.
     */
    @Override
    public InitiativePurposeDTO map(CuraInitiativePurpose curaPurpose) {
        return mapWithTimeStamps(curaPurpose, null);
    }

    /**
     * Writes onto the given resource and returns that same object. id, citizenId and
     * clientTimestampsDTO are not copied, so the resource keeps its own identity and citizen.
     */
    @Override
    public CuraInitiativePurpose map(InitiativePurposeDTO src, CuraInitiativePurpose dest) {
        dest.setDescription(src.description);
        dest.setComment(src.comment);
        dest.setStatus(src.status);
        dest.setCitizensMotivation(src.citizensMotivation);
        dest.setStartDate(src.startDate);
        dest.setEndDate(src.endDate);
        dest.setShieldingType(src.shieldingType);
        return dest;
    }
}
