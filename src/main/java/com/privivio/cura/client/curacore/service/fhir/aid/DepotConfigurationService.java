/*
 * Fetches two depot configuration objects over HTTP from paths under the FHIR server base, using
 * the default security interceptor. The file upload read lets every error reach the caller. The
 * aid module read swallows any exception and returns an empty default object.
 */
package com.privivio.cura.client.curacore.service.fhir.aid;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.service.httpclient.DefaultSecurityInterceptor;
import com.privivio.cura.client.core.service.httpclient.HttpClient;
import com.privivio.cura.services.api.configuration.aid.AidModuleConfiguration;
import com.privivio.cura.services.api.configuration.fileupload.FileUploadConfigurations;

import java.net.URL;

import javax.inject.Inject;

public class DepotConfigurationService {

    /**
     * Appended to the configured FHIR server base to form the request URL.
     */
    private static final String READ_DEPOT_FILEUPLOAD_CONFIGURATION = "/aiddepot/fileuploadconfiguration";

    private static final String READ_DEPOT_AIDMODULE_CONFIGURATION = "/aiddepot/aidmoduleconfiguration";
    private HttpClient httpClient;
    private ConfigurationService configurationService;
    private DefaultSecurityInterceptor defaultSecurityInterceptor;

    @Inject
    public DepotConfigurationService(HttpClient httpClient, ConfigurationService configurationService, DefaultSecurityInterceptor defaultSecurityInterceptor) {
        this.httpClient = httpClient;
        this.configurationService = configurationService;
        this.defaultSecurityInterceptor = defaultSecurityInterceptor;
    }

    /**
     * Builds the URL on each call. A malformed URL and any HTTP error propagate, because the
     * method declares Exception.
     */
    public FileUploadConfigurations readDepotFileuploadConfiguration() throws Exception {
        final URL url = new URL(configurationService.getFhirServerBase() + READ_DEPOT_FILEUPLOAD_CONFIGURATION);
        return httpClient.httpGet(url, defaultSecurityInterceptor, FileUploadConfigurations.class).getValue();
    }

    /**
     * Any failure, including a malformed URL or an HTTP error, yields a default-constructed
     * AidModuleConfiguration, so callers cannot tell a failed read from an empty one.
     */
    public AidModuleConfiguration readDepotAidModuleConfiguration() {
        try {
            final URL url = new URL(configurationService.getFhirServerBase() + READ_DEPOT_AIDMODULE_CONFIGURATION);
            return httpClient.httpGet(url, defaultSecurityInterceptor, AidModuleConfiguration.class).getValue();
        } catch (Exception ex) {
            return new AidModuleConfiguration();
        }
    }


}
