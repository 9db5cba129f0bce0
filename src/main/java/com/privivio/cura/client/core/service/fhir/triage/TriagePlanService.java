/*
 * Creates, loads, saves, closes and searches triage plans for citizens, turning them into DTOs
 * mostly through TriagePlanMapper's static methods. Reads and searches go through either
 * fhirServiceWrapper or fhirServiceOnlineWrapper, and writes are handed to the wrappers as
 * resource bundles, so closing an old plan and saving its clone are submitted together. Three
 * indication lookups return empty results while the triage feature is switched off in the feature
 * configuration. The user-overview search and its count share one criterion builder covering open
 * plans, colours, performer organisations with their descendants, and citizens of affiliated care
 * providers. The inherited cleanup hooks find a citizen's open plans, filter them by permission on
 * the performer, and close the chosen ones.
 */
package com.privivio.cura.client.core.service.fhir.triage;

import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.ICriterion;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableTypeEnum;
import com.privivio.cura.client.core.domain.affiliationcleanup.CloseParam;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.internalcontact.CitizenInternalContactDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.SingleVersionedModelService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.citizeninternalcontact.CitizenInternalContactService;
import com.privivio.cura.client.core.service.fhir.closable.SecuredClosableResourceCleanupService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanCitizenCardDTO;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanDTO;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanExistsDTO;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanHistoryDTO;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanIndicationDTO;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriageUserOverviewDTO;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningCondition;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthCondition;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.TriageClosedReason;
import com.privivio.cura.services.api.realvaluesets.TriageFSIIICondition;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.CuraTriagePlan;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.TriageColorValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Extending the secured cleanup base lets triage plans take part in closable-resource cleanup
 * through getType, findSpecificClosableResources and closeSpecificResources. Implementing
 * SingleVersionedModelService lets callers reload a given or the latest version of a
 * TriagePlanDTO.
 */
public class TriagePlanService extends SecuredClosableResourceCleanupService implements SingleVersionedModelService<TriagePlanDTO> {

    private final FhirServiceWrapper fhirServiceWrapper;
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    private final TimestampService timestampService;
    private final AdmissionService admissionService;
    private final CitizenInternalContactService citizenInternalContactService;
    private final TaskService taskService;
    private final UserContext userContext;
    private final OrganizationService organizationService;
    private final ValueSetService valueSetService;
    private final LoginHierarchyService loginHierarchyService;
    private final FeatureConfigurationService featureConfigurationService;
    /**
     * This instance is used only as the mapper argument to checkClosableByPermission; every other
     * mapping in this class calls TriagePlanMapper's static methods.
     */
    private final TriagePlanMapper triagePlanMapper;
    private final CitizenCareProviderService citizenCareProviderService;

    @Inject
    public TriagePlanService(FhirServiceWrapper fhirServiceWrapper,
                             FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
                             TimestampService timestampService,
                             AdmissionService admissionService,
                             CitizenInternalContactService citizenInternalContactService,
                             TaskService taskService,
                             UserContext userContext,
                             OrganizationService organizationService,
                             ValueSetService valueSetService,
                             LoginHierarchyService loginHierarchyService,
                             FeatureConfigurationService featureConfigurationService,
                             UserAuthorizer userAuthorizer,
                             CitizenCareProviderService citizenCareProviderService) {
        // userAuthorizer is passed on to the base class for its permission checks and is not kept
        // in a field here.
        super(userContext, organizationService, userAuthorizer);

        this.fhirServiceWrapper = fhirServiceWrapper;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.timestampService = timestampService;
        this.admissionService = admissionService;
        this.citizenInternalContactService = citizenInternalContactService;
        this.taskService = taskService;
        this.userContext = userContext;
        this.organizationService = organizationService;
        this.valueSetService = valueSetService;
        this.loginHierarchyService = loginHierarchyService;
        this.featureConfigurationService = featureConfigurationService;
        // The mapper is built here rather than injected, so each service owns its own instance.
        this.triagePlanMapper = new TriagePlanMapper();

        this.citizenCareProviderService = citizenCareProviderService;
    }

    /**
     * Reads the stored plan through the offline wrapper and maps it with its client timestamps.
     * The edit, versioned and online reads pass true as the final mapper flag; the create path
     * passes false.
     */
    public TriagePlanDTO getTriagePlanForEdit(final FHIRId triageId) throws ServiceException {
        CuraTriagePlan triagePlan = fhirServiceWrapper.readWithId(CuraTriagePlan.class, triageId.getIdDt());
        return TriagePlanMapper.mapToTriagePlanDTO(triagePlan, timestampService.getClientTimestamps(triagePlan), true);
    }

