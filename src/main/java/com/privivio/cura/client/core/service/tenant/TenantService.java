/*
 * Looks up a tenant's name over HTTP from the tenant info path of the configured server. The
 * service is singleton-scoped and holds no state beyond its two injected services.
 */
package com.privivio.cura.client.core.service.tenant;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceExceptionTranslater;
import com.privivio.cura.client.core.service.httpclient.HttpClient;

import java.net.URL;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TenantService {

    private static final String TENANT_MANAGER_PATH = "/fhir-server/tenantinfo/";

    private final HttpClient httpClient;
    private final ConfigurationService configurationService;

    @Inject
    public TenantService(HttpClient httpClient, ConfigurationService configurationService) {
        this.httpClient = httpClient;
        this.configurationService = configurationService;
    }

    public String getTenantName(String tenantCode) throws ServiceException {
        // For tenant code "abc", the URL is the server base followed by
        // "/fhir-server/tenantinfo/abc/name". The code is inserted exactly as given.
        String url = configurationService.getServerBase() + TENANT_MANAGER_PATH + tenantCode + "/name";
        try {
            URL realUrl = new URL(url);

            return (String) httpClient.httpGet(realUrl, null, String.class).getValue();
        } catch (Exception e) {
            // Any exception is converted into the exception that ServiceExceptionTranslater
            // returns, which is then thrown. This includes a malformed URL and a response value
            // that is not a String.
            throw ServiceExceptionTranslater.translateException(e);
        }
    }
}
