/*
 * Converts a concept map and its source and target value sets into a details DTO. Each element
 * becomes a source code pair plus its targets grouped by code system. The two value sets
 * contribute only the id parts of their ids.
 */
package com.privivio.cura.client.core.service.apihelp.resource.conceptmap;

import com.privivio.cura.services.api.resources.wrapper.CuraConceptMap;
import com.privivio.cura.services.api.resources.wrapper.CuraValueSet;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ConceptMapDetailsMapper {

    public static ConceptMapDetailsDTO map(CuraConceptMap curaConceptMap, CuraValueSet source, CuraValueSet target) {
        ConceptMapDetailsDTO dto = new ConceptMapDetailsDTO();
        List<ElementDTO> elements = new ArrayList<>();
        // Elements keep the order the concept map returns them in, and each element's targets are
        // grouped on their own.
        curaConceptMap.getElements().forEach(element -> elements.add(new ElementDTO(new ApiHelpCodeDTO(element.getCode(), element.getCodeSystem()), groupTargetCodesByCodeSystem(element.getTargets()))));

        dto.id = curaConceptMap.getId().getIdPart();
        dto.name = curaConceptMap.getName();
        dto.source = source.getId().getIdPart();
        dto.target = target.getId().getIdPart();
        dto.elements = elements;

        return dto;
    }

    /**
     * Targets (A, sysX), (B, sysY) and (C, sysX) give two groups: [A, C] for sysX and [B] for
     * sysY. Codes keep their input order within a group, but group order follows the hash map
     * groupingBy uses. A null system is keyed as an empty string because groupingBy rejects null
     * keys.
     */
    private static List<ApiHelpTargetCodesDTO> groupTargetCodesByCodeSystem(List<CuraConceptMap.ElementTarget> targetCodes) {
        return targetCodes.stream()
                .collect(Collectors.groupingBy(t -> t.getCodeSystem() != null ? t.getCodeSystem() : ""))
                .entrySet().stream()
                .map(entry -> new ApiHelpTargetCodesDTO(entry.getValue().stream().map(t -> t.getCode()).collect(Collectors.toList()), entry.getKey()))
                .collect(Collectors.toList());
    }


}
