/*
 * Asks the remote server for an HTML diff of two texts. The URL is built from the configured FHIR
 * server base, and the texts are posted through the injected HttpClient with the default security
 * interceptor. Failures become ServiceException.
 */
package com.privivio.cura.client.core.service.diffmatchpatch;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceExceptionTranslater;
import com.privivio.cura.client.core.service.httpclient.DefaultSecurityInterceptor;
import com.privivio.cura.client.core.service.httpclient.HttpClient;
import com.privivio.cura.client.core.service.httpclient.HttpErrorException;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;

import javax.inject.Inject;

public class DiffService {
    private ConfigurationService configurationService;
    private HttpClient httpClient;
    private DefaultSecurityInterceptor defaultSecurityInterceptor;

    @Inject
    public DiffService(ConfigurationService configurationService, HttpClient httpClient, DefaultSecurityInterceptor defaultSecurityInterceptor) {
        this.configurationService = configurationService;
        this.httpClient = httpClient;
        this.defaultSecurityInterceptor = defaultSecurityInterceptor;
    }

    /**
     * For a base B the request goes to B/diff/html, so a base ending in a slash yields a double
     * slash. The body is a two-element list with textFirst before textSecond, and the response's
     * String value is returned.
     */
    public String generateHtmlDiff(String textFirst, String textSecond) throws ServiceException {
        String url = configurationService.getFhirServerBase() + "/diff/html";
        try {
            return httpClient.httpPost(new URL(url), Arrays.asList(textFirst, textSecond), defaultSecurityInterceptor, String.class).getValue();
        } catch (MalformedURLException e) {
            throw new ServiceException("URL " + url + " is not correct ", e);
        } catch (HttpErrorException e) {
            // HTTP error responses go through ServiceExceptionTranslater rather than being wrapped
            // here.
            throw ServiceExceptionTranslater.translateException(e);
        }
    }
}
