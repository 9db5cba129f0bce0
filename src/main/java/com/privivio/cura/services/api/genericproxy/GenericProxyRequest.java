/*
 * Holder of a url and body as public fields, settable directly or together.
 */
package com.privivio.cura.services.api.genericproxy;

public class GenericProxyRequest {

    public String url;
    public String body;

    public GenericProxyRequest() {
    }

    public GenericProxyRequest(String url, String body) {
        this.url = url;
        this.body = body;
    }
}