    /**
     * Builds an unsaved plan that only carries the citizen, a start time and a performer. Nothing
     * is written, and the DTO is filled in by the caller before saveTriagePlan.
     */
    public TriagePlanDTO getTriagePlanForCreate(FHIRId citizenId) {
        CuraTriagePlan triagePlan = new CuraTriagePlan();

        triagePlan.setCitizen(citizenId.getReference(CuraCitizen.class));
        // The start is the current time passed through DateUtil.createMinuteAlignedDate, and the
        // end is left empty so the plan counts as open in every search below.
        triagePlan.setEffective(new Period().setStart(DateUtil.createMinuteAlignedDate(new Date())));
        // The performer is the organisation the user is logged in with, and the cleanup permission
        // check later reads it back.
        triagePlan.setPerformer(userContext.getLoginOrganization());

        // A fresh ClientTimestampsDTO is used because no stored resource exists yet to take
        // timestamps from.
        return TriagePlanMapper.mapToTriagePlanDTO(triagePlan, new ClientTimestampsDTO(), false);
    }

    /**
     * Closes one plan at the current minute-aligned time and saves it alone.
     * saveTriagePlanAndCloseCloned uses the same preparation with a different end date.
     */
    public void closeTriagePlan(FHIRId triagePlanId, CodeDTO<TriageClosedReason> closeReason) throws ServiceException {
        CuraTriagePlan triagePlan = prepareTriagePlanForCloseNoSave(triagePlanId, closeReason, DateUtil.createMinuteAlignedDate(new Date()));

        fhirServiceWrapper.saveResourceBundleInTransaction(triagePlan);
    }

    /**
     * Reads the plan and sets its end date and close reason in memory only. Callers choose when to
     * save and what to bundle with it, which lets the clone flow submit both plans at once.
     */
    private CuraTriagePlan prepareTriagePlanForCloseNoSave(final FHIRId triagePlanId, final CodeDTO<TriageClosedReason> closeReason, Date date) throws ServiceException {
        CuraTriagePlan plan = fhirServiceWrapper.vReadWithId(CuraTriagePlan.class, triagePlanId.getIdDt());

        // This step expects the stored plan to have an effective period, because the end is set on
        // the object that getEffective returns.
        plan.getEffective().setEnd(date);
        plan.setCloseReason(closeReason.getCoding());
        return plan;
    }

    /**
     * An id that is null or reported as new produces a fresh resource. Any other id reads the
     * stored plan first, so fields the DTO does not carry are kept when unmapping overwrites the
     * rest.
     */
    public void saveTriagePlan(final TriagePlanDTO triagePlanDTO) throws ServiceException {
        CuraTriagePlan plan;
        if (triagePlanDTO.id == null || triagePlanDTO.id.isNewId()) {
            plan = new CuraTriagePlan();
        } else {
            plan = fhirServiceWrapper.vReadWithId(CuraTriagePlan.class, triagePlanDTO.id.getIdDt());
        }
        // Copies the DTO's values onto the plan object in place. The save below is the only write.
        TriagePlanMapper.unmapFromTriagePlanDTO(triagePlanDTO, plan);

        fhirServiceWrapper.saveResourceBundleInTransaction(plan);
    }

    /**
     * Replaces an old plan with its edited clone. The old plan ends exactly at the new plan's
     * start, so a new start at 10:15 gives the old plan an end of 10:15 and the history shows no
     * gap. The new plan is built as a fresh resource whatever id the DTO carries.
     */
    public void saveTriagePlanAndCloseCloned(TriagePlanDTO triagePlanDTO, FHIRId triagePlanToClose, CodeDTO<TriageClosedReason> closeReason) throws ServiceException {
        CuraTriagePlan triagePlanClosed = prepareTriagePlanForCloseNoSave(triagePlanToClose, closeReason, triagePlanDTO.start);
        CuraTriagePlan triagePlan = new CuraTriagePlan();
        TriagePlanMapper.unmapFromTriagePlanDTO(triagePlanDTO, triagePlan);

        // Both plans go into one saveResourceBundleInTransaction call, so the close and the create
        // are submitted together rather than as two separate saves.
        fhirServiceWrapper.saveResourceBundleInTransaction(Arrays.asList(triagePlanClosed, triagePlan));
    }

    /**
     * The feature configuration is read again on every call, so toggling the feature affects the
     * next lookup without reloading this service.
     */
    private boolean isTriagePlanDisabled() throws ServiceException {
        return !featureConfigurationService.getFeatureConfiguration().getTriageFeatureConfiguration().isTriageEnabled();
    }

