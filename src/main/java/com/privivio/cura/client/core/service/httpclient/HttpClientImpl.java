/*
 * Performs the client's HTTP calls over HttpURLConnection. These cover JSON GET/POST/PUT/DELETE,
 * FHIR resource reads, multipart uploads and streamed binary downloads. A typical call opens a
 * connection, stamps it with the request id, API key, tenant id, authentication and timeouts, and
 * optionally writes a JSON body. It then maps the status: 200 bodies go through a Parser strategy
 * (Jackson or FHIR), other codes become HttpErrorException or
 * ServiceSecurityUnsupportedApiException, and IOExceptions are translated into service exceptions.
 * Connections are disconnected in finally blocks, except for binary downloads, where a
 * DisconnectingInputStream keeps the connection open until the caller closes the stream.
 */
package com.privivio.cura.client.core.service.httpclient;

import com.google.common.base.Strings;
import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.multitenant.TenantContextAdapter;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceExceptionTranslater;
import com.privivio.cura.client.core.service.exceptions.ServiceSecurityUnsupportedApiException;
import com.privivio.cura.client.core.service.fhir.CuraFhirContext;
import com.privivio.cura.client.core.service.security.SecurityTokenJson;
import com.privivio.cura.client.core.tracing.RequestIdAdapter;
import com.privivio.cura.client.core.util.json.JacksonParser;

import java.io.BufferedWriter;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.collections4.map.CaseInsensitiveMap;
import org.apache.commons.io.IOUtils;
import org.hl7.fhir.instance.model.api.IBaseResource;

@Deprecated(since = "39.0")
public class HttpClientImpl implements HttpClient {
  /**
   * HttpURLConnection.getHeaderField returns only the last value when this header repeats; that
   * single string is what HTTPReturnValue carries.
   */
  private static final String COOKIES_HEADER = "Set-Cookie";
  private static final String AUTHORIZATION_KEY = "Authorization";
  /**
   * Static, so it is shared by every instance; it holds the id last sent from the current thread
   * and is overwritten on each request. Nothing here removes it, so a reused thread keeps its
   * previous value until its next request.
   */
  private static final ThreadLocal<String> requestId = new ThreadLocal<>();

  private final ConfigurationService configurationService;
  private final CuraFhirContext curaFhirContext;
  private final RequestIdAdapter requestIdAdapter;
  private final TenantContextAdapter tenantContextAdapter;

  @Inject
  public HttpClientImpl(ConfigurationService configurationService, CuraFhirContext curaFhirContext, RequestIdAdapter requestIdAdapter, TenantContextAdapter tenantContextAdapter) {
    this.configurationService = configurationService;
    this.curaFhirContext = curaFhirContext;
    this.requestIdAdapter = requestIdAdapter;
    this.tenantContextAdapter = tenantContextAdapter;
  }

  /**
   * Sends a GET, or a JSON POST when out is non-null, and parses a 200 body with Jackson.
   */
  @Override
  public <T> HTTPReturnValue<T> httpGetReadType(URL url, SecurityTokenJson securityTokenJson, Class<T> returnType, Object out) throws HttpErrorException, ServiceException {
    return httpGetReadType(url, securityTokenJson, returnType, out, new JacksonParserClass<>());
  }

  @Override
  public <T> HTTPReturnValue<T> httpGetReadType(URL url, SecurityTokenJson securityTokenJson, Class<T> returnType) throws HttpErrorException, ServiceException {
    // A null body makes the shared implementation issue a plain GET.
    return httpGetReadType(url, securityTokenJson, returnType, null);
  }

