/*
 * Parses JSON date values into java.util.Date by trying a fixed sequence of text formats and then
 * falling back to epoch milliseconds. Deserializer is the entry point and uses the two shared
 * formatters below. The first parse that succeeds wins, so the order of attempts decides how
 * ambiguous text is read.
 */
package com.privivio.cura.services.api.util.jackson;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.util.ISO8601Utils;

import java.io.IOException;
import java.text.ParsePosition;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class CuraDateAdapter {
    /**
     * The system default zone is attached because the pattern carries no offset and Instant.from
     * needs one, so results shift with the JVM's zone; [.SSS] makes milliseconds optional.
     */
    private static final DateTimeFormatter dateTimeFormatterShortMonth = DateTimeFormatter.ofPattern("MMM d, yyyy h:mm:ss[.SSS] a", Locale.US).withZone(ZoneId.systemDefault());
    /**
     * Covers month names written in full, and is tried only after the short-month form fails.
     */
    private static final DateTimeFormatter dateTimeFormatterFullMonth = DateTimeFormatter.ofPattern("MMMM d, yyyy h:mm:ss[.SSS] a", Locale.US).withZone(ZoneId.systemDefault());

    public static class Deserializer extends JsonDeserializer<Date> {
        @Override
        public Date deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
            // Reading a tree lets a JSON number and a JSON string both reach the parsers as text;
            // object and array nodes give empty text and so yield null.
            String text = ((JsonNode) p.readValueAsTree()).asText();
            // This is isEmpty, not isBlank: whitespace-only text passes here, trims to empty,
            // fails every attempt and ends in JsonParseException.
            if (StringUtils.isEmpty(text)) {
                return null;
            }

            final String s = text.trim();
            try {
                // "Dec 9, 2018 8:20:24 AM" - (Gson style...)
                return Date.from(Instant.from(CuraDateAdapter.dateTimeFormatterShortMonth.parse(s)));
            } catch (Exception ignore) {
            }
            try {
                // "December 9, 2018 8:20:24 AM"
                return Date.from(Instant.from(CuraDateAdapter.dateTimeFormatterFullMonth.parse(s)));
            } catch (Exception ignore) {
            }
            try {
                // "2018-12-03T05:00:00+00:00"
                return ISO8601Utils.parse(s, new ParsePosition(0));
            } catch (Exception ignore) {
            }
            try {
                // "2019-01-31T10:30:00"
                return Date.from(LocalDateTime.parse(s).atZone(ZoneId.systemDefault()).toInstant());
            } catch (Exception ignore) {
            }
            try {
                // Java Date/Time long. ex: '1544441309000'
                return new Date(Long.parseLong(s));
            } catch (Exception e) {
                throw new JsonParseException(p, "Failed parsing '" + s + "' as Date.", e);
            }
        }
    }

}
