/*
 * Resolves FHIR value sets by URL and keeps the wrapped ValueSet objects in the shared
 * ValueSetCacheUpdateManager cache, so repeat lookups of a URL are answered without a server
 * search. A single lookup checks the cache first. On a miss it searches either the regular or the
 * online search service for resources whose URL matches, wraps the single result and stores it
 * under the requested URL. A batch lookup splits the references into cache hits and misses and
 * fetches all misses in one $expandValueSets call. Separate helpers walk the nested expansion
 * contains tree of a value set, either to flatten one depth level or to find a term by code or
 * display.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.resource.Parameters;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.client.core.cache.ValueSetCacheUpdateManager;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.logging.perf.CommonPerfKey;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;
import com.privivio.cura.services.api.resources.fhir.CuraValueSetFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraValueSet;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class ValueSetService {

    /**
     * Search service for the default lookups, while the Online variants use
     * fhirServiceOnlineWrapper. Both are handed to the method that takes a FhirSearchService, so
     * both implement that type.
     */
    private FhirServiceWrapper fhirServiceWrapper;

    private FhirServiceOnlineWrapper fhirServiceOnlineWrapper;

    /**
     * Cache keyed by value set URL. The reference lookups read it before searching and write back
     * what they fetch, but getCuraAllValueSets and expandValueSet bypass it.
     */
    private final ValueSetCacheUpdateManager valueSetCacheUpdateManager;

    private final CuraLogger logger;


    @Inject
    public ValueSetService(FhirServiceWrapper fhirServiceWrapper, FhirServiceOnlineWrapper fhirServiceOnlineWrapper, ValueSetCacheUpdateManager valueSetCacheUpdateManager, CuraLogger logger) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.valueSetCacheUpdateManager = valueSetCacheUpdateManager;
        this.logger = logger;
    }

    public <T extends ValueSetDeclaration> ValueSet<T> getValueSetByDefinition(final Class<T> definition) throws ServiceException {
        return getValueSetByDefinition(definition, false);
    }

    public <T extends ValueSetDeclaration> ValueSet<T> getValueSetByDefinitionOnline(final Class<T> definition) throws ServiceException {
        return getValueSetByDefinition(definition, true);
    }

    private <T extends ValueSetDeclaration> ValueSet<T> getValueSetByDefinition(final Class<T> definition, boolean isOnline) throws ServiceException {
        try {
            // The declaration type needs a public no-argument constructor. It is instantiated only
            // to read its URL, and any reflection failure becomes a ServiceException naming the
            // class.
            ValueSetDeclaration declaration = definition.getConstructor().newInstance();
            if (isOnline) {
                return getValueSetByReferenceOnline(declaration.getURL(), declaration.getClass());
            } else {
                return getValueSetByReference(declaration.getURL(), declaration.getClass());
            }
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
            throw new ServiceException("Could not load ValueSet definition: " + definition, e);
        }
    }

    /**
     * Loads every value set resource from the regular search service and times the call under
     * FETCH_VALUESETS. An empty result raises IllegalArgumentException instead of returning an
     * empty list.
     */
    public List<CuraValueSet> getCuraAllValueSets() throws ServiceException {
        PerfToken perf = logger.beginPerfMeasurement(CommonPerfKey.FETCH_VALUESETS, "Fetching all CuraValueSets");
        var result = fhirServiceWrapper.searchForAllResourcesOfType(CuraValueSet.class);
        if (result.isEmpty()) {
            throw new IllegalArgumentException("Did not find any valueset.");
        }
        logger.endPerfMeasurement(perf);
        return result;
    }

    /**
     * Returns the terms found contentSize levels down, in tree order: 1 gives the list's own
     * terms, 2 the children of each, 3 the grandchildren, and any value below 2 behaves like 1.
     * For example, two roots with 3 and 2 children and contentSize 2 yield those 5 children.
     */
    public ArrayList<CuraValueSet.ExpansionContains> searchContainsRecursive(List<CuraValueSet.ExpansionContains> terminology, int contentSize) {
        ArrayList<CuraValueSet.ExpansionContains> containses = new ArrayList<>();
        if (contentSize > 1) {
            for (CuraValueSet.ExpansionContains term : terminology) {
                containses.addAll(searchContainsRecursive(term.getContainses(), contentSize - 1));
            }
        } else {
            for (CuraValueSet.ExpansionContains term : terminology) {
                containses.add(term);
            }
        }
        return containses;
    }

    /**
     * It is not recommended to use this method.
     */
    @Deprecated(since = "17.1")
    public CuraValueSet.ExpansionContains searchContainByDisplayRecursive(List<CuraValueSet.ExpansionContains> terminology, String value, CuraValueSet.ExpansionContains contained) {

        // A non-null contained skips the search and is returned unchanged, so a search starts with
        // null.
        if (contained == null) {
            for (CuraValueSet.ExpansionContains term : terminology) {
                if (contained == null) {
                    if (!term.getContainses().isEmpty()) {
                        contained = searchContainByDisplayRecursive(term.getContainses(), value, contained);
                        if (contained != null || !term.getDisplay().equals(value)) {
                            continue;
                        }
                    } else {
                        if (!term.getDisplay().equals(value)) {
                            contained = null;
                            continue;
                        }
                    }
                    contained = term;
                } else {
                    break;
                }
            }
        }
        return contained;
    }

    /**
     * Depth-first search for the term whose code equals value. Children are searched before the
     * term itself, so a matching child wins over a matching parent, and earlier siblings win over
     * later ones. Once a match is set the loop stops. The result is null when nothing matches.
     */
    public CuraValueSet.ExpansionContains searchContainByCodeRecursive(List<CuraValueSet.ExpansionContains> terminology, String value, CuraValueSet.ExpansionContains contained) {

        if (contained == null) {
            for (CuraValueSet.ExpansionContains term : terminology) {
                if (contained == null) {

                    if (!term.getContainses().isEmpty()) {

                        // If the subtree yields nothing, the term's own code is checked next, and
                        // a mismatch moves on to the next sibling with contained still null.
                        contained = searchContainByCodeRecursive(term.getContainses(), value, contained);
                        if (contained != null || !term.getCode().equals(value)) {
                            continue;
                        }

                    } else {
                        if (!term.getCode().equals(value)) {
                            contained = null;
                            continue;
                        }
                    }
                    contained = term;
                } else {
                    break;
                }
            }
        }
        return contained;
    }


    /**
     * Returns the first resource whose URL matches. An unknown reference raises
     * IllegalArgumentException from getCuraValueSets, so this never returns null for a missing
     * value set.
     */
    public CuraValueSet getCuraValueSetByReference(String valueSetReference) throws ServiceException {
        List<CuraValueSet> list = getCuraValueSets(valueSetReference);
        return list.iterator().next();
    }

    public ValueSet getValueSetForReference(Reference<CuraValueSet> reference) throws ServiceException {
        // The canonical URL is built from the reference's id part and also serves as the cache
        // key.
        var url = "http://curafhir.dk/vs/" + reference.getId().getIdPart();
        if (!StringUtils.isNotBlank(url)) {
            throw new IllegalArgumentException("Valueset reference is empty or null");
        }
        var cachedValueSet = valueSetCacheUpdateManager.getValueSet(url);
        if (cachedValueSet == null) {
            var vs = getCuraValueSets(url);
            CuraValueSet curaValueSet = Iterables.getOnlyElement(vs);
            // Collects the code system of each compose include. The ValueSet additionally records
            // whether the compose has no includes at all.
            List<String> systems = curaValueSet.getCompose().getIncludes().stream().map(include -> include.getSystem()).collect(Collectors.toList());
            ValueSet valueSet = new ValueSet(curaValueSet, curaValueSet.getCompose().getIncludes().isEmpty(), systems);
            // Caching under the built URL lets the next call with the same reference skip the
            // search.
            valueSetCacheUpdateManager.addValueSet(url, valueSet);
            return valueSet;
        }
        return cachedValueSet;
    }

    public ValueSet getValueSetByReference(String valueSetReference) throws ServiceException {
        return getValueSetByReference(valueSetReference, null);
    }

    /**
     * Indexes the result under every URL a value set reports in getUrls, so one value set with two
     * URLs appears under both keys. Cached references come from the cache, and only the rest go to
     * the online server.
     */
    public Map<String, ValueSet> getValueSetsByReferencesOnline(Set<String> valueSetReferences) throws ServiceException {
        final Map<String, ValueSet> valueSetMap = new HashMap<>();
        var valueSets = getValueSetsByReferences(valueSetReferences);
        for (ValueSet valueSet : valueSets) {
            for (Object url : valueSet.getUrls()) {
                valueSetMap.put((String) url, valueSet);
            }
        }
        return valueSetMap;
    }

    public ValueSet getValueSetByReferenceOnline(String valueSetReference) throws ServiceException {
        return getValueSetByReferenceOnline(valueSetReference, null);
    }

    /**
     * Builds the same URL as getValueSetForReference but uses the generic lookup, which builds the
     * ValueSet from the resource alone, without the include systems.
     */
    public ValueSet getValueSetByReference(final Reference<CuraValueSet> reference) throws ServiceException {
        final String valueSetReference = "http://curafhir.dk/vs/" + reference.getId().getIdPart();
        return getValueSetByReference(valueSetReference, null);
    }


    private <T extends ValueSetDeclaration> ValueSet getValueSetByReference(final String valueSetReference, Class<T> returnType) throws ServiceException {
        return getValueSetByReference(valueSetReference, returnType, false);
    }

    private <T extends ValueSetDeclaration> ValueSet getValueSetByReferenceOnline(final String valueSetReference, Class<T> returnType) throws ServiceException {
        return getValueSetByReference(valueSetReference, returnType, true);
    }

    private <T extends ValueSetDeclaration> ValueSet getValueSetByReference(final String valueSetReference, Class<T> returnType, boolean isOnline) throws ServiceException {

        // Blank or null references are rejected before the cache is touched.
        if (!StringUtils.isNotBlank(valueSetReference)) {
            throw new IllegalArgumentException("Valueset reference is empty or null");
        }

        // A cache hit returns without contacting either search service, whatever isOnline says.
        ValueSet cachedValueSet = valueSetCacheUpdateManager.getValueSet(valueSetReference);
        if (cachedValueSet == null) {

            List<CuraValueSet> vs;
            if (isOnline) {
                vs = getCuraValueSetsOnline(valueSetReference);
            } else {
                vs = getCuraValueSets(valueSetReference);
            }

            ValueSet valueSet;
            if (returnType != null) {
                // The search is expected to match exactly one resource.
                valueSet = new ValueSet((CuraValueSet) Iterables.getOnlyElement(vs));
            } else {
                valueSet = new ValueSet((CuraValueSet) Iterables.getOnlyElement(vs));
            }

            // The entry is stored under the requested reference string, not under the URL the
            // resource itself reports.
            valueSetCacheUpdateManager.addValueSet(valueSetReference, valueSet);
            return valueSet;
        }

        return cachedValueSet;
    }

    private List<ValueSet> getValueSetsByReferences(Set<String> valueSetReferences) throws ServiceException {

        List<ValueSet> foundValueSets = new ArrayList<>();
        List<String> notCached = new ArrayList<>();

        // References are partitioned into cache hits and misses so that all misses go out in a
        // single server call.
        for (final String reference : valueSetReferences) {
            var cachedValueSet = valueSetCacheUpdateManager.getValueSet(reference);
            if (cachedValueSet != null) {
                foundValueSets.add(cachedValueSet);
            } else {
                notCached.add(reference);
            }
        }

        List<ValueSet> valueSets = new ArrayList<>();
        if (!notCached.isEmpty()) {
            List<CuraValueSet> vs = getCuraValueSetsOnline(notCached);
            for (var source : vs) {
                var target = new ValueSet(source);
                // The key is the URL the server returned, and later lookups of that reference find
                // it under that key.
                valueSetCacheUpdateManager.addValueSet(source.getUrl(), target);
                valueSets.add(target);
            }
        }
        // Freshly fetched value sets come first, followed by the cache hits, and the order of the
        // input set is not kept.
        valueSets.addAll(foundValueSets);
        return valueSets;
    }

    private List<CuraValueSet> getCuraValueSets(String referenceUrl) throws ServiceException {
        return getCuraValueSets(referenceUrl, fhirServiceWrapper);
    }

    private List<CuraValueSet> getCuraValueSetsOnline(String referenceUrl) throws ServiceException {
        return getCuraValueSets(referenceUrl, fhirServiceOnlineWrapper);
    }

    private List<CuraValueSet> getCuraValueSets(String referenceUrl, FhirSearchService fhirSearchService) throws ServiceException {
        // Matches on the URL search parameter only, using the given search service.
        List<CuraValueSet> valueSets = fhirSearchService.searchForType(CuraValueSet.class, null, CuraValueSet.URL.matches().value(referenceUrl));
        if (valueSets.isEmpty()) {
            // No match is reported as an unchecked IllegalArgumentException, not as a
            // ServiceException.
            throw new IllegalArgumentException("Did not find valueset with reference : " + referenceUrl);
        }
        return valueSets;
    }

    /**
     * Runs the $expand operation through the online service with url and activeOnly parameters,
     * then wraps the returned resource. The result is not cached.
     */
    public CuraValueSet expandValueSet(String referenceUrl, boolean activeOnly) throws ServiceException {
        Parameters parameters = new Parameters();
        parameters.addParameter().setName("url").setValue(new StringDt(referenceUrl));
        parameters.addParameter().setName("activeOnly").setValue(new BooleanDt(activeOnly));
        CuraValueSetFHIR curaValueSet = (CuraValueSetFHIR) fhirServiceOnlineWrapper.executeCommandGetResult("$expand", parameters, CuraValueSetFHIR.class);
        return curaValueSet.wrap();
    }

    private List<CuraValueSet> getCuraValueSetsOnline(List<String> referenceUrls) throws ServiceException {
        Parameters parameters = new Parameters();
        // All references travel as one comma-separated url parameter, so a list of two references
        // becomes "first,second".
        parameters.addParameter().setName("url").setValue(new StringDt(String.join(",", referenceUrls)));
        Bundle bundle = (Bundle) fhirServiceOnlineWrapper.executeCommandGetResult("$expandValueSets", parameters, CuraValueSetFHIR.class);

        // Unwraps every value set resource found in the returned bundle.
        var valuesets = bundle.getAllPopulatedChildElementsOfType(CuraValueSetFHIR.class).stream()
                .map(CuraValueSetFHIR::wrap)
                .collect(Collectors.toList());
        // A count mismatch fails the whole batch, and because the caller caches only after this
        // returns, nothing from a failed batch is cached.
        if (valuesets.size() != referenceUrls.size()) {
            // report the requested references that the server did not return
            throw new IllegalStateException("Did not find value sets with references: " +
                    referenceUrls.stream()
                            .filter(reference -> valuesets.stream().noneMatch(set -> reference.equals(set.getUrl())))
                            .collect(Collectors.joining(", ")));
        }
        return valuesets;
    }
}
