/*
 * Answers FMK medicine-card requests over the JSON cards held by `fmk`. The `Cards` provider and
 * each operation method work out the citizen's CPR number in one of three ways: from a `cpr`
 * parameter, from a citizen reference, or from the app's patient id, whose first identifier in
 * `main.store` gives the CPR number. `patientIdForCpr` goes the other way, from a CPR number back
 * to a patient id. Each method loads the card with `fmk.card`, and the ones that change it edit
 * the JSON and write it back with `fmk.save`. Those writes happen inside `synchronized (fmk)`, and
 * the effectuation, reorder and cancel operations first reject a stale `medicationCardVersion`.
 * Results go back as HAPI resources through `main.toResource`, or as an `OperationOutcome` that
 * carries a short message.
 */
package stubs.server;

import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.resource.OperationOutcome;
import ca.uhn.fhir.model.dstu2.resource.Parameters;
import ca.uhn.fhir.model.dstu2.valueset.IssueSeverityEnum;
import ca.uhn.fhir.model.dstu2.valueset.IssueTypeEnum;
import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.rest.annotation.Operation;
import ca.uhn.fhir.rest.annotation.Search;
import ca.uhn.fhir.rest.api.server.RequestDetails;
import ca.uhn.fhir.rest.server.IResourceProvider;
import ca.uhn.fhir.rest.server.exceptions.InvalidRequestException;
import ca.uhn.fhir.rest.server.exceptions.ResourceNotFoundException;
import ca.uhn.fhir.rest.server.exceptions.ResourceVersionConflictException;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.hl7.fhir.instance.model.api.IBaseResource;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the app's backend: the FMK base ({root}/fhir-fmk-server/fhir-fmk) - the citizen's
 * shared medicine card (search), its version, registrations, effectuations, reorders and their
 * cancellation, the dose dispensing card - answered from the medicine cards the stand-in holds
 * ({@link Fmk}). Citizens are named by CPR number, or by the app's citizen id (the stand-in looks
 * up the citizen's CPR number among the app's data).
 */
public final class FmkOperations {
    private final Backend main;
    private final Fmk fmk;

    FmkOperations(Backend main, Fmk fmk) {
        this.main = main;
        this.fmk = fmk;
    }

    /** The card search: Bundle?_profile=...CuraIntMedicationBundle&subject={cpr}, answered with the card itself. */
    public static final class Cards implements IResourceProvider {
        private final FmkOperations operations;

        Cards(FmkOperations operations) {
            this.operations = operations;
        }

        @Override
        public Class<Bundle> getResourceType() {
            return Bundle.class;
        }

        @Search(allowUnknownParams = true)
        public Bundle card(RequestDetails request) {
            String[] subject = request.getParameters().get("subject");
            if (subject == null || subject.length == 0) {
                throw new InvalidRequestException("subject (the citizen's CPR number) is required");
            }
            String cpr = subject[0].substring(subject[0].lastIndexOf('/') + 1);
            ObjectNode card = operations.fmk.card(cpr, operations.patientIdForCpr(cpr));
            String[] payload = request.getParameters().get("encodeResourcesAsPayloadEntries");
            if (payload != null && Boolean.parseBoolean(payload[0])) {
                card = Fmk.withPayloadEntries(card);
            }
            return (Bundle) operations.main.toResource(card);
        }
    }

    /** searchFmkRegistration: the citizen's card (its municipality registration), by the app's citizen id. */
    @Search(queryName = "searchFmkRegistration", type = Bundle.class, allowUnknownParams = true)
    public List<IBaseResource> registrationSearch(RequestDetails request) {
        String[] citizenId = request.getParameters().get("citizenId");
        if (citizenId == null) {
            throw new InvalidRequestException("citizenId is required");
        }
        return List.of(main.toResource(fmk.card(cpr(citizenId[0]), citizenId[0])));
    }

    /** $fmk-version: the citizen's card, whose version the app reads before it changes anything. */
    @Operation(name = "$fmk-version", idempotent = false)
    public IBaseResource version(RequestDetails request) {
        String cpr = cprParameter(input(request));
        return main.toResource(fmk.card(cpr, patientIdForCpr(cpr)));
    }

