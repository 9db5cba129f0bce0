// Stand-in for hapi-fhir-client-okhttp (ca.uhn.hapi.fhir), not served by any registry:
// a HAPI client factory whose HTTP client is OkHttp, so FHIR calls go through the OkHttpClient
// (and its interceptors) that the app hands it with setHttpClient.
package ca.uhn.fhir.okhttp.client;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.rest.api.RequestTypeEnum;
import ca.uhn.fhir.rest.client.api.Header;
import ca.uhn.fhir.rest.client.api.IHttpClient;
import ca.uhn.fhir.rest.client.impl.RestfulClientFactory;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;

public class OkHttpRestfulClientFactory extends RestfulClientFactory {

    private OkHttpClient httpClient;
    private Proxy proxy;

    public OkHttpRestfulClientFactory(FhirContext fhirContext) {
        super(fhirContext);
    }

    @Override
    protected IHttpClient getHttpClient(String serverBase) {
        return getHttpClient(new StringBuilder(serverBase), null, null, RequestTypeEnum.GET, Collections.emptyList());
    }

    @Override
    public synchronized IHttpClient getHttpClient(StringBuilder url, Map<String, List<String>> ifNoneExistParams,
                                                  String ifNoneExistString, RequestTypeEnum requestType, List<Header> headers) {
        return new OkHttpRestfulClient(getNativeHttpClient(), url, ifNoneExistParams, ifNoneExistString, requestType, headers);
    }

    /** The client handed in, else one built from this factory's timeouts and proxy. */
    private synchronized OkHttpClient getNativeHttpClient() {
        if (httpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(getConnectTimeout(), TimeUnit.MILLISECONDS)
                    .readTimeout(getSocketTimeout(), TimeUnit.MILLISECONDS)
                    .writeTimeout(getSocketTimeout(), TimeUnit.MILLISECONDS)
                    .proxy(proxy);
            if (proxy != null && getProxyUsername() != null) {
                String credentials = Credentials.basic(getProxyUsername(), getProxyPassword());
                builder.proxyAuthenticator((route, response) ->
                        response.request().newBuilder().header("Proxy-Authorization", credentials).build());
            }
            httpClient = builder.build();
        }
        return httpClient;
    }

    @Override
    protected synchronized void resetHttpClient() {
        httpClient = null;
    }

    /** Takes an okhttp3.OkHttpClient. */
    @Override
    public synchronized <T> void setHttpClient(T client) {
        httpClient = (OkHttpClient) client;
    }

    /**
     * The HAPI OkHttp factory rejects proxies with UnsupportedOperationException; this stub keeps
     * an HTTP proxy, adding Basic Proxy-Authorization when a user name is set, and drops the
     * current client so the next call builds one with the proxy, even a client given through
     * setHttpClient.
     */
    @Override
    public synchronized void setProxy(String host, Integer port) {
        proxy = host == null ? null : new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(host, port));
        resetHttpClient();
    }
}
