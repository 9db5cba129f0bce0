/*
 * Holds a binary response stream and its headers in public fields.
 */
package com.privivio.cura.client.core.service.httpclient;

import java.io.InputStream;
import java.util.Map;

public class HttpReturnValueBinary {
  public InputStream byteStream;
  public Map<String, String> httpHeadersMap;
}
