package com.privivio.cura.client.curacore.domain.curasearch;

import com.privivio.cura.client.curacore.domain.curasearch.dto.CuraSearchResultCategoryDTO;
import com.privivio.cura.client.curacore.domain.curasearch.dto.CuraSearchResultItemDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class CuraSearchUtil {
    /**
     * Filters the list of categories, returning a new list of categories according to their keywords and titles, with respect to the given {@code searchPattern}
     *
     * @param searchPattern the regex pattern to filter the categories with
     * @param categories    the categories to filter
     * @return a list of the filtered categories
     */
    public static List<CuraSearchResultCategoryDTO> filterCategories(Pattern searchPattern, List<CuraSearchResultCategoryDTO> categories) {
        List<CuraSearchResultCategoryDTO> filteredCategories = new ArrayList<>();

        for (CuraSearchResultCategoryDTO curaSearchResultCategoryDTO : categories) {
            List<CuraSearchResultItemDTO> filteredItems = new ArrayList<>();
            for (CuraSearchResultItemDTO dto : curaSearchResultCategoryDTO.items) {
                // The title is tested first; keywords are checked only when it fails, and the
                // break stops an item from being added once per matching keyword.
                if (searchPattern.matcher(dto.title).matches()) {
                    filteredItems.add(dto);
                } else {
                    for (String keyword : dto.keywords) {
                        if (searchPattern.matcher(keyword).matches()) {
                            filteredItems.add(dto);
                            break;
                        }
                    }
                }
            }
            if (!filteredItems.isEmpty()) {
                // Category order follows the input order.
                filteredCategories.add(new CuraSearchResultCategoryDTO(curaSearchResultCategoryDTO.category, filteredItems));
            }
        }

        return filteredCategories;
    }
}
