package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend: the value sets it holds (ValueSet resources with a url, most
 * with an inline code system), expanded on request, and their compact form (url and content hash)
 * that tells the app which of its value sets are out of date.
 */
final class ValueSets {
    private final Store store;

    ValueSets(Store store) {
        this.store = store;
    }

    /** The current value set with the url, or null. */
    Store.Version byUrl(String url) {
        for (Store.Version version : store.all("ValueSet")) {
            if (url.equals(Json.text(version.resource, "url")) && !Resources.hasProfile(version.resource, Resources.COMPACT_VALUE_SET_PROFILE)) {
                return version;
            }
        }
        return null;
    }

    /**
     * The value set with its expansion: the concepts of its inline code system and of its compose
     * includes (listed concepts, or every concept of the included system from the value set that
     * defines it). An expansion the value set already has is kept.
     */
    ObjectNode expanded(Store.Version version, boolean activeOnly) {
        ObjectNode valueSet = version.copy();
        if (valueSet.has("expansion")) {
            return valueSet;
        }
        Map<String, ObjectNode> contains = new LinkedHashMap<>();
        JsonNode codeSystem = valueSet.path("codeSystem");
        addConcepts(contains, Json.text(codeSystem, "system"), codeSystem.path("concept"), activeOnly);
        for (JsonNode include : valueSet.path("compose").path("include")) {
            String system = Json.text(include, "system");
            if (include.has("concept")) {
                addConcepts(contains, system, include.get("concept"), activeOnly);
            } else if (system != null) {
                for (Store.Version other : store.all("ValueSet")) {
                    JsonNode otherSystem = other.resource.path("codeSystem");
                    if (system.equals(Json.text(otherSystem, "system"))) {
                        addConcepts(contains, system, otherSystem.path("concept"), activeOnly);
                    }
                }
            }
        }
        ObjectNode expansion = valueSet.putObject("expansion");
        expansion.put("identifier", "urn:uuid:" + java.util.UUID.randomUUID());
        expansion.put("timestamp", Json.isoDate(Instant.now()));
        expansion.put("total", contains.size());
        ArrayNode list = expansion.putArray("contains");
        contains.values().forEach(list::add);
        return valueSet;
    }

    private static void addConcepts(Map<String, ObjectNode> contains, String system, JsonNode concepts, boolean activeOnly) {
        for (JsonNode concept : concepts) {
            String code = Json.text(concept, "code");
            if (code != null && !(activeOnly && isInactive(concept))) {
                ObjectNode entry = Json.object();
                if (system != null) {
                    entry.put("system", system);
                }
                entry.put("code", code);
                if (concept.has("display")) {
                    entry.put("display", Json.text(concept, "display"));
                }
                contains.putIfAbsent(system + "|" + code, entry);
            }
            addConcepts(contains, system, concept.path("concept"), activeOnly);
        }
    }

    /** A concept marked abstract, or with an extension ".../inactive" or ".../active" = false. */
    private static boolean isInactive(JsonNode concept) {
        if (concept.path("abstract").asBoolean(false)) {
            return true;
        }
        for (JsonNode extension : concept.path("extension")) {
            String url = Json.text(extension, "url");
            if (url.endsWith("/inactive") && extension.path("valueBoolean").asBoolean(false)
                    || url.endsWith("/active") && !extension.path("valueBoolean").asBoolean(true)) {
                return true;
            }
        }
        return false;
    }

    /** A content hash of the value set (its JSON without meta), which changes when the content does. */
    static String hash(Store.Version version) {
        ObjectNode content = version.copy();
        content.remove("meta");
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(Json.write(content).getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The compact form (the app's CuraCompactValueSet): url, hash and last-modified date. */
    static ObjectNode compact(Store.Version version) {
        ObjectNode compact = Json.object();
        compact.put("resourceType", "ValueSet");
        compact.putObject("meta").putArray("profile").add(Resources.COMPACT_VALUE_SET_PROFILE);
        ArrayNode extensions = compact.putArray("extension");
        extensions.addObject().put("url", "http://curafhir.dk/x/simple-string/hash").put("valueString", hash(version));
        extensions.addObject().put("url", "http://curafhir.dk/x/simple-date/lastModifiedDate")
                .put("valueDateTime", Json.isoDate(version.lastUpdated));
        compact.put("url", Json.text(version.resource, "url"));
        compact.put("status", Json.text(version.resource, "status") == null ? "active" : Json.text(version.resource, "status"));
        return compact;
    }

    /** Whether the value set is one the app synchronizes (a value set with a url, not a compact one). */
    static boolean isSynchronized(Store.Version version) {
        return Json.text(version.resource, "url") != null
                && !Resources.hasProfile(version.resource, Resources.COMPACT_VALUE_SET_PROFILE);
    }
}
