package stubs.server;

import ca.uhn.fhir.model.dstu2.resource.Appointment;
import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.resource.Communication;
import ca.uhn.fhir.model.dstu2.resource.Device;
import ca.uhn.fhir.model.dstu2.resource.Medication;
import ca.uhn.fhir.model.dstu2.resource.MedicationDispense;
import ca.uhn.fhir.model.dstu2.resource.Observation;
import ca.uhn.fhir.model.dstu2.resource.Patient;
import ca.uhn.fhir.model.dstu2.resource.StructureDefinition;
import ca.uhn.fhir.rest.annotation.Search;
import ca.uhn.fhir.rest.api.server.RequestDetails;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.hl7.fhir.instance.model.api.IBaseResource;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Stream;

/**
 * Stand-in for the app's backend: the named queries ({Type}?_query=name) the app's jobs run,
 * answered from what the stand-in holds. Each is a selection of stored resources; the request's
 * other parameters filter it further, as in any search.
 */
public final class NamedQueries {
    private static final String ENTRY = "http://curafhir.dk/x/Entry/";
    private static final String CATALOGUE_MEDICATION = "http://curafhir.dk/p/CuraIntCatalogueMedication";
    private static final String MEDICATION_PACKAGE = "http://curafhir.dk/p/CuraIntMedicationPackage";

    private final Backend backend;

    NamedQueries(Backend backend) {
        this.backend = backend;
    }

    /** The active dynamic observation definitions. */
    @Search(queryName = "dynamicObservations", type = StructureDefinition.class, allowUnknownParams = true)
    public List<IBaseResource> dynamicObservations(RequestDetails request) {
        return search("StructureDefinition", request, Map.of("status", "active"), Map.of());
    }

    /** The dynamic observation definitions, active and retired. */
    @Search(queryName = "allDynamicObservations", type = StructureDefinition.class, allowUnknownParams = true)
    public List<IBaseResource> allDynamicObservations(RequestDetails request) {
        return search("StructureDefinition", request, Map.of("status", "active,retired"), Map.of());
    }

    /**
     * The medication catalogue: catalogue medications whose name (drugName), active substance
     * (substance) or ATC code (atc) start with the given texts.
     */
    @Search(queryName = "searchMedicationCatalog", type = Medication.class, allowUnknownParams = true)
    public List<IBaseResource> medicationCatalog(RequestDetails request) {
        Map<String, Predicate<JsonNode>> filters = new LinkedHashMap<>();
        String name = parameter(request, "drugName");
        if (name != null) {
            filters.put("drugName", m -> startsWith(m, "code.text", name) || startsWith(m, "code.coding.display", name));
        }
        String substance = parameter(request, "substance");
        if (substance != null) {
            filters.put("substance", m -> startsWith(m, "product.substance", substance));
        }
        String atc = parameter(request, "atc");
        if (atc != null) {
            filters.put("atc", m -> startsWith(m, "atc", atc) || startsWith(m, "atc.code", atc));
        }
        return search("Medication", request, Map.of("_profile", CATALOGUE_MEDICATION), filters);
    }

    /** The catalogue medication with the drug id (a code of the medication). */
    @Search(queryName = "searchMedicationCatalogueByDrugId", type = Medication.class, allowUnknownParams = true)
    public List<IBaseResource> medicationByDrugId(RequestDetails request) {
        List<String> ids = List.of(String.valueOf(parameter(request, "drugId")));
        return search("Medication", request, Map.of("_profile", CATALOGUE_MEDICATION), Map.of("drugId", m -> hasCode(m, ids)));
    }

    /** The catalogue medications with the drug ids (drugIds, comma-separated). */
    @Search(queryName = "searchMedicationsCatalogueByDrugIds", type = Medication.class, allowUnknownParams = true)
    public List<IBaseResource> medicationsByDrugIds(RequestDetails request) {
        String drugIds = parameter(request, "drugIds");
        List<String> ids = drugIds == null ? List.of() : Arrays.asList(drugIds.split(","));
        return search("Medication", request, Map.of("_profile", CATALOGUE_MEDICATION), Map.of("drugIds", m -> hasCode(m, ids)));
    }

