/*
 * Immutable, serializable wrapper around the list of field names that make up one resource index.
 */
package com.privivio.cura.client.core.service.apihelp.resource.details;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;
import java.util.List;

public class ResourceIndexDTO implements Serializable {

    private final List<String> fields;

    @JsonCreator
    public ResourceIndexDTO(List<String> fields) {
        this.fields = fields;
    }

    public List<String> getFields() {
        return fields;
    }
}