    /**
     * Returns each citizen's open red or yellow plan, keyed by the citizen id part.
     * If a citizen has more than one matching open plan, only one of them is kept.
     */
    public Map<String, TriagePlanIndicationDTO> getTriagePlansForUserContext(Collection<IdDt> citizenIds) throws ServiceException {
        // With triage switched off, callers receive an empty map and no search is made.
        if(isTriagePlanDisabled()) {
            return Collections.emptyMap();
        }
        // Keys are the bare id part of each plan's citizen, so callers must look plans up by the
        // unqualified id, such as "123", not by a full or versioned reference.
        return getNonGreenActiveTriagePlans(citizenIds).stream()
            .map(TriagePlanMapper::mapToTriagePlanIndicationDTO)
            .collect(Collectors.toMap(
                dto -> dto.citizenId.getIdPart(),
                dto -> dto,
                (first, second) -> first
            ));

    }

    /**
     * Gives the same result shape as getTriagePlansForUserContext, but searches through the online
     * wrapper. With several open red or yellow plans for one citizen, the first one mapped is
     * kept.
     */
    public Map<String, TriagePlanIndicationDTO> getTriagePlansForUserContextOnline(Collection<IdDt> citizenIds) throws ServiceException {
        if(isTriagePlanDisabled()) {
            return Collections.emptyMap();
        }

        return getNonGreenActiveTriagePlansOnline(citizenIds).stream()
            .map(TriagePlanMapper::mapToTriagePlanIndicationDTO)
            .collect(Collectors.toMap(
                dto -> dto.citizenId.getIdPart(),
                dto -> dto,
                (first, second) -> first
            ));

    }

    /**
     * Finds open red or yellow plans for any of the given citizens. Green plans and plans with an
     * end date are left out by the search itself.
     */
    private List<CuraTriagePlan> getNonGreenActiveTriagePlans(Collection<IdDt> citizenIds)
        throws ServiceException {
        // Citizen ids are stripped of base and version and collected into a set, so passing the
        // same citizen twice, or in two versions, searches it once.
        return fhirServiceWrapper.searchForType(CuraTriagePlan.class,
            CuraTriagePlan.SUBJECT.hasAnyOfIds(citizenIds.stream()
                .map(dt -> dt.toUnqualifiedVersionless().getValue())
                .collect(Collectors.toSet())
            ),
            CuraTriagePlan.CODE.exactly().codes(TriageColorValueSet.RED.getCode(), TriageColorValueSet.YELLOW.getCode()),
            CuraTriagePlan.EFFECTIVE_END.isMissing(true)
        );
    }

    /**
     * Uses the same criteria as getNonGreenActiveTriagePlans, sent through the online wrapper with
     * an empty include list.
     */
    private List<CuraTriagePlan> getNonGreenActiveTriagePlansOnline(Collection<IdDt> citizenIds)
        throws ServiceException {

        return fhirServiceOnlineWrapper.searchForType(CuraTriagePlan.class,
            Collections.emptyList(),
            CuraTriagePlan.SUBJECT.hasAnyOfIds(citizenIds.stream()
                .map(dt -> dt.toUnqualifiedVersionless().getValue())
                .collect(Collectors.toSet())
            ),
            CuraTriagePlan.CODE.exactly().codes(TriageColorValueSet.RED.getCode(), TriageColorValueSet.YELLOW.getCode()),
            CuraTriagePlan.EFFECTIVE_END.isMissing(true)
        );
    }