    /** The medication packages (of the drug, when drugId is given: a code of the package). */
    @Search(queryName = "searchMedicationCataloguePackage", type = Medication.class, allowUnknownParams = true)
    public List<IBaseResource> medicationPackages(RequestDetails request) {
        String drugId = parameter(request, "drugId");
        Map<String, Predicate<JsonNode>> filters = drugId == null ? Map.of() : Map.of("drugId", m -> hasCode(m, List.of(drugId)));
        return search("Medication", request, Map.of("_profile", MEDICATION_PACKAGE), filters);
    }

    /**
     * The citizens with a care provider (CitizenCareProvider, not deleted) of one of the
     * organizations the reverse chain names (_has:...:subject:organization, comma-separated ids).
     */
    @Search(queryName = "searchOwnCitizensWithNonDeletedCareProviders", type = Patient.class, allowUnknownParams = true)
    public List<IBaseResource> ownCitizens(RequestDetails request) {
        String organizations = parameter(request, "_has");
        List<String> ids = new ArrayList<>();
        for (String organization : organizations == null ? new String[0] : organizations.split(",")) {
            ids.add("Organization/" + organization.substring(organization.lastIndexOf('/') + 1));
        }
        return search("Patient", request, Map.of(), Map.of("_has", citizen -> backend.store.all("Basic").stream().anyMatch(provider ->
                "CitizenCareProvider".equals(Resources.profileName(provider.resource))
                        && ("Patient/" + Json.text(citizen, "id")).equals(Resources.citizen(provider.resource))
                        && !backend.search.matches(provider, Map.of("deleted", new String[] {"true"}))
                        && Resources.references(provider.resource).stream().anyMatch(ids::contains))));
    }

    /**
     * The appointments of the organization's staff: those with a participant practitioner who
     * signs in to the organization the loginOrganization parameter names.
     */
    @Search(queryName = "searchCurrentOrganisationAppointments", type = Appointment.class, allowUnknownParams = true)
    public List<IBaseResource> organisationAppointments(RequestDetails request) {
        String organization = String.valueOf(parameter(request, "loginOrganization"));
        String id = organization.substring(organization.lastIndexOf('/') + 1);
        return search("Appointment", request, Map.of(), Map.of("loginOrganization", appointment ->
                backend.search.values(appointment, "participant.actor").stream().anyMatch(actor -> {
                    String ref = Resources.normalizeReference(Json.text(actor, "reference"));
                    Store.Version practitioner = ref != null && ref.startsWith("Practitioner/")
                            ? backend.store.current("Practitioner", ref.substring("Practitioner/".length())) : null;
                    return practitioner != null && Backend.loginOrganizations(practitioner.resource).contains(id);
                })));
    }

    /**
     * The observations the signed-in practitioner registered (their performer) while signed in to
     * one of the organizations loginOrg names, issued since startDate (and up to endDate, if given),
     * each with its citizen, whom the overview names.
     */
    @Search(queryName = "searchObservationsForPractitioner", type = Observation.class, allowUnknownParams = true)
    public List<IBaseResource> observationsForPractitioner(RequestDetails request) {
        Store.Version practitioner = backend.practitionerOf(request.getHeader("Authorization"));
        String organization = String.valueOf(parameter(request, "loginOrg"));
        String startDate = parameter(request, "startDate");
        String endDate = parameter(request, "endDate");
        return search("Observation", request, Map.of("_include", "Observation:subject"), Map.of(
                "loginOrg", observation -> practitioner != null
                        && Backend.loginOrganizations(practitioner.resource).contains(organization.substring(organization.lastIndexOf('/') + 1))
                        && backend.search.values(observation, "performer").stream().anyMatch(performer ->
                                ("Practitioner/" + practitioner.id).equals(Resources.normalizeReference(Json.text(performer, "reference")))),
                "startDate", observation -> startDate == null || backend.search.values(observation, "issued").stream()
                        .anyMatch(issued -> backend.search.matchesValue(issued, startDate, null)),
                "endDate", observation -> endDate == null || backend.search.values(observation, "issued").stream()
                        .anyMatch(issued -> backend.search.matchesValue(issued, endDate, null))));
    }

