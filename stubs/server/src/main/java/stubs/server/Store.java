package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's backend: the FHIR resources the stand-in holds, in memory, with every
 * version kept. Each write gets the next version number and a last-updated time; deletes are kept as
 * deleted versions, so the synchronization endpoints can tell the app what changed since a time.
 * All answers are copies, so callers may change what they get.
 */
final class Store {
    /** One version of one resource. */
    static final class Version {
        final String type;
        final String id;
        final int version;
        final Instant lastUpdated;
        final ObjectNode resource;
        final boolean deleted;

        Version(String type, String id, int version, Instant lastUpdated, ObjectNode resource, boolean deleted) {
            this.type = type;
            this.id = id;
            this.version = version;
            this.lastUpdated = lastUpdated;
            this.resource = resource;
            this.deleted = deleted;
        }

        /** "Type/id", the form the app's local database and sync lists use. */
        String key() {
            return type + "/" + id;
        }

        ObjectNode copy() {
            return resource.deepCopy();
        }
    }

    private final Map<String, List<Version>> versions = new LinkedHashMap<>();
    private final List<Version> changes = new ArrayList<>();
    private Instant lastChange = Instant.EPOCH;

    /**
     * Stores a new version of the resource (a create when the id is new). A resource without an id
     * gets a new one. The stored copy carries id, meta.versionId and meta.lastUpdated.
     */
    synchronized Version put(JsonNode resource) {
        ObjectNode copy = ((ObjectNode) resource).deepCopy();
        String type = Json.text(copy, "resourceType");
        if (type == null) {
            throw new IllegalArgumentException("Resource without resourceType");
        }
        String id = Json.text(copy, "id");
        if (id == null || id.isBlank()) {
            id = UUID.randomUUID().toString();
        }
        List<Version> list = versions.computeIfAbsent(type + "/" + id, k -> new ArrayList<>());
        int number = list.isEmpty() ? 1 : list.get(list.size() - 1).version + 1;
        Instant now = nextInstant();
        copy.put("id", id);
        ObjectNode meta = copy.has("meta") && copy.get("meta").isObject() ? (ObjectNode) copy.get("meta") : copy.putObject("meta");
        meta.put("versionId", Integer.toString(number));
        meta.put("lastUpdated", Json.isoDate(now));
        Version version = new Version(type, id, number, now, copy, false);
        list.add(version);
        changes.add(version);
        return version;
    }

    /** Marks the resource deleted; null when it does not exist or is deleted already. */
    synchronized Version delete(String type, String id) {
        Version current = current(type, id);
        if (current == null) {
            return null;
        }
        Version deleted = new Version(type, id, current.version + 1, nextInstant(), current.resource, true);
        versions.get(current.key()).add(deleted);
        changes.add(deleted);
        return deleted;
    }

    /** The latest version, or null when the resource does not exist or is deleted. */
    synchronized Version current(String type, String id) {
        List<Version> list = versions.get(type + "/" + id);
        if (list == null || list.isEmpty()) {
            return null;
        }
        Version last = list.get(list.size() - 1);
        return last.deleted ? null : last;
    }

    /** The latest version whatever the type, by id part only (the app's deletes name id parts). */
    synchronized Version currentByIdPart(String id) {
        for (List<Version> list : versions.values()) {
            Version last = list.get(list.size() - 1);
            if (!last.deleted && last.id.equals(id)) {
                return last;
            }
        }
        return null;
    }

    /** One stored version, deleted or not; null if unknown. */
    synchronized Version version(String type, String id, int number) {
        for (Version v : versions.getOrDefault(type + "/" + id, Collections.emptyList())) {
            if (v.version == number) {
                return v;
            }
        }
        return null;
    }

    /** All versions of one resource, newest first. */
    synchronized List<Version> history(String type, String id) {
        List<Version> list = new ArrayList<>(versions.getOrDefault(type + "/" + id, Collections.emptyList()));
        Collections.reverse(list);
        return list;
    }

    /** All versions, deleted ones too, of the resources with the id part whatever their type, oldest first. */
    synchronized List<Version> historyByIdPart(String id) {
        List<Version> result = new ArrayList<>();
        for (List<Version> list : versions.values()) {
            if (list.get(0).id.equals(id)) {
                result.addAll(list);
            }
        }
        return result;
    }

    /** The current, non-deleted resources of a type (all types for null), in creation order. */
    synchronized List<Version> all(String type) {
        List<Version> result = new ArrayList<>();
        for (List<Version> list : versions.values()) {
            Version last = list.get(list.size() - 1);
            if (!last.deleted && (type == null || last.type.equals(type))) {
                result.add(last);
            }
        }
        return result;
    }

    /** Every write (deletes included) at or after the given time, oldest first. */
    synchronized List<Version> changesSince(Instant since) {
        List<Version> result = new ArrayList<>();
        for (int i = changes.size() - 1; i >= 0 && !changes.get(i).lastUpdated.isBefore(since); i--) {
            result.add(0, changes.get(i));
        }
        return result;
    }

    /** Keeps last-updated times strictly increasing, so "changed since" is exact. */
    private Instant nextInstant() {
        Instant now = Instant.now();
        lastChange = now.isAfter(lastChange) ? now : lastChange.plusMillis(1);
        return lastChange;
    }

    /** Loads a resource or every entry's resource of a Bundle, as seed data. */
    synchronized void load(JsonNode node) {
        if ("Bundle".equals(Json.text(node, "resourceType"))) {
            node.path("entry").forEach(entry -> put(entry.get("resource")));
        } else {
            put(node);
        }
    }
}
