/*
 * Builds the use-of-force overview. Search parameters are turned into FHIR search criteria, and a
 * paged search runs with the subject, author, last-updater and organization resources included.
 * The page is mapped to rows, and each row then receives its client-created and client-updated
 * timestamps. The count query reuses the same criteria without paging. The citizen filter comes
 * from a selected citizen id or from a CPR lookup, and the organization filter expands to every
 * descendant organization.
 */
package com.privivio.cura.client.core.domain.useofforce.overview;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;

import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.useofforce.UseOfForceSearchParameters;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.PageCriterion;
import com.privivio.cura.client.core.service.fhir.PageResult;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.util.CprUtil;
import com.privivio.cura.services.api.realvaluesets.UseOfForceParagraphType;
import com.privivio.cura.services.api.resources.TaldaVanConstants;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.UseOfForceQuestionnaire;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class UseOfForceOverviewService {

    private final FhirServiceOnlineWrapper fhirServiceWrapper;
    private final OrganizationService organizationService;
    private final ValueSetService valueSetService;
    private final TimestampService timestampService;

    /**
     * Every collaborator is injected. fhirServiceWrapper runs searches and counts,
     * organizationService expands organization hierarchies, valueSetService supplies the paragraph
     * value set, and timestampService supplies the client timestamps.
     */
    @Inject
    public UseOfForceOverviewService(
            FhirServiceOnlineWrapper fhirServiceWrapper,
            OrganizationService organizationService,
            ValueSetService valueSetService,
            TimestampService timestampService) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.organizationService = organizationService;
        this.valueSetService = valueSetService;
        this.timestampService = timestampService;
    }

    /**
     * Receives a <code>UseOfForceSearchParameters</code> and uses hereof to find questionnaires that matches the search parameters
     *
     * @return use of force overview as a DTO
     */
    public UseOfForceOverviewDTO getUseOfForceOverview(UseOfForceSearchParameters parameters) throws ServiceException {
        // The paragraph value set is loaded first so the mapper can derive each row's paragraph.
        ValueSet<UseOfForceParagraphType> valueSet = valueSetService.getValueSetByDefinition(UseOfForceParagraphType.class);

        PageResult<UseOfForceQuestionnaire> useOfForceQuestionnaires = getUseOfForceQuestionnaires(parameters);
        UseOfForceOverviewDTO overviewDTO = UseOfForceOverviewDTOMapper.toOverviewDTO(useOfForceQuestionnaires, parameters.page, valueSet);
        // Timestamps are added after mapping, because they are matched to the finished rows by
        // questionnaire id.
        addTimestampToOverviewQuestionnaires(useOfForceQuestionnaires, overviewDTO);
        return overviewDTO;
    }

    private void addTimestampToOverviewQuestionnaires(PageResult<UseOfForceQuestionnaire> questionnaires, UseOfForceOverviewDTO overview) throws ServiceException {
        // Both maps are keyed by the resource id, and Collectors.toMap throws
        // IllegalStateException if two entries share a key. A row whose id has no entry gets a
        // null timestamp.
        Map<IdDt, TimestampDTO> createdTimestamps =
                timestampService.getClientCreatedTimestampFor(questionnaires.getResources()).entrySet().stream().collect(Collectors.toMap(o -> o.getKey().getId(), Map.Entry::getValue));
        Map<IdDt, TimestampDTO> updatedTimestamps =
                timestampService.getClientUpdatedTimestampFor(questionnaires.getResources()).entrySet().stream().collect(Collectors.toMap(o -> o.getKey().getId(), Map.Entry::getValue));
        for (UseOfForceOverviewRowDTO row : overview.rows) {
            row.questionnaire.createdTimestamp = createdTimestamps.get(row.questionnaire.id.getIdDt());
            row.questionnaire.updatedTimestamp = updatedTimestamps.get(row.questionnaire.id.getIdDt());
        }
    }

    /**
     * Counts with the same criteria as the search but without the page criterion, so the total
     * covers every page.
     */
    public int getCountForUseOfForceOverview(UseOfForceSearchParameters parameters) throws ServiceException {
        return fhirServiceWrapper.count(UseOfForceQuestionnaire.class, new ArrayList<>(getUseOfForceOverviewCriteria(parameters, true)));
    }

    /**
     * The includes bring the citizen, author, last-updater and organization resources back with
     * each page. The row mapper reads them through getResource; without them, names fall back to
     * empty, null or "-".
     */
    public PageResult<UseOfForceQuestionnaire> getUseOfForceQuestionnaires(UseOfForceSearchParameters parameters) throws ServiceException {

        // Add includes to return values for paged result
        List<Include> includes = Arrays.asList(
                UseOfForceQuestionnaire.INCLUDE_SUBJECT,
                UseOfForceQuestionnaire.INCLUDE_AUTHOR,
                UseOfForceQuestionnaire.INCLUDE_LASTUPDATER,
                UseOfForceQuestionnaire.INCLUDE_ORGANIZATION);

        // Do search and return
        return fhirServiceWrapper.pagedSearchForType(UseOfForceQuestionnaire.class, includes, getUseOfForceOverviewCriteria(parameters, false));

    }

    private ArrayList<ICriterion<? extends IParam>> getUseOfForceOverviewCriteria(UseOfForceSearchParameters parameters, boolean isCount) throws ServiceException {

        // Build criteria
        ArrayList<ICriterion<? extends IParam>> criteria = new ArrayList<>();

        // Use selected citizenId if any, otherwise citizenIds found from searchCpr
        List<String> citizenIds;
        // A selected citizen id takes precedence over searchCpr. A null list, which comes from an
        // empty searchCpr, adds no subject criterion. An empty list, when the CPR matches no
        // citizen, is still added as a criterion.
        if (parameters.citizenId.isEmpty()) {
            citizenIds = citizenIdsFromSearchInUserContext(parameters.searchCpr);
        } else {
            citizenIds = Collections.singletonList(parameters.citizenId.getIdPart());
        }
        if (citizenIds != null) {
            criteria.add(UseOfForceQuestionnaire.SUBJECT.hasAnyOfIds(citizenIds));
        }

        // Schema types and statuses are matched by their codes, and any one listed value is enough
        // to match.
        if (parameters.useOfForceSchemaTypes.size() > 0) {
            criteria.add(UseOfForceQuestionnaire.TYPE.matches().values(parameters.useOfForceSchemaTypes.stream().map(uofte -> uofte.getCode()).collect(Collectors.toList())));
        }

        if (parameters.useOfForceStatuses.size() > 0) {
            criteria.add(UseOfForceQuestionnaire.USEOFFORCESTATUS.matches().values(parameters.useOfForceStatuses.stream().map(uofse -> uofse.getCode()).collect(Collectors.toList())));
        }
        // Sender organizations are widened to include all of their descendants.
        if (!parameters.senderOrganizationIds.isEmpty()) {
            criteria.add(UseOfForceQuestionnaire.ORGANIZATION.hasAnyOfIds(getChildOrganizations(parameters.senderOrganizationIds)));
        }

        if (parameters.authorId != null) {
            criteria.add(UseOfForceQuestionnaire.AUTHOR.hasId(parameters.authorId.getIdDt()));
        }
        if (parameters.lastUpdaterId != null) {
            criteria.add(UseOfForceQuestionnaire.LASTUPDATER.hasId(parameters.lastUpdaterId.getIdDt()));
        }
        // Both ending bounds are required; with only one, no end-date filter is applied. The end
        // date must lie within the bounds, inclusive.
        if (parameters.endingStartDate != null && parameters.endingEndDate != null) {
            criteria.add(UseOfForceQuestionnaire.ENDDATE.afterOrEquals().second(parameters.endingStartDate));
            criteria.add(UseOfForceQuestionnaire.ENDDATE.beforeOrEquals().second(parameters.endingEndDate));
        }
        // Keeps questionnaires that overlap the active window: they must start on or before the
        // window's end and end on or after its start. For example, a questionnaire running from
        // day 1 to day 10 matches a window of days 5 to 20, since 1 ≤ 20 and 10 ≥ 5; one ending on
        // day 4 does not match.
        if (parameters.activeStartDate != null && parameters.activeEndDate != null) {
            criteria.add(UseOfForceQuestionnaire.STARTDATE.beforeOrEquals().second(parameters.activeEndDate));
            criteria.add(UseOfForceQuestionnaire.ENDDATE.afterOrEquals().second(parameters.activeStartDate));
        }

        // Add pagination if not count query
        if (!isCount) {
            criteria.add(new PageCriterion(parameters.page, parameters.pageSize));
        }
        // Add query parameter
        criteria.add(TaldaVanConstants.QUERY_PARAM.matches().value("getUseOfForceOverview"));
        return criteria;
    }

    /**
     * Returns null for an empty CPR so the caller skips the subject filter. Otherwise it searches
     * citizens by exact match on the normalised CPR and returns their id parts.
     */
    private List<String> citizenIdsFromSearchInUserContext(String searchCpr) throws ServiceException {
        if (StringUtils.isEmpty(searchCpr)) {
            return null;
        }

        List<CuraCitizen> citizens = fhirServiceWrapper
                .searchForType(CuraCitizen.class, Collections.emptyList(), CuraCitizen.IDENTIFIER.exactly().code(CprUtil.getNormalisedCpr(searchCpr)));

        // With several hits, citizens are grouped by identifier and counted. Any identifier held
        // by more than one citizen throws IllegalStateException listing those identifiers, while
        // hits with distinct identifiers are all returned.
        if (citizens.size() > 1) {
            // Check and throw error if there are duplicates of the same identifier
            final List<?> citizenIdentifiers =
                    citizens.stream().collect(Collectors.groupingBy(CuraCitizen::getIdentifier, Collectors.counting())).entrySet().stream().filter(e -> e.getValue() > 1).map(Map.Entry::getKey)
                            .collect(Collectors.toList());
            if (!citizenIdentifiers.isEmpty()) {
                throw new IllegalStateException("Should be only one citizen with Identifier but found more: " + citizenIdentifiers);
            }
        }

        return citizens.stream().map(citizen -> citizen.getId().getIdPart()).collect(Collectors.toList());
    }

    /**
     * Returns the given ids followed by the id parts of every descendant that organizationService
     * finds recursively. For example, ids [A] with children B and C under A give [A, B, C].
     */
    private List<String> getChildOrganizations(List<String> organizationIds) throws ServiceException {
        List<String> childOrganizationIds = new ArrayList<>();
        childOrganizationIds.addAll(organizationIds);
        List<IdDt> ids = organizationIds.stream().map(IdDt::new).collect(Collectors.toList());
        List<CuraOrganization> childrenUnder = organizationService.findAllChildrenRecursively(ids);
        childOrganizationIds.addAll(childrenUnder.stream().map(o -> o.getId().getIdPart()).collect(Collectors.toList()));
        return childOrganizationIds;
    }

    private boolean isActiveOutsidePeriod(UseOfForceQuestionnaire overviewQuestionnaire, Date activeStartDate, Date activeEndDate) {
        return overviewQuestionnaire.getStartDate().after(activeEndDate) || overviewQuestionnaire.getEndDate() != null && overviewQuestionnaire.getEndDate().before(activeStartDate);
    }

}