  /**
   * Only 200 yields a value here; any other status, 204 included, reaches
   * throwExceptionWhenNoHttpOK through parseHttpOKResponse and is thrown.
   */
  private <T> HTTPReturnValue<T> httpGetReadType(URL url, SecurityTokenJson securityTokenJson, Class<T> returnType, Object out, Parser<T> parser) throws HttpErrorException, ServiceException {
    HttpURLConnection connection = null;
    try {
      connection = (HttpURLConnection) url.openConnection();
      addRequestIdHeader(connection);

      setCuraApiKey(connection);

      if (securityTokenJson != null) {
        // Sent as "Bearer <token>" only when a token object is given; otherwise no Authorization
        // header is set.
        connection.setRequestProperty(AUTHORIZATION_KEY, "Bearer " + securityTokenJson.getSecurityToken());
      }
      connection.setReadTimeout(configurationService.getSocketTimeout());
      connection.setConnectTimeout(configurationService.getConnectionTimeout());
      setTenantId(connection);
      // Every header and timeout must be set before this point, because writing the body or
      // reading the response code opens the connection and freezes the request.
      if (out != null) {
        fillRequest(out, connection, "POST");
      } else {
        connection.setRequestMethod("GET");
      }
      //response code = 200 only here to throw exception inside
      return parseHttpOKResponse(returnType, connection, parser);
    } catch (IOException e) {
      // The translated exception is thrown, so callers see service exceptions rather than raw
      // IOExceptions.
      throw ServiceExceptionTranslater.translateException(e);
    } finally {
      // Safe to disconnect here because parseHttpOKResponse has already read the whole body into a
      // string.
      if (connection != null) {
        connection.disconnect();
      }
    }
  }

  @Override
  public <T extends IBaseResource> HTTPReturnValue<T> httpGetReadResource(URL url, SecurityTokenJson securityTokenJson, Class<T> returnType, Object out) throws HttpErrorException, ServiceException {
    // Same flow as the JSON read, but the body is parsed with the FHIR JSON parser into
    // returnType.
    return httpGetReadType(url, securityTokenJson, returnType, out, new FhirResourceParser<>());
  }

  /**
   * A null tenant means the header is omitted entirely, not sent empty.
   */
  private void setTenantId(HttpURLConnection connection) {
    String tenantIdentifier = tenantContextAdapter.getTenantIdentifier();
    if (tenantIdentifier != null) {
      connection.setRequestProperty("tenantIdentifier", tenantIdentifier);
    }
  }

  private void setCuraApiKey(HttpURLConnection connection) {
    connection.setRequestProperty("CURA-API-KEY", configurationService.getCuraApiKey());
  }

  /**
   * Sets the remaining headers, then writes the JSON body; the write opens the connection, so
   * callers must finish configuring before calling this. Setting tenant and API key again just
   * overwrites identical values.
   */
  private void fillRequest(Object out, HttpURLConnection conn, String methodType) throws IOException {
    // setting the contentType of the request to be able to post and get
    // json
    conn.setRequestProperty("content-type", "application/json;charset=utf-8");
    conn.setRequestMethod(methodType);
    conn.setDoOutput(true);
    // Chunked mode means the body length need not be known in advance; 0 selects the default chunk
    // size.
    conn.setChunkedStreamingMode(0);

    setTenantId(conn);
    setCuraApiKey(conn);
    String jsonString = JacksonParser.toJson(out);

    // Encoded as UTF-8 to match the charset declared in the content-type above.
    conn.getOutputStream().write(jsonString.getBytes(StandardCharsets.UTF_8));
  }

  @Override
  public <T> HTTPReturnValue<T> httpGet(URL url, SecurityInterceptor securityInterceptor, Class<T> returnType) throws ServiceException, HttpErrorException {
    return httpGetWithTimeouts(url, securityInterceptor, returnType, configurationService.getConnectionTimeout(), configurationService.getSocketTimeout());
  }

  @Override
  public <T> HTTPReturnValue<T> httpGetAuditLogs(URL url, SecurityInterceptor securityInterceptor, Class<T> returnType) throws ServiceException, HttpErrorException {
    // Same as httpGet except the read timeout comes from the audit-log setting.
    return httpGetWithTimeouts(url, securityInterceptor, returnType, configurationService.getConnectionTimeout(), configurationService.getAuditLogsSocketTimeout());
  }

