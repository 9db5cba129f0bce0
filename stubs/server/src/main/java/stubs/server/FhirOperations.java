package stubs.server;

import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.resource.Parameters;
import ca.uhn.fhir.model.dstu2.resource.ValueSet;
import ca.uhn.fhir.model.dstu2.valueset.BundleTypeEnum;
import ca.uhn.fhir.model.dstu2.valueset.HTTPVerbEnum;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.annotation.Operation;
import ca.uhn.fhir.rest.annotation.Transaction;
import ca.uhn.fhir.rest.annotation.TransactionParam;
import ca.uhn.fhir.rest.api.server.RequestDetails;
import ca.uhn.fhir.rest.server.exceptions.InvalidRequestException;
import ca.uhn.fhir.rest.server.exceptions.ResourceNotFoundException;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.hl7.fhir.instance.model.api.IBaseResource;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend: the server-level FHIR interactions at {root}/fhir-server/fhir -
 * the transaction that stores what the app writes, the value set operations the synchronization
 * uses, and the version read operation - answered from what the stand-in holds.
 */
public final class FhirOperations {
    private final Backend backend;
    private final ValueSets valueSets;
    /** Transactions already applied, by bundle id, with their answers: a resent bundle is not applied twice. */
    private final Map<String, String> appliedTransactions = new LinkedHashMap<>();

    FhirOperations(Backend backend) {
        this.backend = backend;
        this.valueSets = new ValueSets(backend.store);
    }

    /**
     * Applies each entry in order: POST and PUT store a new version (the app chooses the ids),
     * DELETE marks the resource deleted. The answer lists each entry's stored resource and status.
     */
    @Transaction
    public Bundle transaction(@TransactionParam Bundle bundle) {
        String bundleId = bundle.getIdElement().getIdPart();
        synchronized (appliedTransactions) {
            if (bundleId != null && appliedTransactions.containsKey(bundleId)) {
                return (Bundle) backend.parser().parseResource(appliedTransactions.get(bundleId));
            }
            Bundle response = new Bundle();
            response.setType(BundleTypeEnum.TRANSACTION_RESPONSE);
            for (Bundle.Entry entry : bundle.getEntry()) {
                HTTPVerbEnum method = entry.getRequest().getMethodElement().getValueAsEnum();
                IResource resource = entry.getResource();
                Bundle.Entry answer = response.addEntry();
                if (method == HTTPVerbEnum.DELETE) {
                    IdDt id = resource != null && !resource.getId().isEmpty() ? resource.getId() : new IdDt(entry.getRequest().getUrl());
                    String type = id.getResourceType() != null ? id.getResourceType() : backend.fhirContext.getResourceType(resource);
                    Store.Version deleted = backend.store.delete(type, id.getIdPart());
                    answer.getResponse().setStatus(deleted == null ? "404 Not Found" : "204 No Content");
                } else if (resource != null) {
                    Store.Version stored = backend.store.put(backend.toJson(resource));
                    answer.setResource((IResource) backend.toResource(stored));
                    answer.getResponse().setStatus(stored.version == 1 ? "201 Created" : "200 OK")
                            .setLocation(stored.key() + "/_history/" + stored.version)
                            .setEtag("W/\"" + stored.version + "\"")
                            .setLastModified(new ca.uhn.fhir.model.primitive.InstantDt(java.util.Date.from(stored.lastUpdated)));
                } else {
                    throw new InvalidRequestException("Transaction entry without resource: " + entry.getRequest().getUrl());
                }
            }
            if (bundleId != null) {
                appliedTransactions.put(bundleId, backend.parser().encodeResourceToString(response));
            }
            return response;
        }
    }

