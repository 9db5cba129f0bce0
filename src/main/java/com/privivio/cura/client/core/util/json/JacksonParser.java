/*
 * Static facade over one shared, preconfigured Jackson ObjectMapper that does all JSON conversion.
 * Each read or write method returns null for null input, delegates to the mapper, and rewraps
 * Jackson's checked exceptions in the unchecked CuraSerializationException. The Map and List
 * helpers build a parameterised JavaType and pass it to the JavaType overload of fromJson.
 */
package com.privivio.cura.client.core.util.json;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.module.kotlin.KotlinModule;
import com.fasterxml.jackson.module.paramnames.ParameterNamesModule;

import java.io.IOException;
import java.io.Reader;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class JacksonParser {

  /**
   * Built once at class load and shared by every method here; any change made through
   * getObjectMapper alters behaviour for all callers.
   */
  private static final ObjectMapper objectMapper = new ObjectMapper()
      .registerModule(new ParameterNamesModule(JsonCreator.Mode.PROPERTIES))
      .registerModule(new CuraJacksonTimeModule())
      .registerModule(new UserRoleJacksonModule())
      .registerModule(new ResourceMetadataModule())
      .registerModule(new KotlinModule.Builder().build())
      .disable(SerializationFeature.FAIL_ON_EMPTY_BEANS)
      .enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL)
      .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
      .setDefaultPropertyInclusion(JsonInclude.Include.NON_NULL)
      .setVisibility(PropertyAccessor.IS_GETTER, JsonAutoDetect.Visibility.NONE)
      .setVisibility(PropertyAccessor.SETTER, JsonAutoDetect.Visibility.NONE)
      .setVisibility(PropertyAccessor.GETTER, JsonAutoDetect.Visibility.NONE)
      .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
      .setDateFormat(new SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.US));

  private JacksonParser() {
  }

  public static String toJson(Object object) throws CuraSerializationException {
    if (object == null) {
      return null;
    }

    try {
      return objectMapper.writeValueAsString(object);
    } catch (JsonProcessingException e) {
      throw new CuraSerializationException(e);
    }
  }

  public static <T> T fromJson(String jsonString, Class<T> classOfT) throws CuraSerializationException {
    if (jsonString == null) {
      return null;
    }

    try {
      return objectMapper.readValue(jsonString, classOfT);
    } catch (JsonProcessingException e) {
      throw new CuraSerializationException(e);
    }
  }

  public static <T, U> Map<T, U> fromJsonMap(String jsonString, Class<T> keyType, Class<U> valueType)
      throws CuraSerializationException {
    if (jsonString == null) {
      return null;
    }

    // Builds Map<keyType, valueType> so the generic types survive erasure, e.g. Map<String,
    // Integer> from {"a":1}.
    return fromJson(jsonString, getObjectMapper().getTypeFactory().constructMapType(Map.class, keyType, valueType));
  }

  public static <V> List<V> fromJsonList(String jsonString, Class<V> valueType)
      throws CuraSerializationException {
    if (jsonString == null) {
      return null;
    }

    return fromJson(jsonString,
                    getObjectMapper().getTypeFactory().constructCollectionType(List.class, valueType));
  }

  public static <T> T fromJson(String jsonString, JavaType Type) throws CuraSerializationException {
    if (jsonString == null) {
      return null;
    }

    try {
      return objectMapper.readValue(jsonString, Type);
    } catch (JsonProcessingException e) {
      throw new CuraSerializationException(e);
    }
  }

  /**
   * Catches IOException because reading from a Reader can fail on I/O as well as on bad JSON.
   */
  public static <T> T fromJson(Reader reader, Class<T> classOfT) throws CuraSerializationException {
    if (reader == null)
      return null;
    try {
      return objectMapper.readValue(reader, classOfT);
    } catch (IOException e) {
      throw new CuraSerializationException(e);
    }
  }

  /**
   * Exposes the shared instance itself, not a copy.
   */
  public static ObjectMapper getObjectMapper() {
    return objectMapper;
  }

  /**
   * Parses into a generic node tree without binding to any class.
   */
  public static JsonNode toJsonTree(String string) throws CuraSerializationException {
    try {
      return objectMapper.readTree(string);
    } catch (JsonProcessingException e) {
      throw new CuraSerializationException(e);
    }
  }
}
