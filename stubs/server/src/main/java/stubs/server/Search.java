/*
 * Filters, sorts, includes and reverse-includes the current resources of an in-memory store by
 * scanning all of them, choosing how to compare each value from the shape of its JSON rather than
 * from the search parameter's declared type, as a FHIR server does.
 */
package stubs.server;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.context.RuntimeResourceDefinition;
import ca.uhn.fhir.context.RuntimeSearchParam;

import com.fasterxml.jackson.databind.JsonNode;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's backend: FHIR search over the stored resources.
 * <p>
 * A parameter is looked up as a standard DSTU2 search parameter of the resource type (its path);
 * otherwise it names an element path of the app's profiles, where a step is a JSON element or, as
 * the profiles define their own fields, an extension whose url ends with "/step" (e.g. "deleted" on
 * CitizenCareProvider is the extension ".../x/CitizenCareProvider/deleted"), or a choice element
 * without its type ("effective-end" is effectivePeriod.end, and a period without an end is
 * ongoing). Values are compared
 * by their shape: references, codings and identifiers (system|code), periods and dates (with the
 * eq/ne/gt/lt/ge/le prefixes), numbers, booleans and strings (starts with, or :exact / :contains).
 * Comma-separated values are alternatives; repeated parameters must all match.
 */
final class Search {
    /** Result parameters that do not filter. */
    private static final Set<String> CONTROL = Set.of("_format", "_count", "_sort", "_include", "_revinclude",
            "_query", "_elements", "_summary", "_pretty", "_getpagesoffset", "_total");

    /** The end of a period that has none: the period is ongoing, so its end lies after any date. */
    private static final JsonNode OPEN_END = Json.MAPPER.getNodeFactory().textNode("");

    private final FhirContext context;

    Search(FhirContext context) {
        this.context = context;
    }

    /** Matching resources of the type (all types for null), sorted and cut to _count. */
    List<Store.Version> search(Store store, String type, Map<String, String[]> params) {
        List<Store.Version> result = new ArrayList<>();
        for (Store.Version version : store.all(type)) {
            if (matches(version, params)) {
                result.add(version);
            }
        }
        sort(result, params.get("_sort"), params.get("_sort:desc"));
        String[] count = params.get("_count");
        if (count != null && count.length > 0 && count[0].matches("\\d+") && result.size() > Integer.parseInt(count[0])) {
            return new ArrayList<>(result.subList(0, Integer.parseInt(count[0])));
        }
        return result;
    }