    /**
     * $fmk-registration: REGISTER / DEREGISTER the municipality (or, with organizationId, that
     * organization) as caring for the citizen; REMOVE_EXTERNAL removes an organization relation.
     */
    @Operation(name = "$fmk-registration", idempotent = false)
    public IBaseResource registration(RequestDetails request) {
        Parameters input = input(request);
        String cpr = cprParameter(input);
        String command = FhirOperations.stringParameter(input, "command");
        String organizationId = FhirOperations.stringParameter(input, "organizationId");
        synchronized (fmk) {
            ObjectNode card = fmk.card(cpr, patientIdForCpr(cpr));
            if ("REMOVE_EXTERNAL".equals(command)) {
                String relation = FhirOperations.stringParameter(input, "relationIdentifier");
                removeOrganization(card, relation);
            } else if (organizationId == null) {
                Fmk.setExtension(card, Fmk.X + "isRegisteredToMunicipality", "valueBoolean",
                        Json.MAPPER.getNodeFactory().booleanNode("REGISTER".equals(command)));
                if ("DEREGISTER".equals(command)) {
                    removeOrganizationsOfOrigin(card, "MUNICIPALITY");
                }
            } else if ("REGISTER".equals(command)) {
                removeOrganization(card, organizationId);
                ObjectNode organization = ((ArrayNode) card.get("extension")).addObject();
                organization.put("url", "http://curafhir.dk/x/CuraFmkOrganization");
                ArrayNode parts = organization.putArray("extension");
                parts.addObject().put("url", "http://curafhir.dk/x/CuraFmkOrganization/organizationId").put("valueString", organizationId);
                parts.addObject().put("url", "http://curafhir.dk/x/CuraFmkOrganization/origin").put("valueCode", "OWN_ORGANIZATION");
                Store.Version known = main.store.current("Organization", organizationId);
                if (known != null) {
                    parts.addObject().put("url", "http://curafhir.dk/x/CuraFmkOrganization/display").put("valueString", Json.text(known.resource, "name"));
                }
            } else if ("DEREGISTER".equals(command)) {
                removeOrganization(card, organizationId);
            } else {
                throw new InvalidRequestException("Unknown command " + command);
            }
            fmk.save(cpr, card);
        }
        return outcome("Registration " + command + " done");
    }

    private static void removeOrganizationsOfOrigin(ObjectNode card, String origin) {
        for (Iterator<JsonNode> it = card.path("extension").iterator(); it.hasNext(); ) {
            JsonNode extension = it.next();
            JsonNode value = Fmk.extensionValue(extension, "http://curafhir.dk/x/CuraFmkOrganization/origin");
            if ("http://curafhir.dk/x/CuraFmkOrganization".equals(Json.text(extension, "url")) && value != null && origin.equals(value.asText())) {
                it.remove();
            }
        }
    }

    private static void removeOrganization(ObjectNode card, String id) {
        for (Iterator<JsonNode> it = card.path("extension").iterator(); it.hasNext(); ) {
            JsonNode extension = it.next();
            if ("http://curafhir.dk/x/CuraFmkOrganization".equals(Json.text(extension, "url"))) {
                JsonNode organizationId = Fmk.extensionValue(extension, "http://curafhir.dk/x/CuraFmkOrganization/organizationId");
                JsonNode porIdentifier = Fmk.extensionValue(extension, "http://curafhir.dk/x/CuraFmkOrganization/porIdentifier");
                if (organizationId != null && organizationId.asText().equals(id) || porIdentifier != null && porIdentifier.asText().equals(id)) {
                    it.remove();
                }
            }
        }
    }

