/*
 * Turns a JSON value into a java.util.Date by trying three text formats in turn: the legacy
 * month-name pattern, then ISO 8601, then epoch milliseconds. The first one that parses wins, and
 * an error is raised only when all three fail.
 */
package com.privivio.cura.client.core.util.json;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.util.ISO8601Utils;

import java.io.IOException;
import java.text.ParsePosition;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class CuraDateAdapter {
  private static final DateTimeFormatter dateTimeFormatter;

  static {
    // Reads US month names and AM/PM markers in the JVM's default zone, so the same text yields
    // different instants on hosts set to different zones.
    dateTimeFormatter = DateTimeFormatter
        .ofPattern("MMM d, yyyy h:mm:ss a", Locale.US)
        .withZone(ZoneId.systemDefault());
  }

  public static class Deserializer extends JsonDeserializer<Date> {
    @Override
    public Date deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
      String s = ((JsonNode) p.readValueAsTree()).asText();
      // Empty text maps to null rather than an error.
      if (StringUtils.isEmpty(s)) {
        return null;
      }

      try {
        return Date.from(Instant.from(dateTimeFormatter.parse(s)));
      } catch (Exception e) {
        // not in the legacy text format, try ISO 8601 next
      }

      try {
        return ISO8601Utils.parse(s, new ParsePosition(0));
      } catch (Exception e) {
        // not ISO 8601, try epoch milliseconds next
      }

      // Only this last step lets a failure surface; for example "1000" fails both earlier parsers
      // and becomes 1000 ms after the epoch.
      try {
        return new Date(Long.parseLong(s));
      } catch (Exception e) {
        throw new JsonParseException(p, "Failed parsing '" + s + "' as Date.", e);
      }
    }
  }
}
