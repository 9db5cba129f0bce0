package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Stand-in for the app's backend: the synchronization API at {root}/fhir-server/synchronization.
 * <p>
 * The full synchronization after sign-in reads id lists of master data (practitioners, internal
 * and external organizations; only those changed since lastSynchronizationDate when given), then
 * the resources by id; whole lists of security roles, concept maps, locations and dynamic
 * observation definitions; the expanded value sets; the label rules; the ids of the data relevant
 * to the user (resources that refer to the practitioner or the login organization, and their
 * citizens) and to a citizen; and the pull baseline. The pull (getUpdates) then answers what
 * changed since the app's baseline for the app's topics (citizen, practitioner and organization
 * ids). Everything is computed from the resources the stand-in holds.
 */
final class SyncServlet extends HttpServlet {
    private final Backend backend;
    private final ValueSets valueSets;

    SyncServlet(Backend backend) {
        this.backend = backend;
        this.valueSets = new ValueSets(backend.store);
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Instant start = Instant.now();
        Instant since = Json.parseDate(request.getParameter("lastSynchronizationDate"));
        switch (endpoint(request)) {
            case "practitionerIds":
                Json.send(response, 200, idList(versions(v -> "Practitioner".equals(v.type), since), start));
                break;
            case "internalOrganizationIds":
                Json.send(response, 200, idList(versions(v -> isOrganization(v, "CuraOrganization"), since), start));
                break;
            case "lastUpdatedExternalOrganizationsTimestamped":
                Json.send(response, 200, idList(versions(v -> isOrganization(v, "CuraExternalOrganization"), since), start));
                break;
            case "securityRoles":
                Json.send(response, 200, recordList(versions(v -> "CuraSecurityRole".equals(Resources.profileName(v.resource)), since), start));
                break;
            case "conceptMaps":
                Json.send(response, 200, recordList(versions(v -> "ConceptMap".equals(v.type), since), start));
                break;
            case "locations":
                Json.send(response, 200, recordList(versions(v -> "Location".equals(v.type), since), start));
                break;
            case "dynamicObservations":
                Json.send(response, 200, recordList(versions(v -> "StructureDefinition".equals(v.type), since), start));
                break;
            case "informationalLabelRules":
                ObjectNode rules = Json.object();
                rules.set("labelRulesConfiguration", backend.labelRules.deepCopy());
                rules.put("synchronizationStart", Json.isoDate(start));
                Json.send(response, 200, rules);
                break;
            case "relevantUserData":
                relevant(userData(request.getParameter("organizationId"), request.getParameter("practitionerId")), request, response, start);
                break;
            case "relevantData":
                String citizen = "Patient/" + request.getParameter("citizenId");
                relevant(versions(v -> !isMasterData(v) && Resources.referencedCitizens(v.resource).contains(citizen), null), request, response, start);
                break;
            case "getLatestBaseline":
                ObjectNode baseline = Json.object();
                baseline.put("synchronizationBaseline", Json.isoDate(start));
                Json.send(response, 200, baseline);
                break;
            default:
                // preloadedExternalOrganizations*: the stand-in holds no preloaded organizations file
                response.sendError(HttpServletResponse.SC_NOT_FOUND, "Not held by the stand-in: synchronization/" + endpoint(request));
        }
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Instant start = Instant.now();
        JsonNode body = Json.parse(request.getInputStream());
        switch (endpoint(request)) {
            case "searchSystemResourcesByIdsJson":
            case "searchRelevantUserdataByIdsJson":
            case "searchRelevantByIdsJson":
                Json.send(response, 200, recordList(byIds(body), start));
                break;
            case "expandedValueSets":
                ArrayNode records = Json.array();
                for (String url : Json.texts(body, "urlsToSync")) {
                    Store.Version version = valueSets.byUrl(url);
                    if (version != null) {
                        records.add(Resources.syncRecord(version, valueSets.expanded(version, false)));
                    }
                }
                Json.send(response, 200, list(records, start));
                break;
            case "updatedDataForSynchronization":
                Json.send(response, 200, pushUpdate(byIds(body), deletedIds(body)));
                break;
            case "getUpdates":
                getUpdates(body, response, start);
                break;
            default:
                response.sendError(HttpServletResponse.SC_NOT_FOUND, "Not served by the stand-in: synchronization/" + endpoint(request));
        }
    }

