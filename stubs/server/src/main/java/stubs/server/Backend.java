package stubs.server;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.parser.IParser;
import ca.uhn.fhir.parser.LenientErrorHandler;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.hl7.fhir.instance.model.api.IBaseResource;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Stand-in for the app's backend: everything the stand-in holds, shared by its endpoints - the
 * FHIR resources, the settings, the resource locks, the label rules, the tenants, the uploaded
 * binaries and the one user account the sign-in stand-in signs in - and the seed data it starts
 * from (stubs/server/seed).
 */
final class Backend {
    /** The API version the stand-in implements: the one the app asks for in its sign-in scope. */
    static final String API_VERSION = "49.3";
    static final int MAJOR_VERSION = 49;

    final FhirContext fhirContext = FhirContext.forDstu2();
    final Store store = new Store();
    final Search search = new Search(fhirContext);
    /** System settings (entries with key, value, type, typeValue, ...). */
    final List<ObjectNode> settings = new ArrayList<>();
    /** Locked profiles (entries with profile and lockType). */
    ArrayNode locks = Json.array();
    ArrayNode labelRules = Json.array();
    ObjectNode tenants = Json.object();
    /** The user the sign-in stand-in signs in: username, practitioner id, user role. */
    ObjectNode account = Json.object();
    /** Uploaded binaries by id: metadata and content. */
    final Map<String, Binary> binaries = new LinkedHashMap<>();
    /** The outside blob storage's blobs by name (name, contentType, etag, lastModified; content). */
    final Map<String, Binary> blobs = new LinkedHashMap<>();
    /** The signatures of the blob URIs handed out: the permission (c to create, r to read) and the blob name. */
    final Map<String, String> blobSignatures = new LinkedHashMap<>();
    /** The CPR registry the stand-in answers from (seed cpr-registry.json): Patient records by CPR number. */
    final Map<String, ObjectNode> cprRegistry = new LinkedHashMap<>();
    /** Uploaded client logs, newest last. */
    final List<Binary> clientLogs = new ArrayList<>();
    /**
     * The SOSI ID cards of the national login (a sign-in with acr_values=nsp), by practitioner id:
     * until when each is valid. National services (the FMK online form) need a valid one.
     */
    final Map<String, Instant> idCards = new java.util.concurrent.ConcurrentHashMap<>();
    /** The FMK online pages handed out, by id: the page the app opens in the browser. */
    final Map<String, String> fmkOnlinePages = new LinkedHashMap<>();
    /** The archive viewer's access tokens handed out: the citizen id each is for. */
    final Map<String, String> flexviewTokens = new LinkedHashMap<>();
    /** The Columna Axon tokens handed out: the citizen id and the Axon address each is for. */
    final Map<String, String> axonTokens = new LinkedHashMap<>();
    /** The traces of the inference endpoints' results (visit plans generated), by trace id, with their annotations. */
    final Map<String, ObjectNode> inferenceTraces = new LinkedHashMap<>();
    /** How long an ID card of the national login is valid. */
    static final java.time.Duration ID_CARD_LIFETIME = java.time.Duration.ofHours(8);
    /** When settings or locks last changed, for the pull updates. */
    Instant settingsChanged = Instant.EPOCH;
    Instant locksChanged = Instant.EPOCH;

    static final class Binary {
        final ObjectNode metadata;
        final byte[] content;

        Binary(ObjectNode metadata, byte[] content) {
            this.metadata = metadata;
            this.content = content;
        }
    }

    Backend() {
        fhirContext.setParserErrorHandler(new LenientErrorHandler(false));
    }

