/*
 * Holds a label value, an optional secondary value and a flag saying whether value is
 * translatable, built through TranslatableResourceBuilder's chained setters and
 * createTranslatableResource.
 */
package com.privivio.cura.client.core.domain.affiliationcleanup;

import java.io.Serializable;

public class TranslatableResourceDTO implements Serializable {

    public String value;
    /**
     * Unlike the other two fields this one is private with no accessor shown, so code outside this
     * class cannot read it once set.
     */
    private String secondaryValue;
    public boolean isTranslatable;

    public TranslatableResourceDTO() {}

    /**
     * Parameter order puts isTranslatable before secondaryValue, unlike the field order;
     * createTranslatableResource matches it.
     */
    private TranslatableResourceDTO(String value, boolean isTranslatable, String secondaryValue) {
        this.value = value;
        this.secondaryValue = secondaryValue;
        this.isTranslatable = isTranslatable;
    }

    public static TranslatableResourceBuilder builder() {
        return new TranslatableResourceBuilder();
    }

    public static class TranslatableResourceBuilder {
        private String value;
        private String secondaryValue;
        private boolean isTranslatable;

        public TranslatableResourceBuilder withValue(String value) {
            this.value = value;
            return this;
        }

        public TranslatableResourceBuilder withSecondaryValue(String secondaryValue) {
            this.secondaryValue = secondaryValue;
            return this;
        }

        public TranslatableResourceBuilder isTranslatable(boolean isTranslatable) {
            this.isTranslatable = isTranslatable;
            return this;
        }

        public TranslatableResourceDTO createTranslatableResource() {
            return new TranslatableResourceDTO(value, isTranslatable, secondaryValue);
        }

    }
}
