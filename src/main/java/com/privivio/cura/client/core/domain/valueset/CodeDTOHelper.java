/*
 * Static helpers over CodeDTO lists and two-level HierarchicalCodeDTO category trees: they count
 * and collect leaves, join display text for output, and compare lists as sets.
 */
package com.privivio.cura.client.core.domain.valueset;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class CodeDTOHelper {

    /**
     * Visits each category and its direct subcategories only; deeper nodes are not counted. A null
     * list gives 0. For example, one category with 2 leaves and one subcategory with 3 leaves
     * gives 5.
     */
    public static int countLeaves(List<? extends HierarchicalCodeDTO> categories) {
        int count = 0;
        if (categories != null) {
            for (HierarchicalCodeDTO<?> category : categories) {
                count += category.leaves.size();
                for (HierarchicalCodeDTO<?> subCategory : category.nodes) {
                    count += subCategory.leaves.size();
                }
            }
        }

        return count;
    }

    /**
     * A null list gives an empty string, and StringUtils.join writes null display values as empty
     * text.
     */
    public static <T> String getJoinedDisplayValues(List<? extends CodeDTO<T>> codeDTOs) {
        List<String> displayValues = new ArrayList<>();
        if (codeDTOs != null) {
            for (CodeDTO<T> codeDTO : codeDTOs) {
                displayValues.add(codeDTO.value);
            }
        }

        return StringUtils.join(displayValues, ", ");
    }

    /**
     * Unlike getJoinedDisplayValues, this throws on a null list; each item is rendered as "value
     * (code)".
     */
    public static <T> String getJoinedDisplayValuesAndCodes(List<? extends CodeDTO<T>> codeDTOs) {
        return codeDTOs.stream()
                .map(CodeDTOHelper::getDisplayValueAndCode)
                .collect(Collectors.joining(", "));
    }

    public static <T> String getDisplayValueAndCode(CodeDTO<T> codeDTO) {
        return String.format("%s (%s)", codeDTO.value, codeDTO.code);
    }

    /**
     * Collects leaf codes rather than display values, from the same two levels as countLeaves; the
     * set drops duplicates.
     */
    public static Set<String> getUniqueWords(List<? extends HierarchicalCodeDTO> categories) {
        Set<String> uniqueSet = new HashSet<>();

        for (HierarchicalCodeDTO<?> category : categories) {
            for (CodeDTO<?> leaf : category.leaves) {
                uniqueSet.add(leaf.getCode());
            }

            for (HierarchicalCodeDTO<?> subCategory : category.nodes) {
                for (CodeDTO<?> leaf : subCategory.leaves) {
                    uniqueSet.add(leaf.getCode());
                }
            }
        }

        return uniqueSet;
    }

    public static boolean listEqualsIgnoreOrder(List<? extends CodeDTO> codeDTOList1, List<? extends CodeDTO> codeDTOList2) {
        // Relies on CodeDTO equals and hashCode, so order and repeats are ignored: [a, a, b]
        // equals [b, a].
        return new HashSet<>(codeDTOList1).equals(new HashSet<>(codeDTOList2));
    }
}
