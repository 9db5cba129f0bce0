/*
 * Reads API help data from the FHIR server. Structure definitions, value sets and concept maps go
 * through the HAPI client that curaFhirService supplies, while resource indices and code systems
 * use raw OkHttp calls. Each raw call builds its URL by joining
 * configurationService.getFhirServerBase() directly with a fixed path, runs synchronously, parses
 * the body with JacksonParser, and turns any IOException into a ServiceException through
 * ServiceExceptionTranslater. The only state is the three injected collaborators, so the methods
 * need no call order.
 */
package com.privivio.cura.client.core.service.apihelp;

import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.resource.StructureDefinition;
import ca.uhn.fhir.model.primitive.IdDt;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceExceptionTranslater;
import com.privivio.cura.client.core.service.fhir.CuraFhirService;
import com.privivio.cura.client.core.service.httpclient.OKHttpUtility;
import com.privivio.cura.client.core.util.json.JacksonParser;
import com.privivio.cura.services.api.codesystem.CodeSystemJSON;
import com.privivio.cura.services.api.codesystem.CodeSystemsJSON;
import com.privivio.cura.services.api.resources.fhir.CuraConceptMapFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraValueSetFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraConceptMap;
import com.privivio.cura.services.api.resources.wrapper.CuraValueSet;
import com.privivio.cura.services.shared.apihelp.ResourceIndicesJson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ApiHelpServiceHttpClientImpl implements ApiHelpServiceHttpClient {

    /**
     * Used only by the two raw HTTP methods; every other method goes through the FHIR client.
     */
    private final OkHttpClient httpClient;
    private final ConfigurationService configurationService;
    private final CuraFhirService curaFhirService;
    /**
     * Joined to the server base with no separator check, so the base must not end with a slash for
     * a single-slash path; the profile query parameter is added per call.
     */
    private static final String RESOURCE_INDICES_URL_PATH = "/api-help/read-resource-searches";

    @Inject
    public ApiHelpServiceHttpClientImpl(OkHttpClient httpClient, ConfigurationService configurationService,
                                        CuraFhirService curaFhirService) {
        this.httpClient = httpClient;
        this.configurationService = configurationService;
        this.curaFhirService = curaFhirService;
    }

    @Override
    public Collection<StructureDefinition> findResourceAndExtensionStructureDefinitions() {
        // The profile filter limits the search to StructureDefinition resources. Every page of
        // the returned bundle is mapped by following its next links.
        Bundle searchResult = curaFhirService.getClient().search().forResource(StructureDefinition.class).withProfile("http://hl7.org/fhir/StructureDefinition/StructureDefinition").returnBundle(Bundle.class).execute();
        // Each entry is cast to StructureDefinition, so an entry of another resource type would
        // throw ClassCastException.
        List<StructureDefinition> definitions = new ArrayList<>();
        searchResult.getEntry().forEach(e -> definitions.add((StructureDefinition) e.getResource()));
        // Stops at the first page with no link of relation "next"; for a three-page result this
        // calls loadPage twice and keeps all entries in page order.
        while (searchResult.getLink().stream().anyMatch(l -> "next".equals(l.getRelation()))) {
            searchResult = curaFhirService.getClient().loadPage().next(searchResult).execute();
            searchResult.getEntry().forEach(e -> definitions.add((StructureDefinition) e.getResource()));
        }
        return definitions;
    }

    @Override
    public StructureDefinition getStructureDefinitionById(IdDt structureDefinitionId) {
        return curaFhirService.getClient().read().resource(StructureDefinition.class).withId(structureDefinitionId).execute();
    }

    @Override
    public ResourceIndicesJson fetchResourceIndexForStructureDefinition(String fhirProfile) throws ServiceException {
        // HttpUrl.parse returns null for a malformed base, and requireNonNull turns that into an
        // immediate NullPointerException; addQueryParameter percent-encodes the profile value.
        HttpUrl url = Objects.requireNonNull(HttpUrl.parse(configurationService.getFhirServerBase() + RESOURCE_INDICES_URL_PATH))
                .newBuilder()
                .addQueryParameter("profile", fhirProfile)
                .build();

        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        // Try-with-resources closes the response after the body has been read and parsed, which
        // releases the connection even when parsing throws.
        try (Response response = httpClient.newCall(request).execute()) {
            return JacksonParser.fromJson(OKHttpUtility.responseBodyToString(response), ResourceIndicesJson.class);
        } catch (IOException exception) {
            // Covers failures from both the network call and reading or parsing the body.
            throw ServiceExceptionTranslater.translateException(exception);
        }
    }

    @Override
    public CuraValueSet findValueSet(String id) {
        // wrap converts the FHIR resource into the CuraValueSet wrapper type that callers receive.
        return curaFhirService.getClient().read().resource(CuraValueSetFHIR.class).withId(id).execute().wrap();
    }

    @Override
    public List<CodeSystemJSON> findCodeSystems(List<String> urls) throws ServiceException, JsonProcessingException {
        // There are no query parameters here, so newBuilder().build() yields the parsed URL
        // unchanged, trailing slash included.
        HttpUrl url = Objects.requireNonNull(HttpUrl.parse(configurationService.getFhirServerBase() + "/codesystem/readurls/"))
                .newBuilder()
                .build();

        // The URL list is posted as a JSON array, for example ["a","b"]. A JsonProcessingException
        // from this step reaches the caller as-is instead of going through the translater.
        RequestBody rb = RequestBody.create(new ObjectMapper().writeValueAsString(urls), MediaType.parse("application/json"));

        Request request = new Request.Builder()
                .url(url)
                .post(rb)
                .build();

        try (Response response = httpClient.newCall(request).execute()) {
            // The response is a CodeSystemsJSON wrapper, and only its children list is returned.
            return JacksonParser.fromJson(OKHttpUtility.responseBodyToString(response), CodeSystemsJSON.class).getChildren();
        } catch (IOException exception) {
            throw ServiceExceptionTranslater.translateException(exception);
        }
    }

    @Override
    public List<CuraConceptMap> fetchConceptMaps() {
        // Only the entries of the first returned page are mapped; unlike
        // findResourceAndExtensionStructureDefinitions, no next links are followed.
        Bundle searchConceptMaps = curaFhirService.getClient().search().forResource(CuraConceptMapFHIR.class).returnBundle(Bundle.class).execute();
        return searchConceptMaps.getEntry().stream().map(entry -> ((CuraConceptMapFHIR) entry.getResource()).wrap()).collect(Collectors.toList());
    }

    @Override
    public CuraConceptMap findConceptMap(String id) {
        return curaFhirService.getClient().read().resource(CuraConceptMapFHIR.class).withId(id).execute().wrap();
    }
}