    /**
     * Builds a timeline of plans for one citizen whose end is on or after start, compared to the
     * second. The plans are sorted oldest first, gaps between them are filled with blank entries,
     * and the list is then reversed so the newest entry comes first.
     */
    public List<TriagePlanHistoryDTO> getTriagePlanHistoryForCitizen(FHIRId citizenId, Date start, Date now) throws ServiceException {
        List<TriagePlanHistoryDTO> withOnlyTriages = fhirServiceOnlineWrapper.searchForType(CuraTriagePlan.class, Collections.emptyList(),
                CuraTriagePlan.SUBJECT.hasId(citizenId.getIdDt().toUnqualifiedVersionless()),
                CuraTriagePlan.EFFECTIVE_END.afterOrEquals().second(start))
            .stream()
            .map(TriagePlanMapper::mapToTriagePlanHistoryDTO)
            .sorted((dto2, dto3) -> {
                // Sorting is by start date first, and ties are broken by end date.
                int compareToStart = dto2.start.compareTo(dto3.start);
                if (compareToStart != 0) {
                    return compareToStart;
                } else {
                    // compareToNullsLast puts a plan without an end after a closed plan with the
                    // same start, so the open one is treated as the later of the two.
                    return DateUtil.compareToNullsLast(dto2.end, dto3.end);
                }
            })
            .collect(Collectors.toList());

        // Holds the sorted plans plus any blank gap entries. The initial capacity only covers the
        // plans, since blanks are added as they are found.
        List<TriagePlanHistoryDTO> withBlanks = new ArrayList<>(withOnlyTriages.size());
        TriagePlanHistoryDTO nMinusOne = null;
        for (int i = 0; i < withOnlyTriages.size(); i++) {
            TriagePlanHistoryDTO tphNew = withOnlyTriages.get(i);

            // A blank is inserted only when the previous plan has ended before the next one
            // starts. If plan A ends on day 10 and plan B starts on day 20, a blank from day 10 to
            // day 20 goes between them. Overlapping or touching plans, and an open previous plan,
            // produce no blank.
            if (nMinusOne != null && nMinusOne.end != null && nMinusOne.end.before(tphNew.start)) {
                addEmptyIfNeeded(withBlanks, tphNew.start, nMinusOne);
            }

            withBlanks.add(tphNew);
            // Tracks the previous plan in start order, even when a blank was inserted before the
            // current one.
            nMinusOne = tphNew;
        }

        // Adds a trailing blank from the last plan's end up to now. When the latest plan is still
        // open, no trailing blank is added.
        if (nMinusOne != null && nMinusOne.end != null && nMinusOne.end.before(now)) {
            addEmptyIfNeeded(withBlanks, now, nMinusOne);
        }

        // The list is built oldest first, and reversing it puts the newest entry first, with
        // blanks keeping their places between plans.
        Collections.reverse(withBlanks);

        return withBlanks;
    }

    /**
     * Builds a blank entry spanning from the previous plan's end to emptyPeriodEnd. It is added
     * only when DateUtil.daysBetween gives a positive length, so gaps counted as zero days leave
     * no entry.
     */
    private void addEmptyIfNeeded(List<TriagePlanHistoryDTO> withBlanks, Date emptyPeriodEnd, TriagePlanHistoryDTO nMinusOne) {
        TriagePlanHistoryDTO blankTph = new TriagePlanHistoryDTO();
        blankTph.start = nMinusOne.end;
        blankTph.end = emptyPeriodEnd;
        blankTph.dayLength = DateUtil.daysBetween(blankTph.start, blankTph.end);
        if (blankTph.dayLength > 0) {
            withBlanks.add(blankTph);
        }
    }

    /**
     * Returns every open plan for the citizen, whatever its colour. Unlike the indication lookups,
     * it does not check whether the triage feature is enabled.
     */
    public List<TriagePlanCitizenCardDTO> getTriagePlansForMyLife(FHIRId citizenId) throws ServiceException {
        return fhirServiceWrapper.searchForType(CuraTriagePlan.class,
                CuraTriagePlan.SUBJECT.hasId(citizenId.getIdDt().toUnqualifiedVersionless()),
                CuraTriagePlan.EFFECTIVE_END.isMissing(true))
            .stream().map(TriagePlanMapper::mapToCitizenCardDTO)
            .collect(Collectors.toList());
    }

    /**
     * Returns one open red or yellow plan for the citizen, or empty when triage is disabled or
     * none matches. With several matches, findAny gives no order guarantee about which one is
     * returned.
     */
    public Optional<TriagePlanIndicationDTO> getTriagePlansForCitizenOverview(FHIRId citizenId) throws ServiceException {
        if (isTriagePlanDisabled()) {
            return Optional.empty();
        }
        return fhirServiceWrapper.searchForType(CuraTriagePlan.class,
            CuraTriagePlan.SUBJECT.hasId(citizenId.getIdDt().toUnqualifiedVersionless()),
            CuraTriagePlan.CODE.exactly().codes(TriageColorValueSet.RED.getCode(), TriageColorValueSet.YELLOW.getCode()),
            CuraTriagePlan.EFFECTIVE_END.isMissing(true))
            .stream().map(TriagePlanMapper::mapToTriagePlanIndicationDTO)
            .findAny();
    }

    /**
     * Reports an open plan of any colour for the citizen, without a feature check. findAny returns
     * just one when several are open.
     */
    public Optional<TriagePlanExistsDTO> getActiveTriagePlanForCitizen(FHIRId citizenId) throws ServiceException {
        return fhirServiceWrapper.searchForType(CuraTriagePlan.class,
            CuraTriagePlan.SUBJECT.hasId(citizenId.getIdDt().toUnqualifiedVersionless()),
            CuraTriagePlan.EFFECTIVE_END.isMissing(true))
            .stream().map(TriagePlanMapper::mapToTriagePlanExistsDTO)
            .findAny();
    }

