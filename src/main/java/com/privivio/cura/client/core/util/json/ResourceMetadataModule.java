/*
 * Lets Jackson read map keys of type ResourceMetadataKeyEnum, a HAPI FHIR metadata key type, by
 * matching the key text to a fixed set of ten constants. No value deserializer is added here; the
 * module registers only this key deserializer.
 */
package com.privivio.cura.client.core.util.json;

import ca.uhn.fhir.model.api.ResourceMetadataKeyEnum;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.KeyDeserializer;
import com.fasterxml.jackson.databind.module.SimpleModule;

public class ResourceMetadataModule extends SimpleModule {

  public ResourceMetadataModule() {
    this.addKeyDeserializer(ResourceMetadataKeyEnum.class, new ResourceMetadataKeyDeserializer());
  }

  public static class ResourceMetadataKeyDeserializer extends KeyDeserializer {

    @Override
    public Object deserializeKey(String key, DeserializationContext ctx) {
      return deserializeValue(key);
    }

    /**
     * Compares the text with name() of each listed constant in order and returns the first match.
     * Any key outside these ten, including null, throws the unchecked CuraSerializationException
     * rather than a Jackson error. For example, a key equal to VERSION_ID.name() returns
     * VERSION_ID. Supporting another key means adding a branch here.
     */
    private static ResourceMetadataKeyEnum<?> deserializeValue(String nodeText) {
      if (ResourceMetadataKeyEnum.SECURITY_LABELS.name().equals(nodeText)) {
        return ResourceMetadataKeyEnum.SECURITY_LABELS;
      } else if (ResourceMetadataKeyEnum.PROFILES.name().equals(nodeText)) {
        return ResourceMetadataKeyEnum.PROFILES;
      } else if (ResourceMetadataKeyEnum.DELETED_AT.name().equals(nodeText)) {
        return ResourceMetadataKeyEnum.DELETED_AT;
      } else if (ResourceMetadataKeyEnum.UPDATED.name().equals(nodeText)) {
        return ResourceMetadataKeyEnum.UPDATED;
      } else if (ResourceMetadataKeyEnum.ENTRY_SEARCH_MODE.name().equals(nodeText)) {
        return ResourceMetadataKeyEnum.ENTRY_SEARCH_MODE;
      } else if (ResourceMetadataKeyEnum.VERSION_ID.name().equals(nodeText)) {
        return ResourceMetadataKeyEnum.VERSION_ID;
      } else if (ResourceMetadataKeyEnum.VERSION.name().equals(nodeText)) {
        return ResourceMetadataKeyEnum.VERSION;
      } else if (ResourceMetadataKeyEnum.ENTRY_TRANSACTION_METHOD.name().equals(nodeText)) {
        return ResourceMetadataKeyEnum.ENTRY_TRANSACTION_METHOD;
      } else if (ResourceMetadataKeyEnum.PUBLISHED.name().equals(nodeText)) {
        return ResourceMetadataKeyEnum.PUBLISHED;
      } else if (ResourceMetadataKeyEnum.TAG_LIST.name().equals(nodeText)) {
        return ResourceMetadataKeyEnum.TAG_LIST;
      }

      throw new CuraSerializationException("Unknown ResourceMetadataKeyEnum value: " + nodeText);
    }
  }
}
