/*
 * Message templates for the price calculation engine, each filled in through String.format. The
 * placeholders must be given in the order written in the template.
 */
package com.privivio.cura.services.shared.service.activitypricecalculationengine.message;

public enum CalculationEngineMessage {
    /**
     * Expects five arguments: amount type, rate unit, rate value, start date, end date.
     */
    INVALID_INPUTS("Invalid inputs for amount type: %s INPUT received: " +
            "rateUnit: %s, rateValue: %s, startDate: %s, endDate: %s"),

    COULD_NOT_CALCULATE_PRICE("Price couldn't be calculated for this INPUT: " +
            "amount type: %s, rateUnit: %s, rateValue: " +
            "%s, startDate: %s, endDate: %s"),

    NULL_START_DATE("Start date is null!"),

    NULL_END_DATE("End date is null!"),

    INITIATE_CALCULATION("Calculation starting for amount type: %s INPUT received: " +
            "rateUnit: %s, rateValue: %s, startDate: %s, endDate: %s"),

    /**
     * Expects six arguments: the same five as the other input templates, followed by the
     * calculated result.
     */
    END_CALCULATION("Calculation DONE for amount type: %s INPUT received: " +
            "rateUnit: %s, rateValue: %s, " +
            "startDate: %s, endDate: %s. " +
            "RESULT: %s");

    private final String format;

    CalculationEngineMessage(String message) {
        this.format = message;
    }

    /**
     * Get the value of the calculation engine message with arguments.
     *
     * @param messageArguments arguments for format String.
     * @return String
     */
    public String format(Object... messageArguments) {
        // Passing fewer arguments than there are placeholders makes String.format throw
        // MissingFormatArgumentException, while extra arguments are ignored.
        return String.format(format, messageArguments);
    }
}
