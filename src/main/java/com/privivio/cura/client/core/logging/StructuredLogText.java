/*
 * Builds one line of text from name/value pairs. Each pair is written as a leading space followed
 * by name="value", so append("a", "x").append("b", 5L) gives ` a="x" b="5"`. Each overload skips a
 * null value and returns this, so calls can be chained. getLogText and toString return the text
 * built so far.
 */
package com.privivio.cura.client.core.logging;

import java.util.Date;

public class StructuredLogText {

    private final StringBuilder builder = new StringBuilder();

    public StructuredLogText append(String name, String value) {
        if (value == null) {
            // Do not append if null
            return this;
        }

        appendFormatted(name, value);
        return this;
    }

    public StructuredLogText append(String name, Long value) {
        if (value == null) {
            return this;
        }
        appendFormatted(name, String.valueOf(value));
        return this;
    }

    public StructuredLogText append(String name, Integer value) {
        if (value == null) {
            return this;
        }
        appendFormatted(name, String.valueOf(value));
        return this;
    }

    public StructuredLogText append(String name, Boolean value) {
        if (value == null) {
            return this;
        }
        appendFormatted(name, String.valueOf(value));
        return this;
    }

    /**
     * Dates are written through toInstant, which gives ISO-8601 text in UTC rather than Date's
     * local-time toString form.
     */
    public StructuredLogText append(String name, Date value) {
        if (value == null) {
            return this;
        }
        appendFormatted(name, String.valueOf(value.toInstant()));
        return this;
    }

    public String getLogText() {
        return builder.toString();
    }

    /**
     * Neither name nor value is escaped; a value that contains a double quote is written unchanged
     * inside the quotes.
     */
    private void appendFormatted(String name, String value) {
        builder.append(' ').append(name).append("=\"").append(value).append('"');
    }

    @Override
    public String toString() {
        return getLogText();
    }
}
