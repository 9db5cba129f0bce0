/*
 * Teaches Jackson to read and write HAPI FHIR Include values and to read ResourceMetadataKeyEnum
 * map keys. An Include is written as a flat object of five fields named after its internals, and
 * it is read back from three of them. Metadata keys are matched by name against a fixed list of
 * constants, and an unrecognised name raises CuraSerializationException rather than producing
 * null.
 */
package com.privivio.cura.services.api.util.jackson;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.ResourceMetadataKeyEnum;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.KeyDeserializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;

public class HapiJacksonModule extends SimpleModule {

    /**
     * Include gets a paired serializer and deserializer, while ResourceMetadataKeyEnum only needs
     * a key deserializer, for reading maps keyed by it.
     */
    public HapiJacksonModule() {
        this.addSerializer(Include.class, new IncludeSerializer());
        this.addDeserializer(Include.class, new IncludeDeserializer());
        this.addKeyDeserializer(ResourceMetadataKeyEnum.class, new ResourceMetadataKeyDeserializer());
    }

    /**
     * Converts map keys, which arrive as plain strings, into ResourceMetadataKeyEnum constants.
     */
    private static class ResourceMetadataKeyDeserializer extends KeyDeserializer {
        @Override
        public Object deserializeKey(String key, DeserializationContext ctx) {
            return ResourceMetadataKeyDeserializer.deserializeValue(key);
        }

        /**
         * Matches exact, case-sensitive constant names against ten known keys; a map holding any
         * other key name, or a null one, fails with CuraSerializationException.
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

    private static class IncludeSerializer extends JsonSerializer<Include> {
        @Override
        public void serialize(Include value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
            ObjectNode node = JsonNodeFactory.instance.objectNode();

            // These field names must stay in step with IncludeDeserializer; myParamType and
            // myParamName are written here but never read back there.
            node.put("myImmutable", value.isLocked());
            node.put("myIterate", value.isRecurse());
            node.put("myValue", value.getValue());
            node.put("myParamType", value.getParamType());
            node.put("myParamName", value.getParamName());

            // Writing the finished ObjectNode emits it as an ordinary nested JSON object.
            gen.writeObject(node);
        }
    }

    private static class IncludeDeserializer extends JsonDeserializer<Include> {
        @Override
        public Include deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
            JsonNode node = p.getCodec().readTree(p);
            if (node == null) {
                return null;
            }
            // myIterate is passed second and myImmutable third; these are the fields the
            // serializer fills from isRecurse and isLocked.
            return new Include(node.get("myValue").asText(), node.get("myIterate").asBoolean(), node.get("myImmutable").asBoolean());
        }
    }
}