    /**
     * This method fetches all possible child conditions based on a list of code/systems.
     *
     * @param conditionsParam List of parent conditions.
     * @return List of child conditions.
     */
    public List<CodeDTO<?>> getTriageConditions(List<CodeDTO<TriageFSIIICondition>> conditionsParam) throws ServiceException {
        // The result concatenates children from four value sets in this order: health,
        // functioning, the functioning value-set class, then the health value-set class. A parent
        // code found in more than one set contributes children from each set, and duplicates are
        // not removed.
        List<CodeDTO<?>> conditions = new ArrayList<>();

        // Each value set is loaded once, before its stream runs, rather than once per requested
        // parent. An empty parameter list still loads all four sets and returns an empty list.
        ValueSet<FSIIIHealthCondition> healthConditionValueSet = valueSetService.getValueSetByDefinition(FSIIIHealthCondition.class);
        // For each parent code and system, the child codings are fetched, flattened into one
        // stream and wrapped as CodeDTOs.
        conditions.addAll(conditionsParam.stream()
            .map(condition -> healthConditionValueSet.getChildCodingsFromParentCoding(condition.code, condition.system))
            .flatMap(Collection::stream)
            .map(CodeDTO::mapDTO)
            .collect(Collectors.toList())
        );

        ValueSet<FSIIIFunctioningCondition> functioningConditionValueSet = valueSetService.getValueSetByDefinition(FSIIIFunctioningCondition.class);
        conditions.addAll(conditionsParam.stream()
            .map(condition -> functioningConditionValueSet.getChildCodingsFromParentCoding(condition.code, condition.system))
            .flatMap(Collection::stream)
            .map(CodeDTO::mapDTO)
            .collect(Collectors.toList())
        );

        ValueSet<FSIIIFunctioningConditionValueSet> functioningConditionValueSetAlt = valueSetService.getValueSetByDefinition(FSIIIFunctioningConditionValueSet.class);
        conditions.addAll(conditionsParam.stream()
            .map(condition -> functioningConditionValueSetAlt.getChildCodingsFromParentCoding(condition.code, condition.system))
            .flatMap(Collection::stream)
            .map(CodeDTO::mapDTO)
            .collect(Collectors.toList())
        );

        ValueSet<FSIIIHealthConditionValueSet> healthConditionValueSetAlt = valueSetService.getValueSetByDefinition(FSIIIHealthConditionValueSet.class);
        conditions.addAll(conditionsParam.stream()
            .map(condition -> healthConditionValueSetAlt.getChildCodingsFromParentCoding(condition.code, condition.system))
            .flatMap(Collection::stream)
            .map(CodeDTO::mapDTO)
            .collect(Collectors.toList())
        );

        return conditions;
    }

    /**
     * Delegates using only the model's id, so the version comes entirely from the version
     * argument.
     */
    @Override
    public TriagePlanDTO readResourceWithVersion(TriagePlanDTO existingModel, long version) throws ServiceException {
        return this.readResourceWithVersion(existingModel.id, version);
    }

    public TriagePlanDTO readResourceWithVersion(FHIRId id, long version) throws ServiceException {
        // Joins the id with the version as a string, so version 3 produces a FHIRId carrying "3"
        // as its version part.
        FHIRId versionedId = new FHIRId(id, String.valueOf(version));

        // Versioned reads go through the online wrapper, whereas readLatestVersionOfResource uses
        // the offline read in getTriagePlanForEdit.
        CuraTriagePlan triagePlan = fhirServiceOnlineWrapper.vReadWithId(CuraTriagePlan.class, versionedId.getIdDt());
        return TriagePlanMapper.mapToTriagePlanDTO(triagePlan, timestampService.getClientTimestamps(triagePlan), true);
    }

    /**
     * The latest version is whatever getTriagePlanForEdit reads by the model's id.
     */
    @Override
    public TriagePlanDTO readLatestVersionOfResource(TriagePlanDTO existingModel) throws ServiceException {
        return this.getTriagePlanForEdit(existingModel.id);
    }

