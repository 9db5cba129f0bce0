/*
 * Collects the values for one letter: an approval text, a month text and a list of per-day
 * employee rows, set only through a fluent builder. The builder creates its single instance when
 * it is constructed and writes every setter straight into it. Calling setters after build
 * therefore still changes the object already returned, and repeated build calls return that same
 * object.
 */
package com.privivio.cura.client.core.domain.letter.useofforce.data;

import com.privivio.cura.services.shared.letter.data.LetterData;

import java.util.List;

public class LetterDataBilag implements LetterData {

    private String useOfForceApproval;
    private String forceUsedInMonth;

    private List<LetterDataBilagEmployee> employees;

    /**
     * Private so that builder() is the only way to get an instance.
     */
    private LetterDataBilag() {}

    public static LetterDataBilagBuilder builder() {
        return new LetterDataBilagBuilder();
    }

    public static class LetterDataBilagBuilder {

        private LetterDataBilag letterDataBilag = new LetterDataBilag();

        private LetterDataBilagBuilder() {}

        public LetterDataBilagBuilder useOfForceApproval(String useOfForceApproval) {
            letterDataBilag.useOfForceApproval = useOfForceApproval;
            return this;
        }

        public LetterDataBilagBuilder forceUsedInMonth(String forceUsedInMonth) {
            letterDataBilag.forceUsedInMonth = forceUsedInMonth;
            return this;
        }

        public LetterDataBilagBuilder employees(List<LetterDataBilagEmployee> employees) {
            // The list reference is stored as passed, so later changes to that list show up in the
            // letter data.
            letterDataBilag.employees = employees;
            return this;
        }

        /**
         * No checks are made, so any field never set stays null.
         */
        public LetterDataBilag build() {
            return this.letterDataBilag;
        }
    }
}
