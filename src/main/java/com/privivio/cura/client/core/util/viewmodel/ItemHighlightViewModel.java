/*
 * Holds a highlight type, NO_HIGHLIGHT by default, with no text form, and answers two view
 * questions about it.
 */
package com.privivio.cura.client.core.util.viewmodel;

public class ItemHighlightViewModel extends ValueViewModel<ItemHighlightType> {

    public ItemHighlightViewModel() {
        this(ItemHighlightType.NO_HIGHLIGHT);
    }

    public ItemHighlightViewModel(ItemHighlightType initialValue) {
        super(initialValue);
    }

    @Override
    public String getDisplayText() {
        throw new UnsupportedOperationException("Not a string based model");
    }

    @Override
    public void setDisplayText(String displayText) {
        throw new UnsupportedOperationException("Not a string based model");
    }

    public boolean shouldShowHighlight() {
        // Only NO_HIGHLIGHT hides the highlight; a null value counts as shown.
        return getValue() != ItemHighlightType.NO_HIGHLIGHT;
    }
    
    public boolean highlightedAsImportant() {
        // These are the two highest tiers of the importance comparator; INFORMATION and OK do not
        // count as important.
        return getValue() == ItemHighlightType.DEFAULT_HIGHLIGHT || getValue() == ItemHighlightType.IMPORTANT;
    }

}
