/*
 * Holds one outgoing proxied HTTP request: the target URL, query parameters, headers, the method
 * name and an optional JSON body. The three public constructors all delegate to the private one.
 * Each fills in either query parameters or a body, and the other is set to an empty map or to
 * null. All fields are final, but the maps are kept as the references passed in, so a caller who
 * changes its map afterwards changes the request too.
 */
package com.privivio.cura.services.api.integration.proxy;

import java.util.Collections;
import java.util.Map;

public class ProxyRequestInput {
    private final String serverUrl;
    private final Map<String, Object> queryParams;
    private final Map<String, String> headers;
    private final String httpMethod;
    private final String jsonBody;

    /**
     * Neither query parameters nor body: getQueryParams returns an empty map rather than null, and
     * getJsonBody returns null.
     */
    public ProxyRequestInput(final String serverUrl, final Map<String, String> headers, final String httpMethod) {
        this(serverUrl, Collections.emptyMap(), headers, httpMethod, null);
    }

    public ProxyRequestInput(final String serverUrl, final Map<String, Object> queryParams, final Map<String, String> headers, final String httpMethod) {
        this(serverUrl, queryParams, headers, httpMethod, null);
    }

    /**
     * Body-only form: query parameters fall back to an empty map, so code reading them needs no
     * null check.
     */
    public ProxyRequestInput(final String serverUrl, final String jsonRequestBody, final Map<String, String> headers, final String httpMethod) {
        this(serverUrl, Collections.emptyMap(), headers, httpMethod, jsonRequestBody);
    }

    /**
     * The only place fields are assigned; every public constructor reaches it through this(...).
     */
    private ProxyRequestInput(final String serverUrl, final Map<String, Object> queryParams, final Map<String, String> headers, final String httpMethod, final String jsonRequestBody) {
        this.serverUrl = serverUrl;
        this.queryParams = queryParams;
        this.headers = headers;
        this.httpMethod = httpMethod;
        this.jsonBody = jsonRequestBody;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public Map<String, Object> getQueryParams() {
        return queryParams;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    /**
     * Non-null only when the String-body constructor was used, and even then only if the caller
     * passed a non-null body.
     */
    public String getJsonBody() {
        return jsonBody;
    }
}