    private static String endpoint(HttpServletRequest request) {
        String path = request.getPathInfo() == null ? "" : request.getPathInfo();
        return path.replaceAll("^/+|/+$", "");
    }

    private List<Store.Version> versions(Predicate<Store.Version> filter, Instant since) {
        List<Store.Version> result = new ArrayList<>();
        for (Store.Version version : backend.store.all(null)) {
            if (filter.test(version) && (since == null || !version.lastUpdated.isBefore(since))) {
                result.add(version);
            }
        }
        return result;
    }

    private static boolean isOrganization(Store.Version version, String profileName) {
        return "Organization".equals(version.type) && profileName.equals(Resources.profileName(version.resource));
    }

    /** Reference data every user shares, synchronized apart from user and citizen data. */
    private static boolean isMasterData(Store.Version version) {
        switch (version.type) {
            case "Practitioner":
            case "Organization":
            case "StructureDefinition":
            case "ConceptMap":
            case "Location":
            case "ValueSet":
                return true;
            default:
                return "CuraSecurityRole".equals(Resources.profileName(version.resource));
        }
    }

    /**
     * The user's data: resources (not master data) that refer to the practitioner or the login
     * organization, and the citizens they concern.
     */
    private List<Store.Version> userData(String organizationId, String practitionerId) {
        Set<String> targets = Set.of("Practitioner/" + practitionerId, "Organization/" + organizationId);
        Map<String, Store.Version> result = new LinkedHashMap<>();
        for (Store.Version version : versions(v -> !isMasterData(v), null)) {
            if (Resources.references(version.resource).stream().anyMatch(targets::contains)) {
                result.put(version.key(), version);
                // A task comes with what it is about (its subject: the letter, the digital post).
                String subject = Resources.normalizeReference(version.resource.path("subject").path("reference").asText(null));
                if ("CuraSimpleTask".equals(Resources.profileName(version.resource)) && subject != null && find(subject) != null) {
                    result.putIfAbsent(find(subject).key(), find(subject));
                }
                for (String citizen : Resources.referencedCitizens(version.resource)) {
                    Store.Version patient = backend.store.current("Patient", citizen.substring("Patient/".length()));
                    if (patient != null) {
                        result.putIfAbsent(patient.key(), patient);
                    }
                }
            }
        }
        return new ArrayList<>(result.values());
    }

    /** Ids only (idsOnly=true), else the synchronization records. */
    private void relevant(List<Store.Version> versions, HttpServletRequest request, HttpServletResponse response, Instant start) throws IOException {
        if (Boolean.parseBoolean(request.getParameter("idsOnly"))) {
            ArrayNode ids = Json.array();
            versions.forEach(v -> ids.add(Resources.localId(v)));
            Json.send(response, 200, ids);
        } else {
            Json.send(response, 200, recordList(versions, start));
        }
    }

    /** The current resources with the listed ids ("Type/id", as the id lists give them; or id parts). */
    private List<Store.Version> byIds(JsonNode ids) {
        List<Store.Version> result = new ArrayList<>();
        if (ids != null) {
            for (JsonNode id : ids) {
                Store.Version version = find(id.asText());
                if (version != null) {
                    result.add(version);
                }
            }
        }
        return result;
    }

    private Store.Version find(String id) {
        String[] parts = id.split("/");
        return parts.length >= 2 ? backend.store.current(parts[0], parts[1]) : backend.store.currentByIdPart(id);
    }

    /** The listed ids that name deleted resources (as id parts). */
    private List<String> deletedIds(JsonNode ids) {
        List<String> result = new ArrayList<>();
        if (ids != null) {
            for (JsonNode id : ids) {
                if (find(id.asText()) == null) {
                    String[] parts = id.asText().split("/");
                    result.add(parts.length >= 2 ? parts[1] : parts[0]);
                }
            }
        }
        return result;
    }

    private static ObjectNode idList(List<Store.Version> versions, Instant start) {
        ArrayNode ids = Json.array();
        versions.forEach(v -> ids.add(Resources.localId(v)));
        ObjectNode body = Json.object();
        body.set("synchronizationDTOS", ids);
        body.put("synchronizationStart", Json.isoDate(start));
        return body;
    }