    /**
     * $fmk-create-effectuation: records the administration or handout as an effectuation of the
     * card's order named by the administration's identifier (medicationOrder system).
     */
    @Operation(name = "$fmk-create-effectuation", idempotent = false)
    public IBaseResource createEffectuation(RequestDetails request) {
        Parameters input = input(request);
        JsonNode administration = main.toJson(FhirOperations.resourceParameter(input, "medicationAdministration"));
        String patient = Resources.normalizeReference(Json.text(administration.path("patient"), "reference"));
        String cpr = cpr(patient == null ? null : patient.substring(patient.indexOf('/') + 1));
        synchronized (fmk) {
            checkVersion(cpr, input);
            ObjectNode card = fmk.card(cpr, patientIdForCpr(cpr));
            JsonNode identifier = administration.path("identifier");
            String orderIdentifier = Json.text(identifier.isArray() ? identifier.path(0) : identifier, "value");
            ObjectNode order = orderIdentifier == null ? null : Fmk.order(card, orderIdentifier);
            if (order == null) {
                throw new InvalidRequestException("No medication order " + orderIdentifier + " on the citizen's medicine card");
            }
            ObjectNode effectuation = Json.object();
            effectuation.put("resourceType", "MedicationDispense");
            effectuation.put("id", UUID.randomUUID().toString());
            effectuation.putObject("meta").putArray("profile").add("http://curafhir.dk/p/CuraIntMedicationEffectuation");
            if (administration.has("contained")) {
                effectuation.set("contained", fmkMedications(administration.get("contained")));
            }
            String practitioner = practitionerName(request);
            ArrayNode extensions = effectuation.putArray("extension");
            extensions.addObject().put("url", "http://curafhir.dk/x/CuraIntMedicationEffectuation/substitutionFlag").put("valueBoolean", false);
            extensions.addObject().put("url", "http://curafhir.dk/x/CuraIntMedicationEffectuation/payload").put("valueString", Json.write(administration));
            extensions.addObject().put("url", "http://curafhir.dk/x/CuraIntMedicationEffectuation/created").put("valueDateTime", Json.isoDate(Instant.now()));
            if (practitioner != null) {
                extensions.addObject().put("url", "http://curafhir.dk/x/CuraIntMedicationEffectuation/createdBy").put("valueString", practitioner);
            }
            extensions.addObject().put("url", "http://curafhir.dk/x/CuraIntMedicationEffectuation/deletable").put("valueBoolean", true);
            effectuation.putObject("identifier").put("system", Fmk.EFFECTUATION_SYSTEM).put("value", UUID.randomUUID().toString());
            effectuation.set("patient", administration.path("patient"));
            effectuation.putArray("authorizingPrescription").addObject().put("reference", "MedicationOrder/" + Json.text(order, "id"));
            if (administration.path("dosage").has("method")) {
                // FMK records the method in its own terms: administered is INDGIVET, a handout UDLEVERET.
                String method = Json.text(administration.path("dosage").path("method").path("coding").path(0), "code");
                effectuation.putObject("type").putArray("coding").addObject().put("system", "http://curafhir.dk/cs/fmk-effectuation-method")
                        .put("code", "administered".equals(method) ? "INDGIVET" : "UDLEVERET");
            }
            if (administration.path("dosage").has("quantity")) {
                effectuation.set("quantity", administration.path("dosage").get("quantity"));
            }
            copyMedication(administration, effectuation);
            effectuation.put("whenHandedOver", Json.text(administration, "effectiveTimeDateTime") == null
                    ? Json.isoDate(Instant.now()) : Json.text(administration, "effectiveTimeDateTime"));
            ((ArrayNode) card.get("entry")).addObject().set("resource", effectuation);
            fmk.save(cpr, card);
        }
        return outcome("Effectuation created");
    }

    /** The administration's medications as FMK holds an effectuation's: its medication profile, the drug coded in FMK's systems. */
    private static JsonNode fmkMedications(JsonNode contained) {
        JsonNode result = contained.deepCopy();
        for (JsonNode resource : result) {
            if ("Medication".equals(Json.text(resource, "resourceType"))) {
                ((ObjectNode) resource).putObject("meta").putArray("profile").add("http://curafhir.dk/p/CuraIntMedication");
                for (JsonNode coding : resource.path("code").path("coding")) {
                    String system = Json.text(coding, "system");
                    if ("http://dkma.dk/drugname".equals(system) || "http://dkma.dk/drugatc".equals(system)) {
                        ((ObjectNode) coding).put("system", system.endsWith("name") ? "FMK_DRUG_NAME" : "FMK_DRUG_ATC");
                    }
                }
            }
        }
        return result;
    }

