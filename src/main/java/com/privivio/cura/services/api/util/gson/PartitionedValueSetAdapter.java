/*
 * Writes a PartitionedInlineValueSet as a bare JSON string holding its name(), and reads it back
 * by looking that name up on the target type through ValueSetEnumUtil, so both directions depend
 * on the same name.
 */
package com.privivio.cura.services.api.util.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.privivio.cura.services.api.valuesets.PartitionedInlineValueSet;
import com.privivio.cura.services.api.valuesets.ValueSetEnumUtil;

import java.lang.reflect.Type;

public class PartitionedValueSetAdapter implements JsonSerializer<PartitionedInlineValueSet>, JsonDeserializer<PartitionedInlineValueSet> {

    @Override
    public JsonElement serialize(PartitionedInlineValueSet src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.name());
    }

    @Override
    public PartitionedInlineValueSet deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // typeOfT is the declared type being read and is cast to a raw Class for the lookup; input
        // that is not a JSON primitive makes getAsJsonPrimitive throw.
        return (PartitionedInlineValueSet) ValueSetEnumUtil.enumForName((Class) typeOfT, json.getAsJsonPrimitive().getAsString());
    }
}
