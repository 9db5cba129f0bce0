/*
 * Searches the fixed citizen and user categories with a caller's compiled regex. The constructor
 * creates one menu object of each kind and keeps both for the life of the service. Each search
 * hands the pattern and that object's category list to CuraSearchUtil.filterCategories and returns
 * whatever that call returns.
 */
package com.privivio.cura.client.curacore.domain.curasearch.staticcategories;

import com.privivio.cura.client.curacore.domain.curasearch.CuraSearchUtil;
import com.privivio.cura.client.curacore.domain.curasearch.dto.CuraSearchResultCategoryDTO;

import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Entry point for static menu search. Each service instance builds fresh menu objects, each
 * holding its own category lists.
 */
public class CuraSearchStaticMenusService {
    private final CuraSearchCitizenStaticMenus citizenStaticMenus;
    private final CuraSearchUserStaticMenus userStaticMenus;

    public CuraSearchStaticMenusService() {
        this.citizenStaticMenus = new CuraSearchCitizenStaticMenus();
        this.userStaticMenus = new CuraSearchUserStaticMenus();
    }

    public List<CuraSearchResultCategoryDTO> searchCitizenCategories(Pattern searchPattern) {
        // A null pattern returns Collections.emptyList() at once, which is immutable, and never
        // reaches the filter. The same guard appears in searchUserCategories.
        if (searchPattern == null) return Collections.emptyList();
        return CuraSearchUtil.filterCategories(searchPattern, citizenStaticMenus.getCitizenStaticCategories());
    }

    public List<CuraSearchResultCategoryDTO> searchUserCategories(Pattern searchPattern) {
        if (searchPattern == null) return Collections.emptyList();
        return CuraSearchUtil.filterCategories(searchPattern, userStaticMenus.getUserStaticCategories());
    }
}