    private static void copyMedication(JsonNode from, ObjectNode to) {
        for (Iterator<String> it = from.fieldNames(); it.hasNext(); ) {
            String field = it.next();
            if (field.startsWith("medication")) {
                to.set(field, from.get(field));
            }
        }
    }

    /** $fmk-get-effectuation: the effectuations on the citizen's card (of one order, if named). */
    @Operation(name = "$fmk-get-effectuation", idempotent = false)
    public IBaseResource getEffectuations(RequestDetails request) {
        Parameters input = input(request);
        String cpr = cprOfCitizenReference(input);
        String orderId = FhirOperations.stringParameter(input, "medicationOrderId");
        ObjectNode card = fmk.card(cpr, patientIdForCpr(cpr));
        ObjectNode bundle = Json.object();
        bundle.put("resourceType", "Bundle");
        bundle.putObject("meta").putArray("profile").add("http://curafhir.dk/p/CuraIntEffectuationBundle");
        bundle.put("type", "searchset");
        ArrayNode entries = bundle.putArray("entry");
        for (ObjectNode effectuation : Fmk.entries(card, "MedicationDispense")) {
            if (orderId == null || isOfOrder(card, effectuation, orderId)) {
                entries.addObject().set("resource", effectuation);
            }
        }
        bundle.put("total", entries.size());
        return main.toResource(bundle);
    }

    /** Whether the effectuation is of the order with the id, or with the identifier value. */
    private static boolean isOfOrder(JsonNode card, JsonNode effectuation, String orderId) {
        String order = Resources.normalizeReference(Json.text(effectuation.path("authorizingPrescription").path(0), "reference"));
        ObjectNode byIdentifier = Fmk.order(card, orderId);
        return ("MedicationOrder/" + orderId).equals(order)
                || byIdentifier != null && ("MedicationOrder/" + Json.text(byIdentifier, "id")).equals(order);
    }

    /** $fmk-delete-effectuation: removes the effectuation with the identifier from the citizen's card. */
    @Operation(name = "$fmk-delete-effectuation", idempotent = false)
    public IBaseResource deleteEffectuation(RequestDetails request) {
        Parameters input = input(request);
        String cpr = cprOfCitizenReference(input);
        IDatatype identifier = value(input, "effectuationIdentifier");
        String value = identifier instanceof IdentifierDt ? ((IdentifierDt) identifier).getValue() : null;
        synchronized (fmk) {
            checkVersion(cpr, input);
            ObjectNode card = fmk.card(cpr, patientIdForCpr(cpr));
            boolean removed = false;
            for (Iterator<JsonNode> it = card.path("entry").iterator(); it.hasNext(); ) {
                JsonNode resource = it.next().path("resource");
                if ("MedicationDispense".equals(Json.text(resource, "resourceType")) && value != null
                        && value.equals(Json.text(resource.path("identifier"), "value"))) {
                    it.remove();
                    removed = true;
                }
            }
            if (!removed) {
                throw new ResourceNotFoundException("No effectuation " + value + " on the citizen's medicine card");
            }
            fmk.save(cpr, card);
        }
        return outcome("Effectuation deleted");
    }

    /** $fmk-get-ordered-effectuations: the citizen's ordered prescriptions (reorders) and their status. */
    @Operation(name = "$fmk-get-ordered-effectuations", idempotent = false)
    public IBaseResource orderedEffectuations(RequestDetails request) {
        String cpr = cprParameter(input(request));
        ObjectNode list = Json.object();
        list.put("resourceType", "List");
        list.putObject("meta").putArray("profile").add("http://curafhir.dk/p/CuraIntOrderedEffectuationsList");
        list.put("status", "current");
        list.put("mode", "snapshot");
        list.set("extension", fmk.orderedPrescriptions(cpr).deepCopy());
        return main.toResource(list);
    }

