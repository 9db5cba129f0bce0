/*
 * Immutable, serializable description of one resource type for the API help view: its names, type,
 * description, domain, fields and a count of named searches. Jackson builds it through the
 * annotated constructor, and getters expose every value. The field list is stored exactly as the
 * caller passed it.
 */
package com.privivio.cura.client.core.service.apihelp.resource.details;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;
import java.util.List;

public class ResourceDetailsDTO implements Serializable {

    private final String name;
    private final String resourceLocalizedDisplay;
    private final String type;
    private final String description;
    private final String domain;
    /**
     * Each entry describes one field of this resource.
     */
    private final List<ResourceFieldDTO> fields;
    /**
     * Only the number of named searches is kept, not the searches themselves. It is a primitive,
     * so it is never null.
     */
    private final int namedSearchesCount;

    @JsonCreator
    public ResourceDetailsDTO(String name, String resourceLocalizedDisplay, String type, String description, String domain, List<ResourceFieldDTO> fields, int namedSearchesCount) {
        this.name = name;
        this.resourceLocalizedDisplay = resourceLocalizedDisplay;
        this.type = type;
        this.description = description;
        this.domain = domain;
        this.fields = fields;
        this.namedSearchesCount = namedSearchesCount;
    }

    public String getDescription() {
        return description;
    }

    public String getDomain() {
        return domain;
    }

    public List<ResourceFieldDTO> getFields() {
        return fields;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getResourceLocalizedDisplay() {
        return resourceLocalizedDisplay;
    }

    public int getNamedSearchesCount() {
        return namedSearchesCount;
    }
}
