/*
 * Static facade over two shared Jackson ObjectMappers that turns objects into JSON text and turns
 * JSON strings, trees and Readers back into typed objects. Both mappers come from
 * createObjectMapperWithDefaultConfiguration, which registers the project's custom modules and
 * fixes the leniency, visibility and date settings. The second mapper differs only in writing
 * Dates as ISO-8601. Most entry points return null for null, blank or empty input instead of
 * failing, and Jackson's checked exceptions are rethrown as CuraSerializationException. Reader
 * input is first probed by getNonEmptyReader so that an empty stream maps to null.
 */
package com.privivio.cura.services.api.util.jackson;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.json.JsonReadFeature;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.json.JsonMapper;
import com.fasterxml.jackson.databind.util.StdDateFormat;
import com.fasterxml.jackson.datatype.jdk8.Jdk8Module;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.fasterxml.jackson.module.kotlin.KotlinModule;
import com.fasterxml.jackson.module.paramnames.ParameterNamesModule;

import java.io.IOException;
import java.io.PushbackReader;
import java.io.Reader;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class JacksonParser {
    /**
     * Built once at class load and shared by every call, so reconfiguring it afterwards would
     * change behaviour for all callers.
     */
    private final static ObjectMapper objectMapper = createObjectMapper();
    /**
     * Identical to objectMapper except that StdDateFormat, applied last, replaces the
     * SimpleDateFormat pattern, so Dates are written as ISO-8601 text instead.
     */
    private final static ObjectMapper iso8601ObjectMapper = createIso8601ObjectMapper();

    protected JacksonParser() {
        // Utility Class - managed statically.
    }

    private static ObjectMapper createObjectMapper() {
        return createObjectMapperWithDefaultConfiguration();
    }

    private static ObjectMapper createIso8601ObjectMapper() {
        return createObjectMapperWithDefaultConfiguration()
                .setDateFormat(new StdDateFormat());
    }

    /**
     * A null object gives a Java null rather than the four-character text null.
     */
    public static String toJson(final Object object) {
        try {
            if (object == null) {
                return null;
            }
            return objectMapper.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            throw new CuraSerializationException(e);
        }
    }

    public static String toJsonIso8601(final Object object) {
        try {
            if (object == null) {
                return null;
            }
            return iso8601ObjectMapper.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            throw new CuraSerializationException(e);
        }
    }

    /**
     * Uses the shared mapper's settings; only the indentation differs from toJson.
     */
    public static String toPrettyJson(final Object object) {
        try {
            if (object == null) {
                return null;
            }
            return objectMapper.writerWithDefaultPrettyPrinter()
                               .writeValueAsString(object);
        } catch (JsonProcessingException e) {
            throw new CuraSerializationException(e);
        }
    }

    /**
     * Blank input such as three spaces returns null before Jackson sees it, and malformed JSON
     * becomes CuraSerializationException.
     */
    public static <T> T fromJson(final String jsonString, final Class<T> classOfT) {
        try {
            if (StringUtils.isBlank(jsonString)) {
                return null;
            }
            return objectMapper.readValue(jsonString, classOfT);
        } catch (JsonProcessingException e) {
            throw new CuraSerializationException(e);
        }
    }

    public static <T> T fromJson(final JsonNode jsonNode, final Class<T> classOfT) {
        try {
            if (jsonNode == null) {
                return null;
            }
            return objectMapper.treeToValue(jsonNode, classOfT);
        } catch (JsonProcessingException e) {
            throw new CuraSerializationException(e);
        }
    }

    /**
     * The constructed Map type makes Jackson convert each key to keyType, which is where the key
     * deserializers from HapiJacksonModule and PartitionedValueSetJacksonModule come into play.
     */
    public static <T, U> Map<T, U> fromJsonMap(final String jsonString, final Class<T> keyType, final Class<U> valueType) {
        return fromJson(jsonString, objectMapper.getTypeFactory().constructMapType(Map.class, keyType, valueType));
    }

    public static <V> Set<V> fromJsonSet(final String jsonString, final Class<V> valueType) {
        return fromJson(jsonString, objectMapper.getTypeFactory().constructCollectionType(Set.class, valueType));
    }


    public static <V> List<V> fromJsonList(final String jsonString, final Class<V> valueType) {
        return fromJson(jsonString, objectMapper.getTypeFactory().constructCollectionType(List.class, valueType));
    }

    /**
     * Routes through the Reader overload, so an empty stream yields null.
     */
    public static <V> List<V> fromJsonList(final Reader reader, final Class<V> valueType) {
        return fromJson(reader, objectMapper.getTypeFactory().constructCollectionType(List.class, valueType));
    }

    public static <T> T fromJson(final String json, JavaType javaType) {
        try {
            if (StringUtils.isBlank(json)) {
                return null;
            }
            return objectMapper.readValue(json, javaType);
        } catch (JsonProcessingException e) {
            throw new CuraSerializationException(e);
        }
    }

    public static <T> T fromJson(final JsonNode json, JavaType javaType) {
        try {
            if (json == null) {
                return null;
            }
            return objectMapper.treeToValue(json, javaType);
        } catch (JsonProcessingException e) {
            throw new CuraSerializationException(e);
        }
    }

    /**
     * Catches IOException, which is wider than the string overloads catch, because reading the
     * Reader itself can fail.
     */
    public static <T> T fromJson(final Reader reader, Class<T> classOfT) {
        // The probe may wrap the reader, and parsing must use the returned one so the probed
        // character is not lost.
        Optional<Reader> r = getNonEmptyReader(reader);
        if (r.isEmpty()) {
            return null;
        }

        try {
            return objectMapper.readValue(r.get(), classOfT);
        } catch (IOException e) {
            throw new CuraSerializationException(e);
        }
    }

    public static <T> T fromJson(final Reader reader, JavaType javaType) {
        Optional<Reader> r = getNonEmptyReader(reader);
        if (r.isEmpty()) {
            return null;
        }

        try {
            return objectMapper.readValue(r.get(), javaType);
        } catch (IOException e) {
            throw new CuraSerializationException(e);
        }
    }

    /**
     * Public and uncached: each call builds a fresh, independent mapper with this configuration,
     * so other code can obtain matching settings.
     */
    public static ObjectMapper createObjectMapperWithDefaultConfiguration() {
        // Reading accepts relaxed JSON: single quotes, unquoted names, trailing commas, numbers
        // like .5 or 007, and Java comments. Unknown properties are ignored, unknown enum names
        // become null and floats become BigDecimal. Only fields drive property discovery because
        // getters and setters are hidden, and null values are omitted. Dates are written as text
        // in the US pattern set last, which CuraDateAdapter's short-month formatter reads back.
        return JsonMapper.builder()
                         .enable(JsonReadFeature.ALLOW_SINGLE_QUOTES)
                         .enable(JsonReadFeature.ALLOW_UNQUOTED_FIELD_NAMES)
                         .enable(JsonReadFeature.ALLOW_TRAILING_COMMA)
                         .enable(JsonReadFeature.ALLOW_LEADING_DECIMAL_POINT_FOR_NUMBERS)
                         .enable(JsonReadFeature.ALLOW_LEADING_ZEROS_FOR_NUMBERS)
                         .enable(JsonReadFeature.ALLOW_JAVA_COMMENTS)
                         .build()
                         .registerModule(new ParameterNamesModule(JsonCreator.Mode.PROPERTIES))
                         .registerModule(new CuraJacksonTimeModule())
                         .registerModule(new Jdk8Module())
                         .registerModule(new JavaTimeModule())
                         .registerModule(new KotlinModule.Builder().build())
                         .registerModule(new HapiJacksonModule())
                         .registerModule(new PartitionedValueSetJacksonModule())
                         .disable(SerializationFeature.FAIL_ON_EMPTY_BEANS)
                         .enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL)
                         .enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS)
                         .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
                         .disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS)
                         .setDefaultPropertyInclusion(JsonInclude.Include.NON_NULL)
                         .setVisibility(PropertyAccessor.IS_GETTER, JsonAutoDetect.Visibility.NONE)
                         .setVisibility(PropertyAccessor.SETTER, JsonAutoDetect.Visibility.NONE)
                         .setVisibility(PropertyAccessor.GETTER, JsonAutoDetect.Visibility.NONE)
                         .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
                         .setDateFormat(new SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.US));
    }

    /**
     * Unlike fromJson, this has no null or blank guard: the text goes straight to readTree.
     */
    public static JsonNode toJsonTree(final String json) {
        try {
            return objectMapper.readTree(json);
        } catch (JsonProcessingException e) {
            throw new CuraSerializationException(e);
        }
    }

    public static JsonNode toJsonTree(final Reader reader) {
        try {
            return objectMapper.readTree(reader);
        } catch (IOException e) {
            throw new CuraSerializationException(e);
        }
    }

    /**
     * Detects an empty stream by reading one character; a null reader also counts as empty.
     */
    private static Optional<Reader> getNonEmptyReader(final Reader r) {
        if (r == null) {
            return Optional.empty();
        }
        try {
            // A plain Reader cannot give back a character, so the stream is wrapped and the
            // wrapper is returned.
            PushbackReader pushbackReader = new PushbackReader(r);
            int c = pushbackReader.read();
            if (c == -1) {
                return Optional.empty();
            } else {
                // Pushing the character back means the parser still sees it, for example the
                // opening brace of {"a":1}.
                pushbackReader.unread(c);
                return Optional.of(pushbackReader);
            }
        } catch (IOException ignore) {
            // On a read error the original reader is handed on, leaving the failure to readValue.
            return Optional.of(r);
        }
    }
}