    /**
     * The newest observation of each dynamic observation definition the _id parameter names
     * (comma-separated definition ids; an observation of a definition has the profile
     * http://curafhir.dk/sd/{id}), among those the request's other parameters select (the
     * citizen, effective since a date), newest first.
     */
    @Search(queryName = "searchNewestObservationForDefinitions", type = Observation.class, allowUnknownParams = true)
    public List<IBaseResource> newestObservationForDefinitions(RequestDetails request) {
        String definitions = parameter(request, "_id");
        Map<String, String[]> params = new LinkedHashMap<>(request.getParameters());
        params.keySet().removeIf(name -> name.equals("_id") || name.startsWith("_id:"));
        List<Store.Version> observations = new ArrayList<>(backend.search.search(backend.store, "Observation", params));
        observations.sort(Comparator.comparing((Store.Version o) -> Json.parseDate(Json.text(o.resource, "effectiveDateTime")),
                Comparator.nullsLast(Comparator.reverseOrder())));
        List<Store.Version> newest = new ArrayList<>();
        for (String definition : definitions == null ? new String[0] : definitions.split(",")) {
            observations.stream().filter(o -> Resources.hasProfile(o.resource, "http://curafhir.dk/sd/" + definition))
                    .findFirst().filter(o -> !newest.contains(o)).ifPresent(newest::add);
        }
        return FhirServer.answer(backend, newest, params);
    }

    /**
     * The citizen's aids from the KMD Nexus aid system: the aids (CuraIntKmdNexusAid devices) of
     * the citizen with the id (citizenId) and CPR number (citizenCpr).
     */
    @Search(queryName = "fetchKmdNexusAids", type = Device.class, allowUnknownParams = true)
    public List<IBaseResource> kmdNexusAids(RequestDetails request) {
        String citizen = "Patient/" + parameter(request, "citizenId");
        String cpr = String.valueOf(parameter(request, "citizenCpr"));
        Store.Version patient = backend.store.current("Patient", citizen.substring("Patient/".length()));
        boolean cprMatches = patient != null && backend.search.values(patient.resource, "identifier.value").stream()
                .anyMatch(value -> cpr.equals(value.asText()));
        return search("Device", request, Map.of("_profile", "http://curafhir.dk/p/CuraIntKmdNexusAid"), Map.of(
                "citizenId", aid -> citizen.equals(Resources.citizen(aid)),
                "citizenCpr", aid -> cprMatches));
    }

    /**
     * The incoming communications of the profiles the request names (profiles, comma-separated),
     * for the citizen the request's other parameters name.
     */
    @Search(queryName = "getCommunicationsByProfiles", type = Communication.class, allowUnknownParams = true)
    public List<IBaseResource> communicationsByProfiles(RequestDetails request) {
        String profiles = parameter(request, "profiles");
        List<String> wanted = profiles == null ? List.of() : Arrays.asList(profiles.split(","));
        return search("Communication", request, Map.of(), Map.of("profiles", communication ->
                Resources.profiles(communication).stream().anyMatch(wanted::contains)));
    }

