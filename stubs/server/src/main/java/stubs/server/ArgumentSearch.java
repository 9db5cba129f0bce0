/*
 * Filters every version backend.store.all(null) returns by main profile, id list and a tree of
 * conditions, then sorts and pages the result; bundle and ids turn that list into the response.
 * Conditions are dispatched on the last segment of serializationClassType: And and Or nest
 * recursively, chained kinds follow references forward or scan all versions for ones pointing
 * back, and the rest are rewritten as FHIR search values compared by backend.search.matchesValue.
 * Field values at a path come from backend.search.values.
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the app's backend: the search the app's Kotlin modules post to
 * {root}/fhir-server/search (and .../search/ids) when they must be online - a serialized search
 * argument (main profile, resource ids, includes, conditions on the profile's fields, sort, count)
 * - answered from the stored resources as a search bundle (or the matching ids).
 */
final class ArgumentSearch {
    private final Backend backend;

    ArgumentSearch(Backend backend) {
        this.backend = backend;
    }

    /** The matching resources and their includes, as a searchset bundle (entries with search.mode). */
    ObjectNode bundle(JsonNode argument) {
        // Includes are resolved from the paged matches only, and total counts that page, not every
        // match.
        List<Store.Version> matches = matches(argument);
        ObjectNode bundle = Json.object();
        bundle.put("resourceType", "Bundle");
        bundle.put("type", "searchset");
        bundle.put("total", matches.size());
        ArrayNode entries = bundle.putArray("entry");
        // Matches come first with search mode match, then included resources with mode include.
        for (Store.Version match : matches) {
            entries.addObject().<ObjectNode>set("resource", match.copy()).putObject("search").put("mode", "match");
        }
        for (Store.Version include : backend.search.includes(backend.store, matches, includeSpecs(argument))) {
            entries.addObject().<ObjectNode>set("resource", include.copy()).putObject("search").put("mode", "include");
        }
        return bundle;
    }

    /** The ids ("Type/id") of the matching resources. */
    ArrayNode ids(JsonNode argument) {
        ArrayNode ids = Json.array();
        matches(argument).forEach(v -> ids.add(v.key()));
        return ids;
    }

    private List<Store.Version> matches(JsonNode argument) {
        String mainProfile = Json.text(argument, "mainProfile");
        // An empty id list means no id filter; ids are compared with version.id alone, without the
        // type.
        List<String> idParts = Json.texts(argument, "resourceIds");
        List<Store.Version> result = new ArrayList<>();
        for (Store.Version version : backend.store.all(null)) {
            if ((mainProfile == null || Resources.hasProfile(version.resource, mainProfile))
                    && (idParts.isEmpty() || idParts.contains(version.id))
                    && allMatch(version, argument.path("conditions"))) {
                result.add(version);
            }
        }
        JsonNode sort = argument.path("querySort");
        String sortPath = Json.text(sort, "sortByPath");
        if (sortPath != null) {
            // Keys are compared as text, so "10" sorts before "9"; versions with no key go last,
            // and reversed() flips that too, putting them first for DESCENDING.
            Comparator<Store.Version> comparator = Comparator.comparing(v -> sortKey(v, sortPath), Comparator.nullsLast(Comparator.naturalOrder()));
            result.sort("DESCENDING".equals(Json.text(sort, "order")) ? comparator.reversed() : comparator);
        }
        int start = argument.path("pageStart").asInt(0);
        int max = argument.hasNonNull("maxCount") ? argument.get("maxCount").asInt() : Integer.MAX_VALUE;
        // pageStart defaults to 0 and an absent maxCount means no cap; the long sum keeps start
        // plus Integer.MAX_VALUE from overflowing. Example: 25 results, start 20, max 10 gives
        // subList(20, 25); start 30 gives an empty list.
        return result.subList(Math.min(start, result.size()), (int) Math.min((long) start + max, result.size()));
    }

    private String sortKey(Store.Version version, String path) {
        for (JsonNode node : backend.search.values(version.resource, path)) {
            // An object with a start field sorts by its start; other objects are skipped and the
            // next value is tried, and the first scalar found is the key.
            JsonNode value = node.isObject() && node.has("start") ? node.get("start") : node;
            if (value.isValueNode()) {
                return value.asText();
            }
        }
        return null;
    }

    private boolean allMatch(Store.Version version, JsonNode conditions) {
        for (JsonNode condition : conditions) {
            if (!matches(version, condition)) {
                return false;
            }
        }
        return true;
    }

