/*
 * Carries a form-encoded POST request for the proxy: the superclass holds the URL, headers and a
 * fixed POST method, and this subclass adds the form fields and a redirect flag.
 */
package com.privivio.cura.services.api.integration.proxy;

import java.util.Collections;
import java.util.Map;

public class ProxyRequestFormUrlencodedInput extends ProxyRequestInput {
    private final Map<String, String> formFields;
    private final boolean doNotFollowRedirects;

    public ProxyRequestFormUrlencodedInput(final String serverUrl, final Map<String, String> formFields, final Map<String, String> headers, final boolean doNotFollowRedirects) {
        // The map argument selects the superclass's query-parameter constructor, so query
        // parameters are empty and the JSON body is null; form data travels only in formFields.
        super(serverUrl, Collections.emptyMap(), headers, "POST");
        this.formFields = formFields;
        this.doNotFollowRedirects = doNotFollowRedirects;
    }

    public Map<String, String> getFormFields() {
        return formFields;
    }

    public boolean isDoNotFollowRedirects() {
        return doNotFollowRedirects;
    }
}
