/*
 * Highlight levels, ranked by ItemHighlightTypeImportanceComparator in declaration order.
 */
package com.privivio.cura.client.core.util.viewmodel;

public enum ItemHighlightType {
    IMPORTANT, DEFAULT_HIGHLIGHT, INFORMATION, OK, NO_HIGHLIGHT;
}
