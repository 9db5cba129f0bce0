package com.privivio.cura.services.shared.apihelp;

import java.util.ArrayList;
import java.util.List;

/**
 * The search indices of a resource type, as the API help endpoint answers for a structure
 * definition.
 */
public class ResourceIndicesJson {
    private List<ResourceIndex> resourceIndices = new ArrayList<>();

    public ResourceIndicesJson() {
    }

    /**
     * The given list itself is kept, not a copy, so later changes to it show here. Passing null
     * replaces the empty default.
     */
    public ResourceIndicesJson(List<ResourceIndex> resourceIndices) {
        this.resourceIndices = resourceIndices;
    }

    public List<ResourceIndex> getResourceIndices() {
        return resourceIndices;
    }

    public void setResourceIndices(List<ResourceIndex> resourceIndices) {
        this.resourceIndices = resourceIndices;
    }
}
