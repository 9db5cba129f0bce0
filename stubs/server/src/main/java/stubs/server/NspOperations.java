package stubs.server;

import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.resource.Parameters;
import ca.uhn.fhir.model.dstu2.valueset.BundleTypeEnum;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.annotation.Operation;
import ca.uhn.fhir.rest.api.server.RequestDetails;
import ca.uhn.fhir.rest.server.exceptions.InvalidRequestException;
import ca.uhn.fhir.rest.server.exceptions.ResourceNotFoundException;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.hl7.fhir.instance.model.api.IBaseResource;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

/**
 * Stand-in for the app's backend: the national service platform's (NSP) document sharing as the
 * backend reaches it for the user - the citizens' care plans and questionnaires. The documents are
 * seeded (seed/nsp/*.json: {"documents": [{"cpr", "reference": an ExternalDocumentReference,
 * "sections": [{"title", "text"}]}]}) by the citizen's CPR number; the reference's type code
 * (CARE_PLAN or QUESTIONNAIRE) is the document type. $searchNspDocuments lists a citizen's
 * documents of a type (their metadata), $fetchNspDocument renders one as HTML.
 */
final class NspOperations {
    static final String TYPE_SYSTEM = "http://curafhir.dk/cs/nspDocumentType";
    private static final String X = "http://curafhir.dk/x/ExternalDocumentReference/";

    private final Backend backend;
    private final List<ObjectNode> documents = new ArrayList<>();

    NspOperations(Backend backend) {
        this.backend = backend;
    }

    /** Reads the seeded documents. */
    void loadSeed(Path dir) throws java.io.IOException {
        if (!Files.isDirectory(dir)) {
            return;
        }
        try (Stream<Path> files = Files.list(dir)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".json")).sorted()::iterator) {
                Json.parse(Files.readString(file, StandardCharsets.UTF_8)).path("documents").forEach(d -> documents.add((ObjectNode) d));
            }
        }
    }

    /** $searchNspDocuments: the metadata of the citizen's ("citizenId") documents of the "documentType". */
    @Operation(name = "$searchNspDocuments", idempotent = false)
    public IBaseResource searchNspDocuments(RequestDetails request) {
        Parameters input = FhirOperations.input(backend, request);
        String type = FhirOperations.stringParameter(input, "documentType");
        Bundle bundle = new Bundle();
        bundle.setType(BundleTypeEnum.SEARCH_RESULTS);
        for (ObjectNode document : documentsOf(FhirOperations.stringParameter(input, "citizenId"))) {
            if (type != null && type.equals(typeOf(document))) {
                bundle.addEntry().setResource((IResource) backend.toResource(document.get("reference")));
            }
        }
        bundle.setTotal(bundle.getEntry().size());
        return FhirOperations.result(bundle);
    }

    /**
     * $fetchNspDocument: the citizen's document with the uniqueId, repositoryUniqueId and
     * homeCommunityId, rendered as HTML, as the payload of a CuraBasicPayload.
     */
    @Operation(name = "$fetchNspDocument", idempotent = false)
    public IBaseResource fetchNspDocument(RequestDetails request) {
        Parameters input = FhirOperations.input(backend, request);
        String uniqueId = FhirOperations.stringParameter(input, "uniqueId");
        for (ObjectNode document : documentsOf(FhirOperations.stringParameter(input, "citizenId"))) {
            JsonNode reference = document.get("reference");
            if (Objects.equals(Json.text(reference.path("masterIdentifier"), "value"), uniqueId)
                    && Objects.equals(extension(reference, "repositoryUniqueId"), FhirOperations.stringParameter(input, "repositoryUniqueId"))
                    && Objects.equals(extension(reference, "homeCommunityId"), FhirOperations.stringParameter(input, "homeCommunityId"))) {
                ObjectNode payload = Json.object();
                payload.put("resourceType", "Basic");
                payload.putObject("meta").putArray("profile").add("http://curafhir.dk/p/CuraBasicPayload");
                payload.putArray("extension").addObject().put("url", "http://curafhir.dk/x/CuraBasicPayload/payload").put("valueString", html(document));
                payload.putObject("code").putArray("coding").addObject().put("system", TYPE_SYSTEM).put("code", typeOf(document));
                return FhirOperations.result(backend.toResource(payload));
            }
        }
        throw new ResourceNotFoundException("No NSP document " + uniqueId);
    }

    /** The documents held for the citizen with the id (by its CPR number). */
    private List<ObjectNode> documentsOf(String citizenId) {
        Store.Version citizen = citizenId == null ? null : backend.store.current("Patient", new IdDt(citizenId).getIdPart());
        if (citizen == null) {
            throw new InvalidRequestException("Unknown citizen " + citizenId);
        }
        String cpr = Backend.cpr(citizen.resource);
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode document : documents) {
            if (Objects.equals(Json.text(document, "cpr"), cpr)) {
                found.add(document);
            }
        }
        return found;
    }

    private static String typeOf(JsonNode document) {
        for (JsonNode coding : document.path("reference").path("type").path("coding")) {
            if (TYPE_SYSTEM.equals(Json.text(coding, "system"))) {
                return Json.text(coding, "code");
            }
        }
        return null;
    }

    /** The text of the reference's extension of the field, or null. */
    private static String extension(JsonNode reference, String field) {
        for (JsonNode extension : reference.path("extension")) {
            if ((X + field).equals(Json.text(extension, "url"))) {
                return Json.text(extension, "valueString");
            }
        }
        return null;
    }

    /** The document as HTML: its title, creation time and sections. */
    private static String html(JsonNode document) {
        JsonNode reference = document.get("reference");
        StringBuilder html = new StringBuilder("<html><body><h1>").append(escape(Json.text(reference, "description")))
                .append("</h1><p>").append(escape(Json.text(reference, "created"))).append("</p>");
        for (JsonNode section : document.path("sections")) {
            html.append("<h2>").append(escape(Json.text(section, "title"))).append("</h2><p>")
                    .append(escape(Json.text(section, "text"))).append("</p>");
        }
        return html.append("</body></html>").toString();
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
