/*
 * Collects text form fields and one optional file attachment, then writes them as multipart
 * form-data sections to a Writer. Callers add parts and set the attachment first, then call write
 * with the boundary.
 */
package com.privivio.cura.client.core.service.httpclient;

import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

public class MultipartContent {
  /**
   * Backed by a HashMap, so parts are written in no fixed order, and adding the same name twice
   * keeps only the last value.
   */
  Map<String, String> partMap = new HashMap<>();
  String fileName = null;
  String contentType = null;
  InputStream inputStream = null;

  public InputStream getInputStream() {
    return inputStream;
  }

  public void addPart(String parameterName, String parameterValue) {
    partMap.put(parameterName, parameterValue);
  }

  public void setAttachment(String fileName, String contentType, InputStream fileStream) {
    this.fileName = fileName;
    this.contentType = contentType;
    this.inputStream = fileStream;
  }

  /**
   * Writes every text part first and the attachment headers last. The attachment section appears
   * only when a stream has been set.
   */
  public void write(String boundary, Writer writer) throws IOException {
    for (Map.Entry<String, String> part : partMap.entrySet()) {
      writePart(boundary, writer, part.getKey(), part.getValue());
    }

    if (inputStream != null) {
      writeAttachment(boundary, writer);
    }
  }

  private void writePart(String boundary, Writer writer, String parameterName, String parameterValue) throws IOException {
    // Each section starts with a newline and "--" followed by the boundary.
    writer.write("\n--" + boundary + "\n");
    writer.write("Content-Disposition: form-data; name=\"" + parameterName + "\"");
    writer.write("\nContent-Type: text/plain;charset=utf-8");
    writer.write("\n\n");
    writer.write(parameterValue);
  }

  /**
   * Writes only the attachment's header lines. The stream's bytes are not written here, and
   * getInputStream exposes that stream.
   */
  private void writeAttachment(String boundary, Writer writer) throws IOException {
    writer.write(("\n--" + boundary + "\n"));
    writer.write("Content-Disposition: form-data;"
        + "name=\"file\";"
        + "filename=\"" + fileName + "\"\n"
        + "Content-Length: " + inputStream.available() + "\n"
        + "Content-Type: " + contentType
        + "\n\n");
    writer.flush();
  }

}
