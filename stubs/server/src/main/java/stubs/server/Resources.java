package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the app's backend: what the stand-in reads off a stored FHIR resource in the
 * app's terms - its main profile, the name of the app's wrapper class for it, the citizen it belongs
 * to, the resources it refers to - and the synchronization records built from it.
 */
final class Resources {
    /** The app's wrapper classes are named after the last part of their main profile, in this package. */
    static final String WRAPPER_PACKAGE = "com.privivio.cura.services.api.resources.wrapper.";
    /** The one profile whose wrapper is not named after it. */
    static final String COMPACT_VALUE_SET_PROFILE = "http://curafhir.dk/sd/cura-code-set";

    private static final String[] CITIZEN_FIELDS = {"subject", "patient", "recipient", "for", "receiver", "citizen"};

    private Resources() {
    }

    static String type(JsonNode resource) {
        return Json.text(resource, "resourceType");
    }

    static List<String> profiles(JsonNode resource) {
        return Json.texts(resource.path("meta"), "profile");
    }

    static boolean hasProfile(JsonNode resource, String profile) {
        return profiles(resource).contains(profile);
    }

    /**
     * The first profile that names a wrapper (".../p/Name", or the compact value set profile), as
     * the app picks it; null when the resource has none.
     */
    static String mainProfile(JsonNode resource) {
        for (String profile : profiles(resource)) {
            if (profile.matches(".*/p/[^/]+") || COMPACT_VALUE_SET_PROFILE.equals(profile)) {
                return profile;
            }
        }
        return null;
    }

    /** The fully qualified name of the app's wrapper class for the resource. */
    static String wrapperName(JsonNode resource) {
        String main = mainProfile(resource);
        if (COMPACT_VALUE_SET_PROFILE.equals(main)) {
            return WRAPPER_PACKAGE + "CuraCompactValueSet";
        }
        return WRAPPER_PACKAGE + (main == null ? type(resource) : main.substring(main.lastIndexOf('/') + 1));
    }

    /** The last part of the main profile, e.g. "CuraCitizen"; the resource type when there is none. */
    static String profileName(JsonNode resource) {
        String name = wrapperName(resource);
        return name.substring(name.lastIndexOf('.') + 1);
    }

    /** "Type/id" of a reference, without server base and version; null for contained or empty ones. */
    static String normalizeReference(String reference) {
        if (reference == null || reference.isBlank() || reference.startsWith("#")) {
            return null;
        }
        String ref = reference;
        int history = ref.indexOf("/_history/");
        if (history >= 0) {
            ref = ref.substring(0, history);
        }
        String[] parts = ref.split("/");
        return parts.length < 2 ? ref : parts[parts.length - 2] + "/" + parts[parts.length - 1];
    }

    /** Every resource the resource refers to, as "Type/id". */
    static Set<String> references(JsonNode resource) {
        Set<String> result = new LinkedHashSet<>();
        collectReferences(resource, result);
        return result;
    }

    private static void collectReferences(JsonNode node, Set<String> result) {
        if (node.isObject()) {
            JsonNode reference = node.get("reference");
            if (reference != null && reference.isTextual()) {
                String normalized = normalizeReference(reference.asText());
                if (normalized != null) {
                    result.add(normalized);
                }
            }
            node.forEach(child -> collectReferences(child, result));
        } else if (node.isArray()) {
            node.forEach(child -> collectReferences(child, result));
        }
    }

    /**
     * The citizen the resource belongs to, as "Patient/id": a citizen itself, or the first patient
     * reference in the elements that carry the citizen (subject, patient, recipient, ...); else null.
     */
    static String citizen(JsonNode resource) {
        if ("Patient".equals(type(resource))) {
            return "Patient/" + Json.text(resource, "id");
        }
        for (String field : CITIZEN_FIELDS) {
            JsonNode value = resource.has(field) ? resource.get(field) : citizenExtension(resource, field);
            for (JsonNode element : value == null ? List.<JsonNode>of() : value.isArray() ? toList(value) : List.of(value)) {
                String ref = normalizeReference(Json.text(element, "reference"));
                if (ref != null && ref.startsWith("Patient/")) {
                    return ref;
                }
            }
        }
        return null;
    }

    /** The reference of the profile's own field of that name (an extension ".../name"), or null. */
    private static JsonNode citizenExtension(JsonNode resource, String field) {
        for (JsonNode extension : resource.path("extension")) {
            if (Json.text(extension, "url").endsWith("/" + field) && extension.has("valueReference")) {
                return extension.get("valueReference");
            }
        }
        return null;
    }

    /** The citizens the resource concerns: its own citizen, else every citizen it refers to. */
    static List<String> referencedCitizens(JsonNode resource) {
        String citizen = citizen(resource);
        if (citizen != null) {
            return List.of(citizen);
        }
        List<String> result = new ArrayList<>();
        for (String ref : references(resource)) {
            if (ref.startsWith("Patient/")) {
                result.add(ref);
            }
        }
        return result;
    }

    private static List<JsonNode> toList(JsonNode array) {
        List<JsonNode> list = new ArrayList<>();
        array.forEach(list::add);
        return list;
    }

    /**
     * The id the app's local database keys the resource by: "Type/id", with the version for
     * structure definitions.
     */
    static String localId(Store.Version version) {
        return "StructureDefinition".equals(version.type)
                ? version.key() + "/_history/" + version.version
                : version.key();
    }

    /**
     * A synchronization record (the app's SynchronizationDTO): the resource as FHIR JSON text, the
     * wrapper class name, the local id, the citizen and the profiles (any extra profile first, as the
     * app stores the first one as the extra profile).
     */
    static ObjectNode syncRecord(Store.Version version) {
        return syncRecord(version, version.copy());
    }

    /** A synchronization record of the version with the given content (e.g. an expanded value set). */
    static ObjectNode syncRecord(Store.Version version, ObjectNode resource) {
        ObjectNode dto = Json.object();
        dto.put("fhirData", Json.write(resource));
        dto.put("resourceName", wrapperName(resource));
        dto.put("id", localId(version));
        dto.put("citizenId", citizen(resource));
        List<String> profiles = new ArrayList<>(profiles(resource));
        String main = mainProfile(resource);
        if (main != null && profiles.size() > 1) {
            profiles.remove(main);
            profiles.add(main);
        }
        dto.set("profiles", Json.array(profiles));
        return dto;
    }

    /** A synchronization record with version and the citizens referred to (SynchronizationPushUpdateResourceDTO). */
    static ObjectNode pushRecord(Store.Version version) {
        ObjectNode dto = syncRecord(version);
        dto.put("version", Integer.toString(version.version));
        dto.set("referencedCitizenIds", Json.array(referencedCitizens(version.resource)));
        return dto;
    }
}
