/*
 * Routes each request by its path info and, for most routes, its HTTP method to a handler that
 * reads or changes the shared backend. Settings are JSON entries in backend.settings identified by
 * key, type and typeValue: reads select those that apply to a caller, writes replace by that
 * triple, and changes to system-wide types stamp backend.settingsChanged. Page ids and viewer
 * tokens are random UUIDs stored in backend maps by one request and looked up by a later GET, so
 * the issuing call must come first. Client logs are appended on upload and read back newest first.
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.time.FastDateFormat;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Stand-in for the app's backend: the plain JSON endpoints under {root}/fhir-server besides FHIR
 * and synchronization - the app configuration read before sign-in, user info, server status,
 * settings (configuration/*), resource locks, tenant names, client log upload (and read-back), binary
 * resources, the signed URIs of the outside blob storage (externalstorage/*, see BlobStorage), the
 * Kotlin modules' online search and the FMK online page (which needs the user's
 * ID card of the national login), the access tokens of the archive viewer and Columna Axon, and
 * pages standing in for the outside web applications the app opens (/web/...) and the HTML diff of
 * two texts (diff/html), and the AI visit plan's inference endpoints (see Inference) - answered
 * from what the stand-in holds.
 */
final class ApiServlet extends HttpServlet {
    private final Backend backend;
    /**
     * Built over the same backend, so online searches see what the other endpoints have stored.
     */
    private final ArgumentSearch argumentSearch;
    /**
     * Supplies the HTML text stored for each FMK online page.
     */
    private final FmkOperations fmk;

    ApiServlet(Backend backend, FmkOperations fmk) {
        this.backend = backend;
        this.argumentSearch = new ArgumentSearch(backend);
        this.fmk = fmk;
    }

