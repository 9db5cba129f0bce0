/*
 * Pairs one source code with its target codes, already grouped by code system, as one entry of a
 * concept map's details.
 */
package com.privivio.cura.client.core.service.apihelp.resource.conceptmap;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.List;

public class ElementDTO {
    public ApiHelpCodeDTO code;
    public List<ApiHelpTargetCodesDTO> targetCodes;

    @JsonCreator
    public ElementDTO(ApiHelpCodeDTO code, List<ApiHelpTargetCodesDTO> targetCodes) {
        this.code = code;
        this.targetCodes = targetCodes;
    }
}
