/*
 * Fetches a Flexview access token for one citizen over HTTP from the configured FHIR server.
 * getToken builds the request URL from the server base, a fixed path and a citizenId query
 * parameter. It then sends a GET through HttpClient with DefaultSecurityInterceptor and returns
 * the response value as a String. URL and HTTP failures are turned into ServiceException.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceExceptionTranslater;
import com.privivio.cura.client.core.service.httpclient.DefaultSecurityInterceptor;
import com.privivio.cura.client.core.service.httpclient.HttpClient;
import com.privivio.cura.client.core.service.httpclient.HttpErrorException;

import java.net.MalformedURLException;
import java.net.URL;

import javax.inject.Inject;

public class FlexviewService {


    /**
     * Joined to the server base by plain string concatenation, so a base that ends in "/" yields a
     * double slash before flexview.
     */
    private static final String TOKEN_BY_URL = "/flexview/accessToken";
    private final ConfigurationService configurationService;
    private final HttpClient httpClient;
    private final DefaultSecurityInterceptor defaultSecurityInterceptor;

    @Inject
    public FlexviewService(ConfigurationService configurationService, HttpClient httpClient, DefaultSecurityInterceptor defaultSecurityInterceptor) {

        this.configurationService = configurationService;
        this.httpClient = httpClient;
        this.defaultSecurityInterceptor = defaultSecurityInterceptor;
    }


    /**
     * Get the Flexview access token for the given citizen from the server
     */
    public String getToken(String citizenCpr) throws ServiceException {
        // Example: base B and citizen X give "B/flexview/accessToken?citizenId=X". A null citizen
        // becomes the text "null" through string concatenation.
        String urlText = configurationService.getFhirServerBase() + TOKEN_BY_URL + "?citizenId=" + citizenCpr;
        try {
            URL url = new URL(urlText);
            return  (String) httpClient.httpGet(url, defaultSecurityInterceptor, String.class ).getValue();
        } catch (MalformedURLException e) {
            // Thrown when the assembled text is not a valid URL, for example a base without a
            // protocol; the message includes the full URL text.
            throw new ServiceException("URL " + urlText + " is not correct ", e);
        } catch (HttpErrorException e) {
            // translateException turns the HTTP error into the ServiceException that is thrown
            // here.
            throw ServiceExceptionTranslater.translateException(e);
        }
    }

}