    /**
     * Overrides service instead of doGet and doPost so each route checks the method itself; routes
     * without a method test answer any method, and a request no route takes gets 404.
     */
    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // getPathInfo is null for a request to the servlet's own mapping; treating it as empty
        // sends it to the 404 branch.
        String path = request.getPathInfo() == null ? "" : request.getPathInfo();
        String method = request.getMethod();
        // All handlers, including the helper classes called below, run under this lock, so two
        // requests through this servlet never change the backend's maps and lists at once.
        synchronized (backend) {
            if (path.equals("/appConfigurationReader/configuration")) {
                appConfiguration(request, response);
            } else if (path.equals("/auth/userinfo")) {
                userinfo(request, response);
            } else if (path.equals("/status/server")) {
                Json.sendText(response, HttpServletResponse.SC_OK, "OK");
            } else if (path.startsWith("/configuration/")) {
                // The remainder is the operation name, e.g. /configuration/settingbykey gives
                // settingbykey.
                configuration(path.substring("/configuration/".length()), method, request, response);
            } else if (path.equals("/functionalitydisabling/getlocked")) {
                locked(response);
            } else if (path.startsWith("/tenantinfo/") && path.endsWith("/name")) {
                // Cuts both ends, e.g. /tenantinfo/abc/name gives the code abc.
                tenantName(path.substring("/tenantinfo/".length(), path.length() - "/name".length()), response);
            } else if (path.equals("/clientlog") && "POST".equals(method)) {
                clientLog(request, response);
            } else if (path.startsWith("/clientlog/") && "GET".equals(method)) {
                uploadedClientLog(path.substring("/clientlog/".length()), response);
            } else if (path.equals("/fmk-online/form") && "POST".equals(method)) {
                // Checked before anything is built, so a caller without a valid ID card leaves no
                // page behind.
                if (!backend.hasValidIdCard(request.getHeader("Authorization"))) {
                    // The SOSI gateway's answer when the user holds no valid ID card of the national login.
                    Json.sendText(response, HttpServletResponse.SC_FORBIDDEN, "SOSI_LOGIN_REQUIRED_FOR_VALID_CARD_ID");
                    return;
                }
                // The app opens the answer in the browser: the address of the form's page.
                String page = java.util.UUID.randomUUID().toString();
                // The form is built now and stored under the random id, so the later GET of its
                // page serves that HTML as built; this class never removes such entries.
                backend.fmkOnlinePages.put(page, fmk.onlineForm(request.getParameter("citizenId")));
                // The address is built from the request's own scheme, host and port, so it points
                // back at whatever address the app reached this server by.
                Json.sendText(response, HttpServletResponse.SC_OK, request.getScheme() + "://" + request.getServerName() + ":"
                        + request.getServerPort() + "/fhir-server/fmk-online/page/" + page);
            } else if (path.startsWith("/fmk-online/page/") && "GET".equals(method)) {
                // Anything after the prefix is the page id; an unknown id answers 404.
                String page = backend.fmkOnlinePages.get(path.substring("/fmk-online/page/".length()));
                if (page == null) {
                    response.sendError(HttpServletResponse.SC_NOT_FOUND, "No such page");
                } else {
                    response.setContentType("text/html;charset=utf-8");
                    response.getOutputStream().write(page.getBytes(java.nio.charset.StandardCharsets.UTF_8));
                }
            } else if (path.equals("/flexview/accessToken") && "GET".equals(method)) {
                // The archive viewer's token is stored with the citizen id alone, since no viewer
                // address is passed.
                externalToken(backend.flexviewTokens, request.getParameter("citizenId"), null, request, response);
            } else if (path.equals("/columnaaxon/token") && "GET".equals(method)) {
                // Axon's token is stored as the citizen id, a space and the axonUrl parameter;
                // externalPage reads the citizen id back by splitting on spaces.
                externalToken(backend.axonTokens, request.getParameter("citizenId"), request.getParameter("axonUrl"), request, response);
            } else if (path.startsWith("/web/") && "GET".equals(method)) {
                externalPage(path.substring("/web/".length()), request, response);
            } else if (path.equals("/search") && "POST".equals(method)) {
                Json.send(response, HttpServletResponse.SC_OK, argumentSearch.bundle(Json.parse(request.getInputStream())));
            } else if (path.equals("/search/ids") && "POST".equals(method)) {
                Json.send(response, HttpServletResponse.SC_OK, argumentSearch.ids(Json.parse(request.getInputStream())));
            } else if (path.equals("/diff/html") && "POST".equals(method)) {
                // The body is expected to be a JSON array of the old and the new text; a missing
                // element is read as an empty text.
                JsonNode texts = Json.parse(request.getInputStream());
                Json.sendText(response, HttpServletResponse.SC_OK, HtmlDiff.html(texts.path(0).asText(), texts.path(1).asText()));
            } else if (path.equals("/binaryresource") || path.startsWith("/binaryresource/")) {
                // The remainder is empty for the bare path or starts with a slash, e.g.
                // /binaryresource/42 gives /42.
                BinaryResources.handle(backend, path.substring("/binaryresource".length()), request, response);
            } else if (path.startsWith("/audiorelay/") || path.startsWith("/visitplan/") || path.equals("/annotation")) {
                // Inference gets the whole path and method and does its own routing.
                Inference.handle(backend, path, method, request, response);
            } else if (path.startsWith("/externalstorage/") && "GET".equals(method)) {
                BlobStorage.signedUri(backend, path.substring("/externalstorage/".length()), request, response);
            } else {
                response.sendError(HttpServletResponse.SC_NOT_FOUND, "Not served by the stand-in: " + method + " " + path);
            }
        }
    }

    /**
     * A one-time access token for an outside viewer (the archive viewer, Columna Axon) on a citizen
     * the stand-in holds, for the signed-in user: kept with the citizen (and the viewer's address)
     * it was issued for, so the viewer's page (externalPage) can check it.
     */
    private void externalToken(java.util.Map<String, String> tokens, String citizenId, String viewerUrl,
                               HttpServletRequest request, HttpServletResponse response) throws IOException {
        // A practitioner must be signed in and the citizen must have a current Patient version;
        // the first failing check decides the status.
        if (backend.practitionerOf(request.getHeader("Authorization")) == null) {
            response.sendError(HttpServletResponse.SC_UNAUTHORIZED, "No valid bearer token");
        } else if (citizenId == null || backend.store.current("Patient", citizenId) == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND, "No citizen " + citizenId);
        } else {
            String token = java.util.UUID.randomUUID().toString();
            // Example: citizen 7 with viewer address u is stored as "7 u", without one as "7".
            tokens.put(token, viewerUrl == null ? citizenId : citizenId + " " + viewerUrl);
            Json.sendText(response, HttpServletResponse.SC_OK, token);
        }
    }

    /**
     * Stand-in for the outside web applications the app opens in the browser (the national master
     * data view FSK, Columna Axon): /web/{application}/{citizen id} shows that citizen's name; a
     * page opened with a token shows it only when the token was issued for that citizen.
     */
    private void externalPage(String page, HttpServletRequest request, HttpServletResponse response) throws IOException {
        // Without a token the citizen id is the last path segment, e.g. fsk/123 gives 123; with no
        // slash lastIndexOf returns -1 and the whole remainder is used.
        String citizenId = page.substring(page.lastIndexOf('/') + 1);
        String token = request.getParameter("token");
        // A token overrides the id in the path and is looked up only among Axon tokens; an unknown
        // token leaves no citizen and so answers 404 even when the path names one.
        if (token != null) {
            String issued = backend.axonTokens.get(token);
            citizenId = issued == null ? null : issued.split(" ")[0];
        }
        Store.Version citizen = citizenId == null ? null : backend.store.current("Patient", citizenId);
        if (citizen == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND, "No such citizen or token");
            return;
        }
        // Uses the first entry of name, printing its given names and then its family, each joined
        // by spaces.
        JsonNode name = citizen.resource.path("name").path(0);
        response.setContentType("text/html;charset=utf-8");
        response.getOutputStream().write(("<html><body>" + String.join(" ", Json.texts(name, "given")) + " "
                + String.join(" ", Json.texts(name, "family")) + "</body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * Sign-in endpoints on this server, the API major version with the check on, and the server's
     * current time in the machine's zone, in the pattern the app parses.
     */
    private void appConfiguration(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String root = request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort();
        ObjectNode body = Json.object();
        body.put("authorizationEndpoint", root + "/oidc/authorize");
        body.put("tokenEndpoint", root + "/oidc/token");
        body.put("logoutEndpoint", root + "/oidc/logout");
        // The ErrorConfiguration setting is the SYSTEM entry with no typeValue; only its value
        // field is passed on, and the field is left out when no such setting exists.
        ObjectNode errorConfiguration = setting("ErrorConfiguration", "SYSTEM", null);
        if (errorConfiguration != null) {
            body.put("errorConfiguration", Json.text(errorConfiguration, "value"));
        }
        body.put("majorVersionCheckEnabled", true);
        body.put("majorVersion", Backend.MAJOR_VERSION);
        // The pattern's ZZ prints the zone offset with a colon, such as +01:00, in the JVM's
        // default time zone.
        body.put("serverTimeWithTimezone",
                FastDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ss.SSSZZ", TimeZone.getDefault(), Locale.US).format(new Date()));
        Json.send(response, HttpServletResponse.SC_OK, body);
    }

    /** The practitioner of the bearer token, and its login organizations, each as FHIR JSON text. */
    private void userinfo(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Store.Version practitioner = backend.practitionerOf(request.getHeader("Authorization"));
        if (practitioner == null) {
            response.sendError(HttpServletResponse.SC_UNAUTHORIZED, "No valid bearer token");
            return;
        }
        ObjectNode body = Json.object();
        // Each resource goes out as a JSON string inside the JSON body, not as a nested object.
        body.put("practitioner", Json.write(practitioner.resource));
        ArrayNode organizations = body.putArray("practitionerLoginOrganizations");
        // Organization ids with no current Organization version are skipped, so the list can be
        // shorter than the practitioner's.
        for (String id : Backend.loginOrganizations(practitioner.resource)) {
            Store.Version organization = backend.store.current("Organization", id);
            if (organization != null) {
                organizations.add(Json.write(organization.resource));
            }
        }
        Json.send(response, HttpServletResponse.SC_OK, body);
    }

    private void configuration(String operation, String method, HttpServletRequest request, HttpServletResponse response) throws IOException {
        switch (operation) {
            case "readsystemconfiguration":
                // settingsFor(null) returns only the SYSTEM and INTERNAL entries, whatever the
                // caller's token.
                Json.send(response, HttpServletResponse.SC_OK, entries(settingsFor(null)));
                break;
            case "readmyconfiguration":
                // Without a valid bearer token practitionerOf gives null, so the caller gets just
                // the system-wide entries rather than an error.
                Json.send(response, HttpServletResponse.SC_OK,
                        entries(settingsFor(backend.practitionerOf(request.getHeader("Authorization")))));
                break;
            // Both operations behave alike here; a missing setting answers 204 with no body rather
            // than 404.
            case "settingbykey":
            case "settingbykeynocaching":
                ObjectNode entry = setting(request.getParameter("key"), request.getParameter("type"), request.getParameter("typeValue"));
                if (entry == null) {
                    response.setStatus(HttpServletResponse.SC_NO_CONTENT);
                } else {
                    Json.send(response, HttpServletResponse.SC_OK, entry);
                }
                break;
            case "settingsbykeyandvalues":
                List<ObjectNode> found = new ArrayList<>();
                String[] typeValues = request.getParameterValues("typeValue");
                // With no typeValue parameter one lookup runs with a null type value; repeated
                // parameter values that match the same entry add it once per value.
                for (String typeValue : typeValues == null ? new String[]{null} : typeValues) {
                    ObjectNode match = setting(request.getParameter("key"), request.getParameter("type"), typeValue);
                    if (match != null) {
                        found.add(match);
                    }
                }
                Json.send(response, HttpServletResponse.SC_OK, entries(found));
                break;
            case "create":
                // saveSetting ignores a null body; the stored node is the parsed body itself.
                saveSetting((ObjectNode) Json.parse(request.getInputStream()));
                response.setStatus(HttpServletResponse.SC_OK);
                break;
            case "delete":
                JsonNode toDelete = Json.parse(request.getInputStream());
                if (toDelete != null) {
                    removeSetting(Json.text(toDelete, "key"), Json.text(toDelete, "type"), Json.text(toDelete, "typeValue"));
                }
                // Answers 200 whether or not an entry was removed.
                response.setStatus(HttpServletResponse.SC_OK);
                break;
            default:
                response.sendError(HttpServletResponse.SC_NOT_FOUND, "Not served by the stand-in: configuration/" + operation);
        }
    }

    /**
     * The settings that apply: system-wide ones (SYSTEM, INTERNAL), and for a practitioner also those
     * of its login organizations (ORGANIZATION) and its own (USER).
     */
    private List<ObjectNode> settingsFor(Store.Version practitioner) {
        List<String> organizations = practitioner == null ? List.of() : Backend.loginOrganizations(practitioner.resource);
        List<ObjectNode> result = new ArrayList<>();
        for (ObjectNode entry : backend.settings) {
            String type = Json.text(entry, "type");
            String typeValue = Json.text(entry, "typeValue");
            // && binds before ||, so each practitioner != null test guards only its own
            // alternative. Example: practitioner p1 with login organization o1 gets the
            // ORGANIZATION entry whose typeValue is o1 and the USER entry whose typeValue is p1,
            // but not a USER entry for p2.
            if ("SYSTEM".equals(type) || "INTERNAL".equals(type)
                    || practitioner != null && "ORGANIZATION".equals(type) && organizations.contains(typeValue)
                    || practitioner != null && "USER".equals(type) && practitioner.id.equals(typeValue)) {
                result.add(entry);
            }
        }
        return result;
    }

    /**
     * Wraps the list as an object whose entries array holds the same nodes, which stay shared with
     * backend.settings.
     */
    private static ObjectNode entries(List<ObjectNode> list) {
        ObjectNode body = Json.object();
        ArrayNode entries = body.putArray("entries");
        list.forEach(entries::add);
        return body;
    }

    /**
     * Returns the first entry, in list order, whose key, type and typeValue each equal the
     * arguments; a null argument matches only where Json.text gives null for that field.
     */
    private ObjectNode setting(String key, String type, String typeValue) {
        for (ObjectNode entry : backend.settings) {
            if (Objects.equals(key, Json.text(entry, "key")) && Objects.equals(type, Json.text(entry, "type"))
                    && Objects.equals(typeValue, Json.text(entry, "typeValue"))) {
                return entry;
            }
        }
        return null;
    }

    /** Stores the entry, replacing one with the same key, type and type value. */
    private void saveSetting(ObjectNode entry) {
        if (entry == null) {
            return;
        }
        // Removing first keeps one entry per triple; a replaced entry moves to the end of the
        // list.
        removeSetting(Json.text(entry, "key"), Json.text(entry, "type"), Json.text(entry, "typeValue"));
        backend.settings.add(entry);
        noteSettingChange(Json.text(entry, "type"));
    }

    private void removeSetting(String key, String type, String typeValue) {
        ObjectNode existing = setting(key, type, typeValue);
        if (existing != null) {
            backend.settings.remove(existing);
            noteSettingChange(type);
        }
    }

    /**
     * Only SYSTEM and INTERNAL changes update settingsChanged; ORGANIZATION and USER edits leave
     * it as it is.
     */
    private void noteSettingChange(String type) {
        if ("SYSTEM".equals(type) || "INTERNAL".equals(type)) {
            backend.settingsChanged = Instant.now();
        }
    }

    private void locked(HttpServletResponse response) throws IOException {
        ObjectNode body = Json.object();
        // The body holds the locks twice: each lock's profile, in order, and a deep copy of the
        // whole lock list, so the body shares no nodes with backend.locks.
        ArrayNode profiles = body.putArray("lockedResourceList");
        backend.locks.forEach(lock -> profiles.add(Json.text(lock, "profile")));
        body.set("lockedResources", backend.locks.deepCopy());
        Json.send(response, HttpServletResponse.SC_OK, body);
    }

    private void tenantName(String code, HttpServletResponse response) throws IOException {
        // The code is looked up as a field of the tenants object; an unknown code answers 404.
        String name = Json.text(backend.tenants, code);
        if (name == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND, "Unknown tenant " + code);
        } else {
            Json.sendText(response, HttpServletResponse.SC_OK, name);
        }
    }

    /** Keeps an uploaded client log (the "file" part) under the given id. */
    private void clientLog(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // The whole body is read into memory and split into parts using the request's
        // Content-Type.
        List<Multipart.Part> parts = Multipart.parse(request.getContentType(), request.getInputStream().readAllBytes());
        ObjectNode metadata = Json.object();
        byte[] content = new byte[0];
        for (Multipart.Part part : parts) {
            // A later part with the same name replaces an earlier one; with no file part the log
            // is kept with empty content.
            if ("id".equals(part.name)) {
                metadata.put("id", part.text());
            } else if ("file".equals(part.name)) {
                content = part.content;
            }
        }
        // The id is required, since uploadedClientLog finds logs only by it.
        if (!metadata.has("id")) {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST, "id missing");
            return;
        }
        metadata.put("contentLength", Integer.toString(content.length));
        metadata.put("dateCreated", Json.isoDate(Instant.now()));
        // Uploads are appended, so several logs under one id are all kept.
        backend.clientLogs.add(new Backend.Binary(metadata, content));
        Json.sendText(response, HttpServletResponse.SC_OK, "Received " + content.length + " bytes");
    }

    /** An uploaded client log's content, the newest under the id, for whoever reads the reports. */
    private void uploadedClientLog(String id, HttpServletResponse response) throws IOException {
        // Scans from the end so the newest upload under the id wins.
        for (int i = backend.clientLogs.size() - 1; i >= 0; i--) {
            Backend.Binary log = backend.clientLogs.get(i);
            if (id.equals(Json.text(log.metadata, "id"))) {
                response.setContentType("application/octet-stream");
                response.getOutputStream().write(log.content);
                return;
            }
        }
        response.sendError(HttpServletResponse.SC_NOT_FOUND, "No client log " + id);
    }

    /**
     * Null gives an empty list; String.split drops trailing empty strings, so "a,b," gives [a, b]
     * while ",a" gives an empty string and then a.
     */
    static List<String> split(String commaSeparated) {
        return commaSeparated == null ? List.of() : Arrays.asList(commaSeparated.split(","));
    }
}
