package com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.evaluation;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.FSIIISelfRelianceLevel;

import java.util.List;

/**
 * Enum class containing the different types of self-evaluation selections and their codes
 * <ul>
 * <li>Self reliant</li>
 * <li>Partially self reliant</li>
 * <li>NOT self reliant</li>
 * <li>NOT applicable </li>
 * </ul>
 */
public enum SelfEvaluationEnum {
    /**
     * Codes must match the value set codes exactly; the comparison is case-sensitive.
     */
    SELF_RELIANT("C1"),
    PARTIALLY_SELF_RELIANT("C2"),
    NOT_SELF_RELIANT("C3"),
    NOT_APPLICABLE("C4");

    private final String code;

    private SelfEvaluationEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Check if the Enum code matches the code of the given dto
     * <ul>
     * <li>If the dto is null or empty, false is returned</li>
     * <li>Otherwise it checks if the Enum code matches the dto code</li>
     * </ul>
     * 
     * @param dto the code 
     * @return true if it matches else false
     */
    public boolean isCodeEqual(CodeDTO<FSIIISelfRelianceLevel> dto) {
        if (dto == null || dto.isEmpty()) {
            return false;
        }
        // Reads the dto's code field, while getCodeDTO compares getCoding().getCode(); the two
        // must agree for the round trip through getState to work.
        return getCode().equals(dto.code);
    }

    /**
     * Get CodeDTO of with the specific self evaluation code
     * If codes is set to null then null will be returned
     * If codes is set and not null then only the Enum code is used to find the CodeDTO
     * 
     * @param codes the CodeDTO list
     * @return CodeDTO with the self evaluation code
     * @throws IllegalArgumentException if no CodeDTO in codes has the self evaluation code
     */
    public CodeDTO<FSIIISelfRelianceLevel> getCodeDTO(List<CodeDTO<FSIIISelfRelianceLevel>> codes) {
        // A null list returns null, so getState yields null until setSelfEvaluationCodes has been
        // called.
        if (codes == null) {
            return null;
        }
        for (CodeDTO<FSIIISelfRelianceLevel> dto : codes) {
            // Assumes every entry has a non-null coding and code.
            if (dto.getCoding().getCode().equals(getCode())) {
                return dto;
            }
        }
        // Also reached for an empty list.
        throw new IllegalArgumentException("Can not find any FSIIISelfRelianceLevel CodeDTO by " + getCode());
    }

}
