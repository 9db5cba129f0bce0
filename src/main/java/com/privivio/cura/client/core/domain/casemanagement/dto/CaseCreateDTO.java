/*
 * Input for creating a case: the request and citizen it belongs to, plus the case type and case
 * supertype codes.
 */
package com.privivio.cura.client.core.domain.casemanagement.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;

public class CaseCreateDTO {
    public FHIRId requestId;
    public FHIRId citizenId;
    public CodeDTO<CuraCaseTypes> caseType;
    public CodeDTO<CuraCaseTypes> caseSupertype;
}
