/*
 * Implements the HttpClient security hook by handing each connection to
 * AuthenticatedRequestBuilder, which adds the current user's authentication to it.
 */
package com.privivio.cura.client.core.service.httpclient;

import com.privivio.cura.client.core.service.security.AuthenticatedRequestBuilder;

import java.net.HttpURLConnection;

import javax.inject.Inject;

public class DefaultSecurityInterceptor implements HttpClient.SecurityInterceptor {
    private final AuthenticatedRequestBuilder authenticatedRequestBuilder;

    @Inject
    public DefaultSecurityInterceptor(AuthenticatedRequestBuilder authenticatedRequestBuilder) {
        this.authenticatedRequestBuilder = authenticatedRequestBuilder;
    }

    @Override
    public void addAuthentication(HttpURLConnection connection) {
        // Keeps no user state of its own, so the credentials added depend only on the builder at
        // the moment of the call.
        authenticatedRequestBuilder.addCurrentUserAuthentication(connection);
    }
}
