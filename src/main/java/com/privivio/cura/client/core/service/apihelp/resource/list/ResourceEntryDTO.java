/*
 * Immutable, serializable list entry for one resource, holding the id of its structure definition
 * and its name, type, domain and URL. Jackson builds it through the annotated constructor, and
 * each value is read back through its getter.
 */
package com.privivio.cura.client.core.service.apihelp.resource.list;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.client.core.domain.common.FHIRId;

import java.io.Serializable;

public class ResourceEntryDTO implements Serializable {

    /**
     * This is a typed id, unlike the other fields, which are plain strings.
     */
    private final FHIRId structureDefinitionId;
    private final String name;
    private final String type;
    private final String domain;
    private final String url;

    @JsonCreator
    public ResourceEntryDTO(FHIRId structureDefinitionId, String name, String type, String domain, String url) {
        this.structureDefinitionId = structureDefinitionId;
        this.name = name;
        this.type = type;
        this.domain = domain;
        this.url = url;
    }

    public FHIRId getStructureDefinitionId() {
        return structureDefinitionId;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getDomain() {
        return domain;
    }

    public String getUrl() {
        return url;
    }
}
