/*
 * Queries FHIR follow-up records on assessment conditions and returns the records, the distinct
 * living citizens they point to, or a server-side count. A subclass supplies the record class, a
 * query constant for the count and a switch that turns the feature off. Each public query checks
 * that switch first and returns an empty list, or 0 for the count. Searches use the regular or the
 * online FHIR wrapper, with criteria from an inclusive day bound on the follow-up date, the
 * organization ids from LoginHierarchyService and a count limit. Records whose citizen is deceased
 * are removed after the search.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;

import com.privivio.cura.client.core.domain.citizenmasterdata.CitizenHelper;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CountCriterion;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.TaldaVanConstants;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentConditionFollowup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * F must be a FhirWrapper for the search wrappers and an AssessmentConditionFollowup so its
 * citizen reference can be read.
 */
public abstract class AssessmentConditionFollowupService<F extends FhirWrapper & AssessmentConditionFollowup> {

    protected final FhirServiceWrapper fhirServiceWrapper;
    protected final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    protected final UserContext userContext;
    protected final LoginHierarchyService loginHierarchyService;
    protected final FeatureConfigurationService featureConfigurationService;

    public AssessmentConditionFollowupService(FhirServiceWrapper fhirServiceWrapper,
                                              FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
                                              UserContext userContext,
                                              LoginHierarchyService loginHierarchyService,
                                              FeatureConfigurationService featureConfigurationService) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.userContext = userContext;
        this.loginHierarchyService = loginHierarchyService;
        this.featureConfigurationService = featureConfigurationService;
    }

    /**
     * Finds one citizen's records with a follow-up date on or before the day of followupFrom, and
     * loads the responsible organization. It has no count, organization scope or deceased filter.
     */
    public List<F> getCitizenAssessmentConditionsWithFollowupInRange(IdDt citizenIdDt, Date followupFrom)
            throws ServiceException {

        if (isAssessmentConditionDisabled()) {
            return Collections.emptyList();
        }

        Class<F> fhirWrapperDefinition = getFhirWrapperDefinition();

        return fhirServiceWrapper.searchForType(fhirWrapperDefinition,
                Collections.singletonList(AssessmentConditionFollowup.INCLUDE_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION),
                AssessmentConditionFollowup.FOLLOWUP_FOLLOWUPDATE.beforeOrEquals().day(followupFrom),
                AssessmentConditionFollowup.PATIENT.hasId(citizenIdDt));
    }

    /**
     * The online search caps records, not citizens, at numberOfCitizens. After deceased citizens
     * and duplicates are dropped, the result can be smaller. For example, 5 records for 2 citizens
     * give at most 2.
     */
    public Collection<CuraCitizen> getCitizensAssessmentConditionsWithFollowupOnline(Date followupFrom,
                                                                                     int numberOfCitizens) throws ServiceException {

        if (isAssessmentConditionDisabled()) {
            return Collections.emptyList();
        }

        return getAssessmentConditionsWithFollowupOnline(followupFrom,
                loginHierarchyService.getRelevantOrganizationHierarchyForSearch(),
                numberOfCitizens)
                .stream()
                .map(AssessmentConditionFollowup::getCitizen)
                .map(reference -> (CuraCitizen) reference.getResource())
                .filter(citizen -> !isCitizenDeceased(citizen))
                .distinct()
                .collect(Collectors.toList());
    }

    /**
     * Returns records dated between the two days, both included, within the given organizations.
     * It loads patient and responsible organization, and forceOnline selects the online wrapper.
     * Deceased citizens are filtered after the limit is applied.
     */
    public List<F> getAssessmentConditionsWithFollowupForUserContext(Date maxFollowupDate,
                                                                     Date minFollowupDate,
                                                                     List<String> relevantOrganizationHierarchyForSearch,
                                                                     int limit,
                                                                     boolean forceOnline)
            throws ServiceException {

        if (isAssessmentConditionDisabled()) {
            return Collections.emptyList();
        }

        final List<ICriterion<? extends IParam>> criteria =
                getAssessmentConditionsWithFollowupCriteria(maxFollowupDate, minFollowupDate,
                        relevantOrganizationHierarchyForSearch, limit);

        // The patient include is needed because the filter below reads the citizen resource of
        // each record.
        final List includes =
                List.of(AssessmentConditionFollowup.INCLUDE_PATIENT,
                        AssessmentConditionFollowup.INCLUDE_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION);

        List<F> citizenAssessmentConditionFollowups;

        if (forceOnline) {
            citizenAssessmentConditionFollowups =
                    fhirServiceOnlineWrapper.searchForType(getFhirWrapperDefinition(), includes, criteria);
        } else {
            citizenAssessmentConditionFollowups =
                    fhirServiceWrapper.searchForType(getFhirWrapperDefinition(), includes, criteria);
        }

        return citizenAssessmentConditionFollowups
                .stream()
                .filter(c -> !isCitizenDeceased(c.getCitizen().getResource(CuraCitizen.class)))
                .collect(Collectors.toList());
    }

    /**
     * Asks the online wrapper for a count of records matching the subclass's query constant, the
     * user's organizations and a follow-up date on or before the day of maxFollowupDate. The limit
     * is passed along as a count criterion. Deceased citizens are not excluded here, unlike in the
     * list queries.
     */
    public Integer getCitizensAssessmentConditionsWithFollowupCount(Date maxFollowupDate, int limit) throws ServiceException {
        if (isAssessmentConditionDisabled()) {
            return 0;
        }

        List<String> relevantOrganizationHierarchyForSearch =
                loginHierarchyService.getRelevantOrganizationHierarchyForSearch();

        return fhirServiceOnlineWrapper.count(getFhirWrapperDefinition(),
                TaldaVanConstants.QUERY_PARAM.matches().value(getFollowupCountTaldaVanConstant()),
                AssessmentConditionFollowup.FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION
                        .hasAnyOfIds(relevantOrganizationHierarchyForSearch),
                AssessmentConditionFollowup.FOLLOWUP_FOLLOWUPDATE.beforeOrEquals().day(maxFollowupDate),
                new CountCriterion(limit));
    }

    /**
     * Runs an online search with an upper day bound only, scoped to the given organizations,
     * capped at numberOfEntities and loading each patient.
     */
    private List<F> getAssessmentConditionsWithFollowupOnline(Date followupFrom, List<String> relevantOrganizationHierarchyForSearch,
                                                              int numberOfEntities) throws ServiceException {
        return fhirServiceOnlineWrapper.searchForType(getFhirWrapperDefinition(),
                Collections.singletonList(AssessmentConditionFollowup.INCLUDE_PATIENT),
                new CountCriterion(numberOfEntities),
                AssessmentConditionFollowup.FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION
                        .hasAnyOfIds(relevantOrganizationHierarchyForSearch),
                AssessmentConditionFollowup.FOLLOWUP_FOLLOWUPDATE.beforeOrEquals().day(followupFrom));
    }

    /**
     * Criteria are a count, an organization filter and an inclusive day range on the follow-up
     * date. The ArrayList copy makes the list resizable, unlike the Arrays.asList view.
     */
    private static List<ICriterion<? extends IParam>> getAssessmentConditionsWithFollowupCriteria(Date maxFollowupDate,
                                                                                                  Date minFollowupDate,
                                                                                                  List<String> relevantOrganizationHierarchyForSearch,
                                                                                                  int limit) {
        return new ArrayList<>(
                Arrays.asList(
                        new CountCriterion(limit),
                        AssessmentConditionFollowup.FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION
                                .hasAnyOfIds(relevantOrganizationHierarchyForSearch),
                        (AssessmentConditionFollowup.FOLLOWUP_FOLLOWUPDATE.beforeOrEquals().day(maxFollowupDate)),
                        (AssessmentConditionFollowup.FOLLOWUP_FOLLOWUPDATE.afterOrEquals().day(minFollowupDate)))
        );
    }

    private boolean isCitizenDeceased(CuraCitizen curaCitizen) {
        return CitizenHelper.isDeceased(curaCitizen);
    }

    /**
     * Concrete record class used in every search and count; it must match F.
     */
    protected abstract Class<F> getFhirWrapperDefinition();

    /**
     * Value matched against TaldaVanConstants.QUERY_PARAM in the count query.
     */
    protected abstract String getFollowupCountTaldaVanConstant();

    /**
     * Boxed result: a null return throws NullPointerException where it is unboxed in an if.
     */
    protected abstract Boolean isAssessmentConditionDisabled() throws ServiceException;
}