    private static ObjectNode recordList(List<Store.Version> versions, Instant start) {
        ArrayNode records = Json.array();
        versions.forEach(v -> records.add(Resources.syncRecord(v)));
        return list(records, start);
    }

    private static ObjectNode list(ArrayNode records, Instant start) {
        ObjectNode body = Json.object();
        body.set("synchronizationDTOS", records);
        body.put("synchronizationStart", Json.isoDate(start));
        return body;
    }

    /** The push update for changed resources (SynchronizationPushUpdateDTO). */
    private ObjectNode pushUpdate(List<Store.Version> changed, List<String> deleted) {
        ObjectNode body = Json.object();
        ArrayNode records = body.putArray("synchronizationPushUpdateResourceDTOs");
        changed.forEach(v -> records.add(Resources.pushRecord(v)));
        body.set("implicitDeletedResourceIds", Json.array(deleted));
        body.set("drivingListAndCitizenIds", Json.array(drivingListAndCitizenIds(changed)));
        body.set("structureDefinitionProfiles", Json.array(structureDefinitionProfiles(changed)));
        return body;
    }

    /** Appointments, care home tasks and citizens among the changed resources, as "Type/id". */
    private static Set<String> drivingListAndCitizenIds(List<Store.Version> changed) {
        Set<String> ids = new LinkedHashSet<>();
        for (Store.Version version : changed) {
            if ("Appointment".equals(version.type) || "Patient".equals(version.type)
                    || "CuraCareHomeTask".equals(Resources.profileName(version.resource))) {
                ids.add(version.key());
            }
        }
        return ids;
    }

    /** The profiles of the changed resources that are dynamic observation definitions the stand-in holds. */
    private Set<String> structureDefinitionProfiles(List<Store.Version> changed) {
        Set<String> urls = new HashSet<>();
        backend.store.all("StructureDefinition").forEach(v -> urls.add(Json.text(v.resource, "url")));
        Set<String> result = new LinkedHashSet<>();
        for (Store.Version version : changed) {
            for (String profile : Resources.profiles(version.resource)) {
                if (urls.contains(profile)) {
                    result.add(profile);
                }
            }
        }
        return result;
    }

    /**
     * What changed since the app's baseline in what concerns its topics (a resource whose id, or an
     * id it refers to, is a topic): the changed resources, the deleted ones (id parts), and whether
     * locks or system settings changed. The new baseline is the time of the request.
     */
    private void getUpdates(JsonNode body, HttpServletResponse response, Instant start) throws IOException {
        Instant baseline = body == null ? null : Json.parseDate(Json.text(body, "lastSynchronizationBaseline"));
        if (baseline == null) {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST, "lastSynchronizationBaseline missing");
            return;
        }
        Set<String> topics = new HashSet<>(Json.texts(body, "topicIds"));
        Map<String, Store.Version> latest = new LinkedHashMap<>();
        for (Store.Version change : backend.store.changesSince(baseline)) {
            latest.remove(change.key());
            latest.put(change.key(), change);
        }
        List<Store.Version> updated = new ArrayList<>();
        List<String> deletes = new ArrayList<>();
        for (Store.Version change : latest.values()) {
            if (isMasterData(change) || !concerns(change, topics)) {
                continue;
            }
            if (change.deleted) {
                deletes.add(change.id);
            } else {
                updated.add(change);
            }
        }
        ObjectNode answer = pushUpdate(updated, List.of());
        answer.remove("implicitDeletedResourceIds");
        answer.put("synchronizationBaseline", Json.isoDate(start));
        answer.set("resourceDeletes", Json.array(deletes));
        answer.put("profileLockUpdates", !backend.locksChanged.isBefore(baseline));
        answer.put("systemSettingUpdates", !backend.settingsChanged.isBefore(baseline));
        Json.send(response, 200, answer);
    }

    private static boolean concerns(Store.Version version, Set<String> topics) {
        if (topics.contains(version.id)) {
            return true;
        }
        for (String reference : Resources.references(version.resource)) {
            if (topics.contains(reference.substring(reference.indexOf('/') + 1))) {
                return true;
            }
        }
        return false;
    }
}
