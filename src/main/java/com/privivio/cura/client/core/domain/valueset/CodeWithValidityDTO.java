/*
 * Flattens code systems and value sets into CodeDTOs, each marked with whether the code is valid
 * now. mapJSONToDTOS walks each root code depth first through mapChildren, putting parents before
 * their children. Each parent's result is passed down, so an invalid parent makes its whole
 * subtree invalid. Codes taken from a value set carry no period and are always marked valid.
 */
package com.privivio.cura.client.core.domain.valueset;

import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.services.api.codesystem.CodeJSON;
import com.privivio.cura.services.api.codesystem.CodeSystemJSON;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CodeWithValidityDTO<T> extends CodeDTO<T> implements Serializable {

    public String description;

    public boolean validPeriod;

    public static CodeWithValidityDTO mapJSONToDTO(CodeJSON codeJSON, String system, Boolean parentValidity) {
        CodeWithValidityDTO dto = new CodeWithValidityDTO();

        dto.code = codeJSON.getCode();
        dto.description = codeJSON.getDescription();
        dto.value = codeJSON.getDisplayText();
        dto.system = system;

        // Only an explicit false from the parent short-circuits; null, as passed for root codes,
        // lets the code's own period decide.
        if (parentValidity != null && !parentValidity) {
            dto.validPeriod = false;
            return dto;
        }
        // Validity is checked against the current time. A null start or end date leaves that
        // side of the period open.
        dto.validPeriod = isPeriodValid(new Date(), codeJSON.getValidityStart(), codeJSON.getValidityEnd());

        return dto;
    }

    /**
     * Pre-order result: the code itself, then each child's subtree in turn. For example, A with
     * children B and C, where B has child D, gives [A, B, D, C].
     */
    private static List<CodeWithValidityDTO> mapChildren(CodeJSON codeJSON, String system, Boolean parentValidity) {
        List<CodeWithValidityDTO> DTOs = new ArrayList<>();
        CodeWithValidityDTO mappedCodeDTO = mapJSONToDTO(codeJSON, system, parentValidity);
        DTOs.add(mappedCodeDTO);
        for (CodeJSON child : codeJSON.getChildren()) {
            DTOs.addAll(mapChildren(child, system, mappedCodeDTO.validPeriod));
        }

        return DTOs;
    }

    public static List<CodeWithValidityDTO> mapJSONToDTOS(CodeSystemJSON codeSystemJSON) {
        List<CodeWithValidityDTO> DTOs = new ArrayList<>();

        for(CodeJSON child : codeSystemJSON.getChildren()) {
            DTOs.addAll((mapChildren(child, codeSystemJSON.getUrl(), null)));
        }

        return DTOs;
    }

    public static List<CodeWithValidityDTO> mapFromCuraValueSet(ValueSet valueSet) {
        List<CodeWithValidityDTO> codeDTOS = new ArrayList<>();

        for (Coding coding : (List<Coding>)valueSet.getCodings()) {
            CodeWithValidityDTO codeDTO = new CodeWithValidityDTO();
            codeDTO.code = coding.getCode();
            codeDTO.system = coding.getSystem();
            codeDTO.value = coding.getDisplay();
            codeDTO.validPeriod = true;
            codeDTOS.add(codeDTO);
        }

        return codeDTOS;
    }

    /**
     * Both bounds are exclusive, so at exactly periodStart or periodEnd the code counts as
     * invalid.
     */
    private static boolean isPeriodValid(Date day, Date periodStart, Date periodEnd){
        return (periodStart == null || day.after(periodStart)) && (periodEnd == null || day.before(periodEnd));
    }
}
