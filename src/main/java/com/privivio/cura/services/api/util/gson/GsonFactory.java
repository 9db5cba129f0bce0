/*
 * Builds Gson instances that share one configuration: value sets implementing
 * PartitionedInlineValueSet go through PartitionedValueSetAdapter, and dates use a fixed text
 * pattern. newGsonISO8601 starts from the same builder and replaces only the date pattern.
 */
package com.privivio.cura.services.api.util.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.privivio.cura.services.api.valuesets.PartitionedInlineValueSet;

public class GsonFactory {
    public static Gson newGson() {
        return newGsonBuilder().create();
    }

    public static GsonBuilder newGsonBuilder() {
        GsonBuilder gsonBuilderLocal = new GsonBuilder();
        configureBuilder(gsonBuilderLocal);
        return gsonBuilderLocal;
    }

    /**
     * Create a gson instance similar to newgson, but using iso8601 dates (as supported by FHIR).
     *
     * @return
     */
    public static Gson newGsonISO8601() {
        // This setDateFormat call comes after the one in configureBuilder and overrides it, giving
        // a timestamp with milliseconds and an offset written as +hh:mm or Z.
        return newGsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
                .create();
    }

    private static void configureBuilder(GsonBuilder gsonBuilderLocal) {
        // A type hierarchy adapter also applies to every subtype of PartitionedInlineValueSet, not
        // just the interface itself.
        gsonBuilderLocal
                .registerTypeHierarchyAdapter(PartitionedInlineValueSet.class, new PartitionedValueSetAdapter())
                .setDateFormat("MMM d, yyyy h:mm:ss a");
    }
}
