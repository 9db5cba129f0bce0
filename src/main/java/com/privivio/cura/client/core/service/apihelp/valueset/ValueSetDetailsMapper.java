/*
 * Turns value set data into API help DTOs. One method collects the concepts a value set defines
 * inline into code system entries, drawing on its own code system and on each compose include.
 * Another method copies the value set's URL and caller-supplied lists into a details DTO. The two
 * private concept converters differ only in their input type.
 */
package com.privivio.cura.client.core.service.apihelp.valueset;

import com.privivio.cura.services.api.codesystem.CodeJSON;
import com.privivio.cura.services.api.codesystem.CodeSystemJSON;
import com.privivio.cura.services.api.resources.wrapper.CuraValueSet;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ValueSetDetailsMapper {

    /**
     * Builds at most one entry for the value set's own code system, plus one entry per compose
     * include, and skips any source that has no concepts. For example, an own system with two
     * concepts and includes with three and zero concepts gives two entries. The first has two
     * codes and the second has three, with the own system always first.
     */
    public static List<CodeSystemJSON> mapInlineValueSetCodeSystems(CuraValueSet curaValueSet) {
        List<CodeSystemJSON> codeSystems = new ArrayList<>();

        // Map CodeSystem concepts
        if (!curaValueSet.getCodeSystem().getConcepts().isEmpty()) {
            CodeSystemJSON codeSystemJSON = new CodeSystemJSON();
            codeSystemJSON.setUrl(curaValueSet.getCodeSystem().getSystem());
            codeSystemJSON.setChildren(mapCodeSystemConcepts(curaValueSet.getCodeSystem().getConcepts()));
            codeSystems.add(codeSystemJSON);
        }

        // Map Compose concepts
        for (CuraValueSet.ComposeInclude include : curaValueSet.getCompose().getIncludes()) {
            if (!include.getConcepts().isEmpty()) {
                CodeSystemJSON codeSystemJSON = new CodeSystemJSON();
                codeSystemJSON.setUrl(include.getSystem());
                codeSystemJSON.setChildren(mapComposeIncludeConcepts(include.getConcepts()));
                codeSystems.add(codeSystemJSON);
            }
        }
        return codeSystems;
    }

    /**
     * Copies each concept's code and display in input order into a new CodeJSON.
     */
    private static List<CodeJSON> mapCodeSystemConcepts(List<CuraValueSet.CodeSystemConcept> concepts) {
        return concepts.stream().map(concept -> {
            CodeJSON codeJSON = new CodeJSON();
            codeJSON.setCode(concept.getCode());
            codeJSON.setDisplayText(concept.getDisplay());
            return codeJSON;
        }).collect(Collectors.toList());
    }

    /**
     * Same conversion as for code system concepts, applied to the concepts of a compose include.
     */
    private static List<CodeJSON> mapComposeIncludeConcepts(List<CuraValueSet.ComposeIncludeConcept> concepts) {
        return concepts.stream().map(concept -> {
            CodeJSON codeJSON = new CodeJSON();
            codeJSON.setCode(concept.getCode());
            codeJSON.setDisplayText(concept.getDisplay());
            return codeJSON;
        }).collect(Collectors.toList());
    }


    /**
     * Only the URL is read from the value set. The inline flag and both concept map id lists come
     * from the caller and are stored as given.
     */
    public static ValueSetDetailsDTO map(CuraValueSet curaValueSet, List<CodeSystemJSON> codeSystems,
                                         boolean isInlineValueSet, List<String> sourceConceptMapIds, List<String> tagetConceptMapIds) {
        ValueSetDetailsDTO dto = new ValueSetDetailsDTO();

        dto.url = curaValueSet.getUrl();
        dto.isInlineValueSet = isInlineValueSet;
        dto.codeSystems = codeSystems;
        dto.sourceConceptMaps = sourceConceptMapIds;
        dto.targetConceptMaps = tagetConceptMapIds;

        return dto;
    }
}
