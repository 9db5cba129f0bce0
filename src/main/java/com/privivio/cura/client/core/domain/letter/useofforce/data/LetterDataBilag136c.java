/*
 * Same builder pattern as the other letter data here, but with only a month text and a list of
 * per-day rows whose type has six numbered employee slots. The builder fills the one instance it
 * created in its constructor and hands that same object out from build.
 */
package com.privivio.cura.client.core.domain.letter.useofforce.data;

import com.privivio.cura.services.shared.letter.data.LetterData;

import java.util.List;

public class LetterDataBilag136c implements LetterData {

    private String forceUsedInMonth;

    private List<LetterDataBilag136cEmployee> employees;

    private LetterDataBilag136c() {}

    public static LetterDataBilag136cBuilder builder() {
        return new LetterDataBilag136cBuilder();
    }

    public static class LetterDataBilag136cBuilder {

        /**
         * Final, so one builder always yields one shared instance no matter how often build is
         * called.
         */
        private final LetterDataBilag136c letterDataBilag136c;

        private LetterDataBilag136cBuilder() {
            this.letterDataBilag136c = new LetterDataBilag136c();
        }

        public LetterDataBilag136cBuilder forceUsedInMonth(String forceUsedInMonth) {
            letterDataBilag136c.forceUsedInMonth = forceUsedInMonth;
            return this;
        }

        public LetterDataBilag136cBuilder employees(List<LetterDataBilag136cEmployee> employees) {
            // Stores the caller's list reference, not a copy.
            letterDataBilag136c.employees = employees;
            return this;
        }

        /**
         * Returns the live instance without validation, so unset fields are null.
         */
        public LetterDataBilag136c build() {
            return this.letterDataBilag136c;
        }
    }
}
