/*
 * Immutable, serializable description of one resource field. It holds the field's name and
 * localized display, definition and allowed types. It also holds the cardinality, a deprecation
 * flag, the resource indices the field belongs to and a value set binding kept as a string. Values
 * enter only through the Jackson creator constructor and leave only through getters.
 */
package com.privivio.cura.client.core.service.apihelp.resource.details;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;
import java.util.List;

public class ResourceFieldDTO implements Serializable {

    private final String name;
    private final String fieldLocalizedDisplay;
    private final String definition;
    /**
     * This is a list because a field may allow several types; each entry pairs a type code with a
     * profile.
     */
    private final List<ResourceFieldTypeDTO> fieldType;
    /**
     * Cardinality is kept as one plain string rather than as separate minimum and maximum values.
     */
    private final String cardinality;
    /**
     * This is a primitive boolean, so the flag is always either true or false, never null.
     */
    private final boolean isDeprecated;
    /**
     * Each index lists the field names it covers.
     */
    private final List<ResourceIndexDTO> resourceIndices;
    /**
     * The bound value set is held as a single string, with no further structure.
     */
    private final String valueSetBinding;

    @JsonCreator
    public ResourceFieldDTO(String name, String fieldLocalizedDisplay, String definition, List<ResourceFieldTypeDTO> fieldType, String cardinality, boolean isDeprecated, List<ResourceIndexDTO> resourceIndices, String valueSetBinding) {
        this.name = name;
        this.fieldLocalizedDisplay = fieldLocalizedDisplay;
        this.definition = definition;
        this.fieldType = fieldType;
        this.cardinality = cardinality;
        this.isDeprecated = isDeprecated;
        this.resourceIndices = resourceIndices;
        this.valueSetBinding = valueSetBinding;
    }

    public String getName() {
        return name;
    }

    public String getDefinition() {
        return definition;
    }

    public List<ResourceFieldTypeDTO> getFieldType() {
        return fieldType;
    }

    public String getCardinality() {
        return cardinality;
    }

    public boolean isDeprecated() {
        return isDeprecated;
    }

    public String getFieldLocalizedDisplay() {
        return fieldLocalizedDisplay;
    }

    public List<ResourceIndexDTO> getResourceIndices() {
        return resourceIndices;
    }

    public String getValueSetBinding() {
        return valueSetBinding;
    }
}
