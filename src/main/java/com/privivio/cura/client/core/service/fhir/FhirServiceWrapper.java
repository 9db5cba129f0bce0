/*
 * Routes FHIR searches, reads, saves, deletes and server commands either to an online wrapper or
 * to an offline wrapper backed by local storage, chosen per call by the forceOnline flag. This
 * class never assigns that flag, so calls go to the offline side unless a subclass or same-package
 * code sets it. Most public methods wrap the delegate call in a catch that asks
 * retryIfFhirTerserError whether the failure is a NullPointerException raised inside HAPI FHIR's
 * FhirTerser or ParserState; if so, the same method is called again with the same arguments.
 * Offline writes keep a fixed order: local store, then a ServerSynchronizedEvent on the bus, then
 * synchronizeAndHandlePushMessages. Paging, history, commands and versioned reads with includes
 * only work online, while merge calls always use the offline side.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.resource.Parameters;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.api.MethodOutcome;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.ICriterionInternal;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.param.DateRangeParam;

import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceResourceNotFoundException;
import com.privivio.cura.client.core.util.ServerSynchronizedEvent;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraFhirResource;
import com.privivio.cura.services.api.resources.wrapper.FieldInfoMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class FhirServiceWrapper implements FhirSearchService {
    /**
     * Static logger, because the static retry helper has no instance to reach the injected logger.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(FhirServiceWrapper.class);

    /**
     * Parameter used in named searches for querying free text search parameters
     */
    public static final StringClientParam QUERY_PARAM = new StringClientParam("_query");

    /**
     * False sends every mode-dependent call to the offline wrapper and true to the online one.
     * True also enables paging and versioned multi-reads with includes, and makes searches drop
     * chained criteria on reference fields.
     */
    protected boolean forceOnline = false;

    private final CuraBus curaBus;

    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;

    private final FHIRServiceOfflineWrapper fhirServiceOfflineWrapper;

    private final FHIRSynchronizeToServerService synchronizationServerService;

    private final FHIRServiceResourceWrapper fhirServiceResourceWrapper;

    private final CuraLogger logger;

    @Inject
    public FhirServiceWrapper(FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
            FHIRServiceOfflineWrapper fhirServiceOfflineWrapper, FHIRSynchronizeToServerService synchronizationServerService,
            FHIRServiceResourceWrapper fhirServiceResourceWrapper, CuraLogger logger, CuraBus curaBus) {
        this.curaBus = curaBus;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.fhirServiceOfflineWrapper = fhirServiceOfflineWrapper;
        this.synchronizationServerService = synchronizationServerService;
        this.fhirServiceResourceWrapper = fhirServiceResourceWrapper;
        this.logger = logger;
    }

    /**
     * Returns a boolean indicating whether the {@link FhirServiceWrapper} will interact with tablet or FHIR server storage
     * 
     * @return <code>true</code> for tablet
     */
    public boolean isCalledFromTablet() {
        // Simply the inverse of forceOnline: true means calls use the offline, local-storage path.
        return !forceOnline;
    }

    /**
     * Both sides receive the candidate wrapper classes, includes and criteria unchanged. On a
     * terser error the method calls itself again with the same arguments, and it keeps doing so
     * for as long as the check returns true.
     */
    public <T extends BaseResource> List<FhirWrapper> performTaldaVanForBaseType(Class<T> typeToFind,
            List<Class<? extends FhirWrapper>> possibleWrappers,
            List<Include> includeParameters,
            ICriterion<? extends IParam>... whereParameters) throws ServiceException {
        try {
            if (forceOnline) {
                return fhirServiceOnlineWrapper.performTaldaVanForBaseType(typeToFind, possibleWrappers, includeParameters,
                        whereParameters);
            } else {
                return fhirServiceOfflineWrapper.performTaldaVanForBaseType(typeToFind, possibleWrappers, includeParameters,
                        whereParameters);
            }
        } catch (Throwable e) {
            if (retryIfFhirTerserError(e)) {
                return performTaldaVanForBaseType(typeToFind, possibleWrappers, includeParameters, whereParameters);
            } else {
                throw e;
            }
        }
    }

    /**
     * @param wrapperClass         wrapper type to search for
     * @param includeParameters    parameters for data to include in result
     * @param whereParameters      restriction parameters
     * @param <W>                  wrapper type to search for
     * @return queried data
     * @throws ServiceException    in case of an error
     */
    public <W extends FhirWrapper> PageResult<W> pagedSearchForType(Class<W> wrapperClass, List<Include> includeParameters,
            List<? extends ICriterion> whereParameters) throws ServiceException {
        // Converts the list to an array so the varargs overload does the work; an empty list
        // becomes zero criteria.
        return pagedSearchForType(wrapperClass, includeParameters, whereParameters.toArray(new ICriterion[whereParameters.size()]));
    }

    /**
     * @param wrapperClass         wrapper type to search for
     * @param includeParameters    parameters for data to include in result
     * @param whereParameters      restriction parameters
     * @param <W>                  wrapper type to search for
     * @return queried data
     * @throws ServiceException    in case of an error
     */
    public <W extends FhirWrapper> PageResult<W> pagedSearchForType(Class<W> wrapperClass, List<Include> includeParameters,
            ICriterion<? extends IParam>... whereParameters) throws ServiceException {
        // Offline calls fail here before any delegate is touched. This method has no retry
        // wrapper, so online errors reach the caller directly.
        if (!forceOnline) {
            throw new UnsupportedOperationException("Paging is not supported offline yet");
        }

        return fhirServiceOnlineWrapper.pagedSearchForType(wrapperClass, includeParameters, whereParameters);
    }

    /**
     * Get all resources of the type specified
     */
    public <W extends FhirWrapper> List<W> searchForType(Class<W> typeToFind,
            List<? extends ICriterion> whereParameters) throws ServiceException {
        // Resolves to the public overload taking includes, with includes set to null; that
        // overload then adds a null profile list.
        return searchForType(typeToFind, null, whereParameters.toArray(new ICriterion[whereParameters.size()]));
    }

    /**
     * Get all resources of the type specified
     */
    public <W extends FhirWrapper> List<W> searchForType(Class<W> typeToFind,
            List<Include> includeParameters,
            List<? extends ICriterion> whereParameters) throws ServiceException {
        // Null is the additional profile list, which routes into the private overload that does
        // the actual dispatch.
        return searchForType(typeToFind, null, includeParameters, whereParameters.toArray(new ICriterion[whereParameters.size()]));
    }

    /**
     * Get all resources of the type specified
     * 
     * @param includeParameters
     */
    @Override
    public <W extends FhirWrapper> List<W> searchForType(Class<W> typeToFind,
            List<Include> includeParameters,
            ICriterion<? extends IParam>... whereParameters) throws ServiceException {
        // No extra profiles; the private overload decides between online and offline.
        return searchForType(typeToFind, null, includeParameters, whereParameters);
    }

    /**
     * Central dispatch for every searchForType and searchForTypeWithExtraProfile variant. A retry
     * passes the original whereParameters again, so the online filtering is repeated on each
     * attempt.
     */
    private <W extends FhirWrapper> List<W> searchForType(Class<W> typeToFind,
            AdditionalProfileList additionalProfiles,
            List<Include> includeParameters,
            ICriterion<? extends IParam>... whereParameters) throws ServiceException {
        ICriterion<? extends IParam>[] criterions;
        try {
            // Chained criteria on reference fields are not supported online and are dropped
            if (forceOnline) {
                criterions = removeUnsupportedChainedCriterions(typeToFind, whereParameters);
                return fhirServiceOnlineWrapper.searchForType(typeToFind, additionalProfiles, includeParameters, criterions);
            } else {
                // The offline search gets the criteria unfiltered, including chained ones.
                return fhirServiceOfflineWrapper.searchForType(typeToFind, additionalProfiles, includeParameters, whereParameters);
            }
        } catch (Throwable e) {
            if (retryIfFhirTerserError(e)) {
                return searchForType(typeToFind, additionalProfiles, includeParameters, whereParameters);
            } else {
                throw e;
            }
        }
    }

    /**
     * Copies the criteria into an ArrayList, because the list from Arrays.asList is fixed-size and
     * its iterator cannot remove. The caller's array is left as it was. For example,
     * "subject.name" splits into ["subject", "name"]; if FieldInfoMap reports a type such as
     * "Reference(Patient)" for subject on typeToFind, the criterion is removed. A plain "name" has
     * one part and is kept.
     */
    private ICriterion<? extends IParam>[] removeUnsupportedChainedCriterions(Class<? extends FhirWrapper> typeToFind,
            ICriterion<? extends IParam>[] whereParameters) {
        List<ICriterion<? extends IParam>> criterions = new ArrayList<>(Arrays.asList(whereParameters));
        Iterator<ICriterion<? extends IParam>> iterator = criterions.iterator();
        while (iterator.hasNext()) {
            ICriterion c = iterator.next();
            // CountCriterion entries are always kept and are skipped before the cast, since they
            // are not read as ICriterionInternal here.
            if (c instanceof CountCriterion) {
                continue;
            }
            // Every other criterion must implement ICriterionInternal; any other class throws
            // ClassCastException here.
            ICriterionInternal criterion = (ICriterionInternal) c;
            String parameterName = criterion.getParameterName();
            // split takes a regular expression, so the dot is escaped; an unescaped "." would
            // match every character and leave no parts.
            String[] parameterNameParts = parameterName.split("\\.");

            if (parameterNameParts.length > 1) {
                String referenceFieldName = parameterNameParts[0];
                // Only the first segment is looked up. An unknown field gives null field info,
                // which fieldInfoTypeIsReference treats as not a reference, so the criterion
                // stays.
                FieldInfoMap.FieldInfo fi = FieldInfoMap.getFieldInfo(typeToFind, referenceFieldName);

                if (fieldInfoTypeIsReference(fi)) {
                    iterator.remove();
                }
            }
        }
        return criterions.toArray(new ICriterion[criterions.size()]);
    }

    /**
     * True when any declared type of the field starts with "Reference(" or equals "ANY_RESOURCE";
     * null field info gives false. The loop does not stop at the first match, but the result is
     * the same.
     */
    private boolean fieldInfoTypeIsReference(FieldInfoMap.FieldInfo fi) {
        boolean isReference = false;
        if (fi != null) {
            for (String type : fi.getTypes()) {
                if (type.startsWith("Reference(") || type.equals("ANY_RESOURCE")) {
                    isReference = true;
                }
            }
        }
        return isReference;
    }

    /**
     * Get all resources of the type specified
     */
    public <W extends FhirWrapper> List<W> searchForType(Class<W> typeToFind,
            ICriterion<? extends IParam>... whereParameters) throws ServiceException {
        // No profiles and no includes, only the given criteria.
        return searchForType(typeToFind, null, null, whereParameters);
    }

    /**
     * Get all resources of the type specified, but also include profile specified
     */
    public <W extends FhirWrapper> List<W> searchForTypeWithExtraProfile(Class<W> typeToFind,
            AdditionalProfileList additionalProfiles,
            ICriterion<? extends IParam>... whereParameters) throws ServiceException {
        // Includes are null here; the overload below also passes includes.
        return searchForType(typeToFind, additionalProfiles, null, whereParameters);
    }

    /**
     * Get all resources of the type specified, but also include profile specified
     */
    public <W extends FhirWrapper> List<W> searchForTypeWithExtraProfile(Class<W> typeToFind,
            AdditionalProfileList additionalProfiles,
            List<Include> includeParameters,
            ICriterion<? extends IParam>... whereParameters) throws ServiceException {
        return searchForType(typeToFind, additionalProfiles, includeParameters, whereParameters);
    }

    public <W extends FhirWrapper> List<W> searchForAllResourcesOfType(Class<W> typeToFind) throws ServiceException {
        // A zero-length criteria array means an unrestricted search; it resolves to the public
        // overload with null includes.
        return searchForType(typeToFind, null, new ICriterion[0]);
    }

    /**
     * Offline order matters: the local transactional store runs first, then the change event, then
     * server synchronization. If the local store throws, no event is published and no sync starts.
     * A retry reruns the whole sequence from the local write.
     */
    public void saveResourceBundleInTransaction(List<? extends FhirWrapper> resourcesToSave) throws ServiceException {
        try {
            if (forceOnline) {
                fhirServiceOnlineWrapper.transactionalResourceBundle(resourcesToSave);
            } else {
                fhirServiceOfflineWrapper.transactionalResourceBundle(resourcesToSave);

                sendSyncEvent(resourcesToSave);

                synchronizationServerService.synchronizeAndHandlePushMessages();
            }
        } catch (Throwable e) {
            if (retryIfFhirTerserError(e)) {
                saveResourceBundleInTransaction(resourcesToSave);
            } else {
                throw e;
            }
        }
    }

    public void saveResourceBundleInTransaction(FhirWrapper... resourcesToSave) throws ServiceException {
        // Wraps the varargs in a list view; calling with no arguments passes an empty list.
        saveResourceBundleInTransaction(Arrays.asList(resourcesToSave));
    }

    /**
     * Online saves return the server outcome directly. Offline saves return the outcome of the
     * local save, after the event and sync step have run.
     */
    public MethodOutcome saveResource(FhirWrapper resourceToSave) throws ServiceException {
        try {
            if (forceOnline) {
                return fhirServiceOnlineWrapper.saveResource(resourceToSave);
            } else {
                // The sync timestamp is taken once per attempt, so a retried call stamps a new
                // time.
                Date syncedFhirDateTime = new Date();
                MethodOutcome methodOutcome = fhirServiceOfflineWrapper.saveResource(resourceToSave, syncedFhirDateTime, null);

                // The event covers only the saved resource; it is published before synchronization
                // starts.
                sendSyncEvent(Collections.singleton(resourceToSave));

                synchronizationServerService.synchronizeAndHandlePushMessages();
                return methodOutcome;
            }
        } catch (Throwable e) {
            if (retryIfFhirTerserError(e)) {
                return saveResource(resourceToSave);
            } else {
                throw e;
            }
        }
    }

    /**
     * Adds one entry per wrapper, built from its runtime class name, its id and the ids of
     * citizens it references, then notifies the bus once for the whole collection. An empty
     * collection still sends an event, with no entries.
     */
    private void sendSyncEvent(Collection<? extends FhirWrapper> resourceToSave) {
        ServerSynchronizedEvent synchronizedEvent = new ServerSynchronizedEvent();
        for (FhirWrapper wrapper : resourceToSave) {
            synchronizedEvent.addSynchronizeEvent(wrapper.getClass().getName(), wrapper.getId(),
                    FHIRResourceHelper.getReferencedCitizensAsStringIds(wrapper));
        }
        curaBus.notifyChanged(synchronizedEvent);
    }

    /**
     * Builds the event exactly as sendSyncEvent does; only the delete paths call it.
     */
    private void sendDeleteSyncEvent(Collection<? extends FhirWrapper> resources) {
        ServerSynchronizedEvent synchronizedEvent = new ServerSynchronizedEvent();
        for (FhirWrapper wrapper : resources) {
            synchronizedEvent.addSynchronizeEvent(wrapper.getClass().getName(), wrapper.getId(),
                    FHIRResourceHelper.getReferencedCitizensAsStringIds(wrapper));
        }
        curaBus.notifyChanged(synchronizedEvent);
    }

    /**
     * Always uses the offline wrapper, whatever forceOnline says. Unlike the save paths, it
     * publishes no bus event and only triggers synchronization after the merge is stored.
     */
    public void mergeResources(long syncId, List<FhirWrapper> resourcesToSave) throws ServiceException {
        try {
            Date syncedFhirDateTime = new Date();
            fhirServiceOfflineWrapper.mergeResource(syncId, resourcesToSave, syncedFhirDateTime);

            synchronizationServerService.synchronizeAndHandlePushMessages();
        } catch (Throwable e) {
            if (retryIfFhirTerserError(e)) {
                mergeResources(syncId, resourcesToSave);
            } else {
                throw e;
            }
        }
    }

    /**
     * Offline deletion stores the removal locally, announces it on the bus and then synchronizes,
     * in that order.
     */
    public void deleteResource(FhirWrapper resourceToDelete) throws ServiceException {
        try {
            if (forceOnline) {
                fhirServiceOnlineWrapper.deleteResource(resourceToDelete);
            } else {
                fhirServiceOfflineWrapper.deleteResource(resourceToDelete);
                sendDeleteSyncEvent(Collections.singleton(resourceToDelete));
                synchronizationServerService.synchronizeAndHandlePushMessages();
            }
        } catch (Throwable e) {
            if (retryIfFhirTerserError(e)) {
                deleteResource(resourceToDelete);
            } else {
                throw e;
            }
        }
    }

    /**
     * The given list is passed straight on as the event collection, so each deleted wrapper gets
     * one entry.
     */
    public void deleteResources(List<? extends FhirWrapper<?>> resourcesToDelete) throws ServiceException {
        try {
            if (forceOnline) {
                fhirServiceOnlineWrapper.deleteResources(resourcesToDelete);
            } else {
                fhirServiceOfflineWrapper.deleteResources(resourcesToDelete);
                sendDeleteSyncEvent(resourcesToDelete);
                synchronizationServerService.synchronizeAndHandlePushMessages();
            }
        } catch (Throwable e) {
            if (retryIfFhirTerserError(e)) {
                deleteResources(resourcesToDelete);
            } else {
                throw e;
            }
        }
    }

    /**
     * Turns a null read into ServiceResourceNotFoundException; the cast to W is unchecked.
     */
    public <W extends FhirWrapper> W readWithIdFail(Class<W> wrapperClass, IdDt id) throws ServiceException {
        FhirWrapper w = readWithId(wrapperClass, id);
        if (w == null) {
            throw new ServiceResourceNotFoundException(wrapperClass, id);
        }

        return (W) w;
    }

    /**
     * Plain read by id with no includes; the retry re-invokes the same overload.
     */
    public <W extends FhirWrapper> W readWithId(Class<W> wrapperClass, IdDt id) throws ServiceException {
        try {
            if (forceOnline) {
                return fhirServiceOnlineWrapper.readWithId(wrapperClass, id);
            } else {
                return fhirServiceOfflineWrapper.readWithId(wrapperClass, id);
            }
        } catch (Throwable e) {
            if (retryIfFhirTerserError(e)) {
                return readWithId(wrapperClass, id);
            } else {
                throw e;
            }
        }
    }

    /**
     * Online only: an offline call throws IllegalStateException, and there is no retry wrapper.
     */
    public <T extends BaseResource, W extends FhirWrapper<T>> List<W> vReadWithIds(Class<W> wrapperClass, List<IdDt> ids,
            List<Include> includes) throws ServiceException {
        if (!forceOnline) {
            throw new IllegalStateException("Cannot be called offline");
        }

        return fhirServiceOnlineWrapper.vReadWithIds(wrapperClass, ids, includes);
    }

    public <T extends BaseResource, W extends FhirWrapper<T>> W vReadWithId(Class<W> wrapperClass, IdDt id,
            List<Include> includes) throws ServiceException {
        // Reads a one-element list and returns its first entry; an empty result makes get(0) throw
        // IndexOutOfBoundsException. It inherits the online-only check above.
        return vReadWithIds(wrapperClass, Collections.singletonList(id), includes).get(0);
    }

    /**
     * Chooses the side by flag like the other reads, but has no retry wrapper.
     */
    public <T extends BaseResource, W extends FhirWrapper> W vReadWithId(Class<W> wrapperClass, IdDt id) throws ServiceException {
        if (forceOnline) {
            return fhirServiceOnlineWrapper.vReadWithId(wrapperClass, id);
        } else {
            return fhirServiceOfflineWrapper.vReadWithId(wrapperClass, id);
        }
    }

    /**
     * This method is meant to find a resource by id that is of unknown type but known base type. E.g. looking for certain Observation
     * wrapper but might find Procedure Request, Lab Result, Problem or Condition.
     * 
     * @param typeToFind the base resource class to look for
     * @param possibleWrappers the wrappers that could be returned
     * @param id the resource id
     * @return the stored instance that matches the parameters.
     * @throws ServiceException
     */
    public <T extends BaseResource> FhirWrapper readWithIdForBaseType(Class<T> typeToFind,
            List<Class<? extends FhirWrapper>> possibleWrappers, IdDt id) throws ServiceException {
        try {
            if (forceOnline) {
                return fhirServiceOnlineWrapper.readWithIdForBaseType(typeToFind, possibleWrappers, id);
            } else {
                // The offline lookup receives only the base type and id, not the list of candidate
                // wrappers.
                return fhirServiceOfflineWrapper.readWithIdForBaseType(typeToFind, id);
            }
        } catch (Throwable e) {
            if (retryIfFhirTerserError(e)) {
                return readWithIdForBaseType(typeToFind, possibleWrappers, id);
            } else {
                throw e;
            }
        }

    }

    /**
     * Varargs includes become a list; no includes gives an empty list.
     */
    public <W extends FhirWrapper> W readWithId(Class<W> wrapperClass, IdDt id, Include... includes) throws ServiceException {
        return readWithId(wrapperClass, id, Arrays.asList(includes));
    }

    public <W extends FhirWrapper> W readWithId(Class<W> wrapperClass, IdDt id, List<Include> includes) throws ServiceException {
        try {
            if (forceOnline) {
                return fhirServiceOnlineWrapper.readWithId(wrapperClass, id, includes);
            } else {
                return fhirServiceOfflineWrapper.readWithId(wrapperClass, id, includes);
            }
        } catch (Throwable e) {
            if (retryIfFhirTerserError(e)) {
                return readWithId(wrapperClass, id, includes);
            } else {
                throw e;
            }
        }
    }

    public <W extends FhirWrapper> List<W> readWithIds(Class<W> wrapperClass, Collection<IdDt> ids) throws ServiceException {
        return readWithIds(wrapperClass, ids, Collections.emptyList());
    }

    public <W extends FhirWrapper> List<W> readWithIds(Class<W> wrapperClass, Collection<IdDt> ids, List<Include> includes)
            throws ServiceException {
        // An empty id collection returns an immutable empty list without calling either wrapper.
        if (ids.isEmpty()) {
            return Collections.emptyList();
        }

        // Keeps only the id part of each IdDt, so a value such as "Patient/123/_history/2" becomes
        // "123".
        List<String> idStrings = new ArrayList<>();
        for (IdDt id : ids) {
            idStrings.add(id.getIdPart());
        }
        try {
            if (forceOnline) {
                // Online, all ids go into one _id criterion that matches any of the values, and
                // the online search runs directly without chained-criterion filtering.
                List<W> wrappers = fhirServiceOnlineWrapper.searchForType(wrapperClass, includes,
                        BaseResource.RES_ID.matches().values(idStrings));
                if (wrappers.size() > 0) {
                    return wrappers;
                }
                // Raised inside the try, so it goes through the retry check; it is not a
                // NullPointerException, so it is rethrown unchanged.
                throw new ServiceResourceNotFoundException("No resource found for any of the ids id: " + String.join(", ", idStrings));
            } else {
                // Offline, the original IdDt values are passed on and an empty result is returned
                // as is, not turned into an exception.
                return fhirServiceOfflineWrapper.readWithIds(wrapperClass, ids, includes);
            }
        } catch (Throwable e) {
            if (retryIfFhirTerserError(e)) {
                return readWithIds(wrapperClass, ids, includes);
            } else {
                throw e;
            }
        }

    }

    /**
     * Reads resources of mixed types. The online side gets the plain id strings, and the offline
     * side gets the original IdDt collection.
     */
    public List<FhirWrapper<?>> readWithIds(Collection<IdDt> ids) throws ServiceException {
        if (ids.isEmpty()) {
            return Collections.emptyList();
        }

        List<String> idStrings = new ArrayList<>();
        for (IdDt id : ids) {
            idStrings.add(id.getIdPart());
        }
        try {
            if (forceOnline) {
                return fhirServiceOnlineWrapper.readMixedTypesWithIds(idStrings);
            } else {
                return fhirServiceOfflineWrapper.readMixedTypesWithIds(ids);
            }
        } catch (Throwable e) {
            if (retryIfFhirTerserError(e)) {
                return readWithIds(ids);
            } else {
                throw e;
            }
        }
    }

    /**
     * Online reads all ids in one call. Offline runs one vReadWithId per id, in the collection's
     * iteration order; the list is pre-sized to the number of ids. Neither side is wrapped in a
     * retry.
     */
    public <W extends FhirWrapper> List<W> vReadWithIds(Class<W> wrapperClass, Collection<IdDt> ids) throws ServiceException {
        if (forceOnline) {
            return fhirServiceOnlineWrapper.vReadWithIds(wrapperClass, ids);
        } else {
            List<W> wrappers = new ArrayList<>(ids.size());
            for (IdDt id : ids) {
                wrappers.add(fhirServiceOfflineWrapper.vReadWithId(wrapperClass, id));
            }
            return wrappers;
        }
    }

    public <W extends FhirWrapper> List<W> getResourceHistory(Class<W> wrapperClass, IdDt id) throws ServiceException {
        // Delegates with since set to null.
        return getResourceHistory(wrapperClass, id, null);
    }

    /**
     * Always queries the online wrapper, regardless of forceOnline. An empty history is reported
     * as a ServiceException, which the retry check rethrows.
     */
    public <W extends FhirWrapper> List<W> getResourceHistory(Class<W> wrapperClass, IdDt id, Date since) throws ServiceException {
        try {
            List<W> wrappers = fhirServiceOnlineWrapper.getResourceHistory(wrapperClass, id, since);
            if (wrappers.size() > 0) {
                return wrappers;
            }
            throw new ServiceException("No resource found for id: " + id.toString());
        } catch (Throwable e) {
            if (retryIfFhirTerserError(e)) {
                return getResourceHistory(wrapperClass, id, since);
            } else {
                throw e;
            }
        }
    }

    /**
     * Always reads from the offline wrapper's merge store for the given sync id.
     */
    public List<FhirWrapper> readMergeTransactionResourcesWithId(long syncId) throws ServiceException {
        try {
            return fhirServiceOfflineWrapper.readMergeWithId(syncId);
        } catch (Throwable e) {
            if (retryIfFhirTerserError(e)) {
                return readMergeTransactionResourcesWithId(syncId);
            } else {
                throw e;
            }
        }
    }

    /**
     * Parsing has no online or offline variant; only the terser retry is added.
     */
    public <T extends BaseResource> T parseResource(Class<T> resource, String resourceString) {
        try {
            return fhirServiceResourceWrapper.parseResource(resource, resourceString);
        } catch (Throwable e) {
            if (retryIfFhirTerserError(e)) {
                return parseResource(resource, resourceString);
            } else {
                throw e;
            }
        }
    }

    /**
     * Always sends the resources online as one transaction bundle, regardless of forceOnline, and
     * returns nothing to the caller.
     */
    public void getMergeConflictOnResources(List<FhirWrapper> conflictingResources) throws ServiceException {
        try {
            fhirServiceOnlineWrapper.transactionalResourceBundle(conflictingResources);
        } catch (Throwable e) {
            if (retryIfFhirTerserError(e)) {
                getMergeConflictOnResources(conflictingResources);
            } else {
                throw e;
            }
        }
    }

    /**
     * Always online; the command and parameters are passed through raw.
     */
    public Parameters executeCommandOnline(String commandRef, Parameters parameters) throws ServiceException {
        try {
            return fhirServiceOnlineWrapper.executeCommandRaw(commandRef, parameters);
        } catch (Throwable e) {
            if (retryIfFhirTerserError(e)) {
                return executeCommandOnline(commandRef, parameters);
            } else {
                throw e;
            }
        }
    }

    /**
     * Same as executeCommandOnline, but the online side returns the response as a Bundle.
     */
    public Bundle executeCommandOnlineExpectingBundle(String commandRef, Parameters parameters) throws ServiceException {
        try {
            return fhirServiceOnlineWrapper.executeCommandRawExpectingBundle(commandRef, parameters);
        } catch (Throwable e) {
            if (retryIfFhirTerserError(e)) {
                return executeCommandOnlineExpectingBundle(commandRef, parameters);
            } else {
                throw e;
            }
        }
    }

    /**
     * Walks the cause chain of e, outermost first, using Apache Commons ExceptionUtils, and acts
     * on the first NullPointerException it finds. Retry is true when the full stack trace text of
     * e contains "FhirTerser" or "ParserState"; in that case it pauses and logs before returning.
     * For example, a ServiceException caused by a NullPointerException thrown inside FhirTerser
     * gives [ServiceException, NullPointerException]; the second entry matches, so the method
     * returns true. A chain without a NullPointerException returns false.
     */
    public static boolean retryIfFhirTerserError(Throwable e) {
        boolean retry = false;

        List<Throwable> exceptions = ExceptionUtils.getThrowableList(e);
        for (Throwable ex : exceptions) {

            if (!(ex instanceof NullPointerException)) {
                continue;
            }

            // The trace comes from e, not ex, so it includes every cause, and the matched text can
            // appear anywhere in the chain.
            String stackTrace = ExceptionUtils.getStackTrace(e);

            if (stackTrace.contains("FhirTerser")) {
                retry = true;
            }

            if (stackTrace.contains("ParserState")) {
                retry = true;
            }

            if (retry) {
                try {
                    // Math.random is in [0, 1), so the cast gives 0 to 349 ms. The varying pause
                    // spreads out repeated attempts.
                    Thread.sleep((long) (Math.random() * 350));
                } catch (InterruptedException e1) {
                    // Interruption only logs a warning; the method still returns true and the
                    // caller retries.
                    LOGGER.warn("Could not sleep, running again", e);
                }
                LOGGER.warn("Catching hapi errors", e);
            }

            // only the first NullPointerException in the cause chain is considered
            return retry;
        }
        return retry;
    }

    /**
     * Callback for retryWhileTerserError: it holds the action that is repeated.
     */
    public interface RetryAction<E> {
        public E performAction() throws ServiceException;
    }

    /**
     * Applies the same retry rule to any action: each matching failure recurses once more, so the
     * call stack grows with every attempt.
     */
    public static <E> E retryWhileTerserError(RetryAction<E> retryAction) throws ServiceException {
        try {
            return retryAction.performAction();
        } catch (Throwable e) {
            if (retryIfFhirTerserError(e)) {
                return retryWhileTerserError(retryAction);
            } else {
                throw e;
            }
        }

    }

    public <W extends FhirWrapper> int count(Class<W> wrapperClass, List<? extends ICriterion> criterionParameters)
            throws ServiceException {
        // List-to-array adapter for the varargs count.
        return count(wrapperClass, criterionParameters.toArray(new ICriterion[criterionParameters.size()]));
    }

    public <W extends FhirWrapper> int count(Class<W> wrapperClass, ICriterion<? extends IParam>... searchCriterias)
            throws ServiceException {
        // Online counting is delegated; offline counting runs a full search with an empty include
        // list and returns the number of results.
        if (forceOnline) {
            return fhirServiceOnlineWrapper.count(wrapperClass, searchCriterias);
        } else {
            // TODO: probably need to make a more efficient count than this
            return fhirServiceOfflineWrapper.searchForType(wrapperClass, Collections.EMPTY_LIST, searchCriterias).size();
        }
    }

    /**
     * Sends the ids joined with commas, for example ["a", "b"] becomes "a,b", together with the
     * baseline timestamp and includes, to a named server operation through executeCommandOnline,
     * so the terser retry applies. The first output parameter is read as a Bundle, and each entry
     * resource that is a CuraFhirResource is wrapped; other entries are skipped.
     */
    public <T extends FhirWrapper> List<T> getBaselineHistoryOnline(Collection<String> fhirIds, Date timestamp, Include... includes)
            throws ServiceException {
        Parameters inParams = new Parameters();
        inParams.addParameter().setName("ids").setValue(new StringDt(StringUtils.join(fhirIds, ",")));
        inParams.addParameter().setName("baselineDate").setValue(new DateTimeDt(timestamp));
        fhirServiceOnlineWrapper.addIncludesToParameters(inParams, Arrays.asList(includes));

        Parameters out = executeCommandOnline("$searchHistoryByIdsForBaseLineInWindow", inParams);

        // Expects the Bundle in the first output parameter; no parameters gives
        // IndexOutOfBoundsException, and a different resource gives ClassCastException.
        Bundle bundle = (Bundle) out.getParameter().get(0).getResource();
        List<T> wrapperList = new ArrayList<>(bundle.getEntry().size());
        for (Bundle.Entry entry : bundle.getEntry()) {
            IResource r = entry.getResource();
            if (r instanceof CuraFhirResource) {
                wrapperList.add((T) ((CuraFhirResource) r).wrap());
            }
        }

        return wrapperList;
    }

    /**
     * Unlike saveResource, the offline path publishes no bus event and triggers no
     * synchronization.
     */
    public MethodOutcome saveAuditEvent(FhirWrapper auditEventToSave) throws ServiceException {
        try {
            if (forceOnline) {
                return fhirServiceOnlineWrapper.saveResource(auditEventToSave);
            } else {
                return fhirServiceOfflineWrapper.saveAuditEvent(auditEventToSave, new Date(), null);
            }
        } catch (Throwable e) {
            if (retryIfFhirTerserError(e)) {
                return saveAuditEvent(auditEventToSave);
            } else {
                throw e;
            }
        }
    }

    /**
     * Online, the events go as one transaction bundle; offline, the offline wrapper stores them,
     * again with no event or sync.
     */
    public void saveAuditEvents(List<FhirWrapper> auditEventsToSave) throws ServiceException {
        try {
            if (forceOnline) {
                fhirServiceOnlineWrapper.transactionalResourceBundle(auditEventsToSave);
            } else {
                fhirServiceOfflineWrapper.saveAuditEvents(auditEventsToSave);
            }
        } catch (Throwable e) {
            if (retryIfFhirTerserError(e)) {
                saveAuditEvents(auditEventsToSave);
            } else {
                throw e;
            }
        }
    }

    /**
     * Chooses the side by flag and passes the date range and criteria through, with no retry
     * wrapper.
     */
    public Bundle performTaldaVan(Class<? extends IResource> wrapperClass, DateRangeParam dateRangeParam,
            ICriterion... searchCriterias) throws ServiceException {
        if (forceOnline) {
            return fhirServiceOnlineWrapper.performTaldaVan(wrapperClass, dateRangeParam, searchCriterias);
        } else {
            return fhirServiceOfflineWrapper.performTaldaVan(wrapperClass, dateRangeParam, searchCriterias);
        }
    }
}