    /**
     * Reads the seed folder: resources/*.json (resources or bundles), binaries/*.json (attachments:
     * id, filename, contentType, content in base64), settings.json, locks.json,
     * blobs/*.json (the outside blob storage's blobs: name, contentType, content in base64),
     * label-rules.json, tenants.json, account.json and cpr-registry.json.
     */
    void loadSeed(Path dir) throws IOException {
        Path resources = dir.resolve("resources");
        if (Files.isDirectory(resources)) {
            try (Stream<Path> files = Files.list(resources)) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".json")).sorted()::iterator) {
                    store.load(Json.parse(Files.readString(file, StandardCharsets.UTF_8)));
                }
            }
        }
        Path binarySeed = dir.resolve("binaries");
        if (Files.isDirectory(binarySeed)) {
            try (Stream<Path> files = Files.list(binarySeed)) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".json")).sorted()::iterator) {
                    for (JsonNode entry : Json.parse(Files.readString(file, StandardCharsets.UTF_8))) {
                        seedBinary((ObjectNode) entry.deepCopy());
                    }
                }
            }
        }
        Path blobSeed = dir.resolve("blobs");
        if (Files.isDirectory(blobSeed)) {
            try (Stream<Path> files = Files.list(blobSeed)) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".json")).sorted()::iterator) {
                    for (JsonNode entry : Json.parse(Files.readString(file, StandardCharsets.UTF_8))) {
                        blobs.put(Json.text(entry, "name"), blob(Json.text(entry, "name"), Json.text(entry, "contentType"),
                                Base64.getDecoder().decode(Json.text(entry, "content")), Instant.EPOCH));
                    }
                }
            }
        }
        JsonNode settingsSeed = read(dir.resolve("settings.json"));
        if (settingsSeed != null) {
            settingsSeed.forEach(entry -> settings.add(seedSetting((ObjectNode) entry)));
        }
        JsonNode locksSeed = read(dir.resolve("locks.json"));
        locks = locksSeed == null ? Json.array() : (ArrayNode) locksSeed;
        JsonNode rulesSeed = read(dir.resolve("label-rules.json"));
        labelRules = rulesSeed == null ? Json.array() : (ArrayNode) rulesSeed;
        JsonNode tenantsSeed = read(dir.resolve("tenants.json"));
        tenants = tenantsSeed == null ? Json.object() : (ObjectNode) tenantsSeed;
        JsonNode accountSeed = read(dir.resolve("account.json"));
        account = accountSeed == null ? Json.object() : (ObjectNode) accountSeed;
        JsonNode registrySeed = read(dir.resolve("cpr-registry.json"));
        if (registrySeed != null) {
            registrySeed.path("entry").forEach(entry -> cprRegistry.put(cpr(entry.get("resource")), (ObjectNode) entry.get("resource")));
        }
    }

    /** A seeded binary (id, filename, contentType and its content in base64), stored as an upload is. */
    private void seedBinary(ObjectNode entry) {
        byte[] content = Base64.getDecoder().decode(Json.text(entry, "content"));
        entry.remove("content");
        entry.put("contentLength", Integer.toString(content.length));
        entry.put("dateCreated", Json.isoDate(Instant.EPOCH));
        binaries.put(Json.text(entry, "id"), new Binary(entry, content));
    }

    /** A blob of the outside blob storage, with the properties the storage reports for it. */
    static Binary blob(String name, String contentType, byte[] content, Instant created) {
        ObjectNode metadata = Json.object();
        metadata.put("name", name);
        metadata.put("contentType", contentType);
        metadata.put("contentLength", Integer.toString(content.length));
        metadata.put("etag", "0x" + Long.toHexString(created.toEpochMilli()) + Integer.toHexString(java.util.Arrays.hashCode(content)));
        metadata.put("lastModified", BlobStorage.httpDate(created));
        return new Binary(metadata, content);
    }

    /** The CPR number of a citizen (its identifier of the CPR system), or null. */
    static String cpr(JsonNode patient) {
        for (JsonNode identifier : patient.path("identifier")) {
            if ("https://cpr.dk/".equals(Json.text(identifier, "system"))) {
                return Json.text(identifier, "value");
            }
        }
        return null;
    }

    /**
     * A setting's value is text; in the seed a JSON value (as the feature configuration) may be
     * written as JSON and is stored as its text.
     */
    private static ObjectNode seedSetting(ObjectNode entry) {
        JsonNode value = entry.get("value");
        if (value != null && value.isContainerNode()) {
            entry.put("value", Json.write(value));
        }
        return entry;
    }

    private static JsonNode read(Path file) throws IOException {
        return Files.exists(file) ? Json.parse(Files.readString(file, StandardCharsets.UTF_8)) : null;
    }

    IParser parser() {
        return fhirContext.newJsonParser();
    }

    /** A stored version as a HAPI resource (id and version set from the stored JSON). */
    IBaseResource toResource(Store.Version version) {
        return parser().parseResource(Json.write(version.resource));
    }

    IBaseResource toResource(JsonNode json) {
        return parser().parseResource(Json.write(json));
    }

    ObjectNode toJson(IBaseResource resource) {
        return (ObjectNode) Json.parse(parser().encodeResourceToString(resource));
    }

    /** The claims of a bearer token (the payload of a JWT, not verified); null without one. */
    static JsonNode claims(String authorizationHeader) {
        if (authorizationHeader == null || !authorizationHeader.startsWith("Bearer ")) {
            return null;
        }
        String[] parts = authorizationHeader.substring("Bearer ".length()).trim().split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            return Json.parse(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The practitioner a bearer token was issued to (its subject), or null. */
    Store.Version practitionerOf(String authorizationHeader) {
        JsonNode claims = claims(authorizationHeader);
        String subject = Json.text(claims, "sub");
        return subject == null ? null : store.current("Practitioner", subject);
    }

    /** Whether the practitioner of the bearer token holds a valid ID card of the national login. */
    boolean hasValidIdCard(String authorizationHeader) {
        Store.Version practitioner = practitionerOf(authorizationHeader);
        Instant validUntil = practitioner == null ? null : idCards.get(practitioner.id);
        return validUntil != null && Instant.now().isBefore(validUntil);
    }

    /** The organizations a practitioner may sign in to (its loginOrganization extensions), as ids. */
    static List<String> loginOrganizations(JsonNode practitioner) {
        List<String> ids = new ArrayList<>();
        for (JsonNode extension : practitioner.path("extension")) {
            if (Json.text(extension, "url").endsWith("/loginOrganization")) {
                String ref = Resources.normalizeReference(Json.text(extension.path("valueReference"), "reference"));
                if (ref != null && ref.startsWith("Organization/")) {
                    ids.add(ref.substring("Organization/".length()));
                }
            }
        }
        return ids;
    }
}