    /**
     * The group sessions a citizen's group-session service can be booked on: one bundle (not a
     * search result) whose entries hold the sessions (CuraGroupSession) of the service's code
     * (serviceCategory) and variant, provided by one of the organizations (providedBy), each with
     * what the stand-in computes from the sessions' appointments: whether the citizen (citizenId)
     * is booked on one, the participants of the next, how many are left, the next and last date,
     * and the providing organization's name.
     */
    @Search(queryName = "getGroupSessionSchedule", type = Bundle.class, allowUnknownParams = true)
    public Bundle groupSessionSchedule(RequestDetails request) {
        String citizen = "Patient/" + parameter(request, "citizenId");
        String variant = parameter(request, "variant");
        String category = String.valueOf(parameter(request, "serviceCategory"));
        String code = category.substring(category.lastIndexOf('|') + 1);
        String providers = parameter(request, "providedBy");
        List<String> organizations = new ArrayList<>();
        for (String organization : providers == null ? new String[0] : providers.split(",")) {
            organizations.add("Organization/" + organization.substring(organization.lastIndexOf('/') + 1));
        }
        ObjectNode bundle = Json.MAPPER.createObjectNode();
        bundle.put("resourceType", "Bundle");
        bundle.putObject("meta").putArray("profile").add("http://curafhir.dk/p/GroupSessionBookingSchedule");
        bundle.put("type", "searchset");
        ArrayNode entries = bundle.putArray("entry");
        Instant now = Instant.now();
        for (Store.Version session : backend.store.all("HealthcareService")) {
            JsonNode resource = session.resource;
            String provider = Resources.normalizeReference(Json.text(resource.path("providedBy"), "reference"));
            if (!Resources.hasProfile(resource, "http://curafhir.dk/p/CuraGroupSession") || !organizations.contains(provider)
                    || backend.search.values(resource, "serviceCategory.coding.code").stream().noneMatch(c -> code.equals(c.asText()))
                    || variant != null && !variant.equals(extension(resource, "http://curafhir.dk/x/CuraGroupSession/variant", "valueString"))) {
                continue;
            }
            List<JsonNode> appointments = new ArrayList<>();
            for (Store.Version appointment : backend.store.all("Appointment")) {
                if (!"cancelled".equals(Json.text(appointment.resource, "status")) && actors(appointment.resource).contains("HealthcareService/" + session.id)) {
                    appointments.add(appointment.resource);
                }
            }
            appointments.sort(Comparator.comparing(a -> Json.parseDate(Json.text(a, "start"))));
            List<JsonNode> coming = appointments.stream().filter(a -> !Json.parseDate(Json.text(a, "start")).isBefore(now)).toList();
            ObjectNode entry = entries.addObject();
            ArrayNode extensions = entry.putArray("extension");
            extensions.addObject().put("url", ENTRY + "hasBookedAppointments")
                    .put("valueBoolean", appointments.stream().anyMatch(a -> actors(a).contains(citizen)));
            extensions.addObject().put("url", ENTRY + "numberOfParticipants")
                    .put("valueInteger", coming.isEmpty() ? 0 : (int) actors(coming.get(0)).stream().filter(a -> a.startsWith("Patient/")).count());
            extensions.addObject().put("url", ENTRY + "numberOfOccurrences").put("valueInteger", coming.size());
            if (!coming.isEmpty()) {
                extensions.addObject().put("url", ENTRY + "nextDate").put("valueDateTime", Json.text(coming.get(0), "start"));
                extensions.addObject().put("url", ENTRY + "lastAppointmentDate").put("valueDateTime", Json.text(coming.get(coming.size() - 1), "start"));
            }
            Store.Version organization = provider == null ? null : backend.store.current("Organization", provider.substring("Organization/".length()));
            extensions.addObject().put("url", ENTRY + "providedByOrganizationName")
                    .put("valueString", organization == null ? "" : Json.text(organization.resource, "name"));
            entry.set("resource", resource);
        }
        return (Bundle) backend.toResource(bundle);
    }

    /** The references of the appointment's participants that have not declined. */
    private static List<String> actors(JsonNode appointment) {
        List<String> actors = new ArrayList<>();
        for (JsonNode participant : appointment.path("participant")) {
            String ref = Resources.normalizeReference(Json.text(participant.path("actor"), "reference"));
            if (ref != null && !"declined".equals(Json.text(participant, "status"))) {
                actors.add(ref);
            }
        }
        return actors;
    }

    /** The value (of the field) of the resource's first extension with the url; null if none. */
    private static String extension(JsonNode resource, String url, String field) {
        for (JsonNode extension : resource.path("extension")) {
            if (url.equals(Json.text(extension, "url"))) {
                return Json.text(extension, field);
            }
        }
        return null;
    }

