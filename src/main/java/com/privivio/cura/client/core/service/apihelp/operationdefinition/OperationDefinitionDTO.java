/*
 * Flattens a FHIR DSTU2 OperationDefinition into public fields for display: name, code,
 * description, one resource type code and the mapped parameter list. Parameter mapping is handed
 * to ParameterDTO.
 */
package com.privivio.cura.client.core.service.apihelp.operationdefinition;

import ca.uhn.fhir.model.dstu2.resource.OperationDefinition;
import ca.uhn.fhir.model.dstu2.valueset.ResourceTypeEnum;

import java.util.List;
import java.util.stream.Collectors;

public class OperationDefinitionDTO {
    public String name;
    public String code;
    public String description;
    public String type;
    public List<ParameterDTO> parameters;

    public static OperationDefinitionDTO map(OperationDefinition operationDefinition) {
        OperationDefinitionDTO dto = new OperationDefinitionDTO();
        dto.name = operationDefinition.getName();
        dto.code = operationDefinition.getCode();
        dto.description = operationDefinition.getDescription();
        // Only the first declared type is used; an empty type list gives null. For types Patient
        // and Observation, the field holds the code of Patient.
        dto.type = operationDefinition.getType().isEmpty() ? null : ((ResourceTypeEnum) operationDefinition
                .getTypeFirstRep()
                .getValueAsEnum())
                .getCode();
        // Delegates to the list overload of ParameterDTO.map, which keeps the parameter order.
        dto.parameters = ParameterDTO.map(operationDefinition.getParameter());

        return dto;
    }

    /**
     * Maps one element at a time and keeps the input order; an empty list gives an empty list.
     */
    public static List<OperationDefinitionDTO> map(List<OperationDefinition> operationDefinitions) {
        return operationDefinitions.stream()
                .map(OperationDefinitionDTO::map)
                .collect(Collectors.toList());
    }
}
