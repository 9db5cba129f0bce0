/*
 * Reads the depot delivery configuration over HTTP from a path under the FHIR server base, using
 * the default security interceptor. HTTP errors and a malformed URL are translated into the
 * module's ServiceException type.
 */
package com.privivio.cura.client.curacore.service.fhir.aid;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceExceptionTranslater;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.httpclient.DefaultSecurityInterceptor;
import com.privivio.cura.client.core.service.httpclient.HttpClient;
import com.privivio.cura.client.core.service.httpclient.HttpErrorException;
import com.privivio.cura.services.api.aiddepot.DepotDeliveryConfiguration;

import java.net.MalformedURLException;
import java.net.URL;

import javax.inject.Inject;

public class DepotDeliveryConfigurationService {

    /**
     * Appended to the configured FHIR server base for each read.
     */
    private static final String READ_DEPOT_DELIVERY_CONFIGURATION = "/aiddepot/deliveryconfiguration";
    private FhirServiceWrapper fhirServiceWrapper;
    private HttpClient httpClient;
    private ConfigurationService configurationService;
    private DefaultSecurityInterceptor defaultSecurityInterceptor;

    @Inject
    public DepotDeliveryConfigurationService(FhirServiceWrapper fhirServiceWrapper, HttpClient httpClient, ConfigurationService configurationService, DefaultSecurityInterceptor defaultSecurityInterceptor) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.httpClient = httpClient;
        this.configurationService = configurationService;
        this.defaultSecurityInterceptor = defaultSecurityInterceptor;
    }

    /**
     * The URL is rebuilt from the current server base on each call. Only HttpErrorException and
     * MalformedURLException are caught; ServiceExceptionTranslater turns them into the exception
     * that is then thrown.
     */
    public DepotDeliveryConfiguration readDepotDeliveryConfiguration() throws ServiceException {
        try {
            final URL url = new URL(configurationService.getFhirServerBase() + READ_DEPOT_DELIVERY_CONFIGURATION);
            return httpClient.httpGet(url, defaultSecurityInterceptor, DepotDeliveryConfiguration.class).getValue();
        } catch (HttpErrorException | MalformedURLException e) {
            throw ServiceExceptionTranslater.translateException(e);
        }
    }
}
