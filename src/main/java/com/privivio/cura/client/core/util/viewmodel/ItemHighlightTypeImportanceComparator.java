/*
 * Sorts highlight types by a fixed rank: IMPORTANT, DEFAULT_HIGHLIGHT, INFORMATION, OK, then
 * everything else. It tests one tier at a time, so the argument in the higher tier comes first.
 */
package com.privivio.cura.client.core.util.viewmodel;

import java.util.Comparator;

public class ItemHighlightTypeImportanceComparator implements Comparator<ItemHighlightType> {
    @Override
    public int compare(ItemHighlightType highlight1, ItemHighlightType highlight2) {
        if (highlight1 == ItemHighlightType.IMPORTANT && highlight2 != ItemHighlightType.IMPORTANT) {
            return -1;
        } else if (highlight2 == ItemHighlightType.IMPORTANT && highlight1 != ItemHighlightType.IMPORTANT) {
            return 1;
        }
        if (highlight1 == ItemHighlightType.DEFAULT_HIGHLIGHT && highlight2 != ItemHighlightType.DEFAULT_HIGHLIGHT) {
            return -1;
        } else if (highlight2 == ItemHighlightType.DEFAULT_HIGHLIGHT && highlight1 != ItemHighlightType.DEFAULT_HIGHLIGHT) {
            return 1;
        }
        // For compare(OK, INFORMATION), the first two tiers match neither argument; here
        // highlight2 is INFORMATION, so returning 1 places INFORMATION before OK.
        if (highlight1 == ItemHighlightType.INFORMATION && highlight2 != ItemHighlightType.INFORMATION) {
            return -1;
        } else if (highlight2 == ItemHighlightType.INFORMATION && highlight1 != ItemHighlightType.INFORMATION) {
            return 1;
        }
        if (highlight1 == ItemHighlightType.OK && highlight2 != ItemHighlightType.OK) {
            return -1;
        } else if (highlight2 == ItemHighlightType.OK && highlight1 != ItemHighlightType.OK) {
            return 1;
        }
        // Reached for equal types, or when neither argument is in the four tiers, so NO_HIGHLIGHT
        // and null tie with each other.
        return 0;
    }
}
