/*
 * Serializable container for the API help listing. It holds two separate lists of resource
 * entries: one for resources only and one for resources together with extensions. Both lists are
 * stored as passed to the Jackson creator constructor and are returned unchanged by the getters.
 */
package com.privivio.cura.client.core.service.apihelp.resource.list;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;
import java.util.List;

public class ApiHelpEntriesDTO implements Serializable {

    private final List<ResourceEntryDTO> resourceEntries;
    private final List<ResourceEntryDTO> resourceAndExtensionEntries;

    @JsonCreator
    public ApiHelpEntriesDTO(List<ResourceEntryDTO> resourceEntries, List<ResourceEntryDTO> resourceAndExtensionEntries) {
        this.resourceEntries = resourceEntries;
        this.resourceAndExtensionEntries = resourceAndExtensionEntries;
    }

    public List<ResourceEntryDTO> getResourceEntries() {
        return resourceEntries;
    }

    public List<ResourceEntryDTO> getResourceAndExtensionEntries() {
        return resourceAndExtensionEntries;
    }
}
