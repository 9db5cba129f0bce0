/*
 * Contract for mapping a baseline Bundle into a given DTO, and a DTO back to BaselineDTO.
 */
package com.privivio.cura.client.core.dto;

import ca.uhn.fhir.model.dstu2.resource.Bundle;

import com.privivio.cura.client.core.domain.baseline.BaselineDTO;

public interface BundleBaselineMapper<T extends DTO> {
    T mapBaselineBundleToDto(Bundle bundle, T dto);
    BaselineDTO mapDtoToBaseline(T dtoToMapFrom);
}
