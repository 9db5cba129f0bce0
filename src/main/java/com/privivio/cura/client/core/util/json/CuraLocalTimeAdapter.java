/*
 * A Jackson serializer and deserializer pair for LocalTime, meant to be registered together on a
 * mapper or a field. Output is always ISO text. Input can be ISO text or an object with hour,
 * minute, second and nano fields, so both stored forms read back as the same value.
 */
package com.privivio.cura.client.core.util.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import org.apache.commons.lang3.StringUtils;

/**
 * Writes a LocalTime as ISO text ("08:30:00") and reads it back from ISO text or from the older
 * object form with hour, minute, second and nano fields.
 */
public class CuraLocalTimeAdapter {

  public static class Serializer extends JsonSerializer<LocalTime> {
    @Override
    public void serialize(LocalTime value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
      // ISO_LOCAL_TIME always prints seconds but drops a zero fraction: 8:30 gives "08:30:00", and
      // 8:30 plus half a second gives "08:30:00.5".
      gen.writeString(value.format(DateTimeFormatter.ISO_LOCAL_TIME));
    }
  }

  public static class Deserializer extends JsonDeserializer<LocalTime> {
    @Override
    public LocalTime deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
      JsonNode node = p.readValueAsTree();
      if (node == null || node.isNull()) {
        return null;
      }
      if (node.isObject()) {
        // A missing field reads as 0 through path().asInt(), so {"hour":8,"minute":30} gives
        // 08:30. A value out of range, such as hour 25, makes LocalTime.of throw a
        // DateTimeException, which happens outside the try below.
        return LocalTime.of(node.path("hour").asInt(), node.path("minute").asInt(), node.path("second").asInt(), node.path("nano").asInt());
      }
      String s = node.asText();
      // Arrays and other container nodes have empty text, so they give null just like an empty
      // string.
      if (StringUtils.isEmpty(s)) {
        return null;
      }
      // Seconds are optional in ISO_LOCAL_TIME, so "08:30" parses. Text such as the number 830
      // fails and comes back as a JsonParseException that carries the parser location and the
      // text.
      try {
        return LocalTime.parse(s, DateTimeFormatter.ISO_LOCAL_TIME);
      } catch (RuntimeException e) {
        throw new JsonParseException(p, "Failed parsing '" + s + "' as LocalTime.", e);
      }
    }
  }
}
