/*
 * Reads the aid depot delivery configuration with an HTTP GET against the FHIR server base taken
 * from configuration. The request goes through the default security interceptor. A bad URL and an
 * HTTP error are both turned into a ServiceException.
 */
package com.privivio.cura.client.core.service.fhir.aid;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceExceptionTranslater;
import com.privivio.cura.client.core.service.httpclient.DefaultSecurityInterceptor;
import com.privivio.cura.client.core.service.httpclient.HttpClient;
import com.privivio.cura.client.core.service.httpclient.HttpErrorException;
import com.privivio.cura.services.api.aiddepot.DepotDeliveryConfiguration;

import java.net.MalformedURLException;
import java.net.URL;

import javax.inject.Inject;

public class DeliveryConfigurationService {

    /**
     * Path appended directly to the configured server base, with no separator added.
     */
    private static final String READ_DEPOT_DELIVERY_CONFIGURATION = "/aiddepot/deliveryconfiguration";

    private HttpClient httpClient;
    private ConfigurationService configurationService;
    private DefaultSecurityInterceptor defaultSecurityInterceptor;

    @Inject
    public DeliveryConfigurationService(HttpClient httpClient, ConfigurationService configurationService,
                                        DefaultSecurityInterceptor defaultSecurityInterceptor) {
        this.httpClient = httpClient;
        this.configurationService = configurationService;
        this.defaultSecurityInterceptor = defaultSecurityInterceptor;
    }

    public DepotDeliveryConfiguration readDeliveryConfiguration() throws ServiceException {
        try {
            URL deliveryDepotServiceUrl = new URL(configurationService.getFhirServerBase() + READ_DEPOT_DELIVERY_CONFIGURATION);
            // The response body is mapped to DepotDeliveryConfiguration and its value is returned.
            return httpClient.httpGet(deliveryDepotServiceUrl, defaultSecurityInterceptor, DepotDeliveryConfiguration.class).getValue();
        } catch (HttpErrorException | MalformedURLException e) {
            throw ServiceExceptionTranslater.translateException(e);
        }
    }
}
