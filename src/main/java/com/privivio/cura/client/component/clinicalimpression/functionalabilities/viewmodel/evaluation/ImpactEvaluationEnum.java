package com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.evaluation;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningImpact;

import java.util.List;

/**
 * Enum class containing the different types of impact evaluation selections and their codes
 * <ul>
 * <li>NO impact</li>
 * <li>IMPACT</li>
 * </ul>
 */
public enum ImpactEvaluationEnum {
    /**
     * Matching is by exact, case-sensitive string equality against the coding code, so these
     * values must match the value set codes verbatim.
     */
    NO_IMPACT("D1"),
    IMPACT("D2");

    private final String code;

    private ImpactEvaluationEnum(String code) {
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
    public boolean isCodeEqual(CodeDTO<FSIIIFunctioningImpact> dto) {
        if (dto == null || dto.isEmpty()) {
            return false;
        }
        // Compares against the dto's code field directly, while getCodeDTO compares against
        // getCoding().getCode(); both must hold the same value for the two lookups to agree.
        return getCode().equals(dto.code);
    }

    /**
     * Get CodeDTO of with the specific impact evaluation code
     * If codes is set to null then null will be returned
     * If codes is set and not null then only the Enum code is used to find the CodeDTO
     * 
     * @param codes the CodeDTO list
     * @return CodeDTO with the impact evaluation code
     * @throws IllegalArgumentException if no CodeDTO in codes has the impact evaluation code
     */
    public CodeDTO<FSIIIFunctioningImpact> getCodeDTO(List<CodeDTO<FSIIIFunctioningImpact>> codes) {
        // A null list yields null rather than an exception, so callers of getState get null before
        // the codes have been set.
        if (codes == null) {
            return null;
        }
        for (CodeDTO<FSIIIFunctioningImpact> dto : codes) {
            // Every entry must have a non-null coding and code, or this throws a
            // NullPointerException before any match is found.
            if (dto.getCoding().getCode().equals(getCode())) {
                return dto;
            }
        }
        // An empty list also ends here, since nothing can match.
        throw new IllegalArgumentException("Can not find any FSIIIFunctioningImpact CodeDTO by " + getCode());
    }
}
