package stubs.server;

import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the outside blob storage the app keeps video and sound attachments in (an Azure
 * storage account, which the app reaches with the Azure storage SDK), and for the backend's
 * {root}/fhir-server/externalstorage/writeuri and readuri, which hand out signed URIs to it.
 * <p>
 * The URIs point at this server, path-style as the SDK takes them for a host given by address:
 * {server}/blobstorage/attachments/{file name}?sv=...&sr=b&sp=c|r&sig=... A write URI may create its
 * blob once (a second write answers 403 UnauthorizedBlobOverwrite, as the storage does for a
 * create-only signature); a read URI reads it. Served: Put Blob (the app sets the SDK's single-put
 * threshold to the file's length, so each file goes up in one put) and Get Blob (with a byte range),
 * on the blobs the stand-in holds in memory (seed blobs/*.json: name, contentType, content in base64).
 */
final class BlobStorage extends HttpServlet {
    static final String PATH = "/blobstorage";
    private static final String CONTAINER = "/attachments/";
    private static final String SCHEME = "externalstorageid://";
    private static final DateTimeFormatter HTTP_DATE = DateTimeFormatter.RFC_1123_DATE_TIME.withZone(ZoneOffset.UTC);

    private final Backend backend;

    BlobStorage(Backend backend) {
        this.backend = backend;
    }

    /** GET {root}/fhir-server/externalstorage/{writeuri|readuri}?fileName=...: a signed URI as text. */
    static void signedUri(Backend backend, String endpoint, HttpServletRequest request, HttpServletResponse response) throws IOException {
        String name = request.getParameter("fileName");
        if (name == null || name.isBlank()) {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST, "fileName missing");
            return;
        }
        // The app asks for a read URI by the attachment's url, which carries the storage scheme.
        name = name.startsWith(SCHEME) ? name.substring(SCHEME.length()) : name;
        String permission;
        if ("writeuri".equals(endpoint)) {
            permission = "c";
        } else if ("readuri".equals(endpoint) && backend.blobs.containsKey(name)) {
            permission = "r";
        } else {
            response.sendError(HttpServletResponse.SC_NOT_FOUND, "No blob " + name);
            return;
        }
        String signature = UUID.randomUUID().toString().replace("-", "");
        backend.blobSignatures.put(signature, permission + " " + name);
        Json.sendText(response, HttpServletResponse.SC_OK, request.getScheme() + "://" + request.getServerName() + ":"
                + request.getServerPort() + PATH + CONTAINER + name + "?sv=2017-07-29&sr=b&sp=" + permission + "&sig=" + signature);
    }

    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String path = request.getPathInfo() == null ? "" : request.getPathInfo();
        String name = path.startsWith(CONTAINER) ? path.substring(CONTAINER.length()) : null;
        String method = request.getMethod();
        synchronized (backend) {
            String granted = backend.blobSignatures.get(String.valueOf(request.getParameter("sig")));
            boolean write = "PUT".equals(method);
            if (name == null || !(write ? "c " : "r ").concat(name).equals(granted)) {
                error(response, HttpServletResponse.SC_FORBIDDEN, "AuthenticationFailed", "No signature for " + method + " " + path);
            } else if (write && backend.blobs.containsKey(name)) {
                error(response, HttpServletResponse.SC_FORBIDDEN, "UnauthorizedBlobOverwrite", "The blob " + name + " exists");
            } else if (write && request.getParameter("comp") == null) {
                created(response, store(name, request.getHeader("x-ms-blob-content-type"), request.getInputStream().readAllBytes()));
            } else if ("GET".equals(method) && backend.blobs.containsKey(name)) {
                read(backend.blobs.get(name), request, response);
            } else if ("GET".equals(method)) {
                error(response, HttpServletResponse.SC_NOT_FOUND, "BlobNotFound", "No blob " + name);
            } else {
                error(response, HttpServletResponse.SC_BAD_REQUEST, "UnsupportedHttpVerb", "Not served by the stand-in: " + method);
            }
        }
    }

    private Backend.Binary store(String name, String contentType, byte[] content) {
        Backend.Binary blob = Backend.blob(name, contentType == null ? "application/octet-stream" : contentType, content, Instant.now());
        backend.blobs.put(name, blob);
        return blob;
    }

    /** Get Blob: the whole blob, or the byte range asked for (Range or x-ms-range: bytes=from-[to]). */
    private static void read(Backend.Binary blob, HttpServletRequest request, HttpServletResponse response) throws IOException {
        String range = request.getHeader("x-ms-range") != null ? request.getHeader("x-ms-range") : request.getHeader("Range");
        int from = 0;
        int to = blob.content.length - 1;
        Matcher bytes = range == null ? null : Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
        if (bytes != null && bytes.matches()) {
            from = Integer.parseInt(bytes.group(1));
            to = bytes.group(2).isEmpty() ? to : Math.min(to, Integer.parseInt(bytes.group(2)));
            if (from > to) {
                error(response, 416, "InvalidRange", "The range " + range + " is outside the blob");
                return;
            }
            response.setStatus(HttpServletResponse.SC_PARTIAL_CONTENT);
            response.setHeader("Content-Range", "bytes " + from + "-" + to + "/" + blob.content.length);
        } else {
            response.setStatus(HttpServletResponse.SC_OK);
        }
        headers(response, blob);
        response.setContentType(Json.text(blob.metadata, "contentType"));
        response.setHeader("x-ms-blob-type", "BlockBlob");
        response.setHeader("Accept-Ranges", "bytes");
        response.setContentLength(to - from + 1);
        response.getOutputStream().write(blob.content, from, to - from + 1);
    }

    private static void created(HttpServletResponse response, Backend.Binary blob) {
        response.setStatus(HttpServletResponse.SC_CREATED);
        response.setHeader("x-ms-request-server-encrypted", "false");
        headers(response, blob);
    }

    private static void headers(HttpServletResponse response, Backend.Binary blob) {
        response.setHeader("x-ms-request-id", UUID.randomUUID().toString());
        response.setHeader("x-ms-version", "2017-07-29");
        response.setHeader("Date", HTTP_DATE.format(Instant.now()));
        if (blob != null) {
            response.setHeader("ETag", "\"" + Json.text(blob.metadata, "etag") + "\"");
            response.setHeader("Last-Modified", Json.text(blob.metadata, "lastModified"));
        }
    }

    /** An error as the storage answers it: the status, x-ms-error-code and an XML error body. */
    private static void error(HttpServletResponse response, int status, String code, String message) throws IOException {
        response.setStatus(status);
        response.setHeader("x-ms-error-code", code);
        response.setContentType("application/xml");
        response.getOutputStream().write(("<?xml version=\"1.0\" encoding=\"utf-8\"?><Error><Code>" + code + "</Code><Message>"
                + message + "</Message></Error>").getBytes(StandardCharsets.UTF_8));
    }

    static String httpDate(Instant instant) {
        return HTTP_DATE.format(instant);
    }
}