    /**
     * The effectuations given from the medicine stock for the order (medicationOrderId): those in
     * progress that the order authorizes, taken from a stock item (medicationStockItem) that the
     * organization (organizationId) or the order's citizen owns.
     */
    @Search(queryName = "searchEffectuationsFromMedicationStock", type = MedicationDispense.class, allowUnknownParams = true)
    public List<IBaseResource> effectuationsFromMedicationStock(RequestDetails request) {
        String order = "MedicationOrder/" + parameter(request, "medicationOrderId");
        Store.Version prescription = backend.store.current("MedicationOrder", order.substring("MedicationOrder/".length()));
        List<String> owners = Arrays.asList("Organization/" + parameter(request, "organizationId"),
                prescription == null ? null : Resources.citizen(prescription.resource));
        return search("MedicationDispense", request, Map.of("status", "in-progress"), Map.of(
                "medicationOrderId", effectuation -> backend.search.values(effectuation, "authorizingPrescription").stream()
                        .anyMatch(ref -> order.equals(Resources.normalizeReference(Json.text(ref, "reference")))),
                "organizationId", effectuation -> backend.search.values(effectuation, "medicationStockItem").stream().anyMatch(ref -> {
                    String item = Resources.normalizeReference(Json.text(ref, "reference"));
                    Store.Version stock = item != null && item.startsWith("Basic/") ? backend.store.current("Basic", item.substring("Basic/".length())) : null;
                    return stock != null && backend.search.values(stock.resource, "stockOwner").stream()
                            .anyMatch(owner -> owners.contains(Resources.normalizeReference(Json.text(owner, "reference"))));
                })));
    }

    private boolean startsWith(JsonNode resource, String path, String text) {
        for (JsonNode value : backend.search.values(resource, path)) {
            if (value.isValueNode() && backend.search.matchesValue(value, text, null)) {
                return true;
            }
        }
        return false;
    }

    private boolean hasCode(JsonNode resource, List<String> codes) {
        for (JsonNode code : backend.search.values(resource, "code.coding.code")) {
            if (codes.contains(code.asText())) {
                return true;
            }
        }
        return false;
    }

    /** Server-level ({base}?_query=readByIds&_id=a,b): the current resources, whatever their type, with those id parts. */
    @Search(queryName = "readByIds", allowUnknownParams = true)
    public List<IBaseResource> readByIds(RequestDetails request) {
        List<String> ids = new ArrayList<>();
        for (String value : request.getParameters().getOrDefault("_id", new String[0])) {
            ids.addAll(Arrays.asList(value.split(",")));
        }
        List<Store.Version> matches = new ArrayList<>();
        for (Store.Version version : backend.store.all(null)) {
            if (ids.contains(version.id)) {
                matches.add(version);
            }
        }
        return FhirServer.answer(backend, matches, request.getParameters());
    }

    /** A request parameter's first non-blank value, whatever its modifier; null if none. */
    private static String parameter(RequestDetails request, String name) {
        for (Map.Entry<String, String[]> entry : request.getParameters().entrySet()) {
            if (entry.getKey().equals(name) || entry.getKey().startsWith(name + ":")) {
                for (String value : entry.getValue()) {
                    if (value != null && !value.isBlank()) {
                        return value;
                    }
                }
            }
        }
        return null;
    }

    /**
     * A search of the type with the request's parameters (less those the query reads itself) and
     * the extra ones (an extra _include adds to the request's), kept where every filter holds.
     */
    private List<IBaseResource> search(String type, RequestDetails request, Map<String, String> extra, Map<String, Predicate<JsonNode>> filters) {
        Map<String, String[]> params = new LinkedHashMap<>();
        request.getParameters().forEach((name, values) -> {
            String base = name.contains(":") ? name.substring(0, name.indexOf(':')) : name;
            if (!filters.containsKey(base)) {
                params.put(name, values);
            }
        });
        extra.forEach((name, value) -> params.merge(name, new String[]{value}, (given, added) -> "_include".equals(name)
                ? Stream.concat(Arrays.stream(given), Arrays.stream(added)).toArray(String[]::new) : added));
        List<Store.Version> matches = new ArrayList<>();
        for (Store.Version version : backend.search.search(backend.store, type, params)) {
            if (filters.values().stream().allMatch(filter -> filter.test(version.resource))) {
                matches.add(version);
            }
        }
        return FhirServer.answer(backend, matches, params);
    }
}
