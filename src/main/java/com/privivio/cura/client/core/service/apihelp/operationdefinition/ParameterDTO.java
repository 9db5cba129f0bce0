/*
 * Turns each FHIR DSTU2 OperationDefinition parameter into flat strings. Minimum and maximum are
 * joined into one cardinality text, and the binding is reduced to a value set URI or null.
 */
package com.privivio.cura.client.core.service.apihelp.operationdefinition;

import ca.uhn.fhir.model.dstu2.resource.OperationDefinition;
import ca.uhn.fhir.model.primitive.UriDt;

import java.util.List;
import java.util.stream.Collectors;

public class ParameterDTO {
    public String name;
    public String use;
    /**
     * Holds the text "min..max" that the single-parameter map builds.
     */
    public String cardinality;
    public String type;
    public String binding;
    public String description;

    public static ParameterDTO map(OperationDefinition.Parameter parameterDefinition) {
        ParameterDTO dto = new ParameterDTO();
        dto.name = parameterDefinition.getName();
        dto.use = parameterDefinition.getUse();
        // Formats the minimum and maximum into one string; a minimum of 0 and a maximum of "*"
        // give "0..*".
        dto.cardinality = String.format("%s..%s", parameterDefinition.getMin(), parameterDefinition.getMax());
        dto.type = parameterDefinition.getType();
        // The binding's value set can be given in more than one form; only a UriDt contributes its
        // string, and any other form gives null.
        dto.binding = parameterDefinition.getBinding().getValueSet() instanceof UriDt ?
                ((UriDt) parameterDefinition.getBinding().getValueSet()).getValue()
                : null;
        dto.description = parameterDefinition.getDocumentation();
        return dto;
    }

    /**
     * Keeps the input order so that parameters appear as they are declared in the operation
     * definition.
     */
    public static List<ParameterDTO> map(List<OperationDefinition.Parameter> parameterDefinitions) {
        return parameterDefinitions.stream()
                .map(ParameterDTO::map)
                .collect(Collectors.toList());
    }
}
