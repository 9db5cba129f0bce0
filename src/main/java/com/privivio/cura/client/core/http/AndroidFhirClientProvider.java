/*
 * Creates and caches one FHIR generic client per server base. Each client points at the configured
 * server address plus that base's path and uses JSON encoding. The okHttpUtil built in the
 * constructor from the request builder, configuration, request id adapter and tenant adapter
 * supplies a fresh HTTP client each time a FHIR client is created. Lookups run without locking on
 * a concurrent map, and only creation is synchronized, so concurrent first calls for the same base
 * produce a single client.
 */
package com.privivio.cura.client.core.http;

import ca.uhn.fhir.rest.api.EncodingEnum;
import ca.uhn.fhir.rest.client.api.IGenericClient;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.multitenant.TenantContextAdapter;
import com.privivio.cura.client.core.service.fhir.CuraFhirContext;
import com.privivio.cura.client.core.service.fhir.CuraFhirServerBase;
import com.privivio.cura.client.core.service.fhir.CuraFhirService;
import com.privivio.cura.client.core.service.httpclient.OKHttpUtil;
import com.privivio.cura.client.core.service.security.AuthenticatedRequestBuilder;
import com.privivio.cura.client.core.tracing.RequestIdAdapter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AndroidFhirClientProvider implements CuraFhirService {

    /**
     * Holds one client per server base; the map also serves as the lock for creation in getClient.
     */
    private final Map<CuraFhirServerBase, IGenericClient> clients = new ConcurrentHashMap<>();

    private final ConfigurationService configurationService;
    private final CuraFhirContext curaFhirContext;
    private final OKHttpUtil okHttpUtil;

    @Inject
    public AndroidFhirClientProvider(AuthenticatedRequestBuilder authenticatedRequestBuilder,
                                     ConfigurationService configurationService, CuraFhirContext curaFhirContext,
                                     RequestIdAdapter requestIdAdapter, TenantContextAdapter tenantContextAdapter) {
        this.configurationService = configurationService;
        this.curaFhirContext = curaFhirContext;

        okHttpUtil = new OKHttpUtil(authenticatedRequestBuilder, configurationService, requestIdAdapter, tenantContextAdapter);
    }

    @Override
    public IGenericClient getClient() {
        // Defaults to the FHIR_SERVER base.
        return getClient(CuraFhirServerBase.FHIR_SERVER);
    }

    @Override
    public IGenericClient getClient(CuraFhirServerBase curaFhirServerBase) {
        // Try to get client without synchronization
        IGenericClient iGenericClient = clients.get(curaFhirServerBase);
        if (iGenericClient != null) {
            return iGenericClient;
        }

        synchronized (clients) {
            // Rechecked under the lock because another thread may have created the client between
            // the first lookup and entering the lock.
            iGenericClient = clients.get(curaFhirServerBase);

            if (iGenericClient != null) {
                return iGenericClient;
            }

            // The HTTP client is set on the context's restful client factory before
            // newRestfulGenericClient is called, so the new FHIR client is built with it.
            curaFhirContext.getContext().getRestfulClientFactory().setHttpClient(okHttpUtil.buildOkHttpClient());

            // Plain string concatenation, so the server base and the base path must supply any
            // slash between them.
            iGenericClient = curaFhirContext.getContext().newRestfulGenericClient(configurationService.getServerBase() + curaFhirServerBase.getBaseAddr());
            iGenericClient.setEncoding(EncodingEnum.JSON);

            // Stored only after encoding is set, so readers outside the lock never get a client
            // that is not fully set up.
            clients.put(curaFhirServerBase, iGenericClient);

            return iGenericClient;
        }
    }
}
