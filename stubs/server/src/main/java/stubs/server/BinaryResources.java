package stubs.server;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.time.Instant;
import java.util.List;

/**
 * Stand-in for the app's backend: binary resources (attachments) at
 * {root}/fhir-server/binaryresource - upload (multipart: id, filename, file), download by id,
 * metadata by id and metadata for a list of ids - kept in memory.
 */
final class BinaryResources {
    private BinaryResources() {
    }

    static void handle(Backend backend, String path, HttpServletRequest request, HttpServletResponse response) throws IOException {
        String method = request.getMethod();
        if (path.isEmpty() && "POST".equals(method)) {
            upload(backend, request, response);
        } else if (path.equals("/metadataByIds") && "POST".equals(method)) {
            ArrayNode list = Json.array();
            for (String id : ApiServlet.split(request.getParameter("fileIds"))) {
                Backend.Binary binary = backend.binaries.get(id.trim());
                if (binary != null) {
                    list.add(binary.metadata);
                }
            }
            Json.send(response, HttpServletResponse.SC_OK, list);
        } else if (path.startsWith("/metadata/") && "GET".equals(method)) {
            Backend.Binary binary = backend.binaries.get(path.substring("/metadata/".length()));
            if (binary == null) {
                response.sendError(HttpServletResponse.SC_NOT_FOUND, "No binary " + path);
            } else {
                Json.send(response, HttpServletResponse.SC_OK, binary.metadata);
            }
        } else if (path.startsWith("/") && "GET".equals(method)) {
            Backend.Binary binary = backend.binaries.get(path.substring(1));
            if (binary == null) {
                response.sendError(HttpServletResponse.SC_NOT_FOUND, "No binary " + path);
                return;
            }
            response.setStatus(HttpServletResponse.SC_OK);
            response.setContentType(Json.text(binary.metadata, "contentType"));
            response.setHeader("Content-Disposition", "attachment; filename=\"" + Json.text(binary.metadata, "filename") + "\"");
            response.setContentLength(binary.content.length);
            response.getOutputStream().write(binary.content);
        } else {
            response.sendError(HttpServletResponse.SC_NOT_FOUND, "Not served by the stand-in: " + method + " binaryresource" + path);
        }
    }

    private static void upload(Backend backend, HttpServletRequest request, HttpServletResponse response) throws IOException {
        List<Multipart.Part> parts = Multipart.parse(request.getContentType(), request.getInputStream().readAllBytes());
        ObjectNode metadata = Json.object();
        byte[] content = null;
        for (Multipart.Part part : parts) {
            if ("id".equals(part.name) || "filename".equals(part.name)) {
                metadata.put(part.name, part.text());
            } else if ("file".equals(part.name)) {
                content = part.content;
                metadata.put("contentType", part.headers.getOrDefault("content-type", "application/octet-stream"));
                if (!metadata.has("filename") && part.filename != null) {
                    metadata.put("filename", part.filename);
                }
            }
        }
        if (!metadata.has("id") || content == null) {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST, "id or file missing");
            return;
        }
        metadata.put("contentLength", Integer.toString(content.length));
        metadata.put("dateCreated", Json.isoDate(Instant.now()));
        backend.binaries.put(Json.text(metadata, "id"), new Backend.Binary(metadata, content));
        response.setStatus(HttpServletResponse.SC_OK);
    }
}