    /** One condition, by its kind (the simple name of its class in the serialized argument). */
    private boolean matches(Store.Version version, JsonNode condition) {
        String kind = Json.text(condition, "serializationClassType");
        // E.g. a.b.StringCondition gives StringCondition; a missing type gives the empty kind,
        // which takes the default branch.
        kind = kind == null ? "" : kind.substring(kind.lastIndexOf('.') + 1);
        String path = Json.text(condition, "path");
        switch (kind) {
            case "AndCondition":
                // Every group under orConditionGroups must match.
                return allMatch(version, condition.path("orConditionGroups"));
            case "OrCondition":
                // With includeMissing, having no value at path counts as a match before any simple
                // condition; negated then flips the result, so negated with no match gives true.
                boolean any = condition.path("includeMissing").asBoolean(false) && values(version, path).isEmpty();
                for (JsonNode simple : condition.path("simpleConditions")) {
                    any = any || matches(version, simple);
                }
                return any != condition.path("negated").asBoolean(false);
            case "MissingCondition":
            case "ResourceMissingCondition":
                // A null path reads as no values, so it counts as missing.
                return values(version, path).isEmpty();
            case "ResourceExistCondition":
                return !values(version, path).isEmpty();
            case "ChainedCondition":
                // Each reference at path is resolved to its current target, which must have
                // chainedProfile and match the nested condition; references that do not resolve
                // are skipped.
                for (JsonNode node : values(version, path)) {
                    Store.Version target = target(Json.text(node, "reference"));
                    if (target != null && Resources.hasProfile(target.resource, Json.text(condition, "chainedProfile"))
                            && matches(target, condition.get("chainedCondition"))) {
                        return true;
                    }
                }
                return false;
            case "ReverseChainedCondition":
                String reversePath = Json.text(condition, "pathOnReverseChainedResource");
                // Scans every version for one with chainedProfile that refers to this version at
                // pathOnReverseChainedResource and matches the nested condition, so each test
                // costs a pass over the store.
                for (Store.Version other : backend.store.all(null)) {
                    if (Resources.hasProfile(other.resource, Json.text(condition, "chainedProfile"))
                            && refersTo(other, reversePath, version) && matches(other, condition.get("chainedCondition"))) {
                        return true;
                    }
                }
                return false;
            default:
                String query = query(kind, condition);
                // A condition with nothing to compare is taken as asking for a missing value.
                if (query == null) {
                    return values(version, path).isEmpty();
                }
                String modifier = modifier(kind, condition);
                for (JsonNode node : values(version, path)) {
                    // One matching value is enough.
                    if (backend.search.matchesValue(node, query, modifier)) {
                        return true;
                    }
                }
                return false;
        }
    }

    private List<JsonNode> values(Store.Version version, String path) {
        return path == null ? List.of() : backend.search.values(version.resource, path);
    }

    private Store.Version target(String reference) {
        String ref = Resources.normalizeReference(reference);
        // A reference without a slash can't name a type and id, so it resolves to nothing;
        // otherwise only the first two segments are used, e.g. Patient/123 looks up Patient 123.
        if (ref == null || !ref.contains("/")) {
            return null;
        }
        String[] parts = ref.split("/");
        return backend.store.current(parts[0], parts[1]);
    }

    private boolean refersTo(Store.Version from, String path, Store.Version to) {
        for (JsonNode node : values(from, path)) {
            // Compares the normalized reference with the target's Type/id key.
            if (to.key().equals(Resources.normalizeReference(Json.text(node, "reference")))) {
                return true;
            }
        }
        return false;
    }

    /** The condition as a FHIR search value (null when it asks for a missing value). */
    private static String query(String kind, JsonNode condition) {
        switch (kind) {
            case "ReferenceCondition":
                String id = Json.text(condition, "id");
                String type = Json.text(condition, "type");
                // E.g. type Patient and id 7 give Patient/7; without a type the bare id is used.
                return id == null ? null : type == null ? id : type + "/" + id;
            case "TokenCondition":
                String code = Json.text(condition, "code");
                String system = Json.text(condition, "system");
                // system|code when a non-empty system is set, otherwise the bare code.
                return code == null ? null : system == null || system.isEmpty() ? code : system + "|" + code;
            case "StringCondition":
                return Json.text(condition, "searchString");
            case "UriCondition":
                return Json.text(condition, "searchUri");
            case "BooleanCondition":
                return Json.text(condition, "value");
            default:
                // NumberCondition, DateTimeCondition: a value with a comparison operator
                String value = null;
                String operator = null;
                // Every other scalar, non-null field counts: all-caps text such as GREATERTHAN is
                // the operator, anything else the value, and when several qualify the last one
                // read wins. Example: value 5 with operator LESSTHAN gives lt5.
                for (var it = condition.fields(); it.hasNext(); ) {
                    var field = it.next();
                    String name = field.getKey();
                    if (name.equals("path") || name.equals("serializationClassType") || !field.getValue().isValueNode() || field.getValue().isNull()) {
                        continue;
                    }
                    String text = field.getValue().asText();
                    if (text.matches("[A-Z_]+")) {
                        operator = text;
                    } else {
                        value = text;
                    }
                }
                return value == null ? null : prefix(operator) + value;
        }
    }

    private static String prefix(String operator) {
        if (operator == null) {
            return "";
        }
        // Unknown operators, EQUALS among them, give eq; no operator gives no prefix at all.
        switch (operator.toUpperCase(Locale.ROOT)) {
            case "NOT_EQUAL":
                return "ne";
            case "GREATERTHAN":
                return "gt";
            case "GREATERTHAN_OR_EQUALS":
                return "ge";
            case "LESSTHAN":
                return "lt";
            case "LESSTHAN_OR_EQUALS":
                return "le";
            default:
                return "eq";
        }
    }

    private static String modifier(String kind, JsonNode condition) {
        // URIs always match exactly; strings map EXACT and CONTAINS to their modifiers, and any
        // other strategy gets none.
        if ("UriCondition".equals(kind)) {
            return "exact";
        }
        if ("StringCondition".equals(kind)) {
            String strategy = Json.text(condition, "comparisonStrategy");
            return "EXACT".equals(strategy) ? "exact" : "CONTAINS".equals(strategy) ? "contains" : null;
        }
        return null;
    }

    private static String[] includeSpecs(JsonNode argument) {
        List<String> specs = new ArrayList<>();
        for (JsonNode include : argument.path("includes")) {
            String target = Json.text(include, "targetType");
            // Each include becomes sourceType:path, plus :targetType when one is given, e.g.
            // Encounter:subject:Patient.
            specs.add(Json.text(include, "sourceType") + ":" + Json.text(include, "path") + (target == null ? "" : ":" + target));
        }
        return specs.toArray(new String[0]);
    }
}
