/*
 * Converts between the PotentialProblems wrapper resource and PotentialProblemsDTO in both
 * directions. toDTOs maps a whole list and pairs each resource with its client timestamps from a
 * map keyed by the resource itself. toDTO copies the plain fields and turns the area reference
 * into a HealthProblemArea through the value-set map. fromDTO builds a new resource from a DTO
 * plus an area reference that the caller has already resolved.
 */
package com.privivio.cura.client.core.domain.potentialproblems;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.healthconditions.HealthProblemAreaToValueSetMap;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.PotentialProblems;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class PotentialProblemsDTOMapper
{
    /**
     * Timestamps are looked up with the resource object as the map key, so an entry is found only
     * when the map's key equality matches the list element. A resource with no entry gets a DTO
     * whose clientTimestampsDTO is null.
     */
    public static List<PotentialProblemsDTO> toDTOs(List<PotentialProblems> potentialProblemsList, Map<? extends FhirWrapper,ClientTimestampsDTO> potentialProblemsTimestamps)
    {
        return potentialProblemsList.stream().map( pp -> toDTO(pp, potentialProblemsTimestamps.get(pp))).collect(Collectors.toList());
    }


    public static PotentialProblemsDTO toDTO(PotentialProblems potentialProblem, ClientTimestampsDTO timestampsDTO)
    {
        PotentialProblemsDTO dto = new PotentialProblemsDTO();
        dto.id = new FHIRId(potentialProblem.getId());
        dto.citizenId = new FHIRId(potentialProblem.getCitizen().getId());
        dto.description = potentialProblem.getDescription();
        dto.isActive = potentialProblem.getIsActive();
        // When the area reference yields no CuraHealthConditionGroup, healthProblemArea is left
        // null instead of being classified.
        final CuraHealthConditionGroup healthProblemAreaCondition = potentialProblem.getArea().getResource(CuraHealthConditionGroup.class);
        if(healthProblemAreaCondition != null)
            dto.healthProblemArea = HealthProblemAreaToValueSetMap.getClassificationFromAreaValueSet(healthProblemAreaCondition.getCode());
        dto.clientTimestampsDTO = timestampsDTO;
        return dto;
    }

    /**
     * The DTO id is not copied, so the returned resource carries no id or version. citizenId must
     * be set because its reference is read directly. The area comes only from the argument, and
     * dto.healthProblemArea is ignored.
     */
    public static PotentialProblems fromDTO(PotentialProblemsDTO dto, Reference<CuraHealthConditionGroup> healthProblemAreaReference)
    {
        PotentialProblems potentialProblems = new PotentialProblems();
        potentialProblems.setCitizen(dto.citizenId.getReference(CuraCitizen.class));
        potentialProblems.setDescription(dto.description);
        potentialProblems.setIsActive(dto.isActive);
        potentialProblems.setArea(healthProblemAreaReference);
        return potentialProblems;
    }


}
