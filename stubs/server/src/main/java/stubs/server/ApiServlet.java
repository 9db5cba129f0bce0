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
 * settings (configuration/*), resource locks, tenant names, client log upload, binary
 * resources, the Kotlin modules' online search and the FMK online page - answered from what the stand-in holds.
 */
final class ApiServlet extends HttpServlet {
    private final Backend backend;
    private final ArgumentSearch argumentSearch;
    private final FmkOperations fmk;

    ApiServlet(Backend backend, FmkOperations fmk) {
        this.backend = backend;
        this.argumentSearch = new ArgumentSearch(backend);
        this.fmk = fmk;
    }

    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String path = request.getPathInfo() == null ? "" : request.getPathInfo();
        String method = request.getMethod();
        synchronized (backend) {
            if (path.equals("/appConfigurationReader/configuration")) {
                appConfiguration(request, response);
            } else if (path.equals("/auth/userinfo")) {
                userinfo(request, response);
            } else if (path.equals("/status/server")) {
                Json.sendText(response, HttpServletResponse.SC_OK, "OK");
            } else if (path.startsWith("/configuration/")) {
                configuration(path.substring("/configuration/".length()), method, request, response);
            } else if (path.equals("/functionalitydisabling/getlocked")) {
                locked(response);
            } else if (path.startsWith("/tenantinfo/") && path.endsWith("/name")) {
                tenantName(path.substring("/tenantinfo/".length(), path.length() - "/name".length()), response);
            } else if (path.equals("/clientlog") && "POST".equals(method)) {
                clientLog(request, response);
            } else if (path.equals("/fmk-online/form") && "POST".equals(method)) {
                // The form is answered with the address of the FMK online page for the citizen.
                String citizenId = request.getParameter("citizenId");
                Json.sendText(response, HttpServletResponse.SC_OK, request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort()
                        + request.getServletPath() + "/fmk-online/page?citizenId=" + java.net.URLEncoder.encode(citizenId, java.nio.charset.StandardCharsets.UTF_8));
            } else if (path.equals("/fmk-online/page") && "GET".equals(method)) {
                response.setContentType("text/html;charset=utf-8");
                response.getOutputStream().write(fmk.onlineForm(request.getParameter("citizenId")).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            } else if (path.equals("/search") && "POST".equals(method)) {
                Json.send(response, HttpServletResponse.SC_OK, argumentSearch.bundle(Json.parse(request.getInputStream())));
            } else if (path.equals("/search/ids") && "POST".equals(method)) {
                Json.send(response, HttpServletResponse.SC_OK, argumentSearch.ids(Json.parse(request.getInputStream())));
            } else if (path.equals("/binaryresource") || path.startsWith("/binaryresource/")) {
                BinaryResources.handle(backend, path.substring("/binaryresource".length()), request, response);
            } else {
                response.sendError(HttpServletResponse.SC_NOT_FOUND, "Not served by the stand-in: " + method + " " + path);
            }
        }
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
        ObjectNode errorConfiguration = setting("ErrorConfiguration", "SYSTEM", null);
        if (errorConfiguration != null) {
            body.put("errorConfiguration", Json.text(errorConfiguration, "value"));
        }
        body.put("majorVersionCheckEnabled", true);
        body.put("majorVersion", Backend.MAJOR_VERSION);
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
        body.put("practitioner", Json.write(practitioner.resource));
        ArrayNode organizations = body.putArray("practitionerLoginOrganizations");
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
                Json.send(response, HttpServletResponse.SC_OK, entries(settingsFor(null)));
                break;
            case "readmyconfiguration":
                Json.send(response, HttpServletResponse.SC_OK,
                        entries(settingsFor(backend.practitionerOf(request.getHeader("Authorization")))));
                break;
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
                for (String typeValue : typeValues == null ? new String[]{null} : typeValues) {
                    ObjectNode match = setting(request.getParameter("key"), request.getParameter("type"), typeValue);
                    if (match != null) {
                        found.add(match);
                    }
                }
                Json.send(response, HttpServletResponse.SC_OK, entries(found));
                break;
            case "create":
                saveSetting((ObjectNode) Json.parse(request.getInputStream()));
                response.setStatus(HttpServletResponse.SC_OK);
                break;
            case "delete":
                JsonNode toDelete = Json.parse(request.getInputStream());
                if (toDelete != null) {
                    removeSetting(Json.text(toDelete, "key"), Json.text(toDelete, "type"), Json.text(toDelete, "typeValue"));
                }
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
            if ("SYSTEM".equals(type) || "INTERNAL".equals(type)
                    || practitioner != null && "ORGANIZATION".equals(type) && organizations.contains(typeValue)
                    || practitioner != null && "USER".equals(type) && practitioner.id.equals(typeValue)) {
                result.add(entry);
            }
        }
        return result;
    }

    private static ObjectNode entries(List<ObjectNode> list) {
        ObjectNode body = Json.object();
        ArrayNode entries = body.putArray("entries");
        list.forEach(entries::add);
        return body;
    }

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

    private void noteSettingChange(String type) {
        if ("SYSTEM".equals(type) || "INTERNAL".equals(type)) {
            backend.settingsChanged = Instant.now();
        }
    }

    private void locked(HttpServletResponse response) throws IOException {
        ObjectNode body = Json.object();
        ArrayNode profiles = body.putArray("lockedResourceList");
        backend.locks.forEach(lock -> profiles.add(Json.text(lock, "profile")));
        body.set("lockedResources", backend.locks.deepCopy());
        Json.send(response, HttpServletResponse.SC_OK, body);
    }

    private void tenantName(String code, HttpServletResponse response) throws IOException {
        String name = Json.text(backend.tenants, code);
        if (name == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND, "Unknown tenant " + code);
        } else {
            Json.sendText(response, HttpServletResponse.SC_OK, name);
        }
    }

    /** Keeps an uploaded client log (the "file" part) under the given id. */
    private void clientLog(HttpServletRequest request, HttpServletResponse response) throws IOException {
        List<Multipart.Part> parts = Multipart.parse(request.getContentType(), request.getInputStream().readAllBytes());
        ObjectNode metadata = Json.object();
        byte[] content = new byte[0];
        for (Multipart.Part part : parts) {
            if ("id".equals(part.name)) {
                metadata.put("id", part.text());
            } else if ("file".equals(part.name)) {
                content = part.content;
            }
        }
        if (!metadata.has("id")) {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST, "id missing");
            return;
        }
        metadata.put("contentLength", Integer.toString(content.length));
        metadata.put("dateCreated", Json.isoDate(Instant.now()));
        backend.clientLogs.add(new Backend.Binary(metadata, content));
        Json.sendText(response, HttpServletResponse.SC_OK, "Received " + content.length + " bytes");
    }

    static List<String> split(String commaSeparated) {
        return commaSeparated == null ? List.of() : Arrays.asList(commaSeparated.split(","));
    }
}
