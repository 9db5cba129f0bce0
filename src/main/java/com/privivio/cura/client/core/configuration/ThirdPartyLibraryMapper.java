package com.privivio.cura.client.core.configuration;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the bundled third-party library list, in the AboutLibraries JSON layout: a "libraries"
 * array whose entries hold "name", "artifactVersion", "developers" (objects with a "name") and
 * "licenses" (keys into the top-level "licenses" object, whose entries have a "name").
 */
public final class ThirdPartyLibraryMapper {

    private ThirdPartyLibraryMapper() {
    }

    public static List<ThirdPartyLibraryDTO> mapToDTOsFromInputStream(InputStream inputStream) throws IOException, JSONException {
        // The stream is closed here, even when parsing fails.
        try (InputStream in = inputStream) {
            return mapToDTOs(new JSONObject(IOUtils.toString(in, StandardCharsets.UTF_8)));
        }
    }

    static List<ThirdPartyLibraryDTO> mapToDTOs(JSONObject root) throws JSONException {
        // opt* returns null for a missing section instead of throwing. Missing libraries gives an
        // empty list.
        JSONObject licenses = root.optJSONObject("licenses");
        JSONArray libraries = root.optJSONArray("libraries");
        List<ThirdPartyLibraryDTO> result = new ArrayList<>();
        if (libraries == null) {
            return result;
        }
        for (int i = 0; i < libraries.length(); i++) {
            // Throws JSONException when an entry is not an object.
            JSONObject library = libraries.getJSONObject(i);
            result.add(new ThirdPartyLibraryDTO(
                    library.optString("name", null),
                    joinNames(library.optJSONArray("licenses"), licenses),
                    joinNames(library.optJSONArray("developers"), null),
                    library.optString("artifactVersion", null)));
        }
        return result;
    }

    /**
     * Joins the names of the entries with ", ". An entry is an object with a "name", or a key into
     * lookup whose object has a "name"; an unknown key is used as it is.
     */
    private static String joinNames(JSONArray entries, JSONObject lookup) throws JSONException {
        // A missing array gives null; an empty array gives "".
        if (entries == null) {
            return null;
        }
        List<String> names = new ArrayList<>();
        for (int i = 0; i < entries.length(); i++) {
            Object entry = entries.get(i);
            if (entry instanceof JSONObject) {
                // An object without a "name" contributes "".
                names.add(((JSONObject) entry).optString("name"));
            } else {
                String key = String.valueOf(entry);
                JSONObject found = lookup == null ? null : lookup.optJSONObject(key);
                // Example: key "k" with lookup {"k":{"name":"N"}} gives "N"; an unknown key "k"
                // gives "k".
                names.add(found == null ? key : found.optString("name", key));
            }
        }
        return String.join(", ", names);
    }
}
