/*
 * Groups search result items under one category value. The Jackson creator annotation lets the
 * same two-argument constructor build instances from JSON.
 */
package com.privivio.cura.client.curacore.domain.curasearch.dto;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.List;

public class CuraSearchResultCategoryDTO {

    public List<CuraSearchResultItemDTO> items;
    public CuraSearchCategoryEnum category;

    @JsonCreator
    public CuraSearchResultCategoryDTO(CuraSearchCategoryEnum category, List<CuraSearchResultItemDTO> items) {
        this.category = category;
        this.items = items;
    }

    public enum  CuraSearchCategoryEnum {
        OBSERVATION, ACTIVITY, REQUEST, MENU, CARD, NAVIGATION, CITIZEN
    }
}