  @Override
  public void httpGet(URL url, SecurityInterceptor securityInterceptor) throws ServiceException, HttpErrorException {
    // With a null returnType a 200 body is never parsed and the result is discarded; error
    // statuses still throw.
    httpGet(url, securityInterceptor, null);
  }

  /**
   * Returns a configured GET connection that has not yet connected; the caller owns it and must
   * disconnect it. It is only disconnected here if setup fails.
   */
  @Override
  public HttpURLConnection getInitializedConnection(URL url, SecurityInterceptor securityInterceptor) throws ServiceException {
    HttpURLConnection connection = null;
    try {
      connection = (HttpURLConnection) url.openConnection();
      addRequestIdHeader(connection);
      if (securityInterceptor != null) {
        securityInterceptor.addAuthentication(connection);
      }
      connection.setRequestMethod("GET");
      connection.setReadTimeout(configurationService.getSocketTimeout());
      connection.setConnectTimeout(configurationService.getConnectionTimeout());
      setTenantId(connection);
      setCuraApiKey(connection);
    } catch (IOException e) {
      if (connection != null) {
        connection.disconnect();
      }
      throw ServiceExceptionTranslater.translateException(e);
    }
    return connection;
  }

  @Override
  public <T> HTTPReturnValue<T> httpPost(URL url, Object out, SecurityInterceptor securityInterceptor, Class<T> returnType) throws ServiceException, HttpErrorException {
    return callHttp(url, out, securityInterceptor, "POST", returnType);
  }

  @Override
  public <T> HTTPReturnValue<T> httpPut(URL url, Object out, SecurityInterceptor securityInterceptor, Class<T> returnType) throws ServiceException, HttpErrorException {
    return callHttp(url, out, securityInterceptor, "PUT", returnType);
  }

  @Override
  public void httpDelete(URL url, Object out, SecurityInterceptor securityInterceptor) throws ServiceException, HttpErrorException {
    callHttp(url, out, securityInterceptor, "DELETE", null);
  }