    /**
     * $fetchValueSets: the app lists the value sets it has (compact: url and hash); the answer names
     * those the stand-in holds in another version, and those the app lacks.
     */
    @Operation(name = "$fetchValueSets", idempotent = false)
    public IBaseResource fetchValueSets(RequestDetails request) {
        Map<String, String> known = new LinkedHashMap<>();
        IBaseResource expectations = resourceParameter(input(backend, request), "expectationList");
        if (expectations instanceof Bundle) {
            for (Bundle.Entry entry : ((Bundle) expectations).getEntry()) {
                JsonNode compact = backend.toJson(entry.getResource());
                String hash = null;
                for (JsonNode extension : compact.path("extension")) {
                    if (Json.text(extension, "url").endsWith("/hash")) {
                        hash = Json.text(extension, "valueString");
                    }
                }
                known.put(Json.text(compact, "url"), hash);
            }
        }
        Bundle outdated = new Bundle();
        outdated.setType(BundleTypeEnum.COLLECTION);
        for (Store.Version version : backend.store.all("ValueSet")) {
            if (ValueSets.isSynchronized(version)) {
                String url = Json.text(version.resource, "url");
                if (!known.containsKey(url) || !ValueSets.hash(version).equals(known.get(url))) {
                    outdated.addEntry().setResource((IResource) backend.toResource(ValueSets.compact(version)));
                }
            }
        }
        return result(outdated);
    }

    /** ValueSet/$expand: the value set with the url, expanded (only active concepts on request). */
    @Operation(name = "$expand", type = ValueSet.class, idempotent = true)
    public IBaseResource expand(RequestDetails request) {
        Parameters input = input(backend, request);
        String url = stringParameter(input, "url");
        Store.Version version = url == null ? null : valueSets.byUrl(url);
        if (version == null) {
            throw new ResourceNotFoundException("No value set with url " + url);
        }
        boolean activeOnly = Boolean.parseBoolean(stringParameter(input, "activeOnly"));
        return result(backend.toResource(valueSets.expanded(version, activeOnly)));
    }

    /** ValueSet/$expandValueSets: the value sets with the comma-separated urls, expanded, in a bundle. */
    @Operation(name = "$expandValueSets", type = ValueSet.class, idempotent = false)
    public IBaseResource expandValueSets(RequestDetails request) {
        Bundle bundle = new Bundle();
        bundle.setType(BundleTypeEnum.COLLECTION);
        String urls = stringParameter(input(backend, request), "url");
        for (String url : urls == null ? new String[0] : urls.split(",")) {
            Store.Version version = valueSets.byUrl(url.trim());
            if (version != null) {
                bundle.addEntry().setResource((IResource) backend.toResource(valueSets.expanded(version, false)));
            }
        }
        return result(bundle);
    }

    /**
     * $searchByVersionIds: the named versions ("Type/id/_history/v", comma-separated; without a
     * version the current one) and what they include; deleted ones are left out.
     */
    @Operation(name = "$searchByVersionIds", idempotent = false)
    public IBaseResource searchByVersionIds(RequestDetails request) {
        Parameters input = input(backend, request);
        String ids = stringParameter(input, "ids");
        List<Store.Version> found = new ArrayList<>();
        for (String text : ids == null ? new String[0] : ids.split(",")) {
            IdDt id = new IdDt(text.trim());
            Store.Version version = id.hasVersionIdPart()
                    ? backend.store.version(id.getResourceType(), id.getIdPart(), Integer.parseInt(id.getVersionIdPart()))
                    : backend.store.current(id.getResourceType(), id.getIdPart());
            if (version != null && !version.deleted) {
                found.add(version);
            }
        }
        return result(searchSet(found, includes(input)));
    }

    /**
     * $searchHistoryExceptCurrentByIDsUpdated: the earlier versions of the resources with the id
     * parts ("ids", comma-separated; any type) written at or after "updatedAfter"; not the current
     * versions, nor deletes.
     */
    @Operation(name = "$searchHistoryExceptCurrentByIDsUpdated", idempotent = false)
    public IBaseResource searchHistoryExceptCurrent(RequestDetails request) {
        return history(input(backend, request), false);
    }

    /** $searchHistoryIncludingAllCurrentByIDsUpdated: as above, plus each resource's current version. */
    @Operation(name = "$searchHistoryIncludingAllCurrentByIDsUpdated", idempotent = false)
    public IBaseResource searchHistoryIncludingAllCurrent(RequestDetails request) {
        return history(input(backend, request), true);
    }

