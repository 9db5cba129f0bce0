/*
 * Runs FhirServiceOnlineWrapper.searchForType over HTTP against a StubServer started once for the
 * class with its default seed. Requests go through a HAPI generic client built on OkHttp with JSON
 * encoding. A CuraFhirService subclass hands out that one client for every server base, and
 * logging and device configuration are supplied as no-op proxies. One test searches practitioners
 * by login organization with the organization included, then reads the included organization back;
 * the other searches an unknown organization and expects an empty list.
 */
package com.privivio.cura.client.core.service.fhir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ca.uhn.fhir.okhttp.client.OkHttpRestfulClientFactory;
import ca.uhn.fhir.rest.api.EncodingEnum;
import ca.uhn.fhir.rest.client.api.IGenericClient;
import ca.uhn.fhir.rest.client.api.ServerValidationModeEnum;

import com.privivio.cura.client.core.configuration.DeviceConfigurationProvider;
import com.privivio.cura.client.core.configuration.EmulateExpiredLoginTestService;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.logging.perf.PerfData;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.server.StubServer;

/** The online FHIR wrapper's search, against the backend stand-in with its seed data. */
public class FhirServiceOnlineWrapperSearchTest {

    private static StubServer server;
    private static FhirServiceOnlineWrapper wrapper;

    /** An implementation that does nothing; performance measurements get a token that records nowhere. */
    @SuppressWarnings("unchecked")
    private static <T> T noOp(Class<T> type) {
        // Proxy.newProxyInstance implements only interfaces, so type must be one. Each call's
        // result is chosen from the called method's return type alone.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> returnType = method.getReturnType();
            if (returnType == PerfToken.class) {
                // Methods returning PerfToken get a real token that uses the proxy itself as its
                // logger, so calls made through the token come back to this handler.
                return new PerfToken(new PerfData(null, null), (CuraPerformanceLogger) proxy);
            }
            // Boolean methods answer false; returning the Integer 0 here would fail, because the
            // proxy cannot convert an Integer to a boolean.
            if (returnType == boolean.class) {
                return false;
            }
            // Other non-void primitive returns get 0; everything else, void included, gets null.
            if (returnType.isPrimitive() && returnType != void.class) {
                return 0;
            }
            return null;
        });
    }

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 is passed, and the client address is taken from server.url() rather than a fixed
        // port.
        server = StubServer.start(0, StubServer.DEFAULT_SEED);
        CuraFhirContext context = new CuraFhirContext();
        context.initContext();
        // The app's client: HAPI over OkHttp (AndroidFhirClientProvider), JSON.
        OkHttpRestfulClientFactory clientFactory = new OkHttpRestfulClientFactory(context.getContext());
        // NEVER stops HAPI from validating the server's conformance before the first request.
        clientFactory.setServerValidationMode(ServerValidationModeEnum.NEVER);
        context.getContext().setRestfulClientFactory(clientFactory);
        // The base URL is the server address plus the /fhir-server/fhir path that the searches are
        // sent to.
        IGenericClient client = context.getContext().newRestfulGenericClient(server.url() + "/fhir-server/fhir");
        client.setEncoding(EncodingEnum.JSON);
        // Both overloads return the one client, so any server base the wrapper asks for reaches
        // the StubServer.
        CuraFhirService fhirService = new CuraFhirService() {
            @Override
            public IGenericClient getClient() {
                return client;
            }

            @Override
            public IGenericClient getClient(CuraFhirServerBase fhirServerBase) {
                return client;
            }
        };
        CuraLogger logger = noOp(CuraLogger.class);
        // The same no-op logger is used by both the resource wrapper and the online wrapper.
        wrapper = new FhirServiceOnlineWrapper(context, fhirService, new FHIRServiceResourceWrapper(context, logger), logger,
                new EmulateExpiredLoginTestService(noOp(DeviceConfigurationProvider.class)));
    }

    @AfterClass
    public static void stop() throws Exception {
        // Shuts down the server that start opened, after both tests have run.
        server.stop();
    }

    @Test
    public void practitionersOfALoginOrganizationComeWithTheIncludedOrganization() throws Exception {
        // Filters practitioners by login organization id and asks the server to include the
        // referenced organizations in the same response.
        List<CuraPractitioner> practitioners = wrapper.searchForType(CuraPractitioner.class,
                Collections.singletonList(CuraPractitioner.INCLUDE_LOGINORGANIZATION),
                CuraPractitioner.LOGINORGANIZATION.hasId("Organization/org-1"));

        // the seed's two nurses and its doctor of Hjemmepleje Nord
        assertEquals(3, practitioners.size());
        // Optional.get throws if no returned practitioner has the family name Hansen, which fails
        // the test.
        CuraPractitioner practitioner = practitioners.stream().filter(p -> "Hansen".equals(p.getName().getFamily())).findFirst().get();
        // The organization comes from the practitioner's first login organization reference, read
        // as a CuraOrganization.
        CuraOrganization organization = practitioner.getLoginOrganizations().get(0).getResource(CuraOrganization.class);
        assertEquals("Hjemmepleje Nord", organization.getName());
    }

    @Test
    public void aLoginOrganizationWithoutPractitionersGivesAnEmptyResult() throws Exception {
        // With no include and an unknown organization id, the search returns an empty list instead
        // of null or an error.
        assertTrue(wrapper.searchForType(CuraPractitioner.class, Collections.emptyList(),
                CuraPractitioner.LOGINORGANIZATION.hasId("Organization/unknown")).isEmpty());
    }
}