    boolean matches(Store.Version version, Map<String, String[]> params) {
        for (Map.Entry<String, String[]> param : params.entrySet()) {
            String name = param.getKey();
            int colon = name.indexOf(':');
            String base = colon < 0 ? name : name.substring(0, colon);
            String modifier = colon < 0 ? null : name.substring(colon + 1);
            if (CONTROL.contains(base)) {
                continue;
            }
            for (String value : param.getValue()) {
                if (!matchesParam(version, base, modifier, value)) {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean matchesParam(Store.Version version, String name, String modifier, String value) {
        JsonNode resource = version.resource;
        List<JsonNode> values;
        switch (name) {
            case "_id":
                values = List.of(Json.MAPPER.getNodeFactory().textNode(version.id));
                break;
            case "_profile":
                values = new ArrayList<>();
                resource.path("meta").path("profile").forEach(values::add);
                break;
            case "_lastUpdated":
                values = List.of(resource.path("meta").path("lastUpdated"));
                break;
            default:
                values = values(resource, name);
        }
        if ("missing".equals(modifier)) {
            return values.isEmpty() == Boolean.parseBoolean(value);
        }
        for (String alternative : value.split(",")) {
            for (JsonNode node : values) {
                if (matchesValue(node, alternative, modifier)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The values a search parameter selects in the resource. */
    List<JsonNode> values(JsonNode resource, String name) {
        List<JsonNode> result = new ArrayList<>();
        for (String path : paths(Resources.type(resource), name)) {
            walk(resource, Arrays.asList(path.split("\\.")), 0, result);
        }
        return result;
    }

    private List<String> paths(String type, String name) {
        List<String> paths = new ArrayList<>();
        try {
            RuntimeResourceDefinition definition = context.getResourceDefinition(type);
            RuntimeSearchParam param = definition.getSearchParam(name);
            if (param != null && param.getPath() != null && !param.getPath().isBlank()) {
                for (String path : param.getPath().split("\\|")) {
                    String p = path.trim();
                    paths.add(p.startsWith(type + ".") ? p.substring(type.length() + 1) : p);
                }
            }
        } catch (RuntimeException e) {
            // not a DSTU2 type: only element paths apply
        }
        if (paths.isEmpty()) {
            paths.add(name.replace('-', '.'));
        }
        return paths;
    }

    private void walk(JsonNode node, List<String> steps, int index, List<JsonNode> out) {
        if (node == null || node.isMissingNode() || node.isNull()) {
            return;
        }
        if (node.isArray()) {
            node.forEach(element -> walk(element, steps, index, out));
            return;
        }
        if (index == steps.size()) {
            out.add(node);
            return;
        }
        if (!node.isObject()) {
            return;
        }
        String step = steps.get(index);
        if (step.endsWith("[x]")) {
            String prefix = step.substring(0, step.length() - 3);
            for (Iterator<String> it = node.fieldNames(); it.hasNext(); ) {
                String field = it.next();
                if (field.startsWith(prefix)) {
                    walk(node.get(field), steps, index + 1, out);
                }
            }
            return;
        }
        if (node.has(step)) {
            walk(node.get(step), steps, index + 1, out);
            return;
        }
        boolean choice = false;
        for (Iterator<String> it = node.fieldNames(); it.hasNext(); ) {
            String field = it.next();
            if (field.startsWith(step) && field.length() > step.length() && Character.isUpperCase(field.charAt(step.length()))) {
                // a choice element named without its type (effective-end: effectivePeriod.end)
                walk(node.get(field), steps, index + 1, out);
                choice = true;
            }
        }
        if (choice) {
            return;
        }
        if ("end".equals(step) && index + 1 == steps.size() && node.has("start")) {
            out.add(OPEN_END);
            return;
        }
        for (String extensions : new String[]{"extension", "modifierExtension"}) {
            for (JsonNode extension : node.path(extensions)) {
                String url = Json.text(extension, "url");
                if (url != null && (url.equals(step) || url.endsWith("/" + step))) {
                    JsonNode value = extensionValue(extension);
                    if (index + 1 < steps.size() && value != null && value.isObject()) {
                        // a complex value holds the next step (period-end: the period extension's valuePeriod.end)
                        walk(value, steps, index + 1, out);
                    }
                    walk(index + 1 == steps.size() && value != null ? value : extension, steps, index + 1, out);
                }
            }
        }
    }

    /** The value[x] of an extension; null for a complex extension. */
    private static JsonNode extensionValue(JsonNode extension) {
        for (Iterator<String> it = extension.fieldNames(); it.hasNext(); ) {
            String field = it.next();
            if (field.startsWith("value")) {
                return extension.get(field);
            }
        }
        return null;
    }

    /** Whether one selected value matches a query value (FHIR search syntax; modifier exact/contains or null). */
    boolean matchesValue(JsonNode node, String query, String modifier) {
        if (node == OPEN_END) {
            return List.of("gt", "ge", "sa", "ne").contains(prefix(query));
        }
        if (node.isObject()) {
            if (node.has("reference")) {
                return matchesReference(Json.text(node, "reference"), query);
            }
            if (node.has("coding")) {
                for (JsonNode coding : node.get("coding")) {
                    if (matchesToken(Json.text(coding, "system"), Json.text(coding, "code"), query)) {
                        return true;
                    }
                }
                return matchesString(Json.text(node, "text"), query, modifier);
            }
            if (node.has("start") || node.has("end")) {
                return matchesPeriod(Json.text(node, "start"), Json.text(node, "end"), query);
            }
            if (node.has("code") || node.has("system")) {
                String code = node.has("code") ? Json.text(node, "code") : Json.text(node, "value");
                if (node.has("value") && node.get("value").isNumber() && !query.contains("|")) {
                    return matchesNumber(node.get("value").decimalValue(), query);
                }
                return matchesToken(Json.text(node, "system"), code, query);
            }
            if (node.has("value")) {
                return matchesValue(node.get("value"), query, modifier);
            }
            JsonNode value = extensionValue(node);
            if (value != null) {
                return matchesValue(value, query, modifier);
            }
            // names and addresses: any of their texts
            for (JsonNode child : node) {
                if ((child.isTextual() || child.isArray()) && matchesAnyText(child, query, modifier)) {
                    return true;
                }
            }
            return false;
        }
        if (node.isBoolean()) {
            return node.asText().equalsIgnoreCase(query);
        }
        if (node.isNumber()) {
            return matchesNumber(node.decimalValue(), query);
        }
        String text = node.asText();
        if (isDate(text) && isDate(stripPrefix(query))) {
            return matchesPeriod(text, text, query);
        }
        if (query.contains("|")) {
            return matchesToken(null, text, query);
        }
        return matchesString(text, query, modifier) || text.equals(query);
    }

    private boolean matchesAnyText(JsonNode node, String query, String modifier) {
        if (node.isArray()) {
            for (JsonNode element : node) {
                if (element.isTextual() && matchesString(element.asText(), query, modifier)) {
                    return true;
                }
            }
            return false;
        }
        return matchesString(node.asText(), query, modifier);
    }

    private static boolean matchesString(String text, String query, String modifier) {
        if (text == null) {
            return false;
        }
        if ("exact".equals(modifier)) {
            return text.equals(query);
        }
        // Default string matching here only folds case with the root locale, whereas FHIR string
        // search also ignores accents, so "jose" does not find "José" in this stub.
        String t = text.toLowerCase(Locale.ROOT);
        String q = query.toLowerCase(Locale.ROOT);
        return "contains".equals(modifier) ? t.contains(q) : t.startsWith(q);
    }

    private static boolean matchesToken(String system, String code, String query) {
        int bar = query.indexOf('|');
        if (bar < 0) {
            return query.equals(code);
        }
        String qSystem = query.substring(0, bar);
        String qCode = query.substring(bar + 1);
        boolean systemOk = qSystem.isEmpty() ? system == null || system.isEmpty() : qSystem.equals(system);
        return systemOk && (qCode.isEmpty() || qCode.equals(code));
    }

    private static boolean matchesReference(String reference, String query) {
        String ref = Resources.normalizeReference(reference);
        if (ref == null) {
            return false;
        }
        String q = Resources.normalizeReference(query);
        return query.contains("/") ? ref.equals(q) : ref.endsWith("/" + query);
    }

    private static final List<String> PREFIXES = List.of("eq", "ne", "gt", "lt", "ge", "le", "sa", "eb", "ap");

    private static String prefix(String query) {
        return query.length() > 2 && PREFIXES.contains(query.substring(0, 2)) && !Character.isLetter(query.charAt(2))
                ? query.substring(0, 2) : "eq";
    }

    private static String stripPrefix(String query) {
        return query.length() > 2 && PREFIXES.contains(query.substring(0, 2)) && !Character.isLetter(query.charAt(2))
                ? query.substring(2) : query;
    }

    private static boolean isDate(String text) {
        return text != null && text.matches("\\d{4}(-\\d{2}(-\\d{2}(T.*)?)?)?");
    }

    /** Whether the range [start, end] (open at a missing side) meets the dated query. */
    private static boolean matchesPeriod(String start, String end, String query) {
        String prefix = prefix(query);
        String date = stripPrefix(query);
        Instant qLow = Json.Dates.lowerBound(date);
        Instant qHigh = Json.Dates.upperBound(date);
        if (qLow == null) {
            return false;
        }
        Instant low = start == null ? null : Json.Dates.lowerBound(start);
        Instant high = end == null ? null : Json.Dates.upperBound(end);
        switch (prefix) {
            case "gt":
            // The sa prefix is handled exactly as gt, testing only the end of the range; FHIR's sa
            // needs the whole range to start after the query's range, so a period running from
            // before the date to after it matches here but not there.
            case "sa":
                return high == null || high.isAfter(qHigh);
            case "ge":
                return high == null || high.isAfter(qLow);
            case "lt":
            // Likewise eb is handled as lt, testing only the start, whereas FHIR's eb needs the
            // range to end before the query's range.
            case "eb":
                return low == null || low.isBefore(qLow);
            case "le":
                return low == null || low.isBefore(qHigh);
            case "ne":
                return !matchesPeriod(start, end, "eq" + date);
            // The ap prefix falls through to this overlap test, the same as eq, whereas FHIR
            // treats ap as approximate matching.
            default:
                return (low == null || low.isBefore(qHigh)) && (high == null || high.isAfter(qLow));
        }
    }

    private static boolean matchesNumber(BigDecimal value, String query) {
        BigDecimal q;
        try {
            q = new BigDecimal(stripPrefix(query));
        } catch (NumberFormatException e) {
            return false;
        }
        int cmp = value.compareTo(q);
        switch (prefix(query)) {
            case "gt":
                return cmp > 0;
            case "ge":
                return cmp >= 0;
            case "lt":
                return cmp < 0;
            case "le":
                return cmp <= 0;
            case "ne":
                return cmp != 0;
            // Numbers without a prefix, or with sa, eb or ap, must equal the query exactly by
            // compareTo, so 100 matches 100.0 but not 100.4; FHIR's eq instead matches any value
            // within the query's implied precision, so 100 covers 99.5 up to 100.5.
            default:
                return cmp == 0;
        }
    }

    private void sort(List<Store.Version> list, String[] ascending, String[] descending) {
        List<Map.Entry<String, Boolean>> keys = new ArrayList<>();
        for (String[] spec : new String[][]{ascending, descending}) {
            if (spec != null) {
                for (String value : spec) {
                    for (String key : value.split(",")) {
                        boolean desc = spec == descending || key.startsWith("-");
                        keys.add(Map.entry(key.startsWith("-") ? key.substring(1) : key, desc));
                    }
                }
            }
        }
        for (int i = keys.size() - 1; i >= 0; i--) {
            String key = keys.get(i).getKey();
            // Sort keys are compared as text, so numeric values order lexicographically ("10"
            // before "9"), unlike FHIR sorting, which orders by the parameter's value type.
            Comparator<Store.Version> comparator = Comparator.comparing(v -> sortKey(v, key), Comparator.nullsLast(Comparator.naturalOrder()));
            list.sort(keys.get(i).getValue() ? comparator.reversed() : comparator);
        }
    }

    private String sortKey(Store.Version version, String key) {
        if ("_lastUpdated".equals(key)) {
            return version.lastUpdated.toString();
        }
        if ("_id".equals(key)) {
            return version.id;
        }
        for (JsonNode node : values(version.resource, key)) {
            JsonNode value = node.isObject() && node.has("start") ? node.get("start") : node;
            if (value.isValueNode()) {
                return value.asText();
            }
        }
        return null;
    }

    /** The resources referred to through the include specs ("Type:param[:Target]", or "*"). */
    List<Store.Version> includes(Store store, List<Store.Version> matches, String[] specs) {
        Map<String, Store.Version> result = new LinkedHashMap<>();
        if (specs == null) {
            return new ArrayList<>();
        }
        for (String spec : specs) {
            String[] parts = spec.split(":");
            for (Store.Version match : matches) {
                if (!"*".equals(spec) && !parts[0].equals(match.type)) {
                    continue;
                }
                List<String> refs = new ArrayList<>();
                if ("*".equals(spec) || parts.length < 2 || "*".equals(parts[1])) {
                    refs.addAll(Resources.references(match.resource));
                } else {
                    for (JsonNode node : values(match.resource, parts[1])) {
                        String ref = Resources.normalizeReference(Json.text(node, "reference"));
                        if (ref != null) {
                            refs.add(ref);
                        }
                    }
                }
                for (String ref : refs) {
                    String[] typeAndId = ref.split("/");
                    if (parts.length > 2 && !parts[2].equals(typeAndId[0])) {
                        continue;
                    }
                    Store.Version included = store.current(typeAndId[0], typeAndId[1]);
                    if (included != null && !matches.contains(included)) {
                        result.putIfAbsent(ref, included);
                    }
                }
            }
        }
        return new ArrayList<>(result.values());
    }

    /** The resources of the spec's type ("Type:param") that refer to any of the matches. */
    List<Store.Version> revIncludes(Store store, List<Store.Version> matches, String[] specs) {
        Map<String, Store.Version> result = new LinkedHashMap<>();
        if (specs == null) {
            return new ArrayList<>();
        }
        for (String spec : specs) {
            String[] parts = spec.split(":");
            if (parts.length < 2) {
                continue;
            }
            for (Store.Version candidate : store.all(parts[0])) {
                for (JsonNode node : values(candidate.resource, parts[1])) {
                    String ref = Resources.normalizeReference(Json.text(node, "reference"));
                    if (ref != null && matches.stream().anyMatch(m -> m.key().equals(ref)) && !matches.contains(candidate)) {
                        result.putIfAbsent(candidate.key(), candidate);
                    }
                }
            }
        }
        return new ArrayList<>(result.values());
    }
}