    /**
     * Builds the user overview. Open plans matching the colour, organisation, affiliation and
     * follow-up filters are combined with early-identification tasks, primary internal contacts
     * and admission flags for every citizen found in either the plans or the tasks.
     */
    public TriageUserOverviewDTO getTriageUserOverview(List<String> organizationIds, List<String> affiliatedOrganizationIds, boolean myOrganizations, int from, int to, boolean redTriageSelected, boolean yellowTriageSelected, boolean greenTriageSelected, boolean importantEiFilterSelected, boolean simpleEiFilterSelected, boolean onlyNeedFollowUp) throws ServiceException {
        List<TriageColorValueSet> triageColors = getTriageColorsForSearch(redTriageSelected, yellowTriageSelected, greenTriageSelected);
        // When myOrganizations is true, this replaces the given organisation ids with the login
        // hierarchy. In both cases the ids are expanded with their descendant organisations.
        List<String> realOrganizationIds = getOrganizationsForSearch(organizationIds, myOrganizations);
        List<CuraTriagePlan> triagePlans = getTriagePlans(realOrganizationIds, affiliatedOrganizationIds, from, to, triageColors, onlyNeedFollowUp);

        // getTriagePlans requests INCLUDE_SUBJECT with the search, and each citizen resource is
        // taken from the plan's subject reference.
        Set<CuraCitizen> citizens = triagePlans.stream().map(tp -> tp.getCitizen().getResource(CuraCitizen.class)).collect(Collectors.toSet());
        // Tasks are searched over the expanded organisations plus the affiliated ids as given; a
        // null list on either side is skipped.
        final List<String> relevantOrganizations = new ArrayList<>();
        if(realOrganizationIds != null) {
            relevantOrganizations.addAll(realOrganizationIds);
        }
        if(affiliatedOrganizationIds != null) {
            relevantOrganizations.addAll(affiliatedOrganizationIds);
        }
        List<CuraSimpleTask> all = new ArrayList<>();
        // With both task filters selected, all early-identification tasks are fetched; with one,
        // only that kind; with neither, no tasks are fetched and only plan citizens are used.
        if (simpleEiFilterSelected && importantEiFilterSelected) {
            all.addAll(taskService.getEarlyIdentificationTasks(relevantOrganizations));
        } else if (simpleEiFilterSelected) {
            all.addAll(taskService.getEarlyIdentificationTasksNonImportant(relevantOrganizations));
        } else if (importantEiFilterSelected) {
            all.addAll(taskService.getEarlyIdentificationTasksImportant(relevantOrganizations));
        }
        // Citizens who only have tasks are added so that contacts and admission flags below cover
        // them as well.
        citizens.addAll(all.stream().map(tp -> tp.getCitizen().getResource(CuraCitizen.class)).collect(Collectors.toSet()));

        Map<String, List<CitizenInternalContactDTO>> primaryInternalContactsMap = citizenInternalContactService.getPrimaryInternalContactsByCitizens(new ArrayList<>(citizens));

        // Admission flags are requested by the citizens' ids, while contacts above are looked up
        // from the citizen resources themselves.
        Set<IdDt> citizenIds = citizens.stream().map(CuraCitizen::getId).collect(Collectors.toSet());
        return TriagePlanMapper.mapToTriageUserOverviewDTO(triagePlans, all, admissionService.getActiveAdmissionFlagForCitizens(citizenIds), primaryInternalContactsMap);
    }

    /**
     * from and to only affect the search when onlyNeedFollowUp is true. A null affiliated list
     * means no citizen restriction. An empty affiliated list also ends up with no subject filter,
     * because the early return below needs at least one affiliated organisation.
     */
    public List<CuraTriagePlan> getTriagePlans(List<String> organizationIds, List<String> affiliatedOrganizationIds, int from, int to, List<TriageColorValueSet> triageColors, boolean onlyNeedFollowUp) throws ServiceException {
        Date today = new Date();
        List<String> affiliatedCitizenIds = affiliatedOrganizationIds != null
                ? getCitizensForAffiliatedOrganizations(affiliatedOrganizationIds)
                : null;
        // Affiliated organizations without citizens match no plans.
        if (affiliatedCitizenIds != null && affiliatedCitizenIds.isEmpty() && !affiliatedOrganizationIds.isEmpty()) {
            return new ArrayList<>();
        }
        List<ICriterion<?>> commonCriteria = getCriterionList(from, to, onlyNeedFollowUp, triageColors, today,
                organizationIds, affiliatedCitizenIds);
        // Subjects and performers are included in the result, so the overview can read citizen
        // resources straight from the plans.
        return fhirServiceWrapper.searchForType(CuraTriagePlan.class, Arrays.asList(CuraTriagePlan.INCLUDE_SUBJECT, CuraTriagePlan.INCLUDE_PERFORMER), commonCriteria.toArray(new ICriterion[0]));
    }

    /**
     * Returns only the id part of each citizen linked to the given care provider organisations,
     * which matches the form that SUBJECT.hasAnyOfIds receives in getCriterionList.
     */
    private List<String> getCitizensForAffiliatedOrganizations(List<String> affiliatedOrganizationIds)
        throws ServiceException {
        return citizenCareProviderService.getCitizensForCareProviderOrganizations(affiliatedOrganizationIds)
            .stream()
            .map(CuraCitizen::getId)
            .map(IdDt::getIdPart)
            .collect(Collectors.toList());
    }

