/*
 * Bundles the time-type handlers that JacksonParser registers on its shared mapper: LocalTime
 * written and read via CuraLocalTimeAdapter, Date read via CuraDateAdapter, and Instant read,
 * written and used as a map key.
 */
package com.privivio.cura.client.core.util.json;

import com.fasterxml.jackson.core.util.JacksonFeatureSet;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeFeature;
import com.fasterxml.jackson.datatype.jsr310.deser.InstantDeserializer;
import com.fasterxml.jackson.datatype.jsr310.deser.key.InstantKeyDeserializer;
import com.fasterxml.jackson.datatype.jsr310.ser.InstantSerializer;

import java.time.Instant;
import java.time.LocalTime;
import java.util.Date;

class CuraJacksonTimeModule
    extends SimpleModule {
  public CuraJacksonTimeModule() {
    addSerializer(LocalTime.class, new CuraLocalTimeAdapter.Serializer());
    addDeserializer(LocalTime.class, new CuraLocalTimeAdapter.Deserializer());
    // Only reading is customised for Date; writing follows the mapper's configured date format.
    addDeserializer(Date.class, new CuraDateAdapter.Deserializer());
    // Each JavaTimeFeature is set to its own default state.
    addDeserializer(Instant.class, InstantDeserializer.INSTANT
        .withFeatures(JacksonFeatureSet.fromDefaults(JavaTimeFeature.values())));
    addSerializer(Instant.class, InstantSerializer.INSTANCE);
    addKeyDeserializer(Instant.class, InstantKeyDeserializer.INSTANCE);
  }
}
