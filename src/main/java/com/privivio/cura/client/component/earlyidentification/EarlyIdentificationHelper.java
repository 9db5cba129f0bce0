/*
 * Builds a single comma-separated summary string from a list of early identification word
 * categories.
 */
package com.privivio.cura.client.component.earlyidentification;

import com.privivio.cura.client.core.domain.earlyidentification.EarlyIdentificationWordCategory;
import com.privivio.cura.client.core.domain.valueset.CodeDTOHelper;
import com.privivio.cura.services.api.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class EarlyIdentificationHelper {

    /**
     * For each category, the leaves are joined first and then the nodes. Each non-empty group adds
     * one entry. Example: a category with leaves A and B and nodes C yields two entries, the
     * joined leaf display values and then the joined node values, separated by ", ". An empty
     * list, or categories with neither group, yields an empty string.
     */
    public static String getSubCategoriesText(List<EarlyIdentificationWordCategory> categories) {
        List<String> list = new ArrayList<>();

        if (CollectionUtils.isNotEmpty(categories)) {
            for (EarlyIdentificationWordCategory category: categories) {
                if (CollectionUtils.isNotEmpty(category.leaves)) {
                    list.add(CodeDTOHelper.getJoinedDisplayValues(category.leaves));
                }
                if (CollectionUtils.isNotEmpty(category.nodes)) {
                    list.add(CodeDTOHelper.getJoinedDisplayValues(category.nodes));
                }
            }
        }

        return String.join(", ", list);
    }
}
