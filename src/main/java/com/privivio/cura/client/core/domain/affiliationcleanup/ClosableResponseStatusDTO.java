/*
 * Reports the outcome of one lookup or close step for a single ClosableTypeEnum kind: a success
 * flag, an error message and an item count. The builder takes the type up front, collects the
 * other three values through chained setters, and create passes them to the private constructor.
 */
package com.privivio.cura.client.core.domain.affiliationcleanup;

import java.io.Serializable;

public class ClosableResponseStatusDTO implements Serializable {

    public boolean isSuccessful;
    public String errorMessage;
    public int numberOfItems;
    public ClosableTypeEnum type;

    /**
     * Leaves all four fields at Java defaults, with type null.
     */
    public ClosableResponseStatusDTO() {}

    private ClosableResponseStatusDTO(boolean isSuccessful, String errorMessage, int numberOfItems,
                                      ClosableTypeEnum type) {
        this.isSuccessful = isSuccessful;
        this.errorMessage = errorMessage;
        this.numberOfItems = numberOfItems;
        this.type = type;
    }

    public static ClosableResponseStatusBuilder builder(ClosableTypeEnum type) {
        return new ClosableResponseStatusBuilder(type);
    }

    public static class ClosableResponseStatusBuilder {
        private boolean isSuccessful;
        private String errorMessage;
        private int numberOfItems;
        private ClosableTypeEnum type;

        /**
         * Unset values stay at defaults, so a status created without withSuccess(true) reads as
         * unsuccessful with 0 items and a null message.
         */
        public ClosableResponseStatusBuilder(ClosableTypeEnum type) {
            this.type = type;
        }

        public ClosableResponseStatusBuilder withSuccess(boolean isSuccessful) {
            this.isSuccessful = isSuccessful;
            return this;
        }

        public ClosableResponseStatusBuilder withErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        public ClosableResponseStatusBuilder withNumberOfItems(int numberOfItems) {
            this.numberOfItems = numberOfItems;
            return this;
        }


        public ClosableResponseStatusDTO create() {
            return new ClosableResponseStatusDTO(isSuccessful, errorMessage, numberOfItems, type);
        }
    }
}
