/*
 * Builds OkHttpClient instances whose timeouts come from ConfigurationService and which carry
 * three interceptors. The interceptors add authentication, a RequestId header and a
 * tenantIdentifier header. Each interceptor class also implements the HAPI FHIR
 * IClientInterceptor, so the same header logic serves OkHttp chains through intercept and FHIR
 * requests through interceptRequest. DefaultInterceptor supplies pass-through and no-op defaults
 * that each subclass overrides.
 */
package com.privivio.cura.client.core.service.httpclient;

import ca.uhn.fhir.rest.client.api.IClientInterceptor;
import ca.uhn.fhir.rest.client.api.IHttpRequest;
import ca.uhn.fhir.rest.client.api.IHttpResponse;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.multitenant.TenantContextAdapter;
import com.privivio.cura.client.core.service.security.AuthenticatedRequestBuilder;
import com.privivio.cura.client.core.tracing.RequestIdAdapter;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OKHttpUtil {
  private final AuthenticatedRequestBuilder authenticatedRequestBuilder;
  private final ConfigurationService configurationService;
  private final RequestIdAdapter requestIdAdapter;
  private final TenantContextAdapter tenantContextAdapter;

  public OKHttpUtil(AuthenticatedRequestBuilder authenticatedRequestBuilder,
                    ConfigurationService configurationService,
                    RequestIdAdapter requestIdAdapter, TenantContextAdapter tenantContextAdapter) {
    this.authenticatedRequestBuilder = authenticatedRequestBuilder;
    this.configurationService = configurationService;
    this.requestIdAdapter = requestIdAdapter;
    this.tenantContextAdapter = tenantContextAdapter;
  }

  /**
   * Takes both timeouts from configuration as milliseconds. Passes true so that the security step
   * is told to fail when no current user is present.
   */
  public OkHttpClient buildOkHttpClient() {
    return buildOKHttpClient(configurationService.getConnectionTimeout(), configurationService.getSocketTimeout(), true);
  }

  /**
   * Converts the caller's Duration to milliseconds, so Duration.ofSeconds(5) becomes 5000. Passes
   * false, so the security step is asked not to fail when there is no current user.
   */
  public OkHttpClient buildOKHttpClient(Duration connectTimeout) {
    return this.buildOKHttpClient(connectTimeout.toMillis(), configurationService.getSocketTimeout(), false);
  }

  /**
   * The socket timeout is used for both the write timeout and the read timeout.
   */
  private OkHttpClient buildOKHttpClient(long connectionTimeout, long socketTimeout, boolean failIfCurrentUserIsNull) {
    OkHttpClient.Builder builder = new OkHttpClient()
        .newBuilder()
        .connectTimeout(connectionTimeout, TimeUnit.MILLISECONDS)
        .writeTimeout(socketTimeout, TimeUnit.MILLISECONDS)
        .readTimeout(socketTimeout, TimeUnit.MILLISECONDS);
    // OkHttp application interceptors run in the order they are added: security first, then
    // request id, then tenant.
    builder.addInterceptor(new SecurityInterceptor(authenticatedRequestBuilder, failIfCurrentUserIsNull));
    builder.addInterceptor(new RequestIdInterceptor(requestIdAdapter));
    builder.addInterceptor(new TenantIdRequestInterceptor(tenantContextAdapter));
    return builder.build();
  }

  /**
   * intercept forwards the request unchanged, and the two FHIR hooks do nothing.
   */
  private abstract static class DefaultInterceptor implements IClientInterceptor, Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
      return chain.proceed(chain.request());
    }

    @Override
    public void interceptRequest(IHttpRequest theRequest) {

    }

    @Override
    public void interceptResponse(IHttpResponse theResponse) throws IOException {

    }
  }

  private static class SecurityInterceptor extends DefaultInterceptor implements IClientInterceptor, Interceptor {
    private final AuthenticatedRequestBuilder authenticatedRequestBuilder;
    private final boolean failIfCurrentUserIsNull;

    public SecurityInterceptor(AuthenticatedRequestBuilder authenticatedRequestBuilder, boolean failIfCurrentUserIsNull) {
      this.authenticatedRequestBuilder = authenticatedRequestBuilder;
      this.failIfCurrentUserIsNull = failIfCurrentUserIsNull;
    }

    @Override
    public void interceptRequest(IHttpRequest request) {
      // Lets the builder set up authentication on the FHIR request, passing along the fail flag
      // fixed at construction.
      authenticatedRequestBuilder.configureHttpRequest(request, failIfCurrentUserIsNull);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
      // OkHttp requests cannot be changed in place, so a builder copy is configured and then
      // rebuilt.
      Request.Builder builder = chain.request().newBuilder();
      authenticatedRequestBuilder.configureHttpRequest(builder, failIfCurrentUserIsNull);
      return chain.proceed(builder.build());
    }
  }

  private static class RequestIdInterceptor extends DefaultInterceptor implements IClientInterceptor, Interceptor {
    private final RequestIdAdapter requestIdAdapter;

    public RequestIdInterceptor(RequestIdAdapter requestIdAdapter) {
      this.requestIdAdapter = requestIdAdapter;
    }

    @Override
    public void interceptRequest(IHttpRequest request) {
      // The id is read once, so the header and OkHttpRequestIdHolder get the same value.
      String requestId = requestIdAdapter.getRequestId();
      request.addHeader("RequestId", requestId);
      OkHttpRequestIdHolder.setRequestId(requestId);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
      String requestId = requestIdAdapter.getRequestId();
      // The holder is set before the call proceeds, so the id is recorded even if the call later
      // fails.
      OkHttpRequestIdHolder.setRequestId(requestId);
      // addHeader appends, so any RequestId header already on the request is kept alongside this
      // one.
      var request = chain.request().newBuilder()
          .addHeader("RequestId", requestId)
          .build();
      return chain.proceed(request);
    }
  }

  private static class TenantIdRequestInterceptor extends DefaultInterceptor implements IClientInterceptor, Interceptor {
    private TenantContextAdapter tenantContextAdapter;

    public TenantIdRequestInterceptor(TenantContextAdapter tenantContextAdapter) {
      this.tenantContextAdapter = tenantContextAdapter;
    }

    @Override
    public void interceptRequest(IHttpRequest request) {
      // When no tenant is known, the FHIR request is sent without a tenant header.
      String tenantIdentifier = tenantContextAdapter.getTenantIdentifier();
      if (tenantIdentifier != null) {
        request.addHeader("tenantIdentifier", tenantIdentifier);
      }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
      String tenantIdentifier = tenantContextAdapter.getTenantIdentifier();
      // Only a non-null tenant causes the request to be rebuilt. Otherwise the original request is
      // passed on.
      if (tenantIdentifier != null) {
        var request = chain.request().newBuilder()
            .addHeader("tenantIdentifier", tenantIdentifier)
            .build();
        return chain.proceed(request);
      }
      return chain.proceed(chain.request());
    }
  }
}