  @Override
  public <T> HTTPReturnValue<T> httpGetWithTimeouts(URL url, SecurityInterceptor securityInterceptor, Class<T> returnType, int connectionTimeOutInMillis, int socketTimeoutInMillis)
    throws ServiceException, HttpErrorException {
    HttpURLConnection connection = null;
    try {
      connection = (HttpURLConnection) url.openConnection();
      addRequestIdHeader(connection);
      if (securityInterceptor != null) {
        securityInterceptor.addAuthentication(connection);
      }
      connection.setRequestMethod("GET");
      connection.setReadTimeout(socketTimeoutInMillis);
      connection.setConnectTimeout(connectionTimeOutInMillis);
      setTenantId(connection);
      setCuraApiKey(connection);

      // 204 is accepted without reading a body; for example, a 204 carrying a Set-Cookie header
      // returns a value with a null resource and that cookie. Repeated getResponseCode calls reuse
      // the status already read.
      if (connection.getResponseCode() == HttpURLConnection.HTTP_NO_CONTENT) {
        return new HTTPReturnValue<>(null, connection.getHeaderField(COOKIES_HEADER));
      } else if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
        return throwExceptionWhenNoHttpOK(connection, connection.getResponseCode());
      } else if (returnType != null) {
        return parseHttpOKResponse(returnType, connection, new JacksonParserClass<>());
      } else {
        return null;
      }
    } catch (IOException e) {
      throw ServiceExceptionTranslater.translateException(e);
    } finally {
      if (connection != null) {
        connection.disconnect();
      }
    }
  }

  /**
   * Shared by POST, PUT and DELETE, all of which send a JSON body. Unlike httpGetWithTimeouts,
   * only 200 counts as success, so a 204 reply goes to throwExceptionWhenNoHttpOK and is thrown.
   */
  private <T> HTTPReturnValue<T> callHttp(URL url, Object out, SecurityInterceptor securityInterceptor, String methodType, Class<T> returnType) throws HttpErrorException, ServiceException {
    HttpURLConnection connection = null;
    try {
      connection = (HttpURLConnection) url.openConnection();

      addRequestIdHeader(connection);
      setCuraApiKey(connection);

      if (securityInterceptor != null) {
        securityInterceptor.addAuthentication(connection);
      }
      connection.setReadTimeout(configurationService.getSocketTimeout());
      connection.setConnectTimeout(configurationService.getConnectionTimeout());
      // Must come after authentication and timeouts, since it writes the body and so opens the
      // connection.
      fillRequest(out, connection, methodType);

      int responseCode = connection.getResponseCode();
      if (responseCode != HttpURLConnection.HTTP_OK) {
        return throwExceptionWhenNoHttpOK(connection, responseCode);
      } else if (returnType != null) {  //If returnType specified, parse the response
        return parseHttpOKResponse(returnType, connection, new JacksonParserClass<>());
      } else {
        return null;
      }
    } catch (IOException e) {
      throw ServiceExceptionTranslater.translateException(e);
    } finally {
      if (connection != null) {
        connection.disconnect();
      }
    }
  }

  //We want to throw an exception
  private <T> HTTPReturnValue<T> throwExceptionWhenNoHttpOK(HttpURLConnection conn, int responseCode) throws ServiceSecurityUnsupportedApiException, IOException, HttpErrorException {
    // Always throws; the generic return type only lets callers write "return
    // throwExceptionWhenNoHttpOK(...)". A 403 whose error-code header equals
    // SECURITY_UNSUPPORTED_API_VERSION gets its own exception wrapping an HttpErrorException.
    // Other 4xx codes carry the response body in the message. Every remaining code, such as 3xx or
    // 5xx, carries only the status message.
    if (responseCode == HttpURLConnection.HTTP_FORBIDDEN && "SECURITY_UNSUPPORTED_API_VERSION"
      .equals(conn.getHeaderField("HTTP_HEADER_ERROR_CODE_KEY"))) {
      throw new ServiceSecurityUnsupportedApiException("Unsupported API version.", new HttpErrorException(responseCode, conn.getResponseMessage(), conn.getHeaderField("HTTP_HEADER_ERROR_CODE_KEY")));
    } else if (isClientErrorStatus(responseCode)) {
      throw new HttpErrorException(responseCode, getResponseMessageWithBodyForErrorResponse(conn), conn.getHeaderField("HTTP_HEADER_ERROR_CODE_KEY"));
    }

    throw new HttpErrorException(responseCode, conn.getResponseMessage(), conn.getHeaderField("HTTP_HEADER_ERROR_CODE_KEY"));
  }

  /**
   * The body is appended only for text/plain responses; for example, a 404 whose body reads "no
   * such id" gives "Not Found: no such id". The body is decoded as UTF-8 whatever charset the
   * server declares. startsWith also matches "text/plain;charset=...". A null error stream,
   * meaning no body, falls back to the bare message.
   */
  private String getResponseMessageWithBodyForErrorResponse(HttpURLConnection conn) throws IOException {
    InputStream errorStream = conn.getErrorStream();
    if (conn.getContentType() != null && conn.getContentType().startsWith("text/plain") && errorStream != null) {
      return conn.getResponseMessage() + ": " + IOUtils.toString(errorStream, StandardCharsets.UTF_8);
    } else {
      return conn.getResponseMessage();
    }
  }

  /**
   * If returnType can hold a String (String, Object or CharSequence, for example), the raw text is
   * returned unparsed. Otherwise the chosen Parser converts it.
   */
  private <T> HTTPReturnValue<T> parseHttpOKResponse(Class<T> returnType, HttpURLConnection conn, Parser<T> parser) throws ServiceException, HttpErrorException {

    try {
      int responseCode = conn.getResponseCode();
      if (responseCode == HttpURLConnection.HTTP_OK) {
        T resource;
        // The whole body is read into memory before parsing, and try-with-resources closes the
        // stream even if parsing fails.
        try (InputStream inputStream = conn.getInputStream()) {
          String responseText = IOUtils.toString(inputStream, StandardCharsets.UTF_8);
          if (returnType != null && returnType.isAssignableFrom(String.class)) {
            resource = (T) responseText;
          } else {
            resource = parser.parse(returnType, responseText);
          }

          String cookies = conn.getHeaderField(COOKIES_HEADER);
          return new HTTPReturnValue<>(resource, cookies);
        }
      } else {
        return throwExceptionWhenNoHttpOK(conn, responseCode);
      }
    } catch (IOException e) {
      throw ServiceExceptionTranslater.translateException(e);
    }
  }

  /**
   * The same id goes into the header and the thread-local, so getRequestIdForCurrentThread reports
   * what was actually sent.
   */
  private void addRequestIdHeader(HttpURLConnection connection) {
    String currentRequestId = requestIdAdapter.getRequestId();
    connection.setRequestProperty("RequestId", currentRequestId);
    requestId.set(currentRequestId);
  }

  /**
   * Returns the id from this thread's most recent request through any instance, or null if this
   * thread has sent none.
   */
  public static String getRequestIdForCurrentThread(){
    return requestId.get();
  }

  /**
   * Uses a fixed boundary string. The part header goes through the UTF-8 writer, the raw content
   * is copied straight to the output stream, and then the closing delimiter is written. Both 200
   * and 204 count as success.
   */
  @Override
  public void httpPostMultipart(URL url, SecurityInterceptor securityInterceptor, MultipartContent multipartContent)
    throws ServiceException {
    HttpURLConnection connection = null;
    try {
      connection = (HttpURLConnection) url.openConnection();
      connection.setDoOutput(true);

      initializeRequestHeader(securityInterceptor, connection, "POST");
      connection.addRequestProperty("Content-Type", "multipart/form-data; boundary=----ContentBoundary----");

      OutputStream outputStream = connection.getOutputStream();
      BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
      multipartContent.write("----ContentBoundary----", writer);
      IOUtils.copy(multipartContent.getInputStream(), outputStream);

      outputStream.flush();
      // The closing delimiter is "--" + boundary + "--"; with boundary "----ContentBoundary----"
      // that gives "------ContentBoundary------".
      writer.write("\n------ContentBoundary------\n");
      writer.flush();

      outputStream.close();
      writer.close();

      // Reading the status only after the body streams are closed makes the request complete
      // before the response is awaited.
      int responseCode = connection.getResponseCode();
      if (responseCode != HttpURLConnection.HTTP_OK && responseCode != HttpURLConnection.HTTP_NO_CONTENT) {
        // The return value is ignored; the call exists only to throw for unexpected statuses.
        throwExceptionWhenNoHttpOK(connection, responseCode);
      }
    } catch (IOException | HttpErrorException e) {
      throw ServiceExceptionTranslater.translateException(e);
    } finally {
      if (connection != null) {
        connection.disconnect();
      }
    }
  }

  /**
   * On success the connection is deliberately left open inside the returned stream, and the caller
   * must close byteStream. The outer catch of Throwable disconnects on any failure, including
   * unchecked ones. It then rethrows; because the rethrow is precise, only ServiceException needs
   * declaring.
   */
  @Override
  public HttpReturnValueBinary httpGetBinary(URL url, SecurityInterceptor securityInterceptor) throws ServiceException {
    HttpURLConnection connection = null;
    try {
      try {
        connection = (HttpURLConnection) url.openConnection();
        initializeRequestHeader(securityInterceptor, connection, "GET");

        int responseCode = connection.getResponseCode();
        if (responseCode != HttpURLConnection.HTTP_OK) {
          // Any status other than 200, including 204, is reported as a ServiceException carrying
          // the code.
          throw new ServiceException(String.format("Could not download file from file service - ResonseCode: %d", responseCode));
        }
        //Read returned headers
        Map<String, List<String>> headerFields = connection.getHeaderFields();
        Map<String, String> httpHeadersMap = new CaseInsensitiveMap<>(headerFields.size());
        for (Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
          // HttpURLConnection lists the status line under a null key, which is skipped here.
          if (entry.getKey() != null) {  //One entry always has null
            // Only the first value of each header is kept; a repeated header such as Set-Cookie
            // loses its later values. Lookups ignore case.
            httpHeadersMap.put(entry.getKey(), entry.getValue().get(0));
          }
        }
        HttpReturnValueBinary httpReturnValueBinary = new HttpReturnValueBinary();
        httpReturnValueBinary.byteStream = new DisconnectingInputStream(connection.getInputStream(), connection);
        httpReturnValueBinary.httpHeadersMap = httpHeadersMap;
        // the connection stays open until the returned stream is closed
        return httpReturnValueBinary;
      } catch (IOException e) {
        throw ServiceExceptionTranslater.translateException(e);
      }
    } catch (Throwable e) {
      if (connection != null) {
        connection.disconnect();
      }
      throw e;
    }
  }

  @Override
  public HttpReturnValueBinary httpGetBinary(String url, SecurityInterceptor securityInterceptor) throws ServiceException {
    try {
      // A malformed string is translated into a service exception instead of escaping as
      // MalformedURLException.
      return httpGetBinary(new URL(url), securityInterceptor);
    } catch (MalformedURLException e) {
      throw ServiceExceptionTranslater.translateException(e);
    }
  }

  /**
   * Used by the multipart and binary paths. The method is set first and everything here happens
   * before connecting, since later changes to the request would be rejected.
   */
  private void initializeRequestHeader(SecurityInterceptor securityInterceptor, HttpURLConnection connection, String methodType) throws ProtocolException {
    connection.setRequestMethod(methodType);
    addRequestIdHeader(connection);
    setCuraApiKey(connection);
    setTenantId(connection);

    if (securityInterceptor != null) {
      securityInterceptor.addAuthentication(connection);
    }
    connection.setReadTimeout(configurationService.getSocketTimeout());
    connection.setConnectTimeout(configurationService.getConnectionTimeout());
  }

  /**
   * Strategy used by parseHttpOKResponse to turn a 200 body into the requested type.
   */
  interface Parser<T> {
    T parse(Class<T> returnType, String text) throws ServiceException, HttpErrorException;
  }

  static class JacksonParserClass<T> implements Parser<T> {
    @Override
    public T parse(Class<T> returnType, String text) throws ServiceException, HttpErrorException {
      // A null or empty body yields a null resource instead of a parse error; for example, an
      // empty 200 reply returns an HTTPReturnValue holding null.
      return Strings.isNullOrEmpty(text) ? null : JacksonParser.fromJson(new StringReader(text), returnType);
    }
  }

  /**
   * Non-static because it needs the enclosing instance's curaFhirContext. Unlike the Jackson
   * parser, it passes empty text straight to the FHIR parser.
   */
  private class FhirResourceParser<T extends IBaseResource> implements Parser<T> {
    @Override
    public T parse(Class<T> returnType, String text) throws ServiceException, HttpErrorException {
      return (T) curaFhirContext.getContext().newJsonParser().parseResource(returnType, text);
    }
  }

  /**
   * Used to make sure that the HttpURLConnection for the binary blob is
   * disconnected when the stream is closed.
   */
  private static final class DisconnectingInputStream extends FilterInputStream {
    /**
     * The connection this stream's data comes from; it is disconnected when the stream is closed.
     */
    private final HttpURLConnection connection;

    DisconnectingInputStream(InputStream in, HttpURLConnection connection) {
      super(in);
      this.connection = connection;
    }

    @Override
    public void close() throws IOException {
      try {
        // The finally block makes disconnect run even when closing the wrapped stream throws.
        super.close();
      } finally {
        connection.disconnect();
      }
    }

  }

  /**
   * Covers 400 through 499 inclusive; for example, 400 and 499 give true, while 399 and 500 give
   * false.
   */
  private boolean isClientErrorStatus(int responseCode) {
    return 400 <= responseCode && responseCode < 500;
  }
}
