/*
 * Describes one search result: display text, keywords used for matching, an attached resource and
 * its type, the action to take, and a FHIR id.
 */
package com.privivio.cura.client.curacore.domain.curasearch.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CuraSearchResultItemDTO {

    public String title;
    public String description;
    /**
     * Starts as an empty mutable list, so addKeywords works without setup.
     */
    public List<String> keywords = new ArrayList<>();
    public Object resource;
    public CuraSearchResourceTypeEnum resourceType;
    public CuraSearchActionEnum actionType;
    public FHIRId fhirId;

    private CuraSearchResultItemDTO() {
    }

    public CuraSearchResultItemDTO(String title, CuraSearchActionEnum actionType, CuraSearchResourceTypeEnum resourceType) {
        this.title = title;
        this.actionType = actionType;
        this.resourceType = resourceType;
    }

    /**
     * Appends to whatever list keywords holds at the time, including one set by the builder.
     */
    public void addKeywords(String... strings) {
        keywords.addAll(Arrays.asList(strings));
    }
}
