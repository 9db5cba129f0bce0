/*
 * Fetches resource history from the FHIR server through FhirServiceWrapper. getHistory loads every
 * version of one resource and passes the list to the differ registered for its class;
 * CuraSimpleTask is the only class registered. The two public getHistoryOnline variants send the
 * id parts and a cutoff date to one of two server commands and wrap the returned entries into an
 * active HistoryBundle. getVersionsByIdsOnline fetches exact versions and returns them keyed by
 * their ids.
 */
package com.privivio.cura.client.core.service.fhir.history;

import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.resource.Parameters;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.history.differs.SimpleTaskDiffer;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.AutoFhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class HistoryService {
    /**
     * Lookup is by exact class, so a subclass of CuraSimpleTask finds no differ.
     */
    private final Map<Class, Differ> differs = new HashMap<>();

    private final FhirServiceWrapper fhirServiceWrapper;

    @Inject
    public HistoryService(FhirServiceWrapper fhirServiceWrapper, SimpleTaskDiffer simpleTaskDiffer) {
        this.fhirServiceWrapper = fhirServiceWrapper;

        differs.put(CuraSimpleTask.class, simpleTaskDiffer);
    }

    public <T extends FhirWrapper> History<T> getHistory(Class<T> clazz, IdDt id) throws ServiceException {
        List<T> wrappers = fhirServiceWrapper.getResourceHistory(clazz, id);

        // The check runs after the fetch, so a class with no differ still costs a server call
        // before it fails.
        if (!differs.containsKey(clazz)) {
            throw new IllegalStateException("No differ registered for type " + clazz.getName());
        }

        History<T> history = new History<>();
        history.setHistory(differs.get(clazz).diff(wrappers));
        return history;
    }

    private HistoryBundle getHistoryOnline(Collection<? extends IdDt> resources, Date updatedAfterForHistoricVersions,
            boolean addCurrentVersionsUnconditionally) throws ServiceException {
        // Makes no request for an empty collection and returns an active empty bundle, which
        // differs from createInactive.
        if (resources.isEmpty()) {
            return HistoryBundle.createActive(Collections.<FhirWrapper<?>>emptyList());
        }

        // Ids are reduced to their id parts, so several versions of one resource become a single
        // entry in the comma-joined parameter, in unspecified set order.
        Set<String> ids = new HashSet<>(resources.size());
        for (IdDt resource : resources) {
            ids.add(resource.getIdPart());
        }

        Parameters params = new Parameters();
        params.addParameter().setName("ids").setValue(new StringDt(StringUtils.join(ids, ",")));
        params.addParameter().setName("updatedAfter").setValue(new DateTimeDt(updatedAfterForHistoricVersions));

        String commandName = addCurrentVersionsUnconditionally ?
                             "$searchHistoryIncludingAllCurrentByIDsUpdated" :
                             "$searchHistoryExceptCurrentByIDsUpdated";

        Bundle result = fhirServiceWrapper.executeCommandOnlineExpectingBundle(commandName, params);

        // Each returned resource is wrapped by AutoFhirWrapper, and the bundle then groups the
        // wrappers by id part.
        List<FhirWrapper<?>> versions = new ArrayList<>(result.getEntry().size());
        for (Bundle.Entry entry : result.getEntry()) {
            versions.add(AutoFhirWrapper.wrap(entry.getResource()));
        }
        return HistoryBundle.createActive(versions);
    }

    /**
     * See the server command "$searchHistoryExceptCurrentByIDsUpdated"
     */
    public HistoryBundle getHistoryOnline(Collection<? extends IdDt> resources, Date updatedAfterForHistoricVersions)
            throws ServiceException {
        return getHistoryOnline(resources, updatedAfterForHistoricVersions, false);
    }

    /**
     * See the server command "$searchHistoryIncludingAllCurrentByIDsUpdated"
     */
    public HistoryBundle getHistoryOnlinePlusUnconditionalCurrentVersion(Collection<? extends IdDt> resources,
            Date updatedAfterForHistoricVersions) throws ServiceException {
        return getHistoryOnline(resources, updatedAfterForHistoricVersions, true);
    }

    public Map<IdDt, FhirWrapper<?>> getVersionsByIdsOnline(Collection<? extends IdDt> resources) throws ServiceException {
        if (resources.isEmpty()) {
            return Collections.emptyMap();
        }

        Parameters params = new Parameters();
        // Unlike getHistoryOnline, the ids are joined in their string form without being reduced
        // to id parts.
        params.addParameter().setName("ids").setValue(new StringDt(StringUtils.join(resources, ",")));

        Parameters result = fhirServiceWrapper.executeCommandOnline("$searchByVersionIds", params);

        // The response's first parameter must hold a Bundle; any other resource fails the cast.
        Bundle resultsBundle = (Bundle) result.getParameter().get(0).getResource();
        Map<IdDt, FhirWrapper<?>> versions = new HashMap<>();
        for (Bundle.Entry entry: resultsBundle.getEntry()) {
            // Keys come from the ids on the returned resources, not from the requested collection.
            versions.put(entry.getResource().getId(), AutoFhirWrapper.wrap(entry.getResource()));
        }
        return versions;
    }
}
