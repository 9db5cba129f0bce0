/*
 * Answers named FHIR queries offline by finding the criterion that carries the query name and
 * routing to a local handler. search serves structure-definition and practitioner lookups as
 * wrapper lists, while searchBundle serves communication lookups as a Bundle. Criterion names and
 * values are read through ICriterionInternal, mostly using the offline wrapper's context. Callers
 * should check isNamedQuery first, because getQueryName throws IllegalStateException when no
 * query-name criterion is present. A query name with no handler raises ServiceException.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.valueset.ConformanceResourceStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.ICriterionInternal;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.client.core.service.database.LocalMasterDataFHIRDBService;
import com.privivio.cura.client.core.service.database.SimpleLocalFHIRDBResource;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.TaldaVanConstants;
import com.privivio.cura.services.api.resources.wrapper.CuraClinicalEmail;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservationStructureDefinition;
import com.privivio.cura.services.api.resources.wrapper.CuraNotificationOfAdmission;
import com.privivio.cura.services.api.resources.wrapper.CuraNotificationOfEndedTreatment;
import com.privivio.cura.services.api.resources.wrapper.CuraProgressOfCarePlan;
import com.privivio.cura.services.api.resources.wrapper.CuraReportOfDischarge;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;
import com.privivio.cura.services.api.valuesets.InformationTypeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class OfflineTaldaVanProvider {
    private final FHIRServiceOfflineWrapper fhirServiceOfflineWrapper;
    private final FHIRServiceResourceWrapper fhirServiceResourceWrapper;
    private final LocalMasterDataFHIRDBService localMasterDataFHIRDBService;

    @Inject
    public OfflineTaldaVanProvider(FHIRServiceOfflineWrapper fhirServiceOfflineWrapper,
                                      FHIRServiceResourceWrapper fhirServiceResourceWrapper,
                                      LocalMasterDataFHIRDBService localMasterDataFHIRDBService) {
        this.fhirServiceOfflineWrapper = fhirServiceOfflineWrapper;
        this.fhirServiceResourceWrapper = fhirServiceResourceWrapper;
        this.localMasterDataFHIRDBService = localMasterDataFHIRDBService;
    }

    /**
     * An empty array returns false without scanning; otherwise true only if some criterion's name
     * equals the query-parameter name.
     */
    public boolean isNamedQuery(ICriterion<? extends IParam>[] whereParameters) {
        return whereParameters.length > 0 && hasQueryName(whereParameters);
    }

    /**
     * The query name comes from the first query-name criterion; the remaining criteria go
     * unchanged to the chosen handler, which reads or drops that criterion itself.
     */
    public <W extends FhirWrapper> List<W> search(Class<W> wrapperClass, ICriterion<? extends IParam>... whereParameters) throws ServiceException {
        String queryName = getQueryName(whereParameters);
        switch (queryName) {
            case "dynamicObservations":
                // The double cast through raw List is unchecked; getActiveStructureDefinitions
                // rejects any wrapper class the result could not be assigned to.
                return (List<W>) (List) getActiveStructureDefinitions(wrapperClass, whereParameters);
            case "searchPractitionerByHumanNameOrId":
                return searchPractitionerOffline(wrapperClass, whereParameters);
            default:
                throw new ServiceException("The named search '" + queryName + "' is not supported offline");
        }
    }

    public Bundle searchBundle(Class<? extends IResource> wrapperClass, ICriterion<? extends IParam>[] whereParameters) throws ServiceException {
        String queryName = getQueryName(whereParameters);
        switch (queryName) {
            case "getCommunicationsByProfiles":
                return searchCommunicationsOffline(wrapperClass, whereParameters);
            default: throw new ServiceException("The named search '" + queryName + "' is not supported offline");
        }
    }

    /**
     * Runs one offline search per communication wrapper type, each filtered by subject id and
     * exact topic ID, and appends every hit's resource to one bundle in the listed type order.
     * Both "citizenId" and "topicID" criteria must be present, or getQueryValue throws
     * IllegalStateException before any search.
     */
    private Bundle searchCommunicationsOffline(Class<? extends IResource> wrapperClass, ICriterion<? extends IParam>[] whereParameters) throws ServiceException {
        Bundle clinicalEmailBundle = new Bundle();

        List<Class> wrapperClasses = Arrays.asList(
                CuraNotificationOfAdmission.class,
                CuraProgressOfCarePlan.class,
                CuraNotificationOfEndedTreatment.class,
                CuraReportOfDischarge.class,
                CuraClinicalEmail.class
        );

        for (Class type : wrapperClasses) {
            List<? extends FhirWrapper> wrappers = fhirServiceOfflineWrapper.searchForType(type, null,
                    IncomingCommunication.SUBJECT.hasId(getQueryValue(whereParameters, "citizenId")),
                    IncomingCommunication.TOPICID.matchesExactly().values(new ArrayList<>(Arrays.asList(getQueryValue(whereParameters, "topicID")))));
            for (FhirWrapper w : wrappers) {
                clinicalEmailBundle.addEntry().setResource(w.getFhirResource());
            }
        }

        return clinicalEmailBundle;
    }

    /**
     * Matches by substring, so the first criterion whose name contains searchBy wins; order
     * matters when several names contain the same text.
     */
    private String getQueryValue(ICriterion<? extends IParam>[] whereParameters, String searchBy) {
        for (ICriterion<? extends IParam> icriterion : whereParameters) {
            ICriterionInternal criterion = (ICriterionInternal) icriterion;
            if (criterion.getParameterName().contains(searchBy)) {
                return criterion.getParameterValue(fhirServiceOfflineWrapper.getContext());
            }
        }
        throw new IllegalStateException("Value was not found " + searchBy);
    }

    private boolean hasQueryName(ICriterion<? extends IParam>[] whereParameters) {
        for (ICriterion<? extends IParam> ip : whereParameters) {
            if (isQueryNameParameter((ICriterionInternal) ip)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the value of the first query-name criterion found, read with the offline wrapper's
     * context.
     */
    private String getQueryName(ICriterion<? extends IParam>[] whereParameters) {
        for (ICriterion<? extends IParam> ip : whereParameters) {
            ICriterionInternal ici = (ICriterionInternal) ip;
            if (isQueryNameParameter(ici)) {
                return ici.getParameterValue(fhirServiceOfflineWrapper.getContext());
            }
        }
        throw new IllegalStateException("Custom search require query name param");
    }

    private boolean isQueryNameParameter(ICriterionInternal ip) {
        return TaldaVanConstants.QUERY_PARAM.getParamName().equals(ip.getParameterName());
    }

    private <W extends FhirWrapper> List<W> searchPractitionerOffline(Class<W> wrapperClass, ICriterion<? extends IParam>[] whereParameters) throws ServiceException {
        // The capacity is one less than the input because the query-name criterion is dropped;
        // search has already found one, so the array holds at least one entry.
        List<ICriterion<? extends IParam>> criterions = new ArrayList<>(whereParameters.length - 1);
        for (ICriterion<? extends IParam> iparam : whereParameters) {
            ICriterionInternal criterion = (ICriterionInternal) iparam;
            if (!isQueryNameParameter(criterion)) {
                // name-or-id searches are matched against the name offline
                if (criterion.getParameterName().startsWith("_nameOrId")) {
                    String value = criterion.getParameterValue(fhirServiceOfflineWrapper.getContext());
                    // For example, a _nameOrId value "Jens" becomes a name-contains "Jens"
                    // criterion, so an id given here is matched against names only.
                    criterions.add(new StringClientParam("name").contains().value(value));
                } else {
                    criterions.add(iparam);
                }
            }
        }

        ICriterion<? extends IParam>[] criterionArray = criterions.toArray(new ICriterion[criterions.size()]);
        // Searches with no includes, using the rewritten criteria.
        return fhirServiceOfflineWrapper.searchForType(wrapperClass, Collections.emptyList(), criterionArray);
    }

    private List<CuraDynamicObservationStructureDefinition> getActiveStructureDefinitions(Class wrapperClass, ICriterion<? extends IParam>[] whereParameters) throws ServiceException {
        // isAssignableFrom also accepts any supertype of
        // CuraDynamicObservationStructureDefinition, not only that exact class.
        if(!wrapperClass.isAssignableFrom(CuraDynamicObservationStructureDefinition.class)) {
            throw new IllegalArgumentException("Wrapper class must be CuraDynamicObservationStructureDefinition");
        }
        // we need to pick out the latest definitions
        Map<String, SimpleLocalFHIRDBResource> newestDefinitions = new HashMap<>();
        // Loads every stored version, so several rows can share one versionless id.
        List<SimpleLocalFHIRDBResource> allSimpleLocalFHIRDBResourceDefinitions = localMasterDataFHIRDBService.loadResources(CuraDynamicObservationStructureDefinition.class);

        List<CuraDynamicObservationStructureDefinition> result = new ArrayList<>(allSimpleLocalFHIRDBResourceDefinitions.size());

        // latest versions of all definitions
        for (SimpleLocalFHIRDBResource def : allSimpleLocalFHIRDBResourceDefinitions) {
            // Keeps the highest version per versionless id; for example, .../_history/2 and
            // .../_history/5 keep 5. On equal versions the first row stays, because the comparison
            // is strict.
            IdDt id = new IdDt(def.getFhirId());
            if(!newestDefinitions.containsKey(id.toVersionless().getValue())) {
                newestDefinitions.put(id.toVersionless().getValue(), def);
                continue;
            }

            SimpleLocalFHIRDBResource existingMapping = newestDefinitions.get(id.toVersionless().getValue());
            IdDt existingId = new IdDt(existingMapping.getFhirId());
            // The version part is unboxed into a long here, so every stored id needs a numeric
            // version.
            long vid = existingId.getVersionIdPartAsLong();
            if(id.getVersionIdPartAsLong() > vid) {
                newestDefinitions.put(id.toVersionless().getValue(), def);
            }
        }

        // get all possible InformationType codes
        Set<String> withInformationType = new HashSet<>();
        // By default every information-type code is allowed, so no definition is filtered out by
        // type.
        for(InformationTypeValueSet informationTypeValueSet : InformationTypeValueSet.values()) {
            withInformationType.add(informationTypeValueSet.getCode());
        }

        // override from search parameters - if present
        for (ICriterion<? extends IParam> iparam : whereParameters) {
            ICriterionInternal criterion = (ICriterionInternal) iparam;
            // Each informationType criterion clears the set, so when several are given only the
            // last one's values remain.
            if("informationType".equals(criterion.getParameterName())) {
                withInformationType.clear(); // only consider manually entered value(s)

                // The value is read with a null context.
                String val = criterion.getParameterValue(null);
                // The value is a comma list of system|code tokens; for example, "s|A,s|B" yields
                // {A, B}. Each token must contain '|', or indexing [1] fails.
                for(String v : val.split(",")) {
                    withInformationType.add(v.split("\\|")[1]);
                }
            }
        }

        // Only ACTIVE definitions whose information-type code is in the set are kept; the result
        // order follows HashMap iteration, so it is unspecified.
        for (SimpleLocalFHIRDBResource def : newestDefinitions.values()) {
            CuraDynamicObservationStructureDefinition wrappedDef = (CuraDynamicObservationStructureDefinition) fhirServiceResourceWrapper.wrapResource(def);
            if (ConformanceResourceStatusEnum.ACTIVE == wrappedDef.getStatus() && withInformationType.contains(wrappedDef.getInformationType().getCode())) {
                result.add(wrappedDef);
            }
        }

        return result;
    }
}