    /**
     * Builds the criteria shared by the plan search and its count. Plans must be open and have one
     * of the given colours. A performer filter is added when organisations are given, a follow-up
     * window when asked for, and a subject filter when affiliated citizens are known.
     */
    private List<ICriterion<?>> getCriterionList(int from, int to, boolean onlyNeedFollowUp,
            List<TriageColorValueSet> triageColors, Date today, List<String> organizationIds,
            List<String> allCitizensPossiblyInAffiliatedOrganizationIds) {
        List<ICriterion<?>> commonCriteria = new ArrayList<>();
        commonCriteria.add(CuraTriagePlan.EFFECTIVE_END.isMissing(true));
        if (organizationIds != null && !organizationIds.isEmpty()) {
            // A null or empty organisation list adds no performer filter, so plans from every
            // organisation match.
            commonCriteria.add(CuraTriagePlan.PERFORMER.hasAnyOfIds(organizationIds));
        }
        commonCriteria.add(CuraTriagePlan.CODE.exactly().codes(triageColors.stream()
                .map(TriageColorValueSet::getCode)
                .collect(Collectors.toList())));
        if (onlyNeedFollowUp) {
            // The window is compared by day and runs from today plus from to today plus to plus
            // one. For example, from 0 and to 7 give follow-up dates on or after today and on or
            // before today plus 8 days.
            commonCriteria.add(CuraTriagePlan.FOLLOWUPDATE.beforeOrEquals().day(DateUtil.addDays(today, to + 1)));
            commonCriteria.add(CuraTriagePlan.FOLLOWUPDATE.afterOrEquals().day(DateUtil.addDays(today, from)));
        }
        // An empty citizen list adds no subject filter; callers return no plans before this when
        // affiliated organizations resolve to no citizens.
        if (allCitizensPossiblyInAffiliatedOrganizationIds != null && !allCitizensPossiblyInAffiliatedOrganizationIds.isEmpty()) {
            commonCriteria.add(CuraTriagePlan.SUBJECT.hasAnyOfIds(allCitizensPossiblyInAffiliatedOrganizationIds));
        }
        return commonCriteria;
    }

    /**
     * Counts what getTriagePlans would return for the same filters, using the same affiliation
     * short-circuit and criterion builder. No includes are requested, and the result is 0 when
     * affiliated organisations have no citizens.
     */
    public int getTriageUserOverviewTriageFilterCount(List<String> organizationIds, List<String> affiliatedOrganizationIds, boolean myOrganizations, int from, int to, boolean redTriageSelected, boolean yellowTriageSelected, boolean greenTriageSelected, boolean onlyNeedFollowUp) throws ServiceException {
        Date today = new Date();
        List<String> affiliatedCitizenIds = affiliatedOrganizationIds != null
                ? getCitizensForAffiliatedOrganizations(affiliatedOrganizationIds)
                : null;
        // Affiliated organizations without citizens match no plans.
        if (affiliatedCitizenIds != null && affiliatedCitizenIds.isEmpty() && !affiliatedOrganizationIds.isEmpty()) {
            return 0;
        }
        List<ICriterion<?>> commonCriteria = getCriterionList(from, to, onlyNeedFollowUp,
                getTriageColorsForSearch(redTriageSelected, yellowTriageSelected, greenTriageSelected),
                today, getOrganizationsForSearch(organizationIds, myOrganizations),
                affiliatedCitizenIds);
        return fhirServiceWrapper.count(CuraTriagePlan.class, commonCriteria);
    }

    private List<String> getOrganizationsForSearch(List<String> organizationIds, boolean myOrganizations) throws ServiceException {
        if (myOrganizations) {
            // The given ids are ignored when myOrganizations is true.
            organizationIds = loginHierarchyService.getRelevantOrganizationHierarchyIdParts();
        }

        // A null result tells getCriterionList to add no performer filter, which is different from
        // an empty list that expands to no organisations.
        if (organizationIds != null) {
            return getChildOrganizations(organizationIds);
        }
        return null;
    }

    /**
     * Colours are added in the order green, yellow, red. With nothing selected the list is empty
     * and the code criterion gets no codes.
     */
    public List<TriageColorValueSet> getTriageColorsForSearch(boolean redTriageSelected, boolean yellowTriageSelected, boolean greenTriageSelected) {
        List<TriageColorValueSet> triageColors = new ArrayList<>();
        if (greenTriageSelected) {
            triageColors.add(TriageColorValueSet.GREEN);
        }

        if (yellowTriageSelected) {
            triageColors.add(TriageColorValueSet.YELLOW);
        }

        if (redTriageSelected) {
            triageColors.add(TriageColorValueSet.RED);
        }
        return triageColors;
    }

