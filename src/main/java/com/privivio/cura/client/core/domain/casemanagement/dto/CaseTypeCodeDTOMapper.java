/*
 * Builds CaseTypeCodeDTO values from case type codings. The shorter overloads fill in defaults and
 * delegate to the four-argument form.
 */
package com.privivio.cura.client.core.domain.casemanagement.dto;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

public class CaseTypeCodeDTOMapper {
    /**
     * parentCode is null when no parent coding is passed. count is not set here and keeps its
     * default of zero.
     */
    public CaseTypeCodeDTO mapDTO(Coding<CuraCaseTypes> caseTypeCoding, Coding<CuraCaseTypes> caseParentTypeCoding, boolean isTopLevelCaseType, boolean isSuggestion) {
        CaseTypeCodeDTO result = new CaseTypeCodeDTO();
        result.code = CodeDTO.mapDTO(caseTypeCoding);
        result.isTopLevel = isTopLevelCaseType;
        result.parentCode = caseParentTypeCoding == null ? null : CodeDTO.mapDTO(caseParentTypeCoding);
        result.isSuggestion = isSuggestion;
        return result;
    }

    /**
     * Defaults the parent to null and then, through the three-argument overload, isSuggestion to
     * false.
     */
    public CaseTypeCodeDTO mapDTO(Coding<CuraCaseTypes> caseTypeCoding, boolean isTopLevelCaseType) {
        return mapDTO(caseTypeCoding, null, isTopLevelCaseType);
    }

    public CaseTypeCodeDTO mapDTO(Coding<CuraCaseTypes> caseTypeCoding, Coding<CuraCaseTypes> caseParentTypeCoding, boolean isTopLevelCaseType) {
        return mapDTO(caseTypeCoding, caseParentTypeCoding, isTopLevelCaseType, false);
    }
}
