/*
 * Builds nested CodeWithValidityDTO trees that keep each code's children instead of flattening
 * them, from code-system JSON, a value-set expansion or an inline value set. Validity is checked
 * for each code separately against a day the caller supplies, through CodeJSON.isCodeValid. Unlike
 * the flat mapper, a parent's validity is not passed on, so a valid child can sit under an invalid
 * parent. Inline value-set codes are marked valid and their children list is left null.
 */
package com.privivio.cura.client.core.domain.valueset;

import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.services.api.codesystem.CodeJSON;
import com.privivio.cura.services.api.codesystem.CodeSystemJSON;
import com.privivio.cura.services.api.resources.wrapper.CuraValueSet;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class CodeWithValidityTreeDTO<T> extends CodeWithValidityDTO<T> {

    public List<CodeWithValidityTreeDTO<T>> children;

    public static <T> List<CodeWithValidityTreeDTO<T>> mapFromCodeSystemJSON(CodeSystemJSON codeSystemJSON, Date day) {
        List<CodeWithValidityTreeDTO<T>> codeDTOs = new ArrayList<>();

        for (CodeJSON child : codeSystemJSON.getChildren()) {
            codeDTOs.add(mapFromCodeJSON(child, codeSystemJSON.getUrl(), day));
        }

        return codeDTOs;
    }

    private static <T> CodeWithValidityTreeDTO<T> mapFromCodeJSON(CodeJSON codeJSON, String system, Date day) {
        CodeWithValidityTreeDTO<T> codeDTO = new CodeWithValidityTreeDTO<>();

        codeDTO.code = codeJSON.getCode();
        codeDTO.description = codeJSON.getDescription();
        codeDTO.system = system;
        codeDTO.value = codeJSON.getDisplayText();
        codeDTO.validPeriod = codeJSON.isCodeValid(day);
        // Recurses to full depth, and every descendant shares the root code system's URL as its
        // system.
        codeDTO.children = codeJSON.getChildren().stream()
                .map(c -> CodeWithValidityTreeDTO.<T>mapFromCodeJSON(c, system, day))
                .collect(Collectors.toList());

        return codeDTO;
    }

    public static <T> List<CodeWithValidityTreeDTO<T>> mapFromInlineValueSet(ValueSet<T> valueSet) {
        List<CodeWithValidityTreeDTO<T>> codeDTOS = new ArrayList<>();

        for (Coding<T> coding : valueSet.getCodings()) {
            // Codes from an inline value set are flat, so children is never set on them.
            CodeWithValidityTreeDTO<T> codeDTO = new CodeWithValidityTreeDTO<>();
            codeDTO.code = coding.getCode();
            codeDTO.system = coding.getSystem();
            codeDTO.value = coding.getDisplay();
            codeDTO.validPeriod = true;
            codeDTOS.add(codeDTO);
        }

        return codeDTOS;
    }

    public static <T> CodeWithValidityTreeDTO<T> mapFromExpansionContains(CuraValueSet.ExpansionContains expansionContains, Date day) {
        CodeWithValidityTreeDTO<T> codeDTO = new CodeWithValidityTreeDTO<>();
        codeDTO.code = expansionContains.getCode();
        codeDTO.description = expansionContains.getDescription();
        codeDTO.system = expansionContains.getSystem();
        codeDTO.value = expansionContains.getDisplay();
        codeDTO.validPeriod = isCodeValid(expansionContains, day);
        // Each nested expansion entry keeps its own system, unlike the code-system path.
        codeDTO.children = expansionContains.getContainses().stream()
                .map(e -> CodeWithValidityTreeDTO.<T>mapFromExpansionContains(e, day))
                .collect(Collectors.toList());

        return codeDTO;
    }

    private static boolean isCodeValid(CuraValueSet.ExpansionContains expansionContains, Date validityDate) {
        // Copies the entry's validity bounds into a temporary CodeJSON so that expansions follow
        // the same validity rule as code-system JSON.
        CodeJSON codeJSON = new CodeJSON();
        codeJSON.setValidityStart(expansionContains.getValidityStart());
        codeJSON.setValidityEnd(expansionContains.getValidityEnd());

        return codeJSON.isCodeValid(validityDate);
    }
}
