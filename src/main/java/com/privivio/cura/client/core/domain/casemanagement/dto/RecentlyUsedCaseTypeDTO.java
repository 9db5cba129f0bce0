/*
 * Records a case type code together with the time it was last used.
 */
package com.privivio.cura.client.core.domain.casemanagement.dto;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;

import java.util.Date;

public class RecentlyUsedCaseTypeDTO {

    public CodeDTO<CuraCaseTypes> code;
    public Date lastUsed;

    /**
     * Marks this two-argument constructor for Jackson to use when deserializing.
     */
    @JsonCreator
    public RecentlyUsedCaseTypeDTO(CodeDTO<CuraCaseTypes> code, Date lastUsed) {
        this.code = code;
        this.lastUsed = lastUsed;
    }

    /**
     * Sets lastUsed to the current time, taken when this constructor runs.
     */
    public RecentlyUsedCaseTypeDTO(CodeDTO<CuraCaseTypes> code) {
        this(code, new Date());
    }
}
