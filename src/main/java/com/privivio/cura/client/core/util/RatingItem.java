/*
 * Immutable rating entry built through its nested builder: the builder collects a name, icon
 * number, trophy flag, current-value flag and numeric value, and buildRating copies them into a
 * new RatingItem that exposes only getters.
 */
package com.privivio.cura.client.core.util;

public class RatingItem {

    private String name;
    private int icon;
    private boolean trophyIcon;
    private boolean isCurrentValue;
    private int value;


    /**
     * Copies each builder field at construction, so later builder calls do not change items
     * already built; builder fields never set arrive as null, 0 or false.
     */
    public RatingItem(final RatingItemBuilder builder) {
        name = builder.name;
        icon = builder.icon;
        trophyIcon = builder.trophyIcon;
        isCurrentValue = builder.isCurrentValue;
        value = builder.value;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isTrophyIcon() {
        return trophyIcon;
    }

    public boolean isCurrentValue() {
        return isCurrentValue;
    }

    public int getValue() {
        return value;
    }


    public static class RatingItemBuilder {

        private String name;
        private int icon;
        private boolean trophyIcon;
        private boolean isCurrentValue;
        private int value;

        public RatingItemBuilder withName(final String name) {
            this.name = name;
            return this;
        }

        public RatingItemBuilder withIcon(final int icon) {
            this.icon = icon;
            return this;
        }

        public RatingItemBuilder withTrophyIcon(final boolean trophyIcon) {
            this.trophyIcon = trophyIcon;
            return this;
        }

        public RatingItemBuilder isCurrentValue(final boolean isCurrentValue) {
            this.isCurrentValue = isCurrentValue;
            return this;
        }

        public RatingItemBuilder withValue(final int value) {
            this.value = value;
            return this;
        }

        /**
         * May be called repeatedly; each call returns a separate RatingItem holding the builder's
         * values at that moment.
         */
        public RatingItem buildRating() {
            return new RatingItem(this);
        }
    }
}
