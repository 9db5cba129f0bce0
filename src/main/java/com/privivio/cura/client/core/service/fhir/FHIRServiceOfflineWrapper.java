/*
 * Serves FHIR searches, reads and writes from local storage while the client is offline. A search
 * turns each HAPI client criterion into a SearchCriteria, using the field info of the wrapper
 * class to pick the criterion kind, path and field type. It then sends the criteria to one of
 * three stores: JSON files for value sets, the master-data database for configuration types, or
 * the content database filtered to the current citizen. Include parameters are resolved afterwards
 * by calling reference getters through reflection and fetching all referenced ids in one batch per
 * store, level by level. Most reads and writes first ask LockedResourcesService to assert that the
 * resource type is unlocked. Many other methods hand synchronization, push and pull messages, and
 * full-text data straight to the database services.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Appointment;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.resource.Observation;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.api.MethodOutcome;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.ICriterionInternal;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.ReferenceClientParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.param.DateRangeParam;
import ca.uhn.fhir.rest.param.ParamPrefixEnum;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.filesystem.CuraFileSystem;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.logging.dto.UnsynchronizedResourceAuditLog;
import com.privivio.cura.client.core.logging.perf.CommonPerfKey;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.service.database.AuditLogFhirDbService;
import com.privivio.cura.client.core.service.database.ChainedSearchCriteria;
import com.privivio.cura.client.core.service.database.DateAndPeriodSearchCriteria;
import com.privivio.cura.client.core.service.database.ExtensionChainedSearchCriteria;
import com.privivio.cura.client.core.service.database.ExtensionSearchCriteria;
import com.privivio.cura.client.core.service.database.GivenAndFamilyNameSearchCriteria;
import com.privivio.cura.client.core.service.database.LimitCriteria;
import com.privivio.cura.client.core.service.database.LocalBinaryDBResource;
import com.privivio.cura.client.core.service.database.LocalContentFHIRDBService;
import com.privivio.cura.client.core.service.database.LocalFHIRDBResource;
import com.privivio.cura.client.core.service.database.LocalMasterDataFHIRDBService;
import com.privivio.cura.client.core.service.database.PullSynchronizationStatus;
import com.privivio.cura.client.core.service.database.PullTopics;
import com.privivio.cura.client.core.service.database.PushMessage;
import com.privivio.cura.client.core.service.database.SearchCriteria;
import com.privivio.cura.client.core.service.database.SimpleLocalFHIRDBResource;
import com.privivio.cura.client.core.service.database.SynchronizedCitizensDBService;
import com.privivio.cura.client.core.service.database.VersionInfoDBResource;
import com.privivio.cura.client.core.service.exceptions.ServiceConcurrentModificationException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.offline.UnsynchronizedResourceState;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.service.lockedresources.OperationType;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.integration.sor.SORIdentifierTypeEnum;
import com.privivio.cura.services.api.notification.NotificationData;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraCaseFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraLocation;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationOrder;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraTriagePlan;
import com.privivio.cura.services.api.resources.wrapper.CuraValueSet;
import com.privivio.cura.services.api.resources.wrapper.FieldInfoMap;
import com.privivio.cura.services.api.resources.wrapper.WrapperMap;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.synchronization.SynchronizationDTO;
import com.privivio.cura.services.api.valuesets.CuraExternalOrganizationTypeValueSet;
import com.privivio.cura.services.api.valuesets.GenericLocationValueSet;
import com.privivio.cura.services.shared.push.PullTopicCalculator;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;
import org.apache.commons.lang3.tuple.Pair;

/**
 * Class for wrapping offline access to the fhir resources from the local
 * database.
 *
 */
public class FHIRServiceOfflineWrapper implements FhirSearchService, FHIRServiceOfflineWrapperInterface {

    /**
     * Wrapper classes whose resources live as JSON files on CuraFileSystem instead of in a
     * database table. Matching uses isAssignableFrom, so subclasses of CuraValueSet count as well.
     */
    private static final List<Class> filebasedClasses = Collections.singletonList(CuraValueSet.class);

    /**
     * Content resources belong to citizens and are stored apart from configuration (master data)
     * resources. Each routing decision in this class asks
     * localMasterDataFHIRDBService.isConfigurationWrapperClass or isConfigurationReferenceType
     * which of the two applies.
     */
    protected final LocalContentFHIRDBService localContentFHIRDBService;
    protected final LocalMasterDataFHIRDBService localMasterDataFHIRDBService;
    protected final FHIRServiceResourceWrapper fhirServiceResourceWrapper;
    protected final CuraFileSystem curaFileSystem;
    protected final CitizenContext citizenContext;
    /**
     * Only the HAPI FhirContext is kept from CuraFhirContext. It renders criterion values to
     * strings and encodes resources to JSON when they are written to files.
     */
    protected final FhirContext context;
    protected final SynchronizedCitizensDBService synchronizedCitizensDBService;
    protected final CuraLogger logger;
    protected final LockedResourcesService lockedResourcesService;
    protected final AuditLogFhirDbService auditLogFhirDbService;

    /**
     * Stores the injected collaborators and does no other work, so the object is usable as soon as
     * it is built.
     */
    @Inject
    public FHIRServiceOfflineWrapper(LocalContentFHIRDBService localContentFHIRDBService,
                                     LocalMasterDataFHIRDBService localMasterDataFHIRDBService,
                                     FHIRServiceResourceWrapper fhirServiceResourceWrapper, CuraFhirContext curaFhirContext,
                                     CuraFileSystem curaFileSystem, CitizenContext citizenContext,
                                     SynchronizedCitizensDBService synchronizedCitizensDBService, CuraLogger logger,
                                     LockedResourcesService lockedResourcesService, AuditLogFhirDbService auditLogFhirDbService) {
        this.localContentFHIRDBService = localContentFHIRDBService;
        this.localMasterDataFHIRDBService = localMasterDataFHIRDBService;
        this.fhirServiceResourceWrapper = fhirServiceResourceWrapper;
        this.curaFileSystem = curaFileSystem;
        this.citizenContext = citizenContext;
        this.context = curaFhirContext.getContext();
        this.synchronizedCitizensDBService = synchronizedCitizensDBService;
        this.logger = logger;
        this.lockedResourcesService = lockedResourcesService;
        this.auditLogFhirDbService = auditLogFhirDbService;
    }

