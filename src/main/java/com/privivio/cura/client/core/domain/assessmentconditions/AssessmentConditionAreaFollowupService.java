/*
 * Queries FHIR follow-up records on assessment condition areas and returns either the records or
 * the citizens they point to. A subclass supplies the concrete record class and a switch that
 * turns the feature off. Every public query except getCitizensWithFollowupOnArea checks that
 * switch first and returns an empty list when it is on. Searches run through either the regular
 * FHIR wrapper or the online wrapper. Their criteria combine an inclusive day bound on the
 * follow-up date, the organization ids that LoginHierarchyService gives for the logged-in user,
 * and a result count. Records whose citizen is deceased are dropped after the search, so a result
 * can be shorter than the count asked for.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;

import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.citizenmasterdata.CitizenHelper;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CountCriterion;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentConditionAreaFollowup;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentConditionFollowup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * F must be a FhirWrapper, so the search wrappers can return it, and an
 * AssessmentConditionAreaFollowup, so its citizen reference can be read.
 */
public abstract class AssessmentConditionAreaFollowupService<F extends FhirWrapper & AssessmentConditionAreaFollowup> {

    /**
     * Supplies the organization id list that scopes the online and area searches to the user's
     * part of the hierarchy.
     */
    protected final LoginHierarchyService loginHierarchyService;
    protected final FhirServiceWrapper fhirServiceWrapper;
    protected final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    protected final FeatureConfigurationService featureConfigurationService;

    public AssessmentConditionAreaFollowupService(LoginHierarchyService loginHierarchyService,
                                                  FhirServiceWrapper fhirServiceWrapper,
                                                  FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
                                                  FeatureConfigurationService featureConfigurationService) {
        this.loginHierarchyService = loginHierarchyService;
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.featureConfigurationService = featureConfigurationService;
    }

