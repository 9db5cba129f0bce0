/*
 * Creates navigation result items with action NAVIGATE and a null resource type, replacing the
 * default keyword list with the given one.
 */
package com.privivio.cura.client.curacore.domain.curasearch.dto;

import java.util.List;

public class CuraSearchResultItemBuilder {
    public static CuraSearchResultItemDTO buildNavigationItem(String title, String resource, List<String> keywords) {
        CuraSearchResultItemDTO curaSearchResultItemDTO = new CuraSearchResultItemDTO(title, CuraSearchActionEnum.NAVIGATE, null);
        curaSearchResultItemDTO.resource = resource;
        curaSearchResultItemDTO.keywords = keywords;
        return curaSearchResultItemDTO;
    }
}
