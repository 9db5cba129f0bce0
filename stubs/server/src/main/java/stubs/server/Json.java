package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Stand-in for the app's backend: JSON and date helpers shared by the stand-in's endpoints.
 * <p>
 * Dates go out as ISO 8601 with an offset, which the app's lenient date reader accepts. Dates come
 * in as the app's Jackson setup writes them ("MMM d, yyyy h:mm:ss a" in the device zone), as the
 * app's URLs write them ({@code Date.toGMTString()}), as ISO 8601 or as epoch milliseconds.
 */
final class Json {
    static final ObjectMapper MAPPER = new ObjectMapper();

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");

    private Json() {
    }

    static ObjectNode object() {
        return MAPPER.createObjectNode();
    }

    static ArrayNode array() {
        return MAPPER.createArrayNode();
    }

    static ArrayNode array(Collection<String> values) {
        ArrayNode array = array();
        values.forEach(array::add);
        return array;
    }

    static JsonNode parse(String json) {
        try {
            return MAPPER.readTree(json);
        } catch (IOException e) {
            throw new IllegalArgumentException("Not JSON: " + e.getMessage(), e);
        }
    }

    static JsonNode parse(InputStream in) throws IOException {
        String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        return body.isBlank() ? null : parse(body);
    }

    static String write(JsonNode node) {
        try {
            return MAPPER.writeValueAsString(node);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String text(JsonNode node, String field) {
        JsonNode value = node == null ? null : node.get(field);
        return value == null || value.isNull() ? null : value.asText();
    }

    /** The text values of an array field (empty when absent). */
    static List<String> texts(JsonNode node, String field) {
        List<String> result = new ArrayList<>();
        JsonNode value = node == null ? null : node.get(field);
        if (value != null && value.isArray()) {
            value.forEach(v -> result.add(v.asText()));
        }
        return result;
    }

    static String isoDate(Instant instant) {
        return ISO.format(instant.atZone(ZoneId.systemDefault()));
    }

    /** Reads a date the app sent in any of the forms it writes; null for blank input. */
    static Instant parseDate(String text) {
        if (text == null || text.isBlank()) {
            return null;
        }
        String s = text.trim();
        for (String pattern : new String[]{"MMM d, yyyy h:mm:ss a", "d MMM yyyy HH:mm:ss 'GMT'"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            if (pattern.endsWith("'GMT'")) {
                format.setTimeZone(TimeZone.getTimeZone("GMT"));
            }
            format.setLenient(false);
            try {
                return format.parse(s).toInstant();
            } catch (ParseException e) {
                // try the next form
            }
        }
        if (s.matches("-?\\d+")) {
            return Instant.ofEpochMilli(Long.parseLong(s));
        }
        return Dates.lowerBound(s);
    }

    static void send(HttpServletResponse response, int status, JsonNode body) throws IOException {
        response.setStatus(status);
        response.setContentType("application/json;charset=utf-8");
        response.getOutputStream().write(write(body).getBytes(StandardCharsets.UTF_8));
    }

    static void sendText(HttpServletResponse response, int status, String body) throws IOException {
        response.setStatus(status);
        response.setContentType("text/plain;charset=utf-8");
        response.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
    }

    /** FHIR date and dateTime values as instant ranges, for search comparisons. */
    static final class Dates {
        private Dates() {
        }

        /** The first instant a FHIR date/dateTime value covers, e.g. "2024-05" gives 2024-05-01T00:00 local. */
        static Instant lowerBound(String value) {
            String v = value.trim();
            try {
                if (v.length() > 10) {
                    if (v.endsWith("Z") || v.matches(".*[+-]\\d{2}:\\d{2}$")) {
                        return OffsetDateTime.parse(v).toInstant();
                    }
                    return java.time.LocalDateTime.parse(v).atZone(ZoneId.systemDefault()).toInstant();
                }
                String padded = v.length() == 4 ? v + "-01-01" : v.length() == 7 ? v + "-01" : v;
                return java.time.LocalDate.parse(padded).atStartOfDay(ZoneId.systemDefault()).toInstant();
            } catch (RuntimeException e) {
                return null;
            }
        }

        /** The first instant after the range a FHIR date/dateTime value covers. */
        static Instant upperBound(String value) {
            Instant lower = lowerBound(value);
            if (lower == null) {
                return null;
            }
            String v = value.trim();
            java.time.ZonedDateTime start = lower.atZone(ZoneId.systemDefault());
            switch (v.length()) {
                case 4:
                    return start.plusYears(1).toInstant();
                case 7:
                    return start.plusMonths(1).toInstant();
                case 10:
                    return start.plusDays(1).toInstant();
                default:
                    return lower.plusMillis(v.contains(".") ? 1 : 1000);
            }
        }
    }
}
