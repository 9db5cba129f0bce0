/*
 * Pairs a selectable toggle with a content type, and groups two such pairs for a card. Each pair
 * starts selected only if its type equals the chosen type; selection is then read from its
 * BooleanViewModel, and ContentSwitcherCallback hands a listener the picked pair.
 */
package com.privivio.cura.client.core.util.viewmodel;

public class ContentSwitcherModel {

    /**
     * The content switcher type
     */
    public enum CardContentSwitcherType {
        DATE,
        ITEM_TYPE,
        IMPORTANCE
    }

    /**
     * The model keeping track of the toggle states
     */
    private final BooleanViewModel toggleModel;

    private final CardContentSwitcherType type;

    public ContentSwitcherModel(boolean selected, CardContentSwitcherType type) {
        // isSelected reads this toggle, so changes made through getToggleModel show up there.
        this.toggleModel = new BooleanViewModel(selected);
        this.type = type;
    }

    public BooleanViewModel getToggleModel() {
        return toggleModel;
    }

    public CardContentSwitcherType getType() {
        return type;
    }

    public boolean isSelected() {
        return toggleModel.isSelected();
    }

    /**
     * Model containing the associated models for a card content
     */
    public static class CardContentSwitcherModel {

        private final ContentSwitcherModel mainTypeModel;
        private final ContentSwitcherModel alternativeTypeModel;

        public CardContentSwitcherModel(CardContentSwitcherType mainType, CardContentSwitcherType alternativeType, CardContentSwitcherType chosenType) {
            // Example: main DATE, alternative IMPORTANCE, chosen IMPORTANCE selects only the
            // alternative; a chosen type matching neither selects neither.
            mainTypeModel = new ContentSwitcherModel(mainType == chosenType, mainType);
            alternativeTypeModel = new ContentSwitcherModel(alternativeType == chosenType, alternativeType);
        }

        public ContentSwitcherModel getMainTypeModel() {
            return mainTypeModel;
        }

        public ContentSwitcherModel getAlternativeTypeModel() {
            return alternativeTypeModel;
        }

        /**
         * Reads only the main toggle, so false does not mean the alternative is selected.
         */
        public boolean isMainViewSelected() {
            return mainTypeModel.isSelected();
        }
    }

    public interface ContentSwitcherCallback {
        void contentSelected(ContentSwitcherModel contentSwitcher);
    }

}