    /**
     * Finds one citizen's records whose follow-up date falls on or before the day of followupFrom,
     * and loads the responsible organization resource with them. It sets no count, no organization
     * scope and no deceased filter, so it returns every match the regular wrapper gives.
     */
    public List<F> getCitizenAssessmentConditionAreasWithFollowupInRange(IdDt citizenIdDt, Date followupFrom)
            throws ServiceException {

        // When the feature is off, no search is made at all.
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
     * Uses the online wrapper and turns each matching record into its citizen. numberOfCitizens
     * caps the records fetched, not the citizens, so fewer citizens can come back once deceased
     * citizens and duplicates are dropped. For example, 10 records covering 4 citizens, one of
     * them deceased, give 3 citizens.
     */
    public Collection<CuraCitizen> getCitizensAssessmentConditionAreasWithFollowupOnline(Date followupFrom,
                                                                                         int numberOfCitizens) throws ServiceException {

        if (isAssessmentConditionDisabled()) {
            return Collections.emptyList();
        }

        return getAssessmentConditionAreasWithFollowupOnline(followupFrom,
                loginHierarchyService.getRelevantOrganizationHierarchyForSearch(),
                numberOfCitizens)
                .stream()
                .map(AssessmentConditionAreaFollowup::getCitizen)
                .map(reference -> (CuraCitizen) reference.getResource())
                .filter(citizen -> !isCitizenDeceased(citizen))
                .distinct()
                .collect(Collectors.toList());
    }

    /**
     * Returns records whose follow-up date lies between the two days, both ends included, within
     * the given organizations, and loads each record's patient and responsible organization. The
     * limit applies to the search, before deceased citizens are removed.
     */
    public List<F> getAssessmentConditionAreasWithFollowupForUserContext(Date maxFollowupDate,
                                                                         Date minFollowupDate,
                                                                         List<String> relevantOrganizationHierarchyForSearch,
                                                                         int limit, boolean forceOnline) throws ServiceException {
        if (isAssessmentConditionDisabled()) {
            return Collections.emptyList();
        }

        final List<ICriterion<? extends IParam>> criteria =
                getAssessmentConditionAreasWithFollowupCriteria(maxFollowupDate, minFollowupDate, relevantOrganizationHierarchyForSearch,
                        limit);

        // The patient include is what lets the filter below read each record's citizen resource.
        final List includes = List.of(
                AssessmentConditionFollowup.INCLUDE_PATIENT,
                AssessmentConditionFollowup.INCLUDE_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION);

        List<F> citizenAssessmentConditionAreaFollowups;

        // forceOnline chooses the online wrapper; otherwise the same includes and criteria go to
        // the regular wrapper.
        if (forceOnline) {
            citizenAssessmentConditionAreaFollowups =
                    fhirServiceOnlineWrapper.searchForType(getFhirWrapperDefinition(), includes, criteria);
        } else {
            citizenAssessmentConditionAreaFollowups =
                    fhirServiceWrapper.searchForType(getFhirWrapperDefinition(), includes, criteria);
        }

        return citizenAssessmentConditionAreaFollowups
                .stream()
                .filter(c -> !isCitizenDeceased(c.getCitizen().getResource(CuraCitizen.class)))
                .collect(Collectors.toList());
    }

    /**
     * Unlike the other public queries, this one skips the disabled check, uses the regular
     * wrapper, and tests for death through Citizen.wrap rather than CitizenHelper.
     */
    public Collection<CuraCitizen> getCitizensWithFollowupOnArea(Date followupFrom, int numberOfCitizens) throws ServiceException {

        List<String> relevantOrganizationHierarchyForSearch =
                loginHierarchyService.getRelevantOrganizationHierarchyForSearch();

        return fhirServiceWrapper.searchForType(getFhirWrapperDefinition(),
                Collections.singletonList(AssessmentConditionAreaFollowup.INCLUDE_PATIENT),
                new CountCriterion(numberOfCitizens),
                AssessmentConditionAreaFollowup.FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION
                        .hasAnyOfIds(relevantOrganizationHierarchyForSearch),
                AssessmentConditionAreaFollowup.FOLLOWUP_FOLLOWUPDATE.beforeOrEquals().day(followupFrom))
                .stream()
                .map(AssessmentConditionAreaFollowup::getCitizen)
                .map(reference -> (CuraCitizen) reference.getResource())
                .filter(citizen -> !Citizen.wrap(citizen).isDeceased())
                .distinct()
                .collect(Collectors.toList());
    }

    /**
     * Runs an online search for records with a follow-up date on or before the day of followupFrom
     * in the given organizations. It is capped at numberOfEntities and loads each patient.
     */
    private List<F> getAssessmentConditionAreasWithFollowupOnline(Date followupFrom, List<String> relevantOrganizationHierarchyForSearch,
                                                                  int numberOfEntities) throws ServiceException {
        return fhirServiceOnlineWrapper.searchForType(getFhirWrapperDefinition(),
                Collections.singletonList(AssessmentConditionAreaFollowup.INCLUDE_PATIENT),
                new CountCriterion(numberOfEntities),
                AssessmentConditionFollowup.FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION
                        .hasAnyOfIds(relevantOrganizationHierarchyForSearch),
                AssessmentConditionFollowup.FOLLOWUP_FOLLOWUPDATE.beforeOrEquals().day(followupFrom));
    }

    /**
     * Builds a count, an organization filter and a two-sided day range on the follow-up date. A
     * min day and a max day nine days later match a ten-day window that includes both ends.
     * Copying into an ArrayList makes the list resizable, unlike the fixed-size Arrays.asList
     * view.
     */
    private static List<ICriterion<? extends IParam>> getAssessmentConditionAreasWithFollowupCriteria(Date maxFollowupDate,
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
     * Concrete record class passed to every search here; it must be the class of F.
     */
    protected abstract Class<F> getFhirWrapperDefinition();

    /**
     * Returns a boxed Boolean, so a null return throws NullPointerException where callers unbox it
     * in an if.
     */
    protected abstract Boolean isAssessmentConditionDisabled() throws ServiceException;
}
