/*
 * Lets Jackson read partitioned value-set enums from their text names, both as values and as map
 * keys. The constructor asks ValueSetEnumUtil for the enum classes and registers a Deserializer
 * for each enum, for each interface it declares, and for PartitionedInlineValueSet. Values and
 * keys alike end in deserializeValue, which hands the text to ValueSetEnumUtil.enumForName.
 */
package com.privivio.cura.services.api.util.jackson;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.KeyDeserializer;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.privivio.cura.services.api.valuesets.PartitionedInlineValueSet;
import com.privivio.cura.services.api.valuesets.ValueSetEnumUtil;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class PartitionedValueSetJacksonModule extends SimpleModule {

    public PartitionedValueSetJacksonModule() {
        this.addKeyDeserializer(PartitionedInlineValueSet.class, new MyKeyDeserializer());

        // Add a deserializer for every partitioned value set enum and for the interfaces it implements
        Set<Class> enums = new HashSet<>();
        // The set stops an interface shared by several enums from being registered twice;
        // getInterfaces lists only directly declared interfaces, not their parents.
        for (Class clazzEnum : ValueSetEnumUtil.getPartitionedValueSetEnums()) {
            enums.add(clazzEnum);
            enums.addAll(Arrays.asList(clazzEnum.getInterfaces()));
        }

        for (Class clazzEnum : enums) {
            this.addDeserializer(clazzEnum, new Deserializer<>());
        }
        // Add deserializer for the PartitionedInlineValueSet interface
        this.addDeserializer(PartitionedInlineValueSet.class, new Deserializer<PartitionedInlineValueSet>());
    }

    /**
     * The lookup always targets PartitionedInlineValueSet, whatever concrete type Jackson asked
     * for.
     */
    private static PartitionedInlineValueSet deserializeValue(final String nodeText) {
        return ValueSetEnumUtil.enumForName(PartitionedInlineValueSet.class, nodeText);
    }

    private static class MyKeyDeserializer extends KeyDeserializer {
        @Override
        public Object deserializeKey(String key, DeserializationContext ctx) {
            return PartitionedValueSetJacksonModule.deserializeValue(key);
        }
    }

    /**
     * One generic class serves every registered type; because the lookup ignores T, the enum
     * returned depends only on the text.
     */
    private static class Deserializer<T> extends JsonDeserializer<T> {
        @Override
        public T deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
            JsonNode node = p.getCodec().readTree(p);
            // Non-string nodes are read through asText too, so a JSON number is looked up by its
            // digits.
            if (node == null || node.asText() == null) {
                return null;
            }
            // Fetch the code from the tree and load the correct enum based on the code.
            return (T) PartitionedValueSetJacksonModule.deserializeValue(node.asText());
        }
    }
}
