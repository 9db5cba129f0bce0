/*
 * Carries one source code together with the code system it belongs to, serialized by Jackson and
 * built through the annotated constructor.
 */
package com.privivio.cura.client.core.service.apihelp.resource.conceptmap;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ApiHelpCodeDTO {

    @JsonProperty String code;
    @JsonProperty String codeSystem;

    @JsonCreator
    public ApiHelpCodeDTO(String code, String codeSystem) {
        this.code = code;
        this.codeSystem = codeSystem;
    }
}
