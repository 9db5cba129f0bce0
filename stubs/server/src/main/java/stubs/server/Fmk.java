package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Stand-in for the app's backend: the shared medicine cards (FMK) the backend reaches for the
 * medication jobs, held in memory per citizen (CPR number). A card is a CuraIntMedicationBundle:
 * the citizen's medication orders, medications and effectuations as entries, with the card version,
 * the municipality and organization registrations and the dose dispensing state as extensions.
 * Ordered prescriptions (reorders) are held beside the cards. Cards may be seeded (seed/fmk/*.json);
 * a citizen without one has an empty card of version 0. Every change raises the version.
 */
final class Fmk {
    static final String X = "http://curafhir.dk/x/CuraIntMedicationBundle/";
    static final String CARD_PROFILE = "http://curafhir.dk/p/CuraIntMedicationBundle";
    static final String ORDER_IDENTIFIER_SYSTEM = "https://fmk-online.dk/fmk/medicationOrder";
    static final String ORDERED_DRUG_SYSTEM = "https://fmk-online.dk/fmk/orderedDrugMedication";
    static final String PRESCRIPTION_REQUEST_SYSTEM = "https://fmk-online.dk/fmk/prescriptionRequest";
    static final String EFFECTUATION_SYSTEM = "https://fmk-online.dk/fmk/effectuation";

    private final Map<String, ObjectNode> cards = new LinkedHashMap<>();
    private final Map<String, ArrayNode> orderedPrescriptions = new LinkedHashMap<>();

    /** Reads the seeded cards (each a CuraIntMedicationBundle whose id is the citizen's CPR number). */
    void loadSeed(Path dir) throws java.io.IOException {
        if (!Files.isDirectory(dir)) {
            return;
        }
        try (Stream<Path> files = Files.list(dir)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".json")).sorted()::iterator) {
                ObjectNode card = (ObjectNode) Json.parse(Files.readString(file, StandardCharsets.UTF_8));
                cards.put(Json.text(card, "id"), card);
            }
        }
    }

    /** The citizen's card (a copy); an empty card of version 0 when none is held. */
    synchronized ObjectNode card(String cpr, String patientId) {
        ObjectNode held = cards.get(cpr);
        return held != null ? held.deepCopy() : emptyCard(cpr, patientId);
    }

    /** Whether the given version is the card's current one (FMK rejects changes made on an older card). */
    synchronized boolean isCurrent(String cpr, BigDecimal version) {
        return version != null && version.compareTo(version(card(cpr, null))) == 0;
    }

    /** Stores the changed card with the next version. */
    synchronized ObjectNode save(String cpr, ObjectNode card) {
        setExtension(card, X + "version", "valueDecimal", Json.MAPPER.getNodeFactory().numberNode(version(card).add(BigDecimal.ONE)));
        card.put("id", cpr);
        cards.put(cpr, card);
        return card.deepCopy();
    }

    synchronized ArrayNode orderedPrescriptions(String cpr) {
        return orderedPrescriptions.computeIfAbsent(cpr, k -> Json.array());
    }

    static BigDecimal version(JsonNode card) {
        JsonNode value = extensionValue(card, X + "version");
        return value == null ? BigDecimal.ZERO : value.decimalValue();
    }

    private static ObjectNode emptyCard(String cpr, String patientId) {
        ObjectNode card = Json.object();
        card.put("resourceType", "Bundle");
        card.put("id", cpr);
        card.putObject("meta").putArray("profile").add(CARD_PROFILE);
        card.put("type", "collection");
        if (patientId != null) {
            setExtension(card, X + "subject", "valueReference", Json.object().put("reference", "Patient/" + patientId));
        }
        setExtension(card, X + "version", "valueDecimal", Json.MAPPER.getNodeFactory().numberNode(BigDecimal.ZERO));
        setExtension(card, X + "valid", "valueBoolean", Json.MAPPER.getNodeFactory().booleanNode(true));
        setExtension(card, X + "isRegisteredToMunicipality", "valueBoolean", Json.MAPPER.getNodeFactory().booleanNode(false));
        setExtension(card, X + "ourIsHasOpenDosageDispensingPrescriptions", "valueBoolean", Json.MAPPER.getNodeFactory().booleanNode(false));
        setExtension(card, X + "loose", "valueInteger", Json.MAPPER.getNodeFactory().numberNode(0));
        setExtension(card, X + "privateOrders", "valueBoolean", Json.MAPPER.getNodeFactory().booleanNode(false));
        ObjectNode onHold = Json.object();
        onHold.put("url", "http://curafhir.dk/x/DoseDispensingOnHold");
        onHold.putArray("extension").addObject()
                .put("url", "http://curafhir.dk/x/DoseDispensingOnHold/isDoseDispensingOnHold").put("valueBoolean", false);
        ((ArrayNode) card.get("extension")).add(onHold);
        card.putArray("entry");
        return card;
    }

    /** The entries' resources of the given resource type. */
    static List<ObjectNode> entries(JsonNode card, String resourceType) {
        List<ObjectNode> result = new ArrayList<>();
        for (JsonNode entry : card.path("entry")) {
            if (resourceType.equals(Json.text(entry.path("resource"), "resourceType"))) {
                result.add((ObjectNode) entry.get("resource"));
            }
        }
        return result;
    }

    /** The card's order whose identifier has the value, or null. */
    static ObjectNode order(JsonNode card, String identifierValue) {
        for (ObjectNode order : entries(card, "MedicationOrder")) {
            for (JsonNode identifier : order.path("identifier")) {
                if (identifierValue.equals(Json.text(identifier, "value"))) {
                    return order;
                }
            }
        }
        return null;
    }

    /** The card with its entries sent as payload entries (class name and JSON text), as the app asks. */
    static ObjectNode withPayloadEntries(ObjectNode card) {
        ObjectNode result = card.deepCopy();
        ArrayNode extensions = result.has("extension") ? (ArrayNode) result.get("extension") : result.putArray("extension");
        for (JsonNode entry : card.path("entry")) {
            JsonNode resource = entry.get("resource");
            ObjectNode payload = extensions.addObject();
            payload.put("url", X + "payloadEntry");
            ArrayNode parts = payload.putArray("extension");
            parts.addObject().put("url", X + "payloadEntry/resourceClass")
                    .put("valueString", "com.privivio.cura.services.api.resources.fhir." + Resources.profileName(resource) + "FHIR");
            parts.addObject().put("url", X + "payloadEntry/resourceJson").put("valueString", Json.write(resource));
        }
        result.remove("entry");
        return result;
    }

    static JsonNode extensionValue(JsonNode node, String url) {
        for (JsonNode extension : node.path("extension")) {
            if (url.equals(Json.text(extension, "url"))) {
                for (Iterator<String> it = extension.fieldNames(); it.hasNext(); ) {
                    String field = it.next();
                    if (field.startsWith("value")) {
                        return extension.get(field);
                    }
                }
            }
        }
        return null;
    }

    static void setExtension(ObjectNode node, String url, String valueField, JsonNode value) {
        ArrayNode extensions = node.has("extension") ? (ArrayNode) node.get("extension") : node.putArray("extension");
        for (JsonNode extension : extensions) {
            if (url.equals(Json.text(extension, "url"))) {
                ((ObjectNode) extension).set(valueField, value);
                return;
            }
        }
        extensions.addObject().put("url", url).set(valueField, value);
    }

    /** A one-page PDF listing the lines (the dose dispensing card the app shows). */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 800 Td 14 TL\n");
        for (String line : lines) {
            text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET");
        String stream = text.toString();
        List<String> objects = List.of(
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.toString().getBytes(StandardCharsets.ISO_8859_1).length);
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.toString().getBytes(StandardCharsets.ISO_8859_1).length;
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The lines that describe a card: each order's medication and dosage, or that there are none. */
    static List<String> describe(JsonNode card, String cpr) {
        List<String> lines = new ArrayList<>();
        lines.add("Doseringskort / dose dispensing card");
        lines.add("CPR " + cpr + ", version " + version(card) + ", " + Json.isoDate(Instant.now()));
        List<ObjectNode> orders = entries(card, "MedicationOrder");
        if (orders.isEmpty()) {
            lines.add("No medication orders.");
        }
        for (ObjectNode order : orders) {
            String medication = Json.text(order.path("medicationCodeableConcept"), "text");
            if (medication == null) {
                medication = Json.text(order.path("medicationReference"), "display");
            }
            if (medication == null) {
                // The medication contained in the order: the display of its first coding (the drug name).
                String reference = Json.text(order.path("medicationReference"), "reference");
                for (JsonNode contained : order.path("contained")) {
                    if (reference != null && reference.equals("#" + Json.text(contained, "id"))) {
                        medication = Json.text(contained.path("code").path("coding").path(0), "display");
                    }
                }
            }
            String dosage = Json.text(order.path("dosageInstruction").path(0), "text");
            lines.add("- " + (medication == null ? Json.text(order, "id") : medication) + (dosage == null ? "" : ": " + dosage));
        }
        return lines;
    }
}