    /**
     * Returns the given ids first and then the id parts of all their descendants found
     * recursively. Ids are not de-duplicated, so an organisation that is both given and a
     * descendant appears twice.
     */
    private List<String> getChildOrganizations(List<String> organizationIds) throws ServiceException {
        List<String> organisations = new ArrayList<>(organizationIds);
        List<IdDt> mappedOrganisations = organizationIds.stream().map(IdDt::new).collect(Collectors.toList());
        List<String> collect = organizationService.findAllChildrenRecursively(mappedOrganisations).stream().map(orga -> orga.getId().getIdPart()).collect(Collectors.toList());

        organisations.addAll(collect);
        return organisations;
    }

    /**
     * Current-version read through the online wrapper, mapped the same way as
     * getTriagePlanForEdit.
     */
    public TriagePlanDTO getTriagePlanForEditOnline(FHIRId fhirId) throws ServiceException {
        CuraTriagePlan triageOnline = fhirServiceOnlineWrapper.readWithId(CuraTriagePlan.class, fhirId.getIdDt());

        return TriagePlanMapper.mapToTriagePlanDTO(triageOnline, timestampService.getClientTimestamps(triageOnline), true);
    }

    /**
     * Starts a new plan for the same citizen with a fresh start time and the login organisation.
     * It then copies actions, colour reasons, conditions and both comments from the old plan. Only
     * the references in those lists are copied into the new DTO's lists; the elements themselves
     * are shared, not duplicated.
     */
    public TriagePlanDTO getTriagePlanForClone(FHIRId id) throws ServiceException {
        TriagePlanDTO triagePlanForOldTriage = getTriagePlanForEdit(id);
        TriagePlanDTO triagePlan = getTriagePlanForCreate(triagePlanForOldTriage.citizenId);
        triagePlan.triageActionDTOS.addAll(triagePlanForOldTriage.triageActionDTOS);
        triagePlan.redTriageReasons.addAll(triagePlanForOldTriage.redTriageReasons);
        triagePlan.yellowTriageReasons.addAll(triagePlanForOldTriage.yellowTriageReasons);
        triagePlan.greenTriageReasons.addAll(triagePlanForOldTriage.greenTriageReasons);
        triagePlan.conditions.addAll(triagePlanForOldTriage.conditions);
        triagePlan.overallComment = triagePlanForOldTriage.overallComment;
        triagePlan.comment = triagePlanForOldTriage.comment;
        // The organisation is set from the login organisation rather than copied from the old
        // plan.
        triagePlan.organization = new FHIRId(userContext.getLoginOrganization());

        return triagePlan;
    }

    @Override
    public ClosableTypeEnum getType() {
        return ClosableTypeEnum.TRIAGE_PLAN;
    }

    /**
     * Finds the citizen's open plans with their performers included, then keeps only those the
     * base class allows to be closed based on each plan's performer organisation.
     */
    @Override
    protected List<ClosableResourceDTO> findSpecificClosableResources(FHIRId citizen) throws ServiceException {
        List<CuraTriagePlan> resources = fhirServiceWrapper.searchForType(CuraTriagePlan.class,
                Collections.singletonList(CuraTriagePlan.INCLUDE_PERFORMER),
                CuraTriagePlan.SUBJECT.hasId(citizen.getIdDt().toUnqualifiedVersionless()),
                CuraTriagePlan.EFFECTIVE_END.isMissing(true));

        // Returns early so the permission check never runs on an empty list.
        if(resources.isEmpty()) {
            return Collections.emptyList();
        }

        return this.checkClosableByPermission(resources, this::extractOrganization, this.triagePlanMapper);
    }

    /**
     * Each plan is judged by exactly one organisation, its performer.
     */
    private List<Reference<CuraOrganization>> extractOrganization(CuraTriagePlan resource) {
        return Collections.singletonList(resource.getPerformer());
    }

    @Override
    protected void closeSpecificResources(List<FHIRId> resourceIds, CloseParam closeParam) throws ServiceException {
        // Plans are re-read through the online wrapper by id, so the close is applied to the
        // stored state rather than to the objects returned by the earlier search.
        List<CuraTriagePlan> triagePlans = fhirServiceOnlineWrapper.readWithIds(CuraTriagePlan.class, FHIRId.getFHIRIdsAsIdDts(resourceIds));

        for (CuraTriagePlan triagePlan : triagePlans) {
            // The end date comes from closeParam, not the current time, and every plan in the
            // batch gets the same date and triage close reason.
            triagePlan.getEffective().setEnd(closeParam.closeDate);
            triagePlan.setCloseReason(closeParam.triageCloseReason.getCoding());
        }

        // All the changed plans are handed to the online wrapper in one
        // transactionalResourceBundle call.
        this.fhirServiceOnlineWrapper.transactionalResourceBundle(triagePlans);
    }

}