    /**
     * Returns true when wrapperClass is CuraValueSet or a subclass of it. Searches, loads and
     * syncResource test this before they test for configuration types, so file storage takes
     * priority over both databases.
     */
    public boolean isFilebasedWrapperClass(Class wrapperClass) {
        for (Class cls : filebasedClasses) {
            if (cls.isAssignableFrom(wrapperClass)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Named searches are handled entirely by OfflineTaldaVanProvider. The date range is
     * accepted here but not passed on.
     */
    public Bundle performTaldaVan(Class<? extends IResource> wrapperClass, DateRangeParam dateRangeParam, ICriterion<StringClientParam>[] searchParameters) throws ServiceException {
        OfflineTaldaVanProvider taldaVanHelper = new OfflineTaldaVanProvider(this, fhirServiceResourceWrapper, localMasterDataFHIRDBService);
        return taldaVanHelper.searchBundle(wrapperClass, searchParameters);
    }

    /**
     * Runs the same search against every wrapper class that can represent the base type typeToFind
     * and joins the results in the order of possibleWrappers. Named or custom query criteria and
     * "profiles" criteria are removed first, so each type is searched only on its ordinary field
     * criteria.
     */
    @SuppressWarnings("rawtypes")
    public <T extends BaseResource> List<FhirWrapper> performTaldaVanForBaseType(Class<T> typeToFind, List<Class<? extends FhirWrapper>> possibleWrappers, List<Include> recurseIncludeParameters, ICriterion<? extends IParam>... whereParameters) throws ServiceException {
        // Fails before any work if any of the candidate wrapper types is locked for reading.
        lockedResourcesService.assertResourceTypesAreUnlocked(possibleWrappers, OperationType.READ);

        // The perf token is keyed by the full wrapper list and the criteria. Its timing is written
        // to the audit log once it passes the logger's threshold.
        PerfToken perfToken = logger.beginPerfMeasurement(new CuraPerformanceLogger.PerfTokenBuilder(CommonPerfKey.OFFLINE_SEARCH)
                .subKey(FHIRServiceUtil.generatePerfEntrySubkey2(possibleWrappers, whereParameters))
                .auditLogAtThresshold(true));
        try {
            // Measure offline processing time
            List<ICriterion<? extends IParam>> processedWhereParamsList = Arrays
                    .stream(whereParameters)
                    .filter(p -> !isNamedOrCustomSearch(p))
                    .filter(p -> !isProfilesSearch(p))
                    .collect(Collectors.toList());

            // Each searchForType call runs its own lock check and its own perf measurement inside
            // this outer one.
            List<FhirWrapper> finalWrappers = new ArrayList<>();
            for (Class<? extends FhirWrapper> wr : possibleWrappers) {
                List<? extends FhirWrapper> filteredResults = searchForType(wr, recurseIncludeParameters,
                        processedWhereParamsList.toArray(new ICriterion[0]));
                finalWrappers.addAll(filteredResults);
            }
            // Includes are resolved once more over the combined list, so references are fetched
            // for results of every wrapper type together.
            fetchIncludes(recurseIncludeParameters, finalWrappers);
            return finalWrappers;
        } finally {
            // The measurement ends in finally even if a type fails. Unlike searchForType, this
            // token is never marked successful.
            logger.endPerfMeasurement(perfToken);
        }

    }

    /**
     * Searches without additional profiles. See the overload below for the full flow.
     */
    @Override
    public <W extends FhirWrapper> List<W> searchForType(Class<W> wrapperClass, List<Include> recurseIncludeParameters, ICriterion<? extends IParam>... whereParameters) throws ServiceException {
        return searchForType(wrapperClass, null, recurseIncludeParameters, whereParameters);
    }

    /**
     * Translates the criteria into SearchCriteria, loads matching rows from the store chosen for
     * wrapperClass, wraps them and resolves includes. A named query skips all of this and is
     * answered by OfflineTaldaVanProvider.
     */
    public <W extends FhirWrapper> List<W> searchForType(Class<W> wrapperClass, AdditionalProfileList additionalProfiles, List<Include> recurseIncludeParameters, ICriterion<? extends IParam>... whereParameters) throws ServiceException {
        lockedResourcesService.assertResourceIsUnlocked(wrapperClass, OperationType.READ);

        List<W> finalWrappers;
        OfflineTaldaVanProvider taldaVanProvider = new OfflineTaldaVanProvider(this, fhirServiceResourceWrapper, localMasterDataFHIRDBService);
        // A named query bypasses translation and the perf measurement. The provider decides both
        // the matching and the result.
        if (taldaVanProvider.isNamedQuery(whereParameters)) {
            finalWrappers = taldaVanProvider.search(wrapperClass, whereParameters);
        } else {
            List<SearchCriteria> searchCriterias = new ArrayList<>();

            // Extra profiles become one PROFILE criterion on meta.profile, holding the versionless
            // profiles joined by commas, for example two profiles p1 and p2 give "p1,p2". The
            // constructor gets true, the same flag the translation below passes for fields whose
            // max is not 1.
            if (additionalProfiles != null && !additionalProfiles.isEmpty()) {
                SearchCriteria searchCriteria = new SearchCriteria(true);
                searchCriteria.setFieldType(SearchCriteria.FieldType.PROFILE);
                searchCriteria.setPath("meta.profile");
                searchCriteria.setValue(StringUtils.join(additionalProfiles.getVersionLessProfiles(), ","));
                searchCriterias.add(searchCriteria);
            }

            PerfToken perfToken = logger.beginPerfMeasurement(new CuraPerformanceLogger.PerfTokenBuilder(CommonPerfKey.OFFLINE_SEARCH)
                    .subKey(FHIRServiceUtil.generatePerfEntrySubkey(wrapperClass, whereParameters))
                    .auditLogAtThresshold(true));
            try {
                // File-based classes need no translated criteria, because loadResourcesFromFile
                // reads the raw where parameters itself. With null whereParameters only the
                // optional profile criterion is sent.
                if (whereParameters != null && !isFilebasedWrapperClass(wrapperClass)) {
                    // Grouping keeps the first-seen order of parameter names and hands all
                    // criteria for one name to the special handler together. This lets several
                    // date criteria on one name become one combined criterion.
                    for (Map.Entry<String, List<ICriterionInternal>> whereParameterEntry : groupCriterionsByParameterName(whereParameters)
                            .entrySet()) {
                        String key = whereParameterEntry.getKey();
                        List<ICriterionInternal> value = whereParameterEntry.getValue();

                        // A non-null result replaces the whole group. Otherwise each criterion of
                        // the group is translated on its own and all are sent to the store.
                        SearchCriteria specialHandledSearchCriterion = getSpecialHandledSearchCriterion(wrapperClass, key, value);
                        if (specialHandledSearchCriterion != null) {
                            searchCriterias.add(specialHandledSearchCriterion);
                        } else {
                            for (ICriterionInternal ic : value) {
                                searchCriterias.add(getSearchCriteria(wrapperClass, ic));
                            }
                        }
                    }
                }

                // The criteria go to the file, master-data or content store chosen for
                // wrapperClass. Only the content store receives the current citizen id.
                List<SimpleLocalFHIRDBResource> localDBResources = searchForResources(wrapperClass, searchCriterias, whereParameters);
                // wrapResources returns plain FhirWrapper objects. The cast through List<?> is
                // unchecked and relies on the store returning only rows of wrapperClass.
                finalWrappers = (List<W>) (List<?>) fhirServiceResourceWrapper.wrapResources(localDBResources);
                fetchIncludes(recurseIncludeParameters, finalWrappers);
                // size1 records the number of wrapped results. setSuccess is reached only when
                // loading, wrapping and include resolution all finished without an exception.
                perfToken.setSize1(finalWrappers.size());
                perfToken.setSuccess();
            } finally {
                logger.endPerfMeasurement(perfToken);
            }
        }
        return finalWrappers;
    }

    /**
     * Collects references from the given wrappers using the non-recursive includes, then fetches
     * and attaches them, applying the recursive includes to each fetched resource. A null or empty
     * include list does nothing. If every include is recursive, nothing is collected from the
     * wrappers, so nothing is fetched.
     */
    private <W extends FhirWrapper> void fetchIncludes(List<Include> recurseIncludeParameters,
                                                       List<W> finalWrappers) throws ServiceException {
        // Read requested includes from db.
        if (recurseIncludeParameters != null && !recurseIncludeParameters.isEmpty()) {
            // The key pairs the "appointment participant patient" flag with the unqualified
            // referenced id. Several reference objects can share one key and are all filled by a
            // single fetch.
            MultiMap<Pair<Boolean, IdDt>, ResourceReferenceDt> idToReferences = new HashMultiMap<>();
            List<Include> nonRecurseIncludes = recurseIncludeParameters.stream().filter(include -> !include.isRecurse()).collect(Collectors.toList());

            for (W wrapper : finalWrappers) {
                getIncludesToResolveOnWrapper(wrapper.getFhirResource(), nonRecurseIncludes, idToReferences);
            }

            fetchIncludesAndSet(idToReferences, recurseIncludeParameters.stream().filter(include -> include.isRecurse()).collect(Collectors.toList()));
        }
    }

    /**
     * Builds the SearchCriteria for one criterion in three steps. First it picks the criterion
     * class: limit, extension, chained, a fixed MedicationOrder extension, deepest extension, or
     * plain. Next it sets the value and name and handles :missing. Last it sets the field type
     * from the first type match in a fixed order. Chained criteria are translated recursively
     * against the chained wrapper class.
     */
    private <W extends FhirWrapper> SearchCriteria getSearchCriteria(Class<W> wrapperClass, ICriterionInternal ic) {

        SearchCriteria searchCriteria;
        // The name can hold a dotted path and a qualifier such as :missing, :contains or :exact.
        String parameterName = getParameterName(ic);
        // The value is rendered through the FhirContext, so reference and date criteria arrive as
        // their query-string form.
        String parameterValue = ic.getParameterValue(context);

        logger.logDebug("Wrapper: " + wrapperClass.getSimpleName() + ", ICriterion: name: " + parameterName + ", value: " + parameterValue);

        // If the parameter name ends with ":missing", the missing flag is set to true and the name parameter is stripped.
        FieldInfoMap.FieldInfo fieldInfo = FieldInfoMap.getFieldInfo(wrapperClass,
                parameterName.replace(":missing", "").replace(":contains", "").replace(":exact", ""));
        // The missing flag is true only when :missing is the suffix. The lookup above strips it
        // wherever it appears.
        boolean missingParameter = parameterName.endsWith(":missing");

        // The name is split on dots, so "subject.name" gives ["subject","name"]. The first segment
        // names the field on wrapperClass and the second a field on the referenced type.
        String[] parts = parameterName.split("\\.");
        // "count" turns into a LimitCriteria and returns at once, without a field type, path or
        // parameter name.
        if (parameterName.equals("count")) {
            return new LimitCriteria(parameterValue);
        } else if (fieldInfo != null && fieldInfo.getExtensionUrl() != null) {
            // A chained criterion on an extension field keeps the extension URL and the first path
            // segment. It nests the inner criterion, translated against the chained wrapper class.
            if (ic instanceof FhirReferenceClientParam.ChainSupportReferenceCriterion) {
                FhirReferenceClientParam.ChainSupportReferenceCriterion chainedCriterion
                        = (FhirReferenceClientParam.ChainSupportReferenceCriterion) ic;
                Class chainedWrapperClass = chainedCriterion
                        .getChainedWrapperClass();
                searchCriteria = new ExtensionChainedSearchCriteria(fieldInfo.getExtensionUrl(),
                        parts[0],
                        getSearchCriteria(chainedWrapperClass,
                                chainedCriterion.getInnerCriterion()),
                        chainedWrapperClass);
                searchCriteria.setPath(parameterName);
            } else {
                // The second argument marks the extension as repeating whenever its max is not 1.
                searchCriteria = new ExtensionSearchCriteria(fieldInfo.getExtensionUrl(), fieldInfo.getMax() != 1);
                searchCriteria.setPath(parameterName);
            }
        } else if (ic instanceof FhirReferenceClientParam.ChainSupportReferenceCriterion) {
            FhirReferenceClientParam.ChainSupportReferenceCriterion chainedCriterion
                    = (FhirReferenceClientParam.ChainSupportReferenceCriterion) ic;
            Class chainedWrapperClass = chainedCriterion
                    .getChainedWrapperClass();
            searchCriteria = new ChainedSearchCriteria(parts[0],
                    getSearchCriteria(chainedWrapperClass, chainedCriterion.getInnerCriterion()),
                    chainedWrapperClass);
            searchCriteria.setPath(parameterName);

            FieldInfoMap.FieldInfo refWrapperFieldInfo
                    = FieldInfoMap.getFieldInfo(wrapperClass, parts[0]);
            // The referenced wrapper name comes from the first declared type of the first segment,
            // with the reference wrapper stripped: "Reference(CuraCitizen)" becomes "CuraCitizen".
            // Only the first type is used when a reference allows several targets.
            String referenceWrapperName
                    = refWrapperFieldInfo.getTypes()[0].replace("Reference(", "").replace(")", "");
            fieldInfo = FieldInfoMap.getFieldInfo(referenceWrapperName, parts[1]);
        } else if (parameterName.equals("startDate") && wrapperClass.equals(CuraMedicationOrder.class)) {
            searchCriteria = new ExtensionSearchCriteria("http://curafhir.dk/x/CuraMedicationOrder/startDate", false);
            searchCriteria.setPath(parameterName);
        } else {
            // For a dotted path, the deepest prefix that carries an extension URL decides the
            // search. For example, "a.b" with an extension on "a.b" searches that extension. The
            // helper is computed again on each use.
            boolean lastPartIsExtension = (parts.length > 1
                    && getDeepestExtensionFieldInfo(wrapperClass, parts) != null
                    && getDeepestExtensionFieldInfo(wrapperClass, parts).getExtensionUrl() != null);
            if (lastPartIsExtension) {
                FieldInfoMap.FieldInfo extensionInfo = getDeepestExtensionFieldInfo(wrapperClass, parts);
                searchCriteria = new ExtensionSearchCriteria(extensionInfo.getExtensionUrl(),
                        extensionInfo.getMax() != 1);
                searchCriteria.setPath(parameterName);
            } else {
                // Plain criterion, marked repeating when the field's base max is not 1. An unknown
                // field (null field info) counts as single-valued.
                searchCriteria = new SearchCriteria(fieldInfo != null && fieldInfo.getBaseMax() != 1);
                searchCriteria.setPath(parameterName);
            }
        }

        // The value and name are set on every criterion except a limit. The path set above can
        // still change in the missing branch and in the date branches.
        searchCriteria.setValue(parameterValue);
        searchCriteria.setParamName(parameterName);
        // A :missing search keeps field type MISSING and returns here, before the type checks
        // below run.
        if (missingParameter) {
            searchCriteria.setFieldType(SearchCriteria.FieldType.MISSING);
            // Only in some edge cases, a missing search is performed on a field different than FieldType.MISSING.
            // In this cases the field type may need to modified.
            if (parts.length > 1 && searchCriteria instanceof ExtensionSearchCriteria) {
                // For a dotted extension path, a Period parent sets the parent field type to
                // PERIOD. Otherwise, a reference field overrides MISSING with REFERENCE for the
                // store.
                if (fieldInfoContainsType(
                        FieldInfoMap.getFieldInfo(wrapperClass, parts[0]), "Period")) {
                    searchCriteria.setParentFieldType(SearchCriteria.FieldType.PERIOD);
                } else if (fieldInfoTypeIsReference(fieldInfo)) {
                    searchCriteria.setFieldTypeOverridenByMissing(SearchCriteria.FieldType.REFERENCE);
                }
            }
            // The path is the name without :missing. A multitype field gets a type suffix: with
            // types [dateTime, string], "onset:missing" gives "onsetDateTime". "date" is tested
            // first, so a field listing both "date" and "dateTime" gets "Date".
            String missingPath = parameterName.replace(":missing", "");
            if (fieldInfo != null && fieldInfo.isBaseMultitype()) {
                if (fieldInfoContainsType(fieldInfo, "date")) {
                    missingPath = missingPath + "Date";
                } else if (fieldInfoContainsType(fieldInfo, "dateTime") || fieldInfoContainsType(fieldInfo, "instant")) {
                    missingPath = missingPath + "DateTime";
                }
            }
            // The test also holds for supertypes of CuraTriagePlan. Their effective.end is stored
            // under effectivePeriod.end.
            if((wrapperClass.isAssignableFrom(CuraTriagePlan.class)) && missingPath.equals("effective.end")) {
                missingPath = "effectivePeriod.end";
            }
            searchCriteria.setPath(missingPath);
            return searchCriteria;
        }

        // Reference values are made unqualified and versionless.
        // "Patient/12/_history/3,Patient/13" becomes "Patient/12,Patient/13", because stored
        // references are compared in that form.
        if (fieldInfoTypeIsReference(fieldInfo)) {
            // convert id from qualified to unqualified.
            searchCriteria.setValue(convertIdsToUnqualifiedIds(parameterValue));
            // Whether a reference field is a list is decided by the first path segment of a dotted
            // name. For chained criteria it is decided by the inner field info chosen earlier.
            FieldInfoMap.FieldInfo info = parts.length > 1 && !(searchCriteria instanceof ChainedSearchCriteria)
                    ? FieldInfoMap.getFieldInfo(wrapperClass, parts[0])
                    : fieldInfo;
            if (info.getBaseMax() != 1) {
                searchCriteria.setFieldType(SearchCriteria.FieldType.LIST_REFERENCE);
                return searchCriteria;
            } else {
                searchCriteria.setFieldType(SearchCriteria.FieldType.REFERENCE);
                return searchCriteria;
            }
        } else if (matchesParameterIgnoringExactQualifier(parameterName, "_id")) {
            searchCriteria.setFieldType(SearchCriteria.FieldType.ID);
            return searchCriteria;
        } else if (fieldInfoContainsType(fieldInfo, "code")) {
            String[] codeFieldValues = parameterValue.split("\\|");
            if (codeFieldValues.length > 1) {
                List<String> codes = new ArrayList<>();
                for (String arg : parameterValue.split(",")) {
                    String[] codeParts = arg.split("\\|");
                    if (codeParts.length > 1) {
                        codes.add(codeParts[1]);
                    }
                }
                searchCriteria.setValue(StringUtils.join(codes, ","));
                searchCriteria.setFieldType(SearchCriteria.FieldType.CODE);
                return searchCriteria;
            } else {
                searchCriteria.setFieldType(SearchCriteria.FieldType.CODE);
                return searchCriteria;
            }
        } else if (fieldInfoContainsType(fieldInfo, "date")) {
            setDateParameterValueAndPrefix(searchCriteria, parameterValue);
            if (fieldInfo.isBaseMultitype()) {
                String path = searchCriteria.getPath();
                searchCriteria.setPath(path + "Date");
            }
            searchCriteria.setFieldType(SearchCriteria.FieldType.DATE);
            return searchCriteria;
        } else if (wrapperClass.isAssignableFrom(CuraDynamicObservation.class)
                && fieldInfoContainsType(fieldInfo, "dateTime")
                && Objects.equals(searchCriteria.getParamName(), "effective.end")) {
            searchCriteria.setPath("effectivePeriod.end");
            setDateParameterValueAndPrefix(searchCriteria, parameterValue);
            searchCriteria.setFieldType(SearchCriteria.FieldType.DATETIME);
            return searchCriteria;
        } else if (fieldInfoContainsType(fieldInfo, "dateTime") || fieldInfoContainsType(fieldInfo, "instant")) {
            if (fieldInfo.isBaseMultitype()) {
                String path = searchCriteria.getPath();
                searchCriteria.setPath(path + "DateTime");
            }
            setDateParameterValueAndPrefix(searchCriteria, parameterValue);
            searchCriteria.setFieldType(SearchCriteria.FieldType.DATETIME);
            return searchCriteria;
        } else if (fieldInfoContainsType(fieldInfo, "period")) {
            throw new UnsupportedOperationException("Searching by period field not supported. Use period start or end instead.");
        } else if (fieldInfoContainsType(fieldInfo, "CodeableConcept")) {
            searchCriteria.setFieldType(SearchCriteria.FieldType.CODEABLE_CONCEPT);
            return searchCriteria;
        } else if (fieldInfoContainsType(fieldInfo, "Coding")) {
            searchCriteria.setFieldType(SearchCriteria.FieldType.CODING);
            return searchCriteria;
        } else if (fieldInfoContainsType(fieldInfo, "boolean")) {
            searchCriteria.setFieldType(SearchCriteria.FieldType.BOOLEAN);
            return searchCriteria;
        } else if (fieldInfoContainsType(fieldInfo, "Identifier")) {
            searchCriteria.setFieldType(SearchCriteria.FieldType.IDENTIFIER);
            return searchCriteria;
        } else if (fieldInfoContainsType(fieldInfo, "uri")) {
            searchCriteria.setFieldType(SearchCriteria.FieldType.URI);
            return searchCriteria;
        } else if (fieldInfoContainsType(fieldInfo, "string")) {
            searchCriteria.setFieldType(SearchCriteria.FieldType.STRING);
            return searchCriteria;
        } else if (fieldInfoContainsType(fieldInfo, "HumanName")) {
            SearchCriteria givenAndFamilyNameSearchCriteria
                    = new GivenAndFamilyNameSearchCriteria(parameterName);
            givenAndFamilyNameSearchCriteria.setValue(parameterValue);
            return givenAndFamilyNameSearchCriteria;
        } else if (fieldInfoContainsType(fieldInfo, "citizenId")) {
            searchCriteria.setFieldType(SearchCriteria.FieldType.REFERENCE);
            return searchCriteria;
        } else {
            throw new IllegalStateException("FieldInfoType not supported for types: "
                    + (fieldInfo != null ? StringUtils.join(fieldInfo.getTypes(), ",") : "")
                    + ", parametername: " + parameterName);
        }
    }

    /**
     * Removes every ":exact" before comparing, so "_id:exact" equals "_id". A null name never
     * matches.
     */
    private boolean matchesParameterIgnoringExactQualifier(String parameterName, String expectedName) {
        return parameterName != null && parameterName.replace(":exact", "").equals(expectedName);
    }

    /**
     * Walks the prefixes "a", "a.b", "a.b.c" of the split path and returns the field info of the
     * last prefix that has an extension URL. If none has one, it returns the field info of the
     * first segment, which can be null or lack a URL.
     */
    private <W extends FhirWrapper> FieldInfoMap.FieldInfo getDeepestExtensionFieldInfo(Class<W> wrapperClass, String[] parts) {
        FieldInfoMap.FieldInfo extensionInfo = FieldInfoMap.getFieldInfo(wrapperClass, parts[0]);
        for (int i = 0; i < parts.length; i++) {
            FieldInfoMap.FieldInfo curInfo = FieldInfoMap.getFieldInfo(wrapperClass, StringUtils.join(ArrayUtils.subarray(parts, 0, i + 1), "."));
            if (curInfo != null && curInfo.getExtensionUrl() != null) {
                extensionInfo = curInfo;
            }
        }
        return extensionInfo;
    }

    /**
     * Converts each comma-separated id on its own and keeps the order. A null or blank input is
     * returned unchanged.
     */
    private String convertIdsToUnqualifiedIds(String ids) {
        if (StringUtils.isBlank(ids)) {
            return ids;
        }
        StringBuilder sb = new StringBuilder();
        String[] separateIds = ids.split(",");
        for (int i = 0; i < separateIds.length; i++) {
            IdDt formattedId = new IdDt(separateIds[i]);
            sb.append(formattedId.toUnqualifiedVersionless().getValue());
            if (i < separateIds.length - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Groups criteria by their parameter name, keeping insertion order. Repeated names, such as
     * two date bounds, share one list in the order given.
     */
    private LinkedHashMap<String, List<ICriterionInternal>> groupCriterionsByParameterName(ICriterion<? extends IParam>[] whereParameters) {
        LinkedHashMap<String, List<ICriterionInternal>> map = new LinkedHashMap<>();
        for (ICriterion<? extends IParam> criterion : whereParameters) {
            // Every criterion must implement ICriterionInternal. Any other type fails here with a
            // ClassCastException.
            ICriterionInternal icInternal = (ICriterionInternal) criterion;

            String parameterName = getParameterName(icInternal);

            List<ICriterionInternal> criterions = map.get(parameterName);
            if (criterions == null) {
                criterions = new ArrayList<>();
                map.put(parameterName, criterions);
            }

            criterions.add(icInternal);
        }
        return map;
    }

    /**
     * True when any criterion is named exactly "profiles". The stream filter above calls it with
     * one criterion at a time. It reads the raw name, not the one from FHIRServiceUtil.
     */
    private boolean isProfilesSearch(ICriterion<? extends IParam>... whereParameters) {
        for (ICriterion<? extends IParam> ic : whereParameters) {
            if (ic instanceof ICriterionInternal) {
                ICriterionInternal icc = (ICriterionInternal) ic;
                if (icc.getParameterName().equals("profiles")) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * True when any criterion uses the named or custom query parameter of FhirServiceWrapper. Such
     * criteria are dropped before per-type searches.
     */
    private boolean isNamedOrCustomSearch(ICriterion<? extends IParam>... whereParameters) {
        for (ICriterion<? extends IParam> ic : whereParameters) {
            if (ic instanceof ICriterionInternal) {
                ICriterionInternal icc = (ICriterionInternal) ic;
                if (icc.getParameterName().equals(FhirServiceWrapper.QUERY_PARAM.getParamName())) {
                    return true;
                }
            }
        }

        return false;
    }

    private String getParameterName(ICriterionInternal ic) {
        return FHIRServiceUtil.getParameterName(ic);
    }

    /**
     * Returns one combined criterion for a whole group of same-named criteria, or null so that
     * each criterion is translated normally. Only an Observation date search on
     * CuraDynamicObservation, or a supertype, is handled here.
     */
    private <W extends FhirWrapper> SearchCriteria getSpecialHandledSearchCriterion(Class<W> wrapperClass, String parameterName, List<ICriterionInternal> value) {

        if (wrapperClass.isAssignableFrom(CuraDynamicObservation.class) && Observation.DATE.getParamName().equals(parameterName)) {
            //Specialhandled to support date search based on effective and effective period.
            DateAndPeriodSearchCriteria searchCriteria = new DateAndPeriodSearchCriteria("effective");
            FieldInfoMap.FieldInfo effective = FieldInfoMap.getFieldInfo(wrapperClass, "effective");
            // The combined criterion depends on the "effective" field being in the wrapper's field
            // info. Without it the search fails rather than silently matching nothing.
            if (effective == null) {
                throw new IllegalArgumentException("effective no longer profiled");
            }
            // Call setDateParameterValueAndPrefix for each definition to support prefix when searching Observation.date "ge14-1-2022, le23-1-2023", where ge only applies to 14-1-2022.
            for (ICriterionInternal ic : value) {
                setDateParameterValueAndPrefix(searchCriteria, ic.getParameterValue(context));
                // For every setDateParameterValueAndPrefix, store needs to be called to be used with more prefixes/dates.
                searchCriteria.store();
            }
            return searchCriteria;
        }
        // If null is returned, normal handling is continued.
        return null;
    }

    /**
     * A field counts as a reference when any of its types is "Reference(...)" or the generic
     * "Resource". A null field info is never a reference.
     */
    private boolean fieldInfoTypeIsReference(FieldInfoMap.FieldInfo fieldInfo) {
        boolean referenceType = false;
        if (fieldInfo != null) {
            for (String fieldInfoType : fieldInfo.getTypes()) {
                if (fieldInfoType.startsWith("Reference(") || fieldInfoType.equals("Resource")) {
                    referenceType = true;
                    break;
                }
            }
        }
        return referenceType;
    }

    /**
     * Chooses the store in fixed order: file, then master data (with no citizen filter), then
     * content. Only content rows are filtered by the current citizen, whose id is null when no
     * citizen is selected.
     */
    private List<SimpleLocalFHIRDBResource> searchForResources(Class<? extends FhirWrapper> wrapperClass, List<SearchCriteria> searchCriterias, ICriterion<? extends IParam>... whereParameters)
            throws ServiceException {
        String citizenId = null;
        if (citizenContext.getCurrentCitizenReference() != null) {
            citizenId = FHIRResourceHelper.getIdAsString(citizenContext.getCurrentCitizenReference().getId());
        }

        if (isFilebasedWrapperClass(wrapperClass)) {
            return loadResourcesFromFile(wrapperClass, whereParameters);
        }

        if (localMasterDataFHIRDBService.isConfigurationWrapperClass(wrapperClass)) {
            return localMasterDataFHIRDBService.searchResources(wrapperClass, null, searchCriterias);
        }

        return localContentFHIRDBService.searchResources(wrapperClass, citizenId, searchCriterias);
    }

    /**
     * A value starting with a digit means equality and is left as it is. Otherwise the first two
     * characters are the prefix and are removed: "ge2022-01-14" stores "2022-01-14" with
     * AFTER_OR_EQUALS. A two-letter prefix other than ge, le, gt or lt, such as "eq", is rejected.
     * An empty value fails at charAt.
     */
    private void setDateParameterValueAndPrefix(SearchCriteria searchCriteria, String parameterValue) {
        // If the parameter value starts with a digit, it is an equal search
        if (Character.isDigit(parameterValue.charAt(0))) {
            searchCriteria.setPrefix(SearchCriteria.Prefix.EQUALS);
        } else {
            // remove prefix from parameter value
            searchCriteria.setValue(parameterValue.substring(2));

            if (isAfterOrEqualsParameter(parameterValue)) {
                searchCriteria.setPrefix(SearchCriteria.Prefix.AFTER_OR_EQUALS);
            } else if (isBeforeOrEqualsParameter(parameterValue)) {
                searchCriteria.setPrefix(SearchCriteria.Prefix.BEFORE_OR_EQUALS);
            } else if (isAfterParameter(parameterValue)) {
                searchCriteria.setPrefix(SearchCriteria.Prefix.AFTER);
            } else if (isBeforeParameter(parameterValue)) {
                searchCriteria.setPrefix(SearchCriteria.Prefix.BEFORE);
            } else {
                throw new IllegalArgumentException("Unknown prefix on parameter: " + parameterValue);
            }
        }
    }

    /**
     * Exact, case-sensitive type match, so "date" does not match "dateTime". A null field info
     * never matches.
     */
    private boolean fieldInfoContainsType(FieldInfoMap.FieldInfo fieldInfo, String typeAsString) {
        if (fieldInfo != null) {
            String[] types = fieldInfo.getTypes();
            for (String type : types) {
                if (type.equals(typeAsString)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Wraps each loaded row, keeps the rows that pass the where parameters in memory, then
     * resolves includes over the kept wrappers.
     */
    @SuppressWarnings("unchecked")
    private <W extends FhirWrapper> List<W> searchForWrappers(List<Include> recurseIncludeParameters, List<SimpleLocalFHIRDBResource> localDBResources,
                                                              ICriterion<? extends IParam>[] whereParameters) throws ServiceException {
        List<W> finalWrappers;
        finalWrappers = new ArrayList<>();
        for (SimpleLocalFHIRDBResource resource : localDBResources) {
            W wrapper = (W) fhirServiceResourceWrapper.wrapResource(resource);
            if (resourceMatchesWhereParameters(wrapper, whereParameters)) {
                finalWrappers.add(wrapper);
            }
        }

        fetchIncludes(recurseIncludeParameters, finalWrappers);

        return finalWrappers;
    }

    /**
     * Each include value is split on '.' and ':'. "Patient:teams" gives ["Patient","teams"] and
     * applies only when the resource name is "Patient" and the class has a public _getTeams
     * method. The value must have at least two segments.
     */
    private void getIncludesToResolveOnWrapper(BaseResource baseResource, List<Include> recurseIncludeParameters, MultiMap<Pair<Boolean, IdDt>, ResourceReferenceDt> idToReferences) throws ServiceException {
        if (recurseIncludeParameters != null && !recurseIncludeParameters.isEmpty()) {
            try {
                // getMethods returns public methods only, including inherited ones. The _get
                // accessors must therefore be public to be found.
                Method[] methodArray = baseResource.getClass().getMethods();
                List<Method> methods = List.of(methodArray);

                for (Include recurseParam : recurseIncludeParameters) {
                    String value = recurseParam.getValue();
                    String[] split = value.split("[\\.:]");
                    String referenceResource = split[0];
                    String getter = WordUtils.capitalize(split[1]);
                    // Example:
                    // Patient, teams
                    if (baseResource.getResourceName().equals(referenceResource) && methods.stream().anyMatch(m -> m.getName().equals("_get" + getter))) {
                        // Walking starts at index 1, because index 0 is the resource name already
                        // matched above.
                        resolveIncludesRecursivly(baseResource, split, 1, idToReferences);
                    }
                }
            } catch (ReflectiveOperationException e) {
                // Reflection failures while invoking getters are wrapped in ServiceException, so
                // callers see a single checked exception type.
                throw new ServiceException("Unable to resolve include", e);
            }
        }
    }

    /**
     * For segment i, calls _get plus the capitalized segment on the current object. On the last
     * segment the value is handed on for reference collection. A collection value is walked
     * element by element and skips null elements. Any other value is walked directly. For "A:b.c",
     * _getB runs on the resource and _getC on its result.
     */
    @SuppressWarnings("unchecked")
    private void resolveIncludesRecursivly(Object baseResource, String[] references, int i, MultiMap<Pair<Boolean, IdDt>, ResourceReferenceDt> idToReferences)
            throws ServiceException, ReflectiveOperationException {
        String getter = WordUtils.capitalize(references[i]);
        Method m;
        try {
            // A missing getter ends this branch quietly, so include paths can name fields that
            // only some objects have.
            m = baseResource.getClass().getMethod("_get" + getter);
        } catch (NoSuchMethodException e) {
            // The object does not have this field, e.g. Team that does not have sub teams
            return;
        }

        Object referenceField = m.invoke(baseResource);
        if (i == references.length - 1) {
            setResourceOnReferencefield(baseResource, referenceField, idToReferences);
        } else if (referenceField instanceof Collection) {
            for (Object o : ((Collection<?>) referenceField)) {
                // Example of exception, Encounter that does not have Reason
                if (o != null) {
                    resolveIncludesRecursivly(o, references, i + 1, idToReferences);
                }
            }
        } else {
            resolveIncludesRecursivly(referenceField, references, i + 1, idToReferences);
        }
    }

    /**
     * Accepts a list of references or a single reference and records each one whose reference has
     * a value, keyed by its referenced id. Any other field type raises IllegalArgumentException,
     * because the include path did not end on a reference.
     */
    @SuppressWarnings("unchecked")
    private void setResourceOnReferencefield(Object baseResource, Object referenceField, MultiMap<Pair<Boolean, IdDt>, ResourceReferenceDt> idToReferences)
            throws ServiceException, ReflectiveOperationException {
        if (referenceField instanceof List) {
            for (ResourceReferenceDt reference : (List<ResourceReferenceDt>) referenceField) {
                // References with an empty value, for example contained-only ones, are skipped
                // because there is no id to fetch.
                if (reference.getReference().getValue() != null) {
                    Pair<Boolean, IdDt> referencedResourceId = getReferencedResourceId(baseResource, reference);
                    if (referencedResourceId != null) {
                        idToReferences.put(referencedResourceId, reference);
                    }
                }
            }
        } else if (referenceField instanceof ResourceReferenceDt) {
            ResourceReferenceDt reference = (ResourceReferenceDt) referenceField;
            if (reference.getReference().getValue() != null) {
                Pair<Boolean, IdDt> referencedResourceId = getReferencedResourceId(baseResource, reference);
                if (referencedResourceId != null) {
                    idToReferences.put(referencedResourceId, reference);
                }
            }
        } else {
            throw new IllegalArgumentException("Unexpected reference type: " + referenceField.getClass());
        }
    }

    /**
     * Where parameters are joined with AND and checking stops at the first criterion that fails.
     * Null parameters accept every wrapper. The qualifier is cut at the first colon, so
     * "status:missing" reads the field values of "status".
     */
    private boolean resourceMatchesWhereParameters(FhirWrapper<?> wrapper, ICriterion<? extends IParam>... whereParameters) throws ServiceException {
        boolean matchesParameters = true;
        if (whereParameters != null) {
            for (ICriterion<? extends IParam> ic : whereParameters) {
                ICriterionInternal icInternal = (ICriterionInternal) ic;
                // Strip qualifiers such as :missing from the parameter name.
                String searchParam = icInternal.getParameterName().split(":")[0];
                List<String> fieldValues = wrapper.getFieldValuesForSearchParam(searchParam);
                String parameterValue = icInternal.getParameterValue(context);
                matchesParameters = resourceMatchesWhereParameter(wrapper, ic, parameterValue, fieldValues);

                if (!matchesParameters) {
                    break;
                }
            }
        }
        return matchesParameters;
    }

    /**
     * A blank value never matches. Otherwise the comma-separated parts are ORed: "a,b" matches
     * when either part matches any field value.
     */
    private boolean resourceMatchesWhereParameter(FhirWrapper<?> wrapper, ICriterion<? extends IParam> ic, String parameterValue, List<String> fieldValues) throws ServiceException {
        boolean matchesParameters;
        if (parameterValue.trim().length() == 0) {
            matchesParameters = false;
        } else {
            matchesParameters = false;
            // Create an array of parametervalue allowing OR semantics.
            String[] parameterValues = parameterValue.split(",");
            for (String parameterValuePart : parameterValues) {
                if (matchFieldValues(wrapper, fieldValues, parameterValuePart, ic)) {
                    matchesParameters = true;
                    break;
                }
            }
        }
        return matchesParameters;
    }

    /**
     * Applies only to _id or to reference client params. A history suffix is stripped, and a match
     * is a substring either way. Field "Patient/12" matches param "12", and so does "Patient/123",
     * so this can match more ids than the exact one.
     */
    private boolean matchReferenceParameter(FhirWrapper<?> wrapper, ICriterion<? extends IParam> ic, String fieldValue, String parameterValue) {
        ICriterionInternal icInternal = (ICriterionInternal) ic;
        IParam clientParam = wrapper.getClientParam(icInternal.getParameterName());
        if (icInternal.getParameterName().equals("_id") || clientParam instanceof ReferenceClientParam) {
            // resource references are compared with resource locators: {type}:{path}
            // Neither type nor path is given as a parameter and it is left out of the comparison, which means that this comparison will be a lot more relaxed as it could be.

            // Strip _history
            if (parameterValue.contains("/_history/")) {
                parameterValue = parameterValue.substring(0, parameterValue.indexOf("/_history/"));
            }

            return fieldValue.contains(parameterValue) || parameterValue.contains(fieldValue);

        }
        return false;
    }

    /**
     * True as soon as one field value matches. If none does, the :missing rule decides, so an
     * empty field list can still match "missing=true".
     */
    private boolean matchFieldValues(FhirWrapper<?> wrapper, List<String> fieldValues, String parameterValue, ICriterion<? extends IParam> ic) throws ServiceException {
        for (String fieldValue : fieldValues) {
            if (matchParameter(wrapper, fieldValue, parameterValue, ic)) {
                return true;
            }
        }
        return matchMissingParam(fieldValues, (ICriterionInternal) ic);
    }

    /**
     * Only names ending in :missing count. "true" matches an absent field (empty values) and
     * "false" matches a present one. Any other value does not match.
     */
    private boolean matchMissingParam(List<String> fieldValues, ICriterionInternal ic) {
        if (ic.getParameterName().endsWith(":missing")) {
            if (ic.getParameterValue(context).equals("true")) {
                return fieldValues.isEmpty();
            } else if (ic.getParameterValue(context).equals("false")) {
                return !fieldValues.isEmpty();
            }
        }
        return false;
    }

    /**
     * Tries reference matching, then date matching, then token comparison on '|' parts. Field
     * "s|a" matches param "a", field "a" matches param "s|a", and two-part values must equal each
     * other in full. Values with more than two parts never match. A null field value never
     * matches.
     */
    private boolean matchParameter(FhirWrapper<?> wrapper, String fieldValue, String parameterValue, ICriterion<? extends IParam> ic) throws ServiceException {
        if (fieldValue == null) {
            return false;
        } else if (matchReferenceParameter(wrapper, ic, fieldValue, parameterValue)) {
            return true;
        } else if (matchDateParameter(wrapper, ic, fieldValue, parameterValue)) {
            return true;
        } else {
            String[] fieldTypes = parameterValue.split("\\|");
            String[] fieldValues = fieldValue.split("\\|");
            if (fieldValues.length == 1 && fieldTypes.length == 1) {
                return fieldValue.equals(parameterValue);
            } else if (fieldValues.length == 2 && fieldTypes.length == 2) {
                return Arrays.equals(fieldValues, fieldTypes);
            } else if (fieldValues.length == 2 && fieldTypes.length == 1) {
                return fieldValues[1].equals(parameterValue);
            } else if (fieldValues.length == 1 && fieldTypes.length == 2) {
                return fieldValue.equals(fieldTypes[1]);
            }
            return false;
        }
    }

    /**
     * Date matching applies only when the wrapper exposes the parameter as a DateClientParam. A
     * field value holding '|' is a period in "start|end" form. Any other value is a single date.
     */
    private boolean matchDateParameter(FhirWrapper<?> wrapper, ICriterion<? extends IParam> ic, final String fieldValue, String parameterValue) throws ServiceException {
        IParam clientParm = wrapper.getClientParam(((ICriterionInternal) ic).getParameterName());
        if (clientParm instanceof DateClientParam) {
            if (fieldValue.contains("|")) { // handleSearchOnPeriod
                return handleSearchOnPeriod(fieldValue, parameterValue);
            } else { // handleSearchOnDate
                return handleSearchOnDate(fieldValue, parameterValue);
            }
        }
        return false;
    }

    /**
     * The sample date comes from the value with any two-letter prefix removed, parsed at
     * DateTimeDt precision. "ge2022-01-14" matches a field of 2022-01-20 or 2022-01-14. Any other
     * prefix, or none, compares for equality.
     */
    private boolean handleSearchOnDate(final String fieldValue, String parameterValue) throws ServiceException {
        Date sampleDate;
        Date date = new DateTimeDt(fieldValue).getValue();
        if (Character.isDigit(parameterValue.charAt(0))) {
            sampleDate = new DateTimeDt(parameterValue).getValue();
        } else {
            sampleDate = new DateTimeDt(parameterValue.substring(2)).getValue();
        }
        if (isAfterOrEqualsParameter(parameterValue)) {
            return sampleDate.before(date) || sampleDate.equals(date);
        } else if (isBeforeOrEqualsParameter(parameterValue)) {
            return sampleDate.after(date) || sampleDate.equals(date);
        } else if (isAfterParameter(parameterValue)) {
            return sampleDate.before(date);
        } else if (isBeforeParameter(parameterValue)) {
            return sampleDate.after(date);
        } else {
            return sampleDate.equals(date);
        }
    }

    /**
     * Checks whether the raw value starts with HAPI's "gt" prefix string. The other three checks
     * do the same for ge, lt and le.
     */
    private boolean isAfterParameter(String parameterString) {
        return parameterString.startsWith(ParamPrefixEnum.GREATERTHAN.getValue());
    }

    private boolean isBeforeParameter(String parameterString) {
        return parameterString.startsWith(ParamPrefixEnum.LESSTHAN.getValue());
    }

    private boolean isAfterOrEqualsParameter(String parameterValue) {
        return parameterValue.startsWith(ParamPrefixEnum.GREATERTHAN_OR_EQUALS.getValue());
    }

    private boolean isBeforeOrEqualsParameter(String parameterValue) {
        return parameterValue.startsWith(ParamPrefixEnum.LESSTHAN_OR_EQUALS.getValue());
    }

    /**
     * A period matches when the date lies in it, with both ends included: period
     * "2022-01-01|2022-01-31" matches "2022-01-31". Any ge, le, gt or lt prefix is rejected, so
     * the value is parsed whole. The field must have exactly a start and an end part.
     */
    private boolean handleSearchOnPeriod(final String fieldValue, String parameterValue) {
        String[] periodStrings = fieldValue.split("\\|");
        String startPeriod = periodStrings[0];
        String endPeriod = periodStrings[1];

        // TODO support prefixes
        if (isBeforeParameter(parameterValue) || isBeforeOrEqualsParameter(parameterValue) || isAfterParameter(parameterValue) || isAfterOrEqualsParameter(parameterValue)) {
            throw new UnsupportedOperationException("Only search with .exactly() is currently supported");
        }
        Date start = new DateTimeDt(startPeriod).getValue();
        Date end = new DateTimeDt(endPeriod).getValue();
        Date parameterTime = new DateTimeDt(parameterValue).getValue();

        return (parameterTime.after(start) || parameterTime.equals(start)) && (parameterTime.before(end) || parameterTime.equals(end));

    }

    /**
     * Loads every stored row of each listed class, without criteria or profiles, and joins them in
     * list order.
     */
    private List<SimpleLocalFHIRDBResource> getLocalFHIRDBResources(List<Class<? extends FhirWrapper>> possibleWrappers) throws ServiceException {
        List<SimpleLocalFHIRDBResource> matchingResources = new ArrayList<>();
        for (Class<?> wr : possibleWrappers) {
            matchingResources.addAll(getLocalFHIRDBResources((Class<FhirWrapper>) wr, null));
        }

        return matchingResources;
    }

    /**
     * Loads a whole type without criteria from its store. With no where parameters, the file store
     * reads the file named after the class. Content rows are limited to the given versionless
     * profiles and the current citizen. An empty profile set is passed when none are given.
     */
    @SuppressWarnings("unchecked")
    private <W extends FhirWrapper> List<SimpleLocalFHIRDBResource> getLocalFHIRDBResources(Class<W> typeToFind, AdditionalProfileList additionalProfiles, ICriterion<? extends IParam>... whereParameters) throws ServiceException {
        List<SimpleLocalFHIRDBResource> localDBResources;
        if (isFilebasedWrapperClass(typeToFind)) {
            localDBResources = loadResourcesFromFile(typeToFind, whereParameters);

        } else if (localMasterDataFHIRDBService.isConfigurationWrapperClass(typeToFind)) {
            localDBResources = localMasterDataFHIRDBService.loadResources(typeToFind);
        } else {
            Set<String> versionLessProfiles = new HashSet<>();
            if(additionalProfiles != null) {
                versionLessProfiles.addAll(additionalProfiles.getVersionLessProfiles());
            }
            localDBResources = localContentFHIRDBService.loadResources(typeToFind, versionLessProfiles , citizenContext.getCurrentCitizen());
        }
        return localDBResources;
    }

    /**
     * Returns null for references that must not be fetched: appointment participants of type
     * Device or HealthcareService, and a case's reference to its own residence request (matched by
     * id part). The pair's flag is true for an appointment's Patient participant. The id keeps its
     * version but drops the base URL.
     */
    private Pair<Boolean, IdDt> getReferencedResourceId(Object baseResource, ResourceReferenceDt reference) {
        // Resolve resources missing from contained resources
        IdDt id = reference.getReference();
        boolean isAppointmentParticipant = baseResource instanceof Appointment.Participant;
        if (isAppointmentParticipant) {
            String resourceType = reference.getReference().getResourceType();
            if ("Device".equals(resourceType)) {
                // Device participants are skipped
                return null;
            } else if ("HealthcareService".equals(resourceType)) {
                // HealthcareService participants are skipped
                return null;
            }
        }

        boolean isAppointmentParticipantPatient = isAppointmentParticipant && "Patient".equals(reference.getReference().getResourceType());

        // Skip the reference that points to the residence request of the case
        if (baseResource instanceof CuraCaseFHIR) {
            ResourceReferenceDt residenceRequest = ((CuraCaseFHIR) baseResource)._getResidenceRequest();
            if (residenceRequest != null && residenceRequest.getReference() != null) {
                String idPart = reference.getReference().getIdPart();
                if (idPart != null && idPart.equals(residenceRequest.getReference().getIdPart())) {
                    return null;
                }
            }
        }
        return Pair.of(isAppointmentParticipantPatient, id.toUnqualified());
    }

    /**
     * Starts resolution with an empty map of already-resolved ids.
     */
    private void fetchIncludesAndSet(MultiMap<Pair<Boolean, IdDt>, ResourceReferenceDt> idToReferences, List<Include> recurseIncludeParameters) throws ServiceException {
        fetchIncludesAndSet(idToReferences, recurseIncludeParameters, new HashMap<>());
    }

    /**
     * Each id is expanded only once; a later reference to it gets the resource resolved first, so
     * references that form a cycle end the recursion.
     */
    private void fetchIncludesAndSet(MultiMap<Pair<Boolean, IdDt>, ResourceReferenceDt> idToReferences, List<Include> recurseIncludeParameters, Map<IdDt, FhirWrapper> resolvedWrappers) throws ServiceException {
        if (idToReferences.isEmpty()) {
            return;
        }

        // Each id is sorted into exactly one group: fixed generic locations built in memory,
        // master-data ids, or content ids. Each database group is then loaded in one batch call.
        Set<IdDt> masterDataIds = new HashSet<>();
        Set<IdDt> contentIds = new HashSet<>();
        Map<IdDt, FhirWrapper> resourceIdToWrapper = new HashMap<>();

        for (Map.Entry<Pair<Boolean, IdDt>, Set<ResourceReferenceDt>> entry : idToReferences.entrySet()) {
            // Handle FHIR ResourceReference - for example organization
            IdDt idToSearchFor = entry.getKey().getValue();

            CuraLocation locationReference = getLocationReference(idToSearchFor);
            if (locationReference != null) {
                resourceIdToWrapper.put(idToSearchFor, locationReference);
            } else if (localMasterDataFHIRDBService.isConfigurationReferenceType(idToSearchFor)) {
                masterDataIds.add(idToSearchFor);
            } else {
                contentIds.add(idToSearchFor);
            }
        }

        // The Set collapses keys that differ only in their flag, so each id is loaded at most once
        // per level.
        if (!masterDataIds.isEmpty()) {
            List<SimpleLocalFHIRDBResource> resources = localMasterDataFHIRDBService.getResources(masterDataIds);
            wrapAndPutInMap(resourceIdToWrapper, resources);
        }

        if (!contentIds.isEmpty()) {
            List<SimpleLocalFHIRDBResource> resources = localContentFHIRDBService.getResources(contentIds);
            wrapAndPutInMap(resourceIdToWrapper, resources);
        }

        // Collect nested includes of the resolved resources.
        MultiMap<Pair<Boolean, IdDt>, ResourceReferenceDt> nestedIdToReferences = new HashMultiMap<>();

        for (Map.Entry<Pair<Boolean, IdDt>, Set<ResourceReferenceDt>> entry : idToReferences.entrySet()) {
            IdDt idToSearchFor = entry.getKey().getValue();
            // A wrapper resolved at an earlier level wins over the one just loaded. This way every
            // reference to an id shares one resource object.
            FhirWrapper wrapper = resolvedWrappers.getOrDefault(idToSearchFor, resourceIdToWrapper.get(idToSearchFor));
            if (wrapper != null) {

                for (ResourceReferenceDt ref : entry.getValue()) {
                    // Attaches the resolved resource to every reference object collected for this
                    // id. Ids that were not found leave their references unset.
                    ref.setResource(wrapper.getFhirResource());
                }
                // Nested includes are gathered only the first time an id is resolved, so an id
                // reached again adds no new references.
                if (resolvedWrappers.putIfAbsent(idToSearchFor, wrapper) == null) {
                    getIncludesToResolveOnWrapper(wrapper.getFhirResource(), recurseIncludeParameters, nestedIdToReferences);
                }

            }
        }

        // Recurses with the references found one level deeper and stops when a level finds none.
        fetchIncludesAndSet(nestedIdToReferences, recurseIncludeParameters, resolvedWrappers);
    }

    /**
     * Each wrapper is stored under its full id and under its unqualified, versionless id, so a
     * lookup by either form finds it.
     */
    private void wrapAndPutInMap(Map<IdDt, FhirWrapper> resourceIdToWrapper, List<SimpleLocalFHIRDBResource> resources) throws ServiceException {
        for (SimpleLocalFHIRDBResource localFHIRDBResource : resources) {
            FhirWrapper wrapper = fhirServiceResourceWrapper.wrapResource(localFHIRDBResource);
            resourceIdToWrapper.put(wrapper.getId(), wrapper);
            resourceIdToWrapper.put(wrapper.getId().toUnqualifiedVersionless(), wrapper);
        }
    }

    /**
     * Maps the id part of five generic location value-set entries to their built-in location
     * resources without a database read. Any other id returns null.
     */
    private CuraLocation getLocationReference(IdDt idToSearchFor) {
        if (GenericLocationValueSet.HOSPITAL.getId().equals(idToSearchFor.getIdPart())) {
            return GenericLocationValueSet.HOSPITAL.getAsLocationResource();
        } else if (GenericLocationValueSet.ADULT_DAYCARE.getId().equals(idToSearchFor.getIdPart())) {
            return GenericLocationValueSet.ADULT_DAYCARE.getAsLocationResource();
        } else if (GenericLocationValueSet.OTHER.getId().equals(idToSearchFor.getIdPart())) {
            return GenericLocationValueSet.OTHER.getAsLocationResource();
        } else if (GenericLocationValueSet.CITIZEN_HOME.getId().equals(idToSearchFor.getIdPart())) {
            return GenericLocationValueSet.CITIZEN_HOME.getAsLocationResource();
        } else if (GenericLocationValueSet.STATIONARY.getId().equals(idToSearchFor.getIdPart())) {
            return GenericLocationValueSet.STATIONARY.getAsLocationResource();
        }
        return null;
    }

    /**
     * Requires the type to be unlocked for writing, then creates or updates the resource in master
     * data or content according to its class.
     */
    public MethodOutcome saveResource(FhirWrapper<?> resourceToSave, Date modifiedDataTime, Date synchronizedDataTime) throws ServiceException {
        lockedResourcesService.assertResourceIsUnlocked(resourceToSave.getClass(), OperationType.WRITE);

        if (localMasterDataFHIRDBService.isConfigurationWrapperClass(resourceToSave.getClass())) {
            return localMasterDataFHIRDBService.createOrUpdateResource(resourceToSave, modifiedDataTime, synchronizedDataTime);
        }

        return localContentFHIRDBService.createOrUpdateResource(resourceToSave, modifiedDataTime, synchronizedDataTime);
    }

    /**
     * Merges always go to the content database, after every wrapper's type is checked for write
     * access.
     */
    public void mergeResource(long originId, List<FhirWrapper> fhirWrapperList, Date synchronizedDataTime) throws ServiceException {
        lockedResourcesService.assertResourcesAreUnlocked(fhirWrapperList, OperationType.WRITE);

        localContentFHIRDBService.mergeResource(originId, fhirWrapperList, synchronizedDataTime);
    }

    /**
     * Requires write access, then deletes from master data or content according to the resource's
     * class.
     */
    public void deleteResource(FhirWrapper<?> resourceToDelete) throws ServiceException {
        lockedResourcesService.assertResourceIsUnlocked(resourceToDelete.getClass(), OperationType.WRITE);

        if (localMasterDataFHIRDBService.isConfigurationWrapperClass(resourceToDelete.getClass())) {
            localMasterDataFHIRDBService.deleteResource(resourceToDelete);
        } else {
            localContentFHIRDBService.deleteResource(resourceToDelete);
        }
    }

    /**
     * An empty list passes the check and is sent to the content service.
     */
    public void deleteResources(List<? extends FhirWrapper<?>> resourceToDelete) throws ServiceException {
        lockedResourcesService.assertResourcesAreUnlocked(resourceToDelete, OperationType.WRITE);

        // The store is chosen from the class of the first element of the list.
        if (!resourceToDelete.isEmpty() && localMasterDataFHIRDBService.isConfigurationWrapperClass(resourceToDelete.get(0).getClass())) {
            localMasterDataFHIRDBService.deleteResources(resourceToDelete);
        } else {
            localContentFHIRDBService.deleteResources(resourceToDelete);
        }
    }

    /**
     * Removes a row from the content database by its id string, with no lock check. This applies
     * deletions that came from synchronization.
     */
    public void synchronizeDeletedResource(IdDt idToDelete) {
        localContentFHIRDBService.deleteResourceFromLocalDB(FHIRResourceHelper.getIdAsString(idToDelete));
    }

    /**
     * Deletes the citizen's local content first, then clears the mark that the citizen is
     * synchronized.
     */
    public void deleteCitizen(IdDt id) throws ServiceException {
        localContentFHIRDBService.deleteCitizen(id);
        synchronizedCitizensDBService.removeSynchronizeMarkFromCitizen(new Reference<>(id));
    }

    /**
     * Returns the number produced by the content service for the removed unsynchronized data.
     */
    public long deleteUnsynchronizedDataById(long id) throws ServiceException {
        return localContentFHIRDBService.deleteUnsynchronizedDataById(id);
    }

    /**
     * Writes all wrappers to the content database in one transaction once every type is cleared
     * for writing.
     */
    public void transactionalResourceBundle(List<? extends FhirWrapper> fhirWrapperList) throws ServiceException {
        lockedResourcesService.assertResourcesAreUnlocked(fhirWrapperList, OperationType.WRITE);

        localContentFHIRDBService.createOrUpdateInTransaction(fhirWrapperList);
    }

    /**
     * Status updates used during synchronization go straight to the content database, with no lock
     * checks.
     */
    public void markBinaryResourceAsSynchronized(long id) {
        localContentFHIRDBService.markBinaryResourceAsSynchronized(id);
    }

    public void updateResourceSynchronizationStatus(long id, LocalFHIRDBResource.StatusType status, String errorMessage) throws ServiceException {
        localContentFHIRDBService.updateResourceSynchronizationStatus(id, status, errorMessage);
    }

    public void updateBinaryResourceSynchronizationStatus(long id, Date dataTime, LocalFHIRDBResource.StatusType status, String errorMessage) throws ServiceException {
        localContentFHIRDBService.updateBinaryResourceSynchronizationStatus(id, dataTime, status, errorMessage);
    }

    /**
     * Like readWithId, but logs the stored JSON at verbose level when found and an info line when
     * not found. Returns null when the id is absent.
     */
    public <W extends FhirWrapper> W readWithIdLogJson(Class<W> clazz, IdDt id) throws ServiceException {
        lockedResourcesService.assertResourceIsUnlocked(clazz, OperationType.READ);

        LocalFHIRDBResource dbResource = getLocalFHIRDBResource(clazz, id);
        if (dbResource != null) {
            logger.logVerbose(clazz.getSimpleName() + " - JSON : " + dbResource.getFhirJsonData());
            W wrapper = (W) fhirServiceResourceWrapper.wrapResource(dbResource);
            return wrapper;
        } else {
            logger.logInfo(clazz.getSimpleName() + " - No Entry found with id : " + id);
        }

        return null;
    }

    /**
     * Asserts read access for clazz, then reads and wraps by id. Returns null when the id is
     * absent.
     */
    public <W extends FhirWrapper> W readWithId(Class<W> clazz, IdDt id) throws ServiceException {
        lockedResourcesService.assertResourceIsUnlocked(clazz, OperationType.READ);
        return readWithIdInternal(clazz, id);
    }

    /**
     * Succeeds only when the stored version equals the requested one. An id without a version
     * matches only a stored id that also has none. A mismatch raises
     * ServiceConcurrentModificationException.
     */
    public <T extends BaseResource, W extends FhirWrapper> W vReadWithId(Class<W> clazz, IdDt id) throws ServiceException {
        W wrapper = readWithId(clazz, id);
        if (!Objects.equals(wrapper.getId().getVersionIdPart(), id.getVersionIdPart())) {
            throw new ServiceConcurrentModificationException("Wrong version, found " + wrapper.getId() + " instead of " + id);
        }
        return wrapper;
    }

    /**
     * Reads and wraps without a lock check. Callers that need one assert it themselves.
     */
    private <W extends FhirWrapper> W readWithIdInternal(Class<W> clazz, IdDt id) throws ServiceException {
        LocalFHIRDBResource dbResource = getLocalFHIRDBResource(clazz, id);
        if (dbResource != null) {
            W wrapper = (W) fhirServiceResourceWrapper.wrapResource(dbResource);
            return wrapper;
        }
        return null;
    }

    /**
     * Reads without the lock assertion that readWithId makes.
     */
    public <W extends FhirWrapper> W readSynchronizedPushResourceWithId(Class<W> clazz, IdDt id) throws ServiceException {
        return readWithIdInternal(clazz, id);
    }

    /**
     * Wraps the merge rows stored for originId. Returns null, not an empty list, when the service
     * returns null.
     */
    public List<FhirWrapper> readMergeWithId(long originId) throws ServiceException {
        List<? extends SimpleLocalFHIRDBResource> mergeList = localContentFHIRDBService.getMergeResources(originId);

        if (mergeList != null) {
            List<FhirWrapper> wrapperList = fhirServiceResourceWrapper.wrapResources(mergeList);

            return wrapperList;
        } else {
            return null;
        }
    }

    /**
     * Finds the wrapper class for a base FHIR type through WrapperMap's inverse map and checks it
     * for read access. It checks again on the actual wrapper class once the row is wrapped, since
     * that can be a more specific type.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T extends BaseResource> FhirWrapper readWithIdForBaseType(Class<T> type, IdDt id) throws ServiceException {
        Class clazz = (Class) WrapperMap.getInverseMap().get(type);

        lockedResourcesService.assertResourceIsUnlocked(clazz, OperationType.READ);

        LocalFHIRDBResource dbResource = getLocalFHIRDBResource(type, id);
        if (dbResource != null) {
            FhirWrapper<T> wrapper = (FhirWrapper<T>) fhirServiceResourceWrapper.wrapResource(dbResource);
            lockedResourcesService.assertResourceIsUnlocked(wrapper.getClass(), OperationType.READ);
            return wrapper;
        }

        return null;
    }

    /**
     * Chooses master data or content by class and reads the single row with that id. Returns null
     * when absent.
     */
    @SuppressWarnings("rawtypes")
    private LocalFHIRDBResource getLocalFHIRDBResource(Class clazz, IdDt id) throws ServiceException {
        if (localMasterDataFHIRDBService.isConfigurationWrapperClass(clazz)) {
            return localMasterDataFHIRDBService.getResource(id);
        }
        return localContentFHIRDBService.getResource(id);
    }

    /**
     * Batch form of the lookup above. One call to the chosen store loads all the given ids.
     */
    @SuppressWarnings("rawtypes")
    private List<SimpleLocalFHIRDBResource> getLocalFHIRDBResourcesByIds(Class clazz, Collection<IdDt> ids) throws ServiceException {
        if (localMasterDataFHIRDBService.isConfigurationWrapperClass(clazz)) {
            return localMasterDataFHIRDBService.getResources(ids);
        }
        return localContentFHIRDBService.getResources(ids);
    }

    /**
     * Reads one resource by id and resolves the requested includes on it. Returns null when
     * absent, with no includes fetched.
     */
    public <W extends FhirWrapper> W readWithId(Class<W> clazz, IdDt id, List<Include> recurseIncludeParameters) throws ServiceException {
        lockedResourcesService.assertResourceIsUnlocked(clazz, OperationType.READ);

        LocalFHIRDBResource dbResource = getLocalFHIRDBResource(clazz, id);
        if (dbResource != null) {
            W wrapper = (W) fhirServiceResourceWrapper.wrapResource(dbResource);
            fetchIncludes(recurseIncludeParameters, Collections.singletonList(wrapper));
            return wrapper;
        }
        return null;
    }

    /**
     * Loads all given ids in one batch from the store chosen for clazz, wraps them and resolves
     * includes. Ids that are not found are simply missing from the list.
     */
    public <W extends FhirWrapper> List<W> readWithIds(Class<W> clazz, Collection<IdDt> ids, List<Include> recurseIncludeParameters) throws ServiceException {
        lockedResourcesService.assertResourceIsUnlocked(clazz, OperationType.READ);

        List<W> resources = new ArrayList<>();

        List<SimpleLocalFHIRDBResource> dbResources = getLocalFHIRDBResourcesByIds(clazz, ids);
        for (SimpleLocalFHIRDBResource dbResource : dbResources) {
            resources.add((W) fhirServiceResourceWrapper.wrapResource(dbResource));
        }

        fetchIncludes(recurseIncludeParameters, resources);

        return resources;
    }

    /**
     * Rows waiting to be sent to the server come straight from the content database.
     */
    public List<LocalFHIRDBResource> loadResourcesForSynchronization() throws ServiceException {
        return localContentFHIRDBService.getResourcesForSynchronization();
    }

    public List<LocalBinaryDBResource> loadBinaryResourcesForSynchronization() throws ServiceException {
        return localContentFHIRDBService.getBinaryResourcesForSynchronization();
    }

    public void inverseSynchronize(LocalFHIRDBResource serverResource) throws ServiceException {
        localContentFHIRDBService.inverseSynchronize(serverResource);
    }

    /**
     * Stores a resource received from the server, using the same file, master-data or content
     * order as searches. There is no lock check.
     */
    public MethodOutcome syncResource(FhirWrapper<?> fhirWrapper) throws ServiceException {
        if (isFilebasedWrapperClass(fhirWrapper.getClass())) {
            return syncResourceToFile(fhirWrapper);
        }

        if (localMasterDataFHIRDBService.isConfigurationWrapperClass(fhirWrapper.getClass())) {
            return localMasterDataFHIRDBService.syncResource(fhirWrapper);
        }

        return localContentFHIRDBService.syncResource(fhirWrapper);
    }

    /**
     * Empties the content tables and also drops every citizen synchronization mark, so no citizen
     * stays marked as synchronized without data.
     */
    public void clearContentResourceTables() {
        localContentFHIRDBService.clearTables();
        synchronizedCitizensDBService.clearMarkedAsSynchronizedRecords();
    }

    /**
     * Empties only the master-data tables. Content and synchronization marks are kept.
     */
    public void clearMasterDataTables() {
        localMasterDataFHIRDBService.clearTables();
    }

    /**
     * Push messages are kept in the content database. Reading them is filtered by message flow id.
     */
    public void addPushMessage(NotificationData notificationMessage) throws ServiceException {
        localContentFHIRDBService.addPushMessage(notificationMessage);
    }

    public List<PushMessage> getAllPushMessages(String messageFlowId) throws ServiceException {
        return localContentFHIRDBService.readPushMessages(messageFlowId);
    }

    public void updateResourceAndIds(List<FHIRSynchronizeToServerService.SyncedResourceInfo> syncedResources, Date synchronizedDateTime) throws ServiceException {
        localContentFHIRDBService.updateResourceAndIds(syncedResources, synchronizedDateTime);
    }

    public void deletePushMessages(List<PushMessage> filteredPushMessages) throws ServiceException {
        localContentFHIRDBService.deletePushMessages(filteredPushMessages);
    }

    /**
     * A null citizen reference passes a null id to the service.
     */
    public List<LocalFHIRDBResource> getUnsynchronizedDataForCitizen(Reference<CuraCitizen> citizenReference) throws ServiceException {
        return localContentFHIRDBService.getUnsynchronizedResources(citizenReference != null ? citizenReference.getId() : null);
    }

    public List<LocalBinaryDBResource> getUnsynchronizedBinaryDataForCitizen(Reference<CuraCitizen> citizenReference) throws ServiceException {
        return localContentFHIRDBService.getUnsynchronizedBinaryResources(citizenReference != null ? citizenReference.getId() : null);
    }

    public List<VersionInfoDBResource> getAllMasterDataVersionInfo(String type) {
        return localMasterDataFHIRDBService.getAllMasterDataVersionInfo(type);
    }

    public VersionInfoDBResource getMasterDataVersionInfo(String masterDataType, String masterDataName) {
        return localMasterDataFHIRDBService.getMasterDataVersionInfo(masterDataType, masterDataName);
    }

    public void updateMasterDataVersionInfo(VersionInfoDBResource versionInfoDBResource) throws ServiceException {
        localMasterDataFHIRDBService.updateMasterDataVersionInfo(versionInfoDBResource);
    }

    /**
     * Turns a URI into a flat file name by replacing '/' and ':' with '_'. "a:b/c" becomes
     * "a_b_c".
     */
    private String getFilenameFromUri(String uri) {
        return uri.replace('/', '_').replace(':', '_');
    }

    /**
     * Only CuraValueSet has a file name, taken from its URL. Any other wrapper raises
     * IllegalStateException.
     */
    private String getFilename(FhirWrapper<?> fhirWrapper) {
        if (!(fhirWrapper instanceof CuraValueSet)) {
            throw new IllegalStateException("Not supported filename for resource " + fhirWrapper.getClass().getName());
        }
        return getFilenameFromUri(((CuraValueSet) fhirWrapper).getUrl());
    }

    /**
     * Replaces the file by deleting it and then writing the JSON-encoded resource. An IOException
     * becomes a ServiceException that keeps only the message. Any other failure is retried by a
     * recursive call each time FhirServiceWrapper.retryIfFhirTerserError approves it, and
     * otherwise is rethrown.
     */
    private MethodOutcome syncResourceToFile(FhirWrapper<?> fhirWrapper) throws ServiceException {
        try {
            MethodOutcome methodOutcome = new MethodOutcome();

            String filename = getFilename(fhirWrapper);

            curaFileSystem.deleteFile(filename);

            String jsonData = context.newJsonParser().encodeResourceToString(fhirWrapper.getFhirResource());
            curaFileSystem.writeToFile(filename, jsonData);

            return methodOutcome;
        } catch (IOException e) {
            throw new ServiceException(e.getMessage());
        } catch (Throwable t) {
            if (FhirServiceWrapper.retryIfFhirTerserError(t)) {
                return syncResourceToFile(fhirWrapper);
            } else {
                throw t;
            }
        }
    }

    /**
     * The file name comes from the value of the first criterion, taken as a URI and made flat, or
     * from the class's simple name when there are no criteria. The result is always a single row
     * whose resource name is the class's full name. Other criteria are not applied.
     */
    @SuppressWarnings({"unchecked"})
    private <W extends FhirWrapper> List<SimpleLocalFHIRDBResource> loadResourcesFromFile(Class<W> typeToFind, ICriterion<? extends IParam>... whereParameters) throws ServiceException {
        try {
            String filename = "";
            if (whereParameters.length > 0) {
                ICriterionInternal ic = (ICriterionInternal) whereParameters[0];
                filename = getFilenameFromUri(ic.getParameterValue(context));
            } else {
                filename = typeToFind.getSimpleName();
            }

            String jsonData = curaFileSystem.readFromFile(filename);

            SimpleLocalFHIRDBResource item = new SimpleLocalFHIRDBResource();
            item.setResourceName(typeToFind.getName());
            item.setFhirJsonData(jsonData);

            return Collections.singletonList(item);
        } catch (IOException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    /**
     * Raw synchronization strings are inserted into master data as they are.
     */
    public void insertStringResourcesToMasterData(List<String> synchronizationDTOList) {
        localMasterDataFHIRDBService.insertSynchronizationStrings(synchronizationDTOList);
    }

    /**
     * Saves the synchronized master-data strings under a perf measurement. size1 is the number of
     * map entries, and success is set only if saving completes.
     */
    public void syncStringResourcesToMasterData(Map<SynchronizationDTO, String> synchronizationDTOToSynchronizationStringMap, String messageFlowId) {
        PerfToken perfToken = logger.beginPerfMeasurement(new CuraPerformanceLogger.PerfTokenBuilder(CommonPerfKey.SAVE_RESOURCES)
                .subKey("masterdata")
                .auditLogAtThresshold(true));
        try {
            localMasterDataFHIRDBService.syncSynchronizationList(synchronizationDTOToSynchronizationStringMap, messageFlowId);
            perfToken.setSize1(synchronizationDTOToSynchronizationStringMap.size());
            perfToken.setSuccess();
        } finally {
            logger.endPerfMeasurement(perfToken);
        }
    }

    /**
     * Same as the master-data variant, but writes into the content database under the "data"
     * subkey.
     */
    public void syncStringResourcesToContent(Map<SynchronizationDTO, String> synchronizationDTOToSynchronizationStringMap, String messageFlowId) {
        PerfToken perfToken = logger.beginPerfMeasurement(new CuraPerformanceLogger.PerfTokenBuilder(CommonPerfKey.SAVE_RESOURCES)
                .subKey("data")
                .auditLogAtThresshold(true));
        try {
            localContentFHIRDBService.syncSynchronizationList(synchronizationDTOToSynchronizationStringMap, messageFlowId);
            perfToken.setSize1(synchronizationDTOToSynchronizationStringMap.size());
            perfToken.setSuccess();
        } finally {
            logger.endPerfMeasurement(perfToken);
        }
    }

    /**
     * Search and full-text operations on organizations and practitioners all run against master
     * data.
     */
    public void addOrganizationFTSData(List<String> organizationFTSData) {
        localMasterDataFHIRDBService.addOrganizationFTSData(organizationFTSData);
    }

    public List<Reference<CuraExternalOrganization>> searchOrganizations(String searchCriteria,
                                                                         Collection<SORIdentifierTypeEnum> sorIdentifiers,
                                                                         Collection<CuraExternalOrganizationTypeValueSet> organizationTypes,
                                                                         int limit, boolean expectElectronicCommunication) {
        return localMasterDataFHIRDBService.searchOrganizations(searchCriteria, sorIdentifiers, organizationTypes, limit, expectElectronicCommunication);
    }

    public List<Reference<CuraPractitioner>> searchPractitioners(String searchCriteria, int limit, List<String> filterByOrganizations, boolean activeOnly) {
        return localMasterDataFHIRDBService.searchPractitioners(searchCriteria, limit, filterByOrganizations, activeOnly);
    }

    /**
     * Full-text data is kept only for external organizations and practitioners, including
     * subclasses. Any other type raises IllegalArgumentException.
     */
    public void updateOrAddFTSData(Map<SynchronizationDTO, String> synchronizationDTOToSynchronizationStringMap, Class<? extends FhirWrapper> fhirResourceForFTSData) throws ServiceException {
        if (CuraExternalOrganization.class.isAssignableFrom(fhirResourceForFTSData)) {
            localMasterDataFHIRDBService.updateOrAddOrganizationFTSData(synchronizationDTOToSynchronizationStringMap);
        } else if (CuraPractitioner.class.isAssignableFrom(fhirResourceForFTSData)) {
            localMasterDataFHIRDBService.updateOrAddPractitionerFTSData(synchronizationDTOToSynchronizationStringMap);
        } else {
            throw new IllegalArgumentException("This resource is not supported " + fhirResourceForFTSData);
        }
    }

    public void clearAllPushMessages() throws ServiceException {
        localContentFHIRDBService.deleteAllPushMessages();
    }

    /**
     * Looks in content first, then master data, and wraps with wrapOnlyKnownResource. There is no
     * lock check, and null is returned when neither store has the id.
     */
    public FhirWrapper readOnlyKnownResourceWithId(String resourceId) throws ServiceException {
        LocalFHIRDBResource resource = localContentFHIRDBService.getResourceWithIdOnly(resourceId);
        if (resource == null) {
            resource = localMasterDataFHIRDBService.getResourceWithIdOnly(resourceId);
        }
        if (resource != null) {
            FhirWrapper wrapper = fhirServiceResourceWrapper.wrapOnlyKnownResource(resource);
            return wrapper;
        }
        return null;
    }

    /**
     * Loads the ids from the content database only. Read access is asserted once per distinct
     * wrapper class after loading, so one locked type fails the whole call.
     */
    public List<FhirWrapper<?>> readMixedTypesWithIds(Collection<IdDt> ids) throws ServiceException {
        Set<Class> classes = new HashSet<>();
        List<FhirWrapper<?>> resources = new ArrayList<>();
        List<SimpleLocalFHIRDBResource> dbResources = localContentFHIRDBService.getResources(ids);
        for (SimpleLocalFHIRDBResource dbResource : dbResources) {
            FhirWrapper wrapper = fhirServiceResourceWrapper.wrapResource(dbResource);
            classes.add(wrapper.getClass());
            resources.add(wrapper);
        }
        for (Class clazz : classes) {
            lockedResourcesService.assertResourceIsUnlocked(clazz, OperationType.READ);
        }
        return resources;
    }

    public UnsynchronizedResourceState getUnsynchronizedResourcesState() throws ServiceException {
        return localContentFHIRDBService.getUnsynchronizedResourcesState();
    }

    public Collection<UnsynchronizedResourceAuditLog> getUnsynchronizedResourcesForAuditLog() throws ServiceException {
        return localContentFHIRDBService.getUnsynchronizedResourcesForAuditLog();
    }

    public FhirContext getContext() {
        return context;
    }

    /**
     * Loads and wraps content rows by id with no lock check.
     */
    public List<FhirWrapper> getLocalFHIRDBResourcesByIds(Collection<IdDt> ids) throws ServiceException {
        List<SimpleLocalFHIRDBResource> dbResources = localContentFHIRDBService.getResources(ids);
        List<FhirWrapper> wrappers = fhirServiceResourceWrapper.wrapResources(dbResources);
        return wrappers;
    }

    public List<String> searchMasterDataIdsByLastModifiedDate(List<String> idParts, Date lastUpdated) {
        return localMasterDataFHIRDBService.searchIdsByLastModifiedDate(idParts, lastUpdated);
    }

    /**
     * Applies the single-resource rule below to each resource in order.
     */
    public void syncResourcesToOfflineStorageIfNotExists(List<FhirWrapper<?>> resources) throws ServiceException {
        for (FhirWrapper<?> fw : resources) {
            syncResourceToOfflineStorageIfNotExists(fw);
        }

    }

    /**
     * Stores a resource in the content database only when no row with its id exists yet, so
     * existing local data is never overwritten.
     */
    public void syncResourceToOfflineStorageIfNotExists(FhirWrapper<?> resourceToSync) throws ServiceException {
        if (!localContentFHIRDBService.hasResource(resourceToSync.getId())) {
            localContentFHIRDBService.syncResource(resourceToSync);
        }
    }

    public List<Reference<CuraExternalOrganization>> searchForGeneralPractitioners(Identifier generalPractitionerIdentifier, boolean mustHaveLocationCode) {
        return localMasterDataFHIRDBService.searchForGeneralPractitioners(generalPractitionerIdentifier, mustHaveLocationCode);
    }

    /**
     * Audit events go to their own database service, with no lock check.
     */
    public MethodOutcome saveAuditEvent(FhirWrapper resourceToSave, Date modifiedDataTime, Date synchronizedDataTime) throws ServiceException {
        return auditLogFhirDbService.createOrUpdateResource(resourceToSave, modifiedDataTime, synchronizedDataTime);
    }

    public void saveAuditEvents(List<FhirWrapper> fhirWrapperList) throws ServiceException {
        auditLogFhirDbService.createOrUpdateInTransaction(fhirWrapperList);
    }

    public void clearOrganizationsFromMasterData() {
        localMasterDataFHIRDBService.clearOrganizations();
    }

    public void clearOrganizationFTSDataFromMasterData() {
        localMasterDataFHIRDBService.clearOrganizationFTSData();
    }

    /**
     * Stores a pull notification together with its new baseline date in the content database.
     */
    public void addPullMessage(NotificationData notificaationData, Date newBaseLine) throws ServiceException {
        localContentFHIRDBService.addPullMessage(notificaationData, newBaseLine);
    }

    public void bumpPullBaselineDateWithoutSynchronizingResources(Date newBaseLine) throws ServiceException {
        localContentFHIRDBService.bumpPullBaselineDateWithoutSynchronizingResources(newBaseLine);
    }


    public void completePullSynchronization(String flowId) throws ServiceException {
        localContentFHIRDBService.completePullSynchronization(flowId);
    }

    /**
     * Topics are pruned by PullTopicCalculator before storage, so the content database holds only
     * pruned names.
     */
    public void writePullTopic(String topicName) throws ServiceException {
        // prune the topic before storing it
        String prunedTopic = PullTopicCalculator.pruneTopic(topicName);
        localContentFHIRDBService.writePullTopic(prunedTopic);
    }

    public PullSynchronizationStatus getPullSynchronizationInfo() throws ServiceException {
        return this.localContentFHIRDBService.readPullSynchronizationInfo();
    }

    public PullTopics readPullTopics() throws ServiceException {
        return this.localContentFHIRDBService.readPullTopics();
    }
}
