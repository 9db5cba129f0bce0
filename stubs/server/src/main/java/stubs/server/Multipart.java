package stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend: reads the multipart/form-data bodies the app uploads (client
 * logs, binaries). The app writes its own multipart bodies with bare "\n" line ends, so both
 * "\r\n" and "\n" are accepted.
 */
final class Multipart {
    /** One part: its headers (lower-case names), its form field name, file name and content. */
    static final class Part {
        final Map<String, String> headers = new LinkedHashMap<>();
        String name;
        String filename;
        byte[] content;

        String text() {
            return new String(content, StandardCharsets.UTF_8);
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern DISPOSITION_PARAM = Pattern.compile("(\\w+)=\"([^\"]*)\"");

    private Multipart() {
    }

    static List<Part> parse(String contentType, byte[] body) {
        List<Part> parts = new ArrayList<>();
        Matcher boundaryMatcher = contentType == null ? null : BOUNDARY.matcher(contentType);
        if (boundaryMatcher == null || !boundaryMatcher.find()) {
            return parts;
        }
        byte[] delimiter = ("--" + boundaryMatcher.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int contentStart = start + delimiter.length;
            if (contentStart + 1 < body.length && body[contentStart] == '-' && body[contentStart + 1] == '-') {
                break; // closing delimiter
            }
            int next = indexOf(body, delimiter, contentStart);
            int end = next < 0 ? body.length : next;
            parts.add(part(body, skipLineEnd(body, contentStart), trimLineEnd(body, end)));
            start = next;
        }
        return parts;
    }

    private static Part part(byte[] body, int from, int to) {
        Part part = new Part();
        int position = from;
        while (position < to) {
            int lineEnd = position;
            while (lineEnd < to && body[lineEnd] != '\n') {
                lineEnd++;
            }
            int textEnd = lineEnd > position && body[lineEnd - 1] == '\r' ? lineEnd - 1 : lineEnd;
            String line = new String(body, position, textEnd - position, StandardCharsets.UTF_8);
            position = Math.min(lineEnd + 1, to);
            if (line.isEmpty()) {
                break;
            }
            int colon = line.indexOf(':');
            if (colon > 0) {
                part.headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
            }
        }
        String disposition = part.headers.getOrDefault("content-disposition", "");
        Matcher matcher = DISPOSITION_PARAM.matcher(disposition);
        while (matcher.find()) {
            if ("name".equals(matcher.group(1))) {
                part.name = matcher.group(2);
            } else if ("filename".equals(matcher.group(1))) {
                part.filename = matcher.group(2);
            }
        }
        part.content = java.util.Arrays.copyOfRange(body, position, Math.max(position, to));
        return part;
    }

    private static int skipLineEnd(byte[] body, int index) {
        if (index < body.length && body[index] == '\r') {
            index++;
        }
        return index < body.length && body[index] == '\n' ? index + 1 : index;
    }

    /** The index before the line end that precedes index (if any). */
    private static int trimLineEnd(byte[] body, int index) {
        if (index > 0 && body[index - 1] == '\n') {
            index--;
            if (index > 0 && body[index - 1] == '\r') {
                index--;
            }
        }
        return index;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
