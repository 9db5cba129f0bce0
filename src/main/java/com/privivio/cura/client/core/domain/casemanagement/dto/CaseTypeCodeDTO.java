/*
 * Carries one case type code for display, with flags for top-level and suggested types, its parent
 * code, and a count.
 */
package com.privivio.cura.client.core.domain.casemanagement.dto;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;

public class CaseTypeCodeDTO {
    public CodeDTO<CuraCaseTypes> code;
    public boolean isTopLevel;
    public boolean isSuggestion;
    public CodeDTO<CuraCaseTypes> parentCode;
    public int count;
}