    /**
     * $fmk-update-medication-reorders: orders the reorder list's items (not stopped ones) as
     * prescriptions for the citizen, and keeps the list and its items with the app's data.
     */
    @Operation(name = "$fmk-update-medication-reorders", idempotent = false)
    public IBaseResource updateReorders(RequestDetails request) {
        Parameters input = input(request);
        IBaseResource reorders = FhirOperations.resourceParameter(input, "reorderBundle");
        if (!(reorders instanceof Bundle) || ((Bundle) reorders).getEntry().isEmpty()) {
            throw new InvalidRequestException("reorderBundle with the reorder list first is required");
        }
        List<JsonNode> resources = new ArrayList<>();
        for (Bundle.Entry entry : ((Bundle) reorders).getEntry()) {
            resources.add(main.toJson(entry.getResource()));
        }
        String patient = Resources.normalizeReference(Json.text(resources.get(0).path("subject"), "reference"));
        String cpr = cpr(patient == null ? null : patient.substring(patient.indexOf('/') + 1));
        String practitioner = practitionerName(request);
        synchronized (fmk) {
            checkVersion(cpr, input);
            ArrayNode prescriptions = fmk.orderedPrescriptions(cpr);
            for (JsonNode item : resources.subList(1, resources.size())) {
                String ordered = null;
                for (JsonNode identifier : item.path("identifier")) {
                    if (Fmk.ORDERED_DRUG_SYSTEM.equals(Json.text(identifier, "system"))) {
                        ordered = Json.text(identifier, "value");
                    }
                }
                if (ordered == null || "stopped".equals(Json.text(item, "status"))) {
                    continue;
                }
                ObjectNode prescription = prescriptions.addObject();
                prescription.put("url", "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription");
                ArrayNode parts = prescription.putArray("extension");
                String p = "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/";
                parts.addObject().put("url", p + "identifier").putObject("valueIdentifier")
                        .put("system", Fmk.PRESCRIPTION_REQUEST_SYSTEM).put("value", UUID.randomUUID().toString());
                parts.addObject().put("url", p + "medicationOrderIdentifier").putObject("valueIdentifier")
                        .put("system", Fmk.ORDER_IDENTIFIER_SYSTEM).put("value", ordered);
                parts.addObject().put("url", p + "orderedBy").put("valueString", practitioner == null ? "" : practitioner);
                parts.addObject().put("url", p + "status").put("valueCode", "IN_PROGRESS");
                parts.addObject().put("url", p + "orderedDateTime").put("valueDateTime", Json.isoDate(Instant.now()));
            }
            for (JsonNode resource : resources) {
                main.store.put(resource);
            }
            fmk.save(cpr, fmk.card(cpr, patientIdForCpr(cpr)));
        }
        return outcome("Reorders sent");
    }

    /** $fmk-cancel-prescription: cancels the citizen's ordered prescriptions with the listed identifiers. */
    @Operation(name = "$fmk-cancel-prescription", idempotent = false)
    public IBaseResource cancelPrescriptions(RequestDetails request) {
        Parameters input = input(request);
        String cpr = cprParameter(input);
        List<String> values = new ArrayList<>();
        for (Parameters.Parameter parameter : input.getParameter()) {
            if ("cancelIdentifierList".equals(parameter.getName()) && parameter.getValue() instanceof IdentifierDt) {
                values.add(((IdentifierDt) parameter.getValue()).getValue());
            }
        }
        String practitioner = practitionerName(request);
        int cancelled = 0;
        synchronized (fmk) {
            checkVersion(cpr, input);
            String p = "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/";
            for (JsonNode prescription : fmk.orderedPrescriptions(cpr)) {
                JsonNode identifier = Fmk.extensionValue(prescription, p + "identifier");
                if (identifier != null && values.contains(Json.text(identifier, "value"))) {
                    Fmk.setExtension((ObjectNode) prescription, p + "status", "valueCode", Json.MAPPER.getNodeFactory().textNode("CANCELLED"));
                    if (practitioner != null) {
                        Fmk.setExtension((ObjectNode) prescription, p + "cancelledBy", "valueString", Json.MAPPER.getNodeFactory().textNode(practitioner));
                    }
                    cancelled++;
                }
            }
            fmk.save(cpr, fmk.card(cpr, patientIdForCpr(cpr)));
        }
        return cancelled == values.size() ? outcome(cancelled + " prescription(s) cancelled")
                : outcome(IssueSeverityEnum.WARNING, (values.size() - cancelled) + " of the prescriptions were not found");
    }

