/*
 * Reads FHIR value sets through FhirServiceWrapper, and reads or updates code systems by sending
 * JSON to /codesystem endpoints on the configured FHIR server base. The main chain is
 * getAllCodesFromValueset: getCodeSystemsFromUrl finds value sets by URL and turns each compose
 * include into a code system stub. getCodesJSON then resolves each stub with one POST and flattens
 * the returned codes. The bulk value set search reports no results as ServiceException, while the
 * single lookups use IllegalArgumentException.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.logging.perf.CommonPerfKey;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.httpclient.DefaultSecurityInterceptor;
import com.privivio.cura.client.core.service.httpclient.HTTPReturnValue;
import com.privivio.cura.client.core.service.httpclient.HttpClient;
import com.privivio.cura.client.core.service.httpclient.HttpErrorException;
import com.privivio.cura.services.api.codesystem.CodeJSON;
import com.privivio.cura.services.api.codesystem.CodeSystemJSON;
import com.privivio.cura.services.api.codesystem.CodeSystemsJSON;
import com.privivio.cura.services.api.resources.wrapper.CuraValueSet;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class ValueSetEditorService
{

    /**
     * Paths appended to getFhirServerBase() to form each request URL, for example the base plus
     * /codesystem/readurl/ for a single code system lookup.
     */
    private static final String READ_BY_URLS = "/codesystem/readurls/";
    private static final String READ_BY_URL = "/codesystem/readurl/";
    private static final String READ_BY_ID = "/codesystem/readid/";
    private static final String UPDATE_URL = "/codesystem/update/";

    /**
     * Unlike the other dependencies this field is not final, though only the constructor assigns
     * it here.
     */
    private FhirServiceWrapper fhirServiceWrapper;
    private final ConfigurationService configurationService;
    private final HttpClient httpClient;
    private final CuraLogger logger;
    private final DefaultSecurityInterceptor defaultSecurityInterceptor;

    @Inject
    public ValueSetEditorService(final FhirServiceWrapper fhirServiceWrapper, final ConfigurationService configurationService, final HttpClient httpClient,
            final CuraLogger logger, final DefaultSecurityInterceptor defaultSecurityInterceptor) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.configurationService = configurationService;
        this.httpClient = httpClient;
        this.logger = logger;
        this.defaultSecurityInterceptor = defaultSecurityInterceptor;
    }

    public List<CuraValueSet> getCuraAllValueSets()
            throws ServiceException
    {
        final PerfToken perfToken = this.logger.beginPerfMeasurement(CommonPerfKey.FETCH_VALUESETS, "Fetching all CuraValueSets");
        // Sends a useCache search parameter that must exactly match the text "false", which is
        // what Boolean.FALSE.toString() returns.
        final List<CuraValueSet> curaValueSets = this.fhirServiceWrapper.searchForType(CuraValueSet.class, new StringClientParam("useCache").matchesExactly().value(Boolean.FALSE.toString()));
        // An empty result is treated as an error, so callers never receive an empty list.
        if(curaValueSets.isEmpty())
        {
            throw new ServiceException("Did not find any valuesets.");
        }
        this.logger.endPerfMeasurement(perfToken);
        return curaValueSets;
    }

    public List<CuraValueSet> getExpanededCuraValueSet(final CuraValueSet curaValueSet)
            throws ServiceException
    {
        // Delegates to getCuraValueSet with the value set's own URL, so the result is every value
        // set that search returns for that URL, not only the argument.
        return getCuraValueSet(curaValueSet.getUrl());
    }

    public CodeSystemJSON getCuraCodeSystemByUrl(final CodeSystemJSON codeSystemJSON)
            throws ServiceException, MalformedURLException, HttpErrorException
    {
        return getCuraCodeSystemChildrenByUrl(codeSystemJSON);
    }

    public CodeSystemJSON updateCuraCodeSystem(final CodeSystemJSON codeSystemJSON)
            throws ServiceException, MalformedURLException, HttpErrorException
    {
        final URL url = new URL(this.configurationService.getFhirServerBase() + UPDATE_URL);
        // The whole CodeSystemJSON is sent as the PUT body, and the caller gets back the value the
        // server returns.
        HTTPReturnValue<CodeSystemJSON> updatedValueSet = this.httpClient.httpPut(url, codeSystemJSON, this.defaultSecurityInterceptor, CodeSystemJSON.class);
        // Only a null response wrapper is checked here, and the id in the message is taken from
        // the argument.
        if(updatedValueSet == null)
        {
            throw new IllegalArgumentException("Did not find codeSystem with id: " + codeSystemJSON.getId());
        }
        return updatedValueSet.getValue();
    }

    public List<CuraValueSet> getCuraValueSet(final String valueSetUrl)
            throws ServiceException
    {
        final List<CuraValueSet> curaValueSets = this.fhirServiceWrapper.searchForType(CuraValueSet.class,
                CuraValueSet.URL.matches().value(valueSetUrl));
        if(curaValueSets.isEmpty())
        {
            throw new IllegalArgumentException("Did not find valueset with reference: " + valueSetUrl);
        }
        return curaValueSets;
    }

    private CodeSystemJSON getCuraCodeSystemChildrenByUrl(final CodeSystemJSON codeSystemJSON)
            throws ServiceException, MalformedURLException, HttpErrorException
    {

        final URL url = new URL(this.configurationService.getFhirServerBase() + READ_BY_URL);
        // The lookup is a POST that carries the full CodeSystemJSON as its body, and the response
        // is parsed as CodeSystemJSON.
        final HTTPReturnValue<CodeSystemJSON> codeSystemJSONHTTPReturnValue = this.httpClient.httpPost(url, codeSystemJSON, this.defaultSecurityInterceptor,
                CodeSystemJSON.class);
        // Here the wrapped value is null-checked, not the wrapper itself as in
        // updateCuraCodeSystem.
        if(codeSystemJSONHTTPReturnValue.getValue() == null)
        {
            throw new IllegalArgumentException("Did not find codeSystem with url: " + codeSystemJSON.getUrl());
        }
        return codeSystemJSONHTTPReturnValue.getValue();
    }

    public List<CodeSystemJSON> getCuraCodeSystemsByUrls(final List<String> urls)
            throws ServiceException, MalformedURLException, HttpErrorException
    {
        final URL url = new URL(this.configurationService.getFhirServerBase() + READ_BY_URLS);
        // All URLs travel in one POST, and the reply is a CodeSystemsJSON container whose children
        // are returned.
        final HTTPReturnValue<CodeSystemsJSON> codeSystemsJSONS = this.httpClient.httpPost(url, urls, this.defaultSecurityInterceptor, CodeSystemsJSON.class);
        return codeSystemsJSONS.getValue().getChildren();
    }

    public List<CodeSystemJSON> getCodeSystemsFromUrl(final String valueSetUrl)
            throws ServiceException
    {
        final List<CodeSystemJSON> codeSystemJSONS = new ArrayList<>();
        final List<CuraValueSet> curaValueSet = getCuraValueSet(valueSetUrl);
        for(CuraValueSet curaValueset : curaValueSet)
        {
            final List<CuraValueSet.ComposeInclude> includes = curaValueset.getCompose().getIncludes();
            for(final CuraValueSet.ComposeInclude composeInclude : includes)
            {
                // Each include becomes a stub whose first two constructor arguments both hold the
                // include's system URL and whose third is null, ready for getCodesJSON to resolve;
                // a value set with two includes yields two stubs, kept in order and with
                // duplicates.
                final CodeSystemJSON codeSystemJSON = new CodeSystemJSON(composeInclude.getSystem(), composeInclude.getSystem(), null);
                codeSystemJSONS.add(codeSystemJSON);
            }
        }
        return codeSystemJSONS;
    }

    public List<CodeJSON> getCodesJSON(final List<CodeSystemJSON> codeSystemJSONS)
            throws ServiceException, MalformedURLException, HttpErrorException
    {
        List<CodeJSON> codeJSONS = new ArrayList<>();
        // Makes one POST per code system in list order; the first lookup that finds nothing
        // throws, and the codes gathered so far are dropped.
        for(final CodeSystemJSON codeSystemJSON : codeSystemJSONS)
        {
            final CodeSystemJSON codeSystem = getCuraCodeSystemByUrl(codeSystemJSON);
            for(final CodeJSON codeJSON : codeSystem.getChildren())
            {
                codeJSONS.add(codeJSON);
            }
        }
        return codeJSONS;
    }

    public List<CodeJSON> getAllCodesFromValueset(final String valueSetUrl)
            throws ServiceException, MalformedURLException, HttpErrorException
    {
        // An unknown value set URL fails inside getCodeSystemsFromUrl before any code system
        // request is sent.
        final List<CodeSystemJSON> codeSystems = getCodeSystemsFromUrl(valueSetUrl);
        return getCodesJSON(codeSystems);
    }

}
