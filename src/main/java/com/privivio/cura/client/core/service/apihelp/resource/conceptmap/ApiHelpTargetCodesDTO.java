/*
 * Holds one group of target codes that share a single code system; the concept map mapper builds
 * one group per distinct system.
 */
package com.privivio.cura.client.core.service.apihelp.resource.conceptmap;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.List;

public class ApiHelpTargetCodesDTO {
    public List<String> codes;
    public String codeSystem;

    @JsonCreator
    public ApiHelpTargetCodesDTO(List<String> codes, String codeSystem) {
        this.codes = codes;
        this.codeSystem = codeSystem;
    }

}
