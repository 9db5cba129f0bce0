/*
 * Builds selection entries from references or from an id and a flag.
 */
package com.privivio.cura.client.core.domain.common;

import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.List;
import java.util.stream.Collectors;

public class ResourceSelectionDTOMapper {
    public static <T extends FhirWrapper> List<ResourceSelectionDTO> map(List<Reference<T>> relatedResources) {
        // Keeps the input order, one entry per reference; the list must be non-null.
        return relatedResources.stream().map(ResourceSelectionDTOMapper::map).collect(Collectors.toList());
    }

    public static <T extends FhirWrapper> ResourceSelectionDTO map(Reference<T> relatedResource) {
        // Every entry made from a reference starts selected, and only the id is kept.
        return map(new FHIRId(relatedResource.getId()), true);
    }

    public static ResourceSelectionDTO map(FHIRId fhirId, boolean isSelected) {
        // Fields are set directly on a new instance; fhirId is stored as given.
        ResourceSelectionDTO resourceSelectionVO = new ResourceSelectionDTO();
        resourceSelectionVO.resourceId = fhirId;
        resourceSelectionVO.isSelected = isSelected;

        return resourceSelectionVO;
    }
}