    /** $dose-dispense-card: the citizen's dose dispensing card as a PDF, built from the card's orders. */
    @Operation(name = "$dose-dispense-card", idempotent = false)
    public IBaseResource doseDispenseCard(RequestDetails request) {
        String cpr = cprParameter(input(request));
        ObjectNode binary = Json.object();
        binary.put("resourceType", "Binary");
        binary.putObject("meta").putArray("profile").add("http://curafhir.dk/p/CuraIntMedicationDoseDispenseCard");
        binary.put("contentType", "application/pdf");
        binary.put("content", Base64.getEncoder().encodeToString(Fmk.pdf(Fmk.describe(fmk.card(cpr, patientIdForCpr(cpr)), cpr))));
        return main.toResource(binary);
    }

    /** The FMK online page for a citizen (GET fhir-server/fmk-online/page, the address fmk-online/form answers): the citizen's card as HTML. */
    String onlineForm(String citizenId) {
        String cpr = cpr(citizenId);
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>FMK</title></head><body>");
        for (String line : Fmk.describe(fmk.card(cpr, citizenId), cpr)) {
            html.append("<p>").append(line.replace("&", "&amp;").replace("<", "&lt;")).append("</p>");
        }
        return html.append("</body></html>").toString();
    }

    private void checkVersion(String cpr, Parameters input) {
        IDatatype version = value(input, "medicationCardVersion");
        BigDecimal number = version instanceof ca.uhn.fhir.model.primitive.DecimalDt ? ((ca.uhn.fhir.model.primitive.DecimalDt) version).getValue() : null;
        if (!fmk.isCurrent(cpr, number)) {
            throw new ResourceVersionConflictException("The medicine card has changed (version " + number + " is not the current one)");
        }
    }

    private static IDatatype value(Parameters input, String name) {
        for (Parameters.Parameter parameter : input.getParameter()) {
            if (name.equals(parameter.getName())) {
                return parameter.getValue();
            }
        }
        return null;
    }

    private String cprParameter(Parameters input) {
        String cpr = FhirOperations.stringParameter(input, "cpr");
        if (cpr == null) {
            throw new InvalidRequestException("cpr is required");
        }
        return cpr;
    }

    private String cprOfCitizenReference(Parameters input) {
        IDatatype reference = value(input, "citizenReference");
        String ref = reference instanceof ResourceReferenceDt ? Resources.normalizeReference(((ResourceReferenceDt) reference).getReference().getValue()) : null;
        return cpr(ref == null ? null : ref.substring(ref.indexOf('/') + 1));
    }

    /** The CPR number of the app's citizen (its first identifier). */
    private String cpr(String patientId) {
        Store.Version patient = patientId == null ? null : main.store.current("Patient", patientId);
        String cpr = patient == null ? null : Json.text(patient.resource.path("identifier").path(0), "value");
        if (cpr == null) {
            throw new ResourceNotFoundException("No citizen with a CPR number: " + patientId);
        }
        return cpr;
    }

    private String patientIdForCpr(String cpr) {
        for (Store.Version patient : main.store.all("Patient")) {
            for (JsonNode identifier : patient.resource.path("identifier")) {
                if (cpr.equals(Json.text(identifier, "value"))) {
                    return patient.id;
                }
            }
        }
        return null;
    }

    private String practitionerName(RequestDetails request) {
        Store.Version practitioner = main.practitionerOf(request.getHeader("Authorization"));
        if (practitioner == null) {
            return null;
        }
        JsonNode name = practitioner.resource.path("name");
        List<String> parts = new ArrayList<>(Json.texts(name, "given"));
        parts.addAll(Json.texts(name, "family"));
        return String.join(" ", parts);
    }

    private Parameters input(RequestDetails request) {
        return FhirOperations.input(main, request);
    }

    private static OperationOutcome outcome(String text) {
        return outcome(IssueSeverityEnum.INFORMATION, text);
    }

    private static OperationOutcome outcome(IssueSeverityEnum severity, String text) {
        OperationOutcome outcome = new OperationOutcome();
        outcome.addIssue().setSeverity(severity).setCode(IssueTypeEnum.INFORMATIONAL_NOTE).setDiagnostics(text);
        return outcome;
    }
}
