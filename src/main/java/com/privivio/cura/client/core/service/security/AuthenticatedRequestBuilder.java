/*
 * Declares ways to add the current user's authentication to an HttpURLConnection, a HAPI FHIR
 * request, or an OkHttp request builder.
 */
package com.privivio.cura.client.core.service.security;

import ca.uhn.fhir.rest.client.api.IHttpRequest;

import java.net.HttpURLConnection;

import okhttp3.Request;

public interface AuthenticatedRequestBuilder {
    void addCurrentUserAuthentication(HttpURLConnection httpConnection);

    void configureHttpRequest(IHttpRequest requestBuilder, boolean addAuthentication);

    void configureHttpRequest(Request.Builder requestBuilder, boolean addAuthentication);
}