    private IBaseResource history(Parameters input, boolean withCurrent) {
        String ids = stringParameter(input, "ids");
        String after = stringParameter(input, "updatedAfter");
        java.time.Instant since = after == null ? java.time.Instant.EPOCH : new ca.uhn.fhir.model.primitive.DateTimeDt(after).getValue().toInstant();
        List<Store.Version> found = new ArrayList<>();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            List<Store.Version> versions = backend.store.historyByIdPart(id.trim());
            for (int i = 0; i < versions.size(); i++) {
                Store.Version version = versions.get(i);
                boolean current = i == versions.size() - 1;
                if (!version.deleted && (current ? withCurrent : !version.lastUpdated.isBefore(since))) {
                    found.add(version);
                }
            }
        }
        return result(searchSet(found, new String[0]));
    }

    /**
     * $searchAndCreateCitizenByCpr: the citizens with the CPR number (of the system, when given); a
     * CPR number no citizen has but the stand-in's CPR registry knows gets a new citizen from it.
     */
    @Operation(name = "$searchAndCreateCitizenByCpr", idempotent = false)
    public IBaseResource searchAndCreateCitizenByCpr(RequestDetails request) {
        Parameters input = input(backend, request);
        return result(searchSet(searchAndCreate(stringParameter(input, "system"), stringParameter(input, "cpr")), new String[0]));
    }

    /**
     * $searchAndCreateByCpr: for each CPR number ("cpr", comma-separated) the citizens that have it,
     * or, when none has it, a new citizen made from the stand-in's CPR registry record.
     */
    @Operation(name = "$searchAndCreateByCpr", idempotent = false)
    public IBaseResource searchAndCreateByCpr(RequestDetails request) {
        String cprs = stringParameter(input(backend, request), "cpr");
        List<Store.Version> found = new ArrayList<>();
        for (String cpr : cprs == null ? new String[0] : cprs.split(",")) {
            found.addAll(searchAndCreate(null, cpr.trim()));
        }
        return result(searchSet(found, new String[0]));
    }

    private List<Store.Version> searchAndCreate(String system, String cpr) {
        List<Store.Version> found = backend.search.search(backend.store, "Patient",
                Map.of("identifier", new String[] {system == null ? cpr : system + "|" + cpr}));
        ObjectNode registered = backend.cprRegistry.get(cpr);
        if (found.isEmpty() && registered != null && (system == null || "https://cpr.dk/".equals(system))) {
            ObjectNode citizen = registered.deepCopy();
            citizen.remove("id");
            citizen.putObject("meta").putArray("profile").add("http://curafhir.dk/p/CuraCitizen");
            citizen.put("active", true);
            found = List.of(backend.store.put(citizen));
        }
        return found;
    }

    /**
     * $syncPersonalDatacard: each citizen ("ids", comma-separated) takes its name, address and
     * telecom from the stand-in's CPR registry record, and its CitizenFskSynchronizedFlag notes the
     * time. A citizen the registry does not know is left as it is. The answer lists the citizens synchronized.
     */
    @Operation(name = "$syncPersonalDatacard", idempotent = false)
    public IBaseResource syncPersonalDatacard(RequestDetails request) {
        String ids = stringParameter(input(backend, request), "ids");
        Bundle synced = new Bundle();
        synced.setType(BundleTypeEnum.COLLECTION);
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            Store.Version citizen = backend.store.current("Patient", id.trim());
            ObjectNode registered = citizen == null ? null : backend.cprRegistry.get(Backend.cpr(citizen.resource));
            if (registered != null) {
                ObjectNode updated = citizen.copy();
                for (String field : new String[] {"name", "address", "telecom"}) {
                    if (registered.has(field)) {
                        updated.set(field, registered.get(field).deepCopy());
                    }
                }
                Store.Version stored = backend.store.put(updated);
                backend.store.put(fskSynchronizedFlag(stored.id));
                synced.addEntry().setResource((IResource) backend.toResource(stored));
            }
        }
        return result(synced);
    }

    /** The citizen's CitizenFskSynchronizedFlag: merged with the registry, synchronized now. */
    private static ObjectNode fskSynchronizedFlag(String citizenId) {
        String profile = "http://curafhir.dk/p/CitizenFskSynchronizedFlag";
        String now = Json.isoDate(java.time.Instant.now());
        ObjectNode flag = Json.object();
        flag.put("resourceType", "Flag");
        flag.put("id", "fsk-flag-" + citizenId);
        flag.putObject("meta").putArray("profile").add(profile);
        com.fasterxml.jackson.databind.node.ArrayNode extensions = flag.putArray("extension");
        extensions.addObject().put("url", "http://curafhir.dk/x/CitizenFskSynchronizedFlag/isMergedWithFsk").put("valueBoolean", true);
        extensions.addObject().put("url", "http://curafhir.dk/x/CitizenFskSynchronizedFlag/firstMergeTime").put("valueDateTime", now);
        extensions.addObject().put("url", "http://curafhir.dk/x/CitizenFskSynchronizedFlag/lastSynchronization").put("valueDateTime", now);
        flag.put("status", "active");
        flag.putObject("code").putArray("coding").addObject()
                .put("system", "http://curafhir.dk/cs/flagCode-valueSet").put("code", "citizenMasterdataFskSynch");
        flag.putObject("subject").put("reference", "Patient/" + citizenId);
        return flag;
    }

    /**
     * $searchExternalAppointments: the citizen's external appointments (profile
     * CuraExternalAppointment) the stand-in holds that overlap the period from start to end;
     * cancelled ones only when includeCancelled is true.
     */
    @Operation(name = "$searchExternalAppointments", idempotent = false)
    public IBaseResource searchExternalAppointments(RequestDetails request) {
        Parameters input = input(backend, request);
        String citizen = "Patient/" + new IdDt(stringParameter(input, "citizenId")).getIdPart();
        java.time.Instant start = Json.parseDate(stringParameter(input, "start"));
        java.time.Instant end = Json.parseDate(stringParameter(input, "end"));
        boolean includeCancelled = Boolean.parseBoolean(stringParameter(input, "includeCancelled"));
        List<Store.Version> found = new ArrayList<>();
        for (Store.Version version : backend.store.all("Appointment")) {
            JsonNode appointment = version.resource;
            java.time.Instant from = Json.parseDate(Json.text(appointment, "start"));
            java.time.Instant to = appointment.has("end") ? Json.parseDate(Json.text(appointment, "end")) : from;
            if ("CuraExternalAppointment".equals(Resources.profileName(appointment))
                    && Resources.referencedCitizens(appointment).contains(citizen)
                    && (includeCancelled || !"cancelled".equals(Json.text(appointment, "status")))
                    && from != null && (end == null || from.isBefore(end)) && (start == null || !to.isBefore(start))) {
                found.add(version);
            }
        }
        return result(searchSet(found, new String[0]));
    }

    /**
     * $searchNextAppointmentDateForPlan: the earliest start, after now, of the planned care home
     * tasks (profile CuraCareHomeTask) the stand-in holds for the planned procedure request; a
     * bundle with one Parameters of nextDateExists and, when one exists, nextAppointmentDate.
     */
    @Operation(name = "$searchNextAppointmentDateForPlan", idempotent = false)
    public IBaseResource searchNextAppointmentDateForPlan(RequestDetails request) {
        String plan = "ProcedureRequest/" + new IdDt(stringParameter(input(backend, request), "plannedProcedureRequestId")).getIdPart();
        java.time.Instant now = java.time.Instant.now();
        java.time.Instant next = null;
        for (Store.Version version : backend.store.all("Basic")) {
            JsonNode task = version.resource;
            java.time.Instant start = null;
            boolean ofPlan = false;
            boolean planned = false;
            for (JsonNode extension : task.path("extension")) {
                String url = Json.text(extension, "url");
                if (url.endsWith("/procedureRequest")) {
                    ofPlan = plan.equals(Resources.normalizeReference(Json.text(extension.path("valueReference"), "reference")));
                } else if (url.endsWith("/taskStatus")) {
                    planned = "planned".equals(Json.text(extension, "valueCode"));
                } else if (url.endsWith("/actualStartDate")) {
                    start = Json.parseDate(Json.text(extension, "valueDateTime"));
                }
            }
            if ("CuraCareHomeTask".equals(Resources.profileName(task)) && ofPlan && planned
                    && start != null && start.isAfter(now) && (next == null || start.isBefore(next))) {
                next = start;
            }
        }
        Parameters answer = new Parameters();
        answer.addParameter().setName("nextDateExists").setValue(new ca.uhn.fhir.model.primitive.BooleanDt(next != null));
        if (next != null) {
            answer.addParameter().setName("nextAppointmentDate").setValue(new ca.uhn.fhir.model.primitive.DateTimeDt(java.util.Date.from(next)));
        }
        Bundle bundle = new Bundle();
        bundle.setType(BundleTypeEnum.COLLECTION);
        bundle.addEntry().setResource(answer);
        return result(bundle);
    }

    /** A searchset bundle of the versions and the resources their include specs name. */
    Bundle searchSet(List<Store.Version> matches, String[] includeSpecs) {
        Bundle bundle = new Bundle();
        bundle.setType(BundleTypeEnum.SEARCH_RESULTS);
        for (Store.Version match : matches) {
            bundle.addEntry().setResource((IResource) backend.toResource(match)).getSearch().setMode(ca.uhn.fhir.model.dstu2.valueset.SearchEntryModeEnum.MATCH);
        }
        for (Store.Version include : backend.search.includes(backend.store, matches, includeSpecs)) {
            bundle.addEntry().setResource((IResource) backend.toResource(include)).getSearch().setMode(ca.uhn.fhir.model.dstu2.valueset.SearchEntryModeEnum.INCLUDE);
        }
        bundle.setTotal(matches.size());
        return bundle;
    }

    /** The include specs of an operation's "_include" / "_include:recurse" parameters (comma-separated). */
    static String[] includes(Parameters input) {
        List<String> specs = new ArrayList<>();
        for (Parameters.Parameter parameter : input.getParameter()) {
            if (parameter.getName().startsWith("_include") && parameter.getValue() != null) {
                for (String spec : parameter.getValue().toString().split(",")) {
                    if (!spec.isBlank()) {
                        specs.add(spec.trim());
                    }
                }
            }
        }
        return specs.toArray(new String[0]);
    }

    /**
     * An operation answer: the result resource itself. The app's Kotlin modules read it as it is; the
     * HAPI client of the app's Java code hands it on as the first parameter of a Parameters, where
     * that code reads it.
     */
    static IBaseResource result(IBaseResource resource) {
        return resource;
    }

    /** The operation's input: the posted Parameters, or one built from the URL parameters of a GET. */
    static Parameters input(Backend backend, RequestDetails request) {
        byte[] body = request.loadRequestContents();
        if (body != null && body.length > 0) {
            IBaseResource resource = backend.parser().parseResource(new String(body, StandardCharsets.UTF_8));
            if (resource instanceof Parameters) {
                return (Parameters) resource;
            }
            Parameters wrapped = new Parameters();
            wrapped.addParameter().setName("resource").setResource((IResource) resource);
            return wrapped;
        }
        Parameters parameters = new Parameters();
        for (Map.Entry<String, String[]> entry : request.getParameters().entrySet()) {
            for (String value : entry.getValue()) {
                parameters.addParameter().setName(entry.getKey()).setValue(new StringDt(value));
            }
        }
        return parameters;
    }

    /** The text of the first parameter with the name (its primitive value), or null. */
    static String stringParameter(Parameters input, String name) {
        for (Parameters.Parameter parameter : input.getParameter()) {
            if (name.equals(parameter.getName()) && parameter.getValue() instanceof ca.uhn.fhir.model.api.IPrimitiveDatatype) {
                return ((ca.uhn.fhir.model.api.IPrimitiveDatatype<?>) parameter.getValue()).getValueAsString();
            }
        }
        return null;
    }

    /** The resource of the first parameter with the name, or null. */
    static IBaseResource resourceParameter(Parameters input, String name) {
        for (Parameters.Parameter parameter : input.getParameter()) {
            if (name.equals(parameter.getName()) && parameter.getResource() != null) {
                return parameter.getResource();
            }
        }
        return null;
    }

}
