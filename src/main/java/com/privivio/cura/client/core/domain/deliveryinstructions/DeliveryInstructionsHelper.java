/*
 * Decides whether delivery instructions are empty and whether an edited DeliveryInstructionsDTO
 * differs from the stored DeliveryInstructions2. The overloads pull goal, description and links
 * out of either type and share one private check. In every comparison, null text and blank text
 * count as the same value. Links are compared as collections in which order does not matter but
 * duplicates do.
 */
package com.privivio.cura.client.core.domain.deliveryinstructions;

import com.privivio.cura.client.core.domain.deliveryinstructions.dto.DeliveryInstructionsDTO;
import com.privivio.cura.services.api.resources.wrapper.DeliveryInstructions2;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class DeliveryInstructionsHelper {

    /**
     * Empty means goal and description are both blank and no link is non-blank. The DTO and the
     * resource overload apply the same rule.
     */
    public static boolean isEmptyFieldsForDeliveryInstructions(DeliveryInstructionsDTO deliveryInstructionsDTO) {
        return isAllDeliveryInstructionsFieldsEmpty(deliveryInstructionsDTO.goal, deliveryInstructionsDTO.description, deliveryInstructionsDTO.links);
    }

    public static boolean isEmptyFieldsForDeliveryInstructions(DeliveryInstructions2 deliveryInstructions2) {
        return isAllDeliveryInstructionsFieldsEmpty(deliveryInstructions2.getGoal(), deliveryInstructions2.getDescription(), deliveryInstructions2.getLinks());
    }

    /**
     * Goal and description are compared with blank treated as equal to null. Links use
     * CollectionUtils.isEqualCollection, which ignores order but counts duplicates, so [a, b]
     * against [b, a] is unchanged while [a] against [a, a] is changed. The non-short-circuit |
     * means the link comparison runs even when text has already changed.
     */
    public static boolean isAnyChangesInDeliveryInstructionsFields(DeliveryInstructions2 existingDeliveryInstructions, DeliveryInstructionsDTO deliveryInstructionsDTO) {
        boolean isChanged = !equalsStringsIgnoreNullsOrBlanks(existingDeliveryInstructions.getGoal(), deliveryInstructionsDTO.goal)
                || !equalsStringsIgnoreNullsOrBlanks(existingDeliveryInstructions.getDescription(), deliveryInstructionsDTO.description);
        return isChanged | !CollectionUtils.isEqualCollection(existingDeliveryInstructions.getLinks(), deliveryInstructionsDTO.links);
    }

    /**
     * True only for a non-null resource whose id has no version part yet.
     */
    public static boolean isDeliveryInstructionsNotEmptyAndNew(DeliveryInstructions2 deliveryInstructions2) {
        return deliveryInstructions2 != null && !deliveryInstructions2.getId().hasVersionIdPart();
    }

    /**
     * For goal " ", description null and links ["", " "], this returns true, because all three
     * count as blank.
     */
    private static boolean isAllDeliveryInstructionsFieldsEmpty(String goal, String description, List<String> links) {
        return StringUtils.isAllBlank(goal, description) && !isLinksNotBlank(links);
    }

    /**
     * Examples: (null, " ") gives true, ("a", "") gives false, ("a", "a") gives true, and ("a", "a
     * ") gives false, since two non-blank strings are compared exactly with no trimming.
     */
    private static boolean equalsStringsIgnoreNullsOrBlanks(String oldString, String newString) {
        if (StringUtils.isNotBlank(oldString) && StringUtils.isBlank(newString)) return false;
        if (StringUtils.isBlank(oldString) && StringUtils.isNotBlank(newString)) return false;
        if (StringUtils.isBlank(oldString) && StringUtils.isBlank(newString)) return true;
        return StringUtils.equals(oldString, newString);
    }

    /**
     * Becomes true at the first non-blank element, and an empty list gives false. A null list
     * throws, because stream is called on it.
     */
    private static boolean isLinksNotBlank(List<String> links) {
        return links.stream()
                .filter(l -> StringUtils.isNotBlank(l))
                .findFirst()
                .isPresent();
    }
}
