package com.privivio.cura.services.api.httpclient;

import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

/**
 * This class is the content of the multipart message
 */
public class MultipartContent {
    /**
     * HashMap does not keep insertion order, so form fields may be written in any order.
     */
    Map<String, String> partMap = new HashMap<String, String>();
    String fileName = null;
    String contentType = null;
    InputStream inputStream = null;

    public MultipartContent() {
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    /**
     * Add a new message part
     *
     * @param key   name of the form field
     * @param value value of the form field
     */
    public void addPart(String key, String value) {
        partMap.put(key, value);
    }

    /**
     * Add an attachment to this multipart content
     *
     * @param fileName    name on disk of file sent
     * @param contentType content type e.g. pdf
     * @param is          stream of contents to send
     */
    public void setAttachment(String fileName, String contentType, InputStream is) {
        this.fileName = fileName;
        this.contentType = contentType;
        this.inputStream = is;
    }

    /**
     * Write the multi part content. For an attachment only its headers are written.
     *
     * @param boundaryString The boundary as defined for the message part
     * @param writer         Where to write the message to
     * @throws IOException if writing fails
     */
    public void write(String boundaryString, Writer writer) throws IOException {
        for (Map.Entry<String, String> entry : partMap.entrySet()) {
            writePart(boundaryString, writer, entry.getKey(), entry.getValue());
        }
        // The attachment part is written only when a stream is set; file name and type alone
        // produce nothing.
        if (inputStream != null) {
            writeAttachment(boundaryString, writer);
        }
    }

    /**
     * Parts are separated by a bare newline before each boundary; no closing boundary is written
     * here.
     */
    private void writePart(String boundaryString, Writer writer, String key, String value) throws IOException {
        writer.write("\n--" + boundaryString + "\n");
        writer.write("Content-Disposition: form-data; name=\"" + key + "\"");
        writer.write("\n\n");
        writer.write(value);
    }

    private void writeAttachment(String boundaryString, Writer writer) throws IOException {
        writer.write("\n--" + boundaryString + "\n");
        // The content length comes from available(), which counts only bytes readable without
        // blocking and may not be the full stream size.
        writer.write("Content-Disposition: form-data;name=\"file\";filename=\"" + fileName + "\"\nContent-Length: "
                + inputStream.available() + "\nContent-Type: " + contentType + "\n\n");
        // Flushing pushes the headers out before the stream bytes are sent elsewhere.
        writer.flush();
    }
}
