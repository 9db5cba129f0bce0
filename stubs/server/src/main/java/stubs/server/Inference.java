package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the backend's inference endpoints under {root}/fhir-server that the AI visit plan's
 * dictation calls:
 * <ul>
 * <li>GET audiorelay/ice-config: the ICE servers of the audio relay for the signed-in user, a TURN
 * server on this host with time-limited credentials in the TURN REST form (username
 * "{expiry}:{practitioner id}", credential the base64 HMAC-SHA1 of the username). No TURN server
 * runs here: the WebRTC stand-in (stubs/webrtc) has no media engine, so no connection is made and
 * create-connection is never called.</li>
 * <li>POST visitplan/generate-plan: structures a visit plan from the existing plan and the dictated
 * update: each sentence becomes one line "- ...", the plan's lines first, then the update's, a
 * sentence already in the plan not repeated. The answer carries a trace id, and the trace (request,
 * user, result) is kept.</li>
 * <li>POST annotation: a user's evaluation and edited answer of a traced result, kept with its trace;
 * an unknown trace is refused. GET annotation reads the traces back, for whoever checks them.</li>
 * </ul>
 */
final class Inference {
    private static final String TURN_SECRET = "stand-in-turn-secret";
    private static final long TURN_CREDENTIAL_SECONDS = 3600;

    private Inference() {
    }

    static void handle(Backend backend, String path, String method, HttpServletRequest request, HttpServletResponse response) throws IOException {
        Store.Version practitioner = backend.practitionerOf(request.getHeader("Authorization"));
        if (practitioner == null && !("/annotation".equals(path) && "GET".equals(method))) {
            response.sendError(HttpServletResponse.SC_UNAUTHORIZED, "No valid bearer token");
        } else if (path.equals("/audiorelay/ice-config") && "GET".equals(method)) {
            Json.send(response, HttpServletResponse.SC_OK, iceConfiguration(practitioner.id, request.getServerName()));
        } else if (path.equals("/visitplan/generate-plan") && "POST".equals(method)) {
            generatePlan(backend, practitioner.id, Json.parse(request.getInputStream()), response);
        } else if (path.equals("/annotation") && "POST".equals(method)) {
            annotate(backend, Json.parse(request.getInputStream()), response);
        } else if (path.equals("/annotation") && "GET".equals(method)) {
            Json.send(response, HttpServletResponse.SC_OK, Json.array().addAll(backend.inferenceTraces.values()));
        } else {
            response.sendError(HttpServletResponse.SC_NOT_FOUND, "Not served by the stand-in: " + method + " " + path);
        }
    }

    private static ObjectNode iceConfiguration(String practitionerId, String host) {
        String username = (Instant.now().getEpochSecond() + TURN_CREDENTIAL_SECONDS) + ":" + practitionerId;
        ObjectNode server = Json.object();
        server.set("urls", Json.array(List.of("turn:" + host + ":3478?transport=udp", "turn:" + host + ":3478?transport=tcp")));
        server.put("username", username);
        server.put("credential", hmacSha1(username));
        ObjectNode body = Json.object();
        body.putArray("ice_servers").add(server);
        return body;
    }

    private static String hmacSha1(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(TURN_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void generatePlan(Backend backend, String practitionerId, JsonNode body, HttpServletResponse response) throws IOException {
        String citizenId = Json.text(body, "citizenId");
        String update = Json.text(body, "visitplanUpdate");
        if (citizenId == null || backend.store.current("Patient", citizenId) == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND, "No citizen " + citizenId);
            return;
        }
        if (update == null || update.isBlank()) {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST, "visitplanUpdate missing");
            return;
        }
        List<String> lines = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (String sentence : sentences(Json.text(body, "visitplan"))) {
            addLine(sentence, lines, seen);
        }
        for (String sentence : sentences(update)) {
            addLine(sentence, lines, seen);
        }
        String traceId = UUID.randomUUID().toString();
        ObjectNode trace = Json.object();
        trace.put("traceId", traceId);
        trace.put("practitioner", practitionerId);
        trace.set("request", body);
        trace.put("result", String.join("\n", lines));
        backend.inferenceTraces.put(traceId, trace);
        ObjectNode answer = Json.object();
        answer.put("result", trace.get("result").asText());
        answer.put("traceId", traceId);
        Json.send(response, HttpServletResponse.SC_OK, answer);
    }

    /**
     * The sentences of a text (ended by ., ! or ? before a capital, as in "kl. 8" it is not, or by a
     * line break), trimmed, list marks dropped.
     */
    private static List<String> sentences(String text) {
        List<String> sentences = new ArrayList<>();
        if (text != null) {
            for (String sentence : text.split("(?<=[.!?])\\s+(?=\\p{Lu})|\\R")) {
                String trimmed = sentence.replaceFirst("^\\s*[-*•]\\s*", "").trim();
                if (!trimmed.isEmpty()) {
                    sentences.add(trimmed);
                }
            }
        }
        return sentences;
    }

    /** Adds the sentence as a plan line, starting with a capital and ending with a full stop, unless the plan holds it. */
    private static void addLine(String sentence, List<String> lines, List<String> seen) {
        String key = sentence.replaceAll("[.!?]+$", "").toLowerCase(Locale.ROOT);
        if (seen.contains(key)) {
            return;
        }
        seen.add(key);
        String line = sentence.substring(0, 1).toUpperCase(Locale.ROOT) + sentence.substring(1);
        lines.add("- " + (line.matches(".*[.!?]$") ? line : line + "."));
    }

    private static void annotate(Backend backend, JsonNode body, HttpServletResponse response) throws IOException {
        ObjectNode trace = backend.inferenceTraces.get(String.valueOf(Json.text(body, "traceId")));
        if (trace == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND, "No trace " + Json.text(body, "traceId"));
            return;
        }
        trace.set("annotation", body);
        response.setStatus(HttpServletResponse.SC_OK);
    }
}
